/*
 * Declares what the presenter behind HunterListActivity must offer: it holds the activity, its
 * RecyclerView and an adapter of ClienteHunter records, opens the registration screen for a new or
 * a selected client, deletes a client and shows the legend. The util presenter, location helper
 * and spotlight presenter are injected through setters and read back through getters.
 */
package br.com.obtarix.hunter.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.hunter.view.HunterListActivity;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterHunter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface HunterListPresenter {

   void setClass(HunterListActivity clsHunterListView);

   HunterListActivity getActivitty();

   Activity getActivity();

   Context getContext();

   void view(RecyclerView recyclerView);

   RecyclerView getRecyclerView();

   void adapter(List<ClienteHunter> clienteHunterList);

   void newRegister();

   void lead(List<ClienteBDObtarix> lead);

   void startActivityLoad();

   void legend();

   void toast(String message, int length);

   void setAdapterHunter(RecyclerViewAdapterHunter adapterHunter);

   RecyclerViewAdapterHunter getAdapterHunter();

   void setPresenterUtil(UtilPresenter presenterUtil);

   UtilPresenter getPresenterUtil();

   void delete(ClienteHunter clienteHunter);

   void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

   GoogleApiHelper getGoogleApiHelper();

   void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

   void setClienteHunter(ClienteHunter clienteHunter);

   ClienteHunter getClienteHunter();

   LatLng getLatLong();

   /**
    * These getters return boxed types, so an implementation can hand back a typed null for
    * Integer, Long and Float.
    */
   Integer getINULL();

   Long getLNULL();

   SpotlightPresenter getSpotlightPresenter();

   Float getFNULL();

   AreaFuncionalidade getAreaFuncionalidade();

}
