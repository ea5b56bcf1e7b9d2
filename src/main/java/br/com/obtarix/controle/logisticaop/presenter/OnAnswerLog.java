/*
 * Declares callbacks for answering a questionnaire, one method per kind of answer, such as text,
 * date, number, photo, yes/no, items or location. Implementers receive the Questionario and,
 * depending on the kind, a key string, a specific criterion or a presence flag.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

public interface OnAnswerLog {

    void texto(Questionario questionario, String key);

    void data(Questionario questionario, String key);

    void numerico(Questionario questionario, String key);

    void multiplaEscolha(Questionario questionario);

    void mask(Questionario questionario, String key);

    void geolocalizacao(Questionario questionario, String key);

    void resposta(Questionario questionario, String key);

    void foto(Questionario questionario);

    /**
     * Criterion variants receive the exact QuestionarioCriterio being answered together with its
     * parent Questionario.
     */
    void fotoCriterio(Questionario questionario, QuestionarioCriterio criterio);

    void simOuNao(Questionario questionario, QuestionarioCriterio criterio);

    void smille(Questionario questionario, QuestionarioCriterio criterio);

    void itens(Questionario questionario, QuestionarioCriterio criterio);

    void itemProduto(Questionario questionario);

    void respostaToAcao(Questionario questionario);

    void padrao(Questionario questionario);

    void textoCriterio(Questionario questionario, QuestionarioCriterio criterio, String key);

    void presente(Questionario questionario, Boolean presente);


}
