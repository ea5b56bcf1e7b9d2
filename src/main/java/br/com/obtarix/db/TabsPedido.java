/*
 * Holds one TABS_PEDIDO row. It is filled either by Gson, from JSON keys named in the
 * @SerializedName annotations, or by TabsPedidoDao.readEntity through the six-argument
 * constructor. On every construction the field initializers fetch a DaoSession from
 * ObtarixApplication and keep its TabsPedidoDao, which getTabPedido uses to read the whole table.
 * getEnumTipoStatusPedido turns the stored numeric status into an EnumTipoStatusPedido and falls
 * back to REALIZADO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity mapped to table "TABS_PEDIDO".
 */
public class TabsPedido {

    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdSubFuncionalidade")
    private Integer idSubFuncionalidade;
    @SerializedName("IdTipoStatusPedido")
    private Integer idTipoStatusPedido;
    @SerializedName("Cor")
    private String cor;


    private Long dataStatusTabsPedidoId;

    /**
     * transient keeps Gson from writing or filling this field. The initializer runs under every
     * constructor, so even rows built by the DAO carry a session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient TabsPedidoDao myDao = daoSession.getTabsPedidoDao();

    public TabsPedido() {
    }

    public TabsPedido(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column ordinals 0–5 that TabsPedidoDao.readEntity passes in.
     */
    public TabsPedido(Long id, String nome, Integer idSubFuncionalidade, Integer idTipoStatusPedido, String cor, Long dataStatusTabsPedidoId) {
        this.id = id;
        this.nome = nome;
        this.idSubFuncionalidade = idSubFuncionalidade;
        this.idTipoStatusPedido = idTipoStatusPedido;
        this.cor = cor;
        this.dataStatusTabsPedidoId = dataStatusTabsPedidoId;
    }

    /**
     *
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     *
     * @return
     *     The nome
     */
    public String getNome() {
        return nome;
    }

    /**
     *
     * @param nome
     *     The Nome
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     *
     * @return
     *     The idSubFuncionalidade
     */
    public Integer getIdSubFuncionalidade() {
        return idSubFuncionalidade;
    }

    /**
     *
     * @param idSubFuncionalidade
     *     The IdSubFuncionalidade
     */
    public void setIdSubFuncionalidade(Integer idSubFuncionalidade) {
        this.idSubFuncionalidade = idSubFuncionalidade;
    }

    /**
     *
     * @return
     *     The idTipoStatusPedido
     */
    public Integer getIdTipoStatusPedido() {
        return idTipoStatusPedido;
    }

    /**
     *
     * @param idTipoStatusPedido
     *     The IdTipoStatusPedido
     */
    public void setIdTipoStatusPedido(Integer idTipoStatusPedido) {
        this.idTipoStatusPedido = idTipoStatusPedido;
    }

    /**
     *
     * @return
     *     The cor
     */
    public String getCor() {
        return cor;
    }

    /**
     *
     * @param cor
     *     The Cor
     */
    public void setCor(String cor) {
        this.cor = cor;
    }

    public Long getDataStatusTabsPedidoId() {
        return dataStatusTabsPedidoId;
    }

    public void setDataStatusTabsPedidoId(Long dataStatusTabsPedidoId) {
        this.dataStatusTabsPedidoId = dataStatusTabsPedidoId;
    }

    /**
     * Lists every row of TABS_PEDIDO with no filter; the result does not depend on this instance's
     * fields.
     */
    public List<TabsPedido> getTabPedido(){ return myDao.queryBuilder().list(); }

    public EnumTipoStatusPedido getEnumTipoStatusPedido() {
        EnumTipoStatusPedido enumTipoStatusPedido = EnumTipoStatusPedido.getEnumTipoStatusPedido(getIdTipoStatusPedido());
        // Example: if the lookup for the stored id returns null, as it may when idTipoStatusPedido
        // is unset, the status is reported as REALIZADO.
        return enumTipoStatusPedido != null ? enumTipoStatusPedido : EnumTipoStatusPedido.REALIZADO;
    }

}
