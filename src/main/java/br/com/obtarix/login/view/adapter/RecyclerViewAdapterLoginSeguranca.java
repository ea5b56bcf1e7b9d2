/*
 * Shows a security settings list in which each entry, keyed by its code, is either a toggle or a
 * link. Codes 1 and 2 show a switch whose state is read from the callback at bind time, and whose
 * changes are sent back through it. Code 3 hides the switch, shows an arrow, and reports taps on
 * the row. The callback is copied into every holder on bind because the switch listener lives in
 * the holder and is attached only once, when the holder is created.
 */
package br.com.obtarix.login.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.pedido.model.AdapterMenu;

import java.util.List;

public class RecyclerViewAdapterLoginSeguranca extends RecyclerView.Adapter<RecyclerViewAdapterLoginSeguranca.ViewHolder> {

    private List<AdapterMenu> adapterMenuList;
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterLoginSeguranca(List<AdapterMenu> adapterMenuList) {
        this.adapterMenuList = adapterMenuList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView _app_compat_image_view_icone;
        AppCompatTextView _app_compat_text_view_nome;
        AppCompatImageView _app_compat_image_view_arrow;
        SwitchCompat _switch_compat;
        /**
         * Callback used by the switch listener, refreshed from the adapter on every bind.
         */
        OnItemSelection onItemSelection;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_icone = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_login_seguranca_app_compat_image_view_icon);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_login_seguranca_app_compat_image_text_titulo);
            _app_compat_image_view_arrow = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_login_seguranca_app_compat_image_view_arrow);
            _switch_compat = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_login_seguranca_switch);
            // Attached once per holder, this listener finds its item through the switch's tag, so
            // the tag must be set on bind before the switch state changes. Codes other than 1 and
            // 2 are ignored.
            _switch_compat.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AdapterMenu adapterMenu = (AdapterMenu) buttonView.getTag();
                    switch (adapterMenu.getCodigo()) {
                        case 1:
                            onItemSelection.onClickActionManterLogin(adapterMenu, isChecked);
                            break;
                        case 2:
                            onItemSelection.onClickActionBiometria(adapterMenu, isChecked);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        public void onItemSelection(OnItemSelection onItemSelection) {
            this.onItemSelection = onItemSelection;
        }
    }

    @NonNull
    @Override
    public RecyclerViewAdapterLoginSeguranca.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_login_seguranca, parent, false);
        return new RecyclerViewAdapterLoginSeguranca.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterLoginSeguranca.ViewHolder holder, int position) {
        final AdapterMenu adapterMenu = adapterMenuList.get(position);
        // The callback and the item tag are handed over before setChecked below, because changing
        // the checked state calls the switch listener, which reads both.
        holder.onItemSelection(this.onItemSelection);
        holder._switch_compat.setTag(adapterMenu);
        holder._app_compat_image_view_icone.setImageResource(adapterMenu.getDrawable());
        holder._app_compat_text_view_nome.setText(adapterMenu.getNome());
        // Code 3 is a link row, so the arrow is shown and the switch is removed from the layout;
        // every other code gets the switch and no arrow.
        if (adapterMenu.getCodigo().equals(3)) {
            holder._app_compat_image_view_arrow.setVisibility(View.VISIBLE);
            holder._switch_compat.setVisibility(View.GONE);
        } else {
            holder._app_compat_image_view_arrow.setVisibility(View.GONE);
            holder._switch_compat.setVisibility(View.VISIBLE);
        }

        // The switch state comes from the callback on each bind, so a reused holder for code 1 or
        // 2 does not keep the previous row's state. For code 3 the switch is hidden and left as it
        // was.
        if (adapterMenu.getCodigo().equals(1)) {
            holder._switch_compat.setChecked(this.onItemSelection.getCheckedConectado());
        } else if (adapterMenu.getCodigo().equals(2)) {
            holder._switch_compat.setChecked(this.onItemSelection.getCheckedBiometria());
        }

        holder.itemView.setTag(adapterMenu);
        // Row taps only act for code 3, since switch rows respond through the switch listener
        // instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterMenu adapterMenu = (AdapterMenu) v.getTag();
                if (adapterMenu.getCodigo().equals(3))
                    onItemSelection.onClickActionEsqueceuSenha(adapterMenu);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapterMenuList.size();
    }

    /**
     * Swaps the list reference only, so callers need to notify the adapter themselves for the rows
     * to redraw.
     */
    public void setItemList(List<AdapterMenu> adapterMenuList) {
        this.adapterMenuList = adapterMenuList;
    }

    /**
     * Updates one item's icon in place and rebinds only that row, which also re-reads that row's
     * switch state from the callback.
     */
    public void notifyItemListChanged(int item, int draw) {
        AdapterMenu adapterMenu = adapterMenuList.get(item);
        adapterMenu.setDrawable(draw);
        notifyItemChanged(item);
    }

    public interface OnItemSelection {

        boolean getCheckedConectado();

        boolean getCheckedBiometria();

        void onClickActionManterLogin(AdapterMenu adapterMenu, Boolean checked);

        void onClickActionBiometria(AdapterMenu adapterMenu, Boolean checked);

        void onClickActionEsqueceuSenha(AdapterMenu adapterMenu);
    }
}
