package br.com.obtarix.pesquisa.view.questionnaire.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;

/**
 * The visit a list of forms belongs to (RecyclerViewAdapterPesquisaFormulario opens each form with
 * these extras).
 */
public interface FormularioPesquisaPresenter {

    Context getContext();

    Activity getActivity();

    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    Formulario getFormulario();

    Avaliacao getAvaliacao();

    AvaliacaoCliente getAvaliacaoCliente();

    void view(RecyclerView recyclerView);

    /** The forms of the visit form, each opening its own screen. */
    void adapter(List<Formulario> formularios);

    /** Redraws the forms' fill state (after one of them was answered). */
    void refresh();
}
