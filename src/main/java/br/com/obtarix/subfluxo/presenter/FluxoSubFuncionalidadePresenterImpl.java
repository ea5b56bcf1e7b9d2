/*
 * Presenter behind a sub-feature list screen. The screen passes in its grid through view and a
 * UtilPresenter through setPresenterUtil. After that, adapter builds or refreshes the list,
 * gridLayout switches between one and two columns, and packOrUrl decides what a tapped item opens.
 * The area record is read lazily from the activity's launch intent and is forwarded to
 * WebViewActivity along with the tapped item. Starting activities and showing toasts go through
 * the context given to the constructor.
 */
package br.com.obtarix.subfluxo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import br.com.obtarix.db.AplicativoEmbarcado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.subfluxo.view.adapter.RecyclerViewAdapterSubFuncionalidade;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.GridRecyclerView;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class FluxoSubFuncionalidadePresenterImpl implements FluxoSubFuncionalidadePresenter
{
    private Context _context;

    private Activity _activity;

    private AreaFuncionalidade areaFuncionalidade;

    /**
     * Column mode used by gridLayout: false means one column and true means two. It starts false,
     * which matches the single column that adapter sets up.
     */
    private boolean isGrade = false;

    private GridRecyclerView _recyclerView;

    private RecyclerViewAdapterSubFuncionalidade adapter;

    private UtilPresenter presenterUtil;

    /**
     * The context starts activities and builds toasts, while the activity supplies the launch
     * intent. Both are stored as given.
     */
    public FluxoSubFuncionalidadePresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public Activity getActivity()
    {
        return _activity;
    }

    @Override
    public Context getContext()
    {
        return _context;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade()
    {
        if(areaFuncionalidade == null){
            // Reads the extra once and caches it. If the intent lacks the extra, the result is
            // null and the next call reads it again.
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void adapter(List<SubFuncionalidade> subFuncionalidades)
    {
        // The first call creates the adapter and wires the grid with fixed size and one column.
        // Later calls only swap the item list and notify the adapter. view must be called before
        // this method, or getRecyclerView returns null here.
        if(getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterSubFuncionalidade(this, subFuncionalidades));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(subFuncionalidades);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void packOrUrl(SubFuncionalidade subFuncionalidade)
    {
        // The tapped item wraps a TreatmentObtarix. Only when getIsReturn is false is its payload
        // used as an AplicativoEmbarcado; otherwise a "No item." info toast is shown.
        TreatmentObtarix treatmentObtarix = subFuncionalidade.getSubFuncionalidade();

        if(!treatmentObtarix.getIsReturn()){
            Intent intent;
            AplicativoEmbarcado aplicativoEmbarcado = (AplicativoEmbarcado)treatmentObtarix.getObject();

            // getLaunchIntentForPackage returns null when no launchable app with that package is
            // installed. In that case the item falls back to its URL.
            if((intent = getContext().getPackageManager().getLaunchIntentForPackage(aplicativoEmbarcado.getNomePacote())) != null){
                getContext().startActivity(intent);
            } else {
                // If UtilPresenter accepts the URL, the item opens in the in-app WebViewActivity.
                // The intent carries the area, the tapped item and the app record as extras.
                if(getPresenterUtil().isURL(aplicativoEmbarcado.getUrl())){
                    aplicativoEmbarcado.setIsWebView(true);

                    if(aplicativoEmbarcado.getIsWebView()){
                        intent = new Intent(getContext(),  WebViewActivity.class);

                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());

                        intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);

                        intent.putExtra(EnumKeyExtra.APLICATIVO_EMBARCADO.getValues(), aplicativoEmbarcado);

                        getContext().startActivity(intent);
                    } else {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aplicativoEmbarcado.getUrl())));
                    }
                } else {
                    // An empty URL also opens WebViewActivity with the same three extras. A
                    // non-empty value that isURL rejects produces an error toast instead.
                    if(aplicativoEmbarcado.getUrl().isEmpty()){
                        aplicativoEmbarcado.setIsWebView(true);

                        if(aplicativoEmbarcado.getIsWebView()){
                            intent = new Intent(getContext(),  WebViewActivity.class);

                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());

                            intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);

                            intent.putExtra(EnumKeyExtra.APLICATIVO_EMBARCADO.getValues(), aplicativoEmbarcado);

                            getContext().startActivity(intent);
                        } else {
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPresenterUtil().withURL(aplicativoEmbarcado.getUrl()))));
                        }
                    } else {
                        // The error toast uses the area's getFuncionalidade text as its message.
                        toast(getAreaFuncionalidade().getFuncionalidade(), TastyToast.ERROR);
                    }
                }
            }
        } else {
            toast("No item.", TastyToast.INFO);
        }
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil)
    {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void gridLayout()
    {
        // Each call flips the mode and installs a new GridLayoutManager. Starting from false, the
        // first call gives two columns, the second gives one column, and the pattern repeats.
        if (isGrade){
            isGrade = false;
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(),1));
        } else {
            isGrade = true;
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(),2));
        }
    }

    @Override
    public void view(GridRecyclerView recyclerView)
    {
        this._recyclerView = recyclerView;
    }

    @Override
    public void toast(String value, int status)
    {
        // The toast is shown for LENGTH_LONG. The status argument picks the TastyToast style, such
        // as the ERROR and INFO styles used above.
        TastyToast.makeText(getContext(), value, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public int getSubImagem(Integer id)
    {
        // Delegates to UtilPresenter, so setPresenterUtil must have been called first.
        return getPresenterUtil().getIntResSub(id);
    }

    @Override
    public UtilPresenter getPresenterUtil()
    {
        return presenterUtil;
    }

    @Override
    public GridRecyclerView getRecyclerView()
    {
        return _recyclerView;
    }

    @Override
    public RecyclerViewAdapterSubFuncionalidade getAdapter()
    {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterSubFuncionalidade adapter)
    {
        this.adapter = adapter;
    }
}
