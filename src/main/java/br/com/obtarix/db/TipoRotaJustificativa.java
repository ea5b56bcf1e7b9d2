/*
 * Plain data holder filled from JSON by Gson through its SerializedName keys or from the full
 * constructor, with a getter and a setter for each of its six fields and no persistence logic of
 * its own.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class TipoRotaJustificativa {

    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    /**
     * The JSON key Id is read into idCodigo, so the JSON identifier and the local id are kept in
     * separate fields.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean Ativo;

    private Long tipoRotaJustificativaId;

    public TipoRotaJustificativa() {
    }

    public TipoRotaJustificativa(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order and are stored as given, with no checks, so any of them may
     * be null.
     */
    public TipoRotaJustificativa(Long id, String nome, Integer idEmpresa, Integer idCodigo, Boolean Ativo, Long tipoRotaJustificativaId) {
        this.id = id;
        this.nome = nome;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.Ativo = Ativo;
        this.tipoRotaJustificativaId = tipoRotaJustificativaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return Ativo;
    }

    public void setAtivo(Boolean Ativo) {
        this.Ativo = Ativo;
    }

    public Long getTipoRotaJustificativaId() {
        return tipoRotaJustificativaId;
    }

    public void setTipoRotaJustificativaId(Long tipoRotaJustificativaId) {
        this.tipoRotaJustificativaId = tipoRotaJustificativaId;
    }

}
