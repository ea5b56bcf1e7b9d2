/*
 * List adapter that shows the text value of each EnumTipoVerba/String pair as one row. Rows reuse
 * their view through a ViewHolder kept in the tag. getItem returns the whole pair, so a caller can
 * read the enum key of the picked row.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumTipoVerba;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class BaseAdapterViewAdapterTipoVerba extends BaseAdapter {

    private Context context;

    private List<KeyValuePair<EnumTipoVerba, String>> keyValuePairs;

    public BaseAdapterViewAdapterTipoVerba(Context context, List<KeyValuePair<EnumTipoVerba, String>> objects) {
        this.context = context;
        this.keyValuePairs = objects;
    }

    @Override
    public int getCount() {
        return this.keyValuePairs.size();
    }

    @Override
    public Object getItem(int i) {
        return this.keyValuePairs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder _viewHolder;

        if (view == null) {
            // Inflates with the context given to the constructor, not the parent's.
            view = LayoutInflater.from(this.context).inflate(R.layout.base_adapter_view_adapter_tipo_verba, viewGroup, false);
            _viewHolder = new ViewHolder(view);
            view.setTag(_viewHolder);
        } else {
            _viewHolder = (ViewHolder) view.getTag();
        }

        final KeyValuePair<EnumTipoVerba, String> keyValuePair = this.keyValuePairs.get(i);
        _viewHolder._app_compat_text_view_info.setText(keyValuePair.getValue());
        // Typeface and color are set on every bind, so a recycled row shows plain black text
        // whatever was applied to it before.
        _viewHolder._app_compat_text_view_info.setTypeface(Typeface.DEFAULT);
        _viewHolder._app_compat_text_view_info.setTextColor(ContextCompat.getColor(this.context, R.color.black));

        return view;
    }

    private static class ViewHolder{

        AppCompatTextView _app_compat_text_view_info;

        public ViewHolder(View view) {
            this._app_compat_text_view_info = view.findViewById(R.id.base_adapter_view_adapter_tipo_verba_app_compat_text_view_info);
        }
    }

    /**
     * Swaps the list without notifying; getCount and getView read the new list from their next
     * call onward.
     */
    public void setObjects(List<KeyValuePair<EnumTipoVerba, String>> objects){
        this.keyValuePairs = objects;
    }
}
