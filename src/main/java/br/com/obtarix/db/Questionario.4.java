package br.com.obtarix.db;

import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Persistent questionnaire entity; the methods below walk the QuestionarioHierarquia rows under
 * this questionnaire and clear the answers stored for each child.
 */
public class Questionario  implements Parcelable {

    /**
     * Shared by every instance and read once, when the class first loads, so the application's DAO
     * session has to exist before Questionario is first used.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Re-flags the hierarchy under this questionnaire and deletes the subordinate-scoped answers
     * of every child it reaches. Direct children get the criterion's flag and deeper levels get
     * false.
     */
    public void updateQHierarquiaTipoFormularioOther(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Subordinado subordinado, QuestionarioCriterio questionarioCriterio) {
        // questionarioCriterio and its type id must be non-null, or equals throws here before
        // anything is changed.
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        // Only the "demais questionarios" type narrows the children to rows of the same criterion
        // type. Any other type takes every child of this questionnaire.
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        // greenDAO ANDs separate where calls, so with the extra filter a row must match both the
        // parent id and the type.
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                // The first level takes the criterion's flag. Each update writes the row at once,
                // before its answers are removed.
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas

                List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionariosOther(areaFuncionalidade, subordinado, formulario, questionarioHierarquia.getIdQuestionario());
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        // Drops the cached to-many list so the next get reloads the items from the
                        // database instead of returning a list loaded earlier.
                        avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                        List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                        // Items are deleted before their parent evaluation, so no item row is left
                        // pointing at an evaluation that is gone.
                        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                            avaliacaoQuestionarioItem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        // Seeds the descent with the direct children found above. If that list is empty, the while
        // loop ends on its first check without querying.
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        // Each pass goes one level deeper. Example: for this → A → C → D, pass one visits A and
        // resets C, pass two visits C and resets D, and pass three finds nothing under D and
        // leaves the list empty.
        while (hierarquia == false) {
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                // Reassigning the variable does not change the list being iterated, because the
                // for-each keeps the iterator it started with. The next pass uses whatever this
                // line and the adds below leave behind.
                questionarioIds = new ArrayList<Integer>();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    questionarioIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        // Below the first level the flag is always cleared, whatever the criterion
                        // type.
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionariosOther(areaFuncionalidade, subordinado, formulario, questionarioHierarquia.getIdQuestionario());
                        if (!avaliacaoQuestionarios.isEmpty()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                                List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                                    avaliacaoQuestionarioItem.delete();
                                }
                                avaliacaoQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            // The only exit: a pass that ends with no child ids collected.
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }

    /**
     * Same steps as the subordinate variant, but the answers to delete are looked up by
     * controlador instead of subordinado.
     */
    public void updateQHierarquia(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                        List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                            avaliacaoQuestionarioItem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                questionarioIds = new ArrayList<Integer>();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    questionarioIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                        if (!avaliacaoQuestionarios.isEmpty()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                                List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                                    avaliacaoQuestionarioItem.delete();
                                }
                                avaliacaoQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }


    /**
     * Identical steps to updateQHierarquia with the same parameter list: the same
     * controlador-scoped answer lookup and the same flagging.
     */
    public void updateQuestionarioHierarquiaControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                        List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                            avaliacaoQuestionarioItem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                questionarioIds = new ArrayList<Integer>();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    questionarioIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                        if (!avaliacaoQuestionarios.isEmpty()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                                List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                                    avaliacaoQuestionarioItem.delete();
                                }
                                avaliacaoQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }


    /**
     * Attendance variant. Under "demais questionarios" the children must match both the criterion
     * id and its type, which is narrower than the form variants, where only the type is checked.
     * The deleted answers are the attendance's detail rows.
     */
    public void updateQHierarquia(Atendimento atendimento, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(questionarioHierarquia.getIdQuestionario(), questionarioHierarquia.getIdCriterio());
                // Details are matched on both the child questionnaire id and the hierarchy row's
                // criterion id, so answers under another criterion for the same questionnaire
                // stay.
                if (!atendimentoDetalhes.isEmpty()) {
                    for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                        atendimentoDetalhe.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                questionarioIds = new ArrayList<Integer>();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    questionarioIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(questionarioHierarquia.getIdQuestionario(), questionarioHierarquia.getIdCriterio());
                        if (!atendimentoDetalhes.isEmpty()) {
                            for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                                atendimentoDetalhe.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }


    /**
     * Facilities schedule-task variant. Same filtering as the attendance variant: criterion id and
     * type under "demais questionarios". The deleted answers are the task's questionnaire
     * responses.
     */
    public void updateQHierarquia(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaList(questionarioHierarquia);
                // The whole hierarchy row is handed to the lookup, so the task decides which of
                // its fields select the responses. Each match is then deleted one by one.
                if (!respostaFacilitiesCronogramaTarefasQuestionarioList.isEmpty()) {
                    for (RespostaFacilitiesCronogramaTarefasQuestionario facilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarioList) {
                        facilitiesCronogramaTarefasQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                questionarioIds = new ArrayList<Integer>();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    questionarioIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaList(questionarioHierarquia);
                        if (!respostaFacilitiesCronogramaTarefasQuestionarioList.isEmpty()) {
                            for (RespostaFacilitiesCronogramaTarefasQuestionario facilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarioList) {
                                facilitiesCronogramaTarefasQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }

    /**
     * Looks up a status by client, form, questionnaire and area type. unique() returns null when
     * no row matches and throws if more than one does, so these four keys must identify at most
     * one status.
     */
    public Status getStatus(Integer idCliente, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
        return (Status) daoSession.getStatusDao()
                .queryBuilder()
                .where(StatusDao.Properties.IdCliente.eq(idCliente), StatusDao.Properties.IdFormulario.eq(idFormulario),
                        StatusDao.Properties.IdQuestionario.eq(idQuestionario), StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)).unique();

    }

    /**
     * Controlador-scoped status. It adds the form type and the controlador name to the keys and
     * has the same unique() rule: null on no match, an exception on duplicates.
     */
    public Status getStatusControlador(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idCriterio, String controlador) {
        return (Status) daoSession.getStatusDao()
                .queryBuilder()
                .where(StatusDao.Properties.IdCliente.eq(idCliente),
                        StatusDao.Properties.IdFormulario.eq(idFormulario),
                        StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        StatusDao.Properties.IdQuestionario.eq(idQuestionario),
                        StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        StatusDao.Properties.Controlador.eq(controlador)).unique();

    }

    /**
     * Status keyed by the logged-in user and the subordinate instead of the client. All five
     * conditions are ANDed, and a duplicate match makes unique() throw.
     */
    public Status getStatusIdSubordinado(Integer idUsuarioLogado, Integer idSubordinado, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
        QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
        queryBuilder.where(StatusDao.Properties.IdUsuario.eq(idUsuarioLogado));
        queryBuilder.where(StatusDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(StatusDao.Properties.IdFormulario.eq(idFormulario));
        queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        return queryBuilder.unique();

    }
}
