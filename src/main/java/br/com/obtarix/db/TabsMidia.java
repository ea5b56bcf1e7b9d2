/*
 * Entity for media tabs that also runs its own lookups through the DAO session held by the
 * application. getTabs selects stored tabs for one sub-functionality through the static
 * TabsMidiaDao. getMidias uses this tab's origin type and media type to query the Midia table, so
 * a tab built by Gson or loaded from the database can list its media. Both depend on the static
 * fields that are set when the class loads.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TabsMidia {

    /**
     * Gson skips static fields, so these two never reach JSON. Both are set once when the class
     * loads, so ObtarixApplication must have its DaoSession ready before TabsMidia is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * If getDaoSession returns null at class load, this line throws during static initialisation
     * and TabsMidia cannot be used at all.
     */
    private static transient TabsMidiaDao myDao = daoSession.getTabsMidiaDao();

    @Expose
    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdSubFuncionalidade")
    private Integer idSubFuncionalidade;
    @SerializedName("IdTipoMidiaOrigem")
    private Integer idTipoMidiaOrigem;
    @SerializedName("IdTipoMidia")
    private Integer idTipoMidia;
    @Expose
    private Long dataStatusTabsMidiaId;

    public TabsMidia() {
    }

    public TabsMidia(Long id) {
        this.id = id;
    }

    public TabsMidia(Long id, String nome, Integer idSubFuncionalidade, Integer idTipoMidiaOrigem, Integer idTipoMidia, Long dataStatusTabsMidiaId) {
        this.id = id;
        this.nome = nome;
        this.idSubFuncionalidade = idSubFuncionalidade;
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
        this.idTipoMidia = idTipoMidia;
        this.dataStatusTabsMidiaId = dataStatusTabsMidiaId;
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

    public Integer getIdSubFuncionalidade() {
        return idSubFuncionalidade;
    }

    public void setIdSubFuncionalidade(Integer idSubFuncionalidade) {
        this.idSubFuncionalidade = idSubFuncionalidade;
    }

    public Integer getIdTipoMidiaOrigem() {
        return idTipoMidiaOrigem;
    }

    public void setIdTipoMidiaOrigem(Integer idTipoMidiaOrigem) {
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
    }

    public Integer getIdTipoMidia() {
        return idTipoMidia;
    }

    public void setIdTipoMidia(Integer idTipoMidia) {
        this.idTipoMidia = idTipoMidia;
    }

    public Long getDataStatusTabsMidiaId() {
        return dataStatusTabsMidiaId;
    }

    public void setDataStatusTabsMidiaId(Long dataStatusTabsMidiaId) {
        this.dataStatusTabsMidiaId = dataStatusTabsMidiaId;
    }

    /**
     * Filters on IdSubFuncionalidade only; for example, passing 4 returns every stored tab with
     * that value, or an empty list if none match.
     */
    public static List<TabsMidia> getTabs(Integer idSubFuncionalidade) {
        return myDao.queryBuilder()
                .where(TabsMidiaDao.Properties.IdSubFuncionalidade.eq(idSubFuncionalidade))
                .list();
    }
    public List<Object> getMidias(){
        // The builder comes from the shared session's MidiaDao. It is declared without a type
        // argument, so the results arrive as plain Objects.
        QueryBuilder midias = (daoSession.getMidiaDao()).queryBuilder();
        midias.where(MidiaDao.Properties.IdTipoMidiaOrigem.eq(this.getIdTipoMidiaOrigem()));
        // Successive where calls are joined with AND, so a media row must match both this tab's
        // origin type and its media type.
        midias.where(MidiaDao.Properties.IdTipoMidia.eq(this.getIdTipoMidia()));
        return midias.list();
    }

}
