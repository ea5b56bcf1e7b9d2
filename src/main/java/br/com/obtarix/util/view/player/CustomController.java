/*
 * A media controller that adds a fullscreen icon at its right edge. Callers fetch the icon through
 * getScreen to set its image and click handler.
 */
package br.com.obtarix.util.view.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.obtarix.R;

public class CustomController extends MediaController {

    private AppCompatImageView screen;

    public CustomController(Context context, View view) {
        super(context);
        // Calling super here anchors the base controller to the view, because the override below
        // only adds the icon and never anchors.
        super.setAnchorView(view);
    }

    @Override
    public void setAnchorView(View view) {
        // Each call builds and adds a new icon, and getScreen returns the most recent one.
        screen = new AppCompatImageView(super.getContext());
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.RIGHT;
        // The margins are raw pixels, 35 px, not dp.
        frameParams.rightMargin = 35;
        frameParams.topMargin = 35;
        frameParams.bottomMargin = 35;

        addView(screen, frameParams);
        screen.setImageResource(R.drawable.ic_fullscreen_white_30dp);
    }

    public AppCompatImageView getScreen() {
        return this.screen;
    }
}
