/*
 * Holds one detail row belonging to a RelatorioCalculoMeta, with text values Gson reads from keys
 * such as Categoria, Meta and Real, and a relatorioCalculoMetaId linking it to its parent row.
 * Each instance takes the application session and its DAO when built, so insert, update, delete
 * and refresh work on it at once. __setDaoSession can replace that pair, and passing null detaches
 * the entity so those calls throw DaoException.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class RelatorioCalculoMetaDetalhe {

    /**
     * Instance initializers run on every construction, including greenDAO's readEntity and Gson
     * through the no-arg constructor, so the application session must exist before any instance is
     * made. Gson skips transient fields.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient RelatorioCalculoMetaDetalheDao myDao = daoSession.getRelatorioCalculoMetaDetalheDao();

    private Long id;

    @SerializedName("Categoria")
    private String categoria;

    @SerializedName("Meta")
    private String meta;

    @SerializedName("Real")
    private String real;

    @SerializedName("CalculoMeta")
    private String calculoMeta;

    @SerializedName("Prioridade")
    private String prioridade;

    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;

    @SerializedName("TipoIndicador")
    private String tipoIndicador;

    private Long relatorioCalculoMetaId;

    public RelatorioCalculoMetaDetalhe() {
    }

    public RelatorioCalculoMetaDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Used by the DAO when reading rows, so the argument order must follow the table's columns.
     */
    public RelatorioCalculoMetaDetalhe(Long id, String categoria, String meta, String real, String calculoMeta, String prioridade, Integer idTipoIndicador, String tipoIndicador, Long relatorioCalculoMetaId) {
        this.id = id;
        this.categoria = categoria;
        this.meta = meta;
        this.real = real;
        this.calculoMeta = calculoMeta;
        this.prioridade = prioridade;
        this.idTipoIndicador = idTipoIndicador;
        this.tipoIndicador = tipoIndicador;
        this.relatorioCalculoMetaId = relatorioCalculoMetaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao, which is the state that __throwIfDetached rejects.
        myDao = daoSession != null ? daoSession.getRelatorioCalculoMetaDetalheDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getCalculoMeta() {
        return calculoMeta;
    }

    public void setCalculoMeta(String calculoMeta) {
        this.calculoMeta = calculoMeta;
    }

    public String getPrioridade() {
        return prioridade;
    }

    public void setPrioridade(String prioridade) {
        this.prioridade = prioridade;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getTipoIndicador() {
        return tipoIndicador;
    }

    public void setTipoIndicador(String tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
    }

    public Long getRelatorioCalculoMetaId() {
        return relatorioCalculoMetaId;
    }

    public void setRelatorioCalculoMetaId(Long relatorioCalculoMetaId) {
        this.relatorioCalculoMetaId = relatorioCalculoMetaId;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Checking first turns a detached entity into a DaoException with a clear message instead
        // of a NullPointerException.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the new row id.
        return myDao.insert(this);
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
        // Reloads every column from the database, overwriting unsaved changes to this object.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is tested, since the constructor and __setDaoSession always set it together
        // with daoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
