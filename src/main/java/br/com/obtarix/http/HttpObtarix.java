/*
 * Wraps every HTTP exchange in a TreatmentObtarix. A caller sets the URL, which
 * HostSetting.resolve rewrites, plus optional timeouts and token credentials, and then calls
 * getHttpObtarix or postHttpObtarix. Both go through call(), which derives a client from the
 * shared BASE_CLIENT, first fetches a bearer token when the URL targets the API host, then runs
 * the request and records the URL, the reply text and the response. networking() stands apart and
 * only checks connectivity.
 */
package br.com.obtarix.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Synchronous HTTP client of the app (OkHttp). Calls run on the caller's thread, so callers use it
 * from a task. The reply body goes into TreatmentObtarix.getMensagem() and the OkHttp response into
 * its response field; when no reply arrives, isReturn is true and mensagem is null.
 */
public class HttpObtarix {

    /**
     * call() records every reply whatever its status, so checking the status is left to callers.
     */
    public static final int STATUS_OK = 200;

    private static final String TAG = "HttpObtarix";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;
    /** Shared connection pool and dispatcher; each call derives its own timeouts from it. */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private Context context;
    private String url;
    /**
     * Units differ per field: the connect timeouts are in milliseconds, while the GET and POST
     * timeouts are in seconds.
     */
    private int connectTimeoutMillis = DEFAULT_TIMEOUT_SECONDS * 1000;
    private int readTimeoutGetSeconds = DEFAULT_TIMEOUT_SECONDS;
    private int timeoutPostSeconds = DEFAULT_TIMEOUT_SECONDS;
    private int networkTryTimeOut;
    private int typeNetworkTimeout;
    private String tokenUsername;
    private String tokenPassword;

    public HttpObtarix(String url) {
        url(url);
    }

    /**
     * This constructor leaves the URL null; url(...) must be called before a GET or POST, or
     * building the request fails and the call returns isReturn true.
     */
    public HttpObtarix(Context context) {
        this.context = context;
    }

    public void url(String url) {
        // The URL is resolved once when set, so a later change of the obtarix.server property does
        // not affect an instance already holding its URL.
        this.url = HostSetting.resolve(url);
    }

    public String getUrl() {
        return url;
    }

    /** Read timeout of GET requests, in seconds. */
    public void timeOutGET(int seconds) {
        this.readTimeoutGetSeconds = seconds;
    }

    /** Timeout of POST requests, in seconds. */
    public void timeoutPOST(int seconds) {
        this.timeoutPostSeconds = seconds;
    }

    /** Connect timeout, in milliseconds. */
    public void setNetworkTimeOut(int millis) {
        this.connectTimeoutMillis = millis;
    }

    /** Timeout of a retried connection, in milliseconds. */
    public void setNetworkTryTimeOut(int millis) {
        this.networkTryTimeOut = millis;
    }

    public void setTypeNetworkTimeout(int type) {
        this.typeNetworkTimeout = type;
    }

    public void setTokenUsername(String tokenUsername) {
        this.tokenUsername = tokenUsername;
    }

    public void setTokenPassword(String tokenPassword) {
        this.tokenPassword = tokenPassword;
    }

    public TreatmentObtarix getHttpObtarix() {
        return call("GET", null, readTimeoutGetSeconds);
    }

    public TreatmentObtarix postHttpObtarix(String json) {
        return call("POST", json, timeoutPostSeconds);
    }

    /** isReturn true when a network connection is available. */
    public TreatmentObtarix networking() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            ConnectivityManager cm = context == null ? null
                    : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Here isReturn true means connected, the opposite sense from call(); without a
            // context it is false.
            treatmentObtarix.setIsReturn(info != null && info.isConnected());
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    public void logPrinter(int priority, String url, String body) {
        Log.println(priority, TAG, url + (body == null ? "" : " " + body));
    }

    private OkHttpClient client(int timeoutSeconds) {
        // The larger of the two connect timeouts wins, e.g. 30000 and 0 gives 30000, while 30000
        // and 60000 gives 60000; read and write share the per-method value in seconds.
        int connect = Math.max(connectTimeoutMillis, networkTryTimeOut);
        // newBuilder() keeps BASE_CLIENT's connection pool and dispatcher, so a client built per
        // call costs little.
        return BASE_CLIENT.newBuilder()
                .connectTimeout(connect, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    private TreatmentObtarix call(String method, String json, int timeoutSeconds) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setUrl(url);
        try {
            OkHttpClient client = client(timeoutSeconds);
            Request.Builder builder = new Request.Builder().url(url);
            if ("POST".equals(method)) {
                // A null body is sent as an empty request body with the JSON media type.
                builder.post(RequestBody.create(json == null ? "" : json, JSON));
            } else {
                builder.get();
            }
            // The token request runs before every call to the API host, so each such call makes
            // two round trips; when it yields nothing, the request goes out without an
            // Authorization header.
            String token = token(client);
            if (token != null) {
                builder.header(EnumFixedURLMethods.AUTHORIZATION.getType(), EnumFixedURLMethods.BEARER.getType() + token);
            }
            Response response = client.newCall(builder.build()).execute();
            ResponseBody body = response.body();
            // body.string() reads the whole reply before close(), so the stored response is
            // already closed and only its status and headers remain usable.
            String text = body == null ? null : body.string();
            response.close();
            treatmentObtarix.response = response;
            treatmentObtarix.setMensagem(text);
            // isReturn is false whenever any reply arrived, including error statuses such as 404
            // or 500.
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // No reply: bad URL, refused connection, timeout.
            Log.w(TAG, method + " " + url + ": " + e);
            treatmentObtarix.setMensagem(null);
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /** OAuth2 password grant against the token host; only for URLs of the API host. */
    private String token(OkHttpClient client) {
        // The prefix is compared with the resolved API host, so with obtarix.server set, URLs from
        // either host start with the same base and both get a token.
        if (tokenUsername == null || tokenPassword == null || url == null
                || !url.startsWith(HostSetting.resolve(HostSetting.HOST_API))) {
            return null;
        }
        try {
            RequestBody form = new FormBody.Builder()
                    .add(EnumFixedURLMethods.GRANT_TYPE.getType(), EnumFixedURLMethods.PASSWORD.getType())
                    .add(EnumFixedURLMethods.USERNAME.getType(), tokenUsername)
                    .add(EnumFixedURLMethods.PASSWORD.getType(), tokenPassword)
                    .build();
            Request request = new Request.Builder()
                    .url(HostSetting.resolve(EnumFixedURLMethods.HTTP_POST_API_TOKEN.getType()))
                    .post(form)
                    .build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                // optString with a null fallback returns null when access_token is absent; a
                // failed status, an empty body, a network error or malformed JSON also gives null.
                return new JSONObject(body.string()).optString("access_token", null);
            }
        } catch (IOException | org.json.JSONException e) {
            return null;
        }
    }
}
