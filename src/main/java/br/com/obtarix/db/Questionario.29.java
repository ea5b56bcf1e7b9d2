package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Hierarchy checks between questionnaires. A QuestionarioHierarquia row links a parent
 * (IdQuestionarioPrincipal) to a child (IdQuestionario) through a criterion (IdCriterio). The
 * child is expected to be answered only when the parent's answer carries that criterion.
 */
public class Questionario implements Parcelable{

	/**
	 * Resolved once, when the class loads, so ObtarixApplication must have its session ready before
	 * Questionario is first used.
	 */
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	
    /**
     * All six conditions are ANDed. The key is true exactly when at least one row matched. The
     * list is returned either way and is empty when the key is false.
     */
    public KeyValuePair<Boolean,List<AvaliacaoClienteQuestionario>> getKeyValueCheckIdQuestionario(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer idAvCliQue){
		//Criando um objeto querybuilder com os critérios
		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		// The client id comes from cliente.getIdCodigo().
		// getAvaliacaoClienteQuestionarioByIdCodigo takes it from avaliacaoCliente.getIdCliente()
		// instead.
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		// Filters on this instance's id, not on a questionnaire passed in.
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idAvCliQue));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			return new KeyValuePair<Boolean, List<AvaliacaoClienteQuestionario>>(true, avaliacaoClienteQuestionarios);
		}
		return new KeyValuePair<Boolean, List<AvaliacaoClienteQuestionario>>(false, avaliacaoClienteQuestionarios);
	}
	
    /**
     * Walks the rows where the given questionnaire is the child and collects the ids that count as
     * filled. The key is true on every path. Example: with the row child 7, parent 3, criterion
     * 12, a parent answered with 12 and a child answered gives [3, 7]. A parent answered with 9
     * also gives [3, 7]. A parent answered with 12 and no child answer gives [3].
     */
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaChildren(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario,Integer codigo){
		List<Integer> preenchidos = new ArrayList<>();
		//assumir que está preenchido
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,preenchidos);
		
		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();
		
		if (!questionarioHierarquiaList.isEmpty()) {
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioPrincipalList = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionarioPrincipal(),avaliacaoCliente, codigo);
				if (!avaliacaoClienteQuestionarioPrincipalList.isEmpty()){ //se acho
					// Parent ids are only added when absent, but child ids are not guarded, so the
					// list can hold the same child id more than once.
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioPrincipal : avaliacaoClienteQuestionarioPrincipalList){
						// Answers without a criterion add nothing, so neither branch below treats
						// them as choosing or skipping the child.
						if (avaliacaoClienteQuestionarioPrincipal != null && avaliacaoClienteQuestionarioPrincipal.getIdCriterio() != null){
							if (avaliacaoClienteQuestionarioPrincipal.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListChildren = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionario(),avaliacaoCliente, codigo);
								for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioChildren : avaliacaoClienteQuestionarioListChildren){
									if (avaliacaoClienteQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								// The parent chose another criterion, so the child is not required
								// and counts as filled.
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
				}else{
					// The parent has no answer here, so look one level up. Take the rows where
					// that parent is itself a child and apply the same criterion check to the
					// grandparent. Only this one extra level is examined.
					QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
					queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionarioPrincipal()));
					List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
					for (QuestionarioHierarquia hierarquiaQuestionario : questionarioHierarquiaL){
						List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioPrincipals = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,hierarquiaQuestionario.getIdQuestionarioPrincipal(),avaliacaoCliente, codigo);
						if (!avaliacaoClienteQuestionarioPrincipals.isEmpty()){ //se acho
							for(AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioPrincipal : avaliacaoClienteQuestionarioPrincipals){
								if (avaliacaoClienteQuestionarioPrincipal != null && avaliacaoClienteQuestionarioPrincipal.getIdCriterio() != null){
									if (avaliacaoClienteQuestionarioPrincipal.getIdCriterio().equals(hierarquiaQuestionario.getIdCriterio())) {
										List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListChildren = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,hierarquiaQuestionario.getIdQuestionario(),avaliacaoCliente, codigo);
										for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioChildren : avaliacaoClienteQuestionarioListChildren){
											if (avaliacaoClienteQuestionarioChildren.getIdQuestionario().equals(hierarquiaQuestionario.getIdQuestionario())) {
												preenchidos.add(hierarquiaQuestionario.getIdQuestionario());
											}
										}
									}else{
										preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
									}
								}
							}
						}
					}
				}
				// Key and value are reset on every iteration. The result reflects the shared list
				// after the last row.
				keyValuePair.setKey(true);
				keyValuePair.setValue(preenchidos);
			}
		}
		return keyValuePair;
	}
	//fucnão para verificar a hierarquia dos facilities
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaCronogramaChildren(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa, Questionario questionario){
		List<Integer> preenchidos = new ArrayList<>();
		//assumir que está preenchido
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,preenchidos);

		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();

		if (!questionarioHierarquiaList.isEmpty()) {
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				// The task object decides which answers match this hierarchy row.
				List<RespostaFacilitiesCronogramaTarefasQuestionario> facilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaMainList(questionarioHierarquia);
				if (!facilitiesCronogramaTarefasQuestionarioList.isEmpty()){ //se acho
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioPrincipal : facilitiesCronogramaTarefasQuestionarioList){
						if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal != null && respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio() != null){
							if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListChildren = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaChildrenList(questionarioHierarquia);
								for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioChildren : respostaFacilitiesCronogramaTarefasQuestionarioListChildren){
									if (respostaFacilitiesCronogramaTarefasQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
				}else{
					QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
					queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionarioPrincipal()));
					List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
					for (QuestionarioHierarquia hierarquiaQuestionario : questionarioHierarquiaL){
						List<RespostaFacilitiesCronogramaTarefasQuestionario> facilitiesCronogramaTarefasQuestionarioPrincipals = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaMainList(hierarquiaQuestionario);
						if (!facilitiesCronogramaTarefasQuestionarioPrincipals.isEmpty()){ //se acho
							for(RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioPrincipal : facilitiesCronogramaTarefasQuestionarioPrincipals){
								if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal != null && respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio() != null){
									if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio().equals(hierarquiaQuestionario.getIdCriterio())) {
										List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListChildren = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaChildrenList(questionarioHierarquia);
										for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioChildren : respostaFacilitiesCronogramaTarefasQuestionarioListChildren){
											if (respostaFacilitiesCronogramaTarefasQuestionarioChildren.getIdQuestionario().equals(hierarquiaQuestionario.getIdQuestionario())) {
												preenchidos.add(hierarquiaQuestionario.getIdQuestionario());
											}
										}
									}else{
										preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
									}
								}
							}
						}
					}
				}
				keyValuePair.setKey(true);
				keyValuePair.setValue(preenchidos);
			}

		}
		return keyValuePair;
	}
	
    /**
     * Key and value are always equal. Both are true when the questionnaire appears on either side
     * of any hierarchy row, and false when it appears on neither. Only the questionario argument
     * is read.
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairContaisHerarquiaCronograma(Questionario questionario){
		KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<Boolean,Boolean>(true,true);

		QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		WhereCondition condition = QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo());
		WhereCondition condition1 = QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo());
		// whereOr joins the two conditions into one OR clause, so either the parent or the child
		// id may match.
		queryBuilderH.whereOr(condition,condition1);
		List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
		if(!questionarioHierarquiaL.isEmpty()){
			keyValuePair.setKey(true);
			keyValuePair.setValue(true);
		}else{
			keyValuePair.setKey(false);
			keyValuePair.setValue(false);
		}
		return keyValuePair;
	}
	
    /**
     * Same query as getKeyValuePairContaisHerarquiaCronograma. The area, evaluation, form and code
     * arguments are not read.
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairContaisHerarquia(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario,Integer codigo){
		KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<Boolean,Boolean>(true,true);

		QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		WhereCondition condition = QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo());
		WhereCondition condition1 = QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo());
		queryBuilderH.whereOr(condition,condition1);
		List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
		if(!questionarioHierarquiaL.isEmpty()){
			keyValuePair.setKey(true);
			keyValuePair.setValue(true);
		}else{
			keyValuePair.setKey(false);
			keyValuePair.setValue(false);
		}
		return keyValuePair;
	}
	//funcão para verificar a hierarquia dos facilities
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaCronogramaMain(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa, Questionario questionario){
		List<Integer> preenchidos = new ArrayList<>();
		// This placeholder list is replaced by preenchidos on every path, so callers never receive
		// it.
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,new ArrayList<Integer>());

		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();
		if (!questionarioHierarquiaList.isEmpty()) {
			keyValuePair.setKey(true);
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				List<RespostaFacilitiesCronogramaTarefasQuestionario> facilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaMainList(questionarioHierarquia);
				// When the parent has no answer, nothing is added and the key stays true.
				if (!facilitiesCronogramaTarefasQuestionarioList.isEmpty()){ //se acho o principal só percorro os filhos
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(RespostaFacilitiesCronogramaTarefasQuestionario facilitiesCronogramaTarefasQuestionario : facilitiesCronogramaTarefasQuestionarioList){
						if (facilitiesCronogramaTarefasQuestionario != null && facilitiesCronogramaTarefasQuestionario.getIdCriterio() != null){
							if (facilitiesCronogramaTarefasQuestionario.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListChildren = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaChildrenList(questionarioHierarquia);
								for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioChildren : respostaFacilitiesCronogramaTarefasQuestionarioListChildren){
									if (respostaFacilitiesCronogramaTarefasQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
					// Set after each row, so the value is the shared list after all rows.
					keyValuePair.setValue(preenchidos);
				}else{
					keyValuePair.setKey(true);
					keyValuePair.setValue(preenchidos);
				}
			}
		}else{
			//não possui hierarquia
			keyValuePair.setKey(false);
			keyValuePair.setValue(preenchidos);
		}
		return keyValuePair;
	}
	//função para verificar a hierarquia dos outros tipos
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaMain(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario,Integer codigo){
		List<Integer> preenchidos = new ArrayList<>();
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,new ArrayList<Integer>());

		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();
		if (!questionarioHierarquiaList.isEmpty()) {
			keyValuePair.setKey(true);
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionarioPrincipal(),avaliacaoCliente, codigo);
				// When the parent has no answer, nothing is added and the key stays true.
				if (!avaliacaoClienteQuestionarioList.isEmpty()){ //se acho o principal só percorro os filhos
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList){
						if (avaliacaoClienteQuestionario != null && avaliacaoClienteQuestionario.getIdCriterio() != null){
							if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListChildren = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionario(),avaliacaoCliente, codigo);
								for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioChildren : avaliacaoClienteQuestionarioListChildren){
									if (avaliacaoClienteQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								// The parent chose another criterion, so the child is not required
								// and counts as filled.
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
					keyValuePair.setValue(preenchidos);
				}else{
					keyValuePair.setKey(true);
					keyValuePair.setValue(preenchidos);
				}
			}
		}else{
			//não possui hierarquia
			keyValuePair.setKey(false);
			keyValuePair.setValue(preenchidos);
		}
		return keyValuePair;
	}
	
    /**
     * Returns the answers for one questionnaire inside one evaluation record. The list is empty
     * when none match. Any exception while building or running the query yields null instead of a
     * list.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioByIdCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer questionarioId, AvaliacaoCliente avaliacaoCliente, Integer idAvCliQue){
		try {
			QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioId));
            // idAvCliQue narrows the result to a single answer record code, so each answered
            // questionnaire is matched per record.
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idAvCliQue));
			return queryBuilderQ.list();
		} catch(Exception e){
            return null;
		}
	}
}
