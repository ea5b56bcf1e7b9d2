/*
 * Binds each icon action to a drawable resource id, a numeric id and a display title, and finds an
 * action by its numeric id. Callers can keep or pass only the numeric id and call type to get the
 * drawable and title back. Entries are fixed at compile time, so adding an action means adding a
 * constant with a fresh numeric id.
 */
package br.com.obtarix.util.enums;

import br.com.obtarix.R;

public enum EnumTypeIcon {
	ICON_ADD_FOTO(R.drawable.ic_add_a_photo_white_24dp, 1001, "Add Foto"),
	ICON_ADD_PRODUTO_PROPRIO(R.drawable.ic_icon_interno_white_24dp, 1002, "Add Interno"),
	ICON_ADD_PRODUTO_CONCORRENTE(R.drawable.ic_icon_concorrente_white_24dp, 1003, "Add Concorrencia"),
	ICON_ADD_SHARE_GONDOLA(R.drawable.ic_share_gondola_white_24dp, 1004, "Share Gondola"),
	ICON_NEXT(R.drawable.ic_assignment_turned_in_white_24dp, 1005, "Check"),
	ICON_CHECK_QUESTIONNARIE(R.drawable.ic_questionnaire_check_white_24dp, 1006, "Itens"),
	ICON_CHECK_OUT(R.drawable.ic_gps_fixed_white_24dp, 1007, "Check-out"),
	ICON_ENVIO(R.drawable.ic_send_white_24dp, 1008, "Envio"),
	ICON_OBSERVACAO(R.drawable.ic_feedback_white_24dp, 1009, "Feedback"),
	ICON_ACAO_PDV(R.drawable.ic_icon_acao_pdv_white_24dp, 1010, "Ação no PDV"),
	ICON_FOTO_GALERIA(R.drawable.ic_insert_photo_white_24dp, 1011, "Galeria"),
	ICON_INFO(R.drawable.ic_info_outline_white_24dp, 1012, "Galeria"),
	ICON_TIME_HC(R.drawable.ic_access_time_white_24dp, 1013, "HC"),
	ICON_TIME_HF(R.drawable.ic_access_time_white_24dp, 1014, "HF"),
	ICON_SIGNATURE(R.drawable.ic_mode_edit_white_24dp, 1015, "Assinatura"),
	ICON_ADD_MORE(R.drawable.ic_add_circle_white_24dp, 1016, "Mais"),
	ICON_LEAD_SEARCH(R.drawable.ic_lead_search_white_24dp, 1017, "Mais"),
	ICON_SALVAR(R.drawable.ic_save_white_24dp, 1018, "Salvar"),
	ICON_PRODUTO(R.drawable.ic_unarchive_white_24dp,1019,"Produto"),
	ICON_MODE(R.drawable.ic_add_white_24dp, 1020, "Adicionar");

	/**
	 * Drawable resource id from R; it is not unique, since ICON_TIME_HC and ICON_TIME_HF share
	 * one.
	 */
	private int icon;
	/**
	 * Distinct across the constants, 1001 to 1020, which makes it the key that type searches on.
	 */
	private int iconId;
	private String title;

	EnumTypeIcon(int icon, int iconId, String title) {
		this.icon = icon;
		this.iconId = iconId;
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public int getIconId() {
		return iconId;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Matches on iconId only, so 1014 gives ICON_TIME_HF; a code with no constant gives null,
	 * never a fallback.
	 */
	public static EnumTypeIcon type(int iconId) {
		EnumTypeIcon[] enumTypeIcons = EnumTypeIcon.values();

		for (EnumTypeIcon enumTypeIcon : enumTypeIcons) {
			if(enumTypeIcon.getIconId() == iconId) {
				return enumTypeIcon;
			}
		}
		return null;
	}
}
