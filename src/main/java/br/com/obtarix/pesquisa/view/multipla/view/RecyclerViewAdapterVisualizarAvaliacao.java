/*
 * Lists the key/value pairs of an evaluation and picks each row's layout from the value's runtime
 * type. A String value gives a two-text row. An ArrayList value is treated as a list of
 * AvaliacaoImagem and shown as a titled two-column grid backed by a nested adapter. Clicks on a
 * grid image are relayed to the listener's onView. The presenter supplies the activity used as the
 * grid's context and is handed to each nested adapter.
 */
package br.com.obtarix.pesquisa.view.multipla.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterVisualizarAvaliacao extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ExecucaoMultiplaPresenter presenter;
    private OnItemSelection onItemSelection;
    private List<KeyValuePair<Object, Object>> keyValuePairList;

    public interface OnItemSelection
    {
        void onSelection(Object object);

        /**
         * Receives the object reported by a clicked image inside a nested grid.
         */
        void onView(Object object);
    }

    /**
     * Holder for rows whose value is text: the key goes in the first view and the value in the
     * second.
     */
    class ViewHolderText extends RecyclerView.ViewHolder
    {
        AppCompatTextView _app_compat_text_view_one;
        AppCompatTextView _app_compat_text_view_two;

        public ViewHolderText(View itemView)
        {
            super(itemView);

            _app_compat_text_view_one = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_key_value_pair_app_compat_text_view_item_one);
            _app_compat_text_view_two = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_key_value_pair_app_compat_text_view_item_two);
        }
    }

    /**
     * Holder for rows whose value is an image list: a title plus an inner RecyclerView.
     */
    class ViewHolderRecycler extends RecyclerView.ViewHolder
    {
        AppCompatTextView _app_compat_text_view_name;
        RecyclerView _recycler_view;

        public ViewHolderRecycler(View itemView)
        {
            super(itemView);

            _app_compat_text_view_name = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_key_value_pair_app_compat_text_view_grid_name);
            _recycler_view = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_adapter_key_value_pair_grid_view);
        }
    }

    public RecyclerViewAdapterVisualizarAvaliacao(ExecucaoMultiplaPresenter presenter, List<KeyValuePair<Object, Object>> keyValuePairList)
    {
        this.presenter = presenter;
        this.keyValuePairList = keyValuePairList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection)
    {
        this.onItemSelection = onItemSelection;
    }

    public ExecucaoMultiplaPresenter getPresenter()
    {
        return presenter;
    }

    @Override
    public int getItemViewType(int position)
    {
        KeyValuePair<Object, Object> keyValuePair = keyValuePairList.get(position);

        if (keyValuePair.getValue() instanceof String)
        {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }

        // A value that is an ArrayList, or a subclass of it, gets the grid; any other type,
        // including other List kinds, falls back to the text layout.
        if (keyValuePair.getValue() instanceof ArrayList)
        {
            return EnumViewType.TEXT_RECYCLER_VIEW_PADRAO.getType();
        }

        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Maps the int back to the enum; every type other than the grid type inflates the text
        // layout.
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);

        if (enumViewType == EnumViewType.TEXT_RECYCLER_VIEW_PADRAO)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_key_value_grid_pair, viewGroup, false);
            return new ViewHolderRecycler(view);
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_key_value_pair, viewGroup, false);
        return new ViewHolderText(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        KeyValuePair<Object, Object> keyValuePair = keyValuePairList.get(position);

        // Switches on the holder's own type, which getItemViewType gave when the holder was
        // created, so each cast below matches the holder class.
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());

        switch (enumViewType)
        {
            case APP_COMPAT_TEXT_VIEW:
            {
                // Only a String value is written; other value types leave the row's texts as they
                // are.
                if (keyValuePair.getValue() instanceof String)
                {
                    ViewHolderText viewHolderText = (ViewHolderText) holder;
                    viewHolderText._app_compat_text_view_one.setText(keyValuePair.getKey().toString());
                    viewHolderText._app_compat_text_view_two.setText(keyValuePair.getValue().toString());
                }
                break;
            }
            case TEXT_RECYCLER_VIEW_PADRAO:
            {
/// AVALIAÇÃO
                if (keyValuePair.getValue() instanceof String)
                {
                    ViewHolderText viewHolderText = (ViewHolderText) holder;
                    viewHolderText._app_compat_text_view_one.setText(keyValuePair.getKey().toString());
                    viewHolderText._app_compat_text_view_two.setText(keyValuePair.getValue().toString());
                }
                else if (keyValuePair.getValue() instanceof ArrayList)
                {
                    // Unchecked cast: the elements are assumed to be AvaliacaoImagem, as the
                    // nested adapter expects.
                    List<AvaliacaoImagem> avaliacaoImagemList = (List<AvaliacaoImagem>) keyValuePair.getValue();
                    ViewHolderRecycler viewHolderRecycler = (ViewHolderRecycler) holder;
                    // A fresh nested adapter and click listener are built on every bind, so a
                    // recycled grid always shows this pair's list.
                    RecyclerViewAdapterAvaliacaoImagem recyclerViewAdapterAvaliacaoImagem = new RecyclerViewAdapterAvaliacaoImagem(getPresenter(), avaliacaoImagemList);
                    recyclerViewAdapterAvaliacaoImagem.setOnItemSelection(new RecyclerViewAdapterAvaliacaoImagem.OnItemSelection()
                    {
                        @Override
                        public void onSelection(Object object)
                        {
                            // Image clicks are passed on as onView, not onSelection.
                            onItemSelection.onView(object);
                        }
                    });
                    viewHolderRecycler._app_compat_text_view_name.setText(keyValuePair.getKey().toString());
                    // The inner grid's size does not depend on its adapter's contents.
                    viewHolderRecycler._recycler_view.setHasFixedSize(true);
                    // The grid takes its context from the presenter's activity rather than from
                    // the row view.
                    viewHolderRecycler._recycler_view.setLayoutManager(new GridLayoutManager(presenter.getActivity(), 2)); // Quantidade de colunas
                    viewHolderRecycler._recycler_view.setAdapter(recyclerViewAdapterAvaliacaoImagem);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // One row per key/value pair, whatever its type.
        return keyValuePairList.size();
    }
}
