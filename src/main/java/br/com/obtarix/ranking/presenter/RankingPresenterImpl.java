/*
 * Drives the ranking list screen: RankingActivity passes in its recycler view, helper presenter
 * and itself, and the presenter opens the detail screen and shows the alert, level and user-detail
 * dialogs. The functional area is read lazily from the launching intent and forwarded both to the
 * detail screen and to the ranking task. In the user-detail dialog, choosing a tab runs the
 * activity's RankingTask. The adapter method can later push new detail rows into the adapter that
 * the dialog created, so dialogDetlheRanking must run before adapter.
 */
package br.com.obtarix.ranking.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DetalheRankingTab;
import br.com.obtarix.db.DetalheRankingUsuario;
import br.com.obtarix.db.NivelGame;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.ranking.model.RankingTask;
import br.com.obtarix.ranking.view.RankingActivity;
import br.com.obtarix.ranking.view.RankingDetalheActivity;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterDetalheRankingUsuario;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRanking;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRankingNivelGame;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoNivelGame;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 *
 * <h2>RankingPresenterImpl</h2>
 * <p>Classe responsável pela implementação da classe RankingActivity.</p>
 * <p>Implementada através da interface RankingPresenter.</p>
 * @see br.com.obtarix.ranking.presenter.RankingPresenter
 * @see br.com.obtarix.ranking.view.RankingActivity
 *
 */
public class RankingPresenterImpl implements RankingPresenter {

    private Context context;
    private Activity activity;

    private UtilPresenter presenterUtil;
    private RankingActivity rankingActivity;

    private AreaFuncionalidade areaFuncionalidade;
    private UsuarioLogado usuarioLogado;

    private RecyclerView _recycler;
    private RecyclerViewAdapterRanking adapter;
    /**
     * Adapter of the most recently opened user-detail dialog; it is replaced each time
     * dialogDetlheRanking runs and is read by adapter.
     */
    private RecyclerViewAdapterDetalheRankingUsuario adapterDetalhe;

    private RankingTask task;

    /**
     * Keeps both references as given; every dialog and intent lookup goes through getActivity or
     * getContext.
     */
    public RankingPresenterImpl(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    public Context getContext(){
        return context;
    }

    public Activity getActivity(){
        return activity;
    }

    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    public RankingActivity getRakingActivity() {
        return rankingActivity;
    }

    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the intent only while the cache is null, then reused; the same instance is
        // forwarded by detalheRanking and by the tab listener.
        if(areaFuncionalidade == null){
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    public RecyclerViewAdapterRanking getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return _recycler;
    }

    public RecyclerViewAdapterDetalheRankingUsuario getAdapterDetalhe() {
        return adapterDetalhe;
    }

    public void setRecyclerViewAdapterDialogDetalheRanking(RecyclerViewAdapterDetalheRankingUsuario recyclerViewAdapterDetalheRankingUsuario) {
        this.adapterDetalhe = recyclerViewAdapterDetalheRankingUsuario;
    }

    public void view(RecyclerView recyclerView){
        this._recycler = recyclerView;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setClass(RankingActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }

    public void toast(String mensagem, int duracao){

    }

    @Override
    public void dialog(String mensagem, boolean finalizarActivity){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(mensagem);
        // Stores the flag as the dialog's tag; the Ok callback unboxes it from there and finishes
        // the activity when it is true, as in dialog(msg, true).
        builder.tag(finalizarActivity);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean aBoolean = (Boolean)dialog.getTag();
                if(aBoolean){
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    public void detalheRanking(Ranking ranking){
        Intent i = new Intent(getContext(), RankingDetalheActivity.class);
        // Both extras go under the keys RankingDetalhePresenterImpl reads, so the detail screen
        // gets the same area and the clicked ranking.
        i.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        i.putExtra(EnumKeyExtra.RANKING.getValues(), ranking);
        getContext().startActivity(i);
    }

    public void nivelGame(List<KeyValuePair<NivelGame, List<NivelGame>>> item) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The layout is inflated as the dialog's custom view; the second argument tells
        // MaterialDialog whether to wrap it in a scroll view.
        builder.customView(R.layout.dialog_nivel_game, EnumTrueFalse.FALSE.isValue());

        // Built rather than shown, so the window and custom view can be set up before display.
        MaterialDialog materialDialog = builder.build();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent_white)));

        RecyclerView _recyclerView = materialDialog.getCustomView().findViewById(R.id.dialog_nivel_game_recycler_view);
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives this presenter and the whole list of level pairs; the list is
        // vertical and not reversed.
        _recyclerView.setAdapter(new RecyclerViewAdapterRankingNivelGame(this, item));

        materialDialog.show();
    }

    @Override
    public void dialogDetlheRanking(final DetalheRankingUsuario item) {
        // A fresh dialog and layout are built on every call, so the views found below belong to
        // this dialog only.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(R.layout.dialog_detalhe_ranking_usuario, false);

        MaterialDialog _dialog = builder.build();
        // Replaces the window background with the transparent_white colour so the custom layout
        // shows through.
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent_white)));

        AppCompatImageView _image_view_icon_nivel = _dialog.getCustomView().findViewById(R.id.item_recycler_view_adapter_ranking_nivel_game_app_compat_image_view_icon_nivel);
        AppCompatTextView _text_view_nome = _dialog.getCustomView().findViewById(R.id.item_recycler_view_adapter_ranking_nivel_game_app_compat_text_view_nome);
        AppCompatTextView _text_view_nome_pontuacao = _dialog.getCustomView().findViewById(R.id.item_recycler_view_adapter_ranking_nivel_game_app_compat_text_view_nome_pontuacao);
        RecyclerView _recyclerView = _dialog.getCustomView().findViewById(R.id.item_recycler_view_adapter_ranking_nivel_game_recycler_view);
        TabLayout _app_base_tabs = _dialog.getCustomView().findViewById(R.id.layout_dialog_controle_hora_usuario_atividade_tab_layout);


        _text_view_nome.setText(item.getNomeNivel());
        _text_view_nome_pontuacao.setText( item.getPontos().toString());

        // The tier id picks the icon by equals against each EnumTipoNivelGame type in turn: OURO,
        // ALUMINIO, BRONZE, PRATA. The first match wins, and an id matching none leaves the image
        // view as the layout defines it.
        if(item.getIdTipoNivel().equals( EnumTipoNivelGame.OURO.getType())){
            _image_view_icon_nivel.setImageBitmap(getUtilPresenter().getBitmap(R.mipmap.r_game_28));
        } else if(item.getIdTipoNivel().equals( EnumTipoNivelGame.ALUMINIO.getType())){
            _image_view_icon_nivel.setImageBitmap(getUtilPresenter().getBitmap(R.mipmap.r_game_26));
        } else if(item.getIdTipoNivel().equals( EnumTipoNivelGame.BRONZE.getType())){
            _image_view_icon_nivel.setImageBitmap(getUtilPresenter().getBitmap(R.mipmap.r_game_24));
        } else if(item.getIdTipoNivel().equals( EnumTipoNivelGame.PRATA.getType())){
            _image_view_icon_nivel.setImageBitmap(getUtilPresenter().getBitmap(R.mipmap.r_game_30));
        }

        // Tabs are added only when the layout holds none, one per DetalheRankingTab in list order,
        // and each tab carries its DetalheRankingTab as a tag for the listener.
        if(_app_base_tabs.getTabCount() <= 0) {
            for (DetalheRankingTab _detalheRankingTab : item.getDetalheRankingTabList()) {
                _app_base_tabs.addTab(_app_base_tabs.newTab().setTag(_detalheRankingTab).setText(_detalheRankingTab.getNome()));
            }
        }
        // Registered after the tabs exist, so TabLayout's automatic selection of the first added
        // tab does not reach it; the task runs only when the user selects or reselects a tab.
        _app_base_tabs.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DetalheRankingTab _detalheRankingTab = (DetalheRankingTab) tab.getTag();
                // Uses the task owned by the activity passed to setClass, sending code 202, the
                // cached area, the logged-in user and the tab's idCodigo.
                RankingTask task = getRakingActivity().getTask();
                task.execute(202, getAreaFuncionalidade(), getUsuarioLogado(), _detalheRankingTab.getIdCodigo());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                DetalheRankingTab _detalheRankingTab = (DetalheRankingTab) tab.getTag();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the same tab runs the same request again, so the current tab can be
                // reloaded.
                DetalheRankingTab _detalheRankingTab = (DetalheRankingTab) tab.getTag();
                RankingTask task = getRakingActivity().getTask();
                task.execute(202, getAreaFuncionalidade(), getUsuarioLogado(), _detalheRankingTab.getIdCodigo());
            }
        });
        // The new adapter is stored before it is attached, so a later adapter call updates the
        // list shown in this dialog.
        setRecyclerViewAdapterDialogDetalheRanking(new RecyclerViewAdapterDetalheRankingUsuario(this, item.getDetalheRankingDetalheList()));
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        _recyclerView.setAdapter(getAdapterDetalhe());

        _dialog.show();
    }

    @Override
    public void adapter(DetalheRankingUsuario item) {
        // Swaps the adapter's rows for the item's detail list and redraws all rows; this requires
        // dialogDetlheRanking to have stored an adapter first.
        getAdapterDetalhe().setItemList(item.getDetalheRankingDetalheList());
        getAdapterDetalhe().notifyDataSetChanged();
    }
}
