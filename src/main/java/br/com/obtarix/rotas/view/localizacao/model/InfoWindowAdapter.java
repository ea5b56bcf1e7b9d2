/*
 * Fills the content of a Google Maps info window from the tapped marker's tag, using one shared
 * view passed in through setView. getInfoWindow returns null, so the map keeps its default frame
 * and asks getInfoContents. That method branches on the tag type: a LocalizacaoUsuarioDetalhe
 * fills location-detail rows, and a ClienteBDObtarix fills client rows and binds touch listeners
 * to the marker. Both paths read widgets from _view and call helpers on presenterUtil, so setView
 * and setPresenterUtil must be called before any window opens. The client path also needs
 * setMapWrapperLayout, and the detail path needs onInfoCardListener, because both are used without
 * null checks.
 */
package br.com.obtarix.rotas.view.localizacao.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.map.MapWrapperLayout;
import br.com.obtarix.util.view.map.OnInfoWindowElemTouchListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * The single content view returned from getInfoContents for every marker; both fill paths
     * search it for their widget ids, so values set for one marker stay until another fill
     * overwrites or hides them.
     */
    private View _view;
    private Context _context;
    private Activity _activity;
    /**
     * Optional touch listeners; when set, each one is pointed at the marker whose client window is
     * being filled.
     */
    private OnInfoWindowElemTouchListener touchCadastro;
    private OnInfoWindowElemTouchListener touchLigar;
    private OnInfoWindowElemTouchListener touchRota;
    /**
     * Receives the marker and view of each client window through setMarkerWithInfoWindow; it must
     * be set before a client marker is opened.
     */
    private MapWrapperLayout _mapWrapperLayout;
    private UtilPresenter presenterUtil;
    private OnItemSelection onItemSelection;
    /**
     * Only stored and returned; neither fill path reads it.
     */
    private Object tag;
    /**
     * Marker of the latest detail window, captured so the asynchronous image callback can
     * redisplay that window.
     */
    private Marker markerAtual;

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public Context getContext() {
        return _context;
    }

    public Activity getActivity() {
        return _activity;
    }

    public View getView() {
        return _view;
    }

    /**
     * Returning null keeps the map's default window frame and makes the map call getInfoContents
     * for the inner content.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // A tag of any other type, or a null tag (instanceof is false for null), skips both fills
        // and returns the view still holding the previous marker's content.
        if (marker.getTag() instanceof LocalizacaoUsuarioDetalhe) {
            // Must be set before onInfoLocDetalhe runs, because the image callback there copies
            // this field into a final local.
            markerAtual = marker;
            onInfoLocDetalhe((LocalizacaoUsuarioDetalhe) marker.getTag());
        } else if (marker.getTag() instanceof ClienteBDObtarix) {
            inflateLeadHunter(marker, (ClienteBDObtarix) marker.getTag());
        }

        // The same view object comes back for every marker, and the map draws it as a static
        // image, which is why later changes need showInfoWindow to appear.
        return getView();
    }

    /**
     * Fills the client layout from a ClienteBDObtarix, then binds the touch listeners and the
     * wrapper to this marker.
     */
    private void inflateLeadHunter(Marker marker, ClienteBDObtarix clienteBDObtarix) {

        AppCompatTextView one = (AppCompatTextView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_textview_one);
        AppCompatTextView two = (AppCompatTextView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_textview_two);
        AppCompatTextView three = (AppCompatTextView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_textview_three);
        LinearLayout for_ll = (LinearLayout) getView().findViewById(R.id.info_window_lead_hunter_ll_for);
        AppCompatImageView forr = (AppCompatImageView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_imageview_for);
        AppCompatTextView four = (AppCompatTextView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_textview_for);
        LinearLayout five_ll = (LinearLayout) getView().findViewById(R.id.info_window_lead_hunter_ll_five);
        AppCompatImageView five = (AppCompatImageView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_imageview_five);
        AppCompatTextView six = (AppCompatTextView) getView().findViewById(R.id.info_window_lead_hunter_app_compact_textview_five);
        AppCompatButton ligar = (AppCompatButton) getView().findViewById(R.id.info_window_lead_hunter_app_compatbutton_ligar);

        // With a null client no text changes, but the listeners and the wrapper are still bound to
        // the marker below.
        if (clienteBDObtarix != null) {
            // Only an idCodigo of exactly "0" puts the map icon to the left of the name; any other
            // value, null included, clears all four compound drawable slots.
            if (clienteBDObtarix.getIdCodigo() != null && !clienteBDObtarix.getIdCodigo().isEmpty() && clienteBDObtarix.getIdCodigo().equals("0"))
                one.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_google_maps), getDrawable(), getDrawable(), getDrawable());
            else
                one.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), getDrawable(), getDrawable());

            one.setText(clienteBDObtarix.getNome());

            if (clienteBDObtarix.getTipologia() != null && !clienteBDObtarix.getTipologia().isEmpty()) {
                two.setVisibility(View.VISIBLE);
                two.setText(clienteBDObtarix.getTipologia());
            } else
                two.setVisibility(View.GONE);

            if (clienteBDObtarix.getSegmento() != null && !clienteBDObtarix.getSegmento().isEmpty()) {
                three.setVisibility(View.VISIBLE);
                three.setText(clienteBDObtarix.getSegmento());
            } else
                three.setVisibility(View.GONE);

            // Reverse address lookup from the client coordinates; getIsReturn false is treated as
            // success, and its message becomes the address text, while true hides the whole
            // address row.
            TreatmentObtarix treatmentObtarix = getPresenterUtil().getEndereco(new LatLng(clienteBDObtarix.getLatitude(), clienteBDObtarix.getLongitude()));
            if (!treatmentObtarix.getIsReturn()) {
                for_ll.setVisibility(View.VISIBLE);
                four.setText(treatmentObtarix.getMensagem());
            } else
                for_ll.setVisibility(View.GONE);

            if (clienteBDObtarix.getDistancia() != null) {
                five_ll.setVisibility(View.VISIBLE);
                // The distance is shown with an "m" suffix, e.g. 350 becomes "350m".
                six.setText(clienteBDObtarix.getDistancia() + "m");
            } else
                five_ll.setVisibility(View.GONE);

            // The call button appears only when a non-empty phone number exists.
            if (clienteBDObtarix.getTelefone() != null && !clienteBDObtarix.getTelefone().isEmpty())
                ligar.setVisibility(View.VISIBLE);
            else
                ligar.setVisibility(View.GONE);
        }

        // Each registered listener is rebound on every fill, so a touch acts on the marker whose
        // window is currently shown.
        if (touchRota != null)
            touchRota.setMarker(marker);

        if (touchLigar != null)
            touchLigar.setMarker(marker);

        if (touchCadastro != null)
            touchCadastro.setMarker(marker);

        // Runs after the content is filled, handing the wrapper the marker and the finished view.
        _mapWrapperLayout.setMarkerWithInfoWindow(marker, getView());
    }

    /**
     * Always null; used to leave compound drawable slots empty.
     */
    private Drawable getDrawable() {
        return null;
    }

    /**
     * Fills the location-detail layout row by row, hiding rows whose source field is null or
     * empty, then reports the item through onItemSelection.
     */
    private void onInfoLocDetalhe(LocalizacaoUsuarioDetalhe localizacaoUsuarioDetalhe) {

        LinearLayout one_ll = (LinearLayout) getView().findViewById(R.id.info_window_loc_map_hunter_ll_one);
        LinearLayout for_ll = (LinearLayout) getView().findViewById(R.id.info_window_loc_map_hunter_ll_for);
        LinearLayout five_ll = (LinearLayout) getView().findViewById(R.id.info_window_loc_map_hunter_ll_five);
        LinearLayout six_ll = (LinearLayout) getView().findViewById(R.id.info_window_loc_map_hunter_ll_six);
        LinearLayout seven_ll = (LinearLayout) getView().findViewById(R.id.info_window_loc_map_hunter_ll_seven);
        LinearLayout eigth_ll = (LinearLayout) getView().findViewById(R.id.info_window_loc_map_hunter_ll_eigth);
        AppCompatImageView one_img = (AppCompatImageView) getView().findViewById(R.id.info_window_loc_map_app_compact_imageview_one);
        AppCompatTextView one = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_one);
        AppCompatTextView two = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_two);
        AppCompatTextView three = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_three);
        AppCompatImageView forr_img = (AppCompatImageView) getView().findViewById(R.id.info_window_loc_map_app_compact_imageview_for);
        AppCompatTextView forr = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_for);
        AppCompatImageView five_img = (AppCompatImageView) getView().findViewById(R.id.info_window_loc_map_app_compact_imageview_five);
        AppCompatTextView five = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_five);
        AppCompatImageView six_img = (AppCompatImageView) getView().findViewById(R.id.info_window_loc_map_app_compact_imageview_six);
        AppCompatTextView six = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_six);
        AppCompatImageView seven_img = (AppCompatImageView) getView().findViewById(R.id.info_window_loc_map_app_compact_imageview_seven);
        AppCompatTextView seven = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_seven);
        AppCompatImageView eigth_img = (AppCompatImageView) getView().findViewById(R.id.info_window_loc_map_app_compact_imageview_eigth);
        AppCompatTextView eigth = (AppCompatTextView) getView().findViewById(R.id.info_window_loc_map_app_compact_textview_eigth);

        // The image loads only when the field is non-empty and presenterUtil.isURL accepts it.
        if (localizacaoUsuarioDetalhe.getImagem() != null && !localizacaoUsuarioDetalhe.getImagem().isEmpty() && getPresenterUtil().isURL(localizacaoUsuarioDetalhe.getImagem())) {
            one_img.setVisibility(View.VISIBLE);
            final Marker marker = markerAtual;
            // The flag is held in an array so the anonymous callback can see it change. When into
            // completes at once (for example from Picasso's memory cache), onSuccess sees true and
            // skips the redraw, because the window has not been drawn yet. A later arrival sees
            // false and reopens the window if it is still shown, so the loaded picture is drawn.
            final boolean[] sincrono = {true};
            Picasso.get().load(localizacaoUsuarioDetalhe.getImagem()).into(one_img, new Callback() {
                @Override
                public void onSuccess() {
                    // Redraw the open window once the image arrives after it was rendered.
                    if (!sincrono[0] && marker != null && marker.isInfoWindowShown())
                        marker.showInfoWindow();
                }

                // A failed load leaves the image view visible and requests no redraw.
                @Override
                public void onError(Exception e) {
                }
            });
            // Must come right after into so that only callbacks arriving after this call count as
            // late.
            sincrono[0] = false;
        } else
            one_img.setVisibility(View.GONE);

        if (localizacaoUsuarioDetalhe.getUsuario() != null && !localizacaoUsuarioDetalhe.getUsuario().isEmpty()) {
            one.setVisibility(View.VISIBLE);
            one.setText(localizacaoUsuarioDetalhe.getUsuario());
        } else
            one.setVisibility(View.GONE);

        if (localizacaoUsuarioDetalhe.getTipoLocalizacao() != null && !localizacaoUsuarioDetalhe.getTipoLocalizacao().isEmpty()) {
            two.setVisibility(View.VISIBLE);
            two.setText(localizacaoUsuarioDetalhe.getTipoLocalizacao());
        } else
            two.setVisibility(View.GONE);

        if (localizacaoUsuarioDetalhe.getData() != null && !localizacaoUsuarioDetalhe.getData().isEmpty()) {
            three.setVisibility(View.VISIBLE);
            // The raw date string is formatted by presenterUtil.dateLocaleTime before display.
            three.setText(getPresenterUtil().dateLocaleTime(localizacaoUsuarioDetalhe.getData()));
        } else
            three.setVisibility(View.GONE);

        // Falls back to the raw coordinates, written as "Latitude: " value, UtilPresenter.SPACE,
        // "/", UtilPresenter.SPACE, "Longitude: " value; this row is never hidden.
        if (localizacaoUsuarioDetalhe.getGeocoder() != null && !localizacaoUsuarioDetalhe.getGeocoder().isEmpty())
            forr.setText(localizacaoUsuarioDetalhe.getGeocoder());
        else {
            StringBuilder builder = new StringBuilder();
            builder.append("Latitude: ");
            builder.append(localizacaoUsuarioDetalhe.getLatitude());
            builder.append(UtilPresenter.SPACE);
            builder.append("/");
            builder.append(UtilPresenter.SPACE);
            builder.append("Longitude: ");
            builder.append(localizacaoUsuarioDetalhe.getLongitude());

            forr.setText(builder);
        }

        if (localizacaoUsuarioDetalhe.getStatusRede() != null && !localizacaoUsuarioDetalhe.getStatusRede().isEmpty()) {
            five_ll.setVisibility(View.VISIBLE);
            five.setText(localizacaoUsuarioDetalhe.getStatusRede());
            // The match is case-sensitive and "Wifi" is tested first, so "Mobile 4G" gets the
            // green cell icon and any text with neither word gets the red no-internet icon.
            if (localizacaoUsuarioDetalhe.getStatusRede().contains("Wifi")) {
                Drawable drawable = getPresenterUtil().setDrawableColor(getPresenterUtil().getDrawable(R.drawable.ic_network_wifi_black_24dp), R.color.green_600);
                five_img.setImageDrawable(drawable);
            } else if (localizacaoUsuarioDetalhe.getStatusRede().contains("Mobile")) {
                Drawable drawable = getPresenterUtil().setDrawableColor(getPresenterUtil().getDrawable(R.drawable.ic_network_cell_black_24dp), R.color.green_600);
                five_img.setImageDrawable(drawable);
            } else {
                Drawable drawable = getPresenterUtil().setDrawableColor(getPresenterUtil().getDrawable(R.drawable.ic_signal_cellular_connected_no_internet_0_bar_black_24dp)
                        , R.color.red_600);
                five_img.setImageDrawable(drawable);
            }
        } else
            five_ll.setVisibility(View.GONE);

        if (localizacaoUsuarioDetalhe.getStatusBateria() != null && !localizacaoUsuarioDetalhe.getStatusBateria().isEmpty()) {
            six_ll.setVisibility(View.VISIBLE);
            six.setText(localizacaoUsuarioDetalhe.getStatusBateria());
            // The percent sign is removed before the integer check, e.g. "80%" becomes "80", which
            // takes the green 90 icon, while "45%" takes the red 50 icon. Text that does not parse
            // shows the untinted 50 icon bitmap.
            String bat = localizacaoUsuarioDetalhe.getStatusBateria().replace("%", "");
            TreatmentObtarix treatmentObtarix = getPresenterUtil().isInteger(bat);

            if (!treatmentObtarix.getIsReturn()) {
                // The cast relies on isInteger placing an Integer in getObject when getIsReturn is
                // false.
                if (((Integer) treatmentObtarix.getObject()) <= 50) {
                    Drawable drawable = getPresenterUtil().setDrawableColor(getPresenterUtil().getDrawable(R.drawable.ic_battery_50_black_24dp), R.color.red_600);
                    six_img.setImageDrawable(drawable);
                } else {
                    Drawable drawable = getPresenterUtil().setDrawableColor(getPresenterUtil().getDrawable(R.drawable.ic_battery_90_black_24dp), R.color.green_600);
                    six_img.setImageDrawable(drawable);
                }
            } else {
                Bitmap bitmap = getPresenterUtil().getBitmap(R.drawable.ic_battery_50_black_24dp);
                six_img.setImageBitmap(bitmap);
            }
        } else
            six_ll.setVisibility(View.GONE);

        // Builds the identifier line, e.g. primary "123" and secondary "456" give "P - 123 / S -
        // 456", and a secondary alone gives " / S - 456".
        StringBuilder builder = new StringBuilder();

        if (localizacaoUsuarioDetalhe.getImeiPrimario() != null && !localizacaoUsuarioDetalhe.getImeiPrimario().isEmpty()) {
            builder.append("P - ");
            builder.append(localizacaoUsuarioDetalhe.getImeiPrimario());
        }

        if (localizacaoUsuarioDetalhe.getImeiSecundario() != null && !localizacaoUsuarioDetalhe.getImeiSecundario().isEmpty()) {
            builder.append(" / ");
            builder.append("S - ");
            builder.append(localizacaoUsuarioDetalhe.getImeiSecundario());
        }

        if (!builder.toString().isEmpty()) {
            seven_ll.setVisibility(View.VISIBLE);
            seven.setText(builder.toString());
        } else
            seven_ll.setVisibility(View.GONE);

        if (localizacaoUsuarioDetalhe.getNomeEquipamento() != null && !localizacaoUsuarioDetalhe.getNomeEquipamento().isEmpty()) {
            eigth_ll.setVisibility(View.VISIBLE);
            // The tint applies only when cor starts with '#'; otherwise the image view keeps
            // whatever drawable it already had.
            if (localizacaoUsuarioDetalhe.getCor() != null && !localizacaoUsuarioDetalhe.getCor().isEmpty() && localizacaoUsuarioDetalhe.getCor().charAt(0) == '#') {
                eigth_img.setImageDrawable(getPresenterUtil().setDrawableColor(getPresenterUtil().getDrawable(R.drawable.ic_phone_android_black_24dp), localizacaoUsuarioDetalhe.getCor()));
            }
            eigth.setText(localizacaoUsuarioDetalhe.getNomeEquipamento());
        } else
            eigth_ll.setVisibility(View.GONE);

        // Runs on every fill of a detail marker, including the redisplay requested by the image
        // callback, so the listener can receive the same item twice.
        onItemSelection.onSelection(localizacaoUsuarioDetalhe);
    }

    public void onInfoTouchRota(OnInfoWindowElemTouchListener touch) {
        this.touchRota = touch;
    }

    public void onInfoTouchLigar(OnInfoWindowElemTouchListener touch) {
        this.touchLigar = touch;
    }

    public void onInfoTouchCadastro(OnInfoWindowElemTouchListener touch) {
        this.touchCadastro = touch;
    }

    public void setMapWrapperLayout(MapWrapperLayout mapWrapperLayout) {
        this._mapWrapperLayout = mapWrapperLayout;
    }

    /**
     * Supplies the shared content view; both layouts' widget ids are looked up inside it.
     */
    public void setView(ViewGroup inflate) {
        this._view = inflate;
    }

    public void setContext(Context context) {
        this._context = context;
    }

    public void setActivity(Activity activity) {
        this._activity = activity;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /**
     * Registers the listener that the detail path calls after each fill.
     */
    public void onInfoCardListener(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Receives the LocalizacaoUsuarioDetalhe whose window was just filled.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    public OnItemSelection getOnItemSelection() {
        return onItemSelection;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
