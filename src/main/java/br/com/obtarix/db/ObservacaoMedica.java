package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "OBSERVACAO_MEDICA".
 */
public class ObservacaoMedica {

    private Long id;

    /**
     * SerializedName maps the capitalised JSON keys onto these fields.
     */
    @SerializedName("IdAluno")
    private Integer idAluno;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Doenca")
    private String doenca;

    /**
     * The JSON "Id" is stored in idCodigo, not in id; id stays the local database key.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ObservacaoMedicaDao myDao = daoSession.getObservacaoMedicaDao();

    /**
     * Has no SerializedName, so JSON uses the field name itself for this value.
     */
    private Long perfilAlunoId;

    /**
     * Gson uses this no-arg constructor when present, so field initializers still run and
     * deserialised entities also get a session and DAO.
     */
    public ObservacaoMedica() {
    }

    public ObservacaoMedica(Long id) {
        this.id = id;
    }

    public ObservacaoMedica(Long id, Integer idAluno, String descricao, String doenca, Integer idCodigo, Boolean ativo, Long perfilAlunoId) {
        this.id = id;
        this.idAluno = idAluno;
        this.descricao = descricao;
        this.doenca = doenca;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDoenca() {
        return doenca;
    }

    public void setDoenca(String doenca) {
        this.doenca = doenca;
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

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao has no setter and is set only by its field initializer, so this fails only when the
     * session returned no DAO for this entity.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
