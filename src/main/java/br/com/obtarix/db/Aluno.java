package br.com.obtarix.db;

import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import org.greenrobot.greendao.query.QueryBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AlunoDao) and read from the server JSON through Gson keys.
 */
public class Aluno implements Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AlunoDao myDao = daoSession != null ? daoSession.getAlunoDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdTurma")
    private Integer idTurma;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdSegmento")
    private Integer idSegmento;

    @SerializedName("Foto")
    private String foto;

    @Expose
    private Long statusAlunoId;

    @Expose
    private Long dataStatusAlunoId;

    public Aluno() {
    }

    public Aluno(Long id) {
        this.id = id;
    }

    public Aluno(Long id, Integer idTurma, Integer idCodigo, String nome, Integer idSegmento, String foto, Long statusAlunoId, Long dataStatusAlunoId) {
        this.id = id;
        this.idTurma = idTurma;
        this.idCodigo = idCodigo;
        this.nome = nome;
        this.idSegmento = idSegmento;
        this.foto = foto;
        this.statusAlunoId = statusAlunoId;
        this.dataStatusAlunoId = dataStatusAlunoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAlunoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTurma() {
        return idTurma;
    }

    public void setIdTurma(Integer idTurma) {
        this.idTurma = idTurma;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdSegmento() {
        return idSegmento;
    }

    public void setIdSegmento(Integer idSegmento) {
        this.idSegmento = idSegmento;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public Long getStatusAlunoId() {
        return statusAlunoId;
    }

    public void setStatusAlunoId(Long statusAlunoId) {
        this.statusAlunoId = statusAlunoId;
    }

    public Long getDataStatusAlunoId() {
        return dataStatusAlunoId;
    }

    public void setDataStatusAlunoId(Long dataStatusAlunoId) {
        this.dataStatusAlunoId = dataStatusAlunoId;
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

    /** This student's attendance row for the class and client, or null when none is stored. */
    public ChamadaAluno getChamadaAluno(Turma turma, Cliente cliente) {
        QueryBuilder<ChamadaAluno> queryBuilder = daoSession.getChamadaAlunoDao().queryBuilder();
        queryBuilder.where(ChamadaAlunoDao.Properties.IdAluno.eq(idCodigo));
        queryBuilder.where(ChamadaAlunoDao.Properties.IdTurma.eq(turma.getIdCodigo()));
        queryBuilder.where(ChamadaAlunoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.orderDesc(ChamadaAlunoDao.Properties.Id);
        List<ChamadaAluno> list = queryBuilder.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The newest check list (Avaliacao) stored for this student, or null. */
    private Avaliacao getAvaliacaoAluno() {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdAluno.eq(idCodigo));
        queryBuilder.orderDesc(AvaliacaoDao.Properties.Id);
        List<Avaliacao> list = queryBuilder.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** True when this student's newest check list has been sent. */
    public boolean isEnviado() {
        Avaliacao avaliacao = getAvaliacaoAluno();
        return avaliacao != null && avaliacao.getStatus() != null
                && avaliacao.getStatus() == EnumStatusAvaliacao.ENVIADO.getValue();
    }

    /** True when this student's newest check list is started and not sent. */
    public boolean isIniciado() {
        Avaliacao avaliacao = getAvaliacaoAluno();
        return avaliacao != null && avaliacao.getStatus() != null
                && avaliacao.getStatus() != EnumStatusAvaliacao.ENVIADO.getValue();
    }

    /** The id shown for this student's newest check list: the server id once sent, else its GUID; "" when none. */
    public String getCheckListID() {
        Avaliacao avaliacao = getAvaliacaoAluno();
        if (avaliacao == null) {
            return "";
        }
        return avaliacao.getIdCodigo() != null ? String.valueOf(avaliacao.getIdCodigo()) : avaliacao.getGUID();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A nullable number is preceded
     * by a presence byte (0 = null); a Boolean travels as one byte, 0 null, 1 true, 2 false.
     */
    protected Aluno(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idTurma = null;
        } else {
            idTurma = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        nome = in.readString();
        if (in.readByte() == 0) {
            idSegmento = null;
        } else {
            idSegmento = in.readInt();
        }
        foto = in.readString();
        if (in.readByte() == 0) {
            statusAlunoId = null;
        } else {
            statusAlunoId = in.readLong();
        }
        if (in.readByte() == 0) {
            dataStatusAlunoId = null;
        } else {
            dataStatusAlunoId = in.readLong();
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
        if (idTurma == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTurma);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        dest.writeString(nome);
        if (idSegmento == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSegmento);
        }
        dest.writeString(foto);
        if (statusAlunoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(statusAlunoId);
        }
        if (dataStatusAlunoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusAlunoId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Aluno> CREATOR = new Creator<Aluno>() {
        @Override
        public Aluno createFromParcel(Parcel in) {
            return new Aluno(in);
        }

        @Override
        public Aluno[] newArray(int size) {
            return new Aluno[size];
        }
    };
}
