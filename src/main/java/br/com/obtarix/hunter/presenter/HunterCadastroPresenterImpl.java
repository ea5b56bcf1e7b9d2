/*
 * Keeps a prospect's registration in the local database while the user fills it in, and builds the
 * dialogs and lists that edit it. Each edit follows the same path: the user acts in a dialog or a
 * list, the entity is inserted or updated at once, the prospect's cached child list is reset, and
 * the list adapter is rebuilt or told to redraw. getClienteHunter lazily loads or creates the
 * prospect and its prospecting record, and every other method reaches the prospect through it. The
 * address methods share tipoEnderecoSelecionado, so the map result (task 72) and the CEP result
 * (task 349) land on the address kind the user last chose. The setters for the util presenter,
 * logged user, location helper and spotlight must run before the methods that read them.
 */
package br.com.obtarix.hunter.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.ClienteProspeccaoHunter;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunter;
import br.com.obtarix.db.ContatoHunter;
import br.com.obtarix.db.EnderecoHunter;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.ReferenciaComercialHunter;
import br.com.obtarix.db.Segmento;
import br.com.obtarix.db.Tipologia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.hunter.view.HunterCadastroActivity;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterInformacaoAdicional;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterReferenciaComercial;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterRegimeTributario;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterTipoEndereco;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusHunter;
import br.com.obtarix.util.enums.EnumTipoContato;
import br.com.obtarix.util.enums.EnumTipoEndereco;
import br.com.obtarix.util.enums.EnumTipoRegime;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.ObjetoCep;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.address.AddreessMap;
import br.com.obtarix.util.view.address.view.AddressMapsFragment;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter of the prospect (Hunter) registration: the prospect is kept in the local database
 * while it is filled in (addresses, contacts, commercial references, tax regime and additional
 * information), the CNPJ (HunterTask 182) and CEP (HunterTask 349) look-ups go to the server, and
 * HunterCadastroActivity sends it (HunterTask 77).
 */
public class HunterCadastroPresenterImpl implements HunterCadastroPresenter {

	private final Context _context;
	private final Activity _activity;
	private HunterCadastroActivity hunterCadastroActivity;
	/**
	 * Filled only by view(); each getter for these lists returns null until then.
	 */
	private RecyclerView _rt_recycler_view, _ct_recycler_view, _rc_recycler_view, _te_recycler_view, _if_recycler_view;
	private RecyclerViewAdapterTipoEndereco adapterTipoEndereco;
	private RecyclerViewAdapterInformacaoAdicional adapterInfoAdicional;
	private UtilPresenter presenterUtil;
	private GoogleApiHelper googleApiHelper;
	private SpotlightPresenter spotlightPresenter;
	private UsuarioLogado usuarioLogado;
	private Login login;
	private AreaFuncionalidade areaFuncionalidade;
	/**
	 * Created or loaded on the first call to getClienteHunter and reused afterwards; read it only
	 * through that getter.
	 */
	private ClienteHunter clienteHunter;
	private ClienteBDObtarix clienteBDObtarix;
	private OnInfoAdicional onInfoAdicional;
	/**
	 * Estado entities as the key and their names as the value, at matching indices; null until
	 * estados() runs, and adapterSpinner does nothing while it is null.
	 */
	private KeyValuePair<List<Estado>, List<String>> keyValuePairEstados;
	/**
	 * Empty until adapter() receives the forms; status() counts only these forms.
	 */
	private List<Formulario> formularios = new ArrayList<>();
	/**
	 * Shared by addreess, dialogCEP, endereco and enderecoSelecionado, so each map or CEP result
	 * is written to the address kind the user picked last.
	 */
	private EnumTipoEndereco tipoEnderecoSelecionado = EnumTipoEndereco.PRINCIPAL;

	public HunterCadastroPresenterImpl(Context context, Activity activity) {
		this._context = context;
		this._activity = activity;
	}

	@Override
	public void setClass(HunterCadastroActivity clsHunterCadastroView) {
		this.hunterCadastroActivity = clsHunterCadastroView;
	}

	@Override
	public HunterCadastroActivity getActivitty() {
		return hunterCadastroActivity;
	}

	@Override
	public Activity getActivity() {
		return _activity;
	}

	@Override
	public Context getContext() {
		return _context;
	}

	@Override
	public HunterCadastroPresenter getPresenter() {
		return this;
	}

	/** Empty slot for setCompoundDrawablesWithIntrinsicBounds. */
	@Override
	public Drawable getDrawable() {
		return null;
	}

	/**
	 * Order: regime tributario, contatos, referencias comerciais, tipos de endereco, informacoes
	 * adicionais (as HunterCadastroActivity passes them).
	 */
	@Override
	public void view(View... view) {
		// All five entries are required and must be RecyclerViews; fewer throw an index error and
		// any other view type throws a cast error.
		this._rt_recycler_view = (RecyclerView) view[0];
		this._ct_recycler_view = (RecyclerView) view[1];
		this._rc_recycler_view = (RecyclerView) view[2];
		this._te_recycler_view = (RecyclerView) view[3];
		this._if_recycler_view = (RecyclerView) view[4];
	}

	/**
	 * Stores the address resolved on the map (HunterTask 72) as the selected address kind, then
	 * completes it through the CEP look-up when the map gave a postal code.
	 */
	@Override
	public void addreess(AddreessMap clsAddreessMap) {
		EnderecoHunter enderecoHunter = enderecoSelecionado();
		// When the map gives no street name, the full address text is stored as the street.
		enderecoHunter.setLogradouro(clsAddreessMap.getThoroughfare() != null ? clsAddreessMap.getThoroughfare() : clsAddreessMap.getAddress());
		enderecoHunter.setBairro(clsAddreessMap.getSubLocality());
		enderecoHunter.setCidade(clsAddreessMap.getCity());
		enderecoHunter.setEstado(clsAddreessMap.getState());
		enderecoHunter.setCEP(clsAddreessMap.getPostalCode());
		// The city and state ids are written only when positive, so a map result without ids keeps
		// the ids already stored.
		if (clsAddreessMap.getIdCity() > 0) enderecoHunter.setIdCidade(clsAddreessMap.getIdCity());
		if (clsAddreessMap.getIdState() > 0) enderecoHunter.setIdEstado(clsAddreessMap.getIdState());
		enderecoHunter.update();
		// Resets the prospect's cached address list so the next read reloads it with this update.
		getClienteHunter().resetEnderecoHunterList();
		adapterSpinner(clsAddreessMap);
		// With a postal code the address is completed by the CEP look-up, and dialogCEP then
		// reopens the form. Without one, the form opens at once with the street from the map.
		if (clsAddreessMap.getPostalCode() != null && !clsAddreessMap.getPostalCode().isEmpty()) {
			getActivitty().getTask().execute(349, getPresenterUtil().maskRemove(clsAddreessMap.getPostalCode()));
		} else {
			endereco(enderecoHunter.getLogradouro(), tipoEnderecoSelecionado);
		}
	}

	/** The address of the selected kind, created in the database when missing. */
	private EnderecoHunter enderecoSelecionado() {
		// Looks the address up by prospect id and address-kind code, so each prospect has at most
		// one address of each kind created here.
		EnderecoHunter enderecoHunter = EnderecoHunter.getById(getClienteHunter().getId(), tipoEnderecoSelecionado.getType());
		if (enderecoHunter == null) {
			enderecoHunter = new EnderecoHunter();
			enderecoHunter.setAtivo(true);
			enderecoHunter.setIdTipoEndereco(tipoEnderecoSelecionado.getType());
			enderecoHunter.setClienteHunterId(getClienteHunter().getId());
			enderecoHunter.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
			// Inserted at once with only its kind and owner, so the callers can update() it
			// immediately.
			enderecoHunter.insert();
		}
		return enderecoHunter;
	}

	/**
	 * The questions of every additional-information form.
	 */
	@Override
	public void adapter(List<Formulario> formularioList) {
		this.formularios = formularioList;
		List<Questionario> questionarios = new ArrayList<>();
		// The questions of all forms are joined in form order, and each form's questions keep
		// ascending order, into one flat list for the adapter.
		for (Formulario formulario : formularioList) {
			questionarios.addAll(formulario.getQuestionariosOrderAsc());
		}
		setAdapterInfoAdicional(new RecyclerViewAdapterInformacaoAdicional(this, questionarios));
		getInformacaoAdicionalRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		getInformacaoAdicionalRecyclerView().setAdapter(getAdapterInfoAdicional());
	}

	/**
	 * An empty help opens a text dialog for the answer; otherwise help is the answer and is stored.
	 */
	@Override
	public void input(final Questionario clsQuestionario, String help) {
		if (help == null || help.isEmpty()) {
			// The current answer, if any, fills the dialog so the user edits it instead of typing
			// it again.
			ClienteProspeccaoQuestionarioHunter atual = clsQuestionario.getClienteProspeccaoQuestionarioHunter(getClienteHunter());
			new MaterialDialog.Builder(getActivity())
					.title(clsQuestionario.getNome())
					.inputType(InputType.TYPE_CLASS_TEXT)
					.input(clsQuestionario.getNome(), atual != null ? atual.getResposta() : "", new MaterialDialog.InputCallback() {
						@Override
						public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
							// An empty input leaves any stored answer unchanged.
							if (input.length() > 0) {
								resposta(clsQuestionario, null, input.toString(), true);
							}
						}
					})
					.show();
		} else {
			// Typed in the question's own field: stored without redrawing the list (a redraw would
			// set the text again while the list lays out).
			resposta(clsQuestionario, null, help, false);
		}
	}

	/** Upserts the answer of a question for the current prospect. */
	private void resposta(Questionario questionario, Integer idCriterio, String resposta, boolean redesenhar) {
		// Relies on getClienteHunter having created the prospecting record, whose id links the
		// answer.
		ClienteProspeccaoHunter prospeccao = getClienteHunter().getClienteProspeccaoHunter();
		ClienteProspeccaoQuestionarioHunter hunter = questionario.getClienteProspeccaoQuestionarioHunter(getClienteHunter());
		if (hunter == null) {
			hunter = new ClienteProspeccaoQuestionarioHunter();
			hunter.setAtivo(true);
			hunter.setIdQuestionario(questionario.getIdCodigo());
			// The same prospecting id goes into both fields, the first narrowed to int.
			hunter.setIdClienteProspeccao(prospeccao.getId().intValue());
			hunter.setClienteProspeccaoHunterId(prospeccao.getId());
			hunter.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
			hunter.setIdCriterio(idCriterio);
			hunter.setResposta(resposta);
			hunter.insert();
			// Resets the cached answer list so the next lookup of this question's answer finds the
			// new row.
			prospeccao.resetClienteProspeccaoQuestionarioHunterList();
		} else {
			hunter.setIdCriterio(idCriterio);
			hunter.setResposta(resposta);
			hunter.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
			hunter.update();
		}
		// Redraws only when the additional-information adapter exists, that is after adapter() has
		// run.
		if (redesenhar && getAdapterInfoAdicional() != null) getAdapterInfoAdicional().notifyDataSetChanged();
	}

	/** Contacts of the prospect; a tap removes one after confirmation. */
	@Override
	public void adapterCT() {
		getContatoRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter reads the prospect's contact list on each bind and count, so it shows
		// whatever the cached list holds at that moment.
		getContatoRecyclerView().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@NonNull
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
				return new RecyclerView.ViewHolder(view) {
				};
			}

			@Override
			public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
				// The item captured here is the one the click dialog deletes.
				final ContatoHunter contatoHunter = getClienteHunter().getContatoHunterList().get(position);
				((TextView) holder.itemView).setText(contatoHunter.getDescricao());
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new MaterialDialog.Builder(getActivity())
								.title("Contato")
								.content("Remover " + contatoHunter.getDescricao() + "?")
								.positiveText("Sim")
								.negativeText("N\u00e3o")
								.onPositive(new MaterialDialog.SingleButtonCallback() {
									@Override
									public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
										contatoHunter.delete();
										getClienteHunter().resetContatoHunterList();
										// A new adapter replaces the old one so the list matches
										// the reloaded contacts.
										adapterCT();
									}
								})
								.show();
					}
				});
			}

			@Override
			public int getItemCount() {
				return getClienteHunter() != null ? getClienteHunter().getContatoHunterList().size() : 0;
			}
		});
	}

	@Override
	public RecyclerView getContatoRecyclerView() {
		return _ct_recycler_view;
	}

	/** Commercial references; excluding one deletes it. */
	@Override
	public void adadterRC() {
		// Receives the current reference list; after a deletion the whole adapter is rebuilt with
		// the reloaded list.
		RecyclerViewAdapterReferenciaComercial adapter =
				new RecyclerViewAdapterReferenciaComercial(this, getClienteHunter().getReferenciaComercialHunterList());
		adapter.setOnItemSelection(new RecyclerViewAdapterReferenciaComercial.OnItemSelection() {
			@Override
			public void onExclude(ReferenciaComercialHunter referenciaComercialHunter) {
				referenciaComercialHunter.delete();
				getClienteHunter().resetReferenciaComercialHunterList();
				adadterRC();
			}
		});
		getReferenciaComercialRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		getReferenciaComercialRecyclerView().setAdapter(adapter);
	}

	@Override
	public RecyclerView getReferenciaComercialRecyclerView() {
		return _rc_recycler_view;
	}

	/** Tax regimes; the one picked is stored in the prospect. */
	@Override
	public void adapterRT() {
		// Offers every EnumTipoRegime value, in declaration order.
		RecyclerViewAdapterRegimeTributario adapter =
				new RecyclerViewAdapterRegimeTributario(this, Arrays.asList(EnumTipoRegime.values()));
		adapter.setOnItemSelection(new RecyclerViewAdapterRegimeTributario.OnItemSelection() {
			@Override
			public void onSelection(RecyclerViewAdapterRegimeTributario adapter, Object type, String title) {
				// Stores the regime's type code on the prospect and saves it at once.
				getClienteHunter().setIdTipoRegime(((EnumTipoRegime) type).getType());
				getClienteHunter().update();
				// Redraws the list so the new choice shows as selected.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onInfo(EnumTipoRegime type) {
				// The info text is the constant name with underscores turned into spaces.
				dialogInfo("Regime tribut\u00e1rio", type.name().replace('_', ' '));
			}
		});
		getRegimeTributarioRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		getRegimeTributarioRecyclerView().setAdapter(adapter);
	}

	@Override
	public RecyclerView getRegimeTributarioRecyclerView() {
		return _rt_recycler_view;
	}

	/**
	 * Complete when every required question has an answer, incomplete when some have, none
	 * otherwise.
	 */
	@Override
	public EnumStatusExecucao status(ClienteHunter clsClienteHunter) {
		int obrigatorias = 0;
		int respondidas = 0;
		int total = 0;
		// Counts answers over every loaded form. An answer counts only when its text is non-null
		// and non-empty. For example, 3 required questions with 2 answered and total 2 gives
		// incomplete; 2 required with none answered and no optional answers gives not filled.
		for (Formulario formulario : formularios) {
			for (Questionario questionario : formulario.getQuestionariosOrderAsc()) {
				ClienteProspeccaoQuestionarioHunter hunter = questionario.getClienteProspeccaoQuestionarioHunter(clsClienteHunter);
				boolean respondida = hunter != null && hunter.getResposta() != null && !hunter.getResposta().isEmpty();
				if (respondida) total++;
				if (Boolean.TRUE.equals(questionario.getObrigatorio())) {
					obrigatorias++;
					if (respondida) respondidas++;
				}
			}
		}
		// When no question is required, both counters stay 0 and the result is complete. The same
		// holds when formularios is still empty.
		if (obrigatorias == respondidas) return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
		return total > 0 ? EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO : EnumStatusExecucao.NAO_PREENCHIMENTO;
	}

	@Override
	public HunterCadastroActivity getHunter() {
		return hunterCadastroActivity;
	}

	@Override
	public FragmentManager getFragmentManager() {
		// Needs the activity to be an AppCompatActivity, otherwise the cast throws.
		return ((AppCompatActivity) getActivity()).getSupportFragmentManager();
	}

	/**
	 * New registration: asks for the CNPJ and looks it up on the server (HunterTask 182).
	 */
	@Override
	public void dialogC() {
		// Called for its side effect: the prospect and its check-in exist before the look-up
		// result arrives in dialogCNPJ.
		getClienteHunter();
		new MaterialDialog.Builder(getActivity())
				.title("Novo Hunter")
				.content("Informe o CNPJ para buscar os dados do cliente.")
				.inputType(InputType.TYPE_CLASS_NUMBER)
				.input("CNPJ", "", new MaterialDialog.InputCallback() {
					@Override
					public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
						String cnpj = getPresenterUtil().maskRemove(input.toString());
						// Validates the digits with the mask already removed. Only a valid number
						// starts task 182 with the logged user; an invalid one shows the
						// validation message.
						TreatmentObtarix isCNPJ = getPresenterUtil().isCNPJ(cnpj);
						if (isCNPJ.getIsReturn()) {
							getActivitty().getTask().execute(182, getUsuarioLogado(), cnpj);
						} else {
							dialogError(isCNPJ);
						}
					}
				})
				.negativeText("Cancelar")
				.show();
	}

	/** Fills the selected address from the CEP look-up. */
	@Override
	public void dialogCEP(ObjetoCep clsObjetoCep) {
		// A null look-up result leaves the address untouched.
		if (clsObjetoCep == null) return;
		EnderecoHunter enderecoHunter = enderecoSelecionado();
		// The CEP is always overwritten. The other fields are overwritten only when the result has
		// a non-empty value, so blank fields in the result keep what was stored.
		enderecoHunter.setCEP(clsObjetoCep.getCep());
		if (clsObjetoCep.getLogradouro() != null && !clsObjetoCep.getLogradouro().isEmpty())
			enderecoHunter.setLogradouro(clsObjetoCep.getLogradouro());
		if (clsObjetoCep.getComplemento() != null && !clsObjetoCep.getComplemento().isEmpty())
			enderecoHunter.setComplemento(clsObjetoCep.getComplemento());
		if (clsObjetoCep.getBairro() != null && !clsObjetoCep.getBairro().isEmpty())
			enderecoHunter.setBairro(clsObjetoCep.getBairro());
		if (clsObjetoCep.getCidade() != null && !clsObjetoCep.getCidade().isEmpty())
			enderecoHunter.setCidade(clsObjetoCep.getCidade());
		if (clsObjetoCep.getUF() != null && !clsObjetoCep.getUF().isEmpty())
			enderecoHunter.setUf(clsObjetoCep.getUF());
		enderecoHunter.update();
		getClienteHunter().resetEnderecoHunterList();
		// Reopens the address form with the street after the look-up, so the user can add number
		// and complement.
		endereco(enderecoHunter.getLogradouro(), tipoEnderecoSelecionado);
	}

	/** Address kinds; picking one opens its address form. */
	@Override
	public void tipoEndereco() {
		setRecyclerViewAdapterTipoEndereco(new RecyclerViewAdapterTipoEndereco());
		getAdapterTipoEndereco().setOnItemSelection(new RecyclerViewAdapterTipoEndereco.OnItemSelection() {
			@Override
			public void onSelection(EnumTipoEndereco tipoEndereco) {
				// Set before endereco so the form edits the address of this kind.
				tipoEnderecoSelecionado = tipoEndereco;
				// The address form offers the CEP look-up and the map.
				EnderecoHunter existente = EnderecoHunter.getById(getClienteHunter().getId(), tipoEndereco.getType());
				// For a kind that has no address yet the street field starts empty, and endereco
				// then inserts the empty row.
				endereco(existente != null ? existente.getLogradouro() : "", tipoEndereco);
			}
		});
		getTipoEnderecoRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		getTipoEnderecoRecyclerView().setAdapter(getAdapterTipoEndereco());
	}

	private void mapa() {
		// Opens the map at the current position, which getLatLong gives as 0,0 when none is known.
		AddressMapsFragment.newInstance(new AddressMapHunter(this), getLatLong())
				.show(getFragmentManager(), AddressMapsFragment.class.getSimpleName());
	}

	/**
	 * Receives the map choice; not written to a real parcel (the fragment lives in this process).
	 */
	private static class AddressMapHunter implements OnAddressMap {

		private final transient HunterCadastroPresenterImpl presenter;

		AddressMapHunter(HunterCadastroPresenterImpl presenter) {
			this.presenter = presenter;
		}

		@Override
		public void addressMap(TreatmentObtarix treatmentObtarix) {
			// Starts task 72 only when getIsReturn is false and an object is present. Every other
			// result shows its message in an alert.
			if (!treatmentObtarix.getIsReturn() && treatmentObtarix.getObject() != null) {
				presenter.getActivitty().getTask().execute(72, presenter.getPresenterUtil(), treatmentObtarix.getObject());
			} else {
				presenter.dialogInfo("Alerta!", treatmentObtarix.getMensagem());
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}
	}

	/** Shows an address with its number and complement to edit, or to choose it again on the map. */
	@Override
	public void endereco(String descricao, final EnumTipoEndereco tipoEndereco) {
		// Stored first so that enderecoSelecionado and later map or CEP results use this kind.
		tipoEnderecoSelecionado = tipoEndereco;
		final EnderecoHunter enderecoHunter = enderecoSelecionado();
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// The street field shows the descricao argument, not the stored street, so a caller can
		// offer a street that is not saved yet.
		final EditText logradouro = campo(linearLayout, "Logradouro", descricao);
		final EditText numero = campo(linearLayout, "N\u00famero", enderecoHunter.getNumero());
		final EditText complemento = campo(linearLayout, "Complemento", enderecoHunter.getComplemento());
		final EditText bairro = campo(linearLayout, "Bairro", enderecoHunter.getBairro());
		final EditText cep = campo(linearLayout, "CEP", enderecoHunter.getCEP());
		cep.setInputType(InputType.TYPE_CLASS_NUMBER);
		new MaterialDialog.Builder(getActivity())
				.title(tipoEndereco.name())
				.customView(linearLayout, true)
				.positiveText("Salvar")
				.neutralText("Mapa")
				.negativeText("Buscar CEP")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						// Save writes all five fields as typed, empty texts included, then resets
						// the cached list.
						enderecoHunter.setLogradouro(logradouro.getText().toString());
						enderecoHunter.setNumero(numero.getText().toString());
						enderecoHunter.setComplemento(complemento.getText().toString());
						enderecoHunter.setBairro(bairro.getText().toString());
						enderecoHunter.setCEP(cep.getText().toString());
						enderecoHunter.update();
						getClienteHunter().resetEnderecoHunterList();
					}
				})
				.onNeutral(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						mapa();
					}
				})
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						String valor = getPresenterUtil().maskRemove(cep.getText().toString());
						if (valor.isEmpty()) {
							toast("Informe o CEP.", Toast.LENGTH_LONG);
						} else {
							// Only the number is saved before the look-up. dialogCEP does not set
							// the number, so it keeps the typed value, while the other typed
							// fields are replaced from the stored address when the form reopens.
							enderecoHunter.setNumero(numero.getText().toString());
							enderecoHunter.update();
							// The masked CEP is sent with its mask removed; an empty value stops
							// with a toast and no look-up.
							getActivitty().getTask().execute(349, valor);
						}
					}
				})
				.show();
	}

	private EditText campo(LinearLayout linearLayout, String hint, String valor) {
		EditText editText = new EditText(getContext());
		editText.setHint(hint);
		// A null value shows as an empty field.
		editText.setText(valor != null ? valor : "");
		linearLayout.addView(editText);
		return editText;
	}

	@Override
	public void setRecyclerViewAdapterTipoEndereco(RecyclerViewAdapterTipoEndereco recyclerViewAdapterTipoEndereco) {
		this.adapterTipoEndereco = recyclerViewAdapterTipoEndereco;
	}

	@Override
	public RecyclerViewAdapterTipoEndereco getAdapterTipoEndereco() {
		return adapterTipoEndereco;
	}

	@Override
	public RecyclerView getTipoEnderecoRecyclerView() {
		return _te_recycler_view;
	}

	@Override
	public void setAdapterInfoAdicional(RecyclerViewAdapterInformacaoAdicional recyclerViewAdapterInformacaoAdicional) {
		this.adapterInfoAdicional = recyclerViewAdapterInformacaoAdicional;
	}

	@Override
	public RecyclerViewAdapterInformacaoAdicional getAdapterInfoAdicional() {
		return adapterInfoAdicional;
	}

	@Override
	public RecyclerView getInformacaoAdicionalRecyclerView() {
		return _if_recycler_view;
	}

	@Override
	public GoogleApiHelper getGoogleApiHelper() {
		return googleApiHelper;
	}

	@Override
	public UsuarioLogado getUsuarioLogado() {
		return usuarioLogado;
	}

	@Override
	public ClienteBDObtarix getClienteBDObtarix() {
		return clienteBDObtarix;
	}

	/**
	 * The prospect being edited. An existing one comes with the intent and is reloaded from the
	 * database (so update() works); a new one is created with its prospecting check-in.
	 */
	@Override
	public ClienteHunter getClienteHunter() {
		if (clienteHunter == null) {
			// An existing prospect is loaded only when the intent does not mark this as a new
			// registration and carries a prospect with an id.
			if (!getNovoCadastro()) {
				ClienteHunter extra = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE_HUNTER.getValues());
				if (extra != null && extra.getId() != null) {
					// Loaded through the DAO rather than taken from the parceled copy, so the
					// entity is attached to the session.
					clienteHunter = ObtarixApplication.getDaoSession().getClienteHunterDao().load(extra.getId());
				}
			}
			// Also reached when the intent's prospect is missing, has no id or is no longer in the
			// database; a new prospect is created then.
			if (clienteHunter == null) {
				clienteHunter = new ClienteHunter();
				clienteHunter.setAtivo(true);
				// Pending until HunterTask 77 (or EnvioTask) sends it; the list and the send compare this status.
				clienteHunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType());
				// Without a logged user, the company and hunter ids stay null.
				clienteHunter.setIdEmpresa(getUsuarioLogado() != null ? getUsuarioLogado().getIdEmpresa() : null);
				clienteHunter.setIdHunter(getUsuarioLogado() != null ? getUsuarioLogado().getIdUsuario() : null);
				// Inserted before the prospecting record because that record needs the generated
				// id.
				ObtarixApplication.getDaoSession().getClienteHunterDao().insert(clienteHunter);
			}
			// Runs for loaded and new prospects alike, so a prospect without a prospecting record
			// gets one at the first access.
			if (clienteHunter.getClienteProspeccaoHunter() == null) {
				ClienteProspeccaoHunter prospeccao = new ClienteProspeccaoHunter();
				prospeccao.setAtivo(true);
				prospeccao.setIdCliente(clienteHunter.getId().intValue());
				prospeccao.setIdUsuario(getUsuarioLogado() != null ? getUsuarioLogado().getIdUsuario() : null);
				// The check-in stores time, battery, network message and position at the moment
				// the prospect is first opened here.
				prospeccao.setIsCheckIn(true);
				prospeccao.setCheckIn(getPresenterUtil().getSimpleDateTimeFormat());
				prospeccao.setBateriaIn(getPresenterUtil().getBatteryManager());
				prospeccao.setRedeIn(getPresenterUtil().getCheckNetworkStatus().getMensagem());
				// getLatLong never returns null, so the coordinates are always written, as 0,0
				// when no position is known.
				LatLng latLng = getLatLong();
				if (latLng != null) {
					prospeccao.setLatitudeIn(latLng.latitude);
					prospeccao.setLongitudeIn(latLng.longitude);
				}
				prospeccao.insert();
			}
		}
		return clienteHunter;
	}

	@Override
	public LatLng getLatLong() {
		try {
			// Prefers the helper's current location, then the helper's last LatLng; any exception
			// along the way falls through to 0,0.
			if (getGoogleApiHelper() != null && getGoogleApiHelper().getNLocation() != null
					&& getGoogleApiHelper().getNLocation().getLocation() != null) {
				return new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
						getGoogleApiHelper().getNLocation().getLocation().getLongitude());
			}
			if (getGoogleApiHelper() != null && getGoogleApiHelper().getLatLong() != null) {
				return getGoogleApiHelper().getLatLong();
			}
		} catch (Exception e) {
			// falls back to 0,0 below
		}
		return new LatLng(0, 0);
	}

	@Override
	public void toast(String string, int length) {
		// The length argument is not used; the toast is always shown with LENGTH_LONG.
		Toast.makeText(getContext(), string, Toast.LENGTH_LONG).show();
	}

	@Override
	public void legend() {
		// Registers three legend items with the util presenter.
		getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.ADICIONAR);
	}

	/** Address of the kind at index in EnumTipoEndereco, or null. */
	@Override
	public EnderecoHunter getEnderecoHunter(int index) {
		// The index must be a position in EnumTipoEndereco.values(), otherwise it throws; a kind
		// with no stored address gives null.
		return EnderecoHunter.getById(getClienteHunter().getId(), EnumTipoEndereco.values()[index].getType());
	}

	@Override
	public SpotlightPresenter getSpotlightPresenter() {
		return spotlightPresenter;
	}

	/** New contact: phone or e-mail. */
	@Override
	public void dialogContato() {
		new MaterialDialog.Builder(getActivity())
				.title("Tipo de contato")
				.items("Telefone", "E-mail")
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
						new MaterialDialog.Builder(getActivity())
								.title(text)
								.inputType(position == 0 ? InputType.TYPE_CLASS_PHONE
										: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
								.input(text, "", new MaterialDialog.InputCallback() {
									@Override
									public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
										// An empty input creates no contact.
										if (input.length() == 0) return;
										ContatoHunter contatoHunter = new ContatoHunter();
										contatoHunter.setAtivo(true);
										contatoHunter.setDescricao(input.toString());
										contatoHunter.setIdTipoContato(position == 0 ? EnumTipoContato.TELEFONE.getType() : EnumTipoContato.EMAIL.getType());
										contatoHunter.setClienteHunterId(getClienteHunter().getId());
										contatoHunter.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
										contatoHunter.insert();
										getClienteHunter().resetContatoHunterList();
										// Rebuilds the contact list so the new entry shows.
										adapterCT();
									}
								})
								.show();
					}
				})
				.show();
	}

	/**
	 * Fills the prospect with the company found by the CNPJ look-up.
	 */
	@Override
	public void dialogCNPJ(ClienteBDObtarix clienteBDObtarix) {
		// Stored even when null, so getClienteBDObtarix reflects the last look-up.
		this.clienteBDObtarix = clienteBDObtarix;
		if (clienteBDObtarix == null) return;
		ClienteHunter cliente = getClienteHunter();
		if (clienteBDObtarix.getNome() != null) {
			// The name always replaces the prospect's name, but the corporate name only when it is
			// still empty, so a corporate name already entered is kept.
			cliente.setNome(clienteBDObtarix.getNome());
			if (cliente.getRazaoSocial() == null || cliente.getRazaoSocial().isEmpty())
				cliente.setRazaoSocial(clienteBDObtarix.getNome());
		}
		if (clienteBDObtarix.getSegmento() != null) cliente.setSegmento(clienteBDObtarix.getSegmento());
		if (clienteBDObtarix.getTipologia() != null) cliente.setTipologia(clienteBDObtarix.getTipologia());
		cliente.update();
		// A non-empty phone from the look-up becomes a new phone contact. Each look-up inserts
		// one, so repeated look-ups add repeated contacts.
		if (clienteBDObtarix.getTelefone() != null && !clienteBDObtarix.getTelefone().isEmpty()) {
			ContatoHunter contatoHunter = new ContatoHunter();
			contatoHunter.setAtivo(true);
			contatoHunter.setDescricao(clienteBDObtarix.getTelefone());
			contatoHunter.setIdTipoContato(EnumTipoContato.TELEFONE.getType());
			contatoHunter.setClienteHunterId(cliente.getId());
			contatoHunter.insert();
			cliente.resetContatoHunterList();
			adapterCT();
		}
		// Calls the activity's field() after the prospect is saved, then shows the company name,
		// or a generic text when there is none.
		getActivitty().field();
		dialogInfo("CNPJ", clienteBDObtarix.getNome() != null ? clienteBDObtarix.getNome() : "Dados encontrados.");
	}

	/**
	 * isReturn true when no other prospect already has this CNPJ.
	 */
	@Override
	public TreatmentObtarix doubleCNPJ(String cnpj) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		treatmentObtarix.setIsReturn(true);
		// Both sides pass through maskRemove, so a formatted and an unformatted CNPJ of the same
		// digits match.
		String valor = getPresenterUtil().maskRemove(cnpj);
		for (ClienteHunter outro : ClienteHunter.getByClienteHunter()) {
			// Skips the prospect being edited, so saving its own CNPJ again is not a duplicate.
			if (outro.getId() != null && outro.getId().equals(getClienteHunter().getId())) continue;
			if (outro.getCNPJ() != null && getPresenterUtil().maskRemove(outro.getCNPJ()).equals(valor)) {
				// The first match stops the loop; with no match the result stays true and carries
				// no message.
				treatmentObtarix.setIsReturn(false);
				treatmentObtarix.setMensagem("CNPJ j\u00e1 cadastrado.");
				break;
			}
		}
		return treatmentObtarix;
	}

	/** Puts the state of the map address on the selected address. */
	@Override
	public void adapterSpinner(AddreessMap clsAddreessMap) {
		// Needs the state list from estados() and a positive state id from the map, otherwise
		// nothing changes.
		if (getKeyValuePairEstados() == null || clsAddreessMap.getIdState() <= 0) return;
		// Copied into a List of Object because getItemIndexById takes that type and a List of
		// Estado cannot be passed to it.
		List<Object> estados = new ArrayList<Object>(getKeyValuePairEstados().getKey());
		int index = getItemIndexById(estados, clsAddreessMap.getIdState());
		if (index >= 0) {
			// The index found in the copy is valid in the original list, since both hold the same
			// states in the same order.
			Estado estado = getKeyValuePairEstados().getKey().get(index);
			EnderecoHunter enderecoHunter = enderecoSelecionado();
			enderecoHunter.setUf(estado.getUF());
			enderecoHunter.setIdEstado(estado.getIdCodigo());
			enderecoHunter.update();
		}
	}

	@Override
	public boolean getNovoCadastro() {
		// Defaults to true, so an intent without the flag is treated as a new registration.
		return getActivity().getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
	}

	@Override
	public void dialogInfo(String titulo, String conteudo) {
		new MaterialDialog.Builder(getActivity())
				.title(titulo)
				.content(conteudo != null ? conteudo : "")
				.positiveText("Ok")
				.show();
	}

	/** New commercial reference: name, CNPJ and phone. */
	@Override
	public void dialogReferencia() {
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		final EditText nome = campo(linearLayout, "Nome", "");
		final EditText cnpj = campo(linearLayout, "CNPJ", "");
		cnpj.setInputType(InputType.TYPE_CLASS_NUMBER);
		final EditText telefone = campo(linearLayout, "Telefone", "");
		telefone.setInputType(InputType.TYPE_CLASS_PHONE);
		new MaterialDialog.Builder(getActivity())
				.title("Refer\u00eancia comercial")
				.customView(linearLayout, true)
				.positiveText("Salvar")
				.negativeText("Cancelar")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						// The name is required after trimming. The CNPJ and phone may be empty and
						// are not checked here.
						if (nome.getText().toString().trim().isEmpty()) {
							toast("Informe o nome.", Toast.LENGTH_LONG);
							return;
						}
						ReferenciaComercialHunter referencia = new ReferenciaComercialHunter();
						referencia.setAtivo(true);
						// Values are stored trimmed.
						referencia.setNome(nome.getText().toString().trim());
						referencia.setCNPJ(cnpj.getText().toString().trim());
						referencia.setTelefone(telefone.getText().toString().trim());
						referencia.setClienteHunterId(getClienteHunter().getId());
						referencia.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
						referencia.insert();
						getClienteHunter().resetReferenciaComercialHunterList();
						adadterRC();
					}
				})
				.show();
	}

	/** Index of the item whose idCodigo is idOption (Estado, Segmento, Tipologia), or -1. */
	@Override
	public int getItemIndexById(List<Object> objectList, Integer idOption) {
		// A null list or id gives -1.
		if (objectList == null || idOption == null) return -1;
		for (int i = 0; i < objectList.size(); i++) {
			Object object = objectList.get(i);
			Integer id = null;
			// Items of any other type get a null id and never match.
			if (object instanceof Estado) id = ((Estado) object).getIdCodigo();
			else if (object instanceof Segmento) id = ((Segmento) object).getIdCodigo();
			else if (object instanceof Tipologia) id = ((Tipologia) object).getIdCodigo();
			if (idOption.equals(id)) return i;
		}
		return -1;
	}

	@Override
	public void dialogTipologia(final AppCompatTextView followUpDate) {
		// Loads every Tipologia from the DAO; the chosen position maps to a name, and only the
		// name is stored on the prospect.
		final List<Tipologia> tipologias = ObtarixApplication.getDaoSession().getTipologiaDao().loadAll();
		List<String> nomes = new ArrayList<>();
		for (Tipologia tipologia : tipologias) nomes.add(tipologia.getNome());
		new MaterialDialog.Builder(getActivity())
				.title("Tipologia")
				.items(nomes)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						// Shows the choice in the given view and clears any error set on it, then
						// saves the name on the prospect.
						followUpDate.setText(text);
						followUpDate.setError(null);
						getClienteHunter().setTipologia(text.toString());
						getClienteHunter().update();
					}
				})
				.show();
	}

	@Override
	public void dialogSegmento(final AppCompatTextView followUpDate) {
		// The prospect stores only the segment name, not its id.
		List<Segmento> segmentos = Segmento.getBySegmento();
		List<String> nomes = new ArrayList<>();
		for (Segmento segmento : segmentos) nomes.add(segmento.getNome());
		new MaterialDialog.Builder(getActivity())
				.title("Segmento")
				.items(nomes)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						// Same handling as the Tipologia choice: show the text, clear the error,
						// save the name.
						followUpDate.setText(text);
						followUpDate.setError(null);
						getClienteHunter().setSegmento(text.toString());
						getClienteHunter().update();
					}
				})
				.show();
	}

	@Override
	public void estados(List<Estado> estadoList) {
		List<String> nomes = new ArrayList<>();
		for (Estado estado : estadoList) nomes.add(estado.getNome());
		// Names are taken in list order, so a name's index is also its state's index.
		this.keyValuePairEstados = new KeyValuePair<>(estadoList, nomes);
	}

	@Override
	public KeyValuePair<List<Estado>, List<String>> getKeyValuePairEstados() {
		return keyValuePairEstados;
	}

	@Override
	public Login getLogin() {
		return login;
	}

	@Override
	public void setLogin(Login login) {
		this.login = login;
	}

	@Override
	public OnInfoAdicional onInfoAdicional() {
		return onInfoAdicional;
	}

	@Override
	public void setOnInfoAdicional(OnInfoAdicional onInfoAdicional) {
		this.onInfoAdicional = onInfoAdicional;
	}

	@Override
	public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
		this.googleApiHelper = googleApiHelper;
	}

	@Override
	public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	@Override
	public AreaFuncionalidade getAreaFuncionalidade() {
		// Read from the intent once; while the extra is missing the field stays null and each call
		// reads the intent again.
		if (areaFuncionalidade == null) {
			areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
		}
		return areaFuncionalidade;
	}

	/** Choice question: the picked criterion is the answer. */
	@Override
	public void dialogQ(final Questionario clsQuestionario) {
		// The picked position indexes this list, so getCriteriosName must list the criteria in the
		// same order.
		final List<QuestionarioCriterio> criterios = clsQuestionario.getQuestionarioCriterios();
		new MaterialDialog.Builder(getActivity())
				.title(clsQuestionario.getNome())
				.items(clsQuestionario.getCriteriosName())
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						// Stores the criterion id and its displayed text as the answer, then
						// redraws the list.
						resposta(clsQuestionario, criterios.get(position).getIdCodigo(), text.toString(), true);
					}
				})
				.show();
	}

	@Override
	public void setPresenterUtil(UtilPresenter presenterUtil) {
		this.presenterUtil = presenterUtil;
	}

	@Override
	public UtilPresenter getPresenterUtil() {
		return presenterUtil;
	}

	/** One dialog with the messages of the given results. */
	@Override
	public void dialogError(TreatmentObtarix... treatmentObtarix) {
		StringBuilder mensagem = new StringBuilder();
		for (TreatmentObtarix treatment : treatmentObtarix) {
			// Null results and empty messages are skipped; the rest are joined with
			// UtilPresenter.LINE. When all are skipped the alert shows no text.
			if (treatment != null && treatment.getMensagem() != null && !treatment.getMensagem().isEmpty()) {
				if (mensagem.length() > 0) mensagem.append(UtilPresenter.LINE);
				mensagem.append(treatment.getMensagem());
			}
		}
		dialogInfo("Alerta!", mensagem.toString());
	}

	@Override
	public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
		this.spotlightPresenter = spotlightPresenter;
	}
}
