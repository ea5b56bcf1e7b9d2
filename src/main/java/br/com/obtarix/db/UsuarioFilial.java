/*
 * Holds one link between a user id and an idFilial value, both as a Gson-mapped JSON object and as
 * a greenDAO row in USUARIO_FILIAL. The static fields fetch the application's DaoSession and
 * UsuarioFilialDao when the class is first loaded, so that session must already exist then; a null
 * session makes class initialization throw. getUsuarioFilials and getFilial both query through
 * that shared session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsuarioFilial {

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient  UsuarioFilialDao myDao = daoSession.getUsuarioFilialDao();

    /**
    * Identidade do id no banco local
    */
    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("IdFilial")
    private Integer idFilial;

    /**
     * The JSON key "Id" fills idCodigo, not id; id is the local row key, which the DAO sets on
     * insert.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Boolean isAtivo;

    @Expose
    private Long dataStatusJsonUsuarioFilialId;

    public UsuarioFilial() {
    }

    public UsuarioFilial(Long id) {
        this.id = id;
    }

    public UsuarioFilial(Long id, Integer idUsuario, Integer idFilial, Integer idCodigo, Boolean isAtivo, Long dataStatusJsonUsuarioFilialId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idFilial = idFilial;
        this.idCodigo = idCodigo;
        this.isAtivo = isAtivo;
        this.dataStatusJsonUsuarioFilialId = dataStatusJsonUsuarioFilialId;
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

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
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

    public Long getDataStatusJsonUsuarioFilialId() {
        return dataStatusJsonUsuarioFilialId;
    }

    public void setDataStatusJsonUsuarioFilialId(Long dataStatusJsonUsuarioFilialId) {
        this.dataStatusJsonUsuarioFilialId = dataStatusJsonUsuarioFilialId;
    }

    /**
     * false binds as 0, so this returns the rows whose IS_ATIVO column is 0; rows with IS_ATIVO
     * NULL are left out, because SQL equality with NULL is never true.
     */
    public static List<UsuarioFilial> getUsuarioFilials() {
        return myDao.queryBuilder()
                .where(UsuarioFilialDao.Properties.IsAtivo.eq(false))
                .list();
    }


    public Filial getFilial() {
        try {
            FilialDao filialDao = daoSession.getFilialDao();
            // Finds the Filial whose IdCodigo equals this row's idFilial; unique() gives null when
            // nothing matches, and any exception, such as the one unique() raises on more than one
            // match, is caught and also returns null.
            return filialDao.queryBuilder().where(FilialDao.Properties.IdCodigo.eq(this.getIdFilial())).unique();
        } catch (Exception ex) {
            return null;
        }
    }
}
