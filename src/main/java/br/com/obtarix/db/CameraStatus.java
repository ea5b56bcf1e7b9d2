/*
 * Holds one CAMERA_STATUS row: a nullable id, nine nullable Long references and a nullable Boolean
 * flag, with plain getters and setters that CameraStatusDao uses to bind and read columns. Each
 * instance takes the application's DaoSession and its CameraStatusDao while it is constructed.
 * insert, delete, update and refresh check that DAO is present and then pass the call to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

public class CameraStatus {

    /**
     * Null until the row is stored; CameraStatusDao.updateKeyAfterInsert sets it after an insert,
     * and update, delete and refresh find the row by this value.
     */
    private Long id;

    private Long questionarioId;
    private Long categoriaSubCategoriaId;
    private Long subCategoriaMarcaId;
    private Long objetoProdutoId;
    private Long questionarioCriterioId;
    private Long formularioId;
    private Long controladorId;
    private Long processoId;
    private Long atividadeId;
    /**
     * Three states: null is stored as NULL, and true and false as 1 and 0 by CameraStatusDao.
     */
    private Boolean ativo;

    /** Session of the application, taken when the entity is created. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient CameraStatusDao myDao = daoSession.getCameraStatusDao();


    /**
     * Every constructor runs the field initializers, so ObtarixApplication.getDaoSession() must
     * already return a session before any CameraStatus is built, including those built by
     * readEntity.
     */
    public CameraStatus() {
    }

    public CameraStatus(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order that CameraStatusDao.readEntity passes in, so the
     * two must change together.
     */
    public CameraStatus(Long id, Long questionarioId, Long categoriaSubCategoriaId, Long subCategoriaMarcaId, Long objetoProdutoId, Long questionarioCriterioId, Long formularioId, Long controladorId, Long processoId, Long atividadeId, Boolean ativo) {
        this.id = id;
        this.questionarioId = questionarioId;
        this.categoriaSubCategoriaId = categoriaSubCategoriaId;
        this.subCategoriaMarcaId = subCategoriaMarcaId;
        this.objetoProdutoId = objetoProdutoId;
        this.questionarioCriterioId = questionarioCriterioId;
        this.formularioId = formularioId;
        this.controladorId = controladorId;
        this.processoId = processoId;
        this.atividadeId = atividadeId;
        this.ativo = ativo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQuestionarioId() {
        return questionarioId;
    }

    public void setQuestionarioId(Long questionarioId) {
        this.questionarioId = questionarioId;
    }

    public Long getCategoriaSubCategoriaId() {
        return categoriaSubCategoriaId;
    }

    public void setCategoriaSubCategoriaId(Long categoriaSubCategoriaId) {
        this.categoriaSubCategoriaId = categoriaSubCategoriaId;
    }

    public Long getSubCategoriaMarcaId() {
        return subCategoriaMarcaId;
    }

    public void setSubCategoriaMarcaId(Long subCategoriaMarcaId) {
        this.subCategoriaMarcaId = subCategoriaMarcaId;
    }

    public Long getObjetoProdutoId() {
        return objetoProdutoId;
    }

    public void setObjetoProdutoId(Long objetoProdutoId) {
        this.objetoProdutoId = objetoProdutoId;
    }

    public Long getQuestionarioCriterioId() {
        return questionarioCriterioId;
    }

    public void setQuestionarioCriterioId(Long questionarioCriterioId) {
        this.questionarioCriterioId = questionarioCriterioId;
    }

    public Long getFormularioId() {
        return formularioId;
    }

    public void setFormularioId(Long formularioId) {
        this.formularioId = formularioId;
    }

    public Long getControladorId() {
        return controladorId;
    }

    public void setControladorId(Long controladorId) {
        this.controladorId = controladorId;
    }

    public Long getProcessoId() {
        return processoId;
    }

    public void setProcessoId(Long processoId) {
        this.processoId = processoId;
    }

    public Long getAtividadeId() {
        return atividadeId;
    }

    public void setAtividadeId(Long atividadeId) {
        this.atividadeId = atividadeId;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Fails at once with a DaoException when no DAO is attached, instead of a NullPointerException
     * inside the call that follows.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public long insert() {
        __throwIfDetached();
        // insertOrReplace adds a row with a new SQLite row id when id is null; when id is set it
        // replaces the row with that key, so id 7 overwrites row 7. The returned value is the row
        // id.
        return myDao.insertOrReplace(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Reloads every field from the stored row with this id, discarding changes that have not been
     * saved.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

}
