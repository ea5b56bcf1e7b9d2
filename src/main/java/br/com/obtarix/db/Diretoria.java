/*
 * Holds a directorate record read from JSON under capitalized keys. It also lists stored records
 * through a DAO that the class takes from the application session when the class is first loaded.
 * That static DAO is shared by every instance and by the static query method.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Diretoria {

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    /**
     * The JSON "Id" value lands here, not in id, which is the local row key.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Boolean isAtivo;

    @Expose
    private Long dataStatusJsonDiretoriaId;

    /**
     * Evaluated when the class is first loaded, so ObtarixApplication.getDaoSession() must already
     * return a session at that point. A null there makes the myDao initializer throw
     * NullPointerException, and the class then fails to initialize.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Both static fields are also transient. Gson skips static and transient fields by default, so
     * neither is read from or written to JSON.
     */
    private transient static DiretoriaDao myDao = daoSession.getDiretoriaDao();

    public Diretoria() {
    }

    public Diretoria(Long id) {
        this.id = id;
    }

    public Diretoria(Long id, String nome, String descricao, Integer idEmpresa, Integer idCodigo, Boolean isAtivo,
            Long dataStatusJsonDiretoriaId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.isAtivo = isAtivo;
        this.dataStatusJsonDiretoriaId = dataStatusJsonDiretoriaId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getIsAtivo() {
        return this.isAtivo;
    }

    public void setIsAtivo(Boolean isAtivo) {
        this.isAtivo = isAtivo;
    }

    public Long getDataStatusJsonDiretoriaId() {
        return dataStatusJsonDiretoriaId;
    }

    public void setDataStatusJsonDiretoriaId(Long dataStatusJsonDiretoriaId) {
        this.dataStatusJsonDiretoriaId = dataStatusJsonDiretoriaId;
    }

    public static List<Diretoria> getDiretorias() {
        // Runs a new query on each call and returns only records whose IsAtivo property equals
        // false. Records with IsAtivo true or null are left out.
        return myDao.queryBuilder().where(DiretoriaDao.Properties.IsAtivo.eq(false)).list();
    }
}
