/*
 * Shows a list of Cliente rows in a RecyclerView and narrows it by text through a Filter. The
 * constructor stores the given list as both the source (objectsList) and the displayed list
 * (objectsCopy). ValueFilter always searches the source, and publishResults swaps objectsCopy and
 * then refreshes the view; onBindViewHolder and getItemCount read only objectsCopy. Each row's add
 * and info areas carry their Cliente as a view tag and pass it to the OnItemSelection listener.
 * The presenter supplies the fallback drawable for the row image.
 */
package br.com.obtarix.relatorioavaliacao.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import br.com.obtarix.db.Cliente;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoCadastroPresenter;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterRelatorioCliente extends RecyclerView.Adapter<RecyclerViewAdapterRelatorioCliente.ViewHolder> implements Filterable {
    /**
     * Full source list given to the constructor. Filtering always scans this list, so setItemList
     * does not change what a filter searches.
     */
    private List<Cliente> objectsList;
    /**
     * List currently shown. It starts as the same reference as objectsList and is replaced by
     * setItemList or by each filter result.
     */
    private List<Cliente> objectsCopy;
    private OnItemSelection onItemSelection;
    private RelatorioAvaliacaoCadastroPresenter presenter;
    private ValueFilter valueFilter;
    private List<Cliente> clientes;

    /**
     * Callbacks for row taps. onSelection and onInfo receive the Cliente stored in the tapped
     * view's tag.
     */
    public interface OnItemSelection {
        void onSelection(Object item);

        void onInfo(Object item);

        void onLogo(Object item);
    }

    public RecyclerViewAdapterRelatorioCliente(RelatorioAvaliacaoCadastroPresenter presenter, List<Cliente> clientes) {
        this.clientes = clientes;
        setPresenter(presenter);
        objectsList = clientes;
        objectsCopy = objectsList;
        // Creates the ValueFilter up front so that later getFilter calls reuse the same instance.
        getFilter();
    }

    public void setPresenter(RelatorioAvaliacaoCadastroPresenter presenter) {
        this.presenter = presenter;
    }

    public RelatorioAvaliacaoCadastroPresenter getPresenter() {
        return presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_logo;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_codigo;
        private AppCompatTextView _app_compat_text_view_endereco;
        private LinearLayout _app_compat_img_view_add_ll;
        private LinearLayout _app_compat_img_view_info_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_logo = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_app_compat_image_view_logo);
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_cliente_nome);
            _app_compat_text_view_codigo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_cliente_codigo);
            _app_compat_text_view_endereco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_cliente_endereco);
            _app_compat_img_view_add_ll = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_adicionar_ll);
            _app_compat_img_view_info_ll = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_info_ll);
        }
    }

    public void setOnItemSelection(RecyclerViewAdapterRelatorioCliente.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterRelatorioCliente.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_cliente_relatorio, parent, false);
        return new RecyclerViewAdapterRelatorioCliente.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Cliente cliente;
        // Position indexes the displayed list, which may be a filtered subset rather than the
        // source list.
        cliente = objectsCopy.get(position);
        holder._app_compat_text_view_nome.setText(cliente.getNome());
        holder._app_compat_text_view_nome.setSingleLine(true);
        holder._app_compat_text_view_nome.setEllipsize(TextUtils.TruncateAt.END);
        holder._app_compat_text_view_codigo.setText(cliente.getCodigo());
        holder._app_compat_text_view_endereco.setSingleLine(true);
        holder._app_compat_text_view_endereco.setEllipsize(TextUtils.TruncateAt.END);
        // The text is lower-cased for display only. The filter upper-cases both sides, so case
        // never affects matching.
        holder._app_compat_text_view_endereco.setText(cliente.getEndereco().toLowerCase());
        // If the image fails to load, Picasso shows the person icon as the error drawable.
        RequestCreator requestCreator = Picasso.get()
                .load(cliente.getImagem())
                .error(presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp));
        // Picasso passes the loaded image through CircleTransform before placing it in the logo
        // view. A recycled holder gets a new request on each bind.
        requestCreator.transform(new CircleTransform())
                .into(holder._app_compat_image_view_logo);
        // The tag is reset on every bind, so a recycled row reports its current Cliente rather
        // than one bound earlier.
        holder._app_compat_img_view_add_ll.setTag(cliente);
        holder._app_compat_img_view_add_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call has no null check, so setOnItemSelection must have run before the user
                // taps.
                onItemSelection.onSelection(v.getTag());
            }
        });
        holder._app_compat_img_view_info_ll.setTag(cliente);
        holder._app_compat_img_view_info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onInfo(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }


    /**
     * Only swaps the displayed list and does not notify, so RecyclerView shows the new list after
     * the caller's next notify call.
     */
    public void setItemList(List<Cliente> clientes) {
        objectsCopy = clientes;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        /**
         * By Filter's contract this runs on a background thread. It only reads objectsList and
         * hands its results to publishResults on the main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint skips matching and publishes the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Cliente cliente = objectsList.get(i);
                    // Both sides are upper-cased, so the match is a case-insensitive substring
                    // test. For example, "sil" keeps a Cliente whose nome is "Silva", or one whose
                    // getEndreco value contains "SIL" after upper-casing.
                    if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            cliente.getEndreco().toUpperCase().contains
                                    (constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list with the result and redraws every row. For an empty
            // constraint the result is the objectsList reference itself.
            objectsCopy = (ArrayList<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
