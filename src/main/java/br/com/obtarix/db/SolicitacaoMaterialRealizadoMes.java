/*
 * Holds one row pairing a client id with a quantity, plus an active flag and inclusion and update
 * dates kept as strings, that Gson fills from capitalized server JSON keys and greenDAO stores
 * through SolicitacaoMaterialRealizadoMesDao. The DAO is taken from the application session at
 * construction or replaced by __setDaoSession, and delete, update and refresh work only while it
 * is non-null. No value is validated or converted on the way in or out.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (SolicitacaoMaterialRealizadoMesDao) and read from the server JSON through Gson keys.
 */
public class SolicitacaoMaterialRealizadoMes {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient SolicitacaoMaterialRealizadoMesDao myDao = daoSession != null ? daoSession.getSolicitacaoMaterialRealizadoMesDao() : null;

    @Expose
    private Long id;

    /**
     * Boxed Boolean: null when the JSON omits "Ativo", and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Both dates stay as the raw strings received; nothing here parses them or compares them as
     * dates.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Boxed Integer; a missing "IdCliente" key leaves null rather than 0.
     */
    @SerializedName("IdCliente")
    private Integer idCliente;

    /**
     * Stored as received; zero or negative quantities are not rejected by this class.
     */
    @SerializedName("Quantidade")
    private Integer quantidade;

    /**
     * Not mapped to any capitalized server key; set through the full constructor or its setter.
     */
    @Expose
    private Long dataStatusSolicitacaoMaterialRealizadoMesId;

    public SolicitacaoMaterialRealizadoMes() {
    }

    public SolicitacaoMaterialRealizadoMes(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order; the two date Strings are adjacent, so swapping them compiles
     * and stores each date in the other column.
     */
    public SolicitacaoMaterialRealizadoMes(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCliente, Integer quantidade, Long dataStatusSolicitacaoMaterialRealizadoMesId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCliente = idCliente;
        this.quantidade = quantidade;
        this.dataStatusSolicitacaoMaterialRealizadoMesId = dataStatusSolicitacaoMaterialRealizadoMesId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Re-derives the DAO from the given session; null detaches the entity so the three DAO
        // calls throw DaoException.
        myDao = daoSession != null ? daoSession.getSolicitacaoMaterialRealizadoMesDao() : null;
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

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Long getDataStatusSolicitacaoMaterialRealizadoMesId() {
        return dataStatusSolicitacaoMaterialRealizadoMesId;
    }

    public void setDataStatusSolicitacaoMaterialRealizadoMesId(Long dataStatusSolicitacaoMaterialRealizadoMesId) {
        this.dataStatusSolicitacaoMaterialRealizadoMesId = dataStatusSolicitacaoMaterialRealizadoMesId;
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
        // Reached when no session was available at construction or __setDaoSession was given null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
