package br.com.obtarix.util.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves empty space (in dp) under the last item of a list, so floating buttons do not cover it.
 */
public class BottomPaddingDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int bottomPadding;

    public BottomPaddingDecoration(Context context, int paddingDp) {
        this.context = context;
        this.bottomPadding = (int) (paddingDp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The same space as an empty footer view, for a ListView.
     */
    public View addFooterView() {
        View footer = new View(context);
        footer.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, bottomPadding));
        return footer;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, bottomPadding);
        }
    }
}
