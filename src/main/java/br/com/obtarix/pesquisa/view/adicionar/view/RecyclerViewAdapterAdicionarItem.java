/*
 * Displays a searchable list of mixed records: products, category/subcategory pairs and
 * subcategory/brand pairs. Each row is bound by its runtime type, and a tapped row's record is
 * reported to an OnItemSelection callback. objectsList holds the full list that filtering
 * searches, while objectsCopy holds what is shown and counted. Both start as the same list, and
 * setItemList resets them together. ValueFilter narrows objectsList by case-insensitive substring
 * matching and replaces objectsCopy with the result.
 */
package br.com.obtarix.pesquisa.view.adicionar.view;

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
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.view.adicionar.presenter.AdicionarQuestionarioPresenter;
import br.com.obtarix.util.view.CropSquareTransformation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterAdicionarItem extends RecyclerView.Adapter<RecyclerViewAdapterAdicionarItem.ViewHolder> implements View.OnClickListener, Filterable {

    /**
     * Receives the record stored in the tapped row's tag.
     */
    public interface OnItemSelection {
        void onSelection(Object onSelection);
    }

    /**
     * Must be set before any row is tapped, since the row click calls it without a null check.
     */
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    private Context _context;
    private AdicionarQuestionarioPresenter presenter;
    /**
     * All three start as the same list reference; filtering never modifies objectsList and only
     * replaces objectsCopy.
     */
    private List<Object> objects, objectsList, objectsCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterAdicionarItem(AdicionarQuestionarioPresenter presenter, List<Object> objects) {
        _context = presenter.getContext();
        this.presenter = presenter;
        this.objects = objects;
        objectsList = objects;
        objectsCopy = objectsList;
        // Creates the single ValueFilter up front; every later getFilter call returns this same
        // instance.
        getFilter();
    }

    public Context getContext() {
        return _context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates the same layout for every record type; the type only decides what
        // onBindViewHolder writes into it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_adiciona_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads from objectsCopy so positions match the filtered list that getItemCount reports.
        Object object = objectsCopy.get(position);
        if (object instanceof ObjetoProduto) {
            ObjetoProduto objetoProduto = (ObjetoProduto) object;
            holder._name.setText(objetoProduto.getProduto());
            // Every label and value is written, even as empty text, because row views are recycled
            // and would otherwise keep text from the record bound before.
            holder._text_one.setText("Descrição:");
            holder._text_two.setText("Codigo:");
            holder._text_three.setText("Marca:");
            holder._text_for.setText("");
            holder._text_five.setText("");
            holder._text_six.setText("");
            // An empty description, code or brand falls back to the default hyphen string.
            holder._one.setText(!objetoProduto.getDescricao().isEmpty() ? objetoProduto.getDescricao() : presenter.getContext().getString(R.string.default_hifen));
            holder._two.setText(!objetoProduto.getCodigo().isEmpty() ? objetoProduto.getCodigo() : presenter.getContext().getString(R.string.default_hifen));
            holder._three.setText(!objetoProduto.getMarca().isEmpty() ? objetoProduto.getMarca() : presenter.getContext().getString(R.string.default_hifen));
            holder._for.setText("");
            holder._five.setText("");
            holder._six.setText("");
            holder._image.setVisibility(View.VISIBLE);
            // Picasso loads the product image asynchronously and crops it square before setting it
            // into the image view.
            Picasso.get().load(objetoProduto.getImagem()).transform(new CropSquareTransformation()).into(holder._image);
        } else if (object instanceof CategoriaSubCategoria) {
            CategoriaSubCategoria categoria = (CategoriaSubCategoria) object;
            holder._name.setText(categoria.getCategoria());
            holder._text_one.setText("SubCategoria:");
            holder._text_two.setText("Familia:");
            holder._text_three.setText("");
            holder._text_for.setText("");
            holder._text_five.setText("");
            holder._text_six.setText("");
            holder._one.setText(categoria.getSubCategoria());
            holder._two.setText(categoria.getFamilia());
            holder._three.setText("");
            holder._for.setText("");
            holder._five.setText("");
            holder._six.setText("");
            // Category rows have no image, so the view is hidden; product rows make it visible
            // again when a view is reused.
            holder._image.setVisibility(View.GONE);
        } else if (object instanceof SubCategoriaMarca) {
            SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) object;
            holder._name.setText(subCategoriaMarca.getMarca());
            holder._text_one.setText("SubCategoria:");
            holder._text_two.setText("");
            holder._text_three.setText("");
            holder._text_for.setText("");
            holder._text_five.setText("");
            holder._text_six.setText("");
            holder._one.setText(subCategoriaMarca.getSubCategoria());
            holder._two.setText("");
            holder._three.setText("");
            holder._for.setText("");
            holder._five.setText("");
            holder._six.setText("");
            holder._image.setVisibility(View.GONE);
        }
        // The listener reads the record from the tag at click time, so it reports whatever record
        // is bound to this view when tapped.
        holder._status_ll.setTag(object);
        holder._status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count shrinks while a filter is active.
        return objectsCopy.size();
    }

    /**
     * Replaces the full list and the shown list together, so any active filter is dropped until
     * the filter runs again.
     */
    public void setItemList(List<Object> objects) {
        this.objects = objects;
        this.objectsList = objects;
        this.objectsCopy = objects;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Six label/value text pairs: product rows use three, category rows two and brand rows
         * one, and the rest are cleared.
         */
        AppCompatTextView _name,_text_one, _text_two, _text_three, _text_for, _text_five, _text_six, _one, _two, _three, _for, _five, _six;
        AppCompatImageView _image, _status;
        LinearLayout _status_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _name  = itemView.findViewById(R.id.item_adapter_adiciona_item_generica_app_compat_text_view_titulo);
            _text_one = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_one_txt);
            _text_two = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_two_txt);
            _text_three = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_three_txt);
            _text_for = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_for_txt);
            _text_five = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_five_txt);
            _text_six = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_six_txt);
            _one = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_one);
            _two = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_two);
            _three = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_three);
            _for = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_for);
            _five = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_five);
            _six = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_text_view_six);
            _image = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_app_compat_image_view);
            _status = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_generica_formulario_status);
            _status_ll = itemView.findViewById(R.id.item_recycler_adapter_adiciona_item_generica_formulario_status_ll);
        }
    }

    /**
     * performFiltering runs on a Filter worker thread and publishResults on the main thread, so
     * only publishResults changes the list the RecyclerView reads.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query publishes the full objectsList as the shown list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Object object = objectsList.get(i);
                    if (object instanceof ObjetoProduto) {
                        ObjetoProduto realmObjectProduto = (ObjetoProduto) object;
                        // Both sides are upper-cased, so matching ignores case: the query "arr"
                        // becomes "ARR" and matches a product named "Arroz". Numeric fields are
                        // compared by their toString text, so a query of "5" matches a value whose
                        // text is "15".
                        if (
                                realmObjectProduto.getProduto().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getDescricao().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getMarca().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getSubCategoria().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getValorMinimo().toString().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getValorMaximo().toString().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                realmObjectProduto.getIdProduto().toString().toUpperCase().contains(constraint.toString().toUpperCase())
                        ) {
                            temp.add(realmObjectProduto);
                        }
                    } else if (object instanceof CategoriaSubCategoria) {
                        CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) object;
                        // Category rows match on category, subcategory or family.
                        if (
                                categoriaSubCategoria.getCategoria().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                categoriaSubCategoria.getSubCategoria().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                categoriaSubCategoria.getFamilia().toUpperCase().contains(constraint.toString().toUpperCase())
                        ) {
                            temp.add(categoriaSubCategoria);
                        }
                    } else if (object instanceof SubCategoriaMarca) {
                        SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) object;
                        // Brand rows match on brand or subcategory only.
                        if (
                                subCategoriaMarca.getMarca().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                subCategoriaMarca.getSubCategoria().toUpperCase().contains(constraint.toString().toUpperCase())
                        ) {
                            temp.add(subCategoriaMarca);
                        }
                    }
                }
                // Matches keep the order they have in objectsList.
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                // The full list itself is published, not a copy of it.
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Becomes the shown list; objectsList stays unchanged, so a later, shorter query
            // searches the full list again.
            objectsCopy = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }
    }
}
