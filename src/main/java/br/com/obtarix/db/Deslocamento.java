/*
 * Maps one travel record to a database table through greenDAO and to JSON through Gson, holding
 * its dates and times, position, device status and send flags. Persistence calls and the static
 * queries all go through one DAO kept in static fields, so every instance shares the session taken
 * when the class loads, and __setDaoSession replaces it for all of them at once.
 * Intermediate-location children come from two different lookups. The lazily cached relation is
 * queried by the record's id. apontamentoList instead queries by GUID and pairs start and end rows
 * for each requested type.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoLocalIntermediario;
import br.com.obtarix.util.enums.EnumTrueFalse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Deslocamento {
    /**
     * Static, so it is resolved once when the class first loads and is shared by every instance.
     * The session must already exist then, because the next line dereferences it and a null here
     * fails class initialization. Static and transient fields are both left out by Gson.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient DeslocamentoDao myDao = daoSession.getDeslocamentoDao();

    private Long id;

    @SerializedName("DataChegada")
    private String dataChegada;

    @SerializedName("HoraChegada")
    private String horaChegada;

    @SerializedName("DataSaida")
    private String dataSaida;

    @SerializedName("HoraSaida")
    private String horaSaida;

    @SerializedName("DataReferencia")
    private String dataReferencia;

    @SerializedName("GUID")
    private String GUID;

    @SerializedName("Observacao")
    private String observacao;

    @SerializedName("IdStatusLocalIntermediario")
    private Integer idStatusLocalIntermediario;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    private Double latitude;

    @Expose
    private Double longitude;

    @Expose
    private String statusBateria;

    @Expose
    private String statusRede;

    @Expose
    private Boolean isStatusHC;

    @Expose
    private Boolean isStatusHF;

    @Expose
    private Boolean isStatusEnvio;

    @Expose
    private String mensagemEnvio;

    @Expose
    private Boolean isFinalizado;

    @Expose
    private String json;

    @Expose
    private Boolean isEnvioHC;

    @Expose
    private Boolean isEnvioHF;

    @Expose
    private Long dataStatusDeslocamentoId;

    /**
     * Public and filled by Gson from "ListaLocalIntermediario" when JSON is parsed. Once it is
     * non-null, getLocalIntermediarioList returns it as is, so a parsed list stands in for the
     * database lookup until resetLocalIntermediarioList clears it.
     */
    @SerializedName("ListaLocalIntermediario")
    public List<LocalIntermediario> localIntermediarioList;

    public Deslocamento() {
    }

    public Deslocamento(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column but leaves localIntermediarioList null, so the relation is only
     * loaded on first access.
     */
    public Deslocamento(Long id, String dataChegada, String horaChegada, String dataSaida, String horaSaida, String dataReferencia, String GUID, String observacao, Integer idStatusLocalIntermediario, String cor, Integer idCodigo, Boolean ativo, Double latitude, Double longitude, String statusBateria, String statusRede, Boolean isStatusHC, Boolean isStatusHF, Boolean isStatusEnvio, String mensagemEnvio, Boolean isFinalizado, String json, Boolean isEnvioHC, Boolean isEnvioHF, Long dataStatusDeslocamentoId) {
        this.id = id;
        this.dataChegada = dataChegada;
        this.horaChegada = horaChegada;
        this.dataSaida = dataSaida;
        this.horaSaida = horaSaida;
        this.dataReferencia = dataReferencia;
        this.GUID = GUID;
        this.observacao = observacao;
        this.idStatusLocalIntermediario = idStatusLocalIntermediario;
        this.cor = cor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.isStatusHC = isStatusHC;
        this.isStatusHF = isStatusHF;
        this.isStatusEnvio = isStatusEnvio;
        this.mensagemEnvio = mensagemEnvio;
        this.isFinalizado = isFinalizado;
        this.json = json;
        this.isEnvioHC = isEnvioHC;
        this.isEnvioHF = isEnvioHF;
        this.dataStatusDeslocamentoId = dataStatusDeslocamentoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static fields, so attaching or detaching one instance does the same for all
        // instances and for the static queries. Passing null makes later insert, delete, update
        // and refresh calls throw DaoException.
        Deslocamento.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDeslocamentoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDataChegada() {
        return dataChegada;
    }

    public void setDataChegada(String dataChegada) {
        this.dataChegada = dataChegada;
    }

    public String getHoraChegada() {
        return horaChegada;
    }

    public void setHoraChegada(String horaChegada) {
        this.horaChegada = horaChegada;
    }

    public String getDataSaida() {
        return dataSaida;
    }

    public void setDataSaida(String dataSaida) {
        this.dataSaida = dataSaida;
    }

    public String getHoraSaida() {
        return horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdStatusLocalIntermediario() {
        return idStatusLocalIntermediario;
    }

    public void setIdStatusLocalIntermediario(Integer idStatusLocalIntermediario) {
        this.idStatusLocalIntermediario = idStatusLocalIntermediario;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStatusBateria() {
        return statusBateria;
    }

    public void setStatusBateria(String statusBateria) {
        this.statusBateria = statusBateria;
    }

    public String getStatusRede() {
        return statusRede;
    }

    public void setStatusRede(String statusRede) {
        this.statusRede = statusRede;
    }

    public Boolean getIsStatusHC() {
        return this.isStatusHC;
    }

    public void setIsStatusHC(Boolean isStatusHC) {
        this.isStatusHC = isStatusHC;
    }

    public Boolean getIsStatusHF() {
        return this.isStatusHF;
    }

    public void setIsStatusHF(Boolean isStatusHF) {
        this.isStatusHF = isStatusHF;
    }

    public Boolean getIsStatusEnvio() {
        return this.isStatusEnvio;
    }

    public void setIsStatusEnvio(Boolean isStatusEnvio) {
        this.isStatusEnvio = isStatusEnvio;
    }

    public String getMensagemEnvio() {
        return mensagemEnvio;
    }

    public void setMensagemEnvio(String mensagemEnvio) {
        this.mensagemEnvio = mensagemEnvio;
    }

    public Boolean getIsFinalizado() {
        return isFinalizado;
    }

    public void setIsFinalizado(Boolean isFinalizado) {
        this.isFinalizado = isFinalizado;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Boolean getIsEnvioHC() {
        return this.isEnvioHC;
    }

    public void setIsEnvioHC(Boolean isEnvioHC) {
        this.isEnvioHC = isEnvioHC;
    }

    public Boolean getIsEnvioHF() {
        return this.isEnvioHF;
    }

    public void setIsEnvioHF(Boolean isEnvioHF) {
        this.isEnvioHF = isEnvioHF;
    }

    public Long getDataStatusDeslocamentoId() {
        return dataStatusDeslocamentoId;
    }

    public void setDataStatusDeslocamentoId(Long dataStatusDeslocamentoId) {
        this.dataStatusDeslocamentoId = dataStatusDeslocamentoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocalIntermediario> getLocalIntermediarioList() {
        // Double-checked lazy load: the unsynchronized null test skips the lock once the list is
        // set.
        if (localIntermediarioList == null) {
            __throwIfDetached();
            LocalIntermediarioDao targetDao = daoSession.getLocalIntermediarioDao();
            // The query runs before the lock is taken, so two threads calling at once may both
            // query. The re-check below keeps only the first stored result, and both callers then
            // return that list.
            List<LocalIntermediario> localIntermediarioListNew = targetDao._queryDeslocamento_LocalIntermediarioList(id);
            synchronized (this) {
                if (localIntermediarioList == null) {
                    localIntermediarioList = localIntermediarioListNew;
                }
            }
        }
        return localIntermediarioList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLocalIntermediarioList() {
        // Synchronized on the same monitor as the store in the getter, so a reset cannot
        // interleave with it. The next get queries afresh.
        localIntermediarioList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        // insertOrReplace overwrites any row with the same primary key instead of failing, so this
        // also serves as a save for records that already exist.
        myDao.insertOrReplace(this);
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
     * Checks only the shared static DAO, so for any given moment it passes for every instance or
     * for none.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
    
    /**
     * Returns the rows whose Ativo column is false, in no specified order. It does not call
     * __throwIfDetached, so it relies on the static DAO being set.
     */
    public static List<Deslocamento> getDeslocamentos() {
        return myDao.queryBuilder()
                .where(DeslocamentoDao.Properties.Ativo.eq(false))
                .list();
    }

    /**
     * Looks for the active record whose DataReferencia equals today's date in the device's default
     * time zone and locale. The date is formatted as two-digit day, two-digit month and four-digit
     * year separated by slashes, so the stored text must use exactly that form to match.
     */
    public static Deslocamento getDay() {
        QueryBuilder<Deslocamento> queryBuilder = myDao.queryBuilder();
        try {
            queryBuilder.where(DeslocamentoDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            queryBuilder.where(DeslocamentoDao.Properties.DataReferencia.eq(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
            // unique() returns null when nothing matches and throws DaoException when more than
            // one row matches. The catch runs the same builder as a list and returns its first
            // row, so several records for one day give one of them instead of an error.
            return queryBuilder.unique();
        } catch (DaoException exceptionNonUnique) {
            List<Deslocamento> deslocamentos = queryBuilder.list();
            return !deslocamentos.isEmpty() ? deslocamentos.get(0) : null;
        }
    }

    /**
     * A null flag counts as false. Unlike getIsStatusHC, this returns a primitive that callers can
     * use without unboxing a null.
     */
    public boolean isStatusHC() {
        return this.isStatusHC != null && this.isStatusHC;
    }

    public boolean isStatusHF() {
        return this.isStatusHF != null && this.isStatusHF;
    }

    /**
     * Declared as Boolean but never returns null, because a missing flag reads as false.
     */
    public Boolean isFinalizado() {
        return this.getIsFinalizado() != null ? this.getIsFinalizado() : false;
    }

    /**
     * For each Valor, collects the LocalIntermediario rows that carry this record's GUID and the
     * Valor's idCodigo as IdTipoApontamento, first the INICIO rows and then the TERMINO rows. For
     * values [A, B] the result is A-start, A-end, B-start, B-end. An empty input gives an empty
     * list, and a repeated value repeats its rows. It neither reads nor fills
     * localIntermediarioList.
     */
    public List<LocalIntermediario> apontamentoList(List<Valor> values) {
        List<LocalIntermediario> localIntermediarios = new ArrayList<>();
        for (Valor value : values) {
            QueryBuilder<LocalIntermediario> queryBuilder = daoSession.getLocalIntermediarioDao().queryBuilder();
            queryBuilder.where(LocalIntermediarioDao.Properties.GUIDDeslocamento.eq(this.getGUID()));
            queryBuilder.where(LocalIntermediarioDao.Properties.IdTipoApontamento.eq(value.getIdCodigo()));
            queryBuilder.where(LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(EnumTipoLocalIntermediario.INICIO.getType()));
            localIntermediarios.addAll(queryBuilder.list());
            // A fresh builder is needed because where() conditions accumulate. Reusing the first
            // one would require both INICIO and TERMINO at once and match nothing.
            queryBuilder = daoSession.getLocalIntermediarioDao().queryBuilder();
            queryBuilder.where(LocalIntermediarioDao.Properties.GUIDDeslocamento.eq(this.getGUID()));
            queryBuilder.where(LocalIntermediarioDao.Properties.IdTipoApontamento.eq(value.getIdCodigo()));
            queryBuilder.where(LocalIntermediarioDao.Properties.IdTipoLocalIntermediario.eq(EnumTipoLocalIntermediario.TERMINO.getType()));
            localIntermediarios.addAll(queryBuilder.list());
        }
        return localIntermediarios;
    }
}
