/*
 * Holds one record that Gson reads from and writes to JSON and that a greenDAO DAO stores as a
 * row. The session and DAO are held in static fields, so every instance shares one session. The
 * instance methods insert, update, delete and refresh each check that the shared DAO exists and
 * then pass the object to it. The static finders query on IdTipoApontamento, on
 * IdTipoLocalIntermediario and, in two of them, on a GUID. Loading the class reads the
 * application's session and asks it for the DAO at once, so the session must exist before the
 * class is first used.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoLocalIntermediario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class LocalIntermediario {

    /**
     * Static and transient, so one session is shared by all instances and Gson skips it when
     * reading or writing JSON; it is read once, when the class loads.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Taken from the session during class initialization, so a null session at that point makes
     * the initializer throw; nothing in this class reassigns it afterwards.
     */
    private transient static LocalIntermediarioDao myDao = daoSession.getLocalIntermediarioDao();

    /**
     * Local key used by the DAO; it has no SerializedName, so Gson uses the field name id for it.
     */
    private Long id;

    @SerializedName("GUID")
    private String GUID;

    @SerializedName("Data")
    private String data;

    @SerializedName("Hora")
    private String hora;

    @SerializedName("TipoApontamento")
    private String tipoApontamento;

    @SerializedName("TipoLocalIntermediario")
    private String tipoLocalIntermediario;

    @SerializedName("Observacao")
    private String observacao;

    @SerializedName("IdStatusLocalIntermediario")
    private Integer idStatusLocalIntermediario;

    @SerializedName("Cor")
    private String cor;

    /**
     * Bound to the JSON key Id, which is separate from the local key id above.
     */
    @SerializedName("Id") //Id código
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    //Campos para enviar
    @Expose
    private Double latitude;

    @Expose
    private Double longitude;

    @Expose
    private String statusBateria;

    @Expose
    private String statusRede;

    @SerializedName("IdTipoApontamento") //Id tipo de apontamento
    private Integer idTipoApontamento;

    @SerializedName("IdTipoLocalIntermediario") //Id tipo de local intermediario
    private Integer idTipoLocalIntermediario;

    @Expose
    private Boolean isStatusEnvio;

    @Expose
    private String mensagemEnvio;

    @Expose
    private String imagem;

    /**
     * The getter and setter hand out and keep the caller's own array, so later changes to that
     * array show in this object.
     */
    @Expose
    private byte[] imagemByteArray;

    @Expose
    private String GUIDDeslocamento;

    @Expose
    private String json;

    @Expose
    private Long deslocamentoId;

    public LocalIntermediario() {
    }

    public LocalIntermediario(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order with id first, so a field added to the class needs a
     * matching parameter here to be settable at construction.
     */
    public LocalIntermediario(Long id, String GUID, String data, String hora, String tipoApontamento,
            String tipoLocalIntermediario, String observacao, Integer idStatusLocalIntermediario,
            String cor, Integer idCodigo, Boolean ativo, Double latitude, Double longitude,
            String statusBateria, String statusRede, Integer idTipoApontamento,
            Integer idTipoLocalIntermediario, Boolean isStatusEnvio, String mensagemEnvio, String imagem,
            byte[] imagemByteArray, String GUIDDeslocamento, String json, Long deslocamentoId) {
        this.id = id;
        this.GUID = GUID;
        this.data = data;
        this.hora = hora;
        this.tipoApontamento = tipoApontamento;
        this.tipoLocalIntermediario = tipoLocalIntermediario;
        this.observacao = observacao;
        this.idStatusLocalIntermediario = idStatusLocalIntermediario;
        this.cor = cor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.idTipoApontamento = idTipoApontamento;
        this.idTipoLocalIntermediario = idTipoLocalIntermediario;
        this.isStatusEnvio = isStatusEnvio;
        this.mensagemEnvio = mensagemEnvio;
        this.imagem = imagem;
        this.imagemByteArray = imagemByteArray;
        this.GUIDDeslocamento = GUIDDeslocamento;
        this.json = json;
        this.deslocamentoId = deslocamentoId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHora() {
        return this.hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getTipoApontamento() {
        return this.tipoApontamento;
    }

    public void setTipoApontamento(String tipoApontamento) {
        this.tipoApontamento = tipoApontamento;
    }

    public String getTipoLocalIntermediario() {
        return this.tipoLocalIntermediario;
    }

    public void setTipoLocalIntermediario(String tipoLocalIntermediario) {
        this.tipoLocalIntermediario = tipoLocalIntermediario;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdStatusLocalIntermediario() {
        return this.idStatusLocalIntermediario;
    }

    public void setIdStatusLocalIntermediario(Integer idStatusLocalIntermediario) {
        this.idStatusLocalIntermediario = idStatusLocalIntermediario;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStatusBateria() {
        return this.statusBateria;
    }

    public void setStatusBateria(String statusBateria) {
        this.statusBateria = statusBateria;
    }

    public String getStatusRede() {
        return this.statusRede;
    }

    public void setStatusRede(String statusRede) {
        this.statusRede = statusRede;
    }

    public Integer getIdTipoApontamento() {
        return this.idTipoApontamento;
    }

    public void setIdTipoApontamento(Integer idTipoApontamento) {
        this.idTipoApontamento = idTipoApontamento;
    }

    public Integer getIdTipoLocalIntermediario() {
        return this.idTipoLocalIntermediario;
    }

    public void setIdTipoLocalIntermediario(Integer idTipoLocalIntermediario) {
        this.idTipoLocalIntermediario = idTipoLocalIntermediario;
    }

    public Boolean getIsStatusEnvio() {
        return this.isStatusEnvio;
    }

    public void setIsStatusEnvio(Boolean isStatusEnvio) {
        this.isStatusEnvio = isStatusEnvio;
    }

    public String getMensagemEnvio() {
        return this.mensagemEnvio;
    }

    public void setMensagemEnvio(String mensagemEnvio) {
        this.mensagemEnvio = mensagemEnvio;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public byte[] getImagemByteArray() {
        return this.imagemByteArray;
    }

    public void setImagemByteArray(byte[] imagemByteArray) {
        this.imagemByteArray = imagemByteArray;
    }

    public String getGUIDDeslocamento() {
        return this.GUIDDeslocamento;
    }

    public void setGUIDDeslocamento(String GUIDDeslocamento) {
        this.GUIDDeslocamento = GUIDDeslocamento;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Long getDeslocamentoId() {
        return this.deslocamentoId;
    }

    public void setDeslocamentoId(Long deslocamentoId) {
        this.deslocamentoId = deslocamentoId;
    }

    //Basic
    public void insert() {
        // Uses insertOrReplace, so a row that already exists with the same key is overwritten
        // instead of raising a constraint error, and no row id is returned to the caller.
        __throwIfDetached();
        this.myDao.insertOrReplace(this);
    }

    public void delete() {
        __throwIfDetached();
        this.myDao.delete(this);
    }

    /**
     * update writes all fields back to the row matched by id, so id must already be set, for
     * example by a prior insert or by a finder.
     */
    public void update() {
        __throwIfDetached();
        this.myDao.update(this);
    }

    /**
     * refresh overwrites this object's fields with the values stored for its id, which discards
     * any unsaved changes.
     */
    public void refresh() {
        __throwIfDetached();
        this.myDao.refresh(this);
    }

    /**
     * Because myDao is static, this checks the DAO shared by all instances, not any state of this
     * object.
     */
    private void __throwIfDetached() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
    //Basic

    public static LocalIntermediario getByIdDominio(Integer idDominio) {
        // Filters on IdTipoApontamento whatever the parameter name says; unique() returns null
        // when no row matches and throws DaoException when more than one does.
        return myDao.queryBuilder().where(
                LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idDominio)).unique();
    }

    /**
     * Builds the same query as getByIdDominio: it matches IdTipoApontamento, not the idCodigo
     * field, and throws DaoException when several rows share that value.
     */
    public static LocalIntermediario getByIdCodigo(Integer idTipoApontamento) {
        return myDao.queryBuilder().where(
                LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idTipoApontamento)).unique();
    }

    /**
     * where() ANDs its conditions. For example, IdTipoApontamento 3 with IdTipoLocalIntermediario
     * 1 matches only rows that hold both values, and two such rows make unique() throw.
     */
    public static LocalIntermediario getByIdTipoLocal(Integer idTipoApontamento, Integer tipoLocalIntermediario) {
        return myDao.queryBuilder().where(
                LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idTipoApontamento),
                LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(tipoLocalIntermediario)
        ).unique();
    }

    /**
     * Builds exactly the same query as getByIdTipoLocal, so both methods return the same row for
     * the same arguments.
     */
    public static LocalIntermediario getByIdCodigo(Integer idTipoApontamento, Integer tipoLocalIntermediario) {
        return myDao.queryBuilder().where(LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idTipoApontamento),
                LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(tipoLocalIntermediario)
        ).unique();
    }

    /**
     * Also narrows the match by GUIDDeslocamento. When no row matches, unique() returns null
     * without throwing, so only a DaoException reaches the catch.
     */
    public static LocalIntermediario getByIdTipoApontamento(String GUIDDeslocamento, Integer idTipoApontamento, Integer tipoLocalIntermediario) {
        try {
            return myDao.queryBuilder().where(
                    LocalIntermediarioDao.Properties.GUIDDeslocamento.eq(GUIDDeslocamento),
                    LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idTipoApontamento),
                    LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(tipoLocalIntermediario)
            ).unique();
        } catch (DaoException e) {
            // More than one match: fall back to the first one
            List<LocalIntermediario> localIntermediarios = myDao.queryBuilder().where(
                    LocalIntermediarioDao.Properties.GUIDDeslocamento.eq(GUIDDeslocamento),
                    LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idTipoApontamento),
                    LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(tipoLocalIntermediario)
            ).list();
            // The list comes back in whatever order the database yields, since no ordering is set,
            // so which duplicate is returned is not fixed; an empty list still yields null.
            if (!localIntermediarios.isEmpty()) {
                return localIntermediarios.get(0);
            }
            return null;
        }
    }

    /**
     * Matches on the record's own GUID instead of GUIDDeslocamento and has no fallback, so
     * duplicate rows propagate the DaoException to the caller.
     */
    public static LocalIntermediario getByIdTipoApontamentoGUID(String GUID, Integer idTipoApontamento, Integer tipoLocalIntermediario) {
        return myDao.queryBuilder().where(
                LocalIntermediarioDao.Properties.GUID.eq(GUID),
                LocalIntermediarioDao.Properties.IdTipoApontamento.eq(idTipoApontamento),
                LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(tipoLocalIntermediario)
        ).unique();
    }

    /**
     * Maps the stored IdTipoLocalIntermediario to a label through EnumTipoLocalIntermediario.type.
     * INICIO gives Saída, TERMINO gives Entrada, and any other constant gives an empty string; a
     * null result from type would make the switch throw NullPointerException.
     */
    public String getLocalIntermediario() {
        EnumTipoLocalIntermediario localIntermediario = EnumTipoLocalIntermediario.type(getIdTipoLocalIntermediario());
        switch (localIntermediario) {
            case INICIO:
                return "Saída";
            case TERMINO:
                return "Entrada";
            default:
                return "";
        }
    }

}
