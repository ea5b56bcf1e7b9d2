/*
 * Runs the profile screen's background jobs. doInBackground reads an integer request id from the
 * first argument and hands off to one job: a database query, an HTTP exchange, a local image read
 * or a set of network checks. It returns a list that holds the id followed by that job's result.
 * The HTTP helpers fetch or post JSON through HttpObtarix, read the Sucesso, Mensagem and Data
 * fields, and write accepted changes back to the UsuarioLogado or Login entity through its update
 * method. Database work goes through the application-wide DaoSession, and the Context comes from
 * the base runner. In the TreatmentObtarix wrappers built here, isReturn true marks a failure or
 * an empty result, and mensagem carries the text to show.
 */
package br.com.obtarix.perfil.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AssuntoDuvidasFrequentes;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.DeslocamentoAprovacao;
import br.com.obtarix.db.DeslocamentoDao;
import br.com.obtarix.db.DuvidaFrequente;
import br.com.obtarix.db.DuvidaFrequenteDao;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.LocalIntermediarioDao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoDao;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.perfil.presenter.MenuPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Esta classe herda atributos e métodos da classe <b>AsyncTaskRunner<Object, Object></b>
 * para a execução das funções assíncronas utilizadas no Perfil.
 */
public class PerfilTask extends AsyncTaskRunner<Object, Object> {

    /* CONSTRUCTOR's */

    public PerfilTask(IAsyncTaskRunner<?> asyncTaskRunner) {
        // The listener goes straight to AsyncTaskRunner. This class declares no fields, so every
        // job gets all of its inputs from the objects array passed to doInBackground.
        super(asyncTaskRunner);
    }

    /* RUNTIME's */

    @Override
    protected Object doInBackground(Object[] objects) {
        /* Identificador da função chamada pelo presenter perfil. */
        Integer id = (Integer) objects[0];

        /* Treatment from todas as funções chamadas do presenter. */
        List<Object> list = new ArrayList<>();
        // These locals are shared by the switch cases below. Each case assigns only the ones it
        // uses, so nothing is carried from one case or one call to the next.
        TreatmentObtarix treatmentObtarix;

        /* Objetos referente ao Usuario Logado. */
        UsuarioLogado usuarioLogado;
        List<AreaFuncionalidade> areaFuncionalidades;
        AreaFuncionalidade areaFuncionalidade;

        /* Objetos para atualização base64 imagen usuario. */
        MenuPresenter menuPresenter;
        CameraPresenter cameraPresenter;
        Uri uri;
        byte[] bytes;
        BitmapToByteArray bitmapToByteArray;

        // The request id goes in first, so element 0 of the returned list is the id and element 1,
        // when present, is the job's result. Some paths add nothing, such as an unknown id or a
        // picked image whose Uri cannot be resolved. They return a list holding the id alone.
        list.add(id);

        // objects[0] is cast to Integer, and the later slots are cast to whatever each case
        // expects. A wrong type throws ClassCastException and a missing slot throws
        // ArrayIndexOutOfBoundsException, both outside any catch in this method.
        switch (id) {
            // The five reachability checks run one after another on this thread. Each one can
            // block until its request or ping finishes, so this result can take several seconds.
            case 303:
                /* Net connection network. */
                list.add(onCheckNetwork());
                break;
            case 300:
                /* Refresh imagem usuario logado. */
                list.add(getHttpRefreshImagemUsuarioLogado((UsuarioLogado) objects[1]));
                break;
            case 38:
                /* Area funcionalidades. */
                areaFuncionalidades = AreaFuncionalidade.getAreaFuncionalidades();
                // The list of area functionalities is added as returned by the static helper,
                // without a TreatmentObtarix wrapper.
                list.add(areaFuncionalidades);
                break;
            // Builds the send-status summary grouped by record kind. getListEnvio returns it
            // inside a TreatmentObtarix whose object is a map, which may be empty.
            case 180:
                /* Status de envio. */
                list.add(getListEnvio());
                break;
            case 257:
                /* Alterar senha de usuario. */
                list.add(postHttpAlterarSenhaUsuario((Login) objects[1], (String) objects[2], (String) objects[3], (String) objects[4]));
                break;
            case 110:
                /* Clear information. */
                list.add(deleteDB((Boolean) objects[1]));
                break;
            // Ids 110 and 111 run the same deletion. objects[1] decides whether the LOGIN table
            // survives, and true keeps it. A null flag throws on unboxing the first time it is
            // read inside deleteDB's inner try, and comes back as a failure result.
            case 111:
                /* Clear information. */
                list.add(deleteDB((Boolean) objects[1]));
                break;
            case 271:
                /* Get legend funtion help. */
                List<String> stringList = new ArrayList<>();
                // The result is a fixed single-element list of help text; nothing is read from the
                // database or the network.
                stringList.add("Obtarix é a mais completa e inovadora solução para gestão de equipes em campo, execução de PDV e alavancagem de vendas.\n" +
                        "\u00a0\n" +
                        "\tO Obtarix é uma ferramenta disruptiva, que nasceu da necessidade de transformar os desafios de elevar a produtividade das equipes de campo, em resultados práticos e de alto valor agregado.");
                list.add(stringList);
                break;
            // Subjects of the frequent questions come from AssuntoDuvidasFrequentes' static lookup
            // and are added unwrapped.
            case 266:
                /* Get assuntos duvidas frequentes. */
                list.add(AssuntoDuvidasFrequentes.getByAssuntoDF());
                break;
            // objects[1] holds the recognised words. getResultVoice returns the matching frequent
            // questions as a plain list, not a TreatmentObtarix.
            case 272:
                /* Gel result duvidas frequentes. */
                list.add(getResultVoice((ArrayList<String>) objects[1]));
                break;
            case 298:
                /* Get status cases usuario logado. */
                areaFuncionalidade = (AreaFuncionalidade) objects[1];
                list.add(areaFuncionalidade.getAlertaStatus());
                break;
            case 14:
                /* Leitura e redimensionamento da imagem selecionada. */
                cameraPresenter = (CameraPresenter) objects[1];
                Intent data = (Intent) objects[2];

                uri = cameraPresenter.getPickImageResultUri(data);
                // When the Uri cannot be resolved, nothing is added, and the caller receives only
                // the id.
                if (null != uri) {
                    try {
                        bytes = cameraPresenter.readBytes(uri);
                        // The raw bytes are read first and then passed, with the Uri, to
                        // getResizeByteArray. The resized array, not the original file content,
                        // becomes the result object.
                        bitmapToByteArray = cameraPresenter.getResizeByteArray(bytes, uri, 800, true);

                        // On success isReturn is false, the message is empty and the object is the
                        // resized byte array. Any read or resize exception becomes isReturn true
                        // with the exception text and a null object.
                        treatmentObtarix = new TreatmentObtarix();
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        list.add(treatmentObtarix);
                    } catch (Exception e) {
                        treatmentObtarix = new TreatmentObtarix();
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        list.add(treatmentObtarix);
                    }
                }
                break;
            case 36:
                /* Insert imagem camera - add map to json post. */
                menuPresenter = (MenuPresenter) objects[1];
                usuarioLogado = menuPresenter.getUsuarioLogado();
                byte[] imagem = (byte[]) objects[2];
                // The bytes are base64-encoded, then wrapped with the user id by jsonPost, then
                // posted. On success, postHttp stores the server's Data field as the user's image.
                list.add(postHttp(usuarioLogado, jsonPost(usuarioLogado.getIdUsuario(), menuPresenter.getPresenterUtil().base64(imagem))));
                break;
            default:
                break;
        }

        // The list is returned for every id, including unknown ones, where it carries just the id.
        return list;
    }

    /**
     * Builds five labelled results in fixed positions: 0 device connectivity, 1 to 3 three HTTP
     * targets, and 4 a ping. Each pair starts with key false and its default label. Only a passing
     * check flips its key to true and extends or replaces the label, so a failing check leaves the
     * default pair untouched.
     */
    private List<KeyValuePair<Boolean, String>> onCheckNetwork() {
        KeyValuePair<Boolean, String> keyValueNetwork;
        KeyValuePair<Boolean, String> keyValuePlataforma;
        KeyValuePair<Boolean, String> keyValueObtarix;
        KeyValuePair<Boolean, String> keyValueGoogle;
        KeyValuePair<Boolean, String> keyValuePing;

        // A new HttpObtarix is built for every target, so settings from one check never reach the
        // next.
        HttpObtarix http;
        TreatmentObtarix treatmentObtarix;
        long result;

        List<KeyValuePair<Boolean, String>> keyValuePairList = new ArrayList<>();

        keyValueNetwork = new KeyValuePair<>(false, "Conexão de Internet");
        keyValuePlataforma = new KeyValuePair<>(false, "Servidor Plataforma Obtarix");
        keyValueObtarix = new KeyValuePair<>(false, "Servidor Site Obtarix");
        keyValueGoogle = new KeyValuePair<>(false, "Site Web");
        keyValuePing = new KeyValuePair<>(false, "Estatísticas do Ping ");

        // The positions are fixed up front. Later steps change the pair objects in place, so each
        // set call writes back the same object at the same index.
        keyValuePairList.add(keyValueNetwork);
        keyValuePairList.add(keyValuePlataforma);
        keyValuePairList.add(keyValueObtarix);
        keyValuePairList.add(keyValueGoogle);
        keyValuePairList.add(keyValuePing);

        /* Get codition network. */
        if (new HttpObtarix(getContext()).networking().getIsReturn()) {
            // The connectivity helper is built with the task Context instead of a URL, and only
            // its isReturn flag is read. Here a true flag is what marks the device as connected.
            keyValueNetwork.setKey(true);
            keyValuePairList.set(0, keyValueNetwork);
        }

        /* Get plataforma. */
        http = new HttpObtarix("http://plataforma.empresa.example/");
        treatmentObtarix = http.getHttpObtarix();
        // A check passes only when getHttpObtarix reported no failure, a response object exists
        // and its code equals HttpObtarix.STATUS_OK. Any other code leaves the pair false.
        if (!treatmentObtarix.getIsReturn() && null != treatmentObtarix.response) {
            if (treatmentObtarix.response.code() == HttpObtarix.STATUS_OK) {
                // Elapsed time is the gap between the response's sent and received timestamps,
                // truncated to whole seconds and then taken modulo 60. For example, sent at 1000
                // ms and received at 3500 ms gives 2500 ms, which becomes 2 s, and the label gains
                // " [2s]".
                result = (TimeUnit.MILLISECONDS.toSeconds(treatmentObtarix.response.receivedResponseAtMillis() - treatmentObtarix.response.sentRequestAtMillis()) % 60);
                keyValuePlataforma.setKey(true);
                keyValuePlataforma.setValue(keyValuePlataforma.getValue() + " [" + result + "s]");
                keyValuePairList.set(1, keyValuePlataforma);
            }
        }

        /* Get servidor. */
        http = new HttpObtarix("http://empresa.example/");
        treatmentObtarix = http.getHttpObtarix();
        if (!treatmentObtarix.getIsReturn() && null != treatmentObtarix.response) {
            if (treatmentObtarix.response.code() == HttpObtarix.STATUS_OK) {
                result = (TimeUnit.MILLISECONDS.toSeconds(treatmentObtarix.response.receivedResponseAtMillis() - treatmentObtarix.response.sentRequestAtMillis()) % 60);
                keyValueObtarix.setKey(true);
                keyValueObtarix.setValue(keyValueObtarix.getValue() + " [" + result + "s]");
                keyValuePairList.set(2, keyValueObtarix);
            }
        }

        /* Get google. */
        http = new HttpObtarix("www.google.com");
        treatmentObtarix = http.getHttpObtarix();
        if (!treatmentObtarix.getIsReturn() && null != treatmentObtarix.response) {
            if (treatmentObtarix.response.code() == HttpObtarix.STATUS_OK) {
                result = (TimeUnit.MILLISECONDS.toSeconds(treatmentObtarix.response.receivedResponseAtMillis() - treatmentObtarix.response.sentRequestAtMillis()) % 60);
                keyValueGoogle.setKey(true);
                keyValueGoogle.setValue(keyValueGoogle.getValue() + " [" + result + "s]");
                keyValuePairList.set(3, keyValueGoogle);
            }
        }

        /* Get ping. */
        String ping = "ping -c 1 servidor.example";
        // The ping runs as an external process with a single request (-c 1). waitFor blocks until
        // the process exits, and only exit code 0 counts as reachable. Any other exit code leaves
        // the pair false with its default label.
        try {
            Process process = Runtime.getRuntime().exec(ping);
            boolean isReachable = process.waitFor() == 0;
            if (isReachable) {
                keyValuePing.setKey(true);
                // A reachable result replaces the label with text that lacks the trailing space of
                // the default label, and no timing is appended.
                keyValuePing.setValue("Estatísticas do Ping");
                keyValuePairList.set(4, keyValuePing);
            }

        } catch (InterruptedException | IOException e) {
            keyValuePing.setKey(false);
            // On an I/O or interrupt error, the exception message is appended directly to the
            // default label, after its trailing space.
            keyValuePing.setValue(keyValuePing.getValue() + e.getMessage());
            keyValuePairList.set(4, keyValuePing);
        }

        return keyValuePairList;
    }

    /**
     * Fetches the user's record from the server and copies only its image into the local
     * UsuarioLogado. The wrapper returned is the one produced by the HTTP call, with its fields
     * overwritten below. On success its object keeps whatever the HTTP layer set, while each
     * failure branch clears it to null.
     */
    private TreatmentObtarix getHttpRefreshImagemUsuarioLogado(UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        String url;
        HttpObtarix httpObtarix;
        JSONObject jsonObject;
        boolean isSucesso;
        String mensagem;
        String data;
        Gson gson;
        UsuarioLogado usuarioLogadoJson;

        try {
            // The URL is two fixed fragments from EnumFixedURLMethods followed by the user id.
            // String concatenation turns a null id into the text "null".
            url = EnumFixedURLMethods.HTTP_USUARIO_LOGADO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            httpObtarix = new HttpObtarix(url);
            httpObtarix.timeOutGET(10);

            treatmentObtarix = httpObtarix.getHttpObtarix();
            // The response body travels in mensagem. Only text accepted by isJSONValid is parsed;
            // any other text is returned unchanged as the failure message.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                /* Call json treatment. */
                jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when a field is missing. The outer
                // catch turns that into a failure result carrying the exception text.
                isSucesso = jsonObject.getBoolean("Sucesso");
                mensagem = jsonObject.getString("Mensagem");
                data = jsonObject.getString("Data");

                if (isSucesso) {
                    gson = new Gson();
                    // Data is itself a JSON string. Gson decodes it into a separate UsuarioLogado
                    // instance, which is used only to read the image.
                    usuarioLogadoJson = gson.fromJson(data, UsuarioLogado.class);

                    // A missing decoded user or a null image counts as failure even when Sucesso
                    // is true, and the server's Mensagem is then returned as the text.
                    if (null != usuarioLogadoJson && usuarioLogadoJson.getImagem() != null) {
                        usuarioLogado.setImagem(usuarioLogadoJson.getImagem());
                        // update writes the entity through its DAO, and refresh then reloads it so
                        // this instance matches the stored row.
                        usuarioLogado.update();
                        /* Atualizando a instência com dados atualizados. */
                        usuarioLogado.refresh();
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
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
            // Any exception, from building the URL to saving the entity, ends here as a failure
            // with the exception text.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Searches the frequent questions word by word. A row matches a word when its title or its
     * description contains that word, and each word adds at most three rows. Results are
     * concatenated in word order, so a row that matches two words appears twice. For example, two
     * words return up to six rows, and an empty word list returns an empty list without opening
     * the session.
     */
    private Object getResultVoice(ArrayList<String> voice) {
        List<DuvidaFrequente> aux = new ArrayList<>();

        if (!voice.isEmpty()) {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            for (int i = 0; i < voice.size(); i++) {
                QueryBuilder queryBuilder = daoSession.getDuvidaFrequenteDao().queryBuilder();
                // Each word is placed between SQL LIKE wildcards, so any % or _ inside a word also
                // acts as a wildcard.
                queryBuilder.whereOr(DuvidaFrequenteDao.Properties.Titulo.like("%" + voice.get(i) + "%"), DuvidaFrequenteDao.Properties.Descricao.like("%" + voice.get(i) + "%"));
                queryBuilder.limit(3);
                aux.addAll(queryBuilder.list());
            }
        }

        // The result is returned as Object: a plain list of DuvidaFrequente with no
        // TreatmentObtarix wrapper.
        return aux;
    }

    /**
     * Sends the password change to the server. Only when the reply says Sucesso does it store the
     * encrypted new password in the local Login and apply it. Every failure path leaves the local
     * Login unchanged, except an error raised after update has already saved it.
     */
    private TreatmentObtarix postHttpAlterarSenhaUsuario(Login data, String senhaAtual, String senhaNova, String senhaConfirmacao) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        JSONObject jsonObject;
        HttpObtarix httpObtarix;
        JSONObject jsonObjectResponse;
        Boolean isSucesso;
        String mensagem;

        try {
            /* Criar um objeto JSON. */
            jsonObject = new JSONObject();
            jsonObject.put("IdUsuario", data.getIdUsuario());
            jsonObject.put("SenhaAntiga", senhaAtual);
            jsonObject.put("SenhaNova", senhaNova);
            jsonObject.put("SenhaConfirmacao", senhaConfirmacao);

            // postHttpObtarix returns a new wrapper that replaces the initial one. Its presenter
            // is the one used below to encrypt the new password.
            httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_ALTERAR_SENHA_USUARIO.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(jsonObject.toString());

            // A null body skips parsing, and the failure message stays null.
            if (null != treatmentObtarix.getMensagem()) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    /* Call json treatment. */
                    jsonObjectResponse = new JSONObject(treatmentObtarix.getMensagem());
                    isSucesso = jsonObjectResponse.getBoolean("Sucesso");
                    mensagem = jsonObjectResponse.getString("Mensagem");

                    if (isSucesso) {
                        /* Criptografando senha nova para alterar dados. */
                        data.setPassword(treatmentObtarix.getPresenter().encrypt(senhaNova));
                        // The new password is encrypted before it is stored, update saves the
                        // Login row, and apply is then called with the task Context. If apply
                        // throws, the row already holds the new password while the result reports
                        // failure.
                        data.update();
                        /* Update data login. */
                        data.apply(getContext());

                        // On success the updated Login is returned as the object, together with
                        // the server's Mensagem.
                        treatmentObtarix.setObject(data);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    // A reply that is not JSON is passed through isEmptyMsg and returned as the
                    // failure text.
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            // Any exception, including a missing Sucesso or Mensagem field, becomes a failure
            // carrying the exception text.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Collects the locally stored records that the send-status screen lists and groups them in a
     * HashMap from group title to StatusDetalhe entries. Each record kind is read in full or
     * filtered, converted in its own loop, and appended under its key. A key's list is created the
     * first time that key is used. The map is returned as the object even when it is empty; in
     * that case isReturn is true and a message is set.
     */
    private TreatmentObtarix getListEnvio() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        /* getAvaliacao */
        List<Avaliacao> avaliacaoDB;

        /* Deslocamento */
        List<Deslocamento> deslocamentoDBEntrada;
        List<Deslocamento> deslocamentoDBSaida;

        /* Local intermediario */
        List<LocalIntermediario> localIntermediarioList;

        /* Get cliente hunter. */
        List<ClienteHunter> clienteHunterList;

        /* Logistica.*/
        List<Logistica> logisticaList;

        /* getPedido */
        List<Pedido> pedidoDB;

        /* getProcesso */
        List<Processo> processoDB;

        /* getAtendimento */
        List<Atendimento> atendimentoDB;

        /* Get deslocamento aprovacao. */
        List<DeslocamentoAprovacao> deslocamentoAprovacaoList;

        /* Get imagem. */
        List<AvaliacaoImagem> avaliacaoImagemList;

        /* Get justificativa agenda. */
        List<AgendaJustificativa> agendaJustificativaList;

        /* Get imagem funcionalidade indicador.*/
        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList;

        /* Get Resposta Facilities Cronograma.*/
        List<RespostaFacilitiesCronogramaTarefa> respostaFacilitiesCronogramaTarefasList;

        /* HashMap */
        HashMap<String, List<StatusDetalhe>> map;

        SimpleDateFormat dateFormat;
        Calendar calendar;

        /* Object's detalhes. */
        StatusDetalhe statusDetalhe;
        String sessao;

        StringBuilder key;

        calendar = Calendar.getInstance();
        // Travel and intermediate-point dates are compared as text against today formatted as
        // two-digit day, two-digit month and four-digit year separated by slashes. Rows stored in
        // any other text form never match.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // HashMap does not keep insertion order, so the groups come out in no fixed order. Entries
        // within each group keep the order in which they were added.
        map = new HashMap<>();

        /* getAvaliacao */
        avaliacaoDB = daoSession
                .getAvaliacaoDao()
                .queryBuilder()
                .list();

        /* getDeslocamento entrada */
        deslocamentoDBEntrada = daoSession
                .getDeslocamentoDao()
                .queryBuilder()
                .where(DeslocamentoDao.Properties.DataChegada.eq(dateFormat.format(new Date()).toString()))
                .list();

        /* getDeslocamento saida */
        deslocamentoDBSaida = daoSession
                .getDeslocamentoDao()
                .queryBuilder()
                .where(DeslocamentoDao.Properties.DataSaida.eq(dateFormat.format(new Date()).toString()))
                .list();

        /* getLocal Intermediario. */
        localIntermediarioList = daoSession
                .getLocalIntermediarioDao()
                .queryBuilder()
                .where(LocalIntermediarioDao.Properties.Data.eq(dateFormat.format(new Date()).toString()))
                .list();

        /* getCliente Hunter. */
        clienteHunterList = daoSession
                .getClienteHunterDao()
                .queryBuilder()
                .list();

        /* getLogistica.*/
        logisticaList = daoSession
                .getLogisticaDao()
                .queryBuilder()
                .list();

        /* getPedido */
        pedidoDB = daoSession
                .getPedidoDao()
                .queryBuilder()
                .whereOr(PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.NAO_ENVIADO.getType()),
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.FINALIZADO.getType()),
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.PENDENTE.getType()))
                .list();

        /* getProcesso */
        processoDB = daoSession
                .getProcessoDao()
                .queryBuilder()
                .where(ProcessoDao.Properties.Status.eq(EnumStatusProcesso.NAO_ENVIADO.getType()))
                .list();

        /* getAtendimento */
        atendimentoDB = daoSession
                .getAtendimentoDao()
                .queryBuilder()
                .list();

        /* Deslocamento aprovacao. */
        deslocamentoAprovacaoList = daoSession
                .getDeslocamentoAprovacaoDao()
                .queryBuilder()
                .list();

        /* AvaliacaoImagem */
        avaliacaoImagemList = daoSession
                .getAvaliacaoImagemDao()
                .queryBuilder()
                .list();

        /* AgendaJustificativa */
        agendaJustificativaList = daoSession
                .getAgendaJustificativaDao()
                .queryBuilder()
                .list();

        /* ImagemFuncionalidadeIndicador */
        imagemFuncionalidadeIndicadorList = daoSession
                .getImagemFuncionalidadeIndicadorDao()
                .queryBuilder()
                .list();

        // Most kinds are read without a filter, including assessments, hunter clients, logistics,
        // service records, travel approvals, assessment images, agenda justifications, indicator
        // images and these cronograma answers. Orders are limited to three send statuses,
        // processes to the not-sent status, and travel and intermediate points to today.
        respostaFacilitiesCronogramaTarefasList = daoSession
                .getRespostaFacilitiesCronogramaTarefaDao()
                .queryBuilder()
                .list();

        // Each assessment is grouped under the text of its functionality type, so different types
        // form separate groups instead of one shared group.
        if (!avaliacaoDB.isEmpty()) {
            for (Avaliacao avaliacao : avaliacaoDB) {
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AVALIACAO);

                key = new StringBuilder();
                // getTipoAreaFuncionalidadeDetalhe turns the type id into the text used as both
                // the map key and the entry title.
                key.append(statusDetalhe.getTipoAreaFuncionalidadeDetalhe(avaliacao.getIdTipo()));
                statusDetalhe.setTitulo(key.toString());
                statusDetalhe.setDescricaoTxt("Descrição:");

                /* Seta Cliente */
                if (null != avaliacao.getIdCliente()) {
                    // A client id takes precedence over a subordinate id. With neither, the label
                    // stays "Descrição:" and no description is set.
                    statusDetalhe.setDescricaoTxt("Cliente");
                    statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(avaliacao.getIdCliente()));
                } else if (null != avaliacao.getIdSubordinado()) {
                    statusDetalhe.setDescricaoTxt("Subordinado");
                    statusDetalhe.setDescricao(statusDetalhe.getSubordinadoDetalhe(avaliacao.getIdSubordinado()));
                }

                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(avaliacao.getStatus()));

                // Looking up the key before creating it keeps a single list per key, and later
                // records with the same key append to that list.
                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        // Today's arrivals, intermediate points and departures all share the DESLOCAMENTO key.
        // That group therefore lists arrivals first, then intermediate points, then departures.
        if (!deslocamentoDBEntrada.isEmpty()) {
            for (Deslocamento deslocamentoEntrada : deslocamentoDBEntrada) {
                /* Entrada */
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);

                key = new StringBuilder();
                /* Seta deslocamento */
                key.append(EnumStatusDetalhe.DESLOCAMENTO.getNome());
                statusDetalhe.setDescricaoTxt("Data e Hora Chegada:");
                // The description is the date and time joined by UtilPresenter.SPACE and ending
                // with UtilPresenter.LINE, and only when both parts exist; otherwise it is empty.
                // Departures below use the same form without the trailing LINE.
                sessao = new StringBuilder(deslocamentoEntrada.getDataChegada() != null &&
                        deslocamentoEntrada.getHoraChegada() != null ?
                        deslocamentoEntrada.getDataChegada() + UtilPresenter.SPACE + deslocamentoEntrada.getHoraChegada()
                                + UtilPresenter.LINE : "")
                        .toString();

                statusDetalhe.setTitulo(key.toString() + UtilPresenter.LINE + "Entrada");
                statusDetalhe.setDescricao(sessao);

                // A record with neither a battery status nor a network status counts as sent.
                // Otherwise an arrival counts as sent only when both the HC status flag and the HC
                // send flag are non-null and true.
                if (null == deslocamentoEntrada.getStatusBateria() &&
                        null == deslocamentoEntrada.getStatusRede()) {
                    statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
                } else {
                    if (deslocamentoEntrada.getIsStatusHC() != null && deslocamentoEntrada.getIsStatusHC()
                            && deslocamentoEntrada.getIsEnvioHC() != null && deslocamentoEntrada.getIsEnvioHC()) {
                        statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                        statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
                    } else {
                        statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                        statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());
                    }
                }

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!localIntermediarioList.isEmpty()) {
            for (LocalIntermediario entrada : localIntermediarioList) {
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);

                key = new StringBuilder();
                key.append(EnumStatusDetalhe.DESLOCAMENTO.getNome());
                statusDetalhe.setDescricaoTxt("Apontamento:");

                sessao = new StringBuilder(entrada.getData() != null &&
                        entrada.getHora() != null ?
                        entrada.getData() + UtilPresenter.SPACE + entrada.getHora()
                                + UtilPresenter.LINE : "")
                        .toString();

                // The title adds the record's apontamento type after the group name, so each
                // intermediate point shows its own kind.
                statusDetalhe.setTitulo(key.toString() + UtilPresenter.LINE + entrada.getTipoApontamento());
                statusDetalhe.setDescricao(sessao);

                // The rule mirrors arrivals: with no battery status and no network status the
                // point counts as sent, and otherwise its own send flag decides.
                if (null == entrada.getStatusBateria() &&
                        null == entrada.getStatusRede()) {
                    statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
                } else {
                    if (entrada.getIsStatusEnvio()) {
                        statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                        statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
                    } else {
                        statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                        statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());
                    }
                }

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!deslocamentoDBSaida.isEmpty()) {
            for (Deslocamento deslocamentoSaida : deslocamentoDBSaida) {
                /* Saida */
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);

                key = new StringBuilder();
                key.append(EnumStatusDetalhe.DESLOCAMENTO.getNome());
                statusDetalhe.setDescricaoTxt("Data e Hora Saída:");
                sessao = new StringBuilder(deslocamentoSaida.getDataSaida() != null &&
                        deslocamentoSaida.getHoraSaida() != null ?
                        deslocamentoSaida.getDataSaida() + UtilPresenter.SPACE + deslocamentoSaida.getHoraSaida() : "")
                        .toString();

                statusDetalhe.setTitulo(key.toString() + UtilPresenter.LINE + "Saida");
                statusDetalhe.setDescricao(sessao);

                if (null == deslocamentoSaida.getStatusBateria() &&
                        null == deslocamentoSaida.getStatusRede()) {
                    statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
                } else {
                    // Departures check the HF pair of flags instead of the HC pair, and both must
                    // be non-null and true for the departure to count as sent.
                    if (deslocamentoSaida.getIsStatusHF() != null && deslocamentoSaida.getIsStatusHF()
                            && deslocamentoSaida.getIsEnvioHF() != null && deslocamentoSaida.getIsEnvioHF()) {
                        statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                        statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
                    } else {
                        statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                        statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());
                    }
                }

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!clienteHunterList.isEmpty()) {
            for (ClienteHunter clienteHunterObject : clienteHunterList) {
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.CLIENTE_HUNTER);

                key = new StringBuilder();
                key.append(EnumStatusDetalhe.CLIENTE_HUNTER.getNome());
                statusDetalhe.setTitulo(key.toString());
                statusDetalhe.setDescricaoTxt("Descrição:");
                // Hunter clients have no description of their own, so the default hyphen string
                // resource is shown.
                statusDetalhe.setDescricao(getContext().getString(R.string.default_hifen));
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(clienteHunterObject.getStatus()));

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!logisticaList.isEmpty()) {
            for (Logistica logisticaObject : logisticaList) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.LOGISTICA.getNome());
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.LOGISTICA);
                // Logistics entries take their title from the functionality type and their
                // description from the client id through getDescricaoDetalhe. No description label
                // is set for them.
                statusDetalhe.setTitulo(statusDetalhe.getTipoAreaFuncionalidadeDetalhe(logisticaObject.getIdTipoAreaFuncionalidade()));
                statusDetalhe.setDescricao(statusDetalhe.getDescricaoDetalhe(logisticaObject.getIdCliente()));
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(logisticaObject.getStatusEnvio()));

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        // Only orders whose send status matched one of the three queried values reach this loop.
        // Each one is titled with the order group name and described by its client.
        if (!pedidoDB.isEmpty()) {
            for (Pedido pedidoObject : pedidoDB) {
                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.PEDIDO);

                key = new StringBuilder();
                key.append(EnumStatusDetalhe.PEDIDO.getNome());
                statusDetalhe.setTitulo(key.toString());
                statusDetalhe.setDescricaoTxt("Cliente:");
                statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(pedidoObject.getIdCliente()));
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(pedidoObject.getStatusEnvio()));

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!processoDB.isEmpty()) {
            for (Processo processoObject : processoDB) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.PROCESSO.getNome());

                // From here on, the key's list is created before the entry is built; the outcome
                // is the same as in the earlier loops.
                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.PROCESSO);
                // Processes are described by their code. Their displayed status comes from the
                // process status id, not from the Status column used in the query.
                statusDetalhe.setTitulo(statusDetalhe.getTipoAreaFuncionalidadeDetalhe(processoObject.getIdTipoAreaFuncionalidade()));
                statusDetalhe.setDescricao(statusDetalhe.getDescricaoDetalhe(processoObject.getIdCodigo()));
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(processoObject.getIdStatusProcesso()));

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!atendimentoDB.isEmpty()) {
            for (Atendimento atendimentoObject : atendimentoDB) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.ATENDIMENTO.getNome());

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.ATENDIMENTO);
                statusDetalhe.setTitulo(statusDetalhe.getTipoAreaFuncionalidadeDetalhe(atendimentoObject.getIdTipoAreaFuncionalidade()));
                statusDetalhe.setDescricao(statusDetalhe.getDescricaoDetalhe(atendimentoObject.getIdCodigo()));
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(atendimentoObject.getStatus()));

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!deslocamentoAprovacaoList.isEmpty()) {
            for (DeslocamentoAprovacao deslocamentoAprovacaoObject : deslocamentoAprovacaoList) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.DESLOCAMENTO_APROVACAO.getNome());

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO_APROVACAO);
                // Travel approvals take their title from the approval type id, run through the
                // same functionality-type lookup.
                statusDetalhe.setTitulo(statusDetalhe.getTipoAreaFuncionalidadeDetalhe(deslocamentoAprovacaoObject.getIdTipoDeslocamentoAprovacao()));
                statusDetalhe.setDescricao(statusDetalhe.getDescricaoDetalhe(deslocamentoAprovacaoObject.getIdCodigo()));
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(deslocamentoAprovacaoObject.getStatus()));

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!avaliacaoImagemList.isEmpty()) {
            for (AvaliacaoImagem avaliacaoImagemObject : avaliacaoImagemList) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.IMAGEM.getNome());

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.IMAGEM);
                statusDetalhe.setTitulo(avaliacaoImagemObject.getFormularioOrDescricao());
                statusDetalhe.setDescricaoTxt("Observação:");
                statusDetalhe.setDescricao(avaliacaoImagemObject.getObservacao());
                // Client and questionnaire names are read through the image's related entities,
                // and each falls back to null when its relation is missing.
                statusDetalhe.setCliente(avaliacaoImagemObject.getCliente() != null ? avaliacaoImagemObject.getCliente().getNome() : null);
                statusDetalhe.setQuestionario(avaliacaoImagemObject.getQuestionario() != null ? avaliacaoImagemObject.getQuestionario().getNome() : null);
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(avaliacaoImagemObject.getStatus()));
                // The base64 image text is copied onto the entry together with the observation.
                statusDetalhe.setImagem(avaliacaoImagemObject.getBase64());

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!agendaJustificativaList.isEmpty()) {
            for (AgendaJustificativa justificativaObject : agendaJustificativaList) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.AGENDA_JUSTIFICATIVA.getNome());

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                // The related Cliente row is fetched before the entry is built, even when the
                // justification's own client text ends up being used.
                Cliente cliente = justificativaObject.getClienteDB();

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AGENDA_JUSTIFICATIVA);
                statusDetalhe.setTitulo(key.toString());
                statusDetalhe.setDescricaoTxt("Observação:");
                statusDetalhe.setDescricao(justificativaObject.getJustificativa());
                // The client name prefers the justification's own client text, then the name of
                // the related Cliente row, then null.
                statusDetalhe.setCliente(justificativaObject.getCliente() != null ? justificativaObject.getCliente() : cliente != null ? cliente.getNome() : null);
                statusDetalhe.setQuestionario(null);
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(justificativaObject.getStatus()));
                statusDetalhe.setImagem(null);

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!imagemFuncionalidadeIndicadorList.isEmpty()) {
            for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadorList) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.IMAGEM_FUNCIONALIDADE_INDICADOR.getNome());

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                // Indicator images take the client name only from the related Cliente row, and
                // they also carry their image.
                Cliente cliente = imagemFuncionalidadeIndicador.getClienteDB();

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.IMAGEM_FUNCIONALIDADE_INDICADOR);
                statusDetalhe.setTitulo(key.toString());
                statusDetalhe.setDescricaoTxt("Observação:");
                statusDetalhe.setDescricao(imagemFuncionalidadeIndicador.getObservacao());
                statusDetalhe.setCliente(cliente != null ? cliente.getNome() : null);
                statusDetalhe.setQuestionario(null);
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(imagemFuncionalidadeIndicador.getStatus()));
                statusDetalhe.setImagem(imagemFuncionalidadeIndicador.getImagem());

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        if (!respostaFacilitiesCronogramaTarefasList.isEmpty()) {
            for (RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa : respostaFacilitiesCronogramaTarefasList) {
                key = new StringBuilder();
                key.append(EnumStatusDetalhe.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA.getNome());

                if (map.get(key.toString()) == null) {
                    map.put(key.toString(), new ArrayList<StatusDetalhe>());
                }

                Cliente cliente = respostaFacilitiesCronogramaTarefa.getCliente();

                statusDetalhe = new StatusDetalhe();
                statusDetalhe.setContext(getContext());
                // These answers sit under their own key but are tagged with the AVALIACAO kind.
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AVALIACAO);
                statusDetalhe.setTitulo(key.toString());
                statusDetalhe.setDescricaoTxt("Cronograma:");
                statusDetalhe.setDescricao(respostaFacilitiesCronogramaTarefa.getDescricao());
                statusDetalhe.setCliente(cliente != null ? cliente.getNome() : null);
                statusDetalhe.setQuestionario(null);
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(respostaFacilitiesCronogramaTarefa.getStatus()));
                statusDetalhe.setImagem(null);

                map.get(key.toString()).add(statusDetalhe);
            }
        }

        // An empty map yields isReturn true and a fixed message, and the caller still receives the
        // empty map as the object.
        if (!map.isEmpty()) {
            treatmentObtarix.setObject(map);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } else {
            treatmentObtarix.setObject(map);
            treatmentObtarix.setMensagem("Não status de envio.");
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Clears every table the DaoSession knows, keeping LOGIN when the flag is true. Tables are
     * emptied one at a time with no transaction opened in this method. If one deleteAll throws,
     * the tables already cleared stay empty and a failure result is returned at once.
     */
    private TreatmentObtarix deleteDB(Boolean conditionDeleteLoginUser) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        DaoSession daoSession;
        Collection<AbstractDao<?, ?>> abstractDaos;

        try {
            daoSession = ObtarixApplication.getDaoSession();

            try {
                abstractDaos = daoSession.getAllDaos();
                for (AbstractDao<?, ?> daos : abstractDaos) {
                    /* Quando solicitado, mantém a tabela de login. */
                    if (conditionDeleteLoginUser) {
                        // Table names are compared exactly, so only a table named LOGIN in upper
                        // case is kept.
                        if (!daos.getTablename().equals("LOGIN")) {
                            daos.deleteAll();
                        }
                    } else {
                        daos.deleteAll();
                    }
                }
            } catch (Exception e) {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                return treatmentObtarix;
            }

            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Builds the upload body from the user id and the base64 image. A JSONException returns an
     * empty string, which postHttp then sends as the body.
     */
    private String jsonPost(Integer IdUsuario, String ImagemBase64) {
        /* Json data request server para usuario upload imagem. */
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IdUsuario", IdUsuario);
            jsonObject.put("ImagemBase64", ImagemBase64);
        } catch (JSONException e) {
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * Posts the image body. When the server answers Sucesso, it stores the Data text as the
     * logged-in user's image, then saves and reloads the entity. A reply that is not JSON, a
     * Sucesso of false or a thrown exception leaves the local user unchanged and returns isReturn
     * true.
     */
    private TreatmentObtarix postHttp(UsuarioLogado usuarioLogado, String params) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        HttpObtarix httpObtarix;
        JSONObject jsonObject;
        boolean isSucesso;
        String mensagem;
        String data;

        try {
            /* Post imagem usuario logado. */
            httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_SERVICE_APP_ENVIO_INSERT_IMAGEM_PERFIL.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(params);

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                /* Call treatment response JSON */
                jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                isSucesso = jsonObject.getBoolean("Sucesso");
                mensagem = jsonObject.getString("Mensagem");
                // Data is read as a string and saved as given. The stored image is therefore
                // whatever the server returns in that field, not the base64 text that was sent.
                data = jsonObject.getString("Data");

                if (isSucesso) {
                    /* Update image usuario logado DB. */
                    usuarioLogado.setImagem(data);
                    usuarioLogado.update();
                    /* Atualizando a instência com dados atualizados. */
                    usuarioLogado.refresh();
                    treatmentObtarix.setMensagem("");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                // The raw reply text is kept as the failure message.
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            // Any exception, including a missing Sucesso, Mensagem or Data field, becomes a
            // failure carrying the exception text.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
