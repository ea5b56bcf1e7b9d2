/*
 * Implements the apuração presenter by holding the context, activity and helpers passed in through
 * setters. It reads the SubFuncionalidade and AreaFuncionalidade from the activity's launch intent
 * when they are first asked for, and it drives the RecyclerView. view() must store the
 * RecyclerView before adapter() is called: the first adapter() call sets that view up, and later
 * calls only refresh the adapter's items. toast() and dialog() show messages, and the dialog can
 * close the activity.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DataStatusMetaApuracao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterApuracao;
import br.com.obtarix.resultados.view.apuracao.ApuracaoActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ApuracaoPresenterImpl implements ApuracaoPresenter {

    private Context _context;
    private Activity _activity;
    private SubFuncionalidade subFuncionalidade;
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    private ApuracaoActivity apuracaoActivity;
    private RecyclerView _recyclerView;
    private RecyclerViewAdapterApuracao adapterApuracao;
    private AreaFuncionalidade areaFuncionalidade;

    public ApuracaoPresenterImpl( Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read from the intent extra keyed by EnumKeyExtra.SUB_FUNCIONALIDADE and then kept. If
        // the extra is missing, the field stays null and each call reads the intent again.
        if(subFuncionalidade == null){
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }

        return subFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Same lazy intent lookup as above, keyed by AREA_FUNCIONALIDADE.
        if(areaFuncionalidade == null){
            areaFuncionalidade  = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public ApuracaoActivity getApuracaoActivity() {
        return this.apuracaoActivity;
    }

    @Override
    public RecyclerViewAdapterApuracao getAdapter() {
        return this.adapterApuracao;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterApuracao adapter) {
        this.adapterApuracao = adapter;
    }

    @Override
    public void view(RecyclerView rvApuracao) {
        this._recyclerView = rvApuracao;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setClass(ApuracaoActivity apuracaoActivity) {
        this.apuracaoActivity = apuracaoActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String text, Integer type) {
        // type is passed straight to TastyToast as its style constant. The toast always uses the
        // long duration.
        TastyToast.makeText(getContext(), text, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void adapter(List<DataStatusMetaApuracao> lista) {

        // On the first call, the adapter is built around lista and the RecyclerView gets a
        // vertical LinearLayoutManager. Fixed size lets the RecyclerView skip re-measuring itself
        // when items change. Later calls reuse the adapter, so the layout manager is set only
        // once.
        if(getAdapter() == null){
            setAdapter(new RecyclerViewAdapterApuracao(this, lista));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        }else{
            // Replacing the list alone does not redraw the rows. notifyDataSetChanged makes the
            // RecyclerView rebind every visible item.
            getAdapter().setItemList(lista);
            getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void dialog(String msg, boolean clossActivity) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title("Alerta!");
        dialog.content(msg);
        // The close flag travels on the dialog's tag and is read back in the callback. For
        // example, dialog(msg, true) finishes the activity when Ok is pressed, while dialog(msg,
        // false) leaves it open.
        dialog.tag(clossActivity);
        dialog.positiveText("Ok");
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The cast holds because tag() above always receives the boolean argument,
                // autoboxed.
                Boolean aBoolean  = (Boolean) dialog.getTag();
                if(aBoolean){
                    getActivity().finish();
                }
            }
        });
        dialog.show();
    }

}
