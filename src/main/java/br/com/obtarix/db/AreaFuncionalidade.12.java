package br.com.obtarix.db;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AreaFuncionalidade implements Parcelable{
    /**
     * Fetched once when the class loads and shared by every instance, so the application's session
     * must already exist before this class is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Returns the one CategoriaSubCategoria linked to a CameraStatus row. unique() throws
     * DaoException when more than one row matches, so null means either no match or several
     * matches.
     */
    public CategoriaSubCategoria getCategoriaSubCategoriaCameraStatus() {
        try {
            QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
            queryBuilder.join(CategoriaSubCategoriaDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.CategoriaSubCategoriaId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Same contract as above: null for no SubCategoriaMarca linked to a CameraStatus row, and also
     * null when there are several.
     */
    public SubCategoriaMarca getSubCategoriaMarcaCameraStatus() {
        try {
            QueryBuilder<SubCategoriaMarca> queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();
            queryBuilder.join(SubCategoriaMarcaDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.SubCategoriaMarcaId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Same contract as above: null for no ObjetoProduto linked to a CameraStatus row, and also
     * null when there are several.
     */
    public ObjetoProduto getObjetoProdutoCameraStatus() {
        try {
            QueryBuilder<ObjetoProduto> queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
            queryBuilder.join(ObjetoProdutoDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.ObjetoProdutoId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Same contract as above: null for no QuestionarioCriterio linked to a CameraStatus row, and
     * also null when there are several.
     */
    public QuestionarioCriterio geQuestionarioCriterioCameraStatus() {
        try {
            QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
            queryBuilder.join(QuestionarioCriterioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.QuestionarioCriterioId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /********************************************************************************************
     **  Database Query - Avaliacao | Relation
     *******************************************************************************************/
    public Avaliacao onAvaliacao(UtilPresenter utilPresenter, Estrutura estrutura, DistanceTo distanceTo) {
        // Find-or-create for the pair (area type, client). There is at most one Avaliacao and one
        // AvaliacaoCliente per pair. If a second row matches, unique() throws and the method
        // returns null. Any exception here, including one from the estrutura or distanceTo
        // lookups, also returns null.
        try {
            Avaliacao retorno = null;

            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            Avaliacao avaliacao = queryBuilder.unique();
            if (avaliacao == null) {
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setGUID(utilPresenter.getGUID());
                avaliacao.setIdCargoExecutor(estrutura.getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(estrutura.getUsuarioDiretoria(estrutura.getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(estrutura.getUsuarioRegional(estrutura.getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(estrutura.getUsuarioFilial(estrutura.getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(estrutura.getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(estrutura.getIdSupervisor());
                avaliacao.setIdTipo(getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(utilPresenter.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(estrutura.getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(estrutura.getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(estrutura.getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(distanceTo.getIdCliente());
                // insert() assigns the Avaliacao's id. The AvaliacaoCliente below stores that id,
                // so this insert must come first.
                avaliacao.insert();
            }


            QueryBuilder<AvaliacaoCliente> queryBuilderAC = daoSession.getAvaliacaoClienteDao().queryBuilder();
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            // When the AvaliacaoCliente already exists, it is left as is and its check-in data is
            // not refreshed.
            AvaliacaoCliente avaliacaoCliente = queryBuilderAC.unique();

            // The inserts are separate. If this block throws, the Avaliacao inserted above stays
            // in the database even though the method returns null.
            if (avaliacaoCliente == null) {
                avaliacaoCliente = new AvaliacaoCliente();
                avaliacaoCliente.setAtivo(true);
                avaliacaoCliente.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoCliente.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdCodigo(0);
                avaliacaoCliente.setIsCheckIn(true);
                avaliacaoCliente.setCheckIn(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdAvaliacao(0);
                avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
                avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
                avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
                avaliacaoCliente.setInBateria(utilPresenter.getBatteryManager());
                avaliacaoCliente.setInRede(utilPresenter.getCheckNetworkStatus().getMensagem());
                avaliacaoCliente.setNota(Double.valueOf("0"));
                avaliacaoCliente.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoCliente.setObservacao("");
                avaliacaoCliente.setIdSubordinado(null);
                avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
                avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                avaliacaoCliente.insert();

            }

            // Runs on both paths. On a new row it rewrites the values just inserted, and refresh()
            // then reloads the entity from the database before it is returned.
            avaliacao.update();
            avaliacao.refresh();

            retorno = avaliacao;
            return retorno;
        } catch (Exception e) {
            return null;
        }
    }

    public List<ClienteUsuarioLogado> getClienteUsuarioLogadoList() {
        QueryBuilder<ClienteUsuarioLogado> queryBuilder = daoSession.getClienteUsuarioLogadoDao().queryBuilder();
        return queryBuilder.list();
    }
    /********************************************************************************************
     **  Database Query - Avaliacao | Relation
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - FacilitiesCronograma
     *******************************************************************************************/
    public List<FacilitiesCronograma> getFacilitiesCronogramaList() {
        QueryBuilder<FacilitiesCronograma> queryBuilder = daoSession.getFacilitiesCronogramaDao().queryBuilder();
        return queryBuilder.list();
    }

    public KeyValuePair<List<Formulario>, List<Questionario>> getFacilitiesCronogramaFormularioQuestionarioList(FacilitiesCronogramaTarefas facilitiesCronogramaTarefas) {
        // Loads every FacilitiesCronogramaFormulario and filters in memory by the task's IdCodigo.
        // A form linked twice to the task adds its lists twice, because nothing removes
        // duplicates.
        KeyValuePair<List<Formulario>, List<Questionario>> result = new KeyValuePair<>(new ArrayList<>(), new ArrayList<>());

        List<Formulario> formularios = new ArrayList<>();
        List<Questionario> questionarios = new ArrayList<>();

        QueryBuilder<FacilitiesCronogramaFormulario> queryBuilder = daoSession.getFacilitiesCronogramaFormularioDao().queryBuilder();
        List<FacilitiesCronogramaFormulario> facilitiesCronogramaFormularios = queryBuilder.list();
        for (FacilitiesCronogramaFormulario facilitiesCronogramaFormulario : facilitiesCronogramaFormularios) {
            if (facilitiesCronogramaTarefas.getIdCodigo().equals(facilitiesCronogramaFormulario.getIdFacilitiesCronogramaTarefa())) {
                KeyValuePair<List<Formulario>, List<Questionario>> lists = getCronogramaTarefaQuestionario(facilitiesCronogramaFormulario.getIdFormulario());

                formularios.addAll(lists.getKey());
                questionarios.addAll(lists.getValue());
            }
        }

        result = new KeyValuePair<>(formularios, questionarios);

        return result;
    }
    /********************************************************************************************
     **  Database Query - FacilitiesCronograma
     *******************************************************************************************/

    public List<Questionario> getQuestionarioRealizadoList(List<Formulario> formularius, List<Questionario> questionarios) {
        // Only the first form's rule decides whether filtering happens, so an empty list throws
        // IndexOutOfBoundsException. Without the rule, the caller's own list is returned
        // unchanged.
        if (getRegraQuestionarioRealizadoPeriodo(formularius.get(0))) {
            List<Questionario> q = new ArrayList<>();

            QueryBuilder<QuestionarioRealizado> queryBuilder = daoSession.getQuestionarioRealizadoDao().queryBuilder();
            // Reads every QuestionarioRealizado with no period or form condition. Any record at
            // all for a questionario removes it.
            List<QuestionarioRealizado> questionarioRealizadoList = queryBuilder.list();

            List<Integer> integerList = new ArrayList<>();
            for (Questionario questionario : questionarios) {
                if (!questionarioRealizadoList.isEmpty()) {
                    // keep only questionarios that have no QuestionarioRealizado at all
                    boolean realizado = false;
                    for (QuestionarioRealizado questionarioRealizado : questionarioRealizadoList) {
                        if (questionario.getIdCodigo().equals(questionarioRealizado.getIdQuestionario())) {
                            realizado = true;
                            break;
                        }
                    }
                    if (!realizado) {
                        // Duplicates by IdCodigo are removed only on this path. When no
                        // QuestionarioRealizado exists, the else branch keeps every entry, repeats
                        // included.
                        if (!integerList.contains(questionario.getIdCodigo())) {
                            q.add(questionario);
                            integerList.add(questionario.getIdCodigo());
                        }
                    }
                } else {
                    q.add(questionario);
                }
            }
            return q;
        } else {
            return questionarios;
        }

    }

    /********************************************************************************************
     **  Database Query - Regra
     *******************************************************************************************/
    public boolean getRegraQuestionarioRealizadoPeriodo(Formulario formulario) {
        // True only when exactly one active INIBIR_QUESTIONARIO_REALIZADO_PERIODO rule matches
        // this area, form and form type. Two matching rules make unique() throw, which returns
        // false, as does a null form.
        try {
            boolean retorno = false;
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.INIBIR_QUESTIONARIO_REALIZADO_PERIODO.getType()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            if (queryBuilderR.unique() != null) retorno = true;
            return retorno;
        } catch (Exception e) {
            return false;
        }
    }

    /********************************************************************************************
     **  Database Query - Regra
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - PontosLayoutParams
     *******************************************************************************************/
    public List<PontosLayoutParams> getPontosLayoutParamsList(Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Controlador controlador) {
        // Every argument is dereferenced, so none may be null. The Controlador is matched by its
        // GUID, not by an id.
        QueryBuilder<PontosLayoutParams> queryBuilder = daoSession.getPontosLayoutParamsDao().queryBuilder();
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdIdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdIdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }
    /********************************************************************************************
     **  Database Query - PontosLayoutParams
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/
    public List<Processo> getProcessos(EnumStatusProcesso enumStatusProcesso) {
        // Unlike getProcessoList, this includes processes with a parent IdProcesso and applies no
        // ordering.
        QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilderP.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));
        return queryBuilderP.list();
    }
    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/

    public KeyValuePair<Atividade, List<Formulario>> getAtividadeFormulariosInicial() {
        KeyValuePair<Atividade, List<Formulario>> retorno = new KeyValuePair<>(null, null);
        List<Formulario> formulariosTemp = new ArrayList<>();

        // Scans all activities. If several are marked inicial, the key ends up as the last one,
        // while the forms of all of them are added. With none, the key is null and the value is an
        // empty list.
        List<Atividade> atividadeList = daoSession.getAtividadeDao().queryBuilder().list();
        for (Atividade atividade : atividadeList) {
            if (atividade.getInicial()) {
                // Clears the cached to-many relation so the next get reloads the links from the
                // database instead of returning a stale list.
                atividade.resetAtividadeFormularioList();
                for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList()) {
                    formulariosTemp.addAll(daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario())).list());
                }
                retorno.setKey(atividade);
            }
        }
        retorno.setValue(formulariosTemp);
        return retorno;
    }

    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/
    public List<Processo> getProcessoList(EnumStatusProcesso enumStatusProcesso) {
        // Only processes with a null IdProcesso are returned, most recent HoraInicio first.
        QueryBuilder<Processo> queryBuilder = daoSession.getProcessoDao().queryBuilder();
        queryBuilder.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));
        queryBuilder.where(ProcessoDao.Properties.IdProcesso.isNull());
        return queryBuilder.orderDesc(ProcessoDao.Properties.HoraInicio).list();
    }

    public KeyValuePair<Atividade, List<Formulario>> getAtividadeFormularioList(Atividade atividadeId) {
        KeyValuePair<Atividade, List<Formulario>> retorno = new KeyValuePair<>(null, null);
        List<Formulario> formulariosTemp = new ArrayList<>();

        // The link is matched by comparing IdAtividade with the argument's IdCodigo while walking
        // every activity's links, so the argument needs no loaded relation. getIdAtividade() must
        // not be null.
        List<Atividade> atividadeList = daoSession.getAtividadeDao().queryBuilder().list();
        for (Atividade atividade : atividadeList) {
            atividade.resetAtividadeFormularioList();
            for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList()) {
                if (atividadeFormulario.getIdAtividade().equals(atividadeId.getIdCodigo())) {
                    List<Formulario> formularios = daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario())).list();
                    for (Formulario formulario : formularios) {
                        // The contains check stops the same form from being added twice when
                        // several links point to it.
                        if (!formulariosTemp.contains(formulario)) formulariosTemp.add(formulario);
                    }
                }
            }
        }
        // The key is the argument itself, not an entity reloaded from the database.
        retorno.setKey(atividadeId);
        retorno.setValue(formulariosTemp);

        return retorno;
    }
    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - Atividade
     *******************************************************************************************/
    public List<Atividade> getAtividadeList() {
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(0));
        return queryBuilder.list();
    }
    /********************************************************************************************
     **  Database Query - Atividade
     *******************************************************************************************/

    public List<KeyValuePair<Aluno, List<Formulario>>> getAlunoFormularioList() {
        List<KeyValuePair<Aluno, List<Formulario>>> alunoFormularioList = new ArrayList<>();

        try {
            QueryBuilder<Aluno> queryBuilderA = daoSession.getAlunoDao().queryBuilder();
            List<Aluno> alunoList = queryBuilderA.list();
            for (Aluno aluno : alunoList) {
                // Alunos without a segment are left out. An aluno whose segment has no forms is
                // still included, paired with an empty list.
                if (aluno.getIdSegmento() != null) {
                    QueryBuilder<Formulario> queryBuilderF = daoSession.getFormularioDao().queryBuilder();
                    queryBuilderF.where(FormularioDao.Properties.IdSegmento.eq(aluno.getIdSegmento()));
                    List<Formulario> formularioList = queryBuilderF.list();
                    alunoFormularioList.add(new KeyValuePair<Aluno, List<Formulario>>(aluno, formularioList));
                }
            }
            return alunoFormularioList;
        } catch (DaoException e) {
            // A DaoException yields null rather than an empty list, so callers must check for
            // null.
            return null;
        }
    }
}
