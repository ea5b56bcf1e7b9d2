/*
 * Routes screen built on AppBaseObtarixFragment's shared layout: it hides the search, filter and
 * pull-to-refresh parts, wires a RotasFragmentPresenter to the default RecyclerView and runs a
 * RotaTask for the ROTA area. The task's result comes back to taskCompleted, which shows the grid
 * of functional areas or, when the list is empty, a styled empty message. The presenter and its
 * helper presenters are created in load(), so taskCompleted relies on load() having run first.
 */
package br.com.obtarix.rotas.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.presenter.RotasFragmentPresenter;
import br.com.obtarix.rotas.presenter.RotasFragmentPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumArea;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class RotasFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner<Object>, View.OnClickListener {
    private RotaTask task;
    private RotasFragmentPresenter presenter;
    private UtilPresenter presenterUtil;
    private LoadObjectPresenter presenterObjetc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_rotas;
    }

    @Override
    public void init() {
        // Only the list area is used here, so search, filters and pull-to-refresh are switched
        // off.
        super.getSearchViewLL().setVisibility(View.GONE);

        super.getRecyclerViewDefault();
        super.getProgressBarDefault();

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayoutUnique().setVisibility(View.GONE);

        super.getTextViewEmpty();

        super.getPullToRefreshView().setEnabled(false);
    }

    @Override
    public void load() {
        // getContext() is overridden below to return the activity, so the presenter and the util
        // presenter both get the hosting activity as their Context.
        presenter = new RotasFragmentPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenterObjetc = new LoadObjectPresenterImpl();

        presenter.vews(super.getRecyclerViewDefault());
        presenter.objs();
        // This must happen before any result is delivered, because the adapter reads the util
        // presenter when it binds rows.
        presenter.presenters(presenterObjetc, presenterUtil);

    }

    @Override
    public void task() {
        this.task = getTask();
        // 38 identifies the routes request and is echoed back as the result's first element
        this.task.execute(38, EnumArea.ROTA.getType());
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // For id 38, the second element holds the List of AreaFuncionalidade; any other id falls
        // out of the switch with no UI change.
        List<Object> resultTask = (List<Object>) result;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 38:
                List<AreaFuncionalidade> areaFuncionalidades = (List<AreaFuncionalidade>) resultTask.get(1);
                // Both branches make the result layout visible and hide the progress bar; they
                // differ only in whether the grid or the empty text is shown.
                if (!areaFuncionalidades.isEmpty()) {
                    super.getLinearVisible();
                    super.getViewLayoutRL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);

                    super.getRecyclerViewDefault().setVisibility(View.VISIBLE);
                    super.getProgressBarDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(areaFuncionalidades);
                } else {
                    super.getLinearVisible();
                    super.getViewLayoutRL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);

                    super.getRecyclerViewDefault().setVisibility(View.GONE);
                    super.getProgressBarDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // The empty text joins an inline location icon with the word Rotas, styled in
                    // black through messageStyle.
                    super.getTextViewEmpty().setText(this.presenter.getPresenterUtil().contact(
                            this.presenter.getPresenterUtil().imageSpan(getString(R.string.home_fragment_icone), R.drawable.ic_bottom_obtarix_location_on_24),
                            this.presenter.getPresenterUtil().messageStyle("Rotas", Color.BLACK, Integer.valueOf(0), 1.1F)));
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onClick(View v) {

    }

    public RotaTask getTask() {
        // A new RotaTask is built on each call, tied to a notifier that drives the shared default
        // progress bar with the title Dados and the message Carregando....
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Dados", "Carregando...");
        progressBarAsyncNotifier.setCircleProgressView(super.getProgressBarDefault());
        return new RotaTask(progressBarAsyncNotifier);
    }
}
