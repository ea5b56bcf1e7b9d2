/*
 * Callback contract for reporting answers in a performance assessment. Each method receives the
 * answered item as Object o and, for answer kinds that produce one, the entered value, typed to
 * suit that kind. The implementer also exposes the collected AvaliacaoPerformanceAlunoIndicador
 * entries as a LinkedHashSet, which keeps insertion order and holds no duplicates.
 */
package br.com.obtarix.performace.presenter;

import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;

import java.util.LinkedHashSet;

public interface OnAnswerAvaliacaoPerformance {

    void resposta(Object o, String valor);

    void texto(Object o, String valor);

    void smille(Object o);

    void satisfaction(Object o, Double valor);

    void timePicker(Object o, Object valor);

    void multiplaEscolha(Object o);

    void simOuNao(Object o);

    void numerico(Object o, String valor);

    void mask(Object o, String valor);

    void itens(Object o);

    void itemProduto(Object o);

    void presente(Object o, Boolean valor);

    void data(Object o, String valor);

    void geolocalizacao(Object o, String valor);

    void foto(Object o);

    void padrao(Object o);

    void openQR();

    void qrCode(String valor);

    void textoCriterio(Object o, String valor);

    /**
     * The progress value comes first here, unlike the other methods, which take the item first.
     */
    void onProgressChanged(Integer progress, Object o);

    void respostaToAcao(Object o);

    LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors();
}
