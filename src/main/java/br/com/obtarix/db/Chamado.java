/*
 * Describes one record that lives in three forms: a greenDAO table row, JSON exchanged through
 * Gson, and an Android Parcel passed between components. Persistence methods go through one DAO
 * held in static fields, so every instance shares the same session, and detaching changes all of
 * them at once. The Parcel constructor and writeToParcel must handle the fields in the same order
 * with the same encodings. The attachment list is either supplied directly by Gson through the
 * public field or loaded lazily from the database on first access.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Greendao entity that is also sent through Parcels and mapped to JSON by Gson. The two static
 * fields below are filled when the class loads, so ObtarixApplication must already hold a DAO
 * session before any Chamado is touched. The attachment list is not written to the Parcel, so a
 * copy that comes out of a Parcel loads its attachments from the database again.
 */
public class Chamado implements Parcelable{

    /**
     * Local database key; it carries no Expose annotation, so a Gson instance limited to exposed
     * fields neither reads nor writes it, and the JSON key "Id" fills idCodigo instead.
     */
    private Long id;
    @Expose
    @SerializedName("Descricao")
    private String descricao;
    @Expose
    @SerializedName("Solucao")
    private String solucao;
    @Expose
    @SerializedName("TipoFuncionalidade")
    private String tipoFuncionalidade;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("DataEnvio")
    private String dataEnvio;
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    /**
     * Read from JSON but left out when this object is written, because serialize is false;
     * dataAtualizacao and dataInclusao behave the same way.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @Expose
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;
    @Expose
    @SerializedName("IdStatus")
    private Integer idStatus;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose
    @SerializedName("TipoChamado")
    private String tipoChamado;
    @Expose
    @SerializedName("IdTipoChamado")
    private Integer idTipoChamado;
    @Expose
    @SerializedName("StatusEnvio")
    private Integer statusEnvio;
    @Expose
    @SerializedName("DataConclusao")
    private String dataConclusao;
    /**
     * Filled from the JSON key StatusHexa, not from a key matching the field name.
     */
    @Expose
    @SerializedName("StatusHexa")
    private String statusCor;
    @Expose
    @SerializedName("NumeroChamado")
    private String numeroChamado;
    /**
     * Exposed without SerializedName, so under the default naming policy Gson matches it by its
     * Java field name.
     */
    @Expose
    private Long dataStatusChamadoId;

    /**
     * Public and exposed as "Lista", so Gson can fill it straight from JSON; once it is non-null,
     * getChamadoAnexoList returns it as is and never queries the database.
     */
    @Expose
    @SerializedName("Lista")
    public List<ChamadoAnexo> chamadoAnexoList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient ChamadoDao myDao = daoSession.getChamadoDao();

    public Chamado(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column and leaves chamadoAnexoList null, so the attachments load on the
     * first getChamadoAnexoList call.
     */
    public Chamado(Long id, String descricao, String solucao,
            String tipoFuncionalidade, String status, String dataEnvio,
            Integer idCodigo, Boolean ativo, String GUID, Integer idUsuario,
            Integer idEmpresa, Integer idTipoFuncionalidade, Integer idStatus,
            String dataAtualizacao, String dataInclusao, String tipoChamado,
            Integer idTipoChamado, Integer statusEnvio, String dataConclusao,
            String statusCor, String numeroChamado, Long dataStatusChamadoId) {
        this.id = id;
        this.descricao = descricao;
        this.solucao = solucao;
        this.tipoFuncionalidade = tipoFuncionalidade;
        this.status = status;
        this.dataEnvio = dataEnvio;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.GUID = GUID;
        this.idUsuario = idUsuario;
        this.idEmpresa = idEmpresa;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idStatus = idStatus;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.tipoChamado = tipoChamado;
        this.idTipoChamado = idTipoChamado;
        this.statusEnvio = statusEnvio;
        this.dataConclusao = dataConclusao;
        this.statusCor = statusCor;
        this.numeroChamado = numeroChamado;
        this.dataStatusChamadoId = dataStatusChamadoId;
    }

    public Chamado() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one side must
     * be added at the same position on the other, or every later value is read from the wrong
     * bytes.
     */
    protected Chamado(Parcel in) {
        // Each nullable number is preceded by a flag byte: 0 means null and no value follows, 1
        // means the value follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        descricao = in.readString();
        solucao = in.readString();
        tipoFuncionalidade = in.readString();
        status = in.readString();
        dataEnvio = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        byte tmpAtivo = in.readByte();
        // Three-state decoding of the Boolean: byte 0 gives null, 1 gives true and any other byte
        // gives false; writeToParcel writes 2 for false, and 2 is not 1, so false round-trips as
        // false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        GUID = in.readString();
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
        if (in.readByte() == 0) {
            idTipoFuncionalidade = null;
        } else {
            idTipoFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idStatus = null;
        } else {
            idStatus = in.readInt();
        }
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        tipoChamado = in.readString();
        if (in.readByte() == 0) {
            idTipoChamado = null;
        } else {
            idTipoChamado = in.readInt();
        }
        if (in.readByte() == 0) {
            statusEnvio = null;
        } else {
            statusEnvio = in.readInt();
        }
        dataConclusao = in.readString();
        statusCor = in.readString();
        numeroChamado = in.readString();
        if (in.readByte() == 0) {
            dataStatusChamadoId = null;
        } else {
            dataStatusChamadoId = in.readLong();
        }
    }

    /**
     * Android uses this static field to rebuild Chamado objects from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<Chamado> CREATOR = new Creator<Chamado>() {
        @Override
        public Chamado createFromParcel(Parcel in) {
            return new Chamado(in);
        }

        @Override
        public Chamado[] newArray(int size) {
            return new Chamado[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so this call rebinds every Chamado instance, not just this one,
        // and passing null detaches them all.
        Chamado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChamadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSolucao() {
        return solucao;
    }

    public void setSolucao(String solucao) {
        this.solucao = solucao;
    }

    public String getTipoFuncionalidade() {
        return tipoFuncionalidade;
    }

    public void setTipoFuncionalidade(String tipoFuncionalidade) {
        this.tipoFuncionalidade = tipoFuncionalidade;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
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

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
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

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(Integer idStatus) {
        this.idStatus = idStatus;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getTipoChamado() {
        return tipoChamado;
    }

    public void setTipoChamado(String tipoChamado) {
        this.tipoChamado = tipoChamado;
    }

    public Integer getIdTipoChamado() {
        return idTipoChamado;
    }

    public void setIdTipoChamado(Integer idTipoChamado) {
        this.idTipoChamado = idTipoChamado;
    }

    public Integer getStatusEnvio() {
        return statusEnvio;
    }

    public void setStatusEnvio(Integer statusEnvio) {
        this.statusEnvio = statusEnvio;
    }

    public String getDataConclusao() {
        return dataConclusao;
    }

    public void setDataConclusao(String dataConclusao) {
        this.dataConclusao = dataConclusao;
    }

    public String getStatusCor() {
        return statusCor;
    }

    public void setStatusCor(String statusCor) {
        this.statusCor = statusCor;
    }

    public String getNumeroChamado() {
        return numeroChamado;
    }

    public void setNumeroChamado(String numeroChamado) {
        this.numeroChamado = numeroChamado;
    }

    public Long getDataStatusChamadoId() {
        return dataStatusChamadoId;
    }

    public void setDataStatusChamadoId(Long dataStatusChamadoId) {
        this.dataStatusChamadoId = dataStatusChamadoId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ChamadoAnexo> getChamadoAnexoList() {
        // Double-checked load: the query runs outside the lock, so two threads may both query, but
        // only the first result to reach the synchronized block is stored, and both callers then
        // return that stored list.
        if (chamadoAnexoList == null) {
            __throwIfDetached();
            ChamadoAnexoDao targetDao = daoSession.getChamadoAnexoDao();
            // Passes this entity's local id, whereas getAnexosGUID matches attachments by GUID, so
            // the two lists can differ.
            List<ChamadoAnexo> chamadoAnexoListNew = targetDao
                    ._queryChamado_ChamadoAnexoList(id);
            synchronized (this) {
                if (chamadoAnexoList == null) {
                    chamadoAnexoList = chamadoAnexoListNew;
                }
            }
        }
        return chamadoAnexoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChamadoAnexoList() {
        // Synchronized on this, the same lock the getter holds when it stores a loaded list.
        chamadoAnexoList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public Long insert() {
        __throwIfDetached();
        // Returns the row id from insertOrReplace; an existing row with the same key is
        // overwritten rather than rejected.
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
        // Overwrites this object's fields with the stored row, discarding any unsaved changes.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Tests the static myDao, so the answer is the same for every instance and changes only at
        // class load or through __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static List<Chamado> getChamados() {
        // Static, with no filter and no ordering clause, so it returns every row in whatever order
        // the database yields.
        return myDao.queryBuilder().list();
    }

    public List<ChamadoAnexo> getChamadoAnexoStatus(String GUID, Integer status) {
        // Ignores this object's own GUID, because the parameter shadows the field; greenDAO joins
        // the two conditions with AND, so getChamadoAnexoStatus("g1", 0) returns only attachments
        // whose GUIDChamado is "g1" and whose StatusEnvio is 0.
        return daoSession.getChamadoAnexoDao().queryBuilder().where(ChamadoAnexoDao.Properties.GUIDChamado.eq(GUID), ChamadoAnexoDao.Properties.StatusEnvio.eq(status)).list();
    }

    public List<ChamadoAnexo> getAnexosGUID() {
        // Unlike getChamadoAnexoList, this runs a fresh query on every call and stores nothing in
        // chamadoAnexoList.
        return daoSession.getChamadoAnexoDao().queryBuilder().where(ChamadoAnexoDao.Properties.GUIDChamado.eq(getGUID())).list();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first, and the long follows only when id is non-null, matching the
        // read in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Strings need no flag byte because Parcel.writeString records null itself and readString
        // gives it back.
        dest.writeString(descricao);
        dest.writeString(solucao);
        dest.writeString(tipoFuncionalidade);
        dest.writeString(status);
        dest.writeString(dataEnvio);
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        // Packs the Boolean into one byte: null becomes 0, true becomes 1 and false becomes 2.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(GUID);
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
        if (idTipoFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFuncionalidade);
        }
        if (idStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idStatus);
        }
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        dest.writeString(tipoChamado);
        if (idTipoChamado == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoChamado);
        }
        if (statusEnvio == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusEnvio);
        }
        dest.writeString(dataConclusao);
        dest.writeString(statusCor);
        dest.writeString(numeroChamado);
        if (dataStatusChamadoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusChamadoId);
        }
    }
}
