/*
 * Implements the ticket-message presenter. It reads the area, the new-ticket flag and the ticket
 * from the activity's Intent on first use and caches them, building a blank pending ticket when
 * none is passed. The activity wires in its helpers through the setters. envio then checks the
 * input and hands either the new ticket with its attachments, or a JSON reply for an existing
 * ticket, to the activity's ServicoTask. The attachment list is created on first access and shared
 * by the dialogs, envio and removeRepeat.
 */
package br.com.obtarix.servico.view.chamado.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.view.ChamadoMensagemActivity;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterGridViewPhotoChamado;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterStatusChamado;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoStatusChamado;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChamadoMensagemPresenterImpl implements ChamadoMensagemPresenter {

    private Context context;

    private Activity activity;

    private AreaFuncionalidade areaFuncionalidade;

    private Boolean isNewCalled;

    private Chamado chamado;

    private ChamadoMensagemActivity superClass;

    private UtilPresenter presenterUtil;

    private FilePresenter presenterFile;

    private UsuarioLogado usuarioLogado;

    private CameraPresenter cameraPresenter;

    private List<ChamadoAnexo> chamadoAnexos;

    /**
     * The Context and the Activity are kept separately. Intent extras, result-based launches,
     * toasts and dialog builders use the Activity, while getContext feeds the photo grid adapter.
     */
    public ChamadoMensagemPresenterImpl(Context context, Activity activity) {
        this.context  = context;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the Intent on the first call and cached. If the extra is missing the field
        // stays null, so the lookup repeats on every call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Boolean getIsNewCalled() {
        if (isNewCalled == null){
            // Defaults to false when the extra is absent. The Boolean is cached after the first
            // read, so the flag stays fixed for the presenter's life.
            isNewCalled = getActivity().getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
        }
        return isNewCalled;
    }

    @Override
    public Chamado getChamado() {
        // A ticket passed in the Intent takes priority. Because the result is cached, later calls
        // return the same object, so the description and type set on it elsewhere are what envio
        // checks.
        if (chamado == null){
            chamado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CHAMADO.getValues());
        }
        // With no ticket in the Intent, a new pending one is built. This needs setPresenterUtil
        // and setUsuarioLogado to have run and an AreaFuncionalidade extra to be present, because
        // the send date, GUID, company, user and functionality come from them. Ids, inclusion and
        // update dates and the solution stay null, and the send status is ALTERADO.
        if (chamado == null){
            chamado = new Chamado();
            chamado.setAtivo(true);
            chamado.setDataAtualizacao(null);
            chamado.setDataInclusao(null);
            chamado.setIdCodigo(null);
            chamado.setDataEnvio(getPresenterUtil().getSimpleDateTimeFormat());
            chamado.setNumeroChamado("");
            chamado.setDescricao("");
            chamado.setGUID(getPresenterUtil().getGUID());
            chamado.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
            chamado.setIdStatus(EnumTipoStatusChamado.PENDENTE_OBTARIX.getTipo());
            chamado.setIdTipoChamado(null);
            chamado.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            chamado.setIdUsuario(getUsuarioLogado().getIdUsuario());
            chamado.setSolucao(null);
            chamado.setStatus("Pendênte Obtarix");
            chamado.setTipoFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
            chamado.setTipoChamado("");
            chamado.setStatusEnvio(EnumStatusAlteracao.ALTERADO.getType());
            chamado.setStatusCor("#FF000000");
        }
        return chamado;
    }

    @Override
    public ChamadoMensagemActivity getSuper() {
        return superClass;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return  presenterUtil;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public FilePresenter getFilePresenter() {
        return presenterFile;
    }

    @Override
    public void setClass(ChamadoMensagemActivity chamadoMensagemActivity) {
        this.superClass = chamadoMensagemActivity;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public List<ChamadoAnexo> getListAnexos() {
        // Created on first use and then shared: envio sends this same list, and removeRepeat edits
        // it in place.
        if (chamadoAnexos == null){
            chamadoAnexos = new ArrayList<>();
        }
        return chamadoAnexos;
    }

    @Override
    public void removeRepeat() {
        // Collects each attachment that has a non-null id, once per equals, then removes all of
        // them. Afterwards the list holds only attachments whose id is null; for example [a(id 5),
        // b(null id), a(id 5)] becomes [b].
        List<ChamadoAnexo> chamadoAux      = new ArrayList<>();
        List<ChamadoAnexo> chamadoAnexos   = getListAnexos();
        for (ChamadoAnexo chamadoAnexo : chamadoAnexos) {
            if (chamadoAnexo.getIdCodigo() != null && !chamadoAux.contains(chamadoAnexo)) {
                chamadoAux.add(chamadoAnexo);
            }
        }
        chamadoAnexos.removeAll(chamadoAux);
    }

    @Override
    public void setPresenterCam(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    @Override
    public void folder() {
        // Offers any MIME type through a chooser, and the picked file comes back to the activity's
        // onActivityResult under PICK_FILE_RESULT_CODE. If no app can handle the request, the
        // exception message is shown as an error toast.
        try {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult(Intent.createChooser(intent, "Selecione o Arquivo"), EnumRequestCode.PICK_FILE_RESULT_CODE.getValue());
        } catch (ActivityNotFoundException ex) {
            TastyToast.makeText(getActivity(), ex.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
        }
    }

    @Override
    public void setPresenterFile(FilePresenter filePresenter) {
        this.presenterFile = filePresenter;
    }

    @Override
    public void envio() {
        // A new ticket needs a non-empty description and a chosen type id, and only then is it
        // sent with its attachments under task code 129. Otherwise a warning toast names what is
        // missing, with the description checked first.
        if (getIsNewCalled()){
            boolean isNoEmpty    = getChamado().getDescricao() != null && !getChamado().getDescricao().isEmpty();
            boolean isTipoChamado = getChamado().getIdTipoChamado() != null;
            if (isNoEmpty) {
                if (isTipoChamado) {
                    ServicoTask servicoTask = getSuper().getTask();
                    servicoTask.execute(Integer.valueOf(129), getChamado(), getListAnexos());
                }
                else {
                    toast("Qual tipo do Chamado...", TastyToast.WARNING);
                }
            }
            else {
                toast("Descreva o chamado...", TastyToast.WARNING);
            }
        }
        else {
            // For an existing ticket the text field holds a reply, and a null field or empty text
            // gives a warning. Otherwise a JSON body with the text, the ticket's id and the user's
            // id is sent with the attachments under task code 317. Any exception, such as one from
            // JSONObject.put, is shown as an error toast.
            try {
                boolean isNoEmpty    = getSuper().getTextInputEditText() != null && !getSuper().getTextInputEditText().getText().toString().isEmpty();
                if (isNoEmpty) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(DESCRICAO, getSuper().getTextInputEditText().getText().toString());
                    jsonObject.put(ID_CHAMADO, getChamado().getIdCodigo());
                    jsonObject.put(ID_USUARIO, getUsuarioLogado().getIdUsuario());
                    ServicoTask servicoTask = getSuper().getTask();
                    servicoTask.execute(Integer.valueOf(317), getListAnexos(), jsonObject.toString());
                }
                else {
                    toast("Descreva o chamado...", TastyToast.WARNING);
                }
            }
            catch (Exception e) {
                toast(e.getMessage(), TastyToast.ERROR);
            }
        }
    }

    @Override
    public void toast(String description, int status) {
        // status is a TastyToast type such as WARNING or ERROR, which sets the toast's style; the
        // duration is always long.
        TastyToast.makeText(getActivity(), description, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogInfo(TreatmentObtarix treatmentObtarix) {
        // cancelable(false) and autoDismiss(false) keep the dialog open until Ok is pressed, so
        // the positive callback must dismiss it itself.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The payload is cast to a list of TreatmentObtarix for the status list; a null payload
        // becomes an empty list.
        List<TreatmentObtarix>   treatmentNonios = treatmentObtarix.getObject() != null ? (List<TreatmentObtarix>) treatmentObtarix.getObject() : new ArrayList<TreatmentObtarix>();
        builder.title("Chamado");
        builder.content(treatmentObtarix.getMensagem());
        builder.adapter(new RecyclerViewAdapterStatusChamado(treatmentNonios), new LinearLayoutManager(getActivity()));
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // For a new ticket, confirming the result also closes the activity; for a reply,
                // the user stays on the screen.
                if (getIsNewCalled()){
                    getSuper().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void dialogAnexos(List<ChamadoAnexo> chamadoAnexos, EnumTipoEvidenciaChamado evidenciaChamado) {
        // Shows the attachments in a two-column grid. The neutral button carries a dot in white
        // text so that only its icon, chosen below by evidence type, stands out. The evidence type
        // is stored as the dialog tag so the callback can read it back.
        final RecyclerViewAdapterGridViewPhotoChamado gridViewPhoto = new RecyclerViewAdapterGridViewPhotoChamado(getContext(), chamadoAnexos, getPresenterUtil());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.tag(evidenciaChamado);
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // FOTO and GALERIA both go through permissionCamera and differ only in the
                // setImageDocuments flag, false for camera and true for gallery. ARQUIVO opens the
                // file chooser. The dialog closes after any choice.
                EnumTipoEvidenciaChamado evidenciaChamado  = (EnumTipoEvidenciaChamado) dialog.getTag();
                if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.FOTO)) {
                    getCameraPresenter().setImageDocuments(false);
                    getCameraPresenter().permissionCamera();
                }
                else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.GALERIA)) {
                    getCameraPresenter().setImageDocuments(true);
                    getCameraPresenter().permissionCamera();
                }
                else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.ARQUIVO)) {
                    folder();
                }
                dialog.dismiss();
            }
        });
        builder.autoDismiss(false);
        // The neutral button is taken from the shown dialog so that a left-hand drawable can be
        // set on it, which makes the icon the button's visible content instead of the white dot.
        MaterialDialog dialog = builder.show();
        MDButton       mdButton = dialog.getActionButton(DialogAction.NEUTRAL);
        if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.FOTO)) {
            mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), null, null, null);
        }
        else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.GALERIA)) {
            mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_collections_black_24dp), null, null, null);
        }
        else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.ARQUIVO)) {
            mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_create_new_folder_black_24dp), null, null, null);
        }
        // Selecting a grid item removes that attachment from the adapter's list at once, with no
        // confirmation step, and redraws the grid.
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoChamado.OnItemSelection() {
            @Override
            public void onSelection(ChamadoAnexo chamadoAnexo) {
                gridViewPhoto.getChamadoAnexos().remove(chamadoAnexo);
                gridViewPhoto.notifyDataSetChanged();
            }
        });
    }
}
