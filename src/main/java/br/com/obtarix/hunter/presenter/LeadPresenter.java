/*
 * Declares what the presenter behind LeadFragment must offer: a GoogleMap inside a
 * MapWrapperLayout, a map method that takes a list of ClienteBDObtarix leads, and settable
 * seek-bar progress and submitted search text. It also covers dp-to-pixel conversion, keyboard
 * hiding, toasts, the legend and an address dialog, with the util presenter and location helper
 * injected through setters.
 */
package br.com.obtarix.hunter.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.hunter.view.LeadFragment;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.map.MapWrapperLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface LeadPresenter {
	void setClass(LeadFragment clsLeadFragmentView);

	Context getContext();

	Activity getActivity();

	LeadFragment getLeadFragment();

	void view(MapWrapperLayout mapWrapperLayout);

	void seekBar();

	/**
	 * Progress is a boxed Integer, so it can be set to null and read back as null.
	 */
	void setProgress(Integer progress);

	Integer getProgress();

	void googleMap(GoogleMap googleMap);

	void hideKeyBoard();

	int getPixelsFromDp(float args);

	GoogleMap getGoogleMap();

	void map(List<ClienteBDObtarix> clienteBDObtarixList);

	MapWrapperLayout getMapWrapperLayout();

	Drawable getDrawable();

	void toast(String string, int length);

	void legend();

	LatLng getLatLong();

	UtilPresenter getPresenterUtil();

	void setPresenterUtil(UtilPresenter presenterUtil);

	GoogleApiHelper getGoogleApiHelper();

	void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

	void setQueryTextSubmit(String queryTextSubmit);

	String getQueryTextSubmit();

	void dialog(String address);

	UsuarioLogado getUsuarioLogado();

	AreaFuncionalidade getAreaFuncionalidade();

}
