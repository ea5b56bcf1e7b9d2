/*
 * EstoqueConsultado is a flat greenDAO entity for a queried stock value of a product, also filled
 * by Gson, with no relations. Like Estado, its session and DAO are static and taken from the
 * application when the class loads. Besides the delete, update and refresh wrappers, it adds
 * insert and insertOrUpdate.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class EstoqueConsultado {

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key named id.
     */
    private Long id;
    @SerializedName("IdProduto")
    private Integer idProduto;
    /**
     * The value is kept as the server's string.
     */
    @SerializedName("Valor")
    private String valor;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Static and shared by every instance. No method here changes it, so it stays as set at class
     * load.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient EstoqueConsultadoDao myDao = daoSession.getEstoqueConsultadoDao();

    public EstoqueConsultado() {
    }

    public EstoqueConsultado(Long id) {
        this.id = id;
    }

    public EstoqueConsultado(Long id, Integer idProduto, String valor, Boolean ativo, String dataAtualizacao, String dataInclusao) {
        this.id = id;
        this.idProduto = idProduto;
        this.valor = valor;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public String getValor() {
        return this.valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    public void insert() {
        __throwIfDetached();
        // Fails on a row whose key already exists; insertOrUpdate replaces that row instead.
        myDao.insert(this);
    }

    public void insertOrUpdate() {
        __throwIfDetached();
        // Runs INSERT OR REPLACE, so an existing row with the same key is replaced whole, not
        // merged.
        myDao.insertOrReplace(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
