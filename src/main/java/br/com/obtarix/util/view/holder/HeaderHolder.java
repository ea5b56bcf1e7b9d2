/*
 * Builds the header view of a tree node for a HistoricoAvaliacaoDetalhe carried in the node's
 * IconTreeItem: createNodeView inflates layout_header_node, fills the title and description from
 * the record, and shows the icon only when the record has sub-details. The views are kept in
 * fields so that toggle can later swap the icon to a down arrow when the node is expanded and to a
 * right arrow when it is collapsed. toggle therefore relies on createNodeView having run first,
 * since _icon is set only there.
 */
package br.com.obtarix.util.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;

import com.unnamed.b.atv.model.TreeNode;

public class HeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem>{

    TextView _title;
    TextView _description;
    ImageView _icon;

    public HeaderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_header_node, null, false);

        _title = (TextView) view.findViewById(R.id.layout_header_node_title);
        _description = (TextView) view.findViewById(R.id.layout_header_node_description);
        _icon = (ImageView) view.findViewById(R.id.layout_header_node_icon);

        // value.o must hold a HistoricoAvaliacaoDetalhe; any other object makes this cast throw
        // ClassCastException.
        HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe = (HistoricoAvaliacaoDetalhe) value.o;

        if(historicoAvaliacaoDetalhe.getHistoricoAvaliacaoSubDetalheList().isEmpty()){
            _icon.setVisibility(View.GONE);
        }else{
            _icon.setVisibility(View.VISIBLE);
        }

        /**
         * Titulo
         */
        _title.setText(historicoAvaliacaoDetalhe.getNome());

        /**
         * Descrição
         */
        _description.setText(historicoAvaliacaoDetalhe.getDescricao());

        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (active) {
            _icon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        } else {
            _icon.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }
    }

}
