package br.com.obtarix.util.view.camera.model;

/**
 * Request codes for startActivityForResult / permission requests shared by the screens.
 * Values stay below 0xFFFF so fragments may use them too.
 */
public enum EnumRequestCode {

    ABRIR_CAMERA(1001),
    ABRIR_CAMERA_FRAGMENT(1002),
    ABRIR_VIDEO(1003),
    ABRIR_VOZ(1004),
    PERMISSION_CAMERA(1005),
    PERMISSION_CAMERA_FRAGMENT(1006),
    PERMISSION(1007),
    ACCESS_BACKGROUND_LOCATION(1008),
    PICK_FILE_RESULT_CODE(1009),
    FACE_DETECTOR(1010),
    QR_CODE(1011),
    FINISHED(1012),
    CAPTURA_IMAGEM_CONTROLE_CHECK_LIST(1013),
    CONTROLE_CHECK_LIST_QUESTIONARIO(1014),
    PROCESSO_ATIVIDADE(1015),
    UPDATE_PLAY_STORE(1016);

    private final int value;

    EnumRequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
