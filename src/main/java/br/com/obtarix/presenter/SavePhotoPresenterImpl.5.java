package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.AtividadeImagemDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoImagemDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.ProcessoAtividadeDao;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.ProcessoAtividadeQuestionarioDao;
import br.com.obtarix.db.ProcessoDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionarioDao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Presenter that stores captured photos against the current process, activity and questionnaire,
 * and reads stored images back for display.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter{

	/**
	 * Lists the images for the current area, form type, questionnaire and controller. All four
	 * filters are combined with AND, and the call returns an empty list when nothing matches.
	 */
	@Override
	public List<AtividadeImagem> getAtividadeProcessoImagemControlador() {

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AtividadeImagem> q = daoSession.getAtividadeImagemDao().queryBuilder();
        q.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        q.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        q.where(AtividadeImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        q.where(AtividadeImagemDao.Properties.Controlador.eq(getControlador().getGUID()));
        return q.list();
	}

    /**
     * Makes sure the process, activity and questionnaire rows exist, then inserts a new image
     * built from getBytes(). Errors are returned in the TreatmentObtarix result and are not thrown.
     */
    @Override
    public TreatmentObtarix saveAtividadeProcessoImagemQuestionarioControlador(){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<Processo> queryBuilderP;
            QueryBuilder<ProcessoAtividade> queryBuilderPA;
            QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderPAQ;
            ProcessoAtividade processoAtividade;

            // Three paths follow. If a process is already set, its fields are refreshed and the
            // controller is relinked. If none is set, one is looked up by area and controller, and
            // an existing match is used as found without touching the controller. If none exists,
            // a new process is inserted and the controller is linked to it.
            if(getProcesso() == null) {

                queryBuilderP = daoSession.getProcessoDao().queryBuilder();
                queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
                queryBuilderP.where(ProcessoDao.Properties.Controlador.eq(getControlador().getGUID()));
                // greenDAO unique() returns null when nothing matches and throws when more than
                // one row matches, so duplicate processes for one area and controller end in the
                // catch block below.
                setProcesso(queryBuilderP.unique());

                if(getProcesso() == null) {

                    setProcesso(new Processo());
                    getProcesso().setAtivo(true);
                    getProcesso().setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                    getProcesso().setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                    getProcesso().setIdCodigo(null);
                    getProcesso().setGUID(getUtilPresenter().getGUID());
                    getProcesso().setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                    getProcesso().setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                    getProcesso().setVersaoApp(getUtilPresenter().versionNameApp());
                    getProcesso().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    getProcesso().setControlador(getControlador().getGUID());
                    getProcesso().setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    getProcesso().setIdStatusProcesso(EnumStatusProcesso.EM_ANDAMENTO.getType());
                    getProcesso().setDetalheProcesso("N/A");
                    getProcesso().setNumeroProcesso("N/A");
                    getProcesso().setNome("N/A");
                    getProcesso().setDataInicio(getUtilPresenter().getSimpleDateFormat());
                    getProcesso().setHoraInicio(getUtilPresenter().timeSystem());

                    getProcesso().insert();

                    getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    getControlador().setIdFormulario(getFormulario().getIdCodigo());
                    getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                    getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                    getControlador().setGUID(getControlador().getGUID());
                    // The controller's Codigo holds the process GUID, which ties the controller to
                    // this process.
                    getControlador().setCodigo(getProcesso().getGUID());
                    getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                    getControlador().setAtivo(true);

                    // The controller is updated and then reloaded, so later reads of
                    // getControlador() see the stored values.
                    getControlador().update();
                    getControlador().refresh();
                }

            }else {

                // In this branch only the controller is written to the database; the process
                // setters change the entity object but no insert or update is called on it here.
                getProcesso().setAtivo(true);
                getProcesso().setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                getProcesso().setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                getProcesso().setIdCodigo(null);
                getProcesso().setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                getProcesso().setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                getProcesso().setVersaoApp(getUtilPresenter().versionNameApp());
                getProcesso().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getProcesso().setControlador(getControlador().getGUID());

                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setCodigo(getProcesso().getGUID());
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);

                getControlador().update();
                getControlador().refresh();

            }

            // There is at most one activity row per area, activity and controller; it is created
            // on the first photo and reused afterwards.
            queryBuilderPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(getAtividade().getIdCodigo()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(getControlador().getGUID()));

            processoAtividade = queryBuilderPA.unique();

            if(processoAtividade == null){

                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(getAtividade().getIdCodigo());
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                // This reads indices 0 and 1, so the array must hold at least two entries; fewer
                // makes the call throw, and the method then returns an error result.
                processoAtividade.setImeiPrimario(getUtilPresenter().getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(getUtilPresenter().getJsonArray().get(1).toString());

                // Location fields are filled only when a fix is available; otherwise all five are
                // stored as null rather than as stale or zero values.
                if(getGoogleApiHelper().getNLocation().getIsLocation()){

                    processoAtividade.setLatitude(getGoogleApiHelper().getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                    processoAtividade.setPrecisao(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(getUtilPresenter().speed(getGoogleApiHelper().getNLocation().getLocation().getSpeed()));

                }else{

                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }

                processoAtividade.setStatusBateria(getUtilPresenter().getBatteryManager());
                processoAtividade.setStatusRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(getUtilPresenter().getSimpleDateFormatISO());
                processoAtividade.setNomeEquipamento(getUtilPresenter().getNomeEquipamento());
                processoAtividade.setNumeroTelefone(getUtilPresenter().getNumberPhone());
                processoAtividade.setGUID(getUtilPresenter().getGUID());
                processoAtividade.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                // The link to the process uses the local row id, not a server code.
                processoAtividade.setProcessoId(getProcesso().getId());
                processoAtividade.setControlador(getControlador().getGUID());

                processoAtividade.insert();
            }

            // All where clauses are ANDed, so the questionnaire row must match all six fields,
            // including the controller.
            queryBuilderPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(processoAtividade.getIdAtividade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // The same unique() rule applies here: more than one match throws and is reported
            // through the catch block.
            ProcessoAtividadeQuestionario processoAtividadeQuestionario = queryBuilderPAQ.unique();

            if(processoAtividadeQuestionario == null){

                processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
                processoAtividadeQuestionario.setAtivo(true);
                processoAtividadeQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setIdCodigo(null);
                processoAtividadeQuestionario.setGUID(getUtilPresenter().getGUID());
                processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
                processoAtividadeQuestionario.setIdTipoIndicador(null);
                // The local id is always set at this point, because processoAtividade was either
                // loaded or inserted above.
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                processoAtividadeQuestionario.setControlador(getControlador().getGUID());
                processoAtividadeQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                processoAtividadeQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                processoAtividadeQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                processoAtividadeQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                processoAtividadeQuestionario.setResposta(null);
                processoAtividadeQuestionario.setRespostaAcao(null);
                processoAtividadeQuestionario.setIdProcesso(getProcesso().getIdProcesso());

                // Criterion fields are copied only when a criterion is selected; otherwise they
                // are stored explicitly as null.
                if(getQuestionarioCriterio() != null){

                    processoAtividadeQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    processoAtividadeQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    processoAtividadeQuestionario.setNota(getQuestionarioCriterio().getPontuacao());

                }
                else{

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);
                    processoAtividadeQuestionario.setNota(null);
                }

                processoAtividadeQuestionario.insert();
            }

            // The same Base64 string is stored in both Base64 and Imagem, and the raw bytes are
            // kept as well.
            String base64 = getUtilPresenter().base64(getBytes());

            // Each call inserts a new image row and never replaces an earlier one, so saving twice
            // stores two images.
            AtividadeImagem atividadeImagem = new AtividadeImagem();
            atividadeImagem.setAtivo(true);
            atividadeImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            atividadeImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            atividadeImagem.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());
            atividadeImagem.setGUID(getUtilPresenter().getGUID());
            // The image is linked to the questionnaire row through that row's GUID.
            atividadeImagem.setGUIDProcesso(processoAtividadeQuestionario.getGUID());
            atividadeImagem.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            atividadeImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            atividadeImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            atividadeImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            atividadeImagem.setControlador(getControlador().getGUID());
            atividadeImagem.setBase64(base64);
            atividadeImagem.setImagem(base64);
            atividadeImagem.setBytes(getBytes());
            atividadeImagem.insert();
            atividadeImagem.refresh();

            // isReturn false means success and comes with an empty message; true means failure.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        }
        catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Lists evaluation images for the current client, form type and questionnaire.
     */
    @Override
    public List<Object> getAvaliacaoClienteQuestionarioImagem() {

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoImagem> q = daoSession.getAvaliacaoImagemDao().queryBuilder();
        q.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        q.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        q.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        q.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        // The criterion filter is added only when a criterion is selected; without one, images for
        // every criterion match.
        if(getQuestionarioCriterio() != null) {
            q.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(getQuestionarioCriterio().getIdCriterio()));
        }

        // A List<AvaliacaoImagem> is not a List<Object>, so the cast goes through List<?>. It is
        // the same list object, and its elements are still AvaliacaoImagem.
        return (List<Object>) (List<?>) q.list();
    }

    /**
     * Works like getAvaliacaoClienteQuestionarioImagem but also filters by getIdCodigo().
     */
    @Override
    public List<Object> getAvaliacaoClienteQuestionarioImagemId() {

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoImagem> q = daoSession.getAvaliacaoImagemDao().queryBuilder();
        q.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        q.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        q.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        q.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        q.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(getIdCodigo()));

        if(getQuestionarioCriterio() != null) {
            q.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(getQuestionarioCriterio().getIdCriterio()));
        }

        return (List<Object>) (List<?>) q.list();
    }

    /**
     * Returns the indicator images for the current task's questionnaire answer. The result is an
     * empty list, never null, when no answer row exists.
     */
    @Override
    public Object getListImagemFuncionalidadeIndicador() {

        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> q = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        q.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        q.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));

        // unique() throws here if more than one answer row matches. Nothing catches it, so the
        // exception reaches the caller.
        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = q.unique();
        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder;

        if(respostaFacilitiesCronogramaTarefasQuestionario != null) {

            queryBuilder = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));

            // The indicator type filter is skipped when the questionnaire has none, so images of
            // any indicator type match.
            if(getQuestionario().getIdTipoIndicador() != null){
                queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getQuestionario().getIdTipoIndicador()));
            }

            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(getRespostaFacilitiesCronogramaTarefa().getGUID()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));

            imagemFuncionalidadeIndicadors = queryBuilder.list();
        }

        return imagemFuncionalidadeIndicadors;
    }

}
