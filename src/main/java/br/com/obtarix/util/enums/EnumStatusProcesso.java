/*
 * Binds each process status code to a label and a drawable; getType returns the code, and
 * getKeyValuePair packs the label and icon for display.
 */
package br.com.obtarix.util.enums;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

/**
 * Process statuses, STATUS_PROCESSO domain (6300). getKeyValuePair gives the filter tab's label
 * and icon.
 */
public enum EnumStatusProcesso {
	INICIADO(6300, "Iniciado", R.drawable.ic_liberado),
	EM_ANDAMENTO(6301, "Em andamento", R.drawable.ic_in_progress),
	FINALIZADO(6302, "Finalizado", R.drawable.ic_finalizado),
	NAO_ENVIADO(6303, "Não enviado", R.drawable.ic_warnig_send_black);

	private int type;
	private String nome;
	private int icon;

	EnumStatusProcesso(int type, String nome, int icon) {
		this.type = type;
		this.nome = nome;
		this.icon = icon;
	}

	public int getType() {
		return type;
	}

	/**
	 * Builds a new pair on each call; FINALIZADO gives ("Finalizado", ic_finalizado).
	 */
	public KeyValuePair<String, Integer> getKeyValuePair() {
		return new KeyValuePair<String, Integer>(nome, icon);
	}
}
