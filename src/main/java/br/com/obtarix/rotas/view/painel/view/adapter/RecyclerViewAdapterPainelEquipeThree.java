/*
 * Shows a list of PainelEquipeResultado indicators as rows from the shared default item layout,
 * each with an icon picked by the item's type and the item's value as text. The constructor keeps
 * the presenter and the list. onBindViewHolder reads rows from that list by position, and
 * getItemCount reports its size. A click on a row reads the bound item back from the view tag. For
 * the justified-visits type the click runs the activity's task with 296 and the item; for the
 * other known types it shows a legend text through the presenter's toast.
 */
package br.com.obtarix.rotas.view.painel.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipeResultado;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipePresenter;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumTipoIndicadorPainelEquipe;

import java.util.List;

public class RecyclerViewAdapterPainelEquipeThree extends RecyclerView.Adapter<RecyclerViewAdapterPainelEquipeThree.ViewHolder> {
    /**
     * Supplies drawables, the context used to resolve legend strings, toasts, and the activity
     * whose task runs on justified-visit clicks.
     */
    private PainelEquipePresenter presenter;
    private List<PainelEquipeResultado> objects;
    private List<PainelEquipeResultado> objectsList;
    /**
     * objects, objectsList and objectsCopy all point to the very list passed to the constructor,
     * so edits the caller makes to it show up here once the adapter is notified. Only objectsCopy
     * is read.
     */
    private List<PainelEquipeResultado> objectsCopy;

    public RecyclerViewAdapterPainelEquipeThree(PainelEquipePresenter presenter, final List<PainelEquipeResultado> list) {
        this.presenter = presenter;
        this.objects = list;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterPainelEquipeThree.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_painel_equipe_default, parent, false);

        return new RecyclerViewAdapterPainelEquipeThree.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterPainelEquipeThree.ViewHolder holder, int position) {
        // Reads by adapter position, so position must stay below getItemCount, which measures this
        // same list.
        PainelEquipeResultado objeto = objectsCopy.get(position);

        // Each branch compares getIdTipo with one indicator's type code and sets that indicator's
        // icon. A type that matches no branch sets nothing, so the row keeps whatever background
        // this recycled holder had from an earlier bind.
        if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.BATERIA.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_battery_half));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.SINCRONISMO.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_spinner_alt_3));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.PONTO.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_clock_time));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.CHECK_IN.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_login));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_REALIZADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_home));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_AGENDADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_calendar_blank_24dp));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_JUSTIFICADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_justificativa_painel));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_CANCELADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_ui_block));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.PORCENTAGEM_REALIZADO.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_bullseye));
        }

        // The value text is shown unchanged for every type, including unmatched ones.
        holder._icone_descricao.setText(objeto.getValor());

        // The item is stored on the row view so that the listener reads, at click time, whichever
        // item was last bound to this row.
        holder.itemView.setTag(objeto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PainelEquipeResultado objeto = (PainelEquipeResultado) view.getTag();

                // Same type dispatch as the icon choice; each toast passes 4 along with the legend
                // string resolved from the context.
                if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.BATERIA.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_BATERIA.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.SINCRONISMO.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_SINCRONISMO.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.PONTO.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_PONTO.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.CHECK_IN.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_CHECK_IN.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_REALIZADAS.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_VISITAS_REALIZADAS.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_AGENDADAS.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_VISITAS_AGENDADAS.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_JUSTIFICADAS.getType())) {
                    // This is the one type here that runs work instead of a toast: the activity's
                    // task is executed with 296 and the clicked item.
                    RotaTask task = presenter.getPainelEquipeActivity().getTask();
                    task.execute(296, objeto);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_CANCELADAS.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_VISITAS_VISITAS_CANCELADAS.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.PORCENTAGEM_REALIZADO.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_VISITAS_PORCENTAGEM_REALIZADO.getDescription()), 4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder indexes, so the two stay in step.
        return objectsCopy.size();
    }

    /**
     * Looks up the icon and text views once per inflated row, so each rebind reuses them instead
     * of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _icone_status;
        private AppCompatTextView _icone_descricao;

        public ViewHolder(View itemView) {
            super(itemView);

            _icone_status = itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_icone_status);
            _icone_descricao = itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_icone_descricao);
        }
    }
}
