/*
 * Adapts a mixed list of Estado and Cidade objects for a list-style widget, showing each item's
 * name in one shared row layout. getView reuses recycled rows through a ViewHolder stored in the
 * view's tag, and setObjects swaps the backing list.
 */
package br.com.obtarix.rotas.view.edicao.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.obtarix.R;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.Estado;

import java.util.List;

public class BaseAdapterViewAdapter extends BaseAdapter {

    private Context _context;
    private List<Object> objects;

    public BaseAdapterViewAdapter(Context context, List<Object> object){
          _context = context;
          objects = object;
    }

    public Context getContext(){
        return _context;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated and its holder cached in the tag only when nothing is recycled; a
        // recycled row reuses its holder and skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_list_tipo_pagamento, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final Object item = objects.get(position);

        // Estado and Cidade rows get the same plain black styling; any other object leaves the
        // row's text as the inflated or recycled view had it.
        if(item instanceof Estado) {

            Estado estado = (Estado) item;

            holder._names.setText(estado.getNome());
            holder._names.setTypeface(Typeface.DEFAULT);
            holder._names.setTextColor(ContextCompat.getColor(getContext(),R.color.black));

        }else if(item instanceof Cidade){

            Cidade cidade = (Cidade) item;

            holder._names.setText(cidade.getNome());
            holder._names.setTypeface(Typeface.DEFAULT);
            holder._names.setTextColor(ContextCompat.getColor(getContext(),R.color.black));

        }

        return convertView;
    }

    private class ViewHolder{

        AppCompatImageView _icon;
        AppCompatTextView _names;

        public ViewHolder(View convertView){
            _icon = (AppCompatImageView) convertView.findViewById(R.id.layout_item_list_tipo_pagamento_icon);
            _names = (AppCompatTextView) convertView.findViewById(R.id.layout_item_list_tipo_pagamento_title);
        }

    }

    public void setObjects(List<Object> object){
        // Only replaces the reference; the caller has to notify the adapter for the widget to
        // redraw.
        objects = object;
    }

}
