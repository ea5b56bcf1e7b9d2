package br.com.obtarix.db;

import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Besides being Parcelable, this class carries database helpers. Most are scoped to this
 * questionario's getIdCodigo().
 */
public class Questionario implements Parcelable {

    /**
     * Read once at class initialization and shared by every instance and method of this class.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Records one multiple-choice answer. It finds or creates the Processo and the
     * ProcessoAtividade for this controlador, then inserts one answer row. It never throws.
     * isReturn false means success, and true means failure, with the exception's message. The
     * steps do not run in one transaction, so rows inserted before a failure stay in the database.
     */
    public TreatmentObtarix saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, GoogleApiHelper googleApiHelper
            , AreaFuncionalidade areaFuncionalidade, Formulario formulario, Double sequenciaAtual, String guidCriterio, String guidPerguntaCondicional, Controlador controlador, Atividade atividade, Processo processo, QuestionarioCriterio questionarioCriterio) {
        // salva processo/atividade/questionario
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            if (processo == null) {

                QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
                queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderP.where(ProcessoDao.Properties.Controlador.eq(controlador.getGUID()));
                // unique() returns null when no row matches and throws when more than one matches.
                // Here that exception ends the whole save as a failure result.
                processo = queryBuilderP.unique();

                // The controlador is only linked to a Processo here, when none existed yet. If the
                // query finds an existing Processo, neither that Processo nor the controlador is
                // changed. Its Codigo takes the new Processo's GUID.
                if (processo == null) {
                    processo = new Processo();

                    processo.setAtivo(true);
                    processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                    processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                    processo.setGUID(presenterUtil.getGUID());
                    processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                    processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                    processo.setVersaoApp(presenterUtil.versionNameApp());
                    processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                    processo.setControlador(controlador.getGUID());
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    processo.insert();

                    controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                    controlador.setIdFormulario(formulario.getIdCodigo());
                    controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                    controlador.setIdQuestionario(getIdCodigo());
                    controlador.setGUID(controlador.getGUID());
                    controlador.setCodigo(processo.getGUID());
                    controlador.setIdTipoIndicador(getIdTipoIndicador());
                    controlador.setAtivo(true);
                    controlador.update();
                    // Reloads the controlador from the database so the caller's object matches
                    // what update() wrote.
                    controlador.refresh();
                }

            } else {

                // A Processo passed in by the caller is changed only on the object. This method
                // issues no update for it. Its DataInclusao is also reset to the current time.
                processo.setAtivo(true);
                processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                processo.setVersaoApp(presenterUtil.versionNameApp());
                processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processo.setControlador(controlador.getGUID());

                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setCodigo(processo.getGUID());
                controlador.setIdTipoIndicador(getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();
            }
            // The ProcessoAtividade is keyed by area type and controlador GUID. The first answer
            // creates it, and later answers reuse it, so its location and device data describe the
            // first save only.
            QueryBuilder<ProcessoAtividade> queryBuilderPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            ProcessoAtividade processoAtividade = queryBuilderPA.unique();

            if (processoAtividade == null) {

                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(atividade.getIdCodigo());
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                // get(0) and get(1) need the JSON array to hold at least two entries. Otherwise
                // the exception turns this call into a failure after the Processo may already have
                // been inserted.
                processoAtividade.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                // Location fields are filled only when the helper reports a fix. Otherwise all
                // five are stored as null instead of stale or zero values.
                if (googleApiHelper.getNLocation().getIsLocation()) {
                    processoAtividade.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    processoAtividade.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {
                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }

                processoAtividade.setStatusBateria(presenterUtil.getBatteryManager());
                processoAtividade.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(presenterUtil.getSimpleDateFormatISO());

                processoAtividade.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                processoAtividade.setNumeroTelefone(presenterUtil.getNumberPhone());
                processoAtividade.setGUID(presenterUtil.getGUID());

                processoAtividade.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                // processo.getId() is set either by the insert above or by the earlier load. The
                // link is by local row id, and IdProcesso stays null.
                processoAtividade.setProcessoId(processo.getId());

                processoAtividade.setControlador(controlador.getGUID());
                processoAtividade.setOrdem(atividade.getOrdem());

                processoAtividade.insert();
            }

            // A new answer row is inserted on every call and never looked up first. Saving the
            // same choice twice leaves two rows under the same ProcessoAtividade.
            ProcessoAtividadeQuestionario processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
            processoAtividadeQuestionario.setAtivo(true);
            processoAtividadeQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            processoAtividadeQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            processoAtividadeQuestionario.setIdCodigo(null);
            processoAtividadeQuestionario.setGUID(presenterUtil.getGUID());
            processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
            processoAtividadeQuestionario.setIdTipoIndicador(null);
            // processoAtividade.getId() comes from the insert or from the query above. It links
            // the answer to its parent by local row id.
            processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());

            processoAtividadeQuestionario.setControlador(controlador.getGUID());
            processoAtividadeQuestionario.setIdQuestionario(getIdCodigo());
            processoAtividadeQuestionario.setQuestionario(getNome());
            processoAtividadeQuestionario.setIdFormulario(formulario.getIdCodigo());
            processoAtividadeQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            processoAtividadeQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            // The answer text is the numeric sequence when one is given, otherwise the criterion
            // GUID. For example, sequenciaAtual 3.0 is stored as "3.0" and guidCriterio is
            // ignored. When both are null, the answer is null.
            processoAtividadeQuestionario.setResposta( sequenciaAtual != null ? sequenciaAtual.toString() : guidCriterio);
            processoAtividadeQuestionario.setRespostaAcao(guidPerguntaCondicional);
            // Without a criterion, every criterion and score field is explicitly null, so no value
            // is carried over.
            if (questionarioCriterio != null) {
                processoAtividadeQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                processoAtividadeQuestionario.setCriterio(questionarioCriterio.getCriterio());
                processoAtividadeQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                processoAtividadeQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                processoAtividadeQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                processoAtividadeQuestionario.setCorreta(questionarioCriterio.getCorreta());
                processoAtividadeQuestionario.setNota(questionarioCriterio.getPontuacao());

            } else {
                processoAtividadeQuestionario.setIdCriterio(null);
                processoAtividadeQuestionario.setCriterio(null);
                processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                processoAtividadeQuestionario.setIdTipoCriterio(null);
                processoAtividadeQuestionario.setCriterioDescricao(null);
                processoAtividadeQuestionario.setCorreta(null);
                processoAtividadeQuestionario.setNota(null);
            }

            processoAtividadeQuestionario.insert();

            treatment.setIsReturn(false);
            treatment.setMensagem("");

        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));
        }
        return treatment;
    }

    /**
     * Returns only released (Liberado) details. The result is null when none match, when more than
     * one matches, or on any error.
     */
    public AtendimentoDetalhe getAtendimentoDetalhe(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
        try {
            QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.Liberado.eq(EnumTrueFalse.TRUE.isValue()));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Unlike the single-result lookup, this also filters on IdFormulario and ignores Liberado. It
     * has no try, so query errors reach the caller. No match gives an empty list.
     */
    public List<AtendimentoDetalhe> getAtendimentoDetalhes(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {

        QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        return queryBuilderQ.list();
    }
    /**
     * The same filters as the list above, narrowed further to the criterion's IdCriterio.
     */
    public List<AtendimentoDetalhe> getAtendimentoDetalhes(AreaFuncionalidade areaFuncionalidade, Formulario formulario, QuestionarioCriterio questionarioCriterio, Atendimento atendimento) {

        QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        return queryBuilderQ.list();
    }

    /**
     * Same as the other single lookup, but the questionario id comes from the caller instead of
     * this object.
     */
    public AtendimentoDetalhe getAtendimentoDetalhe(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, Atendimento atendimento) {
        try {
            QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.Liberado.eq(EnumTrueFalse.TRUE.isValue()));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * True only when at least one row matches the hierarchy's questionario for this client. No
     * match and any error both give false.
     */
    public boolean getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, QuestionarioHierarquia questionarioHierarquia) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            return avaliacaoClienteQuestionarios != null && !avaliacaoClienteQuestionarios.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null when no row matches, when several match, or on any error.
     */
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, AvaliacaoCliente avaliacaoCliente) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Narrows the client lookup to one IdCodigo and controlador GUID. Null when not found, when
     * not unique, or on any error.
     */
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionarioCodigoControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo, String controlador) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads AvaliacaoQuestionario, not the client table, and has no client filter. It also matches
     * on IdFormulario. Null when not found, when not unique, or on any error.
     */
    public AvaliacaoQuestionario getAvaliacaoClienteQuestionarioControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, String controlador) {
        try {
            QueryBuilder<AvaliacaoQuestionario> queryBuilderQ = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador));
            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns at most one row despite the name. More than one match is caught and returns null.
     */
    public AvaliacaoClienteQuestionario getListAvaliacaoClienteQuestionarioPorIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }
}
