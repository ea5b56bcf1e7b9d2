package br.com.obtarix.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import br.com.obtarix.db.StatusJsonErros;
import br.com.obtarix.db.StatusJsonLogin;
import br.com.obtarix.db.StatusJsonUsuarioLogado;
import br.com.obtarix.db.StatusJsonUsuarioSubordinado;
import br.com.obtarix.db.StatusJsonFormulario;
import br.com.obtarix.db.StatusJsonQuestionario;
import br.com.obtarix.db.StatusJsonQuestionarioCriterio;
import br.com.obtarix.db.StatusJsonFormularioFluxo;
import br.com.obtarix.db.StatusJsonService;
import br.com.obtarix.db.StatusJsonCanal;
import br.com.obtarix.db.StatusJsonDiretoria;
import br.com.obtarix.db.StatusJsonFilial;
import br.com.obtarix.db.StatusJsonRegional;
import br.com.obtarix.db.StatusJsonUsuarioCanal;
import br.com.obtarix.db.StatusJsonUsuarioDiretoria;
import br.com.obtarix.db.StatusJsonUsuarioFilial;
import br.com.obtarix.db.StatusJsonUsuarioRegional;
import br.com.obtarix.db.StatusJsonObjetoProduto;
import br.com.obtarix.db.StatusJsonArea;
import br.com.obtarix.db.StatusJsonCliente;
import br.com.obtarix.db.StatusJsonCategoriaSubCategoria;
import br.com.obtarix.db.StatusJsonSubCategoriaMarca;
import br.com.obtarix.db.StatusJsonDivulgacaoProduto;
import br.com.obtarix.db.StatusJsonDivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.StatusJsonUsuarioCliente;
import br.com.obtarix.db.StatusJsonAvaliacaoRetorno;
import br.com.obtarix.db.StatusJsonVersaoApp;
import br.com.obtarix.db.StatusJsonQuestionarioItem;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgenda;
import br.com.obtarix.db.StatusJsonRegra;
import br.com.obtarix.db.StatusJsonSubFuncionalidade;
import br.com.obtarix.db.StatusJsonHistoricoAvaliacao;
import br.com.obtarix.db.StatusJsonMidia;
import br.com.obtarix.db.StatusJsonMinhaLinhaTempo;
import br.com.obtarix.db.StatusJsonMinhasContribuicoes;
import br.com.obtarix.db.StatusJsonTabsMidia;
import br.com.obtarix.db.StatusJsonRanking;
import br.com.obtarix.db.StatusJsonNoticia;
import br.com.obtarix.db.StatusJsonClienteRealizadoSemana;
import br.com.obtarix.db.StatusJsonLocalizacaoUsuario;
import br.com.obtarix.db.StatusJsonDuvidaFrequente;
import br.com.obtarix.db.StatusJsonChamado;
import br.com.obtarix.db.StatusJsonIndicadoresUsuarioLogado;
import br.com.obtarix.db.StatusJsonDeslocamento;
import br.com.obtarix.db.StatusJsonValor;
import br.com.obtarix.db.StatusJsonRotasUsuario;
import br.com.obtarix.db.StatusJsonAplicativoEmbarcado;
import br.com.obtarix.db.StatusJsonSegmento;
import br.com.obtarix.db.StatusJsonEstado;
import br.com.obtarix.db.StatusJsonClienteBDObtarix;
import br.com.obtarix.db.StatusJsonFormularioPaiFilho;
import br.com.obtarix.db.StatusJsonDesconto;
import br.com.obtarix.db.StatusJsonTabsPedido;
import br.com.obtarix.db.StatusJsonPedido;
import br.com.obtarix.db.StatusJsonCondicaoPagamento;
import br.com.obtarix.db.StatusJsonObjetoProdutoPreco;
import br.com.obtarix.db.StatusJsonEstoque;
import br.com.obtarix.db.StatusJsonLogistica;
import br.com.obtarix.db.StatusJsonSugestaoPedido;
import br.com.obtarix.db.StatusJsonExtratoFinanceiro;
import br.com.obtarix.db.StatusJsonUsuarioChat;
import br.com.obtarix.db.StatusJsonQuestionarioHierarquia;
import br.com.obtarix.db.StatusJsonClienteEdicao;
import br.com.obtarix.db.StatusJsonTipologia;
import br.com.obtarix.db.StatusJsonAlerta;
import br.com.obtarix.db.StatusJsonAgendaCalendario;
import br.com.obtarix.db.StatusJsonMetodoEstrutura;
import br.com.obtarix.db.StatusJsonTipoAgendaJustificativa;
import br.com.obtarix.db.StatusJsonFormularioItem;
import br.com.obtarix.db.StatusJsonAtividade;
import br.com.obtarix.db.StatusJsonProcesso;
import br.com.obtarix.db.StatusJsonAtendimento;
import br.com.obtarix.db.StatusJsonPainelEquipe;
import br.com.obtarix.db.StatusJsonPainelEquipeDetalhe;
import br.com.obtarix.db.StatusJsonClienteFormulario;
import br.com.obtarix.db.StatusJsonApontamentoSubordinado;
import br.com.obtarix.db.StatusJsonApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.StatusJsonTipoDeslocamentoAprovacao;
import br.com.obtarix.db.StatusJsonControleHoraUsuarioAtividade;
import br.com.obtarix.db.StatusJsonHumor;
import br.com.obtarix.db.StatusJsonHumorHistorico;
import br.com.obtarix.db.StatusJsonPerfilRanking;
import br.com.obtarix.db.StatusJsonTipoRotaJustificativa;
import br.com.obtarix.db.StatusJsonNivelGame;
import br.com.obtarix.db.StatusJsonDetalheRanking;
import br.com.obtarix.db.StatusJsonDiaAgendaUsuario;
import br.com.obtarix.db.StatusJsonRelatorioMetaIndicador;
import br.com.obtarix.db.StatusJsonLead;
import br.com.obtarix.db.StatusJsonLeadProdutoInteresse;
import br.com.obtarix.db.StatusJsonTipoAtividadeLead;
import br.com.obtarix.db.StatusJsonProdutoLead;
import br.com.obtarix.db.StatusJsonHistoricoLead;
import br.com.obtarix.db.StatusJsonTipoFaseLead;
import br.com.obtarix.db.StatusJsonTipoOrigemLead;
import br.com.obtarix.db.StatusJsonPerformanceUsuario;
import br.com.obtarix.db.StatusJsonPerformanceUsuarioDetalhe;
import br.com.obtarix.db.StatusJsonMetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.StatusJsonPlanoAcao;
import br.com.obtarix.db.StatusJsonCurso;
import br.com.obtarix.db.StatusJsonTurma;
import br.com.obtarix.db.StatusJsonAluno;
import br.com.obtarix.db.StatusJsonCheckFuncionalidade;
import br.com.obtarix.db.StatusJsonChamada;
import br.com.obtarix.db.StatusJsonEtapaModuloCurso;
import br.com.obtarix.db.StatusJsonPerformanceAluno;
import br.com.obtarix.db.StatusJsonRetornaDataUltimaPesquisa;
import br.com.obtarix.db.StatusJsonHistoricoLeadAgendado;
import br.com.obtarix.db.StatusJsonCalculoMeta;
import br.com.obtarix.db.StatusJsonProdutoLeadArquivo;
import br.com.obtarix.db.StatusJsonMaterial;
import br.com.obtarix.db.StatusJsonSolicitacaoMaterial;
import br.com.obtarix.db.StatusJsonAvaliacaoStatus;
import br.com.obtarix.db.StatusJsonStatusSolicitacaoMaterial;
import br.com.obtarix.db.StatusJsonLocalFacilities;
import br.com.obtarix.db.StatusJsonLocalFacilitiesFormulario;
import br.com.obtarix.db.StatusJsonPerformanceHierarquia;
import br.com.obtarix.db.StatusJsonMetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.StatusJsonGraficoAvaliacaoAluno;
import br.com.obtarix.db.StatusJsonMetaApuracao;
import br.com.obtarix.db.StatusJsonIndicadorPerformanceAjuda;
import br.com.obtarix.db.StatusJsonMetodologia;
import br.com.obtarix.db.StatusJsonTipoTabRepositorioMidia;
import br.com.obtarix.db.StatusJsonRepositorioMidia;
import br.com.obtarix.db.StatusJsonPlanoAula;
import br.com.obtarix.db.StatusJsonMetaCliente;
import br.com.obtarix.db.StatusJsonFormularioRealizadoDia;
import br.com.obtarix.db.StatusJsonEtapaModuloCursoGabarito;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgendaEfetividade;
import br.com.obtarix.db.StatusJsonAprovarAgendaJustificativa;
import br.com.obtarix.db.StatusJsonAvaliacaoIdealRetorno;
import br.com.obtarix.db.StatusJsonMeta;
import br.com.obtarix.db.StatusJsonHistoricoUltimoCoaching;
import br.com.obtarix.db.StatusJsonEstoqueEpi;
import br.com.obtarix.db.StatusJsonFacilitiesCronograma;
import br.com.obtarix.db.StatusJsonMaterialBandeira;
import br.com.obtarix.db.StatusJsonSolicitacaoMaterialRealizadoMes;
import br.com.obtarix.db.StatusJsonGrupoProdutoCompleto;
import br.com.obtarix.db.StatusJsonFormularioCategoria;
import br.com.obtarix.db.StatusJsonHistoricoUltimoPdvIdeal;
import br.com.obtarix.db.StatusJsonFilialSubordinado;
import br.com.obtarix.db.StatusJsonQuestionarioRealizadoPeriodo;
import br.com.obtarix.db.StatusJsonProdutoImposto;
import br.com.obtarix.db.StatusJsonProdutoPrecoCliente;
import br.com.obtarix.db.StatusJsonUsuarioMultiplaEscolha;
import br.com.obtarix.db.StatusJsonContatoEscola;
import br.com.obtarix.db.StatusJsonMetaMatinalDetalhado;
import br.com.obtarix.db.StatusJsonMetaMatinalResumo;
import br.com.obtarix.db.StatusJsonVerba;
import br.com.obtarix.db.StatusJsonTabAvaliacao;
import br.com.obtarix.db.StatusJsonEstoqueProdutoPedido;
import br.com.obtarix.db.StatusJsonTabStatusTarefa;
import br.com.obtarix.db.StatusJsonDashboardCronogramaTarefa;
import br.com.obtarix.db.StatusJsonImagemRespostaCronograma;
import br.com.obtarix.db.StatusJsonBonusVendas;
import br.com.obtarix.db.StatusJsonClienteUsuarioLogado;
import br.com.obtarix.db.StatusJsonFacilitiesCronogramaFormulario;
import br.com.obtarix.db.StatusJsonQuestionarioRealizado;
import br.com.obtarix.db.StatusJsonProcessoRetorno;
import br.com.obtarix.db.StatusJsonProcessoAtividadeRetorno;
import br.com.obtarix.db.StatusJsonAgendaAlunoSportsApp;
import br.com.obtarix.db.StatusJsonVerificaObrigatoriedadeFormulario;
import br.com.obtarix.db.DataStatusJsonSubordinado;
import br.com.obtarix.db.DataStatusJsonFormulario;
import br.com.obtarix.db.DataStatusJsonQuestionario;
import br.com.obtarix.db.DataStatusJsonQuestionarioCriterio;
import br.com.obtarix.db.DataStatusJsonFormularioFluxo;
import br.com.obtarix.db.DataStatusJsonCanal;
import br.com.obtarix.db.DataStatusJsonDiretoria;
import br.com.obtarix.db.DataStatusJsonFilial;
import br.com.obtarix.db.DataStatusJsonRegional;
import br.com.obtarix.db.DataStatusJsonUsuarioCanal;
import br.com.obtarix.db.DataStatusJsonUsuarioDiretoria;
import br.com.obtarix.db.DataStatusJsonUsuarioFilial;
import br.com.obtarix.db.DataStatusJsonUsuarioRegional;
import br.com.obtarix.db.DataStatusJsonObjetoProduto;
import br.com.obtarix.db.DataStatusJsonArea;
import br.com.obtarix.db.DataStatusJsonCliente;
import br.com.obtarix.db.DataStatusMetodo;
import br.com.obtarix.db.DataStatusCategoriaSubCategoria;
import br.com.obtarix.db.DataStatusSubCategoriaMarca;
import br.com.obtarix.db.DataStatusDivulgacaoProduto;
import br.com.obtarix.db.DataStatusDivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.DataStatusUsuarioCliente;
import br.com.obtarix.db.DataStatusQuestionarioItem;
import br.com.obtarix.db.DataStatusUsuarioClienteAgenda;
import br.com.obtarix.db.DataStatusRegra;
import br.com.obtarix.db.DataStatusSubFuncionalidade;
import br.com.obtarix.db.DataStatusHistoricoAvaliacao;
import br.com.obtarix.db.DataStatusMidia;
import br.com.obtarix.db.DataStatusMinhaLinhaTempo;
import br.com.obtarix.db.DataStatusMinhasContribuicoes;
import br.com.obtarix.db.DataStatusTabsMidia;
import br.com.obtarix.db.DataStatusNoticia;
import br.com.obtarix.db.DataStatusClienteRealizadoSemana;
import br.com.obtarix.db.DataStatusLocalizacaoUsuario;
import br.com.obtarix.db.DataStatusDuvidaFrequente;
import br.com.obtarix.db.DataStatusChamado;
import br.com.obtarix.db.DataStatusDeslocamento;
import br.com.obtarix.db.DataStatusValor;
import br.com.obtarix.db.DataStatusRotasUsuario;
import br.com.obtarix.db.DataStatusAplicativoEmbarcado;
import br.com.obtarix.db.DataStatusSegmento;
import br.com.obtarix.db.DataStatusEstado;
import br.com.obtarix.db.DataStatusClienteBDObtarix;
import br.com.obtarix.db.DataStatusFormularioPaiFilho;
import br.com.obtarix.db.DataStatusDesconto;
import br.com.obtarix.db.DataStatusTabsPedido;
import br.com.obtarix.db.DataStatusPedido;
import br.com.obtarix.db.DataStatusCondicaoPagamento;
import br.com.obtarix.db.DataStatusObjetoProdutoPreco;
import br.com.obtarix.db.DataStatusEstoque;
import br.com.obtarix.db.DataStatusLogistica;
import br.com.obtarix.db.DataStatusSugestaoPedido;
import br.com.obtarix.db.DataStatusExtratoFinanceiro;
import br.com.obtarix.db.DataStatusUsuarioChat;
import br.com.obtarix.db.DataStatusQuestionarioHierarquia;
import br.com.obtarix.db.DataStatusTipologia;
import br.com.obtarix.db.DataStatusAlerta;
import br.com.obtarix.db.DataStatusAgendaCalendario;
import br.com.obtarix.db.DataStatusMetodoEstrutura;
import br.com.obtarix.db.DataStatusTipoAgendaJustificativa;
import br.com.obtarix.db.DataStatusFormularioItem;
import br.com.obtarix.db.DataStatusAtividade;
import br.com.obtarix.db.DataStatusAtendimento;
import br.com.obtarix.db.DataStatusPainelEquipe;
import br.com.obtarix.db.DataStatusPainelEquipeDetalhe;
import br.com.obtarix.db.DataStatusClienteFormulario;
import br.com.obtarix.db.DataStatusApontamentoSubordinado;
import br.com.obtarix.db.DataStatusApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.DataStatusTipoDeslocamentoAprovacao;
import br.com.obtarix.db.DataStatusControleHoraUsuarioAtividade;
import br.com.obtarix.db.DataStatusHumorHistorico;
import br.com.obtarix.db.DataStatusTipoRotaJustificativa;
import br.com.obtarix.db.DataStatusNivelGame;
import br.com.obtarix.db.DataStatusDiaAgendaUsuario;
import br.com.obtarix.db.DataStatusRelatorioMetaIndicador;
import br.com.obtarix.db.DataStatusLead;
import br.com.obtarix.db.DataStatusLeadProdutoInteresse;
import br.com.obtarix.db.DataStatusTipoAtividadeLead;
import br.com.obtarix.db.DataStatusProdutoLead;
import br.com.obtarix.db.DataStatusHistoricoLead;
import br.com.obtarix.db.DataStatusTipoFaseLead;
import br.com.obtarix.db.DataStatusTipoOrigemLead;
import br.com.obtarix.db.DataStatusPerformanceUsuario;
import br.com.obtarix.db.DataStatusPerformanceUsuarioDetalhe;
import br.com.obtarix.db.DataStatusMetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.DataStatusPlanoAcao;
import br.com.obtarix.db.DataStatusCurso;
import br.com.obtarix.db.DataStatusTurma;
import br.com.obtarix.db.DataStatusAluno;
import br.com.obtarix.db.DataStatusCheckFuncionalidade;
import br.com.obtarix.db.DataStatusChamada;
import br.com.obtarix.db.DataStatusEtapaModuloCurso;
import br.com.obtarix.db.DataStatusRetornaDataUltimaPesquisa;
import br.com.obtarix.db.DataStatusHistoricoLeadAgendado;
import br.com.obtarix.db.DataStatusCalculoMeta;
import br.com.obtarix.db.DataStatusProdutoLeadArquivo;
import br.com.obtarix.db.DataStatusMaterial;
import br.com.obtarix.db.DataStatusSolicitacaoMaterial;
import br.com.obtarix.db.DataStatusAvaliacaoStatus;
import br.com.obtarix.db.DataStatusStatusSolicitacaoMaterial;
import br.com.obtarix.db.DataStatusLocalFacilities;
import br.com.obtarix.db.DataStatusLocalFacilitiesFormulario;
import br.com.obtarix.db.DataStatusPerformanceHierarquia;
import br.com.obtarix.db.DataStatusMetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.DataStatusGraficoAvaliacaoAluno;
import br.com.obtarix.db.DataStatusMetaApuracao;
import br.com.obtarix.db.DataStatusIndicadorPerformanceAjuda;
import br.com.obtarix.db.DataStatusMetodologia;
import br.com.obtarix.db.DataStatusTipoTabRepositorioMidia;
import br.com.obtarix.db.DataStatusRepositorioMidia;
import br.com.obtarix.db.DataStatusPlanoAula;
import br.com.obtarix.db.DataStatusMetaCliente;
import br.com.obtarix.db.DataStatusFormularioRealizadoDia;
import br.com.obtarix.db.DataStatusEtapaModuloCursoGabarito;
import br.com.obtarix.db.DataStatusUsuarioClienteAgendaEfetividade;
import br.com.obtarix.db.DataStatusAprovarAgendaJustificativa;
import br.com.obtarix.db.DataStatusMeta;
import br.com.obtarix.db.DataStatusJsonHistoricoUltimoCoaching;
import br.com.obtarix.db.DataStatusJsonEstoqueEpi;
import br.com.obtarix.db.DataStatusJsonFacilitiesCronograma;
import br.com.obtarix.db.DataStatusMaterialBandeira;
import br.com.obtarix.db.DataStatusSolicitacaoMaterialRealizadoMes;
import br.com.obtarix.db.DataStatusGrupoProdutoCompleto;
import br.com.obtarix.db.DataStatusFormularioCategoria;
import br.com.obtarix.db.DataStatusHistoricoUltimoPdvIdeal;
import br.com.obtarix.db.DataStatusJsonFilialSubordinado;
import br.com.obtarix.db.DataStatusQuestionarioRealizadoPeriodo;
import br.com.obtarix.db.DataStatusProdutoImposto;
import br.com.obtarix.db.DataStatusProdutoPrecoCliente;
import br.com.obtarix.db.DataStatusUsuarioMultiplaEscolha;
import br.com.obtarix.db.DataStatusContatoEscola;
import br.com.obtarix.db.DataStatusMetaMatinalDetalhado;
import br.com.obtarix.db.DataStatusMetaMatinalResumo;
import br.com.obtarix.db.DataStatusVerba;
import br.com.obtarix.db.DataStatusTabAvaliacao;
import br.com.obtarix.db.DataStatusEstoqueProdutoPedido;
import br.com.obtarix.db.DataStatusTabStatusTarefa;
import br.com.obtarix.db.DataStatusDashboardCronogramaTarefa;
import br.com.obtarix.db.DataStatusImagemRespostaCronograma;
import br.com.obtarix.db.DataStatusBonusVendas;
import br.com.obtarix.db.DataStatusClienteUsuarioLogado;
import br.com.obtarix.db.DataStatusFacilitiesCronogramaFormulario;
import br.com.obtarix.db.DataStatusQuestionarioRealizado;
import br.com.obtarix.db.DataStatusProcessoRetorno;
import br.com.obtarix.db.DataStatusProcessoAtividadeRetorno;
import br.com.obtarix.db.DataStatusAgendaAlunoSportsApp;
import br.com.obtarix.db.DataStatusVerificaObrigatoriedadeFormulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.FormularioFluxo;
import br.com.obtarix.db.Operation;
import br.com.obtarix.db.Canal;
import br.com.obtarix.db.Diretoria;
import br.com.obtarix.db.Filial;
import br.com.obtarix.db.Regional;
import br.com.obtarix.db.UsuarioCanal;
import br.com.obtarix.db.UsuarioDiretoria;
import br.com.obtarix.db.UsuarioFilial;
import br.com.obtarix.db.UsuarioRegional;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.DivulgacaoProduto;
import br.com.obtarix.db.DivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.UsuarioCliente;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.AvaliacaoRetornoDetalhado;
import br.com.obtarix.db.AvaliacaoRetornoDetalhadoQuestionario;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.db.AvaliacaoQuestionarioItem;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.UsuarioClienteAgenda;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalhe;
import br.com.obtarix.db.Midia;
import br.com.obtarix.db.MinhaLinhaTempo;
import br.com.obtarix.db.MinhaLinhaTempoDetalhe;
import br.com.obtarix.db.MinhasContribuicoes;
import br.com.obtarix.db.TabsMidia;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.ClienteRealizadoSemana;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.db.DuvidaFrequente;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.IndicadoresUsuarioLogado;
import br.com.obtarix.db.IndicadoresDetalheUsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.db.DetalheApontamento;
import br.com.obtarix.db.Sincronismo;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaClienteQuestionarioResposta;
import br.com.obtarix.db.AplicativoEmbarcado;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.ContatoHunter;
import br.com.obtarix.db.EnderecoHunter;
import br.com.obtarix.db.ReferenciaComercialHunter;
import br.com.obtarix.db.ClienteProspeccaoHunter;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunter;
import br.com.obtarix.db.ClienteProspeccaoItemHunter;
import br.com.obtarix.db.Segmento;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.FormularioPaiFilho;
import br.com.obtarix.db.AssuntoDuvidasFrequentes;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.PedidoAprovacao;
import br.com.obtarix.db.PedidoItemDescontoRequisicao;
import br.com.obtarix.db.Desconto;
import br.com.obtarix.db.PedidoEstoqueRequisicao;
import br.com.obtarix.db.TabsPedido;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.Estoque;
import br.com.obtarix.db.EstoqueItem;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.LogisticaItem;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.TipoPagamento;
import br.com.obtarix.db.Faturamento;
import br.com.obtarix.db.PedidoPagamento;
import br.com.obtarix.db.SugestaoCliente;
import br.com.obtarix.db.SugestaoProduto;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.ExtratoFinanceiroDetalhe;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.Notificacao;
import br.com.obtarix.db.ClienteEdicao;
import br.com.obtarix.db.Endereco;
import br.com.obtarix.db.Contato;
import br.com.obtarix.db.Tipologia;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.Alerta;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AgendaJustificativaImagem;
import br.com.obtarix.db.AgendaCalendario;
import br.com.obtarix.db.CheckPoint;
import br.com.obtarix.db.HistoricoChamada;
import br.com.obtarix.db.MetodoEstrutura;
import br.com.obtarix.db.TipoAgendaJustificativa;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.FormularioItem;
import br.com.obtarix.db.AvaliacaoLocalizacao;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.ProcessoAtividadeQuestionarioItem;
import br.com.obtarix.db.AtividadeFormulario;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.AtendimentoDetalhe;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeStatus;
import br.com.obtarix.db.PainelEquipeResultado;
import br.com.obtarix.db.PainelEquipeAfastamento;
import br.com.obtarix.db.PainelEquipeDetalhe;
import br.com.obtarix.db.ClienteFormulario;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.DeslocamentoAprovacao;
import br.com.obtarix.db.TipoDeslocamentoAprovacao;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.db.RankingTab;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.db.Humor;
import br.com.obtarix.db.HumorHistorico;
import br.com.obtarix.db.PerfilRanking;
import br.com.obtarix.db.ConquistaGame;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaClienteQuestionarioItemResposta;
import br.com.obtarix.db.TipoRotaJustificativa;
import br.com.obtarix.db.RotaJustificativa;
import br.com.obtarix.db.NivelGame;
import br.com.obtarix.db.DetalheRankingUsuario;
import br.com.obtarix.db.DetalheRankingTab;
import br.com.obtarix.db.DetalheRankingDetalhe;
import br.com.obtarix.db.DiaAgendaUsuario;
import br.com.obtarix.db.RelatorioMetaTipoIndicador;
import br.com.obtarix.db.RelatorioMetaIndicador;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.db.TipoAtividadeLead;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.db.TipoFaseLead;
import br.com.obtarix.db.TipoOrigemLead;
import br.com.obtarix.db.PerformanceUsuario;
import br.com.obtarix.db.RelatorioDetalhePesquisaIndicador;
import br.com.obtarix.db.PerformanceUsuarioDetalhe;
import br.com.obtarix.db.PerformanceUsuarioDetalheCliente;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioDetalhado;
import br.com.obtarix.db.PlanoAcao;
import br.com.obtarix.db.Curso;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Chamada;
import br.com.obtarix.db.ChamadaAluno;
import br.com.obtarix.db.EtapaModuloCurso;
import br.com.obtarix.db.ProgressoEtapaModuloCurso;
import br.com.obtarix.db.ProgressoEtapaModuloCursoQuestionario;
import br.com.obtarix.db.ProgressoEtapaModuloCursoQuestionarioItem;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.db.PerformanceAluno;
import br.com.obtarix.db.PerformanceAlunoIndicador;
import br.com.obtarix.db.AntopometricaAlunoIndicador;
import br.com.obtarix.db.TecnicaAlunoIndicado;
import br.com.obtarix.db.FisicaAlunoIndicador;
import br.com.obtarix.db.ObservacaoMedica;
import br.com.obtarix.db.AvaliacaoPerformance;
import br.com.obtarix.db.AvaliacaoPerformanceAluno;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;
import br.com.obtarix.db.RetornaDataUltimaPesquisa;
import br.com.obtarix.db.Filtro;
import br.com.obtarix.db.HistoricoLeadAgendado;
import br.com.obtarix.db.RelatorioCalculoMeta;
import br.com.obtarix.db.RelatorioCalculoMetaDetalhe;
import br.com.obtarix.db.CalculoMetaSintetico;
import br.com.obtarix.db.LeadArquivo;
import br.com.obtarix.db.ProdutoLeadArquivo;
import br.com.obtarix.db.ZonaDesempenho;
import br.com.obtarix.db.Material;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.db.AvaliacaoStatus;
import br.com.obtarix.db.StatusSolicitacaoMaterial;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.LocalFacilitiesFormulario;
import br.com.obtarix.db.AvaliacaoFacilities;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionario;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioItem;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.PerformanceHierarquia;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.GraficoAvaliacaoAluno;
import br.com.obtarix.db.MetaApuracao;
import br.com.obtarix.db.IndicadorPerformanceAjuda;
import br.com.obtarix.db.IndicadorPerformanceAjudaImagem;
import br.com.obtarix.db.Metodologia;
import br.com.obtarix.db.MetodologiaImagem;
import br.com.obtarix.db.TipoTabRepositorioMidia;
import br.com.obtarix.db.RepositorioMidia;
import br.com.obtarix.db.PlanoAula;
import br.com.obtarix.db.Exercicio;
import br.com.obtarix.db.ExercicioIndicador;
import br.com.obtarix.db.ExercicioImagem;
import br.com.obtarix.db.MetaCliente;
import br.com.obtarix.db.MetodologiaLeitura;
import br.com.obtarix.db.ValidacaoFacial;
import br.com.obtarix.db.JsonId;
import br.com.obtarix.db.Termo;
import br.com.obtarix.db.FormularioRealizadoDia;
import br.com.obtarix.db.ChamadoHistorico;
import br.com.obtarix.db.FlagInclusao;
import br.com.obtarix.db.EtapaModuloCursoGabarito;
import br.com.obtarix.db.EtapaModuloCursoGabaritoDetalhe;
import br.com.obtarix.db.UsuarioAgendaEfetividade;
import br.com.obtarix.db.UsuarioClienteAgendaEfetividadeDetalhe;
import br.com.obtarix.db.AprovarAgendaJustificativa;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.AvaliacaoIdealRetornoDescricao;
import br.com.obtarix.db.AvaliacaoIdealRetornoIndicador;
import br.com.obtarix.db.AvaliacaoIdealRetornoValor;
import br.com.obtarix.db.Meta;
import br.com.obtarix.db.SolicitacaoMaterialClienteResposta;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioResposta;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioItemResposta;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.db.RespostaMidiaEPI;
import br.com.obtarix.db.RespostaMidiaEPIQuestionarioResposta;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.FacilitiesCronograma;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionarioItem;
import br.com.obtarix.db.MaterialBandeira;
import br.com.obtarix.db.ObjetoTransferencia;
import br.com.obtarix.db.RelogioOffice;
import br.com.obtarix.db.SolicitacaoMaterialRealizadoMes;
import br.com.obtarix.db.GrupoProdutoCompleto;
import br.com.obtarix.db.FormularioCategoria;
import br.com.obtarix.db.ClienteAdicionado;
import br.com.obtarix.db.HistoricoUltimoPdvIdeal;
import br.com.obtarix.db.FilialSubordinado;
import br.com.obtarix.db.QuestionarioRealizadoPeriodo;
import br.com.obtarix.db.ProdutoImposto;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.db.PedidoPrecoEditado;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.db.EstoqueConsultado;
import br.com.obtarix.db.ContatoEscola;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.db.MetaMatinalProduto;
import br.com.obtarix.db.MetaMatinal;
import br.com.obtarix.db.MetaMatinalUsuario;
import br.com.obtarix.db.MetaMatinalProdutoDias;
import br.com.obtarix.db.MetaMatinalResumo;
import br.com.obtarix.db.ProdutoBonificacao;
import br.com.obtarix.db.Verba;
import br.com.obtarix.db.VerbaDetalhe;
import br.com.obtarix.db.CameraStatus;
import br.com.obtarix.db.TabAvaliacao;
import br.com.obtarix.db.EstoqueProdutoPedido;
import br.com.obtarix.db.TabStatusTarefa;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.db.ImagemRespostaCronograma;
import br.com.obtarix.db.BonusVendas;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.db.ClienteUsuarioLogado;
import br.com.obtarix.db.FacilitiesCronogramaFormulario;
import br.com.obtarix.db.QuestionarioRealizado;
import br.com.obtarix.db.PontosLayoutParams;
import br.com.obtarix.db.ArquivoBase64;
import br.com.obtarix.db.TipoTabPerformance;
import br.com.obtarix.db.AgendaAlunoSportsApp;
import br.com.obtarix.db.VerificaObrigatoriedadeFormulario;

import br.com.obtarix.db.StatusJsonErrosDao;
import br.com.obtarix.db.StatusJsonLoginDao;
import br.com.obtarix.db.StatusJsonUsuarioLogadoDao;
import br.com.obtarix.db.StatusJsonUsuarioSubordinadoDao;
import br.com.obtarix.db.StatusJsonFormularioDao;
import br.com.obtarix.db.StatusJsonQuestionarioDao;
import br.com.obtarix.db.StatusJsonQuestionarioCriterioDao;
import br.com.obtarix.db.StatusJsonFormularioFluxoDao;
import br.com.obtarix.db.StatusJsonServiceDao;
import br.com.obtarix.db.StatusJsonCanalDao;
import br.com.obtarix.db.StatusJsonDiretoriaDao;
import br.com.obtarix.db.StatusJsonFilialDao;
import br.com.obtarix.db.StatusJsonRegionalDao;
import br.com.obtarix.db.StatusJsonUsuarioCanalDao;
import br.com.obtarix.db.StatusJsonUsuarioDiretoriaDao;
import br.com.obtarix.db.StatusJsonUsuarioFilialDao;
import br.com.obtarix.db.StatusJsonUsuarioRegionalDao;
import br.com.obtarix.db.StatusJsonObjetoProdutoDao;
import br.com.obtarix.db.StatusJsonAreaDao;
import br.com.obtarix.db.StatusJsonClienteDao;
import br.com.obtarix.db.StatusJsonCategoriaSubCategoriaDao;
import br.com.obtarix.db.StatusJsonSubCategoriaMarcaDao;
import br.com.obtarix.db.StatusJsonDivulgacaoProdutoDao;
import br.com.obtarix.db.StatusJsonDivulgacaoProdutoTipoDivulgacaoDao;
import br.com.obtarix.db.StatusJsonUsuarioClienteDao;
import br.com.obtarix.db.StatusJsonAvaliacaoRetornoDao;
import br.com.obtarix.db.StatusJsonVersaoAppDao;
import br.com.obtarix.db.StatusJsonQuestionarioItemDao;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgendaDao;
import br.com.obtarix.db.StatusJsonRegraDao;
import br.com.obtarix.db.StatusJsonSubFuncionalidadeDao;
import br.com.obtarix.db.StatusJsonHistoricoAvaliacaoDao;
import br.com.obtarix.db.StatusJsonMidiaDao;
import br.com.obtarix.db.StatusJsonMinhaLinhaTempoDao;
import br.com.obtarix.db.StatusJsonMinhasContribuicoesDao;
import br.com.obtarix.db.StatusJsonTabsMidiaDao;
import br.com.obtarix.db.StatusJsonRankingDao;
import br.com.obtarix.db.StatusJsonNoticiaDao;
import br.com.obtarix.db.StatusJsonClienteRealizadoSemanaDao;
import br.com.obtarix.db.StatusJsonLocalizacaoUsuarioDao;
import br.com.obtarix.db.StatusJsonDuvidaFrequenteDao;
import br.com.obtarix.db.StatusJsonChamadoDao;
import br.com.obtarix.db.StatusJsonIndicadoresUsuarioLogadoDao;
import br.com.obtarix.db.StatusJsonDeslocamentoDao;
import br.com.obtarix.db.StatusJsonValorDao;
import br.com.obtarix.db.StatusJsonRotasUsuarioDao;
import br.com.obtarix.db.StatusJsonAplicativoEmbarcadoDao;
import br.com.obtarix.db.StatusJsonSegmentoDao;
import br.com.obtarix.db.StatusJsonEstadoDao;
import br.com.obtarix.db.StatusJsonClienteBDObtarixDao;
import br.com.obtarix.db.StatusJsonFormularioPaiFilhoDao;
import br.com.obtarix.db.StatusJsonDescontoDao;
import br.com.obtarix.db.StatusJsonTabsPedidoDao;
import br.com.obtarix.db.StatusJsonPedidoDao;
import br.com.obtarix.db.StatusJsonCondicaoPagamentoDao;
import br.com.obtarix.db.StatusJsonObjetoProdutoPrecoDao;
import br.com.obtarix.db.StatusJsonEstoqueDao;
import br.com.obtarix.db.StatusJsonLogisticaDao;
import br.com.obtarix.db.StatusJsonSugestaoPedidoDao;
import br.com.obtarix.db.StatusJsonExtratoFinanceiroDao;
import br.com.obtarix.db.StatusJsonUsuarioChatDao;
import br.com.obtarix.db.StatusJsonQuestionarioHierarquiaDao;
import br.com.obtarix.db.StatusJsonClienteEdicaoDao;
import br.com.obtarix.db.StatusJsonTipologiaDao;
import br.com.obtarix.db.StatusJsonAlertaDao;
import br.com.obtarix.db.StatusJsonAgendaCalendarioDao;
import br.com.obtarix.db.StatusJsonMetodoEstruturaDao;
import br.com.obtarix.db.StatusJsonTipoAgendaJustificativaDao;
import br.com.obtarix.db.StatusJsonFormularioItemDao;
import br.com.obtarix.db.StatusJsonAtividadeDao;
import br.com.obtarix.db.StatusJsonProcessoDao;
import br.com.obtarix.db.StatusJsonAtendimentoDao;
import br.com.obtarix.db.StatusJsonPainelEquipeDao;
import br.com.obtarix.db.StatusJsonPainelEquipeDetalheDao;
import br.com.obtarix.db.StatusJsonClienteFormularioDao;
import br.com.obtarix.db.StatusJsonApontamentoSubordinadoDao;
import br.com.obtarix.db.StatusJsonApontamentoSubordinadosDetalheDao;
import br.com.obtarix.db.StatusJsonTipoDeslocamentoAprovacaoDao;
import br.com.obtarix.db.StatusJsonControleHoraUsuarioAtividadeDao;
import br.com.obtarix.db.StatusJsonHumorDao;
import br.com.obtarix.db.StatusJsonHumorHistoricoDao;
import br.com.obtarix.db.StatusJsonPerfilRankingDao;
import br.com.obtarix.db.StatusJsonTipoRotaJustificativaDao;
import br.com.obtarix.db.StatusJsonNivelGameDao;
import br.com.obtarix.db.StatusJsonDetalheRankingDao;
import br.com.obtarix.db.StatusJsonDiaAgendaUsuarioDao;
import br.com.obtarix.db.StatusJsonRelatorioMetaIndicadorDao;
import br.com.obtarix.db.StatusJsonLeadDao;
import br.com.obtarix.db.StatusJsonLeadProdutoInteresseDao;
import br.com.obtarix.db.StatusJsonTipoAtividadeLeadDao;
import br.com.obtarix.db.StatusJsonProdutoLeadDao;
import br.com.obtarix.db.StatusJsonHistoricoLeadDao;
import br.com.obtarix.db.StatusJsonTipoFaseLeadDao;
import br.com.obtarix.db.StatusJsonTipoOrigemLeadDao;
import br.com.obtarix.db.StatusJsonPerformanceUsuarioDao;
import br.com.obtarix.db.StatusJsonPerformanceUsuarioDetalheDao;
import br.com.obtarix.db.StatusJsonMetaIndicadorSinteticoUsuarioDao;
import br.com.obtarix.db.StatusJsonPlanoAcaoDao;
import br.com.obtarix.db.StatusJsonCursoDao;
import br.com.obtarix.db.StatusJsonTurmaDao;
import br.com.obtarix.db.StatusJsonAlunoDao;
import br.com.obtarix.db.StatusJsonCheckFuncionalidadeDao;
import br.com.obtarix.db.StatusJsonChamadaDao;
import br.com.obtarix.db.StatusJsonEtapaModuloCursoDao;
import br.com.obtarix.db.StatusJsonPerformanceAlunoDao;
import br.com.obtarix.db.StatusJsonRetornaDataUltimaPesquisaDao;
import br.com.obtarix.db.StatusJsonHistoricoLeadAgendadoDao;
import br.com.obtarix.db.StatusJsonCalculoMetaDao;
import br.com.obtarix.db.StatusJsonProdutoLeadArquivoDao;
import br.com.obtarix.db.StatusJsonMaterialDao;
import br.com.obtarix.db.StatusJsonSolicitacaoMaterialDao;
import br.com.obtarix.db.StatusJsonAvaliacaoStatusDao;
import br.com.obtarix.db.StatusJsonStatusSolicitacaoMaterialDao;
import br.com.obtarix.db.StatusJsonLocalFacilitiesDao;
import br.com.obtarix.db.StatusJsonLocalFacilitiesFormularioDao;
import br.com.obtarix.db.StatusJsonPerformanceHierarquiaDao;
import br.com.obtarix.db.StatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao;
import br.com.obtarix.db.StatusJsonGraficoAvaliacaoAlunoDao;
import br.com.obtarix.db.StatusJsonMetaApuracaoDao;
import br.com.obtarix.db.StatusJsonIndicadorPerformanceAjudaDao;
import br.com.obtarix.db.StatusJsonMetodologiaDao;
import br.com.obtarix.db.StatusJsonTipoTabRepositorioMidiaDao;
import br.com.obtarix.db.StatusJsonRepositorioMidiaDao;
import br.com.obtarix.db.StatusJsonPlanoAulaDao;
import br.com.obtarix.db.StatusJsonMetaClienteDao;
import br.com.obtarix.db.StatusJsonFormularioRealizadoDiaDao;
import br.com.obtarix.db.StatusJsonEtapaModuloCursoGabaritoDao;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgendaEfetividadeDao;
import br.com.obtarix.db.StatusJsonAprovarAgendaJustificativaDao;
import br.com.obtarix.db.StatusJsonAvaliacaoIdealRetornoDao;
import br.com.obtarix.db.StatusJsonMetaDao;
import br.com.obtarix.db.StatusJsonHistoricoUltimoCoachingDao;
import br.com.obtarix.db.StatusJsonEstoqueEpiDao;
import br.com.obtarix.db.StatusJsonFacilitiesCronogramaDao;
import br.com.obtarix.db.StatusJsonMaterialBandeiraDao;
import br.com.obtarix.db.StatusJsonSolicitacaoMaterialRealizadoMesDao;
import br.com.obtarix.db.StatusJsonGrupoProdutoCompletoDao;
import br.com.obtarix.db.StatusJsonFormularioCategoriaDao;
import br.com.obtarix.db.StatusJsonHistoricoUltimoPdvIdealDao;
import br.com.obtarix.db.StatusJsonFilialSubordinadoDao;
import br.com.obtarix.db.StatusJsonQuestionarioRealizadoPeriodoDao;
import br.com.obtarix.db.StatusJsonProdutoImpostoDao;
import br.com.obtarix.db.StatusJsonProdutoPrecoClienteDao;
import br.com.obtarix.db.StatusJsonUsuarioMultiplaEscolhaDao;
import br.com.obtarix.db.StatusJsonContatoEscolaDao;
import br.com.obtarix.db.StatusJsonMetaMatinalDetalhadoDao;
import br.com.obtarix.db.StatusJsonMetaMatinalResumoDao;
import br.com.obtarix.db.StatusJsonVerbaDao;
import br.com.obtarix.db.StatusJsonTabAvaliacaoDao;
import br.com.obtarix.db.StatusJsonEstoqueProdutoPedidoDao;
import br.com.obtarix.db.StatusJsonTabStatusTarefaDao;
import br.com.obtarix.db.StatusJsonDashboardCronogramaTarefaDao;
import br.com.obtarix.db.StatusJsonImagemRespostaCronogramaDao;
import br.com.obtarix.db.StatusJsonBonusVendasDao;
import br.com.obtarix.db.StatusJsonClienteUsuarioLogadoDao;
import br.com.obtarix.db.StatusJsonFacilitiesCronogramaFormularioDao;
import br.com.obtarix.db.StatusJsonQuestionarioRealizadoDao;
import br.com.obtarix.db.StatusJsonProcessoRetornoDao;
import br.com.obtarix.db.StatusJsonProcessoAtividadeRetornoDao;
import br.com.obtarix.db.StatusJsonAgendaAlunoSportsAppDao;
import br.com.obtarix.db.StatusJsonVerificaObrigatoriedadeFormularioDao;
import br.com.obtarix.db.DataStatusJsonSubordinadoDao;
import br.com.obtarix.db.DataStatusJsonFormularioDao;
import br.com.obtarix.db.DataStatusJsonQuestionarioDao;
import br.com.obtarix.db.DataStatusJsonQuestionarioCriterioDao;
import br.com.obtarix.db.DataStatusJsonFormularioFluxoDao;
import br.com.obtarix.db.DataStatusJsonCanalDao;
import br.com.obtarix.db.DataStatusJsonDiretoriaDao;
import br.com.obtarix.db.DataStatusJsonFilialDao;
import br.com.obtarix.db.DataStatusJsonRegionalDao;
import br.com.obtarix.db.DataStatusJsonUsuarioCanalDao;
import br.com.obtarix.db.DataStatusJsonUsuarioDiretoriaDao;
import br.com.obtarix.db.DataStatusJsonUsuarioFilialDao;
import br.com.obtarix.db.DataStatusJsonUsuarioRegionalDao;
import br.com.obtarix.db.DataStatusJsonObjetoProdutoDao;
import br.com.obtarix.db.DataStatusJsonAreaDao;
import br.com.obtarix.db.DataStatusJsonClienteDao;
import br.com.obtarix.db.DataStatusMetodoDao;
import br.com.obtarix.db.DataStatusCategoriaSubCategoriaDao;
import br.com.obtarix.db.DataStatusSubCategoriaMarcaDao;
import br.com.obtarix.db.DataStatusDivulgacaoProdutoDao;
import br.com.obtarix.db.DataStatusDivulgacaoProdutoTipoDivulgacaoDao;
import br.com.obtarix.db.DataStatusUsuarioClienteDao;
import br.com.obtarix.db.DataStatusQuestionarioItemDao;
import br.com.obtarix.db.DataStatusUsuarioClienteAgendaDao;
import br.com.obtarix.db.DataStatusRegraDao;
import br.com.obtarix.db.DataStatusSubFuncionalidadeDao;
import br.com.obtarix.db.DataStatusHistoricoAvaliacaoDao;
import br.com.obtarix.db.DataStatusMidiaDao;
import br.com.obtarix.db.DataStatusMinhaLinhaTempoDao;
import br.com.obtarix.db.DataStatusMinhasContribuicoesDao;
import br.com.obtarix.db.DataStatusTabsMidiaDao;
import br.com.obtarix.db.DataStatusNoticiaDao;
import br.com.obtarix.db.DataStatusClienteRealizadoSemanaDao;
import br.com.obtarix.db.DataStatusLocalizacaoUsuarioDao;
import br.com.obtarix.db.DataStatusDuvidaFrequenteDao;
import br.com.obtarix.db.DataStatusChamadoDao;
import br.com.obtarix.db.DataStatusDeslocamentoDao;
import br.com.obtarix.db.DataStatusValorDao;
import br.com.obtarix.db.DataStatusRotasUsuarioDao;
import br.com.obtarix.db.DataStatusAplicativoEmbarcadoDao;
import br.com.obtarix.db.DataStatusSegmentoDao;
import br.com.obtarix.db.DataStatusEstadoDao;
import br.com.obtarix.db.DataStatusClienteBDObtarixDao;
import br.com.obtarix.db.DataStatusFormularioPaiFilhoDao;
import br.com.obtarix.db.DataStatusDescontoDao;
import br.com.obtarix.db.DataStatusTabsPedidoDao;
import br.com.obtarix.db.DataStatusPedidoDao;
import br.com.obtarix.db.DataStatusCondicaoPagamentoDao;
import br.com.obtarix.db.DataStatusObjetoProdutoPrecoDao;
import br.com.obtarix.db.DataStatusEstoqueDao;
import br.com.obtarix.db.DataStatusLogisticaDao;
import br.com.obtarix.db.DataStatusSugestaoPedidoDao;
import br.com.obtarix.db.DataStatusExtratoFinanceiroDao;
import br.com.obtarix.db.DataStatusUsuarioChatDao;
import br.com.obtarix.db.DataStatusQuestionarioHierarquiaDao;
import br.com.obtarix.db.DataStatusTipologiaDao;
import br.com.obtarix.db.DataStatusAlertaDao;
import br.com.obtarix.db.DataStatusAgendaCalendarioDao;
import br.com.obtarix.db.DataStatusMetodoEstruturaDao;
import br.com.obtarix.db.DataStatusTipoAgendaJustificativaDao;
import br.com.obtarix.db.DataStatusFormularioItemDao;
import br.com.obtarix.db.DataStatusAtividadeDao;
import br.com.obtarix.db.DataStatusAtendimentoDao;
import br.com.obtarix.db.DataStatusPainelEquipeDao;
import br.com.obtarix.db.DataStatusPainelEquipeDetalheDao;
import br.com.obtarix.db.DataStatusClienteFormularioDao;
import br.com.obtarix.db.DataStatusApontamentoSubordinadoDao;
import br.com.obtarix.db.DataStatusApontamentoSubordinadosDetalheDao;
import br.com.obtarix.db.DataStatusTipoDeslocamentoAprovacaoDao;
import br.com.obtarix.db.DataStatusControleHoraUsuarioAtividadeDao;
import br.com.obtarix.db.DataStatusHumorHistoricoDao;
import br.com.obtarix.db.DataStatusTipoRotaJustificativaDao;
import br.com.obtarix.db.DataStatusNivelGameDao;
import br.com.obtarix.db.DataStatusDiaAgendaUsuarioDao;
import br.com.obtarix.db.DataStatusRelatorioMetaIndicadorDao;
import br.com.obtarix.db.DataStatusLeadDao;
import br.com.obtarix.db.DataStatusLeadProdutoInteresseDao;
import br.com.obtarix.db.DataStatusTipoAtividadeLeadDao;
import br.com.obtarix.db.DataStatusProdutoLeadDao;
import br.com.obtarix.db.DataStatusHistoricoLeadDao;
import br.com.obtarix.db.DataStatusTipoFaseLeadDao;
import br.com.obtarix.db.DataStatusTipoOrigemLeadDao;
import br.com.obtarix.db.DataStatusPerformanceUsuarioDao;
import br.com.obtarix.db.DataStatusPerformanceUsuarioDetalheDao;
import br.com.obtarix.db.DataStatusMetaIndicadorSinteticoUsuarioDao;
import br.com.obtarix.db.DataStatusPlanoAcaoDao;
import br.com.obtarix.db.DataStatusCursoDao;
import br.com.obtarix.db.DataStatusTurmaDao;
import br.com.obtarix.db.DataStatusAlunoDao;
import br.com.obtarix.db.DataStatusCheckFuncionalidadeDao;
import br.com.obtarix.db.DataStatusChamadaDao;
import br.com.obtarix.db.DataStatusEtapaModuloCursoDao;
import br.com.obtarix.db.DataStatusRetornaDataUltimaPesquisaDao;
import br.com.obtarix.db.DataStatusHistoricoLeadAgendadoDao;
import br.com.obtarix.db.DataStatusCalculoMetaDao;
import br.com.obtarix.db.DataStatusProdutoLeadArquivoDao;
import br.com.obtarix.db.DataStatusMaterialDao;
import br.com.obtarix.db.DataStatusSolicitacaoMaterialDao;
import br.com.obtarix.db.DataStatusAvaliacaoStatusDao;
import br.com.obtarix.db.DataStatusStatusSolicitacaoMaterialDao;
import br.com.obtarix.db.DataStatusLocalFacilitiesDao;
import br.com.obtarix.db.DataStatusLocalFacilitiesFormularioDao;
import br.com.obtarix.db.DataStatusPerformanceHierarquiaDao;
import br.com.obtarix.db.DataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao;
import br.com.obtarix.db.DataStatusGraficoAvaliacaoAlunoDao;
import br.com.obtarix.db.DataStatusMetaApuracaoDao;
import br.com.obtarix.db.DataStatusIndicadorPerformanceAjudaDao;
import br.com.obtarix.db.DataStatusMetodologiaDao;
import br.com.obtarix.db.DataStatusTipoTabRepositorioMidiaDao;
import br.com.obtarix.db.DataStatusRepositorioMidiaDao;
import br.com.obtarix.db.DataStatusPlanoAulaDao;
import br.com.obtarix.db.DataStatusMetaClienteDao;
import br.com.obtarix.db.DataStatusFormularioRealizadoDiaDao;
import br.com.obtarix.db.DataStatusEtapaModuloCursoGabaritoDao;
import br.com.obtarix.db.DataStatusUsuarioClienteAgendaEfetividadeDao;
import br.com.obtarix.db.DataStatusAprovarAgendaJustificativaDao;
import br.com.obtarix.db.DataStatusMetaDao;
import br.com.obtarix.db.DataStatusJsonHistoricoUltimoCoachingDao;
import br.com.obtarix.db.DataStatusJsonEstoqueEpiDao;
import br.com.obtarix.db.DataStatusJsonFacilitiesCronogramaDao;
import br.com.obtarix.db.DataStatusMaterialBandeiraDao;
import br.com.obtarix.db.DataStatusSolicitacaoMaterialRealizadoMesDao;
import br.com.obtarix.db.DataStatusGrupoProdutoCompletoDao;
import br.com.obtarix.db.DataStatusFormularioCategoriaDao;
import br.com.obtarix.db.DataStatusHistoricoUltimoPdvIdealDao;
import br.com.obtarix.db.DataStatusJsonFilialSubordinadoDao;
import br.com.obtarix.db.DataStatusQuestionarioRealizadoPeriodoDao;
import br.com.obtarix.db.DataStatusProdutoImpostoDao;
import br.com.obtarix.db.DataStatusProdutoPrecoClienteDao;
import br.com.obtarix.db.DataStatusUsuarioMultiplaEscolhaDao;
import br.com.obtarix.db.DataStatusContatoEscolaDao;
import br.com.obtarix.db.DataStatusMetaMatinalDetalhadoDao;
import br.com.obtarix.db.DataStatusMetaMatinalResumoDao;
import br.com.obtarix.db.DataStatusVerbaDao;
import br.com.obtarix.db.DataStatusTabAvaliacaoDao;
import br.com.obtarix.db.DataStatusEstoqueProdutoPedidoDao;
import br.com.obtarix.db.DataStatusTabStatusTarefaDao;
import br.com.obtarix.db.DataStatusDashboardCronogramaTarefaDao;
import br.com.obtarix.db.DataStatusImagemRespostaCronogramaDao;
import br.com.obtarix.db.DataStatusBonusVendasDao;
import br.com.obtarix.db.DataStatusClienteUsuarioLogadoDao;
import br.com.obtarix.db.DataStatusFacilitiesCronogramaFormularioDao;
import br.com.obtarix.db.DataStatusQuestionarioRealizadoDao;
import br.com.obtarix.db.DataStatusProcessoRetornoDao;
import br.com.obtarix.db.DataStatusProcessoAtividadeRetornoDao;
import br.com.obtarix.db.DataStatusAgendaAlunoSportsAppDao;
import br.com.obtarix.db.DataStatusVerificaObrigatoriedadeFormularioDao;
import br.com.obtarix.db.LoginDao;
import br.com.obtarix.db.UsuarioLogadoDao;
import br.com.obtarix.db.SubordinadoDao;
import br.com.obtarix.db.FormularioDao;
import br.com.obtarix.db.QuestionarioDao;
import br.com.obtarix.db.QuestionarioCriterioDao;
import br.com.obtarix.db.FormularioFluxoDao;
import br.com.obtarix.db.OperationDao;
import br.com.obtarix.db.CanalDao;
import br.com.obtarix.db.DiretoriaDao;
import br.com.obtarix.db.FilialDao;
import br.com.obtarix.db.RegionalDao;
import br.com.obtarix.db.UsuarioCanalDao;
import br.com.obtarix.db.UsuarioDiretoriaDao;
import br.com.obtarix.db.UsuarioFilialDao;
import br.com.obtarix.db.UsuarioRegionalDao;
import br.com.obtarix.db.ObjetoProdutoDao;
import br.com.obtarix.db.AreaFuncionalidadeDao;
import br.com.obtarix.db.ClienteDao;
import br.com.obtarix.db.AvaliacaoDao;
import br.com.obtarix.db.AvaliacaoClienteDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao;
import br.com.obtarix.db.AvaliacaoImagemDao;
import br.com.obtarix.db.CategoriaSubCategoriaDao;
import br.com.obtarix.db.SubCategoriaMarcaDao;
import br.com.obtarix.db.DivulgacaoProdutoDao;
import br.com.obtarix.db.DivulgacaoProdutoTipoDivulgacaoDao;
import br.com.obtarix.db.UsuarioClienteDao;
import br.com.obtarix.db.AvaliacaoQuestionarioDao;
import br.com.obtarix.db.AvaliacaoRetornoDao;
import br.com.obtarix.db.AvaliacaoRetornoDetalhadoDao;
import br.com.obtarix.db.AvaliacaoRetornoDetalhadoQuestionarioDao;
import br.com.obtarix.db.VersaoAppDao;
import br.com.obtarix.db.AvaliacaoQuestionarioItemDao;
import br.com.obtarix.db.QuestionarioItemDao;
import br.com.obtarix.db.UsuarioClienteAgendaDao;
import br.com.obtarix.db.RegraDao;
import br.com.obtarix.db.SubFuncionalidadeDao;
import br.com.obtarix.db.HistoricoAvaliacaoDao;
import br.com.obtarix.db.HistoricoAvaliacaoDetalheDao;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalheDao;
import br.com.obtarix.db.MidiaDao;
import br.com.obtarix.db.MinhaLinhaTempoDao;
import br.com.obtarix.db.MinhaLinhaTempoDetalheDao;
import br.com.obtarix.db.MinhasContribuicoesDao;
import br.com.obtarix.db.TabsMidiaDao;
import br.com.obtarix.db.NoticiaDao;
import br.com.obtarix.db.TrackerDao;
import br.com.obtarix.db.DeslocamentoDao;
import br.com.obtarix.db.LocalIntermediarioDao;
import br.com.obtarix.db.ClienteRealizadoSemanaDao;
import br.com.obtarix.db.LocalizacaoUsuarioDao;
import br.com.obtarix.db.LocalizacaoUsuarioDetalheDao;
import br.com.obtarix.db.DuvidaFrequenteDao;
import br.com.obtarix.db.ChamadoDao;
import br.com.obtarix.db.ChamadoAnexoDao;
import br.com.obtarix.db.IndicadoresUsuarioLogadoDao;
import br.com.obtarix.db.IndicadoresDetalheUsuarioLogadoDao;
import br.com.obtarix.db.ValorDao;
import br.com.obtarix.db.DetalheApontamentoDao;
import br.com.obtarix.db.SincronismoDao;
import br.com.obtarix.db.RotaUsuarioDao;
import br.com.obtarix.db.RotaClienteDao;
import br.com.obtarix.db.RotaRespostaDao;
import br.com.obtarix.db.RotaClienteRespostaDao;
import br.com.obtarix.db.RotaClienteQuestionarioRespostaDao;
import br.com.obtarix.db.AplicativoEmbarcadoDao;
import br.com.obtarix.db.ClienteHunterDao;
import br.com.obtarix.db.ContatoHunterDao;
import br.com.obtarix.db.EnderecoHunterDao;
import br.com.obtarix.db.ReferenciaComercialHunterDao;
import br.com.obtarix.db.ClienteProspeccaoHunterDao;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunterDao;
import br.com.obtarix.db.ClienteProspeccaoItemHunterDao;
import br.com.obtarix.db.SegmentoDao;
import br.com.obtarix.db.EstadoDao;
import br.com.obtarix.db.CidadeDao;
import br.com.obtarix.db.ClienteBDObtarixDao;
import br.com.obtarix.db.FormularioPaiFilhoDao;
import br.com.obtarix.db.AssuntoDuvidasFrequentesDao;
import br.com.obtarix.db.PedidoDao;
import br.com.obtarix.db.PedidoItemRequisicaoDao;
import br.com.obtarix.db.PedidoAprovacaoDao;
import br.com.obtarix.db.PedidoItemDescontoRequisicaoDao;
import br.com.obtarix.db.DescontoDao;
import br.com.obtarix.db.PedidoEstoqueRequisicaoDao;
import br.com.obtarix.db.TabsPedidoDao;
import br.com.obtarix.db.CondicaoPagamentoDao;
import br.com.obtarix.db.ObjetoProdutoPrecoDao;
import br.com.obtarix.db.EstoqueDao;
import br.com.obtarix.db.EstoqueItemDao;
import br.com.obtarix.db.LogisticaDao;
import br.com.obtarix.db.LogisticaItemDao;
import br.com.obtarix.db.InOutDao;
import br.com.obtarix.db.ItemPedidoObjetoProdutoDao;
import br.com.obtarix.db.TipoPagamentoDao;
import br.com.obtarix.db.FaturamentoDao;
import br.com.obtarix.db.PedidoPagamentoDao;
import br.com.obtarix.db.SugestaoClienteDao;
import br.com.obtarix.db.SugestaoProdutoDao;
import br.com.obtarix.db.ExtratoFinanceiroDao;
import br.com.obtarix.db.ExtratoFinanceiroDetalheDao;
import br.com.obtarix.db.UsuarioChatDao;
import br.com.obtarix.db.QuestionarioHierarquiaDao;
import br.com.obtarix.db.NotificacaoDao;
import br.com.obtarix.db.ClienteEdicaoDao;
import br.com.obtarix.db.EnderecoDao;
import br.com.obtarix.db.ContatoDao;
import br.com.obtarix.db.TipologiaDao;
import br.com.obtarix.db.StatusDao;
import br.com.obtarix.db.AlertaDao;
import br.com.obtarix.db.AgendaJustificativaDao;
import br.com.obtarix.db.AgendaJustificativaImagemDao;
import br.com.obtarix.db.AgendaCalendarioDao;
import br.com.obtarix.db.CheckPointDao;
import br.com.obtarix.db.HistoricoChamadaDao;
import br.com.obtarix.db.MetodoEstruturaDao;
import br.com.obtarix.db.TipoAgendaJustificativaDao;
import br.com.obtarix.db.HistoricoNotificacaoDao;
import br.com.obtarix.db.ControladorDao;
import br.com.obtarix.db.FormularioItemDao;
import br.com.obtarix.db.AvaliacaoLocalizacaoDao;
import br.com.obtarix.db.AtividadeDao;
import br.com.obtarix.db.ProcessoDao;
import br.com.obtarix.db.ProcessoAtividadeDao;
import br.com.obtarix.db.ProcessoAtividadeQuestionarioDao;
import br.com.obtarix.db.ProcessoAtividadeQuestionarioItemDao;
import br.com.obtarix.db.AtividadeFormularioDao;
import br.com.obtarix.db.AtividadeImagemDao;
import br.com.obtarix.db.AtendimentoDao;
import br.com.obtarix.db.AtendimentoDetalheDao;
import br.com.obtarix.db.PainelEquipeDao;
import br.com.obtarix.db.PainelEquipeStatusDao;
import br.com.obtarix.db.PainelEquipeResultadoDao;
import br.com.obtarix.db.PainelEquipeAfastamentoDao;
import br.com.obtarix.db.PainelEquipeDetalheDao;
import br.com.obtarix.db.ClienteFormularioDao;
import br.com.obtarix.db.ApontamentoSubordinadoDao;
import br.com.obtarix.db.ApontamentoSubordinadosDetalheDao;
import br.com.obtarix.db.DeslocamentoAprovacaoDao;
import br.com.obtarix.db.TipoDeslocamentoAprovacaoDao;
import br.com.obtarix.db.ControleHoraUsuarioAtividadeDao;
import br.com.obtarix.db.SolicitaUsuarioProcessoDao;
import br.com.obtarix.db.RankingDao;
import br.com.obtarix.db.RankingTabDao;
import br.com.obtarix.db.StatusHumorDao;
import br.com.obtarix.db.HumorDao;
import br.com.obtarix.db.HumorHistoricoDao;
import br.com.obtarix.db.PerfilRankingDao;
import br.com.obtarix.db.ConquistaGameDao;
import br.com.obtarix.db.RotaImagemRespostaDao;
import br.com.obtarix.db.RotaClienteQuestionarioItemRespostaDao;
import br.com.obtarix.db.TipoRotaJustificativaDao;
import br.com.obtarix.db.RotaJustificativaDao;
import br.com.obtarix.db.NivelGameDao;
import br.com.obtarix.db.DetalheRankingUsuarioDao;
import br.com.obtarix.db.DetalheRankingTabDao;
import br.com.obtarix.db.DetalheRankingDetalheDao;
import br.com.obtarix.db.DiaAgendaUsuarioDao;
import br.com.obtarix.db.RelatorioMetaTipoIndicadorDao;
import br.com.obtarix.db.RelatorioMetaIndicadorDao;
import br.com.obtarix.db.LeadDao;
import br.com.obtarix.db.LeadProdutoInteresseDao;
import br.com.obtarix.db.TipoAtividadeLeadDao;
import br.com.obtarix.db.ProdutoLeadDao;
import br.com.obtarix.db.HistoricoLeadDao;
import br.com.obtarix.db.TipoFaseLeadDao;
import br.com.obtarix.db.TipoOrigemLeadDao;
import br.com.obtarix.db.PerformanceUsuarioDao;
import br.com.obtarix.db.RelatorioDetalhePesquisaIndicadorDao;
import br.com.obtarix.db.PerformanceUsuarioDetalheDao;
import br.com.obtarix.db.PerformanceUsuarioDetalheClienteDao;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioDao;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioDetalhadoDao;
import br.com.obtarix.db.PlanoAcaoDao;
import br.com.obtarix.db.CursoDao;
import br.com.obtarix.db.TurmaDao;
import br.com.obtarix.db.AlunoDao;
import br.com.obtarix.db.CheckFuncionalidadeDao;
import br.com.obtarix.db.ChamadaDao;
import br.com.obtarix.db.ChamadaAlunoDao;
import br.com.obtarix.db.EtapaModuloCursoDao;
import br.com.obtarix.db.ProgressoEtapaModuloCursoDao;
import br.com.obtarix.db.ProgressoEtapaModuloCursoQuestionarioDao;
import br.com.obtarix.db.ProgressoEtapaModuloCursoQuestionarioItemDao;
import br.com.obtarix.db.PerfilAlunoDao;
import br.com.obtarix.db.PerformanceAlunoDao;
import br.com.obtarix.db.PerformanceAlunoIndicadorDao;
import br.com.obtarix.db.AntopometricaAlunoIndicadorDao;
import br.com.obtarix.db.TecnicaAlunoIndicadoDao;
import br.com.obtarix.db.FisicaAlunoIndicadorDao;
import br.com.obtarix.db.ObservacaoMedicaDao;
import br.com.obtarix.db.AvaliacaoPerformanceDao;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoDao;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicadorDao;
import br.com.obtarix.db.RetornaDataUltimaPesquisaDao;
import br.com.obtarix.db.FiltroDao;
import br.com.obtarix.db.HistoricoLeadAgendadoDao;
import br.com.obtarix.db.RelatorioCalculoMetaDao;
import br.com.obtarix.db.RelatorioCalculoMetaDetalheDao;
import br.com.obtarix.db.CalculoMetaSinteticoDao;
import br.com.obtarix.db.LeadArquivoDao;
import br.com.obtarix.db.ProdutoLeadArquivoDao;
import br.com.obtarix.db.ZonaDesempenhoDao;
import br.com.obtarix.db.MaterialDao;
import br.com.obtarix.db.SolicitacaoMaterialDao;
import br.com.obtarix.db.SolicitacaoMaterialItemDao;
import br.com.obtarix.db.AvaliacaoStatusDao;
import br.com.obtarix.db.StatusSolicitacaoMaterialDao;
import br.com.obtarix.db.LocalFacilitiesDao;
import br.com.obtarix.db.LocalFacilitiesFormularioDao;
import br.com.obtarix.db.AvaliacaoFacilitiesDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioItemDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagemDao;
import br.com.obtarix.db.PerformanceHierarquiaDao;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioHierarquiaDao;
import br.com.obtarix.db.GraficoAvaliacaoAlunoDao;
import br.com.obtarix.db.MetaApuracaoDao;
import br.com.obtarix.db.IndicadorPerformanceAjudaDao;
import br.com.obtarix.db.IndicadorPerformanceAjudaImagemDao;
import br.com.obtarix.db.MetodologiaDao;
import br.com.obtarix.db.MetodologiaImagemDao;
import br.com.obtarix.db.TipoTabRepositorioMidiaDao;
import br.com.obtarix.db.RepositorioMidiaDao;
import br.com.obtarix.db.PlanoAulaDao;
import br.com.obtarix.db.ExercicioDao;
import br.com.obtarix.db.ExercicioIndicadorDao;
import br.com.obtarix.db.ExercicioImagemDao;
import br.com.obtarix.db.MetaClienteDao;
import br.com.obtarix.db.MetodologiaLeituraDao;
import br.com.obtarix.db.ValidacaoFacialDao;
import br.com.obtarix.db.JsonIdDao;
import br.com.obtarix.db.TermoDao;
import br.com.obtarix.db.FormularioRealizadoDiaDao;
import br.com.obtarix.db.ChamadoHistoricoDao;
import br.com.obtarix.db.FlagInclusaoDao;
import br.com.obtarix.db.EtapaModuloCursoGabaritoDao;
import br.com.obtarix.db.EtapaModuloCursoGabaritoDetalheDao;
import br.com.obtarix.db.UsuarioAgendaEfetividadeDao;
import br.com.obtarix.db.UsuarioClienteAgendaEfetividadeDetalheDao;
import br.com.obtarix.db.AprovarAgendaJustificativaDao;
import br.com.obtarix.db.AvaliacaoIdealRetornoDao;
import br.com.obtarix.db.AvaliacaoIdealRetornoDescricaoDao;
import br.com.obtarix.db.AvaliacaoIdealRetornoIndicadorDao;
import br.com.obtarix.db.AvaliacaoIdealRetornoValorDao;
import br.com.obtarix.db.MetaDao;
import br.com.obtarix.db.SolicitacaoMaterialClienteRespostaDao;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioRespostaDao;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioItemRespostaDao;
import br.com.obtarix.db.OcorrenciaPontoEletronicoDao;
import br.com.obtarix.db.HistoricoUltimoCoachingDao;
import br.com.obtarix.db.EstoqueEpiDao;
import br.com.obtarix.db.RespostaMidiaEPIDao;
import br.com.obtarix.db.RespostaMidiaEPIQuestionarioRespostaDao;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.db.FacilitiesCronogramaDao;
import br.com.obtarix.db.FacilitiesCronogramaTarefasDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefaDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionarioDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionarioItemDao;
import br.com.obtarix.db.MaterialBandeiraDao;
import br.com.obtarix.db.ObjetoTransferenciaDao;
import br.com.obtarix.db.RelogioOfficeDao;
import br.com.obtarix.db.SolicitacaoMaterialRealizadoMesDao;
import br.com.obtarix.db.GrupoProdutoCompletoDao;
import br.com.obtarix.db.FormularioCategoriaDao;
import br.com.obtarix.db.ClienteAdicionadoDao;
import br.com.obtarix.db.HistoricoUltimoPdvIdealDao;
import br.com.obtarix.db.FilialSubordinadoDao;
import br.com.obtarix.db.QuestionarioRealizadoPeriodoDao;
import br.com.obtarix.db.ProdutoImpostoDao;
import br.com.obtarix.db.ProdutoPrecoClienteDao;
import br.com.obtarix.db.PedidoPrecoEditadoDao;
import br.com.obtarix.db.UsuarioMultiplaEscolhaDao;
import br.com.obtarix.db.EstoqueConsultadoDao;
import br.com.obtarix.db.ContatoEscolaDao;
import br.com.obtarix.db.MetaMatinalDetalhadoDao;
import br.com.obtarix.db.MetaMatinalSubCategoriaDao;
import br.com.obtarix.db.MetaMatinalProdutoDao;
import br.com.obtarix.db.MetaMatinalDao;
import br.com.obtarix.db.MetaMatinalUsuarioDao;
import br.com.obtarix.db.MetaMatinalProdutoDiasDao;
import br.com.obtarix.db.MetaMatinalResumoDao;
import br.com.obtarix.db.ProdutoBonificacaoDao;
import br.com.obtarix.db.VerbaDao;
import br.com.obtarix.db.VerbaDetalheDao;
import br.com.obtarix.db.CameraStatusDao;
import br.com.obtarix.db.TabAvaliacaoDao;
import br.com.obtarix.db.EstoqueProdutoPedidoDao;
import br.com.obtarix.db.TabStatusTarefaDao;
import br.com.obtarix.db.DashboardCronogramaTarefaDao;
import br.com.obtarix.db.ImagemRespostaCronogramaDao;
import br.com.obtarix.db.BonusVendasDao;
import br.com.obtarix.db.RealizadoBonusVendasDao;
import br.com.obtarix.db.ClienteUsuarioLogadoDao;
import br.com.obtarix.db.FacilitiesCronogramaFormularioDao;
import br.com.obtarix.db.QuestionarioRealizadoDao;
import br.com.obtarix.db.PontosLayoutParamsDao;
import br.com.obtarix.db.ArquivoBase64Dao;
import br.com.obtarix.db.TipoTabPerformanceDao;
import br.com.obtarix.db.AgendaAlunoSportsAppDao;
import br.com.obtarix.db.VerificaObrigatoriedadeFormularioDao;

// THIS CODE IS GENERATED BY greenDAO, DO NOT EDIT.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig statusJsonErrosDaoConfig;
    private final DaoConfig statusJsonLoginDaoConfig;
    private final DaoConfig statusJsonUsuarioLogadoDaoConfig;
    private final DaoConfig statusJsonUsuarioSubordinadoDaoConfig;
    private final DaoConfig statusJsonFormularioDaoConfig;
    private final DaoConfig statusJsonQuestionarioDaoConfig;
    private final DaoConfig statusJsonQuestionarioCriterioDaoConfig;
    private final DaoConfig statusJsonFormularioFluxoDaoConfig;
    private final DaoConfig statusJsonServiceDaoConfig;
    private final DaoConfig statusJsonCanalDaoConfig;
    private final DaoConfig statusJsonDiretoriaDaoConfig;
    private final DaoConfig statusJsonFilialDaoConfig;
    private final DaoConfig statusJsonRegionalDaoConfig;
    private final DaoConfig statusJsonUsuarioCanalDaoConfig;
    private final DaoConfig statusJsonUsuarioDiretoriaDaoConfig;
    private final DaoConfig statusJsonUsuarioFilialDaoConfig;
    private final DaoConfig statusJsonUsuarioRegionalDaoConfig;
    private final DaoConfig statusJsonObjetoProdutoDaoConfig;
    private final DaoConfig statusJsonAreaDaoConfig;
    private final DaoConfig statusJsonClienteDaoConfig;
    private final DaoConfig statusJsonCategoriaSubCategoriaDaoConfig;
    private final DaoConfig statusJsonSubCategoriaMarcaDaoConfig;
    private final DaoConfig statusJsonDivulgacaoProdutoDaoConfig;
    private final DaoConfig statusJsonDivulgacaoProdutoTipoDivulgacaoDaoConfig;
    private final DaoConfig statusJsonUsuarioClienteDaoConfig;
    private final DaoConfig statusJsonAvaliacaoRetornoDaoConfig;
    private final DaoConfig statusJsonVersaoAppDaoConfig;
    private final DaoConfig statusJsonQuestionarioItemDaoConfig;
    private final DaoConfig statusJsonUsuarioClienteAgendaDaoConfig;
    private final DaoConfig statusJsonRegraDaoConfig;
    private final DaoConfig statusJsonSubFuncionalidadeDaoConfig;
    private final DaoConfig statusJsonHistoricoAvaliacaoDaoConfig;
    private final DaoConfig statusJsonMidiaDaoConfig;
    private final DaoConfig statusJsonMinhaLinhaTempoDaoConfig;
    private final DaoConfig statusJsonMinhasContribuicoesDaoConfig;
    private final DaoConfig statusJsonTabsMidiaDaoConfig;
    private final DaoConfig statusJsonRankingDaoConfig;
    private final DaoConfig statusJsonNoticiaDaoConfig;
    private final DaoConfig statusJsonClienteRealizadoSemanaDaoConfig;
    private final DaoConfig statusJsonLocalizacaoUsuarioDaoConfig;
    private final DaoConfig statusJsonDuvidaFrequenteDaoConfig;
    private final DaoConfig statusJsonChamadoDaoConfig;
    private final DaoConfig statusJsonIndicadoresUsuarioLogadoDaoConfig;
    private final DaoConfig statusJsonDeslocamentoDaoConfig;
    private final DaoConfig statusJsonValorDaoConfig;
    private final DaoConfig statusJsonRotasUsuarioDaoConfig;
    private final DaoConfig statusJsonAplicativoEmbarcadoDaoConfig;
    private final DaoConfig statusJsonSegmentoDaoConfig;
    private final DaoConfig statusJsonEstadoDaoConfig;
    private final DaoConfig statusJsonClienteBDObtarixDaoConfig;
    private final DaoConfig statusJsonFormularioPaiFilhoDaoConfig;
    private final DaoConfig statusJsonDescontoDaoConfig;
    private final DaoConfig statusJsonTabsPedidoDaoConfig;
    private final DaoConfig statusJsonPedidoDaoConfig;
    private final DaoConfig statusJsonCondicaoPagamentoDaoConfig;
    private final DaoConfig statusJsonObjetoProdutoPrecoDaoConfig;
    private final DaoConfig statusJsonEstoqueDaoConfig;
    private final DaoConfig statusJsonLogisticaDaoConfig;
    private final DaoConfig statusJsonSugestaoPedidoDaoConfig;
    private final DaoConfig statusJsonExtratoFinanceiroDaoConfig;
    private final DaoConfig statusJsonUsuarioChatDaoConfig;
    private final DaoConfig statusJsonQuestionarioHierarquiaDaoConfig;
    private final DaoConfig statusJsonClienteEdicaoDaoConfig;
    private final DaoConfig statusJsonTipologiaDaoConfig;
    private final DaoConfig statusJsonAlertaDaoConfig;
    private final DaoConfig statusJsonAgendaCalendarioDaoConfig;
    private final DaoConfig statusJsonMetodoEstruturaDaoConfig;
    private final DaoConfig statusJsonTipoAgendaJustificativaDaoConfig;
    private final DaoConfig statusJsonFormularioItemDaoConfig;
    private final DaoConfig statusJsonAtividadeDaoConfig;
    private final DaoConfig statusJsonProcessoDaoConfig;
    private final DaoConfig statusJsonAtendimentoDaoConfig;
    private final DaoConfig statusJsonPainelEquipeDaoConfig;
    private final DaoConfig statusJsonPainelEquipeDetalheDaoConfig;
    private final DaoConfig statusJsonClienteFormularioDaoConfig;
    private final DaoConfig statusJsonApontamentoSubordinadoDaoConfig;
    private final DaoConfig statusJsonApontamentoSubordinadosDetalheDaoConfig;
    private final DaoConfig statusJsonTipoDeslocamentoAprovacaoDaoConfig;
    private final DaoConfig statusJsonControleHoraUsuarioAtividadeDaoConfig;
    private final DaoConfig statusJsonHumorDaoConfig;
    private final DaoConfig statusJsonHumorHistoricoDaoConfig;
    private final DaoConfig statusJsonPerfilRankingDaoConfig;
    private final DaoConfig statusJsonTipoRotaJustificativaDaoConfig;
    private final DaoConfig statusJsonNivelGameDaoConfig;
    private final DaoConfig statusJsonDetalheRankingDaoConfig;
    private final DaoConfig statusJsonDiaAgendaUsuarioDaoConfig;
    private final DaoConfig statusJsonRelatorioMetaIndicadorDaoConfig;
    private final DaoConfig statusJsonLeadDaoConfig;
    private final DaoConfig statusJsonLeadProdutoInteresseDaoConfig;
    private final DaoConfig statusJsonTipoAtividadeLeadDaoConfig;
    private final DaoConfig statusJsonProdutoLeadDaoConfig;
    private final DaoConfig statusJsonHistoricoLeadDaoConfig;
    private final DaoConfig statusJsonTipoFaseLeadDaoConfig;
    private final DaoConfig statusJsonTipoOrigemLeadDaoConfig;
    private final DaoConfig statusJsonPerformanceUsuarioDaoConfig;
    private final DaoConfig statusJsonPerformanceUsuarioDetalheDaoConfig;
    private final DaoConfig statusJsonMetaIndicadorSinteticoUsuarioDaoConfig;
    private final DaoConfig statusJsonPlanoAcaoDaoConfig;
    private final DaoConfig statusJsonCursoDaoConfig;
    private final DaoConfig statusJsonTurmaDaoConfig;
    private final DaoConfig statusJsonAlunoDaoConfig;
    private final DaoConfig statusJsonCheckFuncionalidadeDaoConfig;
    private final DaoConfig statusJsonChamadaDaoConfig;
    private final DaoConfig statusJsonEtapaModuloCursoDaoConfig;
    private final DaoConfig statusJsonPerformanceAlunoDaoConfig;
    private final DaoConfig statusJsonRetornaDataUltimaPesquisaDaoConfig;
    private final DaoConfig statusJsonHistoricoLeadAgendadoDaoConfig;
    private final DaoConfig statusJsonCalculoMetaDaoConfig;
    private final DaoConfig statusJsonProdutoLeadArquivoDaoConfig;
    private final DaoConfig statusJsonMaterialDaoConfig;
    private final DaoConfig statusJsonSolicitacaoMaterialDaoConfig;
    private final DaoConfig statusJsonAvaliacaoStatusDaoConfig;
    private final DaoConfig statusJsonStatusSolicitacaoMaterialDaoConfig;
    private final DaoConfig statusJsonLocalFacilitiesDaoConfig;
    private final DaoConfig statusJsonLocalFacilitiesFormularioDaoConfig;
    private final DaoConfig statusJsonPerformanceHierarquiaDaoConfig;
    private final DaoConfig statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig;
    private final DaoConfig statusJsonGraficoAvaliacaoAlunoDaoConfig;
    private final DaoConfig statusJsonMetaApuracaoDaoConfig;
    private final DaoConfig statusJsonIndicadorPerformanceAjudaDaoConfig;
    private final DaoConfig statusJsonMetodologiaDaoConfig;
    private final DaoConfig statusJsonTipoTabRepositorioMidiaDaoConfig;
    private final DaoConfig statusJsonRepositorioMidiaDaoConfig;
    private final DaoConfig statusJsonPlanoAulaDaoConfig;
    private final DaoConfig statusJsonMetaClienteDaoConfig;
    private final DaoConfig statusJsonFormularioRealizadoDiaDaoConfig;
    private final DaoConfig statusJsonEtapaModuloCursoGabaritoDaoConfig;
    private final DaoConfig statusJsonUsuarioClienteAgendaEfetividadeDaoConfig;
    private final DaoConfig statusJsonAprovarAgendaJustificativaDaoConfig;
    private final DaoConfig statusJsonAvaliacaoIdealRetornoDaoConfig;
    private final DaoConfig statusJsonMetaDaoConfig;
    private final DaoConfig statusJsonHistoricoUltimoCoachingDaoConfig;
    private final DaoConfig statusJsonEstoqueEpiDaoConfig;
    private final DaoConfig statusJsonFacilitiesCronogramaDaoConfig;
    private final DaoConfig statusJsonMaterialBandeiraDaoConfig;
    private final DaoConfig statusJsonSolicitacaoMaterialRealizadoMesDaoConfig;
    private final DaoConfig statusJsonGrupoProdutoCompletoDaoConfig;
    private final DaoConfig statusJsonFormularioCategoriaDaoConfig;
    private final DaoConfig statusJsonHistoricoUltimoPdvIdealDaoConfig;
    private final DaoConfig statusJsonFilialSubordinadoDaoConfig;
    private final DaoConfig statusJsonQuestionarioRealizadoPeriodoDaoConfig;
    private final DaoConfig statusJsonProdutoImpostoDaoConfig;
    private final DaoConfig statusJsonProdutoPrecoClienteDaoConfig;
    private final DaoConfig statusJsonUsuarioMultiplaEscolhaDaoConfig;
    private final DaoConfig statusJsonContatoEscolaDaoConfig;
    private final DaoConfig statusJsonMetaMatinalDetalhadoDaoConfig;
    private final DaoConfig statusJsonMetaMatinalResumoDaoConfig;
    private final DaoConfig statusJsonVerbaDaoConfig;
    private final DaoConfig statusJsonTabAvaliacaoDaoConfig;
    private final DaoConfig statusJsonEstoqueProdutoPedidoDaoConfig;
    private final DaoConfig statusJsonTabStatusTarefaDaoConfig;
    private final DaoConfig statusJsonDashboardCronogramaTarefaDaoConfig;
    private final DaoConfig statusJsonImagemRespostaCronogramaDaoConfig;
    private final DaoConfig statusJsonBonusVendasDaoConfig;
    private final DaoConfig statusJsonClienteUsuarioLogadoDaoConfig;
    private final DaoConfig statusJsonFacilitiesCronogramaFormularioDaoConfig;
    private final DaoConfig statusJsonQuestionarioRealizadoDaoConfig;
    private final DaoConfig statusJsonProcessoRetornoDaoConfig;
    private final DaoConfig statusJsonProcessoAtividadeRetornoDaoConfig;
    private final DaoConfig statusJsonAgendaAlunoSportsAppDaoConfig;
    private final DaoConfig statusJsonVerificaObrigatoriedadeFormularioDaoConfig;
    private final DaoConfig dataStatusJsonSubordinadoDaoConfig;
    private final DaoConfig dataStatusJsonFormularioDaoConfig;
    private final DaoConfig dataStatusJsonQuestionarioDaoConfig;
    private final DaoConfig dataStatusJsonQuestionarioCriterioDaoConfig;
    private final DaoConfig dataStatusJsonFormularioFluxoDaoConfig;
    private final DaoConfig dataStatusJsonCanalDaoConfig;
    private final DaoConfig dataStatusJsonDiretoriaDaoConfig;
    private final DaoConfig dataStatusJsonFilialDaoConfig;
    private final DaoConfig dataStatusJsonRegionalDaoConfig;
    private final DaoConfig dataStatusJsonUsuarioCanalDaoConfig;
    private final DaoConfig dataStatusJsonUsuarioDiretoriaDaoConfig;
    private final DaoConfig dataStatusJsonUsuarioFilialDaoConfig;
    private final DaoConfig dataStatusJsonUsuarioRegionalDaoConfig;
    private final DaoConfig dataStatusJsonObjetoProdutoDaoConfig;
    private final DaoConfig dataStatusJsonAreaDaoConfig;
    private final DaoConfig dataStatusJsonClienteDaoConfig;
    private final DaoConfig dataStatusMetodoDaoConfig;
    private final DaoConfig dataStatusCategoriaSubCategoriaDaoConfig;
    private final DaoConfig dataStatusSubCategoriaMarcaDaoConfig;
    private final DaoConfig dataStatusDivulgacaoProdutoDaoConfig;
    private final DaoConfig dataStatusDivulgacaoProdutoTipoDivulgacaoDaoConfig;
    private final DaoConfig dataStatusUsuarioClienteDaoConfig;
    private final DaoConfig dataStatusQuestionarioItemDaoConfig;
    private final DaoConfig dataStatusUsuarioClienteAgendaDaoConfig;
    private final DaoConfig dataStatusRegraDaoConfig;
    private final DaoConfig dataStatusSubFuncionalidadeDaoConfig;
    private final DaoConfig dataStatusHistoricoAvaliacaoDaoConfig;
    private final DaoConfig dataStatusMidiaDaoConfig;
    private final DaoConfig dataStatusMinhaLinhaTempoDaoConfig;
    private final DaoConfig dataStatusMinhasContribuicoesDaoConfig;
    private final DaoConfig dataStatusTabsMidiaDaoConfig;
    private final DaoConfig dataStatusNoticiaDaoConfig;
    private final DaoConfig dataStatusClienteRealizadoSemanaDaoConfig;
    private final DaoConfig dataStatusLocalizacaoUsuarioDaoConfig;
    private final DaoConfig dataStatusDuvidaFrequenteDaoConfig;
    private final DaoConfig dataStatusChamadoDaoConfig;
    private final DaoConfig dataStatusDeslocamentoDaoConfig;
    private final DaoConfig dataStatusValorDaoConfig;
    private final DaoConfig dataStatusRotasUsuarioDaoConfig;
    private final DaoConfig dataStatusAplicativoEmbarcadoDaoConfig;
    private final DaoConfig dataStatusSegmentoDaoConfig;
    private final DaoConfig dataStatusEstadoDaoConfig;
    private final DaoConfig dataStatusClienteBDObtarixDaoConfig;
    private final DaoConfig dataStatusFormularioPaiFilhoDaoConfig;
    private final DaoConfig dataStatusDescontoDaoConfig;
    private final DaoConfig dataStatusTabsPedidoDaoConfig;
    private final DaoConfig dataStatusPedidoDaoConfig;
    private final DaoConfig dataStatusCondicaoPagamentoDaoConfig;
    private final DaoConfig dataStatusObjetoProdutoPrecoDaoConfig;
    private final DaoConfig dataStatusEstoqueDaoConfig;
    private final DaoConfig dataStatusLogisticaDaoConfig;
    private final DaoConfig dataStatusSugestaoPedidoDaoConfig;
    private final DaoConfig dataStatusExtratoFinanceiroDaoConfig;
    private final DaoConfig dataStatusUsuarioChatDaoConfig;
    private final DaoConfig dataStatusQuestionarioHierarquiaDaoConfig;
    private final DaoConfig dataStatusTipologiaDaoConfig;
    private final DaoConfig dataStatusAlertaDaoConfig;
    private final DaoConfig dataStatusAgendaCalendarioDaoConfig;
    private final DaoConfig dataStatusMetodoEstruturaDaoConfig;
    private final DaoConfig dataStatusTipoAgendaJustificativaDaoConfig;
    private final DaoConfig dataStatusFormularioItemDaoConfig;
    private final DaoConfig dataStatusAtividadeDaoConfig;
    private final DaoConfig dataStatusAtendimentoDaoConfig;
    private final DaoConfig dataStatusPainelEquipeDaoConfig;
    private final DaoConfig dataStatusPainelEquipeDetalheDaoConfig;
    private final DaoConfig dataStatusClienteFormularioDaoConfig;
    private final DaoConfig dataStatusApontamentoSubordinadoDaoConfig;
    private final DaoConfig dataStatusApontamentoSubordinadosDetalheDaoConfig;
    private final DaoConfig dataStatusTipoDeslocamentoAprovacaoDaoConfig;
    private final DaoConfig dataStatusControleHoraUsuarioAtividadeDaoConfig;
    private final DaoConfig dataStatusHumorHistoricoDaoConfig;
    private final DaoConfig dataStatusTipoRotaJustificativaDaoConfig;
    private final DaoConfig dataStatusNivelGameDaoConfig;
    private final DaoConfig dataStatusDiaAgendaUsuarioDaoConfig;
    private final DaoConfig dataStatusRelatorioMetaIndicadorDaoConfig;
    private final DaoConfig dataStatusLeadDaoConfig;
    private final DaoConfig dataStatusLeadProdutoInteresseDaoConfig;
    private final DaoConfig dataStatusTipoAtividadeLeadDaoConfig;
    private final DaoConfig dataStatusProdutoLeadDaoConfig;
    private final DaoConfig dataStatusHistoricoLeadDaoConfig;
    private final DaoConfig dataStatusTipoFaseLeadDaoConfig;
    private final DaoConfig dataStatusTipoOrigemLeadDaoConfig;
    private final DaoConfig dataStatusPerformanceUsuarioDaoConfig;
    private final DaoConfig dataStatusPerformanceUsuarioDetalheDaoConfig;
    private final DaoConfig dataStatusMetaIndicadorSinteticoUsuarioDaoConfig;
    private final DaoConfig dataStatusPlanoAcaoDaoConfig;
    private final DaoConfig dataStatusCursoDaoConfig;
    private final DaoConfig dataStatusTurmaDaoConfig;
    private final DaoConfig dataStatusAlunoDaoConfig;
    private final DaoConfig dataStatusCheckFuncionalidadeDaoConfig;
    private final DaoConfig dataStatusChamadaDaoConfig;
    private final DaoConfig dataStatusEtapaModuloCursoDaoConfig;
    private final DaoConfig dataStatusRetornaDataUltimaPesquisaDaoConfig;
    private final DaoConfig dataStatusHistoricoLeadAgendadoDaoConfig;
    private final DaoConfig dataStatusCalculoMetaDaoConfig;
    private final DaoConfig dataStatusProdutoLeadArquivoDaoConfig;
    private final DaoConfig dataStatusMaterialDaoConfig;
    private final DaoConfig dataStatusSolicitacaoMaterialDaoConfig;
    private final DaoConfig dataStatusAvaliacaoStatusDaoConfig;
    private final DaoConfig dataStatusStatusSolicitacaoMaterialDaoConfig;
    private final DaoConfig dataStatusLocalFacilitiesDaoConfig;
    private final DaoConfig dataStatusLocalFacilitiesFormularioDaoConfig;
    private final DaoConfig dataStatusPerformanceHierarquiaDaoConfig;
    private final DaoConfig dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig;
    private final DaoConfig dataStatusGraficoAvaliacaoAlunoDaoConfig;
    private final DaoConfig dataStatusMetaApuracaoDaoConfig;
    private final DaoConfig dataStatusIndicadorPerformanceAjudaDaoConfig;
    private final DaoConfig dataStatusMetodologiaDaoConfig;
    private final DaoConfig dataStatusTipoTabRepositorioMidiaDaoConfig;
    private final DaoConfig dataStatusRepositorioMidiaDaoConfig;
    private final DaoConfig dataStatusPlanoAulaDaoConfig;
    private final DaoConfig dataStatusMetaClienteDaoConfig;
    private final DaoConfig dataStatusFormularioRealizadoDiaDaoConfig;
    private final DaoConfig dataStatusEtapaModuloCursoGabaritoDaoConfig;
    private final DaoConfig dataStatusUsuarioClienteAgendaEfetividadeDaoConfig;
    private final DaoConfig dataStatusAprovarAgendaJustificativaDaoConfig;
    private final DaoConfig dataStatusMetaDaoConfig;
    private final DaoConfig dataStatusJsonHistoricoUltimoCoachingDaoConfig;
    private final DaoConfig dataStatusJsonEstoqueEpiDaoConfig;
    private final DaoConfig dataStatusJsonFacilitiesCronogramaDaoConfig;
    private final DaoConfig dataStatusMaterialBandeiraDaoConfig;
    private final DaoConfig dataStatusSolicitacaoMaterialRealizadoMesDaoConfig;
    private final DaoConfig dataStatusGrupoProdutoCompletoDaoConfig;
    private final DaoConfig dataStatusFormularioCategoriaDaoConfig;
    private final DaoConfig dataStatusHistoricoUltimoPdvIdealDaoConfig;
    private final DaoConfig dataStatusJsonFilialSubordinadoDaoConfig;
    private final DaoConfig dataStatusQuestionarioRealizadoPeriodoDaoConfig;
    private final DaoConfig dataStatusProdutoImpostoDaoConfig;
    private final DaoConfig dataStatusProdutoPrecoClienteDaoConfig;
    private final DaoConfig dataStatusUsuarioMultiplaEscolhaDaoConfig;
    private final DaoConfig dataStatusContatoEscolaDaoConfig;
    private final DaoConfig dataStatusMetaMatinalDetalhadoDaoConfig;
    private final DaoConfig dataStatusMetaMatinalResumoDaoConfig;
    private final DaoConfig dataStatusVerbaDaoConfig;
    private final DaoConfig dataStatusTabAvaliacaoDaoConfig;
    private final DaoConfig dataStatusEstoqueProdutoPedidoDaoConfig;
    private final DaoConfig dataStatusTabStatusTarefaDaoConfig;
    private final DaoConfig dataStatusDashboardCronogramaTarefaDaoConfig;
    private final DaoConfig dataStatusImagemRespostaCronogramaDaoConfig;
    private final DaoConfig dataStatusBonusVendasDaoConfig;
    private final DaoConfig dataStatusClienteUsuarioLogadoDaoConfig;
    private final DaoConfig dataStatusFacilitiesCronogramaFormularioDaoConfig;
    private final DaoConfig dataStatusQuestionarioRealizadoDaoConfig;
    private final DaoConfig dataStatusProcessoRetornoDaoConfig;
    private final DaoConfig dataStatusProcessoAtividadeRetornoDaoConfig;
    private final DaoConfig dataStatusAgendaAlunoSportsAppDaoConfig;
    private final DaoConfig dataStatusVerificaObrigatoriedadeFormularioDaoConfig;
    private final DaoConfig loginDaoConfig;
    private final DaoConfig usuarioLogadoDaoConfig;
    private final DaoConfig subordinadoDaoConfig;
    private final DaoConfig formularioDaoConfig;
    private final DaoConfig questionarioDaoConfig;
    private final DaoConfig questionarioCriterioDaoConfig;
    private final DaoConfig formularioFluxoDaoConfig;
    private final DaoConfig operationDaoConfig;
    private final DaoConfig canalDaoConfig;
    private final DaoConfig diretoriaDaoConfig;
    private final DaoConfig filialDaoConfig;
    private final DaoConfig regionalDaoConfig;
    private final DaoConfig usuarioCanalDaoConfig;
    private final DaoConfig usuarioDiretoriaDaoConfig;
    private final DaoConfig usuarioFilialDaoConfig;
    private final DaoConfig usuarioRegionalDaoConfig;
    private final DaoConfig objetoProdutoDaoConfig;
    private final DaoConfig areaFuncionalidadeDaoConfig;
    private final DaoConfig clienteDaoConfig;
    private final DaoConfig avaliacaoDaoConfig;
    private final DaoConfig avaliacaoClienteDaoConfig;
    private final DaoConfig avaliacaoClienteQuestionarioDaoConfig;
    private final DaoConfig avaliacaoClienteQuestionarioItemDaoConfig;
    private final DaoConfig avaliacaoImagemDaoConfig;
    private final DaoConfig categoriaSubCategoriaDaoConfig;
    private final DaoConfig subCategoriaMarcaDaoConfig;
    private final DaoConfig divulgacaoProdutoDaoConfig;
    private final DaoConfig divulgacaoProdutoTipoDivulgacaoDaoConfig;
    private final DaoConfig usuarioClienteDaoConfig;
    private final DaoConfig avaliacaoQuestionarioDaoConfig;
    private final DaoConfig avaliacaoRetornoDaoConfig;
    private final DaoConfig avaliacaoRetornoDetalhadoDaoConfig;
    private final DaoConfig avaliacaoRetornoDetalhadoQuestionarioDaoConfig;
    private final DaoConfig versaoAppDaoConfig;
    private final DaoConfig avaliacaoQuestionarioItemDaoConfig;
    private final DaoConfig questionarioItemDaoConfig;
    private final DaoConfig usuarioClienteAgendaDaoConfig;
    private final DaoConfig regraDaoConfig;
    private final DaoConfig subFuncionalidadeDaoConfig;
    private final DaoConfig historicoAvaliacaoDaoConfig;
    private final DaoConfig historicoAvaliacaoDetalheDaoConfig;
    private final DaoConfig historicoAvaliacaoSubDetalheDaoConfig;
    private final DaoConfig midiaDaoConfig;
    private final DaoConfig minhaLinhaTempoDaoConfig;
    private final DaoConfig minhaLinhaTempoDetalheDaoConfig;
    private final DaoConfig minhasContribuicoesDaoConfig;
    private final DaoConfig tabsMidiaDaoConfig;
    private final DaoConfig noticiaDaoConfig;
    private final DaoConfig trackerDaoConfig;
    private final DaoConfig deslocamentoDaoConfig;
    private final DaoConfig localIntermediarioDaoConfig;
    private final DaoConfig clienteRealizadoSemanaDaoConfig;
    private final DaoConfig localizacaoUsuarioDaoConfig;
    private final DaoConfig localizacaoUsuarioDetalheDaoConfig;
    private final DaoConfig duvidaFrequenteDaoConfig;
    private final DaoConfig chamadoDaoConfig;
    private final DaoConfig chamadoAnexoDaoConfig;
    private final DaoConfig indicadoresUsuarioLogadoDaoConfig;
    private final DaoConfig indicadoresDetalheUsuarioLogadoDaoConfig;
    private final DaoConfig valorDaoConfig;
    private final DaoConfig detalheApontamentoDaoConfig;
    private final DaoConfig sincronismoDaoConfig;
    private final DaoConfig rotaUsuarioDaoConfig;
    private final DaoConfig rotaClienteDaoConfig;
    private final DaoConfig rotaRespostaDaoConfig;
    private final DaoConfig rotaClienteRespostaDaoConfig;
    private final DaoConfig rotaClienteQuestionarioRespostaDaoConfig;
    private final DaoConfig aplicativoEmbarcadoDaoConfig;
    private final DaoConfig clienteHunterDaoConfig;
    private final DaoConfig contatoHunterDaoConfig;
    private final DaoConfig enderecoHunterDaoConfig;
    private final DaoConfig referenciaComercialHunterDaoConfig;
    private final DaoConfig clienteProspeccaoHunterDaoConfig;
    private final DaoConfig clienteProspeccaoQuestionarioHunterDaoConfig;
    private final DaoConfig clienteProspeccaoItemHunterDaoConfig;
    private final DaoConfig segmentoDaoConfig;
    private final DaoConfig estadoDaoConfig;
    private final DaoConfig cidadeDaoConfig;
    private final DaoConfig clienteBDObtarixDaoConfig;
    private final DaoConfig formularioPaiFilhoDaoConfig;
    private final DaoConfig assuntoDuvidasFrequentesDaoConfig;
    private final DaoConfig pedidoDaoConfig;
    private final DaoConfig pedidoItemRequisicaoDaoConfig;
    private final DaoConfig pedidoAprovacaoDaoConfig;
    private final DaoConfig pedidoItemDescontoRequisicaoDaoConfig;
    private final DaoConfig descontoDaoConfig;
    private final DaoConfig pedidoEstoqueRequisicaoDaoConfig;
    private final DaoConfig tabsPedidoDaoConfig;
    private final DaoConfig condicaoPagamentoDaoConfig;
    private final DaoConfig objetoProdutoPrecoDaoConfig;
    private final DaoConfig estoqueDaoConfig;
    private final DaoConfig estoqueItemDaoConfig;
    private final DaoConfig logisticaDaoConfig;
    private final DaoConfig logisticaItemDaoConfig;
    private final DaoConfig inOutDaoConfig;
    private final DaoConfig itemPedidoObjetoProdutoDaoConfig;
    private final DaoConfig tipoPagamentoDaoConfig;
    private final DaoConfig faturamentoDaoConfig;
    private final DaoConfig pedidoPagamentoDaoConfig;
    private final DaoConfig sugestaoClienteDaoConfig;
    private final DaoConfig sugestaoProdutoDaoConfig;
    private final DaoConfig extratoFinanceiroDaoConfig;
    private final DaoConfig extratoFinanceiroDetalheDaoConfig;
    private final DaoConfig usuarioChatDaoConfig;
    private final DaoConfig questionarioHierarquiaDaoConfig;
    private final DaoConfig notificacaoDaoConfig;
    private final DaoConfig clienteEdicaoDaoConfig;
    private final DaoConfig enderecoDaoConfig;
    private final DaoConfig contatoDaoConfig;
    private final DaoConfig tipologiaDaoConfig;
    private final DaoConfig statusDaoConfig;
    private final DaoConfig alertaDaoConfig;
    private final DaoConfig agendaJustificativaDaoConfig;
    private final DaoConfig agendaJustificativaImagemDaoConfig;
    private final DaoConfig agendaCalendarioDaoConfig;
    private final DaoConfig checkPointDaoConfig;
    private final DaoConfig historicoChamadaDaoConfig;
    private final DaoConfig metodoEstruturaDaoConfig;
    private final DaoConfig tipoAgendaJustificativaDaoConfig;
    private final DaoConfig historicoNotificacaoDaoConfig;
    private final DaoConfig controladorDaoConfig;
    private final DaoConfig formularioItemDaoConfig;
    private final DaoConfig avaliacaoLocalizacaoDaoConfig;
    private final DaoConfig atividadeDaoConfig;
    private final DaoConfig processoDaoConfig;
    private final DaoConfig processoAtividadeDaoConfig;
    private final DaoConfig processoAtividadeQuestionarioDaoConfig;
    private final DaoConfig processoAtividadeQuestionarioItemDaoConfig;
    private final DaoConfig atividadeFormularioDaoConfig;
    private final DaoConfig atividadeImagemDaoConfig;
    private final DaoConfig atendimentoDaoConfig;
    private final DaoConfig atendimentoDetalheDaoConfig;
    private final DaoConfig painelEquipeDaoConfig;
    private final DaoConfig painelEquipeStatusDaoConfig;
    private final DaoConfig painelEquipeResultadoDaoConfig;
    private final DaoConfig painelEquipeAfastamentoDaoConfig;
    private final DaoConfig painelEquipeDetalheDaoConfig;
    private final DaoConfig clienteFormularioDaoConfig;
    private final DaoConfig apontamentoSubordinadoDaoConfig;
    private final DaoConfig apontamentoSubordinadosDetalheDaoConfig;
    private final DaoConfig deslocamentoAprovacaoDaoConfig;
    private final DaoConfig tipoDeslocamentoAprovacaoDaoConfig;
    private final DaoConfig controleHoraUsuarioAtividadeDaoConfig;
    private final DaoConfig solicitaUsuarioProcessoDaoConfig;
    private final DaoConfig rankingDaoConfig;
    private final DaoConfig rankingTabDaoConfig;
    private final DaoConfig statusHumorDaoConfig;
    private final DaoConfig humorDaoConfig;
    private final DaoConfig humorHistoricoDaoConfig;
    private final DaoConfig perfilRankingDaoConfig;
    private final DaoConfig conquistaGameDaoConfig;
    private final DaoConfig rotaImagemRespostaDaoConfig;
    private final DaoConfig rotaClienteQuestionarioItemRespostaDaoConfig;
    private final DaoConfig tipoRotaJustificativaDaoConfig;
    private final DaoConfig rotaJustificativaDaoConfig;
    private final DaoConfig nivelGameDaoConfig;
    private final DaoConfig detalheRankingUsuarioDaoConfig;
    private final DaoConfig detalheRankingTabDaoConfig;
    private final DaoConfig detalheRankingDetalheDaoConfig;
    private final DaoConfig diaAgendaUsuarioDaoConfig;
    private final DaoConfig relatorioMetaTipoIndicadorDaoConfig;
    private final DaoConfig relatorioMetaIndicadorDaoConfig;
    private final DaoConfig leadDaoConfig;
    private final DaoConfig leadProdutoInteresseDaoConfig;
    private final DaoConfig tipoAtividadeLeadDaoConfig;
    private final DaoConfig produtoLeadDaoConfig;
    private final DaoConfig historicoLeadDaoConfig;
    private final DaoConfig tipoFaseLeadDaoConfig;
    private final DaoConfig tipoOrigemLeadDaoConfig;
    private final DaoConfig performanceUsuarioDaoConfig;
    private final DaoConfig relatorioDetalhePesquisaIndicadorDaoConfig;
    private final DaoConfig performanceUsuarioDetalheDaoConfig;
    private final DaoConfig performanceUsuarioDetalheClienteDaoConfig;
    private final DaoConfig metaIndicadorSinteticoUsuarioDaoConfig;
    private final DaoConfig metaIndicadorSinteticoUsuarioDetalhadoDaoConfig;
    private final DaoConfig planoAcaoDaoConfig;
    private final DaoConfig cursoDaoConfig;
    private final DaoConfig turmaDaoConfig;
    private final DaoConfig alunoDaoConfig;
    private final DaoConfig checkFuncionalidadeDaoConfig;
    private final DaoConfig chamadaDaoConfig;
    private final DaoConfig chamadaAlunoDaoConfig;
    private final DaoConfig etapaModuloCursoDaoConfig;
    private final DaoConfig progressoEtapaModuloCursoDaoConfig;
    private final DaoConfig progressoEtapaModuloCursoQuestionarioDaoConfig;
    private final DaoConfig progressoEtapaModuloCursoQuestionarioItemDaoConfig;
    private final DaoConfig perfilAlunoDaoConfig;
    private final DaoConfig performanceAlunoDaoConfig;
    private final DaoConfig performanceAlunoIndicadorDaoConfig;
    private final DaoConfig antopometricaAlunoIndicadorDaoConfig;
    private final DaoConfig tecnicaAlunoIndicadoDaoConfig;
    private final DaoConfig fisicaAlunoIndicadorDaoConfig;
    private final DaoConfig observacaoMedicaDaoConfig;
    private final DaoConfig avaliacaoPerformanceDaoConfig;
    private final DaoConfig avaliacaoPerformanceAlunoDaoConfig;
    private final DaoConfig avaliacaoPerformanceAlunoIndicadorDaoConfig;
    private final DaoConfig retornaDataUltimaPesquisaDaoConfig;
    private final DaoConfig filtroDaoConfig;
    private final DaoConfig historicoLeadAgendadoDaoConfig;
    private final DaoConfig relatorioCalculoMetaDaoConfig;
    private final DaoConfig relatorioCalculoMetaDetalheDaoConfig;
    private final DaoConfig calculoMetaSinteticoDaoConfig;
    private final DaoConfig leadArquivoDaoConfig;
    private final DaoConfig produtoLeadArquivoDaoConfig;
    private final DaoConfig zonaDesempenhoDaoConfig;
    private final DaoConfig materialDaoConfig;
    private final DaoConfig solicitacaoMaterialDaoConfig;
    private final DaoConfig solicitacaoMaterialItemDaoConfig;
    private final DaoConfig avaliacaoStatusDaoConfig;
    private final DaoConfig statusSolicitacaoMaterialDaoConfig;
    private final DaoConfig localFacilitiesDaoConfig;
    private final DaoConfig localFacilitiesFormularioDaoConfig;
    private final DaoConfig avaliacaoFacilitiesDaoConfig;
    private final DaoConfig avaliacaoFacilitiesQuestionarioDaoConfig;
    private final DaoConfig avaliacaoFacilitiesQuestionarioItemDaoConfig;
    private final DaoConfig avaliacaoFacilitiesQuestionarioImagemDaoConfig;
    private final DaoConfig performanceHierarquiaDaoConfig;
    private final DaoConfig metaIndicadorSinteticoUsuarioHierarquiaDaoConfig;
    private final DaoConfig graficoAvaliacaoAlunoDaoConfig;
    private final DaoConfig metaApuracaoDaoConfig;
    private final DaoConfig indicadorPerformanceAjudaDaoConfig;
    private final DaoConfig indicadorPerformanceAjudaImagemDaoConfig;
    private final DaoConfig metodologiaDaoConfig;
    private final DaoConfig metodologiaImagemDaoConfig;
    private final DaoConfig tipoTabRepositorioMidiaDaoConfig;
    private final DaoConfig repositorioMidiaDaoConfig;
    private final DaoConfig planoAulaDaoConfig;
    private final DaoConfig exercicioDaoConfig;
    private final DaoConfig exercicioIndicadorDaoConfig;
    private final DaoConfig exercicioImagemDaoConfig;
    private final DaoConfig metaClienteDaoConfig;
    private final DaoConfig metodologiaLeituraDaoConfig;
    private final DaoConfig validacaoFacialDaoConfig;
    private final DaoConfig jsonIdDaoConfig;
    private final DaoConfig termoDaoConfig;
    private final DaoConfig formularioRealizadoDiaDaoConfig;
    private final DaoConfig chamadoHistoricoDaoConfig;
    private final DaoConfig flagInclusaoDaoConfig;
    private final DaoConfig etapaModuloCursoGabaritoDaoConfig;
    private final DaoConfig etapaModuloCursoGabaritoDetalheDaoConfig;
    private final DaoConfig usuarioAgendaEfetividadeDaoConfig;
    private final DaoConfig usuarioClienteAgendaEfetividadeDetalheDaoConfig;
    private final DaoConfig aprovarAgendaJustificativaDaoConfig;
    private final DaoConfig avaliacaoIdealRetornoDaoConfig;
    private final DaoConfig avaliacaoIdealRetornoDescricaoDaoConfig;
    private final DaoConfig avaliacaoIdealRetornoIndicadorDaoConfig;
    private final DaoConfig avaliacaoIdealRetornoValorDaoConfig;
    private final DaoConfig metaDaoConfig;
    private final DaoConfig solicitacaoMaterialClienteRespostaDaoConfig;
    private final DaoConfig solicitacaoMaterialClienteQuestionarioRespostaDaoConfig;
    private final DaoConfig solicitacaoMaterialClienteQuestionarioItemRespostaDaoConfig;
    private final DaoConfig ocorrenciaPontoEletronicoDaoConfig;
    private final DaoConfig historicoUltimoCoachingDaoConfig;
    private final DaoConfig estoqueEpiDaoConfig;
    private final DaoConfig respostaMidiaEPIDaoConfig;
    private final DaoConfig respostaMidiaEPIQuestionarioRespostaDaoConfig;
    private final DaoConfig imagemFuncionalidadeIndicadorDaoConfig;
    private final DaoConfig facilitiesCronogramaDaoConfig;
    private final DaoConfig facilitiesCronogramaTarefasDaoConfig;
    private final DaoConfig respostaFacilitiesCronogramaTarefaDaoConfig;
    private final DaoConfig respostaFacilitiesCronogramaTarefasQuestionarioDaoConfig;
    private final DaoConfig respostaFacilitiesCronogramaTarefasQuestionarioItemDaoConfig;
    private final DaoConfig materialBandeiraDaoConfig;
    private final DaoConfig objetoTransferenciaDaoConfig;
    private final DaoConfig relogioOfficeDaoConfig;
    private final DaoConfig solicitacaoMaterialRealizadoMesDaoConfig;
    private final DaoConfig grupoProdutoCompletoDaoConfig;
    private final DaoConfig formularioCategoriaDaoConfig;
    private final DaoConfig clienteAdicionadoDaoConfig;
    private final DaoConfig historicoUltimoPdvIdealDaoConfig;
    private final DaoConfig filialSubordinadoDaoConfig;
    private final DaoConfig questionarioRealizadoPeriodoDaoConfig;
    private final DaoConfig produtoImpostoDaoConfig;
    private final DaoConfig produtoPrecoClienteDaoConfig;
    private final DaoConfig pedidoPrecoEditadoDaoConfig;
    private final DaoConfig usuarioMultiplaEscolhaDaoConfig;
    private final DaoConfig estoqueConsultadoDaoConfig;
    private final DaoConfig contatoEscolaDaoConfig;
    private final DaoConfig metaMatinalDetalhadoDaoConfig;
    private final DaoConfig metaMatinalSubCategoriaDaoConfig;
    private final DaoConfig metaMatinalProdutoDaoConfig;
    private final DaoConfig metaMatinalDaoConfig;
    private final DaoConfig metaMatinalUsuarioDaoConfig;
    private final DaoConfig metaMatinalProdutoDiasDaoConfig;
    private final DaoConfig metaMatinalResumoDaoConfig;
    private final DaoConfig produtoBonificacaoDaoConfig;
    private final DaoConfig verbaDaoConfig;
    private final DaoConfig verbaDetalheDaoConfig;
    private final DaoConfig cameraStatusDaoConfig;
    private final DaoConfig tabAvaliacaoDaoConfig;
    private final DaoConfig estoqueProdutoPedidoDaoConfig;
    private final DaoConfig tabStatusTarefaDaoConfig;
    private final DaoConfig dashboardCronogramaTarefaDaoConfig;
    private final DaoConfig imagemRespostaCronogramaDaoConfig;
    private final DaoConfig bonusVendasDaoConfig;
    private final DaoConfig realizadoBonusVendasDaoConfig;
    private final DaoConfig clienteUsuarioLogadoDaoConfig;
    private final DaoConfig facilitiesCronogramaFormularioDaoConfig;
    private final DaoConfig questionarioRealizadoDaoConfig;
    private final DaoConfig pontosLayoutParamsDaoConfig;
    private final DaoConfig arquivoBase64DaoConfig;
    private final DaoConfig tipoTabPerformanceDaoConfig;
    private final DaoConfig agendaAlunoSportsAppDaoConfig;
    private final DaoConfig verificaObrigatoriedadeFormularioDaoConfig;

    private final StatusJsonErrosDao statusJsonErrosDao;
    private final StatusJsonLoginDao statusJsonLoginDao;
    private final StatusJsonUsuarioLogadoDao statusJsonUsuarioLogadoDao;
    private final StatusJsonUsuarioSubordinadoDao statusJsonUsuarioSubordinadoDao;
    private final StatusJsonFormularioDao statusJsonFormularioDao;
    private final StatusJsonQuestionarioDao statusJsonQuestionarioDao;
    private final StatusJsonQuestionarioCriterioDao statusJsonQuestionarioCriterioDao;
    private final StatusJsonFormularioFluxoDao statusJsonFormularioFluxoDao;
    private final StatusJsonServiceDao statusJsonServiceDao;
    private final StatusJsonCanalDao statusJsonCanalDao;
    private final StatusJsonDiretoriaDao statusJsonDiretoriaDao;
    private final StatusJsonFilialDao statusJsonFilialDao;
    private final StatusJsonRegionalDao statusJsonRegionalDao;
    private final StatusJsonUsuarioCanalDao statusJsonUsuarioCanalDao;
    private final StatusJsonUsuarioDiretoriaDao statusJsonUsuarioDiretoriaDao;
    private final StatusJsonUsuarioFilialDao statusJsonUsuarioFilialDao;
    private final StatusJsonUsuarioRegionalDao statusJsonUsuarioRegionalDao;
    private final StatusJsonObjetoProdutoDao statusJsonObjetoProdutoDao;
    private final StatusJsonAreaDao statusJsonAreaDao;
    private final StatusJsonClienteDao statusJsonClienteDao;
    private final StatusJsonCategoriaSubCategoriaDao statusJsonCategoriaSubCategoriaDao;
    private final StatusJsonSubCategoriaMarcaDao statusJsonSubCategoriaMarcaDao;
    private final StatusJsonDivulgacaoProdutoDao statusJsonDivulgacaoProdutoDao;
    private final StatusJsonDivulgacaoProdutoTipoDivulgacaoDao statusJsonDivulgacaoProdutoTipoDivulgacaoDao;
    private final StatusJsonUsuarioClienteDao statusJsonUsuarioClienteDao;
    private final StatusJsonAvaliacaoRetornoDao statusJsonAvaliacaoRetornoDao;
    private final StatusJsonVersaoAppDao statusJsonVersaoAppDao;
    private final StatusJsonQuestionarioItemDao statusJsonQuestionarioItemDao;
    private final StatusJsonUsuarioClienteAgendaDao statusJsonUsuarioClienteAgendaDao;
    private final StatusJsonRegraDao statusJsonRegraDao;
    private final StatusJsonSubFuncionalidadeDao statusJsonSubFuncionalidadeDao;
    private final StatusJsonHistoricoAvaliacaoDao statusJsonHistoricoAvaliacaoDao;
    private final StatusJsonMidiaDao statusJsonMidiaDao;
    private final StatusJsonMinhaLinhaTempoDao statusJsonMinhaLinhaTempoDao;
    private final StatusJsonMinhasContribuicoesDao statusJsonMinhasContribuicoesDao;
    private final StatusJsonTabsMidiaDao statusJsonTabsMidiaDao;
    private final StatusJsonRankingDao statusJsonRankingDao;
    private final StatusJsonNoticiaDao statusJsonNoticiaDao;
    private final StatusJsonClienteRealizadoSemanaDao statusJsonClienteRealizadoSemanaDao;
    private final StatusJsonLocalizacaoUsuarioDao statusJsonLocalizacaoUsuarioDao;
    private final StatusJsonDuvidaFrequenteDao statusJsonDuvidaFrequenteDao;
    private final StatusJsonChamadoDao statusJsonChamadoDao;
    private final StatusJsonIndicadoresUsuarioLogadoDao statusJsonIndicadoresUsuarioLogadoDao;
    private final StatusJsonDeslocamentoDao statusJsonDeslocamentoDao;
    private final StatusJsonValorDao statusJsonValorDao;
    private final StatusJsonRotasUsuarioDao statusJsonRotasUsuarioDao;
    private final StatusJsonAplicativoEmbarcadoDao statusJsonAplicativoEmbarcadoDao;
    private final StatusJsonSegmentoDao statusJsonSegmentoDao;
    private final StatusJsonEstadoDao statusJsonEstadoDao;
    private final StatusJsonClienteBDObtarixDao statusJsonClienteBDObtarixDao;
    private final StatusJsonFormularioPaiFilhoDao statusJsonFormularioPaiFilhoDao;
    private final StatusJsonDescontoDao statusJsonDescontoDao;
    private final StatusJsonTabsPedidoDao statusJsonTabsPedidoDao;
    private final StatusJsonPedidoDao statusJsonPedidoDao;
    private final StatusJsonCondicaoPagamentoDao statusJsonCondicaoPagamentoDao;
    private final StatusJsonObjetoProdutoPrecoDao statusJsonObjetoProdutoPrecoDao;
    private final StatusJsonEstoqueDao statusJsonEstoqueDao;
    private final StatusJsonLogisticaDao statusJsonLogisticaDao;
    private final StatusJsonSugestaoPedidoDao statusJsonSugestaoPedidoDao;
    private final StatusJsonExtratoFinanceiroDao statusJsonExtratoFinanceiroDao;
    private final StatusJsonUsuarioChatDao statusJsonUsuarioChatDao;
    private final StatusJsonQuestionarioHierarquiaDao statusJsonQuestionarioHierarquiaDao;
    private final StatusJsonClienteEdicaoDao statusJsonClienteEdicaoDao;
    private final StatusJsonTipologiaDao statusJsonTipologiaDao;
    private final StatusJsonAlertaDao statusJsonAlertaDao;
    private final StatusJsonAgendaCalendarioDao statusJsonAgendaCalendarioDao;
    private final StatusJsonMetodoEstruturaDao statusJsonMetodoEstruturaDao;
    private final StatusJsonTipoAgendaJustificativaDao statusJsonTipoAgendaJustificativaDao;
    private final StatusJsonFormularioItemDao statusJsonFormularioItemDao;
    private final StatusJsonAtividadeDao statusJsonAtividadeDao;
    private final StatusJsonProcessoDao statusJsonProcessoDao;
    private final StatusJsonAtendimentoDao statusJsonAtendimentoDao;
    private final StatusJsonPainelEquipeDao statusJsonPainelEquipeDao;
    private final StatusJsonPainelEquipeDetalheDao statusJsonPainelEquipeDetalheDao;
    private final StatusJsonClienteFormularioDao statusJsonClienteFormularioDao;
    private final StatusJsonApontamentoSubordinadoDao statusJsonApontamentoSubordinadoDao;
    private final StatusJsonApontamentoSubordinadosDetalheDao statusJsonApontamentoSubordinadosDetalheDao;
    private final StatusJsonTipoDeslocamentoAprovacaoDao statusJsonTipoDeslocamentoAprovacaoDao;
    private final StatusJsonControleHoraUsuarioAtividadeDao statusJsonControleHoraUsuarioAtividadeDao;
    private final StatusJsonHumorDao statusJsonHumorDao;
    private final StatusJsonHumorHistoricoDao statusJsonHumorHistoricoDao;
    private final StatusJsonPerfilRankingDao statusJsonPerfilRankingDao;
    private final StatusJsonTipoRotaJustificativaDao statusJsonTipoRotaJustificativaDao;
    private final StatusJsonNivelGameDao statusJsonNivelGameDao;
    private final StatusJsonDetalheRankingDao statusJsonDetalheRankingDao;
    private final StatusJsonDiaAgendaUsuarioDao statusJsonDiaAgendaUsuarioDao;
    private final StatusJsonRelatorioMetaIndicadorDao statusJsonRelatorioMetaIndicadorDao;
    private final StatusJsonLeadDao statusJsonLeadDao;
    private final StatusJsonLeadProdutoInteresseDao statusJsonLeadProdutoInteresseDao;
    private final StatusJsonTipoAtividadeLeadDao statusJsonTipoAtividadeLeadDao;
    private final StatusJsonProdutoLeadDao statusJsonProdutoLeadDao;
    private final StatusJsonHistoricoLeadDao statusJsonHistoricoLeadDao;
    private final StatusJsonTipoFaseLeadDao statusJsonTipoFaseLeadDao;
    private final StatusJsonTipoOrigemLeadDao statusJsonTipoOrigemLeadDao;
    private final StatusJsonPerformanceUsuarioDao statusJsonPerformanceUsuarioDao;
    private final StatusJsonPerformanceUsuarioDetalheDao statusJsonPerformanceUsuarioDetalheDao;
    private final StatusJsonMetaIndicadorSinteticoUsuarioDao statusJsonMetaIndicadorSinteticoUsuarioDao;
    private final StatusJsonPlanoAcaoDao statusJsonPlanoAcaoDao;
    private final StatusJsonCursoDao statusJsonCursoDao;
    private final StatusJsonTurmaDao statusJsonTurmaDao;
    private final StatusJsonAlunoDao statusJsonAlunoDao;
    private final StatusJsonCheckFuncionalidadeDao statusJsonCheckFuncionalidadeDao;
    private final StatusJsonChamadaDao statusJsonChamadaDao;
    private final StatusJsonEtapaModuloCursoDao statusJsonEtapaModuloCursoDao;
    private final StatusJsonPerformanceAlunoDao statusJsonPerformanceAlunoDao;
    private final StatusJsonRetornaDataUltimaPesquisaDao statusJsonRetornaDataUltimaPesquisaDao;
    private final StatusJsonHistoricoLeadAgendadoDao statusJsonHistoricoLeadAgendadoDao;
    private final StatusJsonCalculoMetaDao statusJsonCalculoMetaDao;
    private final StatusJsonProdutoLeadArquivoDao statusJsonProdutoLeadArquivoDao;
    private final StatusJsonMaterialDao statusJsonMaterialDao;
    private final StatusJsonSolicitacaoMaterialDao statusJsonSolicitacaoMaterialDao;
    private final StatusJsonAvaliacaoStatusDao statusJsonAvaliacaoStatusDao;
    private final StatusJsonStatusSolicitacaoMaterialDao statusJsonStatusSolicitacaoMaterialDao;
    private final StatusJsonLocalFacilitiesDao statusJsonLocalFacilitiesDao;
    private final StatusJsonLocalFacilitiesFormularioDao statusJsonLocalFacilitiesFormularioDao;
    private final StatusJsonPerformanceHierarquiaDao statusJsonPerformanceHierarquiaDao;
    private final StatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao;
    private final StatusJsonGraficoAvaliacaoAlunoDao statusJsonGraficoAvaliacaoAlunoDao;
    private final StatusJsonMetaApuracaoDao statusJsonMetaApuracaoDao;
    private final StatusJsonIndicadorPerformanceAjudaDao statusJsonIndicadorPerformanceAjudaDao;
    private final StatusJsonMetodologiaDao statusJsonMetodologiaDao;
    private final StatusJsonTipoTabRepositorioMidiaDao statusJsonTipoTabRepositorioMidiaDao;
    private final StatusJsonRepositorioMidiaDao statusJsonRepositorioMidiaDao;
    private final StatusJsonPlanoAulaDao statusJsonPlanoAulaDao;
    private final StatusJsonMetaClienteDao statusJsonMetaClienteDao;
    private final StatusJsonFormularioRealizadoDiaDao statusJsonFormularioRealizadoDiaDao;
    private final StatusJsonEtapaModuloCursoGabaritoDao statusJsonEtapaModuloCursoGabaritoDao;
    private final StatusJsonUsuarioClienteAgendaEfetividadeDao statusJsonUsuarioClienteAgendaEfetividadeDao;
    private final StatusJsonAprovarAgendaJustificativaDao statusJsonAprovarAgendaJustificativaDao;
    private final StatusJsonAvaliacaoIdealRetornoDao statusJsonAvaliacaoIdealRetornoDao;
    private final StatusJsonMetaDao statusJsonMetaDao;
    private final StatusJsonHistoricoUltimoCoachingDao statusJsonHistoricoUltimoCoachingDao;
    private final StatusJsonEstoqueEpiDao statusJsonEstoqueEpiDao;
    private final StatusJsonFacilitiesCronogramaDao statusJsonFacilitiesCronogramaDao;
    private final StatusJsonMaterialBandeiraDao statusJsonMaterialBandeiraDao;
    private final StatusJsonSolicitacaoMaterialRealizadoMesDao statusJsonSolicitacaoMaterialRealizadoMesDao;
    private final StatusJsonGrupoProdutoCompletoDao statusJsonGrupoProdutoCompletoDao;
    private final StatusJsonFormularioCategoriaDao statusJsonFormularioCategoriaDao;
    private final StatusJsonHistoricoUltimoPdvIdealDao statusJsonHistoricoUltimoPdvIdealDao;
    private final StatusJsonFilialSubordinadoDao statusJsonFilialSubordinadoDao;
    private final StatusJsonQuestionarioRealizadoPeriodoDao statusJsonQuestionarioRealizadoPeriodoDao;
    private final StatusJsonProdutoImpostoDao statusJsonProdutoImpostoDao;
    private final StatusJsonProdutoPrecoClienteDao statusJsonProdutoPrecoClienteDao;
    private final StatusJsonUsuarioMultiplaEscolhaDao statusJsonUsuarioMultiplaEscolhaDao;
    private final StatusJsonContatoEscolaDao statusJsonContatoEscolaDao;
    private final StatusJsonMetaMatinalDetalhadoDao statusJsonMetaMatinalDetalhadoDao;
    private final StatusJsonMetaMatinalResumoDao statusJsonMetaMatinalResumoDao;
    private final StatusJsonVerbaDao statusJsonVerbaDao;
    private final StatusJsonTabAvaliacaoDao statusJsonTabAvaliacaoDao;
    private final StatusJsonEstoqueProdutoPedidoDao statusJsonEstoqueProdutoPedidoDao;
    private final StatusJsonTabStatusTarefaDao statusJsonTabStatusTarefaDao;
    private final StatusJsonDashboardCronogramaTarefaDao statusJsonDashboardCronogramaTarefaDao;
    private final StatusJsonImagemRespostaCronogramaDao statusJsonImagemRespostaCronogramaDao;
    private final StatusJsonBonusVendasDao statusJsonBonusVendasDao;
    private final StatusJsonClienteUsuarioLogadoDao statusJsonClienteUsuarioLogadoDao;
    private final StatusJsonFacilitiesCronogramaFormularioDao statusJsonFacilitiesCronogramaFormularioDao;
    private final StatusJsonQuestionarioRealizadoDao statusJsonQuestionarioRealizadoDao;
    private final StatusJsonProcessoRetornoDao statusJsonProcessoRetornoDao;
    private final StatusJsonProcessoAtividadeRetornoDao statusJsonProcessoAtividadeRetornoDao;
    private final StatusJsonAgendaAlunoSportsAppDao statusJsonAgendaAlunoSportsAppDao;
    private final StatusJsonVerificaObrigatoriedadeFormularioDao statusJsonVerificaObrigatoriedadeFormularioDao;
    private final DataStatusJsonSubordinadoDao dataStatusJsonSubordinadoDao;
    private final DataStatusJsonFormularioDao dataStatusJsonFormularioDao;
    private final DataStatusJsonQuestionarioDao dataStatusJsonQuestionarioDao;
    private final DataStatusJsonQuestionarioCriterioDao dataStatusJsonQuestionarioCriterioDao;
    private final DataStatusJsonFormularioFluxoDao dataStatusJsonFormularioFluxoDao;
    private final DataStatusJsonCanalDao dataStatusJsonCanalDao;
    private final DataStatusJsonDiretoriaDao dataStatusJsonDiretoriaDao;
    private final DataStatusJsonFilialDao dataStatusJsonFilialDao;
    private final DataStatusJsonRegionalDao dataStatusJsonRegionalDao;
    private final DataStatusJsonUsuarioCanalDao dataStatusJsonUsuarioCanalDao;
    private final DataStatusJsonUsuarioDiretoriaDao dataStatusJsonUsuarioDiretoriaDao;
    private final DataStatusJsonUsuarioFilialDao dataStatusJsonUsuarioFilialDao;
    private final DataStatusJsonUsuarioRegionalDao dataStatusJsonUsuarioRegionalDao;
    private final DataStatusJsonObjetoProdutoDao dataStatusJsonObjetoProdutoDao;
    private final DataStatusJsonAreaDao dataStatusJsonAreaDao;
    private final DataStatusJsonClienteDao dataStatusJsonClienteDao;
    private final DataStatusMetodoDao dataStatusMetodoDao;
    private final DataStatusCategoriaSubCategoriaDao dataStatusCategoriaSubCategoriaDao;
    private final DataStatusSubCategoriaMarcaDao dataStatusSubCategoriaMarcaDao;
    private final DataStatusDivulgacaoProdutoDao dataStatusDivulgacaoProdutoDao;
    private final DataStatusDivulgacaoProdutoTipoDivulgacaoDao dataStatusDivulgacaoProdutoTipoDivulgacaoDao;
    private final DataStatusUsuarioClienteDao dataStatusUsuarioClienteDao;
    private final DataStatusQuestionarioItemDao dataStatusQuestionarioItemDao;
    private final DataStatusUsuarioClienteAgendaDao dataStatusUsuarioClienteAgendaDao;
    private final DataStatusRegraDao dataStatusRegraDao;
    private final DataStatusSubFuncionalidadeDao dataStatusSubFuncionalidadeDao;
    private final DataStatusHistoricoAvaliacaoDao dataStatusHistoricoAvaliacaoDao;
    private final DataStatusMidiaDao dataStatusMidiaDao;
    private final DataStatusMinhaLinhaTempoDao dataStatusMinhaLinhaTempoDao;
    private final DataStatusMinhasContribuicoesDao dataStatusMinhasContribuicoesDao;
    private final DataStatusTabsMidiaDao dataStatusTabsMidiaDao;
    private final DataStatusNoticiaDao dataStatusNoticiaDao;
    private final DataStatusClienteRealizadoSemanaDao dataStatusClienteRealizadoSemanaDao;
    private final DataStatusLocalizacaoUsuarioDao dataStatusLocalizacaoUsuarioDao;
    private final DataStatusDuvidaFrequenteDao dataStatusDuvidaFrequenteDao;
    private final DataStatusChamadoDao dataStatusChamadoDao;
    private final DataStatusDeslocamentoDao dataStatusDeslocamentoDao;
    private final DataStatusValorDao dataStatusValorDao;
    private final DataStatusRotasUsuarioDao dataStatusRotasUsuarioDao;
    private final DataStatusAplicativoEmbarcadoDao dataStatusAplicativoEmbarcadoDao;
    private final DataStatusSegmentoDao dataStatusSegmentoDao;
    private final DataStatusEstadoDao dataStatusEstadoDao;
    private final DataStatusClienteBDObtarixDao dataStatusClienteBDObtarixDao;
    private final DataStatusFormularioPaiFilhoDao dataStatusFormularioPaiFilhoDao;
    private final DataStatusDescontoDao dataStatusDescontoDao;
    private final DataStatusTabsPedidoDao dataStatusTabsPedidoDao;
    private final DataStatusPedidoDao dataStatusPedidoDao;
    private final DataStatusCondicaoPagamentoDao dataStatusCondicaoPagamentoDao;
    private final DataStatusObjetoProdutoPrecoDao dataStatusObjetoProdutoPrecoDao;
    private final DataStatusEstoqueDao dataStatusEstoqueDao;
    private final DataStatusLogisticaDao dataStatusLogisticaDao;
    private final DataStatusSugestaoPedidoDao dataStatusSugestaoPedidoDao;
    private final DataStatusExtratoFinanceiroDao dataStatusExtratoFinanceiroDao;
    private final DataStatusUsuarioChatDao dataStatusUsuarioChatDao;
    private final DataStatusQuestionarioHierarquiaDao dataStatusQuestionarioHierarquiaDao;
    private final DataStatusTipologiaDao dataStatusTipologiaDao;
    private final DataStatusAlertaDao dataStatusAlertaDao;
    private final DataStatusAgendaCalendarioDao dataStatusAgendaCalendarioDao;
    private final DataStatusMetodoEstruturaDao dataStatusMetodoEstruturaDao;
    private final DataStatusTipoAgendaJustificativaDao dataStatusTipoAgendaJustificativaDao;
    private final DataStatusFormularioItemDao dataStatusFormularioItemDao;
    private final DataStatusAtividadeDao dataStatusAtividadeDao;
    private final DataStatusAtendimentoDao dataStatusAtendimentoDao;
    private final DataStatusPainelEquipeDao dataStatusPainelEquipeDao;
    private final DataStatusPainelEquipeDetalheDao dataStatusPainelEquipeDetalheDao;
    private final DataStatusClienteFormularioDao dataStatusClienteFormularioDao;
    private final DataStatusApontamentoSubordinadoDao dataStatusApontamentoSubordinadoDao;
    private final DataStatusApontamentoSubordinadosDetalheDao dataStatusApontamentoSubordinadosDetalheDao;
    private final DataStatusTipoDeslocamentoAprovacaoDao dataStatusTipoDeslocamentoAprovacaoDao;
    private final DataStatusControleHoraUsuarioAtividadeDao dataStatusControleHoraUsuarioAtividadeDao;
    private final DataStatusHumorHistoricoDao dataStatusHumorHistoricoDao;
    private final DataStatusTipoRotaJustificativaDao dataStatusTipoRotaJustificativaDao;
    private final DataStatusNivelGameDao dataStatusNivelGameDao;
    private final DataStatusDiaAgendaUsuarioDao dataStatusDiaAgendaUsuarioDao;
    private final DataStatusRelatorioMetaIndicadorDao dataStatusRelatorioMetaIndicadorDao;
    private final DataStatusLeadDao dataStatusLeadDao;
    private final DataStatusLeadProdutoInteresseDao dataStatusLeadProdutoInteresseDao;
    private final DataStatusTipoAtividadeLeadDao dataStatusTipoAtividadeLeadDao;
    private final DataStatusProdutoLeadDao dataStatusProdutoLeadDao;
    private final DataStatusHistoricoLeadDao dataStatusHistoricoLeadDao;
    private final DataStatusTipoFaseLeadDao dataStatusTipoFaseLeadDao;
    private final DataStatusTipoOrigemLeadDao dataStatusTipoOrigemLeadDao;
    private final DataStatusPerformanceUsuarioDao dataStatusPerformanceUsuarioDao;
    private final DataStatusPerformanceUsuarioDetalheDao dataStatusPerformanceUsuarioDetalheDao;
    private final DataStatusMetaIndicadorSinteticoUsuarioDao dataStatusMetaIndicadorSinteticoUsuarioDao;
    private final DataStatusPlanoAcaoDao dataStatusPlanoAcaoDao;
    private final DataStatusCursoDao dataStatusCursoDao;
    private final DataStatusTurmaDao dataStatusTurmaDao;
    private final DataStatusAlunoDao dataStatusAlunoDao;
    private final DataStatusCheckFuncionalidadeDao dataStatusCheckFuncionalidadeDao;
    private final DataStatusChamadaDao dataStatusChamadaDao;
    private final DataStatusEtapaModuloCursoDao dataStatusEtapaModuloCursoDao;
    private final DataStatusRetornaDataUltimaPesquisaDao dataStatusRetornaDataUltimaPesquisaDao;
    private final DataStatusHistoricoLeadAgendadoDao dataStatusHistoricoLeadAgendadoDao;
    private final DataStatusCalculoMetaDao dataStatusCalculoMetaDao;
    private final DataStatusProdutoLeadArquivoDao dataStatusProdutoLeadArquivoDao;
    private final DataStatusMaterialDao dataStatusMaterialDao;
    private final DataStatusSolicitacaoMaterialDao dataStatusSolicitacaoMaterialDao;
    private final DataStatusAvaliacaoStatusDao dataStatusAvaliacaoStatusDao;
    private final DataStatusStatusSolicitacaoMaterialDao dataStatusStatusSolicitacaoMaterialDao;
    private final DataStatusLocalFacilitiesDao dataStatusLocalFacilitiesDao;
    private final DataStatusLocalFacilitiesFormularioDao dataStatusLocalFacilitiesFormularioDao;
    private final DataStatusPerformanceHierarquiaDao dataStatusPerformanceHierarquiaDao;
    private final DataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao;
    private final DataStatusGraficoAvaliacaoAlunoDao dataStatusGraficoAvaliacaoAlunoDao;
    private final DataStatusMetaApuracaoDao dataStatusMetaApuracaoDao;
    private final DataStatusIndicadorPerformanceAjudaDao dataStatusIndicadorPerformanceAjudaDao;
    private final DataStatusMetodologiaDao dataStatusMetodologiaDao;
    private final DataStatusTipoTabRepositorioMidiaDao dataStatusTipoTabRepositorioMidiaDao;
    private final DataStatusRepositorioMidiaDao dataStatusRepositorioMidiaDao;
    private final DataStatusPlanoAulaDao dataStatusPlanoAulaDao;
    private final DataStatusMetaClienteDao dataStatusMetaClienteDao;
    private final DataStatusFormularioRealizadoDiaDao dataStatusFormularioRealizadoDiaDao;
    private final DataStatusEtapaModuloCursoGabaritoDao dataStatusEtapaModuloCursoGabaritoDao;
    private final DataStatusUsuarioClienteAgendaEfetividadeDao dataStatusUsuarioClienteAgendaEfetividadeDao;
    private final DataStatusAprovarAgendaJustificativaDao dataStatusAprovarAgendaJustificativaDao;
    private final DataStatusMetaDao dataStatusMetaDao;
    private final DataStatusJsonHistoricoUltimoCoachingDao dataStatusJsonHistoricoUltimoCoachingDao;
    private final DataStatusJsonEstoqueEpiDao dataStatusJsonEstoqueEpiDao;
    private final DataStatusJsonFacilitiesCronogramaDao dataStatusJsonFacilitiesCronogramaDao;
    private final DataStatusMaterialBandeiraDao dataStatusMaterialBandeiraDao;
    private final DataStatusSolicitacaoMaterialRealizadoMesDao dataStatusSolicitacaoMaterialRealizadoMesDao;
    private final DataStatusGrupoProdutoCompletoDao dataStatusGrupoProdutoCompletoDao;
    private final DataStatusFormularioCategoriaDao dataStatusFormularioCategoriaDao;
    private final DataStatusHistoricoUltimoPdvIdealDao dataStatusHistoricoUltimoPdvIdealDao;
    private final DataStatusJsonFilialSubordinadoDao dataStatusJsonFilialSubordinadoDao;
    private final DataStatusQuestionarioRealizadoPeriodoDao dataStatusQuestionarioRealizadoPeriodoDao;
    private final DataStatusProdutoImpostoDao dataStatusProdutoImpostoDao;
    private final DataStatusProdutoPrecoClienteDao dataStatusProdutoPrecoClienteDao;
    private final DataStatusUsuarioMultiplaEscolhaDao dataStatusUsuarioMultiplaEscolhaDao;
    private final DataStatusContatoEscolaDao dataStatusContatoEscolaDao;
    private final DataStatusMetaMatinalDetalhadoDao dataStatusMetaMatinalDetalhadoDao;
    private final DataStatusMetaMatinalResumoDao dataStatusMetaMatinalResumoDao;
    private final DataStatusVerbaDao dataStatusVerbaDao;
    private final DataStatusTabAvaliacaoDao dataStatusTabAvaliacaoDao;
    private final DataStatusEstoqueProdutoPedidoDao dataStatusEstoqueProdutoPedidoDao;
    private final DataStatusTabStatusTarefaDao dataStatusTabStatusTarefaDao;
    private final DataStatusDashboardCronogramaTarefaDao dataStatusDashboardCronogramaTarefaDao;
    private final DataStatusImagemRespostaCronogramaDao dataStatusImagemRespostaCronogramaDao;
    private final DataStatusBonusVendasDao dataStatusBonusVendasDao;
    private final DataStatusClienteUsuarioLogadoDao dataStatusClienteUsuarioLogadoDao;
    private final DataStatusFacilitiesCronogramaFormularioDao dataStatusFacilitiesCronogramaFormularioDao;
    private final DataStatusQuestionarioRealizadoDao dataStatusQuestionarioRealizadoDao;
    private final DataStatusProcessoRetornoDao dataStatusProcessoRetornoDao;
    private final DataStatusProcessoAtividadeRetornoDao dataStatusProcessoAtividadeRetornoDao;
    private final DataStatusAgendaAlunoSportsAppDao dataStatusAgendaAlunoSportsAppDao;
    private final DataStatusVerificaObrigatoriedadeFormularioDao dataStatusVerificaObrigatoriedadeFormularioDao;
    private final LoginDao loginDao;
    private final UsuarioLogadoDao usuarioLogadoDao;
    private final SubordinadoDao subordinadoDao;
    private final FormularioDao formularioDao;
    private final QuestionarioDao questionarioDao;
    private final QuestionarioCriterioDao questionarioCriterioDao;
    private final FormularioFluxoDao formularioFluxoDao;
    private final OperationDao operationDao;
    private final CanalDao canalDao;
    private final DiretoriaDao diretoriaDao;
    private final FilialDao filialDao;
    private final RegionalDao regionalDao;
    private final UsuarioCanalDao usuarioCanalDao;
    private final UsuarioDiretoriaDao usuarioDiretoriaDao;
    private final UsuarioFilialDao usuarioFilialDao;
    private final UsuarioRegionalDao usuarioRegionalDao;
    private final ObjetoProdutoDao objetoProdutoDao;
    private final AreaFuncionalidadeDao areaFuncionalidadeDao;
    private final ClienteDao clienteDao;
    private final AvaliacaoDao avaliacaoDao;
    private final AvaliacaoClienteDao avaliacaoClienteDao;
    private final AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao;
    private final AvaliacaoClienteQuestionarioItemDao avaliacaoClienteQuestionarioItemDao;
    private final AvaliacaoImagemDao avaliacaoImagemDao;
    private final CategoriaSubCategoriaDao categoriaSubCategoriaDao;
    private final SubCategoriaMarcaDao subCategoriaMarcaDao;
    private final DivulgacaoProdutoDao divulgacaoProdutoDao;
    private final DivulgacaoProdutoTipoDivulgacaoDao divulgacaoProdutoTipoDivulgacaoDao;
    private final UsuarioClienteDao usuarioClienteDao;
    private final AvaliacaoQuestionarioDao avaliacaoQuestionarioDao;
    private final AvaliacaoRetornoDao avaliacaoRetornoDao;
    private final AvaliacaoRetornoDetalhadoDao avaliacaoRetornoDetalhadoDao;
    private final AvaliacaoRetornoDetalhadoQuestionarioDao avaliacaoRetornoDetalhadoQuestionarioDao;
    private final VersaoAppDao versaoAppDao;
    private final AvaliacaoQuestionarioItemDao avaliacaoQuestionarioItemDao;
    private final QuestionarioItemDao questionarioItemDao;
    private final UsuarioClienteAgendaDao usuarioClienteAgendaDao;
    private final RegraDao regraDao;
    private final SubFuncionalidadeDao subFuncionalidadeDao;
    private final HistoricoAvaliacaoDao historicoAvaliacaoDao;
    private final HistoricoAvaliacaoDetalheDao historicoAvaliacaoDetalheDao;
    private final HistoricoAvaliacaoSubDetalheDao historicoAvaliacaoSubDetalheDao;
    private final MidiaDao midiaDao;
    private final MinhaLinhaTempoDao minhaLinhaTempoDao;
    private final MinhaLinhaTempoDetalheDao minhaLinhaTempoDetalheDao;
    private final MinhasContribuicoesDao minhasContribuicoesDao;
    private final TabsMidiaDao tabsMidiaDao;
    private final NoticiaDao noticiaDao;
    private final TrackerDao trackerDao;
    private final DeslocamentoDao deslocamentoDao;
    private final LocalIntermediarioDao localIntermediarioDao;
    private final ClienteRealizadoSemanaDao clienteRealizadoSemanaDao;
    private final LocalizacaoUsuarioDao localizacaoUsuarioDao;
    private final LocalizacaoUsuarioDetalheDao localizacaoUsuarioDetalheDao;
    private final DuvidaFrequenteDao duvidaFrequenteDao;
    private final ChamadoDao chamadoDao;
    private final ChamadoAnexoDao chamadoAnexoDao;
    private final IndicadoresUsuarioLogadoDao indicadoresUsuarioLogadoDao;
    private final IndicadoresDetalheUsuarioLogadoDao indicadoresDetalheUsuarioLogadoDao;
    private final ValorDao valorDao;
    private final DetalheApontamentoDao detalheApontamentoDao;
    private final SincronismoDao sincronismoDao;
    private final RotaUsuarioDao rotaUsuarioDao;
    private final RotaClienteDao rotaClienteDao;
    private final RotaRespostaDao rotaRespostaDao;
    private final RotaClienteRespostaDao rotaClienteRespostaDao;
    private final RotaClienteQuestionarioRespostaDao rotaClienteQuestionarioRespostaDao;
    private final AplicativoEmbarcadoDao aplicativoEmbarcadoDao;
    private final ClienteHunterDao clienteHunterDao;
    private final ContatoHunterDao contatoHunterDao;
    private final EnderecoHunterDao enderecoHunterDao;
    private final ReferenciaComercialHunterDao referenciaComercialHunterDao;
    private final ClienteProspeccaoHunterDao clienteProspeccaoHunterDao;
    private final ClienteProspeccaoQuestionarioHunterDao clienteProspeccaoQuestionarioHunterDao;
    private final ClienteProspeccaoItemHunterDao clienteProspeccaoItemHunterDao;
    private final SegmentoDao segmentoDao;
    private final EstadoDao estadoDao;
    private final CidadeDao cidadeDao;
    private final ClienteBDObtarixDao clienteBDObtarixDao;
    private final FormularioPaiFilhoDao formularioPaiFilhoDao;
    private final AssuntoDuvidasFrequentesDao assuntoDuvidasFrequentesDao;
    private final PedidoDao pedidoDao;
    private final PedidoItemRequisicaoDao pedidoItemRequisicaoDao;
    private final PedidoAprovacaoDao pedidoAprovacaoDao;
    private final PedidoItemDescontoRequisicaoDao pedidoItemDescontoRequisicaoDao;
    private final DescontoDao descontoDao;
    private final PedidoEstoqueRequisicaoDao pedidoEstoqueRequisicaoDao;
    private final TabsPedidoDao tabsPedidoDao;
    private final CondicaoPagamentoDao condicaoPagamentoDao;
    private final ObjetoProdutoPrecoDao objetoProdutoPrecoDao;
    private final EstoqueDao estoqueDao;
    private final EstoqueItemDao estoqueItemDao;
    private final LogisticaDao logisticaDao;
    private final LogisticaItemDao logisticaItemDao;
    private final InOutDao inOutDao;
    private final ItemPedidoObjetoProdutoDao itemPedidoObjetoProdutoDao;
    private final TipoPagamentoDao tipoPagamentoDao;
    private final FaturamentoDao faturamentoDao;
    private final PedidoPagamentoDao pedidoPagamentoDao;
    private final SugestaoClienteDao sugestaoClienteDao;
    private final SugestaoProdutoDao sugestaoProdutoDao;
    private final ExtratoFinanceiroDao extratoFinanceiroDao;
    private final ExtratoFinanceiroDetalheDao extratoFinanceiroDetalheDao;
    private final UsuarioChatDao usuarioChatDao;
    private final QuestionarioHierarquiaDao questionarioHierarquiaDao;
    private final NotificacaoDao notificacaoDao;
    private final ClienteEdicaoDao clienteEdicaoDao;
    private final EnderecoDao enderecoDao;
    private final ContatoDao contatoDao;
    private final TipologiaDao tipologiaDao;
    private final StatusDao statusDao;
    private final AlertaDao alertaDao;
    private final AgendaJustificativaDao agendaJustificativaDao;
    private final AgendaJustificativaImagemDao agendaJustificativaImagemDao;
    private final AgendaCalendarioDao agendaCalendarioDao;
    private final CheckPointDao checkPointDao;
    private final HistoricoChamadaDao historicoChamadaDao;
    private final MetodoEstruturaDao metodoEstruturaDao;
    private final TipoAgendaJustificativaDao tipoAgendaJustificativaDao;
    private final HistoricoNotificacaoDao historicoNotificacaoDao;
    private final ControladorDao controladorDao;
    private final FormularioItemDao formularioItemDao;
    private final AvaliacaoLocalizacaoDao avaliacaoLocalizacaoDao;
    private final AtividadeDao atividadeDao;
    private final ProcessoDao processoDao;
    private final ProcessoAtividadeDao processoAtividadeDao;
    private final ProcessoAtividadeQuestionarioDao processoAtividadeQuestionarioDao;
    private final ProcessoAtividadeQuestionarioItemDao processoAtividadeQuestionarioItemDao;
    private final AtividadeFormularioDao atividadeFormularioDao;
    private final AtividadeImagemDao atividadeImagemDao;
    private final AtendimentoDao atendimentoDao;
    private final AtendimentoDetalheDao atendimentoDetalheDao;
    private final PainelEquipeDao painelEquipeDao;
    private final PainelEquipeStatusDao painelEquipeStatusDao;
    private final PainelEquipeResultadoDao painelEquipeResultadoDao;
    private final PainelEquipeAfastamentoDao painelEquipeAfastamentoDao;
    private final PainelEquipeDetalheDao painelEquipeDetalheDao;
    private final ClienteFormularioDao clienteFormularioDao;
    private final ApontamentoSubordinadoDao apontamentoSubordinadoDao;
    private final ApontamentoSubordinadosDetalheDao apontamentoSubordinadosDetalheDao;
    private final DeslocamentoAprovacaoDao deslocamentoAprovacaoDao;
    private final TipoDeslocamentoAprovacaoDao tipoDeslocamentoAprovacaoDao;
    private final ControleHoraUsuarioAtividadeDao controleHoraUsuarioAtividadeDao;
    private final SolicitaUsuarioProcessoDao solicitaUsuarioProcessoDao;
    private final RankingDao rankingDao;
    private final RankingTabDao rankingTabDao;
    private final StatusHumorDao statusHumorDao;
    private final HumorDao humorDao;
    private final HumorHistoricoDao humorHistoricoDao;
    private final PerfilRankingDao perfilRankingDao;
    private final ConquistaGameDao conquistaGameDao;
    private final RotaImagemRespostaDao rotaImagemRespostaDao;
    private final RotaClienteQuestionarioItemRespostaDao rotaClienteQuestionarioItemRespostaDao;
    private final TipoRotaJustificativaDao tipoRotaJustificativaDao;
    private final RotaJustificativaDao rotaJustificativaDao;
    private final NivelGameDao nivelGameDao;
    private final DetalheRankingUsuarioDao detalheRankingUsuarioDao;
    private final DetalheRankingTabDao detalheRankingTabDao;
    private final DetalheRankingDetalheDao detalheRankingDetalheDao;
    private final DiaAgendaUsuarioDao diaAgendaUsuarioDao;
    private final RelatorioMetaTipoIndicadorDao relatorioMetaTipoIndicadorDao;
    private final RelatorioMetaIndicadorDao relatorioMetaIndicadorDao;
    private final LeadDao leadDao;
    private final LeadProdutoInteresseDao leadProdutoInteresseDao;
    private final TipoAtividadeLeadDao tipoAtividadeLeadDao;
    private final ProdutoLeadDao produtoLeadDao;
    private final HistoricoLeadDao historicoLeadDao;
    private final TipoFaseLeadDao tipoFaseLeadDao;
    private final TipoOrigemLeadDao tipoOrigemLeadDao;
    private final PerformanceUsuarioDao performanceUsuarioDao;
    private final RelatorioDetalhePesquisaIndicadorDao relatorioDetalhePesquisaIndicadorDao;
    private final PerformanceUsuarioDetalheDao performanceUsuarioDetalheDao;
    private final PerformanceUsuarioDetalheClienteDao performanceUsuarioDetalheClienteDao;
    private final MetaIndicadorSinteticoUsuarioDao metaIndicadorSinteticoUsuarioDao;
    private final MetaIndicadorSinteticoUsuarioDetalhadoDao metaIndicadorSinteticoUsuarioDetalhadoDao;
    private final PlanoAcaoDao planoAcaoDao;
    private final CursoDao cursoDao;
    private final TurmaDao turmaDao;
    private final AlunoDao alunoDao;
    private final CheckFuncionalidadeDao checkFuncionalidadeDao;
    private final ChamadaDao chamadaDao;
    private final ChamadaAlunoDao chamadaAlunoDao;
    private final EtapaModuloCursoDao etapaModuloCursoDao;
    private final ProgressoEtapaModuloCursoDao progressoEtapaModuloCursoDao;
    private final ProgressoEtapaModuloCursoQuestionarioDao progressoEtapaModuloCursoQuestionarioDao;
    private final ProgressoEtapaModuloCursoQuestionarioItemDao progressoEtapaModuloCursoQuestionarioItemDao;
    private final PerfilAlunoDao perfilAlunoDao;
    private final PerformanceAlunoDao performanceAlunoDao;
    private final PerformanceAlunoIndicadorDao performanceAlunoIndicadorDao;
    private final AntopometricaAlunoIndicadorDao antopometricaAlunoIndicadorDao;
    private final TecnicaAlunoIndicadoDao tecnicaAlunoIndicadoDao;
    private final FisicaAlunoIndicadorDao fisicaAlunoIndicadorDao;
    private final ObservacaoMedicaDao observacaoMedicaDao;
    private final AvaliacaoPerformanceDao avaliacaoPerformanceDao;
    private final AvaliacaoPerformanceAlunoDao avaliacaoPerformanceAlunoDao;
    private final AvaliacaoPerformanceAlunoIndicadorDao avaliacaoPerformanceAlunoIndicadorDao;
    private final RetornaDataUltimaPesquisaDao retornaDataUltimaPesquisaDao;
    private final FiltroDao filtroDao;
    private final HistoricoLeadAgendadoDao historicoLeadAgendadoDao;
    private final RelatorioCalculoMetaDao relatorioCalculoMetaDao;
    private final RelatorioCalculoMetaDetalheDao relatorioCalculoMetaDetalheDao;
    private final CalculoMetaSinteticoDao calculoMetaSinteticoDao;
    private final LeadArquivoDao leadArquivoDao;
    private final ProdutoLeadArquivoDao produtoLeadArquivoDao;
    private final ZonaDesempenhoDao zonaDesempenhoDao;
    private final MaterialDao materialDao;
    private final SolicitacaoMaterialDao solicitacaoMaterialDao;
    private final SolicitacaoMaterialItemDao solicitacaoMaterialItemDao;
    private final AvaliacaoStatusDao avaliacaoStatusDao;
    private final StatusSolicitacaoMaterialDao statusSolicitacaoMaterialDao;
    private final LocalFacilitiesDao localFacilitiesDao;
    private final LocalFacilitiesFormularioDao localFacilitiesFormularioDao;
    private final AvaliacaoFacilitiesDao avaliacaoFacilitiesDao;
    private final AvaliacaoFacilitiesQuestionarioDao avaliacaoFacilitiesQuestionarioDao;
    private final AvaliacaoFacilitiesQuestionarioItemDao avaliacaoFacilitiesQuestionarioItemDao;
    private final AvaliacaoFacilitiesQuestionarioImagemDao avaliacaoFacilitiesQuestionarioImagemDao;
    private final PerformanceHierarquiaDao performanceHierarquiaDao;
    private final MetaIndicadorSinteticoUsuarioHierarquiaDao metaIndicadorSinteticoUsuarioHierarquiaDao;
    private final GraficoAvaliacaoAlunoDao graficoAvaliacaoAlunoDao;
    private final MetaApuracaoDao metaApuracaoDao;
    private final IndicadorPerformanceAjudaDao indicadorPerformanceAjudaDao;
    private final IndicadorPerformanceAjudaImagemDao indicadorPerformanceAjudaImagemDao;
    private final MetodologiaDao metodologiaDao;
    private final MetodologiaImagemDao metodologiaImagemDao;
    private final TipoTabRepositorioMidiaDao tipoTabRepositorioMidiaDao;
    private final RepositorioMidiaDao repositorioMidiaDao;
    private final PlanoAulaDao planoAulaDao;
    private final ExercicioDao exercicioDao;
    private final ExercicioIndicadorDao exercicioIndicadorDao;
    private final ExercicioImagemDao exercicioImagemDao;
    private final MetaClienteDao metaClienteDao;
    private final MetodologiaLeituraDao metodologiaLeituraDao;
    private final ValidacaoFacialDao validacaoFacialDao;
    private final JsonIdDao jsonIdDao;
    private final TermoDao termoDao;
    private final FormularioRealizadoDiaDao formularioRealizadoDiaDao;
    private final ChamadoHistoricoDao chamadoHistoricoDao;
    private final FlagInclusaoDao flagInclusaoDao;
    private final EtapaModuloCursoGabaritoDao etapaModuloCursoGabaritoDao;
    private final EtapaModuloCursoGabaritoDetalheDao etapaModuloCursoGabaritoDetalheDao;
    private final UsuarioAgendaEfetividadeDao usuarioAgendaEfetividadeDao;
    private final UsuarioClienteAgendaEfetividadeDetalheDao usuarioClienteAgendaEfetividadeDetalheDao;
    private final AprovarAgendaJustificativaDao aprovarAgendaJustificativaDao;
    private final AvaliacaoIdealRetornoDao avaliacaoIdealRetornoDao;
    private final AvaliacaoIdealRetornoDescricaoDao avaliacaoIdealRetornoDescricaoDao;
    private final AvaliacaoIdealRetornoIndicadorDao avaliacaoIdealRetornoIndicadorDao;
    private final AvaliacaoIdealRetornoValorDao avaliacaoIdealRetornoValorDao;
    private final MetaDao metaDao;
    private final SolicitacaoMaterialClienteRespostaDao solicitacaoMaterialClienteRespostaDao;
    private final SolicitacaoMaterialClienteQuestionarioRespostaDao solicitacaoMaterialClienteQuestionarioRespostaDao;
    private final SolicitacaoMaterialClienteQuestionarioItemRespostaDao solicitacaoMaterialClienteQuestionarioItemRespostaDao;
    private final OcorrenciaPontoEletronicoDao ocorrenciaPontoEletronicoDao;
    private final HistoricoUltimoCoachingDao historicoUltimoCoachingDao;
    private final EstoqueEpiDao estoqueEpiDao;
    private final RespostaMidiaEPIDao respostaMidiaEPIDao;
    private final RespostaMidiaEPIQuestionarioRespostaDao respostaMidiaEPIQuestionarioRespostaDao;
    private final ImagemFuncionalidadeIndicadorDao imagemFuncionalidadeIndicadorDao;
    private final FacilitiesCronogramaDao facilitiesCronogramaDao;
    private final FacilitiesCronogramaTarefasDao facilitiesCronogramaTarefasDao;
    private final RespostaFacilitiesCronogramaTarefaDao respostaFacilitiesCronogramaTarefaDao;
    private final RespostaFacilitiesCronogramaTarefasQuestionarioDao respostaFacilitiesCronogramaTarefasQuestionarioDao;
    private final RespostaFacilitiesCronogramaTarefasQuestionarioItemDao respostaFacilitiesCronogramaTarefasQuestionarioItemDao;
    private final MaterialBandeiraDao materialBandeiraDao;
    private final ObjetoTransferenciaDao objetoTransferenciaDao;
    private final RelogioOfficeDao relogioOfficeDao;
    private final SolicitacaoMaterialRealizadoMesDao solicitacaoMaterialRealizadoMesDao;
    private final GrupoProdutoCompletoDao grupoProdutoCompletoDao;
    private final FormularioCategoriaDao formularioCategoriaDao;
    private final ClienteAdicionadoDao clienteAdicionadoDao;
    private final HistoricoUltimoPdvIdealDao historicoUltimoPdvIdealDao;
    private final FilialSubordinadoDao filialSubordinadoDao;
    private final QuestionarioRealizadoPeriodoDao questionarioRealizadoPeriodoDao;
    private final ProdutoImpostoDao produtoImpostoDao;
    private final ProdutoPrecoClienteDao produtoPrecoClienteDao;
    private final PedidoPrecoEditadoDao pedidoPrecoEditadoDao;
    private final UsuarioMultiplaEscolhaDao usuarioMultiplaEscolhaDao;
    private final EstoqueConsultadoDao estoqueConsultadoDao;
    private final ContatoEscolaDao contatoEscolaDao;
    private final MetaMatinalDetalhadoDao metaMatinalDetalhadoDao;
    private final MetaMatinalSubCategoriaDao metaMatinalSubCategoriaDao;
    private final MetaMatinalProdutoDao metaMatinalProdutoDao;
    private final MetaMatinalDao metaMatinalDao;
    private final MetaMatinalUsuarioDao metaMatinalUsuarioDao;
    private final MetaMatinalProdutoDiasDao metaMatinalProdutoDiasDao;
    private final MetaMatinalResumoDao metaMatinalResumoDao;
    private final ProdutoBonificacaoDao produtoBonificacaoDao;
    private final VerbaDao verbaDao;
    private final VerbaDetalheDao verbaDetalheDao;
    private final CameraStatusDao cameraStatusDao;
    private final TabAvaliacaoDao tabAvaliacaoDao;
    private final EstoqueProdutoPedidoDao estoqueProdutoPedidoDao;
    private final TabStatusTarefaDao tabStatusTarefaDao;
    private final DashboardCronogramaTarefaDao dashboardCronogramaTarefaDao;
    private final ImagemRespostaCronogramaDao imagemRespostaCronogramaDao;
    private final BonusVendasDao bonusVendasDao;
    private final RealizadoBonusVendasDao realizadoBonusVendasDao;
    private final ClienteUsuarioLogadoDao clienteUsuarioLogadoDao;
    private final FacilitiesCronogramaFormularioDao facilitiesCronogramaFormularioDao;
    private final QuestionarioRealizadoDao questionarioRealizadoDao;
    private final PontosLayoutParamsDao pontosLayoutParamsDao;
    private final ArquivoBase64Dao arquivoBase64Dao;
    private final TipoTabPerformanceDao tipoTabPerformanceDao;
    private final AgendaAlunoSportsAppDao agendaAlunoSportsAppDao;
    private final VerificaObrigatoriedadeFormularioDao verificaObrigatoriedadeFormularioDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        statusJsonErrosDaoConfig = daoConfigMap.get(StatusJsonErrosDao.class).clone();
        statusJsonErrosDaoConfig.initIdentityScope(type);

        statusJsonLoginDaoConfig = daoConfigMap.get(StatusJsonLoginDao.class).clone();
        statusJsonLoginDaoConfig.initIdentityScope(type);

        statusJsonUsuarioLogadoDaoConfig = daoConfigMap.get(StatusJsonUsuarioLogadoDao.class).clone();
        statusJsonUsuarioLogadoDaoConfig.initIdentityScope(type);

        statusJsonUsuarioSubordinadoDaoConfig = daoConfigMap.get(StatusJsonUsuarioSubordinadoDao.class).clone();
        statusJsonUsuarioSubordinadoDaoConfig.initIdentityScope(type);

        statusJsonFormularioDaoConfig = daoConfigMap.get(StatusJsonFormularioDao.class).clone();
        statusJsonFormularioDaoConfig.initIdentityScope(type);

        statusJsonQuestionarioDaoConfig = daoConfigMap.get(StatusJsonQuestionarioDao.class).clone();
        statusJsonQuestionarioDaoConfig.initIdentityScope(type);

        statusJsonQuestionarioCriterioDaoConfig = daoConfigMap.get(StatusJsonQuestionarioCriterioDao.class).clone();
        statusJsonQuestionarioCriterioDaoConfig.initIdentityScope(type);

        statusJsonFormularioFluxoDaoConfig = daoConfigMap.get(StatusJsonFormularioFluxoDao.class).clone();
        statusJsonFormularioFluxoDaoConfig.initIdentityScope(type);

        statusJsonServiceDaoConfig = daoConfigMap.get(StatusJsonServiceDao.class).clone();
        statusJsonServiceDaoConfig.initIdentityScope(type);

        statusJsonCanalDaoConfig = daoConfigMap.get(StatusJsonCanalDao.class).clone();
        statusJsonCanalDaoConfig.initIdentityScope(type);

        statusJsonDiretoriaDaoConfig = daoConfigMap.get(StatusJsonDiretoriaDao.class).clone();
        statusJsonDiretoriaDaoConfig.initIdentityScope(type);

        statusJsonFilialDaoConfig = daoConfigMap.get(StatusJsonFilialDao.class).clone();
        statusJsonFilialDaoConfig.initIdentityScope(type);

        statusJsonRegionalDaoConfig = daoConfigMap.get(StatusJsonRegionalDao.class).clone();
        statusJsonRegionalDaoConfig.initIdentityScope(type);

        statusJsonUsuarioCanalDaoConfig = daoConfigMap.get(StatusJsonUsuarioCanalDao.class).clone();
        statusJsonUsuarioCanalDaoConfig.initIdentityScope(type);

        statusJsonUsuarioDiretoriaDaoConfig = daoConfigMap.get(StatusJsonUsuarioDiretoriaDao.class).clone();
        statusJsonUsuarioDiretoriaDaoConfig.initIdentityScope(type);

        statusJsonUsuarioFilialDaoConfig = daoConfigMap.get(StatusJsonUsuarioFilialDao.class).clone();
        statusJsonUsuarioFilialDaoConfig.initIdentityScope(type);

        statusJsonUsuarioRegionalDaoConfig = daoConfigMap.get(StatusJsonUsuarioRegionalDao.class).clone();
        statusJsonUsuarioRegionalDaoConfig.initIdentityScope(type);

        statusJsonObjetoProdutoDaoConfig = daoConfigMap.get(StatusJsonObjetoProdutoDao.class).clone();
        statusJsonObjetoProdutoDaoConfig.initIdentityScope(type);

        statusJsonAreaDaoConfig = daoConfigMap.get(StatusJsonAreaDao.class).clone();
        statusJsonAreaDaoConfig.initIdentityScope(type);

        statusJsonClienteDaoConfig = daoConfigMap.get(StatusJsonClienteDao.class).clone();
        statusJsonClienteDaoConfig.initIdentityScope(type);

        statusJsonCategoriaSubCategoriaDaoConfig = daoConfigMap.get(StatusJsonCategoriaSubCategoriaDao.class).clone();
        statusJsonCategoriaSubCategoriaDaoConfig.initIdentityScope(type);

        statusJsonSubCategoriaMarcaDaoConfig = daoConfigMap.get(StatusJsonSubCategoriaMarcaDao.class).clone();
        statusJsonSubCategoriaMarcaDaoConfig.initIdentityScope(type);

        statusJsonDivulgacaoProdutoDaoConfig = daoConfigMap.get(StatusJsonDivulgacaoProdutoDao.class).clone();
        statusJsonDivulgacaoProdutoDaoConfig.initIdentityScope(type);

        statusJsonDivulgacaoProdutoTipoDivulgacaoDaoConfig = daoConfigMap.get(StatusJsonDivulgacaoProdutoTipoDivulgacaoDao.class).clone();
        statusJsonDivulgacaoProdutoTipoDivulgacaoDaoConfig.initIdentityScope(type);

        statusJsonUsuarioClienteDaoConfig = daoConfigMap.get(StatusJsonUsuarioClienteDao.class).clone();
        statusJsonUsuarioClienteDaoConfig.initIdentityScope(type);

        statusJsonAvaliacaoRetornoDaoConfig = daoConfigMap.get(StatusJsonAvaliacaoRetornoDao.class).clone();
        statusJsonAvaliacaoRetornoDaoConfig.initIdentityScope(type);

        statusJsonVersaoAppDaoConfig = daoConfigMap.get(StatusJsonVersaoAppDao.class).clone();
        statusJsonVersaoAppDaoConfig.initIdentityScope(type);

        statusJsonQuestionarioItemDaoConfig = daoConfigMap.get(StatusJsonQuestionarioItemDao.class).clone();
        statusJsonQuestionarioItemDaoConfig.initIdentityScope(type);

        statusJsonUsuarioClienteAgendaDaoConfig = daoConfigMap.get(StatusJsonUsuarioClienteAgendaDao.class).clone();
        statusJsonUsuarioClienteAgendaDaoConfig.initIdentityScope(type);

        statusJsonRegraDaoConfig = daoConfigMap.get(StatusJsonRegraDao.class).clone();
        statusJsonRegraDaoConfig.initIdentityScope(type);

        statusJsonSubFuncionalidadeDaoConfig = daoConfigMap.get(StatusJsonSubFuncionalidadeDao.class).clone();
        statusJsonSubFuncionalidadeDaoConfig.initIdentityScope(type);

        statusJsonHistoricoAvaliacaoDaoConfig = daoConfigMap.get(StatusJsonHistoricoAvaliacaoDao.class).clone();
        statusJsonHistoricoAvaliacaoDaoConfig.initIdentityScope(type);

        statusJsonMidiaDaoConfig = daoConfigMap.get(StatusJsonMidiaDao.class).clone();
        statusJsonMidiaDaoConfig.initIdentityScope(type);

        statusJsonMinhaLinhaTempoDaoConfig = daoConfigMap.get(StatusJsonMinhaLinhaTempoDao.class).clone();
        statusJsonMinhaLinhaTempoDaoConfig.initIdentityScope(type);

        statusJsonMinhasContribuicoesDaoConfig = daoConfigMap.get(StatusJsonMinhasContribuicoesDao.class).clone();
        statusJsonMinhasContribuicoesDaoConfig.initIdentityScope(type);

        statusJsonTabsMidiaDaoConfig = daoConfigMap.get(StatusJsonTabsMidiaDao.class).clone();
        statusJsonTabsMidiaDaoConfig.initIdentityScope(type);

        statusJsonRankingDaoConfig = daoConfigMap.get(StatusJsonRankingDao.class).clone();
        statusJsonRankingDaoConfig.initIdentityScope(type);

        statusJsonNoticiaDaoConfig = daoConfigMap.get(StatusJsonNoticiaDao.class).clone();
        statusJsonNoticiaDaoConfig.initIdentityScope(type);

        statusJsonClienteRealizadoSemanaDaoConfig = daoConfigMap.get(StatusJsonClienteRealizadoSemanaDao.class).clone();
        statusJsonClienteRealizadoSemanaDaoConfig.initIdentityScope(type);

        statusJsonLocalizacaoUsuarioDaoConfig = daoConfigMap.get(StatusJsonLocalizacaoUsuarioDao.class).clone();
        statusJsonLocalizacaoUsuarioDaoConfig.initIdentityScope(type);

        statusJsonDuvidaFrequenteDaoConfig = daoConfigMap.get(StatusJsonDuvidaFrequenteDao.class).clone();
        statusJsonDuvidaFrequenteDaoConfig.initIdentityScope(type);

        statusJsonChamadoDaoConfig = daoConfigMap.get(StatusJsonChamadoDao.class).clone();
        statusJsonChamadoDaoConfig.initIdentityScope(type);

        statusJsonIndicadoresUsuarioLogadoDaoConfig = daoConfigMap.get(StatusJsonIndicadoresUsuarioLogadoDao.class).clone();
        statusJsonIndicadoresUsuarioLogadoDaoConfig.initIdentityScope(type);

        statusJsonDeslocamentoDaoConfig = daoConfigMap.get(StatusJsonDeslocamentoDao.class).clone();
        statusJsonDeslocamentoDaoConfig.initIdentityScope(type);

        statusJsonValorDaoConfig = daoConfigMap.get(StatusJsonValorDao.class).clone();
        statusJsonValorDaoConfig.initIdentityScope(type);

        statusJsonRotasUsuarioDaoConfig = daoConfigMap.get(StatusJsonRotasUsuarioDao.class).clone();
        statusJsonRotasUsuarioDaoConfig.initIdentityScope(type);

        statusJsonAplicativoEmbarcadoDaoConfig = daoConfigMap.get(StatusJsonAplicativoEmbarcadoDao.class).clone();
        statusJsonAplicativoEmbarcadoDaoConfig.initIdentityScope(type);

        statusJsonSegmentoDaoConfig = daoConfigMap.get(StatusJsonSegmentoDao.class).clone();
        statusJsonSegmentoDaoConfig.initIdentityScope(type);

        statusJsonEstadoDaoConfig = daoConfigMap.get(StatusJsonEstadoDao.class).clone();
        statusJsonEstadoDaoConfig.initIdentityScope(type);

        statusJsonClienteBDObtarixDaoConfig = daoConfigMap.get(StatusJsonClienteBDObtarixDao.class).clone();
        statusJsonClienteBDObtarixDaoConfig.initIdentityScope(type);

        statusJsonFormularioPaiFilhoDaoConfig = daoConfigMap.get(StatusJsonFormularioPaiFilhoDao.class).clone();
        statusJsonFormularioPaiFilhoDaoConfig.initIdentityScope(type);

        statusJsonDescontoDaoConfig = daoConfigMap.get(StatusJsonDescontoDao.class).clone();
        statusJsonDescontoDaoConfig.initIdentityScope(type);

        statusJsonTabsPedidoDaoConfig = daoConfigMap.get(StatusJsonTabsPedidoDao.class).clone();
        statusJsonTabsPedidoDaoConfig.initIdentityScope(type);

        statusJsonPedidoDaoConfig = daoConfigMap.get(StatusJsonPedidoDao.class).clone();
        statusJsonPedidoDaoConfig.initIdentityScope(type);

        statusJsonCondicaoPagamentoDaoConfig = daoConfigMap.get(StatusJsonCondicaoPagamentoDao.class).clone();
        statusJsonCondicaoPagamentoDaoConfig.initIdentityScope(type);

        statusJsonObjetoProdutoPrecoDaoConfig = daoConfigMap.get(StatusJsonObjetoProdutoPrecoDao.class).clone();
        statusJsonObjetoProdutoPrecoDaoConfig.initIdentityScope(type);

        statusJsonEstoqueDaoConfig = daoConfigMap.get(StatusJsonEstoqueDao.class).clone();
        statusJsonEstoqueDaoConfig.initIdentityScope(type);

        statusJsonLogisticaDaoConfig = daoConfigMap.get(StatusJsonLogisticaDao.class).clone();
        statusJsonLogisticaDaoConfig.initIdentityScope(type);

        statusJsonSugestaoPedidoDaoConfig = daoConfigMap.get(StatusJsonSugestaoPedidoDao.class).clone();
        statusJsonSugestaoPedidoDaoConfig.initIdentityScope(type);

        statusJsonExtratoFinanceiroDaoConfig = daoConfigMap.get(StatusJsonExtratoFinanceiroDao.class).clone();
        statusJsonExtratoFinanceiroDaoConfig.initIdentityScope(type);

        statusJsonUsuarioChatDaoConfig = daoConfigMap.get(StatusJsonUsuarioChatDao.class).clone();
        statusJsonUsuarioChatDaoConfig.initIdentityScope(type);

        statusJsonQuestionarioHierarquiaDaoConfig = daoConfigMap.get(StatusJsonQuestionarioHierarquiaDao.class).clone();
        statusJsonQuestionarioHierarquiaDaoConfig.initIdentityScope(type);

        statusJsonClienteEdicaoDaoConfig = daoConfigMap.get(StatusJsonClienteEdicaoDao.class).clone();
        statusJsonClienteEdicaoDaoConfig.initIdentityScope(type);

        statusJsonTipologiaDaoConfig = daoConfigMap.get(StatusJsonTipologiaDao.class).clone();
        statusJsonTipologiaDaoConfig.initIdentityScope(type);

        statusJsonAlertaDaoConfig = daoConfigMap.get(StatusJsonAlertaDao.class).clone();
        statusJsonAlertaDaoConfig.initIdentityScope(type);

        statusJsonAgendaCalendarioDaoConfig = daoConfigMap.get(StatusJsonAgendaCalendarioDao.class).clone();
        statusJsonAgendaCalendarioDaoConfig.initIdentityScope(type);

        statusJsonMetodoEstruturaDaoConfig = daoConfigMap.get(StatusJsonMetodoEstruturaDao.class).clone();
        statusJsonMetodoEstruturaDaoConfig.initIdentityScope(type);

        statusJsonTipoAgendaJustificativaDaoConfig = daoConfigMap.get(StatusJsonTipoAgendaJustificativaDao.class).clone();
        statusJsonTipoAgendaJustificativaDaoConfig.initIdentityScope(type);

        statusJsonFormularioItemDaoConfig = daoConfigMap.get(StatusJsonFormularioItemDao.class).clone();
        statusJsonFormularioItemDaoConfig.initIdentityScope(type);

        statusJsonAtividadeDaoConfig = daoConfigMap.get(StatusJsonAtividadeDao.class).clone();
        statusJsonAtividadeDaoConfig.initIdentityScope(type);

        statusJsonProcessoDaoConfig = daoConfigMap.get(StatusJsonProcessoDao.class).clone();
        statusJsonProcessoDaoConfig.initIdentityScope(type);

        statusJsonAtendimentoDaoConfig = daoConfigMap.get(StatusJsonAtendimentoDao.class).clone();
        statusJsonAtendimentoDaoConfig.initIdentityScope(type);

        statusJsonPainelEquipeDaoConfig = daoConfigMap.get(StatusJsonPainelEquipeDao.class).clone();
        statusJsonPainelEquipeDaoConfig.initIdentityScope(type);

        statusJsonPainelEquipeDetalheDaoConfig = daoConfigMap.get(StatusJsonPainelEquipeDetalheDao.class).clone();
        statusJsonPainelEquipeDetalheDaoConfig.initIdentityScope(type);

        statusJsonClienteFormularioDaoConfig = daoConfigMap.get(StatusJsonClienteFormularioDao.class).clone();
        statusJsonClienteFormularioDaoConfig.initIdentityScope(type);

        statusJsonApontamentoSubordinadoDaoConfig = daoConfigMap.get(StatusJsonApontamentoSubordinadoDao.class).clone();
        statusJsonApontamentoSubordinadoDaoConfig.initIdentityScope(type);

        statusJsonApontamentoSubordinadosDetalheDaoConfig = daoConfigMap.get(StatusJsonApontamentoSubordinadosDetalheDao.class).clone();
        statusJsonApontamentoSubordinadosDetalheDaoConfig.initIdentityScope(type);

        statusJsonTipoDeslocamentoAprovacaoDaoConfig = daoConfigMap.get(StatusJsonTipoDeslocamentoAprovacaoDao.class).clone();
        statusJsonTipoDeslocamentoAprovacaoDaoConfig.initIdentityScope(type);

        statusJsonControleHoraUsuarioAtividadeDaoConfig = daoConfigMap.get(StatusJsonControleHoraUsuarioAtividadeDao.class).clone();
        statusJsonControleHoraUsuarioAtividadeDaoConfig.initIdentityScope(type);

        statusJsonHumorDaoConfig = daoConfigMap.get(StatusJsonHumorDao.class).clone();
        statusJsonHumorDaoConfig.initIdentityScope(type);

        statusJsonHumorHistoricoDaoConfig = daoConfigMap.get(StatusJsonHumorHistoricoDao.class).clone();
        statusJsonHumorHistoricoDaoConfig.initIdentityScope(type);

        statusJsonPerfilRankingDaoConfig = daoConfigMap.get(StatusJsonPerfilRankingDao.class).clone();
        statusJsonPerfilRankingDaoConfig.initIdentityScope(type);

        statusJsonTipoRotaJustificativaDaoConfig = daoConfigMap.get(StatusJsonTipoRotaJustificativaDao.class).clone();
        statusJsonTipoRotaJustificativaDaoConfig.initIdentityScope(type);

        statusJsonNivelGameDaoConfig = daoConfigMap.get(StatusJsonNivelGameDao.class).clone();
        statusJsonNivelGameDaoConfig.initIdentityScope(type);

        statusJsonDetalheRankingDaoConfig = daoConfigMap.get(StatusJsonDetalheRankingDao.class).clone();
        statusJsonDetalheRankingDaoConfig.initIdentityScope(type);

        statusJsonDiaAgendaUsuarioDaoConfig = daoConfigMap.get(StatusJsonDiaAgendaUsuarioDao.class).clone();
        statusJsonDiaAgendaUsuarioDaoConfig.initIdentityScope(type);

        statusJsonRelatorioMetaIndicadorDaoConfig = daoConfigMap.get(StatusJsonRelatorioMetaIndicadorDao.class).clone();
        statusJsonRelatorioMetaIndicadorDaoConfig.initIdentityScope(type);

        statusJsonLeadDaoConfig = daoConfigMap.get(StatusJsonLeadDao.class).clone();
        statusJsonLeadDaoConfig.initIdentityScope(type);

        statusJsonLeadProdutoInteresseDaoConfig = daoConfigMap.get(StatusJsonLeadProdutoInteresseDao.class).clone();
        statusJsonLeadProdutoInteresseDaoConfig.initIdentityScope(type);

        statusJsonTipoAtividadeLeadDaoConfig = daoConfigMap.get(StatusJsonTipoAtividadeLeadDao.class).clone();
        statusJsonTipoAtividadeLeadDaoConfig.initIdentityScope(type);

        statusJsonProdutoLeadDaoConfig = daoConfigMap.get(StatusJsonProdutoLeadDao.class).clone();
        statusJsonProdutoLeadDaoConfig.initIdentityScope(type);

        statusJsonHistoricoLeadDaoConfig = daoConfigMap.get(StatusJsonHistoricoLeadDao.class).clone();
        statusJsonHistoricoLeadDaoConfig.initIdentityScope(type);

        statusJsonTipoFaseLeadDaoConfig = daoConfigMap.get(StatusJsonTipoFaseLeadDao.class).clone();
        statusJsonTipoFaseLeadDaoConfig.initIdentityScope(type);

        statusJsonTipoOrigemLeadDaoConfig = daoConfigMap.get(StatusJsonTipoOrigemLeadDao.class).clone();
        statusJsonTipoOrigemLeadDaoConfig.initIdentityScope(type);

        statusJsonPerformanceUsuarioDaoConfig = daoConfigMap.get(StatusJsonPerformanceUsuarioDao.class).clone();
        statusJsonPerformanceUsuarioDaoConfig.initIdentityScope(type);

        statusJsonPerformanceUsuarioDetalheDaoConfig = daoConfigMap.get(StatusJsonPerformanceUsuarioDetalheDao.class).clone();
        statusJsonPerformanceUsuarioDetalheDaoConfig.initIdentityScope(type);

        statusJsonMetaIndicadorSinteticoUsuarioDaoConfig = daoConfigMap.get(StatusJsonMetaIndicadorSinteticoUsuarioDao.class).clone();
        statusJsonMetaIndicadorSinteticoUsuarioDaoConfig.initIdentityScope(type);

        statusJsonPlanoAcaoDaoConfig = daoConfigMap.get(StatusJsonPlanoAcaoDao.class).clone();
        statusJsonPlanoAcaoDaoConfig.initIdentityScope(type);

        statusJsonCursoDaoConfig = daoConfigMap.get(StatusJsonCursoDao.class).clone();
        statusJsonCursoDaoConfig.initIdentityScope(type);

        statusJsonTurmaDaoConfig = daoConfigMap.get(StatusJsonTurmaDao.class).clone();
        statusJsonTurmaDaoConfig.initIdentityScope(type);

        statusJsonAlunoDaoConfig = daoConfigMap.get(StatusJsonAlunoDao.class).clone();
        statusJsonAlunoDaoConfig.initIdentityScope(type);

        statusJsonCheckFuncionalidadeDaoConfig = daoConfigMap.get(StatusJsonCheckFuncionalidadeDao.class).clone();
        statusJsonCheckFuncionalidadeDaoConfig.initIdentityScope(type);

        statusJsonChamadaDaoConfig = daoConfigMap.get(StatusJsonChamadaDao.class).clone();
        statusJsonChamadaDaoConfig.initIdentityScope(type);

        statusJsonEtapaModuloCursoDaoConfig = daoConfigMap.get(StatusJsonEtapaModuloCursoDao.class).clone();
        statusJsonEtapaModuloCursoDaoConfig.initIdentityScope(type);

        statusJsonPerformanceAlunoDaoConfig = daoConfigMap.get(StatusJsonPerformanceAlunoDao.class).clone();
        statusJsonPerformanceAlunoDaoConfig.initIdentityScope(type);

        statusJsonRetornaDataUltimaPesquisaDaoConfig = daoConfigMap.get(StatusJsonRetornaDataUltimaPesquisaDao.class).clone();
        statusJsonRetornaDataUltimaPesquisaDaoConfig.initIdentityScope(type);

        statusJsonHistoricoLeadAgendadoDaoConfig = daoConfigMap.get(StatusJsonHistoricoLeadAgendadoDao.class).clone();
        statusJsonHistoricoLeadAgendadoDaoConfig.initIdentityScope(type);

        statusJsonCalculoMetaDaoConfig = daoConfigMap.get(StatusJsonCalculoMetaDao.class).clone();
        statusJsonCalculoMetaDaoConfig.initIdentityScope(type);

        statusJsonProdutoLeadArquivoDaoConfig = daoConfigMap.get(StatusJsonProdutoLeadArquivoDao.class).clone();
        statusJsonProdutoLeadArquivoDaoConfig.initIdentityScope(type);

        statusJsonMaterialDaoConfig = daoConfigMap.get(StatusJsonMaterialDao.class).clone();
        statusJsonMaterialDaoConfig.initIdentityScope(type);

        statusJsonSolicitacaoMaterialDaoConfig = daoConfigMap.get(StatusJsonSolicitacaoMaterialDao.class).clone();
        statusJsonSolicitacaoMaterialDaoConfig.initIdentityScope(type);

        statusJsonAvaliacaoStatusDaoConfig = daoConfigMap.get(StatusJsonAvaliacaoStatusDao.class).clone();
        statusJsonAvaliacaoStatusDaoConfig.initIdentityScope(type);

        statusJsonStatusSolicitacaoMaterialDaoConfig = daoConfigMap.get(StatusJsonStatusSolicitacaoMaterialDao.class).clone();
        statusJsonStatusSolicitacaoMaterialDaoConfig.initIdentityScope(type);

        statusJsonLocalFacilitiesDaoConfig = daoConfigMap.get(StatusJsonLocalFacilitiesDao.class).clone();
        statusJsonLocalFacilitiesDaoConfig.initIdentityScope(type);

        statusJsonLocalFacilitiesFormularioDaoConfig = daoConfigMap.get(StatusJsonLocalFacilitiesFormularioDao.class).clone();
        statusJsonLocalFacilitiesFormularioDaoConfig.initIdentityScope(type);

        statusJsonPerformanceHierarquiaDaoConfig = daoConfigMap.get(StatusJsonPerformanceHierarquiaDao.class).clone();
        statusJsonPerformanceHierarquiaDaoConfig.initIdentityScope(type);

        statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig = daoConfigMap.get(StatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao.class).clone();
        statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig.initIdentityScope(type);

        statusJsonGraficoAvaliacaoAlunoDaoConfig = daoConfigMap.get(StatusJsonGraficoAvaliacaoAlunoDao.class).clone();
        statusJsonGraficoAvaliacaoAlunoDaoConfig.initIdentityScope(type);

        statusJsonMetaApuracaoDaoConfig = daoConfigMap.get(StatusJsonMetaApuracaoDao.class).clone();
        statusJsonMetaApuracaoDaoConfig.initIdentityScope(type);

        statusJsonIndicadorPerformanceAjudaDaoConfig = daoConfigMap.get(StatusJsonIndicadorPerformanceAjudaDao.class).clone();
        statusJsonIndicadorPerformanceAjudaDaoConfig.initIdentityScope(type);

        statusJsonMetodologiaDaoConfig = daoConfigMap.get(StatusJsonMetodologiaDao.class).clone();
        statusJsonMetodologiaDaoConfig.initIdentityScope(type);

        statusJsonTipoTabRepositorioMidiaDaoConfig = daoConfigMap.get(StatusJsonTipoTabRepositorioMidiaDao.class).clone();
        statusJsonTipoTabRepositorioMidiaDaoConfig.initIdentityScope(type);

        statusJsonRepositorioMidiaDaoConfig = daoConfigMap.get(StatusJsonRepositorioMidiaDao.class).clone();
        statusJsonRepositorioMidiaDaoConfig.initIdentityScope(type);

        statusJsonPlanoAulaDaoConfig = daoConfigMap.get(StatusJsonPlanoAulaDao.class).clone();
        statusJsonPlanoAulaDaoConfig.initIdentityScope(type);

        statusJsonMetaClienteDaoConfig = daoConfigMap.get(StatusJsonMetaClienteDao.class).clone();
        statusJsonMetaClienteDaoConfig.initIdentityScope(type);

        statusJsonFormularioRealizadoDiaDaoConfig = daoConfigMap.get(StatusJsonFormularioRealizadoDiaDao.class).clone();
        statusJsonFormularioRealizadoDiaDaoConfig.initIdentityScope(type);

        statusJsonEtapaModuloCursoGabaritoDaoConfig = daoConfigMap.get(StatusJsonEtapaModuloCursoGabaritoDao.class).clone();
        statusJsonEtapaModuloCursoGabaritoDaoConfig.initIdentityScope(type);

        statusJsonUsuarioClienteAgendaEfetividadeDaoConfig = daoConfigMap.get(StatusJsonUsuarioClienteAgendaEfetividadeDao.class).clone();
        statusJsonUsuarioClienteAgendaEfetividadeDaoConfig.initIdentityScope(type);

        statusJsonAprovarAgendaJustificativaDaoConfig = daoConfigMap.get(StatusJsonAprovarAgendaJustificativaDao.class).clone();
        statusJsonAprovarAgendaJustificativaDaoConfig.initIdentityScope(type);

        statusJsonAvaliacaoIdealRetornoDaoConfig = daoConfigMap.get(StatusJsonAvaliacaoIdealRetornoDao.class).clone();
        statusJsonAvaliacaoIdealRetornoDaoConfig.initIdentityScope(type);

        statusJsonMetaDaoConfig = daoConfigMap.get(StatusJsonMetaDao.class).clone();
        statusJsonMetaDaoConfig.initIdentityScope(type);

        statusJsonHistoricoUltimoCoachingDaoConfig = daoConfigMap.get(StatusJsonHistoricoUltimoCoachingDao.class).clone();
        statusJsonHistoricoUltimoCoachingDaoConfig.initIdentityScope(type);

        statusJsonEstoqueEpiDaoConfig = daoConfigMap.get(StatusJsonEstoqueEpiDao.class).clone();
        statusJsonEstoqueEpiDaoConfig.initIdentityScope(type);

        statusJsonFacilitiesCronogramaDaoConfig = daoConfigMap.get(StatusJsonFacilitiesCronogramaDao.class).clone();
        statusJsonFacilitiesCronogramaDaoConfig.initIdentityScope(type);

        statusJsonMaterialBandeiraDaoConfig = daoConfigMap.get(StatusJsonMaterialBandeiraDao.class).clone();
        statusJsonMaterialBandeiraDaoConfig.initIdentityScope(type);

        statusJsonSolicitacaoMaterialRealizadoMesDaoConfig = daoConfigMap.get(StatusJsonSolicitacaoMaterialRealizadoMesDao.class).clone();
        statusJsonSolicitacaoMaterialRealizadoMesDaoConfig.initIdentityScope(type);

        statusJsonGrupoProdutoCompletoDaoConfig = daoConfigMap.get(StatusJsonGrupoProdutoCompletoDao.class).clone();
        statusJsonGrupoProdutoCompletoDaoConfig.initIdentityScope(type);

        statusJsonFormularioCategoriaDaoConfig = daoConfigMap.get(StatusJsonFormularioCategoriaDao.class).clone();
        statusJsonFormularioCategoriaDaoConfig.initIdentityScope(type);

        statusJsonHistoricoUltimoPdvIdealDaoConfig = daoConfigMap.get(StatusJsonHistoricoUltimoPdvIdealDao.class).clone();
        statusJsonHistoricoUltimoPdvIdealDaoConfig.initIdentityScope(type);

        statusJsonFilialSubordinadoDaoConfig = daoConfigMap.get(StatusJsonFilialSubordinadoDao.class).clone();
        statusJsonFilialSubordinadoDaoConfig.initIdentityScope(type);

        statusJsonQuestionarioRealizadoPeriodoDaoConfig = daoConfigMap.get(StatusJsonQuestionarioRealizadoPeriodoDao.class).clone();
        statusJsonQuestionarioRealizadoPeriodoDaoConfig.initIdentityScope(type);

        statusJsonProdutoImpostoDaoConfig = daoConfigMap.get(StatusJsonProdutoImpostoDao.class).clone();
        statusJsonProdutoImpostoDaoConfig.initIdentityScope(type);

        statusJsonProdutoPrecoClienteDaoConfig = daoConfigMap.get(StatusJsonProdutoPrecoClienteDao.class).clone();
        statusJsonProdutoPrecoClienteDaoConfig.initIdentityScope(type);

        statusJsonUsuarioMultiplaEscolhaDaoConfig = daoConfigMap.get(StatusJsonUsuarioMultiplaEscolhaDao.class).clone();
        statusJsonUsuarioMultiplaEscolhaDaoConfig.initIdentityScope(type);

        statusJsonContatoEscolaDaoConfig = daoConfigMap.get(StatusJsonContatoEscolaDao.class).clone();
        statusJsonContatoEscolaDaoConfig.initIdentityScope(type);

        statusJsonMetaMatinalDetalhadoDaoConfig = daoConfigMap.get(StatusJsonMetaMatinalDetalhadoDao.class).clone();
        statusJsonMetaMatinalDetalhadoDaoConfig.initIdentityScope(type);

        statusJsonMetaMatinalResumoDaoConfig = daoConfigMap.get(StatusJsonMetaMatinalResumoDao.class).clone();
        statusJsonMetaMatinalResumoDaoConfig.initIdentityScope(type);

        statusJsonVerbaDaoConfig = daoConfigMap.get(StatusJsonVerbaDao.class).clone();
        statusJsonVerbaDaoConfig.initIdentityScope(type);

        statusJsonTabAvaliacaoDaoConfig = daoConfigMap.get(StatusJsonTabAvaliacaoDao.class).clone();
        statusJsonTabAvaliacaoDaoConfig.initIdentityScope(type);

        statusJsonEstoqueProdutoPedidoDaoConfig = daoConfigMap.get(StatusJsonEstoqueProdutoPedidoDao.class).clone();
        statusJsonEstoqueProdutoPedidoDaoConfig.initIdentityScope(type);

        statusJsonTabStatusTarefaDaoConfig = daoConfigMap.get(StatusJsonTabStatusTarefaDao.class).clone();
        statusJsonTabStatusTarefaDaoConfig.initIdentityScope(type);

        statusJsonDashboardCronogramaTarefaDaoConfig = daoConfigMap.get(StatusJsonDashboardCronogramaTarefaDao.class).clone();
        statusJsonDashboardCronogramaTarefaDaoConfig.initIdentityScope(type);

        statusJsonImagemRespostaCronogramaDaoConfig = daoConfigMap.get(StatusJsonImagemRespostaCronogramaDao.class).clone();
        statusJsonImagemRespostaCronogramaDaoConfig.initIdentityScope(type);

        statusJsonBonusVendasDaoConfig = daoConfigMap.get(StatusJsonBonusVendasDao.class).clone();
        statusJsonBonusVendasDaoConfig.initIdentityScope(type);

        statusJsonClienteUsuarioLogadoDaoConfig = daoConfigMap.get(StatusJsonClienteUsuarioLogadoDao.class).clone();
        statusJsonClienteUsuarioLogadoDaoConfig.initIdentityScope(type);

        statusJsonFacilitiesCronogramaFormularioDaoConfig = daoConfigMap.get(StatusJsonFacilitiesCronogramaFormularioDao.class).clone();
        statusJsonFacilitiesCronogramaFormularioDaoConfig.initIdentityScope(type);

        statusJsonQuestionarioRealizadoDaoConfig = daoConfigMap.get(StatusJsonQuestionarioRealizadoDao.class).clone();
        statusJsonQuestionarioRealizadoDaoConfig.initIdentityScope(type);

        statusJsonProcessoRetornoDaoConfig = daoConfigMap.get(StatusJsonProcessoRetornoDao.class).clone();
        statusJsonProcessoRetornoDaoConfig.initIdentityScope(type);

        statusJsonProcessoAtividadeRetornoDaoConfig = daoConfigMap.get(StatusJsonProcessoAtividadeRetornoDao.class).clone();
        statusJsonProcessoAtividadeRetornoDaoConfig.initIdentityScope(type);

        statusJsonAgendaAlunoSportsAppDaoConfig = daoConfigMap.get(StatusJsonAgendaAlunoSportsAppDao.class).clone();
        statusJsonAgendaAlunoSportsAppDaoConfig.initIdentityScope(type);

        statusJsonVerificaObrigatoriedadeFormularioDaoConfig = daoConfigMap.get(StatusJsonVerificaObrigatoriedadeFormularioDao.class).clone();
        statusJsonVerificaObrigatoriedadeFormularioDaoConfig.initIdentityScope(type);

        dataStatusJsonSubordinadoDaoConfig = daoConfigMap.get(DataStatusJsonSubordinadoDao.class).clone();
        dataStatusJsonSubordinadoDaoConfig.initIdentityScope(type);

        dataStatusJsonFormularioDaoConfig = daoConfigMap.get(DataStatusJsonFormularioDao.class).clone();
        dataStatusJsonFormularioDaoConfig.initIdentityScope(type);

        dataStatusJsonQuestionarioDaoConfig = daoConfigMap.get(DataStatusJsonQuestionarioDao.class).clone();
        dataStatusJsonQuestionarioDaoConfig.initIdentityScope(type);

        dataStatusJsonQuestionarioCriterioDaoConfig = daoConfigMap.get(DataStatusJsonQuestionarioCriterioDao.class).clone();
        dataStatusJsonQuestionarioCriterioDaoConfig.initIdentityScope(type);

        dataStatusJsonFormularioFluxoDaoConfig = daoConfigMap.get(DataStatusJsonFormularioFluxoDao.class).clone();
        dataStatusJsonFormularioFluxoDaoConfig.initIdentityScope(type);

        dataStatusJsonCanalDaoConfig = daoConfigMap.get(DataStatusJsonCanalDao.class).clone();
        dataStatusJsonCanalDaoConfig.initIdentityScope(type);

        dataStatusJsonDiretoriaDaoConfig = daoConfigMap.get(DataStatusJsonDiretoriaDao.class).clone();
        dataStatusJsonDiretoriaDaoConfig.initIdentityScope(type);

        dataStatusJsonFilialDaoConfig = daoConfigMap.get(DataStatusJsonFilialDao.class).clone();
        dataStatusJsonFilialDaoConfig.initIdentityScope(type);

        dataStatusJsonRegionalDaoConfig = daoConfigMap.get(DataStatusJsonRegionalDao.class).clone();
        dataStatusJsonRegionalDaoConfig.initIdentityScope(type);

        dataStatusJsonUsuarioCanalDaoConfig = daoConfigMap.get(DataStatusJsonUsuarioCanalDao.class).clone();
        dataStatusJsonUsuarioCanalDaoConfig.initIdentityScope(type);

        dataStatusJsonUsuarioDiretoriaDaoConfig = daoConfigMap.get(DataStatusJsonUsuarioDiretoriaDao.class).clone();
        dataStatusJsonUsuarioDiretoriaDaoConfig.initIdentityScope(type);

        dataStatusJsonUsuarioFilialDaoConfig = daoConfigMap.get(DataStatusJsonUsuarioFilialDao.class).clone();
        dataStatusJsonUsuarioFilialDaoConfig.initIdentityScope(type);

        dataStatusJsonUsuarioRegionalDaoConfig = daoConfigMap.get(DataStatusJsonUsuarioRegionalDao.class).clone();
        dataStatusJsonUsuarioRegionalDaoConfig.initIdentityScope(type);

        dataStatusJsonObjetoProdutoDaoConfig = daoConfigMap.get(DataStatusJsonObjetoProdutoDao.class).clone();
        dataStatusJsonObjetoProdutoDaoConfig.initIdentityScope(type);

        dataStatusJsonAreaDaoConfig = daoConfigMap.get(DataStatusJsonAreaDao.class).clone();
        dataStatusJsonAreaDaoConfig.initIdentityScope(type);

        dataStatusJsonClienteDaoConfig = daoConfigMap.get(DataStatusJsonClienteDao.class).clone();
        dataStatusJsonClienteDaoConfig.initIdentityScope(type);

        dataStatusMetodoDaoConfig = daoConfigMap.get(DataStatusMetodoDao.class).clone();
        dataStatusMetodoDaoConfig.initIdentityScope(type);

        dataStatusCategoriaSubCategoriaDaoConfig = daoConfigMap.get(DataStatusCategoriaSubCategoriaDao.class).clone();
        dataStatusCategoriaSubCategoriaDaoConfig.initIdentityScope(type);

        dataStatusSubCategoriaMarcaDaoConfig = daoConfigMap.get(DataStatusSubCategoriaMarcaDao.class).clone();
        dataStatusSubCategoriaMarcaDaoConfig.initIdentityScope(type);

        dataStatusDivulgacaoProdutoDaoConfig = daoConfigMap.get(DataStatusDivulgacaoProdutoDao.class).clone();
        dataStatusDivulgacaoProdutoDaoConfig.initIdentityScope(type);

        dataStatusDivulgacaoProdutoTipoDivulgacaoDaoConfig = daoConfigMap.get(DataStatusDivulgacaoProdutoTipoDivulgacaoDao.class).clone();
        dataStatusDivulgacaoProdutoTipoDivulgacaoDaoConfig.initIdentityScope(type);

        dataStatusUsuarioClienteDaoConfig = daoConfigMap.get(DataStatusUsuarioClienteDao.class).clone();
        dataStatusUsuarioClienteDaoConfig.initIdentityScope(type);

        dataStatusQuestionarioItemDaoConfig = daoConfigMap.get(DataStatusQuestionarioItemDao.class).clone();
        dataStatusQuestionarioItemDaoConfig.initIdentityScope(type);

        dataStatusUsuarioClienteAgendaDaoConfig = daoConfigMap.get(DataStatusUsuarioClienteAgendaDao.class).clone();
        dataStatusUsuarioClienteAgendaDaoConfig.initIdentityScope(type);

        dataStatusRegraDaoConfig = daoConfigMap.get(DataStatusRegraDao.class).clone();
        dataStatusRegraDaoConfig.initIdentityScope(type);

        dataStatusSubFuncionalidadeDaoConfig = daoConfigMap.get(DataStatusSubFuncionalidadeDao.class).clone();
        dataStatusSubFuncionalidadeDaoConfig.initIdentityScope(type);

        dataStatusHistoricoAvaliacaoDaoConfig = daoConfigMap.get(DataStatusHistoricoAvaliacaoDao.class).clone();
        dataStatusHistoricoAvaliacaoDaoConfig.initIdentityScope(type);

        dataStatusMidiaDaoConfig = daoConfigMap.get(DataStatusMidiaDao.class).clone();
        dataStatusMidiaDaoConfig.initIdentityScope(type);

        dataStatusMinhaLinhaTempoDaoConfig = daoConfigMap.get(DataStatusMinhaLinhaTempoDao.class).clone();
        dataStatusMinhaLinhaTempoDaoConfig.initIdentityScope(type);

        dataStatusMinhasContribuicoesDaoConfig = daoConfigMap.get(DataStatusMinhasContribuicoesDao.class).clone();
        dataStatusMinhasContribuicoesDaoConfig.initIdentityScope(type);

        dataStatusTabsMidiaDaoConfig = daoConfigMap.get(DataStatusTabsMidiaDao.class).clone();
        dataStatusTabsMidiaDaoConfig.initIdentityScope(type);

        dataStatusNoticiaDaoConfig = daoConfigMap.get(DataStatusNoticiaDao.class).clone();
        dataStatusNoticiaDaoConfig.initIdentityScope(type);

        dataStatusClienteRealizadoSemanaDaoConfig = daoConfigMap.get(DataStatusClienteRealizadoSemanaDao.class).clone();
        dataStatusClienteRealizadoSemanaDaoConfig.initIdentityScope(type);

        dataStatusLocalizacaoUsuarioDaoConfig = daoConfigMap.get(DataStatusLocalizacaoUsuarioDao.class).clone();
        dataStatusLocalizacaoUsuarioDaoConfig.initIdentityScope(type);

        dataStatusDuvidaFrequenteDaoConfig = daoConfigMap.get(DataStatusDuvidaFrequenteDao.class).clone();
        dataStatusDuvidaFrequenteDaoConfig.initIdentityScope(type);

        dataStatusChamadoDaoConfig = daoConfigMap.get(DataStatusChamadoDao.class).clone();
        dataStatusChamadoDaoConfig.initIdentityScope(type);

        dataStatusDeslocamentoDaoConfig = daoConfigMap.get(DataStatusDeslocamentoDao.class).clone();
        dataStatusDeslocamentoDaoConfig.initIdentityScope(type);

        dataStatusValorDaoConfig = daoConfigMap.get(DataStatusValorDao.class).clone();
        dataStatusValorDaoConfig.initIdentityScope(type);

        dataStatusRotasUsuarioDaoConfig = daoConfigMap.get(DataStatusRotasUsuarioDao.class).clone();
        dataStatusRotasUsuarioDaoConfig.initIdentityScope(type);

        dataStatusAplicativoEmbarcadoDaoConfig = daoConfigMap.get(DataStatusAplicativoEmbarcadoDao.class).clone();
        dataStatusAplicativoEmbarcadoDaoConfig.initIdentityScope(type);

        dataStatusSegmentoDaoConfig = daoConfigMap.get(DataStatusSegmentoDao.class).clone();
        dataStatusSegmentoDaoConfig.initIdentityScope(type);

        dataStatusEstadoDaoConfig = daoConfigMap.get(DataStatusEstadoDao.class).clone();
        dataStatusEstadoDaoConfig.initIdentityScope(type);

        dataStatusClienteBDObtarixDaoConfig = daoConfigMap.get(DataStatusClienteBDObtarixDao.class).clone();
        dataStatusClienteBDObtarixDaoConfig.initIdentityScope(type);

        dataStatusFormularioPaiFilhoDaoConfig = daoConfigMap.get(DataStatusFormularioPaiFilhoDao.class).clone();
        dataStatusFormularioPaiFilhoDaoConfig.initIdentityScope(type);

        dataStatusDescontoDaoConfig = daoConfigMap.get(DataStatusDescontoDao.class).clone();
        dataStatusDescontoDaoConfig.initIdentityScope(type);

        dataStatusTabsPedidoDaoConfig = daoConfigMap.get(DataStatusTabsPedidoDao.class).clone();
        dataStatusTabsPedidoDaoConfig.initIdentityScope(type);

        dataStatusPedidoDaoConfig = daoConfigMap.get(DataStatusPedidoDao.class).clone();
        dataStatusPedidoDaoConfig.initIdentityScope(type);

        dataStatusCondicaoPagamentoDaoConfig = daoConfigMap.get(DataStatusCondicaoPagamentoDao.class).clone();
        dataStatusCondicaoPagamentoDaoConfig.initIdentityScope(type);

        dataStatusObjetoProdutoPrecoDaoConfig = daoConfigMap.get(DataStatusObjetoProdutoPrecoDao.class).clone();
        dataStatusObjetoProdutoPrecoDaoConfig.initIdentityScope(type);

        dataStatusEstoqueDaoConfig = daoConfigMap.get(DataStatusEstoqueDao.class).clone();
        dataStatusEstoqueDaoConfig.initIdentityScope(type);

        dataStatusLogisticaDaoConfig = daoConfigMap.get(DataStatusLogisticaDao.class).clone();
        dataStatusLogisticaDaoConfig.initIdentityScope(type);

        dataStatusSugestaoPedidoDaoConfig = daoConfigMap.get(DataStatusSugestaoPedidoDao.class).clone();
        dataStatusSugestaoPedidoDaoConfig.initIdentityScope(type);

        dataStatusExtratoFinanceiroDaoConfig = daoConfigMap.get(DataStatusExtratoFinanceiroDao.class).clone();
        dataStatusExtratoFinanceiroDaoConfig.initIdentityScope(type);

        dataStatusUsuarioChatDaoConfig = daoConfigMap.get(DataStatusUsuarioChatDao.class).clone();
        dataStatusUsuarioChatDaoConfig.initIdentityScope(type);

        dataStatusQuestionarioHierarquiaDaoConfig = daoConfigMap.get(DataStatusQuestionarioHierarquiaDao.class).clone();
        dataStatusQuestionarioHierarquiaDaoConfig.initIdentityScope(type);

        dataStatusTipologiaDaoConfig = daoConfigMap.get(DataStatusTipologiaDao.class).clone();
        dataStatusTipologiaDaoConfig.initIdentityScope(type);

        dataStatusAlertaDaoConfig = daoConfigMap.get(DataStatusAlertaDao.class).clone();
        dataStatusAlertaDaoConfig.initIdentityScope(type);

        dataStatusAgendaCalendarioDaoConfig = daoConfigMap.get(DataStatusAgendaCalendarioDao.class).clone();
        dataStatusAgendaCalendarioDaoConfig.initIdentityScope(type);

        dataStatusMetodoEstruturaDaoConfig = daoConfigMap.get(DataStatusMetodoEstruturaDao.class).clone();
        dataStatusMetodoEstruturaDaoConfig.initIdentityScope(type);

        dataStatusTipoAgendaJustificativaDaoConfig = daoConfigMap.get(DataStatusTipoAgendaJustificativaDao.class).clone();
        dataStatusTipoAgendaJustificativaDaoConfig.initIdentityScope(type);

        dataStatusFormularioItemDaoConfig = daoConfigMap.get(DataStatusFormularioItemDao.class).clone();
        dataStatusFormularioItemDaoConfig.initIdentityScope(type);

        dataStatusAtividadeDaoConfig = daoConfigMap.get(DataStatusAtividadeDao.class).clone();
        dataStatusAtividadeDaoConfig.initIdentityScope(type);

        dataStatusAtendimentoDaoConfig = daoConfigMap.get(DataStatusAtendimentoDao.class).clone();
        dataStatusAtendimentoDaoConfig.initIdentityScope(type);

        dataStatusPainelEquipeDaoConfig = daoConfigMap.get(DataStatusPainelEquipeDao.class).clone();
        dataStatusPainelEquipeDaoConfig.initIdentityScope(type);

        dataStatusPainelEquipeDetalheDaoConfig = daoConfigMap.get(DataStatusPainelEquipeDetalheDao.class).clone();
        dataStatusPainelEquipeDetalheDaoConfig.initIdentityScope(type);

        dataStatusClienteFormularioDaoConfig = daoConfigMap.get(DataStatusClienteFormularioDao.class).clone();
        dataStatusClienteFormularioDaoConfig.initIdentityScope(type);

        dataStatusApontamentoSubordinadoDaoConfig = daoConfigMap.get(DataStatusApontamentoSubordinadoDao.class).clone();
        dataStatusApontamentoSubordinadoDaoConfig.initIdentityScope(type);

        dataStatusApontamentoSubordinadosDetalheDaoConfig = daoConfigMap.get(DataStatusApontamentoSubordinadosDetalheDao.class).clone();
        dataStatusApontamentoSubordinadosDetalheDaoConfig.initIdentityScope(type);

        dataStatusTipoDeslocamentoAprovacaoDaoConfig = daoConfigMap.get(DataStatusTipoDeslocamentoAprovacaoDao.class).clone();
        dataStatusTipoDeslocamentoAprovacaoDaoConfig.initIdentityScope(type);

        dataStatusControleHoraUsuarioAtividadeDaoConfig = daoConfigMap.get(DataStatusControleHoraUsuarioAtividadeDao.class).clone();
        dataStatusControleHoraUsuarioAtividadeDaoConfig.initIdentityScope(type);

        dataStatusHumorHistoricoDaoConfig = daoConfigMap.get(DataStatusHumorHistoricoDao.class).clone();
        dataStatusHumorHistoricoDaoConfig.initIdentityScope(type);

        dataStatusTipoRotaJustificativaDaoConfig = daoConfigMap.get(DataStatusTipoRotaJustificativaDao.class).clone();
        dataStatusTipoRotaJustificativaDaoConfig.initIdentityScope(type);

        dataStatusNivelGameDaoConfig = daoConfigMap.get(DataStatusNivelGameDao.class).clone();
        dataStatusNivelGameDaoConfig.initIdentityScope(type);

        dataStatusDiaAgendaUsuarioDaoConfig = daoConfigMap.get(DataStatusDiaAgendaUsuarioDao.class).clone();
        dataStatusDiaAgendaUsuarioDaoConfig.initIdentityScope(type);

        dataStatusRelatorioMetaIndicadorDaoConfig = daoConfigMap.get(DataStatusRelatorioMetaIndicadorDao.class).clone();
        dataStatusRelatorioMetaIndicadorDaoConfig.initIdentityScope(type);

        dataStatusLeadDaoConfig = daoConfigMap.get(DataStatusLeadDao.class).clone();
        dataStatusLeadDaoConfig.initIdentityScope(type);

        dataStatusLeadProdutoInteresseDaoConfig = daoConfigMap.get(DataStatusLeadProdutoInteresseDao.class).clone();
        dataStatusLeadProdutoInteresseDaoConfig.initIdentityScope(type);

        dataStatusTipoAtividadeLeadDaoConfig = daoConfigMap.get(DataStatusTipoAtividadeLeadDao.class).clone();
        dataStatusTipoAtividadeLeadDaoConfig.initIdentityScope(type);

        dataStatusProdutoLeadDaoConfig = daoConfigMap.get(DataStatusProdutoLeadDao.class).clone();
        dataStatusProdutoLeadDaoConfig.initIdentityScope(type);

        dataStatusHistoricoLeadDaoConfig = daoConfigMap.get(DataStatusHistoricoLeadDao.class).clone();
        dataStatusHistoricoLeadDaoConfig.initIdentityScope(type);

        dataStatusTipoFaseLeadDaoConfig = daoConfigMap.get(DataStatusTipoFaseLeadDao.class).clone();
        dataStatusTipoFaseLeadDaoConfig.initIdentityScope(type);

        dataStatusTipoOrigemLeadDaoConfig = daoConfigMap.get(DataStatusTipoOrigemLeadDao.class).clone();
        dataStatusTipoOrigemLeadDaoConfig.initIdentityScope(type);

        dataStatusPerformanceUsuarioDaoConfig = daoConfigMap.get(DataStatusPerformanceUsuarioDao.class).clone();
        dataStatusPerformanceUsuarioDaoConfig.initIdentityScope(type);

        dataStatusPerformanceUsuarioDetalheDaoConfig = daoConfigMap.get(DataStatusPerformanceUsuarioDetalheDao.class).clone();
        dataStatusPerformanceUsuarioDetalheDaoConfig.initIdentityScope(type);

        dataStatusMetaIndicadorSinteticoUsuarioDaoConfig = daoConfigMap.get(DataStatusMetaIndicadorSinteticoUsuarioDao.class).clone();
        dataStatusMetaIndicadorSinteticoUsuarioDaoConfig.initIdentityScope(type);

        dataStatusPlanoAcaoDaoConfig = daoConfigMap.get(DataStatusPlanoAcaoDao.class).clone();
        dataStatusPlanoAcaoDaoConfig.initIdentityScope(type);

        dataStatusCursoDaoConfig = daoConfigMap.get(DataStatusCursoDao.class).clone();
        dataStatusCursoDaoConfig.initIdentityScope(type);

        dataStatusTurmaDaoConfig = daoConfigMap.get(DataStatusTurmaDao.class).clone();
        dataStatusTurmaDaoConfig.initIdentityScope(type);

        dataStatusAlunoDaoConfig = daoConfigMap.get(DataStatusAlunoDao.class).clone();
        dataStatusAlunoDaoConfig.initIdentityScope(type);

        dataStatusCheckFuncionalidadeDaoConfig = daoConfigMap.get(DataStatusCheckFuncionalidadeDao.class).clone();
        dataStatusCheckFuncionalidadeDaoConfig.initIdentityScope(type);

        dataStatusChamadaDaoConfig = daoConfigMap.get(DataStatusChamadaDao.class).clone();
        dataStatusChamadaDaoConfig.initIdentityScope(type);

        dataStatusEtapaModuloCursoDaoConfig = daoConfigMap.get(DataStatusEtapaModuloCursoDao.class).clone();
        dataStatusEtapaModuloCursoDaoConfig.initIdentityScope(type);

        dataStatusRetornaDataUltimaPesquisaDaoConfig = daoConfigMap.get(DataStatusRetornaDataUltimaPesquisaDao.class).clone();
        dataStatusRetornaDataUltimaPesquisaDaoConfig.initIdentityScope(type);

        dataStatusHistoricoLeadAgendadoDaoConfig = daoConfigMap.get(DataStatusHistoricoLeadAgendadoDao.class).clone();
        dataStatusHistoricoLeadAgendadoDaoConfig.initIdentityScope(type);

        dataStatusCalculoMetaDaoConfig = daoConfigMap.get(DataStatusCalculoMetaDao.class).clone();
        dataStatusCalculoMetaDaoConfig.initIdentityScope(type);

        dataStatusProdutoLeadArquivoDaoConfig = daoConfigMap.get(DataStatusProdutoLeadArquivoDao.class).clone();
        dataStatusProdutoLeadArquivoDaoConfig.initIdentityScope(type);

        dataStatusMaterialDaoConfig = daoConfigMap.get(DataStatusMaterialDao.class).clone();
        dataStatusMaterialDaoConfig.initIdentityScope(type);

        dataStatusSolicitacaoMaterialDaoConfig = daoConfigMap.get(DataStatusSolicitacaoMaterialDao.class).clone();
        dataStatusSolicitacaoMaterialDaoConfig.initIdentityScope(type);

        dataStatusAvaliacaoStatusDaoConfig = daoConfigMap.get(DataStatusAvaliacaoStatusDao.class).clone();
        dataStatusAvaliacaoStatusDaoConfig.initIdentityScope(type);

        dataStatusStatusSolicitacaoMaterialDaoConfig = daoConfigMap.get(DataStatusStatusSolicitacaoMaterialDao.class).clone();
        dataStatusStatusSolicitacaoMaterialDaoConfig.initIdentityScope(type);

        dataStatusLocalFacilitiesDaoConfig = daoConfigMap.get(DataStatusLocalFacilitiesDao.class).clone();
        dataStatusLocalFacilitiesDaoConfig.initIdentityScope(type);

        dataStatusLocalFacilitiesFormularioDaoConfig = daoConfigMap.get(DataStatusLocalFacilitiesFormularioDao.class).clone();
        dataStatusLocalFacilitiesFormularioDaoConfig.initIdentityScope(type);

        dataStatusPerformanceHierarquiaDaoConfig = daoConfigMap.get(DataStatusPerformanceHierarquiaDao.class).clone();
        dataStatusPerformanceHierarquiaDaoConfig.initIdentityScope(type);

        dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig = daoConfigMap.get(DataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao.class).clone();
        dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig.initIdentityScope(type);

        dataStatusGraficoAvaliacaoAlunoDaoConfig = daoConfigMap.get(DataStatusGraficoAvaliacaoAlunoDao.class).clone();
        dataStatusGraficoAvaliacaoAlunoDaoConfig.initIdentityScope(type);

        dataStatusMetaApuracaoDaoConfig = daoConfigMap.get(DataStatusMetaApuracaoDao.class).clone();
        dataStatusMetaApuracaoDaoConfig.initIdentityScope(type);

        dataStatusIndicadorPerformanceAjudaDaoConfig = daoConfigMap.get(DataStatusIndicadorPerformanceAjudaDao.class).clone();
        dataStatusIndicadorPerformanceAjudaDaoConfig.initIdentityScope(type);

        dataStatusMetodologiaDaoConfig = daoConfigMap.get(DataStatusMetodologiaDao.class).clone();
        dataStatusMetodologiaDaoConfig.initIdentityScope(type);

        dataStatusTipoTabRepositorioMidiaDaoConfig = daoConfigMap.get(DataStatusTipoTabRepositorioMidiaDao.class).clone();
        dataStatusTipoTabRepositorioMidiaDaoConfig.initIdentityScope(type);

        dataStatusRepositorioMidiaDaoConfig = daoConfigMap.get(DataStatusRepositorioMidiaDao.class).clone();
        dataStatusRepositorioMidiaDaoConfig.initIdentityScope(type);

        dataStatusPlanoAulaDaoConfig = daoConfigMap.get(DataStatusPlanoAulaDao.class).clone();
        dataStatusPlanoAulaDaoConfig.initIdentityScope(type);

        dataStatusMetaClienteDaoConfig = daoConfigMap.get(DataStatusMetaClienteDao.class).clone();
        dataStatusMetaClienteDaoConfig.initIdentityScope(type);

        dataStatusFormularioRealizadoDiaDaoConfig = daoConfigMap.get(DataStatusFormularioRealizadoDiaDao.class).clone();
        dataStatusFormularioRealizadoDiaDaoConfig.initIdentityScope(type);

        dataStatusEtapaModuloCursoGabaritoDaoConfig = daoConfigMap.get(DataStatusEtapaModuloCursoGabaritoDao.class).clone();
        dataStatusEtapaModuloCursoGabaritoDaoConfig.initIdentityScope(type);

        dataStatusUsuarioClienteAgendaEfetividadeDaoConfig = daoConfigMap.get(DataStatusUsuarioClienteAgendaEfetividadeDao.class).clone();
        dataStatusUsuarioClienteAgendaEfetividadeDaoConfig.initIdentityScope(type);

        dataStatusAprovarAgendaJustificativaDaoConfig = daoConfigMap.get(DataStatusAprovarAgendaJustificativaDao.class).clone();
        dataStatusAprovarAgendaJustificativaDaoConfig.initIdentityScope(type);

        dataStatusMetaDaoConfig = daoConfigMap.get(DataStatusMetaDao.class).clone();
        dataStatusMetaDaoConfig.initIdentityScope(type);

        dataStatusJsonHistoricoUltimoCoachingDaoConfig = daoConfigMap.get(DataStatusJsonHistoricoUltimoCoachingDao.class).clone();
        dataStatusJsonHistoricoUltimoCoachingDaoConfig.initIdentityScope(type);

        dataStatusJsonEstoqueEpiDaoConfig = daoConfigMap.get(DataStatusJsonEstoqueEpiDao.class).clone();
        dataStatusJsonEstoqueEpiDaoConfig.initIdentityScope(type);

        dataStatusJsonFacilitiesCronogramaDaoConfig = daoConfigMap.get(DataStatusJsonFacilitiesCronogramaDao.class).clone();
        dataStatusJsonFacilitiesCronogramaDaoConfig.initIdentityScope(type);

        dataStatusMaterialBandeiraDaoConfig = daoConfigMap.get(DataStatusMaterialBandeiraDao.class).clone();
        dataStatusMaterialBandeiraDaoConfig.initIdentityScope(type);

        dataStatusSolicitacaoMaterialRealizadoMesDaoConfig = daoConfigMap.get(DataStatusSolicitacaoMaterialRealizadoMesDao.class).clone();
        dataStatusSolicitacaoMaterialRealizadoMesDaoConfig.initIdentityScope(type);

        dataStatusGrupoProdutoCompletoDaoConfig = daoConfigMap.get(DataStatusGrupoProdutoCompletoDao.class).clone();
        dataStatusGrupoProdutoCompletoDaoConfig.initIdentityScope(type);

        dataStatusFormularioCategoriaDaoConfig = daoConfigMap.get(DataStatusFormularioCategoriaDao.class).clone();
        dataStatusFormularioCategoriaDaoConfig.initIdentityScope(type);

        dataStatusHistoricoUltimoPdvIdealDaoConfig = daoConfigMap.get(DataStatusHistoricoUltimoPdvIdealDao.class).clone();
        dataStatusHistoricoUltimoPdvIdealDaoConfig.initIdentityScope(type);

        dataStatusJsonFilialSubordinadoDaoConfig = daoConfigMap.get(DataStatusJsonFilialSubordinadoDao.class).clone();
        dataStatusJsonFilialSubordinadoDaoConfig.initIdentityScope(type);

        dataStatusQuestionarioRealizadoPeriodoDaoConfig = daoConfigMap.get(DataStatusQuestionarioRealizadoPeriodoDao.class).clone();
        dataStatusQuestionarioRealizadoPeriodoDaoConfig.initIdentityScope(type);

        dataStatusProdutoImpostoDaoConfig = daoConfigMap.get(DataStatusProdutoImpostoDao.class).clone();
        dataStatusProdutoImpostoDaoConfig.initIdentityScope(type);

        dataStatusProdutoPrecoClienteDaoConfig = daoConfigMap.get(DataStatusProdutoPrecoClienteDao.class).clone();
        dataStatusProdutoPrecoClienteDaoConfig.initIdentityScope(type);

        dataStatusUsuarioMultiplaEscolhaDaoConfig = daoConfigMap.get(DataStatusUsuarioMultiplaEscolhaDao.class).clone();
        dataStatusUsuarioMultiplaEscolhaDaoConfig.initIdentityScope(type);

        dataStatusContatoEscolaDaoConfig = daoConfigMap.get(DataStatusContatoEscolaDao.class).clone();
        dataStatusContatoEscolaDaoConfig.initIdentityScope(type);

        dataStatusMetaMatinalDetalhadoDaoConfig = daoConfigMap.get(DataStatusMetaMatinalDetalhadoDao.class).clone();
        dataStatusMetaMatinalDetalhadoDaoConfig.initIdentityScope(type);

        dataStatusMetaMatinalResumoDaoConfig = daoConfigMap.get(DataStatusMetaMatinalResumoDao.class).clone();
        dataStatusMetaMatinalResumoDaoConfig.initIdentityScope(type);

        dataStatusVerbaDaoConfig = daoConfigMap.get(DataStatusVerbaDao.class).clone();
        dataStatusVerbaDaoConfig.initIdentityScope(type);

        dataStatusTabAvaliacaoDaoConfig = daoConfigMap.get(DataStatusTabAvaliacaoDao.class).clone();
        dataStatusTabAvaliacaoDaoConfig.initIdentityScope(type);

        dataStatusEstoqueProdutoPedidoDaoConfig = daoConfigMap.get(DataStatusEstoqueProdutoPedidoDao.class).clone();
        dataStatusEstoqueProdutoPedidoDaoConfig.initIdentityScope(type);

        dataStatusTabStatusTarefaDaoConfig = daoConfigMap.get(DataStatusTabStatusTarefaDao.class).clone();
        dataStatusTabStatusTarefaDaoConfig.initIdentityScope(type);

        dataStatusDashboardCronogramaTarefaDaoConfig = daoConfigMap.get(DataStatusDashboardCronogramaTarefaDao.class).clone();
        dataStatusDashboardCronogramaTarefaDaoConfig.initIdentityScope(type);

        dataStatusImagemRespostaCronogramaDaoConfig = daoConfigMap.get(DataStatusImagemRespostaCronogramaDao.class).clone();
        dataStatusImagemRespostaCronogramaDaoConfig.initIdentityScope(type);

        dataStatusBonusVendasDaoConfig = daoConfigMap.get(DataStatusBonusVendasDao.class).clone();
        dataStatusBonusVendasDaoConfig.initIdentityScope(type);

        dataStatusClienteUsuarioLogadoDaoConfig = daoConfigMap.get(DataStatusClienteUsuarioLogadoDao.class).clone();
        dataStatusClienteUsuarioLogadoDaoConfig.initIdentityScope(type);

        dataStatusFacilitiesCronogramaFormularioDaoConfig = daoConfigMap.get(DataStatusFacilitiesCronogramaFormularioDao.class).clone();
        dataStatusFacilitiesCronogramaFormularioDaoConfig.initIdentityScope(type);

        dataStatusQuestionarioRealizadoDaoConfig = daoConfigMap.get(DataStatusQuestionarioRealizadoDao.class).clone();
        dataStatusQuestionarioRealizadoDaoConfig.initIdentityScope(type);

        dataStatusProcessoRetornoDaoConfig = daoConfigMap.get(DataStatusProcessoRetornoDao.class).clone();
        dataStatusProcessoRetornoDaoConfig.initIdentityScope(type);

        dataStatusProcessoAtividadeRetornoDaoConfig = daoConfigMap.get(DataStatusProcessoAtividadeRetornoDao.class).clone();
        dataStatusProcessoAtividadeRetornoDaoConfig.initIdentityScope(type);

        dataStatusAgendaAlunoSportsAppDaoConfig = daoConfigMap.get(DataStatusAgendaAlunoSportsAppDao.class).clone();
        dataStatusAgendaAlunoSportsAppDaoConfig.initIdentityScope(type);

        dataStatusVerificaObrigatoriedadeFormularioDaoConfig = daoConfigMap.get(DataStatusVerificaObrigatoriedadeFormularioDao.class).clone();
        dataStatusVerificaObrigatoriedadeFormularioDaoConfig.initIdentityScope(type);

        loginDaoConfig = daoConfigMap.get(LoginDao.class).clone();
        loginDaoConfig.initIdentityScope(type);

        usuarioLogadoDaoConfig = daoConfigMap.get(UsuarioLogadoDao.class).clone();
        usuarioLogadoDaoConfig.initIdentityScope(type);

        subordinadoDaoConfig = daoConfigMap.get(SubordinadoDao.class).clone();
        subordinadoDaoConfig.initIdentityScope(type);

        formularioDaoConfig = daoConfigMap.get(FormularioDao.class).clone();
        formularioDaoConfig.initIdentityScope(type);

        questionarioDaoConfig = daoConfigMap.get(QuestionarioDao.class).clone();
        questionarioDaoConfig.initIdentityScope(type);

        questionarioCriterioDaoConfig = daoConfigMap.get(QuestionarioCriterioDao.class).clone();
        questionarioCriterioDaoConfig.initIdentityScope(type);

        formularioFluxoDaoConfig = daoConfigMap.get(FormularioFluxoDao.class).clone();
        formularioFluxoDaoConfig.initIdentityScope(type);

        operationDaoConfig = daoConfigMap.get(OperationDao.class).clone();
        operationDaoConfig.initIdentityScope(type);

        canalDaoConfig = daoConfigMap.get(CanalDao.class).clone();
        canalDaoConfig.initIdentityScope(type);

        diretoriaDaoConfig = daoConfigMap.get(DiretoriaDao.class).clone();
        diretoriaDaoConfig.initIdentityScope(type);

        filialDaoConfig = daoConfigMap.get(FilialDao.class).clone();
        filialDaoConfig.initIdentityScope(type);

        regionalDaoConfig = daoConfigMap.get(RegionalDao.class).clone();
        regionalDaoConfig.initIdentityScope(type);

        usuarioCanalDaoConfig = daoConfigMap.get(UsuarioCanalDao.class).clone();
        usuarioCanalDaoConfig.initIdentityScope(type);

        usuarioDiretoriaDaoConfig = daoConfigMap.get(UsuarioDiretoriaDao.class).clone();
        usuarioDiretoriaDaoConfig.initIdentityScope(type);

        usuarioFilialDaoConfig = daoConfigMap.get(UsuarioFilialDao.class).clone();
        usuarioFilialDaoConfig.initIdentityScope(type);

        usuarioRegionalDaoConfig = daoConfigMap.get(UsuarioRegionalDao.class).clone();
        usuarioRegionalDaoConfig.initIdentityScope(type);

        objetoProdutoDaoConfig = daoConfigMap.get(ObjetoProdutoDao.class).clone();
        objetoProdutoDaoConfig.initIdentityScope(type);

        areaFuncionalidadeDaoConfig = daoConfigMap.get(AreaFuncionalidadeDao.class).clone();
        areaFuncionalidadeDaoConfig.initIdentityScope(type);

        clienteDaoConfig = daoConfigMap.get(ClienteDao.class).clone();
        clienteDaoConfig.initIdentityScope(type);

        avaliacaoDaoConfig = daoConfigMap.get(AvaliacaoDao.class).clone();
        avaliacaoDaoConfig.initIdentityScope(type);

        avaliacaoClienteDaoConfig = daoConfigMap.get(AvaliacaoClienteDao.class).clone();
        avaliacaoClienteDaoConfig.initIdentityScope(type);

        avaliacaoClienteQuestionarioDaoConfig = daoConfigMap.get(AvaliacaoClienteQuestionarioDao.class).clone();
        avaliacaoClienteQuestionarioDaoConfig.initIdentityScope(type);

        avaliacaoClienteQuestionarioItemDaoConfig = daoConfigMap.get(AvaliacaoClienteQuestionarioItemDao.class).clone();
        avaliacaoClienteQuestionarioItemDaoConfig.initIdentityScope(type);

        avaliacaoImagemDaoConfig = daoConfigMap.get(AvaliacaoImagemDao.class).clone();
        avaliacaoImagemDaoConfig.initIdentityScope(type);

        categoriaSubCategoriaDaoConfig = daoConfigMap.get(CategoriaSubCategoriaDao.class).clone();
        categoriaSubCategoriaDaoConfig.initIdentityScope(type);

        subCategoriaMarcaDaoConfig = daoConfigMap.get(SubCategoriaMarcaDao.class).clone();
        subCategoriaMarcaDaoConfig.initIdentityScope(type);

        divulgacaoProdutoDaoConfig = daoConfigMap.get(DivulgacaoProdutoDao.class).clone();
        divulgacaoProdutoDaoConfig.initIdentityScope(type);

        divulgacaoProdutoTipoDivulgacaoDaoConfig = daoConfigMap.get(DivulgacaoProdutoTipoDivulgacaoDao.class).clone();
        divulgacaoProdutoTipoDivulgacaoDaoConfig.initIdentityScope(type);

        usuarioClienteDaoConfig = daoConfigMap.get(UsuarioClienteDao.class).clone();
        usuarioClienteDaoConfig.initIdentityScope(type);

        avaliacaoQuestionarioDaoConfig = daoConfigMap.get(AvaliacaoQuestionarioDao.class).clone();
        avaliacaoQuestionarioDaoConfig.initIdentityScope(type);

        avaliacaoRetornoDaoConfig = daoConfigMap.get(AvaliacaoRetornoDao.class).clone();
        avaliacaoRetornoDaoConfig.initIdentityScope(type);

        avaliacaoRetornoDetalhadoDaoConfig = daoConfigMap.get(AvaliacaoRetornoDetalhadoDao.class).clone();
        avaliacaoRetornoDetalhadoDaoConfig.initIdentityScope(type);

        avaliacaoRetornoDetalhadoQuestionarioDaoConfig = daoConfigMap.get(AvaliacaoRetornoDetalhadoQuestionarioDao.class).clone();
        avaliacaoRetornoDetalhadoQuestionarioDaoConfig.initIdentityScope(type);

        versaoAppDaoConfig = daoConfigMap.get(VersaoAppDao.class).clone();
        versaoAppDaoConfig.initIdentityScope(type);

        avaliacaoQuestionarioItemDaoConfig = daoConfigMap.get(AvaliacaoQuestionarioItemDao.class).clone();
        avaliacaoQuestionarioItemDaoConfig.initIdentityScope(type);

        questionarioItemDaoConfig = daoConfigMap.get(QuestionarioItemDao.class).clone();
        questionarioItemDaoConfig.initIdentityScope(type);

        usuarioClienteAgendaDaoConfig = daoConfigMap.get(UsuarioClienteAgendaDao.class).clone();
        usuarioClienteAgendaDaoConfig.initIdentityScope(type);

        regraDaoConfig = daoConfigMap.get(RegraDao.class).clone();
        regraDaoConfig.initIdentityScope(type);

        subFuncionalidadeDaoConfig = daoConfigMap.get(SubFuncionalidadeDao.class).clone();
        subFuncionalidadeDaoConfig.initIdentityScope(type);

        historicoAvaliacaoDaoConfig = daoConfigMap.get(HistoricoAvaliacaoDao.class).clone();
        historicoAvaliacaoDaoConfig.initIdentityScope(type);

        historicoAvaliacaoDetalheDaoConfig = daoConfigMap.get(HistoricoAvaliacaoDetalheDao.class).clone();
        historicoAvaliacaoDetalheDaoConfig.initIdentityScope(type);

        historicoAvaliacaoSubDetalheDaoConfig = daoConfigMap.get(HistoricoAvaliacaoSubDetalheDao.class).clone();
        historicoAvaliacaoSubDetalheDaoConfig.initIdentityScope(type);

        midiaDaoConfig = daoConfigMap.get(MidiaDao.class).clone();
        midiaDaoConfig.initIdentityScope(type);

        minhaLinhaTempoDaoConfig = daoConfigMap.get(MinhaLinhaTempoDao.class).clone();
        minhaLinhaTempoDaoConfig.initIdentityScope(type);

        minhaLinhaTempoDetalheDaoConfig = daoConfigMap.get(MinhaLinhaTempoDetalheDao.class).clone();
        minhaLinhaTempoDetalheDaoConfig.initIdentityScope(type);

        minhasContribuicoesDaoConfig = daoConfigMap.get(MinhasContribuicoesDao.class).clone();
        minhasContribuicoesDaoConfig.initIdentityScope(type);

        tabsMidiaDaoConfig = daoConfigMap.get(TabsMidiaDao.class).clone();
        tabsMidiaDaoConfig.initIdentityScope(type);

        noticiaDaoConfig = daoConfigMap.get(NoticiaDao.class).clone();
        noticiaDaoConfig.initIdentityScope(type);

        trackerDaoConfig = daoConfigMap.get(TrackerDao.class).clone();
        trackerDaoConfig.initIdentityScope(type);

        deslocamentoDaoConfig = daoConfigMap.get(DeslocamentoDao.class).clone();
        deslocamentoDaoConfig.initIdentityScope(type);

        localIntermediarioDaoConfig = daoConfigMap.get(LocalIntermediarioDao.class).clone();
        localIntermediarioDaoConfig.initIdentityScope(type);

        clienteRealizadoSemanaDaoConfig = daoConfigMap.get(ClienteRealizadoSemanaDao.class).clone();
        clienteRealizadoSemanaDaoConfig.initIdentityScope(type);

        localizacaoUsuarioDaoConfig = daoConfigMap.get(LocalizacaoUsuarioDao.class).clone();
        localizacaoUsuarioDaoConfig.initIdentityScope(type);

        localizacaoUsuarioDetalheDaoConfig = daoConfigMap.get(LocalizacaoUsuarioDetalheDao.class).clone();
        localizacaoUsuarioDetalheDaoConfig.initIdentityScope(type);

        duvidaFrequenteDaoConfig = daoConfigMap.get(DuvidaFrequenteDao.class).clone();
        duvidaFrequenteDaoConfig.initIdentityScope(type);

        chamadoDaoConfig = daoConfigMap.get(ChamadoDao.class).clone();
        chamadoDaoConfig.initIdentityScope(type);

        chamadoAnexoDaoConfig = daoConfigMap.get(ChamadoAnexoDao.class).clone();
        chamadoAnexoDaoConfig.initIdentityScope(type);

        indicadoresUsuarioLogadoDaoConfig = daoConfigMap.get(IndicadoresUsuarioLogadoDao.class).clone();
        indicadoresUsuarioLogadoDaoConfig.initIdentityScope(type);

        indicadoresDetalheUsuarioLogadoDaoConfig = daoConfigMap.get(IndicadoresDetalheUsuarioLogadoDao.class).clone();
        indicadoresDetalheUsuarioLogadoDaoConfig.initIdentityScope(type);

        valorDaoConfig = daoConfigMap.get(ValorDao.class).clone();
        valorDaoConfig.initIdentityScope(type);

        detalheApontamentoDaoConfig = daoConfigMap.get(DetalheApontamentoDao.class).clone();
        detalheApontamentoDaoConfig.initIdentityScope(type);

        sincronismoDaoConfig = daoConfigMap.get(SincronismoDao.class).clone();
        sincronismoDaoConfig.initIdentityScope(type);

        rotaUsuarioDaoConfig = daoConfigMap.get(RotaUsuarioDao.class).clone();
        rotaUsuarioDaoConfig.initIdentityScope(type);

        rotaClienteDaoConfig = daoConfigMap.get(RotaClienteDao.class).clone();
        rotaClienteDaoConfig.initIdentityScope(type);

        rotaRespostaDaoConfig = daoConfigMap.get(RotaRespostaDao.class).clone();
        rotaRespostaDaoConfig.initIdentityScope(type);

        rotaClienteRespostaDaoConfig = daoConfigMap.get(RotaClienteRespostaDao.class).clone();
        rotaClienteRespostaDaoConfig.initIdentityScope(type);

        rotaClienteQuestionarioRespostaDaoConfig = daoConfigMap.get(RotaClienteQuestionarioRespostaDao.class).clone();
        rotaClienteQuestionarioRespostaDaoConfig.initIdentityScope(type);

        aplicativoEmbarcadoDaoConfig = daoConfigMap.get(AplicativoEmbarcadoDao.class).clone();
        aplicativoEmbarcadoDaoConfig.initIdentityScope(type);

        clienteHunterDaoConfig = daoConfigMap.get(ClienteHunterDao.class).clone();
        clienteHunterDaoConfig.initIdentityScope(type);

        contatoHunterDaoConfig = daoConfigMap.get(ContatoHunterDao.class).clone();
        contatoHunterDaoConfig.initIdentityScope(type);

        enderecoHunterDaoConfig = daoConfigMap.get(EnderecoHunterDao.class).clone();
        enderecoHunterDaoConfig.initIdentityScope(type);

        referenciaComercialHunterDaoConfig = daoConfigMap.get(ReferenciaComercialHunterDao.class).clone();
        referenciaComercialHunterDaoConfig.initIdentityScope(type);

        clienteProspeccaoHunterDaoConfig = daoConfigMap.get(ClienteProspeccaoHunterDao.class).clone();
        clienteProspeccaoHunterDaoConfig.initIdentityScope(type);

        clienteProspeccaoQuestionarioHunterDaoConfig = daoConfigMap.get(ClienteProspeccaoQuestionarioHunterDao.class).clone();
        clienteProspeccaoQuestionarioHunterDaoConfig.initIdentityScope(type);

        clienteProspeccaoItemHunterDaoConfig = daoConfigMap.get(ClienteProspeccaoItemHunterDao.class).clone();
        clienteProspeccaoItemHunterDaoConfig.initIdentityScope(type);

        segmentoDaoConfig = daoConfigMap.get(SegmentoDao.class).clone();
        segmentoDaoConfig.initIdentityScope(type);

        estadoDaoConfig = daoConfigMap.get(EstadoDao.class).clone();
        estadoDaoConfig.initIdentityScope(type);

        cidadeDaoConfig = daoConfigMap.get(CidadeDao.class).clone();
        cidadeDaoConfig.initIdentityScope(type);

        clienteBDObtarixDaoConfig = daoConfigMap.get(ClienteBDObtarixDao.class).clone();
        clienteBDObtarixDaoConfig.initIdentityScope(type);

        formularioPaiFilhoDaoConfig = daoConfigMap.get(FormularioPaiFilhoDao.class).clone();
        formularioPaiFilhoDaoConfig.initIdentityScope(type);

        assuntoDuvidasFrequentesDaoConfig = daoConfigMap.get(AssuntoDuvidasFrequentesDao.class).clone();
        assuntoDuvidasFrequentesDaoConfig.initIdentityScope(type);

        pedidoDaoConfig = daoConfigMap.get(PedidoDao.class).clone();
        pedidoDaoConfig.initIdentityScope(type);

        pedidoItemRequisicaoDaoConfig = daoConfigMap.get(PedidoItemRequisicaoDao.class).clone();
        pedidoItemRequisicaoDaoConfig.initIdentityScope(type);

        pedidoAprovacaoDaoConfig = daoConfigMap.get(PedidoAprovacaoDao.class).clone();
        pedidoAprovacaoDaoConfig.initIdentityScope(type);

        pedidoItemDescontoRequisicaoDaoConfig = daoConfigMap.get(PedidoItemDescontoRequisicaoDao.class).clone();
        pedidoItemDescontoRequisicaoDaoConfig.initIdentityScope(type);

        descontoDaoConfig = daoConfigMap.get(DescontoDao.class).clone();
        descontoDaoConfig.initIdentityScope(type);

        pedidoEstoqueRequisicaoDaoConfig = daoConfigMap.get(PedidoEstoqueRequisicaoDao.class).clone();
        pedidoEstoqueRequisicaoDaoConfig.initIdentityScope(type);

        tabsPedidoDaoConfig = daoConfigMap.get(TabsPedidoDao.class).clone();
        tabsPedidoDaoConfig.initIdentityScope(type);

        condicaoPagamentoDaoConfig = daoConfigMap.get(CondicaoPagamentoDao.class).clone();
        condicaoPagamentoDaoConfig.initIdentityScope(type);

        objetoProdutoPrecoDaoConfig = daoConfigMap.get(ObjetoProdutoPrecoDao.class).clone();
        objetoProdutoPrecoDaoConfig.initIdentityScope(type);

        estoqueDaoConfig = daoConfigMap.get(EstoqueDao.class).clone();
        estoqueDaoConfig.initIdentityScope(type);

        estoqueItemDaoConfig = daoConfigMap.get(EstoqueItemDao.class).clone();
        estoqueItemDaoConfig.initIdentityScope(type);

        logisticaDaoConfig = daoConfigMap.get(LogisticaDao.class).clone();
        logisticaDaoConfig.initIdentityScope(type);

        logisticaItemDaoConfig = daoConfigMap.get(LogisticaItemDao.class).clone();
        logisticaItemDaoConfig.initIdentityScope(type);

        inOutDaoConfig = daoConfigMap.get(InOutDao.class).clone();
        inOutDaoConfig.initIdentityScope(type);

        itemPedidoObjetoProdutoDaoConfig = daoConfigMap.get(ItemPedidoObjetoProdutoDao.class).clone();
        itemPedidoObjetoProdutoDaoConfig.initIdentityScope(type);

        tipoPagamentoDaoConfig = daoConfigMap.get(TipoPagamentoDao.class).clone();
        tipoPagamentoDaoConfig.initIdentityScope(type);

        faturamentoDaoConfig = daoConfigMap.get(FaturamentoDao.class).clone();
        faturamentoDaoConfig.initIdentityScope(type);

        pedidoPagamentoDaoConfig = daoConfigMap.get(PedidoPagamentoDao.class).clone();
        pedidoPagamentoDaoConfig.initIdentityScope(type);

        sugestaoClienteDaoConfig = daoConfigMap.get(SugestaoClienteDao.class).clone();
        sugestaoClienteDaoConfig.initIdentityScope(type);

        sugestaoProdutoDaoConfig = daoConfigMap.get(SugestaoProdutoDao.class).clone();
        sugestaoProdutoDaoConfig.initIdentityScope(type);

        extratoFinanceiroDaoConfig = daoConfigMap.get(ExtratoFinanceiroDao.class).clone();
        extratoFinanceiroDaoConfig.initIdentityScope(type);

        extratoFinanceiroDetalheDaoConfig = daoConfigMap.get(ExtratoFinanceiroDetalheDao.class).clone();
        extratoFinanceiroDetalheDaoConfig.initIdentityScope(type);

        usuarioChatDaoConfig = daoConfigMap.get(UsuarioChatDao.class).clone();
        usuarioChatDaoConfig.initIdentityScope(type);

        questionarioHierarquiaDaoConfig = daoConfigMap.get(QuestionarioHierarquiaDao.class).clone();
        questionarioHierarquiaDaoConfig.initIdentityScope(type);

        notificacaoDaoConfig = daoConfigMap.get(NotificacaoDao.class).clone();
        notificacaoDaoConfig.initIdentityScope(type);

        clienteEdicaoDaoConfig = daoConfigMap.get(ClienteEdicaoDao.class).clone();
        clienteEdicaoDaoConfig.initIdentityScope(type);

        enderecoDaoConfig = daoConfigMap.get(EnderecoDao.class).clone();
        enderecoDaoConfig.initIdentityScope(type);

        contatoDaoConfig = daoConfigMap.get(ContatoDao.class).clone();
        contatoDaoConfig.initIdentityScope(type);

        tipologiaDaoConfig = daoConfigMap.get(TipologiaDao.class).clone();
        tipologiaDaoConfig.initIdentityScope(type);

        statusDaoConfig = daoConfigMap.get(StatusDao.class).clone();
        statusDaoConfig.initIdentityScope(type);

        alertaDaoConfig = daoConfigMap.get(AlertaDao.class).clone();
        alertaDaoConfig.initIdentityScope(type);

        agendaJustificativaDaoConfig = daoConfigMap.get(AgendaJustificativaDao.class).clone();
        agendaJustificativaDaoConfig.initIdentityScope(type);

        agendaJustificativaImagemDaoConfig = daoConfigMap.get(AgendaJustificativaImagemDao.class).clone();
        agendaJustificativaImagemDaoConfig.initIdentityScope(type);

        agendaCalendarioDaoConfig = daoConfigMap.get(AgendaCalendarioDao.class).clone();
        agendaCalendarioDaoConfig.initIdentityScope(type);

        checkPointDaoConfig = daoConfigMap.get(CheckPointDao.class).clone();
        checkPointDaoConfig.initIdentityScope(type);

        historicoChamadaDaoConfig = daoConfigMap.get(HistoricoChamadaDao.class).clone();
        historicoChamadaDaoConfig.initIdentityScope(type);

        metodoEstruturaDaoConfig = daoConfigMap.get(MetodoEstruturaDao.class).clone();
        metodoEstruturaDaoConfig.initIdentityScope(type);

        tipoAgendaJustificativaDaoConfig = daoConfigMap.get(TipoAgendaJustificativaDao.class).clone();
        tipoAgendaJustificativaDaoConfig.initIdentityScope(type);

        historicoNotificacaoDaoConfig = daoConfigMap.get(HistoricoNotificacaoDao.class).clone();
        historicoNotificacaoDaoConfig.initIdentityScope(type);

        controladorDaoConfig = daoConfigMap.get(ControladorDao.class).clone();
        controladorDaoConfig.initIdentityScope(type);

        formularioItemDaoConfig = daoConfigMap.get(FormularioItemDao.class).clone();
        formularioItemDaoConfig.initIdentityScope(type);

        avaliacaoLocalizacaoDaoConfig = daoConfigMap.get(AvaliacaoLocalizacaoDao.class).clone();
        avaliacaoLocalizacaoDaoConfig.initIdentityScope(type);

        atividadeDaoConfig = daoConfigMap.get(AtividadeDao.class).clone();
        atividadeDaoConfig.initIdentityScope(type);

        processoDaoConfig = daoConfigMap.get(ProcessoDao.class).clone();
        processoDaoConfig.initIdentityScope(type);

        processoAtividadeDaoConfig = daoConfigMap.get(ProcessoAtividadeDao.class).clone();
        processoAtividadeDaoConfig.initIdentityScope(type);

        processoAtividadeQuestionarioDaoConfig = daoConfigMap.get(ProcessoAtividadeQuestionarioDao.class).clone();
        processoAtividadeQuestionarioDaoConfig.initIdentityScope(type);

        processoAtividadeQuestionarioItemDaoConfig = daoConfigMap.get(ProcessoAtividadeQuestionarioItemDao.class).clone();
        processoAtividadeQuestionarioItemDaoConfig.initIdentityScope(type);

        atividadeFormularioDaoConfig = daoConfigMap.get(AtividadeFormularioDao.class).clone();
        atividadeFormularioDaoConfig.initIdentityScope(type);

        atividadeImagemDaoConfig = daoConfigMap.get(AtividadeImagemDao.class).clone();
        atividadeImagemDaoConfig.initIdentityScope(type);

        atendimentoDaoConfig = daoConfigMap.get(AtendimentoDao.class).clone();
        atendimentoDaoConfig.initIdentityScope(type);

        atendimentoDetalheDaoConfig = daoConfigMap.get(AtendimentoDetalheDao.class).clone();
        atendimentoDetalheDaoConfig.initIdentityScope(type);

        painelEquipeDaoConfig = daoConfigMap.get(PainelEquipeDao.class).clone();
        painelEquipeDaoConfig.initIdentityScope(type);

        painelEquipeStatusDaoConfig = daoConfigMap.get(PainelEquipeStatusDao.class).clone();
        painelEquipeStatusDaoConfig.initIdentityScope(type);

        painelEquipeResultadoDaoConfig = daoConfigMap.get(PainelEquipeResultadoDao.class).clone();
        painelEquipeResultadoDaoConfig.initIdentityScope(type);

        painelEquipeAfastamentoDaoConfig = daoConfigMap.get(PainelEquipeAfastamentoDao.class).clone();
        painelEquipeAfastamentoDaoConfig.initIdentityScope(type);

        painelEquipeDetalheDaoConfig = daoConfigMap.get(PainelEquipeDetalheDao.class).clone();
        painelEquipeDetalheDaoConfig.initIdentityScope(type);

        clienteFormularioDaoConfig = daoConfigMap.get(ClienteFormularioDao.class).clone();
        clienteFormularioDaoConfig.initIdentityScope(type);

        apontamentoSubordinadoDaoConfig = daoConfigMap.get(ApontamentoSubordinadoDao.class).clone();
        apontamentoSubordinadoDaoConfig.initIdentityScope(type);

        apontamentoSubordinadosDetalheDaoConfig = daoConfigMap.get(ApontamentoSubordinadosDetalheDao.class).clone();
        apontamentoSubordinadosDetalheDaoConfig.initIdentityScope(type);

        deslocamentoAprovacaoDaoConfig = daoConfigMap.get(DeslocamentoAprovacaoDao.class).clone();
        deslocamentoAprovacaoDaoConfig.initIdentityScope(type);

        tipoDeslocamentoAprovacaoDaoConfig = daoConfigMap.get(TipoDeslocamentoAprovacaoDao.class).clone();
        tipoDeslocamentoAprovacaoDaoConfig.initIdentityScope(type);

        controleHoraUsuarioAtividadeDaoConfig = daoConfigMap.get(ControleHoraUsuarioAtividadeDao.class).clone();
        controleHoraUsuarioAtividadeDaoConfig.initIdentityScope(type);

        solicitaUsuarioProcessoDaoConfig = daoConfigMap.get(SolicitaUsuarioProcessoDao.class).clone();
        solicitaUsuarioProcessoDaoConfig.initIdentityScope(type);

        rankingDaoConfig = daoConfigMap.get(RankingDao.class).clone();
        rankingDaoConfig.initIdentityScope(type);

        rankingTabDaoConfig = daoConfigMap.get(RankingTabDao.class).clone();
        rankingTabDaoConfig.initIdentityScope(type);

        statusHumorDaoConfig = daoConfigMap.get(StatusHumorDao.class).clone();
        statusHumorDaoConfig.initIdentityScope(type);

        humorDaoConfig = daoConfigMap.get(HumorDao.class).clone();
        humorDaoConfig.initIdentityScope(type);

        humorHistoricoDaoConfig = daoConfigMap.get(HumorHistoricoDao.class).clone();
        humorHistoricoDaoConfig.initIdentityScope(type);

        perfilRankingDaoConfig = daoConfigMap.get(PerfilRankingDao.class).clone();
        perfilRankingDaoConfig.initIdentityScope(type);

        conquistaGameDaoConfig = daoConfigMap.get(ConquistaGameDao.class).clone();
        conquistaGameDaoConfig.initIdentityScope(type);

        rotaImagemRespostaDaoConfig = daoConfigMap.get(RotaImagemRespostaDao.class).clone();
        rotaImagemRespostaDaoConfig.initIdentityScope(type);

        rotaClienteQuestionarioItemRespostaDaoConfig = daoConfigMap.get(RotaClienteQuestionarioItemRespostaDao.class).clone();
        rotaClienteQuestionarioItemRespostaDaoConfig.initIdentityScope(type);

        tipoRotaJustificativaDaoConfig = daoConfigMap.get(TipoRotaJustificativaDao.class).clone();
        tipoRotaJustificativaDaoConfig.initIdentityScope(type);

        rotaJustificativaDaoConfig = daoConfigMap.get(RotaJustificativaDao.class).clone();
        rotaJustificativaDaoConfig.initIdentityScope(type);

        nivelGameDaoConfig = daoConfigMap.get(NivelGameDao.class).clone();
        nivelGameDaoConfig.initIdentityScope(type);

        detalheRankingUsuarioDaoConfig = daoConfigMap.get(DetalheRankingUsuarioDao.class).clone();
        detalheRankingUsuarioDaoConfig.initIdentityScope(type);

        detalheRankingTabDaoConfig = daoConfigMap.get(DetalheRankingTabDao.class).clone();
        detalheRankingTabDaoConfig.initIdentityScope(type);

        detalheRankingDetalheDaoConfig = daoConfigMap.get(DetalheRankingDetalheDao.class).clone();
        detalheRankingDetalheDaoConfig.initIdentityScope(type);

        diaAgendaUsuarioDaoConfig = daoConfigMap.get(DiaAgendaUsuarioDao.class).clone();
        diaAgendaUsuarioDaoConfig.initIdentityScope(type);

        relatorioMetaTipoIndicadorDaoConfig = daoConfigMap.get(RelatorioMetaTipoIndicadorDao.class).clone();
        relatorioMetaTipoIndicadorDaoConfig.initIdentityScope(type);

        relatorioMetaIndicadorDaoConfig = daoConfigMap.get(RelatorioMetaIndicadorDao.class).clone();
        relatorioMetaIndicadorDaoConfig.initIdentityScope(type);

        leadDaoConfig = daoConfigMap.get(LeadDao.class).clone();
        leadDaoConfig.initIdentityScope(type);

        leadProdutoInteresseDaoConfig = daoConfigMap.get(LeadProdutoInteresseDao.class).clone();
        leadProdutoInteresseDaoConfig.initIdentityScope(type);

        tipoAtividadeLeadDaoConfig = daoConfigMap.get(TipoAtividadeLeadDao.class).clone();
        tipoAtividadeLeadDaoConfig.initIdentityScope(type);

        produtoLeadDaoConfig = daoConfigMap.get(ProdutoLeadDao.class).clone();
        produtoLeadDaoConfig.initIdentityScope(type);

        historicoLeadDaoConfig = daoConfigMap.get(HistoricoLeadDao.class).clone();
        historicoLeadDaoConfig.initIdentityScope(type);

        tipoFaseLeadDaoConfig = daoConfigMap.get(TipoFaseLeadDao.class).clone();
        tipoFaseLeadDaoConfig.initIdentityScope(type);

        tipoOrigemLeadDaoConfig = daoConfigMap.get(TipoOrigemLeadDao.class).clone();
        tipoOrigemLeadDaoConfig.initIdentityScope(type);

        performanceUsuarioDaoConfig = daoConfigMap.get(PerformanceUsuarioDao.class).clone();
        performanceUsuarioDaoConfig.initIdentityScope(type);

        relatorioDetalhePesquisaIndicadorDaoConfig = daoConfigMap.get(RelatorioDetalhePesquisaIndicadorDao.class).clone();
        relatorioDetalhePesquisaIndicadorDaoConfig.initIdentityScope(type);

        performanceUsuarioDetalheDaoConfig = daoConfigMap.get(PerformanceUsuarioDetalheDao.class).clone();
        performanceUsuarioDetalheDaoConfig.initIdentityScope(type);

        performanceUsuarioDetalheClienteDaoConfig = daoConfigMap.get(PerformanceUsuarioDetalheClienteDao.class).clone();
        performanceUsuarioDetalheClienteDaoConfig.initIdentityScope(type);

        metaIndicadorSinteticoUsuarioDaoConfig = daoConfigMap.get(MetaIndicadorSinteticoUsuarioDao.class).clone();
        metaIndicadorSinteticoUsuarioDaoConfig.initIdentityScope(type);

        metaIndicadorSinteticoUsuarioDetalhadoDaoConfig = daoConfigMap.get(MetaIndicadorSinteticoUsuarioDetalhadoDao.class).clone();
        metaIndicadorSinteticoUsuarioDetalhadoDaoConfig.initIdentityScope(type);

        planoAcaoDaoConfig = daoConfigMap.get(PlanoAcaoDao.class).clone();
        planoAcaoDaoConfig.initIdentityScope(type);

        cursoDaoConfig = daoConfigMap.get(CursoDao.class).clone();
        cursoDaoConfig.initIdentityScope(type);

        turmaDaoConfig = daoConfigMap.get(TurmaDao.class).clone();
        turmaDaoConfig.initIdentityScope(type);

        alunoDaoConfig = daoConfigMap.get(AlunoDao.class).clone();
        alunoDaoConfig.initIdentityScope(type);

        checkFuncionalidadeDaoConfig = daoConfigMap.get(CheckFuncionalidadeDao.class).clone();
        checkFuncionalidadeDaoConfig.initIdentityScope(type);

        chamadaDaoConfig = daoConfigMap.get(ChamadaDao.class).clone();
        chamadaDaoConfig.initIdentityScope(type);

        chamadaAlunoDaoConfig = daoConfigMap.get(ChamadaAlunoDao.class).clone();
        chamadaAlunoDaoConfig.initIdentityScope(type);

        etapaModuloCursoDaoConfig = daoConfigMap.get(EtapaModuloCursoDao.class).clone();
        etapaModuloCursoDaoConfig.initIdentityScope(type);

        progressoEtapaModuloCursoDaoConfig = daoConfigMap.get(ProgressoEtapaModuloCursoDao.class).clone();
        progressoEtapaModuloCursoDaoConfig.initIdentityScope(type);

        progressoEtapaModuloCursoQuestionarioDaoConfig = daoConfigMap.get(ProgressoEtapaModuloCursoQuestionarioDao.class).clone();
        progressoEtapaModuloCursoQuestionarioDaoConfig.initIdentityScope(type);

        progressoEtapaModuloCursoQuestionarioItemDaoConfig = daoConfigMap.get(ProgressoEtapaModuloCursoQuestionarioItemDao.class).clone();
        progressoEtapaModuloCursoQuestionarioItemDaoConfig.initIdentityScope(type);

        perfilAlunoDaoConfig = daoConfigMap.get(PerfilAlunoDao.class).clone();
        perfilAlunoDaoConfig.initIdentityScope(type);

        performanceAlunoDaoConfig = daoConfigMap.get(PerformanceAlunoDao.class).clone();
        performanceAlunoDaoConfig.initIdentityScope(type);

        performanceAlunoIndicadorDaoConfig = daoConfigMap.get(PerformanceAlunoIndicadorDao.class).clone();
        performanceAlunoIndicadorDaoConfig.initIdentityScope(type);

        antopometricaAlunoIndicadorDaoConfig = daoConfigMap.get(AntopometricaAlunoIndicadorDao.class).clone();
        antopometricaAlunoIndicadorDaoConfig.initIdentityScope(type);

        tecnicaAlunoIndicadoDaoConfig = daoConfigMap.get(TecnicaAlunoIndicadoDao.class).clone();
        tecnicaAlunoIndicadoDaoConfig.initIdentityScope(type);

        fisicaAlunoIndicadorDaoConfig = daoConfigMap.get(FisicaAlunoIndicadorDao.class).clone();
        fisicaAlunoIndicadorDaoConfig.initIdentityScope(type);

        observacaoMedicaDaoConfig = daoConfigMap.get(ObservacaoMedicaDao.class).clone();
        observacaoMedicaDaoConfig.initIdentityScope(type);

        avaliacaoPerformanceDaoConfig = daoConfigMap.get(AvaliacaoPerformanceDao.class).clone();
        avaliacaoPerformanceDaoConfig.initIdentityScope(type);

        avaliacaoPerformanceAlunoDaoConfig = daoConfigMap.get(AvaliacaoPerformanceAlunoDao.class).clone();
        avaliacaoPerformanceAlunoDaoConfig.initIdentityScope(type);

        avaliacaoPerformanceAlunoIndicadorDaoConfig = daoConfigMap.get(AvaliacaoPerformanceAlunoIndicadorDao.class).clone();
        avaliacaoPerformanceAlunoIndicadorDaoConfig.initIdentityScope(type);

        retornaDataUltimaPesquisaDaoConfig = daoConfigMap.get(RetornaDataUltimaPesquisaDao.class).clone();
        retornaDataUltimaPesquisaDaoConfig.initIdentityScope(type);

        filtroDaoConfig = daoConfigMap.get(FiltroDao.class).clone();
        filtroDaoConfig.initIdentityScope(type);

        historicoLeadAgendadoDaoConfig = daoConfigMap.get(HistoricoLeadAgendadoDao.class).clone();
        historicoLeadAgendadoDaoConfig.initIdentityScope(type);

        relatorioCalculoMetaDaoConfig = daoConfigMap.get(RelatorioCalculoMetaDao.class).clone();
        relatorioCalculoMetaDaoConfig.initIdentityScope(type);

        relatorioCalculoMetaDetalheDaoConfig = daoConfigMap.get(RelatorioCalculoMetaDetalheDao.class).clone();
        relatorioCalculoMetaDetalheDaoConfig.initIdentityScope(type);

        calculoMetaSinteticoDaoConfig = daoConfigMap.get(CalculoMetaSinteticoDao.class).clone();
        calculoMetaSinteticoDaoConfig.initIdentityScope(type);

        leadArquivoDaoConfig = daoConfigMap.get(LeadArquivoDao.class).clone();
        leadArquivoDaoConfig.initIdentityScope(type);

        produtoLeadArquivoDaoConfig = daoConfigMap.get(ProdutoLeadArquivoDao.class).clone();
        produtoLeadArquivoDaoConfig.initIdentityScope(type);

        zonaDesempenhoDaoConfig = daoConfigMap.get(ZonaDesempenhoDao.class).clone();
        zonaDesempenhoDaoConfig.initIdentityScope(type);

        materialDaoConfig = daoConfigMap.get(MaterialDao.class).clone();
        materialDaoConfig.initIdentityScope(type);

        solicitacaoMaterialDaoConfig = daoConfigMap.get(SolicitacaoMaterialDao.class).clone();
        solicitacaoMaterialDaoConfig.initIdentityScope(type);

        solicitacaoMaterialItemDaoConfig = daoConfigMap.get(SolicitacaoMaterialItemDao.class).clone();
        solicitacaoMaterialItemDaoConfig.initIdentityScope(type);

        avaliacaoStatusDaoConfig = daoConfigMap.get(AvaliacaoStatusDao.class).clone();
        avaliacaoStatusDaoConfig.initIdentityScope(type);

        statusSolicitacaoMaterialDaoConfig = daoConfigMap.get(StatusSolicitacaoMaterialDao.class).clone();
        statusSolicitacaoMaterialDaoConfig.initIdentityScope(type);

        localFacilitiesDaoConfig = daoConfigMap.get(LocalFacilitiesDao.class).clone();
        localFacilitiesDaoConfig.initIdentityScope(type);

        localFacilitiesFormularioDaoConfig = daoConfigMap.get(LocalFacilitiesFormularioDao.class).clone();
        localFacilitiesFormularioDaoConfig.initIdentityScope(type);

        avaliacaoFacilitiesDaoConfig = daoConfigMap.get(AvaliacaoFacilitiesDao.class).clone();
        avaliacaoFacilitiesDaoConfig.initIdentityScope(type);

        avaliacaoFacilitiesQuestionarioDaoConfig = daoConfigMap.get(AvaliacaoFacilitiesQuestionarioDao.class).clone();
        avaliacaoFacilitiesQuestionarioDaoConfig.initIdentityScope(type);

        avaliacaoFacilitiesQuestionarioItemDaoConfig = daoConfigMap.get(AvaliacaoFacilitiesQuestionarioItemDao.class).clone();
        avaliacaoFacilitiesQuestionarioItemDaoConfig.initIdentityScope(type);

        avaliacaoFacilitiesQuestionarioImagemDaoConfig = daoConfigMap.get(AvaliacaoFacilitiesQuestionarioImagemDao.class).clone();
        avaliacaoFacilitiesQuestionarioImagemDaoConfig.initIdentityScope(type);

        performanceHierarquiaDaoConfig = daoConfigMap.get(PerformanceHierarquiaDao.class).clone();
        performanceHierarquiaDaoConfig.initIdentityScope(type);

        metaIndicadorSinteticoUsuarioHierarquiaDaoConfig = daoConfigMap.get(MetaIndicadorSinteticoUsuarioHierarquiaDao.class).clone();
        metaIndicadorSinteticoUsuarioHierarquiaDaoConfig.initIdentityScope(type);

        graficoAvaliacaoAlunoDaoConfig = daoConfigMap.get(GraficoAvaliacaoAlunoDao.class).clone();
        graficoAvaliacaoAlunoDaoConfig.initIdentityScope(type);

        metaApuracaoDaoConfig = daoConfigMap.get(MetaApuracaoDao.class).clone();
        metaApuracaoDaoConfig.initIdentityScope(type);

        indicadorPerformanceAjudaDaoConfig = daoConfigMap.get(IndicadorPerformanceAjudaDao.class).clone();
        indicadorPerformanceAjudaDaoConfig.initIdentityScope(type);

        indicadorPerformanceAjudaImagemDaoConfig = daoConfigMap.get(IndicadorPerformanceAjudaImagemDao.class).clone();
        indicadorPerformanceAjudaImagemDaoConfig.initIdentityScope(type);

        metodologiaDaoConfig = daoConfigMap.get(MetodologiaDao.class).clone();
        metodologiaDaoConfig.initIdentityScope(type);

        metodologiaImagemDaoConfig = daoConfigMap.get(MetodologiaImagemDao.class).clone();
        metodologiaImagemDaoConfig.initIdentityScope(type);

        tipoTabRepositorioMidiaDaoConfig = daoConfigMap.get(TipoTabRepositorioMidiaDao.class).clone();
        tipoTabRepositorioMidiaDaoConfig.initIdentityScope(type);

        repositorioMidiaDaoConfig = daoConfigMap.get(RepositorioMidiaDao.class).clone();
        repositorioMidiaDaoConfig.initIdentityScope(type);

        planoAulaDaoConfig = daoConfigMap.get(PlanoAulaDao.class).clone();
        planoAulaDaoConfig.initIdentityScope(type);

        exercicioDaoConfig = daoConfigMap.get(ExercicioDao.class).clone();
        exercicioDaoConfig.initIdentityScope(type);

        exercicioIndicadorDaoConfig = daoConfigMap.get(ExercicioIndicadorDao.class).clone();
        exercicioIndicadorDaoConfig.initIdentityScope(type);

        exercicioImagemDaoConfig = daoConfigMap.get(ExercicioImagemDao.class).clone();
        exercicioImagemDaoConfig.initIdentityScope(type);

        metaClienteDaoConfig = daoConfigMap.get(MetaClienteDao.class).clone();
        metaClienteDaoConfig.initIdentityScope(type);

        metodologiaLeituraDaoConfig = daoConfigMap.get(MetodologiaLeituraDao.class).clone();
        metodologiaLeituraDaoConfig.initIdentityScope(type);

        validacaoFacialDaoConfig = daoConfigMap.get(ValidacaoFacialDao.class).clone();
        validacaoFacialDaoConfig.initIdentityScope(type);

        jsonIdDaoConfig = daoConfigMap.get(JsonIdDao.class).clone();
        jsonIdDaoConfig.initIdentityScope(type);

        termoDaoConfig = daoConfigMap.get(TermoDao.class).clone();
        termoDaoConfig.initIdentityScope(type);

        formularioRealizadoDiaDaoConfig = daoConfigMap.get(FormularioRealizadoDiaDao.class).clone();
        formularioRealizadoDiaDaoConfig.initIdentityScope(type);

        chamadoHistoricoDaoConfig = daoConfigMap.get(ChamadoHistoricoDao.class).clone();
        chamadoHistoricoDaoConfig.initIdentityScope(type);

        flagInclusaoDaoConfig = daoConfigMap.get(FlagInclusaoDao.class).clone();
        flagInclusaoDaoConfig.initIdentityScope(type);

        etapaModuloCursoGabaritoDaoConfig = daoConfigMap.get(EtapaModuloCursoGabaritoDao.class).clone();
        etapaModuloCursoGabaritoDaoConfig.initIdentityScope(type);

        etapaModuloCursoGabaritoDetalheDaoConfig = daoConfigMap.get(EtapaModuloCursoGabaritoDetalheDao.class).clone();
        etapaModuloCursoGabaritoDetalheDaoConfig.initIdentityScope(type);

        usuarioAgendaEfetividadeDaoConfig = daoConfigMap.get(UsuarioAgendaEfetividadeDao.class).clone();
        usuarioAgendaEfetividadeDaoConfig.initIdentityScope(type);

        usuarioClienteAgendaEfetividadeDetalheDaoConfig = daoConfigMap.get(UsuarioClienteAgendaEfetividadeDetalheDao.class).clone();
        usuarioClienteAgendaEfetividadeDetalheDaoConfig.initIdentityScope(type);

        aprovarAgendaJustificativaDaoConfig = daoConfigMap.get(AprovarAgendaJustificativaDao.class).clone();
        aprovarAgendaJustificativaDaoConfig.initIdentityScope(type);

        avaliacaoIdealRetornoDaoConfig = daoConfigMap.get(AvaliacaoIdealRetornoDao.class).clone();
        avaliacaoIdealRetornoDaoConfig.initIdentityScope(type);

        avaliacaoIdealRetornoDescricaoDaoConfig = daoConfigMap.get(AvaliacaoIdealRetornoDescricaoDao.class).clone();
        avaliacaoIdealRetornoDescricaoDaoConfig.initIdentityScope(type);

        avaliacaoIdealRetornoIndicadorDaoConfig = daoConfigMap.get(AvaliacaoIdealRetornoIndicadorDao.class).clone();
        avaliacaoIdealRetornoIndicadorDaoConfig.initIdentityScope(type);

        avaliacaoIdealRetornoValorDaoConfig = daoConfigMap.get(AvaliacaoIdealRetornoValorDao.class).clone();
        avaliacaoIdealRetornoValorDaoConfig.initIdentityScope(type);

        metaDaoConfig = daoConfigMap.get(MetaDao.class).clone();
        metaDaoConfig.initIdentityScope(type);

        solicitacaoMaterialClienteRespostaDaoConfig = daoConfigMap.get(SolicitacaoMaterialClienteRespostaDao.class).clone();
        solicitacaoMaterialClienteRespostaDaoConfig.initIdentityScope(type);

        solicitacaoMaterialClienteQuestionarioRespostaDaoConfig = daoConfigMap.get(SolicitacaoMaterialClienteQuestionarioRespostaDao.class).clone();
        solicitacaoMaterialClienteQuestionarioRespostaDaoConfig.initIdentityScope(type);

        solicitacaoMaterialClienteQuestionarioItemRespostaDaoConfig = daoConfigMap.get(SolicitacaoMaterialClienteQuestionarioItemRespostaDao.class).clone();
        solicitacaoMaterialClienteQuestionarioItemRespostaDaoConfig.initIdentityScope(type);

        ocorrenciaPontoEletronicoDaoConfig = daoConfigMap.get(OcorrenciaPontoEletronicoDao.class).clone();
        ocorrenciaPontoEletronicoDaoConfig.initIdentityScope(type);

        historicoUltimoCoachingDaoConfig = daoConfigMap.get(HistoricoUltimoCoachingDao.class).clone();
        historicoUltimoCoachingDaoConfig.initIdentityScope(type);

        estoqueEpiDaoConfig = daoConfigMap.get(EstoqueEpiDao.class).clone();
        estoqueEpiDaoConfig.initIdentityScope(type);

        respostaMidiaEPIDaoConfig = daoConfigMap.get(RespostaMidiaEPIDao.class).clone();
        respostaMidiaEPIDaoConfig.initIdentityScope(type);

        respostaMidiaEPIQuestionarioRespostaDaoConfig = daoConfigMap.get(RespostaMidiaEPIQuestionarioRespostaDao.class).clone();
        respostaMidiaEPIQuestionarioRespostaDaoConfig.initIdentityScope(type);

        imagemFuncionalidadeIndicadorDaoConfig = daoConfigMap.get(ImagemFuncionalidadeIndicadorDao.class).clone();
        imagemFuncionalidadeIndicadorDaoConfig.initIdentityScope(type);

        facilitiesCronogramaDaoConfig = daoConfigMap.get(FacilitiesCronogramaDao.class).clone();
        facilitiesCronogramaDaoConfig.initIdentityScope(type);

        facilitiesCronogramaTarefasDaoConfig = daoConfigMap.get(FacilitiesCronogramaTarefasDao.class).clone();
        facilitiesCronogramaTarefasDaoConfig.initIdentityScope(type);

        respostaFacilitiesCronogramaTarefaDaoConfig = daoConfigMap.get(RespostaFacilitiesCronogramaTarefaDao.class).clone();
        respostaFacilitiesCronogramaTarefaDaoConfig.initIdentityScope(type);

        respostaFacilitiesCronogramaTarefasQuestionarioDaoConfig = daoConfigMap.get(RespostaFacilitiesCronogramaTarefasQuestionarioDao.class).clone();
        respostaFacilitiesCronogramaTarefasQuestionarioDaoConfig.initIdentityScope(type);

        respostaFacilitiesCronogramaTarefasQuestionarioItemDaoConfig = daoConfigMap.get(RespostaFacilitiesCronogramaTarefasQuestionarioItemDao.class).clone();
        respostaFacilitiesCronogramaTarefasQuestionarioItemDaoConfig.initIdentityScope(type);

        materialBandeiraDaoConfig = daoConfigMap.get(MaterialBandeiraDao.class).clone();
        materialBandeiraDaoConfig.initIdentityScope(type);

        objetoTransferenciaDaoConfig = daoConfigMap.get(ObjetoTransferenciaDao.class).clone();
        objetoTransferenciaDaoConfig.initIdentityScope(type);

        relogioOfficeDaoConfig = daoConfigMap.get(RelogioOfficeDao.class).clone();
        relogioOfficeDaoConfig.initIdentityScope(type);

        solicitacaoMaterialRealizadoMesDaoConfig = daoConfigMap.get(SolicitacaoMaterialRealizadoMesDao.class).clone();
        solicitacaoMaterialRealizadoMesDaoConfig.initIdentityScope(type);

        grupoProdutoCompletoDaoConfig = daoConfigMap.get(GrupoProdutoCompletoDao.class).clone();
        grupoProdutoCompletoDaoConfig.initIdentityScope(type);

        formularioCategoriaDaoConfig = daoConfigMap.get(FormularioCategoriaDao.class).clone();
        formularioCategoriaDaoConfig.initIdentityScope(type);

        clienteAdicionadoDaoConfig = daoConfigMap.get(ClienteAdicionadoDao.class).clone();
        clienteAdicionadoDaoConfig.initIdentityScope(type);

        historicoUltimoPdvIdealDaoConfig = daoConfigMap.get(HistoricoUltimoPdvIdealDao.class).clone();
        historicoUltimoPdvIdealDaoConfig.initIdentityScope(type);

        filialSubordinadoDaoConfig = daoConfigMap.get(FilialSubordinadoDao.class).clone();
        filialSubordinadoDaoConfig.initIdentityScope(type);

        questionarioRealizadoPeriodoDaoConfig = daoConfigMap.get(QuestionarioRealizadoPeriodoDao.class).clone();
        questionarioRealizadoPeriodoDaoConfig.initIdentityScope(type);

        produtoImpostoDaoConfig = daoConfigMap.get(ProdutoImpostoDao.class).clone();
        produtoImpostoDaoConfig.initIdentityScope(type);

        produtoPrecoClienteDaoConfig = daoConfigMap.get(ProdutoPrecoClienteDao.class).clone();
        produtoPrecoClienteDaoConfig.initIdentityScope(type);

        pedidoPrecoEditadoDaoConfig = daoConfigMap.get(PedidoPrecoEditadoDao.class).clone();
        pedidoPrecoEditadoDaoConfig.initIdentityScope(type);

        usuarioMultiplaEscolhaDaoConfig = daoConfigMap.get(UsuarioMultiplaEscolhaDao.class).clone();
        usuarioMultiplaEscolhaDaoConfig.initIdentityScope(type);

        estoqueConsultadoDaoConfig = daoConfigMap.get(EstoqueConsultadoDao.class).clone();
        estoqueConsultadoDaoConfig.initIdentityScope(type);

        contatoEscolaDaoConfig = daoConfigMap.get(ContatoEscolaDao.class).clone();
        contatoEscolaDaoConfig.initIdentityScope(type);

        metaMatinalDetalhadoDaoConfig = daoConfigMap.get(MetaMatinalDetalhadoDao.class).clone();
        metaMatinalDetalhadoDaoConfig.initIdentityScope(type);

        metaMatinalSubCategoriaDaoConfig = daoConfigMap.get(MetaMatinalSubCategoriaDao.class).clone();
        metaMatinalSubCategoriaDaoConfig.initIdentityScope(type);

        metaMatinalProdutoDaoConfig = daoConfigMap.get(MetaMatinalProdutoDao.class).clone();
        metaMatinalProdutoDaoConfig.initIdentityScope(type);

        metaMatinalDaoConfig = daoConfigMap.get(MetaMatinalDao.class).clone();
        metaMatinalDaoConfig.initIdentityScope(type);

        metaMatinalUsuarioDaoConfig = daoConfigMap.get(MetaMatinalUsuarioDao.class).clone();
        metaMatinalUsuarioDaoConfig.initIdentityScope(type);

        metaMatinalProdutoDiasDaoConfig = daoConfigMap.get(MetaMatinalProdutoDiasDao.class).clone();
        metaMatinalProdutoDiasDaoConfig.initIdentityScope(type);

        metaMatinalResumoDaoConfig = daoConfigMap.get(MetaMatinalResumoDao.class).clone();
        metaMatinalResumoDaoConfig.initIdentityScope(type);

        produtoBonificacaoDaoConfig = daoConfigMap.get(ProdutoBonificacaoDao.class).clone();
        produtoBonificacaoDaoConfig.initIdentityScope(type);

        verbaDaoConfig = daoConfigMap.get(VerbaDao.class).clone();
        verbaDaoConfig.initIdentityScope(type);

        verbaDetalheDaoConfig = daoConfigMap.get(VerbaDetalheDao.class).clone();
        verbaDetalheDaoConfig.initIdentityScope(type);

        cameraStatusDaoConfig = daoConfigMap.get(CameraStatusDao.class).clone();
        cameraStatusDaoConfig.initIdentityScope(type);

        tabAvaliacaoDaoConfig = daoConfigMap.get(TabAvaliacaoDao.class).clone();
        tabAvaliacaoDaoConfig.initIdentityScope(type);

        estoqueProdutoPedidoDaoConfig = daoConfigMap.get(EstoqueProdutoPedidoDao.class).clone();
        estoqueProdutoPedidoDaoConfig.initIdentityScope(type);

        tabStatusTarefaDaoConfig = daoConfigMap.get(TabStatusTarefaDao.class).clone();
        tabStatusTarefaDaoConfig.initIdentityScope(type);

        dashboardCronogramaTarefaDaoConfig = daoConfigMap.get(DashboardCronogramaTarefaDao.class).clone();
        dashboardCronogramaTarefaDaoConfig.initIdentityScope(type);

        imagemRespostaCronogramaDaoConfig = daoConfigMap.get(ImagemRespostaCronogramaDao.class).clone();
        imagemRespostaCronogramaDaoConfig.initIdentityScope(type);

        bonusVendasDaoConfig = daoConfigMap.get(BonusVendasDao.class).clone();
        bonusVendasDaoConfig.initIdentityScope(type);

        realizadoBonusVendasDaoConfig = daoConfigMap.get(RealizadoBonusVendasDao.class).clone();
        realizadoBonusVendasDaoConfig.initIdentityScope(type);

        clienteUsuarioLogadoDaoConfig = daoConfigMap.get(ClienteUsuarioLogadoDao.class).clone();
        clienteUsuarioLogadoDaoConfig.initIdentityScope(type);

        facilitiesCronogramaFormularioDaoConfig = daoConfigMap.get(FacilitiesCronogramaFormularioDao.class).clone();
        facilitiesCronogramaFormularioDaoConfig.initIdentityScope(type);

        questionarioRealizadoDaoConfig = daoConfigMap.get(QuestionarioRealizadoDao.class).clone();
        questionarioRealizadoDaoConfig.initIdentityScope(type);

        pontosLayoutParamsDaoConfig = daoConfigMap.get(PontosLayoutParamsDao.class).clone();
        pontosLayoutParamsDaoConfig.initIdentityScope(type);

        arquivoBase64DaoConfig = daoConfigMap.get(ArquivoBase64Dao.class).clone();
        arquivoBase64DaoConfig.initIdentityScope(type);

        tipoTabPerformanceDaoConfig = daoConfigMap.get(TipoTabPerformanceDao.class).clone();
        tipoTabPerformanceDaoConfig.initIdentityScope(type);

        agendaAlunoSportsAppDaoConfig = daoConfigMap.get(AgendaAlunoSportsAppDao.class).clone();
        agendaAlunoSportsAppDaoConfig.initIdentityScope(type);

        verificaObrigatoriedadeFormularioDaoConfig = daoConfigMap.get(VerificaObrigatoriedadeFormularioDao.class).clone();
        verificaObrigatoriedadeFormularioDaoConfig.initIdentityScope(type);

        statusJsonErrosDao = new StatusJsonErrosDao(statusJsonErrosDaoConfig, this);
        statusJsonLoginDao = new StatusJsonLoginDao(statusJsonLoginDaoConfig, this);
        statusJsonUsuarioLogadoDao = new StatusJsonUsuarioLogadoDao(statusJsonUsuarioLogadoDaoConfig, this);
        statusJsonUsuarioSubordinadoDao = new StatusJsonUsuarioSubordinadoDao(statusJsonUsuarioSubordinadoDaoConfig, this);
        statusJsonFormularioDao = new StatusJsonFormularioDao(statusJsonFormularioDaoConfig, this);
        statusJsonQuestionarioDao = new StatusJsonQuestionarioDao(statusJsonQuestionarioDaoConfig, this);
        statusJsonQuestionarioCriterioDao = new StatusJsonQuestionarioCriterioDao(statusJsonQuestionarioCriterioDaoConfig, this);
        statusJsonFormularioFluxoDao = new StatusJsonFormularioFluxoDao(statusJsonFormularioFluxoDaoConfig, this);
        statusJsonServiceDao = new StatusJsonServiceDao(statusJsonServiceDaoConfig, this);
        statusJsonCanalDao = new StatusJsonCanalDao(statusJsonCanalDaoConfig, this);
        statusJsonDiretoriaDao = new StatusJsonDiretoriaDao(statusJsonDiretoriaDaoConfig, this);
        statusJsonFilialDao = new StatusJsonFilialDao(statusJsonFilialDaoConfig, this);
        statusJsonRegionalDao = new StatusJsonRegionalDao(statusJsonRegionalDaoConfig, this);
        statusJsonUsuarioCanalDao = new StatusJsonUsuarioCanalDao(statusJsonUsuarioCanalDaoConfig, this);
        statusJsonUsuarioDiretoriaDao = new StatusJsonUsuarioDiretoriaDao(statusJsonUsuarioDiretoriaDaoConfig, this);
        statusJsonUsuarioFilialDao = new StatusJsonUsuarioFilialDao(statusJsonUsuarioFilialDaoConfig, this);
        statusJsonUsuarioRegionalDao = new StatusJsonUsuarioRegionalDao(statusJsonUsuarioRegionalDaoConfig, this);
        statusJsonObjetoProdutoDao = new StatusJsonObjetoProdutoDao(statusJsonObjetoProdutoDaoConfig, this);
        statusJsonAreaDao = new StatusJsonAreaDao(statusJsonAreaDaoConfig, this);
        statusJsonClienteDao = new StatusJsonClienteDao(statusJsonClienteDaoConfig, this);
        statusJsonCategoriaSubCategoriaDao = new StatusJsonCategoriaSubCategoriaDao(statusJsonCategoriaSubCategoriaDaoConfig, this);
        statusJsonSubCategoriaMarcaDao = new StatusJsonSubCategoriaMarcaDao(statusJsonSubCategoriaMarcaDaoConfig, this);
        statusJsonDivulgacaoProdutoDao = new StatusJsonDivulgacaoProdutoDao(statusJsonDivulgacaoProdutoDaoConfig, this);
        statusJsonDivulgacaoProdutoTipoDivulgacaoDao = new StatusJsonDivulgacaoProdutoTipoDivulgacaoDao(statusJsonDivulgacaoProdutoTipoDivulgacaoDaoConfig, this);
        statusJsonUsuarioClienteDao = new StatusJsonUsuarioClienteDao(statusJsonUsuarioClienteDaoConfig, this);
        statusJsonAvaliacaoRetornoDao = new StatusJsonAvaliacaoRetornoDao(statusJsonAvaliacaoRetornoDaoConfig, this);
        statusJsonVersaoAppDao = new StatusJsonVersaoAppDao(statusJsonVersaoAppDaoConfig, this);
        statusJsonQuestionarioItemDao = new StatusJsonQuestionarioItemDao(statusJsonQuestionarioItemDaoConfig, this);
        statusJsonUsuarioClienteAgendaDao = new StatusJsonUsuarioClienteAgendaDao(statusJsonUsuarioClienteAgendaDaoConfig, this);
        statusJsonRegraDao = new StatusJsonRegraDao(statusJsonRegraDaoConfig, this);
        statusJsonSubFuncionalidadeDao = new StatusJsonSubFuncionalidadeDao(statusJsonSubFuncionalidadeDaoConfig, this);
        statusJsonHistoricoAvaliacaoDao = new StatusJsonHistoricoAvaliacaoDao(statusJsonHistoricoAvaliacaoDaoConfig, this);
        statusJsonMidiaDao = new StatusJsonMidiaDao(statusJsonMidiaDaoConfig, this);
        statusJsonMinhaLinhaTempoDao = new StatusJsonMinhaLinhaTempoDao(statusJsonMinhaLinhaTempoDaoConfig, this);
        statusJsonMinhasContribuicoesDao = new StatusJsonMinhasContribuicoesDao(statusJsonMinhasContribuicoesDaoConfig, this);
        statusJsonTabsMidiaDao = new StatusJsonTabsMidiaDao(statusJsonTabsMidiaDaoConfig, this);
        statusJsonRankingDao = new StatusJsonRankingDao(statusJsonRankingDaoConfig, this);
        statusJsonNoticiaDao = new StatusJsonNoticiaDao(statusJsonNoticiaDaoConfig, this);
        statusJsonClienteRealizadoSemanaDao = new StatusJsonClienteRealizadoSemanaDao(statusJsonClienteRealizadoSemanaDaoConfig, this);
        statusJsonLocalizacaoUsuarioDao = new StatusJsonLocalizacaoUsuarioDao(statusJsonLocalizacaoUsuarioDaoConfig, this);
        statusJsonDuvidaFrequenteDao = new StatusJsonDuvidaFrequenteDao(statusJsonDuvidaFrequenteDaoConfig, this);
        statusJsonChamadoDao = new StatusJsonChamadoDao(statusJsonChamadoDaoConfig, this);
        statusJsonIndicadoresUsuarioLogadoDao = new StatusJsonIndicadoresUsuarioLogadoDao(statusJsonIndicadoresUsuarioLogadoDaoConfig, this);
        statusJsonDeslocamentoDao = new StatusJsonDeslocamentoDao(statusJsonDeslocamentoDaoConfig, this);
        statusJsonValorDao = new StatusJsonValorDao(statusJsonValorDaoConfig, this);
        statusJsonRotasUsuarioDao = new StatusJsonRotasUsuarioDao(statusJsonRotasUsuarioDaoConfig, this);
        statusJsonAplicativoEmbarcadoDao = new StatusJsonAplicativoEmbarcadoDao(statusJsonAplicativoEmbarcadoDaoConfig, this);
        statusJsonSegmentoDao = new StatusJsonSegmentoDao(statusJsonSegmentoDaoConfig, this);
        statusJsonEstadoDao = new StatusJsonEstadoDao(statusJsonEstadoDaoConfig, this);
        statusJsonClienteBDObtarixDao = new StatusJsonClienteBDObtarixDao(statusJsonClienteBDObtarixDaoConfig, this);
        statusJsonFormularioPaiFilhoDao = new StatusJsonFormularioPaiFilhoDao(statusJsonFormularioPaiFilhoDaoConfig, this);
        statusJsonDescontoDao = new StatusJsonDescontoDao(statusJsonDescontoDaoConfig, this);
        statusJsonTabsPedidoDao = new StatusJsonTabsPedidoDao(statusJsonTabsPedidoDaoConfig, this);
        statusJsonPedidoDao = new StatusJsonPedidoDao(statusJsonPedidoDaoConfig, this);
        statusJsonCondicaoPagamentoDao = new StatusJsonCondicaoPagamentoDao(statusJsonCondicaoPagamentoDaoConfig, this);
        statusJsonObjetoProdutoPrecoDao = new StatusJsonObjetoProdutoPrecoDao(statusJsonObjetoProdutoPrecoDaoConfig, this);
        statusJsonEstoqueDao = new StatusJsonEstoqueDao(statusJsonEstoqueDaoConfig, this);
        statusJsonLogisticaDao = new StatusJsonLogisticaDao(statusJsonLogisticaDaoConfig, this);
        statusJsonSugestaoPedidoDao = new StatusJsonSugestaoPedidoDao(statusJsonSugestaoPedidoDaoConfig, this);
        statusJsonExtratoFinanceiroDao = new StatusJsonExtratoFinanceiroDao(statusJsonExtratoFinanceiroDaoConfig, this);
        statusJsonUsuarioChatDao = new StatusJsonUsuarioChatDao(statusJsonUsuarioChatDaoConfig, this);
        statusJsonQuestionarioHierarquiaDao = new StatusJsonQuestionarioHierarquiaDao(statusJsonQuestionarioHierarquiaDaoConfig, this);
        statusJsonClienteEdicaoDao = new StatusJsonClienteEdicaoDao(statusJsonClienteEdicaoDaoConfig, this);
        statusJsonTipologiaDao = new StatusJsonTipologiaDao(statusJsonTipologiaDaoConfig, this);
        statusJsonAlertaDao = new StatusJsonAlertaDao(statusJsonAlertaDaoConfig, this);
        statusJsonAgendaCalendarioDao = new StatusJsonAgendaCalendarioDao(statusJsonAgendaCalendarioDaoConfig, this);
        statusJsonMetodoEstruturaDao = new StatusJsonMetodoEstruturaDao(statusJsonMetodoEstruturaDaoConfig, this);
        statusJsonTipoAgendaJustificativaDao = new StatusJsonTipoAgendaJustificativaDao(statusJsonTipoAgendaJustificativaDaoConfig, this);
        statusJsonFormularioItemDao = new StatusJsonFormularioItemDao(statusJsonFormularioItemDaoConfig, this);
        statusJsonAtividadeDao = new StatusJsonAtividadeDao(statusJsonAtividadeDaoConfig, this);
        statusJsonProcessoDao = new StatusJsonProcessoDao(statusJsonProcessoDaoConfig, this);
        statusJsonAtendimentoDao = new StatusJsonAtendimentoDao(statusJsonAtendimentoDaoConfig, this);
        statusJsonPainelEquipeDao = new StatusJsonPainelEquipeDao(statusJsonPainelEquipeDaoConfig, this);
        statusJsonPainelEquipeDetalheDao = new StatusJsonPainelEquipeDetalheDao(statusJsonPainelEquipeDetalheDaoConfig, this);
        statusJsonClienteFormularioDao = new StatusJsonClienteFormularioDao(statusJsonClienteFormularioDaoConfig, this);
        statusJsonApontamentoSubordinadoDao = new StatusJsonApontamentoSubordinadoDao(statusJsonApontamentoSubordinadoDaoConfig, this);
        statusJsonApontamentoSubordinadosDetalheDao = new StatusJsonApontamentoSubordinadosDetalheDao(statusJsonApontamentoSubordinadosDetalheDaoConfig, this);
        statusJsonTipoDeslocamentoAprovacaoDao = new StatusJsonTipoDeslocamentoAprovacaoDao(statusJsonTipoDeslocamentoAprovacaoDaoConfig, this);
        statusJsonControleHoraUsuarioAtividadeDao = new StatusJsonControleHoraUsuarioAtividadeDao(statusJsonControleHoraUsuarioAtividadeDaoConfig, this);
        statusJsonHumorDao = new StatusJsonHumorDao(statusJsonHumorDaoConfig, this);
        statusJsonHumorHistoricoDao = new StatusJsonHumorHistoricoDao(statusJsonHumorHistoricoDaoConfig, this);
        statusJsonPerfilRankingDao = new StatusJsonPerfilRankingDao(statusJsonPerfilRankingDaoConfig, this);
        statusJsonTipoRotaJustificativaDao = new StatusJsonTipoRotaJustificativaDao(statusJsonTipoRotaJustificativaDaoConfig, this);
        statusJsonNivelGameDao = new StatusJsonNivelGameDao(statusJsonNivelGameDaoConfig, this);
        statusJsonDetalheRankingDao = new StatusJsonDetalheRankingDao(statusJsonDetalheRankingDaoConfig, this);
        statusJsonDiaAgendaUsuarioDao = new StatusJsonDiaAgendaUsuarioDao(statusJsonDiaAgendaUsuarioDaoConfig, this);
        statusJsonRelatorioMetaIndicadorDao = new StatusJsonRelatorioMetaIndicadorDao(statusJsonRelatorioMetaIndicadorDaoConfig, this);
        statusJsonLeadDao = new StatusJsonLeadDao(statusJsonLeadDaoConfig, this);
        statusJsonLeadProdutoInteresseDao = new StatusJsonLeadProdutoInteresseDao(statusJsonLeadProdutoInteresseDaoConfig, this);
        statusJsonTipoAtividadeLeadDao = new StatusJsonTipoAtividadeLeadDao(statusJsonTipoAtividadeLeadDaoConfig, this);
        statusJsonProdutoLeadDao = new StatusJsonProdutoLeadDao(statusJsonProdutoLeadDaoConfig, this);
        statusJsonHistoricoLeadDao = new StatusJsonHistoricoLeadDao(statusJsonHistoricoLeadDaoConfig, this);
        statusJsonTipoFaseLeadDao = new StatusJsonTipoFaseLeadDao(statusJsonTipoFaseLeadDaoConfig, this);
        statusJsonTipoOrigemLeadDao = new StatusJsonTipoOrigemLeadDao(statusJsonTipoOrigemLeadDaoConfig, this);
        statusJsonPerformanceUsuarioDao = new StatusJsonPerformanceUsuarioDao(statusJsonPerformanceUsuarioDaoConfig, this);
        statusJsonPerformanceUsuarioDetalheDao = new StatusJsonPerformanceUsuarioDetalheDao(statusJsonPerformanceUsuarioDetalheDaoConfig, this);
        statusJsonMetaIndicadorSinteticoUsuarioDao = new StatusJsonMetaIndicadorSinteticoUsuarioDao(statusJsonMetaIndicadorSinteticoUsuarioDaoConfig, this);
        statusJsonPlanoAcaoDao = new StatusJsonPlanoAcaoDao(statusJsonPlanoAcaoDaoConfig, this);
        statusJsonCursoDao = new StatusJsonCursoDao(statusJsonCursoDaoConfig, this);
        statusJsonTurmaDao = new StatusJsonTurmaDao(statusJsonTurmaDaoConfig, this);
        statusJsonAlunoDao = new StatusJsonAlunoDao(statusJsonAlunoDaoConfig, this);
        statusJsonCheckFuncionalidadeDao = new StatusJsonCheckFuncionalidadeDao(statusJsonCheckFuncionalidadeDaoConfig, this);
        statusJsonChamadaDao = new StatusJsonChamadaDao(statusJsonChamadaDaoConfig, this);
        statusJsonEtapaModuloCursoDao = new StatusJsonEtapaModuloCursoDao(statusJsonEtapaModuloCursoDaoConfig, this);
        statusJsonPerformanceAlunoDao = new StatusJsonPerformanceAlunoDao(statusJsonPerformanceAlunoDaoConfig, this);
        statusJsonRetornaDataUltimaPesquisaDao = new StatusJsonRetornaDataUltimaPesquisaDao(statusJsonRetornaDataUltimaPesquisaDaoConfig, this);
        statusJsonHistoricoLeadAgendadoDao = new StatusJsonHistoricoLeadAgendadoDao(statusJsonHistoricoLeadAgendadoDaoConfig, this);
        statusJsonCalculoMetaDao = new StatusJsonCalculoMetaDao(statusJsonCalculoMetaDaoConfig, this);
        statusJsonProdutoLeadArquivoDao = new StatusJsonProdutoLeadArquivoDao(statusJsonProdutoLeadArquivoDaoConfig, this);
        statusJsonMaterialDao = new StatusJsonMaterialDao(statusJsonMaterialDaoConfig, this);
        statusJsonSolicitacaoMaterialDao = new StatusJsonSolicitacaoMaterialDao(statusJsonSolicitacaoMaterialDaoConfig, this);
        statusJsonAvaliacaoStatusDao = new StatusJsonAvaliacaoStatusDao(statusJsonAvaliacaoStatusDaoConfig, this);
        statusJsonStatusSolicitacaoMaterialDao = new StatusJsonStatusSolicitacaoMaterialDao(statusJsonStatusSolicitacaoMaterialDaoConfig, this);
        statusJsonLocalFacilitiesDao = new StatusJsonLocalFacilitiesDao(statusJsonLocalFacilitiesDaoConfig, this);
        statusJsonLocalFacilitiesFormularioDao = new StatusJsonLocalFacilitiesFormularioDao(statusJsonLocalFacilitiesFormularioDaoConfig, this);
        statusJsonPerformanceHierarquiaDao = new StatusJsonPerformanceHierarquiaDao(statusJsonPerformanceHierarquiaDaoConfig, this);
        statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao = new StatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao(statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig, this);
        statusJsonGraficoAvaliacaoAlunoDao = new StatusJsonGraficoAvaliacaoAlunoDao(statusJsonGraficoAvaliacaoAlunoDaoConfig, this);
        statusJsonMetaApuracaoDao = new StatusJsonMetaApuracaoDao(statusJsonMetaApuracaoDaoConfig, this);
        statusJsonIndicadorPerformanceAjudaDao = new StatusJsonIndicadorPerformanceAjudaDao(statusJsonIndicadorPerformanceAjudaDaoConfig, this);
        statusJsonMetodologiaDao = new StatusJsonMetodologiaDao(statusJsonMetodologiaDaoConfig, this);
        statusJsonTipoTabRepositorioMidiaDao = new StatusJsonTipoTabRepositorioMidiaDao(statusJsonTipoTabRepositorioMidiaDaoConfig, this);
        statusJsonRepositorioMidiaDao = new StatusJsonRepositorioMidiaDao(statusJsonRepositorioMidiaDaoConfig, this);
        statusJsonPlanoAulaDao = new StatusJsonPlanoAulaDao(statusJsonPlanoAulaDaoConfig, this);
        statusJsonMetaClienteDao = new StatusJsonMetaClienteDao(statusJsonMetaClienteDaoConfig, this);
        statusJsonFormularioRealizadoDiaDao = new StatusJsonFormularioRealizadoDiaDao(statusJsonFormularioRealizadoDiaDaoConfig, this);
        statusJsonEtapaModuloCursoGabaritoDao = new StatusJsonEtapaModuloCursoGabaritoDao(statusJsonEtapaModuloCursoGabaritoDaoConfig, this);
        statusJsonUsuarioClienteAgendaEfetividadeDao = new StatusJsonUsuarioClienteAgendaEfetividadeDao(statusJsonUsuarioClienteAgendaEfetividadeDaoConfig, this);
        statusJsonAprovarAgendaJustificativaDao = new StatusJsonAprovarAgendaJustificativaDao(statusJsonAprovarAgendaJustificativaDaoConfig, this);
        statusJsonAvaliacaoIdealRetornoDao = new StatusJsonAvaliacaoIdealRetornoDao(statusJsonAvaliacaoIdealRetornoDaoConfig, this);
        statusJsonMetaDao = new StatusJsonMetaDao(statusJsonMetaDaoConfig, this);
        statusJsonHistoricoUltimoCoachingDao = new StatusJsonHistoricoUltimoCoachingDao(statusJsonHistoricoUltimoCoachingDaoConfig, this);
        statusJsonEstoqueEpiDao = new StatusJsonEstoqueEpiDao(statusJsonEstoqueEpiDaoConfig, this);
        statusJsonFacilitiesCronogramaDao = new StatusJsonFacilitiesCronogramaDao(statusJsonFacilitiesCronogramaDaoConfig, this);
        statusJsonMaterialBandeiraDao = new StatusJsonMaterialBandeiraDao(statusJsonMaterialBandeiraDaoConfig, this);
        statusJsonSolicitacaoMaterialRealizadoMesDao = new StatusJsonSolicitacaoMaterialRealizadoMesDao(statusJsonSolicitacaoMaterialRealizadoMesDaoConfig, this);
        statusJsonGrupoProdutoCompletoDao = new StatusJsonGrupoProdutoCompletoDao(statusJsonGrupoProdutoCompletoDaoConfig, this);
        statusJsonFormularioCategoriaDao = new StatusJsonFormularioCategoriaDao(statusJsonFormularioCategoriaDaoConfig, this);
        statusJsonHistoricoUltimoPdvIdealDao = new StatusJsonHistoricoUltimoPdvIdealDao(statusJsonHistoricoUltimoPdvIdealDaoConfig, this);
        statusJsonFilialSubordinadoDao = new StatusJsonFilialSubordinadoDao(statusJsonFilialSubordinadoDaoConfig, this);
        statusJsonQuestionarioRealizadoPeriodoDao = new StatusJsonQuestionarioRealizadoPeriodoDao(statusJsonQuestionarioRealizadoPeriodoDaoConfig, this);
        statusJsonProdutoImpostoDao = new StatusJsonProdutoImpostoDao(statusJsonProdutoImpostoDaoConfig, this);
        statusJsonProdutoPrecoClienteDao = new StatusJsonProdutoPrecoClienteDao(statusJsonProdutoPrecoClienteDaoConfig, this);
        statusJsonUsuarioMultiplaEscolhaDao = new StatusJsonUsuarioMultiplaEscolhaDao(statusJsonUsuarioMultiplaEscolhaDaoConfig, this);
        statusJsonContatoEscolaDao = new StatusJsonContatoEscolaDao(statusJsonContatoEscolaDaoConfig, this);
        statusJsonMetaMatinalDetalhadoDao = new StatusJsonMetaMatinalDetalhadoDao(statusJsonMetaMatinalDetalhadoDaoConfig, this);
        statusJsonMetaMatinalResumoDao = new StatusJsonMetaMatinalResumoDao(statusJsonMetaMatinalResumoDaoConfig, this);
        statusJsonVerbaDao = new StatusJsonVerbaDao(statusJsonVerbaDaoConfig, this);
        statusJsonTabAvaliacaoDao = new StatusJsonTabAvaliacaoDao(statusJsonTabAvaliacaoDaoConfig, this);
        statusJsonEstoqueProdutoPedidoDao = new StatusJsonEstoqueProdutoPedidoDao(statusJsonEstoqueProdutoPedidoDaoConfig, this);
        statusJsonTabStatusTarefaDao = new StatusJsonTabStatusTarefaDao(statusJsonTabStatusTarefaDaoConfig, this);
        statusJsonDashboardCronogramaTarefaDao = new StatusJsonDashboardCronogramaTarefaDao(statusJsonDashboardCronogramaTarefaDaoConfig, this);
        statusJsonImagemRespostaCronogramaDao = new StatusJsonImagemRespostaCronogramaDao(statusJsonImagemRespostaCronogramaDaoConfig, this);
        statusJsonBonusVendasDao = new StatusJsonBonusVendasDao(statusJsonBonusVendasDaoConfig, this);
        statusJsonClienteUsuarioLogadoDao = new StatusJsonClienteUsuarioLogadoDao(statusJsonClienteUsuarioLogadoDaoConfig, this);
        statusJsonFacilitiesCronogramaFormularioDao = new StatusJsonFacilitiesCronogramaFormularioDao(statusJsonFacilitiesCronogramaFormularioDaoConfig, this);
        statusJsonQuestionarioRealizadoDao = new StatusJsonQuestionarioRealizadoDao(statusJsonQuestionarioRealizadoDaoConfig, this);
        statusJsonProcessoRetornoDao = new StatusJsonProcessoRetornoDao(statusJsonProcessoRetornoDaoConfig, this);
        statusJsonProcessoAtividadeRetornoDao = new StatusJsonProcessoAtividadeRetornoDao(statusJsonProcessoAtividadeRetornoDaoConfig, this);
        statusJsonAgendaAlunoSportsAppDao = new StatusJsonAgendaAlunoSportsAppDao(statusJsonAgendaAlunoSportsAppDaoConfig, this);
        statusJsonVerificaObrigatoriedadeFormularioDao = new StatusJsonVerificaObrigatoriedadeFormularioDao(statusJsonVerificaObrigatoriedadeFormularioDaoConfig, this);
        dataStatusJsonSubordinadoDao = new DataStatusJsonSubordinadoDao(dataStatusJsonSubordinadoDaoConfig, this);
        dataStatusJsonFormularioDao = new DataStatusJsonFormularioDao(dataStatusJsonFormularioDaoConfig, this);
        dataStatusJsonQuestionarioDao = new DataStatusJsonQuestionarioDao(dataStatusJsonQuestionarioDaoConfig, this);
        dataStatusJsonQuestionarioCriterioDao = new DataStatusJsonQuestionarioCriterioDao(dataStatusJsonQuestionarioCriterioDaoConfig, this);
        dataStatusJsonFormularioFluxoDao = new DataStatusJsonFormularioFluxoDao(dataStatusJsonFormularioFluxoDaoConfig, this);
        dataStatusJsonCanalDao = new DataStatusJsonCanalDao(dataStatusJsonCanalDaoConfig, this);
        dataStatusJsonDiretoriaDao = new DataStatusJsonDiretoriaDao(dataStatusJsonDiretoriaDaoConfig, this);
        dataStatusJsonFilialDao = new DataStatusJsonFilialDao(dataStatusJsonFilialDaoConfig, this);
        dataStatusJsonRegionalDao = new DataStatusJsonRegionalDao(dataStatusJsonRegionalDaoConfig, this);
        dataStatusJsonUsuarioCanalDao = new DataStatusJsonUsuarioCanalDao(dataStatusJsonUsuarioCanalDaoConfig, this);
        dataStatusJsonUsuarioDiretoriaDao = new DataStatusJsonUsuarioDiretoriaDao(dataStatusJsonUsuarioDiretoriaDaoConfig, this);
        dataStatusJsonUsuarioFilialDao = new DataStatusJsonUsuarioFilialDao(dataStatusJsonUsuarioFilialDaoConfig, this);
        dataStatusJsonUsuarioRegionalDao = new DataStatusJsonUsuarioRegionalDao(dataStatusJsonUsuarioRegionalDaoConfig, this);
        dataStatusJsonObjetoProdutoDao = new DataStatusJsonObjetoProdutoDao(dataStatusJsonObjetoProdutoDaoConfig, this);
        dataStatusJsonAreaDao = new DataStatusJsonAreaDao(dataStatusJsonAreaDaoConfig, this);
        dataStatusJsonClienteDao = new DataStatusJsonClienteDao(dataStatusJsonClienteDaoConfig, this);
        dataStatusMetodoDao = new DataStatusMetodoDao(dataStatusMetodoDaoConfig, this);
        dataStatusCategoriaSubCategoriaDao = new DataStatusCategoriaSubCategoriaDao(dataStatusCategoriaSubCategoriaDaoConfig, this);
        dataStatusSubCategoriaMarcaDao = new DataStatusSubCategoriaMarcaDao(dataStatusSubCategoriaMarcaDaoConfig, this);
        dataStatusDivulgacaoProdutoDao = new DataStatusDivulgacaoProdutoDao(dataStatusDivulgacaoProdutoDaoConfig, this);
        dataStatusDivulgacaoProdutoTipoDivulgacaoDao = new DataStatusDivulgacaoProdutoTipoDivulgacaoDao(dataStatusDivulgacaoProdutoTipoDivulgacaoDaoConfig, this);
        dataStatusUsuarioClienteDao = new DataStatusUsuarioClienteDao(dataStatusUsuarioClienteDaoConfig, this);
        dataStatusQuestionarioItemDao = new DataStatusQuestionarioItemDao(dataStatusQuestionarioItemDaoConfig, this);
        dataStatusUsuarioClienteAgendaDao = new DataStatusUsuarioClienteAgendaDao(dataStatusUsuarioClienteAgendaDaoConfig, this);
        dataStatusRegraDao = new DataStatusRegraDao(dataStatusRegraDaoConfig, this);
        dataStatusSubFuncionalidadeDao = new DataStatusSubFuncionalidadeDao(dataStatusSubFuncionalidadeDaoConfig, this);
        dataStatusHistoricoAvaliacaoDao = new DataStatusHistoricoAvaliacaoDao(dataStatusHistoricoAvaliacaoDaoConfig, this);
        dataStatusMidiaDao = new DataStatusMidiaDao(dataStatusMidiaDaoConfig, this);
        dataStatusMinhaLinhaTempoDao = new DataStatusMinhaLinhaTempoDao(dataStatusMinhaLinhaTempoDaoConfig, this);
        dataStatusMinhasContribuicoesDao = new DataStatusMinhasContribuicoesDao(dataStatusMinhasContribuicoesDaoConfig, this);
        dataStatusTabsMidiaDao = new DataStatusTabsMidiaDao(dataStatusTabsMidiaDaoConfig, this);
        dataStatusNoticiaDao = new DataStatusNoticiaDao(dataStatusNoticiaDaoConfig, this);
        dataStatusClienteRealizadoSemanaDao = new DataStatusClienteRealizadoSemanaDao(dataStatusClienteRealizadoSemanaDaoConfig, this);
        dataStatusLocalizacaoUsuarioDao = new DataStatusLocalizacaoUsuarioDao(dataStatusLocalizacaoUsuarioDaoConfig, this);
        dataStatusDuvidaFrequenteDao = new DataStatusDuvidaFrequenteDao(dataStatusDuvidaFrequenteDaoConfig, this);
        dataStatusChamadoDao = new DataStatusChamadoDao(dataStatusChamadoDaoConfig, this);
        dataStatusDeslocamentoDao = new DataStatusDeslocamentoDao(dataStatusDeslocamentoDaoConfig, this);
        dataStatusValorDao = new DataStatusValorDao(dataStatusValorDaoConfig, this);
        dataStatusRotasUsuarioDao = new DataStatusRotasUsuarioDao(dataStatusRotasUsuarioDaoConfig, this);
        dataStatusAplicativoEmbarcadoDao = new DataStatusAplicativoEmbarcadoDao(dataStatusAplicativoEmbarcadoDaoConfig, this);
        dataStatusSegmentoDao = new DataStatusSegmentoDao(dataStatusSegmentoDaoConfig, this);
        dataStatusEstadoDao = new DataStatusEstadoDao(dataStatusEstadoDaoConfig, this);
        dataStatusClienteBDObtarixDao = new DataStatusClienteBDObtarixDao(dataStatusClienteBDObtarixDaoConfig, this);
        dataStatusFormularioPaiFilhoDao = new DataStatusFormularioPaiFilhoDao(dataStatusFormularioPaiFilhoDaoConfig, this);
        dataStatusDescontoDao = new DataStatusDescontoDao(dataStatusDescontoDaoConfig, this);
        dataStatusTabsPedidoDao = new DataStatusTabsPedidoDao(dataStatusTabsPedidoDaoConfig, this);
        dataStatusPedidoDao = new DataStatusPedidoDao(dataStatusPedidoDaoConfig, this);
        dataStatusCondicaoPagamentoDao = new DataStatusCondicaoPagamentoDao(dataStatusCondicaoPagamentoDaoConfig, this);
        dataStatusObjetoProdutoPrecoDao = new DataStatusObjetoProdutoPrecoDao(dataStatusObjetoProdutoPrecoDaoConfig, this);
        dataStatusEstoqueDao = new DataStatusEstoqueDao(dataStatusEstoqueDaoConfig, this);
        dataStatusLogisticaDao = new DataStatusLogisticaDao(dataStatusLogisticaDaoConfig, this);
        dataStatusSugestaoPedidoDao = new DataStatusSugestaoPedidoDao(dataStatusSugestaoPedidoDaoConfig, this);
        dataStatusExtratoFinanceiroDao = new DataStatusExtratoFinanceiroDao(dataStatusExtratoFinanceiroDaoConfig, this);
        dataStatusUsuarioChatDao = new DataStatusUsuarioChatDao(dataStatusUsuarioChatDaoConfig, this);
        dataStatusQuestionarioHierarquiaDao = new DataStatusQuestionarioHierarquiaDao(dataStatusQuestionarioHierarquiaDaoConfig, this);
        dataStatusTipologiaDao = new DataStatusTipologiaDao(dataStatusTipologiaDaoConfig, this);
        dataStatusAlertaDao = new DataStatusAlertaDao(dataStatusAlertaDaoConfig, this);
        dataStatusAgendaCalendarioDao = new DataStatusAgendaCalendarioDao(dataStatusAgendaCalendarioDaoConfig, this);
        dataStatusMetodoEstruturaDao = new DataStatusMetodoEstruturaDao(dataStatusMetodoEstruturaDaoConfig, this);
        dataStatusTipoAgendaJustificativaDao = new DataStatusTipoAgendaJustificativaDao(dataStatusTipoAgendaJustificativaDaoConfig, this);
        dataStatusFormularioItemDao = new DataStatusFormularioItemDao(dataStatusFormularioItemDaoConfig, this);
        dataStatusAtividadeDao = new DataStatusAtividadeDao(dataStatusAtividadeDaoConfig, this);
        dataStatusAtendimentoDao = new DataStatusAtendimentoDao(dataStatusAtendimentoDaoConfig, this);
        dataStatusPainelEquipeDao = new DataStatusPainelEquipeDao(dataStatusPainelEquipeDaoConfig, this);
        dataStatusPainelEquipeDetalheDao = new DataStatusPainelEquipeDetalheDao(dataStatusPainelEquipeDetalheDaoConfig, this);
        dataStatusClienteFormularioDao = new DataStatusClienteFormularioDao(dataStatusClienteFormularioDaoConfig, this);
        dataStatusApontamentoSubordinadoDao = new DataStatusApontamentoSubordinadoDao(dataStatusApontamentoSubordinadoDaoConfig, this);
        dataStatusApontamentoSubordinadosDetalheDao = new DataStatusApontamentoSubordinadosDetalheDao(dataStatusApontamentoSubordinadosDetalheDaoConfig, this);
        dataStatusTipoDeslocamentoAprovacaoDao = new DataStatusTipoDeslocamentoAprovacaoDao(dataStatusTipoDeslocamentoAprovacaoDaoConfig, this);
        dataStatusControleHoraUsuarioAtividadeDao = new DataStatusControleHoraUsuarioAtividadeDao(dataStatusControleHoraUsuarioAtividadeDaoConfig, this);
        dataStatusHumorHistoricoDao = new DataStatusHumorHistoricoDao(dataStatusHumorHistoricoDaoConfig, this);
        dataStatusTipoRotaJustificativaDao = new DataStatusTipoRotaJustificativaDao(dataStatusTipoRotaJustificativaDaoConfig, this);
        dataStatusNivelGameDao = new DataStatusNivelGameDao(dataStatusNivelGameDaoConfig, this);
        dataStatusDiaAgendaUsuarioDao = new DataStatusDiaAgendaUsuarioDao(dataStatusDiaAgendaUsuarioDaoConfig, this);
        dataStatusRelatorioMetaIndicadorDao = new DataStatusRelatorioMetaIndicadorDao(dataStatusRelatorioMetaIndicadorDaoConfig, this);
        dataStatusLeadDao = new DataStatusLeadDao(dataStatusLeadDaoConfig, this);
        dataStatusLeadProdutoInteresseDao = new DataStatusLeadProdutoInteresseDao(dataStatusLeadProdutoInteresseDaoConfig, this);
        dataStatusTipoAtividadeLeadDao = new DataStatusTipoAtividadeLeadDao(dataStatusTipoAtividadeLeadDaoConfig, this);
        dataStatusProdutoLeadDao = new DataStatusProdutoLeadDao(dataStatusProdutoLeadDaoConfig, this);
        dataStatusHistoricoLeadDao = new DataStatusHistoricoLeadDao(dataStatusHistoricoLeadDaoConfig, this);
        dataStatusTipoFaseLeadDao = new DataStatusTipoFaseLeadDao(dataStatusTipoFaseLeadDaoConfig, this);
        dataStatusTipoOrigemLeadDao = new DataStatusTipoOrigemLeadDao(dataStatusTipoOrigemLeadDaoConfig, this);
        dataStatusPerformanceUsuarioDao = new DataStatusPerformanceUsuarioDao(dataStatusPerformanceUsuarioDaoConfig, this);
        dataStatusPerformanceUsuarioDetalheDao = new DataStatusPerformanceUsuarioDetalheDao(dataStatusPerformanceUsuarioDetalheDaoConfig, this);
        dataStatusMetaIndicadorSinteticoUsuarioDao = new DataStatusMetaIndicadorSinteticoUsuarioDao(dataStatusMetaIndicadorSinteticoUsuarioDaoConfig, this);
        dataStatusPlanoAcaoDao = new DataStatusPlanoAcaoDao(dataStatusPlanoAcaoDaoConfig, this);
        dataStatusCursoDao = new DataStatusCursoDao(dataStatusCursoDaoConfig, this);
        dataStatusTurmaDao = new DataStatusTurmaDao(dataStatusTurmaDaoConfig, this);
        dataStatusAlunoDao = new DataStatusAlunoDao(dataStatusAlunoDaoConfig, this);
        dataStatusCheckFuncionalidadeDao = new DataStatusCheckFuncionalidadeDao(dataStatusCheckFuncionalidadeDaoConfig, this);
        dataStatusChamadaDao = new DataStatusChamadaDao(dataStatusChamadaDaoConfig, this);
        dataStatusEtapaModuloCursoDao = new DataStatusEtapaModuloCursoDao(dataStatusEtapaModuloCursoDaoConfig, this);
        dataStatusRetornaDataUltimaPesquisaDao = new DataStatusRetornaDataUltimaPesquisaDao(dataStatusRetornaDataUltimaPesquisaDaoConfig, this);
        dataStatusHistoricoLeadAgendadoDao = new DataStatusHistoricoLeadAgendadoDao(dataStatusHistoricoLeadAgendadoDaoConfig, this);
        dataStatusCalculoMetaDao = new DataStatusCalculoMetaDao(dataStatusCalculoMetaDaoConfig, this);
        dataStatusProdutoLeadArquivoDao = new DataStatusProdutoLeadArquivoDao(dataStatusProdutoLeadArquivoDaoConfig, this);
        dataStatusMaterialDao = new DataStatusMaterialDao(dataStatusMaterialDaoConfig, this);
        dataStatusSolicitacaoMaterialDao = new DataStatusSolicitacaoMaterialDao(dataStatusSolicitacaoMaterialDaoConfig, this);
        dataStatusAvaliacaoStatusDao = new DataStatusAvaliacaoStatusDao(dataStatusAvaliacaoStatusDaoConfig, this);
        dataStatusStatusSolicitacaoMaterialDao = new DataStatusStatusSolicitacaoMaterialDao(dataStatusStatusSolicitacaoMaterialDaoConfig, this);
        dataStatusLocalFacilitiesDao = new DataStatusLocalFacilitiesDao(dataStatusLocalFacilitiesDaoConfig, this);
        dataStatusLocalFacilitiesFormularioDao = new DataStatusLocalFacilitiesFormularioDao(dataStatusLocalFacilitiesFormularioDaoConfig, this);
        dataStatusPerformanceHierarquiaDao = new DataStatusPerformanceHierarquiaDao(dataStatusPerformanceHierarquiaDaoConfig, this);
        dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao = new DataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao(dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig, this);
        dataStatusGraficoAvaliacaoAlunoDao = new DataStatusGraficoAvaliacaoAlunoDao(dataStatusGraficoAvaliacaoAlunoDaoConfig, this);
        dataStatusMetaApuracaoDao = new DataStatusMetaApuracaoDao(dataStatusMetaApuracaoDaoConfig, this);
        dataStatusIndicadorPerformanceAjudaDao = new DataStatusIndicadorPerformanceAjudaDao(dataStatusIndicadorPerformanceAjudaDaoConfig, this);
        dataStatusMetodologiaDao = new DataStatusMetodologiaDao(dataStatusMetodologiaDaoConfig, this);
        dataStatusTipoTabRepositorioMidiaDao = new DataStatusTipoTabRepositorioMidiaDao(dataStatusTipoTabRepositorioMidiaDaoConfig, this);
        dataStatusRepositorioMidiaDao = new DataStatusRepositorioMidiaDao(dataStatusRepositorioMidiaDaoConfig, this);
        dataStatusPlanoAulaDao = new DataStatusPlanoAulaDao(dataStatusPlanoAulaDaoConfig, this);
        dataStatusMetaClienteDao = new DataStatusMetaClienteDao(dataStatusMetaClienteDaoConfig, this);
        dataStatusFormularioRealizadoDiaDao = new DataStatusFormularioRealizadoDiaDao(dataStatusFormularioRealizadoDiaDaoConfig, this);
        dataStatusEtapaModuloCursoGabaritoDao = new DataStatusEtapaModuloCursoGabaritoDao(dataStatusEtapaModuloCursoGabaritoDaoConfig, this);
        dataStatusUsuarioClienteAgendaEfetividadeDao = new DataStatusUsuarioClienteAgendaEfetividadeDao(dataStatusUsuarioClienteAgendaEfetividadeDaoConfig, this);
        dataStatusAprovarAgendaJustificativaDao = new DataStatusAprovarAgendaJustificativaDao(dataStatusAprovarAgendaJustificativaDaoConfig, this);
        dataStatusMetaDao = new DataStatusMetaDao(dataStatusMetaDaoConfig, this);
        dataStatusJsonHistoricoUltimoCoachingDao = new DataStatusJsonHistoricoUltimoCoachingDao(dataStatusJsonHistoricoUltimoCoachingDaoConfig, this);
        dataStatusJsonEstoqueEpiDao = new DataStatusJsonEstoqueEpiDao(dataStatusJsonEstoqueEpiDaoConfig, this);
        dataStatusJsonFacilitiesCronogramaDao = new DataStatusJsonFacilitiesCronogramaDao(dataStatusJsonFacilitiesCronogramaDaoConfig, this);
        dataStatusMaterialBandeiraDao = new DataStatusMaterialBandeiraDao(dataStatusMaterialBandeiraDaoConfig, this);
        dataStatusSolicitacaoMaterialRealizadoMesDao = new DataStatusSolicitacaoMaterialRealizadoMesDao(dataStatusSolicitacaoMaterialRealizadoMesDaoConfig, this);
        dataStatusGrupoProdutoCompletoDao = new DataStatusGrupoProdutoCompletoDao(dataStatusGrupoProdutoCompletoDaoConfig, this);
        dataStatusFormularioCategoriaDao = new DataStatusFormularioCategoriaDao(dataStatusFormularioCategoriaDaoConfig, this);
        dataStatusHistoricoUltimoPdvIdealDao = new DataStatusHistoricoUltimoPdvIdealDao(dataStatusHistoricoUltimoPdvIdealDaoConfig, this);
        dataStatusJsonFilialSubordinadoDao = new DataStatusJsonFilialSubordinadoDao(dataStatusJsonFilialSubordinadoDaoConfig, this);
        dataStatusQuestionarioRealizadoPeriodoDao = new DataStatusQuestionarioRealizadoPeriodoDao(dataStatusQuestionarioRealizadoPeriodoDaoConfig, this);
        dataStatusProdutoImpostoDao = new DataStatusProdutoImpostoDao(dataStatusProdutoImpostoDaoConfig, this);
        dataStatusProdutoPrecoClienteDao = new DataStatusProdutoPrecoClienteDao(dataStatusProdutoPrecoClienteDaoConfig, this);
        dataStatusUsuarioMultiplaEscolhaDao = new DataStatusUsuarioMultiplaEscolhaDao(dataStatusUsuarioMultiplaEscolhaDaoConfig, this);
        dataStatusContatoEscolaDao = new DataStatusContatoEscolaDao(dataStatusContatoEscolaDaoConfig, this);
        dataStatusMetaMatinalDetalhadoDao = new DataStatusMetaMatinalDetalhadoDao(dataStatusMetaMatinalDetalhadoDaoConfig, this);
        dataStatusMetaMatinalResumoDao = new DataStatusMetaMatinalResumoDao(dataStatusMetaMatinalResumoDaoConfig, this);
        dataStatusVerbaDao = new DataStatusVerbaDao(dataStatusVerbaDaoConfig, this);
        dataStatusTabAvaliacaoDao = new DataStatusTabAvaliacaoDao(dataStatusTabAvaliacaoDaoConfig, this);
        dataStatusEstoqueProdutoPedidoDao = new DataStatusEstoqueProdutoPedidoDao(dataStatusEstoqueProdutoPedidoDaoConfig, this);
        dataStatusTabStatusTarefaDao = new DataStatusTabStatusTarefaDao(dataStatusTabStatusTarefaDaoConfig, this);
        dataStatusDashboardCronogramaTarefaDao = new DataStatusDashboardCronogramaTarefaDao(dataStatusDashboardCronogramaTarefaDaoConfig, this);
        dataStatusImagemRespostaCronogramaDao = new DataStatusImagemRespostaCronogramaDao(dataStatusImagemRespostaCronogramaDaoConfig, this);
        dataStatusBonusVendasDao = new DataStatusBonusVendasDao(dataStatusBonusVendasDaoConfig, this);
        dataStatusClienteUsuarioLogadoDao = new DataStatusClienteUsuarioLogadoDao(dataStatusClienteUsuarioLogadoDaoConfig, this);
        dataStatusFacilitiesCronogramaFormularioDao = new DataStatusFacilitiesCronogramaFormularioDao(dataStatusFacilitiesCronogramaFormularioDaoConfig, this);
        dataStatusQuestionarioRealizadoDao = new DataStatusQuestionarioRealizadoDao(dataStatusQuestionarioRealizadoDaoConfig, this);
        dataStatusProcessoRetornoDao = new DataStatusProcessoRetornoDao(dataStatusProcessoRetornoDaoConfig, this);
        dataStatusProcessoAtividadeRetornoDao = new DataStatusProcessoAtividadeRetornoDao(dataStatusProcessoAtividadeRetornoDaoConfig, this);
        dataStatusAgendaAlunoSportsAppDao = new DataStatusAgendaAlunoSportsAppDao(dataStatusAgendaAlunoSportsAppDaoConfig, this);
        dataStatusVerificaObrigatoriedadeFormularioDao = new DataStatusVerificaObrigatoriedadeFormularioDao(dataStatusVerificaObrigatoriedadeFormularioDaoConfig, this);
        loginDao = new LoginDao(loginDaoConfig, this);
        usuarioLogadoDao = new UsuarioLogadoDao(usuarioLogadoDaoConfig, this);
        subordinadoDao = new SubordinadoDao(subordinadoDaoConfig, this);
        formularioDao = new FormularioDao(formularioDaoConfig, this);
        questionarioDao = new QuestionarioDao(questionarioDaoConfig, this);
        questionarioCriterioDao = new QuestionarioCriterioDao(questionarioCriterioDaoConfig, this);
        formularioFluxoDao = new FormularioFluxoDao(formularioFluxoDaoConfig, this);
        operationDao = new OperationDao(operationDaoConfig, this);
        canalDao = new CanalDao(canalDaoConfig, this);
        diretoriaDao = new DiretoriaDao(diretoriaDaoConfig, this);
        filialDao = new FilialDao(filialDaoConfig, this);
        regionalDao = new RegionalDao(regionalDaoConfig, this);
        usuarioCanalDao = new UsuarioCanalDao(usuarioCanalDaoConfig, this);
        usuarioDiretoriaDao = new UsuarioDiretoriaDao(usuarioDiretoriaDaoConfig, this);
        usuarioFilialDao = new UsuarioFilialDao(usuarioFilialDaoConfig, this);
        usuarioRegionalDao = new UsuarioRegionalDao(usuarioRegionalDaoConfig, this);
        objetoProdutoDao = new ObjetoProdutoDao(objetoProdutoDaoConfig, this);
        areaFuncionalidadeDao = new AreaFuncionalidadeDao(areaFuncionalidadeDaoConfig, this);
        clienteDao = new ClienteDao(clienteDaoConfig, this);
        avaliacaoDao = new AvaliacaoDao(avaliacaoDaoConfig, this);
        avaliacaoClienteDao = new AvaliacaoClienteDao(avaliacaoClienteDaoConfig, this);
        avaliacaoClienteQuestionarioDao = new AvaliacaoClienteQuestionarioDao(avaliacaoClienteQuestionarioDaoConfig, this);
        avaliacaoClienteQuestionarioItemDao = new AvaliacaoClienteQuestionarioItemDao(avaliacaoClienteQuestionarioItemDaoConfig, this);
        avaliacaoImagemDao = new AvaliacaoImagemDao(avaliacaoImagemDaoConfig, this);
        categoriaSubCategoriaDao = new CategoriaSubCategoriaDao(categoriaSubCategoriaDaoConfig, this);
        subCategoriaMarcaDao = new SubCategoriaMarcaDao(subCategoriaMarcaDaoConfig, this);
        divulgacaoProdutoDao = new DivulgacaoProdutoDao(divulgacaoProdutoDaoConfig, this);
        divulgacaoProdutoTipoDivulgacaoDao = new DivulgacaoProdutoTipoDivulgacaoDao(divulgacaoProdutoTipoDivulgacaoDaoConfig, this);
        usuarioClienteDao = new UsuarioClienteDao(usuarioClienteDaoConfig, this);
        avaliacaoQuestionarioDao = new AvaliacaoQuestionarioDao(avaliacaoQuestionarioDaoConfig, this);
        avaliacaoRetornoDao = new AvaliacaoRetornoDao(avaliacaoRetornoDaoConfig, this);
        avaliacaoRetornoDetalhadoDao = new AvaliacaoRetornoDetalhadoDao(avaliacaoRetornoDetalhadoDaoConfig, this);
        avaliacaoRetornoDetalhadoQuestionarioDao = new AvaliacaoRetornoDetalhadoQuestionarioDao(avaliacaoRetornoDetalhadoQuestionarioDaoConfig, this);
        versaoAppDao = new VersaoAppDao(versaoAppDaoConfig, this);
        avaliacaoQuestionarioItemDao = new AvaliacaoQuestionarioItemDao(avaliacaoQuestionarioItemDaoConfig, this);
        questionarioItemDao = new QuestionarioItemDao(questionarioItemDaoConfig, this);
        usuarioClienteAgendaDao = new UsuarioClienteAgendaDao(usuarioClienteAgendaDaoConfig, this);
        regraDao = new RegraDao(regraDaoConfig, this);
        subFuncionalidadeDao = new SubFuncionalidadeDao(subFuncionalidadeDaoConfig, this);
        historicoAvaliacaoDao = new HistoricoAvaliacaoDao(historicoAvaliacaoDaoConfig, this);
        historicoAvaliacaoDetalheDao = new HistoricoAvaliacaoDetalheDao(historicoAvaliacaoDetalheDaoConfig, this);
        historicoAvaliacaoSubDetalheDao = new HistoricoAvaliacaoSubDetalheDao(historicoAvaliacaoSubDetalheDaoConfig, this);
        midiaDao = new MidiaDao(midiaDaoConfig, this);
        minhaLinhaTempoDao = new MinhaLinhaTempoDao(minhaLinhaTempoDaoConfig, this);
        minhaLinhaTempoDetalheDao = new MinhaLinhaTempoDetalheDao(minhaLinhaTempoDetalheDaoConfig, this);
        minhasContribuicoesDao = new MinhasContribuicoesDao(minhasContribuicoesDaoConfig, this);
        tabsMidiaDao = new TabsMidiaDao(tabsMidiaDaoConfig, this);
        noticiaDao = new NoticiaDao(noticiaDaoConfig, this);
        trackerDao = new TrackerDao(trackerDaoConfig, this);
        deslocamentoDao = new DeslocamentoDao(deslocamentoDaoConfig, this);
        localIntermediarioDao = new LocalIntermediarioDao(localIntermediarioDaoConfig, this);
        clienteRealizadoSemanaDao = new ClienteRealizadoSemanaDao(clienteRealizadoSemanaDaoConfig, this);
        localizacaoUsuarioDao = new LocalizacaoUsuarioDao(localizacaoUsuarioDaoConfig, this);
        localizacaoUsuarioDetalheDao = new LocalizacaoUsuarioDetalheDao(localizacaoUsuarioDetalheDaoConfig, this);
        duvidaFrequenteDao = new DuvidaFrequenteDao(duvidaFrequenteDaoConfig, this);
        chamadoDao = new ChamadoDao(chamadoDaoConfig, this);
        chamadoAnexoDao = new ChamadoAnexoDao(chamadoAnexoDaoConfig, this);
        indicadoresUsuarioLogadoDao = new IndicadoresUsuarioLogadoDao(indicadoresUsuarioLogadoDaoConfig, this);
        indicadoresDetalheUsuarioLogadoDao = new IndicadoresDetalheUsuarioLogadoDao(indicadoresDetalheUsuarioLogadoDaoConfig, this);
        valorDao = new ValorDao(valorDaoConfig, this);
        detalheApontamentoDao = new DetalheApontamentoDao(detalheApontamentoDaoConfig, this);
        sincronismoDao = new SincronismoDao(sincronismoDaoConfig, this);
        rotaUsuarioDao = new RotaUsuarioDao(rotaUsuarioDaoConfig, this);
        rotaClienteDao = new RotaClienteDao(rotaClienteDaoConfig, this);
        rotaRespostaDao = new RotaRespostaDao(rotaRespostaDaoConfig, this);
        rotaClienteRespostaDao = new RotaClienteRespostaDao(rotaClienteRespostaDaoConfig, this);
        rotaClienteQuestionarioRespostaDao = new RotaClienteQuestionarioRespostaDao(rotaClienteQuestionarioRespostaDaoConfig, this);
        aplicativoEmbarcadoDao = new AplicativoEmbarcadoDao(aplicativoEmbarcadoDaoConfig, this);
        clienteHunterDao = new ClienteHunterDao(clienteHunterDaoConfig, this);
        contatoHunterDao = new ContatoHunterDao(contatoHunterDaoConfig, this);
        enderecoHunterDao = new EnderecoHunterDao(enderecoHunterDaoConfig, this);
        referenciaComercialHunterDao = new ReferenciaComercialHunterDao(referenciaComercialHunterDaoConfig, this);
        clienteProspeccaoHunterDao = new ClienteProspeccaoHunterDao(clienteProspeccaoHunterDaoConfig, this);
        clienteProspeccaoQuestionarioHunterDao = new ClienteProspeccaoQuestionarioHunterDao(clienteProspeccaoQuestionarioHunterDaoConfig, this);
        clienteProspeccaoItemHunterDao = new ClienteProspeccaoItemHunterDao(clienteProspeccaoItemHunterDaoConfig, this);
        segmentoDao = new SegmentoDao(segmentoDaoConfig, this);
        estadoDao = new EstadoDao(estadoDaoConfig, this);
        cidadeDao = new CidadeDao(cidadeDaoConfig, this);
        clienteBDObtarixDao = new ClienteBDObtarixDao(clienteBDObtarixDaoConfig, this);
        formularioPaiFilhoDao = new FormularioPaiFilhoDao(formularioPaiFilhoDaoConfig, this);
        assuntoDuvidasFrequentesDao = new AssuntoDuvidasFrequentesDao(assuntoDuvidasFrequentesDaoConfig, this);
        pedidoDao = new PedidoDao(pedidoDaoConfig, this);
        pedidoItemRequisicaoDao = new PedidoItemRequisicaoDao(pedidoItemRequisicaoDaoConfig, this);
        pedidoAprovacaoDao = new PedidoAprovacaoDao(pedidoAprovacaoDaoConfig, this);
        pedidoItemDescontoRequisicaoDao = new PedidoItemDescontoRequisicaoDao(pedidoItemDescontoRequisicaoDaoConfig, this);
        descontoDao = new DescontoDao(descontoDaoConfig, this);
        pedidoEstoqueRequisicaoDao = new PedidoEstoqueRequisicaoDao(pedidoEstoqueRequisicaoDaoConfig, this);
        tabsPedidoDao = new TabsPedidoDao(tabsPedidoDaoConfig, this);
        condicaoPagamentoDao = new CondicaoPagamentoDao(condicaoPagamentoDaoConfig, this);
        objetoProdutoPrecoDao = new ObjetoProdutoPrecoDao(objetoProdutoPrecoDaoConfig, this);
        estoqueDao = new EstoqueDao(estoqueDaoConfig, this);
        estoqueItemDao = new EstoqueItemDao(estoqueItemDaoConfig, this);
        logisticaDao = new LogisticaDao(logisticaDaoConfig, this);
        logisticaItemDao = new LogisticaItemDao(logisticaItemDaoConfig, this);
        inOutDao = new InOutDao(inOutDaoConfig, this);
        itemPedidoObjetoProdutoDao = new ItemPedidoObjetoProdutoDao(itemPedidoObjetoProdutoDaoConfig, this);
        tipoPagamentoDao = new TipoPagamentoDao(tipoPagamentoDaoConfig, this);
        faturamentoDao = new FaturamentoDao(faturamentoDaoConfig, this);
        pedidoPagamentoDao = new PedidoPagamentoDao(pedidoPagamentoDaoConfig, this);
        sugestaoClienteDao = new SugestaoClienteDao(sugestaoClienteDaoConfig, this);
        sugestaoProdutoDao = new SugestaoProdutoDao(sugestaoProdutoDaoConfig, this);
        extratoFinanceiroDao = new ExtratoFinanceiroDao(extratoFinanceiroDaoConfig, this);
        extratoFinanceiroDetalheDao = new ExtratoFinanceiroDetalheDao(extratoFinanceiroDetalheDaoConfig, this);
        usuarioChatDao = new UsuarioChatDao(usuarioChatDaoConfig, this);
        questionarioHierarquiaDao = new QuestionarioHierarquiaDao(questionarioHierarquiaDaoConfig, this);
        notificacaoDao = new NotificacaoDao(notificacaoDaoConfig, this);
        clienteEdicaoDao = new ClienteEdicaoDao(clienteEdicaoDaoConfig, this);
        enderecoDao = new EnderecoDao(enderecoDaoConfig, this);
        contatoDao = new ContatoDao(contatoDaoConfig, this);
        tipologiaDao = new TipologiaDao(tipologiaDaoConfig, this);
        statusDao = new StatusDao(statusDaoConfig, this);
        alertaDao = new AlertaDao(alertaDaoConfig, this);
        agendaJustificativaDao = new AgendaJustificativaDao(agendaJustificativaDaoConfig, this);
        agendaJustificativaImagemDao = new AgendaJustificativaImagemDao(agendaJustificativaImagemDaoConfig, this);
        agendaCalendarioDao = new AgendaCalendarioDao(agendaCalendarioDaoConfig, this);
        checkPointDao = new CheckPointDao(checkPointDaoConfig, this);
        historicoChamadaDao = new HistoricoChamadaDao(historicoChamadaDaoConfig, this);
        metodoEstruturaDao = new MetodoEstruturaDao(metodoEstruturaDaoConfig, this);
        tipoAgendaJustificativaDao = new TipoAgendaJustificativaDao(tipoAgendaJustificativaDaoConfig, this);
        historicoNotificacaoDao = new HistoricoNotificacaoDao(historicoNotificacaoDaoConfig, this);
        controladorDao = new ControladorDao(controladorDaoConfig, this);
        formularioItemDao = new FormularioItemDao(formularioItemDaoConfig, this);
        avaliacaoLocalizacaoDao = new AvaliacaoLocalizacaoDao(avaliacaoLocalizacaoDaoConfig, this);
        atividadeDao = new AtividadeDao(atividadeDaoConfig, this);
        processoDao = new ProcessoDao(processoDaoConfig, this);
        processoAtividadeDao = new ProcessoAtividadeDao(processoAtividadeDaoConfig, this);
        processoAtividadeQuestionarioDao = new ProcessoAtividadeQuestionarioDao(processoAtividadeQuestionarioDaoConfig, this);
        processoAtividadeQuestionarioItemDao = new ProcessoAtividadeQuestionarioItemDao(processoAtividadeQuestionarioItemDaoConfig, this);
        atividadeFormularioDao = new AtividadeFormularioDao(atividadeFormularioDaoConfig, this);
        atividadeImagemDao = new AtividadeImagemDao(atividadeImagemDaoConfig, this);
        atendimentoDao = new AtendimentoDao(atendimentoDaoConfig, this);
        atendimentoDetalheDao = new AtendimentoDetalheDao(atendimentoDetalheDaoConfig, this);
        painelEquipeDao = new PainelEquipeDao(painelEquipeDaoConfig, this);
        painelEquipeStatusDao = new PainelEquipeStatusDao(painelEquipeStatusDaoConfig, this);
        painelEquipeResultadoDao = new PainelEquipeResultadoDao(painelEquipeResultadoDaoConfig, this);
        painelEquipeAfastamentoDao = new PainelEquipeAfastamentoDao(painelEquipeAfastamentoDaoConfig, this);
        painelEquipeDetalheDao = new PainelEquipeDetalheDao(painelEquipeDetalheDaoConfig, this);
        clienteFormularioDao = new ClienteFormularioDao(clienteFormularioDaoConfig, this);
        apontamentoSubordinadoDao = new ApontamentoSubordinadoDao(apontamentoSubordinadoDaoConfig, this);
        apontamentoSubordinadosDetalheDao = new ApontamentoSubordinadosDetalheDao(apontamentoSubordinadosDetalheDaoConfig, this);
        deslocamentoAprovacaoDao = new DeslocamentoAprovacaoDao(deslocamentoAprovacaoDaoConfig, this);
        tipoDeslocamentoAprovacaoDao = new TipoDeslocamentoAprovacaoDao(tipoDeslocamentoAprovacaoDaoConfig, this);
        controleHoraUsuarioAtividadeDao = new ControleHoraUsuarioAtividadeDao(controleHoraUsuarioAtividadeDaoConfig, this);
        solicitaUsuarioProcessoDao = new SolicitaUsuarioProcessoDao(solicitaUsuarioProcessoDaoConfig, this);
        rankingDao = new RankingDao(rankingDaoConfig, this);
        rankingTabDao = new RankingTabDao(rankingTabDaoConfig, this);
        statusHumorDao = new StatusHumorDao(statusHumorDaoConfig, this);
        humorDao = new HumorDao(humorDaoConfig, this);
        humorHistoricoDao = new HumorHistoricoDao(humorHistoricoDaoConfig, this);
        perfilRankingDao = new PerfilRankingDao(perfilRankingDaoConfig, this);
        conquistaGameDao = new ConquistaGameDao(conquistaGameDaoConfig, this);
        rotaImagemRespostaDao = new RotaImagemRespostaDao(rotaImagemRespostaDaoConfig, this);
        rotaClienteQuestionarioItemRespostaDao = new RotaClienteQuestionarioItemRespostaDao(rotaClienteQuestionarioItemRespostaDaoConfig, this);
        tipoRotaJustificativaDao = new TipoRotaJustificativaDao(tipoRotaJustificativaDaoConfig, this);
        rotaJustificativaDao = new RotaJustificativaDao(rotaJustificativaDaoConfig, this);
        nivelGameDao = new NivelGameDao(nivelGameDaoConfig, this);
        detalheRankingUsuarioDao = new DetalheRankingUsuarioDao(detalheRankingUsuarioDaoConfig, this);
        detalheRankingTabDao = new DetalheRankingTabDao(detalheRankingTabDaoConfig, this);
        detalheRankingDetalheDao = new DetalheRankingDetalheDao(detalheRankingDetalheDaoConfig, this);
        diaAgendaUsuarioDao = new DiaAgendaUsuarioDao(diaAgendaUsuarioDaoConfig, this);
        relatorioMetaTipoIndicadorDao = new RelatorioMetaTipoIndicadorDao(relatorioMetaTipoIndicadorDaoConfig, this);
        relatorioMetaIndicadorDao = new RelatorioMetaIndicadorDao(relatorioMetaIndicadorDaoConfig, this);
        leadDao = new LeadDao(leadDaoConfig, this);
        leadProdutoInteresseDao = new LeadProdutoInteresseDao(leadProdutoInteresseDaoConfig, this);
        tipoAtividadeLeadDao = new TipoAtividadeLeadDao(tipoAtividadeLeadDaoConfig, this);
        produtoLeadDao = new ProdutoLeadDao(produtoLeadDaoConfig, this);
        historicoLeadDao = new HistoricoLeadDao(historicoLeadDaoConfig, this);
        tipoFaseLeadDao = new TipoFaseLeadDao(tipoFaseLeadDaoConfig, this);
        tipoOrigemLeadDao = new TipoOrigemLeadDao(tipoOrigemLeadDaoConfig, this);
        performanceUsuarioDao = new PerformanceUsuarioDao(performanceUsuarioDaoConfig, this);
        relatorioDetalhePesquisaIndicadorDao = new RelatorioDetalhePesquisaIndicadorDao(relatorioDetalhePesquisaIndicadorDaoConfig, this);
        performanceUsuarioDetalheDao = new PerformanceUsuarioDetalheDao(performanceUsuarioDetalheDaoConfig, this);
        performanceUsuarioDetalheClienteDao = new PerformanceUsuarioDetalheClienteDao(performanceUsuarioDetalheClienteDaoConfig, this);
        metaIndicadorSinteticoUsuarioDao = new MetaIndicadorSinteticoUsuarioDao(metaIndicadorSinteticoUsuarioDaoConfig, this);
        metaIndicadorSinteticoUsuarioDetalhadoDao = new MetaIndicadorSinteticoUsuarioDetalhadoDao(metaIndicadorSinteticoUsuarioDetalhadoDaoConfig, this);
        planoAcaoDao = new PlanoAcaoDao(planoAcaoDaoConfig, this);
        cursoDao = new CursoDao(cursoDaoConfig, this);
        turmaDao = new TurmaDao(turmaDaoConfig, this);
        alunoDao = new AlunoDao(alunoDaoConfig, this);
        checkFuncionalidadeDao = new CheckFuncionalidadeDao(checkFuncionalidadeDaoConfig, this);
        chamadaDao = new ChamadaDao(chamadaDaoConfig, this);
        chamadaAlunoDao = new ChamadaAlunoDao(chamadaAlunoDaoConfig, this);
        etapaModuloCursoDao = new EtapaModuloCursoDao(etapaModuloCursoDaoConfig, this);
        progressoEtapaModuloCursoDao = new ProgressoEtapaModuloCursoDao(progressoEtapaModuloCursoDaoConfig, this);
        progressoEtapaModuloCursoQuestionarioDao = new ProgressoEtapaModuloCursoQuestionarioDao(progressoEtapaModuloCursoQuestionarioDaoConfig, this);
        progressoEtapaModuloCursoQuestionarioItemDao = new ProgressoEtapaModuloCursoQuestionarioItemDao(progressoEtapaModuloCursoQuestionarioItemDaoConfig, this);
        perfilAlunoDao = new PerfilAlunoDao(perfilAlunoDaoConfig, this);
        performanceAlunoDao = new PerformanceAlunoDao(performanceAlunoDaoConfig, this);
        performanceAlunoIndicadorDao = new PerformanceAlunoIndicadorDao(performanceAlunoIndicadorDaoConfig, this);
        antopometricaAlunoIndicadorDao = new AntopometricaAlunoIndicadorDao(antopometricaAlunoIndicadorDaoConfig, this);
        tecnicaAlunoIndicadoDao = new TecnicaAlunoIndicadoDao(tecnicaAlunoIndicadoDaoConfig, this);
        fisicaAlunoIndicadorDao = new FisicaAlunoIndicadorDao(fisicaAlunoIndicadorDaoConfig, this);
        observacaoMedicaDao = new ObservacaoMedicaDao(observacaoMedicaDaoConfig, this);
        avaliacaoPerformanceDao = new AvaliacaoPerformanceDao(avaliacaoPerformanceDaoConfig, this);
        avaliacaoPerformanceAlunoDao = new AvaliacaoPerformanceAlunoDao(avaliacaoPerformanceAlunoDaoConfig, this);
        avaliacaoPerformanceAlunoIndicadorDao = new AvaliacaoPerformanceAlunoIndicadorDao(avaliacaoPerformanceAlunoIndicadorDaoConfig, this);
        retornaDataUltimaPesquisaDao = new RetornaDataUltimaPesquisaDao(retornaDataUltimaPesquisaDaoConfig, this);
        filtroDao = new FiltroDao(filtroDaoConfig, this);
        historicoLeadAgendadoDao = new HistoricoLeadAgendadoDao(historicoLeadAgendadoDaoConfig, this);
        relatorioCalculoMetaDao = new RelatorioCalculoMetaDao(relatorioCalculoMetaDaoConfig, this);
        relatorioCalculoMetaDetalheDao = new RelatorioCalculoMetaDetalheDao(relatorioCalculoMetaDetalheDaoConfig, this);
        calculoMetaSinteticoDao = new CalculoMetaSinteticoDao(calculoMetaSinteticoDaoConfig, this);
        leadArquivoDao = new LeadArquivoDao(leadArquivoDaoConfig, this);
        produtoLeadArquivoDao = new ProdutoLeadArquivoDao(produtoLeadArquivoDaoConfig, this);
        zonaDesempenhoDao = new ZonaDesempenhoDao(zonaDesempenhoDaoConfig, this);
        materialDao = new MaterialDao(materialDaoConfig, this);
        solicitacaoMaterialDao = new SolicitacaoMaterialDao(solicitacaoMaterialDaoConfig, this);
        solicitacaoMaterialItemDao = new SolicitacaoMaterialItemDao(solicitacaoMaterialItemDaoConfig, this);
        avaliacaoStatusDao = new AvaliacaoStatusDao(avaliacaoStatusDaoConfig, this);
        statusSolicitacaoMaterialDao = new StatusSolicitacaoMaterialDao(statusSolicitacaoMaterialDaoConfig, this);
        localFacilitiesDao = new LocalFacilitiesDao(localFacilitiesDaoConfig, this);
        localFacilitiesFormularioDao = new LocalFacilitiesFormularioDao(localFacilitiesFormularioDaoConfig, this);
        avaliacaoFacilitiesDao = new AvaliacaoFacilitiesDao(avaliacaoFacilitiesDaoConfig, this);
        avaliacaoFacilitiesQuestionarioDao = new AvaliacaoFacilitiesQuestionarioDao(avaliacaoFacilitiesQuestionarioDaoConfig, this);
        avaliacaoFacilitiesQuestionarioItemDao = new AvaliacaoFacilitiesQuestionarioItemDao(avaliacaoFacilitiesQuestionarioItemDaoConfig, this);
        avaliacaoFacilitiesQuestionarioImagemDao = new AvaliacaoFacilitiesQuestionarioImagemDao(avaliacaoFacilitiesQuestionarioImagemDaoConfig, this);
        performanceHierarquiaDao = new PerformanceHierarquiaDao(performanceHierarquiaDaoConfig, this);
        metaIndicadorSinteticoUsuarioHierarquiaDao = new MetaIndicadorSinteticoUsuarioHierarquiaDao(metaIndicadorSinteticoUsuarioHierarquiaDaoConfig, this);
        graficoAvaliacaoAlunoDao = new GraficoAvaliacaoAlunoDao(graficoAvaliacaoAlunoDaoConfig, this);
        metaApuracaoDao = new MetaApuracaoDao(metaApuracaoDaoConfig, this);
        indicadorPerformanceAjudaDao = new IndicadorPerformanceAjudaDao(indicadorPerformanceAjudaDaoConfig, this);
        indicadorPerformanceAjudaImagemDao = new IndicadorPerformanceAjudaImagemDao(indicadorPerformanceAjudaImagemDaoConfig, this);
        metodologiaDao = new MetodologiaDao(metodologiaDaoConfig, this);
        metodologiaImagemDao = new MetodologiaImagemDao(metodologiaImagemDaoConfig, this);
        tipoTabRepositorioMidiaDao = new TipoTabRepositorioMidiaDao(tipoTabRepositorioMidiaDaoConfig, this);
        repositorioMidiaDao = new RepositorioMidiaDao(repositorioMidiaDaoConfig, this);
        planoAulaDao = new PlanoAulaDao(planoAulaDaoConfig, this);
        exercicioDao = new ExercicioDao(exercicioDaoConfig, this);
        exercicioIndicadorDao = new ExercicioIndicadorDao(exercicioIndicadorDaoConfig, this);
        exercicioImagemDao = new ExercicioImagemDao(exercicioImagemDaoConfig, this);
        metaClienteDao = new MetaClienteDao(metaClienteDaoConfig, this);
        metodologiaLeituraDao = new MetodologiaLeituraDao(metodologiaLeituraDaoConfig, this);
        validacaoFacialDao = new ValidacaoFacialDao(validacaoFacialDaoConfig, this);
        jsonIdDao = new JsonIdDao(jsonIdDaoConfig, this);
        termoDao = new TermoDao(termoDaoConfig, this);
        formularioRealizadoDiaDao = new FormularioRealizadoDiaDao(formularioRealizadoDiaDaoConfig, this);
        chamadoHistoricoDao = new ChamadoHistoricoDao(chamadoHistoricoDaoConfig, this);
        flagInclusaoDao = new FlagInclusaoDao(flagInclusaoDaoConfig, this);
        etapaModuloCursoGabaritoDao = new EtapaModuloCursoGabaritoDao(etapaModuloCursoGabaritoDaoConfig, this);
        etapaModuloCursoGabaritoDetalheDao = new EtapaModuloCursoGabaritoDetalheDao(etapaModuloCursoGabaritoDetalheDaoConfig, this);
        usuarioAgendaEfetividadeDao = new UsuarioAgendaEfetividadeDao(usuarioAgendaEfetividadeDaoConfig, this);
        usuarioClienteAgendaEfetividadeDetalheDao = new UsuarioClienteAgendaEfetividadeDetalheDao(usuarioClienteAgendaEfetividadeDetalheDaoConfig, this);
        aprovarAgendaJustificativaDao = new AprovarAgendaJustificativaDao(aprovarAgendaJustificativaDaoConfig, this);
        avaliacaoIdealRetornoDao = new AvaliacaoIdealRetornoDao(avaliacaoIdealRetornoDaoConfig, this);
        avaliacaoIdealRetornoDescricaoDao = new AvaliacaoIdealRetornoDescricaoDao(avaliacaoIdealRetornoDescricaoDaoConfig, this);
        avaliacaoIdealRetornoIndicadorDao = new AvaliacaoIdealRetornoIndicadorDao(avaliacaoIdealRetornoIndicadorDaoConfig, this);
        avaliacaoIdealRetornoValorDao = new AvaliacaoIdealRetornoValorDao(avaliacaoIdealRetornoValorDaoConfig, this);
        metaDao = new MetaDao(metaDaoConfig, this);
        solicitacaoMaterialClienteRespostaDao = new SolicitacaoMaterialClienteRespostaDao(solicitacaoMaterialClienteRespostaDaoConfig, this);
        solicitacaoMaterialClienteQuestionarioRespostaDao = new SolicitacaoMaterialClienteQuestionarioRespostaDao(solicitacaoMaterialClienteQuestionarioRespostaDaoConfig, this);
        solicitacaoMaterialClienteQuestionarioItemRespostaDao = new SolicitacaoMaterialClienteQuestionarioItemRespostaDao(solicitacaoMaterialClienteQuestionarioItemRespostaDaoConfig, this);
        ocorrenciaPontoEletronicoDao = new OcorrenciaPontoEletronicoDao(ocorrenciaPontoEletronicoDaoConfig, this);
        historicoUltimoCoachingDao = new HistoricoUltimoCoachingDao(historicoUltimoCoachingDaoConfig, this);
        estoqueEpiDao = new EstoqueEpiDao(estoqueEpiDaoConfig, this);
        respostaMidiaEPIDao = new RespostaMidiaEPIDao(respostaMidiaEPIDaoConfig, this);
        respostaMidiaEPIQuestionarioRespostaDao = new RespostaMidiaEPIQuestionarioRespostaDao(respostaMidiaEPIQuestionarioRespostaDaoConfig, this);
        imagemFuncionalidadeIndicadorDao = new ImagemFuncionalidadeIndicadorDao(imagemFuncionalidadeIndicadorDaoConfig, this);
        facilitiesCronogramaDao = new FacilitiesCronogramaDao(facilitiesCronogramaDaoConfig, this);
        facilitiesCronogramaTarefasDao = new FacilitiesCronogramaTarefasDao(facilitiesCronogramaTarefasDaoConfig, this);
        respostaFacilitiesCronogramaTarefaDao = new RespostaFacilitiesCronogramaTarefaDao(respostaFacilitiesCronogramaTarefaDaoConfig, this);
        respostaFacilitiesCronogramaTarefasQuestionarioDao = new RespostaFacilitiesCronogramaTarefasQuestionarioDao(respostaFacilitiesCronogramaTarefasQuestionarioDaoConfig, this);
        respostaFacilitiesCronogramaTarefasQuestionarioItemDao = new RespostaFacilitiesCronogramaTarefasQuestionarioItemDao(respostaFacilitiesCronogramaTarefasQuestionarioItemDaoConfig, this);
        materialBandeiraDao = new MaterialBandeiraDao(materialBandeiraDaoConfig, this);
        objetoTransferenciaDao = new ObjetoTransferenciaDao(objetoTransferenciaDaoConfig, this);
        relogioOfficeDao = new RelogioOfficeDao(relogioOfficeDaoConfig, this);
        solicitacaoMaterialRealizadoMesDao = new SolicitacaoMaterialRealizadoMesDao(solicitacaoMaterialRealizadoMesDaoConfig, this);
        grupoProdutoCompletoDao = new GrupoProdutoCompletoDao(grupoProdutoCompletoDaoConfig, this);
        formularioCategoriaDao = new FormularioCategoriaDao(formularioCategoriaDaoConfig, this);
        clienteAdicionadoDao = new ClienteAdicionadoDao(clienteAdicionadoDaoConfig, this);
        historicoUltimoPdvIdealDao = new HistoricoUltimoPdvIdealDao(historicoUltimoPdvIdealDaoConfig, this);
        filialSubordinadoDao = new FilialSubordinadoDao(filialSubordinadoDaoConfig, this);
        questionarioRealizadoPeriodoDao = new QuestionarioRealizadoPeriodoDao(questionarioRealizadoPeriodoDaoConfig, this);
        produtoImpostoDao = new ProdutoImpostoDao(produtoImpostoDaoConfig, this);
        produtoPrecoClienteDao = new ProdutoPrecoClienteDao(produtoPrecoClienteDaoConfig, this);
        pedidoPrecoEditadoDao = new PedidoPrecoEditadoDao(pedidoPrecoEditadoDaoConfig, this);
        usuarioMultiplaEscolhaDao = new UsuarioMultiplaEscolhaDao(usuarioMultiplaEscolhaDaoConfig, this);
        estoqueConsultadoDao = new EstoqueConsultadoDao(estoqueConsultadoDaoConfig, this);
        contatoEscolaDao = new ContatoEscolaDao(contatoEscolaDaoConfig, this);
        metaMatinalDetalhadoDao = new MetaMatinalDetalhadoDao(metaMatinalDetalhadoDaoConfig, this);
        metaMatinalSubCategoriaDao = new MetaMatinalSubCategoriaDao(metaMatinalSubCategoriaDaoConfig, this);
        metaMatinalProdutoDao = new MetaMatinalProdutoDao(metaMatinalProdutoDaoConfig, this);
        metaMatinalDao = new MetaMatinalDao(metaMatinalDaoConfig, this);
        metaMatinalUsuarioDao = new MetaMatinalUsuarioDao(metaMatinalUsuarioDaoConfig, this);
        metaMatinalProdutoDiasDao = new MetaMatinalProdutoDiasDao(metaMatinalProdutoDiasDaoConfig, this);
        metaMatinalResumoDao = new MetaMatinalResumoDao(metaMatinalResumoDaoConfig, this);
        produtoBonificacaoDao = new ProdutoBonificacaoDao(produtoBonificacaoDaoConfig, this);
        verbaDao = new VerbaDao(verbaDaoConfig, this);
        verbaDetalheDao = new VerbaDetalheDao(verbaDetalheDaoConfig, this);
        cameraStatusDao = new CameraStatusDao(cameraStatusDaoConfig, this);
        tabAvaliacaoDao = new TabAvaliacaoDao(tabAvaliacaoDaoConfig, this);
        estoqueProdutoPedidoDao = new EstoqueProdutoPedidoDao(estoqueProdutoPedidoDaoConfig, this);
        tabStatusTarefaDao = new TabStatusTarefaDao(tabStatusTarefaDaoConfig, this);
        dashboardCronogramaTarefaDao = new DashboardCronogramaTarefaDao(dashboardCronogramaTarefaDaoConfig, this);
        imagemRespostaCronogramaDao = new ImagemRespostaCronogramaDao(imagemRespostaCronogramaDaoConfig, this);
        bonusVendasDao = new BonusVendasDao(bonusVendasDaoConfig, this);
        realizadoBonusVendasDao = new RealizadoBonusVendasDao(realizadoBonusVendasDaoConfig, this);
        clienteUsuarioLogadoDao = new ClienteUsuarioLogadoDao(clienteUsuarioLogadoDaoConfig, this);
        facilitiesCronogramaFormularioDao = new FacilitiesCronogramaFormularioDao(facilitiesCronogramaFormularioDaoConfig, this);
        questionarioRealizadoDao = new QuestionarioRealizadoDao(questionarioRealizadoDaoConfig, this);
        pontosLayoutParamsDao = new PontosLayoutParamsDao(pontosLayoutParamsDaoConfig, this);
        arquivoBase64Dao = new ArquivoBase64Dao(arquivoBase64DaoConfig, this);
        tipoTabPerformanceDao = new TipoTabPerformanceDao(tipoTabPerformanceDaoConfig, this);
        agendaAlunoSportsAppDao = new AgendaAlunoSportsAppDao(agendaAlunoSportsAppDaoConfig, this);
        verificaObrigatoriedadeFormularioDao = new VerificaObrigatoriedadeFormularioDao(verificaObrigatoriedadeFormularioDaoConfig, this);

        registerDao(StatusJsonErros.class, statusJsonErrosDao);
        registerDao(StatusJsonLogin.class, statusJsonLoginDao);
        registerDao(StatusJsonUsuarioLogado.class, statusJsonUsuarioLogadoDao);
        registerDao(StatusJsonUsuarioSubordinado.class, statusJsonUsuarioSubordinadoDao);
        registerDao(StatusJsonFormulario.class, statusJsonFormularioDao);
        registerDao(StatusJsonQuestionario.class, statusJsonQuestionarioDao);
        registerDao(StatusJsonQuestionarioCriterio.class, statusJsonQuestionarioCriterioDao);
        registerDao(StatusJsonFormularioFluxo.class, statusJsonFormularioFluxoDao);
        registerDao(StatusJsonService.class, statusJsonServiceDao);
        registerDao(StatusJsonCanal.class, statusJsonCanalDao);
        registerDao(StatusJsonDiretoria.class, statusJsonDiretoriaDao);
        registerDao(StatusJsonFilial.class, statusJsonFilialDao);
        registerDao(StatusJsonRegional.class, statusJsonRegionalDao);
        registerDao(StatusJsonUsuarioCanal.class, statusJsonUsuarioCanalDao);
        registerDao(StatusJsonUsuarioDiretoria.class, statusJsonUsuarioDiretoriaDao);
        registerDao(StatusJsonUsuarioFilial.class, statusJsonUsuarioFilialDao);
        registerDao(StatusJsonUsuarioRegional.class, statusJsonUsuarioRegionalDao);
        registerDao(StatusJsonObjetoProduto.class, statusJsonObjetoProdutoDao);
        registerDao(StatusJsonArea.class, statusJsonAreaDao);
        registerDao(StatusJsonCliente.class, statusJsonClienteDao);
        registerDao(StatusJsonCategoriaSubCategoria.class, statusJsonCategoriaSubCategoriaDao);
        registerDao(StatusJsonSubCategoriaMarca.class, statusJsonSubCategoriaMarcaDao);
        registerDao(StatusJsonDivulgacaoProduto.class, statusJsonDivulgacaoProdutoDao);
        registerDao(StatusJsonDivulgacaoProdutoTipoDivulgacao.class, statusJsonDivulgacaoProdutoTipoDivulgacaoDao);
        registerDao(StatusJsonUsuarioCliente.class, statusJsonUsuarioClienteDao);
        registerDao(StatusJsonAvaliacaoRetorno.class, statusJsonAvaliacaoRetornoDao);
        registerDao(StatusJsonVersaoApp.class, statusJsonVersaoAppDao);
        registerDao(StatusJsonQuestionarioItem.class, statusJsonQuestionarioItemDao);
        registerDao(StatusJsonUsuarioClienteAgenda.class, statusJsonUsuarioClienteAgendaDao);
        registerDao(StatusJsonRegra.class, statusJsonRegraDao);
        registerDao(StatusJsonSubFuncionalidade.class, statusJsonSubFuncionalidadeDao);
        registerDao(StatusJsonHistoricoAvaliacao.class, statusJsonHistoricoAvaliacaoDao);
        registerDao(StatusJsonMidia.class, statusJsonMidiaDao);
        registerDao(StatusJsonMinhaLinhaTempo.class, statusJsonMinhaLinhaTempoDao);
        registerDao(StatusJsonMinhasContribuicoes.class, statusJsonMinhasContribuicoesDao);
        registerDao(StatusJsonTabsMidia.class, statusJsonTabsMidiaDao);
        registerDao(StatusJsonRanking.class, statusJsonRankingDao);
        registerDao(StatusJsonNoticia.class, statusJsonNoticiaDao);
        registerDao(StatusJsonClienteRealizadoSemana.class, statusJsonClienteRealizadoSemanaDao);
        registerDao(StatusJsonLocalizacaoUsuario.class, statusJsonLocalizacaoUsuarioDao);
        registerDao(StatusJsonDuvidaFrequente.class, statusJsonDuvidaFrequenteDao);
        registerDao(StatusJsonChamado.class, statusJsonChamadoDao);
        registerDao(StatusJsonIndicadoresUsuarioLogado.class, statusJsonIndicadoresUsuarioLogadoDao);
        registerDao(StatusJsonDeslocamento.class, statusJsonDeslocamentoDao);
        registerDao(StatusJsonValor.class, statusJsonValorDao);
        registerDao(StatusJsonRotasUsuario.class, statusJsonRotasUsuarioDao);
        registerDao(StatusJsonAplicativoEmbarcado.class, statusJsonAplicativoEmbarcadoDao);
        registerDao(StatusJsonSegmento.class, statusJsonSegmentoDao);
        registerDao(StatusJsonEstado.class, statusJsonEstadoDao);
        registerDao(StatusJsonClienteBDObtarix.class, statusJsonClienteBDObtarixDao);
        registerDao(StatusJsonFormularioPaiFilho.class, statusJsonFormularioPaiFilhoDao);
        registerDao(StatusJsonDesconto.class, statusJsonDescontoDao);
        registerDao(StatusJsonTabsPedido.class, statusJsonTabsPedidoDao);
        registerDao(StatusJsonPedido.class, statusJsonPedidoDao);
        registerDao(StatusJsonCondicaoPagamento.class, statusJsonCondicaoPagamentoDao);
        registerDao(StatusJsonObjetoProdutoPreco.class, statusJsonObjetoProdutoPrecoDao);
        registerDao(StatusJsonEstoque.class, statusJsonEstoqueDao);
        registerDao(StatusJsonLogistica.class, statusJsonLogisticaDao);
        registerDao(StatusJsonSugestaoPedido.class, statusJsonSugestaoPedidoDao);
        registerDao(StatusJsonExtratoFinanceiro.class, statusJsonExtratoFinanceiroDao);
        registerDao(StatusJsonUsuarioChat.class, statusJsonUsuarioChatDao);
        registerDao(StatusJsonQuestionarioHierarquia.class, statusJsonQuestionarioHierarquiaDao);
        registerDao(StatusJsonClienteEdicao.class, statusJsonClienteEdicaoDao);
        registerDao(StatusJsonTipologia.class, statusJsonTipologiaDao);
        registerDao(StatusJsonAlerta.class, statusJsonAlertaDao);
        registerDao(StatusJsonAgendaCalendario.class, statusJsonAgendaCalendarioDao);
        registerDao(StatusJsonMetodoEstrutura.class, statusJsonMetodoEstruturaDao);
        registerDao(StatusJsonTipoAgendaJustificativa.class, statusJsonTipoAgendaJustificativaDao);
        registerDao(StatusJsonFormularioItem.class, statusJsonFormularioItemDao);
        registerDao(StatusJsonAtividade.class, statusJsonAtividadeDao);
        registerDao(StatusJsonProcesso.class, statusJsonProcessoDao);
        registerDao(StatusJsonAtendimento.class, statusJsonAtendimentoDao);
        registerDao(StatusJsonPainelEquipe.class, statusJsonPainelEquipeDao);
        registerDao(StatusJsonPainelEquipeDetalhe.class, statusJsonPainelEquipeDetalheDao);
        registerDao(StatusJsonClienteFormulario.class, statusJsonClienteFormularioDao);
        registerDao(StatusJsonApontamentoSubordinado.class, statusJsonApontamentoSubordinadoDao);
        registerDao(StatusJsonApontamentoSubordinadosDetalhe.class, statusJsonApontamentoSubordinadosDetalheDao);
        registerDao(StatusJsonTipoDeslocamentoAprovacao.class, statusJsonTipoDeslocamentoAprovacaoDao);
        registerDao(StatusJsonControleHoraUsuarioAtividade.class, statusJsonControleHoraUsuarioAtividadeDao);
        registerDao(StatusJsonHumor.class, statusJsonHumorDao);
        registerDao(StatusJsonHumorHistorico.class, statusJsonHumorHistoricoDao);
        registerDao(StatusJsonPerfilRanking.class, statusJsonPerfilRankingDao);
        registerDao(StatusJsonTipoRotaJustificativa.class, statusJsonTipoRotaJustificativaDao);
        registerDao(StatusJsonNivelGame.class, statusJsonNivelGameDao);
        registerDao(StatusJsonDetalheRanking.class, statusJsonDetalheRankingDao);
        registerDao(StatusJsonDiaAgendaUsuario.class, statusJsonDiaAgendaUsuarioDao);
        registerDao(StatusJsonRelatorioMetaIndicador.class, statusJsonRelatorioMetaIndicadorDao);
        registerDao(StatusJsonLead.class, statusJsonLeadDao);
        registerDao(StatusJsonLeadProdutoInteresse.class, statusJsonLeadProdutoInteresseDao);
        registerDao(StatusJsonTipoAtividadeLead.class, statusJsonTipoAtividadeLeadDao);
        registerDao(StatusJsonProdutoLead.class, statusJsonProdutoLeadDao);
        registerDao(StatusJsonHistoricoLead.class, statusJsonHistoricoLeadDao);
        registerDao(StatusJsonTipoFaseLead.class, statusJsonTipoFaseLeadDao);
        registerDao(StatusJsonTipoOrigemLead.class, statusJsonTipoOrigemLeadDao);
        registerDao(StatusJsonPerformanceUsuario.class, statusJsonPerformanceUsuarioDao);
        registerDao(StatusJsonPerformanceUsuarioDetalhe.class, statusJsonPerformanceUsuarioDetalheDao);
        registerDao(StatusJsonMetaIndicadorSinteticoUsuario.class, statusJsonMetaIndicadorSinteticoUsuarioDao);
        registerDao(StatusJsonPlanoAcao.class, statusJsonPlanoAcaoDao);
        registerDao(StatusJsonCurso.class, statusJsonCursoDao);
        registerDao(StatusJsonTurma.class, statusJsonTurmaDao);
        registerDao(StatusJsonAluno.class, statusJsonAlunoDao);
        registerDao(StatusJsonCheckFuncionalidade.class, statusJsonCheckFuncionalidadeDao);
        registerDao(StatusJsonChamada.class, statusJsonChamadaDao);
        registerDao(StatusJsonEtapaModuloCurso.class, statusJsonEtapaModuloCursoDao);
        registerDao(StatusJsonPerformanceAluno.class, statusJsonPerformanceAlunoDao);
        registerDao(StatusJsonRetornaDataUltimaPesquisa.class, statusJsonRetornaDataUltimaPesquisaDao);
        registerDao(StatusJsonHistoricoLeadAgendado.class, statusJsonHistoricoLeadAgendadoDao);
        registerDao(StatusJsonCalculoMeta.class, statusJsonCalculoMetaDao);
        registerDao(StatusJsonProdutoLeadArquivo.class, statusJsonProdutoLeadArquivoDao);
        registerDao(StatusJsonMaterial.class, statusJsonMaterialDao);
        registerDao(StatusJsonSolicitacaoMaterial.class, statusJsonSolicitacaoMaterialDao);
        registerDao(StatusJsonAvaliacaoStatus.class, statusJsonAvaliacaoStatusDao);
        registerDao(StatusJsonStatusSolicitacaoMaterial.class, statusJsonStatusSolicitacaoMaterialDao);
        registerDao(StatusJsonLocalFacilities.class, statusJsonLocalFacilitiesDao);
        registerDao(StatusJsonLocalFacilitiesFormulario.class, statusJsonLocalFacilitiesFormularioDao);
        registerDao(StatusJsonPerformanceHierarquia.class, statusJsonPerformanceHierarquiaDao);
        registerDao(StatusJsonMetaIndicadorSinteticoUsuarioHierarquia.class, statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao);
        registerDao(StatusJsonGraficoAvaliacaoAluno.class, statusJsonGraficoAvaliacaoAlunoDao);
        registerDao(StatusJsonMetaApuracao.class, statusJsonMetaApuracaoDao);
        registerDao(StatusJsonIndicadorPerformanceAjuda.class, statusJsonIndicadorPerformanceAjudaDao);
        registerDao(StatusJsonMetodologia.class, statusJsonMetodologiaDao);
        registerDao(StatusJsonTipoTabRepositorioMidia.class, statusJsonTipoTabRepositorioMidiaDao);
        registerDao(StatusJsonRepositorioMidia.class, statusJsonRepositorioMidiaDao);
        registerDao(StatusJsonPlanoAula.class, statusJsonPlanoAulaDao);
        registerDao(StatusJsonMetaCliente.class, statusJsonMetaClienteDao);
        registerDao(StatusJsonFormularioRealizadoDia.class, statusJsonFormularioRealizadoDiaDao);
        registerDao(StatusJsonEtapaModuloCursoGabarito.class, statusJsonEtapaModuloCursoGabaritoDao);
        registerDao(StatusJsonUsuarioClienteAgendaEfetividade.class, statusJsonUsuarioClienteAgendaEfetividadeDao);
        registerDao(StatusJsonAprovarAgendaJustificativa.class, statusJsonAprovarAgendaJustificativaDao);
        registerDao(StatusJsonAvaliacaoIdealRetorno.class, statusJsonAvaliacaoIdealRetornoDao);
        registerDao(StatusJsonMeta.class, statusJsonMetaDao);
        registerDao(StatusJsonHistoricoUltimoCoaching.class, statusJsonHistoricoUltimoCoachingDao);
        registerDao(StatusJsonEstoqueEpi.class, statusJsonEstoqueEpiDao);
        registerDao(StatusJsonFacilitiesCronograma.class, statusJsonFacilitiesCronogramaDao);
        registerDao(StatusJsonMaterialBandeira.class, statusJsonMaterialBandeiraDao);
        registerDao(StatusJsonSolicitacaoMaterialRealizadoMes.class, statusJsonSolicitacaoMaterialRealizadoMesDao);
        registerDao(StatusJsonGrupoProdutoCompleto.class, statusJsonGrupoProdutoCompletoDao);
        registerDao(StatusJsonFormularioCategoria.class, statusJsonFormularioCategoriaDao);
        registerDao(StatusJsonHistoricoUltimoPdvIdeal.class, statusJsonHistoricoUltimoPdvIdealDao);
        registerDao(StatusJsonFilialSubordinado.class, statusJsonFilialSubordinadoDao);
        registerDao(StatusJsonQuestionarioRealizadoPeriodo.class, statusJsonQuestionarioRealizadoPeriodoDao);
        registerDao(StatusJsonProdutoImposto.class, statusJsonProdutoImpostoDao);
        registerDao(StatusJsonProdutoPrecoCliente.class, statusJsonProdutoPrecoClienteDao);
        registerDao(StatusJsonUsuarioMultiplaEscolha.class, statusJsonUsuarioMultiplaEscolhaDao);
        registerDao(StatusJsonContatoEscola.class, statusJsonContatoEscolaDao);
        registerDao(StatusJsonMetaMatinalDetalhado.class, statusJsonMetaMatinalDetalhadoDao);
        registerDao(StatusJsonMetaMatinalResumo.class, statusJsonMetaMatinalResumoDao);
        registerDao(StatusJsonVerba.class, statusJsonVerbaDao);
        registerDao(StatusJsonTabAvaliacao.class, statusJsonTabAvaliacaoDao);
        registerDao(StatusJsonEstoqueProdutoPedido.class, statusJsonEstoqueProdutoPedidoDao);
        registerDao(StatusJsonTabStatusTarefa.class, statusJsonTabStatusTarefaDao);
        registerDao(StatusJsonDashboardCronogramaTarefa.class, statusJsonDashboardCronogramaTarefaDao);
        registerDao(StatusJsonImagemRespostaCronograma.class, statusJsonImagemRespostaCronogramaDao);
        registerDao(StatusJsonBonusVendas.class, statusJsonBonusVendasDao);
        registerDao(StatusJsonClienteUsuarioLogado.class, statusJsonClienteUsuarioLogadoDao);
        registerDao(StatusJsonFacilitiesCronogramaFormulario.class, statusJsonFacilitiesCronogramaFormularioDao);
        registerDao(StatusJsonQuestionarioRealizado.class, statusJsonQuestionarioRealizadoDao);
        registerDao(StatusJsonProcessoRetorno.class, statusJsonProcessoRetornoDao);
        registerDao(StatusJsonProcessoAtividadeRetorno.class, statusJsonProcessoAtividadeRetornoDao);
        registerDao(StatusJsonAgendaAlunoSportsApp.class, statusJsonAgendaAlunoSportsAppDao);
        registerDao(StatusJsonVerificaObrigatoriedadeFormulario.class, statusJsonVerificaObrigatoriedadeFormularioDao);
        registerDao(DataStatusJsonSubordinado.class, dataStatusJsonSubordinadoDao);
        registerDao(DataStatusJsonFormulario.class, dataStatusJsonFormularioDao);
        registerDao(DataStatusJsonQuestionario.class, dataStatusJsonQuestionarioDao);
        registerDao(DataStatusJsonQuestionarioCriterio.class, dataStatusJsonQuestionarioCriterioDao);
        registerDao(DataStatusJsonFormularioFluxo.class, dataStatusJsonFormularioFluxoDao);
        registerDao(DataStatusJsonCanal.class, dataStatusJsonCanalDao);
        registerDao(DataStatusJsonDiretoria.class, dataStatusJsonDiretoriaDao);
        registerDao(DataStatusJsonFilial.class, dataStatusJsonFilialDao);
        registerDao(DataStatusJsonRegional.class, dataStatusJsonRegionalDao);
        registerDao(DataStatusJsonUsuarioCanal.class, dataStatusJsonUsuarioCanalDao);
        registerDao(DataStatusJsonUsuarioDiretoria.class, dataStatusJsonUsuarioDiretoriaDao);
        registerDao(DataStatusJsonUsuarioFilial.class, dataStatusJsonUsuarioFilialDao);
        registerDao(DataStatusJsonUsuarioRegional.class, dataStatusJsonUsuarioRegionalDao);
        registerDao(DataStatusJsonObjetoProduto.class, dataStatusJsonObjetoProdutoDao);
        registerDao(DataStatusJsonArea.class, dataStatusJsonAreaDao);
        registerDao(DataStatusJsonCliente.class, dataStatusJsonClienteDao);
        registerDao(DataStatusMetodo.class, dataStatusMetodoDao);
        registerDao(DataStatusCategoriaSubCategoria.class, dataStatusCategoriaSubCategoriaDao);
        registerDao(DataStatusSubCategoriaMarca.class, dataStatusSubCategoriaMarcaDao);
        registerDao(DataStatusDivulgacaoProduto.class, dataStatusDivulgacaoProdutoDao);
        registerDao(DataStatusDivulgacaoProdutoTipoDivulgacao.class, dataStatusDivulgacaoProdutoTipoDivulgacaoDao);
        registerDao(DataStatusUsuarioCliente.class, dataStatusUsuarioClienteDao);
        registerDao(DataStatusQuestionarioItem.class, dataStatusQuestionarioItemDao);
        registerDao(DataStatusUsuarioClienteAgenda.class, dataStatusUsuarioClienteAgendaDao);
        registerDao(DataStatusRegra.class, dataStatusRegraDao);
        registerDao(DataStatusSubFuncionalidade.class, dataStatusSubFuncionalidadeDao);
        registerDao(DataStatusHistoricoAvaliacao.class, dataStatusHistoricoAvaliacaoDao);
        registerDao(DataStatusMidia.class, dataStatusMidiaDao);
        registerDao(DataStatusMinhaLinhaTempo.class, dataStatusMinhaLinhaTempoDao);
        registerDao(DataStatusMinhasContribuicoes.class, dataStatusMinhasContribuicoesDao);
        registerDao(DataStatusTabsMidia.class, dataStatusTabsMidiaDao);
        registerDao(DataStatusNoticia.class, dataStatusNoticiaDao);
        registerDao(DataStatusClienteRealizadoSemana.class, dataStatusClienteRealizadoSemanaDao);
        registerDao(DataStatusLocalizacaoUsuario.class, dataStatusLocalizacaoUsuarioDao);
        registerDao(DataStatusDuvidaFrequente.class, dataStatusDuvidaFrequenteDao);
        registerDao(DataStatusChamado.class, dataStatusChamadoDao);
        registerDao(DataStatusDeslocamento.class, dataStatusDeslocamentoDao);
        registerDao(DataStatusValor.class, dataStatusValorDao);
        registerDao(DataStatusRotasUsuario.class, dataStatusRotasUsuarioDao);
        registerDao(DataStatusAplicativoEmbarcado.class, dataStatusAplicativoEmbarcadoDao);
        registerDao(DataStatusSegmento.class, dataStatusSegmentoDao);
        registerDao(DataStatusEstado.class, dataStatusEstadoDao);
        registerDao(DataStatusClienteBDObtarix.class, dataStatusClienteBDObtarixDao);
        registerDao(DataStatusFormularioPaiFilho.class, dataStatusFormularioPaiFilhoDao);
        registerDao(DataStatusDesconto.class, dataStatusDescontoDao);
        registerDao(DataStatusTabsPedido.class, dataStatusTabsPedidoDao);
        registerDao(DataStatusPedido.class, dataStatusPedidoDao);
        registerDao(DataStatusCondicaoPagamento.class, dataStatusCondicaoPagamentoDao);
        registerDao(DataStatusObjetoProdutoPreco.class, dataStatusObjetoProdutoPrecoDao);
        registerDao(DataStatusEstoque.class, dataStatusEstoqueDao);
        registerDao(DataStatusLogistica.class, dataStatusLogisticaDao);
        registerDao(DataStatusSugestaoPedido.class, dataStatusSugestaoPedidoDao);
        registerDao(DataStatusExtratoFinanceiro.class, dataStatusExtratoFinanceiroDao);
        registerDao(DataStatusUsuarioChat.class, dataStatusUsuarioChatDao);
        registerDao(DataStatusQuestionarioHierarquia.class, dataStatusQuestionarioHierarquiaDao);
        registerDao(DataStatusTipologia.class, dataStatusTipologiaDao);
        registerDao(DataStatusAlerta.class, dataStatusAlertaDao);
        registerDao(DataStatusAgendaCalendario.class, dataStatusAgendaCalendarioDao);
        registerDao(DataStatusMetodoEstrutura.class, dataStatusMetodoEstruturaDao);
        registerDao(DataStatusTipoAgendaJustificativa.class, dataStatusTipoAgendaJustificativaDao);
        registerDao(DataStatusFormularioItem.class, dataStatusFormularioItemDao);
        registerDao(DataStatusAtividade.class, dataStatusAtividadeDao);
        registerDao(DataStatusAtendimento.class, dataStatusAtendimentoDao);
        registerDao(DataStatusPainelEquipe.class, dataStatusPainelEquipeDao);
        registerDao(DataStatusPainelEquipeDetalhe.class, dataStatusPainelEquipeDetalheDao);
        registerDao(DataStatusClienteFormulario.class, dataStatusClienteFormularioDao);
        registerDao(DataStatusApontamentoSubordinado.class, dataStatusApontamentoSubordinadoDao);
        registerDao(DataStatusApontamentoSubordinadosDetalhe.class, dataStatusApontamentoSubordinadosDetalheDao);
        registerDao(DataStatusTipoDeslocamentoAprovacao.class, dataStatusTipoDeslocamentoAprovacaoDao);
        registerDao(DataStatusControleHoraUsuarioAtividade.class, dataStatusControleHoraUsuarioAtividadeDao);
        registerDao(DataStatusHumorHistorico.class, dataStatusHumorHistoricoDao);
        registerDao(DataStatusTipoRotaJustificativa.class, dataStatusTipoRotaJustificativaDao);
        registerDao(DataStatusNivelGame.class, dataStatusNivelGameDao);
        registerDao(DataStatusDiaAgendaUsuario.class, dataStatusDiaAgendaUsuarioDao);
        registerDao(DataStatusRelatorioMetaIndicador.class, dataStatusRelatorioMetaIndicadorDao);
        registerDao(DataStatusLead.class, dataStatusLeadDao);
        registerDao(DataStatusLeadProdutoInteresse.class, dataStatusLeadProdutoInteresseDao);
        registerDao(DataStatusTipoAtividadeLead.class, dataStatusTipoAtividadeLeadDao);
        registerDao(DataStatusProdutoLead.class, dataStatusProdutoLeadDao);
        registerDao(DataStatusHistoricoLead.class, dataStatusHistoricoLeadDao);
        registerDao(DataStatusTipoFaseLead.class, dataStatusTipoFaseLeadDao);
        registerDao(DataStatusTipoOrigemLead.class, dataStatusTipoOrigemLeadDao);
        registerDao(DataStatusPerformanceUsuario.class, dataStatusPerformanceUsuarioDao);
        registerDao(DataStatusPerformanceUsuarioDetalhe.class, dataStatusPerformanceUsuarioDetalheDao);
        registerDao(DataStatusMetaIndicadorSinteticoUsuario.class, dataStatusMetaIndicadorSinteticoUsuarioDao);
        registerDao(DataStatusPlanoAcao.class, dataStatusPlanoAcaoDao);
        registerDao(DataStatusCurso.class, dataStatusCursoDao);
        registerDao(DataStatusTurma.class, dataStatusTurmaDao);
        registerDao(DataStatusAluno.class, dataStatusAlunoDao);
        registerDao(DataStatusCheckFuncionalidade.class, dataStatusCheckFuncionalidadeDao);
        registerDao(DataStatusChamada.class, dataStatusChamadaDao);
        registerDao(DataStatusEtapaModuloCurso.class, dataStatusEtapaModuloCursoDao);
        registerDao(DataStatusRetornaDataUltimaPesquisa.class, dataStatusRetornaDataUltimaPesquisaDao);
        registerDao(DataStatusHistoricoLeadAgendado.class, dataStatusHistoricoLeadAgendadoDao);
        registerDao(DataStatusCalculoMeta.class, dataStatusCalculoMetaDao);
        registerDao(DataStatusProdutoLeadArquivo.class, dataStatusProdutoLeadArquivoDao);
        registerDao(DataStatusMaterial.class, dataStatusMaterialDao);
        registerDao(DataStatusSolicitacaoMaterial.class, dataStatusSolicitacaoMaterialDao);
        registerDao(DataStatusAvaliacaoStatus.class, dataStatusAvaliacaoStatusDao);
        registerDao(DataStatusStatusSolicitacaoMaterial.class, dataStatusStatusSolicitacaoMaterialDao);
        registerDao(DataStatusLocalFacilities.class, dataStatusLocalFacilitiesDao);
        registerDao(DataStatusLocalFacilitiesFormulario.class, dataStatusLocalFacilitiesFormularioDao);
        registerDao(DataStatusPerformanceHierarquia.class, dataStatusPerformanceHierarquiaDao);
        registerDao(DataStatusMetaIndicadorSinteticoUsuarioHierarquia.class, dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao);
        registerDao(DataStatusGraficoAvaliacaoAluno.class, dataStatusGraficoAvaliacaoAlunoDao);
        registerDao(DataStatusMetaApuracao.class, dataStatusMetaApuracaoDao);
        registerDao(DataStatusIndicadorPerformanceAjuda.class, dataStatusIndicadorPerformanceAjudaDao);
        registerDao(DataStatusMetodologia.class, dataStatusMetodologiaDao);
        registerDao(DataStatusTipoTabRepositorioMidia.class, dataStatusTipoTabRepositorioMidiaDao);
        registerDao(DataStatusRepositorioMidia.class, dataStatusRepositorioMidiaDao);
        registerDao(DataStatusPlanoAula.class, dataStatusPlanoAulaDao);
        registerDao(DataStatusMetaCliente.class, dataStatusMetaClienteDao);
        registerDao(DataStatusFormularioRealizadoDia.class, dataStatusFormularioRealizadoDiaDao);
        registerDao(DataStatusEtapaModuloCursoGabarito.class, dataStatusEtapaModuloCursoGabaritoDao);
        registerDao(DataStatusUsuarioClienteAgendaEfetividade.class, dataStatusUsuarioClienteAgendaEfetividadeDao);
        registerDao(DataStatusAprovarAgendaJustificativa.class, dataStatusAprovarAgendaJustificativaDao);
        registerDao(DataStatusMeta.class, dataStatusMetaDao);
        registerDao(DataStatusJsonHistoricoUltimoCoaching.class, dataStatusJsonHistoricoUltimoCoachingDao);
        registerDao(DataStatusJsonEstoqueEpi.class, dataStatusJsonEstoqueEpiDao);
        registerDao(DataStatusJsonFacilitiesCronograma.class, dataStatusJsonFacilitiesCronogramaDao);
        registerDao(DataStatusMaterialBandeira.class, dataStatusMaterialBandeiraDao);
        registerDao(DataStatusSolicitacaoMaterialRealizadoMes.class, dataStatusSolicitacaoMaterialRealizadoMesDao);
        registerDao(DataStatusGrupoProdutoCompleto.class, dataStatusGrupoProdutoCompletoDao);
        registerDao(DataStatusFormularioCategoria.class, dataStatusFormularioCategoriaDao);
        registerDao(DataStatusHistoricoUltimoPdvIdeal.class, dataStatusHistoricoUltimoPdvIdealDao);
        registerDao(DataStatusJsonFilialSubordinado.class, dataStatusJsonFilialSubordinadoDao);
        registerDao(DataStatusQuestionarioRealizadoPeriodo.class, dataStatusQuestionarioRealizadoPeriodoDao);
        registerDao(DataStatusProdutoImposto.class, dataStatusProdutoImpostoDao);
        registerDao(DataStatusProdutoPrecoCliente.class, dataStatusProdutoPrecoClienteDao);
        registerDao(DataStatusUsuarioMultiplaEscolha.class, dataStatusUsuarioMultiplaEscolhaDao);
        registerDao(DataStatusContatoEscola.class, dataStatusContatoEscolaDao);
        registerDao(DataStatusMetaMatinalDetalhado.class, dataStatusMetaMatinalDetalhadoDao);
        registerDao(DataStatusMetaMatinalResumo.class, dataStatusMetaMatinalResumoDao);
        registerDao(DataStatusVerba.class, dataStatusVerbaDao);
        registerDao(DataStatusTabAvaliacao.class, dataStatusTabAvaliacaoDao);
        registerDao(DataStatusEstoqueProdutoPedido.class, dataStatusEstoqueProdutoPedidoDao);
        registerDao(DataStatusTabStatusTarefa.class, dataStatusTabStatusTarefaDao);
        registerDao(DataStatusDashboardCronogramaTarefa.class, dataStatusDashboardCronogramaTarefaDao);
        registerDao(DataStatusImagemRespostaCronograma.class, dataStatusImagemRespostaCronogramaDao);
        registerDao(DataStatusBonusVendas.class, dataStatusBonusVendasDao);
        registerDao(DataStatusClienteUsuarioLogado.class, dataStatusClienteUsuarioLogadoDao);
        registerDao(DataStatusFacilitiesCronogramaFormulario.class, dataStatusFacilitiesCronogramaFormularioDao);
        registerDao(DataStatusQuestionarioRealizado.class, dataStatusQuestionarioRealizadoDao);
        registerDao(DataStatusProcessoRetorno.class, dataStatusProcessoRetornoDao);
        registerDao(DataStatusProcessoAtividadeRetorno.class, dataStatusProcessoAtividadeRetornoDao);
        registerDao(DataStatusAgendaAlunoSportsApp.class, dataStatusAgendaAlunoSportsAppDao);
        registerDao(DataStatusVerificaObrigatoriedadeFormulario.class, dataStatusVerificaObrigatoriedadeFormularioDao);
        registerDao(Login.class, loginDao);
        registerDao(UsuarioLogado.class, usuarioLogadoDao);
        registerDao(Subordinado.class, subordinadoDao);
        registerDao(Formulario.class, formularioDao);
        registerDao(Questionario.class, questionarioDao);
        registerDao(QuestionarioCriterio.class, questionarioCriterioDao);
        registerDao(FormularioFluxo.class, formularioFluxoDao);
        registerDao(Operation.class, operationDao);
        registerDao(Canal.class, canalDao);
        registerDao(Diretoria.class, diretoriaDao);
        registerDao(Filial.class, filialDao);
        registerDao(Regional.class, regionalDao);
        registerDao(UsuarioCanal.class, usuarioCanalDao);
        registerDao(UsuarioDiretoria.class, usuarioDiretoriaDao);
        registerDao(UsuarioFilial.class, usuarioFilialDao);
        registerDao(UsuarioRegional.class, usuarioRegionalDao);
        registerDao(ObjetoProduto.class, objetoProdutoDao);
        registerDao(AreaFuncionalidade.class, areaFuncionalidadeDao);
        registerDao(Cliente.class, clienteDao);
        registerDao(Avaliacao.class, avaliacaoDao);
        registerDao(AvaliacaoCliente.class, avaliacaoClienteDao);
        registerDao(AvaliacaoClienteQuestionario.class, avaliacaoClienteQuestionarioDao);
        registerDao(AvaliacaoClienteQuestionarioItem.class, avaliacaoClienteQuestionarioItemDao);
        registerDao(AvaliacaoImagem.class, avaliacaoImagemDao);
        registerDao(CategoriaSubCategoria.class, categoriaSubCategoriaDao);
        registerDao(SubCategoriaMarca.class, subCategoriaMarcaDao);
        registerDao(DivulgacaoProduto.class, divulgacaoProdutoDao);
        registerDao(DivulgacaoProdutoTipoDivulgacao.class, divulgacaoProdutoTipoDivulgacaoDao);
        registerDao(UsuarioCliente.class, usuarioClienteDao);
        registerDao(AvaliacaoQuestionario.class, avaliacaoQuestionarioDao);
        registerDao(AvaliacaoRetorno.class, avaliacaoRetornoDao);
        registerDao(AvaliacaoRetornoDetalhado.class, avaliacaoRetornoDetalhadoDao);
        registerDao(AvaliacaoRetornoDetalhadoQuestionario.class, avaliacaoRetornoDetalhadoQuestionarioDao);
        registerDao(VersaoApp.class, versaoAppDao);
        registerDao(AvaliacaoQuestionarioItem.class, avaliacaoQuestionarioItemDao);
        registerDao(QuestionarioItem.class, questionarioItemDao);
        registerDao(UsuarioClienteAgenda.class, usuarioClienteAgendaDao);
        registerDao(Regra.class, regraDao);
        registerDao(SubFuncionalidade.class, subFuncionalidadeDao);
        registerDao(HistoricoAvaliacao.class, historicoAvaliacaoDao);
        registerDao(HistoricoAvaliacaoDetalhe.class, historicoAvaliacaoDetalheDao);
        registerDao(HistoricoAvaliacaoSubDetalhe.class, historicoAvaliacaoSubDetalheDao);
        registerDao(Midia.class, midiaDao);
        registerDao(MinhaLinhaTempo.class, minhaLinhaTempoDao);
        registerDao(MinhaLinhaTempoDetalhe.class, minhaLinhaTempoDetalheDao);
        registerDao(MinhasContribuicoes.class, minhasContribuicoesDao);
        registerDao(TabsMidia.class, tabsMidiaDao);
        registerDao(Noticia.class, noticiaDao);
        registerDao(Tracker.class, trackerDao);
        registerDao(Deslocamento.class, deslocamentoDao);
        registerDao(LocalIntermediario.class, localIntermediarioDao);
        registerDao(ClienteRealizadoSemana.class, clienteRealizadoSemanaDao);
        registerDao(LocalizacaoUsuario.class, localizacaoUsuarioDao);
        registerDao(LocalizacaoUsuarioDetalhe.class, localizacaoUsuarioDetalheDao);
        registerDao(DuvidaFrequente.class, duvidaFrequenteDao);
        registerDao(Chamado.class, chamadoDao);
        registerDao(ChamadoAnexo.class, chamadoAnexoDao);
        registerDao(IndicadoresUsuarioLogado.class, indicadoresUsuarioLogadoDao);
        registerDao(IndicadoresDetalheUsuarioLogado.class, indicadoresDetalheUsuarioLogadoDao);
        registerDao(Valor.class, valorDao);
        registerDao(DetalheApontamento.class, detalheApontamentoDao);
        registerDao(Sincronismo.class, sincronismoDao);
        registerDao(RotaUsuario.class, rotaUsuarioDao);
        registerDao(RotaCliente.class, rotaClienteDao);
        registerDao(RotaResposta.class, rotaRespostaDao);
        registerDao(RotaClienteResposta.class, rotaClienteRespostaDao);
        registerDao(RotaClienteQuestionarioResposta.class, rotaClienteQuestionarioRespostaDao);
        registerDao(AplicativoEmbarcado.class, aplicativoEmbarcadoDao);
        registerDao(ClienteHunter.class, clienteHunterDao);
        registerDao(ContatoHunter.class, contatoHunterDao);
        registerDao(EnderecoHunter.class, enderecoHunterDao);
        registerDao(ReferenciaComercialHunter.class, referenciaComercialHunterDao);
        registerDao(ClienteProspeccaoHunter.class, clienteProspeccaoHunterDao);
        registerDao(ClienteProspeccaoQuestionarioHunter.class, clienteProspeccaoQuestionarioHunterDao);
        registerDao(ClienteProspeccaoItemHunter.class, clienteProspeccaoItemHunterDao);
        registerDao(Segmento.class, segmentoDao);
        registerDao(Estado.class, estadoDao);
        registerDao(Cidade.class, cidadeDao);
        registerDao(ClienteBDObtarix.class, clienteBDObtarixDao);
        registerDao(FormularioPaiFilho.class, formularioPaiFilhoDao);
        registerDao(AssuntoDuvidasFrequentes.class, assuntoDuvidasFrequentesDao);
        registerDao(Pedido.class, pedidoDao);
        registerDao(PedidoItemRequisicao.class, pedidoItemRequisicaoDao);
        registerDao(PedidoAprovacao.class, pedidoAprovacaoDao);
        registerDao(PedidoItemDescontoRequisicao.class, pedidoItemDescontoRequisicaoDao);
        registerDao(Desconto.class, descontoDao);
        registerDao(PedidoEstoqueRequisicao.class, pedidoEstoqueRequisicaoDao);
        registerDao(TabsPedido.class, tabsPedidoDao);
        registerDao(CondicaoPagamento.class, condicaoPagamentoDao);
        registerDao(ObjetoProdutoPreco.class, objetoProdutoPrecoDao);
        registerDao(Estoque.class, estoqueDao);
        registerDao(EstoqueItem.class, estoqueItemDao);
        registerDao(Logistica.class, logisticaDao);
        registerDao(LogisticaItem.class, logisticaItemDao);
        registerDao(InOut.class, inOutDao);
        registerDao(ItemPedidoObjetoProduto.class, itemPedidoObjetoProdutoDao);
        registerDao(TipoPagamento.class, tipoPagamentoDao);
        registerDao(Faturamento.class, faturamentoDao);
        registerDao(PedidoPagamento.class, pedidoPagamentoDao);
        registerDao(SugestaoCliente.class, sugestaoClienteDao);
        registerDao(SugestaoProduto.class, sugestaoProdutoDao);
        registerDao(ExtratoFinanceiro.class, extratoFinanceiroDao);
        registerDao(ExtratoFinanceiroDetalhe.class, extratoFinanceiroDetalheDao);
        registerDao(UsuarioChat.class, usuarioChatDao);
        registerDao(QuestionarioHierarquia.class, questionarioHierarquiaDao);
        registerDao(Notificacao.class, notificacaoDao);
        registerDao(ClienteEdicao.class, clienteEdicaoDao);
        registerDao(Endereco.class, enderecoDao);
        registerDao(Contato.class, contatoDao);
        registerDao(Tipologia.class, tipologiaDao);
        registerDao(Status.class, statusDao);
        registerDao(Alerta.class, alertaDao);
        registerDao(AgendaJustificativa.class, agendaJustificativaDao);
        registerDao(AgendaJustificativaImagem.class, agendaJustificativaImagemDao);
        registerDao(AgendaCalendario.class, agendaCalendarioDao);
        registerDao(CheckPoint.class, checkPointDao);
        registerDao(HistoricoChamada.class, historicoChamadaDao);
        registerDao(MetodoEstrutura.class, metodoEstruturaDao);
        registerDao(TipoAgendaJustificativa.class, tipoAgendaJustificativaDao);
        registerDao(HistoricoNotificacao.class, historicoNotificacaoDao);
        registerDao(Controlador.class, controladorDao);
        registerDao(FormularioItem.class, formularioItemDao);
        registerDao(AvaliacaoLocalizacao.class, avaliacaoLocalizacaoDao);
        registerDao(Atividade.class, atividadeDao);
        registerDao(Processo.class, processoDao);
        registerDao(ProcessoAtividade.class, processoAtividadeDao);
        registerDao(ProcessoAtividadeQuestionario.class, processoAtividadeQuestionarioDao);
        registerDao(ProcessoAtividadeQuestionarioItem.class, processoAtividadeQuestionarioItemDao);
        registerDao(AtividadeFormulario.class, atividadeFormularioDao);
        registerDao(AtividadeImagem.class, atividadeImagemDao);
        registerDao(Atendimento.class, atendimentoDao);
        registerDao(AtendimentoDetalhe.class, atendimentoDetalheDao);
        registerDao(PainelEquipe.class, painelEquipeDao);
        registerDao(PainelEquipeStatus.class, painelEquipeStatusDao);
        registerDao(PainelEquipeResultado.class, painelEquipeResultadoDao);
        registerDao(PainelEquipeAfastamento.class, painelEquipeAfastamentoDao);
        registerDao(PainelEquipeDetalhe.class, painelEquipeDetalheDao);
        registerDao(ClienteFormulario.class, clienteFormularioDao);
        registerDao(ApontamentoSubordinado.class, apontamentoSubordinadoDao);
        registerDao(ApontamentoSubordinadosDetalhe.class, apontamentoSubordinadosDetalheDao);
        registerDao(DeslocamentoAprovacao.class, deslocamentoAprovacaoDao);
        registerDao(TipoDeslocamentoAprovacao.class, tipoDeslocamentoAprovacaoDao);
        registerDao(ControleHoraUsuarioAtividade.class, controleHoraUsuarioAtividadeDao);
        registerDao(SolicitaUsuarioProcesso.class, solicitaUsuarioProcessoDao);
        registerDao(Ranking.class, rankingDao);
        registerDao(RankingTab.class, rankingTabDao);
        registerDao(StatusHumor.class, statusHumorDao);
        registerDao(Humor.class, humorDao);
        registerDao(HumorHistorico.class, humorHistoricoDao);
        registerDao(PerfilRanking.class, perfilRankingDao);
        registerDao(ConquistaGame.class, conquistaGameDao);
        registerDao(RotaImagemResposta.class, rotaImagemRespostaDao);
        registerDao(RotaClienteQuestionarioItemResposta.class, rotaClienteQuestionarioItemRespostaDao);
        registerDao(TipoRotaJustificativa.class, tipoRotaJustificativaDao);
        registerDao(RotaJustificativa.class, rotaJustificativaDao);
        registerDao(NivelGame.class, nivelGameDao);
        registerDao(DetalheRankingUsuario.class, detalheRankingUsuarioDao);
        registerDao(DetalheRankingTab.class, detalheRankingTabDao);
        registerDao(DetalheRankingDetalhe.class, detalheRankingDetalheDao);
        registerDao(DiaAgendaUsuario.class, diaAgendaUsuarioDao);
        registerDao(RelatorioMetaTipoIndicador.class, relatorioMetaTipoIndicadorDao);
        registerDao(RelatorioMetaIndicador.class, relatorioMetaIndicadorDao);
        registerDao(Lead.class, leadDao);
        registerDao(LeadProdutoInteresse.class, leadProdutoInteresseDao);
        registerDao(TipoAtividadeLead.class, tipoAtividadeLeadDao);
        registerDao(ProdutoLead.class, produtoLeadDao);
        registerDao(HistoricoLead.class, historicoLeadDao);
        registerDao(TipoFaseLead.class, tipoFaseLeadDao);
        registerDao(TipoOrigemLead.class, tipoOrigemLeadDao);
        registerDao(PerformanceUsuario.class, performanceUsuarioDao);
        registerDao(RelatorioDetalhePesquisaIndicador.class, relatorioDetalhePesquisaIndicadorDao);
        registerDao(PerformanceUsuarioDetalhe.class, performanceUsuarioDetalheDao);
        registerDao(PerformanceUsuarioDetalheCliente.class, performanceUsuarioDetalheClienteDao);
        registerDao(MetaIndicadorSinteticoUsuario.class, metaIndicadorSinteticoUsuarioDao);
        registerDao(MetaIndicadorSinteticoUsuarioDetalhado.class, metaIndicadorSinteticoUsuarioDetalhadoDao);
        registerDao(PlanoAcao.class, planoAcaoDao);
        registerDao(Curso.class, cursoDao);
        registerDao(Turma.class, turmaDao);
        registerDao(Aluno.class, alunoDao);
        registerDao(CheckFuncionalidade.class, checkFuncionalidadeDao);
        registerDao(Chamada.class, chamadaDao);
        registerDao(ChamadaAluno.class, chamadaAlunoDao);
        registerDao(EtapaModuloCurso.class, etapaModuloCursoDao);
        registerDao(ProgressoEtapaModuloCurso.class, progressoEtapaModuloCursoDao);
        registerDao(ProgressoEtapaModuloCursoQuestionario.class, progressoEtapaModuloCursoQuestionarioDao);
        registerDao(ProgressoEtapaModuloCursoQuestionarioItem.class, progressoEtapaModuloCursoQuestionarioItemDao);
        registerDao(PerfilAluno.class, perfilAlunoDao);
        registerDao(PerformanceAluno.class, performanceAlunoDao);
        registerDao(PerformanceAlunoIndicador.class, performanceAlunoIndicadorDao);
        registerDao(AntopometricaAlunoIndicador.class, antopometricaAlunoIndicadorDao);
        registerDao(TecnicaAlunoIndicado.class, tecnicaAlunoIndicadoDao);
        registerDao(FisicaAlunoIndicador.class, fisicaAlunoIndicadorDao);
        registerDao(ObservacaoMedica.class, observacaoMedicaDao);
        registerDao(AvaliacaoPerformance.class, avaliacaoPerformanceDao);
        registerDao(AvaliacaoPerformanceAluno.class, avaliacaoPerformanceAlunoDao);
        registerDao(AvaliacaoPerformanceAlunoIndicador.class, avaliacaoPerformanceAlunoIndicadorDao);
        registerDao(RetornaDataUltimaPesquisa.class, retornaDataUltimaPesquisaDao);
        registerDao(Filtro.class, filtroDao);
        registerDao(HistoricoLeadAgendado.class, historicoLeadAgendadoDao);
        registerDao(RelatorioCalculoMeta.class, relatorioCalculoMetaDao);
        registerDao(RelatorioCalculoMetaDetalhe.class, relatorioCalculoMetaDetalheDao);
        registerDao(CalculoMetaSintetico.class, calculoMetaSinteticoDao);
        registerDao(LeadArquivo.class, leadArquivoDao);
        registerDao(ProdutoLeadArquivo.class, produtoLeadArquivoDao);
        registerDao(ZonaDesempenho.class, zonaDesempenhoDao);
        registerDao(Material.class, materialDao);
        registerDao(SolicitacaoMaterial.class, solicitacaoMaterialDao);
        registerDao(SolicitacaoMaterialItem.class, solicitacaoMaterialItemDao);
        registerDao(AvaliacaoStatus.class, avaliacaoStatusDao);
        registerDao(StatusSolicitacaoMaterial.class, statusSolicitacaoMaterialDao);
        registerDao(LocalFacilities.class, localFacilitiesDao);
        registerDao(LocalFacilitiesFormulario.class, localFacilitiesFormularioDao);
        registerDao(AvaliacaoFacilities.class, avaliacaoFacilitiesDao);
        registerDao(AvaliacaoFacilitiesQuestionario.class, avaliacaoFacilitiesQuestionarioDao);
        registerDao(AvaliacaoFacilitiesQuestionarioItem.class, avaliacaoFacilitiesQuestionarioItemDao);
        registerDao(AvaliacaoFacilitiesQuestionarioImagem.class, avaliacaoFacilitiesQuestionarioImagemDao);
        registerDao(PerformanceHierarquia.class, performanceHierarquiaDao);
        registerDao(MetaIndicadorSinteticoUsuarioHierarquia.class, metaIndicadorSinteticoUsuarioHierarquiaDao);
        registerDao(GraficoAvaliacaoAluno.class, graficoAvaliacaoAlunoDao);
        registerDao(MetaApuracao.class, metaApuracaoDao);
        registerDao(IndicadorPerformanceAjuda.class, indicadorPerformanceAjudaDao);
        registerDao(IndicadorPerformanceAjudaImagem.class, indicadorPerformanceAjudaImagemDao);
        registerDao(Metodologia.class, metodologiaDao);
        registerDao(MetodologiaImagem.class, metodologiaImagemDao);
        registerDao(TipoTabRepositorioMidia.class, tipoTabRepositorioMidiaDao);
        registerDao(RepositorioMidia.class, repositorioMidiaDao);
        registerDao(PlanoAula.class, planoAulaDao);
        registerDao(Exercicio.class, exercicioDao);
        registerDao(ExercicioIndicador.class, exercicioIndicadorDao);
        registerDao(ExercicioImagem.class, exercicioImagemDao);
        registerDao(MetaCliente.class, metaClienteDao);
        registerDao(MetodologiaLeitura.class, metodologiaLeituraDao);
        registerDao(ValidacaoFacial.class, validacaoFacialDao);
        registerDao(JsonId.class, jsonIdDao);
        registerDao(Termo.class, termoDao);
        registerDao(FormularioRealizadoDia.class, formularioRealizadoDiaDao);
        registerDao(ChamadoHistorico.class, chamadoHistoricoDao);
        registerDao(FlagInclusao.class, flagInclusaoDao);
        registerDao(EtapaModuloCursoGabarito.class, etapaModuloCursoGabaritoDao);
        registerDao(EtapaModuloCursoGabaritoDetalhe.class, etapaModuloCursoGabaritoDetalheDao);
        registerDao(UsuarioAgendaEfetividade.class, usuarioAgendaEfetividadeDao);
        registerDao(UsuarioClienteAgendaEfetividadeDetalhe.class, usuarioClienteAgendaEfetividadeDetalheDao);
        registerDao(AprovarAgendaJustificativa.class, aprovarAgendaJustificativaDao);
        registerDao(AvaliacaoIdealRetorno.class, avaliacaoIdealRetornoDao);
        registerDao(AvaliacaoIdealRetornoDescricao.class, avaliacaoIdealRetornoDescricaoDao);
        registerDao(AvaliacaoIdealRetornoIndicador.class, avaliacaoIdealRetornoIndicadorDao);
        registerDao(AvaliacaoIdealRetornoValor.class, avaliacaoIdealRetornoValorDao);
        registerDao(Meta.class, metaDao);
        registerDao(SolicitacaoMaterialClienteResposta.class, solicitacaoMaterialClienteRespostaDao);
        registerDao(SolicitacaoMaterialClienteQuestionarioResposta.class, solicitacaoMaterialClienteQuestionarioRespostaDao);
        registerDao(SolicitacaoMaterialClienteQuestionarioItemResposta.class, solicitacaoMaterialClienteQuestionarioItemRespostaDao);
        registerDao(OcorrenciaPontoEletronico.class, ocorrenciaPontoEletronicoDao);
        registerDao(HistoricoUltimoCoaching.class, historicoUltimoCoachingDao);
        registerDao(EstoqueEpi.class, estoqueEpiDao);
        registerDao(RespostaMidiaEPI.class, respostaMidiaEPIDao);
        registerDao(RespostaMidiaEPIQuestionarioResposta.class, respostaMidiaEPIQuestionarioRespostaDao);
        registerDao(ImagemFuncionalidadeIndicador.class, imagemFuncionalidadeIndicadorDao);
        registerDao(FacilitiesCronograma.class, facilitiesCronogramaDao);
        registerDao(FacilitiesCronogramaTarefas.class, facilitiesCronogramaTarefasDao);
        registerDao(RespostaFacilitiesCronogramaTarefa.class, respostaFacilitiesCronogramaTarefaDao);
        registerDao(RespostaFacilitiesCronogramaTarefasQuestionario.class, respostaFacilitiesCronogramaTarefasQuestionarioDao);
        registerDao(RespostaFacilitiesCronogramaTarefasQuestionarioItem.class, respostaFacilitiesCronogramaTarefasQuestionarioItemDao);
        registerDao(MaterialBandeira.class, materialBandeiraDao);
        registerDao(ObjetoTransferencia.class, objetoTransferenciaDao);
        registerDao(RelogioOffice.class, relogioOfficeDao);
        registerDao(SolicitacaoMaterialRealizadoMes.class, solicitacaoMaterialRealizadoMesDao);
        registerDao(GrupoProdutoCompleto.class, grupoProdutoCompletoDao);
        registerDao(FormularioCategoria.class, formularioCategoriaDao);
        registerDao(ClienteAdicionado.class, clienteAdicionadoDao);
        registerDao(HistoricoUltimoPdvIdeal.class, historicoUltimoPdvIdealDao);
        registerDao(FilialSubordinado.class, filialSubordinadoDao);
        registerDao(QuestionarioRealizadoPeriodo.class, questionarioRealizadoPeriodoDao);
        registerDao(ProdutoImposto.class, produtoImpostoDao);
        registerDao(ProdutoPrecoCliente.class, produtoPrecoClienteDao);
        registerDao(PedidoPrecoEditado.class, pedidoPrecoEditadoDao);
        registerDao(UsuarioMultiplaEscolha.class, usuarioMultiplaEscolhaDao);
        registerDao(EstoqueConsultado.class, estoqueConsultadoDao);
        registerDao(ContatoEscola.class, contatoEscolaDao);
        registerDao(MetaMatinalDetalhado.class, metaMatinalDetalhadoDao);
        registerDao(MetaMatinalSubCategoria.class, metaMatinalSubCategoriaDao);
        registerDao(MetaMatinalProduto.class, metaMatinalProdutoDao);
        registerDao(MetaMatinal.class, metaMatinalDao);
        registerDao(MetaMatinalUsuario.class, metaMatinalUsuarioDao);
        registerDao(MetaMatinalProdutoDias.class, metaMatinalProdutoDiasDao);
        registerDao(MetaMatinalResumo.class, metaMatinalResumoDao);
        registerDao(ProdutoBonificacao.class, produtoBonificacaoDao);
        registerDao(Verba.class, verbaDao);
        registerDao(VerbaDetalhe.class, verbaDetalheDao);
        registerDao(CameraStatus.class, cameraStatusDao);
        registerDao(TabAvaliacao.class, tabAvaliacaoDao);
        registerDao(EstoqueProdutoPedido.class, estoqueProdutoPedidoDao);
        registerDao(TabStatusTarefa.class, tabStatusTarefaDao);
        registerDao(DashboardCronogramaTarefa.class, dashboardCronogramaTarefaDao);
        registerDao(ImagemRespostaCronograma.class, imagemRespostaCronogramaDao);
        registerDao(BonusVendas.class, bonusVendasDao);
        registerDao(RealizadoBonusVendas.class, realizadoBonusVendasDao);
        registerDao(ClienteUsuarioLogado.class, clienteUsuarioLogadoDao);
        registerDao(FacilitiesCronogramaFormulario.class, facilitiesCronogramaFormularioDao);
        registerDao(QuestionarioRealizado.class, questionarioRealizadoDao);
        registerDao(PontosLayoutParams.class, pontosLayoutParamsDao);
        registerDao(ArquivoBase64.class, arquivoBase64Dao);
        registerDao(TipoTabPerformance.class, tipoTabPerformanceDao);
        registerDao(AgendaAlunoSportsApp.class, agendaAlunoSportsAppDao);
        registerDao(VerificaObrigatoriedadeFormulario.class, verificaObrigatoriedadeFormularioDao);
    }
    
    public void clear() {
        statusJsonErrosDaoConfig.clearIdentityScope();
        statusJsonLoginDaoConfig.clearIdentityScope();
        statusJsonUsuarioLogadoDaoConfig.clearIdentityScope();
        statusJsonUsuarioSubordinadoDaoConfig.clearIdentityScope();
        statusJsonFormularioDaoConfig.clearIdentityScope();
        statusJsonQuestionarioDaoConfig.clearIdentityScope();
        statusJsonQuestionarioCriterioDaoConfig.clearIdentityScope();
        statusJsonFormularioFluxoDaoConfig.clearIdentityScope();
        statusJsonServiceDaoConfig.clearIdentityScope();
        statusJsonCanalDaoConfig.clearIdentityScope();
        statusJsonDiretoriaDaoConfig.clearIdentityScope();
        statusJsonFilialDaoConfig.clearIdentityScope();
        statusJsonRegionalDaoConfig.clearIdentityScope();
        statusJsonUsuarioCanalDaoConfig.clearIdentityScope();
        statusJsonUsuarioDiretoriaDaoConfig.clearIdentityScope();
        statusJsonUsuarioFilialDaoConfig.clearIdentityScope();
        statusJsonUsuarioRegionalDaoConfig.clearIdentityScope();
        statusJsonObjetoProdutoDaoConfig.clearIdentityScope();
        statusJsonAreaDaoConfig.clearIdentityScope();
        statusJsonClienteDaoConfig.clearIdentityScope();
        statusJsonCategoriaSubCategoriaDaoConfig.clearIdentityScope();
        statusJsonSubCategoriaMarcaDaoConfig.clearIdentityScope();
        statusJsonDivulgacaoProdutoDaoConfig.clearIdentityScope();
        statusJsonDivulgacaoProdutoTipoDivulgacaoDaoConfig.clearIdentityScope();
        statusJsonUsuarioClienteDaoConfig.clearIdentityScope();
        statusJsonAvaliacaoRetornoDaoConfig.clearIdentityScope();
        statusJsonVersaoAppDaoConfig.clearIdentityScope();
        statusJsonQuestionarioItemDaoConfig.clearIdentityScope();
        statusJsonUsuarioClienteAgendaDaoConfig.clearIdentityScope();
        statusJsonRegraDaoConfig.clearIdentityScope();
        statusJsonSubFuncionalidadeDaoConfig.clearIdentityScope();
        statusJsonHistoricoAvaliacaoDaoConfig.clearIdentityScope();
        statusJsonMidiaDaoConfig.clearIdentityScope();
        statusJsonMinhaLinhaTempoDaoConfig.clearIdentityScope();
        statusJsonMinhasContribuicoesDaoConfig.clearIdentityScope();
        statusJsonTabsMidiaDaoConfig.clearIdentityScope();
        statusJsonRankingDaoConfig.clearIdentityScope();
        statusJsonNoticiaDaoConfig.clearIdentityScope();
        statusJsonClienteRealizadoSemanaDaoConfig.clearIdentityScope();
        statusJsonLocalizacaoUsuarioDaoConfig.clearIdentityScope();
        statusJsonDuvidaFrequenteDaoConfig.clearIdentityScope();
        statusJsonChamadoDaoConfig.clearIdentityScope();
        statusJsonIndicadoresUsuarioLogadoDaoConfig.clearIdentityScope();
        statusJsonDeslocamentoDaoConfig.clearIdentityScope();
        statusJsonValorDaoConfig.clearIdentityScope();
        statusJsonRotasUsuarioDaoConfig.clearIdentityScope();
        statusJsonAplicativoEmbarcadoDaoConfig.clearIdentityScope();
        statusJsonSegmentoDaoConfig.clearIdentityScope();
        statusJsonEstadoDaoConfig.clearIdentityScope();
        statusJsonClienteBDObtarixDaoConfig.clearIdentityScope();
        statusJsonFormularioPaiFilhoDaoConfig.clearIdentityScope();
        statusJsonDescontoDaoConfig.clearIdentityScope();
        statusJsonTabsPedidoDaoConfig.clearIdentityScope();
        statusJsonPedidoDaoConfig.clearIdentityScope();
        statusJsonCondicaoPagamentoDaoConfig.clearIdentityScope();
        statusJsonObjetoProdutoPrecoDaoConfig.clearIdentityScope();
        statusJsonEstoqueDaoConfig.clearIdentityScope();
        statusJsonLogisticaDaoConfig.clearIdentityScope();
        statusJsonSugestaoPedidoDaoConfig.clearIdentityScope();
        statusJsonExtratoFinanceiroDaoConfig.clearIdentityScope();
        statusJsonUsuarioChatDaoConfig.clearIdentityScope();
        statusJsonQuestionarioHierarquiaDaoConfig.clearIdentityScope();
        statusJsonClienteEdicaoDaoConfig.clearIdentityScope();
        statusJsonTipologiaDaoConfig.clearIdentityScope();
        statusJsonAlertaDaoConfig.clearIdentityScope();
        statusJsonAgendaCalendarioDaoConfig.clearIdentityScope();
        statusJsonMetodoEstruturaDaoConfig.clearIdentityScope();
        statusJsonTipoAgendaJustificativaDaoConfig.clearIdentityScope();
        statusJsonFormularioItemDaoConfig.clearIdentityScope();
        statusJsonAtividadeDaoConfig.clearIdentityScope();
        statusJsonProcessoDaoConfig.clearIdentityScope();
        statusJsonAtendimentoDaoConfig.clearIdentityScope();
        statusJsonPainelEquipeDaoConfig.clearIdentityScope();
        statusJsonPainelEquipeDetalheDaoConfig.clearIdentityScope();
        statusJsonClienteFormularioDaoConfig.clearIdentityScope();
        statusJsonApontamentoSubordinadoDaoConfig.clearIdentityScope();
        statusJsonApontamentoSubordinadosDetalheDaoConfig.clearIdentityScope();
        statusJsonTipoDeslocamentoAprovacaoDaoConfig.clearIdentityScope();
        statusJsonControleHoraUsuarioAtividadeDaoConfig.clearIdentityScope();
        statusJsonHumorDaoConfig.clearIdentityScope();
        statusJsonHumorHistoricoDaoConfig.clearIdentityScope();
        statusJsonPerfilRankingDaoConfig.clearIdentityScope();
        statusJsonTipoRotaJustificativaDaoConfig.clearIdentityScope();
        statusJsonNivelGameDaoConfig.clearIdentityScope();
        statusJsonDetalheRankingDaoConfig.clearIdentityScope();
        statusJsonDiaAgendaUsuarioDaoConfig.clearIdentityScope();
        statusJsonRelatorioMetaIndicadorDaoConfig.clearIdentityScope();
        statusJsonLeadDaoConfig.clearIdentityScope();
        statusJsonLeadProdutoInteresseDaoConfig.clearIdentityScope();
        statusJsonTipoAtividadeLeadDaoConfig.clearIdentityScope();
        statusJsonProdutoLeadDaoConfig.clearIdentityScope();
        statusJsonHistoricoLeadDaoConfig.clearIdentityScope();
        statusJsonTipoFaseLeadDaoConfig.clearIdentityScope();
        statusJsonTipoOrigemLeadDaoConfig.clearIdentityScope();
        statusJsonPerformanceUsuarioDaoConfig.clearIdentityScope();
        statusJsonPerformanceUsuarioDetalheDaoConfig.clearIdentityScope();
        statusJsonMetaIndicadorSinteticoUsuarioDaoConfig.clearIdentityScope();
        statusJsonPlanoAcaoDaoConfig.clearIdentityScope();
        statusJsonCursoDaoConfig.clearIdentityScope();
        statusJsonTurmaDaoConfig.clearIdentityScope();
        statusJsonAlunoDaoConfig.clearIdentityScope();
        statusJsonCheckFuncionalidadeDaoConfig.clearIdentityScope();
        statusJsonChamadaDaoConfig.clearIdentityScope();
        statusJsonEtapaModuloCursoDaoConfig.clearIdentityScope();
        statusJsonPerformanceAlunoDaoConfig.clearIdentityScope();
        statusJsonRetornaDataUltimaPesquisaDaoConfig.clearIdentityScope();
        statusJsonHistoricoLeadAgendadoDaoConfig.clearIdentityScope();
        statusJsonCalculoMetaDaoConfig.clearIdentityScope();
        statusJsonProdutoLeadArquivoDaoConfig.clearIdentityScope();
        statusJsonMaterialDaoConfig.clearIdentityScope();
        statusJsonSolicitacaoMaterialDaoConfig.clearIdentityScope();
        statusJsonAvaliacaoStatusDaoConfig.clearIdentityScope();
        statusJsonStatusSolicitacaoMaterialDaoConfig.clearIdentityScope();
        statusJsonLocalFacilitiesDaoConfig.clearIdentityScope();
        statusJsonLocalFacilitiesFormularioDaoConfig.clearIdentityScope();
        statusJsonPerformanceHierarquiaDaoConfig.clearIdentityScope();
        statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig.clearIdentityScope();
        statusJsonGraficoAvaliacaoAlunoDaoConfig.clearIdentityScope();
        statusJsonMetaApuracaoDaoConfig.clearIdentityScope();
        statusJsonIndicadorPerformanceAjudaDaoConfig.clearIdentityScope();
        statusJsonMetodologiaDaoConfig.clearIdentityScope();
        statusJsonTipoTabRepositorioMidiaDaoConfig.clearIdentityScope();
        statusJsonRepositorioMidiaDaoConfig.clearIdentityScope();
        statusJsonPlanoAulaDaoConfig.clearIdentityScope();
        statusJsonMetaClienteDaoConfig.clearIdentityScope();
        statusJsonFormularioRealizadoDiaDaoConfig.clearIdentityScope();
        statusJsonEtapaModuloCursoGabaritoDaoConfig.clearIdentityScope();
        statusJsonUsuarioClienteAgendaEfetividadeDaoConfig.clearIdentityScope();
        statusJsonAprovarAgendaJustificativaDaoConfig.clearIdentityScope();
        statusJsonAvaliacaoIdealRetornoDaoConfig.clearIdentityScope();
        statusJsonMetaDaoConfig.clearIdentityScope();
        statusJsonHistoricoUltimoCoachingDaoConfig.clearIdentityScope();
        statusJsonEstoqueEpiDaoConfig.clearIdentityScope();
        statusJsonFacilitiesCronogramaDaoConfig.clearIdentityScope();
        statusJsonMaterialBandeiraDaoConfig.clearIdentityScope();
        statusJsonSolicitacaoMaterialRealizadoMesDaoConfig.clearIdentityScope();
        statusJsonGrupoProdutoCompletoDaoConfig.clearIdentityScope();
        statusJsonFormularioCategoriaDaoConfig.clearIdentityScope();
        statusJsonHistoricoUltimoPdvIdealDaoConfig.clearIdentityScope();
        statusJsonFilialSubordinadoDaoConfig.clearIdentityScope();
        statusJsonQuestionarioRealizadoPeriodoDaoConfig.clearIdentityScope();
        statusJsonProdutoImpostoDaoConfig.clearIdentityScope();
        statusJsonProdutoPrecoClienteDaoConfig.clearIdentityScope();
        statusJsonUsuarioMultiplaEscolhaDaoConfig.clearIdentityScope();
        statusJsonContatoEscolaDaoConfig.clearIdentityScope();
        statusJsonMetaMatinalDetalhadoDaoConfig.clearIdentityScope();
        statusJsonMetaMatinalResumoDaoConfig.clearIdentityScope();
        statusJsonVerbaDaoConfig.clearIdentityScope();
        statusJsonTabAvaliacaoDaoConfig.clearIdentityScope();
        statusJsonEstoqueProdutoPedidoDaoConfig.clearIdentityScope();
        statusJsonTabStatusTarefaDaoConfig.clearIdentityScope();
        statusJsonDashboardCronogramaTarefaDaoConfig.clearIdentityScope();
        statusJsonImagemRespostaCronogramaDaoConfig.clearIdentityScope();
        statusJsonBonusVendasDaoConfig.clearIdentityScope();
        statusJsonClienteUsuarioLogadoDaoConfig.clearIdentityScope();
        statusJsonFacilitiesCronogramaFormularioDaoConfig.clearIdentityScope();
        statusJsonQuestionarioRealizadoDaoConfig.clearIdentityScope();
        statusJsonProcessoRetornoDaoConfig.clearIdentityScope();
        statusJsonProcessoAtividadeRetornoDaoConfig.clearIdentityScope();
        statusJsonAgendaAlunoSportsAppDaoConfig.clearIdentityScope();
        statusJsonVerificaObrigatoriedadeFormularioDaoConfig.clearIdentityScope();
        dataStatusJsonSubordinadoDaoConfig.clearIdentityScope();
        dataStatusJsonFormularioDaoConfig.clearIdentityScope();
        dataStatusJsonQuestionarioDaoConfig.clearIdentityScope();
        dataStatusJsonQuestionarioCriterioDaoConfig.clearIdentityScope();
        dataStatusJsonFormularioFluxoDaoConfig.clearIdentityScope();
        dataStatusJsonCanalDaoConfig.clearIdentityScope();
        dataStatusJsonDiretoriaDaoConfig.clearIdentityScope();
        dataStatusJsonFilialDaoConfig.clearIdentityScope();
        dataStatusJsonRegionalDaoConfig.clearIdentityScope();
        dataStatusJsonUsuarioCanalDaoConfig.clearIdentityScope();
        dataStatusJsonUsuarioDiretoriaDaoConfig.clearIdentityScope();
        dataStatusJsonUsuarioFilialDaoConfig.clearIdentityScope();
        dataStatusJsonUsuarioRegionalDaoConfig.clearIdentityScope();
        dataStatusJsonObjetoProdutoDaoConfig.clearIdentityScope();
        dataStatusJsonAreaDaoConfig.clearIdentityScope();
        dataStatusJsonClienteDaoConfig.clearIdentityScope();
        dataStatusMetodoDaoConfig.clearIdentityScope();
        dataStatusCategoriaSubCategoriaDaoConfig.clearIdentityScope();
        dataStatusSubCategoriaMarcaDaoConfig.clearIdentityScope();
        dataStatusDivulgacaoProdutoDaoConfig.clearIdentityScope();
        dataStatusDivulgacaoProdutoTipoDivulgacaoDaoConfig.clearIdentityScope();
        dataStatusUsuarioClienteDaoConfig.clearIdentityScope();
        dataStatusQuestionarioItemDaoConfig.clearIdentityScope();
        dataStatusUsuarioClienteAgendaDaoConfig.clearIdentityScope();
        dataStatusRegraDaoConfig.clearIdentityScope();
        dataStatusSubFuncionalidadeDaoConfig.clearIdentityScope();
        dataStatusHistoricoAvaliacaoDaoConfig.clearIdentityScope();
        dataStatusMidiaDaoConfig.clearIdentityScope();
        dataStatusMinhaLinhaTempoDaoConfig.clearIdentityScope();
        dataStatusMinhasContribuicoesDaoConfig.clearIdentityScope();
        dataStatusTabsMidiaDaoConfig.clearIdentityScope();
        dataStatusNoticiaDaoConfig.clearIdentityScope();
        dataStatusClienteRealizadoSemanaDaoConfig.clearIdentityScope();
        dataStatusLocalizacaoUsuarioDaoConfig.clearIdentityScope();
        dataStatusDuvidaFrequenteDaoConfig.clearIdentityScope();
        dataStatusChamadoDaoConfig.clearIdentityScope();
        dataStatusDeslocamentoDaoConfig.clearIdentityScope();
        dataStatusValorDaoConfig.clearIdentityScope();
        dataStatusRotasUsuarioDaoConfig.clearIdentityScope();
        dataStatusAplicativoEmbarcadoDaoConfig.clearIdentityScope();
        dataStatusSegmentoDaoConfig.clearIdentityScope();
        dataStatusEstadoDaoConfig.clearIdentityScope();
        dataStatusClienteBDObtarixDaoConfig.clearIdentityScope();
        dataStatusFormularioPaiFilhoDaoConfig.clearIdentityScope();
        dataStatusDescontoDaoConfig.clearIdentityScope();
        dataStatusTabsPedidoDaoConfig.clearIdentityScope();
        dataStatusPedidoDaoConfig.clearIdentityScope();
        dataStatusCondicaoPagamentoDaoConfig.clearIdentityScope();
        dataStatusObjetoProdutoPrecoDaoConfig.clearIdentityScope();
        dataStatusEstoqueDaoConfig.clearIdentityScope();
        dataStatusLogisticaDaoConfig.clearIdentityScope();
        dataStatusSugestaoPedidoDaoConfig.clearIdentityScope();
        dataStatusExtratoFinanceiroDaoConfig.clearIdentityScope();
        dataStatusUsuarioChatDaoConfig.clearIdentityScope();
        dataStatusQuestionarioHierarquiaDaoConfig.clearIdentityScope();
        dataStatusTipologiaDaoConfig.clearIdentityScope();
        dataStatusAlertaDaoConfig.clearIdentityScope();
        dataStatusAgendaCalendarioDaoConfig.clearIdentityScope();
        dataStatusMetodoEstruturaDaoConfig.clearIdentityScope();
        dataStatusTipoAgendaJustificativaDaoConfig.clearIdentityScope();
        dataStatusFormularioItemDaoConfig.clearIdentityScope();
        dataStatusAtividadeDaoConfig.clearIdentityScope();
        dataStatusAtendimentoDaoConfig.clearIdentityScope();
        dataStatusPainelEquipeDaoConfig.clearIdentityScope();
        dataStatusPainelEquipeDetalheDaoConfig.clearIdentityScope();
        dataStatusClienteFormularioDaoConfig.clearIdentityScope();
        dataStatusApontamentoSubordinadoDaoConfig.clearIdentityScope();
        dataStatusApontamentoSubordinadosDetalheDaoConfig.clearIdentityScope();
        dataStatusTipoDeslocamentoAprovacaoDaoConfig.clearIdentityScope();
        dataStatusControleHoraUsuarioAtividadeDaoConfig.clearIdentityScope();
        dataStatusHumorHistoricoDaoConfig.clearIdentityScope();
        dataStatusTipoRotaJustificativaDaoConfig.clearIdentityScope();
        dataStatusNivelGameDaoConfig.clearIdentityScope();
        dataStatusDiaAgendaUsuarioDaoConfig.clearIdentityScope();
        dataStatusRelatorioMetaIndicadorDaoConfig.clearIdentityScope();
        dataStatusLeadDaoConfig.clearIdentityScope();
        dataStatusLeadProdutoInteresseDaoConfig.clearIdentityScope();
        dataStatusTipoAtividadeLeadDaoConfig.clearIdentityScope();
        dataStatusProdutoLeadDaoConfig.clearIdentityScope();
        dataStatusHistoricoLeadDaoConfig.clearIdentityScope();
        dataStatusTipoFaseLeadDaoConfig.clearIdentityScope();
        dataStatusTipoOrigemLeadDaoConfig.clearIdentityScope();
        dataStatusPerformanceUsuarioDaoConfig.clearIdentityScope();
        dataStatusPerformanceUsuarioDetalheDaoConfig.clearIdentityScope();
        dataStatusMetaIndicadorSinteticoUsuarioDaoConfig.clearIdentityScope();
        dataStatusPlanoAcaoDaoConfig.clearIdentityScope();
        dataStatusCursoDaoConfig.clearIdentityScope();
        dataStatusTurmaDaoConfig.clearIdentityScope();
        dataStatusAlunoDaoConfig.clearIdentityScope();
        dataStatusCheckFuncionalidadeDaoConfig.clearIdentityScope();
        dataStatusChamadaDaoConfig.clearIdentityScope();
        dataStatusEtapaModuloCursoDaoConfig.clearIdentityScope();
        dataStatusRetornaDataUltimaPesquisaDaoConfig.clearIdentityScope();
        dataStatusHistoricoLeadAgendadoDaoConfig.clearIdentityScope();
        dataStatusCalculoMetaDaoConfig.clearIdentityScope();
        dataStatusProdutoLeadArquivoDaoConfig.clearIdentityScope();
        dataStatusMaterialDaoConfig.clearIdentityScope();
        dataStatusSolicitacaoMaterialDaoConfig.clearIdentityScope();
        dataStatusAvaliacaoStatusDaoConfig.clearIdentityScope();
        dataStatusStatusSolicitacaoMaterialDaoConfig.clearIdentityScope();
        dataStatusLocalFacilitiesDaoConfig.clearIdentityScope();
        dataStatusLocalFacilitiesFormularioDaoConfig.clearIdentityScope();
        dataStatusPerformanceHierarquiaDaoConfig.clearIdentityScope();
        dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDaoConfig.clearIdentityScope();
        dataStatusGraficoAvaliacaoAlunoDaoConfig.clearIdentityScope();
        dataStatusMetaApuracaoDaoConfig.clearIdentityScope();
        dataStatusIndicadorPerformanceAjudaDaoConfig.clearIdentityScope();
        dataStatusMetodologiaDaoConfig.clearIdentityScope();
        dataStatusTipoTabRepositorioMidiaDaoConfig.clearIdentityScope();
        dataStatusRepositorioMidiaDaoConfig.clearIdentityScope();
        dataStatusPlanoAulaDaoConfig.clearIdentityScope();
        dataStatusMetaClienteDaoConfig.clearIdentityScope();
        dataStatusFormularioRealizadoDiaDaoConfig.clearIdentityScope();
        dataStatusEtapaModuloCursoGabaritoDaoConfig.clearIdentityScope();
        dataStatusUsuarioClienteAgendaEfetividadeDaoConfig.clearIdentityScope();
        dataStatusAprovarAgendaJustificativaDaoConfig.clearIdentityScope();
        dataStatusMetaDaoConfig.clearIdentityScope();
        dataStatusJsonHistoricoUltimoCoachingDaoConfig.clearIdentityScope();
        dataStatusJsonEstoqueEpiDaoConfig.clearIdentityScope();
        dataStatusJsonFacilitiesCronogramaDaoConfig.clearIdentityScope();
        dataStatusMaterialBandeiraDaoConfig.clearIdentityScope();
        dataStatusSolicitacaoMaterialRealizadoMesDaoConfig.clearIdentityScope();
        dataStatusGrupoProdutoCompletoDaoConfig.clearIdentityScope();
        dataStatusFormularioCategoriaDaoConfig.clearIdentityScope();
        dataStatusHistoricoUltimoPdvIdealDaoConfig.clearIdentityScope();
        dataStatusJsonFilialSubordinadoDaoConfig.clearIdentityScope();
        dataStatusQuestionarioRealizadoPeriodoDaoConfig.clearIdentityScope();
        dataStatusProdutoImpostoDaoConfig.clearIdentityScope();
        dataStatusProdutoPrecoClienteDaoConfig.clearIdentityScope();
        dataStatusUsuarioMultiplaEscolhaDaoConfig.clearIdentityScope();
        dataStatusContatoEscolaDaoConfig.clearIdentityScope();
        dataStatusMetaMatinalDetalhadoDaoConfig.clearIdentityScope();
        dataStatusMetaMatinalResumoDaoConfig.clearIdentityScope();
        dataStatusVerbaDaoConfig.clearIdentityScope();
        dataStatusTabAvaliacaoDaoConfig.clearIdentityScope();
        dataStatusEstoqueProdutoPedidoDaoConfig.clearIdentityScope();
        dataStatusTabStatusTarefaDaoConfig.clearIdentityScope();
        dataStatusDashboardCronogramaTarefaDaoConfig.clearIdentityScope();
        dataStatusImagemRespostaCronogramaDaoConfig.clearIdentityScope();
        dataStatusBonusVendasDaoConfig.clearIdentityScope();
        dataStatusClienteUsuarioLogadoDaoConfig.clearIdentityScope();
        dataStatusFacilitiesCronogramaFormularioDaoConfig.clearIdentityScope();
        dataStatusQuestionarioRealizadoDaoConfig.clearIdentityScope();
        dataStatusProcessoRetornoDaoConfig.clearIdentityScope();
        dataStatusProcessoAtividadeRetornoDaoConfig.clearIdentityScope();
        dataStatusAgendaAlunoSportsAppDaoConfig.clearIdentityScope();
        dataStatusVerificaObrigatoriedadeFormularioDaoConfig.clearIdentityScope();
        loginDaoConfig.clearIdentityScope();
        usuarioLogadoDaoConfig.clearIdentityScope();
        subordinadoDaoConfig.clearIdentityScope();
        formularioDaoConfig.clearIdentityScope();
        questionarioDaoConfig.clearIdentityScope();
        questionarioCriterioDaoConfig.clearIdentityScope();
        formularioFluxoDaoConfig.clearIdentityScope();
        operationDaoConfig.clearIdentityScope();
        canalDaoConfig.clearIdentityScope();
        diretoriaDaoConfig.clearIdentityScope();
        filialDaoConfig.clearIdentityScope();
        regionalDaoConfig.clearIdentityScope();
        usuarioCanalDaoConfig.clearIdentityScope();
        usuarioDiretoriaDaoConfig.clearIdentityScope();
        usuarioFilialDaoConfig.clearIdentityScope();
        usuarioRegionalDaoConfig.clearIdentityScope();
        objetoProdutoDaoConfig.clearIdentityScope();
        areaFuncionalidadeDaoConfig.clearIdentityScope();
        clienteDaoConfig.clearIdentityScope();
        avaliacaoDaoConfig.clearIdentityScope();
        avaliacaoClienteDaoConfig.clearIdentityScope();
        avaliacaoClienteQuestionarioDaoConfig.clearIdentityScope();
        avaliacaoClienteQuestionarioItemDaoConfig.clearIdentityScope();
        avaliacaoImagemDaoConfig.clearIdentityScope();
        categoriaSubCategoriaDaoConfig.clearIdentityScope();
        subCategoriaMarcaDaoConfig.clearIdentityScope();
        divulgacaoProdutoDaoConfig.clearIdentityScope();
        divulgacaoProdutoTipoDivulgacaoDaoConfig.clearIdentityScope();
        usuarioClienteDaoConfig.clearIdentityScope();
        avaliacaoQuestionarioDaoConfig.clearIdentityScope();
        avaliacaoRetornoDaoConfig.clearIdentityScope();
        avaliacaoRetornoDetalhadoDaoConfig.clearIdentityScope();
        avaliacaoRetornoDetalhadoQuestionarioDaoConfig.clearIdentityScope();
        versaoAppDaoConfig.clearIdentityScope();
        avaliacaoQuestionarioItemDaoConfig.clearIdentityScope();
        questionarioItemDaoConfig.clearIdentityScope();
        usuarioClienteAgendaDaoConfig.clearIdentityScope();
        regraDaoConfig.clearIdentityScope();
        subFuncionalidadeDaoConfig.clearIdentityScope();
        historicoAvaliacaoDaoConfig.clearIdentityScope();
        historicoAvaliacaoDetalheDaoConfig.clearIdentityScope();
        historicoAvaliacaoSubDetalheDaoConfig.clearIdentityScope();
        midiaDaoConfig.clearIdentityScope();
        minhaLinhaTempoDaoConfig.clearIdentityScope();
        minhaLinhaTempoDetalheDaoConfig.clearIdentityScope();
        minhasContribuicoesDaoConfig.clearIdentityScope();
        tabsMidiaDaoConfig.clearIdentityScope();
        noticiaDaoConfig.clearIdentityScope();
        trackerDaoConfig.clearIdentityScope();
        deslocamentoDaoConfig.clearIdentityScope();
        localIntermediarioDaoConfig.clearIdentityScope();
        clienteRealizadoSemanaDaoConfig.clearIdentityScope();
        localizacaoUsuarioDaoConfig.clearIdentityScope();
        localizacaoUsuarioDetalheDaoConfig.clearIdentityScope();
        duvidaFrequenteDaoConfig.clearIdentityScope();
        chamadoDaoConfig.clearIdentityScope();
        chamadoAnexoDaoConfig.clearIdentityScope();
        indicadoresUsuarioLogadoDaoConfig.clearIdentityScope();
        indicadoresDetalheUsuarioLogadoDaoConfig.clearIdentityScope();
        valorDaoConfig.clearIdentityScope();
        detalheApontamentoDaoConfig.clearIdentityScope();
        sincronismoDaoConfig.clearIdentityScope();
        rotaUsuarioDaoConfig.clearIdentityScope();
        rotaClienteDaoConfig.clearIdentityScope();
        rotaRespostaDaoConfig.clearIdentityScope();
        rotaClienteRespostaDaoConfig.clearIdentityScope();
        rotaClienteQuestionarioRespostaDaoConfig.clearIdentityScope();
        aplicativoEmbarcadoDaoConfig.clearIdentityScope();
        clienteHunterDaoConfig.clearIdentityScope();
        contatoHunterDaoConfig.clearIdentityScope();
        enderecoHunterDaoConfig.clearIdentityScope();
        referenciaComercialHunterDaoConfig.clearIdentityScope();
        clienteProspeccaoHunterDaoConfig.clearIdentityScope();
        clienteProspeccaoQuestionarioHunterDaoConfig.clearIdentityScope();
        clienteProspeccaoItemHunterDaoConfig.clearIdentityScope();
        segmentoDaoConfig.clearIdentityScope();
        estadoDaoConfig.clearIdentityScope();
        cidadeDaoConfig.clearIdentityScope();
        clienteBDObtarixDaoConfig.clearIdentityScope();
        formularioPaiFilhoDaoConfig.clearIdentityScope();
        assuntoDuvidasFrequentesDaoConfig.clearIdentityScope();
        pedidoDaoConfig.clearIdentityScope();
        pedidoItemRequisicaoDaoConfig.clearIdentityScope();
        pedidoAprovacaoDaoConfig.clearIdentityScope();
        pedidoItemDescontoRequisicaoDaoConfig.clearIdentityScope();
        descontoDaoConfig.clearIdentityScope();
        pedidoEstoqueRequisicaoDaoConfig.clearIdentityScope();
        tabsPedidoDaoConfig.clearIdentityScope();
        condicaoPagamentoDaoConfig.clearIdentityScope();
        objetoProdutoPrecoDaoConfig.clearIdentityScope();
        estoqueDaoConfig.clearIdentityScope();
        estoqueItemDaoConfig.clearIdentityScope();
        logisticaDaoConfig.clearIdentityScope();
        logisticaItemDaoConfig.clearIdentityScope();
        inOutDaoConfig.clearIdentityScope();
        itemPedidoObjetoProdutoDaoConfig.clearIdentityScope();
        tipoPagamentoDaoConfig.clearIdentityScope();
        faturamentoDaoConfig.clearIdentityScope();
        pedidoPagamentoDaoConfig.clearIdentityScope();
        sugestaoClienteDaoConfig.clearIdentityScope();
        sugestaoProdutoDaoConfig.clearIdentityScope();
        extratoFinanceiroDaoConfig.clearIdentityScope();
        extratoFinanceiroDetalheDaoConfig.clearIdentityScope();
        usuarioChatDaoConfig.clearIdentityScope();
        questionarioHierarquiaDaoConfig.clearIdentityScope();
        notificacaoDaoConfig.clearIdentityScope();
        clienteEdicaoDaoConfig.clearIdentityScope();
        enderecoDaoConfig.clearIdentityScope();
        contatoDaoConfig.clearIdentityScope();
        tipologiaDaoConfig.clearIdentityScope();
        statusDaoConfig.clearIdentityScope();
        alertaDaoConfig.clearIdentityScope();
        agendaJustificativaDaoConfig.clearIdentityScope();
        agendaJustificativaImagemDaoConfig.clearIdentityScope();
        agendaCalendarioDaoConfig.clearIdentityScope();
        checkPointDaoConfig.clearIdentityScope();
        historicoChamadaDaoConfig.clearIdentityScope();
        metodoEstruturaDaoConfig.clearIdentityScope();
        tipoAgendaJustificativaDaoConfig.clearIdentityScope();
        historicoNotificacaoDaoConfig.clearIdentityScope();
        controladorDaoConfig.clearIdentityScope();
        formularioItemDaoConfig.clearIdentityScope();
        avaliacaoLocalizacaoDaoConfig.clearIdentityScope();
        atividadeDaoConfig.clearIdentityScope();
        processoDaoConfig.clearIdentityScope();
        processoAtividadeDaoConfig.clearIdentityScope();
        processoAtividadeQuestionarioDaoConfig.clearIdentityScope();
        processoAtividadeQuestionarioItemDaoConfig.clearIdentityScope();
        atividadeFormularioDaoConfig.clearIdentityScope();
        atividadeImagemDaoConfig.clearIdentityScope();
        atendimentoDaoConfig.clearIdentityScope();
        atendimentoDetalheDaoConfig.clearIdentityScope();
        painelEquipeDaoConfig.clearIdentityScope();
        painelEquipeStatusDaoConfig.clearIdentityScope();
        painelEquipeResultadoDaoConfig.clearIdentityScope();
        painelEquipeAfastamentoDaoConfig.clearIdentityScope();
        painelEquipeDetalheDaoConfig.clearIdentityScope();
        clienteFormularioDaoConfig.clearIdentityScope();
        apontamentoSubordinadoDaoConfig.clearIdentityScope();
        apontamentoSubordinadosDetalheDaoConfig.clearIdentityScope();
        deslocamentoAprovacaoDaoConfig.clearIdentityScope();
        tipoDeslocamentoAprovacaoDaoConfig.clearIdentityScope();
        controleHoraUsuarioAtividadeDaoConfig.clearIdentityScope();
        solicitaUsuarioProcessoDaoConfig.clearIdentityScope();
        rankingDaoConfig.clearIdentityScope();
        rankingTabDaoConfig.clearIdentityScope();
        statusHumorDaoConfig.clearIdentityScope();
        humorDaoConfig.clearIdentityScope();
        humorHistoricoDaoConfig.clearIdentityScope();
        perfilRankingDaoConfig.clearIdentityScope();
        conquistaGameDaoConfig.clearIdentityScope();
        rotaImagemRespostaDaoConfig.clearIdentityScope();
        rotaClienteQuestionarioItemRespostaDaoConfig.clearIdentityScope();
        tipoRotaJustificativaDaoConfig.clearIdentityScope();
        rotaJustificativaDaoConfig.clearIdentityScope();
        nivelGameDaoConfig.clearIdentityScope();
        detalheRankingUsuarioDaoConfig.clearIdentityScope();
        detalheRankingTabDaoConfig.clearIdentityScope();
        detalheRankingDetalheDaoConfig.clearIdentityScope();
        diaAgendaUsuarioDaoConfig.clearIdentityScope();
        relatorioMetaTipoIndicadorDaoConfig.clearIdentityScope();
        relatorioMetaIndicadorDaoConfig.clearIdentityScope();
        leadDaoConfig.clearIdentityScope();
        leadProdutoInteresseDaoConfig.clearIdentityScope();
        tipoAtividadeLeadDaoConfig.clearIdentityScope();
        produtoLeadDaoConfig.clearIdentityScope();
        historicoLeadDaoConfig.clearIdentityScope();
        tipoFaseLeadDaoConfig.clearIdentityScope();
        tipoOrigemLeadDaoConfig.clearIdentityScope();
        performanceUsuarioDaoConfig.clearIdentityScope();
        relatorioDetalhePesquisaIndicadorDaoConfig.clearIdentityScope();
        performanceUsuarioDetalheDaoConfig.clearIdentityScope();
        performanceUsuarioDetalheClienteDaoConfig.clearIdentityScope();
        metaIndicadorSinteticoUsuarioDaoConfig.clearIdentityScope();
        metaIndicadorSinteticoUsuarioDetalhadoDaoConfig.clearIdentityScope();
        planoAcaoDaoConfig.clearIdentityScope();
        cursoDaoConfig.clearIdentityScope();
        turmaDaoConfig.clearIdentityScope();
        alunoDaoConfig.clearIdentityScope();
        checkFuncionalidadeDaoConfig.clearIdentityScope();
        chamadaDaoConfig.clearIdentityScope();
        chamadaAlunoDaoConfig.clearIdentityScope();
        etapaModuloCursoDaoConfig.clearIdentityScope();
        progressoEtapaModuloCursoDaoConfig.clearIdentityScope();
        progressoEtapaModuloCursoQuestionarioDaoConfig.clearIdentityScope();
        progressoEtapaModuloCursoQuestionarioItemDaoConfig.clearIdentityScope();
        perfilAlunoDaoConfig.clearIdentityScope();
        performanceAlunoDaoConfig.clearIdentityScope();
        performanceAlunoIndicadorDaoConfig.clearIdentityScope();
        antopometricaAlunoIndicadorDaoConfig.clearIdentityScope();
        tecnicaAlunoIndicadoDaoConfig.clearIdentityScope();
        fisicaAlunoIndicadorDaoConfig.clearIdentityScope();
        observacaoMedicaDaoConfig.clearIdentityScope();
        avaliacaoPerformanceDaoConfig.clearIdentityScope();
        avaliacaoPerformanceAlunoDaoConfig.clearIdentityScope();
        avaliacaoPerformanceAlunoIndicadorDaoConfig.clearIdentityScope();
        retornaDataUltimaPesquisaDaoConfig.clearIdentityScope();
        filtroDaoConfig.clearIdentityScope();
        historicoLeadAgendadoDaoConfig.clearIdentityScope();
        relatorioCalculoMetaDaoConfig.clearIdentityScope();
        relatorioCalculoMetaDetalheDaoConfig.clearIdentityScope();
        calculoMetaSinteticoDaoConfig.clearIdentityScope();
        leadArquivoDaoConfig.clearIdentityScope();
        produtoLeadArquivoDaoConfig.clearIdentityScope();
        zonaDesempenhoDaoConfig.clearIdentityScope();
        materialDaoConfig.clearIdentityScope();
        solicitacaoMaterialDaoConfig.clearIdentityScope();
        solicitacaoMaterialItemDaoConfig.clearIdentityScope();
        avaliacaoStatusDaoConfig.clearIdentityScope();
        statusSolicitacaoMaterialDaoConfig.clearIdentityScope();
        localFacilitiesDaoConfig.clearIdentityScope();
        localFacilitiesFormularioDaoConfig.clearIdentityScope();
        avaliacaoFacilitiesDaoConfig.clearIdentityScope();
        avaliacaoFacilitiesQuestionarioDaoConfig.clearIdentityScope();
        avaliacaoFacilitiesQuestionarioItemDaoConfig.clearIdentityScope();
        avaliacaoFacilitiesQuestionarioImagemDaoConfig.clearIdentityScope();
        performanceHierarquiaDaoConfig.clearIdentityScope();
        metaIndicadorSinteticoUsuarioHierarquiaDaoConfig.clearIdentityScope();
        graficoAvaliacaoAlunoDaoConfig.clearIdentityScope();
        metaApuracaoDaoConfig.clearIdentityScope();
        indicadorPerformanceAjudaDaoConfig.clearIdentityScope();
        indicadorPerformanceAjudaImagemDaoConfig.clearIdentityScope();
        metodologiaDaoConfig.clearIdentityScope();
        metodologiaImagemDaoConfig.clearIdentityScope();
        tipoTabRepositorioMidiaDaoConfig.clearIdentityScope();
        repositorioMidiaDaoConfig.clearIdentityScope();
        planoAulaDaoConfig.clearIdentityScope();
        exercicioDaoConfig.clearIdentityScope();
        exercicioIndicadorDaoConfig.clearIdentityScope();
        exercicioImagemDaoConfig.clearIdentityScope();
        metaClienteDaoConfig.clearIdentityScope();
        metodologiaLeituraDaoConfig.clearIdentityScope();
        validacaoFacialDaoConfig.clearIdentityScope();
        jsonIdDaoConfig.clearIdentityScope();
        termoDaoConfig.clearIdentityScope();
        formularioRealizadoDiaDaoConfig.clearIdentityScope();
        chamadoHistoricoDaoConfig.clearIdentityScope();
        flagInclusaoDaoConfig.clearIdentityScope();
        etapaModuloCursoGabaritoDaoConfig.clearIdentityScope();
        etapaModuloCursoGabaritoDetalheDaoConfig.clearIdentityScope();
        usuarioAgendaEfetividadeDaoConfig.clearIdentityScope();
        usuarioClienteAgendaEfetividadeDetalheDaoConfig.clearIdentityScope();
        aprovarAgendaJustificativaDaoConfig.clearIdentityScope();
        avaliacaoIdealRetornoDaoConfig.clearIdentityScope();
        avaliacaoIdealRetornoDescricaoDaoConfig.clearIdentityScope();
        avaliacaoIdealRetornoIndicadorDaoConfig.clearIdentityScope();
        avaliacaoIdealRetornoValorDaoConfig.clearIdentityScope();
        metaDaoConfig.clearIdentityScope();
        solicitacaoMaterialClienteRespostaDaoConfig.clearIdentityScope();
        solicitacaoMaterialClienteQuestionarioRespostaDaoConfig.clearIdentityScope();
        solicitacaoMaterialClienteQuestionarioItemRespostaDaoConfig.clearIdentityScope();
        ocorrenciaPontoEletronicoDaoConfig.clearIdentityScope();
        historicoUltimoCoachingDaoConfig.clearIdentityScope();
        estoqueEpiDaoConfig.clearIdentityScope();
        respostaMidiaEPIDaoConfig.clearIdentityScope();
        respostaMidiaEPIQuestionarioRespostaDaoConfig.clearIdentityScope();
        imagemFuncionalidadeIndicadorDaoConfig.clearIdentityScope();
        facilitiesCronogramaDaoConfig.clearIdentityScope();
        facilitiesCronogramaTarefasDaoConfig.clearIdentityScope();
        respostaFacilitiesCronogramaTarefaDaoConfig.clearIdentityScope();
        respostaFacilitiesCronogramaTarefasQuestionarioDaoConfig.clearIdentityScope();
        respostaFacilitiesCronogramaTarefasQuestionarioItemDaoConfig.clearIdentityScope();
        materialBandeiraDaoConfig.clearIdentityScope();
        objetoTransferenciaDaoConfig.clearIdentityScope();
        relogioOfficeDaoConfig.clearIdentityScope();
        solicitacaoMaterialRealizadoMesDaoConfig.clearIdentityScope();
        grupoProdutoCompletoDaoConfig.clearIdentityScope();
        formularioCategoriaDaoConfig.clearIdentityScope();
        clienteAdicionadoDaoConfig.clearIdentityScope();
        historicoUltimoPdvIdealDaoConfig.clearIdentityScope();
        filialSubordinadoDaoConfig.clearIdentityScope();
        questionarioRealizadoPeriodoDaoConfig.clearIdentityScope();
        produtoImpostoDaoConfig.clearIdentityScope();
        produtoPrecoClienteDaoConfig.clearIdentityScope();
        pedidoPrecoEditadoDaoConfig.clearIdentityScope();
        usuarioMultiplaEscolhaDaoConfig.clearIdentityScope();
        estoqueConsultadoDaoConfig.clearIdentityScope();
        contatoEscolaDaoConfig.clearIdentityScope();
        metaMatinalDetalhadoDaoConfig.clearIdentityScope();
        metaMatinalSubCategoriaDaoConfig.clearIdentityScope();
        metaMatinalProdutoDaoConfig.clearIdentityScope();
        metaMatinalDaoConfig.clearIdentityScope();
        metaMatinalUsuarioDaoConfig.clearIdentityScope();
        metaMatinalProdutoDiasDaoConfig.clearIdentityScope();
        metaMatinalResumoDaoConfig.clearIdentityScope();
        produtoBonificacaoDaoConfig.clearIdentityScope();
        verbaDaoConfig.clearIdentityScope();
        verbaDetalheDaoConfig.clearIdentityScope();
        cameraStatusDaoConfig.clearIdentityScope();
        tabAvaliacaoDaoConfig.clearIdentityScope();
        estoqueProdutoPedidoDaoConfig.clearIdentityScope();
        tabStatusTarefaDaoConfig.clearIdentityScope();
        dashboardCronogramaTarefaDaoConfig.clearIdentityScope();
        imagemRespostaCronogramaDaoConfig.clearIdentityScope();
        bonusVendasDaoConfig.clearIdentityScope();
        realizadoBonusVendasDaoConfig.clearIdentityScope();
        clienteUsuarioLogadoDaoConfig.clearIdentityScope();
        facilitiesCronogramaFormularioDaoConfig.clearIdentityScope();
        questionarioRealizadoDaoConfig.clearIdentityScope();
        pontosLayoutParamsDaoConfig.clearIdentityScope();
        arquivoBase64DaoConfig.clearIdentityScope();
        tipoTabPerformanceDaoConfig.clearIdentityScope();
        agendaAlunoSportsAppDaoConfig.clearIdentityScope();
        verificaObrigatoriedadeFormularioDaoConfig.clearIdentityScope();
    }

    public StatusJsonErrosDao getStatusJsonErrosDao() {
        return statusJsonErrosDao;
    }

    public StatusJsonLoginDao getStatusJsonLoginDao() {
        return statusJsonLoginDao;
    }

    public StatusJsonUsuarioLogadoDao getStatusJsonUsuarioLogadoDao() {
        return statusJsonUsuarioLogadoDao;
    }

    public StatusJsonUsuarioSubordinadoDao getStatusJsonUsuarioSubordinadoDao() {
        return statusJsonUsuarioSubordinadoDao;
    }

    public StatusJsonFormularioDao getStatusJsonFormularioDao() {
        return statusJsonFormularioDao;
    }

    public StatusJsonQuestionarioDao getStatusJsonQuestionarioDao() {
        return statusJsonQuestionarioDao;
    }

    public StatusJsonQuestionarioCriterioDao getStatusJsonQuestionarioCriterioDao() {
        return statusJsonQuestionarioCriterioDao;
    }

    public StatusJsonFormularioFluxoDao getStatusJsonFormularioFluxoDao() {
        return statusJsonFormularioFluxoDao;
    }

    public StatusJsonServiceDao getStatusJsonServiceDao() {
        return statusJsonServiceDao;
    }

    public StatusJsonCanalDao getStatusJsonCanalDao() {
        return statusJsonCanalDao;
    }

    public StatusJsonDiretoriaDao getStatusJsonDiretoriaDao() {
        return statusJsonDiretoriaDao;
    }

    public StatusJsonFilialDao getStatusJsonFilialDao() {
        return statusJsonFilialDao;
    }

    public StatusJsonRegionalDao getStatusJsonRegionalDao() {
        return statusJsonRegionalDao;
    }

    public StatusJsonUsuarioCanalDao getStatusJsonUsuarioCanalDao() {
        return statusJsonUsuarioCanalDao;
    }

    public StatusJsonUsuarioDiretoriaDao getStatusJsonUsuarioDiretoriaDao() {
        return statusJsonUsuarioDiretoriaDao;
    }

    public StatusJsonUsuarioFilialDao getStatusJsonUsuarioFilialDao() {
        return statusJsonUsuarioFilialDao;
    }

    public StatusJsonUsuarioRegionalDao getStatusJsonUsuarioRegionalDao() {
        return statusJsonUsuarioRegionalDao;
    }

    public StatusJsonObjetoProdutoDao getStatusJsonObjetoProdutoDao() {
        return statusJsonObjetoProdutoDao;
    }

    public StatusJsonAreaDao getStatusJsonAreaDao() {
        return statusJsonAreaDao;
    }

    public StatusJsonClienteDao getStatusJsonClienteDao() {
        return statusJsonClienteDao;
    }

    public StatusJsonCategoriaSubCategoriaDao getStatusJsonCategoriaSubCategoriaDao() {
        return statusJsonCategoriaSubCategoriaDao;
    }

    public StatusJsonSubCategoriaMarcaDao getStatusJsonSubCategoriaMarcaDao() {
        return statusJsonSubCategoriaMarcaDao;
    }

    public StatusJsonDivulgacaoProdutoDao getStatusJsonDivulgacaoProdutoDao() {
        return statusJsonDivulgacaoProdutoDao;
    }

    public StatusJsonDivulgacaoProdutoTipoDivulgacaoDao getStatusJsonDivulgacaoProdutoTipoDivulgacaoDao() {
        return statusJsonDivulgacaoProdutoTipoDivulgacaoDao;
    }

    public StatusJsonUsuarioClienteDao getStatusJsonUsuarioClienteDao() {
        return statusJsonUsuarioClienteDao;
    }

    public StatusJsonAvaliacaoRetornoDao getStatusJsonAvaliacaoRetornoDao() {
        return statusJsonAvaliacaoRetornoDao;
    }

    public StatusJsonVersaoAppDao getStatusJsonVersaoAppDao() {
        return statusJsonVersaoAppDao;
    }

    public StatusJsonQuestionarioItemDao getStatusJsonQuestionarioItemDao() {
        return statusJsonQuestionarioItemDao;
    }

    public StatusJsonUsuarioClienteAgendaDao getStatusJsonUsuarioClienteAgendaDao() {
        return statusJsonUsuarioClienteAgendaDao;
    }

    public StatusJsonRegraDao getStatusJsonRegraDao() {
        return statusJsonRegraDao;
    }

    public StatusJsonSubFuncionalidadeDao getStatusJsonSubFuncionalidadeDao() {
        return statusJsonSubFuncionalidadeDao;
    }

    public StatusJsonHistoricoAvaliacaoDao getStatusJsonHistoricoAvaliacaoDao() {
        return statusJsonHistoricoAvaliacaoDao;
    }

    public StatusJsonMidiaDao getStatusJsonMidiaDao() {
        return statusJsonMidiaDao;
    }

    public StatusJsonMinhaLinhaTempoDao getStatusJsonMinhaLinhaTempoDao() {
        return statusJsonMinhaLinhaTempoDao;
    }

    public StatusJsonMinhasContribuicoesDao getStatusJsonMinhasContribuicoesDao() {
        return statusJsonMinhasContribuicoesDao;
    }

    public StatusJsonTabsMidiaDao getStatusJsonTabsMidiaDao() {
        return statusJsonTabsMidiaDao;
    }

    public StatusJsonRankingDao getStatusJsonRankingDao() {
        return statusJsonRankingDao;
    }

    public StatusJsonNoticiaDao getStatusJsonNoticiaDao() {
        return statusJsonNoticiaDao;
    }

    public StatusJsonClienteRealizadoSemanaDao getStatusJsonClienteRealizadoSemanaDao() {
        return statusJsonClienteRealizadoSemanaDao;
    }

    public StatusJsonLocalizacaoUsuarioDao getStatusJsonLocalizacaoUsuarioDao() {
        return statusJsonLocalizacaoUsuarioDao;
    }

    public StatusJsonDuvidaFrequenteDao getStatusJsonDuvidaFrequenteDao() {
        return statusJsonDuvidaFrequenteDao;
    }

    public StatusJsonChamadoDao getStatusJsonChamadoDao() {
        return statusJsonChamadoDao;
    }

    public StatusJsonIndicadoresUsuarioLogadoDao getStatusJsonIndicadoresUsuarioLogadoDao() {
        return statusJsonIndicadoresUsuarioLogadoDao;
    }

    public StatusJsonDeslocamentoDao getStatusJsonDeslocamentoDao() {
        return statusJsonDeslocamentoDao;
    }

    public StatusJsonValorDao getStatusJsonValorDao() {
        return statusJsonValorDao;
    }

    public StatusJsonRotasUsuarioDao getStatusJsonRotasUsuarioDao() {
        return statusJsonRotasUsuarioDao;
    }

    public StatusJsonAplicativoEmbarcadoDao getStatusJsonAplicativoEmbarcadoDao() {
        return statusJsonAplicativoEmbarcadoDao;
    }

    public StatusJsonSegmentoDao getStatusJsonSegmentoDao() {
        return statusJsonSegmentoDao;
    }

    public StatusJsonEstadoDao getStatusJsonEstadoDao() {
        return statusJsonEstadoDao;
    }

    public StatusJsonClienteBDObtarixDao getStatusJsonClienteBDObtarixDao() {
        return statusJsonClienteBDObtarixDao;
    }

    public StatusJsonFormularioPaiFilhoDao getStatusJsonFormularioPaiFilhoDao() {
        return statusJsonFormularioPaiFilhoDao;
    }

    public StatusJsonDescontoDao getStatusJsonDescontoDao() {
        return statusJsonDescontoDao;
    }

    public StatusJsonTabsPedidoDao getStatusJsonTabsPedidoDao() {
        return statusJsonTabsPedidoDao;
    }

    public StatusJsonPedidoDao getStatusJsonPedidoDao() {
        return statusJsonPedidoDao;
    }

    public StatusJsonCondicaoPagamentoDao getStatusJsonCondicaoPagamentoDao() {
        return statusJsonCondicaoPagamentoDao;
    }

    public StatusJsonObjetoProdutoPrecoDao getStatusJsonObjetoProdutoPrecoDao() {
        return statusJsonObjetoProdutoPrecoDao;
    }

    public StatusJsonEstoqueDao getStatusJsonEstoqueDao() {
        return statusJsonEstoqueDao;
    }

    public StatusJsonLogisticaDao getStatusJsonLogisticaDao() {
        return statusJsonLogisticaDao;
    }

    public StatusJsonSugestaoPedidoDao getStatusJsonSugestaoPedidoDao() {
        return statusJsonSugestaoPedidoDao;
    }

    public StatusJsonExtratoFinanceiroDao getStatusJsonExtratoFinanceiroDao() {
        return statusJsonExtratoFinanceiroDao;
    }

    public StatusJsonUsuarioChatDao getStatusJsonUsuarioChatDao() {
        return statusJsonUsuarioChatDao;
    }

    public StatusJsonQuestionarioHierarquiaDao getStatusJsonQuestionarioHierarquiaDao() {
        return statusJsonQuestionarioHierarquiaDao;
    }

    public StatusJsonClienteEdicaoDao getStatusJsonClienteEdicaoDao() {
        return statusJsonClienteEdicaoDao;
    }

    public StatusJsonTipologiaDao getStatusJsonTipologiaDao() {
        return statusJsonTipologiaDao;
    }

    public StatusJsonAlertaDao getStatusJsonAlertaDao() {
        return statusJsonAlertaDao;
    }

    public StatusJsonAgendaCalendarioDao getStatusJsonAgendaCalendarioDao() {
        return statusJsonAgendaCalendarioDao;
    }

    public StatusJsonMetodoEstruturaDao getStatusJsonMetodoEstruturaDao() {
        return statusJsonMetodoEstruturaDao;
    }

    public StatusJsonTipoAgendaJustificativaDao getStatusJsonTipoAgendaJustificativaDao() {
        return statusJsonTipoAgendaJustificativaDao;
    }

    public StatusJsonFormularioItemDao getStatusJsonFormularioItemDao() {
        return statusJsonFormularioItemDao;
    }

    public StatusJsonAtividadeDao getStatusJsonAtividadeDao() {
        return statusJsonAtividadeDao;
    }

    public StatusJsonProcessoDao getStatusJsonProcessoDao() {
        return statusJsonProcessoDao;
    }

    public StatusJsonAtendimentoDao getStatusJsonAtendimentoDao() {
        return statusJsonAtendimentoDao;
    }

    public StatusJsonPainelEquipeDao getStatusJsonPainelEquipeDao() {
        return statusJsonPainelEquipeDao;
    }

    public StatusJsonPainelEquipeDetalheDao getStatusJsonPainelEquipeDetalheDao() {
        return statusJsonPainelEquipeDetalheDao;
    }

    public StatusJsonClienteFormularioDao getStatusJsonClienteFormularioDao() {
        return statusJsonClienteFormularioDao;
    }

    public StatusJsonApontamentoSubordinadoDao getStatusJsonApontamentoSubordinadoDao() {
        return statusJsonApontamentoSubordinadoDao;
    }

    public StatusJsonApontamentoSubordinadosDetalheDao getStatusJsonApontamentoSubordinadosDetalheDao() {
        return statusJsonApontamentoSubordinadosDetalheDao;
    }

    public StatusJsonTipoDeslocamentoAprovacaoDao getStatusJsonTipoDeslocamentoAprovacaoDao() {
        return statusJsonTipoDeslocamentoAprovacaoDao;
    }

    public StatusJsonControleHoraUsuarioAtividadeDao getStatusJsonControleHoraUsuarioAtividadeDao() {
        return statusJsonControleHoraUsuarioAtividadeDao;
    }

    public StatusJsonHumorDao getStatusJsonHumorDao() {
        return statusJsonHumorDao;
    }

    public StatusJsonHumorHistoricoDao getStatusJsonHumorHistoricoDao() {
        return statusJsonHumorHistoricoDao;
    }

    public StatusJsonPerfilRankingDao getStatusJsonPerfilRankingDao() {
        return statusJsonPerfilRankingDao;
    }

    public StatusJsonTipoRotaJustificativaDao getStatusJsonTipoRotaJustificativaDao() {
        return statusJsonTipoRotaJustificativaDao;
    }

    public StatusJsonNivelGameDao getStatusJsonNivelGameDao() {
        return statusJsonNivelGameDao;
    }

    public StatusJsonDetalheRankingDao getStatusJsonDetalheRankingDao() {
        return statusJsonDetalheRankingDao;
    }

    public StatusJsonDiaAgendaUsuarioDao getStatusJsonDiaAgendaUsuarioDao() {
        return statusJsonDiaAgendaUsuarioDao;
    }

    public StatusJsonRelatorioMetaIndicadorDao getStatusJsonRelatorioMetaIndicadorDao() {
        return statusJsonRelatorioMetaIndicadorDao;
    }

    public StatusJsonLeadDao getStatusJsonLeadDao() {
        return statusJsonLeadDao;
    }

    public StatusJsonLeadProdutoInteresseDao getStatusJsonLeadProdutoInteresseDao() {
        return statusJsonLeadProdutoInteresseDao;
    }

    public StatusJsonTipoAtividadeLeadDao getStatusJsonTipoAtividadeLeadDao() {
        return statusJsonTipoAtividadeLeadDao;
    }

    public StatusJsonProdutoLeadDao getStatusJsonProdutoLeadDao() {
        return statusJsonProdutoLeadDao;
    }

    public StatusJsonHistoricoLeadDao getStatusJsonHistoricoLeadDao() {
        return statusJsonHistoricoLeadDao;
    }

    public StatusJsonTipoFaseLeadDao getStatusJsonTipoFaseLeadDao() {
        return statusJsonTipoFaseLeadDao;
    }

    public StatusJsonTipoOrigemLeadDao getStatusJsonTipoOrigemLeadDao() {
        return statusJsonTipoOrigemLeadDao;
    }

    public StatusJsonPerformanceUsuarioDao getStatusJsonPerformanceUsuarioDao() {
        return statusJsonPerformanceUsuarioDao;
    }

    public StatusJsonPerformanceUsuarioDetalheDao getStatusJsonPerformanceUsuarioDetalheDao() {
        return statusJsonPerformanceUsuarioDetalheDao;
    }

    public StatusJsonMetaIndicadorSinteticoUsuarioDao getStatusJsonMetaIndicadorSinteticoUsuarioDao() {
        return statusJsonMetaIndicadorSinteticoUsuarioDao;
    }

    public StatusJsonPlanoAcaoDao getStatusJsonPlanoAcaoDao() {
        return statusJsonPlanoAcaoDao;
    }

    public StatusJsonCursoDao getStatusJsonCursoDao() {
        return statusJsonCursoDao;
    }

    public StatusJsonTurmaDao getStatusJsonTurmaDao() {
        return statusJsonTurmaDao;
    }

    public StatusJsonAlunoDao getStatusJsonAlunoDao() {
        return statusJsonAlunoDao;
    }

    public StatusJsonCheckFuncionalidadeDao getStatusJsonCheckFuncionalidadeDao() {
        return statusJsonCheckFuncionalidadeDao;
    }

    public StatusJsonChamadaDao getStatusJsonChamadaDao() {
        return statusJsonChamadaDao;
    }

    public StatusJsonEtapaModuloCursoDao getStatusJsonEtapaModuloCursoDao() {
        return statusJsonEtapaModuloCursoDao;
    }

    public StatusJsonPerformanceAlunoDao getStatusJsonPerformanceAlunoDao() {
        return statusJsonPerformanceAlunoDao;
    }

    public StatusJsonRetornaDataUltimaPesquisaDao getStatusJsonRetornaDataUltimaPesquisaDao() {
        return statusJsonRetornaDataUltimaPesquisaDao;
    }

    public StatusJsonHistoricoLeadAgendadoDao getStatusJsonHistoricoLeadAgendadoDao() {
        return statusJsonHistoricoLeadAgendadoDao;
    }

    public StatusJsonCalculoMetaDao getStatusJsonCalculoMetaDao() {
        return statusJsonCalculoMetaDao;
    }

    public StatusJsonProdutoLeadArquivoDao getStatusJsonProdutoLeadArquivoDao() {
        return statusJsonProdutoLeadArquivoDao;
    }

    public StatusJsonMaterialDao getStatusJsonMaterialDao() {
        return statusJsonMaterialDao;
    }

    public StatusJsonSolicitacaoMaterialDao getStatusJsonSolicitacaoMaterialDao() {
        return statusJsonSolicitacaoMaterialDao;
    }

    public StatusJsonAvaliacaoStatusDao getStatusJsonAvaliacaoStatusDao() {
        return statusJsonAvaliacaoStatusDao;
    }

    public StatusJsonStatusSolicitacaoMaterialDao getStatusJsonStatusSolicitacaoMaterialDao() {
        return statusJsonStatusSolicitacaoMaterialDao;
    }

    public StatusJsonLocalFacilitiesDao getStatusJsonLocalFacilitiesDao() {
        return statusJsonLocalFacilitiesDao;
    }

    public StatusJsonLocalFacilitiesFormularioDao getStatusJsonLocalFacilitiesFormularioDao() {
        return statusJsonLocalFacilitiesFormularioDao;
    }

    public StatusJsonPerformanceHierarquiaDao getStatusJsonPerformanceHierarquiaDao() {
        return statusJsonPerformanceHierarquiaDao;
    }

    public StatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao getStatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao() {
        return statusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao;
    }

    public StatusJsonGraficoAvaliacaoAlunoDao getStatusJsonGraficoAvaliacaoAlunoDao() {
        return statusJsonGraficoAvaliacaoAlunoDao;
    }

    public StatusJsonMetaApuracaoDao getStatusJsonMetaApuracaoDao() {
        return statusJsonMetaApuracaoDao;
    }

    public StatusJsonIndicadorPerformanceAjudaDao getStatusJsonIndicadorPerformanceAjudaDao() {
        return statusJsonIndicadorPerformanceAjudaDao;
    }

    public StatusJsonMetodologiaDao getStatusJsonMetodologiaDao() {
        return statusJsonMetodologiaDao;
    }

    public StatusJsonTipoTabRepositorioMidiaDao getStatusJsonTipoTabRepositorioMidiaDao() {
        return statusJsonTipoTabRepositorioMidiaDao;
    }

    public StatusJsonRepositorioMidiaDao getStatusJsonRepositorioMidiaDao() {
        return statusJsonRepositorioMidiaDao;
    }

    public StatusJsonPlanoAulaDao getStatusJsonPlanoAulaDao() {
        return statusJsonPlanoAulaDao;
    }

    public StatusJsonMetaClienteDao getStatusJsonMetaClienteDao() {
        return statusJsonMetaClienteDao;
    }

    public StatusJsonFormularioRealizadoDiaDao getStatusJsonFormularioRealizadoDiaDao() {
        return statusJsonFormularioRealizadoDiaDao;
    }

    public StatusJsonEtapaModuloCursoGabaritoDao getStatusJsonEtapaModuloCursoGabaritoDao() {
        return statusJsonEtapaModuloCursoGabaritoDao;
    }

    public StatusJsonUsuarioClienteAgendaEfetividadeDao getStatusJsonUsuarioClienteAgendaEfetividadeDao() {
        return statusJsonUsuarioClienteAgendaEfetividadeDao;
    }

    public StatusJsonAprovarAgendaJustificativaDao getStatusJsonAprovarAgendaJustificativaDao() {
        return statusJsonAprovarAgendaJustificativaDao;
    }

    public StatusJsonAvaliacaoIdealRetornoDao getStatusJsonAvaliacaoIdealRetornoDao() {
        return statusJsonAvaliacaoIdealRetornoDao;
    }

    public StatusJsonMetaDao getStatusJsonMetaDao() {
        return statusJsonMetaDao;
    }

    public StatusJsonHistoricoUltimoCoachingDao getStatusJsonHistoricoUltimoCoachingDao() {
        return statusJsonHistoricoUltimoCoachingDao;
    }

    public StatusJsonEstoqueEpiDao getStatusJsonEstoqueEpiDao() {
        return statusJsonEstoqueEpiDao;
    }

    public StatusJsonFacilitiesCronogramaDao getStatusJsonFacilitiesCronogramaDao() {
        return statusJsonFacilitiesCronogramaDao;
    }

    public StatusJsonMaterialBandeiraDao getStatusJsonMaterialBandeiraDao() {
        return statusJsonMaterialBandeiraDao;
    }

    public StatusJsonSolicitacaoMaterialRealizadoMesDao getStatusJsonSolicitacaoMaterialRealizadoMesDao() {
        return statusJsonSolicitacaoMaterialRealizadoMesDao;
    }

    public StatusJsonGrupoProdutoCompletoDao getStatusJsonGrupoProdutoCompletoDao() {
        return statusJsonGrupoProdutoCompletoDao;
    }

    public StatusJsonFormularioCategoriaDao getStatusJsonFormularioCategoriaDao() {
        return statusJsonFormularioCategoriaDao;
    }

    public StatusJsonHistoricoUltimoPdvIdealDao getStatusJsonHistoricoUltimoPdvIdealDao() {
        return statusJsonHistoricoUltimoPdvIdealDao;
    }

    public StatusJsonFilialSubordinadoDao getStatusJsonFilialSubordinadoDao() {
        return statusJsonFilialSubordinadoDao;
    }

    public StatusJsonQuestionarioRealizadoPeriodoDao getStatusJsonQuestionarioRealizadoPeriodoDao() {
        return statusJsonQuestionarioRealizadoPeriodoDao;
    }

    public StatusJsonProdutoImpostoDao getStatusJsonProdutoImpostoDao() {
        return statusJsonProdutoImpostoDao;
    }

    public StatusJsonProdutoPrecoClienteDao getStatusJsonProdutoPrecoClienteDao() {
        return statusJsonProdutoPrecoClienteDao;
    }

    public StatusJsonUsuarioMultiplaEscolhaDao getStatusJsonUsuarioMultiplaEscolhaDao() {
        return statusJsonUsuarioMultiplaEscolhaDao;
    }

    public StatusJsonContatoEscolaDao getStatusJsonContatoEscolaDao() {
        return statusJsonContatoEscolaDao;
    }

    public StatusJsonMetaMatinalDetalhadoDao getStatusJsonMetaMatinalDetalhadoDao() {
        return statusJsonMetaMatinalDetalhadoDao;
    }

    public StatusJsonMetaMatinalResumoDao getStatusJsonMetaMatinalResumoDao() {
        return statusJsonMetaMatinalResumoDao;
    }

    public StatusJsonVerbaDao getStatusJsonVerbaDao() {
        return statusJsonVerbaDao;
    }

    public StatusJsonTabAvaliacaoDao getStatusJsonTabAvaliacaoDao() {
        return statusJsonTabAvaliacaoDao;
    }

    public StatusJsonEstoqueProdutoPedidoDao getStatusJsonEstoqueProdutoPedidoDao() {
        return statusJsonEstoqueProdutoPedidoDao;
    }

    public StatusJsonTabStatusTarefaDao getStatusJsonTabStatusTarefaDao() {
        return statusJsonTabStatusTarefaDao;
    }

    public StatusJsonDashboardCronogramaTarefaDao getStatusJsonDashboardCronogramaTarefaDao() {
        return statusJsonDashboardCronogramaTarefaDao;
    }

    public StatusJsonImagemRespostaCronogramaDao getStatusJsonImagemRespostaCronogramaDao() {
        return statusJsonImagemRespostaCronogramaDao;
    }

    public StatusJsonBonusVendasDao getStatusJsonBonusVendasDao() {
        return statusJsonBonusVendasDao;
    }

    public StatusJsonClienteUsuarioLogadoDao getStatusJsonClienteUsuarioLogadoDao() {
        return statusJsonClienteUsuarioLogadoDao;
    }

    public StatusJsonFacilitiesCronogramaFormularioDao getStatusJsonFacilitiesCronogramaFormularioDao() {
        return statusJsonFacilitiesCronogramaFormularioDao;
    }

    public StatusJsonQuestionarioRealizadoDao getStatusJsonQuestionarioRealizadoDao() {
        return statusJsonQuestionarioRealizadoDao;
    }

    public StatusJsonProcessoRetornoDao getStatusJsonProcessoRetornoDao() {
        return statusJsonProcessoRetornoDao;
    }

    public StatusJsonProcessoAtividadeRetornoDao getStatusJsonProcessoAtividadeRetornoDao() {
        return statusJsonProcessoAtividadeRetornoDao;
    }

    public StatusJsonAgendaAlunoSportsAppDao getStatusJsonAgendaAlunoSportsAppDao() {
        return statusJsonAgendaAlunoSportsAppDao;
    }

    public StatusJsonVerificaObrigatoriedadeFormularioDao getStatusJsonVerificaObrigatoriedadeFormularioDao() {
        return statusJsonVerificaObrigatoriedadeFormularioDao;
    }

    public DataStatusJsonSubordinadoDao getDataStatusJsonSubordinadoDao() {
        return dataStatusJsonSubordinadoDao;
    }

    public DataStatusJsonFormularioDao getDataStatusJsonFormularioDao() {
        return dataStatusJsonFormularioDao;
    }

    public DataStatusJsonQuestionarioDao getDataStatusJsonQuestionarioDao() {
        return dataStatusJsonQuestionarioDao;
    }

    public DataStatusJsonQuestionarioCriterioDao getDataStatusJsonQuestionarioCriterioDao() {
        return dataStatusJsonQuestionarioCriterioDao;
    }

    public DataStatusJsonFormularioFluxoDao getDataStatusJsonFormularioFluxoDao() {
        return dataStatusJsonFormularioFluxoDao;
    }

    public DataStatusJsonCanalDao getDataStatusJsonCanalDao() {
        return dataStatusJsonCanalDao;
    }

    public DataStatusJsonDiretoriaDao getDataStatusJsonDiretoriaDao() {
        return dataStatusJsonDiretoriaDao;
    }

    public DataStatusJsonFilialDao getDataStatusJsonFilialDao() {
        return dataStatusJsonFilialDao;
    }

    public DataStatusJsonRegionalDao getDataStatusJsonRegionalDao() {
        return dataStatusJsonRegionalDao;
    }

    public DataStatusJsonUsuarioCanalDao getDataStatusJsonUsuarioCanalDao() {
        return dataStatusJsonUsuarioCanalDao;
    }

    public DataStatusJsonUsuarioDiretoriaDao getDataStatusJsonUsuarioDiretoriaDao() {
        return dataStatusJsonUsuarioDiretoriaDao;
    }

    public DataStatusJsonUsuarioFilialDao getDataStatusJsonUsuarioFilialDao() {
        return dataStatusJsonUsuarioFilialDao;
    }

    public DataStatusJsonUsuarioRegionalDao getDataStatusJsonUsuarioRegionalDao() {
        return dataStatusJsonUsuarioRegionalDao;
    }

    public DataStatusJsonObjetoProdutoDao getDataStatusJsonObjetoProdutoDao() {
        return dataStatusJsonObjetoProdutoDao;
    }

    public DataStatusJsonAreaDao getDataStatusJsonAreaDao() {
        return dataStatusJsonAreaDao;
    }

    public DataStatusJsonClienteDao getDataStatusJsonClienteDao() {
        return dataStatusJsonClienteDao;
    }

    public DataStatusMetodoDao getDataStatusMetodoDao() {
        return dataStatusMetodoDao;
    }

    public DataStatusCategoriaSubCategoriaDao getDataStatusCategoriaSubCategoriaDao() {
        return dataStatusCategoriaSubCategoriaDao;
    }

    public DataStatusSubCategoriaMarcaDao getDataStatusSubCategoriaMarcaDao() {
        return dataStatusSubCategoriaMarcaDao;
    }

    public DataStatusDivulgacaoProdutoDao getDataStatusDivulgacaoProdutoDao() {
        return dataStatusDivulgacaoProdutoDao;
    }

    public DataStatusDivulgacaoProdutoTipoDivulgacaoDao getDataStatusDivulgacaoProdutoTipoDivulgacaoDao() {
        return dataStatusDivulgacaoProdutoTipoDivulgacaoDao;
    }

    public DataStatusUsuarioClienteDao getDataStatusUsuarioClienteDao() {
        return dataStatusUsuarioClienteDao;
    }

    public DataStatusQuestionarioItemDao getDataStatusQuestionarioItemDao() {
        return dataStatusQuestionarioItemDao;
    }

    public DataStatusUsuarioClienteAgendaDao getDataStatusUsuarioClienteAgendaDao() {
        return dataStatusUsuarioClienteAgendaDao;
    }

    public DataStatusRegraDao getDataStatusRegraDao() {
        return dataStatusRegraDao;
    }

    public DataStatusSubFuncionalidadeDao getDataStatusSubFuncionalidadeDao() {
        return dataStatusSubFuncionalidadeDao;
    }

    public DataStatusHistoricoAvaliacaoDao getDataStatusHistoricoAvaliacaoDao() {
        return dataStatusHistoricoAvaliacaoDao;
    }

    public DataStatusMidiaDao getDataStatusMidiaDao() {
        return dataStatusMidiaDao;
    }

    public DataStatusMinhaLinhaTempoDao getDataStatusMinhaLinhaTempoDao() {
        return dataStatusMinhaLinhaTempoDao;
    }

    public DataStatusMinhasContribuicoesDao getDataStatusMinhasContribuicoesDao() {
        return dataStatusMinhasContribuicoesDao;
    }

    public DataStatusTabsMidiaDao getDataStatusTabsMidiaDao() {
        return dataStatusTabsMidiaDao;
    }

    public DataStatusNoticiaDao getDataStatusNoticiaDao() {
        return dataStatusNoticiaDao;
    }

    public DataStatusClienteRealizadoSemanaDao getDataStatusClienteRealizadoSemanaDao() {
        return dataStatusClienteRealizadoSemanaDao;
    }

    public DataStatusLocalizacaoUsuarioDao getDataStatusLocalizacaoUsuarioDao() {
        return dataStatusLocalizacaoUsuarioDao;
    }

    public DataStatusDuvidaFrequenteDao getDataStatusDuvidaFrequenteDao() {
        return dataStatusDuvidaFrequenteDao;
    }

    public DataStatusChamadoDao getDataStatusChamadoDao() {
        return dataStatusChamadoDao;
    }

    public DataStatusDeslocamentoDao getDataStatusDeslocamentoDao() {
        return dataStatusDeslocamentoDao;
    }

    public DataStatusValorDao getDataStatusValorDao() {
        return dataStatusValorDao;
    }

    public DataStatusRotasUsuarioDao getDataStatusRotasUsuarioDao() {
        return dataStatusRotasUsuarioDao;
    }

    public DataStatusAplicativoEmbarcadoDao getDataStatusAplicativoEmbarcadoDao() {
        return dataStatusAplicativoEmbarcadoDao;
    }

    public DataStatusSegmentoDao getDataStatusSegmentoDao() {
        return dataStatusSegmentoDao;
    }

    public DataStatusEstadoDao getDataStatusEstadoDao() {
        return dataStatusEstadoDao;
    }

    public DataStatusClienteBDObtarixDao getDataStatusClienteBDObtarixDao() {
        return dataStatusClienteBDObtarixDao;
    }

    public DataStatusFormularioPaiFilhoDao getDataStatusFormularioPaiFilhoDao() {
        return dataStatusFormularioPaiFilhoDao;
    }

    public DataStatusDescontoDao getDataStatusDescontoDao() {
        return dataStatusDescontoDao;
    }

    public DataStatusTabsPedidoDao getDataStatusTabsPedidoDao() {
        return dataStatusTabsPedidoDao;
    }

    public DataStatusPedidoDao getDataStatusPedidoDao() {
        return dataStatusPedidoDao;
    }

    public DataStatusCondicaoPagamentoDao getDataStatusCondicaoPagamentoDao() {
        return dataStatusCondicaoPagamentoDao;
    }

    public DataStatusObjetoProdutoPrecoDao getDataStatusObjetoProdutoPrecoDao() {
        return dataStatusObjetoProdutoPrecoDao;
    }

    public DataStatusEstoqueDao getDataStatusEstoqueDao() {
        return dataStatusEstoqueDao;
    }

    public DataStatusLogisticaDao getDataStatusLogisticaDao() {
        return dataStatusLogisticaDao;
    }

    public DataStatusSugestaoPedidoDao getDataStatusSugestaoPedidoDao() {
        return dataStatusSugestaoPedidoDao;
    }

    public DataStatusExtratoFinanceiroDao getDataStatusExtratoFinanceiroDao() {
        return dataStatusExtratoFinanceiroDao;
    }

    public DataStatusUsuarioChatDao getDataStatusUsuarioChatDao() {
        return dataStatusUsuarioChatDao;
    }

    public DataStatusQuestionarioHierarquiaDao getDataStatusQuestionarioHierarquiaDao() {
        return dataStatusQuestionarioHierarquiaDao;
    }

    public DataStatusTipologiaDao getDataStatusTipologiaDao() {
        return dataStatusTipologiaDao;
    }

    public DataStatusAlertaDao getDataStatusAlertaDao() {
        return dataStatusAlertaDao;
    }

    public DataStatusAgendaCalendarioDao getDataStatusAgendaCalendarioDao() {
        return dataStatusAgendaCalendarioDao;
    }

    public DataStatusMetodoEstruturaDao getDataStatusMetodoEstruturaDao() {
        return dataStatusMetodoEstruturaDao;
    }

    public DataStatusTipoAgendaJustificativaDao getDataStatusTipoAgendaJustificativaDao() {
        return dataStatusTipoAgendaJustificativaDao;
    }

    public DataStatusFormularioItemDao getDataStatusFormularioItemDao() {
        return dataStatusFormularioItemDao;
    }

    public DataStatusAtividadeDao getDataStatusAtividadeDao() {
        return dataStatusAtividadeDao;
    }

    public DataStatusAtendimentoDao getDataStatusAtendimentoDao() {
        return dataStatusAtendimentoDao;
    }

    public DataStatusPainelEquipeDao getDataStatusPainelEquipeDao() {
        return dataStatusPainelEquipeDao;
    }

    public DataStatusPainelEquipeDetalheDao getDataStatusPainelEquipeDetalheDao() {
        return dataStatusPainelEquipeDetalheDao;
    }

    public DataStatusClienteFormularioDao getDataStatusClienteFormularioDao() {
        return dataStatusClienteFormularioDao;
    }

    public DataStatusApontamentoSubordinadoDao getDataStatusApontamentoSubordinadoDao() {
        return dataStatusApontamentoSubordinadoDao;
    }

    public DataStatusApontamentoSubordinadosDetalheDao getDataStatusApontamentoSubordinadosDetalheDao() {
        return dataStatusApontamentoSubordinadosDetalheDao;
    }

    public DataStatusTipoDeslocamentoAprovacaoDao getDataStatusTipoDeslocamentoAprovacaoDao() {
        return dataStatusTipoDeslocamentoAprovacaoDao;
    }

    public DataStatusControleHoraUsuarioAtividadeDao getDataStatusControleHoraUsuarioAtividadeDao() {
        return dataStatusControleHoraUsuarioAtividadeDao;
    }

    public DataStatusHumorHistoricoDao getDataStatusHumorHistoricoDao() {
        return dataStatusHumorHistoricoDao;
    }

    public DataStatusTipoRotaJustificativaDao getDataStatusTipoRotaJustificativaDao() {
        return dataStatusTipoRotaJustificativaDao;
    }

    public DataStatusNivelGameDao getDataStatusNivelGameDao() {
        return dataStatusNivelGameDao;
    }

    public DataStatusDiaAgendaUsuarioDao getDataStatusDiaAgendaUsuarioDao() {
        return dataStatusDiaAgendaUsuarioDao;
    }

    public DataStatusRelatorioMetaIndicadorDao getDataStatusRelatorioMetaIndicadorDao() {
        return dataStatusRelatorioMetaIndicadorDao;
    }

    public DataStatusLeadDao getDataStatusLeadDao() {
        return dataStatusLeadDao;
    }

    public DataStatusLeadProdutoInteresseDao getDataStatusLeadProdutoInteresseDao() {
        return dataStatusLeadProdutoInteresseDao;
    }

    public DataStatusTipoAtividadeLeadDao getDataStatusTipoAtividadeLeadDao() {
        return dataStatusTipoAtividadeLeadDao;
    }

    public DataStatusProdutoLeadDao getDataStatusProdutoLeadDao() {
        return dataStatusProdutoLeadDao;
    }

    public DataStatusHistoricoLeadDao getDataStatusHistoricoLeadDao() {
        return dataStatusHistoricoLeadDao;
    }

    public DataStatusTipoFaseLeadDao getDataStatusTipoFaseLeadDao() {
        return dataStatusTipoFaseLeadDao;
    }

    public DataStatusTipoOrigemLeadDao getDataStatusTipoOrigemLeadDao() {
        return dataStatusTipoOrigemLeadDao;
    }

    public DataStatusPerformanceUsuarioDao getDataStatusPerformanceUsuarioDao() {
        return dataStatusPerformanceUsuarioDao;
    }

    public DataStatusPerformanceUsuarioDetalheDao getDataStatusPerformanceUsuarioDetalheDao() {
        return dataStatusPerformanceUsuarioDetalheDao;
    }

    public DataStatusMetaIndicadorSinteticoUsuarioDao getDataStatusMetaIndicadorSinteticoUsuarioDao() {
        return dataStatusMetaIndicadorSinteticoUsuarioDao;
    }

    public DataStatusPlanoAcaoDao getDataStatusPlanoAcaoDao() {
        return dataStatusPlanoAcaoDao;
    }

    public DataStatusCursoDao getDataStatusCursoDao() {
        return dataStatusCursoDao;
    }

    public DataStatusTurmaDao getDataStatusTurmaDao() {
        return dataStatusTurmaDao;
    }

    public DataStatusAlunoDao getDataStatusAlunoDao() {
        return dataStatusAlunoDao;
    }

    public DataStatusCheckFuncionalidadeDao getDataStatusCheckFuncionalidadeDao() {
        return dataStatusCheckFuncionalidadeDao;
    }

    public DataStatusChamadaDao getDataStatusChamadaDao() {
        return dataStatusChamadaDao;
    }

    public DataStatusEtapaModuloCursoDao getDataStatusEtapaModuloCursoDao() {
        return dataStatusEtapaModuloCursoDao;
    }

    public DataStatusRetornaDataUltimaPesquisaDao getDataStatusRetornaDataUltimaPesquisaDao() {
        return dataStatusRetornaDataUltimaPesquisaDao;
    }

    public DataStatusHistoricoLeadAgendadoDao getDataStatusHistoricoLeadAgendadoDao() {
        return dataStatusHistoricoLeadAgendadoDao;
    }

    public DataStatusCalculoMetaDao getDataStatusCalculoMetaDao() {
        return dataStatusCalculoMetaDao;
    }

    public DataStatusProdutoLeadArquivoDao getDataStatusProdutoLeadArquivoDao() {
        return dataStatusProdutoLeadArquivoDao;
    }

    public DataStatusMaterialDao getDataStatusMaterialDao() {
        return dataStatusMaterialDao;
    }

    public DataStatusSolicitacaoMaterialDao getDataStatusSolicitacaoMaterialDao() {
        return dataStatusSolicitacaoMaterialDao;
    }

    public DataStatusAvaliacaoStatusDao getDataStatusAvaliacaoStatusDao() {
        return dataStatusAvaliacaoStatusDao;
    }

    public DataStatusStatusSolicitacaoMaterialDao getDataStatusStatusSolicitacaoMaterialDao() {
        return dataStatusStatusSolicitacaoMaterialDao;
    }

    public DataStatusLocalFacilitiesDao getDataStatusLocalFacilitiesDao() {
        return dataStatusLocalFacilitiesDao;
    }

    public DataStatusLocalFacilitiesFormularioDao getDataStatusLocalFacilitiesFormularioDao() {
        return dataStatusLocalFacilitiesFormularioDao;
    }

    public DataStatusPerformanceHierarquiaDao getDataStatusPerformanceHierarquiaDao() {
        return dataStatusPerformanceHierarquiaDao;
    }

    public DataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao getDataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao() {
        return dataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao;
    }

    public DataStatusGraficoAvaliacaoAlunoDao getDataStatusGraficoAvaliacaoAlunoDao() {
        return dataStatusGraficoAvaliacaoAlunoDao;
    }

    public DataStatusMetaApuracaoDao getDataStatusMetaApuracaoDao() {
        return dataStatusMetaApuracaoDao;
    }

    public DataStatusIndicadorPerformanceAjudaDao getDataStatusIndicadorPerformanceAjudaDao() {
        return dataStatusIndicadorPerformanceAjudaDao;
    }

    public DataStatusMetodologiaDao getDataStatusMetodologiaDao() {
        return dataStatusMetodologiaDao;
    }

    public DataStatusTipoTabRepositorioMidiaDao getDataStatusTipoTabRepositorioMidiaDao() {
        return dataStatusTipoTabRepositorioMidiaDao;
    }

    public DataStatusRepositorioMidiaDao getDataStatusRepositorioMidiaDao() {
        return dataStatusRepositorioMidiaDao;
    }

    public DataStatusPlanoAulaDao getDataStatusPlanoAulaDao() {
        return dataStatusPlanoAulaDao;
    }

    public DataStatusMetaClienteDao getDataStatusMetaClienteDao() {
        return dataStatusMetaClienteDao;
    }

    public DataStatusFormularioRealizadoDiaDao getDataStatusFormularioRealizadoDiaDao() {
        return dataStatusFormularioRealizadoDiaDao;
    }

    public DataStatusEtapaModuloCursoGabaritoDao getDataStatusEtapaModuloCursoGabaritoDao() {
        return dataStatusEtapaModuloCursoGabaritoDao;
    }

    public DataStatusUsuarioClienteAgendaEfetividadeDao getDataStatusUsuarioClienteAgendaEfetividadeDao() {
        return dataStatusUsuarioClienteAgendaEfetividadeDao;
    }

    public DataStatusAprovarAgendaJustificativaDao getDataStatusAprovarAgendaJustificativaDao() {
        return dataStatusAprovarAgendaJustificativaDao;
    }

    public DataStatusMetaDao getDataStatusMetaDao() {
        return dataStatusMetaDao;
    }

    public DataStatusJsonHistoricoUltimoCoachingDao getDataStatusJsonHistoricoUltimoCoachingDao() {
        return dataStatusJsonHistoricoUltimoCoachingDao;
    }

    public DataStatusJsonEstoqueEpiDao getDataStatusJsonEstoqueEpiDao() {
        return dataStatusJsonEstoqueEpiDao;
    }

    public DataStatusJsonFacilitiesCronogramaDao getDataStatusJsonFacilitiesCronogramaDao() {
        return dataStatusJsonFacilitiesCronogramaDao;
    }

    public DataStatusMaterialBandeiraDao getDataStatusMaterialBandeiraDao() {
        return dataStatusMaterialBandeiraDao;
    }

    public DataStatusSolicitacaoMaterialRealizadoMesDao getDataStatusSolicitacaoMaterialRealizadoMesDao() {
        return dataStatusSolicitacaoMaterialRealizadoMesDao;
    }

    public DataStatusGrupoProdutoCompletoDao getDataStatusGrupoProdutoCompletoDao() {
        return dataStatusGrupoProdutoCompletoDao;
    }

    public DataStatusFormularioCategoriaDao getDataStatusFormularioCategoriaDao() {
        return dataStatusFormularioCategoriaDao;
    }

    public DataStatusHistoricoUltimoPdvIdealDao getDataStatusHistoricoUltimoPdvIdealDao() {
        return dataStatusHistoricoUltimoPdvIdealDao;
    }

    public DataStatusJsonFilialSubordinadoDao getDataStatusJsonFilialSubordinadoDao() {
        return dataStatusJsonFilialSubordinadoDao;
    }

    public DataStatusQuestionarioRealizadoPeriodoDao getDataStatusQuestionarioRealizadoPeriodoDao() {
        return dataStatusQuestionarioRealizadoPeriodoDao;
    }

    public DataStatusProdutoImpostoDao getDataStatusProdutoImpostoDao() {
        return dataStatusProdutoImpostoDao;
    }

    public DataStatusProdutoPrecoClienteDao getDataStatusProdutoPrecoClienteDao() {
        return dataStatusProdutoPrecoClienteDao;
    }

    public DataStatusUsuarioMultiplaEscolhaDao getDataStatusUsuarioMultiplaEscolhaDao() {
        return dataStatusUsuarioMultiplaEscolhaDao;
    }

    public DataStatusContatoEscolaDao getDataStatusContatoEscolaDao() {
        return dataStatusContatoEscolaDao;
    }

    public DataStatusMetaMatinalDetalhadoDao getDataStatusMetaMatinalDetalhadoDao() {
        return dataStatusMetaMatinalDetalhadoDao;
    }

    public DataStatusMetaMatinalResumoDao getDataStatusMetaMatinalResumoDao() {
        return dataStatusMetaMatinalResumoDao;
    }

    public DataStatusVerbaDao getDataStatusVerbaDao() {
        return dataStatusVerbaDao;
    }

    public DataStatusTabAvaliacaoDao getDataStatusTabAvaliacaoDao() {
        return dataStatusTabAvaliacaoDao;
    }

    public DataStatusEstoqueProdutoPedidoDao getDataStatusEstoqueProdutoPedidoDao() {
        return dataStatusEstoqueProdutoPedidoDao;
    }

    public DataStatusTabStatusTarefaDao getDataStatusTabStatusTarefaDao() {
        return dataStatusTabStatusTarefaDao;
    }

    public DataStatusDashboardCronogramaTarefaDao getDataStatusDashboardCronogramaTarefaDao() {
        return dataStatusDashboardCronogramaTarefaDao;
    }

    public DataStatusImagemRespostaCronogramaDao getDataStatusImagemRespostaCronogramaDao() {
        return dataStatusImagemRespostaCronogramaDao;
    }

    public DataStatusBonusVendasDao getDataStatusBonusVendasDao() {
        return dataStatusBonusVendasDao;
    }

    public DataStatusClienteUsuarioLogadoDao getDataStatusClienteUsuarioLogadoDao() {
        return dataStatusClienteUsuarioLogadoDao;
    }

    public DataStatusFacilitiesCronogramaFormularioDao getDataStatusFacilitiesCronogramaFormularioDao() {
        return dataStatusFacilitiesCronogramaFormularioDao;
    }

    public DataStatusQuestionarioRealizadoDao getDataStatusQuestionarioRealizadoDao() {
        return dataStatusQuestionarioRealizadoDao;
    }

    public DataStatusProcessoRetornoDao getDataStatusProcessoRetornoDao() {
        return dataStatusProcessoRetornoDao;
    }

    public DataStatusProcessoAtividadeRetornoDao getDataStatusProcessoAtividadeRetornoDao() {
        return dataStatusProcessoAtividadeRetornoDao;
    }

    public DataStatusAgendaAlunoSportsAppDao getDataStatusAgendaAlunoSportsAppDao() {
        return dataStatusAgendaAlunoSportsAppDao;
    }

    public DataStatusVerificaObrigatoriedadeFormularioDao getDataStatusVerificaObrigatoriedadeFormularioDao() {
        return dataStatusVerificaObrigatoriedadeFormularioDao;
    }

    public LoginDao getLoginDao() {
        return loginDao;
    }

    public UsuarioLogadoDao getUsuarioLogadoDao() {
        return usuarioLogadoDao;
    }

    public SubordinadoDao getSubordinadoDao() {
        return subordinadoDao;
    }

    public FormularioDao getFormularioDao() {
        return formularioDao;
    }

    public QuestionarioDao getQuestionarioDao() {
        return questionarioDao;
    }

    public QuestionarioCriterioDao getQuestionarioCriterioDao() {
        return questionarioCriterioDao;
    }

    public FormularioFluxoDao getFormularioFluxoDao() {
        return formularioFluxoDao;
    }

    public OperationDao getOperationDao() {
        return operationDao;
    }

    public CanalDao getCanalDao() {
        return canalDao;
    }

    public DiretoriaDao getDiretoriaDao() {
        return diretoriaDao;
    }

    public FilialDao getFilialDao() {
        return filialDao;
    }

    public RegionalDao getRegionalDao() {
        return regionalDao;
    }

    public UsuarioCanalDao getUsuarioCanalDao() {
        return usuarioCanalDao;
    }

    public UsuarioDiretoriaDao getUsuarioDiretoriaDao() {
        return usuarioDiretoriaDao;
    }

    public UsuarioFilialDao getUsuarioFilialDao() {
        return usuarioFilialDao;
    }

    public UsuarioRegionalDao getUsuarioRegionalDao() {
        return usuarioRegionalDao;
    }

    public ObjetoProdutoDao getObjetoProdutoDao() {
        return objetoProdutoDao;
    }

    public AreaFuncionalidadeDao getAreaFuncionalidadeDao() {
        return areaFuncionalidadeDao;
    }

    public ClienteDao getClienteDao() {
        return clienteDao;
    }

    public AvaliacaoDao getAvaliacaoDao() {
        return avaliacaoDao;
    }

    public AvaliacaoClienteDao getAvaliacaoClienteDao() {
        return avaliacaoClienteDao;
    }

    public AvaliacaoClienteQuestionarioDao getAvaliacaoClienteQuestionarioDao() {
        return avaliacaoClienteQuestionarioDao;
    }

    public AvaliacaoClienteQuestionarioItemDao getAvaliacaoClienteQuestionarioItemDao() {
        return avaliacaoClienteQuestionarioItemDao;
    }

    public AvaliacaoImagemDao getAvaliacaoImagemDao() {
        return avaliacaoImagemDao;
    }

    public CategoriaSubCategoriaDao getCategoriaSubCategoriaDao() {
        return categoriaSubCategoriaDao;
    }

    public SubCategoriaMarcaDao getSubCategoriaMarcaDao() {
        return subCategoriaMarcaDao;
    }

    public DivulgacaoProdutoDao getDivulgacaoProdutoDao() {
        return divulgacaoProdutoDao;
    }

    public DivulgacaoProdutoTipoDivulgacaoDao getDivulgacaoProdutoTipoDivulgacaoDao() {
        return divulgacaoProdutoTipoDivulgacaoDao;
    }

    public UsuarioClienteDao getUsuarioClienteDao() {
        return usuarioClienteDao;
    }

    public AvaliacaoQuestionarioDao getAvaliacaoQuestionarioDao() {
        return avaliacaoQuestionarioDao;
    }

    public AvaliacaoRetornoDao getAvaliacaoRetornoDao() {
        return avaliacaoRetornoDao;
    }

    public AvaliacaoRetornoDetalhadoDao getAvaliacaoRetornoDetalhadoDao() {
        return avaliacaoRetornoDetalhadoDao;
    }

    public AvaliacaoRetornoDetalhadoQuestionarioDao getAvaliacaoRetornoDetalhadoQuestionarioDao() {
        return avaliacaoRetornoDetalhadoQuestionarioDao;
    }

    public VersaoAppDao getVersaoAppDao() {
        return versaoAppDao;
    }

    public AvaliacaoQuestionarioItemDao getAvaliacaoQuestionarioItemDao() {
        return avaliacaoQuestionarioItemDao;
    }

    public QuestionarioItemDao getQuestionarioItemDao() {
        return questionarioItemDao;
    }

    public UsuarioClienteAgendaDao getUsuarioClienteAgendaDao() {
        return usuarioClienteAgendaDao;
    }

    public RegraDao getRegraDao() {
        return regraDao;
    }

    public SubFuncionalidadeDao getSubFuncionalidadeDao() {
        return subFuncionalidadeDao;
    }

    public HistoricoAvaliacaoDao getHistoricoAvaliacaoDao() {
        return historicoAvaliacaoDao;
    }

    public HistoricoAvaliacaoDetalheDao getHistoricoAvaliacaoDetalheDao() {
        return historicoAvaliacaoDetalheDao;
    }

    public HistoricoAvaliacaoSubDetalheDao getHistoricoAvaliacaoSubDetalheDao() {
        return historicoAvaliacaoSubDetalheDao;
    }

    public MidiaDao getMidiaDao() {
        return midiaDao;
    }

    public MinhaLinhaTempoDao getMinhaLinhaTempoDao() {
        return minhaLinhaTempoDao;
    }

    public MinhaLinhaTempoDetalheDao getMinhaLinhaTempoDetalheDao() {
        return minhaLinhaTempoDetalheDao;
    }

    public MinhasContribuicoesDao getMinhasContribuicoesDao() {
        return minhasContribuicoesDao;
    }

    public TabsMidiaDao getTabsMidiaDao() {
        return tabsMidiaDao;
    }

    public NoticiaDao getNoticiaDao() {
        return noticiaDao;
    }

    public TrackerDao getTrackerDao() {
        return trackerDao;
    }

    public DeslocamentoDao getDeslocamentoDao() {
        return deslocamentoDao;
    }

    public LocalIntermediarioDao getLocalIntermediarioDao() {
        return localIntermediarioDao;
    }

    public ClienteRealizadoSemanaDao getClienteRealizadoSemanaDao() {
        return clienteRealizadoSemanaDao;
    }

    public LocalizacaoUsuarioDao getLocalizacaoUsuarioDao() {
        return localizacaoUsuarioDao;
    }

    public LocalizacaoUsuarioDetalheDao getLocalizacaoUsuarioDetalheDao() {
        return localizacaoUsuarioDetalheDao;
    }

    public DuvidaFrequenteDao getDuvidaFrequenteDao() {
        return duvidaFrequenteDao;
    }

    public ChamadoDao getChamadoDao() {
        return chamadoDao;
    }

    public ChamadoAnexoDao getChamadoAnexoDao() {
        return chamadoAnexoDao;
    }

    public IndicadoresUsuarioLogadoDao getIndicadoresUsuarioLogadoDao() {
        return indicadoresUsuarioLogadoDao;
    }

    public IndicadoresDetalheUsuarioLogadoDao getIndicadoresDetalheUsuarioLogadoDao() {
        return indicadoresDetalheUsuarioLogadoDao;
    }

    public ValorDao getValorDao() {
        return valorDao;
    }

    public DetalheApontamentoDao getDetalheApontamentoDao() {
        return detalheApontamentoDao;
    }

    public SincronismoDao getSincronismoDao() {
        return sincronismoDao;
    }

    public RotaUsuarioDao getRotaUsuarioDao() {
        return rotaUsuarioDao;
    }

    public RotaClienteDao getRotaClienteDao() {
        return rotaClienteDao;
    }

    public RotaRespostaDao getRotaRespostaDao() {
        return rotaRespostaDao;
    }

    public RotaClienteRespostaDao getRotaClienteRespostaDao() {
        return rotaClienteRespostaDao;
    }

    public RotaClienteQuestionarioRespostaDao getRotaClienteQuestionarioRespostaDao() {
        return rotaClienteQuestionarioRespostaDao;
    }

    public AplicativoEmbarcadoDao getAplicativoEmbarcadoDao() {
        return aplicativoEmbarcadoDao;
    }

    public ClienteHunterDao getClienteHunterDao() {
        return clienteHunterDao;
    }

    public ContatoHunterDao getContatoHunterDao() {
        return contatoHunterDao;
    }

    public EnderecoHunterDao getEnderecoHunterDao() {
        return enderecoHunterDao;
    }

    public ReferenciaComercialHunterDao getReferenciaComercialHunterDao() {
        return referenciaComercialHunterDao;
    }

    public ClienteProspeccaoHunterDao getClienteProspeccaoHunterDao() {
        return clienteProspeccaoHunterDao;
    }

    public ClienteProspeccaoQuestionarioHunterDao getClienteProspeccaoQuestionarioHunterDao() {
        return clienteProspeccaoQuestionarioHunterDao;
    }

    public ClienteProspeccaoItemHunterDao getClienteProspeccaoItemHunterDao() {
        return clienteProspeccaoItemHunterDao;
    }

    public SegmentoDao getSegmentoDao() {
        return segmentoDao;
    }

    public EstadoDao getEstadoDao() {
        return estadoDao;
    }

    public CidadeDao getCidadeDao() {
        return cidadeDao;
    }

    public ClienteBDObtarixDao getClienteBDObtarixDao() {
        return clienteBDObtarixDao;
    }

    public FormularioPaiFilhoDao getFormularioPaiFilhoDao() {
        return formularioPaiFilhoDao;
    }

    public AssuntoDuvidasFrequentesDao getAssuntoDuvidasFrequentesDao() {
        return assuntoDuvidasFrequentesDao;
    }

    public PedidoDao getPedidoDao() {
        return pedidoDao;
    }

    public PedidoItemRequisicaoDao getPedidoItemRequisicaoDao() {
        return pedidoItemRequisicaoDao;
    }

    public PedidoAprovacaoDao getPedidoAprovacaoDao() {
        return pedidoAprovacaoDao;
    }

    public PedidoItemDescontoRequisicaoDao getPedidoItemDescontoRequisicaoDao() {
        return pedidoItemDescontoRequisicaoDao;
    }

    public DescontoDao getDescontoDao() {
        return descontoDao;
    }

    public PedidoEstoqueRequisicaoDao getPedidoEstoqueRequisicaoDao() {
        return pedidoEstoqueRequisicaoDao;
    }

    public TabsPedidoDao getTabsPedidoDao() {
        return tabsPedidoDao;
    }

    public CondicaoPagamentoDao getCondicaoPagamentoDao() {
        return condicaoPagamentoDao;
    }

    public ObjetoProdutoPrecoDao getObjetoProdutoPrecoDao() {
        return objetoProdutoPrecoDao;
    }

    public EstoqueDao getEstoqueDao() {
        return estoqueDao;
    }

    public EstoqueItemDao getEstoqueItemDao() {
        return estoqueItemDao;
    }

    public LogisticaDao getLogisticaDao() {
        return logisticaDao;
    }

    public LogisticaItemDao getLogisticaItemDao() {
        return logisticaItemDao;
    }

    public InOutDao getInOutDao() {
        return inOutDao;
    }

    public ItemPedidoObjetoProdutoDao getItemPedidoObjetoProdutoDao() {
        return itemPedidoObjetoProdutoDao;
    }

    public TipoPagamentoDao getTipoPagamentoDao() {
        return tipoPagamentoDao;
    }

    public FaturamentoDao getFaturamentoDao() {
        return faturamentoDao;
    }

    public PedidoPagamentoDao getPedidoPagamentoDao() {
        return pedidoPagamentoDao;
    }

    public SugestaoClienteDao getSugestaoClienteDao() {
        return sugestaoClienteDao;
    }

    public SugestaoProdutoDao getSugestaoProdutoDao() {
        return sugestaoProdutoDao;
    }

    public ExtratoFinanceiroDao getExtratoFinanceiroDao() {
        return extratoFinanceiroDao;
    }

    public ExtratoFinanceiroDetalheDao getExtratoFinanceiroDetalheDao() {
        return extratoFinanceiroDetalheDao;
    }

    public UsuarioChatDao getUsuarioChatDao() {
        return usuarioChatDao;
    }

    public QuestionarioHierarquiaDao getQuestionarioHierarquiaDao() {
        return questionarioHierarquiaDao;
    }

    public NotificacaoDao getNotificacaoDao() {
        return notificacaoDao;
    }

    public ClienteEdicaoDao getClienteEdicaoDao() {
        return clienteEdicaoDao;
    }

    public EnderecoDao getEnderecoDao() {
        return enderecoDao;
    }

    public ContatoDao getContatoDao() {
        return contatoDao;
    }

    public TipologiaDao getTipologiaDao() {
        return tipologiaDao;
    }

    public StatusDao getStatusDao() {
        return statusDao;
    }

    public AlertaDao getAlertaDao() {
        return alertaDao;
    }

    public AgendaJustificativaDao getAgendaJustificativaDao() {
        return agendaJustificativaDao;
    }

    public AgendaJustificativaImagemDao getAgendaJustificativaImagemDao() {
        return agendaJustificativaImagemDao;
    }

    public AgendaCalendarioDao getAgendaCalendarioDao() {
        return agendaCalendarioDao;
    }

    public CheckPointDao getCheckPointDao() {
        return checkPointDao;
    }

    public HistoricoChamadaDao getHistoricoChamadaDao() {
        return historicoChamadaDao;
    }

    public MetodoEstruturaDao getMetodoEstruturaDao() {
        return metodoEstruturaDao;
    }

    public TipoAgendaJustificativaDao getTipoAgendaJustificativaDao() {
        return tipoAgendaJustificativaDao;
    }

    public HistoricoNotificacaoDao getHistoricoNotificacaoDao() {
        return historicoNotificacaoDao;
    }

    public ControladorDao getControladorDao() {
        return controladorDao;
    }

    public FormularioItemDao getFormularioItemDao() {
        return formularioItemDao;
    }

    public AvaliacaoLocalizacaoDao getAvaliacaoLocalizacaoDao() {
        return avaliacaoLocalizacaoDao;
    }

    public AtividadeDao getAtividadeDao() {
        return atividadeDao;
    }

    public ProcessoDao getProcessoDao() {
        return processoDao;
    }

    public ProcessoAtividadeDao getProcessoAtividadeDao() {
        return processoAtividadeDao;
    }

    public ProcessoAtividadeQuestionarioDao getProcessoAtividadeQuestionarioDao() {
        return processoAtividadeQuestionarioDao;
    }

    public ProcessoAtividadeQuestionarioItemDao getProcessoAtividadeQuestionarioItemDao() {
        return processoAtividadeQuestionarioItemDao;
    }

    public AtividadeFormularioDao getAtividadeFormularioDao() {
        return atividadeFormularioDao;
    }

    public AtividadeImagemDao getAtividadeImagemDao() {
        return atividadeImagemDao;
    }

    public AtendimentoDao getAtendimentoDao() {
        return atendimentoDao;
    }

    public AtendimentoDetalheDao getAtendimentoDetalheDao() {
        return atendimentoDetalheDao;
    }

    public PainelEquipeDao getPainelEquipeDao() {
        return painelEquipeDao;
    }

    public PainelEquipeStatusDao getPainelEquipeStatusDao() {
        return painelEquipeStatusDao;
    }

    public PainelEquipeResultadoDao getPainelEquipeResultadoDao() {
        return painelEquipeResultadoDao;
    }

    public PainelEquipeAfastamentoDao getPainelEquipeAfastamentoDao() {
        return painelEquipeAfastamentoDao;
    }

    public PainelEquipeDetalheDao getPainelEquipeDetalheDao() {
        return painelEquipeDetalheDao;
    }

    public ClienteFormularioDao getClienteFormularioDao() {
        return clienteFormularioDao;
    }

    public ApontamentoSubordinadoDao getApontamentoSubordinadoDao() {
        return apontamentoSubordinadoDao;
    }

    public ApontamentoSubordinadosDetalheDao getApontamentoSubordinadosDetalheDao() {
        return apontamentoSubordinadosDetalheDao;
    }

    public DeslocamentoAprovacaoDao getDeslocamentoAprovacaoDao() {
        return deslocamentoAprovacaoDao;
    }

    public TipoDeslocamentoAprovacaoDao getTipoDeslocamentoAprovacaoDao() {
        return tipoDeslocamentoAprovacaoDao;
    }

    public ControleHoraUsuarioAtividadeDao getControleHoraUsuarioAtividadeDao() {
        return controleHoraUsuarioAtividadeDao;
    }

    public SolicitaUsuarioProcessoDao getSolicitaUsuarioProcessoDao() {
        return solicitaUsuarioProcessoDao;
    }

    public RankingDao getRankingDao() {
        return rankingDao;
    }

    public RankingTabDao getRankingTabDao() {
        return rankingTabDao;
    }

    public StatusHumorDao getStatusHumorDao() {
        return statusHumorDao;
    }

    public HumorDao getHumorDao() {
        return humorDao;
    }

    public HumorHistoricoDao getHumorHistoricoDao() {
        return humorHistoricoDao;
    }

    public PerfilRankingDao getPerfilRankingDao() {
        return perfilRankingDao;
    }

    public ConquistaGameDao getConquistaGameDao() {
        return conquistaGameDao;
    }

    public RotaImagemRespostaDao getRotaImagemRespostaDao() {
        return rotaImagemRespostaDao;
    }

    public RotaClienteQuestionarioItemRespostaDao getRotaClienteQuestionarioItemRespostaDao() {
        return rotaClienteQuestionarioItemRespostaDao;
    }

    public TipoRotaJustificativaDao getTipoRotaJustificativaDao() {
        return tipoRotaJustificativaDao;
    }

    public RotaJustificativaDao getRotaJustificativaDao() {
        return rotaJustificativaDao;
    }

    public NivelGameDao getNivelGameDao() {
        return nivelGameDao;
    }

    public DetalheRankingUsuarioDao getDetalheRankingUsuarioDao() {
        return detalheRankingUsuarioDao;
    }

    public DetalheRankingTabDao getDetalheRankingTabDao() {
        return detalheRankingTabDao;
    }

    public DetalheRankingDetalheDao getDetalheRankingDetalheDao() {
        return detalheRankingDetalheDao;
    }

    public DiaAgendaUsuarioDao getDiaAgendaUsuarioDao() {
        return diaAgendaUsuarioDao;
    }

    public RelatorioMetaTipoIndicadorDao getRelatorioMetaTipoIndicadorDao() {
        return relatorioMetaTipoIndicadorDao;
    }

    public RelatorioMetaIndicadorDao getRelatorioMetaIndicadorDao() {
        return relatorioMetaIndicadorDao;
    }

    public LeadDao getLeadDao() {
        return leadDao;
    }

    public LeadProdutoInteresseDao getLeadProdutoInteresseDao() {
        return leadProdutoInteresseDao;
    }

    public TipoAtividadeLeadDao getTipoAtividadeLeadDao() {
        return tipoAtividadeLeadDao;
    }

    public ProdutoLeadDao getProdutoLeadDao() {
        return produtoLeadDao;
    }

    public HistoricoLeadDao getHistoricoLeadDao() {
        return historicoLeadDao;
    }

    public TipoFaseLeadDao getTipoFaseLeadDao() {
        return tipoFaseLeadDao;
    }

    public TipoOrigemLeadDao getTipoOrigemLeadDao() {
        return tipoOrigemLeadDao;
    }

    public PerformanceUsuarioDao getPerformanceUsuarioDao() {
        return performanceUsuarioDao;
    }

    public RelatorioDetalhePesquisaIndicadorDao getRelatorioDetalhePesquisaIndicadorDao() {
        return relatorioDetalhePesquisaIndicadorDao;
    }

    public PerformanceUsuarioDetalheDao getPerformanceUsuarioDetalheDao() {
        return performanceUsuarioDetalheDao;
    }

    public PerformanceUsuarioDetalheClienteDao getPerformanceUsuarioDetalheClienteDao() {
        return performanceUsuarioDetalheClienteDao;
    }

    public MetaIndicadorSinteticoUsuarioDao getMetaIndicadorSinteticoUsuarioDao() {
        return metaIndicadorSinteticoUsuarioDao;
    }

    public MetaIndicadorSinteticoUsuarioDetalhadoDao getMetaIndicadorSinteticoUsuarioDetalhadoDao() {
        return metaIndicadorSinteticoUsuarioDetalhadoDao;
    }

    public PlanoAcaoDao getPlanoAcaoDao() {
        return planoAcaoDao;
    }

    public CursoDao getCursoDao() {
        return cursoDao;
    }

    public TurmaDao getTurmaDao() {
        return turmaDao;
    }

    public AlunoDao getAlunoDao() {
        return alunoDao;
    }

    public CheckFuncionalidadeDao getCheckFuncionalidadeDao() {
        return checkFuncionalidadeDao;
    }

    public ChamadaDao getChamadaDao() {
        return chamadaDao;
    }

    public ChamadaAlunoDao getChamadaAlunoDao() {
        return chamadaAlunoDao;
    }

    public EtapaModuloCursoDao getEtapaModuloCursoDao() {
        return etapaModuloCursoDao;
    }

    public ProgressoEtapaModuloCursoDao getProgressoEtapaModuloCursoDao() {
        return progressoEtapaModuloCursoDao;
    }

    public ProgressoEtapaModuloCursoQuestionarioDao getProgressoEtapaModuloCursoQuestionarioDao() {
        return progressoEtapaModuloCursoQuestionarioDao;
    }

    public ProgressoEtapaModuloCursoQuestionarioItemDao getProgressoEtapaModuloCursoQuestionarioItemDao() {
        return progressoEtapaModuloCursoQuestionarioItemDao;
    }

    public PerfilAlunoDao getPerfilAlunoDao() {
        return perfilAlunoDao;
    }

    public PerformanceAlunoDao getPerformanceAlunoDao() {
        return performanceAlunoDao;
    }

    public PerformanceAlunoIndicadorDao getPerformanceAlunoIndicadorDao() {
        return performanceAlunoIndicadorDao;
    }

    public AntopometricaAlunoIndicadorDao getAntopometricaAlunoIndicadorDao() {
        return antopometricaAlunoIndicadorDao;
    }

    public TecnicaAlunoIndicadoDao getTecnicaAlunoIndicadoDao() {
        return tecnicaAlunoIndicadoDao;
    }

    public FisicaAlunoIndicadorDao getFisicaAlunoIndicadorDao() {
        return fisicaAlunoIndicadorDao;
    }

    public ObservacaoMedicaDao getObservacaoMedicaDao() {
        return observacaoMedicaDao;
    }

    public AvaliacaoPerformanceDao getAvaliacaoPerformanceDao() {
        return avaliacaoPerformanceDao;
    }

    public AvaliacaoPerformanceAlunoDao getAvaliacaoPerformanceAlunoDao() {
        return avaliacaoPerformanceAlunoDao;
    }

    public AvaliacaoPerformanceAlunoIndicadorDao getAvaliacaoPerformanceAlunoIndicadorDao() {
        return avaliacaoPerformanceAlunoIndicadorDao;
    }

    public RetornaDataUltimaPesquisaDao getRetornaDataUltimaPesquisaDao() {
        return retornaDataUltimaPesquisaDao;
    }

    public FiltroDao getFiltroDao() {
        return filtroDao;
    }

    public HistoricoLeadAgendadoDao getHistoricoLeadAgendadoDao() {
        return historicoLeadAgendadoDao;
    }

    public RelatorioCalculoMetaDao getRelatorioCalculoMetaDao() {
        return relatorioCalculoMetaDao;
    }

    public RelatorioCalculoMetaDetalheDao getRelatorioCalculoMetaDetalheDao() {
        return relatorioCalculoMetaDetalheDao;
    }

    public CalculoMetaSinteticoDao getCalculoMetaSinteticoDao() {
        return calculoMetaSinteticoDao;
    }

    public LeadArquivoDao getLeadArquivoDao() {
        return leadArquivoDao;
    }

    public ProdutoLeadArquivoDao getProdutoLeadArquivoDao() {
        return produtoLeadArquivoDao;
    }

    public ZonaDesempenhoDao getZonaDesempenhoDao() {
        return zonaDesempenhoDao;
    }

    public MaterialDao getMaterialDao() {
        return materialDao;
    }

    public SolicitacaoMaterialDao getSolicitacaoMaterialDao() {
        return solicitacaoMaterialDao;
    }

    public SolicitacaoMaterialItemDao getSolicitacaoMaterialItemDao() {
        return solicitacaoMaterialItemDao;
    }

    public AvaliacaoStatusDao getAvaliacaoStatusDao() {
        return avaliacaoStatusDao;
    }

    public StatusSolicitacaoMaterialDao getStatusSolicitacaoMaterialDao() {
        return statusSolicitacaoMaterialDao;
    }

    public LocalFacilitiesDao getLocalFacilitiesDao() {
        return localFacilitiesDao;
    }

    public LocalFacilitiesFormularioDao getLocalFacilitiesFormularioDao() {
        return localFacilitiesFormularioDao;
    }

    public AvaliacaoFacilitiesDao getAvaliacaoFacilitiesDao() {
        return avaliacaoFacilitiesDao;
    }

    public AvaliacaoFacilitiesQuestionarioDao getAvaliacaoFacilitiesQuestionarioDao() {
        return avaliacaoFacilitiesQuestionarioDao;
    }

    public AvaliacaoFacilitiesQuestionarioItemDao getAvaliacaoFacilitiesQuestionarioItemDao() {
        return avaliacaoFacilitiesQuestionarioItemDao;
    }

    public AvaliacaoFacilitiesQuestionarioImagemDao getAvaliacaoFacilitiesQuestionarioImagemDao() {
        return avaliacaoFacilitiesQuestionarioImagemDao;
    }

    public PerformanceHierarquiaDao getPerformanceHierarquiaDao() {
        return performanceHierarquiaDao;
    }

    public MetaIndicadorSinteticoUsuarioHierarquiaDao getMetaIndicadorSinteticoUsuarioHierarquiaDao() {
        return metaIndicadorSinteticoUsuarioHierarquiaDao;
    }

    public GraficoAvaliacaoAlunoDao getGraficoAvaliacaoAlunoDao() {
        return graficoAvaliacaoAlunoDao;
    }

    public MetaApuracaoDao getMetaApuracaoDao() {
        return metaApuracaoDao;
    }

    public IndicadorPerformanceAjudaDao getIndicadorPerformanceAjudaDao() {
        return indicadorPerformanceAjudaDao;
    }

    public IndicadorPerformanceAjudaImagemDao getIndicadorPerformanceAjudaImagemDao() {
        return indicadorPerformanceAjudaImagemDao;
    }

    public MetodologiaDao getMetodologiaDao() {
        return metodologiaDao;
    }

    public MetodologiaImagemDao getMetodologiaImagemDao() {
        return metodologiaImagemDao;
    }

    public TipoTabRepositorioMidiaDao getTipoTabRepositorioMidiaDao() {
        return tipoTabRepositorioMidiaDao;
    }

    public RepositorioMidiaDao getRepositorioMidiaDao() {
        return repositorioMidiaDao;
    }

    public PlanoAulaDao getPlanoAulaDao() {
        return planoAulaDao;
    }

    public ExercicioDao getExercicioDao() {
        return exercicioDao;
    }

    public ExercicioIndicadorDao getExercicioIndicadorDao() {
        return exercicioIndicadorDao;
    }

    public ExercicioImagemDao getExercicioImagemDao() {
        return exercicioImagemDao;
    }

    public MetaClienteDao getMetaClienteDao() {
        return metaClienteDao;
    }

    public MetodologiaLeituraDao getMetodologiaLeituraDao() {
        return metodologiaLeituraDao;
    }

    public ValidacaoFacialDao getValidacaoFacialDao() {
        return validacaoFacialDao;
    }

    public JsonIdDao getJsonIdDao() {
        return jsonIdDao;
    }

    public TermoDao getTermoDao() {
        return termoDao;
    }

    public FormularioRealizadoDiaDao getFormularioRealizadoDiaDao() {
        return formularioRealizadoDiaDao;
    }

    public ChamadoHistoricoDao getChamadoHistoricoDao() {
        return chamadoHistoricoDao;
    }

    public FlagInclusaoDao getFlagInclusaoDao() {
        return flagInclusaoDao;
    }

    public EtapaModuloCursoGabaritoDao getEtapaModuloCursoGabaritoDao() {
        return etapaModuloCursoGabaritoDao;
    }

    public EtapaModuloCursoGabaritoDetalheDao getEtapaModuloCursoGabaritoDetalheDao() {
        return etapaModuloCursoGabaritoDetalheDao;
    }

    public UsuarioAgendaEfetividadeDao getUsuarioAgendaEfetividadeDao() {
        return usuarioAgendaEfetividadeDao;
    }

    public UsuarioClienteAgendaEfetividadeDetalheDao getUsuarioClienteAgendaEfetividadeDetalheDao() {
        return usuarioClienteAgendaEfetividadeDetalheDao;
    }

    public AprovarAgendaJustificativaDao getAprovarAgendaJustificativaDao() {
        return aprovarAgendaJustificativaDao;
    }

    public AvaliacaoIdealRetornoDao getAvaliacaoIdealRetornoDao() {
        return avaliacaoIdealRetornoDao;
    }

    public AvaliacaoIdealRetornoDescricaoDao getAvaliacaoIdealRetornoDescricaoDao() {
        return avaliacaoIdealRetornoDescricaoDao;
    }

    public AvaliacaoIdealRetornoIndicadorDao getAvaliacaoIdealRetornoIndicadorDao() {
        return avaliacaoIdealRetornoIndicadorDao;
    }

    public AvaliacaoIdealRetornoValorDao getAvaliacaoIdealRetornoValorDao() {
        return avaliacaoIdealRetornoValorDao;
    }

    public MetaDao getMetaDao() {
        return metaDao;
    }

    public SolicitacaoMaterialClienteRespostaDao getSolicitacaoMaterialClienteRespostaDao() {
        return solicitacaoMaterialClienteRespostaDao;
    }

    public SolicitacaoMaterialClienteQuestionarioRespostaDao getSolicitacaoMaterialClienteQuestionarioRespostaDao() {
        return solicitacaoMaterialClienteQuestionarioRespostaDao;
    }

    public SolicitacaoMaterialClienteQuestionarioItemRespostaDao getSolicitacaoMaterialClienteQuestionarioItemRespostaDao() {
        return solicitacaoMaterialClienteQuestionarioItemRespostaDao;
    }

    public OcorrenciaPontoEletronicoDao getOcorrenciaPontoEletronicoDao() {
        return ocorrenciaPontoEletronicoDao;
    }

    public HistoricoUltimoCoachingDao getHistoricoUltimoCoachingDao() {
        return historicoUltimoCoachingDao;
    }

    public EstoqueEpiDao getEstoqueEpiDao() {
        return estoqueEpiDao;
    }

    public RespostaMidiaEPIDao getRespostaMidiaEPIDao() {
        return respostaMidiaEPIDao;
    }

    public RespostaMidiaEPIQuestionarioRespostaDao getRespostaMidiaEPIQuestionarioRespostaDao() {
        return respostaMidiaEPIQuestionarioRespostaDao;
    }

    public ImagemFuncionalidadeIndicadorDao getImagemFuncionalidadeIndicadorDao() {
        return imagemFuncionalidadeIndicadorDao;
    }

    public FacilitiesCronogramaDao getFacilitiesCronogramaDao() {
        return facilitiesCronogramaDao;
    }

    public FacilitiesCronogramaTarefasDao getFacilitiesCronogramaTarefasDao() {
        return facilitiesCronogramaTarefasDao;
    }

    public RespostaFacilitiesCronogramaTarefaDao getRespostaFacilitiesCronogramaTarefaDao() {
        return respostaFacilitiesCronogramaTarefaDao;
    }

    public RespostaFacilitiesCronogramaTarefasQuestionarioDao getRespostaFacilitiesCronogramaTarefasQuestionarioDao() {
        return respostaFacilitiesCronogramaTarefasQuestionarioDao;
    }

    public RespostaFacilitiesCronogramaTarefasQuestionarioItemDao getRespostaFacilitiesCronogramaTarefasQuestionarioItemDao() {
        return respostaFacilitiesCronogramaTarefasQuestionarioItemDao;
    }

    public MaterialBandeiraDao getMaterialBandeiraDao() {
        return materialBandeiraDao;
    }

    public ObjetoTransferenciaDao getObjetoTransferenciaDao() {
        return objetoTransferenciaDao;
    }

    public RelogioOfficeDao getRelogioOfficeDao() {
        return relogioOfficeDao;
    }

    public SolicitacaoMaterialRealizadoMesDao getSolicitacaoMaterialRealizadoMesDao() {
        return solicitacaoMaterialRealizadoMesDao;
    }

    public GrupoProdutoCompletoDao getGrupoProdutoCompletoDao() {
        return grupoProdutoCompletoDao;
    }

    public FormularioCategoriaDao getFormularioCategoriaDao() {
        return formularioCategoriaDao;
    }

    public ClienteAdicionadoDao getClienteAdicionadoDao() {
        return clienteAdicionadoDao;
    }

    public HistoricoUltimoPdvIdealDao getHistoricoUltimoPdvIdealDao() {
        return historicoUltimoPdvIdealDao;
    }

    public FilialSubordinadoDao getFilialSubordinadoDao() {
        return filialSubordinadoDao;
    }

    public QuestionarioRealizadoPeriodoDao getQuestionarioRealizadoPeriodoDao() {
        return questionarioRealizadoPeriodoDao;
    }

    public ProdutoImpostoDao getProdutoImpostoDao() {
        return produtoImpostoDao;
    }

    public ProdutoPrecoClienteDao getProdutoPrecoClienteDao() {
        return produtoPrecoClienteDao;
    }

    public PedidoPrecoEditadoDao getPedidoPrecoEditadoDao() {
        return pedidoPrecoEditadoDao;
    }

    public UsuarioMultiplaEscolhaDao getUsuarioMultiplaEscolhaDao() {
        return usuarioMultiplaEscolhaDao;
    }

    public EstoqueConsultadoDao getEstoqueConsultadoDao() {
        return estoqueConsultadoDao;
    }

    public ContatoEscolaDao getContatoEscolaDao() {
        return contatoEscolaDao;
    }

    public MetaMatinalDetalhadoDao getMetaMatinalDetalhadoDao() {
        return metaMatinalDetalhadoDao;
    }

    public MetaMatinalSubCategoriaDao getMetaMatinalSubCategoriaDao() {
        return metaMatinalSubCategoriaDao;
    }

    public MetaMatinalProdutoDao getMetaMatinalProdutoDao() {
        return metaMatinalProdutoDao;
    }

    public MetaMatinalDao getMetaMatinalDao() {
        return metaMatinalDao;
    }

    public MetaMatinalUsuarioDao getMetaMatinalUsuarioDao() {
        return metaMatinalUsuarioDao;
    }

    public MetaMatinalProdutoDiasDao getMetaMatinalProdutoDiasDao() {
        return metaMatinalProdutoDiasDao;
    }

    public MetaMatinalResumoDao getMetaMatinalResumoDao() {
        return metaMatinalResumoDao;
    }

    public ProdutoBonificacaoDao getProdutoBonificacaoDao() {
        return produtoBonificacaoDao;
    }

    public VerbaDao getVerbaDao() {
        return verbaDao;
    }

    public VerbaDetalheDao getVerbaDetalheDao() {
        return verbaDetalheDao;
    }

    public CameraStatusDao getCameraStatusDao() {
        return cameraStatusDao;
    }

    public TabAvaliacaoDao getTabAvaliacaoDao() {
        return tabAvaliacaoDao;
    }

    public EstoqueProdutoPedidoDao getEstoqueProdutoPedidoDao() {
        return estoqueProdutoPedidoDao;
    }

    public TabStatusTarefaDao getTabStatusTarefaDao() {
        return tabStatusTarefaDao;
    }

    public DashboardCronogramaTarefaDao getDashboardCronogramaTarefaDao() {
        return dashboardCronogramaTarefaDao;
    }

    public ImagemRespostaCronogramaDao getImagemRespostaCronogramaDao() {
        return imagemRespostaCronogramaDao;
    }

    public BonusVendasDao getBonusVendasDao() {
        return bonusVendasDao;
    }

    public RealizadoBonusVendasDao getRealizadoBonusVendasDao() {
        return realizadoBonusVendasDao;
    }

    public ClienteUsuarioLogadoDao getClienteUsuarioLogadoDao() {
        return clienteUsuarioLogadoDao;
    }

    public FacilitiesCronogramaFormularioDao getFacilitiesCronogramaFormularioDao() {
        return facilitiesCronogramaFormularioDao;
    }

    public QuestionarioRealizadoDao getQuestionarioRealizadoDao() {
        return questionarioRealizadoDao;
    }

    public PontosLayoutParamsDao getPontosLayoutParamsDao() {
        return pontosLayoutParamsDao;
    }

    public ArquivoBase64Dao getArquivoBase64Dao() {
        return arquivoBase64Dao;
    }

    public TipoTabPerformanceDao getTipoTabPerformanceDao() {
        return tipoTabPerformanceDao;
    }

    public AgendaAlunoSportsAppDao getAgendaAlunoSportsAppDao() {
        return agendaAlunoSportsAppDao;
    }

    public VerificaObrigatoriedadeFormularioDao getVerificaObrigatoriedadeFormularioDao() {
        return verificaObrigatoriedadeFormularioDao;
    }

}
