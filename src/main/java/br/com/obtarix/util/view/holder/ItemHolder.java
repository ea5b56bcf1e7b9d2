/*
 * Renders one tree node from layout_profile_node for an evaluation record or for one of its detail
 * records, either one carried in the IconTreeItem's o field. createNodeView chooses the branch by
 * the runtime type of that object, fills up to three text views, and shows the icon only when the
 * record has child entries. Dates pass through the UtilPresenter made in the constructor, and
 * getContainerStyle gives the node container a custom style.
 */
package br.com.obtarix.util.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.unnamed.b.atv.model.TreeNode;

public class ItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem>{

    private UtilPresenter presenter;

    /**
     * The presenter is built once per holder from the same context and is reused for every date
     * this holder formats.
     */
    public ItemHolder(Context context) {
        super(context);
        if (presenter == null) {
            presenter = new UtilPresenterImpl(context);
        }
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed, so the inflated view is not attached here; the tree view places it
        // in its own container.
        final View view = inflater.inflate(R.layout.layout_profile_node, null, false);

        LinearLayout _item_one_ll =  (LinearLayout) view.findViewById(R.id.layout_icon_name_node_one_ll);
        LinearLayout _item_two_ll =  (LinearLayout) view.findViewById(R.id.layout_icon_name_node_two_ll);
        LinearLayout _item_three_ll =  (LinearLayout) view.findViewById(R.id.layout_icon_name_node_three_ll);
        LinearLayout _item_for_ll =  (LinearLayout) view.findViewById(R.id.layout_icon_name_node_for_ll);
        LinearLayout _item_five_ll =  (LinearLayout) view.findViewById(R.id.layout_icon_name_node_five_ll);
        LinearLayout _item_six_ll =  (LinearLayout) view.findViewById(R.id.layout_icon_name_node_six_ll);

        TextView _txt_item_one = (TextView) view.findViewById(R.id.layout_icon_name_node_one_txt);
        TextView _txt_item_two = (TextView) view.findViewById(R.id.layout_icon_name_node_two_txt);
        TextView _txt_item_three = (TextView) view.findViewById(R.id.layout_icon_name_node_three_txt);
        TextView _txt_item_for = (TextView) view.findViewById(R.id.layout_icon_name_node_for_txt);
        TextView _txt_item_five = (TextView) view.findViewById(R.id.layout_icon_name_node_five_txt);
        TextView _txt_item_six = (TextView) view.findViewById(R.id.layout_icon_name_node_six_txt);

        TextView _item_one = (TextView) view.findViewById(R.id.layout_icon_name_node_one);
        TextView _item_two = (TextView) view.findViewById(R.id.layout_icon_name_node_two);
        TextView _item_three = (TextView) view.findViewById(R.id.layout_icon_name_node_three);
        TextView _item_for = (TextView) view.findViewById(R.id.layout_icon_name_node_for);
        TextView _item_five = (TextView) view.findViewById(R.id.layout_icon_name_node_five);
        TextView _item_six = (TextView) view.findViewById(R.id.layout_icon_name_node_six);

        ImageView icon = (ImageView) view.findViewById(R.id.layout_icon_name_node_icon_image_view);

        // An object of neither type matches no branch, so the texts keep what the layout defines
        // and the icon keeps the visibility the layout gives it.
        if(value.o instanceof HistoricoAvaliacao){

            // For an evaluation, _item_one gets the name, _item_two the date after formatISO and
            // then the presenter's formatBR, and _item_three the observation.
            HistoricoAvaliacao historicoAvaliacao = (HistoricoAvaliacao) value.o;

            // GONE hides the icon and also frees its space when the evaluation has no details.
            if(historicoAvaliacao.getHistoricoAvaliacaoDetalheList().isEmpty()){
                icon.setVisibility(View.GONE);
            }else{
                icon.setVisibility(View.VISIBLE);
            }

            /**
             * Nome
             */
            _item_one.setText(historicoAvaliacao.getNome());


            /**
             * Data
             */
            _item_two.setText(presenter.formatBR(presenter.formatISO(historicoAvaliacao.getData())));


            /**
             * Observação
             */
            _item_three.setText(historicoAvaliacao.getObservacao());

        }else if (value.o instanceof HistoricoAvaliacaoDetalhe){

            // A detail fills only _item_one with its name and _item_two with its description;
            // _item_three keeps its layout text.
            HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe = (HistoricoAvaliacaoDetalhe) value.o;

            // Visibility follows the sub-detail list in the same way, so the icon shows only for
            // details that have sub-details.
            if(historicoAvaliacaoDetalhe.getHistoricoAvaliacaoSubDetalheList().isEmpty()){
                icon.setVisibility(View.GONE);
            }else{
                icon.setVisibility(View.VISIBLE);
            }

            /**
             * Nome
             */
            _item_one.setText(historicoAvaliacaoDetalhe.getNome());


            /**
             * Descrição
             */
            _item_two.setText(historicoAvaliacaoDetalhe.getDescricao());

        }


        return view;
    }

    /**
     * The tree view applies this style resource to the container it builds around this node's
     * view.
     */
    @Override
     public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }

    /**
     * Left empty, so expanding or collapsing the node changes nothing in this view.
     */
    @Override
    public void toggle(boolean active) {
    }
}
