/*
 * Canal is a channel record that works both as a Gson-mapped JSON object and as a greenDAO entity
 * stored by CanalDao. Plain getters and setters carry its seven columns. A static query reads the
 * table through a DAO taken from the application-wide session when the class is first loaded.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Canal {

    /**
     * Both static fields are set during class initialization, so the application's DaoSession must
     * already exist the first time Canal is touched; every Canal shares this one DAO.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient CanalDao myDao = daoSession.getCanalDao();

    /**
     * id is the local row key stored in _id, while idCodigo holds the JSON "Id" value, so the two
     * identifiers are kept apart.
     */
    @Expose private Long id;
    @SerializedName("Nome") private String nome;
    @SerializedName("Descricao") private String descricao;
    @SerializedName("IdEmpresa") private Integer idEmpresa;
    @SerializedName("Id") private Integer idCodigo;
    @Expose private Boolean isAtivo;
    @Expose private Long dataStatusJsonCanalId;

    public Canal() {
    }

    public Canal(Long id) {
        this.id = id;
    }

    /**
     * Takes the fields in column order; CanalDao.readEntity uses it to build a Canal from a cursor
     * row.
     */
    public Canal(Long id, String nome, String descricao, Integer idEmpresa, Integer idCodigo, Boolean isAtivo, Long dataStatusJsonCanalId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.isAtivo = isAtivo;
        this.dataStatusJsonCanalId = dataStatusJsonCanalId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getIsAtivo() {
        return isAtivo;
    }

    public void setIsAtivo(Boolean isAtivo) {
        this.isAtivo = isAtivo;
    }

    public Long getDataStatusJsonCanalId() {
        return dataStatusJsonCanalId;
    }

    public void setDataStatusJsonCanalId(Long dataStatusJsonCanalId) {
        this.dataStatusJsonCanalId = dataStatusJsonCanalId;
    }

    /**
     * Returns rows whose IS_ATIVO column is false (stored as 0); a row with IS_ATIVO NULL fails
     * the SQL comparison and is left out.
     */
    public static List<Canal> getCanals() {
        return myDao.queryBuilder().where(CanalDao.Properties.IsAtivo.eq(false)).list();
    }
}
