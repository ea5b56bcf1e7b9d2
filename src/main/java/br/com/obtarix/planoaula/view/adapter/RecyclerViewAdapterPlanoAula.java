/*
 * Shows lesson plans with their class, objective, reference date and a nested list of exercises,
 * and lets the list be narrowed by class name. Two list references carry the state: objectsList is
 * the source the filter searches, and objectsCopy is what the rows and item count use. A filter
 * call computes a matching subset from objectsList, publishes it into objectsCopy, then redraws
 * everything. The reference date passes through the presenter's formatISO and then getTimeBR
 * before display, and each row gets a fresh exercise adapter.
 */
package br.com.obtarix.planoaula.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PlanoAula;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPlanoAula extends RecyclerView.Adapter<RecyclerViewAdapterPlanoAula.ViewHolder> implements Filterable {

	private Context context;
	private UtilPresenter presenter;
	private List<PlanoAula> planoAulas;

	private List<PlanoAula> objectsCopy;
	private ValueFilter valueFilter;
	private List<PlanoAula> objectsList;

	public RecyclerViewAdapterPlanoAula(Context context, UtilPresenter presenter, List<PlanoAula> planoAulas) {
		this.context = context;
		this.presenter = presenter;
		this.planoAulas = planoAulas;
		this.objectsList = planoAulas;
		// objectsList stays the unfiltered source and objectsCopy the list on screen; both start
		// as the constructor's list.
		this.objectsCopy = objectsList;
		// Called to create the filter eagerly; its return value is not needed here.
		getFilter();
	}

	public Context getContext() {
		return context;
	}

	public UtilPresenter getPresenter() {
		return presenter;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_recycler_view_adapter_plano_aula, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Positions index the displayed, possibly filtered list, matching getItemCount.
		PlanoAula p = objectsCopy.get(position);
		holder._app_compat_text_view_turma.setText(p.getTurma());
		holder._app_compat_text_view_objetivo_aula.setText(p.getObjetivoAula());
		holder._app_compat_text_view_data_referencia.setText(getPresenter().getTimeBR(getPresenter().formatISO(p.getDataReferencia())));

		holder._recyclerView.setAdapter(new RecyclerViewAdapterExercicioAula(getContext(), p.getExercicioList()));
		holder._recyclerView.setHasFixedSize(true);
		holder._recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL , false));
	}

	@Override
	public int getItemCount() {
		return objectsCopy.size();
	}

	/**
	 * Swaps only the displayed list. Filtering still searches objectsList, so a later filter call
	 * starts again from the constructor's list.
	 */
	public void setItemList(List<PlanoAula> planoAulas) {
		this.objectsCopy = planoAulas;
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		private RecyclerView _recyclerView;
		private AppCompatTextView _app_compat_text_view_turma;
		private AppCompatTextView _app_compat_text_view_objetivo_aula;
		private AppCompatTextView _app_compat_text_view_data_referencia;

		public ViewHolder(View itemView) {
			super(itemView);
			_recyclerView = (RecyclerView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_recycler_view);
			_app_compat_text_view_turma = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_app_compat_text_view_turma);
			_app_compat_text_view_objetivo_aula = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_app_compat_text_view_objetivo_aula);
			_app_compat_text_view_data_referencia = (AppCompatTextView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_app_compat_text_view_data_referencia);
		}
	}

	@Override
	public Filter getFilter() {
		if(valueFilter == null) valueFilter = new ValueFilter();
		return valueFilter;
	}

	private class ValueFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// Filtering runs off the main thread. A null or empty query restores the full source
			// list. Otherwise matching is a case-insensitive substring test on the class name: "b"
			// keeps "7B" and "9b" but drops "8A".
			if (constraint != null && constraint.length() > 0) {
				ArrayList<Object> temp = new ArrayList<>();
				for (int i = 0; i < objectsList.size(); i++) {
					PlanoAula planoAula = objectsList.get(i);
					if (planoAula.getTurma().toUpperCase().contains(constraint.toString().toUpperCase())) {
						temp.add(planoAula);
					}
				}
				results.count = temp.size();
				results.values = temp;
			} else {
				results.count = objectsList.size();
				results.values = objectsList;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the main thread; the whole list is replaced, so every row is rebound.
			objectsCopy = (ArrayList<PlanoAula>) results.values;
			notifyDataSetChanged();
		}
	}

}
