/*
 * Holds one record with ten nullable fields. Gson fills it from JSON using the keys given by
 * @SerializedName, HistoricoUltimoCoachingDao stores it in SQLite, and Android passes it between
 * components as a Parcelable. The id and dataStatusJsonHistoricoUltimoCoachingId fields carry no
 * @SerializedName. The first is the table key the DAO fills after insert, and the second is the
 * column the DAO filters on to list the records under one parent id. writeToParcel and the Parcel
 * constructor must handle the fields in the same order with the same null markers, or every field
 * after a mismatch is read from the wrong bytes.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HistoricoUltimoCoaching implements Parcelable {

    /**
     * Primary key; it stays null until an insert through the DAO writes the SQLite row id back
     * into it.
     */
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;
    @SerializedName("GUIDAvaliacao")
    private String GUIDAvaliacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @SerializedName("Nota")
    private String nota;
    @SerializedName("AssinaturaSuperior")
    private Boolean assinaturaSuperior;
    @SerializedName("AssinaturaSubordinado")
    private Boolean assinaturaSubordinado;
    /**
     * Link value that the DAO's list query matches against; when it is null the record belongs to
     * no parent list.
     */
    private Long dataStatusJsonHistoricoUltimoCoachingId;

    public HistoricoUltimoCoaching() {
    }

    public HistoricoUltimoCoaching(Long id) {
        this.id = id;
    }

    /**
     * All-field constructor, with parameters in the same column order in which the DAO's
     * readEntity passes values.
     */
    public HistoricoUltimoCoaching(Long id, Integer idUsuario, String nome, Integer idAvaliacao, String GUIDAvaliacao, String dataInclusao, String nota, Boolean assinaturaSuperior, Boolean assinaturaSubordinado, Long dataStatusJsonHistoricoUltimoCoachingId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.idAvaliacao = idAvaliacao;
        this.GUIDAvaliacao = GUIDAvaliacao;
        this.dataInclusao = dataInclusao;
        this.nota = nota;
        this.assinaturaSuperior = assinaturaSuperior;
        this.assinaturaSubordinado = assinaturaSubordinado;
        this.dataStatusJsonHistoricoUltimoCoachingId = dataStatusJsonHistoricoUltimoCoachingId;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public String getGUIDAvaliacao() {
        return GUIDAvaliacao;
    }

    public void setGUIDAvaliacao(String GUIDAvaliacao) {
        this.GUIDAvaliacao = GUIDAvaliacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    public Boolean getAssinaturaSuperior() {
        return assinaturaSuperior;
    }

    public void setAssinaturaSuperior(Boolean assinaturaSuperior) {
        this.assinaturaSuperior = assinaturaSuperior;
    }

    public Boolean getAssinaturaSubordinado() {
        return assinaturaSubordinado;
    }

    public void setAssinaturaSubordinado(Boolean assinaturaSubordinado) {
        this.assinaturaSubordinado = assinaturaSubordinado;
    }

    public Long getDataStatusJsonHistoricoUltimoCoachingId() {
        return dataStatusJsonHistoricoUltimoCoachingId;
    }

    public void setDataStatusJsonHistoricoUltimoCoachingId(Long dataStatusJsonHistoricoUltimoCoachingId) {
        this.dataStatusJsonHistoricoUltimoCoachingId = dataStatusJsonHistoricoUltimoCoachingId;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading in exactly the same
     * order. Each nullable number is preceded by a marker byte: 0 means null and no value follows,
     * and any other byte means the value follows.
     */
    protected HistoricoUltimoCoaching(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        nome = in.readString();
        if (in.readByte() == 0) {
            idAvaliacao = null;
        } else {
            idAvaliacao = in.readInt();
        }
        GUIDAvaliacao = in.readString();
        dataInclusao = in.readString();
        nota = in.readString();
        // Booleans use a single byte with three states: 0 is null, 1 is true and 2 is false. For
        // example, a stored 2 gives Boolean.FALSE because 2 == 1 is false.
        byte tmpAssinaturaSuperior = in.readByte();
        assinaturaSuperior = tmpAssinaturaSuperior == 0 ? null : tmpAssinaturaSuperior == 1;
        byte tmpAssinaturaSubordinado = in.readByte();
        assinaturaSubordinado = tmpAssinaturaSubordinado == 0 ? null : tmpAssinaturaSubordinado == 1;
        if (in.readByte() == 0) {
            dataStatusJsonHistoricoUltimoCoachingId = null;
        } else {
            dataStatusJsonHistoricoUltimoCoachingId = in.readLong();
        }
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, so reordering or adding a
     * field needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        dest.writeString(nome);
        if (idAvaliacao == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idAvaliacao);
        }
        dest.writeString(GUIDAvaliacao);
        dest.writeString(dataInclusao);
        dest.writeString(nota);
        // The codes 0, 1 and 2 stand for null, true and false, so a missing signature flag
        // survives the round trip instead of turning into false.
        dest.writeByte((byte) (assinaturaSuperior == null ? 0 : assinaturaSuperior ? 1 : 2));
        dest.writeByte((byte) (assinaturaSubordinado == null ? 0 : assinaturaSubordinado ? 1 : 2));
        if (dataStatusJsonHistoricoUltimoCoachingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusJsonHistoricoUltimoCoachingId);
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android calls it to recreate single instances and typed
     * arrays when unparcelling.
     */
    public static final Creator<HistoricoUltimoCoaching> CREATOR = new Creator<HistoricoUltimoCoaching>() {
        @Override
        public HistoricoUltimoCoaching createFromParcel(Parcel in) {
            return new HistoricoUltimoCoaching(in);
        }

        @Override
        public HistoricoUltimoCoaching[] newArray(int size) {
            return new HistoricoUltimoCoaching[size];
        }
    };
}
