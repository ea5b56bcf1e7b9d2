/*
 * Shows a filterable mixed list of products, cities and user locations. Each object gets a row
 * layout by type: LocalizacaoUsuario gets a checkbox row with a button that opens its history
 * dialog, and everything else gets a title row with an optional checkbox. Checked ids build up in
 * mUserItems, which is read through getCheckItens and seeded through setCheckItem. Single-choice
 * picks go to OnItemSelection instead. The filter matches text in objectsList and swaps the result
 * into objectsCopy, which drives type, binding and count.
 */
package br.com.obtarix.util.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.rotas.view.localizacao.view.RecyclerViewAdapterHistoricoDetalheLoc;
import br.com.obtarix.util.enums.EnumTypeView;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecyclerViewAdapterSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * objectsList is the source the filter searches, and objectsCopy is the list that is bound,
     * counted and decides the view type. All three start as the same list.
     */
    private List<Object> objects;
    private List<Object> objectsList;
    private List<Object> objectsCopy;
    private ValueFilter valueFilter;
    private OnItemSelection onItemSelection;
    /**
     * Starts true, so products show checkboxes unless setMultiChoice(false) is called before
     * binding. Cities never use it.
     */
    private boolean isMultiChoice = true;
    /**
     * Product ids and user ids are kept in this one list, so a row counts as checked when its id
     * value is present.
     */
    public List<Integer> mUserItems = new ArrayList<>();
    /**
     * Used as getContext() to build the history dialog and the UtilPresenterImpl, so setContext
     * must be called before a history button is tapped.
     */
    private Context context;
    private Activity activity;

    /**
     * All three fields point to the caller's list, so until a filter publishes, the bound list is
     * that same list. The getFilter call only creates the filter early.
     */
    public RecyclerViewAdapterSearch(List<Object> objects) {
        this.objects = objects;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        getFilter();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Resets all three references to the new list, which drops any filter result. It does not
     * notify, so the caller must refresh the view.
     */
    public void setObject(List<Object> objects) {
        this.objects = objects;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    /**
     * Receives the ObjetoProduto or Cidade of a tapped row when the row is not in multi-choice
     * mode.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public void setMultiChoice(boolean isMultiChoice) {
        this.isMultiChoice = isMultiChoice;
    }

    /**
     * Reads objectsCopy, so positions refer to the filtered list. For example, after filtering
     * [produto, usuario] down to [usuario], position 0 yields LOCALIZACAO_USUARIO.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = objectsCopy.get(position);
        if (object instanceof LocalizacaoUsuario) {
            return EnumTypeView.LOCALIZACAO_USUARIO.getType();
        }
        return EnumTypeView.DEFAULT.getType();
    }

    /**
     * The view type chosen above picks the layout: the button row for user locations, and the
     * check row for all others.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == EnumTypeView.LOCALIZACAO_USUARIO.getType()) {
            return new ButtonVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_adapter_search_button, parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_search, parent, false);
            return new CheckVH(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Object object = objectsCopy.get(position);
        // The type is taken from the holder rather than the object, so the cast below always
        // matches the layout that was inflated.
        EnumTypeView enumTypeView = EnumTypeView.types(holder.getItemViewType());

        switch (enumTypeView) {
            case DEFAULT:
                CheckVH checkVH = (CheckVH) holder;
                // Only ObjetoProduto and Cidade are filled in DEFAULT rows.
                if (object instanceof ObjetoProduto) {
                    ObjetoProduto objetoProduto = (ObjetoProduto) object;
                    checkVH._title.setText(objetoProduto.getProduto());
                    // The checkbox state is rebuilt from mUserItems by product id, so a recycled
                    // row shows this product's state, not the previous one's.
                    if (isMultiChoice) {
                        boolean isItemCheck = mUserItems.contains(objetoProduto.getIdProduto());
                        checkVH._compatCheckBox.setChecked(isItemCheck);
                        // The tag pairs the checkbox with the product, so the listener reads the
                        // current item from the tapped view rather than from variables captured at
                        // bind time.
                        holder.itemView.setTag(new SearchItem(checkVH._compatCheckBox, objetoProduto));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchItem searchItem = (SearchItem) v.getTag();
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) searchItem.getView();
                                ObjetoProduto objetoProduto = (ObjetoProduto) searchItem.getObject();
                                // A tap on the whole row flips the checkbox and adds or removes
                                // the product id to match.
                                if (checkBox.isChecked()) {
                                    checkBox.setChecked(false);
                                    mUserItems.remove(objetoProduto.getIdProduto());
                                } else {
                                    checkBox.setChecked(true);
                                    mUserItems.add(objetoProduto.getIdProduto());
                                }

                            }
                        });
                    } else {
                        // In single-choice mode the checkbox is hidden, and a tap hands the
                        // product to onItemSelection.
                        checkVH._compatCheckBox.setVisibility(View.GONE);
                        holder.itemView.setTag(new SearchItem(checkVH._compatCheckBox, objetoProduto));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchItem searchItem = (SearchItem) v.getTag();
                                onItemSelection.onSelection(searchItem.getObject());
                            }
                        });
                    }

                } else if (object instanceof Cidade) {
                    Cidade cidade = (Cidade) object;
                    checkVH._title.setText(cidade.getNome());
                    checkVH._compatCheckBox.setVisibility(View.GONE);
                    holder.itemView.setTag(new SearchItem(checkVH._compatCheckBox, cidade));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchItem searchItem = (SearchItem) v.getTag();
                            onItemSelection.onSelection(searchItem.getObject());
                        }
                    });
                }
                break;

            case LOCALIZACAO_USUARIO:
                ButtonVH buttonVH = (ButtonVH) holder;
                if (object instanceof LocalizacaoUsuario) {
                    LocalizacaoUsuario localizacaoUsuario = (LocalizacaoUsuario) object;
                    // Shows the user name and the role on two lines.
                    buttonVH._title.setText(localizacaoUsuario.getUsuario() + "\n" + localizacaoUsuario.getCargo());
                    boolean isItemCheck = mUserItems.contains(localizacaoUsuario.getIdUsuario());
                    // detach the listener of a recycled row so restoring the state does not touch the previous item
                    buttonVH._compatCheckBox.setOnCheckedChangeListener(null);
                    buttonVH._compatCheckBox.setChecked(isItemCheck);
                    // The location rides on the button's tag, so the dialog opens for the row's
                    // current user.
                    buttonVH._linearLayout.setTag(localizacaoUsuario);
                    buttonVH._linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LocalizacaoUsuario localizacaoUsuario = (LocalizacaoUsuario) v.getTag();
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                            builder.customView(R.layout.dialog_historico_detalhe_loc, false);
                            builder.title("Histórico - " + localizacaoUsuario.getUsuario());
                            builder.positiveText("Ok");
                            MaterialDialog dialog = builder.build();
                            // The history views exist only when the custom layout was inflated.
                            // Otherwise the dialog shows with just its title and the Ok button.
                            if (dialog.getCustomView() != null) {
                                UtilPresenter presenter = new UtilPresenterImpl(getContext());
                                RecyclerView _recyclerView = dialog.getCustomView().findViewById(R.id.dialog_historicos_detalhe_loc_recycler_view);
                                AppCompatTextView _text_inicio = dialog.getCustomView().findViewById(R.id.dialog_historicos_detalhe_loc_text_view_inicio);
                                AppCompatTextView _text_fim = dialog.getCustomView().findViewById(R.id.dialog_historicos_detalhe_loc_text_view_fim);
                                List<LocalizacaoUsuarioDetalhe> detalhes = localizacaoUsuario.getLocalizacaoUsuarioDetalheList();
                                // Sorts by date, oldest first, so index 0 gives the start time and
                                // the last index gives the end time. At least one detail is
                                // needed; with one detail, start and end show the same time.
                                Collections.sort(detalhes, new Comparator<LocalizacaoUsuarioDetalhe>() {
                                    @Override
                                    public int compare(LocalizacaoUsuarioDetalhe o1, LocalizacaoUsuarioDetalhe o2) {
                                        return o1.getData().compareTo(o2.getData());
                                    }
                                });
                                String inicio = presenter.getSimpleTime(detalhes.get(0).getData());
                                String fim = presenter.getSimpleTime(detalhes.get(detalhes.size() - 1).getData());
                                _text_inicio.setText(inicio);
                                _text_fim.setText(fim);
                                // The nested adapter gets the same presenter that formatted the
                                // start and end times.
                                RecyclerViewAdapterHistoricoDetalheLoc adapter = new RecyclerViewAdapterHistoricoDetalheLoc(presenter, detalhes);
                                _recyclerView.setHasFixedSize(true);
                                _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                _recyclerView.setAdapter(adapter);
                            }
                            dialog.show();
                        }
                    });

                    // Same tag pattern as the product rows, pairing this checkbox with its user.
                    buttonVH._compatCheckBox.setTag(new SearchItem(buttonVH._compatCheckBox, localizacaoUsuario));
                    // Attached only after setChecked above, so restoring the saved state never
                    // adds or removes an id.
                    buttonVH._compatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            SearchItem searchItem = (SearchItem) buttonView.getTag();
                            AppCompatCheckBox checkBox = (AppCompatCheckBox) searchItem.getView();
                            LocalizacaoUsuario localizacaoUsuario = (LocalizacaoUsuario) searchItem.getObject();
                            // checkBox is the same view as buttonView. Setting it to the state it
                            // already has fires no second callback, so each real change adds or
                            // removes the id exactly once.
                            if (buttonView.isChecked()) {
                                checkBox.setChecked(true);
                                mUserItems.add(localizacaoUsuario.getIdUsuario());
                            } else {
                                checkBox.setChecked(false);
                                mUserItems.remove(localizacaoUsuario.getIdUsuario());
                            }
                        }
                    });
                }
        }
    }

    /**
     * Counts the filtered list, so the view shows only current matches.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Returns the live list, so later taps keep changing what the caller holds.
     */
    public List<Integer> getCheckItens() {
        return mUserItems;
    }

    /**
     * Copies the given ids into a new list and replaces the selection, so the caller's list is
     * never modified. An empty input leaves the current selection as it is. For example, [3, 7]
     * replaces it, while [] keeps it. Rows already shown update only after a rebind.
     */
    public void setCheckItem(List<Integer> mUserItems) {
        List<Integer> items = new ArrayList<>();
        if (!mUserItems.isEmpty()) {
            items.addAll(mUserItems);
            this.mUserItems = items;
        }
    }

    /**
     * Created once and reused, so the constructor's call and any later call share one filter.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Object c = objectsList.get(i);
                    if (c instanceof ObjetoProduto) {
                        ObjetoProduto objetoProduto = (ObjetoProduto) c;
                        if (objetoProduto.getProduto().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            temp.add(c);
                        }
                    } else if (c instanceof LocalizacaoUsuario) {
                        LocalizacaoUsuario localizacaoUsuario = (LocalizacaoUsuario) c;
                        if (localizacaoUsuario.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                localizacaoUsuario.getCargo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            temp.add(c);
                        }
                    } else if (c instanceof Cidade) {
                        Cidade cidade = (Cidade) c;
                        if (cidade.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                cidade.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            temp.add(c);
                        }
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty query returns objectsList itself, which restores the full list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The cast requires the unfiltered source to be an ArrayList,
            // because an empty query returns objectsList directly.
            objectsCopy = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Title row whose checkbox is shown for multi-choice products and hidden otherwise.
     */
    private class CheckVH extends RecyclerView.ViewHolder {

        AppCompatTextView _title;
        AppCompatCheckBox _compatCheckBox;

        CheckVH(View itemView) {
            super(itemView);
            _title = itemView.findViewById(R.id.item_recycler_adapter_search_title);
            _compatCheckBox = itemView.findViewById(R.id.item_recycler_adapter_search_control);
        }
    }

    /**
     * Row for a user location: a title, a checkbox, an image view that is only looked up, and the
     * layout that opens the history dialog.
     */
    private class ButtonVH extends RecyclerView.ViewHolder {

        AppCompatTextView _title;
        AppCompatCheckBox _compatCheckBox;
        AppCompatImageView _appCompatImageView;
        LinearLayout _linearLayout;

        ButtonVH(View itemView) {
            super(itemView);
            _title = itemView.findViewById(R.id.item_recycler_adapter_search_button_title);
            _compatCheckBox = itemView.findViewById(R.id.item_recycler_adapter_search_button_control);
            _appCompatImageView = itemView.findViewById(R.id.item_recycler_adapter_search_button_app_compat_image_view);
            _linearLayout = itemView.findViewById(R.id.item_recycler_adapter_search_button_image_view_ll);
        }
    }

    /**
     * Pairs a row's control with its data object inside a view tag, so listeners read the current
     * control and item from the clicked view.
     */
    public class SearchItem {
        private View view;
        private Object object;

        SearchItem(View view, Object object) {
            this.view = view;
            this.object = object;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }
}
