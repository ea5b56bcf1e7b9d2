/*
 * The two-argument constructor builds the whole overlay in code by stacking three children in this
 * FrameLayout: the title at the top, the outlined box in the centre, and the check image centred
 * over the box. Only the title text can be changed, through setTitulo. getBoxView exposes the box,
 * and the check has no field, so code that shows it must find it by the resource id set here.
 */
package br.com.obtarix.util.view.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.obtarix.R;

/**
 * Overlay of the face camera: a title and the centred box the face must fit in, with a check
 * mark (hidden at first) shown once a face is validated.
 */
public class FaceCodeView extends FrameLayout {

    private final TextView titulo;
    private final View boxView;

    public FaceCodeView(Context context) {
        this(context, null);
    }

    public FaceCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes are in dp, converted with the density; e.g. the 250x380 dp box is 500x760 px
        // at density 2.
        float density = getResources().getDisplayMetrics().density;
        titulo = new TextView(context);
        titulo.setTextColor(Color.WHITE);
        titulo.setTextSize(18);
        titulo.setGravity(Gravity.CENTER);
        int padding = (int) (24 * density);
        titulo.setPadding(padding, padding, padding, padding);
        // Added first, so the box and the check, added later, draw above it where they overlap.
        addView(titulo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        boxView = new View(context);
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(16 * density);
        // A 3dp white outline and no fill colour, so whatever lies behind the overlay shows
        // through the box.
        box.setStroke((int) (3 * density), Color.WHITE);
        boxView.setBackground(box);
        addView(boxView, new LayoutParams((int) (250 * density), (int) (380 * density), Gravity.CENTER));

        ImageView check = new ImageView(context);
        // This id is the only way outside code can reach the check, since no field or getter
        // returns it.
        check.setId(R.id.layout_face_box_view_app_compat_image_view_check);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        check.setVisibility(GONE);
        addView(check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitulo(String text) {
        titulo.setText(text);
    }

    public View getBoxView() {
        return boxView;
    }
}
