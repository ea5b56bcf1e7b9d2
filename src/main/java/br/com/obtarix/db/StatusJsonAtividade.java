/*
 * Holds one parsed activity response and stores it in, reads it from, or clears it from the local
 * greenDAO database. Gson fills Data and ErrosValidacao. insert(AsyncTaskRunner) writes the
 * DataStatusAtividade row first, then each Atividade with that row's id, then each
 * AtividadeFormulario with its Atividade's id, and this row last, reporting progress and the
 * outcome rather than throwing. The lookup methods walk the in-memory atividadeList and query
 * Formulario rows by code, while deleteAll and getAtividadeList work on every stored Atividade
 * row. Construction reads the application's session to obtain the DAO, so that session must exist
 * first.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonAtividade {

    /**
     * Gson fills this from the "Data" key; insert(AsyncTaskRunner), hasData and the lookup methods
     * read the field directly, while getDataStatusAtividade may replace it with a database load.
     */
    @SerializedName("Data")
    public DataStatusAtividade dataStatusAtividade;
    /**
     * Filled by Gson from "ErrosValidacao"; when it is null, getStatusJsonErrosList queries the
     * errors table by this row's id instead.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonAtividadeDao myDao = daoSession.getStatusJsonAtividadeDao();

    /**
     * Row id, also used as the key when the error list is queried.
     */
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key of the DataStatusAtividade row; insert(AsyncTaskRunner) sets it from the
     * inserted row before this row is saved.
     */
    private Long dataStatusAtividadeId;

    /** Used to resolve relations */
    private transient Long dataStatusAtividade__resolvedKey;

    public StatusJsonAtividade() {
    }

    public StatusJsonAtividade(Long id) {
        this.id = id;
    }

    public StatusJsonAtividade(Long id, String mensagem, Boolean sucesso, Long dataStatusAtividadeId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusAtividadeId = dataStatusAtividadeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so every later active operation throws through
        // __throwIfDetached.
        myDao = daoSession != null ? daoSession.getStatusJsonAtividadeDao() : null;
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

    public Long getDataStatusAtividadeId() {
        return dataStatusAtividadeId;
    }

    public void setDataStatusAtividadeId(Long dataStatusAtividadeId) {
        this.dataStatusAtividadeId = dataStatusAtividadeId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAtividade getDataStatusAtividade() {
        Long __key = this.dataStatusAtividadeId;
        // Reloads whenever the foreign key differs from the key last resolved, e.g. after
        // setDataStatusAtividadeId(7) with resolved key 5, so a changed id is not answered with
        // the earlier object.
        if (dataStatusAtividade__resolvedKey == null || !dataStatusAtividade__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusAtividadeDao targetDao = daoSession.getDataStatusAtividadeDao();
            DataStatusAtividade dataStatusAtividadeNew = targetDao.load(__key);
            // Object and resolved key are set together under the lock so another thread never sees
            // one without the other.
            synchronized (this) {
                dataStatusAtividade = dataStatusAtividadeNew;
                dataStatusAtividade__resolvedKey = __key;
            }
        }
        return dataStatusAtividade;
    }

    public void setDataStatusAtividade(DataStatusAtividade dataStatusAtividade) {
        synchronized (this) {
            this.dataStatusAtividade = dataStatusAtividade;
            // Keeps the foreign key equal to the related object's id; a null object clears it.
            dataStatusAtividadeId = dataStatusAtividade == null ? null : dataStatusAtividade.getId();
            dataStatusAtividade__resolvedKey = dataStatusAtividadeId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAtividade_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by a concurrent caller is kept
                // rather than replaced.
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
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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
     * Used by each active operation and relation load; a detached entity fails here with a
     * DaoException instead of a NullPointerException on myDao.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Saves the parsed tree parent first, so each generated row id can be set on its children
     * before they are written. It reads the fields rather than the getters, because the getters
     * would reload from the database. Any exception is reported through the returned
     * TreatmentObtarix with isReturn true instead of being thrown.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<Object, Object> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);

            // Without parsed data only this row is written, with its foreign key unchanged.
            if (this.dataStatusAtividade != null) {
                long idDataStatusAtividade = daoSession.getDataStatusAtividadeDao().insertOrReplace(this.dataStatusAtividade);
                // Sets only the id, not the resolved key, so a later getDataStatusAtividade call
                // reloads the object from the database.
                this.setDataStatusAtividadeId(idDataStatusAtividade);

                if (dataStatusAtividade.atividadeList != null) {
                    int size = dataStatusAtividade.atividadeList.size();
                    for (int i = 0; i < size; i++) {
                        Atividade atividade = dataStatusAtividade.atividadeList.get(i);
                        atividade.setDataStatusAtividadeId(idDataStatusAtividade);
                        // The id returned here becomes the foreign key of this activity's forms.
                        long idAtividade = atividade.insert();
                        if (atividade.atividadeFormularioList != null) {
                            for (AtividadeFormulario atividadeFormulario : atividade.atividadeFormularioList) {
                                atividadeFormulario.setAtividadeId(idAtividade);
                                atividadeFormulario.insert();
                            }
                        }
                        // Reports the share of activities done before the current one: with size 4
                        // the values are 0, 25, 50 and 75, so 100 is never sent and progress is
                        // set back to 0 below.
                        asyncTaskRunner.onProgressUpdate((int) ((float) i / size * 100f));
                    }
                }
            }

            // Written last so it carries the foreign key set above; insertOrReplace overwrites a
            // row with the same id.
            daoSession.getStatusJsonAtividadeDao().insertOrReplace(this);

            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // Any failure, including one from a nested insert, stops the writes at that point and
            // is reported with isReturn true.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public boolean hasData() {
        return dataStatusAtividade != null &&
                dataStatusAtividade.atividadeList != null &&
                !dataStatusAtividade.atividadeList.isEmpty();
    }

    public void deleteAll() {

        // Loads every Atividade row in the database, not only those in this response.
        List<Atividade> atividadeList = daoSession.getAtividadeDao().queryBuilder().list();

        for (Atividade atividade : atividadeList) {

            // Clears the cached forms so the next call queries the database for the current
            // children.
            atividade.resetAtividadeFormularioList();

            for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList())
                atividadeFormulario.delete();

            // Children are deleted before their parent; DataStatusAtividade and
            // StatusJsonAtividade rows are left in place.
            atividade.delete();
        }
    }

    public TreatmentObtarix insertAll() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // Activities are written with whatever DataStatusAtividade id they already hold; a
            // null data object or form list throws and is reported through the catch.
            for (Atividade atividade : dataStatusAtividade.atividadeList) {
                long id = atividade.insert();
                if (!atividade.atividadeFormularioList.isEmpty()) {
                    for (AtividadeFormulario atividadeFormulario : atividade.atividadeFormularioList) {
                        atividadeFormulario.setAtividadeId(id);
                        daoSession.getAtividadeFormularioDao().insert(atividadeFormulario);
                    }
                }
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            // Returns the raw exception message, which may be null, whereas
            // insert(AsyncTaskRunner) passes the exception through isEmptyMsg.
            treatmentObtarix.setMensagem(e.getMessage());
        }

        return treatmentObtarix;
    }

    public KeyValuePair<Atividade, List<Formulario>> getAtividadeFormulariosInicial() {

        KeyValuePair<Atividade, List<Formulario>> keyValuePair = new KeyValuePair<>(null, null);
        List<Formulario> formularioList = new ArrayList<>();

        // Every initial activity adds its forms, but the key ends as the last one: with initial
        // activities A then B, the pair is (B, forms of A and B); an empty list or no initial
        // activity gives (null, empty list).
        for (Atividade atividade : dataStatusAtividade.atividadeList) {
            if (atividade.getInicial()) {

                for (AtividadeFormulario atividadeFormulario : atividade.atividadeFormularioList) {
                    // Matches forms by IdCodigo against the link's form code, adding every
                    // matching row.
                    formularioList.addAll(daoSession.getFormularioDao()
                            .queryBuilder()
                            .where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario()))
                            .list());
                }

                keyValuePair.setKey(atividade);
            }
        }

        keyValuePair.setValue(formularioList);

        return keyValuePair;
    }

    public KeyValuePair<Atividade, List<Formulario>> getIdAtividadeFormularios(Atividade atividadeId) {

        List<Formulario> formularioList = new ArrayList<>();

        for (Atividade atividade : dataStatusAtividade.atividadeList) {
            for (AtividadeFormulario atividadeFormulario : atividade.atividadeFormularioList) {
                // Matches link rows by the given activity's IdCodigo, checking the links of every
                // activity in the list, not only those of the given one.
                if (atividadeFormulario.getIdAtividade().equals(atividadeId.getIdCodigo())) {
                    formularioList.addAll(daoSession.getFormularioDao()
                            .queryBuilder()
                            .where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario()))
                            .list());
                }
            }
        }

        // The key is the argument itself, even when no form matched and the list is empty.
        return new KeyValuePair<>(atividadeId, formularioList);
    }

    public boolean isInicial() {
        boolean isInicial = false;

        // True if at least one activity in the parsed list is initial; an empty list gives false.
        for (Atividade atividade : dataStatusAtividade.atividadeList)
            if (atividade.getInicial())
                isInicial = true;

        return isInicial;
    }

    public List<Atividade> getAtividadeList() {
        // Reads all stored Atividade rows rather than the parsed list.
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        return queryBuilder.list();
    }
}
