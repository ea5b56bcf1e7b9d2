/*
 * Turns a tap on a questionnaire item into the input that fits its question type. Depending on the
 * type, it opens a choice or text dialog, a date picker, a map dialog or a user search dialog,
 * starts the photo task, or saves the answer straight away. All context (activity, form,
 * controller, activity step, process, functional area) is read from the shared presenter when each
 * handler runs, so a handler always works on the presenter's current state. Dialogs carry the
 * Questionario as their tag and pass their results to separate callback classes, each built with
 * this listener. Some handlers are empty, so those question types do nothing here.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalProcessoQuestionario;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.MaskPlacaVeiculo;
import br.com.obtarix.util.view.MaskQuilometragem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;
import java.util.List;

/**
 * Receives the per-type selection events from the questionnaire adapter; it keeps no state of its
 * own besides the presenter.
 */
class QuestionarioListener implements RecyclerViewAdapterControleOperacionalProcessoQuestionario.OnSelectionProcessoQuestionario
{
    /**
     * The presenter must be fully set up before any handler fires, because every handler
     * dereferences its getters without null checks.
     */
    QuestionarioListener(final ControleOperacionalProcessoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Single source of the activity, context and answer context; also gives callbacks access to it
     * through this listener.
     */
    final ControleOperacionalProcessoPresenterImpl presenter;

    @Override
    public void padrao(final Questionario questionario)
    {
        // A single-choice list of the criterion names. The tag lets
        // QuestionarioCriterioSelectionCallback get the question back from the dialog.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.items(questionario.getCriteriosName());
        builder.itemsCallback(new QuestionarioCriterioSelectionCallback(this));
        builder.show();
    }

    @Override
    public void texto(final Questionario questionario, final String resposta) {
        // Free-text answer. The previous answer is passed as the prefill, so editing starts from
        // what was saved.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        // Plain text input. The minimum length of 1 keeps the positive action from accepting an
        // empty answer.
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        builder.inputRange(1, 0);
        builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new RespostaTextoInputCallback(this));
        builder.show();
    }

    @Override
    public void textoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, final String resposta) {
        // Like texto, but the title is the criterion's message and the criterion goes to
        // RespostaAcaoInputCallback, so the answer is tied to that criterion.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.tag(questionario);
        builder.title(questionarioCriterio.getValor().getMensagem());
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        builder.inputRange(1, 0);
        builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new RespostaAcaoInputCallback(this, questionarioCriterio));
        builder.show();
    }

    @Override
    public void multiplaEscolha(final Questionario questionario) {
        // Indices of the criteria already saved for this area, form and controller, used to
        // pre-check the matching boxes.
        final Integer[] selected = questionario.indicesProcessoSelected(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getControlador());
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.items(questionario.getCriteriosName());
        builder.itemsCallbackMultiChoice(selected, new MultiplaEscolhaCallback(this));
        // The multi-choice callback gets the checked indices when this button confirms the
        // selection.
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void numerico(final Questionario questionario, final String resposta) {
        // Built rather than shown at once, so the input field exists and can get a mask before
        // display.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        // The number class makes the keyboard offer digits only.
        builder.inputType(InputType.TYPE_CLASS_NUMBER);
        builder.inputRange(1, 0);
        builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new NumeroInputCallback(this));
        final MaterialDialog materialDialog = builder.build();
        // Only monetary questions get the money mask; other numeric types keep the plain number
        // field with the prefilled answer.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()) && materialDialog.getInputEditText() != null) {
            final MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
            materialDialog.getInputEditText().addTextChangedListener(maskMoney);
            // On this path resposta must not be null, because isEmpty is called on it. A non-empty
            // answer is reformatted with the mask; an empty one stays empty so the field opens
            // blank.
            String text = resposta;
            if (!resposta.isEmpty()) {
                text = maskMoney.maskMoney(resposta);
            }
            // Set after the watcher is added, so the watcher also sees this text.
            materialDialog.getInputEditText().setText(text);
        }
        materialDialog.show();
    }

    /**
     * Empty handler; choosing a product-item question has no effect.
     */
    @Override
    public void itemProduto(final Questionario questionario) {
    }

    @Override
    public void foto(final Questionario questionario) {
        // The save-photo presenter is loaded with the current context before the task runs, so the
        // task sees this question and its form, controller and step. The criterion comes from the
        // presenter's current selection.
        presenter.getSavePhotoPresenter().cameraStatus(questionario, presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());
        presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
        presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
        presenter.getSavePhotoPresenter().setQuestionario(questionario);
        presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
        presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());
        presenter.getSavePhotoPresenter().setQuestionarioCriterio(presenter.getQuestionarioCriterio());
        // Starts the activity's task on the shared thread pool, with 149 and the save-photo
        // presenter as its parameters. It must come after the setters above.
        presenter.getControleOperacionalProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, presenter.getSavePhotoPresenter());
    }

    @Override
    public void fotoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
        // Same flow as foto, but uses the other cameraStatus overload and the criterion passed in,
        // not the presenter's current one.
        presenter.getSavePhotoPresenter().cameraStatus(presenter.getAtividade(), presenter.getControlador(), presenter.getFormulario(), questionario, questionarioCriterio);
        presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
        presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
        presenter.getSavePhotoPresenter().setQuestionario(questionario);
        presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
        presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());
        presenter.getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);
        presenter.getControleOperacionalProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, presenter.getSavePhotoPresenter());
    }

    @Override
    public void data(final Questionario questionario, final String resposta) {
        // The picker always opens on today's date and ignores the previous answer. MONTH is
        // zero-based (January is 0).
        final Calendar currentDate = Calendar.getInstance();
        final int year = currentDate.get(Calendar.YEAR);
        final int month = currentDate.get(Calendar.MONTH);
        final int day = currentDate.get(Calendar.DAY_OF_MONTH);
        // DataSelecionadaListener gets the question, so the picked date can be stored against it.
        new DatePickerDialog(presenter.getContext(), new DataSelecionadaListener(this, questionario), year, month, day).show();
    }

    @Override
    public void simOuNao(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
        // Saved at once, with no dialog. The chosen criterion is the answer, and the text and
        // action answers come from the presenter's null values. The returned result is not checked
        // here.
        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter.getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), presenter.getRespostaNULL(), presenter.getRespostaAcaoNULL(), presenter.getControlador(), presenter.getAtividade(), presenter.getProcesso(), questionarioCriterio);
    }

    /**
     * Empty handler; item questions are not handled by this listener.
     */
    @Override
    public void itens(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
    }

    /**
     * Empty handler.
     */
    @Override
    public void respostaToAcao(final Questionario questionario) {
    }

    @Override
    public void resposta(final Questionario questionario, final String resposta) {

        // Saves the given text as the answer, attached to the presenter's currently selected
        // criterion.
        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter.getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), resposta, presenter.getRespostaAcaoNULL(), presenter.getControlador(), presenter.getAtividade(), presenter.getProcesso(), presenter.getQuestionarioCriterio());
    }

    /**
     * Empty handler; the presence flag is ignored.
     */
    @Override
    public void presente(final Questionario questionario, final Boolean isPresente) {
    }

    @Override
    public void smille(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
        // Same save as simOuNao: the picked face criterion is stored as the answer.
        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter.getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), presenter.getRespostaNULL(), presenter.getRespostaAcaoNULL(), presenter.getControlador(), presenter.getAtividade(), presenter.getProcesso(), questionarioCriterio);
    }

    @Override
    public void mask(final Questionario questionario, final String answer) {
        // Masked text input for phone, e-mail, plate and mileage questions, with
        // ValidacaoInputCallback handling the result.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        // The input type defaults to plain text, which also covers email. Plates add the
        // capital-characters flag, so plate letters come up in upper case.
        int inputType = InputType.TYPE_CLASS_TEXT;
        // Phone questions get the phone keyboard. Mileage and any other type keep plain text.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            inputType = InputType.TYPE_CLASS_PHONE;
        }
        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        }
        builder.tag(questionario);
        builder.title(questionario.getNome());
        // With autoDismiss off, the buttons do not close the dialog by themselves, so the
        // validation callback decides whether it closes.
        builder.autoDismiss(false);
        builder.inputType(inputType);
        // Plates need at least 7 characters before the positive action is allowed; every other
        // type needs at least 1.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            builder.inputRange(7, 0);
        }
        else {
            builder.inputRange(1, 0);
        }
        builder.input(presenter.getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new ValidacaoInputCallback(this));
        final MaterialDialog materialDialog = builder.build();
        // The watcher is picked by type: a pattern mask for phones, and dedicated watchers for
        // plates and mileage. E-mail and other types get none.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().removeTextChangedListener(mask);
                materialDialog.getInputEditText().addTextChangedListener(mask);
            }
        }
        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            final MaskPlacaVeiculo maskPlacaVeiculo = new MaskPlacaVeiculo(materialDialog.getInputEditText());
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().removeTextChangedListener(maskPlacaVeiculo);
                materialDialog.getInputEditText().addTextChangedListener(maskPlacaVeiculo);
            }
        }
        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
            final MaskQuilometragem maskQuilometragem = new MaskQuilometragem(materialDialog.getInputEditText());
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().removeTextChangedListener(maskQuilometragem);
                materialDialog.getInputEditText().addTextChangedListener(maskQuilometragem);
            }
        }
        materialDialog.show();
    }

    @Override
    public void geolocalizacao(final Questionario questionario, final String answer) {
        // A custom dialog hosting a map, an address line, a "my location" button and a confirm
        // button.
        final Dialog dialog = new Dialog(presenter.getActivity());
        // No title. Clearing FLAG_DIM_BEHIND leaves the screen behind the map undimmed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.dialog_map_view);
        final MapView mMapView = (MapView)dialog.findViewById(R.id.dialog_map_view);
        final AppCompatTextView titulo = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
        final AppCompatTextView descricao = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
        final AppCompatTextView ok = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
        final AppCompatTextView minhaLocalizacao = (AppCompatTextView)dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);
        // Shows the device's current address without saving it. If no location is available, the
        // helper's message is shown as a warning instead.
        minhaLocalizacao.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
                    descricao.setText(presenter.getPresenterUtil().getEndereco(new LatLng(presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
                }
                else {
                    presenter.toast(presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                }
            }
        });
        // The question travels on the button's tag, and the click handler reads it back from the
        // clicked view.
        ok.setTag(questionario);
        ok.setBackgroundColor(presenter.getLogin().primary());
        // On confirm, the address from the current location is saved as the answer, using the
        // presenter's current criterion.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final Questionario questionario = (Questionario)view.getTag();
                if (presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
                    final String resposta = presenter.getPresenterUtil().getEndereco(new LatLng(presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
                    descricao.setText(resposta);
                    final TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(), presenter.getPresenterLoadObject(), presenter.getGoogleApiHelper(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getDoubleResposta(), resposta, presenter.getRespostaAcaoNULL(), presenter.getControlador(), presenter.getAtividade(), presenter.getProcesso(), presenter.getQuestionarioCriterio());
                    // A result with getIsReturn set is shown as an error. The list is still
                    // refreshed afterwards.
                    if (treatmentObtarix.getIsReturn()) {
                        presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                    }
                    if (presenter.getAdapterQuestionario() != null) {
                        presenter.getAdapterQuestionario().notifyDataSetChanged();
                    }
                }
                else {
                    presenter.toast(presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                }
                // The dialog closes in every case, whether or not a location was available.
                dialog.dismiss();
            }
        });
        // A MapView outside a fragment has to be driven by hand: the maps API is initialised
        // first, then onCreate and onResume are forwarded before the map is requested.
        MapsInitializer.initialize(presenter.getActivity());
        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        // The ready callback gets the title and description views, so it can fill them once the
        // map loads.
        mMapView.getMapAsync(new LocalizacaoMapReadyCallback(this, descricao, titulo));
        dialog.show();
    }

    @Override
    public void onMultiplaEscolhaUsuario(final Questionario questionario) {
        // A searchable list of users for picking several people as the answer.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.title("Buscar Usu\u00e1rios");
        builder.customView(R.layout.dialog_multiple_choice, false);
        // With both auto-dismiss and cancel off, the dialog closes only through the "Sair"
        // button's callback.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.positiveText("Sair");
        builder.onPositive(new DismissButtonCallback(this));
        final MaterialDialog materialDialog = builder.build();
        final SearchView searchView = (SearchView)materialDialog.findViewById(R.id.dialog_multiple_choice_search_view);
        final RecyclerView recyclerView = (RecyclerView)materialDialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
        final AppCompatTextView appCompatTextViewEmpty = (AppCompatTextView)materialDialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);
        appCompatTextViewEmpty.setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Realize a busca no Icone ", Color.BLACK, Typeface.NORMAL, Float.valueOf(1.0f)), presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_search_black_24dp)));
        final List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = presenter.getAreaFuncionalidade().getUsuarioMultiplaEscolhaList();
        // The empty hint, with a search icon span, shows only while the area's user list is empty.
        // This check runs once, when the dialog opens.
        if (usuarioMultiplaEscolhaList.isEmpty()) {
            appCompatTextViewEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            appCompatTextViewEmpty.setVisibility(View.GONE);
        }
        // The adapter is backed by the area's user list, and UsuarioMultiplaEscolhaCallback gets
        // both the question and the adapter for handling selections.
        final RecyclerViewAdapterMultiplaEscolhaUsuario adapterMultiplaEscolha = new RecyclerViewAdapterMultiplaEscolhaUsuario(usuarioMultiplaEscolhaList);
        adapterMultiplaEscolha.setOnItemSelection(new UsuarioMultiplaEscolhaCallback(this, questionario, adapterMultiplaEscolha));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
        recyclerView.setAdapter(adapterMultiplaEscolha);
        // Loads the users already recorded for this question in the current area, form and
        // controller, so earlier choices appear.
        adapterMultiplaEscolha.setUsuarioMultiplaEscolhas(questionario.getUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getControlador()));
        // Search queries go to SearchQueryListener, which holds the same adapter that feeds the
        // list.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, adapterMultiplaEscolha));
        materialDialog.show();
    }
}
