/*
 * Holds one material request as a single object with three roles: a Gson model mapped to JSON
 * through the annotated names, a greenDAO entity stored in the local database, and an Android
 * Parcelable passed between components. Its two child lists either arrive from JSON or are loaded
 * lazily from the database by this object's local id. The transient session fields are filled from
 * the application whenever an instance is built, and they give the object access to its own DAO
 * and to related tables. Parceling writes the scalar fields in one fixed order, which the Parcel
 * constructor reads back in the same order; the child lists and the session are not parceled.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Carries three identifiers: id is the local database key, idCodigo holds the JSON "Id" value, and
 * GUID is what links questionnaire answers to this request.
 */
public class SolicitacaoMaterial implements Parcelable{

    /**
     * Gson fills this from either JSON key. When it stays null, getSolicitacaoMaterialItemList
     * queries the database instead. So an empty JSON array gives an empty list with no query,
     * while a missing key triggers a query on first access.
     */
    @SerializedName(value = "ListaSolicitacaoMaterialItem", alternate = {"SolicitacaoMaterialItem"})
    @Expose
    public List<SolicitacaoMaterialItem> solicitacaoMaterialItemList;

    /**
     * Follows the same rule as the item list: a null value makes
     * getSolicitacaoMaterialClienteRespostaList load it from the database on first access.
     */
    @SerializedName("ListaSolicitacaoMaterialClienteResposta")
    @Expose
    public List<SolicitacaoMaterialClienteResposta> solicitacaoMaterialClienteRespostaList;

    /**
     * Has no JSON name, so Gson leaves it null and the server's number travels in idCodigo
     * instead. Both lazy child queries are keyed on this value.
     */
    private Long id;

    @SerializedName("Ativo")
    @Expose
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;

    /**
     * Reading accepts either "DataInclusao" or "Data"; writing would use "DataInclusao".
     */
    @SerializedName(value = "DataInclusao", alternate = "Data")
    @Expose(serialize = false)
    private String dataInclusao;

    @SerializedName("Id")
    @Expose
    private Integer idCodigo;

    @SerializedName("Bateria")
    @Expose
    private String bateria;

    /**
     * Matched against GUIDSolicitacaoMaterial when loading questionnaire answers, so answers
     * attach to this request by GUID rather than by local id.
     */
    @SerializedName("GUID")
    @Expose
    private String GUID;

    @SerializedName("IdCliente")
    @Expose
    private Integer idCliente;

    @SerializedName("IdEmpresa")
    @Expose
    private Integer idEmpresa;

    @SerializedName("IdJsonRetorno")
    @Expose
    private Integer idJsonRetorno;

    @SerializedName("IdTipoStatusSolicitacao")
    @Expose
    private Integer idTipoStatusSolicitacao;

    @SerializedName("IdUsuario")
    @Expose
    private Integer idUsuario;

    @SerializedName("ImeiPrimario")
    @Expose
    private String imeiPrimario;

    @SerializedName("ImeiSecundario")
    @Expose
    private String imeiSecundario;

    @SerializedName("Latitude")
    @Expose
    private Double latitude;

    @SerializedName("Longitude")
    @Expose
    private Double longitude;

    @SerializedName("NomeEquipamento")
    @Expose
    private String nomeEquipamento;

    @SerializedName("NumeroSolicitacao")
    @Expose
    private Integer numeroSolicitacao;

    @SerializedName("NumeroTelefone")
    @Expose
    private String numeroTelefone;

    @SerializedName("Observacao")
    @Expose
    private String observacao;

    @SerializedName("Rede")
    @Expose
    private String rede;

    @SerializedName("VersaoApp")
    @Expose
    private String versaoApp;

    @SerializedName("VersaoSOAparelho")
    @Expose
    private String versaoSOAparelho;

    @SerializedName("Status")
    @Expose
    private Integer status;

    @SerializedName("IdTipoAreaFuncionalidade")
    @Expose
    private Integer idTipoAreaFuncionalidade;

    @SerializedName("Cliente")
    @Expose
    private String nomeCliente;

    @SerializedName("Endereco")
    @Expose
    private String endereco;

    /**
     * Has no JSON mapping; it lives only in the database and in the Parcel.
     */
    private Long dataSolicitacaoMaterialId;

    /**
     * Each Parcel read goes through the protected constructor, so reading stays in step with
     * writeToParcel.
     */
    static class SolicitacaoMaterialCreator implements Creator<SolicitacaoMaterial> {
        SolicitacaoMaterialCreator() {
        }

        public SolicitacaoMaterial createFromParcel(Parcel in) {
            return new SolicitacaoMaterial(in);
        }

        public SolicitacaoMaterial[] newArray(int size) {
            return new SolicitacaoMaterial[size];
        }
    }

    /**
     * This initializer runs on every construction path, including no-arg, Parcel and
     * full-argument, so each instance starts attached to the application's session. The session
     * must already exist when any instance is built, because the next initializer calls a method
     * on it right away, in declaration order. transient keeps Gson from writing either field.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient SolicitacaoMaterialDao myDao = daoSession.getSolicitacaoMaterialDao();

    /**
     * Android finds a Parcelable's factory through this public static CREATOR field.
     */
    public static final Creator<SolicitacaoMaterial> CREATOR = new SolicitacaoMaterialCreator();

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any mismatch shifts every later
     * read onto the wrong bytes.
     */
    protected SolicitacaoMaterial(Parcel in) {
        // A presence byte comes first: 0 means null, and anything else means a value follows. For
        // example, an id of 7 arrives as byte 1 followed by long 7.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = Long.valueOf(in.readLong());
        }
        // Three-state flag: 0 means null and 1 means true. The 2 that writeToParcel uses for
        // false, or any other byte, becomes false.
        switch (in.readByte()) {
            case (byte) 0:
                this.ativo = null;
                break;
            case (byte) 1:
                this.ativo = Boolean.valueOf(true);
                break;
            default:
                this.ativo = Boolean.valueOf(false);
                break;
        }
        // Strings carry their own null marker through writeString and readString, so they need no
        // presence byte.
        this.dataAtualizacao = in.readString();
        this.dataInclusao = in.readString();
        if (in.readByte() == 0) {
            this.idCodigo = null;
        } else {
            this.idCodigo = Integer.valueOf(in.readInt());
        }
        this.bateria = in.readString();
        this.GUID = in.readString();
        if (in.readByte() == 0) {
            this.idCliente = null;
        } else {
            this.idCliente = Integer.valueOf(in.readInt());
        }
        if (in.readByte() == 0) {
            this.idEmpresa = null;
        } else {
            this.idEmpresa = Integer.valueOf(in.readInt());
        }
        if (in.readByte() == 0) {
            this.idJsonRetorno = null;
        } else {
            this.idJsonRetorno = Integer.valueOf(in.readInt());
        }
        if (in.readByte() == 0) {
            this.idTipoStatusSolicitacao = null;
        } else {
            this.idTipoStatusSolicitacao = Integer.valueOf(in.readInt());
        }
        if (in.readByte() == 0) {
            this.idUsuario = null;
        } else {
            this.idUsuario = Integer.valueOf(in.readInt());
        }
        this.imeiPrimario = in.readString();
        this.imeiSecundario = in.readString();
        if (in.readByte() == 0) {
            this.latitude = null;
        } else {
            this.latitude = Double.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            this.longitude = null;
        } else {
            this.longitude = Double.valueOf(in.readDouble());
        }
        this.nomeEquipamento = in.readString();
        if (in.readByte() == 0) {
            this.numeroSolicitacao = null;
        } else {
            this.numeroSolicitacao = Integer.valueOf(in.readInt());
        }
        this.numeroTelefone = in.readString();
        this.observacao = in.readString();
        this.rede = in.readString();
        this.versaoApp = in.readString();
        this.versaoSOAparelho = in.readString();
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = Integer.valueOf(in.readInt());
        }
        if (in.readByte() == 0) {
            this.idTipoAreaFuncionalidade = null;
        } else {
            this.idTipoAreaFuncionalidade = Integer.valueOf(in.readInt());
        }
        this.nomeCliente = in.readString();
        this.endereco = in.readString();
        // This is the last value in the Parcel. The child lists are not read, so after unparceling
        // they are null and are queried from the database on first access.
        if (in.readByte() == 0) {
            this.dataSolicitacaoMaterialId = null;
        } else {
            this.dataSolicitacaoMaterialId = Long.valueOf(in.readLong());
        }
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable number is written as a presence byte plus the value. Adding or reordering a
     * field needs the same change in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.id.longValue());
        }
        // Maps null to 0, true to 1 and false to 2, the codes the reading switch expects.
        parcel.writeByte(this.ativo == null ? 0 : this.ativo.booleanValue() ? (byte) 1 : (byte) 2);
        parcel.writeString(this.dataAtualizacao);
        parcel.writeString(this.dataInclusao);
        if (this.idCodigo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idCodigo.intValue());
        }
        parcel.writeString(this.bateria);
        parcel.writeString(this.GUID);
        if (this.idCliente == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idCliente.intValue());
        }
        if (this.idEmpresa == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idEmpresa.intValue());
        }
        if (this.idJsonRetorno == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idJsonRetorno.intValue());
        }
        if (this.idTipoStatusSolicitacao == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idTipoStatusSolicitacao.intValue());
        }
        if (this.idUsuario == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idUsuario.intValue());
        }
        parcel.writeString(this.imeiPrimario);
        parcel.writeString(this.imeiSecundario);
        if (this.latitude == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.latitude.doubleValue());
        }
        if (this.longitude == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.longitude.doubleValue());
        }
        parcel.writeString(this.nomeEquipamento);
        if (this.numeroSolicitacao == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.numeroSolicitacao.intValue());
        }
        parcel.writeString(this.numeroTelefone);
        parcel.writeString(this.observacao);
        parcel.writeString(this.rede);
        parcel.writeString(this.versaoApp);
        parcel.writeString(this.versaoSOAparelho);
        if (this.status == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.status.intValue());
        }
        if (this.idTipoAreaFuncionalidade == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.idTipoAreaFuncionalidade.intValue());
        }
        parcel.writeString(this.nomeCliente);
        parcel.writeString(this.endereco);
        if (this.dataSolicitacaoMaterialId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.dataSolicitacaoMaterialId.longValue());
        }
    }

    /**
     * Gson uses this constructor when it builds objects from JSON, so the session initializers
     * still run and parsed objects can be saved directly.
     */
    public SolicitacaoMaterial() {
    }

    public SolicitacaoMaterial(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order. The child lists are left null and load lazily.
     */
    public SolicitacaoMaterial(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String bateria, String GUID, Integer idCliente, Integer idEmpresa, Integer idJsonRetorno, Integer idTipoStatusSolicitacao, Integer idUsuario, String imeiPrimario, String imeiSecundario, Double latitude, Double longitude, String nomeEquipamento, Integer numeroSolicitacao, String numeroTelefone, String observacao, String rede, String versaoApp, String versaoSOAparelho, Integer status, Integer idTipoAreaFuncionalidade, String nomeCliente, String endereco, Long dataSolicitacaoMaterialId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bateria = bateria;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idEmpresa = idEmpresa;
        this.idJsonRetorno = idJsonRetorno;
        this.idTipoStatusSolicitacao = idTipoStatusSolicitacao;
        this.idUsuario = idUsuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroSolicitacao = numeroSolicitacao;
        this.numeroTelefone = numeroTelefone;
        this.observacao = observacao;
        this.rede = rede;
        this.versaoApp = versaoApp;
        this.versaoSOAparelho = versaoSOAparelho;
        this.status = status;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.nomeCliente = nomeCliente;
        this.endereco = endereco;
        this.dataSolicitacaoMaterialId = dataSolicitacaoMaterialId;
    }

    /**
     * Passing null detaches the entity, after which insert, delete, update, refresh and both lazy
     * list getters throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.myDao = daoSession != null ? daoSession.getSolicitacaoMaterialDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getBateria() {
        return this.bateria;
    }

    public void setBateria(String bateria) {
        this.bateria = bateria;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdJsonRetorno() {
        return this.idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdTipoStatusSolicitacao() {
        return this.idTipoStatusSolicitacao;
    }

    public void setIdTipoStatusSolicitacao(Integer idTipoStatusSolicitacao) {
        this.idTipoStatusSolicitacao = idTipoStatusSolicitacao;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getImeiPrimario() {
        return this.imeiPrimario;
    }

    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    public String getImeiSecundario() {
        return this.imeiSecundario;
    }

    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNomeEquipamento() {
        return this.nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public Integer getNumeroSolicitacao() {
        return this.numeroSolicitacao;
    }

    public void setNumeroSolicitacao(Integer numeroSolicitacao) {
        this.numeroSolicitacao = numeroSolicitacao;
    }

    public String getNumeroTelefone() {
        return this.numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getRede() {
        return this.rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
    }

    public String getVersaoApp() {
        return this.versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getVersaoSOAparelho() {
        return this.versaoSOAparelho;
    }

    public void setVersaoSOAparelho(String versaoSOAparelho) {
        this.versaoSOAparelho = versaoSOAparelho;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getNomeCliente() {
        return this.nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public String getEndereco() {
        return this.endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public Long getDataSolicitacaoMaterialId() {
        return this.dataSolicitacaoMaterialId;
    }

    public void setDataSolicitacaoMaterialId(Long dataSolicitacaoMaterialId) {
        this.dataSolicitacaoMaterialId = dataSolicitacaoMaterialId;
    }

    /**
     * Returns the Gson-supplied or cached list when present. Otherwise it queries the items tied
     * to this id, and the result stays cached until resetSolicitacaoMaterialItemList clears it.
     */
    public List<SolicitacaoMaterialItem> getSolicitacaoMaterialItemList() {
        if (this.solicitacaoMaterialItemList == null) {
            __throwIfDetached();
            SolicitacaoMaterialItemDao targetDao = this.daoSession.getSolicitacaoMaterialItemDao();
            // The query runs outside the lock. If two threads race, both query, but only the first
            // result is stored, and both return that stored list.
            List<SolicitacaoMaterialItem> solicitacaoMaterialItemListNew = targetDao._querySolicitacaoMaterial_SolicitacaoMaterialItemList(this.id);
            synchronized (this) {
                if (this.solicitacaoMaterialItemList == null) {
                    this.solicitacaoMaterialItemList = solicitacaoMaterialItemListNew;
                }
            }
        }
        return this.solicitacaoMaterialItemList;
    }

    /**
     * Clears the cache so the next get re-queries the database. It is synchronized on the same
     * monitor as the getter's check.
     */
    public synchronized void resetSolicitacaoMaterialItemList() {
        this.solicitacaoMaterialItemList = null;
    }

    /**
     * Uses the same lazy, cached pattern as the item list, keyed on this id.
     */
    public List<SolicitacaoMaterialClienteResposta> getSolicitacaoMaterialClienteRespostaList() {
        if (this.solicitacaoMaterialClienteRespostaList == null) {
            __throwIfDetached();
            SolicitacaoMaterialClienteRespostaDao targetDao = this.daoSession.getSolicitacaoMaterialClienteRespostaDao();
            List<SolicitacaoMaterialClienteResposta> solicitacaoMaterialClienteRespostaListNew = targetDao._querySolicitacaoMaterial_SolicitacaoMaterialClienteRespostaList(this.id);
            synchronized (this) {
                if (this.solicitacaoMaterialClienteRespostaList == null) {
                    this.solicitacaoMaterialClienteRespostaList = solicitacaoMaterialClienteRespostaListNew;
                }
            }
        }
        return this.solicitacaoMaterialClienteRespostaList;
    }

    /**
     * Clears the cached answers so the next get reloads them.
     */
    public synchronized void resetSolicitacaoMaterialClienteRespostaList() {
        this.solicitacaoMaterialClienteRespostaList = null;
    }

    /**
     * Returns the row id reported by the DAO insert.
     */
    public long insert() {
        __throwIfDetached();
        return this.myDao.insert(this);
    }

    /**
     * The DAO identifies the row to delete by this entity's key.
     */
    public void delete() {
        __throwIfDetached();
        this.myDao.delete(this);
    }

    /**
     * Writes the current field values over the stored row with the same key.
     */
    public void update() {
        __throwIfDetached();
        this.myDao.update(this);
    }

    /**
     * Overwrites this object's fields with the values currently stored in the database.
     */
    public void refresh() {
        __throwIfDetached();
        this.myDao.refresh(this);
    }

    /**
     * myDao is null only after __setDaoSession(null), because construction always sets it.
     */
    private void __throwIfDetached() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Goes through getSolicitacaoMaterialItemList, so the item list is loaded lazily if it was not
     * set by Gson. Every item needs a non-null quantidade. Example:
     * quantities 2, 3 and 5 give "10". The sum is an int, so a very large total wraps around.
     */
    public String getTotalMaterialItem() {
        int total = 0;
        for (SolicitacaoMaterialItem solicitacaoMaterialItem : getSolicitacaoMaterialItemList()) {
            total += solicitacaoMaterialItem.getQuantidade().intValue();
        }
        return String.valueOf(total);
    }

    /**
     * Finds the Cliente whose IdCodigo equals idCliente. unique returns null when none matches and
     * throws when more than one does. This method goes straight to daoSession without the detach
     * check, so it needs an attached session.
     */
    public Cliente getCliente() {
        QueryBuilder<Cliente> queryBuilder = this.daoSession.getClienteDao().queryBuilder();
        queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(getIdCliente()));
        return queryBuilder.unique();
    }

    /**
     * Each where call adds a condition, and all of them must hold. The result is the answers for
     * this request's area, client, form type, form and GUID.
     */
    public List<SolicitacaoMaterialClienteQuestionarioResposta> getSolicitacaoMaterialClienteQuestionarioResposta(AreaFuncionalidade areaFuncionalidade, Formulario formulario) {
        QueryBuilder<SolicitacaoMaterialClienteQuestionarioResposta> queryBuilder = this.daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilder.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        // The Cliente looked up by getCliente must exist; if it is null, the call on it throws
        // NullPointerException. When it exists, its IdCodigo equals idCliente.
        queryBuilder.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        queryBuilder.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        // Uses the GUID rather than the local id, so answers still match when the local key
        // differs between devices.
        queryBuilder.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.GUIDSolicitacaoMaterial.eq(getGUID()));
        return queryBuilder.list();
    }
}
