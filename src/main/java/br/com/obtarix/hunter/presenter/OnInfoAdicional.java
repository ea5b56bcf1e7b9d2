package br.com.obtarix.hunter.presenter;

import br.com.obtarix.db.Questionario;

/**
 * Callbacks of the additional-information questions of the prospect form.
 */
public interface OnInfoAdicional {

    void dialog(Questionario questionario);

    void input(Questionario questionario, String value);

    void isMultiplaEscolha(Questionario questionario);
}
