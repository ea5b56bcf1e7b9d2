/*
 * Holds one suggestion record that Gson fills from JSON keys and that greenDAO stores through
 * SugestaoClienteDao. The DAO session and DAO are static fields, set when the class is
 * initialized, so every instance shares them; __setDaoSession replaces both for all instances at
 * once. delete, update and refresh check that the DAO is present and then forward to it. The child
 * SugestaoProduto list is queried by this entity's id on first access and cached until it is
 * reset. A static lookup checks the stored rows for a given client code.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class SugestaoCliente {

    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * The JSON "Id" goes into idCodigo, not into id; id is the local row key.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    private Long dataStatusSugestaoPedidoId;

    /**
     * Used to resolve relations
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private static transient SugestaoClienteDao myDao = SugestaoCliente.daoSession.getSugestaoClienteDao();

    /**
     * When the JSON contains "ListaSugestaoPedidoDetalhe", this is already non-null, and
     * getSugestaoProdutoList returns it without querying.
     */
    @SerializedName("ListaSugestaoPedidoDetalhe")
    public List<SugestaoProduto> sugestaoProdutoList;

    public SugestaoCliente() {
    }

    public SugestaoCliente(Long id) {
        this.id = id;
    }

    public SugestaoCliente(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idCliente, Long dataStatusSugestaoPedidoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idCliente = idCliente;
        this.dataStatusSugestaoPedidoId = dataStatusSugestaoPedidoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // The fields are static, so this attaches or detaches every instance, not just this one;
        // passing null makes all active-entity calls throw.
        SugestaoCliente.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSugestaoClienteDao() : null;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Long getDataStatusSugestaoPedidoId() {
        return dataStatusSugestaoPedidoId;
    }

    public void setDataStatusSugestaoPedidoId(Long dataStatusSugestaoPedidoId) {
        this.dataStatusSugestaoPedidoId = dataStatusSugestaoPedidoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SugestaoProduto> getSugestaoProdutoList() {
        // The query runs outside the lock. If two threads race, both query, but only the first
        // result is kept, by the second null check inside the lock.
        if (sugestaoProdutoList == null) {
            __throwIfDetached();
            SugestaoProdutoDao targetDao = daoSession.getSugestaoProdutoDao();
            List<SugestaoProduto> sugestaoProdutoListNew = targetDao._querySugestaoCliente_SugestaoProdutoList(id);
            synchronized (this) {
                if (sugestaoProdutoList == null) {
                    sugestaoProdutoList = sugestaoProdutoListNew;
                }
            }
        }
        return sugestaoProdutoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetSugestaoProdutoList() {
        // Synchronized on the same monitor as the getter's assignment, so a reset cannot
        // interleave with it.
        sugestaoProdutoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao becomes null after __setDaoSession(null), for example, and from then on every
        // delete, update and refresh throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static boolean isSugestao(Integer idCodigoCliente) {

        // in() with a single value is the same as IdCliente = idCodigoCliente.
        List<SugestaoCliente> list = SugestaoCliente.myDao.queryBuilder()
                .where(SugestaoClienteDao.Properties.IdCliente.in(idCodigoCliente))
                .list();
        // Returns true when no row matches; for example, a client code with no stored
        // SugestaoCliente rows gives an empty list, so the result is true.
        return list.isEmpty();
    }

}
