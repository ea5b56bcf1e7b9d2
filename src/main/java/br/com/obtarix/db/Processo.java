/*
 * Defines the Processo record, which is stored through greenDAO, read and written as JSON through
 * Gson's @Expose and @SerializedName annotations, and passed between Android components as a
 * Parcelable. Every constructor picks up the application-wide DaoSession, so the active-record
 * methods (insert, update, delete, refresh) and the lazy to-many loaders work on any instance,
 * including those built from a Parcel or from JSON. The child ProcessoAtividade list is cached in
 * one field that can be filled in two ways: by the foreign key or by the controlador value. The
 * cascade methods walk activity, then questionnaire, then item and image rows, deleting or
 * updating children before their parents. Other queries look up Controlador, Atividade,
 * ProcessoAtividade, Formulario and CameraStatus rows by this process's idProcesso, and fall back
 * to IdProcesso 0 when it is null.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Processo implements Parcelable {

    /**
     * Being transient keeps the session out of Gson and Java serialization. The initializer runs
     * for every constructor, so even parceled or Gson-built copies can reach the database.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * This is the DAO used by insert, update, delete and refresh. It becomes null only through
     * __setDaoSession(null), and __throwIfDetached tests exactly that.
     */
    private transient ProcessoDao myDao = daoSession.getProcessoDao();

    @Expose
            (serialize = false)
    private Long id;

    @Expose
            (serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
            (serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose
            (serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose
            (serialize = false)
    @SerializedName("IdCodigo")
    private Integer idCodigo;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
            (serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
            (serialize = false)
    @SerializedName("IdStatusProcesso")
    private Integer idStatusProcesso;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("Nome")
    private String nome;

    @Expose
    @SerializedName("NumeroProcesso")
    private String numeroProcesso;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    /**
     * The JSON key IdTipoFuncionalidade differs from the field name. Incoming and outgoing
     * payloads must use that key.
     */
    @Expose
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose
    @SerializedName("Controlador")
    private String controlador;

    /**
     * This is the cached to-many list, where null means "not loaded yet". It is exposed in both
     * JSON directions but is not written to the Parcel, so a parceled copy reloads it from the
     * database on first access.
     */
    @Expose
            @SerializedName("ListaProcessoAtividade")
    public List<ProcessoAtividade> processoAtividadeList;

    @Expose
    @SerializedName("IdProcesso")
    private Integer idProcesso;

    @Expose
            (serialize = false)
    @SerializedName("Status")
    private Integer status;

    @SerializedName("DetalheProcesso")
    private String detalheProcesso;

    @SerializedName("DataInicio")
    private String dataInicio;

    @SerializedName("HoraInicio")
    private String horaInicio;

    /**
     * A no-argument constructor lets reflective creators such as Gson build the object. The field
     * initializers still attach the DAO session.
     */
    public Processo() {
    }

    public Processo(Long id) {
        this.id = id;
    }

    /**
     * Takes every persisted column in the same order as the fields, but not the child list, which
     * is always left null for lazy loading.
     */
    public Processo(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, Integer idEmpresa, Integer idJsonRetorno, Integer idStatusProcesso, Integer idUsuario, String nome, String numeroProcesso, String versaoApp, Integer idTipoAreaFuncionalidade, String controlador, Integer idProcesso, Integer status, String detalheProcesso, String dataInicio, String horaInicio) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idEmpresa = idEmpresa;
        this.idJsonRetorno = idJsonRetorno;
        this.idStatusProcesso = idStatusProcesso;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.numeroProcesso = numeroProcesso;
        this.versaoApp = versaoApp;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.controlador = controlador;
        this.idProcesso = idProcesso;
        this.status = status;
        this.detalheProcesso = detalheProcesso;
        this.dataInicio = dataInicio;
        this.horaInicio = horaInicio;
    }

    /**
     * Must read values in exactly the order writeToParcel writes them. Each nullable number is
     * preceded by a presence byte, where 0 means null and anything else means a value follows.
     */
    protected Processo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        byte tmpAtivo = in.readByte();
        // ativo is stored as three states: 0 is null, 1 is true and 2 is false. For example, byte
        // 2 fails the "== 1" test and becomes false, not null.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        GUID = in.readString();
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        if (in.readByte() == 0) {
            idJsonRetorno = null;
        } else {
            idJsonRetorno = in.readInt();
        }
        if (in.readByte() == 0) {
            idStatusProcesso = null;
        } else {
            idStatusProcesso = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        nome = in.readString();
        numeroProcesso = in.readString();
        versaoApp = in.readString();
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        controlador = in.readString();
        if (in.readByte() == 0) {
            idProcesso = null;
        } else {
            idProcesso = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        detalheProcesso = in.readString();
        dataInicio = in.readString();
        horaInicio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence-byte scheme is mirrored by the Parcel constructor. Adding or reordering a
        // field here without changing it there shifts every later read.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The tri-state encoding is null to 0, true to 1 and false to 2, so a saved false is not
        // confused with a missing value.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        dest.writeString(GUID);
        if (idEmpresa == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idEmpresa);
        }
        if (idJsonRetorno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idJsonRetorno);
        }
        if (idStatusProcesso == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idStatusProcesso);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        dest.writeString(nome);
        dest.writeString(numeroProcesso);
        dest.writeString(versaoApp);
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        dest.writeString(controlador);
        if (idProcesso == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idProcesso);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(detalheProcesso);
        dest.writeString(dataInicio);
        dest.writeString(horaInicio);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires a static CREATOR to rebuild Processo objects and arrays from a Parcel. It
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<Processo> CREATOR = new Creator<Processo>() {
        @Override
        public Processo createFromParcel(Parcel in) {
            return new Processo(in);
        }

        @Override
        public Processo[] newArray(int size) {
            return new Processo[size];
        }
    };

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null and later active-record calls throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProcessoDao() : null;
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

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdJsonRetorno() {
        return this.idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdStatusProcesso() {
        return this.idStatusProcesso;
    }

    public void setIdStatusProcesso(Integer idStatusProcesso) {
        this.idStatusProcesso = idStatusProcesso;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNumeroProcesso() {
        return this.numeroProcesso;
    }

    public void setNumeroProcesso(String numeroProcesso) {
        this.numeroProcesso = numeroProcesso;
    }

    public String getVersaoApp() {
        return this.versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getControlador() {
        return this.controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Integer getIdProcesso() {
        return this.idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDetalheProcesso() {
        return this.detalheProcesso;
    }

    public void setDetalheProcesso(String detalheProcesso) {
        this.detalheProcesso = detalheProcesso;
    }

    public String getDataInicio() {
        return this.dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getHoraInicio() {
        return this.horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    /**
     * Loads children by this process's id through the generated foreign-key query. The query runs
     * outside the lock, so two threads may both query, but only the first result is stored and
     * both then return the same list.
     */
    public List<ProcessoAtividade> getProcessoAtividadeList() {
        if (processoAtividadeList == null) {
            __throwIfDetached();
            ProcessoAtividadeDao targetDao = daoSession.getProcessoAtividadeDao();
            List<ProcessoAtividade> processoAtividadeListNew = targetDao._queryProcesso_ProcessoAtividadeList(id);
            synchronized (this) {
                if (processoAtividadeList == null) {
                    processoAtividadeList = processoAtividadeListNew;
                }
            }
        }
        return processoAtividadeList;
    }

    /**
     * Clearing the cache makes the next getter call query the database again. The cascade methods
     * rely on this to avoid stale lists.
     */
    public synchronized void resetProcessoAtividadeList() {
        processoAtividadeList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // insertOrReplace means calling this on a row that already exists overwrites it instead of
        // failing. The returned long is the row id.
        __throwIfDetached();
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

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /* Metodos */

    public Controlador getController() {
        // Matches this process's GUID against Controlador.Codigo and also filters on the
        // functional-area type. unique() returns null when nothing matches and throws DaoException
        // when more than one row does.
        QueryBuilder<Controlador> queryBuilderA = daoSession.getControladorDao().queryBuilder();
        queryBuilderA.where(ControladorDao.Properties.Codigo.eq(this.getGUID()));
        queryBuilderA.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilderA.unique();
    }

    /**
     * Builds the same two-condition query as getController, so both methods return the same row.
     */
    public Controlador getControladorPorCodigo() {
        QueryBuilder<Controlador> queryBuilderA = daoSession.getControladorDao().queryBuilder();
        queryBuilderA.where(ControladorDao.Properties.Codigo.eq(this.getGUID()));
        queryBuilderA.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilderA.unique();
    }

    //DELETA A ATIVIDADE, O QUESTIONARIO E TODOS OS ITENS
    public boolean deleteAll() {
        // Resets the cache first so deletion follows the current database contents. Children go
        // before parents: images and items, then the questionnaire, then the activity, and finally
        // the process. Any exception returns false, and rows already deleted stay deleted because
        // no transaction wraps the loop.
        try {
            this.resetProcessoAtividadeList();
            //Deletando todos os Itens da Atividade
            for (ProcessoAtividade processoAtividade : this.getProcessoAtividadeList()) {
                processoAtividade.resetProcessoAtividadeQuestionarioList();
                for (ProcessoAtividadeQuestionario atividadeQuestionario : processoAtividade.getProcessoAtividadeQuestionarioList()) {
                    List<AtividadeImagem> listImagem = atividadeQuestionario.getProcessoAtividadeImagemList();
                    for (AtividadeImagem atividadeImagem : listImagem) {
                        atividadeImagem.delete();
                    }
                    //Deleta os itens do questionario
                    for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : atividadeQuestionario.getProcessoAtividadeQuestionarioItemList()) {
                        processoAtividadeQuestionarioItem.delete();
                    }

                    //Deletando a linha do questionario
                    atividadeQuestionario.delete();
                }
                //Deleta a Atividade
                processoAtividade.delete();
            }
            //Deleta o Processo
            delete();
            // true is returned only after the process row itself has been deleted.
            return true;
        } catch (Exception e) {
            return false;
        }


    }

    public void updateAll() {
        // Runs only for a stored process, one with a non-null id. It copies the GUID into
        // controlador on every item, questionnaire and activity, and then on the process, so later
        // lookups by controlador (such as getProcessoAtividadeGUIDList) find the whole tree. The
        // activity list comes from the cache if already loaded.
        if (this.getId() != null) {
            for (ProcessoAtividade atividade : this.getProcessoAtividadeList()) {
                atividade.resetProcessoAtividadeQuestionarioList();
                for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : atividade.getProcessoAtividadeQuestionarioList()) {
                    for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemList()) {
                        processoAtividadeQuestionarioItem.setControlador(this.getGUID());
                        processoAtividadeQuestionarioItem.update();
                    }
                    processoAtividadeQuestionario.setControlador(this.getGUID());
                    processoAtividadeQuestionario.update();
                }
                atividade.setControlador(this.getGUID());
                atividade.update();
            }
            this.setControlador(this.getGUID());
            this.update();
        }
    }

    /**
     * Performs the same cascade as deleteAll without the images, and reports through
     * TreatmentObtarix, where isReturn true signals failure. The inner catch covers any exception
     * from deleting the process row. The outer catch covers only DaoException from the child
     * steps, so other exceptions there propagate to the caller.
     */
    public TreatmentObtarix deleteStatus() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            this.resetProcessoAtividadeList();
            //Deletando todos os Itens da Atividade
            for (ProcessoAtividade processoAtividade : this.getProcessoAtividadeList()) {
                processoAtividade.resetProcessoAtividadeQuestionarioList();
                for (ProcessoAtividadeQuestionario atividadeQuestionario : processoAtividade.getProcessoAtividadeQuestionarioList()) {
                    //Deleta os itens do questionario
                    atividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
                    for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : atividadeQuestionario.getProcessoAtividadeQuestionarioItemList()) {
                        processoAtividadeQuestionarioItem.delete();
                    }

                    //Deletando a linha do questionario
                    atividadeQuestionario.delete();
                }
                //Deleta a Atividade
                processoAtividade.delete();
            }
            //Deleta o Processo
            try {
                delete();
                // getDetalheProcesso still works after the delete because the field stays in
                // memory. The message is built from that in-memory value.
                treatmentObtarix.setMensagem("Processo --> " + getDetalheProcesso() + " <-- excluido com sucesso, apos ser enviado, nao sera possivel recuperar.");
                treatmentObtarix.setIsReturn(false);
            } catch (Exception ex) {
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            }
        } catch (DaoException de) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(de));
        }
        return treatmentObtarix;
    }

    /**
     * Fills the same cache field as getProcessoAtividadeList, but selects children by controlador
     * instead of by foreign key. Whichever loader runs first decides what both return until
     * resetProcessoAtividadeList is called.
     */
    public List<ProcessoAtividade> getProcessoAtividadeGUIDList() {
        if (processoAtividadeList == null) {
            __throwIfDetached();
            ProcessoAtividadeDao targetDao = daoSession.getProcessoAtividadeDao();
            List<ProcessoAtividade> processoAtividadeListNew = targetDao.queryBuilder().where(ProcessoAtividadeDao.Properties.Controlador.eq(getControlador())).list();
            synchronized (this) {
                if (processoAtividadeList == null) {
                    processoAtividadeList = processoAtividadeListNew;
                }
            }
        }
        return processoAtividadeList;
    }

    /**
     * Deletes one at a time each CameraStatus row whose ProcessoId equals this process's local id.
     */
    public void deleteCameraStatus() {
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.ProcessoId.eq(this.getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for (CameraStatus cameraStatus : cameraStatusList) {
            cameraStatus.delete();
        }
    }

    /**
     * Returns "-" unless both parts are present. For example, data "D" and hora "H" give "D H",
     * while a missing hora gives "-".
     */
    public String getDataHoraInicio() {
        String aux = "-";
        if (this.getDataInicio() != null && this.getHoraInicio() != null) {
            aux = this.getDataInicio() + " " + this.getHoraInicio();
        }
        return aux;
    }

    /**
     * Without an idProcesso, this returns the Atividade rows stored with IdProcesso 0 rather than
     * an empty list.
     */
    public List<Atividade> getAtividadeList() {
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        //Atividades do processo; sem processo, as de IdProcesso 0
        if (this.getIdProcesso() != null) {
            queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(this.getIdProcesso()));
        } else {
            queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(0));
        }
        return queryBuilder.list();
    }

    /**
     * The filter uses idProcesso when set, and otherwise controlador when set. If both are null,
     * no process filter is applied. A missing match returns null, and so does a DaoException from
     * unique() when several rows match.
     */
    public ProcessoAtividade getProcessoAtividade(Atividade atividade) {
        try {
            QueryBuilder<ProcessoAtividade> queryBuilder = daoSession.getProcessoAtividadeDao().queryBuilder();
            if (this.getIdProcesso() != null) {
                queryBuilder.where(ProcessoAtividadeDao.Properties.IdProcesso.eq(this.getIdProcesso()));
            } else {
                if (this.getControlador() != null) {
                    queryBuilder.where(ProcessoAtividadeDao.Properties.Controlador.eq(this.getControlador()));
                }
            }
            if (this.getIdUsuario() != null) {
                queryBuilder.where(ProcessoAtividadeDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            }
            queryBuilder.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(atividade.getIdCodigo()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Reads the processo argument, not this instance, to choose the activities. For each activity
     * link with IdProcesso 0 and the requested activity's code, every Formulario with that
     * IdCodigo is appended. For example, two matching links to form 5 add form 5's rows twice. The
     * pair's key is always the atividadeId argument.
     */
    public KeyValuePair<Atividade, List<Formulario>> getIdAtividadeFormularios(Processo processo, Atividade atividadeId) {
        List<Formulario> formularioList = new ArrayList<>();
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        if (processo.getIdProcesso() != null) {
            queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(processo.getIdProcesso()));
        } else {
            queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(0));
        }
        List<Atividade> atividadeList = queryBuilder.list();
        for (Atividade atividade : atividadeList) {
            atividade.resetAtividadeFormularioList();
            for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList()) {
                if (atividadeFormulario.getIdProcesso() == 0 && atividadeFormulario.getIdAtividade().equals(atividadeId.getIdCodigo())) {
                    QueryBuilder<Formulario> formularioQueryBuilder = daoSession.getFormularioDao().queryBuilder();
                    formularioQueryBuilder.where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario()));
                    formularioList.addAll(formularioQueryBuilder.list());
                }
            }
        }
        return new KeyValuePair<>(atividadeId, formularioList);
    }

    /**
     * Compares only counts: the Atividade rows for this process (or IdProcesso 0) against the
     * ProcessoAtividade rows reloaded by foreign key. Three and three gives true, zero and zero
     * also gives true, and which activities match is not checked.
     */
    public boolean getAtividadesConcluidas() {
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        if (this.getIdProcesso() != null) {
            queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(this.getIdProcesso()));
        } else {
            queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(0));
        }
        this.resetProcessoAtividadeList();
        List<ProcessoAtividade> processoAtividadeList = this.getProcessoAtividadeList();
        return queryBuilder.list().size() == processoAtividadeList.size();
    }
}
