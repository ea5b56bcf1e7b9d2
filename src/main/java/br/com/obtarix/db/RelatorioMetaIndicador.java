/*
 * Holds one indicator line of a goal report. Gson fills it from JSON through its SerializedName
 * keys, and it is stored through RelatorioMetaIndicadorDao. Each instance looks up the
 * application's DaoSession and that DAO when it is created. This lets insert, delete, update and
 * refresh run on the entity itself, each after first checking that the DAO reference is present.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class RelatorioMetaIndicador {

    /**
     * transient keeps Gson from serializing these two fields. Field initializers run in every
     * constructor, including the no-argument one Gson can use, so each new instance fetches the
     * session immediately.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private transient RelatorioMetaIndicadorDao myDao = daoSession.getRelatorioMetaIndicadorDao();

    /**
     * Local row key with no SerializedName; it is separate from idCodigo.
     */
    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Categoria")
    private String categoria;
    @SerializedName("Meta")
    private String meta;
    @SerializedName("Real")
    private String real;
    @SerializedName("Gap")
    private String gap;
    @SerializedName("Prioridade")
    private String prioridade;
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    @SerializedName("TipoIndicador")
    private String tipoIndicador;
    /**
     * The JSON "Id" value goes into idCodigo, not id, so data parsed from JSON does not set the
     * local row key.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Parent link that has no JSON name; Gson would only match it by its field name.
     */
    private Long relatorioMetaTipoIndicadorId;

    public RelatorioMetaIndicador() {
    }

    public RelatorioMetaIndicador(Long id) {
        this.id = id;
    }

    public RelatorioMetaIndicador(Long id, String nome, String categoria, String meta, String real, String gap, String prioridade, Integer idTipoIndicador, String tipoIndicador, Integer idCodigo, Boolean ativo, Long relatorioMetaTipoIndicadorId) {
        this.id = id;
        this.nome = nome;
        this.categoria = categoria;
        this.meta = meta;
        this.real = real;
        this.gap = gap;
        this.prioridade = prioridade;
        this.idTipoIndicador = idTipoIndicador;
        this.tipoIndicador = tipoIndicador;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.relatorioMetaTipoIndicadorId = relatorioMetaTipoIndicadorId;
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

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getPrioridade() {
        return prioridade;
    }

    public void setPrioridade(String prioridade) {
        this.prioridade = prioridade;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getTipoIndicador() {
        return tipoIndicador;
    }

    public void setTipoIndicador(String tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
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

    public Long getRelatorioMetaTipoIndicadorId() {
        return relatorioMetaTipoIndicadorId;
    }

    public void setRelatorioMetaTipoIndicadorId(Long relatorioMetaTipoIndicadorId) {
        this.relatorioMetaTipoIndicadorId = relatorioMetaTipoIndicadorId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Fails with DaoException before touching the DAO if it is missing; otherwise returns the
        // row id from the insert.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Each active operation calls this first, so a missing DAO raises a DaoException with a clear
     * message instead of a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
