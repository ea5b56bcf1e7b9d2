/*
 * Backs the check dialog. It reads the dialog's arguments Bundle for the area, client, flow type,
 * coordinates presenter and receiver, shows alerts on the host activity and runs the photo step. A
 * photo passes through dialogFoto twice: first without bytes, to open the camera, then with bytes,
 * which runs CheckDialogTask with code 352. That task calls back into saveImagemCheck on its
 * worker thread. The Util, camera and save-photo presenters and the fragment arrive through
 * setters after construction, and must be set before the methods that use them run.
 */
package br.com.obtarix.check.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.check.model.CheckDialogTask;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

public class DialogFragmentPresenterImpl implements DialogFragmentPresenter {

    private final Activity activity;
    /**
     * May be null; isArguments lets callers check first, because every getter below reads it
     * without a null test.
     */
    private final Bundle arguments;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;
    private SavePhotoPresenter savePhotoPresenter;
    private CheckDialogFragment checkDialogFragment;
    private TextView position;

    public DialogFragmentPresenterImpl(Activity activity, Bundle arguments) {
        this.activity = activity;
        this.arguments = arguments;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterCam(CameraPresenter presenterCam) {
        this.presenterCam = presenterCam;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return presenterCam;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void setClass(CheckDialogFragment checkDialogFragment) {
        this.checkDialogFragment = checkDialogFragment;
    }

    @Override
    public void view(TextView position) {
        this.position = position;
    }

    @Override
    public boolean isArguments() {
        return arguments != null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        return arguments.getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
    }

    @Override
    public Integer getTypeFlow() {
        // getInt returns 0 when the key is missing, so the flow is never null here.
        return arguments.getInt(EnumKeyExtra.INTEGER.getValues());
    }

    @Override
    public Cliente getCliente() {
        return arguments.getParcelable(EnumKeyExtra.CLIENTE.getValues());
    }

    @Override
    public Login getLogin() {
        return SessionUser.getInstance(activity).getLogin();
    }

    @Override
    public CoordenadasPresenter getCoordenadasPresenter() {
        // The presenter comes back as it was put only while the arguments have not passed through
        // a Parcel, because CoordenadasPresenterImpl writes nothing when parcelled.
        return arguments.getParcelable(EnumKeyExtra.COORDENADAS_PRESENTER.getValues());
    }

    @Override
    public OnReturnCoordenadas getOnReturnCoordenadas() {
        return arguments.getParcelable(EnumKeyExtra.ON_RETURN.getValues());
    }

    @Override
    public boolean isTimeAutomatic() {
        return presenterUtil.isTimeAutomatic();
    }

    @Override
    public boolean isRegra(EnumTipoRegra enumTipoRegra) {
        AreaFuncionalidade areaFuncionalidade = getAreaFuncionalidade();
        // A missing area counts as having no rule.
        return areaFuncionalidade != null && areaFuncionalidade.getRegraArea(enumTipoRegra) != null;
    }

    @Override
    public String getDescriptionSucesso(String sucesso) {
        // Any flow other than CHECK_IN reads as a check-out. For example,
        // getDescriptionSucesso("fora de rota") gives "Check-out fora de rota" on a check-out.
        String name = EnumTypeCheck.CHECK_IN.getType() == getTypeFlow() ? "Check-in" : "Check-out";
        return name + " " + sucesso;
    }

    @Override
    public void dialog(String title, String message) {
        // Skips the alert when the activity is missing or finishing, since a dialog cannot be
        // shown on it then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    @Override
    public void dialogFoto(byte[] bytes) {
        if (bytes == null) {
            // With no bytes, the camera opens under the ABRIR_CAMERA_FRAGMENT request code and
            // nothing is stored.
            presenterCam.startResult(EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue());
        } else {
            CheckDialogTask checkDialogTask = checkDialogFragment.getTask();
            // The arguments become params 0 to 2 (352, this presenter, the bytes), which is the
            // shape CheckDialogTask expects for that code.
            checkDialogTask.execute(352, this, bytes);
        }
    }

    @Override
    public TreatmentObtarix saveImagemCheck(byte[] bytes) {
        // Runs on the task's worker thread. Any exception, such as a missing area or a failed
        // insert, goes into the returned outcome instead of escaping.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AreaFuncionalidade areaFuncionalidade = getAreaFuncionalidade();
            ImagemFuncionalidadeIndicador imagem = new ImagemFuncionalidadeIndicador();
            imagem.setAtivo(true);
            imagem.setIdArea(areaFuncionalidade.getIdArea());
            imagem.setIdFuncionalidade(areaFuncionalidade.getIdFuncionalidade());
            imagem.setIdTipoIndicador(EnumTypeCheck.CHECK_IN.getType() == getTypeFlow()
                    ? EnumTipoIndicador.FOTO_CHECK_IN.getValue() : EnumTipoIndicador.FOTO_CHECK_OUT.getValue());
            // The photo is stored as the base64 text from presenterUtil, not as raw bytes.
            imagem.setImagem(presenterUtil.base64(bytes));
            // The row is keyed by the client until the visit exists: Avaliacao
            // .updateImagemFuncionalidadeIndicador then writes the visit's GUID into ObjetoGUID.
            imagem.setIdCodigo(getCliente() != null ? getCliente().getIdCodigo() : null);
            imagem.setObservacao("");
            // NAO_ENVIADO marks the row as not yet sent. Both dates come from two separate calls
            // to the same formatter.
            imagem.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
            imagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            imagem.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
            imagem.insert();
            // the photo asked by the rule is taken, so the next tap measures the distance
            getCoordenadasPresenter().setIsImagemFuncionalidadeIndicador(false);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Shows how far the user is from the client. The visit can still start out of route, and the
     * reading then keeps its pending protocol status.
     */
    @Override
    public void localeOff(final DistanceTo distanceTo) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // %.0f rounds to whole meters, so 152.6 prints as "153 m"; a missing distance prints as 0.
        String message = String.format(Locale.getDefault(),
                "Você está a %.0f m do cliente, fora do raio permitido.",
                distanceTo.getDistance() != null ? distanceTo.getDistance() : 0f);
        new AlertDialog.Builder(activity)
                .setTitle("Fora de rota")
                .setMessage(message)
                .setNegativeButton("Cancelar", null)
                .setPositiveButton("Fora de rota", (dialog, which) -> {
                    distanceTo.setMessage(getDescriptionSucesso("fora de rota"));
                    getOnReturnCoordenadas().onSave(distanceTo);
                })
                .show();
    }

    @Override
    public void toast(String mensagem, int time) {
        // A null message, or a Util presenter not yet set, is ignored instead of shown.
        if (presenterUtil != null && mensagem != null) {
            presenterUtil.toast(mensagem, time);
        }
    }
}
