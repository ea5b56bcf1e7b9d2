/*
 * Holds one facility record whose name, code and active flag Gson maps from JSON keys. The class
 * passes between Android components as a Parcelable, in the same marker-byte format as the other
 * records. Every instance takes the application's DAO session when it is created. getServicos uses
 * that session to query Controlador rows by area type and by this record's code.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LocalFacilities implements Parcelable {

    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    private Long dataLocalFacilitiesId;

    /**
     * Runs for every constructor, including the Parcel one. ObtarixApplication.getDaoSession() must
     * therefore return a session before any instance is created. If it returns null, the next
     * initializer throws. The field is transient, so Gson and the Parcel code both ignore it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Java runs field initialisers top to bottom, so daoSession is already assigned here; moving
     * this line above it would call getLocalFacilitiesDao on null.
     */
    private transient LocalFacilitiesDao myDao = daoSession.getLocalFacilitiesDao();

    public LocalFacilities() {
    }

    /**
     * Reads values in the order writeToParcel writes them: id, nome, idCodigo, ativo,
     * dataLocalFacilitiesId. A 0 marker byte means null with no value following.
     */
    protected LocalFacilities(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        nome = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        // Three-state decoding: 0 gives null, 1 gives true, and the 2 that writeToParcel uses for
        // false gives false.
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0) {
            dataLocalFacilitiesId = null;
        } else {
            dataLocalFacilitiesId = in.readLong();
        }
    }

    public LocalFacilities(Long id) {
        this.id = id;
    }

    /**
     * Copies the arguments as given; the DAO fields are still filled by their initialisers first.
     */
    public LocalFacilities(Long id, String nome, Integer idCodigo, Boolean ativo,
            Long dataLocalFacilitiesId) {
        this.id = id;
        this.nome = nome;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataLocalFacilitiesId = dataLocalFacilitiesId;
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

    public Long getDataLocalFacilitiesId() {
        return dataLocalFacilitiesId;
    }

    public void setDataLocalFacilitiesId(Long dataLocalFacilitiesId) {
        this.dataLocalFacilitiesId = dataLocalFacilitiesId;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, so
     * it also needs a live DAO session.
     */
    public static final Creator<LocalFacilities> CREATOR = new Creator<LocalFacilities>() {
        @Override
        public LocalFacilities createFromParcel(Parcel in) {
            return new LocalFacilities(in);
        }

        @Override
        public LocalFacilities[] newArray(int size) {
            return new LocalFacilities[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(nome);
        if (idCodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCodigo);
        }
        // Writes 0 for null, 1 for true and 2 for false, matching the read at the constructor.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        if (dataLocalFacilitiesId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(dataLocalFacilitiesId);
        }
    }

    /**
     * Adds two where conditions, which greenDAO's QueryBuilder joins with AND, and returns every
     * matching row, or an empty list when none match. Codigo is compared with the text form of
     * idCodigo: for example, idCodigo 12 matches only rows whose Codigo is "12". idCodigo must be
     * set, since toString on null throws NullPointerException.
     */
    public List<Controlador> getServicos(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
        queryBuilder.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(ControladorDao.Properties.Codigo.eq(getIdCodigo().toString()));
        return queryBuilder.list();
    }
}
