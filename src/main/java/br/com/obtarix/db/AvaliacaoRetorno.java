/*
 * Defines a record that greenDAO stores locally, Gson maps from JSON, and Android can pass between
 * components as a Parcelable. Two static fields hold the session and DAO; __setDaoSession replaces
 * them for the whole class, and delete, update, refresh and the lazy list getters need them to be
 * non-null. The two list getters load child rows by this object's id on first call unless the
 * lists are already filled. writeToParcel and the Parcel constructor copy only the scalar fields,
 * in one fixed order, so a copy rebuilt from a parcel starts with null lists.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class AvaliacaoRetorno implements Parcelable{

    /**
     * Taken from ObtarixApplication when the class loads; the static getByIdAvaliacaoRetorno
     * always works through these class-wide values.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient AvaliacaoRetornoDao myDao = daoSession.getAvaliacaoRetornoDao();

    @Expose
    private Long id;
    @SerializedName("IdAvalicao")
    private Integer idAvalicao;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("IdTipoGrafico")
    private Integer idTipoGrafico;
    @SerializedName("TotalRespondido")
    private Integer totalRespondido;
    @SerializedName("NotaTotal")
    private Double notaTotal;
    @SerializedName("Aderencia")
    private Double aderencia;
    @SerializedName("Cor")
    private String cor;
    @Expose
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;
    @Expose
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;
    @Expose
    @SerializedName("IdTipoHumor")
    private Integer idTipoHumor;
    @Expose
    @SerializedName("Mensagem")
    private String mensagem;
    /**
     * Public and null until filled; a null here is what makes getAvaliacaoRetornoDetalhadoList
     * query the database, while any non-null list, even an empty one, is returned as it is.
     */
    @SerializedName("ListaAvaliacaoRetornoDetalhado")
    public List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhadoList;

    /**
     * Follows the same null-means-not-loaded rule, through getZonaDesempenhoList.
     */
    @SerializedName("ListaZonaDesempenho")
    public List<ZonaDesempenho> zonaDesempenhoList;


    public AvaliacaoRetorno() {
    }

    public AvaliacaoRetorno(Long id) {
        this.id = id;
    }

    /**
     * Leaves both lists null, so they load on first get.
     */
    public AvaliacaoRetorno(Long id, Integer idAvalicao, String descricao, Integer idTipoGrafico, Integer totalRespondido, Double notaTotal, Double aderencia, String cor, Integer idTipoFuncionalidade, Integer idSubordinado, Integer idTipoHumor, String mensagem) {
        this.id = id;
        this.idAvalicao = idAvalicao;
        this.descricao = descricao;
        this.idTipoGrafico = idTipoGrafico;
        this.totalRespondido = totalRespondido;
        this.notaTotal = notaTotal;
        this.aderencia = aderencia;
        this.cor = cor;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idSubordinado = idSubordinado;
        this.idTipoHumor = idTipoHumor;
        this.mensagem = mensagem;
    }

    /**
     * Writes the static fields through an instance, so one call changes the session and DAO for
     * every AvaliacaoRetorno; passing null detaches them all and makes the guarded methods throw
     * DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoRetornoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAvalicao() {
        return idAvalicao;
    }

    public void setIdAvalicao(Integer idAvalicao) {
        this.idAvalicao = idAvalicao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoGrafico() {
        return idTipoGrafico;
    }

    public void setIdTipoGrafico(Integer idTipoGrafico) {
        this.idTipoGrafico = idTipoGrafico;
    }

    public Integer getTotalRespondido() {
        return totalRespondido;
    }

    public void setTotalRespondido(Integer totalRespondido) {
        this.totalRespondido = totalRespondido;
    }

    public Double getNotaTotal() {
        return notaTotal;
    }

    public void setNotaTotal(Double notaTotal) {
        this.notaTotal = notaTotal;
    }

    public Double getAderencia() {
        return aderencia;
    }

    public void setAderencia(Double aderencia) {
        this.aderencia = aderencia;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdTipoHumor() {
        return idTipoHumor;
    }

    public void setIdTipoHumor(Integer idTipoHumor) {
        this.idTipoHumor = idTipoHumor;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoRetornoDetalhado> getAvaliacaoRetornoDetalhadoList() {
        // Only a null list triggers a query, keyed by this object's id.
        if (avaliacaoRetornoDetalhadoList == null) {
            __throwIfDetached();
            AvaliacaoRetornoDetalhadoDao targetDao = daoSession.getAvaliacaoRetornoDetalhadoDao();
            // The query runs outside the lock, so two threads on first access may both query; the
            // check inside the block keeps whichever result was stored first, and both calls then
            // return that same list.
            List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhadoListNew = targetDao._queryAvaliacaoRetorno_AvaliacaoRetornoDetalhadoList(id);
            synchronized (this) {
                if(avaliacaoRetornoDetalhadoList == null) {
                    avaliacaoRetornoDetalhadoList = avaliacaoRetornoDetalhadoListNew;
                }
            }
        }
        return avaliacaoRetornoDetalhadoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoRetornoDetalhadoList() {
        // Synchronized on this like the assignment in the getter, so a reset cannot interleave
        // with it; a list already handed to callers stays as it was.
        avaliacaoRetornoDetalhadoList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ZonaDesempenho> getZonaDesempenhoList() {
        // Same load-once pattern as getAvaliacaoRetornoDetalhadoList, for the ZonaDesempenho rows
        // tied to this id.
        if (zonaDesempenhoList == null) {
            __throwIfDetached();
            ZonaDesempenhoDao targetDao = daoSession.getZonaDesempenhoDao();
            List<ZonaDesempenho> zonaDesempenhoListNew = targetDao._queryAvaliacaoRetorno_ZonaDesempenhoList(id);
            synchronized (this) {
                if(zonaDesempenhoList == null) {
                    zonaDesempenhoList = zonaDesempenhoListNew;
                }
            }
        }
        return zonaDesempenhoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetZonaDesempenhoList() {
        zonaDesempenhoList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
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
     * Matches on IdSubordinado and returns the first row of an unsorted result, so with several
     * matches the row returned is not fixed. An empty result returns null.
     */
    public static AvaliacaoRetorno getByIdAvaliacaoRetorno(Integer idSubordinado) {
        List<AvaliacaoRetorno> list =  myDao.queryBuilder().where(AvaliacaoRetornoDao.Properties.IdSubordinado.eq(idSubordinado)).list();
        return list.isEmpty() ? null : list.get(0);

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed number gets a marker byte first, since Parcel's writeLong, writeInt and
        // writeDouble take primitives: idAvalicao = 7 writes byte 1 then int 7, while a null
        // writes only byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idAvalicao == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idAvalicao);
        }
        // Strings go straight to writeString, which encodes null itself, so they need no marker
        // byte.
        dest.writeString(descricao);
        if (idTipoGrafico == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoGrafico);
        }
        if (totalRespondido == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalRespondido);
        }
        if (notaTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(notaTotal);
        }
        if (aderencia == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(aderencia);
        }
        dest.writeString(cor);
        if (idTipoFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFuncionalidade);
        }
        if (idSubordinado == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSubordinado);
        }
        if (idTipoHumor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoHumor);
        }
        // The lists and DAO fields are not written, so on the receiving side the list getters
        // reload from the database through id.
        dest.writeString(mensagem);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field on one side only would shift every later read.
     */
    protected AvaliacaoRetorno(Parcel in) {
        // A 0 marker means the value was null and nothing else was written for this field; any
        // other byte means the value follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idAvalicao = null;
        } else {
            idAvalicao = in.readInt();
        }
        descricao = in.readString();
        if (in.readByte() == 0) {
            idTipoGrafico = null;
        } else {
            idTipoGrafico = in.readInt();
        }
        if (in.readByte() == 0) {
            totalRespondido = null;
        } else {
            totalRespondido = in.readInt();
        }
        if (in.readByte() == 0) {
            notaTotal = null;
        } else {
            notaTotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            aderencia = null;
        } else {
            aderencia = in.readDouble();
        }
        cor = in.readString();
        if (in.readByte() == 0) {
            idTipoFuncionalidade = null;
        } else {
            idTipoFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idSubordinado = null;
        } else {
            idSubordinado = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoHumor = null;
        } else {
            idTipoHumor = in.readInt();
        }
        mensagem = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances;
     * newArray only allocates a typed array of nulls.
     */
    public static final Creator<AvaliacaoRetorno> CREATOR = new Creator<AvaliacaoRetorno>() {
        @Override
        public AvaliacaoRetorno createFromParcel(Parcel in) {
            return new AvaliacaoRetorno(in);
        }

        @Override
        public AvaliacaoRetorno[] newArray(int size) {
            return new AvaliacaoRetorno[size];
        }
    };


    public String getRetornoAderencia() {

        // Uses Double.toString, so 87.5 gives "87.5" and 90 gives "90.0"; a null aderencia gives
        // "-".
        return getAderencia() != null ? getAderencia().toString(): "-";
    }

}
