package br.com.obtarix.perfil.model;

import br.com.obtarix.R;

/**
 * The enum Enum item menu.
 */
public enum EnumItemMenu {


    /**
     * Sends no menu do usuário
     */
    ENVIO(900, true, R.string.enum_item_menu_subtitle_sistema, R.drawable.ic_send_black_24dp, R.string.enum_item_menu_envio, false),

    /**
     * para realizar a atualização da estrutura do app
     */
    ATUALIZACAO_ESTRUTURA(901, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_refresh_black_24dp, R.string.enum_item_menu_atualizacao_estrutura, false),

    /**
     * para realizar a atualização da base do app.
     */
    ATUALIZACAO_BASE(902, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_system_update_black_24dp, R.string.enum_item_menu_atualizacao_base, false),

    /**
     * para apresentar as informações sobre o app.
     */
    SOBRE(903, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_info_outline_black_24dp, R.string.enum_item_menu_sobre, false),

    /**
     * Info app menu do usuário
     */
    INFO_APP(904, true, R.string.enum_item_menu_subtitle_informacao, R.drawable.ic_phonelink_setup_black_24dp, R.string.enum_item_menu_info_app, false),

    /**
     * Conta e perfil menu do usuário
     */
    CONTA_E_PERFIL(905, true, R.string.enum_item_menu_subtitle_conta_configuracao, R.drawable.ic_person_black_24dp, R.string.enum_item_menu_conta_e_perfil, false),

    /**
     * Ajuda menu do usuário
     */
    AJUDA(906, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_help_outline_black_24dp, R.string.enum_item_menu_ajuda, false),

    /**
     * Calibra gps menu do usuário
     */
    CALIBRA_GPS(907, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_location_searching_black_24dp, R.string.enum_item_menu_calibra_gps, false),

    /**
     * Status rede menu do usuário
     */
    STATUS_REDE(908, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_network_check_black_24dp, R.string.enum_item_menu_status_rede, false),

    /**
     * Sair menu do usuário
     */
    SAIR(909, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_exit_to_app_black_24dp, R.string.enum_item_menu_sair, false),

    /**
     * Humor menu do usuário
     */
    HUMOR(910, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_insert_emoticon_black_24dp, R.string.enum_item_menu_humor, false),

    /**
     * Alterar senha menu do usuário
     */
    ALTERAR_SENHA(911, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_protection_change_password, R.string.enum_item_menu_alterar_senha, false),

    /**
     * Termo uso menu do usuário
     */
    TERMO_USO(912, false, R.string.enum_item_menu_subtitle_empty, null, R.string.enum_item_menu_termo_uso, false),

    /**
     * Política privacidade menu do usuário
     */
    POLITICA_PRIVACIDADE(913, false, R.string.enum_item_menu_subtitle_empty, null, R.string.enum_item_menu_politica_privacidade, false),

    /**
     * Internet speed test (opens an external page)
     */
    TESTE_VELOCIDADE_INTERNET(914, false, R.string.enum_item_menu_subtitle_empty, R.drawable.ic_network_wifi_black_24dp, R.string.enum_item_menu_teste_velocidade_internet, false);

    /**
     * Item codes run from 900 to 914, one per constant, in declaration order.
     */
    private Integer item;
    /**
     * Only ENVIO, INFO_APP and CONTA_E_PERFIL set this true. The rest point subTitle at the empty
     * subtitle string.
     */
    private boolean isSubTitle;
    private Integer subTitle;
    /**
     * This is null for TERMO_USO and POLITICA_PRIVACIDADE, so getImageItem can return null, and
     * unboxing that to int throws NullPointerException.
     */
    private Integer imageItem;
    private Integer nameItem;
    /**
     * The Is alert.
     */
    public boolean isAlert;

    /**
     * Every constant passes isAlert as false. The field is public and non-final, so any caller can
     * change it, and the change applies to that constant everywhere.
     */
    EnumItemMenu(Integer item, boolean isSubTitle, Integer subTitle, Integer imageItem, Integer nameItem, boolean isAlert) {
        this.item = item;
        this.isSubTitle = isSubTitle;
        this.subTitle = subTitle;
        this.imageItem = imageItem;
        this.nameItem = nameItem;
        this.isAlert = isAlert;
    }

    /**
     * Gets item.
     *
     * @return the item
     */
    public Integer getItem() {
        return item;
    }

    /**
     * Gets image item.
     *
     * @return the image item
     */
    public Integer getImageItem() {
        // The result may be null, so check it before passing it where an int resource id is
        // expected.
        return imageItem;
    }

    /**
     * Gets name item.
     *
     * @return the name item
     */
    public Integer getNameItem() {
        return nameItem;
    }

    /**
     * Is sub title boolean.
     *
     * @return the boolean
     */
    public boolean isSubTitle() {
        return isSubTitle;
    }

    /**
     * Gets sub title.
     *
     * @return the sub title
     */
    public Integer getSubTitle() {
        return subTitle;
    }

    /**
     * Is alert boolean.
     *
     * @return the boolean
     */
    public boolean isAlert() {
        // This reads the public field, so it reflects any direct assignment to isAlert.
        return isAlert;
    }
}
