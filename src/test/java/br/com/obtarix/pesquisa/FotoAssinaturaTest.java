/*
 * Robolectric tests of questions answered with images or with per-product choices. Each test logs
 * in, checks in through VisitPath, opens a form through ExecucaoVisitaTest.open or the
 * cancel-visit flow, and drives rows, the camera and the signature pad through StartPath and
 * VisitPath. It then reads AvaliacaoImagem and AvaliacaoClienteQuestionarioItem rows back by
 * question id. NATIVE graphics mode makes drawing and PNG decoding run on real graphics code,
 * which the pixel check of the signature relies on.
 */
package br.com.obtarix.pesquisa;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoImagemDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Questions answered with an image: in the visit form "Foto antes" the user photographs
 * the shop front with the camera and has the manager sign in the signature dialog. Each image is
 * stored as an AvaliacaoImagem of its question. Pressing Ok on an empty signature pad stores
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FotoAssinaturaTest {

    /**
     * Built fresh in setUp for each test and stopped in tearDown.
     */
    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Stored images of one question; for example, 1001 is the facade photo and 1002 the signature.
     */
    private static List<AvaliacaoImagem> imagens(int idQuestionario) {
        return ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().queryBuilder()
                .where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(idQuestionario)).list();
    }

    @Test
    public void photoAndSignatureAreStoredForTheirQuestions() throws Exception {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final QuestionarioPesquisaActivity form = ExecucaoVisitaTest.open(menu, "Foto antes", QuestionarioPesquisaActivity.class);
        StartPath.waitFor(() -> form.getRecyclerView().getAdapter() != null
                && form.getRecyclerView().getAdapter().getItemCount() == 3, "questions of the form");

        VisitPath.tapRow(form.getRecyclerView(), "Foto da fachada");
        // VisitPath.takePhoto supplies the camera result for the question just tapped.
        VisitPath.takePhoto(form);
        // The photo is stored asynchronously, so the test polls instead of reading at once.
        StartPath.waitFor(() -> imagens(1001).size() == 1, "photo stored");
        AvaliacaoImagem foto = imagens(1001).get(0);
        // The photo is tied to form type 409.
        assertEquals(Integer.valueOf(409), foto.getIdTipoFormulario());
        // More than 100 Base64 characters shows real image data was stored.
        assertTrue(foto.getBase64().length() > 100);

        // the list is shown again once the photo task has finished
        StartPath.waitFor(() -> {
            VisitPath.layout(form.getRecyclerView());
            return StartPath.findText(form.getRecyclerView(), "Assinatura do gerente") != null;
        }, "questions shown again");
        VisitPath.tapRow(form.getRecyclerView(), "Assinatura do gerente");
        MaterialDialog dialogo = (MaterialDialog) StartPath.waitForDialogText("Assinatura");
        // nothing drawn yet: Ok stores nothing and the pad stays open
        dialogo.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();
        // The pad stays open and no signature row exists.
        assertTrue(dialogo.isShowing());
        assertEquals(0, imagens(1002).size());

        // StartPath.sign draws strokes on the gesture overlay of the pad.
        StartPath.sign(dialogo.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view));
        dialogo.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.waitFor(() -> imagens(1002).size() == 1, "signature stored");
        assertTrue(!dialogo.isShowing());
        // Two images in total: the photo and the signature.
        assertEquals(2, ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().count());
        // the stored picture holds the stroke in dark ink where it was drawn (the first stroke passes 35,70)
        byte[] png = Base64.decode(imagens(1002).get(0).getBase64(), Base64.DEFAULT);
        // The pixel at 35,70 lies on the first stroke, so black there shows the drawing was saved
        // where it was made.
        assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(35, 70));
    }

    /** Taps the yes (0) or no (1) segment of the product's switch in the product-item question. */
    private static void marcarProduto(QuestionarioPesquisaActivity form, String produto, int segmento) {
        VisitPath.layout(form.getRecyclerView());
        View linha = StartPath.findText(form.getRecyclerView(), produto);
        assertNotNull(StartPath.texts(form.getRecyclerView()).toString(), linha);
        // Climbs to the row held by an inner product list, stopping neither at the form's list nor
        // before reaching a RecyclerView.
        while (!(linha.getParent() instanceof RecyclerView) || linha.getParent() == form.getRecyclerView()) {
            linha = (View) linha.getParent();
        }
        // The switch's children are its segments: index 0 is yes and 1 is no.
        ViewGroup toggle = (ViewGroup) linha.findViewById(R.id.item_recycler_adapter_questionario_item_y_n_icon_toggle_switch);
        toggle.getChildAt(segmento).performClick();
        // Runs the click's queued work so the answer is stored before the next step.
        StartPath.idle();
    }

    /**
     * unique() expects at most one row per product for question 1500, so a duplicate answer would
     * fail here.
     */
    private static AvaliacaoClienteQuestionarioItem respostaProduto(int idProduto) {
        return ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(1500),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(idProduto)).unique();
    }

    @Test
    public void productItemQuestionStoresTheCriterionOfEachProduct() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final QuestionarioPesquisaActivity form = ExecucaoVisitaTest.open(menu, "Foto depois", QuestionarioPesquisaActivity.class);
        StartPath.waitFor(() -> form.getRecyclerView().getAdapter() != null
                && form.getRecyclerView().getAdapter().getItemCount() == 2, "questions of the form");
        // the smile question's "Sim" and "Não" sit side by side in its row
        VisitPath.layout(form.getRecyclerView());
        // Two children in the smile list: "Sim" and "Não" side by side.
        assertEquals(2, ((RecyclerView) form.getRecyclerView().findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_recycler_view)).getChildCount());

        // Café gets yes, then Açúcar gets no.
        marcarProduto(form, "Café Torrado 500g", 0);
        marcarProduto(form, "Açúcar Refinado 1kg", 1);
        // changing its answer updates the product's row instead of adding one
        marcarProduto(form, "Café Torrado 500g", 1);
        marcarProduto(form, "Café Torrado 500g", 0);

        // Segment 0 stored criterion 1 for Café and segment 1 stored criterion 2 for Açúcar.
        assertEquals(Integer.valueOf(1), respostaProduto(1).getIdCriterio());
        assertEquals(Integer.valueOf(2), respostaProduto(2).getIdCriterio());
        // Each product item carries the form type 410.
        assertEquals(Integer.valueOf(410), respostaProduto(1).getIdTipoFormulario());
        // Besides the per-product items, the question has a single answer row of its own for
        // question 1500.
        List<br.com.obtarix.db.AvaliacaoClienteQuestionario> questao = ExecucaoVisitaTest.respostas(410);
        assertEquals(1, questao.size());
        assertEquals(Integer.valueOf(1500), questao.get(0).getIdQuestionario());
    }

    /** Taps the product's answer in the standard product-list question and picks the criterion in its list. */
    private static void escolherProduto(QuestionarioPesquisaActivity form, String produto, String criterio) {
        VisitPath.layout(form.getRecyclerView());
        View linha = StartPath.findText(form.getRecyclerView(), produto);
        assertNotNull(StartPath.texts(form.getRecyclerView()).toString(), linha);
        // Climbs to the product's row inside the question's inner list.
        while (!(linha.getParent() instanceof RecyclerView) || linha.getParent() == form.getRecyclerView()) {
            linha = (View) linha.getParent();
        }
        // This view opens the criteria dialog of the product.
        linha.findViewById(R.id.item_recycler_view_adapter_questionario_item_padrao_pesquisa_activity_app_compat_text_view_ll).performClick();
        MaterialDialog criterios = (MaterialDialog) StartPath.waitForDialogText("Exposição dos produtos");
        VisitPath.layout(criterios.getRecyclerView());
        View opcao = StartPath.findText(criterios.getRecyclerView(), criterio);
        while (opcao.getParent() != criterios.getRecyclerView()) opcao = (View) opcao.getParent();
        opcao.performClick();
        StartPath.idle();
    }

    @Test
    public void standardProductListQuestionStoresTheChosenCriterionOfEachProduct() {
        // The cancel-visit form is used here, reached by confirming its "Cancelar visita" dialog.
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        VisitPath.tapRow(menu.getRecyclerView(), "Cancelar visita");
        StartPath.positive(StartPath.waitForDialogText("Cancelar visita"));
        final QuestionarioPesquisaActivity form = StartPath.start(QuestionarioPesquisaActivity.class,
                StartPath.waitForStart(menu, QuestionarioPesquisaActivity.class));
        // Its two questions must be listed before a product is picked.
        StartPath.waitFor(() -> form.getRecyclerView().getAdapter() != null
                && form.getRecyclerView().getAdapter().getItemCount() == 2, "questions of the form");

        escolherProduto(form, "Café Torrado 500g", "Parcial");
        escolherProduto(form, "Açúcar Refinado 1kg", "Ausente");
        // a second choice replaces the product's answer
        escolherProduto(form, "Café Torrado 500g", "Completa");

        List<AvaliacaoClienteQuestionarioItem> itens = ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao()
                .queryBuilder().where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(1600)).list();
        // Two items, not three, because Café's second choice updated its row.
        assertEquals(2, itens.size());
        for (AvaliacaoClienteQuestionarioItem item : itens) {
            assertEquals(Integer.valueOf(406), item.getIdTipoFormulario());
            // Café (product 1) ends with criterion 1, "Completa", and Açúcar with criterion 3,
            // "Ausente".
            assertEquals(Integer.valueOf(item.getIdProduto() == 1 ? 1 : 3), item.getIdCriterio());
        }
        // the list shows each product's answer
        VisitPath.layout(form.getRecyclerView());
        // The list shows the latest choice of each product.
        assertNotNull(StartPath.findText(form.getRecyclerView(), "Completa"));
        assertNotNull(StartPath.findText(form.getRecyclerView(), "Ausente"));
    }
}
