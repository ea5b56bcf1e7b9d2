/*
 * Shows the services menu on top of a shared base fragment, which supplies the recycler view,
 * progress bar, empty-text view and the search and filter layouts. init hides search, the filters
 * and pull-to-refresh. load builds the presenter and its helpers and hands over the recycler view.
 * task runs a background request with code 38 for the services area type. taskCompleted receives a
 * list holding the request code and the area list, and either fills the grid or shows an empty
 * message with an icon.
 */
package br.com.obtarix.servico.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.presenter.ServicosFragmentPresenter;
import br.com.obtarix.servico.presenter.ServicosFragmentPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumArea;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class ServicosFragment extends AppBaseObtarixFragment
        implements IAsyncTaskRunner<Object>, View.OnClickListener {

  private ServicosFragmentPresenter presenter;
  private ServicoTask task;
  private UtilPresenter presenterUtil;
  private LoadObjectPresenter presenterObjetc;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public int onView() {
    return R.layout.fragment_servicos;
  }

  @Override
  public void init() {
    super.getSearchViewLL().setVisibility(View.GONE);
    super.getRecyclerViewDefault();
    super.getProgressBarDefault();
    super.getFilterMenuLayout().setVisibility(View.GONE);
    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
    super.getTextViewEmpty();
    // Pull-to-refresh is disabled, so swiping does not reload the list.
    super.getPullToRefreshView().setEnabled(false);
  }

  @Override
  public void load() {
    presenter = new ServicosFragmentPresenterImpl(getContext(), getActivity());
    presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
    presenterObjetc = new LoadObjectPresenterImpl();

    // The recycler view must be handed over before taskCompleted calls presenter.adapter, which
    // attaches the grid to it.
    presenter.view(super.getRecyclerViewDefault());

    presenter.objs();

    // Must run before any row is bound, because the adapter reads getPresenterUtil for icons; the
    // empty branch of taskCompleted also uses it to build its message.
    presenter.presenters(presenterObjetc, presenterUtil);
  }

  @Override
  public void task() {
    // Each call builds a fresh ServicoTask through getTask, with the default progress bar wired in
    // as its indicator.
    task = this.getTask();
    // 38: load the functional areas of the given area type
    task.execute(38,
            EnumArea.SERVICOS.getType());
  }

  @Override
  public Context getContext() {
    // Returns the host activity as the context, so toasts, inflation and started activities all
    // use the activity.
    return getActivity();
  }

  @Override
  public void taskStarting() {

  }

  @SuppressWarnings("unchecked")
  @Override
  public void taskCompleted(Object result) {

    // The result is read as a list: index 0 is the request code passed to execute, index 1 its
    // payload; for code 38 the payload is the list of functional areas.
    List<Object> resultTask = (List<Object>) result;

    Integer integer = (Integer) resultTask.get(0);

    // Unboxing the code for the switch throws if index 0 is null; codes other than 38 match no
    // case and are ignored.
    switch (integer) {
      case 38: {

        List<AreaFuncionalidade> areaFuncionalidades = (List<AreaFuncionalidade>) resultTask.get(1);

        // An empty list shows the empty-text view instead of the grid and skips presenter.adapter,
        // so no adapter is created in that case.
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
          // The empty message joins an icon span, built from the home_fragment_icone string and
          // the construction drawable, with the word Serviços styled black, normal typeface, scale
          // 1.1f.
          super.
                  getTextViewEmpty().
                  setText(
                          presenter.
                                  getPresenterUtil().
                                  contact(
                                          presenter.getPresenterUtil()
                                                  .imageSpan(getString(R.string.home_fragment_icone),
                                                          R.drawable.ic_bottom_obtarix_construction_24),
                                          presenter.getPresenterUtil().messageStyle("Serviços",
                                                  Color.BLACK,
                                                  Typeface.NORMAL,
                                                  1.1f)
                                  )
                  );
        }
        break;
      }
    }

  }

  @Override
  public void taskProgressUpdate(Integer[] values) {

  }

  @Override
  public void onCancelled() {

  }

  public ServicoTask getTask() {
    ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
            new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
    progressBarAsyncNotifier.setCircleProgressView(super.getProgressBarDefault());
    return new ServicoTask(progressBarAsyncNotifier);
  }

  @Override
  public void onClick(View v) {

  }
}
