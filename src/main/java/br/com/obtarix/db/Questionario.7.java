package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Parcelable entity that also holds the save helpers for questionnaire answers. Each helper
 * returns a TreatmentObtarix instead of throwing.
 */
public class Questionario implements Parcelable {

    /**
     * Static, so it is read once when the class loads and shared by every instance. The
     * application's DaoSession must exist before Questionario is first touched.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Upserts one answer for a subordinate. It finds or creates the Avaliacao for the area type
     * and subordinate, then finds or creates the AvaliacaoQuestionario keyed by subordinate,
     * questionnaire, form, form type and area type. Any exception, including a null argument,
     * comes back as isReturn true with a message.
     */
    public TreatmentObtarix saveAvaliacaoQuestionario(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, Subordinado subordinado,
                                                    AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer tipoFormulario, Questionario questionario,
                                                    QuestionarioCriterio questionarioCriterio, String resposta, String respostaAcao) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // This cleanup runs first and only when a criterion is chosen. If it throws, nothing
            // below is written.
            if (questionarioCriterio != null) {
                questionarioCriterio.deleteAvaliacaoImagemNotEqualsCriterio(areaFuncionalidade, formulario, subordinado);
            }

            QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            // greenDAO's unique() returns null for no match and throws when more than one row
            // matches. Duplicate evaluations therefore end in the catch block.
            Avaliacao avaliacao = queryBuilderA.unique();

            if (avaliacao == null) {

                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                // Executor id and role come from the logged-in user. Directorate, regional and
                // branch below come from the evaluated subordinate.
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado.getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado.getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado.getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                // A newly created evaluation always starts in INICIADO.
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(subordinado.getIdUsuario());
                avaliacao.setIdAvaliado(subordinado.getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(subordinado.getIdCargo());

                // Inserting assigns the local row id, which the answer row reads through
                // avaliacao.getId(). The insert must stay before that read.
                avaliacao.insert();

            }

            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();

            if (avaliacaoQuestionario == null) {

                avaliacaoQuestionario = new AvaliacaoQuestionario();
                // The child is tied to its parent through AvaliacaoId, set below, and not through
                // IdAvaliacao.
                avaliacaoQuestionario.setIdAvaliacao(null);
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The answer row reuses the parent evaluation's GUID instead of drawing a new one.
                avaliacaoQuestionario.setGUID(avaliacao.getGUID());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);

                // With no criterion, a new row is saved with its criterion, score and correctness
                // fields unset.
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());

                avaliacaoQuestionario.insert();

            } else {

                // Existing row: the answer text is overwritten. Without a criterion, the
                // previously stored criterion fields are kept as they were.
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);

                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // Any observation on the answer is cleared on every save.
                avaliacaoQuestionario.setObservacao("");

                avaliacaoQuestionario.update();
                avaliacaoQuestionario.refresh();

            }

            // Runs for both a found and a freshly inserted evaluation.
            avaliacao.update();
            avaliacao.refresh();

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Client variant of the upsert. When subordinado is null, the evaluation is matched by area
     * type alone, and the hierarchy ids and evaluated person come from the logged-in user.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioCliente(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, Subordinado subordinado, Cliente cliente,
                                                           AreaFuncionalidade areaFuncionalidade, Integer tipoFormulario, Formulario formulario,
                                                           Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta, String respostaAcao) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            Avaliacao avaliacao;
            // The subordinate is part of the key only when one is given. Without it, at most one
            // evaluation per area type may exist or unique() throws.
            if (subordinado != null) {
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                        .unique();
            } else {
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()))
                        .unique();
            }

            if (avaliacao == null) {

                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // Without a subordinate, directorate, regional and branch are resolved for the
                // logged-in user instead.
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setObservacao("");
                // Without a subordinate, the logged-in user is recorded as the one evaluated.
                avaliacao.setIdAvaliado(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdCargoAvaliado(subordinado != null ? subordinado.getIdCargo() : presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.insert();

            }

            AvaliacaoCliente avaliacaoCliente = null;
            // The client evaluation is looked up with the same subordinate-or-not rule as the
            // evaluation above.
            if (subordinado != null) {
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                        .unique();
            } else {
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                        .unique();
            }

            // The answer row is keyed by area type, subordinate, client, the tipoFormulario
            // argument and the questionnaire. The form id itself is not part of the key.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // This path stores 0 here. The link to the client evaluation goes through the
                // local AvaliacaoClienteId.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                // Each client answer row gets its own new GUID, unlike the non-client answer,
                // which shares the evaluation's GUID.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Stored as null when there is no subordinate.
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

            } else {

                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);


                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(questionarioCriterio.getPontuacao());
                }

                avaliacaoClienteQuestionario.update();

            }

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;

    }

    /**
     * Always inserts a new row and never looks up an existing one. Each call adds one row per
     * chosen option, and repeating a call with the same criterion adds another row. subordinado,
     * avaliacaoCliente and questionarioCriterio are all dereferenced, so a null one is reported as
     * an error.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioMultiplaEscolha(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, Subordinado subordinado, Cliente cliente, AvaliacaoCliente avaliacaoCliente,
                                                                          AreaFuncionalidade areaFuncionalidade, Integer tipoFormulario, Formulario formulario, Questionario questionario,
                                                                          QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            // The server-side code and the local row id of the client evaluation are both stored
            // here.
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(tipoFormulario);
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
            // Only the criterion id and text are recorded. No answer text, score or correctness is
            // set on this path.
            avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
            avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;

    }

}
