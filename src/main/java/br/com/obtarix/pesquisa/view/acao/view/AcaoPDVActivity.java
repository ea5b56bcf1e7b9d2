/*
 * Shows the items recorded for one client's form evaluation and lets the user save a photo, open a
 * category filter and delete items by swiping. onCreate sets up the base screen's views, builds
 * the presenters and then starts three background tasks, each chosen by a numeric code. Every
 * result comes back through taskCompleted as a list whose first element is that code and whose
 * second element is the payload. A camera result starts task 14, whose image bytes feed task 28 to
 * save the photo. A successful save or a finished delete (task 24) runs task 29 again to reload
 * the list. The main presenter holds the form, evaluation, client and questionnaire objects that
 * all these steps read.
 */
package br.com.obtarix.pesquisa.view.acao.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.acao.presenter.AcaoPDVActivityPresenter;
import br.com.obtarix.pesquisa.view.acao.presenter.AcaoPDVActivityPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.holder.ViewHolder;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.menu.FilterMenuLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Acts as its own task callback, click listener, swipe listener and filter menu listener, so all
 * those events arrive at the methods below.
 */
public class AcaoPDVActivity extends AppBasePesquisaActivity implements
        InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, FilterMenu.OnMenuChangeListener {
    /**
     * Created in load; it supplies the form, area, evaluation and client used to build every
     * task's arguments, so nothing that reads it may run before load.
     */
    private AcaoPDVActivityPresenter presenter;
    private UtilPresenter presenterUtil;
    private CameraPresenterImpl presenterCam;
    private SavePhotoPresenter presenterSavePhoto;
    private PesquisaTask task;
    /**
     * Rows last loaded by task 29; onSwiped indexes into it by adapter position, so it must match
     * the list the adapter is showing.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems;
    /**
     * Categories loaded by task 27; it stays null until that task completes.
     */
    private List<CategoriaSubCategoria> categoriaSubCategorias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: init prepares the views, and load creates the presenter whose form,
        // area and client task() reads for its arguments.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        // Pull-to-refresh is turned off, so the list is reloaded only by task 29 after a save or a
        // delete.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();

        //Informações de legenda do ícone de imagem
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        // A tap on the legend row reaches onClick, which asks the presenter for the legend.
        super.getStatusRLFor().setOnClickListener(this);

        super.layoutInflater(R.layout.layout_item_view_menu_filter);
        menu(super.getFilterMenuLayout());
    }

    /**
     * Builds a filter menu with a single action-PDV icon on the base layout; this activity is the
     * listener, so taps reach onMenuItemClick.
     */
    private FilterMenu menu(FilterMenuLayout menuLayout) {
        FilterMenu.Builder build = new FilterMenu.Builder(this);
        build.addItem(super.view(EnumTypeIcon.ICON_ACAO_PDV));
        build.attach(menuLayout);
        build.withListener(this);

        return build.build();
    }

    @Override
    public void load() {
        presenter = new AcaoPDVActivityPresenterImpl(getContext(), getActivity());
        presenterCam = new CameraPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenterSavePhoto = new SavePhotoPresenterImpl();

        presenter.view();
        // The presenter's own area, evaluation, form and client are passed back into it through
        // objs.
        presenter.objs(presenter.getAreaFuncionalidade(), presenter.getAvaliacao(), presenter.getFormulario(), presenter.getCliente());
        // The util and camera presenters are handed to the main presenter, which later supplies
        // the util presenter to the photo saver in case 14.
        presenter.presenters(presenterUtil, presenterCam);

        // Ties recycler scrolling to the filter menu layout through the util presenter.
        presenterUtil.onScrollStateChanged(super.getFilterMenuLayout(), super.getRecyclerView());

        super.toolbar(presenter.getFormulario().getNome());//título toolbar
    }

    @Override
    public void task() {
        // A new task object is built for each request. Code 18 takes the form id, 27 takes no
        // argument, and 29 takes the form type, area type and client id.
        task = getTask();
        task.execute(18, presenter.getFormulario().getIdCodigo());
        task = getTask();
        task.execute(27);
        task = getTask();
        task.execute(29,
                presenter.getFormulario().getIdTipoFormulario(),
                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                presenter.getCliente().getIdCodigo());
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    public AcaoPDVActivity getAcaoPDVActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Element 0 is the request code that started the task; element 1 is that task's payload.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            // 24 is a finished delete; the list is reloaded with the same three arguments used in
            // task().
            case 24:
                //item deletado, recarrega a lista
                task = getTask();
                task.execute(29,
                        presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        presenter.getCliente().getIdCodigo());
                break;

            case 14:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // When getIsReturn is false, the processed camera image is available as bytes;
                // when it is true, only a message is shown.
                if (!treatmentObtarix.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarix.getObject();

                    // The saver receives the current util presenter, area, form, questionnaire
                    // (stored by case 18), evaluation, client, image type, product object and
                    // category from the presenter before it runs as task 28.
                    presenterSavePhoto.setUtilPresenter(presenter.getPresenterUtil());
                    presenterSavePhoto.setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenterSavePhoto.setFormulario(presenter.getFormulario());
                    presenterSavePhoto.setQuestionario(presenter.getQuestionario());
                    presenterSavePhoto.setAvaliacao(presenter.getAvaliacao());
                    presenterSavePhoto.setCliente(presenter.getCliente());
                    presenterSavePhoto.setTipoAvaliacaoImagem(presenter.getTipoAvaliacaoImagem());

                    presenterSavePhoto.setbytes(bytes);//imagem em bytes
                    presenterSavePhoto.setObjetoProduto(presenter.getObjetoProduto());

                    presenterSavePhoto.setCategoria(presenter.getCategotia());

                    task = getTask();
                    task.execute(28, presenterSavePhoto);
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), 6);
                }
                break;

            case 28:
                TreatmentObtarix treatmentObtarixPhoto = (TreatmentObtarix) resultTask.get(1);
                // A successful save reloads the list; a failure only shows an error toast.
                if (!treatmentObtarixPhoto.getIsReturn()) {
                    task = getTask();
                    task.execute(29,
                            presenter.getFormulario().getIdTipoFormulario(),
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                            presenter.getCliente().getIdCodigo());
                } else {
                    presenter.toast("Erro na seleção", TastyToast.ERROR);
                }
                break;

            // Categories decide whether the search and list views are shown; the filter menu is
            // made visible in both branches.
            case 27:
                categoriaSubCategorias = (List<CategoriaSubCategoria>) resultTask.get(1);
                if (!categoriaSubCategorias.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);//esconde
                    super.getRecyclerView().setVisibility(View.VISIBLE);//recycler
                    super.getTextViewEmpty().setVisibility(View.GONE);//caso não tenha nenhuma opção
                    super.getFilterMenuLayout().setVisibility(View.VISIBLE);//habilita menu filter
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);//esconde
                    super.getRecyclerView().setVisibility(View.GONE);//recycler
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);//caso não tenha nenhuma opção
                    super.getFilterMenuLayout().setVisibility(View.VISIBLE);//habilita menu filter
                }
                break;

            case 18:
                // Stored on the presenter, where case 14 reads it for the photo saver.
                presenter.setQuestionario((Questionario) resultTask.get(1));
                break;

            case 29:
                avaliacaoClienteQuestionarioItems = (List<AvaliacaoClienteQuestionarioItem>) resultTask.get(1);
                // With rows, the search and list views are shown and a new adapter is bound to
                // them; with none, the empty text is shown and presenter.delete() is called.
                if (avaliacaoClienteQuestionarioItems.size() != 0) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);//esconde
                    super.getRecyclerView().setVisibility(View.VISIBLE);//recycler
                    super.getTextViewEmpty().setVisibility(View.GONE);//caso não tenha nenhuma opção

                    presenter.adapter(getAcaoPDVActivity(), avaliacaoClienteQuestionarioItems);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);//esconde
                    super.getRecyclerView().setVisibility(View.GONE);//recycler
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);//caso não tenha nenhuma opção

                    presenter.delete();
                }
                break;
        }
    }

    public PesquisaTask getTask() {
        // Each task gets its own non-cancelable progress notifier, so the user waits on the
        // "Carregando..." indicator while it runs.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);

        return new PesquisaTask(progressBarAsyncNotifier);
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the legend row is handled; other views that send clicks here are ignored.
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.legend();//legenda
                break;
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Maps the tapped view's id to an icon type; an unknown id gives null and is ignored.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_ACAO_PDV:
                    // Passes the categories from task 27; if that task has not returned yet, the
                    // value passed is null.
                    presenter.itemList(categoriaSubCategorias);//menu filter
                    presenter.dialogFlow();//abre o filter dialog e espera a ação do usuário
                    break;
            }
        }
    }

    @Override
    public void onMenuCollapse() {

    }

    @Override
    public void onMenuExpand() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled camera or permission flow, does nothing.
        if (resultCode == RESULT_OK) {//caso RESULT_CANCELED não tratar, apenas para RESULT_OK
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {//asynctask para tratar a imagem...
                task = getTask();
                // Task 14 processes the returned intent with the camera presenter, and its result
                // arrives in case 14 of taskCompleted.
                task.execute(14, presenterCam, data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {//permissão da câmera concedida
                // Once permission is granted, the camera is opened with the ABRIR_CAMERA request
                // code, so the photo comes back through the branch above.
                presenterCam.setImageDocuments(false);
                presenterCam.startResult(EnumRequestCode.ABRIR_CAMERA.getValue());//chamará o ABRIR_CAMERA novamente
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        if (viewHolder instanceof ViewHolder) {
            // The row is looked up in the list from task 29 by the holder's adapter position, not
            // by the position parameter.
            final AvaliacaoClienteQuestionarioItem questionarioItem = avaliacaoClienteQuestionarioItems.get(viewHolder.getAdapterPosition());
            new MaterialDialog.Builder(this)
                    .title("Item")
                    .content("Deseja deletar o item " + questionarioItem.getNomeItem())
                    .positiveText("Deletar")
                    .negativeText("Cancelar")
                    .titleGravity(GravityEnum.CENTER)
                    .btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE)
                    .btnSelector(R.drawable.md_btn_selector_custom, DialogAction.NEGATIVE)
                    .positiveColor(Color.WHITE)
                    .negativeColor(Color.WHITE)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            task = getTask();
                            // Task 24 deletes the item; its completion reloads the list through
                            // task 29.
                            task.execute(24, questionarioItem);
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // On cancel the adapter is refreshed so the swiped row is shown again;
                            // the list itself is left unchanged.
                            presenter.getAdapter().notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
