/*
 * Keeps the help screen's context, activity, recycler view and adapter, and turns a list of items
 * into what the recycler view shows. The recycler view must be handed over through view() before
 * the first adapter() call. That first call builds and attaches the adapter, and later calls reuse
 * it with the new list.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterHelpKnow;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class HelpTwoPresenterImpl implements HelpTwoPresenter {

    private Context context;

    private Activity activity;

    private UtilPresenter presenter;

    private RecyclerView recyclerView;

    private RecyclerViewAdapterHelpKnow adapterHelpKnow;

    public HelpTwoPresenterImpl(Context context, Activity activity){

        this.context = context;

        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public RecyclerViewAdapterHelpKnow getAdapter() {
        return adapterHelpKnow;
    }

    @Override
    public void view(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterHelpKnow adapterHelpKnow) {

        this.adapterHelpKnow = adapterHelpKnow;
    }

    @Override
    public void adapter(List<Object> helpTwo){

        // The adapter is created lazily, so the layout manager is set up only once and later lists
        // just replace the data.
        if(getAdapter() == null){

            // Stored first so that the getAdapter() calls below return the new instance.
            setAdapter(new RecyclerViewAdapterHelpKnow(this, helpTwo));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            getRecyclerView().setLayoutManager(linearLayoutManager);

            getRecyclerView().setAdapter(getAdapter());

        } else{

            // setItem only swaps the list, so the full refresh below is what makes the recycler
            // view redraw.
            getAdapter().setItem(helpTwo);

            getAdapter().notifyDataSetChanged();
        }
    }
}
