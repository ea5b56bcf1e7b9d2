package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Link between a user and a client, stored locally and filled from JSON by Gson.
 */
public class UsuarioCliente
{
    /**
     * These are static, so all instances share one session and DAO, resolved when the class first
     * loads. The application's session must exist before UsuarioCliente is first used, or class
     * initialization fails.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient static UsuarioClienteDao myDao = daoSession.getUsuarioClienteDao();


    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("IdCliente")
    private Integer idCliente;

    /**
     * The JSON key "Id" fills idCodigo. The local row key id is a separate field.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Long dataStatusUsuarioClienteId;

    public UsuarioCliente()
    {
    }

    public UsuarioCliente(final Long id) {
        this.id = id;
    }

    public UsuarioCliente(final Long id, final Integer idUsuario, final Integer idCliente, final Integer idCodigo, final Long dataStatusUsuarioClienteId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.idCodigo = idCodigo;
        this.dataStatusUsuarioClienteId = dataStatusUsuarioClienteId;
    }

    public Long getId() {
        return id;
    }


    public void setId(final Long id) {
        this.id = id;
    }


    public Integer getIdUsuario() {
        return idUsuario;
    }


    public void setIdUsuario(final Integer idUsuario) {
        this.idUsuario = idUsuario;
    }


    public Integer getIdCliente() {
        return idCliente;
    }


    public void setIdCliente(final Integer idCliente) {
        this.idCliente = idCliente;
    }


    public Integer getIdCodigo() {
        return idCodigo;
    }


    public void setIdCodigo(final Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getDataStatusUsuarioClienteId() {
        return dataStatusUsuarioClienteId;
    }


    public void setDataStatusUsuarioClienteId(final Long dataStatusUsuarioClienteId) {
        this.dataStatusUsuarioClienteId = dataStatusUsuarioClienteId;
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public long insert() {
        __throwIfDetached();
        // Returns the row id of the inserted row.
        return myDao.insert(this);
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * @throws DaoException if the entity is detached from DAO context
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Looks up the evaluation of this user for this client, matching both the client id and the evaluated user id.
     */
    public Avaliacao getAvaliacao() {

        // The two where calls are combined with AND. unique() returns null when nothing matches
        // and throws DaoException when more than one evaluation matches.
        final QueryBuilder<Avaliacao> qb = daoSession.getAvaliacaoDao().queryBuilder();
        qb.where(AvaliacaoDao.Properties.IdCliente.eq(getIdCliente()));
        qb.where(AvaliacaoDao.Properties.IdAvaliado.eq(getIdUsuario()));
        return qb.unique();
    }
}
