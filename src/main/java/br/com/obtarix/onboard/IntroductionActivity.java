/*
 * Shows a three-card onboarding on first access and otherwise routes the user by stored login and
 * shift (turno) state. onCreate runs init, load and task in that order: load builds the presenter,
 * injects the validation, util and shift presenters and hands it this activity. task then picks
 * one outcome: onboarding, login, home, a shift dialog or an update check. Pressing the onboarding
 * finish button starts login. The activity is also the callback for async results, and
 * getAsyncTask builds the LoginTask whose results taskCompleted dispatches by operation code.
 */
package br.com.obtarix.onboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import br.com.obtarix.R;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.login.model.task.LoginTask;
import br.com.obtarix.login.presenter.ValidationLoginPresenterImpl;
import br.com.obtarix.onboard.presenter.IntroductionPresenter;
import br.com.obtarix.onboard.presenter.IntroductionPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.turno.presenter.ExpedientePresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends AhoyOnboarderActivity implements InitMVP, IAsyncTaskRunner<Object> {

    /**
     * Assigned only in load; task, onFinishButtonPressed and taskCompleted all dereference it, so
     * load must run before any of them.
     */
    private IntroductionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.init();
        // load must come before task, because task reads the presenter that load creates; swapping
        // them would throw a NullPointerException.
        this.load();
        this.task();
    }

    @Override
    public void onFinishButtonPressed() {
        // Finishing right after starting login removes the intro from the back stack, so Back does
        // not return to the cards.
        presenter.startLogin();
        finish();
    }

    @Override
    public void init() {

    }

    @Override
    public void load() {
        // Every presenter receives this activity as both Context and Activity, through the
        // getContext and getActivity overrides below.
        presenter = new IntroductionPresenterImpl(getContext(), getActivity());
        presenter.setPresenterValidation(new ValidationLoginPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterExpediente(new ExpedientePresenterImpl(getContext(), getActivity()));
        // Gives the presenter a back-reference to this activity, which task later reaches through
        // getActivitty() to finish it after navigating.
        presenter.setActivity(this);
    }

    @Override
    public void task() {
        // On first access only the cards are shown; none of the login or shift checks below run
        // until a later launch.
        if (presenter.isFirst()) {
            onboarding();
        } else {

            Login login;
            login = presenter.getLogin();

            // Without a stored login, the shift state is not examined and the user goes straight
            // to login.
            if (login != null) {
                boolean isTurnAtive = presenter.isTurnAtive();
                boolean isTurnFinalized = presenter.isTurnFinalized();

                // getTurnFinalized is checked before the two flags read above, so when it is true
                // those flags are ignored, the alarm is cancelled and an update check runs.
                if (presenter.getTurnFinalized()) {
                    presenter.cancelAlarmManager();
                    if ("prod".equals("playstore")){
                        presenter.getUpdatePlaystore();
                    }else{
                        presenter.updateAPK();
                    }
                } else if (!isTurnAtive && !isTurnFinalized) {
                    presenter.cancelAlarmManager();
                    presenter.dialog(getString(R.string.introduction_activity_turno), presenter.getDateFormat());
                } else if (isTurnFinalized) {
                    // A finalized shift sends the user home when data is synchronised and to login
                    // otherwise; in both cases this activity is finished.
                    if (presenter.isSincrtonizado()) {
                        presenter.startHome();
                        presenter.getActivitty().finish();
                    } else {
                        presenter.startLogin();
                        presenter.getActivitty().finish();
                    }
                } else {
                    presenter.cancelAlarmManager();
                    if ("prod".equals("playstore")){
                        presenter.getUpdatePlaystore();
                    }else{
                        presenter.updateAPK();
                    }
                }
            } else {
                presenter.startLogin();
                presenter.getActivitty().finish();
            }

        }
    }

    /**
     * Builds three cards, each from a description string, a title string and a mipmap icon. It
     * gives them a shared transparent background and text colours, sets the finish button and
     * navigation, and passes the list to the base activity last.
     */
    private void onboarding() {

        final AhoyOnboarderCard ahoyOnboarderCard1, ahoyOnboarderCard2, ahoyOnboarderCard3;

        ahoyOnboarderCard1 = new AhoyOnboarderCard(getString(R.string.introduction_activity_coaching), getString(R.string.introduction_activity_onboarding_coaching_titulo), R.mipmap.btn_pesquisa);
        ahoyOnboarderCard2 = new AhoyOnboarderCard(getString(R.string.introduction_activity_pesquisa), getString(R.string.introduction_activity_onboarding_pesquisa_titulo), R.mipmap.btn_incentivo);
        ahoyOnboarderCard3 = new AhoyOnboarderCard(getString(R.string.introduction_activity_treinamento_esporte), getString(R.string.introduction_activity_onboarding_treinamento), R.mipmap.btn_treinamento);

        ahoyOnboarderCard1.setBackgroundColor(R.color.black_transparent);
        ahoyOnboarderCard2.setBackgroundColor(R.color.black_transparent);
        ahoyOnboarderCard3.setBackgroundColor(R.color.black_transparent);

        List<AhoyOnboarderCard> pages = new ArrayList<>();

        pages.add(ahoyOnboarderCard1);
        pages.add(ahoyOnboarderCard2);
        pages.add(ahoyOnboarderCard3);

        // Applies the same title and description colours to each card, so the three pages look
        // alike.
        for (AhoyOnboarderCard page : pages) {
            page.setTitleColor(R.color.white);
            page.setDescriptionColor(R.color.grey_200);
        }

        setFinishButtonTitle(R.string.introduction_activity_comecar);
        showNavigationControls(true);
        //sets background colour of whole activity
        setColorBackground(R.color.color_obtarix);

        //set the drawable style for the finish button
        setFinishButtonDrawableStyle(ContextCompat.getDrawable(this, R.drawable.rounded_button));

        // Hands the pages to the base activity only after all cards and buttons are styled.
        setOnboardPages(pages);

    }


    @Override
    public Context getContext() {
        // Returns this activity, so presenters built in load use it as their Context.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result is a list whose index 0 is an Integer operation code; codes 1 and 35 also
        // carry a TreatmentObtarix at index 1. Any other code is ignored, and a null code throws on
        // unboxing.
        List<Object> resultTask = (List<Object>) result;
        Integer codigo = (Integer) resultTask.get(0);

        switch (codigo) {
            case 1:
                // Code 1: when getIsReturn is false the payload is a Login. Only when both
                // new-shift checks on that login are true is the shift alarm set and the
                // structure-loading screen started with the login as an extra. Otherwise a shift
                // dialog is shown; both paths mark the data unsynchronised.
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    Login login = (Login) treatmentObtarix.getObject();
                    boolean turnNewActive = presenter.isNewTurnAtive(login);
                    boolean isNewTurnFinalized = presenter.isNewTurnFinalized(login);

                    if (turnNewActive && isNewTurnFinalized) {

                        presenter.getPresenterExpediente().alarmeTurn();
                        Intent intent = new Intent(getActivity(), CarregamentoEstruturaActivity.class);
                        intent.putExtra(EnumKeyExtra.LOGIN.getValues(), login);
                        getActivity().startActivity(intent);
                        presenter.setSincronizado(false);
                        presenter.finish();
                    } else {
                        presenter.setSincronizado(false);
                        presenter.dialog("Turno", presenter.getDateFormat());
                    }
                } else {
                    // When getIsReturn is true, the user is sent to login with false, the returned
                    // message is shown as an error toast, and the screen is finished.
                    presenter.startLogin(false);
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                    presenter.finish();
                }
                break;
            case 35:
                TreatmentObtarix treatmentObtarixUpdate = (TreatmentObtarix) resultTask.get(1);
                // Code 35: a false getIsReturn carries a VersaoApp that is shown in the update
                // dialog; a true one shows the finish-shift dialog instead. As the last case it
                // needs no break.
                if (!treatmentObtarixUpdate.getIsReturn()) {
                    VersaoApp versaoApp = (VersaoApp) treatmentObtarixUpdate.getObject();
                    presenter.dialogUpdate(versaoApp);
                } else {
                    presenter.dialogFinishTurn();
                }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public LoginTask getAsyncTask(String operation, String msg) {
        // The notifier is built with this activity, the operation and the message, and made
        // non-cancelable, so the user cannot dismiss the progress while the task runs.
        ProgressBarAsyncNotifier<Object> notifier =
                new ProgressBarAsyncNotifier<>(this,
                        operation, msg);
        notifier.setCancelable(false);

        // Only builds the task; the caller must execute it.
        return new LoginTask(notifier);
    }

}
