/*
 * Shows each Exercicio of a lesson plan as a card; the plan adapter creates it as the nested list
 * inside each plan row. Binding reads the item at the given position and hides the objective,
 * exercise type and class category rows when their text is null or empty. It also renders the
 * description as HTML. Each card then hosts two more RecyclerViews, each with a fresh adapter
 * sharing this adapter's context: a vertical list of indicators, built only when that list is
 * non-empty, and a horizontal strip of images and PDFs.
 */
package br.com.obtarix.planoaula.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Exercicio;

import java.util.List;

public class RecyclerViewAdapterExercicioAula extends RecyclerView.Adapter<RecyclerViewAdapterExercicioAula.ViewHolder> {

	private Context context;
	private List<Exercicio> exercicios;

	public RecyclerViewAdapterExercicioAula(Context context, List<Exercicio> exercicios) {
		this.context = context;
		this.exercicios = exercicios;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_recycler_view_adapter_plano_aula_exercicio, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Exercicio e = exercicios.get(position);

		// Each row is set to VISIBLE or GONE in both branches because holders are recycled; a
		// holder reused from an exercise that had an objective would otherwise keep showing that
		// row for one without. Null and empty strings are treated alike as missing.
		if (e.getObjetivoExercicio() != null && !e.getObjetivoExercicio().isEmpty()) holder._objetivo_exercicio_ll.setVisibility(View.VISIBLE);
		else holder._objetivo_exercicio_ll.setVisibility(View.GONE);

		if (e.getTipoExercicio() != null && !e.getTipoExercicio().isEmpty()) holder._tipo_exercicio_ll.setVisibility(View.VISIBLE);
		else holder._tipo_exercicio_ll.setVisibility(View.GONE);

		if (e.getCategoriaTurma() != null && !e.getCategoriaTurma().isEmpty()) holder._tipo_categoria_turma_ll.setVisibility(View.VISIBLE);
		else holder._tipo_categoria_turma_ll.setVisibility(View.GONE);

		// Texts are set even when their row is GONE, so a null value simply clears the view
		// instead of leaving an older item's text behind.
		holder._app_compat_text_view_tipo_exercicio.setText(e.getTipoExercicio());
		holder._app_compat_text_view_objetivo_exercicio.setText(e.getObjetivoExercicio());
		holder._app_compat_text_view_categoria_turma.setText(e.getCategoriaTurma());

		// A new indicator adapter and layout manager are attached on every bind, replacing
		// whatever a recycled holder carried. The list itself must be non-null, and an empty one
		// hides the nested list instead.
		if (!e.getExercicioIndicadorList().isEmpty()){
			holder._recycler_view_indicador.setVisibility(View.VISIBLE);
			holder._recycler_view_indicador.setAdapter(new RecyclerViewAdapterExercicioIndicador(getContext(), e.getExercicioIndicadorList()));
			holder._recycler_view_indicador.setHasFixedSize(true);
			holder._recycler_view_indicador.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL , false));
		} else holder._recycler_view_indicador.setVisibility(View.GONE);

		holder._app_compat_text_view_descricao.setText(e.getDescricao());
		// From API 24 the flagged Html.fromHtml overload is used, and older devices fall back to
		// the single-argument form. Either way the description's HTML tags become styled text,
		// replacing the plain text set just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) holder._app_compat_text_view_descricao.setText(Html.fromHtml(e.getDescricao() , Html.FROM_HTML_MODE_LEGACY));
		else holder._app_compat_text_view_descricao.setText(Html.fromHtml(e.getDescricao()));

		// Images get no emptiness check: an empty list just yields a strip with no items. It is
		// laid out horizontally, unlike the vertical indicator list.
		holder._recycler_view_imagem.setAdapter(new RecyclerViewAdapterExercicioImagemAula(getContext(), e.getExercicioImagemList()));
		holder._recycler_view_imagem.setHasFixedSize(true);
		holder._recycler_view_imagem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL , false));
	}

	@Override
	public int getItemCount() {
		return exercicios.size();
	}

	public void setItemList(List<Exercicio> exercicios) {
		this.exercicios = exercicios;
	}

	/**
	 * Caches the row views once per inflated layout, so binding avoids repeated findViewById
	 * lookups.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder{
		private LinearLayout _tipo_categoria_turma_ll;
		private LinearLayout _objetivo_exercicio_ll;
		private LinearLayout _tipo_exercicio_ll;
		private RecyclerView _recycler_view_imagem;
		private RecyclerView _recycler_view_indicador;
		private AppCompatTextView _app_compat_text_view_tipo_exercicio;
		private AppCompatTextView _app_compat_text_view_objetivo_exercicio;
		private AppCompatTextView _app_compat_text_view_categoria_turma;
		private AppCompatTextView _app_compat_text_view_descricao;

		public ViewHolder(View itemView) {
			super(itemView);
			_tipo_categoria_turma_ll = (LinearLayout)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_tipo_categoria_turma_ll);
			_objetivo_exercicio_ll = (LinearLayout)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_objetivo_exercicio_ll);
			_tipo_exercicio_ll = (LinearLayout)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_tipo_exercicio_ll);
			_recycler_view_imagem = (RecyclerView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_recycler_view);
			_recycler_view_indicador = (RecyclerView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_indicador_recycler_view);
			_app_compat_text_view_tipo_exercicio = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_tipo_exercicio);
			_app_compat_text_view_objetivo_exercicio = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_objetivo_exercicio);
			_app_compat_text_view_categoria_turma = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_tipo_categoria_turma);
			_app_compat_text_view_descricao = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_app_compat_text_view_descricao);
		}
	}

}
