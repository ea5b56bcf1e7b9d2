/*
 * Drives the survey menu screen for one client and functional area: it fills a two-column grid of
 * forms, filters the grid from the search box, and decides whether check-out may go ahead. The
 * client and area come lazily from the activity's intent extras, while the client evaluation is
 * looked up again on every call; getAreaIntentFuncionalidade must run before
 * getAreaFuncionalidade, or anything built on it gets null. save() is the central path: it checks
 * mandatory-form rules, collected statuses and rule exemptions, then either shows a blocking
 * dialog or calls taskFragment, which passes this screen's state to the coordinates presenter. The
 * util, coordinates, spotlight and file presenters, the activity and the form list are injected
 * through setters and must be set before the methods that use them run.
 */
package br.com.obtarix.pesquisa.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterObrigatoria;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterStatusActionButton;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.menu.RecyclerViewAdapterMenuPesquisa;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.treatment.TreatmentFragment;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Holds all screen state in plain fields with no synchronization. Methods that build dialogs or
 * touch views must run on the UI thread; the Timer in dialogTempoVisita is the one place that
 * switches back to that thread itself.
 */
public class MenuPesquisaPresenterImpl implements MenuPesquisaPresenter {

    private String TAG = MenuPesquisaPresenterImpl.class.getSimpleName();

    private Context _context;
    private Activity _activity;
    /**
     * Cached area read from the intent. Only getAreaIntentFuncionalidade fills it, so it stays
     * null until that method has run once.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Forms shown on this menu, set by setListFormulario. getStatus,
     * getStatusRemoveObrigatoriedade and status() iterate it without a null check, so it must be
     * set before any of them runs.
     */
    private List<Formulario> formularios;
    /**
     * Read lazily from the intent by getCliente and then kept for the presenter's lifetime.
     */
    private Cliente cliente;
    /**
     * Null until adapter() first runs; adapter() uses that null to choose between creating the
     * grid and refreshing it.
     */
    private RecyclerViewAdapterMenuPesquisa adapter;
    private CoordenadasPresenter presenterCoord;
    private LoadObjectPresenter presenterObject;
    private MenuPesquisaActivity menuPesquisaActivity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private UsuarioLogado usuarioLogado;
    private PullToRefreshView _pullToRefreshView;
    private PesquisaTask task;
    private UtilPresenter presenterUtil;
    private OnReturnCoordenadas onCoordenadas;
    private Formulario formulario;
    private Login login;
    private SpotlightPresenter spotlightPresenter;
    private FileAppPresenter fileAppPresenter;
    private Regra regra;

    /**
     * Keeps both references. The context serves toasts and layout managers; the activity supplies
     * the intent extras and owns every dialog.
     */
    public MenuPesquisaPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public FileAppPresenter getFileAppPresenter() {
        return fileAppPresenter;
    }

    @Override
    public void setFileAppPresenter(FileAppPresenter fileAppPresenter) {
        this.fileAppPresenter = fileAppPresenter;
    }

    @Override
    public void toast(String message, int status) {
        // status is passed straight through as the TastyToast type, so it must be one of that
        // library's type constants.
        TastyToast.makeText(_context, message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void taskFragment() {
        // The coordinates presenter gets this screen's state before either branch runs. The flow
        // is always check-out, because getTypeFlow is fixed, and the sub-functionality passed is
        // always null.
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setCliente(getCliente());
        getPresenterCoord().setTypeFlow(getTypeFlow());
        // When isRegraInOut is true, saving happens directly. Otherwise the activity's task runs
        // command 15 with the presenter as its argument, so setClass must have been called first.
        if (getPresenterCoord().isRegraInOut()) {
            getPresenterCoord().onSave();
        } else {
            getMenuPesquisaActivity().getTask().execute(Integer.valueOf(15), getPresenterCoord());
        }
    }

    @Override
    public void observacao() {
        // Pre-fills the input with the stored observation. On confirm, the evaluation is fetched
        // again and the typed text is written and persisted with update(), so an empty input
        // stores an empty string. Neither lookup is null-checked, so a client evaluation must
        // exist.
        new MaterialDialog.Builder(getActivity())
                .title("Observação")
                .input("Observação", getAvaliacaoCliente().getObservacao(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();
                        avaliacaoCliente.setObservacao(input.toString());
                        avaliacaoCliente.update();
                    }
                }).show();
    }

    @Override
    public List<Regra> getRegraList() {
        List<Regra> regraList = new ArrayList<>();

        // Keeps only rules whose getAtivo() is true, in the order the lookup returns them. An
        // empty source gives an empty list, never null.
        List<Regra> regras = getListRegraTipoFormulario();
        if (!regras.isEmpty()) {
            for (Regra regra : regras) {
                if (regra.getAtivo()) {
                    regraList.add(regra);
                }
            }
        }
        return regraList;
    }

    @Override
    public boolean isCheckOut() {

        boolean isCheckOut = false;

        // A missing evaluation and a null check-out flag both count as not checked out.
        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();
        if (avaliacaoCliente != null) {
            if (avaliacaoCliente.getIsCheckOut() != null && avaliacaoCliente.getIsCheckOut()) {
                isCheckOut = true;
            }
        }

        return isCheckOut;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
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
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void httPoint(DistanceTo distanceTo, IAsyncTaskRunner runner) {

        try {

            // Builds one JSON payload per tracking point, keyed by the DistanceTo constants.
            // Company, user, client and area type identify the visit; position and device details
            // follow.
            JSONObject objCmd = new JSONObject();

            objCmd.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            objCmd.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            objCmd.put(distanceTo.ID_CLIENTE, getCliente().getIdCodigo());
            objCmd.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            objCmd.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            objCmd.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            objCmd.put(distanceTo.LONGITUDE, distanceTo.getLongitude());

            // Accuracy, speed, altitude and the time field are added only when a Location is
            // attached, while latitude and longitude are always sent. The time value comes from
            // the util presenter, not from the Location.
            if (distanceTo.getLocation() != null) {
                objCmd.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                objCmd.put(distanceTo.VELOCIDADE, getPresenterUtil().speed(distanceTo.getLocation().getSpeed()));
                objCmd.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                objCmd.put(distanceTo.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }

            objCmd.put(distanceTo.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            objCmd.put(distanceTo.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            objCmd.put(distanceTo.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // The two IMEI fields take positions 0 and 1 of the util presenter's array. With fewer
            // than two entries the get throws, the catch below swallows it, and the point is not
            // sent.
            objCmd.put(distanceTo.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            objCmd.put(distanceTo.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            objCmd.put(distanceTo.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());
            objCmd.put(distanceTo.GPS_ATIVO, getPresenterUtil().isGPSNetwork());
            objCmd.put(distanceTo.IDIOMA, getPresenterUtil().getCurrentLocale().toString());
            objCmd.put(distanceTo.GUID, getPresenterUtil().getGUID());

            // The progress display is turned off so the send does not show a progress bar.
            // TrackerTask sends the payload under command 328 through a notifier built around the
            // given runner.
            ProgressBarAsyncNotifier notification = new ProgressBarAsyncNotifier<>(runner, "Envio", "enviando...");
            notification.setIsVisibleProgress(false);
            TrackerTask task = new TrackerTask(notification);
            task.execute(Integer.valueOf(328), objCmd.toString());

        } catch (Exception ex) {
        }
    }

    @Override
    public void setListFormulario(List<Formulario> formularios) {
        this.formularios = formularios;
    }

    @Override
    public void dialog(List<Formulario> formularios) {

        // Lists the names of the mandatory forms that are still missing. It only informs: one Ok
        // button and no callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Regra");
        builder.content("Para realizar check-out, será necessário o preenchimento do(s) menu(s) abaixo.");
        builder.items(itens(formularios));
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void legend() {
        // Registers five legend entries with the spotlight presenter, so setSpotlightPresenter
        // must have been called first.
        getPresenterUtil().addLegendaAction(
                getSpotlightPresenter()
                , EnumItemLegenda.NAVEGAR
                , EnumItemLegenda.LUPA
                , EnumItemLegenda.INFO_LEGENDA
                , EnumItemLegenda.OBSERVACAO_PESQUISA
                , EnumItemLegenda.ICON_ENVIO_PESQUISA);
    }

    /**
     * Maps forms to their names in the same order; dialog() uses the result as its item list.
     */
    private List<String> itens(List<Formulario> formularios) {
        List<String> list = new ArrayList<>();
        for (Formulario formulario : formularios) {
            list.add(formulario.getNome());
        }

        return list;
    }

    @Override
    public List<Formulario> getRegraTipoFormulario() {
        List<Formulario> formularioList = new ArrayList<>();
        List<Integer> tipoFormularioList = new ArrayList<>();

        // Keyed by form id, so when several answered questionnaires share a form, only the last
        // one seen takes part in the rule check.
        Map<Integer, AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioMap = new HashMap<Integer, AvaliacaoClienteQuestionario>();
        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();

        if (avaliacaoCliente != null) {

            // Every method here that reads the questionnaire list resets it first; keep that order
            // when adding new readers.
            avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {
                avaliacaoClienteQuestionarioMap.put(avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario);
            }

            List<Regra> regras = getListRegraTipoFormulario();
            if (!regras.isEmpty()) {
                for (Regra regra : regras) {

                    if (regra.getAtivo()) {
                        // A rule is met when some answered questionnaire matches both its form
                        // type and its form id. For example, a rule for type 3 and form 10 is met
                        // by an entry with type 3 and form 10, but not by one with type 3 and form
                        // 11.
                        for (Map.Entry<Integer, AvaliacaoClienteQuestionario> entry : avaliacaoClienteQuestionarioMap.entrySet()) {
                            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = entry.getValue();
                            if (avaliacaoClienteQuestionario.getIdTipoFormulario().equals(regra.getIdTipoFormulario())
                                    && avaliacaoClienteQuestionario.getIdFormulario().equals(regra.getIdFormulario())) {
                                tipoFormularioList.add(avaliacaoClienteQuestionario.getIdTipoFormulario());
                            }
                        }


                        // No match means all of the rule's forms are reported as missing. The
                        // scratch list is then cleared so the next rule starts from empty.
                        if (tipoFormularioList.isEmpty()) {
                            formularioList.addAll(regra.getFormularios());
                        }

                        tipoFormularioList.clear();
                    }
                }
            }

        }

        return formularioList;
    }


    @Override
    public TreatmentObtarix getStatus() {

        // Starts with isReturn true and an empty message. Each form whose statuses get collected
        // sets isReturn to false and overwrites the message, so the message ends up as the last
        // such form's name.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(true);

        List<Status> statusList = new ArrayList<>();
        List<Regra> regras = getListRegraTipoFormulario();
        // With mandatory rules, only forms whose type matches a rule are checked, once per
        // matching rule; a form matched by two rules therefore adds its statuses twice. Without
        // rules, every form is checked once.
        if (!regras.isEmpty()) {
            if (!getFormularios().isEmpty()) {
                for (Formulario formulario : getFormularios()) {
                    for (Regra regra : regras) {
                        if (regra.getIdTipoFormulario().equals(formulario.getIdTipoFormulario())) {
                            List<Status> statusListAux = formulario.getStatus(getCliente().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            statusList.addAll(statusListAux);
                            treatmentObtarix.setIsReturn(false);
                            treatmentObtarix.setMensagem(formulario.getNome());
                        }
                    }
                }
            }
        } else {
            if (!getFormularios().isEmpty()) {
                for (Formulario formulario : getFormularios()) {
                    List<Status> statusListAux = formulario.getStatus(getCliente().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    statusList.addAll(statusListAux);
                    treatmentObtarix.setIsReturn(false);
                    treatmentObtarix.setMensagem(formulario.getNome());
                }
            }
        }
        // The object is always a List<Status>, possibly empty, and callers cast it back to that
        // type.
        treatmentObtarix.setObject(statusList);

        return treatmentObtarix;
    }

    @Override
    public void dialogStatus(List<Status> statusList) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // A non-empty list is grouped by form name and shown group by group. An empty list instead
        // leads to listing the forms that have no status at all.
        if (!statusList.isEmpty()) {

            // Grouping uses a HashMap, so the order of groups in the dialog does not follow the
            // input order.
            Map<String, List<Status>> statusMap = new HashMap<>();
            for (Status status : statusList) {

                String key = status.getFormulario();
                if (statusMap.get(key) == null) {
                    statusMap.put(key, new ArrayList<Status>());
                }
                statusMap.get(key).add(status);
            }

            List<KeyValuePair<String, List<Status>>> groupStatusList = new ArrayList<>();
            for (Map.Entry<String, List<Status>> s : statusMap.entrySet()) {
                groupStatusList.add(new KeyValuePair<String, List<Status>>(s.getKey(), s.getValue()));
            }

            // contact joins the styled pieces into one text, with an inline save icon showing the
            // user where to validate.
            CharSequence content = getPresenterUtil().contact(
                    getPresenterUtil().messageStyle("Para realizar check-out, será necessário o preenchimento obrigatório do(s) questionário(s) abaixo.", null, null, null)
                    , UtilPresenter.LINE
                    , getPresenterUtil().messageStyle("Valide sua pesquisa no icone ", null, null, null)
                    , getPresenterUtil().imageSpan("Icone", R.drawable.ic_save_black_24dp)
                    , getPresenterUtil().messageStyle(" gravar.", null, null, null)
            );


            builder.title("Questionário Obrigatório");
            builder.content(content);
            builder.adapter(new RecyclerViewAdapterObrigatoria(getPresenterUtil(), groupStatusList), new LinearLayoutManager(getContext()));
            builder.positiveText("Ok");
            builder.show();
        } else {
            List<Formulario> formularioList = new ArrayList<>();
            List<Integer> formularioCodigoList = new ArrayList<>();
            AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();
            // Without a client evaluation, the dialog still opens, with an empty list.
            if (avaliacaoCliente != null) {

                avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {

                    Formulario formulario = avaliacaoClienteQuestionario.getFormulario();
                    List<Status> statusListAux = formulario.getStatusList(getCliente().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    // Only forms whose getStatusList is empty qualify. Each form is listed once,
                    // even when several questionnaires point to it, because the ids already added
                    // are tracked.
                    if (statusListAux.isEmpty() && !formularioCodigoList.contains(formulario.getIdCodigo())) {
                        formularioCodigoList.add(formulario.getIdCodigo());
                        formularioList.add(formulario);
                    }
                }

            }

            CharSequence content = getPresenterUtil().contact(
                    getPresenterUtil().messageStyle("Para realizar check-out, ", null, null, null)
                    , getPresenterUtil().messageStyle("valide sua pesquisa no icone ", null, null, null)
                    , getPresenterUtil().imageSpan("Icone", R.drawable.ic_save_black_24dp)
                    , getPresenterUtil().messageStyle(" no(s) módulos(s) abaixo.", null, null, null)
            );

            builder.title("Pesquisa Obrigatório");
            builder.content(content);

            builder.adapter(new RecyclerViewAdapterStatusActionButton(getPresenterUtil(), formularioList), new LinearLayoutManager(getContext()));
            builder.positiveText("Ok");
            builder.show();
        }
    }


    @Override
    public void save() {
        // The labelled block lets each outcome leave with break note. Each call ends in exactly
        // one of dialog, dialogStatus, removeObrigatoriedade or taskFragment, and
        // removeObrigatoriedade then picks between the last two.
        note:
        {

            List<Regra> regraList = getRegraList();
            // With active mandatory rules, exemptions are checked first. Any questionnaire flagged
            // to remove the obligation sends the whole check to removeObrigatoriedade.
            if (!regraList.isEmpty()) {

                //Verifica se possui formulário para remover a regra de obrigatoriedade.
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getRemoveObrigatoriedadeFormulario();
                if (avaliacaoClienteQuestionarioList.isEmpty()) {
                    // Missing forms are computed before exempt ones are dropped by
                    // verificaObrigatoriedadeFormulario, which edits this same list in place. Only
                    // the forms still left block check-out through dialog().
                    List<Formulario> formularios = getRegraTipoFormulario();
                    TreatmentObtarix treatmentObtarix = getStatus();
                    verificaObrigatoriedadeFormulario(formularios);
                    if (!formularios.isEmpty()) {
                        dialog(formularios);
                        break note;
                    } else {
                        // If getStatus matched forms but found no statuses, status() makes the
                        // final decision. If it found statuses, they are shown directly. If no
                        // form matched (isReturn true), check-out goes ahead.
                        if (!treatmentObtarix.getIsReturn()) {
                            List<Status> statusList = (List<Status>) treatmentObtarix.getObject();
                            if (statusList.isEmpty()) {
                                KeyValuePair<Boolean, List<Status>> keyValuePair = status();
                                if (keyValuePair.getKey()) {
                                    taskFragment();
                                } else {
                                    dialogStatus(keyValuePair.getValue());
                                }
                            } else {
                                dialogStatus(statusList);
                            }
                        } else {
                            taskFragment();
                        }
                        break note;
                    }
                } else {
                    removeObrigatoriedade(avaliacaoClienteQuestionarioList);
                    break note;
                }
            } else {//verifica os formularios e status
                // Without active rules, status() alone decides. True continues to check-out; false
                // shows the returned statuses, and when those are empty, dialogStatus lists the
                // forms that have no status.
                KeyValuePair<Boolean, List<Status>> keyValue = status();
                if (keyValue.getKey()) {
                    taskFragment();
                } else {
                    dialogStatus(keyValue.getValue());
                }
                break note;
            }
        }
    }

    private void verificaObrigatoriedadeFormulario(List<Formulario> formularioList) {
        // Removing through the iterator shrinks the caller's list in place without a
        // ConcurrentModificationException. Each form decides its own removal against the current
        // client.
        Iterator<Formulario> iter = formularioList.iterator();

        while (iter.hasNext()) {
            Formulario formulario = iter.next();

            if (formulario.removeObrigatorio(getCliente())) {
                iter.remove();
            }
        }
    }

    @Override
    public void dialogInfo(String title, String mensagem) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(mensagem);
        builder.positiveText("Ok");
        builder.show();
    }


    @Override
    public void dialogTempoVisita() {

        // Placeholder text until the first timer tick, which fires immediately and replaces it.
        String mensagem = "...";
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Tempo");
        builder.content(mensagem);
        // With autoDismiss off, the positive button closes the dialog only through the callback
        // below, which first gets a chance to stop a Timer.
        builder.autoDismiss(false);


        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Only a Timer stored as the dialog's tag is cancelled; any other tag is ignored.
                if (dialog.getTag() != null && dialog.getTag() instanceof Timer) {
                    Timer timer = (Timer) dialog.getTag();
                    timer.cancel();
                }
                dialog.dismiss();
            }
        });

        builder.positiveText("Ok");

        MaterialDialog dialog  = builder.build();


        //-------------------------------ATUALIZA SEGUNDO A SEGUNDOS--------------------------------------------
        Timer timer  = new Timer();
        // Ticks at once and then every 1000 ms on the Timer's own thread. Views may only be
        // changed on the UI thread, so each update is wrapped in runOnUiThread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Recomputes the check-in time and the elapsed time on every tick, so the
                        // text counts up each second. If parsing fails, both parts become empty
                        // strings.
                        KeyValuePair<String, String> keyValuePair = getCalculateDifferenceBetweenTwoTimes();

                        CharSequence content = getPresenterUtil().contact(
                                getPresenterUtil().messageStyle("Check-in", Color.GRAY, 0, 0.9f)
                                , UtilPresenter.LINE
                                , getPresenterUtil().messageStyle(keyValuePair.getKey(), Color.BLACK, 0, 1.3f)
                                , UtilPresenter.LINE
                                , UtilPresenter.LINE
                                , getPresenterUtil().messageStyle("Tempo de execução", Color.GRAY, 0, 0.9f)
                                , UtilPresenter.LINE
                                , getPresenterUtil().messageStyle(keyValuePair.getValue(), Color.BLACK, 0, 1.3f));

                        // The content view is checked for null before its text is set.
                        if (dialog.getContentView() != null) {
                            dialog.getContentView().setText(content);
                        }

                    }
                });
            }
        }, 0, 1000);


        builder.tag(timer);
        dialog.show();
    }

    @Override
    public void tempoVisita(RelativeLayout tvTempoVisita) {

        // Visibility depends only on whether the area has an active rule of type
        // EXIBIR_TEMPO_DA_VISITA_PDV. getAreaFuncionalidade must already be filled.
        AreaFuncionalidade areaFuncionalidade = getAreaFuncionalidade();
        if (areaFuncionalidade.getRegraAtiva(EnumTipoRegra.EXIBIR_TEMPO_DA_VISITA_PDV) != null) {
            tvTempoVisita.setVisibility(View.VISIBLE);
        } else {
            tvTempoVisita.setVisibility(View.GONE);
        }
    }

    @Override
    public KeyValuePair<String, String> getCalculateDifferenceBetweenTwoTimes() {

        // Both strings must match dd-MM-yyyy HH:mm:ss or parse throws. The first comes from the
        // client evaluation's check-in, the second from the util presenter.
        String hora01 = getAvaliacaoCliente().getCheckIn();
        String hora02 = getPresenterUtil().getSimpleDateTimeFormat();

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            java.util.Date d1 = format.parse(hora01);
            java.util.Date d2 = format.parse(hora02);


            // The dates are turned back into strings that must match HH:mm:ss, the pattern they
            // are parsed with next, so only the clock times are subtracted.
            String horaEntrada = getPresenterUtil().getTimeMillis(d1.getTime());
            String horaSaida = getPresenterUtil().getTimeMillis(d2.getTime());

            SimpleDateFormat formatHora = new SimpleDateFormat("HH:mm:ss");

            Date dateEntrada = formatHora.parse(horaEntrada);
            Date dateSaida = formatHora.parse(horaSaida);

            long diff = dateSaida.getTime() - dateEntrada.getTime();

            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            // Worked example: 09:15:30 to 10:20:45 gives 3,915,000 ms, which is 1 hour, 65 % 60 =
            // 5 minutes and 3915 % 60 = 15 seconds, formatted as 01:05:15.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60;
            String hourminute = String.format("%02d:%02d:%02d", hours, minutes, seconds);

            // The key is the check-in clock time and the value the elapsed time. Any parse error
            // falls through to a pair of empty strings.
            return new KeyValuePair<>(horaEntrada, hourminute);

        } catch (Exception e) {

        }

        return new KeyValuePair<>("", "");

    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setCoordenadasPresenter(CoordenadasPresenter coordenadasPresenter) {
        this.presenterCoord = coordenadasPresenter;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter) {
        this.presenterObject = loadObjectPresenter;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }


    @Override
    public void removeObrigatoriedade(List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList) {
        // Follows the same shape as save(). No exempt form with statuses (isReturn true) lets
        // check-out go ahead; statuses found are shown. A matched but empty list leaves the
        // decision to statusRemoveObrigatoriedade; if that returns false, the empty list makes
        // dialogStatus show the forms without status.
        TreatmentObtarix treatmentObtarix = getStatusRemoveObrigatoriedade();
        if (!treatmentObtarix.getIsReturn()) {
            List<Status> statusList = (List<Status>) treatmentObtarix.getObject();
            if (statusList.isEmpty()) {

                if (statusRemoveObrigatoriedade(avaliacaoClienteQuestionarioList)) {
                    taskFragment();
                } else {
                    dialogStatus(statusList);
                }

            } else {
                dialogStatus(statusList);
            }
        } else {
            taskFragment();
        }
    }

    @Override
    public boolean statusRemoveObrigatoriedade(List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList) {

        // True only when the lookups return exactly as many statuses as there are exempt
        // questionnaires. For example, two entries yielding one status each give 2 == 2, so true.
        // A missing evaluation gives false.
        boolean isStatus = false;

        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();
        if (avaliacaoCliente != null) {

            avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();
            List<Status> statusList = new ArrayList<>();
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {

                // Each entry uses exactly one lookup, picked in priority order by whether product,
                // code or controller is set. With none of them set, the lookup by type and
                // questionnaire is used.
                if (avaliacaoClienteQuestionario.getProduto() != null) {
                    List<Status> listStatus = avaliacaoCliente.getStatusList(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario(), avaliacaoClienteQuestionario.getIdCodigo());
                    statusList.addAll(listStatus);
                } else if (avaliacaoClienteQuestionario.getIdCodigo() != null) {
                    List<Status> list = avaliacaoCliente.getStatusCodigo(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario(), avaliacaoClienteQuestionario.getIdCodigo());
                    statusList.addAll(list);
                } else if (avaliacaoClienteQuestionario.getControlador() != null) {
                    List<Status> statusList1 = avaliacaoCliente.getStatusControlador(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario(), avaliacaoClienteQuestionario.getControlador());
                    statusList.addAll(statusList1);
                } else {
                    List<Status> statusList2 = avaliacaoCliente.getStatusList(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario());
                    statusList.addAll(statusList2);
                }

            }


            if (statusList.size() == avaliacaoClienteQuestionarioList.size()) {
                isStatus = true;
            }
        }

        return isStatus;

    }

    @Override
    public TreatmentObtarix getStatusRemoveObrigatoriedade() {
        // Same result shape as getStatus, but only forms whose getRemoveObrigatorioIdFormulario is
        // true add statuses and set isReturn to false.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(true);

        List<Status> statusList = new ArrayList<>();
        if (!getFormularios().isEmpty()) {
            for (Formulario formulario : getFormularios()) {

                formulario.getRemoveObrigatorioIdTipoFormulario();
                boolean removeObrigatorioIdFormulario = formulario.getRemoveObrigatorioIdFormulario();

                if (removeObrigatorioIdFormulario) {
                    List<Status> statusListAux = formulario.getStatus(getCliente().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    statusList.addAll(statusListAux);
                    treatmentObtarix.setIsReturn(false);
                    treatmentObtarix.setMensagem(formulario.getNome());
                }
            }
        }

        treatmentObtarix.setObject(statusList);

        return treatmentObtarix;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public List<AvaliacaoClienteQuestionario> getRemoveObrigatoriedadeFormulario() {
        // Assumes a client evaluation exists, since the reset is called on it without a null
        // check.
        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();
        avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();

        List<AvaliacaoClienteQuestionario> removeObrigatoriedadeFormularioList = new ArrayList<>();
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {

            avaliacaoClienteQuestionario.getRemoveObrigatorioIdTipoFormulario();

            boolean removeObrigatorioIdFormulario = avaliacaoClienteQuestionario.getRemoveObrigatorioIdFormulario();

            // Keeps the questionnaires whose form-level removal flag is set; save() treats a
            // non-empty result as an exemption.
            if (removeObrigatorioIdFormulario) {
                removeObrigatoriedadeFormularioList.add(avaliacaoClienteQuestionario);
            }
        }
        return removeObrigatoriedadeFormularioList;
    }

    @Override
    public KeyValuePair<Boolean, List<Status>> status() {
        // Defaults to false with an empty list. That default is returned unchanged when there is
        // no client evaluation.
        KeyValuePair<Boolean, List<Status>> keyValuePair = new KeyValuePair<>(false, new ArrayList<>());

        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();

        if (avaliacaoCliente != null) {

            avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();
            List<Status> statusList = new ArrayList<>();
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {

                // An entry with a product adds the product lookup and then still goes through the
                // code, controller or id lookup below, so it can add two lookups' worth of
                // statuses. Every other entry adds one.
                if (avaliacaoClienteQuestionario.getProduto() != null) {
                    List<Status> list = avaliacaoCliente.getStatusList(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario(), avaliacaoClienteQuestionario.getIdCodigo());
                    statusList.addAll(list);
                }
                if (avaliacaoClienteQuestionario.getIdCodigo() != null) {
                    List<Status> list = avaliacaoCliente.getStatusCodigo(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario(), avaliacaoClienteQuestionario.getIdCodigo());
                    statusList.addAll(list);
                } else if (avaliacaoClienteQuestionario.getControlador() != null) {
                    List<Status> list = avaliacaoCliente.getStatusControlador(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario(), avaliacaoClienteQuestionario.getControlador());
                    statusList.addAll(list);
                } else {
                    List<Status> list = avaliacaoCliente.getStatusListId(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade(), avaliacaoClienteQuestionario.getIdCliente(), avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario.getIdTipoFormulario(), avaliacaoClienteQuestionario.getIdQuestionario());
                    statusList.addAll(list);
                }

            }

            if (statusList.size() == avaliacaoCliente.getAvaliacaoClienteQuestionarioList().size()) {
                keyValuePair.setKey(true);
            }

            // Second pass: statuses stored per form of this menu for the current client and area.
            // A null or empty result adds nothing.
            List<Status> status = new ArrayList<>();
            for (Formulario formulario : getFormularios()) {
                List<Status> listStatus = getAvaliacaoCliente().getStatus(getCliente().getIdCodigo(), formulario.getIdTipoFormulario(), formulario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (listStatus != null && !listStatus.isEmpty()) {
                    status.addAll(listStatus);
                }
            }
            // Final result. Fewer statuses than questionnaires gives false with an empty value.
            // Otherwise, no per-form statuses gives true, and any per-form statuses give false
            // with those statuses as the value for dialogStatus. Example: 3 questionnaires, 3
            // statuses and no per-form statuses give true.
            if (avaliacaoCliente.getAvaliacaoClienteQuestionarioList().size() > statusList.size()) {
                keyValuePair.setKey(false);
            } else if (status.isEmpty()) {
                keyValuePair.setKey(true);
            } else {
                keyValuePair.setKey(false);
                keyValuePair.setValue(status);
            }
        }


        return keyValuePair;

    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Always null; taskFragment passes it on to the coordinates presenter.
        return null;
    }

    @Override
    public List<Formulario> getFormularios() {
        return formularios;
    }

    @Override
    public List<Integer> getTipoFormularios() {
        // Matches getIdFormularios entry for entry: same order, one value per form, duplicates
        // kept. A null form list gives an empty list.
        List<Integer> tipoFormularios = new ArrayList<>();
        List<Formulario> formularios = getFormularios();
        if (formularios != null) {
            for (Formulario formulario : formularios) {
                tipoFormularios.add(formulario.getIdTipoFormulario());
            }
        }

        return tipoFormularios;
    }

    @Override
    public List<Integer> getIdFormularios() {
        List<Integer> idFormularios = new ArrayList<>();
        List<Formulario> formularios = getFormularios();
        if (formularios != null) {
            for (Formulario formulario : formularios) {
                idFormularios.add(formulario.getIdCodigo());
            }
        }

        return idFormularios;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    @Override
    public Integer getTypeFlow() {
        // Fixed to check-out for this screen.
        return EnumTypeCheck.CHECK_OUT.getType();
    }

    @Override
    public Avaliacao getAvaliacao() {
        // Needs both the area and the client to be available.
        return getAreaFuncionalidade().getAvaliacao(getCliente().getIdCodigo());
    }


    @Override
    public LoadObjectPresenter getPresenterObject() {
        return this.presenterObject;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return presenterCoord;
    }

    @Override
    public void adapter(List<Formulario> formularios) {


        // Sorts the caller's list in place before the adapter gets it, so the caller sees the new
        // order too.
        order(formularios);

        // The first call builds the grid: fixed size, two columns and an 80 bottom-padding
        // decoration. Later calls only swap the item list and refresh it.
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterMenuPesquisa(this, formularios));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());

        } else {
            getAdapter().setItemList(formularios);
            getAdapter().notifyDataSetChanged();
        }

        // The listener is set again on every call and replaces the previous one. Each keystroke
        // filters the current adapter, and returning false leaves the default handling to
        // SearchView.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void order(List<Formulario> formularios) {
        // Sorts ascending by getOrdem. Every form needs a non-null order value, because compareTo
        // is called on it.
        Collections.sort(formularios, new Comparator<Formulario>() {
            @Override
            public int compare(Formulario u1, Formulario u2) {
                return u1.getOrdem().compareTo(u2.getOrdem());
            }
        });
    }

    @Override
    public void setAdapter(RecyclerViewAdapterMenuPesquisa adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterMenuPesquisa getAdapter() {
        return adapter;
    }


    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, PullToRefreshView pullToRefreshView) {
        // Must run before adapter(), which reads the recycler and search views stored here.
        this._recyclerView = recyclerView;
        this._searchView = searchView;
        this._pullToRefreshView = pullToRefreshView;
    }

    @Override
    public SearchView getSearchView() {
        return this._searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public AreaFuncionalidade getAreaIntentFuncionalidade() {
        // Reads the parcelable area from the intent once and caches it in the field that
        // getAreaFuncionalidade returns.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = (AreaFuncionalidade) this._activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setClass(MenuPesquisaActivity activity) {
        this.menuPesquisaActivity = activity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public List<Regra> getListRegraTipoFormulario() {
        // Rules of type FORMULARIO_OBRIGATORIO for this area, narrowed by the parallel type and id
        // lists of the current forms.
        return Regra.getTipoFormulario(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                , getTipoFormularios()
                , getIdFormularios()
                , EnumTipoRegra.FORMULARIO_OBRIGATORIO.getType());
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Returns the cached field without reading the intent.
        return this.areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        // Read from the intent on first use; later calls return the same instance.
        if (cliente == null) {
            cliente = (Cliente) this._activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }

        return cliente;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        // Not cached: every call looks the evaluation up again by area type and client code, and
        // the result may be null.
        return AvaliacaoCliente.getCliente(getAreaIntentFuncionalidade().getIdTipoAreaFuncionalidade()
                , getCliente().getIdCodigo());
    }

    @Override
    public MenuPesquisaActivity getMenuPesquisaActivity() {
        return menuPesquisaActivity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public void transaction() {
        // Asks the activity to show a TreatmentFragment created with argument 0.
        getMenuPesquisaActivity().transaction(TreatmentFragment.instance(0));
    }

    @Override
    public int getFormularioImagem(Integer tipoFomario) {
        // Returns 0 when EnumTipoFormulario does not know the type. Known types not listed below
        // get the default icon. Several types share an icon; for example, PESQUISA_UNIFICADA,
        // EXECUCAO_PADRAO and EXECUCAO_GENERICA all map to the same one.
        int resourseId = 0;
        EnumTipoFormulario enumTipoFormulario = EnumTipoFormulario.type(tipoFomario);
        if (enumTipoFormulario != null) {
            switch (enumTipoFormulario) {
                case ACAO_NO_PDV:
                    resourseId = R.mipmap.btn_acaopdv;
                    break;
                case ACAO_PROMO:
                    resourseId = R.mipmap.btn_add;
                    break;
                case CANCELAR_VISITA:
                    resourseId = R.mipmap.btn_abort;
                    break;
                case FOTO_ANTES:
                    resourseId = R.mipmap.btn_foto_antes;
                    break;
                case FOTO_DEPOIS:
                    resourseId = R.mipmap.btn_foto_depois;
                    break;
                case PRECO:
                    resourseId = R.mipmap.btn_pricing;
                    break;
                case RUPTURA:
                    resourseId = R.mipmap.btn_ruptura;
                    break;
                case SHARE_DE_GONDULA:
                    resourseId = R.mipmap.btn_share;
                    break;
                case TIPOLOGIA:
                    resourseId = R.mipmap.btn_tipologia;
                    break;
                case VAREJO:
                    resourseId = R.mipmap.btn_varejo;
                    break;
                case PESQUISA_UNIFICADA:
                    resourseId = R.mipmap.btn_pesquisa_unificada;
                    break;
                case EXECUCAO_PADRAO:
                    resourseId = R.mipmap.btn_pesquisa_unificada;
                    break;
                case EXECUCAO_POR_QUESTIONARIO:
                    resourseId = R.mipmap.btn_tipologia;
                    break;
                case EXECUCAO_GENERICA:
                    resourseId = R.mipmap.btn_pesquisa_unificada;
                    break;
                case EXECUCAO_MULTIPLA:
                    resourseId = R.mipmap.btn_execucao_escolha_multipla;
                    break;
                default:
                    resourseId = R.mipmap.btn_acaopdv;
                    break;
            }
        }
        return resourseId;
    }

    @Override
    public int getColor(int color) {
        // Delegates to the util presenter, which must already be set.
        return getPresenterUtil().getColor(color);
    }
}
