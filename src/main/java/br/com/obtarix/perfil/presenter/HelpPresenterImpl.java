/*
 * Stores the help screen's collaborators. Context and activity come from the constructor, while
 * the HelpActivity, RecyclerView, UtilPresenter and adapter are set afterwards and returned as
 * stored, staying null until their setter runs. toast() is the only method that does more than
 * store or return a field.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterHelp;
import br.com.obtarix.perfil.view.view.HelpActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.sdsmdg.tastytoast.TastyToast;

public class HelpPresenterImpl implements HelpPresenter{

    private Context context;
    private Activity activity;
    private HelpActivity helpActivity;
    private RecyclerView recyclerView;
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterHelp adapter;

    public HelpPresenterImpl(Context context,Activity activity){
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public RecyclerViewAdapterHelp getAdapter() {
        return this.adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public HelpActivity getHelpActivity() {
        return this.helpActivity;
    }

    @Override
    public void setHelpActivity(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterHelp recyclerViewAdapterHelp) {
        this.adapter = recyclerViewAdapterHelp;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /**
     * Only stores the reference. Nothing here sets a layout manager or attaches an adapter to the
     * RecyclerView.
     */
    @Override
    public void view(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Shows a TastyToast using the constructor's context, always with LENGTH_LONG. The caller's
     * type is passed straight through to TastyToast as its style constant.
     */
    @Override
    public void toast(String message,int type) {
        TastyToast.makeText(getContext(),message,TastyToast.LENGTH_LONG,type).show();
    }
}
