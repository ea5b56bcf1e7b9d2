/*
 * Binds a list of LocalizacaoUsuarioDetalhe records to RecyclerView rows. Each row shows the user,
 * location type, address or coordinates, accuracy and battery. onBindViewHolder fills each row and
 * wires three taps: a row tap and a close tap go to the OnItemSelection callback, and a tap on a
 * row that shows only coordinates asks UtilPresenter for an address, saves it on the record and
 * rebinds every row. The adapter keeps the RecyclerView it is attached to so that scrollToPosition
 * can move it. The callback must be set before any tap, and before binding whenever showInfoWindow
 * is on.
 */
package br.com.obtarix.rotas.view.localizacao.view;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RecyclerViewAdapterStatusSnapHelper extends RecyclerView.Adapter<RecyclerViewAdapterStatusSnapHelper.ViewHolder> {

    private UtilPresenter presenter;
    private List<LocalizacaoUsuarioDetalhe> detalhes;
    /**
     * Set only in onAttachedToRecyclerView, so scrollToPosition needs the adapter attached first.
     */
    private RecyclerView recyclerView;
    /**
     * When true, every bind reports its record to onItemSelection, not just taps; it starts false.
     */
    private boolean showInfoWindow;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterStatusSnapHelper(UtilPresenter presenter, List<LocalizacaoUsuarioDetalhe> detalhes) {
        this.showInfoWindow = false;
        this.presenter = presenter;
        this.detalhes = detalhes;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerViewAdapterStatusSnapHelper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_snap_helper_detalhe, parent, false);

        return new ViewHolder(itemView);
    }

    public void showInfoWindow(boolean showInfoWindow) {
        this.showInfoWindow = showInfoWindow;
    }

    /**
     * Swaps the list without notifying, so the caller has to call notifyDataSetChanged for rows
     * and getItemCount to reflect the new list.
     */
    public void setItemList(List<LocalizacaoUsuarioDetalhe> detalhes) {
        this.detalhes = detalhes;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {

        this.onItemSelection = onItemSelection;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterStatusSnapHelper.ViewHolder holder, int position) {
        final LocalizacaoUsuarioDetalhe detalhe = detalhes.get(position);

        // The holder keeps the record so the address tap listener reads the item the row shows
        // now, not one from an earlier bind of this recycled view.
        holder.setLocalizacaoUsuarioDetalhe(detalhe);

        holder._app_compat_text_view_nome.setText(detalhe.getUsuario());

        // Any type text containing CheckIn or CheckOut, such as "CheckIn PDV", is drawn orange;
        // every other type gets the map button color.
        if (detalhe.getTipoLocalizacao().contains("CheckIn") || detalhe.getTipoLocalizacao().contains("CheckOut")) {
            holder._app_compat_text_view_tipo.setTextColor(presenter.getColor(R.color.orange_800));
        } else {
            holder._app_compat_text_view_tipo.setTextColor(presenter.getColor(R.color.color_maps_button));
        }

        holder._app_compat_text_view_tipo.setText(detalhe.getTipoLocalizacao());

        // A null or empty address falls to the coordinates branch.
        if (detalhe.getGeocoder() != null && !detalhe.getGeocoder().isEmpty()) {
            holder._app_compat_text_view_endereco.setText(detalhe.getGeocoder());
            // getDrawable always returns null, so all four sides are cleared, which removes an eye
            // icon left by an earlier coordinates bind of this view.
            holder._app_compat_text_view_endereco.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), getDrawable(), getDrawable());
        } else {
            // Without an address, show the coordinates and let a tap resolve the address
            holder._app_compat_text_view_endereco.setText(new StringBuilder().append("Latitude: ")
                    .append(detalhe.getLatitude())
                    .append(UtilPresenter.SPACE)
                    .append("/")
                    .append(UtilPresenter.SPACE)
                    .append("Longitude: ")
                    .append(detalhe.getLongitude()));
            // Only the right side gets the eye icon, marking the text as tappable for an address
            // lookup.
            holder._app_compat_text_view_endereco.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), presenter.getDrawable(R.drawable.ic_visibility_white_24dp), getDrawable());
            holder._app_compat_text_view_endereco.setCompoundDrawablePadding(5);
            // The holder is the tag so the listener finds the record currently bound, through
            // getDetalhe.
            holder._app_compat_text_view_endereco.setTag(holder);
            holder._app_compat_text_view_endereco.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder viewHolder = (ViewHolder) v.getTag();
                    LocalizacaoUsuarioDetalhe detalhe = viewHolder.getDetalhe();

                    // The listener stays on the view after the address is filled in, so this check
                    // keeps a second tap from looking it up again.
                    if (detalhe.getGeocoder() == null || detalhe.getGeocoder().isEmpty()) {
                        // The lookup result's message becomes the stored address text.
                        TreatmentObtarix treatmentObtarix = presenter.getEndereco(new LatLng(detalhe.getLatitude(), detalhe.getLongitude()));

                        detalhe.setGeocoder(treatmentObtarix.getMensagem());
                        // update then refresh writes the new address to the record's store and
                        // reloads it.
                        detalhe.update();
                        detalhe.refresh();
                        viewHolder._app_compat_text_view_endereco.setText(treatmentObtarix.getMensagem());

                        // Rebinding all rows sends this row through the address branch, which
                        // clears the eye icon.
                        notifyDataSetChanged();

                    }

                }
            });
        }

        // A precision of 12 shows as "12m".
        holder._app_compat_text_view_precisao.setText(detalhe.getPrecisao() + "m");
        holder._app_compat_text_view_bateria.setText(detalhe.getStatusBateria());

        // "85%" becomes 85, above 50, so the icon turns green; "50%" gives 50 and turns red.
        String battery = detalhe.getStatusBateria().replace("%", "");
        int value = 0;
        try {
            value = Integer.parseInt(battery);
            if (value <= 50) {
                holder._app_compat_image_view_bateria_icon.setColorFilter(new PorterDuffColorFilter(presenter.getColor(R.color.red_600), PorterDuff.Mode.SRC_IN));
            } else {
                holder._app_compat_image_view_bateria_icon.setColorFilter(new PorterDuffColorFilter(presenter.getColor(R.color.green_600), PorterDuff.Mode.SRC_IN));
            }
        } catch (Exception e) {
            // Text that does not parse as an integer, such as "N/A", leaves the icon with no tint.
            holder._app_compat_image_view_bateria_icon.clearColorFilter();
        }
        // Here onItemSelection must already be set, since it is called with no null check.
        if (showInfoWindow) {
            onItemSelection.onSelection(detalhe);
        }

        // The record rides on the row's tag and is what onSelection receives on a tap.
        holder.itemView.setTag(detalhe);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });

        holder._app_compat_image_view_close.setTag(detalhe);
        holder._app_compat_image_view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClose takes no argument, so the tag set above is not passed on.
                onItemSelection.onClose();
            }
        });
    }

    private Drawable getDrawable() {
        return null;
    }

    /**
     * Scrolls to the first record whose getData equals data; a null data or no match leaves the
     * list where it is.
     */
    public void scrollToPosition(String data){
        if(data != null){
            for(int i = 0; i < detalhes.size(); i++){
                if(detalhes.get(i).getData().equals(data)){
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return detalhes.size();
    }

    /**
     * Looks up the row's views once per holder so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_tipo;
        private AppCompatTextView _app_compat_text_view_endereco;
        private AppCompatTextView _app_compat_text_view_precisao;
        private AppCompatTextView _app_compat_text_view_bateria;
        private AppCompatImageView _app_compat_image_view_bateria_icon;
        private AppCompatImageView _app_compat_image_view_close;
        private LocalizacaoUsuarioDetalhe detalhe;

        private ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_text_view_nome);
            _app_compat_text_view_tipo = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_text_view_tipo);
            _app_compat_text_view_endereco = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_text_view_endereco);
            _app_compat_text_view_precisao = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_text_view_precisao);
            _app_compat_text_view_bateria = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_text_view_status_bateria);
            _app_compat_image_view_bateria_icon = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_image_view_status_bateria_icon);
            _app_compat_image_view_close = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_detalhe_app_compat_image_view_close);
        }

        private void setLocalizacaoUsuarioDetalhe(LocalizacaoUsuarioDetalhe detalhe) {
            this.detalhe = detalhe;
        }

        private LocalizacaoUsuarioDetalhe getDetalhe() {
            return detalhe;
        }
    }

    /**
     * Implemented by the screen that owns this adapter: onSelection gets the tapped or bound
     * record, onClose a tap on the close icon.
     */
    public interface OnItemSelection {

        void onSelection(Object object);

        void onClose();
    }
}
