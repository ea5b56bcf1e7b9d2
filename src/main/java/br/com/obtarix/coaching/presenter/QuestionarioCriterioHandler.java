/*
 * Turns a tap on a questionnaire row into the right way of answering it: a single-choice list, a
 * text or numeric input, a multiple-choice list, the camera, a list of the question's items or a
 * searchable product list. Each dialog carries the question, or the question with its criterion,
 * as its tag, so the callback classes can tell what was answered and save through the shared
 * presenter. The current question is also stored in the presenter before the dialog opens.
 * Prefilled text and preselected indices come from the presenter or the question, so reopening a
 * question shows its current answer.
 */
package br.com.obtarix.coaching.presenter;

import android.text.InputType;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingQuestionarioActivity;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.util.adapter.RecyclerViewAdapterSearch;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a tapped question of the coaching questionnaire. The dialog for the question's type is
 * opened here with the question as its tag; the callbacks of this package (CriterioListCallback,
 * TextoInputCallback, MultiplaEscolhaCallback, ...) read it back and save the answer through
 * {@link #presenter}.
 */
class QuestionarioCriterioHandler implements RecyclerViewAdapterCoachingQuestionarioActivity.OnSelection {

    /**
     * Shared with every callback built here, which reach the presenter through this handler.
     */
    final QuestionarioCoachingPresenter presenter;

    QuestionarioCriterioHandler(QuestionarioCoachingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelection(Questionario questionario) {
        // The question is stored before the dispatch, so each branch and its callback find it in
        // the presenter.
        presenter.setQuestionario(questionario);
        Integer tipo = questionario.getIdTipo();
        // A question with no type is answered like a standard one, and yes-or-no questions use the
        // same single-choice list.
        if (tipo == null || tipo.equals(EnumTipoQuestionario.PADRAO.getValue()) || tipo.equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            isPadrao(questionario);
        } else if (tipo.equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
            isMultiplaEscolha(questionario);
        } else if (tipo.equals(EnumTipoQuestionario.FOTO.getValue())) {
            isFoto(questionario);
        } else if (tipo.equals(EnumTipoQuestionario.NUMERICO.getValue()) || tipo.equals(EnumTipoQuestionario.DECIMAL.getValue())
                || tipo.equals(EnumTipoQuestionario.MONETARIO.getValue()) || tipo.equals(EnumTipoQuestionario.KM.getValue())
                || tipo.equals(EnumTipoQuestionario.METRAGEM.getValue())) {
            // Numeric, decimal, money, km and area answers all open a number keyboard that accepts
            // decimals.
            isTexto(questionario, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            // Any other type, text included, gets a plain text input.
            isTexto(questionario, InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void onEmpty(List<Questionario> listQuestionario) {
        // Runs when the list has no question to show, and only warns the user.
        presenter.toast("Nenhuma pergunta encontrada.", TastyToast.WARNING);
    }

    /** One criterion out of the list; the choice is saved by CriterioListCallback. */
    void isPadrao(Questionario questionario) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        // The callback reads the question back from this tag, so it has to be set before show.
        builder.tag(questionario);
        builder.title(questionario.getNome());
        // The list shows the criteria names in order, so the chosen index points to the matching
        // criterion.
        builder.items(questionario.getCriteriosName());
        builder.itemsCallback(new CriterioListCallback(this));
        builder.show();
    }

    /** Free answer (text or number); saved by TextoInputCallback. */
    void isTexto(Questionario questionario, int inputType) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.inputType(inputType);
        // The input starts empty, with the resposta string as its hint.
        builder.input(presenter.getActivity().getString(R.string.questionario_coaching_activity_resposta), "", new TextoInputCallback(this));
        builder.show();
    }

    /** Several criteria; the current ones come checked and MultiplaEscolhaCallback saves the set. */
    void isMultiplaEscolha(Questionario questionario) {
        // Whether the form is a coaching form changes how the current answers are looked up for
        // preselection.
        boolean isCoaching = presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.items(questionario.getCriteriosName());
        builder.itemsCallbackMultiChoice(
                questionario.indicesSelected(isCoaching, presenter.getSubordinado(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()),
                new MultiplaEscolhaCallback(this));
        builder.positiveText("Salvar");
        builder.show();
    }

    /** Photo answer: the camera opens and the screen saves the picture when it comes back. */
    void isFoto(Questionario questionario) {
        // Set again here because isFotoCriterio calls this directly, without going through
        // onSelection.
        presenter.setQuestionario(questionario);
        presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
    }

    /** Text attached to a criterion (OBSERVACAO); saved by CriterioInputCallback. */
    void isTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.tag(questionario);
        // The criterion text is the title when it has one; otherwise the question name is used.
        builder.title(questionarioCriterio.getCriterio() != null ? questionarioCriterio.getCriterio() : questionario.getNome());
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        // The field starts with the criterion's current answer so the user edits it instead of
        // retyping it.
        builder.input(presenter.getActivity().getString(R.string.questionario_coaching_activity_resposta), resposta, new CriterioInputCallback(this, questionarioCriterio));
        builder.show();
    }

    /** Photo attached to a criterion: the camera opens for the question. */
    void isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        isFoto(questionario);
    }

    /** Items of the question for a criterion; ItemMultiplaEscolhaCallback saves the checked ones. */
    void isItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        presenter.setQuestionario(questionario);
        List<String> nomes = new ArrayList<>();
        // Names are added in item order, so the checked indices map straight onto
        // getQuestionarioItems.
        for (QuestionarioItem questionarioItem : questionario.getQuestionarioItems())
            nomes.add(questionarioItem.getItem());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        // Both objects go in the tag, because saving the items needs the criterion as well as the
        // question.
        builder.tag(new TwoObject<Questionario, QuestionarioCriterio>(questionario, questionarioCriterio));
        builder.title(questionario.getNome());
        builder.items(nomes);
        builder.itemsCallbackMultiChoice(presenter.indicesSelected(), new ItemMultiplaEscolhaCallback(this));
        builder.positiveText("Salvar");
        builder.show();
    }

    /**
     * Product items of the question: a searchable product list; SalvarProdutosCallback saves the
     * checked products.
     */
    void isItemProduto(Questionario questionario) {
        presenter.setQuestionario(questionario);
        // A fresh copy, so the search adapter and the save callback share one list that is apart
        // from the presenter's.
        List<Object> objetoProdutos = new ArrayList<Object>(presenter.getObjetoProduto());
        RecyclerViewAdapterSearch adapterSearch = new RecyclerViewAdapterSearch(objetoProdutos);
        adapterSearch.setContext(presenter.getContext());
        adapterSearch.setActivity(presenter.getActivity());
        // Products already chosen start checked in the search list.
        adapterSearch.setCheckItem(presenter.indicesSelectId());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.customView(R.layout.layout_dialog_search, false);
        builder.tag(questionario);
        builder.title(questionario.getNome());
        builder.positiveText("Salvar");
        builder.onPositive(new SalvarProdutosCallback(this, adapterSearch, objetoProdutos));
        MaterialDialog dialog = builder.show();
        // The list and the search field exist only once show() has inflated the custom view.
        if (dialog.getCustomView() != null) {
            RecyclerView recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_dialog_recycler_view);
            SearchView searchView = (SearchView) dialog.getCustomView().findViewById(R.id.layout_dialog_search);
            // The adapter given to the list is the same one the save callback reads, so the
            // checked products it saves match what the user sees.
            recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            recyclerView.setAdapter(adapterSearch);
            // Typing in the search field filters through this same adapter.
            searchView.setOnQueryTextListener(new ProdutoQueryListener(this, adapterSearch));
        }
    }
}
