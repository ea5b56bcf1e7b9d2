/*
 * Maps one entry of the server's Lista for the record-status request: a punch type name and id,
 * plus ListaRetornoRelogioPontoApp as a list of RelogioPonto.
 * RelogioPontoTask.getRegistroRelogioPonto keeps only the first parsed entry.
 */
package br.com.obtarix.relogioponto.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusRelogioPonto {

    @SerializedName("TipoBatidaPonto")
    private String tipoBatidaPonto;

    @SerializedName("IdTipoBatidaPonto")
    private Integer idTipoBatidaPonto;

    /**
     * Public and without accessors, so callers read the field directly; it stays null when the
     * reply lacks the key.
     */
    @SerializedName("ListaRetornoRelogioPontoApp")
    public List<RelogioPonto> relogioPontoList;

    public StatusRelogioPonto(){}

    /**
     * Sets only the type fields, leaving relogioPontoList null.
     */
    public StatusRelogioPonto(String tipoBatidaPonto, Integer idTipoBatidaPonto){
        this.tipoBatidaPonto = tipoBatidaPonto;
        this.idTipoBatidaPonto = idTipoBatidaPonto;
    }

    public String getTipoBatidaPonto() {
        return tipoBatidaPonto;
    }

    public void setTipoBatidaPonto(String tipoBatidaPonto) {
        this.tipoBatidaPonto = tipoBatidaPonto;
    }

    public Integer getIdTipoBatidaPonto() {
        return idTipoBatidaPonto;
    }

    public void setIdTipoBatidaPonto(Integer idTipoBatidaPonto) {
        this.idTipoBatidaPonto = idTipoBatidaPonto;
    }
}
