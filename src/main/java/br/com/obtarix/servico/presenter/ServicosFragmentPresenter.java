/*
 * Declares what a services-screen presenter offers. The fragment hands it a RecyclerView and two
 * helper presenters. The adapter reads context, activity and helpers back from it. It also builds
 * or refreshes the list and shows short toasts.
 */
package br.com.obtarix.servico.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ServicosFragmentPresenter {

  void view(RecyclerView recyclerView);

  void objs();

  void presenters(LoadObjectPresenter presenterObjetc, UtilPresenter presenterUtil);

  Context getContext();

  Activity getActivity();

  UtilPresenter getPresenterUtil();

  LoadObjectPresenter getPresenterObjetc();

  void adapter(List<AreaFuncionalidade> areaFuncionalidades);

  void toast(String title, int type);
}
