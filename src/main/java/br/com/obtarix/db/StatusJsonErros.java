/*
 * Carries a message string, a Boolean flag, an Integer type code and a long run of nullable Long
 * identifiers in one mutable object. Gson turns the fields into JSON keys and back. Instances are
 * built with the empty constructor plus setters, with the id-only constructor, or with the
 * all-fields constructor, whose parameters follow the field declaration order one to one. Gson
 * reads and writes the fields directly by reflection, not through the accessors, so the getters
 * and setters serve only Java callers. No state is shared between instances, no field depends on
 * another, and no call order is required.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field has a boxed type, so an unset value is null rather than 0 or false, and that null is
 * what separates a value that was never sent from a real zero. The class overrides neither equals
 * nor hashCode, so two instances holding identical values are still unequal, and both are kept in
 * a HashSet. It does not implement Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException.
 */
public class StatusJsonErros {

	/**
	 * Carries no annotation, so under Gson's default identity naming policy its JSON key is the
	 * literal id. A default Gson skips null fields on output unless serializeNulls was enabled on
	 * the builder. So an instance made with new StatusJsonErros(7L) and nothing else serializes to
	 * {"id":7}.
	 */
	private Long id;

	@SerializedName("Mensagem")
	private String mensagem;

	/**
	 * The value carried under the JSON key Sucesso is stored here, so whatever a sender puts in
	 * Sucesso is exactly what getErro and setErro see. Gson's Boolean reading also accepts a JSON
	 * string and runs it through Boolean.parseBoolean, so "TRUE" gives true while "sim" or "1"
	 * gives false. A bare number such as 1 fails the parse.
	 */
	@SerializedName("Sucesso")
	private Boolean erro;

	/**
	 * Read from and written to the key TipoErro. Gson range-checks the value when reading it as an
	 * int, so 3 and 3.0 are both accepted as 3. A value of 3.5 or 3000000000 fails the whole
	 * fromJson call with a JsonSyntaxException instead of being truncated.
	 */
	@SerializedName("TipoErro")
	private Integer tipoErro;

	@Expose
	private Long statusJsonLoginId;

	private Long statusJsonUsuarioLogadoId;

	/**
	 * Gson ties each key to the field name exactly as spelled, letter for letter. A JSON producer
	 * must send statusJsonErrorSuborinadoId in this form for the value to land here; a key that
	 * differs by any letter is treated as unknown and skipped.
	 */
	private Long statusJsonErrorSuborinadoId;
	private Long statusJsonErrorFormularioId;
	private Long statusJsonErrorQuestionarioId;

	/**
	 * Gson's reflective reading ignores incoming keys that match no field, so a peer may send
	 * identifiers this class does not declare without causing an error. Those values are simply
	 * lost on a round trip through this object.
	 */
	private Long statusJsonErrorQuestionarioCriterioId;
	private Long statusJsonErrorFormularioFluxoId;

	/**
	 * Like every Long here, a JSON value of 12.0 is read as 12 because its fraction is zero. A
	 * value of 12.5 cannot be held without loss, so the whole fromJson call throws
	 * JsonSyntaxException and the caller gets no partial object.
	 */
	private Long statusJsonServiceId;

	private Long statusJsonErrorCanalId;

	private Long statusJsonErrorDiretoriaId;

	/**
	 * With a Gson built using FieldNamingPolicy.UPPER_CAMEL_CASE, unannotated fields such as this
	 * one change key, here to StatusJsonErrorFilialId. Mensagem, Sucesso and TipoErro stay as
	 * their annotations give them, so the wire format also depends on how the Gson instance is
	 * configured.
	 */
	private Long statusJsonErrorFilialId;

	private Long statusJsonErrorRegionalId;

	private Long statusJsonErrorUsuarioCanalId;
	
	private Long statusJsonErrorUsuarioDiretoriaId;
	
	private Long statusJsonErrorUsuarioFilialId;

	private Long statusJsonErrorUsuarioRegionalId;

	/**
	 * A quoted number is also accepted: Gson's Long reading parses a JSON string such as "42" into
	 * 42. A string that is not a whole number, such as "abc", fails the parse.
	 */
	private Long statusJsonErrorObjetoProdutoId;

	private Long statusJsonErrorAreaId;

	private Long statusJsonErrorClienteId;

	/**
	 * Gson reaches these private fields through reflection. If this package sits in a named Java
	 * module, that module must open br.com.obtarix.db to Gson, or both reading and writing fail at
	 * runtime.
	 */
	private Long statusJsonErrorCategoriaSubCategoriaId;

	private Long statusJsonErrorStatusSubCategoriaMarcaId;

	private Long statusJsonErrorDivulgacaoProdutoId;

	private Long statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId;

	private Long statusJsonErrorUsuarioClienteId;

	private Long statusJsonErrorAvaliacaoRetornoId;

	/**
	 * An explicit JSON null for this key leaves the field null, just as omitting the key does. The
	 * object therefore cannot tell a sender that wrote null from one that left the key out.
	 */
	private Long statusJsonErrorVersaoAppId;

	private Long statusJsonErrorQuestionarioItemId;

	private Long statusJsonErrorUsuarioClienteAgendaId;

	private Long statusJsonErrorRegraId;

	private Long statusJsonErrorSubFuncionalidadeId;

	private Long statusJsonErrorHistoricoAvaliacaoId;

	/**
	 * The fields are neither volatile nor guarded by a lock. A value set on one thread is not
	 * guaranteed to be seen by another thread reading the same object unless some other
	 * happens-before link exists, such as handing the object over through a concurrent queue.
	 */
	private Long statusJsonErrorMidiaId;

	private Long statusJsonErrorMinhaLinhaTempoId;

	private Long statusJsonErrorMinhasContribuicoesId;

	private Long statusJsonErrorTabsMidiaId;

	private Long statusJsonErrorRankingId;

	private Long statusJsonErrorNoticiaId;

	private Long statusJsonErrorDeslocamentoId;

	private Long statusJsonErrorClienteRealizadoSemanaId;

	private Long statusJsonErrorLocalizacaoUsuarioId;

	private Long statusJsonErrorDuvidaFrequenteId;

	/**
	 * Zero and negative numbers are stored as given, and nothing here treats 0 as absent. Only
	 * null marks a missing id, so a JSON value of 0 reaches callers as Long 0.
	 */
	private Long statusJsonErrorChamadoId;

	private Long statusJsonErrorIndicadoresUsuarioLogadoId;

	private Long statusJsonErrorValorId;

	private Long statusJsonErrorRotaUsuarioId;

	private Long statusJsonErrorAplicativoEmbarcadoId;

	private Long statusJsonErrorSegmentoId;

	private Long statusJsonErrorEstadoId;

	private Long statusJsonErrorClienteBDObtarixId;

	private Long statusJsonErrorFormularioPaiFilhoId;

	private Long statusJsonErrorPedidoId;

	private Long statusJsonErrorDescontoId;

	/**
	 * A JSON array or object under this key cannot be read as a Long, so something like [1,2] here
	 * makes fromJson fail as a whole. Only a single number, a numeric string or null fits.
	 */
	private Long statusJsonErrorTabsPedidoId;

	private Long statusJsonErrorCondicaoPagamentoId;

	private Long statusJsonErrorObjetoProdutoPrecoId;

	private Long statusJsonErrorEstoqueId;

	private Long statusJsonErrorLogisticaId;

	private Long statusJsonErrorSugestaoPedidoId;

	private Long statusJsonErrorExtratoFinanceiroId;

	private Long statusJsonErrorUsuarioChatId;

	private Long statusJsonErrorQuestionarioHierarquiaId;

	/**
	 * This field's name, and with it its JSON key and accessor names, ends in Edicaod rather than
	 * the Id ending its neighbours use. Code that derives key names from that pattern will not
	 * find it.
	 */
	private Long statusJsonErrorClienteEdicaod;

	private Long statusJsonErrorTipologiaId;

	private Long statusJsonErrorAlertaId;

	private Long statusJsonErrorAgendaCalendarioId;

	private Long statusJsonErrorMetodoEstruturaId;

	private Long statusJsonErrorTipoAgendaJustificativaId;

	private Long statusJsonErrorFormularioItemId;

	private Long statusJsonErrorAtividadeId;

	private Long statusJsonErrorProcessoAtividadeId;

	private Long statusJsonErrorAtendimentoId;

	private Long statusJsonErrorPainelEquipeId;

	private Long statusJsonErrorPainelEquipeDetalheId;

	private Long statusJsonErrorClienteFormularioId;

	private Long statusJsonErrorApontamentoSubordinadoId;

	private Long statusJsonErrorApontamentoSubordinadosDetalheId;

	private Long statusJsonErrorTipoDeslocamentoAprovacaoId;

	private Long statusJsonErrorControleHoraUsuarioAtividadeId;

	private Long statusJsonErrorHumorId;

	private Long statusJsonErrorHumorHistoricoId;

	private Long statusJsonErrorPerfilRankingId;

	private Long statusJsonErrorTipoRotaJustificativaId;

	private Long statusJsonErrorNivelGameId;

	private Long statusJsonErrorDetalheRankingId;

	private Long statusJsonErrorDiaAgendaUsuarioId;

	private Long statusJsonErrorRelatorioMetaIndicadorId;

	/**
	 * Gson writes Long values as exact JSON numbers. A reader that parses JSON numbers into
	 * doubles, as JavaScript does, rounds any value above 2 to the 53rd: 9007199254740993 would be
	 * read back as 9007199254740992.
	 */
	private Long statusJsonErrorLeadId;

	private Long statusJsonErrorLeadProdutoInteresseId;

	private Long statusJsonErrorTipoAtividadeLeadId;

	private Long statusJsonErrorHistoricoLeadId;

	private Long statusJsonErrorProdutoLeadId;

	private Long statusJsonErrorTipoFaseLeadId;

	private Long statusJsonErrorTipoOrigemLeadId;

	private Long statusJsonErrorPerformanceUsuarioId;

	private Long statusJsonErrorPerformanceUsuarioDetalheId;

	private Long statusJsonErrorMetaIndicadorSinteticoUsuarioId;

	private Long statusJsonErrorPlanoAcaoId;

	private Long statusJsonErrorCursoId;

	private Long statusJsonErrorTurmaId;

	private Long statusJsonErrorAlunoId;

	private Long statusJsonErrorCheckFuncionalidadeId;

	private Long statusJsonErrorChamadaId;

	private Long statusJsonErrorEtapaModuloCursoId;

	private Long statusJsonErrorPerformanceAlunoId;

	/**
	 * The class has no toString, so logging an instance prints only the class name and a hash
	 * code, not this or any other id. Log the getter results or the Gson output instead.
	 */
	private Long statusJsonErrorRetornaDataUltimaPesquisaId;

	private Long statusJsonErrorHistoricoLeadAgendadoId;

	private Long statusJsonErrorCalculoMetaId;

	private Long statusJsonErrorProdutoLeadArquivoId;

	private Long statusJsonErrorMaterialId;

	private Long statusJsonErrorSolicitacaoMateriallId;

	private Long statusJsonErrorAvaliacaoStatuslId;

	private Long statusJsonErrorStatusSolicitacaoMaterialId;

	private Long statusJsonErrorLocalFacilitiesId;

	private Long statusJsonErrorLocalFacilitiesFormularioId;

	private Long statusJsonErrorPerformanceHierarquiaId;

	private Long statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId;

	private Long statusJsonErrorGraficoAvaliacaoAlunoId;

	/**
	 * There is no copy constructor or clone method. Copying an instance means passing every getter
	 * result into the all-fields constructor or into a new object's setters, and any field skipped
	 * during that copy, this one included, stays null in the copy.
	 */
	private Long statusJsonErrorMetaApuracaoId;

	private Long statusJsonErrorIndicadorPerformanceAjudaId;

	private Long statusJsonErrorMetodologiaId;

	private Long statusJsonErrorTipoTabRepositorioMidiaId;

	private Long statusJsonErrorRepositorioMidiaId;

	private Long statusJsonErrorPlanoAulaId;

	private Long statusJsonErrorMetaClienteId;

	private Long statusJsonErrorFormularioRealizadoDiaId;

	private Long statusJsonErrorEtapaModuloCursoGabaritoId;

	private Long statusJsonErrorUsuarioClienteAgendaEfetividadeId;

	private Long statusJsonErrorAprovarAgendaJustificativaId;

	/**
	 * The second statusJson inside this name starts with a lowercase s. That letter carries into
	 * the JSON key and into the accessor names, so a bean tool derives the property
	 * statusJsonErrorstatusJsonAvaliacaoIdealRetornoId, matching the field exactly.
	 */
	private Long statusJsonErrorstatusJsonAvaliacaoIdealRetornoId;

	private Long statusJsonErrorMetaId;

	private Long statusJsonErrorHistoricoUltimoCoachingId;

	/**
	 * With serializeNulls enabled on the Gson builder, this and every other unset field is written
	 * as "key":null. The output then lists every declared key even when only one value is set.
	 */
	private Long statusJsonErrorEstoqueEpiId;

	private Long statusJsonErrorFacilitiesCronogramaId;

	private Long statusJsonErrorMaterialBandeiraId;

	private Long statusJsonErrorSolicitacaoMaterialRealizadoMesId;

	private Long statusJsonErrorGrupoProdutoCompletoId;

	private Long statusJsonErrorFormularioCategoriaId;

	private Long statusJsonErrorHistoricoUltimoPdvIdealId;

	private Long statusJsonErrorFilialSubordinadosId;

	private Long statusJsonErrorQuestionarioRealizadoPeriodoId;

	/**
	 * As a reference type, the field can share one Long object with another instance. That sharing
	 * has no side effect, because Long is immutable and no setter here can change a value in
	 * place.
	 */
	private Long statusJsonErrorProdutoImpostoId;
	
	private Long statusJsonErrorProdutoPrecoClienteId;
	
	private Long statusJsonErrorUsuarioMultiplaEscolhaId;
	
	private Long statusJsonErrorContatoEscolaId;

	/**
	 * The identifiers are independent fields rather than entries of a map. Adding another kind of
	 * id therefore needs a new field, a constructor parameter in the matching position, and a
	 * getter and setter pair; Gson picks up the new key with no further registration.
	 */
	private Long statusJsonErrorMetaMatinalDetalhadoId;

	private Long statusJsonErrorMetaMatinalResumoId;

	private Long statusJsonErrorVerbaId;

	private Long statusJsonErrorTabAvaliacaoId;

	private Long statusJsonErrorEstoqueProdutoPedidoId;

	private Long statusJsonErrorTabStatusTarefaId;

	private Long statusJsonErrorDashBoardCronogramaTarefaId;

	private Long statusJsonErrorImagemRespostaCronogramaId;

	private Long statusJsonErrorBonusVendasId;

	private Long statusJsonErrorClienteUsuarioLogadoId;

	private Long statusJsonErrorFacilitiesCronogramaFormularioId;

	private Long statusJsonErrorQuestionarioRealizadoId;

	private Long statusJsonErrorProcessoRetornoId;

	private Long statusJsonErrorProcessoAtividadeRetornoId;

	private Long statusJsonErrorAgendaAlunoSportsAppId;

	/**
	 * Last in declaration order, so it is also the last parameter of the all-fields constructor
	 * and the last assignment in its body. A field added after it needs a parameter appended at
	 * the end of that list to keep the positional match.
	 */
	private Long statusJsonErrorVerificaObrigatoriedadeFormularioId;

	/**
	 * Gson calls a no-argument constructor when a class declares one, so deserialization starts
	 * here with every field null and then writes only the keys present in the JSON. The explicit
	 * super() call adds nothing beyond what the compiler would insert.
	 */
	public StatusJsonErros() {
		super();
	}

	/**
	 * Sets only id and leaves the message, the flag, the type code and every other identifier
	 * null, so a default Gson serializes new StatusJsonErros(3L) as {"id":3}. Passing null gives
	 * the same state as the empty constructor.
	 */
	public StatusJsonErros(Long id) {
		this.id = id;
	}

	/**
	 * Takes one argument per field in declaration order. Because nearly all parameters share the
	 * type Long, swapping two adjacent arguments still compiles and silently stores each id in the
	 * other's field. A caller setting only a few values must pass null in every other position,
	 * whereas the empty constructor plus setters names the target of each value at the call site.
	 */
	public StatusJsonErros(Long id, String mensagem, Boolean erro, Integer tipoErro, Long statusJsonLoginId, Long statusJsonUsuarioLogadoId,
			Long statusJsonErrorSuborinadoId, Long statusJsonErrorFormularioId, Long statusJsonErrorQuestionarioId,
			Long statusJsonErrorQuestionarioCriterioId, Long statusJsonErrorFormularioFluxoId, Long statusJsonServiceId,
			Long statusJsonErrorCanalId, Long statusJsonErrorDiretoriaId, Long statusJsonErrorFilialId, Long statusJsonErrorRegionalId,
			Long statusJsonErrorUsuarioCanalId, Long statusJsonErrorUsuarioDiretoriaId, Long statusJsonErrorUsuarioFilialId,
			Long statusJsonErrorUsuarioRegionalId, Long statusJsonErrorObjetoProdutoId, Long statusJsonErrorAreaId,
			Long statusJsonErrorClienteId, Long statusJsonErrorCategoriaSubCategoriaId, Long statusJsonErrorStatusSubCategoriaMarcaId,
			Long statusJsonErrorDivulgacaoProdutoId, Long statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId,
			Long statusJsonErrorUsuarioClienteId, Long statusJsonErrorAvaliacaoRetornoId, Long statusJsonErrorVersaoAppId,
			Long statusJsonErrorQuestionarioItemId, Long statusJsonErrorUsuarioClienteAgendaId, Long statusJsonErrorRegraId,
			Long statusJsonErrorSubFuncionalidadeId, Long statusJsonErrorHistoricoAvaliacaoId, Long statusJsonErrorMidiaId,
			Long statusJsonErrorMinhaLinhaTempoId, Long statusJsonErrorMinhasContribuicoesId, Long statusJsonErrorTabsMidiaId,
			Long statusJsonErrorRankingId, Long statusJsonErrorNoticiaId, Long statusJsonErrorDeslocamentoId,
			Long statusJsonErrorClienteRealizadoSemanaId, Long statusJsonErrorLocalizacaoUsuarioId, Long statusJsonErrorDuvidaFrequenteId,
			Long statusJsonErrorChamadoId, Long statusJsonErrorIndicadoresUsuarioLogadoId, Long statusJsonErrorValorId,
			Long statusJsonErrorRotaUsuarioId, Long statusJsonErrorAplicativoEmbarcadoId, Long statusJsonErrorSegmentoId, Long statusJsonErrorEstadoId,
			Long statusJsonErrorClienteBDObtarixId, Long statusJsonErrorFormularioPaiFilhoId, Long statusJsonErrorPedidoId,
			Long statusJsonErrorDescontoId, Long statusJsonErrorTabsPedidoId, Long statusJsonErrorCondicaoPagamentoId,
			Long statusJsonErrorObjetoProdutoPrecoId, Long statusJsonErrorEstoqueId, Long statusJsonErrorLogisticaId,
			Long statusJsonErrorSugestaoPedidoId, Long statusJsonErrorExtratoFinanceiroId, Long statusJsonErrorUsuarioChatId,
			Long statusJsonErrorQuestionarioHierarquiaId, Long statusJsonErrorClienteEdicaod, Long statusJsonErrorTipologiaId,
			Long statusJsonErrorAlertaId, Long statusJsonErrorAgendaCalendarioId, Long statusJsonErrorMetodoEstruturaId,
			Long statusJsonErrorTipoAgendaJustificativaId, Long statusJsonErrorFormularioItemId, Long statusJsonErrorAtividadeId,
			Long statusJsonErrorProcessoAtividadeId, Long statusJsonErrorAtendimentoId, Long statusJsonErrorPainelEquipeId,
			Long statusJsonErrorPainelEquipeDetalheId, Long statusJsonErrorClienteFormularioId, Long statusJsonErrorApontamentoSubordinadoId,
			Long statusJsonErrorApontamentoSubordinadosDetalheId, Long statusJsonErrorTipoDeslocamentoAprovacaoId,
			Long statusJsonErrorControleHoraUsuarioAtividadeId, Long statusJsonErrorHumorId, Long statusJsonErrorHumorHistoricoId,
			Long statusJsonErrorPerfilRankingId, Long statusJsonErrorTipoRotaJustificativaId, Long statusJsonErrorNivelGameId,
			Long statusJsonErrorDetalheRankingId, Long statusJsonErrorDiaAgendaUsuarioId, Long statusJsonErrorRelatorioMetaIndicadorId,
			Long statusJsonErrorLeadId, Long statusJsonErrorLeadProdutoInteresseId, Long statusJsonErrorTipoAtividadeLeadId,
			Long statusJsonErrorHistoricoLeadId, Long statusJsonErrorProdutoLeadId, Long statusJsonErrorTipoFaseLeadId,
			Long statusJsonErrorTipoOrigemLeadId, Long statusJsonErrorPerformanceUsuarioId, Long statusJsonErrorPerformanceUsuarioDetalheId,
			Long statusJsonErrorMetaIndicadorSinteticoUsuarioId, Long statusJsonErrorPlanoAcaoId, Long statusJsonErrorCursoId,
			Long statusJsonErrorTurmaId, Long statusJsonErrorAlunoId, Long statusJsonErrorCheckFuncionalidadeId, Long statusJsonErrorChamadaId,
			Long statusJsonErrorEtapaModuloCursoId, Long statusJsonErrorPerformanceAlunoId, Long statusJsonErrorRetornaDataUltimaPesquisaId,
			Long statusJsonErrorHistoricoLeadAgendadoId, Long statusJsonErrorCalculoMetaId, Long statusJsonErrorProdutoLeadArquivoId,
			Long statusJsonErrorMaterialId, Long statusJsonErrorSolicitacaoMateriallId, Long statusJsonErrorAvaliacaoStatuslId,
			Long statusJsonErrorStatusSolicitacaoMaterialId, Long statusJsonErrorLocalFacilitiesId, Long statusJsonErrorLocalFacilitiesFormularioId,
			Long statusJsonErrorPerformanceHierarquiaId, Long statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId,
			Long statusJsonErrorGraficoAvaliacaoAlunoId, Long statusJsonErrorMetaApuracaoId, Long statusJsonErrorIndicadorPerformanceAjudaId,
			Long statusJsonErrorMetodologiaId, Long statusJsonErrorTipoTabRepositorioMidiaId, Long statusJsonErrorRepositorioMidiaId,
			Long statusJsonErrorPlanoAulaId, Long statusJsonErrorMetaClienteId, Long statusJsonErrorFormularioRealizadoDiaId,
			Long statusJsonErrorEtapaModuloCursoGabaritoId, Long statusJsonErrorUsuarioClienteAgendaEfetividadeId,
			Long statusJsonErrorAprovarAgendaJustificativaId, Long statusJsonErrorstatusJsonAvaliacaoIdealRetornoId, Long statusJsonErrorMetaId,
			Long statusJsonErrorHistoricoUltimoCoachingId, Long statusJsonErrorEstoqueEpiId, Long statusJsonErrorFacilitiesCronogramaId,
			Long statusJsonErrorMaterialBandeiraId, Long statusJsonErrorSolicitacaoMaterialRealizadoMesId, Long statusJsonErrorGrupoProdutoCompletoId,
			Long statusJsonErrorFormularioCategoriaId, Long statusJsonErrorHistoricoUltimoPdvIdealId, Long statusJsonErrorFilialSubordinadosId,
			Long statusJsonErrorQuestionarioRealizadoPeriodoId, Long statusJsonErrorProdutoImpostoId, Long statusJsonErrorProdutoPrecoClienteId,
			Long statusJsonErrorUsuarioMultiplaEscolhaId, Long statusJsonErrorContatoEscolaId, Long statusJsonErrorMetaMatinalDetalhadoId,
			Long statusJsonErrorMetaMatinalResumoId, Long statusJsonErrorVerbaId, Long statusJsonErrorTabAvaliacaoId,
			Long statusJsonErrorEstoqueProdutoPedidoId, Long statusJsonErrorTabStatusTarefaId, Long statusJsonErrorDashBoardCronogramaTarefaId,
			Long statusJsonErrorImagemRespostaCronogramaId, Long statusJsonErrorBonusVendasId, Long statusJsonErrorClienteUsuarioLogadoId,
			Long statusJsonErrorFacilitiesCronogramaFormularioId, Long statusJsonErrorQuestionarioRealizadoId,
			Long statusJsonErrorProcessoRetornoId, Long statusJsonErrorProcessoAtividadeRetornoId, Long statusJsonErrorAgendaAlunoSportsAppId,
			Long statusJsonErrorVerificaObrigatoriedadeFormularioId) {
		super();
		// Each parameter is copied straight into the field of the same name, with no null or range
		// checks. A null argument leaves that field unset, and any Long, including 0 or a negative
		// value, is kept as it is.
		this.id = id;
		this.mensagem = mensagem;
		this.erro = erro;
		this.tipoErro = tipoErro;
		this.statusJsonLoginId = statusJsonLoginId;
		this.statusJsonUsuarioLogadoId = statusJsonUsuarioLogadoId;
		this.statusJsonErrorSuborinadoId = statusJsonErrorSuborinadoId;
		this.statusJsonErrorFormularioId = statusJsonErrorFormularioId;
		this.statusJsonErrorQuestionarioId = statusJsonErrorQuestionarioId;
		this.statusJsonErrorQuestionarioCriterioId = statusJsonErrorQuestionarioCriterioId;
		this.statusJsonErrorFormularioFluxoId = statusJsonErrorFormularioFluxoId;
		this.statusJsonServiceId = statusJsonServiceId;
		this.statusJsonErrorCanalId = statusJsonErrorCanalId;
		this.statusJsonErrorDiretoriaId = statusJsonErrorDiretoriaId;
		this.statusJsonErrorFilialId = statusJsonErrorFilialId;
		this.statusJsonErrorRegionalId = statusJsonErrorRegionalId;
		this.statusJsonErrorUsuarioCanalId = statusJsonErrorUsuarioCanalId;
		this.statusJsonErrorUsuarioDiretoriaId = statusJsonErrorUsuarioDiretoriaId;
		this.statusJsonErrorUsuarioFilialId = statusJsonErrorUsuarioFilialId;
		this.statusJsonErrorUsuarioRegionalId = statusJsonErrorUsuarioRegionalId;
		this.statusJsonErrorObjetoProdutoId = statusJsonErrorObjetoProdutoId;
		this.statusJsonErrorAreaId = statusJsonErrorAreaId;
		this.statusJsonErrorClienteId = statusJsonErrorClienteId;
		this.statusJsonErrorCategoriaSubCategoriaId = statusJsonErrorCategoriaSubCategoriaId;
		this.statusJsonErrorStatusSubCategoriaMarcaId = statusJsonErrorStatusSubCategoriaMarcaId;
		this.statusJsonErrorDivulgacaoProdutoId = statusJsonErrorDivulgacaoProdutoId;
		this.statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId = statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId;
		this.statusJsonErrorUsuarioClienteId = statusJsonErrorUsuarioClienteId;
		this.statusJsonErrorAvaliacaoRetornoId = statusJsonErrorAvaliacaoRetornoId;
		this.statusJsonErrorVersaoAppId = statusJsonErrorVersaoAppId;
		this.statusJsonErrorQuestionarioItemId = statusJsonErrorQuestionarioItemId;
		this.statusJsonErrorUsuarioClienteAgendaId = statusJsonErrorUsuarioClienteAgendaId;
		this.statusJsonErrorRegraId = statusJsonErrorRegraId;
		this.statusJsonErrorSubFuncionalidadeId = statusJsonErrorSubFuncionalidadeId;
		this.statusJsonErrorHistoricoAvaliacaoId = statusJsonErrorHistoricoAvaliacaoId;
		this.statusJsonErrorMidiaId = statusJsonErrorMidiaId;
		this.statusJsonErrorMinhaLinhaTempoId = statusJsonErrorMinhaLinhaTempoId;
		this.statusJsonErrorMinhasContribuicoesId = statusJsonErrorMinhasContribuicoesId;
		this.statusJsonErrorTabsMidiaId = statusJsonErrorTabsMidiaId;
		this.statusJsonErrorRankingId = statusJsonErrorRankingId;
		this.statusJsonErrorNoticiaId = statusJsonErrorNoticiaId;
		this.statusJsonErrorDeslocamentoId = statusJsonErrorDeslocamentoId;
		this.statusJsonErrorClienteRealizadoSemanaId = statusJsonErrorClienteRealizadoSemanaId;
		this.statusJsonErrorLocalizacaoUsuarioId = statusJsonErrorLocalizacaoUsuarioId;
		this.statusJsonErrorDuvidaFrequenteId = statusJsonErrorDuvidaFrequenteId;
		this.statusJsonErrorChamadoId = statusJsonErrorChamadoId;
		this.statusJsonErrorIndicadoresUsuarioLogadoId = statusJsonErrorIndicadoresUsuarioLogadoId;
		this.statusJsonErrorValorId = statusJsonErrorValorId;
		this.statusJsonErrorRotaUsuarioId = statusJsonErrorRotaUsuarioId;
		this.statusJsonErrorAplicativoEmbarcadoId = statusJsonErrorAplicativoEmbarcadoId;
		this.statusJsonErrorSegmentoId = statusJsonErrorSegmentoId;
		this.statusJsonErrorEstadoId = statusJsonErrorEstadoId;
		this.statusJsonErrorClienteBDObtarixId = statusJsonErrorClienteBDObtarixId;
		this.statusJsonErrorFormularioPaiFilhoId = statusJsonErrorFormularioPaiFilhoId;
		this.statusJsonErrorPedidoId = statusJsonErrorPedidoId;
		this.statusJsonErrorDescontoId = statusJsonErrorDescontoId;
		this.statusJsonErrorTabsPedidoId = statusJsonErrorTabsPedidoId;
		this.statusJsonErrorCondicaoPagamentoId = statusJsonErrorCondicaoPagamentoId;
		this.statusJsonErrorObjetoProdutoPrecoId = statusJsonErrorObjetoProdutoPrecoId;
		this.statusJsonErrorEstoqueId = statusJsonErrorEstoqueId;
		this.statusJsonErrorLogisticaId = statusJsonErrorLogisticaId;
		this.statusJsonErrorSugestaoPedidoId = statusJsonErrorSugestaoPedidoId;
		this.statusJsonErrorExtratoFinanceiroId = statusJsonErrorExtratoFinanceiroId;
		this.statusJsonErrorUsuarioChatId = statusJsonErrorUsuarioChatId;
		this.statusJsonErrorQuestionarioHierarquiaId = statusJsonErrorQuestionarioHierarquiaId;
		this.statusJsonErrorClienteEdicaod = statusJsonErrorClienteEdicaod;
		this.statusJsonErrorTipologiaId = statusJsonErrorTipologiaId;
		this.statusJsonErrorAlertaId = statusJsonErrorAlertaId;
		this.statusJsonErrorAgendaCalendarioId = statusJsonErrorAgendaCalendarioId;
		this.statusJsonErrorMetodoEstruturaId = statusJsonErrorMetodoEstruturaId;
		this.statusJsonErrorTipoAgendaJustificativaId = statusJsonErrorTipoAgendaJustificativaId;
		this.statusJsonErrorFormularioItemId = statusJsonErrorFormularioItemId;
		this.statusJsonErrorAtividadeId = statusJsonErrorAtividadeId;
		this.statusJsonErrorProcessoAtividadeId = statusJsonErrorProcessoAtividadeId;
		this.statusJsonErrorAtendimentoId = statusJsonErrorAtendimentoId;
		this.statusJsonErrorPainelEquipeId = statusJsonErrorPainelEquipeId;
		this.statusJsonErrorPainelEquipeDetalheId = statusJsonErrorPainelEquipeDetalheId;
		this.statusJsonErrorClienteFormularioId = statusJsonErrorClienteFormularioId;
		this.statusJsonErrorApontamentoSubordinadoId = statusJsonErrorApontamentoSubordinadoId;
		this.statusJsonErrorApontamentoSubordinadosDetalheId = statusJsonErrorApontamentoSubordinadosDetalheId;
		this.statusJsonErrorTipoDeslocamentoAprovacaoId = statusJsonErrorTipoDeslocamentoAprovacaoId;
		this.statusJsonErrorControleHoraUsuarioAtividadeId = statusJsonErrorControleHoraUsuarioAtividadeId;
		this.statusJsonErrorHumorId = statusJsonErrorHumorId;
		this.statusJsonErrorHumorHistoricoId = statusJsonErrorHumorHistoricoId;
		this.statusJsonErrorPerfilRankingId = statusJsonErrorPerfilRankingId;
		this.statusJsonErrorTipoRotaJustificativaId = statusJsonErrorTipoRotaJustificativaId;
		this.statusJsonErrorNivelGameId = statusJsonErrorNivelGameId;
		this.statusJsonErrorDetalheRankingId = statusJsonErrorDetalheRankingId;
		this.statusJsonErrorDiaAgendaUsuarioId = statusJsonErrorDiaAgendaUsuarioId;
		this.statusJsonErrorRelatorioMetaIndicadorId = statusJsonErrorRelatorioMetaIndicadorId;
		this.statusJsonErrorLeadId = statusJsonErrorLeadId;
		this.statusJsonErrorLeadProdutoInteresseId = statusJsonErrorLeadProdutoInteresseId;
		this.statusJsonErrorTipoAtividadeLeadId = statusJsonErrorTipoAtividadeLeadId;
		this.statusJsonErrorHistoricoLeadId = statusJsonErrorHistoricoLeadId;
		this.statusJsonErrorProdutoLeadId = statusJsonErrorProdutoLeadId;
		this.statusJsonErrorTipoFaseLeadId = statusJsonErrorTipoFaseLeadId;
		this.statusJsonErrorTipoOrigemLeadId = statusJsonErrorTipoOrigemLeadId;
		this.statusJsonErrorPerformanceUsuarioId = statusJsonErrorPerformanceUsuarioId;
		this.statusJsonErrorPerformanceUsuarioDetalheId = statusJsonErrorPerformanceUsuarioDetalheId;
		this.statusJsonErrorMetaIndicadorSinteticoUsuarioId = statusJsonErrorMetaIndicadorSinteticoUsuarioId;
		this.statusJsonErrorPlanoAcaoId = statusJsonErrorPlanoAcaoId;
		this.statusJsonErrorCursoId = statusJsonErrorCursoId;
		this.statusJsonErrorTurmaId = statusJsonErrorTurmaId;
		this.statusJsonErrorAlunoId = statusJsonErrorAlunoId;
		this.statusJsonErrorCheckFuncionalidadeId = statusJsonErrorCheckFuncionalidadeId;
		this.statusJsonErrorChamadaId = statusJsonErrorChamadaId;
		this.statusJsonErrorEtapaModuloCursoId = statusJsonErrorEtapaModuloCursoId;
		this.statusJsonErrorPerformanceAlunoId = statusJsonErrorPerformanceAlunoId;
		this.statusJsonErrorRetornaDataUltimaPesquisaId = statusJsonErrorRetornaDataUltimaPesquisaId;
		this.statusJsonErrorHistoricoLeadAgendadoId = statusJsonErrorHistoricoLeadAgendadoId;
		this.statusJsonErrorCalculoMetaId = statusJsonErrorCalculoMetaId;
		this.statusJsonErrorProdutoLeadArquivoId = statusJsonErrorProdutoLeadArquivoId;
		this.statusJsonErrorMaterialId = statusJsonErrorMaterialId;
		this.statusJsonErrorSolicitacaoMateriallId = statusJsonErrorSolicitacaoMateriallId;
		this.statusJsonErrorAvaliacaoStatuslId = statusJsonErrorAvaliacaoStatuslId;
		this.statusJsonErrorStatusSolicitacaoMaterialId = statusJsonErrorStatusSolicitacaoMaterialId;
		this.statusJsonErrorLocalFacilitiesId = statusJsonErrorLocalFacilitiesId;
		this.statusJsonErrorLocalFacilitiesFormularioId = statusJsonErrorLocalFacilitiesFormularioId;
		this.statusJsonErrorPerformanceHierarquiaId = statusJsonErrorPerformanceHierarquiaId;
		this.statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId = statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId;
		this.statusJsonErrorGraficoAvaliacaoAlunoId = statusJsonErrorGraficoAvaliacaoAlunoId;
		this.statusJsonErrorMetaApuracaoId = statusJsonErrorMetaApuracaoId;
		this.statusJsonErrorIndicadorPerformanceAjudaId = statusJsonErrorIndicadorPerformanceAjudaId;
		this.statusJsonErrorMetodologiaId = statusJsonErrorMetodologiaId;
		this.statusJsonErrorTipoTabRepositorioMidiaId = statusJsonErrorTipoTabRepositorioMidiaId;
		this.statusJsonErrorRepositorioMidiaId = statusJsonErrorRepositorioMidiaId;
		this.statusJsonErrorPlanoAulaId = statusJsonErrorPlanoAulaId;
		this.statusJsonErrorMetaClienteId = statusJsonErrorMetaClienteId;
		this.statusJsonErrorFormularioRealizadoDiaId = statusJsonErrorFormularioRealizadoDiaId;
		this.statusJsonErrorEtapaModuloCursoGabaritoId = statusJsonErrorEtapaModuloCursoGabaritoId;
		this.statusJsonErrorUsuarioClienteAgendaEfetividadeId = statusJsonErrorUsuarioClienteAgendaEfetividadeId;
		this.statusJsonErrorAprovarAgendaJustificativaId = statusJsonErrorAprovarAgendaJustificativaId;
		this.statusJsonErrorstatusJsonAvaliacaoIdealRetornoId = statusJsonErrorstatusJsonAvaliacaoIdealRetornoId;
		this.statusJsonErrorMetaId = statusJsonErrorMetaId;
		this.statusJsonErrorHistoricoUltimoCoachingId = statusJsonErrorHistoricoUltimoCoachingId;
		this.statusJsonErrorEstoqueEpiId = statusJsonErrorEstoqueEpiId;
		this.statusJsonErrorFacilitiesCronogramaId = statusJsonErrorFacilitiesCronogramaId;
		this.statusJsonErrorMaterialBandeiraId = statusJsonErrorMaterialBandeiraId;
		this.statusJsonErrorSolicitacaoMaterialRealizadoMesId = statusJsonErrorSolicitacaoMaterialRealizadoMesId;
		this.statusJsonErrorGrupoProdutoCompletoId = statusJsonErrorGrupoProdutoCompletoId;
		this.statusJsonErrorFormularioCategoriaId = statusJsonErrorFormularioCategoriaId;
		this.statusJsonErrorHistoricoUltimoPdvIdealId = statusJsonErrorHistoricoUltimoPdvIdealId;
		this.statusJsonErrorFilialSubordinadosId = statusJsonErrorFilialSubordinadosId;
		this.statusJsonErrorQuestionarioRealizadoPeriodoId = statusJsonErrorQuestionarioRealizadoPeriodoId;
		this.statusJsonErrorProdutoImpostoId = statusJsonErrorProdutoImpostoId;
		this.statusJsonErrorProdutoPrecoClienteId = statusJsonErrorProdutoPrecoClienteId;
		this.statusJsonErrorUsuarioMultiplaEscolhaId = statusJsonErrorUsuarioMultiplaEscolhaId;
		this.statusJsonErrorContatoEscolaId = statusJsonErrorContatoEscolaId;
		this.statusJsonErrorMetaMatinalDetalhadoId = statusJsonErrorMetaMatinalDetalhadoId;
		this.statusJsonErrorMetaMatinalResumoId = statusJsonErrorMetaMatinalResumoId;
		this.statusJsonErrorVerbaId = statusJsonErrorVerbaId;
		this.statusJsonErrorTabAvaliacaoId = statusJsonErrorTabAvaliacaoId;
		this.statusJsonErrorEstoqueProdutoPedidoId = statusJsonErrorEstoqueProdutoPedidoId;
		this.statusJsonErrorTabStatusTarefaId = statusJsonErrorTabStatusTarefaId;
		this.statusJsonErrorDashBoardCronogramaTarefaId = statusJsonErrorDashBoardCronogramaTarefaId;
		this.statusJsonErrorImagemRespostaCronogramaId = statusJsonErrorImagemRespostaCronogramaId;
		this.statusJsonErrorBonusVendasId = statusJsonErrorBonusVendasId;
		this.statusJsonErrorClienteUsuarioLogadoId = statusJsonErrorClienteUsuarioLogadoId;
		this.statusJsonErrorFacilitiesCronogramaFormularioId = statusJsonErrorFacilitiesCronogramaFormularioId;
		this.statusJsonErrorQuestionarioRealizadoId = statusJsonErrorQuestionarioRealizadoId;
		this.statusJsonErrorProcessoRetornoId = statusJsonErrorProcessoRetornoId;
		this.statusJsonErrorProcessoAtividadeRetornoId = statusJsonErrorProcessoAtividadeRetornoId;
		this.statusJsonErrorAgendaAlunoSportsAppId = statusJsonErrorAgendaAlunoSportsAppId;
		// This is the final assignment of the one-to-one copy. The compiler does not require every
		// parameter to be used, so a field dropped from this list would stay null even when its
		// argument is non-null.
		this.statusJsonErrorVerificaObrigatoriedadeFormularioId = statusJsonErrorVerificaObrigatoriedadeFormularioId;
	}

	/**
	 * Returns the stored reference, or null when the id was never set. Code that unboxes the
	 * result, as in long n = getId(), then throws NullPointerException, so callers must test for
	 * null first.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * The parameter is Long, not long, so an int literal does not compile here. setId(5) is
	 * rejected because Java does not widen int to long and then box in one step; setId(5L) or
	 * setId(Long.valueOf(5)) works.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * May return null or an empty string, and the two differ. null means the Mensagem key was
	 * missing or null in the JSON, while "" means it was present but empty.
	 */
	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Stores the reference without trimming or length limits. Setting null removes Mensagem from
	 * the next default Gson output instead of writing an empty value.
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * Returns null when Sucesso was absent, so if (getErro()) throws NullPointerException on such
	 * an object. Boolean.TRUE.equals(getErro()) yields false in that case and never throws.
	 */
	public Boolean getErro() {
		return erro;
	}

	/**
	 * setErro(true) produces "Sucesso":true in the JSON, so the Java name and the key must be read
	 * together when setting this flag.
	 */
	public void setErro(Boolean erro) {
		this.erro = erro;
	}

	/**
	 * Switching on the result unboxes it, so a switch over getTipoErro() throws
	 * NullPointerException when TipoErro was never received. Test for null before branching on the
	 * code.
	 */
	public Integer getTipoErro() {
		return tipoErro;
	}

	/**
	 * Accepts any Integer, including negative codes. Nothing in this class limits or interprets
	 * the values it stores.
	 */
	public void setTipoErro(Integer tipoErro) {
		this.tipoErro = tipoErro;
	}

	/**
	 * Comparing two of these results with == compares Long references, not values. Values from
	 * -128 to 127 come from the Long cache and compare equal, but two separately boxed 1000 values
	 * may not, so use equals or Objects.equals.
	 */
	public Long getStatusJsonLoginId() {
		return statusJsonLoginId;
	}

	/**
	 * This is the only value kept by a Gson configured with excludeFieldsWithoutExposeAnnotation,
	 * so under that configuration whatever is set here is the sole content of the JSON.
	 */
	public void setStatusJsonLoginId(Long statusJsonLoginId) {
		this.statusJsonLoginId = statusJsonLoginId;
	}

	/**
	 * Long is immutable, so handing out the stored reference lets no caller alter the field
	 * through it. Only the matching setter changes what this getter returns.
	 */
	public Long getStatusJsonUsuarioLogadoId() {
		return statusJsonUsuarioLogadoId;
	}

	public void setStatusJsonUsuarioLogadoId(Long statusJsonUsuarioLogadoId) {
		this.statusJsonUsuarioLogadoId = statusJsonUsuarioLogadoId;
	}

	public Long getStatusJsonErrorSuborinadoId() {
		return statusJsonErrorSuborinadoId;
	}

	public void setStatusJsonErrorSuborinadoId(Long statusJsonErrorSuborinadoId) {
		this.statusJsonErrorSuborinadoId = statusJsonErrorSuborinadoId;
	}

	public Long getStatusJsonErrorFormularioId() {
		return statusJsonErrorFormularioId;
	}

	public void setStatusJsonErrorFormularioId(Long statusJsonErrorFormularioId) {
		this.statusJsonErrorFormularioId = statusJsonErrorFormularioId;
	}

	public Long getStatusJsonErrorQuestionarioId() {
		return statusJsonErrorQuestionarioId;
	}

	public void setStatusJsonErrorQuestionarioId(Long statusJsonErrorQuestionarioId) {
		this.statusJsonErrorQuestionarioId = statusJsonErrorQuestionarioId;
	}

	public Long getStatusJsonErrorQuestionarioCriterioId() {
		return statusJsonErrorQuestionarioCriterioId;
	}

	public void setStatusJsonErrorQuestionarioCriterioId(Long statusJsonErrorQuestionarioCriterioId) {
		this.statusJsonErrorQuestionarioCriterioId = statusJsonErrorQuestionarioCriterioId;
	}

	public Long getStatusJsonErrorFormularioFluxoId() {
		return statusJsonErrorFormularioFluxoId;
	}

	public void setStatusJsonErrorFormularioFluxoId(Long statusJsonErrorFormularioFluxoId) {
		this.statusJsonErrorFormularioFluxoId = statusJsonErrorFormularioFluxoId;
	}

	/**
	 * Gson reads fields directly and does not call getters, so logic added to a getter such as
	 * this one changes what Java callers see but not the JSON produced from the object.
	 */
	public Long getStatusJsonServiceId() {
		return statusJsonServiceId;
	}

	/**
	 * Likewise, Gson fills the field without calling this setter. A check added here would run for
	 * Java callers but be bypassed for every object built by fromJson.
	 */
	public void setStatusJsonServiceId(Long statusJsonServiceId) {
		this.statusJsonServiceId = statusJsonServiceId;
	}

	public Long getStatusJsonErrorCanalId() {
		return statusJsonErrorCanalId;
	}

	public void setStatusJsonErrorCanalId(Long statusJsonErrorCanalId) {
		this.statusJsonErrorCanalId = statusJsonErrorCanalId;
	}

	public Long getStatusJsonErrorDiretoriaId() {
		return statusJsonErrorDiretoriaId;
	}

	public void setStatusJsonErrorDiretoriaId(Long statusJsonErrorDiretoriaId) {
		this.statusJsonErrorDiretoriaId = statusJsonErrorDiretoriaId;
	}

	public Long getStatusJsonErrorFilialId() {
		return statusJsonErrorFilialId;
	}

	public void setStatusJsonErrorFilialId(Long statusJsonErrorFilialId) {
		this.statusJsonErrorFilialId = statusJsonErrorFilialId;
	}

	public Long getStatusJsonErrorRegionalId() {
		return statusJsonErrorRegionalId;
	}

	public void setStatusJsonErrorRegionalId(Long statusJsonErrorRegionalId) {
		this.statusJsonErrorRegionalId = statusJsonErrorRegionalId;
	}

	public Long getStatusJsonErrorUsuarioCanalId() {
		return statusJsonErrorUsuarioCanalId;
	}

	public void setStatusJsonErrorUsuarioCanalId(Long statusJsonErrorUsuarioCanalId) {
		this.statusJsonErrorUsuarioCanalId = statusJsonErrorUsuarioCanalId;
	}

	public Long getStatusJsonErrorUsuarioDiretoriaId() {
		return statusJsonErrorUsuarioDiretoriaId;
	}

	public void setStatusJsonErrorUsuarioDiretoriaId(Long statusJsonErrorUsuarioDiretoriaId) {
		this.statusJsonErrorUsuarioDiretoriaId = statusJsonErrorUsuarioDiretoriaId;
	}

	public Long getStatusJsonErrorUsuarioFilialId() {
		return statusJsonErrorUsuarioFilialId;
	}

	public void setStatusJsonErrorUsuarioFilialId(Long statusJsonErrorUsuarioFilialId) {
		this.statusJsonErrorUsuarioFilialId = statusJsonErrorUsuarioFilialId;
	}

	public Long getStatusJsonErrorUsuarioRegionalId() {
		return statusJsonErrorUsuarioRegionalId;
	}

	public void setStatusJsonErrorUsuarioRegionalId(Long statusJsonErrorUsuarioRegionalId) {
		this.statusJsonErrorUsuarioRegionalId = statusJsonErrorUsuarioRegionalId;
	}

	public Long getStatusJsonErrorObjetoProdutoId() {
		return statusJsonErrorObjetoProdutoId;
	}

	public void setStatusJsonErrorObjetoProdutoId(Long statusJsonErrorObjetoProdutoId) {
		this.statusJsonErrorObjetoProdutoId = statusJsonErrorObjetoProdutoId;
	}

	public Long getStatusJsonErrorAreaId() {
		return statusJsonErrorAreaId;
	}

	public void setStatusJsonErrorAreaId(Long statusJsonErrorAreaId) {
		this.statusJsonErrorAreaId = statusJsonErrorAreaId;
	}

	/**
	 * Sorting objects by this value needs a null-aware comparator such as
	 * Comparator.nullsFirst(Comparator.naturalOrder()), because Long.compareTo throws
	 * NullPointerException when either side is null.
	 */
	public Long getStatusJsonErrorClienteId() {
		return statusJsonErrorClienteId;
	}

	/**
	 * Each call replaces the previous value outright. After setStatusJsonErrorClienteId(10L)
	 * followed by setStatusJsonErrorClienteId(null), the object holds no cliente id and the key
	 * disappears from default Gson output.
	 */
	public void setStatusJsonErrorClienteId(Long statusJsonErrorClienteId) {
		this.statusJsonErrorClienteId = statusJsonErrorClienteId;
	}

	public Long getStatusJsonErrorCategoriaSubCategoriaId() {
		return statusJsonErrorCategoriaSubCategoriaId;
	}

	public void setStatusJsonErrorCategoriaSubCategoriaId(Long statusJsonErrorCategoriaSubCategoriaId) {
		this.statusJsonErrorCategoriaSubCategoriaId = statusJsonErrorCategoriaSubCategoriaId;
	}

	public Long getStatusJsonErrorStatusSubCategoriaMarcaId() {
		return statusJsonErrorStatusSubCategoriaMarcaId;
	}

	public void setStatusJsonErrorStatusSubCategoriaMarcaId(Long statusJsonErrorStatusSubCategoriaMarcaId) {
		this.statusJsonErrorStatusSubCategoriaMarcaId = statusJsonErrorStatusSubCategoriaMarcaId;
	}

	public Long getStatusJsonErrorDivulgacaoProdutoId() {
		return statusJsonErrorDivulgacaoProdutoId;
	}

	public void setStatusJsonErrorDivulgacaoProdutoId(Long statusJsonErrorDivulgacaoProdutoId) {
		this.statusJsonErrorDivulgacaoProdutoId = statusJsonErrorDivulgacaoProdutoId;
	}

	public Long getStatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId() {
		return statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId;
	}

	public void setStatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId(Long statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId) {
		this.statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId = statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId;
	}

	public Long getStatusJsonErrorUsuarioClienteId() {
		return statusJsonErrorUsuarioClienteId;
	}

	public void setStatusJsonErrorUsuarioClienteId(Long statusJsonErrorUsuarioClienteId) {
		this.statusJsonErrorUsuarioClienteId = statusJsonErrorUsuarioClienteId;
	}

	public Long getStatusJsonErrorAvaliacaoRetornoId() {
		return statusJsonErrorAvaliacaoRetornoId;
	}

	public void setStatusJsonErrorAvaliacaoRetornoId(Long statusJsonErrorAvaliacaoRetornoId) {
		this.statusJsonErrorAvaliacaoRetornoId = statusJsonErrorAvaliacaoRetornoId;
	}

	public Long getStatusJsonErrorVersaoAppId() {
		return statusJsonErrorVersaoAppId;
	}

	public void setStatusJsonErrorVersaoAppId(Long statusJsonErrorVersaoAppId) {
		this.statusJsonErrorVersaoAppId = statusJsonErrorVersaoAppId;
	}

	public Long getStatusJsonErrorQuestionarioItemId() {
		return statusJsonErrorQuestionarioItemId;
	}

	public void setStatusJsonErrorQuestionarioItemId(Long statusJsonErrorQuestionarioItemId) {
		this.statusJsonErrorQuestionarioItemId = statusJsonErrorQuestionarioItemId;
	}

	public Long getStatusJsonErrorUsuarioClienteAgendaId() {
		return statusJsonErrorUsuarioClienteAgendaId;
	}

	public void setStatusJsonErrorUsuarioClienteAgendaId(Long statusJsonErrorUsuarioClienteAgendaId) {
		this.statusJsonErrorUsuarioClienteAgendaId = statusJsonErrorUsuarioClienteAgendaId;
	}

	public Long getStatusJsonErrorRegraId() {
		return statusJsonErrorRegraId;
	}

	public void setStatusJsonErrorRegraId(Long statusJsonErrorRegraId) {
		this.statusJsonErrorRegraId = statusJsonErrorRegraId;
	}

	public Long getStatusJsonErrorSubFuncionalidadeId() {
		return statusJsonErrorSubFuncionalidadeId;
	}

	public void setStatusJsonErrorSubFuncionalidadeId(Long statusJsonErrorSubFuncionalidadeId) {
		this.statusJsonErrorSubFuncionalidadeId = statusJsonErrorSubFuncionalidadeId;
	}

	public Long getStatusJsonErrorHistoricoAvaliacaoId() {
		return statusJsonErrorHistoricoAvaliacaoId;
	}

	public void setStatusJsonErrorHistoricoAvaliacaoId(Long statusJsonErrorHistoricoAvaliacaoId) {
		this.statusJsonErrorHistoricoAvaliacaoId = statusJsonErrorHistoricoAvaliacaoId;
	}

	public Long getStatusJsonErrorMidiaId() {
		return statusJsonErrorMidiaId;
	}

	public void setStatusJsonErrorMidiaId(Long statusJsonErrorMidiaId) {
		this.statusJsonErrorMidiaId = statusJsonErrorMidiaId;
	}

	public Long getStatusJsonErrorMinhaLinhaTempoId() {
		return statusJsonErrorMinhaLinhaTempoId;
	}

	public void setStatusJsonErrorMinhaLinhaTempoId(Long statusJsonErrorMinhaLinhaTempoId) {
		this.statusJsonErrorMinhaLinhaTempoId = statusJsonErrorMinhaLinhaTempoId;
	}

	public Long getStatusJsonErrorMinhasContribuicoesId() {
		return statusJsonErrorMinhasContribuicoesId;
	}

	public void setStatusJsonErrorMinhasContribuicoesId(Long statusJsonErrorMinhasContribuicoesId) {
		this.statusJsonErrorMinhasContribuicoesId = statusJsonErrorMinhasContribuicoesId;
	}

	public Long getStatusJsonErrorTabsMidiaId() {
		return statusJsonErrorTabsMidiaId;
	}

	public void setStatusJsonErrorTabsMidiaId(Long statusJsonErrorTabsMidiaId) {
		this.statusJsonErrorTabsMidiaId = statusJsonErrorTabsMidiaId;
	}

	public Long getStatusJsonErrorRankingId() {
		return statusJsonErrorRankingId;
	}

	public void setStatusJsonErrorRankingId(Long statusJsonErrorRankingId) {
		this.statusJsonErrorRankingId = statusJsonErrorRankingId;
	}

	public Long getStatusJsonErrorNoticiaId() {
		return statusJsonErrorNoticiaId;
	}

	public void setStatusJsonErrorNoticiaId(Long statusJsonErrorNoticiaId) {
		this.statusJsonErrorNoticiaId = statusJsonErrorNoticiaId;
	}

	public Long getStatusJsonErrorDeslocamentoId() {
		return statusJsonErrorDeslocamentoId;
	}

	public void setStatusJsonErrorDeslocamentoId(Long statusJsonErrorDeslocamentoId) {
		this.statusJsonErrorDeslocamentoId = statusJsonErrorDeslocamentoId;
	}

	public Long getStatusJsonErrorClienteRealizadoSemanaId() {
		return statusJsonErrorClienteRealizadoSemanaId;
	}

	public void setStatusJsonErrorClienteRealizadoSemanaId(Long statusJsonErrorClienteRealizadoSemanaId) {
		this.statusJsonErrorClienteRealizadoSemanaId = statusJsonErrorClienteRealizadoSemanaId;
	}

	public Long getStatusJsonErrorLocalizacaoUsuarioId() {
		return statusJsonErrorLocalizacaoUsuarioId;
	}

	public void setStatusJsonErrorLocalizacaoUsuarioId(Long statusJsonErrorLocalizacaoUsuarioId) {
		this.statusJsonErrorLocalizacaoUsuarioId = statusJsonErrorLocalizacaoUsuarioId;
	}

	public Long getStatusJsonErrorDuvidaFrequenteId() {
		return statusJsonErrorDuvidaFrequenteId;
	}

	public void setStatusJsonErrorDuvidaFrequenteId(Long statusJsonErrorDuvidaFrequenteId) {
		this.statusJsonErrorDuvidaFrequenteId = statusJsonErrorDuvidaFrequenteId;
	}

	public Long getStatusJsonErrorChamadoId() {
		return statusJsonErrorChamadoId;
	}

	public void setStatusJsonErrorChamadoId(Long statusJsonErrorChamadoId) {
		this.statusJsonErrorChamadoId = statusJsonErrorChamadoId;
	}

	public Long getStatusJsonErrorIndicadoresUsuarioLogadoId() {
		return statusJsonErrorIndicadoresUsuarioLogadoId;
	}

	public void setStatusJsonErrorIndicadoresUsuarioLogadoId(Long statusJsonErrorIndicadoresUsuarioLogadoId) {
		this.statusJsonErrorIndicadoresUsuarioLogadoId = statusJsonErrorIndicadoresUsuarioLogadoId;
	}

	public Long getStatusJsonErrorValorId() {
		return statusJsonErrorValorId;
	}

	public void setStatusJsonErrorValorId(Long statusJsonErrorValorId) {
		this.statusJsonErrorValorId = statusJsonErrorValorId;
	}

	public Long getStatusJsonErrorRotaUsuarioId() {
		return statusJsonErrorRotaUsuarioId;
	}

	public void setStatusJsonErrorRotaUsuarioId(Long statusJsonErrorRotaUsuarioId) {
		this.statusJsonErrorRotaUsuarioId = statusJsonErrorRotaUsuarioId;
	}

	public Long getStatusJsonErrorAplicativoEmbarcadoId() {
		return statusJsonErrorAplicativoEmbarcadoId;
	}

	public void setStatusJsonErrorAplicativoEmbarcadoId(Long statusJsonErrorAplicativoEmbarcadoId) {
		this.statusJsonErrorAplicativoEmbarcadoId = statusJsonErrorAplicativoEmbarcadoId;
	}

	public Long getStatusJsonErrorSegmentoId() {
		return statusJsonErrorSegmentoId;
	}

	public void setStatusJsonErrorSegmentoId(Long statusJsonErrorSegmentoId) {
		this.statusJsonErrorSegmentoId = statusJsonErrorSegmentoId;
	}

	public Long getStatusJsonErrorEstadoId() {
		return statusJsonErrorEstadoId;
	}

	public void setStatusJsonErrorEstadoId(Long statusJsonErrorEstadoId) {
		this.statusJsonErrorEstadoId = statusJsonErrorEstadoId;
	}

	public Long getStatusJsonErrorClienteBDObtarixId() {
		return statusJsonErrorClienteBDObtarixId;
	}

	public void setStatusJsonErrorClienteBDObtarixId(Long statusJsonErrorClienteBDObtarixId) {
		this.statusJsonErrorClienteBDObtarixId = statusJsonErrorClienteBDObtarixId;
	}

	public Long getStatusJsonErrorFormularioPaiFilhoId() {
		return statusJsonErrorFormularioPaiFilhoId;
	}

	public void setStatusJsonErrorFormularioPaiFilhoId(Long statusJsonErrorFormularioPaiFilhoId) {
		this.statusJsonErrorFormularioPaiFilhoId = statusJsonErrorFormularioPaiFilhoId;
	}

	/**
	 * Unboxing inside arithmetic also throws on null: getStatusJsonErrorPedidoId() + 1 fails with
	 * NullPointerException when no pedido id was set, and yields 42 when the stored value is 41.
	 */
	public Long getStatusJsonErrorPedidoId() {
		return statusJsonErrorPedidoId;
	}

	/**
	 * A null can be passed through this Long parameter without error. The NullPointerException
	 * only appears later, at whichever caller unboxes the getter's result.
	 */
	public void setStatusJsonErrorPedidoId(Long statusJsonErrorPedidoId) {
		this.statusJsonErrorPedidoId = statusJsonErrorPedidoId;
	}

	public Long getStatusJsonErrorDescontoId() {
		return statusJsonErrorDescontoId;
	}

	public void setStatusJsonErrorDescontoId(Long statusJsonErrorDescontoId) {
		this.statusJsonErrorDescontoId = statusJsonErrorDescontoId;
	}

	public Long getStatusJsonErrorTabsPedidoId() {
		return statusJsonErrorTabsPedidoId;
	}

	public void setStatusJsonErrorTabsPedidoId(Long statusJsonErrorTabsPedidoId) {
		this.statusJsonErrorTabsPedidoId = statusJsonErrorTabsPedidoId;
	}

	public Long getStatusJsonErrorCondicaoPagamentoId() {
		return statusJsonErrorCondicaoPagamentoId;
	}

	public void setStatusJsonErrorCondicaoPagamentoId(Long statusJsonErrorCondicaoPagamentoId) {
		this.statusJsonErrorCondicaoPagamentoId = statusJsonErrorCondicaoPagamentoId;
	}

	public Long getStatusJsonErrorObjetoProdutoPrecoId() {
		return statusJsonErrorObjetoProdutoPrecoId;
	}

	public void setStatusJsonErrorObjetoProdutoPrecoId(Long statusJsonErrorObjetoProdutoPrecoId) {
		this.statusJsonErrorObjetoProdutoPrecoId = statusJsonErrorObjetoProdutoPrecoId;
	}

	public Long getStatusJsonErrorEstoqueId() {
		return statusJsonErrorEstoqueId;
	}

	public void setStatusJsonErrorEstoqueId(Long statusJsonErrorEstoqueId) {
		this.statusJsonErrorEstoqueId = statusJsonErrorEstoqueId;
	}

	public Long getStatusJsonErrorLogisticaId() {
		return statusJsonErrorLogisticaId;
	}

	public void setStatusJsonErrorLogisticaId(Long statusJsonErrorLogisticaId) {
		this.statusJsonErrorLogisticaId = statusJsonErrorLogisticaId;
	}

	public Long getStatusJsonErrorSugestaoPedidoId() {
		return statusJsonErrorSugestaoPedidoId;
	}

	public void setStatusJsonErrorSugestaoPedidoId(Long statusJsonErrorSugestaoPedidoId) {
		this.statusJsonErrorSugestaoPedidoId = statusJsonErrorSugestaoPedidoId;
	}

	public Long getStatusJsonErrorExtratoFinanceiroId() {
		return statusJsonErrorExtratoFinanceiroId;
	}

	public void setStatusJsonErrorExtratoFinanceiroId(Long statusJsonErrorExtratoFinanceiroId) {
		this.statusJsonErrorExtratoFinanceiroId = statusJsonErrorExtratoFinanceiroId;
	}

	public Long getStatusJsonErrorUsuarioChatId() {
		return statusJsonErrorUsuarioChatId;
	}

	public void setStatusJsonErrorUsuarioChatId(Long statusJsonErrorUsuarioChatId) {
		this.statusJsonErrorUsuarioChatId = statusJsonErrorUsuarioChatId;
	}

	public Long getStatusJsonErrorQuestionarioHierarquiaId() {
		return statusJsonErrorQuestionarioHierarquiaId;
	}

	public void setStatusJsonErrorQuestionarioHierarquiaId(Long statusJsonErrorQuestionarioHierarquiaId) {
		this.statusJsonErrorQuestionarioHierarquiaId = statusJsonErrorQuestionarioHierarquiaId;
	}

	/**
	 * The getter keeps the field's Edicaod ending, so reflection and bean tools see the property
	 * as statusJsonErrorClienteEdicaod and will not match a name ending in Id.
	 */
	public Long getStatusJsonErrorClienteEdicaod() {
		return statusJsonErrorClienteEdicaod;
	}

	public void setStatusJsonErrorClienteEdicaod(Long statusJsonErrorClienteEdicaod) {
		this.statusJsonErrorClienteEdicaod = statusJsonErrorClienteEdicaod;
	}

	public Long getStatusJsonErrorTipologiaId() {
		return statusJsonErrorTipologiaId;
	}

	public void setStatusJsonErrorTipologiaId(Long statusJsonErrorTipologiaId) {
		this.statusJsonErrorTipologiaId = statusJsonErrorTipologiaId;
	}

	public Long getStatusJsonErrorAlertaId() {
		return statusJsonErrorAlertaId;
	}

	public void setStatusJsonErrorAlertaId(Long statusJsonErrorAlertaId) {
		this.statusJsonErrorAlertaId = statusJsonErrorAlertaId;
	}

	public Long getStatusJsonErrorAgendaCalendarioId() {
		return statusJsonErrorAgendaCalendarioId;
	}

	public void setStatusJsonErrorAgendaCalendarioId(Long statusJsonErrorAgendaCalendarioId) {
		this.statusJsonErrorAgendaCalendarioId = statusJsonErrorAgendaCalendarioId;
	}

	public Long getStatusJsonErrorMetodoEstruturaId() {
		return statusJsonErrorMetodoEstruturaId;
	}

	public void setStatusJsonErrorMetodoEstruturaId(Long statusJsonErrorMetodoEstruturaId) {
		this.statusJsonErrorMetodoEstruturaId = statusJsonErrorMetodoEstruturaId;
	}

	public Long getStatusJsonErrorTipoAgendaJustificativaId() {
		return statusJsonErrorTipoAgendaJustificativaId;
	}

	public void setStatusJsonErrorTipoAgendaJustificativaId(Long statusJsonErrorTipoAgendaJustificativaId) {
		this.statusJsonErrorTipoAgendaJustificativaId = statusJsonErrorTipoAgendaJustificativaId;
	}

	public Long getStatusJsonErrorFormularioItemId() {
		return statusJsonErrorFormularioItemId;
	}

	public void setStatusJsonErrorFormularioItemId(Long statusJsonErrorFormularioItemId) {
		this.statusJsonErrorFormularioItemId = statusJsonErrorFormularioItemId;
	}

	public Long getStatusJsonErrorAtividadeId() {
		return statusJsonErrorAtividadeId;
	}

	public void setStatusJsonErrorAtividadeId(Long statusJsonErrorAtividadeId) {
		this.statusJsonErrorAtividadeId = statusJsonErrorAtividadeId;
	}

	public Long getStatusJsonErrorProcessoAtividadeId() {
		return statusJsonErrorProcessoAtividadeId;
	}

	public void setStatusJsonErrorProcessoAtividadeId(Long statusJsonErrorProcessoAtividadeId) {
		this.statusJsonErrorProcessoAtividadeId = statusJsonErrorProcessoAtividadeId;
	}

	/**
	 * String concatenation turns an unset value into the text null, so "atendimento=" +
	 * getStatusJsonErrorAtendimentoId() gives atendimento=null rather than throwing, unlike
	 * arithmetic on the same result.
	 */
	public Long getStatusJsonErrorAtendimentoId() {
		return statusJsonErrorAtendimentoId;
	}

	public void setStatusJsonErrorAtendimentoId(Long statusJsonErrorAtendimentoId) {
		this.statusJsonErrorAtendimentoId = statusJsonErrorAtendimentoId;
	}

	public Long getStatusJsonErrorPainelEquipeId() {
		return statusJsonErrorPainelEquipeId;
	}

	public void setStatusJsonErrorPainelEquipeId(Long statusJsonErrorPainelEquipeId) {
		this.statusJsonErrorPainelEquipeId = statusJsonErrorPainelEquipeId;
	}

	public Long getStatusJsonErrorPainelEquipeDetalheId() {
		return statusJsonErrorPainelEquipeDetalheId;
	}

	public void setStatusJsonErrorPainelEquipeDetalheId(Long statusJsonErrorPainelEquipeDetalheId) {
		this.statusJsonErrorPainelEquipeDetalheId = statusJsonErrorPainelEquipeDetalheId;
	}

	public Long getStatusJsonErrorClienteFormularioId() {
		return statusJsonErrorClienteFormularioId;
	}

	public void setStatusJsonErrorClienteFormularioId(Long statusJsonErrorClienteFormularioId) {
		this.statusJsonErrorClienteFormularioId = statusJsonErrorClienteFormularioId;
	}

	public Long getStatusJsonErrorApontamentoSubordinadoId() {
		return statusJsonErrorApontamentoSubordinadoId;
	}

	public void setStatusJsonErrorApontamentoSubordinadoId(Long statusJsonErrorApontamentoSubordinadoId) {
		this.statusJsonErrorApontamentoSubordinadoId = statusJsonErrorApontamentoSubordinadoId;
	}

	public Long getStatusJsonErrorApontamentoSubordinadosDetalheId() {
		return statusJsonErrorApontamentoSubordinadosDetalheId;
	}

	public void setStatusJsonErrorApontamentoSubordinadosDetalheId(Long statusJsonErrorApontamentoSubordinadosDetalheId) {
		this.statusJsonErrorApontamentoSubordinadosDetalheId = statusJsonErrorApontamentoSubordinadosDetalheId;
	}

	/**
	 * A conditional that mixes this Long with a long literal is unboxed. flag ?
	 * getStatusJsonErrorTipoDeslocamentoAprovacaoId() : 0L throws NullPointerException when flag
	 * is true and the field is null, even if the result is assigned to a Long.
	 */
	public Long getStatusJsonErrorTipoDeslocamentoAprovacaoId() {
		return statusJsonErrorTipoDeslocamentoAprovacaoId;
	}

	public void setStatusJsonErrorTipoDeslocamentoAprovacaoId(Long statusJsonErrorTipoDeslocamentoAprovacaoId) {
		this.statusJsonErrorTipoDeslocamentoAprovacaoId = statusJsonErrorTipoDeslocamentoAprovacaoId;
	}

	public Long getStatusJsonErrorControleHoraUsuarioAtividadeId() {
		return statusJsonErrorControleHoraUsuarioAtividadeId;
	}

	public void setStatusJsonErrorControleHoraUsuarioAtividadeId(Long statusJsonErrorControleHoraUsuarioAtividadeId) {
		this.statusJsonErrorControleHoraUsuarioAtividadeId = statusJsonErrorControleHoraUsuarioAtividadeId;
	}

	public Long getStatusJsonErrorHumorId() {
		return statusJsonErrorHumorId;
	}

	public void setStatusJsonErrorHumorId(Long statusJsonErrorHumorId) {
		this.statusJsonErrorHumorId = statusJsonErrorHumorId;
	}

	public Long getStatusJsonErrorHumorHistoricoId() {
		return statusJsonErrorHumorHistoricoId;
	}

	public void setStatusJsonErrorHumorHistoricoId(Long statusJsonErrorHumorHistoricoId) {
		this.statusJsonErrorHumorHistoricoId = statusJsonErrorHumorHistoricoId;
	}

	public Long getStatusJsonErrorPerfilRankingId() {
		return statusJsonErrorPerfilRankingId;
	}

	public void setStatusJsonErrorPerfilRankingId(Long statusJsonErrorPerfilRankingId) {
		this.statusJsonErrorPerfilRankingId = statusJsonErrorPerfilRankingId;
	}

	public Long getStatusJsonErrorTipoRotaJustificativaId() {
		return statusJsonErrorTipoRotaJustificativaId;
	}

	public void setStatusJsonErrorTipoRotaJustificativaId(Long statusJsonErrorTipoRotaJustificativaId) {
		this.statusJsonErrorTipoRotaJustificativaId = statusJsonErrorTipoRotaJustificativaId;
	}

	public Long getStatusJsonErrorNivelGameId() {
		return statusJsonErrorNivelGameId;
	}

	public void setStatusJsonErrorNivelGameId(Long statusJsonErrorNivelGameId) {
		this.statusJsonErrorNivelGameId = statusJsonErrorNivelGameId;
	}

	public Long getStatusJsonErrorDetalheRankingId() {
		return statusJsonErrorDetalheRankingId;
	}

	public void setStatusJsonErrorDetalheRankingId(Long statusJsonErrorDetalheRankingId) {
		this.statusJsonErrorDetalheRankingId = statusJsonErrorDetalheRankingId;
	}

	public Long getStatusJsonErrorDiaAgendaUsuarioId() {
		return statusJsonErrorDiaAgendaUsuarioId;
	}

	public void setStatusJsonErrorDiaAgendaUsuarioId(Long statusJsonErrorDiaAgendaUsuarioId) {
		this.statusJsonErrorDiaAgendaUsuarioId = statusJsonErrorDiaAgendaUsuarioId;
	}

	public Long getStatusJsonErrorRelatorioMetaIndicadorId() {
		return statusJsonErrorRelatorioMetaIndicadorId;
	}

	public void setStatusJsonErrorRelatorioMetaIndicadorId(Long statusJsonErrorRelatorioMetaIndicadorId) {
		this.statusJsonErrorRelatorioMetaIndicadorId = statusJsonErrorRelatorioMetaIndicadorId;
	}

	/**
	 * A Long holds values up to 9223372036854775807. Adding 1 to that value after unboxing wraps
	 * to -9223372036854775808 without any error, so arithmetic on these ids must not assume
	 * results stay positive.
	 */
	public Long getStatusJsonErrorLeadId() {
		return statusJsonErrorLeadId;
	}

	public void setStatusJsonErrorLeadId(Long statusJsonErrorLeadId) {
		this.statusJsonErrorLeadId = statusJsonErrorLeadId;
	}

	public Long getStatusJsonErrorLeadProdutoInteresseId() {
		return statusJsonErrorLeadProdutoInteresseId;
	}

	public void setStatusJsonErrorLeadProdutoInteresseId(Long statusJsonErrorLeadProdutoInteresseId) {
		this.statusJsonErrorLeadProdutoInteresseId = statusJsonErrorLeadProdutoInteresseId;
	}

	public Long getStatusJsonErrorTipoAtividadeLeadId() {
		return statusJsonErrorTipoAtividadeLeadId;
	}

	public void setStatusJsonErrorTipoAtividadeLeadId(Long statusJsonErrorTipoAtividadeLeadId) {
		this.statusJsonErrorTipoAtividadeLeadId = statusJsonErrorTipoAtividadeLeadId;
	}

	public Long getStatusJsonErrorHistoricoLeadId() {
		return statusJsonErrorHistoricoLeadId;
	}

	public void setStatusJsonErrorHistoricoLeadId(Long statusJsonErrorHistoricoLeadId) {
		this.statusJsonErrorHistoricoLeadId = statusJsonErrorHistoricoLeadId;
	}

	public Long getStatusJsonErrorProdutoLeadId() {
		return statusJsonErrorProdutoLeadId;
	}

	public void setStatusJsonErrorProdutoLeadId(Long statusJsonErrorProdutoLeadId) {
		this.statusJsonErrorProdutoLeadId = statusJsonErrorProdutoLeadId;
	}

	public Long getStatusJsonErrorTipoFaseLeadId() {
		return statusJsonErrorTipoFaseLeadId;
	}

	public void setStatusJsonErrorTipoFaseLeadId(Long statusJsonErrorTipoFaseLeadId) {
		this.statusJsonErrorTipoFaseLeadId = statusJsonErrorTipoFaseLeadId;
	}

	public Long getStatusJsonErrorTipoOrigemLeadId() {
		return statusJsonErrorTipoOrigemLeadId;
	}

	public void setStatusJsonErrorTipoOrigemLeadId(Long statusJsonErrorTipoOrigemLeadId) {
		this.statusJsonErrorTipoOrigemLeadId = statusJsonErrorTipoOrigemLeadId;
	}

	/**
	 * Collecting these ids with Collectors.toMap fails on the first null value, because the map it
	 * builds rejects null values. Filter out objects whose id is unset before collecting.
	 */
	public Long getStatusJsonErrorPerformanceUsuarioId() {
		return statusJsonErrorPerformanceUsuarioId;
	}

	public void setStatusJsonErrorPerformanceUsuarioId(Long statusJsonErrorPerformanceUsuarioId) {
		this.statusJsonErrorPerformanceUsuarioId = statusJsonErrorPerformanceUsuarioId;
	}

	public Long getStatusJsonErrorPerformanceUsuarioDetalheId() {
		return statusJsonErrorPerformanceUsuarioDetalheId;
	}

	public void setStatusJsonErrorPerformanceUsuarioDetalheId(Long statusJsonErrorPerformanceUsuarioDetalheId) {
		this.statusJsonErrorPerformanceUsuarioDetalheId = statusJsonErrorPerformanceUsuarioDetalheId;
	}

	public Long getStatusJsonErrorMetaIndicadorSinteticoUsuarioId() {
		return statusJsonErrorMetaIndicadorSinteticoUsuarioId;
	}

	public void setStatusJsonErrorMetaIndicadorSinteticoUsuarioId(Long statusJsonErrorMetaIndicadorSinteticoUsuarioId) {
		this.statusJsonErrorMetaIndicadorSinteticoUsuarioId = statusJsonErrorMetaIndicadorSinteticoUsuarioId;
	}

	public Long getStatusJsonErrorPlanoAcaoId() {
		return statusJsonErrorPlanoAcaoId;
	}

	public void setStatusJsonErrorPlanoAcaoId(Long statusJsonErrorPlanoAcaoId) {
		this.statusJsonErrorPlanoAcaoId = statusJsonErrorPlanoAcaoId;
	}

	public Long getStatusJsonErrorCursoId() {
		return statusJsonErrorCursoId;
	}

	public void setStatusJsonErrorCursoId(Long statusJsonErrorCursoId) {
		this.statusJsonErrorCursoId = statusJsonErrorCursoId;
	}

	public Long getStatusJsonErrorTurmaId() {
		return statusJsonErrorTurmaId;
	}

	public void setStatusJsonErrorTurmaId(Long statusJsonErrorTurmaId) {
		this.statusJsonErrorTurmaId = statusJsonErrorTurmaId;
	}

	public Long getStatusJsonErrorAlunoId() {
		return statusJsonErrorAlunoId;
	}

	public void setStatusJsonErrorAlunoId(Long statusJsonErrorAlunoId) {
		this.statusJsonErrorAlunoId = statusJsonErrorAlunoId;
	}

	public Long getStatusJsonErrorCheckFuncionalidadeId() {
		return statusJsonErrorCheckFuncionalidadeId;
	}

	public void setStatusJsonErrorCheckFuncionalidadeId(Long statusJsonErrorCheckFuncionalidadeId) {
		this.statusJsonErrorCheckFuncionalidadeId = statusJsonErrorCheckFuncionalidadeId;
	}

	public Long getStatusJsonErrorChamadaId() {
		return statusJsonErrorChamadaId;
	}

	public void setStatusJsonErrorChamadaId(Long statusJsonErrorChamadaId) {
		this.statusJsonErrorChamadaId = statusJsonErrorChamadaId;
	}

	public Long getStatusJsonErrorEtapaModuloCursoId() {
		return statusJsonErrorEtapaModuloCursoId;
	}

	public void setStatusJsonErrorEtapaModuloCursoId(Long statusJsonErrorEtapaModuloCursoId) {
		this.statusJsonErrorEtapaModuloCursoId = statusJsonErrorEtapaModuloCursoId;
	}

	public Long getStatusJsonErrorPerformanceAlunoId() {
		return statusJsonErrorPerformanceAlunoId;
	}

	public void setStatusJsonErrorPerformanceAlunoId(Long statusJsonErrorPerformanceAlunoId) {
		this.statusJsonErrorPerformanceAlunoId = statusJsonErrorPerformanceAlunoId;
	}

	public Long getStatusJsonErrorRetornaDataUltimaPesquisaId() {
		return statusJsonErrorRetornaDataUltimaPesquisaId;
	}

	public void setStatusJsonErrorRetornaDataUltimaPesquisaId(Long statusJsonErrorRetornaDataUltimaPesquisaId) {
		this.statusJsonErrorRetornaDataUltimaPesquisaId = statusJsonErrorRetornaDataUltimaPesquisaId;
	}

	public Long getStatusJsonErrorHistoricoLeadAgendadoId() {
		return statusJsonErrorHistoricoLeadAgendadoId;
	}

	public void setStatusJsonErrorHistoricoLeadAgendadoId(Long statusJsonErrorHistoricoLeadAgendadoId) {
		this.statusJsonErrorHistoricoLeadAgendadoId = statusJsonErrorHistoricoLeadAgendadoId;
	}

	public Long getStatusJsonErrorCalculoMetaId() {
		return statusJsonErrorCalculoMetaId;
	}

	public void setStatusJsonErrorCalculoMetaId(Long statusJsonErrorCalculoMetaId) {
		this.statusJsonErrorCalculoMetaId = statusJsonErrorCalculoMetaId;
	}

	public Long getStatusJsonErrorProdutoLeadArquivoId() {
		return statusJsonErrorProdutoLeadArquivoId;
	}

	public void setStatusJsonErrorProdutoLeadArquivoId(Long statusJsonErrorProdutoLeadArquivoId) {
		this.statusJsonErrorProdutoLeadArquivoId = statusJsonErrorProdutoLeadArquivoId;
	}

	public Long getStatusJsonErrorMaterialId() {
		return statusJsonErrorMaterialId;
	}

	public void setStatusJsonErrorMaterialId(Long statusJsonErrorMaterialId) {
		this.statusJsonErrorMaterialId = statusJsonErrorMaterialId;
	}

	/**
	 * Accessor names keep the field's spelling, doubled l included. getStatusJsonErrorMaterialId
	 * reads a different field, statusJsonErrorMaterialId, which is declared separately, so calls
	 * must use MateriallId to reach this value.
	 */
	public Long getStatusJsonErrorSolicitacaoMateriallId() {
		return statusJsonErrorSolicitacaoMateriallId;
	}

	public void setStatusJsonErrorSolicitacaoMateriallId(Long statusJsonErrorSolicitacaoMateriallId) {
		this.statusJsonErrorSolicitacaoMateriallId = statusJsonErrorSolicitacaoMateriallId;
	}

	/**
	 * The key and accessors end in StatuslId, and no field named statusJsonErrorAvaliacaoStatusId
	 * exists, so an incoming JSON key spelled that way is ignored on input.
	 */
	public Long getStatusJsonErrorAvaliacaoStatuslId() {
		return statusJsonErrorAvaliacaoStatuslId;
	}

	public void setStatusJsonErrorAvaliacaoStatuslId(Long statusJsonErrorAvaliacaoStatuslId) {
		this.statusJsonErrorAvaliacaoStatuslId = statusJsonErrorAvaliacaoStatuslId;
	}

	public Long getStatusJsonErrorStatusSolicitacaoMaterialId() {
		return statusJsonErrorStatusSolicitacaoMaterialId;
	}

	public void setStatusJsonErrorStatusSolicitacaoMaterialId(Long statusJsonErrorStatusSolicitacaoMaterialId) {
		this.statusJsonErrorStatusSolicitacaoMaterialId = statusJsonErrorStatusSolicitacaoMaterialId;
	}

	public Long getStatusJsonErrorLocalFacilitiesId() {
		return statusJsonErrorLocalFacilitiesId;
	}

	public void setStatusJsonErrorLocalFacilitiesId(Long statusJsonErrorLocalFacilitiesId) {
		this.statusJsonErrorLocalFacilitiesId = statusJsonErrorLocalFacilitiesId;
	}

	public Long getStatusJsonErrorLocalFacilitiesFormularioId() {
		return statusJsonErrorLocalFacilitiesFormularioId;
	}

	public void setStatusJsonErrorLocalFacilitiesFormularioId(Long statusJsonErrorLocalFacilitiesFormularioId) {
		this.statusJsonErrorLocalFacilitiesFormularioId = statusJsonErrorLocalFacilitiesFormularioId;
	}

	public Long getStatusJsonErrorPerformanceHierarquiaId() {
		return statusJsonErrorPerformanceHierarquiaId;
	}

	public void setStatusJsonErrorPerformanceHierarquiaId(Long statusJsonErrorPerformanceHierarquiaId) {
		this.statusJsonErrorPerformanceHierarquiaId = statusJsonErrorPerformanceHierarquiaId;
	}

	public Long getStatusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId() {
		return statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId;
	}

	public void setStatusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId(
			Long statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId) {
		this.statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId = statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId;
	}

	public Long getStatusJsonErrorGraficoAvaliacaoAlunoId() {
		return statusJsonErrorGraficoAvaliacaoAlunoId;
	}

	public void setStatusJsonErrorGraficoAvaliacaoAlunoId(Long statusJsonErrorGraficoAvaliacaoAlunoId) {
		this.statusJsonErrorGraficoAvaliacaoAlunoId = statusJsonErrorGraficoAvaliacaoAlunoId;
	}

	public Long getStatusJsonErrorMetaApuracaoId() {
		return statusJsonErrorMetaApuracaoId;
	}

	public void setStatusJsonErrorMetaApuracaoId(Long statusJsonErrorMetaApuracaoId) {
		this.statusJsonErrorMetaApuracaoId = statusJsonErrorMetaApuracaoId;
	}

	public Long getStatusJsonErrorIndicadorPerformanceAjudaId() {
		return statusJsonErrorIndicadorPerformanceAjudaId;
	}

	public void setStatusJsonErrorIndicadorPerformanceAjudaId(Long statusJsonErrorIndicadorPerformanceAjudaId) {
		this.statusJsonErrorIndicadorPerformanceAjudaId = statusJsonErrorIndicadorPerformanceAjudaId;
	}

	public Long getStatusJsonErrorMetodologiaId() {
		return statusJsonErrorMetodologiaId;
	}

	public void setStatusJsonErrorMetodologiaId(Long statusJsonErrorMetodologiaId) {
		this.statusJsonErrorMetodologiaId = statusJsonErrorMetodologiaId;
	}

	public Long getStatusJsonErrorTipoTabRepositorioMidiaId() {
		return statusJsonErrorTipoTabRepositorioMidiaId;
	}

	public void setStatusJsonErrorTipoTabRepositorioMidiaId(Long statusJsonErrorTipoTabRepositorioMidiaId) {
		this.statusJsonErrorTipoTabRepositorioMidiaId = statusJsonErrorTipoTabRepositorioMidiaId;
	}

	public Long getStatusJsonErrorRepositorioMidiaId() {
		return statusJsonErrorRepositorioMidiaId;
	}

	public void setStatusJsonErrorRepositorioMidiaId(Long statusJsonErrorRepositorioMidiaId) {
		this.statusJsonErrorRepositorioMidiaId = statusJsonErrorRepositorioMidiaId;
	}

	public Long getStatusJsonErrorPlanoAulaId() {
		return statusJsonErrorPlanoAulaId;
	}

	public void setStatusJsonErrorPlanoAulaId(Long statusJsonErrorPlanoAulaId) {
		this.statusJsonErrorPlanoAulaId = statusJsonErrorPlanoAulaId;
	}

	public Long getStatusJsonErrorMetaClienteId() {
		return statusJsonErrorMetaClienteId;
	}

	public void setStatusJsonErrorMetaClienteId(Long statusJsonErrorMetaClienteId) {
		this.statusJsonErrorMetaClienteId = statusJsonErrorMetaClienteId;
	}

	public Long getStatusJsonErrorFormularioRealizadoDiaId() {
		return statusJsonErrorFormularioRealizadoDiaId;
	}

	public void setStatusJsonErrorFormularioRealizadoDiaId(Long statusJsonErrorFormularioRealizadoDiaId) {
		this.statusJsonErrorFormularioRealizadoDiaId = statusJsonErrorFormularioRealizadoDiaId;
	}

	public Long getStatusJsonErrorEtapaModuloCursoGabaritoId() {
		return statusJsonErrorEtapaModuloCursoGabaritoId;
	}

	public void setStatusJsonErrorEtapaModuloCursoGabaritoId(Long statusJsonErrorEtapaModuloCursoGabaritoId) {
		this.statusJsonErrorEtapaModuloCursoGabaritoId = statusJsonErrorEtapaModuloCursoGabaritoId;
	}

	public Long getStatusJsonErrorUsuarioClienteAgendaEfetividadeId() {
		return statusJsonErrorUsuarioClienteAgendaEfetividadeId;
	}

	public void setStatusJsonErrorUsuarioClienteAgendaEfetividadeId(Long statusJsonErrorUsuarioClienteAgendaEfetividadeId) {
		this.statusJsonErrorUsuarioClienteAgendaEfetividadeId = statusJsonErrorUsuarioClienteAgendaEfetividadeId;
	}

	public Long getStatusJsonErrorAprovarAgendaJustificativaId() {
		return statusJsonErrorAprovarAgendaJustificativaId;
	}

	public void setStatusJsonErrorAprovarAgendaJustificativaId(Long statusJsonErrorAprovarAgendaJustificativaId) {
		this.statusJsonErrorAprovarAgendaJustificativaId = statusJsonErrorAprovarAgendaJustificativaId;
	}

	public Long getStatusJsonErrorstatusJsonAvaliacaoIdealRetornoId() {
		return statusJsonErrorstatusJsonAvaliacaoIdealRetornoId;
	}

	public void setStatusJsonErrorstatusJsonAvaliacaoIdealRetornoId(Long statusJsonErrorstatusJsonAvaliacaoIdealRetornoId) {
		this.statusJsonErrorstatusJsonAvaliacaoIdealRetornoId = statusJsonErrorstatusJsonAvaliacaoIdealRetornoId;
	}

	public Long getStatusJsonErrorMetaId() {
		return statusJsonErrorMetaId;
	}

	public void setStatusJsonErrorMetaId(Long statusJsonErrorMetaId) {
		this.statusJsonErrorMetaId = statusJsonErrorMetaId;
	}

	public Long getStatusJsonErrorHistoricoUltimoCoachingId() {
		return statusJsonErrorHistoricoUltimoCoachingId;
	}

	public void setStatusJsonErrorHistoricoUltimoCoachingId(Long statusJsonErrorHistoricoUltimoCoachingId) {
		this.statusJsonErrorHistoricoUltimoCoachingId = statusJsonErrorHistoricoUltimoCoachingId;
	}

	public Long getStatusJsonErrorEstoqueEpiId() {
		return statusJsonErrorEstoqueEpiId;
	}

	public void setStatusJsonErrorEstoqueEpiId(Long statusJsonErrorEstoqueEpiId) {
		this.statusJsonErrorEstoqueEpiId = statusJsonErrorEstoqueEpiId;
	}

	public Long getStatusJsonErrorFacilitiesCronogramaId() {
		return statusJsonErrorFacilitiesCronogramaId;
	}

	public void setStatusJsonErrorFacilitiesCronogramaId(Long statusJsonErrorFacilitiesCronogramaId) {
		this.statusJsonErrorFacilitiesCronogramaId = statusJsonErrorFacilitiesCronogramaId;
	}

	public Long getStatusJsonErrorMaterialBandeiraId() {
		return statusJsonErrorMaterialBandeiraId;
	}

	public void setStatusJsonErrorMaterialBandeiraId(Long statusJsonErrorMaterialBandeiraId) {
		this.statusJsonErrorMaterialBandeiraId = statusJsonErrorMaterialBandeiraId;
	}

	public Long getStatusJsonErrorSolicitacaoMaterialRealizadoMesId() {
		return statusJsonErrorSolicitacaoMaterialRealizadoMesId;
	}

	public void setStatusJsonErrorSolicitacaoMaterialRealizadoMesId(Long statusJsonErrorSolicitacaoMaterialRealizadoMesId) {
		this.statusJsonErrorSolicitacaoMaterialRealizadoMesId = statusJsonErrorSolicitacaoMaterialRealizadoMesId;
	}

	public Long getStatusJsonErrorGrupoProdutoCompletoId() {
		return statusJsonErrorGrupoProdutoCompletoId;
	}

	public void setStatusJsonErrorGrupoProdutoCompletoId(Long statusJsonErrorGrupoProdutoCompletoId) {
		this.statusJsonErrorGrupoProdutoCompletoId = statusJsonErrorGrupoProdutoCompletoId;
	}

	public Long getStatusJsonErrorFormularioCategoriaId() {
		return statusJsonErrorFormularioCategoriaId;
	}

	public void setStatusJsonErrorFormularioCategoriaId(Long statusJsonErrorFormularioCategoriaId) {
		this.statusJsonErrorFormularioCategoriaId = statusJsonErrorFormularioCategoriaId;
	}

	public Long getStatusJsonErrorHistoricoUltimoPdvIdealId() {
		return statusJsonErrorHistoricoUltimoPdvIdealId;
	}

	public void setStatusJsonErrorHistoricoUltimoPdvIdealId(Long statusJsonErrorHistoricoUltimoPdvIdealId) {
		this.statusJsonErrorHistoricoUltimoPdvIdealId = statusJsonErrorHistoricoUltimoPdvIdealId;
	}

	public Long getStatusJsonErrorFilialSubordinadosId() {
		return statusJsonErrorFilialSubordinadosId;
	}

	public void setStatusJsonErrorFilialSubordinadosId(Long statusJsonErrorFilialSubordinadosId) {
		this.statusJsonErrorFilialSubordinadosId = statusJsonErrorFilialSubordinadosId;
	}

	public Long getStatusJsonErrorQuestionarioRealizadoPeriodoId() {
		return statusJsonErrorQuestionarioRealizadoPeriodoId;
	}

	public void setStatusJsonErrorQuestionarioRealizadoPeriodoId(Long statusJsonErrorQuestionarioRealizadoPeriodoId) {
		this.statusJsonErrorQuestionarioRealizadoPeriodoId = statusJsonErrorQuestionarioRealizadoPeriodoId;
	}
	
	public Long getStatusJsonErrorProdutoImpostoId() {
		return statusJsonErrorProdutoImpostoId;
	}

	public void setStatusJsonErrorProdutoImpostoId(Long statusJsonErrorProdutoImpostoId) {
		this.statusJsonErrorProdutoImpostoId = statusJsonErrorProdutoImpostoId;
	}
	
	/**
	 * Wrapping the result in Optional.ofNullable gives callers an explicit empty case:
	 * Optional.ofNullable(getStatusJsonErrorProdutoPrecoClienteId()).orElse(0L) yields 0 when the
	 * field is unset and the stored value otherwise.
	 */
	public Long getStatusJsonErrorProdutoPrecoClienteId() {
		return statusJsonErrorProdutoPrecoClienteId;
	}

	public void setStatusJsonErrorProdutoPrecoClienteId(Long statusJsonErrorProdutoPrecoClienteId) {
		this.statusJsonErrorProdutoPrecoClienteId = statusJsonErrorProdutoPrecoClienteId;
	}
	
	public Long getStatusJsonErrorUsuarioMultiplaEscolhaId() {
		return statusJsonErrorUsuarioMultiplaEscolhaId;
	}

	public void setStatusJsonErrorUsuarioMultiplaEscolhaId(Long statusJsonErrorUsuarioMultiplaEscolhaId) {
		this.statusJsonErrorUsuarioMultiplaEscolhaId = statusJsonErrorUsuarioMultiplaEscolhaId;
	}
	
	public Long getStatusJsonErrorContatoEscolaId() {
		return statusJsonErrorContatoEscolaId;
	}

	public void setStatusJsonErrorContatoEscolaId(Long statusJsonErrorContatoEscolaId) {
		this.statusJsonErrorContatoEscolaId = statusJsonErrorContatoEscolaId;
	}

	public Long getStatusJsonErrorMetaMatinalDetalhadoId() {
		return statusJsonErrorMetaMatinalDetalhadoId;
	}

	public void setStatusJsonErrorMetaMatinalDetalhadoId(Long statusJsonErrorMetaMatinalDetalhadoId) {
		this.statusJsonErrorMetaMatinalDetalhadoId = statusJsonErrorMetaMatinalDetalhadoId;
	}

	public Long getStatusJsonErrorMetaMatinalResumoId() {
		return statusJsonErrorMetaMatinalResumoId;
	}

	public void setStatusJsonErrorMetaMatinalResumoId(Long statusJsonErrorMetaMatinalResumoId) {
		this.statusJsonErrorMetaMatinalResumoId = statusJsonErrorMetaMatinalResumoId;
	}
	
	public Long getStatusJsonErrorVerbaId() {
		return statusJsonErrorVerbaId;
	}

	public void setStatusJsonErrorVerbaId(Long statusJsonErrorVerbaId) {
		this.statusJsonErrorVerbaId = statusJsonErrorVerbaId;
	}
	
	public Long getStatusJsonErrorTabAvaliacaoId() {
		return statusJsonErrorTabAvaliacaoId;
	}

	public void setStatusJsonErrorTabAvaliacaoId(Long statusJsonErrorTabAvaliacaoId) {
		this.statusJsonErrorTabAvaliacaoId = statusJsonErrorTabAvaliacaoId;
	}

	public Long getStatusJsonErrorEstoqueProdutoPedidoId() {
		return statusJsonErrorEstoqueProdutoPedidoId;
	}

	public void setStatusJsonErrorEstoqueProdutoPedidoId(Long statusJsonErrorEstoqueProdutoPedidoId) {
		this.statusJsonErrorEstoqueProdutoPedidoId = statusJsonErrorEstoqueProdutoPedidoId;
	}
	
	public Long getStatusJsonErrorTabStatusTarefaId() {
		return statusJsonErrorTabStatusTarefaId;
	}

	public void setStatusJsonErrorTabStatusTarefaId(Long statusJsonErrorTabStatusTarefaId) {
		this.statusJsonErrorTabStatusTarefaId = statusJsonErrorTabStatusTarefaId;
	}

	public Long getStatusJsonErrorDashBoardCronogramaTarefaId() {
		return statusJsonErrorDashBoardCronogramaTarefaId;
	}

	public void setStatusJsonErrorDashBoardCronogramaTarefaId(Long statusJsonErrorDashBoardCronogramaTarefaId) {
		this.statusJsonErrorDashBoardCronogramaTarefaId = statusJsonErrorDashBoardCronogramaTarefaId;
	}

	public Long getStatusJsonErrorImagemRespostaCronogramaId() {
		return statusJsonErrorImagemRespostaCronogramaId;
	}

	public void setStatusJsonErrorImagemRespostaCronogramaId(Long statusJsonErrorImagemRespostaCronogramaId) {
		this.statusJsonErrorImagemRespostaCronogramaId = statusJsonErrorImagemRespostaCronogramaId;
	}

	/**
	 * Long.equals returns false for an Integer argument even when the numbers match.
	 * getStatusJsonErrorBonusVendasId().equals(5) is false for a stored 5L, so compare against 5L
	 * instead.
	 */
	public Long getStatusJsonErrorBonusVendasId() {
		return statusJsonErrorBonusVendasId;
	}

	public void setStatusJsonErrorBonusVendasId(Long statusJsonErrorBonusVendasId) {
		this.statusJsonErrorBonusVendasId = statusJsonErrorBonusVendasId;
	}
	
	public Long getStatusJsonErrorClienteUsuarioLogadoId() {
		return statusJsonErrorClienteUsuarioLogadoId;
	}

	public void setStatusJsonErrorClienteUsuarioLogadoId(Long statusJsonErrorClienteUsuarioLogadoId) {
		this.statusJsonErrorClienteUsuarioLogadoId = statusJsonErrorClienteUsuarioLogadoId;
	}

	public Long getStatusJsonErrorFacilitiesCronogramaFormularioId() {
		return statusJsonErrorFacilitiesCronogramaFormularioId;
	}

	public void setStatusJsonErrorFacilitiesCronogramaFormularioId(Long statusJsonErrorFacilitiesCronogramaFormularioId) {
		this.statusJsonErrorFacilitiesCronogramaFormularioId = statusJsonErrorFacilitiesCronogramaFormularioId;
	}

	public Long getStatusJsonErrorQuestionarioRealizadoId() {
		return statusJsonErrorQuestionarioRealizadoId;
	}

	public void setStatusJsonErrorQuestionarioRealizadoId(Long statusJsonErrorQuestionarioRealizadoId) {
		this.statusJsonErrorQuestionarioRealizadoId = statusJsonErrorQuestionarioRealizadoId;
	}

	public Long getStatusJsonErrorProcessoRetornoId() {
		return statusJsonErrorProcessoRetornoId;
	}

	public void setStatusJsonErrorProcessoRetornoId(Long statusJsonErrorProcessoRetornoId) {
		this.statusJsonErrorProcessoRetornoId = statusJsonErrorProcessoRetornoId;
	}

	public Long getStatusJsonErrorProcessoAtividadeRetornoId() {
		return statusJsonErrorProcessoAtividadeRetornoId;
	}

	public void setStatusJsonErrorProcessoAtividadeRetornoId(Long statusJsonErrorProcessoAtividadeRetornoId) {
		this.statusJsonErrorProcessoAtividadeRetornoId = statusJsonErrorProcessoAtividadeRetornoId;
	}

	/**
	 * Objects.equals handles null on either side. Two objects that both lack this id compare
	 * equal, and one holding 8L compared with one holding null compare unequal, with no
	 * NullPointerException.
	 */
	public Long getStatusJsonErrorAgendaAlunoSportsAppId() {
		return statusJsonErrorAgendaAlunoSportsAppId;
	}

	public void setStatusJsonErrorAgendaAlunoSportsAppId(Long statusJsonErrorAgendaAlunoSportsAppId) {
		this.statusJsonErrorAgendaAlunoSportsAppId = statusJsonErrorAgendaAlunoSportsAppId;
	}

	/**
	 * The message, the flag, the type code and each identifier are independent. A caller reading
	 * this id gets it whether or not erro, mensagem or any other field is set, and nothing here
	 * ties a non-null id to a particular flag value.
	 */
	public Long getStatusJsonErrorVerificaObrigatoriedadeFormularioId() {
		return statusJsonErrorVerificaObrigatoriedadeFormularioId;
	}

	/**
	 * As with every setter in the class, the new value shows up in the next toJson call on this
	 * object, because Gson reads the field at serialization time rather than from any earlier
	 * output.
	 */
	public void setStatusJsonErrorVerificaObrigatoriedadeFormularioId(Long statusJsonErrorVerificaObrigatoriedadeFormularioId) {
		this.statusJsonErrorVerificaObrigatoriedadeFormularioId = statusJsonErrorVerificaObrigatoriedadeFormularioId;
	}

}
