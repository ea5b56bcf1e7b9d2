/*
 * Takes each queued intent on the IntentService worker thread and sends its ClassId as one JSON
 * POST. On API 26 and later, onStartCommand first puts the service in the foreground, then hands
 * the intent to the worker. onHandleIntent checks the URL and picks the body, fetching the stored
 * row through PostIService when the body is the placeholder. If there is nothing to send,
 * failure() broadcasts ACTION_FAILURE without touching the network. Otherwise it posts through a
 * blocking client whose handler sends each request event as an ACTION_* broadcast.
 */
package br.com.obtarix.envio;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.util.Log;

import br.com.obtarix.db.JsonId;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.http.HostSetting;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Locale;

/**
 * Runs one HTTP POST per received intent on the IntentService worker thread, the POST twin of
 * GetIntentService with the same ACTION_* broadcasts and INTENT_* extras. The body is the ClassId's
 * JSON; the placeholder "JSON" means the real body is the stored JsonId row of the ClassId's id and
 * class name.
 */
public class PostIntentService extends IntentService {

    public static final String LOG_TAG = "PostIntentService";

    public static final String ACTION_START = "SYNC_START";
    public static final String ACTION_RETRY = "SYNC_RETRY";
    public static final String ACTION_CANCEL = "SYNC_CANCEL";
    public static final String ACTION_SUCCESS = "SYNC_SUCCESS";
    public static final String ACTION_FAILURE = "SYNC_FAILURE";
    public static final String ACTION_FINISH = "SYNC_FINISH";

    public static final String INTENT_OBJECT = "INTENT_OBJECT";

    public static final String INTENT_STATUS_CODE = "INTENT_STATUS_CODE";
    public static final String INTENT_HEADERS = "INTENT_HEADERS";
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INTENT_THROWABLE = "INTENT_THROWABLE";

    /** The placeholder body that stands for the stored JsonId row. */
    public static final String JSON_PLACEHOLDER = "JSON";

    private static final String CHANNEL_ID = "envio";
    private static final int NOTIFICATION_ID = 7001;

    /**
     * SyncHttpClient runs the request and its callbacks on the calling thread, so onHandleIntent
     * returns only after the handler has broadcast the outcome. The worker then moves on to the
     * next intent.
     */
    private final AsyncHttpClient asyncHttpClient = new SyncHttpClient();

    public PostIntentService() {
        super(LOG_TAG);
    }

    /**
     * Connect and response timeout of this instance's client, in milliseconds.
     */
    public void setTimeout(int timeout) {
        asyncHttpClient.setTimeout(timeout);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Callers use startForegroundService from API 26, which requires startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing NotificationManager only skips creating the channel; startForeground is
            // still called.
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Envio", NotificationManager.IMPORTANCE_LOW));
            }
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setContentTitle("Enviando dados")
                    .build();
            // From API 29 the type must match the manifest's foregroundServiceType (dataSync).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            else
                startForeground(NOTIFICATION_ID, notification);
        }
        // The base class queues the intent for onHandleIntent on the worker thread and returns its
        // restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent has nothing to send, so no broadcast is made.
        if (intent == null) return;

        final ClassId item = intent.getParcelableExtra(INTENT_OBJECT);
        // When the extra itself is missing, failure() gets a null item, so that broadcast's
        // INTENT_OBJECT is null.
        if (item == null || item.getUrl() == null) {
            failure(item, new IllegalArgumentException("INTENT_OBJECT without URL"));
            return;
        }

        String body = item.getJson();
        // For example, a ClassId with id 12, nome "Cliente" and json "JSON" is sent with the
        // JsonId row whose idJson is 12 and className is "Cliente".
        if (JSON_PLACEHOLDER.equals(body)) {
            PostIService postIService = new PostIService();
            postIService.setId(item.getId());
            postIService.setClassName(item.getNome());
            JsonId jsonId = postIService.getJsonId();
            body = jsonId == null ? null : jsonId.getJson();
        }
        // Reached both when the ClassId had no json and when no JsonId row matched the
        // placeholder.
        if (body == null) {
            failure(item, new IllegalStateException("No JSON body for " + item.getNome() + " " + item.getId()));
            return;
        }

        AsyncHttpResponseHandler rtn = new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // This broadcast and the cancel, retry and finish ones carry no extras, so
                // receivers cannot tell which row they belong to.
                sendBroadcast(new Intent(ACTION_START));
                Log.d(LOG_TAG, "onStart");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Intent intent = new Intent(ACTION_SUCCESS);
                intent.putExtra(INTENT_STATUS_CODE, statusCode);
                // Headers go out as a flat name/value String array, because an Intent extra can
                // carry that type.
                intent.putExtra(INTENT_HEADERS, serializeHeaders(headers));
                intent.putExtra(INTENT_DATA, response);
                // The ClassId lets receivers tell which row was sent.
                intent.putExtra(INTENT_OBJECT, item);
                sendBroadcast(intent);
                Log.d(LOG_TAG, "onSuccess");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                Intent intent = new Intent(ACTION_FAILURE);
                intent.putExtra(INTENT_STATUS_CODE, statusCode);
                intent.putExtra(INTENT_HEADERS, serializeHeaders(headers));
                intent.putExtra(INTENT_DATA, response);
                // The throwable travels as a Serializable extra next to the status code and any
                // response bytes.
                intent.putExtra(INTENT_THROWABLE, throwable);
                intent.putExtra(INTENT_OBJECT, item);
                sendBroadcast(intent);
                Log.d(LOG_TAG, "onFailure");
            }

            @Override
            public void onCancel() {
                sendBroadcast(new Intent(ACTION_CANCEL));
                Log.d(LOG_TAG, "onCancel");
            }

            @Override
            public void onRetry(int retryNo) {
                sendBroadcast(new Intent(ACTION_RETRY));
                Log.d(LOG_TAG, String.format(Locale.US, "onRetry: %d", retryNo));
            }

            @Override
            public void onFinish() {
                // Finish carries only the action and marks the end of this request's broadcasts.
                sendBroadcast(new Intent(ACTION_FINISH));
                Log.d(LOG_TAG, "onFinish");
            }
        };

        // With the server property set, a URL on either known host is pointed at that server; any
        // other URL is posted as given.
        String url = HostSetting.resolve(item.getUrl());
        Log.d(LOG_TAG, url);
        // The tag ties the handler to the ClassId it is sending.
        rtn.setTag(item);
        // The body is sent as a UTF-8 JSON StringEntity, and the content type is also passed
        // explicitly as "application/json".
        asyncHttpClient.post(this, url, new StringEntity(body, ContentType.APPLICATION_JSON), "application/json", rtn);
    }

    /**
     * Reports a send that never reached the network (no URL, or no stored body for "JSON").
     */
    private void failure(ClassId item, Throwable throwable) {
        Intent intent = new Intent(ACTION_FAILURE);
        // Status 0 marks a send that never got a response; no headers or data extras are added.
        intent.putExtra(INTENT_STATUS_CODE, 0);
        intent.putExtra(INTENT_THROWABLE, throwable);
        intent.putExtra(INTENT_OBJECT, item);
        sendBroadcast(intent);
        Log.d(LOG_TAG, "onFailure: " + throwable.getMessage());
    }

    /**
     * Flattens the headers into name/value pairs of length 2n; null gives an empty array.
     */
    public String[] serializeHeaders(Header[] headers) {
        // Called from both the success and the failure callbacks, where the headers may be null.
        if (headers == null) return new String[0];

        final String[] rtn = new String[headers.length * 2];
        // Starting at -1 with pre-increment, header k fills slots 2k and 2k+1. For example, two
        // headers give [name0, value0, name1, value1].
        int index = -1;

        for (Header h : headers) {
            rtn[++index] = h.getName();
            rtn[++index] = h.getValue();
        }

        return rtn;
    }
}
