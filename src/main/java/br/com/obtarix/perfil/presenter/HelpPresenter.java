/*
 * Declares the help screen presenter contract together with shared int constants. LEFT and RIGTH
 * are the two view types the help adapter picks from each FaqHelp position.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterHelp;
import br.com.obtarix.perfil.view.view.HelpActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface HelpPresenter {
    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * shared by every implementer. The tab values run from 1 to 4.
     */
    int REQ_CODE_SPEECH_INPUT = 100;
    int TAB_LOGIN = 1, TAB_CONEXAO = 2, TAB_NAVEGACAO = 3, TAB_SINCRONISMO = 4;
    int LEFT = 1,RIGTH = 2;
    Context getContext();

    Activity getActivity();

    void toast(String message, int type);

    UtilPresenter getPresenterUtil();

    RecyclerViewAdapterHelp getAdapter();

    RecyclerView getRecyclerView();

    void view(RecyclerView recyclerView);

    HelpActivity getHelpActivity();

    void setHelpActivity(HelpActivity helpActivity);

    void setAdapter(RecyclerViewAdapterHelp recyclerViewAdapterHelp);

    void setPresenterUtil(UtilPresenter presenterUtil);
}
