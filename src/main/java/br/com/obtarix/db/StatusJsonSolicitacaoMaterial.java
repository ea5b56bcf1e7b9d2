/*
 * Holds a status response whose Gson-mapped Data carries a list of SolicitacaoMaterial, and
 * applies that list to the local table. isNotEmpty tells whether there is anything to apply.
 * deleteOrInsert, which relies on that check, deletes every stored row sharing each incoming GUID
 * and inserts the incoming record marked RECEBIDO. Each instance takes its own DAO session when it
 * is constructed. The relationship getters use that session to load lazily.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonSolicitacaoMaterial {

    public StatusJsonSolicitacaoMaterial() {
    }

    public StatusJsonSolicitacaoMaterial(Long id) {
        this.id = id;
    }

    public StatusJsonSolicitacaoMaterial(Long id, String mensagem, Boolean sucesso, Long statusSolicitacaoMaterialId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusSolicitacaoMaterialId = statusSolicitacaoMaterialId;
    }

    /**
     * These are instance fields set during construction, and Gson runs them too through the
     * no-argument constructor. Being transient, they are left out of JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonSolicitacaoMaterialDao myDao = daoSession.getStatusJsonSolicitacaoMaterialDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getStatusSolicitacaoMaterialId() {
        return statusSolicitacaoMaterialId;
    }

    public void setStatusSolicitacaoMaterialId(Long statusSolicitacaoMaterialId) {
        this.statusSolicitacaoMaterialId = statusSolicitacaoMaterialId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusSolicitacaoMaterial getDataStatusSolicitacaoMaterial() {
        Long __key = this.statusSolicitacaoMaterialId;
        // No load happens when both the id and the resolved key are null, so a Gson-filled Data
        // survives until an id is set. A non-null id that differs from the resolved key replaces
        // the object with the stored row.
        if ((__key != null || dataStatusSolicitacaoMaterial__resolvedKey != null)
                && (dataStatusSolicitacaoMaterial__resolvedKey == null || !dataStatusSolicitacaoMaterial__resolvedKey.equals(__key))) {
            __throwIfDetached();
            DataStatusSolicitacaoMaterialDao targetDao = daoSession.getDataStatusSolicitacaoMaterialDao();
            DataStatusSolicitacaoMaterial dataStatusSolicitacaoMaterialNew = targetDao.load(__key);
            // The lock covers only the two writes, so the object and its key stay paired.
            synchronized (this) {
                dataStatusSolicitacaoMaterial = dataStatusSolicitacaoMaterialNew;
                dataStatusSolicitacaoMaterial__resolvedKey = __key;
            }
        }
        return dataStatusSolicitacaoMaterial;
    }

    public void setDataStatusSolicitacaoMaterial(DataStatusSolicitacaoMaterial dataStatusSolicitacaoMaterial) {
        synchronized (this) {
            this.dataStatusSolicitacaoMaterial = dataStatusSolicitacaoMaterial;
            // A related object without an id clears the foreign key, and the resolved key follows
            // so the getter skips reloading.
            statusSolicitacaoMaterialId = dataStatusSolicitacaoMaterial == null ? null : dataStatusSolicitacaoMaterial.getId();
            dataStatusSolicitacaoMaterial__resolvedKey = statusSolicitacaoMaterialId;
        }
    }

    @SerializedName("Data")
    public DataStatusSolicitacaoMaterial dataStatusSolicitacaoMaterial;

    /**
     * It has no SerializedName, so Gson matches it only by its field name. A null value means the
     * errors still have to be queried by id.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * To-many relationship, resolved on first access.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonSolicitacaoMaterial_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that a list set by another thread is not
                // overwritten.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    private Long statusSolicitacaoMaterialId;


    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Changes only this instance's session and DAO. Passing null makes delete, update, refresh
        // and the getters throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonSolicitacaoMaterialDao() : null;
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

    private transient Long dataStatusSolicitacaoMaterial__resolvedKey;


    /**
     * The list must be non-null and non-empty, and the Data object must exist. This is true only
     * when deleteOrInsert has something to iterate.
     */
    public boolean isNotEmpty() {
        return dataStatusSolicitacaoMaterial != null &&
                dataStatusSolicitacaoMaterial.solicitacaoMaterialList != null &&
                !dataStatusSolicitacaoMaterial.solicitacaoMaterialList.isEmpty();
    }

    /**
     * Reads dataStatusSolicitacaoMaterial and its list without null checks, so callers must check
     * isNotEmpty first or face a NullPointerException.
     */
    public void deleteOrInsert() {
        for (SolicitacaoMaterial solicitacaoMaterial : dataStatusSolicitacaoMaterial.solicitacaoMaterialList) {
            QueryBuilder<SolicitacaoMaterial> queryBuilder = daoSession.getSolicitacaoMaterialDao().queryBuilder();
            // Matches stored rows by GUID alone. Any number of matches, from zero upward, is
            // handled.
            queryBuilder.where(SolicitacaoMaterialDao.Properties.GUID.eq(solicitacaoMaterial.getGUID()));
            List<SolicitacaoMaterial> solicitacaoMaterials = queryBuilder.list();
            // Both branches mark the record RECEBIDO and insert it. The only difference is that
            // matching rows are deleted first, so the incoming data replaces what was stored under
            // that GUID.
            if (!solicitacaoMaterials.isEmpty()) {
                for (SolicitacaoMaterial s : solicitacaoMaterials) {
                    s.delete();
                }
                solicitacaoMaterial.setStatus(EnumStatusAlteracao.RECEBIDO.getType());
                solicitacaoMaterial.insert();
            } else {
                solicitacaoMaterial.setStatus(EnumStatusAlteracao.RECEBIDO.getType());
                solicitacaoMaterial.insert();
            }
        }
    }
}
