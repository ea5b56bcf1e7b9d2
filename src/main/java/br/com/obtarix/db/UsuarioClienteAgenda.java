/*
 * Holds one schedule row that links a user, a client and an agenda. Gson fills it from JSON
 * through the @SerializedName keys, and greenDAO stores it in SQLite. The instance methods insert,
 * update, delete and refresh pass the object to the class-wide DAO. The two static query methods
 * read rows that match a user, a client or a list of clients, and a type value. Both paths share
 * one static DAO, so the session must exist before any object is built or any query runs.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class UsuarioClienteAgenda {

    /**
     * Both statics are set when the class is first loaded, so ObtarixApplication.getDaoSession()
     * must already return a session by then; a null session makes class initialisation fail.
     * transient keeps Gson from reading or writing them.
     */
    transient private static DaoSession daoSession = ObtarixApplication.getDaoSession();
    transient private static UsuarioClienteAgendaDao myDao = daoSession.getUsuarioClienteAgendaDao();

    @Expose
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("IdAgenda")
    private Integer idAgenda;
    @SerializedName("OrdemVisita")
    private Integer ordemVisita;
    @SerializedName("Id")
    private Integer idCodigo; //No JSON este campo vem como "Id"
    /**
     * Gson fills this from the JSON key IdTipoFuncionalidade, yet it is stored in the
     * ID_TIPO_AGENDA column, and both queries filter on it as the agenda type.
     */
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoAgenda;
    /**
     * This foreign key drives the DAO's to-many query, which collects every row that belongs to
     * one DataStatusUsuarioClienteAgenda record.
     */
    @Expose
    private Long dataStatusUsuarioClienteAgendaId;

    public UsuarioClienteAgenda() {
    }

    public UsuarioClienteAgenda(Long id) {
        this.id = id;
    }

    /**
     * The DAO calls this full constructor when it turns a cursor row into an object, and the
     * argument order matches column ordinals 0 to 7.
     */
    public UsuarioClienteAgenda(Long id, Integer idUsuario, Integer idCliente, Integer idAgenda, Integer ordemVisita, Integer idCodigo, Integer idTipoAgenda, Long dataStatusUsuarioClienteAgendaId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.idAgenda = idAgenda;
        this.ordemVisita = ordemVisita;
        this.idCodigo = idCodigo;
        this.idTipoAgenda = idTipoAgenda;
        this.dataStatusUsuarioClienteAgendaId = dataStatusUsuarioClienteAgendaId;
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

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdAgenda() {
        return idAgenda;
    }

    public void setIdAgenda(Integer idAgenda) {
        this.idAgenda = idAgenda;
    }

    public Integer getOrdemVisita() {
        return ordemVisita;
    }

    public void setOrdemVisita(Integer ordemVisita) {
        this.ordemVisita = ordemVisita;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdTipoAgenda() {
        return idTipoAgenda;
    }

    public void setIdTipoAgenda(Integer idTipoAgenda) {
        this.idTipoAgenda = idTipoAgenda;
    }

    public Long getDataStatusUsuarioClienteAgendaId() {
        return dataStatusUsuarioClienteAgendaId;
    }

    public void setDataStatusUsuarioClienteAgendaId(Long dataStatusUsuarioClienteAgendaId) {
        this.dataStatusUsuarioClienteAgendaId = dataStatusUsuarioClienteAgendaId;
    }

    /**
     * Returns the new SQLite row id. The DAO also writes that id back into this object, so a later
     * update, delete or refresh finds this row.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Every persistence method calls this guard first. myDao is static and set when the class
     * loads, so it is null only if the session returned no DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * The three conditions are joined with AND, so a row must match the user, the client and the
     * type at once. The result is a fully loaded list.
     */
    public static List<UsuarioClienteAgenda> getUsuarioClienteAgendas(Integer idUsuario, Integer idCliente, Integer idTipoAgenda) {
        return myDao.queryBuilder().where(UsuarioClienteAgendaDao.Properties.IdUsuario.eq(idUsuario), UsuarioClienteAgendaDao.Properties.IdCliente.eq(idCliente), UsuarioClienteAgendaDao.Properties.IdTipoAgenda.eq(idTipoAgenda)).list();
    }
    /**
     * Método para retornar entidades da classe {@link UsuarioClienteAgenda} através de uma lista de ids de clientes.
     * @param idUsuario Id do usuário.
     * @param listClientes Lista de ids dos clientes.
     * @param areaFuncionalidade Tipo de agenda a ser consultada.
     * @return List<UsuarioClienteAgenda>
     */
    public static List<UsuarioClienteAgenda> getAgenda(Integer idUsuario, List<Integer> listClientes, Integer areaFuncionalidade) {
            // For example, listClientes [3, 7], idUsuario 5 and areaFuncionalidade 2 return the
            // rows whose client is 3 or 7, whose user is 5 and whose ID_TIPO_AGENDA is 2.
            QueryBuilder<UsuarioClienteAgenda> usuarioClienteAgendas = myDao.queryBuilder().where(UsuarioClienteAgendaDao.Properties.IdCliente.in(listClientes), UsuarioClienteAgendaDao.Properties.IdUsuario.eq(idUsuario), UsuarioClienteAgendaDao.Properties.IdTipoAgenda.eq(areaFuncionalidade));
        return usuarioClienteAgendas.list();
    }
}
