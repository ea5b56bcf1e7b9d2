/*
 * Shows two date-filtered lists, one of schedule effectiveness records and one of approval
 * records, and lets the user send or approve entries. onCreate runs init(), which sets up the
 * inherited screen widgets, and then load(), which builds the presenter, hands it those widgets
 * and sets the date range to today. Background ResultadosTask requests carry an integer code, and
 * taskCompleted switches on the code at index 0 of the returned list to update the screen. The
 * range fields dataInicio and dataFim are shared by the task calls, the calendar callback and the
 * getters. Each range change reloads the list that belongs to the selected tab.
 */
package br.com.obtarix.resultados.view.efetividade;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.AprovarAgendaJustificativa;
import br.com.obtarix.db.UsuarioAgendaEfetividade;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.EfetividadePresenter;
import br.com.obtarix.resultados.presenter.EfetividadePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.slybeaver.slycalendarview.SlyCalendarDialog;

public class EfetividadeActivity extends AppBaseTabObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener {

    /**
     * Null until load() runs; onClick, taskCompleted and the calendar callback all dereference it.
     */
    private EfetividadePresenter presenter;
    /**
     * Holds the most recently started request; every request builds a new one through getTask()
     * and never reuses an old one.
     */
    private ResultadosTask task;
    /**
     * Range bounds as "yyyy-MM-dd" strings, both set to today in load(), replaced by calendar
     * selections, and sent with every 319 and 321 request.
     */
    private String dataInicio;
    private String dataFim;
    /**
     * Kept in a field so the delayed timer in onClick can reach the dialog it just showed.
     */
    private SlyCalendarDialog slyCalendarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init() only adjusts inherited widgets, while load() creates the presenter, so everything
        // after this point that uses the presenter depends on load() having run.
        super.onCreate(savedInstanceState);
        init();
        load();
    }

    @Override
    public void init() {
        // The plain tab bar is hidden in favour of the styled tab layout, which load() passes to
        // the presenter.
        super.getTab().setVisibility(GONE);
        super.getTabStyle().setVisibility(VISIBLE);
        super.getSearchView();
        super.getSearchView();
        // With pull-to-refresh off, the date filter is the shown way to reload data.
        super.getPullToRefreshView().setEnabled(false);
        /**Filter Menu Layout*/
        super.getFilterMenuLayout().setVisibility(GONE);
        /**Floating Action Button*/
        super.getFloatingActionLayout().setVisibility(GONE);
        super.getFloatingActionLayoutLL().setVisibility(GONE);
        /** Legenda*/
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(GONE);
        super.getStatusLegendFor().setText("Info");
        // The "for" status slot becomes an Info button, and a click on it reaches onClick, which
        // calls presenter.legend().
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(VISIBLE);
        /**Status*/
        super.getStatusThree().setImageResource(R.drawable.ic_date_range_black_24dp);
        super.getStatusTxtthree().setVisibility(GONE);
        super.getStatusLegendThree().setText("Filtro");
        // The "three" status slot becomes the date filter, and a click on it opens the range
        // calendar in onClick.
        super.getStatusRLThree().setOnClickListener(this);
    }

    @Override
    public void load() {
        // Order matters: the presenter needs its util, views, listener class and user before tab()
        // builds the tabs.
        presenter = new EfetividadePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getRecyclerView(),
                super.getSearchView(),
                super.getTabStyle());
        presenter.setClass(this);
        presenter.setUsuarioLogado(getUsuarioLogado());
        presenter.tab();
        // Start and end hold the same day string, so the first request covers a single day.
        dataInicio = presenter.getPresenterUtil().dDateFormat(new Date().getTime(), "yyyy-MM-dd");
        dataFim = dataInicio;
        /**Title*/
        super.toolbar("Efetividade");
    }

    @Override
    public void task() {
        // Code 319 asks for the effectiveness list with the current range and a false flag, while
        // the approval reloads use code 321 with true.
        task = getTask();
        task.execute(319,
                presenter.getSubFuncionalidade(),
                getUsuarioLogado(),
                dataInicio,
                dataFim,
                false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {

        // Result layout: index 0 is the request code; for 319 and 321, index 2 is the record list
        // and index 3 a Boolean action flag; for 320 and 322, index 1 is a TreatmentObtarix list.
        // A code not listed here leaves the screen unchanged.
        List<Object> resultTask = (List<Object>) result;
        switch ((Integer) resultTask.get(0)) {
            case 319:
                List<UsuarioAgendaEfetividade> usuarioAgendaEfetividadeList = (List<UsuarioAgendaEfetividade>) resultTask.get(2);
                // A non-empty list shows the search box and recycler and gives the records to the
                // presenter's adapter, and an empty list swaps the recycler for the empty-state
                // image and message.
                if (!usuarioAgendaEfetividadeList.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(VISIBLE);
                    super.getCircleProgressView().setVisibility(GONE);
                    super.getRecyclerView().setVisibility(VISIBLE);
                    super.getTextViewEmpty().setVisibility(GONE);
                    super.getFilterMenuLayout().setVisibility(GONE);
                    super.getFloatingActionLayout().setVisibility(GONE);
                    super.getFloatingActionLayoutLL().setVisibility(GONE);
                    super.getViewEmptyLL().setVisibility(GONE);
                    super.getImageViewEmpty().setVisibility(GONE);
                    presenter.adapterJustificativa(usuarioAgendaEfetividadeList);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(VISIBLE);
                    super.getCircleProgressView().setVisibility(GONE);
                    super.getRecyclerView().setVisibility(GONE);
                    super.getTextViewEmpty().setVisibility(VISIBLE);
                    super.getFilterMenuLayout().setVisibility(GONE);
                    super.getFloatingActionLayout().setVisibility(GONE);
                    super.getFloatingActionLayoutLL().setVisibility(GONE);
                    super.getViewEmptyLL().setVisibility(VISIBLE);
                    super.getImageViewEmpty().setVisibility(VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Alpha 65 out of 255 draws the placeholder at about a quarter opacity (65/255
                    // ≈ 0.25).
                    super.getImageViewEmpty().setImageAlpha(65);
                    super.getTextViewEmpty().setText("N\u00e3o h\u00e1 dado(s) de efetividade.");
                }
                //action
                Boolean visibleAprov = (Boolean) resultTask.get(3);
                // The flag at index 3 only shows or hides the action card and its label here; no
                // text or click listener is set in this branch.
                if (visibleAprov) {
                    super.getCarviewAction().setVisibility(VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(VISIBLE);
                } else {
                    super.getCarviewAction().setVisibility(GONE);
                    super.getTextViewCardViewNome().setVisibility(GONE);
                }
                break;

            case 320:
                List<TreatmentObtarix> treatmentObtarixList = (List<TreatmentObtarix>) resultTask.get(1);
                // An empty returned list counts as full success and opens a plain success dialog,
                // while any entries are passed to the presenter to show item by item.
                if (treatmentObtarixList.isEmpty()) {
                    presenter.dialog("Sucesso!", "Justificativa(s) enviada(s) com sucesso!");
                } else {
                    presenter.dialogRetorno(treatmentObtarixList);
                }
                break;

            case 321:
                List<AprovarAgendaJustificativa> aprovarAgendaJustificativaList = (List<AprovarAgendaJustificativa>) resultTask.get(2);
                if (!aprovarAgendaJustificativaList.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(VISIBLE);
                    super.getCircleProgressView().setVisibility(GONE);
                    super.getRecyclerView().setVisibility(VISIBLE);
                    super.getTextViewEmpty().setVisibility(GONE);
                    super.getFilterMenuLayout().setVisibility(GONE);
                    super.getFloatingActionLayout().setVisibility(GONE);
                    super.getFloatingActionLayoutLL().setVisibility(GONE);
                    super.getViewEmptyLL().setVisibility(GONE);
                    super.getImageViewEmpty().setVisibility(GONE);
                    presenter.adapterAprovacao(aprovarAgendaJustificativaList);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(VISIBLE);
                    super.getCircleProgressView().setVisibility(GONE);
                    super.getRecyclerView().setVisibility(GONE);
                    super.getTextViewEmpty().setVisibility(VISIBLE);
                    super.getFilterMenuLayout().setVisibility(GONE);
                    super.getFloatingActionLayout().setVisibility(GONE);
                    super.getFloatingActionLayoutLL().setVisibility(GONE);
                    super.getViewEmptyLL().setVisibility(VISIBLE);
                    super.getImageViewEmpty().setVisibility(VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                    super.getTextViewEmpty().setText("N\u00e3o h\u00e1 dado(s) de aprova\u00e7\u00e3o.");
                }
                //action
                Boolean enviar = (Boolean) resultTask.get(3);
                // When sending is allowed, the card shows " Enviar " with a send icon in the
                // login's dark primary colour, and its clicks reach onClick, which calls
                // presenter.envio(). When it is not, the card is hidden but its floating container
                // stays visible.
                if (enviar) {
                    super.getCarviewAction().setVisibility(VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(VISIBLE);
                    super.getTextViewCardViewNome().setText(presenter.getPresenterUtil().insertImageInText(true, " Enviar ", R.drawable.ic_send_white_24dp));
                    super.getFloatingActionLayoutLL().setVisibility(VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(VISIBLE);
                    super.getCarviewAction().setCardBackgroundColor(getLogin().primaryDark());
                    super.getCarviewAction().setOnClickListener(this);
                } else {
                    super.getCarviewAction().setVisibility(GONE);
                    super.getCarviewAction().setCardBackgroundColor(getLogin().primaryDark());
                    super.getTextViewCardViewNome().setVisibility(GONE);
                    super.getFloatingActionLayoutLL().setVisibility(VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(GONE);
                }
                break;

            case 322:
                List<TreatmentObtarix> treatmentObtarixListAprov = (List<TreatmentObtarix>) resultTask.get(1);
                // After the approval results are shown, the approval list is requested again (code
                // 321, flag true) with the current range, so the screen reflects the new state.
                presenter.dialogRetornoAprovacao(treatmentObtarixListAprov);
                task = getTask();
                task.execute(321, presenter.getSubFuncionalidade(), getUsuarioLogado(), dataInicio, dataFim, true);
                break;
        }
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public ResultadosTask getTask() {
        // Each call makes a fresh progress notifier marked not cancelable, so the "Aguarde"
        // loading dialog stays up until the request finishes.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new ResultadosTask(progressBarAsyncNotifier);
    }

    /** Start of the selected range ("yyyy-MM-dd"); null until load() has run. */
    public String getDataInicio() {
        return dataInicio;
    }

    /** End of the selected range ("yyyy-MM-dd"); null until load() has run. */
    public String getDataFim() {
        return dataFim;
    }


    /**
     * Applies the chosen range to dataInicio and dataFim, then reloads the list for the tab
     * currently selected.
     */
    SlyCalendarDialog.Callback callback = new SlyCalendarDialog.Callback() {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes) {
            // If no first date is chosen, a warning toast appears and the range stays as it was.
            if (firstDate != null) {
                // With one day picked, the hours and minutes are set but the format drops the
                // time, so both bounds become the same day string.
                if (secondDate == null) {
                    firstDate.set(Calendar.HOUR_OF_DAY, hours);
                    firstDate.set(Calendar.MINUTE, minutes);
                    dataInicio = presenter.getPresenterUtil().dDateFormat(firstDate.getTime(), "yyyy-MM-dd");
                    dataFim = presenter.getPresenterUtil().dDateFormat(firstDate.getTime(), "yyyy-MM-dd");
                } else {
                    dataInicio = presenter.getPresenterUtil().dDateFormat(firstDate.getTime(), "yyyy-MM-dd");
                    dataFim = presenter.getPresenterUtil().dDateFormat(secondDate.getTime(), "yyyy-MM-dd");
                }
                //Efetividade
                TabLayout.Tab tab = presenter.getTabLayout().getTabAt(presenter.getTabLayout().getSelectedTabPosition());
                if (tab != null) {
                    KeyValuePair keyValuePair = (KeyValuePair) tab.getTag();
                    // The tag must be a KeyValuePair. equals(1) compares against an Integer, so
                    // only an Integer key of 1 picks the 319 effectiveness request. Any other key,
                    // including a Long 1, falls to the 321 approval request.
                    if (keyValuePair.getKey().equals(1)) {
                        task = getTask();
                        //USUARIO AGENDA EFETIVIDADE
                        task.execute(319,
                                presenter.getSubFuncionalidade(),
                                getUsuarioLogado(),
                                dataInicio,
                                dataFim,
                                false);
                    } else {
                        task = getTask();
                        task.execute(321,
                                presenter.getSubFuncionalidade(),
                                getUsuarioLogado(),
                                dataInicio,
                                dataFim,
                                true);
                    }
                }
            } else {
                presenter.toast("Selecione uma data.", TastyToast.WARNING);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only three view ids are handled, and clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.activity_layout_card_view:
                presenter.envio();
                break;

            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;

            case R.id.activity_default_search_status_rl_three:
                // A new dialog is built on each click, allowing a start and end date
                // (setSingle(false)) and preselected with the current range parsed back from its
                // strings.
                slyCalendarDialog = new SlyCalendarDialog();
                slyCalendarDialog.setHeaderColor(super.getLogin().primary());
                slyCalendarDialog.setSelectedColor(super.getLogin().primary());
                slyCalendarDialog.setSingle(false);
                slyCalendarDialog.setStartDate(presenter.getPresenterUtil().formatStringToDateISO(dataInicio));
                slyCalendarDialog.setEndDate(presenter.getPresenterUtil().formatStringToDateISO(dataFim));
                slyCalendarDialog.setCallback(callback);
                slyCalendarDialog.show(getSupportFragmentManager(), "TAG_SLYCALENDAR");
                // A 500 ms total with a 1000 ms interval produces no tick, so this acts as a
                // single 500 ms delay before onFinish.
                new CountDownTimer(500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The dialog may not exist yet after 500 ms; in that case the save and
                        // cancel buttons keep their default labels instead of "Ok" and "Cancelar".
                        if (slyCalendarDialog.getDialog() != null) {
                            ((TextView) slyCalendarDialog.getDialog().findViewById(R.id.txtSave)).setText("Ok");
                            ((TextView) slyCalendarDialog.getDialog().findViewById(R.id.txtCancel)).setText("Cancelar");
                        }
                    }
                }.start();
                break;
        }
    }
}
