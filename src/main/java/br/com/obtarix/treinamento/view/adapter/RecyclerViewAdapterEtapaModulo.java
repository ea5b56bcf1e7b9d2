/*
 * Renders a flat list in which String entries act as bold module headers and EtapaModuloCurso
 * entries as stage rows with a status line beneath. The status comes from two flags. Concluded is
 * read from the stage or its progress record; released is turned off only by an explicit false.
 * The row and its status text get separate click listeners, so opening a stage and opening its
 * answer key are two different taps, each guarded by its own flag.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.EtapaModuloCurso;
import br.com.obtarix.treinamento.presenter.LearningStagePresenterImpl;

import java.util.List;

/**
 * Stages of a course under their module names (the list mixes module names, as String, and
 * EtapaModuloCurso rows). A released stage opens on tap; a concluded one also offers its answer
 * key ("Gabarito").
 */
public class RecyclerViewAdapterEtapaModulo extends RecyclerView.Adapter<RecyclerViewAdapterEtapaModulo.ViewHolder> {

    public interface OnItemSelection {
        void onSelection(Object item);

        void onConcluido(Object object);
    }

    private LearningStagePresenterImpl presenter;
    private List<Object> objects;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterEtapaModulo(LearningStagePresenterImpl presenter, List<Object> objects) {
        this.presenter = presenter;
        this.objects = objects;
    }

    /**
     * Only swaps the reference; the rows change after the adapter is notified.
     */
    public void setItemList(List<Object> objects) {
        this.objects = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _nome;
        private TextView _status;

        /**
         * Children are read by position: the name TextView first and the status second, matching
         * the order in onCreateViewHolder.
         */
        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            _nome = (TextView) itemView.getChildAt(0);
            _status = (TextView) itemView.getChildAt(1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new TextView(parent.getContext()));
        layout.addView(new TextView(parent.getContext()));
        return new ViewHolder(layout);
    }

    /**
     * True when the stage itself or its progress record has concluido set to true. A null on
     * either counts as not concluded, and a null progress record is skipped.
     */
    private static boolean concluido(EtapaModuloCurso etapa) {
        if (Boolean.TRUE.equals(etapa.getConcluido())) return true;
        return etapa.getProgressoEtapaModuloCurso() != null
                && Boolean.TRUE.equals(etapa.getProgressoEtapaModuloCurso().getConcluido());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object object = objects.get(position);
        // Any entry that is not a stage is shown as a header through String.valueOf.
        if (!(object instanceof EtapaModuloCurso)) {
            holder._nome.setText(String.valueOf(object));
            holder._nome.setTypeface(null, Typeface.BOLD);
            holder._status.setVisibility(View.GONE);
            // The listeners and status view are reset because a recycled holder may last have
            // shown a stage, and that stage's taps would otherwise stay active on a header.
            holder.itemView.setOnClickListener(null);
            holder._status.setOnClickListener(null);
            return;
        }
        final EtapaModuloCurso etapa = (EtapaModuloCurso) object;
        holder._nome.setText(etapa.getNome());
        // Clears the bold that a recycled header holder may have left.
        holder._nome.setTypeface(null, Typeface.NORMAL);
        holder._status.setVisibility(View.VISIBLE);
        final boolean concluido = concluido(etapa);
        // Only an explicit false locks a stage; a null liberado counts as released.
        final boolean liberado = !Boolean.FALSE.equals(etapa.getLiberado());
        // Concluded takes priority over locked. A stage with liberado false whose progress is
        // concluded shows "Concluído · Gabarito"; tapping its row does nothing, and tapping its
        // status calls onConcluido.
        holder._status.setText(concluido ? "Concluído · Gabarito" : liberado ? "Pendente" : "Bloqueado");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null && liberado)
                    onItemSelection.onSelection(etapa);
            }
        });
        holder._status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null && concluido)
                    onItemSelection.onConcluido(etapa);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }
}
