/*
 * RotaUsuario is a greenDAO-style entity for a user's route, filled from server JSON through
 * @SerializedName and passed between Android components as a Parcelable. Each constructor, the
 * Parcel one included, obtains the application DaoSession through the field initializers, so
 * delete, update and refresh work straight away, and the RotaCliente list is loaded lazily by
 * local id. The Parcel constructor and writeToParcel must mirror each other field by field.
 * Neither the client list nor the session is parcelled, so an unparcelled copy reloads its clients
 * from the database. getRotaClienteNotSelected filters that list by asking each client about this
 * route.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class RotaUsuario implements Parcelable{

    /**
     * Local primary key; getRotaClienteList uses it to query the child rows.
     */
    private Long id;

    @SerializedName("Rota")
    private String rota;

    @SerializedName("TipoRota")
    private String tipoRota;

    @SerializedName("StatusRota")
    private String statusRota;

    /**
     * The JSON key "CorAtivo" lands in this field, which the getter and setter expose as cor.
     */
    @SerializedName("CorAtivo")
    private String cor;

    @SerializedName("DataRota")
    private String dataRota;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    /**
     * Server-side "Id", kept apart from the local key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("IdTipoRota")
    private Integer idTipoRota;

    /**
     * Set directly when JSON contains "ListaRotaCliente". Otherwise it is loaded on first access
     * and stays cached until resetRotaClienteList.
     */
    @SerializedName("ListaRotaCliente")
    public List<RotaCliente> rotaClienteList;

    @Expose
    private Long dataStatusRotaUsuarioId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RotaUsuarioDao myDao = daoSession.getRotaUsuarioDao();


    /**
     * Row constructor. It does not touch rotaClienteList, which stays null until the lazy getter
     * fills it.
     */
    public RotaUsuario(Long id,
            String rota,
            String tipoRota,
            String statusRota,
            String cor,
            String dataRota,
            Integer idUsuario,
            Integer idCodigo,
            Boolean ativo,
            Integer idTipoRota,
            Long dataStatusRotaUsuarioId) {
        this.id = id;
        this.rota = rota;
        this.tipoRota = tipoRota;
        this.statusRota = statusRota;
        this.cor = cor;
        this.dataRota = dataRota;
        this.idUsuario = idUsuario;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idTipoRota = idTipoRota;
        this.dataStatusRotaUsuarioId = dataStatusRotaUsuarioId;
    }

    public RotaUsuario() {
    }


    public RotaUsuario(Long id) {
        this.id = id;
    }


    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity; the active-record calls then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRotaUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRota() {
        return rota;
    }

    public void setRota(String rota) {
        this.rota = rota;
    }

    public String getTipoRota() {
        return tipoRota;
    }

    public void setTipoRota(String tipoRota) {
        this.tipoRota = tipoRota;
    }

    public String getStatusRota() {
        return statusRota;
    }

    public void setStatusRota(String statusRota) {
        this.statusRota = statusRota;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getDataRota() {
        return dataRota;
    }

    public void setDataRota(String dataRota) {
        this.dataRota = dataRota;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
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

    public Integer getIdTipoRota() {
        return idTipoRota;
    }

    public void setIdTipoRota(Integer idTipoRota) {
        this.idTipoRota = idTipoRota;
    }

    public Long getDataStatusRotaUsuarioId() {
        return dataStatusRotaUsuarioId;
    }

    public void setDataStatusRotaUsuarioId(Long data_status_rota_usuario_id) {
        this.dataStatusRotaUsuarioId = data_status_rota_usuario_id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RotaCliente> getRotaClienteList() {
        // Same double-checked pattern as the other entities: the query runs unlocked and the first
        // stored result wins, so every caller sees one shared list.
        if (rotaClienteList == null) {
            __throwIfDetached();
            RotaClienteDao targetDao = daoSession.getRotaClienteDao();
            List<RotaCliente> rotaClienteListNew = targetDao
                    ._queryRotasUsuario_RotaClienteList(id);
            synchronized (this) {
                if (rotaClienteList == null) {
                    rotaClienteList = rotaClienteListNew;
                }
            }
        }
        return rotaClienteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRotaClienteList() {
        // Forces a fresh query on the next getRotaClienteList call.
        rotaClienteList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete(){
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // This guard makes delete, update and refresh fail with DaoException, instead of touching
        // the DAO, when the entity is detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each nullable number is preceded by a
     * presence byte (0 means null, 1 means a value follows), so reordering one side shifts every
     * later field.
     */
    protected RotaUsuario(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        rota = in.readString();
        tipoRota = in.readString();
        statusRota = in.readString();
        cor = in.readString();
        dataRota = in.readString();
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        // ativo uses a three-state byte: 0 reads back as null, 1 as true, and anything else as
        // false. For example, false is written as 2, and 2 == 1 is false.
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0) {
            idTipoRota = null;
        } else {
            idTipoRota = in.readInt();
        }
        if (in.readByte() == 0) {
            dataStatusRotaUsuarioId = null;
        } else {
            dataStatusRotaUsuarioId = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte is written before the value so that null survives the round trip.
        // Strings below need no flag, because Parcel.writeString accepts null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(rota);
        dest.writeString(tipoRota);
        dest.writeString(statusRota);
        dest.writeString(cor);
        dest.writeString(dataRota);
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        // Nested ternary mapping null to 0, true to 1 and false to 2, matching the reader.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        if (idTipoRota == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoRota);
        }
        // Last field written. rotaClienteList and the session are deliberately absent from the
        // parcel.
        if (dataStatusRotaUsuarioId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusRotaUsuarioId);
        }
    }

    /**
     * Parcelable requires this factory. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<RotaUsuario> CREATOR = new Creator<RotaUsuario>() {
        @Override
        public RotaUsuario createFromParcel(Parcel in) {
            return new RotaUsuario(in);
        }

        @Override
        public RotaUsuario[] newArray(int size) {
            return new RotaUsuario[size];
        }
    };

    /**
     * Returns this instance, passed to the per-client checks below as the route being asked about.
     */
    public RotaUsuario getRotaUsuario() {
        return this;
    }

    /**
     * Builds a new list of the clients for which both getRotaJustificativa and getIsRotaResposta
     * return true for this route. It triggers the lazy load, so a detached entity with no list yet
     * throws DaoException. Both results must be non-null, because && unboxes them.
     */
    public List<RotaCliente> getRotaClienteNotSelected() {
        List<RotaCliente> aux = new ArrayList<>();

        for (RotaCliente rotaCliente : getRotaClienteList()) {
            Boolean isRotaJustificativa = rotaCliente.getRotaJustificativa(getRotaUsuario());
            Boolean isRotaResposta = rotaCliente.getIsRotaResposta(getRotaUsuario());
            if (isRotaJustificativa && isRotaResposta) {
                aux.add(rotaCliente);
            }
        }

        // Returns a new list, empty rather than null when no client passes both checks.
        return aux;
    }
}
