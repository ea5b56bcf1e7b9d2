/*
 * Binds a list of AreaFuncionalidade records to rows that show each record's functionality name
 * and an icon. The icon's drawable resource id comes from the presenter's util, which maps the
 * record's area type id, so the presenter must be ready before rows are bound.
 */
package br.com.obtarix.perfil.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.perfil.presenter.ContaPerfilPresenter;

import java.util.List;

public class RecylcerViewAdapterAreaFuncionalidadePerfil extends RecyclerView.Adapter<RecylcerViewAdapterAreaFuncionalidadePerfil.SingleItemRowHolder> {

    /**
     * Kept by reference, and getItemCount reads its size on each call, so changes appear only
     * after a notify call.
     */
    private List<AreaFuncionalidade> areaFuncionalidades;
    private ContaPerfilPresenter presenter;

    public RecylcerViewAdapterAreaFuncionalidadePerfil(ContaPerfilPresenter presenter, List<AreaFuncionalidade> areaFuncionalidades) {
        this.areaFuncionalidades = areaFuncionalidades;
        this.presenter = presenter;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_funcionalidade, viewGroup, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        AreaFuncionalidade areaFuncionalidade = areaFuncionalidades.get(i);
        holder._title.setText(areaFuncionalidade.getFuncionalidade());
        // A single line with an end ellipsis stops long names from growing the row's height.
        holder._title.setSingleLine(true);
        holder._title.setEllipsize(TextUtils.TruncateAt.END);
        holder._icon.setImageResource(this.presenter.getPresenterUtil().getIntResArea(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
    }

    @Override
    public int getItemCount() {
        return areaFuncionalidades.size();
    }

    /**
     * Looks up the title and the icon once per inflated row.
     */
    class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _title;
        private AppCompatImageView _icon;

        SingleItemRowHolder(View view) {
            super(view);
            this._title = view.findViewById(R.id.item_recycler_adapter_funcionalidade_title);
            this._icon = view.findViewById(R.id.item_recycler_adapter_funcionalidade_icon);
        }
    }
}
