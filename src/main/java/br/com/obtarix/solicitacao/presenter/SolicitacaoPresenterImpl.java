/*
 * Shows the material request list and carries out the actions on each row. The list activity
 * injects its RecyclerView, SearchView, user and helper presenter, and each call to adapter()
 * shows the given requests and wires text search to the adapter's filter. It also maps every row
 * action to a screen, a dialog or a database change. Opening, editing and viewing status start
 * other activities that carry the area and the request as intent extras. Deletion removes the
 * request's whole tree of answers and items, then asks the list activity to reload through its
 * task.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioItemResposta;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioResposta;
import br.com.obtarix.db.SolicitacaoMaterialClienteResposta;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.solicitacao.view.SolicitacaoItemActivity;
import br.com.obtarix.solicitacao.view.SolicitacaoListActivity;
import br.com.obtarix.solicitacao.view.SolicitacaoTimeLineActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacao;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoMaterialItem;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class SolicitacaoPresenterImpl implements SolicitacaoPresenter {

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private SolicitacaoListActivity solicitacaoListActivity;
    private AreaFuncionalidade areaFuncionalidade;
    private UtilPresenter presenterUtil;
    /**
     * Null until the first adapter() call; whether it is set decides if adapter() builds a new
     * adapter or refreshes the existing one.
     */
    private RecyclerViewAdapterSolicitacao adapter;

    /**
     * Only the context and activity are set here; the widgets, user, login, list activity and
     * helper presenter arrive later through setters.
     */
    public SolicitacaoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    public Login getLogin() {
        return login;
    }

    public SolicitacaoListActivity getSolicitacaoListActivity() {
        return solicitacaoListActivity;
    }

    /**
     * Reads the area from the launching intent on first use and caches it, so every action sees
     * the same object; if the extra is absent the field stays null and the intent is read again on
     * the next call.
     */
    public AreaFuncionalidade getAreaFuncionalidade() {
        if(areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return areaFuncionalidade;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public RecyclerViewAdapterSolicitacao getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerViewAdapterSolicitacao adapter) {
        this.adapter = adapter;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /**
     * Must run before adapter(), which uses both widgets without checking for null.
     */
    public void view(RecyclerView recyclerView, SearchView searchView){
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * The list activity stored here supplies the reload after a deletion and the task started by
     * the cart action.
     */
    public void setClass(SolicitacaoListActivity solicitacaoListActivity){
        this.solicitacaoListActivity = solicitacaoListActivity;
    }

    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public void adapter(List<SolicitacaoMaterial> solicitacaoMaterialList){
        // The first call builds the adapter, a vertical LinearLayoutManager and a bottom padding
        // decoration of 80. Keeping addItemDecoration in this branch stops repeated calls from
        // stacking decorations, because RecyclerView keeps every decoration added to it.
        if(getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterSolicitacao(getPresenter(), solicitacaoMaterialList));

            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        }else {
            getAdapter().setItemList(solicitacaoMaterialList);
            getAdapter().notifyDataSetChanged();
        }

        // The search and row listeners are set again on every call, replacing the SearchView's
        // previous listener. A text change filters the adapter, and returning false leaves
        // SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String texto) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);

                return false;
            }
        });

        // Each row action arrives as an Object and is cast to SolicitacaoMaterial, so the adapter
        // must pass the row's request.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterSolicitacao.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)object;
                Intent intent = new Intent(getContext(), SolicitacaoTimeLineActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues(), solicitacaoMaterial);
                getContext().startActivity(intent);
            }

            @Override
            public void onUpdate(Object object) {
                SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)object;
                Intent intent = new Intent(getContext(), SolicitacaoItemActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), getNewSolicitacao(false));
                intent.putExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues(), solicitacaoMaterial);
                getContext().startActivity(intent);
            }

            @Override
            public void excluse(Object object) {
                final SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)object;

                // The request is stored as the dialog tag and read back in the positive callback,
                // so the callback acts on the object the dialog was shown for.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Remover");
                builder.content("Desejá remover a solicitação?");
                builder.positiveText("Sim");
                builder.tag(solicitacaoMaterial);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)dialog.getTag();

                        // Deletion runs from the leaves up: items first, then for each client
                        // answer its questionnaire item answers, each questionnaire answer and the
                        // client answer itself, and the request last. Each child list is reset
                        // just before it is read.
                        if(solicitacaoMaterial != null)
                        {
                            solicitacaoMaterial.resetSolicitacaoMaterialItemList();
                            for(SolicitacaoMaterialItem solicitacaoMaterialItem:solicitacaoMaterial.getSolicitacaoMaterialItemList()){
                                solicitacaoMaterialItem.delete();
                            }

                            solicitacaoMaterial.resetSolicitacaoMaterialClienteRespostaList();
                            for(SolicitacaoMaterialClienteResposta solicitacaoMaterialClienteResposta:solicitacaoMaterial.getSolicitacaoMaterialClienteRespostaList()){
                                solicitacaoMaterialClienteResposta.resetSolicitacaoMaterialClienteQuestionarioRespostaList();

                                for(SolicitacaoMaterialClienteQuestionarioResposta solicitacaoMaterialClienteQuestionarioResposta: solicitacaoMaterialClienteResposta.getSolicitacaoMaterialClienteQuestionarioRespostaList()){
                                    solicitacaoMaterialClienteQuestionarioResposta.resetSolicitacaoMaterialClienteQuestionarioItemRespostaList();

                                    for(SolicitacaoMaterialClienteQuestionarioItemResposta solicitacaoMaterialClienteQuestionarioItemResposta:solicitacaoMaterialClienteQuestionarioResposta.getSolicitacaoMaterialClienteQuestionarioItemRespostaList()){
                                        solicitacaoMaterialClienteQuestionarioItemResposta.delete();
                                    }

                                    solicitacaoMaterialClienteQuestionarioResposta.delete();
                                }

                                solicitacaoMaterialClienteResposta.delete();
                            }

                            solicitacaoMaterial.delete();
                        }

                        // The reload runs on every confirm, even when the tag is null and nothing
                        // was deleted; dismiss is called after it.
                        getSolicitacaoListActivity().task();

                        dialog.dismiss();
                    }
                });
                builder.negativeText("Não");
                builder.show();

            }

            @Override
            public void status(Object object) {
                SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)object;
                Intent intent = new Intent(getContext(), SolicitacaoTimeLineActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues(), solicitacaoMaterial);
                getContext().startActivity(intent);
            }

            @Override
            public void carrinho(Object object) {
                SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)object;

                // Hands the fixed code 270, the area, the request and the current user to the list
                // activity's task; the user is null unless setUsuarioLogado ran.
                SolicitacaoTask solicitacaoTask = getSolicitacaoListActivity().getTask();
                solicitacaoTask.execute(270, getAreaFuncionalidade(), solicitacaoMaterial, getUsuarioLogado());
            }

            @Override
            public void onEndereco(Object object) {
                SolicitacaoMaterial solicitacaoMaterial = (SolicitacaoMaterial)object;

                dialog("Endereço", solicitacaoMaterial.getEndereco());

            }
        });
    }

    /**
     * Builds a titled message dialog with a single Ok button and no callback.
     */
    public void dialog(String title, String message){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        builder.show();
    }

    public void addItemSolicitacao(){
        // When getRegraAtivaDayOfMonth returns a DIAS_BLOQUEIO_PARA_REALIZAR_PEDIDO rule, a new
        // request is refused and the alert names the rule's range; with minimum 25 and maximum 30
        // it ends "de 25 a 30". Without such a rule the item screen opens for a new request.
        Regra regra = getAreaFuncionalidade().getRegraAtivaDayOfMonth(EnumTipoRegra.DIAS_BLOQUEIO_PARA_REALIZAR_PEDIDO);

        if(regra != null)
        {
            dialog("Alerta!", "Não será permitido a solicitação de materiais de " + regra.getMinimo().toString() + " a " + regra.getMaximo().toString());
        }else {
            Intent intent = new Intent(getContext(), SolicitacaoItemActivity.class);
            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
            intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), getNewSolicitacao(true));
            getContext().startActivity(intent);
        }
    }

    public void legend(){
        // Needs setPresenterUtil to have run; the helper presenter adds the INFO_LEGENDA and LUPA
        // legend entries.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    public void toast(String message, int status){
        // status goes straight to TastyToast as its type, and the toast always uses LENGTH_LONG.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogMaterialItem(List<SolicitacaoMaterialItem> solicitacaoMaterialItemList, SolicitacaoMaterial solicitacaoMaterial) {
        // A new item adapter is built on each call, so the dialog shows exactly the list it is
        // given. The title is built by passing the prefix and the request number to the helper
        // presenter's contact, which needs setPresenterUtil first.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        CharSequence utfString = getPresenterUtil().contact("Solicitação - ", solicitacaoMaterial.getNumeroSolicitacao().toString());

        RecyclerViewAdapterSolicitacaoMaterialItem adapter = new RecyclerViewAdapterSolicitacaoMaterialItem(solicitacaoMaterialItemList);
        builder.title(utfString);
        builder.adapter(adapter, new LinearLayoutManager(getContext()));
        builder.positiveText("Sair");

        adapter.setOnItemSelection(new RecyclerViewAdapterSolicitacaoMaterialItem.OnItemSelection() {
            @Override
            public void onViewFoto(Object object) {
                SolicitacaoMaterialItem solicitacaoMaterialItem = (SolicitacaoMaterialItem)object;
                getPresenterUtil().dialogPicassoImage(solicitacaoMaterialItem.getNome(), solicitacaoMaterialItem.getImagemMaterial());
            }

            @Override
            public void onSelection(Object object) {

            }
        });

        builder.show();
    }

    @Override
    public void agenda() {
        // AREA_FUNCIONALIDADE carries what getIdTipoAreaFuncionalidade returns for the AGENDA type
        // when that is not null, and the whole area otherwise; FUNCIONALIDADE always carries the
        // current area.
        Intent intent = new Intent(getContext(), AgendaActivity.class);
        intent.putExtra(
                EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(EnumTipoFuncionalidade.AGENDA.getType()) != null ?
                getAreaFuncionalidade().getIdTipoAreaFuncionalidade(EnumTipoFuncionalidade.AGENDA.getType()) : getAreaFuncionalidade()
        );
        intent.putExtra(EnumKeyExtra.FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        getContext().startActivity(intent);
    }

    /**
     * Returns the flag unchanged; a null Boolean would throw NullPointerException on unboxing.
     */
    public boolean getNewSolicitacao(Boolean newSolicitacao){
        return newSolicitacao;
    }

    /**
     * Returns this instance, which adapter() passes to the row adapter.
     */
    public SolicitacaoPresenter getPresenter(){
        return this;
    }
}
