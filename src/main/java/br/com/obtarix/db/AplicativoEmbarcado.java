/*
 * Holds one embedded-app record (package name, URL, functionality id, remote id, active and
 * web-view flags, icon, name, and a link to a parent status row) and moves it between JSON, SQLite
 * and Android parcels. Gson fills fields through the @SerializedName keys, AplicativoEmbarcadoDao
 * reads and writes rows through the ten-argument constructor and the setters, and the Parcel
 * constructor reverses writeToParcel. The static lookup queries through the shared myDao and wraps
 * what it finds in a TreatmentObtarix.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AplicativoEmbarcado implements Parcelable {
    /**
     * Both statics are set when the class loads. ObtarixApplication must already hold a DaoSession
     * by then, or class initialisation fails with a NullPointerException.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Shared by every static query in this class, so getByIdAreaFuncionalidade depends on the
     * session being ready at class load.
     */
    private static transient AplicativoEmbarcadoDao myDao = daoSession.getAplicativoEmbarcadoDao();
    /**
     * Local primary key (column _id). It carries no JSON key annotation, and the DAO fills it from
     * the row id after an insert.
     */
    private Long id;
    @SerializedName("NomePacote")
    private String nomePacote;
    @SerializedName("Url")
    private String url;
    @SerializedName("IdFuncionalidade")
    private Integer idFuncionalidade;
    /**
     * The JSON key "Id" maps here, not to the local id field, so the remote and local identifiers
     * stay separate.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * Foreign key to the parent status row. The DAO's relationship query selects rows by this
     * value.
     */
    @Expose
    private Long dataStatusAplicativoEmbarcadoId;
    @SerializedName("IsWebView")
    private Boolean isWebView;
    @SerializedName("Icone")
    private String icone;
    @SerializedName("Nome")
    private String nome;


    public AplicativoEmbarcado() {
    }

    public AplicativoEmbarcado(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow the DAO column order, not the field order: isWebView, icone and nome
     * come before dataStatusAplicativoEmbarcadoId, and readEntity depends on that order.
     */
    public AplicativoEmbarcado(Long id, String nomePacote, String url, Integer idFuncionalidade, Integer idCodigo, Boolean ativo, Boolean isWebView, String icone, String nome, Long dataStatusAplicativoEmbarcadoId) {
        this.id = id;
        this.nomePacote = nomePacote;
        this.url = url;
        this.idFuncionalidade = idFuncionalidade;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.isWebView = isWebView;
        this.icone = icone;
        this.nome = nome;
        this.dataStatusAplicativoEmbarcadoId = dataStatusAplicativoEmbarcadoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNomePacote() {
        return nomePacote;
    }

    public void setNomePacote(String nomePacote) {
        this.nomePacote = nomePacote;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getIdFuncionalidade() {
        return idFuncionalidade;
    }

    public void setIdFuncionalidade(Integer idFuncionalidade) {
        this.idFuncionalidade = idFuncionalidade;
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

    public Boolean getIsWebView() {
        return isWebView;
    }

    public void setIsWebView(Boolean isWebView) {
        this.isWebView = isWebView;
    }

    public String getIcone() {
        return icone;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getDataStatusAplicativoEmbarcadoId() {
        return dataStatusAplicativoEmbarcadoId;
    }

    public void setDataStatusAplicativoEmbarcadoId(Long dataStatusAplicativoEmbarcadoId) {
        this.dataStatusAplicativoEmbarcadoId = dataStatusAplicativoEmbarcadoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Each nullable number gets a presence byte (0 = null, 1 = value follows), and each Boolean is
     * one byte (0 = null, 1 = true, 2 = false). Writes must stay in the same order as the reads in
     * the Parcel constructor, or later fields are read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.nomePacote);
        dest.writeString(this.url);
        if (this.idFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.idFuncionalidade);
        }
        if (this.idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.idCodigo);
        }
        dest.writeByte(this.ativo == null ? (byte) 0 : this.ativo ? (byte) 1 : (byte) 2);
        if (this.dataStatusAplicativoEmbarcadoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.dataStatusAplicativoEmbarcadoId);
        }
        dest.writeByte(this.isWebView == null ? (byte) 0 : this.isWebView ? (byte) 1 : (byte) 2);
        dest.writeString(this.icone);
        dest.writeString(this.nome);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Each presence byte decides whether
     * a number follows.
     */
    protected AplicativoEmbarcado(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.nomePacote = in.readString();
        this.url = in.readString();
        if (in.readByte() == 0) {
            this.idFuncionalidade = null;
        } else {
            this.idFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            this.idCodigo = null;
        } else {
            this.idCodigo = in.readInt();
        }
        byte tmpAtivo = in.readByte();
        // Byte 0 restores null, and any other byte becomes true only when it is 1. For example,
        // ativo = false was written as 2, and 2 == 1 gives false.
        this.ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0) {
            this.dataStatusAplicativoEmbarcadoId = null;
        } else {
            this.dataStatusAplicativoEmbarcadoId = in.readLong();
        }
        byte tmpIsWebView = in.readByte();
        this.isWebView = tmpIsWebView == 0 ? null : tmpIsWebView == 1;
        this.icone = in.readString();
        this.nome = in.readString();
    }

    public static final Creator<AplicativoEmbarcado> CREATOR = new Creator<AplicativoEmbarcado>() {
        @Override
        public AplicativoEmbarcado createFromParcel(Parcel source) {
            return new AplicativoEmbarcado(source);
        }

        @Override
        public AplicativoEmbarcado[] newArray(int size) {
            return new AplicativoEmbarcado[size];
        }
    };

    /**
     * Looks up the row whose functionality id equals the argument and wraps it. isReturn is true
     * when no row matched, so the object is null. It is false when a row was found, and the
     * message is always empty.
     */
    public static TreatmentObtarix getByIdAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AplicativoEmbarcado aplicativoEmbarcado = null;
        // No ordering is set, so when several rows share the id, which one comes first depends on
        // the database.
        List<AplicativoEmbarcado> aplicativoEmbarcados =
                myDao.queryBuilder()
                        .where(AplicativoEmbarcadoDao.Properties.IdFuncionalidade.eq(idTipoAreaFuncionalidade)).list();
        // An empty result leaves aplicativoEmbarcado null, which selects the not-found branch
        // below.
        if (!aplicativoEmbarcados.isEmpty()) {
            aplicativoEmbarcado = aplicativoEmbarcados.get(0);
        }
        if (aplicativoEmbarcado == null) {
            treatmentObtarix.setIsReturn(true);
        } else {
            treatmentObtarix.setIsReturn(false);
        }
        treatmentObtarix.setObject(aplicativoEmbarcado);
        treatmentObtarix.setMensagem("");
        return treatmentObtarix;
    }
}
