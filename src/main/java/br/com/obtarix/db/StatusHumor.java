package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "STATUS_HUMOR".
 */
public class StatusHumor {

    /**
     * Gson maps JSON keys to fields by these exact names, spelled as given. A key in the payload
     * that differs in spelling or case leaves the field null.
     */
    @SerializedName("Respodido")
    private Boolean respodido;

    @SerializedName("Pergunta")
    private String pergunta;

    /**
     * The JSON "Id" goes into idCodigo, not into id. id is the local row key, which StatusHumorDao
     * fills in after insert.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient StatusHumorDao myDao = daoSession.getStatusHumorDao();

    /**
     * Primary key of the STATUS_HUMOR row. It stays null until the entity is inserted or loaded.
     */
    private Long id;

    public StatusHumor() {
    }

    public StatusHumor(Long id) {
        this.id = id;
    }

    public StatusHumor(Long id, Boolean respodido, String pergunta, Integer idCodigo, Boolean ativo) {
        this.id = id;
        this.respodido = respodido;
        this.pergunta = pergunta;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // StatusHumorDao.attachEntity calls this. Passing null detaches the entity, so later
        // delete, update, refresh and the first humor list load throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusHumorDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getRespodido() {
        return respodido;
    }

    public void setRespodido(Boolean respodido) {
        this.respodido = respodido;
    }

    public String getPergunta() {
        return pergunta;
    }

    public void setPergunta(String pergunta) {
        this.pergunta = pergunta;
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaHumor")
    public List<Humor> humorList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Humor> getHumorList() {
        // The query runs outside the lock, and the lock only guards the assignment. If two threads
        // race, the first result stored is kept and the other list is discarded.
        if (humorList == null) {
            __throwIfDetached();
            final HumorDao targetDao = daoSession.getHumorDao();
            final List<Humor> humorListNew = targetDao._queryStatusHumor_HumorList(id);
            synchronized (this) {
                if (humorList == null) {
                    humorList = humorListNew;
                }
            }
        }
        return humorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetHumorList() {
        // The next getHumorList call queries the database again. A list Gson filled from
        // "ListaHumor" is dropped as well.
        humorList = null;
    }

    //DAO CRUD
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
