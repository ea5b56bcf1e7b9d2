/*
 * Turns loaded frequent-question subjects into an expandable list: each subject's text becomes a
 * group header and its question list becomes that group's children. view must be called with the
 * list widget before adapter, because adapter uses that field without a check. adapter calls
 * getData to build the map, copies the map's keys into the title list and installs a new
 * ExpandableListAdapter over both. The area of functionality is read lazily from the intent that
 * started the activity.
 */
package br.com.obtarix.servico.view.duvida.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AssuntoDuvidasFrequentes;
import br.com.obtarix.db.DuvidaFrequente;
import br.com.obtarix.servico.view.duvida.view.ExpandableListAdapter;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DuvidaFrequentePresenterImpl implements DuvidaFrequentePresenter {

    private Context _context;
    private Activity _activity;
    private ExpandableListView _expandableListView;
    private UtilPresenter presenterUtil;
    private AreaFuncionalidade areaFuncionalidade;
    private HashMap<String, List<DuvidaFrequente>> expandableListDetail;
    private List<String> expandableListTitle;

    public DuvidaFrequentePresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public void view(ExpandableListView expandableListView) {
       this._expandableListView = expandableListView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // The value is cached after the first read that finds it; if the intent lacks the
            // extra, null is returned and the lookup runs again on the next call.
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void adapter(List<AssuntoDuvidasFrequentes> assuntoDuvidasFrequenteList) {
        this.expandableListDetail = getData(assuntoDuvidasFrequenteList);
        // Group order follows HashMap key iteration, which is unspecified, so it need not match
        // the order of the input list.
        this.expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(getContext(), expandableListTitle, expandableListDetail);
        _expandableListView.setAdapter(expandableListAdapter);
    }

    @Override
    public HashMap<String, List<DuvidaFrequente>> getData(List<AssuntoDuvidasFrequentes> assuntoDuvidasFrequentes) {
        HashMap<String, List<DuvidaFrequente>> expandableListDetail = new HashMap<String, List<DuvidaFrequente>>();

        // A null list throws NullPointerException here, and an empty list yields an empty map. If
        // two subjects have the same text, the later one's questions replace the earlier one's.
        for (AssuntoDuvidasFrequentes assuntoDuvidasFrequente : assuntoDuvidasFrequentes) {
            expandableListDetail.put(assuntoDuvidasFrequente.getAssunto(), assuntoDuvidasFrequente.getDuvidaFrequenteList());
        }

        return expandableListDetail;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }
}
