/*
 * Shows Cliente entries, each row with name, code (a hyphen string when the code is empty),
 * address, a Picasso-loaded avatar, and check-in, check-out and detail controls. objectsList is
 * the source that searches run against, and objectsCopy is the list actually bound and counted.
 * ValueFilter replaces objectsCopy with the matches and refreshes the view. Each row's
 * CheckFuncionalidade decides which buttons are enabled and how their icons are tinted. Check-in
 * is possible until it is recorded, and check-out only after check-in and until check-out is
 * recorded. The detail arrow opens the client only after check-in and otherwise shows a warning
 * toast. Taps go to OnItemSelection with the Cliente, plus a type code for check actions.
 */
package br.com.obtarix.performace.view.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.performace.presenter.PerfomanceClientePresenter;
import br.com.obtarix.util.enums.EnumTypeCheck;

import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so a search field can call getFilter().filter(text). That call runs the
 * name search and swaps the displayed list.
 */
public class RecyclerViewAdapterPerformanceCliente extends RecyclerView.Adapter<RecyclerViewAdapterPerformanceCliente.ViewHolder> implements Filterable {

    private OnItemSelection onItemSelection;
    /**
     * Created on first getFilter() call and reused afterwards, so every search goes through one
     * filter instance.
     */
    private ValueFilter valueFilter;
    private PerfomanceClientePresenter presenter;
    /**
     * All three start as the same list reference. objectsList stays the unfiltered search source,
     * and objectsCopy is replaced by each filter result.
     */
    private List<Cliente> objects,
            objectsList,
            objectsCopy;

    public RecyclerViewAdapterPerformanceCliente(PerfomanceClientePresenter presenter, List<Cliente> objects) {
        this.presenter = presenter;
        this.objects = objects;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        // Builds the ValueFilter up front. The returned value is not needed here.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        public void onSelection(Object object);
        /**
         * check carries EnumTypeCheck.CHECK_IN.getType() or CHECK_OUT.getType(), depending on
         * which button was tapped.
         */
        public void onCheckInOut(Object object, Integer check);
    }

    @Override
    public RecyclerViewAdapterPerformanceCliente.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_recycler_adapter_perfomance_cliente, parent, false);
        return new RecyclerViewAdapterPerformanceCliente.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Indexes the filtered list, matching getItemCount, so positions stay consistent while a
        // search is active.
        Cliente cliente = objectsCopy.get(position);
        holder._app_compat_text_view_one.setText(cliente.getNome());
        // getCodigo must be non-null, because isEmpty is called on it. An empty code shows the
        // default_hifen string instead.
        holder._app_compat_text_view_two.setText(!cliente.getCodigo().isEmpty() ? cliente.getCodigo() : presenter.getContext().getString(R.string.default_hifen));
        holder._app_compat_text_view_three.setText(cliente.getEndreco());

        final CheckFuncionalidade check = cliente.getCheckFuncionalidade();

        // Views are recycled, so every branch below sets enabled, clickable, background and icon
        // tint explicitly. Otherwise a previous client's button state would carry over to this
        // row.
        if(check != null) {

            //Verificando o Check-In
            if (check.getCheckIn() != null && !check.getCheckIn().equals("")) {

                // A check-in counts as recorded when it is non-null and not "". The check-in
                // button is then disabled and its icon tinted green_600. Both branches use the
                // same white, black-stroked pill background; only the state and tint differ.
                holder._check_in_ll.setEnabled(false);
                holder._check_in_ll.setClickable(false);

                GradientDrawable gradientDrawableEnabled = new GradientDrawable();
                gradientDrawableEnabled.setColor(Color.WHITE);
                gradientDrawableEnabled.setShape(GradientDrawable.RECTANGLE);
                gradientDrawableEnabled.setStroke(2, Color.BLACK);
                gradientDrawableEnabled.setCornerRadius(65f);
                holder._app_compat_image_view_check_in.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN));
                holder._check_in_ll.setBackground(gradientDrawableEnabled);
            } else {
                // No check-in yet, so the button is enabled and its icon tinted gray_light.
                holder._check_in_ll.setEnabled(true);
                holder._check_in_ll.setClickable(true);

                GradientDrawable gradientDrawableEnabled = new GradientDrawable();
                gradientDrawableEnabled.setColor(Color.WHITE);
                gradientDrawableEnabled.setShape(GradientDrawable.RECTANGLE);
                gradientDrawableEnabled.setStroke(2, Color.BLACK);
                gradientDrawableEnabled.setCornerRadius(65f);
                holder._app_compat_image_view_check_in.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN));
                holder._check_in_ll.setBackground(gradientDrawableEnabled);
            }

            //Verificando o Check-Out
            if (check.getCheckOut() != null && !check.getCheckOut().equals("")) {

                // Same rule as check-in: a non-empty check-out disables the check-out button and
                // tints it green_600.
                holder._check_out_ll.setEnabled(false);
                holder._check_out_ll.setClickable(false);

                GradientDrawable gradientDrawableDisabled = new GradientDrawable();
                gradientDrawableDisabled.setColor(Color.WHITE);
                gradientDrawableDisabled.setShape(GradientDrawable.RECTANGLE);
                gradientDrawableDisabled.setStroke(2, Color.BLACK);
                gradientDrawableDisabled.setCornerRadius(65f);
                holder._app_compat_image_view_check_out.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN));
                holder._check_out_ll.setBackground(gradientDrawableDisabled);
            } else {
                // This enables check-out whenever no check-out is recorded. The step below may
                // disable it again.
                holder._check_out_ll.setEnabled(true);
                holder._check_out_ll.setClickable(true);

                GradientDrawable gradientDrawableDisabled = new GradientDrawable();
                gradientDrawableDisabled.setColor(Color.WHITE);
                gradientDrawableDisabled.setShape(GradientDrawable.RECTANGLE);
                gradientDrawableDisabled.setStroke(2, Color.BLACK);
                gradientDrawableDisabled.setCornerRadius(65f);
                holder._app_compat_image_view_check_out.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN));
                holder._check_out_ll.setBackground(gradientDrawableDisabled);
            }

            // Runs after the check-out branch and overrides it. Example: checkIn "" and checkOut
            // null first enable check-out, then this disables it. The result is check-in enabled
            // and check-out disabled.
            if (check.getCheckIn() == null || check.getCheckIn().equals("")) {

                holder._check_out_ll.setEnabled(false);
                holder._check_out_ll.setClickable(false);
            }

        } else {

            // With no record at all, one drawable with a white_alpha100 fill is shared by both
            // buttons. Both icons are gray, check-in is enabled and check-out is disabled.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(presenter.getUtilPresenter().getColor(R.color.white_alpha100));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setStroke(2, Color.BLACK);
            gradientDrawable.setCornerRadius(65f);
            holder._app_compat_image_view_check_in.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN));
            holder._app_compat_image_view_check_out.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN));

            holder._check_in_ll.setEnabled(true);
            holder._check_in_ll.setClickable(true);
            holder._check_out_ll.setEnabled(false);
            holder._check_out_ll.setClickable(false);

            holder._check_in_ll.setBackground(gradientDrawable);
            holder._check_out_ll.setBackground(gradientDrawable);
        }
        // Listeners are attached on every bind. setOnClickListener makes a view clickable again,
        // so it is the earlier setEnabled(false) that stops a disabled button from firing. The tag
        // supplies the Cliente bound at click time.
        holder._check_in_ll.setTag(cliente);
        holder._check_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does not check state itself. It relies on the button being enabled
                // only when check-in is allowed.
                onItemSelection.onCheckInOut(v.getTag(), EnumTypeCheck.CHECK_IN.getType());
            }
        });

        holder._check_out_ll.setTag(cliente);
        holder._check_out_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onCheckInOut(v.getTag(), EnumTypeCheck.CHECK_OUT.getType());
            }
        });

        // The arrow stays enabled in every state. Whether it opens the client is decided at click
        // time, below.
        holder._arrow_item.setTag(cliente);
        holder._arrow_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the check state from the tagged Cliente when tapped. A missing record and
                // an empty check-in both produce the same realize_o_checkin warning toast, and
                // only a recorded check-in reaches onSelection.
                final Cliente cliente = (Cliente) v.getTag();
                final CheckFuncionalidade checkFuncionalidade = cliente.getCheckFuncionalidade();
                if(checkFuncionalidade != null) {
                    if(checkFuncionalidade.getCheckIn() != null && !checkFuncionalidade.getCheckIn().equals("")) {
                        onItemSelection.onSelection(v.getTag());
                    } else {
                        presenter.toast(presenter.getContext().getString(R.string.performance_cliente_realize_o_checkin), TastyToast.WARNING);
                    }
                } else {
                    presenter.toast(presenter.getContext().getString(R.string.performance_cliente_realize_o_checkin), TastyToast.WARNING);
                }

            }
        });


        // Loads the avatar asynchronously into the recycled ImageView. Picasso cancels any earlier
        // request for the same target, so a late image from the row's previous client does not
        // replace this one.
        Picasso
                .get()
                .load(cliente.getImagem())
                .into(holder._app_compat_image_view_avatar);

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search that matches nothing yields an empty RecyclerView.
        return objectsCopy.size();
    }

    /**
     * Holds the three buttons, three images and three text views of a row, looked up once when the
     * row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _check_in_ll,
                _check_out_ll,
                _arrow_item;

        private AppCompatImageView _app_compat_image_view_avatar,
                _app_compat_image_view_check_in,
                _app_compat_image_view_check_out;

        private AppCompatTextView _app_compat_text_view_one,
                _app_compat_text_view_two,
                _app_compat_text_view_three;

        public ViewHolder(View view) {
            super(view);

            this._check_in_ll = (LinearLayout) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_check_in_ll);
            this._check_out_ll = (LinearLayout) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_check_out_ll);
            this._app_compat_image_view_avatar = (AppCompatImageView) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_app_compat_image_view_avatar);
            this._app_compat_image_view_check_in = (AppCompatImageView) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_app_compat_image_view_check_in);
            this._app_compat_image_view_check_out = (AppCompatImageView) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_app_compat_image_view_check_out);
            this._app_compat_text_view_one = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_performance_cliente_app_compat_text_view_one);
            this._app_compat_text_view_two = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_performance_cliente_app_compat_text_view_two);
            this._app_compat_text_view_three = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_performance_cliente_app_compat_text_view_three);
            this._arrow_item = (LinearLayout) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_arrow_item);
        }
    }

    /**
     * Both the displayed list and the filter source are replaced, and there is no notify. The next
     * filter run searches the new list.
     */
    public void setItemList(List<Cliente> objects) {
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    @Override
    public Filter getFilter() {
        // Lazy creation keeps a single ValueFilter. Repeated getFilter() calls return that same
        // instance.
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends android.widget.Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence searchText) {
            FilterResults results=new FilterResults();
            // The match is a case-insensitive substring test on getNome, done by upper-casing both
            // sides. For example, "ana" becomes "ANA", which matches "MARIANA". Clients are kept
            // in source order.
            if(searchText != null && searchText.length() > 0){
                ArrayList<Object> findList= new ArrayList<Object>();
                for(int i=0; i < objectsList.size(); i++) {
                    final Object object = objectsList.get(i);
                    final Cliente cliente = (Cliente) object;
                    if (cliente.getNome().toUpperCase().contains(searchText.toString().toUpperCase())) {
                        findList.add(object);
                    }
                }
                results.count = findList.size();
                results.values= findList;
            } else {
                // A null or empty search returns the unfiltered source itself, restoring the full
                // list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence co, FilterResults results) {
            // Filter delivers results on the main thread. The result becomes the bound list, and
            // notifyDataSetChanged makes the count and every row be recomputed from it.
            objectsCopy = (ArrayList<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }

}
