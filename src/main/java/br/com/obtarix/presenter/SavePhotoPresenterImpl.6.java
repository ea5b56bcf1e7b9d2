package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.ArquivoBase64;
import br.com.obtarix.db.ArquivoBase64Dao;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionarioDao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Saves photo or video evidence for a scheduled task's questionnaire answer and lists the stored
 * media. The save methods return a TreatmentObtarix with isReturn set to true only on failure. The
 * list methods return plain lists and let exceptions propagate.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter {

    /**
     * Optional listener, left null when unused. Only the video save notifies it.
     */
    public OnCallBackPhotoPresenter onCallBackPhotoPresenter;

    @Override
    public Object saveImagemRespostaCronograma() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
            // One answer row is kept per pair of task id and questionnaire code. greenDAO's
            // unique() returns null when there is no match and throws when several rows match,
            // which the catch below turns into an error result.
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = queryBuilder.unique();
            // The first save for this pair creates the answer row. Later saves reuse it, so many
            // media records can point at the same answer GUID.
            if (respostaFacilitiesCronogramaTarefasQuestionario == null) {
                respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
                respostaFacilitiesCronogramaTarefasQuestionario.setGUID(getUtilPresenter().getGUID());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                // Without a selected criterion, all four criterion fields become null.
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);

                respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(getRespostaFacilitiesCronogramaTarefa().getId());
                respostaFacilitiesCronogramaTarefasQuestionario.insert();
            } else {

                // On an existing row the criterion fields are overwritten, so saving with no
                // criterion selected clears a previously stored one.
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);

                respostaFacilitiesCronogramaTarefasQuestionario.update();
            }

            // The answer row must exist before this point because its GUID links the image through
            // TabelaPrimeiroNivelGUID. ObjetoGUID links the image to the task itself.
            ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();
            imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade().getIdArea());
            imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
            imagemFuncionalidadeIndicador.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
            // The bytes are stored as base64 text in the row itself.
            imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()));
            imagemFuncionalidadeIndicador.setObjetoGUID(getRespostaFacilitiesCronogramaTarefa().getGUID());
            imagemFuncionalidadeIndicador.setObservacao("");
            imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(respostaFacilitiesCronogramaTarefasQuestionario.getGUID());
            imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            imagemFuncionalidadeIndicador.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            imagemFuncionalidadeIndicador.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());

            imagemFuncionalidadeIndicador.insert();
            // Reloads the entity from the database after insert.
            imagemFuncionalidadeIndicador.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            // Any failure, including duplicate answer rows found by unique(), ends here. Writes
            // made before the failure stay in place.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    @Override
    public Object saveVideoRespostaCronograma() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = queryBuilder.unique();
            if (respostaFacilitiesCronogramaTarefasQuestionario == null) {
                respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
                respostaFacilitiesCronogramaTarefasQuestionario.setGUID(getUtilPresenter().getGUID());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);

                respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(getRespostaFacilitiesCronogramaTarefa().getId());
                respostaFacilitiesCronogramaTarefasQuestionario.insert();
            } else {
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.update();
            }

            ArquivoBase64 arquivoBase64 = new ArquivoBase64();
            arquivoBase64.setIdArea(getAreaFuncionalidade().getIdArea());
            arquivoBase64.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
            arquivoBase64.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
            // The same bytes are kept both as base64 text and as the raw array below.
            arquivoBase64.setBase64(getUtilPresenter().base64(getBytes()));
            arquivoBase64.setObjetoGUID(getRespostaFacilitiesCronogramaTarefa().getGUID());
            arquivoBase64.setGUID(getUtilPresenter().getGUID());
            arquivoBase64.setObservacao("");
            arquivoBase64.setTabelaPrimeiroNivelGUID(respostaFacilitiesCronogramaTarefasQuestionario.getGUID());
            arquivoBase64.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            arquivoBase64.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            arquivoBase64.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            // The thumbnail is built from the base64 text, so the base64 must be set first.
            arquivoBase64.setThumbnail(getUtilPresenter().getVideoThumbnail(arquivoBase64.getBase64()));
            arquivoBase64.setBytes(getBytes());
            // Questionnaire and area type are stored here but not on photo records.
            arquivoBase64.setIdQuestionario(getQuestionario().getIdCodigo());
            arquivoBase64.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            arquivoBase64.insert();
            arquivoBase64.refresh();

            // The listener receives the new file's GUID only after a successful insert and
            // refresh.
            if (onCallBackPhotoPresenter != null) {
                onCallBackPhotoPresenter.GUID(arquivoBase64.getGUID());
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    @Override
    public Object getListArquivoBase64() {
        List<ArquivoBase64> arquivoBase64s = new ArrayList<>();
        DaoSession daoSession = ObtarixApplication.getDaoSession();

        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilderQ = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        // These are the same keys the save methods use to find the answer row. If they change,
        // files already saved can no longer be found.
        queryBuilderQ.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilderQ.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));

        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = queryBuilderQ.unique();
        if (respostaFacilitiesCronogramaTarefasQuestionario != null) {
            QueryBuilder<ArquivoBase64> queryBuilder = daoSession.getArquivoBase64Dao().queryBuilder();
            queryBuilder.where(ArquivoBase64Dao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilder.where(ArquivoBase64Dao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            // When the questionnaire has no indicator type, the files are not filtered on that
            // column.
            if (getQuestionario().getIdTipoIndicador() != null) {
                queryBuilder.where(ArquivoBase64Dao.Properties.IdTipoIndicador.eq(getQuestionario().getIdTipoIndicador()));
            }
            // Matches the two links written by saveVideoRespostaCronograma: the task GUID and the
            // answer GUID.
            queryBuilder.where(ArquivoBase64Dao.Properties.ObjetoGUID.eq(getRespostaFacilitiesCronogramaTarefa().getGUID()));
            queryBuilder.where(ArquivoBase64Dao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
            List<ArquivoBase64> base64List = queryBuilder.list();
            // Copies the results into the list created above, so the returned list is never null.
            for (ArquivoBase64 arquivoBase64 : base64List) {
                arquivoBase64s.add(arquivoBase64);
            }
        }

        return arquivoBase64s;
    }

    @Override
    public Object getListImagemFuncionalidadeIndicadorPDVIdeal() {
        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();
        DaoSession daoSession = ObtarixApplication.getDaoSession();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderA = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        // The evaluation row is identified by six keys. A duplicate match makes unique() throw to
        // the caller, since this method has no catch.
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderA.unique();
        if (avaliacaoClienteQuestionario != null) {
            QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            // Unlike the file listing, the indicator type is always applied here, even when it is
            // null.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getQuestionario().getIdTipoIndicador()));
            // Images are linked to the evaluation through its GUID and to the questionnaire row
            // through that row's GUID.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(getAvaliacao().getGUID()));
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(avaliacaoClienteQuestionario.getGUID()));

            imagemFuncionalidadeIndicadors = queryBuilderI.list();
        }

        return imagemFuncionalidadeIndicadors;
    }

    @Override
    public Object getListImagemFuncionalidadeIndicadorNotaPDVIdeal() {
        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        AvaliacaoIdealRetorno avaliacaoIdealRetorno = getAvaliacaoIdealRetorno();

        if (avaliacaoIdealRetorno != null) {
            QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            // The indicator type comes from getTipoIndicador(), not from the questionnaire.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getTipoIndicador()));
            // Only the result's GUID is matched, with no TabelaPrimeiroNivelGUID filter, so all
            // images of that result in this area and indicator are returned.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(avaliacaoIdealRetorno.getGUID()));

            imagemFuncionalidadeIndicadors = queryBuilderI.list();
        }

        return imagemFuncionalidadeIndicadors;
    }
}
