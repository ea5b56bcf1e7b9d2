/*
 * Binds each Cliente to a shared item layout and shows its name, codes, address, an optional
 * distance, a status icon and an info badge, then routes taps on the item's parts to the presenter
 * or to an OnClickAction callback. Bound views carry a StatusItem tag holding the Cliente, which
 * onClick reads back to know which client was tapped. Two list references are kept: objectsList is
 * the filter's source, and objectsCopy is what onBindViewHolder and getItemCount read. ValueFilter
 * rebuilds objectsCopy from objectsList on each filter pass and refreshes the view.
 */
package br.com.obtarix.pesquisa.view.visit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoStatus;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioClienteAgenda;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenter;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the single click listener for every tappable view it binds, and onClick
 * dispatches on the view id.
 */
public class RecyclerViewAdapterLocalPesquisa extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener, Filterable {

	/**
	 * Source list for filtering; the constructor assigns the caller's list itself, not a copy, so
	 * later changes to that list show up here.
	 */
	private List<Cliente> objectsList;
	/**
	 * List actually displayed; it starts as the same instance as objectsList and is replaced by
	 * publishResults or setItemList.
	 */
	private List<Cliente> objectsCopy;
	private OnClickAction onClickAction;
	private List<Cliente> clientes;
	/**
	 * Created lazily by getFilter and reused afterwards, so repeated filter calls share one
	 * ValueFilter.
	 */
	private ValueFilter valueFilter;

	private LocalPesquisaPresenter presenter;
	private Context _context;

	/**
	 * Needs to be called before the user taps the strategy, history, map or description entries,
	 * since those cases call onClickAction directly.
	 */
	public void setOnClickAction(OnClickAction onClickAction){
		this.onClickAction = onClickAction;
	}

	/**
	 * Each method receives the tapped view's StatusItem, whose object is the Cliente of that row.
	 */
	public interface OnClickAction{
		void onClickCopy(StatusItem statusItem);
		void onClickHistorico(StatusItem statusItem);
		void onClickEstrategia(StatusItem statusItem);
		void onClickMaps(StatusItem statusItem);
	}

	public RecyclerViewAdapterLocalPesquisa(LocalPesquisaPresenter presenter, List<Cliente> clientes) {
		this.presenter = presenter;
		this._context = this.presenter.getContext();
		this.clientes = clientes;
		this.objectsList = clientes;
		this.objectsCopy = this.objectsList;
		// The returned filter is discarded; the call only makes sure valueFilter exists from the
		// start.
		getFilter();
	}

	public Context getContext(){
		return this._context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.layout_item_list_default, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Position indexes objectsCopy, the filtered view, not the full source list.
		Cliente cliente = this.objectsCopy.get(position);

//Texto Default dos Layouts
		holder._txt_item_one.setText("Nome:");
		holder._txt_item_two.setText("Razão Social:");
		holder._txt_item_three.setText("Codigo:");
		holder._txt_item_for.setText("End:");
		holder._txt_item_five.setText("Distância:");
		holder._txt_item_six.setText("Rede:");
		holder._txt_item_seven.setVisibility(View.INVISIBLE);

//Conteudo de exibição
		holder._item_one.setText(cliente.getNome());
		holder._item_one.setSingleLine(true);
		holder._item_one.setEllipsize(TextUtils.TruncateAt.END);
		// A null or empty razão social falls back to the hyphen string resource; the same rule
		// applies to rede below.
		holder._item_two.setText(((cliente.getRazaoSocial() != null) && (!cliente.getRazaoSocial().isEmpty())) ? cliente.getRazaoSocial() : this.presenter.getContext().getString(R.string.default_hifen));
		holder._item_two.setSingleLine(true);
		holder._item_two.setEllipsize(TextUtils.TruncateAt.END);
		holder._item_three.setText(cliente.getCodigo());
		holder._item_for.setText(cliente.getEndreco());
		holder._item_for.setSingleLine(true);
		holder._item_for.setEllipsize(TextUtils.TruncateAt.END);
		Boolean iconVisible = Boolean.TRUE;
		// Distance is only shown when the area has the ORDENA_CLIENTES_POR_DISTANCIA rule;
		// otherwise both the value and its label are hidden.
		if(this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.ORDENA_CLIENTES_POR_DISTANCIA) != null){
			if(cliente.getDistancia() != null){
				StringBuilder stringBuilder = new StringBuilder();
				// getDistancia chooses the unit while getDistanceMeters supplies the displayed
				// number: 1500.0 takes the " km" branch, 850.0 gets " metros", and 1.0 or less
				// gets the singular " metro".
				if(cliente.getDistancia() >= 1000.0) {

					stringBuilder.append(UtilPresenter.SPACE)
						.append(cliente.getDistanceMeters())
						.append(" km");
					holder._item_five.setText(this.presenter.getPresenterUtil().insertImageInText(iconVisible, stringBuilder.toString(), R.drawable.ic_directions_walk_black_24dp));

				} else {

					stringBuilder.append(UtilPresenter.SPACE)
						.append(cliente.getDistanceMeters())
						.append((cliente.getDistancia() <= 1.0) ? " metro" : " metros");
					holder._item_five.setText(this.presenter.getPresenterUtil().insertImageInText(iconVisible, stringBuilder.toString(), R.drawable.ic_directions_walk_black_24dp));

				}
			} else {
				holder._item_five.setText("Não há localização");
			}
			holder._item_five.setVisibility(View.VISIBLE);
			holder._item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.presenter.getPresenterUtil().getDimension(R.dimen.sp_14));
			holder._item_five.setTextColor(Color.BLACK);
			holder._item_five.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			// Hiding the label here is not undone in the other branch, so it depends on that rule
			// being the same for every row bound by this adapter.
			holder._item_five.setVisibility(View.GONE);
			holder._txt_item_five.setVisibility(View.GONE);
		}

		holder._item_six.setText((cliente.getRede() != null) && !cliente.getRede().isEmpty() ? cliente.getRede() : this.presenter.getContext().getString(R.string.default_hifen));
		holder._item_seven.setVisibility(View.INVISIBLE);

//Conteudo de icones inferiores Direita
		holder._txt_status_one.setText("Estrátegia");
		holder._txt_status_two.setText("Histórico");
		holder._txt_status_three.setText("Mapa");
		holder._txt_status_for.setVisibility(View.GONE);
		holder._txt_status_five.setVisibility(View.GONE);
		holder._txt_status_six.setVisibility(View.GONE);

		holder._status_imagem_one.setImageResource(R.drawable.ic_phone_android_black_24dp);
		holder._status_imagem_two.setImageResource(R.drawable.ic_presentation_historic);
		holder._status_imagem_three.setImageResource(R.drawable.ic_map_navigation);
		holder._status_imagem_for.setVisibility(View.GONE);
		holder._status_imagem_five.setVisibility(View.GONE);
		holder._status_imagem_six.setVisibility(View.GONE);

//Icones de Status na direita
		holder._status_info.setVisibility(View.GONE);
		holder._status_txt_info.setVisibility(View.GONE);
		// The arrow is the default status icon, and the checks below overwrite it in order, so the
		// last one that matches wins.
		holder._status_card_view.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
		Picasso.get().load(cliente.getImagem()).into(holder._image_item);

		AvaliacaoCliente avaliacaoCliente = cliente.getAvaliacaoCliente(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
		List<AvaliacaoStatus> avaliacaoStatuses = cliente.getAvaliacaoStatus(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

		// A finished evaluation gets the green double check, one marked isInDone gets the red
		// check, and a client with no AvaliacaoCliente but some AvaliacaoStatus gets the send
		// icon.
		if(avaliacaoCliente != null){
			if(avaliacaoCliente.isDone()){
				// The visit duration and its caption appear only for finished evaluations when
				// EXIBIR_TEMPO_DA_VISITA_PDV is an active rule.
				if(this.presenter.getAreaFuncionalidade().getRegraAtiva(EnumTipoRegra.EXIBIR_TEMPO_DA_VISITA_PDV) != null){
					holder._item_seven_ll.setVerticalGravity(Gravity.END);
					holder._item_seven_ll.setGravity(Gravity.END);
					holder._item_seven_ll.setOrientation(LinearLayout.VERTICAL);
					holder._item_seven.setGravity(Gravity.END);
					holder._item_seven.setVisibility(View.VISIBLE);
					holder._item_seven.setText(this.presenter.getPresenterUtil().contact(this.presenter.getPresenterUtil().messageStyle(avaliacaoCliente.getTempoVisita(), Color.BLACK, Typeface.NORMAL, 1.3F )));
					holder._txt_item_seven.setGravity(Gravity.END);
					holder._txt_item_seven.setVisibility(View.VISIBLE);
					holder._txt_item_seven.setText(this.presenter.getPresenterUtil().contact(this.presenter.getPresenterUtil().messageStyle("Tempo da Visita", Color.GRAY, Typeface.NORMAL, 0.9F )));
				}
				holder._status_card_view.setImageResource(R.drawable.ic_done_all_green_24dp);
			} else if (avaliacaoCliente.isInDone()) {
				holder._status_card_view.setImageResource(R.drawable.ic_done_red_24dp);
			}
		} else if(!avaliacaoStatuses.isEmpty()) {
			holder._status_card_view.setImageResource(R.drawable.ic_send_green_24dp);
		}

		// An Avaliacao whose status equals ENVIADO shows the send icon even over the done icons
		// set above.
		Avaliacao avaliacao = this.presenter.getAvaliacao(cliente);
		if(	(avaliacao !=null) &&
			(avaliacao.getStatus() != null) &&
			(avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue()))) {
			holder._status_card_view.setImageResource(R.drawable.ic_send_green_24dp);
		}

		// Checked last, so a client without agenda justification always shows the not-interested
		// icon, whatever the evaluation state.
		if(!cliente.getAgendaJustificativa()){
			holder._status_card_view.setImageResource(R.drawable.ic_not_interested_red_24dp);
		}

		List<UsuarioClienteAgenda> clienteAgenda = cliente.getAgenda(this.presenter.getUsuarioLogado().getIdUsuario(),this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
		// Stays null unless the evaluation has a CANCELAR_VISITA questionnaire for this client and
		// area; no other value is ever assigned.
		Boolean cancelarVisita = null;
		if(avaliacaoCliente != null){
			if(avaliacaoCliente.getIsAvaliacaoClienteQuestionario(cliente.getIdCodigo(), null, EnumTipoFormulario.CANCELAR_VISITA.getValue(), this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade())) {
				cancelarVisita = Boolean.TRUE;
			}
		}

		// A cancelled visit takes priority over a scheduled one: "Cancelado" in red wins, else
		// "Visitar" in yellow when the logged user has agenda entries for this client in the area,
		// else the badge is hidden.
		if(cancelarVisita != null){
			holder._status_info.setVisibility(View.VISIBLE);
			holder._status_txt_info.setVisibility(View.VISIBLE);
			Drawable iconInfo = this.presenter.getPresenterUtil().setDrawableColor(R.drawable.ic_report_black_24dp, R.color.red_900);
			holder._status_info.setImageDrawable(iconInfo);
			holder._status_txt_info.setText("Cancelado");
		} else if(!clienteAgenda.isEmpty()){
			holder._status_info.setVisibility(View.VISIBLE);
			holder._status_txt_info.setVisibility(View.VISIBLE);
			Drawable iconInfo = this.presenter.getPresenterUtil().setDrawableColor(R.drawable.ic_stars_black_24dp, R.color.yellow_800);
			holder._status_info.setImageDrawable(iconInfo);
			holder._status_txt_info.setText("Visitar");
		} else {
			holder._status_info.setVisibility(View.GONE);
			holder._status_txt_info.setVisibility(View.GONE);
		}

		// Tags are set on every bind because holders are recycled and would otherwise keep a
		// previous row's client.
		holder._item_descrition_ll.setTag(new StatusItem("",cliente));
		holder._item_descrition_ll.setOnClickListener(this);
		holder._status_card_view_ll.setTag(new StatusItem("",cliente));
		holder._status_card_view_ll.setOnClickListener(this);
		holder._image_item.setTag(new StatusItem("",cliente));
		holder._image_item.setOnClickListener(this);
		// Only the info badge's tag carries the legend string; onClick ignores the label for that
		// case and just calls presenter.legend().
		holder._status_info.setTag(new StatusItem(this._context.getString(R.string.recycler_view_adapter_local_visit_legend),cliente));
		holder._status_info.setOnClickListener(this);

		StatusItem statusItemOne = new StatusItem("Estratégia",cliente);
		holder._status_ll_one.setTag(statusItemOne);
		holder._status_ll_one.setOnClickListener(this);
		StatusItem statusItemTwo = new StatusItem("Histórico",cliente);
		holder._status_ll_two.setTag(statusItemTwo);
		holder._status_ll_two.setOnClickListener(this);
		StatusItem statusIteThree = new StatusItem(this._context.getString(R.string.recycler_view_adapter_local_visit_rota),cliente);
		holder._status_ll_three.setTag(statusIteThree);
		holder._status_ll_three.setOnClickListener(this);

	}

	@Override
	public int getItemCount() {
		return this.objectsCopy.size();
	}

	/**
	 * Replaces the displayed list without notifying the RecyclerView and without touching
	 * objectsList, so a later filter pass still reads the old source list.
	 */
	public void setItemList(List<Cliente> clientes){
		this.objectsCopy = clientes;
	}

	@Override
	public void onClick(View view) {

		// Every view routed here was given a StatusItem tag in onBindViewHolder; a view without
		// one would fail on this cast or the next line.
		StatusItem statusItem = (StatusItem) view.getTag();
		Cliente cliente = (Cliente) statusItem.getObject();
		// The presenter is given the client first, so the actions called below work on the tapped
		// row.
		this.presenter.setCliente(cliente);
		Regra regra = null;

		switch (view.getId()){
			case R.id._image_item:
			case R.id._status_card_view_ll:
				AvaliacaoCliente avaliacaoCliente = cliente.getAvaliacaoCliente(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
				List<AvaliacaoStatus> avaliacaoStatus = cliente.getAvaliacaoStatus(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
				// CHECK_OUT_OBRIGATORIO is read up front but only used in the branch for clients
				// with no AvaliacaoCliente.
				regra = this.presenter.getRegra(EnumTipoRegra.CHECK_OUT_OBRIGATORIO);

				// A missing justification blocks every other action on the card or image and only
				// shows a toast.
				if(!cliente.getAgendaJustificativa()){
					this.presenter.toast("Justificativa incluida", TastyToast.INFO);
				} else if(avaliacaoCliente != null){
					// For a finished evaluation, a sent one may be revisited unless
					// BLOQUEAR_REVISITA exists and is active; an unsent one only shows a toast. An
					// unfinished one reopens the activity.
					if(avaliacaoCliente.isDone()){
						Avaliacao avaliacao = cliente.getAvaliacao(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
						if(avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())){
							if(this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.BLOQUEAR_REVISITA) != null && this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.BLOQUEAR_REVISITA).getAtivo()){
								this.presenter.toast("Revisita Bloqueada.", TastyToast.WARNING);
							} else {
								this.presenter.revisita(cliente);
							}
						} else {
							this.presenter.toast("Avaliação realizada.", TastyToast.INFO);
						}
					} else {
						this.presenter.startActivity();
					}
				} else if(this.presenter.isInCheck()){
					this.presenter.startActivity();
				} else if(regra != null && regra.getAtivo()){
					List<AvaliacaoCliente> avaliacaoClientes = cliente.getListRegraAvaliacaoCliente(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
					if(!avaliacaoClientes.isEmpty()){
						this.presenter.dialogAvaliacaoCliente(avaliacaoClientes);
					} else if(!avaliacaoStatus.isEmpty()){
						if(this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.BLOQUEAR_REVISITA) != null && this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.BLOQUEAR_REVISITA).getAtivo()){
							this.presenter.toast("Revisita Bloqueada.", TastyToast.WARNING);
						} else {
							this.presenter.revisita(cliente);
						}
					} else {
						this.presenter.getTaskFragment();
					}
				} else {
					if(!avaliacaoStatus.isEmpty()){
						if(this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.BLOQUEAR_REVISITA) != null && this.presenter.getAreaFuncionalidade().getRegraArea(EnumTipoRegra.BLOQUEAR_REVISITA).getAtivo()){
							this.presenter.toast("Revisita Bloqueada.", TastyToast.WARNING);
						} else {
							this.presenter.revisita(cliente);
						}
					} else {
						this.presenter.getTaskFragment();
					}
				}
				break;
			// These three bottom entries and the description area only delegate to onClickAction,
			// passing the labelled StatusItem built during binding.
			case R.id._status_ll_one:
				this.onClickAction.onClickEstrategia(statusItem);
			break;
			case R.id._status_ll_two:
				this.onClickAction.onClickHistorico(statusItem);
				break;
			case R.id._status_ll_three:
				this.onClickAction.onClickMaps(statusItem);
				break;
			case R.id._item_list_defautl_descrition_ll:
				this.onClickAction.onClickCopy(statusItem);
				break;
			case R.id._status_info:
			this.presenter.legend();
				break;
			default:
					break;
		}
	}

	@Override
	public Filter getFilter() {
		// Lazy creation keeps the same Filter instance across calls, as Filterable users usually
		// expect.
		if(this.valueFilter == null){
			this.valueFilter = new ValueFilter();
		}
		return this.valueFilter;
	}

	private class ValueFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			// A null or empty constraint skips matching and publishes the whole source list.
			if(constraint != null && constraint.length() > 0){
				ArrayList<Cliente> temp = new ArrayList<>();
				for(int i = 0 ; i < objectsList.size() ; i++){
					Cliente cliente = objectsList.get(i);
					// Case-insensitive substring match on name, code or network; for example,
					// "sup" matches a client whose rede is "SUPERMERCADOS" even if name and code
					// do not match.
					if(	cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ||
						cliente.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase()) ||
						cliente.getRedeNotNull().toUpperCase().contains(constraint.toString().toUpperCase())) {
						temp.add(cliente);
					}
				}

				results.count = temp.size();
				results.values = temp;

			} else {
				// Here results.values is objectsList itself, which publishResults then casts to
				// ArrayList.
				results.count = objectsList.size();
				results.values = objectsList;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// publishResults runs on the UI thread, so swapping the displayed list and calling
			// notifyDataSetChanged here keeps getItemCount and binding consistent.
			objectsCopy = (ArrayList<Cliente>) results.values;
			notifyDataSetChanged();
		}
	}
}
