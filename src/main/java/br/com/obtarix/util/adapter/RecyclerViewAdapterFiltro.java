package br.com.obtarix.util.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a filter chip list; the lead screen's presenter only holds it.
 */
public abstract class RecyclerViewAdapterFiltro extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
