package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row of RELATORIO_META_TIPO_INDICADOR. Gson fills the annotated fields from JSON, and the DAO
 * fills every column from a cursor.
 */
public class RelatorioMetaTipoIndicador {

    /**
     * Has no SerializedName, so an entity parsed from JSON keeps a null id until insert stores the
     * new row id here.
     */
    private Long id;
    @SerializedName(value = "TipoIndicador")
    private String tipoIndicador;
    @SerializedName(value = "IdTipoIndicador")
    private Integer idTipoIndicador;
    @SerializedName(value = "Id")
    private Integer idCodigo;
    @SerializedName(value = "Ativo")
    private Boolean ativo;
    /**
     * Parent key that the child query in the DAO filters on. It has no SerializedName, so it stays
     * null after JSON parsing unless it is set explicitly.
     */
    private Long dataRelatorioMetaIndicadorId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient RelatorioMetaTipoIndicadorDao myDao=daoSession.getRelatorioMetaTipoIndicadorDao();

    /**
     * Public and serialized, so a JSON payload can supply the children directly. Once it is
     * non-null, getRelatorioMetaIndicadorList returns it without querying.
     */
    @SerializedName(value = "ListaRelatorioMetaIndicadorValores")
    public List<RelatorioMetaIndicador> relatorioMetaIndicadorList;

    public RelatorioMetaTipoIndicador() {
    }

    public RelatorioMetaTipoIndicador(Long id) {
        this.id = id;
    }

    public RelatorioMetaTipoIndicador(Long id, String tipoIndicador, Integer idTipoIndicador, Integer idCodigo, Boolean ativo, Long dataRelatorioMetaIndicadorId) {
        this.id = id;
        this.tipoIndicador = tipoIndicador;
        this.idTipoIndicador = idTipoIndicador;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataRelatorioMetaIndicadorId = dataRelatorioMetaIndicadorId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao, so insert, delete, update and refresh throw
        // DaoException from then on.
        myDao = daoSession != null ? daoSession.getRelatorioMetaTipoIndicadorDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTipoIndicador() {
        return tipoIndicador;
    }

    public void setTipoIndicador(String tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataRelatorioMetaIndicadorId() {
        return dataRelatorioMetaIndicadorId;
    }

    public void setDataRelatorioMetaIndicadorId(Long dataRelatorioMetaIndicadorId) {
        this.dataRelatorioMetaIndicadorId = dataRelatorioMetaIndicadorId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RelatorioMetaIndicador> getRelatorioMetaIndicadorList() {
        // The query runs outside the lock. The second null check keeps whichever list was stored
        // first, so concurrent callers all get the same instance.
        if (relatorioMetaIndicadorList == null) {
            __throwIfDetached();
            RelatorioMetaIndicadorDao targetDao = daoSession.getRelatorioMetaIndicadorDao();
            List<RelatorioMetaIndicador> relatorioMetaIndicadorListNew = targetDao._queryRelatorioMetaTipoIndicador_RelatorioMetaIndicadorList(id);
            synchronized (this) {
                if(relatorioMetaIndicadorList == null) {
                    relatorioMetaIndicadorList = relatorioMetaIndicadorListNew;
                }
            }
        }
        return relatorioMetaIndicadorList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRelatorioMetaIndicadorList() {
        // Clears only the cached list; no rows are touched. The next get queries again.
        relatorioMetaIndicadorList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     Entity must attached to an entity context.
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

}
