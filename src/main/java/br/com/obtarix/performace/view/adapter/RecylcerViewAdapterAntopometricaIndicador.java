package br.com.obtarix.performace.view.adapter;

import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.presenter.OnAnswerAvaliacaoPerformance;

import java.util.List;

/**
 * Indicator list of the anthropometric, physical and technical evaluation tabs. It shows and
 * answers the indicators exactly as RecylcerViewAdapterAlunoIndicador does, whose members the
 * tab presenters call.
 */
public class RecylcerViewAdapterAntopometricaIndicador extends RecylcerViewAdapterAlunoIndicador {

    public RecylcerViewAdapterAntopometricaIndicador(OnAnswerAvaliacaoPerformance onAnswer, List<AlunoIndicador> alunoIndicadors) {
        super(onAnswer, alunoIndicadors);
    }
}
