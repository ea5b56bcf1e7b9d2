/*
 * Contract for the data a status dialog needs: its context and activity, title, message, media
 * flag and point-status type, plus a utility presenter set through setPresenterUtil and read
 * through getUtilPresenter.
 */
package br.com.obtarix.envio.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.ponto.model.EnumTipoStatusPontoEletronico;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface DialogStatusEnvioPresenter {

	public abstract Context getContext();

	public abstract Activity getActivity();

	public abstract String getTitulo();

	public abstract String getMensagem();

	public abstract Boolean getIsMedia();

	public abstract EnumTipoStatusPontoEletronico getEnumTipoStatusPontoEletronico();

	public abstract UtilPresenter getUtilPresenter();

	public abstract void setPresenterUtil(UtilPresenter utilPresenter);
}
