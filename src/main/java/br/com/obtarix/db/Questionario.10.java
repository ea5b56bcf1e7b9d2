package br.com.obtarix.db;

import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Besides being Parcelable, this class builds a readable summary of the answers stored for this
 * questionnaire. Each method reads a different kind of answer record.
 */
public class Questionario implements Parcelable {
    /**
     * Read once when the class loads, so the application's DAO session must already exist by then.
     * Every query below shares this one session.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Summarizes a client's answers to this questionnaire for one area and form. None of the three
     * arguments may be null, because each is dereferenced to build the filters. With no matching
     * answer, isReturn is false, the message is empty and the object is null.
     */
    public TreatmentObtarix answerObject(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Images are fetched up front but are read only as the last fallback, for a record that
        // has no other content.
        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        // Successive where calls in greenDAO are joined with AND, so a row must match all four
        // ids, including getIdCodigo() of this instance.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq((cliente.getIdCodigo())));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = queryBuilder.list();

        if(!avaliacaoClienteQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoClienteQuestionarioList.size(); j++){
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarioList.get(j);
                    // greenDAO caches a to-many list after the first get. Resetting it makes the
                    // next get read the items again from the database, so items saved since then
                    // are included.
                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemList = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                    // Each record contributes only its first available source, in this order:
                    // action answer, answer, items, criterion, then the photo note. A record with
                    // none of them adds nothing.
                    if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoClienteQuestionario.getRespostaAcao());
                    } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                        sb.append(avaliacaoClienteQuestionario.getResposta());
                    } else if (!avaliacaoClienteQuestionarioItemList.isEmpty()) {
                        // Items are joined with a comma and a space, with none after the last one.
                        // For example, three items give "a, b, c".
                        for(int i = 0; i < avaliacaoClienteQuestionarioItemList.size(); i++) {
                            AvaliacaoClienteQuestionarioItem item = avaliacaoClienteQuestionarioItemList.get(i);
                            sb.append(item.getDescricaoItem());
                            if(i != avaliacaoClienteQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoClienteQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoClienteQuestionario.getCriterio());

                        // This separator is added only when the record is not the last one in the
                        // outer list. For example, two records whose criteria are "A" and "B" give
                        // "A, B".
                        if (j != avaliacaoClienteQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        // The note is appended once for each record that reaches this branch,
                        // however many images matched.
                        sb.append("Foto(s) inserida(s).");
                    }
                    // Overwritten on every pass, so the result carries the last record in the
                    // list.
                    treatmentObtarix.setObject(avaliacaoClienteQuestionario);
                }
            // True whenever at least one record matched, even if none of them added text to the
            // message.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Same rules as answerObject, except that both the image query and the answer query are also
     * limited to the controller's GUID.
     */
    public TreatmentObtarix answerObjectController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, Controlador controlador){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq((cliente.getIdCodigo())));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = queryBuilder.list();

        if(!avaliacaoClienteQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoClienteQuestionarioList.size(); j++){
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemList = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                    if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoClienteQuestionario.getRespostaAcao());
                    } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                        sb.append(avaliacaoClienteQuestionario.getResposta());
                    } else if (!avaliacaoClienteQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < avaliacaoClienteQuestionarioItemList.size(); i++) {
                            AvaliacaoClienteQuestionarioItem item = avaliacaoClienteQuestionarioItemList.get(i);
                            sb.append(item.getDescricaoItem());
                            if(i != avaliacaoClienteQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoClienteQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoClienteQuestionario.getCriterio());

                        if (j != avaliacaoClienteQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                    treatmentObtarix.setObject(avaliacaoClienteQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Variant with no client. It reads AvaliacaoQuestionario records and also filters them by the
     * form's own id, while the image query here does not filter by form id.
     */
    public TreatmentObtarix answerObjectController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoQuestionario> avaliacaoQuestionarioList = queryBuilder.list();

        if(!avaliacaoQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoQuestionarioList.size(); j++){
                    AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                    List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemList = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();

                    if (avaliacaoQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoQuestionario.getRespostaAcao());
                    } else if (avaliacaoQuestionario.getResposta() != null) {
                        sb.append(avaliacaoQuestionario.getResposta());
                    } else if (!avaliacaoQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < avaliacaoQuestionarioItemList.size(); i++) {
                            AvaliacaoQuestionarioItem item = avaliacaoQuestionarioItemList.get(i);
                            // Items are shown by their id here, while the client variants show the
                            // item description.
                            sb.append(item.getIdItem());
                            if(i != avaliacaoQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoQuestionario.getCriterio());

                        if (j != avaliacaoQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                    treatmentObtarix.setObject(avaliacaoQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Reads AtendimentoDetalhe rows for a single atendimento. These rows have no item list and
     * there is no image fallback, so a row with no action answer, answer or criterion adds nothing
     * to the message.
     */
    public TreatmentObtarix answerObjectController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // Rows are matched by comparing their own GUID field with the atendimento's GUID.
        queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
        List<AtendimentoDetalhe> avaliacaoQuestionarioList = queryBuilder.list();

        if(!avaliacaoQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoQuestionarioList.size(); j++){
                    AtendimentoDetalhe avaliacaoQuestionario = avaliacaoQuestionarioList.get(j);

                    if (avaliacaoQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoQuestionario.getRespostaAcao());
                    } else if (avaliacaoQuestionario.getResposta() != null) {
                        sb.append(avaliacaoQuestionario.getResposta());
                    } else if(avaliacaoQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoQuestionario.getCriterio());

                        if (j != avaliacaoQuestionarioList.size() - 1)
                            sb.append(", ");

                    }
                    // As in the other variants, the result object ends up being the last row in
                    // the list.
                    treatmentObtarix.setObject(avaliacaoQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Same rules as the controller variant without a client, applied to
     * ProcessoAtividadeQuestionario records. Items are shown by their id.
     */
    public TreatmentObtarix answerObjectLogOPController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioList = queryBuilder.list();

        if(!processoAtividadeQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < processoAtividadeQuestionarioList.size(); j++){
                    ProcessoAtividadeQuestionario processoAtividadeQuestionario = processoAtividadeQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
                    List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemList = processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemList();

                    if (processoAtividadeQuestionario.getRespostaAcao() != null) {
                        sb.append(processoAtividadeQuestionario.getRespostaAcao());
                    } else if (processoAtividadeQuestionario.getResposta() != null) {
                        sb.append(processoAtividadeQuestionario.getResposta());
                    } else if (!processoAtividadeQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < processoAtividadeQuestionarioItemList.size(); i++) {
                            ProcessoAtividadeQuestionarioItem item = processoAtividadeQuestionarioItemList.get(i);
                            sb.append(item.getIdItem());
                            if(i != processoAtividadeQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(processoAtividadeQuestionario.getCriterio() != null) {
                        sb.append(processoAtividadeQuestionario.getCriterio());

                        if (j != processoAtividadeQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                    treatmentObtarix.setObject(processoAtividadeQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }
    
    /**
     * Returns only the summary text for one subordinate, matched by the subordinate's user id.
     * Returns an empty string when no record matches. Items are shown by their id.
     */
    public String answer(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Subordinado subordinado){

        StringBuilder sb = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        // Unlike the other image queries, this one also filters by the form's own id.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoImagem> avaliacaoImagemLists = queryBuilderI.list();

        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoQuestionario> avaliacaoQuestionarioList = queryBuilder.list();

        if(!avaliacaoQuestionarioList.isEmpty()){

                for(int j =0; j < avaliacaoQuestionarioList.size(); j++){
                    AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                    List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemList = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();

                    // Uses the same precedence as the other methods: only the first available
                    // source of each record is appended.
                    if (avaliacaoQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoQuestionario.getRespostaAcao());
                    } else if (avaliacaoQuestionario.getResposta() != null) {
                        sb.append(avaliacaoQuestionario.getResposta());
                    } else if (!avaliacaoQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < avaliacaoQuestionarioItemList.size(); i++) {
                            AvaliacaoQuestionarioItem item = avaliacaoQuestionarioItemList.get(i);
                            sb.append(item.getIdItem());
                            if(i != avaliacaoQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoQuestionario.getCriterio());

                        if (j != avaliacaoQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemLists.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                }
        }

        return sb.toString();
    }

}
