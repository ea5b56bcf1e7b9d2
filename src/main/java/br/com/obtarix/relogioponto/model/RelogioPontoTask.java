/*
 * Runs HTTP requests and local database work for time-clock records on a background thread.
 * doInBackground reads a numeric request code from params[0], casts the remaining params to the
 * types that code expects, and calls one private worker. Each worker builds a URL from
 * EnumFixedURLMethods and the logged user's ids, calls HttpObtarix, and reads the reply envelope's
 * Sucesso, Mensagem and Data keys into a TreatmentObtarix. The greenDAO RelogioOffice table is
 * shared state: postRegistroRelogioPonto writes a record there when the reply is not JSON,
 * postListRegistroRelogioPonto resends rows marked ALTERADO, and getRelogioOffice rebuilds a
 * record list from it.
 */
package br.com.obtarix.relogioponto.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.RelogioOffice;
import br.com.obtarix.db.RelogioOfficeDao;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.relogioponto.presenter.RelogioPontoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Whatever the request code, doInBackground returns a List whose first element is that code and
 * whose second element, when present, is the worker's result.
 */
public class RelogioPontoTask extends AsyncTaskRunner<Object, Object>{

    public RelogioPontoTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    /**
     * Precondition: params[0] is an Integer, and the later entries match the types that code's
     * branch casts to; otherwise a ClassCastException is thrown, and nothing in this method
     * catches it.
     */
    @Override
    protected Object doInBackground(Object[] params) {

        Integer param;
        List<Object> result = new ArrayList<>();
        param = (Integer)params[0];
        // The code goes first so the receiver can tell which request the second element answers;
        // an unknown code falls to default and yields a one-element list.
        result.add(param);

        switch (param){
            case 338:
                result.add((postRegistroRelogioPonto((RelogioOffice) params[1])));
                break;
            case 339:
                result.add(getRegistroRelogioPonto((UsuarioLogado) params[1]));
                break;
            case 340:
                result.add(postOcorrenciaPontoEletronico((OcorrenciaPontoEletronico) params[1]));
                break;
            case 341:
                result.add(getOcorrenciaPontoEletronico((UsuarioLogado) params[1]));
                break;
            case 342:
                // params[2] and params[3] are month and year strings, appended to the URL exactly
                // as passed.
                result.add(getComprovanteRelogioPonto((UsuarioLogado) params[1], (String) params[2], (String) params[3]));
                break;
            case 350:
                // Takes no argument because the worker reads the pending rows from the database
                // itself.
                result.add(postListRegistroRelogioPonto());
                break;
            case 132:
                // Builds the result without any HTTP call: the file name goes into mensagem and
                // the Base64 text of the file's bytes goes into object, and isReturn is left
                // unset. Exceptions here are not caught by a worker's try block.
                RelogioPontoPresenter relogioPontoPresenter = (RelogioPontoPresenter)params[1];
                Intent intent = (Intent)params[2];
                Uri uri = intent.getData();
                byte[] bytes = relogioPontoPresenter.getUtilPresenter().uriFileToByteArray(uri);
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                treatmentObtarix.setMensagem(relogioPontoPresenter.getUtilPresenter().getFileName(uri));
                treatmentObtarix.setObject(relogioPontoPresenter.getUtilPresenter().base64(bytes));
                result.add(treatmentObtarix);
                break;
            default:
                break;
        }

        return result;
    }


    /**
     * Sends every stored RelogioOffice whose status is ALTERADO, one request each. Each pass
     * replaces treatmentObtarix, so only the last record's outcome reaches the caller. An exception
     * stops the loop, and records not yet sent keep ALTERADO for the next run.
     */
    private Object postListRegistroRelogioPonto() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<RelogioOffice> queryBuilder = daoSession.getRelogioOfficeDao().queryBuilder();
            // Selects only rows whose Status column equals ALTERADO's type value; rows already
            // ENVIADO are skipped.
            List<RelogioOffice> relogioOffices = queryBuilder.where((RelogioOfficeDao.Properties.Status.eq(EnumStatusAlteracao.ALTERADO.getType())))
                    .list();
            if (!relogioOffices.isEmpty())  {
                for (RelogioOffice relogioOffice : relogioOffices){
                    // Posts the JSON text stored on the row as it is, without serializing the
                    // entity again.
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_RELOGIO_PONTO.getType()).postHttpObtarix(relogioOffice.getJson());

                    if(treatmentObtarix.getMensagem() != null) {
                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            JSONObject objeto = new JSONObject(treatmentObtarix.getMensagem());
                            // getBoolean and getString throw when a key is missing; the catch then
                            // turns the exception into the message and ends the loop.
                            boolean isSucesso = objeto.getBoolean("Sucesso");
                            String mensagem = objeto.getString("Mensagem");
                            if (isSucesso) {
                                // Only a Sucesso true reply flips the row to ENVIADO. update
                                // writes the new status, and refresh reloads the entity from the
                                // database.
                                relogioOffice.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                relogioOffice.update();
                                relogioOffice.refresh();
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
                        } else {
                            // A reply that is not JSON leaves the row untouched and replaces the
                            // message with the getRegistrationOrDataPackage text.
                            treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                            treatmentObtarix.setIsReturn(true);
                        }
                    }else{
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                    }
                }
            } else{
                // With nothing pending, the caller still gets isReturn true, the same flag a
                // failed send produces.
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Fetches a month's detail list for one user. The URL is the base path +
     * INTERROGACAO_ID_USUARIO + user id + E_COMERCIAL_MES + mes + E_COMERCIAL_ANO + ano; for
     * example, id 7 and mes "3" place 7 and 3 after their respective fragments. On success, object
     * holds a List<ApontamentoSubordinadosDetalhe>.
     */
    private TreatmentObtarix getComprovanteRelogioPonto(UsuarioLogado usuarioLogado, String mes, String ano){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String urlMetodo = EnumFixedURLMethods.HTTP_GET_SELECT_APONTAMENTO_SUBORDINADO_DETALHE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() +
                    usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_MES.getType() +
                    mes +
                    EnumFixedURLMethods.E_COMERCIAL_ANO.getType() +
                    ano;
            
            HttpObtarix httpObtarix = new HttpObtarix(urlMetodo);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject objeto = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = objeto.getBoolean("Sucesso");
                String mensagem = objeto.getString("Mensagem");
                // Data must be present even when Sucesso is false, because getString throws
                // otherwise and the catch takes over with isReturn true.
                String data = objeto.getString("Data");
                if (isSucesso) {
                    JSONObject objectData = new JSONObject(data);
                    JSONArray jsonArray = objectData.getJSONArray("Lista");
                    ApontamentoSubordinadosDetalhe[] comprovantes = new Gson().fromJson(jsonArray.toString(), ApontamentoSubordinadosDetalhe[].class);
                    if(comprovantes != null){
                        // Arrays.asList gives a fixed-size list backed by the array; an empty
                        // Lista still counts as success, with an empty list and isReturn false.
                        treatmentObtarix.setObject(Arrays.asList(comprovantes));
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        // A null array also reports isReturn false, so callers must check object
                        // for null rather than relying on the flag.
                        treatmentObtarix.setIsReturn(false);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // When the reply is not JSON, its text is passed on unchanged as the message.
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    private TreatmentObtarix postOcorrenciaPontoEletronico(OcorrenciaPontoEletronico ocorrenciaPontoEletronico) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            String json = gson().toJson(ocorrenciaPontoEletronico);
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_OCORRENCIA_PONTO_ELETRONICO.getType()).postHttpObtarix(json);

            // A null message from HttpObtarix gets the same generic text as a reply that is not
            // JSON.
            if(treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject objeto = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = objeto.getBoolean("Sucesso");
                    String mensagem = objeto.getString("Mensagem");
                    if (isSucesso) {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * The method returns only the list; the message and flag built in treatmentObtarix stay inside
     * it. Any failure, an empty Lista or an exception therefore reaches the caller as an empty
     * list.
     */
    private List<OcorrenciaPontoEletronico> getOcorrenciaPontoEletronico(UsuarioLogado usuarioLogado){
        List<OcorrenciaPontoEletronico> ocorrenciaPontoEletronicos = new ArrayList<>();
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            // The query is keyed first by company id and then by user id.
            String urlMetodo = EnumFixedURLMethods.HTTP_GET_SELECT_OCORRENCIA_PONTO_ELETRONICO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                    usuarioLogado.getIdEmpresa()+
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType()+
                    usuarioLogado.getIdUsuario();

            HttpObtarix httpObtarix = new HttpObtarix(urlMetodo);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject objeto = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = objeto.getBoolean("Sucesso");
                String mensagem = objeto.getString("Mensagem");
                String data = objeto.getString("Data");
                if (isSucesso) {
                    JSONObject objectData = new JSONObject(data);
                    JSONArray jsonArray = objectData.getJSONArray("Lista");
                    OcorrenciaPontoEletronico[] ocorrenciaPontoEletronicos1 = new Gson().fromJson(jsonArray.toString(), OcorrenciaPontoEletronico[].class);
                    // Copies the parsed entries into the list that is returned; everything else in
                    // this branch only updates treatmentObtarix.
                    if(ocorrenciaPontoEletronicos1.length > 0){
                        ocorrenciaPontoEletronicos.addAll(Arrays.asList(ocorrenciaPontoEletronicos1));
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return ocorrenciaPontoEletronicos;
    }

    /**
     * Posts one record's stored JSON. The status column is not changed here.
     */
    private Object postRegistroRelogioPonto(RelogioOffice relogioOffice){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_RELOGIO_PONTO.getType()).postHttpObtarix(relogioOffice.getJson());
            if(treatmentObtarix.getMensagem() != null){
                if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject objeto = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = objeto.getBoolean("Sucesso");
                    String mensagem = objeto.getString("Mensagem");
                    if (isSucesso) {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    // When the reply is not JSON, the record is saved through insertOrUpdate and
                    // handed back in object with isReturn true. The null-message branch below
                    // neither saves it nor sets object.
                    relogioOffice.insertOrUpdate();
                    treatmentObtarix.setObject(relogioOffice);
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }


    /**
     * Requests the record status for the user's company and user ids. On success, object holds one
     * StatusRelogioPonto; when the reply is not JSON, object holds the locally rebuilt list
     * instead.
     */
    private TreatmentObtarix getRegistroRelogioPonto(UsuarioLogado usuarioLogado){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String urlMetodo = EnumFixedURLMethods.HTTP_GET_SELECT_RELOGIO_PONTO.getType()+
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                    usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                    usuarioLogado.getIdUsuario();

            HttpObtarix httpObtarix = new HttpObtarix(urlMetodo);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject objeto = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = objeto.getBoolean("Sucesso");
                String mensagem = objeto.getString("Mensagem");
                String data = objeto.getString("Data");

                if (isSucesso) {
                    JSONObject objectData = new JSONObject(data);
                    JSONArray jsonArray = objectData.getJSONArray("Lista");
                    // Only index 0 is used: a Lista with three entries yields
                    // statusRelogioPontos[0], and the other two are dropped.
                    StatusRelogioPonto[] statusRelogioPontos = new Gson().fromJson(jsonArray.toString(), StatusRelogioPonto[].class);
                    if(statusRelogioPontos != null && statusRelogioPontos.length >= 1){
                        StatusRelogioPonto statusRelogioPonto = statusRelogioPontos[0];
                        treatmentObtarix.setObject(statusRelogioPonto);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        // An empty Lista leaves object null but still reports isReturn false.
                        treatmentObtarix.setIsReturn(false);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                // Falls back to local storage: object becomes getRelogioOffice's KeyValuePair, or
                // null when the table is empty, while the raw reply text stays as the message and
                // isReturn is true.
                treatmentObtarix.setObject(getRelogioOffice());
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Reads every RelogioOffice row, regardless of status, into a KeyValuePair. The key is the
     * last row of the query result, and the value is one RelogioPonto per row in the same order,
     * copying date, hour, type id and type name. nome is never set.
     */
    private KeyValuePair getRelogioOffice() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<RelogioOffice> queryBuilder = daoSession.getRelogioOfficeDao().queryBuilder();
        List<RelogioOffice> relogioOffices = queryBuilder.list();
        List<RelogioPonto> relogioPontos = new ArrayList<>();

        // The empty check also keeps get(size - 1) from asking for index -1; an empty table
        // returns null.
        if (!relogioOffices.isEmpty()) {
            RelogioOffice relogioOfficeLast = relogioOffices.get(relogioOffices.size() - 1);
            for (RelogioOffice relogioOffice : relogioOffices) {
                RelogioPonto relogioPonto = new RelogioPonto();
                relogioPonto.setDataPonto(relogioOffice.getDataPonto());
                relogioPonto.setHora(relogioOffice.getHora());
                relogioPonto.setIdTipoBatidaPonto(relogioOffice.getIdTipoBatidaPonto());
                relogioPonto.setTipoBatidaPonto(relogioOffice.getTipoBatidaPonto());
                // Every rebuilt record gets the same fixed warning text as its observation,
                // replacing whatever the row held.
                relogioPonto.setObservacao("Algo de errado aconteceu, Verifique sua conexão de rede ou pacote de dados!");
                relogioPontos.add(relogioPonto);
            }

            return new KeyValuePair<>(relogioOfficeLast, relogioPontos);
        }

        return null;
    }

    public Gson gson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }
}
