/*
 * Holds the account-profile screen's context, activity, RecyclerView, UtilPresenter and adapter,
 * and returns each through a getter. adapter() groups AreaFuncionalidade items by their area
 * string and wraps each group in a KeyValuePair. On the first call it builds a
 * RecyclerViewAdapterContaPerfil; on later calls it swaps the data of the existing adapter.
 * legend() delegates to the UtilPresenter, so presenter() has to run before it.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterContaPerfil;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContaPerfilPresenterImpl implements ContaPerfilPresenter {

    /**
     * Context and activity are fixed at construction. The other fields stay null until view(),
     * presenter() or the first adapter() call sets them.
     */
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterContaPerfil adapter;

    public ContaPerfilPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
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
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void presenter(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public void adapter(List<AreaFuncionalidade> areaFuncionalidades) {
        // Groups by getArea(). For areas A, B, A the map ends with A holding the first and third
        // items and B the second, keeping input order within a group. HashMap iteration, not input
        // order, decides the order of the groups, and an empty list yields no rows.
        Map<String, List<AreaFuncionalidade>> map = new HashMap<>();
        for (AreaFuncionalidade areaFuncionalidade : areaFuncionalidades) {
            String key = areaFuncionalidade.getArea();
            if (map.get(key) == null) {
                map.put(key, new ArrayList<>());
            }
            map.get(key).add(areaFuncionalidade);
        }

        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        for (Map.Entry<String, List<AreaFuncionalidade>> listEntry : map.entrySet()) {
            KeyValuePair keyValuePair = new KeyValuePair(listEntry.getKey(), listEntry.getValue());
            keyValuePairs.add(keyValuePair);
        }

        // The first call creates the adapter and configures the RecyclerView once, with a vertical
        // LinearLayoutManager, so view() must have set it. Later calls only replace the list and
        // call notifyDataSetChanged, because setItem does not notify by itself.
        if (getAdapter() == null) {
            setRecyclerViewAdapterContaPerfil(new RecyclerViewAdapterContaPerfil(this, keyValuePairs));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItem(keyValuePairs);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setRecyclerViewAdapterContaPerfil(RecyclerViewAdapterContaPerfil recyclerViewAdapterContaPerfil) {
        this.adapter = recyclerViewAdapterContaPerfil;
    }

    @Override
    public RecyclerViewAdapterContaPerfil getAdapter() {
        return this.adapter;
    }
}
