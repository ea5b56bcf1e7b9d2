/*
 * Background task that gathers user location details for the map and turns them into marker
 * options. doInBackground reads params as key, user id and a fetch flag, and only key 55 does any
 * work. For that key, details come from an HTTP update or from the local store. getHttp requests
 * the endpoint with the date returned by getDate and, on success, passes the parsed payload to
 * StatusJsonLocalizacaoUsuario.insert. The returned list goes back through the AsyncTaskRunner
 * base to the IAsyncTaskRunner given to the constructor.
 */
package br.com.obtarix.rotas.view.localizacao.model;

import android.graphics.BitmapFactory;

import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.db.StatusJsonLocalizacaoUsuario;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.view.PicassoMarker;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LocTask extends AsyncTaskRunner<Object, Object> {

    public LocTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The result list is always [key, TreatmentObtarix, users, details, marker options, flag].
        // For any key other than 55 it holds only the key.
        Boolean updateMaker = false;
        // params[0] must be an Integer. For key 55, params[1] must be the Integer user id and
        // params[2] a Boolean, or the casts throw.
        Integer keyTask = (Integer) params[0];
        List<Object> objects = new ArrayList<>();
        objects.add(keyTask);

        switch (keyTask) {
            case 55:
                // A true flag always fetches. The fetched object is used when non-null; otherwise
                // the details are reread from the local store. This path ends the list with false,
                // while both other paths end it with true.
                if ((Boolean) params[2]) {
                    TreatmentObtarix treatmentObtarix = getHttp((Integer) params[1]);
                    objects.add(treatmentObtarix);
                    List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalhes;

                    if (treatmentObtarix.getObject() != null)
                        localizacaoUsuarioDetalhes = (List<LocalizacaoUsuarioDetalhe>) treatmentObtarix.getObject();
                    else
                        localizacaoUsuarioDetalhes = LocalizacaoUsuarioDetalhe.getLocDetalhe();

                    objects.add(LocalizacaoUsuario.getLocUser());
                    objects.add(localizacaoUsuarioDetalhes);
                    objects.add(getMarkerOptions(localizacaoUsuarioDetalhes));
                    objects.add(updateMaker);
                } else {
                    List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalhes = LocalizacaoUsuarioDetalhe.getLocDetalhe();

                    // An empty store triggers a fetch, but the details are then reread from the
                    // store rather than taken from the fetch result.
                    if (localizacaoUsuarioDetalhes.isEmpty()) {
                        TreatmentObtarix treatmentObtarix = getHttp((Integer) params[1]);
                        localizacaoUsuarioDetalhes = LocalizacaoUsuarioDetalhe.getLocDetalhe();
                        objects.add(treatmentObtarix);
                        objects.add(LocalizacaoUsuario.getLocUser());
                        objects.add(localizacaoUsuarioDetalhes);
                        objects.add(getMarkerOptions(localizacaoUsuarioDetalhes));
                        objects.add(true);
                    } else {
                        // A non-empty store skips the network and returns a result marked isReturn
                        // false with the message "DB".
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("DB");
                        objects.add(treatmentObtarix);
                        objects.add(LocalizacaoUsuario.getLocUser());
                        objects.add(localizacaoUsuarioDetalhes);
                        objects.add(getMarkerOptions(localizacaoUsuarioDetalhes));
                        objects.add(true);
                    }
                }
                break;
            default:
                break;
        }
        return objects;
    }

    /**
     * Returns one MarkerOptions per detail row, in the same order, each positioned at that row's
     * latitude and longitude.
     */
    private List<MarkerOptions> getMarkerOptions(List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalhes) {
        List<MarkerOptions> markerOptions = new ArrayList<>();
        // aux records the ids already seen, and icones stores their descriptors, including null
        // for users with no image bytes, so those users get the default pin without being retried.
        // For rows of users 7, 7 and 9, only two decodes happen.
        List<Integer> aux = new ArrayList<>();
        BitmapDescriptor bitmapDescriptor = null;
        Map<Integer, BitmapDescriptor> icones = new HashMap<>();
        PicassoMarker marker = new PicassoMarker(getContext());

        for (LocalizacaoUsuarioDetalhe detalhe : localizacaoUsuarioDetalhes) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(detalhe.getLatitude(), detalhe.getLongitude()));
            // The icon is decoded only on the first row of each idUsuario. Later rows reuse
            // the icon stored for that idUsuario.
            if (!aux.contains(detalhe.getIdUsuario())) {
                // Reset so a user without image bytes does not inherit the previous user's icon.
                bitmapDescriptor = null;
                if (detalhe.getByteImagem() != null)
                    bitmapDescriptor = marker.pinBitmap(BitmapFactory.decodeByteArray(detalhe.getByteImagem(), 0, detalhe.getByteImagem().length));
                icones.put(detalhe.getIdUsuario(), bitmapDescriptor);
                aux.add(detalhe.getIdUsuario());
            }
            bitmapDescriptor = icones.get(detalhe.getIdUsuario());
            if (bitmapDescriptor != null)
                options.icon(bitmapDescriptor);
            markerOptions.add(options);
        }

        return markerOptions;
    }

    /**
     * Requests updates for one user since the stored update date. Every failure path, including
     * any thrown exception, ends with object null and isReturn true, with a message explaining the
     * outcome.
     */
    private TreatmentObtarix getHttp(Integer idUsuario) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            HttpObtarix hunterObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_LOCALIZACAO_USUARIO.getType() + "?IdUsuario=" + idUsuario + "&DataAtualizacao=" + getDate());
            treatmentObtarix = hunterObtarix.getHttpObtarix();

            // A body that is not valid JSON is kept as the message.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject object = new JSONObject(treatmentObtarix.getMensagem());

                // getBoolean and getString throw when the key is missing, which sends the flow to
                // the catch block.
                boolean sucesso = object.getBoolean("Sucesso");
                String msg = object.getString("Mensagem");

                if (sucesso) {
                    StatusJsonLocalizacaoUsuario statusJsonLocalizacaoUsuario = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonLocalizacaoUsuario.class);

                    // When hasData() reports true, the parsed payload is passed to insert, and its
                    // result replaces treatmentObtarix.
                    if (statusJsonLocalizacaoUsuario.hasData()) {
                        treatmentObtarix = StatusJsonLocalizacaoUsuario.insert(this, statusJsonLocalizacaoUsuario);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há itens atualizado.");
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Uses the DataAtualizacao of the first stored user row; with no rows it uses today's date
     * formatted as yyyy-MM-dd.
     */
    private String getDate() {

        List<LocalizacaoUsuario> localizacaoUsuarios = LocalizacaoUsuario.getLocUser();
        String data;

        if (!localizacaoUsuarios.isEmpty())
            data = localizacaoUsuarios.get(0).getDataAtualizacao();
        else
            data = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        return data;
    }
}
