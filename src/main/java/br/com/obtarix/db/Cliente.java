/*
 * Holds one client record that Gson fills from server JSON, that greenDAO stores as a local row,
 * and that Android passes between components as a Parcelable. Every lookup of related data
 * (agenda, evaluations, goals, check rows, contacts, edits, linked users) filters on idCodigo, the
 * server's client id, while id is only the local row key. Instance queries go through the
 * daoSession captured when the object is built or set later by __setDaoSession. The static helpers
 * fetch the application session on each call instead. The Parcel constructor and writeToParcel
 * share one fixed field order, so the two must always change together.
 */
package br.com.obtarix.db;

import br.com.obtarix.R;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pedido.model.AdapterMenu;
import br.com.obtarix.util.ObjectToName;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteDao) and read from the server JSON through Gson keys.
 */
public class Cliente implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteDao myDao = daoSession != null ? daoSession.getClienteDao() : null;

    /**
     * Local row key that delete, update and refresh act on. No query here joins other tables on
     * it; they all match their IdCliente against idCodigo instead.
     */
    @Expose
    private Long id;

    /**
     * Server client id from the JSON key "Id". getAgenda, the evaluation lookups, getContatoList,
     * getEnderecoList and the others compare related rows' IdCliente with this value, not with id.
     */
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

    /**
     * Mapped from the JSON key "Endreco", a separate key from "Endereco" below. Each one is
     * stored, parceled and exposed through its own getter and setter.
     */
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

    /**
     * Raw nullable flag. getSugestao returns it unchanged, while isSugestao treats null as false.
     */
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

    /**
     * Like id, it has no SerializedName, so its JSON key follows whatever Gson field naming is in
     * use. It travels through the full constructor and the Parcel like every other field.
     */
    @Expose
    private Long dataStatusJsonClienteId;

    /**
     * The field initializers still run, so a new object picks up the application DaoSession and
     * ClienteDao if a session exists at that moment.
     */
    public Cliente() {
    }

    /**
     * Only the key is set; every other field stays null until it is set or loaded through refresh.
     */
    public Cliente(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order. Many neighbours share the type String, so two
     * swapped arguments still compile, and callers must keep the positions aligned.
     */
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
        // Replaces the session captured by the field initializer. myDao is recomputed on the next
        // line, so the two fields never point at different sessions, and passing null detaches the
        // entity.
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
        // The check runs before myDao is used, so a detached entity fails with a DaoException
        // instead of a NullPointerException.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // greenDAO writes the current field values to the row whose key equals id.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Overwrites this object's fields with the row stored under id, discarding unsaved changes
        // made through the setters.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null when no session existed at construction and none has been set since
        // through __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Agenda rows of this client for the given user and agenda type (the client is matched by idCodigo). */
    public List<UsuarioClienteAgenda> getAgenda(Integer idUsuario, int idTipoAgenda) {
        // Uses the instance daoSession directly, without the detached check that delete, update
        // and refresh make. This method and the other instance queries therefore need an attached
        // session.
        QueryBuilder<UsuarioClienteAgenda> queryBuilder = daoSession.getUsuarioClienteAgendaDao().queryBuilder();
        // The three conditions are combined with AND: the user, this client's idCodigo and the
        // agenda type. No order is set, so the rows come back in whatever order SQLite returns.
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
        // The highest Id counts as the newest evaluation. limit(1) fetches only that row.
        queryBuilder.orderDesc(AvaliacaoClienteDao.Properties.Id).limit(1);
        List<AvaliacaoCliente> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The session for the static queries below (the instance fields are not reachable from them). */
    private static DaoSession getSession() {
        // Read on every call, so the static queries use whatever session the application holds at
        // that moment.
        return ObtarixApplication.getDaoSession();
    }

    /**
     * Clients of one user, joined through UsuarioCliente by client id (idCodigo). Each client id is
     * looked up once; above SQLite's 999 bound parameters the ids are queried one at a time.
     */
    public static List<Cliente> getByIdUsuario(Integer idUsuario) {
        QueryBuilder<UsuarioCliente> queryBuilderUC = getSession().getUsuarioClienteDao().queryBuilder();
        // UsuarioCliente rows for the user. The same client can appear in several rows; for
        // example, rows with client 4, 4 and 8 give codigosId [4, 8].
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<Integer> codigosId = new ArrayList<>();
        for (UsuarioCliente usuarioCliente : queryBuilderUC.list()) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }
        // In the per-id branch, results follow codigosId order, and one id can add several rows.
        // The single IN query below sets no order clause, so its rows come in whatever order
        // SQLite returns.
        if (codigosId.size() > 999) {
            List<Cliente> clientes = new ArrayList<>();
            for (Integer idCliente : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = getSession().getClienteDao().queryBuilder();
                // addAll, because more than one local row may share the same idCodigo.
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(idCliente)).list());
            }
            return clientes;
        }
        QueryBuilder<Cliente> queryBuilderC = getSession().getClienteDao().queryBuilder();
        return queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId)).list();
    }

    /** Every stored client, in name order. */
    public static List<Cliente> getClientes() {
        QueryBuilder<Cliente> queryBuilder = getSession().getClienteDao().queryBuilder();
        queryBuilder.orderAsc(ClienteDao.Properties.Nome);
        return queryBuilder.list();
    }

    /**
     * The user's clients (object 1), those on the user's agenda for the area type first in visit
     * order, then the others; and the agenda clients alone (object 2), in visit order.
     */
    public TwoObject clienteToAgenda(Integer idUsuario, Integer idTipoAreaFuncionalidade) {
        // Agenda rows of the user for this area type, sorted by visit order. The first time a
        // client appears fixes its rank in idsAgenda.
        QueryBuilder<UsuarioClienteAgenda> queryBuilder = daoSession.getUsuarioClienteAgendaDao().queryBuilder();
        queryBuilder.where(UsuarioClienteAgendaDao.Properties.IdUsuario.eq(idUsuario),
                UsuarioClienteAgendaDao.Properties.IdTipoAgenda.eq(idTipoAreaFuncionalidade));
        queryBuilder.orderAsc(UsuarioClienteAgendaDao.Properties.OrdemVisita);
        List<Integer> idsAgenda = new ArrayList<>();
        for (UsuarioClienteAgenda usuarioClienteAgenda : queryBuilder.list()) {
            // Only the first occurrence is kept, so a client listed twice keeps its earliest visit
            // position. For example, visit-ordered clients 7, 3, 7, 5 give idsAgenda [7, 3, 5].
            if (!idsAgenda.contains(usuarioClienteAgenda.getIdCliente())) {
                idsAgenda.add(usuarioClienteAgenda.getIdCliente());
            }
        }
        List<Cliente> clientesAgenda = new ArrayList<>();
        List<Cliente> outros = new ArrayList<>();
        // Only clients linked to the user through getByIdUsuario are split. An agenda client
        // without such a link appears in neither list.
        for (Cliente cliente : getByIdUsuario(idUsuario)) {
            if (idsAgenda.contains(cliente.getIdCodigo())) {
                clientesAgenda.add(cliente);
            } else {
                outros.add(cliente);
            }
        }
        // Restores visit order, because getByIdUsuario returns its own order. For example, with
        // idsAgenda [7, 3, 5] and user clients 3, 5, 9, 7: clientesAgenda [3, 5, 7] sorts to [7,
        // 3, 5], outros is [9], and the combined list is [7, 3, 5, 9].
        Collections.sort(clientesAgenda, new Comparator<Cliente>() {
            @Override
            public int compare(Cliente lhs, Cliente rhs) {
                // The rank is the position in idsAgenda. Every client sorted here passed the
                // contains check, so indexOf never returns -1.
                return Integer.compare(idsAgenda.indexOf(lhs.getIdCodigo()), idsAgenda.indexOf(rhs.getIdCodigo()));
            }
        });
        // A new list is built, so appending outros leaves clientesAgenda, which is returned as the
        // second object, unchanged.
        List<Cliente> clientes = new ArrayList<>(clientesAgenda);
        clientes.addAll(outros);
        return new TwoObject(clientes, clientesAgenda);
    }

    /** The agenda id of this client for the user and area type, or null when it is not on the agenda. */
    public Integer getAgendaId(Integer idUsuario, Integer idTipoAreaFuncionalidade) {
        // The Integer argument is unboxed to the int parameter of getAgenda, so a null
        // idTipoAreaFuncionalidade throws a NullPointerException here.
        List<UsuarioClienteAgenda> agenda = getAgenda(idUsuario, idTipoAreaFuncionalidade);
        // When several agenda rows match, the first one returned supplies the id. No order is set
        // in getAgenda.
        return agenda.isEmpty() ? null : agenda.get(0).getIdAgenda();
    }

    /** The evaluation of this client in the area type; null when there is none, DaoException when several. */
    public Avaliacao getAvaliacao(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        // Successive where calls are combined with AND: this area type and this client's idCodigo.
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(idCodigo));
        return queryBuilder.unique();
    }

    /** The evaluation of this client by one subordinate in the area type, as {@link #getAvaliacao(Integer)}. */
    public Avaliacao getAvaliacao(Integer idTipoAreaFuncionalidade, Integer idSubordinado) {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(idCodigo));
        // The subordinate adds a third AND condition, which narrows the match from the overload
        // above to one evaluator.
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.unique();
    }

    /** Active evaluation statuses the server sent for this client and area type. */
    public List<AvaliacaoStatus> getAvaliacaoStatus(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AvaliacaoStatus> queryBuilder = daoSession.getAvaliacaoStatusDao().queryBuilder();
        queryBuilder.where(AvaliacaoStatusDao.Properties.IdCliente.eq(idCodigo));
        queryBuilder.where(AvaliacaoStatusDao.Properties.IdTipoAvaliacao.eq(idTipoAreaFuncionalidade));
        // Only rows with Ativo set to true. Inactive statuses stay stored but are left out.
        queryBuilder.where(AvaliacaoStatusDao.Properties.Ativo.eq(true));
        return queryBuilder.list();
    }

    /**
     * For the mandatory check-out rule: the visits of OTHER clients in the area type that are
     * checked in and not yet checked out, newest first. Empty means this client may be served.
     */
    public List<AvaliacaoCliente> getListRegraAvaliacaoCliente(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
        // Excludes this client. For example, with idCodigo 5, open visits of clients 10 and 12 are
        // returned, but an open visit of client 5 itself is not.
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdCliente.notEq(idCodigo));
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteDao.Properties.IsCheckIn.eq(true));
        // whereOr adds a single parenthesised OR, ANDed with the conditions above, so a row with
        // IsCheckOut null or false both count as still open. A row with true does not.
        queryBuilder.whereOr(AvaliacaoClienteDao.Properties.IsCheckOut.isNull(), AvaliacaoClienteDao.Properties.IsCheckOut.eq(false));
        // Newest first by Id, so element 0 is the latest open visit at another client.
        queryBuilder.orderDesc(AvaliacaoClienteDao.Properties.Id);
        return queryBuilder.list();
    }

    /** This client's goal row for the user, or null. */
    public MetaCliente getMetaCliente(Integer idUsuario) {
        QueryBuilder<MetaCliente> queryBuilder = daoSession.getMetaClienteDao().queryBuilder();
        queryBuilder.where(MetaClienteDao.Properties.IdCliente.eq(idCodigo));
        queryBuilder.where(MetaClienteDao.Properties.IdUsuario.eq(idUsuario));
        // limit(1) with no order clause. The result is null when the user has no goal row for this
        // client.
        List<MetaCliente> list = queryBuilder.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** True when an active rule of the type exists (rules are per company, not per client). */
    public Boolean getRegra(int idTipoRegra) {
        QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(idTipoRegra));
        queryBuilder.where(RegraDao.Properties.Ativo.eq(true));
        // A count query, so no Regra rows are loaded. The boxed Boolean it returns is never null.
        return queryBuilder.count() > 0;
    }

    /** The newest check-in/check-out row of this client, or null. */
    public CheckFuncionalidade getCheckFuncionalidade() {
        QueryBuilder<CheckFuncionalidade> queryBuilder = daoSession.getCheckFuncionalidadeDao().queryBuilder();
        queryBuilder.where(CheckFuncionalidadeDao.Properties.IdCliente.eq(idCodigo));
        // The highest Id counts as the newest check row. limit(1) below fetches only that row.
        queryBuilder.orderDesc(CheckFuncionalidadeDao.Properties.Id);
        List<CheckFuncionalidade> list = queryBuilder.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Contacts stored for this client (matched by idCodigo). */
    public List<Contato> getContatoList() {
        QueryBuilder<Contato> queryBuilder = daoSession.getContatoDao().queryBuilder();
        // Plain equality on idCodigo, with no ordering, so contacts come in whatever order SQLite
        // returns.
        queryBuilder.where(ContatoDao.Properties.IdCliente.eq(idCodigo));
        return queryBuilder.list();
    }

    /** Addresses of the edits (ClienteEdicao) stored for this client, oldest edit first. */
    public List<Endereco> getEnderecoList() {
        QueryBuilder<ClienteEdicao> queryBuilderCE = daoSession.getClienteEdicaoDao().queryBuilder();
        // First step: collect the local ids (getId) of this client's edits. Endereco rows point to
        // an edit, not directly to the client.
        queryBuilderCE.where(ClienteEdicaoDao.Properties.IdCliente.eq(idCodigo));
        List<Long> ids = new ArrayList<>();
        for (ClienteEdicao clienteEdicao : queryBuilderCE.list()) {
            ids.add(clienteEdicao.getId());
        }
        QueryBuilder<Endereco> queryBuilder = daoSession.getEnderecoDao().queryBuilder();
        // Second step: the addresses whose ClienteEdicaoId is one of the collected edit ids.
        queryBuilder.where(EnderecoDao.Properties.ClienteEdicaoId.in(ids));
        return queryBuilder.list();
    }

    /** Every typology, with its names for a chooser (objects and names share indexes). */
    public ObjectToName getTipologiaList() {
        // Sorted by name, so the chooser lists typologies alphabetically.
        List<Tipologia> tipologias = daoSession.getTipologiaDao().queryBuilder().orderAsc(TipologiaDao.Properties.Nome).list();
        List<String> strings = new ArrayList<>();
        // Names are added in the same loop order, so strings.get(i) is always the name of
        // tipologias.get(i). For example, index 2 in the chooser maps back to tipologias.get(2).
        for (Tipologia tipologia : tipologias) {
            strings.add(tipologia.getNome());
        }
        ObjectToName objectToName = new ObjectToName();
        objectToName.setObjects(tipologias);
        objectToName.setStrings(strings);
        return objectToName;
    }

    /** The client menu of the orders screen: codes 1 location, 2 financial situation, 3 payment condition. */
    public List<AdapterMenu> getMenuList() {
        // Built fresh on each call, with no database access. Position and code differ by one:
        // position 0 has code 1, and position 2 has code 3.
        List<AdapterMenu> adapterMenus = new ArrayList<>();
        adapterMenus.add(new AdapterMenu(R.drawable.ic_location, 1, "Localização"));
        adapterMenus.add(new AdapterMenu(R.drawable.ic_attach_money, 2, "Situação Financeira"));
        adapterMenus.add(new AdapterMenu(R.drawable.ic_credit, 3, "Condição de Pagamento"));
        return adapterMenus;
    }

    /** The server's suggestion flag; null counts as false. */
    public boolean isSugestao() {
        // Boolean.TRUE.equals avoids unboxing, so a null sugestao returns false instead of
        // throwing.
        return Boolean.TRUE.equals(sugestao);
    }

    /**
     * The users (subordinates) linked to this client through UsuarioCliente, in name order,
     * without the logged user itself.
     */
    public List<Subordinado> getClienteListUsuario(UsuarioLogado usuarioLogado) {
        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        // UsuarioCliente rows linking this client to users, matched by idCodigo.
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdCliente.eq(idCodigo));
        List<Integer> idsUsuario = new ArrayList<>();
        for (UsuarioCliente usuarioCliente : queryBuilderUC.list()) {
            // A user id is kept once, and only when it is not the logged user. A null
            // usuarioLogado excludes nobody. For example, linked users 2, 2, 9 with logged user 9
            // give [2].
            if (!idsUsuario.contains(usuarioCliente.getIdUsuario())
                    && (usuarioLogado == null || !usuarioCliente.getIdUsuario().equals(usuarioLogado.getIdUsuario()))) {
                idsUsuario.add(usuarioCliente.getIdUsuario());
            }
        }
        QueryBuilder<Subordinado> queryBuilder = daoSession.getSubordinadoDao().queryBuilder();
        // Subordinado rows whose IdUsuario is in the collected list, sorted by name below.
        queryBuilder.where(SubordinadoDao.Properties.IdUsuario.in(idsUsuario));
        queryBuilder.orderAsc(SubordinadoDao.Properties.Nome);
        return queryBuilder.list();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected Cliente(Parcel in) {
        // Presence byte first: 0 means the writer had null and nothing follows; any other value
        // means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        codigo = in.readString();
        nome = in.readString();
        razaoSocial = in.readString();
        cnpj = in.readString();
        endreco = in.readString();
        if (in.readByte() == 0) {
            idBandeira = null;
        } else {
            idBandeira = in.readInt();
        }
        // The byte is read into a temporary first because it decides two things, null and the
        // true/false value. For example, false was written as 2: the byte is not 0, and 2 == 1 is
        // false, so the field becomes false.
        byte tmpAgendaJustificativa = in.readByte();
        agendaJustificativa = tmpAgendaJustificativa == 0 ? null : tmpAgendaJustificativa == 1;
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        endereco = in.readString();
        imagem = in.readString();
        if (in.readByte() == 0) {
            distancia = null;
        } else {
            distancia = in.readDouble();
        }
        byte tmpSugestao = in.readByte();
        sugestao = tmpSugestao == 0 ? null : tmpSugestao == 1;
        rede = in.readString();
        coordenadas = in.readString();
        distanceMeters = in.readString();
        redeNotNull = in.readString();
        responsavel = in.readString();
        tipologia = in.readString();
        if (in.readByte() == 0) {
            idTipologia = null;
        } else {
            idTipologia = in.readInt();
        }
        logradouro = in.readString();
        numero = in.readString();
        complemento = in.readString();
        bairro = in.readString();
        cep = in.readString();
        cidade = in.readString();
        uf = in.readString();
        corFarol = in.readString();
        inscricaoMunicipal = in.readString();
        inscricaoEstadual = in.readString();
        bandeira = in.readString();
        if (in.readByte() == 0) {
            ordem = null;
        } else {
            ordem = in.readInt();
        }
        if (in.readByte() == 0) {
            dataStatusJsonClienteId = null;
        } else {
            dataStatusJsonClienteId = in.readLong();
        }
    }

    /**
     * Must emit exactly the sequence the Parcel constructor reads. Adding, removing or moving a
     * field on only one side shifts every later read onto the wrong bytes and types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        dest.writeString(codigo);
        dest.writeString(nome);
        dest.writeString(razaoSocial);
        dest.writeString(cnpj);
        dest.writeString(endreco);
        if (idBandeira == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idBandeira);
        }
        // Tri-state encoding for a nullable Boolean. For example, null writes 0, true writes 1 and
        // false writes 2, matching the decoding in the Parcel constructor.
        dest.writeByte((byte) (agendaJustificativa == null ? 0 : agendaJustificativa ? 1 : 2));
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeString(endereco);
        dest.writeString(imagem);
        if (distancia == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distancia);
        }
        // Same 0/1/2 encoding as agendaJustificativa, decoded in the same position when reading.
        dest.writeByte((byte) (sugestao == null ? 0 : sugestao ? 1 : 2));
        dest.writeString(rede);
        dest.writeString(coordenadas);
        dest.writeString(distanceMeters);
        dest.writeString(redeNotNull);
        dest.writeString(responsavel);
        dest.writeString(tipologia);
        if (idTipologia == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipologia);
        }
        dest.writeString(logradouro);
        dest.writeString(numero);
        dest.writeString(complemento);
        dest.writeString(bairro);
        dest.writeString(cep);
        dest.writeString(cidade);
        dest.writeString(uf);
        dest.writeString(corFarol);
        dest.writeString(inscricaoMunicipal);
        dest.writeString(inscricaoEstadual);
        dest.writeString(bandeira);
        if (ordem == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ordem);
        }
        if (dataStatusJsonClienteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusJsonClienteId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unmarshalling looks up this public static CREATOR field to rebuild Cliente objects
     * from a Parcel.
     */
    public static final Creator<Cliente> CREATOR = new Creator<Cliente>() {
        @Override
        public Cliente createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, whose field initializers also attach the
            // application session when one exists.
            return new Cliente(in);
        }

        @Override
        public Cliente[] newArray(int size) {
            // Supplies a typed array of the requested size for Parcel array reads. Every slot
            // starts as null.
            return new Cliente[size];
        }
    };
}
