package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AlunoDao) and read from the server JSON through Gson keys.
 */
public class Aluno {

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

}
