/*
 * Shows a mixed, searchable list in a RecyclerView. MetaIndicadorSinteticoUsuario items bind to a
 * card with a nested horizontal list, and Cliente items bind to a simpler avatar row. The shown
 * list (objectsCopy) drives item count, view types and binding. The search filter always reads the
 * source list (objectsList), puts its result into objectsCopy and calls notifyDataSetChanged. Taps
 * on a card store the item on the presenter's adapter and start the activity's ResultadosTask,
 * open an action plan through the presenter, or pass the item to the OnItemSelection listener.
 */
package br.com.obtarix.resultados.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.MetaPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterResultadoMeta
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * Taken from the presenter at construction and used in each bind to build the nested adapter
     * and its layout manager.
     */
    private Context context;
    private MetaPresenter presenter;
    private OnItemSelection onItemSelection;

    /**
     * Current selection, exposed through getters and setters; the card tap handlers set it on the
     * presenter's adapter and clear cliente at the same time.
     */
    private MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario;
    private Cliente cliente;

    /**
     * objects, objectsList and objectsCopy start as the same list reference. objectsList is the
     * search source and objectsCopy is what is shown, so filtering and setItemList replace only
     * objectsCopy.
     */
    private List<Object> objects;
    private List<Object> objectsList;
    private List<Object> objectsCopy;

    public RecyclerViewAdapterResultadoMeta(MetaPresenter presenter,
                                            List<Object> objects) {

        this.context = presenter.getContext();
        this.presenter = presenter;
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the ValueFilter eagerly; the returned instance is not needed here.
        getFilter();
    }

    /**
     * Built on the first getFilter call and reused afterwards, so every search runs through one
     * Filter instance.
     */
    private ValueFilter valueFilter;

    public Context getContext() {
        return this.context;
    }

    public void setMetaIndicadorSinteticoUsuario(MetaIndicadorSinteticoUsuario subordinado) {
        this.metaIndicadorSinteticoUsuario = subordinado;
    }

    public MetaIndicadorSinteticoUsuario getMetaIndicadorSinteticoUsuario() {
        return this.metaIndicadorSinteticoUsuario;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public Cliente getCliente() {
        return this.cliente;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Returns 1 for a MetaIndicadorSinteticoUsuario and 2 for a Cliente. Any other item, such as a
     * Subordinado kept by a search, falls back to the base type 0.
     */
    @Override
    public int getItemViewType(int position) {

        // Reads objectsCopy, not objectsList, so the view types match the filtered list that
        // getItemCount reports.
        Object object = this.objectsCopy.get(position);

        if (object instanceof MetaIndicadorSinteticoUsuario) {
            return 1;
        } else if (object instanceof Cliente) {
            return 2;
        }

        return super.getItemViewType(position);
    }

    /**
     * Types 1 and 2 get their own layouts; any other type inflates the Cliente row layout into a
     * ViewHolderOne.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        switch (viewType) {
            case 1:
                return new ViewHolderOne(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario, parent, false));
            case 2:
                return new ViewHolderTwo(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_resultado_meta, parent, false));
            default:
                return new ViewHolderOne(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_resultado_meta, parent, false));
        }
    }

    /**
     * Binds by the holder's view type; type 0 matches no case, so such a row is left as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {

        Object object = this.objectsCopy.get(position);

        switch (holder.getItemViewType()) {
            case 1:

                final ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario = (MetaIndicadorSinteticoUsuario) object;
                viewHolderOne._app_compat_text_view_nome.setText(metaIndicadorSinteticoUsuario.getNome());
                viewHolderOne._card_view_status_cor.setCardBackgroundColor(this.presenter.getPresenterUtil().getColorToHex(metaIndicadorSinteticoUsuario.getCor()));
                // Each click handler reads its item back from the view tag set during this bind.
                viewHolderOne._meta_indicador_sintetico_usuario_detailed_ll.setTag(metaIndicadorSinteticoUsuario);
                viewHolderOne._meta_indicador_sintetico_usuario_detailed_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario = (MetaIndicadorSinteticoUsuario) view.getTag();
                        // Stores the tapped item and clears any Cliente on the presenter's adapter
                        // before the task starts. It then runs ResultadosTask with code 222, the
                        // area of the current sub-functionality and the item's user id.
                        presenter.getAdapter().setMetaIndicadorSinteticoUsuario(metaIndicadorSinteticoUsuario);
                        presenter.getAdapter().setCliente(null);
                        ResultadosTask resultadosTask = presenter.getMetaActivity().getTask();
                        resultadosTask.execute(222, presenter.getSubFuncionalidade().getAreaFuncionalidade(), metaIndicadorSinteticoUsuario.getIdUsuario());
                    }
                });
                viewHolderOne._meta_indicador_sintetico_usuario_action_plan_ll.setTag(metaIndicadorSinteticoUsuario);
                viewHolderOne._meta_indicador_sintetico_usuario_action_plan_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario = (MetaIndicadorSinteticoUsuario) view.getTag();
                        // Hands the tapped item to the presenter's action-plan method.
                        presenter.dActionPlan(metaIndicadorSinteticoUsuario);
                    }
                });
                // The status area passes the whole item to onItemSelection, so setOnItemSelection
                // must have been called before it is tapped.
                viewHolderOne._status_card_view_ll.setTag(object);
                viewHolderOne._status_card_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemSelection.onSelection(v.getTag());
                    }
                });
                // A new nested adapter is built on every bind from the item's detailed list and is
                // laid out side by side through a horizontal LinearLayoutManager.
                viewHolderOne._recycler_view.setAdapter(new RecyclerViewAdapterMetaIndicadorSinteticoUsuarioDetalhado(getContext(), metaIndicadorSinteticoUsuario.getMetaIndicadorSinteticoUsuarioDetalhadoList()));
                viewHolderOne._recycler_view.setHasFixedSize(true);
                viewHolderOne._recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // Picasso loads the item's image asynchronously, applies CircleTransform and sets
                // the result into the image view.
                Picasso.get().load(metaIndicadorSinteticoUsuario.getImagem()).transform(new CircleTransform()).into(viewHolderOne._app_compat_text_view_image);
                viewHolderOne._meta_indicador_sintetico_usuario_calculation.setTag(metaIndicadorSinteticoUsuario);
                viewHolderOne._meta_indicador_sintetico_usuario_calculation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same steps as the detailed tap, but the task runs with code 256.
                        MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario = (MetaIndicadorSinteticoUsuario) v.getTag();
                        presenter.getAdapter().setMetaIndicadorSinteticoUsuario(metaIndicadorSinteticoUsuario);
                        presenter.getAdapter().setCliente(null);
                        ResultadosTask resultadosTask = presenter.getMetaActivity().getTask();
                        resultadosTask.execute(256, presenter.getSubFuncionalidade().getAreaFuncionalidade(), metaIndicadorSinteticoUsuario.getIdUsuario());
                    }
                });

                break;
            case 2:

                // A Cliente row shows the name as title and the code as description; a tap
                // anywhere on the row passes the Cliente to onItemSelection.
                Cliente cliente = (Cliente) object;
                final ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
                viewHolderTwo._app_compat_text_view_titulo.setText(cliente.getNome());
                viewHolderTwo._app_compat_text_view_descricao.setText(cliente.getCodigo());
                viewHolderTwo.itemView.setTag(object);
                viewHolderTwo.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemSelection.onSelection(v.getTag());
                    }
                });
                Picasso.get().load(cliente.getImagem()).transform(new CircleTransform()).into(viewHolderTwo._app_compat_image_view_avatar);

                break;
        }
    }

    /**
     * Counts the shown list, so the count shrinks after a search and returns to the full size when
     * the constraint is cleared.
     */
    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces only the shown list and leaves objectsList as the search source; nothing is redrawn
     * here until a notify call.
     */
    public void setItemList(List<Object> itemList) {
        this.objectsCopy = itemList;
    }

    @Override
    public Filter getFilter() {

        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Case-insensitive substring search on item names; the framework Filter runs performFiltering
     * on a worker thread and publishResults on the UI thread.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty constraint returns objectsList itself, which restores every item;
            // otherwise a new list holds the matches in source order.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {

                    Object object = objectsList.get(i);

                    // Only Subordinado, Cliente and MetaIndicadorSinteticoUsuario items are tested.
                    // Any other item is left out whenever a constraint is given.
                    if (object instanceof Subordinado) {

                        Subordinado subordinado = (Subordinado) object;
                        // Both sides are upper-cased, so the constraint "ana" matches the nome
                        // "Mariana" because "MARIANA" contains "ANA".
                        if (subordinado.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            temp.add(object);
                        }

                    } else if (object instanceof Cliente) {

                        Cliente cliente = (Cliente) object;
                        if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            temp.add(object);
                        }
                    } else if (object instanceof MetaIndicadorSinteticoUsuario) {

                        MetaIndicadorSinteticoUsuario meta = (MetaIndicadorSinteticoUsuario) object;
                        if (meta.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            temp.add(object);
                        }
                    }
                }
                // The count is the number of matches, 0 when nothing matches, which leaves an
                // empty list.
                results.count = temp.size();
                results.values = temp;

            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        /**
         * Puts the result into objectsCopy and redraws the whole list; a search never changes
         * objectsList.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            objectsCopy = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the views of the MetaIndicadorSinteticoUsuario card, looked up once per inflated row,
     * so binding does not repeat findViewById.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {

        private RecyclerView _recycler_view;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatImageView _app_compat_text_view_image;
        private CardView _card_view_status_cor;
        private LinearLayout _status_card_view_ll;
        private LinearLayout _meta_indicador_sintetico_usuario_action_plan_ll;
        private LinearLayout _meta_indicador_sintetico_usuario_detailed_ll;
        private LinearLayout _meta_indicador_sintetico_usuario_calculation;

        ViewHolderOne(View view) {
            super(view);

            _recycler_view = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_recycler_view);
            _app_compat_text_view_nome = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_app_compat_text_view_nome);
            _app_compat_text_view_image = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_app_compat_text_view_image);
            _card_view_status_cor = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_status_cor);
            _status_card_view_ll = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_status_card_view_ll);
            _meta_indicador_sintetico_usuario_action_plan_ll = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_action_plan);
            _meta_indicador_sintetico_usuario_detailed_ll = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_detailed);
            _meta_indicador_sintetico_usuario_calculation = view.findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_calculation);
        }
    }

    /**
     * Caches the title, description and avatar views of a Cliente row.
     */
    public class ViewHolderTwo extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_image_view_avatar;

        ViewHolderTwo(View view) {
            super(view);

            _app_compat_text_view_titulo = view.findViewById(R.id.item_recycler_adapter_resultado_meta_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = view.findViewById(R.id.item_recycler_adapter_resultado_meta_app_compat_text_view_descricao);
            _app_compat_image_view_avatar = view.findViewById(R.id.item_recycler_adapter_resultado_meta_app_compat_image_view_avatar);
        }
    }

    /**
     * Receives the MetaIndicadorSinteticoUsuario or Cliente stored as the tag of the tapped view.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }
}
