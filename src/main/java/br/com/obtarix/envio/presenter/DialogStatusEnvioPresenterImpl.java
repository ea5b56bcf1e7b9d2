/*
 * Supplies dialog data read lazily from the launching activity's intent extras, caching each value
 * in a field after the first read. The context and activity are fixed at construction. The utility
 * presenter is whatever was last set and stays null until then.
 */
package br.com.obtarix.envio.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.ponto.model.EnumTipoStatusPontoEletronico;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

public class DialogStatusEnvioPresenterImpl implements DialogStatusEnvioPresenter {
	
	private Context context;
	private Activity activity;
	
	private String titulo;
	private String mensagem;
	private Boolean isMedia;
	
	private EnumTipoStatusPontoEletronico enumTipoStatusPontoEletronico;
	private UtilPresenter utilPresenter;
	
	public DialogStatusEnvioPresenterImpl(Context context, Activity activity) {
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
	public String getTitulo() {
		// A missing extra leaves titulo null, so the intent is read again on the next call; the
		// same holds for mensagem.
		if(titulo == null)
			titulo = getActivity().getIntent().getStringExtra(EnumKeyExtra.TITULO.getValues());
		
		return titulo;
	}
	
	@Override
	public String getMensagem() {
		if(mensagem == null)
			mensagem = getActivity().getIntent().getStringExtra(EnumKeyExtra.MENSAGEM.getValues());
		
		return mensagem;
	}
	
	@Override
	public Boolean getIsMedia() {
		// Defaults to false when the extra is absent; once read, the boxed value is never null, so
		// the intent is read only once.
		if(isMedia == null)
			isMedia = getActivity().getIntent().getBooleanExtra(EnumKeyExtra.AUTO_PLAY.getValues(), Boolean.FALSE);
		
		return isMedia;
	}
	
	@Override
	public EnumTipoStatusPontoEletronico getEnumTipoStatusPontoEletronico() {
		// The int extra defaults to 0 when missing, and whatever getValue returns for that code is
		// cached unless it is null.
		if(enumTipoStatusPontoEletronico == null)
			enumTipoStatusPontoEletronico = EnumTipoStatusPontoEletronico.getValue(getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0));
		
		return enumTipoStatusPontoEletronico;
	}
	
	@Override
	public UtilPresenter getUtilPresenter() {
		return utilPresenter;
	}
	
	@Override
	public void setPresenterUtil(UtilPresenter utilPresenter) {
		this.utilPresenter = utilPresenter;
	}
}
