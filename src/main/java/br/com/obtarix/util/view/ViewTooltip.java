/*
 * Works as a builder. on creates the tooltip for an activity and a target; the chained setters
 * either fill the TooltipView or record the position and auto-hide settings. show then adds the
 * TooltipView to the activity's content frame, placing it with layout margins computed from the
 * target's window location relative to that frame. The target therefore needs to be laid out for
 * its location and size to be meaningful. When auto-hide is on, show also schedules close after
 * the duration.
 */
package br.com.obtarix.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tooltip holding a custom view, shown over the activity next to a target view.
 */
public class ViewTooltip {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final Activity activity;
    private final View target;
    private final TooltipView tooltipView;
    /**
     * Defaults: shown below the target and hidden after 4000 ms.
     */
    private Position position = Position.BOTTOM;
    private boolean autoHide = true;
    private long duration = 4000;

    private ViewTooltip(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
        this.tooltipView = new TooltipView(activity);
    }

    public static ViewTooltip on(Activity activity, View target) {
        return new ViewTooltip(activity, target);
    }

    public ViewTooltip customView(View view) {
        tooltipView.setCustomView(view);
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip color(int color) {
        tooltipView.setColor(color);
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public TooltipView show() {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        // Without a content frame, the tooltip view is returned but never added.
        if (root == null) return tooltipView;
        int[] rootLocation = new int[2];
        int[] targetLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        target.getLocationInWindow(targetLocation);
        // These are the target's offsets inside the content frame; for example, a target at window
        // y 400 with the frame at y 80 gives y 320.
        int x = targetLocation[0] - rootLocation[0];
        int y = targetLocation[1] - rootLocation[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (position) {
            case TOP:
                params.leftMargin = x;
                // Puts the tooltip's top one target height above the target's top, clamped to the
                // frame's top edge.
                params.topMargin = Math.max(0, y - target.getHeight());
                break;
            case LEFT:
                params.topMargin = y;
                break;
            case RIGHT:
                params.leftMargin = x + target.getWidth();
                params.topMargin = y;
                break;
            case BOTTOM:
            default:
                params.leftMargin = x;
                params.topMargin = y + target.getHeight();
                break;
        }
        root.addView(tooltipView, params);
        // close runs on the tooltip's own message queue after duration ms; if the tooltip was
        // already removed by then, close does nothing.
        if (autoHide) tooltipView.postDelayed(tooltipView::close, duration);
        return tooltipView;
    }

    /**
     * The shown tooltip: a rounded box holding the custom view.
     */
    public static class TooltipView extends FrameLayout {

        private final GradientDrawable background = new GradientDrawable();

        public TooltipView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            background.setCornerRadius(8 * density);
            background.setColor(0xFFFFFFFF);
            setBackground(background);
            int padding = (int) (8 * density);
            setPadding(padding, padding, padding, padding);
        }

        void setCustomView(View view) {
            removeAllViews();
            // A view can have only one parent, so it is detached from its current one before being
            // added here.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }

        void setColor(int color) {
            background.setColor(color);
        }

        public void close() {
            // Removing the tooltip from its parent makes a second call a no-op.
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        }
    }
}
