/*
 * Holds one link between a user id and an idRegional value, both as a Gson-mapped JSON object and
 * as a greenDAO row in USUARIO_REGIONAL. The static fields pull the application's DaoSession and
 * UsuarioRegionalDao when the class is first loaded, so that session must exist by then; a null
 * session would make class initialization throw. getUsuarioRegionals and getRegional both run
 * their queries through this shared session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsuarioRegional {

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient  UsuarioRegionalDao myDao = daoSession.getUsuarioRegionalDao();

    /**
    * Identidade do id no banco local
    */
    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("IdRegional")
    private Integer idRegional;

    /**
     * JSON "Id" is mapped to idCodigo, which is separate from id, the local row key filled in by
     * the DAO on insert.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Boolean isAtivo;

    @Expose
    private Long dataStatusJsonUsuarioRegionalId;

    public UsuarioRegional() {
    }

    public UsuarioRegional(Long id) {
        this.id = id;
    }

    public UsuarioRegional(Long id, Integer idUsuario, Integer idRegional, Integer idCodigo, Boolean isAtivo, Long dataStatusJsonUsuarioRegionalId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idRegional = idRegional;
        this.idCodigo = idCodigo;
        this.isAtivo = isAtivo;
        this.dataStatusJsonUsuarioRegionalId = dataStatusJsonUsuarioRegionalId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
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

    public void setIsAtivo(Boolean ativo) {
        isAtivo = ativo;
    }

    public Long getDataStatusJsonUsuarioRegionalId() {
        return dataStatusJsonUsuarioRegionalId;
    }

    public void setDataStatusJsonUsuarioRegionalId(Long dataStatusJsonUsuarioRegionalId) {
        this.dataStatusJsonUsuarioRegionalId = dataStatusJsonUsuarioRegionalId;
    }

    /**
     * false binds as 0, so only rows whose IS_ATIVO is 0 come back; rows where IS_ATIVO is NULL
     * are not matched, because SQL equality with NULL is never true.
     */
    public static List<UsuarioRegional> getUsuarioRegionals() {
        return myDao.queryBuilder()
                .where(UsuarioRegionalDao.Properties.IsAtivo.eq(false))
                .list();
    }


    public Regional getRegional() {
        try {
            RegionalDao regionalDao = daoSession.getRegionalDao();
            // Matches the Regional whose IdCodigo equals this row's idRegional; unique() returns
            // null on no match, and any exception, including the one unique() throws for more than
            // one match, is caught and turned into null.
            return regionalDao.queryBuilder().where(RegionalDao.Properties.IdCodigo.eq(this.getIdRegional())).unique();
        } catch (Exception ex) {
            return null;
        }
    }
}
