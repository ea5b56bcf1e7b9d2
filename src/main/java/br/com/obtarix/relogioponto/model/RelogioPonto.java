/*
 * Holds one time-clock record as a plain bean whose fields Gson maps to and from the capitalized
 * JSON keys given in @SerializedName. StatusRelogioPonto parses lists of it from server replies.
 * RelogioPontoTask.getRelogioOffice fills it from stored RelogioOffice rows, setting every field
 * except nome.
 */
package br.com.obtarix.relogioponto.model;

import com.google.gson.annotations.SerializedName;

public class RelogioPonto {

    @SerializedName("Nome")
    String nome;

    @SerializedName("DataPonto")
    String dataPonto;

    @SerializedName("Hora")
    String hora;

    @SerializedName("TipoBatidaPonto")
    String tipoBatidaPonto;

    /**
     * Declared as a nullable Integer, so a reply without IdTipoBatidaPonto leaves it null instead
     * of 0.
     */
    @SerializedName("IdTipoBatidaPonto")
    Integer idTipoBatidaPonto;

    /**
     * getRelogioOffice writes a fixed network warning text here for records rebuilt from local
     * storage.
     */
    @SerializedName("Observacao")
    String observacao;

    //Contrutor
    public RelogioPonto(){}

    /**
     * Assigns every value exactly as given, with no checks; nulls are kept.
     */
    public RelogioPonto(String nome, String dataPonto, String hora, String tipoBatidaPonto, Integer idTipoBatidaPonto, String observacao){
        this.nome = nome;
        this.dataPonto = dataPonto;
        this.hora = hora;
        this.tipoBatidaPonto = tipoBatidaPonto;
        this.idTipoBatidaPonto = idTipoBatidaPonto;
        this.observacao = observacao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDataPonto() {
        return dataPonto;
    }

    public void setDataPonto(String dataPonto) {
        this.dataPonto = dataPonto;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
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

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getObservacao(){
        return observacao;
    }
}
