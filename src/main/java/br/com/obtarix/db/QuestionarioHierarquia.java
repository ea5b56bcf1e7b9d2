/*
 * Maps one questionnaire-hierarchy record to a greenDAO entity, reading its fields from JSON
 * through Gson's serialized names, and adds lookups against the client's stored questionnaire
 * answers. A static block takes one DaoSession and DAO from the application when the class first
 * loads, and every instance shares them. delete, update, refresh and insert run a guard on that
 * shared DAO and then hand this object to it. Each query method builds filters on
 * AvaliacaoClienteQuestionario from the caller's area type, form type and client id plus this
 * record's questionnaire or parent-questionnaire id. Each then returns the rows or reduces them to
 * a boolean, and turns any exception into false or an empty list.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class QuestionarioHierarquia {

    /**
     * Static and transient, so Gson's default settings neither serialize nor fill these two
     * fields, and every instance shares them.
     */
    transient private static DaoSession daoSession;
    transient private static QuestionarioHierarquiaDao myDao;

    static {
        // Runs once, when the class is initialised, so ObtarixApplication must have a session
        // ready before any code first touches this class.
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getQuestionarioHierarquiaDao();
    }
    /**
     * Local database key, kept apart from idCodigo, which holds the JSON "Id" value.
     */
    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdQuestionarioPrincipal")
    private Integer idQuestionarioPrincipal;
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IsDemaisQuestionarios")
    private Boolean isDemaisQuestionarios;
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    /**
     * Unlike the other fields it gets no JSON name, so Gson uses the field name as the key.
     */
    @Expose
    private Long dataStatusQuestionarioHierarquiaId;

    public QuestionarioHierarquia() {
    }

    /**
     * Builds an object that carries only the key, leaving every other field null.
     */
    public QuestionarioHierarquia(Long id) {
        this.id = id;
    }

    /**
     * Full constructor that sets all nine fields in declaration order.
     */
    public QuestionarioHierarquia(Long id, Boolean ativo, Integer idQuestionarioPrincipal, Integer idTipoCriterio, Integer idQuestionario, Integer idCodigo, Boolean isDemaisQuestionarios, Integer idCriterio, Long dataStatusQuestionarioHierarquiaId) {
        this.id = id;
        this.ativo = ativo;
        this.idQuestionarioPrincipal = idQuestionarioPrincipal;
        this.idTipoCriterio = idTipoCriterio;
        this.idQuestionario = idQuestionario;
        this.idCodigo = idCodigo;
        this.isDemaisQuestionarios = isDemaisQuestionarios;
        this.idCriterio = idCriterio;
        this.dataStatusQuestionarioHierarquiaId = dataStatusQuestionarioHierarquiaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdQuestionarioPrincipal() {
        return idQuestionarioPrincipal;
    }

    public void setIdQuestionarioPrincipal(Integer idQuestionarioPrincipal) {
        this.idQuestionarioPrincipal = idQuestionarioPrincipal;
    }

    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getIsDemaisQuestionarios() {
        return isDemaisQuestionarios;
    }

    public void setIsDemaisQuestionarios(Boolean isDemaisQuestionarios) {
        this.isDemaisQuestionarios = isDemaisQuestionarios;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Long getDataStatusQuestionarioHierarquiaId() {
        return dataStatusQuestionarioHierarquiaId;
    }

    public void setDataStatusQuestionarioHierarquiaId(Long dataStatusQuestionarioHierarquiaId) {
        this.dataStatusQuestionarioHierarquiaId = dataStatusQuestionarioHierarquiaId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The guard only tests the shared static DAO, not anything held by this instance.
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

    public void insert(){
        __throwIfDetached();
        // insertOrReplace overwrites an existing row with the same key instead of failing, so
        // calling this twice on one object leaves a single row.
        myDao.insertOrReplace(this);
    }

    private void __throwIfDetached() {
        // myDao is set in the static block, so this throws only if the session returned no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here
    public boolean getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente) {

        // The result is true when at least one answer row matches this record's questionnaire for
        // the given area, form and client.
        boolean existe = false;
        try {

            // Successive where calls on one QueryBuilder are joined with AND, so a row must match
            // all four conditions.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            // Filters on this record's own questionnaire id, not the parent one.
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            // Any non-empty result counts as present, whatever the number of rows.
            if (avaliacaoClienteQuestionarios == null || avaliacaoClienteQuestionarios.isEmpty())
                existe = false;
            else
                existe = true;

            return existe;
        } catch (Exception e) {
            // A null argument raises NullPointerException when its getter is called, and that
            // lands here, so it reads the same as "no rows".
            return false;
        }
    }


    public List<AvaliacaoClienteQuestionario> getListAvaliacaoClienteQuestionarioPorIdQuestionarioPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente) {

        try {

            // Same four filters as the boolean lookups, but the rows themselves are returned.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            // Uses the parent questionnaire id, so the list holds the answers stored under the
            // parent and not under this record's questionnaire.
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionarioPrincipal()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));

            return queryBuilderQ.list();
        } catch (Exception e) {
            // A failure, including a null argument, yields a new empty list rather than null, so
            // callers can iterate without a null check.
            return new ArrayList<AvaliacaoClienteQuestionario>();
        }
    }

    public boolean getAvaliacaoClienteQuestionarioNotInIdCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {

        try {

            // Adds the idCodigo condition, so it tests one coded answer. If the client has rows
            // with codes 3 and 5 under this questionnaire, passing 4 returns true and passing 5
            // returns false.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            // If idCodigo is null, the filter compares the column with null.
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            // Inverted sense: true means no matching row.
            return avaliacaoClienteQuestionarios.isEmpty();
        } catch (Exception e) {
            // A failure returns false, the same value as "rows exist", so callers cannot tell an
            // error from a match.
            return false;
        }
    }

    public boolean getAvaliacaoClienteQuestionarioNotIn(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente) {

        try {

            // The same four filters as getAvaliacaoClienteQuestionario without the code, so for
            // equal inputs the two methods return opposite values unless an exception occurs.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            // True when the client has no answers for this questionnaire in this area and form.
            return avaliacaoClienteQuestionarios.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean getIsAvaliacaoClienteQuestionarioId(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {

        boolean existe = false;
        try {

            // Filters and result are the same as getAvaliacaoClienteQuestionarioIdCodigo, so both
            // give the same answer for the same arguments.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            // Narrows to one answer code. This returns true exactly when
            // getAvaliacaoClienteQuestionarioNotInIdCodigo returns false, unless an exception
            // occurs, where both return false.
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            if (avaliacaoClienteQuestionarios == null || avaliacaoClienteQuestionarios.isEmpty())
                existe = false;
            else
                existe = true;

            return existe;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean getAvaliacaoClienteQuestionarioIdCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {

        boolean existe = false;
        try {

            // Presence test for the single coded answer of this questionnaire, area, form and
            // client.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            if (avaliacaoClienteQuestionarios == null || avaliacaoClienteQuestionarios.isEmpty())
                existe = false;
            else
                existe = true;

            return existe;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Despite its name, the filters are the same as getAvaliacaoClienteQuestionario's, and no
     * status column is read.
     */
    public boolean getAvaliacaoClienteQuestionarioStatus(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente) {

        boolean existe = false;
        try {

            // Four AND-joined conditions, with no code or status filter.
            QueryBuilder queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            if (avaliacaoClienteQuestionarios == null || avaliacaoClienteQuestionarios.isEmpty())
                existe = false;
            else
                existe = true;

            return existe;
        } catch (Exception e) {
            // As in the sibling methods, any exception, including a null argument, gives false.
            return false;
        }
    }
    // KEEP METHODS END

}
