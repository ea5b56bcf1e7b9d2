package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteDao) and read from the server JSON through Gson keys.
 */
public class Cliente {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteDao myDao = daoSession != null ? daoSession.getClienteDao() : null;

    @Expose
    private Long id;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("RazaoSocial")
    private String razaoSocial;

    @SerializedName("Cnpj")
    private String cnpj;

    @SerializedName("Endreco")
    private String endreco;

    @SerializedName("IdBandeira")
    private Integer idBandeira;

    @SerializedName("AgendaJustificativa")
    private Boolean agendaJustificativa;

    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("Endereco")
    private String endereco;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Distancia")
    private Double distancia;

    @SerializedName("Sugestao")
    private Boolean sugestao;

    @SerializedName("Rede")
    private String rede;

    @SerializedName("Coordenadas")
    private String coordenadas;

    @SerializedName("DistanceMeters")
    private String distanceMeters;

    @SerializedName("RedeNotNull")
    private String redeNotNull;

    @SerializedName("Responsavel")
    private String responsavel;

    @SerializedName("Tipologia")
    private String tipologia;

    @SerializedName("IdTipologia")
    private Integer idTipologia;

    @SerializedName("Logradouro")
    private String logradouro;

    @SerializedName("Numero")
    private String numero;

    @SerializedName("Complemento")
    private String complemento;

    @SerializedName("Bairro")
    private String bairro;

    @SerializedName("Cep")
    private String cep;

    @SerializedName("Cidade")
    private String cidade;

    @SerializedName("Uf")
    private String uf;

    @SerializedName("CorFarol")
    private String corFarol;

    @SerializedName("InscricaoMunicipal")
    private String inscricaoMunicipal;

    @SerializedName("InscricaoEstadual")
    private String inscricaoEstadual;

    @SerializedName("Bandeira")
    private String bandeira;

    @SerializedName("Ordem")
    private Integer ordem;

    @Expose
    private Long dataStatusJsonClienteId;

    public Cliente() {
    }

    public Cliente(Long id) {
        this.id = id;
    }

    public Cliente(Long id, Integer idCodigo, String codigo, String nome, String razaoSocial, String cnpj, String endreco, Integer idBandeira, Boolean agendaJustificativa, Double latitude, Double longitude, String endereco, String imagem, Double distancia, Boolean sugestao, String rede, String coordenadas, String distanceMeters, String redeNotNull, String responsavel, String tipologia, Integer idTipologia, String logradouro, String numero, String complemento, String bairro, String cep, String cidade, String uf, String corFarol, String inscricaoMunicipal, String inscricaoEstadual, String bandeira, Integer ordem, Long dataStatusJsonClienteId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.codigo = codigo;
        this.nome = nome;
        this.razaoSocial = razaoSocial;
        this.cnpj = cnpj;
        this.endreco = endreco;
        this.idBandeira = idBandeira;
        this.agendaJustificativa = agendaJustificativa;
        this.latitude = latitude;
        this.longitude = longitude;
        this.endereco = endereco;
        this.imagem = imagem;
        this.distancia = distancia;
        this.sugestao = sugestao;
        this.rede = rede;
        this.coordenadas = coordenadas;
        this.distanceMeters = distanceMeters;
        this.redeNotNull = redeNotNull;
        this.responsavel = responsavel;
        this.tipologia = tipologia;
        this.idTipologia = idTipologia;
        this.logradouro = logradouro;
        this.numero = numero;
        this.complemento = complemento;
        this.bairro = bairro;
        this.cep = cep;
        this.cidade = cidade;
        this.uf = uf;
        this.corFarol = corFarol;
        this.inscricaoMunicipal = inscricaoMunicipal;
        this.inscricaoEstadual = inscricaoEstadual;
        this.bandeira = bandeira;
        this.ordem = ordem;
        this.dataStatusJsonClienteId = dataStatusJsonClienteId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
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

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getEndreco() {
        return endreco;
    }

    public void setEndreco(String endreco) {
        this.endreco = endreco;
    }

    public Integer getIdBandeira() {
        return idBandeira;
    }

    public void setIdBandeira(Integer idBandeira) {
        this.idBandeira = idBandeira;
    }

    public Boolean getAgendaJustificativa() {
        return agendaJustificativa;
    }

    public void setAgendaJustificativa(Boolean agendaJustificativa) {
        this.agendaJustificativa = agendaJustificativa;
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

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Double getDistancia() {
        return distancia;
    }

    public void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    public Boolean getSugestao() {
        return sugestao;
    }

    public void setSugestao(Boolean sugestao) {
        this.sugestao = sugestao;
    }

    public String getRede() {
        return rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
    }

    public String getCoordenadas() {
        return coordenadas;
    }

    public void setCoordenadas(String coordenadas) {
        this.coordenadas = coordenadas;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public String getRedeNotNull() {
        return redeNotNull;
    }

    public void setRedeNotNull(String redeNotNull) {
        this.redeNotNull = redeNotNull;
    }

    public String getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public Integer getIdTipologia() {
        return idTipologia;
    }

    public void setIdTipologia(Integer idTipologia) {
        this.idTipologia = idTipologia;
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

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getCorFarol() {
        return corFarol;
    }

    public void setCorFarol(String corFarol) {
        this.corFarol = corFarol;
    }

    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    public void setInscricaoMunicipal(String inscricaoMunicipal) {
        this.inscricaoMunicipal = inscricaoMunicipal;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Long getDataStatusJsonClienteId() {
        return dataStatusJsonClienteId;
    }

    public void setDataStatusJsonClienteId(Long dataStatusJsonClienteId) {
        this.dataStatusJsonClienteId = dataStatusJsonClienteId;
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Agenda rows of this client for the given user and agenda type (the client is matched by idCodigo). */
    public List<UsuarioClienteAgenda> getAgenda(Integer idUsuario, int idTipoAgenda) {
        QueryBuilder<UsuarioClienteAgenda> queryBuilder = daoSession.getUsuarioClienteAgendaDao().queryBuilder();
        queryBuilder.where(UsuarioClienteAgendaDao.Properties.IdUsuario.eq(idUsuario),
                UsuarioClienteAgendaDao.Properties.IdCliente.eq(idCodigo),
                UsuarioClienteAgendaDao.Properties.IdTipoAgenda.eq(idTipoAgenda));
        return queryBuilder.list();
    }

    /** The newest stored evaluation of this client in the given functional area, or null when there is none. */
    public AvaliacaoCliente getAvaliacaoCliente(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdCliente.eq(idCodigo),
                AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.orderDesc(AvaliacaoClienteDao.Properties.Id).limit(1);
        List<AvaliacaoCliente> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }
}
