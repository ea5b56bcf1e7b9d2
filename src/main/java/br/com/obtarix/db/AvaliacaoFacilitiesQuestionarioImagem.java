/*
 * Holds one image attached to a facilities questionnaire evaluation, both as a Gson-mapped record
 * and as a greenDAO entity that can persist itself. Whichever constructor is used, the field
 * initializers fetch the application-wide DaoSession and this entity's DAO, so the session must
 * exist before any instance is built. JSON names come from @SerializedName. With Gson set to
 * honour @Expose, only GUID, GUIDAvaliacaoFacilitiesQuestionario, Imagem and Observacao are
 * written out, and the other annotated fields are only read. insert, delete, update and refresh
 * pass through a detached check to the DAO, while deleteAvaliacaoFacilitiesQuestionario removes
 * AvaliacaoFacilitiesQuestionario rows whose five filter fields equal this image's.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AvaliacaoFacilitiesQuestionarioImagem {

    private Long id;
    /**
     * Transient, so Gson skips it under its default modifier exclusion; it is read at
     * construction, so a null session makes the next initializer throw NullPointerException.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Sole target of insert, delete, update and refresh; __throwIfDetached guards those calls
     * against it being null.
     */
    private transient AvaliacaoFacilitiesQuestionarioImagemDao myDao = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao();

    /**
     * serialize = false means the value is filled when JSON is read but left out when this object
     * is written; the same holds for every field below marked this way.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("GUIDAvaliacaoFacilitiesQuestionario")
    private String GUIDAvaliacaoFacilitiesQuestionario;
    @Expose(serialize = false)
    @SerializedName("IdAvaliacaoFacilitiesQuestionario")
    private Integer idAvaliacaoFacilitiesQuestionario;
    @Expose
    @SerializedName("Imagem")
    private String imagem;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;
    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose(serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @Expose(serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @Expose(serialize = false)
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose(serialize = false)
    @SerializedName("IdLocalFacilities")
    private Integer idLocalFacilities;
    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;

    @Expose(serialize = false)
    @SerializedName("Base64")
    private String base64;
    /**
     * Kept by reference through the constructor, getBytes and setBytes, so a caller that changes
     * the array changes this object's data too.
     */
    @Expose(serialize = false)
    @SerializedName("Bytes")
    private byte[] bytes;

    /**
     * Even this empty constructor runs the field initializers, so the instance is bound to its DAO
     * as soon as it exists.
     */
    public AvaliacaoFacilitiesQuestionarioImagem() {
    }

    public AvaliacaoFacilitiesQuestionarioImagem(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name; many neighbouring parameters share the
     * type Integer or String, so a call that swaps two of them still compiles and stores values in
     * the wrong fields.
     */
    public AvaliacaoFacilitiesQuestionarioImagem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, String GUIDAvaliacaoFacilitiesQuestionario, Integer idAvaliacaoFacilitiesQuestionario, String imagem, String observacao, Integer status, Integer idTipoAreaFuncionalidade, Integer idTipoFormulario, Integer idFormulario, Integer idQuestionario, Integer idLocalFacilities, String controlador, String base64, byte[] bytes) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.GUIDAvaliacaoFacilitiesQuestionario = GUIDAvaliacaoFacilitiesQuestionario;
        this.idAvaliacaoFacilitiesQuestionario = idAvaliacaoFacilitiesQuestionario;
        this.imagem = imagem;
        this.observacao = observacao;
        this.status = status;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idTipoFormulario = idTipoFormulario;
        this.idFormulario = idFormulario;
        this.idQuestionario = idQuestionario;
        this.idLocalFacilities = idLocalFacilities;
        this.controlador = controlador;
        this.base64 = base64;
        this.bytes = bytes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getGUIDAvaliacaoFacilitiesQuestionario() {
        return GUIDAvaliacaoFacilitiesQuestionario;
    }

    public void setGUIDAvaliacaoFacilitiesQuestionario(String GUIDAvaliacaoFacilitiesQuestionario) {
        this.GUIDAvaliacaoFacilitiesQuestionario = GUIDAvaliacaoFacilitiesQuestionario;
    }

    public Integer getIdAvaliacaoFacilitiesQuestionario() {
        return idAvaliacaoFacilitiesQuestionario;
    }

    public void setIdAvaliacaoFacilitiesQuestionario(Integer idAvaliacaoFacilitiesQuestionario) {
        this.idAvaliacaoFacilitiesQuestionario = idAvaliacaoFacilitiesQuestionario;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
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

    public Integer getIdLocalFacilities() {
        return idLocalFacilities;
    }

    public void setIdLocalFacilities(Integer idLocalFacilities) {
        this.idLocalFacilities = idLocalFacilities;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the row id reported by the DAO for the new row; the check runs first so a
        // missing DAO fails with DaoException rather than NullPointerException.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Removes only this image's own row by its key; questionnaires matched by
        // deleteAvaliacaoFacilitiesQuestionario are not touched here.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes the current field values over the stored row that has the same key.
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Overwrites the in-memory fields with what is stored for this key, discarding unsaved
        // changes.
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws a {@link DaoException} if this entity has no DAO. */
    private void __throwIfDetached() {
        // myDao is assigned in a field initializer, so this trips only if
        // getAvaliacaoFacilitiesQuestionarioImagemDao returned null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Deletes the questionnaires matching this image's area type, form type, location, questionnaire and controller. */
    public void deleteAvaliacaoFacilitiesQuestionario() {

        // Goes through daoSession directly instead of myDao, so this method performs no detached
        // check.
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        // Successive where calls on a greenDAO QueryBuilder are joined with AND, so a
        // questionnaire matches only when all five fields equal this image's, e.g. area type 3,
        // form type 1, location 10, questionnaire 7 and the same controller string.
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(getIdLocalFacilities()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(getControlador()));
        // The full match set is loaded before any deletion, so deleting rows inside the loop
        // cannot disturb the iteration.
        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();

        for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : avaliacaoFacilitiesQuestionarios){
            // Each match is deleted one row at a time through its own delete method; an empty
            // result leaves the database unchanged.
            avaliacaoFacilitiesQuestionario.delete();
        }
    }

}
