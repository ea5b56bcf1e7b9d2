/*
 * Lists team members as cards, each showing name, last timestamp, role, branch, phone and photo,
 * plus three nested horizontal lists built from the member's absence, status and result sublists.
 * All three list fields start as the same list. The nested ValueFilter reads objectsList and
 * publishes its matches into objectsCopy, and onBindViewHolder and getItemCount read objectsCopy,
 * so filtering narrows the visible rows while keeping the full set. Taps on the card or the phone
 * row are handed to the presenter. setItemList re-points all three fields at a new list and does
 * not notify the view itself.
 */
package br.com.obtarix.rotas.view.painel.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipePresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPainelEquipe extends RecyclerView.Adapter<RecyclerViewAdapterPainelEquipe.ViewHolder> implements Filterable {

    /**
     * Supplies formatting helpers and the context for the nested layout managers, and receives the
     * click actions.
     */
    private PainelEquipePresenter presenter;

    /**
     * objects and objectsList hold the unfiltered source and objectsCopy holds the rows on screen.
     * After construction or setItemList all three refer to one list, so until a filter publishes,
     * every source row is shown.
     */
    private List<PainelEquipe> objects;
    private List<PainelEquipe> objectsList;
    private List<PainelEquipe> objectsCopy;

    private ValueFilter valueFilter;

    public RecyclerViewAdapterPainelEquipe(PainelEquipePresenter presenter, List<PainelEquipe> painelEquipes) {
        this.presenter = presenter;
        this.objects = painelEquipes;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the filter eagerly so valueFilter is non-null from the start; the returned
        // instance is discarded here.
        getFilter();
    }

    /**
     * Caches the views of one card layout so binding does not repeat findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _nome_usuario;
        private AppCompatImageView _img_usuario;

        private LinearLayout _data_ll;
        private AppCompatTextView _data;
        private AppCompatImageView _data_icone;

        private AppCompatTextView _cargo_usuario;

        private AppCompatTextView _filial_usuario;

        private AppCompatTextView _celular;
        private LinearLayout _celular_ll;

        private androidx.recyclerview.widget.RecyclerView _recycler_view_one;
        private androidx.recyclerview.widget.RecyclerView _recycler_view_two;
        private androidx.recyclerview.widget.RecyclerView _recycler_view_three;

        public ViewHolder(View itemView) {
            super(itemView);
            this._nome_usuario = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_nome_usuario);
            this._img_usuario = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_img_usuario);
            this._data_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_data_ll);
            this._data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_data);
            this._data_icone = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_data_icone);
            this._cargo_usuario = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_cargo_usuario);
            this._filial_usuario = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_filial_usuario);
            this._celular = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_painel_equipe_celular);
            this._celular_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_painel_equipe_celular_ll);


            this._recycler_view_one = (androidx.recyclerview.widget.RecyclerView) itemView.findViewById(R.id.item_recylcer_view_adapter_painel_recycler_view_one);
            this._recycler_view_two = (androidx.recyclerview.widget.RecyclerView) itemView.findViewById(R.id.item_recylcer_view_adapter_painel_recycler_view_two);
            this._recycler_view_three = (androidx.recyclerview.widget.RecyclerView) itemView.findViewById(R.id.item_recylcer_view_adapter_painel_recycler_view_three);
        }
    }

    @Override
    public RecyclerViewAdapterPainelEquipe.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_painel_equipe, parent, false);
        return new RecyclerViewAdapterPainelEquipe.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from objectsCopy, the filtered list, so position matches what getItemCount
        // reported.
        PainelEquipe painelEquipe = objectsCopy.get(position);

        holder._nome_usuario.setText(painelEquipe.getUsuario());
        // The raw date is parsed by formatISO and then rendered by getTimeBR before it is
        // displayed.
        holder._data.setText(presenter.getUtilPresenter().getTimeBR(presenter.getUtilPresenter().formatISO(painelEquipe.getData())));
        holder._cargo_usuario.setText(painelEquipe.getCargo());
        holder._filial_usuario.setText(painelEquipe.getFilial());
        // A null phone shows "-", but the row is hidden below whenever the phone is null or empty.
        holder._celular.setText(painelEquipe.getCelular() != null ? painelEquipe.getCelular() : "-");
        // The item is stored in the tag and the listener reads it back from the clicked view. When
        // a recycled holder is rebound, the tag is overwritten, so the tap always reaches the
        // member currently shown.
        holder._celular_ll.setTag(painelEquipe);
        holder._celular_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PainelEquipe painelEquipe = (PainelEquipe) view.getTag();
                presenter.chamadaLigacao(painelEquipe);
            }
        });

        // Visibility is set in both branches because holders are recycled; setting only GONE would
        // leave a reused card's phone row hidden for a member who has a phone.
        if (painelEquipe.getCelular() == null || painelEquipe.getCelular().isEmpty()) {
            holder._celular_ll.setVisibility(View.GONE);
        } else {
            holder._celular_ll.setVisibility(View.VISIBLE);
        }

        if (painelEquipe.getFilial() == null || painelEquipe.getFilial().isEmpty()) {
            holder._filial_usuario.setVisibility(View.GONE);
        } else {
            holder._filial_usuario.setVisibility(View.VISIBLE);
        }

        // A new drawable is built on each bind and filled with the member's hex colour as the date
        // strip background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(presenter.getUtilPresenter().getColorToHex(painelEquipe.getCor()));
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so these
        // values round only the two left corners with radius 8 and leave the right side square.
        gradientDrawable.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});
        holder._data_ll.setBackground(gradientDrawable);

        // Picasso loads the photo asynchronously and applies CircleTransform before placing it in
        // the avatar view.
        Picasso.get().load(painelEquipe.getImagem()).transform(new CircleTransform()).into(holder._img_usuario);

        // Each bind builds a fresh adapter and horizontal LinearLayoutManager for every nested
        // list, so a recycled card never keeps the previous member's sublists.
        holder._recycler_view_one.setAdapter(new RecyclerViewAdapterPainelEquipeOne(presenter, painelEquipe.getPainelEquipeAfastamentoList()));
        holder._recycler_view_one.setHasFixedSize(true);
        holder._recycler_view_one.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));

        holder._recycler_view_two.setAdapter(new RecyclerViewAdapterPainelEquipeTwo(presenter, painelEquipe.getPainelEquipeStatusList()));
        holder._recycler_view_two.setHasFixedSize(true);
        holder._recycler_view_two.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));

        holder._recycler_view_three.setAdapter(new RecyclerViewAdapterPainelEquipeThree(presenter, painelEquipe.getPainelEquipeResultadoList()));
        holder._recycler_view_three.setHasFixedSize(true);
        holder._recycler_view_three.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Uses the same tag pattern as the phone row; tapping anywhere on the card opens the
        // member's detail through the presenter.
        holder.itemView.setTag(painelEquipe);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PainelEquipe painelEquipe = (PainelEquipe) view.getTag();
                presenter.detalhe(painelEquipe);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the source list.
        return objectsCopy.size();
    }

    /**
     * Replaces the source and displayed lists together, which discards any active filter result.
     * The caller must notify the adapter afterwards.
     */
    public void setItemList(List<PainelEquipe> painelEquipes) {
        this.objectsCopy = painelEquipes;

        this.objects = this.objectsCopy;
        this.objectsList = this.objects;
    }

    private boolean ativeEndScrollHttp;

    public void setAtiveEndScrollHttp(boolean ativeEndScrollHttp) {
        this.ativeEndScrollHttp = ativeEndScrollHttp;
    }

    public boolean getAtiveEndScrollHttp() {
        return this.ativeEndScrollHttp;
    }

    /**
     * Returns the single ValueFilter instance, creating it on the first call.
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
                for (int i = 0; i < RecyclerViewAdapterPainelEquipe.this.objectsList.size(); i++) {
                    PainelEquipe painelEquipe = RecyclerViewAdapterPainelEquipe.this.objectsList.get(i);
                    if (painelEquipe.getCargo().toUpperCase().contains(constraint.toString().toUpperCase()) || painelEquipe.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(painelEquipe);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = RecyclerViewAdapterPainelEquipe.this.objectsList.size();
                results.values = RecyclerViewAdapterPainelEquipe.this.objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and swaps the displayed list. Every row is redrawn because no
            // per-item change events are computed.
            RecyclerViewAdapterPainelEquipe.this.objectsCopy = (ArrayList<PainelEquipe>) results.values;
            notifyDataSetChanged();
        }
    }
}
