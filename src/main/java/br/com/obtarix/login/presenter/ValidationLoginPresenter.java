/*
 * Declares the checks the login flow can query: permissions, GPS and network location, automatic
 * time and empty strings. It also covers dialogs, database deletion, and the SharedPreferences,
 * Context, Activity and UtilPresenter these rely on.
 */
package br.com.obtarix.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface ValidationLoginPresenter {

    SharedPreferences getSharedPreferences();

    void permission();

    boolean isPermissionAlarm();

    void dialogWeb(String strDescription, TreatmentObtarix treatmentObtarix);

    void dialog(CharSequence title, CharSequence message);

    boolean isGPS();

    boolean deleteDB();

    boolean isGPSNetWorking();

    boolean isEmpty(String... strings);

    Context getContext();

    Activity getActivity();

    boolean isTimeAutomatic();

    UtilPresenter getPresenterUtil();

    void permissionAccessBackgroundLocation();
}
