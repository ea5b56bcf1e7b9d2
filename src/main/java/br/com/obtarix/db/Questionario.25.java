package br.com.obtarix.db;

import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * Static, so one session is shared by all instances. It is read once when the class
     * initializes, which means the application must have created its session before this class is
     * first touched.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Inserts a new multiple-choice answer row on every call, with no lookup of an existing one.
     * Any exception is caught and the method returns normally, so the caller cannot tell whether
     * the row was written.
     */
    public void saveRelatorioQuestionarioMultiplaEscolha(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, KeyValuePair<String, String> keyValuePair, QuestionarioCriterio questionarioCriterio) {
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;

        try {
            avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            // Each timestamp comes from its own call, so the three values can differ if the clock
            // ticks between calls.
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
            avaliacaoClienteQuestionario.setQuestionario(getNome());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            // The pair's key is stored as the answer and its value as the answer action.
            avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
            avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());

            // Without a criterion, the id and text are written as null explicitly rather than left
            // at their defaults.
            if (questionarioCriterio != null) {
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            } else {
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
            }

            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

        } catch (Exception e) {

        }
    }

    /**
     * Builds display text from every stored answer of this questionnaire for the given route user
     * and client. It returns an empty string when no row matches.
     */
    public String getRotaClienteQuestionarioResposta(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        StringBuilder sbResposta = new StringBuilder();
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta;
        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderQ;
        List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostas;

        queryBuilderQ = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        rotaClienteQuestionarioRespostas = queryBuilderQ.list();


        if (!rotaClienteQuestionarioRespostas.isEmpty()) {
            for (int i = 0; i < rotaClienteQuestionarioRespostas.size(); i++) {
                rotaClienteQuestionarioResposta = rotaClienteQuestionarioRespostas.get(i);

                // Per row, the answer text takes precedence, and the criterion text is used only
                // when the answer is null. A row with both null adds nothing. The ", " separator
                // follows criterion text only, and never follows the last row.
                if (rotaClienteQuestionarioResposta.getResposta() != null) {
                    sbResposta.append(rotaClienteQuestionarioResposta.getResposta());
                } else if (rotaClienteQuestionarioResposta.getCriterio() != null) {
                    sbResposta.append(rotaClienteQuestionarioResposta.getCriterio());

                    if (i != rotaClienteQuestionarioRespostas.size() - 1) {
                        sbResposta.append(", ");
                    }
                }
            }
        }

        return sbResposta.toString();
    }

    /**
     * Upsert of the single answer row for this questionnaire, keyed by area type, form type, form,
     * client, route user and questionnaire id. On success it returns isReturn false with an empty
     * message. On any exception it returns isReturn true with the message from isEmptyMsg, and
     * nothing is rethrown.
     */
    public TreatmentObtarix saveRotaClienteQuestionarioResposta(
            UtilPresenter presenterUtil,
            LoadObjectPresenter loadObjectPresenter,
            GoogleApiHelper googleApiHelper, AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double valorAreaResposta, String respostaDinamica,
            RotaUsuario rotaUsuario,
            RotaCliente rotaCliente,
            RotaClienteResposta rotaClienteResposta, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta;

        try {
            QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderC = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // greenDAO's unique() throws when more than one row matches. The multiple-choice save
            // below inserts rows with these same six keys, so once a questionnaire holds two or
            // more of them this lookup fails and the method reports an error. It does not update
            // any of them.
            rotaClienteQuestionarioResposta = queryBuilderC.unique();

            if (rotaClienteQuestionarioResposta == null) {
                rotaClienteQuestionarioResposta = new RotaClienteQuestionarioResposta();
                rotaClienteQuestionarioResposta.setAtivo(true);
                rotaClienteQuestionarioResposta.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                rotaClienteQuestionarioResposta.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                rotaClienteQuestionarioResposta.setQuestionario(getNome());

                rotaClienteQuestionarioResposta.setIdQuestionario(getIdCodigo());
                rotaClienteQuestionarioResposta.setIdRotaClienteResposta(rotaCliente.getIdCliente());
                rotaClienteQuestionarioResposta.setIdTipoIndicador(getIdTipoIndicador());
                rotaClienteQuestionarioResposta.setIdRota(rotaUsuario.getIdCodigo());
                rotaClienteQuestionarioResposta.setIdRotaResposta(0);
                // A numeric answer wins over the free-text one and is stored through
                // Double.toString. For example, 12.5 becomes "12.5" and 3.0 becomes "3.0". When
                // both are null, the answer is stored as null.
                rotaClienteQuestionarioResposta.setResposta(valorAreaResposta != null ? valorAreaResposta.toString() : respostaDinamica);

                // With no criterion, the score and correctness flag are cleared to null along with
                // the criterion id and text.
                if (questionarioCriterio != null) {
                    rotaClienteQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
                    rotaClienteQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
                    rotaClienteQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
                    rotaClienteQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    rotaClienteQuestionarioResposta.setCriterio(null);
                    rotaClienteQuestionarioResposta.setIdCriterio(null);
                    rotaClienteQuestionarioResposta.setNota(null);
                    rotaClienteQuestionarioResposta.setCorreta(null);
                }

                rotaClienteQuestionarioResposta.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                rotaClienteQuestionarioResposta.setIdTipoFormulario(formulario.getIdTipoFormulario());
                rotaClienteQuestionarioResposta.setIdFormulario(formulario.getIdCodigo());
                rotaClienteQuestionarioResposta.setIdCliente(rotaCliente.getIdCliente());
                rotaClienteQuestionarioResposta.setIdRotaUsuario(rotaUsuario.getIdUsuario());
                rotaClienteQuestionarioResposta.setGUID(rotaClienteResposta.getGUID());
                rotaClienteQuestionarioResposta.setRotaClienteRespostaId(rotaClienteResposta.getId());
                rotaClienteQuestionarioResposta.insert();
            } else {
                if (questionarioCriterio != null) {
                    rotaClienteQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
                    rotaClienteQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
                    rotaClienteQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
                    rotaClienteQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    rotaClienteQuestionarioResposta.setCriterio(null);
                    rotaClienteQuestionarioResposta.setIdCriterio(null);
                    rotaClienteQuestionarioResposta.setNota(null);
                    rotaClienteQuestionarioResposta.setCorreta(null);
                }

                rotaClienteQuestionarioResposta.setIdTipoIndicador(getIdTipoIndicador());
                rotaClienteQuestionarioResposta.setResposta(valorAreaResposta != null ? valorAreaResposta.toString() : respostaDinamica);
                rotaClienteQuestionarioResposta.update();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Returns "-" when no image row matches and a fixed message otherwise, whatever the number of
     * rows. The image's IdCodigo is matched against the route user's code, not the user id.
     */
    public String getRotaImagemResposta(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        QueryBuilder<RotaImagemResposta> queryBuilderI = daoSession.getRotaImagemRespostaDao().queryBuilder();
        List<RotaImagemResposta> rotaImagemRespostas;

        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(rotaUsuario.getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(rotaCliente.getIdCliente()));
        rotaImagemRespostas = queryBuilderI.list();

        return rotaImagemRespostas.isEmpty() ? "-" : "Imagen(s) Inserida(s).";
    }

    public String getRotaImagemRespostaAssinatura(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {

        try {
            QueryBuilder<RotaImagemResposta> queryBuilderI = daoSession.getRotaImagemRespostaDao().queryBuilder();
            RotaImagemResposta rotaImagemResposta;

            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(rotaUsuario.getIdCodigo()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(rotaCliente.getIdCliente()));
            // Returns null when no row matches. It also returns null when more than one matches,
            // because unique() then throws and the catch below falls through to the final return.
            rotaImagemResposta = queryBuilderI.unique();

            return rotaImagemResposta != null ? rotaImagemResposta.getBase64() : null;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Always inserts a new row, one per call, with the same keys the upsert above looks up. Saving
     * the same criterion twice stores it twice, because no existing row is checked or removed
     * here.
     */
    public TreatmentObtarix saveRotaClienteQuestionarioRespostaMultiplaEscolha(
            UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Double valorAreaResposta, String respostaDinamica,
            RotaUsuario rotaUsuario,
            RotaCliente rotaCliente,
            RotaClienteResposta rotaClienteResposta, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta;

        try {
            rotaClienteQuestionarioResposta = new RotaClienteQuestionarioResposta();
            rotaClienteQuestionarioResposta.setAtivo(true);
            rotaClienteQuestionarioResposta.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setQuestionario(getNome());

            rotaClienteQuestionarioResposta.setIdQuestionario(getIdCodigo());
            rotaClienteQuestionarioResposta.setIdRotaClienteResposta(rotaCliente.getIdCliente());
            rotaClienteQuestionarioResposta.setIdTipoIndicador(getIdTipoIndicador());
            rotaClienteQuestionarioResposta.setIdRota(rotaUsuario.getIdCodigo());
            rotaClienteQuestionarioResposta.setIdRotaResposta(0);
            // Same precedence as the upsert: a non-null numeric answer is stored as its
            // Double.toString text, otherwise the free-text answer is stored.
            rotaClienteQuestionarioResposta.setResposta(valorAreaResposta != null ? valorAreaResposta.toString() : respostaDinamica);

            if (questionarioCriterio != null) {
                rotaClienteQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
                rotaClienteQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
                rotaClienteQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
                rotaClienteQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
            } else {
                rotaClienteQuestionarioResposta.setCriterio(null);
                rotaClienteQuestionarioResposta.setIdCriterio(null);
                rotaClienteQuestionarioResposta.setNota(null);
                rotaClienteQuestionarioResposta.setCorreta(null);
            }

            rotaClienteQuestionarioResposta.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            rotaClienteQuestionarioResposta.setIdTipoFormulario(formulario.getIdTipoFormulario());
            rotaClienteQuestionarioResposta.setIdFormulario(formulario.getIdCodigo());
            rotaClienteQuestionarioResposta.setIdCliente(rotaCliente.getIdCliente());
            rotaClienteQuestionarioResposta.setIdRotaUsuario(rotaUsuario.getIdUsuario());
            rotaClienteQuestionarioResposta.setGUID(rotaClienteResposta.getGUID());
            rotaClienteQuestionarioResposta.setRotaClienteRespostaId(rotaClienteResposta.getId());
            rotaClienteQuestionarioResposta.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }
}
