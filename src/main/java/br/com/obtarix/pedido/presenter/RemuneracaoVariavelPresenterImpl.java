/*
 * Presenter that fills the two lists of the variable-pay activity. The caller must pass the
 * activity through setClass and the utility presenter through setPresenterUtil before calling
 * adapter, because the tab list and its callbacks read both through the getters. adapter installs
 * a horizontal tab list whose adapter receives a callback object. When a tab is clicked, that
 * callback builds a second, vertical list from the tab's achieved results and places it in the
 * help list. The context given to the constructor supplies the layout managers and reaches the tab
 * adapter through onContext.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.BonusVendas;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterRemuneracaoVariavel;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterTabRemuneracaoVariavel;
import br.com.obtarix.pedido.view.remuneracaovariavel.RemuneracaoVariavelActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class RemuneracaoVariavelPresenterImpl implements RemuneracaoVariavelPresenter {

    private Activity activity;
    private Context context;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter utilPresenter;
    /**
     * Activity whose _recycler_view_tab, _recycler_view_help and arrow layout this presenter
     * fills; it is set only through setClass.
     */
    private RemuneracaoVariavelActivity remuneracaoVariavelActivity;

    /**
     * Stores the context and activity; the other collaborators are set afterwards through the
     * setters.
     */
    public RemuneracaoVariavelPresenterImpl(Context context, Activity activity) {
        setContext(context);
        setActivity(activity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setClass(RemuneracaoVariavelActivity remuneracaoVariavelActivity) {
        this.remuneracaoVariavelActivity = remuneracaoVariavelActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public RemuneracaoVariavelActivity getYouClass() {
        return remuneracaoVariavelActivity;
    }

    @Override
    public KeyValuePair<String, String> getMonthYear() {
        // Calendar.MONTH counts from zero, so one is added: a date in March yields the pair ("3",
        // year), and the month is not zero-padded.
        Calendar now = Calendar.getInstance();
        return new KeyValuePair<>(String.valueOf(now.get(Calendar.MONTH) + 1), String.valueOf(now.get(Calendar.YEAR)));
    }

    @Override
    public void adapter(List<KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>> items) {
        RecyclerViewAdapterTabRemuneracaoVariavel recyclerViewAdapterTabRemuneracaoVariavel = getRecyclerViewAdapterTabRemuneracaoVariavel(items);
        getYouClass()._recycler_view_tab.setHasFixedSize(true);
        getYouClass()._recycler_view_tab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Layout position of the row being measured. The last row (position count - 1, for
                // example 4 of 5 tabs) gets 40 dp of right offset and hides the right arrow, and
                // any other row shows the arrow again.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                if (position == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                    outRect.set(0, 0, getPresenterUtil().dpToPx(40), 0);
                    getYouClass()._remuneracao_variavel_arrow_right_ll.setVisibility(View.GONE);
                } else
                    getYouClass()._remuneracao_variavel_arrow_right_ll.setVisibility(View.VISIBLE);
            }
        });

        // Tabs run left to right, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        getYouClass()._recycler_view_tab.setLayoutManager(linearLayoutManager);
        getYouClass()._recycler_view_tab.setAdapter(recyclerViewAdapterTabRemuneracaoVariavel);
    }

    private RecyclerViewAdapterTabRemuneracaoVariavel getRecyclerViewAdapterTabRemuneracaoVariavel(List<KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>> items) {
        RecyclerViewAdapterTabRemuneracaoVariavel recyclerViewAdapterTabRemuneracaoVariavel = new RecyclerViewAdapterTabRemuneracaoVariavel(items);
        // The callback links the tab adapter back to this presenter for the context, colors, icons
        // and tab clicks.
        recyclerViewAdapterTabRemuneracaoVariavel.setOnItemSelection(new RecyclerViewAdapterTabRemuneracaoVariavel.OnItemSelection() {
            @Override
            public Context onContext() {
                return getContext();
            }

            @Override
            public int getColor(Integer resId) {
                return getPresenterUtil().getColor(resId);
            }

            @Override
            public Drawable getIcon(Integer resId) {
                return getPresenterUtil().getDrawable(resId);
            }

            @Override
            public void onClickActionRemuneracaoVariavel(KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> items) {
                // Only the value side of the clicked tab, its list of achieved results, feeds the
                // detail list; the bonus pair in the key is not passed on.
                RecyclerViewAdapterRemuneracaoVariavel recyclerViewAdapterRemuneracaoVariavel = new RecyclerViewAdapterRemuneracaoVariavel(items.getValue());
                recyclerViewAdapterRemuneracaoVariavel.setOnItemSelection(new RecyclerViewAdapterRemuneracaoVariavel.OnItemSelection() {
                    @Override
                    public Drawable getDrawable(int resId) {
                        return getPresenterUtil().getDrawable(resId);
                    }
                });

                // Each click replaces the help list's layout manager and adapter, so the help list
                // shows the last clicked tab.
                getYouClass()._recycler_view_help.setHasFixedSize(true);
                getYouClass()._recycler_view_help.setLayoutManager(new LinearLayoutManager(getContext()));
                getYouClass()._recycler_view_help.setAdapter(recyclerViewAdapterRemuneracaoVariavel);
            }
        });
        return recyclerViewAdapterTabRemuneracaoVariavel;
    }
}
