/*
 * Holds one item record of an AvaliacaoFacilitiesQuestionario (criterion, item and resposta) as a
 * plain bean with three constructors and a getter and setter per field. It has no DAO, no JSON
 * annotations and no logic of its own, so every value, null included, is stored and returned
 * exactly as given.
 */
package br.com.obtarix.db;

public class AvaliacaoFacilitiesQuestionarioItem {

    /**
     * Local key, kept apart from idCodigo; all fields are boxed types, so each may be null, this
     * one included before the row is stored.
     */
    private Long id;
    private Boolean ativo;
    private String dataAtualizacao;
    private String dataInclusao;
    private Integer idCodigo;
    private String GUID;
    /**
     * This Integer and the Long avaliacaoFacilitiesQuestionarioId are set independently, and
     * nothing in the class keeps them in step, so callers must update both when the link changes.
     */
    private Integer idAvaliacaoFacilitiesQuestionario;
    private Integer idCriterio;
    private Integer idItem;
    private String resposta;
    private Long avaliacaoFacilitiesQuestionarioId;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public AvaliacaoFacilitiesQuestionarioItem() {
    }

    public AvaliacaoFacilitiesQuestionarioItem(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name; with four Integer and two Long
     * parameters spread through the list, a misordered call between same-typed arguments still
     * compiles.
     */
    public AvaliacaoFacilitiesQuestionarioItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, Integer idAvaliacaoFacilitiesQuestionario, Integer idCriterio, Integer idItem, String resposta, Long avaliacaoFacilitiesQuestionarioId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idAvaliacaoFacilitiesQuestionario = idAvaliacaoFacilitiesQuestionario;
        this.idCriterio = idCriterio;
        this.idItem = idItem;
        this.resposta = resposta;
        this.avaliacaoFacilitiesQuestionarioId = avaliacaoFacilitiesQuestionarioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdAvaliacaoFacilitiesQuestionario() {
        return idAvaliacaoFacilitiesQuestionario;
    }

    public void setIdAvaliacaoFacilitiesQuestionario(Integer idAvaliacaoFacilitiesQuestionario) {
        this.idAvaliacaoFacilitiesQuestionario = idAvaliacaoFacilitiesQuestionario;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdItem() {
        return idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Long getAvaliacaoFacilitiesQuestionarioId() {
        return avaliacaoFacilitiesQuestionarioId;
    }

    /**
     * Changes only the Long link, and the Integer idAvaliacaoFacilitiesQuestionario keeps its old
     * value.
     */
    public void setAvaliacaoFacilitiesQuestionarioId(Long avaliacaoFacilitiesQuestionarioId) {
        this.avaliacaoFacilitiesQuestionarioId = avaliacaoFacilitiesQuestionarioId;
    }

}
