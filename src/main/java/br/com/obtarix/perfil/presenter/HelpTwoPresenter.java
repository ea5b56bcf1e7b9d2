/*
 * Declares the contract for the help list presenter. It holds the context, activity, util
 * presenter, recycler view and list adapter, and adapter(list) fills or refreshes the list that is
 * shown.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterHelpKnow;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface HelpTwoPresenter {

    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    RecyclerView getRecyclerView();

    RecyclerViewAdapterHelpKnow getAdapter();

    void view(RecyclerView recyclerView);

    void setPresenterUtil(UtilPresenter presenter);

    void setAdapter(RecyclerViewAdapterHelpKnow adapterHelpKnow);

    void adapter(List<Object> helpOne);

}
