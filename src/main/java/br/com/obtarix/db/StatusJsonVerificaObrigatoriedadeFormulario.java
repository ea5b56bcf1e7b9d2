/*
 * Holds a server response envelope whose Data block carries a list of
 * VerificaObrigatoriedadeFormulario items. Gson fills it from keys such as "Mensagem" and
 * "ErrosValidacao", and greenDAO stores it. Each instance reads the session from
 * ObtarixApplication at construction, while myDao stays null until __setDaoSession runs. insert
 * writes the Data row, uses its row id as the foreign key for every list item, then writes this
 * envelope, reporting progress to the task runner. Errors are caught and returned in a
 * TreatmentObtarix with isReturn set to true.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonVerificaObrigatoriedadeFormulario {

    /**
     * Read on every construction, Gson's included; insert relies only on this field, not on myDao.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Left null by construction and filled only by __setDaoSession. Until then, delete, update,
     * refresh and the lazy getters throw DaoException.
     */
    private transient StatusJsonVerificaObrigatoriedadeFormularioDao myDao;

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long dataStatusVerificaObrigatoriedadeFormularioId;
    @SerializedName("Data")
    private DataStatusVerificaObrigatoriedadeFormulario dataStatusVerificaObrigatoriedadeFormulario;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonVerificaObrigatoriedadeFormulario() {
    }

    public StatusJsonVerificaObrigatoriedadeFormulario(Long id) {
        this.id = id;
    }

    public StatusJsonVerificaObrigatoriedadeFormulario(Long id, String mensagem, Boolean sucesso, Long dataStatusVerificaObrigatoriedadeFormularioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusVerificaObrigatoriedadeFormularioId = dataStatusVerificaObrigatoriedadeFormularioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonVerificaObrigatoriedadeFormularioDao() : null;
    }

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

    public Long getDataStatusVerificaObrigatoriedadeFormularioId() {
        return dataStatusVerificaObrigatoriedadeFormularioId;
    }

    public void setDataStatusVerificaObrigatoriedadeFormularioId(Long dataStatusVerificaObrigatoriedadeFormularioId) {
        this.dataStatusVerificaObrigatoriedadeFormularioId = dataStatusVerificaObrigatoriedadeFormularioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusVerificaObrigatoriedadeFormulario getDataStatusVerificaObrigatoriedadeFormulario() {
        Long __key = this.dataStatusVerificaObrigatoriedadeFormularioId;
        // Reloads whenever the cached key is missing or differs from the foreign key. Right after
        // Gson parsing the cached key is null, so the first call swaps the parsed Data object for
        // the stored row.
        if (dataStatusVerificaObrigatoriedadeFormulario__resolvedKey == null || !dataStatusVerificaObrigatoriedadeFormulario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusVerificaObrigatoriedadeFormularioDao targetDao = daoSession.getDataStatusVerificaObrigatoriedadeFormularioDao();
            DataStatusVerificaObrigatoriedadeFormulario dataStatusVerificaObrigatoriedadeFormularioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusVerificaObrigatoriedadeFormulario = dataStatusVerificaObrigatoriedadeFormularioNew;
            	dataStatusVerificaObrigatoriedadeFormulario__resolvedKey = __key;
            }
        }
        return dataStatusVerificaObrigatoriedadeFormulario;
    }

    public void setDataStatusVerificaObrigatoriedadeFormulario(DataStatusVerificaObrigatoriedadeFormulario dataStatusVerificaObrigatoriedadeFormulario) {
        synchronized (this) {
            this.dataStatusVerificaObrigatoriedadeFormulario = dataStatusVerificaObrigatoriedadeFormulario;
            // The foreign key and the cached key are set together, so the next get returns this
            // object without a query; null clears both.
            dataStatusVerificaObrigatoriedadeFormularioId = dataStatusVerificaObrigatoriedadeFormulario == null ? null : dataStatusVerificaObrigatoriedadeFormulario.getId();
            dataStatusVerificaObrigatoriedadeFormulario__resolvedKey = dataStatusVerificaObrigatoriedadeFormularioId;
        }
    }

    private transient Long dataStatusVerificaObrigatoriedadeFormulario__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list already filled by Gson is returned unchanged; only null triggers the query by
        // this row's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by another thread meanwhile is
                // kept instead of this result.
                if(statusJsonErrosList == null) {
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

    /** Delete this object from the database. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Update this object in the database. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Refresh this object from the database. */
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
     * Unlike StatusJsonValor.insert, this envelope is stored even when its Data block is null, and
     * the instance itself is what gets written.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if(this.dataStatusVerificaObrigatoriedadeFormulario!=null){
                // The returned row id becomes the foreign key of every item and of this envelope,
                // so this write must come first.
                long idDataStatus = daoSession.getDataStatusVerificaObrigatoriedadeFormularioDao().insertOrReplace(dataStatusVerificaObrigatoriedadeFormulario);
                this.setDataStatusVerificaObrigatoriedadeFormularioId(idDataStatus);
                if(this.dataStatusVerificaObrigatoriedadeFormulario.verificaObrigatoriedadeFormularioList!=null) {
                    int sizeLista = this.dataStatusVerificaObrigatoriedadeFormulario.verificaObrigatoriedadeFormularioList.size();
                    for (int i=0;i<sizeLista;i++) {
                        VerificaObrigatoriedadeFormulario valor = this.dataStatusVerificaObrigatoriedadeFormulario.verificaObrigatoriedadeFormularioList.get(i);
                        valor.setDataStatusVerificaObrigatoriedadeFormularioId(idDataStatus);
                        daoSession.getVerificaObrigatoriedadeFormularioDao().insertOrReplace(valor);
                        // Reported after each write as the share done before this item: with 5
                        // items it gives 0, 20, 40, 60 and 80, never 100.
                        asyncTaskRunner.onProgressUpdate((int)(((float)i/(float)sizeLista)*(float)100));
                    }
                }
            }
            // Written last so the foreign key set above goes into the row; progress is then reset
            // to 0.
            daoSession.getStatusJsonVerificaObrigatoriedadeFormularioDao().insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            treatment.setMensagem("");
            treatment.setIsReturn(false);
        } catch (Exception e) {
            // isReturn true signals a caught exception, with the message built by isEmptyMsg from
            // it.
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

}
