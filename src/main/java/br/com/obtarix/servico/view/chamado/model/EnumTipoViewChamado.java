/*
 * Names the three ticket view kinds (cause, description and evidence) with integer codes, plus a
 * reverse lookup from code to constant.
 */
package br.com.obtarix.servico.view.chamado.model;

public enum EnumTipoViewChamado {
    CAUSA(1),
    DESCRICAO(2),
    EVIDENCIA(3);

    private Integer type;

    EnumTipoViewChamado(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Scans values() in declaration order; the int is boxed, so equals compares by value.
     * getTypes(2) returns DESCRICAO, while an unknown code such as 4 returns null, so callers must
     * check the result.
     */
    public static EnumTipoViewChamado getTypes(int type){
        EnumTipoViewChamado[] enumTipoViewChamados = EnumTipoViewChamado.values();
        for (EnumTipoViewChamado enumTipoViewChamado : enumTipoViewChamados) {
            if (enumTipoViewChamado.getType().equals(type)){
                return enumTipoViewChamado;
            }
        }
        return null;
    }

}
