package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson parses ranking JSON into this class, including the nested "ListaDetalhe" and "ListaTab"
 * lists. When those lists arrive from JSON, the getters return them as they are and never query
 * the database.
 */
public class DetalheRankingUsuario {

    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Pontos")
    private Integer pontos;
    @SerializedName("IdTipoNivel")
    private Integer idTipoNivel;
    @SerializedName("IdTipoDetalheRanking")
    private Integer idTipoDetalheRanking;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("NomeNivel")
    private String nomeNivel;
    @SerializedName("Usuario")
    private String usuario;

    /**
     * Public and filled straight from JSON. null means not loaded, and the getter then queries by
     * local id.
     */
    @SerializedName("ListaDetalhe")
    public List<DetalheRankingDetalhe> detalheRankingDetalheList;

    @SerializedName("ListaTab")
    public List<DetalheRankingTab> detalheRankingTabList;
    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DetalheRankingUsuarioDao myDao = daoSession.getDetalheRankingUsuarioDao();


    /**
     * Field initializers run before this body, in declaration order: daoSession is read from
     * ObtarixApplication, then myDao from it. The application session must therefore exist before
     * any instance is built, including one Gson builds through this constructor; otherwise the
     * myDao initializer throws NullPointerException.
     */
    public DetalheRankingUsuario() {
    }

    public DetalheRankingUsuario(Long id) {
        this.id = id;
    }

    /**
     * Leaves both lists null, so their first getter call loads them from the database.
     */
    public DetalheRankingUsuario(Long id, Integer idUsuario, Integer pontos, Integer idTipoNivel, Integer idTipoDetalheRanking, Integer idCodigo, Boolean ativo, String nomeNivel, String usuario) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.pontos = pontos;
        this.idTipoNivel = idTipoNivel;
        this.idTipoDetalheRanking = idTipoDetalheRanking;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.nomeNivel = nomeNivel;
        this.usuario = usuario;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity. myDao becomes null, and delete, update, refresh and
        // the lazy list getters then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDetalheRankingUsuarioDao() : null;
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

    public Integer getPontos() {
        return pontos;
    }

    public void setPontos(Integer pontos) {
        this.pontos = pontos;
    }

    public Integer getIdTipoNivel() {
        return idTipoNivel;
    }

    public void setIdTipoNivel(Integer idTipoNivel) {
        this.idTipoNivel = idTipoNivel;
    }

    public Integer getIdTipoDetalheRanking() {
        return idTipoDetalheRanking;
    }

    public void setIdTipoDetalheRanking(Integer idTipoDetalheRanking) {
        this.idTipoDetalheRanking = idTipoDetalheRanking;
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

    public String getNomeNivel() {
        return nomeNivel;
    }

    public void setNomeNivel(String nomeNivel) {
        this.nomeNivel = nomeNivel;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DetalheRankingTab> getDetalheRankingTabList() {
        // The query runs outside the lock. If two threads race, both query, but only the first
        // result is stored, so every caller gets the same list.
        if (detalheRankingTabList == null) {
            __throwIfDetached();
            DetalheRankingTabDao targetDao = daoSession.getDetalheRankingTabDao();
            // Matches tab rows by this entity's local id, not by idCodigo.
            List<DetalheRankingTab> detalheRankingTabListNew = targetDao._queryDetalheRankingUsuario_DetalheRankingTabList(id);
            synchronized (this) {
                if(detalheRankingTabList == null) {
                    detalheRankingTabList = detalheRankingTabListNew;
                }
            }
        }
        return detalheRankingTabList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDetalheRankingTabList() {
        // Synchronized so a reset cannot interleave with the guarded assignment in the getter.
        detalheRankingTabList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DetalheRankingDetalhe> getDetalheRankingDetalheList() {
        if (detalheRankingDetalheList == null) {
            __throwIfDetached();
            DetalheRankingDetalheDao targetDao = daoSession.getDetalheRankingDetalheDao();
            List<DetalheRankingDetalhe> detalheRankingDetalheListNew = targetDao._queryDetalheRankingUsuario_DetalheRankingDetalheList(id);
            synchronized (this) {
                if(detalheRankingDetalheList == null) {
                    detalheRankingDetalheList = detalheRankingDetalheListNew;
                }
            }
        }
        return detalheRankingDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDetalheRankingDetalheList() {
        detalheRankingDetalheList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checks only myDao. __setDaoSession sets it together with daoSession, so both are null or
     * both are set.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
