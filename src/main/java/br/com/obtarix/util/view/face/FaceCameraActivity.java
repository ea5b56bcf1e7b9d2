/*
 * Shows a full-screen front-camera preview with a face-framing overlay and a button card, takes a
 * photo when the card is tapped, and returns a result to the calling activity. A capture goes from
 * onClick through takePicture and the picture callback into getCodeValue, which starts a FaceTask
 * with id 301. taskCompleted then either writes the image to the cache and returns its URI, or
 * starts a second FaceTask with id 302 to compare faces. The camera handle in mCamera is shared by
 * the lifecycle and surface callbacks, and each release path sets it back to null. The card is
 * disabled while a capture is handled and is re-enabled only from the alert dialog.
 */
package br.com.obtarix.util.view.face;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ValidacaoFacial;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class FaceCameraActivity extends AppCompatActivity implements
        TextureView.SurfaceTextureListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        View.OnClickListener,
        IAsyncTaskRunner {

    private CameraPresenter cameraPresenter;
    /**
     * Open camera, or null when none is held; every release path nulls it so onClick and the
     * teardown code can test it.
     */
    private Camera mCamera;
    /**
     * Authority passed to FileProvider.getUriForFile from Android N on; if it does not match a
     * provider declared by the app, the call throws and getUriCacheImage returns null.
     */
    private String PROVIDER_ID = "br.com.obtarix.provider";
    /**
     * Fixed file name in the external cache, so each capture overwrites the previous file.
     */
    private String CACHE_FACE = "cache_image.png";
    private FrameLayout _frameLayout;
    private AutoFitTextureView mTextureView;
    private FaceCodeView mFaceCodeView;
    private CardViewButtom mCardViewButtom;
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Face-box size in pixels, filled by threadBox from dimension resources.
     */
    private Point boxSize;
    private boolean hook;

    @Override
    protected void onResume() {
        super.onResume();
        // Releases any camera still held before reopening, so the front camera is not opened over
        // a stale handle.
        onDestroyCam();
        // If the texture already exists, as when returning from a pause, the camera opens now;
        // otherwise opening waits for onSurfaceTextureAvailable.
        if (mTextureView.isAvailable()) {
            openCamera(mTextureView.getSurfaceTexture());
        } else {
            mTextureView.setSurfaceTextureListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyCam();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; onResume opens it again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Teardown shared by onResume and onDestroy: it stops autofocus and preview, detaches the
     * display, releases and nulls the field, so repeated calls do nothing. A failing
     * setPreviewDisplay surfaces as a RuntimeException.
     */
    private void onDestroyCam(){
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            mCamera.stopPreview();
            try {
                mCamera.setPreviewDisplay(null);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views are built, so boxSize is set from the start.
        this.threadBox();
        // The FrameLayout stacks views in the order they are added: preview at the bottom, face
        // overlay above it, button card on top.
        _frameLayout = new FrameLayout(this);
        cameraPresenter = new CameraPresenterImpl(getContext(), getActivity());
        mTextureView = new AutoFitTextureView(this);
        mFaceCodeView = new FaceCodeView(this);
        mFaceCodeView.setTitulo("Centralize o seu rosto");
        mCardViewButtom = new CardViewButtom(this);
        mCardViewButtom.setNome("Validação Facial");
        // The card is the only view given this listener, and onClick acts only when the view id is
        // activity_layout_card_view.
        mCardViewButtom.getCardView().setOnClickListener(this);
        mTextureView.setSurfaceTextureListener(this);
        mTextureView.setFillSpace(true);
        _frameLayout.addView(mTextureView);
        _frameLayout.addView(mFaceCodeView);
        _frameLayout.addView(mCardViewButtom);
        setContentView(_frameLayout);
    }

    private void threadBox() {
        boxSize = new Point();
        // Dimensions resolve to pixels for the screen density and are truncated to int; for
        // example 250dp at 2x density gives 500.
        boxSize.x = (int) this.getResources().getDimension(R.dimen.dp_250);
        boxSize.y = (int) this.getResources().getDimension(R.dimen.dp_380);
    }

    private void openCamera(SurfaceTexture surface) {
        // Without permission the method asks for it and returns; when the permission dialog closes
        // the activity resumes, and onResume tries to open the camera again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
            return;
        }

        try {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            mCamera.setPreviewTexture(surface);
            // Maps the display rotation through ORIENTATIONS; in the natural rotation ROTATION_0
            // the preview is turned 90 degrees.
            mCamera.setDisplayOrientation(ORIENTATIONS.get(this.getWindowManager().getDefaultDisplay().getRotation()));
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            Camera.Size size = parameters.getPreviewSize();
            int orientation = FaceCameraActivity.this.getResources().getConfiguration().orientation;
            int width = size.width;
            int height = size.height;
            // Portrait swaps width and height for the view: a 640x480 preview size gives
            // setAspectRatio(480, 640), while landscape gives (640, 480).
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mTextureView.setAspectRatio(width, height);
            } else {
                mTextureView.setAspectRatio(height, width);
            }
            parameters.setPictureSize(width, height);
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFormat(ImageFormat.RGB_565);
            mCamera.startPreview();
        } catch (IOException ignore) {}
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView to release the SurfaceTexture itself; the camera is
        // torn down first, as in onDestroyCam.
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            mCamera.stopPreview();
            try {
                mCamera.setPreviewDisplay(null);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            mCamera.release();
            mCamera = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void requestCameraPermission() {
        // Runtime requests exist only from Android M on; on older versions the permission is
        // granted at install time, so the check in openCamera already passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    // display rotation -> camera display orientation
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // The values run 90, 0, 270, 180 for the four rotations; a rotation outside these keys
        // makes get return 0.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Boolean extra, false when absent; true makes a successful validation return the image URI
     * instead of starting the face comparison.
     */
    public Boolean getFaceStorege(){
        return getActivity().getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
    }

    /**
     * Int extra, 0 when absent; it is sent back unchanged in the comparison result.
     */
    public Integer getTipoAcao(){
        return getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
    }

    private ValidacaoFacial getValidacaoFacial(){
        return getAreaFuncionalidade().getValidacaoFacial();
    }

    /**
     * Parcelable extra that supplies the facial-validation data passed as the third argument of
     * task 302.
     */
    private AreaFuncionalidade getAreaFuncionalidade(){
        return getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
    }

    /**
     * Passed to takePicture as the JPEG callback, so data holds the JPEG bytes.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            getCodeValue(data, camera);
        }
    };

    /**
     * The result intent carries the cached image URI under MediaStore.EXTRA_OUTPUT, which is null
     * if the write failed, and the activity then finishes.
     */
    private void setResultBitmap(BitmapToByteArray bitmapToByteArray){
        Intent output = new Intent();
        output.putExtra(MediaStore.EXTRA_OUTPUT, getUriCacheImage(bitmapToByteArray));
        setResult(RESULT_OK, output);
        finish();
    }

    /**
     * The result carries only the action type read from the incoming intent.
     */
    private void setResultComparingFaces(){
        Intent output = new Intent();
        output.putExtra(EnumKeyExtra.INTEGER.getValues(), getTipoAcao());
        setResult(RESULT_OK, output);
        finish();
    }


    public Uri getUriCacheImage(BitmapToByteArray bitmapToByteArray) {
        Uri mSaveUri;
        File rootDir = getActivity().getExternalCacheDir();
        FileOutputStream fos;
        OutputStream os = null;
        // With no external cache dir the write is skipped and the method returns null.
        if (rootDir != null) {
            try {
                File imgFile = new File(rootDir.getPath(), CACHE_FACE);
                os = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; the bytes are built in memory and then
                // written to the file in one call.
                bitmapToByteArray.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, os);
                byte[] bytes = ((ByteArrayOutputStream) os).toByteArray();
                fos = new FileOutputStream(imgFile);
                fos.write(bytes);
                fos.flush();
                fos.close();
                // From Android N on a content URI from FileProvider is returned; older versions
                // get a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mSaveUri = FileProvider.getUriForFile(getActivity(), PROVIDER_ID, imgFile);
                } else {
                    mSaveUri = Uri.fromFile(imgFile);
                }
                os.close();
                return mSaveUri;
            } catch (IOException e) {
                // Any failure falls through to the final return null; closing a
                // ByteArrayOutputStream more than once has no effect.
                if(os != null){
                    try {
                        os.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            } catch (Exception e) {
                if(os != null){
                    try {
                        os.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            } finally {
                if(os != null){
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Shows or hides the check mark inside the overlay.
     */
    public void setComplete(Boolean isCheck){
        if(isCheck){
            mFaceCodeView.findViewById(R.id.layout_face_box_view_app_compat_image_view_check).setVisibility(View.VISIBLE);
        }else{
            mFaceCodeView.findViewById(R.id.layout_face_box_view_app_compat_image_view_check).setVisibility(View.GONE);
        }
    }


    public Boolean getHook() {
        return hook;
    }

    protected void getCodeValue(byte[] data, Camera camera) {
        BitmapToByteArray bitmapToByteArray;
        try {
            bitmapToByteArray = new BitmapToByteArray(data, null);
            // The box view and the preview layout travel with the image bytes into task 301.
            bitmapToByteArray.setBoxView(mFaceCodeView.getBoxView());
            bitmapToByteArray.setPreviewLayout(_frameLayout);
            ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                    "Aguarde", "Validação da Imagem...");
            progressBarAsyncNotifier.setCancelable(false);
            FaceTask faceTask = new FaceTask(progressBarAsyncNotifier);
            // 301: validação da imagem capturada
            faceTask.execute(301, bitmapToByteArray);
            // takePicture stops the preview, so it is restarted here while the task runs.
            if (camera != null){
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_layout_card_view:
                // A tap is ignored while the card is disabled or no camera is open; disabling it
                // before takePicture blocks a second capture until the dialog's Ok re-enables it
                // or the activity finishes.
                if(mCardViewButtom.getCardView().isEnabled() && mCamera != null){
                    mCardViewButtom.getCardView().setEnabled(false);
                    mCamera.takePicture(null, null, mPicture);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both getters return the activity itself, so the presenter and the progress notifiers built
     * with them work on this activity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    /**
     * The result list holds the task id at index 0 and a TreatmentObtarix at index 1. getIsReturn()
     * true means the task failed and its message is shown.
     */
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;
        Integer resultTaskId = (Integer) resultTask.get(0);
        switch (resultTaskId){
            // Success with an image either returns the URI and finishes (storage mode) or starts
            // task 302 with the same image; success without an image, or a failure, shows the
            // message and the dialog re-enables the card.
            case 301:
                TreatmentObtarix facial = (TreatmentObtarix) resultTask.get(1);
                if(!facial.getIsReturn()){
                    if(facial.getObject() != null){
                        BitmapToByteArray bitmapToByteArray = (BitmapToByteArray) facial.getObject();
                            if(getFaceStorege()){
                                this.setResultBitmap(bitmapToByteArray);
                                // finish only schedules the close, so the check mark still updates
                                // after the result is set.
                                setComplete(true);
                            }else{
                                setComparingFacesInImages(bitmapToByteArray);
                            }
                    }else{
                        dialog("Alerta!", facial.getMensagem(), true);
                    }
                }else{
                    dialog("Alerta!", facial.getMensagem(), true);
                }
                break;
            // Success shows the check mark and returns the action type; failure shows the task's
            // message.
            case 302:
                TreatmentObtarix comparativeFace = (TreatmentObtarix) resultTask.get(1);
                if(!comparativeFace.getIsReturn()){
                    setComplete(true);
                    setResultComparingFaces();
                }else{
                    dialog("Alerta!", comparativeFace.getMensagem(), true);
                }
                break;
            default:
                break;
        }
    }

    private void setComparingFacesInImages(BitmapToByteArray bitmapToByteArray){
        // A progress notifier the user cannot cancel; task 302 gets the validated image plus the
        // facial-validation data from the intent.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                "Aguarde", "Estamos realizando a comparação facial... " +
                "\nVocê pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
        progressBarAsyncNotifier.setCancelable(false);
        FaceTask faceTask = new FaceTask(progressBarAsyncNotifier);
        // 302: comparação facial
        faceTask.execute(302, bitmapToByteArray, getValidacaoFacial());
    }

    public void dialog(String title, String mensagem, Boolean enabled) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.content(mensagem);
        builder.autoDismiss(false);
        // The enabled flag rides in the dialog's tag and is applied to the card when Ok is
        // pressed; autoDismiss false makes the callback dismiss the dialog itself, and cancelable
        // false leaves Ok as the only way out.
        builder.tag(enabled);
        builder.cancelable(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean enabled = (Boolean) dialog.getTag();
                mCardViewButtom.getCardView().setEnabled(enabled);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
