/*
 * Drives the support-material screen, which is a row of tabs above a grid. tabs adds one tab for
 * each TabsMidia, selects the first one and runs the activity's MaterialTask for it; selecting or
 * reselecting a tab later runs the task again. adapter fills a staggered grid with a list of
 * objects, sends search text to the adapter's filter and handles taps on items. A tapped file
 * opens from local storage if it is there; otherwise it is first downloaded with Ion to that same
 * path while a progress bar shows the percentage. The views, the activity and the helper
 * presenters come in through setters and must be set before adapter, tabs or legend run.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.db.Midia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TabsMidia;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.presenter.FilePresenterImpl;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.view.ApoioActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterApoio;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoMidia;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.google.android.material.tabs.TabLayout;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.util.List;

public class ApoioPresenterImpl implements ApoioPresenter {
    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private TabLayout _tabLayout;
    private ApoioActivity apoioActivity;
    private UtilPresenter presenterUtil;
    private FilePresenter presenterFile;
    private RecyclerViewAdapterApoio adapter;
    private BottomPaddingDecoration decoration;
    /**
     * A Boolean rather than a boolean, so null can mean "never set"; getCallBack treats null as
     * true.
     */
    private Boolean isCallBack;
    private SubFuncionalidade subFuncionalidade;
    /**
     * Holds the last MaterialTask taken from the activity; it is replaced each time a tab triggers
     * a load.
     */
    private MaterialTask task;

    public ApoioPresenterImpl(Context context, Activity activity) {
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
    public void view(RecyclerView recyclerView, TabLayout layout, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._tabLayout = layout;
        this._searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public TabLayout getTabLayout() {
        return this._tabLayout;
    }

    @Override
    public void objs(ApoioActivity apoioActivity) {
        this.apoioActivity = apoioActivity;
    }

    @Override
    public void toast(String message, int type) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void setCallBack(Boolean flag) {
        this.isCallBack = flag;
    }

    @Override
    public Boolean getCallBack() {
        // An unset flag becomes true and is stored, so every later read returns true until
        // setCallBack changes it.
        if (this.isCallBack == null)
            this.isCallBack = true;
        return this.isCallBack;
    }

    @Override
    public void legend() {
        // Needs setPresenterUtil to have run first, or presenterUtil is null here. Passes seven
        // legend entries in this order.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.EXTENSAO,
                EnumItemLegenda.SIZE,
                EnumItemLegenda.DONWLOAD,
                EnumItemLegenda.DELETAR_FILE,
                EnumItemLegenda.VISUALIZAR,
                EnumItemLegenda.PLAY);
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setPresenterFile(FilePresenterImpl presenterFile) {
        this.presenterFile = presenterFile;
    }

    @Override
    public ApoioActivity getActivitty() {
        return this.apoioActivity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public FilePresenter getPresenterFile() {
        return this.presenterFile;
    }

    @Override
    public void adapter(List<Object> objectList) {
        // Each call builds a new adapter. The layout manager is also rebuilt, so the column count
        // follows the new list.
        setAdapter(new RecyclerViewAdapterApoio(this, objectList));

        // For example, a list that holds one video Midia gives 1 column. A list of TabsMidia, or
        // of Midia that are not videos, gives 2.
        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(getSpanCount(objectList), StaggeredGridLayoutManager.VERTICAL));
        getRecyclerView().setHasFixedSize(true);

        getRecyclerView().setAdapter(getAdapter());

        // The decoration is created and added only on the first call. Without this check, every
        // reload would stack one more 40-unit bottom padding on the same RecyclerView.
        if (getDecoration() == null) {
            setBottomPaddingDecoration(new BottomPaddingDecoration(getActivity(), 40));
            getRecyclerView().addItemDecoration(getDecoration());
        }

        // The listener is set again on each call. Typing filters whatever adapter is current.
        // Returning false in both methods leaves the SearchView's own handling in place, and
        // submitting the query adds nothing.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);
                return false;
            }
        });

        getAdapter().setOnItemSelection(new RecyclerViewAdapterApoio.OnItemSelection() {
            @Override
            public void onSelection(Object object) {

            }

            @Override
            public void onFolder(Object object) {
                // Folder items are TabsMidia. Opening one runs the activity's task with 44 and
                // that folder, which is the same call the tab listener makes.
                TabsMidia tabsMidia = (TabsMidia) object;

                MaterialTask materialTask = getActivitty().getTask();
                materialTask.execute(44, tabsMidia);
            }

            @Override
            public void onOpenFile(Object object, Object obj) {
                final Midia midia = (Midia) object;
                final ProgressBar progressBar = (ProgressBar) obj;

                // The local path comes from midia.getFile(). If a file already exists there, it
                // opens at once and nothing is fetched from the network.
                final File file = getPresenterFile().getFilesDir(midia.getFile());
                if (file.exists()) {
                    getPresenterFile().open(midia.getExtensao(), file);
                } else {
                    progressBar.setVisibility(View.VISIBLE);

                    // The URL is getNomeArquivo with each run of whitespace replaced by a single
                    // %20; for example, "a  b.pdf" becomes "a%20b.pdf".
                    Ion.with(getContext())
                            .load(midia.getNomeArquivo().replaceAll("\\s+", "%20"))
                            .progressHandler(new ProgressCallback() {
                                @Override
                                public void onProgress(long downloaded, long total) {
                                    // The percentage is computed in long arithmetic, multiplying
                                    // before dividing. For example, 512 of 2048 bytes gives
                                    // 100*512/2048 = 25. Dividing first would give 0 until the
                                    // download finished.
                                    progressBar.setProgress((int) (100 * downloaded / total));
                                }
                            })
                            .write(file)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file) {
                                    // The progress bar is hidden whether the download succeeded or
                                    // failed.
                                    progressBar.setVisibility(View.GONE);
                                    if (e != null) {
                                        // On an error, the partial file at that path is removed.
                                        // Otherwise the next tap would find it with file.exists()
                                        // and open an incomplete download.
                                        getPresenterFile().getFilesDir(midia.getFile()).delete();
                                        return;
                                    }
                                    getPresenterFile().open(midia.getExtensao(), file);
                                }
                            });
                }
            }

            @Override
            public void onVideo(Object object) {
                Midia midia = (Midia) object;
                // A video opens straight from its local path, with no existence check and no
                // download step.
                getPresenterFile().open(midia.getExtensao(), getPresenterFile().getFilesDir(midia.getFile()));
            }

            @Override
            public void youTubeFailure(Object obj) {
                // obj is appended as the video id. The YouTube app scheme is tried first; if no
                // activity can handle it, ActivityNotFoundException triggers the web watch URL
                // instead.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + obj));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + obj));
                try {
                    getContext().startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    getContext().startActivity(webIntent);
                }
            }
        });
    }

    @Override
    public void setBottomPaddingDecoration(BottomPaddingDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public BottomPaddingDecoration getDecoration() {
        return this.decoration;
    }

    @Override
    public int getSpanCount(List<Object> objectList) {
        // Starts at 2 columns and stops scanning at the first video Midia. Items that are not
        // Midia are skipped, and an empty list keeps 2.
        int spanCount = 2;

        for (Object object : objectList) {
            if (object instanceof Midia) {
                Midia objectMidia = (Midia) object;
                if (objectMidia.getIdTipoMidiaOrigem().equals(EnumTipoMidia.VIDEOS.getType())) {
                    spanCount = 1;
                    break;
                }
            }
        }

        return spanCount;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterApoio adapterApoio) {
        this.adapter = adapterApoio;
    }

    @Override
    public RecyclerViewAdapterApoio getAdapter() {
        return this.adapter;
    }

    @Override
    public String getKEY() {
        // Reads the key from string resources through the activity stored by objs.
        return getActivitty().getResources().getString(R.string.google_api_key);
    }

    @Override
    public int initMS() {
        return 100;
    }

    @Override
    public boolean miniture() {
        return false;
    }

    @Override
    public boolean autoPlay() {
        return true;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (this.subFuncionalidade == null) {
            // The value is read from the launching Intent on the first call and then cached. If
            // the extra is missing, the field stays null and the Intent is read again on the next
            // call.
            this.subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }

        return this.subFuncionalidade;
    }

    @Override
    public void tabs(List<TabsMidia> tabsMidiaList) {
        // Tabs are added in list order. Each tab's tag carries its TabsMidia so the listeners can
        // get it back, and the label comes from getNome.
        for (TabsMidia tabsMidia : tabsMidiaList) {
            this._tabLayout.addTab(this._tabLayout
                    .newTab()
                    .setTag(tabsMidia)
                    .setText(tabsMidia.getNome()));
        }

        // With an empty list, getTabAt(0) returns null, so no tab is selected and no task runs.
        final TabLayout.Tab selectedTab = this._tabLayout.getTabAt(0);
        if (selectedTab != null) {
            // The selection listener is registered only after this explicit load, so this
            // selection never reaches onTabSelected.
            selectedTab.select();

            TabsMidia tabsMidia = (TabsMidia) selectedTab.getTag();
            task = getActivitty().getTask();
            task.execute(44, tabsMidia);
        }

        this._tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabsMidia tabsMidia = (TabsMidia) tab.getTag();
                task = getActivitty().getTask();
                task.execute(44, tabsMidia);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabsMidia tabsMidia = (TabsMidia) tab.getTag();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TabsMidia tabsMidia = (TabsMidia) tab.getTag();
                // Reselecting the current tab runs the task again and reloads that tab's content.
                task = getActivitty().getTask();
                task.execute(44, tabsMidia);
            }
        });
    }
}
