// Stand-in for the com.pacific:mvc library (ActivityView), not served by Maven Central.
// Written from the project's callers: the view half of an activity. After the activity has set
// its content view it calls onCreate(), which runs findView, setAdapter, setListener and
// initialize in that order.
package com.pacific.mvc;

import android.app.Activity;
import android.view.View;

public abstract class ActivityView<T extends Activity> implements View.OnClickListener {

    protected final T activity;

    public ActivityView(T activity) {
        this.activity = activity;
    }

    public T getController() {
        return activity;
    }

    public void onCreate() {
        findView();
        setAdapter();
        setListener();
        initialize();
    }

    /** The activity's view with that id. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V retrieveView(int viewId) {
        return (V) activity.findViewById(viewId);
    }

    protected abstract void findView();

    protected abstract void setAdapter();

    protected abstract void setListener();

    protected abstract void initialize();
}
