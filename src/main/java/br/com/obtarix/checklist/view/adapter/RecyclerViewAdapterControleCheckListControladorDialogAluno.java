/*
 * Shows a list of students by name in a dialog row layout. The constructor stores the same list
 * reference in all three list fields and does not keep the Context it receives. Binding and the
 * item count read only alunos, and the photo and description views are looked up but not filled.
 */
package br.com.obtarix.checklist.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;

import java.util.List;

@Keep
public class RecyclerViewAdapterControleCheckListControladorDialogAluno extends RecyclerView.Adapter<RecyclerViewAdapterControleCheckListControladorDialogAluno.ViewHolder>
{
  /**
   * The list that is bound and counted; the other two fields hold the same reference.
   */
  private List<Aluno>                  alunos;
  private List<Aluno>                  objectsList;
  private List<Aluno>                  objectsCopy;

  public RecyclerViewAdapterControleCheckListControladorDialogAluno(Context context, List<Aluno> objectsList)
  {
    this.alunos = objectsList;
    this.objectsList = objectsList;
    this.objectsCopy = this.objectsList;
  }

  static class ViewHolder extends RecyclerView.ViewHolder
  {
    AppCompatImageView  _foto;
    AppCompatTextView  _nome;
    AppCompatTextView  _desc;

    public ViewHolder(View itemView)
    {
      super(itemView);
      _foto = (AppCompatImageView) itemView .findViewById(R.id.item_recycler_adapter_dialog_aluno_image_view_foto);
      _nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_dialog_aluno_text_view_nome);
      _desc = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_dialog_aluno_text_view_desc);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
  {
    View view = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.item_recycler_view_adapter_controle_check_list_aluno, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position)
  {
    // Only the name is set. The photo and description views keep whatever the layout or a previous
    // bind left in them.
    Aluno aluno = alunos.get(position);
    holder._nome.setText(aluno.getNome());
  }

  @Override
  public int getItemCount()
  {
    return alunos.size();
  }
}
