/*
 * Represents one item of a form as the server delivers it, kept locally through greenDAO. The
 * Integer fields are numeric ids copied from the JSON keys in @SerializedName, so the item refers
 * to a product, category, subcategory, family or brand only by number and resolves none of them
 * itself. On creation each instance takes the application's DaoSession and FormularioItemDao.
 * delete, update and refresh use that DAO and throw DaoException when it is missing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (FormularioItemDao) and read from the server JSON through Gson keys.
 */
public class FormularioItem {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient FormularioItemDao myDao = daoSession != null ? daoSession.getFormularioItemDao() : null;

    /**
     * Local greenDAO key. No JSON key maps to it, unlike the Integer ids below.
     */
    @Expose
    private Long id;

    /**
     * Boxed Integer. For example, an item JSON without "IdProduto" leaves it null rather than 0,
     * so callers must check for null before unboxing.
     */
    @SerializedName("IdProduto")
    private Integer idProduto;

    @SerializedName("IdFormulario")
    private Integer idFormulario;

    /**
     * Plain Integer copied from "Ordem". Nothing in this class sorts or validates by it.
     */
    @SerializedName("Ordem")
    private Integer ordem;

    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;

    @SerializedName("IdCategoria")
    private Integer idCategoria;

    @SerializedName("IdFamilia")
    private Integer idFamilia;

    @SerializedName("IdMarca")
    private Integer idMarca;

    @Expose
    private Long dataStatusFormularioItemId;

    /**
     * Used when no values are known yet, including by Gson, which runs the field initializers and
     * so still obtains the application's DAO.
     */
    public FormularioItem() {
    }

    public FormularioItem(Long id) {
        this.id = id;
    }

    /**
     * Sets all nine persisted fields. The daoSession and myDao links still come from the field
     * initializers.
     */
    public FormularioItem(Long id, Integer idProduto, Integer idFormulario, Integer ordem, Integer idSubCategoria, Integer idCategoria, Integer idFamilia, Integer idMarca, Long dataStatusFormularioItemId) {
        this.id = id;
        this.idProduto = idProduto;
        this.idFormulario = idFormulario;
        this.ordem = ordem;
        this.idSubCategoria = idSubCategoria;
        this.idCategoria = idCategoria;
        this.idFamilia = idFamilia;
        this.idMarca = idMarca;
        this.dataStatusFormularioItemId = dataStatusFormularioItemId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Keeps myDao tied to the session just set. A null session leaves the entity detached, so
        // the three DAO calls will throw.
        myDao = daoSession != null ? daoSession.getFormularioItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdSubCategoria() {
        return idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public Integer getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public Integer getIdFamilia() {
        return idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Long getDataStatusFormularioItemId() {
        return dataStatusFormularioItemId;
    }

    public void setDataStatusFormularioItemId(Long dataStatusFormularioItemId) {
        this.dataStatusFormularioItemId = dataStatusFormularioItemId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Guard first, so a detached item fails with DaoException instead of a
        // NullPointerException in myDao.delete.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Common check for delete, update and refresh. myDao is null only if no session existed at
     * construction or __setDaoSession received null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
