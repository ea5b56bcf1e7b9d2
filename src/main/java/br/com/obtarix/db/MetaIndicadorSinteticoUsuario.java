/*
 * Represents one user's summary (name, image, colour, a compriuMeta flag) together with a lazily
 * loaded list of detail rows, and can be passed between Android components as a Parcelable. Gson
 * fills it from JSON and greenDAO stores it through MetaIndicadorSinteticoUsuarioDao. Every new
 * instance, including one rebuilt from a Parcel, is attached to the application DaoSession by the
 * field initializers. The Parcel form carries only the scalar fields, so after unparcelling the
 * detail list is queried from the database on first access. getClientes links the user to Cliente
 * rows through UsuarioCliente, using two queries.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class MetaIndicadorSinteticoUsuario implements Parcelable {

    /**
     * Transient, so neither Gson nor the Parcel form carries it; each instance fetches it again.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Must follow daoSession, since initializers run in order and this line dereferences it.
     */
    private transient MetaIndicadorSinteticoUsuarioDao myDao = daoSession.getMetaIndicadorSinteticoUsuarioDao();

    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Imagem")
    private String imagem;
    @SerializedName("Cor")
    private String cor;
    @SerializedName("CumpriuMeta")
    private Boolean compriuMeta;
    /**
     * Public and named for JSON, so Gson fills it directly. Once it is non-null, even if empty,
     * the getter returns it without querying.
     */
    @SerializedName("ListaMetaIndicadorSinteticoUsuarioDetalhadoDTO")
    public List<MetaIndicadorSinteticoUsuarioDetalhado> metaIndicadorSinteticoUsuarioDetalhadoList;
    private Long dataMetaIndicadorSinteticoUsuarioId;

    public MetaIndicadorSinteticoUsuario() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to either method must
     * be mirrored in the other, or later fields are read from the wrong bytes.
     */
    protected MetaIndicadorSinteticoUsuario(Parcel in) {
        // Each nullable number is preceded by a marker byte: 0 means null and nothing follows; any
        // other value means the number follows.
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
        // readString returns null for a string written as null, so strings need no marker byte.
        nome = in.readString();
        imagem = in.readString();
        cor = in.readString();
        byte tmpCompriuMeta = in.readByte();
        // Decodes the three-state byte: 0 is null, 1 is true, and any other value (2 when written
        // by this class) is false.
        compriuMeta = tmpCompriuMeta == 0 ? null : tmpCompriuMeta == 1;
        if (in.readByte() == 0) {
            dataMetaIndicadorSinteticoUsuarioId = null;
        } else {
            dataMetaIndicadorSinteticoUsuarioId = in.readLong();
        }
    }

    public MetaIndicadorSinteticoUsuario(Long id) {
        this.id = id;
    }

    public MetaIndicadorSinteticoUsuario(Long id, Integer idUsuario, String nome, String imagem, String cor, Boolean compriuMeta, Long dataMetaIndicadorSinteticoUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.imagem = imagem;
        this.cor = cor;
        this.compriuMeta = compriuMeta;
        this.dataMetaIndicadorSinteticoUsuarioId = dataMetaIndicadorSinteticoUsuarioId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 42 is written as byte 1 followed by long 42. A null id is written as byte 0
        // alone.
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
        dest.writeString(imagem);
        dest.writeString(cor);
        // Encodes null, true and false as 0, 1 and 2, so null survives the round trip, which a
        // plain boolean byte could not carry.
        dest.writeByte((byte) (compriuMeta == null ? 0 : compriuMeta ? 1 : 2));
        if (dataMetaIndicadorSinteticoUsuarioId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataMetaIndicadorSinteticoUsuarioId);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. newArray supplies
     * typed arrays of the requested size.
     */
    public static final Creator<MetaIndicadorSinteticoUsuario> CREATOR = new Creator<MetaIndicadorSinteticoUsuario>() {
        @Override
        public MetaIndicadorSinteticoUsuario createFromParcel(Parcel in) {
            return new MetaIndicadorSinteticoUsuario(in);
        }

        @Override
        public MetaIndicadorSinteticoUsuario[] newArray(int size) {
            return new MetaIndicadorSinteticoUsuario[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and the persistence calls below
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMetaIndicadorSinteticoUsuarioDao() : null;
    }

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

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Boolean getCompriuMeta() {
        return this.compriuMeta;
    }

    public void setCompriuMeta(Boolean compriuMeta) {
        this.compriuMeta = compriuMeta;
    }

    public Long getDataMetaIndicadorSinteticoUsuarioId() {
        return dataMetaIndicadorSinteticoUsuarioId;
    }

    public void setDataMetaIndicadorSinteticoUsuarioId(Long dataMetaIndicadorSinteticoUsuarioId) {
        this.dataMetaIndicadorSinteticoUsuarioId = dataMetaIndicadorSinteticoUsuarioId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MetaIndicadorSinteticoUsuarioDetalhado> getMetaIndicadorSinteticoUsuarioDetalhadoList() {
        // Only a null list triggers the query. A list that came from JSON, or a cached result, is
        // returned as it is.
        if (metaIndicadorSinteticoUsuarioDetalhadoList == null) {
            __throwIfDetached();
            MetaIndicadorSinteticoUsuarioDetalhadoDao targetDao = daoSession.getMetaIndicadorSinteticoUsuarioDetalhadoDao();
            // Runs outside the lock and selects detail rows by this entity's id.
            List<MetaIndicadorSinteticoUsuarioDetalhado> metaIndicadorSinteticoUsuarioDetalhadoListNew = targetDao._queryMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioDetalhadoList(id);
            synchronized (this) {
                // Rechecked under the lock. When two threads query at once, the first result
                // assigned wins, and both callers return that same list.
                if (metaIndicadorSinteticoUsuarioDetalhadoList == null) {
                    metaIndicadorSinteticoUsuarioDetalhadoList = metaIndicadorSinteticoUsuarioDetalhadoListNew;
                }
            }
        }
        return metaIndicadorSinteticoUsuarioDetalhadoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaIndicadorSinteticoUsuarioDetalhadoList() {
        // Synchronized like the getter's assignment, so the next getter call queries the database
        // again.
        metaIndicadorSinteticoUsuarioDetalhadoList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace overwrites a row with the same id instead of failing, unlike the plain
        // insert in the other entities.
        return myDao.insertOrReplace(this);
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
        // myDao becomes null only through __setDaoSession(null) or if the session returned no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Builds the client list in two steps: first it collects the idCliente of every UsuarioCliente
     * row with this idUsuario, then it loads the Cliente rows whose IdCodigo is among those ids.
     * It uses daoSession directly, without the detachment check.
     */
    public List<Cliente> getClientes() {
        List<Integer> integers = new ArrayList<>();
        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(this.getIdUsuario()));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();
        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            integers.add(usuarioCliente.getIdCliente());
        }
        QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();

        // Too many ids for a single IN clause: query them one at a time
        if (integers.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters per statement.
            // Example: 1200 ids mean 1200 single-id queries, with results appended in id-list
            // order. An id listed twice is then returned twice, while the IN path returns each
            // matching row once.
            List<Cliente> clientes = new ArrayList<Cliente>();
            for (Integer i : integers) {
                clientes.addAll(daoSession.getClienteDao().queryBuilder().where(ClienteDao.Properties.IdCodigo.eq(i)).list());
            }
            return clientes;
        } else {
            // With 999 or fewer ids, one IN query returns every matching Cliente.
            return queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(integers)).list();
        }

    }

}
