/*
 * Lists Controlador entries, showing the form name, the GUID and a status icon taken from the
 * entry's Avaliacao. Three tappable areas report the bound entry through OnStatusControlador. Two
 * lists work together: objectsList is the full source that filtering searches, and objectsCopy is
 * what is shown and counted. ValueFilter matches GUIDs against the constraint, publishes the
 * result into objectsCopy and redraws. setItemList replaces only the shown list, so later
 * filtering still searches the list given to the constructor.
 */
package br.com.obtarix.checklist.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RecyclerViewAdapterControleCheckListControlador extends RecyclerView.Adapter<RecyclerViewAdapterControleCheckListControlador.ViewHolder> implements Filterable
{
  @Keep
  static class ViewHolder extends RecyclerView.ViewHolder
  {
    private AppCompatImageView _app_compat_image_view_status;
    private AppCompatTextView  _app_compat_text_view_nome;
    private AppCompatTextView  _app_compat_text_view_id;
    private LinearLayout _status_ll;
    private CardView     _card_view_visible;
    private CardView     _card_view_excluir;

    ViewHolder(View itemView)
    {
      super(itemView);
      _status_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_controle_check_list_controlador_status_ll);
      _card_view_visible = (CardView) itemView.findViewById(R.id.item_recycler_view_controle_check_list_controlador_card_view_visible);
      _card_view_excluir = (CardView) itemView.findViewById(R.id.item_recycler_view_controle_check_list_controlador_card_view_excluir);
      _app_compat_image_view_status = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_controle_check_list_controlador_app_compat_image_view_status);
      _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_controle_check_list_controlador_app_compat_text_view_nome);
      _app_compat_text_view_id   = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_controle_check_list_controlador_app_compat_text_view_id);
    }
  }

  @Keep
  public interface OnStatusControlador
  {
    void onVisible(Controlador controlador);
    void onDelete(Controlador controlador);
    void onControleCheckListQuestionario(Controlador controlador);
  }

  /**
   * The full list from the constructor. ValueFilter searches only this list, and it is never
   * reassigned.
   */
  private List<Controlador> objectsList;
  /**
   * The list that is displayed and counted. It starts as the same reference as objectsList and is
   * later replaced by filter results or by setItemList.
   */
  private List<Controlador> objectsCopy;
  private OnStatusControlador onStatusControlador;
  /**
   * Created lazily by getFilter, then reused for every filter call.
   */
  private ValueFilter valueFilter;

  /**
   * Must be called before any card is tapped, because all three click handlers call this listener
   * directly.
   */
  public void setOnStatusCheckListImagem(OnStatusControlador onStatusControlador)
  {
    this.onStatusControlador = onStatusControlador;
  }

  public RecyclerViewAdapterControleCheckListControlador(List<Controlador> objectsList)
  {
    this.objectsList = objectsList;
    // Same reference, so every entry shows until a filter is applied.
    this.objectsCopy = this.objectsList;

    // Called only to create the ValueFilter now; the returned filter is not used here.
    getFilter();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
  {
    View view = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.item_recycler_view_controle_check_list_controlador, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
  {
    // Positions index the shown (possibly filtered) list, not objectsList.
    Controlador controlador = objectsCopy.get(position);
    holder._app_compat_text_view_nome.setText(controlador.getFormulario().getNome());
    holder._app_compat_text_view_id.setText(controlador.getGUID());
    // The arrow is set first so a recycled holder does not keep the previous row's status icon. It
    // remains when there is no Avaliacao or when the status matches none of the three values
    // below.
    holder._app_compat_image_view_status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

    Avaliacao avaliacao = controlador.getAvaliacao();
    if(avaliacao != null) {
      if (avaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
        holder._app_compat_image_view_status.setImageResource(R.drawable.ic_done_red_24dp);
      }
      else if (avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
        holder._app_compat_image_view_status.setImageResource(R.drawable.ic_send_green_24dp);
      }
      else if (avaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
        holder._app_compat_image_view_status.setImageResource(R.drawable.ic_done_all_green_24dp);
      }
    }

    // The click handlers read the entry from the view's tag, so a tap reports the entry most
    // recently bound to this holder.
    holder._card_view_visible.setTag(controlador);
    holder._card_view_visible.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        onStatusControlador.onVisible((Controlador) v.getTag());
      }
    });

    holder._card_view_excluir.setTag(controlador);
    holder._card_view_excluir.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        onStatusControlador.onDelete((Controlador) v.getTag());
      }
    });

    holder._status_ll.setTag(controlador);
    holder._status_ll.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        onStatusControlador.onControleCheckListQuestionario((Controlador) v.getTag());
      }
    });
  }

  @Override
  public int getItemCount()
  {
    return objectsCopy.size();
  }

  /**
   * Replaces the shown list without notifying. The rows change only after a later
   * notifyDataSetChanged or filter result.
   */
  public void setItemList(List<Controlador> lista)
  {
    objectsCopy = lista;
  }

  /**
   * Returns the shown list itself, the same reference the adapter reads from.
   */
  public List<Controlador> getObjectsCopy()
  {
    return objectsCopy;
  }

  @Override
  public Filter getFilter()
  {
    if(valueFilter == null) {
      valueFilter = new ValueFilter();
    }

    return valueFilter;
  }

  // Filters the controllers by GUID, case-insensitive
  private class ValueFilter extends Filter
  {
    /**
     * Runs off the main thread, as Filter requires. For example, the constraint "ab" keeps a GUID
     * such as "12AB34", because both sides are upper-cased before the substring test. A null or
     * empty constraint returns objectsList itself, which removes any filter.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
      FilterResults results = new FilterResults();

      if (constraint != null && constraint.length() > 0) {
        ArrayList<Object> temp = new ArrayList<>();
        for (int i = 0; i < objectsList.size(); i++) {

          Controlador controlador = objectsList.get(i);
          if(controlador.getGUID().toUpperCase().contains(constraint.toString().toUpperCase())) {
            temp.add(controlador);
          }
        }

        results.count = temp.size();
        results.values = temp;
      }
      else {
        results.count = objectsList.size();
        results.values = objectsList;
      }

      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results)
    {
      objectsCopy = (ArrayList<Controlador>) results.values;
      notifyDataSetChanged();
    }
  }
}
