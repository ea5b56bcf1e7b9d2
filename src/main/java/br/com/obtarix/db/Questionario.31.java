package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * Taken once when the class is first loaded and shared by every instance, so the application's
     * DaoSession must already exist by then.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Checks cMetro against the stored total for this client and form. isReturn true means the
     * value is refused and mensagem says why. An empty message with isReturn false means no rule
     * applied or the value fits.
     */
    public TreatmentObtarix getShareTotal(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Double cMetro) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(false);
        try {
            // The check applies only to FRENTE indicators, and only while an active
            // SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL rule exists for the area type. Otherwise the
            // value passes.
            if (getIdTipoIndicador() != null && getIdTipoIndicador().equals(EnumTipoIndicador.FRENTE.getValue())) {
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                // unique() throws DaoException if more than one active rule matches. The catch
                // below then turns that into a refusal carrying the exception's message.
                if (queryBuilderR.unique() != null) {
                    QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderACQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                    // The total is the answer saved under the FRENTE_TOTAL indicator, so it has to
                    // be entered before any FRENTE value.
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoIndicador.eq(EnumTipoIndicador.FRENTE_TOTAL.getValue()));
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderACQ.unique();
                    if (avaliacaoClienteQuestionario == null) {
                        treatmentObtarix.setMensagem("Necessário adicionar o valor total.");
                        treatmentObtarix.setIsReturn(true);
                    } else if (cMetro > avaliacaoClienteQuestionario.getParseDoubleResposta()) {
                        treatmentObtarix.setMensagem("Não é possivel adicionar valor maior que total.");
                        treatmentObtarix.setIsReturn(true);
                    }
                    // Once the rule exists, the result is final here, whether it is a refusal or a
                    // pass.
                    return treatmentObtarix;
                }
            }
        } catch (Exception e) {
            // getMessage() can be null, for example on a NullPointerException, so callers may get
            // isReturn true with a null message.
            treatmentObtarix.setMensagem(e.getMessage());
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Same check as getShareTotal, but the total is also matched to the subordinate's user id.
     */
    public TreatmentObtarix getShareTotalXFrente(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Cliente cliente, Formulario formulario, Double cMetro) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(false);
        try {
            // With no null guard, a null indicator throws inside the try. The result then comes
            // back with isReturn true.
            if (getIdTipoIndicador().equals(EnumTipoIndicador.FRENTE.getValue())) {
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                if (queryBuilderR.unique() != null) {
                    QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderACQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoIndicador.eq(EnumTipoIndicador.FRENTE_TOTAL.getValue()));
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderACQ.unique();
                    if (avaliacaoClienteQuestionario == null) {
                        treatmentObtarix.setMensagem("Necessário adicionar o valor total.");
                        treatmentObtarix.setIsReturn(true);
                    } else if (cMetro > avaliacaoClienteQuestionario.getParseDoubleResposta()) {
                        treatmentObtarix.setMensagem("Não é possivel adicionar valor maior que total.");
                        treatmentObtarix.setIsReturn(true);
                    }
                    return treatmentObtarix;
                }
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(e.getMessage());
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Removes this questionnaire's images for the subordinate and form whose criterion differs
     * from the given one, leaving only images of that criterion.
     */
    private void deleteAvaliacaoImagemNotEqualsCriterio(AreaFuncionalidade areaFuncionalidade, Formulario formulario, QuestionarioCriterio questionarioCriterio, Subordinado subordinado) {

        QueryBuilder<AvaliacaoImagem> queryBuilderAI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // notEq is an SQL "<>" test, so rows whose IdCriterio is NULL do not match and are kept.
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderAI.list();

        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
            avaliacaoImagem.delete();
        }
    }

    public List<Subordinado> getSubordinadoList(){
        return null;
    }

    /**
     * Collects the multiple-choice users picked in this questionnaire's answers for one task.
     * Items without a user are skipped, and repeats are kept.
     */
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhas(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {
        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList = getRespostaFacilitiesCronogramaTarefasQuestionarioList(respostaFacilitiesCronogramaTarefa);
        for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarioList) {
            // Clears greenDAO's cached to-many list so the getter below reloads the items from the
            // database rather than returning a stale list.
            respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
            for (RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem : respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = respostaFacilitiesCronogramaTarefasQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhas(List<AvaliacaoQuestionario> avaliacaoQuestionarioList) {
        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
        for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarioList) {
            // Reset for the same reason, so items saved since the last read are included.
            avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
            for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionario.getAvaliacaoQuestionarioItemList()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = avaliacaoQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    /**
     * Filters by form type but not by form id, so answers from every form of that type for this
     * client are gathered.
     */
    public List<UsuarioMultiplaEscolha> getAvaliacaoClienteQuestionarioUsuarioMultiplaEscolha(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {

        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
            avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();

            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = avaliacaoClienteQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }

        }

        return usuarioMultiplaEscolhaList;

    }

    private List<RespostaFacilitiesCronogramaTarefasQuestionario> getRespostaFacilitiesCronogramaTarefasQuestionarioList(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {

        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));
        return queryBuilder.list();

    }

    /**
     * Builds one string of "[ criterion - answer ]" pairs for a single saved answer, with
     * UtilPresenter.SPACE after the criterion. An empty string means nothing matched.
     */
    public String getAvaliacaoClienteQuestionarioItemCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer codidoId) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // Filtering by IdCodigo narrows the list to the one record with that code. The loop still
        // handles any number.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(codidoId));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        int i, size2 = 0;
        StringBuilder builder6 = new StringBuilder();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

                List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {

                    for (size2 = 0; size2 < avaliacaoClienteQuestionarioItems.size(); size2++) {
                        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(size2);

                        // A missing criterion prints as empty. A null answer is written by
                        // StringBuilder as "null".
                        builder6.append(" [ ")
                                .append(avaliacaoClienteQuestionarioItem.getCriterio() != null ? avaliacaoClienteQuestionarioItem.getCriterio().getCriterio() : "").append(UtilPresenter.SPACE)
                                .append(" - ")
                                .append(avaliacaoClienteQuestionarioItem.getResposta())
                                .append(" ] ");
                    }
                }
            }
        }

        return builder6.toString();
    }

    /**
     * Returns contact names and contacts as parallel lists. Index i of the names belongs to index
     * i of the contacts, and null names are kept so the positions stay aligned.
     */
    public KeyValuePair< List<String>,List<ContatoEscola> > getKeyValuePairContatoEscolaList(Cliente cliente){
        QueryBuilder<ContatoEscola> queryBuilder = daoSession.getContatoEscolaDao().queryBuilder();
        queryBuilder.where(ContatoEscolaDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<ContatoEscola> contatoEscolaList = queryBuilder.list();

        List<String> nomes = new ArrayList<>();

        for (ContatoEscola  contatoEscola: contatoEscolaList){
            nomes.add(contatoEscola.getNome());
        }

        KeyValuePair< List<String>,List<ContatoEscola> > keyValuePair = new KeyValuePair<>(nomes,contatoEscolaList);

        return keyValuePair;
    }

    /**
     * Keeps one CameraStatus row per questionnaire id, inserting it the first time and updating it
     * afterwards.
     */
    public void cameraStatus() {
        CameraStatus cameraStatus = getCameraStatus();
        if (cameraStatus == null) {
            cameraStatus = new CameraStatus();
            cameraStatus.setQuestionarioId(getId());
            cameraStatus.insert();
        } else {
            cameraStatus.update();
        }
    }

    private CameraStatus getCameraStatus() {
        try {
            QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
            // unique() throws when more than one row has this id. The catch below then returns
            // null, and cameraStatus() inserts another row.
            queryBuilder.where(CameraStatusDao.Properties.QuestionarioId.eq(getId()));
            return queryBuilder.unique();
        } catch (DaoException daoException) {
            return null;
        }
    }

    /**
     * Uses list() rather than unique() so that every row for this id is removed, even when there
     * are several.
     */
    public void deleteCameraStatus() {
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.QuestionarioId.eq(getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for (CameraStatus cameraStatus : cameraStatusList) {
            cameraStatus.delete();
        }
    }
}
