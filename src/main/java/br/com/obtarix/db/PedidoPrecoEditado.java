/*
 * Stores an edited price value for a client and product, tagged with a functional area, GUID,
 * active flag and edit type, and saves itself through PedidoPrecoEditadoDao. The DAO is fetched
 * once from the application's session when the class loads and is shared by every instance. Each
 * of insert, delete, update and refresh checks that DAO and then passes this object to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class PedidoPrecoEditado {

    /** Used for active entity operations. */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Resolved during class initialization; if the application's session is null at that moment,
     * the initializer fails and the class cannot be used.
     */
    private static transient PedidoPrecoEditadoDao myDao = daoSession.getPedidoPrecoEditadoDao();

    /**
     * Row key; null until insert, when the DAO's updateKeyAfterInsert copies the new row id into
     * it.
     */
    private Long id;
    private Integer idCliente;
    private Integer idProduto;
    private Integer idCodigo;
    /**
     * Stored in a REAL column, so the value is kept as a floating-point number, not as an exact
     * decimal.
     */
    private Double valor;
    private Integer idTipoAreaFuncionalidade;
    private String GUID;
    /**
     * Boxed so that an unset flag stays distinct from false; the DAO writes true as 1, false as 0
     * and null as SQL NULL.
     */
    private Boolean ativo;
    private Integer idTipoEdicao;

    public PedidoPrecoEditado() {
    }

    public PedidoPrecoEditado(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the table's column order, which is how the DAO's readEntity rebuilds
     * an entity from a cursor row.
     */
    public PedidoPrecoEditado(Long id, Integer idCliente, Integer idProduto, Integer idCodigo, Double valor, Integer idTipoAreaFuncionalidade, String GUID, Boolean ativo, Integer idTipoEdicao) {
        this.id = id;
        this.idCliente = idCliente;
        this.idProduto = idProduto;
        this.idCodigo = idCodigo;
        this.valor = valor;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.GUID = GUID;
        this.ativo = ativo;
        this.idTipoEdicao = idTipoEdicao;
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

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdTipoEdicao() {
        return idTipoEdicao;
    }

    public void setIdTipoEdicao(Integer idTipoEdicao) {
        this.idTipoEdicao = idTipoEdicao;
    }

    /** called to avoid NullPointerException. */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert(){
        __throwIfDetached();
        // With a null id, insertOrReplace adds a new row; with an id already stored, it overwrites
        // that row instead.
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

}
