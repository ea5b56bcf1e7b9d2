/*
 * Lists products in a recycler with a text filter. The constructor points three list fields at the
 * caller's list; objectsList is what the filter scans, and objectsCopy is what rows are bound from
 * and counted. Filtering sets objectsCopy to a new list of matches, or back to objectsList when
 * the constraint is empty. Tapping a row passes its product to the presenter and then calls
 * field().
 */
package br.com.obtarix.pesquisa.view.unificada.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.pesquisa.view.unificada.presenter.UnicaPresenter;
import br.com.obtarix.util.view.CropSquareTransformation;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterItemProdutoUnificado extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener, Filterable {

    private Context _context;

    private UnicaPresenter presenter;

    private ValueFilter valueFilter;

    private List<ObjetoProduto> objetoProdutos;

    /**
     * Source list scanned by every filter pass; only setItemList replaces it.
     */
    private List<ObjetoProduto> objectsList;

    /**
     * Displayed list that getItemCount and onBindViewHolder read; it is either the same object as
     * objectsList or the last filter result.
     */
    private List<ObjetoProduto> objectsCopy;

    public RecyclerViewAdapterItemProdutoUnificado(UnicaPresenter presenter, List<ObjetoProduto> objetoProdutos){

        _context = presenter.getContext();

        this.presenter = presenter;

        this.objetoProdutos = objetoProdutos;

        // These are plain reference assignments, so all three fields share the caller's list
        // object.
        this.objectsList = objetoProdutos;

        this.objectsCopy = objectsList;

        // Creates the filter up front; the returned instance is not used here.
        getFilter();

    }

    public Context getContext() {
        return _context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_list_default, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions index the filtered list, so position 0 is the first match, not the first
        // source product.
        ObjetoProduto objetoProduto = objectsCopy.get(position);

        holder._txt_item_one.setText("Nome:");

        holder._txt_item_two.setText("Descrição:");

        holder._txt_item_three.setText("Marca:");

        holder._txt_item_for.setText("SubCategoria:");

        holder._txt_item_five.setText("Máximo:");

        holder._txt_item_six.setText("Minino:");

        holder._txt_item_seven.setVisibility(View.GONE);

        holder._item_one.setText(objetoProduto.getProduto());

        holder._item_two.setText(objetoProduto.getDescricao());

        holder._item_three.setText(objetoProduto.getMarca());

        holder._item_for.setText(objetoProduto.getSubCategoria());

        // Maximum and minimum are printed with toString, so both must be non-null for every
        // product shown.
        holder._item_five.setText(objetoProduto.getValorMaximo().toString());

        holder._item_six.setText(objetoProduto.getValorMinimo().toString());

        holder._item_seven.setVisibility(View.GONE);

        holder._txt_status_one.setVisibility(View.GONE);

        holder._txt_status_two.setVisibility(View.GONE);

        holder._txt_status_three.setVisibility(View.GONE);

        holder._txt_status_for.setVisibility(View.GONE);

        holder._txt_status_five.setVisibility(View.GONE);

        holder._txt_status_six.setVisibility(View.GONE);

        holder._status_imagem_one.setImageResource(R.drawable.ic_icon_interno_black_24dp);

        holder._status_imagem_two.setVisibility(View.GONE);

        holder._status_imagem_three.setVisibility(View.GONE);

        holder._status_imagem_for.setVisibility(View.GONE);

        holder._status_imagem_five.setVisibility(View.GONE);

        holder._status_imagem_six.setVisibility(View.GONE);

        holder._status_info.setVisibility(View.GONE);

        holder._status_txt_info.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the arrow's space in the layout while hiding it.
        holder._status_card_view.setVisibility(View.INVISIBLE);

        // Picasso loads the product image into the row, cropped to a square.
        Picasso.get().load(objetoProduto.getImagem()).transform(new CropSquareTransformation()).into(holder._image_item);

        // The product is stored on the row view so the click listener reads the product currently
        // bound, even after the holder is recycled.
        holder.itemView.setTag(objetoProduto);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product is handed over before field() is called.
                presenter.objetoProduto((ObjetoProduto) v.getTag());
                presenter.field();

            }
        });

    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }
    /**
     * This replaces the displayed list and the source list that the next filter pass searches.
     */
    public void setItemList(List<ObjetoProduto> objetoProdutos) {
        // Setting both fields means the next filter pass searches the new list and the display
        // shows all of it, replacing any filtered result.
        this.objectsList = objetoProdutos;
        this.objectsCopy = objetoProdutos;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public Filter getFilter() {
        // Created once and reused on later calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint yields the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ObjetoProduto> temp = new ArrayList<>();

                // Matching is case-insensitive and checks name, description, brand, subcategory,
                // minimum, maximum and product id in that order; the first hit adds the product
                // and skips the rest, so a product is added at most once. For example "coca"
                // matching both name and brand adds the product a single time. Every getter used
                // here must return non-null.
                for (int i = 0; i < objectsList.size(); i++){

                    ObjetoProduto objetoProduto = objectsList.get(i);

                    if (objetoProduto.getProduto().toUpperCase()
                            .contains(constraint.toString().toUpperCase()) ) {
                        temp.add(objetoProduto);
                    }else if (objetoProduto.getDescricao().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(objetoProduto);
                    }else if (objetoProduto.getMarca().toUpperCase()
                            .contains(constraint.toString().toUpperCase()) ) {
                        temp.add(objetoProduto);
                    } else if (objetoProduto.getSubCategoria().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(objetoProduto);
                    }else if (objetoProduto.getValorMinimo().toString().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(objetoProduto);
                    }else if (objetoProduto.getValorMaximo().toString().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(objetoProduto);
                    }else if (objetoProduto.getIdProduto().toString().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(objetoProduto);
                    }
                }
                // count and values describe the same temporary list.
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // For an empty constraint, values is objectsList itself.
            objectsCopy = (List<ObjetoProduto>) results.values;
            notifyDataSetChanged();
        }
    }

}
