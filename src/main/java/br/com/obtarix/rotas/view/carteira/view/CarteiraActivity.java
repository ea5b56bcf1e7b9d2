/*
 * Hosts the wallet screen as two tabs, a client list page and a client map page, inside the base
 * activity's view pager. onCreate runs init, load and task in that order. init hides the base
 * layout's dead view, tab style bar, circular progress, filter menu, search view and own list, and
 * shows the pager. load then builds the presenter, fills the pager and titles the toolbar from the
 * presenter's functional area, so the presenter must exist before the toolbar is set.
 */
package br.com.obtarix.rotas.view.carteira.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.carteira.presenter.CarteiraPresenter;
import br.com.obtarix.rotas.view.carteira.presenter.CarteiraPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;

/**
 * Tela com abas da carteira: lista de clientes e mapa de clientes.
 **/

public class CarteiraActivity extends AppBaseTabObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private CarteiraPresenter  presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        load();
        task();

    }

    @Override
    public void init() {

        super.getDeadLayout().setVisibility(View.GONE);

        super.getViewPager().setVisibility(View.VISIBLE);

        super.getTab();
        super.getTabStyle().setVisibility(View.GONE);

        super.getCircleProgressView().setVisibility(View.GONE);

        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getLinearGone();
        super.getLinearVisible();

        // The pages hold the list and the map: the screen's own list would share their height.
        super.getPullToRefreshView().setEnabled(false);
        super.getPullToRefreshView().setVisibility(View.GONE);

        super.getRecyclerView();


        super.getSearchView().setVisibility(View.GONE);

        super.getStatusFor();
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        // Taps on the status area are routed to this activity's onClick.
        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    public void load(){

        presenter = new CarteiraPresenterImpl(getContext(),getActivity());

        // The adapter goes in before setupWithViewPager, since the tab layout builds its tabs from
        // the pager's current adapter.
        super.getViewPager().setAdapter(adapter());
        super.getTab().setupWithViewPager(super.getViewPager());
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());

    }

    private PagerAdapter adapter() {
        // Uses the activity's support fragment manager because these pages are top-level fragments
        // of this activity, not children of another fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ClienteFragment(),"Cliente");
        adapter.addFragment(new ClienteMapFragment(),"Mapa Cliente");
        return adapter;
    }

    @Override
    public void task() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object o) {

    }

    @Override
    public void taskProgressUpdate(Integer... integers) {

    }

    @Override
    public void onCancelled() {

    }

    public RotaTask getTask() {
        // Unlike the fragments' tasks, this notifier gets no circle progress view; this activity
        // is the runner that receives the task's callbacks.
        final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        return new RotaTask(progressBarAsyncNotifier);
    }


}
