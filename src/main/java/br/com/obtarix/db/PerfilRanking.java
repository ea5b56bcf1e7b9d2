/*
 * Holds one ranking profile, mapped from JSON through Gson's serialized names and to a greenDAO
 * table through PerfilRankingDao. Each instance binds itself at construction to the
 * application-wide DaoSession, so delete, update and refresh work without extra setup, and
 * __setDaoSession can rebind or detach it later. The achievement list is either filled by Gson
 * from the JSON array or, while still null, loaded lazily from ConquistaGameDao by this entity's
 * local id and cached until resetConquistaGameList clears it. Each active operation first checks
 * for a DAO and throws DaoException when the entity is detached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class PerfilRanking {
    /**
     * Local database key; the JSON field "Id" goes to idCodigo instead, so this key and the server
     * identifier stay separate.
     */
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("Imagem")
    private String imagem;
    @SerializedName("Cargo")
    private String cargo;
    @SerializedName("Filial")
    private String filial;
    @SerializedName("PosicaoAtual")
    private Integer posicaoAtual;
    @SerializedName("PontosAtual")
    private Integer pontosAtual;
    @SerializedName("IdTipoNivelAtual")
    private Integer idTipoNivelAtual;
    @SerializedName("CampanhaAtual")
    private String campanhaAtual;
    @SerializedName("PosicaoMelhor")
    private Integer posicaoMelhor;
    @SerializedName("PontosMelhor")
    private Integer pontosMelhor;
    @SerializedName("IdTipoNivelMelhor")
    private Integer idTipoNivelMelhor;
    @SerializedName("CampanhaMelhor")
    private String campanhaMelhor;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("ListaConquistaGame")
    public List<ConquistaGame> conquistaGameList;
    /**
     * Transient keeps Gson from reading or writing the session. This initializer runs in every
     * constructor, so ObtarixApplication must already hold a session before any instance is built,
     * or the next initializer fails on a null session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient PerfilRankingDao myDao = daoSession.getPerfilRankingDao();
    public PerfilRanking() {
    }

    public PerfilRanking(Long id) {
        this.id = id;
    }

    public PerfilRanking(Long id, Integer idUsuario, String usuario, String imagem, String cargo, String filial, Integer posicaoAtual, Integer pontosAtual, Integer idTipoNivelAtual, String campanhaAtual, Integer posicaoMelhor, Integer pontosMelhor, Integer idTipoNivelMelhor, String campanhaMelhor, Integer idCodigo, Boolean ativo) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.imagem = imagem;
        this.cargo = cargo;
        this.filial = filial;
        this.posicaoAtual = posicaoAtual;
        this.pontosAtual = pontosAtual;
        this.idTipoNivelAtual = idTipoNivelAtual;
        this.campanhaAtual = campanhaAtual;
        this.posicaoMelhor = posicaoMelhor;
        this.pontosMelhor = pontosMelhor;
        this.idTipoNivelMelhor = idTipoNivelMelhor;
        this.campanhaMelhor = campanhaMelhor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps daoSession and myDao in step: passing null detaches the entity, after which every
        // active operation and any list load that needs the database throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPerfilRankingDao() : null;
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

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getFilial() {
        return filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public Integer getPosicaoAtual() {
        return posicaoAtual;
    }

    public void setPosicaoAtual(Integer posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    public Integer getPontosAtual() {
        return pontosAtual;
    }

    public void setPontosAtual(Integer pontosAtual) {
        this.pontosAtual = pontosAtual;
    }

    public Integer getIdTipoNivelAtual() {
        return idTipoNivelAtual;
    }

    public void setIdTipoNivelAtual(Integer idTipoNivelAtual) {
        this.idTipoNivelAtual = idTipoNivelAtual;
    }

    public String getCampanhaAtual() {
        return campanhaAtual;
    }

    public void setCampanhaAtual(String campanhaAtual) {
        this.campanhaAtual = campanhaAtual;
    }

    public Integer getPosicaoMelhor() {
        return posicaoMelhor;
    }

    public void setPosicaoMelhor(Integer posicaoMelhor) {
        this.posicaoMelhor = posicaoMelhor;
    }

    public Integer getPontosMelhor() {
        return pontosMelhor;
    }

    public void setPontosMelhor(Integer pontosMelhor) {
        this.pontosMelhor = pontosMelhor;
    }

    public Integer getIdTipoNivelMelhor() {
        return idTipoNivelMelhor;
    }

    public void setIdTipoNivelMelhor(Integer idTipoNivelMelhor) {
        this.idTipoNivelMelhor = idTipoNivelMelhor;
    }

    public String getCampanhaMelhor() {
        return campanhaMelhor;
    }

    public void setCampanhaMelhor(String campanhaMelhor) {
        this.campanhaMelhor = campanhaMelhor;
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
    public List<ConquistaGame> getConquistaGameList() {
        // The query runs outside the lock, then the second null check under the lock keeps the
        // first stored result: two threads that both see null may both query, but only one list is
        // kept and returned.
        if (conquistaGameList == null) {
            __throwIfDetached();
            ConquistaGameDao targetDao = daoSession.getConquistaGameDao();
            // Fetches the ConquistaGame rows linked to this profile's local id, not to idCodigo.
            List<ConquistaGame> conquistaGameListNew = targetDao._queryPerfilRanking_ConquistaGameList(id);
            synchronized (this) {
                if (conquistaGameList == null) {
                    conquistaGameList = conquistaGameListNew;
                }
            }
        }
        return conquistaGameList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetConquistaGameList() {
        // Synchronized like the getter's assignment block, so a reset cannot interleave with a
        // list being stored; the next get queries again.
        conquistaGameList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The detach check runs first so a detached entity fails with DaoException rather than a
        // NullPointerException on myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Overwrites the fields with the stored row matching this entity's key.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked; in this class daoSession and myDao are set together, so a null
        // myDao stands for a detached entity.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
