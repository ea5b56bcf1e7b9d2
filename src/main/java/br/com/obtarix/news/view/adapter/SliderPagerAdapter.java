/*
 * Supplies ViewPager pages, one per media item, each an inflated image view loaded through
 * Picasso. Tapping any image opens PreviewImageViewActivity with the file names of every media
 * item in this adapter and a start index of 0, whichever page was tapped. instantiateItem adds
 * each page to the container and destroyItem removes it, with the page view itself serving as the
 * key object.
 */
package br.com.obtarix.news.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import br.com.obtarix.R;
import br.com.obtarix.db.Midia;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<Midia> midias;

    /**
     * The constructor is protected, so instances come from this package or from subclasses.
     */
    protected SliderPagerAdapter(Activity activity, List<Midia> midias) {
        this.activity = activity;
        this.midias = midias;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = layoutInflater.inflate(R.layout.layout_slider_image_newns, container, false);
        Midia midia = midias.get(position);
        final ImageView _im_slider = (ImageView) view.findViewById(R.id.im_slider);
        _im_slider.setTag(midia);
        _im_slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file names are collected at click time, so the list in use is whatever
                // setMidiaList last set.
                ArrayList<String> arrayListString = new ArrayList<>();
                for(Midia midia : midias){
                    arrayListString.add(midia.getNomeArquivo());
                }
                Intent intent = new Intent(getActivity(), PreviewImageViewActivity.class);
                intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), arrayListString);
                intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                getActivity().startActivity(intent);
            }
        });
        Picasso.get().load(midia.getNomeArquivo()).into(_im_slider);
        // The page must be added to the container and returned as its key, because
        // isViewFromObject matches pages by identity.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return midias.size();
    }

    public List<Midia> getMidiaList() {
        return midias;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    /**
     * Replacing the list does not notify the pager, so a new count is seen only after the caller
     * calls notifyDataSetChanged.
     */
    public void setMidiaList(List<Midia> midiaList) {
        this.midias = midiaList;
    }
}
