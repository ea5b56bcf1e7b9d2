package br.com.obtarix.perfil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.resultados.ResultadosPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.face.FaceCameraActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * With facial registration required (rule VALIDACAO_FACIAL_CADASTRO), the main screen asks
 * for it (BottomTask 306); the front camera's picture is checked for a face by the face service
 * (FaceTask 301, DetectFaces on the server replacement) and the face is posted (307
 * InsertImagemValidacaoFacial) and kept for later comparisons. A picture with no face is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE, shadows = FaceRegistrationTest.FrontCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceRegistrationTest {

    /** The device's front camera: each picture is the JPEG the test puts in front of it. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture, null);
        }
    }

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
        // The manifest's FileProvider, as the system creates it.
        android.content.pm.ProviderInfo provider = new android.content.pm.ProviderInfo();
        provider.authority = "br.com.obtarix.provider";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(provider);
    }

    @After
    public void tearDown() {
        path.stop();
    }

    /** A JPEG of a face-like pattern, or of a blank wall. */
    static byte[] photo(boolean face) throws Exception {
        return photo(face, false);
    }

    /** As photo(face); other = true gives another person (the pattern shifted by one square). */
    static byte[] photo(boolean face, boolean other) throws Exception {
        BufferedImage image = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(235, 225, 215));
        g.fillRect(0, 0, 480, 640);
        if (face) {
            for (int y = 0; y < 640; y += 20) {
                for (int x = 0; x < 480; x += 20) {
                    if (((x + y) / 20 + (other ? 1 : 0)) % 2 == 0) {
                        g.setColor(new Color(110, 90, 80));
                        g.fillRect(x, y, 20, 20);
                    }
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static void capture(FaceCameraActivity camera, byte[] picture) {
        FrontCamera.picture = picture;
        camera.findViewById(R.id.activity_layout_card_view).performClick();
    }

    private void regra(int id, int tipo, int maximo) throws Exception {
        JsonObject regra = new JsonObject();
        regra.addProperty("Id", id);
        regra.addProperty("IdEmpresa", 1);
        regra.addProperty("IdTipoRegra", tipo);
        regra.addProperty("Minimo", 0);
        regra.addProperty("Maximo", maximo);
        regra.addProperty("Ativo", true);
        path.table("Regra").add(regra);
    }

    private static FaceCameraActivity openCamera(Intent intent) {
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, intent).setup().get();
        StartPath.layout(camera.findViewById(android.R.id.content), 1920);
        // The system makes the preview surface available.
        camera.onSurfaceTextureAvailable(null, 1080, 1920);
        return camera;
    }

    @Test
    public void faceIsRegisteredOnTheServer() throws Exception {
        register();
    }

    /** The registration as the main screen asks for it; returns the face kept on the device. */
    private byte[] register() throws Exception {
        // Facial registration required (VALIDACAO_FACIAL_CADASTRO).
        regra(5001, 2227, 0);

        BottomNavigationActivity main = path.login();
        StartPath.positive(StartPath.waitForDialogText("Cadastro da biometria facial obrigatório."));
        Intent intent = StartPath.waitForStart(main, FaceCameraActivity.class);
        FaceCameraActivity camera = openCamera(intent);

        // A blank wall: no face, nothing is kept.
        capture(camera, photo(false));
        Dialog alerta = StartPath.waitForDialogText("Nenhum rosto reconhecido");
        StartPath.positive(alerta);

        capture(camera, photo(true));
        StartPath.waitFor(camera::isFinishing, "the camera screen to return the face");
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        // The system hands the camera screen's result back to the main screen.
        main.onActivityResult(br.com.obtarix.util.view.camera.model.EnumRequestCode.FACE_DETECTOR.getValue(), Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        StartPath.waitFor(() -> path.rows("ImagemValidacaoFacial") == 1, "the face on the server");
        JsonObject row = path.table("ImagemValidacaoFacial").get(0).getAsJsonObject();
        assertEquals(1, row.get("IdUsuario").getAsInt());
        byte[] enviada = android.util.Base64.decode(row.get("Imagem").getAsString(), android.util.Base64.NO_WRAP);
        assertNotNull(ImageIO.read(new java.io.ByteArrayInputStream(enviada)));

        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getValidacaoFacialDao().count() == 1, "the face kept on the device");
        assertArrayEquals(enviada, ObtarixApplication.getDaoSession().getValidacaoFacialDao().loadAll().get(0).getBytes());
        return enviada;
    }

    /**
     * The registered face is what later checks compare with (FaceTask 302, CompareFaces), as the
     * time clock opens the camera: another face is refused, the same face passes and the screen
     * hands back the action it was opened for.
     */
    @Test
    public void registeredFaceIsMatchedAndAnotherRefused() throws Exception {
        // Similarity must reach 90%.
        regra(5002, 2231, 90);
        register();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceCameraActivity.class);
        intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 7);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),
                ObtarixApplication.getDaoSession().getAreaFuncionalidadeDao().loadAll().get(0));
        FaceCameraActivity camera = openCamera(intent);

        capture(camera, photo(true, true));
        StartPath.positive(StartPath.waitForDialogText("Rosto não corresponde ao cadastro"));
        assertFalse(camera.isFinishing());

        capture(camera, photo(true));
        StartPath.waitFor(camera::isFinishing, "the face to match");
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(7, shadowOf(camera).getResultIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0));
    }
}
