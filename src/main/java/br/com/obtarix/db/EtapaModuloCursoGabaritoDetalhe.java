/*
 * Persistent greenDAO entity for one detail row under an EtapaModuloCursoGabarito, holding three
 * integer codes, a Boolean flag and the parent key etapaModuloCursoGabaritoId. Gson fills it from
 * JSON, and EtapaModuloCursoGabarito.insertAll sets the parent key before calling insert. Like its
 * parent, it takes a session from ObtarixApplication.getDaoSession() at construction, and its
 * active-record methods and three lookup methods all use that session. The lookups match the
 * stored codes against the IdCodigo column of the Questionario and QuestionarioCriterio tables and
 * return a string from the matching row, or an empty string when none is found.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.query.QueryBuilder;

@Entity
public class EtapaModuloCursoGabaritoDetalhe {

    @Id
    private Long id;

    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @SerializedName("IdCriterio")
    private Integer idCriterio;

    @SerializedName("IdCriterioCorreto")
    private Integer idCriterioCorreto;

    @SerializedName("Correta")
    private Boolean correta;

    /**
     * Parent key linking this row to EtapaModuloCursoGabarito; the parent's lazy detail getter
     * queries by it, and its insertAll sets it.
     */
    private Long etapaModuloCursoGabaritoId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient EtapaModuloCursoGabaritoDetalheDao myDao = daoSession.getEtapaModuloCursoGabaritoDetalheDao();

    public EtapaModuloCursoGabaritoDetalhe(Long id, Integer idQuestionario,
            Integer idCriterio, Integer idCriterioCorreto, Boolean correta,
            Long etapaModuloCursoGabaritoId) {
        this.id = id;
        this.idQuestionario = idQuestionario;
        this.idCriterio = idCriterio;
        this.idCriterioCorreto = idCriterioCorreto;
        this.correta = correta;
        this.etapaModuloCursoGabaritoId = etapaModuloCursoGabaritoId;
    }

    /**
     * Used by Gson and by other callers. The field initializers above still attach a session and a
     * DAO, so insert works straight away.
     */
    public EtapaModuloCursoGabaritoDetalhe() {
    }

    public EtapaModuloCursoGabaritoDetalhe(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdQuestionario() {
        return this.idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdCriterioCorreto() {
        return this.idCriterioCorreto;
    }

    public void setIdCriterioCorreto(Integer idCriterioCorreto) {
        this.idCriterioCorreto = idCriterioCorreto;
    }

    public Boolean getCorreta() {
        return this.correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Long getEtapaModuloCursoGabaritoId() {
        return this.etapaModuloCursoGabaritoId;
    }

    public void setEtapaModuloCursoGabaritoId(Long etapaModuloCursoGabaritoId) {
        this.etapaModuloCursoGabaritoId = etapaModuloCursoGabaritoId;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Uses insertOrReplace, so a detail whose id matches a stored row replaces that row, while
        // a null id gets a new row.
        myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public String getQuestionario(){
        try{
            // Finds the Questionario whose IdCodigo equals idQuestionario and returns its
            // getNome() value; if nothing matches, it returns an empty string.
            QueryBuilder qb = daoSession.getQuestionarioDao().queryBuilder();
            qb.where(QuestionarioDao.Properties.IdCodigo.eq(getIdQuestionario()));
            Questionario questionario = (Questionario)qb.unique();
            return questionario != null ? questionario.getNome() : "";
        }
        catch (DaoException ex){
            // unique() throws DaoException when more than one row matches, and that case also
            // yields an empty string, so callers cannot tell a duplicate code from a missing one.
            return "";
        }
    }

    public String getCriterio(){
        // Starts as the fallback returned when no criterion matches.
        String padrao = "";
        try{
            QueryBuilder qb = daoSession.getQuestionarioCriterioDao().queryBuilder();
            // Matches idCriterio against QuestionarioCriterio's IdCodigo and returns that row's
            // getCriterio() value.
            qb.where(QuestionarioCriterioDao.Properties.IdCodigo.eq(getIdCriterio()));
                QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio)qb.unique();
            padrao = questionarioCriterio != null ? questionarioCriterio.getCriterio() : padrao;
            return padrao;
        }
        catch (DaoException ex){
            // As in getQuestionario, more than one matching row ends here with an empty string.
            return "";
        }
    }

    public String getCriterioCorreto(){
        String padrao = "";
        try{
            QueryBuilder qb = daoSession.getQuestionarioCriterioDao().queryBuilder();
            // Same lookup as getCriterio but keyed by idCriterioCorreto, so equal codes in the two
            // fields give the same string.
            qb.where(QuestionarioCriterioDao.Properties.IdCodigo.eq(getIdCriterioCorreto()));
            QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio)qb.unique();
            padrao = questionarioCriterio != null ? questionarioCriterio.getCriterio() : padrao;
            return padrao;
        }
        catch (DaoException ex){
            return "";
        }
    }

}
