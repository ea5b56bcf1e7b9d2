/*
 * Holds one contribution record that Gson fills from JSON keys and greenDAO stores through
 * MinhasContribuicoesDao. The class takes that DAO from ObtarixApplication's session in static
 * initializers at class load. The only database access here is the static getContribuicoes
 * listing; the class has no delete, update or refresh helpers.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MinhasContribuicoes {

    /**
     * Static and transient, so Gson skips it. It must be non-null when the class loads, because
     * the myDao initializer calls getMinhasContribuicoesDao on it.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Expose
    private Long id;

    @SerializedName("IdTipoContribuicao")
    private Integer idTipoContribuicao;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Observacao")
    private String observacao;

    @SerializedName("Data")
    private String data;

    @Expose
    private Long dataStatusMinhasContribuicoesId;

    /** Used to resolve relations */
    private transient static MinhasContribuicoesDao myDao = daoSession.getMinhasContribuicoesDao();


    public MinhasContribuicoes() {
    }

    public MinhasContribuicoes(Long id) {
        this.id = id;
    }

    public MinhasContribuicoes(Long id, Integer idTipoContribuicao, String nome, String observacao, String data, Long dataStatusMinhasContribuicoesId) {
        this.id = id;
        this.idTipoContribuicao = idTipoContribuicao;
        this.nome = nome;
        this.observacao = observacao;
        this.data = data;
        this.dataStatusMinhasContribuicoesId = dataStatusMinhasContribuicoesId;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoContribuicao() {
        return idTipoContribuicao;
    }

    public void setIdTipoContribuicao(Integer idTipoContribuicao) {
        this.idTipoContribuicao = idTipoContribuicao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getDataStatusMinhasContribuicoesId() {
        return dataStatusMinhasContribuicoesId;
    }

    public void setDataStatusMinhasContribuicoesId(Long dataStatusMinhasContribuicoesId) {
        this.dataStatusMinhasContribuicoesId = dataStatusMinhasContribuicoesId;
    }


    /**
     * Reads every row with no filter and returns an empty list when the table is empty.
     */
    public static List<MinhasContribuicoes> getContribuicoes (){

        return myDao.queryBuilder().list();


    }
}
