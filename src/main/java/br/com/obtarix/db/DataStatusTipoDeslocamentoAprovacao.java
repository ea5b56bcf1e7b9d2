package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (DataStatusTipoDeslocamentoAprovacaoDao) and read from the server JSON through Gson keys.
 */
public class DataStatusTipoDeslocamentoAprovacao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusTipoDeslocamentoAprovacaoDao myDao = daoSession != null ? daoSession.getDataStatusTipoDeslocamentoAprovacaoDao() : null;

    @Expose
    private Long id;

    /** The entries of the reply (Data.Lista); filled by Gson, stored by StatusJsonTipoDeslocamentoAprovacao.insert. */
    @SerializedName("Lista")
    public List<TipoDeslocamentoAprovacao> tipoDeslocamentoAprovacaoList;

    public DataStatusTipoDeslocamentoAprovacao() {
    }

    public DataStatusTipoDeslocamentoAprovacao(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusTipoDeslocamentoAprovacaoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
