/*
 * Holds one image record tied to an agenda id, with the image kept both as Base64 text and as raw
 * bytes. It is stored in a local SQLite table through a greenDAO DAO, and Gson maps it to and from
 * JSON. All instances share one static DAO, so delete, insert, refresh and update only check that
 * the DAO exists and then hand the object to it. The two static queries read lists of rows from
 * the same DAO, filtered either by user, area type and agenda ids or by status. Gson uses the
 * @SerializedName keys and, when set to honour @Expose, writes only the fields exposed for
 * serialization.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AgendaJustificativaImagem {
    /**
     * Static, so one session and DAO are shared by every instance. They are resolved once, when
     * the class is first loaded, so `ObtarixApplication.getDaoSession()` must already return a
     * session by then.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * If the session is null at class load, this call throws and the class fails to initialise, so
     * every later use of the class fails too; a DAO that comes back null is instead caught by
     * __throwIfDetached in the instance methods.
     */
    private static transient AgendaJustificativaImagemDao myDao = daoSession.getAgendaJustificativaImagemDao();
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("IdAgenda")
    private Integer idAgenda;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose(serialize = false)
    @SerializedName("IdTipoAgendaJustificativa")
    private Integer idTipoAgendaJustificativa;
    @Expose(serialize = false)
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("Imagem")
    private String imagemBase64;
    @Expose(serialize = false)
    @SerializedName("ImagemByteArray")
    private byte[] imagemByteArray;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    private Long id;

    public AgendaJustificativaImagem() {
    }

    public AgendaJustificativaImagem(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the table's column order (id, ativo, the two dates, idCodigo, ...), not the
     * field order above, because the DAO's readEntity passes cursor columns 0 to 14 by position;
     * reordering parameters here without changing it would put values in the wrong fields.
     */
    public AgendaJustificativaImagem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
                                     Integer idCodigo, String GUID, Integer idAgenda, String imagemBase64, byte[] imagemByteArray, String observacao,
                                     Integer status, Integer idCliente, Integer idTipoAreaFuncionalidade, Integer idTipoAgendaJustificativa,
                                     Integer idUsuario) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idAgenda = idAgenda;
        this.imagemBase64 = imagemBase64;
        this.imagemByteArray = imagemByteArray;
        this.observacao = observacao;
        this.status = status;
        this.idCliente = idCliente;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idTipoAgendaJustificativa = idTipoAgendaJustificativa;
        this.idUsuario = idUsuario;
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

    public Integer getIdAgenda() {
        return this.idAgenda;
    }

    public void setIdAgenda(Integer idAgenda) {
        this.idAgenda = idAgenda;
    }

    public String getImagemBase64() {
        return this.imagemBase64;
    }

    public void setImagemBase64(String imagemBase64) {
        this.imagemBase64 = imagemBase64;
    }

    public byte[] getImagemByteArray() {
        return this.imagemByteArray;
    }

    public void setImagemByteArray(byte[] imagemByteArray) {
        this.imagemByteArray = imagemByteArray;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdTipoAgendaJustificativa() {
        return this.idTipoAgendaJustificativa;
    }

    public void setIdTipoAgendaJustificativa(Integer idTipoAgendaJustificativa) {
        this.idTipoAgendaJustificativa = idTipoAgendaJustificativa;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void delete() {
        this.__throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Uses insertOrReplace: with id null, SQLite picks a new row id and the DAO writes it back
     * into id; with id set, any row with that _id is replaced, so calling this again on a saved
     * object rewrites its row rather than adding a second one.
     */
    public void insert() {
        this.__throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /**
     * Reloads every field from the row whose _id equals id, discarding unsaved changes on this
     * object.
     */
    public void refresh() {
        this.__throwIfDetached();
        myDao.refresh(this);
    }

    public void update() {
        this.__throwIfDetached();
        myDao.update(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * The three where calls are joined with AND. For example, user 7, area 2 and agenda ids [10,
     * 11] return the rows with ID_USUARIO 7, ID_TIPO_AREA_FUNCIONALIDADE 2 and ID_AGENDA 10 or 11.
     * Each returned object is fully loaded, including its image columns.
     */
    public static List<AgendaJustificativaImagem> getAgendaJustificativaImagems(Integer idUsuario, Integer idTipoAreaFuncionalidade, List<Integer> idsAgenda) {
        QueryBuilder<AgendaJustificativaImagem> query = myDao.queryBuilder();
        query.where(AgendaJustificativaImagemDao.Properties.IdUsuario.eq(idUsuario));
        query.where(AgendaJustificativaImagemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        query.where(AgendaJustificativaImagemDao.Properties.IdAgenda.in(idsAgenda));
        return query.list();
    }

    /**
     * Returns every row whose STATUS equals status, each loaded in full.
     */
    public static List<AgendaJustificativaImagem> getByIdStatus(Integer status) {
        return myDao.queryBuilder()
                .where(AgendaJustificativaImagemDao.Properties.Status.eq(status))
                .list();
    }
}
