/*
 * Draws the theme's list divider after each list child and reserves room for it. getItemOffsets
 * adds the divider's intrinsic height below each item, or its width to the right when the list is
 * horizontal, and onDraw paints the drawable into that gap. The dp margins are turned into pixels
 * once in the constructor and shrink the divider's span. With hideLastDivider, the adapter's last
 * item is skipped when drawing.
 */
package br.com.obtarix.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider (the theme's listDivider) inset by margins in dp; the last item's divider can be left out.
 */
public class DividerItemDecorationMargin extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int marginTop;
    private final int marginRight;
    private final int marginLeft;
    private final boolean hideLastDivider;

    public DividerItemDecorationMargin(Context context, int orientation, int marginTop, int marginRight, int marginLeft, boolean hideLastDivider) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
        // Margins arrive in dp: at density 2.0 a margin of 16 becomes 32 px, truncated by the int
        // cast.
        float density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        this.marginTop = (int) (marginTop * density);
        this.marginRight = (int) (marginRight * density);
        this.marginLeft = (int) (marginLeft * density);
        this.hideLastDivider = hideLastDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A theme without listDivider yields a null drawable; then nothing is drawn here and
        // getItemOffsets reserves no space.
        if (divider == null) return;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Compares the adapter position with the last index in the state, so the check follows
            // the data rather than the visible children.
            if (hideLastDivider && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, inside the strip that
                // getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - marginRight, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + marginTop, left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
}
