/*
 * Maps a JSON reply with Data, Mensagem, Sucesso and ErrosValidacao keys and saves it through
 * greenDAO at three levels: a DataStatusDeslocamento row, its Deslocamento rows, and each
 * Deslocamento's LocalIntermediario rows. insert writes each level first to get the row id the
 * next level points to. It also sets status flags on each Deslocamento from whether its arrival
 * and departure dates are filled. One static session and DAO, shared by all instances, back the
 * lazy getters and delete, update and refresh. Errors come back inside a TreatmentObtarix instead
 * of being thrown.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonDeslocamento {

    /**
     * Static and filled at class load, so ObtarixApplication must already hold a session when this
     * class is first used; Gson skips static and transient fields.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * A null here marks every instance as detached, since __throwIfDetached checks only this
     * field.
     */
    private static transient StatusJsonDeslocamentoDao myDao = daoSession.getStatusJsonDeslocamentoDao();
    @SerializedName("Data")
    public DataStatusDeslocamento dataStatusDeslocamento;
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /** Used to resolve relations */
    private transient Long dataStatusDeslocamento__resolvedKey;
    /**
     * Foreign key to the DataStatusDeslocamento row; insert sets it from that row's new id.
     */
    @Expose
    private Long dataStatusDeslocamentoId;

    public StatusJsonDeslocamento() {
    }

    public StatusJsonDeslocamento(Long id) {
        this.id = id;
    }

    public StatusJsonDeslocamento(Long id, String mensagem, Boolean sucesso, Long dataStatusDeslocamentoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusDeslocamentoId = dataStatusDeslocamentoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so this changes the session and DAO for every instance, and a
        // null session detaches them all.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDeslocamentoDao() : null;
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

    public Long getDataStatusDeslocamentoId() {
        return dataStatusDeslocamentoId;
    }

    public void setDataStatusDeslocamentoId(Long dataStatusDeslocamentoId) {
        this.dataStatusDeslocamentoId = dataStatusDeslocamentoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusDeslocamento getDataStatusDeslocamento() {
        Long __key = this.dataStatusDeslocamentoId;
        // A parsed object has a null resolved key, so its first call replaces the parsed Data with
        // the row loaded by dataStatusDeslocamentoId.
        if (dataStatusDeslocamento__resolvedKey == null || !dataStatusDeslocamento__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDeslocamentoDao targetDao = daoSession.getDataStatusDeslocamentoDao();
            DataStatusDeslocamento dataStatusDeslocamentoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusDeslocamento = dataStatusDeslocamentoNew;
                dataStatusDeslocamento__resolvedKey = __key;
            }
        }
        return dataStatusDeslocamento;
    }

    public void setDataStatusDeslocamento(DataStatusDeslocamento dataStatusDeslocamento) {
        synchronized (this) {
            this.dataStatusDeslocamento = dataStatusDeslocamento;
            // Keeping id and resolved key equal lets the next get return this object without a
            // load.
            dataStatusDeslocamentoId = dataStatusDeslocamento == null ? null : dataStatusDeslocamento.getId();
            dataStatusDeslocamento__resolvedKey = dataStatusDeslocamentoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDeslocamento_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock because two threads may both query; only the first
                // stored list is kept.
                if (statusJsonErrosList == null) {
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

    /**
     * Detached means only that the static myDao is null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

// KEEP METHODS - put your custom methods here
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonDeslocamento deslocamentoJasonRecebido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Progress starts at zero before anything is written.
            asyncTaskRunner.onProgressUpdate(0);
            if (deslocamentoJasonRecebido != null) {

                if (deslocamentoJasonRecebido.dataStatusDeslocamento != null) {
                    // Written first because its returned row id is the key that the parent and
                    // each Deslocamento point to.
                    long idDataStatusDeslocamento = daoSession.getDataStatusDeslocamentoDao().insertOrReplace(deslocamentoJasonRecebido.dataStatusDeslocamento);
                    deslocamentoJasonRecebido.setDataStatusDeslocamentoId(idDataStatusDeslocamento);
                    if (deslocamentoJasonRecebido.dataStatusDeslocamento.deslocamentoList != null) {
                        List<Deslocamento> deslocamentoList = deslocamentoJasonRecebido.dataStatusDeslocamento.deslocamentoList;
                        for (int i = 0; i < deslocamentoList.size(); i++) {
                            Deslocamento deslocamentoRecebidoNovo = deslocamentoList.get(i);
                            //deslocamento chegada e saida status
                            if (deslocamentoRecebidoNovo.getDataChegada() != null && !deslocamentoRecebidoNovo.getDataChegada().equals("")) {
                                deslocamentoRecebidoNovo.setIsStatusHC(true);
                                deslocamentoRecebidoNovo.setIsStatusEnvio(true);
                            } else {
                                deslocamentoRecebidoNovo.setIsStatusHC(false);
                                deslocamentoRecebidoNovo.setIsStatusEnvio(false);
                            }

                            // The departure date sets isStatusHF the same way; isStatusEnvio is
                            // written here again, replacing the value from the arrival check.
                            if (deslocamentoRecebidoNovo.getDataSaida() != null && !deslocamentoRecebidoNovo.getDataSaida().equals("")) {
                                deslocamentoRecebidoNovo.setIsStatusHF(true);
                                deslocamentoRecebidoNovo.setIsStatusEnvio(true);
                            } else {
                                deslocamentoRecebidoNovo.setIsStatusHF(false);
                                deslocamentoRecebidoNovo.setIsStatusEnvio(false);
                            }

                            // Finalized only when both dates are filled, and this is the last
                            // write to isStatusEnvio, so it ends true only then: arrival set and
                            // departure empty gives HC true, HF false, finalized false and envio
                            // false.
                            if ((deslocamentoRecebidoNovo.getDataChegada() != null && !deslocamentoRecebidoNovo.getDataChegada().equals(""))
                                    &&
                                    (deslocamentoRecebidoNovo.getDataSaida() != null && !deslocamentoRecebidoNovo.getDataSaida().equals(""))) {
                                deslocamentoRecebidoNovo.setIsFinalizado(true);
                                deslocamentoRecebidoNovo.setIsStatusEnvio(true);
                            } else {
                                deslocamentoRecebidoNovo.setIsFinalizado(false);
                                deslocamentoRecebidoNovo.setIsStatusEnvio(false);
                            }

                            deslocamentoRecebidoNovo.setDataStatusDeslocamentoId(idDataStatusDeslocamento);
                            // Percent of Deslocamento rows already handled, sent before each
                            // insert: with 5 rows it reports 0, 20, 40, 60 and 80, and never 100.
                            asyncTaskRunner.onProgressUpdate(((i == 0) ? 0 : (int) (((float) i / deslocamentoList.size()) * 100)));

                            // The id returned here is what this Deslocamento's LocalIntermediario
                            // rows point to, so it must be written before them.
                            long idDeslocamento = daoSession.getDeslocamentoDao().insertOrReplace(deslocamentoRecebidoNovo);

                            if (deslocamentoRecebidoNovo.localIntermediarioList != null) {
                                // A null or empty list writes no LocalIntermediario rows.
                                if (!deslocamentoRecebidoNovo.localIntermediarioList.isEmpty()) {
                                    for (LocalIntermediario localIntermediario : deslocamentoRecebidoNovo.localIntermediarioList) {
                                        localIntermediario.setDeslocamentoId(idDeslocamento);
                                        // Each LocalIntermediario received is marked isStatusEnvio
                                        // true, whatever flags were derived for its Deslocamento.
                                        localIntermediario.setIsStatusEnvio(true);
                                        daoSession.getLocalIntermediarioDao().insertOrReplace(localIntermediario);
                                    }
                                }
                            }
                        }
                    }
                }
                // Saved last so the row holds the dataStatusDeslocamentoId set above; with a null
                // Data that id stays as parsed.
                daoSession.getStatusJsonDeslocamentoDao().insertOrReplace(deslocamentoJasonRecebido);
                // Progress returns to zero once the save finishes.
                asyncTaskRunner.onProgressUpdate(0);
            }
            // An empty message with isReturn false marks success, also when the argument is null
            // and nothing is saved.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // Any exception from a DAO call or the progress callback stops the save at that step
            // and is reported as isReturn true with the message from isEmptyMsg.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
    // KEEP METHODS END

}
