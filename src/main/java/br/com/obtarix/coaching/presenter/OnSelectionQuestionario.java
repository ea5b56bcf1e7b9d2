package br.com.obtarix.coaching.presenter;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

/**
 * Answer handlers of a questionnaire row, one per question type; the adapter calls the one that
 * fits the tapped question and passes the row's answer view (and the current answer, if any).
 */
public interface OnSelectionQuestionario {

    void isPadrao(Questionario questionario, AppCompatTextView resposta);

    void isTexto(Questionario questionario, AppCompatTextView resposta, String answer);

    void isNumerico(Questionario questionario, AppCompatTextView resposta, String answer);

    void isData(Questionario questionario, AppCompatTextView resposta, String answer);

    void isMultiplaEscolha(Questionario questionario, AppCompatTextView resposta);

    void isFoto(Questionario questionario, AppCompatTextView resposta);

    void isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
}
