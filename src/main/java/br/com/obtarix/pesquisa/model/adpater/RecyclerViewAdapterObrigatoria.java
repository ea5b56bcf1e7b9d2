/*
 * Lists groups of mandatory questionnaires as cards: each entry pairs a title string with its
 * Status records, the title comes from the key and the description states how many records the
 * group holds. Rows have no click handling, and the list is read by position on each bind.
 */
package br.com.obtarix.pesquisa.model.adpater;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Status;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterObrigatoria extends RecyclerView.Adapter<RecyclerViewAdapterObrigatoria.ViewHolder>{

    private UtilPresenter utilPresenter;
    /**
     * The key of each pair is the card title and the size of its value list is the count shown, so
     * the value list must be non-null.
     */
    private List<KeyValuePair<String, List<Status>>> statusList;

    public RecyclerViewAdapterObrigatoria(UtilPresenter utilPresenter, List<KeyValuePair<String, List<Status>>> statusList) {
        this.utilPresenter = utilPresenter;
        this.statusList = statusList;
    }

    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_card_view_obrigatorio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyValuePair<String, List<Status>> status = statusList.get(position);

        // Typeface, color and size are set on every bind, so the look of the title does not depend
        // on the layout's defaults.
        holder._title.setTypeface(Typeface.DEFAULT);
        holder._title.setTextColor(Color.BLACK);
        holder._title.setText(status.getKey());
        // COMPLEX_UNIT_PX means the number from getDimension is applied as pixels, with no further
        // scaling.
        holder._title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getUtilPresenter().getDimension(R.dimen.sp_16));

        // For a value list of 3 the text reads "Você tem 3 questionário(s) obrigatório(s).", and
        // an empty list gives 0.
        StringBuilder builder = new StringBuilder();
        builder.append("Você tem ");
        builder.append(status.getValue().size());
        builder.append(" questionário(s) obrigatório(s).");

        holder._description.setText(builder.toString());
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _title;
        AppCompatTextView _description;

        ViewHolder(View itemView)
        {
            super(itemView);
            _title = itemView.findViewById(R.id.item_card_view_obrigatorio_title);
            _description = itemView.findViewById(R.id.item_card_view_obrigatorio_description);
        }
    }
}
