/*
 * Entity for the INDICADOR_PERFORMANCE_AJUDA_IMAGEM table that Gson can also fill from JSON, with
 * active-entity methods that pass the object to its own DAO. The DAO reference is taken from the
 * application-wide session when the object is constructed. Insert, update, delete and refresh
 * therefore work on instances that were never loaded through the DAO, including ones Gson builds
 * with the no-argument constructor.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class IndicadorPerformanceAjudaImagem {

    @SerializedName("Imagem")
    private String imagem;
    /**
     * The JSON key "Id" fills idCodigo, not the database key id; id and
     * dataIndicadorPerformanceAjudaId have no annotation, so Gson matches them by field name.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    private Long id;
    /**
     * Holds the id of the owning IndicadorPerformanceAjuda row; the DAO's relationship query
     * selects images by this value.
     */
    private Long dataIndicadorPerformanceAjudaId;

    /**
     * Marked transient so Gson neither writes nor reads it; the value comes from
     * ObtarixApplication each time an object is created.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient IndicadorPerformanceAjudaImagemDao myDao = daoSession.getIndicadorPerformanceAjudaImagemDao();

    public IndicadorPerformanceAjudaImagem() {
    }

    public IndicadorPerformanceAjudaImagem(Long id) {
        this.id = id;
    }

    public IndicadorPerformanceAjudaImagem(Long id, String imagem, Integer idCodigo, Boolean ativo, Long dataIndicadorPerformanceAjudaId) {
        this.id = id;
        this.imagem = imagem;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataIndicadorPerformanceAjudaId = dataIndicadorPerformanceAjudaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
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

    public Long getDataIndicadorPerformanceAjudaId() {
        return dataIndicadorPerformanceAjudaId;
    }

    public void setDataIndicadorPerformanceAjudaId(Long dataIndicadorPerformanceAjudaId) {
        this.dataIndicadorPerformanceAjudaId = dataIndicadorPerformanceAjudaId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the new row id, which the DAO also stores in id through updateKeyAfterInsert.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
