/*
 * Callback set for answering a Questionario, with one method for each kind of answer. Every method
 * receives the question, and some also take the chosen QuestionarioCriterio, a formatted value, a
 * format string or a URL. AtendimentoCadastroPresenter exposes an instance through
 * onAnswerAtendimento().
 */
package br.com.obtarix.atendimento.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

public interface OnAnswerAtendimento {
    void padrao(Questionario questionario);

    void geolocalizacao(Questionario questionario, String url);

    void numerico(Questionario questionario, String numeroFormatado);

    /**
     * smille, simOuNao and itens each receive the QuestionarioCriterio picked as the answer.
     */
    void smille(Questionario questionario, final QuestionarioCriterio criterioReposta);

    void simOuNao(Questionario questionario, final QuestionarioCriterio criterioReposta);

    void itens(Questionario questionario, final QuestionarioCriterio criterioReposta);

    /**
     * Takes both a criterion and a free-text description for that criterion.
     */
    void textoCriterio(Questionario questionario, QuestionarioCriterio criterio, String descricao);

    void multiplaEscolha(Questionario questionario);

    void resposta(Questionario questionario, String resposta);

    void mask(Questionario questionario, String format);

    void data(Questionario questionario, String format);

    void criterioAcao(Questionario questionario, String resposta);

    void texto(Questionario questionario, String url);

    void foto(Questionario questionario);

    /**
     * presente takes a Boolean object rather than a primitive, so null can be passed.
     */
    void presente(Questionario questionario, Boolean presente);

    void cidade(Questionario questionario);

    void itemProduto(Questionario questionario);

    void respostaToAcao(Questionario questionario);
}
