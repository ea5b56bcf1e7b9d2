/*
 * Lists the user hour states with Integer codes 6500 to 6504 and maps a code back to its constant.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoStatusHorasUsuario {
	DISPONIVEL(6500),
	EQUIPE(6501),
	OCUPADO(6502),
	FINALIZADO(6503),
	SOLICITADO(6504);

	private Integer type;
	
	EnumTipoStatusHorasUsuario(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Scans the constants in declaration order and compares with equals, so 6502 gives OCUPADO,
	 * while null or an unknown code gives null instead of throwing.
	 */
	public static EnumTipoStatusHorasUsuario getValue(Integer type) {
		EnumTipoStatusHorasUsuario[] tipoStatusHorasUsuario = EnumTipoStatusHorasUsuario.values();
		for (EnumTipoStatusHorasUsuario enumTipoStatusHorasUsuario : tipoStatusHorasUsuario) {
			if(enumTipoStatusHorasUsuario.getType().equals(type)) {
				return enumTipoStatusHorasUsuario;
			}
		}
		return null;
	}
}
