/*
 * Shows the home menu as a grid of functional areas loaded in the background. init hides the
 * search, filter and pull-to-refresh parts of the base layout. load builds a HomePresenterImpl and
 * hands it the helper, the login, this fragment and the default RecyclerView, and task starts a
 * HomeTask. When the task finishes, taskCompleted passes the areas to the presenter's adapter or
 * shows a styled hint in the empty text view.
 */
package br.com.obtarix.menu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.menu.model.HomeTask;
import br.com.obtarix.menu.presenter.HomePresenter;
import br.com.obtarix.menu.presenter.HomePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumArea;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class HomeFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner<Object> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {

        super.getSearchViewLL().setVisibility(View.GONE);

        super.getRecyclerViewDefault();
        super.getProgressBarDefault();

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
        super.getTextViewEmpty();

        // Disabling pull-to-refresh keeps the user from starting a reload gesture on this screen.
        super.getPullToRefreshView().setEnabled(false);
    }

    @Override
    public void load() {
        // Each load creates a fresh presenter, so an adapter held by an earlier one is dropped and
        // the next result builds a new grid.
        presenter = new HomePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setUsuarioLogin(getLogin());

        presenter.setClass(getHomeFragment());

        presenter.view(super.getRecyclerViewDefault());
    }

    /**
     * Passes 38 as the request code along with the home area type. taskCompleted reads the code
     * back from the first element of the result and acts only on 38.
     */
    @Override
    public void task() {
        task = getTask();
        task.execute(38, EnumArea.HOME.getType());
    }

    private HomeFragment getHomeFragment() {
        return this;
    }

    /**
     * Returns the hosting activity, so the presenter and helper built in load get the activity as
     * their context.
     */
    @Override
    public Context getContext() {
        return this.getActivity();
    }

    @Override
    public void taskStarting() {

    }

    /**
     * Expects a list whose first element is an Integer code and, for code 38, a list of
     * AreaFuncionalidade as the second element. Other codes match no case and change nothing, and
     * a null code throws when unboxed for the switch. The presenter set in load must already exist
     * when this runs.
     */
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>)result;

        Integer on = (Integer) resultTask.get(0);
        switch (on) {
            case 38 :

                List<AreaFuncionalidade> areaFuncionalidades = (List<AreaFuncionalidade>) resultTask.get(1);
                // A non-empty list shows the grid and hides the progress bar and empty text before
                // the presenter fills the adapter.
                if (!areaFuncionalidades.isEmpty()) {
                    super.getLinearVisible();
                    super.getViewLayoutRL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
                    super.getRecyclerViewDefault().setVisibility(View.VISIBLE);
                    super.getProgressBarDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    presenter.adapter(areaFuncionalidades);
                } else {
                    // With no areas the grid is hidden. The helper builds the empty text from a
                    // styled first message, an inline menu icon image and a second styled message
                    // joined with UtilPresenter.LINE.
                    super.getLinearVisible();
                    super.getViewLayoutRL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
                    super.getRecyclerViewDefault().setVisibility(View.GONE);
                    super.getProgressBarDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty()
                            .setText(presenter.getPresenterUtil()
                                    .contact(
                                            presenter.getPresenterUtil()
                                                    .messageStyle(
                                                            getActivity().getString(R.string.home_fragment_toque_no_icone),
                                                            Color.BLACK, Typeface.NORMAL, 1.0f),
                                            presenter.getPresenterUtil().imageSpan(getActivity().getString(R.string.home_fragment_icone), R.drawable.ic_menu_circle),
                                            presenter.getPresenterUtil()
                                                    .messageStyle(getActivity().getString(R.string.home_fragment_do_menu_ao_lado) + UtilPresenter.LINE +
                                                            getActivity().getString(R.string.home_fragment_para_sincronizar_as_informacoes),
                                                            Color.BLACK, Typeface.NORMAL, 1.0f)));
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

    /**
     * Builds a new task on each call, with a notifier that reports progress on the default
     * progress bar using the wait and loading strings.
     */
    public HomeTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, getString(R.string.home_fragment_aguarde), getString(R.string.home_fragment_carregando));
        progressBarAsyncNotifier.setCircleProgressView(super.getProgressBarDefault());
        return new HomeTask(progressBarAsyncNotifier);
    }

    private HomeTask task;

    private HomePresenter presenter;

}
