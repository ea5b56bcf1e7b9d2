package br.com.obtarix.db;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Read-side queries over the shared greenDAO session, mostly rule (Regra) lookups scoped to this
 * area's functionality type. Most rule lookups catch DaoException, which unique() throws when more
 * than one row matches. They then return null or false, so a duplicate rule looks the same as no
 * rule.
 */
public class AreaFuncionalidade implements Parcelable {

    public Object getStatusSolicitacaoMaterial(Integer idSolicitacaoMaterial) {

        QueryBuilder queryBuilder = daoSession.getStatusSolicitacaoMaterialDao().queryBuilder();
        queryBuilder.where(
                StatusSolicitacaoMaterialDao.Properties.IdSolicitacaoMaterial.eq(idSolicitacaoMaterial));
        return queryBuilder.list();
    }

    public List<SolicitacaoMaterialItem> getSolicitacaoMaterialItems(Integer idSolicitacaoMaterial) {

        QueryBuilder<SolicitacaoMaterialItem> queryBuilder = daoSession.getSolicitacaoMaterialItemDao().queryBuilder();
        queryBuilder.where(
                SolicitacaoMaterialItemDao.Properties.IdSolicitacaoMaterial.eq(idSolicitacaoMaterial));
        return queryBuilder.list();
    }

    public Object getLocalFacilities() {

        QueryBuilder queryBuilder = daoSession.getLocalFacilitiesDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Concatenates the forms of every link row for the place, filtered by cargo. A form linked
     * twice is added twice; nothing removes duplicates.
     */
    public Object getFormularioLocalFacilities(Integer idLocalFacilites, Integer idCargo) {

        List<Formulario> formularios = new ArrayList<>();
        QueryBuilder<LocalFacilitiesFormulario> queryBuilder = daoSession.getLocalFacilitiesFormularioDao().queryBuilder();
        queryBuilder.where(LocalFacilitiesFormularioDao.Properties.IdLocalFacilities.eq(idLocalFacilites));
        List<LocalFacilitiesFormulario> localFacilitiesFormularios = queryBuilder.list();

        for (LocalFacilitiesFormulario localFacilitiesFormulario : localFacilitiesFormularios) {
            formularios.addAll(getFormularioIdCargo(localFacilitiesFormulario.getIdFormulario(), idCargo));
        }

        return formularios;
    }

    /**
     * No catch here: a second evaluation for the same type, place and controlador makes unique()
     * throw DaoException to the caller.
     */
    public AvaliacaoFacilities getAvaliacaoFacilites(LocalFacilities localFacilities, Controlador controlador) {

        QueryBuilder queryBuilder = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(controlador.getGUID()));
        return (AvaliacaoFacilities) queryBuilder.unique();
    }

    /**
     * Same query as getGraficoAvaliacao. The highest Ordem comes first.
     */
    public Object getGraficoAvaliacaoAlunoApp(Integer idTipoIndicadorPerformance) {

        QueryBuilder queryBuilder = daoSession.getGraficoAvaliacaoAlunoDao().queryBuilder();
        queryBuilder.where(GraficoAvaliacaoAlunoDao.Properties.IdTipoIndicadorPerformance.eq(idTipoIndicadorPerformance));
        queryBuilder.orderDesc(GraficoAvaliacaoAlunoDao.Properties.Ordem);
        return queryBuilder.list();
    }

    public Object getGraficoAvaliacao(Integer idTipoIndicadorPerformance) {

        QueryBuilder queryBuilder = daoSession.getGraficoAvaliacaoAlunoDao().queryBuilder();
        queryBuilder.where(GraficoAvaliacaoAlunoDao.Properties.IdTipoIndicadorPerformance.eq(idTipoIndicadorPerformance));
        queryBuilder.orderDesc(GraficoAvaliacaoAlunoDao.Properties.Ordem);
        return queryBuilder.list();
    }

    /**
     * unique() throws if several help rows share the indicator, and returns null if none.
     */
    public Object getIndicadorPerformanceAjuda(AlunoIndicador alunoIndicador) {

        QueryBuilder queryBuilder = daoSession.getIndicadorPerformanceAjudaDao().queryBuilder();
        queryBuilder.where(IndicadorPerformanceAjudaDao.Properties.IdIndicador.eq(alunoIndicador.getIdIndicador()));
        return queryBuilder.unique();
    }

    public Object getMetodologias() {

        QueryBuilder queryBuilder = daoSession.getMetodologiaDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getTipoTabMidia() {

        QueryBuilder queryBuilder = daoSession.getTipoTabRepositorioMidiaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Filters by the tab's id and by the given Ativo value, so passing false lists inactive media.
     */
    public Object getRepositorioMidia(Boolean tipoTabRepositorio, TipoTabRepositorioMidia tipoTabRepositorioMidia) {

        QueryBuilder queryBuilder = daoSession.getRepositorioMidiaDao().queryBuilder();
        queryBuilder.where(RepositorioMidiaDao.Properties.IdTipoTabMidia.eq(tipoTabRepositorioMidia.getIdCodigo()));
        queryBuilder.where(RepositorioMidiaDao.Properties.Ativo.eq(tipoTabRepositorio));
        return queryBuilder.list();
    }

    /**
     * Every stored plan is a candidate; the class date only has to parse.
     */
    public Object getPlanoAula(Turma turma) {

        QueryBuilder queryBuilder = daoSession.getPlanoAulaDao().queryBuilder();
        List<PlanoAula> planoAulas = queryBuilder.list();
        List<PlanoAula> planoAulaList = new ArrayList<>();

        for (PlanoAula planoAula : planoAulas) {
            // A ParseException on either date silently drops the plan. If the class date does not
            // parse, every plan is dropped and the list is empty. A null date is not a
            // ParseException and is not caught here.
            try {
                // Only plans whose dates parse are kept
                new SimpleDateFormat("dd/MM/yyyy")
                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                .parse(planoAula.getDataReferencia()));
                // The class date is parsed again for each plan, so it has to parse on every pass
                // for any plan to be kept.
                new SimpleDateFormat("dd/MM/yyyy")
                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                .parse(turma.getDataAula()));

                planoAulaList.add(planoAula);
            } catch (ParseException p) {}
        }

        return planoAulaList;
    }

    public Object getCalculoMetaSintetico() {

        QueryBuilder queryBuilder = daoSession.getCalculoMetaSinteticoDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * unique() throws when several rules share this type, so the catch repeats the query and takes
     * the first row. The list cannot be empty there, because the exception needs at least two
     * matches; with no match unique() returns null.
     */
    public Regra getRegraIdTipo(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            // Row order is whatever the query yields, since no order is set, so which duplicate
            // wins is not fixed.
            return queryBuilderR.list().get(0);
        }
    }

    /**
     * Scoped by the logged user's cargo and not by area type. usuarioLogado must be non-null.
     */
    public Regra getRegraIdCargo(EnumTipoRegra enumTipoRegra, UsuarioLogado usuarioLogado) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdCargo.eq(usuarioLogado.getIdCargo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Rules with no cargo are the ones that apply regardless of the user's cargo.
     */
    public Regra getRegraIdCargoIsNull(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdCargo.isNull());
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public Regra getRegra(Formulario formulario, EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * False covers both no active rule and more than one active rule.
     */
    public Boolean getRegraAtiva(Formulario formulario, EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique() != null;
        } catch (DaoException e) {
            return false;
        }
    }

    /**
     * No rule-type filter: any single active rule on the form is returned. A second one makes the
     * result null.
     */
    public Regra getRegraPorFormularioAtivo(Formulario formulario) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Matches a rule whose type is any of the given ids. Several matching active rules give null,
     * not the first of them.
     */
    public Regra getRegraPorFormulario(Formulario formulario, Integer... enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(enumTipoRegra)));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * No Ativo filter here, so inactive rules match too. Only form, area and the given types
     * narrow the result.
     */
    public Regra getRegra(Formulario formulario, Questionario questionario, Integer... idTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(idTipoRegra)));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Only rules with both bounds set are returned, so callers can read Minimo and Maximo from the
     * result.
     */
    public Regra getRegraMininoMaximo(Formulario formulario, Questionario questionario, Integer... idTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(idTipoRegra)));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Minimo.isNotNull());
            queryBuilderR.where(RegraDao.Properties.Maximo.isNotNull());
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Unlike getRegraAtiva, inactive rules also count here.
     */
    public Regra getRegraArea(EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public Regra getRegraAtiva(EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Returns the active rule only when today's day of month lies within Minimo..Maximo, both ends
     * inclusive. For example, with Minimo 5 and Maximo 10, day 10 passes and day 11 returns null.
     */
    public Regra getRegraAtivaDayOfMonth(EnumTipoRegra enumTipoRegra) {

        try {
            Regra regra = getRegraAtiva(enumTipoRegra);
            if (regra != null) {
                // Calendar.DATE is the day of month (1 to 31) in the device's default time zone.
                int mDay = Calendar.getInstance().get(Calendar.DATE);
                if (mDay >= regra.getMinimo() && mDay <= regra.getMaximo()) {
                    return regra;
                }
            }
            return null;
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * With no criterion, the criterion filter is left off, so a rule for any criterion of the form
     * can match. If more than one matches, null comes back.
     */
    public Regra getRegraCriterio(Formulario formulario, QuestionarioCriterio questionarioCriterio, EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();

            if (questionarioCriterio != null) {
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilderR.where(RegraDao.Properties.IdQuestionarioCriterio.eq(questionarioCriterio.getIdCodigo()));
            } else {
                queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            }

            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Same lookup as getRegraCriterio, but keyed by criterion id; a null id drops the criterion
     * filter.
     */
    public Regra getRegraIdCriterio(Formulario formulario, EnumTipoRegra enumTipoRegra, Integer idQuestionarioCriterio) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();

            if (idQuestionarioCriterio != null) {
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilderR.where(RegraDao.Properties.IdQuestionarioCriterio.eq(idQuestionarioCriterio));
            } else {
                queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            }

            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Read once when the class is loaded. A session the application creates later is not picked up
     * here.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();


}
