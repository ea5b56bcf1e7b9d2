/*
 * An Android screen that lists the items of a client evaluation, offers product lists and photos,
 * and lets items be deleted by swiping. onCreate runs init, load and task in that order. load
 * builds the presenters, and task then reads the form, area and client held by the main presenter
 * to start four numbered background jobs. Each job is a new PesquisaTask whose result comes back
 * to taskCompleted as a list: element 0 is the job id and the rest is its payload. taskCompleted
 * stores the payload in fields or hands it to the presenter, and some cases start follow-up jobs
 * (14 leads to 16, 16 to 17, 24 to 19). The product lists cached here feed the floating filter
 * menu in onMenuItemClick.
 */
package br.com.obtarix.pesquisa.view.preco.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.preco.presenter.PricePesquisaPresenter;
import br.com.obtarix.pesquisa.view.preco.presenter.PricePesquisaPresenterImpl;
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
 * The activity is its own listener for clicks, background-task callbacks, swipe-to-delete on the
 * list and the filter menu. Every callback therefore shares the fields below.
 */
public class PricePesquisaActivty extends AppBasePesquisaActivity
        implements InitMVP, View.OnClickListener,
        IAsyncTaskRunner<Object>,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        FilterMenu.OnMenuChangeListener {

    /**
     * Holds the form, functional area, client and evaluation whose ids are passed to every job. It
     * must be created in load before task or any job launch reads it.
     */
    private PricePesquisaPresenter presenter;

    private SavePhotoPresenter presenterSavePhoto;

    /**
     * Replaced with a fresh task before every execute call, so it only refers to the most recently
     * launched job; earlier jobs keep running and still report to taskCompleted.
     */
    private PesquisaTask task;

    /**
     * Filled by job 6 and indexed by adapter position in onSwiped, so it must match what the
     * adapter shows.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems;
    private List<AvaliacaoImagem> avaliacaoImagems;
    /**
     * The three product lists come from job 19 and stay null until it completes; onMenuItemClick
     * checks for null before using them.
     */
    private List<ObjetoProduto> objetoProdutosInterno;
    private List<ObjetoProduto> objetoProdutosConcorrente;
    private List<ObjetoProduto> objetoProdutosAgrupado;

    private CameraPresenter presenterCam;
    private UtilPresenter presenterUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must come before load, because load hands the filter menu layout and recycler view
        // to the util presenter. load must come before task, because task reads the presenter's
        // form and client.
        super.onCreate(savedInstanceState);

        this.init();

        this.load();

        this.task();
    }

    @Override
    public void init() {

        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        // Pull-to-refresh is switched off; data on this screen is reloaded only by the jobs
        // launched in code.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        // The menu item layout is inflated before this.menu builds the FilterMenu and attaches it
        // to the filter menu layout.
        super.layoutInflater(R.layout.layout_item_view_menu_filter);

        this.menu(super.getFilterMenuLayout());
    }


    @Override
    public void load() {
        this.presenter = new PricePesquisaPresenterImpl(this.getContext(), this.getActivity());

        this.presenterCam = new CameraPresenterImpl(this.getContext(), this.getActivity());

        this.presenterUtil = new UtilPresenterImpl(this.getContext(), this.getActivity());

        this.presenterSavePhoto = new SavePhotoPresenterImpl();

        // The presenter receives this activity as its view, together with the objects from its own
        // getters.
        this.presenter.objs(this,
                this.presenter.getAreaFuncionalidade(),
                this.presenter.getAvaliacao(),
                this.presenter.getFormulario(),
                this.presenter.getCliente(),
                this.presenter.getAvaliacaoCliente());

        this.presenter.view();

        // The camera and util presenters are shared with the main presenter, so photo dialogs
        // started there use the same camera instance that onActivityResult later reads.
        this.presenter.presentes(this.presenterCam, this.presenterUtil);

        this.presenterUtil.onScrollStateChanged(super.getFilterMenuLayout(), super.getRecyclerView());

        // The toolbar title is the form name, so getFormulario must already be non-null at this
        // point.
        super.toolbar(this.presenter.getFormulario().getNome());
    }


    @Override
    public void task() {
        // 18: questionário do formulário
        this.task = this.getTask(true);
        this.task.execute(18, this.presenter.getFormulario().getIdCodigo());

        // 6: itens da avaliação do cliente
        this.task = this.getTask(true);
        this.task.execute(6, this.presenter.getFormulario().getIdTipoFormulario(),
                this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                this.presenter.getCliente().getIdCodigo());

        // 19: listas de produtos
        this.task = this.getTask(true);
        // The trailing 0 is passed through to the job. Its result carries a product type in
        // element 3 that taskCompleted uses to choose a list.
        this.task.execute(19, this.presenter.getFormulario().getIdTipoFormulario(),
                this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                this.presenter.getCliente().getIdCodigo(), 0);

        // 17: imagens da avaliação
        this.task = this.getTask(true);
        this.task.execute(17, this.presenter.getFormulario().getIdTipoFormulario(),
                this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                this.presenter.getCliente().getIdCodigo());
    }


    @Override
    public void onClick(View view) {
        // The status row registered in init is the only view routed here; any other id falls
        // through.
        switch (view.getId()) {
            case R.id.activity_pesquisa_search_status_rl_for:
                this.presenter.legend();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object o) {
        // The cast is unchecked; every job is expected to return a List whose element 0 is an
        // Integer id. An id not listed below is ignored.
        List<Object> resultTask = (List<Object>) o;

        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 18: {
                Questionario questionario = (Questionario) resultTask.get(1);

                this.presenter.setQuestionario(questionario);

                break;
            }
            case 6: {
                this.avaliacaoClienteQuestionarioItems = (List<AvaliacaoClienteQuestionarioItem>) resultTask.get(1);

                // Either way the progress circle is hidden. A non-empty list shows the search bar
                // and the recycler with a new adapter. An empty list shows only the empty-state
                // text.
                if (!this.avaliacaoClienteQuestionarioItems.isEmpty()) {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    this.presenter.adapter(this, this.avaliacaoClienteQuestionarioItems);
                } else {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                break;
            }
            case 17: {
                this.avaliacaoImagems = (List<AvaliacaoImagem>) resultTask.get(1);
                this.presenter.itemsImagens(this.avaliacaoImagems);
                break;
            }
            case 19: {
                this.objetoProdutosInterno = (List<ObjetoProduto>) resultTask.get(1);
                this.objetoProdutosConcorrente = (List<ObjetoProduto>) resultTask.get(2);
                // All three lists are kept for the menu, but only the one matching tipoProduto
                // goes to itemsList. A type outside the three enum values leaves the presenter's
                // list unchanged.
                Integer tipoProduto = (Integer) resultTask.get(3);
                this.objetoProdutosAgrupado = (List<ObjetoProduto>) resultTask.get(4);

                if (tipoProduto.equals(EnumTipoProduto.PROPRIO.getType())) {
                    this.presenter.itemsList(this.objetoProdutosInterno);
                } else if (tipoProduto.equals(EnumTipoProduto.CONCORRENTE.getType())) {
                    this.presenter.itemsList(this.objetoProdutosConcorrente);
                } else if (tipoProduto.equals(EnumTipoProduto.AGRUPADO.getType())) {
                    this.presenter.itemsList(this.objetoProdutosAgrupado);
                }
                break;
            }
            case 24: {
                // Item deletado: recarrega as listas de produtos
                this.task = this.getTask(true);
                this.task.execute(19, this.presenter.getFormulario().getIdTipoFormulario(),
                        this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        this.presenter.getCliente().getIdCodigo(), 0);
                break;
            }
            case 14: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // When getIsReturn is false, the treatment object carries the captured image as
                // bytes. Otherwise only its message is shown as a toast.
                if (!treatmentObtarix.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarix.getObject();

                    // The save-photo presenter is a plain object, so everything it needs is copied
                    // from the main presenter right before each save. The questionnaire copied
                    // here is the one job 18 stored.
                    this.presenterSavePhoto.setUtilPresenter(this.presenter.getUtilPresenter());
                    this.presenterSavePhoto.setAreaFuncionalidade(this.presenter.getAreaFuncionalidade());
                    this.presenterSavePhoto.setFormulario(this.presenter.getFormulario());
                    this.presenterSavePhoto.setQuestionario(this.presenter.getQuestionario());
                    this.presenterSavePhoto.setAvaliacao(this.presenter.getAvaliacao());
                    this.presenterSavePhoto.setCliente(this.presenter.getCliente());
                    this.presenterSavePhoto.setTipoAvaliacaoImagem(this.presenter.getTipoAvaliacaoImagem());
                    this.presenterSavePhoto.setbytes(bytes);

                    // false means the notifier gets no circle view, so the list's progress circle
                    // is left untouched during the save.
                    this.task = this.getTask(false);
                    this.task.execute(16, this.presenterSavePhoto);
                } else {
                    this.presenter.toast(treatmentObtarix.getMensagem(), 6);
                }
                break;
            }
            case 16: {
                // Element 1 is the job's boolean result. Only when it is true are the evaluation
                // images reloaded with job 17, so the new photo appears; otherwise nothing
                // happens.
                boolean isPhoto = (boolean) resultTask.get(1);
                if (isPhoto) {
                    this.task = this.getTask(false);
                    this.task.execute(17, this.presenter.getFormulario().getIdTipoFormulario(),
                            this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                            this.presenter.getCliente().getIdCodigo());
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Builds a notifier that cannot be cancelled by the user. When isProgressCircle is true it
     * also drives the base activity's circle progress view; otherwise that view is set to null.
     */
    public PesquisaTask getTask(boolean isProgressCircle) {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                "Carregamento",
                "Carregando dados.");
        progressBarAsyncNotifier.setCancelable(false);

        if (isProgressCircle) {
            progressBarAsyncNotifier.setCircleProgressView(super.getCircleProgressView());
        } else {
            progressBarAsyncNotifier.setCircleProgressView(null);
        }

        return new PesquisaTask(progressBarAsyncNotifier);
    }

    /**
     * The three icons are added in this order, but onMenuItemClick identifies them by view id
     * through EnumTypeIcon.type, not by position.
     */
    private FilterMenu menu(FilterMenuLayout menuLayout) {
        return new FilterMenu.Builder(this)
                .addItem(super.icon(EnumTypeIcon.ICON_ADD_FOTO))
                .addItem(super.icon(EnumTypeIcon.ICON_ADD_PRODUTO_PROPRIO))
                .addItem(super.icon(EnumTypeIcon.ICON_ADD_PRODUTO_CONCORRENTE))
                .attach(menuLayout)
                .withListener(this)
                .build();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only rows of this app's ViewHolder type trigger the dialog. The item is looked up by
        // getAdapterPosition rather than the position argument.
        if (viewHolder instanceof ViewHolder) {
            final AvaliacaoClienteQuestionarioItem questionarioItem = this.avaliacaoClienteQuestionarioItems.get(viewHolder.getAdapterPosition());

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
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Delete job 24 and reload job 6 start back to back without waiting
                            // for each other, so job 6 may finish before the deletion does. Job
                            // 24's completion also triggers a job 19 reload.
                            task = getTask(true);
                            task.execute(24, questionarioItem);

                            task = getTask(true);
                            task.execute(6, presenter.getFormulario().getIdTipoFormulario(),
                                    presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                    presenter.getCliente().getIdCodigo());

                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // On cancel the adapter is fully refreshed, which redraws the row that
                            // the swipe had moved off screen.
                            presenter.getAdapterPrice().notifyDataSetChanged();

                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // The view id is mapped to a menu icon type; a null result means the click came from an
        // unknown view and is ignored.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());

        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_ADD_FOTO: {
                    this.presenter.dialogGridPhoto();
                    break;
                }
                case ICON_ADD_PRODUTO_PROPRIO: {
                    // When the presenter reports grouping, the own-product button offers the
                    // grouped list instead of the internal one. In both branches an empty or
                    // not-yet-loaded list shows an info toast instead of a dialog.
                    if (this.presenter.isGroup()) {
                        if (this.objetoProdutosAgrupado != null && !this.objetoProdutosAgrupado.isEmpty()) {
                            this.presenter.itemsList(this.objetoProdutosAgrupado);
                            this.presenter.dialogItems(EnumTipoProduto.AGRUPADO);
                        } else {
                            this.presenter.toast("Não há itens, para seleção.", TastyToast.INFO);
                        }
                    } else {
                        if (this.objetoProdutosInterno != null && !this.objetoProdutosInterno.isEmpty()) {
                            this.presenter.itemsList(this.objetoProdutosInterno);
                            this.presenter.dialogItems(EnumTipoProduto.PROPRIO);
                        } else {
                            this.presenter.toast("Não há itens, para seleção.", TastyToast.INFO);
                        }
                    }
                    break;
                }
                case ICON_ADD_PRODUTO_CONCORRENTE: {
                    if (this.objetoProdutosConcorrente != null && !this.objetoProdutosConcorrente.isEmpty()) {
                        this.presenter.itemsList(this.objetoProdutosConcorrente);
                        this.presenter.dialogItems(EnumTipoProduto.CONCORRENTE);
                    } else {
                        this.presenter.toast("Não há itens, para seleção.", TastyToast.INFO);
                    }
                    break;
                }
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

        // Only successful results are handled. A camera result sends the returned intent to job 14
        // for processing. A permission result turns off document mode and opens the camera, which
        // comes back here with the ABRIR_CAMERA code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                this.task = this.getTask(false);
                this.task.execute(14, presenterCam, data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                this.presenterCam.setImageDocuments(false);
                this.presenterCam.startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }
}
