package br.com.obtarix.pdvideal.view;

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
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pdvideal.presenter.IdealPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable client list. objectsList holds the full list that the filter scans. objectsCopy holds
 * what is currently shown, and every position and count refers to it.
 */
public class RecyclerViewAdapterPDVIdealCliente extends RecyclerView.Adapter<RecyclerViewAdapterPDVIdealCliente.ViewHolder> implements Filterable {

    private IdealPresenter presenter;

    private List<Cliente> clientes;

    // Cria uma variavel para tratar um click
    private OnItemSelection onItemSelection;

    // Variavel especifica para o filtro
    private ValueFilter valueFilter;
    private List<Cliente> objectsList;
    private List<Cliente> objectsCopy;

    /**
     * Both filter lists start as the same reference as clientes, so the full list is shown until
     * the first filter run.
     */
    public RecyclerViewAdapterPDVIdealCliente(IdealPresenter presenter, List<Cliente> clientes) {
        this.clientes = clientes;
        this.presenter = presenter;
        // Listas usadas pelo filtro
        this.objectsList = this.clientes;
        this.objectsCopy = this.objectsList;
        // Especifico para o filtro
        getFilter();
    }

    // Metodo da interface para utiliza-la no evento click
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)  {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_cliente_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

       // The position indexes the filtered list, not clientes. The avaliação lookup uses the
       // presenter's area and subordinate, so both must be set before binding.
       Cliente cliente = this.objectsCopy.get(position);

       // Busca a avaliação do cliente para a area funcionalidade e o subordinado
       Avaliacao avaliacao = cliente.getAvaliacao(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), this.presenter.getSubordinado().getIdUsuario());
       // Se não for null
       if(avaliacao != null) {
           // Defino o status
           if(avaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
               // Coloco o ícone de em andamento
               holder._app_compat_img_view_return.setImageResource(R.drawable.ic_in_progress);
           } else if(avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
               // Coloco o ícone de enviado
               holder._app_compat_img_view_return.setImageResource(R.drawable.ic_send_green_24dp);
           } else if(avaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
               // Coloco o ícone de finalizado
               holder._app_compat_img_view_return.setImageResource(R.drawable.ic_done_all_green_24dp);
           } else {
               // Coloco o ícone de seta
               holder._app_compat_img_view_return.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
           }
       } else {
           // Coloco o ícone de seta
           holder._app_compat_img_view_return.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
       }

        // Defino o nome
        holder._app_compat_txt_view_nome.setText("H. pdv ideal");
        // Defino o título
       holder._app_compat_text_view_titulo.setText(cliente.getNome());
       // Coloco o endereço
       holder._app_compat_text_view_descricao.setText("End:" + UtilPresenter.SPACE + cliente.getEndereco());
       // Carrega a imagem do cliente
       Picasso.get().load(cliente.getImagem()).into(holder._app_compat_image_view_icon);

       // The icon area and the whole row carry the same Cliente in their tags. A tap on the icon
       // goes to onHUltimoPdvIdeal, and a tap on the row goes to onSelection. onItemSelection must
       // be set before any tap.
       holder._app_compat_img_view_icone_ll.setTag(cliente);
       holder._app_compat_img_view_icone_ll.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onItemSelection.onHUltimoPdvIdeal(v.getTag());
           }
       });

       // tag coloca o objeto todo dentro do item (principal)
       holder.itemView.setTag(cliente);
       // Evento para pegar o click no item
       holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
       });

    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list.
        return this.objectsCopy.size();
    }

    // Coloca os itens no vetor
    public void setItemList(List<Cliente> clientes) {
        // Replaces only the shown list. objectsList stays as given to the constructor, so the next
        // filter run scans that list again and this one is dropped.
        this.objectsCopy = clientes;
    }

    // Metodo usado pelo filtro
    @Override
    public Filter getFilter() {
        // Created once and reused, so every caller gets the same filter instance.
        if(valueFilter == null)
            valueFilter = new RecyclerViewAdapterPDVIdealCliente.ValueFilter();
        return valueFilter;
    }

    // Classe do view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _app_compat_img_view_icone_ll;

        // Cria as variaveis view e inicializo
        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_img_view_return;
        private AppCompatTextView _app_compat_txt_view_nome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_image_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
            _app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
            _app_compat_img_view_return = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_img_view_return);
            _app_compat_txt_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_txt_view_nome);
            _app_compat_img_view_icone_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_img_view_icone_ll);
        }

    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so objectsCopy is replaced only on the UI thread.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // Null or empty text restores the full list, as the same reference. Otherwise a
            // case-insensitive substring match on name or address decides. For example, "flor"
            // keeps a client at "Rua das Flores". A null name or address throws here.
            if (constraint != null && constraint.length() > 0) {
                // Cria uma lista (array) temporária
                ArrayList<Object> temp = new ArrayList<>();
                // Percorre a lista de objetos
                for(int i = 0; i < objectsList.size(); i++){
                    Cliente cliente = objectsList.get(i);

                    // Verifica se o nome fantasia ou o endereço contem o caracter
                    if(cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || cliente.getEndreco().toUpperCase().contains(constraint.toString().toUpperCase()) ) {
                        // Coloca para dentro da lista temporária
                        temp.add(cliente);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            }else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The cast needs results.values to be an ArrayList. When the filter is cleared, that
            // value is the constructor's list, so that list must itself be an ArrayList.
            objectsCopy = (ArrayList) results.values;
            // Notifica
            notifyDataSetChanged();
        }
    }

    // Declaro uma interface com metodo abstrato para tratar o click na tela principal
    public interface OnItemSelection {
        /**
         * Both methods receive the tapped Cliente as Object.
         */
        void onSelection(Object object);
        void onHUltimoPdvIdeal(Object object);
    }

}
