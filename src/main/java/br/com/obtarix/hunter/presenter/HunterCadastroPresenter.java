/*
 * Declares what the presenter behind HunterCadastroActivity must offer. Setters hand it the
 * activity, login, location helper, logged user, util presenter and spotlight presenter, and
 * getters read them back. Its other methods build recycler adapters for contacts, commercial
 * references, tax regime, address types and additional information, and open dialogs for CEP,
 * CNPJ, questionnaires, typology and segment. It also exposes the client, address and state data
 * the screen edits. Only signatures are declared, so call order and null handling depend on the
 * implementing class.
 */
package br.com.obtarix.hunter.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.EnderecoHunter;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.hunter.view.HunterCadastroActivity;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterInformacaoAdicional;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterTipoEndereco;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoEndereco;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.ObjetoCep;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.address.AddreessMap;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface HunterCadastroPresenter {
	/**
	 * Interface fields are implicitly public, static and final, so this image address is one
	 * shared constant that callers can read as HunterCadastroPresenter.URL_IMAGE.
	 */
	String URL_IMAGE = "http://img.app.example/ImagemCliente/SemImagemCliente.png";

	/**
	 * Takes the concrete HunterCadastroActivity, while getActivity and getContext are typed as the
	 * plain Android Activity and Context.
	 */
	void setClass(HunterCadastroActivity clsHunterCadastroView);

	HunterCadastroActivity getActivitty();

	Activity getActivity();

	Context getContext();

	HunterCadastroPresenter getPresenter();

	Drawable getDrawable();

	/**
	 * Varargs, so a caller can pass any number of widgets, or none, in one call.
	 */
	void view(View... view);

	void addreess(AddreessMap clsAddreessMap);

	void adapter(List<Formulario> formularioList);

	void input(Questionario clsQuestionario, String help);

	void adapterCT();

	RecyclerView getContatoRecyclerView();

	void adadterRC();

	RecyclerView getReferenciaComercialRecyclerView();

	void adapterRT();

	RecyclerView getRegimeTributarioRecyclerView();

	EnumStatusExecucao status(ClienteHunter clsClienteHunter);

	HunterCadastroActivity getHunter();

	FragmentManager getFragmentManager();

	void dialogC();

	void dialogCEP(ObjetoCep clsObjetoCep);

	void tipoEndereco();

	void endereco(String descricao, EnumTipoEndereco tipoEndereco);

	void setRecyclerViewAdapterTipoEndereco(RecyclerViewAdapterTipoEndereco
												recyclerViewAdapterTipoEndereco);

	RecyclerViewAdapterTipoEndereco getAdapterTipoEndereco();

	RecyclerView getTipoEnderecoRecyclerView();

	void setAdapterInfoAdicional(RecyclerViewAdapterInformacaoAdicional
									 recyclerViewAdapterInformacaoAdicional);

	RecyclerViewAdapterInformacaoAdicional getAdapterInfoAdicional();

	RecyclerView getInformacaoAdicionalRecyclerView();

	GoogleApiHelper getGoogleApiHelper();

	UsuarioLogado getUsuarioLogado();

	ClienteBDObtarix getClienteBDObtarix();

	ClienteHunter getClienteHunter();

	LatLng getLatLong();

	void toast(String string, int length);

	void legend();

	EnderecoHunter getEnderecoHunter(int index);

	SpotlightPresenter getSpotlightPresenter();

	void dialogContato();

	void dialogCNPJ(ClienteBDObtarix clienteBDObtarix);

	TreatmentObtarix doubleCNPJ(String cnpj);

	void adapterSpinner(AddreessMap clsAddreessMap);

	boolean getNovoCadastro();

	void dialogInfo(String titulo, String conteudo);

	void dialogReferencia();

	/**
	 * Takes a list of plain Objects and a boxed Integer id, so idOption may be null, and returns
	 * an int index.
	 */
	int getItemIndexById(List<Object> objectList, Integer idOption);

	void dialogTipologia(AppCompatTextView followUpDate);

	void dialogSegmento(AppCompatTextView followUpDate);

	void estados(List<Estado> estadoList);

	/**
	 * Returns the Estado entities as the key and a list of strings as the value, so both come back
	 * from a single call.
	 */
	KeyValuePair<List<Estado>, List<String>> getKeyValuePairEstados();

	Login getLogin();

	void setLogin(Login login);

	OnInfoAdicional onInfoAdicional();

	void setOnInfoAdicional(OnInfoAdicional onInfoAdicional);

	void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

	void setUsuarioLogado(UsuarioLogado usuarioLogado);

	AreaFuncionalidade getAreaFuncionalidade();

	void dialogQ(Questionario clsQuestionario);

	void setPresenterUtil(UtilPresenter presenterUtil);

	UtilPresenter getPresenterUtil();

	/**
	 * Accepts any number of TreatmentObtarix results, the type that doubleCNPJ returns for a CNPJ
	 * string.
	 */
	void dialogError(TreatmentObtarix... treatmentObtarix);

	void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);
}
