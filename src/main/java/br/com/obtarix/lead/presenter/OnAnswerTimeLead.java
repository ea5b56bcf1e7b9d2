/*
 * Declares one callback per kind of questionnaire answer. Every method except openQR and qrCode
 * takes the Questionario item first; the remaining arguments carry the answer value, a
 * QuestionarioCriterio, or both.
 */
package br.com.obtarix.lead.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

public interface OnAnswerTimeLead {

    void padrao(Questionario questionario);

    void data(Questionario questionario, String data);

    void foto(Questionario questionario);

    void numerico(Questionario item, String resposta);

    void presente(Questionario item, Boolean resposta);

    void itemProduto(Questionario questionario);

    void openQR();

    /**
     * Takes only the scanned text, with no Questionario item.
     */
    void qrCode(String qrCode);

    void itens(Questionario item, QuestionarioCriterio questionarioCriterio);

    void texto(Questionario item, String resposta);

    void mask(Questionario item, String mask);

    void respostaToAcao(Questionario questionario);

    void textoCriterio(Questionario item, QuestionarioCriterio questionarioCriterio, String resposta);

    void smille(Questionario item, QuestionarioCriterio questionarioCriterio);

    void geolocalizacao(Questionario questionario, String geolocation);


    void multiplaEscolha(Questionario item);

    void resposta(Questionario item, String resposta);

    void simOuNao(Questionario item, QuestionarioCriterio item2);
}
