/*
 * Survey item levels from CATEGORIA 6100 to PRODUTO 6104, declared in code order, so ordinal()
 * equals the code minus 6100.
 */
package br.com.obtarix.util.enums;

/**
 * Survey item levels, TIPO_ITEMPESQUISA domain (6100).
 */
public enum EnumTipoItemPesquisa {
	CATEGORIA(6100),
	SUBCATEGORIA(6101),
	FAMILIA(6102),
	MARCA(6103),
	PRODUTO(6104);

	private Integer type;

	EnumTipoItemPesquisa(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
