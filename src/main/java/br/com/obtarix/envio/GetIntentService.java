/*
 * Runs one HTTP GET for each received intent on the IntentService worker thread and reports each
 * stage of the request as a broadcast. The request item arrives as a ClassId parcel, and its URL
 * is resolved through HostSetting and fetched with a blocking client, so every callback fires
 * before onHandleIntent returns. Success broadcasts carry the status, flattened headers, body
 * bytes and the same ClassId read back from the handler tag, while failure broadcasts carry the
 * throwable instead of the item. serializeHeaders and deserializeHeaders convert headers to and
 * from the flat string array used in the extras.
 */
package br.com.obtarix.envio;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.http.HostSetting;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.Locale;

public class GetIntentService extends IntentService {

    public static final String LOG_TAG = "PostIntentService";

    public static final String ACTION_START = "SYNC_START";
    public static final String ACTION_RETRY = "SYNC_RETRY";
    public static final String ACTION_CANCEL = "SYNC_CANCEL";
    public static final String ACTION_SUCCESS = "SYNC_SUCCESS";
    public static final String ACTION_FAILURE = "SYNC_FAILURE";
    public static final String ACTION_FINISH = "SYNC_FINISH";

    /**
     * Key for the ClassId parcel, used both in the incoming intent and in success broadcasts.
     */
    public static final String INTENT_OBJECT = "INTENT_OBJECT";

    public static final String INTENT_URL = "INTENT_URL";
    public static final String INTENT_JSON = "INTENT_JSON";
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_ID_CLASS = "INTENT_ID_CLASS";
    public static final String INTENT_CLASS = "INTENT_CLASS";

    /**
     * Extras keys set on success and failure broadcasts; the throwable key is set only on failure.
     */
    public static final String INTENT_STATUS_CODE = "INTENT_STATUS_CODE";
    public static final String INTENT_HEADERS = "INTENT_HEADERS";
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INTENT_THROWABLE = "INTENT_THROWABLE";

    /**
     * Lists the six actions this service broadcasts, one for each handler callback.
     */
    public static final String[] ALLOWED_ACTIONS = new String[]{ACTION_START, ACTION_RETRY, ACTION_CANCEL, ACTION_SUCCESS, ACTION_FAILURE, ACTION_FINISH};

    /**
     * SyncHttpClient blocks the calling thread, so the request starts and completes within
     * onHandleIntent even though the field is typed as the async base class. IntentService handles
     * intents one at a time, so this single client never serves two requests at once.
     */
    private final AsyncHttpClient asyncHttpClient = new SyncHttpClient();

    public GetIntentService() {
        this(LOG_TAG);
    }

    public GetIntentService(String name) {
        super(LOG_TAG);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents are skipped, and nothing is broadcast for them.
        if (intent != null) {

            ClassId item = intent.getParcelableExtra(INTENT_OBJECT);

            AsyncHttpResponseHandler rtn = new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    sendBroadcast(new Intent(ACTION_START));
                    Log.d(LOG_TAG, "onStart");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    Intent intent = new Intent(ACTION_SUCCESS);
                    intent.putExtra(INTENT_STATUS_CODE, statusCode);
                    intent.putExtra(INTENT_HEADERS, serializeHeaders(headers));
                    intent.putExtra(INTENT_DATA, response);
                    // The item comes back from the tag set before the request, tying the response
                    // to the ClassId that asked for it.
                    intent.putExtra(INTENT_OBJECT, (ClassId) getTag());
                    sendBroadcast(intent);
                    Log.d(LOG_TAG, "onSuccess");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                    Intent intent = new Intent(ACTION_FAILURE);
                    intent.putExtra(INTENT_STATUS_CODE, statusCode);
                    intent.putExtra(INTENT_HEADERS, serializeHeaders(headers));
                    intent.putExtra(INTENT_DATA, response);
                    intent.putExtra(INTENT_THROWABLE, throwable);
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
                    sendBroadcast(new Intent(ACTION_FINISH));
                    Log.d(LOG_TAG, "onFinish");
                }
            };

            Log.d(LOG_TAG, item.getUrl());
            // The tag must be set before get so that onSuccess can read it back.
            rtn.setTag(item);
            // The host setting points the app's hosts at the configured server.
            asyncHttpClient.get(this, HostSetting.resolve(item.getUrl()), rtn);
        }
    }

    public String[] serializeHeaders(Header[] headers) {
        // A null header array yields an empty array, so the extra is never null.
        if (headers == null) return new String[0];

        // Headers are flattened to alternating name and value by pre-incrementing from -1: two
        // headers A:1 and B:2 give [A, 1, B, 2].
        final String[] rtn = new String[headers.length * 2];
        int index = -1;

        for (Header h : headers) {
            rtn[++index] = h.getName();
            rtn[++index] = h.getValue();
        }

        return rtn;
    }

    public Header[] deserializeHeaders(String[] headers) {
        // Null or odd-length input cannot be paired, so it yields no headers instead of an
        // exception.
        if (headers == null || (headers.length % 2) != 0) return new Header[0];

        Header[] rtn = new Header[headers.length / 2];
        // i steps through the strings two at a time while h counts headers: [A, 1, B, 2] gives A:1
        // at h=0 from i=0 and B:2 at h=1 from i=2.
        for (int i = 0, h = 0; h < rtn.length; i += 2, h++) {
            rtn[h] = new BasicHeader(headers[i], headers[i + 1]);
        }

        return rtn;
    }
}
