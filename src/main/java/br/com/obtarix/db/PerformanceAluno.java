/*
 * Holds one student performance entry, read from JSON through Gson's serialized names and stored
 * by greenDAO through PerformanceAlunoDao. At construction each instance attaches itself to the
 * application-wide DaoSession, so insert, delete, update and refresh act on its own DAO at once;
 * each first checks myDao and throws DaoException if it is null. perfilAlunoId links the row to a
 * parent profile, and the DAO's relation query selects rows by that column.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class PerformanceAluno {
    private Long id;
    @SerializedName("IdAluno")
    private Integer idAluno;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * Foreign key to the parent profile; it carries no JSON name, and
     * PerformanceAlunoDao._queryPerfilAluno_PerformanceAlunoList matches rows on it.
     */
    private Long perfilAlunoId;
    /**
     * Transient fields are skipped by Gson; a session must exist before any construction, since
     * the next initializer dereferences it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient PerformanceAlunoDao myDao = daoSession.getPerformanceAlunoDao();
    public PerformanceAluno() {
    }

    public PerformanceAluno(Long id) {
        this.id = id;
    }

    public PerformanceAluno(Long id, Integer idAluno, String nome, String descricao, Integer idCodigo, Boolean ativo, Long perfilAlunoId) {
        this.id = id;
        this.idAluno = idAluno;
        this.nome = nome;
        this.descricao = descricao;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.perfilAlunoId = perfilAlunoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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

    public Long getPerfilAlunoId() {
        return perfilAlunoId;
    }

    public void setPerfilAlunoId(Long perfilAlunoId) {
        this.perfilAlunoId = perfilAlunoId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the new row id; the DAO's updateKeyAfterInsert also writes it into id, so later
        // update, delete and refresh address the same row.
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

    private void __throwIfDetached() {
        // A null myDao means detached; no method in this class assigns myDao after construction,
        // so this throws only if its initializer yielded null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
