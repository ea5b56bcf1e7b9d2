/*
 * Binds RealizadoBonusVendas rows showing item, percentage, attainment value, user, real quantity
 * with "kg" appended, and remuneration value, plus a circular avatar. The avatar goes through
 * Picasso into a TargetAdapter stored on the holder rather than straight into the ImageView.
 * Before a new target is made, the holder's old one is cancelled, so a recycled row does not get a
 * late image meant for its earlier item. OnItemSelection only supplies the error drawable, and it
 * is called during every bind, so it must be set before the list is shown.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RecyclerViewAdapterRemuneracaoVariavel extends RecyclerView.Adapter<RecyclerViewAdapterRemuneracaoVariavel.ViewHolder> {

    /**
     * Displayed directly by position; there is no filtering or copy.
     */
    private List<RealizadoBonusVendas> realizadoBonusVendasList;
    private RecyclerViewAdapterRemuneracaoVariavel.OnItemSelection onItemSelection;

    public RecyclerViewAdapterRemuneracaoVariavel(List<RealizadoBonusVendas> realizadoBonusVendasList) {
        this.realizadoBonusVendasList = realizadoBonusVendasList;
    }

    public void setOnItemSelection(RecyclerViewAdapterRemuneracaoVariavel.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterRemuneracaoVariavel.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new RecyclerViewAdapterRemuneracaoVariavel.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_remuneracao_variavel, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterRemuneracaoVariavel.ViewHolder holder, int position) {
        RealizadoBonusVendas realizadoBonusVendas = this.realizadoBonusVendasList.get(position);
        holder._app_compat_text_view_item.setText(realizadoBonusVendas.getItem());
        holder._app_compat_text_view_porcentagem.setText(realizadoBonusVendas.getPorcentagem());
        holder._app_compat_text_view_remuneracao.setText(realizadoBonusVendas.getValorAtingimento());
        holder._app_compat_text_view_usuario.setText(realizadoBonusVendas.getUsuario());
        // The quantity's toString text gets "kg" appended, so a value whose text is "12.5" shows
        // as "12.5kg".
        holder._app_compat_text_view_real_quantidade.setText(realizadoBonusVendas.getRealQuantidade().toString() + "kg");
        holder._app_compat_text_view_valor_remuneracao.setText(realizadoBonusVendas.getValorRemuneracao());
        RequestCreator rc = Picasso.get()
                .load(realizadoBonusVendas.getImagem())
                .transform(new CircleTransform())
                .error(this.onItemSelection.getDrawable(R.drawable.ic_person_black_24dp));
        // Null only on the first bind of a holder; after that, it is the request started by the
        // previous bind.
        if (holder._target != null) {
            Picasso.get().cancelRequest(holder._target);
        }
        // A new target is made on every bind. Keeping it in a holder field gives it a strong
        // reference, because Picasso holds targets only weakly.
        holder._target = new TargetAdapter() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                holder._app_compat_image_view_avatar.setImageBitmap(bitmap);
            }
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // errorDrawable is the person icon passed to error() above, so failed loads still
                // show a placeholder.
                holder._app_compat_image_view_avatar.setImageDrawable(errorDrawable);
            }
        };
        // Starts the load with the circle transform applied; the result reaches the ImageView only
        // through the target callbacks.
        rc.into(holder._target);
    }

    @Override
    public int getItemCount() {
        return this.realizadoBonusVendasList.size();
    }

    /**
     * Used only to resolve drawable resources for the adapter.
     */
    public interface OnItemSelection {
        Drawable getDrawable(int id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_item;
        private AppCompatTextView _app_compat_text_view_usuario;
        private AppCompatTextView _app_compat_text_view_porcentagem;
        private AppCompatTextView _app_compat_text_view_remuneracao;
        private AppCompatTextView _app_compat_text_view_real_quantidade;
        private AppCompatTextView _app_compat_text_view_valor_remuneracao;
        private AppCompatImageView _app_compat_image_view_avatar;
        /**
         * Current Picasso target for this row, kept so it can be cancelled on rebind.
         */
        private TargetAdapter _target;
        public ViewHolder(View view) {
            super(view);

            this._app_compat_text_view_item = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_remuneracao_variavel_app_compat_text_view_item);
            this._app_compat_text_view_usuario = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_view_adapter_remuneracao_variavel_app_compat_text_view_nome);
            this._app_compat_image_view_avatar = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_view_adapter_remuneracao_variavel_app_compat_image_view_avatar);
            this._app_compat_text_view_porcentagem = (AppCompatTextView)view.findViewById(R.id.item_recycler_adapter_view_adapter_remuneracao_variavel_app_compat_text_view_indicador_porcentagem);
            this._app_compat_text_view_remuneracao = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_view_adapter_remuneracao_variavel_app_compat_text_view_indicador_valor_atingimento);
            this._app_compat_text_view_real_quantidade = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_view_adapter_remuneracao_variavel_app_compat_text_view_real_quantidade);
            this._app_compat_text_view_valor_remuneracao = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_view_adapter_remuneracao_variavel_app_compat_text_view_valor_remuneracao);
        }
    }

}
