/*
 * Shows media images as grid cells, each loaded from its file through Picasso and sized from the
 * screen dimensions. Every cell is half the screen width wide. Its height is a quarter or a half
 * of the screen height, depending on its position. The screen size is read once in the
 * constructor, so later display changes are not picked up.
 */
package br.com.obtarix.news.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Midia;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterStaggeredGrid extends RecyclerView.Adapter<RecyclerViewAdapterStaggeredGrid.ViewHolder> {

    private List<Midia> midiaList;
    private Activity activity;
    private int screenWidth, screenHeight;

    public RecyclerViewAdapterStaggeredGrid(Activity activity, List<Midia> midiaList){
        this.activity = activity;
        this.midiaList = midiaList;
        // getSize fills the Point with the display size in pixels, and every resize target below
        // is derived from it.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display .getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    private int getScreenWidth() {
        return screenWidth;
    }

    private int getScreenHeight() {
        return screenHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_staggered_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Midia midia = midiaList.get(position);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image dimensions into opts and
        // allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(midia.getNomeArquivo(), opts);
        opts.inJustDecodeBounds = false;
        int height;
        // Position 1 and the last position get a quarter of the screen height, and all others get
        // half. For example, with a screen height of 2000 and 5 items, positions 1 and 4 are 500
        // tall and positions 0, 2 and 3 are 1000. A single item is also the last one, so it gets
        // 500.
        if(position == 1 || position == midiaList.size() - 1) height = getScreenHeight() / 4;
        else height = getScreenHeight() / 2;
        Picasso.get()
                .load(midia.getNomeArquivo())
                .resize(getScreenWidth() / 2, height)
                .centerCrop()
                .into(holder._staggered_grid_image_view);
    }

    @Override
    public int getItemCount() {
        return midiaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _staggered_grid_image_view;

        public ViewHolder(View itemView) {
            super(itemView);
            _staggered_grid_image_view = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_staggered_grid_image_view);
        }
    }

}
