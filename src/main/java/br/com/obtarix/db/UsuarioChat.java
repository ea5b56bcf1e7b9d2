/*
 * Holds one user record for the chat screens: Gson fills the fields named by @SerializedName,
 * greenDAO stores it through myDao, and Android passes it between components as a Parcelable. Each
 * instance fetches the application's DaoSession in its field initializers, so insert, update,
 * refresh and delete go straight to UsuarioChatDao. The notification helpers query NotificacaoDao
 * rows whose IdUsuario matches this user's idUsuario. Identity for equals and hashCode is
 * idUsuario alone, not the database id.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;

public class UsuarioChat implements Parcelable
{
    /**
     * Field initializers run before every constructor body, including the Parcel one, so the
     * application's DaoSession must exist before any instance is created; if it is null, the next
     * initializer throws NullPointerException. Being transient, these fields are skipped by Gson.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient UsuarioChatDao myDao = daoSession.getUsuarioChatDao();

    /**
     * Required by Parcelable; rebuilds an instance through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UsuarioChat> CREATOR = new Creator<UsuarioChat>()
    {
        public UsuarioChat createFromParcel(final Parcel source) {
            return new UsuarioChat(source);
        }

        public UsuarioChat[] newArray(final int size) {
            return new UsuarioChat[size];
        }
    };


    private Long id;

    @SerializedName("NomeSuperior")
    private String nomeSuperior;

    @SerializedName("IdSuperior")
    private Integer idSuperior;


    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("NomeUsuario")
    private String nomeUsuario;

    @SerializedName("CargoUsuario")
    private String cargoUsuario;

    @SerializedName("IdCargoUsuario")
    private Integer idCargoUsuario;

    @SerializedName("Ordem")
    private Integer ordem;

    @SerializedName("ImagemUsuario")
    private String imagemUsuario;

    @SerializedName("FilialUsuario")
    private String filialUsuario;

    @SerializedName("IdFilialUsuario")
    private Integer idFilialUsuario;

    @Expose
    private Long dataStatusUsuarioChatId;

    public UsuarioChat()
    {

    }

    protected UsuarioChat(final Parcel in) {
        // Reads must follow writeToParcel field for field. Each nullable number has a marker byte,
        // 0 for null, and the value follows only when the marker is 1. Example: id 7 is written as
        // byte 1 and then long 7, and is read back here as 7; a null id is a lone byte 0.
        this.id = in.readByte() == 0x00 ? null : in.readLong();
        // Strings carry no marker byte because Parcel's writeString and readString handle null
        // themselves.
        this.nomeSuperior = in.readString();
        this.idSuperior = in.readByte() == 0x00 ? null : in.readInt();
        this.idUsuario = in.readByte() == 0x00 ? null : in.readInt();
        this.codigo = in.readString();
        this.nomeUsuario = in.readString();
        this.cargoUsuario = in.readString();
        this.idCargoUsuario = in.readByte() == 0x00 ? null : in.readInt();
        this.ordem = in.readByte() == 0x00 ? null : in.readInt();
        this.imagemUsuario = in.readString();
        this.filialUsuario = in.readString();
        this.idFilialUsuario = in.readByte() == 0x00 ? null : in.readInt();
        this.dataStatusUsuarioChatId = in.readByte() == 0x00 ? null : in.readLong();
    }

    public UsuarioChat(final Long id) {
        this.id = id;
    }

    public UsuarioChat(final Long id, final String nomeSuperior, final Integer idSuperior, final Integer idUsuario, final String codigo, final String nomeUsuario, final String cargoUsuario, final Integer idCargoUsuario, final Integer ordem, final String imagemUsuario, final String filialUsuario, final Integer idFilialUsuario, final Long dataStatusUsuarioChatId) {
        this.id = id;
        this.nomeSuperior = nomeSuperior;
        this.idSuperior = idSuperior;
        this.idUsuario = idUsuario;
        this.codigo = codigo;
        this.nomeUsuario = nomeUsuario;
        this.cargoUsuario = cargoUsuario;
        this.idCargoUsuario = idCargoUsuario;
        this.ordem = ordem;
        this.imagemUsuario = imagemUsuario;
        this.filialUsuario = filialUsuario;
        this.idFilialUsuario = idFilialUsuario;
        this.dataStatusUsuarioChatId = dataStatusUsuarioChatId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final UsuarioChat that = (UsuarioChat) o;
        // Instances with the same idUsuario are equal even if their database ids differ, and two
        // with null idUsuario are equal too. hashCode uses the same single field, so hash-based
        // collections stay consistent.
        return Objects.equals(getIdUsuario(), that.getIdUsuario());
    }

    @Override
    public int hashCode() {

        return Objects.hashCode(getIdUsuario());
    }

    @Override
    public String toString() {
        // Example: idUsuario 12 with a null name gives "Id - 12 Nome - null".
        return "Id - " + getIdUsuario() + " Nome - " + getNomeUsuario();
    }

    public Long getId() {
        return id;
    }


    public void setId(final Long id) {
        this.id = id;
    }


    public String getNomeSuperior() {
        return nomeSuperior;
    }


    public void setNomeSuperior(final String nomeSuperior) {
        this.nomeSuperior = nomeSuperior;
    }


    public Integer getIdSuperior() {
        return idSuperior;
    }


    public void setIdSuperior(final Integer idSuperior) {
        this.idSuperior = idSuperior;
    }


    public Integer getIdUsuario() {
        return idUsuario;
    }


    public void setIdUsuario(final Integer idUsuario) {
        this.idUsuario = idUsuario;
    }


    public String getCodigo() {
        return codigo;
    }


    public void setCodigo(final String codigo) {
        this.codigo = codigo;
    }


    public String getNomeUsuario() {
        return nomeUsuario;
    }


    public void setNomeUsuario(final String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }


    public String getCargoUsuario() {
        return cargoUsuario;
    }


    public void setCargoUsuario(final String cargoUsuario) {
        this.cargoUsuario = cargoUsuario;
    }


    public Integer getIdCargoUsuario() {
        return idCargoUsuario;
    }


    public void setIdCargoUsuario(final Integer idCargoUsuario) {
        this.idCargoUsuario = idCargoUsuario;
    }


    public Integer getOrdem() {
        return ordem;
    }


    public void setOrdem(final Integer ordem) {
        this.ordem = ordem;
    }


    public String getImagemUsuario() {
        return imagemUsuario;
    }


    public void setImagemUsuario(final String imagemUsuario) {
        this.imagemUsuario = imagemUsuario;
    }


    public String getFilialUsuario() {
        return filialUsuario;
    }


    public void setFilialUsuario(final String filialUsuario) {
        this.filialUsuario = filialUsuario;
    }


    public Integer getIdFilialUsuario() {
        return idFilialUsuario;
    }


    public void setIdFilialUsuario(final Integer idFilialUsuario) {
        this.idFilialUsuario = idFilialUsuario;
    }


    public Long getDataStatusUsuarioChatId() {
        return dataStatusUsuarioChatId;
    }


    public void setDataStatusUsuarioChatId(final Long dataStatusUsuarioChatId) {
        this.dataStatusUsuarioChatId = dataStatusUsuarioChatId;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order and marker bytes must mirror the Parcel constructor exactly; a field added to only
        // one of the two shifts every later read.
        dest.writeByte((byte) (id == null ? 0 : 1));
        if (id != null) {
            dest.writeLong(id);
        }
        dest.writeString(nomeSuperior);
        dest.writeByte((byte) (idSuperior == null ? 0 : 1));
        if (idSuperior != null) {
            dest.writeInt(idSuperior);
        }
        dest.writeByte((byte) (idUsuario == null ? 0 : 1));
        if (idUsuario != null) {
            dest.writeInt(idUsuario);
        }
        dest.writeString(codigo);
        dest.writeString(nomeUsuario);
        dest.writeString(cargoUsuario);
        dest.writeByte((byte) (idCargoUsuario == null ? 0 : 1));
        if (idCargoUsuario != null) {
            dest.writeInt(idCargoUsuario);
        }
        dest.writeByte((byte) (ordem == null ? 0 : 1));
        if (ordem != null) {
            dest.writeInt(ordem);
        }
        dest.writeString(imagemUsuario);
        dest.writeString(filialUsuario);
        dest.writeByte((byte) (idFilialUsuario == null ? 0 : 1));
        if (idFilialUsuario != null) {
            dest.writeInt(idFilialUsuario);
        }
        dest.writeByte((byte) (dataStatusUsuarioChatId == null ? 0 : 1));
        if (dataStatusUsuarioChatId != null) {
            dest.writeLong(dataStatusUsuarioChatId);
        }
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * <p>
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     * </p>
     */
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
    }

    /**
     * @throws DaoException if the entity is detached from DAO context
     */
    private void __throwIfDetached() {
        // myDao is assigned in a field initializer, so this fails only when the session returned a
        // null DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Summarizes this user's notifications: the number of unread ones and the date of the last unread one.
     * Returns null if the user has no notifications.
     */
    public Notificacao getNotificacao() {

        Notificacao notify = null;
        int readCount = 0;
        String data = "";

        // Fetches every notification of this user by IdUsuario; with no orderBy, rows come back in
        // whatever order the database returns them.
        final List<Notificacao> notificacaos = daoSession
                .getNotificacaoDao()
                .queryBuilder()
                .where(NotificacaoDao.Properties.IdUsuario.eq(getIdUsuario()))
                .list();

        // An empty result leaves notify null, so a user with no notifications can be told apart
        // from one with nothing unread.
        if (!notificacaos.isEmpty()) {

            for (final Notificacao notificacao : notificacaos) {
                // Counts unread rows and keeps overwriting data, so data ends as the date of the
                // last unread row in list order. Example: three rows with the second and third
                // unread give a count of 2 and the third row's date; if all are read, the count is
                // 0 and data stays empty.
                if (!notificacao.getIsRead()) {
                    readCount++;
                    data = notificacao.getData();
                }
            }

            // A new Notificacao serves only to carry the count and date and is not inserted here.
            notify = new Notificacao();
            notify.setData(data);
            notify.setQuantidade(readCount);

        }

        return notify;
    }

    public void notificacaoRead() {

        // Same per-user query as getNotificacao.
        final List<Notificacao> notificacaos = daoSession
                .getNotificacaoDao()
                .queryBuilder()
                .where(NotificacaoDao.Properties.IdUsuario.eq(getIdUsuario()))
                .list();

        if (!notificacaos.isEmpty()) {

            for (final Notificacao notificacao : notificacaos) {
                // Each row is written back by update, and refresh then reloads it so the in-memory
                // object matches the stored row.
                notificacao.setIsRead(true);
                notificacao.update();
                notificacao.refresh();
            }
        }

    }
}
