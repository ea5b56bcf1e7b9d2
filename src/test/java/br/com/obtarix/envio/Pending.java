/*
 * Seeds the local database with rows waiting to be sent, through ObtarixApplication's DaoSession,
 * and keeps their ids. Later the helpers reload those rows to tell whether the app sent them. A
 * test calls visitsAndOrder after logging in and triggers a send. It then drives the send with
 * sendWhileStarted or settle, which run each PostIntentService start Robolectric recorded, and
 * checks the rows or reads the server replacement's reply with select.
 */
package br.com.obtarix.envio;

import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import stubs.server.ServerReplacement;

import static org.robolectric.Shadows.shadowOf;

/**
 * What is waiting to be sent in the envio tests: two finished visits with one photo each, a visit
 * still open, and a finished order with one item; and the running of the sending services the
 * screens start.
 */
final class Pending {

    /**
     * Tests look for these GUIDs and descriptions in the server's Select replies.
     */
    static final String GUID_1 = "avaliacao-envio-1";
    static final String GUID_2 = "avaliacao-envio-2";
    static final String GUID_ABERTA = "avaliacao-aberta";
    static final String IMAGEM_1 = "foto fachada";
    static final String IMAGEM_2 = "foto gondola";
    static final String GUID_PEDIDO = "pedido-envio-1";

    /**
     * Row ids returned by the DAO inserts; the check methods reload rows by them.
     */
    Long avaliacao1, avaliacao2, aberta, pedido;
    Long imagem1, imagem2;

    /**
     * Gives each service run a distinct start id, counting up from 1.
     */
    private static int startId;

    static Pending visitsAndOrder() {
        DaoSession dao = ObtarixApplication.getDaoSession();
        Pending pending = new Pending();
        pending.avaliacao1 = avaliacao(dao, GUID_1, EnumStatusAvaliacao.FINALIZADO);
        pending.avaliacao2 = avaliacao(dao, GUID_2, EnumStatusAvaliacao.FINALIZADO);
        // The open visit stays INICIADO and is not among the rows visitsSent checks.
        pending.aberta = avaliacao(dao, GUID_ABERTA, EnumStatusAvaliacao.INICIADO);
        // Each photo takes its visit's GUID as GUIDAvaliacao and that GUID plus "-imagem" as its
        // own, e.g. "avaliacao-envio-1-imagem".
        pending.imagem1 = imagem(dao, GUID_1, IMAGEM_1);
        pending.imagem2 = imagem(dao, GUID_2, IMAGEM_2);

        Pedido pedido = new Pedido();
        pedido.setGUID(GUID_PEDIDO);
        pedido.setIdCliente(1);
        pedido.setIdUsuario(1);
        pedido.setValor(25.0);
        pedido.setIdTipoStatusPedido(EnumTipoStatusPedido.REALIZADO.getType());
        pedido.setStatusEnvio(EnumStatusEnvioPedido.FINALIZADO.getType());
        // The id insert returns is kept for orderSent and also links the item to the order as its
        // PedidoId.
        pending.pedido = dao.getPedidoDao().insert(pedido);
        PedidoItemRequisicao item = new PedidoItemRequisicao();
        item.setIdProduto(1);
        item.setQuantidade(2);
        item.setPedidoId(pending.pedido);
        dao.getPedidoItemRequisicaoDao().insert(item);
        return pending;
    }

    private static Long avaliacao(DaoSession dao, String guid, EnumStatusAvaliacao status) {
        Avaliacao avaliacao = new Avaliacao();
        avaliacao.setGUID(guid);
        avaliacao.setIdExecutor(1);
        avaliacao.setDataRealizacao("14-12-2026 09:00:00");
        avaliacao.setStatus(status.getValue());
        return dao.getAvaliacaoDao().insert(avaliacao);
    }

    private static Long imagem(DaoSession dao, String guidAvaliacao, String descricao) {
        AvaliacaoImagem imagem = new AvaliacaoImagem();
        imagem.setGUID(guidAvaliacao + "-imagem");
        imagem.setGUIDAvaliacao(guidAvaliacao);
        imagem.setDescricao(descricao);
        imagem.setIdCliente(1);
        imagem.setBase64("iVBORw0KGgo=");
        // Photos start FINALIZADO like the visits; a sent photo becomes ENVIADO.
        imagem.setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
        return dao.getAvaliacaoImagemDao().insert(imagem);
    }

    /**
     * True only when all four rows are ENVIADO.
     */
    boolean visitsSent() {
        DaoSession dao = ObtarixApplication.getDaoSession();
        return status(dao.getAvaliacaoDao().load(avaliacao1)) && status(dao.getAvaliacaoDao().load(avaliacao2))
                && sent(dao.getAvaliacaoImagemDao().load(imagem1)) && sent(dao.getAvaliacaoImagemDao().load(imagem2));
    }

    /**
     * Not the negation of visitsSent: true only when none of the four is ENVIADO, so a partly sent
     * state makes both methods false.
     */
    boolean visitsPending() {
        DaoSession dao = ObtarixApplication.getDaoSession();
        return !status(dao.getAvaliacaoDao().load(avaliacao1)) && !status(dao.getAvaliacaoDao().load(avaliacao2))
                && !sent(dao.getAvaliacaoImagemDao().load(imagem1)) && !sent(dao.getAvaliacaoImagemDao().load(imagem2));
    }

    /** A sent order is removed from the phone once the server took it. */
    boolean orderSent() {
        // load returns null once the row is gone.
        return ObtarixApplication.getDaoSession().getPedidoDao().load(pedido) == null;
    }

    private static boolean status(Avaliacao avaliacao) {
        // refresh rereads the stored row, so a status the sending service wrote is seen rather
        // than the value the entity held.
        ObtarixApplication.getDaoSession().getAvaliacaoDao().refresh(avaliacao);
        return avaliacao.getStatus() == EnumStatusAvaliacao.ENVIADO.getValue();
    }

    private static boolean sent(AvaliacaoImagem imagem) {
        ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().refresh(imagem);
        return imagem.getStatus() == EnumStatusAvaliacao.ENVIADO.getValue();
    }

    /**
     * Runs posted work, background tasks and the sending services the app starts (Robolectric
     * records a started service without running it) until the condition holds.
     */
    static void sendWhileStarted(BooleanSupplier condition, String what) {
        // Each poll first runs the services started so far, then evaluates the condition.
        StartPath.waitFor(() -> {
            runStartedServices();
            return condition.getAsBoolean();
        }, what);
    }

    /** Runs posted work, background tasks and started services for a while. */
    static void settle(long millis) {
        // Polls about every 20 ms; settle(500) makes roughly 25 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            StartPath.idle();
            runStartedServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until the time is up.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs work posted by the final round of services.
        StartPath.idle();
    }

    private static void runStartedServices() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every recorded start; only PostIntentService starts are run, and the others are
        // dropped from the queue.
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && PostIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // Creates the service and delivers the intent with flags 0 and the next start id.
                Robolectric.buildService(PostIntentService.class, intent).create().startCommand(0, ++startId);
            }
        }
    }

    /** The reply of the server replacement's Select&lt;T&gt;, as the text it sends. */
    static String select(ServerReplacement server, String method) throws Exception {
        // Select methods are reached under the Envio service path of the server's base URL.
        URL url = new URL(server.getBaseUrl() + "/App/Envio/ServiceAppEnvio.svc/" + method);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the reply in 8192-byte chunks until read stops returning bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects after the stream was closed by the try block.
            connection.disconnect();
        }
    }
}
