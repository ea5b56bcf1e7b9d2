/*
 * Drives the performance-evaluation screen. It keeps the context, activity, view and helper
 * references handed to it. It reads the area, sub-functionality, client and class records from the
 * launching intent's extras and caches them on first use. It shows a one-column list of
 * ChamadaAluno records, and selecting a row opens TabAvaliacaoPerformanceActivity with the cached
 * records plus the chosen item. Call view before adapter, and setUtilPresenter before legend.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ChamadaAluno;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.AvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.TabAvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterAvaliacaoPerformance;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class AvaliacaoPerformancePresenterImpl implements AvaliacaoPerformancePresenter {

    private Context context;
    private Activity activity;

    private RecyclerView recyclerView;
    /**
     * Null until the first adapter call, and whether it is null decides if adapter builds a new
     * adapter or only swaps the item list.
     */
    private RecyclerViewAdapterAvaliacaoPerformance adapter;

    private AvaliacaoPerformanceActivity avaliacaoPerformanceActivity;

    /**
     * These four fields cache intent extras on their first getter call; if an extra is absent, the
     * field stays null and the intent is read again on the next call.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    private Cliente cliente;
    /**
     * Comes from the client record, not from the intent.
     */
    private CheckFuncionalidade checkFuncionalidade;

    private UsuarioLogado usuarioLogado;

    private UtilPresenter utilPresenter;

    /**
     * The intent extras are read through the activity, while the list layout, toast and started
     * activity use the context.
     */
    public AvaliacaoPerformancePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void legend() {
        // Needs setUtilPresenter to have run first, since the helper is read here without a null
        // check.
        getUtilPresenter().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void adapter(final List<ChamadaAluno> chamadaAlunos) {
        // The first call creates the adapter and attaches it to the stored recycler view; later
        // calls keep the same adapter and refresh every row with the new list.
        if (getAdapter() == null)  {
            setAdapter(new RecyclerViewAdapterAvaliacaoPerformance(this, chamadaAlunos));
            // A span count of 1 lays the grid out as a single column, one row per item.
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(chamadaAlunos);
            getAdapter().notifyDataSetChanged();
        }
        // This runs on both branches, so every call replaces the selection listener with an
        // equivalent one.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterAvaliacaoPerformance.OnItemSelection() {
            @Override
            public void onSelection(Object item) {
                Intent intent = new Intent(getContext(), TabAvaliacaoPerformanceActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), getSubFuncionalidade());
                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
                intent.putExtra(EnumKeyExtra.TURMA.getValues(), getTurma());
                // The selected item is cast to Aluno, so the adapter has to report Aluno objects;
                // any other type throws ClassCastException here.
                intent.putExtra(EnumKeyExtra.ALUNO.getValues(), (Aluno) item);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerViewAdapterAvaliacaoPerformance getAdapter() {
        return adapter;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // The extra is read only while the cache is null, so the first non-null value is kept for
        // the presenter's lifetime.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public Turma getTurma() {
        if (turma == null) {
            turma = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.TURMA.getValues());
        }
        return turma;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public CheckFuncionalidade getCheckFuncionalidade() {
        if (checkFuncionalidade == null) {
            // Relies on getCliente returning a client; the result is then cached like the
            // intent-based records.
            checkFuncionalidade = getCliente().getCheckFuncionalidade();
        }
        return checkFuncionalidade;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterAvaliacaoPerformance adapter) {
        this.adapter = adapter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setClass(AvaliacaoPerformanceActivity avaliacaoPerformanceActivity) {
        this.avaliacaoPerformanceActivity = avaliacaoPerformanceActivity;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(final String mensagem, final int status) {
        // status is passed as TastyToast's type argument, which picks the toast's style, and the
        // toast uses the long duration.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialog(final String titulo, final String conteudo, final boolean isFinish) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(titulo);
        // The finish flag rides on the dialog's tag so the Ok callback can read it back from the
        // dialog it receives.
        builder.tag(isFinish);
        builder.content(conteudo);
        // With cancelable and autoDismiss both off, back presses and outside touches are ignored
        // and only the Ok handler's explicit dismiss closes the dialog.
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Boolean isFinish = (Boolean) dialog.getTag();
                dialog.dismiss();
                // When the tag is true, for example dialog("Erro", text, true), pressing Ok
                // dismisses the dialog and then finishes the activity.
                if (isFinish) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public AvaliacaoPerformanceActivity getAvaliacaoPerformanceActivity() {
        return avaliacaoPerformanceActivity;
    }

}
