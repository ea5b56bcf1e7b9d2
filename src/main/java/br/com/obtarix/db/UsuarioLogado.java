package br.com.obtarix.db;

import android.location.Location;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.gps.model.NLocation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import org.greenrobot.greendao.query.QueryBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (UsuarioLogadoDao) and read from the server JSON through Gson keys.
 */
public class UsuarioLogado implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient UsuarioLogadoDao myDao = daoSession != null ? daoSession.getUsuarioLogadoDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IEmpty")
    private Boolean iEmpty;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("IdCargo")
    private Integer idCargo;

    @SerializedName("Cargo")
    private String cargo;

    @SerializedName("IdTipoCargo")
    private Integer idTipoCargo;

    public UsuarioLogado() {
    }

    public UsuarioLogado(Long id) {
        this.id = id;
    }

    public UsuarioLogado(Long id, Integer idUsuario, Integer idEmpresa, String nome, Boolean iEmpty, String imagem, Integer idCargo, String cargo, Integer idTipoCargo) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idEmpresa = idEmpresa;
        this.nome = nome;
        this.iEmpty = iEmpty;
        this.imagem = imagem;
        this.idCargo = idCargo;
        this.cargo = cargo;
        this.idTipoCargo = idTipoCargo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUsuarioLogadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Boolean getIEmpty() {
        return iEmpty;
    }

    public void setIEmpty(Boolean iEmpty) {
        this.iEmpty = iEmpty;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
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

    /** The logged user stored at login (the table holds one row), or null before the first login. */
    public static UsuarioLogado getUsuario() {
        List<UsuarioLogado> list = ObtarixApplication.getDaoSession().getUsuarioLogadoDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * This user's clients with their distance in meters from the given location, nearest first.
     * Without a location every distance is 0.0. Each client row is updated with its distance.
     */
    public List<Cliente> getClienteDistancia(NLocation nLocation) {
        List<Cliente> clientes = Cliente.getByIdUsuario(idUsuario);
        for (Cliente cliente : clientes) {
            double distancia = 0.0;
            if (nLocation != null && nLocation.getIsLocation()
                    && cliente.getLatitude() != null && cliente.getLongitude() != null) {
                Location location = new Location(nLocation.getClass().getName());
                location.setLatitude(nLocation.getLocation().getLatitude());
                location.setLongitude(nLocation.getLocation().getLongitude());
                Location locationCliente = new Location(cliente.getNome());
                locationCliente.setLatitude(cliente.getLatitude());
                locationCliente.setLongitude(cliente.getLongitude());
                distancia = location.distanceTo(locationCliente);
            }
            cliente.setDistancia(distancia);
            cliente.update();
        }
        Collections.sort(clientes, new Comparator<Cliente>() {
            @Override
            public int compare(Cliente lhs, Cliente rhs) {
                return Double.compare(lhs.getDistancia(), rhs.getDistancia());
            }
        });
        return clientes;
    }

    /** True when an active rule of the type exists for this user's cargo. */
    public boolean getRegraIdCargo(EnumTipoRegra enumTipoRegra) {
        QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
        queryBuilder.where(RegraDao.Properties.IdCargo.eq(idCargo));
        queryBuilder.where(RegraDao.Properties.Ativo.eq(true));
        return queryBuilder.count() > 0;
    }

    /**
     * The chat contacts (key) and groups (value) of this user. Contacts are the UsuarioChat rows
     * stored by the last contact download, without the user himself, in their given order. Groups
     * live only in Firebase and are not stored locally, so the value starts empty and the chat
     * screens fill it when the groups are read.
     */
    public KeyValuePair<List<UsuarioChat>, List<ChatGrupo>> getKeyValuePairUsuarioGrupo() {
        QueryBuilder<UsuarioChat> queryBuilder = daoSession.getUsuarioChatDao().queryBuilder();
        if (idUsuario != null) {
            queryBuilder.where(UsuarioChatDao.Properties.IdUsuario.notEq(idUsuario));
        }
        queryBuilder.orderAsc(UsuarioChatDao.Properties.Ordem);
        return new KeyValuePair<List<UsuarioChat>, List<ChatGrupo>>(queryBuilder.list(), new ArrayList<ChatGrupo>());
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected UsuarioLogado(Parcel in) {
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
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        nome = in.readString();
        byte tmpIEmpty = in.readByte();
        iEmpty = tmpIEmpty == 0 ? null : tmpIEmpty == 1;
        imagem = in.readString();
        if (in.readByte() == 0) {
            idCargo = null;
        } else {
            idCargo = in.readInt();
        }
        cargo = in.readString();
        if (in.readByte() == 0) {
            idTipoCargo = null;
        } else {
            idTipoCargo = in.readInt();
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
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        if (idEmpresa == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idEmpresa);
        }
        dest.writeString(nome);
        dest.writeByte((byte) (iEmpty == null ? 0 : iEmpty ? 1 : 2));
        dest.writeString(imagem);
        if (idCargo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCargo);
        }
        dest.writeString(cargo);
        if (idTipoCargo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoCargo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsuarioLogado> CREATOR = new Creator<UsuarioLogado>() {
        @Override
        public UsuarioLogado createFromParcel(Parcel in) {
            return new UsuarioLogado(in);
        }

        @Override
        public UsuarioLogado[] newArray(int size) {
            return new UsuarioLogado[size];
        }
    };
}
