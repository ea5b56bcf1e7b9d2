package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteEdicaoDao) and read from the server JSON through Gson keys.
 */
public class ClienteEdicao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteEdicaoDao myDao = daoSession != null ? daoSession.getClienteEdicaoDao() : null;

    @Expose
    private Long id;

    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("Responsavel")
    private String responsavel;

    @Expose
    @SerializedName("Tipologia")
    private String tipologia;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IdTipologia")
    private Integer idTipologia;

    @Expose
    @SerializedName("ContatoList")
    public List<Contato> contatoList;

    @Expose
    @SerializedName("EnderecoList")
    public List<Endereco> enderecoList;

    public ClienteEdicao() {
    }

    public ClienteEdicao(Long id) {
        this.id = id;
    }

    public ClienteEdicao(Long id, Integer idCliente, Integer status, String responsavel, String tipologia, Integer idUsuario, Integer idTipologia) {
        this.id = id;
        this.idCliente = idCliente;
        this.status = status;
        this.responsavel = responsavel;
        this.tipologia = tipologia;
        this.idUsuario = idUsuario;
        this.idTipologia = idTipologia;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteEdicaoDao() : null;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdTipologia() {
        return idTipologia;
    }

    public void setIdTipologia(Integer idTipologia) {
        this.idTipologia = idTipologia;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Contato> getContatoList() {
        if (contatoList == null) {
            __throwIfDetached();
            ContatoDao targetDao = daoSession.getContatoDao();
            List<Contato> contatoListNew = targetDao._queryClienteEdicao_ContatoList(id);
            synchronized (this) {
                if (contatoList == null) {
                    contatoList = contatoListNew;
                }
            }
        }
        return contatoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContatoList() {
        contatoList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Endereco> getEnderecoList() {
        if (enderecoList == null) {
            __throwIfDetached();
            EnderecoDao targetDao = daoSession.getEnderecoDao();
            List<Endereco> enderecoListNew = targetDao._queryClienteEdicao_EnderecoList(id);
            synchronized (this) {
                if (enderecoList == null) {
                    enderecoList = enderecoListNew;
                }
            }
        }
        return enderecoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEnderecoList() {
        enderecoList = null;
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
