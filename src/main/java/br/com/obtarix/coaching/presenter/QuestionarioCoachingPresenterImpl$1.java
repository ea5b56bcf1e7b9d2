/*
 * Handles the answer types a coaching questionnaire row can report by opening a MaterialDialog and
 * writing the chosen answer back to the Questionario or its QuestionarioCriterio records. The
 * Questionario (or, in isItens, a TwoObject pair) is stored as the dialog tag, and most callbacks
 * read it back from the dialog instead of from the method parameters. After a record is updated,
 * the outer presenter's task() is called so the screen reloads. The photo answer types do not open
 * a dialog: they copy the presenter's current form, area, evaluation and subordinate onto the
 * shared save-photo presenter and pass that presenter to a background CoachingTask.
 */
package br.com.obtarix.coaching.presenter;

import android.os.AsyncTask;
import android.text.InputType;
import android.view.View;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingQuestionarioActivity;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.QuestionarioItemCriterio;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.RecyclerViewAdapterSearch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

class QuestionarioCoachingPresenterImpl$1 implements RecyclerViewAdapterCoachingQuestionarioActivity.OnSelection {
    /**
     * Outer presenter that supplies the activity and context for dialogs, the current form and
     * subordinate, and the task() refresh called after an answer is saved.
     */
    final QuestionarioCoachingPresenterImpl presenter;

    QuestionarioCoachingPresenterImpl$1(final QuestionarioCoachingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void isPadrao(Questionario questionario) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        // The tapped position is later used as an index into getQuestionarioCriterios, so these
        // names must be listed in the same order as that list.
        builder.items(questionario.getCriteriosName());
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                Questionario questionario = (Questionario) dialog.getTag();
                // A tap on the third name (which = 2) writes that name's text into the third
                // criterion and saves it.
                QuestionarioCriterio criterio = questionario.getQuestionarioCriterios().get(which);
                criterio.setValorString(text.toString());
                criterio.update();
                // Dismisses the dialog on the first tap, so only one criterion is written per
                // opening.
                dialog.dismiss();
                presenter.task();
            }
        });
        builder.show();
    }

    @Override
    public void isPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {

    }

    @Override
    public void isTexto(Questionario questionario, String resposta) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        // The current answer is passed in as the prefilled text, so confirming without edits saves
        // the same value again.
        builder.input(presenter.getActivity().getString(R.string.questionario_coaching_activity_resposta), resposta, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                Questionario questionario = (Questionario) dialog.getTag();
                // Free text is stored on the Questionario itself, not on a criterion, and update()
                // persists it before the refresh.
                questionario.setQuestionarioString(input.toString());
                questionario.update();
                presenter.task();
            }
        });
        builder.show();
    }

    @Override
    public void isTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
        // The dialog is built from the presenter's context, while the hint string still comes from
        // the activity.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        builder.input(presenter.getActivity().getString(R.string.questionario_coaching_activity_resposta), resposta,
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Writes to the criterion captured from the method parameters rather than
                        // to one read from the dialog tag.
                        questionarioCriterio.setValorString(input.toString());
                        questionarioCriterio.update();
                        presenter.task();
                    }
                });
        builder.show();
    }

    @Override
    public void isMultiplaEscolha(Questionario questionario) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.items(questionario.getCriteriosName());
        // The boolean passed in is true only when the presenter's form type equals the COACHING
        // value; the resulting indices pre-check the options that are already answered.
        Integer[] indices = questionario.indicesSelected((presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue()) ?
                true :
                false), presenter.getSubordinado(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente());

        builder.itemsCallbackMultiChoice(indices, new MaterialDialog.ListCallbackMultiChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                Questionario questionario = (Questionario) dialog.getTag();
                // With no criteria there is nothing to map the choices onto, so the callback
                // returns false before changing anything.
                if (questionario.getQuestionarioCriterios() == null || questionario.getQuestionarioCriterios().size() == 0)
                    return false;
                // Every criterion is cleared and saved first, so any option left unchecked ends up
                // deselected even if it was selected before.
                for (QuestionarioCriterio criterio : questionario.getQuestionarioCriterios()) criterio.setRespostaSelect(false).update();
                // An empty selection stops after the clearing step, leaving every criterion
                // deselected.
                if (which.length == 0) return true;
                for (Integer which_item : which) {
                    // Each checked index is used as a position in getQuestionarioCriterios, in the
                    // same order as getCriteriosName.
                    QuestionarioCriterio criterio = questionario.getQuestionarioCriterios().get(which_item);
                    criterio.setRespostaSelect(true).update();
                }
                presenter.task();
                return true;
            }
        });
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void isNumerico(Questionario questionario, String resposta) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.inputType(InputType.TYPE_CLASS_NUMBER);
        builder.input(presenter.getActivity().getString(R.string.questionario_coaching_activity_resposta), resposta, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                Questionario questionario = (Questionario) dialog.getTag();
                // Requires at least one criterion: the numeric answer always goes to the first
                // one, and an empty list makes get(0) throw.
                QuestionarioCriterio criterio = questionario.getQuestionarioCriterios().get(0);
                criterio.setValorString(input.toString());
                criterio.update();
                presenter.task();
            }
        });
        builder.show();
    }

    @Override
    public void isItemProduto(Questionario questionario) {
        TreatmentObtarix treatmentNetwork = new TreatmentObtarix();
        List<ObjetoProduto> objetoProdutos = presenter.getObjetoProduto();
        List<Object> list = new ArrayList<>();
        // The products are copied into an Object list because the search adapter takes
        // List<Object>; adapter positions match objetoProdutos positions.
        list.addAll(objetoProdutos);
        RecyclerViewAdapterSearch adapterSearch = new RecyclerViewAdapterSearch(list);
        // Pre-checks the rows the presenter reports as already selected.
        adapterSearch.setCheckItem(presenter.indicesSelectId());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getContext());
        builder.customView(R.layout.layout_dialog_search, false);
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                Questionario questionario = (Questionario) dialog.getTag();
                List<Integer> indices = adapterSearch.getAllCheckItem();
                // Existing criteria are cleared before the checked products are added, so Ok
                // replaces the previous choice instead of appending to it.
                questionario.getQuestionarioCriterios().clear();
                if (indices.isEmpty()) {
                    // With nothing checked, only the now-empty questionnaire is saved and the
                    // screen is refreshed once.
                    questionario.update();
                    presenter.task();
                } else {
                    for (Integer indice : indices) {
                        // Each checked index is read back into objetoProdutos, so it depends on
                        // the adapter reporting positions in the original list.
                        ObjetoProduto objeto = objetoProdutos.get(indice);
                        QuestionarioCriterio criterio = objeto.questionario(questionario);
                        // The value id is narrowed from its wrapper to int through intValue().
                        criterio.idAuxiliar = criterio.getValor().getIdValor().intValue();
                        // The action name is null when the product has no action.
                        criterio.acao = (objeto.getAcao() == null) ? null : objeto.getAcao().getNome();
                        // presenter.task() runs once for each checked product, so three checked
                        // products trigger three refreshes.
                        criterio.update();
                        presenter.task();
                    }
                }
                dialog.dismiss();
            }
        });
        final MaterialDialog dialog = builder.show();
        // The custom view is inflated only when the dialog is shown, so the list and search field
        // are looked up after show().
        if (dialog.getCustomView() != null) {
            final RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_dialog_recycler_view);
            final SearchView _searchView = (SearchView) dialog.getCustomView().findViewById(R.id.layout_dialog_search);
            _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    ((Filterable) _recyclerView.getAdapter()).getFilter().filter(newText);
                    return true;
                }
            });
            _recyclerView.setHasFixedSize(true);
            _recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            _recyclerView.setAdapter(adapterSearch);
        }
    }

    @Override
    public void isFoto(Questionario questionario) {
        // The save-photo presenter is shared, so every field it needs is set before the task
        // receives it.
        presenter.getPresenterSavePhoto().setFormulario(presenter.getFormulario());
        presenter.getPresenterSavePhoto().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
        presenter.getPresenterSavePhoto().setAvaliacao(presenter.getAvaliacao());
        presenter.getPresenterSavePhoto().setQuestionario(questionario);
        presenter.getPresenterSavePhoto().setSubordinado(presenter.getSubordinado());

        CoachingTask task = presenter.getQCoachingActivty().getTask();
        // Runs on the thread pool so the task is not queued behind other AsyncTasks on the serial
        // executor; 377 is the operation code and the configured presenter is its argument.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                377,
                presenter.getPresenterSavePhoto());
    }

    @Override
    public void isData(Questionario questionario, String resposta) {

    }

    @Override
    public void isFotoAvaliacaoCliente(Questionario questionario) {
        // Unlike isFoto, this also passes the client and that client's evaluation.
        presenter.getPresenterSavePhoto().setFormulario(presenter.getFormulario());
        presenter.getPresenterSavePhoto().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
        presenter.getPresenterSavePhoto().setCliente(presenter.getCliente());
        presenter.getPresenterSavePhoto().setAvaliacaoCliente(presenter.getAvaliacaoCliente());
        presenter.getPresenterSavePhoto().setAvaliacao(presenter.getAvaliacao());
        presenter.getPresenterSavePhoto().setQuestionario(questionario);
        presenter.getPresenterSavePhoto().setSubordinado(presenter.getSubordinado());

        CoachingTask task = presenter.getQCoachingActivty().getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                377,
                presenter.getPresenterSavePhoto()
        );
    }

    @Override
    public void isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        // Unlike the other photo handlers, this also passes the util presenter and the specific
        // criterion the photo belongs to.
        presenter.getPresenterSavePhoto().setUtilPresenter(presenter.getPresenterUtil());
        presenter.getPresenterSavePhoto().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
        presenter.getPresenterSavePhoto().setFormulario(presenter.getFormulario());
        presenter.getPresenterSavePhoto().setCliente(presenter.getCliente());
        presenter.getPresenterSavePhoto().setQuestionario(questionario);
        presenter.getPresenterSavePhoto().setAvaliacao(presenter.getAvaliacao());
        presenter.getPresenterSavePhoto().setQuestionarioCriterio(questionarioCriterio);
        presenter.getPresenterSavePhoto().setSubordinado(presenter.getSubordinado());

        CoachingTask task = presenter.getQCoachingActivty().getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                377,
                presenter.getPresenterSavePhoto()
        );
    }

    @Override
    public void isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

    }

    @Override
    public void isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {

    }

    @Override
    public void isFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

    }

    @Override
    public void isItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentNetwork = new TreatmentObtarix();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        // Both objects are needed in the callback: the questionnaire supplies the item list and
        // the criterion owns the links.
        builder.tag(new TwoObject<Questionario, QuestionarioCriterio>(questionario, questionarioCriterio));
        builder.title(questionarioCriterio.getValor().getMensagem());
        builder.items(questionario.getQuestionarioItemsNome());

        // Pre-checked positions come from the presenter, not from this questionnaire or criterion.
        builder.itemsCallbackMultiChoice(presenter.indicesSelected(), new MaterialDialog.ListCallbackMultiChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                TwoObject<Questionario, QuestionarioCriterio> to = (TwoObject<Questionario, QuestionarioCriterio>) dialog.getTag();
                QuestionarioCriterio qc = to.getV2();
                // Returns false before deleting anything when the criterion has no item links.
                if (qc.getQuestionarioItemCriterios() == null || qc.getQuestionarioItemCriterios().size() == 0) return false;
                // All existing item links are deleted so that the new selection fully replaces the
                // old one.
                for (QuestionarioItemCriterio item : qc.getQuestionarioItemCriterios()) item.delete();
                if (which.length == 0) {
                    // An empty selection marks the criterion as unanswered and refreshes.
                    qc.setRespostaSelect(false).update();
                    presenter.task();
                    return true;
                }
                for (Integer which_item : which) {
                    // Each checked position indexes getQuestionarioItems, which must follow the
                    // same order as getQuestionarioItemsNome.
                    QuestionarioItem item = to.getV1().getQuestionarioItems().get(which_item);
                    new QuestionarioItemCriterio()
                            .criterio(qc)
                            .item(item)
                            .questionario(to.getV1())
                            .save();
                }
                // The answered flag is taken from the criterion's link list after the new links
                // are saved.
                qc.setRespostaSelect((qc.getQuestionarioItemCriterios().size() > 0)).update();
                presenter.task();
                return true;
            }
        });
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void isResposta(Questionario questionario, String resposta) {

    }

    @Override
    public void isPresente(Questionario questionario, Boolean isPresente) {

    }

    @Override
    public void isRespostaToAcao(Questionario questionario) {

    }

    @Override
    public void isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

    }

    @Override
    public void isMask(Questionario questionario, String answer) {

    }

    @Override
    public void isMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String answer) {

    }

    @Override
    public void isMultiplaEscolhaCriterioImagem(Questionario questionario) {

    }

    @Override
    public void isBuscaCEP(Questionario questionario) {

    }

    @Override
    public void isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {

    }

    @Override
    public void isDataAcaoSimples(Questionario questionario) {

    }
}
