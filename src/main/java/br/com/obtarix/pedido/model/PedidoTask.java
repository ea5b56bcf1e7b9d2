/*
 * Runs the order module's background work: doInBackground reads an integer event id from
 * params[0], casts the remaining params to the types that event expects, and returns a list
 * holding the id followed by that event's results. Most events call a private helper. The helper
 * builds a URL or JSON body, calls HttpObtarix, checks the reply with isJSONValid, reads its
 * Sucesso and Mensagem fields, and packs the outcome into a TreatmentObtarix whose isReturn is
 * false on success and true on failure. The other events query local entities such as Cliente,
 * ObjetoProduto and SubFuncionalidade, sort the presenter's client list, or save a signature
 * image. The order-sending helpers also change stored data: a sent order is marked ENVIADO and
 * then deleted with its stock, items and edited prices, while a refused one is saved back as
 * NAO_ENVIADO. Request bodies made from entities go through gson(), which writes only fields
 * marked @Expose.
 */
package br.com.obtarix.pedido.model;

import android.util.Log;

import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.BonusVendas;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueConsultado;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.MetaMatinal;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoEstoqueRequisicao;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.ProdutoBonificacao;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.db.StatusJsonCliente;
import br.com.obtarix.db.StatusJsonEstoqueProdutoPedido;
import br.com.obtarix.db.StatusJsonMetaMatinalDetalhado;
import br.com.obtarix.db.StatusJsonMetaMatinalResumo;
import br.com.obtarix.db.StatusJsonPedido;
import br.com.obtarix.db.StatusJsonSugestaoPedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioClienteAgenda;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Verba;
import br.com.obtarix.db.VerbaDetalhe;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.pedido.view.fragment.cliente.presenter.ClientePedidoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.TypeOrderList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static br.com.obtarix.util.enums.EnumFixedURLMethods.*;

/**
 * Holds no fields of its own. All input arrives through the params of each run, and each run's
 * outcome is the list doInBackground returns.
 */
public class PedidoTask extends AsyncTaskRunner<Object, Object> {
    /**
     * The runner is handed to AsyncTaskRunner unchanged; nothing else is prepared here.
     */
    public PedidoTask(IAsyncTaskRunner<Object> runner) {
        super(runner);
    }

    /**
     * An id that matches no case returns a list holding only the id. Each case trusts the caller's
     * param order and types. A wrong type or too few params throws ClassCastException or
     * ArrayIndexOutOfBoundsException here, outside every helper's try, so it is never turned into
     * a TreatmentObtarix. A null params[0] fails on unboxing in the switch.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // params[0] identifica o evento; os demais itens são os argumentos dele
        Integer EVENT_ID = (Integer) params[0];
        // The id goes first so a receiver can tell which event produced the values after it. Most
        // cases add one value, case 104 adds two and case 105 adds none.
        List<Object> valueList = new ArrayList<>();
        valueList.add(EVENT_ID);
        switch (EVENT_ID) {
            // Event 56: params[1] is the user id, and the client list Cliente.getByIdUsuario
            // returns for it is added.
            case 56: {
                List<Cliente> lista = Cliente.getByIdUsuario((Integer) params[1]);
                valueList.add(lista);
                break;
            }
            // Event 106: the payment condition comes from the SubFuncionalidade in params[1],
            // worked out for the Pedido in params[2].
            case 106: {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                valueList.add(subFuncionalidade.getCondicaoPagamento((Pedido) params[2]));
                break;
            }
            case 27:
            {
                // Event 27 takes nothing beyond the id; getCategorias receives a fixed text that
                // ends in GROUP BY ID_FAMILIA.
                valueList.add(CategoriaSubCategoria.getCategorias("1 GROUP BY ID_FAMILIA"));
                break;
            }
            case 104: {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                // Event 104 splits the pair into two list entries, products first and categories
                // second, so the receiver reads indexes 1 and 2 instead of one pair.
                KeyValuePair<List<ObjetoProduto>, List<CategoriaSubCategoria>> keyValuePair = subFuncionalidade.getListObjetoProdutoRegraFamilia((Pedido) params[2]);
                valueList.add(keyValuePair.getKey());
                valueList.add(keyValuePair.getValue());
                break;
            }
            case 82:
            {
                String barCode = (String) params[1];
                // Event 82: the bar code text in params[1] is looked up with getIdBarcode, and its
                // result is added as is.
                valueList.add(ObjetoProduto.getIdBarcode(barCode));
                break;
            }
            case 88:
            {
                // Event 88 takes no arguments beyond the id.
                valueList.add(ObjetoProduto.getByIdInternoNoEnteredPedidoEstoque());
                break;
            }
            case 108: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                Integer idCliente = (Integer) params[2];
                // Event 108 downloads order suggestions for one client through http(). params[2]
                // is the client id and goes straight into the query string.
                valueList.add(http(usuarioLogado, idCliente));
                break;
            }
            case 109: {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                // Event 109: suggested products for the Pedido in params[2], as the
                // SubFuncionalidade in params[1] computes them.
                valueList.add(subFuncionalidade.getListObjetoProdutoSugestaoModulo1((Pedido) params[2]));
                break;
            }
            case 298:
            {
                AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) params[1];
                // Event 298 adds the alert status of the AreaFuncionalidade in params[1].
                valueList.add(areaFuncionalidade.getAlertaStatus());
                break;
            }
            case 105:
            {
                CoordenadasPresenter coordenadas = (CoordenadasPresenter) params[1];
                // Event 105 only calls dialogShow on the presenter and adds no value, so its list
                // holds just the id.
                coordenadas.dialogShow();
                break;
            }
            case 141: {
                ClientePedidoPresenter presenter = (ClientePedidoPresenter) params[1];
                TypeOrderList.EnumType enumType = (TypeOrderList.EnumType) params[2];
                // Event 141 sorts the presenter's own client list in place; the value added is
                // that same list object.
                valueList.add(order(presenter, enumType));
                break;
            }
            case 154: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                // Event 154: params[2] is the NLocation handed to getClienteDistancia on the
                // logged user.
                valueList.add(usuarioLogado.getClienteDistancia((NLocation) params[2]));
                break;
            }
            case 65: {
                // Signature of the order statement: the PNG bytes are kept in the app's files.
                valueList.add(assinatura((byte[]) params[1]));
                break;
            }
            case 90: {
                Pedido pedido = (Pedido) params[1];
                // Event 90 sends one order; envioPedido skips the send unless the order's send
                // status is NAO_ENVIADO or FINALIZADO.
                valueList.add(envioPedido(pedido));
                break;
            }
            case 87:
            {
                // Event 87 sends every pending order in the local store but adds only the outcome
                // of the last one processed.
                valueList.add(envioPedidos());
                break;
            }
            case 397:
            {
                Pedido pedido = (Pedido) params[1];
                // Event 397 posts the order to the update endpoint with no send-status check.
                valueList.add(envioUpdatePedido(pedido));
                break;
            }
            case 92:
            {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                // Event 92 adds the order tab data from the SubFuncionalidade in params[1].
                valueList.add(subFuncionalidade.getTabPedido());
                break;
            }
            case 91:
            {
                // Event 91 takes no arguments and adds the stored stock requests.
                valueList.add(PedidoEstoqueRequisicao.getByPedidoEstoqueRequisicao());
                break;
            }
            case 401: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                Cliente cliente = (Cliente) params[2];
                // Event 401 posts a payment-type change. params[1] supplies the company and user
                // ids and params[2] the client.
                valueList.add(postUpdateTipoPagamento(usuarioLogado, cliente));
                break;
            }
            case 400: {
                Cliente cliente = (Cliente) params[1];
                // Event 400 fetches the client's financial titles; on success the value pairs the
                // client with its statement list.
                valueList.add(httpsSituacaoFinanceira(cliente));
                break;
            }
            case 399: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                // Event 399 fetches from the server the clients linked to the logged user.
                valueList.add(httpsClienteUsuarioLogado(usuarioLogado));
                break;
            }
            case 398: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                Pedido pedido = (Pedido) params[2];
                EnumTipoStatusPedido enumTipoStatusPedido = (EnumTipoStatusPedido) params[3];
                // Event 398 changes an order's status on the server and sends the order's
                // observation as the justification.
                valueList.add(envioUpdateStatusPedido(usuarioLogado, pedido, enumTipoStatusPedido));
                break;
            }
            case 86:
            {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                Integer idTipoStatusPedido = (Integer) params[2];
                // Event 86 downloads the user's orders and keeps those that getPedidoList returns
                // for the status id in params[2].
                valueList.add(httpsPedidos(usuarioLogado, idTipoStatusPedido));
                break;
            }
            case 378: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                ObjetoProduto objetoProduto = (ObjetoProduto) params[2];
                // Event 378 asks the server for one product's stock and stores it locally.
                valueList.add(httpConsultaEstoque(usuarioLogado, objetoProduto));
                break;
            }
            // Three ids share one handler and take the same five params. Only the values the
            // caller puts in params[4] and params[5] set the status and justification that are
            // posted.
            case 380:
            case 381:
            case 389: {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[2];
                Pedido pedido = (Pedido) params[3];
                EnumTipoStatusPedido enumTipoStatusPedido = (EnumTipoStatusPedido) params[4];
                String justificativa = (String) params[5];
                valueList.add(postAprovacaoPedido(subFuncionalidade, usuarioLogado, pedido, enumTipoStatusPedido, justificativa));
                break;
            }
            case 379: {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[2];
                // Event 379 uses the same order download as event 86 but keeps what
                // getAprovacaoPedidoList returns.
                valueList.add(httpsAprovacaoPedido(subFuncionalidade, usuarioLogado));
                break;
            }
            case 383:
            {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                // Event 383 is local only and adds the SubFuncionalidade's categories.
                valueList.add(subFuncionalidade.getCategoriaSubCategorias());
                break;
            }
            case 382:
            {
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) params[1];
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[2];
                // Unchecked cast: params[3] must carry Integer key and value. The month and year
                // are applied after the download and are not sent in the URL.
                KeyValuePair<Integer, Integer> keyValuePairMonthYear = (KeyValuePair<Integer, Integer>) params[3];
                valueList.add(httpsMetaMatinalDetalhado(subFuncionalidade, usuarioLogado, keyValuePairMonthYear));
                break;
            }
            case 384:
            {
                MetaMatinal metaMatinal = (MetaMatinal) params[1];
                // Event 384 posts the MetaMatinal after reloading its user list.
                valueList.add(postMetaMatinal(metaMatinal));
                break;
            }
            case 385:
            {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                // Event 385 downloads the summary goals for the logged user and company.
                valueList.add(httpsMetaMatinalResumo(usuarioLogado));
                break;
            }
            case 386: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                Pedido pedido = (Pedido) params[2];
                // Event 386 sends the order's items to the bonus check endpoint.
                valueList.add(postBonificacao(usuarioLogado, pedido));
                break;
            }
            case 387: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                // Event 387 downloads budget entries together with two optional totals.
                valueList.add(httpsVerba(usuarioLogado));
                break;
            }
            case 388: {
                PedidoVerba pedidoVerba = (PedidoVerba) params[1];
                // Event 388 inserts a new budget entry; the entry's IdTipoCargo picks the
                // endpoint.
                valueList.add(postVerbaDetalhe(pedidoVerba));
                break;
            }
            case 390: {
                VerbaDetalhe verbaDetalhe = (VerbaDetalhe) params[1];
                Double verbaEditada = (Double) params[2];
                // Event 390: params[2] must be a Double. A boxed double passes the cast; an
                // Integer would throw.
                valueList.add(postAtualizaVerbaDetalhe(verbaDetalhe, verbaEditada));
                break;
            }
            case 396: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                Pedido pedido = (Pedido) params[2];
                // Event 396 pairs the order with the stock list the server returns for it.
                valueList.add(httpsEstoqueProdutoPedido(usuarioLogado, pedido));
                break;
            }
            case 405: {
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
                // Unchecked cast: key and value are Strings appended to the query as they stand,
                // with no check for empty text.
                KeyValuePair<String, String> keyValuePairMonthYear = (KeyValuePair<String, String>) params[2];
                valueList.add(getHttpRemuneracoes(usuarioLogado, keyValuePairMonthYear));
                break;
            }
        }
        // Cases that add nothing still return the list with the id in it.
        return valueList;
    }

    /**
     * Writes the signature under files/assinatura and returns the file path, or null when it
     * cannot be written.
     */
    private String assinatura(byte[] bytes) {
        try {
            // getContext comes from the base class. Files go in a folder named assinatura under
            // the app's private files directory.
            java.io.File dir = new java.io.File(getContext().getFilesDir(), "assinatura");
            // mkdirs is tried only when the folder is absent. If the folder still cannot be made,
            // the method returns null before writing anything.
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            // The name is pedido_ plus the current time in milliseconds; a clock reading of 1000,
            // for example, gives pedido_1000.png.
            java.io.File file = new java.io.File(dir, "pedido_" + System.currentTimeMillis() + ".png");
            java.io.FileOutputStream outputStream = new java.io.FileOutputStream(file);
            // The finally closes the stream even when write throws. The exception then reaches the
            // outer catch, which returns null; a null byte array ends there too, through write.
            try {
                outputStream.write(bytes);
            } finally {
                outputStream.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Downloads bonus targets and achieved results for one user, month and year. Each element of
     * Data.Lista becomes pairs of (target, targets sharing its indicator type) matched with the
     * achieved results for that type.
     */
    private TreatmentObtarix getHttpRemuneracoes(UsuarioLogado usuarioLogado, KeyValuePair<String, String> keyValuePairMonthYear) {
        // These defaults only survive if an exception is thrown before getHttpObtarix replaces the
        // instance. Otherwise every branch sets all three fields again.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // Query order: company id, user id, the key as month and the value as year, each
            // joined by the prefix its enum constant supplies.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_BONUS_VENDAS.getType() +
                    INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    E_COMERCIAL_MES.getType() + keyValuePairMonthYear.getKey() +
                    E_COMERCIAL_ANO.getType() + keyValuePairMonthYear.getValue());
            // From here on treatmentObtarix is the instance getHttpObtarix returned, and its
            // Mensagem holds the response body that is parsed below.
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when Sucesso, Mensagem or Data is
                // missing, and the catch then returns an error result. Data is read as text and
                // parsed again as an object.
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                String data = dataJson.getString("Data");
                if (isSucesso) {
                    JSONObject jsonObjectData = new JSONObject(data);
                    // Lista
                    JSONArray jsonArrayData = jsonObjectData.getJSONArray("Lista");
                    List<KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>> keyValuePairList = new ArrayList<>();
                    // Both maps are LinkedHashMaps, so the result keeps the order in which each
                    // BonusVendas first appears in the response. Lookups depend on BonusVendas
                    // equals and hashCode. Both maps are declared outside the loop over "Lista"
                    // and are cleared at the start of each element.
                    LinkedHashMap<BonusVendas, List<RealizadoBonusVendas>> bonusVendasListMap = new LinkedHashMap<>();
                    LinkedHashMap<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> bonusHierarquiaVendasListMap = new LinkedHashMap<>();
                    for (int i = 0; i < jsonArrayData.length(); i++) {
                        // Clearing at the start of each Lista element keeps one element's groups
                        // out of the next, while keyValuePairList keeps growing across all
                        // elements.
                        bonusVendasListMap.clear();
                        bonusHierarquiaVendasListMap.clear();
                        JSONObject jsonObject = (JSONObject) jsonArrayData.get(i);
                        // Lista Bonus
                        Gson gson = new Gson();
                        // A missing ListaBonusVendas or ListaRetornoRealizadoBonusVendas array
                        // throws JSONException. That ends the whole download as a failure instead
                        // of skipping the element.
                        BonusVendas[] bonusVendasArray = gson.fromJson(jsonObject.getJSONArray("ListaBonusVendas").toString(), BonusVendas[].class);
                        // ListaRetornoRealizadoBonusVendas
                        RealizadoBonusVendas[] realizadoBonusVendasArray = gson.fromJson(jsonObject.getJSONArray("ListaRetornoRealizadoBonusVendas").toString(), RealizadoBonusVendas[].class);
                        // Each BonusVendas becomes a key once, with duplicates merged by equals.
                        // Every occurrence appends one null, so a target listed twice maps to
                        // [null, null] until a later loop swaps the list.
                        for (BonusVendas bonusVendas : bonusVendasArray) {
                            if (bonusVendasListMap.get(bonusVendas) == null) {
                                bonusVendasListMap.put(bonusVendas, new ArrayList<RealizadoBonusVendas>());
                            }
                            bonusVendasListMap.get(bonusVendas).add(null);
                        } // for BonusVendas
                        List<BonusVendas> bonusVendasList;
                        // For each distinct target, collects every target in the array with the
                        // same IdTipoIndicador, in array order. Example: A and B with indicator 1
                        // and C with indicator 2 give (A,[A,B]), (B,[A,B]) and (C,[C]). A null
                        // indicator on an array element throws NullPointerException and fails the
                        // call.
                        for (Map.Entry<BonusVendas, List<RealizadoBonusVendas>> entrySetBonusVendasMap : bonusVendasListMap.entrySet()) {
                            bonusVendasList = new ArrayList<>();
                            for (BonusVendas bonusVendas : bonusVendasArray) {
                                if (bonusVendas.getIdTipoIndicador().equals(entrySetBonusVendasMap.getKey().getIdTipoIndicador())) {
                                    bonusVendasList.add(bonusVendas);
                                }
                            } // filter at each value of each entity of a map
                            KeyValuePair<BonusVendas, List<BonusVendas>> keyValuePair = new KeyValuePair(entrySetBonusVendasMap.getKey(), bonusVendasList);
                            // The value carried over is still the placeholder list of nulls built
                            // in the first loop.
                            bonusHierarquiaVendasListMap.put(keyValuePair, entrySetBonusVendasMap.getValue());
                        } // each LinkedHashMap
                        List<RealizadoBonusVendas> listIterable;
                        // Matches results to each target by comparing the target's IdTipoIndicador
                        // with the result's TipoPorcentagem. Continuing the example, a result R
                        // with TipoPorcentagem 1 gives A and B the list [R], while C has no match
                        // and keeps its placeholder list.
                        for (Map.Entry<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> entrySetBonusVendasMap : bonusHierarquiaVendasListMap.entrySet()) {
                            KeyValuePair<BonusVendas, List<BonusVendas>> keyValuePair = entrySetBonusVendasMap.getKey();
                            BonusVendas bonusVendasItem = keyValuePair.getKey();
                            listIterable = new ArrayList<>();
                            for (RealizadoBonusVendas realizadoBonusVendas : realizadoBonusVendasArray) {
                                if (bonusVendasItem.getIdTipoIndicador().equals(realizadoBonusVendas.getTipoPorcentagem())) {
                                    listIterable.add(realizadoBonusVendas);
                                    // setValue runs on every match but always with the same new
                                    // list. The entry's value is swapped for that list at the
                                    // first match, and later matches only add to it.
                                    entrySetBonusVendasMap.setValue(listIterable);
                                }
                            }
                        } // each for() RealizadoBonusVendas to BonusVendas() each bonusEntidade
                        // Copies each finished entry into keyValuePairList, in map order, before
                        // the maps are cleared for the next element.
                        for (Map.Entry<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> entrySetBonusVendasMap : bonusHierarquiaVendasListMap.entrySet()) {
                            KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> tempKeyValuePair =
                                    new KeyValuePair<>(
                                            entrySetBonusVendasMap.getKey(),
                                            entrySetBonusVendasMap.getValue()
                                    );
                            keyValuePairList.add(tempKeyValuePair);
                        } // After the binding of the lists, putting it to send to the view
                    }
                    // Mensagem is replaced with a fixed success text, so the server's own message
                    // is not passed on when the call succeeds.
                    treatmentObtarix.setObject(keyValuePairList);
                    treatmentObtarix.setMensagem("Atualização realizada com sucesso");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    // When Sucesso is false, the server's Mensagem goes through isEmptyMsg before
                    // it reaches the caller.
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                // A body that isJSONValid rejects is kept as the message as it stands.
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            // Any exception thrown in the try, including JSONException and Gson errors, ends here.
            // The message comes from isEmptyMsg applied to the exception.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Downloads all orders for the logged user and returns only those that getPedidoList selects
     * for idTipoStatusPedido.
     */
    private TreatmentObtarix httpsPedidos(UsuarioLogado usuarioLogado, Integer idTipoStatusPedido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // Only the user id is sent: a user id of 12 appends the INTERROGACAO_ID_USUARIO text
            // followed by 12.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_PEDIDO.getType() + INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    // Gson parses the whole body a second time into StatusJsonPedido; the org.json
                    // pass above only reads Sucesso and Mensagem.
                    StatusJsonPedido statusJsonPedido = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonPedido.class);
                    treatmentObtarix.setObject(statusJsonPedido.getPedidoList(idTipoStatusPedido));
                    treatmentObtarix.setMensagem("Atualização realizada com sucesso");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts an order status change. On success it returns the Pedido the caller passed in, and
     * nothing is saved locally.
     */
    private TreatmentObtarix envioUpdateStatusPedido(UsuarioLogado usuarioLogado, Pedido pedido, EnumTipoStatusPedido enumTipoStatusPedido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_POST_UPDATE_STATUS_PEDIDO.getType());
            JSONObject json = new JSONObject();
            json.put("IdPedido", pedido.getIdCodigo());
            json.put("IdUsuario", usuarioLogado.getIdUsuario());
            json.put("IdCargo", usuarioLogado.getIdCargo());
            json.put("IdTipoStatus", enumTipoStatusPedido.getType());
            // The justification sent is the order's observation text. org.json's put drops the key
            // when the value is null, so an order without an observation sends no Justificativa
            // field.
            json.put("Justificativa", pedido.getObservacao());
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    // The caller's Pedido comes back unchanged; its stored status is not touched
                    // here.
                    treatmentObtarix.setObject(pedido);
                    treatmentObtarix.setMensagem("Atualização realizada com sucesso!");
                    treatmentObtarix.setIsReturn(false);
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
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Asks the server to change the client's payment type. On success the server's Mensagem
     * becomes the Object and the message shown is a fixed text.
     */
    private Object postUpdateTipoPagamento(UsuarioLogado usuarioLogado, Cliente cliente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Metodo POST para alterar tipo de pagamento do cliente (IdEmpresa, IdUsuario, IdCliente)
            JSONObject objectHttp = new JSONObject();
            // Key names come from the enum constants' getType, so renaming a key means changing
            // the enum.
            objectHttp.put(ID_EMPRESA.getType(), usuarioLogado.getIdEmpresa());
            objectHttp.put(ID_USUARIO.getType(), usuarioLogado.getIdUsuario());
            objectHttp.put(ID_CLIENTE.getType(), cliente.getIdCodigo());
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_POST_UPDATE_TIPO_PAGAMENTO.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
            // A null body skips parsing and goes straight to msgBodyTreatment with null.
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSuccess = dataJson.getBoolean("Sucesso");
                    String responseMessage = dataJson.getString("Mensagem");
                    if (isSuccess) {
                        treatmentObtarix.setObject(responseMessage);
                        treatmentObtarix.setMensagem("Atualização enviada com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(responseMessage);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    // A non-JSON body goes through msgBodyTreatment, where the GET helpers return
                    // it raw.
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } // if/else server does not response with a JSON
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    } // End postUpdateTipoPagamento

    /**
     * Downloads the client's financial titles and returns them paired with the client. When the
     * server sends none, it returns an error result.
     */
    private Object httpsSituacaoFinanceira(Cliente cliente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // A null or empty client code is sent as 0: code "" yields the INTERROGACAO_ID_CLIENTE
            // text followed by 0, and the request is still made.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_TITULO_CLIENTE.getType() +
                    INTERROGACAO_ID_CLIENTE.getType() + (cliente.getCodigo() == null || cliente.getCodigo().isEmpty() ? "0" : cliente.getCodigo()));
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                String data = dataJson.getString("Data");
                if (isSucesso) {
                    // org.json's getString returns the text null for a JSON null Data, so this
                    // test catches a response without titles.
                    if (data.equals("null") == false) {
                        JSONArray jsonArray = new JSONArray(data);
                        Gson gson = new Gson();
                        ExtratoFinanceiro[] extratoFinanceiroArray = gson.fromJson(jsonArray.toString(), ExtratoFinanceiro[].class);
                        // Arrays.asList gives a fixed-size list over the Gson array, so callers
                        // cannot add to it or remove from it.
                        List<ExtratoFinanceiro> extratoFinanceiroList = Arrays.asList(extratoFinanceiroArray);
                        // An empty array is reported as a failure with the server message, the
                        // same as a null Data.
                        if (!extratoFinanceiroList.isEmpty()) {
                            treatmentObtarix.setObject(new KeyValuePair<Cliente, List<ExtratoFinanceiro>>(cliente, extratoFinanceiroList));
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(false);
                        } else {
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
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Downloads the clients linked to the logged user. On success the returned list is never
     * empty.
     */
    private Object httpsClienteUsuarioLogado(UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_CLIENTE_USUARIO_LOGADO.getType() + INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    StatusJsonCliente statusJsonCliente = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCliente.class);
                    // A missing data block and an empty list both count as failure. A data block
                    // with a null clienteList throws here and lands in the catch.
                    if (statusJsonCliente.dataStatusJsonCliente != null && !statusJsonCliente.dataStatusJsonCliente.clienteList.isEmpty()) {
                        treatmentObtarix.setObject(statusJsonCliente.dataStatusJsonCliente.clienteList);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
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
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts an edited order to the update endpoint with no send-status check. On success it
     * deletes the order locally, just as a first send does.
     */
    private Object envioUpdatePedido(Pedido pedido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Enviando Para o Servidor
            for (PedidoItemRequisicao pedidoItemRequisicao : pedido.getPedidoItemRequisicaoList()) {
                pedidoItemRequisicao.getPedidoItemDescontoRequisicaoList();
            }
            pedido.getPedidoEstoqueRequisicaoList();
            // gson() keeps only @Expose fields, so a field left unannotated on Pedido or on its
            // lists is not sent.
            JSONObject objectHttp = new JSONObject(gson().toJson(pedido));
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_POST_UPDATE_PEDIDO.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSuccess = dataJson.getBoolean("Sucesso");
                    String responseMessage = dataJson.getString("Mensagem");
                    if (isSuccess) {
                        // Success order: mark ENVIADO and save, reload, then delete stock, items
                        // and edited prices before the order row itself. The returned object still
                        // holds the in-memory data.
                        pedido.setStatusEnvio(EnumStatusEnvioPedido.ENVIADO.getType());
                        pedido.update();
                        pedido.refresh();
                        pedido.deleteEstoque();
                        pedido.deleteItem();
                        pedido.deletePrecoEditado();
                        pedido.delete();
                        treatmentObtarix.setObject(pedido);
                        treatmentObtarix.setMensagem("Enviado");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        // When Sucesso is false, the order is saved as NAO_ENVIADO, which keeps it
                        // in the set envioPedidos queries.
                        pedido.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                        pedido.update();
                        pedido.refresh();
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(responseMessage);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    // A non-JSON reply leaves the stored send status as it was; envioPedido sets
                    // NAO_ENVIADO in this case.
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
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
     * Downloads stock levels for the products of one order and returns them paired with that
     * order.
     */
    private Object httpsEstoqueProdutoPedido(UsuarioLogado usuarioLogado, Pedido pedido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // Query order: company id, user id, then the order's IdCodigo.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_ESTOQUE_PRODUTO_PEDIDO.getType() +
                    INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    E_COMERCIAL_ID_PEDIDO.getType() + pedido.getIdCodigo());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    StatusJsonEstoqueProdutoPedido statusJsonEstoqueProdutoPedido = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonEstoqueProdutoPedido.class);
                    // A body without the data block throws NullPointerException here, and the
                    // catch reports it.
                    treatmentObtarix.setObject(new KeyValuePair<>(pedido, statusJsonEstoqueProdutoPedido.dataStatusEstoqueProdutoPedido.estoqueProdutoPedidoList));
                    treatmentObtarix.setMensagem("Atualização realizada com sucesso");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Sends an edited budget amount. On success it applies the amount to the local VerbaDetalhe
     * object and returns that object.
     */
    private TreatmentObtarix postAtualizaVerbaDetalhe(VerbaDetalhe verbaDetalhe, Double verbaEditada) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            EnumFixedURLMethods enumFixedURLMethod;
            // Exactly 300 selects the regular update endpoint; any other value, such as 301,
            // selects the daily one. A null IdTipoCargo throws, and the catch reports it.
            if (verbaDetalhe.getIdTipoCargo().equals(300)) {
                enumFixedURLMethod = HTTP_POST_ATUALIZAR_VERBA;
            } else {
                enumFixedURLMethod = HTTP_POST_ATUALIZAR_VERBA_DIARIA;
            }
            JSONObject objectHttp = new JSONObject(gson().toJson(verbaDetalhe));
            // The edited amount overwrites Verba in the serialized copy. The request carries the
            // new value, while verbaDetalhe keeps the old one until the server accepts it.
            objectHttp.put("Verba", verbaEditada);
            HttpObtarix httpObtarix = new HttpObtarix(enumFixedURLMethod.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = dataJson.getBoolean("Sucesso");
                    String mensagem = dataJson.getString("Mensagem");
                    if (isSucesso) {
                        // setVerba runs only after success, and this method does not save the
                        // change to the store.
                        verbaDetalhe.setVerba(verbaEditada);
                        treatmentObtarix.setObject(verbaDetalhe);
                        treatmentObtarix.setMensagem("Verba enviadas com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } // if/else server does not response with a JSON
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    } // End postAtualizaVerbaDetalhe

    /**
     * Inserts a new budget entry. The endpoint choice on IdTipoCargo mirrors
     * postAtualizaVerbaDetalhe: 300 for regular, any other value for daily.
     */
    private TreatmentObtarix postVerbaDetalhe(PedidoVerba pedidoVerba) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            EnumFixedURLMethods enumFixedURLMethod;
            if (pedidoVerba.getIdTipoCargo().equals(300)) {
                enumFixedURLMethod = HTTP_POST_INSERT_VERBA;
            } else {
                enumFixedURLMethod = HTTP_POST_INSERT_VERBA_DIARIA;
            }
            JSONObject objectHttp = new JSONObject(gson().toJson(pedidoVerba));
            HttpObtarix httpObtarix = new HttpObtarix(enumFixedURLMethod.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = dataJson.getBoolean("Sucesso");
                    String mensagem = dataJson.getString("Mensagem");
                    if (isSucesso) {
                        // Success returns the same PedidoVerba that was sent.
                        treatmentObtarix.setObject(pedidoVerba);
                        treatmentObtarix.setMensagem("Verba enviadas com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } // if/else server does not response with a JSON
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    } // End postVerbaDetalhe

    /**
     * Downloads the user's budget entries and two optional totals, returned as ((bonus total,
     * invoice discount total), list).
     */
    private TreatmentObtarix httpsVerba(UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // Query order is user id, then company id, the reverse of getHttpRemuneracoes.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_VERBA.getType() +
                    INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    E_COMERCIAL_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                String data = dataJson.getString("Data");
                if (isSucesso) {
                    JSONObject jsonObjectData = new JSONObject(data);
                    // The list may arrive under Lista or ListaVerbaApp, and Lista wins when both
                    // exist. When neither exists, getJSONArray throws and the call fails.
                    String keyVerba = "";
                    if (jsonObjectData.has("Lista")) {
                        keyVerba = "Lista";
                    } else {
                        keyVerba = "ListaVerbaApp";
                    }
                    JSONArray jsonArrayData = jsonObjectData.getJSONArray(keyVerba);
                    Gson gson = new Gson();
                    Verba[] verbaArray = gson.fromJson(jsonArrayData.toString(), Verba[].class);
                    // A total stays null when its key is absent, so either half of the inner pair
                    // can be null on success.
                    Double valueVerbaTotalBonificacao = null,
                            valueVerbaTotalDescontoNota = null;
                    if (jsonObjectData.has("VerbaTotalBonificacao")) {
                        valueVerbaTotalBonificacao = jsonObjectData.getDouble("VerbaTotalBonificacao");
                    }
                    if (jsonObjectData.has("VerbaTotalDescontoNota")) {
                        valueVerbaTotalDescontoNota = jsonObjectData.getDouble("VerbaTotalDescontoNota");
                    }
                    treatmentObtarix.setObject(new KeyValuePair<KeyValuePair<Double, Double>, List<Verba>>(
                            new KeyValuePair(valueVerbaTotalBonificacao, valueVerbaTotalDescontoNota),
                            Arrays.asList(verbaArray)));
                    treatmentObtarix.setMensagem("Atualização realizada com sucesso");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts the order's items to the bonus check. The Object runs the other way from most helpers:
     * success returns null, while a Sucesso false reply returns the order.
     */
    private TreatmentObtarix postBonificacao(UsuarioLogado usuarioLogado, Pedido pedido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Corpo enviado: IdEmpresa, IdUsuario e a lista de itens do pedido para verificar a bonificação
            Map mapHttp = new HashMap();
            mapHttp.put("IdEmpresa", usuarioLogado.getIdEmpresa());
            mapHttp.put("IdUsuario", usuarioLogado.getIdUsuario());
            List<ProdutoBonificacao> produtoBonificacaoList = new ArrayList<>();
            // The reset runs before getPedidoItemRequisicaoList, so the list that getter yields
            // afterwards is the one sent.
            pedido.resetPedidoItemRequisicaoList();
            for (PedidoItemRequisicao pedidoItemRequisicao : pedido.getPedidoItemRequisicaoList()) {
                ProdutoBonificacao produtoBonificacao = new ProdutoBonificacao();
                produtoBonificacao.setIdProduto(pedidoItemRequisicao.getIdProduto());
                produtoBonificacao.setQuantidade(pedidoItemRequisicao.getQuantidade());
                produtoBonificacao.setBonificacao(pedidoItemRequisicao.getBonificacao());
                // Both prices are fetched with the order's client id.
                produtoBonificacao.setPrecoProduto(pedidoItemRequisicao.getPrecoProduto(pedido.getIdCliente()));
                produtoBonificacao.setPrecoSugerido(pedidoItemRequisicao.getPrecoSugerido(pedido.getIdCliente()));
                produtoBonificacaoList.add(produtoBonificacao);
            }
            mapHttp.put("listaVerificaProdutoBonificacao", produtoBonificacaoList);
            // The raw map is serialized with gson(). Its entries are written, but
            // ProdutoBonificacao fields appear only if they carry @Expose.
            JSONObject objectHttp = new JSONObject(gson().toJson(mapHttp));
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_POST_VERIFICA_PRODUTO_BONIFICACAO.getType());
            // Logs the URL and the full request body at INFO before sending.
            httpObtarix.logPrinter(Log.INFO, httpObtarix.getUrl(), objectHttp.toString());
            treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = dataJson.getBoolean("Sucesso");
                    String mensagem = dataJson.getString("Mensagem");
                    if (isSucesso) {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Bonificação enviada com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(pedido);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } // if/else server does not response with a JSON
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    } // End postBonificacao

    /**
     * Downloads the summary goals for the user and company and returns the list from the parsed
     * data block.
     */
    private Object httpsMetaMatinalResumo(UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_META_MATINAL_GERENCIAL.getType() +
                    INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    E_COMERCIAL_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    StatusJsonMetaMatinalResumo statusJsonMetaMatinalResumo = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMetaMatinalResumo.class);
                    treatmentObtarix.setObject(statusJsonMetaMatinalResumo.dataStatusMetaMatinalResumo.metaMatinalResumoList);
                    // This fixed text is set on success too; callers tell success from failure by
                    // isReturn, which is false here.
                    treatmentObtarix.setMensagem("Não há dados de atualização.");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts a MetaMatinal with its user list and returns the same object on success.
     */
    private TreatmentObtarix postMetaMatinal(MetaMatinal metaMatinal) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Recarrega a lista de usuários da meta antes de serializar
            metaMatinal.resetMetaMatinalUsuarioList();
            metaMatinal.getMetaMatinalUsuarioList();
            JSONObject objectHttp = new JSONObject(gson().toJson(metaMatinal));
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_POST_INSERT_META_MATINAL.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = dataJson.getBoolean("Sucesso");
                    String mensagem = dataJson.getString("Mensagem");
                    if (isSucesso) {
                        // Only the sent object is returned; nothing is saved locally.
                        treatmentObtarix.setObject(metaMatinal);
                        treatmentObtarix.setMensagem("Sugestões enviadas com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } // if/else server does not response with a JSON
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Downloads detailed goals for the user and company. The month and year are not in the
     * request; they are only handed to getMetaMatinalDetalhadoList after parsing.
     */
    private TreatmentObtarix httpsMetaMatinalDetalhado(SubFuncionalidade subFuncionalidade, UsuarioLogado usuarioLogado,
                                                     KeyValuePair<Integer, Integer> keyValuePairMonthYear) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_META_MATINAL_DETALHADO.getType() +
                    INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    E_COMERCIAL_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    StatusJsonMetaMatinalDetalhado statusJsonMetaMatinalDetalhado = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMetaMatinalDetalhado.class);
                    // A body that parses without the fields getMetaMatinalDetalhadoList reads can
                    // throw here, and the catch reports it.
                    treatmentObtarix.setObject(statusJsonMetaMatinalDetalhado.getMetaMatinalDetalhadoList(keyValuePairMonthYear));
                    treatmentObtarix.setMensagem("Não há dados de atualização.");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts an approval decision for one order, with the caller's justification, to the same
     * status endpoint envioUpdateStatusPedido uses. It returns no object on success.
     */
    private TreatmentObtarix postAprovacaoPedido(SubFuncionalidade subFuncionalidade,
                                               UsuarioLogado usuarioLogado, Pedido pedido,
                                               EnumTipoStatusPedido enumTipoStatusPedido,
                                               String justificativa) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_POST_UPDATE_STATUS_PEDIDO.getType());
            JSONObject json = new JSONObject();
            json.put("IdPedido", pedido.getIdCodigo());
            json.put("IdUsuario", usuarioLogado.getIdUsuario());
            json.put("IdCargo", usuarioLogado.getIdCargo());
            json.put("IdTipoStatus", enumTipoStatusPedido.getType());
            // A null justificativa makes put drop the key, so the body then has no Justificativa
            // field.
            json.put("Justificativa", justificativa);
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    treatmentObtarix.setObject(null);
                    // Here the server's Mensagem is shown on success instead of a fixed text.
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Sends the same request as httpsPedidos; only the selection after parsing differs, through
     * getAprovacaoPedidoList.
     */
    private Object httpsAprovacaoPedido(SubFuncionalidade subFuncionalidade, UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_PEDIDO.getType() + INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    StatusJsonPedido statusJsonPedido = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonPedido.class);
                    treatmentObtarix.setObject(statusJsonPedido.getAprovacaoPedidoList());
                    treatmentObtarix.setMensagem("Atualização realizada com sucesso");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Asks the server for one product's stock, stores it in the product's EstoqueConsultado record
     * and returns that record.
     */
    private TreatmentObtarix httpConsultaEstoque(UsuarioLogado usuarioLogado, ObjetoProduto objetoProduto) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // Query order: company id, user id, product id.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_ESTOQUE_PEDIDO.getType() + INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() + E_COMERCIAL_ID_PRODUTO.getType() + objetoProduto.getIdProduto());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = dataJson.getBoolean("Sucesso");
                String mensagem = dataJson.getString("Mensagem");
                String data = dataJson.getString("Data");
                if (isSucesso) {
                    // As in httpsSituacaoFinanceira, a JSON null Data reads back as the text null
                    // and means no stock was returned.
                    if (data.equals("null") == false) {
                        // getString throws when Estoque is absent; the call then ends in the catch
                        // with no record saved.
                        JSONObject jsonObject = new JSONObject(data);
                        // An existing record is reused. A new one is made only when the product
                        // has none, and only that new one gets an inclusion date.
                        EstoqueConsultado estoqueConsultado = objetoProduto.getEstoqueConsultado();
                        if (estoqueConsultado == null) {
                            estoqueConsultado = new EstoqueConsultado();
                            estoqueConsultado.setValor(jsonObject.getString("Estoque"));
                            estoqueConsultado.setAtivo(true);
                            estoqueConsultado.setIdProduto(objetoProduto.getIdProduto());
                            // The date formatting comes from the presenter held by the
                            // TreatmentObtarix that getHttpObtarix returned.
                            estoqueConsultado.setDataInclusao(treatmentObtarix.getPresenter().getSimpleDateTimeFormat());
                        }
                        // The value is set on both paths, so a record created just above gets it
                        // twice. The update time is set on every call.
                        estoqueConsultado.setValor(jsonObject.getString("Estoque"));
                        estoqueConsultado.setDataAtualizacao(treatmentObtarix.getPresenter().timeSystem());
                        // insertOrUpdate covers both a new record and a reused one.
                        estoqueConsultado.insertOrUpdate();
                        // Returns what the product yields after the save, not the local variable.
                        treatmentObtarix.setObject(objetoProduto.getEstoqueConsultado());
                        treatmentObtarix.setMensagem("Não há dados de atualização.");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        // A null Data is reported with isReturn true and a fixed text.
                        treatmentObtarix.setMensagem("Não há itens atualizado.");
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
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    //==============================================================================================
    //== Ordem dos clientes presenter ==============================================================
    //==============================================================================================
    private List<Cliente> order(final ClientePedidoPresenter presenter, TypeOrderList.EnumType enumType) {
        // Sorts presenter.getClientes() in place with Collections.sort, which is stable, and
        // returns that same list. An EnumType without a case leaves the list in its current order.
        switch (enumType) {
            case NOME_CLIENTE: {
                Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                    @Override
                    public int compare(Cliente o1, Cliente o2) {
                        // Clients without a name sort to the end. The comparison is case
                        // sensitive, so "Zeca" sorts before "ana".
                        if (o1.getNome() != null && o2.getNome() != null) {
                            return o1.getNome().compareTo(o2.getNome());
                        } else {
                            return o1.getNome() == null ? (o2.getNome() == null ? 0 : 1) : -1;
                        }
                    }
                });
                break;
            }
            case RAZAO_SOCIAL: {
                Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                    @Override
                    public int compare(Cliente o1, Cliente o2) {
                        if (o1.getRazaoSocial() != null && o2.getRazaoSocial() != null) {
                            return o1.getRazaoSocial().compareTo(o2.getRazaoSocial());
                        } else {
                            // Returns 1 when only o1 lacks a company name and -1 when only o2
                            // does, which puts clients without one at the end. Two missing names
                            // compare equal.
                            return o1.getRazaoSocial() == null ? (o2.getRazaoSocial() == null ? 0 : 1) : -1;
                        }
                    }
                });
                break;
            }
            case CODIGO_CLIENTE: {
                Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                    @Override
                    public int compare(Cliente o1, Cliente o2) {
                        if (o1.getCodigo() != null && o2.getCodigo() != null) {
                            // Codes compare as text, so "10" sorts before "9" and leading zeros
                            // count.
                            return o1.getCodigo().compareTo(o2.getCodigo());
                        }else {
                            return o1.getCodigo() == null ? (o2.getCodigo() == null ? 0 : 1) : -1;
                        }
                    }
                });
                break;
            }
            case DISTANCIA: {
                Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                    @Override
                    public int compare(Cliente o1, Cliente o2) {
                        // Distance is compared with the value type's own compareTo. Clients
                        // without a distance sort to the end.
                        if (o1.getDistancia() != null && o2.getDistancia() != null) {
                            return o1.getDistancia().compareTo(o2.getDistancia());
                        } else {
                            return o1.getDistancia() == null ? (o2.getDistancia() == null ? 0 : 1) : -1;
                        }
                    }
                });
                break;
            }
            case VISITA_CLIENTE: {
                Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                    @Override
                    public int compare(Cliente o1, Cliente o2) {
                        // Both clients' agendas are looked up on every comparison, using the
                        // logged user's id and the sub-feature type from the presenter.
                        List<UsuarioClienteAgenda> usuarioClienteAgendas1 = o1.getAgenda(presenter.getUsuarioLogado().getIdUsuario()
                                , presenter.getSubFuncionalidade().getIdTipoSubFuncionalidade()),
                                usuarioClienteAgendas2 = o2.getAgenda(presenter.getUsuarioLogado().getIdUsuario(),
                                        presenter.getSubFuncionalidade().getIdTipoSubFuncionalidade());
                        // Clientes com agenda vêm primeiro; entre iguais a ordem é mantida
                        if (usuarioClienteAgendas1.isEmpty() == usuarioClienteAgendas2.isEmpty()) {
                            return 0;
                        } else {
                            if(usuarioClienteAgendas1.isEmpty() == false){
                                return -1;
                            }
                            return 1;
                        }
                    }
                });
                break;
            }
        }
        // The list returned is the object that was sorted, so the caller and the presenter share
        // the new order.
        return presenter.getClientes();
    }

    /**
     * Downloads order suggestions for one client. When the reply carries data, it stores them
     * through StatusJsonSugestaoPedido.insert.
     */
    private TreatmentObtarix http(UsuarioLogado usuarioLogado, Integer idCliente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(true);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setObject(null);
        try {
            // Unlike the other helpers, the query keys here are literal text, not enum prefixes.
            HttpObtarix httpObtarix = new HttpObtarix(HTTP_GET_SELECT_SUGESTAO_PEDIDO.getType() +
                    "?IdEmpresa=" + usuarioLogado.getIdEmpresa() +
                    "&IdUsuario=" + usuarioLogado.getIdUsuario() +
                    "&IdCliente=" + idCliente);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (isSucesso) {
                    Gson gson = new Gson();
                    StatusJsonSugestaoPedido statusJsonSugestaoPedido = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonSugestaoPedido.class);
                    // When hasData() returns true, the result of insert() replaces the whole
                    // TreatmentObtarix, including its message and flag.
                    if (statusJsonSugestaoPedido.hasData()) {
                        treatmentObtarix = statusJsonSugestaoPedido.insert();
                    } else {
                        // No data counts as failure, but unlike other failures the parsed object
                        // is kept as the Object.
                        treatmentObtarix.setObject(statusJsonSugestaoPedido);
                        treatmentObtarix.setMensagem("Não há itens atualizado.");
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
            } // if isJSONValid
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    //==============================================================================================
    //== Eventos sincronização de pedidos ============================================================
    //==============================================================================================
    private TreatmentObtarix envioPedido(Pedido pedidoEntity) {
        // Starts without defaults. When the status guard skips the send, the caller gets this
        // instance exactly as the TreatmentObtarix constructor left it.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Only orders whose status is NAO_ENVIADO or FINALIZADO are posted. Any other status,
            // including null, skips the send and returns the new TreatmentObtarix untouched. This is
            // the same set envioPedidos queries, so both paths accept the same orders.
            if (pedidoEntity.getStatusEnvio() != null && (pedidoEntity.getStatusEnvio().equals(EnumStatusEnvioPedido.NAO_ENVIADO.getType()) ||
                    pedidoEntity.getStatusEnvio().equals(EnumStatusEnvioPedido.FINALIZADO.getType()))) {

                // Enviando Para o Servidor
                for (PedidoItemRequisicao pedidoItemRequisicao : pedidoEntity.getPedidoItemRequisicaoList()) {
                    pedidoItemRequisicao.getPedidoItemDescontoRequisicaoList();
                }
                pedidoEntity.getPedidoEstoqueRequisicaoList();

                JSONObject objectHttp = new JSONObject(gson().toJson(pedidoEntity));
                HttpObtarix httpObtarix;
                // REPROVADO or EM_CARTEIRA orders go to the update endpoint and all others to
                // insert. A null IdTipoStatusPedido throws NullPointerException, and the catch
                // reports it.
                if (pedidoEntity.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REPROVADO.getType())
                        || pedidoEntity.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.EM_CARTEIRA.getType())) {
                    httpObtarix = new HttpObtarix(HTTP_POST_UPDATE_PEDIDO.getType());
                } else {
                    httpObtarix = new HttpObtarix(HTTP_POST_INSERT_PEDIDO.getType());
                } // if/else if pedido reprovado então atualiza o mesmo, caso contrário insere um novo pedido
                // The timeout is set on this HttpObtarix instance before posting, so it only applies
                // to this send.
                httpObtarix.timeoutPOST(300);
                treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
                if (treatmentObtarix.getMensagem() != null) {
                    if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                        boolean isSuccess = dataJson.getBoolean("Sucesso");
                        String responseMessage = dataJson.getString("Mensagem");
                        if (isSuccess) {
                            pedidoEntity.setStatusEnvio(EnumStatusEnvioPedido.ENVIADO.getType());
                            pedidoEntity.update();
                            pedidoEntity.refresh();
                            pedidoEntity.deleteEstoque();
                            pedidoEntity.deleteItem();
                            pedidoEntity.deletePrecoEditado();
                            // Children are deleted before the order row; the returned object still
                            // holds the sent data in memory.
                            pedidoEntity.delete();
                            treatmentObtarix.setObject(pedidoEntity);
                            treatmentObtarix.setMensagem("Pedido enviado com sucesso");
                            treatmentObtarix.setIsReturn(false);
                        } else {
                            pedidoEntity.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                            pedidoEntity.update();
                            pedidoEntity.refresh();
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(responseMessage);
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        // A non-JSON reply also saves NAO_ENVIADO, so the order stays eligible for
                        // the next send.
                        pedidoEntity.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                        pedidoEntity.update();
                        pedidoEntity.refresh();
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    // A null body changes nothing in the store, so the order keeps its previous
                    // send status.
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Sends every order still marked NAO_ENVIADO or FINALIZADO, one POST per order. treatmentObtarix
     * is replaced on each pass, so the caller only sees the outcome of the last order processed.
     * Earlier successes and failures show up only in each order's stored status. The try wraps the
     * whole loop, so an exception on one order skips every order after it.
     */
    private TreatmentObtarix envioPedidos() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // The query runs before the try, so an exception thrown here is not turned into a
        // TreatmentObtarix.
        List<Pedido> pedidoList = Pedido.getByStatusPedidos(new EnumStatusEnvioPedido[]{EnumStatusEnvioPedido.NAO_ENVIADO,
                EnumStatusEnvioPedido.FINALIZADO});
        try {
            // An empty query result leaves Object unset and reports a fixed message with isReturn
            // true.
            if (!pedidoList.isEmpty()) {
                for (Pedido pedidoEntity : pedidoList) {
                    // Enviando Para o Servidor
                    for (PedidoItemRequisicao pedidoItemRequisicao : pedidoEntity.getPedidoItemRequisicaoList()) {
                        pedidoItemRequisicao.getPedidoItemDescontoRequisicaoList();
                    }
                    pedidoEntity.getPedidoEstoqueRequisicaoList();

                    // Each order is serialized and posted the same way as in envioPedido, with the
                    // same endpoint choice and timeoutPOST value.
                    JSONObject objectHttp = new JSONObject(gson().toJson(pedidoEntity));
                    HttpObtarix httpObtarix;
                    if (pedidoEntity.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REPROVADO.getType())
                            || pedidoEntity.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.EM_CARTEIRA.getType())) {
                        httpObtarix = new HttpObtarix(HTTP_POST_UPDATE_PEDIDO.getType());
                    } else {
                        httpObtarix = new HttpObtarix(HTTP_POST_INSERT_PEDIDO.getType());
                    } // if/else if pedido reprovado então atualiza o mesmo, caso contrário insere um novo pedido
                    httpObtarix.timeoutPOST(300);
                    treatmentObtarix = httpObtarix.postHttpObtarix(objectHttp.toString());
                    if (treatmentObtarix.getMensagem() != null) {
                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            JSONObject dataJson = new JSONObject(treatmentObtarix.getMensagem());
                            boolean isSuccess = dataJson.getBoolean("Sucesso");
                            String responseMessage = dataJson.getString("Mensagem");
                            if (isSuccess) {
                                pedidoEntity.setStatusEnvio(EnumStatusEnvioPedido.ENVIADO.getType());
                                pedidoEntity.update();
                                pedidoEntity.refresh();
                                pedidoEntity.deleteEstoque();
                                pedidoEntity.deleteItem();
                                pedidoEntity.deletePrecoEditado();
                                pedidoEntity.delete();
                                treatmentObtarix.setObject(pedidoEntity);
                                treatmentObtarix.setMensagem("Enviado");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                pedidoEntity.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                                pedidoEntity.update();
                                pedidoEntity.refresh();
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem(responseMessage);
                                treatmentObtarix.setIsReturn(true);
                            }
                        } else {
                            pedidoEntity.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                            pedidoEntity.update();
                            pedidoEntity.refresh();
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        // A null body leaves the stored status as it was. The order then stays
                        // NAO_ENVIADO or FINALIZADO and is picked up again on the next run.
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    }
                } // for process all pedidos
            } else {
                treatmentObtarix.setMensagem("Não há dados para envio Pedido");
                treatmentObtarix.setIsReturn(true);
            } // if há dados para envio
        } catch (Exception e) {
            // Object is not cleared here. When the exception comes before a pass replaces
            // treatmentObtarix, Object may still hold the order sent in an earlier pass.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

}
