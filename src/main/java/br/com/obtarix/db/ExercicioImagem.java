/*
 * Plain data holder for one exercise image that Gson fills from JSON through its @SerializedName
 * keys, and that also carries a local Long id and an exercicioId. The JSON "Id" goes into
 * idCodigo, so the server's code and the local key stay in separate fields. id and exercicioId
 * have no JSON key of their own.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class ExercicioImagem {

    private Long id;
    /**
     * The annotation applies to idExercicio below even though a blank line separates them.
     */
    @SerializedName("IdExercicio")

    private Integer idExercicio;

    /**
     * The getter and setter keep the upper-case name GUID.
     */
    @SerializedName("GUID")
    private String GUID;
    @SerializedName("Imagem")
    private String imagem;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    private Long exercicioId;

    public ExercicioImagem() {
    }

    public ExercicioImagem(Long id) {
        this.id = id;
    }

    /**
     * Sets every field at once, including the local id and exercicioId, which the JSON mapping
     * does not name.
     */
    public ExercicioImagem(Long id, Integer idExercicio, String GUID, String imagem, Integer idCodigo, Boolean ativo, Long exercicioId) {
        this.id = id;
        this.idExercicio = idExercicio;
        this.GUID = GUID;
        this.imagem = imagem;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.exercicioId = exercicioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdExercicio() {
        return idExercicio;
    }

    public void setIdExercicio(Integer idExercicio) {
        this.idExercicio = idExercicio;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getExercicioId() {
        return exercicioId;
    }

    public void setExercicioId(Long exercicioId) {
        this.exercicioId = exercicioId;
    }

}
