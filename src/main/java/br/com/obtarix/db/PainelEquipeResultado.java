/*
 * Holds one PAINEL_EQUIPE_RESULTADO row, filled by Gson from JSON and persisted by greenDAO
 * through a DAO taken from the application's shared session when the object is constructed. The
 * transient session and DAO fields are initialised in declaration order and are skipped by Gson.
 * Besides its own persistence calls, the entity uses the same session to reach other tables. It
 * lists the clients linked to its idUsuario that have matching agenda entries, and it lists every
 * agenda justification type.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "PAINEL_EQUIPE_RESULTADO".
 */
public class PainelEquipeResultado  {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PainelEquipeResultadoDao myDao = daoSession.getPainelEquipeResultadoDao();

    /**
     * The local table key. It carries no SerializedName, so the JSON key "Id" does not fill it.
     */
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Tipo")
    private String tipo;

    @SerializedName("NomeTipo")
    private String nomeTipo;

    @SerializedName("Valor")
    private String valor;

    @SerializedName("Ordem")
    private Integer ordem;

    /**
     * The JSON key "Id" lands here, not in id, so a server identifier never overwrites the local
     * table key.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("IdTipo")
    private Integer idTipo;

    /**
     * Links this row to a parent row by that parent's id. It is not annotated for JSON.
     */
    private Long painelEquipeId;

    public PainelEquipeResultado() {
    }

    public PainelEquipeResultado(Long id) {
        this.id = id;
    }

    public PainelEquipeResultado(Long id, Integer idUsuario, String tipo, String nomeTipo, String valor, Integer ordem, Integer idCodigo, Boolean ativo, Integer idTipo, Long painelEquipeId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.tipo = tipo;
        this.nomeTipo = nomeTipo;
        this.valor = valor;
        this.ordem = ordem;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idTipo = idTipo;
        this.painelEquipeId = painelEquipeId;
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

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getNomeTipo() {
        return nomeTipo;
    }

    public void setNomeTipo(String nomeTipo) {
        this.nomeTipo = nomeTipo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdTipo() {
        return idTipo;
    }

    public void setIdTipo(Integer idTipo) {
        this.idTipo = idTipo;
    }

    public Long getPainelEquipeId() {
        return painelEquipeId;
    }

    public void setPainelEquipeId(Long painelEquipeId) {
        this.painelEquipeId = painelEquipeId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }
    
    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insertOrReplace() {
        // Unlike insert, a row with the same key is replaced instead of causing a conflict. The
        // returned long comes from the DAO call.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }    

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }
    
    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
     * Collects the client ids linked to this entity's idUsuario through UsuarioCliente and loads
     * the matching Cliente rows by IdCodigo. It then keeps only those clients whose getAgenda call
     * for this user returns a non-empty list. The result is a new list each call, and it is never
     * null.
     */
    public List<Cliente> getClienteList() {
        List<Cliente> clientes = new ArrayList<>();
        List<Cliente> clientesAgenda = new ArrayList<>();

        List<Integer> integers = new ArrayList<>();
        // Every UsuarioCliente row for this user is loaded into memory before any client lookup
        // runs.
        List<UsuarioCliente> usuarioClientes = daoSession.getUsuarioClienteDao().queryBuilder().where(UsuarioClienteDao.Properties.IdUsuario.eq(getIdUsuario())).list();

        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            integers.add(usuarioCliente.getIdCliente());
        }

        // large id lists are queried one by one instead of in a single IN clause
        if (integers.size() > 999) {
            // The 999 cutoff matches SQLite's classic limit on bound parameters per statement. For
            // example, 1000 ids run as 1000 single-value queries, while 999 ids fit in one IN
            // query. Here a client id listed twice produces the client twice, whereas the IN path
            // returns each matching row once.
            for (Integer integer : integers) {
                clientes.addAll(daoSession.getClienteDao().queryBuilder().where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }
        } else {
            // A single query binds every collected id as one parameter of the IN list.
            clientes.addAll(daoSession.getClienteDao().queryBuilder().where(ClienteDao.Properties.IdCodigo.in(integers)).list());
        }

        // keep only clients that have agenda entries of type 902 for this user
        for (Cliente cliente : clientes) {
            // This runs one agenda lookup per loaded client, so the cost grows with the number of
            // clients.
            if (!cliente.getAgenda(getIdUsuario(), 902).isEmpty()) {
                clientesAgenda.add(cliente);
            }
        }

        return clientesAgenda;
    }

    public List<TipoAgendaJustificativa> getTipoAgendaJustificativas() {
        // Returns every stored row without a filter. The result does not depend on any field of
        // this entity.
        return daoSession.getTipoAgendaJustificativaDao().queryBuilder().list();
    }

}
