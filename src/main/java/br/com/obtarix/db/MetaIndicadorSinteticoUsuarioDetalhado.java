/*
 * Holds one indicator name and value for a user, mapped from JSON by Gson through the
 * @SerializedName keys. Each instance fetches the application's DaoSession and its
 * MetaIndicadorSinteticoUsuarioDetalhadoDao while it is being constructed. insert, delete, update
 * and refresh each pass this object to that DAO after checking that the DAO is present.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class MetaIndicadorSinteticoUsuarioDetalhado {

    /**
     * transient keeps both session fields out of Gson. This initializer runs for every
     * constructor, and it must stay above myDao because myDao's initializer reads it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient MetaIndicadorSinteticoUsuarioDetalhadoDao myDao = daoSession.getMetaIndicadorSinteticoUsuarioDetalhadoDao();

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Indicador")
    private String indicador;

    @SerializedName("Valor")
    private String valor;
    private Long metaIndicadorSinteticoUsuarioId;

    /**
     * Gson uses this no-argument constructor when it is present, so deserialized objects also run
     * the field initializers and get a DAO.
     */
    public MetaIndicadorSinteticoUsuarioDetalhado() {
    }

    public MetaIndicadorSinteticoUsuarioDetalhado(Long id) {
        this.id = id;
    }

    public MetaIndicadorSinteticoUsuarioDetalhado(Long id, Integer idUsuario, String indicador, String valor, Long metaIndicadorSinteticoUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.indicador = indicador;
        this.valor = valor;
        this.metaIndicadorSinteticoUsuarioId = metaIndicadorSinteticoUsuarioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Long getMetaIndicadorSinteticoUsuarioId() {
        return metaIndicadorSinteticoUsuarioId;
    }

    public void setMetaIndicadorSinteticoUsuarioId(Long metaIndicadorSinteticoUsuarioId) {
        this.metaIndicadorSinteticoUsuarioId = metaIndicadorSinteticoUsuarioId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace overwrites a row that has the same key instead of failing, and returns
        // the row id.
        return myDao.insertOrReplace(this);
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
        // myDao is assigned once, by the field initializer, and this check reads only that field.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
