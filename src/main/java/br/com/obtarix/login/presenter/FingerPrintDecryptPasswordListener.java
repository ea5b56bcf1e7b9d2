/*
 * Turns a successful biometric authentication into recovered credentials. The prompt's
 * CryptoObject cipher goes to an OnStatusFingerPrintDecryptPassword hook, which deciphers the
 * stored password and supplies the stored login key. The pair is then delivered through
 * callback.onSuccess. The hook must be set through its setter before authentication succeeds;
 * errors, help and failures are handled by the parent listener.
 */
package br.com.obtarix.login.presenter;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import br.com.obtarix.util.model.KeyValuePair;

import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Listener for BiometricPrompt.AuthenticationCallback that deciphers the saved password
 * once authentication succeeds.
 */

public class FingerPrintDecryptPasswordListener extends FingerPrintAuthenticationListener {
    private OnStatusFingerPrintDecryptPassword onStatusFingerPrintDecryptPassword;

    public void setOnStatusFingerPrintDecryptPassword(OnStatusFingerPrintDecryptPassword onStatusFingerPrintDecryptPassword) {
        this.onStatusFingerPrintDecryptPassword = onStatusFingerPrintDecryptPassword;
    }

    /**
     * Creates a new listener
     *
     * @param callback Callback to forward authentication events to
     */
    public FingerPrintDecryptPasswordListener(FingerPrintAuthHelper.Callback callback) {
        super(callback);
    }

    /**
     * Forwards success events in onAuthenticationSucceeded
     *
     * @param result Result of fingerprint authentication
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Results are only handled on API 28 and up. Below that, and when no CryptoObject is
        // attached, the method returns without notifying the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (result.getCryptoObject() == null) return;

            Cipher cipher = result.getCryptoObject().getCipher();
            try {
                String savedSenha = onStatusFingerPrintDecryptPassword.onDecipher(cipher);

                // A null from onDecipher is reported as a failure rather than passed on as an
                // empty password.
                if (savedSenha != null) callback.onSuccess(new KeyValuePair<>(onStatusFingerPrintDecryptPassword.onSharedPreferencesFingerPrintKeyLogin(), savedSenha));
                else callback.onFailure("Failed deciphering");
            } catch (Exception e) {
                callback.onFailure("Deciphering failed " + e.getMessage());
            }
        }
    }

    public interface OnStatusFingerPrintDecryptPassword {
        String onSharedPreferencesFingerPrintKeyLogin();

        String onDecipher(Cipher cipher) throws IOException, IllegalBlockSizeException, BadPaddingException;
    }
}
