/*
 * Stores one evaluation through greenDAO, together with the child rows that point back to its
 * local id. The session and DAO handles are static, so every instance and every static query
 * shares them, and attaching or detaching through __setDaoSession affects all of them at once. The
 * static save methods first look up an evaluation by area type, plus a subordinate or client when
 * one is given. If none exists they create and insert one, and then they find or create the
 * answer, visit or item rows linked to it. Each save method reports the outcome through a
 * TreatmentObtarix. Instance methods lazily load the child lists, change the status, and store
 * server replies stamped with this evaluation's keys.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Parcelable lets an evaluation travel between Android components. The parcel carries only the
 * scalar columns; the child lists are not included.
 */
public class Avaliacao implements Parcelable{

    /**
     * Read once when the class loads, and shared by all instances and all static helpers. Being
     * transient and static, it is never part of a Gson or Java serialized form.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Derived from daoSession at class load, and replaced only through __setDaoSession. While it
     * is null, every method that calls __throwIfDetached throws DaoException.
     */
    private static transient AvaliacaoDao myDao = daoSession.getAvaliacaoDao();

    /**
     * Local primary key. The child rows store it as their foreign key through their
     * setAvaliacaoId, so it must be set, which happens on insert, before any child is linked. With
     * serialize = false, Gson reads it from JSON but never writes it out.
     */
    @Expose(serialize = false)
    private Long id;

    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;

    /**
     * Arrives as JSON "Id" and is never written back. It is kept apart from the local key id; the
     * save methods leave it null on new rows.
     */
    @SerializedName("Id")
    @Expose(serialize = false)
    private Integer idCodigo;

    @SerializedName("DataEnvio")
    @Expose
    private String dataEnvio;

    @SerializedName("DataRealizacao")
    @Expose
    private String dataRealizacao;

    /**
     * Generated once when a save method creates the evaluation. It is copied into
     * AvaliacaoQuestionario rows, ideal-return rows and unsent indicator images, so those records
     * can be matched to this evaluation by value.
     */
    @SerializedName("GUID")
    @Expose
    private String GUID;

    @SerializedName("IdCargoExecutor")
    @Expose
    private Integer idCargoExecutor;

    @SerializedName("IdDiretor")
    @Expose
    private Integer idDiretor;

    @SerializedName("IdDiretoria")
    @Expose
    private Integer idDiretoria;

    @SerializedName("IdExecutor")
    @Expose
    private Integer idExecutor;

    @SerializedName("IdFilial")
    @Expose
    private Integer idFilial;

    /**
     * Received only, never serialized. getFormulario uses it to find the form row.
     */
    @SerializedName("IdFormulario")
    @Expose(serialize = false)
    private Integer idFormulario;

    @SerializedName("IdGerenteFilial")
    @Expose
    private Integer idGerenteFilial;

    @SerializedName("IdGerenteRegional")
    @Expose
    private Integer idGerenteRegional;

    @SerializedName("IdJsonRetorno")
    @Expose(serialize = false)
    private Integer idJsonRetorno;

    @SerializedName("IdRegional")
    @Expose
    private Integer idRegional;

    @SerializedName("IdSupervisor")
    @Expose
    private Integer idSupervisor;

    /**
     * Sent as IdTipoAvaliacao. It holds the area-functionality type id and is the first key in
     * every evaluation lookup in this class.
     */
    @SerializedName("IdTipoAvaliacao")
    @Expose
    private Integer idTipo;

    @SerializedName("IdVendedor")
    @Expose
    private Integer idVendedor;

    @SerializedName("VersaoApp")
    @Expose
    private String idVersaoApp;

    /**
     * Holds an EnumStatusAvaliacao value. New evaluations start at INICIADO, setUpdate changes it,
     * and the is* predicates read it. It is received only, never serialized.
     */
    @SerializedName("Status")
    @Expose(serialize = false)
    private Integer status;

    /**
     * The four fields from here to statusIcon are received only and are not set by any method in
     * this class apart from the full constructor and their setters.
     */
    @SerializedName("BlinkAnimation")
    @Expose(serialize = false)
    private Boolean blinkAnimation;

    @SerializedName("BlinkStatus")
    @Expose(serialize = false)
    private String blinkStatus;

    @SerializedName("StatusColor")
    @Expose(serialize = false)
    private Integer statusColor;

    @SerializedName("StatusDescricao")
    @Expose(serialize = false)
    private String statusDescricao;

    @SerializedName("StatusIcon")
    @Expose(serialize = false)
    private Integer statusIcon;

    @SerializedName("IdEmpresa")
    @Expose
    private Integer idEmpresa;

    /**
     * Null when the evaluation belongs to the logged-in user rather than a subordinate. Together
     * with idTipo it forms the lookup key in the save methods.
     */
    @SerializedName("IdSubordinado")
    @Expose(serialize = false)
    private Integer idSubordinado;

    /**
     * Set on creation to the subordinate's user id, or to the logged-in user's id when there is no
     * subordinate.
     */
    @SerializedName("IdAvaliado")
    @Expose
    private Integer idAvaliado;

    @SerializedName("Observacao")
    @Expose
    private String observacao;

    @SerializedName("IdCargoAvaliado")
    @Expose
    private Integer idCargoAvaliado;

    /**
     * Received only. saveAvaliacaoCliente and saveAvaliacaoClienteSubordinado set it on new rows;
     * getCliente, the ideal-return methods and the image methods filter on it.
     */
    @SerializedName("IdCliente")
    @Expose(serialize = false)
    private Integer idCliente;

    @SerializedName("Controlador")
    @Expose(serialize = false)
    private String controlador;

    @SerializedName("IdAluno")
    @Expose
    private Integer idAluno;

    /**
     * Public, and null until getAvaliacaoClienteList loads it or Gson fills it. A serializer
     * reading the field directly therefore sees only what was last loaded or assigned.
     */
    @SerializedName("ListaAvaliacaoCliente")
    @Expose
    public List<AvaliacaoCliente> avaliacaoClienteList;

    /**
     * Loaded lazily by getAvaliacaoQuestionarioList and serialized as ListaAvaliacaoQuestionario.
     */
    @SerializedName("ListaAvaliacaoQuestionario")
    @Expose
    private List<AvaliacaoQuestionario> avaliacaoQuestionarioList;

    /**
     * Loaded lazily by getAvaliacaoLocalizacaoList. insertAvaliacaoLocalizacao adds rows in the
     * database without touching this cached list.
     */
    @SerializedName("ListaAvaliacaoLocalizacao")
    @Expose
    private List<AvaliacaoLocalizacao> avaliacaoLocalizacaoList;

    /**
     * Used by the save methods, which then fill every column through setters before inserting.
     */
    public Avaliacao() {}

    public Avaliacao(Long id) {
        this.id = id;
    }

    /**
     * Assigns every column field. The three child lists are left null, so each one is queried on
     * its first access.
     */
    public Avaliacao(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String dataEnvio, String dataRealizacao, String GUID, Integer idCargoExecutor, Integer idDiretor, Integer idDiretoria, Integer idExecutor, Integer idFilial, Integer idFormulario, Integer idGerenteFilial, Integer idGerenteRegional, Integer idJsonRetorno, Integer idRegional, Integer idSupervisor, Integer idTipo, Integer idVendedor, String idVersaoApp, Integer status, Boolean blinkAnimation, String blinkStatus, Integer statusColor, String statusDescricao, Integer statusIcon, Integer idEmpresa, Integer idSubordinado, Integer idAvaliado, String observacao, Integer idCargoAvaliado, Integer idCliente, String controlador, Integer idAluno) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.GUID = GUID;
        this.idCargoExecutor = idCargoExecutor;
        this.idDiretor = idDiretor;
        this.idDiretoria = idDiretoria;
        this.idExecutor = idExecutor;
        this.idFilial = idFilial;
        this.idFormulario = idFormulario;
        this.idGerenteFilial = idGerenteFilial;
        this.idGerenteRegional = idGerenteRegional;
        this.idJsonRetorno = idJsonRetorno;
        this.idRegional = idRegional;
        this.idSupervisor = idSupervisor;
        this.idTipo = idTipo;
        this.idVendedor = idVendedor;
        this.idVersaoApp = idVersaoApp;
        this.status = status;
        this.blinkAnimation = blinkAnimation;
        this.blinkStatus = blinkStatus;
        this.statusColor = statusColor;
        this.statusDescricao = statusDescricao;
        this.statusIcon = statusIcon;
        this.idEmpresa = idEmpresa;
        this.idSubordinado = idSubordinado;
        this.idAvaliado = idAvaliado;
        this.observacao = observacao;
        this.idCargoAvaliado = idCargoAvaliado;
        this.idCliente = idCliente;
        this.controlador = controlador;
        this.idAluno = idAluno;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the change applies to every instance and to the static
        // queries. Passing null detaches them all, and later calls that check __throwIfDetached
        // throw.
        Avaliacao.daoSession = daoSession;
        // Keeps myDao in step with the session; a null session gives a null DAO, which is the
        // detached state.
        myDao = daoSession != null ? daoSession.getAvaliacaoDao() : null;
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

    public Integer getIdCargoExecutor() {
        return idCargoExecutor;
    }

    public void setIdCargoExecutor(Integer idCargoExecutor) {
        this.idCargoExecutor = idCargoExecutor;
    }

    public Integer getIdDiretor() {
        return idDiretor;
    }

    public void setIdDiretor(Integer idDiretor) {
        this.idDiretor = idDiretor;
    }

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdExecutor() {
        return idExecutor;
    }

    public void setIdExecutor(Integer idExecutor) {
        this.idExecutor = idExecutor;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdGerenteFilial() {
        return idGerenteFilial;
    }

    public void setIdGerenteFilial(Integer idGerenteFilial) {
        this.idGerenteFilial = idGerenteFilial;
    }

    public Integer getIdGerenteRegional() {
        return idGerenteRegional;
    }

    public void setIdGerenteRegional(Integer idGerenteRegional) {
        this.idGerenteRegional = idGerenteRegional;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Integer getIdSupervisor() {
        return idSupervisor;
    }

    public void setIdSupervisor(Integer idSupervisor) {
        this.idSupervisor = idSupervisor;
    }

    public Integer getIdTipo() {
        return idTipo;
    }

    public void setIdTipo(Integer idTipo) {
        this.idTipo = idTipo;
    }

    public Integer getIdVendedor() {
        return idVendedor;
    }

    public void setIdVendedor(Integer idVendedor) {
        this.idVendedor = idVendedor;
    }

    public String getIdVersaoApp() {
        return idVersaoApp;
    }

    public void setIdVersaoApp(String idVersaoApp) {
        this.idVersaoApp = idVersaoApp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getBlinkAnimation() {
        return blinkAnimation;
    }

    public void setBlinkAnimation(Boolean blinkAnimation) {
        this.blinkAnimation = blinkAnimation;
    }

    public String getBlinkStatus() {
        return blinkStatus;
    }

    public void setBlinkStatus(String blinkStatus) {
        this.blinkStatus = blinkStatus;
    }

    public Integer getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(Integer statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusDescricao() {
        return statusDescricao;
    }

    public void setStatusDescricao(String statusDescricao) {
        this.statusDescricao = statusDescricao;
    }

    public Integer getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(Integer statusIcon) {
        this.statusIcon = statusIcon;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdAvaliado() {
        return idAvaliado;
    }

    public void setIdAvaliado(Integer idAvaliado) {
        this.idAvaliado = idAvaliado;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdCargoAvaliado() {
        return idCargoAvaliado;
    }

    public void setIdCargoAvaliado(Integer idCargoAvaliado) {
        this.idCargoAvaliado = idCargoAvaliado;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoCliente> getAvaliacaoClienteList() {
        // The query runs outside the lock, so two threads may both query. Only the first result to
        // be stored is kept. The detach check tests myDao, but the query goes through daoSession.
        if (avaliacaoClienteList == null) {
            __throwIfDetached();
            AvaliacaoClienteDao targetDao = daoSession.getAvaliacaoClienteDao();
            // Fetches the visit rows whose foreign key equals this entity's local id. On an entity
            // not yet inserted, id is null.
            List<AvaliacaoCliente> avaliacaoClienteListNew = targetDao._queryAvaliacao_AvaliacaoClienteList(id);
            // A second check under the lock keeps a list stored by a concurrent caller from being
            // replaced.
            synchronized (this) {
                if(avaliacaoClienteList == null) {
                    avaliacaoClienteList = avaliacaoClienteListNew;
                }
            }
        }
        return avaliacaoClienteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoClienteList() {
        // The save methods insert visit rows directly through their DAOs, so a list cached earlier
        // does not include them until it is reset here.
        avaliacaoClienteList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionarioList() {
        if (avaliacaoQuestionarioList == null) {
            __throwIfDetached();
            AvaliacaoQuestionarioDao targetDao = daoSession.getAvaliacaoQuestionarioDao();
            // Returns the answer rows whose foreign key matches this evaluation's local id.
            List<AvaliacaoQuestionario> avaliacaoQuestionarioListNew = targetDao._queryAvaliacao_AvaliacaoQuestionarioList(id);
            // Same locking scheme as getAvaliacaoClienteList: the query runs unlocked, and only
            // the first stored result is kept.
            synchronized (this) {
                if(avaliacaoQuestionarioList == null) {
                    avaliacaoQuestionarioList = avaliacaoQuestionarioListNew;
                }
            }
        }
        return avaliacaoQuestionarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoQuestionarioList() {
        // Needed after saveAvaliacaoQuestionario adds answers, so the next read picks them up.
        avaliacaoQuestionarioList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoLocalizacao> getAvaliacaoLocalizacaoList() {
        if (avaliacaoLocalizacaoList == null) {
            __throwIfDetached();
            AvaliacaoLocalizacaoDao targetDao = daoSession.getAvaliacaoLocalizacaoDao();
            // Returns the location rows linked to this evaluation's local id, including those
            // added by insertAvaliacaoLocalizacao.
            List<AvaliacaoLocalizacao> avaliacaoLocalizacaoListNew = targetDao._queryAvaliacao_AvaliacaoLocalizacaoList(id);
            synchronized (this) {
                if(avaliacaoLocalizacaoList == null) {
                    avaliacaoLocalizacaoList = avaliacaoLocalizacaoListNew;
                }
            }
        }
        return avaliacaoLocalizacaoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoLocalizacaoList() {
        // Clears the cache so location rows inserted later become visible on the next get.
        avaliacaoLocalizacaoList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Deletes only this evaluation's row by its key; the child rows are not touched by this
        // call.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes every column of this object to the row identified by id, so id must be set.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads the columns from the row, discarding any unsaved in-memory changes.
        myDao.refresh(this);
    }

    /**
     * Inserts the argument rather than this. The save methods pass the new object itself, and
     * insertOrReplace gives it its generated id, which they then read through getId().
     */
    private void insert(Avaliacao avaliacao) {
        __throwIfDetached();
        myDao.insertOrReplace(avaliacao);
    }

    /**
     * Inserts this object, or replaces the row when id matches an existing one.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    private void __throwIfDetached() {
        // Detachment is judged only by the static DAO handle, so it is the same for every
        // instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * The two conditions are ANDed. unique() returns null when nothing matches and throws
     * DaoException when more than one row matches; no exception is caught here.
     */
    public static Avaliacao getByIdTipo(Integer idTipoFuncionalidade, Integer clienteId) {
        return myDao.queryBuilder()
                .where(AvaliacaoDao.Properties.IdTipo.eq(idTipoFuncionalidade),
                        AvaliacaoDao.Properties.IdCliente.eq(clienteId))
                .unique();
    }

    /**
     * Same rules as getByIdTipo, keyed on the subordinate instead of the client.
     */
    public static Avaliacao getByIdTipoIdSubordinado(Integer idTipoFuncionalidade, Integer idSubordinado) {
        return myDao.queryBuilder()
                .where(AvaliacaoDao.Properties.IdTipo.eq(idTipoFuncionalidade),
                        AvaliacaoDao.Properties.IdSubordinado.eq(idSubordinado))
                .unique();
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Avaliacao(Parcel) field for field. A single
        // added, removed or swapped line shifts every later value.
        dest.writeLong(this.id);
        // Booleans travel as 1 or 0, so reading compares against 1.
        dest.writeInt(this.ativo ? 1 : 0);
        dest.writeString(this.dataAtualizacao);
        dest.writeString(this.dataInclusao);
        // Null Integers are written as 0, so after a round trip they come back as 0 rather than
        // null. For example, idCodigo == null arrives as 0.
        dest.writeInt(this.idCodigo == null ? 0 : this.idCodigo);
        dest.writeString(this.dataEnvio);
        dest.writeString(this.dataRealizacao);
        dest.writeString(this.GUID);
        dest.writeInt(this.idCargoExecutor);
        dest.writeInt(this.idDiretor == null ? 0 : this.idDiretor);
        dest.writeInt(this.idDiretoria == null ? 0 : this.idDiretoria);
        dest.writeInt(this.idExecutor);
        dest.writeInt(this.idFilial == null ? 0 : this.idFilial);
        dest.writeInt(this.idFormulario == null ? 0 : this.idFormulario);
        dest.writeInt(this.idGerenteFilial == null ? 0 : this.idGerenteFilial);
        dest.writeInt(this.idGerenteRegional == null ? 0 : this.idGerenteRegional);
        dest.writeInt(this.idJsonRetorno == null ? 0 : this.idJsonRetorno);
        dest.writeInt(this.idRegional == null ? 0 : this.idRegional);
        dest.writeInt(this.idSupervisor == null ? 0 : this.idSupervisor);
        dest.writeInt(this.idTipo);
        dest.writeInt(this.idVendedor == null ? 0 : this.idVendedor);
        dest.writeString(this.idVersaoApp);
        dest.writeInt(this.status == null ? 0 : this.status);
        // A null blinkAnimation counts as false and is written as 0.
        dest.writeInt(this.blinkAnimation != null && this.blinkAnimation ? 1 : 0);
        dest.writeString(this.blinkStatus);
        dest.writeInt(this.statusColor == null ? 0 : this.statusColor);
        dest.writeString(this.statusDescricao);
        dest.writeInt(this.statusIcon == null ? 0 : this.statusIcon);
        dest.writeInt(this.idEmpresa == null ? 0 : this.idEmpresa);
        dest.writeInt(this.idSubordinado == null ? 0 : this.idSubordinado);
        dest.writeInt(this.idAvaliado == null ? 0 : this.idAvaliado);
        dest.writeString(this.observacao);
        dest.writeInt(this.idCargoAvaliado == null ? 0 : this.idCargoAvaliado);
        // controlador, idAluno and the three child lists are not written, so the copy created from
        // the parcel has them null.
        dest.writeInt(this.idCliente == null ? 0 : this.idCliente);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Every Integer and Boolean comes back
     * non-null, with nulls turned into 0 or false as described at the writer. The copy keeps the
     * same local id, so update and refresh on it still address the same row.
     */
    protected Avaliacao(Parcel in) {
        this.id = in.readLong();
        this.ativo = in.readInt() == 1;
        this.dataAtualizacao = in.readString();
        this.dataInclusao = in.readString();
        this.idCodigo = in.readInt();
        this.dataEnvio = in.readString();
        this.dataRealizacao = in.readString();
        this.GUID = in.readString();
        this.idCargoExecutor = in.readInt();
        this.idDiretor = in.readInt();
        this.idDiretoria = in.readInt();
        this.idExecutor = in.readInt();
        this.idFilial = in.readInt();
        this.idFormulario = in.readInt();
        this.idGerenteFilial = in.readInt();
        this.idGerenteRegional = in.readInt();
        this.idJsonRetorno = in.readInt();
        this.idRegional = in.readInt();
        this.idSupervisor = in.readInt();
        this.idTipo = in.readInt();
        this.idVendedor = in.readInt();
        this.idVersaoApp = in.readString();
        this.status = in.readInt();
        this.blinkAnimation = in.readInt() == 1;
        this.blinkStatus = in.readString();
        this.statusColor = in.readInt();
        this.statusDescricao = in.readString();
        this.statusIcon = in.readInt();
        this.idEmpresa = in.readInt();
        this.idSubordinado = in.readInt();
        this.idAvaliado = in.readInt();
        this.observacao = in.readString();
        this.idCargoAvaliado = in.readInt();
        this.idCliente = in.readInt();
    }

    /**
     * The Android Parcelable contract reads this field to rebuild instances and to size arrays.
     */
    public static final Creator<Avaliacao> CREATOR = new Creator<Avaliacao>() {
        @Override
        public Avaliacao createFromParcel(Parcel source) {
            return new Avaliacao(source);
        }

        @Override
        public Avaliacao[] newArray(int size) {
            return new Avaliacao[size];
        }
    };

    /**
     * Saves one questionnaire answer under a subordinate's evaluation. It finds or creates the
     * evaluation, then finds or creates the AvaliacaoQuestionario keyed by subordinate,
     * questionnaire, form type and area type, and adds an item row for multiple-choice questions.
     * The result has isReturn false on success. Any exception, including DaoException from a
     * duplicate match, gives isReturn true with a message from isEmptyMsg.
     */
    public static TreatmentObtarix saveAvaliacaoQuestionario(UtilPresenter presenterUtil,
                                                           LoadObjectPresenter presenterObject,
                                                           Questionario questionario,
                                                           QuestionarioCriterio questionarioCriterio,
                                                           Subordinado subordinado,
                                                           AreaFuncionalidade areaFuncionalidade,
                                                           int tipoFormulario,
                                                           String resposta,
                                                           String respostaAcao,
                                                           QuestionarioItem questionarioItem) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            Avaliacao avaliacao;

            // With a subordinate, the evaluation key is area type plus subordinate. Without one it
            // is area type alone, so two evaluations of that type make unique() throw, and the
            // catch turns that into an error result.
            if(subordinado != null){
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                        .unique();
            } else {
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()))
                        .unique();
            }

            if(avaliacao == null){

                // A fresh evaluation gets its timestamps, a new GUID, the organisation ids and
                // INICIADO status. Ids the server assigns later are left null.
                avaliacao = new Avaliacao();

                avaliacao.setAtivo(true);
                // Each timestamp comes from a separate getSimpleDateTimeFormat call, so the four
                // values can differ by the time between calls.
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // The directorate, regional and branch all belong to the evaluated person: the
                // subordinate when given, otherwise the logged-in user. The executor fields always
                // name the logged-in user.
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                // Starting at INICIADO makes isIncomplete true until setUpdate moves the status
                // on.
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                // idAvaliado and idCargoAvaliado follow the same choice as the organisation ids:
                // the subordinate when given, otherwise the logged-in user.
                avaliacao.setIdAvaliado(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(subordinado != null ? subordinado.getIdCargo() : presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.insert(avaliacao);
            }

            // An existing answer for the same four keys is updated in place, so saving the same
            // question twice does not add a second answer row.
            AvaliacaoQuestionario avaliacaoQuestionario = daoSession.getAvaliacaoQuestionarioDao().queryBuilder()
                    .where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                            AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()),
                            AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                            AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()))
                    .unique();

            if(avaliacaoQuestionario == null) {

                avaliacaoQuestionario = new AvaliacaoQuestionario();

                // The numeric idAvaliacao is left null, and the link to the evaluation goes
                // through setAvaliacaoId with the local key.
                avaliacaoQuestionario.setIdAvaliacao(null);
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The answer row shares the evaluation's GUID.
                avaliacaoQuestionario.setGUID(avaliacao.getGUID());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setObservacao("-");
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);

                // Without a criterion, the score fields of a new answer stay unset; a free-text
                // answer keeps only resposta and respostaAcao.
                if(questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // getId() is non-null here either because the evaluation was found in the database
                // or because insertOrReplace just assigned it.
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());

                avaliacaoQuestionario.insert();

            } else {

                // Only the questionnaire id, the answer texts, the criterion fields and the
                // observation change. The row keeps its GUID, keys and evaluation link.
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);

                if(questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
                }

                avaliacaoQuestionario.setObservacao("-");
                avaliacaoQuestionario.update();
                // Reloads the row after writing it, so the object matches what was stored.
                avaliacaoQuestionario.refresh();
            }

            // Item rows are added only for multiple-choice questions, and questionarioItem must
            // then be non-null because its id is read without a check.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                AvaliacaoQuestionarioItem avaliacaoQuestionarioItem = new AvaliacaoQuestionarioItem();
                avaliacaoQuestionarioItem.setAtivo(true);
                avaliacaoQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionarioItem.setIdCodigo(null);
                avaliacaoQuestionarioItem.setIdAvaliacaoQuestionario(null);
                avaliacaoQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                // The criterion id on the item may be null when no criterion was chosen.
                avaliacaoQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionarioItem.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionarioItem.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionarioItem.setIdTipoFormulario(tipoFormulario);
                // Links the item to the answer row's local id, which exists whether the answer was
                // just inserted or already present.
                avaliacaoQuestionarioItem.setAvaliacaoQuestionarioId(avaliacaoQuestionario.getId());
                avaliacaoQuestionarioItem.insertOrReplace();
                avaliacaoQuestionarioItem.refresh();
            }

            // Writes the evaluation back and reloads it, so the stored row matches the in-memory
            // object at the end of the save.
            avaliacao.update();
            avaliacao.refresh();

            // isReturn false with an empty message is the success result that callers check.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){

            treatmentObtarix.setIsReturn(true);
            // The error text comes from isEmptyMsg applied to the caught exception.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Records a client visit under an evaluation. It finds or creates the evaluation keyed by area
     * type and subordinate, or by area type and client when there is no subordinate, then finds or
     * creates the visit row for that client with check-in data from distanceTo. This is the only
     * save method that returns the evaluation in the result object, and it returns null there on
     * failure.
     */
    public static TreatmentObtarix saveAvaliacaoCliente(UtilPresenter presenterUtil,
                                                      LoadObjectPresenter presenterObject,
                                                      DistanceTo distanceTo,
                                                      Subordinado subordinado,
                                                      AreaFuncionalidade areaFuncionalidade) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            Avaliacao avaliacao;

            // With a subordinate, the client id is not part of the evaluation key, so all clients
            // visited for that subordinate and area share one evaluation.
            if(subordinado != null){
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                        .unique();
            } else {
                // Without a subordinate, each client gets its own evaluation for the area type,
                // keyed by distanceTo's client id.
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()))
                        .unique();
            }

            if(avaliacao == null){

                avaliacao = new Avaliacao();

                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacao.setIdAvaliado(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(subordinado != null ? subordinado.getIdCargo() : presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                // Unlike saveAvaliacaoQuestionario, a new evaluation here also records the client,
                // which getCliente and the ideal-return methods later filter on.
                avaliacao.setIdCliente(distanceTo.getIdCliente());

                avaliacao.insert(avaliacao);
            }

            AvaliacaoCliente avaliacaoCliente;

            // The visit key always includes area type and client. The subordinate is added only
            // when one is given, so without one any visit row for that client and area matches,
            // whatever its subordinate.
            if(subordinado != null){
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()))
                        .unique();
            } else {
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()),
                                AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()))
                        .unique();
            }

            if(avaliacaoCliente == null) {

                avaliacaoCliente = new AvaliacaoCliente();

                avaliacaoCliente.setAtivo(true);
                avaliacaoCliente.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdCodigo(0);
                // A new visit starts checked in, timestamped now, at the coordinates carried by
                // distanceTo.
                avaliacaoCliente.setIsCheckIn(true);
                avaliacaoCliente.setCheckIn(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdAvaliacao(0);
                avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
                avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
                avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
                // Battery and network state are captured at check-in through presenterUtil.
                avaliacaoCliente.setInBateria(presenterUtil.getBatteryManager());
                avaliacaoCliente.setInRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                // The visit score starts at 0.0.
                avaliacaoCliente.setNota(0.0);
                avaliacaoCliente.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoCliente.setObservacao("");
                avaliacaoCliente.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
                // Both location status ids are copied from distanceTo as they are, including the
                // outgoing one at check-in time.
                avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());

                avaliacaoCliente.insert(avaliacaoCliente);
            }

            avaliacao.update();
            avaliacao.refresh();

            // Returning the evaluation lets the caller keep working with its id and GUID without
            // another lookup.
            treatmentObtarix.setObject(avaliacao);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){

            // On failure the object is cleared, so callers must check isReturn before using it.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Saves one answer for a client visit. It finds or creates the evaluation, finds the existing
     * visit row, then finds or creates the AvaliacaoClienteQuestionario and adds an item row for
     * multiple-choice questions. The visit row is looked up but never created here, so it is
     * expected to exist already, for example from saveAvaliacaoCliente.
     */
    public static TreatmentObtarix saveAvaliacaoQuestionarioCliente(UtilPresenter presenterUtil,
                                                                  LoadObjectPresenter presenterObject,
                                                                  Questionario questionario,
                                                                  QuestionarioCriterio criterio,
                                                                  Subordinado subordinado,
                                                                  Cliente cliente,
                                                                  AreaFuncionalidade areaFuncionalidade,
                                                                  Integer tipoFormulario,
                                                                  String resposta,
                                                                  String respostaAcao,
                                                                  QuestionarioItem questionarioItem) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            Avaliacao avaliacao;

            // The evaluation key ignores the client: area type plus subordinate, or area type
            // alone.
            if(subordinado != null){
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                        .unique();
            } else {
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()))
                        .unique();
            }

            if(avaliacao == null){

                // A new evaluation here is built like the one in saveAvaliacaoQuestionario and
                // gets no client id.
                avaliacao = new Avaliacao();

                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacao.setObservacao("");
                avaliacao.setIdAvaliado(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdCargoAvaliado(subordinado != null ? subordinado.getIdCargo() : presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.insert(avaliacao);
            }

            AvaliacaoCliente avaliacaoCliente;

            // With a subordinate, the visit key adds it to area type and client; without one, any
            // visit row for that client and area matches.
            if(subordinado != null){
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                        .unique();
            } else {
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                        .unique();
            }

            // Answer key: area, subordinate (null when none is given), client, form type and
            // questionnaire.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            subordinado != null ? AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()) : AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.isNull(),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .unique();

            // A new answer is linked to the visit found above. If no visit was found, reading its
            // id throws, and the catch reports an error result.
            if(avaliacaoClienteQuestionario == null) {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                // The indicator type comes from the questionnaire, so answers can later be grouped
                // by indicator.
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Stays null when there is no subordinate, which is what the isNull branch of the
                // lookup matches on the next save.
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                if(criterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(criterio.getPontuacao());
                    avaliacaoClienteQuestionario.setCorreta(criterio.getCorreta());
                }

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

            } else {

                // Updating changes only the answer content and criterion fields, and keeps the
                // keys, GUID and visit link.
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                if(criterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(criterio.getPontuacao());
                }

                avaliacaoClienteQuestionario.update();
            }

            // As in saveAvaliacaoQuestionario, only multiple-choice questions get an item row, and
            // questionarioItem must be non-null then.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdCriterio(criterio != null ? criterio.getIdCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                // Inserts the item and reloads it, so generated fields are present on the object.
                avaliacaoClienteQuestionarioItem.insert();
                avaliacaoClienteQuestionarioItem.refresh();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Saves an answer for the ideal point-of-sale flow under a visit row the caller already holds,
     * without touching the evaluation. subordinado is read without null checks, so it is required
     * here. A multiple-choice answer gets an item row, another answer gets a product item row when
     * objetoProduto is given, and any other answer saves only the answer row.
     */
    public static TreatmentObtarix savePDVIdeal(UtilPresenter presenterUtil,
                                              LoadObjectPresenter presenterObject,
                                              Questionario questionario,
                                              QuestionarioCriterio criterio,
                                              Subordinado subordinado,
                                              Cliente cliente,
                                              AreaFuncionalidade areaFuncionalidade,
                                              Integer tipoFormulario,
                                              String resposta,
                                              String respostaAcao,
                                              QuestionarioItem questionarioItem,
                                              AvaliacaoCliente avaliacaoCliente,
                                              ObjetoProduto objetoProduto) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // Same five-part key as in saveAvaliacaoQuestionarioCliente, always with a concrete
            // subordinate id.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario =
                    daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .unique();

            if(avaliacaoClienteQuestionario == null) {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                // Links the new answer to the caller's visit row by its local id, so that row must
                // already be saved.
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                if (criterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(criterio.getPontuacao());
                }

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

            } else {

                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                // On update only the answer texts and criterion fields change. Unlike
                // saveAvaliacaoQuestionarioCliente, no correta value is written on either path.
                if (criterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(criterio.getPontuacao());
                }

                avaliacaoClienteQuestionario.update();
            }

            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {

                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();

                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                // Here questionarioItem may be null, and the item id is then stored as null.
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem != null ? questionarioItem.getIdItem() : null);
                avaliacaoClienteQuestionarioItem.setIdCriterio(criterio != null ? criterio.getIdCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.insert();
                avaliacaoClienteQuestionarioItem.refresh();

            } else if(objetoProduto != null) {

                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();

                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem != null ? questionarioItem.getIdItem() : null);
                avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setIdCriterio(criterio != null ? criterio.getIdCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.insert();
                avaliacaoClienteQuestionarioItem.refresh();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    public static List<Avaliacao> getAvaliacoes() {
        // Returns every evaluation row, of every type, status and subordinate.
        return myDao.queryBuilder().list();
    }

    public static List<Avaliacao> getByTipoAvaliacao(int tipoAreaFuncionalidade){
        // Lists every evaluation of one area type. Unlike the unique() lookups, several matches
        // are allowed here.
        return myDao.queryBuilder()
                .where(AvaliacaoDao.Properties.IdTipo.eq(tipoAreaFuncionalidade))
                .list();
    }

    /**
     * Counts answer rows across all visits of this evaluation. It triggers the lazy loading of the
     * visit list and of each visit's answer list. Form type ids are collected but duplicates are
     * not removed, so 2 visits with 3 and 1 answers give 4.
     */
    public Integer getSizeFormulario() {
        List<Integer> integers = new ArrayList<>();

        if (getAvaliacaoClienteList() != null) {
            for (AvaliacaoCliente avaliacaoCliente : getAvaliacaoClienteList()) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoCliente.getAvaliacaoClienteQuestionarioList()) {
                    integers.add(avaliacaoClienteQuestionario.getIdTipoFormulario());
                }
            }
        }

        return integers.size();
    }

    /**
     * Counts item rows across every answer of every visit. Product types are collected but only
     * the count is used, so 2 answers with 2 and 0 items give 2.
     */
    public Integer getQuestionarioItens() {
        List<Integer> integers = new ArrayList<>();

        if (getAvaliacaoClienteList() != null) {
            for (AvaliacaoCliente avaliacaoCliente : getAvaliacaoClienteList()) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoCliente.getAvaliacaoClienteQuestionarioList()) {
                    for (AvaliacaoClienteQuestionarioItem questionarioItem : avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                        integers.add(questionarioItem.getIdTipoProduto());
                    }
                }
            }
        }

        return integers.size();
    }

    public boolean isSend() {
        // A null status makes all three predicates false, and so does any status other than
        // ENVIADO, FINALIZADO and INICIADO.
        return status != null && status.equals(EnumStatusAvaliacao.ENVIADO.getValue());
    }

    public boolean isFinalized() {
        return status != null && status.equals(EnumStatusAvaliacao.FINALIZADO.getValue());
    }

    public boolean isIncomplete() {
        return status != null && status.equals(EnumStatusAvaliacao.INICIADO.getValue());
    }

    /**
     * Sets the status, writes it and reloads the row. If update or refresh throws, the in-memory
     * status has already changed, and the result carries isReturn true with the exception message.
     */
    public TreatmentObtarix setUpdate(EnumStatusAvaliacao statusAvaliacao) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            setStatus(statusAvaliacao.getValue());
            update();
            refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Adds a check-out location row linked to this evaluation, capturing the logged-in user, an
     * optional GPS fix and device data. This evaluation must already have a local id for the link
     * to point anywhere. Unlike the save methods, the error message here is e.getMessage()
     * directly.
     */
    public TreatmentObtarix insertAvaliacaoLocalizacao(UtilPresenter presenterUtil,
                                              LoadObjectPresenter presenterObject,
                                              GoogleApiHelper googleApiHelper,
                                              AreaFuncionalidade areaFuncionalidade){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();

            avaliacaoLocalizacao.setAtivo(true);
            avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoLocalizacao.setIdCodigo(null);
            avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            avaliacaoLocalizacao.setIdJsonRetorno(null);
            avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());

            // With no fix, all five position fields are stored as null instead of being left
            // unset.
            if (googleApiHelper.getNLocation().getIsLocation()) {
                avaliacaoLocalizacao.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                avaliacaoLocalizacao.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                // Accuracy and altitude are stored as text; speed goes through presenterUtil.speed
                // before storing.
                avaliacaoLocalizacao.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                avaliacaoLocalizacao.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                avaliacaoLocalizacao.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {
                avaliacaoLocalizacao.setLatitude(null);
                avaliacaoLocalizacao.setLongitude(null);
                avaliacaoLocalizacao.setPrecisao(null);
                avaliacaoLocalizacao.setVelocidade(null);
                avaliacaoLocalizacao.setAltitude(null);
            }

            avaliacaoLocalizacao.setStatusBateria(presenterUtil.getBatteryManager());
            avaliacaoLocalizacao.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
            // The JSON array must hold at least two entries, otherwise get(1) throws and the
            // method returns an error result.
            avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
            avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
            avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
            avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
            avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
            avaliacaoLocalizacao.setIdCliente(null);
            // The location type is always CHECK_OUT, stored as text, and the client id stays null.
            avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_OUT.getType()));
            avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
            avaliacaoLocalizacao.setStatus(null);

            // Links by this evaluation's local key rather than idCodigo.
            avaliacaoLocalizacao.setAvaliacaoId(getId());

            avaliacaoLocalizacao.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(e.getMessage());
        }

        return treatmentObtarix;
    }

    /**
     * The subordinate-only version of saveAvaliacaoCliente. The subordinate is required, and the
     * organisation ids and evaluated person always come from it. It returns no object in the
     * result.
     */
    public static TreatmentObtarix saveAvaliacaoClienteSubordinado(UtilPresenter presenterUtil,
                                                                 LoadObjectPresenter presenterObject,
                                                                 DistanceTo distanceTo,
                                                                 Subordinado subordinado,
                                                                 AreaFuncionalidade areaFuncionalidade){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            // Successive where calls are ANDed, so this key equals the subordinate branch of
            // saveAvaliacaoCliente.
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));

            Avaliacao avaliacao = queryBuilder.unique();

            if(avaliacao == null){

                avaliacao = new Avaliacao();

                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado.getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado.getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado.getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(subordinado.getIdUsuario());
                avaliacao.setIdAvaliado(subordinado.getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(subordinado.getIdCargo());
                // The first client seen for this subordinate and area is stored on the evaluation.
                // Later visits to other clients reuse the evaluation without changing that client
                // id.
                avaliacao.setIdCliente(distanceTo.getIdCliente());

                avaliacao.insert(avaliacao);
            }

            // The visit key is area type, subordinate and client, so each client gets its own
            // visit row under the shared evaluation.
            QueryBuilder<AvaliacaoCliente> queryBuilderC = daoSession.getAvaliacaoClienteDao().queryBuilder();
            queryBuilderC.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade
                    .eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderC.where(AvaliacaoClienteDao.Properties.IdSubordinado
                    .eq(subordinado.getIdUsuario()));
            queryBuilderC.where(AvaliacaoClienteDao.Properties.IdCliente
                    .eq(distanceTo.getIdCliente()));

            AvaliacaoCliente avaliacaoCliente = queryBuilderC.unique();

            if(avaliacaoCliente == null) {

                avaliacaoCliente = new AvaliacaoCliente();

                avaliacaoCliente.setAtivo(true);
                avaliacaoCliente.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdCodigo(0);
                avaliacaoCliente.setIsCheckIn(true);
                avaliacaoCliente.setCheckIn(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdAvaliacao(0);
                avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
                avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
                avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
                avaliacaoCliente.setInBateria(presenterUtil.getBatteryManager());
                avaliacaoCliente.setInRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoCliente.setNota(0.0);
                avaliacaoCliente.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoCliente.setObservacao("");
                avaliacaoCliente.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
                avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());

                avaliacaoCliente.insert(avaliacaoCliente);
            }

            // Rewrites and reloads the evaluation even when nothing on it changed.
            avaliacao.update();
            avaliacao.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Stores a server reply as a tree of rows. The reply header is stamped with this evaluation's
     * type, and with its subordinate when set. Each child is then inserted with its parent's new
     * row id: header, then detail rows, then detail questionnaire rows. The wrapper is saved last.
     */
    public void avaliacaoRetorno(StatusJsonAvaliacaoRetorno statusJsonAvaliacaoRetorno){

        try {

            if(statusJsonAvaliacaoRetorno != null) {

                if (statusJsonAvaliacaoRetorno.avaliacaoRetorno != null) {

                    // The subordinate is copied only when this evaluation has one, so a reply's
                    // own value is kept otherwise.
                    if(getIdSubordinado() != null){
                        statusJsonAvaliacaoRetorno.avaliacaoRetorno.setIdSubordinado(getIdSubordinado());
                    }

                    statusJsonAvaliacaoRetorno.avaliacaoRetorno.setIdTipoFuncionalidade(getIdTipo());

                    // insertOrReplace returns the row id, which becomes the parent key for every
                    // detail row below.
                    long idAvaliacao = daoSession.getAvaliacaoRetornoDao()
                            .insertOrReplace(statusJsonAvaliacaoRetorno.avaliacaoRetorno);

                    // The wrapper gets its link before it is saved at the end, so its stored row
                    // points to the header.
                    statusJsonAvaliacaoRetorno.setAvaliacaoRetornoId(idAvaliacao);

                    if (statusJsonAvaliacaoRetorno.avaliacaoRetorno.avaliacaoRetornoDetalhadoList != null) {
                        for (AvaliacaoRetornoDetalhado avaliacaoRetornoDetalhado : statusJsonAvaliacaoRetorno.avaliacaoRetorno.avaliacaoRetornoDetalhadoList) {

                            avaliacaoRetornoDetalhado.setAvaliacaoRetornoId(idAvaliacao);

                            // The id returned by insert is the parent key for that detail's
                            // questionnaire rows.
                            long avaliacaoRetornoDetalhadoId = avaliacaoRetornoDetalhado.insert();

                            if (avaliacaoRetornoDetalhado.avaliacaoRetornoDetalhadoQuestionarioList != null) {

                                for (AvaliacaoRetornoDetalhadoQuestionario avaliacaoRetornoDetalhadoQuestionario : avaliacaoRetornoDetalhado.avaliacaoRetornoDetalhadoQuestionarioList) {

                                    avaliacaoRetornoDetalhadoQuestionario.setAvaliacaoRetornoDetalhadoId(avaliacaoRetornoDetalhadoId);

                                    avaliacaoRetornoDetalhadoQuestionario.insert();
                                }
                            }
                        }
                    }
                }

                // The wrapper is saved even when it carries no reply header, and in that case it
                // has no header link.
                daoSession.getStatusJsonAvaliacaoRetornoDao().insertOrReplace(statusJsonAvaliacaoRetorno);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns the client whose code equals idCliente, or null when none matches or when the lookup
     * throws, for example on more than one match.
     */
    public Cliente getCliente(){

        try {

            QueryBuilder<Cliente> queryBuilder = daoSession.getClienteDao().queryBuilder();
            queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(getIdCliente()));
            return queryBuilder.unique();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores an ideal-store reply. The header is stamped with this evaluation's type, subordinate,
     * client and GUID, so getAvaliacaoIdealRetorno can find it by the same keys. Descriptions and
     * indicators are then inserted under the header's new id, and values under each indicator's
     * id. No exception is caught, so a failure reaches the caller after the earlier rows are
     * already stored.
     */
    public void avaliacaoIdealRetorno(StatusJsonAvaliacaoIdealRetorno statusJsonAvaliacaoIdealRetorno){

        if(statusJsonAvaliacaoIdealRetorno != null) {

            if (statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno != null) {

                statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.setIdTipoAreaFuncionalidade(getIdTipo());
                statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.setIdSubordinado(getIdSubordinado());
                statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.setIdCliente(getIdCliente());
                statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.setGUID(getGUID());

                // The generated id returned by insert is the parent key for both child lists.
                Long avaliacaoIdealId = statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.insert();

                if(statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.avaliacaoIdealRetornoDescricaoList != null){
                    for (AvaliacaoIdealRetornoDescricao avaliacaoIdealRetornoDescricao : statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.avaliacaoIdealRetornoDescricaoList) {
                        avaliacaoIdealRetornoDescricao.setAvaliacaoIdealRetornoId(avaliacaoIdealId);
                        avaliacaoIdealRetornoDescricao.insert();
                    }
                }

                if(statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.avaliacaoIdealRetornoIndicadorList != null){
                    for (AvaliacaoIdealRetornoIndicador avaliacaoIdealRetornoIndicador : statusJsonAvaliacaoIdealRetorno.avaliacaoIdealRetorno.avaliacaoIdealRetornoIndicadorList) {

                        avaliacaoIdealRetornoIndicador.setAvaliacaoIdealRetornoId(avaliacaoIdealId);

                        // Each indicator's own insert id becomes the parent key for its values.
                        Long avaliacaoIdealRetornoIndicadorId = avaliacaoIdealRetornoIndicador.insert();

                        if(avaliacaoIdealRetornoIndicador.avaliacaoIdealRetornoValorList != null){
                            for (AvaliacaoIdealRetornoValor avaliacaoIdealRetornoValor : avaliacaoIdealRetornoIndicador.avaliacaoIdealRetornoValorList) {
                                avaliacaoIdealRetornoValor.setAvaliacaoIdealRetornoIndicadorId(avaliacaoIdealRetornoIndicadorId);
                                avaliacaoIdealRetornoValor.insert();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same three keys that avaliacaoIdealRetorno stamps. unique() throws if two replies
     * match, and that exception is not caught here.
     */
    public AvaliacaoIdealRetorno getAvaliacaoIdealRetorno(){

        QueryBuilder<AvaliacaoIdealRetorno> queryBuilder = daoSession.getAvaliacaoIdealRetornoDao().queryBuilder();

        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipo()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdSubordinado.eq(getIdSubordinado()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdCliente.eq(getIdCliente()));

        return queryBuilder.unique();
    }

    /**
     * Lists the indicator images for the area and functionality whose IdCodigo equals this
     * evaluation's client id.
     */
    public List<ImagemFuncionalidadeIndicador> getListImagemFuncionalidadeIndicador(AreaFuncionalidade areaFuncionalidade) {

        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();

        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdCodigo.eq(getIdCliente()));

        return queryBuilder.list();
    }

    /**
     * Tags every unsent image of the given indicator type for this client with this evaluation's
     * GUID, updating each row one at a time.
     */
    public void updateImagemFuncionalidadeIndicador(EnumTipoIndicador enumTipoIndicador) {

        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(enumTipoIndicador.getValue()));
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdCodigo.eq(getIdCliente()));
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.Status.eq(EnumStatusAlteracao.NAO_ENVIADO.getType()));

        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = queryBuilder.list();

        for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadors) {
            imagemFuncionalidadeIndicador.setObjetoGUID(getGUID());
            imagemFuncionalidadeIndicador.update();
        }
    }

    /**
     * Returns the first form whose code equals idFormulario. An empty result makes get(0) throw,
     * and the method then returns null.
     */
    public Formulario getFormulario(){

        try {

            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

            queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));

            return queryBuilder.list().get(0);

        } catch (Exception e){
            return null;
        }
    }

    /**
     * Returns the visit row linked to this evaluation's local id, or null when there is none. It
     * also returns null when there are several, because unique() throws and the exception is
     * caught.
     */
    public AvaliacaoCliente getAvaliacaoCliente(){

        try {

            QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteDao.Properties.AvaliacaoId.eq(getId()));

            return queryBuilder.unique();

        } catch (Exception e){

            return null;
        }
    }

}
