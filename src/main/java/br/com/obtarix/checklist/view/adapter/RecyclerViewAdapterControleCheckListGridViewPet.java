/*
 * Shows QuestionarioCriterio items as grid cells, each with a border when selected, an image and
 * the criterion text. The adapter keeps no selection state of its own: it asks OnItemSelection
 * whether each criterion is selected and which drawable to show, and reports taps back to it.
 * After each tap it redraws every cell, so the borders follow whatever selection the listener now
 * holds. The listener must be set before the first bind, because binding calls it.
 */
package br.com.obtarix.checklist.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.QuestionarioCriterio;

import java.util.List;

@Keep
public class RecyclerViewAdapterControleCheckListGridViewPet extends RecyclerView.Adapter<RecyclerViewAdapterControleCheckListGridViewPet.ViewHolder>
{
  /**
   * A non-static inner class, unlike the other holders; it only caches the three view lookups.
   */
  class ViewHolder extends RecyclerView.ViewHolder
  {
    LinearLayout _linear_layout_ll;
    AppCompatImageView _app_compat_image_view_image;
    AppCompatTextView  _app_compat_text_view_pet;

    ViewHolder(View itemView)
    {
      super(itemView);
      _linear_layout_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_controle_check_list_photo_ll);
      _app_compat_image_view_image = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_controle_check_list_photo_image);
      _app_compat_text_view_pet   = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_controle_check_list_photo_pet);
    }
  }

  /**
   * getSelecionado decides the border, onImage supplies the cell's drawable, and onSelection
   * receives the tapped criterion.
   */
  @Keep
  public interface OnItemSelection
  {
    void    onSelection(QuestionarioCriterio questionarioCriterio);
    Drawable onImage(QuestionarioCriterio questionarioCriterio);
    boolean  getSelecionado(QuestionarioCriterio questionarioCriterio);
  }

  private List<QuestionarioCriterio> questionarioCriterios;
  /**
   * Called on every bind and every tap without a null check, so it must be set before the list is
   * shown.
   */
  private OnItemSelection            onItemSelection;

  public RecyclerViewAdapterControleCheckListGridViewPet(List<QuestionarioCriterio> questionarioCriterios)
  {
    this.questionarioCriterios = questionarioCriterios;
  }

  public void setOnItemSelection(OnItemSelection onItemSelection)
  {
    this.onItemSelection = onItemSelection;
  }

  public List<QuestionarioCriterio> getQuestionarioCriterios()
  {
    return questionarioCriterios;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    View viewItem = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.item_recycler_view_adapter_check_list_grid_view_pet, parent, false);

    return new ViewHolder(viewItem);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position)
  {
    QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(position);
    // The unselected branch clears the background to null, so a recycled cell does not keep a
    // border from another criterion.
    if(onItemSelection.getSelecionado(questionarioCriterio)) {
      holder._linear_layout_ll.setBackgroundResource(R.drawable.rounded_border_textview);
    }
    else {
      holder._linear_layout_ll.setBackground(null);
    }
    holder._app_compat_image_view_image.setImageDrawable(onItemSelection.onImage(questionarioCriterio));
    holder._app_compat_text_view_pet.setText(questionarioCriterio.getCriterio());

    // The click handler reads the criterion from the tag, so a tap reports the criterion last
    // bound to this cell.
    holder.itemView.setTag(questionarioCriterio);

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
        QuestionarioCriterio tag = (QuestionarioCriterio) v.getTag();
        onItemSelection.onSelection(tag);

        // Every cell is rebound, not only the tapped one. A cell whose selection the listener
        // changed as a side effect, such as a previously selected one, therefore redraws its
        // border too.
        notifyDataSetChanged();
      }
    });
  }

  @Override
  public int getItemCount()
  {
    return questionarioCriterios.size();
  }

  /**
   * Replaces the list without notifying, so the grid changes only after the caller triggers a
   * redraw.
   */
  public void setItemList(List<QuestionarioCriterio> questionarioCriterios)
  {
    this.questionarioCriterios = questionarioCriterios;
  }
}
