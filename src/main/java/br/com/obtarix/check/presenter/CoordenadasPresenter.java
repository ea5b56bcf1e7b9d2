package br.com.obtarix.check.presenter;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;

import com.google.android.gms.maps.GoogleMap;

/**
 * Check-in/check-out at a client: the caller sets the area, client, flow type and receiver, then
 * either saves at once (onSave, when the area hides the check dialog) or opens the check dialog
 * (dialogShow), which measures the distance to the client with getDistanceTo.
 */
public interface CoordenadasPresenter {

    GoogleApiHelper getGoogleApiHelper();

    void setOnReturnCoordenadas(OnReturnCoordenadas onReturnCoordenadas);

    OnReturnCoordenadas getOnReturnCoordenadas();

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    AreaFuncionalidade getAreaFuncionalidade();

    void setSubFuncionalidade(SubFuncionalidade subFuncionalidade);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setCliente(Cliente cliente);

    Cliente getCliente();

    void setTypeFlow(Integer typeFlow);

    Integer getTypeFlow();

    /** True when the area hides the check dialog (ESCONDER_CHECK_IN_CHECK_OUT). */
    boolean isRegraInOut();

    /** Saves the reading without the dialog, with whatever location is known. */
    void onSave();

    /** Same as onSave: a reading with the known location, handed to the receiver. */
    void onLocation();

    /** Opens the check dialog; may be called from a worker thread. */
    void dialogShow();

    DistanceTo getDistanceTo(GoogleMap googleMap);

    /** True when the area asks for a photo on this check (FOTO_CHECK_IN / FOTO_CHECK_OUT). */
    boolean getIsRegraImagemCheckInOut();

    /** True while the photo asked by the rule has not been taken yet. */
    boolean getIsImagemFuncionalidadeIndicador();

    void setIsImagemFuncionalidadeIndicador(boolean isImagemFuncionalidadeIndicador);
}
