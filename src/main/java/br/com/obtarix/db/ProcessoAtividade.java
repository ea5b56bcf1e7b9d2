/*
 * Maps one process-activity record to a local greenDAO table and to a Gson JSON payload, and
 * manages its child questionnaire answers. Each instance takes the application's DaoSession when
 * it is built, so insert, update, delete and refresh work at once; after __setDaoSession(null)
 * they throw DaoException. Two lazy getters fill one shared child list, either from Gson or from a
 * database query, and it stays cached until reset. insertAll writes this record, its
 * questionnaires and their items top-down, passing each new row id on as a foreign key. deleteAll
 * removes stored records bottom-up.
 */
package br.com.obtarix.db;

import android.util.Log;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProcessoAtividade {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ProcessoAtividadeDao myDao = daoSession.getProcessoAtividadeDao();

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
     * The remote identifier travels as JSON "Id" and is kept apart from the local row key id, so
     * the two numbering schemes never collide.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Altitude")
    private String altitude;
    @Expose
    @SerializedName("IdAtividade")
    private Integer idAtividade;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdProcesso")
    private Integer idProcesso;
    @Expose
    @SerializedName("IdTipoLocalizacao")
    private Integer idTipoLocalizacao;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;
    @Expose
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;
    /**
     * Latitude and longitude are numeric, while altitude, precision, speed and time are kept as
     * strings exactly as received.
     */
    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Longitude")
    private Double longitude;
    @Expose
    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;
    @Expose
    @SerializedName("NumeroTelefone")
    private String numeroTelefone;
    @Expose
    @SerializedName("Precisao")
    private String precisao;
    @Expose
    @SerializedName("StatusBateria")
    private String statusBateria;
    @Expose
    @SerializedName("StatusRede")
    private String statusRede;
    @Expose
    @SerializedName("Tempo")
    private String tempo;
    @Expose
    @SerializedName("Velocidade")
    private String velocidade;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose
    @SerializedName("Controlador")
    private String controlador;
    @Expose
    @SerializedName("Ordem")
    private Integer ordem;
    /**
     * Local foreign key to the parent process row. It is held only on this device and is left out
     * of outgoing JSON.
     */
    @Expose(serialize = false)
    private Long processoId;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Expose
    @SerializedName("ListaProcessoAtividadeQuestionario")
    public List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioList;

    /**
     * Gson can use this constructor. The field initializers still run, so a deserialized instance
     * is already attached to the application's DaoSession.
     */
    public ProcessoAtividade() {
    }

    /**
     * Sets only the identifying columns. id, processoId and the child list stay null, so an insert
     * gets a fresh row id and the children load lazily.
     */
    public ProcessoAtividade(Integer idProcesso, Integer idAtividade, Integer idUsuario, Integer idCliente, Integer idCodigo, Boolean ativo) {
        this.idProcesso = idProcesso;
        this.idAtividade = idAtividade;
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
    }

    public ProcessoAtividade(Long id) {
        this.id = id;
    }

    /**
     * Takes every persisted column in declaration order. The questionnaire list is not a column,
     * so it stays null until first access.
     */
    public ProcessoAtividade(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String altitude, Integer idAtividade, Integer idCliente, Integer idProcesso, Integer idTipoLocalizacao, Integer idUsuario, String imeiPrimario, String imeiSecundario, Double latitude, Double longitude, String nomeEquipamento, String numeroTelefone, String precisao, String statusBateria, String statusRede, String tempo, String velocidade, String GUID, Integer idTipoAreaFuncionalidade, String controlador, Integer ordem, Long processoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.altitude = altitude;
        this.idAtividade = idAtividade;
        this.idCliente = idCliente;
        this.idProcesso = idProcesso;
        this.idTipoLocalizacao = idTipoLocalizacao;
        this.idUsuario = idUsuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroTelefone = numeroTelefone;
        this.precisao = precisao;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.tempo = tempo;
        this.velocidade = velocidade;
        this.GUID = GUID;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.controlador = controlador;
        this.ordem = ordem;
        this.processoId = processoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and each active-record method then
        // fails in __throwIfDetached instead of reaching the database.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProcessoAtividadeDao() : null;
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

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public Integer getIdAtividade() {
        return idAtividade;
    }

    public void setIdAtividade(Integer idAtividade) {
        this.idAtividade = idAtividade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdProcesso() {
        return idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public Integer getIdTipoLocalizacao() {
        return idTipoLocalizacao;
    }

    public void setIdTipoLocalizacao(Integer idTipoLocalizacao) {
        this.idTipoLocalizacao = idTipoLocalizacao;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getImeiPrimario() {
        return imeiPrimario;
    }

    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    public String getImeiSecundario() {
        return imeiSecundario;
    }

    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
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

    public String getNomeEquipamento() {
        return nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public String getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getPrecisao() {
        return precisao;
    }

    public void setPrecisao(String precisao) {
        this.precisao = precisao;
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

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(String velocidade) {
        this.velocidade = velocidade;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Long getProcessoId() {
        return processoId;
    }

    public void setProcessoId(Long processoId) {
        this.processoId = processoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList() {
        // Only a null list triggers a load. A list that Gson filled, even an empty one, is
        // returned as is and never queried.
        if (processoAtividadeQuestionarioList == null) {
            __throwIfDetached();
            ProcessoAtividadeQuestionarioDao targetDao = daoSession.getProcessoAtividadeQuestionarioDao();
            // The children are selected by the local id, so an unsaved entity whose id is null
            // finds no rows of its own.
            List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioListNew = targetDao._queryProcessoAtividade_ProcessoAtividadeQuestionarioList(id);
            // The query runs outside the lock, so two threads may both query. The second check
            // keeps the first result and drops the other.
            synchronized (this) {
                if (processoAtividadeQuestionarioList == null) {
                    processoAtividadeQuestionarioList = processoAtividadeQuestionarioListNew;
                }
            }
        }
        return processoAtividadeQuestionarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProcessoAtividadeQuestionarioList() {
        // After this, the next call to either lazy getter, or to the filtering getter when
        // idProcesso is null, queries the database again.
        processoAtividadeQuestionarioList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Uses insertOrReplace rather than insert, so saving an entity whose id matches a stored
        // row overwrites that row instead of failing. The returned value is the row id that the
        // child inserts need.
        return myDao.insertOrReplace(this);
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

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null only after __setDaoSession(null), because the field initializer takes it
        // from the application session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Like getProcessoAtividadeQuestionarioList, but it keeps only answers whose controlador
     * equals this record's. It caches into the same field, so whichever getter runs first decides
     * what the other returns until resetProcessoAtividadeQuestionarioList is called.
     */
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioControladorList() {
        if (processoAtividadeQuestionarioList == null) {
            __throwIfDetached();
            ProcessoAtividadeQuestionarioDao targetDao = daoSession.getProcessoAtividadeQuestionarioDao();
            // Both conditions are joined with AND. Example: controlador "X" and id 5 select
            // answers with ProcessoAtividadeId 5 and Controlador "X".
            List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioListNew = targetDao.queryBuilder().where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(this.getControlador()), ProcessoAtividadeQuestionarioDao.Properties.ProcessoAtividadeId.eq(id)).list();
            synchronized (this) {
                if (processoAtividadeQuestionarioList == null) {
                    processoAtividadeQuestionarioList = processoAtividadeQuestionarioListNew;
                }
            }
        }
        return processoAtividadeQuestionarioList;
    }

    /**
     * Clears the whole ProcessoAtividade table, not only this instance, together with its
     * questionnaires and items. It uses this instance's session only to reach the DAO.
     */
    public void deleteAll() {
        try {
            List<ProcessoAtividade> processoAtividadeList = daoSession.getProcessoAtividadeDao().queryBuilder().list();
            for (ProcessoAtividade processoAtividade : processoAtividadeList) {
                // Each queried entity is attached, so its lazy getter loads its answers from the
                // database. Items are deleted before their questionnaire, and questionnaires
                // before their record, so no child is left pointing at a deleted parent.
                for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividade.getProcessoAtividadeQuestionarioList()) {
                    for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemList()) {
                        processoAtividadeQuestionarioItem.delete();
                    }
                    processoAtividadeQuestionario.delete();
                }
                processoAtividade.delete();
            }
        } catch (DaoException daoException) {
            Log.e("PAQ deleteAll", Objects.requireNonNull(daoException.getMessage()));
        }
    }

    /**
     * Precondition: processoAtividadeQuestionarioList and each nested item list must be non-null,
     * for example as filled by Gson. This entity is inserted first so its row id can be written
     * into its questionnaires; each questionnaire is inserted before its items for the same reason.
     */
    public void insertAll() {
        // Because insert uses insertOrReplace, running insertAll again on the same payload with
        // the same ids replaces rows rather than duplicating them.
        long processoAtividadeId = insert();
        for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarioList) {
            processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividadeId);
            long processoAtividadeQuestionarioId = processoAtividadeQuestionario.insert();
            // Reads the item field directly rather than through a lazy getter, so no query runs
            // and the list given by Gson is used as is.
            for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : processoAtividadeQuestionario.processoAtividadeQuestionarioItemList) {
                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioId(processoAtividadeQuestionarioId);
                processoAtividadeQuestionarioItem.insert();
            }
        }
    }

    /**
     * When idProcesso is set, it filters the cached child list in memory without querying.
     * Example: idProcesso 7 and answers with idProcesso 7, 3 and 7 give a list of two. When
     * idProcesso is null, it falls back to the lazy getter.
     */
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioIdProcessoList() {
        if (getIdProcesso() != null) {
            List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioList = new ArrayList<>();
            // This path reads the field, not the getter, so it needs the list already filled, for
            // example by Gson or by an earlier lazy call.
            for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : this.processoAtividadeQuestionarioList) {
                if (processoAtividadeQuestionario.getIdProcesso().equals(getIdProcesso())) {
                    processoAtividadeQuestionarioList.add(processoAtividadeQuestionario);
                }
            }
            return processoAtividadeQuestionarioList;
        } else {
            return getProcessoAtividadeQuestionarioList();
        }
    }

    /**
     * Reports whether every mandatory questionnaire in this activity's forms has at least one
     * stored answer for this record. obrigatorios gets one entry per mandatory question found, and
     * preenchido gets each answered question code once.
     */
    public boolean getProcessoAtividadeConcluidos() {
        resetProcessoAtividadeQuestionarioList();
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        // Only activities not tied to a specific process (IdProcesso 0) and matching this record's
        // activity code are considered.
        queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(0));
        queryBuilder.where(AtividadeDao.Properties.IdCodigo.eq(getIdAtividade()));
        List<Atividade> atividadeList = queryBuilder.list();
        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();
        for (Atividade atividade : atividadeList) {
            atividade.resetAtividadeFormularioList();
            for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList()) {
                // Form links count only when they also carry process 0 and this record's activity
                // code. Matching forms are then loaded by their code.
                if (atividadeFormulario.getIdProcesso().intValue() == 0) {
                    List<Formulario> formularioList = new ArrayList<>();
                    if (atividadeFormulario.getIdAtividade().equals(getIdAtividade())) {
                        formularioList.addAll(daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario())).list());
                    }
                    for (Formulario formulario : formularioList) {
                        for (Questionario questionario : formulario.getQuestionario()) {
                            if (questionario.getObrigatorio()) {
                                obrigatorios.add(questionario.getObrigatorio());
                                // Each mandatory question clears the cache and reloads the answers
                                // from the database, so the check sees rows saved after any
                                // earlier load.
                                resetProcessoAtividadeQuestionarioList();
                                for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : getProcessoAtividadeQuestionarioList()) {
                                    // An answer counts when its questionnaire id equals the
                                    // question's code. The contains check keeps repeated answers
                                    // from being counted twice.
                                    if (questionario.getIdCodigo().equals(processoAtividadeQuestionario.getIdQuestionario())) {
                                        if (!preenchido.contains(questionario.getIdCodigo()))
                                            preenchido.add(questionario.getIdCodigo());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        EnumStatusExecucao enumStatusExecucao;
        // No mandatory questions found means no fill state, and the method returns false. Example:
        // 3 mandatory and 2 answered gives incomplete, so false. 3 and 3 gives complete, so true.
        if (obrigatorios.isEmpty() && preenchido.isEmpty()) {
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (obrigatorios.size() == preenchido.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (preenchido.size() >= obrigatorios.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        }
        // True only for the complete state. The none and incomplete states both return false.
        return enumStatusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO);
    }
}
