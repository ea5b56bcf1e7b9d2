package br.com.obtarix.lead.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.HistoricoLeadAgendado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.lead.view.AgendaLeadActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

/**
 * Contract of the lead schedule screen (calendar of scheduled leads).
 */
public interface AgendaLeadPresenter {

    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);

    AreaFuncionalidade getAreaFuncionalidade();

    void setClass(AgendaLeadActivity agendaLeadActivity);

    void view(RecyclerView recyclerView);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void toast(String message, int type);

    /**
     * The leads scheduled for the chosen day; tapping one asks the server (266) for its products
     * of interest.
     */
    void adapter(List<HistoricoLeadAgendado> historicoLeadAgendados);

    void dialogInteresseAgendado(List interesses);

    void legend();
}
