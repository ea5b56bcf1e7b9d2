/*
 * Draws portfolio clients on a GoogleMap and shows who serves a client. The map, fragment and
 * logged user arrive through setters. map places a marker for each client with coordinates, tags
 * it with the client, and on an info-window tap starts the fragment's task with that client and
 * user. dialogClienteUsuario then shows the subordinates as text built by usuarios, which the list
 * presenter reuses.
 */
package br.com.obtarix.rotas.view.carteira.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.carteira.view.ClienteMapFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Portfolio map: the clients as markers.
 */
public class ClienteMapPresenterImpl implements ClienteMapPresenter {

    /**
     * Used only for toasts; dialogs are built on activity.
     */
    private final Context context;
    private final Activity activity;
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private ClienteMapFragment clienteMapFragment;
    private GoogleMap googleMap;

    public ClienteMapPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setClass(ClienteMapFragment clienteMapFragment) {
        this.clienteMapFragment = clienteMapFragment;
    }

    @Override
    public void googleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public void map(List<Cliente> clientes) {
        // A call made before googleMap was set draws nothing, and the list is not kept for later.
        if (googleMap == null) {
            return;
        }
        // Holds the last client with coordinates, for the camera move at the end.
        LatLng ultimo = null;
        for (Cliente cliente : clientes) {
            if (cliente.getLatitude() == null || cliente.getLongitude() == null) {
                continue;
            }
            ultimo = new LatLng(cliente.getLatitude(), cliente.getLongitude());
            Marker marker = googleMap.addMarker(new MarkerOptions().position(ultimo).title(cliente.getNome()));
            // addMarker can return null, so the tag is set only on a real marker; the tag is how
            // the listener below gets the Cliente back.
            if (marker != null) {
                marker.setTag(cliente);
            }
        }
        // GoogleMap keeps a single info-window listener, so each call replaces the previous one;
        // the instanceof check skips markers not tagged with a client.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.getTag() instanceof Cliente) {
                    clienteMapFragment.getTask().execute(366, marker.getTag(), usuarioLogado);
                }
            }
        });
        // Example: clients A (no coordinates), B and C give markers for B and C, and the camera
        // centres on C at zoom 12; with no coordinates at all the camera stays where it was.
        if (ultimo != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ultimo, 12));
        }
    }

    @Override
    public void toast(String message, int status) {
        // status is passed straight through as the TastyToast type, such as TastyToast.WARNING.
        TastyToast.makeText(context, message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogClienteUsuario(List<Subordinado> subordinados, Cliente cliente) {
        new MaterialDialog.Builder(activity)
                .title(cliente.getNome())
                .content(usuarios(subordinados))
                .positiveText("Ok")
                .show();
    }

    /**
     * One line a user serving the client: name and position.
     */
    static String usuarios(List<Subordinado> subordinados) {
        // Package-private and static so ClientePresenterImpl builds the same text; null and empty
        // lists both give the fixed message.
        if (subordinados == null || subordinados.isEmpty()) {
            return "Nenhum usuário atende este cliente.";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Subordinado subordinado : subordinados) {
            // Every line ends in UtilPresenter.LINE, the last one included; two subordinates give
            // two such lines.
            stringBuilder.append(subordinado.getNome()).append(" - ").append(subordinado.getCargo()).append(UtilPresenter.LINE);
        }
        return stringBuilder.toString();
    }
}
