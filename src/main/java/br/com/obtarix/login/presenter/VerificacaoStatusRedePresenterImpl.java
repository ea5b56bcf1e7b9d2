/*
 * Runs a network reachability check for a screen. startTest clears the results, shows a progress
 * dialog, then probes six fixed endpoints one after another on a single background thread. After
 * each probe it copies the rows gathered so far and hands them to the RecyclerView adapter on the
 * main thread. A final main-thread post reveals the result views, writes a summary line and
 * dismisses the dialog. The list object in keyValuePairList marks the current run, so posts from a
 * run replaced by a newer startTest leave the screen alone; setPresenterUtil must be called before
 * startTest, since icons, colours, padding and every probe go through the UtilPresenter.
 */
package br.com.obtarix.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.login.view.VerificacaoStatusRedeActivity;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterVerificaRede;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VerificacaoStatusRedePresenterImpl implements VerificacaoStatusRedePresenter {

    private Context context;
    private Activity activity;
    private UtilPresenter utilPresenter;
    private VerificacaoStatusRedeActivity verificacaoStatusRedeActivity;
    /**
     * Reset by setKeyValuePairList; startTest keeps its reachability tally in a local list
     * instead.
     */
    private List<Boolean> isServidorList = new ArrayList<>();
    /**
     * Rows are (reachable flag, (endpoint id, label or error text)). The identity of this list,
     * not its contents, tells posted UI work whether it still belongs to the latest run.
     */
    private List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> keyValuePairList;
    private RecyclerViewAdapterVerificaRede recyclerViewAdapterVerificaRede;

    /**
     * Context and activity both come from the view, which must already be able to supply them; the
     * UtilPresenter is not set here and stays null until setPresenterUtil is called.
     */
    public VerificacaoStatusRedePresenterImpl(VerificacaoStatusRedeActivity verificacaoStatusRedeActivity) {
        this.setContext(verificacaoStatusRedeActivity.getContext());
        this.setActivity(verificacaoStatusRedeActivity.getActivity());
        this.setClass(verificacaoStatusRedeActivity);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return this.context;
    }

    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return this.utilPresenter;
    }

    @Override
    public VerificacaoStatusRedeActivity getVerificacaoStatusRedeActivity() {
        return this.verificacaoStatusRedeActivity;
    }

    @Override
    public void setClass(VerificacaoStatusRedeActivity verificacaoStatusRedeActivity) {
        this.verificacaoStatusRedeActivity = verificacaoStatusRedeActivity;
    }

    public void setRecyclerViewAdapterVerificaRede(RecyclerViewAdapterVerificaRede recyclerViewAdapterVerificaRede) {
        this.recyclerViewAdapterVerificaRede = recyclerViewAdapterVerificaRede;
    }

    public RecyclerViewAdapterVerificaRede getRecyclerViewAdapterVerificaRede() {
        return this.recyclerViewAdapterVerificaRede;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    /**
     * Starts a fresh, empty result set. The first call builds the adapter, wires its callbacks and
     * attaches it to the RecyclerView. Later calls only hand the existing adapter the new empty
     * list, so it is never attached twice. Each call makes a new list object, which is what makes
     * older runs stale.
     */
    public void setKeyValuePairList() {
        this.keyValuePairList = new ArrayList<>();
        this.isServidorList = new ArrayList<>();
        if (this.getRecyclerViewAdapterVerificaRede() == null) {
            this.setRecyclerViewAdapterVerificaRede(new RecyclerViewAdapterVerificaRede(this.keyValuePairList));
            this.getRecyclerViewAdapterVerificaRede().setOnItemSelection(new RecyclerViewAdapterVerificaRede.OnItemSelection() {
                @Override
                public Drawable getDrawable(Boolean isCheck) {
                    // A true flag picks the success icon and false picks the error icon; the null
                    // check of a Boolean would throw on unboxing.
                    return getUtilPresenter().getDrawable((isCheck ? R.drawable.ic_network_sucess : R.drawable.ic_network_error));
                }

                @Override
                public Context getContext() {
                    return getActivity();
                }

                @Override
                public void toast(String message, int status) {
                    Toast.makeText(getActivity(), "Falha no fluxo de atualização! Código de resultado: ", status).show();
                }
            });
            // Fixed size, linear layout manager and adapter are set once, together with the
            // adapter's creation, because the else branch skips this block.
            this.getVerificacaoStatusRedeActivity().getRecyclerView().setHasFixedSize(true);
            this.getVerificacaoStatusRedeActivity().getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getActivity()));
            this.getVerificacaoStatusRedeActivity().getRecyclerView().setAdapter(this.getRecyclerViewAdapterVerificaRede());
        } else {
            this.getRecyclerViewAdapterVerificaRede().setKeyValuePairList(this.keyValuePairList);
        }
        // Hides the previous run's summary so it does not show while a new check is in progress.
        this.getVerificacaoStatusRedeActivity().getBottomLinearLayout().setVisibility(View.GONE);
        this.getVerificacaoStatusRedeActivity().getAppCompatTextBottomTitle().setText("");
    }

    @Override
    public void adapter(List<KeyValuePair<Boolean, String>> keyValuePairList) {

    }

    @Override
    public void measureVelocity() {
        // Opens a fixed web page inside WebViewActivity; the extras give the address, the toolbar
        // title "Web", and two flags that turn on touch handling and web settings there.
        Intent intent = new Intent(this.getContext(), WebViewActivity.class);
        intent.putExtra(EnumKeyExtra.STRING.getValues(), "https://fast.com/pt/");
        intent.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Web");
        intent.putExtra(EnumKeyExtra.ON_TOUCH.getValues(), true);
        intent.putExtra(EnumKeyExtra.WEB_SETTINGS.getValues(), true);
        this.getContext().startActivity(intent);
    }

    @Override
    public void startTest() {
        // Reset has to come first. The background task below fills lists of its own, and the
        // adapter must already point at the new empty list.
        this.setKeyValuePairList();
        // Captured as this run's token. If startTest runs again, the field points to a newer list,
        // and every UI post below compares against this reference to find out that it is stale.
        final List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> currentRunList = this.keyValuePairList;
        // Filled only by the background thread; the main thread sees it only through copies or
        // after the loop has finished.
        final List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> keyValuePairList = new ArrayList<>();
        final List<Boolean> isServidorList = new ArrayList<>();
        // A new single-thread executor on each call, so the probes of one run execute strictly in
        // order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getContext());
        builder.customView(R.layout.dialog_progress_view, false);
        // The dialog is shown before any work starts and is dismissed only by the final post,
        // which runs whether the loop finished or threw.
        MaterialDialog materialDialog = builder.show();
        ProgressBar progressBar = (ProgressBar) materialDialog.findViewById(R.id.dialog_progress_view_progress_bar);
        // Tints the indeterminate spinner light gray, and the window gets a transparent white
        // background when one exists.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(this.getUtilPresenter().getColor(R.color.gray_light)));
        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
        if (materialDialog.getWindow() != null) {
            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent_white)));
        }
        executor.execute(new Runnable() { //Create a new Runnable object and execute
            @Override
            public void run() {
                try {
                    // Ids 1 to 6 select the branch below and travel with each row, so the adapter
                    // can tell which endpoint a row belongs to.
                    List<KeyValuePair<Integer, String>> keyValuePairsUrls = new ArrayList<>();
                    keyValuePairsUrls.add(new KeyValuePair<>(1, "http://app.company.example/App/"));
                    keyValuePairsUrls.add(new KeyValuePair<>(2, "http://plataforma.company.example/"));
                    keyValuePairsUrls.add(new KeyValuePair<>(3, "https://company.example/"));
                    keyValuePairsUrls.add(new KeyValuePair<>(4, "www.google.com"));
                    keyValuePairsUrls.add(new KeyValuePair<>(5, "https://httpbin.org/get"));
                    keyValuePairsUrls.add(new KeyValuePair<>(6, "jsonplaceholder.typicode.com"));
                    KeyValuePair<Boolean, String> checkConnection;
                    for (KeyValuePair<Integer, String> urlPair : keyValuePairsUrls) {// Scrolling through the URL list
                        // Runs for every id. Ids 4 and 6 then take their status from
                        // isURLConnectionRuntime instead, so their rows reflect that second check
                        // only.
                        checkConnection = getUtilPresenter().httpCheckURLConnection(urlPair.getValue());
                        if (urlPair.getKey() == 1) {
                            // On success the row gets a fixed label and a true is added to the
                            // tally. On failure the row carries the error text returned by the
                            // check. Example: if id 1 fails with a timeout message, the row is
                            // (false, (1, that message)).
                            boolean isAppServiceReachable = checkConnection.getKey();
                            if (isAppServiceReachable) {
                                isServidorList.add(true);
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), "Servidor App Service")));
                            } else {
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), checkConnection.getValue())));
                            }
                        } else if (urlPair.getKey() == 2) {
                            boolean isPlataformaReachable = checkConnection.getKey();
                            if (isPlataformaReachable) {
                                isServidorList.add(true);
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), "Servidor Plataforma Exemplo")));
                            } else {
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), checkConnection.getValue())));
                            }
                        } else if (urlPair.getKey() == 3) {
                            boolean isSiteReachable = checkConnection.getKey();
                            if (isSiteReachable) {
                                isServidorList.add(true);
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), "Servidor Site Exemplo")));
                            } else {
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), checkConnection.getValue())));
                            }
                        } else if (urlPair.getKey() == 4) {

                            // Ids 4 and 6 hold a bare host rather than a full http address and go
                            // through isURLConnectionRuntime.
                            KeyValuePair<Boolean, String> externalCheckConnection = getUtilPresenter().isURLConnectionRuntime(urlPair.getValue());
                            boolean isExternalReachable = externalCheckConnection.getKey();
                            if (isExternalReachable) {
                                isServidorList.add(true);
                                keyValuePairList.add(new KeyValuePair<>(externalCheckConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), "Servidor Externo")));
                            } else {
                                keyValuePairList.add(new KeyValuePair<>(externalCheckConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), externalCheckConnection.getValue())));
                            }
                        } else if (urlPair.getKey() == 5) {
                            boolean isHttpbinReachable = checkConnection.getKey(); // URL pública para teste HTTP
                            if (isHttpbinReachable) {
                                isServidorList.add(true);
                                // Ids 5 and 6 both get the label "Servidor Teste" on success, so
                                // only the id tells their rows apart.
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), "Servidor Teste")));
                            } else {
                                keyValuePairList.add(new KeyValuePair<>(checkConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), checkConnection.getValue())));
                            }
                        } else if (urlPair.getKey() == 6) {
                            KeyValuePair<Boolean, String> jsonPlaceholderCheckConnection = getUtilPresenter().isURLConnectionRuntime(urlPair.getValue());
                            boolean isJsonPlaceholderReachable = jsonPlaceholderCheckConnection.getKey(); // URL pública para simulação de dados JSON
                            if (isJsonPlaceholderReachable) {
                                isServidorList.add(true);
                                keyValuePairList.add(new KeyValuePair<>(jsonPlaceholderCheckConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), "Servidor Teste")));
                            } else {
                                keyValuePairList.add(new KeyValuePair<>(jsonPlaceholderCheckConnection.getKey(), new KeyValuePair<>(urlPair.getKey(), jsonPlaceholderCheckConnection.getValue())));
                            }
                        }
                        // A snapshot is needed because this thread keeps adding to
                        // keyValuePairList while the UI thread reads the list handed to the
                        // adapter.
                        final List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> rowsSoFar = new ArrayList<>(keyValuePairList);
                        getActivity().runOnUiThread(new Runnable() { //Create a new Runnable object and execute
                            @Override
                            public void run() {
                                // A newer startTest has replaced the field, so this update belongs
                                // to an abandoned run and must not overwrite the newer run's rows.
                                if (VerificacaoStatusRedePresenterImpl.this.keyValuePairList != currentRunList) {
                                    return;
                                }
                                getRecyclerViewAdapterVerificaRede().setKeyValuePairList(rowsSoFar);
                                getRecyclerViewAdapterVerificaRede().notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception error) {
                    // Stop checking; the results gathered so far are still shown below
                }
                // runOnUiThread from a background thread and handler.post both queue work on the
                // main looper in order, so this summary always runs after the last per-endpoint
                // update.
                handler.post(new Runnable() { //Create a new Runnable object and execute
                    @Override
                    public void run() {
                        // A stale run still dismisses its own dialog, but leaves the views and
                        // adapter to the newer run.
                        if (VerificacaoStatusRedePresenterImpl.this.keyValuePairList != currentRunList) {
                            materialDialog.dismiss();
                            return;
                        }
                        getVerificacaoStatusRedeActivity().getLinearVisible();
                        getVerificacaoStatusRedeActivity().getSearchView().setVisibility(View.VISIBLE);
                        getVerificacaoStatusRedeActivity().getRecyclerView().setVisibility(View.VISIBLE);
                        getVerificacaoStatusRedeActivity().getTextViewEmpty().setVisibility(View.GONE);
                        getVerificacaoStatusRedeActivity().getViewEmptyLL().setVisibility(View.GONE);
                        getVerificacaoStatusRedeActivity().getTextViewEmpty().setVisibility(View.GONE);
                        getVerificacaoStatusRedeActivity().getImageViewEmpty().setVisibility(View.GONE);
                        getVerificacaoStatusRedeActivity().getBottomLinearLayout().setVisibility(View.VISIBLE);
                        getVerificacaoStatusRedeActivity().getAppCompatTextBottomTitle().setTextColor(getUtilPresenter().getColor(R.color.black));
                        getVerificacaoStatusRedeActivity().getAppCompatTextBottomTitle().setPadding(getUtilPresenter().dpToPx(10), getUtilPresenter().dpToPx(10), getUtilPresenter().dpToPx(10), getUtilPresenter().dpToPx(10));
                        // Any single reachable endpoint counts as success. Example: if only id 5
                        // answers, the tally is [true] and the success text is shown. If none
                        // answers, or an exception stopped the loop before any success, the tally
                        // is empty and the no-connection text is shown.
                        if (isServidorList.contains(EnumTrueFalse.TRUE.isValue())) {
                            getVerificacaoStatusRedeActivity().getAppCompatTextBottomTitle().setText("Verificação de rede bem-sucedida. (Verifique os status acima)");
                        } else {
                            getVerificacaoStatusRedeActivity().getAppCompatTextBottomTitle().setText("Erro de Rede \n\nAparentemente, o dispositivo não tem uma ligação à internet. Por favor, verifique e tente novamente.");
                        }
                        // Hands over the full list instead of a copy; the background thread has
                        // finished adding to it by the time this runs.
                        getRecyclerViewAdapterVerificaRede().setKeyValuePairList(keyValuePairList);
                        getRecyclerViewAdapterVerificaRede().notifyDataSetChanged();
                        materialDialog.dismiss();
                    }
                });
            }
        });
    }
}
