/*
 * Shows a lead activity form as a list of rows, where each ViewLeadAtividade picks one of three
 * row kinds by its type id: a horizontal list of periods, a two-column grid of activity types, or
 * a free-text observation field. onCreateViewHolder builds each kind and onBindViewHolder wires
 * it, nesting a child adapter or text listeners that route every user choice into the single
 * HistoricoLead given to the constructor. That record is the shared state. Choosing a period sets
 * its period flag and either a completion or a scheduled date, choosing a type sets its type id,
 * and typing sets its description. The caller reads the result back through getHistoricoLead.
 */
package br.com.obtarix.lead.view.adapter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.db.TipoAtividadeLead;
import br.com.obtarix.lead.model.EnumPeriodoAtividade;
import br.com.obtarix.lead.model.EnumViewLeadAtividade;
import br.com.obtarix.lead.model.PeriodoAtividade;
import br.com.obtarix.lead.model.ViewLeadAtividade;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RecyclerViewAdapterLeadView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; getItemCount, getItemViewType and onBindViewHolder all index into it
     * by adapter position.
     */
    private List<ViewLeadAtividade> viewLeadAtividades;
    /**
     * Record filled in by the row callbacks; it is assigned only in the constructor and then
     * changed in place, so a caller holding it sees every change.
     */
    private HistoricoLead historicoLead;
    /**
     * Source of the context, the activity, toasts and the date helpers used by the pickers.
     */
    private TimeLeadPresenter presenter;

    public RecyclerViewAdapterLeadView(TimeLeadPresenter presenter, HistoricoLead historicoLead, List<ViewLeadAtividade> viewLeadAtividades) {
        this.presenter = presenter;
        this.historicoLead = historicoLead;
        this.viewLeadAtividades = viewLeadAtividades;
    }

    /**
     * Used by the caller to read the filled-in record and by the row listeners below to update it.
     */
    public HistoricoLead getHistoricoLead() {
        return historicoLead;
    }

    /**
     * Holder for the period row; it only wraps a child RecyclerView, whose adapter is attached at
     * bind time.
     */
    public class ViewHolderPeriodo extends RecyclerView.ViewHolder {
        private RecyclerView _recyclerView;

        ViewHolderPeriodo(View itemView) {
            super(itemView);
            this._recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recylcer_adapter_view_chamado_causa_recyler_view);
        }
    }

    /**
     * Holder for the activity type row; like the period holder, it carries only a child
     * RecyclerView that is filled at bind time.
     */
    public class ViewHolderTipoAtividade extends RecyclerView.ViewHolder {
        private RecyclerView _recyclerView;

        public ViewHolderTipoAtividade(View itemView) {
            super(itemView);
            this._recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_adappter_view_chamado_evidencia_recyler_view);
        }
    }

    /**
     * Holder for the observation row; bind uses only the edit text, not the surrounding layout.
     */
    public class ViewHolderObservacao extends RecyclerView.ViewHolder {
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;

        public ViewHolderObservacao(View itemView) {
            super(itemView);
            this._textInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_recylcer_adapter_view_chamado_description_text_input_layout);
            this._textInputEditText = (TextInputEditText) itemView.findViewById(R.id.item_recylcer_adapter_view_chamado_description_text_input_edit_text);
        }
    }

    /**
     * Fallback holder, inflated when the view type matches none of the three handled kinds.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        private RecyclerView _recyclerView;

        public ViewHolderEmpty(View itemView) {
            super(itemView);
            _recyclerView = (RecyclerView) itemView.findViewById(R.id.item_tipo_endereco_app_compat_image_view_icon);
        }
    }

    /**
     * Maps the row's type id to one of the three enum codes by equality. For example, a row whose
     * id equals PERIODO's code returns that code, and the same number later selects
     * ViewHolderPeriodo.
     */
    @Override
    public int getItemViewType(int position) {
        ViewLeadAtividade viewLeadAtividade = this.viewLeadAtividades.get(position);
        if (viewLeadAtividade.getIdTipoAtividade().equals(EnumViewLeadAtividade.PERIODO.getType())) return EnumViewLeadAtividade.PERIODO.getType();
        else if (viewLeadAtividade.getIdTipoAtividade().equals(EnumViewLeadAtividade.TIPO.getType())) return EnumViewLeadAtividade.TIPO.getType();
        else if (viewLeadAtividade.getIdTipoAtividade().equals(EnumViewLeadAtividade.OBSERVACAO.getType())) return EnumViewLeadAtividade.OBSERVACAO.getType();
        // Any other id falls through to the base adapter, which returns 0.
        return super.getItemViewType(position);
    }

    /**
     * Turns the view type back into the enum and inflates the matching layout without attaching it
     * to the parent, as RecyclerView expects of a new holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnumViewLeadAtividade enumViewLeadAtividade = EnumViewLeadAtividade.getTypes(viewType);
        switch (enumViewLeadAtividade) {
            case PERIODO:
                return new ViewHolderPeriodo(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_view_chamado_causa, parent, false));
            case TIPO:
                return new ViewHolderTipoAtividade(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_view_chamado_evidencia, parent, false));
            case OBSERVACAO:
                return new ViewHolderObservacao(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_view_chamado_description, parent, false));
        }
        // Reached when the type maps to no handled case.
        return new ViewHolderEmpty(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default, parent, false));
    }

    /**
     * Chooses the branch from the holder's view type rather than from the row, so it relies on
     * getItemViewType and onCreateViewHolder agreeing on the same codes.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewLeadAtividade viewLeadAtividade = this.viewLeadAtividades.get(position);
        EnumViewLeadAtividade enumViewLeadAtividade = EnumViewLeadAtividade.getTypes(holder.getItemViewType());
        switch (enumViewLeadAtividade) {
            case PERIODO:
                ViewHolderPeriodo viewHolderPeriodo = (ViewHolderPeriodo) holder;
                // A fresh child adapter and selection listener are built on every bind, replacing
                // whatever a recycled holder carried.
                final RecylcerViewAdapterPeriodoAtividade adapterPeriodoAtividade = new RecylcerViewAdapterPeriodoAtividade(this.presenter, viewLeadAtividade.getPeriodo());
                viewHolderPeriodo._recyclerView.setHasFixedSize(true);
                // Periods scroll in a single horizontal line.
                viewHolderPeriodo._recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderPeriodo._recyclerView.setAdapter(adapterPeriodoAtividade);
                adapterPeriodoAtividade.setOnItemSelection(new RecylcerViewAdapterPeriodoAtividade.OnItemSelection() {
                    @Override
                    public void onSelection(final PeriodoAtividade periodoAtividade) {
                        // Three outcomes: AGORA is accepted at once with the current time, JA_FIZ
                        // asks for a past moment, and any other period id asks for a future one.
                        if (periodoAtividade.getId().equals(EnumPeriodoAtividade.AGORA.getType())) {
                            periodoAtividade.setAtivo(true);
                            // Display text is the current date as dd/MM/yyyy, then the
                            // UtilPresenter.LINE separator, then the system time.
                            String data = presenter.getPresenterUtil().dDateFormat(presenter.getPresenterUtil().getDateTimeFormat(), "dd/MM/yyyy")+ UtilPresenter.LINE+ presenter.getPresenterUtil().timeSystem();
                            periodoAtividade.setData(data);
                            getHistoricoLead().setIsPeriodo(true);
                            // For AGORA the completion date is the present moment, taken from the
                            // presenter's helper.
                            getHistoricoLead().setDataRealizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                            // Redraws the period list so the newly active item shows.
                            adapterPeriodoAtividade.notifyDataSetChanged();
                        } else if (periodoAtividade.getId().equals(EnumPeriodoAtividade.JA_FIZ.getType())) {
                            // Only a date/time in the past is accepted
                            android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(presenter.getActivity());
                            // The date comes first, and the time dialog opens from inside this
                            // callback, so the moment is checked only after both pickers are
                            // confirmed.
                            datePickerDialog.setOnDateSetListener(new android.app.DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(final android.widget.DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    android.app.TimePickerDialog timePickerDialog = new android.app.TimePickerDialog(presenter.getContext(), new android.app.TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(android.widget.TimePicker timePicker, int hourOfDay, int minute) {
                                            // DatePicker months run 0 to 11 like Calendar's, so a
                                            // picked March arrives as 2 and passes through
                                            // unchanged. Seconds default to zero.
                                            Calendar datePickerCalendar = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                                            Date dateSystem = presenter.getPresenterUtil().getDateTimeFormat();
                                            String data = presenter.getPresenterUtil().dDateFormat(datePickerCalendar.getTime(), "dd/MM/yyyy")+ UtilPresenter.LINE+ presenter.getPresenterUtil().getTimeMillis(datePickerCalendar.getTimeInMillis());
                                            // before is strict, so a moment equal to the system
                                            // time is refused.
                                            if (datePickerCalendar.getTime().before(dateSystem)) {
                                                periodoAtividade.setAtivo(true);
                                                periodoAtividade.setData(data);
                                                getHistoricoLead().setIsPeriodo(true);
                                                // Stored as yyyy-MM-dd'T'HH:mm:ss in the completion
                                                // date, while the display text keeps the day-first
                                                // form.
                                                getHistoricoLead().setDataRealizacao(presenter.getPresenterUtil().dDateFormat(datePickerCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                                                adapterPeriodoAtividade.notifyDataSetChanged();
                                            } else {
                                                // A refused moment leaves both the period item and
                                                // the record untouched.
                                                presenter.toast("Data: " + data + ", não permitida!", TastyToast.WARNING);
                                            }
                                        }
                                    }, presenter.getPresenterUtil().getHourOfDay(), presenter.getPresenterUtil().getMinuteOfDay(), true);
                                    timePickerDialog.show();
                                }
                            });
                            // Only onTimeSet writes anything, so cancelling either dialog leaves
                            // the period and the record unchanged.
                            datePickerDialog.show();
                        } else {
                            // Only a date/time in the future is accepted
                            android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(presenter.getActivity());
                            datePickerDialog.setOnDateSetListener(new android.app.DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(final android.widget.DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    android.app.TimePickerDialog timePickerDialog = new android.app.TimePickerDialog(presenter.getContext(), new android.app.TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(android.widget.TimePicker timePicker, int hourOfDay, int minute) {
                                            // Built the same way as in the past-only branch, from
                                            // the picker values.
                                            Calendar datePickerCalendar = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                                            String data = presenter.getPresenterUtil().dDateFormat(datePickerCalendar.getTime(), "dd/MM/yyyy")+ UtilPresenter.LINE+ presenter.getPresenterUtil().getTimeMillis(datePickerCalendar.getTimeInMillis());
                                            Date dateSystem = presenter.getPresenterUtil().getDateTimeFormat();
                                            // after is strict, so the current moment is refused.
                                            // An accepted time fills the scheduled date instead of
                                            // the completion date.
                                            if (datePickerCalendar.getTime().after(dateSystem)) {
                                                periodoAtividade.setAtivo(true);
                                                periodoAtividade.setData(data);
                                                getHistoricoLead().setIsPeriodo(true);
                                                // Uses the same storage format as the completion
                                                // date, so both fields can be read alike.
                                                getHistoricoLead().setDataAgendamento(presenter.getPresenterUtil().dDateFormat(datePickerCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                                                adapterPeriodoAtividade.notifyDataSetChanged();
                                            } else {
                                                // As in the past-only branch, a refused moment
                                                // changes nothing.
                                                presenter.toast("Data: " + data + ", não permitida!", TastyToast.WARNING);
                                            }
                                        }
                                    }, presenter.getPresenterUtil().getHourOfDay(), presenter.getPresenterUtil().getMinuteOfDay(), true);
                                    timePickerDialog.show();
                                }
                            });
                            datePickerDialog.show();
                        }
                    }
                });
                break;
            case TIPO:
                ViewHolderTipoAtividade viewHolderTipoAtividade = (ViewHolderTipoAtividade) holder;
                // Like the period row, this builds a new child adapter on every bind.
                final RecylcerViewAdapterTipoAtividade adapterTipoAtividade = new RecylcerViewAdapterTipoAtividade(this.presenter, viewLeadAtividade.getTipoAtividade());
                viewHolderTipoAtividade._recyclerView.setHasFixedSize(true);
                // Two columns, so five types would fill three rows, the last one holding a single
                // cell.
                viewHolderTipoAtividade._recyclerView.setLayoutManager(new GridLayoutManager(this.presenter.getContext(), 2));
                viewHolderTipoAtividade._recyclerView.setAdapter(adapterTipoAtividade);
                adapterTipoAtividade.setOnItemSelection(new RecylcerViewAdapterTipoAtividade.OnItemSelection() {
                    @Override
                    public void onSelection(TipoAtividadeLead tipoAtividadeLead) {
                        // Only the type's code is kept. Selecting another type overwrites the
                        // previous code, and the flag stays true.
                        getHistoricoLead().setIdTipoAtividadeLead(tipoAtividadeLead.getIdCodigo());
                        getHistoricoLead().setIsTipo(true);
                        // Redraws the grid so it reflects the selection.
                        adapterTipoAtividade.notifyDataSetChanged();
                    }
                });
                break;
            case OBSERVACAO:
                final ViewHolderObservacao viewHolderObservacao = (ViewHolderObservacao) holder;
                // Refills the field from the record so a rebound row shows the stored text; a null
                // description shows as empty. The watcher added below is registered after this
                // call and does not see it.
                viewHolderObservacao._textInputEditText.setText(getHistoricoLead().getDescricao());
                // While the field has focus, keep the parent from intercepting its scroll gestures
                viewHolderObservacao._textInputEditText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Nothing changes while the field is unfocused, so the list can still
                        // scroll normally past it.
                        if (viewHolderObservacao._textInputEditText.hasFocus()) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            // ACTION_MASK strips the pointer index bits, so the comparison sees
                            // only the bare action.
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                case MotionEvent.ACTION_SCROLL:
                                    // Scroll events hand interception back to the parent.
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                    return false;
                            }
                        }
                        // Returning false on every path lets the field still handle the touch
                        // itself, for example to move the cursor or scroll its own text.
                        return false;
                    }
                });
                // Of the three callbacks, only afterTextChanged does any work.
                viewHolderObservacao._textInputEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field removes the stored description and the observation
                        // flag.
                        if (!s.toString().isEmpty()) {
                            // Every edit copies the whole current text, so the record always holds
                            // the latest full string.
                            getHistoricoLead().setIsObservacao(true);
                            getHistoricoLead().setDescricao(s.toString());
                        } else {
                            getHistoricoLead().setIsObservacao(false);
                            getHistoricoLead().setDescricao(null);
                        }
                    }
                });
            break;
        }
    }

    /**
     * The count follows the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return this.viewLeadAtividades.size();
    }

    /**
     * Swaps the backing list without calling any notify method, so the screen changes only once
     * the caller triggers a notify.
     */
    public void setItemList(List<ViewLeadAtividade> viewLeadAtividades) {
        this.viewLeadAtividades = viewLeadAtividades;
    }

}
