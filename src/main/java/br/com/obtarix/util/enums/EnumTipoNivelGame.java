/*
 * Game level codes 7100 to 7103, declared in code order from OURO to ALUMINIO.
 */
package br.com.obtarix.util.enums;

/**
 * Game level kinds, TIPO_NIVEL_GAME domain (7100).
 */
public enum EnumTipoNivelGame {
	OURO(7100),
	PRATA(7101),
	BRONZE(7102),
	ALUMINIO(7103);

	private Integer type;

	EnumTipoNivelGame(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
