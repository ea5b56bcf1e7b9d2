package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagemDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoImagemDao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteQuestionarioResposta;
import br.com.obtarix.db.RotaClienteQuestionarioRespostaDao;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaImagemRespostaDao;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

public class SavePhotoPresenterImpl implements SavePhotoPresenter {
    private RotaUsuario rotaUsuario;
    private RotaCliente rotaCliente;
    private RotaResposta rotaResposta;

    /**
     * Saves one photo for the current client questionnaire. It removes the record of another
     * criterion, creates or updates the questionnaire record, then inserts a new AvaliacaoImagem.
     * Every failure is caught and returned inside the TreatmentObtarix instead of thrown.
     */
    @Override
    public Object saveAvaliacaoImagemClienteQuestionarioCriterio() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // The steps share no transaction. If the image insert fails, the deletions and the
        // questionnaire record written before it stay in the database.
        try {
            /**
             *Remove todas as imagens suas respostas dos critérios que não foram informadas como resposta por esse critério
             */
            if (getQuestionarioCriterio() != null) {
                // This runs before the lookup below, so any record answered with a different
                // criterion is already gone. The lookup then finds either the record for this same
                // criterion or nothing, and in that case a new one is inserted. With no criterion
                // nothing is deleted, and the existing record is reused with its criterion fields
                // cleared.
                deleteQuestionarioIdCriterio(getAreaFuncionalidade(), getCliente(), getFormulario(), getQuestionario(), getQuestionarioCriterio());
            }


            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            // The conditions leave out the criterion, so at most one record per area, client, form
            // and questionnaire is expected. A second match makes unique() throw, and the save
            // ends as an error result.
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

                // refresh reloads the updated entity from the database, so its fields hold the
                // stored values.
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // The image is tied to the questionnaire record by GUID, not by numeric id. The GUID
            // is either newly generated when the record is created or kept from the existing
            // record.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
            // New images start with status INICIADO.
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            // With no criterion the image is saved with a null IdCriterio, and with no controller
            // it gets a null Controlador.
            avaliacaoImagem.setIdCriterio((getQuestionarioCriterio() != null) ? getQuestionarioCriterio().getIdCriterio() : null);
            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());
            avaliacaoImagem.setControlador((getControlador() != null) ? getControlador().getGUID() : null);
            // The photo is stored twice, as Base64 text and as raw bytes, both taken from
            // getBytes().
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();
            // isReturn false means success with an empty message. True means the catch ran, and
            // the message is built from the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Remove do banco todas as imagens suas respostas dos critérios que não foram informados como resposta por esse critério
     */
    private void deleteQuestionarioIdCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario q, QuestionarioCriterio questionarioCriterio) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(q.getIdCodigo()));
        // These notEq conditions become SQL "<>", so a row whose IdCriterio, IdTipoCriterio or
        // IdQuestionarioCriterio is null never matches and is never deleted here. A row is removed
        // only when all three differ from the chosen criterion.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoCriterio.notEq(questionarioCriterio.getIdTipoCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.notEq(questionarioCriterio.getIdCodigo()));
        // unique() throws if more than one row matches. The exception reaches the catch of the
        // caller and is returned as an error result.
        AvaliacaoClienteQuestionario ava = queryBuilder.unique();
        if (ava != null) {
            // Items and images are deleted one by one before the parent row. greenDAO does not
            // cascade deletes, so deleting ava alone would leave them in their own tables.
            List<AvaliacaoClienteQuestionarioItem> itemList = ava.getAvaliacaoClienteQuestionarioItemListNew();
            for (AvaliacaoClienteQuestionarioItem item : itemList) {
                item.delete();
            }
            List<AvaliacaoImagem> imgs = ava.getListAvaliacaoImagemIdCriterio();
            for (AvaliacaoImagem i : imgs) {
                i.delete();
            }
            ava.delete();
        }
    }

    @Override
    public List<AvaliacaoImagem> getAvaliacaoQuestionarioImagem() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        // getSubordinado() must be set. Images are chosen per subordinate user, not per client or
        // criterion, so every image of the questionnaire for that user is returned.
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        List<AvaliacaoImagem> list = queryBuilder.list();

        return list;
    }

    @Override
    public List<Object> getAvaliacaoFacilitiesQuestionarioImagem() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoFacilitiesQuestionarioImagem> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdLocalFacilities.eq(getLocalFacilities().getIdCodigo()));
        // getControlador() is used here without a null check, so it must be set before this query
        // runs.
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.Controlador.eq(getControlador().getGUID()));
        // The double cast presents the AvaliacaoFacilitiesQuestionarioImagem list as List<Object>
        // without copying it. Callers receive the query result itself.
        List<Object> list = (List<Object>) (Object) queryBuilder.list();

        return list;
    }

    @Override
    public Object getRotaImagemResposta() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<RotaImagemResposta> queryBuilder = daoSession.getRotaImagemRespostaDao().queryBuilder();
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        // These three conditions match the values saveRotaImagemResposta writes into IdCodigo,
        // IdRotaUsuario and IdRotaCliente, so the query returns the images that method saved.
        // IdCodigo holds the route's code, not a per-image id.
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(getRotaUsuario().getIdCodigo()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(getRotaCliente().getIdCliente()));

        return queryBuilder.list();
    }

    @Override
    public RotaUsuario getRotaUsuario() {
        return rotaUsuario;
    }

    @Override
    public RotaCliente getRotaCliente() {
        return rotaCliente;
    }

    @Override
    public RotaResposta getRotaResposta() {
        return rotaResposta;
    }

    /**
     * Saves one photo for the current route client. It creates the questionnaire answer on first
     * use, then always inserts a new RotaImagemResposta. Failures are caught and returned inside
     * the TreatmentObtarix.
     */
    @Override
    public Object saveRotaImagemResposta() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderC = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            // The lookup keys are the same fields written when the answer is created below, so a
            // second photo for the same questionnaire finds the existing answer.
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(getRotaCliente().getIdCliente()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            RotaClienteQuestionarioResposta questionarioResposta = queryBuilderC.unique();

            // An answer is created only when none exists. An existing one is left as it is, so its
            // criterion, grade and dates are not changed by later photos.
            if (questionarioResposta == null) {
                questionarioResposta = new RotaClienteQuestionarioResposta();
                questionarioResposta.setAtivo(true);
                questionarioResposta.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                questionarioResposta.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                questionarioResposta.setQuestionario(getQuestionario().getNome());
                questionarioResposta.setIdQuestionario(getQuestionario().getIdCodigo());
                questionarioResposta.setIdRotaClienteResposta(getRotaCliente().getIdCliente());
                questionarioResposta.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                questionarioResposta.setIdRota(getRotaUsuario().getIdCodigo());
                questionarioResposta.setIdRotaResposta(0);
                questionarioResposta.setResposta(null);

                if (getQuestionarioCriterio() != null) {
                    questionarioResposta.setCriterio(getQuestionarioCriterio().getCriterio());
                    questionarioResposta.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    questionarioResposta.setNota(getQuestionarioCriterio().getPontuacao());
                    questionarioResposta.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {
                    questionarioResposta.setCriterio(null);
                    questionarioResposta.setIdCriterio(null);
                    questionarioResposta.setNota(null);
                    questionarioResposta.setCorreta(null);
                }

                questionarioResposta.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                questionarioResposta.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                questionarioResposta.setIdFormulario(getFormulario().getIdCodigo());
                questionarioResposta.setIdCliente(getRotaCliente().getIdCliente());
                questionarioResposta.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
                // The answer takes the GUID of getRotaClienteResposta() instead of generating its
                // own.
                questionarioResposta.setGUID(getRotaClienteResposta().getGUID());
                questionarioResposta.setRotaClienteRespostaId(getRotaClienteResposta().getId());

                questionarioResposta.insert();
            }

            // A new image row is inserted on every call, so earlier photos are kept.
            RotaImagemResposta rotaClienteQuestionarioItem = new RotaImagemResposta();
            rotaClienteQuestionarioItem.setAtivo(true);
            rotaClienteQuestionarioItem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioItem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioItem.setGUID(getUtilPresenter().getGUID());
            rotaClienteQuestionarioItem.setGUIDRotaResposta(getRotaResposta().getGUID());
            // New images start as not sent.
            rotaClienteQuestionarioItem.setStatus(EnumStatusRoteiro.NAO_ENVIADO.getType());
            rotaClienteQuestionarioItem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            rotaClienteQuestionarioItem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            rotaClienteQuestionarioItem.setIdFormulario(getFormulario().getIdCodigo());
            rotaClienteQuestionarioItem.setIdQuestionario(getQuestionario().getIdCodigo());
            rotaClienteQuestionarioItem.setIdCodigo(getRotaUsuario().getIdCodigo());
            rotaClienteQuestionarioItem.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
            rotaClienteQuestionarioItem.setIdRotaCliente(getRotaCliente().getIdCliente());
            // The photo is encoded once and the same text is stored in both Base64 and Imagem.
            String base64 = getUtilPresenter().base64(getBytes());
            rotaClienteQuestionarioItem.setBase64(base64);
            rotaClienteQuestionarioItem.setImagem(base64);
            rotaClienteQuestionarioItem.setBytes(getBytes());
            rotaClienteQuestionarioItem.setObservacao(null);
            rotaClienteQuestionarioItem.insert();
            rotaClienteQuestionarioItem.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

}
