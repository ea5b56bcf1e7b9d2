/*
 * Holds one form record of a schedule task. Gson reads and writes it as JSON under the keys named
 * in @SerializedName, and FacilitiesCronogramaFormularioDao stores it as a database row. Each
 * instance fetches that DAO from the application's DaoSession while its fields initialize. insert,
 * delete, update and refresh forward to the DAO after checking that it is present.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/***
 * Gravar informações para serializar do Gson (JSON).
 */
public class FacilitiesCronogramaFormulario {

    private Long id;

    @SerializedName("IdFacilitiesCronogramaTarefa")
    private Integer idFacilitiesCronogramaTarefa;

    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    private Long dataStatusFacilitiesCronogramaFormularioId;

    /** Used for active entity operations. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Field initializers run in textual order, so myDao relies on daoSession being assigned above
     * it. Both are transient, which Gson skips by default, so neither appears in JSON.
     */
    private transient FacilitiesCronogramaFormularioDao myDao = daoSession.getFacilitiesCronogramaFormularioDao();

    /**
     * Gson can use this no-argument constructor, so the field initializers above also run for
     * objects Gson creates.
     */
    public FacilitiesCronogramaFormulario() {
    }

    public FacilitiesCronogramaFormulario(Long id) {
        this.id = id;
    }

    public FacilitiesCronogramaFormulario(Long id, Integer idFacilitiesCronogramaTarefa, Integer idFormulario, Integer idCodigo, Boolean ativo, Long dataStatusFacilitiesCronogramaFormularioId) {
        this.id = id;
        this.idFacilitiesCronogramaTarefa = idFacilitiesCronogramaTarefa;
        this.idFormulario = idFormulario;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusFacilitiesCronogramaFormularioId = dataStatusFacilitiesCronogramaFormularioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFacilitiesCronogramaTarefa() {
        return idFacilitiesCronogramaTarefa;
    }

    public void setIdFacilitiesCronogramaTarefa(Integer idFacilitiesCronogramaTarefa) {
        this.idFacilitiesCronogramaTarefa = idFacilitiesCronogramaTarefa;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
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

    public Long getDataStatusFacilitiesCronogramaFormularioId() {
        return dataStatusFacilitiesCronogramaFormularioId;
    }

    public void setDataStatusFacilitiesCronogramaFormularioId(Long dataStatusFacilitiesCronogramaFormularioId) {
        this.dataStatusFacilitiesCronogramaFormularioId = dataStatusFacilitiesCronogramaFormularioId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the row id from the DAO, whose updateKeyAfterInsert also writes that id into
        // this object's id field.
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Each of the four operations calls this first, so a null myDao raises DaoException rather
     * than a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
