package br.com.obtarix.performace.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.performace.presenter.TurmaPresenter;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one row per key/value pair taken from the constructor's HashMap. Row order is HashMap
 * iteration order, not insertion order, so it can change when the map's contents change. Keys and
 * values are cast to String on bind, so any list given to setItemList must hold String pairs or
 * binding throws ClassCastException. setItemList swaps the list without notifying, so the caller
 * must trigger the refresh. Each bind builds a new light-gray GradientDrawable with a 15-pixel
 * corner radius, so no two rows share one drawable instance.
 */
public class RecyclerViewAdapterEstatistica extends RecyclerView.Adapter<RecyclerViewAdapterEstatistica.ViewHolder> {

    /** Móltiplas KeyValuePair */
    private List<KeyValuePair> keyValuePairs = new ArrayList<KeyValuePair>();

    /** OnItemSelection: Interface responsável por atualizar qualquer um objeto existente na atividade */
    private OnItemSelection onItemSelection;

    /** Presenter: Classe responsável por toda logica de negócio */
    private TurmaPresenter presenter;

    /** OnItemSelection: Interface responsável por atualizar qualquer um objeto existente na atividade */
    public interface OnItemSelection {
        /**
         * Host callback for a selected row.
         */
        public void onSelection(Object object);
    }

    /**
     * Register a callback to be invoked when an item in this RecyclerView has
     * been selected.
     *
     * @param onItemSelection (OnItemSelection) The callback that will run.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        // Stores the callback and replaces any earlier one.
        this.onItemSelection = onItemSelection;
    }

    /**
     *  Método construtor desta classe.
     *
     * @param hashMap (HashMap<String, String>) Hashmap para criar pares de valores.
     */
    public RecyclerViewAdapterEstatistica(HashMap<String, String> hashMap ) {

        /** Percorrer o hashMap */
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {

            /** Add o novo par de valor */
            keyValuePairs.add( new KeyValuePair(entry.getKey(), entry.getValue()) );

        }

    }

    /**
     * Método responsável por inicializar o layout para exibição. Na responsável pela exibição do layout
     * para renderizar folha por folha, e assim evitar conflitos de renderização
     *
     * @param parent (ViewGroup) Grupo de exibição.
     * @param viewType (int) Id da exibição.
     *
     * @return (RecyclerViewAdapterEstatistica.ViewHolder) Exibição renderizada.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        /** Instanciação do Layout que será classificado como um Card */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_estatistica, parent, false);

        /** Instanciação do objeto */
        return new ViewHolder( view );

    }

    /**
     * Classe responsável pela manipulaçea do Card do RecyclerView. Nesta classe é mostrado o valor do campo
     * campo assim como o respectivo título.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /** Create reference for titulo */
        private AppCompatTextView _app_compat_text_view_titulo;

        /** Create reference for descrição */
        private AppCompatTextView _app_compat_text_view_descricao;

        /**
         * Método construtor desta classe.
         *
         * @param itemView Visualização atual do RecyclerView
         */
        public ViewHolder(View itemView) {

            /** Método Construtor da classe pais chamado */
            super(itemView);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_estatistica_app_compat_text_view_titulo);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_estatistica_app_compat_text_view_descricao);

        }

    }

    /**
     * Método responsável por exibir a lista de dados pelo objeto ViewHolder para ser exibido
     * no objeto RecyclerView através de uma Viewer do objeto ViewHolder.
     *
     * @param holder (ViewHolder) Viewer da lista de pares de valores.
     * @param position (int) Posição da lista a ser exibida.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        /** Capturando o objeto de acordo com a posição do Adapter */
        KeyValuePair keyValuePair = keyValuePairs.get(position);

        /** Método responsável por definir o título */
        holder._app_compat_text_view_titulo.setText( (String) keyValuePair.getKey() );

        /** Método responsável por definir a descrição */
        holder._app_compat_text_view_descricao.setText( (String) keyValuePair.getValue() );

        /** Método responsável por definir o drawable */
        GradientDrawable gradientDrawable = new GradientDrawable();

        /** Definido o formato */
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        /** Definida a cor */
        gradientDrawable.setColor(Color.LTGRAY);

        /** REdondando o cartão */
        gradientDrawable.setCornerRadius(15);

        /** Retornando modificação */
        holder._app_compat_text_view_descricao.setBackground( gradientDrawable );

    }

    /**
     * Método responsável por retornar a quanitdade de dados da lista existente no RecyclerView.
     * O método tem o intuido de retornar apenas a quantidade de dados da lista sendo assim a
     * exibição contém um restrição da quantidade.
     *
     * @return {@link Integer} Retorna a quantidade de dados da lista dos elementos.
     */
    @Override
    public int getItemCount()
    {

        /** Quantidade de objetos do adapter */
        return keyValuePairs.size();

    }

    /**
     * Método responsável por definir o adaptador do RecyclerView como uma atualização da lista para
     * exibição dos dados em uma lista carregada de dado.
     *
     * @param objects (List<KeyValuePair>) Lista de pares de valores.
     */
    public void setItemList(List<KeyValuePair> objects)
    {

        /** Objeto a ser carregado no adaptador do recyclerview */
        keyValuePairs = objects;

    }

}
