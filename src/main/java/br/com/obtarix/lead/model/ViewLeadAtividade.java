package br.com.obtarix.lead.model;

import br.com.obtarix.db.TipoAtividadeLead;

import java.util.List;

/**
 * One row of the lead activity form; idTipoAtividade is an EnumViewLeadAtividade code and picks
 * which list (periods or activity types) the row shows.
 */
public class ViewLeadAtividade {

    private Integer idTipoAtividade;
    private List<PeriodoAtividade> periodo;
    private List<TipoAtividadeLead> tipoAtividade;

    public ViewLeadAtividade(Integer idTipoAtividade, List<PeriodoAtividade> periodo, List<TipoAtividadeLead> tipoAtividade) {
        this.idTipoAtividade = idTipoAtividade;
        this.periodo = periodo;
        this.tipoAtividade = tipoAtividade;
    }

    public Integer getIdTipoAtividade() {
        return idTipoAtividade;
    }

    public List<PeriodoAtividade> getPeriodo() {
        return periodo;
    }

    public List<TipoAtividadeLead> getTipoAtividade() {
        return tipoAtividade;
    }
}
