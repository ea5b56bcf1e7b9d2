/*
 * Shows questionnaire steps as collapsible cards. Each entry's key holds a step id and title, and
 * its value holds that step's questionnaires. Binding leaves the card colour and the filling of
 * the nested list to OnStatusCheckListPasso. The arrow toggles the nested list, records the step
 * in the abertos set and animates a rotation, and later binds restore each step's open or closed
 * state from that set.
 */
package br.com.obtarix.checklist.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Keep
public class RecyclerViewAdapterControleCheckListPasso extends RecyclerView.Adapter<RecyclerViewAdapterControleCheckListPasso.ViewHolder>
{
  @Keep
  static class ViewHolder extends RecyclerView.ViewHolder
  {
    /**
     * The toggle arrow. Its tag holds this row's nested RecyclerView so the click handler can find
     * it.
     */
    AppCompatImageView _app_compat_text_view_visible;
    CardView  _card_view;
    AppCompatTextView  _app_compat_text_view_passo;
    RecyclerView       _recycler_view;

    public ViewHolder(View itemView)
    {
      super(itemView);
      _app_compat_text_view_visible = itemView.findViewById(R.id.activity_controle_check_list_app_compat_image_view_visible);
      _card_view = itemView.findViewById(R.id.activity_controle_check_list_ll);
      _app_compat_text_view_passo = itemView.findViewById(R.id.activity_controle_check_list_app_compat_text_view_passo);
      _recycler_view = itemView.findViewById(R.id.activity_controle_check_list_recycler_view_list);
    }
  }

  @Keep
  public interface OnStatusCheckListPasso
  {
    /**
     * Called on every bind to set up the nested list for the step's questionnaires; getColor gives
     * the card background.
     */
    void onAdapterQuestionario(RecyclerView recyclerView, List<Questionario> questionarios);

    int  getColor();
  }

  private OnStatusCheckListPasso onStatusCheckListPasso;

  public void setOnStatusCheckListTPasso(OnStatusCheckListPasso onStatusCheckListPasso)
  {
    this.onStatusCheckListPasso = onStatusCheckListPasso;
  }

  /**
   * The outer key's key is the step id used in abertos, and its value is the step title.
   */
  private List<KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>>> keyValuePairList;
  // Ids of the steps the user opened; the state stays with the step, not with the recycled row.
  private final Set<Integer> abertos = new HashSet<>();

  public RecyclerViewAdapterControleCheckListPasso(List<KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>>> passos)
  {
    keyValuePairList = passos;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
  {
    View view = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.item_recycler_view_adapter_controle_check_list_passo, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position)
  {
    KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>> keyValuePair = keyValuePairList.get(position);
    holder._app_compat_text_view_passo.setText(keyValuePair.getKey().getValue());
    // The listener is called without a null check, so it must be set before binding.
    holder._card_view.setCardBackgroundColor(onStatusCheckListPasso.getColor());

    onStatusCheckListPasso.onAdapterQuestionario(holder._recycler_view, keyValuePair.getValue());

    holder._app_compat_text_view_visible.setTag(holder._recycler_view);
    // Captured by the click handler, so a tap records the step bound most recently, not the one
    // this holder first showed.
    final Integer passo = keyValuePair.getKey().getKey();
    holder._recycler_view.setVisibility(abertos.contains(passo) ? View.VISIBLE : View.GONE);
    // Stops any rotation still running from this holder's previous step; otherwise that animation
    // would finish after setRotation and leave the wrong angle. Open steps sit at 180 degrees and
    // closed steps at 0.
    holder._app_compat_text_view_visible.animate().cancel();
    holder._app_compat_text_view_visible.setRotation(abertos.contains(passo) ? 180 : 0);
    holder._app_compat_text_view_visible.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Toggles the step's list and rotates the arrow accordingly
        RecyclerView recyclerView = (RecyclerView) v.getTag();
        // Open or closed is read from the view itself; bind sets it from the step's saved state,
        // so a recycled holder shows its own step as it was left.
        boolean visible = recyclerView.getVisibility() == View.VISIBLE ? true : false;
        recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        // Example: tapping closed step 3 finds the list GONE, makes it VISIBLE, adds 3 to abertos,
        // and rotates the arrow from 0 to 180 over 200 ms. Tapping again reverses each step.
        if (visible) abertos.remove(passo); else abertos.add(passo);
        v.animate()
         .rotation(visible ? 0 : 180)
         .setDuration(200)
         .start();
      }
    });
  }

  @Override
  public int getItemCount()
  {
    return keyValuePairList.size();
  }
}
