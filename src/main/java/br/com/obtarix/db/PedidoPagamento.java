/*
 * Stores payment fields (form, type, billing and condition, several as both an id and a text)
 * under a key triple of functional area, client and GUID, and saves itself through a DAO. The DAO
 * is taken once from the application's session when the class loads and is shared by every
 * instance. Each of insert, delete, update and refresh checks that DAO and then passes this object
 * to it. The two static lookups match the same three keys; getByNewPedidoPagamento also creates
 * and saves a row holding only those keys when none exists, so the caller always gets a stored
 * entity it can fill in and update.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class PedidoPagamento {

    /** Used for active entity operations. */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Resolved once, when the class loads. If ObtarixApplication.getDaoSession() returns null at
     * that moment, this initializer throws and the class cannot be used, so the session must exist
     * before this class is first referenced.
     */
    private static transient PedidoPagamentoDao myDao = daoSession.getPedidoPagamentoDao();

    private Long id;
    /**
     * Together with idCliente and GUID, forms the triple that both static lookups match on.
     */
    private Integer idTipoAreaFuncionalidade;
    private Integer idCliente;
    private String GUID;
    /**
     * The pairs idFormaPagamento/formaPagamento, idTipoPagamento/tipoPagamento and
     * idFaturamento/faturamento are separate fields, so setting one member of a pair leaves the
     * other untouched and callers set both.
     */
    private Integer idFormaPagamento;
    private String formaPagamento;
    private Integer idTipoPagamento;
    private String tipoPagamento;
    private Integer idFaturamento;
    private String faturamento;
    private Integer idCondicaoPagamento;

    /**
     * Leaves every field null; getByNewPedidoPagamento starts from this state before setting only
     * the three key fields.
     */
    public PedidoPagamento() {
    }

    public PedidoPagamento(Long id) {
        this.id = id;
    }

    /**
     * Sets all eleven fields at once, id included, so an entity built this way can refer to an
     * existing row.
     */
    public PedidoPagamento(Long id, Integer idTipoAreaFuncionalidade, Integer idCliente, String GUID, Integer idFormaPagamento, String formaPagamento, Integer idTipoPagamento, String tipoPagamento, Integer idFaturamento, String faturamento, Integer idCondicaoPagamento) {
        this.id = id;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.GUID = GUID;
        this.idFormaPagamento = idFormaPagamento;
        this.formaPagamento = formaPagamento;
        this.idTipoPagamento = idTipoPagamento;
        this.tipoPagamento = tipoPagamento;
        this.idFaturamento = idFaturamento;
        this.faturamento = faturamento;
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdFormaPagamento() {
        return idFormaPagamento;
    }

    public void setIdFormaPagamento(Integer idFormaPagamento) {
        this.idFormaPagamento = idFormaPagamento;
    }

    public String getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(String formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public Integer getIdTipoPagamento() {
        return idTipoPagamento;
    }

    public void setIdTipoPagamento(Integer idTipoPagamento) {
        this.idTipoPagamento = idTipoPagamento;
    }

    public String getTipoPagamento() {
        return tipoPagamento;
    }

    public void setTipoPagamento(String tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    public Integer getIdFaturamento() {
        return idFaturamento;
    }

    public void setIdFaturamento(Integer idFaturamento) {
        this.idFaturamento = idFaturamento;
    }

    public String getFaturamento() {
        return faturamento;
    }

    public void setFaturamento(String faturamento) {
        this.faturamento = faturamento;
    }

    public Integer getIdCondicaoPagamento() {
        return idCondicaoPagamento;
    }

    public void setIdCondicaoPagamento(Integer idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    /** called to avoid NullPointerException. */
    private void __throwIfDetached() {
        // myDao is static and shared, so this check gives the same answer for every instance of
        // the class.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert(){
        __throwIfDetached();
        // insertOrReplace adds a new row or overwrites the row with the same key, so calling
        // insert twice on one stored entity does not fail as a duplicate; it returns the row id.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // Removes the row identified by this entity's key.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes every field of this object to the row with its key.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads the fields from the stored row, replacing any unsaved changes held in this
        // object.
        myDao.refresh(this);
    }

    public static PedidoPagamento getByNewPedidoPagamento(Integer idTipoFuncionalidade, Integer idCliente, String guid) {
        // unique() returns null when no row matches and throws a DaoException when more than one
        // matches, so the triple must identify at most one row.
        PedidoPagamento pedidoPagamento = myDao.queryBuilder().where(
                PedidoPagamentoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade),
                PedidoPagamentoDao.Properties.IdCliente.eq(idCliente),
                PedidoPagamentoDao.Properties.GUID.eq(guid)
        ).unique();

        // For an unseen triple, a row with only the three keys is saved at once and the other
        // payment fields stay null until set and updated. Example: a call with (2, 15, g) and no
        // match inserts one row, and a second call with the same values finds that row instead of
        // inserting again.
        if (pedidoPagamento == null) {
            pedidoPagamento = new PedidoPagamento();
            pedidoPagamento.setIdCliente(idCliente);
            pedidoPagamento.setIdTipoAreaFuncionalidade(idTipoFuncionalidade);
            pedidoPagamento.setGUID(guid);
            pedidoPagamento.insert();
        }

        return pedidoPagamento;
    }

    public static PedidoPagamento getPedidoPagamento(Integer idTipoFuncionalidade, Integer idCliente, String guid) {
        // Same query as getByNewPedidoPagamento but read-only: returns null when no row matches
        // and writes nothing.
        return myDao.queryBuilder().where(
                PedidoPagamentoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade),
                PedidoPagamentoDao.Properties.IdCliente.eq(idCliente),
                PedidoPagamentoDao.Properties.GUID.eq(guid)
        ).unique();
    }

}
