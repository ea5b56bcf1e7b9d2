/*
 * Holds one record with idMetaMatinal, sugestao and valor for a dataReferencia, used both as a
 * Gson-mapped JSON object and as a greenDAO entity, and tied to a parent row by metaMatinalId.
 * When Gson is built to honour @Expose, those marks decide which fields are read from or written
 * to JSON, and id and metaMatinalId stay local. Like the sub-category entity, it attaches itself
 * to the application session when constructed, and it adds insert() so a new instance can save
 * itself.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class MetaMatinalUsuario {

    /**
     * Taken from the application-wide session at construction, so insert() works on a newly built
     * object; a null session makes construction fail here.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient MetaMatinalUsuarioDao myDao = daoSession.getMetaMatinalUsuarioDao();

    private Long id;

    /**
     * The JSON key "Id" maps to idCodigo, not to the local key id.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("DataReferencia")
    private String dataReferencia;
    @Expose
    @SerializedName("IdMetaMatinal")
    private Integer idMetaMatinal;
    @Expose
    @SerializedName("Sugestao")
    private Double sugestao;
    @Expose
    @SerializedName("Valor")
    private Double valor;
    /**
     * With serialize = false this field is read from JSON but left out when the object is written
     * under expose filtering. The same holds for the two date fields below.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    private Long metaMatinalId;

    public MetaMatinalUsuario() {
    }

    public MetaMatinalUsuario(Long id) {
        this.id = id;
    }

    public MetaMatinalUsuario(Long id, Integer idCodigo, String dataReferencia, Integer idMetaMatinal, Double sugestao, Double valor, Boolean ativo, String dataAtualizacao, String dataInclusao, Long metaMatinalId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.dataReferencia = dataReferencia;
        this.idMetaMatinal = idMetaMatinal;
        this.sugestao = sugestao;
        this.valor = valor;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.metaMatinalId = metaMatinalId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdMetaMatinal() {
        return idMetaMatinal;
    }

    public void setIdMetaMatinal(Integer idMetaMatinal) {
        this.idMetaMatinal = idMetaMatinal;
    }

    public Double getSugestao() {
        return sugestao;
    }

    public void setSugestao(Double sugestao) {
        this.sugestao = sugestao;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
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

    public Long getMetaMatinalId() {
        return metaMatinalId;
    }

    public void setMetaMatinalId(Long metaMatinalId) {
        this.metaMatinalId = metaMatinalId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        // Checks attachment first, so a detached object fails with DaoException rather than a
        // NullPointerException on myDao.
        __throwIfDetached();
        myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is assigned only by its field initializer, so this throws only if the session supplied
     * no MetaMatinalUsuarioDao.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
