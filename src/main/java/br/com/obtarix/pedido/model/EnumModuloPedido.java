/*
 * Module constants with fixed Integer codes and a lookup from code back to constant.
 */
package br.com.obtarix.pedido.model;

public enum EnumModuloPedido {
    MODULO_1(2223),
    MODULO_2(2224),
    MODULO_3(2258);

    EnumModuloPedido(Integer type) { this.type = type; }
    Integer type;

    public Integer getType() {
        return type;
    }

    /**
     * Scans with equals, so 2224 yields MODULO_2, while null or an unlisted code yields null
     * rather than an exception.
     */
    public static EnumModuloPedido getValue(Integer type){
        for (EnumModuloPedido enumModuloPedido : EnumModuloPedido.values()) if (enumModuloPedido.getType().equals(type)) return enumModuloPedido;
        return null;
    }
}
