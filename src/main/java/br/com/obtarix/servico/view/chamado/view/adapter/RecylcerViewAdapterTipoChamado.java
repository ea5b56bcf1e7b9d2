/*
 * Lists the possible ticket types (Valor entries) for a Chamado as cards, each with an icon chosen
 * by its code and a gray background when it is highlighted. The highlighted codes live in
 * contains, which both binding and clicking read and write. For a new ticket, a tap makes the
 * tapped type the only highlighted one, reports it to the listener and redraws every row. For an
 * existing ticket, binding always resets the highlight to the ticket's current type, and taps do
 * nothing.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecylcerViewAdapterTipoChamado extends RecyclerView.Adapter<RecylcerViewAdapterTipoChamado.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _cardView;
        private AppCompatTextView _tipo_chamado;
        private AppCompatImageView _icon_chamado;

        ViewHolder(View view) {
            super(view);

            _cardView = (CardView) view.findViewById(R.id.item_recycler_view_adapter_tipo_chamado_card_view);
            _tipo_chamado = view.findViewById(R.id.item_recycler_adapter_tipo_chamado_item_name);
            _icon_chamado = view.findViewById(R.id.item_recycler_view_adapter_tipo_chamado_icon);
        }
    }

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    /**
     * Only called for new tickets, without a null check, so it must be set before a user can tap a
     * row in that mode.
     */
    private OnItemSelection onItemSelection;

    public Chamado getChamado() {

        return chamado;
    }

    /**
     * Read on every bind when isNewCalled is false, so it must be non-null in that mode.
     */
    private Chamado chamado;

    public UtilPresenter getPresenterUtil() {

        return presenterUtil;
    }

    private UtilPresenter presenterUtil;

    /**
     * Codes of the rows drawn highlighted. After any click or existing-ticket bind it holds at
     * most one code.
     */
    private List<Integer> contains = new ArrayList<Integer>();
    /**
     * Unboxed in both bind and click, so it must not be null.
     */
    private Boolean isNewCalled;

    private List<Valor> valores;

    public RecylcerViewAdapterTipoChamado(UtilPresenter presenterUtil, Chamado chamado, Boolean isNewCalled, List<Valor> valores) {

        this.presenterUtil = presenterUtil;
        this.chamado = chamado;
        this.isNewCalled = isNewCalled;
        this.valores = valores;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {

        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_causa, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Valor valor = valores.get(position);

        // For an existing call only its current type is highlighted
        if (!isNewCalled) {

            // This runs on every bind, so the highlight cannot drift from the ticket's stored type
            // even if contains was changed elsewhere.
            contains.clear();
            contains.add(getChamado().getIdTipoChamado());
        }

        // For example, on a new ticket the user taps the row with code 6002. contains becomes
        // [6002], the redraw paints that row light gray, and every other row is painted white.
        if (contains.contains(valor.getIdCodigo())) {

            holder._cardView.setCardBackgroundColor(Color.LTGRAY);
            holder._tipo_chamado.setTextColor(Color.BLACK);

        } else {

            holder._cardView.setCardBackgroundColor(Color.WHITE);
            holder._tipo_chamado.setTextColor(Color.BLACK);
        }

        // Codes 6000 to 6003 each get their own icon. Any other code gets the info icon, and
        // equals with an Integer literal compares by value.
        if (valor.getIdCodigo().equals(6000)) {
            holder._icon_chamado.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_warning_24dp));

        } else if (valor.getIdCodigo().equals(6001)) {
            holder._icon_chamado.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp));

        } else if (valor.getIdCodigo().equals(6002)) {
            holder._icon_chamado.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_feedback_black_24dp));

        } else if (valor.getIdCodigo().equals(6003)) {
            holder._icon_chamado.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_support_24dp));

        } else {

            holder._icon_chamado.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_info_black_24dp));
        }

        holder._tipo_chamado.setText(valor.getNome());
        // The tag lets the listener read the bound Valor through the clicked view rather than
        // through the captured position.
        holder.itemView.setTag(valor);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Valor valorSelected = (Valor) v.getTag();

                // For an existing ticket the tap is ignored, which keeps its stored type fixed.
                if (isNewCalled) {

                    contains.clear();
                    contains.add(valorSelected.getIdCodigo());

                    onItemSelection.onSelection(valorSelected);
                    // A full redraw is needed because the previously highlighted row must also be
                    // repainted white, not only the tapped one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return valores.size();
    }
}
