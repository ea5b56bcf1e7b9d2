/*
 * Holds one promotion-type entry of a product promotion action, as greenDAO stores it locally and
 * as Gson fills it from the server keys below. The instance methods delete, update and refresh go
 * through the DAO this object got from the application session or from __setDaoSession, and fail
 * with DaoException when it has none. The static lookup needs no instance: it always uses the
 * application-wide session and returns every row whose IdDivulgacaoProduto equals the given value.
 */
package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (DivulgacaoProdutoTipoDivulgacaoDao) and read from the server JSON through Gson keys.
 */
public class DivulgacaoProdutoTipoDivulgacao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DivulgacaoProdutoTipoDivulgacaoDao myDao = daoSession != null ? daoSession.getDivulgacaoProdutoTipoDivulgacaoDao() : null;

    /**
     * Local row key used by greenDAO's delete, update and refresh; it is a separate value from the
     * server's IdDivulgacaoProdutoTipoDivulgacao below.
     */
    @Expose
    private Long id;

    @SerializedName("IdDivulgacaoProdutoTipoDivulgacao")
    private Integer idDivulgacaoProdutoTipoDivulgacao;

    @SerializedName("IdTipoDivulgacao")
    private Integer idTipoDivulgacao;

    @SerializedName("IdDivulgacaoProduto")
    private Integer idDivulgacaoProduto;

    @SerializedName("TipoDivulgacao")
    private String tipoDivulgacao;

    @Expose
    private Long dataStatusDivulgacaoProdutoTipoDivulgacaoId;

    public DivulgacaoProdutoTipoDivulgacao() {
    }

    public DivulgacaoProdutoTipoDivulgacao(Long id) {
        this.id = id;
    }

    /**
     * All-field constructor whose argument order follows the field order; the three Integer ids
     * sit side by side, so passing them in the wrong order still compiles and silently mixes up
     * the entry, type and action ids.
     */
    public DivulgacaoProdutoTipoDivulgacao(Long id, Integer idDivulgacaoProdutoTipoDivulgacao, Integer idTipoDivulgacao, Integer idDivulgacaoProduto, String tipoDivulgacao, Long dataStatusDivulgacaoProdutoTipoDivulgacaoId) {
        this.id = id;
        this.idDivulgacaoProdutoTipoDivulgacao = idDivulgacaoProdutoTipoDivulgacao;
        this.idTipoDivulgacao = idTipoDivulgacao;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.tipoDivulgacao = tipoDivulgacao;
        this.dataStatusDivulgacaoProdutoTipoDivulgacaoId = dataStatusDivulgacaoProdutoTipoDivulgacaoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces the session taken at construction; a null session also sets myDao to null,
        // after which delete, update and refresh throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDivulgacaoProdutoTipoDivulgacaoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdDivulgacaoProdutoTipoDivulgacao() {
        return idDivulgacaoProdutoTipoDivulgacao;
    }

    public void setIdDivulgacaoProdutoTipoDivulgacao(Integer idDivulgacaoProdutoTipoDivulgacao) {
        this.idDivulgacaoProdutoTipoDivulgacao = idDivulgacaoProdutoTipoDivulgacao;
    }

    public Integer getIdTipoDivulgacao() {
        return idTipoDivulgacao;
    }

    public void setIdTipoDivulgacao(Integer idTipoDivulgacao) {
        this.idTipoDivulgacao = idTipoDivulgacao;
    }

    public Integer getIdDivulgacaoProduto() {
        return idDivulgacaoProduto;
    }

    public void setIdDivulgacaoProduto(Integer idDivulgacaoProduto) {
        this.idDivulgacaoProduto = idDivulgacaoProduto;
    }

    public String getTipoDivulgacao() {
        return tipoDivulgacao;
    }

    public void setTipoDivulgacao(String tipoDivulgacao) {
        this.tipoDivulgacao = tipoDivulgacao;
    }

    public Long getDataStatusDivulgacaoProdutoTipoDivulgacaoId() {
        return dataStatusDivulgacaoProdutoTipoDivulgacaoId;
    }

    public void setDataStatusDivulgacaoProdutoTipoDivulgacaoId(Long dataStatusDivulgacaoProdutoTipoDivulgacaoId) {
        this.dataStatusDivulgacaoProdutoTipoDivulgacaoId = dataStatusDivulgacaoProdutoTipoDivulgacaoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checked first so that a detached entity fails with DaoException rather than with a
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** The promotion types of one promotion action; callers pass DivulgacaoProduto.getIdDivulgacaoProduto(). */
    public static List<DivulgacaoProdutoTipoDivulgacao> getByIdTipoDivulgacao(Integer idDivulgacaoProduto) {
        // Uses ObtarixApplication.getDaoSession() directly, not this class's daoSession field, so
        // that session must already exist when this is called.
        QueryBuilder<DivulgacaoProdutoTipoDivulgacao> queryBuilder = ObtarixApplication.getDaoSession().getDivulgacaoProdutoTipoDivulgacaoDao().queryBuilder();
        queryBuilder.where(DivulgacaoProdutoTipoDivulgacaoDao.Properties.IdDivulgacaoProduto.eq(idDivulgacaoProduto));
        // No ordering is set, unlike DivulgacaoProduto.getDivulgacoes, so callers should not rely
        // on the order of the returned rows.
        return queryBuilder.list();
    }
}
