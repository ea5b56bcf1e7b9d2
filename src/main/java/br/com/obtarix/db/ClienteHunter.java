/*
 * Models a client registered in the hunter flow, filled by Gson from server JSON, stored through
 * ClienteHunterDao, and passed between Android components as a Parcelable. Three to-many lists
 * (ContatoHunter, EnderecoHunter and ReferenciaComercialHunter) load lazily from their DAOs by
 * this entity's id the first time their getters see null, and the reset methods clear them so the
 * next get queries again. deleteAll uses those getters to remove the children, each group in its
 * own transaction, before deleting the client itself. Only the scalar fields travel through the
 * Parcel; the lists and DAO references are rebuilt on the receiving side.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteHunterDao) and read from the server JSON through Gson keys.
 */
public class ClienteHunter implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteHunterDao myDao = daoSession != null ? daoSession.getClienteHunterDao() : null;

    /**
     * Local key; the three list getters query their children by it, and getClienteProspeccaoHunter
     * matches on it.
     */
    @Expose
    private Long id;

    @Expose
    @SerializedName("Status")
    private Integer status;

    /**
     * The field cNPJ is reached through getCNPJ and setCNPJ, and its JSON key is the upper-case
     * CNPJ.
     */
    @Expose
    @SerializedName("CNPJ")
    private String cNPJ;

    @Expose
    @SerializedName("Nome")
    private String nome;

    @Expose
    @SerializedName("RazaoSocial")
    private String razaoSocial;

    @Expose
    @SerializedName("InscricaoEstadual")
    private String inscricaoEstadual;

    /**
     * The key string must match the server's spelling exactly; renaming the Java field alone
     * leaves the mapping intact.
     */
    @Expose
    @SerializedName("Reponsavel")
    private String reponsavel;

    @Expose
    @SerializedName("Segmento")
    private String segmento;

    @Expose
    @SerializedName("Tipologia")
    private String tipologia;

    @Expose
    @SerializedName("IdTipoRegime")
    private Integer idTipoRegime;

    @Expose
    @SerializedName("InscricaoMunicipal")
    private String inscricaoMunicipal;

    /**
     * Boxed Boolean with three states, null, true and false, which the Parcel code encodes as 0, 1
     * and 2.
     */
    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    @SerializedName("Codigo")
    private String codigo;

    @Expose
    @SerializedName("Concorrente")
    private String concorrente;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
    @SerializedName("IdHunter")
    private Integer idHunter;

    @Expose
    @SerializedName("IdTipoCliente")
    private Integer idTipoCliente;

    /**
     * Public and Gson-mapped, so a deserialized object may arrive with this list already filled;
     * the getter then returns it without any database query.
     */
    @Expose
    @SerializedName("ContatoHunterList")
    public List<ContatoHunter> contatoHunterList;

    @Expose
    @SerializedName("EnderecoHunterList")
    public List<EnderecoHunter> enderecoHunterList;

    @Expose
    @SerializedName("ReferenciaComercialHunterList")
    public List<ReferenciaComercialHunter> referenciaComercialHunterList;

    public ClienteHunter() {
    }

    public ClienteHunter(Long id) {
        this.id = id;
    }

    /**
     * Takes the scalar columns only; the three lists are left null and load on first get.
     */
    public ClienteHunter(Long id, Integer status, String cNPJ, String nome, String razaoSocial, String inscricaoEstadual, String reponsavel, String segmento, String tipologia, Integer idTipoRegime, String inscricaoMunicipal, Boolean ativo, String codigo, String concorrente, Integer idEmpresa, Integer idHunter, Integer idTipoCliente) {
        this.id = id;
        this.status = status;
        this.cNPJ = cNPJ;
        this.nome = nome;
        this.razaoSocial = razaoSocial;
        this.inscricaoEstadual = inscricaoEstadual;
        this.reponsavel = reponsavel;
        this.segmento = segmento;
        this.tipologia = tipologia;
        this.idTipoRegime = idTipoRegime;
        this.inscricaoMunicipal = inscricaoMunicipal;
        this.ativo = ativo;
        this.codigo = codigo;
        this.concorrente = concorrente;
        this.idEmpresa = idEmpresa;
        this.idHunter = idHunter;
        this.idTipoCliente = idTipoCliente;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Re-derives myDao from the given session; lists already loaded are kept as they are.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteHunterDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCNPJ() {
        return cNPJ;
    }

    public void setCNPJ(String cNPJ) {
        this.cNPJ = cNPJ;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    public String getReponsavel() {
        return reponsavel;
    }

    public void setReponsavel(String reponsavel) {
        this.reponsavel = reponsavel;
    }

    public String getSegmento() {
        return segmento;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public Integer getIdTipoRegime() {
        return idTipoRegime;
    }

    public void setIdTipoRegime(Integer idTipoRegime) {
        this.idTipoRegime = idTipoRegime;
    }

    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    public void setInscricaoMunicipal(String inscricaoMunicipal) {
        this.inscricaoMunicipal = inscricaoMunicipal;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getConcorrente() {
        return concorrente;
    }

    public void setConcorrente(String concorrente) {
        this.concorrente = concorrente;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdHunter() {
        return idHunter;
    }

    public void setIdHunter(Integer idHunter) {
        this.idHunter = idHunter;
    }

    public Integer getIdTipoCliente() {
        return idTipoCliente;
    }

    public void setIdTipoCliente(Integer idTipoCliente) {
        this.idTipoCliente = idTipoCliente;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ContatoHunter> getContatoHunterList() {
        // Double-checked load: the query runs outside the lock, so two threads may both query, but
        // only the first result is stored and both then return it.
        if (contatoHunterList == null) {
            // Needs an attached entity even though the query goes through daoSession, not myDao.
            __throwIfDetached();
            ContatoHunterDao targetDao = daoSession.getContatoHunterDao();
            List<ContatoHunter> contatoHunterListNew = targetDao._queryClienteHunter_ContatoHunterList(id);
            synchronized (this) {
                if (contatoHunterList == null) {
                    contatoHunterList = contatoHunterListNew;
                }
            }
        }
        // Returns the shared cached list; callers mutating it affect every later get until
        // resetContatoHunterList.
        return contatoHunterList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContatoHunterList() {
        // synchronized so the clear cannot interleave with the store inside the getter's lock.
        contatoHunterList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EnderecoHunter> getEnderecoHunterList() {
        // Same lazy pattern as getContatoHunterList, keyed by id.
        if (enderecoHunterList == null) {
            __throwIfDetached();
            EnderecoHunterDao targetDao = daoSession.getEnderecoHunterDao();
            List<EnderecoHunter> enderecoHunterListNew = targetDao._queryClienteHunter_EnderecoHunterList(id);
            synchronized (this) {
                if (enderecoHunterList == null) {
                    enderecoHunterList = enderecoHunterListNew;
                }
            }
        }
        return enderecoHunterList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEnderecoHunterList() {
        enderecoHunterList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ReferenciaComercialHunter> getReferenciaComercialHunterList() {
        // Same lazy pattern; the first thread to enter the lock with the field still null decides
        // which list is kept.
        if (referenciaComercialHunterList == null) {
            __throwIfDetached();
            ReferenciaComercialHunterDao targetDao = daoSession.getReferenciaComercialHunterDao();
            List<ReferenciaComercialHunter> referenciaComercialHunterListNew = targetDao._queryClienteHunter_ReferenciaComercialHunterList(id);
            synchronized (this) {
                if (referenciaComercialHunterList == null) {
                    referenciaComercialHunterList = referenciaComercialHunterListNew;
                }
            }
        }
        return referenciaComercialHunterList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReferenciaComercialHunterList() {
        referenciaComercialHunterList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Calls delete on myDao for this entity only; deleteAll also removes the three child
        // lists.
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

    /**
     * Checks only myDao; methods that reach daoSession directly rely on it being set along with
     * myDao, which the field initializers and __setDaoSession both do.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** The prospection stored for this local client (matched on its local id), or null. */
    public ClienteProspeccaoHunter getClienteProspeccaoHunter() {
        // A client without a local key cannot match, so the lookup is skipped.
        if (id == null) {
            return null;
        }
        // Uses daoSession without __throwIfDetached, so it needs a non-null session.
        QueryBuilder<ClienteProspeccaoHunter> queryBuilder = daoSession.getClienteProspeccaoHunterDao().queryBuilder();
        // Compares the IdCliente property with id.intValue(); a key beyond int range is narrowed
        // first, so 4294967301 would be compared as 5.
        queryBuilder.where(ClienteProspeccaoHunterDao.Properties.IdCliente.eq(id.intValue()));
        // limit(1) stops at the first match; which row that is depends on the query's default
        // order, as no orderBy is set.
        queryBuilder.limit(1);
        List<ClienteProspeccaoHunter> list = queryBuilder.list();
        // An empty result gives null rather than an exception.
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every client registered in the hunter feature. */
    public static List<ClienteHunter> getByClienteHunter() {
        // Static and using the application session directly, so it works without an instance; the
        // query has no where clause or order.
        return ObtarixApplication.getDaoSession().getClienteHunterDao().queryBuilder().list();
    }

    /** Deletes this client registration with its contacts, addresses and commercial references. */
    public void deleteAll() {
        // Children go first and the client last; each deleteInTx is its own transaction, so a
        // failure midway leaves earlier deletions in place.
        __throwIfDetached();
        // The getter returns the cached list if present, so entities set by Gson or loaded earlier
        // are what get deleted, not a fresh query.
        daoSession.getContatoHunterDao().deleteInTx(getContatoHunterList());
        daoSession.getEnderecoHunterDao().deleteInTx(getEnderecoHunterList());
        daoSession.getReferenciaComercialHunterDao().deleteInTx(getReferenciaComercialHunterList());
        // Cached lists are not reset afterwards, so getters on this object still return the
        // deleted children.
        myDao.delete(this);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected ClienteHunter(Parcel in) {
        // Each nullable number starts with its presence byte: a null id reads as the single byte
        // 0, while id 42 reads as byte 1 followed by the long 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        // readString returns null for a string written as null, so these fields need no presence
        // byte.
        cNPJ = in.readString();
        nome = in.readString();
        razaoSocial = in.readString();
        inscricaoEstadual = in.readString();
        reponsavel = in.readString();
        segmento = in.readString();
        tipologia = in.readString();
        if (in.readByte() == 0) {
            idTipoRegime = null;
        } else {
            idTipoRegime = in.readInt();
        }
        inscricaoMunicipal = in.readString();
        // Any byte other than 0 or 1 yields false, so 2 decodes as false.
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        codigo = in.readString();
        concorrente = in.readString();
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        if (in.readByte() == 0) {
            idHunter = null;
        } else {
            idHunter = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoCliente = null;
        } else {
            idTipoCliente = in.readInt();
        }
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor;
     * any shift misreads every following field. The lists and session fields are not written, so
     * the receiver's copy gets its session from its field initializers and reloads the lists
     * through its getters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(cNPJ);
        dest.writeString(nome);
        dest.writeString(razaoSocial);
        dest.writeString(inscricaoEstadual);
        dest.writeString(reponsavel);
        dest.writeString(segmento);
        dest.writeString(tipologia);
        if (idTipoRegime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoRegime);
        }
        dest.writeString(inscricaoMunicipal);
        // Nested conditional: null writes 0, true writes 1, false writes 2; for example ativo
        // false puts byte 2 in the parcel.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(codigo);
        dest.writeString(concorrente);
        if (idEmpresa == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idEmpresa);
        }
        if (idHunter == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idHunter);
        }
        if (idTipoCliente == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoCliente);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects such as file descriptors among the written values.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ClienteHunter> CREATOR = new Creator<ClienteHunter>() {
        @Override
        public ClienteHunter createFromParcel(Parcel in) {
            return new ClienteHunter(in);
        }

        @Override
        public ClienteHunter[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ClienteHunter[size];
        }
    };
}
