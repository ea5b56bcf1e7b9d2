/*
 * Handles each answer-type callback for a multiple-execution questionnaire list. Depending on the
 * type, it opens the matching input (a single or multi-choice list, text, numeric, masked, date or
 * custom action dialog), starts a photo task, or saves at once. Most answers are saved through
 * Questionario.saveMultiplaExecucaoGenerica. The context for each save is read from the shared
 * ExecucaoMultiplaPresenterImpl at the moment the save runs, so the presenter's current client,
 * form, product, criterion and controller decide where the answer lands. Dialog-based methods
 * return a TreatmentObtarix created before the dialog appears, and save failures surface only as
 * presenter toasts. onPassoPorRegra separately shows or hides the card given at construction,
 * following replication rules.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.Regra;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultiplaQuestionario;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoPasso;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMetragem;
import br.com.obtarix.util.view.MaskMoney;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.List;

class ExecucaoMultiplaItemSelection implements RecyclerViewAdapterExecucaoMultiplaQuestionario.OnItemSelection {

    /**
     * Shared source of the survey context. Its getters are called inside the dialog callbacks, so
     * the values used reflect the presenter's state when the user confirms, not when the dialog
     * opened.
     */
    final ExecucaoMultiplaPresenterImpl presenter;
    /**
     * Returned only by isRespostaToAcao. The isMask callback declares a local of the same name
     * that shadows this field.
     */
    final TreatmentObtarix obtarix;
    /**
     * Only onPassoPorRegra touches this card, switching it between VISIBLE and GONE.
     */
    final CardView cardView;

    ExecucaoMultiplaItemSelection(final ExecucaoMultiplaPresenterImpl presenter,
                                  final TreatmentObtarix obtarix,
                                  final CardView view) {
        super();
        this.presenter = presenter;
        this.obtarix = obtarix;
        this.cardView = view;
    }

    /**
     * Shows the questionnaire's criterion names as a single-tap list and saves the tapped
     * criterion with a null answer. The tapped position indexes getQuestionarioCriterios directly,
     * so getCriteriosName must list names in the same order and count. For example, tapping the
     * second name saves the criterion at index 1.
     */
    @Override
    public TreatmentObtarix isPadrao(final Questionario questionario, final AppCompatTextView view) {
        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getContext());
        // The questionnaire travels on the dialog tag and is read back in the callback from
        // dialog.getTag().
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.items(questionario.getCriteriosName());
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                final Questionario questionario = (Questionario) dialog.getTag();
                final QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().get(position);
                TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                        presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(),
                        presenter.getFormularioCategoria(), presenter.getCliente(), questionarioCriterio,
                        presenter.getObjetoProduto(), presenter.getCategoriaSubCategoria(),
                        presenter.getSubCategoriaMarca(), presenter.getControlador(),
                        presenter.getEnumTipoItemPesquisa(), presenter.getRespostaNULL(),
                        presenter.getRespostaAcaoNULL(), presenter.isPresenteTrue());
                // The save result is only toasted when isReturn is set. It is never copied into
                // the object this method returns.
                if(treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), 3);
                }
            }
        });
        builder.show();
        // Returned as soon as the dialog is shown, before the user picks anything, so it never
        // carries the save outcome.
        return treatmentObtarix;
    }

    @Override
    public TreatmentObtarix isPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {
        return null;
    }

    /**
     * Opens a plain text input prefilled with the previous answer. The typed text is saved against
     * the presenter's current criterion, not a chosen one.
     */
    @Override
    public TreatmentObtarix isTexto(final Questionario questionario, final AppCompatTextView view, final String resposta) {

        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        builder.input(this.presenter.getContext().getString(R.string.questionario_pesquisa_activity_resposta), resposta
                , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        final Questionario questionario = (Questionario) dialog.getTag();

                        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                                presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(),
                                presenter.getFormularioCategoria(), presenter.getCliente(),
                                presenter.getQuestionarioCriterio(), presenter.getObjetoProduto(),
                                presenter.getCategoriaSubCategoria(), presenter.getSubCategoriaMarca(),
                                presenter.getControlador(), presenter.getEnumTipoItemPesquisa(), input.toString(),
                                presenter.getRespostaAcaoNULL(), presenter.isPresenteTrue());

                        if(treatmentObtarix.getIsReturn()) {
                            presenter.toast(treatmentObtarix.getMensagem(), 3);
                        }
                    }
                });
        builder.show();
        return treatmentObtarix;
    }

    /**
     * Like isTexto, but the answer is bound to the criterion passed in, and the dialog title is
     * that criterion's valor message.
     */
    @Override
    public TreatmentObtarix isTextoCriterio(final Questionario questionario,
                                          final QuestionarioCriterio questionarioCriterio,
                                          final AppCompatTextView view,
                                          final String resposta) {

        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getContext());
        // TwoObject carries both the questionnaire and the criterion through the tag. The callback
        // casts object1 and object2 back, so their order here must match those casts.
        builder.tag(new TwoObject(questionario, questionarioCriterio));
        builder.title(questionarioCriterio.getValor().getMensagem());
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        builder.input(this.presenter.getContext().getString(R.string.questionario_pesquisa_activity_resposta), resposta
                , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        final TwoObject twoObject = (TwoObject) dialog.getTag();
                        final Questionario questionario = (Questionario) twoObject.getObject1();
                        final QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) twoObject.getObject2();
                        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                                presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(),
                                presenter.getFormularioCategoria(), presenter.getCliente(),
                                questionarioCriterio, presenter.getObjetoProduto(),
                                presenter.getCategoriaSubCategoria(), presenter.getSubCategoriaMarca(),
                                presenter.getControlador(), presenter.getEnumTipoItemPesquisa(),
                                input.toString(), presenter.getRespostaAcaoNULL(),
                                presenter.isPresenteTrue());

                        if(treatmentObtarix.getIsReturn()) {
                            presenter.toast(treatmentObtarix.getMensagem(), 3);
                        }
                    }
                });
        builder.show();
        return treatmentObtarix;
    }

    /**
     * Multi-choice list of criteria, preselected from the presenter's recorded answers. On
     * confirm, every criterion is first deactivated; then each checked index is activated and
     * saved with a null answer. Unchecked criteria are only flagged inactive, not saved. Example:
     * with criteria A, B, C and checks at 0 and 2, A and C end active and are saved, while B ends
     * inactive.
     */
    @Override
    public TreatmentObtarix isMultiplaEscolha(final Questionario questionario, final AppCompatTextView view) {
        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.items(questionario.getCriteriosName());
        builder.itemsCallbackMultiChoice(this.presenter.indicesSelectedAvaliacaoClienteQuestionario(),
                new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(
                            final MaterialDialog dialog,
                            final Integer[] which,
                            final CharSequence[] text) {

                        final Questionario questionario = (Questionario) dialog.getTag();
                        // Clearing every flag first makes the active flags mirror exactly the
                        // current checks, including a criterion the user has just unchecked.
                        for (QuestionarioCriterio questionarioCriterio : questionario.getQuestionarioCriterios()) {
                            questionarioCriterio.setActive(false);
                        }

                        for (Integer result : which) {
                            final QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().get(result);
                            questionarioCriterio.setActive(true);
                            // The save results are discarded here, so a failed save of a checked
                            // criterion produces no toast.
                            questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                                    presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(),
                                    presenter.getFormularioCategoria(), presenter.getCliente(),
                                    questionarioCriterio, presenter.getObjetoProduto(),
                                    presenter.getCategoriaSubCategoria(), presenter.getSubCategoriaMarca(),
                                    presenter.getControlador(), presenter.getEnumTipoItemPesquisa(),
                                    presenter.getRespostaNULL(), presenter.getRespostaAcaoNULL(),
                                    presenter.isPresenteTrue());
                        }
                        // Returning true tells the library to accept the selection.
                        return true;
                    }
                });

        builder.positiveText("Ok");
        builder.show();
        return treatmentObtarix;
    }

    /**
     * Numeric input. Its hint shows the product's money-formatted min-max range when both limits
     * are set, and otherwise the generic answer text. The previous answer, passed through
     * MaskMoney, is prefilled.
     */
    @Override
    public TreatmentObtarix isNumerico(final Questionario questionario, final AppCompatTextView view, final String resposta) {

        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.inputType(InputType.TYPE_CLASS_NUMBER);

        String hint;
        // Both limits must be non-null and differ from 0.0 under Double.equals. Example: min 10.0
        // and max 50.0 give a hint of masked 10.0, SPACE, a dash, SPACE and masked 50.0. A min of
        // 0.0 or a null max falls back to the generic hint.
        if (this.presenter.getObjetoProduto().getValorMinimo() != null
                && !this.presenter.getObjetoProduto().getValorMinimo().equals(new Double(0))
                && this.presenter.getObjetoProduto().getValorMaximo() != null
                && !this.presenter.getObjetoProduto().getValorMaximo().equals(new Double(0))) {
            StringBuilder stringBuilder = new StringBuilder();
            MaskMoney mask = new MaskMoney(this.presenter.getLogin().getIdioma());
            stringBuilder.append(mask.maskMoney(this.presenter.getObjetoProduto().getValorMinimo()));
            stringBuilder.append(UtilPresenter.SPACE);
            stringBuilder.append("-");
            stringBuilder.append(UtilPresenter.SPACE);
            stringBuilder.append(mask.maskMoney(this.presenter.getObjetoProduto().getValorMaximo()));
            hint = stringBuilder.toString();
        } else {
            hint = this.presenter.getContext().getString(R.string.questionario_pesquisa_activity_resposta);
        }

        builder.input(hint, new MaskMoney(this.presenter.getLogin().getIdioma()).maskMoney(resposta),
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        final Questionario questionario = (Questionario) dialog.getTag();
                        String mensagem = input.toString();
                        // For MONETARIO answers the masked text is normalised before saving. First
                        // every DOT_IN is removed, then every COMMA becomes DOT_IN. The order
                        // matters, because the reverse would strip the separator just produced.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            mensagem = input.toString().replace(UtilPresenter.DOT_IN, UtilPresenter.EMPTY)
                                    .replace(UtilPresenter.COMMA, UtilPresenter.DOT_IN);
                        }

                        // Saved against the presenter's current criterion, with the normalised
                        // text as the answer.
                        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                                presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(),
                                presenter.getFormularioCategoria(), presenter.getCliente(),
                                presenter.getQuestionarioCriterio(), presenter.getObjetoProduto(),
                                presenter.getCategoriaSubCategoria(), presenter.getSubCategoriaMarca(),
                                presenter.getControlador(), presenter.getEnumTipoItemPesquisa(), mensagem,
                                presenter.getRespostaAcaoNULL(), presenter.isPresenteTrue());
                        if(treatmentObtarix.getIsReturn()) {
                            presenter.toast(treatmentObtarix.getMensagem(), 3);
                        }
                    }
                });
        // Uses build() instead of show() so the input field exists and can receive the MaskMoney
        // watcher before the dialog appears. The null check covers a dialog whose input field is
        // absent.
        MaterialDialog materialDialog = builder.build();
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().addTextChangedListener(new MaskMoney(materialDialog.getInputEditText(),
                        this.presenter.getLogin().getIdioma()));
            }
        }
        materialDialog.show();
        return treatmentObtarix;
    }

    @Override
    public TreatmentObtarix isItemProduto(Questionario questionario, AppCompatTextView view) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        return treatmentObtarix;
    }

    /**
     * Copies the current survey context, including the presenter's current criterion, into the
     * presenter's photo saver. It then hands that saver to the activity's PesquisaTask on the
     * shared thread pool, with 363 as the first argument. All setters must run before
     * executeOnExecutor, since the task works on that same saver object. An AsyncTask instance can
     * be executed only once, so getTask must return one that has not run yet.
     */
    @Override
    public TreatmentObtarix isFoto(final Questionario questionario, AppCompatTextView view) {

        this.presenter.getPresenterSavePhoto().setUtilPresenter(this.presenter.getPresenterUtil());
        this.presenter.getPresenterSavePhoto().setAreaFuncionalidade(this.presenter.getAreaFuncionalidade());
        this.presenter.getPresenterSavePhoto().setFormulario(this.presenter.getFormularioCategoria());
        this.presenter.getPresenterSavePhoto().setCliente(this.presenter.getCliente());
        this.presenter.getPresenterSavePhoto().setQuestionario(questionario);
        this.presenter.getPresenterSavePhoto().setControlador(this.presenter.getControlador());
        this.presenter.getPresenterSavePhoto().setAvaliacao(this.presenter.getAvaliacao());
        this.presenter.getPresenterSavePhoto().setIdCodigo(this.presenter.getIdCodigo());
        this.presenter.getPresenterSavePhoto().setQuestionarioCriterio(this.presenter.getQuestionarioCriterio());
        PesquisaTask task = this.presenter.getExecucaoMultiplaActivity().getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 363, this.presenter.getPresenterSavePhoto());
        // A new empty result is returned, and the photo outcome is not reported through it.
        return new TreatmentObtarix();
    }

    /**
     * Same steps as isFoto, except that the criterion given to the photo saver is the argument
     * rather than the presenter's current one.
     */
    @Override
    public TreatmentObtarix isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

        this.presenter.getPresenterSavePhoto().setUtilPresenter(this.presenter.getPresenterUtil());
        this.presenter.getPresenterSavePhoto().setAreaFuncionalidade(this.presenter.getAreaFuncionalidade());
        this.presenter.getPresenterSavePhoto().setFormulario(this.presenter.getFormularioCategoria());
        this.presenter.getPresenterSavePhoto().setCliente(this.presenter.getCliente());
        this.presenter.getPresenterSavePhoto().setQuestionario(questionario);
        this.presenter.getPresenterSavePhoto().setAvaliacao(this.presenter.getAvaliacao());
        this.presenter.getPresenterSavePhoto().setControlador(this.presenter.getControlador());
        this.presenter.getPresenterSavePhoto().setIdCodigo(this.presenter.getIdCodigo());
        this.presenter.getPresenterSavePhoto().setQuestionarioCriterio(questionarioCriterio);
        PesquisaTask task = this.presenter.getExecucaoMultiplaActivity().getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 363, this.presenter.getPresenterSavePhoto());
        return new TreatmentObtarix();
    }

    /**
     * Opens a date picker starting at today's date. The chosen day is formatted by
     * TreatmentObtarix.formatSqlLite and saved against the presenter's current criterion.
     */
    @Override
    public TreatmentObtarix isData(final Questionario questionario,
                                 final AppCompatTextView view,
                                 final String resposta) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        final Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this.presenter.getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

                // The questionnaire comes from the row view's tag, not from the parameter. The
                // caller must have tagged the view with its Questionario, otherwise this cast or
                // the save call below fails.
                final Questionario questionarioTagged = (Questionario) view.getTag();
                // A fresh calendar keeps the current time of day, because set only replaces the
                // year, month and day. DatePicker months are zero-based like Calendar's, so
                // picking March passes 2 and stays March.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(selectedYear, selectedMonth, selectedDay);
                // Inside the listener, this.getClass() is the anonymous listener's class, not
                // ExecucaoMultiplaItemSelection.
                TreatmentObtarix treatmentObtarix = questionarioTagged.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(),
                        presenter.getAvaliacaoCliente(), presenter.getAreaFuncionalidade(),
                        presenter.getFormularioCategoria(), presenter.getCliente(), presenter.getQuestionarioCriterio(),
                        presenter.getObjetoProduto(), presenter.getCategoriaSubCategoria(), presenter.getSubCategoriaMarca(),
                        presenter.getControlador(), presenter.getEnumTipoItemPesquisa(),
                        TreatmentObtarix.formatSqlLite(selectedDate, this.getClass()),
                        presenter.getRespostaAcaoNULL(), presenter.isPresenteTrue());
                if(treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), 3);
                }

            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
        return treatmentObtarix;
    }

    /**
     * Saves the given criterion immediately with a null answer and no dialog. It toasts the
     * message when isReturn is set and returns the actual save result.
     */
    @Override
    public TreatmentObtarix isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(this.presenter.getPresenterUtil(), this.presenter.getAvaliacaoCliente(),
                this.presenter.getAreaFuncionalidade(), this.presenter.getFormularioCategoria(), this.presenter.getCliente(),
                questionarioCriterio, this.presenter.getObjetoProduto(), this.presenter.getCategoriaSubCategoria(), this.presenter.getSubCategoriaMarca(),
                this.presenter.getControlador(), this.presenter.getEnumTipoItemPesquisa(), this.presenter.getRespostaNULL(),
                this.presenter.getRespostaAcaoNULL(), this.presenter.isPresenteTrue());
        if(treatmentObtarix.getIsReturn()) {
            this.presenter.toast(treatmentObtarix.getMensagem(), 3);
        }
        return treatmentObtarix;
    }


    /**
     * Multi-choice list of the questionnaire's item names. It is preselected from items already
     * recorded for the current area, client, form, product, category pairs and item type. On
     * confirm, all items are deactivated; then each checked item is activated and a save runs.
     * Every save receives the same criterion argument, and only the items' active flags change
     * between saves.
     */
    @Override
    public TreatmentObtarix isItens(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {

        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        Integer[] indices = questionario.indicesSelectedItens(this.presenter.getAreaFuncionalidade(),
                this.presenter.getCliente(), this.presenter.getFormulario(), this.presenter.getObjetoProduto(),
                this.presenter.getCategoriaSubCategoria(), this.presenter.getSubCategoriaMarca(),
                this.presenter.getEnumTipoItemPesquisa());

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getActivity());
        builder.title(questionarioCriterio.getValor().getMensagem());
        builder.tag(questionario);
        builder.items(questionario.getQuestionarioItemsNome());
        builder.itemsCallbackMultiChoice(indices, new MaterialDialog.ListCallbackMultiChoice() {
            @Override
            public boolean onSelection(
                    final MaterialDialog dialog,
                    final Integer[] which,
                    final CharSequence[] text) {

                final Questionario questionario = (Questionario) dialog.getTag();
                for (QuestionarioItem questionarioItem : questionario.getQuestionarioItems()) {
                    questionarioItem.setActive(false);
                }

                // Example: with items X, Y and Z and only Y checked, Y alone ends active and one
                // save runs. With nothing checked, all items end inactive and nothing is saved.
                for (Integer result : which) {
                    QuestionarioItem questionarioItem = questionario.getQuestionarioItems().get(result);
                    questionarioItem.setActive(true);
                    questionario.saveMultiplaExecucaoGenerica(presenter.getPresenterUtil(), presenter.getAvaliacaoCliente(),
                            presenter.getAreaFuncionalidade(), presenter.getFormularioCategoria(), presenter.getCliente(), questionarioCriterio,
                            presenter.getObjetoProduto(), presenter.getCategoriaSubCategoria(), presenter.getSubCategoriaMarca(), presenter.getControlador(),
                            presenter.getEnumTipoItemPesquisa(), presenter.getRespostaNULL(),
                            presenter.getRespostaAcaoNULL(), presenter.isPresenteTrue());
                }
                return true;
            }
        });
        builder.positiveText("Ok");
        builder.show();
        return treatmentObtarix;
    }

    /**
     * Saves the given text immediately against the presenter's current criterion. The save result
     * is returned without any toast, leaving the message to the caller.
     */
    @Override
    public TreatmentObtarix isResposta(final Questionario questionario, final String resposta) {

        return questionario.saveMultiplaExecucaoGenerica(this.presenter.getPresenterUtil(), this.presenter.getAvaliacaoCliente(),
                this.presenter.getAreaFuncionalidade(), this.presenter.getFormularioCategoria(), this.presenter.getCliente(),
                this.presenter.getQuestionarioCriterio(), this.presenter.getObjetoProduto(), this.presenter.getCategoriaSubCategoria(),
                this.presenter.getSubCategoriaMarca(), this.presenter.getControlador(), this.presenter.getEnumTipoItemPesquisa(),
                resposta, this.presenter.getRespostaAcaoNULL(), this.presenter.isPresenteTrue());
    }

    @Override
    public TreatmentObtarix isPresente(Questionario questionario, Boolean isPresente) {
        return null;
    }

    /**
     * Builds a custom-view dialog for action answers. It has two clickable fields for type and
     * quantity, a list of items already recorded for this questionnaire, and an add icon. The icon
     * validates both fields before appending a new item and refreshing the list.
     */
    @Override
    public TreatmentObtarix isRespostaToAcao(Questionario questionario) {

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getActivity());
        builder.title(questionario.getNome());
        builder.positiveText("Ok");
        builder.customView(R.layout.layout_add_item_acao, false);
        // The dialog is built before being shown so that getCustomView returns the inflated layout
        // whose children are looked up below.
        final MaterialDialog dialog = builder.build();
        final LinearLayout _icon_ll = (LinearLayout) dialog.getCustomView().findViewById(R.id.layout_add_item_acao_icon_ll);
        final AppCompatTextView _app_compat_text_view_tipo = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_data_acao_app_compat_text_view_tipo);
        final AppCompatTextView _app_compat_text_view_valor = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_data_acao_app_compat_text_view_valor);
        _app_compat_text_view_valor.setHint(this.presenter.getContext().getString(R.string.layout_date_value_quantidade));
        _app_compat_text_view_valor.setInputType(InputType.TYPE_CLASS_NUMBER);
        _app_compat_text_view_valor.setTag(questionario);
        _app_compat_text_view_valor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is filled through onClickRespostaAcao. On isReturn the message is
                // toasted and the field left unchanged; otherwise the returned string becomes the
                // field's text.
                TreatmentObtarix treatmentObtarix = presenter.getPresenterMultiplaExecucao().onClickRespostaAcao(_app_compat_text_view_valor);
                if(treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), 3);
                } else {
                    _app_compat_text_view_valor.setText(treatmentObtarix.getString());
                }
            }
        });

        _app_compat_text_view_tipo.setHint(questionario.getNome());
        // LengthFilter caps the type field at 10 characters.
        _app_compat_text_view_tipo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        _app_compat_text_view_tipo.setInputType(InputType.TYPE_CLASS_NUMBER);
        _app_compat_text_view_tipo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TreatmentObtarix treatmentObtarix = presenter.getPresenterMultiplaExecucao().onClickRespostaAcao(_app_compat_text_view_tipo);
                if(treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), 3);
                } else {
                    _app_compat_text_view_tipo.setText(treatmentObtarix.getString());
                }
            }
        });
        final AppCompatTextView _empty = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_empty);
        final RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_recycler_view);
        // The recorded items for this questionnaire feed both the adapter and the empty-state
        // check below.
        final List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = this.presenter.getAvaliacaoClienteQuestionarioItem(questionario);
        RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao = new RecyclerViewAdapterRespostaAcao(this.presenter.getContext(), questionario, avaliacaoClienteQuestionarioItems);
        recyclerViewAdapterRespostaAcao.setOnItemSelection(new RecyclerViewAdapterRespostaAcao.OnItemSelection() {
            @Override
            public void delete(AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem) {

            }
        });

        // The adapter is stored on the presenter and then read back from it, so the presenter
        // holds the same instance that this list displays.
        this.presenter.setRecyclerViewAdapterRespostaAcao(recyclerViewAdapterRespostaAcao);
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getContext()));
        _recyclerView.setAdapter(this.presenter.getRecyclerViewAdapterRespostaAcao());
        // The empty label replaces the list when nothing has been recorded yet.
        if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
            _empty.setVisibility(View.GONE);
            _recyclerView.setVisibility(View.VISIBLE);
        } else {
            _empty.setVisibility(View.VISIBLE);
            _recyclerView.setVisibility(View.GONE);
        }
        _icon_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isAddItemAcao checks both fields. Only when it reports no isReturn is the item
                // added from the field views, the presenter refreshed for this questionnaire, and
                // the list redrawn.
                TreatmentObtarix treatmentObtarix = presenter.isAddItemAcao(_app_compat_text_view_tipo,
                        _app_compat_text_view_valor);
                if(!treatmentObtarix.getIsReturn()) {
                    questionario.addItemAcao(null,
                            _app_compat_text_view_valor, _app_compat_text_view_tipo);
                    presenter.refresh(questionario);
                    // The empty label is swapped for the list only once, when the first item is
                    // added.
                    if ((_empty).getVisibility() == View.VISIBLE) {
                        (_empty).setVisibility(View.GONE);
                        (_recyclerView).setVisibility(View.VISIBLE);
                    }
                    (_recyclerView).getAdapter().notifyDataSetChanged();
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), 3);
                }

            }
        });
        dialog.show();
        // Returns the TreatmentObtarix given to the constructor, not a per-call result.
        return obtarix;
    }

    @Override
    public TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        return null;
    }

    /**
     * Text input whose keyboard and mask follow the questionnaire type. TELEFONE gets a phone
     * keyboard and a MaskEditText pattern, DECIMAL gets a signed decimal keyboard and
     * MaskMetragem, and EMAIL and every other type get plain text. The answer goes through
     * onTextViewResposta rather than saveMultiplaExecucaoGenerica.
     */
    @Override
    public TreatmentObtarix isMask(final Questionario questionario, String answer) {

        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.presenter.getContext());
        int type = InputType.TYPE_CLASS_TEXT;
        if(questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            type = InputType.TYPE_CLASS_PHONE;
        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
            type = InputType.TYPE_CLASS_TEXT;
        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
            // The flags combine by bitwise OR into one input type that allows a sign and a decimal
            // point.
            type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        builder.tag(questionario);
        builder.title(questionario.getNome());
        // With autoDismiss off, the dialog stays open after confirm. The callback closes it only
        // when onTextViewResposta reports no isReturn, so a rejected answer can be corrected in
        // place.
        builder.autoDismiss(false);
        builder.inputType(type);
        // A minimum length of 1 keeps an empty answer from being submitted.
        builder.inputRange(1, 0);
        builder.input(this.presenter.getContext().getString(R.string.questionario_pesquisa_activity_resposta), answer
                , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        final Questionario questionario = (Questionario) dialog.getTag();
                        // The input is written back into the field before validation, so
                        // onTextViewResposta reads it from the EditText it receives.
                        dialog.getInputEditText().setText(input);
                        TreatmentObtarix obtarix = presenter.getPresenterMultiplaExecucao().onTextViewResposta(dialog.getInputEditText(), questionario, input.toString());
                        if(obtarix.getIsReturn()) {
                            presenter.toast(obtarix.getMensagem(), 3);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

        // The dialog is built rather than shown so the mask watchers can be attached to its input
        // field first.
        final MaterialDialog materialDialog = builder.build();

        if(questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            TextWatcher maskTell = MaskEditText.mask( materialDialog.getInputEditText(), "(##)#####-####");
            if (materialDialog.getInputEditText() != null) {
                materialDialog.getInputEditText().removeTextChangedListener(maskTell);
                materialDialog.getInputEditText().addTextChangedListener(maskTell);
            }
        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
            materialDialog.getInputEditText().addTextChangedListener(new MaskMetragem(materialDialog.getInputEditText()));
        }

        materialDialog.show();
        return treatmentObtarix;
    }

    @Override
    public TreatmentObtarix isMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String answer) {
        return null;
    }

    @Override
    public TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
        return null;
    }

    @Override
    public TreatmentObtarix isMultiplaEscolhaCriterioImagem(Questionario questionario) {
        return null;
    }

    @Override
    public TreatmentObtarix isBuscaCEP(Questionario questionario) {
        return null;
    }

    @Override
    public TreatmentObtarix isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
        return null;
    }

    /**
     * Acts only when the questionnaire's step is REPLICAR_RESPOSTA; for other steps the card is
     * left as it is. The card is shown when any recorded answer for the presenter's idCodigo in
     * that same step has an active replication rule whose criterion id equals the answer's
     * criterion id. Otherwise the card is hidden.
     */
    @Override
    public void onPassoPorRegra(Questionario questionario) {
        if(questionario.getIdPasso().equals(EnumTipoPasso.REPLICAR_RESPOSTA.getType())) {
            boolean isReplicar = false;
            final List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = this.presenter.getControlador().getListAvaliacaoClienteQuestionario(this.presenter.getIdCodigo());
            // The loop never resets the flag, so once one answer matches, later answers cannot
            // clear it.
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {
                if (avaliacaoClienteQuestionario.getIdPasso() != null
                    && avaliacaoClienteQuestionario.getIdPasso().equals(questionario.getIdPasso())) {
                    // The rule is looked up per answer, using that answer's criterion id and the
                    // presenter's form.
                    Regra regra = this.presenter.getAreaFuncionalidade().getRegraIdCriterio(this.presenter.getFormulario(), EnumTipoRegra.REPLICAR_AVALIACAO_CLIENTE_QUESTIONARIO_POR_ID_CRITERIO, avaliacaoClienteQuestionario.getIdQuestionarioCriterio());
                    if(regra != null && regra.getAtivo()) {
                        // Example: answers in this step with criterion ids 5 and 7, plus an active
                        // rule for 7 whose criterion id is 7, set isReplicar and show the card. If
                        // neither rule exists or is active, the card is hidden.
                        if (avaliacaoClienteQuestionario.getIdQuestionarioCriterio().equals(regra.getIdQuestionarioCriterio())) {
                            isReplicar = true;
                        }
                    }
                }
            }
            final CardView view = this.cardView;
            if(isReplicar) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
