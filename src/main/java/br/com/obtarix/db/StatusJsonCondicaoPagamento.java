/*
 * Stores a Gson-parsed status response and its three-level tree in greenDAO tables:
 * DataStatusCondicaoPagamento holds CondicaoPagamento entries, each with TipoPagamento entries,
 * each with Faturamento entries. Each level is written with insertOrReplace before its children,
 * so the returned row id can be stamped on them as their foreign key. The status row goes last,
 * carrying the Data id. The static insert reports progress over the top-level list through an
 * AsyncTaskRunner, and insertOrUpdate does the same writes on this instance without progress. The
 * session and DAO are static and shared by all instances.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonCondicaoPagamento {
    private Long id;

    private String mensagem;

    private Boolean sucesso;

    /**
     * Foreign key of the Data row, set by both write methods from the id that insertOrReplace
     * returns.
     */
    private Long dataStatusCondicaoPagamentoId;

    /**
     * Filled by Gson from "Data"; both write methods read this field directly rather than through
     * the lazy getter.
     */
    @SerializedName("Data")
    public DataStatusCondicaoPagamento dataStatusCondicaoPagamento;

    /**
     * Private but still filled by Gson from ErrosValidacao; the getter returns it unchanged while
     * it is non-null.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Static and transient, so Gson ignores them by default; read once at class initialisation, so
     * the application session must exist before first use of this class.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonCondicaoPagamentoDao myDao = daoSession.getStatusJsonCondicaoPagamentoDao();

    public StatusJsonCondicaoPagamento() {
    }

    public StatusJsonCondicaoPagamento(Long id) {
        this.id = id;
    }

    public StatusJsonCondicaoPagamento(Long id, String mensagem, Boolean sucesso, Long dataStatusCondicaoPagamentoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusCondicaoPagamentoId = dataStatusCondicaoPagamentoId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        // The fields are static, so this re-points every instance and both write methods; null
        // detaches them all.
        StatusJsonCondicaoPagamento.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonCondicaoPagamentoDao() : null;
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

    public Long getDataStatusCondicaoPagamentoId() {
        return dataStatusCondicaoPagamentoId;
    }

    public void setDataStatusCondicaoPagamentoId(Long dataStatusCondicaoPagamentoId) {
        this.dataStatusCondicaoPagamentoId = dataStatusCondicaoPagamentoId;
    }

    /** To-one relationship, resolved on first access. */
    private transient Long dataStatusCondicaoPagamento__resolvedKey;

    public DataStatusCondicaoPagamento getDataStatusCondicaoPagamento() {
        Long __key = this.dataStatusCondicaoPagamentoId;
        // Reloads when no key is resolved yet or the foreign key changed; the first call on a
        // Gson-filled object replaces the parsed Data object with the row loaded for the current
        // key.
        if (dataStatusCondicaoPagamento__resolvedKey == null || !dataStatusCondicaoPagamento__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusCondicaoPagamentoDao targetDao = daoSession.getDataStatusCondicaoPagamentoDao();
            DataStatusCondicaoPagamento dataStatusCondicaoPagamentoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusCondicaoPagamento = dataStatusCondicaoPagamentoNew;
                dataStatusCondicaoPagamento__resolvedKey = __key;
            }
        }
        return dataStatusCondicaoPagamento;
    }

    public void setDataStatusCondicaoPagamento(DataStatusCondicaoPagamento dataStatusCondicaoPagamento) {
        synchronized (this) {
            this.dataStatusCondicaoPagamento = dataStatusCondicaoPagamento;
            // Keeps object, foreign key and resolved key together, so the next get returns this
            // object without a query; null clears all three.
            dataStatusCondicaoPagamentoId = dataStatusCondicaoPagamento == null ? null : dataStatusCondicaoPagamento.getId();
            dataStatusCondicaoPagamento__resolvedKey = dataStatusCondicaoPagamentoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes
     * to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Queried only while null and outside the lock; the inner check keeps a list stored by
        // another thread meanwhile.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonCondicaoPagamento_StatusJsonErrosList(id);
            synchronized (this) {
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Throws for each DAO-backed call after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns a result instead of throwing: on success mensagem is empty and isReturn false, and
     * any exception becomes isEmptyMsg's text with isReturn true. A null argument writes nothing
     * and still reports success. No transaction is opened here.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner asyncTaskRunner, final StatusJsonCondicaoPagamento statusJsonCondicaoPagamento) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);

            if (statusJsonCondicaoPagamento != null) {

                if (statusJsonCondicaoPagamento.dataStatusCondicaoPagamento != null) {

                    // The Data row id becomes the foreign key of the status object and of every
                    // CondicaoPagamento below.
                    long data = daoSession.getDataStatusCondicaoPagamentoDao().insertOrReplace(statusJsonCondicaoPagamento.dataStatusCondicaoPagamento);
                    statusJsonCondicaoPagamento.setDataStatusCondicaoPagamentoId(data);

                    if (statusJsonCondicaoPagamento.dataStatusCondicaoPagamento.condicaoPagamentoList != null) {

                        int size = statusJsonCondicaoPagamento.dataStatusCondicaoPagamento.condicaoPagamentoList.size();

                        for (int i = 0; i < size; i++) {
                            CondicaoPagamento condicaoPagamento = statusJsonCondicaoPagamento.dataStatusCondicaoPagamento.condicaoPagamentoList.get(i);
                            condicaoPagamento.setDataStatusCondicaoPagamentoId(data);
                            // Progress counts only top-level entries, truncated from i/size*100:
                            // with 5 conditions it gives 0, 20, 40, 60, 80, whatever the number of
                            // TipoPagamento or Faturamento children.
                            asyncTaskRunner.onProgressUpdate((int) ((float) i / (float) size * 100f));

                            // This row id is stamped on each of the condition's TipoPagamento
                            // entries before they are written.
                            long idCondicaoPagamento = daoSession.getCondicaoPagamentoDao().insertOrReplace(condicaoPagamento);

                            if (condicaoPagamento.tipoPagamentoList != null) {

                                for (TipoPagamento tipoPagamento : condicaoPagamento.tipoPagamentoList) {

                                    tipoPagamento.setCondicaoPagamentoId(idCondicaoPagamento);
                                    // This row id in turn becomes the foreign key of each
                                    // Faturamento under this TipoPagamento.
                                    long idTipoPagamento = daoSession.getTipoPagamentoDao().insertOrReplace(tipoPagamento);

                                    if (tipoPagamento.faturamentoList != null) {

                                        for (Faturamento faturamento : tipoPagamento.faturamentoList) {

                                            faturamento.setTipoPagamentoId(idTipoPagamento);
                                            daoSession.getFaturamentoDao().insertOrReplace(faturamento);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Written after the whole tree so the row carries the Data id; with Data null its
                // foreign key is left unchanged.
                daoSession.getStatusJsonCondicaoPagamentoDao().insertOrReplace(statusJsonCondicaoPagamento);

                // Progress returns to 0 once all rows are written.
                asyncTaskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Writes the same tree as the static insert, starting from this instance, without progress
     * reporting. This row is written whenever no earlier step throws, even when Data is null, in
     * which case its foreign key stays as it was. The result follows the same rules: empty message
     * and isReturn false on success, isEmptyMsg's text and isReturn true on any exception.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            if (dataStatusCondicaoPagamento != null) {

                long data = daoSession.getDataStatusCondicaoPagamentoDao().insertOrReplace(dataStatusCondicaoPagamento);
                setDataStatusCondicaoPagamentoId(data);

                if (dataStatusCondicaoPagamento.condicaoPagamentoList != null) {

                    int size = dataStatusCondicaoPagamento.condicaoPagamentoList.size();

                    for (int i = 0; i < size; i++) {
                        CondicaoPagamento condicaoPagamento = dataStatusCondicaoPagamento.condicaoPagamentoList.get(i);
                        condicaoPagamento.setDataStatusCondicaoPagamentoId(data);
                        // The condition's row id is stamped on each TipoPagamento, whose own id is
                        // then stamped on its Faturamento entries.
                        long idCondicaoPagamento = daoSession.getCondicaoPagamentoDao().insertOrReplace(condicaoPagamento);

                        if (condicaoPagamento.tipoPagamentoList != null) {

                            for (TipoPagamento tipoPagamento : condicaoPagamento.tipoPagamentoList) {

                                tipoPagamento.setCondicaoPagamentoId(idCondicaoPagamento);
                                long idTipoPagamento = daoSession.getTipoPagamentoDao().insertOrReplace(tipoPagamento);

                                if (tipoPagamento.faturamentoList != null) {

                                    for (Faturamento faturamento : tipoPagamento.faturamentoList) {

                                        faturamento.setTipoPagamentoId(idTipoPagamento);
                                        daoSession.getFaturamentoDao().insertOrReplace(faturamento);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Written last so the row holds the Data id set above.
            daoSession.getStatusJsonCondicaoPagamentoDao().insertOrReplace(this);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
