/*
 * Pairs each legend item with a drawable id and a string id, both plain R resource ints, so a
 * Context is needed to turn them into an image or text. Constants are listed in name order.
 * values() returns that order, and inserting a constant in the middle shifts the ordinal of every
 * later one. Many icons are reused across constants. Every description id points at a string named
 * after its own constant, so only the description tells two items apart.
 */
package br.com.obtarix.util.enums;

import br.com.obtarix.R;

/**
 * Items of the screen legends (icon and its description) and of small status markers.
 */
public enum EnumItemLegenda {
	/**
	 * ADICIONAR and ICON_PEDIDO_MAIS_ITENS use the same ic_add drawable, so a lookup by icon would
	 * be ambiguous; none exists here.
	 */
	ADICIONAR(R.drawable.ic_add_black_24dp, R.string.enum_item_legenda_adicionar),
	/**
	 * AGENDA shares ic_calendar_blank with PAINEL_EQUIPE_VISITAS_AGENDADAS.
	 */
	AGENDA(R.drawable.ic_calendar_blank_24dp, R.string.enum_item_legenda_agenda),
	/**
	 * AGENDAMENTO and DATA_PEDIDO both show ic_date_range.
	 */
	AGENDAMENTO(R.drawable.ic_date_range_black_24dp, R.string.enum_item_legenda_agendamento),
	AGENDA_CLIENTE_CODIGO(R.drawable.ic_assignment_black_24dp, R.string.enum_item_legenda_agenda_cliente_codigo),
	AGENDA_CLIENTE_LOCALIZACAO(R.drawable.ic_location_on_black_24dp, R.string.enum_item_legenda_agenda_cliente_localizacao),
	AGENDA_CLIENTE_NOME(R.drawable.ic_person_black_24dp, R.string.enum_item_legenda_agenda_cliente_nome),
	/**
	 * Each of the three APONTAMENTO_SUBORDINADO_PONTO_EQUIPE entries has a drawable of its own,
	 * unlike the STATUS_ families further down.
	 */
	APONTAMENTO_SUBORDINADO_PONTO_EQUIPE_APROVADO(R.drawable.ic_icon_apontamento_aprovado, R.string.enum_item_legenda_apontamento_subordinado_ponto_equipe_aprovado),
	APONTAMENTO_SUBORDINADO_PONTO_EQUIPE_PENDENTE(R.drawable.ic_icon_apontamento_pendente, R.string.enum_item_legenda_apontamento_subordinado_ponto_equipe_pendente),
	APONTAMENTO_SUBORDINADO_PONTO_EQUIPE_REPROVADO(R.drawable.ic_icon_apontamento_reprovado, R.string.enum_item_legenda_apontamento_subordinado_ponto_equipe_reprovado),
	/**
	 * ATUALIZAR_ESTRUTURA and ICON_REFRESH both show ic_refresh.
	 */
	ATUALIZAR_ESTRUTURA(R.drawable.ic_refresh_black_24dp, R.string.enum_item_legenda_atualizar_estrutura),
	CANCELADO(R.drawable.ic_status_cancelado, R.string.enum_item_legenda_cancelado),
	DATA_PEDIDO(R.drawable.ic_date_range_black_24dp, R.string.enum_item_legenda_data_pedido),
	/**
	 * DELETAR_FILE and DELETE differ only in their description; both use ic_delete.
	 */
	DELETAR_FILE(R.drawable.ic_delete_black_24dp, R.string.enum_item_legenda_deletar_file),
	DELETE(R.drawable.ic_delete_black_24dp, R.string.enum_item_legenda_delete),
	DONWLOAD(R.drawable.ic_file_download_black_24dp, R.string.enum_item_legenda_donwload),
	/**
	 * ic_send_black is shared by ENVIAR_CHAMADO, ICON_ENVIO_PEDIDO, ICON_ENVIO_PESQUISA and
	 * PONTO_ENVIO. The STATUS_*_ENVIADO entries use the separate ic_send_green drawable.
	 */
	ENVIAR_CHAMADO(R.drawable.ic_send_black_24dp, R.string.enum_item_legenda_enviar_chamado),
	EXTENSAO(R.drawable.ic_insert_drive_file_black_24dp, R.string.enum_item_legenda_extensao),
	EXTRATO_FINANCEIRO(R.drawable.ic_attach_money_black_24dp, R.string.enum_item_legenda_extrato_financeiro),
	EXTRATO_PEDIDO(R.drawable.ic_format_list_bulleted_black_24dp, R.string.enum_item_legenda_extrato_pedido),
	FAQ(R.drawable.ic_help_outline_black_24dp, R.string.enum_item_legenda_faq),
	/**
	 * Each FAROL colour has a PDV entry and a USUARIO entry that share one drawable. The colour
	 * comes from the drawable, and the RED pair uses ic_verified_icon_orange.
	 */
	FAROL_GREEN_COACHING_PDV(R.drawable.ic_verified_icon, R.string.enum_item_legenda_farol_green_coaching_pdv),
	FAROL_GREEN_COACHING_USUARIO(R.drawable.ic_verified_icon, R.string.enum_item_legenda_farol_green_coaching_usuario),
	FAROL_RED_COACHING_PDV(R.drawable.ic_verified_icon_orange, R.string.enum_item_legenda_farol_red_coaching_pdv),
	FAROL_RED_COACHING_USUARIO(R.drawable.ic_verified_icon_orange, R.string.enum_item_legenda_farol_red_coaching_usuario),
	FAROL_YELLOW_COACHING_PDV(R.drawable.ic_verified_icon_yellow, R.string.enum_item_legenda_farol_yellow_coaching_pdv),
	FAROL_YELLOW_COACHING_USUARIO(R.drawable.ic_verified_icon_yellow, R.string.enum_item_legenda_farol_yellow_coaching_usuario),
	FILE_FOLDER(R.drawable.ic_create_new_folder_black_24dp, R.string.enum_item_legenda_file_folder),
	FILE_GALERY(R.drawable.ic_collections_black_24dp, R.string.enum_item_legenda_file_galery),
	FILE_PHOTO(R.drawable.ic_add_a_photo_black_24dp, R.string.enum_item_legenda_file_photo),
	/**
	 * ic_finalizado is used by FINALIZADO, PROCESSO_FINALIZADO and EnumStatusProcesso.FINALIZADO,
	 * so replacing the drawable changes all three.
	 */
	FINALIZADO(R.drawable.ic_finalizado, R.string.enum_item_legenda_finalizado),
	FLOAT_MENU(R.drawable.ic_menu_circle, R.string.enum_item_legenda_float_menu),
	FORMA_PAGAMENTO(R.drawable.ic_credit_card_black_24dp, R.string.enum_item_legenda_forma_pagamento),
	/**
	 * ic_feedback is shared by five entries: both HISTORICO_DE_OBSERVACAO items,
	 * ICON_OBSERVACAO_PEDIDO, OBSERVACAO_PEDIDO and OBSERVACAO_PESQUISA.
	 */
	HISTORICO_DE_OBSERVACAO_COACHING(R.drawable.ic_feedback_black_24dp, R.string.enum_item_legenda_historico_de_observacao_coaching),
	HISTORICO_DE_OBSERVACAO_PDV(R.drawable.ic_feedback_black_24dp, R.string.enum_item_legenda_historico_de_observacao_pdv),
	HISTORICO_DO_COACHING(R.drawable.ic_presentation_historic, R.string.enum_item_legenda_historico_do_coaching),
	HISTORICO_DO_PDV(R.drawable.ic_presentation_historic, R.string.enum_item_legenda_historico_do_pdv),
	ICON_CHECK_OUT_PEDIDO(R.drawable.ic_exit_to_app_black_24dp, R.string.enum_item_legenda_icon_check_out_pedido),
	ICON_EDICAO_CLIENTE(R.drawable.ic_mode_edit_black_24dp, R.string.enum_item_legenda_icon_edicao_cliente),
	ICON_ENVIO_PEDIDO(R.drawable.ic_send_black_24dp, R.string.enum_item_legenda_icon_envio_pedido),
	ICON_ENVIO_PESQUISA(R.drawable.ic_send_black_24dp, R.string.enum_item_legenda_icon_envio_pesquisa),
	ICON_OBSERVACAO_PEDIDO(R.drawable.ic_feedback_black_24dp, R.string.enum_item_legenda_icon_observacao_pedido),
	ICON_PEDIDO_MAIS_ITENS(R.drawable.ic_add_black_24dp, R.string.enum_item_legenda_icon_pedido_mais_itens),
	ICON_REFRESH(R.drawable.ic_refresh_black_24dp, R.string.enum_item_legenda_icon_refresh),
	INFO_LEGENDA(R.drawable.ic_info_outline_black_24dp, R.string.enum_item_legenda_info_legenda),
	ITEM_CONCORRENTE(R.drawable.ic_icon_concorrente_black_24dp, R.string.enum_item_legenda_item_concorrente),
	ITEM_INTERNO(R.drawable.ic_icon_interno_black_24dp, R.string.enum_item_legenda_item_interno),
	/**
	 * ITEM_SELECAO uses the black check circle, a different drawable from the green one of the
	 * STATUS_*_REALIZADO entries.
	 */
	ITEM_SELECAO(R.drawable.ic_check_circle_black_24dp, R.string.enum_item_legenda_item_selecao),
	/**
	 * ic_liberado is also the icon of EnumStatusProcesso.INICIADO.
	 */
	LIBERADO(R.drawable.ic_liberado, R.string.enum_item_legenda_liberado),
	LUPA(R.drawable.ic_search_black_24dp, R.string.enum_item_legenda_lupa),
	NAO_LIBERADO(R.drawable.ic_nao_liberado, R.string.enum_item_legenda_nao_liberado),
	NAVEGAR(R.drawable.ic_map_navigation, R.string.enum_item_legenda_navegar),
	NUMERO_PEDIDO(R.drawable.ic_keypad_number, R.string.enum_item_legenda_numero_pedido),
	OBSERVACAO_PEDIDO(R.drawable.ic_feedback_black_24dp, R.string.enum_item_legenda_observacao_pedido),
	OBSERVACAO_PESQUISA(R.drawable.ic_feedback_black_24dp, R.string.enum_item_legenda_observacao_pesquisa),
	PAGAMENTO_PEDIDO(R.drawable.ic_attach_money_black_24dp, R.string.enum_item_legenda_pagamento_pedido),
	PAINEL_EQUIPE_BATERIA(R.drawable.ic_battery_90_black_24dp, R.string.enum_item_legenda_painel_equipe_bateria),
	PAINEL_EQUIPE_CHECK_IN(R.drawable.ic_check_in_painel_equipe_detalhe, R.string.enum_item_legenda_painel_equipe_check_in),
	PAINEL_EQUIPE_PONTO(R.drawable.ic_access_time_black_24dp, R.string.enum_item_legenda_painel_equipe_ponto),
	PAINEL_EQUIPE_SINCRONISMO(R.drawable.ic_sincronismo_painel_equipe_detalhe, R.string.enum_item_legenda_painel_equipe_sincronismo),
	PAINEL_EQUIPE_VISITAS_AGENDADAS(R.drawable.ic_calendar_blank_24dp, R.string.enum_item_legenda_painel_equipe_visitas_agendadas),
	PAINEL_EQUIPE_VISITAS_JUSTIFICADAS(R.drawable.ic_justificativa_painel, R.string.enum_item_legenda_painel_equipe_visitas_justificadas),
	PAINEL_EQUIPE_VISITAS_PORCENTAGEM_REALIZADO(R.drawable.ic_trending_up_black_24dp, R.string.enum_item_legenda_painel_equipe_visitas_porcentagem_realizado),
	PAINEL_EQUIPE_VISITAS_REALIZADAS(R.drawable.ic_done_all_green_24dp, R.string.enum_item_legenda_painel_equipe_visitas_realizadas),
	PAINEL_EQUIPE_VISITAS_VISITAS_CANCELADAS(R.drawable.ic_not_interested_red_24dp, R.string.enum_item_legenda_painel_equipe_visitas_visitas_canceladas),
	PDV_PEDIDO(R.drawable.ic_store_blue_24dp, R.string.enum_item_legenda_pdv_pedido),
	PEDIDO_MENU(R.drawable.ic_shopping_cart_black_24dp, R.string.enum_item_legenda_pedido_menu),
	PLAY(R.drawable.ic_baseline_videocam_24, R.string.enum_item_legenda_play),
	PONTO_ALERTA(R.drawable.ic_warning_24dp, R.string.enum_item_legenda_ponto_alerta),
	PONTO_ENVIO(R.drawable.ic_send_black_24dp, R.string.enum_item_legenda_ponto_envio),
	PONTO_GRAVAR(R.drawable.ic_save_black_24dp, R.string.enum_item_legenda_ponto_gravar),
	/**
	 * PROCESSO_EM_ANDAMENTO and PROCESSO_NAO_ENVIADO use the same drawables as
	 * EnumStatusProcesso.EM_ANDAMENTO and NAO_ENVIADO. Editing the argument in one enum leaves the
	 * other unchanged, while replacing the drawable file changes both.
	 */
	PROCESSO_EM_ANDAMENTO(R.drawable.ic_in_progress, R.string.enum_item_legenda_processo_em_andamento),
	PROCESSO_FINALIZADO(R.drawable.ic_finalizado, R.string.enum_item_legenda_processo_finalizado),
	PROCESSO_NAO_ENVIADO(R.drawable.ic_warnig_send_black, R.string.enum_item_legenda_processo_nao_enviado),
	ROTAS(R.drawable.ic_map_black_24dp, R.string.enum_item_legenda_rotas),
	SIZE(R.drawable.ic_archive_black_24dp, R.string.enum_item_legenda_size),
	/**
	 * The CHAMADO, COACHING, ITEM and PDV families map their states to the same drawables. CLOUD
	 * uses ic_cloud_done_blue (CHAMADO and ITEM only), ENVIADO uses ic_send_green, PEND uses
	 * ic_hourglass_empty_black and REALIZADO uses ic_check_circle_green. A legend that lists
	 * several families repeats each icon, with only the text to tell them apart.
	 */
	STATUS_CHAMADO_CLOUD(R.drawable.ic_cloud_done_blue_24dp, R.string.enum_item_legenda_status_chamado_cloud),
	STATUS_CHAMADO_ENVIADO(R.drawable.ic_send_green_24dp, R.string.enum_item_legenda_status_chamado_enviado),
	STATUS_CHAMADO_PEND(R.drawable.ic_hourglass_empty_black_24dp, R.string.enum_item_legenda_status_chamado_pend),
	STATUS_CHAMADO_REALIZADO(R.drawable.ic_check_circle_green_24dp, R.string.enum_item_legenda_status_chamado_realizado),
	STATUS_COACHING_ENVIADO(R.drawable.ic_send_green_24dp, R.string.enum_item_legenda_status_coaching_enviado),
	STATUS_COACHING_NEXT(R.drawable.ic_keyboard_arrow_right_black_24dp, R.string.enum_item_legenda_status_coaching_next),
	STATUS_COACHING_PEND(R.drawable.ic_hourglass_empty_black_24dp, R.string.enum_item_legenda_status_coaching_pend),
	STATUS_COACHING_REALIZADO(R.drawable.ic_check_circle_green_24dp, R.string.enum_item_legenda_status_coaching_realizado),
	STATUS_CONTRIBUICOES_CLIENT(R.drawable.ic_contribution_comment_client, R.string.enum_item_legenda_status_contribuicoes_client),
	STATUS_CONTRIBUICOES_USER(R.drawable.ic_contribution_comment_user, R.string.enum_item_legenda_status_contribuicoes_user),
	STATUS_ITEM_CLOUD(R.drawable.ic_cloud_done_blue_24dp, R.string.enum_item_legenda_status_item_cloud),
	STATUS_ITEM_ENVIADO(R.drawable.ic_send_green_24dp, R.string.enum_item_legenda_status_item_enviado),
	STATUS_ITEM_PEND(R.drawable.ic_hourglass_empty_black_24dp, R.string.enum_item_legenda_status_item_pend),
	STATUS_ITEM_REALIZADO(R.drawable.ic_check_circle_green_24dp, R.string.enum_item_legenda_status_item_realizado),
	STATUS_PDV_ENVIADO(R.drawable.ic_send_green_24dp, R.string.enum_item_legenda_status_pdv_enviado),
	STATUS_PDV_PEND(R.drawable.ic_hourglass_empty_black_24dp, R.string.enum_item_legenda_status_pdv_pend),
	STATUS_PDV_REALIZADO(R.drawable.ic_check_circle_green_24dp, R.string.enum_item_legenda_status_pdv_realizado),
	TODOS(R.drawable.ic_format_list_bulleted_black_24dp, R.string.enum_item_legenda_todos),
	/**
	 * TOTAL_PEDIDO uses ic_attach_money_green, while EXTRATO_FINANCEIRO and PAGAMENTO_PEDIDO share
	 * the black ic_attach_money.
	 */
	TOTAL_PEDIDO(R.drawable.ic_attach_money_green_24dp, R.string.enum_item_legenda_total_pedido),
	VISITA_NAO_REALIZADA(R.drawable.ic_block_black_24dp, R.string.enum_item_legenda_visita_nao_realizada),
	VISUALIZAR(R.drawable.ic_visibility_black_24dp, R.string.enum_item_legenda_visualizar);

	/**
	 * R.drawable id, set by the constructor; no setter exists, and nothing shown changes it after
	 * construction.
	 */
	private int icon;
	/**
	 * R.string id, distinct for every constant because each points at the string named after that
	 * constant.
	 */
	private int description;

	EnumItemLegenda(int icon, int description) {
		this.icon = icon;
		this.description = description;
	}

	/**
	 * Drawable resource of the item.
	 */
	public int getIcon() {
		// Returns a resource id, not a Drawable: pass it to ImageView.setImageResource or
		// ContextCompat.getDrawable.
		return icon;
	}

	/**
	 * String resource describing the item.
	 */
	public int getDescription() {
		// Returns a resource id, not text: resolve it with Context.getString or
		// TextView.setText(int). Concatenating it into a String would show the number instead.
		return description;
	}
}
