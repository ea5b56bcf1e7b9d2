package br.com.obtarix.solicitacao;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * A material request of two items is sent (SolicitacaoTask 263, the cart's send) and reaches the
 * server replacement; the request is then marked as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SolicitacaoEnvioTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void solicitacaoDeDoisItensChegaAoServidor() throws Exception {
        SolicitacaoMaterial solicitacao = new SolicitacaoMaterial();
        solicitacao.setGUID("guid-solicitacao-1");
        solicitacao.setIdCliente(1);
        solicitacao.setNomeCliente("Cliente teste");
        ObtarixApplication.getDaoSession().getSolicitacaoMaterialDao().insert(solicitacao);
        item(solicitacao, 10, 2);
        item(solicitacao, 11, 5);

        final List<Object> resultado = new ArrayList<>();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SolicitacaoTask(new IAsyncTaskRunner<Object>() {
            public void taskStarting() { }
            public void taskCompleted(Object result) { resultado.add(result); }
            public void taskProgressUpdate(Integer... values) { }
            public void onCancelled() { }
            public android.content.Context getContext() { return activity; }
            public Activity getActivity() { return activity; }
        }).execute(263, solicitacao);
        StartPath.waitFor(() -> !resultado.isEmpty(), "send result");

        TreatmentObtarix treatmentObtarix = (TreatmentObtarix) ((List<Object>) resultado.get(0)).get(1);
        assertFalse(treatmentObtarix.getMensagem(), treatmentObtarix.getIsReturn());
        assertEquals(1, startPath.getServer().getTables().rows("SolicitacaoMaterial").size());
        assertNotNull(solicitacao.getStatus());
    }

    private static void item(SolicitacaoMaterial solicitacao, int idMaterial, int quantidade) {
        SolicitacaoMaterialItem item = new SolicitacaoMaterialItem();
        item.setGUID(solicitacao.getGUID());
        item.setIdMaterial(idMaterial);
        item.setQuantidade(quantidade);
        item.setSolicitacaoMaterialId(solicitacao.getId());
        ObtarixApplication.getDaoSession().getSolicitacaoMaterialItemDao().insert(item);
    }
}
