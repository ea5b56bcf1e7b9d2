/*
 * Callback contract for answering one question of a route questionnaire. Each method takes the
 * Questionario being answered plus the answer in the form its kind needs, such as free text, a
 * Boolean, a Double rating or a chosen QuestionarioCriterio.
 */
package br.com.obtarix.controle.roteiro.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

public interface OnRoteiroServico {
    public void texto(Questionario quest, String resposta);
    public void padrao(Questionario quest);
    public void signature(Questionario quest);
    public void cidade(Questionario quest);
    public void respostaToAcao(Questionario quest);
    public void multiplaEscolha(Questionario quest);
    public void presente(Questionario quest, Boolean is);
    public void foto(Questionario quest);
    public void itemProduto(Questionario quest);
    public void geolocalizacao(Questionario quest, String resposta);
    public void data(Questionario quest, String resposta);
    public void mask(Questionario quest, String resposta);
    public void resposta(Questionario quest, String resposta);
    public void numerico(Questionario quest, String resposta);
    public void smille(Questionario quest, QuestionarioCriterio criterio);
    public void simOuNao(Questionario quest, QuestionarioCriterio criterio);
    public void satisfaction(Questionario quest, Double val);
    public void fotoCriterio(Questionario quest, QuestionarioCriterio criterio);
    public void textoCriterio(Questionario quest, QuestionarioCriterio criterio, String resposta);
    public void itens(Questionario quest, QuestionarioCriterio criterio);
    /**
     * qrCode and openQR take no Questionario, so an implementer has to track on its own which
     * question a QR answer belongs to.
     */
    public void qrCode(String resposta);
    public void openQR();
}
