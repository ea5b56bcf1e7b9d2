/*
 * Stores a note, a raw byte image, a GUID and a type string per row through greenDAO, with no Gson
 * annotations. As in Deslocamento, the session and DAO are static and shared by all instances, and
 * a static method finds a single row by GUID.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class DetalheApontamento {
    /**
     * Static and resolved when the class first loads, so the application session must exist by
     * then, or class initialization fails on the next line.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient DetalheApontamentoDao myDao = daoSession.getDetalheApontamentoDao();

    private Long id;

    private String observacao;
    /**
     * The getter and setter pass the array reference itself with no copy. A caller that edits the
     * returned bytes changes this entity, and the change is stored on the next update.
     */
    private byte[] imageArray;
    private String GUID;
    private String tipoApontamento;

    public DetalheApontamento() {
    }

    public DetalheApontamento(Long id) {
        this.id = id;
    }

    public DetalheApontamento(Long id, String observacao, byte[] imageArray, String GUID, String tipoApontamento) {
        this.id = id;
        this.observacao = observacao;
        this.imageArray = imageArray;
        this.GUID = GUID;
        this.tipoApontamento = tipoApontamento;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public byte[] getImageArray() {
        return imageArray;
    }

    public void setImageArray(byte[] imageArray) {
        this.imageArray = imageArray;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getTipoApontamento() {
        return tipoApontamento;
    }

    public void setTipoApontamento(String tipoApontamento) {
        this.tipoApontamento = tipoApontamento;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
    
    /**
     * A static overload of getGUID that takes a String. unique() returns null when no row has the
     * GUID and throws DaoException when several do. Unlike Deslocamento.getDay, this method does
     * not catch that exception.
     */
    public static DetalheApontamento getGUID(String GUID) {
        return myDao.queryBuilder()
                .where(DetalheApontamentoDao.Properties.GUID.eq(GUID))
                .unique();
    }
}
