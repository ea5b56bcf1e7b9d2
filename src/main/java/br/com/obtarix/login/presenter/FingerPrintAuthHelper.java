/*
 * Keeps a password encrypted under an AES/CBC key in the Android key store that needs user
 * authentication, and unlocks that key through BiometricPrompt. To enable or save, cipher builds
 * an encrypting cipher, creating the key through init when absent. The prompt authenticates that
 * cipher, and the encrypt listener then calls encrypt, which stores the Base64 cipher text and IV.
 * To read, getPassword rebuilds a decrypting cipher from the stored IV. It gives the decrypt
 * listener the saved login and a decipher step that reads the stored cipher text. Outcomes reach
 * the caller only through Callback.
 */
package br.com.obtarix.login.presenter;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import br.com.obtarix.db.Login;
import br.com.obtarix.util.model.KeyValuePair;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Biometric login helper. The password is kept encrypted with a key of the Android key store that
 * needs a biometric authentication for each use; the login, the cipher text and its IV are kept in
 * a private preferences file. On a device without biometric hardware (or with no secure lock
 * screen) checkForBiometrics answers false and the callers take the password path.
 */
public class FingerPrintAuthHelper implements FingerPrintPresenter {

    /**
     * Alias shared by init, cipher and the delete on invalidation. Renaming it leaves the old key
     * behind, and the stored password can no longer be decrypted.
     */
    private static final String KEY_NAME = "br.com.obtarix.fingerprint";
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String PREF_NAME = "fingerprint_auth";
    private static final String PREF_LOGIN = "key_login";
    /**
     * isLoginRegistered checks only this key and PREF_IV, not PREF_LOGIN.
     */
    private static final String PREF_PASSWORD = "key_password";
    private static final String PREF_IV = "key_iv";
    /**
     * Must match the block mode and padding given to the key in init. A mismatch makes Cipher.init
     * fail, and cipher then returns null.
     */
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private final Context context;

    private final SharedPreferences sharedPreferences;

    public FingerPrintAuthHelper(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Receives the outcome of a biometric prompt.
     */
    public interface Callback {
        void onSuccess(KeyValuePair<String, String> keyValuePair);

        /**
         * Called by enable when no cipher or prompt can be used, and by the negative button when a
         * login was given.
         */
        void onCallBackNegative(Login login);

        void onEncrypt(Object o);

        void onInfo(KeyValuePair<String, String> savedPass);

        /**
         * Called directly by savePassword and getPassword when they stop before showing a prompt.
         */
        void onFailure(String message);

        void onHelp(int helpCode, String helpString);
    }

    @Override
    public boolean checkForBiometrics() {
        // BiometricPrompt exists from API 28 (P).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        PackageManager packageManager = context.getPackageManager();
        boolean hardware = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && (packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)));
        if (!hardware) return false;
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    @Override
    public boolean isLoginRegistered() {
        return sharedPreferences.contains(PREF_PASSWORD) && sharedPreferences.contains(PREF_IV);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @Override
    public String getKeyLogin() {
        // Answers an empty string when no login was saved.
        return sharedPreferences.getString(PREF_LOGIN, "");
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void saveLogin(String login) {
        // apply writes to disk asynchronously; the in-memory value is visible at once.
        sharedPreferences.edit().putString(PREF_LOGIN, login).apply();
    }

    @Override
    public Boolean init() {
        // Creates the key store key once; false when the key store is not available.
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            // The Android key store must be loaded, with a null parameter, before aliases can be
            // queried.
            keyStore.load(null);
            // An existing key is reused, so cipher text and IV saved earlier stay decryptable.
            if (keyStore.containsAlias(KEY_NAME)) return true;
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build());
            keyGenerator.generateKey();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Asks for the biometric to switch the biometric login on. The negative button goes on with
     * the login without it (Callback.onCallBackNegative).
     */
    @Override
    public void enable(String titulo, String descricao, CancellationSignal cancellationSignal, Callback callback, Login login) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onCallBackNegative(login);
            return;
        }
        // Stores the titulo argument under PREF_LOGIN.
        saveLogin(titulo);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, null);
        if (cipher == null) {
            callback.onCallBackNegative(login);
            return;
        }
        FingerPrintEncryptPasswordListener listener = new FingerPrintEncryptPasswordListener(callback, descricao, login);
        // After authentication, the listener passes the authenticated cipher and the descricao
        // argument, given to it as the password, to encrypt.
        listener.setOnStatusFingerPrintEncryptPasswordListener(this::encrypt);
        prompt("Biometria", "Ativar o acesso por biometria?", "Agora não", login, callback)
                .authenticate(new BiometricPrompt.CryptoObject(cipher), cancellationSignal, context.getMainExecutor(), listener);
    }

    @Override
    public void savePassword(String key, String password, CancellationSignal cancellationSignal, Callback callback, Login login) {
        // Same flow as enable, but failures before the prompt go to onFailure, and key is stored
        // as the login.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onFailure("Biometria indisponível");
            return;
        }
        saveLogin(key);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, null);
        if (cipher == null) {
            callback.onFailure("Encryption failed");
            return;
        }
        FingerPrintEncryptPasswordListener listener = new FingerPrintEncryptPasswordListener(callback, password, login);
        listener.setOnStatusFingerPrintEncryptPasswordListener(this::encrypt);
        prompt("Biometria", "Confirme a biometria para salvar a senha.", "Cancelar", login, callback)
                .authenticate(new BiometricPrompt.CryptoObject(cipher), cancellationSignal, context.getMainExecutor(), listener);
    }

    @Override
    public void getPassword(CancellationSignal cancellationSignal, Callback callback) {
        // Both the cipher text and the IV must be stored, or nothing can be decrypted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !isLoginRegistered()) {
            callback.onFailure("Nenhuma senha salva");
            return;
        }
        // CBC decryption needs the same IV that encrypt saved from cipher.getIV.
        byte[] iv = Base64.decode(sharedPreferences.getString(PREF_IV, ""), Base64.DEFAULT);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, iv);
        if (cipher == null) {
            callback.onFailure("Failed deciphering");
            return;
        }
        FingerPrintDecryptPasswordListener listener = new FingerPrintDecryptPasswordListener(callback);
        listener.setOnStatusFingerPrintDecryptPassword(new FingerPrintDecryptPasswordListener.OnStatusFingerPrintDecryptPassword() {
            @Override
            public String onSharedPreferencesFingerPrintKeyLogin() {
                return getKeyLogin();
            }

            @Override
            public String onDecipher(Cipher c) throws java.io.IOException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
                // Reads the stored cipher text and decodes it as UTF-8 with the cipher received
                // from the listener.
                byte[] bytes = Base64.decode(sharedPreferences.getString(PREF_PASSWORD, ""), Base64.DEFAULT);
                return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
            }
        });
        // The login is null, so the negative button only closes the prompt without a callback.
        prompt("Biometria", "Entrar com a biometria", "Cancelar", null, callback)
                .authenticate(new BiometricPrompt.CryptoObject(cipher), cancellationSignal, context.getMainExecutor(), listener);
    }

    /**
     * Writes the cipher text and IV in one edit so they stay paired. On any exception, nothing is
     * written and the result is false. A six-character ASCII password pads to one 16-byte block,
     * which becomes 24 Base64 characters plus the newline DEFAULT adds.
     */
    private boolean encrypt(Cipher cipher, String password) {
        try {
            byte[] bytes = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            sharedPreferences.edit()
                    .putString(PREF_PASSWORD, Base64.encodeToString(bytes, Base64.DEFAULT))
                    .putString(PREF_IV, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
                    .apply();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Encrypting passes a null IV so the key store picks one. Decrypting passes the stored IV.
     */
    private Cipher cipher(int mode, byte[] iv) {
        try {
            if (!init()) return null;
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            if (iv == null) cipher.init(mode, key);
            else cipher.init(mode, key, new IvParameterSpec(iv));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
                keyStore.load(null);
                keyStore.deleteEntry(KEY_NAME);
            } catch (Exception ignored) {
                return null;
            }
            sharedPreferences.edit().remove(PREF_PASSWORD).remove(PREF_IV).apply();
            return mode == Cipher.ENCRYPT_MODE ? cipher(mode, iv) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The negative button reaches the callback only when a login was given.
     */
    private BiometricPrompt prompt(String titulo, String descricao, String negativo, final Login login, final Callback callback) {
        return new BiometricPrompt.Builder(context)
                .setTitle(titulo)
                .setDescription(descricao)
                .setNegativeButton(negativo, context.getMainExecutor(), (dialog, which) -> {
                    if (login != null) callback.onCallBackNegative(login);
                })
                .build();
    }
}
