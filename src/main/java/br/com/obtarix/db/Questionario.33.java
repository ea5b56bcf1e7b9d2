package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * Read once when the class loads, so the application's DaoSession must already exist before
     * Questionario is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Expose
    private Long id;

    ////////////////////////////////////////////// USUARIO MULTIPLA ESCOLHA ////////////////////////////////////////////////////////////////
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {

        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilderPAQ.list();

        for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
            // Forces the cached item list to be reloaded from the database, so items saved since
            // the last read are included.
            processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();

            for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = processoAtividadeQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    /**
     * Saves the chosen users as this questionnaire's answer. It finds or creates the avaliacao and
     * the avaliacaoQuestionario for this area, form and controlador, then replaces all of its
     * items. Any exception, including one from unique() finding more than one row, is caught at
     * the end and recorded only in the local treatmentObtarix. Rows inserted before the failure are
     * kept.
     */
    public void setUsuarioMultiplaEscolhaAvaliacaoQuestionarioItem(LoadObjectPresenter loadObjectPresenter, AreaFuncionalidade areaFuncionalidade, Formulario formulario, QuestionarioCriterio questionarioCriterio, Controlador controlador, UtilPresenter presenterUtil, GoogleApiHelper googleApiHelper, List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            //Recuperar a avaliacao com idTipoAreaFuncionalida e o controlador
            QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
            // Only one avaliacao per area type and controlador is expected. A duplicate makes
            // unique() throw, and nothing is saved.
            Avaliacao avaliacao = queryBuilderA.unique();

            if (avaliacao == null) {

                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(loadObjectPresenter.getEstrutura().getUsuarioDiretoria(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(loadObjectPresenter.getEstrutura().getUsuarioRegional(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(loadObjectPresenter.getEstrutura().getUsuarioFilial(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(loadObjectPresenter.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(null);
                avaliacao.setControlador(controlador.getGUID());
                avaliacao.setIdFormulario(formulario.getIdCodigo());

                // Insert before building the location: greenDAO assigns the key on insert, and
                // avaliacao.getId() is read below to link the location row.
                avaliacao.insert();

                //Criar a localizacao do checkIn da avaliacao
                AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);
                avaliacaoLocalizacao.setIdUsuario(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
                // Without a location fix, every coordinate, accuracy, altitude and speed field is
                // stored as null, not as zero.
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
                // Indexes 0 and 1 must both exist in the array. Otherwise the exception jumps to
                // the catch at the end, and the avaliacao inserted above stays without its
                // check-in location.
                avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());

                avaliacaoLocalizacao.insert();
            }

            //Recuperar Avalicao Questionario para poder salvar os questionario
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            // greenDAO unique() returns null when nothing matches and throws when more than one
            // row matches. The catch below handles the throw.
            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();

            if (avaliacaoQuestionario == null) {

                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoQuestionario.setQuestionario(this.getNome());
                avaliacaoQuestionario.setControlador(controlador.getGUID());

                // A null criterion clears every criterion field. The stored answers are cleared in
                // both the new and the existing case.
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
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);

                // insert() returns the new row key, which the controlador keeps to point at this
                // avaliacaoQuestionario.
                Long id = avaliacaoQuestionario.insert();
                // The controlador is updated only when the avaliacaoQuestionario is first created.
                // Later calls take the else branch and leave it unchanged.
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(id);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                // Reload the entity from the database so its in-memory state matches the row just
                // written.
                controlador.refresh();
            } else {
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
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);
                avaliacaoQuestionario.update();
            }

            //deletar Avaliacao Questionario Item
            avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
            avaliacaoQuestionario.deleteAll(avaliacaoQuestionario.getAvaliacaoQuestionarioItemList());

            //Depois de deletado pode salvar os dados recebidos
            for (UsuarioMultiplaEscolha usuarioMultiplaEscolha : usuarioMultiplaEscolhas) {
                AvaliacaoQuestionarioItem avaliacaoQuestionarioItem = new AvaliacaoQuestionarioItem();
                avaliacaoQuestionarioItem.setAtivo(true);
                avaliacaoQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionarioItem.setIdCodigo(null);
                avaliacaoQuestionarioItem.setGUID(presenterUtil.getGUID());
                avaliacaoQuestionarioItem.setIdCriterio(null);
                avaliacaoQuestionarioItem.setIdItem(null);
                avaliacaoQuestionarioItem.setIdUsuario(usuarioMultiplaEscolha.getIdCodigo());
                avaliacaoQuestionarioItem.setResposta(usuarioMultiplaEscolha.getNome());
                avaliacaoQuestionarioItem.setAvaliacaoQuestionarioId(avaliacaoQuestionario.getId());

                avaliacaoQuestionarioItem.insert();
            }
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
    }

    /**
     * Returns the single active rule of the given type. It returns null both when there is none
     * and when more than one matches, because unique() throws in the second case and the catch
     * swallows it.
     */
    public Regra getRegra(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
            queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a text answer for each matching record, using the first present value in this order:
     * respostaAcao, resposta, the item answers, criterio, then a photo notice. Answers from
     * consecutive records are concatenated. Returns "" when no record matches.
     */
    public String getRespostaAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, Processo processo, Atividade atividade) {
        StringBuilder builder = new StringBuilder();
        //FOTO
        QueryBuilder<AtividadeImagem> queryBuilderI = daoSession.getAtividadeImagemDao().queryBuilder();
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderI.where(AtividadeImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AtividadeImagem> atividadeImagems = queryBuilderI.list();

        //PROCESSO ATIVIDADE QUESTIONARIO - COM AREA FUNCIONALIDADE E QUESTIONARIO
        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilderQ.list();

        if (!processoAtividadeQuestionarios.isEmpty()) {
            for (int i = 0; i < processoAtividadeQuestionarios.size(); i++) {
                ProcessoAtividadeQuestionario processoAtividadeQuestionario = processoAtividadeQuestionarios.get(i);
                processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
                List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItems = processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID();

                if (processoAtividadeQuestionario.getRespostaAcao() != null) {
                    builder.append(processoAtividadeQuestionario.getRespostaAcao());
                } else if (processoAtividadeQuestionario.getResposta() != null) {
                    builder.append(processoAtividadeQuestionario.getResposta());
                } else if (!processoAtividadeQuestionarioItems.isEmpty()) {
                    // Items are joined with ", " and nothing follows the last one. For example,
                    // items "A", "B" and "C" give "A, B, C".
                    for (int size = 0; size < processoAtividadeQuestionarioItems.size(); size++) {
                        ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = processoAtividadeQuestionarioItems.get(size);
                        builder.append(processoAtividadeQuestionarioItem.getResposta());
                        if (size != processoAtividadeQuestionarioItems.size() - 1) {
                            builder.append(", ");
                        }
                    }
                } else if (processoAtividadeQuestionario.getCriterio() != null) {
                    builder.append(processoAtividadeQuestionario.getCriterio());
                    // Only the criterio branch adds a separator between records, and only when
                    // this record is not the last. Two criteria "X" and "Y" give "X, Y".
                    if (i != processoAtividadeQuestionarios.size() - 1) {
                        builder.append(", ");
                    }
                } else if (!atividadeImagems.isEmpty()) {
                    // This notice is appended once for each record that has no other answer. With
                    // two such records it appears twice.
                    builder.append("Foto(s) inserida(s).");
                }
            }
        }
        return builder.toString();
    }

}
