package br.com.obtarix.facilites.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Presenter of the facilities area list (areas with their services), as the area and service
 * adapters use it.
 */
public interface FacilitesAreaPresenter {

    Context getContext();

    UtilPresenter getUtilPresenter();

    AreaFuncionalidade getAreaFuncionalidade();

    /**
     * Compound drawable used where a row shows no icon (may be null).
     */
    Drawable getDrawable();

    void dialog(String title, String message, boolean isFinish);
}
