package br.com.obtarix.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for StatusJsonErros rows keyed by a Long id. Besides the base CRUD it offers one to-many
 * lookup per parent type, each returning the rows whose foreign-key column equals a given parent
 * id.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /**
     * One cached query per to-many lookup. Each stays null until its method first runs, is built
     * once under the lock on this DAO, and is reused afterwards. Only the matching method reads or
     * writes it.
     */
    private Query<StatusJsonErros> statusJsonArea_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCanal_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDiretoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDivulgacaoProduto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFilial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioFluxo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLogin_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonObjetoProduto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioCriterio_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRegional_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonService_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSubCategoriaMarca_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioCanal_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioDiretoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioFilial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioLogado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioRegional_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioSubordinado_StatusJsonErrosListQuery;

    /**
     * After an insert, the row id is written back into the entity, so hasKey turns true and later
     * updates or deletes reach the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(StatusJsonErros entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(StatusJsonErros entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. A null id means the entity has not been
     * inserted yet.
     */
    @Override
    public boolean hasKey(StatusJsonErros entity) {
        return entity.getId() != null;
    }

    /**
     * Loaded entities may be changed and written back through update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship keyed by StatusJsonLoginId. */
    public List<StatusJsonErros> _queryStatusJsonLogin_StatusJsonErrosList(Long statusJsonLoginId) {
        synchronized (this) {
            // Double use of the lock: it keeps two threads from building this query at the same
            // time, and it publishes the built instance to threads that call later. Only building
            // is locked; running the query happens outside the lock.
            if (statusJsonLogin_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The null here is only a placeholder. The builder creates a single bound
                // parameter at index 0, and every call fills it in before running.
                queryBuilder.where(Properties.StatusJsonLoginId.eq(null));
                statusJsonLogin_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The shared query may not be bound from several threads at once. forCurrentThread gives
        // this thread its own instance, so binding below cannot change another thread's results.
        Query<StatusJsonErros> query = statusJsonLogin_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter, from the single where condition above. If a condition is
        // added before it, this index must change too. A null id compares the column with SQL
        // NULL, which never matches, so the result is an empty list rather than the rows whose key
        // is null.
        query.setParameter(0, statusJsonLoginId);
        // Runs the query on every call and returns a fresh list. An id with no matching rows gives
        // an empty list, not null.
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonUsuarioLogadoId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioLogado_StatusJsonErrosList(Long statusJsonUsuarioLogadoId) {
        synchronized (this) {
            // Same lazy build and per-thread binding as the StatusJsonLoginId lookup, filtered on
            // StatusJsonUsuarioLogadoId.
            if (statusJsonUsuarioLogado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonUsuarioLogadoId.eq(null));
                statusJsonUsuarioLogado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioLogado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonUsuarioLogadoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorSuborinadoId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioSubordinado_StatusJsonErrosList(Long statusJsonErrorSuborinadoId) {
        synchronized (this) {
            // The field is named after UsuarioSubordinado, but the filter is on
            // StatusJsonErrorSuborinadoId. Renaming either one does not change the other.
            if (statusJsonUsuarioSubordinado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSuborinadoId.eq(null));
                statusJsonUsuarioSubordinado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioSubordinado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSuborinadoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorFormularioId. */
    public List<StatusJsonErros> _queryStatusJsonFormulario_StatusJsonErrosList(Long statusJsonErrorFormularioId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorFormularioId. A null id returns an empty
            // list.
            if (statusJsonFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioId.eq(null));
                statusJsonFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorQuestionarioId. */
    public List<StatusJsonErros> _queryStatusJsonQuestionario_StatusJsonErrosList(Long statusJsonErrorQuestionarioId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorQuestionarioId.
            if (statusJsonQuestionario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioId.eq(null));
                statusJsonQuestionario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorQuestionarioCriterioId. */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioCriterio_StatusJsonErrosList(Long statusJsonErrorQuestionarioCriterioId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorQuestionarioCriterioId.
            if (statusJsonQuestionarioCriterio_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioCriterioId.eq(null));
                statusJsonQuestionarioCriterio_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioCriterio_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioCriterioId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorFormularioFluxoId. */
    public List<StatusJsonErros> _queryStatusJsonFormularioFluxo_StatusJsonErrosList(Long statusJsonErrorFormularioFluxoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorFormularioFluxoId.
            if (statusJsonFormularioFluxo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioFluxoId.eq(null));
                statusJsonFormularioFluxo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioFluxo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioFluxoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonServiceId. */
    public List<StatusJsonErros> _queryStatusJsonService_StatusJsonErrosList(Long statusJsonServiceId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonServiceId. Unlike most lookups here, this
            // property name has no StatusJsonError prefix.
            if (statusJsonService_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonServiceId.eq(null));
                statusJsonService_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonService_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonServiceId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorCanalId. */
    public List<StatusJsonErros> _queryStatusJsonCanal_StatusJsonErrosList(Long statusJsonErrorCanalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorCanalId.
            if (statusJsonCanal_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCanalId.eq(null));
                statusJsonCanal_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCanal_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCanalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorDiretoriaId. */
    public List<StatusJsonErros> _queryStatusJsonDiretoria_StatusJsonErrosList(Long statusJsonErrorDiretoriaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorDiretoriaId.
            if (statusJsonDiretoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDiretoriaId.eq(null));
                statusJsonDiretoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDiretoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDiretoriaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorFilialId. */
    public List<StatusJsonErros> _queryStatusJsonFilial_StatusJsonErrosList(Long statusJsonErrorFilialId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorFilialId.
            if (statusJsonFilial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFilialId.eq(null));
                statusJsonFilial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFilial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFilialId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorRegionalId. */
    public List<StatusJsonErros> _queryStatusJsonRegional_StatusJsonErrosList(Long statusJsonErrorRegionalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorRegionalId.
            if (statusJsonRegional_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRegionalId.eq(null));
                statusJsonRegional_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRegional_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRegionalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioCanalId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioCanal_StatusJsonErrosList(Long statusJsonErrorUsuarioCanalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioCanalId. This is kept apart from the
            // Canal lookup, which uses its own column and its own cached query.
            if (statusJsonUsuarioCanal_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioCanalId.eq(null));
                statusJsonUsuarioCanal_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioCanal_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioCanalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioDiretoriaId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioDiretoria_StatusJsonErrosList(Long statusJsonErrorUsuarioDiretoriaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioDiretoriaId, separate from the
            // Diretoria lookup.
            if (statusJsonUsuarioDiretoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioDiretoriaId.eq(null));
                statusJsonUsuarioDiretoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioDiretoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioDiretoriaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioFilialId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioFilial_StatusJsonErrosList(Long statusJsonErrorUsuarioFilialId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioFilialId, separate from the Filial
            // lookup.
            if (statusJsonUsuarioFilial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioFilialId.eq(null));
                statusJsonUsuarioFilial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioFilial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioFilialId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioRegionalId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioRegional_StatusJsonErrosList(Long statusJsonErrorUsuarioRegionalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioRegionalId, separate from the
            // Regional lookup.
            if (statusJsonUsuarioRegional_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioRegionalId.eq(null));
                statusJsonUsuarioRegional_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioRegional_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioRegionalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorObjetoProdutoId. */
    public List<StatusJsonErros> _queryStatusJsonObjetoProduto_StatusJsonErrosList(Long statusJsonErrorObjetoProdutoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorObjetoProdutoId.
            if (statusJsonObjetoProduto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorObjetoProdutoId.eq(null));
                statusJsonObjetoProduto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonObjetoProduto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorObjetoProdutoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorAreaId. */
    public List<StatusJsonErros> _queryStatusJsonArea_StatusJsonErrosList(Long statusJsonErrorAreaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorAreaId.
            if (statusJsonArea_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAreaId.eq(null));
                statusJsonArea_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonArea_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAreaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorClienteId. */
    public List<StatusJsonErros> _queryStatusJsonCliente_StatusJsonErrosList(Long statusJsonErrorClienteId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorClienteId.
            if (statusJsonCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteId.eq(null));
                statusJsonCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCliente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorCategoriaSubCategoriaId. */
    public List<StatusJsonErros> _queryStatusJsonCategoriaSubCategoria_StatusJsonErrosList(Long statusJsonErrorCategoriaSubCategoriaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorCategoriaSubCategoriaId.
            if (statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCategoriaSubCategoriaId.eq(null));
                statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCategoriaSubCategoriaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorStatusSubCategoriaMarcaId. */
    public List<StatusJsonErros> _queryStatusJsonSubCategoriaMarca_StatusJsonErrosList(Long statusJsonErrorStatusSubCategoriaMarcaId) {
        synchronized (this) {
            // The field is named after SubCategoriaMarca, but the filter is on
            // StatusJsonErrorStatusSubCategoriaMarcaId, which has an extra Status in the name.
            // Renaming either one does not change the other.
            if (statusJsonSubCategoriaMarca_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorStatusSubCategoriaMarcaId.eq(null));
                statusJsonSubCategoriaMarca_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSubCategoriaMarca_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorStatusSubCategoriaMarcaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorDivulgacaoProdutoId. */
    public List<StatusJsonErros> _queryStatusJsonDivulgacaoProduto_StatusJsonErrosList(Long statusJsonErrorDivulgacaoProdutoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorDivulgacaoProdutoId. This is separate from
            // the TipoDivulgacao lookup below, although the names share a prefix.
            if (statusJsonDivulgacaoProduto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDivulgacaoProdutoId.eq(null));
                statusJsonDivulgacaoProduto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDivulgacaoProduto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDivulgacaoProdutoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId. */
    public List<StatusJsonErros> _queryStatusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosList(Long statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId.
            if (statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId.eq(null));
                statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId);
        return query.list();
    }

}
