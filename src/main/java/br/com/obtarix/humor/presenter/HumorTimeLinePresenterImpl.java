/*
 * Presenter for the mood timeline screen. It holds references injected by the activity, renders
 * the history list in a RecyclerView with live text filtering, and opens a non-cancelable dialog
 * where the user picks a mood, adds a description and sends it. The setters and view must run
 * before adapter and humor, which use the stored views, UtilPresenter, Login and UsuarioLogado
 * without null checks. Saving the chosen mood locally and then starting an EnvioTask both happen
 * inside the dialog's button listener.
 */
package br.com.obtarix.humor.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Humor;
import br.com.obtarix.db.HumorHistorico;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.humor.view.HumorTimeLineActivity;
import br.com.obtarix.humor.view.adapter.RecyclerViewAdapterHumor;
import br.com.obtarix.humor.view.adapter.RecyclerViewAdapterHumorTimeLine;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Every field except context and activity starts null and is filled by its setter; the
 * view-touching methods must run on the main thread, as Android requires for views.
 */
public class HumorTimeLinePresenterImpl implements HumorTimeLinePresenter{

    private Context context;
    private Activity activity;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;
    private RecyclerView recyclerView;
    private HumorTimeLineActivity humorTimeLineActivity;
    private StatusHumor statusHumor;
    private SearchView searchView;
    /**
     * Null until the first adapter call; whether it is set decides if adapter builds or refreshes.
     */
    private RecyclerViewAdapterHumorTimeLine adapter;
    private UsuarioLogado usuarioLogado;
    private Login login;

    public HumorTimeLinePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public HumorTimeLineActivity getHumorTimeLineActivity() {
        return humorTimeLineActivity;
    }

    @Override
    public StatusHumor getStatusHumor() {
        return statusHumor;
    }

    @Override
    public void setStatusHumor(StatusHumor statusHumor) {
        this.statusHumor = statusHumor;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void legend() {
        // Registers legend entries for the four listed actions with the spotlight presenter, so
        // both presenters must already be set.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.NAVEGAR, EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.ADICIONAR);
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {

        // Only stores the references; nothing is configured until adapter runs.
        this.recyclerView = recyclerView;
        this.searchView = searchView;

    }

    @Override
    public void setClass(HumorTimeLineActivity humorTimeLineActivity) {
        this.humorTimeLineActivity = humorTimeLineActivity;
    }

    @Override
    public void adapter(List<HumorHistorico> humorHistoricoList) {

        // The first call creates the adapter and a one-column grid, which lays rows out like a
        // vertical list; setHasFixedSize tells the RecyclerView its own size does not depend on
        // the item count.
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterHumorTimeLine(this, humorHistoricoList));

            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());

        } else {
            // Later calls swap the items in the existing adapter and redraw all rows instead of
            // creating a new adapter.
            getAdapter().setItemList(humorHistoricoList);
            getAdapter().notifyDataSetChanged();
        }

        // The listener is set again on every call; SearchView keeps only one, so the newest
        // replaces the old.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, since filtering already happened while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke re-filters the adapter with the current text; returning false
                // leaves default handling to the SearchView.
                getAdapter().getFilter().filter(s);
                return false;
            }

        });

    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterHumorTimeLine adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterHumorTimeLine getAdapter() {
        return adapter;
    }

    @Override
    public void humor() {

        // With no StatusHumor set, the method returns without showing anything.
        if (getStatusHumor() != null){

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.customView(R.layout.dialog_humor, EnumTrueFalse.FALSE.isValue());
            // Back and outside touches cannot close the dialog; only the toolbar and a successful
            // button press dismiss it.
            builder.cancelable(false);

            MaterialDialog dialog = builder.build();

            ArcView toolbar = (ArcView) dialog.getCustomView().findViewById(R.id.app_bar_default_arc_view);
            AnimatedTextView animatedTextView = (AnimatedTextView) dialog.getCustomView().findViewById(R.id.app_bar_default_toolbar_title);
            RecyclerView recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_humor_recycler_view);
            FloatingActionButton fab = (FloatingActionButton) dialog.getCustomView().findViewById(R.id.dialog_humor_floating_action_button);
            TextInputEditText textInputEditText = (TextInputEditText) dialog.getCustomView().findViewById(R.id.dialog_humor_app_compat_edit_text);
            AppCompatTextView textViewPergunta = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_humor_app_compat_text_view_pergunta);

            // The status object rides on the view tag, so the listener uses the instance present
            // when the dialog opened.
            toolbar.setTag(getStatusHumor());
            toolbar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Closing through the toolbar still marks the status active and saves it,
                    // without recording any mood; update writes the change and refresh reloads the
                    // entity.
                    StatusHumor statusHumor = (StatusHumor) v.getTag();
                    statusHumor.setAtivo(true);
                    statusHumor.update();
                    statusHumor.refresh();

                    dialog.dismiss();

                }
            });

            animatedTextView.setText(R.string.humor_time_line_presenter_toolbar_humor);

            textViewPergunta.setText(getStatusHumor().getPergunta());

            // Moods come from the status's own list and are shown three per row.
            final RecyclerViewAdapterHumor adapter = new RecyclerViewAdapterHumor(getPresenterUtil(), getStatusHumor().getHumorList());

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter);

            // The button listener later reads the status back from this adapter.
            adapter.setStatusHumor(getStatusHumor());

            adapter.setOnItemSelection(new RecyclerViewAdapterHumor.OnItemSelection() {

                @Override
                public void onSelection(RecyclerViewAdapterHumor adapter, Humor humor) {

                    // The chosen mood is stored on the adapter and every cell is redrawn so the
                    // selection shows.
                    adapter.setTag(humor);
                    adapter.notifyDataSetChanged();

                }

            });

            // Button color follows the logged-in account's primary color, so getLogin must not be
            // null here.
            fab.setBackgroundTintList(ColorStateList.valueOf(getLogin().primary()));
            fab.setTag(adapter);
            fab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Reads the adapter from the tag, then its selected mood; with none selected
                    // an info toast asks the user to choose and the dialog stays open.
                    RecyclerViewAdapterHumor adapter = (RecyclerViewAdapterHumor) v.getTag();
                    StatusHumor statusHumor = adapter.getStatusHumor();
                    Humor humor = adapter.getHumor();

                    if (humor != null){

                        // The mood gets a fresh GUID, the user's company and id, the not-sent
                        // status and the typed description before it is written.
                        humor.setGUID(getPresenterUtil().getGUID());
                        humor.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                        humor.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        humor.setIdUsuario(getUsuarioLogado().getIdUsuario());
                        humor.setDescricao(textInputEditText.getText().toString());

                        statusHumor.setAtivo(true);

                        // Both entities are saved and reloaded before the send starts, so the mood
                        // is already stored as not sent when the task begins.
                        humor.update();
                        humor.refresh();

                        statusHumor.update();
                        statusHumor.refresh();

                        // A non-cancelable progress notifier on the timeline activity goes to the
                        // EnvioTask that sends the mood under task code 189; the mood dialog
                        // closes at once without waiting for the result.
                        ProgressBarAsyncNotifier progressBar = new ProgressBarAsyncNotifier<>(getHumorTimeLineActivity(), getContext().getString(R.string.humor_time_line_presenter_aguarde), getContext().getString(R.string.humor_time_line_presenter_enviando));
                        progressBar.setCancelable(false);

                        EnvioTask envioTask = new EnvioTask(progressBar);
                        envioTask.execute(189, humor);

                        dialog.dismiss();

                    }else
                        toast(getContext().getString(R.string.humor_time_line_presenter_defina_seu_humor), TastyToast.INFO);

                }

            });

            dialog.show();

        }

    }

    @Override
    public void toast(String message, int typeMessage) {

        // typeMessage is one of TastyToast's type constants, such as INFO; the toast always uses
        // the long duration.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, typeMessage).show();

    }

}
