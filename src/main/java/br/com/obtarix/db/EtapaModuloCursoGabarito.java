/*
 * Persistent greenDAO entity holding one record (total, correct count, percentage, a code, an
 * active flag and a parent key) together with its list of detail rows. Gson fills the fields from
 * JSON keys and can also fill the detail list, which is marked @Transient and so has no column
 * here; greenDAO stores the scalar fields through EtapaModuloCursoGabaritoDao. Each instance takes
 * a session at construction, so insertAll can save the record first and then stamp the generated
 * row id onto every detail before inserting it. If Gson left the detail list empty, the getter
 * loads it lazily by foreign key and caches it until it is reset.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class EtapaModuloCursoGabarito {

    @Id
    private Long id;

    @SerializedName("QtdeTotal")
    private Integer qtdeTotal;

    @SerializedName("QtdeAcertos")
    private Integer qtdeAcertos;

    @SerializedName("PortentagemAcertos")
    private Integer portentagemAcertos;
    
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Key of the parent record this row belongs to. EtapaModuloCursoGabaritoDao filters on it in
     * its DataStatusEtapaModuloCursoGabarito list query, and readEntity fills it from column 6.
     */
    private Long dataEtapaModuloCursoGabaritoId;

    /**
     * Set either directly by Gson from the JSON array or, while still null, by the lazy query in
     * the getter. No column stores it, so the link to the details lives only in their
     * etapaModuloCursoGabaritoId.
     */
    @Transient
    @SerializedName("ListaEtapaModuloCursoGabaritoDetalhe")
    public List<EtapaModuloCursoGabaritoDetalhe> etapaModuloCursoGabaritoDetalheList;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient EtapaModuloCursoGabaritoDao myDao = daoSession.getEtapaModuloCursoGabaritoDao();

    /**
     * Full constructor used by EtapaModuloCursoGabaritoDao.readEntity to build an entity from a
     * cursor row. The field initializers above run first, so even this path takes its session from
     * ObtarixApplication.getDaoSession() before attachEntity replaces it.
     */
    public EtapaModuloCursoGabarito(Long id, Integer qtdeTotal,
            Integer qtdeAcertos, Integer portentagemAcertos, Integer idCodigo,
            Boolean ativo, Long dataEtapaModuloCursoGabaritoId) {
        this.id = id;
        this.qtdeTotal = qtdeTotal;
        this.qtdeAcertos = qtdeAcertos;
        this.portentagemAcertos = portentagemAcertos;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataEtapaModuloCursoGabaritoId = dataEtapaModuloCursoGabaritoId;
    }

    /**
     * No-argument constructor, which Gson and plain callers use. The instance still gets a session
     * and a DAO from the field initializers, so insertAll and delete work on it without any
     * explicit attaching.
     */
    public EtapaModuloCursoGabarito() {
    }

    public EtapaModuloCursoGabarito(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes delete, update, refresh and the lazy
        // getter throw DaoException.
        myDao = daoSession != null ? daoSession.getEtapaModuloCursoGabaritoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQtdeTotal() {
        return this.qtdeTotal;
    }

    public void setQtdeTotal(Integer qtdeTotal) {
        this.qtdeTotal = qtdeTotal;
    }

    public Integer getQtdeAcertos() {
        return this.qtdeAcertos;
    }

    public void setQtdeAcertos(Integer qtdeAcertos) {
        this.qtdeAcertos = qtdeAcertos;
    }

    public Integer getPortentagemAcertos() {
        return this.portentagemAcertos;
    }

    public void setPortentagemAcertos(Integer portentagemAcertos) {
        this.portentagemAcertos = portentagemAcertos;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataEtapaModuloCursoGabaritoId() {
        return this.dataEtapaModuloCursoGabaritoId;
    }

    public void setDataEtapaModuloCursoGabaritoId(Long dataEtapaModuloCursoGabaritoId) {
        this.dataEtapaModuloCursoGabaritoId = dataEtapaModuloCursoGabaritoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EtapaModuloCursoGabaritoDetalhe> getEtapaModuloCursoGabaritoDetalheList() {
        // A list already set, by Gson or by an earlier call, is returned without touching the
        // database; an empty list also counts as loaded.
        if (etapaModuloCursoGabaritoDetalheList == null) {
            __throwIfDetached();
            EtapaModuloCursoGabaritoDetalheDao targetDao = daoSession.getEtapaModuloCursoGabaritoDetalheDao();
            // The query runs outside the lock, so two threads may both query. The synchronized
            // re-check keeps whichever result was stored first and drops the other.
            List<EtapaModuloCursoGabaritoDetalhe> etapaModuloCursoGabaritoDetalheListNew = targetDao._queryEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoDetalheList(id);
            synchronized (this) {
                if (etapaModuloCursoGabaritoDetalheList == null) {
                    etapaModuloCursoGabaritoDetalheList = etapaModuloCursoGabaritoDetalheListNew;
                }
            }
        }
        return etapaModuloCursoGabaritoDetalheList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetEtapaModuloCursoGabaritoDetalheList() {
        // Only clears the cache. The next getter call re-queries by this entity's id, which also
        // discards any list Gson had put here.
        etapaModuloCursoGabaritoDetalheList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Reads the field directly and never triggers the lazy query, so it reports false for an
     * entity loaded from the database whose details have not yet been fetched.
     */
    public boolean isNotEmpty(){
        return etapaModuloCursoGabaritoDetalheList != null && !etapaModuloCursoGabaritoDetalheList.isEmpty();
    }

    public void deleteAll(){

        // Empties both tables entirely, not just this record and its details; the only state of
        // this instance it uses is the session.
        daoSession.getEtapaModuloCursoGabaritoDao().deleteAll();
        daoSession.getEtapaModuloCursoGabaritoDetalheDao().deleteAll();

    }

    public void insertAll(){

        // Uses insert rather than insertOrReplace, so an id already present in the table makes
        // this call fail. The returned row id becomes every detail's parent key; for example, if
        // SQLite assigns row 12, each detail is saved with etapaModuloCursoGabaritoId 12.
        long id = daoSession.getEtapaModuloCursoGabaritoDao().insert(this);
        // Iterates the field rather than the lazy getter, so it expects the list to have been
        // filled already, for example by Gson. Each detail is written with insertOrReplace through
        // its own DAO.
        for (EtapaModuloCursoGabaritoDetalhe etapaModuloCursoGabaritoDetalhe : etapaModuloCursoGabaritoDetalheList) {
            etapaModuloCursoGabaritoDetalhe.setEtapaModuloCursoGabaritoId(id);
            etapaModuloCursoGabaritoDetalhe.insert();
        }

    }

}
