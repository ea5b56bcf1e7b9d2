/*
 * Full-screen video activity that plays a path or URI from the intent and resumes at a millisecond
 * offset. It hands the playback outcome back to its caller as the activity result. onCreate reads
 * the extras, attaches a CustomController to the VideoView and starts playback, and onPrepared
 * applies the offset once the player is ready. A tap on the exit icon or an empty source returns
 * the current position with a false flag. Reaching the end returns the duration, a true flag and
 * the id, so the caller can tell finished playback apart from an early exit.
 */
package br.com.obtarix.util.view.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;

public class VideoPlayer extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private String arquivo;
    private VideoView videoView;
    private boolean isFilePath;
    private Integer timeMillis;
    private Long id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);

        // A true flag locks portrait; a false or absent flag locks landscape.
        boolean isOrientation = getIntent().getExtras().getBoolean(EnumKeyExtra.BOOLEAN.getValues(), false);
        if (isOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        isFilePath = getIntent().getExtras().getBoolean(EnumKeyExtra.STRING.getValues(), false);
        arquivo = getIntent().getExtras().getString(EnumKeyExtra.STRING.getValues());
        // getInt yields 0 when the extra is absent, so playback then starts from the beginning.
        timeMillis = getIntent().getExtras().getInt(EnumKeyExtra.INTEGER.getValues());
        id = getIntent().getExtras().getLong(EnumKeyExtra.LONG.getValues(), 0);

        videoView = (VideoView) findViewById(R.id.video_player_activity_video_view);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        CustomController customController = new CustomController(this, videoView);
        customController.setMediaPlayer(videoView);
        // This calls the overridden setAnchorView, which is what adds the icon; the base anchoring
        // already happened in the constructor.
        customController.setAnchorView(videoView);
        // Inside this activity the icon means leaving fullscreen, so the exit image replaces the
        // default one.
        customController.getScreen().setImageResource(R.drawable.ic_fullscreen_exit_white_24dp);
        videoView.setMediaController(customController);
        customController.getScreen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // The current position is sent back so the caller can continue from the same
                // millisecond.
                returnIntent.putExtra(EnumKeyExtra.INTEGER.getValues(), videoView.getCurrentPosition());
                returnIntent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.FALSE.isValue());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        // An empty source has already finished the activity inside playFileRes, so start is
        // skipped.
        if (!playFileRes(arquivo)) return;
        videoView.start();
    }

    private boolean playFileRes(String filePath) {
        if (filePath.equals("")) {
            stopPlaying();
            return false;
        }

        // A true flag treats the string as a local path; otherwise it is parsed as a URI.
        if (isFilePath) {
            videoView.setVideoPath(filePath);
        } else {
            videoView.setVideoURI(Uri.parse(filePath));
        }
        return true;
    }

    public void stopPlaying() {
        videoView.stopPlayback();
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EnumKeyExtra.INTEGER.getValues(), videoView.getCurrentPosition());
        returnIntent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.FALSE.isValue());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Intent returnIntent = new Intent();
        // On completion the full duration is reported as the position, with a true flag marking
        // that the video ended.
        returnIntent.putExtra(EnumKeyExtra.INTEGER.getValues(), mp.getDuration());
        returnIntent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.TRUE.isValue());
        returnIntent.putExtra(EnumKeyExtra.LONG.getValues(), id);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(false);
        // Seeking has to wait until the player is prepared, so the resume offset is applied here
        // rather than in onCreate.
        mp.seekTo(timeMillis);
    }
}
