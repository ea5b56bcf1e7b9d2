/*
 * Keeps the logged-in user's session in one private SharedPreferences file, reached through a
 * lazily created singleton. A login is written as two strings, the session user and the biometric
 * login, and read back with Gson. A day stamp in DATA_UPDATE is set when a sync is marked done and
 * decides whether the session is still valid for today; a failing check wipes the user entries.
 * Helper methods store generic key values, the terms-accepted flag and a remembered login that is
 * kept only while the keep-connected flag is on. Writes go through one shared editor and are
 * committed at once.
 */
package br.com.obtarix.login.model;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.obtarix.db.Login;
import br.com.obtarix.login.model.enums.EnumSessionUser;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SessionUser {

    /**
     * Built from the first context passed to getInstance; later contexts are ignored.
     */
    private static SessionUser instance;
    private SharedPreferences sharedPreferences;
    /**
     * One editor is reused by every write method, and each of them commits right after its puts.
     */
    private SharedPreferences.Editor editor;
    private String DATE_SESSION = "ddMMyyyy";

    private SessionUser(Context context) {
        sharedPreferences = context.getSharedPreferences(EnumSessionUser.PREF_NAME.getEnumSessionUser(), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * The unsynchronized null check skips locking once the instance exists. inicializaInstancia
     * repeats the check under the lock, so two first callers still create only one instance.
     */
    public static SessionUser getInstance(Context context) {
        if (instance == null) {
            inicializaInstancia(context);
        }
        return instance;
    }

    private static synchronized void inicializaInstancia(Context context) {
        if (instance == null) {
            instance = new SessionUser(context);
        }
    }

    public void createUserSession(Login _login) {
        try {
            editor.putString(EnumSessionUser.USER.getEnumSessionUser(), _login.toString(_login));
            editor.putString(EnumSessionUser.LOGIN_BIOMETRIA.getEnumSessionUser(), _login.toJsonLogin());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroyUserSession() {
        try {
            // Passing null to putString removes the key. LOGIN_BIOMETRIA, the terms flag and the
            // keep-connected entries survive this logout.
            editor.putString(EnumSessionUser.SINCRONIZADO.getEnumSessionUser(), null);
            editor.putString(EnumSessionUser.USER.getEnumSessionUser(), null);
            editor.putString(EnumSessionUser.DATA_UPDATE.getEnumSessionUser(), null);
            editor.commit();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    public void setSincronizado(boolean sincronizado) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
            String sData = sdf.format(new Date());
            // Only a successful sync moves the day stamp. Marking false keeps the older stamp, so
            // validaUpdateOrLogout still accepts it if that stamp is today's.
            if (sincronizado) {
                editor.putString(EnumSessionUser.DATA_UPDATE.getEnumSessionUser(), sData);
            }
            editor.putBoolean(EnumSessionUser.SINCRONIZADO.getEnumSessionUser(), sincronizado);
            editor.commit();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public Login getLogin() {
        try {
            String user = getSharedPreferences().getString(EnumSessionUser.USER.getEnumSessionUser(), "");
            // An absent key yields an empty string, which Gson turns into null. Malformed text
            // throws, and that also gives null.
            return new Gson().fromJson(user, Login.class);
        } catch (Exception ex) {
            return null;
        }
    }

    public Login getLoginBiometria() {
        try {
            String login = getSharedPreferences().getString(EnumSessionUser.LOGIN_BIOMETRIA.getEnumSessionUser(), "");
            return new Gson().fromJson(login, Login.class);
        } catch (Exception ex) {
            return null;
        }
    }

    public boolean isSincrtonizado() {
        return sharedPreferences.getBoolean(EnumSessionUser.SINCRONIZADO.getEnumSessionUser(), false);
    }

    public boolean validaUpdateOrLogout() {
        String data = sharedPreferences.getString(EnumSessionUser.DATA_UPDATE.getEnumSessionUser(), "");
        SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_SESSION);
        String sData = sdf.format(new java.util.Date());

        // This is plain string equality on ddMMyyyy, so a stamp from any other day, or no stamp at
        // all, fails. For example, a stamp made before midnight no longer matches after it, and
        // the user entries are wiped.
        if (data.equals(sData))
            return true;
        else {
            destroyUserSession();
            return false;
        }
    }

    public boolean checkTurnoLogin() {
        String data = sharedPreferences.getString(EnumSessionUser.DATA_UPDATE.getEnumSessionUser(), "");
        SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_SESSION);
        String sData = sdf.format(new java.util.Date());
        // Same day check as validaUpdateOrLogout, but with no side effect.
        if (data.equals(sData))
            return true;
        return false;
    }

    /**
     * The runtime type of value picks the put method. A value of any other type, or null, stores
     * nothing, though commit still runs.
     */
    public void saveKeyValue(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

    /**
     * value only selects which getter to use. Its content is not the default; the default is
     * always empty, false or zero.
     */
    public Object getKeyValue(String key, Object value) {
        if (value instanceof String) {
            return sharedPreferences.getString(key, "");
        } else if (value instanceof Boolean) {
            return sharedPreferences.getBoolean(key, false);
        } else if (value instanceof Float) {
            return sharedPreferences.getFloat(key, 0);
        } else if (value instanceof Integer) {
            return sharedPreferences.getInt(key, 0);
        } else if (value instanceof Long) {
            return sharedPreferences.getLong(key, 0);
        }
        return sharedPreferences.getString(key, "");
    }

    public Boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void checkTermo(Boolean isCheckTermo) {
        try {
            // A null Boolean fails when unboxed, and the catch leaves the stored flag unchanged.
            editor.putBoolean(EnumSessionUser.TERMO_CONDICAO.getEnumSessionUser(), isCheckTermo);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public boolean getCheckTermo() {
        try {
            return sharedPreferences.getBoolean(EnumSessionUser.TERMO_CONDICAO.getEnumSessionUser(), false);
        } catch (Exception e) {
            return false;
        }
    }

    public void checkManterConectado(Boolean isCheckManterConectado) {
        try {
            editor.putBoolean(EnumSessionUser.MANTER_CONECTADO.getEnumSessionUser(), isCheckManterConectado);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public boolean getIsCheckManterConectado() {
        try {
            return sharedPreferences.getBoolean(EnumSessionUser.MANTER_CONECTADO.getEnumSessionUser(), false);
        } catch (Exception e) {
            return false;
        }
    }

    public void manterLogin(String login) {
        try {
            // Nothing is saved unless checkManterConectado(true) was committed earlier, and
            // getLoginCheck likewise returns empty while the flag is off.
            if (getIsCheckManterConectado()) {
                editor.putString(EnumSessionUser.MANTER_LOGIN.getEnumSessionUser(), login);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    public String getLoginCheck() {
        try {
            if (getIsCheckManterConectado()) {
                return sharedPreferences.getString(EnumSessionUser.MANTER_LOGIN.getEnumSessionUser(), "");
            }
        } catch (Exception e) {
        }
        return "";
    }
}
