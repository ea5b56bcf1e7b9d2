/*
 * Each showDialog call builds and shows a new AlertDialog from the title, description, button
 * label and listener the setters stored before that call, so setters called afterwards only affect
 * the next call. The rating bar's callback stores each value in the rating field and forwards it,
 * and the positive button reads that same field, so the submitted value is the last one the bar
 * reported. Dismissal is reported through the dialog's own dismiss listener, which also runs after
 * a submit closes the dialog.
 */
package br.com.obtarix.util.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Dialog with a title, a description and five stars; reports the rating as it changes, on
 * submit and on dismiss. The "extrato detalhado" text is the submit button's label.
 */
public class RatingDialog {

    public interface RatingDialogInterFace {
        void onSubmit(float rating);

        void onRatingChanged(float rating);

        void onDismiss();
    }

    private final Activity activity;
    private RatingDialogInterFace listener;
    private String title;
    private String description;
    private String extratoDetalhado;
    /**
     * Last value any bar of this object reported; starts at 0 and is not reset between showDialog
     * calls.
     */
    private float rating;

    public RatingDialog(Activity activity) {
        this.activity = activity;
    }

    public void setRatingDialogListener(RatingDialogInterFace listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtratoDetalhado(String extratoDetalhado) {
        this.extratoDetalhado = extratoDetalhado;
    }

    public void showDialog() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels with the screen density, e.g. 16 * 2.0 = 32px on a 2x screen;
        // the cast truncates any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView descriptionView = new TextView(activity);
        descriptionView.setText(description);
        layout.addView(descriptionView);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Five stars with step 1 make every reported value a whole number from 0 to 5.
        ratingBar.setStepSize(1f);
        // fromUser is not checked, so programmatic changes are stored and forwarded the same as
        // user drags.
        ratingBar.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            rating = value;
            if (listener != null) listener.onRatingChanged(value);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(ratingBar, params);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(extratoDetalhado != null ? extratoDetalhado : "Enviar", (d, which) -> {
                    if (listener != null) listener.onSubmit(rating);
                })
                .create();
        // Runs whenever the dialog closes, whether by the button, the back key or a tap outside.
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
        dialog.show();
    }
}
