/*
 * Holds a server response envelope (message, success flag, a Data block and validation errors)
 * that Gson fills from JSON keys such as "Mensagem" and "Data". It is stored with greenDAO through
 * a session read once into static fields. The static insert first writes the Data row and takes
 * its row id as the foreign key for each Valor in it and for the envelope. It then writes the
 * envelope, reporting progress to the task runner. insertOrUpdate writes only the Valor rows,
 * replacing any stored row with the same IdDominio and IdCodigo. Both return a TreatmentObtarix
 * whose isReturn is true only when an exception was caught.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonValor {

    /**
     * Static, so the session is read once, when the class loads. ObtarixApplication must already
     * hold it, or the myDao initialiser below throws and class initialisation fails.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient static StatusJsonValorDao myDao = daoSession.getStatusJsonValorDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long dataStatusValorId;
    @SerializedName("Data")
    public DataStatusValor dataStatusValor;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonValor() {
    }

    public StatusJsonValor(Long id) {
        this.id = id;
    }

    public StatusJsonValor(Long id, String mensagem, Boolean sucesso, Long dataStatusValorId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusValorId = dataStatusValorId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so this call changes the session for every instance. Passing
        // null makes delete, update, refresh and the lazy getters throw DaoException on all of
        // them.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonValorDao() : null;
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

    public Long getDataStatusValorId() {
        return dataStatusValorId;
    }

    public void setDataStatusValorId(Long dataStatusValorId) {
        this.dataStatusValorId = dataStatusValorId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusValor getDataStatusValor() {
        Long __key = this.dataStatusValorId;
        // Reloads whenever the cached key is missing or differs from the current foreign key.
        // After Gson parsing the cached key is still null, so the first call replaces the parsed
        // Data object with whatever the database holds for dataStatusValorId.
        if (dataStatusValor__resolvedKey == null || !dataStatusValor__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusValorDao targetDao = daoSession.getDataStatusValorDao();
            DataStatusValor dataStatusValorNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusValor = dataStatusValorNew;
            	dataStatusValor__resolvedKey = __key;
            }
        }
        return dataStatusValor;
    }

    public void setDataStatusValor(DataStatusValor dataStatusValor) {
        synchronized (this) {
            this.dataStatusValor = dataStatusValor;
            // Keeps the foreign key and the cached key equal to the new object's id, so the next
            // getDataStatusValor returns this object without a query. Null clears both.
            dataStatusValorId = dataStatusValor == null ? null : dataStatusValor.getId();
            dataStatusValor__resolvedKey = dataStatusValorId;
        }
    }

    private transient Long dataStatusValor__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list already set by Gson is returned as is; only a null list triggers a query by this
        // row's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonValor_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that a list stored by another thread in the
                // meantime wins over this query's result.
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
     * Static because it uses the class-wide session; the argument, not this, is the object stored.
     * A null argument writes nothing and still reports success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner, StatusJsonValor statusJsonValorResult){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            taskRunner.onProgressUpdate(0);
            if(statusJsonValorResult!=null){
                if(statusJsonValorResult.dataStatusValor!=null){
                    // insertOrReplace returns the row id, which becomes the foreign key of the
                    // children and of the envelope, so the Data row must be written before them.
                    long idDataStatus = daoSession.getDataStatusValorDao().insertOrReplace(statusJsonValorResult.dataStatusValor);
                    statusJsonValorResult.setDataStatusValorId(idDataStatus);
                    if(statusJsonValorResult.dataStatusValor.valorList!=null) {
                        int sizeLista = statusJsonValorResult.dataStatusValor.valorList.size();
                        for (int i=0;i<sizeLista;i++) {
                            Valor valor = statusJsonValorResult.dataStatusValor.valorList.get(i);
                            valor.setDataStatusValorId(idDataStatus);
                            // Progress is the share of items done before this one. With 4 items it
                            // reports 0, 25, 50 and 75, never 100, and it resets to 0 after the
                            // envelope is stored.
                            taskRunner.onProgressUpdate((int)(((float)i/(float)sizeLista)*(float)100));
                            daoSession.getValorDao().insertOrReplace(valor);
                        }
                    }
                }
                // Written last so the dataStatusValorId set above is part of the stored row.
                daoSession.getStatusJsonValorDao().insertOrReplace(statusJsonValorResult);
                taskRunner.onProgressUpdate(0);
            }
            treatment.setMensagem("");
            treatment.setIsReturn(false);
        } catch (Exception e) {
            // isReturn true signals that an exception was caught; the message is built by
            // isEmptyMsg from it.
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

    /**
     * Unlike insert, this stores neither the envelope nor its Data row and sets no foreign key on
     * the Valor items. It only upserts each Valor by its IdDominio and IdCodigo pair.
     */
    public TreatmentObtarix insertOrUpdate(){
        TreatmentObtarix treatment = new TreatmentObtarix();
        // Kept as the message when there is no Data block, no list or an empty list; isReturn is
        // still false in those cases.
        treatment.setMensagem("Não há dado(s) recebido(s)");
        try {
            if (this.dataStatusValor!=null) {
                if(this.dataStatusValor.valorList!=null) {
                    if (!this.dataStatusValor.valorList.isEmpty()) {
                        int sizeLista = this.dataStatusValor.valorList.size();
                        for (int i=0;i<sizeLista;i++) {
                            Valor valor = this.dataStatusValor.valorList.get(i);
                            ValorDao valorDao = daoSession.getValorDao();
                            QueryBuilder<Valor> builder = daoSession.getValorDao().queryBuilder();
                            // The two where calls are combined with AND, so only rows matching
                            // both IdDominio and IdCodigo are found.
                            builder.where(ValorDao.Properties.IdDominio.eq(valor.getIdDominio()));
                            builder.where(ValorDao.Properties.IdCodigo.eq(valor.getIdCodigo()));
                            List<Valor> valores = builder.list();
                            if (valores.isEmpty()) {
                                valorDao.insertOrReplace(valor);
                            } else {
                                for (Valor valorUpdate : valores) {
                                    // Every stored match is deleted before the new item is
                                    // inserted, so several rows for one pair collapse to a single
                                    // row.
                                    valorUpdate.delete();
                                }
                                valorDao.insertOrReplace(valor);
                            }
                        }
                        // Counts every item in the list: 3 items give "3 dado(s) recebido(s)".
                        treatment.setMensagem(this.dataStatusValor.valorList.size()+" dado(s) recebido(s)");
                    }
                }
            }
            treatment.setIsReturn(false);
        }catch (Exception e) {
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

}
