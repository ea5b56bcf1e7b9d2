/*
 * Declares calls only: an implementing screen supplies the records being evaluated and one
 * OnAnswerFacilities, and the adapter reads the first and drives the second. Answers reach the
 * implementation only through these handlers.
 */
package br.com.obtarix.facilites.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Presenter of a facilities service's questionnaire, as RecyclerViewAdapterFacilitesQuestionario
 * uses it: the current area, form, place and controller, and the answer handlers per question type.
 */
public interface FacilitesQuestionariosPresenter {

    Context getContext();

    UtilPresenter getPresenterUtil();

    Drawable getDrawable();

    AreaFuncionalidade getAreaFuncionalidade();

    Formulario getFormulario();

    LocalFacilities getLocalFacilities();

    Controlador getControlador();

    /**
     * Lets the adapter tell the presenter which question is current.
     */
    void setQuestionario(Questionario questionario);

    OnAnswerFacilities onAnswerFacilities();

    /**
     * One handler per question type of the facilities questionnaire.
     */
    interface OnAnswerFacilities {
        void padrao(Questionario questionario);

        /**
         * Handlers that take a String receive the answer as entered for that question type.
         */
        void texto(Questionario questionario, String resposta);

        void multiplaEscolha(Questionario questionario);

        void numerico(Questionario questionario, String resposta);

        /**
         * foto, multiplaEscolha and padrao receive only the question, so the answer itself is
         * gathered on the implementing side.
         */
        void foto(Questionario questionario);

        void data(Questionario questionario, String resposta);

        void mask(Questionario questionario, String resposta);

        void geolocalizacao(Questionario questionario, String resposta);

        /**
         * Unlike every other handler, openQR receives no question.
         */
        void openQR();

        void resposta(Questionario questionario, String resposta);

        /**
         * smille and simOuNao answer by choosing one QuestionarioCriterio of the question instead
         * of passing text.
         */
        void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    }
}
