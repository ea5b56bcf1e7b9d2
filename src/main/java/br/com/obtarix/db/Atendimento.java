/*
 * Holds one service record that carries form identifiers, device status, app details and location.
 * Gson fills it from server JSON, greenDAO stores and queries it locally, and Android moves it
 * between components as a Parcelable. Its field initializers attach it to the application's
 * DaoSession. The persistence shortcuts, checkInsert and the lazy detail list all rely on that
 * session. Details come from AtendimentoDetalheDao: either cached in atendimentoDetalheList or
 * queried afresh by questionnaire and criterion. getAtendimentoDetalheGroup flattens them into
 * label/value pairs. The Parcel constructor and writeToParcel must keep the same field order, and
 * neither carries the detail list.
 */
package br.com.obtarix.db;

import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import java.util.ArrayList;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AtendimentoDao) and read from the server JSON through Gson keys.
 */
public class Atendimento implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AtendimentoDao myDao = daoSession != null ? daoSession.getAtendimentoDao() : null;

    /**
     * Local primary key, null on a fresh object until the record is inserted. Both the lazy detail
     * query and the questionnaire/criterion query select details by this value.
     */
    @Expose
    private Long id;

    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("Nome")
    private String nome;

    @Expose
    @SerializedName("Documento")
    private String documento;

    @Expose
    @SerializedName("Titulo")
    private String titulo;

    @Expose
    @SerializedName("Descricao")
    private String descricao;

    @Expose
    @SerializedName("GUID")
    private String gUID;

    @Expose
    @SerializedName("IdAtendimentoCadastro")
    private Integer idAtendimentoCadastro;

    @Expose
    @SerializedName("IdAtendimento")
    private Integer idAtendimento;

    /**
     * Server number from the JSON key Id, held apart from the local key id.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * A nullable Boolean with three states: null, true and false. This is why the parcel format
     * writes a single three-valued byte for it instead of a presence flag plus a value.
     */
    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose
    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @Expose
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    @Expose
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    @Expose
    @SerializedName("IdCargo")
    private Integer idCargo;

    @Expose
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
    @SerializedName("IdFilial")
    private Integer idFilial;

    @Expose
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
    @SerializedName("IdRegional")
    private Integer idRegional;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    /**
     * Device and app details are all kept as plain strings. This class never parses or checks any
     * of them.
     */
    @Expose
    @SerializedName("StatusBateria")
    private String statusBateria;

    @Expose
    @SerializedName("StatusRede")
    private String statusRede;

    @Expose
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;

    @Expose
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;

    @Expose
    @SerializedName("Tempo")
    private String tempo;

    @Expose
    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;

    @Expose
    @SerializedName("NumeroTelefone")
    private String numeroTelefone;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose
    @SerializedName("Controlador")
    private String controlador;

    /**
     * Latitude and longitude are boxed Doubles, so null survives JSON, the database and the
     * parcel, each of which writes a presence flag for them. Precision, altitude and speed below
     * are strings instead.
     */
    @Expose
    @SerializedName("Latitude")
    private Double latitude;

    @Expose
    @SerializedName("Longitude")
    private Double longitude;

    @Expose
    @SerializedName("Precisao")
    private String precisao;

    @Expose
    @SerializedName("Altitude")
    private String altitude;

    @Expose
    @SerializedName("Velocidade")
    private String velocidade;

    @Expose
    private Long dataStatusAtendimentoId;

    /**
     * Public, and filled directly by Gson from the JSON key AtendimentoDetalheList. A record
     * parsed with its details already has this list, so getAtendimentoDetalheList returns it
     * without touching the database. The parcel does not carry it.
     */
    @Expose
    @SerializedName("AtendimentoDetalheList")
    public List<AtendimentoDetalhe> atendimentoDetalheList;

    public Atendimento() {
    }

    public Atendimento(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column. The detail list is left null, so it is queried on first access.
     */
    public Atendimento(Long id, Integer idTipoAreaFuncionalidade, Integer status, String nome, String documento, String titulo, String descricao, String gUID, Integer idAtendimentoCadastro, Integer idAtendimento, Integer idCodigo, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idFormulario, Integer idTipoFormulario, String dataEnvio, String dataRealizacao, Integer idCargo, Integer idDiretoria, Integer idEmpresa, Integer idFilial, Integer idJsonRetorno, Integer idRegional, Integer idUsuario, String statusBateria, String statusRede, String imeiPrimario, String imeiSecundario, String tempo, String nomeEquipamento, String numeroTelefone, String versaoApp, String controlador, Double latitude, Double longitude, String precisao, String altitude, String velocidade, Long dataStatusAtendimentoId) {
        this.id = id;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.status = status;
        this.nome = nome;
        this.documento = documento;
        this.titulo = titulo;
        this.descricao = descricao;
        this.gUID = gUID;
        this.idAtendimentoCadastro = idAtendimentoCadastro;
        this.idAtendimento = idAtendimento;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.idCargo = idCargo;
        this.idDiretoria = idDiretoria;
        this.idEmpresa = idEmpresa;
        this.idFilial = idFilial;
        this.idJsonRetorno = idJsonRetorno;
        this.idRegional = idRegional;
        this.idUsuario = idUsuario;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.tempo = tempo;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroTelefone = numeroTelefone;
        this.versaoApp = versaoApp;
        this.controlador = controlador;
        this.latitude = latitude;
        this.longitude = longitude;
        this.precisao = precisao;
        this.altitude = altitude;
        this.velocidade = velocidade;
        this.dataStatusAtendimentoId = dataStatusAtendimentoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Rebinds both fields together. This also changes which session getAtendimentoDetalheList
        // and getAtendimentoDetalheControladorList query, since both read daoSession directly.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAtendimentoDao() : null;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getGUID() {
        return gUID;
    }

    public void setGUID(String gUID) {
        this.gUID = gUID;
    }

    public Integer getIdAtendimentoCadastro() {
        return idAtendimentoCadastro;
    }

    public void setIdAtendimentoCadastro(Integer idAtendimentoCadastro) {
        this.idAtendimentoCadastro = idAtendimentoCadastro;
    }

    public Integer getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(Integer idAtendimento) {
        this.idAtendimento = idAtendimento;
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

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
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

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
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

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getStatusBateria() {
        return statusBateria;
    }

    public void setStatusBateria(String statusBateria) {
        this.statusBateria = statusBateria;
    }

    public String getStatusRede() {
        return statusRede;
    }

    public void setStatusRede(String statusRede) {
        this.statusRede = statusRede;
    }

    public String getImeiPrimario() {
        return imeiPrimario;
    }

    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    public String getImeiSecundario() {
        return imeiSecundario;
    }

    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getNomeEquipamento() {
        return nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public String getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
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

    public String getPrecisao() {
        return precisao;
    }

    public void setPrecisao(String precisao) {
        this.precisao = precisao;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(String velocidade) {
        this.velocidade = velocidade;
    }

    public Long getDataStatusAtendimentoId() {
        return dataStatusAtendimentoId;
    }

    public void setDataStatusAtendimentoId(Long dataStatusAtendimentoId) {
        this.dataStatusAtendimentoId = dataStatusAtendimentoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AtendimentoDetalhe> getAtendimentoDetalheList() {
        // Only a missing list triggers the attachment check and the query. A detached record whose
        // list Gson already filled still returns it.
        if (atendimentoDetalheList == null) {
            __throwIfDetached();
            AtendimentoDetalheDao targetDao = daoSession.getAtendimentoDetalheDao();
            // The query runs outside the lock, so two threads may both hit the database. The inner
            // null check keeps whichever result is stored first and drops the other.
            List<AtendimentoDetalhe> atendimentoDetalheListNew = targetDao._queryAtendimento_AtendimentoDetalheList(id);
            synchronized (this) {
                if (atendimentoDetalheList == null) {
                    atendimentoDetalheList = atendimentoDetalheListNew;
                }
            }
        }
        // Callers get the cached list object itself. Changes they make to it appear in later calls
        // until resetAtendimentoDetalheList clears it.
        return atendimentoDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAtendimentoDetalheList() {
        // Shares the monitor with the fill step above. A reset therefore waits for a fill already
        // inside the lock, and the following get queries again.
        atendimentoDetalheList = null;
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

    /** Stores this record when it has no local id yet, so details can copy getId() afterwards. */
    public void checkInsert() {
        // A detached record throws here even when id is already set, before the id check is
        // reached.
        __throwIfDetached();
        // A non-null id means the row already has a key, so repeated calls insert at most once.
        // After the insert, greenDAO writes the generated key back into id.
        if (id == null) {
            myDao.insert(this);
        }
    }

    /** Stored details of this record for one questionnaire under one criterion. */
    public List<AtendimentoDetalhe> getAtendimentoDetalheControladorList(Integer idQuestionario, Integer idCriterio) {
        // Each call is a fresh database read. It neither uses nor fills the cached
        // atendimentoDetalheList, so a reset has no effect on it.
        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        // The three conditions are combined with AND. For example, a record with id 5,
        // questionnaire 3 and criterion 8 returns only the details stored with all three of those
        // values. If none match, the list is empty.
        queryBuilder.where(AtendimentoDetalheDao.Properties.AtendimentoId.eq(id),
                AtendimentoDetalheDao.Properties.IdQuestionario.eq(idQuestionario),
                AtendimentoDetalheDao.Properties.IdCriterio.eq(idCriterio));
        return queryBuilder.list();
    }

    /** The answers of this service record as label/value pairs: the question, then the answer (or the chosen criterion). */
    public List<KeyGroup> getAtendimentoDetalheGroup() {
        List<KeyGroup> keyGroups = new ArrayList<>();
        // Goes through the lazy getter, so the first call may run the detail query. It throws when
        // the record is detached and has no list yet.
        for (AtendimentoDetalhe atendimentoDetalhe : getAtendimentoDetalheList()) {
            String valor = atendimentoDetalhe.getResposta();
            // An empty answer falls back just like a null one. For example, an answer of "" with
            // criterion description "Good" yields the pair (question, "Good"). If the description
            // is also null, the pair carries null.
            if (valor == null || valor.isEmpty()) {
                valor = atendimentoDetalhe.getCriterioDescricao();
            }
            // Produces one pair per detail, in the list's order, with no merging or
            // de-duplication.
            keyGroups.add(new KeyGroup(atendimentoDetalhe.getQuestionario(), valor));
        }
        return keyGroups;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected Atendimento(Parcel in) {
        // Field initializers have already run by this point. So daoSession and myDao come from the
        // application session again, and atendimentoDetalheList stays null and reloads from the
        // database on demand.
        if (in.readByte() == 0) {
            id = null;
        } else {
            // For example, an id of 42 arrives as byte 1 followed by long 42. A null id is the
            // single byte 0 with no value after it, so the next read belongs to the next field.
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        // Strings take no presence byte here because Parcel.writeString and readString handle null
        // themselves.
        nome = in.readString();
        documento = in.readString();
        titulo = in.readString();
        descricao = in.readString();
        gUID = in.readString();
        if (in.readByte() == 0) {
            idAtendimentoCadastro = null;
        } else {
            idAtendimentoCadastro = in.readInt();
        }
        if (in.readByte() == 0) {
            idAtendimento = null;
        } else {
            idAtendimento = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        byte tmpAtivo = in.readByte();
        // Only byte 1 becomes true. Byte 2 becomes false, and so would any other non-zero byte.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idFormulario = null;
        } else {
            idFormulario = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoFormulario = null;
        } else {
            idTipoFormulario = in.readInt();
        }
        dataEnvio = in.readString();
        dataRealizacao = in.readString();
        if (in.readByte() == 0) {
            idCargo = null;
        } else {
            idCargo = in.readInt();
        }
        if (in.readByte() == 0) {
            idDiretoria = null;
        } else {
            idDiretoria = in.readInt();
        }
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        if (in.readByte() == 0) {
            idFilial = null;
        } else {
            idFilial = in.readInt();
        }
        if (in.readByte() == 0) {
            idJsonRetorno = null;
        } else {
            idJsonRetorno = in.readInt();
        }
        if (in.readByte() == 0) {
            idRegional = null;
        } else {
            idRegional = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        statusBateria = in.readString();
        statusRede = in.readString();
        imeiPrimario = in.readString();
        imeiSecundario = in.readString();
        tempo = in.readString();
        nomeEquipamento = in.readString();
        numeroTelefone = in.readString();
        versaoApp = in.readString();
        controlador = in.readString();
        // The coordinates use readDouble after their flag, matching writeDouble. Reading any other
        // width here would shift every later field.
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
        precisao = in.readString();
        altitude = in.readString();
        velocidade = in.readString();
        // This is the last field in the layout. A new field must be added at the same position in
        // both this constructor and writeToParcel.
        if (in.readByte() == 0) {
            dataStatusAtendimentoId = null;
        } else {
            dataStatusAtendimentoId = in.readLong();
        }
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; the flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 1 followed by the value, or byte 0 alone. The reader decides from this byte
        // whether a value follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        // Null strings are handled by writeString itself, so no flag precedes them.
        dest.writeString(nome);
        dest.writeString(documento);
        dest.writeString(titulo);
        dest.writeString(descricao);
        dest.writeString(gUID);
        if (idAtendimentoCadastro == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idAtendimentoCadastro);
        }
        if (idAtendimento == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idAtendimento);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        // For example, true writes 1, false writes 2 and null writes 0. The constructor maps these
        // bytes back to the same three states.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        if (idFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFormulario);
        }
        if (idTipoFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFormulario);
        }
        dest.writeString(dataEnvio);
        dest.writeString(dataRealizacao);
        if (idCargo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCargo);
        }
        if (idDiretoria == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idDiretoria);
        }
        if (idEmpresa == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idEmpresa);
        }
        if (idFilial == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFilial);
        }
        if (idJsonRetorno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idJsonRetorno);
        }
        if (idRegional == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idRegional);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        dest.writeString(statusBateria);
        dest.writeString(statusRede);
        dest.writeString(imeiPrimario);
        dest.writeString(imeiSecundario);
        dest.writeString(tempo);
        dest.writeString(nomeEquipamento);
        dest.writeString(numeroTelefone);
        dest.writeString(versaoApp);
        dest.writeString(controlador);
        // Latitude and longitude use writeDouble, so each takes a flag byte plus eight bytes when
        // present.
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
        dest.writeString(precisao);
        dest.writeString(altitude);
        dest.writeString(velocidade);
        // The detail list is not written. A record rebuilt from the parcel must query its details
        // again, which needs an attached session and a stored id.
        if (dataStatusAtendimentoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusAtendimentoId);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is written into the parcel.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Atendimento objects, and arrays
     * of them, from a parcel.
     */
    public static final Creator<Atendimento> CREATOR = new Creator<Atendimento>() {
        @Override
        public Atendimento createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which holds the read side of the layout.
            return new Atendimento(in);
        }

        @Override
        public Atendimento[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the caller to fill.
            return new Atendimento[size];
        }
    };
}
