package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class AvaliacaoPerformanceAluno {

    @Id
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
    @Expose
    @SerializedName("IdAluno")
    private Integer idAluno;
    @Expose
    @SerializedName("IdAvaliacaoPerformance")
    private Integer idAvaliacaoPerformance;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdTurma")
    private Integer idTurma;
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;
    @Expose
    @SerializedName("IdAgendaSports")
    private Integer idAgendaSports;

    private Long avaliacaoPerformanceId;
    @Expose
    @SerializedName("ListaAvaliacaoPerformanceAlunoIndicador")
    @ToMany(referencedJoinProperty = "avaliacaoPerformanceAlunoId")
    public List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadorList;
    /**
     * Used to resolve relations
     */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    @Generated(hash = 336305983)
    private transient AvaliacaoPerformanceAlunoDao myDao = daoSession.getAvaliacaoPerformanceAlunoDao();

    @Generated(hash = 2084453356)
    public AvaliacaoPerformanceAluno() {
    }

    @Generated(hash = 1395105800)
    public AvaliacaoPerformanceAluno(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
            Integer idCodigo, String GUID, Integer idAluno, Integer idAvaliacaoPerformance, Integer idCliente,
            Integer idTurma, Integer status, Integer idAgendaSports, Long avaliacaoPerformanceId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idAluno = idAluno;
        this.idAvaliacaoPerformance = idAvaliacaoPerformance;
        this.idCliente = idCliente;
        this.idTurma = idTurma;
        this.status = status;
        this.idAgendaSports = idAgendaSports;
        this.avaliacaoPerformanceId = avaliacaoPerformanceId;
    }

    public AvaliacaoPerformanceAluno(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoPerformanceAlunoDao() : null;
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

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public Integer getIdAvaliacaoPerformance() {
        return idAvaliacaoPerformance;
    }

    public void setIdAvaliacaoPerformance(Integer idAvaliacaoPerformance) {
        this.idAvaliacaoPerformance = idAvaliacaoPerformance;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdTurma() {
        return idTurma;
    }

    public void setIdTurma(Integer idTurma) {
        this.idTurma = idTurma;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    public Long getAvaliacaoPerformanceId() {
        return avaliacaoPerformanceId;
    }

    public void setAvaliacaoPerformanceId(Long avaliacaoPerformanceId) {
        this.avaliacaoPerformanceId = avaliacaoPerformanceId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1581898727)
    public List<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadorList() {
        if (avaliacaoPerformanceAlunoIndicadorList == null) {
            __throwIfDetached();
            AvaliacaoPerformanceAlunoIndicadorDao targetDao = daoSession.getAvaliacaoPerformanceAlunoIndicadorDao();
            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadorListNew = targetDao
                    ._queryAvaliacaoPerformanceAluno_AvaliacaoPerformanceAlunoIndicadorList(id);
            synchronized (this) {
                if (avaliacaoPerformanceAlunoIndicadorList == null) {
                    avaliacaoPerformanceAlunoIndicadorList = avaliacaoPerformanceAlunoIndicadorListNew;
                }
            }
        }
        return avaliacaoPerformanceAlunoIndicadorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1866932669)
    public synchronized void resetAvaliacaoPerformanceAlunoIndicadorList() {
        avaliacaoPerformanceAlunoIndicadorList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942033424)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
