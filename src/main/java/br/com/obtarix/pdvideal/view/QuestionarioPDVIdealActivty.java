/*
 * Drives the PDV Ideal questionnaire screen. onCreate hides the base search screen's filter and
 * floating controls, wires a QuestionarioPDVIdealPresenter with util, coordinate, photo and camera
 * presenters, then launches task code 32 to list forms. Every background job reports back through
 * taskCompleted, which switches on the integer code in element 0 of the result list and reads the
 * payload from element 1. Codes chain into each other: a successful send (34) fetches the
 * evaluation result (324), and a camera capture (14) leads to a photo save (49 or 352) and then a
 * photo grid (96 or 131). The presenter holds the state each step reads.
 */
package br.com.obtarix.pdvideal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pdvideal.model.PdvIdealTask;
import br.com.obtarix.pdvideal.presenter.QuestionarioPDVIdealPresenter;
import br.com.obtarix.pdvideal.presenter.QuestionarioPDVIdealPresenterImpl;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class QuestionarioPDVIdealActivty extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener{

    /**
     * Callback handed to the presenter in load(). It reads presenter only when onSave runs, so it
     * depends on load() having run first. onSave stores the measured distance on the client
     * evaluation, marks the evaluation FINALIZADO and starts the send under a non-cancelable
     * progress dialog, using the same code 34 that taskCompleted handles for a send outcome.
     */
    public OnReturnCoordenadas onReturnCoordenadas = new OnReturnCoordenadas() {
        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            presenter.getAvaliacaoCliente().setUpdate(presenter.getPresenterUtil(), distanceTo);
            presenter.getAvaliacao().setUpdate(EnumStatusAvaliacao.FINALIZADO);
            presenter.toast(distanceTo.getMessage(), TastyToast.SUCCESS);
            ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                    QuestionarioPDVIdealActivty.this, "Aguarde",
                    "Avaliação está em processo de envio... \nVocê pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
            progressBarAsyncNotifier.setCancelable(false);
            final EnvioTask task = new EnvioTask(progressBarAsyncNotifier);
            // 34: envio da avaliação
            task.execute(34, presenter.getAvaliacao());
            // The coordinate dialog is dismissed only after the send has started, and the caller
            // gets a fresh TreatmentObtarix back.
            distanceTo.dismiss();
            return new TreatmentObtarix();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };

    /**
     * Created in load(). Every other method dereferences it, so load() must run before task(), any
     * click or any task result.
     */
    private QuestionarioPDVIdealPresenter presenter;

    /**
     * Order matters: init() only touches base-class views, load() builds the presenter, and task()
     * needs the presenter's area and subordinate to query forms.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    /**
     * Calls the base getters for the search view, its container and the recycler view without
     * using their return values. It then hides the filter and floating controls, disables
     * pull-to-refresh, and routes clicks from the action card and the status info area to onClick.
     */
    @Override public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingNome().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);
        super.getCarviewAction().setOnClickListener(this);
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * Builds the presenter and injects its collaborators before calling view, objs and setLogin.
     * The subordinate, client and functional-area getters run after the login is set, and the
     * toolbar title is set last.
     */
    @Override public void load() {
        presenter = new QuestionarioPDVIdealPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(), super.getSupportFragmentManager()));
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setOnCoordenadas(onReturnCoordenadas);
        presenter.view(super.getRecyclerView());
        presenter.objs(getQuestionarioPDVIdealActivty());
        presenter.setLogin(super.getLogin());
        presenter.getSubordinado();
        presenter.getCliente();
        presenter.getAreaFuncionalidade();
        super.toolbar("Questionário");
    }

    private QuestionarioPDVIdealActivty getQuestionarioPDVIdealActivty() {
        return this;
    }

    /**
     * Queries forms with code 32, passing the functional area, the subordinate's job id and the
     * PDV_IDEAL form type value. The action card click runs this query again.
     */
    @Override public void task() {
        PdvIdealTask pdvIdealTask = getTask();
        pdvIdealTask.execute(32,
                presenter.getAreaFuncionalidade(), presenter.getSubordinado().getIdCargo(),
                EnumTipoFormulario.PDV_IDEAL.getValue());
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Activity getActivity() {
        return this;
    }

    @Override public void taskStarting() {

    }

    /**
     * Dispatcher for every task result: element 0 is the code passed to execute, and element 1 is
     * a payload whose type depends on that code. A code not listed here falls through with no
     * effect.
     */
    @SuppressWarnings("unused") @Override public void taskCompleted(Object results) {
        @SuppressWarnings("unchecked")
        List<Object> resultTask = (List<Object>) results;
        switch ((Integer) resultTask.get(0)){
            // Formulários disponíveis
            case 32: {
                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);
                // A non-empty list opens the form picker dialog and shows the list area. An empty
                // one shows the empty-state image at alpha 65 of 255 (about a quarter opaque) with
                // a "no forms" message.
                if(!formularios.isEmpty()){
                    presenter.dialogFormularios(formularios);
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.INVISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.INVISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                }else{
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                    super.getTextViewEmpty().setText("Não há Formulário(s).");
                }
            }break;
            // Questionários do formulário
            case 18: {
                List<Questionario> questionarios = (List<Questionario>) resultTask.get(1);
                // When there are questionnaires, shows the action card labelled " Formulário "
                // with a plus icon and fills the adapter. Otherwise it hides the list, the search
                // view and the card.
                if(!questionarios.isEmpty()){
                    super.getLinearVisible();
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.INVISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.INVISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getCarviewAction().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setText(presenter.getPresenterUtil()
                            .insertImageInText(true, " Formulário ", R.drawable.ic_add_white_24dp));
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(View.VISIBLE);
                    presenter.adapter(questionarios);
                }else{
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getCarviewAction().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                }
            }break;
            case 324: {
                AvaliacaoIdealRetorno avaliacaoIdealRetorno = (AvaliacaoIdealRetorno) resultTask.get(1);
                // A null payload means no result came back, so the user gets an error toast
                // instead of the result dialog.
                if(avaliacaoIdealRetorno != null){
                    presenter.dialogPDVIdealResult(avaliacaoIdealRetorno);
                }else{
                    presenter.toast("Não foi possível obter resultado(s)!", TastyToast.ERROR);
                }
            }break;
            case 34: {
                TreatmentObtarix resultSend = (TreatmentObtarix) resultTask.get(1);
                // getIsReturn false lets the flow continue. After a successful send, code 324
                // fetches the result for the current area, client and subordinate, and case 324
                // then shows it. When it is true, the message is shown in a dialog.
                if(!resultSend.getIsReturn()){
                    PdvIdealTask pdvIdealTask = getTask();
                    pdvIdealTask.execute(324, presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getSubordinado());
                }else{
                    presenter.dialogRetornoAvaliacao("Ops!", resultSend.getMensagem());
                }
            }break;
            ///Foto Save
            case 49: {
                TreatmentObtarix resultSend = (TreatmentObtarix) resultTask.get(1);
                // On a successful save, the photo presenter is refilled with the current form,
                // questionnaire, evaluations, subordinate and client before code 96 loads the
                // photo grid. On failure the message is toasted. In both cases the adapter is
                // refreshed when it exists, so the question rows reflect the attempt.
                if(!resultSend.getIsReturn()){
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());
                    presenter.getSavePhotoPresenter().setAvaliacaoCliente(presenter.getAvaliacaoCliente());
                    presenter.getSavePhotoPresenter().setAvaliacao(presenter.getAvaliacao());
                    presenter.getSavePhotoPresenter().setSubordinado(presenter.getSubordinado());
                    presenter.getSavePhotoPresenter().setCliente(presenter.getCliente());
                    PdvIdealTask pdvIdealTask = getTask();
                    pdvIdealTask.execute(96, presenter.getSavePhotoPresenter());
                }else{
                    presenter.toast(resultSend.getMensagem(), TastyToast.ERROR);
                }
                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().notifyDataSetChanged();
                }
            }break;
            // Both photo-list codes open the same grid dialog. Code 96 follows a save through code
            // 49, and code 131 follows one through code 352.
            case 96: {
                List result = (List) resultTask.get(1);
                presenter.dialogGridPhoto(result);
            }break;
            case 131: {
                List result = (List) resultTask.get(1);
                presenter.dialogGridPhoto(result);
            }break;
            //Fim
            case 14: {
                // Camera result (code 14): the captured bytes go to the photo presenter. When
                // getIdCodigo equals -1, only the utility presenter, the area and the bytes are
                // set and code 352 runs. Otherwise the full evaluation context is copied in and
                // code 49 runs.
                final TreatmentObtarix resultPhoto = (TreatmentObtarix) resultTask.get(1);
                if (!resultPhoto.getIsReturn()) {
                    byte[] bytes = (byte[]) resultPhoto.getObject();
                    if(presenter.getSavePhotoPresenter().getIdCodigo().equals(-1)) {
                        presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                        presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                        presenter.getSavePhotoPresenter().setbytes(bytes);
                        PdvIdealTask pdvIdealTask = getTask();
                        pdvIdealTask.execute(352, presenter.getSavePhotoPresenter());
                    }else{
                        //Passando os dados para salvar
                        presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                        presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                        presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
                        presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());
                        presenter.getSavePhotoPresenter().setAvaliacaoCliente(presenter.getAvaliacaoCliente());
                        presenter.getSavePhotoPresenter().setAvaliacao(presenter.getAvaliacao());
                        presenter.getSavePhotoPresenter().setSubordinado(presenter.getSubordinado());
                        presenter.getSavePhotoPresenter().setCliente(presenter.getCliente());
                        //Fim
                        presenter.getSavePhotoPresenter().setbytes(bytes);
                        PdvIdealTask pdvIdealTask = getTask();
                        pdvIdealTask.execute(49, presenter.getSavePhotoPresenter());
                    }
                } else{
                    presenter.toast(resultPhoto.getMensagem(), 6);
                }
            }break;

            case 352: {
                TreatmentObtarix resultPhoto = (TreatmentObtarix) resultTask.get(1);
                // A successful code 352 loads the photo list with code 131. A failure is toasted.
                if (!resultPhoto.getIsReturn()) {
                    PdvIdealTask pdvIdealTask = getTask();
                    pdvIdealTask.execute(131, presenter.getSavePhotoPresenter());
                }else{
                    presenter.toast(resultPhoto.getMensagem(), TastyToast.ERROR);
                }
            }break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override public void onCancelled() {

    }

    /**
     * Each call builds a new PdvIdealTask with its own non-cancelable "Carregando dados..."
     * progress dialog. Every chained step in taskCompleted asks for a fresh task rather than
     * reusing one.
     */
    public PdvIdealTask getTask(){
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PdvIdealTask(progressBarAsyncNotifier);
    }

    /**
     * The action card reruns the form query (code 32). The status info area opens the presenter's
     * legend.
     */
    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_layout_card_view:{
                task();
            }break;
            case R.id.activity_pesquisa_search_status_rl_for:{
                presenter.legend();
            }break;
        }
    }

    /**
     * Only RESULT_OK is acted on. A camera capture is processed as code 14 together with the
     * returned Intent. An OK result for the permission request code relaunches the camera, with
     * image documents off, under ABRIR_CAMERA, so the photo comes back through the first branch.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                PdvIdealTask pdvIdealTask = getTask();
                pdvIdealTask.execute(14, presenter.getCameraPresenter(), data);
            } else if(requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()){
                presenter.getCameraPresenter().setImageDocuments(false);
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }
}
