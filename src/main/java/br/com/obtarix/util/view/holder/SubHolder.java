/*
 * Renders a leaf node of the tree for one HistoricoAvaliacaoSubDetalhe, wrapped in a SocialItem
 * and shown in layout_sub_node as a title and a description.
 */
package br.com.obtarix.util.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalhe;

import com.unnamed.b.atv.model.TreeNode;

public class SubHolder extends TreeNode.BaseNodeViewHolder<SubHolder.SocialItem>{

    public SubHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, SocialItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_sub_node, null, false);

        TextView _title = (TextView) view.findViewById(R.id.layout_sub_node_title);
        TextView _description = (TextView)  view.findViewById(R.id.ayout_sub_node_description);

        // A null name or description is skipped, which leaves that text view with whatever the
        // layout sets.
        if(value.historicoAvaliacaoSubDetalhe.getNome() != null){
            _title.setText(value.historicoAvaliacaoSubDetalhe.getNome());
        }

        if(value.historicoAvaliacaoSubDetalhe.getDescricao() != null){
            _description.setText(value.historicoAvaliacaoSubDetalhe.getDescricao());
        }

        return view;
    }

    /**
     * Empty, so expanding or collapsing this node changes nothing in its view.
     */
    @Override
    public void toggle(boolean active) {

    }

    /**
     * Wraps the sub-detail as this holder's value type; createNodeView reads the field directly,
     * so it must not be null.
     */
    public static class SocialItem  {
        public HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe;
        public SocialItem(HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe) {
            this.historicoAvaliacaoSubDetalhe = historicoAvaliacaoSubDetalhe;
        }
    }
}
