/*
 * Drives the attendance-list screen: it fills a RecyclerView of Aluno items with a search filter,
 * reads the Cliente, Turma and functional-area objects lazily from the launching Intent, and finds
 * or creates the Chamada record for the current class. The activity must inject the views, the
 * UtilPresenter, the ChamadaListActivity and the logged-in user before adapter(), legend(),
 * dialogChamada() or chamada() run, because those methods dereference them without null checks.
 * chamada(), dialogChamada() and isNewChamada() each set the shared chamada field, which send()
 * later persists and hands to the activity's PerformanceTask.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamada;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.view.ChamadaListActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterChamada;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ChamadaPresenterImpl implements ChamadaPresenter {

    /**
     * Both references are kept: toasts use context, while dialogs and the adapter callback use
     * activity, whose Intent also supplies the cached extras.
     */
    private Activity activity;
    private Context context;

    private UtilPresenter utilPresenter;

    /**
     * Set through setClass; it finishes the screen from the dialog's negative button and supplies
     * the PerformanceTask in send().
     */
    private ChamadaListActivity chamadaListActivity;

    private RecyclerView recyclerView;
    private SearchView searchView;

    private RecyclerViewAdapterChamada adapter;

    private Cliente cliente;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    /**
     * Created on first use by getEstrutura and then reused; it resolves the user's diretoria,
     * filial and regional ids.
     */
    private Estrutura estrutura;

    /**
     * Current attendance record, written by chamada(), dialogChamada() and isNewChamada() and read
     * by send().
     */
    private Chamada chamada;

    private CheckFuncionalidade checkFuncionalidade;

    private UsuarioLogado usuarioLogado;

    public ChamadaPresenterImpl(Context context, Activity activity) {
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

        // Registers the LUPA and INFO_LEGENDA legend items through the UtilPresenter, so
        // setUtilPresenter must already have been called.
        this.getUtilPresenter().addLegenda(EnumItemLegenda.LUPA,
                                           EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void adapter(List<Aluno> alunos) {

        // Only the first call builds the adapter and wires up the RecyclerView; later calls swap
        // the list and notify the adapter, so the layout manager and the decoration are not added
        // twice.
        if (this.getAdapter() == null) {

            this.setAdapter(new RecyclerViewAdapterChamada(this, alunos));
            // A GridLayoutManager with a span count of 1 lays the items out as a single column.
            this.getRecyclerView().setLayoutManager(new GridLayoutManager(this.getContext(), 1));
            // Kept inside the first-call branch because each addItemDecoration call stacks one
            // more decoration on the RecyclerView.
            this.getRecyclerView().addItemDecoration(new BottomPaddingDecoration(this.getActivity(), 100));
            this.getRecyclerView().setAdapter(this.getAdapter());
        } else {

            this.getAdapter().setItemList(alunos);
            this.getAdapter().notifyDataSetChanged();
        }

        // Re-registered on every call; setOnQueryTextListener replaces the previous listener, so
        // only one is active. Each text change runs the adapter's Filter, and returning false
        // leaves the SearchView's default handling in place.
        this.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                ChamadaPresenterImpl.this.getAdapter().getFilter().filter(s);
                return false;
            }
        });

        // Gives the adapter the activity plus the lazily read Cliente, AreaFuncionalidade, Turma
        // and SubFuncionalidade through callbacks, so the adapter sees the same cached objects as
        // the presenter.
        this.getAdapter().setOnItemSelection(new RecyclerViewAdapterChamada.OnItemSelection() {

            @Override
            public void onSelection(Object o) {

            }

            @Override
            public Context getContext() {
                return ChamadaPresenterImpl.this.getActivity();
            }

            @Override
            public Cliente getOnCliente() {
                return ChamadaPresenterImpl.this.getCliente();
            }

            @Override
            public AreaFuncionalidade getOnAreaFuncionalidade() {
                return ChamadaPresenterImpl.this.getAreaFuncionalidade();
            }

            @Override
            public Turma getOnTurma() {
                return ChamadaPresenterImpl.this.getTurma();
            }

            @Override
            public SubFuncionalidade getOnSubFuncionalidade() {
                return ChamadaPresenterImpl.this.getSubFuncionalidade();
            }
        });
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public RecyclerViewAdapterChamada getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterChamada adapter) {
        this.adapter = adapter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {

        // The Intent is read only while the field is null; if the extra is missing, the field
        // stays null and the Intent is read again on the next call.
        if (areaFuncionalidade == null)
            this.areaFuncionalidade = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {

        if (subFuncionalidade == null)
            this.subFuncionalidade = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());

        return subFuncionalidade;
    }

    @Override
    public CheckFuncionalidade getCheckFuncionalidade() {

        // Depends on getCliente, so a missing CLIENTE extra makes this throw a
        // NullPointerException.
        if (checkFuncionalidade == null)
            this.checkFuncionalidade = this.getCliente().getCheckFuncionalidade();

        return checkFuncionalidade;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setClass(ChamadaListActivity chamadaListActivity) {
        this.chamadaListActivity = chamadaListActivity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        // Must run before adapter(), which uses both views directly.
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void dialogChamada() {

        // Asks whether to start a new attendance list. Because autoDismiss and cancelable are both
        // false, only the two buttons close the dialog, and each one dismisses it explicitly.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());

        builder.title(R.string.chamada_list_nova_chamada);
        builder.content(R.string.chamada_list_deseja_realizar_um_nova_lista_chamada);
        builder.positiveText(R.string.chamada_list_sim);
        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
        builder.positiveColor(Color.WHITE);
        builder.autoDismiss(false);
        builder.cancelable(false);

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @SuppressWarnings("All")
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // "Yes" builds a Chamada with the same fields as chamada(), inserts it and
                // replaces the shared chamada field. It needs the check functionality, Estrutura,
                // logged-in user and Turma to be available.
                ChamadaPresenterImpl.this.chamada = new Chamada();

                ChamadaPresenterImpl.this.chamada.setAtivo(true);
                ChamadaPresenterImpl.this.chamada.setDataAtualizacao(ChamadaPresenterImpl.this.getUtilPresenter().getSimpleDateTimeFormat());
                ChamadaPresenterImpl.this.chamada.setDataInclusao(ChamadaPresenterImpl.this.getUtilPresenter().getSimpleDateTimeFormat());
                ChamadaPresenterImpl.this.chamada.setDataEnvio(ChamadaPresenterImpl.this.getUtilPresenter().getSimpleDateTimeFormat());
                ChamadaPresenterImpl.this.chamada.setDataRealizacao(ChamadaPresenterImpl.this.getUtilPresenter().getSimpleDateTimeFormat());
                ChamadaPresenterImpl.this.chamada.setGUID(ChamadaPresenterImpl.this.getUtilPresenter().getGUID());

                ChamadaPresenterImpl.this.chamada.setGUIDCheckFuncionalidade(ChamadaPresenterImpl.this.getCheckFuncionalidade().getGUID());
                ChamadaPresenterImpl.this.chamada.setIdCheckFuncionalidade(null);

                // The diretoria, filial and regional ids come from Estrutura lookups keyed by the
                // logged-in user's id; the quadra, turma and agenda ids come from the Turma extra.
                ChamadaPresenterImpl.this.chamada.setIdDiretoria(ChamadaPresenterImpl.this.getEstrutura().getUsuarioDiretoria(ChamadaPresenterImpl.this.getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                ChamadaPresenterImpl.this.chamada.setIdFilial(ChamadaPresenterImpl.this.getEstrutura().getUsuarioFilial(ChamadaPresenterImpl.this.getUsuarioLogado().getIdUsuario()).getIdFilial());
                ChamadaPresenterImpl.this.chamada.setIdQuadra(ChamadaPresenterImpl.this.getTurma().getIdQuadra());
                ChamadaPresenterImpl.this.chamada.setIdRegional(ChamadaPresenterImpl.this.getEstrutura().getUsuarioRegional(ChamadaPresenterImpl.this.getUsuarioLogado().getIdUsuario()).getIdRegional());
                ChamadaPresenterImpl.this.chamada.setIdTurma(ChamadaPresenterImpl.this.getTurma().getIdCodigo());
                ChamadaPresenterImpl.this.chamada.setIdUsuario(ChamadaPresenterImpl.this.getUsuarioLogado().getIdUsuario());
                ChamadaPresenterImpl.this.chamada.setIdCliente(ChamadaPresenterImpl.this.getCliente().getIdCodigo());
                ChamadaPresenterImpl.this.chamada.setIdAgendaSports(ChamadaPresenterImpl.this.getTurma().getIdAgendaSports());

                ChamadaPresenterImpl.this.chamada.insert();

                dialog.dismiss();
            }
        });

        builder.negativeText(R.string.chamada_list_nao);

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // "No" finishes the activity given to setClass, not the one passed to the
                // constructor.
                ChamadaPresenterImpl.this.getChamadaListActivity().finish();
            }
        });

        builder.show();
    }

    @SuppressWarnings("All")
    @Override
    public void send() {

        // Marks the record as not yet sent; update() stores it and refresh() reloads it before the
        // background task reads it. The chamada field must already be set by chamada(),
        // dialogChamada() or an isNewChamada() call that returned false.
        this.getChamada().setIsEnviado(false);
        this.getChamada().update();
        this.getChamada().refresh();

        PerformanceTask performanceTask = this.getChamadaListActivity().getTask();
        // Runs the activity's task on the shared thread pool with the fixed int argument and the
        // record. An AsyncTask instance can be executed only once, so getTask() must return one
        // that has not yet started.
        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0xE8, this.getChamada());
    }

    @Override
    public void toast(String mensagem, int type) {
        // type is the TastyToast style constant chosen by the caller; the toast always shows for
        // LENGTH_LONG.
        TastyToast.makeText(this.getContext(), mensagem, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void dialog(String titulo, String mensagem, boolean isFinish) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());
        builder.title(titulo);
        // isFinish is stored in the dialog tag so the button callback can read it back; when it is
        // true, the activity finishes after the dialog is dismissed.
        builder.tag(isFinish);
        builder.content(mensagem);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                Boolean isFinish = (Boolean) dialog.getTag();
                dialog.dismiss();

                if (isFinish)
                    ChamadaPresenterImpl.this.getActivity().finish();
            }
        });

        builder.show();
    }

    @Override
    public void chamada() {

        // Looks up an existing record by the Turma's agenda id; a new record is built and inserted
        // only when the lookup returns null.
        Chamada chamada = this.getCheckFuncionalidade().getChamadaIdAgendaSports(this.getTurma().getIdAgendaSports());

        if (chamada == null) {

            chamada = new Chamada();
            chamada.setAtivo(true);
            // Each timestamp comes from its own getSimpleDateTimeFormat() call, and every new
            // record gets a freshly generated GUID.
            chamada.setDataAtualizacao(this.getUtilPresenter().getSimpleDateTimeFormat());
            chamada.setDataInclusao(this.getUtilPresenter().getSimpleDateTimeFormat());
            chamada.setDataEnvio(this.getUtilPresenter().getSimpleDateTimeFormat());
            chamada.setDataRealizacao(this.getUtilPresenter().getSimpleDateTimeFormat());
            chamada.setGUID(this.getUtilPresenter().getGUID());

            // Links the record to its check functionality by GUID and leaves the numeric id null.
            chamada.setGUIDCheckFuncionalidade(this.getCheckFuncionalidade().getGUID());
            chamada.setIdCheckFuncionalidade(null);

            chamada.setIdDiretoria(this.getEstrutura().getUsuarioDiretoria(this.getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            chamada.setIdFilial(this.getEstrutura().getUsuarioFilial(this.getUsuarioLogado().getIdUsuario()).getIdFilial());
            chamada.setIdQuadra(this.getTurma().getIdQuadra());
            chamada.setIdRegional(this.getEstrutura().getUsuarioRegional(this.getUsuarioLogado().getIdUsuario()).getIdRegional());
            chamada.setIdTurma(this.getTurma().getIdCodigo());
            chamada.setIdUsuario(this.getUsuarioLogado().getIdUsuario());
            chamada.setIdCliente(this.getCliente().getIdCodigo());
            chamada.setIdAgendaSports(this.getTurma().getIdAgendaSports());

            chamada.insert();
        }

        // Stores the record, whether found or new, for send() to use.
        this.chamada = chamada;
    }

    @Override
    public Chamada getChamada() {
        return chamada;
    }

    @Override
    public boolean isNewChamada() {

        // Looks up by the Turma's id code, whereas chamada() looks up by its agenda id. The result
        // overwrites the shared field, so a true return leaves chamada null.
        this.chamada = this.getCheckFuncionalidade().getChamada(this.getTurma().getIdCodigo());
        return this.chamada == null;
    }

    private Estrutura getEstrutura() {

        if (this.estrutura == null)
            this.estrutura = new Estrutura();

        return estrutura;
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
    public ChamadaListActivity getChamadaListActivity() {
        return chamadaListActivity;
    }

    @Override
    public Cliente getCliente() {

        // Cached after the first successful read from the CLIENTE extra, as getTurma does with
        // TURMA.
        if (this.cliente == null)
            this.cliente = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());

        return cliente;
    }

    @Override
    public Turma getTurma() {

        if (this.turma == null)
            this.turma = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.TURMA.getValues());

        return turma;
    }
}
