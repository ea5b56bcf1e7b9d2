package br.com.obtarix.login.presenter;

import android.hardware.biometrics.BiometricPrompt;

/**
 * Listener for BiometricPrompt.AuthenticationCallback. Forwards its events to a
 * FingerPrintAuthHelper.Callback.
 */

public class FingerPrintAuthenticationListener extends BiometricPrompt.AuthenticationCallback {
    protected final FingerPrintAuthHelper.Callback callback;
    /**
     * Creates a new listener
     *
     * @param callback Callback to forward authentication events to
     */
    public FingerPrintAuthenticationListener(FingerPrintAuthHelper.Callback callback) {
        this.callback = callback;
    }

    /**
     * Forwards error events in onAuthenticationError
     *
     * @param errorCode Error code for the error event
     * @param errString Error string for the error event
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.onFailure("Authentication error [" + errorCode + "] " + errString);
    }

    /**
     * Forwards help events in onAuthenticationHelp
     *
     * @param helpCode   Help code for the help event
     * @param helpString Help string for the help event
     */
    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        callback.onHelp(helpCode, helpString.toString());
    }

    /**
     * Does nothing here; subclasses handle success events.
     *
     * @param result Result of fingerprint authentication
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {}

    /**
     * Forwards fail events in onAuthenticationFailed
     */
    @Override
    public void onAuthenticationFailed() {
        callback.onFailure("Authentication failed");
    }

    public FingerPrintAuthHelper.Callback getCallback() {
        return callback;
    }
}
