package br.com.obtarix.db;

import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTipoStatusLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class AreaFuncionalidade implements Parcelable {

    /**
     * Taken once from the application when the class loads and shared by every instance.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Creates and inserts a request for the client in objDistance, then makes sure one client
     * response row is linked to it. Returns null on JSONException. Since that can only come from
     * reading the IMEI array, nothing has been stored by then.
     */
    public SolicitacaoMaterial setSolicitacaoMaterial(UtilPresenter util, GoogleApiHelper helper, UsuarioLogado usuarioLogado, DistanceTo objDistance) {

        try {

            SolicitacaoMaterial obj = new SolicitacaoMaterial();
            obj.setAtivo(true);
            obj.setDataAtualizacao(util.getSimpleDateTimeFormat());
            obj.setDataInclusao(util.getSimpleDateTimeFormat());
            obj.setBateria(util.getBatteryManager());
            obj.setGUID(util.getGUID());
            obj.setIdCliente(objDistance.getIdCliente());
            obj.setNomeCliente(objDistance.getCliente().getNome());
            obj.setEndereco(objDistance.getCliente().getEndereco());
            obj.setIdEmpresa(usuarioLogado.getIdEmpresa());
            obj.setIdTipoStatusSolicitacao(EnumTipoStatusLocalizacao.PROTOCOLO_PENDENTE.getType());
            obj.setIdUsuario(usuarioLogado.getIdUsuario());
            // The JSON array needs at least two entries, the primary at index 0 and the secondary
            // at index 1. With fewer, get throws JSONException and the method returns null.
            obj.setImeiPrimario(util.getJsonArray().get(0).toString());
            obj.setImeiSecundario(util.getJsonArray().get(1).toString());
            obj.setLatitude(helper.getLatLong().latitude);
            obj.setLongitude(helper.getLatLong().longitude);
            obj.setNomeEquipamento(util.getNomeEquipamento());
            obj.setNumeroTelefone(util.getNumberPhone());
            obj.setRede(util.getCheckNetworkStatus().getMensagem());
            obj.setVersaoApp(util.versionNameApp());
            obj.setVersaoSOAparelho(util.versionSO());
            obj.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            obj.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
            // The insert must come before the query below, because it assigns the id that links
            // the response row to this request.
            obj.insert();

            QueryBuilder<SolicitacaoMaterialClienteResposta> queryResposta = daoSession.getSolicitacaoMaterialClienteRespostaDao().queryBuilder();
            queryResposta.where(SolicitacaoMaterialClienteRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryResposta.where(SolicitacaoMaterialClienteRespostaDao.Properties.IdCliente.eq(objDistance.getIdCliente()));
            queryResposta.where(SolicitacaoMaterialClienteRespostaDao.Properties.SolicitacaoMaterialId.eq(obj.getId()));
            // unique returns null when nothing matches and throws DaoException on more than one
            // match. That exception is not caught here.
            SolicitacaoMaterialClienteResposta respostas = queryResposta.unique();

            if (respostas == null) {
                SolicitacaoMaterialClienteResposta resposta = new SolicitacaoMaterialClienteResposta();
                resposta.setAtivo(true);
                resposta.setDataAtualizacao(util.getSimpleDateTimeFormat());
                resposta.setDataInclusao(util.getSimpleDateTimeFormat());
                resposta.setIdCodigo(null);
                resposta.setCheckIn(util.getSimpleDateTimeFormat());
                resposta.setIdSolicitacaoMaterial(null);
                resposta.setIdCliente(objDistance.getIdCliente());
                resposta.setLatitudeIn(objDistance.getLatitude());
                resposta.setLongitudeIn(objDistance.getLongitude());
                resposta.setBateriaIn(util.getBatteryManager());
                resposta.setRedeIn(util.getCheckNetworkStatus().getMensagem());
                resposta.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                resposta.setObservacao("");
                resposta.setSolicitacaoMaterialId(obj.getId());
                resposta.setIdTipoStatusLocalizacaoIn(objDistance.getIdTipoStatusLocalizacaoIn());
                resposta.setIdTipoStatusLocalizacaoOut(objDistance.getIdTipoStatusLocalizacaoOut());
                resposta.insert();
            }
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Saves one answer per key of area type, client, form type, form, questionnaire and request
     * GUID, updating the existing row or inserting a new one. The client and parent link come from
     * the first entry of obj's response list, so that list must not be empty. Any exception,
     * including a null respostaTexto or respostaAcao, is caught and reported through the returned
     * TreatmentObtarix (isReturn true plus the message). Success gives isReturn false and an empty
     * message.
     */
    public TreatmentObtarix setSolicitacaoMaterialClienteQuestionarioResposta(UtilPresenter util, SolicitacaoMaterial obj, Formulario formulario, Double input, String respostaTexto, String respostaAcao, Questionario questionario, QuestionarioCriterio criterio) {
        TreatmentObtarix treatment = new TreatmentObtarix();

        try {

            QueryBuilder<SolicitacaoMaterialClienteQuestionarioResposta> queryFormulario = daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao().queryBuilder();
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdCliente.eq(obj.getSolicitacaoMaterialClienteRespostaList().get(0).getIdCliente()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.GUIDSolicitacaoMaterial.eq(obj.getGUID()));
            SolicitacaoMaterialClienteQuestionarioResposta queryFormularioList = queryFormulario.unique();

            // Coloca Resposta na table
            if (queryFormularioList == null) {
                SolicitacaoMaterialClienteQuestionarioResposta resposta = new SolicitacaoMaterialClienteQuestionarioResposta();
                resposta.setAtivo(true);
                resposta.setDataAtualizacao(util.getSimpleDateTimeFormat());
                resposta.setDataInclusao(util.getSimpleDateTimeFormat());
                resposta.setDataPreenchimento(util.getSimpleDateTimeFormat());
                resposta.setIdSolicitacaoMaterialClienteResposta(null);
                resposta.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                resposta.setIdTipoFormulario(formulario.getIdTipoFormulario());
                resposta.setIdFormulario(formulario.getIdCodigo());
                resposta.setObservacao("");
                resposta.setGUID(util.getGUID());
                resposta.setSolicitacaoMaterialClienteRespostaId(obj.getSolicitacaoMaterialClienteRespostaList().get(0).getId());
                resposta.setIdTipoIndicador(questionario.getIdTipoIndicador());
                resposta.setIdQuestionario(questionario.getIdCodigo());
                resposta.setGUIDSolicitacaoMaterial(obj.getGUID());
                if (criterio != null) {
                    resposta.setIdCriterio(criterio.getIdCriterio());
                    resposta.setCriterio(criterio.getCriterio());
                    resposta.setIdQuestionarioCriterio(criterio.getIdCodigo());
                    resposta.setIdTipoCriterio(criterio.getIdTipoCriterio());
                    resposta.setCriterioDescricao(criterio.getDescricao());
                    resposta.setCorreta(criterio.getCorreta());
                } else {
                    resposta.setIdCriterio(null);
                    resposta.setCriterio(null);
                    resposta.setIdQuestionarioCriterio(null);
                    resposta.setIdTipoCriterio(null);
                    resposta.setCriterioDescricao(null);
                    resposta.setCorreta(null);
                }

                resposta.setIdCliente(obj.getSolicitacaoMaterialClienteRespostaList().get(0).getIdCliente());
                // Empty text and action strings are stored as null rather than "".
                resposta.setResposta(respostaTexto.isEmpty() ? null : respostaTexto);
                resposta.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // With no text answer, the numeric input becomes the answer: 3.5 is stored as
                // "3.5", and a null input leaves the answer null.
                if (respostaTexto.isEmpty()) {
                    resposta.setResposta(input != null ? String.valueOf(input) : null);
                }
                resposta.insert();
            } else {

                // A null criterio clears every criterion field, so a choice saved earlier does not
                // survive on update.
                if (criterio != null) {
                    queryFormularioList.setIdCriterio(criterio.getIdCriterio());
                    queryFormularioList.setCriterio(criterio.getCriterio());
                    queryFormularioList.setIdQuestionarioCriterio(criterio.getIdCodigo());
                    queryFormularioList.setIdTipoCriterio(criterio.getIdTipoCriterio());
                    queryFormularioList.setCriterioDescricao(criterio.getDescricao());
                    queryFormularioList.setCorreta(criterio.getCorreta());
                } else {
                    queryFormularioList.setIdCriterio(null);
                    queryFormularioList.setCriterio(null);
                    queryFormularioList.setIdQuestionarioCriterio(null);
                    queryFormularioList.setIdTipoCriterio(null);
                    queryFormularioList.setCriterioDescricao(null);
                    queryFormularioList.setCorreta(null);
                }

                queryFormularioList.setResposta(respostaTexto.isEmpty() ? null : respostaTexto);
                queryFormularioList.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // The text answer takes priority over the numeric input, the same rule as on
                // insert.
                if (respostaTexto.isEmpty()) {
                    queryFormularioList.setResposta(input != null ? String.valueOf(input) : null);
                } else {
                    queryFormularioList.setResposta(respostaTexto);
                }
                queryFormularioList.update();
            }

            treatment.setIsReturn(false);
            treatment.setMensagem("");
        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));
        }
        return treatment;
    }

    public List<HistoricoAvaliacao> getHistoricoAvaliacao(Integer idTipo, Integer idSubordinado) {
        QueryBuilder<HistoricoAvaliacao> queryHistorico = daoSession.getHistoricoAvaliacaoDao().queryBuilder();
        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(idTipo));
        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdUsuario.eq(idSubordinado));
        return queryHistorico.list();
    }

    /**
     * The key supplies the history type and the value supplies the client whose code is matched.
     */
    public List<HistoricoAvaliacao> getHistoricoAvaliacao(KeyValuePair<EnumTipoHistorico, Cliente> cliente) {
        QueryBuilder<HistoricoAvaliacao> queryHistorico = daoSession.getHistoricoAvaliacaoDao().queryBuilder();

        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(cliente.getKey().getType()));
        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdCliente.eq(cliente.getValue().getIdCodigo()));

        return queryHistorico.list();
    }

    public List<HistoricoUltimoCoaching> getHistoricoUltimoCoaching(Integer idTipo, Integer idSubordinado) {
        QueryBuilder<HistoricoUltimoCoaching> queryHistorico = daoSession.getHistoricoUltimoCoachingDao().queryBuilder();
        queryHistorico.where(HistoricoUltimoCoachingDao.Properties.GUIDAvaliacao.eq(idTipo));
        queryHistorico.where(HistoricoUltimoCoachingDao.Properties.IdUsuario.eq(idSubordinado));
        return queryHistorico.list();
    }

    /**
     * Matches rows whose area type is any of the given values.
     */
    public List<AreaFuncionalidade> getAreaFuncionalidadeList(Integer... idAreaFuncionalidadeList) {
        QueryBuilder<AreaFuncionalidade> queryAreaFuncionalidade = daoSession.getAreaFuncionalidadeDao().queryBuilder();
        queryAreaFuncionalidade.where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.in(idAreaFuncionalidadeList));
        return queryAreaFuncionalidade.list();
    }

    /**
     * Declared as Object, but holds every EstoqueEpi row as a list. Callers must cast.
     */
    public Object getEstoqueEpi() {
        QueryBuilder<EstoqueEpi> queryEstoque = daoSession.getEstoqueEpiDao().queryBuilder();
        return queryEstoque.list();
    }

    /**
     * Declared as Object, but holds a list of the rows with this stock status. Callers must cast.
     */
    public Object getEstoqueEpiStatus(Integer status) {
        QueryBuilder<EstoqueEpi> queryEstoque = daoSession.getEstoqueEpiDao().queryBuilder();
        queryEstoque.where(EstoqueEpiDao.Properties.IdTipoStatusEstoqueEPI.eq(status));
        return queryEstoque.list();
    }

    /**
     * Returns null when no row has this id.
     */
    public EstoqueEpi getEstoqueEpi(Long idEstoqueEpi) {
        QueryBuilder<EstoqueEpi> queryEstoque = daoSession.getEstoqueEpiDao().queryBuilder();
        queryEstoque.where(EstoqueEpiDao.Properties.Id.eq(idEstoqueEpi));
        return queryEstoque.unique();
    }

    /**
     * Returns the questionnaires of the form referenced by output, limited to this area type.
     * Gives an empty list when output has no form id and null on DaoException. The declared type
     * is Object, so callers must cast.
     */
    public Object getQuestionarioEstoqueEpi(EstoqueEpi output) {
        try {
            if (output.getIdFormulario() != null) {
                QueryBuilder<Formulario> queryFormularioo = daoSession.getFormularioDao().queryBuilder();
                queryFormularioo.where(FormularioDao.Properties.IdCodigo.eq(output.getIdFormulario()));
                queryFormularioo.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                List<Formulario> queryFormularioList = queryFormularioo.list();
                // ignora formulários repetidos
                List<Formulario> objFormularioList = new ArrayList<>();
                for (Formulario itemList : queryFormularioList) {
                    if (!objFormularioList.contains(itemList)) {
                        objFormularioList.add(itemList);
                    }
                }

                List<Questionario> objQuestionarioList = new ArrayList<>();
                for (Formulario item : objFormularioList) {
                    objQuestionarioList.addAll(item.getQuestionario());
                }
                return objQuestionarioList;

            } else {
                return new ArrayList<>();
            }
        } catch (DaoException sq) {
            return null;
        }
    }

    /**
     * Returns the distinct forms with this code, paired with all their questionnaires flattened in
     * form order. Unlike the stock variant it does not filter by area type. Returns null on
     * DaoException.
     */
    public KeyValuePair<List<Formulario>, List<Questionario>> getCronogramaTarefaQuestionario(Integer idFormulario) {
        try {

            QueryBuilder<Formulario> queryFormularioo = daoSession.getFormularioDao().queryBuilder();
            queryFormularioo.where(FormularioDao.Properties.IdCodigo.eq(idFormulario));
            List<Formulario> queryFormularioList = queryFormularioo.list();
            // ignora formulários repetidos
            List<Formulario> objFormularioList = new ArrayList<>();
            for (Formulario itemList : queryFormularioList) {
                if (!objFormularioList.contains(itemList)) {
                    objFormularioList.add(itemList);
                }
            }

            List<Questionario> objQuestionarioList = new ArrayList<>();
            for (Formulario item : objFormularioList) {
                objQuestionarioList.addAll(item.getQuestionario());
            }
            return new KeyValuePair<>(objFormularioList ,objQuestionarioList);
        } catch (DaoException sq) {
            return null;
        }
    }

    /**
     * Returns null when no row matches or when the lookup throws DaoException, so callers cannot
     * tell the two apart.
     */
    public FacilitiesCronograma getFacilitiesCronograma(String id) {
        try {
            QueryBuilder<FacilitiesCronograma> queryFacilities = daoSession.getFacilitiesCronogramaDao().queryBuilder();
            queryFacilities.where(FacilitiesCronogramaDao.Properties.Id.eq(id));
            return queryFacilities.unique();
        } catch (DaoException e) {
            return null;
        }
    }
}
