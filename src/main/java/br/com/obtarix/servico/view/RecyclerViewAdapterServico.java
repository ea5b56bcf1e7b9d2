/*
 * Adapts a list of functional areas into grid cards, each showing the area's name and an icon
 * resolved by the presenter's util helper. Each card stores its area in the item view's tag. A
 * click reads the tag back and maps the area's type id to a functionality kind. It then starts the
 * matching activity with the area attached as an extra, or shows an info toast when no kind or no
 * screen matches.
 */
package br.com.obtarix.servico.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.servico.presenter.ServicosFragmentPresenter;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.servico.view.chamado.view.ChamadoActivity;
import br.com.obtarix.servico.view.duvida.view.DuvidaFrequenteActivity;
import br.com.obtarix.servico.view.historicos.view.HistoricoNotificacaoActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class RecyclerViewAdapterServico extends RecyclerView.Adapter<RecyclerViewAdapterServico.ViewHolder> {
  /**
   * Supplies the context for inflation and intents, the util helper for icons, and the toast used
   * for unhandled clicks.
   */
  private ServicosFragmentPresenter presenter;
  /**
   * Replaced by setItemList, which only swaps the reference; the presenter calls
   * notifyDataSetChanged right after.
   */
  private List<AreaFuncionalidade> areaFuncionalidades;

  public RecyclerViewAdapterServico(ServicosFragmentPresenter presenter,
                                    List<AreaFuncionalidade> areaFuncionalidades) {
    this.presenter = presenter;
    this.areaFuncionalidades = areaFuncionalidades;
  }

  @NonNull
  @Override
  public RecyclerViewAdapterServico.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(presenter.getContext())
            .inflate(R.layout.item_recycler_adapter_menu_avaliacao, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerViewAdapterServico.ViewHolder holder,
                               int position) {
    AreaFuncionalidade areaFuncionalidade = areaFuncionalidades.get(position);
    holder._title.setText(areaFuncionalidade.getFuncionalidade());
    // Requires presenters to have been set on the presenter beforehand, otherwise getPresenterUtil
    // returns null here and binding throws.
    holder._image.setImageResource(presenter.getPresenterUtil().
            getIntResArea(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
    // Keeping the bound area in the tag lets the click listener read the row's current item
    // instead of a captured position; a recycled holder gets a new tag on each rebind.
    holder.itemView.setTag(areaFuncionalidade);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) v.getTag();
        // A null result falls to the else branch and shows the same info toast as kinds that have
        // no screen.
        EnumTipoFuncionalidade enumTipoFuncionalidade = EnumTipoFuncionalidade.type(areaFuncionalidade.getIdTipoAreaFuncionalidade());
        if (enumTipoFuncionalidade != null) {
          switch (enumTipoFuncionalidade) {
            case CHAMADOS: {
              Intent intent = new Intent(presenter.getContext(), ChamadoActivity.class);
              intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
              presenter.getContext().startActivity(intent);
              break;
            }
            case AGENDA: {
              Intent intent = new Intent(presenter.getContext(), AgendaActivity.class);
              intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
              // The agenda screen receives the same area object under two keys,
              // AREA_FUNCIONALIDADE and FUNCIONALIDADE.
              intent.putExtra(EnumKeyExtra.FUNCIONALIDADE.getValues(), areaFuncionalidade);
              presenter.getContext().startActivity(intent);
              break;
            }
            case DUVIDAS_FREQUENTES: {
              Intent intent = new Intent(presenter.getContext(), DuvidaFrequenteActivity.class);
              intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
              presenter.getContext().startActivity(intent);
              break;
            }
            case NOTIFICACOES: {
              Intent intent = new Intent(presenter.getContext(), HistoricoNotificacaoActivity.class);
              intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
              presenter.getContext().startActivity(intent);
              break;
            }
            // Any other kind ends here; no activity is started.
            default: {
              presenter.toast("Não configuraçãoes no módulo.", TastyToast.INFO);
            }
          }
        } else {
          presenter.toast("Não configuraçãoes no módulo.", TastyToast.INFO);
        }
      }
    });

  }

  @Override
  public int getItemCount() {
    return areaFuncionalidades.size();
  }

  /**
   * The view is not refreshed until notifyDataSetChanged is called, as the presenter's adapter
   * method does after this.
   */
  public void setItemList(List<AreaFuncionalidade> areaFuncionalidades) {
    this.areaFuncionalidades = areaFuncionalidades;
  }

  /**
   * Caches the title, icon and card views found in the inflated item layout so binding does not
   * look them up again.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    TextView _title;
    ImageView _image;
    CardView _itemMenu;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      _title = itemView.findViewById(R.id.item_adapter_menu_avaliacao_title);
      _image = itemView.findViewById(R.id.item_adapter_menu_avaliacao_image);
      _itemMenu = itemView.findViewById(R.id.item_adapter_menu_avaliacao_card_view);
    }
  }
}
