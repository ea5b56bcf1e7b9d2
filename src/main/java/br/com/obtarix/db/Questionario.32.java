package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity whose methods record a user's answers against this questionnaire's
 * idCodigo, nome and idTipoIndicador.
 */
public class Questionario implements Parcelable {

    /**
     * Shared by every instance and read once when the class is first loaded, so ObtarixApplication
     * must already hold a session by then.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Inserts or updates one AvaliacaoClienteQuestionario row for this questionnaire. Any
     * exception is swallowed, so the caller cannot tell whether the answer was stored. That
     * includes a null argument, or more than one row matching, which makes greenDAO's unique()
     * throw.
     */
    public void saveRelatorioQuestionario(UtilPresenter upPresenter, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade af,
                                          Formulario formulario, Cliente cliente, KeyValuePair<String, String> kv,
                                          QuestionarioCriterio qc) {
        try{

            AvaliacaoClienteQuestionario acq = null;

            QueryBuilder<AvaliacaoClienteQuestionario> qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // These where calls are ANDed. The five columns together identify one answer row.
            // avaliacaoCliente is not part of the key, so an existing row keeps the evaluation it
            // was first saved under.
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            acq = qb.unique();

            if(acq == null){
                AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioNovo = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionarioNovo.setAtivo(true);
                avaliacaoClienteQuestionarioNovo.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioNovo.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioNovo.setDataPreenchimento(upPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioNovo.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionarioNovo.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioNovo.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioNovo.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioNovo.setObservacao("");
                avaliacaoClienteQuestionarioNovo.setGUID(upPresenter.getGUID());
                avaliacaoClienteQuestionarioNovo.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionarioNovo.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionarioNovo.setQuestionario(getNome());
                avaliacaoClienteQuestionarioNovo.setIdQuestionario(getIdCodigo());
                // A null criterion is written as explicit nulls, so the insert and update paths
                // leave the row in the same state.
                if(qc != null){

                    avaliacaoClienteQuestionarioNovo.setIdCriterio(qc.getIdCriterio());
                    avaliacaoClienteQuestionarioNovo.setCriterio(qc.getCriterio());
                    avaliacaoClienteQuestionarioNovo.setIdQuestionarioCriterio(qc.getIdCodigo());
                    avaliacaoClienteQuestionarioNovo.setIdTipoCriterio(qc.getIdTipoCriterio());
                    avaliacaoClienteQuestionarioNovo.setCriterioDescricao(qc.getDescricao());
                    avaliacaoClienteQuestionarioNovo.setCorreta(qc.getCorreta());

                }else{

                    avaliacaoClienteQuestionarioNovo.setIdCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setCriterioDescricao(null);
                    avaliacaoClienteQuestionarioNovo.setCorreta(null);

                }
                avaliacaoClienteQuestionarioNovo.setIdCliente(cliente.getIdCodigo());
                // The pair's key is the answer and its value is the action taken on it.
                avaliacaoClienteQuestionarioNovo.setResposta(kv.getKey());
                avaliacaoClienteQuestionarioNovo.setRespostaAcao(kv.getValue());
                avaliacaoClienteQuestionarioNovo.insert(avaliacaoClienteQuestionarioNovo);
            }else{

                if(qc != null){

                    acq.setIdCriterio(qc.getIdCriterio());
                    acq.setCriterio(qc.getCriterio());
                    acq.setIdQuestionarioCriterio(qc.getIdCodigo());
                    acq.setIdTipoCriterio(qc.getIdTipoCriterio());
                    acq.setCriterioDescricao(qc.getDescricao());
                    acq.setCorreta(qc.getCorreta());

                }else{

                    acq.setIdCriterio(null);
                    acq.setCriterio(null);
                    acq.setIdQuestionarioCriterio(null);
                    acq.setIdTipoCriterio(null);
                    acq.setCriterioDescricao(null);
                    acq.setCorreta(null);

                }
                // The update path rewrites only the criterion fields and the answer. Dates, GUID,
                // Observacao and the evaluation ids keep the values from the first insert.
                acq.setResposta(kv.getKey());
                acq.setRespostaAcao(kv.getValue());
                acq.update();
            }
        }catch(Exception e){}
    }

    /**
     * Looks up by the questionario argument, not by this instance. Returns null when nothing
     * matches. Exceptions from unique() are not caught here.
     */
    public AvaliacaoImagem getAvaliacaoImagem(AreaFuncionalidade af, Cliente cliente, Formulario formulario, Questionario questionario) {

        QueryBuilder<AvaliacaoImagem> qb = daoSession.getAvaliacaoImagemDao().queryBuilder();
        qb.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        qb.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        qb.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
        qb.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        qb.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        return  qb.unique();
    }

    /**
     * Makes sure a Processo, ProcessoAtividade and ProcessoAtividadeQuestionario exist for this
     * controlador, stores the answer, then replaces the item rows with umeList. It returns
     * isReturn false on success and true with a message on any exception. Rows written before the
     * failure stay written, because nothing here runs in a transaction.
     */
    public TreatmentObtarix setUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(UtilPresenter upPresenter, LoadObjectPresenter lo,
                                                                                     GoogleApiHelper googleApiHelper, AreaFuncionalidade af, Formulario formulario, Double valor, String resposta,
                                                                                     String respostaAcao, Controlador controlador, Atividade atividade, Processo processo, QuestionarioCriterio qc,
                                                                                     List<UsuarioMultiplaEscolha> umeList) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{

            // Without a processo, one is looked up by area and controlador GUID, and created with
            // status INICIADO if none exists. An existing Processo found by the query leaves
            // controlador unchanged.
            if(processo == null){
                QueryBuilder<Processo> qbP = daoSession.getProcessoDao().queryBuilder();
                qbP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
                qbP.where(ProcessoDao.Properties.Controlador.eq(controlador.getGUID()));
                processo = qbP.unique();
                if(processo == null){
                    processo = new Processo();
                    processo.setAtivo(true);
                    processo.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                    processo.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                    processo.setGUID(upPresenter.getGUID());
                    processo.setIdEmpresa((lo.getEstrutura().getUsuarioLogado().getIdEmpresa()));
                    processo.setIdUsuario((lo.getEstrutura().getUsuarioLogado().getIdUsuario()));
                    processo.setVersaoApp(upPresenter.versionNameApp());
                    processo.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                    processo.setControlador(controlador.getGUID());
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    processo.insert();
                    controlador.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                    controlador.setIdFormulario(formulario.getIdCodigo());
                    controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                    controlador.setIdQuestionario((getIdCodigo()));
                    controlador.setGUID(controlador.getGUID());
                    // The controlador is tied to its processo through the processo GUID, not its
                    // database id.
                    controlador.setCodigo(processo.getGUID());
                    controlador.setIdTipoIndicador(getIdTipoIndicador());
                    controlador.setAtivo(true);
                    controlador.update();
                    // Reloads the controlador from the database after the update.
                    controlador.refresh();
                }
            }else{
                processo.setAtivo(true);
                processo.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processo.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                processo.setIdEmpresa((lo.getEstrutura().getUsuarioLogado().getIdEmpresa()));
                processo.setIdUsuario((lo.getEstrutura().getUsuarioLogado().getIdUsuario()));
                processo.setVersaoApp(upPresenter.versionNameApp());
                processo.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                processo.setControlador(controlador.getGUID());

                controlador.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario((getIdCodigo()));
                controlador.setGUID(controlador.getGUID());
                controlador.setCodigo(processo.getGUID());
                controlador.setIdTipoIndicador(getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();
            }

            ProcessoAtividade processoAtividade = null;
            // Keyed only by area and controlador GUID, so each controlador has at most one
            // ProcessoAtividade per area, whichever atividade is passed.
            QueryBuilder<ProcessoAtividade> qbPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            qbPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
            qbPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            processoAtividade = qbPA.unique();
            if(processoAtividade == null){
                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(atividade.getIdCodigo());
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario((lo.getEstrutura().getUsuarioLogado().getIdUsuario()));
                // Both IMEI slots are read unconditionally. A JSON array with fewer than two
                // entries throws, and this method then returns isReturn true.
                processoAtividade.setImeiPrimario(upPresenter.getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(upPresenter.getJsonArray().get(1).toString());
                // Without a location fix, every position field is stored as null rather than as
                // zeros.
                if(googleApiHelper.getNLocation().getIsLocation()){
                    processoAtividade.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    processoAtividade.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(upPresenter.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                }else{
                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }
                processoAtividade.setStatusBateria(upPresenter.getBatteryManager());
                processoAtividade.setStatusRede(upPresenter.getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(upPresenter.getSimpleDateFormatISO());
                processoAtividade.setNomeEquipamento(upPresenter.getNomeEquipamento());
                processoAtividade.setNumeroTelefone(upPresenter.getNumberPhone());
                processoAtividade.setGUID(upPresenter.getGUID());
                processoAtividade.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                processoAtividade.setProcessoId(processo.getId());
                processoAtividade.setControlador(controlador.getGUID());
                processoAtividade.setOrdem(atividade.getOrdem());
                processoAtividade.insert();

            }else{
                processoAtividade.setProcessoId(processo.getId());
            }

            ProcessoAtividadeQuestionario processoAtividadeQuestionario = null;
            QueryBuilder<ProcessoAtividadeQuestionario> qbPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq((getIdCodigo())));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(processoAtividade.getIdAtividade()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            processoAtividadeQuestionario = qbPAQ.unique();

            if(processoAtividadeQuestionario == null){

                processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
                processoAtividadeQuestionario.setAtivo(true);
                processoAtividadeQuestionario.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setIdCodigo(null);
                processoAtividadeQuestionario.setGUID(upPresenter.getGUID());
                processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
                processoAtividadeQuestionario.setIdTipoIndicador(null);
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                processoAtividadeQuestionario.setControlador(controlador.getGUID());
                processoAtividadeQuestionario.setIdQuestionario(getIdCodigo());
                processoAtividadeQuestionario.setQuestionario(getNome());
                processoAtividadeQuestionario.setIdFormulario(formulario.getIdCodigo());
                processoAtividadeQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                processoAtividadeQuestionario.setIdTipoAreaFuncionalidade((af.getIdTipoAreaFuncionalidade()));
                if(qc != null){

                    processoAtividadeQuestionario.setIdCriterio(qc.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(qc.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(qc.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(qc.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(qc.getDescricao());
                    processoAtividadeQuestionario.setCorreta(qc.getCorreta());
                    // Nota is set only when the row is created. The update path does not change
                    // it.
                    processoAtividadeQuestionario.setNota(qc.getPontuacao());

                }else{

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);
                    processoAtividadeQuestionario.setNota(null);

                }

                // A numeric value takes precedence over the text answer and is stored via
                // Double.toString. For example, 7 becomes "7.0" and 10000000 becomes "1.0E7".
                if(valor != null){
                    processoAtividadeQuestionario.setResposta(valor.toString());
                }else{
                    processoAtividadeQuestionario.setResposta(resposta);
                }
                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.insert();
            }else{
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                if(qc != null){

                    processoAtividadeQuestionario.setIdCriterio(qc.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(qc.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(qc.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(qc.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(qc.getDescricao());
                    processoAtividadeQuestionario.setCorreta(qc.getCorreta());

                }else{

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);

                }

                if(valor != null){
                    processoAtividadeQuestionario.setResposta(valor.toString());
                }else{
                    processoAtividadeQuestionario.setResposta(resposta);
                }
                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.update();
            }
            // The reset drops greenDAO's cached to-many list, so the getter reloads it from the
            // database. Every existing item is then deleted, so umeList replaces the items rather
            // than adding to them. An empty list leaves none, and a null list throws after the
            // parent rows are saved.
            processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
            processoAtividadeQuestionario.deleteAll(processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemList());
            for(UsuarioMultiplaEscolha ume :umeList){
                ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = new ProcessoAtividadeQuestionarioItem();
                processoAtividadeQuestionarioItem.setAtivo(true);
                processoAtividadeQuestionarioItem.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processoAtividadeQuestionarioItem.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                // IdCodigo and IdUsuario both take the chosen user's idCodigo.
                processoAtividadeQuestionarioItem.setIdCodigo(ume.getIdCodigo());
                processoAtividadeQuestionarioItem.setGUID(upPresenter.getGUID());
                processoAtividadeQuestionarioItem.setIdCriterio(null);
                processoAtividadeQuestionarioItem.setIdItem(null);
                processoAtividadeQuestionarioItem.setControlador(processoAtividadeQuestionario.getControlador());
                processoAtividadeQuestionarioItem.setResposta(ume.getNome());
                processoAtividadeQuestionarioItem.setIdUsuario(ume.getIdCodigo());
                // Each item points to its parent both by GUID and by local id. The parent was
                // inserted or updated above, so getId() is set.
                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioGUID(processoAtividadeQuestionario.getGUID());
                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioId(processoAtividadeQuestionario.getId());
                processoAtividadeQuestionarioItem.insert();
                processoAtividadeQuestionarioItem.refresh();
            }

            // isReturn false signals success, with an empty message.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        }catch(Exception ex){

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));

        }
        return treatmentObtarix;
    }

}
