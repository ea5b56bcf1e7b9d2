package br.com.obtarix.servico.view.chamado.model;

import br.com.obtarix.model.TwoObject;

import java.util.List;

/**
 * One row of the ticket form: its tipo (EnumTipoViewChamado) selects the cause row (causa holds
 * the Valor list and the cause names), the description row or the evidence row (evidencias).
 */
public class ViewChamado {

    private Integer tipo;
    private TwoObject causa;
    private List<ViewChamadoEvidencia> evidencias;

    public ViewChamado(Integer tipo, TwoObject causa, List<ViewChamadoEvidencia> evidencias) {
        this.tipo = tipo;
        this.causa = causa;
        this.evidencias = evidencias;
    }

    public Integer getTipo() {
        return tipo;
    }

    public TwoObject getCausa() {
        return causa;
    }

    public List<ViewChamadoEvidencia> getEvidencias() {
        return evidencias;
    }
}
