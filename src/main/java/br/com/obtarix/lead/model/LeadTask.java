/*
 * Runs the lead screens' server requests and local database reads off the main thread, choosing
 * the work from an integer request code passed first in the arguments and handing a list back
 * through the IAsyncTaskRunner callback given to the constructor. Each server helper builds a URL
 * from EnumFixedURLMethods constants plus ids, or posts a JSON body, and then reads the response
 * envelope's "Sucesso" and "Mensagem" fields into a TreatmentObtarix whose return flag is true on
 * every failure or empty path and false on success. Several GET helpers also write the received
 * rows into the local database before returning, so the request codes that read local data
 * afterwards rely on the HTTP call running first. No helper throws: exceptions become a failure
 * result carrying an error message.
 */
package br.com.obtarix.lead.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Filtro;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.LeadArquivo;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.StatusJsonHistoricoLead;
import br.com.obtarix.db.StatusJsonHistoricoLeadAgendado;
import br.com.obtarix.db.StatusJsonLead;
import br.com.obtarix.db.StatusJsonLeadProdutoInteresse;
import br.com.obtarix.db.StatusJsonProdutoLead;
import br.com.obtarix.db.StatusJsonProdutoLeadArquivo;
import br.com.obtarix.db.TipoAtividadeLead;
import br.com.obtarix.db.TipoFaseLead;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * REST Leads.
 * Tarefa assíncrona que executa as requisições de Leads e retorna pela interface --> IAsyncTaskRunner
 */

public class LeadTask extends AsyncTaskRunner<Object, Object> {


    /**
     * Keeps the callback in AsyncTaskRunner, which is where the list built by doInBackground is
     * delivered.
     */
    public LeadTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    /**
     * Every call returns a list whose first element is the request code, so the callback can tell
     * which request finished. Codes that contact the server add the TreatmentObtarix result next,
     * and some then add a read from the local database. An unknown code returns a list holding
     * only the code.
     */
    @Override
    protected Object doInBackground(Object... objects) {
        // The cast fails with a ClassCastException if the first argument is not an Integer. The
        // position and type of every later argument depends on this code, and the cases do not
        // agree on it: some put the AreaFuncionalidade at index 1, others at index 2.
        Integer requestCode = (Integer) objects[0];
        List<Object> returnList = new ArrayList<>();
        // Putting the code first lets one callback route results from many requests; the server
        // result, when present, is always at index 1.
        returnList.add(requestCode);
        switch (requestCode) {
            // The server call runs before the local read, so getLeadsByFase(0) sees whatever rows
            // that call stored; if the call fails, the read still runs and returns the earlier
            // local data.
            case 251:
                // Leads por produto lead, fase inicial
                AreaFuncionalidade areaFuncionalidadeAtualizarDadosBanco = (AreaFuncionalidade) objects[1];
                UsuarioLogado usuarioLogadoAtualizarDadosBando = (UsuarioLogado) objects[2];
                returnList.add(getHttpLeadPorProdutoLead(areaFuncionalidadeAtualizarDadosBanco, usuarioLogadoAtualizarDadosBando));
                returnList.add(areaFuncionalidadeAtualizarDadosBanco.getLeadsByFase(0));
                break;
            // Only a local read: no request is sent, so the list is the code followed by the value
            // of getTipoFaseLead().
            case 248:
                AreaFuncionalidade areaFuncionalidadeLeadAtualizarDadosOnlyBadge = (AreaFuncionalidade) objects[1];
                returnList.add(areaFuncionalidadeLeadAtualizarDadosOnlyBadge.getTipoFaseLead());
                break;
            // Unlike 251, the phase is at index 1 and the AreaFuncionalidade at index 2; the
            // server call fetches all leads for the user's company, and the local read then
            // filters them by the phase's id.
            case 203:
                TipoFaseLead tipoFaseLeadLista = (TipoFaseLead) objects[1];
                AreaFuncionalidade areaFuncionalidadeLista = (AreaFuncionalidade) objects[2];
                UsuarioLogado usuarioLogado = (UsuarioLogado) objects[3];
                returnList.add(getHttpLead(usuarioLogado));
                returnList.add(areaFuncionalidadeLista.getLeadsByFase(tipoFaseLeadLista.getIdCodigo()));
                break;
            // The history is fetched first and then read back locally by the lead's id, so the
            // third element reflects what the fetch stored.
            case 204:
                AreaFuncionalidade areaFuncionalidadeHistoricoLead = (AreaFuncionalidade) objects[1];
                Lead leadHistorico = (Lead) objects[2];
                UsuarioLogado usuarioLogadoHistorico = (UsuarioLogado) objects[3];
                returnList.add(getHttpHistoricoLead(leadHistorico, usuarioLogadoHistorico));
                returnList.add(areaFuncionalidadeHistoricoLead.getHistoricoLeadById(leadHistorico.getIdCodigo()));
                break;
            // Posting codes return only two elements: the code and the TreatmentObtarix holding
            // the server message.
            case 207:
                HistoricoLead historicoLead = (HistoricoLead) objects[1];
                returnList.add(postHistoricoLead(historicoLead));
                break;
            case 208:
                Lead leadInteresse = (Lead) objects[1];
                UsuarioLogado usuarioLogado1 = (UsuarioLogado) objects[2];
                ProdutoLead produtoLead = (ProdutoLead) objects[3];
                returnList.add(postLeadInteresse(leadInteresse, usuarioLogado1, produtoLead));
                break;
            case 209:
                LeadProdutoInteresse leadProdutoInteresse = (LeadProdutoInteresse) objects[1];
                UsuarioLogado usuarioLogado2 = (UsuarioLogado) objects[2];
                returnList.add(deleteLeadInteresse(leadProdutoInteresse, usuarioLogado2));
                break;
            // Because index 1 is cast to String, Java picks the overload that takes the search
            // text and the user, which performs a GET search and writes nothing locally.
            case 206:
                String busca = (String) objects[1];
                UsuarioLogado usuarioLogado3 = (UsuarioLogado) objects[2];
                returnList.add(getHttpLeadBuscaProduto(busca, usuarioLogado3));
                break;
            // Arguments are read out of index order here; index 1 is still the AreaFuncionalidade
            // and index 2 the Lead. The third element is every local lead, not only the one
            // requested.
            case 205:
                Lead leadById = (Lead) objects[2];
                UsuarioLogado usuarioLogado4 = (UsuarioLogado) objects[3];
                AreaFuncionalidade areaFuncionalidadeLeadInteresseById = (AreaFuncionalidade) objects[1];
                returnList.add(getHttpLeadInteresse(leadById.getIdCodigo(), usuarioLogado4));
                returnList.add(areaFuncionalidadeLeadInteresseById.getLeads());
                break;
            // Performs exactly the same steps and argument layout as 205; only the request code
            // differs, so the callback can react differently.
            case 210:
                Lead leadInteresseAtualizar = (Lead) objects[2];
                UsuarioLogado usuarioLogado5 = (UsuarioLogado) objects[3];
                AreaFuncionalidade areaFuncionalidadeLeadInteresseAtualizar = (AreaFuncionalidade) objects[1];
                returnList.add(getHttpLeadInteresse(leadInteresseAtualizar.getIdCodigo(), usuarioLogado5));
                returnList.add(areaFuncionalidadeLeadInteresseAtualizar.getLeads());
                break;
            case 211:
                Lead leadPost = (Lead) objects[1];
                returnList.add(postLead(leadPost));
                break;
            case 212:
                String jsonHistorico = (String) objects[1];
                returnList.add(postUpdateHistoricoLead(jsonHistorico));
                break;
            // Same server call as 251, but the local read uses the id of the phase passed at index
            // 1 instead of phase 0.
            case 252:
                TipoFaseLead tipoFaseLead1 = (TipoFaseLead) objects[1];
                AreaFuncionalidade areaFuncionalidadeFase = (AreaFuncionalidade) objects[2];
                UsuarioLogado usuarioLogadoFase = (UsuarioLogado) objects[3];
                returnList.add(getHttpLeadPorProdutoLead(areaFuncionalidadeFase, usuarioLogadoFase));
                returnList.add(areaFuncionalidadeFase.getLeadsByFase(tipoFaseLead1.getIdCodigo()));
                break;
            // Only a local read with a greenDAO Property; the lead id here is an Integer, while
            // 256 passes its lead id as a String.
            case 253:
                AreaFuncionalidade areaFuncionalidadePropertyChangeAdapter = (AreaFuncionalidade) objects[1];
                Integer idLead = (Integer) objects[2];
                Property property = (Property) objects[3];
                String getName = (String) objects[4];
                returnList.add(areaFuncionalidadePropertyChangeAdapter.getLeadsPropertyOrder(idLead, property, getName));
                break;
            case 255:
                AreaFuncionalidade areaFuncionalidadeHistoricoLeadAgendado = (AreaFuncionalidade) objects[1];
                UsuarioLogado usuarioLogadoAgendado = (UsuarioLogado) objects[2];
                returnList.add(getHttpHistoricoLeadAgenda(usuarioLogadoAgendado));
                returnList.add(areaFuncionalidadeHistoricoLeadAgendado.getHistoricoLeadAgendado());
                break;
            // No server call: this reads the scheduled history already stored, for the given lead.
            case 256:
                AreaFuncionalidade areaFuncionalidadeHistoricoLeadAgendadoIdLead = (AreaFuncionalidade) objects[1];
                String idLead1 = (String) objects[2];
                returnList.add(areaFuncionalidadeHistoricoLeadAgendadoIdLead.getHistoricoLeadAgendado(idLead1));
                break;
            case 257:
                String jsonFase = (String) objects[1];
                returnList.add(postUpdateFaseLead(jsonFase));
                break;
            // Local read of forms by state id and form type; no request is sent.
            case 32:
                AreaFuncionalidade areaFuncionalidadeLeadAtualizarDados = (AreaFuncionalidade) objects[1];
                Integer idEstado = (Integer) objects[2];
                Integer formularioTipo = (Integer) objects[3];
                returnList.add(areaFuncionalidadeLeadAtualizarDados.getFormulariosTipo(idEstado, formularioTipo));
                break;
            // Fetching replaces the local lead-file rows, so the read by lead id that follows
            // depends on it running first.
            case 258:
                AreaFuncionalidade areaf = (AreaFuncionalidade) objects[1];
                UsuarioLogado usuariologado = (UsuarioLogado) objects[2];
                Lead leadparam = (Lead) objects[3];
                returnList.add(getHttpArquivoLead(usuariologado, leadparam));
                returnList.add(areaf.getLeadArquivo(leadparam.getIdCodigo()));
                break;
            // Same steps and argument layout as 258; the separate code lets the caller refresh
            // after sending a file.
            case 260:
                AreaFuncionalidade areaFuncionalidadeAposEnvio = (AreaFuncionalidade) objects[1];
                UsuarioLogado usuarioLogadoAposEnvio = (UsuarioLogado) objects[2];
                Lead leadAposEnvio = (Lead) objects[3];
                returnList.add(getHttpArquivoLead(usuarioLogadoAposEnvio, leadAposEnvio));
                returnList.add(areaFuncionalidadeAposEnvio.getLeadArquivo(leadAposEnvio.getIdCodigo()));
                break;
            // The LeadArquivo must already carry its base64 content, as filled in by request code
            // 132.
            case 259:
                LeadArquivo leadArquivo = (LeadArquivo) objects[1];
                returnList.add(postLeadLeadArquivo(leadArquivo));
                break;
            // Files are fetched by the interest's product-lead id, and the local read uses the
            // same id.
            case 261:
                AreaFuncionalidade funcionalidade = (AreaFuncionalidade) objects[1];
                UsuarioLogado usuarioLogado6 = (UsuarioLogado) objects[2];
                LeadProdutoInteresse leadProdutoInteresseParam = (LeadProdutoInteresse) objects[3];
                returnList.add(getHttpProdutoLeadArquivo(usuarioLogado6, leadProdutoInteresseParam));
                returnList.add(funcionalidade.getProdutoLeadArquivo(leadProdutoInteresseParam.getIdProdutoLead()));
                break;
            // The requested type is appended after the result so the callback knows which type the
            // list belongs to.
            case 262:
                AreaFuncionalidade afe = (AreaFuncionalidade) objects[1];
                Integer typeParam = (Integer) objects[2];
                returnList.add(afe.getTypeProdutoLeadArquivo(typeParam));
                returnList.add(typeParam);
                break;
            // Takes the lead id directly as an Integer, where 205 and 210 take a Lead, and adds no
            // local read.
            case 266:
                Integer idLeadInteresse = (Integer) objects[1];
                UsuarioLogado usuarioLogado7 = (UsuarioLogado) objects[2];
                returnList.add(getHttpLeadInteresse(idLeadInteresse, usuarioLogado7));
                break;
            case 267:
                // Only a local read of every stored scheduled history entry.
                AreaFuncionalidade areaFuncionalidadeAgendados = (AreaFuncionalidade) objects[1];
                returnList.add(areaFuncionalidadeAgendados.getHistoricoLeadAgendado());
                break;
            // Returns a list holding only the code; the work is the side effect on the presenter's
            // LeadArquivo, which is changed in place from the background thread.
            case 132:
                // Arquivo escolhido pelo usuário: converte para base64 no LeadArquivo do presenter
                TimeLeadPresenter timeLeadPresenter = (TimeLeadPresenter) objects[1];
                Intent data = (Intent) objects[2];

                Uri uri = data.getData();

                // The whole file is read into memory and then base64 encoded, so memory use grows
                // with file size, roughly four bytes of text for every three of file.
                byte[] valArquivo = timeLeadPresenter.getPresenterUtil().uriFileToByteArray(uri);
                LeadArquivo lp = timeLeadPresenter.getLeadArquivo();
                lp.setArquivo(timeLeadPresenter.getPresenterUtil().base64(valArquivo));
                // The Uri is kept alongside the encoded content so the chosen file can still be
                // identified later.
                lp.setUri(uri);

                break;
            case 213:
                // The ordering comes from the TipoAtividadeLead object itself; no database session
                // or request is used here.
                TipoAtividadeLead tipoAtividadeLead = (TipoAtividadeLead) objects[1];
                returnList.add(tipoAtividadeLead.getOrderHistoricoLead());
                break;
        }
        // An unknown code falls through the switch and still returns a list holding just the code.
        return returnList;
    }

    /**
     * Busca Arquivos do Produto Lead
     *
     * @param usuario
     * @param obj
     */
    private TreatmentObtarix getHttpProdutoLeadArquivo(UsuarioLogado usuario, LeadProdutoInteresse obj) {
        // Starts as an empty result so the catch block always has an object to fill.
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // The URL is the endpoint constant, then the product-lead parameter and its id, then
            // the user parameter and the user id, concatenated in that order without encoding.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_PRODUTO_LEAD_ARQUIVO.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_PRODUTO_LEAD.getType() + obj.getIdProdutoLead()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuario.getIdUsuario());
            tn = h.getHttpObtarix();
            // A body that is not valid JSON skips parsing and is returned as the message with the
            // failure flag set.
            if (tn.isJSONValid(tn.getMensagem())) {
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                // getBoolean and getString throw if the key is missing; the catch block turns that
                // into a failure result instead of a crash.
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    // The same body is parsed a second time, now with Gson into the typed status
                    // class whose data list is used below.
                    StatusJsonProdutoLeadArquivo inject_json_produtoLeadArquivo = new Gson().fromJson(tn.getMensagem(), StatusJsonProdutoLeadArquivo.class);
                    // Local rows are replaced only when the response has data; an empty list
                    // leaves the stored files as they were.
                    if (inject_json_produtoLeadArquivo.isNotEmpty()) {
                        inject_json_produtoLeadArquivo.deleleAll();
                        inject_json_produtoLeadArquivo.insertAll();
                        tn.setObject(inject_json_produtoLeadArquivo.dataStatusProdutoLeadArquivo.produtoLeadArquivoList);
                        // On success the message is cleared, so the caller gets the list in the
                        // object and an empty message.
                        tn.setMensagem("");
                        tn.setIsReturn(false);
                    } else {
                        tn.setObject(null);
                        tn.setMensagem("N\u00e3o h\u00e1 resultado para busca.");
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setObject(null);
                    // The server's failure text is passed through isEmptyMsg before being shown.
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                // The raw response text stays as the message, so the caller shows whatever came
                // back.
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Insere Arquivo no Lead
     *
     * @param leadarquivo
     */
    private TreatmentObtarix postLeadLeadArquivo(LeadArquivo leadarquivo) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // Uses gson(), so only LeadArquivo fields marked with @Expose are sent, unlike
            // postLead and postHistoricoLead, which serialize with a plain Gson.
            String json = gson().toJson(leadarquivo);
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_LEAD_ARQUIVO.getType());
            tn = httpPostObtarix.postHttpObtarix(json);
            // A null body skips JSON checks and falls back to getRegistrationOrDataPackage for the
            // message.
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    Boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    // Success and failure both keep the server's message; only the return flag
                    // tells them apart. No object is set by this method.
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    // A body that is not JSON also gets the getRegistrationOrDataPackage message.
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            // On an exception the message comes from isEmptyMsg applied to the exception.
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Get Arquivos Por Id Lead
     *
     * @param usuario
     * @param lead
     * @return
     */
    private TreatmentObtarix getHttpArquivoLead(UsuarioLogado usuario, Lead lead) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // Built from the lead parameter and the lead's id, then the user parameter and the
            // user id.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_LEAD_ARQUIVO.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_LEAD.getType() + lead.getIdCodigo()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuario.getIdUsuario());
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                // "Data" is read before "Sucesso" is checked, so a response without that key goes
                // to the catch block even when Sucesso is false.
                String data = jsonObject.getString("Data");
                JSONArray jsonarray;
                if (sucesso) {
                    // "Data" holds a nested object as text; its "Lista" array holds the file
                    // records.
                    JSONObject obj = new JSONObject(data);
                    jsonarray = obj.getJSONArray("Lista");
                    LeadArquivo[] leadsarquivo = new Gson().fromJson(jsonarray.toString(), LeadArquivo[].class);
                    // Local rows change only when at least one file came back; with zero files the
                    // table keeps its earlier rows.
                    if (leadsarquivo.length >= 1) {
                        DaoSession daoSession = ObtarixApplication.getDaoSession();
                        // greenDAO's deleteAll clears the whole lead-file table, not just this
                        // lead's rows, so afterwards it holds only the files just received.
                        daoSession.getLeadArquivoDao().deleteAll();
                        // insertInTx writes the whole array in one transaction. On success the
                        // server message is kept and no object is set, so callers read the files
                        // from the database.
                        daoSession.getLeadArquivoDao().insertInTx(leadsarquivo);
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setObject(null);
                        // This message replaces the server's when the list is empty, and the flag
                        // marks it as a failure.
                        tn.setMensagem("N\u00e3o h\u00e1 Arquivos!.");
                        tn.setIsReturn(true);
                    }

                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição Http Post Atualiza Fase do Lead
     *
     * @param json
     */
    private TreatmentObtarix postUpdateFaseLead(String json) {
        // The JSON body comes ready-made from the caller; this method only sends it and reads the
        // reply envelope.
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_UPDATE_FASE_LEAD.getType());
            // The result of postHttpObtarix replaces the empty one created above.
            tn = httpPostObtarix.postHttpObtarix(json);
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    Boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição HTTP GET Historico Lead Agendado por empresa e usuário
     *
     * @param usuario
     */
    private TreatmentObtarix getHttpHistoricoLeadAgenda(UsuarioLogado usuario) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // Filters by the user's company id and user id, in that order.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_HISTORICO_LEAD_AGENDA.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuario.getIdEmpresa()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuario.getIdUsuario());
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    StatusJsonHistoricoLeadAgendado historico_lead_agendado_json = new Gson().fromJson(tn.getMensagem(), StatusJsonHistoricoLeadAgendado.class);
                    // Uses isNotEmpty on the typed status, where the lead and history fetches use
                    // hasData.
                    if (historico_lead_agendado_json.isNotEmpty()) {
                        // Stored scheduled entries are replaced only when the response is not
                        // empty, so the local reads in 255 and 267 return the earlier rows
                        // otherwise.
                        historico_lead_agendado_json.deleleAll();
                        historico_lead_agendado_json.insertAll();
                        // On success the caller gets the received list in the object and an empty
                        // message.
                        tn.setObject(historico_lead_agendado_json.dataStatusHistoricoLeadAgendado.historicoLeadAgendadoList);
                        tn.setMensagem("");
                        tn.setIsReturn(false);
                    } else {
                        tn.setObject(null);
                        tn.setMensagem("N\u00e3o h\u00e1 resultado para busca.");
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição HTTP GET Leads filtrados pelos produtos lead selecionados
     *
     * @param areaFuncionalidadeAtualizarDadosBanco
     * @param usuarioLogadoAtualizarDadosBando
     */
    private TreatmentObtarix getHttpLeadPorProdutoLead(AreaFuncionalidade areaFuncionalidadeAtualizarDadosBanco, UsuarioLogado usuarioLogadoAtualizarDadosBando) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            //JUNTA OS IDS DOS FILTROS SELECIONADOS, SEPARADOS POR VÍRGULA, PARA A REQUISIÇÃO HTTP
            List<String> stringList = new ArrayList<>();
            // Each selected filter contributes its id; with no filters the product-lead parameter
            // ends up with no value.
            List<Filtro> filtros = areaFuncionalidadeAtualizarDadosBanco.getFiltro();

            for (Filtro f : filtros) {
                stringList.add(f.getIdCodigo());
            }
            // Joins the ids for the URL; for example ids "3" and "7" become "[3, 7]" from
            // Arrays.toString and then "3, 7" once the brackets are removed. Any bracket inside an
            // id is removed too.
            String result = Arrays.toString(stringList.toArray()).replace("[", "").replace("]", "");

            // Company, user and joined product-lead ids are appended in that order to the endpoint
            // constant.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_LEAD_POR_PRODUTO_LEAD.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogadoAtualizarDadosBando.getIdEmpresa()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogadoAtualizarDadosBando.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_PRODUTO_LEAD.getType() + result);
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    StatusJsonLead inject_json_lead = new Gson().fromJson(tn.getMensagem(), StatusJsonLead.class);
                    // Leads are replaced in the local database only when the response has data,
                    // which 251 and 252 then read by phase.
                    if (inject_json_lead.hasData()) {
                        inject_json_lead.deleleAll();
                        inject_json_lead.insertAll();
                        // The list returned to the caller is the one just received, even though
                        // the local read comes separately.
                        tn.setObject(inject_json_lead.dataStatusLead.leadList);
                        tn.setMensagem("");
                        tn.setIsReturn(false);
                    } else {
                        tn.setObject(null);
                        // With no data the result is a failure carrying a fixed message, and the
                        // local leads stay as they were.
                        tn.setMensagem("N\u00e3o h\u00e1 resultado para busca.");
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;

    }

    /**
     * Requisição Http Post Historico Lead
     *
     * @param json
     */
    private TreatmentObtarix postUpdateHistoricoLead(String json) {
        // Sends the history JSON built by the caller for request code 212.
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_UPDATE_HISTORICO_LEAD.getType());
            // The POST result replaces the empty result created above.
            tn = httpPostObtarix.postHttpObtarix(json);
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    Boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição Http Delete Lead Produto Interesse
     *
     * @param leadProdutoInteresse
     */
    private TreatmentObtarix deleteLeadInteresse(LeadProdutoInteresse leadProdutoInteresse, UsuarioLogado usuarioLogado) {

        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // The body carries two keys: the interest record's id and the user id.
            JSONObject jsonObjectI = new JSONObject();
            jsonObjectI.put("IdLeadProdutoInteresse", leadProdutoInteresse.getIdCodigo());
            jsonObjectI.put("IdUsuario", usuarioLogado.getIdUsuario());

            // A POST, not an HTTP DELETE, is sent to the delete endpoint with the body below.
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_DELETE_LEAD_INTERESSE.getType());
            // The body is sent as text built by org.json.
            tn = httpPostObtarix.postHttpObtarix(jsonObjectI.toString());
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição Http Post Lead Atualizar
     *
     * @param lead
     * @return
     */
    private TreatmentObtarix postLead(Lead lead) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // A plain Gson serializes every non-transient field of the Lead, whether marked
            // @Expose or not.
            Gson gson = new Gson();
            String json = gson.toJson(lead);
            // Sent for request code 211 to the insert-lead endpoint.
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_LEAD.getType());
            tn = httpPostObtarix.postHttpObtarix(json);
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    Boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição Http Post Delete Lead Produto Interesse
     *
     * @param usuarioLogado
     * @param leadProdutoInteresse
     * @return TreatmentObtarix
     */
    private TreatmentObtarix getHttpLeadBuscaProduto(UsuarioLogado usuarioLogado, LeadProdutoInteresse leadProdutoInteresse) {
        // Sends the same two-key body to the same delete endpoint as deleteLeadInteresse; only the
        // order of its parameters differs.
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            JSONObject jsonObjectI = new JSONObject();
            jsonObjectI.put("IdLeadProdutoInteresse", leadProdutoInteresse.getIdCodigo());
            jsonObjectI.put("IdUsuario", usuarioLogado.getIdUsuario());

            // Like deleteLeadInteresse, this posts to the delete endpoint rather than performing a
            // search.
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_DELETE_LEAD_INTERESSE.getType());
            tn = httpPostObtarix.postHttpObtarix(jsonObjectI.toString());
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição Http Post Lead Cadastro Interesse
     *
     * @param lead
     * @param usuarioLogado
     * @param produtoLead
     * @return TreatmentObtarix
     */
    private TreatmentObtarix postLeadInteresse(Lead lead, UsuarioLogado usuarioLogado, ProdutoLead produtoLead) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // The body links a lead to a product lead on behalf of a user, using three id keys.
            JSONObject jsonObjectI = new JSONObject();
            jsonObjectI.put("IdLead", lead.getIdCodigo());
            jsonObjectI.put("IdProdutoLead", produtoLead.getIdCodigo());
            jsonObjectI.put("IdUsuario", usuarioLogado.getIdUsuario());

            // The body is posted to the insert endpoint for lead product interests.
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_LEAD_PRODUTO_INTERESSE.getType());
            tn = httpPostObtarix.postHttpObtarix(jsonObjectI.toString());
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição HTTP GET Busca de Produto Lead
     *
     * @param idBuscaProduto
     * @param usuarioLogado
     * @return JSON
     */
    private TreatmentObtarix getHttpLeadBuscaProduto(String idBuscaProduto, UsuarioLogado usuarioLogado) {

        TreatmentObtarix tn = new TreatmentObtarix();

        try {
            // The search text is encoded before it is appended to the URL.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_LEAD_BUSCA_PRODUTO.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_BUSCA.getType() + Uri.encode(idBuscaProduto));
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {


                //INJETA JSON PARA A VARÍAVEL VINDA DO PARAMETRO DO JSON TRATADO
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso) {
                    // No emptiness check here: an empty product list still counts as success, and
                    // nothing is written locally.
                    StatusJsonProdutoLead inject_json_produtoLead = new Gson().fromJson(tn.getMensagem(), StatusJsonProdutoLead.class);
                    tn.setObject(inject_json_produtoLead.dataStatusProdutoLead.produtoLeadList);
                    // The server message is kept on success, unlike the fetches that store rows
                    // and clear it.
                    tn.setMensagem(mensagem);
                    tn.setIsReturn(false);
                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição HTTP GET Lead Produto Interesse POR ID Lead
     *
     * @param leadId
     * @param usuarioLogado
     * @return JSON
     */
    private TreatmentObtarix getHttpLeadInteresse(Integer leadId, UsuarioLogado usuarioLogado) {

        TreatmentObtarix tn = new TreatmentObtarix();

        try {
            // The lead id is appended first, then the user id.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_LEAD_INTERESSE.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_LEAD.getType() + leadId
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {

                //INJETA JSON PARA A VARÍAVEL VINDA DO PARAMETRO DO JSON TRATADO
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso) {
                    // The interest list is parsed from the envelope and returned only in the
                    // object; nothing is stored locally, so 205 and 210 read local leads, not
                    // interests.
                    StatusJsonLeadProdutoInteresse inject_json_leadprodutointeresse = new Gson().fromJson(tn.getMensagem(), StatusJsonLeadProdutoInteresse.class);
                    tn.setObject(inject_json_leadprodutointeresse.dataStatusLeadProdutoInteresse.leadProdutoInteresseList);
                    // Success keeps the server message and returns the received interest list in
                    // the object.
                    tn.setMensagem(mensagem);
                    tn.setIsReturn(false);
                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Efetua Requisição Http Post Historico Lead History
     *
     * @param historicoLead
     * @return TreatmentObtarix
     */
    private TreatmentObtarix postHistoricoLead(HistoricoLead historicoLead) {

        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            Gson gson = new Gson();
            // Plain Gson, so every non-transient field of the history entry is sent.
            String json = gson.toJson(historicoLead);
            // Sent for request code 207 to the insert-history endpoint.
            HttpObtarix httpPostObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_HISTORICO_LEAD.getType());
            tn = httpPostObtarix.postHttpObtarix(json);
            if (tn.getMensagem() != null) {
                if (tn.isJSONValid(tn.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(tn.getMensagem());
                    boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem(mensagem);
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem(tn.getRegistrationOrDataPackage());
                    tn.setIsReturn(true);
                }
            } else {
                tn.setMensagem(tn.getRegistrationOrDataPackage());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    /**
     * Requisição HTTP GET Historico Lead POR ID Lead
     *
     * @param lead
     * @param usuarioLogado
     * @return
     */
    private TreatmentObtarix getHttpHistoricoLead(Lead lead, UsuarioLogado usuarioLogado) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // Fetches one lead's history by its id and the user id.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_HISTORICO_LEAD.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_LEAD.getType() + lead.getIdCodigo()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {

                //INJETA JSON PARA A VARÍAVEL VINDA DO PARAMETRO DO JSON TRATADO
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso) {
                    StatusJsonHistoricoLead inject_json_historicolead = new Gson().fromJson(tn.getMensagem(), StatusJsonHistoricoLead.class);
                    // History rows are replaced only when data came back; 204 then reads them by
                    // lead id.
                    if (inject_json_historicolead.hasData()) {
                        inject_json_historicolead.deleleAll();
                        inject_json_historicolead.insertAll();
                        // The received list goes back in the object with an empty message, as in
                        // the lead fetches.
                        tn.setObject(inject_json_historicolead.dataStatusHistoricoLead.historicoLeadList);
                        tn.setMensagem("");
                        tn.setIsReturn(false);
                    } else {
                        tn.setObject(null);
                        tn.setMensagem("N\u00e3o h\u00e1 resultado para busca.");
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }


    /**
     * Requisição HTTP GET LEADS BY IDEMPRESA AND USUARIO
     *
     * @param usuarioLogado
     * @return JSON
     */
    private TreatmentObtarix getHttpLead(UsuarioLogado usuarioLogado) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            // Fetches every lead for the user's company, with no phase or product filter; 203
            // filters by phase afterwards in the local read.
            HttpObtarix h = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_LEAD.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
            tn = h.getHttpObtarix();
            if (tn.isJSONValid(tn.getMensagem())) {


                //INJETA JSON PARA A VARÍAVEL VINDA DO PARAMETRO DO JSON TRATADO
                JSONObject jsonObject = new JSONObject(tn.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso) {
                    StatusJsonLead inject_json_lead = new Gson().fromJson(tn.getMensagem(), StatusJsonLead.class);
                    // Local leads are replaced only when the response has data.
                    if (inject_json_lead.hasData()) {
                        inject_json_lead.deleleAll();
                        inject_json_lead.insertAll();
                        // The received leads go back in the object with an empty message.
                        tn.setObject(inject_json_lead.dataStatusLead.leadList);
                        tn.setMensagem("");
                        tn.setIsReturn(false);
                    } else {
                        tn.setObject(null);
                        tn.setMensagem("N\u00e3o h\u00e1 resultado para busca.");
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setObject(null);
                    tn.setMensagem(tn.isEmptyMsg(mensagem));
                    tn.setIsReturn(true);
                }
            } else {
                tn.setObject(null);
                tn.setMensagem(tn.getMensagem());
                tn.setIsReturn(true);
            }
        } catch (Exception e) {
            tn.setObject(null);
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

    public Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

}
