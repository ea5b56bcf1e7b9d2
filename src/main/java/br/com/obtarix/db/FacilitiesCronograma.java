/*
 * Holds one schedule record that Gson fills from JSON, that is stored through
 * FacilitiesCronogramaDao, and that Android passes between components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, with a presence byte (0
 * = null) ahead of each nullable number. The task list either arrives already filled from JSON or
 * a parcel, or is loaded from the database by this record's id on first access. insert, update,
 * delete and refresh forward to myDao, and getRegraTarefa queries the same session.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class FacilitiesCronograma implements Parcelable {

    /**
     * Local database key; it has no SerializedName, so Gson matches it by the field name.
     */
    private Long id;

    @SerializedName("IdFacilitiesCronograma")
    private Integer idFacilitiesCronograma;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("Imagem")
    private String imagem;
    /**
     * Links this record to its parent; it is not annotated, so JSON fills it only by its field
     * name.
     */
    private Long dataStatusJsonFacilitiesCronogramaId;


    /**
     * Filled by Gson from ListaFacilitiesCronogramaTarefas; while it is non-null, the getter
     * returns it without querying the database.
     */
    @SerializedName("ListaFacilitiesCronogramaTarefas")
    public List<FacilitiesCronogramaTarefas> facilitiesCronogramaTarefasList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient FacilitiesCronogramaDao myDao = daoSession.getFacilitiesCronogramaDao();

    public FacilitiesCronograma() {
    }

    protected FacilitiesCronograma(Parcel in) {
        // A presence byte of 0 means writeToParcel found null and wrote no number after it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idFacilitiesCronograma = null;
        } else {
            idFacilitiesCronograma = in.readInt();
        }
        // Strings need no presence byte because writeString and readString carry null themselves.
        nome = in.readString();
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
        }
        imagem = in.readString();
        if (in.readByte() == 0) {
            dataStatusJsonFacilitiesCronogramaId = null;
        } else {
            dataStatusJsonFacilitiesCronogramaId = in.readLong();
        }
        // A list written as null comes back as null, which makes the getter query the database on
        // first access.
        facilitiesCronogramaTarefasList = in.createTypedArrayList(FacilitiesCronogramaTarefas.CREATOR);
    }

    public static final Creator<FacilitiesCronograma> CREATOR = new Creator<FacilitiesCronograma>() {
        @Override
        public FacilitiesCronograma createFromParcel(Parcel in) {
            return new FacilitiesCronograma(in);
        }

        @Override
        public FacilitiesCronograma[] newArray(int size) {
            return new FacilitiesCronograma[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 42 is written as byte 1 followed by the long 42, while a null id is
        // written as byte 0 alone.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idFacilitiesCronograma == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFacilitiesCronograma);
        }
        dest.writeString(nome);
        if (idCliente == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCliente);
        }
        dest.writeString(imagem);
        if (dataStatusJsonFacilitiesCronogramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusJsonFacilitiesCronogramaId);
        }
        dest.writeTypedList(facilitiesCronogramaTarefasList);
    }

    public FacilitiesCronograma(Long id) {
        this.id = id;
    }

    /**
     * Leaves the task list null, so a record loaded this way fetches its tasks lazily.
     */
    public FacilitiesCronograma(Long id, Integer idFacilitiesCronograma, String nome, Integer idCliente, String imagem, Long dataStatusJsonFacilitiesCronogramaId) {
        this.id = id;
        this.idFacilitiesCronograma = idFacilitiesCronograma;
        this.nome = nome;
        this.idCliente = idCliente;
        this.imagem = imagem;
        this.dataStatusJsonFacilitiesCronogramaId = dataStatusJsonFacilitiesCronogramaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the record, after which the active-entity methods throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getFacilitiesCronogramaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFacilitiesCronograma() {
        return idFacilitiesCronograma;
    }

    public void setIdFacilitiesCronograma(Integer idFacilitiesCronograma) {
        this.idFacilitiesCronograma = idFacilitiesCronograma;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Long getDataStatusJsonFacilitiesCronogramaId() {
        return dataStatusJsonFacilitiesCronogramaId;
    }

    public void setDataStatusJsonFacilitiesCronogramaId(Long dataStatusJsonFacilitiesCronogramaId) {
        this.dataStatusJsonFacilitiesCronogramaId = dataStatusJsonFacilitiesCronogramaId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FacilitiesCronogramaTarefas> getFacilitiesCronogramaTarefasList() {
        // The query runs outside the lock, and the result is stored only if the list is still
        // null, so when two threads race, both return the list that was stored first.
        if (facilitiesCronogramaTarefasList == null) {
            __throwIfDetached();
            FacilitiesCronogramaTarefasDao targetDao = daoSession.getFacilitiesCronogramaTarefasDao();
            List<FacilitiesCronogramaTarefas> facilitiesCronogramaTarefasListNew = targetDao._queryFacilitiesCronograma_FacilitiesCronogramaTarefasList(id);
            synchronized (this) {
                if(facilitiesCronogramaTarefasList == null) {
                    facilitiesCronogramaTarefasList = facilitiesCronogramaTarefasListNew;
                }
            }
        }
        return facilitiesCronogramaTarefasList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFacilitiesCronogramaTarefasList() {
        // The next call to the getter queries the database again, which picks up task rows added
        // or changed since the last load.
        facilitiesCronogramaTarefasList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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

    /**
     * Guards every active-entity call, so a detached record fails with a clear DaoException rather
     * than a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public String getTarefaDocumento() {
        // Returns the last non-empty file name in list order, or "" when there is none; for
        // example, tasks with "a.pdf", "" and "b.pdf" give "b.pdf".
        String arquivo = "";
        for (FacilitiesCronogramaTarefas facilitiesCronogramaTarefas : getFacilitiesCronogramaTarefasList()) {
            if (!facilitiesCronogramaTarefas.getArquivo().isEmpty()) {
                arquivo = facilitiesCronogramaTarefas.getArquivo();
            }
        }
        return arquivo;
    }

    /**
     * Filters only on rule type and the active flag, never on this record's fields; unique returns
     * null when nothing matches and throws DaoException when more than one row matches, and the
     * catch turns that case into null as well.
     */
    public Regra getRegraTarefa(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

}
