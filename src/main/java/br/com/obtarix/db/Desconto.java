/*
 * Holds one DESCONTO row as a plain bean. Gson maps its fields to the JSON keys named in
 * @SerializedName, and DescontoDao reads and writes the same fields through the getters and
 * setters. The static block ties the class to the application's DaoSession, and getByDescontos
 * uses that shared DAO to load the stored rows.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of table DESCONTO. The session and DAO are static and set once at class load, so
 * ObtarixApplication must have a session by then.
 */
public class Desconto {
    private static transient DaoSession daoSession;
    private static transient DescontoDao myDao;

    static {
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getDescontoDao();
    }

    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Nome")
    private String nome;
    /**
     * Foreign key to the owning DataStatusDesconto.
     * DescontoDao._queryDataStatusDesconto_DescontoList selects rows by matching this value.
     */
    @Expose
    private Long dataStatusDescontoId;


    public Desconto() {
    }

    public Desconto(Long id) {
        this.id = id;
    }

    /**
     * DescontoDao.readEntity calls this with the arguments in column order 0 to 6, so keep the
     * parameter order aligned with DescontoDao.Properties.
     */
    public Desconto(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String nome, Long dataStatusDescontoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.nome = nome;
        this.dataStatusDescontoId = dataStatusDescontoId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getDataStatusDescontoId() {
        return this.dataStatusDescontoId;
    }

    public void setDataStatusDescontoId(Long dataStatusDescontoId) {
        this.dataStatusDescontoId = dataStatusDescontoId;
    }

    /**
     * The query builder has no where condition, so this returns every DESCONTO row, or an empty
     * list when the table has none. It relies on myDao being set by the static block.
     */
    public static List<Desconto> getByDescontos() {
        return myDao.queryBuilder()
                .list();
    }

}
