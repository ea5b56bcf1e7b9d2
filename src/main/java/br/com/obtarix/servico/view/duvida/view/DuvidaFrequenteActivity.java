/*
 * Screen that shows frequent questions grouped by subject. onCreate binds the views, builds the
 * presenter and then starts a background task. The task's result comes back through taskCompleted,
 * which either shows the empty-state block or hands the subjects to the presenter to fill the
 * expandable list. The presenter and the list view are shared between load and the task callback,
 * so the steps must run in that order.
 */
package br.com.obtarix.servico.view.duvida.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.AssuntoDuvidasFrequentes;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.servico.view.duvida.model.DuvidaFrequenteTask;
import br.com.obtarix.servico.view.duvida.presenter.DuvidaFrequentePresenter;
import br.com.obtarix.servico.view.duvida.presenter.DuvidaFrequentePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class DuvidaFrequenteActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private LinearLayout          _empty_ll;
    private AppCompatImageView    _imagem_empty;
    private AppCompatTextView     _text_empty;
    private LinearLayout          _duvida_frequente_ll;
    private ExpandableListView    _expandableListView;
    private DuvidaFrequentePresenter presenter;
    private DuvidaFrequenteTask      task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duvida_frequente);
        // init must come first so that load passes a non-null list view to the presenter, and load
        // must come before task because taskCompleted uses the presenter.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _empty_ll = (LinearLayout) findViewById(R.id.activity_duvida_frequente_empty_ll);
        _imagem_empty = (AppCompatImageView) findViewById(R.id.activity_duvida_frequente_app_compat_image_view_empty);
        _text_empty = (AppCompatTextView) findViewById(R.id.activity_duvida_frequente_app_compat_text_view_empty);
        _duvida_frequente_ll = (LinearLayout) findViewById(R.id.activity_duvida_frequente_ll);
        _expandableListView = findViewById(R.id.activity_duvida_frequente_expandable_listview);
    }

    @Override
    public void load() {
        this.presenter = new DuvidaFrequentePresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.view(_expandableListView);
        // The toolbar title needs the area-of-functionality extra in the starting intent; without
        // it, getAreaFuncionalidade returns null and this line throws.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        this.task = getTask();
        // The id passed here is the one taskCompleted expects back as the first element of the
        // result. Changing one without the other sends the result to the default branch, and
        // nothing is shown.
        this.task.execute(Integer.valueOf(85));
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
        // The result must be a list with the Integer task id at index 0 and the subject list at
        // index 1; any other shape fails with ClassCastException or IndexOutOfBoundsException.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 85:
                List<AssuntoDuvidasFrequentes> assuntoDuvidasFrequenteList = (List<AssuntoDuvidasFrequentes>) resultTask.get(1);

                // With no subjects, the empty-state image and text are shown and the list
                // container is hidden. Otherwise the reverse happens and the presenter builds the
                // adapter.
                if (assuntoDuvidasFrequenteList.isEmpty()) {
                    _empty_ll.setVisibility(View.VISIBLE);
                    _imagem_empty.setVisibility(View.VISIBLE);
                    _imagem_empty.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the placeholder at about a quarter
                    // opacity (65/255 ≈ 0.25).
                    _imagem_empty.setImageAlpha(65);
                    _text_empty.setVisibility(View.VISIBLE);
                    _duvida_frequente_ll.setVisibility(View.GONE);

                } else {
                    _empty_ll.setVisibility(View.GONE);
                    _imagem_empty.setVisibility(View.GONE);
                    _text_empty.setVisibility(View.GONE);
                    _duvida_frequente_ll.setVisibility(View.VISIBLE);
                    presenter.adapter(assuntoDuvidasFrequenteList);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    public DuvidaFrequenteTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dado...");
        progressBarAsyncNotifier.setCancelable(false);
        return new DuvidaFrequenteTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) { }
}
