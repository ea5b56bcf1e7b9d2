/*
 * Implements the services-screen presenter by storing the context, activity, RecyclerView and
 * helper presenters that the fragment hands in, and by owning the one list adapter. The fragment
 * must call view and presenters before adapter. The reason is that adapter dereferences the stored
 * RecyclerView, and every bound row reads getPresenterUtil for its icon.
 */
package br.com.obtarix.servico.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.servico.view.RecyclerViewAdapterServico;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ServicosFragmentPresenterImpl implements ServicosFragmentPresenter {

  private Context _context;
  private Activity _activity;
  /**
   * Created lazily on the first adapter call and reused by every later call, so a single adapter
   * instance stays attached to the RecyclerView.
   */
  private RecyclerViewAdapterServico adapter;
  private RecyclerView _recyclerView;
  private UtilPresenter presenterUtil;
  private LoadObjectPresenter presenterObjetc;

  public ServicosFragmentPresenterImpl(Context _context, Activity _activity) {
    this._context = _context;
    this._activity = _activity;
  }

  @Override
  public Context getContext() {
    return _context;
  }

  @Override
  public Activity getActivity() {
    return _activity;
  }

  @Override
  public UtilPresenter getPresenterUtil() {
    return presenterUtil;
  }

  @Override
  public LoadObjectPresenter getPresenterObjetc() {
    return presenterObjetc;
  }

  @Override
  public void view(RecyclerView recyclerView) {
    this._recyclerView = recyclerView;
  }

  @Override
  public void objs() {
  }

  @Override
  public void presenters(LoadObjectPresenter presenterObjetc, UtilPresenter presenterUtil) {
    this.presenterObjetc = presenterObjetc;
    this.presenterUtil = presenterUtil;
  }

  @Override
  public void adapter(List<AreaFuncionalidade> areaFuncionalidades) {

    // The first call builds the adapter and a two-column grid. Later calls swap the new list into
    // the existing adapter and request a full redraw instead of setting the layout manager again.
    if (adapter == null) {

      adapter = new RecyclerViewAdapterServico(this, areaFuncionalidades);
      _recyclerView.setHasFixedSize(true);

      GridLayoutManager gridLayoutManager = new GridLayoutManager(_context, 2);
      _recyclerView.setLayoutManager(gridLayoutManager);
      _recyclerView.setAdapter(adapter);
    } else {
      adapter.setItemList(areaFuncionalidades);
      adapter.notifyDataSetChanged();
    }

  }

  @Override
  public void toast(String title, int type) {
    // type is passed straight through as the TastyToast style, for example TastyToast.INFO from
    // the adapter's click handler.
    TastyToast.makeText(getContext(), title, TastyToast.LENGTH_SHORT, type).show();
  }

}
