/*
 * Holds one HISTORICO_AVALIACAO row as a greenDAO entity whose fields carry Gson annotations
 * mapping them to JSON keys such as "Nome". The DAO session and DAO are static fields taken from
 * ObtarixApplication when the class loads, so every instance shares them and __setDaoSession on
 * any instance changes them for all. insert, delete, update and refresh check that the DAO is set,
 * then delegate to it. The detail list loads lazily on first access, and two static finders filter
 * rows by history type plus either user or client.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "HISTORICO_AVALIACAO".
 */
public class HistoricoAvaliacao {

    @Expose
    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Data")
    private String data;
    @SerializedName("Observacao")
    private String observacao;
    @SerializedName("IdTipoHistorico")
    private Integer idTipoHistorico;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("IdReferencia")
    private Integer idReferencia;
    /**
     * Parent id linking this row to its owner; like id, it uses its field name as the JSON key.
     */
    @Expose
    private Long dataStatusHistoricoAvaliacaoId;

    /**
     * Public and annotated so Gson can fill it straight from JSON; once it is non-null, the getter
     * returns it without querying the database.
     */
    @SerializedName("ListaHistoricoAvaliacaoDetalhe")
    public List<HistoricoAvaliacaoDetalhe> historicoAvaliacaoDetalheList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient HistoricoAvaliacaoDao myDao = HistoricoAvaliacao.daoSession.getHistoricoAvaliacaoDao();

    public HistoricoAvaliacao() {
    }

    public HistoricoAvaliacao(Long id) {
        this.id = id;
    }

    /**
     * Sets every column field but leaves the detail list null, so the first
     * getHistoricoAvaliacaoDetalheList call loads it.
     */
    public HistoricoAvaliacao(Long id, String nome, String data, String observacao, Integer idTipoHistorico, Integer idCliente, Integer idUsuario, Integer idReferencia, Long dataStatusHistoricoAvaliacaoId) {
        this.id = id;
        this.nome = nome;
        this.data = data;
        this.observacao = observacao;
        this.idTipoHistorico = idTipoHistorico;
        this.idCliente = idCliente;
        this.idUsuario = idUsuario;
        this.idReferencia = idReferencia;
        this.dataStatusHistoricoAvaliacaoId = dataStatusHistoricoAvaliacaoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static fields, so this affects every instance; passing null detaches all of
        // them and makes the active methods throw.
        HistoricoAvaliacao.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHistoricoAvaliacaoDao() : null;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdTipoHistorico() {
        return idTipoHistorico;
    }

    public void setIdTipoHistorico(Integer idTipoHistorico) {
        this.idTipoHistorico = idTipoHistorico;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdReferencia() {
        return idReferencia;
    }

    public void setIdReferencia(Integer idReferencia) {
        this.idReferencia = idReferencia;
    }

    public Long getDataStatusHistoricoAvaliacaoId() {
        return dataStatusHistoricoAvaliacaoId;
    }

    public void setDataStatusHistoricoAvaliacaoId(Long dataStatusHistoricoAvaliacaoId) {
        this.dataStatusHistoricoAvaliacaoId = dataStatusHistoricoAvaliacaoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HistoricoAvaliacaoDetalhe> getHistoricoAvaliacaoDetalheList() {
        // The first access queries children whose parent id equals this id. The query runs outside
        // the lock and only the first result is stored inside it, so concurrent first callers may
        // each query, but all return the same stored list.
        if (historicoAvaliacaoDetalheList == null) {
            __throwIfDetached();
            HistoricoAvaliacaoDetalheDao targetDao = daoSession.getHistoricoAvaliacaoDetalheDao();
            List<HistoricoAvaliacaoDetalhe> historicoAvaliacaoDetalheListNew = targetDao._queryHistoricoAvaliacao_HistoricoAvaliacaoDetalheList(id);
            synchronized (this) {
                if(historicoAvaliacaoDetalheList == null) {
                    historicoAvaliacaoDetalheList = historicoAvaliacaoDetalheListNew;
                }
            }
        }
        return historicoAvaliacaoDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHistoricoAvaliacaoDetalheList() {
        // Setting the list to null is what makes the next get query again; edits made to the list
        // itself are never written back.
        historicoAvaliacaoDetalheList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Uses insertOrReplace, so a row with the same id is replaced rather than causing a
        // constraint error; returns that row's id.
        return myDao.insertOrReplace(this);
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
        // myDao is null only after __setDaoSession(null), since the static initializer sets it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here

    public static List<HistoricoAvaliacao> getByIdTypeIdUsuario(Integer typeH, Integer subordinadoH) {
        // where joins the two conditions with AND; the result is an empty list when no row
        // matches. As a static method it uses the shared myDao directly, without the detach check.
        return  myDao
                .queryBuilder()
                .where(
                        HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(typeH),
                        HistoricoAvaliacaoDao.Properties.IdUsuario.eq(subordinadoH)
                )
                .list();
    }

    /**
     * Same as getByIdTypeIdUsuario, but matches the client column instead of the user column.
     */
    public static List<HistoricoAvaliacao> getByIdTypeIdCliente(Integer typeH, Integer clienteH) {
        return  myDao
                .queryBuilder()
                .where(
                        HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(typeH),
                        HistoricoAvaliacaoDao.Properties.IdCliente.eq(clienteH)
                )
                .list();
    }

    // KEEP METHODS END

}
