/*
 * Holds one check-in/check-out record (battery, network, coordinates, signature and
 * client/subordinate ids) and serves as three things at once: a greenDAO entity stored through
 * LogisticaDao, a Gson model whose @Expose flags decide which fields go into outgoing JSON, and an
 * Android Parcelable. A single DaoSession and LogisticaDao live in static fields, are taken from
 * ObtarixApplication when the class loads, and are shared by every instance and by the static
 * query helpers. The writeToParcel method and the Parcel constructor must write and read fields in
 * exactly the same order. The item list is loaded lazily from the database and is not carried
 * through a Parcel.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Each instance maps to one LogisticaDao row; the static query methods at the end return instances
 * of this class, filtered on the area, subordinate, client, stock-flow and send-status columns.
 */
public class Logistica implements Parcelable {
    /**
     * Static and shared by all instances, so __setDaoSession on any one entity changes the session
     * seen by every other entity and by the static queries. The transient modifier together with
     * static keeps Gson from touching it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Null here or after __setDaoSession(null) makes insert, delete, update, refresh and the lazy
     * item-list load throw DaoException, and makes getByLogistica throw NullPointerException.
     */
    private static transient LogisticaDao myDao = daoSession.getLogisticaDao();

    @Expose(serialize = false)
    private Long id;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Receives the JSON "Id" key, which is kept apart from the local id so that a server value
     * never overwrites the local primary key.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idcodigo;

    @Expose()
    @SerializedName("BateriaIn")
    private String bateriaIn;

    @Expose()
    @SerializedName("BateriaOut")
    private String bateriaOut;

    @Expose()
    @SerializedName("CheckIn")
    private String checkIn;

    @Expose()
    @SerializedName("CheckOut")
    private String checkOut;

    @Expose()
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose()
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    @Expose()
    @SerializedName("GUID")
    private String GUID;

    @Expose()
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose()
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;

    @Expose()
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose()
    @SerializedName("IdFilial")
    private Integer idFilial;

    /**
     * Read from JSON but never sent back, like the other serialize = false fields.
     */
    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose()
    @SerializedName("IdRegional")
    private Integer idRegional;

    @Expose()
    @SerializedName("IdTipoStatusLocalizacaoIn")
    private Integer idTipoStatusLocalizacaoIn;

    @Expose()
    @SerializedName("IdTipoStatusLocalizacaoOut")
    private Integer idTipoStatusLocalizacaoOut;

    @Expose()
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose()
    @SerializedName("LatitudeIn")
    private Double latitudeIn;

    @Expose()
    @SerializedName("LatitudeOut")
    private Double latitudeOut;

    @Expose()
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose()
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;

    @Expose(serialize = false)
    @SerializedName("IdProduto")
    private Integer idProduto;

    @Expose(serialize = false)
    @SerializedName("IdTipoFluxoEstoque")
    private Integer idTipoFluxoEstoque;

    /**
     * Read-only in JSON but central to local logic: getByLogistica with four arguments and
     * getByIdStatus both filter on this column.
     */
    @Expose(serialize = false)
    @SerializedName("StatusEnvio")
    private Integer statusEnvio;

    @Expose()
    @SerializedName("LongitudeIn")
    private Double longitudeIn;

    @Expose()
    @SerializedName("LongitudeOut")
    private Double longitudeOut;

    @Expose()
    @SerializedName("Observacao")
    private String observacao;

    @Expose()
    @SerializedName("RedeIn")
    private String redeIn;

    @Expose()
    @SerializedName("RedeOut")
    private String redeOut;

    @Expose()
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose(serialize = false)
    @SerializedName("Imagem")
    private String imagem;

    @Expose(serialize = false)
    @SerializedName("Subordinado")
    private String subordinado;

    @Expose(serialize = false)
    @SerializedName("Cliente")
    private String cliente;

    @Expose(serialize = false)
    @SerializedName("TipoFluxoEstoque")
    private String tipoFluxoEstoque;

    @Expose(serialize = false)
    @SerializedName("IsCheckIn")
    private Boolean isCheckIn;

    @Expose(serialize = false)
    @SerializedName("IsCheckOut")
    private Boolean isCheckOut;

    /**
     * Only the Base64 text form of the signature is sent; the raw bytes in byteArrayAssinatura
     * below are marked serialize = false and stay local.
     */
    @Expose()
    @SerializedName("Assinatura")
    private String base64Assinatura;

    @Expose(serialize = false)
    @SerializedName("ByteArrayAssinatura")
    private byte[] byteArrayAssinatura;

    /**
     * Deserialization accepts either "ListaLogisticaItem" or "ListaHistoricoLogisticaItem";
     * serialization always writes "ListaLogisticaItem". Public, so callers can also set it
     * directly, which skips the lazy database load in getLogisticaItemList.
     */
    @SerializedName(alternate = {"ListaHistoricoLogisticaItem"}, value = "ListaLogisticaItem")
    @Expose()
    public List<LogisticaItem> logisticaItemList;

    /* Campos usados na logica do app */
    @Expose(serialize = false)
    private Long dataStatusLogisticaId;

    /**
     * Leaves every field null; Gson and the Parcel CREATOR reach other constructors or reflection,
     * so this one serves code that fills the entity by setters.
     */
    public Logistica() {
    }

    /**
     * Sets only the key, which is enough for delete or refresh through the DAO by primary key.
     */
    public Logistica(Long id) {
        this.id = id;
    }

    /**
     * Assigns every column field in declaration order but leaves logisticaItemList null, so the
     * first getLogisticaItemList call on the result queries the database.
     */
    public Logistica(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idcodigo,
                     String bateriaIn, String bateriaOut, String checkIn, String checkOut, String dataEnvio, String dataRealizacao, String GUID, Integer idCliente,
                     Integer idDiretoria, Integer idEmpresa, Integer idFilial, Integer idJsonRetorno, Integer idRegional, Integer idTipoStatusLocalizacaoIn,
                     Integer idTipoStatusLocalizacaoOut, Integer idUsuario, Double latitudeIn, Double latitudeOut, Integer idTipoAreaFuncionalidade,
                     Integer idSubordinado, Integer idProduto, Integer idTipoFluxoEstoque, Integer statusEnvio, Double longitudeIn, Double longitudeOut,
                     String observacao, String redeIn, String redeOut, String versaoApp, String imagem, String subordinado, String cliente, String tipoFluxoEstoque,
                     Boolean isCheckIn, Boolean isCheckOut, String base64Assinatura, byte[] byteArrayAssinatura, Long dataStatusLogisticaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idcodigo = idcodigo;
        this.bateriaIn = bateriaIn;
        this.bateriaOut = bateriaOut;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idDiretoria = idDiretoria;
        this.idEmpresa = idEmpresa;
        this.idFilial = idFilial;
        this.idJsonRetorno = idJsonRetorno;
        this.idRegional = idRegional;
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
        this.idUsuario = idUsuario;
        this.latitudeIn = latitudeIn;
        this.latitudeOut = latitudeOut;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idSubordinado = idSubordinado;
        this.idProduto = idProduto;
        this.idTipoFluxoEstoque = idTipoFluxoEstoque;
        this.statusEnvio = statusEnvio;
        this.longitudeIn = longitudeIn;
        this.longitudeOut = longitudeOut;
        this.observacao = observacao;
        this.redeIn = redeIn;
        this.redeOut = redeOut;
        this.versaoApp = versaoApp;
        this.imagem = imagem;
        this.subordinado = subordinado;
        this.cliente = cliente;
        this.tipoFluxoEstoque = tipoFluxoEstoque;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.base64Assinatura = base64Assinatura;
        this.byteArrayAssinatura = byteArrayAssinatura;
        this.dataStatusLogisticaId = dataStatusLogisticaId;
    }

    /**
     * Must consume values in exactly the order writeToParcel produces them; one missing or extra
     * read shifts every later field and corrupts the rest of the object.
     */
    protected Logistica(Parcel in) {
        // A presence byte comes before each nullable number: 0 means null and nothing else
        // follows, any other value means the number follows. For example, idCliente = 7 is written
        // as byte 1 then int 7, and a null is just byte 0.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        byte tmpAtivo = in.readByte();
        // Tri-state decode of a Boolean: 0 gives null, 1 gives true, and any other byte, 2 in
        // practice, gives false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idcodigo = null;
        } else {
            idcodigo = in.readInt();
        }
        bateriaIn = in.readString();
        bateriaOut = in.readString();
        checkIn = in.readString();
        checkOut = in.readString();
        dataEnvio = in.readString();
        dataRealizacao = in.readString();
        GUID = in.readString();
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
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
            idTipoStatusLocalizacaoIn = null;
        } else {
            idTipoStatusLocalizacaoIn = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoStatusLocalizacaoOut = null;
        } else {
            idTipoStatusLocalizacaoOut = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        if (in.readByte() == 0) {
            latitudeIn = null;
        } else {
            latitudeIn = in.readDouble();
        }
        if (in.readByte() == 0) {
            latitudeOut = null;
        } else {
            latitudeOut = in.readDouble();
        }
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idSubordinado = null;
        } else {
            idSubordinado = in.readInt();
        }
        if (in.readByte() == 0) {
            idProduto = null;
        } else {
            idProduto = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoFluxoEstoque = null;
        } else {
            idTipoFluxoEstoque = in.readInt();
        }
        if (in.readByte() == 0) {
            statusEnvio = null;
        } else {
            statusEnvio = in.readInt();
        }
        if (in.readByte() == 0) {
            longitudeIn = null;
        } else {
            longitudeIn = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitudeOut = null;
        } else {
            longitudeOut = in.readDouble();
        }
        observacao = in.readString();
        redeIn = in.readString();
        redeOut = in.readString();
        versaoApp = in.readString();
        imagem = in.readString();
        subordinado = in.readString();
        cliente = in.readString();
        tipoFluxoEstoque = in.readString();
        byte tmpIsCheckIn = in.readByte();
        isCheckIn = tmpIsCheckIn == 0 ? null : tmpIsCheckIn == 1;
        byte tmpIsCheckOut = in.readByte();
        isCheckOut = tmpIsCheckOut == 0 ? null : tmpIsCheckOut == 1;
        base64Assinatura = in.readString();
        // Pairs with writeByteArray, which records the length first, so a null array written on
        // one side comes back as null here.
        byteArrayAssinatura = in.createByteArray();
        if (in.readByte() == 0) {
            dataStatusLogisticaId = null;
        } else {
            dataStatusLogisticaId = in.readLong();
        }
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; adding a field means
     * adding it at the same position in both methods. logisticaItemList is not written, so a
     * parcelled copy arrives without its items.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, so that null can be told
        // apart from false on the reading side.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        if (idcodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idcodigo);
        }
        dest.writeString(bateriaIn);
        dest.writeString(bateriaOut);
        dest.writeString(checkIn);
        dest.writeString(checkOut);
        dest.writeString(dataEnvio);
        dest.writeString(dataRealizacao);
        dest.writeString(GUID);
        if (idCliente == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCliente);
        }
        if (idDiretoria == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idDiretoria);
        }
        if (idEmpresa == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idEmpresa);
        }
        if (idFilial == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idFilial);
        }
        if (idJsonRetorno == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idJsonRetorno);
        }
        if (idRegional == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idRegional);
        }
        if (idTipoStatusLocalizacaoIn == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoStatusLocalizacaoIn);
        }
        if (idTipoStatusLocalizacaoOut == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoStatusLocalizacaoOut);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idUsuario);
        }
        if (latitudeIn == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(latitudeIn);
        }
        if (latitudeOut == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(latitudeOut);
        }
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        if (idSubordinado == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idSubordinado);
        }
        if (idProduto == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idProduto);
        }
        if (idTipoFluxoEstoque == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoFluxoEstoque);
        }
        if (statusEnvio == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(statusEnvio);
        }
        if (longitudeIn == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(longitudeIn);
        }
        if (longitudeOut == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(longitudeOut);
        }
        dest.writeString(observacao);
        dest.writeString(redeIn);
        dest.writeString(redeOut);
        dest.writeString(versaoApp);
        dest.writeString(imagem);
        dest.writeString(subordinado);
        dest.writeString(cliente);
        dest.writeString(tipoFluxoEstoque);
        dest.writeByte((byte) (isCheckIn == null ? 0 : isCheckIn ? 1 : 2));
        dest.writeByte((byte) (isCheckOut == null ? 0 : isCheckOut ? 1 : 2));
        dest.writeString(base64Assinatura);
        // A null signature array is written as a length marker with no data, and the reading side
        // rebuilds it as null.
        dest.writeByteArray(byteArrayAssinatura);
        if (dataStatusLogisticaId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(dataStatusLogisticaId);
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel hands the Parcel straight to the protected
     * constructor, which carries all the field-order rules.
     */
    public static final Creator<Logistica> CREATOR = new Creator<Logistica>() {
        @Override
        public Logistica createFromParcel(Parcel in) {
            return new Logistica(in);
        }

        @Override
        public Logistica[] newArray(int size) {
            // Builds an array of nulls; Android fills the slots itself.
            return new Logistica[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static field, so the call affects all Logistica instances and not only this
        // one.
        Logistica.daoSession = daoSession;
        // A null session sets myDao to null, which detaches every instance at once: all DAO
        // helpers below then throw DaoException.
        myDao = daoSession != null ? daoSession.getLogisticaDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Any of the Boolean getters can return null, for example after a Parcel round trip with
     * tri-state byte 0, so unboxing the result in a condition throws NullPointerException.
     */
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

    public Integer getIdcodigo() {
        return this.idcodigo;
    }

    public void setIdcodigo(Integer idcodigo) {
        this.idcodigo = idcodigo;
    }

    public String getBateriaIn() {
        return this.bateriaIn;
    }

    public void setBateriaIn(String bateriaIn) {
        this.bateriaIn = bateriaIn;
    }

    public String getBateriaOut() {
        return this.bateriaOut;
    }

    public void setBateriaOut(String bateriaOut) {
        this.bateriaOut = bateriaOut;
    }

    public String getCheckIn() {
        return this.checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return this.checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getDataEnvio() {
        return this.dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getDataRealizacao() {
        return this.dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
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

    public Integer getIdDiretoria() {
        return this.idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdFilial() {
        return this.idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdJsonRetorno() {
        return this.idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdRegional() {
        return this.idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Integer getIdTipoStatusLocalizacaoIn() {
        return this.idTipoStatusLocalizacaoIn;
    }

    public void setIdTipoStatusLocalizacaoIn(Integer idTipoStatusLocalizacaoIn) {
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
    }

    public Integer getIdTipoStatusLocalizacaoOut() {
        return this.idTipoStatusLocalizacaoOut;
    }

    public void setIdTipoStatusLocalizacaoOut(Integer idTipoStatusLocalizacaoOut) {
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Double getLatitudeIn() {
        return this.latitudeIn;
    }

    public void setLatitudeIn(Double latitudeIn) {
        this.latitudeIn = latitudeIn;
    }

    public Double getLatitudeOut() {
        return this.latitudeOut;
    }

    public void setLatitudeOut(Double latitudeOut) {
        this.latitudeOut = latitudeOut;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdSubordinado() {
        return this.idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdTipoFluxoEstoque() {
        return this.idTipoFluxoEstoque;
    }

    public void setIdTipoFluxoEstoque(Integer idTipoFluxoEstoque) {
        this.idTipoFluxoEstoque = idTipoFluxoEstoque;
    }

    public Integer getStatusEnvio() {
        return this.statusEnvio;
    }

    public void setStatusEnvio(Integer statusEnvio) {
        this.statusEnvio = statusEnvio;
    }

    public Double getLongitudeIn() {
        return this.longitudeIn;
    }

    public void setLongitudeIn(Double longitudeIn) {
        this.longitudeIn = longitudeIn;
    }

    public Double getLongitudeOut() {
        return this.longitudeOut;
    }

    public void setLongitudeOut(Double longitudeOut) {
        this.longitudeOut = longitudeOut;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getRedeIn() {
        return this.redeIn;
    }

    public void setRedeIn(String redeIn) {
        this.redeIn = redeIn;
    }

    public String getRedeOut() {
        return this.redeOut;
    }

    public void setRedeOut(String redeOut) {
        this.redeOut = redeOut;
    }

    public String getVersaoApp() {
        return this.versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getSubordinado() {
        return this.subordinado;
    }

    public void setSubordinado(String subordinado) {
        this.subordinado = subordinado;
    }

    public String getCliente() {
        return this.cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getTipoFluxoEstoque() {
        return this.tipoFluxoEstoque;
    }

    public void setTipoFluxoEstoque(String tipoFluxoEstoque) {
        this.tipoFluxoEstoque = tipoFluxoEstoque;
    }

    public Boolean getIsCheckIn() {
        return this.isCheckIn;
    }

    public void setIsCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public Boolean getIsCheckOut() {
        return this.isCheckOut;
    }

    public void setIsCheckOut(Boolean isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public String getBase64Assinatura() {
        return this.base64Assinatura;
    }

    public void setBase64Assinatura(String base64Assinatura) {
        this.base64Assinatura = base64Assinatura;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its bytes changes the entity's
     * signature data.
     */
    public byte[] getByteArrayAssinatura() {
        return this.byteArrayAssinatura;
    }

    public void setByteArrayAssinatura(byte[] byteArrayAssinatura) {
        this.byteArrayAssinatura = byteArrayAssinatura;
    }

    public Long getDataStatusLogisticaId() {
        return this.dataStatusLogisticaId;
    }

    public void setDataStatusLogisticaId(Long dataStatusLogisticaId) {
        this.dataStatusLogisticaId = dataStatusLogisticaId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LogisticaItem> getLogisticaItemList() {
        // The database is queried only while the list is still null; a list set by Gson or by a
        // caller is returned unchanged.
        if (logisticaItemList == null) {
            // Checks the static myDao, so once the static DAO is set this passes for every
            // instance.
            __throwIfDetached();
            LogisticaItemDao targetDao = daoSession.getLogisticaItemDao();
            // The query runs outside the lock so the database read does not block other threads;
            // two threads may both query, and only the first result is kept.
            List<LogisticaItem> logisticaItemListNew = targetDao._queryLogistica_LogisticaItemList(id);
            synchronized (this) {
                // Re-checked inside the lock so that a list stored by a concurrent call is not
                // overwritten by a second query result.
                if (logisticaItemList == null) {
                    logisticaItemList = logisticaItemListNew;
                }
            }
        }
        return logisticaItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLogisticaItemList() {
        // Synchronized on the same monitor as the assignment in getLogisticaItemList, so a reset
        // cannot be lost between that method's re-check and its assignment.
        logisticaItemList = null;
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // The same detach check is repeated in every DAO helper, so that calling one without a
        // session fails with a DaoException rather than a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // insertOrReplace rather than insert, so calling this again on an entity whose id already
        // exists replaces that row and does not fail on the key. The returned long is the row id.
        return myDao.insertOrReplace(this);
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Delete goes through the DAO by this entity's key, so the id must be set for a row to be
        // found.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Update matches the row by key, so the id must already be set, normally by an earlier
        // insert or load.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Refresh reloads the columns from the database into this object and overwrites unsaved
        // changes made through the setters.
        myDao.refresh(this);
    }

    /**
     * Used only by getLogisticaItemList; the other helpers do the same check inline.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Combines the three equality conditions with AND and returns every matching row, or an empty
     * list when none match. It uses myDao directly, with no detach check.
     */
    public static List<Logistica> getByLogistica(Integer idTipoAreaFuncionalidade, Integer idSubordinado, Integer idCliente) {
        return myDao.queryBuilder().where(LogisticaDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                LogisticaDao.Properties.IdSubordinado.eq(idSubordinado),
                LogisticaDao.Properties.IdCliente.eq(idCliente)
        ).list();
    }

    /**
     * Adds a StatusEnvio <> status condition to the three-way match, returning rows whose send
     * status differs from the given one. In SQL, a row whose StatusEnvio column is NULL does not
     * satisfy <>, so unsent rows with no status are also left out.
     */
    public static List<Logistica> getByLogistica(Integer idTipoAreaFuncionalidade, Integer idSubordinado, Integer idCliente, Integer status) {
        return myDao.queryBuilder().where(LogisticaDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                LogisticaDao.Properties.IdSubordinado.eq(idSubordinado),
                LogisticaDao.Properties.IdCliente.eq(idCliente),
                LogisticaDao.Properties.StatusEnvio.notEq(status)
        ).list();
    }

    /**
     * Expects at most one row for this combination of area, subordinate, client and stock flow:
     * greenDAO unique() returns null when nothing matches and throws DaoException when more than
     * one row does. The IdUsuario argument is compared against the IdSubordinado column.
     */
    public static Logistica getTipoLogistica(Integer IdTipoAreaFuncionalidade, Integer IdUsuario, Integer IdCliente, Integer idTipoFluxoItemEstoque) {
        // Fetches the DAO from the static session on each call instead of using the myDao field,
        // so it reaches whatever session __setDaoSession last installed.
        return daoSession.getLogisticaDao().queryBuilder().where(
                LogisticaDao.Properties.IdTipoAreaFuncionalidade.eq(IdTipoAreaFuncionalidade),
                LogisticaDao.Properties.IdSubordinado.eq(IdUsuario),
                LogisticaDao.Properties.IdCliente.eq(IdCliente),
                LogisticaDao.Properties.IdTipoFluxoEstoque.eq(idTipoFluxoItemEstoque)
        ).unique();
    }

    /**
     * The int is boxed for the equality condition, so a null status can't be asked for here.
     * Returns every row whose StatusEnvio equals the argument, or an empty list.
     */
    public static List<Logistica> getByIdStatus(int type) {
        return daoSession.getLogisticaDao().queryBuilder().where(LogisticaDao.Properties.StatusEnvio.eq(type)).list();
    }
}
