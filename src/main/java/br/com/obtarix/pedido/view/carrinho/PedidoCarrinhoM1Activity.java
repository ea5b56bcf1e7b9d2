/*
 * Drives the order cart screen: it sets up the base layout's five status buttons and a two-item
 * floating menu, builds the presenter, then starts background tasks named by integer codes and
 * feeds their results back into the presenter. onCreate runs init, load and task in that order,
 * because load uses views prepared by init and task reads the order held by the presenter. Each
 * task result arrives in taskCompleted as a list whose first element is the code, and a switch
 * routes the payload. Swiping a row asks for confirmation before deleting it, and a code read
 * through request 100 starts lookup task 82.
 */
package br.com.obtarix.pedido.view.carrinho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.pedido.AppBaseObtarixPedidoCarrinhoActivity;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoM1Presenter;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoM1PresenterImpl;
import br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenter;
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

/**
 * The activity is its own listener for async tasks, the floating menu, status-button clicks and
 * swipe-to-delete, so every callback runs on this instance and shares state through presenter.
 */
public class PedidoCarrinhoM1Activity extends AppBaseObtarixPedidoCarrinhoActivity implements InitMVP, IAsyncTaskRunner<Object> , 
																							 FilterMenu.OnMenuChangeListener , View.OnClickListener , RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
	/**
	 * Created in load(); onResume checks it for null before use.
	 */
	private PedidoCarrinhoM1Presenter presenter;
	private UtilPresenter presenterUtil;
	/**
	 * Replaced on every getTask call, so after task() starts two runs it holds only the second.
	 */
	private PedidoTask task;
	/**
	 * Built in menu(); addSpotlightPedidoCarrinho reads its items by index 0 and 1, so the order
	 * items are added in matters.
	 */
	private FilterMenu menu;
	/**
	 * Filled from the payload of task 104 and handed to the presenter.
	 */
	private List<ObjetoProduto> objetoProdutos;
	private List<CategoriaSubCategoria> categoriaSubCategorias;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        init();
        load();
        task();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resetting before reading makes the adapter show the current items when the screen comes
		// back into view.
		if(presenter != null && presenter.getPedido() != null) {
			presenter.getPedido().resetPedidoItemRequisicaoList();
			presenter.adapter(presenter.getPedido().getPedidoItemRequisicaoList());
		}
	}
	
	@Override
	public void init() {
		super.getFilterMenuLayout();
		super.getSearchView();
		super.getRecyclerView();
		// Pull-to-refresh is off; the list is refreshed only through requisicao and onResume.
		super.getPullToRefreshView().setEnabled(false);
		super.getLinearVisible();
		// All five status buttons follow one pattern (icon, hidden count text, legend, click
		// listener), and onClick tells them apart by container id.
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
		super.getStatusRLFive().setVisibility(View.VISIBLE);
		menu(super.getFilterMenuLayout());
	}
	
	protected void menu(FilterMenuLayout menuLayout) {
        // Item 0 is the add icon and item 1 the observation icon; the tour relies on this order.
        FilterMenu.Builder builder = new FilterMenu.Builder(getActivity());
        builder.addItem(super.view(EnumTypeIcon.ICON_ADD_MORE));
        builder.addItem(super.view(EnumTypeIcon.ICON_OBSERVACAO));
        builder.attach(menuLayout);
        builder.withListener(this);
        this.menu = builder.build();
        // Opens the menu as soon as the screen is built.
        this.menu.expand(true);
	}

	@Override
	public void load() {
		presenter = new PedidoCarrinhoM1PresenterImpl(getContext(), getActivity());
		presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
		presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
		presenter.setClass(getActivityP());
		// The presenter receives the list, the Total button and the search view to drive them
		// itself.
		presenter.view(super.getRecyclerView(), super.getStatusRLThree(), super.getSearchView());
		presenter.getSubFuncionalidade();
		presenter.getCliente();
		presenter.getPedido();
		// The logged user from the base class must be set before the getter below reads it.
		presenter.setUsuarioLogado(super.getUsuarioLogado());
		presenter.getUsuarioLogado();
		// Tints the Extrato icon red.
		presenter.getPresenterUtil().setImageTintList(super.getStatusFor(), R.color.red_600);
		super.toolbar("Carrinho");
	}
	 
	/**
	 * Registers a seven-step guided tour, from the two menu icons through Info, Extrato, Total,
	 * PDV and Pagamento; each step's key is the class simple name plus a suffix, and getActivityP
	 * returns this, so all keys share one prefix. Needs menu from init and presenter from load,
	 * and runs again at the end of every requisicao.
	 */
	public void addSpotlightPedidoCarrinho() {
		presenter.getSpotlightPresenter().menu(menu);
		presenter.getSpotlightPresenter().addSpotlight(new Spotlight(menu.getItems().get(0).getView(), "Inclusão", "inclusão de novos itens no carrinho, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_one"),
													   new Spotlight(menu.getItems().get(1).getView(), "Obeservações", "adicione obeservações, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_two"),
													   new Spotlight(super.getStatusRLFive(), "Informações", "Aqui você encontra as informações sobre os ícones, toque na tela para o próximo slide.", getActivityP().getClass().getSimpleName() + "_id_three"),
													   new Spotlight(super.getStatusRLFor(), "Extrato", "Aqui você encontra os detalhes do extrato, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_for"),
													   new Spotlight(super.getStatusRLThree(), "Total", "Aqui você encontra o total a pagar, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_five"),
													   new Spotlight(super.getStatusRLTwo(), "PDV", "Aqui você encontra o PDV selecionado, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_six"),
													   new Spotlight(super.getStatusRLOne(), "Pagamento", "Aqui você encontra as formas de pagamento, Toque na tela para finalizar apresentação.", getActivity().getClass().getSimpleName() + "_id_seven"));
	}
	
	private PedidoCarrinhoM1Activity getActivityP() {
		return this;
	}
	
	@Override
	public void task() {
		// A family order loads only categories (code 27, whose result goes to presenter.dFamily);
		// any other order shows the cart items and loads products (104) and payment conditions
		// (106) for the order's family id.
		if(presenter.getPedido().getIsFamilia()) {
			cSubCategoria();
		}else {
			taskItem();
			// Each code gets its own task and progress dialog from getTask.
			task = getTask(); task.execute(104, 0, 0, presenter.getPedido().getGUID(), presenter.getPedido().getIdFamilia());
		    task = getTask(); task.execute(106, presenter.getPedido().getIdFamilia());
		}
	}
	
	private void cSubCategoria() {
		task = getTask(); task.execute(27);
	}

	/**
	 * The presenter dialog opens unless the order is a stock suggestion.
	 */
	public void taskItem() {
		requisicao();
		if(!presenter.getPedido().getIsEstoqueSugestao()) {
			presenter.dialog();	
		}
	}
	
	public void requisicao() {
		
		// Reset first so the list read next reflects the stored items.
		presenter.getPedido().resetPedidoItemRequisicaoList();
		
		List<PedidoItemRequisicao> pedidoItemRequisicaos = presenter.getPedido().getPedidoItemRequisicaoList();
		
		// With items, list and search are shown; with none, both hide and an empty-state hint
		// appears.
		if (!pedidoItemRequisicaos.isEmpty()) {
		    super.getLinearVisible();
			super.getSearchView().setVisibility(View.VISIBLE);
			super.getRecyclerView().setVisibility(View.VISIBLE);
			super.getCircleProgressView().setVisibility(View.GONE);
            super.getTextViewEmpty().setVisibility(View.GONE);
            super.getImageViewEmpty().setVisibility(View.GONE);
            presenter.adapter(pedidoItemRequisicaos);
		} else {
		    super.getLinearVisible();
			super.getSearchView().setVisibility(View.GONE);
			super.getRecyclerView().setVisibility(View.GONE);
			super.getCircleProgressView().setVisibility(View.GONE);
            super.getTextViewEmpty().setVisibility(View.VISIBLE);

			// The hint mixes two styled text runs with an inline add icon, matching the menu icon
			// the user should tap.
			super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Para adicionar o produto no carrinho," + UtilPresenter.LINE + " Toque no icone ", Color.BLACK, Typeface.NORMAL, 1f),
					                                                              presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_add_black_24dp),
					                                                              presenter.getPresenterUtil().messageStyle(" do menu ao lado!", Color.BLACK, Typeface.NORMAL, 1f)));

			super.getImageViewEmpty().setVisibility(View.VISIBLE);
			super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
			// Alpha runs 0 to 255, so 65 draws the placeholder at about a quarter opacity.
			super.getImageViewEmpty().setImageAlpha(65);
		}
		
		// Runs for both empty and filled carts.
		addSpotlightPedidoCarrinho();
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

	@SuppressWarnings({ "unchecked" })
	@Override
	public void taskCompleted(Object result) {
		// Result contract: index 0 is the Integer task code, later indexes hold the payload; a
		// payload of another type fails these casts with ClassCastException.
		List<Object> resultTask = (List<Object>) result; Integer taskCode = (Integer) resultTask.get(0);
		switch (taskCode) {
			// Started from onActivityResult; a found product makes the item adapter position on
			// its id, otherwise a toast reports the code as not found.
			case 82:// Produto localizado pelo código lido.
				ObjetoProduto objetoProduto = (ObjetoProduto) resultTask.get(1);
				if (objetoProduto != null) {
				 	presenter.getAdapterPedidoItemProduto().setPositionIdProduto(objetoProduto.getIdProduto());
				}else {
					presenter.toast("Código não localizado.", 3); presenter.toast("Código não localizado.", 3);
				}
				break;
			
			case 104: //Carregando o objeto produto.
				// Index 1 holds products and index 2 the category/subcategory pairs; both are kept
				// in fields and passed to the presenter.
				objetoProdutos      = (List<ObjetoProduto>) resultTask.get(1);
				categoriaSubCategorias = (List<CategoriaSubCategoria>) resultTask.get(2);
				presenter.setListObjetoProduto(objetoProdutos);
				presenter.setListCategoriaSubCategoria(categoriaSubCategorias);
				break;
				
			case 106: //Carregando as condições de pagamento.
				List<CondicaoPagamento> condicaoPagamento = (List<CondicaoPagamento>) resultTask.get(1);
				presenter.setListCondicaoPagamento(condicaoPagamento);
				break;
			case 90:
				// The message is toasted the same way whether or not getIsReturn is true.
				TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
				if(!treatmentObtarix.getIsReturn()) {
					presenter.toast(treatmentObtarix.getMensagem(), 4);
				}else {
					presenter.toast(treatmentObtarix.getMensagem(), 4);
				}
				break;
			case 27:    
				// The raw list goes to the presenter to show the family choice.
				presenter.dFamily((List) resultTask.get(1));
				break;
			case 108:
				// The stock fragment opens when getIsReturn is false, or when it is true with a
				// non-null object; true with a null object shows an error dialog instead.
				TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
				if(!treatment.getIsReturn()) {
					PedidoEstoqueFragment estoqueDetalheFragment = PedidoEstoqueFragment.newInstance(presenter.getSubFuncionalidade(), presenter.getPedido(), presenter.getCliente());
					estoqueDetalheFragment.show(getSupportFragmentManager(), estoqueDetalheFragment.getTag());
				}else {
					if(treatment.getObject() != null) {
						PedidoEstoqueFragment estoqueDetalheFragment = PedidoEstoqueFragment.newInstance(presenter.getSubFuncionalidade(), presenter.getPedido(), presenter.getCliente());
						estoqueDetalheFragment.show(getSupportFragmentManager(), estoqueDetalheFragment.getTag());
					}else {
						presenter.dialogError(treatment);
					}
				}
				break;
		    default:
			break;
		}
	}
	
	@Override
	public void taskProgressUpdate(Integer... values) {
		
	}
	
	@Override
	public void onCancelled() {
		
	}
	
	private IAsyncTaskRunner getIAsyncTaskRunner() {
		return this;
	}
	
	public PedidoTask getTask(){
		// Each call builds a new non-cancelable "Aguarde / Carregando..." progress dialog, so the
		// user cannot dismiss it while the task runs.
		ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
		progressBarAsyncNotifier.setCancelable(false);
		PedidoTask task =  new PedidoTask(progressBarAsyncNotifier);
		return task;
	}

	@Override
	public void onMenuItemClick(View view, int position) {
        // Maps the tapped view id back to its icon type; ids with no type are ignored.
        EnumTypeIcon type = EnumTypeIcon.type(view.getId());
        if(type != null) {
        	switch(type) {
        		case ICON_ADD_MORE :
        			presenter.dialogItem();
        			break;
        		case ICON_OBSERVACAO :
        			presenter.observacao();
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
		// Five status containers: Pagamento, PDV (the presenter gets its container view), Total,
		// Extrato and Info legend.
		switch(v.getId()) {
			case R.id.activity_default_search_status_rl_one:
				presenter.pagamento();
				break;
			case R.id.activity_default_search_status_rl_two:
				presenter.cliente(super.getStatusRLTwo());
				break;
			case R.id.activity_default_search_status_rl_three:
				presenter.total();
				break;
			case R.id.activity_default_search_status_rl_for:
				presenter.extrato();
				break;
			case R.id.activity_default_search_status_rl_five:
				presenter.legend();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 returns the read code in EXTRA_TEXT; on RESULT_OK it is looked up by task
		// 82, any other result code shows a toast.
		if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
            	task = getTask();
                task.execute(82, data.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                presenter.toast("Item não localizado", 2);
            }
		}
	}

	@Override
	public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction, int position) {
		// Only rows whose holder is this project's ViewHolder type are handled.
		if (viewHolder instanceof ViewHolder) {
			presenter.getPedido().resetPedidoItemRequisicaoList();
			// The adapter position indexes the freshly reset list to pick the swiped item.
			final PedidoItemRequisicao pedidoItemRequisicao = presenter.getPedido().getPedidoItemRequisicaoList().get(viewHolder.getAdapterPosition());
			MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
			builder.title("Item"); 
			builder.content("Deseja deletar o item " + pedidoItemRequisicao.getNome());
			builder.positiveText("Deletar");
			builder.negativeText("Cancelar");
			builder.titleGravity(GravityEnum.CENTER);
			builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
			builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.NEGATIVE);
			builder.positiveColor(Color.WHITE);
			builder.negativeColor(Color.WHITE);
			// Not cancelable, so the user must choose; the negative path is what restores the
			// swiped row.
			builder.cancelable(false); 
			builder.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
					// Deletes the requisition and its linked product object, then taskItem reloads
					// the list and may reopen the presenter dialog.
					pedidoItemRequisicao.delete();
					pedidoItemRequisicao.getItemPedidoObjetoProduto().delete();
					taskItem();
					dialog.dismiss();
                }
			});
			builder.onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction which) {
					// Redraws all rows so the swiped row slides back into place.
					presenter.getAdapter().notifyDataSetChanged();
					dialog.dismiss();
				}
			});
			builder.show();
		}
	}
}
