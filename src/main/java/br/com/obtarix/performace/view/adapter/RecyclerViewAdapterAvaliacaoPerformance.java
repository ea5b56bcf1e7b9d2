package br.com.obtarix.performace.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.ChamadaAluno;
import br.com.obtarix.performace.presenter.AvaliacaoPerformancePresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ChamadaAluno entries as rows with the Aluno's name and photo. objects, objectsList and
 * objectsCopy all start as the same list reference passed in, not a copy. Rows are bound from
 * objectsCopy, but the filter always searches objectsList. A call to setItemList replaces only
 * objectsCopy, so the next filter run discards it, and an empty or null constraint restores
 * objectsList as a whole. Filtering is a case-insensitive substring match on getDataAtualizacao():
 * constraint "ab" keeps an entry whose text contains "AB". Every entry needs a non-null
 * DataAtualizacao because performFiltering calls toUpperCase on it, and Filter runs that step on a
 * worker thread.
 */
public class RecyclerViewAdapterAvaliacaoPerformance extends RecyclerView.Adapter<RecyclerViewAdapterAvaliacaoPerformance.ViewHolder> implements Filterable {

    /** Adptador do ListAdapter */
    private List<ChamadaAluno> objectsList;

    /** Cópia da lista de Objetos */
    private List<ChamadaAluno> objects;

    /** Cópia da lista de Objetos para qualquer manipulação, menos para a limpeza do filtro */
    private List<ChamadaAluno> objectsCopy;

    /** Presenter: Classe responsável por toda logica de negócio */
    private AvaliacaoPerformancePresenter presenter;

    /** Filter: Classe responsável pelo filtro do objectsList */
    private ValueFilter valueFilter;

    /** OnItemSelection: Classe responsável por fazer chamada a partir da Atividade, ou seja envia o objeto selecionado da lista */
    private OnItemSelection onItemSelection;

    /** OnItemSelection: Interface responsável por atualizar qualquer um objeto existente na atividade */
    public interface OnItemSelection {
        /**
         * Receives the Aluno stored in the row's tag, not the ChamadaAluno of that row.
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
        // Must be set before the first row is clicked, because the click handler calls onSelection
        // directly on this field.
        this.onItemSelection = onItemSelection;
    }

    /**
     *  Método construtor desta classe.
     *
     * @param presenter (AvaliacaoPerformancePresenter) Presenter da classe.
     * @param objects (List<ChamadaAluno>) Lista de ChamadaAluno.
     */
    public RecyclerViewAdapterAvaliacaoPerformance(AvaliacaoPerformancePresenter presenter, List<ChamadaAluno> objects) {

        /** Presenter da classe */
        this.presenter = presenter;

        /** Lista de ChamadaAluno */
        this.objects = objects;

        /** Adptador do ListAdapter  */
        this.objectsList = objects;

        /** Instanciando a cópia para qualquer manipulação, menos para a limpeza do filtro  */
        this.objectsCopy = objectsList;

        /** Instanciando o filtro assim não fique null  */
        getFilter();

    }

    /**
     * Método responsável por inicializar o layout para exibição. Na responsável pela exibição do layout
     * para renderizar folha por folha, e assim evitar conflitos de renderização
     *
     * @param parent (ViewGroup) Grupo de exibição.
     * @param viewType (int) Id da exibição.
     *
     * @return (RecyclerViewAdapterAvaliacaoPerformance.ViewHolder) Exibição renderizada.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        /** Instanciação do Layout que será classificado como um Card */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_avaliacao_performance, parent, false);

        /** Instanciação do objeto */
        return new ViewHolder( view );

    }

    /**
     * Classe responsável pela manipulaçea do Card do RecyclerView. Nesta classe é mostrado o valor do campo
     * campo assim como o respectivo título.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /** Create reference for Foto */
        private AppCompatImageView _app_compat_image_view_avatar;

        /** Create reference for Nome */
        private AppCompatTextView _app_compat_text_view_nome;

        /** Create reference for Descrição */
        private AppCompatTextView _app_compat_text_view_posicao;

        /**
         * Método construtor desta classe.
         *
         * @param itemView (View) Visualização atual do RecyclerView
         */
        public ViewHolder(View itemView) {

            /** Método Construtor da classe pais chamado */
            super(itemView);

            /** Definindo o nome do idCodigo da respectiva ImageView */
            _app_compat_image_view_avatar = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_app_compat_image_view_avatar);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_app_compat_text_view_titulo);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_posicao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_app_compat_text_view_descricao);

        }

    }

    /**
     * Método responsável por exibir a lista de dados pelo objeto ViewHolder para ser exibido
     * no objeto RecyclerView através de uma Viewer do objeto ViewHolder.
     *
     * @param holder (ViewHolder) Viewer da lista de aluno.
     * @param position (int) Posição da lista a ser exibida.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        /** Capturando o objeto de acordo com a posição do Adapter */
        final ChamadaAluno chamadaAluno = objectsCopy.get(position);

        /** Objeto Aluno contido na chamada */
        Aluno aluno = chamadaAluno.getAluno();

        /** Verificar objeto não vazio */
        if( aluno != null ) {

            /** Método responsável por definir o nome do aluno */
            holder._app_compat_text_view_nome.setText( aluno.getNome() );

            /** Método responsável por definir a descrição */
            holder._app_compat_text_view_posicao.setText( R.string.avaliacao_performance_aluno );

            /** Método responsável por definir a imagem do aluno */
            Picasso.get().load( aluno.getFoto() ).transform( new CircleTransform() ).into( holder._app_compat_image_view_avatar );

            /** Atualizando a view para que possa ter a informação do objeto como um todo para a Activity */
            holder.itemView.setTag( aluno );
            // Tag and listener are set only when the entry has an Aluno. A row bound to an entry
            // without one keeps the text, image, tag and listener its recycled holder last had.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag at click time, so the value is the Aluno from the most recent
                    // bind of this holder, not the one from when the listener was first created.
                    onItemSelection.onSelection(v.getTag());
                }
            });

        }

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
        return objectsCopy.size();

    }

    /**
     * Método responsável por definir o adaptador do RecyclerView como uma atualização da lista para
     * exibição dos dados em uma lista carregada de dado.
     *
     * @param objects (List<ChamadaAluno>) Lista de ChamadaAluno.
     */
    public void setItemList(List<ChamadaAluno> objects)
    {

        /** Objeto a ser carregado no adaptador do recyclerview */
        objectsCopy = objects;

    }

    /**
     * Método responsável por retornar o filtro da lista do objeto do Recycle.
     *
     * @return {@link Filter}.
     */
    @Override
    public Filter getFilter() {

        /** Verificando se o filtro não existe */
        if(valueFilter==null) {

            /** Criando uma nova classe do filtro */
            valueFilter = new ValueFilter();

        }

        /** Retornando a intância do objeto do filtro */
        return valueFilter;

    }

    /**
     * Classe responsável por manipular o objectsList e realizar o filtro sobre a lista de dados.
     */
    private class ValueFilter extends Filter {

        /**
         * Método responsável pela manipulação do filtro. A lista é filtrada pela data de atualização.
         *
         * @return {@link Filter.FilterResults} Resultado do filtro.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            /** Preparar uma classe do filtro */
            FilterResults results = new FilterResults();

            /** Verificar filtro */
            if (constraint != null && constraint.length() > 0) {

                /** Variável tenporária que conterá o resultado do filtro */
                ArrayList<Object> temp = new ArrayList<Object>();

                /** Variável que conterá o registro para adicionar na varíavel temp */
                for (int i = 0; i < objectsList.size(); i++) {

                    /** O registro será capturado na lista de forma genérica */
                    Object object = objectsList.get(i);

                    /** Registro o será convertido em um objeto respectivo */
                    ChamadaAluno chamadaAluno =  ((ChamadaAluno) object);

                    /** Verificar se o valor do campo é o respectivo filtro */
                    if (chamadaAluno.getDataAtualizacao().toUpperCase().contains(constraint.toString().toUpperCase())) {

                        /** Registro o será adicionado na variável TEMP */
                        temp.add(object);

                    }

                }

                /** Variável com o tamanho do temp para retornar */
                results.count = temp.size();

                /** Variável com a lista de resultado */
                results.values = temp;

            } else {

                /** Caso o filtro não tenha o respectivo tipo filtrar como um todo */
                results.count = objectsList.size();

                /** Atualizar a lista com os valores */
                results.values = objectsList;

            }

            /** Retornar a quantidade de resultado e a lista filtrada */
            return results;

        }

        /**
         * Método responsável por retornar a manipulação dos valores do filtro e atualizar o adaptador
         *
         * @param constraint (CharSequence) Palavra de filtro digitado
         * @param results (FilterResults) Resultado do filtro
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            /** Atualização da cópia do objeto de acordo com o filtro */
            objectsCopy = (ArrayList<ChamadaAluno>) results.values;

            /** Notificar ao Adapter que foi atualizado */
            notifyDataSetChanged();

        }

    }

}
