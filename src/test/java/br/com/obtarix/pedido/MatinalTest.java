package br.com.obtarix.pedido;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.matinal.MatinalDetalhadoActivity;
import br.com.obtarix.pedido.view.matinal.MatinalResumoActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 29: the morning target. "Matinal" lists the team's targets of the month
 * (SelectMetaMatinalDetalhado, PedidoTask 382).
 */
@RunWith(RobolectricTestRunner.class)
public class MatinalTest {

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
    public void matinalListsTheTeamTargets() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        MatinalDetalhadoActivity matinal = PedidoPath.openSub(sub, "Matinal", MatinalDetalhadoActivity.class);
        RecyclerView usuarios = matinal.findViewById(R.id.activity_matinal_recycler_view_usuario);
        StartPath.waitFor(() -> usuarios.getAdapter() != null, "team targets");
        assertEquals(new DateFormatSymbols(new Locale("pt", "BR")).getMonths()[Calendar.getInstance().get(Calendar.MONTH)],
                ((TextView) matinal.findViewById(R.id.activity_matinal_pedido_app_compat_text_view_mes)).getText().toString());
        assertEquals(2, usuarios.getAdapter().getItemCount());
        PedidoPath.layoutWide(usuarios);
        List<String> texts = StartPath.texts(usuarios);
        assertTrue(texts.toString(), texts.contains("Vendedor") && texts.contains("Vendedora Sul"));
    }
}
