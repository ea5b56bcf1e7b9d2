/*
 * Holds one client record that Gson fills from server JSON keys named in @SerializedName and
 * greenDAO stores through ClienteAdicionadoDao. The transient daoSession and myDao fields are
 * taken from ObtarixApplication when the object is built and can be replaced through
 * __setDaoSession; being transient keeps them out of Gson's input and output. delete, update and
 * refresh all pass through __throwIfDetached first, so they work only while myDao is non-null.
 * getCliente turns the record into a new, unsaved Cliente.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteAdicionadoDao) and read from the server JSON through Gson keys.
 */
public class ClienteAdicionado {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteAdicionadoDao myDao = daoSession != null ? daoSession.getClienteAdicionadoDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("RazaoSocial")
    private String razaoSocial;

    @SerializedName("Rede")
    private String rede;

    @SerializedName("Bandeira")
    private String bandeira;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Cnpj")
    private String cnpj;

    @SerializedName("Endereco")
    private String endereco;

    /**
     * Boxed Double, so JSON without a Distancia key leaves it null, and getCliente passes that
     * null on unchanged.
     */
    @SerializedName("Distancia")
    private Double distancia;

    public ClienteAdicionado() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public ClienteAdicionado(Long id) {
        this.id = id;
    }

    /**
     * Takes every column in field order and assigns each value as given, with no checks.
     */
    public ClienteAdicionado(Long id, Integer idTipoAreaFuncionalidade, String nome, String razaoSocial, String rede, String bandeira, String codigo, String cnpj, String endereco, Double distancia) {
        this.id = id;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.nome = nome;
        this.razaoSocial = razaoSocial;
        this.rede = rede;
        this.bandeira = bandeira;
        this.codigo = codigo;
        this.cnpj = cnpj;
        this.endereco = endereco;
        this.distancia = distancia;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Runs after the field initializers, so it overrides the session taken from
        // ObtarixApplication; passing null also clears myDao and leaves the entity detached.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteAdicionadoDao() : null;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getRede() {
        return rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public Double getDistancia() {
        return distancia;
    }

    public void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check comes first so a detached entity fails with a DaoException rather than a
        // NullPointerException on myDao.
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

    /**
     * Only myDao is tested; daoSession is not consulted here.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** A Cliente carrying this added client's data; it is not stored. */
    public Cliente getCliente() {
        // Copies eight fields by reference; id and idTipoAreaFuncionalidade are not carried over,
        // so the result has no key of this record.
        Cliente cliente = new Cliente();
        cliente.setNome(nome);
        cliente.setRazaoSocial(razaoSocial);
        cliente.setRede(rede);
        cliente.setBandeira(bandeira);
        cliente.setCodigo(codigo);
        cliente.setCnpj(cnpj);
        cliente.setEndereco(endereco);
        cliente.setDistancia(distancia);
        return cliente;
    }
}
