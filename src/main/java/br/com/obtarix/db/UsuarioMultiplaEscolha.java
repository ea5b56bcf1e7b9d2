package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (UsuarioMultiplaEscolhaDao) and read from the server JSON through Gson keys.
 */
public class UsuarioMultiplaEscolha {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient UsuarioMultiplaEscolhaDao myDao = daoSession != null ? daoSession.getUsuarioMultiplaEscolhaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Long dataStatusUsuarioMultiplaEscolhaId;

    public UsuarioMultiplaEscolha() {
    }

    public UsuarioMultiplaEscolha(Long id) {
        this.id = id;
    }

    public UsuarioMultiplaEscolha(Long id, String nome, Integer idCodigo, Long dataStatusUsuarioMultiplaEscolhaId) {
        this.id = id;
        this.nome = nome;
        this.idCodigo = idCodigo;
        this.dataStatusUsuarioMultiplaEscolhaId = dataStatusUsuarioMultiplaEscolhaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUsuarioMultiplaEscolhaDao() : null;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getDataStatusUsuarioMultiplaEscolhaId() {
        return dataStatusUsuarioMultiplaEscolhaId;
    }

    public void setDataStatusUsuarioMultiplaEscolhaId(Long dataStatusUsuarioMultiplaEscolhaId) {
        this.dataStatusUsuarioMultiplaEscolhaId = dataStatusUsuarioMultiplaEscolhaId;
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
