/*
 * Saves a password under biometric protection. The password and Login are captured at
 * construction. When authentication succeeds, the authenticated cipher and the password go to the
 * hook set with setOnStatusFingerPrintEncryptPasswordListener. A true return signals
 * callback.onEncrypt with the Login; false or an exception signals onFailure.
 */
package br.com.obtarix.login.presenter;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import br.com.obtarix.db.Login;

import javax.crypto.Cipher;

/**
 * Listener for BiometricPrompt.AuthenticationCallback that encrypts the password
 * once authentication succeeds.
 */

public class FingerPrintEncryptPasswordListener extends FingerPrintAuthenticationListener {
    private Login login;
    private FingerPrintEncryptPasswordListener.OnStatusFingerPrintDecryptPassword onStatusFingerPrintDecryptPassword;
    private final String password;

    public void setOnStatusFingerPrintEncryptPasswordListener(OnStatusFingerPrintDecryptPassword onStatusFingerPrintDecryptPassword) {
        this.onStatusFingerPrintDecryptPassword = onStatusFingerPrintDecryptPassword;
    }

    /**
     * Creates a new listener
     *
     * @param callback Callback to forward authentication events to
     */
    public FingerPrintEncryptPasswordListener(FingerPrintAuthHelper.Callback callback, String password, Login login) {
        super(callback);
        this.password = password;
        this.login = login;
    }

    /**
     * Forwards success events in onAuthenticationSucceeded
     *
     * @param result Result of fingerprint authentication
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Nothing happens below API 28 or when the result has no CryptoObject, so the callback
        // then receives no event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (result.getCryptoObject() == null) return;

            Cipher cipher = result.getCryptoObject().getCipher();
            try {
                if (onStatusFingerPrintDecryptPassword.onEncryptPassword(cipher, password)) {
                    callback.onEncrypt(login);
                } else {
                    callback.onFailure("Encryption failed");
                }
            } catch (Exception e) {
                callback.onFailure("Encryption failed " + e.getMessage());
            }
        }
    }

    /**
     * This is distinct from the decrypt listener's interface of the same name; it only encrypts
     * and reports the outcome as a boolean.
     */
    public interface OnStatusFingerPrintDecryptPassword {
        boolean onEncryptPassword(Cipher cipher, String password);
    }
}
