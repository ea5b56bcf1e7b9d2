package br.com.obtarix.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for StatusJsonErros rows keyed by a Long. Each field below holds one compiled query that
 * loads the errors pointing at one parent type. Each stays null until its resolver method first
 * runs, and is then reused for every later call on this DAO.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    private Query<StatusJsonErros> statusJsonUsuarioCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonVersaoApp_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioItem_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRegra_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSubFuncionalidade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMidia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMinhasContribuicoes_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabsMidia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRanking_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonNoticia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDeslocamento_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDuvidaFrequente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonChamado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonValor_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRotasUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery;

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of UsuarioCliente. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioCliente_StatusJsonErrosList(Long statusJsonErrorUsuarioClienteId) {
        // The lock covers only the null check and the build. Two threads calling at once therefore
        // cannot both build the query and overwrite each other's result. After the first call this
        // block only reads the field.
        synchronized (this) {
            if (statusJsonUsuarioCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // eq(null) only reserves a bind slot; the value given here is a placeholder. The
                // real parent id is bound at parameter index 0 on every call, so adding another
                // condition ahead of this one would shift that index.
                queryBuilder.where(Properties.StatusJsonErrorUsuarioClienteId.eq(null));
                statusJsonUsuarioCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The cached query is shared, so its parameters are never set on it directly.
        // forCurrentThread returns this thread's own instance, and setting the id there cannot
        // leak into a lookup running on another thread.
        Query<StatusJsonErros> query = statusJsonUsuarioCliente_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter this query has: the slot reserved by the where clause
        // above.
        query.setParameter(0, statusJsonErrorUsuarioClienteId);
        // Runs the SELECT on every call. An id that no row references yields an empty list.
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of AvaliacaoRetorno. */
    public List<StatusJsonErros> _queryStatusJsonAvaliacaoRetorno_StatusJsonErrosList(Long statusJsonErrorAvaliacaoRetornoId) {
        // Same build-once pattern as the UsuarioCliente resolver, filtering on
        // StatusJsonErrorAvaliacaoRetornoId.
        synchronized (this) {
            if (statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAvaliacaoRetornoId.eq(null));
                statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAvaliacaoRetornoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of VersaoApp. */
    public List<StatusJsonErros> _queryStatusJsonVersaoApp_StatusJsonErrosList(Long statusJsonErrorVersaoAppId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorVersaoAppId.
        synchronized (this) {
            if (statusJsonVersaoApp_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorVersaoAppId.eq(null));
                statusJsonVersaoApp_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonVersaoApp_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorVersaoAppId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of QuestionarioItem. */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioItem_StatusJsonErrosList(Long statusJsonErrorQuestionarioItemId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorQuestionarioItemId.
        synchronized (this) {
            if (statusJsonQuestionarioItem_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioItemId.eq(null));
                statusJsonQuestionarioItem_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioItem_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioItemId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of UsuarioClienteAgenda. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioClienteAgenda_StatusJsonErrosList(Long statusJsonErrorUsuarioClienteAgendaId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorUsuarioClienteAgendaId, a column separate from the UsuarioCliente one.
        synchronized (this) {
            if (statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioClienteAgendaId.eq(null));
                statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioClienteAgendaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Regra. */
    public List<StatusJsonErros> _queryStatusJsonRegra_StatusJsonErrosList(Long statusJsonErrorRegraId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorRegraId.
        synchronized (this) {
            if (statusJsonRegra_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRegraId.eq(null));
                statusJsonRegra_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRegra_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRegraId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of SubFuncionalidade. */
    public List<StatusJsonErros> _queryStatusJsonSubFuncionalidade_StatusJsonErrosList(Long statusJsonErrorSubFuncionalidadeId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorSubFuncionalidadeId.
        synchronized (this) {
            if (statusJsonSubFuncionalidade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSubFuncionalidadeId.eq(null));
                statusJsonSubFuncionalidade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSubFuncionalidade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSubFuncionalidadeId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of HistoricoAvaliacao. */
    public List<StatusJsonErros> _queryStatusJsonHistoricoAvaliacao_StatusJsonErrosList(Long statusJsonErrorHistoricoAvaliacaoId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorHistoricoAvaliacaoId.
        synchronized (this) {
            if (statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorHistoricoAvaliacaoId.eq(null));
                statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoAvaliacaoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Midia. */
    public List<StatusJsonErros> _queryStatusJsonMidia_StatusJsonErrosList(Long statusJsonErrorMidiaId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorMidiaId, a column
        // separate from the TabsMidia one.
        synchronized (this) {
            if (statusJsonMidia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMidiaId.eq(null));
                statusJsonMidia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMidia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMidiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of MinhaLinhaTempo. */
    public List<StatusJsonErros> _queryStatusJsonMinhaLinhaTempo_StatusJsonErrosList(Long statusJsonErrorMinhaLinhaTempoId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorMinhaLinhaTempoId.
        synchronized (this) {
            if (statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMinhaLinhaTempoId.eq(null));
                statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMinhaLinhaTempoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of MinhasContribuicoes. */
    public List<StatusJsonErros> _queryStatusJsonMinhasContribuicoes_StatusJsonErrosList(Long statusJsonErrorMinhasContribuicoesId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorMinhasContribuicoesId.
        synchronized (this) {
            if (statusJsonMinhasContribuicoes_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMinhasContribuicoesId.eq(null));
                statusJsonMinhasContribuicoes_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMinhasContribuicoes_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMinhasContribuicoesId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of TabsMidia. */
    public List<StatusJsonErros> _queryStatusJsonTabsMidia_StatusJsonErrosList(Long statusJsonErrorTabsMidiaId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorTabsMidiaId.
        synchronized (this) {
            if (statusJsonTabsMidia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabsMidiaId.eq(null));
                statusJsonTabsMidia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabsMidia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabsMidiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Ranking. */
    public List<StatusJsonErros> _queryStatusJsonRanking_StatusJsonErrosList(Long statusJsonErrorRankingId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorRankingId.
        synchronized (this) {
            if (statusJsonRanking_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRankingId.eq(null));
                statusJsonRanking_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRanking_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRankingId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Noticia. */
    public List<StatusJsonErros> _queryStatusJsonNoticia_StatusJsonErrosList(Long statusJsonErrorNoticiaId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorNoticiaId.
        synchronized (this) {
            if (statusJsonNoticia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorNoticiaId.eq(null));
                statusJsonNoticia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonNoticia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorNoticiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Deslocamento. */
    public List<StatusJsonErros> _queryStatusJsonDeslocamento_StatusJsonErrosList(Long statusJsonErrorDeslocamentoId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorDeslocamentoId.
        synchronized (this) {
            if (statusJsonDeslocamento_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDeslocamentoId.eq(null));
                statusJsonDeslocamento_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDeslocamento_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDeslocamentoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of ClienteRealizadoSemana. */
    public List<StatusJsonErros> _queryStatusJsonClienteRealizadoSemana_StatusJsonErrosList(Long statusJsonErrorClienteRealizadoSemanaId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorClienteRealizadoSemanaId.
        synchronized (this) {
            if (statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteRealizadoSemanaId.eq(null));
                statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteRealizadoSemanaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of LocalizacaoUsuario. */
    public List<StatusJsonErros> _queryStatusJsonLocalizacaoUsuario_StatusJsonErrosList(Long statusJsonErrorLocalizacaoUsuarioId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorLocalizacaoUsuarioId.
        synchronized (this) {
            if (statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorLocalizacaoUsuarioId.eq(null));
                statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLocalizacaoUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of DuvidaFrequente. */
    public List<StatusJsonErros> _queryStatusJsonDuvidaFrequente_StatusJsonErrosList(Long statusJsonErrorDuvidaFrequenteId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorDuvidaFrequenteId.
        synchronized (this) {
            if (statusJsonDuvidaFrequente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDuvidaFrequenteId.eq(null));
                statusJsonDuvidaFrequente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDuvidaFrequente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDuvidaFrequenteId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Chamado. */
    public List<StatusJsonErros> _queryStatusJsonChamado_StatusJsonErrosList(Long statusJsonErrorChamadoId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorChamadoId.
        synchronized (this) {
            if (statusJsonChamado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorChamadoId.eq(null));
                statusJsonChamado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonChamado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorChamadoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of IndicadoresUsuarioLogado. */
    public List<StatusJsonErros> _queryStatusJsonIndicadoresUsuarioLogado_StatusJsonErrosList(Long statusJsonErrorIndicadoresUsuarioLogadoId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorIndicadoresUsuarioLogadoId.
        synchronized (this) {
            if (statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorIndicadoresUsuarioLogadoId.eq(null));
                statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorIndicadoresUsuarioLogadoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Valor. */
    public List<StatusJsonErros> _queryStatusJsonValor_StatusJsonErrosList(Long statusJsonErrorValorId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorValorId.
        synchronized (this) {
            if (statusJsonValor_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorValorId.eq(null));
                statusJsonValor_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonValor_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorValorId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of RotasUsuario. */
    public List<StatusJsonErros> _queryStatusJsonRotasUsuario_StatusJsonErrosList(Long statusJsonErrorRotaUsuarioId) {
        // Same build-once pattern. The relation is named RotasUsuario, but the property filtered
        // here is StatusJsonErrorRotaUsuarioId, with a singular Rota, so both names must be kept
        // as spelled.
        synchronized (this) {
            if (statusJsonRotasUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRotaUsuarioId.eq(null));
                statusJsonRotasUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRotasUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRotaUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of AplicativoEmbarcado. */
    public List<StatusJsonErros> _queryStatusJsonAplicativoEmbarcado_StatusJsonErrosList(Long statusJsonErrorAplicativoEmbarcadoId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorAplicativoEmbarcadoId.
        synchronized (this) {
            if (statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAplicativoEmbarcadoId.eq(null));
                statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAplicativoEmbarcadoId);
        return query.list();
    }

}
