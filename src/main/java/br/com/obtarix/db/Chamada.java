/*
 * Holds one record as both a greenDAO entity and a Gson-mapped object, whose @Expose annotations
 * choose which fields are read from JSON and which are written. Field initializers take the
 * session from ObtarixApplication on every construction, so new instances start attached and can
 * call insert, update, delete and refresh at once. The student list is both a JSON field and a
 * lazily loaded relation cache, where null means not yet loaded. insertOrReplace merges a received
 * copy into the table by matching GUIDs. It replaces a stored row with the received copy and swaps
 * in its child rows, or inserts the received copy as a new row when no stored GUID matches.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Chamada {

    /**
     * Serialized as "ListaChamadaAluno" and also used as the relation cache; getChamadaAlunoList
     * queries the database only while this is null.
     */
    @Expose
    @SerializedName("ListaChamadaAluno")
    public List<ChamadaAluno> chamadaAlunoList;
    /**
     * Transient, so Gson neither reads nor writes it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Taken from the session above; it is the value __throwIfDetached checks.
     */
    private transient ChamadaDao myDao = daoSession.getChamadaDao();

    /**
     * Local row key with no Gson annotation; it is separate from idCodigo, which carries the JSON
     * "Id".
     */
    private Long id;

    /**
     * With serialize = false, an Expose-filtering Gson reads this from incoming JSON but leaves it
     * out of JSON it writes; the same holds for each field annotated this way.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("GUIDCheckFuncionalidade")
    private String GUIDCheckFuncionalidade;

    @Expose(serialize = false)
    @SerializedName("IdCheckFuncionalidade")
    private Integer idCheckFuncionalidade;

    @Expose
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;

    @Expose
    @SerializedName("IdFilial")
    private Integer idFilial;

    @Expose
    @SerializedName("IdQuadra")
    private Integer idQuadra;

    @Expose
    @SerializedName("IdRegional")
    private Integer idRegional;

    @Expose
    @SerializedName("IdTurma")
    private Integer idTurma;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IsEnviado")
    private Boolean isEnviado;

    @Expose
    @SerializedName("IdAgendaSports")
    private Integer idAgendaSports;

    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;

    /**
     * Local foreign key with no Gson annotation, so it never comes from JSON.
     */
    private Long statusChamadaId;

    public Chamada() {
    }

    public Chamada(Long id) {
        this.id = id;
    }

    public Chamada(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String dataEnvio, String dataRealizacao, String GUID, String GUIDCheckFuncionalidade, Integer idCheckFuncionalidade, Integer idDiretoria, Integer idFilial, Integer idQuadra, Integer idRegional, Integer idTurma, Integer idUsuario, Boolean isEnviado, Integer idAgendaSports, Integer idCliente, Long statusChamadaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.GUID = GUID;
        this.GUIDCheckFuncionalidade = GUIDCheckFuncionalidade;
        this.idCheckFuncionalidade = idCheckFuncionalidade;
        this.idDiretoria = idDiretoria;
        this.idFilial = idFilial;
        this.idQuadra = idQuadra;
        this.idRegional = idRegional;
        this.idTurma = idTurma;
        this.idUsuario = idUsuario;
        this.isEnviado = isEnviado;
        this.idAgendaSports = idAgendaSports;
        this.idCliente = idCliente;
        this.statusChamadaId = statusChamadaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears both fields, and every later insert, delete, update or refresh then
        // throws DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChamadaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getGUIDCheckFuncionalidade() {
        return GUIDCheckFuncionalidade;
    }

    public void setGUIDCheckFuncionalidade(String GUIDCheckFuncionalidade) {
        this.GUIDCheckFuncionalidade = GUIDCheckFuncionalidade;
    }

    public Integer getIdCheckFuncionalidade() {
        return idCheckFuncionalidade;
    }

    public void setIdCheckFuncionalidade(Integer idCheckFuncionalidade) {
        this.idCheckFuncionalidade = idCheckFuncionalidade;
    }

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdQuadra() {
        return idQuadra;
    }

    public void setIdQuadra(Integer idQuadra) {
        this.idQuadra = idQuadra;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Integer getIdTurma() {
        return idTurma;
    }

    public void setIdTurma(Integer idTurma) {
        this.idTurma = idTurma;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Boolean getIsEnviado() {
        return isEnviado;
    }

    public void setIsEnviado(Boolean isEnviado) {
        this.isEnviado = isEnviado;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Long getStatusChamadaId() {
        return statusChamadaId;
    }

    public void setStatusChamadaId(Long statusChamadaId) {
        this.statusChamadaId = statusChamadaId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ChamadaAluno> getChamadaAlunoList() {
        // The query runs outside the lock and the result is stored only if the list is still null.
        // Two threads may both query, but the first stored list wins and later callers get that
        // same list.
        if (chamadaAlunoList == null) {
            __throwIfDetached();
            ChamadaAlunoDao targetDao = daoSession.getChamadaAlunoDao();
            // Looks up children by this instance's id; if id is null, the child query receives a
            // null parameter.
            List<ChamadaAluno> chamadaAlunoListNew = targetDao._queryChamada_ChamadaAlunoList(id);
            synchronized (this) {
                if (chamadaAlunoList == null) {
                    chamadaAlunoList = chamadaAlunoListNew;
                }
            }
        }
        return chamadaAlunoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChamadaAlunoList() {
        // Only clears the cache; the next getChamadaAlunoList call queries again with the current
        // id.
        chamadaAlunoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Uses insertOrReplace, so a row with the same id is overwritten instead of causing a
        // conflict. It returns the resulting row id.
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked, so an instance whose session was cleared through
        // __setDaoSession(null) fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Called on one instance with the received copy as argument. When the table is empty, this
     * instance and its loaded children are inserted; otherwise stored rows are matched against the
     * argument's GUID.
     */
    public void insertOrReplace(Chamada chamadaServ) {
        // Loads every stored row so GUIDs can be compared in memory.
        List<Chamada> chamadas = daoSession.getChamadaDao().queryBuilder().list();
        if (chamadas.isEmpty()) {
            long chamadaId = insert();
            if (chamadaAlunoList != null) {
                for (ChamadaAluno chamadaAluno : chamadaAlunoList) {
                    chamadaAluno.setChamadaId(chamadaId);
                    chamadaAluno.insert();
                }
            }
        } else {
            boolean guidEncontrado = false;
            for (Chamada chamadaDB : chamadas) {
                // Stored rows with a null GUID never match. When the table is not empty and no
                // GUID matches, the server copy and its children are inserted after the loop.
                if (chamadaDB.getGUID() != null && chamadaDB.getGUID().equals(chamadaServ.getGUID())) {
                    guidEncontrado = true;
                    // Keeps the received children from JSON before any database call; if JSON had
                    // none, they are loaded from the database after the insert.
                    List<ChamadaAluno> chamadaAlunoServList = chamadaServ.chamadaAlunoList;
                    // The stored row is deleted before the received copy is inserted, so the table
                    // does not hold both versions.
                    chamadaDB.delete();
                    long chamadaId = chamadaServ.insert();
                    if (chamadaAlunoServList == null) {
                        chamadaAlunoServList = chamadaServ.getChamadaAlunoList();
                    }

                    // Clears this instance's cached list, not the stored row's or the received
                    // copy's.
                    resetChamadaAlunoList();

                    // Children are found by the stored row's id, which the entity still holds
                    // after its row was deleted.
                    for (ChamadaAluno chamadaAlunoDB : chamadaDB.getChamadaAlunoList()) {

                        // Clears the received copy's cache; the inner loop uses the reference
                        // captured earlier, so its iteration is unaffected.
                        chamadaServ.resetChamadaAlunoList();

                        for (ChamadaAluno chamadaAlunoServ : chamadaAlunoServList) {
                            // A stored child is deleted when its GUID equals a received child's.
                            // For example, stored {A, B} and received {B, C} delete B and keep A.
                            if (chamadaAlunoDB.getGUID().equals(chamadaAlunoServ.getGUID())) {
                                chamadaAlunoDB.delete();
                            }
                        }
                    }
                    // Each received child is pointed at the newly inserted row id before it is
                    // stored.
                    for (ChamadaAluno chamadaAlunoServ : chamadaAlunoServList) {
                        chamadaAlunoServ.setChamadaId(chamadaId);
                        chamadaAlunoServ.insert();
                    }
                }
            }
            // Runs only when no stored GUID matched. For example, stored GUIDs A and B with
            // received C append C and its JSON children as new rows.
            if (!guidEncontrado) {
                long chamadaId = chamadaServ.insert();
                if (chamadaServ.chamadaAlunoList != null) {
                    for (ChamadaAluno chamadaAluno : chamadaServ.chamadaAlunoList) {
                        chamadaAluno.setChamadaId(chamadaId);
                        chamadaAluno.insert();
                    }
                }
            }
        }
    }

}
