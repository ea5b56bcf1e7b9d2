package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoLocalizacao;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoQuestionarioDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Saves photos captured in a questionnaire flow into the local greenDAO store and reports the
 * outcome through TreatmentObtarix instead of throwing.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter {

    private Avaliacao avaliacao;

    /**
     * Ensures an Avaliacao and its AvaliacaoQuestionario exist for the current controlador, then
     * always adds a new AvaliacaoImagem. Calling it twice for the same questionnaire leaves two
     * image rows.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemSignature() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession mDaoSession = ObtarixApplication.getDaoSession();

            // The evaluation is keyed by area type plus controlador GUID. unique() returns null
            // when nothing matches and throws when more than one row matches; that exception ends
            // up in the catch below.
            QueryBuilder<Avaliacao> queryBuilderA = mDaoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Busca a avaliacao existente deste controlador
            Avaliacao avaliacao = queryBuilderA.unique();

            //Insere a avaliacao
            if (avaliacao == null) {
                // Only reached on the first save for this controlador, so the check-in location
                // below is written once per evaluation, not once per photo.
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
                // Replaces the null assigned to IdFormulario above, so the stored form id is the
                // current formulario's code.
                avaliacao.setIdFormulario(getFormulario().getIdCodigo());

                // Must run before the location row is built, because setAvaliacaoId below needs
                // the id that insert assigns.
                avaliacao.insert();

                //Insere avaliacao de localização
                AvaliacaoLocalizacao avaliacaoLocalizacao =  new AvaliacaoLocalizacao();

                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);

                avaliacaoLocalizacao.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                // Without a location fix, every coordinate field is stored as null rather than as
                // zero.
                if (getGoogleApiHelper().getNLocation().getIsLocation()){
                    avaliacaoLocalizacao.setLatitude(getGoogleApiHelper().getNLocation().getLocation().getLatitude());
                    avaliacaoLocalizacao.setLongitude(getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                    avaliacaoLocalizacao.setPrecisao(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAccuracy()));
                    avaliacaoLocalizacao.setAltitude(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAltitude()));
                    avaliacaoLocalizacao.setVelocidade(getUtilPresenter().speed(getGoogleApiHelper().getNLocation().getLocation().getSpeed()));
                }else {
                    avaliacaoLocalizacao.setLatitude(null);
                    avaliacaoLocalizacao.setLongitude(null);
                    avaliacaoLocalizacao.setPrecisao(null);
                    avaliacaoLocalizacao.setVelocidade(null);
                    avaliacaoLocalizacao.setAltitude(null);
                }

                avaliacaoLocalizacao.setStatusBateria(getUtilPresenter().getBatteryManager());
                avaliacaoLocalizacao.setStatusRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());
                // Needs at least two entries. A shorter array throws into the catch after the
                // Avaliacao row has already been inserted, so a later call finds that row and
                // skips the location.
                avaliacaoLocalizacao.setImeiPrimario(getUtilPresenter().getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(getUtilPresenter().getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(getUtilPresenter().getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(getUtilPresenter().getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(getUtilPresenter().getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                // Recorded as a check-in, since this row is only created together with a new
                // evaluation.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                avaliacaoLocalizacao.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);

                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());

                avaliacaoLocalizacao.insert();

            }

            // Busca ou cria o questionario da avaliacao
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = mDaoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            // A questionnaire row is matched on five keys, including the controlador GUID. As
            // above, more than one match throws instead of picking one.
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();
            if (avaliacaoQuestionario == null) {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoQuestionario.setQuestionario(getQuestionario().getNome());
                avaliacaoQuestionario.setControlador(getControlador().getGUID());
                // Criterion fields are copied from the selected criterion, or all cleared when
                // none is selected, so no stale criterion survives from an earlier save.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                // Saving a photo always clears any earlier answer and action, on both the insert
                // and the update path.
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);
                // insert returns the new row id, which is stored on the controlador below so it
                // points at this questionnaire row.
                Long id = avaliacaoQuestionario.insert();

                // Salva dados de avaliação e controle de questionário
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setIdAvaliacaoClienteQuestionario(id);
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);
                // update writes the controlador's changes and refresh reloads it from the
                // database, so later reads in this flow see the stored values.
                getControlador().update();
                getControlador().refresh();
            } else {
                // The existing row keeps its GUID, dates and ids. Only the criterion and answer
                // fields are reset.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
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

            // Inserir imagem
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // Linked by the evaluation's GUID. This works whether the evaluation was found or
            // created above.
            avaliacaoImagem.setGUIDAvaliacao(avaliacao.getGUID());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setControlador(getControlador().getGUID());
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));

            avaliacaoImagem.insert();

            // isReturn false means success with an empty message. The caller treats true as the
            // error flag.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){
            // Any exception, including unique() finding duplicates, is reported here and not
            // rethrown. Rows inserted before the failure stay in the database.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Keeps one ImagemFuncionalidadeIndicador per area, funcionalidade, indicator type and client
     * code, inserting it the first time and overwriting it afterwards.
     */
    @Override
    public TreatmentObtarix saveImagemFuncionalidadeIndicador() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            DaoSession mDaoSession = ObtarixApplication.getDaoSession();

            // IdCodigo holds the client's code here, so the lookup is per client. unique() throws
            // if that combination already has more than one row.
            QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder = mDaoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getTipoIndicador()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdCodigo.eq(getCliente().getIdCodigo()));

            ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = queryBuilder.unique();

            // Both branches write the same fields. The image, observation and status are replaced
            // on every save.
            if (imagemFuncionalidadeIndicador == null) {
                imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();
                imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade().getIdArea());
                imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
                imagemFuncionalidadeIndicador.setIdTipoIndicador(getTipoIndicador());
                imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()));
                // A fresh GUID is generated on every save, including updates, so these GUIDs
                // change each time the image is replaced.
                imagemFuncionalidadeIndicador.setObjetoGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setObservacao(getObservacao());
                imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setIdCodigo(getCliente().getIdCodigo());
                // Status goes back to NAO_ENVIADO even when updating, which marks a replaced image
                // as not yet sent.
                imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                imagemFuncionalidadeIndicador.insert();
                // refresh reloads the entity from the database after it is written.
                imagemFuncionalidadeIndicador.refresh();
            } else {
                imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade().getIdArea());
                imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
                imagemFuncionalidadeIndicador.setIdTipoIndicador(getTipoIndicador());
                imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()));
                imagemFuncionalidadeIndicador.setObjetoGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setObservacao(getObservacao());
                imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                imagemFuncionalidadeIndicador.setIdCodigo(getCliente().getIdCodigo());
                imagemFuncionalidadeIndicador.update();
                imagemFuncionalidadeIndicador.refresh();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){
            // Same contract as the method above: true with the exception message on failure,
            // nothing rethrown.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }
}
