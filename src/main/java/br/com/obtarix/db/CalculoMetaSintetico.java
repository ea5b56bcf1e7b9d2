/*
 * Holds one summary row of a goal calculation: Gson fills the JSON-named fields from server data,
 * and greenDAO persists the row locally. On construction, each instance takes the application-wide
 * DaoSession and derives its own DAO from it. greenDAO can later rebind the session through
 * __setDaoSession. delete, update and refresh all pass through the same detached check before they
 * reach that DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (CalculoMetaSinteticoDao) and read from the server JSON through Gson keys.
 */
public class CalculoMetaSintetico {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient CalculoMetaSinteticoDao myDao = daoSession != null ? daoSession.getCalculoMetaSinteticoDao() : null;

    @Expose
    private Long id;

    @SerializedName("TipoIndicador")
    private String tipoIndicador;

    /**
     * Kept as text, not a number, so any numeric comparison or lookup must parse it first.
     */
    @SerializedName("IdTipoIndicador")
    private String idTipoIndicador;

    /**
     * Real and Peso are stored as the raw strings received, so any arithmetic on them needs
     * parsing first.
     */
    @SerializedName("Real")
    private String real;

    @SerializedName("Peso")
    private String peso;

    /**
     * A boxed Integer, so it stays null when the JSON omits the key.
     */
    @SerializedName("Total")
    private Integer total;

    @SerializedName("Nome")
    private String nome;

    /**
     * Links this row to its parent report row; it has no JSON key name mapped.
     */
    @Expose
    private Long relatorioCalculoMetaId;

    public CalculoMetaSintetico() {
    }

    public CalculoMetaSintetico(Long id) {
        this.id = id;
    }

    /**
     * Takes every persisted column at once; the transient session fields have already been set
     * from the application session before this body runs.
     */
    public CalculoMetaSintetico(Long id, String tipoIndicador, String idTipoIndicador, String real, String peso, Integer total, String nome, Long relatorioCalculoMetaId) {
        this.id = id;
        this.tipoIndicador = tipoIndicador;
        this.idTipoIndicador = idTipoIndicador;
        this.real = real;
        this.peso = peso;
        this.total = total;
        this.nome = nome;
        this.relatorioCalculoMetaId = relatorioCalculoMetaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replacing the session also recomputes myDao, so passing null detaches the entity and
        // later delete, update or refresh calls throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCalculoMetaSinteticoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTipoIndicador() {
        return tipoIndicador;
    }

    public void setTipoIndicador(String tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
    }

    public String getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(String idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getRelatorioCalculoMetaId() {
        return relatorioCalculoMetaId;
    }

    public void setRelatorioCalculoMetaId(Long relatorioCalculoMetaId) {
        this.relatorioCalculoMetaId = relatorioCalculoMetaId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The guard comes first, so a detached entity fails with DaoException instead of a
        // NullPointerException on myDao.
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

    private void __throwIfDetached() {
        // myDao is null when the application session was null at construction and no session has
        // been set since.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
