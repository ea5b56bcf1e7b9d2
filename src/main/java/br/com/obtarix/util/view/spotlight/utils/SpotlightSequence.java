/*
 * Keeps a FIFO queue of steps and shows one at a time as a full-screen overlay added to the
 * activity's content view. Tapping the overlay removes it and calls playNext for the following
 * step. Each step is marked as seen in PreferencesManager when it is shown, and steps whose target
 * is null or whose id is already marked are polled and dropped. The overlay field doubles as the
 * "step on screen" flag that startSequence checks.
 */
package br.com.obtarix.util.view.spotlight.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.obtarix.util.view.spotlight.SpotlightConfig;
import br.com.obtarix.util.view.spotlight.prefs.PreferencesManager;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows the added steps one after another over the screen (title and description for each
 * highlighted view); a tap moves on. Steps already seen are skipped.
 */
public class SpotlightSequence {

    private final Activity activity;
    private final SpotlightConfig config;
    private final PreferencesManager preferencesManager;
    /**
     * Steps are polled, so each one is consumed once; steps added while the tour runs are appended
     * and shown in turn.
     */
    private final Queue<Step> queue = new LinkedList<>();
    /**
     * Non-null exactly while a step is on screen; the click handler sets it back to null before
     * moving on.
     */
    private FrameLayout overlay;

    public SpotlightSequence(Activity activity, SpotlightConfig config) {
        this.activity = activity;
        // A null config falls back to the default colours.
        this.config = config != null ? config : new SpotlightConfig();
        this.preferencesManager = new PreferencesManager(activity);
    }

    /**
     * Returns this so calls can be chained before startSequence.
     */
    public SpotlightSequence addSpotlight(View target, String title, String subtitle, String usageId) {
        queue.add(new Step(target, title, subtitle, usageId));
        return this;
    }

    public void startSequence() {
        // A second call while a step is on screen does nothing, so two overlays are never stacked.
        if (overlay != null) return;
        playNext();
    }

    private void playNext() {
        Step step = queue.poll();
        // Skips queued steps until a usable one turns up: with a queue of [A seen, B with null
        // target, C new], A and B are discarded and C is shown.
        while (step != null && (step.target == null || preferencesManager.isDisplayed(step.usageId))) {
            step = queue.poll();
        }
        if (step == null) return;
        final ViewGroup root = activity.findViewById(android.R.id.content);
        // Without a content view nothing is shown, and the step already polled is not marked as
        // seen.
        if (root == null) return;
        // Marked before the overlay appears, so a step counts as seen even if the user leaves the
        // screen during it.
        preferencesManager.setDisplayed(step.usageId);

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(config.getMaskColor());
        // Clickable so taps land on the overlay and do not reach the views underneath.
        overlay.setClickable(true);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px of padding on every side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        texts.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(step.title);
        title.setTextSize(20);
        title.setTextColor(config.getHeadingTvColor());
        TextView subtitle = new TextView(activity);
        subtitle.setText(step.subtitle);
        // A subtitle colour of 0 falls back to white.
        subtitle.setTextColor(config.getSubHeadingTvColor() != 0 ? config.getSubHeadingTvColor() : Color.WHITE);
        texts.addView(title);
        texts.addView(subtitle);
        // The text block spans the full width and is centred in the overlay.
        overlay.addView(texts, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlay.setOnClickListener(v -> {
            // Removal and nulling come before playNext so that the next step can install its own
            // overlay; when the queue is empty, overlay stays null and startSequence can run
            // again.
            root.removeView(overlay);
            overlay = null;
            playNext();
        });
        // Added last, so it sits above all existing content and fills the content view.
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class Step {
        final View target;
        final String title;
        final String subtitle;
        final String usageId;

        Step(View target, String title, String subtitle, String usageId) {
            this.target = target;
            this.title = title;
            this.subtitle = subtitle;
            this.usageId = usageId;
        }
    }
}
