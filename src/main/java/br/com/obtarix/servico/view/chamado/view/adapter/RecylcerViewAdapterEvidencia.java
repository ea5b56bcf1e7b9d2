/*
 * Shows the evidence choices as cards, each with a title and an icon picked from its tipo, and
 * passes a card tap to the presenter. FOTO taps call taskPhoto, GALERIA taps call document and
 * ARQUIVO taps call folder. The list is kept as passed in and bound by position.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.R;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.model.ViewChamadoEvidencia;
import br.com.obtarix.servico.view.chamado.presenter.AddChamdoFragmentPresenter;

import java.util.List;

public class RecylcerViewAdapterEvidencia extends RecyclerView.Adapter<RecylcerViewAdapterEvidencia.ViewHolder> {

    private List<ViewChamadoEvidencia> evidencias;

    private AddChamdoFragmentPresenter presenter;

    public RecylcerViewAdapterEvidencia(AddChamdoFragmentPresenter presenter, List<ViewChamadoEvidencia> evidencias) {
        this.evidencias = evidencias;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_evidencia, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title is set for every tipo, including unrecognised ones.
        ViewChamadoEvidencia evidencia = evidencias.get(position);
        holder._title.setText(evidencia.getTitulo());
        // The tipo selects both the icon and which presenter action the whole card triggers when
        // tapped.
        if (evidencia.getTipo().equals(EnumTipoEvidenciaChamado.FOTO.getTipo())) {
            holder._icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp));
            holder._card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.taskPhoto();
                }
            });
        } else if (evidencia.getTipo().equals(EnumTipoEvidenciaChamado.GALERIA.getTipo())) {
            holder._icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_collections_black_24dp));
            holder._card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.document();
                }
            });
        } else if (evidencia.getTipo().equals(EnumTipoEvidenciaChamado.ARQUIVO.getTipo())) {
            holder._icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_create_new_folder_black_24dp));
            holder._card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.folder();
                }
            });
        } else {
            // An unrecognised tipo gets no icon, and this branch sets no click listener.
            holder._icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return evidencias.size();
    }

    /**
     * Caches the card, icon and title views so binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CardView _card_view;

        AppCompatImageView _icon;

        AppCompatTextView _title;

        ViewHolder(View view) {
            super(view);
            _card_view = view.findViewById(R.id.item_recycler_view_adapter_evidencia_ll);
            _title = view.findViewById(R.id.item_recycler_view_adapter_evidencia_title);
            _icon = view.findViewById(R.id.item_recycler_view_adapter_evidencia_icon);
        }
    }

}
