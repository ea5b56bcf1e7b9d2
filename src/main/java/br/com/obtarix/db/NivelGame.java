/*
 * Holds one game level, with its name, score text, type, order and active flag, as Gson reads it
 * from server JSON and greenDAO stores it through NivelGameDao. The entity picks up the
 * application-wide DaoSession when it is built. Delete, update and refresh each pass through
 * __throwIfDetached and then act on the shared myDao, so they need that session or one supplied
 * later by __setDaoSession.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (NivelGameDao) and read from the server JSON through Gson keys.
 */
public class NivelGame {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient NivelGameDao myDao = daoSession != null ? daoSession.getNivelGameDao() : null;

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    /**
     * The score comes in as a String, so sorting or adding it needs parsing first; as text, "10"
     * sorts before "9".
     */
    @SerializedName("Pontuacao")
    private String pontuacao;

    @SerializedName("IdTipoNivel")
    private Integer idTipoNivel;

    /**
     * The server's "Id" goes to idCodigo, keeping it apart from the local key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Boxed Boolean with three states: true, false, or null when the JSON omits "Ativo"; unboxing
     * null throws.
     */
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Boxed Integer that is null when "Ordem" is absent; ordering code has to handle that before
     * comparing.
     */
    @SerializedName("Ordem")
    private Integer ordem;

    @Expose
    private Long nivelGameId;

    public NivelGame() {
    }

    public NivelGame(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional: idTipoNivel, idCodigo and ordem are all Integers, so swapping them
     * compiles without error.
     */
    public NivelGame(Long id, String nome, String pontuacao, Integer idTipoNivel, Integer idCodigo, Boolean ativo, Integer ordem, Long nivelGameId) {
        this.id = id;
        this.nome = nome;
        this.pontuacao = pontuacao;
        this.idTipoNivel = idTipoNivel;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.ordem = ordem;
        this.nivelGameId = nivelGameId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; later delete, update or refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getNivelGameDao() : null;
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

    public String getPontuacao() {
        return pontuacao;
    }

    public void setPontuacao(String pontuacao) {
        this.pontuacao = pontuacao;
    }

    public Integer getIdTipoNivel() {
        return idTipoNivel;
    }

    public void setIdTipoNivel(Integer idTipoNivel) {
        this.idTipoNivel = idTipoNivel;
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

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Long getNivelGameId() {
        return nivelGameId;
    }

    public void setNivelGameId(Long nivelGameId) {
        this.nivelGameId = nivelGameId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
