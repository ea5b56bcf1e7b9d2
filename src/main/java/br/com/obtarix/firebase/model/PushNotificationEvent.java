/*
 * Holds the fields of one push notification as plain strings, filled either through the all-fields
 * constructor or field by field through setters. Several setters use Portuguese names that differ
 * from their getters, for example setTitulo pairs with getTitle and setToken with getFcmToken. Two
 * getters turn the area and notification-type ids into Integer values, falling back to 0 for
 * anything that does not parse. toString lists the fields for display.
 */
package br.com.obtarix.firebase.model;

public class PushNotificationEvent {

    private String title;
    private String message;
    private String username;
    private String uid;
    private String fcmToken;
    private String imagem;
    private String date;
    private String idArea;
    private String idFuncionalidade;
    private String idTipoAlerta;
    private String idTipoNotificacao;
    /**
     * objeto and json have no constructor parameter and stay null until their setters run.
     */
    private String objeto;
    private String json;
    private String tokenGroup;

    public PushNotificationEvent() {
    }

    /**
     * Sets every field except objeto and json. The parameter order must match the call sites,
     * since all parameters are Strings and a swap still compiles.
     */
    public PushNotificationEvent(String title, String message, String username, String uid, String fcmToken, String imagem, String date,
                                 String idArea, String idFuncionalidade, String idTipoAlerta, String idTipoNotificacao, String tokenGroup) {
        this.title = title;
        this.message = message;
        this.username = username;
        this.uid = uid;
        this.fcmToken = fcmToken;
        this.imagem = imagem;
        this.date = date;
        this.idArea = idArea;
        this.idFuncionalidade = idFuncionalidade;
        this.idTipoAlerta = idTipoAlerta;
        this.idTipoNotificacao = idTipoNotificacao;
        this.tokenGroup = tokenGroup;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes title although the name matches the "Titulo" data key; the read side is getTitle.
     */
    public void setTitulo(String titulo) {
        this.title = titulo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserName() {
        return username;
    }

    /**
     * Stores into username, which is read back through getUserName.
     */
    public void setNomeUsuario(String nomeUsuario) {
        this.username = nomeUsuario;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Stores into uid, read through getUid.
     */
    public void setIdUsuario(String uid) {
        this.uid = uid;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    /**
     * Stores into fcmToken, read through getFcmToken.
     */
    public void setToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIdArea() {
        return idArea;
    }

    public void setIdArea(String idArea) {
        this.idArea = idArea;
    }

    public String getIdFuncionalidade() {
        return idFuncionalidade;
    }

    public void setIdFuncionalidade(String idFuncionalidade) {
        this.idFuncionalidade = idFuncionalidade;
    }

    public String getIdTipoAlerta() {
        return idTipoAlerta;
    }

    public void setIdTipoAlerta(String idTipoAlerta) {
        this.idTipoAlerta = idTipoAlerta;
    }

    public String getIdTipoNotificacao() {
        return idTipoNotificacao;
    }

    public void setIdTipoNotificacao(String idTipoNotificacao) {
        this.idTipoNotificacao = idTipoNotificacao;
    }

    public String getObjeto() {
        return objeto;
    }

    public void setObjeto(String objeto) {
        this.objeto = objeto;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getTokenGroup() {
        return tokenGroup;
    }

    public void setTokenGroup(String tokenGroup) {
        this.tokenGroup = tokenGroup;
    }

    /**
     * Integer.valueOf throws NumberFormatException for null, empty, non-numeric or out-of-range
     * text, and each of these yields 0. For example, "12" gives 12, while " 12" with a space and
     * "3000000000" both give 0, since nothing is trimmed.
     */
    public Integer getIntArea() {
        try {
            return Integer.valueOf(idArea);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same fallback rule as getIntArea: "5" gives 5, while null or "x" gives 0, so callers cannot
     * tell 0 from unparseable.
     */
    public Integer getIntTipoNotificacao() {
        try {
            return Integer.valueOf(idTipoNotificacao);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Lists every field except tokenGroup, with each value in single quotes and null printed
        // as null.
        return "PushNotificationEvent{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", username='" + username + '\'' +
                ", uid='" + uid + '\'' +
                ", fcmToken='" + fcmToken + '\'' +
                ", imagem='" + imagem + '\'' +
                ", date='" + date + '\'' +
                ", idArea='" + idArea + '\'' +
                ", idFuncionalidade='" + idFuncionalidade + '\'' +
                ", idTipoAlerta='" + idTipoAlerta + '\'' +
                ", idTipoNotificacao='" + idTipoNotificacao + '\'' +
                ", objeto='" + objeto + '\'' +
                ", json='" + json + '\'' +
                '}';
    }

}
