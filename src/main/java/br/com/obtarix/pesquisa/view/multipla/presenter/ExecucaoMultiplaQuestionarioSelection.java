/*
 * Handles taps on the questions of one evaluation by question type, sending each to one of four
 * paths: a direct save, a typed-input dialog, a criteria list dialog, or the camera. Every save
 * goes through resposta(), which records the question and criterion as current on the presenter
 * and then passes the presenter's whole context to the question's save method. Those presenter
 * fields must therefore be set before any tap. Dialog paths return a neutral result at once and
 * save later in their callbacks, so their return value never reflects the save.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.text.InputType;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultiplaQuestionario;
import br.com.obtarix.util.TreatmentObtarix;

/**
 * Answers of one evaluation of the multiple execution form: each answer is stored at once for the
 * item and the evaluation's Controlador (Questionario.saveMultiplaExecucaoGenerica); a photo is
 * taken with the camera and stored for the evaluation (task 365). Types this screen does not
 * answer return isReturn true with a message.
 */
public class ExecucaoMultiplaQuestionarioSelection implements RecyclerViewAdapterExecucaoMultiplaQuestionario.OnItemSelection {

    /**
     * Holds the evaluation context that resposta() and foto() read; both overwrite its current
     * question and criterion on every answer.
     */
    private final ExecucaoMultiplaPresenterImpl presenter;

    public ExecucaoMultiplaQuestionarioSelection(ExecucaoMultiplaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Its result drives the dialogs: they update the row text only when this reports no problem. A
     * failed save shows its message, and the list is redrawn either way so each row shows what was
     * stored.
     */
    private TreatmentObtarix resposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
        presenter.setQuestionario(questionario);
        presenter.setQuestionarioCriterio(questionarioCriterio);
        // All context is read from the presenter at call time. A save fired from a dialog callback
        // therefore uses what the presenter holds when the user confirms, not when the dialog
        // opened.
        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(), presenter.getFormularioCategoria(),
                presenter.getCliente(), questionarioCriterio, presenter.getObjetoProduto(), presenter.getCategoriaSubCategoria(),
                presenter.getSubCategoriaMarca(), presenter.getControlador(), presenter.getEnumTipoItemPesquisa(), resposta,
                presenter.getRespostaAcaoNULL(), presenter.isPresenteTrue());
        if (treatmentObtarix.getIsReturn()) {
            presenter.toast(treatmentObtarix.getMensagem(), 3);
        }
        // The adapter may not be set yet, so it is notified only when present.
        if (presenter.getAdapterExecucaoMultiplaQuestionario() != null) {
            presenter.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
        }
        return treatmentObtarix;
    }

    /**
     * Overload for types that carry no criterion, which is passed on as null.
     */
    private TreatmentObtarix input(final Questionario questionario, final AppCompatTextView textView, String atual, int inputType) {
        return input(questionario, null, textView, atual, inputType);
    }

    /** Asks for a typed answer, stores it and shows it on the row; an empty answer is not stored. */
    private TreatmentObtarix input(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, final AppCompatTextView textView, String atual, int inputType) {
        // The dialog is prefilled with the current answer, and this method returns before the user
        // types anything.
        new MaterialDialog.Builder(presenter.getActivity())
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getNome(), atual, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Input is trimmed, so '  12 ' is stored as '12', while '   ' becomes
                        // empty and is skipped. The row text changes only when a row view was
                        // given and the save reported no problem.
                        String texto = input.toString().trim();
                        if (!texto.isEmpty() && !resposta(questionario, questionarioCriterio, texto).getIsReturn() && textView != null) {
                            textView.setText(texto);
                        }
                    }
                })
                .show();
        // This neutral result says nothing about the save, which happens later in onInput.
        return new TreatmentObtarix(false, "");
    }

    /** The answer is one of the question's criteria. */
    private TreatmentObtarix criterios(final Questionario questionario, final AppCompatTextView textView) {
        // Names are listed in the criteria's order, so the tapped position picks the matching
        // criterion, whose own name is stored as the answer.
        final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        List<String> nomes = new ArrayList<>();
        for (QuestionarioCriterio criterio : criterios) {
            nomes.add(criterio.getCriterio());
        }
        new MaterialDialog.Builder(presenter.getActivity())
                .title(questionario.getNome())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        if (!resposta(questionario, criterios.get(position), criterios.get(position).getCriterio()).getIsReturn() && textView != null) {
                            textView.setText(text);
                        }
                    }
                })
                .show();
        return new TreatmentObtarix(false, "");
    }

    /** Opens the camera; the activity stores the picture for the evaluation (tasks 14 and 365). */
    private TreatmentObtarix foto(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        // The context is copied into the save-photo presenter before the camera starts, because
        // the picture comes back later through the activity and is saved from these values.
        presenter.setQuestionario(questionario);
        presenter.setQuestionarioCriterio(questionarioCriterio);
        presenter.getPresenterSavePhoto().setUtilPresenter(presenter.getPresenterUtil());
        presenter.getPresenterSavePhoto().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
        presenter.getPresenterSavePhoto().setFormulario(presenter.getFormularioCategoria());
        presenter.getPresenterSavePhoto().setCliente(presenter.getCliente());
        presenter.getPresenterSavePhoto().setAvaliacaoCliente(presenter.getAvaliacaoCliente());
        presenter.getPresenterSavePhoto().setQuestionario(questionario);
        presenter.getPresenterSavePhoto().setQuestionarioCriterio(questionarioCriterio);
        presenter.getPresenterSavePhoto().setControlador(presenter.getControlador());
        presenter.getPresenterSavePhoto().setIdCodigo(presenter.getIdCodigo());
        // Asks for a regular picture rather than a document.
        presenter.getCameraPresenter().setImageDocuments(false);
        presenter.getCameraPresenter().permissionCamera();
        return new TreatmentObtarix(false, "");
    }

    private TreatmentObtarix naoDisponivel(Questionario questionario) {
        // The message carries the question name; a question named 'Preço' yields 'Preço: resposta
        // não disponível nesta tela.'
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(true, questionario.getNome() + ": resposta não disponível nesta tela.");
        presenter.toast(treatmentObtarix.getMensagem(), 4);
        return treatmentObtarix;
    }

    @Override
    public TreatmentObtarix isResposta(Questionario questionario, String valueResposta) {
        // Stores a ready value directly, with no criterion and no dialog.
        return resposta(questionario, null, valueResposta);
    }

    @Override
    public TreatmentObtarix isPadrao(Questionario questionario, AppCompatTextView appCompatTextView) {
        return criterios(questionario, appCompatTextView);
    }

    @Override
    public TreatmentObtarix isPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {
        return naoDisponivel(questionario);
    }

    @Override
    public TreatmentObtarix isTexto(Questionario questionario, AppCompatTextView appCompatTextView, String valueResposta) {
        // Free text over several lines; isTextoCriterio below takes a single line and links the
        // chosen criterion.
        return input(questionario, appCompatTextView, valueResposta, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    @Override
    public TreatmentObtarix isTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, AppCompatTextView appCompatTextView, String valueResposta) {
        return input(questionario, questionarioCriterio, appCompatTextView, valueResposta, InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public TreatmentObtarix isNumerico(Questionario questionario, AppCompatTextView appCompatTextView, String valueResposta) {
        // Numeric keyboard with decimals allowed; the text is stored as typed, not parsed.
        return input(questionario, appCompatTextView, valueResposta, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public TreatmentObtarix isMultiplaEscolha(Questionario questionario, AppCompatTextView appCompatTextView) {
        return criterios(questionario, appCompatTextView);
    }

    @Override
    public TreatmentObtarix isMultiplaEscolhaCriterioImagem(Questionario questionario) {
        // No row view is given, so the answer is saved and the adapter refresh in resposta() is
        // the only visible change.
        return criterios(questionario, null);
    }

    @Override
    public TreatmentObtarix isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        return foto(questionario, questionarioCriterio);
    }

    @Override
    public TreatmentObtarix isPresente(Questionario questionario, Boolean isPresente) {
        // Boolean.TRUE is stored as 'true', FALSE as 'false', and null as 'null'.
        return resposta(questionario, null, String.valueOf(isPresente));
    }

    @Override
    public TreatmentObtarix isFoto(Questionario questionario, AppCompatTextView appCompatTextViewPhoto) {
        return foto(questionario, null);
    }

    @Override
    public TreatmentObtarix isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        // Yes/no, item and smiley answers store the tapped criterion's own name as the answer.
        return resposta(questionario, questionarioCriterio, questionarioCriterio.getCriterio());
    }

    @Override
    public TreatmentObtarix isItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        return resposta(questionario, questionarioCriterio, questionarioCriterio.getCriterio());
    }

    @Override
    public TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String valueMonetario) {
        // Stores the given value, not the criterion's name, with the criterion linked.
        return resposta(questionario, questionarioCriterio, valueMonetario);
    }

    @Override
    public TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        return resposta(questionario, questionarioCriterio, questionarioCriterio.getCriterio());
    }

    @Override
    public TreatmentObtarix isBuscaCEP(Questionario questionario) {
        return naoDisponivel(questionario);
    }

    @Override
    public TreatmentObtarix isMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
        // No row view is given, so the typed text is saved but appears only through the list
        // refresh.
        return input(questionario, questionarioCriterio, null, resposta, InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public TreatmentObtarix isItemProduto(Questionario questionario, AppCompatTextView appCompatTextViewProduto) {
        return naoDisponivel(questionario);
    }

    @Override
    public TreatmentObtarix isData(Questionario questionario, AppCompatTextView appCompatTextViewData, String resposta) {
        // Offers a date keyboard only; the text is saved without being checked as a date.
        return input(questionario, appCompatTextViewData, resposta, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }

    @Override
    public TreatmentObtarix isMask(Questionario questionario, String valueResposta) {
        // Numeric masked value with neither a criterion nor a row view.
        return input(questionario, null, valueResposta, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public TreatmentObtarix isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
        return naoDisponivel(questionario);
    }

    /** No step rule of this form hides or shows questions here. */
    @Override
    public void onPassoPorRegra(Questionario questionario) {
    }

    @Override
    public TreatmentObtarix isRespostaToAcao(Questionario questionario) {
        // Answer actions are among the types this screen rejects with the not-available message.
        return naoDisponivel(questionario);
    }
}
