/*
 * Holds one user-to-directorate row, which Gson fills from JSON and greenDAO persists through
 * UsuarioDiretoriaDao. A DaoSession and DAO are fetched once in static fields when the class
 * loads. The static fields serve a listing of rows by their isAtivo flag, and the session also
 * serves a lookup of the related Diretoria.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsuarioDiretoria {

    @Expose
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;
    /**
     * The JSON key "Id" fills idCodigo, not the local database key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Boolean isAtivo;

    @Expose
    private Long dataStatusJsonUsuarioDiretoriaId;

    /**
     * Both static fields are set during class loading, so the application's DaoSession must be
     * available before this class is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient UsuarioDiretoriaDao myDao = daoSession.getUsuarioDiretoriaDao();

    public UsuarioDiretoria() {
    }

    public UsuarioDiretoria(Long id) {
        this.id = id;
    }

    public UsuarioDiretoria(Long id, Integer idUsuario, Integer idDiretoria,
            Integer idCodigo, Boolean isAtivo,
            Long dataStatusJsonUsuarioDiretoriaId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idDiretoria = idDiretoria;
        this.idCodigo = idCodigo;
        this.isAtivo = isAtivo;
        this.dataStatusJsonUsuarioDiretoriaId = dataStatusJsonUsuarioDiretoriaId;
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

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public static List<UsuarioDiretoria> getUsuarioDiretorias(){
        // Returns only the rows whose IsAtivo column is false.
        return myDao.queryBuilder()
                .where(UsuarioDiretoriaDao.Properties.IsAtivo.eq(false))
                .list();
    }

    public Boolean getIsAtivo() {
        return this.isAtivo;
    }

    public void setIsAtivo(Boolean isAtivo) {
        this.isAtivo = isAtivo;
    }

    public Long getDataStatusJsonUsuarioDiretoriaId() {
        return this.dataStatusJsonUsuarioDiretoriaId;
    }

    public void setDataStatusJsonUsuarioDiretoriaId(
            Long dataStatusJsonUsuarioDiretoriaId) {
        this.dataStatusJsonUsuarioDiretoriaId = dataStatusJsonUsuarioDiretoriaId;
    }

    public Diretoria getDiretoria(){
        try {
            // Matches the Diretoria whose IdCodigo equals this row's idDiretoria. Any exception,
            // including the one greenDAO's unique() raises when more than one row matches, turns
            // into a null result, just as no match does.
            return daoSession.getDiretoriaDao().queryBuilder().where(DiretoriaDao.Properties.IdCodigo.eq(getIdDiretoria())).unique();
        } catch (Exception e) {
            return null;
        }
    }
}
