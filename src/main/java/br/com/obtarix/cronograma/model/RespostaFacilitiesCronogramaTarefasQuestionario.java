/*
 * Holds one answer to a questionnaire criterion: a correctness flag, a numeric score, the reply
 * text and an action text. It also stores the id of the parent task record and the questionnaire
 * it belongs to. Gson maps the annotated fields. compareTo orders instances by idQuestionario with
 * larger ids first.
 */
package br.com.obtarix.cronograma.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespostaFacilitiesCronogramaTarefasQuestionario implements Comparable<RespostaFacilitiesCronogramaTarefasQuestionario>  {

    /**
     * Only these first four fields name explicit JSON keys. For example, idCodigo is read and
     * written under the key "Id" rather than its field name.
     */
    @Expose @SerializedName("Ativo")
    Boolean ativo;
    @Expose @SerializedName("DataAtualizacao")
    String  dataAtualizacao;
    @Expose @SerializedName("DataInclusao")
    String  dataInclusao;
    @Expose @SerializedName("Id")
    Integer idCodigo;
    @Expose @SerializedName("")
    Boolean correta;
    @Expose @SerializedName("")
    String GUID;
    @Expose @SerializedName("")
    Integer idCriterio;
    @Expose @SerializedName("")
    String criterio;
    @Expose @SerializedName("")
    Integer idQuestionario;
    /**
     * Links back to the parent task record by id only. Nothing here checks that it matches the
     * parent object holding this answer.
     */
    @Expose @SerializedName("")
    Integer idRespostaFacilitiesCronogramaTarefas;
    @Expose @SerializedName("")
    Integer idTipoIndicador;
    /**
     * Boxed score, null when absent. No range is enforced.
     */
    @Expose @SerializedName("")
    Double nota;
    @Expose @SerializedName("")
    String resposta;
    @Expose @SerializedName("")
    String respostaAcao;

    public RespostaFacilitiesCronogramaTarefasQuestionario() {
    }

    /**
     * Arguments map in declaration order onto the fields. The adjacent Integer ids (idCriterio,
     * idQuestionario, the parent id and idTipoIndicador) can be swapped without a compile error,
     * so the order must be matched exactly.
     */
    public RespostaFacilitiesCronogramaTarefasQuestionario(Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, String GUID, Integer idCriterio, String criterio, Integer idQuestionario, Integer idRespostaFacilitiesCronogramaTarefas, Integer idTipoIndicador, Double nota, String resposta, String respostaAcao) {
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.GUID = GUID;
        this.idCriterio = idCriterio;
        this.criterio = criterio;
        this.idQuestionario = idQuestionario;
        this.idRespostaFacilitiesCronogramaTarefas = idRespostaFacilitiesCronogramaTarefas;
        this.idTipoIndicador = idTipoIndicador;
        this.nota = nota;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getCorreta() {
        return correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdRespostaFacilitiesCronogramaTarefas() {
        return idRespostaFacilitiesCronogramaTarefas;
    }

    public void setIdRespostaFacilitiesCronogramaTarefas(Integer idRespostaFacilitiesCronogramaTarefas) {
        this.idRespostaFacilitiesCronogramaTarefas = idRespostaFacilitiesCronogramaTarefas;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public String getRespostaAcao() {
        return respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    /**
     * Compares only idQuestionario and ignores every other field. Calling it with a null argument
     * throws NullPointerException, because the argument's getter is called first.
     */
    @Override
    public int compareTo(RespostaFacilitiesCronogramaTarefasQuestionario o) {
        // Both ids must be non-null to compare. If either is null, the pair counts as equal and
        // the method returns 0.
        if ( (o.getIdQuestionario()!=null) && (getIdQuestionario()!=null)) {
            // The operands are reversed (o before this), which flips the natural Integer order.
            // For example, this id 3 against o id 5 gives 5.compareTo(3), a positive result, so
            // this sorts after o and larger ids come first.
            return o.getIdQuestionario().compareTo(getIdQuestionario());
        }
        // Reached only when one or both ids are null. Such elements do not compare as greater or
        // smaller than any other.
        return 0;
    }

}
