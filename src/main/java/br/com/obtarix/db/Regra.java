/*
 * Holds one rule row as a greenDAO entity that Gson can also fill from JSON keys such as
 * IdTipoRegra, and offers static lookups over all rules plus instance lookups of matching
 * Formulario rows. All queries run through the session taken from ObtarixApplication when the
 * class is initialized: static lookups use the cached RegraDao, while instance lookups ask that
 * same static session for RegraDao or FormularioDao on each call. Lookups differ in how they treat
 * several matches. Some return the first listed row, some let greenDAO's DaoException reach the
 * caller, and some return the whole list.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Regra {
    /**
     * Static initializers run on first use of Regra, so ObtarixApplication must already have a
     * DaoSession by then, or class initialization fails. Gson skips static fields, so transient
     * adds nothing here.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Shared by every static lookup and fixed at class initialization, so a session later set up
     * by the application is not picked up here.
     */
    private static transient RegraDao myDao = daoSession.getRegraDao();

    @Expose
    private Long id;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("IdTipoRegra")
    private Integer idTipoRegra;

    @SerializedName("Minimo")
    private Integer minimo;

    @SerializedName("Maximo")
    private Integer maximo;

    @SerializedName("IdTipoProporcao")
    private Integer idTipoProporcao;

    @SerializedName("IdCargo")
    private Integer idCargo;

    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @SerializedName("IdQuestionarioCriterio")
    private Integer idQuestionarioCriterio;

    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    /**
     * Like id, it has no server-side key name, so Gson fills it only from a key spelled
     * dataStatusRegraId; otherwise it is set locally.
     */
    @Expose
    private Long dataStatusRegraId;

    public Regra() {
    }

    public Regra(Long id) {
        this.id = id;
    }

    public Regra(Long id, Integer idEmpresa, Integer idTipoRegra, Integer minimo, Integer maximo, Integer idTipoProporcao, Integer idCargo, Integer idTipoFuncionalidade, Boolean ativo, Integer idTipoFormulario, Integer idFormulario, Integer idQuestionarioCriterio, Integer idQuestionario, Long dataStatusRegraId) {
        this.id = id;
        this.idEmpresa = idEmpresa;
        this.idTipoRegra = idTipoRegra;
        this.minimo = minimo;
        this.maximo = maximo;
        this.idTipoProporcao = idTipoProporcao;
        this.idCargo = idCargo;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.ativo = ativo;
        this.idTipoFormulario = idTipoFormulario;
        this.idFormulario = idFormulario;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idQuestionario = idQuestionario;
        this.dataStatusRegraId = dataStatusRegraId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdTipoRegra() {
        return idTipoRegra;
    }

    public void setIdTipoRegra(Integer idTipoRegra) {
        this.idTipoRegra = idTipoRegra;
    }

    public Integer getMinimo() {
        return minimo;
    }

    public void setMinimo(Integer minimo) {
        this.minimo = minimo;
    }

    public Integer getMaximo() {
        return maximo;
    }

    public void setMaximo(Integer maximo) {
        this.maximo = maximo;
    }

    public Integer getIdTipoProporcao() {
        return idTipoProporcao;
    }

    public void setIdTipoProporcao(Integer idTipoProporcao) {
        this.idTipoProporcao = idTipoProporcao;
    }

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdQuestionarioCriterio() {
        return idQuestionarioCriterio;
    }

    public void setIdQuestionarioCriterio(Integer idQuestionarioCriterio) {
        this.idQuestionarioCriterio = idQuestionarioCriterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Long getDataStatusRegraId() {
        return dataStatusRegraId;
    }

    public void setDataStatusRegraId(Long dataStatusRegraId) {
        this.dataStatusRegraId = dataStatusRegraId;
    }

    /**
     * The two conditions are joined with AND, so a row must match both the functionality and the
     * rule type; no match gives an empty list, not null.
     */
    public static List<Regra> getRegras(Integer idTipoAreaFuncionalidade, int idTipoRegra) {
        return myDao.queryBuilder().where(
                RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade),
                RegraDao.Properties.IdTipoRegra.eq(idTipoRegra)
        ).list();
    }

    /**
     * greenDAO's unique() returns null when no row matches and throws DaoException when more than
     * one does. The catch then reruns the query as a list and takes the first row, so two rules of
     * type 3 yield whichever one the database lists first.
     */
    public static Regra getRegra(int type) {
        try {
            return myDao.queryBuilder().where(RegraDao.Properties.IdTipoRegra.eq(type)).unique();

        } catch (DaoException e) {
            return myDao.queryBuilder().where(RegraDao.Properties.IdTipoRegra.eq(type)).list().get(0);
        }
    }

    /**
     * There is no fallback here: if several rules share both the rule type and the form type, the
     * DaoException from unique() reaches the caller; no match gives null.
     */
    public static Regra getRegra(int typeRule, int typeForm) {
        return myDao.queryBuilder().where(RegraDao.Properties.IdTipoRegra.eq(typeRule), RegraDao.Properties.IdTipoFormulario.eq(typeForm)).unique();

    }

    /**
     * Gives the same result as getRegra(int) without relying on the exception: the first listed
     * match, or null when there is none.
     */
    public static Regra getRegras(int typeRule) {
        List<Regra> regras = myDao.queryBuilder().where(RegraDao.Properties.IdTipoRegra.eq(typeRule)).list();
        return !regras.isEmpty() ? regras.get(0) : null;
    }

    /**
     * Loads every rule only to test whether the table holds any.
     */
    public static boolean isRegras() {
        return !myDao.queryBuilder().list().isEmpty();
    }

    /**
     * Obtém as regras por um identificador de funcionalidade.
     *
     * @param idTipoAreaFuncionalidade - Identificador de funcionalidade.
     * @param typeRule                 - Tipo de regra.
     * @return - Lista de regras.
     */
    public static List<Regra> getTipoFormulario(Integer idTipoAreaFuncionalidade, List<Integer> tipoFormularios, List<Integer> idFormularios, Integer... typeRule) {
        // Each where() call adds a condition joined with AND, so a row must pass all four filters.
        // The typeRule varargs become the IN list; for example, getTipoFormulario(5, forms, ids,
        // 1, 2) keeps rules of type 1 or 2 only.
        QueryBuilder<Regra> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(typeRule)));
        queryBuilder.where(RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(RegraDao.Properties.IdTipoFormulario.in(tipoFormularios));
        queryBuilder.where(RegraDao.Properties.IdFormulario.in(idFormularios));

        return queryBuilder.list();
    }

    public Formulario getFormulario() {
        // Matches forms only by this rule's form type; more than one such form makes unique()
        // throw DaoException, and none gives null.
        return daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario())).unique();
    }

    public List<Formulario> getFormularios() {
        // Narrows by this rule's form type and by its idFormulario, which is compared with the
        // form's IdCodigo column, and returns every match.
        return daoSession.getFormularioDao().queryBuilder().where(
                FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()),
                FormularioDao.Properties.IdCodigo.eq(getIdFormulario())
        ).list();
    }

    public List<Formulario> getListFormularios(Integer idCargo) {
        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();
        queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));
        // Filters on the idCargo argument, not on this rule's own idCargo field.
        queryBuilder.where(FormularioDao.Properties.IdCargo.eq(idCargo));

        return queryBuilder.list();
    }

    /**
     * Reads no field of this instance, so any Regra can run it; it queries through the same static
     * session as the static lookups.
     */
    public Regra getRegraId(Integer idTipoAreaFuncionalidade, int typeRule) {
        Regra regra = null;

        try {
            regra = daoSession.getRegraDao().queryBuilder().where(
                    RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade),
                    RegraDao.Properties.IdTipoRegra.eq(typeRule)
            ).unique();

        } catch (DaoException e) {
            List<Regra> regras = daoSession.getRegraDao().queryBuilder().where(
                    RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade),
                    RegraDao.Properties.IdTipoRegra.eq(typeRule)
            ).list();

            // With several matches the first listed row wins; with none, regra stays null, as it
            // also does when unique() finds nothing.
            if (!regras.isEmpty()) {
                regra = regras.get(0);
            }
        }

        return regra;
    }
}
