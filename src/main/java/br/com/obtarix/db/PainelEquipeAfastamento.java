package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (PainelEquipeAfastamentoDao) and read from the server JSON through Gson keys.
 */
public class PainelEquipeAfastamento {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PainelEquipeAfastamentoDao myDao = daoSession != null ? daoSession.getPainelEquipeAfastamentoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Valor")
    private String valor;

    @Expose
    private Long painelEquipeId;

    public PainelEquipeAfastamento() {
    }

    public PainelEquipeAfastamento(Long id) {
        this.id = id;
    }

    public PainelEquipeAfastamento(Long id, String valor, Long painelEquipeId) {
        this.id = id;
        this.valor = valor;
        this.painelEquipeId = painelEquipeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPainelEquipeAfastamentoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Long getPainelEquipeId() {
        return painelEquipeId;
    }

    public void setPainelEquipeId(Long painelEquipeId) {
        this.painelEquipeId = painelEquipeId;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

}
