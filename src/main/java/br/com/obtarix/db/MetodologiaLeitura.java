/*
 * Holds one METODOLOGIA_LEITURA record, both as the row object that MetodologiaLeituraDao reads
 * and writes and as a Gson model whose fields carry JSON key names. The insert, delete, update and
 * refresh methods forward to one DAO kept in a static field, so all instances share it instead of
 * being attached one by one. That DAO comes from the application's session when the class loads,
 * so the session must exist before this class is first used.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "METODOLOGIA_LEITURA".
 */
public class MetodologiaLeitura {

    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("DocumentoLido")
    @Expose
    private Boolean documentoLido;
    @SerializedName("GUID")
    @Expose
    private String GUID;
    @SerializedName("IdEmpresa")
    @Expose
    private Integer idEmpresa;
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;
    @SerializedName("IdMetodologia")
    @Expose
    private Integer idMetodologia;
    @SerializedName("IdUsuario")
    @Expose
    private Integer idUsuario;
    /**
     * Start and end times are kept as strings exactly as received; nothing here parses them or
     * checks their format.
     */
    @SerializedName("InicioLeitura")
    @Expose
    private String inicioLeitura;
    @SerializedName("TerminoLeitura")
    @Expose
    private String terminoLeitura;
    @SerializedName("Status")
    private Integer status;

    /**
     * Session the DAO is taken from.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient static MetodologiaLeituraDao myDao = daoSession.getMetodologiaLeituraDao();

    public MetodologiaLeitura() {
    }

    public MetodologiaLeitura(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the table's column order, which MetodologiaLeituraDao.readEntity relies on
     * when it builds an entity from a row.
     */
    public MetodologiaLeitura(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean documentoLido, String GUID, Integer idEmpresa, Integer idJsonRetorno, Integer idMetodologia, Integer idUsuario, String inicioLeitura, String terminoLeitura, Integer status) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.documentoLido = documentoLido;
        this.GUID = GUID;
        this.idEmpresa = idEmpresa;
        this.idJsonRetorno = idJsonRetorno;
        this.idMetodologia = idMetodologia;
        this.idUsuario = idUsuario;
        this.inicioLeitura = inicioLeitura;
        this.terminoLeitura = terminoLeitura;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getDocumentoLido() {
        return documentoLido;
    }

    public void setDocumentoLido(Boolean documentoLido) {
        this.documentoLido = documentoLido;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdMetodologia() {
        return idMetodologia;
    }

    public void setIdMetodologia(Integer idMetodologia) {
        this.idMetodologia = idMetodologia;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getInicioLeitura() {
        return inicioLeitura;
    }

    public void setInicioLeitura(String inicioLeitura) {
        this.inicioLeitura = inicioLeitura;
    }

    public String getTerminoLeitura() {
        return terminoLeitura;
    }

    public void setTerminoLeitura(String terminoLeitura) {
        this.terminoLeitura = terminoLeitura;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must be attached to an entity context.
     */
    public void insert() {
        // Uses insertOrReplace, so an entity whose id matches an existing row overwrites that row,
        // while one with a null id gets a new row and its id set from the new rowid.
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // Removes the row that this entity's id points to.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must be attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes every column to the row whose _id equals this id, and any null field is written
        // as NULL.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the row with this id, which overwrites unsaved changes in
        // memory.
        myDao.refresh(this);
    }

    /**
     * Guards the active methods. Because myDao is static, the check gives the same result for
     * every instance.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
