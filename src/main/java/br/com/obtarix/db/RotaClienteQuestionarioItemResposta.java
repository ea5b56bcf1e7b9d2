/*
 * Plain value holder for one item answer. It has no persistence logic of its own: it only keeps
 * its nine fields, sets them through three constructors, and exposes a getter and setter for each.
 */
package br.com.obtarix.db;

public class RotaClienteQuestionarioItemResposta {

    /**
     * Key field; it stays null until a caller sets it, either through a constructor or setId.
     */
    private Long id;
    private Boolean ativo;
    private String dataAtualizacao;
    private String dataInclusao;
    private Integer idCodigo;
    private String GUID;
    private String resposta;
    /**
     * Integer id that sits beside the Long rotaClienteRespostaId below; nothing in this class
     * keeps the two in step.
     */
    private Integer idRotaClienteQuestionarioResposta;
    private Long rotaClienteRespostaId;


    public RotaClienteQuestionarioItemResposta() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public RotaClienteQuestionarioItemResposta(Long id) {
        this.id = id;
    }

    /**
     * Parameter order is id, ativo, dataAtualizacao, dataInclusao, idCodigo, GUID, resposta,
     * idRotaClienteQuestionarioResposta, rotaClienteRespostaId. Callers passing values by position
     * must match it exactly, and values are stored without any checks.
     */
    public RotaClienteQuestionarioItemResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, String resposta, Integer idRotaClienteQuestionarioResposta, Long rotaClienteRespostaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.resposta = resposta;
        this.idRotaClienteQuestionarioResposta = idRotaClienteQuestionarioResposta;
        this.rotaClienteRespostaId = rotaClienteRespostaId;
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

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Integer getIdRotaClienteQuestionarioResposta() {
        return idRotaClienteQuestionarioResposta;
    }

    public void setIdRotaClienteQuestionarioResposta(Integer idRotaClienteQuestionarioResposta) {
        this.idRotaClienteQuestionarioResposta = idRotaClienteQuestionarioResposta;
    }

    public Long getRotaClienteRespostaId() {
        return rotaClienteRespostaId;
    }

    /**
     * Overwrites the Long reference without touching idRotaClienteQuestionarioResposta; update
     * both when both must stay consistent.
     */
    public void setRotaClienteRespostaId(Long rotaClienteRespostaId) {
        this.rotaClienteRespostaId = rotaClienteRespostaId;
    }

}
