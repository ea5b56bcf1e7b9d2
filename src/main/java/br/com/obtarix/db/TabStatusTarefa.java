/*
 * Data object for one TAB_STATUS_TAREFA row that Gson can also fill from JSON. TabStatusTarefaDao
 * writes and reads it through the getters, the setters and the six-argument constructor, whose
 * parameters follow the table's column order.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

/**
 * Entity mapped to table "TAB_STATUS_TAREFA".
 */
public class TabStatusTarefa {

    private Long id;
    @SerializedName("IdTipoStatusTarefa")
    private Integer idTipoStatusTarefa;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Cor")
    private String cor;
    @SerializedName("Total")
    private Integer total;
    /**
     * Parent row id, stored in DATA_STATUS_TAB_STATUS_TAREFA_ID; TabStatusTarefaDao lists child
     * rows by this value.
     */
    private Long dataStatusTabStatusTarefaId;

    /**
     * Gson uses this no-argument constructor when one is present.
     */
    public TabStatusTarefa() {
    }

    public TabStatusTarefa(Long id) {
        this.id = id;
    }

    public TabStatusTarefa(Long id, Integer idTipoStatusTarefa, String nome, String cor, Integer total, Long dataStatusTabStatusTarefaId) {
        this.id = id;
        this.idTipoStatusTarefa = idTipoStatusTarefa;
        this.nome = nome;
        this.cor = cor;
        this.total = total;
        this.dataStatusTabStatusTarefaId = dataStatusTabStatusTarefaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoStatusTarefa() {
        return idTipoStatusTarefa;
    }

    public void setIdTipoStatusTarefa(Integer idTipoStatusTarefa) {
        this.idTipoStatusTarefa = idTipoStatusTarefa;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Long getDataStatusTabStatusTarefaId() {
        return dataStatusTabStatusTarefaId;
    }

    public void setDataStatusTabStatusTarefaId(Long dataStatusTabStatusTarefaId) {
        this.dataStatusTabStatusTarefaId = dataStatusTabStatusTarefaId;
    }

}
