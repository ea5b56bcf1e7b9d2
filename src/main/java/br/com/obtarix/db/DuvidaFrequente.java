/*
 * Holds one frequently-asked-question record, filled from JSON through Gson's SerializedName keys
 * and stored through DuvidaFrequenteDao; the static getByDuvidasFrequentes reads every stored
 * record back.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DuvidaFrequente {
    /**
     * Set when the class loads, so ObtarixApplication must already hold a DaoSession before this
     * class is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Declared after daoSession because static initializers run in source order; swapping the two
     * lines would read daoSession while it is still null.
     */
    private static transient DuvidaFrequenteDao myDao = daoSession.getDuvidaFrequenteDao();
    /**
     * Local row key; the JSON "Id" value goes into idCodigo instead, so the two numbers are kept
     * separately.
     */
    private Long id;
    @SerializedName("Titulo")
    private String titulo;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * Has no SerializedName, so Gson matches this field by its Java name.
     */
    @Expose
    private Long assuntoDuvidasFrequentesId;

    public DuvidaFrequente() {
    }

    public DuvidaFrequente(Long id) {
        this.id = id;
    }

    public DuvidaFrequente(Long id, String titulo, String descricao, Integer idCodigo, Boolean ativo, Long assuntoDuvidasFrequentesId) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.assuntoDuvidasFrequentesId = assuntoDuvidasFrequentesId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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

    public Long getAssuntoDuvidasFrequentesId() {
        return assuntoDuvidasFrequentesId;
    }

    public void setAssuntoDuvidasFrequentesId(Long assuntoDuvidasFrequentesId) {
        this.assuntoDuvidasFrequentesId = assuntoDuvidasFrequentesId;
    }

    /**
     * No where clause is added, so the list holds every row in the table in no guaranteed order,
     * and it is empty when none are stored.
     */
    public static List<DuvidaFrequente> getByDuvidasFrequentes() {
        return myDao.queryBuilder().list();
    }
}
