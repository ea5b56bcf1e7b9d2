/*
 * Turns a pick on a questionnaire item into the matching way of answering it. Most methods open a
 * MaterialDialog, a DatePickerDialog or a map dialog for the Questionario and pass the outcome to
 * a small listener class built with this instance. simOuNao, smille and resposta save at once
 * through saveProcessoAtividadeQuestionarioControlador. foto and fotoCriterio load the shared
 * save-photo presenter with the current context and then start the activity's background task. The
 * current area, form, controller, activity, process and criterion all come from the one
 * ProcessoPresenterImpl held in presenter, and the class keeps no state of its own.
 */
package br.com.obtarix.processo.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcessoAtividadeQuestionario;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.MaskPlacaVeiculo;
import br.com.obtarix.util.view.MaskQuilometragem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

import java.util.Calendar;
import java.util.List;

/**
 * Callback target for RecyclerViewAdapterProcessoAtividadeQuestionario. Which method runs depends
 * on how the adapter dispatches each question type, and each method here only builds the UI or
 * triggers the save for that type.
 */
class ProcessoPresenterImplListeners implements RecyclerViewAdapterProcessoAtividadeQuestionario.OnSelectionProcessoQuestionario {
    /**
     * Owning presenter, set once in the constructor. It supplies the context, activity and every
     * piece of current screen state read below.
     */
    final ProcessoPresenterImpl presenter;

    /**
     * Single-choice list built from the criteria names and tagged with the questionario. The
     * tapped position goes to CriterioSelectionListener.
     */
    public void padrao(Questionario questionario) {
        new MaterialDialog.Builder(this.presenter.getActivity()).tag(questionario).title(questionario.getNome()).items(questionario.getCriteriosName()).itemsCallback(new CriterioSelectionListener(this)).show();
    }

    public void texto(Questionario questionario, String resposta) {
        // Plain text input, and inputRange sets a minimum length of one character.
        new MaterialDialog.Builder(this.presenter.getContext()).tag(questionario).title(questionario.getNome()).inputType(InputType.TYPE_CLASS_TEXT).inputRange(1, 0).input(this.presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new TextoInputListener(this)).show();
    }

    /**
     * Same text prompt as texto, but titled with the criterion's message. The answer goes to
     * AcaoInputListener together with that criterion.
     */
    public void textoCriterio(Questionario questionario, QuestionarioCriterio criterio, String resposta) {
        new MaterialDialog.Builder(this.presenter.getContext()).tag(questionario).title(criterio.getValor().getMensagem()).inputType(InputType.TYPE_CLASS_TEXT).inputRange(1, 0).input(this.presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new AcaoInputListener(this, criterio)).show();
    }

    public void multiplaEscolha(Questionario questionario) {
        // Positions of criteria already answered for the current area, form and controller. The
        // dialog shows them pre-checked, so reopening it keeps earlier choices.
        Integer[] indices = questionario.indicesProcessoSelected(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getControlador());
        // Choices are reported to MultiChoiceListener when Ok is pressed.
        new MaterialDialog.Builder(this.presenter.getActivity()).tag(questionario).title(questionario.getNome()).items(questionario.getCriteriosName()).itemsCallbackMultiChoice(indices, new MultiChoiceListener(this)).positiveText("Ok").show();
    }

    public void numerico(Questionario questionario, String resposta) {
        // Built rather than shown so the money mask can be attached before display.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this.presenter.getContext()).tag(questionario).title(questionario.getNome()).inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 0).input(this.presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MonetarioInputListener(this)).build();
        // Only MONETARIO questions get the money mask. Other numeric questions keep the bare
        // number keyboard.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
            // getInputEditText is checked because the mask needs the dialog's edit field.
            if (materialDialog.getInputEditText() != null) {
                MaskMoney mMaskMoney = new MaskMoney(materialDialog.getInputEditText());
                materialDialog.getInputEditText().addTextChangedListener(mMaskMoney);
                EditText editText = materialDialog.getInputEditText();
                // The watcher is added before setText, so a stored answer is shown already
                // formatted by maskMoney. An empty answer is set as it is. resposta must be
                // non-null here, since isEmpty is called on it.
                editText.setText(!resposta.isEmpty() ? mMaskMoney.maskMoney(resposta) : resposta);
            }
        }
        materialDialog.show();
    }

    public void itemProduto(Questionario questionario) {
    }

    /**
     * cameraStatus is called with the questionario first. After it, every setter copies the
     * presenter's current context into the shared save-photo presenter.
     */
    public void foto(Questionario questionario) {
        this.presenter.getSavePhotoPresenter().cameraStatus(questionario, this.presenter.getFormulario(), this.presenter.getControlador(), this.presenter.getProcesso(), this.presenter.getAtividade());
        this.presenter.getSavePhotoPresenter().setAreaFuncionalidade(this.presenter.getAreaFuncionalidade());
        this.presenter.getSavePhotoPresenter().setFormulario(this.presenter.getFormulario());
        this.presenter.getSavePhotoPresenter().setQuestionario(questionario);
        this.presenter.getSavePhotoPresenter().setControlador(this.presenter.getControlador());
        this.presenter.getSavePhotoPresenter().setAtividade(this.presenter.getAtividade());
        this.presenter.getSavePhotoPresenter().setQuestionarioCriterio(this.presenter.getQuestionarioCriterio());
        // Runs after all setters, so the task is handed a save-photo presenter that is already
        // fully set. The criterion used is the presenter's current one, not a parameter.
        this.presenter.getProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, this.presenter.getSavePhotoPresenter());
    }

    /**
     * Mirrors foto, but the cameraStatus overload takes the activity first and the criterion
     * passed in. That criterion, not the presenter's, is the one stored below.
     */
    public void fotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        this.presenter.getSavePhotoPresenter().cameraStatus(this.presenter.getAtividade(), this.presenter.getControlador(), this.presenter.getFormulario(), questionario, questionarioCriterio);
        this.presenter.getSavePhotoPresenter().setAreaFuncionalidade(this.presenter.getAreaFuncionalidade());
        this.presenter.getSavePhotoPresenter().setFormulario(this.presenter.getFormulario());
        this.presenter.getSavePhotoPresenter().setQuestionario(questionario);
        this.presenter.getSavePhotoPresenter().setControlador(this.presenter.getControlador());
        this.presenter.getSavePhotoPresenter().setAtividade(this.presenter.getAtividade());
        this.presenter.getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);
        this.presenter.getProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, this.presenter.getSavePhotoPresenter());
    }

    /**
     * The chosen date goes to DateSetListener along with the questionario.
     */
    public void data(Questionario questionario, String resposta) {
        Calendar mcurrentDate = Calendar.getInstance();
        // Opens on today's date (MONTH is zero-based). A stored resposta does not preset the
        // picker.
        new DatePickerDialog(this.presenter.getContext(), new DateSetListener(this, questionario), mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * No dialog. The tap itself is the answer, saved with the presenter's getRespostaNULL and
     * getRespostaAcaoNULL values in the answer slots and the tapped criterion.
     */
    public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        questionario.saveProcessoAtividadeQuestionarioControlador(this.presenter.getPresenterUtil(), this.presenter.getPresenterLoadObject(), this.presenter.getGoogleApiHelper(), this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getDoubleResposta(), this.presenter.getRespostaNULL(), this.presenter.getRespostaAcaoNULL(), this.presenter.getControlador(), this.presenter.getAtividade(), this.presenter.getProcesso(), questionarioCriterio);
    }

    public void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
    }

    public void presente(Questionario questionario, Boolean isPresente) {
    }

    public void respostaToAcao(Questionario questionario) {
    }

    /**
     * Saves resposta as the answer text. Unlike simOuNao and smille, the criterion comes from the
     * presenter.
     */
    public void resposta(Questionario questionario, String resposta) {
        questionario.saveProcessoAtividadeQuestionarioControlador(this.presenter.getPresenterUtil(), this.presenter.getPresenterLoadObject(), this.presenter.getGoogleApiHelper(), this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getDoubleResposta(), resposta, this.presenter.getRespostaAcaoNULL(), this.presenter.getControlador(), this.presenter.getAtividade(), this.presenter.getProcesso(), this.presenter.getQuestionarioCriterio());
    }

    /**
     * Saves exactly as simOuNao does, with the given criterion carrying the choice.
     */
    public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        questionario.saveProcessoAtividadeQuestionarioControlador(this.presenter.getPresenterUtil(), this.presenter.getPresenterLoadObject(), this.presenter.getGoogleApiHelper(), this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getDoubleResposta(), this.presenter.getRespostaNULL(), this.presenter.getRespostaAcaoNULL(), this.presenter.getControlador(), this.presenter.getAtividade(), this.presenter.getProcesso(), questionarioCriterio);
    }

    /**
     * Builds one masked-input dialog for telephone, email, plate and KM questions. The keyboard
     * type and minimum length are picked by getIdTipo, and the matching TextWatcher is added after
     * build().
     */
    public void mask(Questionario questionario, String answer) {
        int inputType;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getContext());
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            // Email and other types fall back to plain text.
            inputType = InputType.TYPE_CLASS_PHONE;
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
            inputType = InputType.TYPE_CLASS_TEXT;
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            // text input with all characters capitalized
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        // autoDismiss(false) keeps the dialog open after a button press unless it is dismissed in
        // code.
        MaterialDialog.Builder inputBuilder = builder.tag(questionario).title(questionario.getNome()).autoDismiss(false).inputType(inputType);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            // A plate answer needs at least seven characters. Every other type here needs one.
            inputBuilder.inputRange(7, 0);
        } else {
            inputBuilder.inputRange(1, 0);
        }
        // build() instead of show() so the edit field exists and can take a mask watcher before
        // the dialog appears.
        MaterialDialog materialDialog = inputBuilder.input(this.presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new ValidatedInputListener(this)).build();
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            // MaskEditText.mask receives the edit field before the null check below, so that check
            // protects only the listener calls.
            TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
            if (materialDialog.getInputEditText() != null) {
                // Removing first means this watcher instance is never registered twice on the
                // field.
                materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                materialDialog.getInputEditText().addTextChangedListener(textWatcher);
            }
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            // Plate answers are formatted by MaskPlacaVeiculo, added the same way as the phone
            // mask.
            TextWatcher maskPlacaVeiculo = new MaskPlacaVeiculo(materialDialog.getInputEditText());
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().removeTextChangedListener(maskPlacaVeiculo);
                materialDialog.getInputEditText().addTextChangedListener(maskPlacaVeiculo);
            }
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
            // KM questions use the default text keyboard picked above, with MaskQuilometragem
            // shaping the input.
            TextWatcher maskQuilometragem = new MaskQuilometragem(materialDialog.getInputEditText());
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().removeTextChangedListener(maskQuilometragem);
                materialDialog.getInputEditText().addTextChangedListener(maskQuilometragem);
            }
        }
        // Email and unmatched types reach this point with no watcher, so they are free text of at
        // least one character.
        materialDialog.show();
    }

    /**
     * Map dialog for a location answer. The description view is shared by the my-location button,
     * the map callback and the OK button, so each can read or fill it.
     */
    public void geolocalizacao(Questionario questionario, String answer) {
        Dialog dialog = new Dialog(this.presenter.getActivity());
        // FEATURE_NO_TITLE must be requested before setContentView. Clearing FLAG_DIM_BEHIND stops
        // the background from dimming.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow is used before setContentView, because window features and flags are changed
        // first.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.dialog_map_view);
        MapView _mMapView = (MapView) dialog.findViewById(R.id.dialog_map_view);
        AppCompatTextView _titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
        AppCompatTextView _descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
        AppCompatTextView _ok = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
        ((AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao)).setOnClickListener(new EnderecoClickListener(this, _descricao));
        // The OK view carries the questionario as its tag. Its listener gets the description view
        // and the dialog.
        _ok.setTag(questionario);
        // OK is painted in the login's primary colour.
        _ok.setBackgroundColor(this.presenter.getLogin().primary());
        _ok.setOnClickListener(new EnderecoRespostaClickListener(this, _descricao, dialog));
        // Maps is initialized before the MapView is used.
        MapsInitializer.initialize(this.presenter.getActivity());
        // A MapView inside a dialog does not get lifecycle calls by itself. onCreate gets the
        // dialog's saved state bundle, and onResume lets the map start drawing.
        _mMapView.onCreate(dialog.onSaveInstanceState());
        _mMapView.onResume();
        // The title and description views are passed to the async map-ready callback, which runs
        // after the map loads.
        _mMapView.getMapAsync(new MapReadyCallback(this, _descricao, _titulo));
        dialog.show();
    }

    public void onMultiplaEscolhaUsuario(Questionario questionario) {
        // cancelable(false) blocks back and outside taps, and autoDismiss(false) keeps the
        // positive button from closing the dialog. Leaving is routed through
        // DismissButtonCallback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getActivity()).title("Buscar Usuários").customView(R.layout.dialog_multiple_choice, false).autoDismiss(false).cancelable(false).positiveText("Sair");
        MaterialDialog dialog = builder.onPositive(new DismissButtonCallback(this)).build();
        // The custom view is inflated at build(), so its children can be looked up before show().
        SearchView _search_view = (SearchView) dialog.findViewById(R.id.dialog_multiple_choice_search_view);
        RecyclerView _recycler_view = (RecyclerView) dialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
        AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) dialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);
        // The empty-state hint is a styled text joined to an image span of the search icon.
        _app_compat_text_view_empty.setText(this.presenter.getPresenterUtil().contact(this.presenter.getPresenterUtil().messageStyle("Realize a busca no Icone ", Color.BLACK, 0, 1.0f), this.presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_search_black_24dp)));
        // The area's full user list decides visibility and is the list the adapter starts with.
        List<UsuarioMultiplaEscolha> listaUsuarioMultiplaEscolha = this.presenter.getAreaFuncionalidade().getUsuarioMultiplaEscolhaList();
        // Shows the hint and hides the list when there are no users to pick from. Otherwise the
        // list is shown.
        if (listaUsuarioMultiplaEscolha.isEmpty()) {
            _app_compat_text_view_empty.setVisibility(View.VISIBLE);
            _recycler_view.setVisibility(View.GONE);
        } else {
            _recycler_view.setVisibility(View.VISIBLE);
            _app_compat_text_view_empty.setVisibility(View.GONE);
        }
        RecyclerViewAdapterMultiplaEscolhaUsuario adapterMultipleChoice = new RecyclerViewAdapterMultiplaEscolhaUsuario(listaUsuarioMultiplaEscolha);
        // Selections go to UsuarioSelectionListener with the questionario and this adapter.
        adapterMultipleChoice.setOnItemSelection(new UsuarioSelectionListener(this, questionario, adapterMultipleChoice));
        // setHasFixedSize is allowed because the list's size does not follow its content.
        _recycler_view.setHasFixedSize(true);
        _recycler_view.setLayoutManager(new LinearLayoutManager(this.presenter.getContext()));
        _recycler_view.setAdapter(adapterMultipleChoice);
        // The adapter then gets the users already stored for this question in the current area,
        // form and controller.
        adapterMultipleChoice.setUsuarioMultiplaEscolhas(questionario.getUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getControlador()));
        // Search queries go to UsuarioSearchListener, which holds the same adapter.
        _search_view.setOnQueryTextListener(new UsuarioSearchListener(this, adapterMultipleChoice));
        dialog.show();
    }

    /**
     * Package-private, so only code in this package builds it. The given presenter becomes the
     * only state.
     */
    ProcessoPresenterImplListeners(final ProcessoPresenterImpl processoPresenterImpl) {
        this.presenter = processoPresenterImpl;
    }
}
