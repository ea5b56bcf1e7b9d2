package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ContatoEscolaDao) and read from the server JSON through Gson keys.
 */
public class ContatoEscola {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ContatoEscolaDao myDao = daoSession != null ? daoSession.getContatoEscolaDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdCliente")
    private Integer idCliente;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose
    private Long dataStatusContatoEscolaId;

    public ContatoEscola() {
    }

    public ContatoEscola(Long id) {
        this.id = id;
    }

    public ContatoEscola(Long id, Integer idCliente, String nome, Integer idCodigo, Boolean ativo, String dataAtualizacao, String dataInclusao, Long dataStatusContatoEscolaId) {
        this.id = id;
        this.idCliente = idCliente;
        this.nome = nome;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.dataStatusContatoEscolaId = dataStatusContatoEscolaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getContatoEscolaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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

    public Long getDataStatusContatoEscolaId() {
        return dataStatusContatoEscolaId;
    }

    public void setDataStatusContatoEscolaId(Long dataStatusContatoEscolaId) {
        this.dataStatusContatoEscolaId = dataStatusContatoEscolaId;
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
