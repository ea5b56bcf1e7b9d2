/*
 * Persists a Gson-parsed server reply whose Data holds a list of MetaIndicadorSinteticoUsuario
 * rows, each with its own list of detail rows. insertAll writes three levels in order: Data, each
 * parent row stamped with the Data id, and each detail row stamped with its parent's new id. This
 * reply row is stored last. The Data and reply rows use insertOrReplace, unlike the plain insert
 * of the sibling reply classes. deleteAll removes the details, then the parents, then clears the
 * Data and reply tables. The lazy getters use the session taken at construction.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMetaIndicadorSinteticoUsuario {

    /**
     * Every instance, Gson-built ones included, fetches the application session here; myDao reads
     * it on the next line, so the order matters.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonMetaIndicadorSinteticoUsuarioDao myDao = daoSession.getStatusJsonMetaIndicadorSinteticoUsuarioDao();
    private Long id;
    /**
     * Parsed from Data; the to-one getter replaces it with a database load on its first call,
     * because the resolved key starts null.
     */
    @SerializedName("Data")
    public DataStatusMetaIndicadorSinteticoUsuario dataStatusMetaIndicadorSinteticoUsuario;
    /**
     * A list parsed from ErrosValidacao is returned by the getter as is; only null triggers a
     * query by id.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the Data row, set in insertAll from the id insertOrReplace returns.
     */
    private Long dataMetaIndicadorSinteticoUsuarioId;
    public StatusJsonMetaIndicadorSinteticoUsuario() {
    }
    public StatusJsonMetaIndicadorSinteticoUsuario(Long id) {
        this.id = id;
    }
    public StatusJsonMetaIndicadorSinteticoUsuario(Long id, String mensagem, Boolean sucesso,
            Long dataMetaIndicadorSinteticoUsuarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataMetaIndicadorSinteticoUsuarioId = dataMetaIndicadorSinteticoUsuarioId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMensagem() {
        return this.mensagem;
    }
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
    public Boolean getSucesso() {
        return this.sucesso;
    }
    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }
    public Long getDataMetaIndicadorSinteticoUsuarioId() {
        return this.dataMetaIndicadorSinteticoUsuarioId;
    }
    public void setDataMetaIndicadorSinteticoUsuarioId(Long dataMetaIndicadorSinteticoUsuarioId) {
        this.dataMetaIndicadorSinteticoUsuarioId = dataMetaIndicadorSinteticoUsuarioId;
    }
    /**
     * Foreign key value the cached Data object was loaded for; null until resolved.
     */
    private transient Long dataStatusMetaIndicadorSinteticoUsuario__resolvedKey;
    /** To-one relationship, resolved on first access. */
    public DataStatusMetaIndicadorSinteticoUsuario getDataStatusMetaIndicadorSinteticoUsuario() {
        Long __key = this.dataMetaIndicadorSinteticoUsuarioId;
        // Reloads on a null resolved key or a changed foreign key, e.g. cache at 2 and key now 4.
        // A null foreign key leaves the resolved key null, so each call loads again.
        if (dataStatusMetaIndicadorSinteticoUsuario__resolvedKey == null
                || !dataStatusMetaIndicadorSinteticoUsuario__resolvedKey
                        .equals(__key)) {
            __throwIfDetached();
            DataStatusMetaIndicadorSinteticoUsuarioDao targetDao = daoSession
                    .getDataStatusMetaIndicadorSinteticoUsuarioDao();
            DataStatusMetaIndicadorSinteticoUsuario dataStatusMetaIndicadorSinteticoUsuarioNew = targetDao
                    .load(__key);
            // The query runs unlocked; only the two assignments are synchronized, so object and
            // key stay paired.
            synchronized (this) {
                dataStatusMetaIndicadorSinteticoUsuario = dataStatusMetaIndicadorSinteticoUsuarioNew;
                dataStatusMetaIndicadorSinteticoUsuario__resolvedKey = __key;
            }
        }
        return dataStatusMetaIndicadorSinteticoUsuario;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetaIndicadorSinteticoUsuario(
            DataStatusMetaIndicadorSinteticoUsuario dataStatusMetaIndicadorSinteticoUsuario) {
        synchronized (this) {
            this.dataStatusMetaIndicadorSinteticoUsuario = dataStatusMetaIndicadorSinteticoUsuario;
            // Mirrors the object's id into both the foreign key and the resolved key so the getter
            // treats it as loaded.
            this.dataMetaIndicadorSinteticoUsuarioId = dataStatusMetaIndicadorSinteticoUsuario == null ? null
                    : dataStatusMetaIndicadorSinteticoUsuario.getId();
            dataStatusMetaIndicadorSinteticoUsuario__resolvedKey = this.dataMetaIndicadorSinteticoUsuarioId;
        }
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonMetaIndicadorSinteticoUsuario_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list stored concurrently is not overwritten.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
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

    /**
     * After __setDaoSession(null) clears myDao, entity operations and lazy loads throw
     * DaoException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession
                .getStatusJsonMetaIndicadorSinteticoUsuarioDao() : null;
    }

    /**
     * Field-only check with no database access: false if Data is absent or its list is null or
     * empty.
     */
    public boolean hasData(){
        return dataStatusMetaIndicadorSinteticoUsuario != null &&
                dataStatusMetaIndicadorSinteticoUsuario.metaIndicadorSinteticoUsuarioList != null &&
                !dataStatusMetaIndicadorSinteticoUsuario.metaIndicadorSinteticoUsuarioList.isEmpty();
    }

    /**
     * Removes every stored reply regardless of this instance's data. Each detail row is deleted
     * before its parent row, then Data and reply tables are cleared in bulk.
     */
    public void deleteAll() {
        List<MetaIndicadorSinteticoUsuario> metaIndicadorSinteticoUsuarios = daoSession.getMetaIndicadorSinteticoUsuarioDao().queryBuilder().list();
        for(MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario: metaIndicadorSinteticoUsuarios) {
            // The reset runs before the get, so the detail list is read anew rather than taken
            // from a list the entity already holds.
            metaIndicadorSinteticoUsuario.resetMetaIndicadorSinteticoUsuarioDetalhadoList();
            for (MetaIndicadorSinteticoUsuarioDetalhado metaIndicadorSinteticoUsuarioDetalhado : metaIndicadorSinteticoUsuario.getMetaIndicadorSinteticoUsuarioDetalhadoList()) {
                metaIndicadorSinteticoUsuarioDetalhado.delete();
            }
            metaIndicadorSinteticoUsuario.delete();
        }
        daoSession.getDataStatusMetaIndicadorSinteticoUsuarioDao().deleteAll();
        daoSession.getStatusJsonMetaIndicadorSinteticoUsuarioDao().deleteAll();
    }
    public void insertAll(){
        // With insertOrReplace, a Data object that already has an id overwrites that stored row.
        // The returned row id becomes the foreign key for this reply and for every parent row.
        long dataId = daoSession.getDataStatusMetaIndicadorSinteticoUsuarioDao().insertOrReplace(dataStatusMetaIndicadorSinteticoUsuario);
        // The plain setter only assigns the foreign key and leaves the to-one cache alone, so the
        // getter reloads by this id.
        setDataMetaIndicadorSinteticoUsuarioId(dataId);
        // Needs non-null Data and list; otherwise a NullPointerException occurs, which hasData
        // guards against.
        for (MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario : dataStatusMetaIndicadorSinteticoUsuario.metaIndicadorSinteticoUsuarioList){
            metaIndicadorSinteticoUsuario.setDataMetaIndicadorSinteticoUsuarioId(dataId);
            // insert returns the parent's new row id. This local id shadows the entity's id field,
            // so the detail rows below receive the parent's id, not this reply's.
            long id = metaIndicadorSinteticoUsuario.insert();
            // Reads the parent's detail list through its getter and links each detail to the
            // parent inserted just above.
            for(MetaIndicadorSinteticoUsuarioDetalhado metaIndicadorSinteticoUsuarioDetalhado: metaIndicadorSinteticoUsuario.getMetaIndicadorSinteticoUsuarioDetalhadoList()){
                metaIndicadorSinteticoUsuarioDetalhado.setMetaIndicadorSinteticoUsuarioId(id);
                metaIndicadorSinteticoUsuarioDetalhado.insert();
            }
        }
        // This row is written last, with the foreign key set above; insertOrReplace overwrites a
        // stored row that has the same id instead of failing.
        daoSession.getStatusJsonMetaIndicadorSinteticoUsuarioDao().insertOrReplace(this);
    }
}
