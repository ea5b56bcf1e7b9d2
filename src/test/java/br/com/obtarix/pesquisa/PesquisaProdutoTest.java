/*
 * Drives the product surveys of a checked-in visit through their screens and dialogs, then checks
 * the rows they leave in the local database. Each test logs in during setup, checks in at the
 * sample client, opens one form from the visit menu and taps through a chain of MaterialDialogs,
 * where each wait is handed the dialog that was open before the tap (null when none was). Results
 * are read back with itens(), which filters the stored questionnaire items by form type. The
 * helpers produtos and escolhe are package-visible, while the reflection waits read private fields
 * of the survey screens.
 */
package br.com.obtarix.pesquisa;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao;
import br.com.obtarix.pesquisa.view.acao.view.AcaoPDVActivity;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.preco.view.PricePesquisaActivty;
import br.com.obtarix.pesquisa.view.ruptura.view.RupturaPesquisaActivity;
import br.com.obtarix.pesquisa.view.share.view.ShareGondulaActivity;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaListUnicaActivity;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaUnicaActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumTypeIcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Product surveys of the visit menu: the price survey stores the price typed for each
 * product picked from the own-products list, and the stock-out survey stores each product picked
 * as missing, and the shelf share stores the fronts counted for a product of a category. A
 * picked product leaves the list of products still to pick. The unified survey answers the
 * questions of its child forms for one product at a time. The point-of-sale action is chosen
 * category → sub-category → brand → action and recorded with a photo.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PesquisaProdutoTest {

    /**
     * Opens the login screen in setup and is stopped in tearDown, so every test starts from a
     * fresh login.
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
     * Returns every stored questionnaire item whose IdTipoFormulario equals the argument, so each
     * test counts only the rows of its own form (416, 415, 413 or 411 below).
     */
    private static List<AvaliacaoClienteQuestionarioItem> itens(int idTipoFormulario) {
        return ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario)).list();
    }

    /** The survey has read the products still to pick (its product task has finished). */
    private static void carregada(android.app.Activity pesquisa) {
        // getDeclaredField looks only at the runtime class, so the field must be declared on the
        // concrete survey activity and not inherited. A missing field throws AssertionError at
        // once instead of leaving the wait to time out.
        StartPath.waitFor(() -> {
            try {
                java.lang.reflect.Field lista = pesquisa.getClass().getDeclaredField("objetoProdutosInterno");
                lista.setAccessible(true);
                return lista.get(pesquisa) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, "products of the survey");
    }

    /** Opens the filter menu of the survey and taps "Add Interno": the list of own products. */
    static MaterialDialog produtos(br.com.obtarix.pesquisa.AppBasePesquisaActivity pesquisa, android.app.Dialog antes) {
        // The add button only works once the survey holds its product list, so the load is awaited
        // before the tap.
        carregada(pesquisa);
        final View adicionar = pesquisa.getFilterMenuLayout().findViewById(EnumTypeIcon.ICON_ADD_PRODUTO_PROPRIO.getIconId());
        assertNotNull(adicionar);
        adicionar.performClick();
        return (MaterialDialog) StartPath.waitForDialog(antes);
    }

    /**
     * Picks the row showing the given product text in a list dialog and lets the app handle the
     * tap before returning.
     */
    static void escolhe(MaterialDialog lista, String produto) {
        VisitPath.layout(lista.getRecyclerView());
        View linha = StartPath.findText(lista.getRecyclerView(), produto);
        // The failure message lists every text the list shows, so a misspelt or absent product is
        // easy to spot.
        assertNotNull(StartPath.texts(lista.getRecyclerView()).toString(), linha);
        while (linha.getParent() != lista.getRecyclerView()) linha = (View) linha.getParent();
        // findText returns the view holding the text, so the loop above climbs to the list's
        // direct child, the row whose click listener handles the tap.
        linha.performClick();
        StartPath.idle();
    }

    @Test
    public void priceSurveyStoresEachProductsPrice() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final PricePesquisaActivty preco = ExecucaoVisitaTest.open(menu, "Preço", PricePesquisaActivty.class);
        StartPath.idle();

        MaterialDialog lista = produtos(preco, null);
        escolhe(lista, "Café Torrado 500g");
        MaterialDialog valor = (MaterialDialog) StartPath.waitForDialog(lista);
        // The typed digits are read as cents: 1290 and 850 must become 12.90 and 8.50 for the
        // total below to reach 21.40.
        valor.getInputEditText().setText("1290");
        StartPath.positive(valor);
        StartPath.waitFor(() -> itens(416).size() == 1, "first price stored");
        // The product list stays open behind the value dialog, so it is closed before the filter
        // menu is reopened for the second product.
        lista.dismiss();

        // The value dialog is the last one shown, so it is passed as the dialog to look past.
        MaterialDialog segunda = produtos(preco, valor);
        // the priced product is no longer offered
        VisitPath.layout(segunda.getRecyclerView());
        assertTrue(StartPath.findText(segunda.getRecyclerView(), "Café Torrado 500g") == null);
        escolhe(segunda, "Suco de Uva 1L");
        MaterialDialog valor2 = (MaterialDialog) StartPath.waitForDialog(segunda);
        valor2.getInputEditText().setText("850");
        StartPath.positive(valor2);
        StartPath.waitFor(() -> itens(416).size() == 2, "second price stored");

        double total = 0;
        for (AvaliacaoClienteQuestionarioItem item : itens(416)) {
            total += item.getValorItem();
        }
        assertEquals(21.40, total, 0.001);
    }

    @Test
    public void stockOutSurveyStoresEachMissingProduct() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final RupturaPesquisaActivity ruptura = ExecucaoVisitaTest.open(menu, "Ruptura", RupturaPesquisaActivity.class);
        StartPath.idle();

        MaterialDialog lista = produtos(ruptura, null);
        escolhe(lista, "Biscoito Recheado 140g");
        StartPath.waitFor(() -> itens(415).size() == 1, "missing product stored");
        // The stock-out list stays open after a pick (no value is asked), so the same dialog
        // serves the second product.
        escolhe(lista, "Açúcar Refinado 1kg");
        StartPath.waitFor(() -> itens(415).size() == 2, "second missing product stored");
        int biscoito = 0;
        for (AvaliacaoClienteQuestionarioItem item : itens(415)) {
            // Biscoito Recheado has product id 3, and exactly one item for it shows the first pick
            // was stored once and not again by the second.
            if (item.getIdProduto() == 3) biscoito++;
        }
        assertEquals(1, biscoito);
    }

    /** Category → product → fronts, from the share menu item. */
    private static void frentes(ShareGondulaActivity share, String categoria, String frentes, android.app.Dialog antes) {
        share.getFilterMenuLayout().findViewById(EnumTypeIcon.ICON_ADD_SHARE_GONDOLA.getIconId()).performClick();
        MaterialDialog categorias = (MaterialDialog) StartPath.waitForDialog(antes);
        VisitPath.layout(categorias.getRecyclerView());
        String linha = null;
        // Category rows may carry more than the name, so they are matched by prefix, and the last
        // matching row wins.
        for (String texto : StartPath.texts(categorias.getRecyclerView())) {
            if (texto.startsWith(categoria)) linha = texto;
        }
        assertNotNull(StartPath.texts(categorias.getRecyclerView()).toString(), linha);
        escolhe(categorias, linha);
        MaterialDialog produtos = (MaterialDialog) StartPath.waitForDialog(categorias);
        VisitPath.layout(produtos.getRecyclerView());
        // The first product of the chosen category is picked, whatever its name.
        escolhe(produtos, StartPath.texts(produtos.getRecyclerView()).get(0));
        MaterialDialog quantidade = (MaterialDialog) StartPath.waitForDialog(produtos);
        quantidade.getInputEditText().setText(frentes);
        StartPath.positive(quantidade);
    }

    @Test
    public void shelfShareStoresTheFrontsCounted() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final ShareGondulaActivity share = ExecucaoVisitaTest.open(menu, "Share de gôndola", ShareGondulaActivity.class);
        StartPath.idle();

        frentes(share, "Mercearia", "4", null);
        StartPath.waitFor(() -> itens(413).size() == 1, "fronts stored");
        // The second round opens after earlier dialogs, so the latest dialog Robolectric saw is
        // passed as the one to look past.
        frentes(share, "Bebidas", "6", org.robolectric.shadows.ShadowDialog.getLatestDialog());
        StartPath.waitFor(() -> itens(413).size() == 2, "second fronts stored");
        double total = 0;
        for (AvaliacaoClienteQuestionarioItem item : itens(413)) {
            total += item.getValorItem();
        }
        // Four fronts for Mercearia plus six for Bebidas gives 10.
        assertEquals(10.0, total, 0.001);
    }

    @Test
    public void unifiedSurveyAnswersTheChildFormsForAProduct() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final PesquisaListUnicaActivity lista = ExecucaoVisitaTest.open(menu, "Pesquisa unificada", PesquisaListUnicaActivity.class);
        StartPath.idle();
        // The add icon starts the single-product survey, which the test starts itself from the
        // intent the list screen fired.
        lista.getFilterMenuLayout().findViewById(EnumTypeIcon.ICON_ADD_MORE.getIconId()).performClick();
        final PesquisaUnicaActivity unica = StartPath.start(PesquisaUnicaActivity.class,
                StartPath.waitForStart(lista, PesquisaUnicaActivity.class));
        View root = unica.getWindow().getDecorView();
        StartPath.waitFor(() -> StartPath.findText(root, "Tipologia") != null, "fields of the child forms");

        // no product chosen yet: nothing is saved
        root.findViewById(EnumTypeIcon.ICON_SALVAR.getIconId()).performClick();
        StartPath.idle();
        assertEquals(0, ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().count());

        root.findViewById(EnumTypeIcon.ICON_PRODUTO.getIconId()).performClick();
        MaterialDialog produtos = (MaterialDialog) StartPath.waitForDialog(null);
        escolhe(produtos, "Biscoito Recheado 140g");
        android.widget.EditText tipologia = null;
        for (android.widget.EditText campo : campos(root)) {
            // The text field is found by its hint, since the form builds its fields from the child
            // forms and has no fixed ids to look up.
            if ("Tipologia - pergunta 1".contentEquals(campo.getHint())) tipologia = campo;
        }
        assertNotNull(tipologia);
        tipologia.setText("Atacarejo");
        StartPath.findText(root, "Não").performClick();
        root.findViewById(EnumTypeIcon.ICON_SALVAR.getIconId()).performClick();
        // The screen finishes after a successful save, so finishing is the signal that both
        // answers were written.
        StartPath.waitFor(unica::isFinishing, "unified survey saved");

        boolean texto = false, nao = false;
        for (AvaliacaoClienteQuestionarioItem item : ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().loadAll()) {
            // Both answers must be tied to product 3, the biscuit picked above.
            texto |= "Atacarejo".equals(item.getResposta()) && item.getIdProduto() == 3;
            nao |= "Não".equals(item.getResposta()) && item.getIdProduto() == 3;
        }
        assertTrue(texto && nao);
    }

    /**
     * Walks the view tree depth first and collects every EditText, including the root when it is
     * one.
     */
    private static List<android.widget.EditText> campos(View view) {
        List<android.widget.EditText> campos = new java.util.ArrayList<>();
        if (view instanceof android.widget.EditText) campos.add((android.widget.EditText) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) campos.addAll(campos(group.getChildAt(i)));
        }
        return campos;
    }

    /** Taps the first row of the list dialog and returns the dialog it opens. */
    private static MaterialDialog primeira(MaterialDialog lista) {
        VisitPath.layout(lista.getRecyclerView());
        lista.getRecyclerView().getChildAt(0).performClick();
        StartPath.idle();
        return lista;
    }

    @Test
    public void pointOfSaleActionIsRecordedWithAPhoto() throws Exception {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final AcaoPDVActivity acao = ExecucaoVisitaTest.open(menu, "Ação no PDV", AcaoPDVActivity.class);
        StartPath.idle();
        // The action icon opens nothing until the form has read its categories, shown by the
        // private field categoriaSubCategorias becoming non-null.
        StartPath.waitFor(() -> {
            try {
                java.lang.reflect.Field lista = AcaoPDVActivity.class.getDeclaredField("categoriaSubCategorias");
                lista.setAccessible(true);
                return lista.get(acao) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, "categories of the form");
        acao.getFilterMenuLayout().findViewById(EnumTypeIcon.ICON_ACAO_PDV.getIconId()).performClick();
        // Category, sub-category and brand each get their first row, and the brand list must
        // contain the sample brand.
        MaterialDialog categoria = primeira((MaterialDialog) StartPath.waitForDialogText("Categoria"));
        MaterialDialog subCategoria = primeira((MaterialDialog) StartPath.waitForDialog(categoria));
        MaterialDialog marca = (MaterialDialog) StartPath.waitForDialog(subCategoria);
        VisitPath.layout(marca.getRecyclerView());
        assertNotNull(StartPath.findText(marca.getRecyclerView(), "Marca Exemplo"));
        primeira(marca);
        MaterialDialog acoes = (MaterialDialog) StartPath.waitForDialog(marca);
        escolhe(acoes, "Ponta de gôndola");
        VisitPath.takePhoto(acao);
        // The action item and its photo are written separately, so the wait covers both before the
        // photo rows are counted.
        StartPath.waitFor(() -> itens(411).size() == 1
                && ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().count() > 0, "action and its photo stored");
        List<br.com.obtarix.db.AvaliacaoImagem> fotos = ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().loadAll();
        assertEquals(1, fotos.size());
        // Exactly one photo is stored, and it is filed under the action's form type 411.
        assertEquals(Integer.valueOf(411), fotos.get(0).getIdTipoFormulario());
    }
}
