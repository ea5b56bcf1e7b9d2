/*
 * Runs the team-panel list screen on top of the inherited tabbed layout. onCreate styles the
 * inherited views in init, builds and wires the presenter in load, then starts a RotaTask in task.
 * init must come before load, and load before task, because task reads the area and user from the
 * presenter. Each result comes back to taskCompleted as a list whose first element is an integer
 * code. That code selects which later elements are read and whether the presenter or the list,
 * empty-text and progress views are updated. Clicks and pull-to-refresh are forwarded to the
 * presenter.
 */
package br.com.obtarix.rotas.view.painel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import br.com.obtarix.AppBaseTabReleaseActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Filial;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeResultado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipePresenter;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class PainelEquipeActivity extends AppBaseTabReleaseActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener, PullToRefreshView.OnRefreshListener {

    /**
     * Holds the latest task progress as text such as "40%". Only taskProgressUpdate writes it, and
     * it is only logged.
     */
    private String value = "0%";
    /**
     * Created in load. Every callback below dereferences it, so none of them may run before
     * onCreate has called load.
     */
    private PainelEquipePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // Both tab bars are shown and the view pager is hidden, so the RecyclerView is where the
        // team list appears.
        super.getTab().setVisibility(View.VISIBLE);
        super.getTabStyle().setVisibility(View.VISIBLE);

        super.getViewPager().setVisibility(View.GONE);
        super.getSearchView();
        super.getRecyclerView();

        super.getPullToRefreshView();
        super.getPullToRefreshView().setOnRefreshListener(this);

        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // This activity is the click listener for the info, order and search-card views, and
        // onClick tells them apart by view id.
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);

        super.getStatusThree().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText(getString(R.string.local_pesquisa_activity_ordem));
        super.getStatusRLThree().setOnClickListener(this);

        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

        super.getTextViewCardViewNome().setVisibility(View.VISIBLE);
        super.getCarviewAction().setVisibility(View.VISIBLE);
        // The action card takes the login's primary color as its background.
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCarviewAction().setOnClickListener(this);

        super.getAppCompatTextviewTabsOne().setVisibility(View.VISIBLE);
        super.getAppCompatTextviewTabsTwo().setVisibility(View.VISIBLE);
        super.getAppCompatTextviewTabsOne().setText("Filtro Filial");
        super.getAppCompatTextviewTabsTwo().setText("Filtro Status");

        super.getInflateLL().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        // This activity is passed as both context and activity because getContext and getActivity
        // both return this.
        this.presenter = new PainelEquipePresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        this.presenter.setClass(PainelEquipeActivity.this);
        this.presenter.view(super.getRecyclerView(),super.getSearchView(),super.getTabStyle(),super.getTab(), super.getProgressBar());
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());
        // Runs after the presenter has received its views, login and user, so the area it returns
        // can title the toolbar.
        super.toolbar(this.presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    /**
     * Registers three spotlight slides, for info, order and search, in that order. Each id is the
     * activity's simple class name plus a suffix, for example "PainelEquipeActivity_id_one". This
     * method runs every time result case 168 or 356 is handled.
     */
    public void addSpotlightPainel() {
        this.presenter.getSpotlightPresenter().addSpotlight(
            new Spotlight(super.getStatusRLFor(), "Informações", "Aqui você encontra as informações sobre os ícones,  toque na tela para o próximo slide.", this.getActivity().getClass().getSimpleName()+"_id_one"),
            new Spotlight(super.getStatusRLThree(), "Ordenar", "Ordene de acordo com o desejado, toque na tela para o próximo slide.", this.getActivity().getClass().getSimpleName()+"_id_two"),
            new Spotlight(super.getSearchView(), "Buscar", "Faça a busca utilizando a lupa.", this.getActivity().getClass().getSimpleName()+"_id_three"));
    }

    @Override
    public void task() {
        RotaTask task = getTask();
        // Runs on the thread pool rather than AsyncTask's default serial executor. The leading 359
        // is the same code that taskCompleted's case 359 handles by filling the filial tabs.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,359, this.presenter.getAreaFuncionalidade(), this.presenter.getUsuarioLogado());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void taskCompleted(Object object) {
        // Element 0 is always read as the Integer code, and the type of each later element depends
        // on that code. A result that does not fit its case fails with a ClassCastException.
        List<Object> out = (List<Object>) object;
        int notification = (Integer) out.get(0);
        // These values style the user count as black, bold and at size 1.0, and put the search
        // icon into the " Buscar " card label.
        Float sizeNumber = 1.00f;
        Integer colorNumber = Color.BLACK;
        Integer iconSearch = R.drawable.ic_search_user_white;
        Integer styleNumber = Typeface.BOLD;
        Boolean insert = true;
        switch (notification) {
            // Only hands the list at index 1 to the presenter and leaves visibility and the
            // refresh spinner as they are.
            case 178:
            {
                this.presenter.adapter((List<PainelEquipe>) out.get(1));
                break;
            }
            // Both codes carry a TreatmentObtarix at index 1 and a PainelEquipe list at index 2.
            case 168:
            case 356:
            {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) out.get(1);
                // When getIsReturn is false the message appears as a long toast, otherwise as a
                // dialog opened with the flag true.
                if(!treatmentObtarix.getIsReturn()) {
                    this.presenter.toast(treatmentObtarix.getMensagem(), Toast.LENGTH_LONG);
                } else {
                    this.presenter.dialog(treatmentObtarix.getMensagem(), true);
                }

                List<PainelEquipe> painelEquipe = (List<PainelEquipe>) out.get(2);
                // A non-empty list shows the search view and the list and hides the empty text,
                // and an empty list does the reverse. Both branches hide the circular progress and
                // the filter menu and reset the card label.
                if(!painelEquipe.isEmpty()){
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setText(this.presenter.getUtilPresenter().insertImageInText(insert, " Buscar ", iconSearch));
                    this.presenter.adapter(painelEquipe);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setText(this.presenter.getUtilPresenter().insertImageInText(insert, " Buscar ", iconSearch));
                }

                // For 12 entries this produces "Total de usuários listado", then
                // UtilPresenter.SPACE, then a bold black "12".
                CharSequence skill = this.presenter.getUtilPresenter().messageStyle(painelEquipe.size()+"", colorNumber, styleNumber, sizeNumber);
                CharSequence thisSkill = this.presenter.getUtilPresenter().contact("Total de usuários listado", UtilPresenter.SPACE, skill);

                super.getInflateLL().setVisibility(View.VISIBLE);
                super.getInflateAppCompatTextView().setText(thisSkill);
                super.getProgressBar().setVisibility(View.GONE);

                this.addSpotlightPainel();
                // Ends the pull-to-refresh animation so another refresh can be started.
                super.getPullToRefreshView().setRefreshing(false);
                break;
            }
            // Shows the message in a dialog that can't be cancelled by back or outside taps.
            case 123: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) out.get(1);
                MaterialDialog.Builder dialogInserir = new MaterialDialog.Builder(getActivity());
                dialogInserir.title("Status do Envio!");
                dialogInserir.content(treatmentObtarix.getMensagem());
                dialogInserir.autoDismiss(false);
                dialogInserir.cancelable(false);
                dialogInserir.positiveText("Ok");
                dialogInserir.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Explicit dismiss is needed because autoDismiss(false) keeps the dialog
                        // open after Ok is pressed.
                        dialog.dismiss();
                    }
                });
                dialogInserir.show();
                break;
            }
            // Index 1 holds the client list and index 2 the PainelEquipeResultado, and the
            // presenter builds the justification dialog from both.
            case 296:
            {
                this.presenter.dialogJustificativa((List<Cliente>) out.get(1), (PainelEquipeResultado) out.get(2));
                break;
            }
            case 359: {
                // Tabs are filled with the filial list before tab() runs.
                this.presenter.tabFilial((List<Filial>)out.get(1));
                this.presenter.tab();
                break;
            }
            case 360:
            {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) out.get(1);
                // In this case getIsReturn false means the object holds the found list, which
                // opens the search dialog, and true shows a fixed no-result message.
                if(!treatmentObtarix.getIsReturn()) {
                    this.presenter.dialogSearh((List<PainelEquipe>) treatmentObtarix.getObject());
                } else {
                    this.presenter.dialog("Busca não retornou resultado.", false);
                }
                break;
            }
            // Same visibility handling as cases 168 and 356, but the list goes to adapterRefresh,
            // no message is shown and the spotlight is not registered again.
            case 361:
            {
                List<PainelEquipe> latestPainelEquip = (List<PainelEquipe>) out.get(1);
                if(!latestPainelEquip.isEmpty()){
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setText(this.presenter.getUtilPresenter().insertImageInText(insert, " Buscar ", iconSearch));
                    this.presenter.adapterRefresh(latestPainelEquip);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setText(this.presenter.getUtilPresenter().insertImageInText(insert, " Buscar ", iconSearch));
                }

                super.getInflateLL().setVisibility(View.VISIBLE);
                super.getInflateAppCompatTextView().setText(this.presenter.getUtilPresenter().contact("Total de usuários listado", UtilPresenter.SPACE,
                        this.presenter.getUtilPresenter().messageStyle(latestPainelEquip.size()+"", colorNumber, styleNumber, sizeNumber)));
                super.getProgressBar().setVisibility(View.GONE);
                super.getPullToRefreshView().setRefreshing(false);
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] integers) {
        // The percentage in integers[0] is formatted on the UI thread and only logged, for example
        // 40 becomes "40%".
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PainelEquipeActivity.this.value = String.valueOf(integers[0]) + "%";
                Log.i("Painel Equipe", PainelEquipeActivity.this.value);
            }
        });

    }

    @Override
    public void onCancelled() {
    }

    public RotaTask getTask() {
        // Each call builds a new task behind a non-cancelable "Aguarde" progress notifier, since
        // an AsyncTask instance can be executed only once.
        ProgressBarAsyncNotifier notify = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados...");
        notify.setCancelable(false);
        return new RotaTask(notify);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for: {
                this.presenter.legend();
                break;
            }
            case R.id.activity_default_search_status_rl_three: {
                this.presenter.order();
                break;
            }
            case R.id.activity_layout_card_view: {
                // Opens the search dialog with no entries, so it starts without results.
                this.presenter.dialogSearh(new ArrayList<>());
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reselects the current tab before clearing the list.
        this.presenter.tabSelect();
        this.presenter.resetList();
    }
}
