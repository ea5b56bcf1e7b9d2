/*
 * Maps a JSON status reply (message, success flag, validation errors and a Data payload) onto a
 * greenDAO entity, and stores it together with that payload. Gson fills the annotated fields.
 * greenDAO reads and writes the row through a DAO taken from a session that is static: it is set
 * when the class loads, shared by all instances, and can be replaced through __setDaoSession. The
 * payload and the error list are loaded from the database only when their fields are empty or
 * stale. The static insert writes the payload first, then its list items, then the status row,
 * reporting progress to an AsyncTaskRunner and returning the outcome in a TreatmentObtarix rather
 * than throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonDivulgacaoProdutoTipoDivulgacao {

    /**
     * Row key, and also the value the error-list query in getStatusJsonErrosList matches on, so
     * the errors found there depend on it.
     */
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    public DataStatusDivulgacaoProdutoTipoDivulgacao dataStatusDivulgacaoProdutoTipoDivulgacao;

    /**
     * Foreign key to the stored Data row; insert fills it with the row id returned when the
     * payload is saved, and the lazy getter compares it with the resolved key to decide whether to
     * reload.
     */
    @Expose
    private Long dataStatusDivulgacaoProdutoTipoDivulgacaoId;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonDivulgacaoProdutoTipoDivulgacaoDao myDao = daoSession.getStatusJsonDivulgacaoProdutoTipoDivulgacaoDao();

    /**
     * Key the cached Data object was loaded for; while it is null the first getter call always
     * queries, and being transient keeps it out of Gson output under Gson's default rules.
     */
    private transient Long dataStatusDivulgacaoProdutoTipoDivulgacao__resolvedKey;

    public StatusJsonDivulgacaoProdutoTipoDivulgacao(Long id, String mensagem, Boolean sucesso, Long dataStatusDivulgacaoProdutoTipoDivulgacaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusDivulgacaoProdutoTipoDivulgacaoId = dataStatusDivulgacaoProdutoTipoDivulgacaoId;
    }

    public StatusJsonDivulgacaoProdutoTipoDivulgacao(Long id) {
        this.id = id;
    }

    public StatusJsonDivulgacaoProdutoTipoDivulgacao() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so attaching or detaching one instance changes them for every
        // instance; passing null makes each later active call throw through __throwIfDetached.
        StatusJsonDivulgacaoProdutoTipoDivulgacao.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDivulgacaoProdutoTipoDivulgacaoDao() : null;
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

    public Long getDataStatusDivulgacaoProdutoTipoDivulgacaoId() {
        return this.dataStatusDivulgacaoProdutoTipoDivulgacaoId;
    }

    public void setDataStatusDivulgacaoProdutoTipoDivulgacaoId(Long dataStatusDivulgacaoProdutoTipoDivulgacaoId) {
        this.dataStatusDivulgacaoProdutoTipoDivulgacaoId = dataStatusDivulgacaoProdutoTipoDivulgacaoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusDivulgacaoProdutoTipoDivulgacao getDataStatusDivulgacaoProdutoTipoDivulgacao() {
        Long __key = this.dataStatusDivulgacaoProdutoTipoDivulgacaoId;
        // Reloads when nothing is resolved yet or the foreign key changed since; for example,
        // resolved key 5 with the id then set to 7 through the setter loads row 7, while an
        // unchanged key returns the cached object with no query.
        if (dataStatusDivulgacaoProdutoTipoDivulgacao__resolvedKey == null || !dataStatusDivulgacaoProdutoTipoDivulgacao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDivulgacaoProdutoTipoDivulgacaoDao targetDao = daoSession.getDataStatusDivulgacaoProdutoTipoDivulgacaoDao();
            DataStatusDivulgacaoProdutoTipoDivulgacao dataStatusDivulgacaoProdutoTipoDivulgacaoNew = targetDao.load(__key);
            // The load runs outside the lock; only the two assignments are locked so the object
            // and the key it belongs to change together.
            synchronized (this) {
                dataStatusDivulgacaoProdutoTipoDivulgacao = dataStatusDivulgacaoProdutoTipoDivulgacaoNew;
                dataStatusDivulgacaoProdutoTipoDivulgacao__resolvedKey = __key;
            }
        }
        return dataStatusDivulgacaoProdutoTipoDivulgacao;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusDivulgacaoProdutoTipoDivulgacao(DataStatusDivulgacaoProdutoTipoDivulgacao dataStatusDivulgacaoProdutoTipoDivulgacao) {
        // Setting the object also sets the foreign key and the resolved key to its id, so the next
        // get finds them equal and skips the load; a null argument clears both, which makes the
        // next get query again.
        synchronized (this) {
            this.dataStatusDivulgacaoProdutoTipoDivulgacao = dataStatusDivulgacaoProdutoTipoDivulgacao;
            dataStatusDivulgacaoProdutoTipoDivulgacaoId = dataStatusDivulgacaoProdutoTipoDivulgacao == null ? null : dataStatusDivulgacaoProdutoTipoDivulgacao.getId();
            dataStatusDivulgacaoProdutoTipoDivulgacao__resolvedKey = dataStatusDivulgacaoProdutoTipoDivulgacaoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list Gson already filled from ErrosValidacao is returned as is; only a null field
        // triggers the query for error rows linked to this entity's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list another thread stored while this one was
                // querying is kept, not overwritten.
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

    /** Throws an exception if this entity is not attach to a (result) session. */
    private void __throwIfDetached() {
        // Detachment is judged by the static DAO, not by any state of this instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonDivulgacaoProdutoTipoDivulgacao value) {

        // isReturn false with an empty message marks success; the catch block instead sets it true
        // with a message built from the exception.
        TreatmentObtarix result = new TreatmentObtarix();
        try {
            int progress = 0;

            // This call is inside the try, so a null runner comes back as a failure result instead
            // of an exception.
            asyncTaskRunner.onProgressUpdate(progress);

            // A null value writes nothing and still returns success.
            if (value != null) {

                if (value.dataStatusDivulgacaoProdutoTipoDivulgacao != null) {

                    // The payload is saved first because its returned row id is needed to link
                    // both the status row and every list item to it.
                    long idData = daoSession.getDataStatusDivulgacaoProdutoTipoDivulgacaoDao().insertOrReplace(value.dataStatusDivulgacaoProdutoTipoDivulgacao);
                    value.setDataStatusDivulgacaoProdutoTipoDivulgacaoId(idData);

                    if (value.dataStatusDivulgacaoProdutoTipoDivulgacao.divulgacaoProdutoTipoDivulgacaoList != null) {

                        int countListDivulgacaoProdutoTipoDivulgacao = value.dataStatusDivulgacaoProdutoTipoDivulgacao.divulgacaoProdutoTipoDivulgacaoList.size();
                        for (int i = 0; i < countListDivulgacaoProdutoTipoDivulgacao; i++) {

                            DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao = value.dataStatusDivulgacaoProdutoTipoDivulgacao.divulgacaoProdutoTipoDivulgacaoList.get(i);
                            divulgacaoProdutoTipoDivulgacao.setDataStatusDivulgacaoProdutoTipoDivulgacaoId(idData);

                            // Dividing as float avoids integer truncation to zero; with 4 items
                            // the updates are 0, 25, 50 and 75, so the loop never reports 100.
                            progress = (int) ((i / (float) countListDivulgacaoProdutoTipoDivulgacao) * 100);
                            asyncTaskRunner.onProgressUpdate(progress);

                            daoSession.getDivulgacaoProdutoTipoDivulgacaoDao().insertOrReplace(divulgacaoProdutoTipoDivulgacao);
                        }
                    }
                }

                // Saved last so its payload foreign key already holds idData.
                daoSession.getStatusJsonDivulgacaoProdutoTipoDivulgacaoDao().insertOrReplace(value);

                progress = 0;
                asyncTaskRunner.onProgressUpdate(progress);
            }

            result.setMensagem("");
            result.setIsReturn(false);

        } catch (Exception e) {
            result.setMensagem(result.isEmptyMsg(e));
            result.setIsReturn(true);
        }

        return result;
    }

}
