/*
 * Holds a set of mostly string fields (times, monthly totals, a name, an image value, a branch id
 * and name) plus four Boolean flags, filled from JSON through Gson's @SerializedName keys and
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor share
 * one binary layout. Every field is written and read in the same fixed order, each nullable number
 * has a presence byte ahead of its value, and the flags are sent as ints. CREATOR is the entry
 * point the platform calls to rebuild an instance from that layout, and the rest are plain
 * accessors and a text form.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApontamentoSubordinado implements Parcelable {

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("HoraChegada")
    private String horaChegada;

    @SerializedName("HoraSaidaAlmoco")
    private String horaSaidaAlmoco;

    @SerializedName("HoraVoltaAlmoco")
    private String horaVoltaAlmoco;

    @SerializedName("HoraSaida")
    private String horaSaida;

    @SerializedName("CargaHorariaMes")
    private String cargaHorariaMes;

    @SerializedName("HorasTrabalhadasMes")
    private String horasTrabalhadasMes;

    @SerializedName("SaldoMes")
    private String saldoMes;

    @SerializedName("ImagemUsuario")
    private String imagemUsuario;

    @SerializedName("IdFilial")
    private Integer idFilial;

    @SerializedName("Filial")
    private String filial;

    /**
     * The four flags are Boolean objects and can be null after JSON parsing, but a Parcel round
     * trip turns null into false, because only Boolean.TRUE is written as 1.
     */
    @SerializedName("FlagHoraChegada")
    private Boolean flagHoraChegada;

    @SerializedName("FlagHoraSaidaAlmoco")
    private Boolean flagHoraSaidaAlmoco;

    @SerializedName("FlagHoraVoltaAlmoco")
    private Boolean flagHoraVoltaAlmoco;

    @SerializedName("FlagHoraSaida")
    private Boolean flagHoraSaida;

    /**
     * Like id, not annotated, so Gson uses the field name; it is the last item in the Parcel
     * layout.
     */
    private Long dataStatusApontamentoSubordinadoId;

    /**
     * Leaves every field null; Gson can build instances through this constructor before it sets
     * fields from JSON.
     */
    public ApontamentoSubordinado() {}

    public ApontamentoSubordinado(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name with no checks, keeping nulls as given.
     */
    public ApontamentoSubordinado(Long id, Integer idUsuario, String nome, String horaChegada,
                                  String horaSaidaAlmoco, String horaVoltaAlmoco, String horaSaida,
                                  String cargaHorariaMes, String horasTrabalhadasMes,
                                  String saldoMes, String imagemUsuario, Integer idFilial,
                                  String filial,
                                  Boolean flagHoraChegada, Boolean flagHoraSaidaAlmoco,
                                  Boolean flagHoraVoltaAlmoco, Boolean flagHoraSaida,
                                  Long dataStatusApontamentoSubordinadoId) {

        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.horaChegada = horaChegada;
        this.horaSaidaAlmoco = horaSaidaAlmoco;
        this.horaVoltaAlmoco = horaVoltaAlmoco;
        this.horaSaida = horaSaida;
        this.cargaHorariaMes = cargaHorariaMes;
        this.horasTrabalhadasMes = horasTrabalhadasMes;
        this.saldoMes = saldoMes;
        this.imagemUsuario = imagemUsuario;
        this.idFilial = idFilial;
        this.filial = filial;
        this.flagHoraChegada = flagHoraChegada;
        this.flagHoraSaidaAlmoco = flagHoraSaidaAlmoco;
        this.flagHoraVoltaAlmoco = flagHoraVoltaAlmoco;
        this.flagHoraSaida = flagHoraSaida;
        this.dataStatusApontamentoSubordinadoId = dataStatusApontamentoSubordinadoId;
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later read and yields wrong
     * values or a failed read.
     */
    protected ApontamentoSubordinado(Parcel in) {
        // A 0 byte means the writer saw null and wrote no value, so nothing more is read for this
        // field; otherwise the long follows.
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
        // Strings need no marker, because Parcel.readString gives back null for a string written
        // as null.
        nome = in.readString();
        horaChegada = in.readString();
        horaSaidaAlmoco = in.readString();
        horaVoltaAlmoco = in.readString();
        horaSaida = in.readString();
        cargaHorariaMes = in.readString();
        horasTrabalhadasMes = in.readString();
        saldoMes = in.readString();
        imagemUsuario = in.readString();
        if (in.readByte() == 0) {
            idFilial = null;
        } else {
            idFilial = in.readInt();
        }
        filial = in.readString();
        // Any int other than 1 reads as false, so a flag that was null when written comes back as
        // false rather than null.
        flagHoraChegada = in.readInt() == 1;
        flagHoraSaidaAlmoco = in.readInt() == 1;
        flagHoraVoltaAlmoco = in.readInt() == 1;
        flagHoraSaida = in.readInt() == 1;
        // The presence byte keeps a null id distinct from 0.
        if (in.readByte() == 0) {
            dataStatusApontamentoSubordinadoId = null;
        } else {
            dataStatusApontamentoSubordinadoId = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes marker 0 for null, or 1 followed by the value. For example, id 42 writes byte 1
        // then long 42, while null writes only byte 0.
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
        // writeString accepts null, so these nine strings need no presence marker.
        dest.writeString(nome);
        dest.writeString(horaChegada);
        dest.writeString(horaSaidaAlmoco);
        dest.writeString(horaVoltaAlmoco);
        dest.writeString(horaSaida);
        dest.writeString(cargaHorariaMes);
        dest.writeString(horasTrabalhadasMes);
        dest.writeString(saldoMes);
        dest.writeString(imagemUsuario);
        if (idFilial == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFilial);
        }
        dest.writeString(filial);
        // Boolean.TRUE.equals avoids unboxing a null flag, so null and false both write 0.
        dest.writeInt(Boolean.TRUE.equals(flagHoraChegada) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(flagHoraSaidaAlmoco) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(flagHoraVoltaAlmoco) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(flagHoraSaida) ? 1 : 0);
        if (dataStatusApontamentoSubordinadoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusApontamentoSubordinadoId);
        }
    }

    /**
     * The platform looks this field up by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<ApontamentoSubordinado> CREATOR = new Creator<ApontamentoSubordinado>() {
        @Override
        public ApontamentoSubordinado createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which expects the layout written by
            // writeToParcel.
            return new ApontamentoSubordinado(in);
        }

        @Override
        public ApontamentoSubordinado[] newArray(int size) {
            return new ApontamentoSubordinado[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getHoraChegada() {
        return this.horaChegada;
    }

    public void setHoraChegada(String horaChegada) {
        this.horaChegada = horaChegada;
    }

    public String getHoraSaidaAlmoco() {
        return this.horaSaidaAlmoco;
    }

    public void setHoraSaidaAlmoco(String horaSaidaAlmoco) {
        this.horaSaidaAlmoco = horaSaidaAlmoco;
    }

    public String getHoraVoltaAlmoco() {
        return this.horaVoltaAlmoco;
    }

    public void setHoraVoltaAlmoco(String horaVoltaAlmoco) {
        this.horaVoltaAlmoco = horaVoltaAlmoco;
    }

    public String getHoraSaida() {
        return this.horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    public String getCargaHorariaMes() {
        return this.cargaHorariaMes;
    }

    public void setCargaHorariaMes(String cargaHorariaMes) {
        this.cargaHorariaMes = cargaHorariaMes;
    }

    public String getHorasTrabalhadasMes() {
        return this.horasTrabalhadasMes;
    }

    public void setHorasTrabalhadasMes(String horasTrabalhadasMes) {
        this.horasTrabalhadasMes = horasTrabalhadasMes;
    }

    public String getSaldoMes() {
        return this.saldoMes;
    }

    public void setSaldoMes(String saldoMes) {
        this.saldoMes = saldoMes;
    }

    public String getImagemUsuario() {
        return this.imagemUsuario;
    }

    public void setImagemUsuario(String imagemUsuario) {
        this.imagemUsuario = imagemUsuario;
    }

    public Integer getIdFilial() {
        return this.idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public String getFilial() {
        return this.filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public Boolean getFlagHoraChegada() {
        return this.flagHoraChegada;
    }

    public void setFlagHoraChegada(Boolean flagHoraChegada) {
        this.flagHoraChegada = flagHoraChegada;
    }

    public Boolean getFlagHoraSaidaAlmoco() {
        return this.flagHoraSaidaAlmoco;
    }

    public void setFlagHoraSaidaAlmoco(Boolean flagHoraSaidaAlmoco) {
        this.flagHoraSaidaAlmoco = flagHoraSaidaAlmoco;
    }

    public Boolean getFlagHoraVoltaAlmoco() {
        return this.flagHoraVoltaAlmoco;
    }

    public void setFlagHoraVoltaAlmoco(Boolean flagHoraVoltaAlmoco) {
        this.flagHoraVoltaAlmoco = flagHoraVoltaAlmoco;
    }

    public Boolean getFlagHoraSaida() {
        return this.flagHoraSaida;
    }

    public void setFlagHoraSaida(Boolean flagHoraSaida) {
        this.flagHoraSaida = flagHoraSaida;
    }

    public Long getDataStatusApontamentoSubordinadoId() {
        return this.dataStatusApontamentoSubordinadoId;
    }

    public void setDataStatusApontamentoSubordinadoId(Long dataStatusApontamentoSubordinadoId) {
        this.dataStatusApontamentoSubordinadoId = dataStatusApontamentoSubordinadoId;
    }

    @Override
    public String toString() {
        // The text covers the ids, nome, the time and monthly strings, imagemUsuario and the last
        // id; idFilial, filial and the four flags do not appear in it.
        return "ApontamentoSubordinado{" +
                "id=" + id +
                ", idUsuario=" + idUsuario +
                ", nome='" + nome + '\'' +
                ", horaChegada='" + horaChegada + '\'' +
                ", horaSaidaAlmoco='" + horaSaidaAlmoco + '\'' +
                ", horaVoltaAlmoco='" + horaVoltaAlmoco + '\'' +
                ", horaSaida='" + horaSaida + '\'' +
                ", cargaHorariaMes='" + cargaHorariaMes + '\'' +
                ", horasTrabalhadasMes='" + horasTrabalhadasMes + '\'' +
                ", saldoMes='" + saldoMes + '\'' +
                ", imagemUsuario='" + imagemUsuario + '\'' +
                ", dataStatusApontamentoSubordinadoId=" + dataStatusApontamentoSubordinadoId +
                '}';
    }
}
