/*
 * Runs one client visit of a service route: builds the presenters, loads the route forms in the
 * background and lists the chosen form's questions. Each question row reports back through
 * onRoteiroServico, which stores answers through save or saveOnly, or opens dialogs and the
 * camera. Every background step runs on a new ExecucaoServicoTask tagged with an integer stage
 * code, and taskCompleted switches on that code to continue the flow. A photo goes through stage
 * 14 and then 16, and a city question goes through stage 73 and then the state and city dialogs.
 * The presenter holds the shared state (current question, form, route records), while
 * questionarioCriterioFoto carries a criterion from the camera request to the save step. Check-out
 * goes through onCoordenadas, and the activity finishes when stage 71 returns.
 */
package br.com.obtarix.controle.roteiro.vew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.roteiro.model.ExecucaoServicoTask;
import br.com.obtarix.controle.roteiro.presenter.ExecucaoServicoPresenter;
import br.com.obtarix.controle.roteiro.presenter.ExecucaoServicoPresenterImpl;
import br.com.obtarix.controle.roteiro.presenter.OnRoteiroServico;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Execution of a service route at one client: lists the questions of the route form, stores each
 * answer, and on check-out closes the route answer and sends it (ExecucaoServicoTask 71).
 */
public class ExecucaoServicoActivity extends AppBasePatternActionObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Set once in load() during onCreate; every callback and taskCompleted reads the shared route
     * state through it, so it must exist before task() runs.
     */
    private ExecucaoServicoPresenter presenter;
    // Criterion of the photo being taken (null for a plain photo question).
    private QuestionarioCriterio questionarioCriterioFoto;

    /**
     * Handed to the presenter in load(), which uses it as the check-out coordinate callback.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {

        // The Parcel methods carry no state: describeContents reports no special contents and
        // writeToParcel writes nothing.
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        // Check-out: the reading goes on the client answer, the route answer is closed as
        // FINALIZADO and sent.
        @Override
        public TreatmentObtarix onSave(DistanceTo dt) {
            // The reading is given to the presenter before the route answer is fetched and closed,
            // so the client answer has it before the route is sent.
            presenter.httPoint(dt);
            RotaResposta rotaResposta = presenter.getRotaResposta();
            // With no route answer, nothing is closed or sent, and the screen stays open because
            // finish() runs only when stage 71 completes; the coordinate dialog still closes.
            if (rotaResposta != null) {
                rotaResposta.setStatus(EnumStatusRoteiro.FINALIZADO.getType());
                rotaResposta.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                // Status and date are persisted before the task starts, so the record handed to
                // stage 71 already carries FINALIZADO.
                rotaResposta.update();
                // A new task is built for this call; its result comes back to taskCompleted as
                // stage 71.
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 71, rotaResposta);
            }
            dt.dismiss();
            return new TreatmentObtarix();
        }
    };

    /**
     * Stores an answer (free value, number or criterion) of the current question and redraws.
     */
    private void save(Questionario quest, Double valor, String resposta, QuestionarioCriterio criterio) {
        // Stores first, then redraws the whole list so the row shows the stored answer.
        saveOnly(quest, valor, resposta, criterio);
        presenter.getAdapter().notifyDataSetChanged();
    }

    /**
     * Stores an answer typed in the question's own field, without redrawing the list (the field
     * already shows it; a redraw would set the text again while the list lays out).
     */
    private void saveOnly(Questionario quest, Double valor, String resposta, QuestionarioCriterio criterio) {
        // The question entity gets all route records from the presenter, plus the per-type inputs.
        // For example, satisfaction passes 4.0 and "4.0", a criterion question passes only the
        // criterion, and a text question passes only the string.
        TreatmentObtarix treatmentObtarix = quest.saveRotaClienteQuestionarioResposta(
                presenter.getPresenterUtil(), presenter.getLoadObjectPresenter(), presenter.getGoogleApiHelper(),
                presenter.getAreaFuncionalidade(), presenter.getFormulario(), valor, resposta,
                presenter.getRotaUsuario(), presenter.getRotaCliente(), presenter.getRotaClienteResposta(), criterio);
        // A true getIsReturn means there is a message to show; save still redraws the list
        // afterwards.
        if (treatmentObtarix.getIsReturn()) {
            presenter.toast(treatmentObtarix.getMensagem(), 2);
        }
    }

    /**
     * Question-row callback, handed to the presenter in load(), with one method per question type.
     * The types not offered on this screen only show a toast.
     */
    private OnRoteiroServico onRoteiroServico = new OnRoteiroServico() {
        @Override
        public void texto(Questionario quest, String resposta) {
            save(quest, null, resposta, null);
        }

        @Override
        public void padrao(Questionario quest) {
            // Stores whatever getRespostaNULL yields as the text answer of the question.
            save(quest, null, presenter.getRespostaNULL(), null);
        }

        @Override
        public void signature(final Questionario quest) {
            // Refused until a client answer exists (the toast asks for check-in); the dialog is
            // not opened.
            if (presenter.getRotaClienteResposta() == null) {
                presenter.toast("Faça o check-in no cliente.", 2);
                return;
            }
            // Kept on the presenter because savePhotoPresenter reads the question from there when
            // Ok is pressed.
            presenter.setQuestionario(quest);
            // The signature is drawn in the signature dialog; Ok stores it as a PNG image of the
            // question (code 65), sent with the photos on check-out.
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title("Assinatura")
                    .customView(R.layout.dialog_signature, false)
                    .neutralText("Sair")
                    .positiveText("Ok")
                    .negativeText("Limpar")
                    .autoDismiss(false)
                    .cancelable(false)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        // Sair closes the dialog without storing anything.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Erases the strokes on the pad; the false argument turns off the
                            // clear animation.
                            signaturePad(dialog).clear(false);
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            GestureOverlayView pad = signaturePad(dialog);
                            // With an empty pad, Ok shows a toast and the dialog stays open, since
                            // autoDismiss is false.
                            if (pad.getGesture() == null || pad.getGesture().getLength() <= 0) {
                                presenter.toast("Não há assinatura.", 2);
                                return;
                            }
                            // The drawing cache is turned on only to read the pad as a bitmap,
                            // then turned off again.
                            pad.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(pad.getDrawingCache());
                            pad.setDrawingCacheEnabled(false);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The bitmap is encoded as PNG into an in-memory stream, whose bytes
                            // become the stored image.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            // A signature has no criterion, so the criterion left by an earlier
                            // photo is cleared before savePhotoPresenter reads the field.
                            questionarioCriterioFoto = null;
                            // The save presenter is filled here on the main thread; stage 65 only
                            // reports back with a toast.
                            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 65, savePhotoPresenter(stream.toByteArray()));
                            dialog.dismiss();
                        }
                    })
                    .build();
            // The shared signature layout also holds an image view; it is hidden so only the
            // drawing pad shows.
            dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view).setVisibility(View.GONE);
            // the stroke stays on the pad until Ok is pressed
            signaturePad(dialog).setFadeOffset(999999);
            dialog.show();
        }

        // Looks the pad up again in the dialog's custom view on each call, so every button acts on
        // the same view.
        private GestureOverlayView signaturePad(MaterialDialog dialog) {
            return (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
        }

        @Override
        public void cidade(Questionario quest) {
            // The states are loaded by code 73; the pick continues in taskCompleted.
            presenter.setQuestionario(quest);
            // Passes the area; case 73 in taskCompleted stores the returned states and calls
            // estado().
            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 73, presenter.getAreaFuncionalidade());
        }

        @Override
        public void respostaToAcao(Questionario quest) {
            // This answer type is not offered here, so only a toast is shown.
            presenter.toast("Resposta indisponível.", 2);
        }

        @Override
        public void multiplaEscolha(final Questionario quest) {
            // The stored choices are replaced by the ones ticked in the dialog.
            final List<QuestionarioCriterio> criterios = quest.getQuestionarioCriterios();
            // Names are added in criterion order, so dialog index i maps back to criterios.get(i)
            // in onSelection.
            List<String> nomes = new ArrayList<>();
            for (QuestionarioCriterio criterio : criterios) {
                nomes.add(criterio.getCriterio());
            }
            new MaterialDialog.Builder(getContext())
                    .title(quest.getNome())
                    .items(nomes)
                    .itemsCallbackMultiChoice(quest.indicesSelected(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getRotaUsuario(), presenter.getRotaCliente()),
                            new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    // Earlier choices are deleted first, so unticking removes them
                                    // and each ticked criterion is stored once. Confirming with
                                    // nothing ticked leaves no choice stored.
                                    quest.deleteSelection(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getRotaUsuario(), presenter.getRotaCliente());
                                    for (Integer i : which) {
                                        // One multiple-choice answer is saved per ticked index,
                                        // with no value or text, only the criterion.
                                        quest.saveRotaClienteQuestionarioRespostaMultiplaEscolha(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                                                null, null, presenter.getRotaUsuario(), presenter.getRotaCliente(), presenter.getRotaClienteResposta(), criterios.get(i));
                                    }
                                    presenter.getAdapter().notifyDataSetChanged();
                                    // Returning true accepts the selection.
                                    return true;
                                }
                            })
                    .positiveText("Ok")
                    .negativeText("Cancelar")
                    .show();
        }

        @Override
        public void presente(Questionario quest, Boolean is) {
            // The answer is stored as text: true becomes "Sim" and false becomes "Não".
            save(quest, null, is ? "Sim" : "Não", null);
        }

        @Override
        public void foto(Questionario quest) {
            foto(quest, null);
        }

        @Override
        public void itemProduto(Questionario quest) {
            presenter.toast("Itens indisponíveis.", 2);
        }

        @Override
        public void geolocalizacao(Questionario quest, String resposta) {
            save(quest, null, resposta, null);
        }

        @Override
        public void data(Questionario quest, String resposta) {
            save(quest, null, resposta, null);
        }

        @Override
        public void mask(Questionario quest, String resposta) {
            save(quest, null, resposta, null);
        }

        @Override
        public void resposta(Questionario quest, String resposta) {
            // Goes through saveOnly, so typing in the row's own field does not redraw the list.
            saveOnly(quest, null, resposta, null);
        }

        @Override
        public void numerico(Questionario quest, String resposta) {
            // Stored as typed, so "10" is not turned into "10.0".
            save(quest, null, resposta, null);
        }

        @Override
        public void smille(Questionario quest, QuestionarioCriterio criterio) {
            save(quest, null, null, criterio);
        }

        @Override
        public void simOuNao(Questionario quest, QuestionarioCriterio criterio) {
            save(quest, null, null, criterio);
        }

        @Override
        public void satisfaction(Questionario quest, Double val) {
            // The value is stored both as a number and as text; for example, 3.5 is saved as 3.5
            // and "3.5".
            save(quest, val, String.valueOf(val), null);
        }

        @Override
        public void fotoCriterio(Questionario quest, QuestionarioCriterio criterio) {
            foto(quest, criterio);
        }

        /**
         * Opens the camera for the question; the photo comes back in onActivityResult.
         */
        private void foto(Questionario quest, QuestionarioCriterio criterio) {
            // Same check-in rule as signatures: without a client answer, the camera is not opened.
            if (presenter.getRotaClienteResposta() == null) {
                presenter.toast("Faça o check-in no cliente.", 2);
                return;
            }
            presenter.setQuestionario(quest);
            // Kept in a field because the photo arrives later, through onActivityResult and stage
            // 14, and only then does savePhotoPresenter read the criterion.
            questionarioCriterioFoto = criterio;
            // The permission step returns through onActivityResult with PERMISSION_CAMERA, which
            // then opens the camera with ABRIR_CAMERA.
            presenter.getCameraPresenter().permissionCamera();
        }

        @Override
        public void textoCriterio(Questionario quest, QuestionarioCriterio criterio, String resposta) {
            save(quest, null, resposta, criterio);
        }

        @Override
        public void itens(Questionario quest, QuestionarioCriterio criterio) {
            save(quest, null, null, criterio);
        }

        @Override
        public void qrCode(String resposta) {
            // The scan is applied to the question last set on the presenter; if none is set, it is
            // dropped.
            if (presenter.getQuestionario() != null) {
                save(presenter.getQuestionario(), null, resposta, null);
            }
        }

        @Override
        public void openQR() {
            presenter.toast("Leitor de QR indisponível.", 2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views first, then the presenters, then task(), which reads the area
        // and the logged user from the presenter.
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is off; the status row shows an info icon and, through onClick, opens
        // the legend.
        super.getPullToRefreshView().setEnabled(false);
        super.getLinearVisible();
        super.getSearchView().setVisibility(View.VISIBLE);
        super.getRecyclerView().setVisibility(View.VISIBLE);
        super.getTextViewEmpty().setVisibility(View.GONE);
        super.getImageViewEmpty().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter must exist before any of the setters below; each collaborator is built
        // with this activity as its context.
        setPresenter(new ExecucaoServicoPresenterImpl(getContext(), getActivity()));
        getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        getPresenter().setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        getPresenter().setGoogleApiHelper(new GoogleApiHelper(getActivity()));
        getPresenter().setLoadObjectPresenter(new LoadObjectPresenterImpl());
        getPresenter().setSavePhotoPresenter(new SavePhotoPresenterImpl());
        getPresenter().setPresenterCoord(new CoordenadasPresenterImpl(getContext(), getSupportFragmentManager()));
        getPresenter().setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        // Both callbacks are handed over so the presenter's check-out dialog and question adapter
        // call back into this activity.
        getPresenter().setOnCoordenadas(onCoordenadas);
        getPresenter().setOnRoteiroServico(onRoteiroServico);
        getPresenter().setUsuarioLogado(super.getUsuarioLogado());
        getPresenter().setLogin(super.getLogin());
        getPresenter().setClass(this);
        // Binds the presenter to the base layout's list and search view.
        getPresenter().view(super.getRecyclerView(), super.getSearchView());

        // Card one: check-out and send. Card two: note of the visit.
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.VISIBLE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getCardViewTwoAction().setOnClickListener(this);
        super.getAppCompatImageViewIconOne().setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        super.getAppCompatTextViewOneAction().setText("Enviar");
        super.getAppCompatTextViewTwoAction().setText("Observação");
        // The toolbar shows the client name, or "Roteiro" when no route client is set.
        super.toolbar(getPresenter().getRotaCliente() != null ? getPresenter().getRotaCliente().getNomeCliente() : "Roteiro");
    }

    /**
     * Code 32 loads the route forms of the user's cargo.
     */
    @Override
    public void task() {
        // Asks for forms of type EXECUCAO_GENERICA for this area and cargo; the result returns as
        // stage 32.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 32, getPresenter().getAreaFuncionalidade(),
                getPresenter().getUsuarioLogado().getIdCargo(), EnumTipoFormulario.EXECUCAO_GENERICA.getValue());
    }

    public ExecucaoServicoPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ExecucaoServicoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new task with its own progress notifier, since an AsyncTask instance can
     * be executed only once.
     */
    public ExecucaoServicoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        return new ExecucaoServicoTask(progressBarAsyncNotifier);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object o) {
        // Every result list holds the stage code at index 0 and the payload at index 1; a stage
        // code not listed below is ignored.
        List<Object> resultTask = (List<Object>) o;
        Integer stage = (Integer) resultTask.get(0);

        switch (stage) {
            case 32: {
                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);
                // With no forms, the list and search are hidden and the empty message is shown.
                if (formularios.isEmpty()) {
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Nenhum formulário disponível.");
                } else if (formularios.size() > 1) {
                    // With more than one form, the presenter's dialog lets the user pick one.
                    getPresenter().dialogF(formularios);
                } else {
                    // With exactly one form, it becomes the current form and its questions fill
                    // the list directly.
                    getPresenter().setFormulario(formularios.get(0));
                    getPresenter().adapter(formularios.get(0).getQuestionario());
                }
                break;
            }
            case 14: {
                // Captured photo resized: it is saved as a RotaImagemResposta of the question.
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A false getIsReturn means success, with the image bytes in getObject. These
                // bytes go to stage 16 along with the current question and
                // questionarioCriterioFoto.
                if (!treatmentObtarix.getIsReturn()) {
                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 16, savePhotoPresenter((byte[]) treatmentObtarix.getObject()));
                } else {
                    getPresenter().toast(treatmentObtarix.getMensagem(), 2);
                }
                break;
            }
            case 16: {
                List<RotaImagemResposta> list = (List<RotaImagemResposta>) resultTask.get(1);
                // The images returned by stage 16 are shown in the presenter's photo dialog.
                getPresenter().dialogPhoto(list);
                break;
            }
            case 65: {
                getPresenter().toast("Assinatura salva.", 2);
                break;
            }
            case 73: {
                getPresenter().setEstados((List<Estado>) resultTask.get(1));
                estado();
                break;
            }
            case 71: {
                TreatmentObtarix resposta = (TreatmentObtarix) resultTask.get(1);
                // The activity finishes whether or not sending failed; the route answer was
                // already stored as FINALIZADO in onSave.
                if (resposta.getIsReturn()) {
                    getPresenter().toast(resposta.getMensagem(), 4);
                } else {
                    getPresenter().toast("Roteiro enviado.", 2);
                }
                finish();
                break;
            }
        }
    }

    /**
     * Fills the save presenter with the captured bytes and the current route records, for the
     * photo (code 16) or the signature (code 65) of the current question.
     */
    private SavePhotoPresenter savePhotoPresenter(byte[] bytes) {
        // Reuses the single save presenter from load(); each call overwrites every field, so the
        // latest question, criterion and route records are the ones saved.
        SavePhotoPresenter savePhotoPresenter = getPresenter().getSavePhotoPresenter();
        savePhotoPresenter.setbytes(bytes);
        savePhotoPresenter.setUtilPresenter(getPresenter().getPresenterUtil());
        savePhotoPresenter.setLoadObjectPresenter(getPresenter().getLoadObjectPresenter());
        savePhotoPresenter.setGoogleApiHelper(getPresenter().getGoogleApiHelper());
        savePhotoPresenter.setAreaFuncionalidade(getPresenter().getAreaFuncionalidade());
        savePhotoPresenter.setFormulario(getPresenter().getFormulario());
        savePhotoPresenter.setQuestionario(getPresenter().getQuestionario());
        savePhotoPresenter.setQuestionarioCriterio(questionarioCriterioFoto);
        savePhotoPresenter.setRotaUsuario(getPresenter().getRotaUsuario());
        savePhotoPresenter.setRotaCliente(getPresenter().getRotaCliente());
        savePhotoPresenter.setRotaResposta(getPresenter().getRotaResposta());
        savePhotoPresenter.setRotaClienteResposta(getPresenter().getRotaClienteResposta());
        savePhotoPresenter.setUsuarioLogado(getPresenter().getUsuarioLogado());
        return savePhotoPresenter;
    }

    /**
     * City question: the state is picked first, then one of its cities; the answer is stored as
     * "Cidade - UF".
     */
    private void estado() {
        // The states were stored by stage 73 just before this call.
        final List<Estado> estados = getPresenter().getEstados();
        List<String> nomes = new ArrayList<>();
        for (Estado estado : estados) {
            nomes.add(estado.getNome());
        }
        new MaterialDialog.Builder(getContext())
                .title("Estado")
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position indexes estados because the names were added in the same
                        // order; the same holds for the cities below. For example, picking
                        // Campinas under a state with UF "SP" stores "Campinas - SP".
                        final Estado estado = estados.get(position);
                        final List<Cidade> cidades = estado.getCidadeList();
                        List<String> nomesCidade = new ArrayList<>();
                        for (Cidade cidade : cidades) {
                            nomesCidade.add(cidade.getNome());
                        }
                        new MaterialDialog.Builder(getContext())
                                .title("Cidade")
                                .items(nomesCidade)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                        // Saved on the question that cidade() put on the
                                        // presenter, and the list is redrawn.
                                        save(getPresenter().getQuestionario(), null, cidades.get(position).getNome() + " - " + estado.getUF(), null);
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result does nothing, so the question keeps its earlier answer.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // The camera presenter and the returned intent go to stage 14, whose result
                // taskCompleted turns into the stage 16 save.
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, getPresenter().getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // The camera presenter is set with image documents off, then the camera is opened
                // with ABRIR_CAMERA, so its result comes back to the branch above.
                getPresenter().getCameraPresenter().setImageDocuments(false);
                getPresenter().getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity with the base layout's views: card one checks out,
        // card two opens the note, and the status row shows the legend.
        if (v == super.getCardViewOneAction()) {
            getPresenter().onCheckOut();
        } else if (v == super.getCardViewTwoAction()) {
            getPresenter().observacao();
        } else if (v == super.getStatusRLFor()) {
            getPresenter().legend();
        }
    }
}
