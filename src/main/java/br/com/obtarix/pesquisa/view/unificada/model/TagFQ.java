/*
 * Pairs a Formulario with a Questionario and an isEmpty flag. UnicaPresenter exposes two of these
 * through getTagCadastro and getTagRuptura, and dialogPR takes one as its argument.
 */
package br.com.obtarix.pesquisa.view.unificada.model;

import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;

public class TagFQ {

    private Formulario formulario;
    private Questionario questionario;
    /**
     * Primitive, so a TagFQ made with the no-argument constructor reports false until setEmpty is
     * called, while its form and question stay null.
     */
    private boolean isEmpty;

    public TagFQ() { }

    public TagFQ(Formulario formulario, Questionario questionario, boolean isEmpty) {
        this.formulario = formulario;
        this.questionario = questionario;
        this.isEmpty = isEmpty;
    }

    public Formulario getFormulario() {
        return formulario;
    }

    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    public Questionario getQuestionario() {
        return questionario;
    }

    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
