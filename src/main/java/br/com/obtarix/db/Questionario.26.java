package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity that saves and reads its own facilities answers through the shared greenDAO
 * session.
 */
public class Questionario implements Parcelable {
    @Expose
    private Long id;
	/**
	 * Taken once, when the class loads, from the application, so the application's session must
	 * exist before this class is first used.
	 */
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Saves or updates this questionnaire's single answer. An answer is keyed by area type, form
     * id, form type, questionnaire id, local and controller GUID. On success the result has
     * isReturn false and an empty message. Any exception, including one from a null argument,
     * gives isReturn true with a message built from the exception.
     */
    public TreatmentObtarix saveAvaliacaoFacilitiesQuestionario(UtilPresenter presenterUtil
            ,LoadObjectPresenter presenterObject
            ,AreaFuncionalidade areaFuncionalidade
            ,Formulario formulario
            ,LocalFacilities localFacilities
            ,Double valor
            ,String resposta
            ,String respostaAcao
            ,Controlador controlador
            ,QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new  TreatmentObtarix();
        // Everything below runs in one try, so a failure partway can leave the evaluation inserted
        // without its answer.
        try {
            // verifica se tem avaliação iniciada e se não cria um novo cadastro.
            QueryBuilder<AvaliacaoFacilities> queryBuilderA = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(controlador.getGUID()));
            // greenDAO unique() returns null when no row matches and throws when more than one
            // matches. One evaluation is expected per area type, local and controller GUID.
            AvaliacaoFacilities avaliacaoFacilities = queryBuilderA.unique();
            // se for nullo cria
            if (avaliacaoFacilities == null) {
                // A new evaluation starts as INICIADO. Each date is read by its own call, so the
                // four timestamps can differ slightly.
                avaliacaoFacilities = new AvaliacaoFacilities();
                avaliacaoFacilities.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setBateria(presenterUtil.getBatteryManager());
                avaliacaoFacilities.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setGUID(presenterUtil.getGUID());
                avaliacaoFacilities.setIdCargo(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacaoFacilities.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoFacilities.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoFacilities.setIdLocalFacilities(localFacilities.getIdCodigo());
                avaliacaoFacilities.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoFacilities.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoFacilities.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacaoFacilities.setRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoFacilities.setVersaoApp(presenterUtil.versionApp().toString());
                avaliacaoFacilities.setControlador(controlador.getGUID());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoFacilities.insert();
            }
            // verifica se tem resposta para essa pergunta
            QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
			// If the multiple-choice save has already stored several rows for these same keys,
			// unique() throws and this method returns the error result.
			AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = queryBuilder.unique();
            // se for nullo cria
            if (avaliacaoFacilitiesQuestionario == null) {
                avaliacaoFacilitiesQuestionario =  new AvaliacaoFacilitiesQuestionario();
                avaliacaoFacilitiesQuestionario.setAtivo(true);
                avaliacaoFacilitiesQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // This field takes the local's code. The link to the evaluation row is
                // AvaliacaoFacilitiesId on the next line.
                avaliacaoFacilitiesQuestionario.setIdAvaliacaoFacilities(localFacilities.getIdCodigo());
                avaliacaoFacilitiesQuestionario.setAvaliacaoFacilitiesId(avaliacaoFacilities.getId());
                avaliacaoFacilitiesQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoFacilitiesQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoFacilitiesQuestionario.setIdFormulario(formulario.getIdCodigo());
				avaliacaoFacilitiesQuestionario.setObservacao("");
                avaliacaoFacilitiesQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoFacilitiesQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
				avaliacaoFacilitiesQuestionario.setIdQuestionario(this.getIdCodigo());
				avaliacaoFacilitiesQuestionario.setQuestionario(this.getNome());
                avaliacaoFacilitiesQuestionario.setControlador(controlador.getGUID());
                avaliacaoFacilitiesQuestionario.setIdLocalFacilities(localFacilities.getIdCodigo());

                // Without a criterion, every criterion field, including the score, is stored as
                // null.
                if (questionarioCriterio != null) {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(questionarioCriterio.getCorreta());
                    avaliacaoFacilitiesQuestionario.setNota(questionarioCriterio.getPontuacao());
                } else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                    avaliacaoFacilitiesQuestionario.setNota(null);
                }
                // A numeric value takes precedence over the text answer and is stored with
                // Double.toString, so 7.5 gives "7.5" and 10 gives "10.0".
                if (valor != null) {
                    avaliacaoFacilitiesQuestionario.setResposta(valor.toString());
                } else {
                    avaliacaoFacilitiesQuestionario.setResposta(resposta);
                }
                avaliacaoFacilitiesQuestionario.setRespostaAcao(respostaAcao);

                // insert returns the new row id, which is kept on the controller below.
                Long id =avaliacaoFacilitiesQuestionario.insert();
                // salva o controlador
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(id);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                // refresh reloads the controller from the database after the update, so the
                // caller's instance matches the stored row.
                controlador.update();
                controlador.refresh();
            } else {
                // On update the score (Nota) is not touched, so it keeps the value stored when the
                // row was created, even if the criterion changes or is cleared.
                if (questionarioCriterio != null) {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                }
                // The same precedence as on insert applies: a non-null valor replaces resposta.
                if (valor != null) {
                    avaliacaoFacilitiesQuestionario.setResposta(valor.toString());
                } else {
                    avaliacaoFacilitiesQuestionario.setResposta(resposta);
                }


                avaliacaoFacilitiesQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoFacilitiesQuestionario.update();
            }
            // isReturn false means no error occurred.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Returns every answer row for the same six keys as a List typed as Object. The list is empty
     * when there are none. Several rows are possible after multiple-choice saves.
     */
    public Object getAvaliacaoFacilities(AreaFuncionalidade areaFuncionalidade,Formulario formulario,LocalFacilities localFacilities,Controlador controlador) {
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilderQ = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilderQ.list();
    }

    /**
     * Builds display text from the stored answers. For each row, only the first non-null of
     * respostaAcao, resposta and criterio is used. The result is empty when there are no rows or
     * all three fields are null.
     */
    public String getRespostaFacilities(AreaFuncionalidade areaFuncionalidade,Formulario formulario,LocalFacilities localFacilities,Controlador controlador){
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();
        StringBuilder builder = new StringBuilder();
        if  (!avaliacaoFacilitiesQuestionarios.isEmpty()) {
            for ( int i = 0 ; i < avaliacaoFacilitiesQuestionarios.size(); i++) {
                AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = avaliacaoFacilitiesQuestionarios.get(i);

                    if (avaliacaoFacilitiesQuestionario.getRespostaAcao() != null) {
                        builder.append(avaliacaoFacilitiesQuestionario.getRespostaAcao());
                    } else {
                        if (avaliacaoFacilitiesQuestionario.getResposta() != null) {
                            builder.append(avaliacaoFacilitiesQuestionario.getResposta());
                        } else {
                            if (avaliacaoFacilitiesQuestionario.getCriterio()!= null) {
                                builder.append(avaliacaoFacilitiesQuestionario.getCriterio());
                                // The separator is only added after a criterion, and never after
                                // the last row. Criteria "A" then "B" give "A, B". Criterion "A"
                                // followed by resposta "x" gives "A, x". Two resposta rows "12.0"
                                // and "ok" give "12.0ok".
                                if (i != avaliacaoFacilitiesQuestionarios.size() - 1) builder.append(", ");
                            }
                        }
                    }
            }
        }
        return builder.toString();
    }

    /**
     * Multiple-choice save: every call inserts a new answer row without looking for an existing
     * one, so each chosen option becomes its own row under the same keys. The result follows the
     * same isReturn convention as the single-answer save.
     */
    public	TreatmentObtarix saveQuestionarioMultiplaEscolhaFacilities(UtilPresenter presenterUtil
            ,LoadObjectPresenter presenterObject
            ,AreaFuncionalidade areaFuncionalidade
            ,Formulario formulario
            ,LocalFacilities localFacilities
            ,Double valor
            ,String resposta
            ,String respostaAcao
            ,Controlador controlador
            ,UsuarioLogado usuarioLogado
            ,QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new	TreatmentObtarix();
        try {
            // verifica se tem avaliação iniciada e se não cria um novo cadastro.
            QueryBuilder<AvaliacaoFacilities> queryBuilderA = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(controlador.getGUID()));
            // As in the single-answer save, more than one evaluation for these keys makes unique()
            // throw, and the error result is returned.
            AvaliacaoFacilities avaliacaoFacilities = queryBuilderA.unique();
            // se for nullo cria
            if (avaliacaoFacilities == null) {
                // This builds the same evaluation header as the single-answer save. Changes to one
                // should be mirrored in the other, so both paths create matching rows.
                avaliacaoFacilities = new AvaliacaoFacilities();
                avaliacaoFacilities.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setBateria(presenterUtil.getBatteryManager());
                avaliacaoFacilities.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setGUID(presenterUtil.getGUID());
                avaliacaoFacilities.setIdCargo(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacaoFacilities.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoFacilities.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoFacilities.setIdLocalFacilities(localFacilities.getIdCodigo());
                avaliacaoFacilities.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoFacilities.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoFacilities.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacaoFacilities.setRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoFacilities.setVersaoApp(presenterUtil.versionApp().toString());
                avaliacaoFacilities.setControlador(controlador.getGUID());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoFacilities.insert();
            }

            // No lookup is done here, so calling this twice with the same criterion stores two
            // rows.
            AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario =  new AvaliacaoFacilitiesQuestionario();
            avaliacaoFacilitiesQuestionario.setAtivo(true);
            avaliacaoFacilitiesQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionario.setIdAvaliacaoFacilities(localFacilities.getIdCodigo());
            avaliacaoFacilitiesQuestionario.setAvaliacaoFacilitiesId(avaliacaoFacilities.getId());
            avaliacaoFacilitiesQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoFacilitiesQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoFacilitiesQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoFacilitiesQuestionario.setObservacao("");
            avaliacaoFacilitiesQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoFacilitiesQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoFacilitiesQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoFacilitiesQuestionario.setQuestionario(this.getNome());
            avaliacaoFacilitiesQuestionario.setControlador(controlador.getGUID());
            avaliacaoFacilitiesQuestionario.setIdLocalFacilities(localFacilities.getIdCodigo());
            if (questionarioCriterio != null) {
                avaliacaoFacilitiesQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoFacilitiesQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoFacilitiesQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoFacilitiesQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoFacilitiesQuestionario.setCorreta(questionarioCriterio.getCorreta());
                avaliacaoFacilitiesQuestionario.setNota(questionarioCriterio.getPontuacao());
            } else {
                avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                avaliacaoFacilitiesQuestionario.setCriterio(null);
                avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                avaliacaoFacilitiesQuestionario.setCorreta(null);
                avaliacaoFacilitiesQuestionario.setNota(null);
            }
            // Only the text answer is stored. There is no numeric precedence here.
            avaliacaoFacilitiesQuestionario.setResposta(resposta);
            avaliacaoFacilitiesQuestionario.setRespostaAcao(respostaAcao);
            // The inserted id is not kept. Unlike the single-answer save, the controller's
            // IdAvaliacaoClienteQuestionario is left as it was.
            avaliacaoFacilitiesQuestionario.insert();
            // salva o controlador
            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(this.getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            controlador.setIdTipoIndicador(this.getIdTipoIndicador());
            controlador.setAtivo(true);
            controlador.update();
            // The stored controller row is reloaded into the caller's instance after the update.
            controlador.refresh();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
        	// Any failure above, including in the controller update, only shows up in the returned
        	// result. Rows already inserted stay in the database.
        	treatmentObtarix.setIsReturn(true);
        	treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }
}
