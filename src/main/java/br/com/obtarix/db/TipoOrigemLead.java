package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (TipoOrigemLeadDao) and read from the server JSON through Gson keys.
 */
public class TipoOrigemLead {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient TipoOrigemLeadDao myDao = daoSession != null ? daoSession.getTipoOrigemLeadDao() : null;

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdTipoOrigemLead")
    private Integer idTipoOrigemLead;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean Ativo;

    @Expose
    private Long statusTipoOrigemLeadId;

    public TipoOrigemLead() {
    }

    public TipoOrigemLead(Long id) {
        this.id = id;
    }

    public TipoOrigemLead(Long id, String nome, Integer idTipoOrigemLead, Integer idCodigo, Boolean Ativo, Long statusTipoOrigemLeadId) {
        this.id = id;
        this.nome = nome;
        this.idTipoOrigemLead = idTipoOrigemLead;
        this.idCodigo = idCodigo;
        this.Ativo = Ativo;
        this.statusTipoOrigemLeadId = statusTipoOrigemLeadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTipoOrigemLeadDao() : null;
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

    public Integer getIdTipoOrigemLead() {
        return idTipoOrigemLead;
    }

    public void setIdTipoOrigemLead(Integer idTipoOrigemLead) {
        this.idTipoOrigemLead = idTipoOrigemLead;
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

    public Long getStatusTipoOrigemLeadId() {
        return statusTipoOrigemLeadId;
    }

    public void setStatusTipoOrigemLeadId(Long statusTipoOrigemLeadId) {
        this.statusTipoOrigemLeadId = statusTipoOrigemLeadId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
