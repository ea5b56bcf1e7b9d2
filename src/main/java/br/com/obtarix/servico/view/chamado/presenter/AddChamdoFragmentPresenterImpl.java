/*
 * Drives the new-ticket fragment. The fragment first registers itself, its RecyclerView and the
 * helper presenters through thiss, view and presenter. Ticket, login, user and functional area are
 * then read lazily from the fragment's arguments and cached in fields, so later calls reuse the
 * same objects. Attachment and send actions run through a task taken from the fragment. Its
 * results come back through adapter, dialogGridPhoto and dialogInfo, which build the list and the
 * MaterialDialog screens. The current evidence type is kept in one field shared by the photo,
 * gallery and file actions.
 */
package br.com.obtarix.servico.view.chamado.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.model.ViewChamado;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterGridViewPhotoChamado;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterStatusChamado;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterViewChamado;
import br.com.obtarix.servico.view.chamado.view.fragment.AddChamadoFragment;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoStatusChamado;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class AddChamdoFragmentPresenterImpl implements AddChamdoFragmentPresenter {

    private RecyclerViewAdapterViewChamado adapter;
    private RecyclerView recyclerView;
    private Context context;
    private Activity activity;
    private AddChamadoFragment addChamadoFragment;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;
    private Chamado chamado;
    private EnumTipoEvidenciaChamado enumTipoEvidenciaChamado;
    /**
     * Reassigned from the fragment on every request rather than created here.
     */
    private ServicoTask task;

    public AddChamdoFragmentPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public RecyclerViewAdapterViewChamado getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerViewAdapterViewChamado adapter) {
        this.adapter = adapter;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void thiss(AddChamadoFragment addChamadoFragment) {
        this.addChamadoFragment = addChamadoFragment;
    }

    @Override
    public void presenter(UtilPresenter presenterUtil, CameraPresenter presenterCam) {
        this.presenterUtil = presenterUtil;
        this.presenterCam = presenterCam;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }

    @Override
    public void dialogGridPhoto(List<ChamadoAnexo> chamadoAnexoList, final EnumTipoEvidenciaChamado evidenciaChamado) {
        RecyclerViewAdapterGridViewPhotoChamado gridViewPhoto = new RecyclerViewAdapterGridViewPhotoChamado(getContext(), chamadoAnexoList, getPresenterUtil());
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        dialog.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The label is a single dot drawn in white, so the button effectively shows only the icon
        // set after show().
        dialog.neutralText(".");
        dialog.neutralColor(getPresenterUtil().getColor(R.color.white));
        // The evidence type rides on the dialog tag so the neutral callback can read it back from
        // the dialog it receives.
        dialog.tag(evidenciaChamado);
        dialog.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        dialog.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Read from the tag, this holds the same value as the method parameter it shadows.
                EnumTipoEvidenciaChamado evidenciaChamado = (EnumTipoEvidenciaChamado) dialog.getTag();
                // FOTO and GALERIA both go through the camera presenter's permission step,
                // differing only in the documents flag (false vs true); ARQUIVO opens the system
                // file picker instead.
                if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.FOTO)) {
                    getPresenterCam().setImageDocuments(false);
                    getPresenterCam().permissionCamera();
                } else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.GALERIA)) {
                    getPresenterCam().setImageDocuments(true);
                    getPresenterCam().permissionCamera();
                } else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.ARQUIVO)) {
                    folder();
                }
                dialog.dismiss();
            }
        });
        // With auto-dismiss off, each callback closes the dialog itself, which it does on every
        // path.
        dialog.autoDismiss(false);
        final MaterialDialog mDialog = dialog.show();
        // The action button exists only once the dialog is shown, so the icon is set after show().
        final MDButton neutral = mDialog.getActionButton(DialogAction.NEUTRAL);
        if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.FOTO)) {
            neutral.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), null, null, null);
        } else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.GALERIA)) {
            neutral.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_collections_black_24dp), null, null, null);
        } else if (evidenciaChamado.equals(EnumTipoEvidenciaChamado.ARQUIVO)) {
            neutral.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_create_new_folder_black_24dp), null, null, null);
        }
        // Tapping a grid item deletes that attachment, closes the grid and reloads the same
        // evidence type, so the grid is rebuilt from the fresh results.
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoChamado.OnItemSelection() {
            @Override
            public void onSelection(ChamadoAnexo chamadoAnexo) {
                chamadoAnexo.delete();
                mDialog.dismiss();
                taskTipo(evidenciaChamado);
            }
        });
    }

    /**
     * Shared reload used after a deletion; it runs the same request as taskPhoto and document, but
     * for whatever type is passed in.
     */
    private void taskTipo(EnumTipoEvidenciaChamado enumTipoAnexo) {
        task = getAddChamadoFragment().getTask();
        // 131: request type that loads the attachments of the ticket
        task.execute(131, getChamado(), enumTipoAnexo);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public Login getLogin() {
        // Cached after the first non-null read; if the argument is missing the field stays null
        // and the arguments are read again on the next call.
        if (login == null) {
            login = getAddChamadoFragment().getArguments().getParcelable(EnumKeyExtra.LOGIN.getValues());
        }
        return login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        if (usuarioLogado == null) {
            usuarioLogado = getAddChamadoFragment().getArguments().getParcelable(EnumKeyExtra.USUARIO_LOGADO.getValues());
        }
        return usuarioLogado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getAddChamadoFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public AddChamadoFragment getAddChamadoFragment() {
        return addChamadoFragment;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public Chamado getChamado() {
        // Also replaced by the ticket created in dialogC, after which this returns that new object
        // instead of the argument.
        if (chamado == null) {
            chamado = getAddChamadoFragment().getArguments().getParcelable(EnumKeyExtra.CHAMADO.getValues());
        }
        return chamado;
    }

    @Override
    public EnumTipoEvidenciaChamado getEnumTipoEvidenciaChamado() {
        return enumTipoEvidenciaChamado;
    }

    @Override
    public void taskPhoto() {
        setEnumTipoEvidenciaChamado(EnumTipoEvidenciaChamado.FOTO);
        task = getAddChamadoFragment().getTask();
        task.execute(131, getChamado(), getEnumTipoEvidenciaChamado());
    }

    @Override
    public void document() {
        setEnumTipoEvidenciaChamado(EnumTipoEvidenciaChamado.GALERIA);
        task = getAddChamadoFragment().getTask();
        task.execute(131, getChamado(), getEnumTipoEvidenciaChamado());
    }

    @Override
    public void toast(String mensagem, int type) {
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void dialogC() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
        dialog.title("Novo Chamado");
        dialog.content("Deseja realizar novo chamado?");
        dialog.cancelable(false);
        dialog.autoDismiss(false);
        dialog.positiveText("Sim");
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Replaces the cached ticket, so getChamado and send work on this new record from
                // now on.
                chamado = new Chamado();
                chamado.setAtivo(true);
                chamado.setDataAtualizacao(null);
                chamado.setDataInclusao(null);
                chamado.setIdCodigo(null);
                // Send date, GUID, company and user come from the helper presenter and the
                // logged-in user, so getUsuarioLogado and getAreaFuncionalidade must resolve here.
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
                // ALTERADO is neither NAO_ENVIADO nor ENVIADO, so send() answers a ticket with
                // this status with its last warning.
                chamado.setStatusEnvio(EnumStatusAlteracao.ALTERADO.getType());
                chamado.setStatusCor("#FF000000");
                chamado.insert();
                dialog.dismiss();
            }
        });
        dialog.negativeText("Não");
        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // Declining closes the whole fragment, not just the dialog.
                getAddChamadoFragment().dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void folder() {
        // The type is stored before the picker starts, so it is ARQUIVO even when no app can
        // handle the request and only the error toast appears.
        setEnumTipoEvidenciaChamado(EnumTipoEvidenciaChamado.ARQUIVO);
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            getActivity().startActivityForResult(intent, EnumRequestCode.PICK_FILE_RESULT_CODE.getValue());
        } catch (ActivityNotFoundException ex) {
            TastyToast.makeText(getActivity(), ex.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
        }
    }

    @Override
    public void legend() {
        // Registers the five legend entries: the info header, the three attachment sources and the
        // send action.
        getPresenterUtil()
                .addLegenda(EnumItemLegenda.INFO_LEGENDA,
                        EnumItemLegenda.FILE_PHOTO,
                        EnumItemLegenda.FILE_GALERY,
                        EnumItemLegenda.FILE_FOLDER,
                        EnumItemLegenda.ENVIAR_CHAMADO);
    }

    @Override
    public void send() {
        boolean isEmpty = getChamado().getDescricao().isEmpty();
        boolean isStatusEnvio = getChamado().getStatusEnvio().equals(EnumStatusAlteracao.NAO_ENVIADO.getType());
        boolean isEnvio = getChamado().getStatusEnvio().equals(EnumStatusAlteracao.ENVIADO.getType());

        if (isStatusEnvio) {
            if (!isEmpty) {
                task = getAddChamadoFragment().getTask();
                // 129: request type that sends the ticket
                task.execute(129, getChamado());
            } else {
                toast("Descreva o chamado.", TastyToast.WARNING);
            }
        } else if (isEnvio) {
            toast("Chamado já enviado.", TastyToast.WARNING);
        } else {
            toast("Preenche o chamado corretamente.", TastyToast.WARNING);
        }
    }

    @Override
    public void setEnumTipoEvidenciaChamado(EnumTipoEvidenciaChamado enumTipoEvidenciaChamado) {
        this.enumTipoEvidenciaChamado = enumTipoEvidenciaChamado;
    }

    /**
     * Shows the send result: on success, the ticket number highlighted in a sentence; on failure,
     * the message in red. Below it the per-item statuses are listed.
     */
    @Override
    public void dialogInfo(TreatmentObtarix msg, List<TreatmentObtarix> encode) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        CharSequence titulo;
        // getIsReturn false is treated as success, so the message is read as the ticket number,
        // shown in blue bold between two plain black parts.
        if (!msg.getIsReturn()) {
            titulo = getPresenterUtil().contact(
                    getPresenterUtil().messageStyle("Seu chamado de  número ", Color.BLACK, Typeface.NORMAL, 1.0f),
                    getPresenterUtil().messageStyle(msg.getMensagem(), Color.BLUE, Typeface.BOLD, 1.0f),
                    getPresenterUtil().messageStyle(" foi enviado.", Color.BLACK, Typeface.NORMAL, 1.0f)
            );
        } else {
            titulo = getPresenterUtil().messageStyle(msg.getMensagem(), Color.RED, Typeface.BOLD, 1.0f);
        }
        builder.title("Status Envio");
        builder.content(titulo);
        builder.adapter(new RecyclerViewAdapterStatusChamado(encode), new LinearLayoutManager(getActivity()));
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // After OK the presenter calls the fragment's onDestroy directly rather than only
                // dismissing the dialog.
                getAddChamadoFragment().onDestroy();
            }
        });
        builder.show();
    }

    @Override
    public List<String> name(List<TreatmentObtarix> treatmentNonios) {
        List<String> aux = new ArrayList<>();
        // An empty input yields an empty list; null messages are added as null.
        for (TreatmentObtarix treatmentObtarix : treatmentNonios) {
            aux.add(treatmentObtarix.getMensagem());
        }
        return aux;
    }

    @Override
    public boolean getIsChamado() {
        // The BOOLEAN extra defaults to false when absent, so no new-ticket prompt appears unless
        // the caller set it.
        return getAddChamadoFragment().getArguments().getBoolean(EnumKeyExtra.BOOLEAN.getValues(), false);
    }

    @Override
    public void adapter(List<ViewChamado> chamadoList) {
        boolean isFirst = getAdapter() == null;
        // The first call creates the adapter and sets up the list's layout, bottom padding and
        // adapter once; later calls only swap the item list and redraw.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterViewChamado(this, chamadoList));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 5));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(chamadoList);
            getAdapter().notifyDataSetChanged();
        }
        // Checked only on the first call, so a refresh does not show the new-ticket dialog
        // again.
        if (isFirst && getIsChamado()) {
            dialogC();
        }
    }
}
