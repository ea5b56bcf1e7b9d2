package br.com.obtarix.pesquisa.view.questionnaire.view;

/**
 * Visit form of type VAREJO (INTEGER extra INTERNO_VAREJO).
 * It opens as the visit's questionnaire screen (same extras): the form's questions are listed and
 * each answer is stored as it is given.
 */
public class FormularioPesquisaActivity extends QuestionarioPesquisaActivity {
}
