package br.com.obtarix.checklist.presenter;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListPasso;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Regra;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.util.enums.EnumTipoRegra;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;
import java.util.List;

/**
 * Presenter for the checklist questionnaire: holds the step adapter, shows toasts and opens the
 * photo grid dialog.
 */
public class ControleCheckListQuestionarioPresenterImpl implements ControleCheckListQuestionarioPresenter {

    private RecyclerViewAdapterControleCheckListPasso recyclerViewAdapterControleCheckListPasso;

    @Override
    public void setRecyclerViewAdapterControleCheckListPasso(RecyclerViewAdapterControleCheckListPasso recyclerViewAdapterControleCheckListPasso) {
        this.recyclerViewAdapterControleCheckListPasso = recyclerViewAdapterControleCheckListPasso;
    }
    @Override
    public RecyclerViewAdapterControleCheckListPasso getRecyclerViewAdapterControleCheckListPasso() {
        return recyclerViewAdapterControleCheckListPasso;
    }

    /**
     * Always returns null; the same holds for getRespostaNULL and getDoubleResposta.
     */
    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public void toast(String mensagem, int status) {
        TastyToast.makeText(getActivity(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogGridPhoto(final List<AvaliacaoImagem> avaliacaoImagems) {
        // The adapter is built first so its selection listener, set after show(), can capture the
        // dialog it lives in.
        final RecyclerViewAdapterGridViewPhoto gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(getContext(), avaliacaoImagems, getPresenterUtil());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // the neutral button acts as the "add photo" button (its icon is set below)
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto))
                .negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair))
                .neutralText(".")
                .neutralColor(getPresenterUtil().getColor(R.color.white))
                .adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Regra regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                        // An inactive rule means no limit. When active, the count must stay below
                        // the maximum: with maximo 3, two photos still allow the camera, three
                        // give the warning.
                        if (regra.getAtivo()) {
                            if (avaliacaoImagems.size() < regra.getMaximo()) {
                                getCameraPresenter().permissionCamera();
                            } else {
                                toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                            }
                        }else{
                            getCameraPresenter().permissionCamera();
                        }
                        // autoDismiss(false) keeps button presses from closing the dialog, so
                        // every callback dismisses it itself.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false);
        final MaterialDialog dialog = builder.show();
        MDButton mdButton = dialog.getActionButton(DialogAction.NEUTRAL);
        // Only the start side gets the camera icon; getDrawable() yields null, which leaves the
        // other three sides empty.
        mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),getDrawable(), getDrawable(), getDrawable());
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection(AvaliacaoImagem avaliacaoImagemPesquisa) {
                // Selecting a photo deletes it at once and then closes the dialog.
                avaliacaoImagemPesquisa.delete();
                dialog.dismiss();
            }
        });
    }

    public Drawable getDrawable(){
        return null;
    }
}
