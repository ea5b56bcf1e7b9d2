/*
 * Backs the update screen with the context and activity passed at construction and the VersaoApp
 * carried by the activity's launching intent. It also holds a UtilPresenter, which stays null
 * until presenter() is called.
 */
package br.com.obtarix.util.update.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

public class UpdaterPresenterImpl implements UpdaterPresenter {

    private Context _context;
    private Activity _activty;
    private UtilPresenter presenterUtil;
    private VersaoApp versaoApp;

    public UpdaterPresenterImpl(Context context, Activity activty) {
        _context = context;
        _activty = activty;
    }

    @Override
    public Activity getActivty() {
        return _activty;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public VersaoApp getVersaoApp() {
        // Read lazily from the intent extra keyed by EnumKeyExtra.VERSAO_APP and then cached. If
        // the extra is absent the result is null, and the lookup repeats on the next call.
        if (versaoApp == null){
            versaoApp = getActivty().getIntent().getParcelableExtra(EnumKeyExtra.VERSAO_APP.getValues());
        }
        return versaoApp;
    }

    @Override
    public void presenter(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }
}
