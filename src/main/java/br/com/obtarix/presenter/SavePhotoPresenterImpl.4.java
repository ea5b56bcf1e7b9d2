package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoImagemDao;
import br.com.obtarix.db.AvaliacaoLocalizacao;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoQuestionarioDao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Presenter that stores photos as AvaliacaoImagem rows. Each photo is attached to a questionnaire
 * row that is found or created for the current Controlador GUID.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter {

    private AreaFuncionalidade areaFuncionalidade;

    private Avaliacao avaliacao;

    /**
     * Saves one photo for the current client questionnaire. It finds or creates the
     * AvaliacaoClienteQuestionario keyed by area type, client, form, form type, questionnaire and
     * controller GUID, then always adds an image row. isReturn false means success.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemClienteQuestionarioControlador() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            final DaoSession daoSession = ObtarixApplication.getDaoSession();

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;

            // These six conditions are the identity of a client questionnaire row. The same values
            // are written into the new row below, so a later call finds it again.
            final QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // In greenDAO, unique() returns null when no row matches and throws when more than one
            // does. A duplicate for this key combination therefore ends in the catch block and is
            // reported as a failure.
            avaliacaoClienteQuestionario = queryBuilder.unique();

            // The Controlador is updated only when the questionnaire row is first created. Later
            // photos for the same key leave the Controlador untouched.
            if (avaliacaoClienteQuestionario == null) {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

                avaliacaoClienteQuestionario.setAtivo(Boolean.TRUE);

                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());

                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());

                avaliacaoClienteQuestionario.setObservacao("");

                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());

                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());

                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());

                avaliacaoClienteQuestionario.setQuestionario(getQuestionario().getNome());

                avaliacaoClienteQuestionario.setControlador(getControlador().getGUID());

                // A client questionnaire row always starts without criterion or answer. Those
                // columns are explicitly null here.
                avaliacaoClienteQuestionario.setIdCriterio(null);

                avaliacaoClienteQuestionario.setCriterio(null);

                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);

                avaliacaoClienteQuestionario.setIdTipoCriterio(null);

                avaliacaoClienteQuestionario.setCriterioDescricao(null);

                avaliacaoClienteQuestionario.setCorreta(null);

                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());

                avaliacaoClienteQuestionario.setResposta(null);

                avaliacaoClienteQuestionario.setRespostaAcao(null);

                avaliacaoClienteQuestionario.setRespostaAgrupada(getRespostaAgrupada());

                // The id returned here is what links the Controlador to this questionnaire row.
                final Long id = avaliacaoClienteQuestionario.insertOrReplace();

                //Atualiza Controlador com a Avaliação Cliente Questionário
                getControlador().setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());

                getControlador().setIdCliente(getCliente().getIdCodigo());

                getControlador().setIdFormulario(getFormulario().getIdCodigo());

                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());

                getControlador().setGUID(getControlador().getGUID());

                getControlador().setIdAvaliacaoClienteQuestionario(id);

                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                getControlador().setAtivo(Boolean.TRUE);

                // The update is followed by refresh so the in-memory Controlador matches the
                // stored row for the rest of this call.
                getControlador().update();

                getControlador().refresh();

            }

            // An image row is inserted on every call, even when the questionnaire row already
            // existed. One questionnaire row can therefore hold many photos, each with its own
            // GUID.
            final AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();

            avaliacaoImagem.setAtivo(Boolean.TRUE);

            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());

            // The image is linked to the questionnaire row through that row's GUID, not its
            // numeric id. When the row already existed, this is the GUID stored earlier.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());

            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());

            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());

            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());

            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());

            avaliacaoImagem.setControlador(getControlador().getGUID());

            // The same byte array is stored twice, once base64-encoded and once raw.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));

            avaliacaoImagem.setBytes(getBytes());

            avaliacaoImagem.insert();

            // The refresh reloads the just-inserted image from the database.
            avaliacaoImagem.refresh();

            treatmentObtarix.setIsReturn(false);

            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            treatmentObtarix.setIsReturn(true);

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;
    }

    /**
     * Saves one photo for a questionnaire without a client. It first finds or creates the
     * Avaliacao for the area type and controller, then the AvaliacaoQuestionario, then inserts the
     * image. The result follows the same success and failure convention as the client variant.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemQuestionarioControlador() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            final DaoSession daoSession = ObtarixApplication.getDaoSession();

            //Busca ou cria a avaliação principal
            Avaliacao avaliacao = null;

            final QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();

            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(getControlador().getGUID()));

            avaliacao = queryBuilderA.unique();

            // The check-in location below is inserted only together with a new Avaliacao. Later
            // calls for the same area type and controller reuse the Avaliacao and add no further
            // location.
            if (avaliacao == null) {

                avaliacao = new Avaliacao();

                avaliacao.setAtivo(true);

                avaliacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setIdCodigo(null);

                avaliacao.setDataEnvio(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setGUID(getUtilPresenter().getGUID());

                avaliacao.setIdCargoExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.setIdDiretor(null);

                // Diretoria, regional and filial are all looked up by the logged user's id. A null
                // lookup result throws and ends in the catch block.
                avaliacao.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());

                avaliacao.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());

                avaliacao.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());

                avaliacao.setIdExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                avaliacao.setIdFormulario(null);

                avaliacao.setIdGerenteFilial(null);

                avaliacao.setIdGerenteRegional(null);

                avaliacao.setIdJsonRetorno(null);

                avaliacao.setIdSupervisor(getLoadObjectPresenter().getIdSupervisor());

                avaliacao.setIdTipo(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                avaliacao.setIdVendedor(null);

                avaliacao.setIdVersaoApp(getUtilPresenter().versionApp().toString());

                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());

                avaliacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());

                avaliacao.setIdSubordinado(null);

                avaliacao.setIdAvaliado(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                avaliacao.setObservacao("");

                avaliacao.setIdCargoAvaliado(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.setIdCliente(null);

                avaliacao.setControlador(getControlador().getGUID());

                avaliacao.setIdFormulario(getFormulario().getIdCodigo());

                avaliacao.insert();

                //Insere Localização do Início do Check-In
                final AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();

                avaliacaoLocalizacao.setAtivo(true);

                avaliacaoLocalizacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoLocalizacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoLocalizacao.setIdCodigo(null);

                avaliacaoLocalizacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());

                avaliacaoLocalizacao.setIdJsonRetorno(null);

                avaliacaoLocalizacao.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                //Define as coordenadas do início do Check-In
                if (getGoogleApiHelper().getNLocation().getIsLocation()) {

                    avaliacaoLocalizacao.setLatitude(getGoogleApiHelper().getNLocation().getLocation().getLatitude());

                    avaliacaoLocalizacao.setLongitude(getGoogleApiHelper().getNLocation().getLocation().getLongitude());

                    avaliacaoLocalizacao.setPrecisao(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAccuracy()));

                    avaliacaoLocalizacao.setAltitude(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAltitude()));

                    avaliacaoLocalizacao.setVelocidade(getUtilPresenter().speed(getGoogleApiHelper().getNLocation().getLocation().getSpeed()));
                } else {

                    avaliacaoLocalizacao.setLatitude(null);

                    avaliacaoLocalizacao.setLongitude(null);

                    avaliacaoLocalizacao.setPrecisao(null);

                    avaliacaoLocalizacao.setVelocidade(null);

                    avaliacaoLocalizacao.setAltitude(null);
                }

                avaliacaoLocalizacao.setStatusBateria(getUtilPresenter().getBatteryManager());

                avaliacaoLocalizacao.setStatusRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());

                avaliacaoLocalizacao.setImeiPrimario(getUtilPresenter().getJsonArray().get(0).toString());

                avaliacaoLocalizacao.setImeiSecundario(getUtilPresenter().getJsonArray().get(1).toString());

                avaliacaoLocalizacao.setTempo(getUtilPresenter().getSimpleDateFormatISO());

                avaliacaoLocalizacao.setNomeEquipamento(getUtilPresenter().getNomeEquipamento());

                avaliacaoLocalizacao.setNumeroTelefone(getUtilPresenter().getNumberPhone());

                avaliacaoLocalizacao.setIdCliente(null);

                // Both the check-in type and the area type are stored as strings.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));

                avaliacaoLocalizacao.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade().toString());

                avaliacaoLocalizacao.setStatus(null);

                // This runs after avaliacao.insert(), so the parent row exists before its id is
                // copied into the location.
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());

                avaliacaoLocalizacao.insert();
            }

            //Verifica se o Questionário existe
            AvaliacaoQuestionario avaliacaoQuestionario;

            // These five conditions identify the questionnaire row. Every one is written into the
            // new row below, so repeated calls reuse it.
            final QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            avaliacaoQuestionario = queryBuilder.unique();

            if (avaliacaoQuestionario == null) {

                avaliacaoQuestionario = new AvaliacaoQuestionario();

                avaliacaoQuestionario.setAtivo(Boolean.TRUE);

                avaliacaoQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                avaliacaoQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                avaliacaoQuestionario.setIdFormulario(getFormulario().getIdCodigo());

                avaliacaoQuestionario.setObservacao("");

                avaliacaoQuestionario.setGUID(getUtilPresenter().getGUID());

                avaliacaoQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                avaliacaoQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());

                avaliacaoQuestionario.setQuestionario(getQuestionario().getNome());

                avaliacaoQuestionario.setControlador(getControlador().getGUID());

                //Possui critério
                if (getQuestionarioCriterio() != null) {

                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());

                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());

                    avaliacaoQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());

                    avaliacaoQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());

                    avaliacaoQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());

                    avaliacaoQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {

                    //Não possui critério
                    avaliacaoQuestionario.setIdCriterio(null);

                    avaliacaoQuestionario.setCriterio(null);

                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);

                    avaliacaoQuestionario.setIdTipoCriterio(null);

                    avaliacaoQuestionario.setCriterioDescricao(null);

                    avaliacaoQuestionario.setCorreta(null);
                }

                avaliacaoQuestionario.setResposta(null);

                avaliacaoQuestionario.setRespostaAcao(null);

                avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());

                // The avaliacao here is either the one found by the lookup or the one inserted
                // above. Either way it is a stored row.
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());

                final Long id = avaliacaoQuestionario.insert();

                //Atualiza Controlador com a Avaliação Questionário
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                getControlador().setIdFormulario(getFormulario().getIdCodigo());

                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());

                getControlador().setGUID(getControlador().getGUID());

                getControlador().setIdAvaliacaoClienteQuestionario(id);

                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                getControlador().setAtivo(Boolean.TRUE);

                getControlador().update();

                getControlador().refresh();

            }

            //Insere imagem
            final AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();

            avaliacaoImagem.setAtivo(Boolean.TRUE);

            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());

            avaliacaoImagem.setGUIDAvaliacao(avaliacaoQuestionario.getGUID());

            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());

            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());

            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());

            // When there is no criterion, the image's criterion id stays null, matching the
            // questionnaire row.
            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);

            avaliacaoImagem.setControlador(getControlador().getGUID());

            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));

            avaliacaoImagem.setBytes(getBytes());

            avaliacaoImagem.insert();

            avaliacaoImagem.refresh();

            treatmentObtarix.setIsReturn(false);

            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            treatmentObtarix.setIsReturn(true);

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;
    }

    /**
     * This filters by area type, form type, questionnaire and controller only. It has no client or
     * form id filter, so images of every client under that controller and questionnaire are
     * returned.
     */
    @Override
    public List<AvaliacaoImagem> getAvaliacaoImagemControlador() {

        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        final QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(getControlador().getGUID()));

        return queryBuilder.list();
    }

    /**
     * This matches on the same six keys used to find the client questionnaire row, plus image-only
     * columns. It returns only the photos of the current client and form.
     */
    @Override
    public List<AvaliacaoImagem> getAvaliacaoImagemClienteControlador() {

        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        final QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(getControlador().getGUID()));

        return queryBuilder.list();
    }

}
