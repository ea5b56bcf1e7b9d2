package br.com.obtarix.documento;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.documento.view.DialogFragmentSignature;
import br.com.obtarix.documento.view.SignetureDocumentActivity;
import br.com.obtarix.documento.view.ViewDocumentSignatureActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign documents. Home tile "Documentos" → the user's documents in one tab per type
 * (Holerite: one pending and one signed; Contrato: one pending) → a pending document → "Assinar
 * Documento" → the signature pad. A cleared pad is refused; a drawn signature is posted
 * (InsertAssinaturaDocumento) and the list screen shows the result and the document signed. Both pending
 * documents are signed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class AssinaturaDocumentoTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void pendingDocumentsAreSigned() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Documentos");
        SignetureDocumentActivity lista = StartPath.start(SignetureDocumentActivity.class,
                StartPath.waitForStart(main, SignetureDocumentActivity.class));
        final RecyclerView documentos = lista.getRecyclerView();
        StartPath.waitFor(() -> documentos.getAdapter() != null && documentos.getAdapter().getItemCount() == 2, "documents of the first tab");
        TabLayout tabs = lista.getTabStyle();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Holerite", tabs.getTabAt(0).getText().toString());
        // The screen has no status icons: their row takes no room under the toolbar.
        assertEquals(View.GONE, lista.getSearchViewLL().getVisibility());
        StartPath.layout(documentos, 2000);
        // The rows show status, month and year: November's is pending, October's signed.
        assertTrue(StartPath.texts(documentos).toString(), StartPath.texts(documentos).contains("Assinado\nMês: 10\nAno: 2026"));

        // Mistake: the pad is drawn on, cleared and sent empty; nothing is posted.
        ViewDocumentSignatureActivity view = open(lista, documentos, "Pendente\nMês: 11\nAno: 2026");
        DialogFragmentSignature pad = pad(view);
        draw(pad);
        pad.getRootView().findViewById(R.id.dialog_document_signature_material_button_limpar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pad.getRootView().findViewById(R.id.dialog_document_signature_material_button_enviar).performClick();
        StartPath.idle();
        assertEquals("Não há assinatura.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, startPath.getServer().getTables().rows("AssinaturaDocumento"));

        sign(lista, view, pad);
        // The reloaded list shows November's document signed.
        StartPath.waitFor(() -> {
            StartPath.layout(documentos, 2000);
            return StartPath.findText(documentos, "Assinado\nMês: 11\nAno: 2026") != null;
        }, "November's document signed");

        // The second type's pending document.
        tabs.getTabAt(1).select();
        StartPath.idle();
        StartPath.layout(documentos, 2000);
        ViewDocumentSignatureActivity contrato = open(lista, documentos, "Pendente\nMês: 12\nAno: 2026");
        sign(lista, contrato, pad(contrato));

        JsonArray assinaturas = startPath.getServer().getTables().rows("AssinaturaDocumento");
        assertEquals(2, assinaturas.size());
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < assinaturas.size(); i++) {
            JsonObject assinatura = assinaturas.get(i).getAsJsonObject();
            ids.add(assinatura.get("Id").getAsInt());
            assertEquals(1, assinatura.get("IdUsuario").getAsInt());
            assertTrue(assinatura.get("Assinatura").getAsString().length() > 100);
            assertTrue(assinatura.has("GUID"));
        }
        assertTrue(ids.toString(), ids.contains(7001) && ids.contains(7003));
    }

    /**
     * Without connection to the server the signature is not taken as done: a message tells it, the
     * pad stays open with the stroke, and sending again once the server answers signs the document.
     */
    @Test
    public void signatureWithoutConnectionCanBeSentAgain() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Documentos");
        SignetureDocumentActivity lista = StartPath.start(SignetureDocumentActivity.class,
                StartPath.waitForStart(main, SignetureDocumentActivity.class));
        final RecyclerView documentos = lista.getRecyclerView();
        StartPath.waitFor(() -> documentos.getAdapter() != null && documentos.getAdapter().getItemCount() == 2, "documents of the first tab");
        StartPath.layout(documentos, 2000);
        ViewDocumentSignatureActivity view = open(lista, documentos, "Pendente\nMês: 11\nAno: 2026");
        DialogFragmentSignature pad = pad(view);

        String servidor = System.getProperty(HostSetting.PROPERTY);
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:9");
        try {
            draw(pad);
            pad.getRootView().findViewById(R.id.dialog_document_signature_material_button_enviar).performClick();
            StartPath.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "the failure message");
        } finally {
            System.setProperty(HostSetting.PROPERTY, servidor);
        }
        assertFalse(view.isFinishing());
        assertTrue(pad.getDialog().isShowing());
        assertEquals(null, startPath.getServer().getTables().rows("AssinaturaDocumento"));

        sign(lista, view, pad);
        assertEquals(7001, startPath.getServer().getTables().rows("AssinaturaDocumento").get(0).getAsJsonObject().get("Id").getAsInt());
    }

    /** Taps the document's row (its status, month and year) and opens its viewer. */
    private static ViewDocumentSignatureActivity open(SignetureDocumentActivity lista, RecyclerView documentos, String linhas) {
        View row = StartPath.findText(documentos, linhas);
        assertNotNull(StartPath.texts(documentos).toString(), row);
        while (row.getParent() != documentos) row = (View) row.getParent();
        row.performClick();
        ViewDocumentSignatureActivity view = StartPath.start(ViewDocumentSignatureActivity.class,
                StartPath.waitForStart(lista, ViewDocumentSignatureActivity.class));
        assertTrue(StartPath.texts(view.getWindow().getDecorView()).contains("Assinar Documento"));
        return view;
    }

    /** Presses "Assinar Documento" and returns the signature pad shown. */
    private static DialogFragmentSignature pad(ViewDocumentSignatureActivity view) {
        view.findViewById(R.id.activity_view_sign_layout_card_view).performClick();
        final DialogFragmentSignature[] found = new DialogFragmentSignature[1];
        StartPath.waitFor(() -> {
            for (Fragment fragment : view.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragmentSignature && fragment.getView() != null) found[0] = (DialogFragmentSignature) fragment;
            }
            return found[0] != null;
        }, "signature pad");
        Dialog dialog = found[0].getDialog();
        StartPath.layout(dialog.getWindow().getDecorView(), 1000);
        return found[0];
    }

    /** Signs on the pad with the finger. */
    private static void draw(DialogFragmentSignature pad) {
        StartPath.sign(pad.getRootView().findViewById(R.id.dialog_document_signature_gesture_overlay_view));
    }

    /** Signs, sends it and hands the viewer's result back to the list screen. */
    private static void sign(SignetureDocumentActivity lista, ViewDocumentSignatureActivity view, DialogFragmentSignature pad) {
        draw(pad);
        pad.getRootView().findViewById(R.id.dialog_document_signature_material_button_enviar).performClick();
        StartPath.waitFor(view::isFinishing, "the viewer to close after sending");
        Intent result = shadowOf(view).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        Intent started = new Intent(lista, ViewDocumentSignatureActivity.class);
        shadowOf(lista).receiveResult(started, Activity.RESULT_OK, result);
        // The list screen tells the result (under its reload's progress dialog).
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), "Assinatura") != null) return true;
            }
            return false;
        }, "the result dialog");
    }
}
