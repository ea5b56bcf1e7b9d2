/*
 * Runs login-screen network and database work off the main thread. doInBackground reads an integer
 * operation code from params[0], casts the remaining params to the types that operation expects,
 * and calls one private worker. Each worker returns a TreatmentObtarix whose isReturn is false on
 * that method's positive outcome (for the update check, a newer version) and true otherwise,
 * together with the server's Mensagem or an exception message. Server replies are JSON with
 * Sucesso and Mensagem fields; org.json parses them, and Gson maps the payloads that are stored
 * locally. The presenter field is shared state that only operation 1 sets and only getLogin reads.
 */
package br.com.obtarix.login.model.task;

import android.net.Uri;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.StatusJsonLogin;
import br.com.obtarix.db.StatusJsonVersaoApp;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.presenter.LoginPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

public class LoginTask extends AsyncTaskRunner<Object, Object> {

    /**
     * Stays null unless operation 1 ran; getLogin encrypts the typed credentials through it.
     */
    private UtilPresenter presenter;

    public LoginTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The first param selects the operation and must be an Integer, or the cast throws
        // ClassCastException. Params per code: 1 = login, password, UtilPresenter; 35 = Login,
        // UtilPresenter; 257 = Login, current, new and repeated password; 312 = JSON string; 3 =
        // none.
        Integer param = (Integer) params[0];
        // The result list always starts with the operation code, so the listener can tell which
        // reply arrived. For example, params {35, login, util} yield [35, TreatmentObtarix]. An
        // unknown code yields a one-element list.
        List<Object> result = new ArrayList<Object>();
        result.add(param);
        switch (param) {
            case 3:
                result.add(excludeDB());
                break;
            case 1:
                // Assigned before getLogin is called because getLogin encrypts through this field.
                presenter = (UtilPresenter) params[3];
                result.add(getLogin((String) params[1], (String) params[2]));
                break;
            case 312:
                result.add(postHttpTermo((String) params[1]));
                break;
            case 35:
                Login login = (Login) params[1];
                result.add(getUpdateAPK(login, (UtilPresenter) params[2]));
                break;
            case 257:
                result.add(postHttpAlterarSenhaUsuario((Login) params[1], (String) params[2], (String) params[3], (String) params[4]));
                break;
        }
        return result;
    }

    /**
     * Posts the caller-built JSON to the HTTP_POST_INSERT_ACEITE_TERMOS endpoint and maps the
     * reply. Sucesso true clears the object and sets isReturn false. Sucesso false keeps the
     * server message with isReturn true. A non-JSON body is passed through isEmptyMsg.
     */
    private TreatmentObtarix postHttpTermo(String json) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        HttpObtarix httpObtarix;
        try {
            httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ACEITE_TERMOS.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(json);
            // A null message from the HTTP layer skips parsing and is reported with isReturn true.
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    // getBoolean and getString throw JSONException when a field is absent, which
                    // ends in the catch block with isReturn true.
                    boolean isSucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (isSucesso) {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            // Any failure, network or JSON, becomes an error result here instead of propagating
            // out of the background thread.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Sends a change-password request for the login's user. Only when the server reports Sucesso
     * does it store the new password locally in encrypted form and return the updated Login as the
     * object.
     */
    private TreatmentObtarix postHttpAlterarSenhaUsuario(Login login, String senhaAtual, String novaSenha, String repetirNovaSenha) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        HttpObtarix httpObtarix;
        try {
            // Body keys come from the LoginPresenter constants, giving an object with IdUsuario,
            // SenhaAntiga, SenhaNova and SenhaConfirmacao.
            JSONObject json = new JSONObject();
            json.put(LoginPresenter.ID_USUARIO, login.getIdUsuario());
            json.put(LoginPresenter.SENHA_ANTIGA, senhaAtual);
            json.put(LoginPresenter.SENHA_NOVA, novaSenha);
            json.put(LoginPresenter.SENHA_CONFIRMACAO, repetirNovaSenha);
            httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_ALTERAR_SENHA_USUARIO.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (isSucesso) {
                        // The local copy changes only after the server accepts the change, so a
                        // rejected request leaves the stored password as it was. The new password
                        // is encrypted before update() writes the entity, and apply then receives
                        // the task's context.
                        login.setPassword(treatmentObtarix.getPresenter().encrypt(novaSenha));
                        login.update();
                        login.apply(getContext());
                        treatmentObtarix.setObject(login);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }


    /**
     * Asks the server for the latest app version for the login's company, stores the parsed reply
     * through insert(), and compares version numbers. For example, server Numero 12 against
     * versionApp() 11 returns the VersaoApp with isReturn false, while 11 against 11 returns the
     * login with isReturn true. Every other path also returns the login as the object.
     */
    private TreatmentObtarix getUpdateAPK(Login login, UtilPresenter utilPresenter) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The URL is the HTTP_UPDATE_APK path, then the INTERROGACAO_ID_EMPRESA fragment, then
            // the login's company id.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_UPDATE_APK.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + login.getIdEmpresa());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                String msg = jsonObject.getString("Mensagem");
                boolean isStatus = jsonObject.getBoolean("Sucesso");
                if (isStatus) {
                    StatusJsonVersaoApp statusJsonVersaoApp = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonVersaoApp.class);
                    // insert() replaces the result object, so the fields set just below overwrite
                    // whatever it returned.
                    treatmentObtarix = statusJsonVersaoApp.insert();
                    // intValue() on both sides compares numeric values rather than object
                    // references.
                    if (statusJsonVersaoApp.getVersaoApp().getNumero().intValue() > utilPresenter.versionApp().intValue()) {
                        treatmentObtarix.setObject(statusJsonVersaoApp.getVersaoApp());
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(login);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(login);
                    treatmentObtarix.setMensagem(msg);
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(login);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(login);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Authenticates the typed login and password with a GET. On success it saves the server's
     * login record with both credentials encrypted, then opens a user session.
     */
    private TreatmentObtarix getLogin(String strLogin, String strSenha) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Uri.encode percent-escapes reserved characters, so a password like a&b is sent as
            // a%26b and cannot split the query string.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_LOGIN.getType() + "?login=" + Uri.encode(strLogin) + "&senha=" + Uri.encode(strSenha));
            httpObtarix.setTokenUsername("LocationAPI");
            httpObtarix.setTokenPassword("YOUR_TOKEN_PASSWORD");
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                String message = jsonObject.getString("Mensagem");
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                // With org.json, a JSON null read through getString comes back as the text "null",
                // which is why the check below compares against that string.
                String data = jsonObject.getString("Data");

                // true when the response carries a "Data" payload
                boolean isNull;
                if (data != null && !data.equals("null")) {
                    isNull = true;
                } else {
                    isNull = false;
                }

                // Both conditions are required: Sucesso true with a null Data is handled as a
                // failure and returns the server message.
                if (sucesso && isNull) {
                    StatusJsonLogin statusJsonLogin = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonLogin.class);
                    // The raw input, not the server's values, is encrypted and stored as the
                    // record's key and password.
                    statusJsonLogin.login.setKey(presenter.encrypt(strLogin));
                    statusJsonLogin.login.setPassword(presenter.encrypt(strSenha));
                    // The result of insert() becomes the return value, and the session is created
                    // only after insert has run.
                    treatmentObtarix = statusJsonLogin.insert();
                    SessionUser.getInstance(getContext()).createUserSession(statusJsonLogin.login);
                } else {
                    treatmentObtarix.setMensagem(message);
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setObject(null);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setObject(null);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setObject(null);
        }
        return treatmentObtarix;
    }

    /**
     * Clears every table in the application DaoSession by calling deleteAll on each DAO in turn.
     * Success returns an empty message with isReturn false. If one deleteAll throws, tables
     * already cleared stay empty and the remaining ones are left as they were.
     */
    private TreatmentObtarix excludeDB() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        try {
            for (AbstractDao<?, ?> daos : daoSession.getAllDaos()) {
                daos.deleteAll();
            }
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
