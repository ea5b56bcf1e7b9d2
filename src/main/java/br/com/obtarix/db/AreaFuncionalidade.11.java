package br.com.obtarix.db;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AreaFuncionalidade implements Parcelable {
    /**
     * Read once when the class is loaded, so the application must already have its session before
     * this class is first touched. Every query below shares it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Filters by branch. An idFilial of 0 means no filter, and then the caller's own list is
     * returned, not a copy. Otherwise a new list holds only the matching entries. idFilial must
     * not be null, because comparing it with 0 unboxes it.
     */
    public Object getFiltroFilialSubordinado(List<ApontamentoSubordinado> apontamentoSubordinadoList, Integer idFilial) {

        if (idFilial != 0) {
            List<ApontamentoSubordinado> apontamentoSubordinadosAux = new ArrayList<>();

            for (ApontamentoSubordinado apontamentoSubordinado : apontamentoSubordinadoList) {
                // Each entry's getIdFilial() must be non-null here, since equals is called on it.
                if (apontamentoSubordinado.getIdFilial().equals(idFilial)) {
                    apontamentoSubordinadosAux.add(apontamentoSubordinado);
                }
            }

            return apontamentoSubordinadosAux;
        } else {
            return apontamentoSubordinadoList;
        }

    }

    /**
     * Busca os status obrigatórios da área funcional, cliente, formulário e controlador
     *
     * @param areaFuncionalidade
     * @param cliente
     * @param formulario
     * @param controlador
     * @param idCodigo
     * @return lista de status obrigatórios
     */
    public List<Status> getStatusClienteControlador(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Controlador controlador, Integer idCodigo) {

        // All where clauses are ANDed, so a Status must match every given key. Only the rows whose
        // status equals OBRIGATORIO are kept. No match gives an empty list, never null.
        List<Status> statuss = new ArrayList<>();

        QueryBuilder<Status> queryStatus = daoSession.getStatusDao().queryBuilder();
        queryStatus.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryStatus.where(StatusDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryStatus.where(StatusDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryStatus.where(StatusDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryStatus.where(StatusDao.Properties.IdCodigo.eq(idCodigo));
        queryStatus.where(StatusDao.Properties.Controlador.eq(controlador.getGUID()));

        List<Status> statusList = queryStatus.list();

        if (!statusList.isEmpty()) {
            for (Status status : statusList) {
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }

        return statuss;

    }

    /**
     * For each ObjetoProduto value in the map, copies every questionnaire answer of the
     * controlador, with its items, into a new Controlador tied to that product. Map keys are
     * ignored and values of other types are skipped. On success the wrapper holds the original
     * controlador, not the new ones.
     */
    public Object getReplicarRespostaExecucaoMultipla(Controlador controlador, HashMap<String, Object> objectHashMap, UtilPresenter utilPresenter, Integer idCodigo) {


        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // Example: a map with 3 products and 4 answers inserts 3 controladores, 12 answers and
            // one item copy per item of each answer.
            Iterator iterator = objectHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pair = (Map.Entry) iterator.next();
                Object object = pair.getValue();

                if (object instanceof ObjetoProduto) {
                    ObjetoProduto objetoProduto = (ObjetoProduto) object;


                    // Fetched again for every product, so each copy starts from the source
                    // answers.
                    List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = controlador.getListAvaliacaoClienteQuestionario(idCodigo);
                    Controlador controladorNew = null;

                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {

                        // Created lazily on the first answer, so a product with no answers inserts
                        // no Controlador. It is inserted before any answer because each copied
                        // answer stores its GUID.
                        if (controladorNew == null) {
                            controladorNew = new Controlador();
                            controladorNew.setIdFormulario(avaliacaoClienteQuestionario.getIdFormulario());
                            controladorNew.setIdCliente(avaliacaoClienteQuestionario.getIdCliente());
                            controladorNew.setIdTipoFormulario(avaliacaoClienteQuestionario.getIdTipoFormulario());
                            controladorNew.setIdAvaliacaoClienteQuestionario(avaliacaoClienteQuestionario.getId());
                            controladorNew.setIdTipoAreaFuncionalidade(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade());
                            controladorNew.setGUID(utilPresenter.getGUID());
                            // The new controlador is keyed by product id and saved already
                            // FINALIZADO.
                            controladorNew.setCodigo(objetoProduto.getIdProduto().toString());
                            controladorNew.setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                            controladorNew.setAtivo(true);
                            controladorNew.insert();
                        }

                        AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioNew = new AvaliacaoClienteQuestionario();
                        avaliacaoClienteQuestionarioNew.setAtivo(true);
                        // Answer copies keep the source dates. Item copies below get the current
                        // time instead.
                        avaliacaoClienteQuestionarioNew.setDataAtualizacao(avaliacaoClienteQuestionario.getDataAtualizacao());
                        avaliacaoClienteQuestionarioNew.setDataInclusao(avaliacaoClienteQuestionario.getDataInclusao());
                        avaliacaoClienteQuestionarioNew.setDataPreenchimento(avaliacaoClienteQuestionario.getDataPreenchimento());
                        avaliacaoClienteQuestionarioNew.setIdAvaliacaoCliente(avaliacaoClienteQuestionario.getIdAvaliacaoCliente());
                        avaliacaoClienteQuestionarioNew.setIdTipoAreaFuncionalidade(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade());
                        avaliacaoClienteQuestionarioNew.setIdTipoFormulario(avaliacaoClienteQuestionario.getIdTipoFormulario());
                        avaliacaoClienteQuestionarioNew.setIdFormulario(avaliacaoClienteQuestionario.getIdFormulario());
                        avaliacaoClienteQuestionarioNew.setObservacao(avaliacaoClienteQuestionario.getObservacao());
                        avaliacaoClienteQuestionarioNew.setGUID(utilPresenter.getGUID());
                        avaliacaoClienteQuestionarioNew.setAvaliacaoClienteId(avaliacaoClienteQuestionario.getAvaliacaoClienteId());
                        avaliacaoClienteQuestionarioNew.setIdTipoIndicador(avaliacaoClienteQuestionario.getIdTipoIndicador());
                        avaliacaoClienteQuestionarioNew.setIdQuestionario(avaliacaoClienteQuestionario.getIdQuestionario());
                        avaliacaoClienteQuestionarioNew.setIdCriterio(avaliacaoClienteQuestionario.getIdCriterio());
                        avaliacaoClienteQuestionarioNew.setIdCliente(avaliacaoClienteQuestionario.getIdCliente());
                        avaliacaoClienteQuestionarioNew.setIdSubordinado(avaliacaoClienteQuestionario.getIdSubordinado());
                        // Product data comes from the map entry. Everything else is copied from
                        // the source answer.
                        avaliacaoClienteQuestionarioNew.setIdCodigo(objetoProduto.getIdProduto());
                        avaliacaoClienteQuestionarioNew.setIsPreenchido(avaliacaoClienteQuestionario.getIsPreenchido());
                        avaliacaoClienteQuestionarioNew.setQuestionario(avaliacaoClienteQuestionario.getQuestionario());
                        avaliacaoClienteQuestionarioNew.setProduto(objetoProduto.getProduto());
                        avaliacaoClienteQuestionarioNew.setIdPasso(avaliacaoClienteQuestionario.getIdPasso());
                        avaliacaoClienteQuestionarioNew.setPasso(avaliacaoClienteQuestionario.getPasso());
                        avaliacaoClienteQuestionarioNew.setControlador(controladorNew.getGUID());
                        avaliacaoClienteQuestionarioNew.setResposta(avaliacaoClienteQuestionario.getResposta());
                        avaliacaoClienteQuestionarioNew.setRespostaAcao(avaliacaoClienteQuestionario.getRespostaAcao());
                        avaliacaoClienteQuestionarioNew.setIdCriterio(avaliacaoClienteQuestionario.getIdCriterio());
                        avaliacaoClienteQuestionarioNew.setCriterio(avaliacaoClienteQuestionario.getCriterio());
                        avaliacaoClienteQuestionarioNew.setNota(avaliacaoClienteQuestionario.getNota());
                        avaliacaoClienteQuestionarioNew.setCorreta(avaliacaoClienteQuestionario.getCorreta());
                        avaliacaoClienteQuestionarioNew.insert();


                        // Clears the cached to-many list so the next getter reloads the items from
                        // the database and does not reuse a stale list.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItemNew = new AvaliacaoClienteQuestionarioItem();
                            avaliacaoClienteQuestionarioItemNew.setAtivo(true);
                            avaliacaoClienteQuestionarioItemNew.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                            avaliacaoClienteQuestionarioItemNew.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                            // The item copy takes the GUID of its new answer. This GUID is what
                            // links the copy to that answer.
                            avaliacaoClienteQuestionarioItemNew.setGUID(avaliacaoClienteQuestionarioNew.getGUID());
                            avaliacaoClienteQuestionarioItemNew.setIdAvaliacaoClienteQuestionario(avaliacaoClienteQuestionarioItem.getIdAvaliacaoClienteQuestionario());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoAvaliacaoClienteQuestionario(avaliacaoClienteQuestionarioItem.getIdTipoAvaliacaoClienteQuestionario());
                            avaliacaoClienteQuestionarioItemNew.setIdFormulario(avaliacaoClienteQuestionarioItem.getIdFormulario());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoFormulario(avaliacaoClienteQuestionarioItem.getIdTipoFormulario());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoAreaFuncionalidade(avaliacaoClienteQuestionarioItem.getIdTipoAreaFuncionalidade());
                            avaliacaoClienteQuestionarioItemNew.setIdCliente(avaliacaoClienteQuestionarioItem.getIdCliente());
                            avaliacaoClienteQuestionarioItemNew.setIdFormularioPai(avaliacaoClienteQuestionarioItem.getIdFormularioPai());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoFormularioPai(avaliacaoClienteQuestionarioItem.getIdTipoFormularioPai());
                            avaliacaoClienteQuestionarioItemNew.setIdQuestionario(avaliacaoClienteQuestionarioItem.getIdQuestionario());
                            avaliacaoClienteQuestionarioItemNew.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionarioNew.getAvaliacaoClienteId());
                            avaliacaoClienteQuestionarioItemNew.setIdCriterio(avaliacaoClienteQuestionarioItem.getIdCriterio());
                            avaliacaoClienteQuestionarioItemNew.setResposta(avaliacaoClienteQuestionarioItem.getResposta());
                            avaliacaoClienteQuestionarioItemNew.setIsProdutoPresente(avaliacaoClienteQuestionarioItem.getIsProdutoPresente());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoNegociacaoDivulgacaoProduto(avaliacaoClienteQuestionarioItem.getIdTipoNegociacaoDivulgacaoProduto());
                            avaliacaoClienteQuestionarioItemNew.setIdPosicaoDivulgacaoProduto(avaliacaoClienteQuestionarioItem.getIdPosicaoDivulgacaoProduto());
                            avaliacaoClienteQuestionarioItemNew.setIdCodigo(objetoProduto.getIdProduto());
                            avaliacaoClienteQuestionarioItemNew.setIdProduto(objetoProduto.getIdProduto());
                            avaliacaoClienteQuestionarioItemNew.setValorMaximo(objetoProduto.getValorMaximo());
                            avaliacaoClienteQuestionarioItemNew.setValorMinimo(objetoProduto.getValorMinimo());
                            avaliacaoClienteQuestionarioItemNew.setNomeItem(objetoProduto.getProduto());
                            avaliacaoClienteQuestionarioItemNew.setDescricaoItem(objetoProduto.getDescricao());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                            avaliacaoClienteQuestionarioItemNew.setImagemItem(objetoProduto.getImagem());
                            avaliacaoClienteQuestionarioItemNew.insert();
                            // Reloads the just-inserted row so the entity matches what was stored.
                            avaliacaoClienteQuestionarioItemNew.refresh();
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including ones midway through the loops, ends here. Rows inserted
            // before the exception are not rolled back by this method. The wrapper then carries a
            // null object, the return flag set and the exception's message.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

            return treatmentObtarix;
        }

        treatmentObtarix.setObject(controlador);
        treatmentObtarix.setIsReturn(false);
        treatmentObtarix.setMensagem("");

        return treatmentObtarix;
    }

    /**
     * Returns the form's questionnaires that can still be filled in for this client. If an active
     * INIBIR_QUESTIONARIO_REALIZADO_PERIODO rule exists, questionnaires already recorded in
     * QuestionarioRealizadoPeriodo for this client and form are left out. Otherwise every
     * questionnaire of the form is returned.
     */
    public KeyValuePair<TreatmentObtarix, List<Questionario>> getQuestionarioRegra(Formulario formulario, Cliente cliente) {
        // Fallback for any exception: a false flag, an empty message and an empty list, the same
        // as a form with no questionnaires.
        KeyValuePair<TreatmentObtarix, List<Questionario>> keyValuePair = new KeyValuePair<>(new TreatmentObtarix(false, ""), new ArrayList<Questionario>());

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.INIBIR_QUESTIONARIO_REALIZADO_PERIODO.getType()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            // unique() gives null when no active rule exists. It throws when more than one
            // matches, and the catch below then returns the fallback.
            Regra regra = queryBuilderR.unique();


            QueryBuilder<Questionario> queryBuilderQ = daoSession.getQuestionarioDao().queryBuilder();
            queryBuilderQ.where(QuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            List<Questionario> questionarioList = queryBuilderQ.list();

            if (regra != null) {
                List<Questionario> questionarios = new ArrayList<>();

                for (Questionario questionario : questionarioList) {
                    // One query per questionnaire. Any recorded period row for it is enough to
                    // exclude it.
                    QueryBuilder<QuestionarioRealizadoPeriodo> queryQuestionarioRealizadoPeriodo = daoSession.getQuestionarioRealizadoPeriodoDao().queryBuilder();
                    queryQuestionarioRealizadoPeriodo.where(QuestionarioRealizadoPeriodoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryQuestionarioRealizadoPeriodo.where(QuestionarioRealizadoPeriodoDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryQuestionarioRealizadoPeriodo.where(QuestionarioRealizadoPeriodoDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
                    List<QuestionarioRealizadoPeriodo> questionarioRealizadoPeriodoList = queryQuestionarioRealizadoPeriodo.list();
                    if (questionarioRealizadoPeriodoList.isEmpty()) {
                        questionarios.add(questionario);
                    }
                }

                // The flag is true only when no questionnaire is left. The message is set in
                // either case.
                return new KeyValuePair<>(new TreatmentObtarix(questionarios.isEmpty(), "Questionário " + formulario.getNome() + " não está disponível para preenchimento."), questionarios);
            } else {
                return new KeyValuePair<>(new TreatmentObtarix(questionarioList.isEmpty(), "Questionário " + formulario.getNome() + " já está disponível para preenchimento."), questionarioList);
            }

        } catch (Exception e) {
            return keyValuePair;
        }
    }

    public Questionario getQuestionarioCameraStatus() {
        try {
            QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
            // Matches a Questionario referenced by a CameraStatus row. unique() gives null when
            // there is none and throws DaoException when more than one matches. That exception
            // also yields null, so callers cannot tell "none" from "several".
            queryBuilder.join(QuestionarioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.QuestionarioId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public Controlador getControladorCameraStatus() {
        try {
            QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
            // Same join rule as above, through CameraStatus.ControladorId. Null means no row or
            // more than one.
            queryBuilder.join(ControladorDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.ControladorId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }

    }

    public Processo getProcessoCameraStatus() {
        try {
            QueryBuilder<Processo> queryBuilder = daoSession.getProcessoDao().queryBuilder();
            // Same join rule as above, through CameraStatus.ProcessoId. Null means no row or more
            // than one.
            queryBuilder.join(ProcessoDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.ProcessoId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public Atividade getAtividadeCameraStatus() {
        try {
            QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
            // Same join rule as above, through CameraStatus.AtividadeId. Null means no row or more
            // than one.
            queryBuilder.join(AtividadeDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.AtividadeId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public QuestionarioCriterio getQuestionarioCriterioCameraStatus() {
        try {
            QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
            // Same join rule as above, through CameraStatus.QuestionarioCriterioId. Null means no
            // row or more than one.
            queryBuilder.join(QuestionarioCriterioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.QuestionarioCriterioId);
            return queryBuilder.unique();

        } catch (DaoException e) {
            return null;
        }
    }

    public Formulario getFormularioCameraStatus() {
        try {
            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();
            // Same join rule as above, through CameraStatus.FormularioId. Null means no row or
            // more than one.
            queryBuilder.join(FormularioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.FormularioId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }
}
