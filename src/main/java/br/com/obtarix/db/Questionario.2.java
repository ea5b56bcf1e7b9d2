package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTrueFalse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity. The methods below run greenDAO queries on hierarchy rows and client or
 * subordinate answers, all through the shared DaoSession.
 */
public class Questionario implements Parcelable {

    /**
     * Static, so it is read from ObtarixApplication once, when this class is first loaded. The
     * application's session must already exist by then. Being static, it is shared by all
     * instances and is not part of the parcel.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Keeps hierarchy rows under the given answer's questionnaire whose criterion appears in a
     * related answer. At most one answer is taken per hierarchy row.
     */
    public List<QuestionarioHierarquia> getListQuestionarioHierarquiaIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(avaliacaoClienteQuestionario.getIdQuestionario()));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        List<Integer> aux = new ArrayList<Integer>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioDB = getListAvaliacaoClienteQuestionarioPorIdPrincipal(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente, avaliacaoClienteQuestionario.getIdCodigo());
            if(avaliacaoClienteQuestionarioDB != null){
                aux.add(avaliacaoClienteQuestionarioDB.getIdCriterio());
            }
        }

        // where() adds to the conditions already on this builder, so this query keeps the
        // IdQuestionarioPrincipal filter from above and returns only rows that match both it and
        // the collected criteria.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        return queryBuilder.list();
    }

    /**
     * Same as getListQuestionarioHierarquiaIdPrincipal, but collects the criterion of every
     * related answer rather than one per hierarchy row.
     */
    public List<QuestionarioHierarquia> getQuestionarioHierarquiaIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(avaliacaoClienteQuestionario.getIdQuestionario()));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        List<Integer> aux = new ArrayList<Integer>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioCodigo(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente, avaliacaoClienteQuestionario.getIdCodigo());

            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioDB : avaliacaoClienteQuestionarioList) {
                // Skips answers with no criterion so the IN list holds no nulls.
                if(avaliacaoClienteQuestionarioDB != null && avaliacaoClienteQuestionarioDB.getIdCriterio() != null){
                    aux.add(avaliacaoClienteQuestionarioDB.getIdCriterio());
                }
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        return queryBuilder.list();
    }

    /**
     * Returns the single hierarchy row of this questionnaire whose criterion matches an answer for
     * idCodigo, or null.
     */
    public QuestionarioHierarquia getQuestionarioHierarquiaCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {
        try {
            QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
            // Filters on this questionnaire's own id. The idCodigo parameter only narrows the
            // answer lookup below.
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(getIdCodigo()));
            List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
            List<Integer> aux = new ArrayList<Integer>();

            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioCodigo(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente, idCodigo);

                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {
                    if(avaliacaoClienteQuestionario != null) {
                        aux.add(avaliacaoClienteQuestionario.getIdCriterio());
                    }
                }
            }

            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    public QuestionarioHierarquia getAtendimentoDetalheStatus(AtendimentoDetalhe atendimentoDetalhe, Atendimento atendimento) {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(getIdCodigo()));
        // Excludes the detail's own criterion from the candidate rows.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.notIn(atendimentoDetalhe.getIdCriterio()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(atendimentoDetalhe.getIdTipoCriterio()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        List<Integer> aux = new ArrayList<Integer>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            // Precondition: atendimentoDetalhe must have a non-null questionnaire id and GUID, and
            // atendimento a non-null GUID, or these equals calls throw NullPointerException.
            boolean isIdQPrincipal = (atendimentoDetalhe.getIdQuestionario()).equals(questionarioHierarquia.getIdQuestionario());
            boolean isGUID = (atendimentoDetalhe.getGUID()).equals(atendimento.getGUID());
            boolean isLiberado = (atendimentoDetalhe.getLiberado() == EnumTrueFalse.TRUE.isValue()) ? true : false;

            if (isIdQPrincipal && isGUID && isLiberado) {
                aux.add(atendimentoDetalhe.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        // Not wrapped like getQuestionarioHierarquiaCodigo, so unique() throws DaoException here
        // if more than one row matches, and returns null if none match.
        return queryBuilder.unique();
    }

    public List<QuestionarioHierarquia> getListQuestionarioHierarquias() {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        return queryBuilder.list();
    }

    /**
     * Returns this questionnaire's DEMAIS_QUESTIONARIOS hierarchy rows that the client has
     * answered with that criterion type, in this form and area.
     */
    public List<QuestionarioHierarquia> getListQuestionarioHierarquia(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {
        QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilderH.list();

        if (!questionarioHierarquias.isEmpty()) {
            List<QuestionarioHierarquia> aux = new ArrayList<QuestionarioHierarquia>();

            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderA = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                // Multiple where() calls on one builder are combined with AND.
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));

                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderA.list();

                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    // Calls equals on the stored type, so an answer with a null IdTipoCriterio
                    // throws NullPointerException.
                    if (avaliacaoClienteQuestionario.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                        aux.add(questionarioHierarquia);
                    }
                }
            }

            // Once any hierarchy rows exist, the filtered list is returned even if it is empty. A
            // hierarchy row is added once per matching answer, so two DEMAIS_QUESTIONARIOS answers
            // add it twice.
            return aux;
        }

        // Reached only when the first query found nothing, so this is always an empty list.
        return questionarioHierarquias;
    }

    /**
     * AVALIACAO CLIENTE QUESTIONARIO
     **/
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade) {
        try {
            // unique() throws DaoException when duplicate answers exist for this client, form and
            // area; the catch repeats the same four filters as a list and returns the first one.
            // With no ordering, which duplicate is returned is not fixed.
            return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo())
                    ).unique();
        } catch (DaoException e) {
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao()
                    .queryBuilder().where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo())
                    ).list();

            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                return avaliacaoClienteQuestionarios.get(0);
            }
            return null;
        }
    }

    /**
     * All filters are ANDed. The questionnaire id comes from the hierarchy row, not from this
     * questionnaire.
     */
    public List<AvaliacaoClienteQuestionario> getListAvaliacaoClienteQuestionarioIdCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, QuestionarioHierarquia questionarioHierarquia, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    public List<AvaliacaoClienteQuestionario> getListAvaliacaoClienteQuestionarioIdCodigoControlador(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, QuestionarioHierarquia questionarioHierarquia, Controlador controlador, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        // The Controlador column is matched against the controller's GUID, not a numeric id.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }

    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(Integer idCliente, Integer idTipoFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao()
                .queryBuilder().where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario)

                ).list();
        return avaliacaoClienteQuestionarios;
    }

    /**
     * Narrower than the Integer overload: it also filters by form id and subordinate.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Cliente cliente, Formulario formulario, Integer idQuestionario) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        // The subordinate is matched by its user id.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        return queryBuilder.list();
    }

    /**
     * AVALIACAO QUESTIONARIO
     **/
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionarios(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Formulario formulario, Integer idQuestionario) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        return queryBuilder.list();
    }

    // AVALIACAO POR SUBORDINADO
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionariosOther(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Formulario formulario, Integer idQuestionario) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        return queryBuilder.list();
    }

    // AVALIACAO POR CONTROLADOR
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionarios(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, Controlador controlador) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }

}
