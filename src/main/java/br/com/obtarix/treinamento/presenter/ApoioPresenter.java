/*
 * Declares what the support-material screen expects from its presenter. The activity hands over
 * its views, itself and two helper presenters, and the presenter uses them to build the legend,
 * the tabs and a searchable grid. In ApoioPresenterImpl, adapter and tabs read the stored views
 * and activity, so view and objs must be called before them. legend needs setPresenterUtil to have
 * run first. The setters take the concrete UtilPresenterImpl and FilePresenterImpl, while the
 * getters return only the interfaces.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TabsMidia;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.presenter.FilePresenterImpl;
import br.com.obtarix.treinamento.view.ApoioActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterApoio;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface ApoioPresenter {
    int OPEN_FILE = 1;

    void view(RecyclerView recyclerView, TabLayout layout, SearchView searchView);

    void objs(ApoioActivity apoioActivity);

    void toast(String message, int type);

    void setCallBack(Boolean callBack);

    Boolean getCallBack();

    void legend();

    Context getContext();

    Activity getActivity();

    RecyclerView getRecyclerView();

    TabLayout getTabLayout();

    SearchView getSearchView();

    ApoioActivity getActivitty();

    void setPresenterUtil(UtilPresenterImpl presenterUtil);

    void setPresenterFile(FilePresenterImpl presenterFile);

    UtilPresenter getPresenterUtil();

    FilePresenter getPresenterFile();

    void adapter(List<Object> objectList);

    void setBottomPaddingDecoration(BottomPaddingDecoration decoration);

    BottomPaddingDecoration getDecoration();

    /**
     * ApoioPresenterImpl returns 1 if any item is a video Midia, and 2 otherwise; the result
     * becomes the number of grid columns.
     */
    int getSpanCount(List<Object> objectList);

    void setAdapter(RecyclerViewAdapterApoio adapterApoio);

    RecyclerViewAdapterApoio getAdapter();

    String getKEY();

    /**
     * ApoioPresenterImpl returns fixed values for initMS, miniture and autoPlay: 100, false and
     * true.
     */
    int initMS();

    boolean miniture();

    boolean autoPlay();

    SubFuncionalidade getSubFuncionalidade();

    /**
     * Adds one tab for each TabsMidia and loads the content of the first tab.
     */
    void tabs(List<TabsMidia> tabsMidiaList);
}
