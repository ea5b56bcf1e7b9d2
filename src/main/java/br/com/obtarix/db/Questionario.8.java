package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Question entity. Its save methods write evaluation answers through the shared greenDAO session
 * and report failures in a TreatmentObtarix rather than throwing.
 */
public class Questionario implements Parcelable {
    /**
     * This is static, so all instances share it, and it is read from ObtarixApplication once, when
     * the class is initialised. If the session is still null at that moment, it stays null.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Records one multiple-choice answer: it finds or creates the parent Avaliacao, then adds an
     * AvaliacaoQuestionario for the chosen criterio. It never throws; the outcome is in the
     * returned TreatmentObtarix.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioMultiplaEscolha(UtilPresenter utilPresenter,
                                                                   LoadObjectPresenter estrutura,
                                                                   Subordinado subordinado,
                                                                   AreaFuncionalidade areaFuncionalidade,
                                                                   Integer idTipoFormulario,
                                                                   Formulario formulario,
                                                                   Questionario perguntaMultiplaEscolha,
                                                                   QuestionarioCriterio criterio)  {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        Avaliacao avaliacao;
        try  {
            if (subordinado != null) {
                // unique() throws when more than one row matches. Like every other exception in
                // this block, that ends in the catch and comes back as a failed TreatmentObtarix
                // instead of propagating.
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder().where(
                        AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                        AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario())
                ).unique();
            } else {
                // Without a subordinate only the type is matched, so an existing Avaliacao of that
                // type is reused whatever its subordinate.
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder().where(
                        AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())
                ).unique();
            }

            // An Avaliacao is created once per type (and per subordinate when one is given). Later
            // calls reuse it and only add question rows.
            if (avaliacao == null ) {
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setGUID(utilPresenter.getGUID());
                avaliacao.setIdCargoExecutor(estrutura.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // Diretoria, regional and filial come from the subordinate when one is given,
                // otherwise from the logged-in user. A lookup that returns null throws here and is
                // reported through the catch.
                avaliacao.setIdDiretoria(estrutura.getEstrutura().getUsuarioDiretoria((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario())).getIdDiretoria());
                avaliacao.setIdRegional(estrutura.getEstrutura().getUsuarioRegional((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario())).getIdRegional());
                avaliacao.setIdFilial(estrutura.getEstrutura().getUsuarioFilial((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario())).getIdFilial());
                avaliacao.setIdExecutor(estrutura.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(estrutura.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(utilPresenter.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(estrutura.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado((subordinado != null ? subordinado.getIdUsuario() : null));
                // Without a subordinate, the logged-in user is the one evaluated.
                avaliacao.setIdAvaliado((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario()));
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado((subordinado != null ? subordinado.getIdCargo() : estrutura.getEstrutura().getUsuarioLogado().getIdCargo()));
                avaliacao.insert();
            }

            // A new question row is inserted on every call. Earlier rows for the same question are
            // not looked up or replaced.
            AvaliacaoQuestionario avaliacaoPergunta = new AvaliacaoQuestionario();

            // For an Avaliacao created just above, IdCodigo was set to null, so this copies null.
            avaliacaoPergunta.setIdAvaliacao(avaliacao.getIdCodigo());

            avaliacaoPergunta.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoPergunta.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoPergunta.setObservacao("");
            avaliacaoPergunta.setGUID(utilPresenter.getGUID());
            // This reads the local key that insert() above filled in for a new Avaliacao, so that
            // insert has to stay before this line.
            avaliacaoPergunta.setAvaliacaoId(avaliacao.getId());
            avaliacaoPergunta.setIdQuestionario(perguntaMultiplaEscolha.getIdCodigo());
            avaliacaoPergunta.setIdCriterio(criterio.getIdCriterio());
            avaliacaoPergunta.setCriterio(criterio.getCriterio());
            avaliacaoPergunta.setIdSubordinado((subordinado != null ? subordinado.getIdUsuario() : null));
            avaliacaoPergunta.insert();

            // isReturn false with an empty message marks success. True carries the text built by
            // isEmptyMsg from the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }

        return treatmentObtarix;
    }

    /**
     * Stores a client-specific multiple-choice selection: one AvaliacaoClienteQuestionario per
     * form type, question, area, subordinate and client, plus one item row per call. Any failure,
     * including a null argument, is reported in the returned TreatmentObtarix.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioItemMultiplaEscolha(UtilPresenter utilPresenter,
                                                                         AvaliacaoCliente avaliacaoCliente,
                                                                         AreaFuncionalidade areaFuncionalidade,
                                                                         Subordinado subordinado,
                                                                         Formulario qUery,
                                                                         Cliente cliente,
                                                                         String resposta,
                                                                         String respostaAcao,
                                                                         Questionario questionario,
                                                                         QuestionarioCriterio criterio,
                                                                         QuestionarioItem item)  {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();

            QueryBuilder<AvaliacaoClienteQuestionario> qbavaliacaoClienteQuestionario = avaliacaoClienteQuestionarioDao.queryBuilder();

            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(qUery.getIdTipoFormulario()));
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            // A null subordinado throws here, so this method has no subordinate-less case, unlike
            // saveAvaliacaoQuestionarioMultiplaEscolha.
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            AvaliacaoClienteQuestionario avaliacaoQuestionario = qbavaliacaoClienteQuestionario.unique();

            if (avaliacaoQuestionario == null)  {
                avaliacaoQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(qUery.getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(qUery.getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(utilPresenter.getGUID());
                avaliacaoQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                avaliacaoQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setNota(criterio.getPontuacao());
                avaliacaoQuestionario.setCorreta(criterio.getCorreta());
                avaliacaoQuestionario.insertOrReplace();
            } else {
                // On an existing row only the question, the answers and, when criterio is given,
                // criterio and score change. Dates, Correta and the parent links keep their first
                // values.
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                if (criterio != null) {
                    avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoQuestionario.setNota(criterio.getPontuacao());
                }
                avaliacaoQuestionario.update();
            }

            // Each call inserts another item row and removes none, so the answer keeps every item
            // selected across calls.
            AvaliacaoClienteQuestionarioItem avaliacaoItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoItem.setAtivo(true);
            avaliacaoItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setIdCodigo(null);
            avaliacaoItem.setIdItem(item.getIdItem());
            avaliacaoItem.setDescricaoItem(item.getItem());
            avaliacaoItem.setNomeItem(item.getItem());
            avaliacaoItem.setIdCriterio(criterio.getIdCriterio());
            avaliacaoItem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoItem.setIdSubordinado(subordinado.getIdUsuario());
            avaliacaoItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoItem.setIdTipoFormulario(qUery.getIdTipoFormulario());
            // The answer row has a local id at this point, either from the lookup or from
            // insertOrReplace above.
            avaliacaoItem.setAvaliacaoClienteQuestionarioId(avaliacaoQuestionario.getId());
            avaliacaoItem.insert();
            avaliacaoItem.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }

        return treatmentObtarix;
    }

    /**
     * Same flow as the client variant, but for an AvaliacaoQuestionario under the given Avaliacao,
     * keyed by subordinate, question, form type and area.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioItemMultiplaEscolha(UtilPresenter utilPresenter,
                                                                         AvaliacaoCliente avaliacaoCliente,
                                                                         AreaFuncionalidade areaFuncionalidade,
                                                                         Subordinado subordinado,
                                                                         Avaliacao avaliacao,
                                                                         Formulario qUery,
                                                                         Integer tipoFormulario,
                                                                         String resposta,
                                                                         String respostaAcao,
                                                                         Questionario questionario,
                                                                         QuestionarioCriterio criterio,
                                                                         QuestionarioItem item)  {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // The Avaliacao is not part of this lookup, so a row for the same subordinate,
            // question, form type and area is reused whichever Avaliacao it was first written
            // under.
            QueryBuilder<AvaliacaoQuestionario> qbavaliacaoQuestionario = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();

            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario));
            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            AvaliacaoQuestionario avaliacaoQuestionario = qbavaliacaoQuestionario.unique();

            if (avaliacaoQuestionario == null)  {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setIdAvaliacao(null);
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The new row shares the parent's GUID instead of taking a fresh one as in
                // saveAvaliacaoQuestionarioMultiplaEscolha.
                avaliacaoQuestionario.setGUID(avaliacao.getGUID());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                if (criterio != null) {
                    avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoQuestionario.setNota(criterio.getPontuacao());
                    avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoQuestionario.setCorreta(criterio.getCorreta());
                }
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.insert();
            } else {
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                if (criterio != null) {
                    avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoQuestionario.setNota(criterio.getPontuacao());
                }
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.update();
                // This reloads the row from the database after the update.
                avaliacaoQuestionario.refresh();
            }

            AvaliacaoQuestionarioItem avaliacaoItem = new AvaliacaoQuestionarioItem();
            avaliacaoItem.setAtivo(true);
            avaliacaoItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setIdCodigo(null);
            avaliacaoItem.setIdItem(item.getIdItem());
            avaliacaoItem.setIdCriterio(criterio.getIdCriterio());
            avaliacaoItem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoItem.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            // The item row stores no subordinate; it reaches one through AvaliacaoQuestionarioId.
            avaliacaoItem.setIdSubordinado(null);
            avaliacaoItem.setIdTipoFormulario(qUery.getIdTipoFormulario());
            // The answer row has a local id here, either from the lookup or from insert() above.
            avaliacaoItem.setAvaliacaoQuestionarioId(avaliacaoQuestionario.getId());
            avaliacaoItem.insertOrReplace();
            avaliacaoItem.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }

        return treatmentObtarix;
    }

    // Builds the display text of the answers given to this question for the client
    public String answer(AreaFuncionalidade areaFuncionalidade, Formulario qUery, Cliente cliente, Subordinado subordinado) {
        StringBuilder ret = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> qbAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(qUery.getIdTipoFormulario()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        // The image list is used only in the last fallback, for a row with no action, answer,
        // items or criterio.
        List<AvaliacaoImagem> listAvaliacaoImagem  = qbAvaliacaoImagem.list();

        QueryBuilder<AvaliacaoClienteQuestionario> qbAvaliacaoCliente = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(qUery.getIdTipoFormulario()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> lstAvaliacaoClienteQuestionario = qbAvaliacaoCliente.list();

        // With no matching answer rows the result is an empty string, even when images exist.
        if (!lstAvaliacaoClienteQuestionario.isEmpty()) {

            for (int i = 0; i < lstAvaliacaoClienteQuestionario.size(); i++) {
                AvaliacaoClienteQuestionario q = lstAvaliacaoClienteQuestionario.get(i);
                // greenDAO caches a to-many list on the entity after first access. Resetting it
                // makes the getter below query again, so items inserted by the save methods since
                // the last read are included.
                q.resetAvaliacaoClienteQuestionarioItemList();
                List<AvaliacaoClienteQuestionarioItem> lstItem = q.getAvaliacaoClienteQuestionarioItemList();

                // Each answer row contributes one source, in this order: respostaAcao, then
                // resposta, then its item descriptions, then the criterio text, then a photo
                // notice. A non-null empty string still wins and adds nothing.
                if (q.getRespostaAcao() != null) {
                    ret.append(q.getRespostaAcao());
                } else {

                    if (q.getResposta() != null) {
                        ret.append(q.getResposta());
                    } else {

                        if (!lstItem.isEmpty()) {
                            // Items are joined with ", " and get no trailing separator, so items
                            // "X" and "Y" give "X, Y".
                            for (int s = 0; s < lstItem.size(); s++) {
                                AvaliacaoClienteQuestionarioItem item = lstItem.get(s);
                                ret.append(item.getDescricaoItem());
                                if (s != lstItem.size() - 1) {
                                    ret.append(", ");
                                }
                            }
                        } else {
                            if (q.getCriterio() != null) {

                                ret.append(q.getCriterio());
                                // Here the separator goes between rows rather than between items,
                                // so rows with criterio "A" and "B" give "A, B". The text branches
                                // above add no separator between rows.
                                if (i != lstAvaliacaoClienteQuestionario.size() - 1) {
                                    ret.append(", ");
                                }
                            } else {
                                if (!listAvaliacaoImagem.isEmpty()) {
                                    // This is appended once for each such row when any image
                                    // matches the same form type, area, client, subordinate and
                                    // question.
                                    ret.append("Foto(s) inserida(s).");
                                }
                            }

                        }
                    }
                }

            }
        }
        return ret.toString();
    }

}
