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

public class Questionario implements Parcelable {

  /**
   * Shared for every instance; static and transient keep it out of Gson output.
   */
  private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

  @Expose
  private Long id;

  /**
   * Saves one answer for this questionnaire and criterion under the given controlador, creating
   * the parent Avaliacao and its check-in location on first use. Returns isReturn false with an
   * empty message on success. On any exception it returns isReturn true with the message, and rows
   * written before the failure stay stored because no transaction wraps these steps.
   */
  public TreatmentObtarix saveAvaliacaoQuestionarioCriterioControlador(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, GoogleApiHelper googleApiHelper, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Double aDouble, String resposta, String respostaAcao, Controlador controlador, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
          /** CRIA O AVALIACAO **/
          QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
          queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
          queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
          // unique() throws when more than one row matches, which sends the call to the catch
          // block.
          Avaliacao avaliacao = queryBuilderA.unique();
          // The Avaliacao and its AvaliacaoLocalizacao are created once per tipo and controlador
          // GUID; later calls reuse the stored Avaliacao unchanged.
          if (avaliacao == null) {
            avaliacao = new Avaliacao();
            avaliacao.setAtivo(true);
            avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat()); //Data atualização
            avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat()); //Data Inclusao
            avaliacao.setIdCodigo(null);
            avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
            avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacao.setGUID(presenterUtil.getGUID());
            avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
            avaliacao.setIdDiretor(null);
            avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            avaliacao.setIdFormulario(null);
            avaliacao.setIdGerenteFilial(null);
            avaliacao.setIdGerenteRegional(null);
            avaliacao.setIdJsonRetorno(null);
            avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
            avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacao.setIdVendedor(null);
            avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
            // A new evaluation always starts as INICIADO.
            avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            avaliacao.setIdSubordinado(null);
            avaliacao.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            avaliacao.setObservacao("");
            avaliacao.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
            avaliacao.setIdCliente(null);
            avaliacao.setControlador(controlador.getGUID());
            avaliacao.setIdFormulario(formulario.getIdCodigo());
            // Inserted before the location row, so getId() at the end of this block already holds
            // the generated key.
            avaliacao.insert();
            /** CRIA O AVALIACAOLOCALIZACAO **/
            AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
            avaliacaoLocalizacao.setAtivo(true);
            avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat()); //Data atualização
            avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat()); //Data Inclusao
            avaliacaoLocalizacao.setIdCodigo(null);
            avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            avaliacaoLocalizacao.setIdJsonRetorno(null);
            avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            // Coordinates are stored only when a fix is available; otherwise all five location
            // fields are null.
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
            // The array must hold at least two entries, or get(1) throws and the call reports
            // failure after the Avaliacao above was already inserted.
            avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
            avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
            avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
            avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
            avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
            avaliacaoLocalizacao.setIdCliente(null);
            // Every location created here is recorded as a check-in.
            avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType())); // ENVIAR CODIGO DO TIPO DA LOCALIZACAO
            avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
            avaliacaoLocalizacao.setStatus(null);
            // Links the location to the local row id of the Avaliacao, not its GUID.
            avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());
            avaliacaoLocalizacao.insert();
          }

          /**UPDATE DA AVALIACAO IMAGEM **/
            QueryBuilder<AvaliacaoImagem> queryBuilderAvi = daoSession.getAvaliacaoImagemDao().queryBuilder();
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // questionarioCriterio must be non-null, since it is dereferenced here.
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
            AvaliacaoImagem avaliacaoImagem = queryBuilderAvi.unique();
            // The image row is only retagged if it already exists; none is created here.
            if (avaliacaoImagem != null) {
              avaliacaoImagem.setGUIDAvaliacao(controlador.getAvaliacao().getGUID());
              avaliacaoImagem.update();
              // Reloads the entity from the database after the write.
              avaliacaoImagem.refresh();
            }

          /**AVALIACAO QUESTIONARIO **/
          QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
          // These eight filters match the fields set on insert below. A second call with the same
          // inputs therefore updates the existing answer instead of adding another.
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionarioCriterio.eq(questionarioCriterio.getIdCodigo()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
          AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();

          if (avaliacaoQuestionario == null) {
            avaliacaoQuestionario = new AvaliacaoQuestionario();
            avaliacaoQuestionario.setAtivo(true);
            avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            // Two different links are written: IdAvaliacao takes getIdAvaliado(), and AvaliacaoId
            // takes the local row id.
            avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
            avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
            avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoQuestionario.setObservacao("");
            avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoQuestionario.setIdTipoIndicador(getIdTipoIndicador());
            avaliacaoQuestionario.setIdQuestionario(getIdCodigo());
            avaliacaoQuestionario.setQuestionario(getNome());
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

            // A numeric answer wins over the text one. For example, aDouble 7.5 stores "7.5" and
            // resposta is ignored.
            if (aDouble != null) {
              avaliacaoQuestionario.setResposta(aDouble.toString());
            } else {
              avaliacaoQuestionario.setResposta(resposta);
            }
            avaliacaoQuestionario.setRespostaAcao(respostaAcao);
            // insert() returns the new row id, which is handed to the controlador below.
            Long id = avaliacaoQuestionario.insert();

            /**ATUALIZA O CONTROLADOR **/
            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            controlador.setIdAvaliacaoClienteQuestionario(id);
            controlador.setIdTipoIndicador(getIdTipoIndicador());
            controlador.setAtivo(true);
            controlador.update();
            controlador.refresh();
          } else {
            // On update only the criterion fields, the answer and the action answer are rewritten.
            // Dates, GUID and Observacao keep their values from creation.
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
              avaliacaoQuestionario.setResposta(resposta);
            }
            avaliacaoQuestionario.setRespostaAcao(respostaAcao);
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
