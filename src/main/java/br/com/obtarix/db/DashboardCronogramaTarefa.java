/*
 * Holds one task record, with a user, a date, start and end times, a status, a justification and a
 * colour. Gson fills its fields from capitalised JSON keys, or the full constructor sets them all
 * at once. Besides plain getters and setters, url() picks the image address to show and falls back
 * to a fixed placeholder when the stored one is missing or blank. Each instance also fetches the
 * application's DaoSession and a DAO in transient field initialisers, which Gson skips.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

public class DashboardCronogramaTarefa {

    /**
     * Transient, so Gson neither reads nor writes these two fields; they are set once when the
     * instance is created.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient MetaMatinalDetalhadoDao myDao = daoSession.getMetaMatinalDetalhadoDao();

    private Long id;

    @SerializedName("Tarefa")
    private String tarefa;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    /**
     * Receives the JSON key ImagemUsuario. url() reads it through getImagem().
     */
    @SerializedName("ImagemUsuario")
    private String imagem;

    @SerializedName("DataTarefa")
    private String dataTarefa;

    @SerializedName("HorarioTarefa")
    private String horarioTarefa;

    @SerializedName("HorarioTermino")
    private String horarioTermino;

    @SerializedName("Status")
    private Integer status;

    @SerializedName("IdFacilitiesCronogramaTarefa")
    private Integer idFacilitiesCronogramaTarefa;

    @SerializedName("IdRespostaFacilitiesCronogramaTarefa")
    private Integer idRespostaFacilitiesCronogramaTarefa;

    @SerializedName("Justificativa")
    private String justificativa;

    @SerializedName("Cor")
    private String cor;

    private Long dataStatusDashBoardCronogramaTarefaId;

    /**
     * Gson can build instances through this no-arg constructor before filling the annotated
     * fields.
     */
    public DashboardCronogramaTarefa() {
    }

    public DashboardCronogramaTarefa(Long id) {
        this.id = id;
    }

    /**
     * Fills every stored field in one call. The DAO fields are not parameters and keep the values
     * from their initialisers.
     */
    public DashboardCronogramaTarefa(Long id, String tarefa, String usuario, Integer idUsuario, String imagem, String dataTarefa, String horarioTarefa, String horarioTermino, Integer status, Integer idFacilitiesCronogramaTarefa, Integer idRespostaFacilitiesCronogramaTarefa, String justificativa, String cor, Long dataStatusDashBoardCronogramaTarefaId) {
        this.id = id;
        this.tarefa = tarefa;
        this.usuario = usuario;
        this.idUsuario = idUsuario;
        this.imagem = imagem;
        this.dataTarefa = dataTarefa;
        this.horarioTarefa = horarioTarefa;
        this.horarioTermino = horarioTermino;
        this.status = status;
        this.idFacilitiesCronogramaTarefa = idFacilitiesCronogramaTarefa;
        this.idRespostaFacilitiesCronogramaTarefa = idRespostaFacilitiesCronogramaTarefa;
        this.justificativa = justificativa;
        this.cor = cor;
        this.dataStatusDashBoardCronogramaTarefaId = dataStatusDashBoardCronogramaTarefaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTarefa() {
        return tarefa;
    }

    public void setTarefa(String tarefa) {
        this.tarefa = tarefa;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getDataTarefa() {
        return dataTarefa;
    }

    public void setDataTarefa(String dataTarefa) {
        this.dataTarefa = dataTarefa;
    }

    public String getHorarioTarefa() {
        return horarioTarefa;
    }

    public void setHorarioTarefa(String horarioTarefa) {
        this.horarioTarefa = horarioTarefa;
    }

    public String getHorarioTermino() {
        return horarioTermino;
    }

    public void setHorarioTermino(String horarioTermino) {
        this.horarioTermino = horarioTermino;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdFacilitiesCronogramaTarefa() {
        return idFacilitiesCronogramaTarefa;
    }

    public void setIdFacilitiesCronogramaTarefa(Integer idFacilitiesCronogramaTarefa) {
        this.idFacilitiesCronogramaTarefa = idFacilitiesCronogramaTarefa;
    }

    public Integer getIdRespostaFacilitiesCronogramaTarefa() {
        return idRespostaFacilitiesCronogramaTarefa;
    }

    public void setIdRespostaFacilitiesCronogramaTarefa(Integer idRespostaFacilitiesCronogramaTarefa) {
        this.idRespostaFacilitiesCronogramaTarefa = idRespostaFacilitiesCronogramaTarefa;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Long getDataStatusDashBoardCronogramaTarefaId() {
        return dataStatusDashBoardCronogramaTarefaId;
    }

    public void setDataStatusDashBoardCronogramaTarefaId(Long dataStatusDashBoardCronogramaTarefaId) {
        this.dataStatusDashBoardCronogramaTarefaId = dataStatusDashBoardCronogramaTarefaId;
    }

    /**
     * Returns the image address to display. A null value returns the placeholder, and so does "
     * ", which trims to a length of 0. Any other value, such as "a.png", is returned unchanged.
     */
    public String url() {
        // The null check must come first, because calling trim() on null would throw.
        if (getImagem() == null) {
            return "http://img.app.example/ImagemPerfil/SemImagemUsuario.png";
        }

        // A value made only of whitespace counts as missing and falls back to the same
        // placeholder.
        if (getImagem().trim().length() == 0) {
            return "http://img.app.example/ImagemPerfil/SemImagemUsuario.png";
        }

        // Returned as stored, without trimming, so a value like " a.png " keeps its surrounding
        // spaces.
        return getImagem();
    }
}
