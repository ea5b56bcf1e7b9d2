package br.com.obtarix.pedido;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoDao;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.pedido.view.fragment.cliente.view.ClientePedidoFragment;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An order of two products for a client. Pedidos → Meus pedidos → Novo (the client dialog)
 * → check-in at the client → cart: two products, payment → statement: signature → send (check-out,
 * PedidoTask 90) → the order reaches the server replacement. On the way, the statement refused
 * before a payment is chosen and the empty signature pad are the checks the code makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PedidoClienteCarrinhoTest {

    private PedidoPath path;
    private CarrinhoPath rota;

    @Before
    public void setUp() throws Exception {
        path = new PedidoPath();
        rota = new CarrinhoPath(path);
    }

    @After
    public void tearDown() {
        path.stop();
    }

    @Test
    public void orderOfTwoProductsReachesTheServer() throws Exception {
        PedidoCarrinhoActivity carrinho = rota.carrinho();
        CarrinhoPath.sugestao().getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        StartPath.layout(carrinho.getWindow().getDecorView(), 1920);
        assertTrue(carrinho.findViewById(R.id.activity_layout_card_view_action_one).getHeight() > 0);
        // The empty cart's hint draws the "+" icon in place of the whole word "Icone".
        android.text.Spanned dica = (android.text.Spanned) carrinho.getTextViewEmpty().getText();
        android.text.style.ImageSpan icone = dica.getSpans(0, dica.length(), android.text.style.ImageSpan.class)[0];
        assertEquals("Icone", dica.subSequence(dica.getSpanStart(icone), dica.getSpanEnd(icone)).toString());

        // No payment yet: the statement is refused.
        carrinho.findViewById(R.id.activity_layout_card_view_action_three).performClick();
        assertEquals("Escolha a forma de Pagamento", ShadowToast.getTextOfLatestToast());

        ExtratoPedidoFragment extrato = CarrinhoPath.extrato(carrinho);
        // The statement opens as wide as dialogs are (95 % of the screen), not as a strip.
        assertTrue(extrato.getDialog().getWindow().getDecorView().getWidth() >= 0.95 * carrinho.getResources().getDisplayMetrics().widthPixels);
        // Both items show whole in the cart, above its three action cards.
        StartPath.layout(carrinho.getWindow().getDecorView(), 1920);
        for (int i = 0; i < 2; i++) {
            View linha = carrinho.getRecyclerView().getChildAt(i);
            android.graphics.Rect visivel = new android.graphics.Rect();
            assertTrue(linha.getGlobalVisibleRect(visivel) && visivel.height() == linha.getHeight());
        }
        // The loading ring gives its room to the items, "Enviar" and "Assinatura".
        assertEquals(View.GONE, extrato.getCircleProgressView().getVisibility());
        // The summary weighs each product times its quantity: 2 × 0.5 kg + 2 × 1.0 kg (en-US format).
        RecyclerView resumo = carrinho.getRecyclerViewChip();
        PedidoPath.layoutWide(resumo);
        assertTrue(StartPath.texts(resumo).toString(), StartPath.texts(resumo).contains("3.000"));
        String guid = extrato.getPresenter().getPedido().getGUID();
        // The saved order keeps the chosen form of payment ("Boleto 28 dias", id 1), not the billing id.
        Pedido pedido = ObtarixApplication.getDaoSession().getPedidoDao().queryBuilder()
                .where(PedidoDao.Properties.GUID.eq(guid)).unique();
        assertEquals(Integer.valueOf(1), pedido.getIdFormaPagamento());

        // Signature: an empty pad is refused, a drawn one is kept.
        Dialog antes = ShadowDialog.getLatestDialog();
        extrato.getView().findViewById(R.id.activity_default_search_status_rl_two).performClick();
        Dialog assinatura = PedidoPath.dialog(antes);
        View pad = assinatura.getWindow().getDecorView();
        PedidoPath.layout(pad);
        StartPath.positive(assinatura);
        assertEquals("Não há assinatura.", ShadowToast.getTextOfLatestToast());
        StartPath.sign(pad.findViewById(R.id.dialog_signature_gesture_overlay_view));
        StartPath.positive(assinatura);
        StartPath.waitFor(() -> "Assinatura salva.".equals(ShadowToast.getTextOfLatestToast()), "signature saved");

        // Send: check-out at the client, then the order is posted.
        extrato.getView().findViewById(R.id.activity_default_search_status_rl_one).performClick();
        VisitPath.check(carrinho);
        Dialog status = PedidoPath.dialog(assinatura);
        assertTrue(StartPath.texts(status.getWindow().getDecorView()).toString(),
                StartPath.texts(status.getWindow().getDecorView()).contains("Pedido enviado com sucesso"));

        String pedidos = new String(Files.readAllBytes(path.startPath.getServer().getWorkFolder().resolve("tables/Pedido.json")), "UTF-8")
                .replaceAll("\\s", "");
        assertTrue(pedidos, pedidos.contains(guid));
        assertTrue(pedidos, pedidos.contains("\"IdProduto\":1") && pedidos.contains("\"IdProduto\":2"));

        // Ok closes the cart; "Meus pedidos" gets its result, reloads and lists the new order.
        StartPath.positive(status);
        assertTrue(carrinho.isFinishing());
        org.robolectric.Shadows.shadowOf(rota.meus).receiveResult(rota.cartIntent,
                org.robolectric.Shadows.shadowOf(carrinho).getResultCode(), org.robolectric.Shadows.shadowOf(carrinho).getResultIntent());
        RecyclerView lista = rota.meus.getRecyclerView();
        StartPath.waitFor(() -> {
            PedidoPath.layout(lista);
            return PedidoPath.row(lista, "Mercado Bom Preço") != null;
        }, "the new order in my orders");
        assertTrue(StartPath.texts(lista).toString(), PedidoPath.plain(StartPath.texts(lista)).contains("R$ 56,16"));
    }

    /** The send's check-out also posts the client's GPS point (check-out, 3301) to the server. */
    @Test
    public void sendPostsTheCheckOutPoint() throws Exception {
        PedidoCarrinhoActivity carrinho = rota.carrinho();
        CarrinhoPath.sugestao().getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        ExtratoPedidoFragment extrato = CarrinhoPath.extrato(carrinho);
        String cliente = String.valueOf(extrato.getPresenter().getPedido().getIdCliente());

        Dialog antes = ShadowDialog.getLatestDialog();
        extrato.getView().findViewById(R.id.activity_default_search_status_rl_one).performClick();
        VisitPath.check(carrinho);
        PedidoPath.dialog(antes);
        StartPath.waitFor(() -> {
            try {
                for (com.google.gson.JsonElement ponto : path.startPath.getServer().getTables().rows("LocalizacaoUsuario")) {
                    com.google.gson.JsonObject p = ponto.getAsJsonObject();
                    if (p.has("IdTipoLocalizacao") && "3301".equals(p.get("IdTipoLocalizacao").getAsString())
                            && cliente.equals(p.get("IdCliente").getAsString())) return true;
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return false;
        }, "the check-out point on the server");
    }
}
