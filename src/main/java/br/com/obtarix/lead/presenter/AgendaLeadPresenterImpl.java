/*
 * Presents the lead schedule by listing the scheduled leads in the recycler view. Tapping one runs
 * the activity's task 266 with that lead's code and the logged user. dialogInteresseAgendado turns
 * a list of products of interest into a text dialog. setClass, view, setUsuarioLogado and
 * setPresenterUtil must run before adapter or legend, because those methods read the fields
 * without null checks.
 */
package br.com.obtarix.lead.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.HistoricoLeadAgendado;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.lead.view.AgendaLeadActivity;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class AgendaLeadPresenterImpl implements AgendaLeadPresenter {

    private final Context context;
    private final Activity activity;
    private UtilPresenter presenterUtil;
    /**
     * Read lazily from the launching intent's extras and cached after the first non-null read.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private AgendaLeadActivity agendaLeadActivity;
    /**
     * Must be set through view before adapter runs.
     */
    private RecyclerView _recyclerView;
    private UsuarioLogado usuarioLogado;
    /**
     * Rebuilt on every adapter call; the field holds only the latest instance.
     */
    private RecyclerViewAdapterHistoricoLeadAgendado adapter;

    public AgendaLeadPresenterImpl(Context context, Activity activity) {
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
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setClass(AgendaLeadActivity agendaLeadActivity) {
        this.agendaLeadActivity = agendaLeadActivity;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        this._recyclerView = recyclerView;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String message, int type) {
        // type is passed straight through as the TastyToast style, and the duration is always
        // long.
        TastyToast.makeText(context, message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void adapter(List<HistoricoLeadAgendado> historicoLeadAgendados) {
        // Each call makes a fresh adapter rather than updating the old one, so the list is
        // replaced completely.
        adapter = new RecyclerViewAdapterHistoricoLeadAgendado(this, historicoLeadAgendados);
        adapter.setOnItemSelection(new RecyclerViewAdapterHistoricoLeadAgendado.OnItemSelection() {
            @Override
            public void onSelection(Object item) {
                HistoricoLeadAgendado historicoLeadAgendado = (HistoricoLeadAgendado) item;
                // usuarioLogado is read at tap time, so it reflects the latest setUsuarioLogado
                // call. agendaLeadActivity must have been set through setClass by then.
                agendaLeadActivity.getTask().execute(266, historicoLeadAgendado.getIdCodigo(), usuarioLogado);
            }
        });
        // The layout manager is set on every call along with the new adapter.
        _recyclerView.setLayoutManager(new LinearLayoutManager(context));
        _recyclerView.setAdapter(adapter);
    }

    /**
     * Lists the products the lead is interested in.
     */
    @Override
    public void dialogInteresseAgendado(List interesses) {
        StringBuilder conteudo = new StringBuilder();
        // A null or empty list still opens the dialog, showing a fixed message.
        if (interesses == null || interesses.isEmpty()) {
            conteudo.append("Não há produtos de interesse.");
        } else {
            for (Object object : interesses) {
                // Each element of the raw list is cast to LeadProdutoInteresse; any other type
                // throws ClassCastException.
                LeadProdutoInteresse interesse = (LeadProdutoInteresse) object;
                // Every description is followed by UtilPresenter.LINE, the last one included.
                conteudo.append(interesse.getDescricao()).append(UtilPresenter.LINE);
            }
        }
        new MaterialDialog.Builder(activity)
                .title("Produtos de interesse")
                .content(conteudo.toString())
                .positiveText("Ok")
                .show();
    }

    @Override
    public void legend() {
        // Reads presenterUtil directly, so setPresenterUtil must already have run.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }
}
