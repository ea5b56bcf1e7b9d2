/*
 * Holds one value row with descricao, nome, valor, ordering and id fields, plus a Long reference,
 * avaliacaoIdealRetornoIndicadorId. SerializedName gives the JSON keys that Gson reads, and the
 * two transient fields are skipped by Gson. Each instance fetches the application's DaoSession and
 * its AvaliacaoIdealRetornoValorDao as it is constructed. insert, delete, update and refresh check
 * that the DAO is present and then pass this object to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class AvaliacaoIdealRetornoValor {

    /**
     * Has no SerializedName, so Gson matches it by the field name id.
     */
    private Long id;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Valor")
    private String valor;
    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;
    @SerializedName("Ordem")
    private Integer ordem;
    @SerializedName("IdIndicador")
    private Integer idIndicador;

    /**
     * Also has no annotation, so Gson uses the field name itself as the JSON key.
     */
    private Long avaliacaoIdealRetornoIndicadorId;

    /** Session the DAO is obtained from. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AvaliacaoIdealRetornoValorDao myDao = this.daoSession.getAvaliacaoIdealRetornoValorDao();

    /**
     * Field initializers still run here, so ObtarixApplication.getDaoSession() must already return
     * a session before any instance is created; otherwise reading its DAO throws
     * NullPointerException.
     */
    public AvaliacaoIdealRetornoValor() {
    }

    /**
     * The other fields stay null; a null id lets SQLite assign one on insert.
     */
    public AvaliacaoIdealRetornoValor(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional, in field order; swapping two adjacent String or Integer parameters
     * would still compile.
     */
    public AvaliacaoIdealRetornoValor(Long id, String descricao, String nome, String valor, Integer idAvaliacao, Integer ordem, Integer idIndicador, Long avaliacaoIdealRetornoIndicadorId) {
        this.id = id;
        this.descricao = descricao;
        this.nome = nome;
        this.valor = valor;
        this.idAvaliacao = idAvaliacao;
        this.ordem = ordem;
        this.idIndicador = idIndicador;
        this.avaliacaoIdealRetornoIndicadorId = avaliacaoIdealRetornoIndicadorId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(Integer idIndicador) {
        this.idIndicador = idIndicador;
    }

    public Long getAvaliacaoIdealRetornoIndicadorId() {
        return avaliacaoIdealRetornoIndicadorId;
    }

    public void setAvaliacaoIdealRetornoIndicadorId(Long avaliacaoIdealRetornoIndicadorId) {
        this.avaliacaoIdealRetornoIndicadorId = avaliacaoIdealRetornoIndicadorId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. */
    public long insert() {
        __throwIfDetached();
        // Returns the row id of the new row.
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is assigned during construction, so this check fails only if the session returned no
     * DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
