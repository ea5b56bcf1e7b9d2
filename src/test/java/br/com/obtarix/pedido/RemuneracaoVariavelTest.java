package br.com.obtarix.pedido;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.pedido.view.remuneracaovariavel.RemuneracaoVariavelActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertTrue;

/**
 * Job 31: Pedidos → "Remuneração variável" shows the server's indicators (SelectBonusVendas,
 * PedidoTask 405): two indicators with their realised figures.
 */
@RunWith(RobolectricTestRunner.class)
public class RemuneracaoVariavelTest {

    private PedidoPath path;

    @Before
    public void setUp() throws Exception {
        path = new PedidoPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    @Test
    public void variablePayShowsTheServerFigures() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        RemuneracaoVariavelActivity screen = PedidoPath.openSub(sub, "Remuneração variável", RemuneracaoVariavelActivity.class);
        StartPath.waitFor(() -> screen._recycler_view_tab.getAdapter() != null, "variable pay tabs");

        PedidoPath.layoutWide(screen._recycler_view_tab);
        List<String> texts = br.com.obtarix.start.StartPath.texts(screen._recycler_view_tab);
        assertTrue(texts.toString(), texts.contains("Volume") && texts.contains("Cobertura"));
        assertTrue(texts.toString(), texts.contains("R$ 800,00") && texts.contains("R$ 450,00"));
    }
}
