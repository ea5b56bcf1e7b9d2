/*
 * Holds one image record tied to an activity and maps it both to the ATIVIDADE_IMAGEM table
 * through AtividadeImagemDao and to JSON through Gson annotations. When Gson honours @Expose,
 * fields marked serialize = false are read from incoming JSON but left out when writing. GUID,
 * GUIDProcesso, imagem, observacao and dataRealizacao travel in both directions. The persistence
 * methods delegate to a DAO held in a static field, resolved once from the application's session
 * when the class is initialized. Two helper getters run extra queries through that same session to
 * turn stored form and questionnaire ids into display names.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AtividadeImagem {

    /**
     * Shared by every instance and set during class initialization, so the application's session
     * must already exist the first time this class is used. Both helper getters query through it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Being static, this is the same DAO for every instance, and it is the only thing
     * __throwIfDetached checks before delete, insert, refresh or update run.
     */
    private static transient AtividadeImagemDao myDao = AtividadeImagem.daoSession.getAtividadeImagemDao();

    /**
     * Local row key stored in column _id. Unlike idCodigo, which is filled from the JSON name
     * "Id", it carries no Gson annotation.
     */
    private Long id;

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

    /**
     * Written to JSON as GUIDAtividade; when reading, Gson also accepts GUIDProcesso as the name
     * for this field.
     */
    @Expose
    @SerializedName(value = "GUIDAtividade", alternate = { "GUIDProcesso" })
    private String GUIDProcesso;

    @Expose
    @SerializedName("Imagem")
    private String imagem;

    @Expose
    @SerializedName("Observacao")
    private String observacao;

    @Expose(serialize = false)
    @SerializedName("Base64")
    private String base64;

    @Expose(serialize = false)
    @SerializedName("Bytes")
    private byte[] bytes;

    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;

    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose(serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @Expose(serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    @Expose(serialize = false)
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose(serialize = false)
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;

    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    public AtividadeImagem() {
    }

    public AtividadeImagem(Long id) {
        this.id = id;
    }

    /**
     * Full constructor used by AtividadeImagemDao.readEntity. Its parameter order matches the
     * column ordinals 0 to 18 of the table, so reordering parameters breaks row loading.
     */
    public AtividadeImagem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, String GUIDProcesso, String imagem, String observacao,
            String base64, byte[] bytes, String controlador, Integer idTipoAreaFuncionalidade, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idTipoIndicador,
            Integer status, String dataRealizacao) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.GUIDProcesso = GUIDProcesso;
        this.imagem = imagem;
        this.observacao = observacao;
        this.base64 = base64;
        this.bytes = bytes;
        this.controlador = controlador;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.idQuestionario = idQuestionario;
        this.idTipoIndicador = idTipoIndicador;
        this.status = status;
        this.dataRealizacao = dataRealizacao;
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

    public String getGUIDProcesso() {
        return GUIDProcesso;
    }

    public void setGUIDProcesso(String GUIDProcesso) {
        this.GUIDProcesso = GUIDProcesso;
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

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public void insert() {
        __throwIfDetached();
        // insertOrReplace overwrites an existing row with the same id instead of failing, so
        // insert() also works as an upsert; with a null id, a new row is created.
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the row with this id, discarding unsaved changes made to the
        // object in memory.
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes all columns to the row matching getId(), so the id must already be set, normally
        // by a prior insert or load.
        myDao.update(this);
    }

    /**
     * Guards the four persistence methods. It looks only at the static myDao and not at the
     * instance, so it passes for any object, even one never loaded from or saved to the database.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Builds a display label. When both form ids are set, it concatenates the names of every
     * Formulario matching that type and code with no separator, so matches named "A" and "B" give
     * "AB", and no match gives "". Otherwise it returns observacao, or "" when that is null. Only
     * the first branch touches the database.
     */
    public String getFormularioOrDescricao() {

        StringBuilder formulario = new StringBuilder();

        if (getIdTipoFormulario() != null && getIdFormulario() != null) {
            QueryBuilder<Formulario> qb = daoSession.getFormularioDao().queryBuilder();
            qb.where(FormularioDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
            qb.where(FormularioDao.Properties.IdCodigo.eq(this.getIdFormulario()));
            List<Formulario> lista = qb.list();

            if (!lista.isEmpty()) {
                for (Formulario at : lista) {
                    formulario.append(at.getNome());
                }
            }
        } else {
            formulario.append(getObservacao() != null ? getObservacao() : "");
        }

        return formulario.toString();
    }

    /**
     * Concatenates the names of every Questionario whose IdCodigo equals idQuestionario, so one
     * match yields its name and no match yields "". Any exception while building or running the
     * query makes it return null instead, so callers must handle both "" and null.
     */
    public String getNomeQuestionario() {

        StringBuilder questionario = new StringBuilder();
        try {
            QueryBuilder<Questionario> qb = daoSession.getQuestionarioDao().queryBuilder();
            qb.where(QuestionarioDao.Properties.IdCodigo.eq(this.getIdQuestionario()));

            List<Questionario> lista = qb.list();

            for (Questionario q : lista) {
                questionario.append(q.getNome());
            }
            return questionario.toString();
        } catch (Exception ex) {
            return null;
        }
    }

}
