/*
 * Holds one billing record with payment type, billing and payment condition ids plus a billing
 * text, mapped to JSON by Gson and stored through greenDAO. Every field except id carries @Expose,
 * so a Gson instance that requires @Expose reads and writes all of them but never the local id.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Faturamento {

    /**
     * Static, so the session and DAO are fetched once when the class first loads rather than per
     * instance. Gson skips static fields whether or not they are transient.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient FaturamentoDao myDao = daoSession.getFaturamentoDao();

    private Long id;
    @SerializedName("IdTipoPagamento")@Expose private Integer idTipoPagamento;
    @SerializedName("IdFaturamento")@Expose private Integer idFaturamento;
    @SerializedName("Faturamento")@Expose private String faturamento;
    @SerializedName("IdCondicaoPagamento")@Expose private Integer idCondicaoPagamento;
    /**
     * Exposed but has no SerializedName, so JSON uses the field name itself.
     */
    @Expose private Long tipoPagamentoId;

    public Faturamento() {
    }

    public Faturamento(Long id) {
        this.id = id;
    }

    /**
     * Sets every field in one call, in declaration order.
     */
    public Faturamento(Long id, Integer idTipoPagamento, Integer idFaturamento, String faturamento, Integer idCondicaoPagamento, Long tipoPagamentoId) {
        this.id = id;
        this.idTipoPagamento = idTipoPagamento;
        this.idFaturamento = idFaturamento;
        this.faturamento = faturamento;
        this.idCondicaoPagamento = idCondicaoPagamento;
        this.tipoPagamentoId = tipoPagamentoId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoPagamento() {
        return this.idTipoPagamento;
    }

    public void setIdTipoPagamento(Integer idTipoPagamento) {
        this.idTipoPagamento = idTipoPagamento;
    }

    public Integer getIdFaturamento() {
        return this.idFaturamento;
    }

    public void setIdFaturamento(Integer idFaturamento) {
        this.idFaturamento = idFaturamento;
    }

    public String getFaturamento() {
        return this.faturamento;
    }

    public void setFaturamento(String faturamento) {
        this.faturamento = faturamento;
    }

    public Integer getIdCondicaoPagamento() {
        return this.idCondicaoPagamento;
    }

    public void setIdCondicaoPagamento(Integer idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    public Long getTipoPagamentoId() {
        return this.tipoPagamentoId;
    }

    public void setTipoPagamentoId(Long tipoPagamentoId) {
        this.tipoPagamentoId = tipoPagamentoId;
    }


}
