package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoQuestionarioDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Saves a captured photo as an AvaliacaoImagem row attached to a parent evaluation row, creating
 * that parent on first use. Each save method catches every exception and reports it through the
 * returned TreatmentObtarix, so nothing is thrown to the caller.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter {
    private Avaliacao avaliacao;

    //SAVE
    @Override
    public TreatmentObtarix saveCoachingImagemCliente() {
        // Cliente, subordinado, area, formulario and questionario must all be non-null, since the
        // lookup dereferences each of them. A null one surfaces as a failed TreatmentObtarix.
        // getAvaliacaoCliente() is read only when no row matches.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // These steps do not run in one transaction. If the image insert fails after a parent row
        // was created, that parent stays stored, and the next call finds and reuses it.
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // A new row below sets all six of these lookup fields. That lets the next call find it
            // instead of inserting a second row, which would make unique() fail. Any new lookup
            // key must also be set on insert.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does. If duplicates exist, control drops to the catch block and no image is stored.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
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
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
                avaliacaoClienteQuestionario.setIdSubordinado(getSubordinado() != null ? getSubordinado().getIdUsuario() : null);
                // Runs only when no match was found, so repeated saves for the same key set reuse
                // this row and its GUID.
                avaliacaoClienteQuestionario.insertOrReplace();
            }
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // The image points to its parent by GUID, not by local id. For an existing row its
            // stored GUID is reused, so every photo for the same key set shares one parent.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            // Every new image starts as INICIADO whatever the parent's status is.
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdSubordinado(getSubordinado().getIdUsuario());

            avaliacaoImagem.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
            avaliacaoImagem.setIdSubordinado(getSubordinado() != null ? getSubordinado().getIdUsuario() : null);

            // Both the Base64 text and the raw bytes are stored, each computed from getBytes(), so
            // both describe the same photo.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            // Reloads the just-inserted row so the entity matches what was stored.
            avaliacaoImagem.refresh();

            // isReturn false means success. Callers read true as failure and the message as its
            // reason.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // isEmptyMsg(e) builds the message, so a failure still returns an object rather than
            // an exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    @Override
    public TreatmentObtarix saveCoachingImagem() {
        // Same flow as saveCoachingImagemCliente, but the parent is an AvaliacaoQuestionario under
        // a per-subordinado Avaliacao, and a selected criterio is recorded as the answer.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            // At most one Avaliacao exists per area and subordinado. Form and questionnaire are
            // not part of this key, so all questionnaires of that area share it.
            Avaliacao avaliacao = queryBuilder.unique();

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
                // Diretoria, regional and filial come from the subordinado when present, else from
                // the logged-in user. Each getUsuario... call must return non-null, or the chained
                // getter fails into the catch block.
                avaliacao.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(
                        getSubordinado() != null ?
                                getSubordinado().getIdUsuario() :
                                getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(
                        getSubordinado() != null ?
                                getSubordinado().getIdUsuario() :
                                getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(
                        getSubordinado() != null ?
                                getSubordinado().getIdUsuario() :
                                getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(getLoadObjectPresenter().getIdSupervisor());
                avaliacao.setIdTipo(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                // The app version is stored as text, via toString() on whatever versionApp()
                // returns.
                avaliacao.setIdVersaoApp(getUtilPresenter().versionApp().toString());

                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setObservacao("");
                avaliacao.setIdSubordinado(getSubordinado().getIdUsuario());
                avaliacao.setIdAvaliado(getSubordinado().getIdUsuario());
                avaliacao.setIdCargoAvaliado(getSubordinado().getIdCargo());
                // insert() assigns the generated id to the entity. The questionnaire insert below
                // reads that id, so the Avaliacao must be stored first.
                avaliacao.insert();
            }

            QueryBuilder<AvaliacaoQuestionario> queryBuilderAQ = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilderAQ.unique();

            // This row is keyed by area, form, form type, questionnaire and subordinado, and all
            // five are set on insert. The avaliacao id is stored but not used to find it.
            if (avaliacaoQuestionario == null) {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoQuestionario.setIdSubordinado(getSubordinado().getIdUsuario());
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                }

                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.insert();
            } else {
                // Here a null criterio leaves the stored criterio and nota as they were.
                // saveAvaliacaoImagemClienteQuestionario instead clears them when criterio is
                // null.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                }
                // update() writes the changed criterio fields, and refresh() reloads the row so
                // the GUID read below comes from the database.
                avaliacaoQuestionario.update();
                avaliacaoQuestionario.refresh();
            }

            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdSubordinado(getSubordinado().getIdUsuario());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
            // Controlador and criterio are optional. Each is stored as null when absent.
            avaliacaoImagem.setControlador(getControlador() != null ? getControlador().getGUID() : null);
            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);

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

    @Override
    public TreatmentObtarix saveAvaliacaoImagemClienteQuestionario() {
        // Like saveCoachingImagemCliente, but the lookup ignores subordinado: one row per cliente,
        // area, form and questionnaire. The criterio fields are always rewritten.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            // getCliente() must be non-null here and again when setting IdCliente on the row and
            // the image.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                // getAvaliacaoCliente() is needed only when no row matches. An existing row keeps
                // its original link.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());

                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoClienteQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                    avaliacaoClienteQuestionario.setNota(null);
                }

                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoClienteQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                    avaliacaoClienteQuestionario.setNota(null);
                }

                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }

            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);

            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());
            avaliacaoImagem.setControlador(getControlador() != null ? getControlador().getGUID() : null);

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
}
