package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (HistoricoAvaliacaoSubDetalheDao) and read from the server JSON through Gson keys.
 */
public class HistoricoAvaliacaoSubDetalhe {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient HistoricoAvaliacaoSubDetalheDao myDao = daoSession != null ? daoSession.getHistoricoAvaliacaoSubDetalheDao() : null;

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Descricao")
    private String descricao;

    @Expose
    private Long historicoAvaliacaoDetalheId;

    public HistoricoAvaliacaoSubDetalhe() {
    }

    public HistoricoAvaliacaoSubDetalhe(Long id) {
        this.id = id;
    }

    public HistoricoAvaliacaoSubDetalhe(Long id, String nome, String descricao, Long historicoAvaliacaoDetalheId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.historicoAvaliacaoDetalheId = historicoAvaliacaoDetalheId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHistoricoAvaliacaoSubDetalheDao() : null;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getHistoricoAvaliacaoDetalheId() {
        return historicoAvaliacaoDetalheId;
    }

    public void setHistoricoAvaliacaoDetalheId(Long historicoAvaliacaoDetalheId) {
        this.historicoAvaliacaoDetalheId = historicoAvaliacaoDetalheId;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

}
