/*
 * Builds, in code, a vertical, horizontally centred layout with an indeterminate ProgressBar above
 * a white 16sp TextView. All three constructors route to init, so the children exist however the
 * view is created or inflated. The label and the status are independent: setTextLoadingView
 * changes only the text, and setStatus only the stored code and the spinner's visibility, so
 * callers set both.
 */
package br.com.obtarix.login.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading indicator of the structure download screens: a spinning progress over a status text.
 * setStatus switches between idle, loading, done and failed.
 */
public class LoadingView extends LinearLayout {

    /**
     * setStatus does not check its argument against these four codes; an unknown value is stored
     * as given.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILURE = 3;

    private ProgressBar progressBar;

    private TextView textView;

    private int status = STATUS_IDLE;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the superclass constructor, and setStatus at its end needs progressBar to exist
     * already, so the spinner must be created before that call.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setStatus(STATUS_IDLE);
    }

    public void setTextLoadingView(String text) {
        textView.setText(text);
    }

    public String getTextLoadingView() {
        // The TextView holds a CharSequence, so it is converted with toString before returning.
        return textView.getText().toString();
    }

    /**
     * Only STATUS_LOADING shows the spinning progress; the text stays visible in every status.
     */
    public void setStatus(int status) {
        this.status = status;
        // INVISIBLE rather than GONE keeps the spinner's space, so the text does not move when the
        // status changes.
        progressBar.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.INVISIBLE);
    }

    public int getStatus() {
        return status;
    }
}
