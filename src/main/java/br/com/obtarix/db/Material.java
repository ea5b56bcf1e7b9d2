/*
 * Maps a material record from JSON through Gson @SerializedName keys and persists it in a local
 * table through MaterialDao. Each instance gets its own DaoSession reference and DAO when it is
 * created. That same session is used to look up a matching SolicitacaoMaterialItem by GUID and by
 * the material's server id.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Material {

    /**
     * Local primary key with no JSON key. The server's Id is held separately in idCodigo.
     */
    private Long id;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("ValorIdeal")
    private Double valorIdeal;

    @SerializedName("QtdeDisponivel")
    private Integer qtdeDisponivel;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("IdMaterialPreco")
    private Integer idMaterialPreco;

    private Long dataMaterialId;

    public Material() {
    }

    public Material(Long id) {
        this.id = id;
    }

    public Material(Long id, Integer idEmpresa, String imagem, String nome,
                    String codigo, String descricao, Double valorIdeal,
                    Integer qtdeDisponivel, Integer idCodigo, Boolean ativo,
                    Integer idMaterialPreco, Long dataMaterialId) {
        this.id = id;
        this.idEmpresa = idEmpresa;
        this.imagem = imagem;
        this.nome = nome;
        this.codigo = codigo;
        this.descricao = descricao;
        this.valorIdeal = valorIdeal;
        this.qtdeDisponivel = qtdeDisponivel;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idMaterialPreco = idMaterialPreco;
        this.dataMaterialId = dataMaterialId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Double getValorIdeal() {
        return this.valorIdeal;
    }

    public void setValorIdeal(Double valorIdeal) {
        this.valorIdeal = valorIdeal;
    }

    public Integer getQtdeDisponivel() {
        return this.qtdeDisponivel;
    }

    public void setQtdeDisponivel(Integer qtdeDisponivel) {
        this.qtdeDisponivel = qtdeDisponivel;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdMaterialPreco() {
        return this.idMaterialPreco;
    }

    public void setIdMaterialPreco(Integer idMaterialPreco) {
        this.idMaterialPreco = idMaterialPreco;
    }

    public Long getDataMaterialId() {
        return this.dataMaterialId;
    }

    public void setDataMaterialId(Long dataMaterialId) {
        this.dataMaterialId = dataMaterialId;
    }

    /**
     * Instance fields, not static, so every new Material calls getDaoSession once, including those
     * made by Gson through the no-argument constructor. transient keeps Gson from reading or
     * writing them. Field initializers run in textual order before any constructor body, so
     * daoSession is already set when myDao below uses it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient MaterialDao myDao = daoSession.getMaterialDao();

    /**
     * Plain insert, unlike LogisticaItem's insertOrReplace. A row whose key already exists makes
     * the insert fail, and the new row id is not returned to the caller.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Finds the request item whose GUID equals the argument and whose IdMaterial equals this
     * material's idCodigo, not its local id. The two where calls are combined with AND. unique
     * returns null when no row matches and throws a DaoException when more than one does.
     */
    public br.com.obtarix.db.SolicitacaoMaterialItem getSolicitacaoMaterialItem(String GUID) {
        QueryBuilder<SolicitacaoMaterialItem> where = daoSession.getSolicitacaoMaterialItemDao().queryBuilder();
        where.where(SolicitacaoMaterialItemDao.Properties.GUID.eq(GUID));
        where.where(SolicitacaoMaterialItemDao.Properties.IdMaterial.eq(getIdCodigo()));
        return where.unique();
    }
}
