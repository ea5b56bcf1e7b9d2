/*
 * Lists the indicators of one exercise, each as a title and description pair read straight from
 * the list passed in. The exercise card adapter creates one per bind with a vertical layout. It
 * holds no other state, and the context is kept only for getContext().
 */
package br.com.obtarix.planoaula.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ExercicioIndicador;

import java.util.List;

public class RecyclerViewAdapterExercicioIndicador extends RecyclerView.Adapter<RecyclerViewAdapterExercicioIndicador.ViewHolder> {

	private Context context;
	private List<ExercicioIndicador> exercicioIndicadors;

	public RecyclerViewAdapterExercicioIndicador(Context context, List<ExercicioIndicador> exercicioIndicadors) {
		this.context = context;
		this.exercicioIndicadors = exercicioIndicadors;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_recycler_view_adapter_plano_aula_exercicio_indicador, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ExercicioIndicador e = exercicioIndicadors.get(position);

		// Both fields are set on every bind, so a recycled row never keeps text from a previous
		// indicator.
		holder._app_compat_text_view_titulo.setText(e.getIndicador());
		holder._app_compat_text_view_descricao.setText(e.getDescricao());
	}

	@Override
	public int getItemCount() {
		return exercicioIndicadors.size();
	}

	/**
	 * Only the reference is replaced; the count and rows follow the new list once the RecyclerView
	 * is told of the change.
	 */
	public void setItemList(List<ExercicioIndicador> exercicioIndicadors) {
		this.exercicioIndicadors = exercicioIndicadors;
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		private AppCompatTextView _app_compat_text_view_titulo;
		private AppCompatTextView _app_compat_text_view_descricao;

		public ViewHolder(View itemView) {
			super(itemView);
			_app_compat_text_view_titulo = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_indicador_app_compat_text_view_titulo);
			_app_compat_text_view_descricao = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_indicador_app_compat_text_view_descricao);
		}
	}

}
