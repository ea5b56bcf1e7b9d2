package br.com.obtarix.performace.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ChamadaAluno;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.performace.presenter.ChamadaPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Aluno rows, each with a presence card and an absence card. Colors come from the
 * ChamadaAluno that aluno.getChamadaAluno returns for the presenter's turma and cliente. The
 * presence card turns green when getPresente() is true and the absence card turns red when
 * getAusente() is true; otherwise each is gray, and both are gray when no record exists. The
 * evaluation card is hidden in every case. The adapter itself is the click listener for both cards
 * of every row. The filter matches the Aluno name case-insensitively against objectsList, the list
 * passed to the constructor, while rows bind from objectsCopy.
 */
public class RecyclerViewAdapterChamada extends RecyclerView.Adapter<RecyclerViewAdapterChamada.ViewHolder> implements Filterable, View.OnClickListener {

    /** Adptador do ListAdapter */
    private List<Aluno> objectsList;

    /** Cópia da lista de Objetos */
    private List<Aluno> objects;

    /** Cópia da lista de Objetos para qualquer manipulação, menos para a limpeza do filtro */
    private List<Aluno> objectsCopy;

    /** Presenter: Classe responsável por toda logica de negócio */
    private ChamadaPresenter presenter;

    /** Filter: Classe responsável pelo filtro do objectsList */
    private ValueFilter valueFilter;

    /** OnItemSelection: Classe responsável por fazer chamada a partir da Atividade, ou seja envia o objeto selecionado da lista */
    private OnItemSelection onItemSelection;

    /** OnItemSelection: Interface responsável por atualizar qualquer um objeto existente na atividade */
    public interface OnItemSelection {
        /**
         * Implemented by the host to supply the context and the current cliente, turma, area and
         * sub funcionalidade.
         */
        public Context getContext();
        public void onSelection(Object object);
        public Cliente getOnCliente();
        public Turma getOnTurma();
        public AreaFuncionalidade getOnAreaFuncionalidade();
        public SubFuncionalidade getOnSubFuncionalidade();
    }

    /**
     * Register a callback to be invoked when an item in this RecyclerView has
     * been selected.
     *
     * @param onItemSelection (OnItemSelection) The callback that will run.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        // Stores the host callback and replaces any earlier one.
        this.onItemSelection = onItemSelection;
    }

    /**
     *  Método construtor desta classe.
     *
     * @param presenter (ChamadaPresenter) Presenter da classe.
     * @param objects (List<Aluno>) Lista de Aluno.
     */
    public RecyclerViewAdapterChamada(ChamadaPresenter presenter, List<Aluno> objects) {

        /** Presenter da classe */
        this.presenter = presenter;

        /** Lista de Aluno */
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
     * @return (RecyclerViewAdapterChamada.ViewHolder) Exibição renderizada.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        /** Instanciação do Layout que será classificado como um Card */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_chamada, parent, false);

        /** Instanciação do objeto */
        return new ViewHolder( view );

    }

    /**
     * Classe responsável pela manipulaçea do Card do RecyclerView. Nesta classe é mostrado o valor do campo
     * campo assim como o respectivo título.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /** Create reference for image view avatar */
        private AppCompatImageView _app_compat_image_view_avatar;

        /** Create reference for titulo */
        private AppCompatTextView _app_compat_text_view_nome;

        /** Create reference for descrição */
        private AppCompatTextView _app_compat_text_view_descricao;

        /** Create reference for Icon Presente */
        private CardView _card_view_presente;

        /** Create reference for Icon Ausente */
        private CardView _card_view_ausente;

        /** Create reference for Avaliacao */
        private CardView _card_view_avaliacao;

        /** Create reference for Presente */
        private AppCompatTextView _app_compat_text_view_presente;

        /** Create reference for Ausente */
        private AppCompatTextView _app_compat_text_view_ausente;

        /**
         * Método construtor desta classe.
         *
         * @param itemView (View) Visualização atual do RecyclerView
         */
        public ViewHolder(View itemView) {

            /** Método Construtor da classe pais chamado */
            super(itemView);

            /** Definindo o nome do idCodigo da respectiva ImageView */
            _app_compat_image_view_avatar = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_chamada_app_compat_image_view_avatar);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_chamada_app_compat_text_view_titulo);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_chamada_app_compat_text_view_descricao);

            /** Definindo o nome do idCodigo da respectiva CardView */
            _card_view_presente = (CardView) itemView.findViewById(R.id.item_recycler_adapter_chamada_card_view_presente);

            /** Definindo o nome do idCodigo da respectiva CardView */
            _card_view_ausente = (CardView) itemView.findViewById(R.id.item_recycler_adapter_chamada_card_view_ausente);

            /** Definindo o nome do idCodigo da respectiva CardView */
            _card_view_avaliacao = (CardView) itemView.findViewById(R.id.item_recycler_adapter_chamada_card_view_avaliacao);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_ausente = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_chamada_app_compat_text_view_ausente);

            /** Definindo o nome do idCodigo da respectiva TextView */
            _app_compat_text_view_presente = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_chamada_app_compat_text_view_presente);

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
        final Aluno aluno = objectsCopy.get(position);

        /** Método responsável por definir o nome do aluno */
        holder._app_compat_text_view_nome.setText( aluno.getNome() );

        /** Método responsável por definir a descrição */
        holder._app_compat_text_view_descricao.setText( R.string.chamada_list_aluno );

        /** Chamada do aluno na turma e cliente */
        ChamadaAluno chamadaAluno = aluno.getChamadaAluno( presenter.getTurma(), presenter.getCliente() );

        /** Verificar */
        if ( chamadaAluno != null ) {

            /** Verificar aluno presente */
            if( chamadaAluno.getPresente() ) {

                /** Método responsável por definir a cor do campo presente */
                holder._card_view_presente.setCardBackgroundColor( presenter.getUtilPresenter().getColor(R.color.green_400) );

                /** Método responsável por definir a cor do texto */
                holder._app_compat_text_view_presente.setTextColor( Color.WHITE );

            } else {

                /** Método responsável por definir a cor do campo presente */
                holder._card_view_presente.setCardBackgroundColor( presenter.getUtilPresenter().getColor(R.color.gray_light) );

                /** Método responsável por definir a cor do texto */
                holder._app_compat_text_view_presente.setTextColor( Color.BLACK );

            }

            /** Verificar aluno ausente */
            if( chamadaAluno.getAusente() ) {

                /** Método responsável por definir a cor do texto */
                holder._app_compat_text_view_ausente.setTextColor( Color.WHITE );

                /** Método responsável por definir a cor do campo ausente */
                holder._card_view_ausente.setCardBackgroundColor( presenter.getUtilPresenter().getColor(R.color.red_400) );

            } else {

                /** Método responsável por definir a cor do texto */
                holder._app_compat_text_view_ausente.setTextColor( Color.BLACK );

                /** Método responsável por definir a cor do campo ausente */
                holder._card_view_ausente.setCardBackgroundColor( presenter.getUtilPresenter().getColor(R.color.gray_light) );

            }

            /** Método responsável por ocultar o a avalição */
            holder._card_view_avaliacao.setVisibility( View.GONE );

        } else {

            /** Método responsável por ocultar o a avalição */
            holder._card_view_avaliacao.setVisibility( View.GONE );

            /** Método responsável por definir a cor do campo presente */
            holder._card_view_presente.setCardBackgroundColor( presenter.getUtilPresenter().getColor(R.color.gray_light) );

            /** Método responsável por definir a cor do campo ausente */
            holder._card_view_ausente.setCardBackgroundColor( presenter.getUtilPresenter().getColor(R.color.gray_light) );

        }

        /** Método que setara o listenere e respectivo objeto este que será dinãmico */
        holder._card_view_presente.setTag( aluno );
        // One listener serves every row, so the tag carries the Aluno. Rebinding a recycled holder
        // overwrites it with the current row's Aluno.
        holder._card_view_presente.setOnClickListener( this );

        /** Método que setara o listenere e respectivo objeto este que será dinãmico */
        holder._card_view_ausente.setTag( aluno );
        // The absence card gets the same tag, so both cards resolve to the same Aluno in onClick.
        holder._card_view_ausente.setOnClickListener( this );

        /** Método responsável por definir a imagem do aluno */
        Picasso.get().load( aluno.getFoto() ).transform( new CircleTransform() ).into( holder._app_compat_image_view_avatar );

    }

    /**
     * Método responsável por receber uma interação com o usuário através de cliques ou eventos de
     * click
     *
     * @param v (View) Viewer da atividade na qual aconteceu o evento lisnterne.
     */
    @Override
    public void onClick(View v) {

        /** Objeto selecionado(a) */
        Aluno aluno = ((Aluno)v.getTag());

        /** Chamada do aluno na turma e cliente */
        ChamadaAluno chamadaAluno = aluno.getChamadaAluno( presenter.getTurma(), presenter.getCliente() );

        /** Condição de seleção do lisnterne */
        switch ( v.getId() ){

            /** Icone Presente */
            case R.id.item_recycler_adapter_chamada_app_compat_image_view_icon_presente_ll:
            // The icon container id and the card id share this branch, so a click on either marks
            // the Aluno present.
            case R.id.item_recycler_adapter_chamada_card_view_presente:

                /** Verificar a variável */
                if( chamadaAluno == null ) {

                    /** Objeto a ser registrado */
                    chamadaAluno = new ChamadaAluno();
                    // This is the first mark for this Aluno in the presenter's turma and cliente.
                    // It creates an active record with presente true and ausente false, so the two
                    // flags always hold opposite values. presenter.getTurma(), getCliente() and
                    // getChamada() must all be non-null here. IdCodigo and IdChamada stay null,
                    // and the record links to the roll call through ChamadaId.
                    chamadaAluno.setAtivo( true );
                    chamadaAluno.setDataAtualizacao( presenter.getUtilPresenter().getSimpleDateTimeFormat() );
                    chamadaAluno.setDataInclusao( presenter.getUtilPresenter().getSimpleDateTimeFormat() );
                    chamadaAluno.setIdCodigo( null );
                    chamadaAluno.setAusente( false );
                    chamadaAluno.setGUID( presenter.getUtilPresenter().getGUID() );
                    chamadaAluno.setIdAluno( aluno.getIdCodigo() );
                    chamadaAluno.setIdChamada( null );
                    chamadaAluno.setPresente( true );
                    chamadaAluno.setIdTurma( presenter.getTurma().getIdCodigo() );
                    chamadaAluno.setIdAgendaSports( presenter.getTurma().getIdAgendaSports() );
                    chamadaAluno.setIdCliente( presenter.getCliente().getIdCodigo() );
                    chamadaAluno.setChamadaId( presenter.getChamada().getId() );

                    /** Método responsável por Salvar o objeto no registro */
                    chamadaAluno.insert();

                } else {

                    /** Objeto a ser modificado */
                    chamadaAluno.setAusente( false );
                    // For an existing record, only the flags and IdAluno change, and
                    // DataAtualizacao keeps the value it already had.
                    chamadaAluno.setIdAluno( aluno.getIdCodigo() );
                    chamadaAluno.setPresente( true );

                    /** Método responsável por atualizar o objeto no registro */
                    chamadaAluno.update();

                    /** Método responsável por recarregar o objeto do registro */
                    chamadaAluno.refresh();

                }

                /** Notificar ao adaptador */
                notifyDataSetChanged();

                // notifyDataSetChanged rebinds every row, and onBindViewHolder looks the record up
                // again, so the colors follow whatever getChamadaAluno returns after the insert or
                // update.
                break;

            /** Icone Ausente */
            case R.id.item_recycler_adapter_chamada_app_compat_image_view_icon_ausente_ll:
            // Mirror of the presence branch with the flags inverted. A click on either id marks
            // the Aluno absent.
            case R.id.item_recycler_adapter_chamada_card_view_ausente:

                /** Verificar a variável */
                if( chamadaAluno == null ) {

                    /** Objeto a ser registrado */
                    chamadaAluno = new ChamadaAluno();
                    // Creates a new record with ausente true and presente false. The same field
                    // rules apply as in the presence branch, including non-null turma, cliente and
                    // chamada on the presenter.
                    chamadaAluno.setAtivo( true );
                    chamadaAluno.setDataAtualizacao( presenter.getUtilPresenter().getSimpleDateTimeFormat() );
                    chamadaAluno.setDataInclusao( presenter.getUtilPresenter().getSimpleDateTimeFormat() );
                    chamadaAluno.setIdCodigo( null );
                    chamadaAluno.setAusente( true );
                    chamadaAluno.setGUID( presenter.getUtilPresenter().getGUID() );
                    chamadaAluno.setIdAluno( aluno.getIdCodigo() );
                    chamadaAluno.setIdChamada( null );
                    chamadaAluno.setPresente( false );
                    chamadaAluno.setIdTurma( presenter.getTurma().getIdCodigo() );
                    chamadaAluno.setIdAgendaSports( presenter.getTurma().getIdAgendaSports() );
                    chamadaAluno.setIdCliente( presenter.getCliente().getIdCodigo() );
                    chamadaAluno.setChamadaId( presenter.getChamada().getId() );

                    /** Método responsável por Salvar o objeto no registro */
                    chamadaAluno.insert();

                } else {

                    /** Objeto a ser modificado */
                    chamadaAluno.setAusente( true );
                    // Switching between present and absent reuses the same record. Only the flags
                    // and IdAluno change.
                    chamadaAluno.setIdAluno( aluno.getIdCodigo() );
                    chamadaAluno.setPresente( false );

                    /** Método responsável por atualizar o objeto no registro */
                    chamadaAluno.update();

                    /** Método responsável por recarregar o objeto do registro */
                    chamadaAluno.refresh();

                }

                /** Notificar ao adaptador */
                notifyDataSetChanged();

                // Ends the absence branch. Clicks from any other id change nothing.
                break;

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
     * @param objects (List<Aluno>) Lista de Aluno.
     */
    public void setItemList(List<Aluno> objects)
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
            valueFilter = new RecyclerViewAdapterChamada.ValueFilter();

        }

        /** Retornando a intância do objeto do filtro */
        return valueFilter;

    }

    /**
     * Classe responsável por manipular o objectsList e realizar o filtro sobre a lista de dados.
     */
    private class ValueFilter extends Filter {

        /**
         * Método responsável pela manipulação do filtro. A lista é filtrada pelo nome do aluno.
         *
         * @param constraint Filter constraint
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
                    Aluno aluno =  ((Aluno) object);

                    /** Verificar se o valor do campo é o respectivo filtro */
                    if ( aluno.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ) {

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
            objectsCopy = (ArrayList<Aluno>) results.values;

            /** Notificar ao Adapter que foi atualizado */
            notifyDataSetChanged();

        }

    }

}
