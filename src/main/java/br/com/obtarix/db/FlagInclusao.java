package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "FLAG_INCLUSAO".
 */
public class FlagInclusao {

    /**
     * Both are static and set once when the class loads, so every instance shares one DAO.
     * daoSession must be non-null at that moment, because the next line dereferences it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient FlagInclusaoDao myDao = daoSession.getFlagInclusaoDao();

    private Long id;
    private Integer idTipoAreaFuncionalidade;
    private Boolean flagInclusao;

    public FlagInclusao() {
    }

    public FlagInclusao(Long id) {
        this.id = id;
    }

    public FlagInclusao(Long id, Integer idTipoAreaFuncionalidade, Boolean flagInclusao) {
        this.id = id;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.flagInclusao = flagInclusao;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Boolean getFlagInclusao() {
        return flagInclusao;
    }

    public void setFlagInclusao(Boolean flagInclusao) {
        this.flagInclusao = flagInclusao;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // The DAO writes the generated rowid back into id after the insert.
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Since myDao is fixed at class load, this throws only if getFlagInclusaoDao() returned null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
