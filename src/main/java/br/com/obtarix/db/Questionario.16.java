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
 * Entity for a questionnaire. Each save method records one answer to it and points the given
 * Controlador at that answer.
 */
public class Questionario implements Parcelable {

    /**
     * Shared DAO session, taken once from ObtarixApplication when the class is first loaded.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    @Expose
    private Long id;

    /**
     * Saves an answer into a client evaluation. avaliacaoCliente, areaFuncionalidade, formulario,
     * cliente and controlador must be non-null. A null one ends up as an error result, not a
     * thrown exception. questionarioCriterio may be null.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolhaControlador(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade
            , Formulario formulario, Cliente cliente, ObjetoProduto objetoProduto
            , Double aDouble, String resposta, String respostaAcao, Controlador controlador, QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionario.setQuestionario(this.getNome());
            avaliacaoClienteQuestionario.setControlador(controlador.getGUID());
            // The controlador GUID groups all answers given under the same controlador.
            avaliacaoClienteQuestionario.setRespostaAgrupada(controlador.getGUID());
            // Without a criterion, all criterion fields are stored as null rather than left unset.
            if(questionarioCriterio != null){
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
            }else{
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);
            }
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            // A numeric answer wins over the text answer, which is then ignored. For example, 3.0
            // is stored as "3.0" via Double.toString.
            if(aDouble != null){
                avaliacaoClienteQuestionario.setResposta(aDouble.toString());
            }else{
                avaliacaoClienteQuestionario.setResposta(resposta);
            }

            avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
            // insertOrReplace returns the row id, which is linked to the controlador below. The
            // answer row is committed on its own here. If the controlador update then throws, the
            // row stays even though an error is returned.
            Long id = avaliacaoClienteQuestionario.insertOrReplace();

            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdCliente(cliente.getIdCodigo());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(this.getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            controlador.setIdAvaliacaoClienteQuestionario(id);
            controlador.setIdTipoIndicador(this.getIdTipoIndicador());
            controlador.setAtivo(true);

            // update() writes the changed controlador back, so controlador must already be a
            // stored entity. refresh() then reloads it from the database.
            controlador.update();
            controlador.refresh();

            // isReturn false means success. true means failure, with the exception message in
            // mensagem.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;

    }

    /**
     * Saves an answer into an internal evaluation (Avaliacao) tied to the logged user instead of a
     * client. It creates the evaluation and a check-in location on first use.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolhaControlador(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, GoogleApiHelper googleApiHelper
            , AreaFuncionalidade areaFuncionalidade, Formulario formulario
            , Double aDouble, String resposta, String respostaAcao, Controlador controlador, UsuarioLogado usuarioLogado, QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            /* Reaproveita a avaliacao ja aberta para este controlador, se existir */
            QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
            // unique() throws if more than one Avaliacao matches, and the catch turns that into an
            // error result. So at most one row may exist per (IdTipo, Controlador) pair.
            Avaliacao avaliacao = queryBuilderA.unique();
            // Only the first answer for this controlador creates the Avaliacao and its check-in
            // location. Later answers reuse the row found above, so no second check-in is
            // recorded.
            if(avaliacao == null){
                avaliacao = new Avaliacao();

                /* INICIO -> SALVAR ATRIBUTOS DA ENTIDADE AVALIACAO */
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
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
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(null);
                avaliacao.setControlador(controlador.getGUID());
                avaliacao.setIdAluno(controlador.getIdAluno());
                // The insert must come before the location and answer rows, because
                // avaliacao.getId() is only set after it and both link to it.
                avaliacao.insert();
                /* FINAL -> SALVAR ATRIBUTOS DA ENTIDADE AVALIACAO */

                /* INICIO -> SALVAR A LOCALIZACAO COMO CHECK-IN */
                AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);
                avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                // Coordinates, accuracy, altitude and speed are stored only when a location fix
                // exists. Otherwise all five are null.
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
                // getJsonArray() must have at least two entries. Fewer entries throw and the call
                // reports an error, but by then the Avaliacao above has already been inserted and
                // is not rolled back.
                avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                // The type is stored as text, the String form of the CHECK_IN type value.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());
                avaliacaoLocalizacao.insert();
                /* FINAL -> SALVAR A LOCALIZACAO COMO CHECK-IN */
            }

            AvaliacaoQuestionario avaliacaoQuestionario = new AvaliacaoQuestionario();
            avaliacaoQuestionario.setAtivo(true);
            avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoQuestionario.setObservacao("");
            avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoQuestionario.setQuestionario(this.getNome());
            avaliacaoQuestionario.setControlador(controlador.getGUID());
            avaliacaoQuestionario.setIdSubordinado(usuarioLogado.getIdUsuario());
            avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
            // This takes the Avaliacao's IdAvaliado, the logged user's id for new rows (see 133),
            // not the local row id. The row id goes into AvaliacaoId on the line above.
            avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
            if(questionarioCriterio != null){
                avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                // The criterion's score is stored as the grade only in this overload. Without a
                // criterion, the grade is null.
                avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
            }else{
                avaliacaoQuestionario.setIdCriterio(null);
                avaliacaoQuestionario.setCriterio(null);
                avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoQuestionario.setIdTipoCriterio(null);
                avaliacaoQuestionario.setCriterioDescricao(null);
                avaliacaoQuestionario.setCorreta(null);
                avaliacaoQuestionario.setNota(null);
            }
            if(aDouble != null){
                avaliacaoQuestionario.setResposta(aDouble.toString());
            }else{
                avaliacaoQuestionario.setResposta(resposta);
            }

            avaliacaoQuestionario.setRespostaAcao(respostaAcao);
            // A plain insert adds a new row on every call, so answering the same question again
            // does not replace the earlier answer.
            Long id = avaliacaoQuestionario.insert();
            /* FINAL -> SALVE A RESPOSTA/OPÇÃO DE CADA QUESTÃO RESPONDIDA */

            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(this.getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            // The same controlador field holds an AvaliacaoClienteQuestionario id in the other
            // overload and an AvaliacaoQuestionario id here. Readers must know which overload
            // wrote it.
            controlador.setIdAvaliacaoClienteQuestionario(id);
            controlador.setIdTipoIndicador(this.getIdTipoIndicador());
            controlador.setAtivo(true);

            controlador.update();
            controlador.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            // Any failure above, including a missing location object or a null argument, is
            // reported here rather than thrown to the caller.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;

    }

}
