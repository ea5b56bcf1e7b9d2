/*
 * Backs the ranking detail screen by holding the references that RankingDetalheActivity passes in
 * through its setters and returning them on request. The area and ranking come from the intent
 * extras of the activity given at construction. They are read on first access and then cached, so
 * the activity must be started with those extras. The dialog method is the only behaviour beyond
 * storage: it shows an alert whose Ok button can close the activity.
 */
package br.com.obtarix.ranking.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DetalheRankingUsuario;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.ranking.model.RankingTask;
import br.com.obtarix.ranking.view.RankingDetalheActivity;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterDetalheRankingUsuario;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRankingDetalheConquista;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 *
 * <h2>RankingDetalhePresenterImpl</h2>
 * <p>Classe responsável pela implementação da classe RankingDetalheActivity.</p>
 * <p>Implementada através da interface RankingDetalhePresenter.</p>
 * @see br.com.obtarix.ranking.presenter.RankingDetalhePresenter
 * @see br.com.obtarix.ranking.view.RankingDetalheActivity
 *
 */
public class RankingDetalhePresenterImpl implements RankingDetalhePresenter{
    private Context context;
    private Activity activity;
    private RankingDetalhePresenter presenter;
    private RankingDetalheActivity rankingDetalheActivity;

    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;
    private Ranking ranking;

    private RecyclerView recyclerView;
    /**
     * Achievements adapter, set through the method named after its type and read by
     * getAdapterConquista.
     */
    private RecyclerViewAdapterRankingDetalheConquista RankingDetalheConquista;
    private RecyclerViewAdapterDetalheRankingUsuario adapterDetalhe;
    private RankingTask task;
    private DetalheRankingUsuario detalheRankingUsuario;
    private UtilPresenter presenterUtil;

    /**
     * Both references are kept as given; getActivity, and through it the intent lookups and the
     * dialog, depend on the activity passed here.
     */
    public RankingDetalhePresenterImpl(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public RankingDetalheActivity getRankingDetalheActivity() {
        return rankingDetalheActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the extra only while the cache is empty, so later changes to the intent are not
        // seen; if the extra is absent, the lookup repeats on each call.
        if(areaFuncionalidade == null){
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    public Ranking getRanking() {
        if(ranking == null){
            // Same lazy read as the area: the Ranking parcel placed under the RANKING key by
            // RankingPresenterImpl.detalheRanking is unpacked once and then reused.
            ranking = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.RANKING.getValues());
        }
        return ranking;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerViewAdapterRankingDetalheConquista getAdapterConquista() {
        return RankingDetalheConquista;
    }

    public void RecyclerViewAdapterRankingDetalheConquista(RecyclerViewAdapterRankingDetalheConquista recyclerViewAdapterRankingDetalheConquista) {
        this.RankingDetalheConquista = recyclerViewAdapterRankingDetalheConquista;
    }

    /**
     * Only stores the list; it does not attach an adapter or layout manager to it.
     */
    public void view(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setClass(RankingDetalheActivity rankingDetalheActivity) {
        this.rankingDetalheActivity = rankingDetalheActivity;
    }

    @Override
    public void dialog(String mensagem, boolean finalizarActivity){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(mensagem);
        // The flag rides on the dialog as its tag, so the Ok callback reads it back from the
        // dialog it receives rather than from this call.
        builder.tag(finalizarActivity);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean aBoolean = (Boolean)dialog.getTag();
                // Example: dialog("Sem dados", true) finishes the activity on Ok, while passing
                // false leaves the activity open.
                if(aBoolean){
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

}
