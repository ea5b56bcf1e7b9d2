/*
 * Shows a list of PainelEquipeStatus indicators as rows from the shared default item layout, each
 * with an icon chosen by type and the item's value as text. For the battery type the icon is
 * tinted from the value, read as a number: 50 and up green, 16 to 49 yellow, 15 and below red, and
 * black when -1 comes back. Rows are read from the constructor's list by position. A click on a
 * row of a known type reads the item from the view tag and shows that type's legend through the
 * presenter's toast. No click here runs a task.
 */
package br.com.obtarix.rotas.view.painel.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipeStatus;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipePresenter;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumTipoIndicadorPainelEquipe;

import java.util.List;

public class RecyclerViewAdapterPainelEquipeTwo extends RecyclerView.Adapter<RecyclerViewAdapterPainelEquipeTwo.ViewHolder> {
    /**
     * Supplies drawables, colour tinting, number parsing, the context for legend strings, and
     * toasts.
     */
    private PainelEquipePresenter presenter;
    private List<PainelEquipeStatus> objects;
    private List<PainelEquipeStatus> objectsList;
    /**
     * All three list fields hold the same list given to the constructor, so caller edits appear
     * here after notification. Only objectsCopy is read.
     */
    private List<PainelEquipeStatus> objectsCopy;

    public RecyclerViewAdapterPainelEquipeTwo(PainelEquipePresenter presenter, final List<PainelEquipeStatus> list) {
        this.presenter = presenter;
        this.objects = list;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterPainelEquipeTwo.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_painel_equipe_default, parent, false);

        return new RecyclerViewAdapterPainelEquipeTwo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterPainelEquipeTwo.ViewHolder holder, int position) {
        // Valid positions run from zero to below getItemCount, which counts this same list.
        PainelEquipeStatus objeto = objectsCopy.get(position);

        if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.BATERIA.getType())) {
            // This untinted icon is what remains when the value is empty, because the tint block
            // below is skipped.
            Drawable drawable = presenter.getUtilPresenter().getDrawable(R.drawable.ic_battery_half);

            if (!objeto.getValor().isEmpty()) {
                // Strips spaces, the percent sign and the "--:--" placeholder before parsing. For
                // example, " 87% " becomes "87", and "--:--" becomes an empty string.
                String numero = objeto.getValor().trim().replaceAll("%", "").replaceAll("--:--", "");
                // -1 is passed in the second argument, and the branches below treat a result of -1
                // as having no reading.
                Integer value = presenter.getUtilPresenter().checkIntegerNumber(numero, -1);

                // Traced values: 87 and 50 give green, 49 and 16 give yellow, 15 and 0 give red,
                // and -1 gives black. Any other negative number also gives red, since only -1 is
                // excluded from that branch.
                if (value >= 50) {
                    drawable = presenter.getUtilPresenter().setDrawableColor(presenter.getUtilPresenter().getDrawable(R.drawable.ic_battery_half), R.color.green_800);
                } else if (value <= 49 && value >= 16) {
                    drawable = presenter.getUtilPresenter().setDrawableColor(presenter.getUtilPresenter().getDrawable(R.drawable.ic_battery_half), R.color.yellow_600);
                } else if (value <= 15 && value != -1) {
                    drawable = presenter.getUtilPresenter().setDrawableColor(presenter.getUtilPresenter().getDrawable(R.drawable.ic_battery_half), R.color.red_500);
                } else {
                    // é o caso do --:--
                    drawable = presenter.getUtilPresenter().setDrawableColor(presenter.getUtilPresenter().getDrawable(R.drawable.ic_battery_half), R.color.black);
                }
            }

            // Applies either the plain icon or the tinted one chosen above.
            holder._icone_status.setBackground(drawable);

        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.SINCRONISMO.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_spinner_alt_3));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.PONTO.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_clock_time));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.CHECK_IN.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_login));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_REALIZADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_home));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_AGENDADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_calendar));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_JUSTIFICADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_tasks));
        } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_CANCELADAS.getType())) {
            holder._icone_status.setBackground(presenter.getUtilPresenter().getDrawable(R.drawable.ic_ui_block));
        }

        // The raw value is shown unchanged, so a battery row shows its text with the percent sign
        // still in it.
        holder._icone_descricao.setText(objeto.getValor());

        // The tag ties the row view to the item bound last, and the listener reads it back at
        // click time.
        holder.itemView.setTag(objeto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PainelEquipeStatus objeto = (PainelEquipeStatus) view.getTag();

                // Each known type shows its legend string with 4 passed to the toast. A type that
                // matches no branch does nothing on click.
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
                    // Unlike the PainelEquipeResultado adapter, justified visits here only show a
                    // legend toast and run no task.
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_VISITAS_JUSTIFICADAS.getDescription()), 4);
                } else if (objeto.getIdTipo().equals(EnumTipoIndicadorPainelEquipe.VISITAS_CANCELADAS.getType())) {
                    presenter.toast(presenter.getContext().getString(EnumItemLegenda.PAINEL_EQUIPE_VISITAS_VISITAS_CANCELADAS.getDescription()), 4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports the size of the same list that onBindViewHolder indexes.
        return objectsCopy.size();
    }

    /**
     * Finds the icon and text views once per inflated row, so they are reused across rebinds.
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
