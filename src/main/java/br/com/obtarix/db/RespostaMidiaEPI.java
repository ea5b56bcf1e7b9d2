/*
 * Holds one media/EPI response record that is both persisted through greenDAO and converted to and
 * from JSON with Gson annotations. When Gson honours @Expose, the local id, ativo, both dates and
 * idMaterial are read from JSON but not written out. Every instance takes the application's
 * DaoSession as it is built, so even objects made with new are attached and can insert, update,
 * delete or refresh themselves. The child answer list is loaded lazily from the database unless it
 * was already filled, for example by JSON deserialization.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RespostaMidiaEPI {
    @Expose(serialize = false)
    private Long id;
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @Expose
    @SerializedName("IdMidia")
    private Integer idMidia;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose(serialize = false)
    @SerializedName("IdMaterial")
    private Integer idMaterial;
    @Expose
    @SerializedName("IdEstoqueEPI")
    private Integer idEstoqueEPI;
    /**
     * The field is public and mapped from JSON, so a list filled by Gson is returned as is by the
     * getter, with no database query.
     */
    @Expose
    @SerializedName("ListaRespostaMidiaEPIQuestionarioResposta")
    public List<RespostaMidiaEPIQuestionarioResposta> respostaMidiaEPIQuestionarioRespostaList;

    /**
     * This initializer runs for every constructor, including the no-argument one used by Gson and
     * greenDAO, so new instances begin attached to the application session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Depends on daoSession being initialised first, so these two field declarations must keep
     * this order.
     */
    private transient RespostaMidiaEPIDao myDao = daoSession.getRespostaMidiaEPIDao();

    public RespostaMidiaEPI() {
    }

    public RespostaMidiaEPI(Long id) {
        this.id = id;
    }

    public RespostaMidiaEPI(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, String GUID, Integer idEmpresa, Integer idMidia, Integer idUsuario, Integer idMaterial, Integer idEstoqueEPI) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.GUID = GUID;
        this.idEmpresa = idEmpresa;
        this.idMidia = idMidia;
        this.idUsuario = idUsuario;
        this.idMaterial = idMaterial;
        this.idEstoqueEPI = idEstoqueEPI;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity; after that, insert, update, delete, refresh and the
        // lazy list getter throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRespostaMidiaEPIDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdMidia() {
        return idMidia;
    }

    public void setIdMidia(Integer idMidia) {
        this.idMidia = idMidia;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdMaterial() {
        return idMaterial;
    }

    public void setIdMaterial(Integer idMaterial) {
        this.idMaterial = idMaterial;
    }

    public Integer getIdEstoqueEPI() {
        return idEstoqueEPI;
    }

    public void setIdEstoqueEPI(Integer idEstoqueEPI) {
        this.idEstoqueEPI = idEstoqueEPI;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RespostaMidiaEPIQuestionarioResposta> getRespostaMidiaEPIQuestionarioRespostaList() {
        // The list is checked without the lock, queried, then checked again under the lock. Two
        // threads may both run the query, but only the first result is kept and later callers see
        // that same list.
        if (respostaMidiaEPIQuestionarioRespostaList == null) {
            __throwIfDetached();
            RespostaMidiaEPIQuestionarioRespostaDao targetDao = daoSession.getRespostaMidiaEPIQuestionarioRespostaDao();
            // Children are matched on this entity's id, so the id must be set (for example after
            // insert) to find stored rows.
            List<RespostaMidiaEPIQuestionarioResposta> respostaMidiaEPIQuestionarioRespostaListNew = targetDao._queryRespostaMidiaEPI_RespostaMidiaEPIQuestionarioRespostaList(id);
            synchronized (this) {
                if(respostaMidiaEPIQuestionarioRespostaList == null) {
                    respostaMidiaEPIQuestionarioRespostaList = respostaMidiaEPIQuestionarioRespostaListNew;
                }
            }
        }
        return respostaMidiaEPIQuestionarioRespostaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRespostaMidiaEPIQuestionarioRespostaList() {
        // Setting the field to null also throws away a list that came from JSON; the next get
        // reads it from the database instead.
        respostaMidiaEPIQuestionarioRespostaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the new rowid; the DAO also copies it into id.
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws DaoException if the entity is not attached to a DAO context, e.g. instances created by new Entity() */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * The three where calls combine with AND. The result holds images whose area and functionality
     * ids equal those of the given AreaFuncionalidade and whose ObjetoGUID equals this entity's
     * GUID. This method uses daoSession directly and skips the detached check.
     */
    public List<ImagemFuncionalidadeIndicador> getImagemFuncionalidadeIndicadorList(AreaFuncionalidade areaFuncionalidade) {
        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderImg = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(getGUID()));
        return queryBuilderImg.list();
    }
}
