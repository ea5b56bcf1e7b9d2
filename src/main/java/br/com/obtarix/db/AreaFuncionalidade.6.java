package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.perfil.model.EnumStatusDetalhe;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.model.TipoAnexo;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AreaFuncionalidade implements Parcelable {
	/**
	 * Read once when the class loads, so the application's DAO session must already exist before
	 * this class is first used. Every query in this class goes through this shared session.
	 */
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	
	/**
	 * Returns a map from an EnumStatusDetalhe name to its pending entries. A key only appears once
	 * at least one row has matched, so no key holds an empty list. An empty argument list gives an
	 * empty map, and a status passed twice adds its rows twice.
	 */
	public Object getTipoStatusListAlerta(EnumStatusAlerta... enumStatusAlertas){
		StatusDetalhe statusDetalhe = null;
		Map<String,List<StatusDetalhe>> hashMap = new HashMap<String, List<StatusDetalhe>>();
		for (EnumStatusAlerta status : enumStatusAlertas) {
			switch (status) {
			case RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA:
				List<RespostaFacilitiesCronogramaTarefa> respostaFacilitiesCronogramaTarefas = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder().where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue())).list();
				if(!respostaFacilitiesCronogramaTarefas.isEmpty()){
					for (RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa : respostaFacilitiesCronogramaTarefas) {
						statusDetalhe = new StatusDetalhe();
						statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA);
						String key = EnumStatusDetalhe.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA.getNome();
						statusDetalhe.setTitulo(key);
						statusDetalhe.setDescricaoTxt("Tarefa:");
						statusDetalhe.setDescricao(respostaFacilitiesCronogramaTarefa.getFacilitiesCronogramaTarefas());
						statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(respostaFacilitiesCronogramaTarefa.getStatus()));
						if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
						hashMap.get(key).add(statusDetalhe);							
					}
				}
				break;				
				case IMAGEM_FUNCIONALIDADE_INDICADOR:
					List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder().where(ImagemFuncionalidadeIndicadorDao.Properties.Status.in(EnumStatusAlteracao.ALTERADO.getType(),EnumStatusAlteracao.NAO_ENVIADO.getType())).list();
					if(!imagemFuncionalidadeIndicadors.isEmpty()){
						for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadors) {
							statusDetalhe = new StatusDetalhe();
							statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.IMAGEM_FUNCIONALIDADE_INDICADOR);
							// These rows are grouped under the IMAGEM name, not under
							// IMAGEM_FUNCIONALIDADE_INDICADOR, so they share one list with any
							// other entries filed under IMAGEM.
							String key = EnumStatusDetalhe.IMAGEM.getNome();
							statusDetalhe.setTitulo(key);
							statusDetalhe.setDescricaoTxt("Imagem:");
							statusDetalhe.setDescricao(imagemFuncionalidadeIndicador.getDataRealizacao());
							statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(imagemFuncionalidadeIndicador.getStatus()));
							statusDetalhe.setImagem(imagemFuncionalidadeIndicador.getImagem());
							if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
							hashMap.get(key).add(statusDetalhe);							
						}
					}
					break;
				case PROCESSO:
					// Keeps processes whose status is either NAO_ENVIADO or FINALIZADO.
					List<Processo> processoList = daoSession.getProcessoDao().queryBuilder()
						.whereOr(ProcessoDao.Properties.Status.eq(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())
						,ProcessoDao.Properties.Status.eq(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType())).list();
					for (Processo processo : processoList) {
						String key = EnumStatusDetalhe.PROCESSO.getNome();
						if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
						statusDetalhe = new StatusDetalhe();
						statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.PROCESSO);
						statusDetalhe.setTitulo(processo.getDetalheProcesso());
						statusDetalhe.setDescricao("Nome: " + processo.getNome() + UtilPresenter.LINE + "Número: " + processo.getNumeroProcesso());
						statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(processo.getIdStatusProcesso()));
						hashMap.get(key).add(statusDetalhe);
					}
					break;
				case PROCESSO_IMAGEM:
					List<AtividadeImagem> atividadeImagems = daoSession.getAtividadeImagemDao().queryBuilder().where(AtividadeImagemDao.Properties.Status.in(EnumStatusAlteracao.ALTERADO.getType(),EnumStatusAlteracao.NAO_ENVIADO.getType())).list();
					for (AtividadeImagem atividadeImagem : atividadeImagems) {
						// Activity images are grouped under the ATIVIDADE_IMAGEM name, even though
						// the switch case is PROCESSO_IMAGEM.
						String key = EnumStatusDetalhe.ATIVIDADE_IMAGEM.getNome();
						if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
						statusDetalhe = new StatusDetalhe();
						statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.ATIVIDADE_IMAGEM);
						statusDetalhe.setTitulo(atividadeImagem.getFormularioOrDescricao());
						statusDetalhe.setDescricaoTxt("Observação:");
						statusDetalhe.setDescricao(atividadeImagem.getObservacao());
						statusDetalhe.setCliente(null);
						statusDetalhe.setQuestionario(atividadeImagem.getNomeQuestionario());
						statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(atividadeImagem.getStatus()));
						statusDetalhe.setImagem(atividadeImagem.getBase64());
						hashMap.get(key).add(statusDetalhe);
					}
					break;				
			}
		}
		return hashMap;
	}

	/**
	 * Looks up the active rule of this type for the given role. unique() throws DaoException when
	 * more than one row matches, so null means either no match or several matches.
	 */
	public Regra getRegraTipo(EnumTipoRegra enumTipoRegra, Integer idCargo){
		try {
			QueryBuilder<Regra> queryBuilderR =	daoSession.getRegraDao().queryBuilder();
			queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
			queryBuilderR.where(RegraDao.Properties.IdCargo.eq(idCargo));
			queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
			return queryBuilderR.unique();			
		} catch (DaoException e) {
			return null;
		}
	}
	
	/**
	 * This query has no filter, so it expects at most one row. It returns null on an empty table,
	 * and the DaoException from several rows is not caught here.
	 */
	public ValidacaoFacial getValidacaoFacial(){
		QueryBuilder<ValidacaoFacial> queryBuilder = daoSession.getValidacaoFacialDao().queryBuilder();
		return queryBuilder.unique();
	}

	public List<Valor> getTipoChamado(){
		QueryBuilder<Valor> queryBuilder = daoSession.getValorDao().queryBuilder();
		queryBuilder.where(ValorDao.Properties.IdDominio.eq(EnumDominio.TIPO_CHAMADO.getType()));
		return queryBuilder.list();
	}

	/**
	 * Always returns the same three attachment choices, in this order, all with the same icon.
	 */
	public List<TipoAnexo> getTipoAnexo(){
		List<TipoAnexo> evidencias = new ArrayList<TipoAnexo>();
		evidencias.add(new TipoAnexo(EnumTipoEvidenciaChamado.FOTO.getTipo(),"Foto",R.drawable.ic_attach_file_anexo_24dp));
		evidencias.add(new TipoAnexo(EnumTipoEvidenciaChamado.GALERIA.getTipo(),"Galeria",R.drawable.ic_attach_file_anexo_24dp));
		evidencias.add(new TipoAnexo(EnumTipoEvidenciaChamado.ARQUIVO.getTipo(),"Arquivo",R.drawable.ic_attach_file_anexo_24dp));
		
		return evidencias;
	}

	public List<Chamado> getChamados(){
		QueryBuilder<Chamado> queryBuilder = daoSession.getChamadoDao().queryBuilder();
		return queryBuilder.list();
	}
	
	/**
	 * Returns null both when nothing matches and when several rows match this functionality type.
	 */
	public FlagInclusao getFlagInclusao(Integer idTipoFuncionalidade){
		try {
			QueryBuilder<FlagInclusao> queryBuilder =	daoSession.getFlagInclusaoDao().queryBuilder();
			queryBuilder.where(FlagInclusaoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade));
			return queryBuilder.unique();			
		} catch (DaoException e) {
			return null;			
		}		
	}
	
	/**
	 * True only when exactly one row for this type has the flag set. Zero rows or several rows
	 * give false.
	 */
	public Boolean isFlagInclusao(Integer idTipoFuncionalidade){
		boolean isFlag = false;
		try {
			QueryBuilder<FlagInclusao> queryBuilder =	daoSession.getFlagInclusaoDao().queryBuilder();
			queryBuilder.where(FlagInclusaoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade));
			queryBuilder.where(FlagInclusaoDao.Properties.FlagInclusao.eq(EnumTrueFalse.TRUE.isValue()));
			FlagInclusao flagInclusao = queryBuilder.unique();
			isFlag = flagInclusao != null;
		} catch (DaoException e) {
			isFlag = false;			
		}
		return isFlag;
	}
	
	/**
	 * Returns null when the table is empty or holds more than one row.
	 */
	public Object getEtapaModuloCursoGabarito(){
		EtapaModuloCursoGabarito etapaModuloCursoGabarito = null;
		try {
			QueryBuilder<EtapaModuloCursoGabarito> queryBuilder =	daoSession.getEtapaModuloCursoGabaritoDao().queryBuilder();
			return queryBuilder.unique();			
		} catch (DaoException e) {
			return etapaModuloCursoGabarito;
		}
	}
	
	public List<Questionario> getQuestionarios(Integer idFormulario){
		QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
		queryBuilder.where(QuestionarioDao.Properties.IdFormulario.eq(idFormulario));
		return queryBuilder.list();
	}
	
	public TreatmentObtarix insertAvaliacao(UtilPresenter presenterUtil,LoadObjectPresenter presenterObject, Subordinado subordinado, DistanceTo distanceTo) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {
			QueryBuilder<Avaliacao> queryBuilderAv = daoSession.getAvaliacaoDao().queryBuilder();
			queryBuilderAv.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
			queryBuilderAv.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
			queryBuilderAv.where(AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
			// Throws when more than one evaluation matches this type, subordinate and client. The
			// catch block below reports that as a failure.
			Avaliacao avaliacao = queryBuilderAv.unique();			
			if(avaliacao == null){
				avaliacao = new Avaliacao();
				avaliacao.setAtivo(true);
				avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setIdCodigo(null);
				avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setGUID(presenterUtil.getGUID()); 
				// The estrutura lookups for the subordinate must return non-null records. A null
				// here lands in the catch block and the evaluation is not inserted.
				avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
				avaliacao.setIdDiretor(null);
				avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado.getIdUsuario()).getIdDiretoria());
				avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado.getIdUsuario()).getIdRegional());
				avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado.getIdUsuario()).getIdFilial());
				avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
				avaliacao.setIdFormulario(null);
				avaliacao.setIdGerenteFilial(null);
				avaliacao.setIdGerenteRegional(null);
				avaliacao.setIdJsonRetorno(null);
				avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
				avaliacao.setIdTipo(this.getIdTipoAreaFuncionalidade());
				avaliacao.setIdVendedor(null);
				avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
				avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
				avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());			
				avaliacao.setIdSubordinado(subordinado.getIdUsuario());
				avaliacao.setIdAvaliado(subordinado.getIdUsuario());
				avaliacao.setObservacao("");
				avaliacao.setIdCargoAvaliado(subordinado.getIdCargo());
				avaliacao.setIdCliente(distanceTo.getIdCliente());
				avaliacao.insert();				
				avaliacao.refresh();
			}			
			QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
			queryBuilder.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
			queryBuilder.where(AvaliacaoClienteDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
			queryBuilder.where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
			AvaliacaoCliente avaliacaoCliente = queryBuilder.unique();
			if(avaliacaoCliente == null){
				avaliacaoCliente = new AvaliacaoCliente();
				avaliacaoCliente.setAtivo(true);
				avaliacaoCliente.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
				avaliacaoCliente.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
				// The same key triple is used as for Avaliacao, so one check-in is created per
				// evaluation context. The row is linked through AvaliacaoId, while IdCodigo and
				// IdAvaliacao start at 0.
				avaliacaoCliente.setIdCodigo(0);
				avaliacaoCliente.setIsCheckIn(true);
				avaliacaoCliente.setCheckIn(presenterUtil.getSimpleDateTimeFormat());
				avaliacaoCliente.setIdAvaliacao(0);
				avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
				avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
				avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
				avaliacaoCliente.setInBateria(presenterUtil.getBatteryManager());
				avaliacaoCliente.setInRede(presenterUtil.getCheckNetworkStatus().getMensagem());
				avaliacaoCliente.setNota(0d);
				avaliacaoCliente.setIdTipoAreaFuncionalidade(this.getIdTipoAreaFuncionalidade());							
				avaliacaoCliente.setObservacao("");
				avaliacaoCliente.setIdSubordinado(subordinado.getIdUsuario());
				avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
				avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
				avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
				avaliacaoCliente.insert();
			}
			// Runs on every call, whether the evaluation was just created or already existed.
			// update() needs an entity that is attached to the session, which both the insert path
			// and the query path provide.
			avaliacao.update();
			avaliacao.refresh();
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");			
		} catch (Exception e) {
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
		}
		return treatmentObtarix;
	}

}
