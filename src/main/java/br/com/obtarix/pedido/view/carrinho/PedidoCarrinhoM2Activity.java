/*
 * Shopping-cart screen for an order: it sets up five status buttons and a two-item floating menu,
 * hands its views to a presenter that holds the order, client and user, and runs background tasks
 * whose results return through taskCompleted, keyed by the integer in the first slot of the result
 * list. onCreate calls init, load and task in that order. load needs the menu that init builds,
 * because the spotlight tour reads menu items 0 and 1. task needs the presenter that load creates.
 * The cart list is re-read from the order on creation, on resume and after a swipe-to-delete is
 * confirmed, and most user actions go straight to the presenter.
 */
package br.com.obtarix.pedido.view.carrinho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.pedido.AppBaseObtarixPedidoCarrinhoActivity;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoM2Presenter;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoM2PresenterImpl;
import br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.holder.ViewHolder;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class PedidoCarrinhoM2Activity extends AppBaseObtarixPedidoCarrinhoActivity implements InitMVP,
    IAsyncTaskRunner<Object>,
    FilterMenu.OnMenuChangeListener,
    View.OnClickListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

  /**
   * Created in load and used by every callback; it is null only before load runs, which onResume
   * checks for.
   */
  private PedidoCarrinhoM2Presenter presenter;
  /**
   * Holds only the most recently launched task; each launch replaces it with a new PedidoTask from
   * getTask.
   */
  private PedidoTask task;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order is required: load reads the menu built by init, and task reads the order through
    // the presenter that load creates.
    this.init();
    this.load();
    this.task();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-reads the order's item list and hands it to the adapter, so the cart matches the order
    // whenever the screen returns to the front.
    if (this.presenter != null) {
      if (this.presenter.getPedido() != null) {
        this.presenter.getPedido().resetPedidoItemRequisicaoList();
        this.presenter.adapter(this.presenter.getPedido().getPedidoItemRequisicaoList());
      }
    }
  }

  @Override
  public void init() {
    super.getFilterMenuLayout();
    super.getSearchView();
    super.getRecyclerView();
    // Pull-to-refresh is switched off; the list is refreshed by requisicao, onResume and the
    // delete callback instead.
    super.getPullToRefreshView().setEnabled(false);

    super.getLinearVisible();

    // Each status slot gets an icon, a hidden count text, a legend and this activity as click
    // listener; onClick tells the slots apart by their layout id.
    super.getStatusOne().setImageResource(R.drawable.ic_credit_card_black_24dp);
    super.getStatusTxtOne().setVisibility(View.GONE);
    super.getStatusLegendOne().setText("Pagamento");
    super.getStatusRLOne().setOnClickListener(this);

    super.getStatusTwo().setImageResource(R.drawable.ic_store_blue_24dp);
    super.getStatusTxtTwo().setVisibility(View.GONE);
    super.getStatusLegendTwo().setText("PDV");
    super.getStatusRLTwo().setOnClickListener(this);

    super.getStatusThree().setImageResource(R.drawable.ic_attach_money_green_24dp);
    super.getStatusTxtThree().setVisibility(View.GONE);
    super.getStatusLegendThree().setText("Total");
    super.getStatusRLThree().setOnClickListener(this);

    super.getStatusFor().setImageResource(R.drawable.ic_assignment_black_24dp);
    super.getStatusTxtFor().setVisibility(View.GONE);
    super.getStatusLegendFor().setText("Extrato");
    super.getStatusRLFor().setOnClickListener(this);

    super.getStatusFive().setImageResource(R.drawable.ic_info_green_24dp);
    super.getStatusTxtFive().setVisibility(View.GONE);
    super.getStatusLegendFive().setText("Info");
    super.getStatusRLFive().setOnClickListener(this);
    // Only the fifth slot is made visible explicitly here.
    super.getStatusRLFive().setVisibility(View.VISIBLE);


    // Builds the menu now because load later reads its items by index.
    this.menu(super.getFilterMenuLayout());

  }

  /**
   * Adds the add-item and observation icons in that order, which fixes the indices 0 and 1 that
   * load uses for the tour; onMenuItemClick maps clicks back by view id, not by position.
   */
  protected void menu(FilterMenuLayout filterMenuLayout) {
    final FilterMenu.Builder builder = new FilterMenu.Builder(this.getActivity());
    builder.addItem(super.view(EnumTypeIcon.ICON_ADD_MORE));
    builder.addItem(super.view(EnumTypeIcon.ICON_OBSERVACAO));

    //attach the layout to the menu
    builder.attach(filterMenuLayout);
    builder.withListener(this);
    //build the menu
    final FilterMenu menu = builder.build();
    menu.expand(true);
  }

  @Override
  public void load() {
    // This activity is passed as both context and activity, since getContext and getActivity both
    // return this.
    this.presenter = new PedidoCarrinhoM2PresenterImpl(this.getContext(), this.getActivity());
    this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
    this.presenter.setSpotlightPresenter(new SpotlightPresenterImpl(this.getActivity()));
    this.presenter.setClass(this.getActivityP());
    // Gives the presenter the list, the Total slot and the search view to work with.
    this.presenter.view(super.getRecyclerView(), super.getStatusRLThree(), super.getSearchView());
    this.presenter.getModuloPedido();
    this.presenter.getSubFuncionalidade();
    this.presenter.getCliente();
    this.presenter.getPedido();
    this.presenter.setUsuarioLogado(super.getUsuarioLogado());
    this.presenter.getUsuarioLogado();
    // Tints the Extrato icon red.
    this.presenter.getPresenterUtil().setImageTintList(super.getStatusFor(), R.color.red_600);

    this.presenter.getSpotlightPresenter().menu(super.getFilterMenuLayout());

    // Registers seven spotlight steps in the order written. Each id is the class simple name plus
    // a suffix, for example "PedidoCarrinhoM2Activity_id_one". get(0) and get(1) require the menu
    // from init to hold at least two items.
    this.presenter.getSpotlightPresenter().addNewSpotlight(
            new Spotlight(super.getFilterMenuLayout().getMenu().getItems().get(0).getView(),
                    "Inclusão",
                    "Inclusão de novos itens no carrinho, toque na tela para o próximo slide.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_one"),

            new Spotlight(super.getFilterMenuLayout().getMenu().getItems().get(1).getView(),
                    "Obeservações",
                    "adicione obeservações, toque na tela para o próximo slide.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_two"),

            new Spotlight(super.getStatusRLFive(),
                    "Informações",
                    "Aqui você encontra as informações sobre os ícones, toque na tela para o próximo slide.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_three"),

            new Spotlight(super.getStatusRLFor(),
                    "Extrato",
                    "Aqui você encontra os detalhes do extrato, toque na tela para o próximo slide.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_for"),


            new Spotlight(super.getStatusRLThree(),
                    "Total",
                    "Aqui você encontra o total a pagar, toque na tela para o próximo slide.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_five"),

            new Spotlight(super.getStatusRLTwo(),
                    "PDV",
                    "Aqui você encontra o PDV selecionado, toque na tela para o próximo slide.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_six"),

            new Spotlight(super.getStatusRLOne(),
                    "Pagamento",
                    "Aqui você encontra as formas de pagamento, Toque na tela para finalizar apresentação.",
                    PedidoCarrinhoM2Activity.class.getSimpleName() + "_id_seven"));

    super.toolbar("Carrinho");
  }

  private PedidoCarrinhoM2Activity getActivityP() {
    return this;
  }

  @Override
  public void task() {
    // taskItem runs first on the calling thread, so the cart shows before the background loads.
    // Then tasks 185 and 186 start, each with its own progress notifier, and their results arrive
    // in taskCompleted under the same ids.
    this.taskItem();
    this.task = this.getTask();
    this.task.execute(185);
    this.task = this.getTask();
    this.task.execute(186);
  }

  /**
   * Refreshes the cart and, unless the order is flagged as a stock suggestion, asks the presenter
   * to show its dialog; runs on creation and after each confirmed deletion.
   */
  public void taskItem() {
    this.requisicao();
    if (!this.presenter.getPedido().getIsEstoqueSugestao()) {
      this.presenter.dialog();
    }
  }


  /**
   * Reloads the item list from the order, then shows either the list or the empty text; the circle
   * progress is hidden in both cases. When the list is empty, the search and list are hidden and
   * the adapter is left as it was.
   */
  public void requisicao() {
    this.presenter.getPedido().resetPedidoItemRequisicaoList();
    final List<PedidoItemRequisicao> pedidoItemRequisicao = this.presenter.getPedido().getPedidoItemRequisicaoList();
    if (!pedidoItemRequisicao.isEmpty()) {
      super.getLinearVisible();
      super.getSearchView().setVisibility(View.VISIBLE);
      super.getRecyclerView().setVisibility(View.VISIBLE);
      super.getCircleProgressView().setVisibility(View.GONE);
      super.getTextViewEmpty().setVisibility(View.GONE);

      this.presenter.adapter(pedidoItemRequisicao);
    } else {
      super.getLinearVisible();
      super.getSearchView().setVisibility(View.GONE);
      super.getRecyclerView().setVisibility(View.GONE);
      super.getCircleProgressView().setVisibility(View.GONE);
      super.getTextViewEmpty().setVisibility(View.VISIBLE);
    }
  }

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

  @Override
  public void taskCompleted(Object result) {
    // Every result is a List whose element 0 is the Integer id given to execute; later elements
    // are the payload for that id.
    final List<Object> resultTask = (List<Object>) result;
    final Integer id = (Integer) resultTask.get(0);
    switch (id) {
      // 82 is the code lookup started from onActivityResult. A found product moves the adapter to
      // its product id; a null product shows a toast.
      case 82:
        final ObjetoProduto objetoProduto = (ObjetoProduto) resultTask.get(1);
        if (objetoProduto != null) {
          this.presenter.getAdapterPedidoItemProduto().setPositionIdProduto(objetoProduto.getIdProduto());
        } else {
          this.presenter.toast("Código não localizado.", 3);
          this.presenter.toast("Código não localizado.", 3);
        }
        break;
      // 90 shows the TreatmentObtarix message whatever its return flag is.
      case 90:
        final TreatmentObtarix treatmentInsert = (TreatmentObtarix) resultTask.get(1);
        if (!treatmentInsert.getIsReturn()) {
          this.presenter.toast(treatmentInsert.getMensagem(), 4);
        } else {
          this.presenter.toast(treatmentInsert.getMensagem(), 4);
        }
        break;
      // 108 opens the stock fragment when the return flag is false, or when it is true and an
      // object is attached. Only a true flag with a null object shows the error dialog.
      case 108:
        final TreatmentObtarix treatmentEstoque = (TreatmentObtarix) resultTask.get(1);
        if (!treatmentEstoque.getIsReturn()) {
          final PedidoEstoqueFragment dialog = PedidoEstoqueFragment.newInstance(
                  this.presenter.getSubFuncionalidade(),
                  this.presenter.getPedido(),
                  this.presenter.getCliente());
          dialog.show(this.getSupportFragmentManager(), dialog.getTag());
        } else {
          if (treatmentEstoque.getObject() != null) {
            final PedidoEstoqueFragment dialog = PedidoEstoqueFragment.newInstance(
                    this.presenter.getSubFuncionalidade(),
                    this.presenter.getPedido(),
                    this.presenter.getCliente());
            dialog.show(this.getSupportFragmentManager(), dialog.getTag());
          } else {
            this.presenter.dialogError(treatmentEstoque);
          }
        }
        break;
      // 185 carries products in element 1 and categories with subcategories in element 2; both are
      // stored on the presenter.
      case 185:
        this.presenter.setListObjetoProduto((List) resultTask.get(1));
        this.presenter.setListCategoriaSubCategoria((List) resultTask.get(2));
        break;
      // 186 carries the payment conditions in element 1.
      case 186:
        this.presenter.setListCondicaoPagamento((List) resultTask.get(1));
        break;
    }
  }

  @Override
  public void taskProgressUpdate(Integer... id) {

  }

  @Override
  public void onCancelled() {

  }

  private IAsyncTaskRunner getIAsyncTaskRunner() {
    return this;
  }

  /**
   * Builds a new notifier on each call, with "Aguarde"/"Carregando..." text, and makes it
   * non-cancelable; its callbacks return to this activity through IAsyncTaskRunner.
   */
  public PedidoTask getTask() {
    final ProgressBarAsyncNotifier task = new ProgressBarAsyncNotifier(this.getIAsyncTaskRunner(), "Aguarde", "Carregando...");
    task.setCancelable(false);
    return new PedidoTask(task);
  }

  @Override
  public void onMenuItemClick(View view, int position) {
    // Maps the clicked view's id to its icon; an unknown id gives null and the click is ignored.
    final EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
    if (enumTypeIcon != null) {
      switch (enumTypeIcon) {
        case ICON_ADD_MORE:
          this.presenter.dialogItem();
          break;
        case ICON_OBSERVACAO:
          this.presenter.observacao();
          break;
        default:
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
  public void onClick(View v) {
    // Dispatches by the status slot's layout id; the PDV slot passes its own view to the
    // presenter.
    switch (v.getId()) {
      case R.id.activity_default_search_status_rl_one:
        this.presenter.pagamento();
        break;
      case R.id.activity_default_search_status_rl_two:
        this.presenter.cliente(super.getStatusRLTwo());
        break;
      case R.id.activity_default_search_status_rl_three:
        this.presenter.total();
        break;
      case R.id.activity_default_search_status_rl_for:
        this.presenter.extrato();
        break;
      case R.id.activity_default_search_status_rl_five:
        this.presenter.legend();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Handles only request code 100. On RESULT_OK, the EXTRA_TEXT string is looked up by task 82,
    // whose result is handled in taskCompleted; any other result code shows a toast.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        this.task = this.getTask();
        this.task.execute(82, intent.getStringExtra(Intent.EXTRA_TEXT));
      } else {
        this.presenter.toast("Item não localizado", 2);
      }
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    // Swipes on holders of any other type are ignored.
    if (viewHolder instanceof ViewHolder) {
      // Re-reads the order's items before indexing them by the holder's adapter position.
      this.presenter.getPedido().resetPedidoItemRequisicaoList();
      final PedidoItemRequisicao pedidoItemRequisicao = this.presenter.getPedido().getPedidoItemRequisicaoList().get(viewHolder.getAdapterPosition());
      final MaterialDialog.Builder builder = new MaterialDialog.Builder(PedidoCarrinhoM2Activity.this.getActivity());
      builder.title("Item");
      builder.content("Deseja deletar o item " + pedidoItemRequisicao.getNome());
      builder.positiveText("Deletar");
      builder.negativeText("Cancelar");
      builder.titleGravity(GravityEnum.CENTER);
      builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
      builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.NEGATIVE);
      builder.positiveColor(Color.WHITE);
      builder.negativeColor(Color.WHITE);
      // The dialog can't be dismissed without a choice, so every swipe ends in either a delete or
      // a cancel.
      builder.cancelable(false);
      // Deletes the request item and its product item, then taskItem rebuilds the list and may
      // show the presenter dialog again.
      builder.onPositive(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          pedidoItemRequisicao.delete();
          pedidoItemRequisicao.getItemPedidoObjetoProduto().delete();
          PedidoCarrinhoM2Activity.this.taskItem();
          dialog.dismiss();
        }
      });
      // Cancelling rebinds the adapter, so the swiped row is drawn again in its place.
      builder.onNegative(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          PedidoCarrinhoM2Activity.this.presenter.getAdapter().notifyDataSetChanged();
          dialog.dismiss();
        }
      });
      builder.show();
    }
  }
}
