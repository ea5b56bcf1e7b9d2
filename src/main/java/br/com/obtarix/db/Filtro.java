/*
 * Holds a filter record with an id, a title, a description, a value and a code, and lets the
 * object insert, delete, update or reload itself through FiltroDao. Each instance takes its DAO
 * from the application's DaoSession in its field initializers, so the active-record methods need
 * no separate attach step.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class Filtro {

    private Long id;
    private String titulo;

    public Filtro() {
    }

    public Filtro(Long id) {
        this.id = id;
    }

    public Filtro(Long id, String titulo, String descricao, String valor, String idCodigo) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.valor = valor;
        this.idCodigo = idCodigo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(String idCodigo) {
        this.idCodigo = idCodigo;
    }

    private String descricao;
    private String valor;
    private String idCodigo;

    /** Used for active entity operations. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient FiltroDao myDao = daoSession.getFiltroDao();

    /**
     * insertOrReplace overwrites any row with the same id, so calling insert twice on one object
     * does not fail; it returns the row id.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Refreshes this entity from the database using the current identity scope.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is set only by its field initializer, so this fires only if getFiltroDao returned
        // null when the object was created.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
