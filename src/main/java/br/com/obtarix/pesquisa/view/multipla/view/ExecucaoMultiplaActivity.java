package br.com.obtarix.pesquisa.view.multipla.view;

import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;

/**
 * Visit form of type EXECUCAO_MULTIPLA (started for result 299 by the visit menu).
 * It opens as the visit's questionnaire screen (same extras): the form's questions are listed and
 * each answer is stored as it is given.
 */
public class ExecucaoMultiplaActivity extends QuestionarioPesquisaActivity {
}
