/*
 * Shows a swipeable preview of a list of images passed in the launching intent. onCreate inflates
 * the layout and then runs init, load and task in that order. init finds the pager, and load fills
 * it from the intent's string list and jumps to the requested start page. load then sets the
 * toolbar title, so init must run first or load would dereference a null pager.
 */
package br.com.obtarix.util.view.imageview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.util.List;

public class PreviewImageViewActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner {

    private ViewPager _viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image_view);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _viewPager = (ViewPager) findViewById(R.id.activity_preview_image_view_view_pager);
    }

    @Override
    public void load() {
        // The intent must carry this list: its size is read for the title at the end of load.
        List<String> images = getIntent().getStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues());
        _viewPager.setAdapter(new PagerAdapterPreviewImage(getContext(), images));
        // With no start index in the intent the pager opens on the first page, 0.
        _viewPager.setCurrentItem(getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0));
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }
        });

        // The title is plural only for two or more images. For example, 3 images gives "Imagens",
        // while 1 (or 0) gives "Imagem".
        super.toolbar(images.size() > 1 ? "Imagens" : "Imagem");
    }

    @Override
    public void task() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {

    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }
}
