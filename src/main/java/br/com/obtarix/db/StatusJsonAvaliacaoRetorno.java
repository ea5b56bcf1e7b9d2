/*
 * Holds one parsed evaluation response and writes or clears its tree of rows in the local greenDAO
 * database. insertAll writes the AvaliacaoRetorno row, then each AvaliacaoRetornoDetalhado with
 * that id and each of its questionnaire rows with the detailed row's id, then each ZonaDesempenho,
 * and this row last, all inside one transaction. deleteAll walks every stored AvaliacaoRetorno,
 * deleting questionnaire rows, detailed rows and zones before their parent, then empties this
 * table. The session and DAO are static, so all instances share them and __setDaoSession changes
 * them for every instance.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAvaliacaoRetorno {

    @SerializedName("Data")
    public AvaliacaoRetorno avaliacaoRetorno;
    /**
     * Filled by Gson under its field name, as it has no SerializedName; when null,
     * getStatusJsonErrosList queries by this row's id.
     */
    public List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonAvaliacaoRetornoDao myDao = daoSession.getStatusJsonAvaliacaoRetornoDao();

    /**
     * Expose only has an effect for a Gson instance configured to exclude fields without it.
     */
    @Expose
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key of the AvaliacaoRetorno row; insertAll sets it from the inserted row.
     */
    @Expose
    private Long avaliacaoRetornoId;

    /** Used to resolve relations */
    private transient Long avaliacaoRetorno__resolvedKey;

    public StatusJsonAvaliacaoRetorno() {
    }

    public StatusJsonAvaliacaoRetorno(Long id) {
        this.id = id;
    }

    public StatusJsonAvaliacaoRetorno(Long id, String mensagem, Boolean sucesso, Long avaliacaoRetornoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.avaliacaoRetornoId = avaliacaoRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The fields are static, so this replaces the session and DAO for all instances, and a
        // null session detaches every one of them.
        StatusJsonAvaliacaoRetorno.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAvaliacaoRetornoDao() : null;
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

    public Long getAvaliacaoRetornoId() {
        return avaliacaoRetornoId;
    }

    public void setAvaliacaoRetornoId(Long avaliacaoRetornoId) {
        this.avaliacaoRetornoId = avaliacaoRetornoId;
    }

    /** To-one relationship, resolved on first access. */
    public AvaliacaoRetorno getAvaliacaoRetorno() {
        Long __key = this.avaliacaoRetornoId;
        // Reloads when the foreign key no longer matches the key last resolved, so after insertAll
        // sets a new id the next call loads that row.
        if (avaliacaoRetorno__resolvedKey == null || !avaliacaoRetorno__resolvedKey.equals(__key)) {
            __throwIfDetached();
            AvaliacaoRetornoDao targetDao = daoSession.getAvaliacaoRetornoDao();
            AvaliacaoRetorno avaliacaoRetornoNew = targetDao.load(__key);
            synchronized (this) {
                avaliacaoRetorno = avaliacaoRetornoNew;
                avaliacaoRetorno__resolvedKey = __key;
            }
        }
        return avaliacaoRetorno;
    }

    public void setAvaliacaoRetorno(AvaliacaoRetorno avaliacaoRetorno) {
        synchronized (this) {
            this.avaliacaoRetorno = avaliacaoRetorno;
            // Keeps the foreign key equal to the object's id; a null object clears it.
            avaliacaoRetornoId = avaliacaoRetorno == null ? null : avaliacaoRetorno.getId();
            avaliacaoRetorno__resolvedKey = avaliacaoRetornoId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAvaliacaoRetorno_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list set by a concurrent caller is kept.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void deleteAll() {

        // Loads every stored AvaliacaoRetorno, not only this response's.
        List<AvaliacaoRetorno> avaliacaoRetornos = daoSession.getAvaliacaoRetornoDao()
                .queryBuilder()
                .list();

        for (AvaliacaoRetorno avaliacaoRetorno : avaliacaoRetornos) {
            // Deepest rows go first: questionnaire rows, then their detailed row, then the zones,
            // then the parent.
            for (AvaliacaoRetornoDetalhado avaliacaoRetornoDetalhado : avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList()) {
                for (AvaliacaoRetornoDetalhadoQuestionario avaliacaoRetornoDetalhadoQuestionario : avaliacaoRetornoDetalhado.getAvaliacaoRetornoDetalhadoQuestionarioList()) {
                    avaliacaoRetornoDetalhadoQuestionario.delete();
                }
                avaliacaoRetornoDetalhado.delete();
            }

            for (ZonaDesempenho zonaDesempenho : avaliacaoRetorno.getZonaDesempenhoList()) {
                // Zones without a row id are skipped rather than passed to delete.
                if (zonaDesempenho.getId() != null)
                    zonaDesempenho.delete();
            }

            avaliacaoRetorno.delete();

        }

        // Removes all rows of this table in one call.
        daoSession.getStatusJsonAvaliacaoRetornoDao().deleteAll();
    }

    public void insertAll() {
        // Every write below runs in this one transaction, so a failure leaves none of them stored.
        daoSession.getDatabase().beginTransaction();
        try {
            long idAvaliacao = daoSession.getAvaliacaoRetornoDao().insertOrReplace(this.avaliacaoRetorno);
            // Sets only the id, leaving the resolved key behind, so getAvaliacaoRetorno reloads
            // afterwards; the value reaches the database when this row is written at the end.
            this.setAvaliacaoRetornoId(idAvaliacao);

            if (avaliacaoRetorno.avaliacaoRetornoDetalhadoList != null) {
                for (AvaliacaoRetornoDetalhado avaliacaoRetornoDetalhado : avaliacaoRetorno.avaliacaoRetornoDetalhadoList) {
                    avaliacaoRetornoDetalhado.setAvaliacaoRetornoId(idAvaliacao);
                    // Id of the detailed row just inserted, used as the foreign key of its
                    // questionnaire rows.
                    long idAvaliacaoRetornoDetalhado = avaliacaoRetornoDetalhado.insert();
                    if (avaliacaoRetornoDetalhado.avaliacaoRetornoDetalhadoQuestionarioList != null) {
                        for (AvaliacaoRetornoDetalhadoQuestionario avaliacaoRetornoDetalhadoQuestionario : avaliacaoRetornoDetalhado.avaliacaoRetornoDetalhadoQuestionarioList) {
                            avaliacaoRetornoDetalhadoQuestionario.setAvaliacaoRetornoDetalhadoId(idAvaliacaoRetornoDetalhado);
                            avaliacaoRetornoDetalhadoQuestionario.insert();
                        }
                    }
                }
            }

            if (avaliacaoRetorno.zonaDesempenhoList != null) {
                for (ZonaDesempenho zonaDesempenho : avaliacaoRetorno.zonaDesempenhoList) {
                    zonaDesempenho.setAvaliacaoRetornoId(idAvaliacao);
                    zonaDesempenho.insert();
                }
            }

            // Written last so it holds the foreign key set above; insertOrReplace overwrites a row
            // with the same id.
            daoSession.getStatusJsonAvaliacaoRetornoDao().insertOrReplace(this);
            // Reached only if no step threw; without it endTransaction rolls the writes back.
            daoSession.getDatabase().setTransactionSuccessful();

        } catch (Exception e) {
            // Wraps any failure with the original as its cause, so callers always receive a
            // DaoException.
            throw new DaoException("Could not save the evaluation", e);
        } finally {
            // Runs on both paths, committing after setTransactionSuccessful and rolling back
            // otherwise.
            daoSession.getDatabase().endTransaction();
        }
    }
}
