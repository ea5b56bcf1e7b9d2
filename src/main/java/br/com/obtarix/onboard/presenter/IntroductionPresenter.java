/*
 * Declares the contract the intro activity uses to route a user. It covers the first-run check,
 * the login lookup, shift-state queries, navigation to login or home, dialogs, toasts, alarm
 * cancellation and update checks. The activity calls the setters for the validation, util and
 * shift presenters and for itself before it queries anything. The getters return those presenters
 * for use elsewhere, such as getPresenterExpediente when a new shift alarm is set.
 */
package br.com.obtarix.onboard.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.login.presenter.ValidationLoginPresenter;
import br.com.obtarix.onboard.IntroductionActivity;
import br.com.obtarix.onboard.model.PreferenceManager;
import br.com.obtarix.turno.presenter.ExpedientePresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface IntroductionPresenter {

    boolean isFirst();

    Context getContext();

    Activity getActivity();

    PreferenceManager getPreferences();

    void setPresenterExpediente(ExpedientePresenter expedientePresenter);

    boolean isTurnAtive();

    boolean isTurnFinalized();

    void startLogin();

    void startHome();

    Login getLogin();

    void dialog(String msg, CharSequence date);

    void setPresenterUtil(UtilPresenter presenterUtil);

    ExpedientePresenter getPresenterExpediente();

    ValidationLoginPresenter getPresenterValidation();
    UtilPresenter getPresenterUtil();

    void finish();

    CharSequence getDateFormat();

    /**
     * Unlike isTurnAtive, this takes the Login returned by a login task rather than the stored
     * one.
     */
    boolean isNewTurnAtive(Login login);

    boolean isNewTurnFinalized(Login login);

    void setPresenterValidation(ValidationLoginPresenter presenterValidation);

    void setSincronizado(Boolean sincronizado);

    boolean isSincrtonizado();

    void setActivity(IntroductionActivity activity);

    void taost(String mensagem, Integer duration);

    /**
     * The activity calls this overload with false after a failed login result; the no-argument
     * startLogin is used elsewhere.
     */
    void startLogin(Boolean isSincronizado);
    boolean deleteDB();

    /**
     * Separate from isTurnFinalized; the activity checks this one first and lets it override the
     * two shift flags.
     */
    boolean getTurnFinalized();

    void toast(String text, int type);
    /**
     * The activity calls finish on the result after starting login or home.
     */
    IntroductionActivity getActivitty();

    void updateAPK();
    void getUpdatePlaystore();
    void dialogUpdate(VersaoApp versaoApp);
    void cancelAlarmManager();
    void dialogFinishTurn();
    void dialogSettingAlarm();
}
