/*
 * Carries one record as an Android Parcelable whose fields Gson fills from capitalised JSON keys,
 * and which can save itself through a greenDAO DAO. Each instance fetches the application's
 * DaoSession and its CursoDao in field initialisers, and so does each copy rebuilt from a Parcel.
 * That lets insert, delete, update and refresh run with no separate attach step. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order with the same null-marker
 * bytes, and CREATOR links that constructor into Android's unparcelling.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class Curso implements Parcelable {

    /**
     * Marked transient so Gson neither reads nor writes it. It is also left out of the Parcel, and
     * this initialiser sets it again whenever an instance is created, including through the Parcel
     * constructor.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient CursoDao myDao = daoSession.getCursoDao();

    /**
     * Kept apart from idCodigo, which receives the JSON "Id" value; this field carries no JSON
     * name annotation.
     */
    private Long id;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("DataInicio")
    private String dataInicio;

    @SerializedName("DataFim")
    private String dataFim;

    @SerializedName("PorcentagemRealizado")
    private Double porcetagemRealizado;

    @SerializedName("EtapasRealizadas")
    private Integer etapasRealizadas;

    @SerializedName("TotalEtapas")
    private Integer totalEtapas;

    private Long statusCursoId;

    /**
     * Gson can build instances through this no-arg constructor before filling the annotated
     * fields; the DAO fields are still set by their initialisers.
     */
    public Curso() {
    }

    public Curso(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored field in one call. The DAO fields are not parameters and still come from
     * the initialisers.
     */
    public Curso(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String nome, String descricao, String dataInicio, String dataFim, Double porcetagemRealizado, Integer etapasRealizadas, Integer totalEtapas, Long statusCursoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.nome = nome;
        this.descricao = descricao;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        this.porcetagemRealizado = porcetagemRealizado;
        this.etapasRealizadas = etapasRealizadas;
        this.totalEtapas = totalEtapas;
        this.statusCursoId = statusCursoId;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public Double getPorcetagemRealizado() {
        return porcetagemRealizado;
    }

    public void setPorcetagemRealizado(Double porcetagemRealizado) {
        this.porcetagemRealizado = porcetagemRealizado;
    }

    public Integer getEtapasRealizadas() {
        return etapasRealizadas;
    }

    public void setEtapasRealizadas(Integer etapasRealizadas) {
        this.etapasRealizadas = etapasRealizadas;
    }

    public Integer getTotalEtapas() {
        return totalEtapas;
    }

    public void setTotalEtapas(Integer totalEtapas) {
        this.totalEtapas = totalEtapas;
    }

    public Long getStatusCursoId() {
        return statusCursoId;
    }

    public void setStatusCursoId(Long statusCursoId) {
        this.statusCursoId = statusCursoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace overwrites a row with the same key instead of failing, and returns that
        // row's id.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guards every DAO call, so a null myDao raises a DaoException with a clear message instead of
     * a NullPointerException at the call site.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boxed number is preceded
     * by a byte: 0 means null and nothing follows, any other value means the number follows.
     * Changing one side without the other shifts every later field.
     */
    protected Curso(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        byte tmpAtivo = in.readByte();
        // Decodes a three-state byte: 0 gives null, 1 gives true and any other value gives false.
        // writeToParcel writes 2 for false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        // Strings need no marker byte because Parcel.writeString and readString carry null on
        // their own.
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        nome = in.readString();
        descricao = in.readString();
        dataInicio = in.readString();
        dataFim = in.readString();
        // The percentage travels as a double, so a fractional value such as 37.5 comes back
        // unchanged.
        if (in.readByte() == 0) {
            porcetagemRealizado = null;
        } else {
            porcetagemRealizado = in.readDouble();
        }
        if (in.readByte() == 0) {
            etapasRealizadas = null;
        } else {
            etapasRealizadas = in.readInt();
        }
        if (in.readByte() == 0) {
            totalEtapas = null;
        } else {
            totalEtapas = in.readInt();
        }
        if (in.readByte() == 0) {
            statusCursoId = null;
        } else {
            statusCursoId = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte comes before the value. For example, id 42 is written as byte 1 then long
        // 42, while a null id is just a single byte 0.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        // Encodes ativo as 0 for null, 1 for true and 2 for false, which the Parcel constructor
        // maps back.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        if (idCodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCodigo);
        }
        dest.writeString(nome);
        dest.writeString(descricao);
        dest.writeString(dataInicio);
        dest.writeString(dataFim);
        if (porcetagemRealizado == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(porcetagemRealizado);
        }
        if (etapasRealizadas == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(etapasRealizadas);
        }
        if (totalEtapas == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalEtapas);
        }
        if (statusCursoId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(statusCursoId);
        }
    }

    /**
     * Android looks up this static field to rebuild Curso objects from a Parcel. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<Curso> CREATOR = new Creator<Curso>() {
        @Override
        public Curso createFromParcel(Parcel in) {
            // Each unparcelled copy gets its DAO from the field initialisers, so insert or update
            // can be called on it directly.
            return new Curso(in);
        }

        @Override
        public Curso[] newArray(int size) {
            return new Curso[size];
        }
    };
}
