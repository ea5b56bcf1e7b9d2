/*
 * Holds the state of the PDV ideal screen and turns data into lists and MaterialDialogs. That
 * state is the area read from the launching intent, the chosen team member, the logged user, and
 * the collaborating presenters injected through setters. Requests that need data are sent as
 * PdvIdealTask codes through IdealActivity.getTask(). Their answers arrive later in other methods
 * such as adapterCliente or refreshDialogBuscarCliente, so a tap and the dialog that answers it
 * live in two separate calls. Check-in is handed to CoordenadasPresenter. The setters, objs and
 * view must run before first use, because most methods call the getters without null checks.
 */
package br.com.obtarix.pdvideal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.AvaliacaoIdealRetornoIndicador;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteAdicionado;
import br.com.obtarix.db.HistoricoUltimoPdvIdeal;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pdvideal.model.PdvIdealTask;
import br.com.obtarix.pdvideal.view.IdealActivity;
import br.com.obtarix.pdvideal.view.QuestionarioPDVIdealActivty;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterAvalicaoIdealRetornoDescricao;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterAvalicaoIdealRetornoIndicador;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterBuscaCliente;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterHistoricoUltimoPdvIdeal;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterPDVIdealCliente;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterSubordinadoPDVIdeal;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.adapter.RecyclerViewAdapterGridViewPhotoObject;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the PDV ideal home screen: team list (PdvIdealTask 30) → clients of the chosen
 * member (323) in a dialog → check-in at the client → QuestionarioPDVIdealActivty. Also shows the
 * result of an evaluation (325/326), the last PDV ideal history (367) and the photo grid of a
 * result indicator (131/352).
 */
public class IdealPresenterImpl implements IdealPresenter {

    private Context _context;
    private Activity _activity;

    /**
     * Set by objs. Every request below takes its PdvIdealTask from it.
     */
    private IdealActivity idealActivity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    /**
     * Created by the first adapter call. getAdapter returns null before that, so the search filter
     * only works once the list exists.
     */
    private RecyclerViewAdapterSubordinadoPDVIdeal adapter;

    /**
     * Read lazily from the launching intent by getAreaFuncionalidade.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Member tapped in the team list. It titles the client dialog and goes to the questionnaire as
     * an extra.
     */
    private Subordinado subordinado;
    private UsuarioLogado usuarioLogado;
    private Login login;

    private SavePhotoPresenter savePhotoPresenter;
    private CameraPresenter cameraPresenter;
    private LoadObjectPresenter loadObjectPresenter;
    private UtilPresenter presenterUtil;
    private CoordenadasPresenter presenterCoord;
    private OnReturnCoordenadas onCoordenadas;

    /**
     * Kept so that startQuestionario can close the client list once the check-in has gone through.
     */
    private MaterialDialog dialogCliente;
    /**
     * Kept so that search results arriving later, through refreshDialogBuscarCliente, can be
     * placed into the open dialog.
     */
    private MaterialDialog dialogBuscaCliente;
    private RecyclerViewAdapterBuscaCliente adapterBuscaCliente;

    /**
     * Only stores the context and activity. All collaborators arrive later through setters, objs
     * and view.
     */
    public IdealPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public void objs(IdealActivity idealActivity) {
        this.idealActivity = idealActivity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    /**
     * Team list. The first call builds the adapter; later calls only swap the list. A tap on a
     * member loads that member's clients (task 323, answered by adapterCliente).
     */
    @Override
    public void adapter(List<Subordinado> subordinadoList) {
        if (adapter == null) {
            adapter = new RecyclerViewAdapterSubordinadoPDVIdeal(this, subordinadoList);
            adapter.setOnItemSelection(new RecyclerViewAdapterSubordinadoPDVIdeal.OnItemSelection() {
                @Override
                public void onSelection(Object obj) {
                    setSubordinado((Subordinado) obj);
                    PdvIdealTask task = getIdealActivity().getTask();
                    // The area and the chosen member go with the code, so the client query is
                    // scoped to both.
                    task.execute(323, getAreaFuncionalidade(), getSubordinado());
                }
            });
            // The fixed size and the layout manager are set once, together with the adapter.
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(adapter);
        } else {
            // Reuses the adapter so its tap listener stays attached, and notifyDataSetChanged
            // redraws the whole list.
            adapter.setItemList(subordinadoList);
            adapter.notifyDataSetChanged();
        }
        // The listener is reinstalled on every call and filters through getAdapter, so it always
        // targets the current adapter. Returning false from both callbacks leaves the SearchView's
        // default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                getAdapter().getFilter().filter(query);
                return false;
            }
        });
    }

    /**
     * Clients of the chosen team member in a dialog: a tap starts the check-in, the history icon
     * loads the last PDV ideal (task 367); the neutral button searches other clients.
     */
    @Override
    public void adapterCliente(final List<Cliente> clienteList) {
        // A new adapter on each call, captured as final so that the dialog's search box filters
        // this list.
        final RecyclerViewAdapterPDVIdealCliente adapterCliente = new RecyclerViewAdapterPDVIdealCliente(this, clienteList);
        adapterCliente.setOnItemSelection(new RecyclerViewAdapterPDVIdealCliente.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                checkIn((Cliente) object);
            }

            @Override
            public void onHUltimoPdvIdeal(Object object) {
                PdvIdealTask task = getIdealActivity().getTask();
                task.execute(367, getAreaFuncionalidade(), (Cliente) object);
            }
        });
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Falls back to a fixed title when no member has been chosen.
        builder.title(getSubordinado() != null ? getSubordinado().getNome() : "Clientes");
        builder.customView(R.layout.dialog_cliente, false);
        builder.negativeText("Sair");
        builder.neutralText("Buscar");
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialogBuscarCliente();
            }
        });
        // The dialog is built before the lookups because its custom view only exists after build.
        // findViewById then searches the dialog_cliente layout.
        setDialogCliente(builder.build());
        // Used without a null check, so dialog_cliente must contain this list id. The search view
        // below is optional.
        RecyclerView recyclerView = (RecyclerView) getDialogCliente().findViewById(R.id.app_base_default_layout_recycler_view);
        SearchView searchView = (SearchView) getDialogCliente().findViewById(R.id.app_base_default_layout_search_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterCliente);
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    adapterCliente.getFilter().filter(query);
                    return false;
                }
            });
        }
        getDialogCliente().show();
    }

    /**
     * Check-in at the client for the chosen team member; onCoordenadas (IdealActivity) saves the
     * evaluation and calls startQuestionario.
     */
    @Override
    public void checkIn(Cliente cliente) {
        // The coordinate presenter is shared and reconfigured on every check-in. Each setter runs
        // again so no value from a previous client survives, and the subfunction is cleared
        // explicitly.
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(null);
        getPresenterCoord().setUsuarioLogado(getUsuarioLogado());
        getPresenterCoord().setCliente(cliente);
        getPresenterCoord().setTypeFlow(EnumTypeCheck.CHECK_IN.getType());
        // isRegraInOut decides between saving at once and showing the coordinate dialog first.
        if (getPresenterCoord().isRegraInOut()) {
            getPresenterCoord().onSave();
        } else {
            getPresenterCoord().dialogShow();
        }
    }

    @Override
    public void startQuestionario(Cliente cliente) {
        // Null only before the first client dialog is built. Otherwise the last one built is
        // dismissed.
        if (getDialogCliente() != null) {
            getDialogCliente().dismiss();
        }
        Intent intent = new Intent(getContext(), QuestionarioPDVIdealActivty.class);
        // Extras go under the EnumKeyExtra names. Area, member and client must each be Parcelable
        // or Serializable for these putExtra calls to compile.
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), getSubordinado());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), cliente);
        // IdealActivity.onActivityResult reloads the team list for any result.
        getActivity().startActivityForResult(intent, 324);
    }

    /**
     * Search of clients outside the member's list (PdvIdealTask 136, answered by
     * refreshDialogBuscarCliente); a found client goes to the check-in.
     */
    @Override
    public void dialogBuscarCliente() {
        // Cleared for each new search dialog, and refreshDialogBuscarCliente builds a fresh
        // adapter for every result.
        adapterBuscaCliente = null;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Buscar cliente");
        builder.customView(R.layout.dialog_cliente, false);
        builder.negativeText("Sair");
        setDialogBuscaCliente(builder.build());
        SearchView searchView = (SearchView) getDialogBuscaCliente().findViewById(R.id.app_base_default_layout_search_view);
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    PdvIdealTask task = getIdealActivity().getTask();
                    // The search runs on submit only, not on each keystroke, and is scoped to the
                    // logged user's company.
                    task.execute(136, getUsuarioLogado().getIdEmpresa(), query, null);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    return false;
                }
            });
        }
        getDialogBuscaCliente().show();
    }

    @Override
    public void refreshDialogBuscarCliente(List<ClienteAdicionado> clienteAdicionadoList) {
        // Ignores a result that arrives before any search dialog was built.
        if (getDialogBuscaCliente() == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) getDialogBuscaCliente().findViewById(R.id.app_base_default_layout_recycler_view);
        adapterBuscaCliente = new RecyclerViewAdapterBuscaCliente(getContext(), getActivity(), getPresenterUtil(), clienteAdicionadoList);
        adapterBuscaCliente.setOnItemSelection(new RecyclerViewAdapterBuscaCliente.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                ClienteAdicionado clienteAdicionado = (ClienteAdicionado) object;
                // The search dialog closes before the check-in. The client list dialog, if it is
                // open, stays until startQuestionario dismisses it.
                getDialogBuscaCliente().dismiss();
                checkIn(clienteAdicionado.getCliente());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterBuscaCliente);
    }

    /**
     * Result of an evaluation: descriptions in the first list, indicators in the second; a photo
     * indicator opens the camera for a result photo (IdealActivity chain 14 → 352 → 131).
     */
    @Override
    public void dialogPDVIdealResultId(final AvaliacaoIdealRetorno avaliacaoIdealRetorno) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // true wraps the custom view in a scroll view, since this dialog holds two lists.
        builder.customView(R.layout.dialog_pdv_ideal_result, true);
        builder.negativeText("Sair");
        MaterialDialog dialog = builder.build();
        AppCompatTextView titulo = (AppCompatTextView) dialog.findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        if (titulo != null) {
            titulo.setText("PDV ideal");
        }
        // Used without a null check, so dialog_pdv_ideal_result must contain both list ids.
        RecyclerView listOne = (RecyclerView) dialog.findViewById(R.id.item_recycler_view_adapter_list_one);
        listOne.setLayoutManager(new LinearLayoutManager(getContext()));
        listOne.setAdapter(new RecyclerViewAdapterAvalicaoIdealRetornoDescricao(getContext(), getPresenterUtil(),
                avaliacaoIdealRetorno.getAvaliacaoIdealRetornoDescricaoList()));
        RecyclerViewAdapterAvalicaoIdealRetornoIndicador adapterIndicador = new RecyclerViewAdapterAvalicaoIdealRetornoIndicador(getContext(),
                avaliacaoIdealRetorno.getAvaliacaoIdealRetornoIndicadorList());
        adapterIndicador.setOnItemSelection(new RecyclerViewAdapterAvalicaoIdealRetornoIndicador.OnItemSelection() {
            @Override
            public void onSelection(Object o) {
                AvaliacaoIdealRetornoIndicador indicador = (AvaliacaoIdealRetornoIndicador) o;
                // The shared SavePhotoPresenter is loaded with area, evaluation, photo type and
                // indicator id before task 131, which receives the presenter itself.
                getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getSavePhotoPresenter().setAvaliacaoIdealRetorno(avaliacaoIdealRetorno);
                getSavePhotoPresenter().setTipoIndicador(EnumTipoIndicador.TIRAR_FOTO_RESULTADO_PDV_IDEAL.getValue());
                getSavePhotoPresenter().setIdCodigo(indicador.getIdIndicador());
                PdvIdealTask task = getIdealActivity().getTask();
                task.execute(131, getSavePhotoPresenter());
            }
        });
        RecyclerView listTwo = (RecyclerView) dialog.findViewById(R.id.item_recycler_view_adapter_list_two);
        listTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        listTwo.setAdapter(adapterIndicador);
        dialog.show();
    }

    @Override
    public void dialogHistoricoUltimoPdvIDeal(List<HistoricoUltimoPdvIdeal> historicoUltimoPdvIdealList) {
        // A null list and an empty list both show an info toast instead of an empty dialog.
        if (historicoUltimoPdvIdealList == null || historicoUltimoPdvIdealList.isEmpty()) {
            toast("Não há histórico.", TastyToast.INFO);
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("H. pdv ideal");
        builder.adapter(new RecyclerViewAdapterHistoricoUltimoPdvIdeal(this, historicoUltimoPdvIdealList), new LinearLayoutManager(getContext()));
        builder.negativeText("Sair");
        builder.show();
    }

    /**
     * Photos of the result indicator; the neutral button takes another one, a tap deletes one.
     */
    @Override
    public void dialogGridPhoto(List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList) {
        // The list is copied, so the grid works on its own list and not on the caller's.
        final RecyclerViewAdapterGridViewPhotoObject gridViewPhoto = new RecyclerViewAdapterGridViewPhotoObject(getContext(), new ArrayList<>(imagemFuncionalidadeIndicadorList), getPresenterUtil());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        builder.neutralText("Foto");
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The camera presenter may be unset, and then the button only closes the dialog.
                if (getCameraPresenter() != null) {
                    getCameraPresenter().permissionCamera();
                }
                dialog.dismiss();
            }
        });
        final MaterialDialog dialog = builder.show();
        // The listener is set after show so that it can capture the dialog being shown.
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoObject.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                ((ImagemFuncionalidadeIndicador) object).delete();
                // The tapped record is deleted and the dialog closed. The grid is not updated in
                // place, so reopening it shows the change.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void legendCliente() {
        // Adds the same three legend items as legend().
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.HISTORICO_DO_PDV, EnumItemLegenda.LUPA);
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.HISTORICO_DO_PDV, EnumItemLegenda.LUPA);
    }

    @Override
    public void toast(String menssage, int type) {
        // Always LENGTH_LONG. type is a TastyToast style constant such as INFO.
        TastyToast.makeText(getContext(), menssage, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the intent once and then cached. If the extra is missing it stays null and is
        // read again on the next call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public Subordinado getSubordinado() {
        // Null until a team member is tapped.
        return subordinado;
    }

    @Override
    public void setSubordinado(Subordinado subordinado) {
        this.subordinado = subordinado;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    @Override
    public MaterialDialog getDialogCliente() {
        return dialogCliente;
    }

    @Override
    public MaterialDialog getDialogBuscaCliente() {
        return dialogBuscaCliente;
    }

    @Override
    public void setDialogCliente(MaterialDialog dialogCliente) {
        this.dialogCliente = dialogCliente;
    }

    @Override
    public void setDialogBuscaCliente(MaterialDialog dialogBuscaCliente) {
        this.dialogBuscaCliente = dialogBuscaCliente;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public LoadObjectPresenter getLoadObjectPresenter() {
        return loadObjectPresenter;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenter loadObjectPresenter) {
        this.loadObjectPresenter = loadObjectPresenter;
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
    public CoordenadasPresenter getPresenterCoord() {
        return presenterCoord;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter presenterCoord) {
        this.presenterCoord = presenterCoord;
    }

    @Override
    public RecyclerViewAdapterSubordinadoPDVIdeal getAdapter() {
        // Null until the first adapter call.
        return adapter;
    }

    @Override
    public IdealActivity getIdealActivity() {
        return idealActivity;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Set by view, and adapter needs it before its first call.
        return _recyclerView;
    }
}
