package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (VersaoAppDao) and read from the server JSON through Gson keys.
 */
public class VersaoApp implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient VersaoAppDao myDao = daoSession != null ? daoSession.getVersaoAppDao() : null;

    @Expose
    private Long id;

    @SerializedName("Numero")
    private Integer numero;

    @SerializedName("Url")
    private String url;

    @SerializedName("Nome")
    private String nome;

    public VersaoApp() {
    }

    public VersaoApp(Long id) {
        this.id = id;
    }

    public VersaoApp(Long id, Integer numero, String url, String nome) {
        this.id = id;
        this.numero = numero;
        this.url = url;
        this.nome = nome;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVersaoAppDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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
    protected VersaoApp(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            numero = null;
        } else {
            numero = in.readInt();
        }
        url = in.readString();
        nome = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (numero == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numero);
        }
        dest.writeString(url);
        dest.writeString(nome);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersaoApp> CREATOR = new Creator<VersaoApp>() {
        @Override
        public VersaoApp createFromParcel(Parcel in) {
            return new VersaoApp(in);
        }

        @Override
        public VersaoApp[] newArray(int size) {
            return new VersaoApp[size];
        }
    };
}
