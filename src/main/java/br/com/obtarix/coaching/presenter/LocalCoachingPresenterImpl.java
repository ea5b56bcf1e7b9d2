/*
 * Drives the local coaching screen: it lists clients in a filterable RecyclerView, answers status
 * questions about the current subordinate's evaluations, and opens the questionnaire, feedback,
 * history and goal dialogs. Context, area, subordinate and form type come from the hosting
 * activity's intent and are cached on first read. The views must be supplied through view(), and
 * the util, coordinates and object presenters and the LocalCoachingActivity through their setters,
 * before the methods that use them run. Evaluation counts and agenda entries are read from the db
 * models on each call rather than cached. Location check-ins are sent as a JSON payload through a
 * TrackerTask.
 */
package br.com.obtarix.coaching.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingLocal;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching;
import br.com.obtarix.coaching.view.feedback.view.FeedBackActivity;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalhe;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioClienteAgenda;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTipoProporcao;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.holder.HeaderHolder;
import br.com.obtarix.util.view.holder.IconTreeItemHolder;
import br.com.obtarix.util.view.holder.ItemHolder;
import br.com.obtarix.util.view.holder.SubHolder;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LocalCoachingPresenterImpl implements LocalCoachingPresenter{

    /**
     * Client list stored by clientes(); getCodClientes turns it into the code list that limits the
     * agenda count, so the agenda figure depends on it having been set.
     */
    private List<Cliente> clientes;

    private Context _context;
    private Activity _activity;
    private PullToRefreshView _pullToRefreshView;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private RecyclerViewAdapterCoachingLocal adapter;

    /**
     * Values below that come from the intent are filled lazily by their getters and then reused,
     * so later changes to the intent are not seen.
     */
    private Integer tipoFormulario;
    private Cliente cliente;
    private AreaFuncionalidade areaFuncionalidade;
    private Subordinado subordinado;
    private UsuarioLogado usuarioLogado;
    private LoadObjectPresenter presenterObject;
    private UtilPresenter presenterUtil;
    private CoordenadasPresenter presenterCoord;
    private LocalCoachingActivity localCoachingActivity;
    private Questionario questionario;
    private Formulario formulario;
    private Integer typeFlow;
    /**
     * Task last started by hLoad, kept so the running history load stays referenced.
     */
    private CoachingTask task;

    private OnReturnCoordenadas onCoordenadas;

    /**
     * Only the context and activity are set here; every other collaborator is injected later
     * through setters or view().
     */
    public LocalCoachingPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    /**
     * Needs view() to have run, since it dereferences the RecyclerView and SearchView without null
     * checks.
     */
    @Override
    public void adapter(List<Cliente> clientes) {
        // The adapter and RecyclerView setup happen only on the first call, so the layout manager
        // and the 80-unit bottom padding decoration are never added twice; later calls just swap
        // the list.
        if(getAdapter() == null){
            setAdapter(new RecyclerViewAdapterCoachingLocal(this, clientes));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        }else{
            getAdapter().setItemList(clientes);
            getAdapter().notifyDataSetChanged();
        }
        // A fresh listener replaces the previous one on every call, so the filter always targets
        // the current adapter.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) { return false; }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke re-filters the adapter; returning false leaves the SearchView's
                // own handling in place.
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public RecyclerViewAdapterCoachingLocal getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterCoachingLocal adapter) {
        this.adapter = adapter;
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
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return presenterCoord;
    }

    @Override
    public LoadObjectPresenter getPresenterObject() {
        return presenterObject;
    }

    @Override
    public PullToRefreshView getPullToRefreshView() {
        return _pullToRefreshView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public Cliente getCliente() {
        return cliente;
    }

    /**
     * Looks up the evaluation for an arbitrary client by area type, subordinate user id and client
     * code; null means that client has no record.
     */
    @Override
    public AvaliacaoCliente getAvaliacaoCliente(Cliente cliente) {
        return AvaliacaoCliente.getCliente(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getSubordinado().getIdUsuario(), cliente.getIdCodigo());
    }

    /**
     * Reads the evaluation through the area object for the current subordinate; observacao and
     * startActivityFeedBack both depend on it.
     */
    @Override
    public Avaliacao getAvaliacao() {
        return getAreaFuncionalidade().getAvaliacaoIdSubordinado(getSubordinado().getIdUsuario());
    }

    @Override
    public void toast(String description, int status) {
        TastyToast.makeText(_context, description, TastyToast.LENGTH_LONG, status).show();
    }

    /**
     * Registers the fixed set of legend entries shown for this screen through the util presenter.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegenda(
            EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.HISTORICO_DE_OBSERVACAO_PDV, EnumItemLegenda.HISTORICO_DO_PDV,
            EnumItemLegenda.FAROL_RED_COACHING_PDV, EnumItemLegenda.FAROL_YELLOW_COACHING_PDV, EnumItemLegenda.FAROL_GREEN_COACHING_PDV,
            EnumItemLegenda.ROTAS, EnumItemLegenda.STATUS_COACHING_REALIZADO, EnumItemLegenda.STATUS_COACHING_PEND, EnumItemLegenda.STATUS_COACHING_ENVIADO,
            EnumItemLegenda.STATUS_COACHING_NEXT, EnumItemLegenda.ITEM_SELECAO, EnumItemLegenda.FLOAT_MENU
        );
    }

    /**
     * True only when an evaluation record exists for the current client under this area and
     * subordinate; requires setCliente to have been called.
     */
    @Override
    public boolean isInCheck() {
        AvaliacaoCliente avaliacaoCliente = AvaliacaoCliente.getCliente(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getSubordinado().getIdUsuario(), getCliente().getIdCodigo());
        return avaliacaoCliente != null;
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    /**
     * Carries area, client, subordinate and the form type code to the questionnaire screen; the
     * type travels under the INTEGER key, the same key getTipoFormulario reads.
     */
    @Override
    public void startActivity(EnumTipoFormulario enumTipoFormulario) {
        Intent intent = new Intent(getContext(), QuestionarioCoachingActivty.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), getSubordinado());
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), enumTipoFormulario.getValue());
        getContext().startActivity(intent);
    }

    /**
     * The coordinates presenter is fully configured first, callback included, because both
     * branches below make it act on this state.
     */
    @Override
    public void taskFragment() {
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setCliente(getCliente());
        getPresenterCoord().setTypeFlow(getTypeFlow());
        // When isRegraInOut reports true the presenter saves directly; otherwise the activity's
        // task runs with the presenter as its second argument.
        if(getPresenterCoord().isRegraInOut()){
            getPresenterCoord().onSave();
        }else{
            CoachingTask coachingTask = getActivitty().getTask();
            coachingTask.execute(Integer.valueOf(105), getPresenterCoord());
        }
    }

    /**
     * Defaults to 0 when the intent has no TYPE_POINT extra; the value is cached after the first
     * read.
     */
    @Override
    public Integer getTypeFlow() {
        if(typeFlow == null){
            typeFlow = _activity.getIntent().getIntExtra(EnumKeyExtra.TYPE_POINT.getValues(), 0);
        }
        return typeFlow;
    }

    /**
     * True when the subordinate has at least one evaluation record in this area, whichever client
     * it is for.
     */
    @Override
    public boolean isFill() {
        List<AvaliacaoCliente> avaliacaoClientes = AvaliacaoCliente.getByIdAreaIdSubordinado(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getSubordinado().getIdUsuario());
        return avaliacaoClientes.size() > 0;
    }

    /**
     * True as soon as any record has a null check-out value; an empty list returns false.
     */
    @Override
    public boolean isOutCheck() {
        List<AvaliacaoCliente> avaliacaoClientes = AvaliacaoCliente.getByIdAreaIdSubordinado(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getSubordinado().getIdUsuario());
        for(AvaliacaoCliente avaliacaoCliente: avaliacaoClientes){
            if(avaliacaoCliente.getIsCheckOut() == null){
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one agenda entry ties this subordinate, client and area together.
     */
    @Override
    public boolean isUsuarioClienteAgenda(Cliente cliente) {
        List<UsuarioClienteAgenda> usuarioClienteAgenda = UsuarioClienteAgenda.getUsuarioClienteAgendas(getSubordinado().getIdUsuario(), cliente.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        return !usuarioClienteAgenda.isEmpty();
    }

    /**
     * Differs from the one-argument overload: it reads through the area object and uses the
     * current client set by setCliente.
     */
    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        return getAreaFuncionalidade().getAvaliacaoCliente(getSubordinado().getIdUsuario(), getCliente().getIdCodigo());
    }

    /**
     * Hands the coordinates to the util presenter as a LatLng for a map or route action.
     */
    @Override
    public void rotas(double latitude, double longitude) {
        getPresenterUtil().geoActionView(new LatLng(latitude, longitude));
    }

    /**
     * Starts the activity's task with the history type code, client id and title, in that order
     * after the leading operation number.
     */
    @Override
    public void hLoad(String title, EnumTipoHistorico enumTipoHistorico, Integer idCliente) {
        this.task = getActivitty().getTask();
        this.task.execute(
            Integer.valueOf(47), Integer.valueOf(enumTipoHistorico.getType()), idCliente, title
        );
    }

    /**
     * Shows the given histories in a list dialog whose only button closes it; an empty list shows
     * an empty dialog.
     */
    @Override
    public void historicos(List<HistoricoAvaliacao> historicoAvaliacaos, String title) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching adapter = new RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching(this, historicoAvaliacaos);
        builder.title(title);
        builder.adapter(adapter, new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * True when the area has any form of the post-coaching type for the subordinate's job role.
     */
    @Override
    public boolean isPos() {
        List<Formulario> formularios = getAreaFuncionalidade().getFormulariosTipo(getSubordinado().getIdCargo(), EnumTipoFormulario.POS_COACHING.getValue());
        return !formularios.isEmpty();
    }

    /**
     * The input is prefilled with the stored observation; on confirm the evaluation is fetched
     * again and updated with the typed text.
     */
    @Override
    public void observacao() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Observação");
        builder.content("Digite observação");
        // getAvaliacao must return a record here, since its observation is read to prefill the
        // field.
        builder.input("Observação", getAvaliacao().getObservacao(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                Avaliacao avaliacao = getAvaliacao();
                avaliacao.setObservacao(input.toString());
                avaliacao.update();
            }
        });
        builder.show();
    }

    @Override
    public void dialog(String title, String description) {
        new MaterialDialog.Builder(getActivity()).title(title).content(description).show();
    }

    /**
     * Opens feedback with area, subordinate and current evaluation, always tagging the form type
     * as COACHING.
     */
    @Override
    public void startActivityFeedBack() {
        Intent intent = new Intent(_context, FeedBackActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), getSubordinado());
        intent.putExtra(EnumKeyExtra.AVALIACAO.getValues(), getAvaliacao());
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.COACHING.getValue());
        _context.startActivity(intent);
    }

    /**
     * Collects user, client, area, location and device data into one JSON object and sends it with
     * a hidden progress notifier.
     */
    @Override
    public void httPoint(DistanceTo distanceTo, IAsyncTaskRunner iAsyncTaskRunner) {
        // Any exception while building or dispatching the payload is logged and ends the call,
        // and nothing is sent.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonObject.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonObject.put(distanceTo.ID_CLIENTE, getCliente().getIdCodigo());
            jsonObject.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            jsonObject.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            jsonObject.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            jsonObject.put(distanceTo.LONGITUDE, distanceTo.getLongitude());
            // Accuracy, speed, altitude and timestamp are added only when a Location is attached;
            // latitude and longitude are always written.
            if(distanceTo.getLocation() != null){
                jsonObject.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                jsonObject.put(distanceTo.VELOCIDADE, getPresenterUtil().speed(distanceTo.getLocation().getSpeed()));
                jsonObject.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                jsonObject.put(distanceTo.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonObject.put(distanceTo.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonObject.put(distanceTo.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonObject.put(distanceTo.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // Primary and secondary IMEI are taken from positions 0 and 1 of the util presenter's
            // array, so it needs two entries for the payload to be sent.
            jsonObject.put(distanceTo.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            jsonObject.put(distanceTo.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            jsonObject.put(distanceTo.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());

            ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(iAsyncTaskRunner, "Envio", "enviando...");
            // Progress is hidden, so the upload runs without a visible bar while still reporting
            // through the runner.
            progressBarAsyncNotifier.setIsVisibleProgress(false);

            TrackerTask task = new TrackerTask(progressBarAsyncNotifier);
            task.execute(Integer.valueOf(58), jsonObject.toString());
        }catch (Exception e){
            Log.e("LocalCoachingPresenter", "httPoint failed", e);
        }
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenter loadObjectPresenter) {
        this.presenterObject = loadObjectPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter coordenadasPresenter) {
        this.presenterCoord = coordenadasPresenter;
    }

    /**
     * Builds a three-level tree: each history becomes a top item, its details become headers, and
     * their sub-details become leaves, each level with its own view holder.
     */
    @Override
    public AndroidTreeView treeNode(List<HistoricoAvaliacao> historicoAvaliacaos) {
        TreeNode root = TreeNode.root();
        TreeNode treeNodeH;
        TreeNode treeNodeS;
        TreeNode treeNodeD;
        // An empty history list yields a tree with only the root, so nothing is shown.
        for(HistoricoAvaliacao historicoAvaliacao: historicoAvaliacaos){
            treeNodeH = new TreeNode(new IconTreeItemHolder.IconTreeItem(historicoAvaliacao)).setViewHolder(new ItemHolder(getActivity()));
            for(HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe: historicoAvaliacao.getHistoricoAvaliacaoDetalheList()){
                treeNodeS = new TreeNode(new IconTreeItemHolder.IconTreeItem(historicoAvaliacaoDetalhe)).setViewHolder(new HeaderHolder(getActivity()));
                for(HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe: historicoAvaliacaoDetalhe.getHistoricoAvaliacaoSubDetalheList()){
                    treeNodeD = new TreeNode(new SubHolder.SocialItem(historicoAvaliacaoSubDetalhe)).setViewHolder(new SubHolder(getActivity()));
                    treeNodeS.addChildren(treeNodeD);
                }
                treeNodeH.addChildren(treeNodeS);
            }
            root.addChildren(treeNodeH);
        }
        // Animation and the divided container style apply to every node that has no style of its
        // own.
        AndroidTreeView tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        return tView;
    }

    /**
     * The dialog is built before the lookups because the TextViews live in its custom layout and
     * only exist once it is built.
     */
    @Override
    public void metas() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Agenda");
        builder.customView(R.layout.layout_dialog_agenda_meta, true);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        MaterialDialog dialog = builder.build();

        TextView one = (TextView) dialog.findViewById(R.id.layout_dialog_agenda_meta_one);
        TextView two = (TextView) dialog.findViewById(R.id.layout_dialog_agenda_meta_two);
        TextView three = (TextView) dialog.findViewById(R.id.layout_dialog_agenda_meta_three);
        TextView foor = (TextView) dialog.findViewById(R.id.layout_dialog_agenda_meta_for);
        TextView meta = (TextView) dialog.findViewById(R.id.layout_dialog_agenda_meta_meta);

        // Agenda, completed and off-route counts fill the first three fields; every getter queries
        // storage again, so values reflect the moment of opening.
        one.setText(getAgendaDia().toString());
        two.setText(getRealizado().toString());
        three.setText(getForaRota());
        // The percentage is rounded to a whole number: 3 completed of 4 scheduled gives 75.0,
        // shown as "75".
        foor.setText(""+Math.round(getTotal()));
        meta.setText(getRegra());

        dialog.show();
    }

    /**
     * Uses only the first rule of the PDV-per-coaching type for this area; a minimum of 30 with
     * percentage proportion yields "30%", any other proportion just "30", and no rule yields "0".
     */
    private String getRegra(){
        List<Regra> regra = Regra.getRegras(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), EnumTipoRegra.QUANTIDADE_PDV_POR_COACHING.getType());
        if(!regra.isEmpty()){
            boolean isType = regra.get(0).getIdTipoProporcao().equals(EnumTipoProporcao.PORCENTAGEM.getType());
            return regra.get(0).getMinimo().toString()+""+(isType ? "%" : "");
        }
        return "0";
    }

    @Override
    public void clientes(List<Cliente> clientes) {
        this.clientes = clientes;
    }

    @Override
    public List<Cliente> getClientes() {
        return clientes;
    }

    /**
     * Completed evaluations divided by the agenda count, times 100: 2 done of 5 scheduled gives
     * 40.0.
     */
    @Override
    public double getTotal() {
        try{
            // With an empty agenda the method returns the raw completed count instead of a
            // percentage, so 2 done and 0 scheduled gives 2.
            if(getAgendaDia().equals(0)){
                return getRealizado().intValue();
            }
            return (getRealizado().intValue() / (double) getAgendaDia())* 100;
        }catch (NumberFormatException e){

        }
        return 0;
    }

    @Override
    public String getForaRota() {
        return "0";
    }

    /**
     * Counts every evaluation record of the subordinate in this area, with no date or client
     * filter.
     */
    @Override
    public Integer getRealizado() {

        List<AvaliacaoCliente> avaliacaoClientes = AvaliacaoCliente.getByIdAreaIdSubordinado(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getSubordinado().getIdUsuario());
        return avaliacaoClientes.size();
    }

    /**
     * Counts agenda entries of this subordinate and area limited to the codes of the current
     * client list; with no list the code list is empty.
     */
    @Override
    public Integer getAgendaDia() {
        List<UsuarioClienteAgenda> usuarioClienteAgenda = UsuarioClienteAgenda.getAgenda(getSubordinado().getIdUsuario(), getCodClientes(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        return usuarioClienteAgenda.size();
    }

    /**
     * Returns an empty list, never null, when clientes has not been set; the order follows the
     * client list.
     */
    @Override
    public List<Integer> getCodClientes() {
        List<Integer> cod = new ArrayList<>();
        if(getClientes() != null){
            for(Cliente cliente: getClientes()){
                cod.add(cliente.getIdCodigo());
            }
        }
        return cod;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    /**
     * Defaults to 0 when the INTEGER extra is absent; cached after the first read.
     */
    @Override
    public Integer getTipoFormulario() {
        if(tipoFormulario == null){
            tipoFormulario = getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return tipoFormulario;
    }

    /**
     * getParcelableExtra yields null when the extra is missing, and a null result is not cached,
     * so the intent is read again on the next call.
     */
    @Override
    public Questionario getQuestionario() {
        if(questionario == null){
            questionario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.QUESTIONARIO.getValues());
        }
        return questionario;
    }

    @Override
    public Formulario getFormulario() {
        if(formulario == null){
            formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public void setClass(LocalCoachingActivity localCoachingActivity) {
        this.localCoachingActivity = localCoachingActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    /**
     * Always returns null, so taskFragment passes no sub-functionality to the coordinates
     * presenter.
     */
    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        return null;
    }

    /**
     * Source of the CoachingTask used by taskFragment and hLoad; setClass must have been called
     * first.
     */
    public LocalCoachingActivity getActivitty() {
        return localCoachingActivity;
    }

    /**
     * Must run before adapter(), which uses all three views.
     */
    @Override
    public void view(SearchView _searchView, RecyclerView _recyclerView, PullToRefreshView _pullToRefreshView) {
        this._searchView = _searchView;
        this._recyclerView = _recyclerView;
        this._pullToRefreshView = _pullToRefreshView;
    }

    /**
     * Read from the intent on first use; nearly every query in this presenter keys on its area
     * type id, so a missing extra breaks them all.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /**
     * Cached like the area; its user id and job role scope the evaluation, agenda and form
     * lookups.
     */
    @Override
    public Subordinado getSubordinado() {
        if (subordinado == null) {
            subordinado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return subordinado;
    }
}
