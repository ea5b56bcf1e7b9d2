/*
 * Inflates the agenda layout when the activity is created and hands out its views through getters,
 * each of which looks its view up by id on first call and keeps it in a field for later calls. The
 * getters only find views once setContentView in onCreate has run, because they all search that
 * one content view. None of the getters depend on each other, so they can be called in any order.
 */
package br.com.obtarix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.calendar.RobotoCalendarView;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

public class AppBaseAgendaActivity extends AppBaseObtarixActivity {

    /**
     * Each field caches one view from the content view; null means it has not been found yet, and
     * only its getter ever fills it.
     */
    private AppCompatImageView _app_compat_image_view_agenda_arrow;
    private RecyclerView       _recyclerView;
    private RobotoCalendarView _robotoCalendarView;
    private LinearLayout       _search_view;
    private AppCompatTextView  _app_compat_text_view_empty;
    private AppCompatTextView  _app_compat_text_view_date;

    private LinearLayout _agenda_arrow_ll;
    private LinearLayout _calendar_view_ll;
    private LinearLayout _date_ll;
    private LinearLayout _action_layout_ll;

    /**
     * These status and search views use ids with other prefixes, but they are looked up in the
     * same content view, so they must exist in the agenda layout's hierarchy for their getters to
     * return anything.
     */
    private TextView _statusTxtFor;
    private TextView _statusLegendFor;
    private ImageView _satusfor;
    private RelativeLayout _statusRLFor;

    private FloatingActionLayout _actionLayout;
    private PullToRefreshView    _refreshView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Calling the parent's onCreate first lets the base activity set itself up before this
        // layout is set on it.
        super.onCreate(savedInstanceState);

        // Every getter below searches this layout, so none of them can find a view before this
        // call has run.
        this.setContentView(R.layout.activity_agenda);
    }

    @Override
    public Activity getBaseActivity() {
        // Delegates unchanged to the parent class, so the result is the same as without the
        // override.
        return super.getBaseActivity();
    }

    /**
     * getAgendaArrow
     *
     * @return AppCompatImageView
     */
    public AppCompatImageView getAgendaArrow() {
        // If the id is not in the current layout, findViewById returns null, the field stays null,
        // and the lookup runs again on the next call instead of caching the miss.
        if (_app_compat_image_view_agenda_arrow == null) {
            // The cast throws ClassCastException if the view with this id is not an
            // AppCompatImageView; every getter here casts the same way to its own type.
            _app_compat_image_view_agenda_arrow = (AppCompatImageView) findViewById(R.id.activity_agenda_arrow);
        }

        return _app_compat_image_view_agenda_arrow;
    }

    /**
     * getRecyclerView
     *
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView() {
        if (_recyclerView == null) {
            _recyclerView = (RecyclerView) findViewById(R.id.activity_agenda_recycler_view);
        }

        return _recyclerView;
    }

    /**
     * getRobotoCalendarView
     *
     * @return RobotoCalendarView
     */
    public RobotoCalendarView getRobotoCalendarView() {
        if (_robotoCalendarView == null) {
            _robotoCalendarView = (RobotoCalendarView) findViewById(R.id.activity_agenda_roboto_calendar_picker);
        }

        return _robotoCalendarView;
    }

    /**
     * getAppCompatTextViewEmpty
     *
     * @return AppCompatTextView
     */
    public AppCompatTextView getAppCompatTextViewEmpty() {
        if (_app_compat_text_view_empty == null) {
            _app_compat_text_view_empty = (AppCompatTextView) findViewById(R.id.activity_agenda_app_compat_text_view_empty);
        }

        return _app_compat_text_view_empty;
    }

    /**
     * getAppCompatTextViewDate
     *
     * @return AppCompatTextView
     */
    public AppCompatTextView getAppCompatTextViewDate() {
        if (_app_compat_text_view_date == null) {
            _app_compat_text_view_date = (AppCompatTextView) findViewById(R.id.activity_agenda_app_compat_text_view_date);
        }

        return _app_compat_text_view_date;
    }

    /**
     * getAgendaArrowLL
     *
     * @return LinearLayout
     */
    public LinearLayout getAgendaArrowLL() {
        if (_agenda_arrow_ll == null) {
            _agenda_arrow_ll = (LinearLayout) findViewById(R.id.activity_agenda_arrow_ll);
        }

        return _agenda_arrow_ll;
    }
    

    /**
     * getRobotoCalendarViewLL
     *
     * @return LinearLayout
     */
    public LinearLayout getRobotoCalendarViewLL() {
        if (_calendar_view_ll == null) {
            // The field is named for the calendar view but holds its enclosing LinearLayout; the
            // calendar itself is cached separately by getRobotoCalendarView.
            _calendar_view_ll = (LinearLayout) findViewById(R.id.activity_agenda_calendar_view_ll);
        }

        return _calendar_view_ll;
    }
    
    /**
     * getDateLL
     *
     * @return LinearLayout
     */
    public LinearLayout getDateLL() {
        if (_date_ll == null) {
            _date_ll = (LinearLayout) findViewById(R.id.activity_agenda_app_date_ll);
        }

        return _date_ll;
    }
    
    /**
     * getFloatingActionLayoutLL
     *
     * @return LinearLayout
     */
    public LinearLayout getFloatingActionLayoutLL() {
        if (_action_layout_ll == null) {
            _action_layout_ll = (LinearLayout) findViewById(R.id.activity_agenda_layout_floating_action_layout_ll);
        }

        return _action_layout_ll;
    }

    public TextView getStatusLegendFor() {
        if (_statusLegendFor == null) {
            // Like the other getters, this returns the same TextView instance on every call after
            // the first successful lookup.
            _statusLegendFor = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        }

        return _statusLegendFor;
    }

    public TextView getStatusTxtFor() {
        if (_statusTxtFor == null) {
            _statusTxtFor = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        }

        return _statusTxtFor;
    }

    public ImageView getSatusFor() {
        if (_satusfor == null) {
            _satusfor = (ImageView) findViewById(R.id.activity_default_search_status_for);
        }

        return _satusfor;
    }

    public RelativeLayout getStatusRLFor() {
        if (_statusRLFor == null) {
            _statusRLFor = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        }

        return _statusRLFor;
    }

    public LinearLayout getSearchView() {
        if (_search_view == null) {
            // Found by an id from the default layout naming rather than the agenda one; a null
            // result means that view is missing from this hierarchy.
            _search_view = (LinearLayout) findViewById(R.id.app_base_default_layout_search_view_ll);
        }

        return _search_view;
    }

    public FloatingActionLayout getFloatingActionLayout() {
        if (_actionLayout == null) {
            _actionLayout = (FloatingActionLayout) findViewById(R.id.activity_agenda_layout_floating_action_layout);
        }

        return _actionLayout;
    }

    public PullToRefreshView getRefreshView() {
        if (_refreshView == null) {
            // The last cached lookup; a later call to setContentView would not refresh these
            // fields, so they would keep pointing at the old views.
            _refreshView = (PullToRefreshView) findViewById(R.id.activity_agenda_layout_pull_to_refresh);
        }

        return _refreshView;
    }
}
