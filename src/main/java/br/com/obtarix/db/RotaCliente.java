/*
 * Holds one client entry with identity, address parts, coordinates and an order value that Gson
 * fills from server JSON and greenDAO stores through RotaClienteDao. Besides the guarded delete,
 * update and refresh, three query helpers use the shared daoSession to find RotaJustificativa and
 * RotaResposta rows whose IdCliente equals this idCliente and whose IdRota equals the passed
 * RotaUsuario's getIdCodigo(). Two of them only report whether such rows are absent; the third
 * returns the matching row with the highest Id. The helpers need daoSession set and a non-null
 * RotaUsuario.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (RotaClienteDao) and read from the server JSON through Gson keys.
 */
public class RotaCliente {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RotaClienteDao myDao = daoSession != null ? daoSession.getRotaClienteDao() : null;

    @Expose
    private Long id;

    /**
     * The three query helpers match this value against the IdCliente columns, so changing it
     * changes which justifications and answers they find.
     */
    @SerializedName("IdCliente")
    private Integer idCliente;

    @SerializedName("NomeCliente")
    private String nomeCliente;

    @SerializedName("CNPJ")
    private String cNPJ;

    /**
     * Coordinates are boxed Doubles; either is null when its JSON key is missing, so callers must
     * check before unboxing.
     */
    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    /**
     * A text code kept separately from the numeric idCliente; nothing here checks that the two
     * agree.
     */
    @SerializedName("CodCliente")
    private String codCliente;

    @SerializedName("Logradouro")
    private String logradouro;

    @SerializedName("Numero")
    private String numero;

    @SerializedName("Complemento")
    private String complemento;

    @SerializedName("Bairro")
    private String bairro;

    @SerializedName("CEP")
    private String cEP;

    @SerializedName("Cidade")
    private String cidade;

    @SerializedName("UF")
    private String uF;

    @SerializedName("Imagem")
    private String imagem;

    /**
     * Stored as received; nothing in this class sorts entries by it.
     */
    @SerializedName("Ordem")
    private Integer ordem;

    /**
     * Several address forms sit side by side, namely the separate parts, EnderecoCompleto and
     * Endereco, and no code here derives one from the others.
     */
    @SerializedName("EnderecoCompleto")
    private String enderecoCompleto;

    /**
     * Boxed Boolean mapped from "IsMaps"; null when the key is absent, so unboxing needs a check.
     */
    @SerializedName("IsMaps")
    private Boolean isMaps;

    @SerializedName("Endereco")
    private String endereco;

    /**
     * Not mapped to any capitalized server key; set through the full constructor or
     * setRotaUsuarioId.
     */
    @Expose
    private Long rotaUsuarioId;

    public RotaCliente() {
    }

    public RotaCliente(Long id) {
        this.id = id;
    }

    /**
     * Takes all twenty columns in field order and stores them as given; many adjacent parameters
     * share String type, so a swap compiles and only shows up as wrong data.
     */
    public RotaCliente(Long id, Integer idCliente, String nomeCliente, String cNPJ, Double latitude, Double longitude, String codCliente, String logradouro, String numero, String complemento, String bairro, String cEP, String cidade, String uF, String imagem, Integer ordem, String enderecoCompleto, Boolean isMaps, String endereco, Long rotaUsuarioId) {
        this.id = id;
        this.idCliente = idCliente;
        this.nomeCliente = nomeCliente;
        this.cNPJ = cNPJ;
        this.latitude = latitude;
        this.longitude = longitude;
        this.codCliente = codCliente;
        this.logradouro = logradouro;
        this.numero = numero;
        this.complemento = complemento;
        this.bairro = bairro;
        this.cEP = cEP;
        this.cidade = cidade;
        this.uF = uF;
        this.imagem = imagem;
        this.ordem = ordem;
        this.enderecoCompleto = enderecoCompleto;
        this.isMaps = isMaps;
        this.endereco = endereco;
        this.rotaUsuarioId = rotaUsuarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Re-derives the DAO from the given session; null detaches the entity for delete, update
        // and refresh, and also leaves the query helpers without a session.
        myDao = daoSession != null ? daoSession.getRotaClienteDao() : null;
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

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public String getCNPJ() {
        return cNPJ;
    }

    public void setCNPJ(String cNPJ) {
        this.cNPJ = cNPJ;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCEP() {
        return cEP;
    }

    public void setCEP(String cEP) {
        this.cEP = cEP;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getUF() {
        return uF;
    }

    public void setUF(String uF) {
        this.uF = uF;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public String getEnderecoCompleto() {
        return enderecoCompleto;
    }

    public void setEnderecoCompleto(String enderecoCompleto) {
        this.enderecoCompleto = enderecoCompleto;
    }

    public Boolean getIsMaps() {
        return isMaps;
    }

    public void setIsMaps(Boolean isMaps) {
        this.isMaps = isMaps;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public Long getRotaUsuarioId() {
        return rotaUsuarioId;
    }

    public void setRotaUsuarioId(Long rotaUsuarioId) {
        this.rotaUsuarioId = rotaUsuarioId;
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
        // Only delete, update and refresh pass through this check; the query helpers below do not.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** True when no justification is stored for this client on the given route. */
    public Boolean getRotaJustificativa(RotaUsuario rotaUsuario) {
        // Goes through daoSession rather than myDao and the detach check, so daoSession must be
        // non-null before this is called.
        QueryBuilder<RotaJustificativa> queryBuilder = daoSession.getRotaJustificativaDao().queryBuilder();
        // Both conditions in one where call are joined with AND: a row counts only if it carries
        // this route code and this client id.
        queryBuilder.where(RotaJustificativaDao.Properties.IdRota.eq(rotaUsuario.getIdCodigo()),
                RotaJustificativaDao.Properties.IdCliente.eq(idCliente));
        // Counts rows instead of loading them and inverts the result: two stored justifications
        // give a count of 2 and return false, none gives 0 and returns true.
        return queryBuilder.count() == 0;
    }

    /** True when no answer is stored for this client on the given route. */
    public Boolean getIsRotaResposta(RotaUsuario rotaUsuario) {
        // Same pattern as the justification check, run against the answer table with the same
        // route and client values.
        QueryBuilder<RotaResposta> queryBuilder = daoSession.getRotaRespostaDao().queryBuilder();
        queryBuilder.where(RotaRespostaDao.Properties.IdRota.eq(rotaUsuario.getIdCodigo()),
                RotaRespostaDao.Properties.IdCliente.eq(idCliente));
        // A count of 0 returns true and any stored answer returns false, so true means no answer
        // is recorded yet.
        return queryBuilder.count() == 0;
    }

    /** The newest answer (visit) stored for this client on the route, or null. */
    public RotaResposta getRotaResposta(RotaUsuario rotaUsuario) {
        QueryBuilder<RotaResposta> queryBuilder = daoSession.getRotaRespostaDao().queryBuilder();
        // Successive where calls are also joined with AND, so these two lines filter on client and
        // route exactly like the single combined where above.
        queryBuilder.where(RotaRespostaDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(RotaRespostaDao.Properties.IdRota.eq(rotaUsuario.getIdCodigo()));
        // Sorting by Id descending and keeping one row picks the highest Id: if the stored Ids for
        // this client and route are 3, 7 and 5, the row with Id 7 is returned.
        queryBuilder.orderDesc(RotaRespostaDao.Properties.Id);
        List<RotaResposta> list = queryBuilder.limit(1).list();
        // An empty result gives null rather than an exception, so callers must null-check the
        // returned answer.
        return list.isEmpty() ? null : list.get(0);
    }
}
