/*
 * Support-material screen built on a tabbed base activity, with the tab strip hidden. load() wires
 * an ApoioPresenter to the base class's list, tab and search views. task() runs a new MaterialTask
 * with code 45, and taskCompleted() shows or hides the list or an empty message depending on the
 * result tag. The presenter's callBack flag is set true after a result tagged 44 and false after
 * one tagged 45. While it is true, the back key and the arc button re-run task() instead of
 * leaving the screen. onResume() reloads the data unless an activity result has cleared the
 * refresh flag.
 */
package br.com.obtarix.treinamento.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.TabsMidia;
import br.com.obtarix.presenter.FilePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.presenter.ApoioPresenter;
import br.com.obtarix.treinamento.presenter.ApoioPresenterImpl;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class ApoioActivity extends AppBaseTabObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, android.view.View.OnClickListener {

    private ApoioPresenter presenter;
    private MaterialTask task;
    /**
     * Starts true, so the first load happens in onResume rather than onCreate. Within this class
     * it is only ever set to false, in onActivityResult.
     */
    private Boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
    }

    /**
     * Controle da atualização dos dados
     */
    @Override
    public void onResume() {
        super.onBackArcView(EnumTrueFalse.FALSE.isValue());
        super.onResume();
        // onCreate never calls task(), so this branch performs the initial load and any later
        // reload on return.
        if(getRefresh()) {
            task();
        }
    }

    @Override
    public void init() {
        super.getTabLL().setVisibility(View.GONE);
        super.getCircleProgressView();
        super.getFilterMenuLayout();
        super.getLinearGone();
        super.getLinearVisible();
        super.getPullToRefreshView().setEnabled(false);
        super.getRecyclerView();
        super.getSearchView();
        super.getStatusFor();
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new ApoioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterFile(new FilePresenterImpl(getContext(), getActivity()));
        // The presenter keeps these base-class views for building its adapter and filtering.
        presenter.view(super.getRecyclerView(), super.getTab(), super.getSearchView());
        presenter.objs(getApoioActivity());
        super.getArcView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // True only after a result tagged 44 is shown. Tapping then reloads the code-45
                // data instead of leaving, which mirrors onBackPressed().
                boolean isCallBackOn = presenter.getCallBack();
                if (isCallBackOn) {
                    task();
                } else {
                    onBackPressed();
                }
            }
        });
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        // getTask() builds a new task and notifier on each call, so every reload runs on a fresh
        // MaterialTask.
        task = getTask();

        task.execute(Integer.valueOf(45),
                presenter.getSubFuncionalidade());
    }

    public ApoioActivity getApoioActivity() {
        return ApoioActivity.this;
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

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object progress) {
        // Expected shape: index 0 is the Integer tag and index 1 the item list. For tag 44, index
        // 2 is the TabsMidia whose name goes into the empty message.
        List<Object> list = (List<Object>) progress;
        Integer integer = (Integer) list.get(0);
        switch (integer) {
            case 44:
                List<Object> listTabs = (List<Object>) list.get(1);
                if(!listTabs.isEmpty()) {
                    presenter.adapter(listTabs);
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                } else {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // For a TabsMidia named "Vídeos" this reads "Não há dados de Vídeos".
                    String message = "Não há dados de " + ((TabsMidia) list.get(2)).getNome();
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(
                            presenter.getPresenterUtil().messageStyle(message, Color.BLACK, 0, (float) 1.0)));
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the empty-state icon at roughly a
                    // quarter opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                //CallBack boolean nenhuma task e nao sai do sistema
                presenter.setCallBack(true);
                break;
            case 45:
                List<Object> tasks = (List<Object>) list.get(1);
                if(!tasks.isEmpty()) {
                    super.getLinearVisible();
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(tasks);
                } else {
                    // Unlike the tag-44 empty branch, this one does not show the empty image or
                    // hide the search bar.
                    super.getLinearGone();
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                // Clears the flag so the back key and arc button leave the screen instead of
                // reloading.
                presenter.setCallBack(false);
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    public MaterialTask getTask() {
        ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier(this, "Dados", "Carregando...");
        return new MaterialTask(notifier);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its code, stops the next onResume from reloading.
        setRefresh(false);
    }

    public void setRefresh(Boolean refresh) {
        isRefresh = refresh;
    }

    public Boolean getRefresh() {
        return isRefresh;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the arc button: reload while callBack is set, otherwise normal back
        // navigation.
        if (presenter.getCallBack()) {
            task();
        } else {
            super.onBackPressed();
        }
    }

}
