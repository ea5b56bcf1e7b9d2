package br.com.obtarix.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * DAO for table "STATUS_JSON_ERROS".
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name, giving CREATE
        // TABLE IF NOT EXISTS "STATUS_JSON_ERROS". With ifNotExists false, the statement fails
        // when the table already exists, so pass false only when the table is known to be absent.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats "_id" INTEGER PRIMARY KEY as the rowid, so inserting a null id gives the
        // row a new key. Every other column is nullable, with no NOT NULL, default or foreign key,
        // so SQLite never checks that the ID columns point at existing rows. With IF NOT EXISTS,
        // an existing table is left as it is, so adding, removing or renaming a column here
        // reaches only newly created databases. Column names are double-quoted and must be kept
        // exactly as written, odd spellings included, because any SQL that names a column must
        // match it character for character.
        db.execSQL("CREATE TABLE " + constraint + "\"STATUS_JSON_ERROS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"MENSAGEM\" TEXT," +
                "\"ERRO\" INTEGER," +
                "\"TIPO_ERRO\" INTEGER," +
                "\"STATUS_JSON_LOGIN_ID\" INTEGER," +
                "\"STATUS_JSON_USUARIO_LOGADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SUBORINADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_CRITERIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_FLUXO_ID\" INTEGER," +
                "\"STATUS_JSON_SERVICE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CANAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIRETORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FILIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_REGIONAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CANAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_DIRETORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_FILIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_REGIONAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_OBJETO_PRODUTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AREA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CATEGORIA_SUB_CATEGORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_STATUS_SUB_CATEGORIA_MARCA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIVULGACAO_PRODUTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AVALIACAO_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VERSAO_APP_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_ITEM_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CLIENTE_AGENDA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_REGRA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SUB_FUNCIONALIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_AVALIACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MINHA_LINHA_TEMPO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MINHAS_CONTRIBUICOES_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TABS_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_RANKING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_NOTICIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DESLOCAMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_REALIZADO_SEMANA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOCALIZACAO_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DUVIDA_FREQUENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CHAMADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_INDICADORES_USUARIO_LOGADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VALOR_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ROTA_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APLICATIVO_EMBARCADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SEGMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_BDNONIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_PAI_FILHO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DESCONTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TABS_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CONDICAO_PAGAMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_OBJETO_PRODUTO_PRECO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTOQUE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOGISTICA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SUGESTAO_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_EXTRATO_FINANCEIRO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CHAT_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_HIERARQUIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_EDICAOD\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPOLOGIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ALERTA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AGENDA_CALENDARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_METODO_ESTRUTURA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_AGENDA_JUSTIFICATIVA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_ITEM_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ATIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PROCESSO_ATIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ATENDIMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PAINEL_EQUIPE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PAINEL_EQUIPE_DETALHE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APONTAMENTO_SUBORDINADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APONTAMENTO_SUBORDINADOS_DETALHE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_DESLOCAMENTO_APROVACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CONTROLE_HORA_USUARIO_ATIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HUMOR_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HUMOR_HISTORICO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFIL_RANKING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_ROTA_JUSTIFICATIVA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_NIVEL_GAME_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DETALHE_RANKING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIA_AGENDA_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_RELATORIO_META_INDICADOR_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LEAD_PRODUTO_INTERESSE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_ATIVIDADE_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_FASE_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_ORIGEM_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_USUARIO_DETALHE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_INDICADOR_SINTETICO_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PLANO_ACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CURSO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TURMA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ALUNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CHECK_FUNCIONALIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CHAMADA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ETAPA_MODULO_CURSO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_ALUNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_RETORNA_DATA_ULTIMA_PESQUISA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_LEAD_AGENDADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CALCULO_META_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_LEAD_ARQUIVO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MATERIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SOLICITACAO_MATERIALL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AVALIACAO_STATUSL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_STATUS_SOLICITACAO_MATERIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOCAL_FACILITIES_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOCAL_FACILITIES_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_HIERARQUIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_GRAFICO_AVALIACAO_ALUNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_APURACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_INDICADOR_PERFORMANCE_AJUDA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_METODOLOGIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_TAB_REPOSITORIO_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_REPOSITORIO_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PLANO_AULA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_REALIZADO_DIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ETAPA_MODULO_CURSO_GABARITO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CLIENTE_AGENDA_EFETIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APROVAR_AGENDA_JUSTIFICATIVA_ID\" INTEGER," +
                "\"STATUS_JSON_ERRORSTATUS_JSON_AVALIACAO_IDEAL_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_ULTIMO_COACHING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTOQUE_EPI_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FACILITIES_CRONOGRAMA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MATERIAL_BANDEIRA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SOLICITACAO_MATERIAL_REALIZADO_MES_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_GRUPO_PRODUTO_COMPLETO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_CATEGORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_ULTIMO_PDV_IDEAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FILIAL_SUBORDINADOS_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_REALIZADO_PERIODO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_IMPOSTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_PRECO_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_MULTIPLA_ESCOLHA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CONTATO_ESCOLA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_MATINAL_DETALHADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_MATINAL_RESUMO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VERBA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TAB_AVALIACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTOQUE_PRODUTO_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TAB_STATUS_TAREFA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DASH_BOARD_CRONOGRAMA_TAREFA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_IMAGEM_RESPOSTA_CRONOGRAMA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_BONUS_VENDAS_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_USUARIO_LOGADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FACILITIES_CRONOGRAMA_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_REALIZADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PROCESSO_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PROCESSO_ATIVIDADE_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AGENDA_ALUNO_SPORTS_APP_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VERIFICA_OBRIGATORIEDADE_FORMULARIO_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted the same way as in createTable and must stay identical, or the
        // drop targets a different table from the one that was created. With ifExists false,
        // SQLite raises an error when the table is absent. With true, a missing table is a quiet
        // no-op. Either way, dropping removes every stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATUS_JSON_ERROS\"";
        // This runs at once on the given database and opens no transaction of its own. A caller
        // that pairs dropTable with createTable and needs both to succeed or fail together must
        // wrap the calls in its own transaction.
        db.execSQL(sql);
    }

}
