package br.com.obtarix.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

// DAO for domain objects
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /**
     * One cached query per relation. Each stays null until its method first runs, then lasts as
     * long as this DAO. Each field must only be set through its own method, so that it is built
     * under the lock.
     */
    private Query<StatusJsonErros> statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioCategoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFilialSubordinado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoImposto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonContatoEscola_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaMatinalResumo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonVerba_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabAvaliacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabStatusTarefa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonBonusVendas_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioRealizado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProcessoRetorno_StatusJsonErrosListQuery;

    /**
     * Loads all StatusJsonErros rows that point to one StatusJsonGrupoProdutoCompleto through
     * StatusJsonErrorGrupoProdutoCompletoId. All methods below follow the same steps: build and
     * cache the query under a lock, take a per-thread copy, bind the id and list.
     */
    public List<StatusJsonErros> _queryStatusJsonGrupoProdutoCompleto_StatusJsonErrosList(Long statusJsonErrorGrupoProdutoCompletoId) {
        // The lock lets only one thread build and store the query on first use. After this block
        // the field is never null, and every later call reuses it.
        synchronized (this) {
            if (statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The condition is built once, with no value, and cached. Each call supplies the
                // actual id through setParameter.
                queryBuilder.where(Properties.StatusJsonErrorGrupoProdutoCompletoId.eq(null));
                statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // Query objects are tied to the thread that created them. forCurrentThread returns this
        // thread's own copy of the cached query, so setting parameter 0 here cannot change a query
        // another thread is running at the same time.
        Query<StatusJsonErros> query = statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery.forCurrentThread();
        // The where clause has one condition, so the id is parameter 0. Adding a condition before
        // it in the builder would shift this index. It is set on every call before list(), so the
        // value used when building does not decide the result.
        query.setParameter(0, statusJsonErrorGrupoProdutoCompletoId);
        // Returns every row whose column equals the given id, or an empty list when none match.
        // Because the comparison is SQL '=', a null id matches no rows, not rows whose column is
        // null.
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorFormularioCategoriaId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonFormularioCategoria_StatusJsonErrosList(Long statusJsonErrorFormularioCategoriaId) {
        synchronized (this) {
            if (statusJsonFormularioCategoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioCategoriaId.eq(null));
                statusJsonFormularioCategoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioCategoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioCategoriaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorHistoricoUltimoPdvIdealId. The query is built once and
     * bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosList(Long statusJsonErrorHistoricoUltimoPdvIdealId) {
        synchronized (this) {
            if (statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorHistoricoUltimoPdvIdealId.eq(null));
                statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoUltimoPdvIdealId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorFilialSubordinadosId. The column name is plural, unlike
     * the method name.
     */
    public List<StatusJsonErros> _queryStatusJsonFilialSubordinado_StatusJsonErrosList(Long statusJsonErrorFilialSubordinadosId) {
        synchronized (this) {
            if (statusJsonFilialSubordinado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFilialSubordinadosId.eq(null));
                statusJsonFilialSubordinado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFilialSubordinado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFilialSubordinadosId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorQuestionarioRealizadoPeriodoId. This is a separate column
     * from the one used by _queryStatusJsonQuestionarioRealizado_StatusJsonErrosList.
     */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosList(Long statusJsonErrorQuestionarioRealizadoPeriodoId) {
        synchronized (this) {
            if (statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioRealizadoPeriodoId.eq(null));
                statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioRealizadoPeriodoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorProdutoImpostoId. The query is built once and bound to
     * the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonProdutoImposto_StatusJsonErrosList(Long statusJsonErrorProdutoImpostoId) {
        synchronized (this) {
            if (statusJsonProdutoImposto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProdutoImpostoId.eq(null));
                statusJsonProdutoImposto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoImposto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoImpostoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorProdutoPrecoClienteId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonProdutoPrecoCliente_StatusJsonErrosList(Long statusJsonErrorProdutoPrecoClienteId) {
        synchronized (this) {
            if (statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProdutoPrecoClienteId.eq(null));
                statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoPrecoClienteId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorUsuarioMultiplaEscolhaId. The query is built once and
     * bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonUsuarioMultiplaEscolha_StatusJsonErrosList(Long statusJsonErrorUsuarioMultiplaEscolhaId) {
        synchronized (this) {
            if (statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioMultiplaEscolhaId.eq(null));
                statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioMultiplaEscolhaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorContatoEscolaId. The query is built once and bound to the
     * id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonContatoEscola_StatusJsonErrosList(Long statusJsonErrorContatoEscolaId) {
        synchronized (this) {
            if (statusJsonContatoEscola_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorContatoEscolaId.eq(null));
                statusJsonContatoEscola_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonContatoEscola_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorContatoEscolaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorMetaMatinalDetalhadoId. This is a separate column from
     * the resumo relation below.
     */
    public List<StatusJsonErros> _queryStatusJsonMetaMatinalDetalhado_StatusJsonErrosList(Long statusJsonErrorMetaMatinalDetalhadoId) {
        synchronized (this) {
            if (statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaMatinalDetalhadoId.eq(null));
                statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaMatinalDetalhadoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorMetaMatinalResumoId. This is a separate column from the
     * detalhado relation above.
     */
    public List<StatusJsonErros> _queryStatusJsonMetaMatinalResumo_StatusJsonErrosList(Long statusJsonErrorMetaMatinalResumoId) {
        synchronized (this) {
            if (statusJsonMetaMatinalResumo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaMatinalResumoId.eq(null));
                statusJsonMetaMatinalResumo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaMatinalResumo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaMatinalResumoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorVerbaId. The query is built once and bound to the id per
     * call.
     */
    public List<StatusJsonErros> _queryStatusJsonVerba_StatusJsonErrosList(Long statusJsonErrorVerbaId) {
        synchronized (this) {
            if (statusJsonVerba_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorVerbaId.eq(null));
                statusJsonVerba_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonVerba_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorVerbaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorTabAvaliacaoId. The query is built once and bound to the
     * id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonTabAvaliacao_StatusJsonErrosList(Long statusJsonErrorTabAvaliacaoId) {
        synchronized (this) {
            if (statusJsonTabAvaliacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabAvaliacaoId.eq(null));
                statusJsonTabAvaliacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabAvaliacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabAvaliacaoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorEstoqueProdutoPedidoId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonEstoqueProdutoPedido_StatusJsonErrosList(Long statusJsonErrorEstoqueProdutoPedidoId) {
        synchronized (this) {
            if (statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEstoqueProdutoPedidoId.eq(null));
                statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEstoqueProdutoPedidoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorTabStatusTarefaId. The query is built once and bound to
     * the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonTabStatusTarefa_StatusJsonErrosList(Long statusJsonErrorTabStatusTarefaId) {
        synchronized (this) {
            if (statusJsonTabStatusTarefa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabStatusTarefaId.eq(null));
                statusJsonTabStatusTarefa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabStatusTarefa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabStatusTarefaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorDashBoardCronogramaTarefaId. The column spells DashBoard
     * with a capital B, while the method and field spell it Dashboard.
     */
    public List<StatusJsonErros> _queryStatusJsonDashboardCronogramaTarefa_StatusJsonErrosList(Long statusJsonErrorDashBoardCronogramaTarefaId) {
        synchronized (this) {
            if (statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDashBoardCronogramaTarefaId.eq(null));
                statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDashBoardCronogramaTarefaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorImagemRespostaCronogramaId. The query is built once and
     * bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonImagemRespostaCronograma_StatusJsonErrosList(Long statusJsonErrorImagemRespostaCronogramaId) {
        synchronized (this) {
            if (statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorImagemRespostaCronogramaId.eq(null));
                statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorImagemRespostaCronogramaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorBonusVendasId. The query is built once and bound to the
     * id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonBonusVendas_StatusJsonErrosList(Long statusJsonErrorBonusVendasId) {
        synchronized (this) {
            if (statusJsonBonusVendas_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorBonusVendasId.eq(null));
                statusJsonBonusVendas_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonBonusVendas_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorBonusVendasId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorClienteUsuarioLogadoId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonClienteUsuarioLogado_StatusJsonErrosList(Long statusJsonErrorClienteUsuarioLogadoId) {
        synchronized (this) {
            if (statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteUsuarioLogadoId.eq(null));
                statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteUsuarioLogadoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorFacilitiesCronogramaFormularioId. The query is built once
     * and bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonFacilitiesCronogramaFormulario_StatusJsonErrosList(Long statusJsonErrorFacilitiesCronogramaFormularioId) {
        synchronized (this) {
            if (statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFacilitiesCronogramaFormularioId.eq(null));
                statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFacilitiesCronogramaFormularioId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorQuestionarioRealizadoId. This is a separate column from
     * the Periodo relation above.
     */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioRealizado_StatusJsonErrosList(Long statusJsonErrorQuestionarioRealizadoId) {
        synchronized (this) {
            if (statusJsonQuestionarioRealizado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioRealizadoId.eq(null));
                statusJsonQuestionarioRealizado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioRealizado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioRealizadoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorProcessoRetornoId. The query is built once and bound to
     * the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonProcessoRetorno_StatusJsonErrosList(Long statusJsonErrorProcessoRetornoId) {
        synchronized (this) {
            if (statusJsonProcessoRetorno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProcessoRetornoId.eq(null));
                statusJsonProcessoRetorno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProcessoRetorno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProcessoRetornoId);
        return query.list();
    }

}
