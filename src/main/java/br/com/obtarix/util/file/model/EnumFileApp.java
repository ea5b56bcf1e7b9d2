package br.com.obtarix.util.file.model;

/**
 * Folders of the app's local JSON copies, under the app's files folder.
 */
public enum EnumFileApp {
    AVALIACAO("avaliacao"),
    PONTO_ELETRONICO("ponto_eletronico");

    private final String folder;

    EnumFileApp(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
