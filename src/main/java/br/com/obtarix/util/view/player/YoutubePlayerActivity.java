/*
 * onCreate builds a WebView as the whole screen, enables JavaScript and playback without a tap,
 * reads the video id and two flags from the intent extras and loads the player page; with no id it
 * finishes at once. The lifecycle overrides pause, resume and destroy the WebView together with
 * the activity.
 */
package br.com.obtarix.util.view.player;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.obtarix.util.enums.EnumKeyExtra;

/**
 * Plays a YouTube video (extra VIDEO_ID) full screen in YouTube's embedded web player,
 * starting by itself when AUTO_PLAY is set and repeating when LOOP is set.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the player start media with no tap, which the autoplay parameter needs.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);

        String videoId = getIntent().getStringExtra(EnumKeyExtra.VIDEO_ID.getValues());
        // The WebView is already the content view here, so a missing or empty id closes an empty
        // screen.
        if (videoId == null || videoId.isEmpty()) {
            finish();
            return;
        }
        boolean autoPlay = getIntent().getBooleanExtra(EnumKeyExtra.AUTO_PLAY.getValues(), false);
        boolean loop = getIntent().getBooleanExtra(EnumKeyExtra.LOOP.getValues(), false);
        // E.g. id abc with both flags gives …/embed/abc?autoplay=1&loop=1&playlist=abc; looping is
        // paired with a playlist holding the same single video.
        String url = EMBED_URL + videoId + "?autoplay=" + (autoPlay ? 1 : 0)
                + (loop ? "&loop=1&playlist=" + videoId : "");
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        // Paused before super here and resumed after super in onResume, so the WebView is active
        // only while the activity is.
        if (webView != null) webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Also runs after the early finish for a missing id, since the WebView is created before
        // that check.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
