package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Persisted question entity. Both save methods copy this instance's getIdCodigo(), getNome() and
 * getIdTipoIndicador() into the records they write, so the question must be loaded before either
 * is called.
 */
public class Questionario implements Parcelable {

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Stamps atendimento with user, device and location data and writes it, then inserts one
     * AtendimentoDetalhe holding this answer. Any exception is caught: the result has isReturn
     * true and a message. Success is isReturn false with an empty message, so callers must check
     * the flag. There is no transaction, so a failure after atendimento is written leaves
     * atendimento saved without its detail.
     */
    public TreatmentObtarix saveAtendimentoDetalheAcaoControlador(
            UtilPresenter presenterUtil,
            LoadObjectPresenter presenterObject,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double respostaNumerica,
            String resposta,
            String respostaAcao,
            Atendimento atendimento,
            QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            atendimento.setAtivo(true);
            atendimento.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setIdFormulario(formulario.getIdCodigo());
            atendimento.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimento.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setGUID(atendimento.getGUID() != null ? atendimento.getGUID() : presenterUtil.getGUID());
            atendimento.setIdAtendimentoCadastro(null);
            atendimento.setIdCargo(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
            // The structure lookups for diretoria, filial and regional are dereferenced directly.
            // A user without one throws here, and the error is reported through the result.
            atendimento.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            atendimento.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            atendimento.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            atendimento.setIdJsonRetorno(null);
            atendimento.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            atendimento.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            atendimento.setStatusBateria(presenterUtil.getBatteryManager());
            atendimento.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
            // getJsonArray() must hold at least two entries. A shorter array throws on get(1), and
            // the whole save returns isReturn true.
            atendimento.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
            atendimento.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
            atendimento.setTempo(presenterUtil.getSimpleDateFormatISO());
            atendimento.setNomeEquipamento(presenterUtil.getNomeEquipamento());
            atendimento.setNumeroTelefone(presenterUtil.getNumberPhone());
            atendimento.setTempo(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setVersaoApp(presenterUtil.versionApp().toString());
            atendimento.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimento.setControlador(atendimento.getGUID());
            atendimento.setIdAtendimentoCadastro(atendimento.getIdAtendimentoCadastro());


            // Coordinates are written only when a fix is available. Otherwise they are set to
            // null, so values left on a reused object are not kept.
            if (googleApiHelper.getNLocation().getIsLocation()) {
                atendimento.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                atendimento.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                atendimento.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                atendimento.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                atendimento.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {

                atendimento.setLatitude(null);
                atendimento.setLongitude(null);
                atendimento.setPrecisao(null);
                atendimento.setVelocidade(null);
                atendimento.setAltitude(null);
            }

            atendimento.checkInsert();
            atendimento.update();

            AtendimentoDetalhe atendimentoDetalhe = new AtendimentoDetalhe();
            atendimentoDetalhe.setAtivo(true);
            atendimentoDetalhe.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            atendimentoDetalhe.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            atendimentoDetalhe.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimentoDetalhe.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimentoDetalhe.setIdFormulario(formulario.getIdCodigo());
            atendimentoDetalhe.setGUID(atendimento.getGUID());
            atendimentoDetalhe.setIdTipoIndicador(getIdTipoIndicador());
            atendimentoDetalhe.setIdQuestionario(getIdCodigo());
            atendimentoDetalhe.setQuestionario(getNome());
            atendimentoDetalhe.setControlador(atendimento.getGUID());
            atendimentoDetalhe.setResposta(resposta);
            atendimentoDetalhe.setIdCodigo(null);
            atendimentoDetalhe.setIdAtendimento(atendimento.getIdAtendimento());
            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            // Read after the calls above, so the detail links to the stored atendimento row
            // through its local id.
            atendimentoDetalhe.setAtendimentoId(atendimento.getId());
            atendimentoDetalhe.setIdAtendimentoCadastro(0);
            atendimentoDetalhe.setLiberado(true);

            // Without a criterion, for example a free answer, every criterion column is stored as
            // null.
            if (questionarioCriterio != null) {

                atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());

            } else {

                atendimentoDetalhe.setIdCriterio(null);
                atendimentoDetalhe.setCriterio(null);
                atendimentoDetalhe.setIdQuestionarioCriterio(null);
                atendimentoDetalhe.setIdTipoCriterio(null);
                atendimentoDetalhe.setCriterioDescricao(null);
                atendimentoDetalhe.setCorreta(null);

            }

            // The numeric answer takes precedence over the text. A respostaNumerica of 7.0 stores
            // "7.0" and resposta is ignored. With a null number the text is stored as given.
            if (respostaNumerica != null) {
                atendimentoDetalhe.setResposta(respostaNumerica.toString());
            } else {
                atendimentoDetalhe.setResposta(resposta);
            }

            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            atendimentoDetalhe.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));


        }

        return treatmentObtarix;


    }

    //salva processo, processo atividade e resposta do questionario para o controlador
    public TreatmentObtarix saveProcessoAtividadeQuestionarioControlador(
            UtilPresenter presenterUtil,
            LoadObjectPresenter presenterObject,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double respostaNumerica,
            String resposta,
            String respostaAcao,
            Controlador controlador,
            Atividade atividade, Processo processo, QuestionarioCriterio questionarioCriterio) {

        // Finds or creates the Processo, ProcessoAtividade and ProcessoAtividadeQuestionario chain
        // keyed by the controlador GUID. It then stores the answer by inserting it or updating it
        // in place. Errors are reported as in saveAtendimentoDetalheAcaoControlador: isReturn true
        // plus a message, with nothing thrown.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            if (processo == null) {

                //pesquisa se já existe um processo para o controlador
                QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
                queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderP.where(ProcessoDao.Properties.Controlador.eq(controlador.getGUID()));
                // unique() returns null when nothing matches and throws when more than one row
                // matches. At most one Processo may exist per area and controlador GUID, or every
                // save here falls into the catch.
                processo = queryBuilderP.unique();

                // The controlador is linked, with codigo set to the processo GUID, only when the
                // processo is created here. When the query finds an existing processo, the
                // controlador is left as stored.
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
                    processo.setIdStatusProcesso(EnumStatusProcesso.EM_ANDAMENTO.getType());
                    processo.setDetalheProcesso(resposta);
                    // Processes created from a controlador carry "N/A" as number and name, with
                    // status INICIADO and EM_ANDAMENTO.
                    processo.setNumeroProcesso("N/A");
                    processo.setNome("N/A");
                    processo.setDataInicio(presenterUtil.getSimpleDateFormat());
                    processo.setHoraInicio(presenterUtil.timeSystem());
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
                    // Reloads the controlador from the database after the update, so its in-memory
                    // fields match the stored row.
                    controlador.refresh();

                }

            } else {

                processo.setAtivo(true);
                processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                processo.setVersaoApp(presenterUtil.versionNameApp());
                processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processo.setControlador(controlador.getGUID());
                processo.setDetalheProcesso(resposta);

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

            //verifica se existe uma processo atividade para o controlador e atividade
            QueryBuilder<ProcessoAtividade> queryBuilderPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(atividade.getIdCodigo()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            // At most one ProcessoAtividade per area, atividade and controlador GUID. More than
            // one makes unique() throw, and the call fails.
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
                // New records are always tagged with the CHECK_IN location type.
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                processoAtividade.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());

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
                processoAtividade.setProcessoId(processo.getId());
                processoAtividade.setControlador(controlador.getGUID());
                processoAtividade.setOrdem(atividade.getOrdem());
                processoAtividade.insert();

            } else {

                processoAtividade.setProcessoId(processo.getId());
            }

            // One answer row per area, formulario, tipo de formulario, question, atividade and
            // controlador. More than one makes unique() throw.
            QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));// TRAZ OS FORMULARIOS
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));//TRAZ O TIPO DE FORMULARIOS
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));//TRAZ O CODIGO DO QUESTIONARIOS
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(processoAtividade.getIdAtividade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            ProcessoAtividadeQuestionario processoAtividadeQuestionario = queryBuilderPAQ.unique();

            if (processoAtividadeQuestionario == null) {

                processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
                processoAtividadeQuestionario.setAtivo(true);
                processoAtividadeQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setIdCodigo(null);
                processoAtividadeQuestionario.setGUID(presenterUtil.getGUID());
                processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
                processoAtividadeQuestionario.setIdTipoIndicador(null);
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                processoAtividadeQuestionario.setControlador(controlador.getGUID());
                processoAtividadeQuestionario.setIdQuestionario(getIdCodigo());
                processoAtividadeQuestionario.setQuestionario(getNome());
                processoAtividadeQuestionario.setIdFormulario(formulario.getIdCodigo());
                processoAtividadeQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                processoAtividadeQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processoAtividadeQuestionario.setIdProcesso(processo.getIdProcesso());

                // Without a criterion, the criterion columns and the score are stored as null.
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

                // Same precedence as in saveAtendimentoDetalheAcaoControlador: a non-null number
                // replaces the text answer.
                if (respostaNumerica != null) {
                    processoAtividadeQuestionario.setResposta(respostaNumerica.toString());
                } else {
                    processoAtividadeQuestionario.setResposta(resposta);
                }

                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.insert();
            } else {

                // Answering the same question again overwrites the stored row instead of adding
                // one.
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());

                if (questionarioCriterio != null) {

                    processoAtividadeQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    processoAtividadeQuestionario.setCorreta(questionarioCriterio.getCorreta());

                } else {

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);

                }

                if (respostaNumerica != null) {
                    processoAtividadeQuestionario.setResposta(respostaNumerica.toString());
                } else {
                    processoAtividadeQuestionario.setResposta(resposta);
                }

                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.update();
            }

            // isReturn false marks success.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // isReturn true marks failure. The caller reads the message built from the exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));


        }

        return treatmentObtarix;

    }

}
