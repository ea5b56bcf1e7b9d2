/*
 * Holds one process-activity record that Gson fills from the JSON keys named in its annotations,
 * and turns it into a ProcessoAtividade through copy().
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataStatusProcessoAtividadeRetorno {

    private Long id;

    /**
     * The JSON key Id fills idCodigo, not id, so the two identifiers stay separate.
     */
    @SerializedName ("Id")
    private Integer idCodigo;

    @SerializedName ("IdProcesso")
    private Integer idProcesso;

    @SerializedName ("IdAtividade")
    private Integer idAtividade;

    @SerializedName ("IdUsuario")
    private Integer idUsuario;

    @SerializedName ("IdCliente")
    private Integer idCliente;

    @SerializedName ("Ativo")
    private Boolean ativo;

    @SerializedName ("ListaProcessoAtividadeQuestionario")
    public List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioList;

    public DataStatusProcessoAtividadeRetorno() {
    }

    public DataStatusProcessoAtividadeRetorno(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Passes idCodigo fifth, after idCliente, with ativo last; the questionnaire list and id are
     * not passed to the new object.
     */
    public ProcessoAtividade copy () {
        return new ProcessoAtividade(idProcesso, idAtividade, idUsuario, idCliente, idCodigo, ativo);
    }

}
