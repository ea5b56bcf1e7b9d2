package br.com.obtarix.pedido;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.start.StartProgram;

@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ZzeCartTest {
    PedidoPath path;
    @After public void tearDown() { if (path != null) path.stop(); }

    @Test public void cart() throws Exception {
        path = new PedidoPath();
        PedidoCarrinhoActivity carrinho = new CarrinhoPath(path).carrinho();
        CarrinhoPath.sugestao().getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        StartProgram.show(carrinho, new java.io.File("/tmp/zze/cart.png"));
    }
}
