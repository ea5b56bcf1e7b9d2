package br.com.obtarix.envio.model;

import br.com.obtarix.R;

/**
 * The enum Enum status envio.
 */
public enum EnumStatusEnvio {

    /**
     * Dados enviado enum status envio.
     */
    DADOS_ENVIADO(R.color.status_green,R.mipmap.ic_send_ok,"Dados enviado com sucesso.","Enviado"),
    /**
     * Falha no envio enum status envio.
     */
    FALHA_NO_ENVIO(R.color.status_red,R.mipmap.ic_send_error,"Falha no envio dos dados.", "Falha"),
    /**
     * Falta dados enum status envio.
     */
    FALTA_DADOS(R.color.status_yellow,R.mipmap.ic_send_error,"Complete as avaliações.","Falha"),
    /**
     * Default enum status envio.
     */
    DEFAULT(R.color.status_black,R.mipmap.ic_send_enviando, "Preparando Envio.","Enviando");

    /**
     * Color and icon hold Android resource ids from R, not color values or images. FALHA_NO_ENVIO
     * and FALTA_DADOS share the same icon and blink text and differ only in color and description.
     */
    private Integer color;
    private Integer icon;
    private String descricao;
    private String blinkStatus;


    EnumStatusEnvio(Integer color, Integer icon, String descricao, String blinkStatus){
        this.color = color;
        this.icon = icon;
        this.descricao = descricao;
        this.blinkStatus = blinkStatus;
    }

    /**
     * Gets color.
     *
     * @return the color
     */
    public Integer getColor() {
        return color;
    }

    /**
     * Gets descricao.
     *
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Sets descricao.
     *
     * @param descricao the descricao
     */
    public void setDescricao(String descricao) {
        // Each constant is one shared instance, so a new description replaces it for every later
        // reader of that constant.
        this.descricao = descricao;
    }

    /**
     * Gets icon.
     *
     * @return the icon
     */
    public Integer getIcon() {
        return icon;
    }

    /**
     * Gets blink status.
     *
     * @return the blink status
     */
    public String getBlinkStatus() {
        return blinkStatus;
    }
}
