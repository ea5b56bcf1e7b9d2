/*
 * Holds one approval record for an order, serving both as a Gson target and as a greenDAO row.
 * SerializedName maps the JSON keys onto fields. PedidoAprovacaoDao copies every field to and from
 * the PEDIDO_APROVACAO table, and pedidoId ties each record to its parent order in the local
 * database.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class PedidoAprovacao {

    /**
     * Local row key, stored in the _id column and filled in by the DAO after insert. It has no
     * SerializedName, so the JSON "Id" value goes to idCodigo instead of here.
     */
    private Long id;

    @SerializedName("IdPedido")
    private Integer idPedido;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("Justificativa")
    private String justificativa;

    @SerializedName("IdTipoStatusPedido")
    private Integer idTipoStatusPedido;

    @SerializedName("TipoStatusPedido")
    private String tipoStatusPedido;

    /**
     * Receives the JSON "Id" value, so the server's number and the local row key are held in
     * separate fields.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Nullable. The DAO keeps null as NULL and otherwise stores true as 1 and false as 0.
     */
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Both dates are kept as plain text exactly as given, and nothing here parses or checks their
     * format.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Foreign key to the parent order's local row, matched by the DAO's pedidoAprovacaoList query.
     * It has no SerializedName, so only a JSON key spelled pedidoId would fill it.
     */
    private Long pedidoId;

    public PedidoAprovacao() {
    }

    public PedidoAprovacao(Long id) {
        this.id = id;
    }

    /**
     * Full constructor called by the DAO's readEntity. Every argument is positional, so its order
     * must match the column order 0 to 11 used there.
     */
    public PedidoAprovacao(Long id, Integer idPedido, Integer idUsuario,
            String usuario, String justificativa, Integer idTipoStatusPedido,
            String tipoStatusPedido, Integer idCodigo, Boolean ativo,
            String dataAtualizacao, String dataInclusao, Long pedidoId) {
        this.id = id;
        this.idPedido = idPedido;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.justificativa = justificativa;
        this.idTipoStatusPedido = idTipoStatusPedido;
        this.tipoStatusPedido = tipoStatusPedido;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.pedidoId = pedidoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(Integer idPedido) {
        this.idPedido = idPedido;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public Integer getIdTipoStatusPedido() {
        return idTipoStatusPedido;
    }

    public void setIdTipoStatusPedido(Integer idTipoStatusPedido) {
        this.idTipoStatusPedido = idTipoStatusPedido;
    }

    public String getTipoStatusPedido() {
        return tipoStatusPedido;
    }

    public void setTipoStatusPedido(String tipoStatusPedido) {
        this.tipoStatusPedido = tipoStatusPedido;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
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

    public Long getPedidoId() {
        return pedidoId;
    }

    public void setPedidoId(Long pedidoId) {
        this.pedidoId = pedidoId;
    }
}
