/*
 * Represents one SEGMENTO row as a plain object that Gson can fill from JSON and SegmentoDao can
 * store. Two static lookups run through a SegmentoDao taken from the application's DaoSession when
 * the class is loaded.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entidade mapeada para a tabela "SEGMENTO".
 */
public class Segmento {

    /**
     * Both static fields are filled when the class is first loaded.
     * ObtarixApplication.getDaoSession() must already return a session by then, or the next line
     * throws during class initialisation.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient SegmentoDao myDao = daoSession.getSegmentoDao();

    /**
     * This is the local key and has no SerializedName. The JSON "Id" value goes into idCodigo
     * instead.
     */
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    private Long dataStatusSegmentoId;

    public Segmento() {
    }

    public Segmento(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order in which SegmentoDao.readEntity reads the row.
     */
    public Segmento(Long id, String nome, String descricao, Integer idEmpresa, Integer idCodigo, Boolean ativo, Long dataStatusSegmentoId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusSegmentoId = dataStatusSegmentoId;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataStatusSegmentoId() {
        return dataStatusSegmentoId;
    }

    public void setDataStatusSegmentoId(Long dataStatusSegmentoId) {
        this.dataStatusSegmentoId = dataStatusSegmentoId;
    }

    public static List<Segmento> getBySegmento(){
        // Returns every stored row with no filter and no declared ordering.
        return myDao.queryBuilder().list();
    }

    public static Segmento getBySegmento(Integer idSegmento){
        // Matches on ID_CODIGO, not on _id. unique() returns null when no row matches and throws
        // when more than one does.
        return myDao.queryBuilder().where(SegmentoDao.Properties.IdCodigo.eq(idSegmento)).unique();
    }
}
