/*
 * Drives a media-repository screen that has a row of category tabs above a searchable grid of
 * files. view(), setClass(), setPresenterUtil() and setPresenterFile() must all be called before
 * adapterTab() or adapterRepositorio(), because those methods use the stored views, the activity
 * and the helper presenters. Selecting a tab runs the activity's MaterialTask with that tab. The
 * result is expected to come back through adapterRepositorio(). Tapping a file opens a cached
 * local copy or downloads it first, and the online action routes to a WebView preview, an external
 * player or a URL opener depending on the file extension.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.db.RepositorioMidia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoTabRepositorioMidia;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.view.RepositorioActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterRepositorio;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterRepositorioTab;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;
import java.util.List;

public class RepositorioPresenterImpl implements RepositorioPresenter {

    private Context context;
    private Activity activity;
    private RecyclerView _recycler_view_repositorio;
    private RecyclerView _recycler_view_tab;
    private SearchView _searchView;
    /**
     * Boxed so that null can mean "not yet read from the intent"; getTipoTabRepositorio() fills it
     * on first use.
     */
    private Boolean isTipoTabRepositorio;
    private SubFuncionalidade subFuncionalidade;
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterRepositorioTab adapterTab;
    private RecyclerViewAdapterRepositorio adapterRepositorio;
    private FilePresenter presenterFile;
    private RepositorioActivity repositorioActivity;

    /** Constructor */
    public RepositorioPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public FilePresenter getFilePresenter() {
        return presenterFile;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read lazily from the activity's intent and cached. If the extra is absent the field
        // stays null, so the intent is read again on every call.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterFile(FilePresenter presenterFile) {
        this.presenterFile = presenterFile;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setAdapterTab(RecyclerViewAdapterRepositorioTab adapterTab) {
        this.adapterTab = adapterTab;
    }

    @Override
    public RecyclerViewAdapterRepositorioTab getAdapterTab() {
        return adapterTab;
    }

    @Override
    public void setAdapterRepositorio(RecyclerViewAdapterRepositorio adapterRepositorio) {
        this.adapterRepositorio = adapterRepositorio;
    }

    @Override
    public RecyclerViewAdapterRepositorio getAdapterRepositorio() {
        return adapterRepositorio;
    }

    @Override
    public RecyclerView getRecyclerViewRepositorio() {
        return _recycler_view_repositorio;
    }

    @Override
    public RecyclerView getRecyclerViewTab() {
        return _recycler_view_tab;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public Boolean getTipoTabRepositorio() {
        // Falls back to false when the extra is missing, and that value is then cached, so later
        // calls never re-read the intent.
        if (isTipoTabRepositorio == null) {
            isTipoTabRepositorio = getActivity().getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
        }
        return isTipoTabRepositorio;
    }

    @Override
    public RepositorioActivity getRepositorioActivity() {
        return repositorioActivity;
    }

    @Override
    public void view(RecyclerView _recycler_view_tab, RecyclerView _recycler_view_repositorio, SearchView _searchView) {
        this._recycler_view_tab = _recycler_view_tab;
        this._recycler_view_repositorio = _recycler_view_repositorio;
        this._searchView = _searchView;
    }

    @Override
    public void adapterTab(List<TipoTabRepositorioMidia> itemsTabRepositorio) {
        // On the first call this builds the adapter and configures the RecyclerView once. Later
        // calls only swap the item list and refresh, which keeps the layout manager and its span
        // count from the first list.
        if (getAdapterTab() == null) {
            setAdapterTab(new RecyclerViewAdapterRepositorioTab(getPresenterUtil(), itemsTabRepositorio));
            getRecyclerViewTab().setHasFixedSize(true);
            // With a HORIZONTAL staggered grid the span count is the number of rows, chosen from
            // the size of the first tab list.
            getRecyclerViewTab().setLayoutManager(new StaggeredGridLayoutManager(getSpanCount(itemsTabRepositorio), StaggeredGridLayoutManager.HORIZONTAL));
            getRecyclerViewTab().setAdapter(getAdapterTab());
        } else {
            getAdapterTab().setItemList(itemsTabRepositorio);
            getAdapterTab().notifyDataSetChanged();
        }
        // The listener is installed again on every call and replaces the previous one.
        getAdapterTab().setOnItemSelection(new RecyclerViewAdapterRepositorioTab.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                TipoTabRepositorioMidia tipoTabRepositorioMidia = (TipoTabRepositorioMidia) object;
                // Needs setClass() to have been called. The task receives code 285, the area, the
                // tab-mode flag and the chosen tab, in that order.
                MaterialTask task = getRepositorioActivity().getTask();
                task.execute(
                        Integer.valueOf(285),
                        getSubFuncionalidade().getAreaFuncionalidade(),
                        getTipoTabRepositorio(),
                        tipoTabRepositorioMidia);
            }
        });
        // Called only after setOnItemSelection, so the listener above is already in place when the
        // adapter runs its selection logic.
        getAdapterTab().onSelection();
    }

    @Override
    public int getSpanCount(List<TipoTabRepositorioMidia> itemsTabRepositorio) {
        // Rows by tab count: 12 tabs give 3, 5 or fewer (including an empty list) give 1, and 6 to
        // 9 give 2, for example 7 gives 2.
        if (itemsTabRepositorio.size() >= 10) {
            return 3;
        }
        if (itemsTabRepositorio.size() <= 5) {
            return 1;
        }
        return 2;
    }


    @Override
    public void dialog(String title, String content, boolean stillLoading) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        // The stillLoading flag is stored as the dialog tag and read back when Ok is pressed; true
        // closes the whole activity.
        builder.tag(stillLoading);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean tag = (Boolean) dialog.getTag();
                if (tag) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void setClass(RepositorioActivity repositorioActivity) {
        this.repositorioActivity = repositorioActivity;
    }

    @Override
    public void adapterRepositorio(List<RepositorioMidia> repositorio) {
        if (getAdapterRepositorio() == null) {
            setAdapterRepositorio(new RecyclerViewAdapterRepositorio(getActivity(), getPresenterUtil(), repositorio));
            getRecyclerViewRepositorio().setHasFixedSize(true);
            // Two vertical columns, unlike the horizontal tab grid.
            getRecyclerViewRepositorio().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            getRecyclerViewRepositorio().setItemAnimator(new DefaultItemAnimator());
            getRecyclerViewRepositorio().setAdapter(getAdapterRepositorio());
        } else {
            getAdapterRepositorio().setItemList(repositorio);
            getAdapterRepositorio().notifyDataSetChanged();
        }
        // Re-registered on every call. Each keystroke runs the adapter's Filter. Returning false
        // leaves the SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapterRepositorio().getFilter().filter(newText);
                return false;
            }
        });
        getAdapterRepositorio().setOnItemSelection(new RecyclerViewAdapterRepositorio.OnItemSelection() {

            @Override
            public void onSelection(Object object) {

            }

            @Override
            public void onOpenFile(Object object, Object object2) {
                RepositorioMidia repositorioMidia = (RepositorioMidia) object;
                ProgressBar progressView = (ProgressBar) object2;
                // The local path comes from getFile(), while the download source is getArquivo().
                // An existing file is opened directly without any network access.
                File file = getFilePresenter().getFilesDir(repositorioMidia.getFile());
                if (file.exists()) {
                    getFilePresenter().open(repositorioMidia.getExtensao(), file);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    // Each run of whitespace becomes a single %20, so "meu  arquivo.pdf" becomes
                    // "meu%20arquivo.pdf".
                    String url = repositorioMidia.getArquivo().replaceAll("\\s+", "%20");
                    Ion.with(getActivity())
                            .load(url)
                            .progressHandler(new ProgressCallback() {
                                @Override
                                public void onProgress(long downloaded, long total) {
                                    // Integer percentage: 512 bytes downloaded of 2048 gives
                                    // 512*100/2048 = 25.
                                    progressView.setProgress((int)  (downloaded * 100 / total));
                                }
                            })
                            .write(file)
                            .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File result) {
                            // The bar is hidden whether the download succeeded or not. On error
                            // the partly written file is deleted, so the exists() check above does
                            // not treat it as a finished copy on the next tap.
                            progressView.setVisibility(View.GONE);
                            if (e != null) {
                                file.delete();
                                return;
                            }
                            getFilePresenter().open(repositorioMidia.getExtensao(), result);
                        }
                    });
                }
            }

            @Override
            public void onOnline(Object object) {
                RepositorioMidia repositorioMidia = (RepositorioMidia) object;
                // Switching on a String requires getExtensao() to be non-null (a null throws
                // NullPointerException), and the match is case-sensitive. Office documents are
                // previewed in the WebView using getUrl(). Video and audio are handed to any app
                // that accepts ACTION_VIEW with a wildcard MIME type. Every other extension goes
                // to openUrl().
                switch (repositorioMidia.getExtensao()) {
                    case "pdf":
                    case "doc":
                    case "docx":
                    case "ppt":
                    case "pptx":
                    case "xls":
                    case "xlsx":
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra(EnumKeyExtra.STRING.getValues(), repositorioMidia.getUrl());
                        intent.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Documento");
                        intent.putExtra(EnumKeyExtra.PREVIEW_DOCUMENT.getValues(), true);
                        getContext().startActivity(intent);
                        break;
                    case "mp4":
                    case "3gp":
                        Intent intentVideo = new Intent(Intent.ACTION_VIEW);
                        intentVideo.setDataAndType(Uri.parse(repositorioMidia.getArquivo()), "video/*");
                        getContext().startActivity(intentVideo);
                        break;
                    case "mp3":
                        Intent intentAudio = new Intent(Intent.ACTION_VIEW);
                        intentAudio.setDataAndType(Uri.parse(repositorioMidia.getArquivo()), "audio/*");
                        getContext().startActivity(intentAudio);
                        break;
                    default:
                        getFilePresenter().openUrl(repositorioMidia.getArquivo());
                        break;
                }
            }

            @Override
            public void youTubeFailure(Object object) {
                String videoId = String.valueOf(object);
                // The YouTube app scheme is tried first. startActivity throws
                // ActivityNotFoundException when no app handles it, and the same video id is then
                // opened as a web watch URL.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                try {
                    getContext().startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    getContext().startActivity(webIntent);
                }
            }

            @Override
            public void onVideo(Object object) {

            }

            @Override
            public void onFolder(Object object) {

            }
        });

    }
}
