package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * One session shared by all instances. It is read once, when the class is initialized, from
     * the application object.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Builds a summary of the detail rows saved for this questionnaire under one area, form and
     * controller GUID. The atendimento argument is not used in the filter.
     */
    public TreatmentObtarix answerFastController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento, Controlador controlador){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();
        StringBuilder followUp = new StringBuilder();
        if(! atendimentoDetalhes.isEmpty()){
            for (int k = 0; k < atendimentoDetalhes.size(); k++){
                AtendimentoDetalhe atendimentoDetalhe = atendimentoDetalhes.get(k);
                if((atendimentoDetalhe.getRespostaAcao() != null) ){
                            followUp.append((atendimentoDetalhe.getRespostaAcao()));
                }
                else{
                    if((atendimentoDetalhe.getResposta() != null)){
                        followUp.append(atendimentoDetalhe.getResposta());
                    }
                    else{
                        if(atendimentoDetalhe.getCriterio() != null){
                            followUp.append(atendimentoDetalhe.getCriterio());

                                if(k != (atendimentoDetalhes.size() - 1)){
                                    followUp.append(", ");
                                }
                        }
                    }
                }
                // This is overwritten on every pass, so the result object ends up holding the last
                // matching row.
                treatmentObtarix.setObject(atendimentoDetalhe);
            }
            // This is true whenever any row matched, even if none of them had a value and the
            // message is empty.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(followUp.toString());
        }
        else{
            // No matching rows means a null object, a false flag and an empty message.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }
        return treatmentObtarix;
    }
    /**
     * Unlike getAvaliacaoImagemByClienteCodigoControlador, this does not filter by form id or
     * controller. Images from any form of the same type therefore count.
     */
    public TreatmentObtarix getRespostaImagem(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        StringBuilder mensagemRetornoEmpreiteira = new StringBuilder();

        List<AvaliacaoImagem> avaliacaoImagems = daoSession.getAvaliacaoImagemDao().queryBuilder()
                .where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoImagemDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()),
                        AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto)).list();

        // Any number of matching images, one or more, gives the same message.
        if(! avaliacaoImagems.isEmpty()){
            mensagemRetornoEmpreiteira.append("Foto(s) inserida(s).");
        }
        else{
            mensagemRetornoEmpreiteira.append("Selecione");
        }
        treatmentObtarix.setMensagem(mensagemRetornoEmpreiteira.toString());
        // The return flag is always false here. Callers can only tell whether photos exist from
        // the message text.
        treatmentObtarix.setIsReturn(false);
        return treatmentObtarix;
    }
    /**
     * True when at least one image matches the five keys. idProduto is compared with the image's
     * IdCodigo. The result is never null.
     */
    public Boolean getAvaliacaoImagemId(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto){
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        return !avaliacaoImagems.isEmpty();
    }
    /**
     * This is the narrowest image check. It adds the form id and the controller GUID to the keys
     * used by getAvaliacaoImagemId.
     */
    public Boolean getAvaliacaoImagemByClienteCodigoControlador(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idProduto, Controlador controlador){
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        return !avaliacaoImagems.isEmpty();
    }
    /**
     * Collects the answers linked to each matching image into one comma-separated string. No
     * matching images gives "".
     */
    public String getRespostaImagemPorIdCodigoCriterio(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idProduto){
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        StringBuilder contextoRetorno = new StringBuilder();
        List<String> verificacao = new ArrayList<>();
        for (int j = 0; j < avaliacaoImagems.size(); j++) {

            AvaliacaoImagem avaliacaoImagem = avaliacaoImagems.get(j);

            // One extra query runs per image, matching the answer rows with the same keys as the
            // image plus its criterion id.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderAvaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(avaliacaoImagem.getIdTipoAreaFuncionalidade()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(avaliacaoImagem.getIdTipoFormulario()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoImagem.getIdCliente()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(avaliacaoImagem.getIdQuestionario()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(avaliacaoImagem.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(avaliacaoImagem.getIdCriterio()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderAvaliacaoClienteQuestionario.list();

            if (avaliacaoClienteQuestionarios.isEmpty() == false) {

                for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

                    if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        contextoRetorno.append((avaliacaoClienteQuestionario.getRespostaAcao()));
                    } else {
                        if (avaliacaoClienteQuestionario.getResposta() != null) {
                            contextoRetorno.append(avaliacaoClienteQuestionario.getResposta());
                        } else {

                            if (avaliacaoClienteQuestionario.getCriterio() != null) {

                                // Criteria are deduplicated by equals across every image in this
                                // call, so a criterion repeated on a second image is not appended
                                // again. RespostaAcao and Resposta are never deduplicated.
                                if(verificacao.contains(avaliacaoClienteQuestionario.getCriterio()) == false){
                                    verificacao.add(avaliacaoClienteQuestionario.getCriterio());
                                    contextoRetorno.append(avaliacaoClienteQuestionario.getCriterio());
                                }



                                if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
                                    contextoRetorno.append(", ");
                                }

                            }
                        }
                    }

                }
            }

            // The separator between images is added after every image except the last, whether or
            // not that image produced any text.
            if (j != (avaliacaoImagems.size() - 1)) {
                contextoRetorno.append(", ");
            }
        }
        return contextoRetorno.toString();
    }

    /*
     *  Entrega os itens adicionados referente a um questionário
     */
    public TreatmentObtarix getRespostaAcao(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionariosItem = queryBuilder.list();
        StringBuilder mensagemRetorno = new StringBuilder();
        if(! avaliacaoClienteQuestionariosItem.isEmpty()){

            // The message starts with the row count. For example, 3 matching items give "3 iten(s)
            // inserido(s)". The result object is always null.
            mensagemRetorno.append(avaliacaoClienteQuestionariosItem.size());
            mensagemRetorno.append(" iten(s) inserido(s)");
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(mensagemRetorno.toString());
        }
        else{
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("Não há iten(s) inserido(s)");
        }
        return treatmentObtarix;
    }
    /**
     * Joins the Resposta of every matching item with UtilPresenter.LINE between entries and none
     * after the last. No matching items gives "".
     */
    public String getRespostaDataAcaoSimples(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario){
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarios = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < avaliacaoClienteQuestionarios.size(); j++) {
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(j);
            stringBuilder.append(avaliacaoClienteQuestionario.getResposta());
            if(j != (avaliacaoClienteQuestionarios.size() - 1)){
                stringBuilder.append(UtilPresenter.LINE);
            }
        }

        return stringBuilder.toString();
    }

    /*
     *  Junta as respostas de ação do questionário, uma por linha
     */
    public String getRespostaMultiplosContatoEscola(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario){
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < avaliacaoClienteQuestionarios.size(); j++) {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(j);
            stringBuilder.append(avaliacaoClienteQuestionario.getRespostaAcao());

                if(j != (avaliacaoClienteQuestionarios.size() - 1)){
                    stringBuilder.append(UtilPresenter.LINE);
                }
            }

        // No matching rows gives "".
        return stringBuilder.toString();
    }


    /**
     * Values are concatenated with no separator. For example, "A" and "B" give "AB". Use
     * getRespostaMultiplosContatoEscola for one value per line.
     */
    public String getRespostaContatoEscola(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario){

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < avaliacaoClienteQuestionarios.size(); j++) {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(j);
            stringBuilder.append(avaliacaoClienteQuestionario.getRespostaAcao());
        }

        return stringBuilder.toString();
    }

    /*
     *  Entrega os itens adicionados referente a um questionário
     */
    public TreatmentObtarix getRespostaAcaoIdCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer idProduto){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionariosItem = queryBuilder.list();

        StringBuilder mensagemRetorno = new StringBuilder();

        if(! avaliacaoClienteQuestionariosItem.isEmpty()){
            mensagemRetorno.append(avaliacaoClienteQuestionariosItem.size());
            mensagemRetorno.append(" iten(s) inserido(s)");
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(mensagemRetorno.toString());
        }
        else{
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("Não há iten(s) inserido(s)");
        }
        return treatmentObtarix;
    }


}
