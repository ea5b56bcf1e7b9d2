/*
 * Holds one location and check-in record that greenDAO stores and that Android can pass between
 * components inside a Parcel. A single DAO is fetched from the application's DaoSession when the
 * class loads, and every persistence method plus the four-id lookup goes through it. For
 * parcelling, the protected Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Nullable numbers carry a leading presence byte, Booleans are packed into one
 * three-state byte, and the message string comes last.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class InOut implements Parcelable {

    /**
     * Both DAO references are static, so every instance shares them, and they are set once when
     * the class is first loaded. The application's DaoSession must therefore exist before any use
     * of InOut, including unparcelling through CREATOR.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * The DAO used by insert, delete, update, refresh and getByIdInOut.
     */
    private static transient InOutDao myDao = daoSession.getInOutDao();

    private Long id;
    private Integer idTipoStatusLocalizacaoIn;
    private Integer idTipoStatusLocalizacaoOut;
    private Integer tipoLocalizacao;
    private Double latitude;
    private Double longitude;
    private Float distance;
    private Boolean isAderencia;
    private Boolean isLocation;
    private Boolean isCheckIn;
    private Boolean isCheckOut;
    private Integer idCliente;
    private Integer idUsuario;
    private Integer idSubordinado;
    private Integer idTipoAreaFuncionalidade;
    private String mensagem;

    /**
     * Leaves every field null, including id, so insert() lets greenDAO assign the key.
     */
    public InOut() {

    }

    public InOut(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field from its parameter as given. Any of them may be null, and the Parcel
     * code preserves that null.
     */
    public InOut(Long id, Integer idTipoStatusLocalizacaoIn, Integer idTipoStatusLocalizacaoOut, Integer tipoLocalizacao, Double latitude, Double longitude, Float distance, Boolean isAderencia, Boolean isLocation, Boolean isCheckIn, Boolean isCheckOut, Integer idCliente, Integer idUsuario, Integer idSubordinado, Integer idTipoAreaFuncionalidade, String mensagem) {
        this.id = id;
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
        this.tipoLocalizacao = tipoLocalizacao;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.isAderencia = isAderencia;
        this.isLocation = isLocation;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.idCliente = idCliente;
        this.idUsuario = idUsuario;
        this.idSubordinado = idSubordinado;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.mensagem = mensagem;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. For each nullable number, a byte of
     * 0 means null and no value follows, while any other byte means the value follows. Adding,
     * removing or reordering a field on only one side shifts every later read and corrupts the
     * rest of the object.
     */
    protected InOut(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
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
            tipoLocalizacao = null;
        } else {
            tipoLocalizacao = in.readInt();
        }
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readFloat();
        }
        // The Boolean byte decodes as 0 to null, 1 to true and anything else to false. For
        // example, isCheckIn set to false is written as 2, which is neither 0 nor 1, so it reads
        // back as false.
        byte tmpIsAderencia = in.readByte();
        isAderencia = tmpIsAderencia == 0 ? null : tmpIsAderencia == 1;
        byte tmpIsLocation = in.readByte();
        isLocation = tmpIsLocation == 0 ? null : tmpIsLocation == 1;
        byte tmpIsCheckIn = in.readByte();
        isCheckIn = tmpIsCheckIn == 0 ? null : tmpIsCheckIn == 1;
        byte tmpIsCheckOut = in.readByte();
        isCheckOut = tmpIsCheckOut == 0 ? null : tmpIsCheckOut == 1;
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        if (in.readByte() == 0) {
            idSubordinado = null;
        } else {
            idSubordinado = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        // The string is read last, matching its last position in writeToParcel.
        mensagem = in.readString();
    }

    /**
     * Each nullable number is written as a presence byte followed by the value only when the byte
     * is 1. For example, id 5 with latitude null writes byte 1, long 5, then byte 0 and nothing
     * for latitude. The sequence must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idTipoStatusLocalizacaoIn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoStatusLocalizacaoIn);
        }
        if (idTipoStatusLocalizacaoOut == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoStatusLocalizacaoOut);
        }
        if (tipoLocalizacao == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tipoLocalizacao);
        }
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(distance);
        }
        // Each Boolean takes one byte: 0 for null, 1 for true and 2 for false. This keeps the
        // three states apart without a separate presence byte.
        dest.writeByte((byte) (isAderencia == null ? 0 : isAderencia ? 1 : 2));
        dest.writeByte((byte) (isLocation == null ? 0 : isLocation ? 1 : 2));
        dest.writeByte((byte) (isCheckIn == null ? 0 : isCheckIn ? 1 : 2));
        dest.writeByte((byte) (isCheckOut == null ? 0 : isCheckOut ? 1 : 2));
        if (idCliente == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCliente);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        if (idSubordinado == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSubordinado);
        }
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        // The string is written without a presence byte because Parcel.writeString can carry null
        // on its own.
        dest.writeString(mensagem);
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild parcelled InOut objects. createFromParcel
     * delegates to the protected constructor, and newArray returns an array whose slots are null.
     */
    public static final Creator<InOut> CREATOR = new Creator<InOut>() {
        @Override
        public InOut createFromParcel(Parcel in) {
            return new InOut(in);
        }

        @Override
        public InOut[] newArray(int size) {
            return new InOut[size];
        }
    };

    /**
     * The getters and setters from here to setMensagem are plain field access with no checks, and
     * null is accepted everywhere. Setting id changes which row insert, update, delete and refresh
     * affect.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getTipoLocalizacao() {
        return tipoLocalizacao;
    }

    public void setTipoLocalizacao(Integer tipoLocalizacao) {
        this.tipoLocalizacao = tipoLocalizacao;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Boolean getIsAderencia() {
        return isAderencia;
    }

    public void setIsAderencia(Boolean isAderencia) {
        this.isAderencia = isAderencia;
    }

    public Boolean getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(Boolean isLocation) {
        this.isLocation = isLocation;
    }

    public Boolean getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public Boolean getIsCheckOut() {
        return isCheckOut;
    }

    public void setIsCheckOut(Boolean isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // insertOrReplace overwrites any row with the same key or adds a new one, and returns the
        // row id. greenDAO also writes that id back into this entity.
        __throwIfDetached();
        return myDao.insertOrReplace(this);

    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // Deletes by this entity's key, so id must be set for a row to be removed.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object) }.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes all columns to the row whose key equals id.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object) }.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the row matching id, replacing in-memory changes.
        myDao.refresh(this);
    }

    /**
     * Checks only the shared static DAO, so the result is the same for every instance.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Combines the four equality conditions with AND. unique() returns null when no row matches
     * and throws DaoException when more than one row does. Callers that expect at most one record
     * per combination of the four ids rely on that rule.
     */
    public static InOut getByIdInOut(Integer idTipoAreaFuncionalidade, Integer idUsuario, Integer idSubordinado, Integer idCliente) {
        return myDao.queryBuilder()
                .where(
                        InOutDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        InOutDao.Properties.IdUsuario.eq(idUsuario),
                        InOutDao.Properties.IdSubordinado.eq(idSubordinado),
                        InOutDao.Properties.IdCliente.eq(idCliente)
                ).unique();
    }
}
