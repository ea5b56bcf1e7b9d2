/*
 * Shows one row per student, each with a status icon and coloured circle, a checklist ID, the
 * student's name, a photo loaded with Picasso, and a nested list of that student's forms. Each
 * bind builds a new RecyclerViewAdapterFormularioList for the nested list and forwards its form
 * clicks to this adapter's OnItemSelection. The presenter is used only to supply the Context for
 * the nested list's layout manager. A listener must be set through setOnItemSelection before any
 * form is tapped, because the forwarding callback calls it directly.
 */
package br.com.obtarix.checklist.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.checklist.presenter.ControleCheckListPresenterImpl;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.List;

@Keep
public class RecyclerViewAdapterAlunoFormularioList extends RecyclerView.Adapter<RecyclerViewAdapterAlunoFormularioList.ViewHolder>
{
  /**
   * Held by reference, not copied. Each entry pairs a student (key) with that student's forms
   * (value), and adapter positions index this list directly.
   */
  private List<KeyValuePair<Aluno, List<Formulario>>> keyValuePairList;
  /**
   * Only read in onBindViewHolder, where it supplies the Context for each nested
   * LinearLayoutManager.
   */
  private ControleCheckListPresenterImpl  controleCheckListPresenter;

  /**
   * Caches the view lookups for one inflated dialog_aluno_formulario_list row, so binding does not
   * search the view tree again.
   */
  @Keep
  static class ViewHolder extends RecyclerView.ViewHolder
  {
    AppCompatTextView  _aluno_nome;
    AppCompatImageView _aluno_img;
    AppCompatTextView  _id_check_list;
    RecyclerView       _recycler_view_formularios;
    AppCompatImageView _check_realizado;
    LinearLayout       _id_check_list_ll;
    public View view_status_circle;

    public ViewHolder(View itemView)
    {
      super(itemView);
      _aluno_nome = itemView.findViewById(R.id.item_view_adapter_dialog_formulario_list_nome);
      _check_realizado = itemView.findViewById(R.id.item_view_adapter_app_compat_image_view_check_realizado);
      view_status_circle = itemView.findViewById(R.id.view_status_circle);
      _aluno_img = itemView.findViewById(R.id.item_view_adapter_dialog_formulario_list_imagem);
      _recycler_view_formularios = itemView.findViewById(R.id.item_view_recycler_view_formularios);
      _id_check_list_ll = itemView.findViewById(R.id.item_view_adapter_id_check_list_ll);
      _id_check_list = itemView.findViewById(R.id.item_view_adapter_app_compat_text_view_id_check_list);
    }
  }

  /**
   * Receives the student paired with the form that was tapped; the nested adapter builds that
   * pair.
   */
  @Keep
  public interface OnItemSelection
  {
    void onClickFormularioQuestionario(KeyValuePair<Aluno, Formulario> formulario);
  }

  private OnItemSelection onItemSelection;

  public void setOnItemSelection(OnItemSelection onItemSelection)
  {
    this.onItemSelection = onItemSelection;
  }

  public RecyclerViewAdapterAlunoFormularioList(ControleCheckListPresenterImpl controleCheckListPresenter, List<KeyValuePair<Aluno, List<Formulario>>> formularioList)
  {
    keyValuePairList = formularioList;
    this.controleCheckListPresenter = controleCheckListPresenter;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
  {
    View view = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.dialog_aluno_formulario_list, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position)
  {
    KeyValuePair<Aluno, List<Formulario>> keyValuePair = keyValuePairList.get(position);
    // Both views are hidden first because holders are recycled. Without this, a pending student
    // bound to a holder that last showed a sent student would keep its icon and checklist ID
    // visible.
    holder._check_realizado.setVisibility(View.GONE);
    holder._id_check_list_ll.setVisibility(View.GONE);

    // The sent state is checked before the started state, so a student that is both sent and
    // started shows the green send icon.
    if(keyValuePair.getKey().isEnviado()) {
      holder._check_realizado.setImageResource(R.drawable.ic_send_green_message);
      holder._check_realizado.setVisibility(View.VISIBLE);
      holder._id_check_list_ll.setVisibility(View.VISIBLE);
      holder.view_status_circle.setBackgroundResource(R.drawable.bg_status_circle_realizado);
    }
    else if(keyValuePair.getKey().isIniciado()) {
      holder._check_realizado.setImageResource(R.drawable.ic_in_progress);
      holder._check_realizado.setVisibility(View.VISIBLE);
      holder._id_check_list_ll.setVisibility(View.VISIBLE);
      holder.view_status_circle.setBackgroundResource(R.drawable.bg_status_circle_iniciado);
    }
    else {
      // For a pending student only the circle changes; the icon and ID row stay hidden from the
      // reset above.
      holder.view_status_circle.setBackgroundResource(R.drawable.bg_status_circle_pendente);
    }

    holder._id_check_list.setText(keyValuePair.getKey().getCheckListID());
    holder._aluno_nome.setText(keyValuePair.getKey().getNome());

    // The photo loads asynchronously and goes through CircleTransform before it reaches the image
    // view.
    Picasso.get().load(keyValuePair.getKey()
                                   .getFoto()).transform(new CircleTransform())
                                                 .into(holder._aluno_img);

    // A new nested adapter is built on every bind. It gets the whole student-and-forms pair so
    // that it can report clicks as student-and-form pairs.
    RecyclerViewAdapterFormularioList recyclerViewAdapterFormularioList = new RecyclerViewAdapterFormularioList(keyValuePair);
    recyclerViewAdapterFormularioList.setOnItemSelection(new RecyclerViewAdapterFormularioList.OnItemSelection()
    {
      @Override
      public void onClickFormulario(KeyValuePair<Aluno, Formulario> formulario)
      {
        onItemSelection.onClickFormularioQuestionario(formulario);
      }
    });
    holder._recycler_view_formularios.setAdapter(recyclerViewAdapterFormularioList);
    holder._recycler_view_formularios.setHasFixedSize(true);
    // A new layout manager is also set on every bind, replacing the one from the holder's previous
    // row.
    holder._recycler_view_formularios.setLayoutManager(new LinearLayoutManager(controleCheckListPresenter.getContext()));
  }

  @Override
  public int getItemCount()
  {
    return keyValuePairList.size();
  }
}
