/*
 * Holds one image evaluation record that is stored locally through greenDAO and exchanged as JSON
 * through Gson. When Gson honours @Expose, the fields marked serialize = false are read from
 * incoming JSON but left out of outgoing JSON. All persistence goes through one static DAO taken
 * from the application's DaoSession when the class loads. Instance methods insert, update, refresh
 * or delete through that DAO. Static finders filter rows by combinations of ids, and some return
 * only the Base64 image of a single match. Further instance helpers reach into related tables:
 * they delete matching questionnaire answers and look up the client, form or questionnaire this
 * record points to.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AvaliacaoImagem {
    /**
     * Both statics are set when the class is first loaded, so ObtarixApplication must already hold
     * its DaoSession by then. Every instance shares this one DAO rather than being attached
     * individually.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Some finders below ask daoSession for the DAO on every call while others use this field;
     * both come from the same session.
     */
    private static transient AvaliacaoImagemDao myDao = daoSession.getAvaliacaoImagemDao();

    @Expose(serialize = false)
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
    /**
     * Comes from the JSON "Id" key. getCliente and getQuestionario match their own IdCodigo
     * columns against ids held here, so this appears to be the server-side code rather than the
     * local key.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    /**
     * Sent outbound under "GUID", together with idTipoAvaliacaoImagem, the Base64 image,
     * observacao, GUIDAvaliacao, the user and subordinate ids, criterion, descricao and indicator
     * type.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdTipoAvaliacaoImagem")
    private Integer idTipoAvaliacaoImagem;
    /**
     * Image content as text under the JSON key "Imagem". The Base64 lookups below return this
     * field, not the bytes field.
     */
    @Expose
    @SerializedName("Imagem")
    private String base64;
    /**
     * Never serialized and has no JSON name, so its value comes only from the constructors or
     * setBytes.
     */
    @Expose(serialize = false)
    private byte[] bytes;
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;
    @Expose(serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;
    /**
     * This field and the three that follow arrive from JSON with blinkStatus, statusColor,
     * statusDescricao and statusIcon, and are never sent back.
     */
    @Expose(serialize = false)
    @SerializedName("BlinkAnimation")
    private Boolean blinkAnimation;
    @Expose(serialize = false)
    @SerializedName("BlinkStatus")
    private String blinkStatus;
    @Expose(serialize = false)
    @SerializedName("StatusColor")
    private Integer statusColor;
    @Expose(serialize = false)
    @SerializedName("StatusDescricao")
    private String statusDescricao;
    @Expose(serialize = false)
    @SerializedName("StatusIcon")
    private Integer statusIcon;
    @Expose(serialize = false)
    @SerializedName("IdCategoria")
    private Integer idCategoria;
    @Expose(serialize = false)
    @SerializedName("IdMarca")
    private Integer idMarca;
    @Expose(serialize = false)
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;
    @Expose(serialize = false)
    @SerializedName("IdDivulgacaoProduto")
    private Integer idDivulgacaoProduto;
    @Expose(serialize = false)
    @SerializedName("IdTipoDivulgacaoProduto")
    private Integer idTipoDivulgacaoProduto;
    @Expose(serialize = false)
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    @Expose
    @SerializedName("GUIDAvaliacao")
    private String GUIDAvaliacao;
    @Expose
    @SerializedName("IdUsuarioLogado")
    private Integer idUsuarioLogado;
    @Expose
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;
    /**
     * Matched by getAvaliacaoImagemControlador. It is read from JSON but not written out.
     */
    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("Descricao")
    private String descricao;
    @Expose
    @SerializedName("IdTipoIndicadorAvaliacaoImagem")
    private Integer idTipoIndicadorAvaliacaoImagem;
    /**
     * Used with idTipoFormulario in getFormularioOrDescricao to pick the form whose name is shown.
     */
    @Expose(serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    /**
     * No-argument constructor; every field starts as null, including the static-independent id.
     */
    public AvaliacaoImagem() {
    }
    public AvaliacaoImagem(Long id) {
        this.id = id;
    }
    /**
     * Assigns every persisted field in declaration order. The bytes array is stored as the same
     * reference the caller passed in.
     */
    public AvaliacaoImagem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, Integer idTipoAvaliacaoImagem, String base64, byte[] bytes, Integer status, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCliente, Boolean blinkAnimation, String blinkStatus, Integer statusColor, String statusDescricao, Integer statusIcon, Integer idCategoria, Integer idMarca, Integer idSubCategoria, Integer idDivulgacaoProduto, Integer idTipoDivulgacaoProduto, Integer idQuestionario, String observacao, String GUIDAvaliacao, Integer idUsuarioLogado, Integer idSubordinado, String controlador, Integer idCriterio, String descricao, Integer idTipoIndicadorAvaliacaoImagem, Integer idFormulario) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idTipoAvaliacaoImagem = idTipoAvaliacaoImagem;
        this.base64 = base64;
        this.bytes = bytes;
        this.status = status;
        this.idTipoFormulario = idTipoFormulario;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.blinkAnimation = blinkAnimation;
        this.blinkStatus = blinkStatus;
        this.statusColor = statusColor;
        this.statusDescricao = statusDescricao;
        this.statusIcon = statusIcon;
        this.idCategoria = idCategoria;
        this.idMarca = idMarca;
        this.idSubCategoria = idSubCategoria;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
        this.idQuestionario = idQuestionario;
        this.observacao = observacao;
        this.GUIDAvaliacao = GUIDAvaliacao;
        this.idUsuarioLogado = idUsuarioLogado;
        this.idSubordinado = idSubordinado;
        this.controlador = controlador;
        this.idCriterio = idCriterio;
        this.descricao = descricao;
        this.idTipoIndicadorAvaliacaoImagem = idTipoIndicadorAvaliacaoImagem;
        this.idFormulario = idFormulario;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Boolean getAtivo() {
        return this.ativo;
    }
    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }
    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }
    public String getDataInclusao() {
        return this.dataInclusao;
    }
    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }
    public Integer getIdCodigo() {
        return this.idCodigo;
    }
    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }
    public String getGUID() {
        return this.GUID;
    }
    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
    public Integer getIdTipoAvaliacaoImagem() {
        return this.idTipoAvaliacaoImagem;
    }
    public void setIdTipoAvaliacaoImagem(Integer idTipoAvaliacaoImagem) {
        this.idTipoAvaliacaoImagem = idTipoAvaliacaoImagem;
    }
    public String getBase64() {
        return this.base64;
    }
    public void setBase64(String base64) {
        this.base64 = base64;
    }
    /**
     * Returns the stored array itself, so changes a caller makes to it also change this entity.
     */
    public byte[] getBytes() {
        return this.bytes;
    }
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
    public Integer getStatus() {
        return this.status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public Integer getIdTipoFormulario() {
        return this.idTipoFormulario;
    }
    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }
    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }
    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }
    public Integer getIdCliente() {
        return this.idCliente;
    }
    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }
    public Boolean getBlinkAnimation() {
        return this.blinkAnimation;
    }
    public void setBlinkAnimation(Boolean blinkAnimation) {
        this.blinkAnimation = blinkAnimation;
    }
    public String getBlinkStatus() {
        return this.blinkStatus;
    }
    public void setBlinkStatus(String blinkStatus) {
        this.blinkStatus = blinkStatus;
    }
    public Integer getStatusColor() {
        return this.statusColor;
    }
    public void setStatusColor(Integer statusColor) {
        this.statusColor = statusColor;
    }
    public String getStatusDescricao() {
        return this.statusDescricao;
    }
    public void setStatusDescricao(String statusDescricao) {
        this.statusDescricao = statusDescricao;
    }
    public Integer getStatusIcon() {
        return this.statusIcon;
    }
    public void setStatusIcon(Integer statusIcon) {
        this.statusIcon = statusIcon;
    }
    public Integer getIdCategoria() {
        return this.idCategoria;
    }
    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }
    public Integer getIdMarca() {
        return this.idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Integer getIdSubCategoria() {
        return this.idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public Integer getIdDivulgacaoProduto() {
        return this.idDivulgacaoProduto;
    }

    public void setIdDivulgacaoProduto(Integer idDivulgacaoProduto) {
        this.idDivulgacaoProduto = idDivulgacaoProduto;
    }

    public Integer getIdTipoDivulgacaoProduto() {
        return this.idTipoDivulgacaoProduto;
    }

    public void setIdTipoDivulgacaoProduto(Integer idTipoDivulgacaoProduto) {
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
    }

    public Integer getIdQuestionario() {
        return this.idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getGUIDAvaliacao() {
        return this.GUIDAvaliacao;
    }

    public void setGUIDAvaliacao(String GUIDAvaliacao) {
        this.GUIDAvaliacao = GUIDAvaliacao;
    }

    public Integer getIdUsuarioLogado() {
        return this.idUsuarioLogado;
    }

    public void setIdUsuarioLogado(Integer idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    public Integer getIdSubordinado() {
        return this.idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public String getControlador() {
        return this.controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoIndicadorAvaliacaoImagem() {
        return this.idTipoIndicadorAvaliacaoImagem;
    }

    public void setIdTipoIndicadorAvaliacaoImagem(Integer idTipoIndicadorAvaliacaoImagem) {
        this.idTipoIndicadorAvaliacaoImagem = idTipoIndicadorAvaliacaoImagem;
    }

    public Integer getIdFormulario() {
        return this.idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    /**
     * Deletes the row identified by this entity's key through the shared static DAO.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes the argument rather than this instance, using insertOrReplace, so a row that already
     * has the same key is overwritten instead of causing a conflict. This instance only provides
     * access to the DAO.
     */
    public void insert(AvaliacaoImagem object) {
        __throwIfDetached();
        myDao.insertOrReplace(object);
    }

    /**
     * Same insertOrReplace path applied to this instance. Calling it again for an unchanged entity
     * replaces the row rather than adding a second one.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /**
     * Reloads the argument's fields from its database row by key; this instance is not touched.
     */
    public void refresh(AvaliacaoImagem object) {
        __throwIfDetached();
        myDao.refresh(object);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Writes the argument's current field values over its existing row, matched by key.
     */
    public void update(AvaliacaoImagem object) {
        __throwIfDetached();
        myDao.update(object);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }
    /**
     * The check reads the static DAO shared by the class, not any per-instance attachment, so it
     * gives the same result for every instance, including ones built by Gson.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }


    /**
     * The three conditions passed to a single where are combined with AND. Every returned row
     * matches the form type, the area and the client at once.
     */
    public static List<AvaliacaoImagem> getByIdTipoFormAreaCli(Integer tipoFormulario, Integer tipoAreaFuncio, Integer clienteId) {
        return daoSession.getAvaliacaoImagemDao().queryBuilder()
                .where(
                        AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(tipoAreaFuncio),
                        AvaliacaoImagemDao.Properties.IdCliente.eq(clienteId)
                ).list();
    }

    /**
     * Same filter as getByIdTipoFormAreaCli plus the questionnaire id, and it returns every match
     * as a list. getByIdTipoFormAreaCliQuest applies the same four conditions but expects at most
     * one row.
     */
    public static List<AvaliacaoImagem> getAvaliacaoImagem(Integer tipoFormulario, Integer tipoAreaFuncio, Integer clienteId, Integer idQuestionario) {
        return daoSession.getAvaliacaoImagemDao().queryBuilder()
                .where(
                        AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(tipoAreaFuncio),
                        AvaliacaoImagemDao.Properties.IdCliente.eq(clienteId),
                        AvaliacaoImagemDao.Properties.IdQuestionario.eq(idQuestionario)
                ).list();
    }

    /**
     * Adds a match of idProduto against the IdCodigo column, so the product id here is compared
     * with the record's server code.
     */
    public static List<AvaliacaoImagem> getAvaliacaoImagemID(Integer tipoFormulario, Integer tipoAreaFuncio, Integer clienteId, Integer idQuestionario, Integer idProduto) {
        return daoSession.getAvaliacaoImagemDao().queryBuilder()
                .where(
                        AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(tipoAreaFuncio),
                        AvaliacaoImagemDao.Properties.IdCliente.eq(clienteId),
                        AvaliacaoImagemDao.Properties.IdQuestionario.eq(idQuestionario),
                        AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto)
                ).list();
    }



    /**
     * Each separate where call adds another AND condition, so the result equals one where holding
     * all five. The parameters come in a different order from the other finders: area, client,
     * form type, questionnaire, then controlador.
     */
    public static List<AvaliacaoImagem> getAvaliacaoImagemControlador(Integer idTipoAreaFuncionalidade, Integer idCliente,Integer idTipoFormulario, Integer idQuestionario ,String controlador) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador));
        return  queryBuilder.list();
    }


    /**
     * unique() returns null when no row matches and throws DaoException when more than one does.
     * No exception is caught here, so callers get that exception for duplicate rows.
     */
    public static AvaliacaoImagem getByIdTipoFormAreaCliQuest(Integer tipoFormulario, Integer tipoAreaFuncio, Integer clienteId,Integer idQuestionario) {
        return daoSession.getAvaliacaoImagemDao().queryBuilder()
                .where(
                        AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(tipoAreaFuncio),
                        AvaliacaoImagemDao.Properties.IdCliente.eq(clienteId),
                        AvaliacaoImagemDao.Properties.IdQuestionario.eq(idQuestionario)
                ).unique();
    }

    /**
     * Loads every stored row, with no filter or ordering.
     */
    public static List<AvaliacaoImagem> getAvaliacaoImagens() {
        return myDao.queryBuilder().list();
    }

    /**
     * NOT IN with one value excludes only that status. For example, with 2 the rows with status 0,
     * 1 or 3 come back but rows with 2 do not. Under SQL rules, rows whose Status is NULL are also
     * left out.
     */
    public static List<AvaliacaoImagem> getAvaliacaoImagensNotInStatus(Integer status) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.Status.notIn(status));
        return queryBuilder.list();
    }

    /**
     * Returns the Base64 image of the single row matching all five ids. No match and the
     * DaoException from unique() on several matches both yield "", so callers cannot tell those
     * two cases apart. A matching row with a null image returns null.
     */
    public static String getByIdTipoDivulgacaoProdutoSubCategoria(Integer idCategoria, Integer idSubCategoria, Integer idMarca, Integer idDivulgacaoProduto, Integer idTipoDivulgacaoProduto){
        try {
            AvaliacaoImagem avaliacaoImagemList = myDao.queryBuilder()
                    .where(
                            AvaliacaoImagemDao.Properties.IdCategoria.eq(idCategoria),
                            AvaliacaoImagemDao.Properties.IdSubCategoria.eq(idSubCategoria),
                            AvaliacaoImagemDao.Properties.IdMarca.eq(idMarca),
                            AvaliacaoImagemDao.Properties.IdTipoDivulgacaoProduto.eq(idTipoDivulgacaoProduto),
                            AvaliacaoImagemDao.Properties.IdDivulgacaoProduto.eq(idDivulgacaoProduto)
                    ).unique();
            if (avaliacaoImagemList != null){
                return avaliacaoImagemList.getBase64();
            } else {
                return "";
            }
        }
        catch (DaoException e){
            return "";
        }
    }

    /**
     * Same lookup as getByIdTipoDivulgacaoProdutoSubCategoria without the subcategory condition,
     * so rows differing only in subcategory now count as several matches and return "".
     */
    public static String getByIdTipoDivulgacaoProduto(Integer idCategoria, Integer idMarca, Integer idDivulgacaoProduto, Integer idTipoDivulgacaoProduto){
        try {
            AvaliacaoImagem avaliacaoImagemList = myDao.queryBuilder()
                    .where(
                            AvaliacaoImagemDao.Properties.IdCategoria.eq(idCategoria),
                            AvaliacaoImagemDao.Properties.IdMarca.eq(idMarca),
                            AvaliacaoImagemDao.Properties.IdTipoDivulgacaoProduto.eq(idTipoDivulgacaoProduto),
                            AvaliacaoImagemDao.Properties.IdDivulgacaoProduto.eq(idDivulgacaoProduto)
                    ).unique();
            if (avaliacaoImagemList != null){
                return avaliacaoImagemList.getBase64();
            } else {
                return "";
            }
        }
        catch (DaoException e){
            return "";
        }
    }


    /**
     * Unlike its sibling lookups, this one also catches IllegalStateException and any other
     * Exception, so every failure in the query returns "".
     */
    public static String getByIdDivulgacaoProdutoSubCategoria(Integer idCategoria, Integer idSubCategoria, Integer idMarca, Integer idDivulgacaoProduto){
        try {
            AvaliacaoImagem avaliacaoImagemList = myDao.queryBuilder()
                    .where(
                            AvaliacaoImagemDao.Properties.IdCategoria.eq(idCategoria),
                            AvaliacaoImagemDao.Properties.IdSubCategoria.eq(idSubCategoria),
                            AvaliacaoImagemDao.Properties.IdMarca.eq(idMarca),
                            AvaliacaoImagemDao.Properties.IdDivulgacaoProduto.eq(idDivulgacaoProduto)
                    ).unique();
            if (avaliacaoImagemList != null){
                return avaliacaoImagemList.getBase64();
            } else {
                return "";
            }
        }
        catch (DaoException e){
            return "";
        } catch (IllegalStateException e){
            return "";
        } catch (Exception e){
            return "";
        }
    }

    /**
     * Filters on only category, brand and product, which is the broadest of the four image
     * lookups. The more rows share these three ids, the more likely unique() throws and this
     * method returns "".
     */
    public static String getByIdDivulgacaoProduto(Integer idCategoria, Integer idMarca, Integer idDivulgacaoProduto ){
        try {
            AvaliacaoImagem avaliacaoImagemList = myDao.queryBuilder()
                    .where(
                            AvaliacaoImagemDao.Properties.IdCategoria.eq(idCategoria),
                            AvaliacaoImagemDao.Properties.IdMarca.eq(idMarca),
                            AvaliacaoImagemDao.Properties.IdDivulgacaoProduto.eq(idDivulgacaoProduto)
                    ).unique();
            if (avaliacaoImagemList != null){
                return avaliacaoImagemList.getBase64();
            } else {
                return "";
            }
        }
        catch (DaoException e){
            return "";
        }
    }

    /**
     * Uses this record's area, form type, client and questionnaire as the filter. The criterion
     * condition is added only when idCriterio is set, so a record without a criterion removes
     * answers for every criterion of that combination.
     */
    public void deleteAvaliacaoClienteQuestionario() {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(this.getIdCliente()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdQuestionario()));
        if (this.getIdCriterio() != null){
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(this.getIdCriterio()));
        }
        // The whole match list is loaded first, then each row is removed through its own delete
        // method, one at a time.
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
            avaliacaoClienteQuestionario.delete();
        }

    }

    /**
     * Unlike deleteAvaliacaoClienteQuestionario, this matches on the subordinate id instead of the
     * client and never filters by criterion.
     */
    public void deleteAvaliacaoQuestionario(){
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(this.getIdSubordinado()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdQuestionario()));
        // Each matched row is deleted through its own entity method after the full list is loaded.
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();

        for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
            avaliacaoQuestionario.delete();
        }

    }

    /**
     * Matches Cliente.IdCodigo against this record's idCliente. When several clients match, the
     * first row of the unordered result is returned.
     */
    public Cliente getCliente() {
        try {
            List<Cliente> itens = daoSession.getClienteDao().queryBuilder()
                    .where(ClienteDao.Properties.IdCodigo.eq(getIdCliente()))
                    .list();

            if (!itens.isEmpty()) {
                return itens.get(0);
            } else {
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Matches on the form type only, not on idFormulario, so with several forms of one type it
     * returns whichever the query yields first. getFormularioOrDescricao instead narrows by both
     * ids.
     */
    public Formulario getFormulario() {
        try {
            List<Formulario> itens = daoSession.getFormularioDao().queryBuilder()
                    .where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()))
                    .list();
            if (!itens.isEmpty()) {
                return itens.get(0);
            } else {
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Matches Questionario.IdCodigo against idQuestionario, takes the first row, and returns null
     * on no match or on any exception.
     */
    public Questionario getQuestionario() {
        try {
            List<Questionario> itens = daoSession.getQuestionarioDao().queryBuilder()
                    .where(QuestionarioDao.Properties.IdCodigo.eq(getIdQuestionario()))
                    .list();
            if (!itens.isEmpty()) {
                return itens.get(0);
            } else {
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Builds the label for this record. With a form type set, it uses the names of forms matching
     * both the type and idFormulario; otherwise it uses descricao.
     */
    public String getFormularioOrDescricao(){
        StringBuilder stringBuilder = new StringBuilder();
        if (this.getIdTipoFormulario() != null) {
            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

            queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
            // Both conditions apply together. For example, type 3 with idFormulario 10 returns
            // only forms of type 3 whose code is 10.
            queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(this.getIdFormulario()));
            List<Formulario> formularios = queryBuilder.list();

            if (!formularios.isEmpty()) {
                // All matching names are appended with no separator, so two matches named "A" and
                // "B" give "AB". When nothing matches, the result is "".
                for (Formulario formulario : formularios) {
                    stringBuilder.append(formulario.getNome());
                }
            }
        } else {
            // StringBuilder.append of a null String adds the text "null", so a record with neither
            // a form type nor a description yields "null".
            stringBuilder.append(this.getDescricao());
        }
        return stringBuilder.toString();
    }

}
