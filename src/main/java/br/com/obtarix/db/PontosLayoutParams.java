/*
 * Holds one row of boxed numeric and text fields, plus insert, delete, update and refresh methods
 * that forward to a DAO. The DAO is looked up from the application's session by field
 * initializers, which run when any constructor is called. Because of this, the application must
 * already hold a session before the first instance is created. Each forwarding method first checks
 * that a DAO was obtained and throws DaoException if not.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class PontosLayoutParams {

    /**
     * Every data field is boxed, so each may be null, as the id-only constructor leaves most of
     * them.
     */
    private Long id;
    private Integer leftMargin;
    private Integer topMargin;
    private Integer rightMargin;
    private Integer bottomMargin;
    private Integer idCodigo;
    private String cor;
    private Integer idFormulario;
    private Integer idQuestionario;
    private Integer idIdTipoCriterio;
    private Integer idIdCriterio;
    private Integer idTipoAreaFuncionalidade;
    private Integer idCliente;
    private String controlador;
    private String descricao;

    /** Application-wide session the DAO is taken from. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PontosLayoutParamsDao myDao = daoSession.getPontosLayoutParamsDao();


    /**
     * Field initializers run for every constructor, this one included. ObtarixApplication must
     * therefore already hold a session, or reading myDao from a null session throws during
     * construction.
     */
    public PontosLayoutParams() {
    }

    /**
     * Sets only id and leaves every other data field null; the session and DAO fields are still
     * initialised as with any constructor.
     */
    public PontosLayoutParams(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name without checks, so null arguments stay
     * null.
     */
    public PontosLayoutParams(Long id, Integer leftMargin, Integer topMargin, Integer rightMargin, Integer bottomMargin, Integer idCodigo, String cor, Integer idFormulario, Integer idQuestionario, Integer idIdTipoCriterio, Integer idIdCriterio, Integer idTipoAreaFuncionalidade, Integer idCliente, String controlador, String descricao) {
        this.id = id;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.idCodigo = idCodigo;
        this.cor = cor;
        this.idFormulario = idFormulario;
        this.idQuestionario = idQuestionario;
        this.idIdTipoCriterio = idIdTipoCriterio;
        this.idIdCriterio = idIdCriterio;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.controlador = controlador;
        this.descricao = descricao;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(Integer leftMargin) {
        this.leftMargin = leftMargin;
    }

    public Integer getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(Integer topMargin) {
        this.topMargin = topMargin;
    }

    public Integer getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(Integer rightMargin) {
        this.rightMargin = rightMargin;
    }

    public Integer getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(Integer bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdIdTipoCriterio() {
        return idIdTipoCriterio;
    }

    public void setIdIdTipoCriterio(Integer idIdTipoCriterio) {
        this.idIdTipoCriterio = idIdTipoCriterio;
    }

    public Integer getIdIdCriterio() {
        return idIdCriterio;
    }

    public void setIdIdCriterio(Integer idIdCriterio) {
        this.idIdCriterio = idIdCriterio;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public void insert() {
        __throwIfDetached();
        // Uses the DAO captured when this object was constructed, not one looked up at call time.
        myDao.insert(this);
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
        // greenDAO's refresh reloads the stored row for this entity's key and overwrites the
        // in-memory fields, so unsaved edits are discarded.
        myDao.refresh(this);
    }

    /**
     * Every active operation calls this first, so a missing DAO surfaces as a DaoException with a
     * clear message instead of a NullPointerException.
     */
    private void __throwIfDetached() {
        // myDao is assigned only by its field initializer, so this reflects whether the session
        // supplied a DAO when the object was constructed.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
