/*
 * Runs one survey screen for a single client. It lists the client's questionnaire items, and a
 * swipe deletes one after the user confirms. It also takes photos with the camera and opens
 * pickers for the products loaded for the client. onCreate runs init for the views, then load to
 * build the presenters, then task to start four background loads. Every background result comes
 * back to taskCompleted as a list whose first element is an integer code, and that code picks the
 * branch. Some branches start follow-up tasks: photo capture runs 14, then 16, then 17, and item
 * deletion runs 24, then 19.
 */
package br.com.obtarix.pesquisa.view.ruptura.view;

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
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.ruptura.presenter.RupturaPesquisaPresenter;
import br.com.obtarix.pesquisa.view.ruptura.presenter.RupturaPesquisaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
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
 * Acts as its own task callback, swipe listener, filter-menu listener and click listener, so every
 * asynchronous result and user action arrives through the methods below.
 */
public class RupturaPesquisaActivity extends AppBasePesquisaActivity implements InitMVP,
        IAsyncTaskRunner<Object>,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        FilterMenu.OnMenuChangeListener,
        View.OnClickListener {

    /**
     * Holds the form, client, functional area, evaluation and questionnaire that the task
     * arguments and the photo-saving setup read from.
     */
    private RupturaPesquisaPresenter presenter;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;
    /**
     * Overwritten by each getTask call, so it refers only to the most recently started task and
     * never to earlier ones still running.
     */
    private PesquisaTask task;
    private SavePhotoPresenter presenterSavePhoto;

    /**
     * The lists below stay null until their task result arrives: 13 fills the items, 17 the images
     * and 19 both product lists.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems;
    private List<AvaliacaoImagem> avaliacaoImagems;
    private List<ObjetoProduto> objetoProdutosInterno;
    private List<ObjetoProduto> objetoProdutosConcorrente;

    /**
     * load must run before task, because task reads the form, area and client from the presenter
     * that load creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    /**
     * Pull-to-refresh is turned off, and the status area becomes a button that onClick answers by
     * showing the legend.
     */
    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.layoutInflater(R.layout.layout_item_view_menu_filter);

        // The returned menu is discarded; building it attaches it to the layout and registers this
        // activity for its item clicks.
        menu(super.getFilterMenuLayout());
    }

    @Override
    public void load() {
        presenter = new RupturaPesquisaPresenterImpl(getContext(), getActivity());
        presenterCam = new CameraPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenterSavePhoto = new SavePhotoPresenterImpl();

        // Hands the presenter this view together with the entities it already holds, before the
        // presenter builds its view.
        presenter.objs(this, presenter.getAreaFuncionalidade(), presenter.getAvaliacao(), presenter.getFormulario(),
                presenter.getCliente(), presenter.getAvaliacaoCliente());

        presenter.view();

        // Gives the main presenter the camera and utility presenters created just above, so it can
        // use the same instances.
        presenter.presenters(presenterCam, presenterUtil);

        presenterUtil.onScrollStateChanged(super.getFilterMenuLayout(), super.getRecyclerView());

        super.toolbar(presenter.getFormulario().getNome());
    }

    /**
     * Starts four independent loads, each with the circle progress view: the questionnaire (18),
     * the items (13), the product lists (19) and the images (17). Their results may reach
     * taskCompleted in any order.
     */
    @Override
    public void task() {
        this.task = getTask(true);
        this.task.execute(18, presenter.getFormulario().getIdCodigo());

        this.task = getTask(true);
        this.task.execute(13, presenter.getFormulario().getIdTipoFormulario(),
                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo());

        this.task = getTask(true);
        this.task.execute(19, presenter.getFormulario().getIdTipoFormulario(),
                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo(), 0);

        this.task = getTask(true);
        this.task.execute(17, presenter.getFormulario().getIdTipoFormulario(),
                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Index 0 is the task code and the later indexes hold its payload. For example, a product
        // result looks like [19, own list, competitor list, product type].
        List<? extends Object> resultTask = (List<? extends Object>) result;
        switch (((Integer) resultTask.get(0)).intValue()) {
            // A non-empty list goes into a new adapter and the search and list views are shown. An
            // empty list hides them and shows only the empty-text view.
            case 13:
                avaliacaoClienteQuestionarioItems = (List<AvaliacaoClienteQuestionarioItem>) resultTask.get(1);

                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                    presenter.adapter(this, avaliacaoClienteQuestionarioItems);

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                break;
            // Result of processing the camera intent, started from onActivityResult.
            case 14:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // A TreatmentObtarix with getIsReturn() true carries a message to show instead of
                // photo bytes.
                if (!treatmentObtarix.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarix.getObject();

                    // Copies the current context from the main presenter into the save presenter,
                    // including the questionnaire set by case 18, before the bytes are saved by
                    // task 16.
                    presenterSavePhoto.setUtilPresenter(presenter.getUtilPresenter());
                    presenterSavePhoto.setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenterSavePhoto.setFormulario(presenter.getFormulario());
                    presenterSavePhoto.setQuestionario(presenter.getQuestionario());
                    presenterSavePhoto.setAvaliacao(presenter.getAvaliacao());
                    presenterSavePhoto.setCliente(presenter.getCliente());
                    presenterSavePhoto.setTipoAvaliacaoImagem(presenter.getTipoAvaliacaoImagem());

                    presenterSavePhoto.setbytes(bytes);

                    // Runs without the circle view, as does the save chain that follows.
                    this.task = getTask(false);
                    this.task.execute(16, presenterSavePhoto);
                } else
                    presenter.toast(treatmentObtarix.getMensagem(), 6);
                break;
            // Only a successful save reloads the image list through task 17; false leaves it
            // unchanged.
            case 16:
                boolean isPhoto = (boolean) resultTask.get(1);
                if (isPhoto) {
                    this.task = getTask(false);
                    this.task.execute(17, presenter.getFormulario().getIdTipoFormulario(),
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo());
                }
                break;
            case 17:
                avaliacaoImagems = (List<AvaliacaoImagem>) resultTask.get(1);
                presenter.itemsImagens(avaliacaoImagems);
                break;
            case 18:
                Questionario questionario = (Questionario) resultTask.get(1);
                presenter.setQuestionario(questionario);
                break;
            // Both product lists are always stored for the menu. The type at index 3 decides which
            // one the presenter shows; a type matching neither enum value leaves the presenter's
            // list unchanged.
            case 19:
                objetoProdutosInterno = (List<ObjetoProduto>) resultTask.get(1);
                objetoProdutosConcorrente = (List<ObjetoProduto>) resultTask.get(2);
                Integer tipoProduto = (Integer) resultTask.get(3);

                if (tipoProduto.equals(EnumTipoProduto.PROPRIO.getType()))
                    presenter.itemsList(objetoProdutosInterno);
                else if (tipoProduto.equals(EnumTipoProduto.CONCORRENTE.getType()))
                    presenter.itemsList(objetoProdutosConcorrente);
                break;
            // Finishes a deletion started from onSwiped, then reloads the product lists the same
            // way task() does.
            case 24:
                this.task = getTask(true);
                this.task.execute(19, presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo(), 0);
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a new notifier and task on every call, because each task instance is executed once
     * here. With true, the circle view is coloured with the login's primary colour and attached.
     * With false, no circle view is attached, which is how the photo tasks run.
     */
    public PesquisaTask getTask(boolean isProgressCircle) {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Carregamento", "Carregando dados.");

        if (isProgressCircle) {
            CircleProgressView progressView = super.getCircleProgressView();
            progressView.setBackgroundCircleColor(super.getLogin().primary());
            progressBarAsyncNotifier.setCircleProgressView(super.getCircleProgressView());
        } else
            progressBarAsyncNotifier.setCircleProgressView(null);

        return new PesquisaTask(progressBarAsyncNotifier);
    }

    /**
     * The items are added in this order: photo, own product, competitor product. onMenuItemClick
     * tells them apart by view id, not by position.
     */
    private FilterMenu menu(FilterMenuLayout menuLayout) {
        return new FilterMenu.Builder(this)
                .addItem(super.view(EnumTypeIcon.ICON_ADD_FOTO))
                .addItem(super.view(EnumTypeIcon.ICON_ADD_PRODUTO_PROPRIO))
                .addItem(super.view(EnumTypeIcon.ICON_ADD_PRODUTO_CONCORRENTE))
                .attach(menuLayout)
                .withListener(this)
                .build();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof ViewHolder) {
            // Indexes the item list with the adapter position. This relies on the adapter having
            // been built from this same list in case 13.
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
                            // Starts the delete (24), whose result triggers the product reload in
                            // taskCompleted, and then at once starts a fresh item load (13).
                            task = getTask(true);
                            task.execute(24, questionarioItem);

                            task = getTask(true);

                            task.execute(13, presenter.getFormulario().getIdTipoFormulario(),
                                    presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo());
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancelling redraws the list so the swiped row reappears, since
                            // nothing was removed from the data.
                            presenter.getAdapterRuptura().notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Only the status layout registered in init is handled; clicks from any other view are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.legend();
                break;
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Ids with no matching icon come back as null and are ignored.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());

        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_ADD_FOTO:
                    presenter.dialogGridPhoto();
                    break;

                case ICON_ADD_PRODUTO_PROPRIO:
                    // The list is null until task 19 completes, so a tap before then shows the
                    // same toast as an empty list.
                    if (objetoProdutosInterno == null || objetoProdutosInterno.isEmpty())
                        presenter.toast("Não há itens, para seleção.", TastyToast.INFO);
                    else {
                        // The chosen list is handed to the presenter before the dialog opens, so
                        // the dialog shows own products here and competitor products in the case
                        // below.
                        presenter.itemsList(objetoProdutosInterno);
                        presenter.dialogItems(EnumTipoProduto.PROPRIO);
                    }
                    break;

                case ICON_ADD_PRODUTO_CONCORRENTE:
                    if (objetoProdutosConcorrente == null || objetoProdutosConcorrente.isEmpty())
                        presenter.toast("Não há itens, para seleção.", TastyToast.INFO);
                    else {
                        presenter.itemsList(objetoProdutosConcorrente);
                        presenter.dialogItems(EnumTipoProduto.CONCORRENTE);
                    }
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

    /**
     * Only RESULT_OK is handled. A camera result sends the returned intent to task 14. A granted
     * permission result switches off document mode and opens the camera again with the capture
     * request code, which brings the flow back here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                this.task = getTask(false);
                this.task.execute(14, presenterCam, data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                presenterCam.setImageDocuments(false);
                presenterCam.startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }
}
