package br.com.obtarix.db;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.model.KeyValuePair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class AreaFuncionalidade implements Parcelable {

    /**
     * Read once when the class is first loaded, and every method shares this session. Static
     * fields are never written to a Parcel or serialized.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    public Object getEstados() {
        QueryBuilder<Estado> queryBuilderP = daoSession.getEstadoDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getPainelEquipes(Boolean queryIsAtivo, Integer filialId) {
        QueryBuilder<PainelEquipe> queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();

        // filialId 0 means no branch filter. filialId must not be null, because equals is called
        // on it.
        if(!filialId.equals(0)) {

            QueryBuilder<UsuarioFilial> queryBuilderUF = daoSession.getUsuarioFilialDao().queryBuilder();
            queryBuilderUF.where(UsuarioFilialDao.Properties.IdFilial.eq(filialId));
            List<UsuarioFilial> usuarioFilialList = queryBuilderUF.list();
            List<Integer> codAux = new ArrayList<>();

            // Collects each user of the branch once, so the IN clause below binds no repeated ids.
            for(UsuarioFilial usuarioFilial : usuarioFilialList) {
                    if (!codAux.contains(usuarioFilial.getIdUsuario())) {
                        codAux.add(usuarioFilial.getIdUsuario());
                    }
            }

            queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();
            queryBuilderP.where(PainelEquipeDao.Properties.IdUsuario.in(codAux));
            // A null queryIsAtivo leaves Ativo unfiltered. Otherwise only rows matching it are
            // returned.
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));
        } else {
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));
        }

        return queryBuilderP.list();

    }

    public Object getSubordinados() {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        return queryBuilderP.list();
    }

    public List<Subordinado> getListSubordinado() {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        List<Subordinado> subordinadoList = queryBuilderP.list();

        List<Integer> aux = new ArrayList<>();
        List<Subordinado> subordinados = new ArrayList<>();
        // Keeps only the first row returned for each IdUsuario. Example: rows for users 5, 5, 7
        // yield two entries, the first row of user 5 and the row of user 7.
        for(Subordinado subordinado : subordinadoList) {
           if (!aux.contains(subordinado.getIdUsuario())) {
                aux.add(subordinado.getIdUsuario());
                subordinados.add(subordinado);
            }
        }
        return subordinados;
    }

    /**
     * Returns the direct subordinates whose IdSuperior equals idUsuario.
     */
    public Object getSubordinados(Integer idUsuario) {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        queryBuilderP.where(SubordinadoDao.Properties.IdSuperior.eq(idUsuario));
        return queryBuilderP.list();
    }

    public Object getSubordinadoSemUsuarioLogado(Integer idUsuarioLogado) {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        // notIn with a single value excludes only the logged user's own rows.
        queryBuilderP.where(SubordinadoDao.Properties.IdUsuario.notIn(idUsuarioLogado));
        return queryBuilderP.list();
    }

    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaList() {
        // Sorted by Nome ascending.
        QueryBuilder<UsuarioMultiplaEscolha> queryBuilderP = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder().orderAsc(UsuarioMultiplaEscolhaDao.Properties.Nome);
        return queryBuilderP.list();
    }

    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaList(Integer idUsuario) {
        QueryBuilder<UsuarioMultiplaEscolha> queryBuilderP = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder();
        queryBuilderP.where(UsuarioMultiplaEscolhaDao.Properties.IdCodigo.eq(idUsuario));
        queryBuilderP.orderAsc(UsuarioMultiplaEscolhaDao.Properties.Nome);
        return queryBuilderP.list();
    }

    public Object getTipoDeslocamentoAprovacao() {
        QueryBuilder<TipoDeslocamentoAprovacao> queryBuilderP = daoSession.getTipoDeslocamentoAprovacaoDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getPainelEquipeDetalhes(Integer idUsuario) {
        QueryBuilder<PainelEquipeDetalhe> queryBuilderP = daoSession.getPainelEquipeDetalheDao().queryBuilder();
        queryBuilderP.where(PainelEquipeDetalheDao.Properties.IdUsuario.eq(idUsuario));
        return queryBuilderP.list();
    }

    public Object getPainelEquipesOrder(Property property, Boolean queryIsAtivo, Integer filialId ) {

        QueryBuilder<PainelEquipe> queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();

        // Same branch rule as getPainelEquipes: 0 skips the user filter, and null throws. The
        // ordering by property is applied in both cases.
        if (!filialId.equals(0)) {

            QueryBuilder<UsuarioFilial> queryBuilderUF = daoSession.getUsuarioFilialDao().queryBuilder();
            queryBuilderUF.where(UsuarioFilialDao.Properties.IdFilial.eq(filialId));
            List<UsuarioFilial> usuarioFilialList = queryBuilderUF.list();
            List<Integer> codAux = new ArrayList<>();

            for(UsuarioFilial usuarioFilial : usuarioFilialList) {
                if (!codAux.contains(usuarioFilial.getIdUsuario())) {
                    codAux.add(usuarioFilial.getIdUsuario());
                }
            }

            queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();
            queryBuilderP.where(PainelEquipeDao.Properties.IdUsuario.in(codAux));
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));

        } else {
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));
        }

        queryBuilderP.orderAsc(property);
        return queryBuilderP.list();
    }



    public Object getClienteBD() {
        QueryBuilder<ClienteBDObtarix> queryBuilderP = daoSession.getClienteBDObtarixDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getCliente() {
        QueryBuilder<Cliente> queryBuilderP = daoSession.getClienteDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getRanking() {
        QueryBuilder<Ranking> queryBuilderP = daoSession.getRankingDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getRotasUsuario() {
        QueryBuilder<RotaUsuario> queryBuilderP = daoSession.getRotaUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    public List<TipoRotaJustificativa> getTipoRotaJustificativa() {
        QueryBuilder<TipoRotaJustificativa> queryBuilderP = daoSession.getTipoRotaJustificativaDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getDiaAgendaUsuario() {
        QueryBuilder<DiaAgendaUsuario> queryBuilderP = daoSession.getDiaAgendaUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    public AreaFuncionalidade getIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AreaFuncionalidade> queryBuilderP = daoSession.getAreaFuncionalidadeDao().queryBuilder()
                .where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        // greenDAO's unique() returns null when no row matches and throws when more than one does.
        return queryBuilderP.unique();
    }

    public List<NivelGame> getNivelGame() {
        QueryBuilder<NivelGame> queryBuilderP = daoSession.getNivelGameDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getDetalheRankingUsuario() {
        QueryBuilder<DetalheRankingUsuario> queryBuilderP = daoSession.getDetalheRankingUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getResultadoMeta(UsuarioLogado usuarioLogado) {

        List<Subordinado> subUser = (List<Subordinado>) getSubordinadoSemUsuarioLogado(usuarioLogado.getIdUsuario());
        List<Cliente> clientes = (List<Cliente>) getCliente();

        // Falls back to the full client list only when no subordinate other than the logged user
        // exists. The returned list's element type therefore depends on the data.
        if (subUser.isEmpty()) return clientes;
        return subUser;
    }

    public Object getRelatorioMetaIndicador() {
        QueryBuilder<RelatorioMetaTipoIndicador> queryBuilderP = daoSession.getRelatorioMetaTipoIndicadorDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getHashMapNivelGame() {

        List<NivelGame> nivelGames = getNivelGame();

        //Agrupa sob a chave 1 (nível de ordem 1) todos os níveis cuja ordem não é 1.
        Map<Integer,List<NivelGame>> grouped = new HashMap<Integer,List<NivelGame>>();
        for (NivelGame nivelGame : nivelGames) {
            if (grouped.get(1) == null) {grouped.put(1,new ArrayList<NivelGame>());}
            // A null ordem throws NullPointerException here.
            if (!nivelGame.getOrdem().equals(1)) {
                grouped.get(1).add(nivelGame);
            }
        }
        QueryBuilder queryBuilder;
        List<KeyValuePair<NivelGame,List<NivelGame>>> keyValuePairs = new ArrayList<KeyValuePair<NivelGame,List<NivelGame>>>();
        queryBuilder = daoSession.getNivelGameDao().queryBuilder();
        // grouped only ever holds key 1, so this loop runs at most once and the reused builder
        // gets a single Ordem condition. The result is one pair: the level with ordem 1 (null if
        // none exists) and every other level. Example: ordens 1, 2, 3 give [(level 1, [level 2,
        // level 3])]. No levels at all give an empty list.
        for (Map.Entry<Integer,List<NivelGame>> listEntry : grouped.entrySet()) {
            queryBuilder.where(NivelGameDao.Properties.Ordem.eq(listEntry.getKey()));
            keyValuePairs.add(new KeyValuePair<NivelGame, List<NivelGame>>((NivelGame) queryBuilder.unique(),listEntry.getValue()));
        }
        return keyValuePairs;
    }

    public Object getLeads() {
        QueryBuilder<Lead> queryBuilderP = daoSession.getLeadDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getLeadsByFase(Integer idTipoFaseLead) {
        QueryBuilder<Lead> queryBuilderP = daoSession.getLeadDao().queryBuilder();

        // 0 returns leads of every phase. A null argument throws NullPointerException when it is
        // unboxed for the comparison.
        if (idTipoFaseLead != 0)
            queryBuilderP.where(LeadDao.Properties.IdTipoFaseLead.eq(idTipoFaseLead));

        return queryBuilderP.list();
    }

    public Object getHistoricoLead() {
        QueryBuilder<HistoricoLead> queryBuilderP = daoSession.getHistoricoLeadDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getHistoricoLeadById(Integer idCodigo) {
        QueryBuilder<HistoricoLead> queryBuilder = daoSession.getHistoricoLeadDao().queryBuilder();
        queryBuilder.where(HistoricoLeadDao.Properties.IdLead.eq(idCodigo));
        return queryBuilder.list();
    }

    public List<HistoricoNotificacao> getHNotificacaos() {
        QueryBuilder<HistoricoNotificacao> queryBuilder = daoSession.getHistoricoNotificacaoDao().queryBuilder();
        return queryBuilder.list();
    }

    public List<TipoFaseLead> getTipoFaseLead() {
        QueryBuilder<TipoFaseLead> queryBuilder = daoSession.getTipoFaseLeadDao().queryBuilder();
        return queryBuilder.list();
    }

    public List<String> getTipoFaseLeadNome() {
        List<String> strings = new ArrayList();

        QueryBuilder<TipoFaseLead> queryBuilder = daoSession.getTipoFaseLeadDao().queryBuilder();
        List<TipoFaseLead> tipoFaseLeads = queryBuilder.list();

        // Names follow query order, and null names are kept.
        for(TipoFaseLead tipoFaseLead : tipoFaseLeads) {
            strings.add(tipoFaseLead.getNome());
        }
        return strings;
    }

    /**
     * Maps a lead-origin type id to the IdCodigo of the first matching row. Returns 0 when no row
     * matches.
     */
    public Integer getIdTipoOrigemLead(Integer idTipoOrigemLead) {

        QueryBuilder<TipoOrigemLead> queryBuilder = daoSession.getTipoOrigemLeadDao().queryBuilder();
        queryBuilder.where(TipoOrigemLeadDao.Properties.IdTipoOrigemLead.eq(idTipoOrigemLead));
        List<TipoOrigemLead> tipoOrigemLeads = queryBuilder.list();

        if (!tipoOrigemLeads.isEmpty()) {
            return tipoOrigemLeads.get(0).getIdCodigo();
        }
        return 0;
    }

    public List<TipoAtividadeLead> getTipoAtividadeLead() {
        QueryBuilder<TipoAtividadeLead> queryBuilderP = daoSession.getTipoAtividadeLeadDao().queryBuilder();
        return queryBuilderP.list();
    }

    public List<String> getTipoAtividadeLeadNome() {
        List<String> strings = new ArrayList();

        QueryBuilder<TipoAtividadeLead> queryBuilderP = daoSession.getTipoAtividadeLeadDao().queryBuilder();
        List<TipoAtividadeLead> tipoAtividadeLeads = queryBuilderP.list();

        for (TipoAtividadeLead tipoAtividadeLead : tipoAtividadeLeads) {
            strings.add(tipoAtividadeLead.getNome());
        }
        return strings;
    }

    public List<AvaliacaoQuestionario> getAvaliacaoQuestionario(Integer idSubordinado, Integer idTipoFormulario) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        // Filters by this instance's area type, not by a parameter.
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.list();
    }

    public AvaliacaoCliente getAvaliacaoCliente(Integer idUsuario, Integer idCliente) {
        QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdSubordinado.eq(idUsuario));
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdCliente.eq(idCliente));
        // Scoped to this instance's area type. unique() returns null for no match and throws on
        // more than one.
        return queryBuilder.unique();
    }

    public Object getMetaIndicadorSinteticoUsuario() {
        QueryBuilder<MetaIndicadorSinteticoUsuario> queryBuilder = daoSession.getMetaIndicadorSinteticoUsuarioDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getCliente(Integer idUsuario) {
        List<Integer> codigosId = new ArrayList<>();

        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();

        // Each client id is kept once, in the order of first appearance.
        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }

        // An IN clause binds one SQL parameter per id, and SQLite's default limit on bound
        // parameters is 999. Above that count, clients are fetched with one query per id, so
        // results follow the order of codigosId. At 999 or fewer they come back from a single IN
        // query in database order.
        if (codigosId.size() > 999) {

            List<Cliente> clientes = new ArrayList<>();

            for (Integer integer : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }

            return clientes;

        } else {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            return queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId)).list();
        }

    }

    public Object getClienteToPDVIdeal(Integer idUsuario) {

        List<Integer> codigosId = new ArrayList<>();

        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();

        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }

        List<Cliente> clientes = new ArrayList<>();

        // Same 999-parameter split as in getCliente(Integer): one query per id above 999, a single
        // IN query otherwise.
        if (codigosId.size() > 999) {

            for (Integer integer : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }

        } else {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId));
            clientes = queryBuilderC.list();
        }

        QueryBuilder<ClienteAdicionado> queryBuilder = daoSession.getClienteAdicionadoDao().queryBuilder();
        // Only clients added under this instance's area type are appended.
        queryBuilder.where(ClienteAdicionadoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        List<ClienteAdicionado> clienteAdicionadoList = queryBuilder.list();

        // Added clients are appended after the linked ones with no duplicate check. A client that
        // is both linked and added appears twice.
        for (ClienteAdicionado clienteAdicionado : clienteAdicionadoList) {
            clientes.add(clienteAdicionado.getCliente());
        }

        return clientes;
    }

    public Object getClienteToRelatorio(Integer idUsuario) {

        List<Integer> codigosId = new ArrayList<>();

        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();

        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }

        List<Cliente> clientes = new ArrayList<>();

        // Same 999-parameter split as in getCliente(Integer): one query per id above 999, a single
        // IN query otherwise.
        if (codigosId.size() > 999) {

            for (Integer integer : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }

        } else {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId));
            clientes = queryBuilderC.list();
        }

        QueryBuilder<ClienteAdicionado> queryBuilder = daoSession.getClienteAdicionadoDao().queryBuilder();
        queryBuilder.where(ClienteAdicionadoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        List<ClienteAdicionado> clienteAdicionadoList = queryBuilder.list();

        for (ClienteAdicionado clienteAdicionado : clienteAdicionadoList) {
            clientes.add(clienteAdicionado.getCliente());
        }

        return clientes;
    }

}
