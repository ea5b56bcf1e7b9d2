/*
 * Holds one record with a local id, plus fields that Gson fills from JSON through the
 * @SerializedName keys, and links it to a parent through perfilAlunoId. Each instance takes a
 * DaoSession from ObtarixApplication when constructed and keeps its TecnicaAlunoIndicadoDao.
 * insert, delete, update and refresh all act on this object through that DAO. Each of those four
 * first calls __throwIfDetached, which throws DaoException when no DAO is held.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class TecnicaAlunoIndicado {

    private Long id;
    @SerializedName("IdAluno")
    private Integer idAluno;
    @SerializedName("Indicador")
    private String indicador;
    @SerializedName("Valor")
    private Integer valor;
    /**
     * Maps JSON "Id" to idCodigo, which keeps the incoming identifier separate from the local row
     * key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdIndicador")
    private Integer idIndicador;
    @SerializedName("IdTipoQuestionario")
    private Integer idTipoQuestionario;
    /**
     * The field and the JSON key are both spelled Sulfixo, and the mapping depends on the
     * annotation string matching the JSON exactly.
     */
    @SerializedName("Sulfixo")
    private String sulfixo;


    /**
     * This parent id has no JSON mapping; only the constructor or setPerfilAlunoId sets it.
     */
    private Long perfilAlunoId;

    /**
     * transient keeps Gson away from the session and the DAO. Both are taken from the application
     * on every construction, including instances Gson creates through the no-argument constructor.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient TecnicaAlunoIndicadoDao myDao = daoSession.getTecnicaAlunoIndicadoDao();

    public TecnicaAlunoIndicado() {
    }

    public TecnicaAlunoIndicado(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the declared field order and are assigned without checks, so any of them
     * may be null.
     */
    public TecnicaAlunoIndicado(Long id, Integer idAluno, String indicador, Integer valor, Integer idCodigo, Boolean ativo, Integer idIndicador, Integer idTipoQuestionario, String sulfixo, Long perfilAlunoId) {
        this.id = id;
        this.idAluno = idAluno;
        this.indicador = indicador;
        this.valor = valor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idIndicador = idIndicador;
        this.idTipoQuestionario = idTipoQuestionario;
        this.sulfixo = sulfixo;
        this.perfilAlunoId = perfilAlunoId;
    }

    /**
     *
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     *
     * @return
     *     The idAluno
     */
    public Integer getIdAluno() {
        return idAluno;
    }

    /**
     *
     * @param idAluno
     *     The IdAluno
     */
    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    /**
     *
     * @return
     *     The indicador
     */
    public String getIndicador() {
        return indicador;
    }

    /**
     *
     * @param indicador
     *     The Indicador
     */
    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    /**
     *
     * @return
     *     The valor
     */
    public Integer getValor() {
        return valor;
    }

    /**
     *
     * @param valor
     *     The Valor
     */
    public void setValor(Integer valor) {
        this.valor = valor;
    }

    /**
     *
     * @return
     *     The idCodigo
     */
    public Integer getIdCodigo() {
        return idCodigo;
    }

    /**
     *
     * @param idCodigo
     *     The Id
     */
    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    /**
     *
     * @return
     *     The ativo
     */
    public Boolean getAtivo() {
        return ativo;
    }

    /**
     *
     * @param ativo
     *     The Ativo
     */
    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     *
     * @return
     *     The idIndicador
     */
    public Integer getIdIndicador() {
        return idIndicador;
    }

    /**
     *
     * @param idIndicador
     *     The IdIndicador
     */
    public void setIdIndicador(Integer idIndicador) {
        this.idIndicador = idIndicador;
    }

    /**
     *
     * @return
     *     The idTipoQuestionario
     */
    public Integer getIdTipoQuestionario() {
        return idTipoQuestionario;
    }

    /**
     *
     * @param idTipoQuestionario
     *     The IdTipoQuestionario
     */
    public void setIdTipoQuestionario(Integer idTipoQuestionario) {
        this.idTipoQuestionario = idTipoQuestionario;
    }

    /**
     *
     * @return
     *     The sulfixo
     */
    public String getSulfixo() {
        return sulfixo;
    }

    /**
     *
     * @param sulfixo
     *     The Sulfixo
     */
    public void setSulfixo(String sulfixo) {
        this.sulfixo = sulfixo;
    }

    public Long getPerfilAlunoId() {
        return perfilAlunoId;
    }

    public void setPerfilAlunoId(Long perfilAlunoId) {
        this.perfilAlunoId = perfilAlunoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     */
    public long insert() {
        // Returns the row id that the DAO's insert reports for the new row.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        // delete, update and refresh locate the row through the entity's key, so id should be set
        // before calling them.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }



    /**
     * Guards the four active-record methods. myDao is assigned only by its field initializer and
     * has no setter, so this check throws only if the session returned no DAO at construction.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
