/*
 * Backs a tab screen with data taken from the Activity that hosts it. Five context objects
 * (sub-feature, class, client, area, student) are pulled from the launching Intent the first time
 * each getter runs and are then cached in fields. The profile, logged-in user and helper presenter
 * are never read from the Intent; they must be pushed in through setters. adapterSaude shows
 * medical observations as a three-column grid inside a dialog, and picking one opens a second
 * dialog, built by dialog(), with that item's disease and description.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ObservacaoMedica;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerfilSaude;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class TabAvaliacaoPerformancePresenterImpl implements TabAvaliacaoPerformancePresenter {

    /**
     * Both are supplied once at construction; the Intent-backed getters and every dialog use the
     * Activity, while toast uses the Context.
     */
    private Activity _activity;
    private Context _context;

    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    private Cliente cliente;
    private AreaFuncionalidade areaFuncionalidade;
    private Aluno aluno;
    private PerfilAluno perfilAluno;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;

    private RecyclerViewAdapterPerfilSaude adapterSaude;

    public TabAvaliacaoPerformancePresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Lazy lookup: getParcelableExtra returns null when the Intent lacks the extra, so a
        // missing value is never cached and the Intent is read again on each later call. The other
        // four Intent getters follow the same pattern.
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
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Aluno getAluno() {
        if (aluno == null) {
            aluno = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.ALUNO.getValues());
        }
        return aluno;
    }

    @Override
    public void toast(String mensagem, int tipo) {
        // tipo is passed straight through as the TastyToast style constant; the duration is always
        // the long one.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, tipo).show();
    }

    @Override
    public PerfilAluno getPerfilAluno() {
        return perfilAluno;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setPerfilAluno(PerfilAluno perfilAluno) {
        this.perfilAluno = perfilAluno;
    }

    @Override
    public void adapterSaude(List<ObservacaoMedica> observacaoMedicaList) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        // The adapter receives whatever getPresenterUtil returns at this moment, so
        // setPresenterUtil must run first or the adapter gets null. Each call replaces the
        // previously stored adapter.
        setAdapterSaude(new RecyclerViewAdapterPerfilSaude(getPresenterUtil(), observacaoMedicaList));

        builder.title(R.string.tab_avaliacao_performance_saude);
        builder.positiveText("Ok");
        // A span count of 3 lays items out three per row; for example, seven observations fill
        // rows of 3, 3 and 1.
        builder.adapter(getAdapterSaude(), new GridLayoutManager(getActivity(), 3));
        builder.show();

        // getAdapterSaude still returns the instance stored above, so the listener lands on the
        // same adapter the dialog displays.
        getAdapterSaude().setOnItemSelection(new RecyclerViewAdapterPerfilSaude.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // The cast assumes the selected object is one of the ObservacaoMedica items passed
                // in; any other type would throw ClassCastException.
                ObservacaoMedica observacaoMedica = (ObservacaoMedica) object;
                dialog(observacaoMedica.getDoenca(), observacaoMedica.getDescricao());
            }
        });
    }

    @Override
    public void dialog(String titulo, String mensagem) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        builder.title(titulo);
        builder.content(mensagem);
        // With autoDismiss and cancelable both off, neither the Ok button, Back nor a touch
        // outside closes the dialog on its own. That is why the Ok callback dismisses it
        // explicitly.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.positiveText("Ok");

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    @Override
    public RecyclerViewAdapterPerfilSaude getAdapterSaude() {
        return adapterSaude;
    }

    @Override
    public void setAdapterSaude(RecyclerViewAdapterPerfilSaude adapterSaude) {
        this.adapterSaude = adapterSaude;
    }
}
