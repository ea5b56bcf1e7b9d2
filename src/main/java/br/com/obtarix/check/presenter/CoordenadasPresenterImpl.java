/*
 * Holds the state of one check-in or check-out at a client and turns the device's current location
 * into a DistanceTo for the caller's OnReturnCoordenadas. The caller sets the area, client and
 * flow type first. The area's rules, looked up through getRegra, then decide whether the dialog is
 * skipped, whether a photo is needed and how wide the adherence radius is. dialogShow hands this
 * presenter and the receiver to a CheckDialogFragment and keeps that fragment, so each later
 * DistanceTo can dismiss it. A null typeFlow is treated as a check-in throughout.
 */
package br.com.obtarix.check.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoStatusLocalizacao;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;

import com.google.android.gms.maps.GoogleMap;

/**
 * Parcelable only in form (it travels in the check dialog's arguments inside the same process):
 * writeToParcel writes nothing.
 */
public class CoordenadasPresenterImpl implements CoordenadasPresenter, Parcelable {

    /** Adherence radius in meters when the area has no RAIO_ADERENCIA_CHECKIN_CHECKOUT rule. */
    public static final int RAIO_PADRAO = 100;

    private static final String TAG_DIALOG = "CheckDialogFragment";

    /**
     * Only the public constructor sets context and fragmentManager. A copy built from a Parcel has
     * neither, so its dialogShow returns at once.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private GoogleApiHelper googleApiHelper;
    private OnReturnCoordenadas onReturnCoordenadas;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private UsuarioLogado usuarioLogado;
    private Cliente cliente;
    private Integer typeFlow;
    /**
     * Starts true, so the first check under a photo rule asks for the photo before measuring.
     * setTypeFlow resets it, and the dialog presenter's saveImagemCheck clears it.
     */
    private boolean isImagemFuncionalidadeIndicador = true;
    /**
     * The last dialog shown. Every DistanceTo gets it so the receiver can close it; it stays null
     * until dialogShow has run.
     */
    private CheckDialogFragment dialog;

    public CoordenadasPresenterImpl(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Reads nothing, matching writeToParcel, so every field of the copy keeps its default and the
     * photo flag starts true.
     */
    protected CoordenadasPresenterImpl(Parcel in) {
    }

    public static final Creator<CoordenadasPresenterImpl> CREATOR = new Creator<CoordenadasPresenterImpl>() {
        @Override
        public CoordenadasPresenterImpl createFromParcel(Parcel in) {
            return new CoordenadasPresenterImpl(in);
        }

        @Override
        public CoordenadasPresenterImpl[] newArray(int size) {
            return new CoordenadasPresenterImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /** Created on first use, so location updates start only when a check needs them. */
    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        if (googleApiHelper == null) {
            googleApiHelper = new GoogleApiHelper(context);
        }
        return googleApiHelper;
    }

    @Override
    public void setOnReturnCoordenadas(OnReturnCoordenadas onReturnCoordenadas) {
        this.onReturnCoordenadas = onReturnCoordenadas;
    }

    @Override
    public OnReturnCoordenadas getOnReturnCoordenadas() {
        return onReturnCoordenadas;
    }

    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        return areaFuncionalidade;
    }

    @Override
    public void setSubFuncionalidade(SubFuncionalidade subFuncionalidade) {
        this.subFuncionalidade = subFuncionalidade;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public Cliente getCliente() {
        return cliente;
    }

    @Override
    public void setTypeFlow(Integer typeFlow) {
        // A new check starts: the photo rule asks for a new photo.
        this.typeFlow = typeFlow;
        this.isImagemFuncionalidadeIndicador = true;
    }

    @Override
    public Integer getTypeFlow() {
        return typeFlow;
    }

    /**
     * Null when no area is set or the area lacks the rule. Callers test only for presence, except
     * the radius rule, which also reads its maximum.
     */
    private Regra getRegra(EnumTipoRegra enumTipoRegra) {
        if (areaFuncionalidade == null) {
            return null;
        }
        return areaFuncionalidade.getRegraArea(enumTipoRegra);
    }

    @Override
    public boolean isRegraInOut() {
        return getRegra(EnumTipoRegra.ESCONDER_CHECK_IN_CHECK_OUT) != null;
    }

    @Override
    public void onSave() {
        onLocation();
    }

    @Override
    public void onLocation() {
        // getDistanceTo does not use its map argument, so null is passed.
        DistanceTo distanceTo = getDistanceTo(null);
        // Both statuses are forced to ADERENTE, overwriting the PROTOCOLO_PENDENTE that
        // getDistanceTo sets when out of range. A check saved without the dialog therefore counts
        // as adherent.
        distanceTo.setIdTipoStatusLocalizacaoIn(EnumTipoStatusLocalizacao.ADERENTE.getType());
        distanceTo.setIdTipoStatusLocalizacaoOut(EnumTipoStatusLocalizacao.ADERENTE.getType());
        if (onReturnCoordenadas != null) {
            onReturnCoordenadas.onSave(distanceTo);
        }
    }

    @Override
    public void dialogShow() {
        // Fragment transactions belong on the main thread. A call from a worker re-posts itself
        // there and returns, and the rest runs on a later turn of the main loop.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dialogShow);
            return;
        }
        // show commits a transaction, which fails once state is saved, so the check is dropped
        // instead.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        CheckDialogFragment fragment = CheckDialogFragment.newInstance(this, onReturnCoordenadas,
                areaFuncionalidade, cliente, typeFlow != null ? typeFlow : EnumTypeCheck.CHECK_IN.getType());
        dialog = fragment;
        fragment.show(fragmentManager, TAG_DIALOG);
    }

    /**
     * Distance from the known location to the client, against the adherence radius (the rule's
     * maximum, else RAIO_PADRAO meters). Without a location isLocation is false.
     */
    @Override
    public DistanceTo getDistanceTo(GoogleMap googleMap) {
        DistanceTo distanceTo = new DistanceTo();
        distanceTo.setDialog(dialog);
        distanceTo.setCliente(cliente);
        distanceTo.setIdCliente(cliente != null ? cliente.getIdCodigo() : null);
        // Any typeFlow other than CHECK_IN, not only CHECK_OUT, counts as a check-out, both for
        // the location type and for which status field is set.
        boolean checkIn = typeFlow == null || typeFlow.equals(EnumTypeCheck.CHECK_IN.getType());
        distanceTo.setTipoLocalizacao(typeFlow);
        distanceTo.setTipoLocal(checkIn ? EnumTipoLocalizacao.CHECK_IN.getType() : EnumTipoLocalizacao.CHECK_OUT.getType());

        NLocation nLocation = getGoogleApiHelper().getNLocation();
        Location location = nLocation != null ? nLocation.getLocation() : null;
        // isLocation also needs the helper to flag its location as valid. A location can be
        // present while isLocation is false, and the measurement below still runs in that case.
        distanceTo.setIsLocation(nLocation != null && nLocation.getIsLocation() && location != null);
        // Without a location no status field is set, and the helper's message, if any, is passed
        // on as the reason.
        if (location == null) {
            distanceTo.setMessage(nLocation != null ? nLocation.getMensagem() : null);
            distanceTo.setIsAdherence(false);
            return distanceTo;
        }
        distanceTo.setLocation(location);
        distanceTo.setLatitude(location.getLatitude());
        distanceTo.setLongitude(location.getLongitude());

        if (cliente != null && cliente.getLatitude() != null && cliente.getLongitude() != null) {
            float[] results = new float[1];
            // distanceBetween writes the distance in meters to results[0]. With no radius rule, a
            // reading 80 m away gives 80 <= 100, which is adherent; 150 m gives
            // PROTOCOLO_PENDENTE.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    cliente.getLatitude(), cliente.getLongitude(), results);
            distanceTo.setDistance(results[0]);
            Regra raio = getRegra(EnumTipoRegra.RAIO_ADERENCIA_CHECKIN_CHECKOUT);
            // A radius rule whose maximum is null also falls back to RAIO_PADRAO.
            int metros = raio != null && raio.getMaximo() != null ? raio.getMaximo() : RAIO_PADRAO;
            distanceTo.setIsAdherence(results[0] <= metros);
        } else {
            // a client without coordinates cannot be measured, so it is never within range
            distanceTo.setIsAdherence(false);
        }
        int status = EnumTipoStatusLocalizacao.ADERENTE.getType();
        if (!distanceTo.isAdherence()) {
            status = EnumTipoStatusLocalizacao.PROTOCOLO_PENDENTE.getType();
        }
        // Only the field for this flow is set; the other stays null.
        if (checkIn) {
            distanceTo.setIdTipoStatusLocalizacaoIn(status);
        } else {
            distanceTo.setIdTipoStatusLocalizacaoOut(status);
        }
        return distanceTo;
    }

    @Override
    public boolean getIsRegraImagemCheckInOut() {
        // The photo rule is picked by flow, so an area may ask for a photo on check-in only.
        boolean checkIn = typeFlow == null || typeFlow.equals(EnumTypeCheck.CHECK_IN.getType());
        return getRegra(checkIn ? EnumTipoRegra.FOTO_CHECK_IN : EnumTipoRegra.FOTO_CHECK_OUT) != null;
    }

    @Override
    public boolean getIsImagemFuncionalidadeIndicador() {
        return isImagemFuncionalidadeIndicador;
    }

    @Override
    public void setIsImagemFuncionalidadeIndicador(boolean isImagemFuncionalidadeIndicador) {
        this.isImagemFuncionalidadeIndicador = isImagemFuncionalidadeIndicador;
    }
}
