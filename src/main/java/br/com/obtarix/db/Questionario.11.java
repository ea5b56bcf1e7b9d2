package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Every query in this class is limited to this questionnaire's own answers, by filtering the
 * IdQuestionario column on getIdCodigo().
 */
public class Questionario implements Parcelable {
    /**
     * This is assigned once, when the class is initialized, so ObtarixApplication must already hold
     * a DaoSession before Questionario is first used. Being static, it is shared by all instances.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Returns positions in getQuestionarioCriterios() whose criterion has a stored answer; these
     * are not criterion ids. isFlag picks the table: true reads client answers for cliente, false
     * reads answers for subordinado. Only the argument of the chosen branch is dereferenced, so
     * the other may be null. Unlike the other overloads, this one does not filter on IdFormulario,
     * so answers from any form of the same form type count.
     */
    public Integer[] indicesSelected(boolean isFlag, Subordinado subordinado, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        if (isFlag) {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // Successive where() calls are combined with AND, so a row must satisfy every
            // condition.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                if (!questionarioCriterios.isEmpty()) {
                    // The outer loop walks the criteria, so indices come out in ascending
                    // criterion order whatever order the query returns rows in. Example: criteria
                    // with ids [10, 20, 30] and answers for 30 and 10 give [0, 2].
                    for (int i = 0; i < questionarioCriterios.size(); i++) {
                        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                            if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                                // One index is added per matching answer row, so two rows for
                                // criterion 20 would give [1, 1]. A caller that needs each
                                // position once must drop the repeats itself.
                                indices.add(i);
                            }
                        }
                    }
                }
            }

        } else {
            // Same matching as above, but on AvaliacaoQuestionario rows keyed by the subordinate's
            // getIdUsuario() instead of a client.
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));

            List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
            if (!avaliacaoQuestionarios.isEmpty()) {
                if (!questionarioCriterios.isEmpty()) {
                    for (int i = 0; i < questionarioCriterios.size(); i++) {
                        for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                            if (avaliacaoQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                                indices.add(i);
                            }
                        }
                    }
                }
            }
        }
        // The result is never null; it is an empty array when there are no criteria or no stored
        // answers.
        return indices.toArray(new Integer[0]);
    }

    /**
     * In this variant answers belong to the controlador through its GUID and, unlike the flag
     * overload, are restricted to this exact form through IdFormulario. Indices have the same
     * meaning and may repeat.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
        if (!avaliacaoQuestionarios.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        if (avaliacaoQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Facilities answers are kept in their own table and are narrowed further to one
     * LocalFacilities. This lets the same questionnaire hold a separate selection per location
     * under one controlador and form.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, LocalFacilities localFacilities, Controlador controlador) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));

        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();
        if (!avaliacaoFacilitiesQuestionarios.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : avaliacaoFacilitiesQuestionarios) {
                        if (avaliacaoFacilitiesQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }

            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Here answers are AtendimentoDetalhe rows, tied to the Atendimento by its GUID rather than by
     * a numeric id.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();
        if (!atendimentoDetalhes.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                        if (atendimentoDetalhe.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Route answers are keyed by the route user's getIdUsuario() and the route client's
     * getIdCliente(), together with the form type, the form and this questionnaire.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderQ = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

        List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostas = queryBuilderQ.list();
        if (!rotaClienteQuestionarioRespostas.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta : rotaClienteQuestionarioRespostas) {
                        if (rotaClienteQuestionarioResposta.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }

            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * This has the same shape as the controlador overload of indicesSelected but reads
     * ProcessoAtividadeQuestionario rows. Process answers and ordinary answers for one controlador
     * therefore never mix.
     */
    public Integer[] indicesProcessoSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilder.list();
        if (!processoAtividadeQuestionarios.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
                        if (processoAtividadeQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Removes exactly the rows that indicesSelected with the same arguments would match, so a
     * following call to it returns an empty array. The null rule is the same: only the argument
     * for the chosen branch is read. Because IdFormulario is not filtered, answers to every form
     * of this form type are removed.
     */
    public void deleteSelection(boolean isFlag, Subordinado subordinado, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {

        if (isFlag) {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    avaliacaoClienteQuestionario.delete();
                }
            }
        } else {
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
            if (!avaliacaoQuestionarios.isEmpty()) {
                for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                    avaliacaoQuestionario.delete();
                }
            }
        }
    }

    /**
     * This is the counterpart of the controlador overload of indicesSelected. Its filters must
     * stay identical to that query, or a cleared selection would still report indices.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
        if (!avaliacaoQuestionarios.isEmpty()) {
            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                avaliacaoQuestionario.delete();
            }
        }
    }

    /**
     * Clears only the given location's answers; other locations under the same controlador and
     * form keep theirs. Its filters mirror the facilities overload of indicesSelected.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, LocalFacilities localFacilities, Controlador controlador) {
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();
        if (!avaliacaoFacilitiesQuestionarios.isEmpty()) {
            for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : avaliacaoFacilitiesQuestionarios) {
                avaliacaoFacilitiesQuestionario.delete();
            }
        }
    }

    /**
     * Clears the AtendimentoDetalhe rows of one Atendimento, matched by GUID, for this
     * questionnaire and form.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();
        if (!atendimentoDetalhes.isEmpty()) {
            for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                atendimentoDetalhe.delete();
            }
        }
    }

    /**
     * This is the counterpart of the route overload of indicesSelected and uses the same six keys,
     * so both must change together.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderQ = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

        List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostas = queryBuilderQ.list();
        if (!rotaClienteQuestionarioRespostas.isEmpty()) {
            for (RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta : rotaClienteQuestionarioRespostas) {
                rotaClienteQuestionarioResposta.delete();
            }
        }
    }

    /**
     * This is the counterpart of indicesProcessoSelected. Ordinary AvaliacaoQuestionario rows for
     * the same controlador are left untouched.
     */
    public void deleteProcessoSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilder.list();
        if (!processoAtividadeQuestionarios.isEmpty()) {
            for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
                processoAtividadeQuestionario.delete();
            }
        }
    }

}
