package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Same entity and Gson envelope pattern as StatusJsonProdutoLead, here for file rows, plus bulk
 * clear and insert helpers.
 */
public class StatusJsonProdutoLeadArquivo {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long statusProdutoLeadArquivoId;

    /**
     * Gson writes this field. isNotEmpty and insertAll read it directly, because the getter would
     * replace it with a load by statusProdutoLeadArquivoId until that key is resolved.
     */
    @SerializedName("Data")
    public DataStatusProdutoLeadArquivo dataStatusProdutoLeadArquivo;


    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;



    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient StatusJsonProdutoLeadArquivoDao myDao = daoSession.getStatusJsonProdutoLeadArquivoDao();
    /**
     * Foreign key that the cached Data was loaded for; null means not yet resolved.
     */
    private transient Long dataStatusProdutoLeadArquivo__resolvedKey;



    public StatusJsonProdutoLeadArquivo(Long id, String mensagem, Boolean sucesso, Long statusProdutoLeadArquivoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusProdutoLeadArquivoId = statusProdutoLeadArquivoId;
    }

    public StatusJsonProdutoLeadArquivo() {
    }

    public StatusJsonProdutoLeadArquivo(Long id) {
        this.id = id;
    }

    /**
     * Called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonProdutoLeadArquivoDao() : null;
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

    public Long getStatusProdutoLeadArquivoId() {
        return this.statusProdutoLeadArquivoId;
    }

    public void setStatusProdutoLeadArquivoId(Long statusProdutoLeadArquivoId) {
        this.statusProdutoLeadArquivoId = statusProdutoLeadArquivoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusProdutoLeadArquivo getDataStatusProdutoLeadArquivo() {
        Long __key = this.statusProdutoLeadArquivoId;
        // A null foreign key never counts as resolved, so each call repeats the lookup.
        if (dataStatusProdutoLeadArquivo__resolvedKey == null || !dataStatusProdutoLeadArquivo__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusProdutoLeadArquivoDao targetDao = daoSession.getDataStatusProdutoLeadArquivoDao();
            DataStatusProdutoLeadArquivo dataStatusProdutoLeadArquivoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusProdutoLeadArquivo = dataStatusProdutoLeadArquivoNew;
                dataStatusProdutoLeadArquivo__resolvedKey = __key;
            }
        }
        return dataStatusProdutoLeadArquivo;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the PK property.
     * Also changes to resolved relations affect the database, but are not available after a fresh query.
     */
    public void setDataStatusProdutoLeadArquivo(DataStatusProdutoLeadArquivo dataStatusProdutoLeadArquivo) {
        synchronized (this) {
            this.dataStatusProdutoLeadArquivo = dataStatusProdutoLeadArquivo;
            statusProdutoLeadArquivoId = dataStatusProdutoLeadArquivo == null ? null : dataStatusProdutoLeadArquivo.getId();
            // An entity with a null id clears the foreign key, and the next get drops the object
            // passed in.
            dataStatusProdutoLeadArquivo__resolvedKey = statusProdutoLeadArquivoId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonProdutoLeadArquivo_StatusJsonErrosList(id);
            synchronized (this) {
                // Re-check under the lock so a list set by another thread is kept.
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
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
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Guard for insertAll. True only when Data and its file list exist and the list has at least
     * one entry.
     */
    public boolean isNotEmpty() {
        return dataStatusProdutoLeadArquivo != null &&
                dataStatusProdutoLeadArquivo.produtoLeadArquivoList != null &&
                !dataStatusProdutoLeadArquivo.produtoLeadArquivoList.isEmpty();
    }

    /**
     * Files go first, one entity at a time, then the Data and status tables, so no file row is
     * left pointing at a removed Data row. Every table is emptied, not only the rows tied to this
     * instance.
     */
    public void deleleAll() {
        List<ProdutoLeadArquivo> produtoLeadArquivos = daoSession.getProdutoLeadArquivoDao().queryBuilder().list();
        for (ProdutoLeadArquivo produtoLeadArquivo : produtoLeadArquivos) {
            produtoLeadArquivo.delete();
        }
        daoSession.getDataStatusProdutoLeadArquivoDao().deleteAll();
        daoSession.getStatusJsonProdutoLeadArquivoDao().deleteAll();
    }

    public void insertAll() {
        // Needs Data, its file list and every file extension to be non-null, or it throws; check
        // isNotEmpty first. The row id returned here becomes each file's foreign key.
        long dataId = daoSession.getDataStatusProdutoLeadArquivoDao().insertOrReplace(dataStatusProdutoLeadArquivo);
        for (ProdutoLeadArquivo produtoLeadArquivo : dataStatusProdutoLeadArquivo.produtoLeadArquivoList) {
            // Extensions are stored in lower case, so "PDF" becomes "pdf".
            produtoLeadArquivo.setExtensao(produtoLeadArquivo.getExtensao().toLowerCase());
            produtoLeadArquivo.setDataProdutoLeadArquivoId(dataId);
            produtoLeadArquivo.insert();
        }

        // Saved last, after its Data and files.
        statusProdutoLeadArquivoId = dataId;
        daoSession.getStatusJsonProdutoLeadArquivoDao().insertOrReplace(this);
    }
}
