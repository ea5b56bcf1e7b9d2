/*
 * Builds Firebase Cloud Messaging request bodies from fields set through chained setters and posts
 * them asynchronously to the FCM v1 send endpoint. The caller fills the fields, chooses a body
 * shape with jsonType, and registers an OnAccessToken callback whose string becomes the bearer
 * credential. send() then picks one of three JSON builders, wraps the result in an OkHttp POST and
 * enqueues it. The instance fields are the only state shared between the setters and the builders,
 * so a reused builder keeps whatever was last set. The public key constants name the JSON entries
 * a receiver reads back.
 */
package br.com.obtarix.firebase.model;

import br.com.obtarix.db.UsuarioChat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBuilder {

    private static final String TAG = "FcmNotificationBuilder";

    private static final String SERVER_API_KEY="YOUR_SERVER_API_KEY";

    private static final String AUTHORIZATION = "Authorization";
    private static final String AUTH_KEY = "key="+SERVER_API_KEY;
    private static final String BEARER = "Bearer ";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";


    /**
     * All three body shapes are posted to this one endpoint, whatever jsonType selects.
     */
    private static final String FCM_URL = "https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send";

    // json related keys
    public static final String KEY_NOTIFICATION = "notification";
    /**
     * Top-level key written only by getJsonBodyData, next to "data", to carry the receiver token.
     */
    public static final String KEY_TO = "to";
    public static final String KEY_DATA = "data";
    /**
     * KEY_MESSAGE and KEY_NOTIFICATION each serve twice: as the jsonType values that send()
     * compares against, and as JSON keys inside the bodies.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TOKEN = "token";

    // json related keys
    public static final String KEY_TITLE_NOTIFICATION = "title";
    /**
     * Title and body keys of the visible "notification" object, as opposed to the Portuguese keys
     * used inside "data".
     */
    public static final String KEY_BODY_NOTIFICATION = "body";

    // data related keys
    public static final String KEY_TITLE = "Titulo";
    /**
     * Keys of the "data" object, in which every value is a string.
     */
    public static final String KEY_TEXT = "Messagem";
    public static final String KEY_IMAGE = "ImageUsuario";
    public static final String KEY_FCM_TOKEN = "TokenUsuario";
    public static final String KEY_USERNAME = "NomeUsuario";
    public static final String KEY_UID = "IdUsuario";
    public static final String KEY_ID_TIPO_ALERTA = "IdTipoAlerta";
    public static final String KEY_ID_TIPO_NOTIFICACAO = "IdTipoNotificacao";
    public static final String KEY_ID_AREA = "IdArea";
    public static final String KEY_FCM_TOKEN_GROUP = "TokenGroup";
    /**
     * Used only by getJsonBodyNotification, which wraps the receiver token in an array under this
     * key.
     */
    public static final String KEY_REGISTRATION_IDS = "registration_ids";


    /**
     * ID_AREA and NOME_USUARIO hold the same strings as KEY_ID_AREA and KEY_USERNAME, so either
     * constant finds the same data entry.
     */
    public static final String CARGO_USUARIO = "CargoUsuario";
    public static final String CODIGO = "Codigo";
    public static final String FILIAL_USUARIO = "FilialUsuario";
    public static final String ID_AREA = "IdArea";
    public static final String ID_CARGO_USUARIO = "IdCargoUsuario";
    public static final String ID_FILIAL_USUARIO = "IdFilialUsuario";
    public static final String ID_SUPERIOR = "IdSuperior";
    public static final String NOME_SUPERIOR = "NomeSuperior";
    public static final String ID_FUNCIONALIDADE = "IdFuncionalidade";
    public static final String NOME_USUARIO = "NomeUsuario";
    public static final String ID_JSON = "Json";
    public static final String ID_OBJETO = "Objeto";
    public static final String ORDEM = "Ordem";

    /**
     * OkHttp encodes the string body with the charset named here, UTF-8.
     */
    public static final MediaType MEDIA_TYPE_JSON=MediaType.parse("application/json; charset=utf-8");

    private String mTitle;
    private String mMessage;
    private String mUsername;
    private String mUid;
    /**
     * The sender's own token: it only travels inside "data" under TokenUsuario and is never the
     * destination.
     */
    private String mFirebaseToken;
    private String mImage;
    private String idTipoAlerta;
    private String idTipoNotificacao;
    /**
     * Written only by getJsonData, so it reaches the receiver only in the "message" body shape.
     */
    private String mFirebaseTokenGroup;
    /**
     * Destination token in all three body shapes.
     */
    private String mReceiverFirebaseToken;
    private String idArea;
    /**
     * Selects the body shape in send(), so it must be set before sending.
     */
    private String jsonType;
    private UsuarioChat usuarioChat;


    /**
     * Must be set before send(), which calls it once per request to fill the Authorization header.
     */
    private OnAccessToken onAccessToken;

    public void setOnAccessToken(OnAccessToken onAccessToken) {
        this.onAccessToken = onAccessToken;
    }

    /**
     * Returns only the access token itself, because send() prepends "Bearer ". It runs
     * synchronously on the thread that calls send().
     */
    public interface OnAccessToken{
        public String onAccessToken();
    }

    /**
     * Each fluent setter stores its value without checks and returns this so calls chain. The last
     * call wins, and a null value makes org.json leave that key out of the body.
     */
    public NotificationBuilder title(String title) {
        mTitle = title;
        return this;
    }

    public NotificationBuilder message(String message) {
        mMessage = message;
        return this;
    }

    public NotificationBuilder username(String username) {
        mUsername = username;
        return this;
    }

    public NotificationBuilder uid(String uid) {
        mUid = uid;
        return this;
    }

    public NotificationBuilder firebaseToken(String firebaseToken) {
        mFirebaseToken = firebaseToken;
        return this;
    }

    public NotificationBuilder image(String image) {
        mImage = image;
        return this;
    }

    public NotificationBuilder idTipoAlerta(String idTipoAlerta) {
        this.idTipoAlerta = idTipoAlerta;
        return this;
    }

    public NotificationBuilder idTipoNotificacao(String idTipoNotificacao) {
        this.idTipoNotificacao = idTipoNotificacao;
        return this;
    }

    public NotificationBuilder tokenGroup(String tokenGroup) {
        mFirebaseTokenGroup = tokenGroup;
        return this;
    }

    public NotificationBuilder idArea(String idArea) {
        this.idArea = idArea;
        return this;
    }

    public NotificationBuilder receiverFirebaseToken(String receiverFirebaseToken) {
        mReceiverFirebaseToken = receiverFirebaseToken;
        return this;
    }

    public NotificationBuilder jsonType(String jsonType) {
        this.jsonType = jsonType;
        return this;
    }

    /**
     * Read by send() for its case-sensitive comparison against "notification" and "message".
     */
    public String getJsonType() {
        return jsonType;
    }

    public String getmFirebaseToken() {
        return mFirebaseToken;
    }

    public static final String[] SCOPES = { "https://www.googleapis.com/auth/firebase.messaging"};
    private static final String MESSAGING_SCOPE = "https://www.googleapis.com/auth/firebase.messaging";

    /**
     * Builds the body on the calling thread, then hands the POST to OkHttp and returns before any
     * response arrives.
     */
    public void send() {
        try {

            String json;

            // Example: jsonType("message") selects getJsonBodyMessageToken, while
            // jsonType("data"), or any other non-null value that is neither "notification" nor
            // "message", falls through to getJsonBodyData.
            if (getJsonType().equals(KEY_NOTIFICATION)) {
                json = getJsonBodyNotification().toString();
            } else
            if (getJsonType().equals(KEY_MESSAGE)) {
                json = getJsonBodyMessageToken().toString();
            } else {
                json = getJsonBodyData().toString();
            }

            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,json);

            // The Content-Type header repeats the media type of the body. The token is fetched
            // here, before the call is enqueued.
            Request request = new Request.Builder()
                    .addHeader(NotificationBuilder.CONTENT_TYPE, NotificationBuilder.APPLICATION_JSON)
                    .addHeader(AUTHORIZATION,  BEARER + onAccessToken.onAccessToken())
                    .url(FCM_URL)
                    .post(body)
                    .build();

            // A new client is created for every send. enqueue runs the callbacks later on OkHttp's
            // threads, so send() reports nothing about delivery.
            OkHttpClient client= new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback(){

                @Override
                public void onFailure(Call call, IOException e) {
                    call.isExecuted();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body and closes it, which releases the connection;
                    // the text itself is not kept.
                    if (response.body()!=null) {
                        response.body().string();
                    }
                }

            });

        } catch (Exception e) {
        }
    }

    /**
     * Builds {"message":{"token":..., "notification":{title, body}, "data":{...}}}. The target is
     * mReceiverFirebaseToken; the sender's mFirebaseToken travels in the data.
     */
    private Object getJsonBodyMessageToken() throws JSONException {
        JSONObject jsonObjectBody = new JSONObject();

        JSONObject jsonMessage = new JSONObject();

        JSONObject jsonNotification = new JSONObject();
        jsonNotification.put(KEY_TITLE_NOTIFICATION,mTitle);
        jsonNotification.put(KEY_BODY_NOTIFICATION,mMessage);

        // The data comes from getJsonData, so unlike getJsonBodyData it also carries TokenGroup.
        JSONObject jsonData = getJsonData();

        jsonMessage.put(KEY_TOKEN, mReceiverFirebaseToken);
        jsonMessage.put(KEY_NOTIFICATION, jsonNotification);
        jsonMessage.put(KEY_DATA, jsonData);

        jsonObjectBody.put(KEY_MESSAGE,jsonMessage);

        return jsonObjectBody;
    }

    /**
     * org.json drops a key whose value is null, so unset fields are simply absent. For example,
     * with only title and message set, data is {"Titulo":..., "Messagem":...}.
     */
    private JSONObject getJsonData() throws JSONException {
            JSONObject jsonObjectData = new JSONObject();

            jsonObjectData.put(KEY_TITLE, mTitle);
            jsonObjectData.put(KEY_TEXT, mMessage);
            jsonObjectData.put(KEY_USERNAME, mUsername);
            jsonObjectData.put(KEY_UID, mUid);
            jsonObjectData.put(KEY_FCM_TOKEN, mFirebaseToken);
            jsonObjectData.put(KEY_FCM_TOKEN_GROUP, mFirebaseTokenGroup);
            jsonObjectData.put(KEY_IMAGE,  mImage);
            jsonObjectData.put(KEY_ID_TIPO_ALERTA, idTipoAlerta);
            jsonObjectData.put(KEY_ID_TIPO_NOTIFICACAO, idTipoNotificacao);
            jsonObjectData.put(KEY_ID_AREA, idArea);

            return jsonObjectData;
    }

    /**
     * Builds the data payload from the message fields.
     *
     * @return The data payload in an JSONObject instance.
     * @throws JSONException is thrown when the json keys or values are illegal.
     */
    private JSONObject getJsonBodyData() throws JSONException {
        // This shape has no "message" wrapper: the top level holds "to" and "data" side by side.
        JSONObject jsonObjectBody = new JSONObject();
        jsonObjectBody.put(KEY_TO, mReceiverFirebaseToken);

        // Same entries as getJsonData except TokenGroup, which this shape never sends.
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put(KEY_TITLE, mTitle);
        jsonObjectData.put(KEY_TEXT, mMessage);
        jsonObjectData.put(KEY_USERNAME, mUsername);
        jsonObjectData.put(KEY_UID, mUid);
        jsonObjectData.put(KEY_FCM_TOKEN, mFirebaseToken);
        jsonObjectData.put(KEY_IMAGE,  mImage);
        jsonObjectData.put(KEY_ID_TIPO_ALERTA, idTipoAlerta);
        jsonObjectData.put(KEY_ID_TIPO_NOTIFICACAO, idTipoNotificacao);
        jsonObjectData.put(KEY_ID_AREA, idArea);

        jsonObjectBody.put(KEY_DATA,jsonObjectData);

        return jsonObjectBody;
    }

    /**
     * Shape: {"message":{"registration_ids":[receiver token], "notification":{title, body}}}. No
     * data fields are included.
     */
    private JSONObject getJsonBodyNotification() throws JSONException {
            JSONObject jsonObjectBody = new JSONObject();

            // A one-element list makes the receiver token go out as [token].
            List<String> tokens = new ArrayList<String>();
            tokens.add(mReceiverFirebaseToken);

            JSONArray jsonArrayRegistration = new JSONArray(tokens);

            JSONObject jsonObjectNotification = new JSONObject();
            jsonObjectNotification.put(KEY_TITLE_NOTIFICATION, mTitle);
            jsonObjectNotification.put(KEY_BODY_NOTIFICATION, mMessage);

            JSONObject jsonObjectMessage = new JSONObject();
            jsonObjectMessage.put(KEY_REGISTRATION_IDS, jsonArrayRegistration);
            jsonObjectMessage.put(KEY_NOTIFICATION, jsonObjectNotification);

            jsonObjectBody.put(KEY_MESSAGE, jsonObjectMessage);

            return jsonObjectBody;
    }

}
