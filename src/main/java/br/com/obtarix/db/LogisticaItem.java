/*
 * Holds one item row of a logistics record, stored in a local greenDAO table through
 * LogisticaItemDao and mapped to JSON through Gson annotations. Gson fills the fields from the
 * server's capitalized keys. Only the four fields with a plain @Expose (GUID, IdItemEstoque,
 * IdTipoFluxoItemEstoque, Quantidade) are written back, and only when the Gson instance honors
 * @Expose. One DAO, taken from the application's DaoSession when the class loads, is shared by all
 * instances. It backs both the instance write methods and the static filtered query.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class LogisticaItem {

    @Expose(serialize = false)
    private Long id;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Server-side identifier taken from the JSON key Id. It is a separate value from the local key
     * id, and nothing here keeps the two in step.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdItemEstoque")
    private Integer idItemEstoque;

    @Expose(serialize = false)
    @SerializedName("IdLogistica")
    private Integer idLogistica;

    @Expose
    @SerializedName("IdTipoFluxoItemEstoque")
    private Integer idTipoFluxoItemEstoque;

    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose(serialize = false)
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;

    @Expose(serialize = false)
    @SerializedName("IdProduto")
    private Integer idProduto;

    @Expose(serialize = false)
    @SerializedName("IdCodigoItem")
    private Integer idCodigoItem;

    @Expose
    @SerializedName("Quantidade")
    private Integer quantidade;

    @Expose(serialize = false)
    @SerializedName("Nome")
    private String nome;

    @Expose(serialize = false)
    @SerializedName("Imagem")
    private String imagem;

    @Expose(serialize = false)
    @SerializedName("Codigo")
    private String codigo;

    @Expose(serialize = false)
    @SerializedName("IdEstoque")
    private Integer idEstoque;

    /**
     * Stored with the row but has no capitalized server key like the other fields.
     * getByLogisticaItem does not filter on it and uses the server-side ids instead.
     */
    @Expose(serialize = false)
    private Long logisticaId;

    public LogisticaItem() {
    }

    public LogisticaItem(Long id) {
        this.id = id;
    }

    /**
     * Sets every column in declaration order. Many Integer parameters sit next to each other, so a
     * reordered call still compiles but silently swaps values.
     */
    public LogisticaItem(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, Integer idCodigo, String GUID,
            Integer idItemEstoque, Integer idLogistica,
            Integer idTipoFluxoItemEstoque, Integer idTipoAreaFuncionalidade,
            Integer idCliente, Integer idSubordinado, Integer idProduto,
            Integer idCodigoItem, Integer quantidade, String nome, String imagem,
            String codigo, Integer idEstoque, Long logisticaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idItemEstoque = idItemEstoque;
        this.idLogistica = idLogistica;
        this.idTipoFluxoItemEstoque = idTipoFluxoItemEstoque;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.idSubordinado = idSubordinado;
        this.idProduto = idProduto;
        this.idCodigoItem = idCodigoItem;
        this.quantidade = quantidade;
        this.nome = nome;
        this.imagem = imagem;
        this.codigo = codigo;
        this.idEstoque = idEstoque;
        this.logisticaId = logisticaId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdItemEstoque() {
        return this.idItemEstoque;
    }

    public void setIdItemEstoque(Integer idItemEstoque) {
        this.idItemEstoque = idItemEstoque;
    }

    public Integer getIdLogistica() {
        return this.idLogistica;
    }

    public void setIdLogistica(Integer idLogistica) {
        this.idLogistica = idLogistica;
    }

    public Integer getIdTipoFluxoItemEstoque() {
        return this.idTipoFluxoItemEstoque;
    }

    public void setIdTipoFluxoItemEstoque(Integer idTipoFluxoItemEstoque) {
        this.idTipoFluxoItemEstoque = idTipoFluxoItemEstoque;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdSubordinado() {
        return this.idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdCodigoItem() {
        return this.idCodigoItem;
    }

    public void setIdCodigoItem(Integer idCodigoItem) {
        this.idCodigoItem = idCodigoItem;
    }

    public Integer getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Integer getIdEstoque() {
        return this.idEstoque;
    }

    public void setIdEstoque(Integer idEstoque) {
        this.idEstoque = idEstoque;
    }

    public Long getLogisticaId() {
        return logisticaId;
    }

    public void setLogisticaId(Long logisticaId) {
        this.logisticaId = logisticaId;
    }

    /**
     * Static, so it is initialized when the class is first loaded.
     * ObtarixApplication.getDaoSession() must already return a session at that moment. A null
     * there makes the next initializer throw, and the class fails to initialize.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * One DAO shared by every LogisticaItem. Because it is set once at class load, the null check
     * in __throwIfDetached fails only if the session hands back a null DAO.
     */
    private static transient LogisticaItemDao myDao = daoSession.getLogisticaItemDao();

    /**
     * Uses insertOrReplace, so an item whose key already exists overwrites that row instead of
     * failing. The returned long is the row id reported by the DAO.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Removes the row matching this entity's key through the shared DAO.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes all columns over the existing row with the same key. A missing row is not created,
     * since an SQL UPDATE only touches rows that exist.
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

    /**
     * Runs before every instance DAO call in this class, so a null DAO surfaces as greenDAO's
     * DaoException rather than a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Static query that uses the shared DAO without the detach guard. The four conditions passed
     * to one where call are combined with AND, so an item must match every argument. The list is
     * empty when nothing matches.
     */
    public static List<LogisticaItem> getByLogisticaItem(Integer idTipoAreaFuncionaliadade, Integer idSubordinado, Integer idCliente, Integer idTipoFluxoItemEstoque){

        return myDao.queryBuilder().where(LogisticaItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionaliadade), LogisticaItemDao.Properties.IdSubordinado.eq(idSubordinado), LogisticaItemDao.Properties.IdCliente.eq(idCliente), LogisticaItemDao.Properties.IdTipoFluxoItemEstoque.eq(idTipoFluxoItemEstoque)).list();

    }

}
