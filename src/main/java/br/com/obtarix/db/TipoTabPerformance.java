package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "TIPO_TAB_PERFORMANCE".
 */
public class TipoTabPerformance {

    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("Ordem")
    private Integer ordem;
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    /**
     * The JSON "Id" goes into idCodigo, not id, which stays the local "_id" row key.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * PERFIL_ALUNO_ID column; TipoTabPerformanceDao filters on it to list the rows for one
     * perfilAluno.
     */
    private Long perfilAlunoId;

    /** Application-wide session, used to obtain the DAO. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient TipoTabPerformanceDao myDao = daoSession.getTipoTabPerformanceDao();



    /**
     * Every constructor runs the field initializers, which call ObtarixApplication.getDaoSession().
     * A null session there fails with NullPointerException when the object is built.
     */
    public TipoTabPerformance() {
    }

    public TipoTabPerformance(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order that TipoTabPerformanceDao.readEntity reads.
     */
    public TipoTabPerformance(Long id, String nome, String descricao, Integer ordem, Integer idEmpresa, Integer idCodigo, Boolean ativo, Long perfilAlunoId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.ordem = ordem;
        this.idEmpresa = idEmpresa;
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

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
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
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // The insert returns the new row id and also stores it in id, so update, delete and
        // refresh work afterwards.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Only myDao is checked; if it is null, DaoException is thrown before any DAO call.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
