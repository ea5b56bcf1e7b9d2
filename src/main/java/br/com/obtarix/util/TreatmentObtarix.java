package br.com.obtarix.util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.BottomSheetFragmentNotificacao;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of an operation: isReturn true means failure (or something to report), false success.
 * After an HTTP call mensagem holds the raw reply body and response the OkHttp response.
 */
public class TreatmentObtarix {

    private static final String MSG_DEFAULT = "Não foi possível concluir a operação. Tente novamente.";
    private static final String MSG_NO_REPLY = "Sem resposta do servidor. Verifique sua conexão com a internet e tente novamente.";
    private static final String MSG_REGISTRATION_OR_DATA_PACKAGE = "Falha no cadastro ou no pacote de dados. Tente novamente.";

    public Response response;

    private boolean isReturn;
    private String mensagem;
    private Object object;
    private String title;
    private String url;
    private Integer type;

    public TreatmentObtarix() {
    }

    public TreatmentObtarix(boolean isReturn, String mensagem) {
        this.isReturn = isReturn;
        this.mensagem = mensagem;
    }

    public boolean getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /** True when the text parses as a JSON object or array; false for null. */
    public boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e1) {
                return false;
            }
        }
    }

    /** The text, or a default message when it is null or empty. */
    public String isEmptyMsg(String text) {
        return text == null || text.trim().isEmpty() ? MSG_DEFAULT : text;
    }

    /** A message for an exception, never null. */
    public String isEmptyMsg(Exception e) {
        if (e == null) {
            return MSG_DEFAULT;
        }
        return isEmptyMsg(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
    }

    /** User text for a reply body that is null or not the expected JSON (an HTML error page, etc.). */
    public String msgBodyTreatment(String body) {
        if (body == null) {
            return MSG_NO_REPLY;
        }
        if (isJSONValid(body)) {
            try {
                String msg = new JSONObject(body).optString("Mensagem", null);
                if (msg != null && !msg.trim().isEmpty()) {
                    return msg;
                }
            } catch (JSONException ignored) {
                // a JSON array: no message to show
            }
        }
        return getRegistrationOrDataPackage();
    }

    public String msgBodyTreatment(Exception e) {
        return isEmptyMsg(e);
    }

    public String getRegistrationOrDataPackage() {
        return MSG_REGISTRATION_OR_DATA_PACKAGE;
    }

    /** A UtilPresenter with no Activity, for the text and date helpers. */
    public UtilPresenter getPresenter() {
        return new UtilPresenterImpl((Context) null);
    }

    /** Shows the text in the notification bottom sheet. */
    public void bottomSheetFragment(FragmentManager fragmentManager, String text) {
        BottomSheetFragmentNotificacao fragment = BottomSheetFragmentNotificacao.newInstance();
        fragment.setOnStatusBottomSheet(() -> isEmptyMsg(text));
        fragment.show(fragmentManager, BottomSheetFragmentNotificacao.class.getSimpleName());
    }

    public void toast(Context context, String text, int duration) {
        Toast.makeText(context, isEmptyMsg(text), duration).show();
    }

    /** The date as SQLite text (UtilPresenter.FORMAT_DATE_TIME_EUA). */
    public static String formatSqlLite(Calendar calendar, Class<?> caller) {
        return new SimpleDateFormat(UtilPresenter.FORMAT_DATE_TIME_EUA, Locale.getDefault()).format(calendar.getTime());
    }
}
