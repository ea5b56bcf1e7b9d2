/*
 * Shows a calendar of scheduled lead history and lists the entries for the selected day. onCreate
 * runs init, load and task in that order. init wires the Info and arrow taps to onClick, load
 * builds the presenter and sets up the calendar with its day-tap listener, and task starts three
 * LeadTask requests. Replies are handled in taskCompleted, which switches on the integer in the
 * first slot of the reply list: it fills or empties the day list, stars calendar dates, or toasts
 * a message. mIsAnimating records whether the arrow tap last hid or expanded the calendar panel.
 */
package br.com.obtarix.lead.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseAgendaActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoLeadAgendado;
import br.com.obtarix.lead.model.LeadTask;
import br.com.obtarix.lead.presenter.AgendaLeadPresenter;
import br.com.obtarix.lead.presenter.AgendaLeadPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.calendar.RobotoCalendarView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.Date;
import java.util.List;

/**
 *
 * AgendaLeadActivity
 * <br/><br/>
 * DESC: Implementa MVP nas funcionalidades Agenda de Lead
 *
*/
public class AgendaLeadActivity extends AppBaseAgendaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Reassigned with a new task from getTask before each execute, so it only refers to the latest
     * request.
     */
    private LeadTask leadTask;
    private AgendaLeadPresenter presenter;
    /**
     * Flips on each tap of the arrow row. It is true after hide() was called on the calendar panel
     * and false after expand(). It starts false, so the first tap takes the hide branch.
     */
    private boolean mIsAnimating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: task() reads presenter and the calendar date, and load() sets both
        // up.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // Pull-to-refresh is disabled here; the list is reloaded by tapping a calendar day
        // instead.
        super.getRefreshView().setEnabled(false);
        super.getSatusFor().setBackgroundResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Taps on the Info status area reach onClick, which calls presenter.legend(). That relies
        // on presenter, which load() assigns right after init().
        super.getStatusRLFor().setOnClickListener(this);

        super.getSearchView().setVisibility(View.INVISIBLE);
        super.getRecyclerView();

        super.getAgendaArrowLL().setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void load() {
        // The presenter gets a util helper, this activity, the recycler view and the logged-in
        // user. taskCompleted and the day listener later use getPresenterUtil() and
        // getAreaFuncionalidade() from it.
        this.presenter = new AgendaLeadPresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setClass(this);
        this.presenter.view(super.getRecyclerView());
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());

        super.getRobotoCalendarView().setShortWeekDays(false);
        super.getRobotoCalendarView().showDateTitle(true);
        // The calendar starts on today with today selected; task() formats this same date for its
        // first 256 request.
        super.getRobotoCalendarView().setDate(new Date());
        super.getRobotoCalendarView().setPrimary(super.getLogin().primary());
        super.getRobotoCalendarView().setPrimaryDark(super.getLogin().primaryDark());
        super.getRobotoCalendarView().markDayAsSelectedDay(new Date());
        super.getRobotoCalendarView().setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
            @Override
            public void onDayClick(Date date) {
                // Tapping a day updates the long date text first. The empty-list message built in
                // taskCompleted reads this text, so it names the tapped day.
                getAppCompatTextViewDate().setText(presenter.getPresenterUtil().dateExtensive(date.getTime()));
                // Each tap gets a fresh LeadTask with its own non-cancelable progress notifier.
                // Code 256 is sent with the day as a yyyy-MM-dd string.
                leadTask = getTask();
                leadTask.execute(256, presenter.getAreaFuncionalidade(), presenter.getPresenterUtil().dDateFormat(date.getTime(), "yyyy-MM-dd"));
            }

            // Long taps and the month arrow buttons are given empty handlers.
            @Override
            public void onDayLongClick(Date date) {

            }

            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {

            }
        });
        // The background is cleared before the down-arrow drawable is set as the arrow's
        // background.
        super.getAgendaArrow().setBackground(null);
        super.getAgendaArrow().setBackgroundDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
        super.getAppCompatTextViewDate().setText(this.presenter.getPresenterUtil().dateExtensive(super.getRobotoCalendarView().getDate()));
        super.toolbar("Agenda Lead");
    }

    @Override
    public void task() {
        // Three requests start one after another, each on its own task. 255 carries the logged-in
        // user, 267 only the area, and 256 the calendar's current date. taskCompleted handles each
        // code on its own, so no reply depends on another.
        leadTask = getTask();
        leadTask.execute(255, this.presenter.getAreaFuncionalidade(), super.getUsuarioLogado());
        leadTask = getTask();
        leadTask.execute(267, this.presenter.getAreaFuncionalidade());
        leadTask = getTask();
        leadTask.execute(256, this.presenter.getAreaFuncionalidade(), this.presenter.getPresenterUtil().dDateFormat(super.getRobotoCalendarView().getDate().getTime(), "yyyy-MM-dd"));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public LeadTask getTask() {
        // Builds a LeadTask bound to a progress notifier that the user cannot cancel. A new one is
        // needed for each request.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new LeadTask(progressBarAsyncNotifier);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object response) {
        // The reply is a list: slot 0 holds the integer request code and slot 1 the payload. Codes
        // not matched below are ignored.
        List<Object> result = (List<Object>) response;
        switch ((Integer) result.get(0)){
            case 256:
                List<HistoricoLeadAgendado> historicoLeadAgendadosData = (List<HistoricoLeadAgendado>) result.get(1);
                // A non-empty list hides the empty text and gives the entries to the presenter's
                // adapter. An empty list hides the recycler and shows a message.
                if (!historicoLeadAgendadosData.isEmpty()){
                    super.getAppCompatTextViewEmpty().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    this.presenter.adapter(historicoLeadAgendadosData);
                } else {
                    super.getAppCompatTextViewEmpty().setVisibility(View.VISIBLE);
                    // The message is a fixed heading, two LINE breaks, then the long date text
                    // currently shown. A warning toast follows.
                    CharSequence message = this.presenter.getPresenterUtil().contact(
                            this.presenter.getPresenterUtil().messageStyle("N\u00e3o h\u00e1 agenda" + UtilPresenter.LINE + UtilPresenter.LINE, Color.BLACK, Typeface.NORMAL, 1.0f),
                            this.presenter.getPresenterUtil().messageStyle(getAppCompatTextViewDate().getText(), Color.BLACK, Typeface.NORMAL, 1.0f));
                    super.getAppCompatTextViewEmpty().setText(message);
                    super.getRecyclerView().setVisibility(View.GONE);
                    this.presenter.toast("N\u00e3o h\u00e1 Agendamento!", TastyToast.WARNING);
                }
                break;
            case 267:
                List<HistoricoLeadAgendado> historicoLeadAgendados = (List<HistoricoLeadAgendado>) result.get(1);
                // Each entry's scheduling date goes through formatISO. Entries whose date comes
                // back null are skipped, and the rest get a star mark on the calendar.
                for (HistoricoLeadAgendado itemAgendado : historicoLeadAgendados){
                    Date date = this.presenter.getPresenterUtil().formatISO(itemAgendado.getDataAgendamento());
                    if (date != null) getRobotoCalendarView().markCircleImageStar(date);
                }
                break;

            case 255:
                TreatmentObtarix treatmentObtarixModuloMobile = (TreatmentObtarix) result.get(1);
                // Both outcomes toast the message. A true getIsReturn() shows it as WARNING and
                // false as SUCCESS.
                if (treatmentObtarixModuloMobile.getIsReturn()) {
                    this.presenter.toast(treatmentObtarixModuloMobile.getMensagem(), TastyToast.WARNING);
                } else {
                    this.presenter.toast(treatmentObtarixModuloMobile.getMensagem(), TastyToast.SUCCESS);
                }
                break;
            case 266:
                TreatmentObtarix treatmentObtarixInteresse = (TreatmentObtarix) result.get(1);
                // A false getIsReturn() opens the interest dialog with getObject() cast to a raw
                // List. A true one only toasts a warning.
                if (!treatmentObtarixInteresse.getIsReturn()) {
                    this.presenter.dialogInteresseAgendado((List) treatmentObtarixInteresse.getObject());
                } else {
                    this.presenter.toast(treatmentObtarixInteresse.getMensagem(), TastyToast.WARNING);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onClick(View view) {
        // Taps are routed by view id. Other ids fall through the switch with no effect.
        switch (view.getId()){
            case R.id.activity_default_search_status_rl_for:
                this.presenter.legend();
                break;
            case R.id.activity_agenda_arrow_ll:
                // When the calendar is hidden, it is expanded again, the date row and long date
                // text are hidden, and the arrow points up. Otherwise the calendar is hidden, the
                // date row and text are shown, and the arrow points down.
                if (mIsAnimating){
                    super.getAgendaArrow().setBackground(null);
                    super.getAgendaArrow().setBackgroundDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
                    super.getDateLL().setVisibility(View.GONE);
                    super.getAppCompatTextViewDate().setVisibility(View.GONE);
                    this.presenter.getPresenterUtil().expand(super.getRobotoCalendarViewLL());
                    mIsAnimating = false;
                } else {
                    super.getAgendaArrow().setBackground(null);
                    super.getAgendaArrow().setBackgroundDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
                    super.getDateLL().setVisibility(View.VISIBLE);
                    super.getAppCompatTextViewDate().setVisibility(View.VISIBLE);
                    this.presenter.getPresenterUtil().hide(super.getRobotoCalendarViewLL());
                    mIsAnimating = true;
                }
                break;
        }
    }
}
