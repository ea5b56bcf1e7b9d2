/*
 * Holds fixed string keys, one per constant, that name stored session values. "AndroidKeyStore" is
 * the platform's keystore provider name. Each value is set once in the constructor and read back
 * through getEnumSessionUser.
 */
package br.com.obtarix.login.model.enums;

public enum EnumSessionUser {
    PREF_NAME("preferencia_db"),
    USER("login_user"),
    SINCRONIZADO("sincronizado"),
    DATA_UPDATE("data_login"),
    ARG_FIREBASE_TOKEN("firebaseToken"),
    UPDATE_FIREBASE_TOKEN("update_firebase_token"),
    STATUS_ACTIVITY("isActive"),
    TERMO_CONDICAO("termo_condicao"),
    MANTER_CONECTADO("manter_conectado"),
		MANTER_LOGIN("manter_login"),
    KEY_ALIAS("sitepoint"),
    KEYSTORE("AndroidKeyStore"),
    FINGER_PRINT_KEY_LOGIN("login"),
    FINGER_PRINT_KEY_SENHA("senha"),
    FINGER_PRINT_KEY_IV("iv"),
    ATIVAR_BIOMETRIA("ativar_biometria"),
    LOGIN_BIOMETRIA("login_biometria");

    private String session;

    EnumSessionUser(String session) {
        this.session = session;
    }

    public String getEnumSessionUser() {
        return session;
    }
}
