/*
 * Binds each ApontamentoSubordinadosDetalhe in a list to one RecyclerView row. The row shows the
 * date, the workload, four time entries, worked and balance hours, two tinted progress bars with
 * their percentage labels, and an approval status icon. The presenter supplies colours, drawables,
 * number parsing, dialogs and toasts, and it also receives the row clicks. onCreateViewHolder
 * inflates the row, and the ViewHolder caches its views once; onBindViewHolder then reads the item
 * at the given position from the shared list and fills those cached views. setItemList swaps that
 * list and getItemCount reads its size, so the list must be non-null whenever the RecyclerView
 * asks for items.
 */
package br.com.obtarix.apontamento.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoDetalhePresenter;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.util.enums.EnumTipoStatusAprovacao;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class RecyclerViewAdapterApontamentoSubordinadoDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterApontamentoSubordinadoDetalhe.ViewHolder> implements Filterable {

    /**
     * Used while binding for colours, drawables and integer parsing, and later from the click
     * listeners for dialogs and toasts.
     */
    private ApontamentoSubordinadoDetalhePresenter presenter;
    /**
     * Holds the very reference given to the constructor or to setItemList. It is read by index in
     * onBindViewHolder and by size in getItemCount.
     */
    private List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes;

    public RecyclerViewAdapterApontamentoSubordinadoDetalhe(final ApontamentoSubordinadoDetalhePresenter presenter, final List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes) {
        this.presenter = presenter;
        this.apontamentoSubordinadosDetalhes = apontamentoSubordinadosDetalhes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView but leaves attaching the row to the RecyclerView itself.
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_apontamento_subordinado_detalhe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the RecyclerView and must lie within 0..size-1 of the list
        // currently held.
        final ApontamentoSubordinadosDetalhe apontamentoSubordinadosDetalhe = this.apontamentoSubordinadosDetalhes.get(position);

        holder._app_compat_text_view_data.setText(apontamentoSubordinadosDetalhe.getDataFormatada());
        holder._app_compat_text_view_carga_horario.setText(apontamentoSubordinadosDetalhe.getCargaHoraria());

        // Tints both progress bars layer by layer, then sets their progress. An exception anywhere
        // in this block stops it at that point, and the text and status binding below still runs.
        try {
            // These are layer indices for LayerDrawable.getDrawable. The casts below require each
            // bar's progress drawable to be a LayerDrawable with at least three layers.
            final int BACKGROUND_DRAWABLE = 0;
            final int PROGRESS_DRAWABLE = 1;
            final int SECONDARY_PROGRESS = 2;

            LayerDrawable progressBarDrawableOne = (LayerDrawable) holder._progress_bar_one.getProgressDrawable();
            Drawable backgroundDrawableOne = progressBarDrawableOne.getDrawable(BACKGROUND_DRAWABLE);
            Drawable progressDrawableOne = progressBarDrawableOne.getDrawable(PROGRESS_DRAWABLE);
            Drawable secondaryProgressOne = progressBarDrawableOne.getDrawable(SECONDARY_PROGRESS);

            // SRC_IN keeps each layer's shape and alpha but replaces its colour, so layers 0 and 1
            // are both painted gray_light.
            backgroundDrawableOne.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);
            progressDrawableOne.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);

            // The item's own colour text wins when it is present. Only without it is the layer 2
            // colour derived from the percentage text.
            if (apontamentoSubordinadosDetalhe.getCorPorcentagemHorasTrabalhadas() != null && !apontamentoSubordinadosDetalhe.getCorPorcentagemHorasTrabalhadas().isEmpty()) {
                secondaryProgressOne.setColorFilter(this.presenter.getPresenterUtil().getColorToHex(apontamentoSubordinadosDetalhe.getCorPorcentagemHorasTrabalhadas()), PorterDuff.Mode.SRC_IN);
            } else {
                if (apontamentoSubordinadosDetalhe.getPorcentagemHorasTrabalhadas() != null && !apontamentoSubordinadosDetalhe.getPorcentagemHorasTrabalhadas().isEmpty()) {
                    // Example: "85%" becomes "85" and is parsed to 85, which is below 100, so the
                    // layer is gray. "100%" or "120%" give 100 or 120, which turns it green_800.
                    // checkIntegerNumber is given 0 as its second argument.
                    String porcentagemHorasTrabalhadas = apontamentoSubordinadosDetalhe.getPorcentagemHorasTrabalhadas().replaceAll("%", "");
                    final int porcentagem = presenter.getPresenterUtil().checkIntegerNumber(porcentagemHorasTrabalhadas, 0);

                    if (porcentagem >= 100) {
                        secondaryProgressOne.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.green_800), PorterDuff.Mode.SRC_IN);
                    } else {
                        // Gray is set explicitly on every non-green path because a recycled row
                        // may still carry green from an earlier item.
                        secondaryProgressOne.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);;
                    }
                } else {
                    secondaryProgressOne.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);
                }
            }

            // Bar two is fetched and split into layers with the same three indices as bar one.
            LayerDrawable progressBarDrawableTwo = (LayerDrawable) holder._progress_bar_two.getProgressDrawable();
            Drawable backgroundDrawableTwo = progressBarDrawableTwo.getDrawable(BACKGROUND_DRAWABLE);
            Drawable progressDrawableTwo = progressBarDrawableTwo.getDrawable(PROGRESS_DRAWABLE);
            Drawable secondaryProgressTwo = progressBarDrawableTwo.getDrawable(SECONDARY_PROGRESS);

            backgroundDrawableTwo.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);
            progressDrawableTwo.setColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);
            // Unlike bar one, layer 2 of bar two always takes its colour from the item's excess
            // colour text, with no percentage-based fallback.
            secondaryProgressTwo.setColorFilter(this.presenter.getPresenterUtil().getColorToHex(apontamentoSubordinadosDetalhe.getCorPorcentagemExcedenteHorasTrabalhadas()), PorterDuff.Mode.SRC_IN);

            // Progress values are set only after all tinting succeeded; both come straight from
            // the item.
            holder._progress_bar_one.setProgress(apontamentoSubordinadosDetalhe.getValorHorasTrabalhadas());
            holder._progress_bar_two.setProgress(apontamentoSubordinadosDetalhe.getValorExcedenteHorasTrabalhadas());
        } catch (Exception ex) {
            ex.getMessage();
        }

        holder._app_compat_text_view_one.setText(apontamentoSubordinadosDetalhe.getHoraChegada());
        holder._app_compat_text_view_two.setText(apontamentoSubordinadosDetalhe.getHoraSaidaAlmoco());
        holder._app_compat_text_view_three.setText(apontamentoSubordinadosDetalhe.getHoraVoltaAlmoco());
        holder._app_compat_text_view_for.setText(apontamentoSubordinadosDetalhe.getHoraSaida());
        holder._app_compat_text_view_five.setText(apontamentoSubordinadosDetalhe.getHorasTrabalhadas());
        holder._app_compat_text_view_six.setText(apontamentoSubordinadosDetalhe.getHorasSaldo());

        // The same percentage text that chose bar one's colour is shown here as the label, with
        // its % sign kept.
        holder._app_compat_text_view_progress_one.setText(apontamentoSubordinadosDetalhe.getPorcentagemHorasTrabalhadas());
        holder._app_compat_text_view_progress_two.setText(apontamentoSubordinadosDetalhe.getPorcentagemExcedenteHorasTrabalhadas());

        // Compares the item's status id against each enum type in turn. If none matches, the icon
        // and text keep whatever an earlier bind left in this recycled row.
        if (apontamentoSubordinadosDetalhe.getIdTipoStatusAprovacao().equals(EnumTipoStatusAprovacao.PENDENTE.getType())) {
            holder._detalhe_status_imagem_one.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_icon_apontamento_pendente));
            holder._detalhe_txt_status_one.setText("Pendente");
        } else if (apontamentoSubordinadosDetalhe.getIdTipoStatusAprovacao().equals(EnumTipoStatusAprovacao.APROVADO.getType())) {
            holder._detalhe_status_imagem_one.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_icon_apontamento_aprovado));
            holder._detalhe_txt_status_one.setText("Aprovado");
        } else if (apontamentoSubordinadosDetalhe.getIdTipoStatusAprovacao().equals(EnumTipoStatusAprovacao.REPROVADO.getType())) {
            holder._detalhe_status_imagem_one.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_icon_apontamento_reprovado));
            holder._detalhe_txt_status_one.setText("Reprovado");
        }

        // The observation area appears only when the approval note is non-empty. Otherwise
        // INVISIBLE hides it but keeps its space, so the row layout does not shift between items.
        if (!apontamentoSubordinadosDetalhe.getObservacaoAprovacao().isEmpty()) {
            holder._detalhe_status_ll_two.setVisibility(View.VISIBLE);
            holder._detalhe_status_imagem_two.setVisibility(View.VISIBLE);
            holder._detalhe_txt_status_two.setVisibility(View.VISIBLE);
            holder._detalhe_status_imagem_two.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp));
            holder._detalhe_txt_status_two.setText("Observação");
            // The item is stored in the view's tag and read back on click, so the dialog shows the
            // note of the item last bound to this row.
            holder._detalhe_status_ll_two.setTag(apontamentoSubordinadosDetalhe);
            holder._detalhe_status_ll_two.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ApontamentoSubordinadosDetalhe apontamentoSubordinadosDetalhe = (ApontamentoSubordinadosDetalhe) v.getTag();

                    presenter.dialog("Observação", apontamentoSubordinadosDetalhe.getObservacaoAprovacao());
                }
            });
        } else {
            holder._detalhe_status_ll_two.setVisibility(View.INVISIBLE);
            holder._detalhe_status_imagem_two.setVisibility(View.INVISIBLE);
            holder._detalhe_txt_status_two.setVisibility(View.INVISIBLE);
        }

        // Clicking the whole row opens the presenter's dialog for that item only when its status
        // is pending; any other status only shows a warning toast.
        holder._detalhe_ll.setTag(apontamentoSubordinadosDetalhe);
        holder._detalhe_ll.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ApontamentoSubordinadosDetalhe apontamentoSubordinadosDetalhe = (ApontamentoSubordinadosDetalhe) v.getTag();

                if (apontamentoSubordinadosDetalhe.getIdTipoStatusAprovacao().equals(EnumTipoStatusAprovacao.PENDENTE.getType())) {
                    presenter.dialog(apontamentoSubordinadosDetalhe);
                } else {
                    presenter.toast("Justificativa não autorizada!", TastyToast.WARNING);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null.
        return this.apontamentoSubordinadosDetalhes.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Only the reference is swapped; nothing here notifies the RecyclerView, so visible rows
     * change at the next notify call or rebind.
     */
    public void setItemList(List<ApontamentoSubordinadosDetalhe> apontamentoSubordinados) {
        this.apontamentoSubordinadosDetalhes = apontamentoSubordinados;
    }

    /**
     * Looks up every view of the row once, at creation, so each bind reuses the references instead
     * of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout _detalhe_ll;
        private ProgressBar _progress_bar_one;
        private ProgressBar _progress_bar_two;
        private AppCompatTextView _app_compat_text_view_progress_one;
        private AppCompatTextView _app_compat_text_view_progress_two;
        private AppCompatTextView _app_compat_text_view_data;
        private AppCompatTextView _app_compat_text_view_carga_horario;
        private AppCompatTextView _app_compat_text_view_one;
        private AppCompatTextView _app_compat_text_view_two;
        private AppCompatTextView _app_compat_text_view_three;
        private AppCompatTextView _app_compat_text_view_for;
        private AppCompatTextView _app_compat_text_view_five;
        private AppCompatTextView _app_compat_text_view_six;
        private LinearLayout _detalhe_status_ll_one;
        private LinearLayout _detalhe_status_ll_two;
        private LinearLayout _detalhe_status_ll_three;
        private LinearLayout _detalhe_status_ll_for;
        private LinearLayout _detalhe_status_ll_five;
        private LinearLayout _detalhe_status_ll_six;
        private AppCompatImageView _detalhe_status_imagem_one;
        private AppCompatImageView _detalhe_status_imagem_two;
        private AppCompatImageView _detalhe_status_imagem_three;
        private AppCompatImageView _detalhe_status_imagem_for;
        private AppCompatImageView _detalhe_status_imagem_five;
        private AppCompatImageView _detalhe_status_imagem_six;
        private AppCompatTextView _detalhe_txt_status_one;
        private AppCompatTextView _detalhe_txt_status_two;
        private AppCompatTextView _detalhe_txt_status_three;
        private AppCompatTextView _detalhe_txt_status_for;
        private AppCompatTextView _detalhe_txt_status_five;
        private AppCompatTextView _detalhe_txt_status_six;

        /**
         * Each lookup uses an id from the layout inflated in onCreateViewHolder. An id absent from
         * that layout leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            this._detalhe_ll = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_ll);
            this._progress_bar_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_progress_bar_one);
            this._progress_bar_two = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_progress_bar_two);
            this._app_compat_text_view_progress_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_progress_one);
            this._app_compat_text_view_progress_two = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_progress_two);
            this._app_compat_text_view_data = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_data);
            this._app_compat_text_view_carga_horario = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_carga_horario);
            this._app_compat_text_view_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_one);
            this._app_compat_text_view_two = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_two);
            this._app_compat_text_view_three = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_three);
            this._app_compat_text_view_for = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_for);
            this._app_compat_text_view_five = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_five);
            this._app_compat_text_view_six = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_app_compat_text_view_six);
            this._detalhe_status_ll_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_ll_one);
            this._detalhe_status_ll_two = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_ll_two);
            this._detalhe_status_ll_three = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_ll_three);
            this._detalhe_status_ll_for = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_ll_for);
            this._detalhe_status_ll_five = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_ll_five);
            this._detalhe_status_ll_six = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_ll_six);
            this._detalhe_status_imagem_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_imagem_one);
            this._detalhe_status_imagem_two= itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_imagem_two);
            this._detalhe_status_imagem_three = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_imagem_three);
            this._detalhe_status_imagem_for= itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_imagem_for);
            this._detalhe_status_imagem_five = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_imagem_five);
            this._detalhe_status_imagem_six= itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_status_imagem_six);
            this._detalhe_txt_status_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_txt_status_one);
            this._detalhe_txt_status_two = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_txt_status_two);
            this._detalhe_txt_status_three = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_txt_status_three);
            this._detalhe_txt_status_for = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_txt_status_for);
            this._detalhe_txt_status_five = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_txt_status_five);
            this._detalhe_txt_status_six = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_txt_status_six);
        }
    }
}
