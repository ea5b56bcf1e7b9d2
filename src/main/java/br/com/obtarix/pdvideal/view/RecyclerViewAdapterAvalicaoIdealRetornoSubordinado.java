/*
 * Lists evaluations (Avaliacao), giving each a status icon and, for known statuses, its send date.
 * Tapping a sent evaluation runs the hosting activity's task through the presenter, while
 * finalized and started evaluations only show an info toast. The status values are compared with
 * the EnumStatusAvaliacao constants both when binding and when handling a click.
 */
package br.com.obtarix.pdvideal.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pdvideal.model.PdvIdealTask;
import br.com.obtarix.pdvideal.presenter.IdealPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class RecyclerViewAdapterAvalicaoIdealRetornoSubordinado
        extends RecyclerView.Adapter<RecyclerViewAdapterAvalicaoIdealRetornoSubordinado.ViewHolder> {

    private List<Avaliacao> avaliacaos;
    private IdealPresenter presenter;

    // Constructor
    public RecyclerViewAdapterAvalicaoIdealRetornoSubordinado(IdealPresenter presenter, List<Avaliacao> avaliacaos) {
        this.avaliacaos = avaliacaos;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /* -------------------------------------------------------
            Infla o layout do item para o Recyclerview
        --------------------------------------------------------*/
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_subordinado_pdv_ideal_avaliacao_retorno, parent, false);
        /* -------------------------------------------------------
            Passa o layout do item para o ViewHolder.
        --------------------------------------------------------*/
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is allowed here. It skips the visual binding, but it is still stored as a
        // null tag, which the click handler then ignores.
        Avaliacao avaliacao = avaliacaos.get(position);
        if (avaliacao != null) {
            // getStatus() must be non-null, since equals is called on it. INICIADO shows the
            // in-progress icon, and both ENVIADO and FINALIZADO show the green check.
            if (avaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
                holder._list_avaliacao.setImageResource(R.drawable.ic_in_progress);
                holder._list_avaliacao_title.setText(avaliacao.getDataEnvio());
            } else if (avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
                holder._list_avaliacao.setImageResource(R.drawable.ic_check_circle_green_24dp);
                holder._list_avaliacao_title.setText(avaliacao.getDataEnvio());
            } else if (avaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
                holder._list_avaliacao.setImageResource(R.drawable.ic_check_circle_green_24dp);
                holder._list_avaliacao_title.setText(avaliacao.getDataEnvio());
            } else {
                // Any other status gets the light gray icon, and this branch does not set the
                // title.
                holder._list_avaliacao.setImageResource(R.drawable.ic_check_circle_gray_light_24dp);
            }
        }

        // The click handler reads the item back from this tag, so a recycled row acts on the
        // evaluation it currently shows.
        holder.itemView.setTag(avaliacao);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Avaliacao avaliacaoClicada = (Avaliacao) v.getTag();
                if (avaliacaoClicada != null) {
                    // Only ENVIADO starts the task. Any status that matches none of the three
                    // constants does nothing on a tap.
                    if (avaliacaoClicada.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
                        // Executa a tarefa da avaliação já enviada
                        PdvIdealTask presenterTaskIdeal = presenter.getIdealActivity().getTask();
                        // Passes the fixed code 326, the presenter's functional area and the
                        // clicked evaluation to the task taken from the presenter's activity.
                        presenterTaskIdeal.execute(326,
                                presenter.getAreaFuncionalidade(), avaliacaoClicada);
                    } else if (avaliacaoClicada.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
                        presenter.toast("Avaliação em processo de envio.", TastyToast.INFO);
                    } else if (avaliacaoClicada.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
                        presenter.toast("Avaliação iniciada, preencha os item(s) para enviar.", TastyToast.INFO);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null because size() is called on it directly.
        return avaliacaos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _list_avaliacao;
        private AppCompatTextView _list_avaliacao_title;

        public ViewHolder(View itemView) {
            super(itemView);

            _list_avaliacao = itemView.findViewById(R.id.item_recycler_view_adapter_pdv_ideal_subordinado_list_avaliacao);
            _list_avaliacao_title = itemView.findViewById(R.id.item_recycler_view_adapter_pdv_ideal_subordinado_list_avaliacao_title);
        }
    }

    /* ---------------------------------------------------------------
        Método criado para atualizar a lista do Recyclerview.
    ---------------------------------------------------------------*/
    public void setItemList(List<Avaliacao> avaliacaos) {
        // Only the reference is replaced, without any notify call. The caller must refresh the
        // RecyclerView for the change to show.
        this.avaliacaos = avaliacaos;
    }

}
