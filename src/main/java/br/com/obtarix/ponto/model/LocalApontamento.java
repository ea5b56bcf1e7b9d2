/*
 * Holds one intermediate stop of a day as plain values: its appointment text, two type ids, and
 * the departure and arrival, each split into a date string and an hour string. It has only getters
 * and setters with no checks, so any field stays null until it is set.
 */
package br.com.obtarix.ponto.model;

/**
 * One intermediate stop of a day, grouped from its INICIO and TERMINO LocalIntermediario rows
 * (see PontoPresenterImpl.group).
 */
public class LocalApontamento {

    private String apontamento;
    private Integer idTipoApontamento;
    private Integer idTipoLocalIntermediario;
    /**
     * Dates and hours are kept as separate, unparsed strings; no format is enforced here.
     */
    private String dataSaida;
    private String horaSaida;
    private String dataChegada;
    private String horaChegada;

    public String getApontamento() {
        return apontamento;
    }

    public void setApontamento(String apontamento) {
        this.apontamento = apontamento;
    }

    public Integer getIdTipoApontamento() {
        return idTipoApontamento;
    }

    public void setIdTipoApontamento(Integer idTipoApontamento) {
        this.idTipoApontamento = idTipoApontamento;
    }

    public Integer getIdTipoLocalIntermediario() {
        return idTipoLocalIntermediario;
    }

    public void setIdTipoLocalIntermediario(Integer idTipoLocalIntermediario) {
        this.idTipoLocalIntermediario = idTipoLocalIntermediario;
    }

    public String getDataSaida() {
        return dataSaida;
    }

    public void setDataSaida(String dataSaida) {
        this.dataSaida = dataSaida;
    }

    public String getHoraSaida() {
        return horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    public String getDataChegada() {
        return dataChegada;
    }

    public void setDataChegada(String dataChegada) {
        this.dataChegada = dataChegada;
    }

    public String getHoraChegada() {
        return horaChegada;
    }

    public void setHoraChegada(String horaChegada) {
        this.horaChegada = horaChegada;
    }
}
