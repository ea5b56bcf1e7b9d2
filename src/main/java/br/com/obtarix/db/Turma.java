/*
 * Holds one class record that Gson fills from JSON and Android passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * with the same flag bytes, or every later field is read wrongly. getProfessorInfo builds display
 * text from the room, weekday and date, and isDate checks whether dataAula is today's date.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Turma implements Parcelable {
    /**
     * Local key with no SerializedName; the JSON "Id" goes into idCodigo instead.
     */
    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Quadra")
    private String quadra;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdQuadra")
    private Integer idQuadra;
    @SerializedName("IdCategoriaTurma")
    private Integer idCategoriaTurma;
    @SerializedName("CategoriaTurma")
    private String categoriaTurma;
    @SerializedName("HoraInicio")
    private String horaInicio;
    @SerializedName("HoraTermino")
    private String horaTermino;
    @SerializedName("DiaSemana")
    private String diaSemana;
    @SerializedName("DataAula")
    private String dataAula;
    @SerializedName("IdAgendaSports")
    private Integer idAgendaSports;
    @SerializedName("Professor")
    private String professor;
    /**
     * Has no SerializedName, so Gson maps it under its own field name, statusTurmaId.
     */
    private Long statusTurmaId;

    /**
     * Android rebuilds a Turma from a Parcel through this public static field; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<Turma> CREATOR = new Parcelable.Creator<Turma>() {
        @Override
        public Turma createFromParcel(Parcel in) {
            return new Turma(in);
        }

        @Override
        public Turma[] newArray(int size) {
            return new Turma[size];
        }
    };

    public Turma() {
    }

    public Turma(Long id) {
        this.id = id;
    }

    public Turma(Long id, String nome, String quadra, Integer idCliente, Integer idCodigo, Boolean ativo, Integer idQuadra, Integer idCategoriaTurma, String categoriaTurma, String horaInicio, String horaTermino, String diaSemana, String dataAula, Integer idAgendaSports, String professor, Long statusTurmaId) {
        this.id = id;
        this.nome = nome;
        this.quadra = quadra;
        this.idCliente = idCliente;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idQuadra = idQuadra;
        this.idCategoriaTurma = idCategoriaTurma;
        this.categoriaTurma = categoriaTurma;
        this.horaInicio = horaInicio;
        this.horaTermino = horaTermino;
        this.diaSemana = diaSemana;
        this.dataAula = dataAula;
        this.idAgendaSports = idAgendaSports;
        this.professor = professor;
        this.statusTurmaId = statusTurmaId;
    }

    /**
     * Each nullable number is preceded by one flag byte, where 0 means null and anything else
     * means a value follows. For example, idCliente 7 is read as flag 1 then int 7, while null is
     * a single 0 byte. Strings carry no flag because readString already returns null for a null
     * written by writeString.
     */
    protected Turma(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        nome = in.readString();
        quadra = in.readString();
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        byte tmpAtivo = in.readByte();
        // Three-state decoding: 0 gives null, 1 gives true, and any other byte gives false, which
        // matches the 2 that writeToParcel writes for false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0) {
            idQuadra = null;
        } else {
            idQuadra = in.readInt();
        }
        if (in.readByte() == 0) {
            idCategoriaTurma = null;
        } else {
            idCategoriaTurma = in.readInt();
        }
        categoriaTurma = in.readString();
        horaInicio = in.readString();
        horaTermino = in.readString();
        diaSemana = in.readString();
        dataAula = in.readString();
        if (in.readByte() == 0) {
            idAgendaSports = null;
        } else {
            idAgendaSports = in.readInt();
        }
        professor = in.readString();
        if (in.readByte() == 0) {
            statusTurmaId = null;
        } else {
            statusTurmaId = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order below must stay in step with the Parcel constructor; adding a field
        // means adding it at the same position in both.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(nome);
        parcel.writeString(quadra);
        if (idCliente == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idCliente);
        }
        if (idCodigo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idCodigo);
        }
        // Packs the Boolean into one byte: null becomes 0, true becomes 1 and false becomes 2, so
        // null and false remain distinct.
        parcel.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        if (idQuadra == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idQuadra);
        }
        if (idCategoriaTurma == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idCategoriaTurma);
        }
        parcel.writeString(categoriaTurma);
        parcel.writeString(horaInicio);
        parcel.writeString(horaTermino);
        parcel.writeString(diaSemana);
        parcel.writeString(dataAula);
        if (idAgendaSports == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idAgendaSports);
        }
        parcel.writeString(professor);
        if (statusTurmaId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(statusTurmaId);
        }
    }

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

    public String getQuadra() {
        return quadra;
    }

    public void setQuadra(String quadra) {
        this.quadra = quadra;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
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

    public Integer getIdQuadra() {
        return idQuadra;
    }

    public void setIdQuadra(Integer idQuadra) {
        this.idQuadra = idQuadra;
    }

    public Integer getIdCategoriaTurma() {
        return idCategoriaTurma;
    }

    public void setIdCategoriaTurma(Integer idCategoriaTurma) {
        this.idCategoriaTurma = idCategoriaTurma;
    }

    public String getCategoriaTurma() {
        return categoriaTurma;
    }

    public void setCategoriaTurma(String categoriaTurma) {
        this.categoriaTurma = categoriaTurma;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraTermino() {
        return horaTermino;
    }

    public void setHoraTermino(String horaTermino) {
        this.horaTermino = horaTermino;
    }

    public String getDiaSemana() {
        return diaSemana;
    }

    public void setDiaSemana(String diaSemana) {
        this.diaSemana = diaSemana;
    }

    public String getDataAula() {
        return dataAula;
    }

    public void setDataAula(String dataAula) {
        this.dataAula = dataAula;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    public String getProfessor() {
        return professor;
    }

    public void setProfessor(String professor) {
        this.professor = professor;
    }

    public Long getStatusTurmaId() {
        return statusTurmaId;
    }

    public void setStatusTurmaId(Long statusTurmaId) {
        this.statusTurmaId = statusTurmaId;
    }

    public String getProfessorInfo() {
        // String concatenation prints any null field as the text "null", and the result always
        // ends with a line break.
        return "Quadra: " + quadra +
                "\nSemana: " + diaSemana +
                "\nData: " + dataAula + "\n";
    }

    public boolean isDate() {
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // With strict parsing, a day of 32 or a month of 13 is rejected instead of rolling
            // over into the next month or year.
            dateFormat.setLenient(false);

            Date data = dateFormat.parse(dataAula);
            // Today's date is formatted and then parsed again to drop the time of day, so both
            // values are midnight in the default time zone and equals compares only the day.
            String hojeStr = dateFormat.format(new Date());
            Date hoje = dateFormat.parse(hojeStr);
            return data != null && data.equals(hoje);
        } catch (Exception e) {
            return false;
        }
    }
}
