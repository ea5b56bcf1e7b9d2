/*
 * Runs background jobs for the hunter screens. The first argument is an integer request code that
 * picks the job, and the result is a list that starts with that code and then holds the job's
 * output. Some codes only read local records such as states, cities, segments, hunter clients and
 * forms. Others call the server through HttpObtarix and wrap the outcome in a TreatmentObtarix
 * whose isReturn flag is true on failure. The send paths post each ClienteHunter not yet marked
 * ENVIADO as JSON built by gson(), then write ENVIADO or NAO_ENVIADO back to that local record.
 */
package br.com.obtarix.hunter.model;

import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunter;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Segmento;
import br.com.obtarix.db.StatusJsonClienteBDObtarix;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusHunter;
import br.com.obtarix.util.model.ObjetoCep;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.address.AddreessMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Arguments are untyped Objects so that each request code can pass its own mix of values. Callers
 * must place them at the indexes the matching case casts from, or a ClassCastException or
 * ArrayIndexOutOfBoundsException is thrown on the background thread.
 */
public class HunterTask extends AsyncTaskRunner<Object, Object> {

    /**
     * Passes the listener straight to the superclass; this class declares no fields of its own.
     */
    public HunterTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super( asyncTaskRunner );
    }

    @Override
    protected Object doInBackground(Object... args) {
        // args[0] must be a non-null Integer, because the switch below unboxes it and a null
        // throws NullPointerException.
        Integer resposeCode = (Integer)args[0];
        List<Object> list = new ArrayList<>();
        // The code is stored at index 0 so that whoever reads the list can tell which request it
        // answers. Results follow at index 1, and for codes 73 and 78 also at index 2.
        list.add( resposeCode );

        // There is no default branch. An unmatched code returns a list holding only the code.
        switch (resposeCode){
            case 32:
                AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) args[1];
                // args[1] must be an AreaFuncionalidade, and args[2] and args[3] are Integers
                // passed in that order to getFormulariosTipo.
                list.add( areaFuncionalidade.getFormulariosTipo( (Integer)args[2],(Integer)args[3] ) );
                break;

            case 73:
                // Code 73 returns both lists: states at index 1 and cities at index 2.
                list.add( Estado.getEstado() );
                list.add( Cidade.getCidade() );
                break;

            case 75:
                list.add( Estado.getEstado() );
                break;

            case 74:
                list.add( Cidade.getCidade() );
                break;

            case 83:
                list.add( Estado.getByIdEstado( (Integer)args[1] ) );
                break;

            case 68:
                list.add( ClienteHunter.getByClienteHunter() );
                break;

            // Codes 68 and 70 add the same list; only the code echoed at index 0 tells them apart.
            case 70:
                list.add( ClienteHunter.getByClienteHunter() );
                break;

            case 69:
                list.add( Segmento.getBySegmento() );
                break;

            case 76:
                // Posts every unsent hunter client and adds one TreatmentObtarix for the whole
                // batch.
                list.add( httpH() );
                break;

            case 77:
                list.add( httpHSingle( (ClienteHunter)args[1]) );
                break;

            case 182:
                // args[1] is the logged-in user and args[2] is the raw document text; getCNPJ
                // removes its punctuation.
                list.add( getCNPJ( (UsuarioLogado)args[1], (String)args[2] ) );
                break;

            case 349:
                list.add( getCEP( (String)args[1] ) );
                break;

            case 78:
                // Positions are fixed: [1] AreaFuncionalidade, [2] LatLng, [3] company id, [4]
                // search text, [5] distance value. httpLead finishes before getClienteBD is
                // called, so its deleteAll and insertAll calls have already run.
                list.add( httpLead( (LatLng) args[2],(Integer)args[3],(String) args[4], (Integer) args[5] ) );
                list.add( ((AreaFuncionalidade) args[1]).getClienteBD() );
                break;

            case 72:
                // Matches the state and city names in args[2] against local Estado and Cidade
                // records, passing each name through getReplace first. The same map is then
                // rewritten with the stored ids and names.
                UtilPresenter presenterUtil = (UtilPresenter) args[1] ;
                AddreessMap map = (AddreessMap)args[2];
                Estado estado = null;
                Cidade cidade = null;

                // A null state skips both lookups, so the map comes back unchanged.
                if( map.getState() != null )
                    estado = Estado.getByLike(presenterUtil.getReplace(map.getState() ) );

                // The city search is narrowed by the matched state's id, so no city is resolved
                // when the state did not match.
                if(estado != null && map.getCity() != null )
                    cidade = Cidade.getById( estado.getId(),presenterUtil.getReplace(map.getCity() ) );

                // On a match the map's text is replaced by the stored name, so the returned name
                // can differ from the one in the map passed in.
                if( estado != null ){
                    map.setIdState( estado.getIdCodigo() );
                    map.setState(estado.getNome() );
                }

                if( cidade != null ){
                    map.setIdCity( cidade.getIdCodigo() );
                    map.setCity( cidade.getNome() );
                }

                // The map passed in is returned, changed in place, rather than a copy.
                list.add( map );
                break;
        }
        return list;
    }

    /**
     * isReturn true marks a failure and false a success. Every path, including exceptions, returns
     * a TreatmentObtarix rather than throwing.
     */
    private TreatmentObtarix getCEP(String cep){
        // Starts as an empty result. It is replaced by the HTTP response below, so after the call
        // every branch, including the catch, edits the response object.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The cep value is appended as given, without encoding or removing characters.
            String hunter = EnumFixedURLMethods.HTTP_GET_BUSCA_CEP.getType()+ EnumFixedURLMethods.INTERROGACAO_CEP.getType()+ cep;
            HttpObtarix httpObtarix = new HttpObtarix(hunter);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            // Only a JSON body is parsed. Otherwise the raw body stays as the message and the URL
            // is kept on the result.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem()) ) {
                Gson gson = new Gson();
                JSONObject objectJson = new JSONObject(treatmentObtarix.getMensagem());

                // getBoolean and getString throw JSONException when Sucesso, Mensagem or Data is
                // missing. The catch turns that into a failure result.
                boolean sucesso = objectJson.getBoolean("Sucesso");
                String message = objectJson.getString("Mensagem");
                String dados = objectJson.getString("Data");

                if (sucesso) {
                    // Data is read as text and handed to Gson to build the ObjetoCep.
                    ObjetoCep httpCep = gson.fromJson( dados.toString(), ObjetoCep.class );
                    // A null parse result counts as a failure and gets a fixed message in place of
                    // the server's.
                    if (httpCep != null) {
                        treatmentObtarix.setObject(httpCep);
                        treatmentObtarix.setMensagem(message);
                        treatmentObtarix.setIsReturn( false );
                    }else{
                        treatmentObtarix.setObject( null );
                        treatmentObtarix.setMensagem( "Sua busca não retorno os dados esperados." );
                        treatmentObtarix.setIsReturn( true );
                    }
                } else {
                    treatmentObtarix.setObject( null );
                    treatmentObtarix.setMensagem( message );
                    treatmentObtarix.setIsReturn( true );
                }
            }else{
                treatmentObtarix.setMensagem( treatmentObtarix.getMensagem() );
                treatmentObtarix.setUrl( hunter );
                treatmentObtarix.setIsReturn( true );
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg( e ) );
            treatmentObtarix.setIsReturn( true );
        }

        return treatmentObtarix;
    }

    /**
     * Looks up a document on the server for the logged-in user and returns a ClienteBDObtarix as
     * the object on success. Each failure branch sets the object to null and isReturn to true.
     */
    private TreatmentObtarix getCNPJ(UsuarioLogado usuarioLogado, String documento){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Dots, hyphens and slashes are removed before the document goes into the query. For
            // example, 12.345/0001-90 becomes 12345000190. A null user or document throws here,
            // and the catch below turns it into a failure.
            String hunter = EnumFixedURLMethods.HTTP_GET_SELECT_CONSULTA_RECEITA.getType()+ EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType()+ usuarioLogado.getIdUsuario()+ EnumFixedURLMethods.E_COMERCIAL_DOCUMENTO.getType()+ documento.replaceAll("[.]","" ).replaceAll("[-]","" ).replaceAll("[/]","" );
            HttpObtarix httpObtarix = new HttpObtarix(hunter);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem()) ) {
                Gson gson = new Gson();
                JSONObject objectJson = new JSONObject(treatmentObtarix.getMensagem());

                // Same envelope as getCEP: Sucesso picks the branch, Mensagem supplies the text,
                // and Data holds the record as JSON text.
                boolean sucesso = objectJson.getBoolean("Sucesso");
                String menssagem = objectJson.getString("Mensagem");
                String dados = objectJson.getString("Data");

                if (sucesso) {
                    ClienteBDObtarix httpCep = gson.fromJson( dados.toString(), ClienteBDObtarix.class);
                    if (httpCep != null) {
                        treatmentObtarix.setObject(httpCep);
                        treatmentObtarix.setMensagem( menssagem );
                        treatmentObtarix.setIsReturn( false );
                    }else{
                        treatmentObtarix.setObject( null );
                        treatmentObtarix.setMensagem( "Sua busca não retorno os dados esperados." );
                        treatmentObtarix.setIsReturn( true );
                    }
                } else {
                    treatmentObtarix.setObject( null );
                    treatmentObtarix.setMensagem( menssagem );
                    treatmentObtarix.setIsReturn( true );
                }
            }else{
                treatmentObtarix.setObject( null );
                treatmentObtarix.setMensagem( treatmentObtarix.getMensagem() );
                treatmentObtarix.setIsReturn( true );
            }
        } catch (Exception e) {
            treatmentObtarix.setObject( null );
            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg( e ) );
            treatmentObtarix.setIsReturn( true );
        }
        return treatmentObtarix;
    }

    /**
     * Searches the server for leads around a point within the given distance, filtered by company
     * and search text. The URL also carries the neighbourhood and city found by getGeocoder.
     */
    private TreatmentObtarix httpLead(LatLng latLng,Integer idEmpresa, String busca, Integer progress){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The search text is encoded; the geocoded neighbourhood is appended without encoding.
            // getGeocoder adds an empty string when the lookup finds nothing.
            String hunter = EnumFixedURLMethods.HTTP_GET_SELECT_CLIENTE_BD_OBTARIX.getType()+ EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType()+ idEmpresa+ EnumFixedURLMethods.E_COMERCIAL_LATITUDE.getType()+ latLng.latitude+ EnumFixedURLMethods.E_COMERCIAL_LONGITUDE.getType()+ latLng.longitude+ EnumFixedURLMethods.E_COMERCIAL_BUSCA.getType()+ Uri.encode(busca)+ EnumFixedURLMethods.E_COMERCIAL_DISTANCIA.getType()+ progress.toString()+ EnumFixedURLMethods.E_COMERCIAL_BAIRRO.getType()+ getGeocoder( latLng );
            HttpObtarix httpObtarix = new HttpObtarix(hunter);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem()) ) {
                Gson gson = new Gson();
                JSONObject objectJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean sucesso = objectJson.getBoolean("Sucesso");
                String _messagem = objectJson.getString("Mensagem");

                if (sucesso) {
                    // The whole body is mapped here, not just Data, and the list is reached
                    // through dataStatusClienteBDObtarix. A null list there throws on the isEmpty
                    // check below, and the catch reports it as a failure.
                    StatusJsonClienteBDObtarix cliente = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonClienteBDObtarix.class);
                    // deleteAll runs before insertAll on the parsed object. Both run before the
                    // list is checked, so they run even when the server returns no leads.
                    cliente.deleteAll();
                    cliente.insertAll();

                    // An empty list still counts as a failure with a fixed message, yet the empty
                    // list is set as the object. On this branch callers get a non-null list
                    // whichever way isReturn is set.
                    if (cliente.dataStatusClienteBDObtarix.clienteBDObtarixList.isEmpty() ) {
                        treatmentObtarix.setObject( cliente.dataStatusClienteBDObtarix.clienteBDObtarixList );
                        treatmentObtarix.setMensagem("Sua busca não retorno os dados esperados.");
                        treatmentObtarix.setIsReturn( true );
                    }else{
                        treatmentObtarix.setObject( cliente.dataStatusClienteBDObtarix.clienteBDObtarixList );
                        treatmentObtarix.setMensagem( _messagem );
                        treatmentObtarix.setIsReturn( false );
                    }
                } else {
                    treatmentObtarix.setObject( null );
                    treatmentObtarix.setMensagem( _messagem );
                    treatmentObtarix.setIsReturn( true );
                }
            }else{
                treatmentObtarix.setObject( null );
                treatmentObtarix.setMensagem( treatmentObtarix.getMensagem() );
                treatmentObtarix.setIsReturn( true );
            }
        } catch (Exception e) {
            treatmentObtarix.setObject( null );
            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg( e ) );
            treatmentObtarix.setIsReturn( true );
        }
        return treatmentObtarix;
    }

    /**
     * Posts one ClienteHunter unless its status already equals ENVIADO, then saves the server's
     * verdict on that local record.
     */
    private TreatmentObtarix httpHSingle(ClienteHunter clienteHunter){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // A null status throws NullPointerException here, and the catch reports it as a
            // failure without sending.
            if (!clienteHunter.getStatus().equals(EnumStatusHunter.ENVIADO.getType() )) {
                // Load the related lists before serializing
                clienteHunter.getEnderecoHunterList();
                clienteHunter.getContatoHunterList();
                clienteHunter.getReferenciaComercialHunterList();
                clienteHunter.getClienteProspeccaoHunter();
                // A null ClienteProspeccaoHunter throws on this line, so the record is not sent
                // and the catch reports the exception text.
                clienteHunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList();

                for (ClienteProspeccaoQuestionarioHunter questionarioHunter : clienteHunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList()) {
                    questionarioHunter.getClienteProspeccaoItemHunterList();
                }

                // gson() keeps only @Expose fields. The resulting text is parsed into a JSONObject
                // and printed again before posting.
                JSONObject objectJson = new JSONObject( gson().toJson( clienteHunter ) );
                HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CLIENTE_PROSPECCAO.getType());
                treatmentObtarix = httpObtarix.postHttpObtarix( objectJson.toString() );

                // With a null body the local status is left as it was; only the message and the
                // failure flag are set.
                if (treatmentObtarix.getMensagem() != null) {
                    if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem()) ) {
                        JSONObject objectJsonResponse = new JSONObject(treatmentObtarix.getMensagem());

                        boolean sucesso = objectJsonResponse.getBoolean("Sucesso");
                        String message = objectJsonResponse.getString("Mensagem");

                        if (sucesso) {
                            // Marking the record ENVIADO makes later calls to this method and to
                            // httpH skip it.
                            clienteHunter.setStatus(EnumStatusHunter.ENVIADO.getType() );
                            clienteHunter.update();
                            clienteHunter.refresh();
                            treatmentObtarix.setMensagem("Item enviado com sucesso");
                            treatmentObtarix.setIsReturn( false );
                        } else {
                            // A refusal stores NAO_ENVIADO, which is not ENVIADO, so the record is
                            // tried again on the next send.
                            clienteHunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType() );
                            clienteHunter.update();
                            clienteHunter.refresh();
                            treatmentObtarix.setMensagem( message );
                            treatmentObtarix.setIsReturn( true );
                        }
                    }else{
                        // A body that is not JSON also counts as a failed send. msgBodyTreatment
                        // builds the message from the raw body.
                        clienteHunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType() );
                        clienteHunter.update();
                        clienteHunter.refresh();
                        treatmentObtarix.setMensagem( treatmentObtarix.msgBodyTreatment( treatmentObtarix.getMensagem() ) );
                        treatmentObtarix.setIsReturn( true );
                    }
                }else{
                    treatmentObtarix.setMensagem( treatmentObtarix.msgBodyTreatment( treatmentObtarix.getMensagem() ) );
                    treatmentObtarix.setIsReturn( true );
                }
            }else{
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn( true );
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg( e ) );
            treatmentObtarix.setIsReturn( true );
        }
        return treatmentObtarix;
    }
    /**
     * Applies the same per-record steps as httpHSingle to every stored ClienteHunter not marked
     * ENVIADO. The success message here is "Enviado" rather than the single-send text.
     */
    private TreatmentObtarix httpH(){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // The list is read before the try, so an exception from this read leaves the method
        // instead of becoming a failure result.
        List<ClienteHunter> clienteHunterList = ClienteHunter.getByClienteHunter();
        try {
            // Records are sent one at a time. treatmentObtarix is replaced on each send, so the
            // result reports only the last record sent. If every record is already ENVIADO, a
            // fresh TreatmentObtarix is returned untouched.
            if(!clienteHunterList.isEmpty()) {
                for (ClienteHunter clienteHunter : clienteHunterList) {
                    // Example: for three records with statuses ENVIADO, NAO_ENVIADO and
                    // NAO_ENVIADO, the first is skipped, the second and third are posted, and the
                    // result shows only the third's outcome.
                    if (!clienteHunter.getStatus().equals(EnumStatusHunter.ENVIADO.getType() )) {
                        // Load the related lists before serializing
                        clienteHunter.getEnderecoHunterList();
                        clienteHunter.getContatoHunterList();
                        clienteHunter.getReferenciaComercialHunterList();
                        clienteHunter.getClienteProspeccaoHunter();
                        clienteHunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList();

                        for (ClienteProspeccaoQuestionarioHunter questionarioHunter : clienteHunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList()) {
                            questionarioHunter.getClienteProspeccaoItemHunterList();
                        }

                        JSONObject objectJson = new JSONObject( gson().toJson( clienteHunter ) );
                        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CLIENTE_PROSPECCAO.getType());
                        treatmentObtarix = httpObtarix.postHttpObtarix( objectJson.toString() );

                        if (treatmentObtarix.getMensagem() != null) {
                            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem()) ) {
                                JSONObject objectJsonResponse = new JSONObject(treatmentObtarix.getMensagem());

                                boolean sucesso = objectJsonResponse.getBoolean("Sucesso");
                                String message = objectJsonResponse.getString("Mensagem");

                                if (sucesso) {
                                    clienteHunter.setStatus(EnumStatusHunter.ENVIADO.getType() );
                                    clienteHunter.update();
                                    clienteHunter.refresh();
                                    treatmentObtarix.setMensagem("Enviado");
                                    treatmentObtarix.setIsReturn( false );
                                } else {
                                    // A refusal does not stop the loop, and later records are
                                    // still posted in the same run.
                                    clienteHunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType() );
                                    clienteHunter.update();
                                    clienteHunter.refresh();
                                    treatmentObtarix.setMensagem( message );
                                    treatmentObtarix.setIsReturn( true );
                                }
                            }else{
                                clienteHunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType() );
                                clienteHunter.update();
                                clienteHunter.refresh();
                                treatmentObtarix.setMensagem( treatmentObtarix.msgBodyTreatment( treatmentObtarix.getMensagem() ) );
                                treatmentObtarix.setIsReturn( true );
                            }
                        }else{
                            treatmentObtarix.setMensagem( treatmentObtarix.msgBodyTreatment( treatmentObtarix.getMensagem() ) );
                            treatmentObtarix.setIsReturn( true );
                        }
                    }
                }
            }else{
                treatmentObtarix.setMensagem("Não dados para envio hunter");
                treatmentObtarix.setIsReturn( true );
            }
        } catch (Exception e) {
            // An exception on any record ends the loop. Records after it are not sent in this run
            // and keep their current status.
            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg( e ) );
            treatmentObtarix.setIsReturn( true );
        }
        return treatmentObtarix;
    }

    /**
     * Looks up the address of one point with the Android Geocoder and returns its sub-locality and
     * city joined by UtilPresenter.SPACE. An IOException leaves the builder empty, and that is
     * what is returned.
     */
    public String getGeocoder(LatLng latLng){
        StringBuilder builder = new StringBuilder();
        try {
            // getContext() comes from the superclass. The Geocoder uses the device's default
            // locale, so the returned place names follow that language.
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault() );
            // Asks for at most one address. getFromLocation blocks while it looks the point up, so
            // it is called from this background task.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            AddreessMap addreessMap = new AddreessMap();

            if (addresses != null && !addresses.isEmpty() ) {
                Address addres = addresses.get(0);
                addreessMap.setAtivo(true);
                addreessMap.setAddress( addres.getAddressLine(0) );
                addreessMap.setIdCity( 0 );
                addreessMap.setIdState( 0 );
                addreessMap.setAdminArea( addres.getAdminArea() );
                addreessMap.setThoroughfare( addres.getThoroughfare() );

                // The city falls back from locality to sub-admin area to sub-locality. Example:
                // with no locality or sub-admin area but a sub-locality X, X becomes the city as
                // well, and the result is X, the separator, X.
                if( addres.getLocality() != null )
                    addreessMap.setCity(addres.getLocality());
                else if( addres.getSubAdminArea() != null )
                    addreessMap.setCity(addres.getSubAdminArea());
                else if( addres.getSubLocality() != null )
                    addreessMap.setCity(addres.getSubLocality());

                addreessMap.setSubLocality(addres.getSubLocality());
                addreessMap.setState(addres.getAdminArea());
                addreessMap.setCountry(addres.getCountryName());
                addreessMap.setPostalCode(addres.getPostalCode());
                addreessMap.setKnownName(addres.getFeatureName());
                addreessMap.setLatLng( latLng );
                addreessMap.setMyLocation(latLng);
                // Only sub-locality and city leave this method; the other fields set above are not
                // returned. A missing sub-locality or city is left out, not sent as the text "null".
                if( addreessMap.getSubLocality() != null )
                    builder.append( addreessMap.getSubLocality() ).append( UtilPresenter.SPACE );
                if( addreessMap.getCity() != null )
                    builder.append( addreessMap.getCity() );
            }
        } catch (IOException e) {
        }
        return builder.toString();
    }

    public Gson gson(){
        // Builds a new Gson on each call. Any ClienteHunter field without @Expose is left out of
        // the posted JSON, so a new field must carry that annotation to reach the server.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
