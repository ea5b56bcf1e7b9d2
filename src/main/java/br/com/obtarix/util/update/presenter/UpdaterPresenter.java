/*
 * Supplies the update screen's activity, context and VersaoApp, and holds a UtilPresenter set
 * through presenter() and read back with getPresenterUtil().
 */
package br.com.obtarix.util.update.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface UpdaterPresenter {

    Activity getActivty();
    Context getContext();
    VersaoApp getVersaoApp();
    void presenter(UtilPresenter presenterUtil);
    UtilPresenter getPresenterUtil();
}
