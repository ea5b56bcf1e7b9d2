/*
 * Holds one channel entry for a user, parsed from JSON by Gson or loaded through UsuarioCanalDao,
 * and offers a static query helper. The session and DAO are static fields set once, when the class
 * is first initialized, from ObtarixApplication, so every instance and getUsuarioCanals share one
 * DAO. getUsuarioCanals returns the stored rows whose isAtivo column equals false.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsuarioCanal {

    /**
     * Static fields are skipped by Gson by default; this one is read from ObtarixApplication when
     * the class is first initialized, so that session must be available before UsuarioCanal is
     * first used.
     */
    private static transient DaoSession daoSession =  ObtarixApplication.getDaoSession();

    private static transient UsuarioCanalDao myDao = daoSession.getUsuarioCanalDao();

    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("IdCanal")
    private Integer idCanal;

    @SerializedName("IdCodigo")
    private Integer idCodigo;

    /**
     * Has no SerializedName, so under Gson's default naming it is matched by its field name.
     */
    @Expose
    private Boolean isAtivo;

    @Expose
    private Long dataStatusJsonUsuarioCanalId;

    public UsuarioCanal() {
    }

    public UsuarioCanal(Long id) {
        this.id = id;
    }

    public UsuarioCanal(Long id, Integer idUsuario, Integer idCanal,
            Integer idCodigo, Boolean isAtivo, Long dataStatusJsonUsuarioCanalId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idCanal = idCanal;
        this.idCodigo = idCodigo;
        this.isAtivo = isAtivo;
        this.dataStatusJsonUsuarioCanalId = dataStatusJsonUsuarioCanalId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdCanal() {
        return this.idCanal;
    }

    public void setIdCanal(Integer idCanal) {
        this.idCanal = idCanal;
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

    public Long getDataStatusJsonUsuarioCanalId() {
        return this.dataStatusJsonUsuarioCanalId;
    }

    public void setDataStatusJsonUsuarioCanalId(Long dataStatusJsonUsuarioCanalId) {
        this.dataStatusJsonUsuarioCanalId = dataStatusJsonUsuarioCanalId;
    }

    public static List<UsuarioCanal> getUsuarioCanals(){
           // Filters on isAtivo equal to false; rows with a NULL isAtivo do not match, since an
           // SQL equality with NULL is never true, and an empty list comes back when nothing
           // matches.
           return myDao.queryBuilder().where(UsuarioCanalDao.Properties.IsAtivo.eq(false)).list();
    }
}
