/*
 * Declares the biometric operations a presenter must provide. savePassword, getPassword and enable
 * take a CancellationSignal and report to a FingerPrintAuthHelper.Callback. The other members
 * cover capability and state checks plus the SharedPreferences and Context these operations use.
 */
package br.com.obtarix.login.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CancellationSignal;

import br.com.obtarix.db.Login;

public interface FingerPrintPresenter {
    void savePassword(String key, String password, CancellationSignal cancellationSignal, FingerPrintAuthHelper.Callback callback, Login login);

    boolean checkForBiometrics();

    boolean isLoginRegistered();

    SharedPreferences getSharedPreferences();

    String getKeyLogin();

    void getPassword(CancellationSignal cancellationSignal, FingerPrintAuthHelper.Callback callback);

    Context getContext();

    void enable(String titulo, String descricao, CancellationSignal cancellationSignal, FingerPrintAuthHelper.Callback callback, Login login);

    void saveLogin(String login);

    Boolean init();
}
