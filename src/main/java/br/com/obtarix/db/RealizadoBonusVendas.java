/*
 * Holds one row of the REALIZADO_BONUS_VENDAS table, filled either from JSON through Gson's
 * SerializedName keys or from the database through RealizadoBonusVendasDao, which uses the full
 * constructor and the setters. Each instance fetches the application's DaoSession when it is
 * constructed, and getImagem uses that session to find a picture for idUsuario, first among
 * Subordinado rows and then among UsuarioLogado rows.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity mapped to table "REALIZADO_BONUS_VENDAS".
 */
public class RealizadoBonusVendas {

    /**
     * Transient keeps Gson from reading or writing the session. It is fetched from the application
     * at construction, so a session must already exist before any instance is built, including
     * instances Gson creates through the no-argument constructor.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Must stay below daoSession, because field initializers run in source order and this one
     * reads daoSession.
     */
    private transient RealizadoBonusVendasDao myDao = daoSession.getRealizadoBonusVendasDao();

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("Item")
    private String item;

    @SerializedName("TipoPorcentagem")
    private Integer tipoPorcentagem;

    @SerializedName("Porcentagem")
    private String porcentagem;

    @SerializedName("ValorAtingimento")
    private String valorAtingimento;

    @SerializedName("RealQuantidade")
    private Double realQuantidade;

    @SerializedName("ValorRemuneracao")
    private String valorRemuneracao;
    /**
     * Key of the parent DataStatusBonusVendas row; the DAO's relationship query selects rows by
     * this value.
     */
    private Long dataStatusBonusVendasId;


    public RealizadoBonusVendas() {
    }

    public RealizadoBonusVendas(Long id) {
        this.id = id;
    }

    public RealizadoBonusVendas(Long id, Integer idUsuario, String usuario, String item, Integer tipoPorcentagem, String porcentagem, String valorAtingimento, Double realQuantidade, String valorRemuneracao, Long dataStatusBonusVendasId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.item = item;
        this.tipoPorcentagem = tipoPorcentagem;
        this.porcentagem = porcentagem;
        this.valorAtingimento = valorAtingimento;
        this.realQuantidade = realQuantidade;
        this.valorRemuneracao = valorRemuneracao;
        this.dataStatusBonusVendasId = dataStatusBonusVendasId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Integer getTipoPorcentagem() {
        return tipoPorcentagem;
    }

    public void setTipoPorcentagem(Integer tipoPorcentagem) {
        this.tipoPorcentagem = tipoPorcentagem;
    }

    public String getPorcentagem() {
        return porcentagem;
    }

    public void setPorcentagem(String porcentagem) {
        this.porcentagem = porcentagem;
    }

    public String getValorAtingimento() {
        return valorAtingimento;
    }

    public void setValorAtingimento(String valorAtingimento) {
        this.valorAtingimento = valorAtingimento;
    }

    public Double getRealQuantidade() {
        return realQuantidade;
    }

    public void setRealQuantidade(Double realQuantidade) {
        this.realQuantidade = realQuantidade;
    }

    public String getValorRemuneracao() {
        return valorRemuneracao;
    }

    public void setValorRemuneracao(String valorRemuneracao) {
        this.valorRemuneracao = valorRemuneracao;
    }

    public Long getDataStatusBonusVendasId() {
        return dataStatusBonusVendasId;
    }

    public void setDataStatusBonusVendasId(Long dataStatusBonusVendasId) {
        this.dataStatusBonusVendasId = dataStatusBonusVendasId;
    }

    /**
     * The first Subordinado match wins even when its image is null; UsuarioLogado is consulted
     * only when no Subordinado has this idUsuario, and an empty string means neither table had a
     * match. A DaoException from either lookup, such as unique() finding more than one row, yields
     * null instead.
     */
    public String getImagem() {
        try {
            QueryBuilder<Subordinado> queryBuilder = daoSession.getSubordinadoDao().queryBuilder();
            queryBuilder.where(SubordinadoDao.Properties.IdUsuario.eq(getIdUsuario()));
            Subordinado subordinado = queryBuilder.unique();
            if (subordinado != null) return subordinado.getImagem();
        } catch (DaoException e) {
            return null;
        }

        try {
            QueryBuilder<UsuarioLogado> queryBuilderU = daoSession.getUsuarioLogadoDao().queryBuilder();
            queryBuilderU.where(UsuarioLogadoDao.Properties.IdUsuario.eq(getIdUsuario()));
            UsuarioLogado usuarioLogado = queryBuilderU.unique();
            return usuarioLogado != null ? usuarioLogado.getImagem() : "";
        } catch (DaoException e) {
            return null;
        }
    }
}
