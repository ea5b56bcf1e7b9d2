package br.com.obtarix.presenter;

import android.util.Log;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AvaliacaoFacilities;
import br.com.obtarix.db.AvaliacaoFacilitiesDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionario;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.CameraStatus;
import br.com.obtarix.db.CameraStatusDao;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class SavePhotoPresenterImpl implements SavePhotoPresenter {

    private Controlador controlador;
    private Formulario formulario;
    private Questionario questionario;
    private String GUID;
    private QuestionarioCriterio questionarioCriterio;
    private CategoriaSubCategoria categoriaSubCategoria;
    private SubCategoriaMarca subCategoriaMarca;
    private ObjetoProduto objetoProduto;
    private Processo processo;
    private Atividade atividade;


    /**
     * Saves the current photo for the selected question. It first creates the evaluation and
     * questionnaire rows for this local and controlador when they do not exist yet. The result is
     * a TreatmentObtarix whose isReturn is false with an empty message on success, and true with the
     * exception's message on failure. The criterion is optional; without it the criterion fields
     * are stored as null.
     */
    @Override
    public Object saveAvaliacaoFacilitiesQuestionarioImagem() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<AvaliacaoFacilities> queryBuilderA = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(getLocalFacilities().getIdCodigo()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(getControlador().getGUID()));
            // unique() returns null when nothing matches and throws DaoException when more than
            // one row matches. That exception reaches the catch below and comes back as an error
            // message, so area type, local and controlador GUID must identify at most one
            // evaluation.
            AvaliacaoFacilities avaliacaoFacilities = queryBuilderA.unique();


            // A new evaluation starts in status INICIADO. Its inclusion, update, sending and
            // completion dates are all set from the current time, and it takes the logged user's
            // id, cargo, diretoria, filial and regional.
            if (avaliacaoFacilities == null) {
                avaliacaoFacilities = new AvaliacaoFacilities();
                avaliacaoFacilities.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setBateria(getUtilPresenter().getBatteryManager());
                avaliacaoFacilities.setDataEnvio(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setGUID(getUtilPresenter().getGUID());
                avaliacaoFacilities.setIdCargo(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacaoFacilities.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoFacilities.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoFacilities.setIdLocalFacilities(getLocalFacilities().getIdCodigo());
                avaliacaoFacilities.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoFacilities.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoFacilities.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacaoFacilities.setRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());
                avaliacaoFacilities.setVersaoApp(getUtilPresenter().versionApp().toString());
                avaliacaoFacilities.setControlador(getControlador().getGUID());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoFacilities.insert();
            }

            // A questionnaire answer is identified by area type, form, form type, questionnaire,
            // local and controlador GUID. As with the evaluation, a second matching row makes
            // unique() throw.
            QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(getLocalFacilities().getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = queryBuilder.unique();


            if (avaliacaoFacilitiesQuestionario == null) {
                avaliacaoFacilitiesQuestionario = new AvaliacaoFacilitiesQuestionario();
                avaliacaoFacilitiesQuestionario.setAtivo(true);
                avaliacaoFacilitiesQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setIdAvaliacaoFacilities(getLocalFacilities().getIdCodigo());
                // Must come after the parent insert above. greenDAO sets the generated key on the
                // entity during insert(), so a newly created evaluation already has an id here.
                avaliacaoFacilitiesQuestionario.setAvaliacaoFacilitiesId(avaliacaoFacilities.getId());
                avaliacaoFacilitiesQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoFacilitiesQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoFacilitiesQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoFacilitiesQuestionario.setObservacao("");
                avaliacaoFacilitiesQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoFacilitiesQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoFacilitiesQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoFacilitiesQuestionario.setQuestionario(getQuestionario().getNome());
                avaliacaoFacilitiesQuestionario.setControlador(getControlador().getGUID());
                avaliacaoFacilitiesQuestionario.setIdLocalFacilities(getLocalFacilities().getIdCodigo());
                if (getQuestionarioCriterio() != null){
                    avaliacaoFacilitiesQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoFacilitiesQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                }else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                    avaliacaoFacilitiesQuestionario.setNota(null);
                }
                // Any earlier answer and answer action are cleared whenever a photo is saved for
                // this question, on both the insert and the update path.
                avaliacaoFacilitiesQuestionario.setResposta(null);
                avaliacaoFacilitiesQuestionario.setRespostaAcao(null);
                // insert() returns the new row id, which is kept on the controlador below as
                // IdAvaliacaoClienteQuestionario.
                Long id = avaliacaoFacilitiesQuestionario.insert();
                // The controlador is pointed at the current area, form and questionnaire only when
                // the questionnaire row is first created. Later photos for the same question leave
                // it unchanged.
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setIdAvaliacaoClienteQuestionario(id);
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);
                // Persists the controlador changes; refresh then reloads it from the database.
                getControlador().update();
                getControlador().refresh();

            } else {
                // For an existing row only the criterion fields and the answers are rewritten; the
                // rest of the row keeps its stored values.
                if (getQuestionarioCriterio() != null){
                    avaliacaoFacilitiesQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());

                }else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                }
                avaliacaoFacilitiesQuestionario.setResposta(null);
                avaliacaoFacilitiesQuestionario.setRespostaAcao(null);
                avaliacaoFacilitiesQuestionario.update();
            }

            AvaliacaoFacilitiesQuestionarioImagem avaliacaoFacilitiesQuestionarioImagem = new AvaliacaoFacilitiesQuestionarioImagem();
            avaliacaoFacilitiesQuestionarioImagem.setAtivo(true);
            avaliacaoFacilitiesQuestionarioImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionarioImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionarioImagem.setGUID(getUtilPresenter().getGUID());
            // The image is tied to its questionnaire row by GUID, not by row id. A new image row
            // is inserted on every call, so one question can collect several photos.
            avaliacaoFacilitiesQuestionarioImagem.setGUIDAvaliacaoFacilitiesQuestionario(avaliacaoFacilitiesQuestionario.getGUID());
            avaliacaoFacilitiesQuestionarioImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoFacilitiesQuestionarioImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoFacilitiesQuestionarioImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoFacilitiesQuestionarioImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoFacilitiesQuestionarioImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoFacilitiesQuestionarioImagem.setIdLocalFacilities(getLocalFacilities().getIdCodigo());
            avaliacaoFacilitiesQuestionarioImagem.setControlador(getControlador().getGUID());
            // The same Base64 text is stored in both base64 and imagem, and the raw bytes are
            // stored alongside it.
            String imagem = getUtilPresenter().base64(getBytes());
            avaliacaoFacilitiesQuestionarioImagem.setBase64(imagem);
            avaliacaoFacilitiesQuestionarioImagem.setImagem(imagem);
            avaliacaoFacilitiesQuestionarioImagem.setBytes(getBytes());
            avaliacaoFacilitiesQuestionarioImagem.insert();
            // Reloads the row from the database so the entity matches what was stored.
            avaliacaoFacilitiesQuestionarioImagem.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }



    /**
     * Removes every CameraStatus row one at a time; on an empty table the loop does nothing.
     */
    public void deleteCameraStatus() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        List<CameraStatus> cameraStatus = queryBuilder.list();
        for (CameraStatus camera : cameraStatus) {
            camera.delete();
        }
    }

    @Override
    public void cameraStatus(Object... arrays) {

        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // The table is emptied first, so afterwards it holds only the rows for this call's
            // arguments. The lookups below can then only find a row inserted earlier in this same
            // loop, which happens when the same entity is passed twice.
            deleteCameraStatus();
            for (Object object : arrays) {
                if (object != null){
                    if (object instanceof ObjetoProduto) {
                        ObjetoProduto objetoProduto = (ObjetoProduto) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.ObjetoProdutoId.eq(objetoProduto.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setObjetoProdutoId(objetoProduto.getId());
                            cameraStatus.insert();
                        } else {
                            // Re-saves the row unchanged. Because the table was emptied at the
                            // start, this is reached only when the same entity appears more than
                            // once in one call.
                            cameraStatus.update();
                        }
                    } else if (object instanceof Questionario) {
                        Questionario questionario = (Questionario) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.QuestionarioId.eq(questionario.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setQuestionarioId(questionario.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof CategoriaSubCategoria) {
                        CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.CategoriaSubCategoriaId.eq(categoriaSubCategoria.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setCategoriaSubCategoriaId(categoriaSubCategoria.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof SubCategoriaMarca) {
                        SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.SubCategoriaMarcaId.eq(subCategoriaMarca.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setSubCategoriaMarcaId(subCategoriaMarca.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof QuestionarioCriterio) {
                        QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.QuestionarioCriterioId.eq(questionarioCriterio.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setQuestionarioCriterioId(questionarioCriterio.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Formulario) {
                        Formulario formulario = (Formulario) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.FormularioId.eq(formulario.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setFormularioId(formulario.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Controlador) {
                        Controlador controlador = (Controlador) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.ControladorId.eq(controlador.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setControladorId(controlador.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Processo) {
                        Processo processo = (Processo) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.ProcessoId.eq(processo.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setProcessoId(processo.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Atividade) {
                        Atividade atividade = (Atividade) object;
                        // An activity without an id is given id 1 on the passed object itself. The
                        // caller's entity is changed, and every activity without an id shares the
                        // status row keyed 1.
                        if (atividade.getId() == null){
                            atividade.setId(1L);
                        }
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.AtividadeId.eq(atividade.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setAtividadeId(atividade.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    }
                }
            }

        } catch (DaoException e) {
            Log.e(SavePhotoPresenter.class.getSimpleName(), e.getMessage());
        }
    }




    public interface OnCallBackPhotoPresenter {

        void GUID(String guid);

    }

}
