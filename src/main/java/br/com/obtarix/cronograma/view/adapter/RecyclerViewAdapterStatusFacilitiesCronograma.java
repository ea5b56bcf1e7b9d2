/*
 * Shows a list of Controlador records as rows, each with a status icon and a status label. The
 * adapter keeps the list and an OnItemSelection set by the host, which turns drawable resource ids
 * into Drawables. onBindViewHolder maps each record's status to one of three icon/label pairs
 * through that callback, so setOnItemSelection must be called before the RecyclerView binds any
 * row with one of those statuses.
 */
package br.com.obtarix.cronograma.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;

import java.util.List;

public class RecyclerViewAdapterStatusFacilitiesCronograma extends
		RecyclerView.Adapter<RecyclerViewAdapterStatusFacilitiesCronograma.ViewHolder> {

	/**
	 * onBindViewHolder reads this backing list by position and getItemCount returns its size;
	 * setItemList replaces it.
	 */
	private List<Controlador> controladors;

	private OnItemSelection onItemSelection;

	/**
	 * Set by onAttachedToRecyclerView, so getRecyclerView returns null until the adapter has been
	 * attached.
	 */
	private RecyclerView mRecyclerView;

	public RecyclerViewAdapterStatusFacilitiesCronograma(List<Controlador> controladors) {
		this.controladors = controladors;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		mRecyclerView = recyclerView;

	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with attachToRoot false: the RecyclerView adds the row itself, while parent
		// still supplies the layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recycler_view_adapter_status_facilities_cronograma,
				parent, false);
		return new ViewHolder(view);
	}
	
	/**
	 * Metodo responsavel por definir o objeto OnItemSelection usado para obter os icones de status
	 */
	public void setOnItemSelection(OnItemSelection onItemSelection) {
		this.onItemSelection = onItemSelection;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		Controlador controlador = controladors.get(position);
		// Status is compared with equals, so a null status throws here; onItemSelection is
		// dereferenced in each matching branch, so it must already be set.
		if (controlador.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
			holder._app_compat_image_view_icon.setImageDrawable(onItemSelection.getDrawable(R.drawable.ic_status_cronograma_editar));
            holder._app_compat_text_view_status.setText("Em Andamento");
        }else if (controlador.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
			holder._app_compat_image_view_icon.setImageDrawable(onItemSelection.getDrawable(R.drawable.ic_status_cronograma_realizado));
            holder._app_compat_text_view_status.setText("Realizado (Não Enviado)");
		}else if (controlador.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
			holder._app_compat_image_view_icon.setImageDrawable(onItemSelection.getDrawable(R.drawable.ic_status_cronograma_enviado));
            holder._app_compat_text_view_status.setText("Enviado");
		}
		// The tag stores the bound record on the row view, so a listener can get it back from the
		// clicked view instead of capturing a position that may go stale.
		holder.itemView.setTag(controlador);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Controlador c = (Controlador) v.getTag();
			}
		});
	}

	@Override
	public int getItemCount() {
		return controladors.size();
	}

	/**
	 * Metodo responsavel por atualizar a lista de avaliacao fora da view adapter
	 */
	public void setItemList(List<Controlador> controladors){
		// Only the reference is swapped; rows already on screen change after the RecyclerView is
		// told the data changed.
		this.controladors = controladors;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		AppCompatImageView _app_compat_image_view_icon;

        AppCompatTextView _app_compat_text_view_status;

		ViewHolder(View itemView) {
			super(itemView);
			// Views are looked up once per holder and reused across every later binding.
			_app_compat_image_view_icon = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_status_facilities_cronograma_app_compat_image_view_icon);
            _app_compat_text_view_status = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_status_facilities_cronograma_app_compat_text_view_status);
		}

	}

	public interface OnItemSelection{

		/**
		 * Receives an R.drawable resource id and returns the Drawable shown in the row.
		 */
		Drawable getDrawable(int drawable);

	}

}
