/*
 * Represents a sales order that is stored locally through greenDAO, exchanged with a server as
 * JSON through Gson, and passed between Android components as a Parcelable. A static DaoSession
 * and PedidoDao, taken from ObtarixApplication when the class loads, are shared by every instance.
 * The CRUD shortcuts, the lazy to-many getters and the lookup helpers all go through them. Child
 * items, stock lines and approvals load lazily by the local row id, and cascade helpers such as
 * insertAll and deleteAll write or remove an order together with its items. Other helpers read
 * rules, tabs and client tables to derive the module, the tax totals and the order's action menu.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pedido.model.AdapterMenu;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Sorting a list of orders with Collections.sort uses compareTo below, which puts orders with the
 * greater dataPedido string first. Instances hold no session of their own, because both DAO
 * references are static.
 */
public class Pedido  implements Parcelable, Comparable<Pedido> {
    /**
     * The static initializer calls a method on the application's session, so loading this class
     * before ObtarixApplication has a session fails with a NullPointerException.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Shared by every Pedido instance and by the static query helpers. A null value here is what
     * __throwIfDetached treats as detached, and __setDaoSession can null it. Setting it on one
     * instance therefore changes it for all instances.
     */
    private static transient PedidoDao myDao = daoSession.getPedidoDao();
    /**
     * Android uses this CREATOR to rebuild orders from a Parcel, for example when an order is put
     * into an Intent or a Bundle.
     */
    public static final Creator<Pedido> CREATOR = new Creator<Pedido>() {
        @Override
        public Pedido createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which must read the values in exactly
            // the order that writeToParcel wrote them.
            return new Pedido(in);
        }

        @Override
        public Pedido[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects
            // for typed array reads.
            return new Pedido[size];
        }
    };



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
     * Id - Código
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * getPedidoPagamento matches payments on this value, and setItemPedidoObjetoProduto copies it
     * into every ItemPedidoObjetoProduto it creates. These records are tied to the order only
     * through this string.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;

    /**
     * Used as the client filter in getClientePedido, getPedidoPagamento, getPedidoPrecoEditado and
     * isSugestao. In getClientePedido it is matched against Cliente.IdCodigo, not against a local
     * row id.
     */
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    /**
     * getByPedido filters on this value, and getTabStatus uses it to find the TabsPedido row that
     * supplies the status icon, name and colour.
     */
    @Expose
    @SerializedName("IdTipoStatusPedido")
    private Integer idTipoStatusPedido;

    /**
     * getSubordinado looks up the Subordinado row whose IdUsuario equals this value.
     */
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose(serialize = false)
    @SerializedName("Cliente")
    private String cliente;

    /**
     * getByStatusPedidos compares this value with EnumStatusEnvioPedido.getType(), so it must hold
     * one of those type codes for the order to be found by that method.
     */
    @Expose(serialize = false)
    @SerializedName("StatusEnvio")
    private Integer statusEnvio;

    @Expose(serialize = false)
    @SerializedName("Valor")
    private Double valor;

    @Expose(serialize = false)
    @SerializedName("NumeroPedido")
    private String numeroPedido;

    /**
     * compareTo compares this value as a plain string. Sorting is therefore only chronological
     * when every order uses the same fixed-width, most-significant-first format.
     */
    @Expose(serialize = false)
    @SerializedName("DataPedido")
    private String dataPedido;

    @Expose
    @SerializedName("IdCondicaoPagamento")
    private Integer idCondicaoPagamento;

    @Expose(serialize = false)
    @SerializedName("DataInicioPagamento")
    private String dataInicioPagamento;

    @Expose(serialize = false)
    @SerializedName("FormaPagamento")
    private String formaPagamento;

    @Expose(serialize = false)
    @SerializedName("TipoPagamento")
    private String tipoPagamento;

    @Expose(serialize = false)
    @SerializedName("CondicaoPagamento")
    private String condicaoPagamento;

    @Expose(serialize = false)
    @SerializedName("TipoStatusPedido")
    private String tipoStatusPedido;

    /**
     * Incoming JSON may name this "Observacao" or "ObservacaoPedido". Outgoing JSON always uses
     * "Observacao". getEmpty turns it into display text.
     */
    @Expose
    @SerializedName(alternate = "ObservacaoPedido", value = "Observacao")
    private String observacao;

    @Expose(serialize = false)
    @SerializedName("Cor")
    private String cor;

    @Expose
    @SerializedName("BateriaIn")
    private String bateriaIn;

    @Expose
    @SerializedName("BateriaOut")
    private String bateriaOut;

    @Expose
    @SerializedName("CheckIn")
    private String checkIn;

    @Expose
    @SerializedName("CheckOut")
    private String checkOut;

    @Expose
    @SerializedName("LatitudeIn")
    private Double latitudeIn;

    @Expose
    @SerializedName("LongitudeIn")
    private Double longitudeIn;

    @Expose
    @SerializedName("RedeIn")
    private String redeIn;

    @Expose
    @SerializedName("RedeOut")
    private String redeOut;

    @Expose
    @SerializedName("LatitudeOut")
    private Double latitudeOut;

    @Expose
    @SerializedName("LongitudeOut")
    private Double longitudeOut;

    @Expose(serialize = false)
    @SerializedName("IsCheckIn")
    private Boolean isCheckIn;

    @Expose(serialize = false)
    @SerializedName("IsCheckOut")
    private Boolean isCheckOut;

    @Expose(serialize = false)
    @SerializedName("IsPagamento")
    private Boolean isPagamento;

    @Expose(serialize = false)
    @SerializedName("IdFormaPagamento")
    private Integer idFormaPagamento;

    @Expose(serialize = false)
    @SerializedName("IdTipoPagamento")
    private Integer idTipoPagamento;

    @Expose(serialize = false)
    @SerializedName("IdFaturamento")
    private Integer idFaturamento;

    @Expose(serialize = false)
    @SerializedName("Faturamento")
    private String faturamento;

    /**
     * The alternate name lets Gson accept either key on input. Only "TotalDesconto" is written on
     * output. The same rule holds for the two totals below.
     */
    @Expose
    @SerializedName(value = "TotalDesconto", alternate = "TotalDescontoPedido")
    private Double totalDesconto;

    @Expose(serialize = false)
    @SerializedName("TotalPeso")
    private Double totalPeso;

    @Expose(serialize = false)
    @SerializedName("TotalItem")
    private Double totalItem;

    @Expose
    @SerializedName(value = "TotalValorSemDesconto", alternate = "ValorTotalPedido")
    private Double totalValorSemDesconto;

    @Expose
    @SerializedName(value = "TotalValorComDesconto", alternate = "ValorTotalComDescontoPedido")
    private Double totalValorComDesconto;

    @Expose
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;

    @Expose
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;

    @Expose
    @SerializedName("NomeEquipamento")
    private String nomeAparelho;

    @Expose
    @SerializedName("NumeroTelefone")
    private String numeroAparelho;

    @Expose
    @SerializedName("VersaoSOAparelho")
    private String versaoSOAparelho;

    @Expose
    @SerializedName("CodigoCliente")
    private String codigoCliente;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose(serialize = false)
    @SerializedName("IsEstoqueSugestao")
    private Boolean isEstoqueSugestao;

    @Expose
    @SerializedName("IdTipoStatusLocalizacaoIn")
    private Integer idTipoStatusLocalizacaoIn;

    @Expose
    @SerializedName("IdTipoStatusLocalizacaoOut")
    private Integer idTipoStatusLocalizacaoOut;

    @Expose
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;

    @Expose
    @SerializedName("IdFilial")
    private Integer idFilial;

    @Expose
    @SerializedName("IdRegional")
    private Integer idRegional;

    @Expose(serialize = false)
    @SerializedName("RazaoSocial")
    private String razaoSocial;

    @Expose
    @SerializedName("IdFamilia")
    private Integer idFamilia;

    @Expose(serialize = false)
    @SerializedName("Familia")
    private String familia;

    @Expose(serialize = false)
    @SerializedName("IsFamilia")
    private Boolean isFamilia;

    /**
     * Set by modulo() from the active Regra type and turned into an EnumModuloPedido by
     * getEnumModulo. It is receive-only in JSON, so the module chosen locally is never sent back.
     */
    @Expose(serialize = false)
    @SerializedName("IdModulo")
    private Integer idModulo;

    @Expose
    @SerializedName("Justificativa")
    private String justificativa;

    @Expose
    @SerializedName("DiasGerado")
    private Integer diasGerado;

    @Expose
    @SerializedName("CorStatusPedido")
    private String corStatusPedido;

    @Expose(serialize = false)
    private Long dataStatusPedidoId;

    /**
     * Public, so callers can fill or read it directly. If Gson filled it from
     * "ListaPedidoItemRequisicao" or "ListaPedidoItem", getPedidoItemRequisicaoList returns that
     * in-memory list and does not query the database until the list is reset.
     */
    @SerializedName(value = "ListaPedidoItemRequisicao", alternate = "ListaPedidoItem")
    @Expose
    public List<PedidoItemRequisicao> pedidoItemRequisicaoList;

    /**
     * Filled from JSON when present. Otherwise getPedidoEstoqueRequisicaoList loads it from the
     * database by the local id on first access.
     */
    @Expose
    @SerializedName("ListaPedidoEstoqueRequisicao")
    private List<PedidoEstoqueRequisicao> pedidoEstoqueRequisicaoList;


    @SerializedName(value = "ListaPedidoAprovacao")
    public List<PedidoAprovacao> pedidoAprovacaoList;

    /**
     * Leaves every field null, including the three relation lists, so the first call to each list
     * getter queries the database. Gson also uses this constructor when it builds instances from
     * JSON.
     */
    public Pedido() {
    }

    /**
     * Only the local key is set. Every other field stays null until it is assigned or refresh()
     * loads it.
     */
    public Pedido(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column in one call, which suits a DAO that reads a row into a new
     * entity. The three relation lists are not parameters and start null, so they load lazily.
     */
    public Pedido(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, Integer idCliente, Integer idEmpresa, Integer idTipoStatusPedido, Integer idUsuario, String cliente, Integer statusEnvio, Double valor, String numeroPedido, String dataPedido, Integer idCondicaoPagamento, String dataInicioPagamento, String formaPagamento, String tipoPagamento, String condicaoPagamento, String tipoStatusPedido, String observacao, String cor, String bateriaIn, String bateriaOut, String checkIn, String checkOut, Double latitudeIn, Double longitudeIn, String redeIn, String redeOut, Double latitudeOut, Double longitudeOut, Boolean isCheckIn, Boolean isCheckOut, Boolean isPagamento, Integer idFormaPagamento, Integer idTipoPagamento, Integer idFaturamento, String faturamento, Double totalDesconto, Double totalPeso, Double totalItem, Double totalValorSemDesconto, Double totalValorComDesconto, String imeiPrimario, String imeiSecundario, String nomeAparelho, String numeroAparelho, String versaoSOAparelho, String codigoCliente, String versaoApp, Boolean isEstoqueSugestao, Integer idTipoStatusLocalizacaoIn, Integer idDiretoria, Integer idFilial, Integer idRegional, String razaoSocial, Integer idFamilia, String familia, Boolean isFamilia, Integer idModulo, String justificativa, Integer diasGerado, String corStatusPedido, Long dataStatusPedidoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idEmpresa = idEmpresa;
        this.idTipoStatusPedido = idTipoStatusPedido;
        this.idUsuario = idUsuario;
        this.cliente = cliente;
        this.statusEnvio = statusEnvio;
        this.valor = valor;
        this.numeroPedido = numeroPedido;
        this.dataPedido = dataPedido;
        this.idCondicaoPagamento = idCondicaoPagamento;
        this.dataInicioPagamento = dataInicioPagamento;
        this.formaPagamento = formaPagamento;
        this.tipoPagamento = tipoPagamento;
        this.condicaoPagamento = condicaoPagamento;
        this.tipoStatusPedido = tipoStatusPedido;
        this.observacao = observacao;
        this.cor = cor;
        this.bateriaIn = bateriaIn;
        this.bateriaOut = bateriaOut;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.latitudeIn = latitudeIn;
        this.longitudeIn = longitudeIn;
        this.redeIn = redeIn;
        this.redeOut = redeOut;
        this.latitudeOut = latitudeOut;
        this.longitudeOut = longitudeOut;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.isPagamento = isPagamento;
        this.idFormaPagamento = idFormaPagamento;
        this.idTipoPagamento = idTipoPagamento;
        this.idFaturamento = idFaturamento;
        this.faturamento = faturamento;
        this.totalDesconto = totalDesconto;
        this.totalPeso = totalPeso;
        this.totalItem = totalItem;
        this.totalValorSemDesconto = totalValorSemDesconto;
        this.totalValorComDesconto = totalValorComDesconto;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.nomeAparelho = nomeAparelho;
        this.numeroAparelho = numeroAparelho;
        this.versaoSOAparelho = versaoSOAparelho;
        this.codigoCliente = codigoCliente;
        this.versaoApp = versaoApp;
        this.isEstoqueSugestao = isEstoqueSugestao;
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
        this.idDiretoria = idDiretoria;
        this.idFilial = idFilial;
        this.idRegional = idRegional;
        this.razaoSocial = razaoSocial;
        this.idFamilia = idFamilia;
        this.familia = familia;
        this.isFamilia = isFamilia;
        this.idModulo = idModulo;
        this.justificativa = justificativa;
        this.diasGerado = diasGerado;
        this.corStatusPedido = corStatusPedido;
        this.dataStatusPedidoId = dataStatusPedidoId;
    }

    /**
     * Reads the values in the same order as writeToParcel. Nullable numbers come as a presence
     * byte followed by the value when the byte is non-zero, so the bytes 1 then 42 give idCodigo
     * 42, and a 0 byte gives null with no value read. A change in field order on either side
     * shifts every later read.
     */
    protected Pedido(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Nullable Booleans use a single byte: 0 means null, 1 means true, and any other value,
        // written as 2, means false. For example, a stored 2 reads back as Boolean.FALSE.
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        GUID = in.readString();
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
        }
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoStatusPedido = null;
        } else {
            idTipoStatusPedido = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        cliente = in.readString();
        if (in.readByte() == 0) {
            statusEnvio = null;
        } else {
            statusEnvio = in.readInt();
        }
        if (in.readByte() == 0) {
            valor = null;
        } else {
            valor = in.readDouble();
        }
        numeroPedido = in.readString();
        dataPedido = in.readString();
        if (in.readByte() == 0) {
            idCondicaoPagamento = null;
        } else {
            idCondicaoPagamento = in.readInt();
        }
        dataInicioPagamento = in.readString();
        formaPagamento = in.readString();
        tipoPagamento = in.readString();
        condicaoPagamento = in.readString();
        tipoStatusPedido = in.readString();
        observacao = in.readString();
        cor = in.readString();
        bateriaIn = in.readString();
        bateriaOut = in.readString();
        checkIn = in.readString();
        checkOut = in.readString();
        if (in.readByte() == 0) {
            latitudeIn = null;
        } else {
            latitudeIn = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitudeIn = null;
        } else {
            longitudeIn = in.readDouble();
        }
        redeIn = in.readString();
        redeOut = in.readString();
        if (in.readByte() == 0) {
            latitudeOut = null;
        } else {
            latitudeOut = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitudeOut = null;
        } else {
            longitudeOut = in.readDouble();
        }
        // The same three-state byte decoding is used for isCheckIn, isCheckOut, isPagamento,
        // isEstoqueSugestao and isFamilia.
        byte tmpIsCheckIn = in.readByte();
        isCheckIn = tmpIsCheckIn == 0 ? null : tmpIsCheckIn == 1;
        byte tmpIsCheckOut = in.readByte();
        isCheckOut = tmpIsCheckOut == 0 ? null : tmpIsCheckOut == 1;
        byte tmpIsPagamento = in.readByte();
        isPagamento = tmpIsPagamento == 0 ? null : tmpIsPagamento == 1;
        if (in.readByte() == 0) {
            idFormaPagamento = null;
        } else {
            idFormaPagamento = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoPagamento = null;
        } else {
            idTipoPagamento = in.readInt();
        }
        if (in.readByte() == 0) {
            idFaturamento = null;
        } else {
            idFaturamento = in.readInt();
        }
        faturamento = in.readString();
        if (in.readByte() == 0) {
            totalDesconto = null;
        } else {
            totalDesconto = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalPeso = null;
        } else {
            totalPeso = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalItem = null;
        } else {
            totalItem = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalValorSemDesconto = null;
        } else {
            totalValorSemDesconto = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalValorComDesconto = null;
        } else {
            totalValorComDesconto = in.readDouble();
        }
        imeiPrimario = in.readString();
        imeiSecundario = in.readString();
        nomeAparelho = in.readString();
        numeroAparelho = in.readString();
        versaoSOAparelho = in.readString();
        codigoCliente = in.readString();
        versaoApp = in.readString();
        byte tmpIsEstoqueSugestao = in.readByte();
        isEstoqueSugestao = tmpIsEstoqueSugestao == 0 ? null : tmpIsEstoqueSugestao == 1;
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
            idDiretoria = null;
        } else {
            idDiretoria = in.readInt();
        }
        if (in.readByte() == 0) {
            idFilial = null;
        } else {
            idFilial = in.readInt();
        }
        if (in.readByte() == 0) {
            idRegional = null;
        } else {
            idRegional = in.readInt();
        }
        razaoSocial = in.readString();
        if (in.readByte() == 0) {
            idFamilia = null;
        } else {
            idFamilia = in.readInt();
        }
        familia = in.readString();
        byte tmpIsFamilia = in.readByte();
        isFamilia = tmpIsFamilia == 0 ? null : tmpIsFamilia == 1;
        if (in.readByte() == 0) {
            idModulo = null;
        } else {
            idModulo = in.readInt();
        }
        justificativa = in.readString();
        if (in.readByte() == 0) {
            diasGerado = null;
        } else {
            diasGerado = in.readInt();
        }
        corStatusPedido = in.readString();
        // This is the last value written by writeToParcel. The relation lists are not carried, so
        // an unparcelled order reloads them from the database by id when they are first requested.
        if (in.readByte() == 0) {
            dataStatusPedidoId = null;
        } else {
            dataStatusPedidoId = in.readLong();
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Only scalar fields are written, and the relation lists and
     * DAO references never cross the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every nullable Integer, Long and Double follows this pattern: byte 0 for null, or byte 1
        // followed by the value. The constructor relies on this when it decides whether to read a
        // value.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        // Encodes null as 0, true as 1 and false as 2, matching the three-state decoding in the
        // Parcel constructor.
        parcel.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        parcel.writeString(dataAtualizacao);
        parcel.writeString(dataInclusao);
        if (idCodigo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idCodigo);
        }
        parcel.writeString(GUID);
        if (idCliente == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idCliente);
        }
        if (idEmpresa == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idEmpresa);
        }
        if (idTipoStatusPedido == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idTipoStatusPedido);
        }
        if (idUsuario == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idUsuario);
        }
        parcel.writeString(cliente);
        if (statusEnvio == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(statusEnvio);
        }
        if (valor == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(valor);
        }
        parcel.writeString(numeroPedido);
        parcel.writeString(dataPedido);
        if (idCondicaoPagamento == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idCondicaoPagamento);
        }
        parcel.writeString(dataInicioPagamento);
        parcel.writeString(formaPagamento);
        parcel.writeString(tipoPagamento);
        parcel.writeString(condicaoPagamento);
        parcel.writeString(tipoStatusPedido);
        parcel.writeString(observacao);
        parcel.writeString(cor);
        parcel.writeString(bateriaIn);
        parcel.writeString(bateriaOut);
        parcel.writeString(checkIn);
        parcel.writeString(checkOut);
        if (latitudeIn == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(latitudeIn);
        }
        if (longitudeIn == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(longitudeIn);
        }
        parcel.writeString(redeIn);
        parcel.writeString(redeOut);
        if (latitudeOut == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(latitudeOut);
        }
        if (longitudeOut == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(longitudeOut);
        }
        parcel.writeByte((byte) (isCheckIn == null ? 0 : isCheckIn ? 1 : 2));
        parcel.writeByte((byte) (isCheckOut == null ? 0 : isCheckOut ? 1 : 2));
        parcel.writeByte((byte) (isPagamento == null ? 0 : isPagamento ? 1 : 2));
        if (idFormaPagamento == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idFormaPagamento);
        }
        if (idTipoPagamento == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idTipoPagamento);
        }
        if (idFaturamento == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idFaturamento);
        }
        parcel.writeString(faturamento);
        if (totalDesconto == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalDesconto);
        }
        if (totalPeso == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalPeso);
        }
        if (totalItem == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalItem);
        }
        if (totalValorSemDesconto == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalValorSemDesconto);
        }
        if (totalValorComDesconto == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(totalValorComDesconto);
        }
        parcel.writeString(imeiPrimario);
        parcel.writeString(imeiSecundario);
        parcel.writeString(nomeAparelho);
        parcel.writeString(numeroAparelho);
        parcel.writeString(versaoSOAparelho);
        parcel.writeString(codigoCliente);
        parcel.writeString(versaoApp);
        parcel.writeByte((byte) (isEstoqueSugestao == null ? 0 : isEstoqueSugestao ? 1 : 2));
        if (idTipoStatusLocalizacaoIn == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idTipoStatusLocalizacaoIn);
        }
        if (idTipoStatusLocalizacaoOut == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idTipoStatusLocalizacaoOut);
        }
        if (idDiretoria == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idDiretoria);
        }
        if (idFilial == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idFilial);
        }
        if (idRegional == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idRegional);
        }
        parcel.writeString(razaoSocial);
        if (idFamilia == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idFamilia);
        }
        parcel.writeString(familia);
        parcel.writeByte((byte) (isFamilia == null ? 0 : isFamilia ? 1 : 2));
        if (idModulo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idModulo);
        }
        parcel.writeString(justificativa);
        if (diasGerado == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(diasGerado);
        }
        parcel.writeString(corStatusPedido);
        if (dataStatusPedidoId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(dataStatusPedidoId);
        }
    }

    /**
     * Although it is an instance method, it replaces the static session and DAO for every Pedido.
     * Passing null makes myDao null, so all instances then fail __throwIfDetached until a session
     * is set again.
     */
    public void __setDaoSession(DaoSession daoSession) {
        Pedido.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPedidoDao() : null;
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

    public Integer getIdTipoStatusPedido() {
        return this.idTipoStatusPedido;
    }

    public void setIdTipoStatusPedido(Integer idTipoStatusPedido) {
        this.idTipoStatusPedido = idTipoStatusPedido;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getCliente() {
        return this.cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Integer getStatusEnvio() {
        return this.statusEnvio;
    }

    public void setStatusEnvio(Integer statusEnvio) {
        this.statusEnvio = statusEnvio;
    }

    public Double getValor() {
        return this.valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getNumeroPedido() {
        return this.numeroPedido;
    }

    public void setNumeroPedido(String numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public String getDataPedido() {
        return this.dataPedido;
    }

    public void setDataPedido(String dataPedido) {
        this.dataPedido = dataPedido;
    }

    public Integer getIdCondicaoPagamento() {
        return this.idCondicaoPagamento;
    }

    public void setIdCondicaoPagamento(Integer idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    public String getDataInicioPagamento() {
        return this.dataInicioPagamento;
    }

    public void setDataInicioPagamento(String dataInicioPagamento) {
        this.dataInicioPagamento = dataInicioPagamento;
    }

    public String getFormaPagamento() {
        return this.formaPagamento;
    }

    public void setFormaPagamento(String formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public String getTipoPagamento() {
        return this.tipoPagamento;
    }

    public void setTipoPagamento(String tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    public String getCondicaoPagamento() {
        return this.condicaoPagamento;
    }

    public void setCondicaoPagamento(String condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    public String getTipoStatusPedido() {
        return this.tipoStatusPedido;
    }

    public void setTipoStatusPedido(String tipoStatusPedido) {
        this.tipoStatusPedido = tipoStatusPedido;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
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

    public Double getLatitudeIn() {
        return this.latitudeIn;
    }

    public void setLatitudeIn(Double latitudeIn) {
        this.latitudeIn = latitudeIn;
    }

    public Double getLongitudeIn() {
        return this.longitudeIn;
    }

    public void setLongitudeIn(Double longitudeIn) {
        this.longitudeIn = longitudeIn;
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

    public Double getLatitudeOut() {
        return this.latitudeOut;
    }

    public void setLatitudeOut(Double latitudeOut) {
        this.latitudeOut = latitudeOut;
    }

    public Double getLongitudeOut() {
        return this.longitudeOut;
    }

    public void setLongitudeOut(Double longitudeOut) {
        this.longitudeOut = longitudeOut;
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

    public Boolean getIsPagamento() {
        return this.isPagamento;
    }

    public void setIsPagamento(Boolean isPagamento) {
        this.isPagamento = isPagamento;
    }

    public Integer getIdFormaPagamento() {
        return this.idFormaPagamento;
    }

    public void setIdFormaPagamento(Integer idFormaPagamento) {
        this.idFormaPagamento = idFormaPagamento;
    }

    public Integer getIdTipoPagamento() {
        return this.idTipoPagamento;
    }

    public void setIdTipoPagamento(Integer idTipoPagamento) {
        this.idTipoPagamento = idTipoPagamento;
    }

    public Integer getIdFaturamento() {
        return this.idFaturamento;
    }

    public void setIdFaturamento(Integer idFaturamento) {
        this.idFaturamento = idFaturamento;
    }

    public String getFaturamento() {
        return this.faturamento;
    }

    public void setFaturamento(String faturamento) {
        this.faturamento = faturamento;
    }

    public Double getTotalDesconto() {
        return this.totalDesconto;
    }

    public void setTotalDesconto(Double totalDesconto) {
        this.totalDesconto = totalDesconto;
    }

    public Double getTotalPeso() {
        return this.totalPeso;
    }

    public void setTotalPeso(Double totalPeso) {
        this.totalPeso = totalPeso;
    }

    public Double getTotalItem() {
        return this.totalItem;
    }

    public void setTotalItem(Double totalItem) {
        this.totalItem = totalItem;
    }

    public Double getTotalValorSemDesconto() {
        return this.totalValorSemDesconto;
    }

    public void setTotalValorSemDesconto(Double totalValorSemDesconto) {
        this.totalValorSemDesconto = totalValorSemDesconto;
    }

    public Double getTotalValorComDesconto() {
        return this.totalValorComDesconto;
    }

    public void setTotalValorComDesconto(Double totalValorComDesconto) {
        this.totalValorComDesconto = totalValorComDesconto;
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

    public String getNomeAparelho() {
        return nomeAparelho;
    }

    public void setNomeAparelho(String nomeAparelho) {
        this.nomeAparelho = nomeAparelho;
    }

    public String getNumeroAparelho() {
        return numeroAparelho;
    }

    public void setNumeroAparelho(String numeroAparelho) {
        this.numeroAparelho = numeroAparelho;
    }

    public String getVersaoSOAparelho() {
        return versaoSOAparelho;
    }

    public void setVersaoSOAparelho(String versaoSOAparelho) {
        this.versaoSOAparelho = versaoSOAparelho;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public Boolean getIsEstoqueSugestao() {
        return isEstoqueSugestao;
    }

    public void setIsEstoqueSugestao(Boolean isEstoqueSugestao) {
        this.isEstoqueSugestao = isEstoqueSugestao;
    }

    public Integer getIdTipoStatusLocalizacaoIn() {
        return idTipoStatusLocalizacaoIn;
    }

    public void setIdTipoStatusLocalizacaoIn(Integer idTipoStatusLocalizacaoIn) {
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
    }

    public Integer getIdTipoStatusLocalizacaoOut() {
        return idTipoStatusLocalizacaoOut;
    }

    public void setIdTipoStatusLocalizacaoOut(Integer idTipoStatusLocalizacaoOut) {
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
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

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public Integer getIdFamilia() {
        return idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public String getFamilia() {
        return familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public Boolean getIsFamilia() {
        return isFamilia;
    }

    public void setIsFamilia(Boolean familia) {
        isFamilia = familia;
    }

    public Integer getIdModulo() {
        return idModulo;
    }

    public void setIdModulo(Integer idModulo) {
        this.idModulo = idModulo;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public Integer getDiasGerado() {
        return diasGerado;
    }

    public void setDiasGerado(Integer diasGerado) {
        this.diasGerado = diasGerado;
    }

    public String getCorStatusPedido() {
        return corStatusPedido;
    }

    public void setCorStatusPedido(String corStatusPedido) {
        this.corStatusPedido = corStatusPedido;
    }

    public Long getDataStatusPedidoId() {
        return dataStatusPedidoId;
    }

    public void setDataStatusPedidoId(Long dataStatusPedidoId) {
        this.dataStatusPedidoId = dataStatusPedidoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<PedidoItemRequisicao> getPedidoItemRequisicaoList() {
        // Follows the greenDAO lazy-load pattern. The query runs outside the lock, and the result
        // is stored only if no other thread stored a list first. Two concurrent callers may both
        // query, but they then see the same stored list.
        if (pedidoItemRequisicaoList == null) {
            __throwIfDetached();
            // Uses the static daoSession, while __throwIfDetached checks only myDao. A session
            // nulled through __setDaoSession(null) is therefore caught by the check above.
            PedidoItemRequisicaoDao targetDao = daoSession.getPedidoItemRequisicaoDao();
            // Filters child rows by the local id, not by idCodigo. An order that has not been
            // inserted locally has no id, so no rows are matched by it.
            List<PedidoItemRequisicao> pedidoItemRequisicaoListNew = targetDao._queryPedido_PedidoItemRequisicaoList(id);
            synchronized (this) {
                if (pedidoItemRequisicaoList == null) {
                    pedidoItemRequisicaoList = pedidoItemRequisicaoListNew;
                }
            }
        }
        return pedidoItemRequisicaoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPedidoItemRequisicaoList() {
        // The next call to getPedidoItemRequisicaoList replaces any in-memory list, including one
        // filled from JSON, with the rows currently stored for this id.
        pedidoItemRequisicaoList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<PedidoEstoqueRequisicao> getPedidoEstoqueRequisicaoList() {
        // Follows the same lazy, double-checked loading as the item list, here for stock lines
        // matched by the local id.
        if (pedidoEstoqueRequisicaoList == null) {
            __throwIfDetached();
            PedidoEstoqueRequisicaoDao targetDao = daoSession.getPedidoEstoqueRequisicaoDao();
            List<PedidoEstoqueRequisicao> pedidoEstoqueRequisicaoListNew = targetDao._queryPedido_PedidoEstoqueRequisicaoList(id);
            synchronized (this) {
                if (pedidoEstoqueRequisicaoList == null) {
                    pedidoEstoqueRequisicaoList = pedidoEstoqueRequisicaoListNew;
                }
            }
        }
        return pedidoEstoqueRequisicaoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPedidoEstoqueRequisicaoList() {
        pedidoEstoqueRequisicaoList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<PedidoAprovacao> getPedidoAprovacaoList() {
        // Follows the same lazy loading for approvals. Because the field has no @Expose, this
        // query is normally the only way the list gets filled.
        if (pedidoAprovacaoList == null) {
            __throwIfDetached();
            PedidoAprovacaoDao targetDao = daoSession.getPedidoAprovacaoDao();
            List<PedidoAprovacao> pedidoAprovacaoListNew = targetDao._queryPedido_PedidoAprovacaoList(id);
            synchronized (this) {
                if (pedidoAprovacaoList == null) {
                    pedidoAprovacaoList = pedidoAprovacaoListNew;
                }
            }
        }
        return pedidoAprovacaoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPedidoAprovacaoList() {
        pedidoAprovacaoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Fails with a DaoException before any database access when the shared DAO has been
        // detached. The row id returned is also the value the item rows use as their foreign key.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insertOrReplace() {
        __throwIfDetached();
        // Inserts a new row or replaces the row with the same local id.
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // Removes only this row. Items, stock lines and payments stay in the database unless
        // deleteAll, deleteItem or deleteEstoque removes them.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes all current column values to the row with this id.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Overwrites the in-memory column values with the stored row. insertAll calls it last so
        // the object matches what was written.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Checks only the static myDao, so the result is the same for every instance at a given
        // moment.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns every local order whose IdTipoStatusPedido equals the argument, with no detach
     * check. Passing null builds an equality condition with null, so it is not a way to find
     * orders that have no status.
     */
    public static List<Pedido> getByPedido(Integer idTipoStatusPedido) {
        return myDao.queryBuilder().where(PedidoDao.Properties.IdTipoStatusPedido.eq(idTipoStatusPedido)).list();
    }

    /**
     * Loads every stored order without filtering or ordering. Callers that need newest first can
     * sort the result with compareTo.
     */
    public static List<Pedido> getByPedidos() {
        return myDao.queryBuilder().list();
    }

    /**
     * Runs one query per status passed and appends the results in argument order. With no
     * arguments it returns an empty list. Passing the same status twice adds each matching order
     * twice.
     */
    public static List<Pedido> getByStatusPedidos(EnumStatusEnvioPedido...statusEnvioPedidos){
        List<Pedido> pedidos = new ArrayList<>();
        for (EnumStatusEnvioPedido enumStatusEnvioPedido : statusEnvioPedidos)
            pedidos.addAll(myDao.queryBuilder().where(PedidoDao.Properties.StatusEnvio.eq(enumStatusEnvioPedido.getType())).list());
        return pedidos;
    }

    /**
     * Returns the Cliente whose IdCodigo equals this order's idCliente. No match yields null. Any
     * exception also yields null, including the DaoException that unique() raises when more than
     * one client matches, so callers cannot tell the cases apart.
     */
    public Cliente getClientePedido() {
        try {
            QueryBuilder<Cliente> queryBuilder = daoSession.getClienteDao().queryBuilder();
            queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(getIdCliente()));

            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    public static Pedido getByClienteId(Integer idCodigo) {
        return null;
    }

    /**
     * All three conditions must match: functionality area, client and order GUID. Unlike the other
     * lookups, this one does not catch the DaoException that unique() throws when more than one
     * payment matches, so that error reaches the caller.
     */
    public PedidoPagamento getPedidoPagamento(Integer idTipoFuncionalidade) {
        return daoSession.getPedidoPagamentoDao().queryBuilder().where(
                PedidoPagamentoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade),
                PedidoPagamentoDao.Properties.IdCliente.eq(getIdCliente()),
                PedidoPagamentoDao.Properties.GUID.eq(getGUID())
        ).unique();
    }

    /**
     * Returns true only when the item list is already loaded and has at least one element. It
     * never triggers a query, so an order whose list has not been loaded yet reports false.
     */
    public boolean isEmpty() {
        return pedidoItemRequisicaoList != null && !pedidoItemRequisicaoList.isEmpty();
    }

    /**
     * Reset first so that the rows deleted are the ones stored for this id, not a list that came
     * from JSON or was changed in memory. For each item, its ItemPedidoObjetoProduto is removed
     * before the item itself, and the order row goes last. A detached session fails at the first
     * query, before anything is deleted.
     */
    public void deleteAll() {
        resetPedidoItemRequisicaoList();
        List<PedidoItemRequisicao> pedidoItemRequisicaoList = getPedidoItemRequisicaoList();
        for (PedidoItemRequisicao pedidoItemRequisicao : pedidoItemRequisicaoList) {
            ItemPedidoObjetoProduto itemPedidoObjetoProduto = pedidoItemRequisicao.getItemPedidoObjetoProduto();
            if (itemPedidoObjetoProduto != null) {
                itemPedidoObjetoProduto.delete();
            }
            pedidoItemRequisicao.delete();
        }
        delete();
    }

    public void insertAll() {
        // Uses the row id returned by insertOrReplace as the parent key for the children. For a
        // new order this is the freshly assigned id, so children written below point to the right
        // row even if the id field was null before the call.
        long id = daoSession.getPedidoDao().insertOrReplace(this);

        // Only the item list and each item's discount list are cascaded. A null item list skips
        // the children, and the order row alone is saved.
        if (pedidoItemRequisicaoList != null)
            for (PedidoItemRequisicao pedidoItemRequisicao : pedidoItemRequisicaoList) {

                pedidoItemRequisicao.setPedidoId(id);
                // The item's own row id becomes the parent key of its discounts. For example, if
                // the item is stored as row 7, every discount in that item gets
                // PedidoItemRequisicaoId 7.
                long pedidoItemRequisicaoId = daoSession.getPedidoItemRequisicaoDao().insertOrReplace(pedidoItemRequisicao);

                if (pedidoItemRequisicao.pedidoItemDescontoRequisicaoList != null) {
                    for (PedidoItemDescontoRequisicao pedidoItemDescontoRequisicao : pedidoItemRequisicao.pedidoItemDescontoRequisicaoList) {
                        pedidoItemDescontoRequisicao.setPedidoItemRequisicaoId(pedidoItemRequisicaoId);
                        daoSession.getPedidoItemDescontoRequisicaoDao().insertOrReplace(pedidoItemDescontoRequisicao);
                    }
                }
            }

        // Reloads this order's columns from the database so the in-memory values match the stored
        // row. It needs the shared myDao to be attached.
        refresh();
    }

    /**
     * Gives display text for the observation: null becomes "Não há dados", an empty string becomes
     * "-", and any other text is returned unchanged.
     */
    public String getEmpty() {

        if (observacao != null) {
            return !observacao.isEmpty() ? observacao : "-";
        } else {
            return "Não há dados";
        }

    }

    /**
     * Uses the lazy getter without a reset. If the list is already cached, those entities are
     * deleted, and the cached list still holds them afterwards until
     * resetPedidoEstoqueRequisicaoList is called.
     */
    public void deleteEstoque() {
        for (PedidoEstoqueRequisicao pedidoEstoqueRequisicao : getPedidoEstoqueRequisicaoList()) {
            pedidoEstoqueRequisicao.delete();
        }
    }

    /**
     * Deletes each cached or freshly loaded item, but not its ItemPedidoObjetoProduto or
     * discounts. The order row is also kept, unlike in deleteAll.
     */
    public void deleteItem() {
        for (PedidoItemRequisicao pedidoItemRequisicao : getPedidoItemRequisicaoList()) {
            pedidoItemRequisicao.delete();
        }
    }

    /**
     * Compares the other order's date with this one's, which reverses the natural string order so
     * the greater dataPedido comes first. For example, this "2" against other "1" gives a negative
     * result, so this order sorts earlier. When either date is null the two count as equal.
     */
    @Override
    public int compareTo(Pedido o) {
        if (o.getDataPedido() != null && getDataPedido() != null)
            return o.getDataPedido().compareTo(getDataPedido());
        return 0;
    }

    /**
     * Converts idModulo through EnumModuloPedido.getValue. The result depends on modulo() or JSON
     * having set idModulo first.
     */
    public EnumModuloPedido getEnumModulo() {
        return EnumModuloPedido.getValue(getIdModulo());
    }

    /**
     * Considers only rules of the three order-module types. Each active rule overwrites idModulo
     * in turn, so the last active rule in query order decides. If no rule is active, idModulo
     * keeps its previous value. The result lives only in memory until update() or insertAll()
     * stores it.
     */
    public void modulo() {
        QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
        queryBuilder.whereOr(
                RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.PEDIDO_MODULO_1_VALOR_PRODUTO_QUANTIDADE.getType()),
                RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.PEDIDO_MODULO_2_DIGITAR_VALOR_PRODUTO.getType()),
                RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.PEDIDO_MODULO_3_PRODUTO_PRECO_IMPOSTO_POR_CLIENTE.getType())
        );
        List<Regra> regras = queryBuilder.list();
        for (Regra regra : regras) {
            if (regra.getAtivo())
                setIdModulo(regra.getIdTipoRegra());
        }
    }

    /**
     * Returns a pair holding the tax sum and the taxed total over all items. For example, items
     * reporting (1.5, 11.5) and (2.0, 22.0) give (3.5, 33.5). An empty item list gives (0.0, 0.0).
     */
    public KeyValuePair<Double, Double> getImposto() {
        List<PedidoItemRequisicao> pedidoItemRequisicaos = getPedidoItemRequisicaoList();
        double somaImpostos = 0d;
        double totalComImpostos = 0d;

        for (PedidoItemRequisicao pedidoItemRequisicao : pedidoItemRequisicaos) {
            // Only the inner pair of each item's result is used. Its key is added to the tax sum
            // and its value to the total, and the outer String key is ignored.
            KeyValuePair<String, KeyValuePair<Double, Double>> keyValuePair =
                    pedidoItemRequisicao.getCalculoImpostoProdutoPrecoCliente();

            KeyValuePair<Double, Double> keyValuePairValue = keyValuePair.getValue();

            somaImpostos += keyValuePairValue.getKey();
            totalComImpostos += keyValuePairValue.getValue();
        }

        return new KeyValuePair<>(somaImpostos, totalComImpostos);
    }

    /**
     * Deletes the edited-price record found by getPedidoPrecoEditado, if any. That lookup matches
     * on the client only, so it removes the record for this order's client, not one tied to this
     * GUID.
     */
    public void deletePrecoEditado() {
        PedidoPrecoEditado pedidoPrecoEditado = getPedidoPrecoEditado();
        if (pedidoPrecoEditado != null) {
            pedidoPrecoEditado.delete();
        }
    }

    /**
     * Matches on idCliente alone. No match returns null, and more than one match also returns null
     * because the DaoException from unique() is caught.
     */
    public PedidoPrecoEditado getPedidoPrecoEditado() {
        try {
            QueryBuilder<PedidoPrecoEditado> queryBuilder = daoSession.getPedidoPrecoEditadoDao().queryBuilder();
            queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdCliente.eq(getIdCliente()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Finds the Subordinado with this order's idUsuario. Zero or several matches both return null,
     * since only DaoException is caught.
     */
    public Subordinado getSubordinado() {
        try {
            QueryBuilder<Subordinado> queryBuilder = daoSession.getSubordinadoDao().queryBuilder();
            queryBuilder.where(SubordinadoDao.Properties.IdUsuario.eq(getIdUsuario()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Returns true when no SugestaoCliente row exists for this order's client, and false when at
     * least one exists.
     */
    public boolean isSugestao() {
        QueryBuilder<SugestaoCliente> queryBuilder = daoSession.getSugestaoClienteDao().queryBuilder();
        return queryBuilder.where(SugestaoClienteDao.Properties.IdCliente.eq(getIdCliente())).count() <= 0L;
    }

    /**
     * The first getter call loads the list if needed and acts as the null guard. The reset then
     * forces a fresh load from the database, so only stored items are considered, each with its
     * current related ItemPedidoObjetoProduto.
     */
    public void setItemPedidoObjetoProduto() {
        if (getPedidoItemRequisicaoList() != null) {
            resetPedidoItemRequisicaoList();
            for (PedidoItemRequisicao pedidoItemRequisicao : getPedidoItemRequisicaoList()) {
                ItemPedidoObjetoProduto itemPedidoObjetoProduto = pedidoItemRequisicao.getItemPedidoObjetoProduto();
                if (itemPedidoObjetoProduto == null) {
                    // Creates the missing product record from the item's own values. The item
                    // total becomes its valor, and the order GUID ties it back to this order. It
                    // is inserted at once, so this method needs an attached session for the
                    // related DAO.
                    ItemPedidoObjetoProduto itemPedidoObjetoProduto1 = new ItemPedidoObjetoProduto();
                    itemPedidoObjetoProduto1.setQuantidade(pedidoItemRequisicao.getQuantidade());
                    itemPedidoObjetoProduto1.setValor(pedidoItemRequisicao.getTotal());
                    itemPedidoObjetoProduto1.setIdProduto(pedidoItemRequisicao.getIdProduto());
                    itemPedidoObjetoProduto1.setIdCliente(pedidoItemRequisicao.getIdCliente());
                    itemPedidoObjetoProduto1.setIdTipoAreaFuncionalidade(pedidoItemRequisicao.getIdTipoAreaFuncionalidade());
                    itemPedidoObjetoProduto1.setBonificado(pedidoItemRequisicao.getBonificacao());
                    itemPedidoObjetoProduto1.setGUID(getGUID());
                    itemPedidoObjetoProduto1.setEmpty(false);
                    itemPedidoObjetoProduto1.insert();
                }
            }
        }
    }

    /**
     * Builds the order's action menu. The status tab comes first with id 0, followed by six fixed
     * actions with ids 1 to 6. Callers can tell the actions apart by these ids.
     */
    public List<AdapterMenu> getMenuList() {
        List<AdapterMenu> keyValuePairs = new ArrayList<>();
        keyValuePairs.add(getTabStatus());
        keyValuePairs.add(new AdapterMenu(R.drawable.ic_assignment_black_24dp, 1, "Extrato"));
        keyValuePairs.add(new AdapterMenu(R.drawable.ic_bottom_obtarix_message_24, 2, "Observação"));
        keyValuePairs.add(new AdapterMenu(R.drawable.ic_checklist_24dp, 3, "Aprovação"));
        keyValuePairs.add(new AdapterMenu(R.drawable.ic_delete_black_24dp, 4, "Excluir"));
        keyValuePairs.add(new AdapterMenu(R.drawable.ic_cloud_off_black_24dp, 5, "Cancelar"));
        keyValuePairs.add(new AdapterMenu(R.drawable.ic_box_open_24dp, 6, "Estoque"));
        return keyValuePairs;
    }

    /**
     * Looks up the TabsPedido for this order's status and picks an icon for that status. Statuses
     * with no case keep the warning icon. When no tab matches, tabsPedido is null and the
     * NullPointerException is caught, as is the one from requireNonNull when the enum lookup
     * returns null.
     */
    private AdapterMenu getTabStatus() {
        try {
            QueryBuilder<TabsPedido> queryBuilder = daoSession.getTabsPedidoDao().queryBuilder();
            queryBuilder.where(TabsPedidoDao.Properties.IdTipoStatusPedido.eq(getIdTipoStatusPedido()));
            TabsPedido tabsPedido = queryBuilder.unique();

            int resource = R.drawable.ic_warning_24dp;
            switch (Objects.requireNonNull(EnumTipoStatusPedido.getEnumTipoStatusPedido(tabsPedido.getIdTipoStatusPedido()))) {
                case REALIZADO:
                    resource = R.drawable.ic_status_realizado;
                    break;
                case REPROVADO:
                    resource = R.drawable.ic_status_reprovado;
                    break;
                case APROVADO:
                    resource = R.drawable.ic_status_aprovado;
                    break;
                case PENDENTE_APROVACAO:
                    resource = R.drawable.ic_status_pendente_aprovacao;
                    break;
                case LIBERADO:
                    resource = R.drawable.ic_status_liberado;
                    break;
                case FATURADO:
                    resource = R.drawable.ic_status_faturado;
                    break;
                case CANCELADO:
                    resource = R.drawable.ic_status_cancelado;
                    break;
                case EM_ANALISE:
                    resource = R.drawable.ic_status_em_analise;
                    break;
                case EM_CARTEIRA:
                    resource = R.drawable.ic_status_em_carteira;
                    break;
                case INTEGRADO:
                    resource = R.drawable.ic_status_integrado;
                    break;
                case ERRO_INTEGRACAO:
                    resource = R.drawable.ic_status_erro_integracao;
                    break;
            }

            // Takes the label and colour from the tab row, and uses id 0 so the status entry never
            // clashes with the fixed actions.
            return new AdapterMenu(resource,
                    0,
                    tabsPedido.getNome(),
                    tabsPedido.getCor());
        } catch (Exception e) {
            // Fallback for any failure: a missing tab, an unknown status, or several tabs for one
            // status, which makes unique() throw. The entry keeps id 0 with a generic label and a
            // white colour.
            return new AdapterMenu(R.drawable.ic_warning_24dp, 0, "Tabs", "#FFFFFF");
        }
    }

    /**
     * Finds the local order with the same idCodigo as this one. It returns true when none is
     * stored, and also when the stored copy's ativo equals EnumTrueFalse.FALSE.isValue(); in that
     * case the stored copy is removed first with its items. It returns false when the stored copy
     * is active, or when several copies make unique() throw a DaoException.
     */
    public boolean deleteEquals() {
        try {
            QueryBuilder<Pedido> queryBuilder = daoSession.getPedidoDao().queryBuilder();
            queryBuilder.where(PedidoDao.Properties.IdCodigo.eq(getIdCodigo()));
            Pedido pedido = queryBuilder.unique();
            if (pedido == null) {
                return true;
            } else
                if (pedido.getAtivo().equals(EnumTrueFalse.FALSE.isValue())) {
                    // Deletes the stored copy found by the query, which may be a different
                    // instance from this object. Its items and their product records are removed
                    // too, through deleteAll.
                    pedido.deleteAll();
                    return true;
                }
        } catch (DaoException e) {
            return false;
        }
        return false;
    }
}
