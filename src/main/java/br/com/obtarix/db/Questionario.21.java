package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * 
 * Classe ao qual representa o objeto Questionario armazenado no banco local do dispositivo
 * Contém informações referente a cada questionário cadastrado de forma genérica
 */
public class Questionario implements Parcelable {
	
	//Sessao Ativa
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	
	/*------------------------- BLCO1: SAVEEXECUCAOGENERICAACAO --------------------------------*/

	/**
	 * Seta o questionario generico para a questao relacionada ao item escolhido na aplicacao do questionario relacionado a avaliacao de acao
	 * 
	 * @param presenterUtil Entidade a qual fornece data/hora formatada e GUID
	 * @param avCliente Avaliacao do cliente (pai)
	 * @param areaFunc Area de funcionalidade (origem)
	 * @param formulario Formulario (origem)
	 * @param cliente Cliente (origem)
	 * @param questCriterio Criterio do questionario, pode ser null
	 * @param objProd Produto (origem)
	 * @param catSubCat Categoria/subcategoria/familia, pode ser null
	 * @param subCatMarca Marca, pode ser null
	 * @param tipoItemPesquisa Objeto Enum conforme item a ser escolhido
	 * @param Resposta Opção de resposta da questão
	 * @param RespostaAcao Opção de resposta da questão acao (quantidade numerica)
	 * @param isPresente Indica se o produto esta presente
	 * @return Treatment Entidade ao qual será retornado referente ao resultado logico da funcao
	 */
	public TreatmentObtarix saveExecucaoGenericaAcao(UtilPresenter presenterUtil, AvaliacaoCliente avCliente, AreaFuncionalidade areaFunc, Formulario formulario, Cliente cliente, QuestionarioCriterio questCriterio, ObjetoProduto objProd, CategoriaSubCategoria catSubCat
			, SubCategoriaMarca subCatMarca, EnumTipoItemPesquisa tipoItemPesquisa, String Resposta, String RespostaAcao, Boolean isPresente){
		// isReturn is false on success with an empty message and true when any exception is
		// caught, so callers test it as an error flag.
		TreatmentObtarix treat = new TreatmentObtarix();
		try{
			QueryBuilder<AvaliacaoClienteQuestionario> qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFunc.getIdTipoAreaFuncionalidade()));
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
			// These filters plus the item filter below should match at most one row. greenDAO's
			// unique() throws when more than one matches, and that ends in the catch.
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
			
			//Item (Produto, Categoria, etc...)
			if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){	qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objProd.getIdProduto()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(catSubCat.getIdCategoria()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(catSubCat.getIdSubCategoria()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(catSubCat.getIdFamilia()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCatMarca.getIdMarca()));}
			
			//Cria o registro se ainda nao existir
			AvaliacaoClienteQuestionario questAval = qb.unique();
			// On first save a full row is built. Later saves only change the criterion fields and
			// the two answers, so dates, GUID and parent ids stay as first written.
			if (questAval == null){
				//Instancia objeto destino
				questAval = new AvaliacaoClienteQuestionario();
				
				questAval.setAtivo(true);
				questAval.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
				questAval.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
				questAval.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
				//Id do pai
				questAval.setIdAvaliacaoCliente(0);
				//Area Funcionalidade
				questAval.setIdTipoAreaFuncionalidade(areaFunc.getIdTipoAreaFuncionalidade());
				//Formulario
				questAval.setIdTipoFormulario(formulario.getIdTipoFormulario());
				questAval.setIdFormulario(formulario.getIdCodigo());
				questAval.setObservacao("");
				//GUID do detalhe
				questAval.setGUID(presenterUtil.getGUID());
				//Pai 
				questAval.setAvaliacaoClienteId(avCliente.getId());
				//Atributos necessarios
				questAval.setIdTipoIndicador(this.getIdTipoIndicador());
				questAval.setIdQuestionario(this.getIdCodigo());
				// catSubCat or subCatMarca is dereferenced only when tipoItemPesquisa selects it.
				// It must not be null in that case, while objProd is read here regardless of the
				// type.
				questAval.setIdCriterio(questCriterio != null ? questCriterio.getIdCriterio() : null);
				questAval.setIdCliente(cliente.getIdCodigo()); 
				questAval.setIsPreenchido(true);
				questAval.setQuestionario(this.getNome());
				questAval.setProduto(objProd.getProduto());
				questAval.setIdPasso(this.getIdPasso());
				questAval.setPasso(this.getPasso());
				questAval.setIdCliente(cliente.getIdCodigo());
				questAval.setResposta(Resposta);
				questAval.setRespostaAcao(RespostaAcao);
				
				//Tipo pesquisa ID COdigo
				if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){	questAval.setIdCodigo(objProd.getIdProduto());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){questAval.setIdCodigo(catSubCat.getIdCategoria());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)){questAval.setIdCodigo(catSubCat.getIdSubCategoria());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)){questAval.setIdCodigo(catSubCat.getIdFamilia());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)){questAval.setIdCodigo(subCatMarca.getIdMarca());}
				
				//Se tiver criterio do questionario
				if (questCriterio != null){
					questAval.setIdCriterio(questCriterio.getIdCriterio());
					questAval.setCriterio(questCriterio.getCriterio());
					questAval.setIdQuestionarioCriterio(questCriterio.getIdCodigo());
					questAval.setIdTipoCriterio(questCriterio.getIdTipoCriterio());
					questAval.setCriterioDescricao(questCriterio.getDescricao());
					questAval.setCorreta(questCriterio.getCorreta());
				}else{
					questAval.setIdCriterio(null);
					questAval.setCriterio(null);
					questAval.setIdQuestionarioCriterio(null);
					questAval.setIdTipoCriterio(null);
					questAval.setCriterioDescricao(null);
					questAval.setCorreta(null);
				}
				
				//Grava a resposta
				questAval.insertOrReplace();
				// Reloads the stored row, so the questionnaire id read for the item below matches
				// the database.
				questAval.refresh();	
			}else{
				//Se tiver criterio do questionario
				if (questCriterio != null){
					questAval.setIdCriterio(questCriterio.getIdCriterio());
					questAval.setCriterio(questCriterio.getCriterio());
					questAval.setIdQuestionarioCriterio(questCriterio.getIdCodigo());
					questAval.setIdTipoCriterio(questCriterio.getIdTipoCriterio());
					questAval.setCriterioDescricao(questCriterio.getDescricao());
					questAval.setCorreta(questCriterio.getCorreta());
				}else{
					questAval.setIdCriterio(null);
					questAval.setCriterio(null);
					questAval.setIdQuestionarioCriterio(null);
					questAval.setIdTipoCriterio(null);
					questAval.setCriterioDescricao(null);
					questAval.setCorreta(null);
				}
				questAval.setResposta(Resposta);
				questAval.setRespostaAcao(RespostaAcao);
				// update() writes over the existing row matched by its key. Nothing new is
				// inserted for this questionnaire.
				questAval.update();
				questAval.refresh();
			}
			
			//Item da resposta
			AvaliacaoClienteQuestionarioItem questItem = new AvaliacaoClienteQuestionarioItem();
			questItem.setAtivo(true);
			questItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
			questItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
			// The item reuses the questionnaire row's GUID, which ties both rows together.
			questItem.setGUID(questAval.getGUID());
			//Id do pai
			questItem.setIdAvaliacaoClienteQuestionario(null);
			questItem.setIdTipoAvaliacaoClienteQuestionario(null);
			//Formulario
			questItem.setIdFormulario(formulario.getIdCodigo());
			questItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
			//Area Funcionalidade
			questItem.setIdTipoAreaFuncionalidade(areaFunc.getIdTipoAreaFuncionalidade());
			//Cliente
			questItem.setIdCliente(cliente.getIdCodigo());
			//Sem formulario pai
			questItem.setIdFormularioPai(null);
			questItem.setIdTipoFormularioPai(null);
			//Atributos
			questItem.setIdQuestionario(this.getIdCodigo());
			// Valid only after the insert or update above, because the local id comes from the
			// stored row.
			questItem.setAvaliacaoClienteQuestionarioId(questAval.getId());
			questItem.setIdCriterio(questCriterio != null ? questCriterio.getIdCriterio() : null);
			questItem.setResposta(Resposta);
			// RespostaAcao must hold an integer such as "3". Null or non-numeric text throws here
			// after the questionnaire row is already saved, so the call reports an error with no
			// item written.
			questItem.setQuantidade(Integer.valueOf(RespostaAcao));
			questItem.setIsProdutoPresente(isPresente);
			questItem.setIdTipoNegociacaoDivulgacaoProduto(null);
			questItem.setIdPosicaoDivulgacaoProduto(null);
			
			
			//Produto
			if (objProd != null){
				questItem.setIdCodigo(objProd.getIdProduto());
				questItem.setIdProduto(objProd.getIdProduto());
				questItem.setValorMaximo(objProd.getValorMaximo());
				questItem.setValorMinimo(objProd.getValorMinimo());
				questItem.setNomeItem(objProd.getProduto());
				questItem.setDescricaoItem(objProd.getDescricao());
				questItem.setIdTipoProduto(objProd.getIdTipoProduto());
				questItem.setImagemItem(objProd.getImagem());
			}
			
			//Categoria
			if (catSubCat != null){
				questItem.setIdCategoria(catSubCat.getIdCategoria());
				questItem.setIdSubCategoria(catSubCat.getIdSubCategoria());
				questItem.setIdFamilia(catSubCat.getIdFamilia());
				questItem.setCategoria(catSubCat.getCategoria());
				questItem.setSubCategoria(catSubCat.getSubCategoria());
				questItem.setFamilia(catSubCat.getFamilia());
			}
			
			//Marca
			if (subCatMarca != null){
				questItem.setIdMarca(subCatMarca.getIdMarca());
				questItem.setMarca(subCatMarca.getMarca());
			}
			
			questItem.insert();
			questItem.refresh();
			
			treat.setIsReturn(false);
			treat.setMensagem("");
		}catch(Exception e){
			// The message is built from the caught exception by isEmptyMsg.
			treat.setIsReturn(true);
			treat.setMensagem(treat.isEmptyMsg(e));
		}
		return treat;
	}
}
