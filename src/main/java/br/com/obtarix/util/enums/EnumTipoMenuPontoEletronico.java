package br.com.obtarix.util.enums;

/**
 * Documents offered by the time-clock menu: the punch receipt and the pay slip.
 */
public enum EnumTipoMenuPontoEletronico {
	COMPROVANTE,
	HOLETIRE
}
