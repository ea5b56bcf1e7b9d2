/*
 * Holds the portfolio screen's context and activity and serves its functional area, read from the
 * launching intent.
 */
package br.com.obtarix.rotas.view.carteira.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.util.enums.EnumKeyExtra;

/**
 * The client portfolio screen: its area comes in the launching intent.
 */
public class CarteiraPresenterImpl implements CarteiraPresenter {

    private final Context context;
    private final Activity activity;
    private AreaFuncionalidade areaFuncionalidade;

    public CarteiraPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The area is read once from the intent and cached. If the extra is missing, it stays null
        // and the intent is read again on each call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }
}
