/*
 * Holds one subordinate as a plain record with three uses: Gson fills it from JSON keys, greenDAO
 * stores it through SubordinadoDao, and Android passes it between components as a Parcelable.
 * Field initializers take the DAO session from the application when the object is built, and
 * delete, update and refresh go through myDao. Those three throw DaoException when no session was
 * available. The static getSubordinados reads every stored row by name, while the two evaluation
 * queries match Avaliacao rows on idUsuario and a type. The parcel constructor and writeToParcel
 * must keep the same field order and byte encoding, or every later field is read out of place.
 */
package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (SubordinadoDao) and read from the server JSON through Gson keys.
 */
public class Subordinado implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient SubordinadoDao myDao = daoSession != null ? daoSession.getSubordinadoDao() : null;

    /**
     * Local primary key, used by myDao and the parcel. The evaluation queries do not match on it;
     * they use idUsuario.
     */
    @Expose
    private Long id;

    @SerializedName("IdSuperior")
    private Integer idSuperior;

    /**
     * This is the value both Avaliacao queries compare with AvaliacaoDao.Properties.IdSubordinado,
     * so a null here finds no evaluations.
     */
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Pre")
    private Boolean pre;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Cargo")
    private String cargo;

    @SerializedName("IdCargo")
    private Integer idCargo;

    @SerializedName("NivelEmpty")
    private Boolean nivelEmpty;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Terceiro")
    private Boolean terceiro;

    @SerializedName("Ferista")
    private Boolean ferista;

    @SerializedName("Color")
    private Boolean color;

    /**
     * Nullable Integer, so the parcel writes a presence byte before it, unlike the Boolean fields.
     */
    @SerializedName("CorFarol")
    private Integer corFarol;

    /**
     * Foreign key to the owning data status row; Gson never reads it because it has no serialized
     * key of its own.
     */
    @Expose
    private Long dataStatusSubordinadoId;

    /**
     * Second foreign key, to a parent status row; it travels in the parcel like the other nullable
     * Long fields.
     */
    @Expose
    private Long dataStatusJsonSubordinadoPaiId;

    /**
     * Commitments registered for this subordinate on the commitments calendar during the session
     * (compromisso.view.AgendaCompromissoActivity); not stored, sent or parcelled.
     */
    public transient List<br.com.obtarix.compromisso.model.Event> mEventRegisteredList = new java.util.ArrayList<>();

    /**
     * Like every constructor, this one still runs the field initializers, so daoSession, myDao and
     * an empty mEventRegisteredList are set.
     */
    public Subordinado() {
    }

    public Subordinado(Long id) {
        this.id = id;
    }

    /**
     * Takes every persisted column in declaration order and leaves the session fields as the
     * initializers set them.
     */
    public Subordinado(Long id, Integer idSuperior, Integer idUsuario, Boolean pre, String nome, String cargo, Integer idCargo, Boolean nivelEmpty, String imagem, String codigo, Boolean terceiro, Boolean ferista, Boolean color, Integer corFarol, Long dataStatusSubordinadoId, Long dataStatusJsonSubordinadoPaiId) {
        this.id = id;
        this.idSuperior = idSuperior;
        this.idUsuario = idUsuario;
        this.pre = pre;
        this.nome = nome;
        this.cargo = cargo;
        this.idCargo = idCargo;
        this.nivelEmpty = nivelEmpty;
        this.imagem = imagem;
        this.codigo = codigo;
        this.terceiro = terceiro;
        this.ferista = ferista;
        this.color = color;
        this.corFarol = corFarol;
        this.dataStatusSubordinadoId = dataStatusSubordinadoId;
        this.dataStatusJsonSubordinadoPaiId = dataStatusJsonSubordinadoPaiId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, so later delete, update and refresh calls throw
        // instead of reaching the database.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSubordinadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdSuperior() {
        return idSuperior;
    }

    public void setIdSuperior(Integer idSuperior) {
        this.idSuperior = idSuperior;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Boolean getPre() {
        return pre;
    }

    public void setPre(Boolean pre) {
        this.pre = pre;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public Boolean getNivelEmpty() {
        return nivelEmpty;
    }

    public void setNivelEmpty(Boolean nivelEmpty) {
        this.nivelEmpty = nivelEmpty;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Boolean getTerceiro() {
        return terceiro;
    }

    public void setTerceiro(Boolean terceiro) {
        this.terceiro = terceiro;
    }

    public Boolean getFerista() {
        return ferista;
    }

    public void setFerista(Boolean ferista) {
        this.ferista = ferista;
    }

    public Boolean getColor() {
        return color;
    }

    public void setColor(Boolean color) {
        this.color = color;
    }

    public Integer getCorFarol() {
        return corFarol;
    }

    public void setCorFarol(Integer corFarol) {
        this.corFarol = corFarol;
    }

    public Long getDataStatusSubordinadoId() {
        return dataStatusSubordinadoId;
    }

    public void setDataStatusSubordinadoId(Long dataStatusSubordinadoId) {
        this.dataStatusSubordinadoId = dataStatusSubordinadoId;
    }

    public Long getDataStatusJsonSubordinadoPaiId() {
        return dataStatusJsonSubordinadoPaiId;
    }

    public void setDataStatusJsonSubordinadoPaiId(Long dataStatusJsonSubordinadoPaiId) {
        this.dataStatusJsonSubordinadoPaiId = dataStatusJsonSubordinadoPaiId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check comes first so a detached entity fails with a DaoException rather than a
        // NullPointerException on myDao.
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

    /** Every stored subordinate of the logged user, in name order. */
    public static List<Subordinado> getSubordinados() {
        // Being static, it uses the application session rather than an instance's daoSession.
        QueryBuilder<Subordinado> queryBuilder = ObtarixApplication.getDaoSession().getSubordinadoDao().queryBuilder();
        queryBuilder.orderAsc(SubordinadoDao.Properties.Nome);
        return queryBuilder.list();
    }

    /** The evaluation of this subordinate in the area type; null when there is none, DaoException when several. */
    public Avaliacao getAvaliacao(Integer idTipoAreaFuncionalidade) {
        // Uses the instance session, which is null if the application had none when this object
        // was built; that case ends in a NullPointerException here.
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(idTipoAreaFuncionalidade));
        // Matches on idUsuario; for example, with idUsuario 42 and type 3 the result is the single
        // Avaliacao with IdTipo 3 and IdSubordinado 42.
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(idUsuario));
        // unique() returns null for no match and throws DaoException if more than one row matches.
        return queryBuilder.unique();
    }

    /** Every evaluation of this subordinate in the area type, oldest first. */
    public List<Avaliacao> getAvaliacaoSubordinado(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(idUsuario));
        // Sorting on Id puts the row with the highest id last in the list.
        queryBuilder.orderAsc(AvaliacaoDao.Properties.Id);
        return queryBuilder.list();
    }

    /** The "pre" flag; null counts as false. */
    public boolean isPre() {
        // Comparing against Boolean.TRUE avoids the NullPointerException that unboxing a null pre
        // would raise.
        return Boolean.TRUE.equals(pre);
    }

    /** The "color" flag; null counts as false. */
    public boolean isColor() {
        // Same null-tolerant check as isPre, applied to color.
        return Boolean.TRUE.equals(color);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected Subordinado(Parcel in) {
        // The presence byte must be read even when the value is null, or every following read is
        // shifted.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idSuperior = null;
        } else {
            idSuperior = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        byte tmpPre = in.readByte();
        // A byte of 0 gives null, 1 gives true, and any other value, 2 in practice, gives false.
        pre = tmpPre == 0 ? null : tmpPre == 1;
        // Strings need no presence byte because Parcel.readString itself returns null for a string
        // written as null.
        nome = in.readString();
        cargo = in.readString();
        if (in.readByte() == 0) {
            idCargo = null;
        } else {
            idCargo = in.readInt();
        }
        // Decoded with the same three-state byte rule as pre.
        byte tmpNivelEmpty = in.readByte();
        nivelEmpty = tmpNivelEmpty == 0 ? null : tmpNivelEmpty == 1;
        imagem = in.readString();
        codigo = in.readString();
        byte tmpTerceiro = in.readByte();
        terceiro = tmpTerceiro == 0 ? null : tmpTerceiro == 1;
        byte tmpFerista = in.readByte();
        ferista = tmpFerista == 0 ? null : tmpFerista == 1;
        byte tmpColor = in.readByte();
        color = tmpColor == 0 ? null : tmpColor == 1;
        // From here on, the three numeric fields use the presence-byte layout again, in the same
        // order writeToParcel writes them.
        if (in.readByte() == 0) {
            corFarol = null;
        } else {
            corFarol = in.readInt();
        }
        if (in.readByte() == 0) {
            dataStatusSubordinadoId = null;
        } else {
            dataStatusSubordinadoId = in.readLong();
        }
        if (in.readByte() == 0) {
            dataStatusJsonSubordinadoPaiId = null;
        } else {
            dataStatusJsonSubordinadoPaiId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null; otherwise it writes 1 and then the value, so a null id costs one byte
        // and a set id costs one byte plus a long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idSuperior == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSuperior);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        // Three-state encoding: null becomes 0, true 1 and false 2; the reader maps 2 back to
        // false because it is neither 0 nor 1.
        dest.writeByte((byte) (pre == null ? 0 : pre ? 1 : 2));
        dest.writeString(nome);
        dest.writeString(cargo);
        if (idCargo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCargo);
        }
        dest.writeByte((byte) (nivelEmpty == null ? 0 : nivelEmpty ? 1 : 2));
        dest.writeString(imagem);
        dest.writeString(codigo);
        // Three Boolean flags written back to back, each as its own byte, in the order the parcel
        // constructor reads them.
        dest.writeByte((byte) (terceiro == null ? 0 : terceiro ? 1 : 2));
        dest.writeByte((byte) (ferista == null ? 0 : ferista ? 1 : 2));
        dest.writeByte((byte) (color == null ? 0 : color ? 1 : 2));
        if (corFarol == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(corFarol);
        }
        // The two foreign keys go last, matching the end of the parcel constructor.
        if (dataStatusSubordinadoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusSubordinadoId);
        }
        if (dataStatusJsonSubordinadoPaiId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusJsonSubordinadoPaiId);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android reads Parcelable objects through this static field; it hands the parcel to the
     * protected constructor.
     */
    public static final Creator<Subordinado> CREATOR = new Creator<Subordinado>() {
        @Override
        public Subordinado createFromParcel(Parcel in) {
            return new Subordinado(in);
        }

        @Override
        public Subordinado[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcel to fill.
            return new Subordinado[size];
        }
    };
}
