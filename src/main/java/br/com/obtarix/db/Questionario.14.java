package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * Read once, when the class is first initialized, so every instance shares this session and
     * later changes to the application's session are not seen here.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    // Saves the attendance and creates or updates the single answer detail of this question.
    public TreatmentObtarix saveAtendimentoDetalheControlador(
            UtilPresenter utilPresenter,
            LoadObjectPresenter loadObjectPresenter,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double aDouble,
            String resposta,
            String respostaAcao,
            Atendimento atendimento,
            QuestionarioCriterio questionarioCriterio) {
        // The result is filled in only at the end of the try or in the catch. The caller reads
        // isReturn true as failure, with the message taken from the exception.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            atendimento.setAtivo(true);
            atendimento.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setIdFormulario(formulario.getIdCodigo());
            atendimento.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimento.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
            // An existing GUID is kept so that repeated saves of the same attendance find the same
            // detail row in the lookup below. A new GUID is only drawn when none is set yet.
            atendimento.setGUID((atendimento.getGUID() != null) ? atendimento.getGUID() : utilPresenter.getGUID());
            atendimento.setIdAtendimentoCadastro(null);
            atendimento.setIdCargo(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
            // A null anywhere along these user-structure chains also lands in the catch, after the
            // earlier setters have already changed the attendance in memory.
            atendimento.setIdDiretoria(loadObjectPresenter.getEstrutura().getUsuarioDiretoria(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            atendimento.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
            atendimento.setIdFilial(loadObjectPresenter.getEstrutura().getUsuarioFilial(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            atendimento.setIdJsonRetorno(null);
            atendimento.setIdRegional(loadObjectPresenter.getEstrutura().getUsuarioRegional(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            atendimento.setIdUsuario(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
            atendimento.setStatusBateria(utilPresenter.getBatteryManager());
            atendimento.setStatusRede(utilPresenter.getCheckNetworkStatus().getMensagem());
            // The device array must hold at least two entries. With fewer, get throws, and the
            // call ends in the catch with an error result.
            atendimento.setImeiPrimario(utilPresenter.getJsonArray().get(0).toString());
            atendimento.setImeiSecundario(utilPresenter.getJsonArray().get(1).toString());
            atendimento.setTempo(utilPresenter.getSimpleDateFormatISO());
            atendimento.setNomeEquipamento(utilPresenter.getNomeEquipamento());
            atendimento.setNumeroTelefone(utilPresenter.getNumberPhone());
            atendimento.setTempo(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setVersaoApp(utilPresenter.versionApp().toString());
            atendimento.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimento.setControlador(atendimento.getGUID());
            atendimento.setIdAtendimentoCadastro(atendimento.getIdAtendimentoCadastro());
            // Without a location fix, all five position fields are cleared so that coordinates
            // from an earlier save are not kept with this one.
            if (googleApiHelper.getNLocation().getIsLocation()) {
                atendimento.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                atendimento.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                atendimento.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                atendimento.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                atendimento.setVelocidade(utilPresenter.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {
                atendimento.setLatitude(null);
                atendimento.setLongitude(null);
                atendimento.setPrecisao(null);
                atendimento.setVelocidade(null);
                atendimento.setAltitude(null);
            }
            // This runs before the detail is built because the detail copies getId() and
            // getIdAtendimento() from this record.
            atendimento.checkInsert();
            atendimento.update();
            QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
            // unique() returns null when no row matches and throws when more than one does. Rows
            // inserted by the multiple-choice save under the same GUID and question therefore make
            // this call fail into the error result instead of updating.
            AtendimentoDetalhe atendimentoDetalhe = queryBuilder.unique();
            if (atendimentoDetalhe == null) {
                atendimentoDetalhe = new AtendimentoDetalhe();
                atendimentoDetalhe.setAtivo(true);
                atendimentoDetalhe.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                atendimentoDetalhe.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                atendimentoDetalhe.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                atendimentoDetalhe.setIdTipoFormulario(formulario.getIdTipoFormulario());
                atendimentoDetalhe.setIdFormulario(formulario.getIdCodigo());
                atendimentoDetalhe.setGUID(atendimento.getGUID());
                atendimentoDetalhe.setIdTipoIndicador(this.getIdTipoIndicador());
                atendimentoDetalhe.setIdQuestionario(this.getIdCodigo());
                atendimentoDetalhe.setQuestionario(this.getNome());
                atendimentoDetalhe.setControlador(atendimento.getGUID());
                // This value is overwritten below, where aDouble, when present, takes precedence
                // over the text answer.
                atendimentoDetalhe.setResposta(resposta);
                atendimentoDetalhe.setIdCodigo(null);
                atendimentoDetalhe.setIdAtendimento(atendimento.getIdAtendimento());
                atendimentoDetalhe.setRespostaAcao(respostaAcao);
                atendimentoDetalhe.setAtendimentoId(atendimento.getId());
                // A new detail starts at 0 here, while the attendance itself was set to null
                // above.
                atendimentoDetalhe.setIdAtendimentoCadastro(0);
                atendimentoDetalhe.setLiberado(true);
                // With no criterion, all six criterion fields are stored as null.
                if (questionarioCriterio != null) {
                    atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                    atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                    atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                    atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    atendimentoDetalhe.setIdCriterio(null);
                    atendimentoDetalhe.setCriterio(null);
                    atendimentoDetalhe.setIdQuestionarioCriterio(null);
                    atendimentoDetalhe.setIdTipoCriterio(null);
                    atendimentoDetalhe.setCriterioDescricao(null);
                    atendimentoDetalhe.setCorreta(null);
                }
                // A numeric answer is stored as its Double text. For example, 7.5 becomes "7.5"
                // and 7 becomes "7.0".
                if (aDouble != null) {
                    atendimentoDetalhe.setResposta(String.valueOf(aDouble));
                } else {
                    atendimentoDetalhe.setResposta(resposta);
                }
                atendimentoDetalhe.setRespostaAcao(respostaAcao);
                atendimentoDetalhe.insert();
            } else {
                // Passing a null criterion on a later save erases the criterion recorded earlier.
                if (questionarioCriterio != null) {
                    atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                    atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                    atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                    atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    atendimentoDetalhe.setIdCriterio(null);
                    atendimentoDetalhe.setCriterio(null);
                    atendimentoDetalhe.setIdQuestionarioCriterio(null);
                    atendimentoDetalhe.setIdTipoCriterio(null);
                    atendimentoDetalhe.setCriterioDescricao(null);
                    atendimentoDetalhe.setCorreta(null);
                }
                if (aDouble != null) {
                    atendimentoDetalhe.setResposta(String.valueOf(aDouble));
                } else {
                    atendimentoDetalhe.setResposta(resposta);
                }
                atendimentoDetalhe.setRespostaAcao(respostaAcao);
                atendimentoDetalhe.update();
            }
            // isReturn false signals success and comes with an empty message.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    // Saves the attendance and always inserts a new answer detail (one per chosen option).
    public TreatmentObtarix saveAtendimentoDetalheMultiplaEscolhaControlador(
            UtilPresenter utilPresenter,
            LoadObjectPresenter loadObjectPresenter,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double aDouble,
            String resposta,
            String respostaAcao,
            Atendimento atendimento,
            QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            atendimento.setAtivo(true);
            atendimento.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setIdFormulario(formulario.getIdCodigo());
            atendimento.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimento.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
            // The GUID is reused or created the same way as in the single-answer save. Every
            // option saved for one attendance shares it.
            atendimento.setGUID((atendimento.getGUID() != null) ? atendimento.getGUID() : utilPresenter.getGUID());
            atendimento.setIdAtendimentoCadastro(null);
            atendimento.setIdCargo(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
            atendimento.setIdDiretoria(loadObjectPresenter.getEstrutura().getUsuarioDiretoria(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            atendimento.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
            atendimento.setIdFilial(loadObjectPresenter.getEstrutura().getUsuarioFilial(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            atendimento.setIdJsonRetorno(null);
            atendimento.setIdRegional(loadObjectPresenter.getEstrutura().getUsuarioRegional(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            atendimento.setIdUsuario(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
            atendimento.setStatusBateria(utilPresenter.getBatteryManager());
            atendimento.setStatusRede(utilPresenter.getCheckNetworkStatus().getMensagem());
            // At least two entries are required here too, or the call ends with an error result.
            atendimento.setImeiPrimario(utilPresenter.getJsonArray().get(0).toString());
            atendimento.setImeiSecundario(utilPresenter.getJsonArray().get(1).toString());
            atendimento.setTempo(utilPresenter.getSimpleDateFormatISO());
            atendimento.setNomeEquipamento(utilPresenter.getNomeEquipamento());
            atendimento.setNumeroTelefone(utilPresenter.getNumberPhone());
            atendimento.setTempo(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setVersaoApp(utilPresenter.versionApp().toString());
            atendimento.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimento.setControlador(atendimento.getGUID());
            atendimento.setIdAtendimentoCadastro(atendimento.getIdAtendimentoCadastro());
            if (googleApiHelper.getNLocation().getIsLocation()) {
                atendimento.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                atendimento.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                atendimento.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                atendimento.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                atendimento.setVelocidade(utilPresenter.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {
                atendimento.setLatitude(null);
                atendimento.setLongitude(null);
                atendimento.setPrecisao(null);
                atendimento.setVelocidade(null);
                atendimento.setAltitude(null);
            }
            // The attendance is persisted before the detail is built, since the detail copies its
            // ids.
            atendimento.checkInsert();
            atendimento.update();
            // No lookup happens before this insert, so saving the same option twice yields two
            // rows with the same GUID and question. Those rows also make the single-answer save
            // fail on its unique lookup.
            AtendimentoDetalhe atendimentoDetalhe = new AtendimentoDetalhe();
            atendimentoDetalhe.setAtivo(true);
            atendimentoDetalhe.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            atendimentoDetalhe.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            atendimentoDetalhe.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimentoDetalhe.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimentoDetalhe.setIdFormulario(formulario.getIdCodigo());
            atendimentoDetalhe.setGUID(atendimento.getGUID());
            atendimentoDetalhe.setIdTipoIndicador(this.getIdTipoIndicador());
            atendimentoDetalhe.setIdQuestionario(this.getIdCodigo());
            atendimentoDetalhe.setQuestionario(this.getNome());
            atendimentoDetalhe.setControlador(atendimento.getGUID());
            atendimentoDetalhe.setResposta(resposta);
            atendimentoDetalhe.setIdCodigo(null);
            atendimentoDetalhe.setIdAtendimento(atendimento.getIdAtendimento());
            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            atendimentoDetalhe.setAtendimentoId(atendimento.getId());
            atendimentoDetalhe.setIdAtendimentoCadastro(0);
            atendimentoDetalhe.setLiberado(true);
            // With no criterion, all six criterion fields are stored as null.
            if (questionarioCriterio != null) {
                atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());
            } else {
                atendimentoDetalhe.setIdCriterio(null);
                atendimentoDetalhe.setCriterio(null);
                atendimentoDetalhe.setIdQuestionarioCriterio(null);
                atendimentoDetalhe.setIdTipoCriterio(null);
                atendimentoDetalhe.setCriterioDescricao(null);
                atendimentoDetalhe.setCorreta(null);
            }
            // A numeric answer replaces the text one. For example, 3.0 is stored as "3.0".
            if (aDouble != null) {
                atendimentoDetalhe.setResposta(String.valueOf(aDouble));
            } else {
                atendimentoDetalhe.setResposta(resposta);
            }
            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            atendimentoDetalhe.insert();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

}
