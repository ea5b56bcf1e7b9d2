package br.com.obtarix.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/*
 * Lazily built, cached queries that look up status JSON error rows by the id of
 * their related entity, one lookup method per related entity.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /**
     * Each field caches one built query per related entity. It stays null until that relation is
     * first looked up. After that it is reused for every later call and never reset here. The
     * WHERE clause is therefore fixed once, at build time.
     */
    private Query<StatusJsonErros> statusJsonProcesso_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAtendimento_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPainelEquipe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonApontamentoSubordinado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHumor_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHumorHistorico_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPerfilRanking_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonNivelGame_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDetalheRanking_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoAtividadeLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoFaseLead_StatusJsonErrosListQuery;

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonProcesso. */
    public List<StatusJsonErros> _queryStatusJsonProcesso_StatusJsonErrosList(Long statusJsonErrorProcessoAtividadeId) {
        // The lock is on the DAO itself, so all the cached queries share one monitor. Only the
        // null check and the build run under it. Two threads arriving together therefore cannot
        // both build the query or overwrite each other's cached instance. The list() call below
        // runs outside the lock.
        synchronized (this) {
            if (statusJsonProcesso_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The null here is not the value being looked up. It only creates a single bound
                // parameter in the WHERE clause, at index 0. Each call fills that parameter in
                // with setParameter before running the query.
                queryBuilder.where(Properties.StatusJsonErrorProcessoAtividadeId.eq(null));
                statusJsonProcesso_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The cached query is a shared template. forCurrentThread hands back the calling thread's
        // own copy, so binding a parameter here cannot change the value another thread has just
        // bound. This read comes after the synchronized block, so the field assigned inside it is
        // visible on this thread.
        Query<StatusJsonErros> query = statusJsonProcesso_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter, the one created by the eq condition above. Adding a
        // second condition to the builder would append a parameter after it, so this index would
        // stay valid.
        query.setParameter(0, statusJsonErrorProcessoAtividadeId);
        // The matching rows are loaded into a list at once rather than through a lazy cursor. A
        // lookup id with no error rows gives an empty list.
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonAtendimento. */
    public List<StatusJsonErros> _queryStatusJsonAtendimento_StatusJsonErrosList(Long statusJsonErrorAtendimentoId) {
        synchronized (this) {
            if (statusJsonAtendimento_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // Same pattern as the first lookup: build the query once, then set the single
                // parameter (index 0) to the atendimento id on each call.
                queryBuilder.where(Properties.StatusJsonErrorAtendimentoId.eq(null));
                statusJsonAtendimento_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAtendimento_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAtendimentoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonPainelEquipe. */
    public List<StatusJsonErros> _queryStatusJsonPainelEquipe_StatusJsonErrosList(Long statusJsonErrorPainelEquipeId) {
        synchronized (this) {
            if (statusJsonPainelEquipe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The where clause uses StatusJsonErrorPainelEquipeId. The painel equipe id passed
                // in fills its one parameter on every call.
                queryBuilder.where(Properties.StatusJsonErrorPainelEquipeId.eq(null));
                statusJsonPainelEquipe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPainelEquipe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPainelEquipeId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonPainelEquipeDetalhe. */
    public List<StatusJsonErros> _queryStatusJsonPainelEquipeDetalhe_StatusJsonErrosList(Long statusJsonErrorPainelEquipeDetalheId) {
        synchronized (this) {
            if (statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query is kept apart from the painel equipe one, although the names are
                // alike. It filters on StatusJsonErrorPainelEquipeDetalheId.
                queryBuilder.where(Properties.StatusJsonErrorPainelEquipeDetalheId.eq(null));
                statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPainelEquipeDetalheId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonClienteFormulario. */
    public List<StatusJsonErros> _queryStatusJsonClienteFormulario_StatusJsonErrosList(Long statusJsonErrorClienteFormularioId) {
        synchronized (this) {
            if (statusJsonClienteFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorClienteFormularioId. The caller's id
                // is bound at index 0 below.
                queryBuilder.where(Properties.StatusJsonErrorClienteFormularioId.eq(null));
                statusJsonClienteFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteFormularioId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonApontamentoSubordinado. */
    public List<StatusJsonErros> _queryStatusJsonApontamentoSubordinado_StatusJsonErrosList(Long statusJsonErrorApontamentoSubordinadoId) {
        synchronized (this) {
            if (statusJsonApontamentoSubordinado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This relation filters on StatusJsonErrorApontamentoSubordinadoId, singular. The
                // detalhe lookup that follows uses a different property and a different cache
                // field.
                queryBuilder.where(Properties.StatusJsonErrorApontamentoSubordinadoId.eq(null));
                statusJsonApontamentoSubordinado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonApontamentoSubordinado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorApontamentoSubordinadoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonApontamentoSubordinadosDetalhe. */
    public List<StatusJsonErros> _queryStatusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosList(Long statusJsonErrorApontamentoSubordinadosDetalheId) {
        synchronized (this) {
            if (statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This one filters on StatusJsonErrorApontamentoSubordinadosDetalheId, with plural
                // "Subordinados". It is not the same column as the subordinado lookup above.
                queryBuilder.where(Properties.StatusJsonErrorApontamentoSubordinadosDetalheId.eq(null));
                statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorApontamentoSubordinadosDetalheId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoDeslocamentoAprovacao. */
    public List<StatusJsonErros> _queryStatusJsonTipoDeslocamentoAprovacao_StatusJsonErrosList(Long statusJsonErrorTipoDeslocamentoAprovacaoId) {
        synchronized (this) {
            if (statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoDeslocamentoAprovacaoId. It is
                // built once, under the shared lock.
                queryBuilder.where(Properties.StatusJsonErrorTipoDeslocamentoAprovacaoId.eq(null));
                statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoDeslocamentoAprovacaoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonControleHoraUsuarioAtividade. */
    public List<StatusJsonErros> _queryStatusJsonControleHoraUsuarioAtividade_StatusJsonErrosList(Long statusJsonErrorControleHoraUsuarioAtividadeId) {
        synchronized (this) {
            if (statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorControleHoraUsuarioAtividadeId. The
                // id argument fills that single parameter on each call.
                queryBuilder.where(Properties.StatusJsonErrorControleHoraUsuarioAtividadeId.eq(null));
                statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorControleHoraUsuarioAtividadeId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonHumor. */
    public List<StatusJsonErros> _queryStatusJsonHumor_StatusJsonErrosList(Long statusJsonErrorHumorId) {
        synchronized (this) {
            if (statusJsonHumor_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The humor and humor historico lookups use separate properties and separate cache
                // fields. This query filters on StatusJsonErrorHumorId only.
                queryBuilder.where(Properties.StatusJsonErrorHumorId.eq(null));
                statusJsonHumor_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHumor_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHumorId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonHumorHistorico. */
    public List<StatusJsonErros> _queryStatusJsonHumorHistorico_StatusJsonErrosList(Long statusJsonErrorHumorHistoricoId) {
        synchronized (this) {
            if (statusJsonHumorHistorico_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query filters on StatusJsonErrorHumorHistoricoId. Rows linked only through
                // StatusJsonErrorHumorId are not returned.
                queryBuilder.where(Properties.StatusJsonErrorHumorHistoricoId.eq(null));
                statusJsonHumorHistorico_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHumorHistorico_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHumorHistoricoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonPerfilRanking. */
    public List<StatusJsonErros> _queryStatusJsonPerfilRanking_StatusJsonErrosList(Long statusJsonErrorPerfilRankingId) {
        synchronized (this) {
            if (statusJsonPerfilRanking_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorPerfilRankingId. The detalhe ranking
                // relation further down has its own query.
                queryBuilder.where(Properties.StatusJsonErrorPerfilRankingId.eq(null));
                statusJsonPerfilRanking_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPerfilRanking_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPerfilRankingId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoRotaJustificativa. */
    public List<StatusJsonErros> _queryStatusJsonTipoRotaJustificativa_StatusJsonErrosList(Long statusJsonErrorTipoRotaJustificativaId) {
        synchronized (this) {
            if (statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoRotaJustificativaId. It is reused
                // for every later call once built.
                queryBuilder.where(Properties.StatusJsonErrorTipoRotaJustificativaId.eq(null));
                statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoRotaJustificativaId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonNivelGame. */
    public List<StatusJsonErros> _queryStatusJsonNivelGame_StatusJsonErrosList(Long statusJsonErrorNivelGameId) {
        synchronized (this) {
            if (statusJsonNivelGame_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorNivelGameId. The argument is bound at
                // index 0 before listing.
                queryBuilder.where(Properties.StatusJsonErrorNivelGameId.eq(null));
                statusJsonNivelGame_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonNivelGame_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorNivelGameId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonDetalheRanking. */
    public List<StatusJsonErros> _queryStatusJsonDetalheRanking_StatusJsonErrosList(Long statusJsonErrorDetalheRankingId) {
        synchronized (this) {
            if (statusJsonDetalheRanking_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query filters on StatusJsonErrorDetalheRankingId. It is distinct from the
                // perfil ranking lookup above.
                queryBuilder.where(Properties.StatusJsonErrorDetalheRankingId.eq(null));
                statusJsonDetalheRanking_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDetalheRanking_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDetalheRankingId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonDiaAgendaUsuario. */
    public List<StatusJsonErros> _queryStatusJsonDiaAgendaUsuario_StatusJsonErrosList(Long statusJsonErrorDiaAgendaUsuarioId) {
        synchronized (this) {
            if (statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorDiaAgendaUsuarioId. It is built once,
                // under the DAO-wide lock.
                queryBuilder.where(Properties.StatusJsonErrorDiaAgendaUsuarioId.eq(null));
                statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDiaAgendaUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonRelatorioMetaIndicador. */
    public List<StatusJsonErros> _queryStatusJsonRelatorioMetaIndicador_StatusJsonErrosList(Long statusJsonErrorRelatorioMetaIndicadorId) {
        synchronized (this) {
            if (statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorRelatorioMetaIndicadorId. The id
                // argument fills its single parameter.
                queryBuilder.where(Properties.StatusJsonErrorRelatorioMetaIndicadorId.eq(null));
                statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRelatorioMetaIndicadorId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonLead. */
    public List<StatusJsonErros> _queryStatusJsonLead_StatusJsonErrosList(Long statusJsonErrorLeadId) {
        synchronized (this) {
            if (statusJsonLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // Each lead-related lookup that follows filters on its own property. This one uses
                // StatusJsonErrorLeadId and matches only rows pointing at the lead itself.
                queryBuilder.where(Properties.StatusJsonErrorLeadId.eq(null));
                statusJsonLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonLeadProdutoInteresse. */
    public List<StatusJsonErros> _queryStatusJsonLeadProdutoInteresse_StatusJsonErrosList(Long statusJsonErrorLeadProdutoInteresseId) {
        synchronized (this) {
            if (statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorLeadProdutoInteresseId. Rows carrying
                // only a lead id are not included.
                queryBuilder.where(Properties.StatusJsonErrorLeadProdutoInteresseId.eq(null));
                statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLeadProdutoInteresseId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoAtividadeLead. */
    public List<StatusJsonErros> _queryStatusJsonTipoAtividadeLead_StatusJsonErrosList(Long statusJsonErrorTipoAtividadeLeadId) {
        synchronized (this) {
            if (statusJsonTipoAtividadeLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoAtividadeLeadId. It is bound per
                // call through the thread's own copy.
                queryBuilder.where(Properties.StatusJsonErrorTipoAtividadeLeadId.eq(null));
                statusJsonTipoAtividadeLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoAtividadeLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoAtividadeLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonHistoricoLead. */
    public List<StatusJsonErros> _queryStatusJsonHistoricoLead_StatusJsonErrosList(Long statusJsonErrorHistoricoLeadId) {
        synchronized (this) {
            if (statusJsonHistoricoLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorHistoricoLeadId. It is built lazily
                // on the first lookup.
                queryBuilder.where(Properties.StatusJsonErrorHistoricoLeadId.eq(null));
                statusJsonHistoricoLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonProdutoLead. */
    public List<StatusJsonErros> _queryStatusJsonProdutoLead_StatusJsonErrosList(Long statusJsonErrorProdutoLeadId) {
        synchronized (this) {
            if (statusJsonProdutoLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query filters on StatusJsonErrorProdutoLeadId. It is separate from the lead
                // produto interesse lookup.
                queryBuilder.where(Properties.StatusJsonErrorProdutoLeadId.eq(null));
                statusJsonProdutoLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoFaseLead. */
    public List<StatusJsonErros> _queryStatusJsonTipoFaseLead_StatusJsonErrosList(Long statusJsonErrorTipoFaseLeadId) {
        synchronized (this) {
            if (statusJsonTipoFaseLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoFaseLeadId. It follows the same
                // build-once, bind-per-call pattern as every lookup in this DAO.
                queryBuilder.where(Properties.StatusJsonErrorTipoFaseLeadId.eq(null));
                statusJsonTipoFaseLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoFaseLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoFaseLeadId);
        return query.list();
    }

}
