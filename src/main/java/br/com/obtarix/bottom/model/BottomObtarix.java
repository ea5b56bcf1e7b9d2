package br.com.obtarix.bottom.model;

/**
 * Menus of the bottom navigation bar.
 */
public final class BottomObtarix {

    private BottomObtarix() {
    }

    /**
     * Bottom tabs. The id is the area code of util.enums.EnumArea (HOME 1, NEWS 6, CHAT 7,
     * ROTA 8, SERVICOS 9), the same code notifications and chat messages carry as their area.
     */
    public enum EnumMenu {
        HOME(1),
        NEWS(6),
        CHAT(7),
        ROTAS(8),
        SERVICOS(9);

        private Integer id;

        EnumMenu(int id) {
            this.id = id;
        }

        public Integer getId() {
            return id;
        }
    }
}
