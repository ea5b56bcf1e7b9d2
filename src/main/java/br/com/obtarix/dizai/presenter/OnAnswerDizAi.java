/*
 * Callbacks for recording an answer, one method per kind of answer. Most receive the Questionario
 * being answered plus, depending on the kind, the raw answer text, a Boolean or the chosen
 * QuestionarioCriterio. openQR and qrCode take no Questionario.
 */
package br.com.obtarix.dizai.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

public interface OnAnswerDizAi {
    void texto(Questionario questionario, String resposta);
    void numerico(Questionario questionario, String resposta);
    void mask(Questionario questionario, String resposta);
    void geolocalizacao(Questionario questionario, String resposta);
    void padrao(Questionario questionario);
    void data(Questionario questionario, String resposta);
    /**
     * isPresente is boxed, so null can arrive here.
     */
    void presente(Questionario questionario, Boolean isPresente);
    void itemProduto(Questionario questionario);
    void multiplaEscolha(Questionario questionario);
    void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);
    void resposta(Questionario questionario, String resposta);
    void respostaToAcao(Questionario questionario);
    void openQR();
    void qrCode(String resposta);
    void foto(Questionario questionario);
}
