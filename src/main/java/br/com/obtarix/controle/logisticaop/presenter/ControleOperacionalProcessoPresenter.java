/*
 * Declares the contract for the presenter of the operational-control process screen. It pairs
 * getters and setters for the shared selection state (process, activity, form, controller,
 * question, criterion) with methods that open dialogs and bind the list, tabs and search view. A
 * second, read-only set of "CameraStatus" getters exposes the same kinds of objects separately
 * from the plain selection. Helper presenters for photos, loading, utilities and Google APIs are
 * injected through setters and read back through getters. The screen's activity is attached
 * through setClass.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.logisticaop.view.ControleOperacionalProcessoActivity;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalProcesso;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalProcessoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public abstract interface ControleOperacionalProcessoPresenter
{
  /**
   * Receives the list of processes to display. The adapter built for that list is exchanged
   * through setAdapter and getAdapter.
   */
  public abstract void adapter(List<Processo> processos);
  
  public abstract void atividade();
  
  public abstract Controlador controlador();
  
  /**
   * This method, dialogQuestionario and iniciaProcesso all take the same input: an activity paired
   * with its list of forms, plus an isInicial flag. Because the flag is a boxed Boolean, the
   * language permits a null argument.
   */
  public abstract void dialogFormulario(KeyValuePair<Atividade, List<Formulario>> atividadeFormularios, Boolean isInicial);
  
  public abstract void dialogGridPhoto(List<AtividadeImagem> imagens);
  
  /**
   * isSair is a primitive flag passed along with the message text.
   */
  public abstract void dialogInfo(String mensagem, boolean isSair);
  
  public abstract void dialogModoOffline(String titulo, String mensagem);
  
  public abstract void dialogQuestionario(KeyValuePair<Atividade, List<Formulario>> atividadeFormularios, Boolean isInicial);
  
  public abstract Activity getActivity();
  
  public abstract RecyclerViewAdapterControleOperacionalProcesso getAdapter();
  
  public abstract RecyclerViewAdapterControleOperacionalProcessoQuestionario getAdapterQuestionario();
  
  public abstract AreaFuncionalidade getAreaFuncionalidade();
  
  public abstract Atividade getAtividade();
  
  /**
   * The CameraStatus getters cover activity, controller, form, process, question and criterion.
   * This interface declares no matching setters for them, so callers of the contract can only read
   * those values.
   */
  public abstract Atividade getAtividadeCameraStatus();
  
  public abstract CameraPresenter getCameraPresenter();
  
  public abstract Context getContext();
  
  public abstract Controlador getControlador();
  
  public abstract Controlador getControladorCameraStatus();
  
  public abstract ControleOperacionalProcessoActivity getControleOperacionalProcessoActivity();
  
  /**
   * These getters supply values of the kinds passed to questionnaire saves: a Double answer and
   * two String answers.
   */
  public abstract Double getDoubleResposta();
  
  public abstract Drawable getDrawable();
  
  public abstract Formulario getFormulario();
  
  public abstract Formulario getFormularioCameraStatus();
  
  public abstract GoogleApiHelper getGoogleApiHelper();
  
  public abstract Login getLogin();
  
  public abstract MaterialDialog getMaterialDialog();
  
  public abstract LoadObjectPresenter getPresenterLoadObject();
  
  public abstract UtilPresenter getPresenterUtil();
  
  public abstract Processo getProcesso();
  
  public abstract List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList();
  
  public abstract Processo getProcessoCameraStatus();
  
  /**
   * Returns a presenter of this same interface type.
   */
  public abstract ControleOperacionalProcessoPresenter getProcessoPresenter();
  
  public abstract Questionario getQuestionario();
  
  public abstract Questionario getQuestionarioCameraStatus();
  
  public abstract QuestionarioCriterio getQuestionarioCriterio();
  
  public abstract QuestionarioCriterio getQuestionarioCriterioCameraStatus();
  
  public abstract RecyclerView getRecyclerView();
  
  public abstract String getRespostaAcaoNULL();
  
  public abstract String getRespostaNULL();
  
  public abstract SavePhotoPresenter getSavePhotoPresenter();
  
  public abstract SearchView getSearchView();
  
  public abstract UsuarioLogado getUsuarioLogado();
  
  public abstract void iniciaProcesso(KeyValuePair<Atividade, List<Formulario>> atividadeFormularios, Boolean isInicial);
  
  public abstract void legend();
  
  public abstract void order();
  
  public abstract void setAdapter(RecyclerViewAdapterControleOperacionalProcesso adapter);
  
  public abstract void setAdapterProcessoQuestionario(RecyclerViewAdapterControleOperacionalProcessoQuestionario adapterProcessoQuestionario);
  
  public abstract void setAtividade(Atividade atividade);
  
  public abstract void setCameraPresenter(CameraPresenter cameraPresenter);
  
  /**
   * Binds the concrete process activity, which is read back through
   * getControleOperacionalProcessoActivity.
   */
  public abstract void setClass(ControleOperacionalProcessoActivity controleOperacionalProcessoActivity);
  
  public abstract void setControlador(Controlador controlador);
  
  public abstract void setFormulario(Formulario formulario);
  
  public abstract void setGoogleApiHelper(GoogleApiHelper googleApiHelper);
  
  public abstract void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter);
  
  public abstract void setLogin(Login login);
  
  /**
   * A single MaterialDialog slot is held through this setter and getMaterialDialog.
   */
  public abstract void setMaterialDialog(MaterialDialog materialDialog);
  
  public abstract void setPresenterUtil(UtilPresenter presenterUtil);
  
  public abstract void setProcesso(Processo processo);
  
  public abstract void setQuestionario(Questionario questionario);
  
  public abstract void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);
  
  public abstract void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);
  
  public abstract void setUsuarioLogado(UsuarioLogado usuarioLogado);
  
  /**
   * Reports the execution status as an EnumStatusExecucao value.
   */
  public abstract EnumStatusExecucao status();
  
  /**
   * Takes the RecyclerView used for tabs. This is separate from the main list passed to view.
   */
  public abstract void tab(RecyclerView recyclerViewTab);
  
  /**
   * The int status travels with the message text. Its meaning is set by the implementation.
   */
  public abstract void toast(String message, int status);
  
  /**
   * Binds the main list and the search field. These are the views that getRecyclerView and
   * getSearchView return.
   */
  public abstract void view(RecyclerView recyclerView, SearchView searchView);
}
