/*
 * Wraps a Gson-parsed server reply about chamados (message, success flag, a Data block and
 * validation errors) and is itself a greenDAO entity stored next to that Data block. The
 * class-wide session and DAO back the lazy relation getters, the attached delete, update and
 * refresh calls, and both save paths. insert and insertAll write the Data block first, then each
 * chamado and its attachments, then this record, stamping each child with the row id its parent
 * just received. Both report the outcome in a TreatmentObtarix instead of throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonChamado {
    /**
     * Read once at class load. ObtarixApplication.getDaoSession() must already return a session, or
     * the next line throws and the class fails to initialise.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Stays non-null after class load unless __setDaoSession(null) clears it, and
     * __throwIfDetached checks only this field.
     */
    private static transient StatusJsonChamadoDao myDao = daoSession.getStatusJsonChamadoDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Filled by Gson from the Data key; insert, insertAll and hasData read this field directly, so
     * they never trigger a database load.
     */
    @SerializedName("Data")
    public DataStatusChamado dataStatusChamado;
    /**
     * Key the cached dataStatusChamado belongs to; it is transient and null after parsing, so the
     * first getter call loads from the database and replaces whatever Gson put in the field.
     */
    private transient Long dataStatusChamado__resolvedKey;
    @Expose
    private Long dataStatusChamadoId;

    /**
     * Filled by Gson from ErrosValidacao; the getter only queries while this is null, so a parsed
     * list is returned unchanged.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonChamado() {
    }

    public StatusJsonChamado(Long id) {
        this.id = id;
    }

    public StatusJsonChamado(Long id, String mensagem, Boolean sucesso,
                             Long dataStatusChamadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusChamadoId = dataStatusChamadoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so the session set here is the one every instance and the static
        // insert use from then on.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonChamadoDao() : null;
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

    public Long getDataStatusChamadoId() {
        return this.dataStatusChamadoId;
    }

    public void setDataStatusChamadoId(Long dataStatusChamadoId) {
        this.dataStatusChamadoId = dataStatusChamadoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusChamado getDataStatusChamado() {
        Long __key = this.dataStatusChamadoId;
        // Reloads only when the cached key differs from the id: with id 5 already resolved the
        // cached object is returned, but after setDataStatusChamadoId(7) the next call loads row
        // 7.
        if (dataStatusChamado__resolvedKey == null
                || !dataStatusChamado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusChamadoDao targetDao = daoSession.getDataStatusChamadoDao();
            DataStatusChamado dataStatusChamadoNew = targetDao.load(__key);
            // The load runs outside the lock; only the two assignments are made together, so the
            // object and its key stay paired.
            synchronized (this) {
                dataStatusChamado = dataStatusChamadoNew;
                dataStatusChamado__resolvedKey = __key;
            }
        }
        return dataStatusChamado;
    }

    public void setDataStatusChamado(DataStatusChamado dataStatusChamado) {
        synchronized (this) {
            this.dataStatusChamado = dataStatusChamado;
            // Keeps the id and the cache key in step with the object; an object whose id is still
            // null leaves both null, so the next getter call loads again.
            dataStatusChamadoId = dataStatusChamado == null ? null : dataStatusChamado.getId();
            dataStatusChamado__resolvedKey = dataStatusChamadoId;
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
            // The query runs outside the lock; the second null check keeps a list another thread
            // stored first.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonChamado_StatusJsonErrosList(id);
            synchronized (this) {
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Saves a parsed reply: the Data block first to obtain its row id, which is set on this record
     * and on every chamado; each chamado's own returned id is then set on its attachments, and
     * this record is written last so it carries the Data id. A null argument writes nothing and
     * still returns success. This method opens no transaction of its own.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner atrPr, StatusJsonChamado statusJsonChamado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            atrPr.onProgressUpdate(0);
            if (statusJsonChamado != null) {
                if (statusJsonChamado.dataStatusChamado != null) {

                    long id = daoSession.getDataStatusChamadoDao().insertOrReplace(statusJsonChamado.dataStatusChamado);

                    statusJsonChamado.setDataStatusChamadoId(id);

                    if (statusJsonChamado.dataStatusChamado.chamadoList != null) {
                        int x = statusJsonChamado.dataStatusChamado.chamadoList.size();
                        for (int i = 0; i < x; i++) {
                            Chamado data = statusJsonChamado.dataStatusChamado.chamadoList.get(i);
                            // Every chamado saved through this path is marked RECEBIDO before it
                            // is written.
                            data.setStatusEnvio(EnumStatusAlteracao.RECEBIDO.getType());
                            data.setDataStatusChamadoId(id);
                            // Progress is taken before the write: with 4 chamados it reports 0,
                            // 25, 50 and 75, never 100, and the reset to 0 after the loop ends it.
                            atrPr.onProgressUpdate((int) (((float) i / x) * 100));
                            long chamadoId = daoSession.getChamadoDao().insertOrReplace(data);
                            if (data.chamadoAnexoList != null) {
                                for (ChamadoAnexo ca : data.chamadoAnexoList) {
                                    ca.setChamadoId(chamadoId);
                                    daoSession.getChamadoAnexoDao().insertOrReplace(ca);
                                }
                            }
                        }
                    }

                }
                daoSession.getStatusJsonChamadoDao().insertOrReplace(statusJsonChamado);
                atrPr.onProgressUpdate(0);
            }
            // isReturn false with an empty message means success; on failure the catch sets
            // isReturn true and the message isEmptyMsg builds from the exception.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    // True when there are chamados in the received data.
    public boolean hasData(){
        // Reads the field without loading, so a record fetched from the database reports false
        // until its Data block is set or resolved through the getter.
        if(this.dataStatusChamado != null && this.dataStatusChamado.chamadoList != null && !this.dataStatusChamado.chamadoList.isEmpty()){
            return true;
        } else {
            return false;
        }
    }

    public void deleteAll(){
        // Clears the StatusJsonChamado, DataStatusChamado and Chamado tables; this object's own
        // fields are left as they are.
        daoSession.getStatusJsonChamadoDao().deleteAll();
        daoSession.getDataStatusChamadoDao().deleteAll();
        daoSession.getChamadoDao().deleteAll();
    }

    /**
     * Same write order as insert, but on this object, with no null checks, no progress and no
     * RECEBIDO status: a null Data block or chamado list throws inside the try and comes back as a
     * failure result.
     */
    public TreatmentObtarix insertAll(){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            long dataStatusChamadoId = daoSession.getDataStatusChamadoDao().insertOrReplace(this.dataStatusChamado);

            this.setDataStatusChamadoId(dataStatusChamadoId);

            int x = this.dataStatusChamado.chamadoList.size();

            for (int i = 0; i < x; i++) {
                Chamado data = this.dataStatusChamado.chamadoList.get(i);
                data.setDataStatusChamadoId(dataStatusChamadoId);
                long chamadoId = daoSession.getChamadoDao().insertOrReplace(data);
                if(data.chamadoAnexoList != null) {
                    for(ChamadoAnexo ca : data.chamadoAnexoList){
                        ca.setChamadoId(chamadoId);
                        daoSession.getChamadoAnexoDao().insertOrReplace(ca);
                    }
                }
            }

            daoSession.getStatusJsonChamadoDao().insertOrReplace(this);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
