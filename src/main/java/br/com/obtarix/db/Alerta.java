package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AlertaDao) and read from the server JSON through Gson keys.
 */
public class Alerta implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AlertaDao myDao = daoSession != null ? daoSession.getAlertaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Titulo")
    private String titulo;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Hora")
    private String hora;

    @Expose
    private Long dataStatusAlertaId;

    public Alerta() {
    }

    public Alerta(Long id) {
        this.id = id;
    }

    public Alerta(Long id, String titulo, String descricao, String hora, Long dataStatusAlertaId) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.hora = hora;
        this.dataStatusAlertaId = dataStatusAlertaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAlertaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Long getDataStatusAlertaId() {
        return dataStatusAlertaId;
    }

    public void setDataStatusAlertaId(Long dataStatusAlertaId) {
        this.dataStatusAlertaId = dataStatusAlertaId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected Alerta(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        titulo = in.readString();
        descricao = in.readString();
        hora = in.readString();
        if (in.readByte() == 0) {
            dataStatusAlertaId = null;
        } else {
            dataStatusAlertaId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(titulo);
        dest.writeString(descricao);
        dest.writeString(hora);
        if (dataStatusAlertaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusAlertaId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Alerta> CREATOR = new Creator<Alerta>() {
        @Override
        public Alerta createFromParcel(Parcel in) {
            return new Alerta(in);
        }

        @Override
        public Alerta[] newArray(int size) {
            return new Alerta[size];
        }
    };
}
