/*
 * Shows a list of MetaMatinalDetalhado entries, each paired with its MetaMatinalSubCategoria list,
 * as cards with the user name and a circular avatar loaded through Picasso. It lets one row be
 * selected at a time and filters rows by user name. The filter searches objectsList and stores its
 * result in objectsCopy, which is what binding and item counting read. A row click records the
 * selection, redraws every row so the gray highlight moves, and hands the entry and its
 * subcategories to the OnItemSelection listener.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.pedido.presenter.MatinalDetalhadoPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMetaMatinalUsuario extends RecyclerView.Adapter<RecyclerViewAdapterMetaMatinalUsuario.ViewHolder> implements Filterable {

	private MatinalDetalhadoPresenter presenter;
	/**
	 * Holds the selected entries, matched against each bound row with contains; the click handler
	 * clears it before adding, so it never holds more than one.
	 */
	private List<MetaMatinalDetalhado> matinalDetalhadoList = new ArrayList<MetaMatinalDetalhado>();
	/**
	 * All three start as the same list reference. objectsList is the source the filter searches,
	 * and objectsCopy is the list currently shown.
	 */
	private List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> objects, objectsList, objectsCopy;
	private ValueFilter valueFilter;
	private OnItemSelection onItemSelection;

	public RecyclerViewAdapterMetaMatinalUsuario(MatinalDetalhadoPresenter presenter, List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> keyValuePairList) {
		this.presenter = presenter;
		this.objects = keyValuePairList;
		this.objectsList = this.objects;
		this.objectsCopy = this.objectsList;
		// Creates the filter up front; getFilter returns this same cached instance from then on.
		this.getFilter();
	}

	/**
	 * The click handler calls this listener without a null check, so it must be set before the
	 * first row click.
	 */
	public void setOnItemSelection(OnItemSelection onItemSelection) {
		this.onItemSelection = onItemSelection;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_matinal_usuario, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		// The position indexes the displayed, possibly filtered, list rather than the source list.
		KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>> keyValuePair = objectsCopy.get(position);

		// Both branches are needed because holders are recycled and would otherwise keep the
		// previous row's color.
		if (matinalDetalhadoList.contains(keyValuePair.getKey()))
			holder._card_view.setCardBackgroundColor(Color.LTGRAY);
		else
			holder._card_view.setCardBackgroundColor(Color.WHITE);

		holder._app_compat_text_view_nome.setText(keyValuePair.getKey().getUsuario());
		RequestCreator requestCreator = Picasso.get()
				.load(keyValuePair.getKey().getImagem())
				.transform(new CircleTransform())
				.error(presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp));

		// On failure, Picasso passes in the drawable given to error() above, so a failed load
		// shows the person icon.
		// The holder keeps a strong reference to its target, and the load started for an
		// earlier bind is cancelled so it cannot draw into the recycled row.
		if (holder._target != null)
			Picasso.get().cancelRequest(holder._target);
		holder._target = new TargetAdapter() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				holder._app_compat_image_view_avatar.setImageBitmap(bitmap);
			}

			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
				holder._app_compat_image_view_avatar.setImageDrawable(errorDrawable);
			}
		};
		requestCreator.into(holder._target);

		// The click listener reads the item from this tag when the click happens, so a recycled
		// row reports the item it is bound to now.
		holder.itemView.setTag(keyValuePair);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>> keyValuePair = (KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>) v.getTag();
				// Clearing before adding keeps a single selection, and notifyDataSetChanged
				// rebinds every row so the old highlight turns white.
				matinalDetalhadoList.clear();
				matinalDetalhadoList.add(keyValuePair.getKey());
				notifyDataSetChanged();
				onItemSelection.onClickActionMetaMatinalSubCategoria(keyValuePair.getKey(), keyValuePair.getValue());
			}
		});
	}

	@Override
	public int getItemCount() {
		// Counts the displayed list; if a filter matches 2 of 5 entries, this returns 2.
		return objectsCopy.size();
	}

	public void setItemList(List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> keyValuePairList) {
		// This replaces the source and displayed lists, so a later filter run searches this list.
		// It sends no change notice; the caller notifies.
		objectsList = keyValuePairList;
		objectsCopy = keyValuePairList;
	}

	@Override
	public Filter getFilter() {
		// The filter is created lazily and reused, so repeated getFilter calls share one instance.
		if (valueFilter == null)
			valueFilter = new ValueFilter();

		return valueFilter;
	}

	public interface OnItemSelection {
		void onClickActionMetaMatinalSubCategoria(MetaMatinalDetalhado metaMatinalDetalhado, List<MetaMatinalSubCategoria> subCategorias);
	}

	/**
	 * The constructor looks up the card, avatar and name views once per inflated row; _target is
	 * replaced on each bind.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private CardView _card_view;
		private AppCompatImageView _app_compat_image_view_avatar;
		private AppCompatTextView _app_compat_text_view_nome;
		private AppCompatTextView _app_compat_text_view_meta;
		private AppCompatTextView _app_compat_text_view_meta_mensal;
		private AppCompatTextView _app_compat_text_view_meta_sugestao;
		private TargetAdapter _target;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);

			this._card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_card_view);
			this._app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_app_compat_image_view_avatar);
			this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_app_compat_text_view_nome);
		}
	}

	private class ValueFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Android's Filter runs this method on a worker thread and passes its result to
			// publishResults on the main thread.
			FilterResults results = new FilterResults();

			// A null or empty constraint takes the else branch and shows every entry.
			if (constraint != null && constraint.length() > 0) {
				ArrayList<Object> temp = new ArrayList<>();

				for (int i = 0; i < objectsList.size(); i++) {
					KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>> keyValuePairList = objectsList.get(i);

					// Case-insensitive substring match on the user name: the constraint "ar"
					// becomes "AR", which is found in "CARLA", so that entry is kept. toUpperCase
					// uses the default locale.
					if (keyValuePairList.getKey().getUsuario().toUpperCase().contains(constraint.toString().toUpperCase())
							|| keyValuePairList.getKey().getUsuario().toUpperCase().contains(constraint.toString().toUpperCase()))
						temp.add(keyValuePairList);
				}

				results.count = temp.size();
				results.values = temp;
			} else {
				results.count = objectsList.size();
				// Returns the source list itself, not a copy, so objectsCopy and objectsList point
				// to the same list again.
				results.values = objectsList;
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Only the displayed list is replaced; objectsList stays whole, so the next search
			// still covers every entry.
			objectsCopy = (List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>>) results.values;
			notifyDataSetChanged();
		}
	}
}
