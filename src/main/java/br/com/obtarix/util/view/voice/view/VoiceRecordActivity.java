/*
 * Lets the user record microphone audio to a file path supplied by the caller, play it back and
 * return the path. onCreate runs init, load and task in order; init binds views, styles the
 * progress bar, wires click handlers, reads FILE_PATH from the launching intent and asks for
 * RECORD_AUDIO if it is not granted. The record, stop and play buttons enable and disable each
 * other as state changes, while one Handler drives both the once-per-second recording timer and
 * the playback progress bar. Tapping the card stops any activity and finishes with RESULT_OK.
 */
package br.com.obtarix.util.view.voice.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.io.IOException;

public class VoiceRecordActivity extends AppBaseObtarixActivity implements InitMVP {

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private String audioFilePath;
    /**
     * Created while the activity is built on the main thread, so it uses the main Looper and the
     * runnables posted to it may touch views.
     */
    private Handler timerHandler = new Handler();
    /**
     * Elapsed recording seconds shown by the timer; reset to 0 on each start and advanced only by
     * timerRunnable.
     */
    private int seconds = 0;
    /**
     * True from a successful start until stopRecordingOrPlaying runs; timerRunnable stops
     * rescheduling once it is false.
     */
    private boolean isRecording = false;
    /**
     * Set once any recording has started, cleared when a stop finds nothing captured; returned in
     * the BOOLEAN result extra.
     */
    private boolean isInicial = false;
    private AppCompatTextView _app_compat_text_view_timer;
    private AppCompatImageView _app_compat_text_view_stop, _app_compat_text_view_play, _app_compat_image_view_record;
    private CardView _voice_record_card_view;
    private ProgressBar progressBar;

    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_record);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _app_compat_image_view_record = findViewById(R.id.activty_voice_record_app_compat_text_view_record);
        _app_compat_text_view_stop = findViewById(R.id.activty_voice_record_app_compat_text_view_stop);
        _app_compat_text_view_play = findViewById(R.id.activty_voice_record_app_compat_text_view_play);
        _app_compat_text_view_timer = findViewById(R.id.activty_voice_record_app_compat_text_view_timer);
        _voice_record_card_view = findViewById(R.id.activty_voice_record_card_view);

        progressBar = findViewById(R.id.progressBar);
        // The progress drawable must be a LayerDrawable with at least three layers, background,
        // progress and secondary progress, whose first layer is a GradientDrawable, or these casts
        // and getDrawable(2) throw.
        LayerDrawable progressBarDrawableTwo = (LayerDrawable) progressBar.getProgressDrawable();
        ((GradientDrawable) progressBarDrawableTwo.getDrawable(0)).setCornerRadius(16);

        Drawable backgroundDrawableTwo = progressBarDrawableTwo.getDrawable(0);
        Drawable progressDrawableTwo = progressBarDrawableTwo.getDrawable(1);
        Drawable secondaryProgressTwo = progressBarDrawableTwo.getDrawable(2);
        // SRC_IN keeps each layer's shape and replaces its color, giving light gray background and
        // progress layers and a dark gray secondary progress layer.
        backgroundDrawableTwo.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
        progressDrawableTwo.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
        secondaryProgressTwo.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);

        // Record starts capture, stop ends either recording or playback, play starts playback, and
        // the card returns the result.
        _app_compat_image_view_record.setOnClickListener(v -> startRecording());
        _app_compat_text_view_stop.setOnClickListener(v -> stopRecordingOrPlaying());
        _app_compat_text_view_play.setOnClickListener(v -> playRecording());
        _voice_record_card_view.setOnClickListener(v -> sendIntent());

        Intent intent = getBaseActivity().getIntent();
        intent.getParcelableExtra(EnumKeyExtra.FILE_PATH.getValues());
        // FILE_PATH must be present in the launching intent's extras; its toString() is the path
        // the recorder writes to and the player reads from.
        audioFilePath = getIntent().getExtras().get(EnumKeyExtra.FILE_PATH.getValues()).toString();

        // Permission is asked for up front; startRecording checks again because the user may deny
        // it here.
        if (!checkPermissions()) {
            requestPermissions();
        }
    }

    /**
     * A running recording or a playing clip is stopped and released before finish(). The path is
     * returned even if nothing was recorded; BOOLEAN tells whether a recording was kept.
     */
    private void sendIntent() {
        // Stopping the recorder first finalizes the file and may clear isInicial, so the extra
        // written below reflects the real outcome.
        if (isRecording) {
            stopRecordingOrPlaying();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        Intent it = new Intent();
        it.putExtra(EnumKeyExtra.BOOLEAN.getValues(), isInicial);
        it.putExtra(EnumKeyExtra.TITULO.getValues(), "Gravação Concluída");
        // The recorded file's path travels in the MENSAGEM extra.
        it.putExtra(EnumKeyExtra.MENSAGEM.getValues(), audioFilePath);
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    @Override
    public void load() {
        // Passes this screen's title to the base class's toolbar method.
        super.toolbar("Gravador de Voz");
    }

    /**
     * Empty; onCreate still calls it after load.
     */
    @Override
    public void task() {

    }

    /**
     * Records to audioFilePath as AAC in an MPEG-4 container at 384 kbps and 44.1 kHz. Without
     * RECORD_AUDIO it only requests the permission and returns, so the user must tap again once it
     * is granted.
     */
    private void startRecording() {
        if (!checkPermissions()) {
            requestPermissions();
            return;
        }

        // MediaRecorder needs the source set before the output format, and the format before the
        // output file and encoder; another order throws IllegalStateException.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(audioFilePath);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 384 * 1000 = 384000 bits per second.
        mediaRecorder.setAudioEncodingBitRate(384 * 1000);
        mediaRecorder.setAudioSamplingRate(44100);


        try {
            // prepare must come before start; on IOException none of the flags or buttons change.
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            isInicial = true;
            // The counter restarts at 0 and the first tick is posted one second later, so the
            // display reads 00:01 after one second.
            seconds = 0;
            updateTimer();
            Toast.makeText(this, "Recording started", Toast.LENGTH_SHORT).show();
            _app_compat_image_view_record.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
            _app_compat_image_view_record.setEnabled(false);
            _app_compat_text_view_stop.setEnabled(true);
            _app_compat_text_view_play.setEnabled(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The recording branch and the playback branch are separate checks, so one stop tap ends
     * whichever is active.
     */
    private void stopRecordingOrPlaying() {
        if (isRecording) {
            // MediaRecorder.stop() throws RuntimeException if no valid data was captured, for
            // example when stop follows start immediately; the file then holds no recording.
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                isInicial = false;
            }
            // release runs even when stop threw, so the recorder and microphone are freed in both
            // cases.
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
            // Removes the pending tick; the displayed time stays at its last value.
            timerHandler.removeCallbacks(timerRunnable);
            Toast.makeText(this, "Gravação interrompida", Toast.LENGTH_SHORT).show();
            _app_compat_image_view_record.setEnabled(true);
            _app_compat_image_view_record.setAnimation(null);
            _app_compat_text_view_stop.setEnabled(false);
            _app_compat_text_view_play.setEnabled(true);
        }

        // progressRunnable is not removed here but ends on its next run because mediaPlayer is
        // then null.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            progressBar.setProgress(0);
            Toast.makeText(this, "A reprodução foi interrompida", Toast.LENGTH_SHORT).show();
            _app_compat_image_view_record.setEnabled(true);
            _app_compat_image_view_record.setAnimation(null);
            _app_compat_text_view_stop.setEnabled(false);
            _app_compat_text_view_play.setEnabled(true);

        }
    }

    /**
     * Plays audioFilePath from the start, creating a new MediaPlayer on each call.
     */
    private void playRecording() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioFilePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            Toast.makeText(this, "Reproduzindo gravação", Toast.LENGTH_SHORT).show();

            // Duration is in milliseconds, so the max is whole seconds: a 65400 ms clip gives
            // 65400 / 1000 = 65, matching the per-second progress values.
            progressBar.setMax(mediaPlayer.getDuration() / 1000);
            updateProgress();

            _app_compat_image_view_record.setAnimation(null);
            _app_compat_image_view_record.setEnabled(false);
            _app_compat_text_view_stop.setEnabled(true);
            _app_compat_text_view_play.setEnabled(false);

            // When playback ends on its own, the buttons return to the idle state and progress
            // resets, as on a manual stop.
            mediaPlayer.setOnCompletionListener(mp -> {
                _app_compat_image_view_record.setAnimation(null);
                _app_compat_image_view_record.setEnabled(true);
                _app_compat_text_view_stop.setEnabled(false);
                _app_compat_text_view_play.setEnabled(true);
                progressBar.setProgress(0);
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks once a second while recording and shows the count as mm:ss: seconds = 125 gives 125 /
     * 60 = 2 and 125 % 60 = 5, shown as 02:05. It reschedules itself only while isRecording is
     * true.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                seconds++;
                int minutes = seconds / 60;
                int secs = seconds % 60;
                _app_compat_text_view_timer.setText(String.format("%02d:%02d", minutes, secs));
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Moves the bar to the playback position in whole seconds, so 12800 ms shows 12, and
     * reschedules only while the player exists and is playing, so it stops by itself after a stop
     * or completion.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                progressBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Both updaters post with a one-second delay, so the first update lands one second after
     * start.
     */
    private void updateTimer() {
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    private void updateProgress() {
        timerHandler.postDelayed(progressRunnable, 1000);
    }

    /**
     * True only when RECORD_AUDIO is currently granted.
     */
    private boolean checkPermissions() {
        int recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return recordPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives later in onRequestPermissionsResult with REQUEST_PERMISSION_CODE.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_CODE);
    }

    /**
     * Leaving the screen while recording stops the recorder and releases the microphone.
     */
    @Override
    protected void onDestroy() {
        if (isRecording) {
            stopRecordingOrPlaying();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CODE) {
            // A grant needs no action here; a denial or an empty result, as when the dialog is
            // cancelled, only shows a toast, and startRecording's check keeps recording blocked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(this, "São necessárias permissões para usar este aplicativo", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
