/*
 * Turns each question-row event from the questionnaire adapter into the matching input dialog
 * (date picker, map, masked text, number, or single or multiple choice), or saves the answer
 * directly. All context and current state (area, form, controller, activity, process, criterion)
 * come from the wrapped presenter. Answers flow back through callback objects built with this
 * listener. The photo handlers load the save-photo presenter with the current state before
 * starting the activity's task, so that task sees the values already set.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.MaskPlacaVeiculo;
import br.com.obtarix.util.view.MaskQuilometragem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

import java.util.Calendar;

class AtividadeQuestionarioListener
  implements RecyclerViewAdapterControleOperacionalAtividadeQuestionario.OnSelectionAtividadeQuestionario
{
  /**
   * Every handler reads its context and current state from this presenter. The listener keeps no
   * state of its own.
   */
  final ControleOperacionalAtividadePresenterImpl presenter;

  AtividadeQuestionarioListener(final ControleOperacionalAtividadePresenterImpl presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public void data(Questionario questionario, String resposta)
  {
    // The picker always opens on today, and resposta is not used to preset it. Calendar.MONTH and
    // DatePickerDialog both count months from zero, so for example March is 2 in both and the
    // value passes through unchanged.
    Calendar currentDate = Calendar.getInstance();
    int _year = currentDate.get(Calendar.YEAR);
    int _month = currentDate.get(Calendar.MONTH);
    int _day = currentDate.get(Calendar.DAY_OF_MONTH);
    new DatePickerDialog(presenter.getContext(), new AtividadeDataSelecionadaListener(this, questionario), _year, _month, _day).show();
  }
  
  @Override
  public void foto(Questionario questionario)
  {
    // The same question, form, controller and activity are passed to cameraStatus and then set
    // again through the individual setters. The criterion here is the presenter's current one, not
    // one chosen by the caller.
    presenter.getSavePhotoPresenter().cameraStatus(questionario, presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());
    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
    presenter.getSavePhotoPresenter().setQuestionario(questionario);
    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
    presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());
    presenter.getSavePhotoPresenter().setQuestionarioCriterio(presenter.getQuestionarioCriterio());
    // This must stay after the setters so the task starts with the state already filled in. The
    // task runs on the shared thread-pool executor rather than the serial one.
    presenter.getControleOperacionalAtividadeActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, presenter.getSavePhotoPresenter());
  }
  
  @Override
  public void fotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio)
  {
    // This overload takes its arguments in a different order from the one in foto. It also
    // receives the caller's criterion, which is stored through setQuestionarioCriterio below.
    presenter.getSavePhotoPresenter().cameraStatus(presenter.getAtividade(), presenter.getControlador(), presenter.getFormulario(), questionario, questionarioCriterio);
    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
    presenter.getSavePhotoPresenter().setQuestionario(questionario);
    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
    presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());
    presenter.getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);
    presenter.getControleOperacionalAtividadeActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, presenter.getSavePhotoPresenter());
  }
  
  @Override
  public void geolocalizacao(Questionario questionario, String answer)
  {
    Dialog dialog = new Dialog(presenter.getActivity());
    // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws. Clearing
    // FLAG_DIM_BEHIND leaves the screen behind the map undimmed.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    dialog.setContentView(R.layout.dialog_map_view);
    // The views can only be found after setContentView has inflated dialog_map_view.
    MapView mapView = (MapView)dialog.findViewById(R.id.dialog_map_view);
    AppCompatTextView titulo = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
    AppCompatTextView descricao = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
    AppCompatTextView ok = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
    AppCompatTextView minhaLocalizacao = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);
    minhaLocalizacao.setOnClickListener(new AtividadeEnderecoClickListener(this, descricao));
    // The confirm button carries the question as its tag, and its click listener gets the
    // description view and the dialog so it can close it.
    ok.setTag(questionario);
    ok.setBackgroundColor(presenter.getLogin().primary());
    ok.setOnClickListener(new AtividadeEnderecoRespostaClickListener(this, descricao, dialog));
    // The Maps library is initialised before the MapView is used.
    MapsInitializer.initialize(presenter.getActivity());
    // A MapView inside a Dialog gets no lifecycle calls from an activity, so onCreate and onResume
    // are forwarded by hand here. The dialog's own saved-state bundle serves as the creation
    // state.
    mapView.onCreate(dialog.onSaveInstanceState());
    mapView.onResume();
    // The map is delivered asynchronously, and the callback fills the title and description once
    // it is ready.
    mapView.getMapAsync(new AtividadeLocalizacaoMapReadyCallback(this, descricao, titulo));
    dialog.show();
  }
  
  @Override
  public void itemProduto(Questionario questionario)
  {
  }
  
  @Override
  public void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio)
  {
  }
  
  @Override
  public void mask(Questionario questionario, String answer)
  {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
    // Plates add the capital-characters flag to plain text, so they are typed in upper case.
    // E-mail keeps plain text.
    int inputType = InputType.TYPE_CLASS_TEXT;
    // Phone questions get the phone keyboard. Types other than phone, e-mail and plate keep the
    // plain text class.
    if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
      inputType = InputType.TYPE_CLASS_PHONE;
    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
      inputType = InputType.TYPE_CLASS_TEXT;
    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
      inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
    }
    builder.tag(questionario);
    builder.title(questionario.getNome());
    // With autoDismiss off, pressing a dialog button does not close the dialog by itself.
    builder.autoDismiss(false);
    builder.inputType(inputType);
    if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
      // The first argument is the minimum input length: 7 characters for a plate and 1 for the
      // other types, so an empty answer cannot be confirmed.
      builder.inputRange(7, 0);
    } else {
      builder.inputRange(1, 0);
    }
    // The previous answer pre-fills the field, and the validation callback receives the entered
    // text.
    builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new AtividadeValidacaoInputCallback(this));
    MaterialDialog materialDialog = builder.build();
    if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()))
    {
      // Masks are attached only after build, because the input field exists only once the dialog
      // is built. In this phone pattern each # is one digit, giving 11 digits in total.
      TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
      if (materialDialog.getInputEditText() != null)
      {
        // Removing the watcher before adding it ensures it is attached at most once. The null
        // check skips the masking when the built dialog has no input field.
        materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
        materialDialog.getInputEditText().addTextChangedListener(textWatcher);
      }
    }
    else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue()))
    {
      MaskPlacaVeiculo maskPlacaVeiculo = new MaskPlacaVeiculo(materialDialog.getInputEditText());
      if (materialDialog.getInputEditText() != null)
      {
        materialDialog.getInputEditText().removeTextChangedListener(maskPlacaVeiculo);
        materialDialog.getInputEditText().addTextChangedListener(maskPlacaVeiculo);
      }
    }
    else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue()))
    {
      MaskQuilometragem maskQuilometragem = new MaskQuilometragem(materialDialog.getInputEditText());
      if (materialDialog.getInputEditText() != null)
      {
        materialDialog.getInputEditText().removeTextChangedListener(maskQuilometragem);
        materialDialog.getInputEditText().addTextChangedListener(maskQuilometragem);
      }
    }
    materialDialog.show();
  }
  
  @Override
  public void multiplaEscolha(Questionario questionario)
  {
    // The indices of the criteria already chosen for this area, form and controller are
    // preselected in the list.
    Integer[] selected = questionario.indicesProcessoSelected(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getControlador());
    MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
    builder.tag(questionario);
    builder.title(questionario.getNome());
    builder.items(questionario.getCriteriosName());
    builder.itemsCallbackMultiChoice(selected, new AtividadeMultiplaEscolhaCallback(this));
    // With a multi-choice callback, the library reports the selection when the positive button is
    // pressed, so this Ok button is what delivers the choice.
    builder.positiveText("Ok");
    builder.show();
  }
  
  @Override
  public void numerico(Questionario questionario, String resposta)
  {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
    builder.tag(questionario);
    builder.title(questionario.getNome());
    // The number class gives a numeric keyboard. The money mask below applies only to MONETARIO
    // questions.
    builder.inputType(InputType.TYPE_CLASS_NUMBER);
    builder.inputRange(1, 0);
    builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new AtividadeNumeroInputCallback(this));
    MaterialDialog materialDialog = builder.build();
    // Only monetary questions get the money mask. Other numeric types keep the plain number
    // keyboard with no formatting.
    if ((questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) && (materialDialog.getInputEditText() != null))
    {
      MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
      materialDialog.getInputEditText().addTextChangedListener(maskMoney);
      // The text is set again after the mask is attached, so a saved answer appears already
      // formatted. An empty answer is left as it is. resposta must be non-null here because
      // isEmpty is called on it.
      materialDialog.getInputEditText().setText(!resposta.isEmpty() ? maskMoney.maskMoney(resposta) : resposta);
    }
    materialDialog.show();
  }
  
  @Override
  public void padrao(Questionario questionario)
  {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
    builder.tag(questionario);
    builder.title(questionario.getNome());
    builder.items(questionario.getCriteriosName());
    // A plain itemsCallback fires as soon as an item is tapped, so no confirm button is added.
    builder.itemsCallback(new AtividadeQuestionarioCriterioSelectionCallback(this));
    builder.show();
  }
  
  @Override
  public void presente(Questionario questionario, Boolean isPresente) {}
  
  @Override
  public void resposta(Questionario questionario, String resposta)
  {
    // Saves the typed text as the answer, together with the presenter's current criterion and its
    // action-answer value from getRespostaAcaoNULL.
    questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter
      .getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), resposta, presenter.getRespostaAcaoNULL(), presenter
      .getControlador(), presenter.getAtividade(), presenter.getProcesso(), presenter.getQuestionarioCriterio());
  }
  
  @Override
  public void respostaToAcao(Questionario questionario) {}
  
  @Override
  public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio)
  {
    // Yes/no answers carry the chosen criterion, and the text slot is filled with the presenter's
    // getRespostaNULL value. smille below uses exactly the same call.
    questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter
      .getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), presenter.getRespostaNULL(), presenter.getRespostaAcaoNULL(), presenter
      .getControlador(), presenter.getAtividade(), presenter.getProcesso(), questionarioCriterio);
  }
  
  @Override
  public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio)
  {
    questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter
      .getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), presenter.getRespostaNULL(), presenter.getRespostaAcaoNULL(), presenter
      .getControlador(), presenter.getAtividade(), presenter.getProcesso(), questionarioCriterio);
  }
  
  @Override
  public void texto(Questionario questionario, String resposta)
  {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
    builder.tag(questionario);
    builder.title(questionario.getNome());
    builder.inputType(InputType.TYPE_CLASS_TEXT);
    builder.inputRange(1, 0);
    builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new AtividadeRespostaTextoInputCallback(this));
    builder.show();
  }
  
  @Override
  public void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta)
  {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
    builder.tag(questionario);
    // The dialog title comes from the criterion's message instead of the question name. The
    // callback receives that criterion so the typed text is tied to it.
    builder.title(questionarioCriterio.getValor().getMensagem());
    builder.inputType(InputType.TYPE_CLASS_TEXT);
    builder.inputRange(1, 0);
    builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new AtividadeRespostaAcaoInputCallback(this, questionarioCriterio));
    builder.show();
  }
}
