/*
 * Holds one record of the USUARIO_AGENDA_EFETIVIDADE table, filled either by Gson from JSON under
 * the SerializedName keys or by UsuarioAgendaEfetividadeDao from a cursor. Each instance takes its
 * session and DAO from ObtarixApplication when it is constructed, and the DAO later replaces them
 * through __setDaoSession when it attaches the entity. insert, update, delete and refresh forward
 * to that DAO and throw DaoException once it is null. The detail list is loaded lazily by querying
 * the detail DAO with this record's id, unless JSON parsing has already filled it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class UsuarioAgendaEfetividade {

    /**
     * Being transient keeps the session and DAO out of Gson serialization; because they are set by
     * field initializers, they are in place for every constructor, including the no-argument one
     * Gson uses when parsing JSON.
     */
    private transient DaoSession daoSession =  ObtarixApplication.getDaoSession();

    private transient UsuarioAgendaEfetividadeDao myDao = daoSession.getUsuarioAgendaEfetividadeDao();

    private Long id;

    @SerializedName("DataReferencia")
    private String dataReferencia;

    @SerializedName("IdAgenda")
    private Integer idAgenda;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("QtdeAgenda")
    private Integer qtdeAgenda;

    /**
     * Link to the owning DataStatusUsuarioClienteAgendaEfetividade row, and the value the DAO's
     * to-many query filters on; it has no SerializedName key, so Gson maps it under its field
     * name.
     */
    private Long dataStatusUsuarioClienteAgendaEfetividadeId;

    /**
     * Public and mapped from JSON, so a parsed object already holds its details and the getter
     * returns them without querying; null means not yet loaded.
     */
    @SerializedName("ListaUsuarioClienteAgendaEfetividadeDetalheDTO")
    public List<UsuarioClienteAgendaEfetividadeDetalhe> usuarioClienteAgendaEfetividadeDetalheList;

    public UsuarioAgendaEfetividade() {
    }

    public UsuarioAgendaEfetividade(Long id) {
        this.id = id;
    }

    /**
     * Full constructor used by the DAO's readEntity; the argument order follows table columns 0 to
     * 7, and the detail list is left null so the first get runs a query.
     */
    public UsuarioAgendaEfetividade(Long id, String dataReferencia,
            Integer idAgenda, String imagem, Integer idUsuario, String usuario,
            Integer qtdeAgenda, Long dataStatusUsuarioClienteAgendaEfetividadeId) {
        this.id = id;
        this.dataReferencia = dataReferencia;
        this.idAgenda = idAgenda;
        this.imagem = imagem;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.qtdeAgenda = qtdeAgenda;
        this.dataStatusUsuarioClienteAgendaEfetividadeId = dataStatusUsuarioClienteAgendaEfetividadeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Called from the DAO's attachEntity; a null session also sets myDao to null, which makes
        // the entity detached so the persistence methods throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUsuarioAgendaEfetividadeDao() : null;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDataReferencia() {
        return this.dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdAgenda() {
        return this.idAgenda;
    }

    public void setIdAgenda(Integer idAgenda) {
        this.idAgenda = idAgenda;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Integer getQtdeAgenda() {
        return this.qtdeAgenda;
    }

    public void setQtdeAgenda(Integer qtdeAgenda) {
        this.qtdeAgenda = qtdeAgenda;
    }

    public Long getDataStatusUsuarioClienteAgendaEfetividadeId() {
        return this.dataStatusUsuarioClienteAgendaEfetividadeId;
    }

    public void setDataStatusUsuarioClienteAgendaEfetividadeId(
            Long dataStatusUsuarioClienteAgendaEfetividadeId) {
        this.dataStatusUsuarioClienteAgendaEfetividadeId = dataStatusUsuarioClienteAgendaEfetividadeId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UsuarioClienteAgendaEfetividadeDetalhe> getUsuarioClienteAgendaEfetividadeDetalheList() {
        // Double-checked lazy load: the query runs outside the lock, so two threads may both
        // query, but the synchronized recheck keeps only the first result and every caller gets
        // that same list. Example: with id 7 the detail DAO's relation query runs with 7, and
        // after a reset to null the next call runs it again.
        if (usuarioClienteAgendaEfetividadeDetalheList == null) {
            // Checks myDao but then uses daoSession; both fields are always set together, so a
            // detached entity fails here before any query.
            __throwIfDetached();
            UsuarioClienteAgendaEfetividadeDetalheDao targetDao = daoSession.getUsuarioClienteAgendaEfetividadeDetalheDao();
            List<UsuarioClienteAgendaEfetividadeDetalhe> usuarioClienteAgendaEfetividadeDetalheListNew = targetDao._queryUsuarioAgendaEfetividade_UsuarioClienteAgendaEfetividadeDetalheList(id);
            synchronized (this) {
                if(usuarioClienteAgendaEfetividadeDetalheList == null) {
                    usuarioClienteAgendaEfetividadeDetalheList = usuarioClienteAgendaEfetividadeDetalheListNew;
                }
            }
        }
        return usuarioClienteAgendaEfetividadeDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUsuarioClienteAgendaEfetividadeDetalheList() {
        usuarioClienteAgendaEfetividadeDetalheList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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

    /**
     * Guards every DAO call; an entity is detached when myDao is null, which happens when
     * __setDaoSession receives null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
