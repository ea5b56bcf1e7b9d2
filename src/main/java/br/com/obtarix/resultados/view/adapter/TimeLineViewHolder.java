/*
 * Holds the date, title and marker views of one timeline row and sets up the marker's line for the
 * view type the adapter chose.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;

import com.github.vipulasri.timelineview.TimelineView;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {

    public TextView _date;
    public TextView _message;
    public TimelineView _timelineView;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        _date = (AppCompatTextView) itemView.findViewById(R.id.item_left_line_text_timeline_date);
        _message = (AppCompatTextView) itemView.findViewById(R.id.item_left_line_text_timeline_title);
        _timelineView = itemView.findViewById(R.id.item_timeline_line_padding_time_marker);
        // Configured once at creation, because RecyclerView reuses a holder only for rows of the
        // same view type.
        _timelineView.initLine(viewType);
    }
}
