/*
 * Implements the profile-performance presenter as a holder of view and data references plus two
 * list builders. The fragment must call setClass before any record getter, because
 * getAreaFuncionalidade, getSubFuncionalidade, getTurma, getCliente and getAluno read parcelables
 * from its arguments bundle on first use and cache them. view() must run before adapterInfo and
 * adapterSaude. Each of those creates its adapter and layout manager on the first call, and on
 * later calls swaps the item list and refreshes. Tapping an item in either list opens a
 * non-cancelable dialog with that item's title and description.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ObservacaoMedica;
import br.com.obtarix.db.PerformanceAluno;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterIndicadorAjudaSnapHelper;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerfilInfo;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerfilSaude;
import br.com.obtarix.performace.view.fragment.PerfilPerformanceFragment;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class PerfilPerformancePresenterImpl implements PerfilPerformancePresenter {

    /**
     * Context passed to the layout managers; the constructor receives it as the application
     * context.
     */
    private Context context;
    /**
     * Activity that dialogs are built on and that dialog() finishes when its flag is true.
     */
    private Activity activity;
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    private RecyclerView recycler_view_info;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private RecyclerViewAdapterPerfilInfo adapterInfo;
    private PerfilPerformanceFragment fragment;
    private Cliente cliente;
    private Turma turma;
    private Aluno aluno;
    private RecyclerView recycler_view_saude;
    private RecyclerViewAdapterPerfilSaude adapterSaude;
    private RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper;

    public PerfilPerformancePresenterImpl(Context applicationContext, FragmentActivity activity) {
        this.context = applicationContext;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void view(RecyclerView recycler_view_info,RecyclerView recycler_view_saude) {
        this.recycler_view_info = recycler_view_info;
        this.recycler_view_saude = recycler_view_saude;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public RecyclerView getRecyclerViewInfo() {
        return recycler_view_info;
    }

    @Override
    public RecyclerView getRecyclerViewSaude() {
        return recycler_view_saude;
    }

    @Override
    public RecyclerViewAdapterPerfilInfo getAdapterInfo() {
        return adapterInfo;
    }

    @Override
    public void setAdapterInfo(RecyclerViewAdapterPerfilInfo adapterInfo) {
        this.adapterInfo = adapterInfo;
    }

    @Override
    public RecyclerViewAdapterPerfilSaude getAdapterSaude() {
        return adapterSaude;
    }

    @Override
    public void setAdapterSaude(RecyclerViewAdapterPerfilSaude adapterSaude) {
        this.adapterSaude = adapterSaude;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once from the fragment arguments and cached. A missing key leaves the field null,
        // so the lookup runs again on the next call. The fragment and its arguments bundle must
        // both be non-null here.
        if(areaFuncionalidade ==null){
            areaFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Same lazy read-and-cache as getAreaFuncionalidade, keyed by SUB_FUNCIONALIDADE.
        if(subFuncionalidade ==null){
            subFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public Turma getTurma() {
        // Same lazy read-and-cache, keyed by TURMA.
        if(turma ==null){
            turma = getFragment().getArguments().getParcelable(EnumKeyExtra.TURMA.getValues());
        }
        return turma;
    }

    @Override
    public Cliente getCliente() {
        // Same lazy read-and-cache, keyed by CLIENTE.
        if(cliente ==null){
            cliente = getFragment().getArguments().getParcelable(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public Aluno getAluno() {
        // Same lazy read-and-cache, keyed by ALUNO.
        if(aluno ==null){
            aluno = getFragment().getArguments().getParcelable(EnumKeyExtra.ALUNO.getValues());
        }
        return aluno;
    }

    @Override
    public PerfilPerformanceFragment getFragment() {
        return fragment;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setClass(PerfilPerformanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void adapterSaude(List<ObservacaoMedica> observacaoMedicas) {
        // The first call builds the adapter with the utility presenter and attaches a horizontal,
        // non-reversed linear layout. Later calls keep that adapter instance and only replace its
        // list. notifyDataSetChanged then makes the RecyclerView rebind every row to the new data.
        if (getAdapterSaude() == null) {
            setAdapterSaude(new RecyclerViewAdapterPerfilSaude(getPresenterUtil(), observacaoMedicas));
            getRecyclerViewSaude().setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            getRecyclerViewSaude().setAdapter(getAdapterSaude());
        } else {
            getAdapterSaude().setItemList(observacaoMedicas);
            getAdapterSaude().notifyDataSetChanged();
        }

        // Set after either branch, so the listener is present whether the adapter was just created
        // or reused. A selection is cast to ObservacaoMedica, and its disease and description
        // become the dialog's title and body.
        getAdapterSaude().setOnItemSelection(new RecyclerViewAdapterPerfilSaude.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                ObservacaoMedica observacaoMedica = (ObservacaoMedica) object;
                dialog(observacaoMedica.getDoenca(),observacaoMedica.getDescricao(),false);
            }
        });
    }

    @Override
    public void adapterInfo(List<PerformanceAluno> performanceAluno) {
        // A GridLayoutManager with span count 1 lays the performance rows out as a single vertical
        // column.
        if (getAdapterInfo() == null) {
            setAdapterInfo(new RecyclerViewAdapterPerfilInfo(performanceAluno));
            getRecyclerViewInfo().setLayoutManager(new GridLayoutManager(getContext(),1));
            getRecyclerViewInfo().setAdapter(getAdapterInfo());
        } else {
            getAdapterInfo().setItemList(performanceAluno);
            getAdapterInfo().notifyDataSetChanged();
        }

        // Re-registered on every call for the same reason as in adapterSaude. A tapped row must be
        // a PerformanceAluno, or the cast throws.
        getAdapterInfo().setOnItemSelection(new RecyclerViewAdapterPerfilInfo.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                PerformanceAluno performanceAluno =(PerformanceAluno) object;
                // Passing false means Ok only closes the dialog and the fragment's activity stays
                // open.
                dialog(performanceAluno.getNome(),performanceAluno.getDescricao(),false);
            }
        });
    }

    @Override
    public void dialog(String titulo, String mensagem,boolean isFinish) {

        // autoDismiss(false) makes the positive callback responsible for closing the dialog.
        // cancelable(false) blocks back-button and outside-touch dismissal, so Ok is the only way
        // out.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(titulo);
        builder.content(mensagem);
        builder.autoDismiss(false);
        builder.cancelable(false);
        // The flag is stored as the dialog tag and read back in the callback, where a local of the
        // same name shadows the parameter.
        builder.tag(isFinish);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                boolean isFinish = (boolean)dialog.getTag();
                // With the flag true, the activity is finished first and the dialog is dismissed
                // after.
                if(isFinish){
                    getActivity().finish();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
