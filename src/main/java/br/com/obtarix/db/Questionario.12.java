package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Persistent questionnaire entity whose save methods store one answer, either per client
 * (AvaliacaoClienteQuestionario) or per evaluation (AvaliacaoQuestionario), keyed by a Controlador
 * GUID.
 */
public class Questionario implements Parcelable{

    /**
     * Captured once when the class is first loaded, so ObtarixApplication must have created its
     * DaoSession by then; a session created later is not seen here.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Expose
    private Long id;

    /**
     * Inserts or updates this questionnaire's answer for one client under the given controller.
     * The result has IsReturn false on success, or true with a message on any exception.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioControlador(UtilPresenter presenterUtil,
                                                                      AvaliacaoCliente avaliacaoCliente,
                                                                      AreaFuncionalidade areaFuncionalidade,
                                                                      Formulario formulario,
                                                                      Cliente cliente,
                                                                      ObjetoProduto objetoProduto,
                                                                      Double aDouble,
                                                                      String valor,
                                                                      String informacao,
                                                                      Controlador controlador,
                                                                      QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The six conditions below form the lookup key: area type, client, form, form type,
            // questionnaire and controller GUID. The insert branch stores all six, so the same
            // arguments find that row again on the next call.
            QueryBuilder queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            // greenDAO's unique() throws when more than one row matches, so the key must identify
            // at most one row. If duplicates exist, the catch below turns that exception into an
            // error result.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                //Salvar
                AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioMefataforas = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionarioMefataforas.setAtivo(true);
                avaliacaoClienteQuestionarioMefataforas.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioMefataforas.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioMefataforas.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioMefataforas.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionarioMefataforas.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioMefataforas.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioMefataforas.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioMefataforas.setObservacao("");
                avaliacaoClienteQuestionarioMefataforas.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionarioMefataforas.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionarioMefataforas.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionarioMefataforas.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionarioMefataforas.setQuestionario(this.getNome());
                avaliacaoClienteQuestionarioMefataforas.setControlador(controlador.getGUID());
                // RespostaAgrupada gets the same controller GUID as Controlador.
                avaliacaoClienteQuestionarioMefataforas.setRespostaAgrupada(controlador.getGUID());
                // A null criterion clears all six criterion fields instead of leaving them unset.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioMefataforas.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionarioMefataforas.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionarioMefataforas.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionarioMefataforas.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionarioMefataforas.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionarioMefataforas.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionarioMefataforas.setIdCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setCriterioDescricao(null);
                    avaliacaoClienteQuestionarioMefataforas.setCorreta(null);
                }
                avaliacaoClienteQuestionarioMefataforas.setIdCliente(cliente.getIdCodigo());
                // A numeric answer takes precedence over valor, and valor is ignored then. For
                // example, 7.5 is stored as "7.5", and 3.0 is stored as "3.0", not "3".
                if (aDouble != null) {
                    avaliacaoClienteQuestionarioMefataforas.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionarioMefataforas.setResposta(valor);
                }
                avaliacaoClienteQuestionarioMefataforas.setRespostaAcao(informacao);
                // insertOrReplace returns the row id. That id is written into the controller
                // below, so this insert must come before the controller update.
                Long aLong = avaliacaoClienteQuestionarioMefataforas.insertOrReplace();

                //Salvar o Controlador
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdCliente(cliente.getIdCodigo());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(aLong);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                // update() writes an existing row, so the controller passed in must already be
                // stored. refresh() then reloads it from the database.
                controlador.update();
                controlador.refresh();
            } else {
                //Atualizar
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                if (aDouble != null) {
                    avaliacaoClienteQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(valor);
                }
                avaliacaoClienteQuestionario.setRespostaAcao(informacao);
                avaliacaoClienteQuestionario.update();
            }

            // An empty message with IsReturn false is the success signal callers receive.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Stores one answer for an evaluation that is not tied to a client. It first finds or creates
     * the Avaliacao for the area type and controller GUID, then inserts or updates the answer row.
     * The result follows the same IsReturn convention as the client variant.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioControlador(UtilPresenter presenterUtil,
                                                               LoadObjectPresenter presenterObject,
                                                               GoogleApiHelper googleApiHelper,
                                                               AreaFuncionalidade areaFuncionalidade,
                                                               Formulario formulario,
                                                               Double aDouble,
                                                               String valor,
                                                               String informacao,
                                                               Controlador controlador,
                                                               QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder builderAvaliacao = daoSession.getAvaliacaoDao().queryBuilder();
            builderAvaliacao.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            builderAvaliacao.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
            // unique() throws if two evaluations share this area type and controller GUID.
            Avaliacao mAvaliacaoDiagnostico = (Avaliacao) builderAvaliacao.unique();
            // A check-in location is recorded only when the evaluation is created here. Later
            // calls with the same controller reuse the evaluation and add no location.
            if (mAvaliacaoDiagnostico == null) {
                mAvaliacaoDiagnostico = new Avaliacao();
                mAvaliacaoDiagnostico.setAtivo(true);
                mAvaliacaoDiagnostico.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setIdCodigo(null);
                mAvaliacaoDiagnostico.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setGUID(presenterUtil.getGUID());
                mAvaliacaoDiagnostico.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                mAvaliacaoDiagnostico.setIdDiretor(null);
                // Each of these structure lookups is dereferenced directly. A missing diretoria,
                // regional or filial for the logged user throws, and the catch reports it as an
                // error.
                mAvaliacaoDiagnostico.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                mAvaliacaoDiagnostico.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                mAvaliacaoDiagnostico.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                mAvaliacaoDiagnostico.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                mAvaliacaoDiagnostico.setIdFormulario(null);
                mAvaliacaoDiagnostico.setIdGerenteFilial(null);
                mAvaliacaoDiagnostico.setIdGerenteRegional(null);
                mAvaliacaoDiagnostico.setIdJsonRetorno(null);
                mAvaliacaoDiagnostico.setIdSupervisor(presenterObject.getIdSupervisor());
                mAvaliacaoDiagnostico.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                mAvaliacaoDiagnostico.setIdVendedor(null);
                mAvaliacaoDiagnostico.setIdVersaoApp(presenterUtil.versionApp().toString());
                // New evaluations always start in the INICIADO status.
                mAvaliacaoDiagnostico.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                mAvaliacaoDiagnostico.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                mAvaliacaoDiagnostico.setIdSubordinado(null);
                mAvaliacaoDiagnostico.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                mAvaliacaoDiagnostico.setObservacao("");
                mAvaliacaoDiagnostico.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                mAvaliacaoDiagnostico.setIdCliente(null);
                mAvaliacaoDiagnostico.setControlador(controlador.getGUID());
                mAvaliacaoDiagnostico.setIdFormulario(formulario.getIdCodigo());
                mAvaliacaoDiagnostico.setIdAluno(controlador.getIdAluno());
                // insert() assigns the row id to the entity, so the location insert below relies
                // on running after this line.
                mAvaliacaoDiagnostico.insert();

                AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);
                avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                // Without a location fix, all five position fields are stored as null rather than
                // zero.
                if (googleApiHelper.getNLocation().getIsLocation()) {
                    avaliacaoLocalizacao.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    avaliacaoLocalizacao.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    avaliacaoLocalizacao.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    avaliacaoLocalizacao.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    avaliacaoLocalizacao.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {
                    avaliacaoLocalizacao.setLatitude(null);
                    avaliacaoLocalizacao.setLongitude(null);
                    avaliacaoLocalizacao.setPrecisao(null);
                    avaliacaoLocalizacao.setVelocidade(null);
                    avaliacaoLocalizacao.setAltitude(null);
                }
                avaliacaoLocalizacao.setStatusBateria(presenterUtil.getBatteryManager());
                avaliacaoLocalizacao.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                // Indexes 0 and 1 require at least two entries in the array. With fewer, this
                // throws after the evaluation row is already inserted, and a later call reuses
                // that evaluation without retrying the location.
                avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                // The location is always typed as CHECK_IN.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                // toString() here throws if the area has no type id.
                avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);
                avaliacaoLocalizacao.setAvaliacaoId(mAvaliacaoDiagnostico.getId());
                avaliacaoLocalizacao.insert();
            }
            // Same key as the client variant, minus the client: area type, form, form type,
            // questionnaire and controller GUID. Two rows with this key make unique() throw.
            QueryBuilder queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            AvaliacaoQuestionario avaliacaoQuestionario = (AvaliacaoQuestionario) queryBuilder.unique();

            if (avaliacaoQuestionario == null) {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacao(mAvaliacaoDiagnostico.getIdAvaliado());
                // Links the answer to the evaluation found or created above through its local row
                // id.
                avaliacaoQuestionario.setAvaliacaoId(mAvaliacaoDiagnostico.getId());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoQuestionario.setQuestionario(this.getNome());
                avaliacaoQuestionario.setControlador(controlador.getGUID());
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                if (aDouble != null) {
                    avaliacaoQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoQuestionario.setResposta(valor);
                }
                avaliacaoQuestionario.setRespostaAcao(informacao);

                // The new row id goes into the controller's IdAvaliacaoClienteQuestionario field,
                // the same field the client variant fills. So that field holds an id from
                // whichever answer table was written last.
                Long aLong = avaliacaoQuestionario.insert();

                //Salvar o Controlador
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(aLong);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();
            } else {
                //Atualizar
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                if (aDouble != null) {
                    avaliacaoQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoQuestionario.setResposta(valor);
                }
                avaliacaoQuestionario.setRespostaAcao(informacao);
                avaliacaoQuestionario.update();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

}
