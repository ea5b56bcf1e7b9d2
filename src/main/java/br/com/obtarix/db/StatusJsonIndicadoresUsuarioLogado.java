/*
 * Maps a JSON status response (message, success flag, indicator data, validation errors) onto a
 * greenDAO entity and saves it. The static insert works top-down. It stores the
 * IndicadoresUsuarioLogado row, copies the returned row id into each detail item and into this
 * entity's foreign key, then saves this entity last so its foreign key column holds that id. Lazy
 * getters go through the shared static DaoSession, and delete, update and refresh go through the
 * shared static DAO. Progress goes to the AsyncTaskRunner, and the outcome is returned in a
 * TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonIndicadoresUsuarioLogado {

    /**
     * These fields are static, so every instance shares one session and DAO.
     * ObtarixApplication.getDaoSession() must return a session before this class first loads, since
     * the next line calls into it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonIndicadoresUsuarioLogadoDao myDao = daoSession.getStatusJsonIndicadoresUsuarioLogadoDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    public IndicadoresUsuarioLogado indicadoresUsuarioLogado;
    @Expose
    private Long statusJsonIndicadoresUsuarioLogadoId;
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonIndicadoresUsuarioLogado() {
    }

    public StatusJsonIndicadoresUsuarioLogado(Long id) {
        this.id = id;
    }

    public StatusJsonIndicadoresUsuarioLogado(Long id, String mensagem,
                                              Boolean sucesso, Long statusJsonIndicadoresUsuarioLogadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonIndicadoresUsuarioLogadoId = statusJsonIndicadoresUsuarioLogadoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonIndicadoresUsuarioLogado.daoSession = daoSession;
        // Both fields are static, so this call swaps the session and DAO for every instance of the
        // class. Passing null leaves myDao null, after which delete, update, refresh and the lazy
        // getters throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonIndicadoresUsuarioLogadoDao() : null;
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

    public Long getStatusJsonIndicadoresUsuarioLogadoId() {
        return this.statusJsonIndicadoresUsuarioLogadoId;
    }

    public void setStatusJsonIndicadoresUsuarioLogadoId(Long statusJsonIndicadoresUsuarioLogadoId) {
        this.statusJsonIndicadoresUsuarioLogadoId = statusJsonIndicadoresUsuarioLogadoId;
    }

    /** To-one relationship, resolved on first access. */
    public IndicadoresUsuarioLogado getIndicadoresUsuarioLogado() {
        Long __key = this.statusJsonIndicadoresUsuarioLogadoId;
        // Reloads whenever the cached key is null or differs from the current foreign key. An
        // object that Gson or a direct assignment put in the field is therefore replaced on the
        // first call by what the DAO loads. While the foreign key is null, every call goes back to
        // the DAO.
        if (indicadoresUsuarioLogado__resolvedKey == null || !indicadoresUsuarioLogado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            IndicadoresUsuarioLogadoDao targetDao = daoSession.getIndicadoresUsuarioLogadoDao();
            IndicadoresUsuarioLogado indicadoresUsuarioLogadoNew = targetDao.load(__key);
            synchronized (this) {
                indicadoresUsuarioLogado = indicadoresUsuarioLogadoNew;
                indicadoresUsuarioLogado__resolvedKey = __key;
            }
        }
        return indicadoresUsuarioLogado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setIndicadoresUsuarioLogado(IndicadoresUsuarioLogado indicadoresUsuarioLogado) {
        synchronized (this) {
            this.indicadoresUsuarioLogado = indicadoresUsuarioLogado;
            // Setting both the foreign key and the resolved key to the new object's id lets the
            // next getter call match and return this object without a reload. A null argument
            // clears both.
            statusJsonIndicadoresUsuarioLogadoId = indicadoresUsuarioLogado == null ? null : indicadoresUsuarioLogado.getId();
            indicadoresUsuarioLogado__resolvedKey = statusJsonIndicadoresUsuarioLogadoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A non-null list, including one Gson filled from "ErrosValidacao", is returned as is.
        // Only a null list triggers the lookup by this entity's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonIndicadoresUsuarioLogado_StatusJsonErrosList(id);
            synchronized (this) {
                // Two threads may both run the query outside the lock, but this second check keeps
                // the first stored result.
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

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Foreign key value for which indicadoresUsuarioLogado was last set or loaded; null means
     * nothing has been resolved yet.
     */
    private transient Long indicadoresUsuarioLogado__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner, StatusJsonIndicadoresUsuarioLogado statusJsonIndicadoresUsuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            taskRunner.onProgressUpdate(0);

            // A null entity skips every write, yet the method still reaches the success branch and
            // returns an empty message with isReturn false.
            if (statusJsonIndicadoresUsuarioLogado != null) {

                if (statusJsonIndicadoresUsuarioLogado.indicadoresUsuarioLogado != null) {

                    // insertOrReplace returns the row id of the stored indicator object. It goes
                    // into this entity's foreign key before the entity is saved at the end, so
                    // that column points at the row just written.
                    long id = daoSession.getIndicadoresUsuarioLogadoDao().insertOrReplace(statusJsonIndicadoresUsuarioLogado.indicadoresUsuarioLogado);
                    statusJsonIndicadoresUsuarioLogado.setStatusJsonIndicadoresUsuarioLogadoId(id);

                    if (statusJsonIndicadoresUsuarioLogado.indicadoresUsuarioLogado.indicadoresDetalheUsuarioLogadoList != null) {

                        int size = statusJsonIndicadoresUsuarioLogado.indicadoresUsuarioLogado.indicadoresDetalheUsuarioLogadoList.size();

                        for (int i = 0; i < size; i++) {

                            IndicadoresDetalheUsuarioLogado indicadoresDetalheUsuarioLogado = statusJsonIndicadoresUsuarioLogado.indicadoresUsuarioLogado.indicadoresDetalheUsuarioLogadoList.get(i);
                            indicadoresDetalheUsuarioLogado.setIndicadoresUsuarioLogadoId(id);

                            // Computed before each item is stored as i/size*100, truncated to int.
                            // For size 4 it reports 0, 25, 50 and 75. An empty list never enters
                            // the loop, so size is not zero here.
                            taskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                            daoSession.getIndicadoresDetalheUsuarioLogadoDao().insertOrReplace(indicadoresDetalheUsuarioLogado);
                        }
                    }

                }

                // Saved after the indicator row so the foreign key set above is included. If the
                // indicator object was null, the foreign key keeps whatever value it already had.
                daoSession.getStatusJsonIndicadoresUsuarioLogadoDao().insertOrReplace(statusJsonIndicadoresUsuarioLogado);

                taskRunner.onProgressUpdate(0);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {
            // Any exception ends here, including a NullPointerException from a null taskRunner.
            // isReturn true marks failure, and the message comes from isEmptyMsg. Rows written
            // before the exception are not removed by this method.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

}
