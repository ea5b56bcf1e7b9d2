/*
 * Holds one lead record that Gson fills from and writes to JSON, with each field mapped to the
 * capitalised key in its @SerializedName. The class also implements Parcelable, so Android can
 * pass a Lead between components. writeToParcel flattens the fields into a Parcel, and the Parcel
 * constructor reads them back, called through CREATOR. Those two methods must walk the same fields
 * in the same order. The other constructors and the accessors only copy values in and out, with no
 * checks.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Lead implements Parcelable {

    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Telefone")
    private String telefone;

    @SerializedName("Email")
    private String email;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("IdTipoFaseLead")
    private Integer idTipoFaseLead;

    @SerializedName("TipoFaseLead")
    private String tipoFaseLead;

    @SerializedName("IdTipoOrigemLead")
    private Integer idTipoOrigemLead;

    @SerializedName("TipoOrigemLead")
    private String tipoOrigemLead;

    @SerializedName("IconeTipoOrigemLead")
    private String iconeTipoOrigemLead;

    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Like agenda, a Boolean wrapper rather than a boolean, so it has three states (true, false,
     * null), and the parcel code keeps all three apart.
     */
    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("GUID")
    private String GUID;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Bateria")
    private String bateria;

    @SerializedName("Rede")
    private String rede;

    @SerializedName("ImeiPrimario")
    private String imeiPrimario;

    @SerializedName("ImeiSecundario")
    private String imeiSecundario;

    @SerializedName("NumeroTelefone")
    private String numeroTelefone;

    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;

    @SerializedName("VersaoApp")
    private String versaoApp;

    @SerializedName("VersaoSOAparelho")
    private String versaoSOAparelho;

    @SerializedName("DiasSemInteracao")
    private Integer diasSemInteracao;

    @SerializedName("Agenda")
    private Boolean agenda;

    @SerializedName("DataReferencia")
    private String dataReferencia;

    private Long statusLeadId;

    public Lead() {
    }

    public Lead(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name with no checks; since many neighbouring
     * parameters share a type, swapping two arguments still compiles and silently stores values in
     * the wrong fields.
     */
    public Lead(Long id, String nome, String telefone, String email, String mensagem, Integer idTipoFaseLead, String tipoFaseLead, Integer idTipoOrigemLead, String tipoOrigemLead, String iconeTipoOrigemLead, Integer idCodigo, Boolean ativo, String dataAtualizacao, String dataInclusao, String cor, String GUID, Integer idEmpresa, Integer idUsuario, String bateria, String rede, String imeiPrimario, String imeiSecundario, String numeroTelefone, String nomeEquipamento, String versaoApp, String versaoSOAparelho, Integer diasSemInteracao, Boolean agenda, String dataReferencia, Long statusLeadId) {
        this.id = id;
        this.nome = nome;
        this.telefone = telefone;
        this.email = email;
        this.mensagem = mensagem;
        this.idTipoFaseLead = idTipoFaseLead;
        this.tipoFaseLead = tipoFaseLead;
        this.idTipoOrigemLead = idTipoOrigemLead;
        this.tipoOrigemLead = tipoOrigemLead;
        this.iconeTipoOrigemLead = iconeTipoOrigemLead;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.cor = cor;
        this.GUID = GUID;
        this.idEmpresa = idEmpresa;
        this.idUsuario = idUsuario;
        this.bateria = bateria;
        this.rede = rede;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.numeroTelefone = numeroTelefone;
        this.nomeEquipamento = nomeEquipamento;
        this.versaoApp = versaoApp;
        this.versaoSOAparelho = versaoSOAparelho;
        this.diasSemInteracao = diasSemInteracao;
        this.agenda = agenda;
        this.dataReferencia = dataReferencia;
        this.statusLeadId = statusLeadId;
    }


    /**
     * Must read exactly the sequence writeToParcel writes, because a Parcel has no field names;
     * one read added, dropped or moved shifts every later value onto the wrong field. Each
     * nullable Integer or Long is preceded by a marker byte: 0 means null with no value following,
     * any other byte means the number follows.
     */
    protected Lead(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        nome = in.readString();
        telefone = in.readString();
        email = in.readString();
        mensagem = in.readString();
        if (in.readByte() == 0) {
            idTipoFaseLead = null;
        } else {
            idTipoFaseLead = in.readInt();
        }
        tipoFaseLead = in.readString();
        if (in.readByte() == 0) {
            idTipoOrigemLead = null;
        } else {
            idTipoOrigemLead = in.readInt();
        }
        tipoOrigemLead = in.readString();
        iconeTipoOrigemLead = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        // Decodes the three-state Boolean byte: 0 gives null, 1 gives true, any other byte gives
        // false. For example, ativo false is written as 2; on reading, 2 is not 0, and 2 == 1 is
        // false, so ativo comes back false rather than null.
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        cor = in.readString();
        GUID = in.readString();
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        bateria = in.readString();
        rede = in.readString();
        imeiPrimario = in.readString();
        imeiSecundario = in.readString();
        numeroTelefone = in.readString();
        nomeEquipamento = in.readString();
        versaoApp = in.readString();
        versaoSOAparelho = in.readString();
        if (in.readByte() == 0) {
            diasSemInteracao = null;
        } else {
            diasSemInteracao = in.readInt();
        }
        // Same three-state decoding as ativo: 0 is null, 1 is true, 2 is false.
        byte tmpAgenda = in.readByte();
        agenda = tmpAgenda == 0 ? null : tmpAgenda == 1;
        dataReferencia = in.readString();

        // Read last because writeToParcel writes it last.
        if (in.readByte() == 0) {
            statusLeadId = null;
        } else {
            statusLeadId = in.readLong();
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a nullable number the marker byte must come before the value, and the value is
        // written only when it is non-null; writeLong unboxes id, which is why the null check
        // comes first.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        // Strings need no marker byte, because Parcel.writeString accepts null and readString
        // returns it unchanged.
        dest.writeString(nome);
        dest.writeString(telefone);
        dest.writeString(email);
        dest.writeString(mensagem);
        if (idTipoFaseLead == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoFaseLead);
        }
        dest.writeString(tipoFaseLead);
        if (idTipoOrigemLead == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoOrigemLead);
        }
        dest.writeString(tipoOrigemLead);
        dest.writeString(iconeTipoOrigemLead);
        if (idCodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCodigo);
        }
        // Encodes null as 0, true as 1 and false as 2, so that the reader can tell null apart from
        // false; with a plain 0/1 byte, null and false would collide.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        dest.writeString(cor);
        dest.writeString(GUID);
        if (idEmpresa == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idEmpresa);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idUsuario);
        }
        dest.writeString(bateria);
        dest.writeString(rede);
        dest.writeString(imeiPrimario);
        dest.writeString(imeiSecundario);
        dest.writeString(numeroTelefone);
        dest.writeString(nomeEquipamento);
        dest.writeString(versaoApp);
        dest.writeString(versaoSOAparelho);
        if (diasSemInteracao == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(diasSemInteracao);
        }
        // Same encoding as ativo; must stay in this position, between versaoSOAparelho's
        // neighbours and dataReferencia, to match the read order.
        dest.writeByte((byte) (agenda == null ? 0 : agenda ? 1 : 2));
        dest.writeString(dataReferencia);

        // Written last; any new field added after it needs a matching read added after
        // statusLeadId in the Parcel constructor.
        if (statusLeadId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(statusLeadId);
        }
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR to rebuild
     * objects; newArray lets the platform create typed Lead arrays when unparcelling lists.
     */
    public static final Creator<Lead> CREATOR = new Creator<Lead>() {
        @Override
        public Lead createFromParcel(Parcel in) {
            return new Lead(in);
        }

        @Override
        public Lead[] newArray(int size) {
            return new Lead[size];
        }
    };

    /**
     * The plain accessors below neither validate nor copy: each setter stores exactly the
     * reference passed, null included, and each getter returns it as stored.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Integer getIdTipoFaseLead() {
        return idTipoFaseLead;
    }

    public void setIdTipoFaseLead(Integer idTipoFaseLead) {
        this.idTipoFaseLead = idTipoFaseLead;
    }

    public String getTipoFaseLead() {
        return tipoFaseLead;
    }

    public void setTipoFaseLead(String tipoFaseLead) {
        this.tipoFaseLead = tipoFaseLead;
    }

    public Integer getIdTipoOrigemLead() {
        return idTipoOrigemLead;
    }

    public void setIdTipoOrigemLead(Integer idTipoOrigemLead) {
        this.idTipoOrigemLead = idTipoOrigemLead;
    }

    public String getTipoOrigemLead() {
        return tipoOrigemLead;
    }

    public void setTipoOrigemLead(String tipoOrigemLead) {
        this.tipoOrigemLead = tipoOrigemLead;
    }

    public String getIconeTipoOrigemLead() {
        return iconeTipoOrigemLead;
    }

    public void setIconeTipoOrigemLead(String iconeTipoOrigemLead) {
        this.iconeTipoOrigemLead = iconeTipoOrigemLead;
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

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getBateria() {
        return bateria;
    }

    public void setBateria(String bateria) {
        this.bateria = bateria;
    }

    public String getRede() {
        return rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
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

    public String getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getNomeEquipamento() {
        return nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getVersaoSOAparelho() {
        return versaoSOAparelho;
    }

    public void setVersaoSOAparelho(String versaoSOAparelho) {
        this.versaoSOAparelho = versaoSOAparelho;
    }

    public Integer getDiasSemInteracao() {
        return diasSemInteracao;
    }

    public void setDiasSemInteracao(Integer diasSemInteracao) {
        this.diasSemInteracao = diasSemInteracao;
    }

    /**
     * Returns the wrapper as stored, so a caller that unboxes it directly, as in if
     * (lead.getAgenda()), throws NullPointerException when it is null.
     */
    public Boolean getAgenda() {
        return agenda;
    }

    public void setAgenda(Boolean agenda) {
        this.agenda = agenda;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Long getStatusLeadId() {
        return statusLeadId;
    }

    public void setStatusLeadId(Long statusLeadId) {
        this.statusLeadId = statusLeadId;
    }
}
