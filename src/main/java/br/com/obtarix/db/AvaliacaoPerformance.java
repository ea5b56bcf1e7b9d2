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
import org.greenrobot.greendao.query.QueryBuilder;

@Entity
public class AvaliacaoPerformance {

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
    @SerializedName("DataEnvio")
    private String dataEnvio;
    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("GUIDCheckFuncionalidade")
    private String GUIDCheckFuncionalidade;
    @Expose
    @SerializedName("IdCheckFuncionalidade")
    private Integer idCheckFuncionalidade;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;
    @Expose
    @SerializedName("IdFilial")
    private Integer idFilial;
    @Expose
    @SerializedName("IdQuadra")
    private Integer idQuadra;
    @Expose
    @SerializedName("IdRegional")
    private Integer idRegional;
    @Expose
    @SerializedName("IdTurma")
    private Integer idTurma;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("IdAgendaSports")
    private Integer idAgendaSports;

    @ToMany(referencedJoinProperty = "avaliacaoPerformanceId")
    @Expose
    @SerializedName("ListaAvaliacaoPerformanceAluno")
    public List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoList;

    /**
     * Used to resolve relations
     */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    @Generated(hash = 704256747)
    private transient AvaliacaoPerformanceDao myDao = daoSession.getAvaliacaoPerformanceDao();

    @Generated(hash = 1610211642)
    public AvaliacaoPerformance() {
    }

    @Generated(hash = 1380333984)
    public AvaliacaoPerformance(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
            Integer idCodigo, String dataEnvio, String dataRealizacao, String GUID, String GUIDCheckFuncionalidade,
            Integer idCheckFuncionalidade, Integer idCliente, Integer idDiretoria, Integer idFilial,
            Integer idQuadra, Integer idRegional, Integer idTurma, Integer idUsuario, Integer idAgendaSports) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.GUID = GUID;
        this.GUIDCheckFuncionalidade = GUIDCheckFuncionalidade;
        this.idCheckFuncionalidade = idCheckFuncionalidade;
        this.idCliente = idCliente;
        this.idDiretoria = idDiretoria;
        this.idFilial = idFilial;
        this.idQuadra = idQuadra;
        this.idRegional = idRegional;
        this.idTurma = idTurma;
        this.idUsuario = idUsuario;
        this.idAgendaSports = idAgendaSports;
    }

    public AvaliacaoPerformance(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoPerformanceDao() : null;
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

    public String getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getGUIDCheckFuncionalidade() {
        return GUIDCheckFuncionalidade;
    }

    public void setGUIDCheckFuncionalidade(String GUIDCheckFuncionalidade) {
        this.GUIDCheckFuncionalidade = GUIDCheckFuncionalidade;
    }

    public Integer getIdCheckFuncionalidade() {
        return idCheckFuncionalidade;
    }

    public void setIdCheckFuncionalidade(Integer idCheckFuncionalidade) {
        this.idCheckFuncionalidade = idCheckFuncionalidade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdQuadra() {
        return idQuadra;
    }

    public void setIdQuadra(Integer idQuadra) {
        this.idQuadra = idQuadra;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Integer getIdTurma() {
        return idTurma;
    }

    public void setIdTurma(Integer idTurma) {
        this.idTurma = idTurma;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1088094994)
    public List<AvaliacaoPerformanceAluno> getAvaliacaoPerformanceAlunoList() {
        if (avaliacaoPerformanceAlunoList == null) {
            __throwIfDetached();
            AvaliacaoPerformanceAlunoDao targetDao = daoSession.getAvaliacaoPerformanceAlunoDao();
            List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoListNew = targetDao
                    ._queryAvaliacaoPerformance_AvaliacaoPerformanceAlunoList(id);
            synchronized (this) {
                if (avaliacaoPerformanceAlunoList == null) {
                    avaliacaoPerformanceAlunoList = avaliacaoPerformanceAlunoListNew;
                }
            }
        }
        return avaliacaoPerformanceAlunoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1558781812)
    public synchronized void resetAvaliacaoPerformanceAlunoList() {
        avaliacaoPerformanceAlunoList = null;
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

    public List<AvaliacaoPerformanceAluno> getAvaliacaoPerformanceAlunoStatus(Integer idCliente, Integer idTurma, Integer idAluno, Integer status) {
        List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoList = null;
        if (avaliacaoPerformanceAlunoList == null) {
            __throwIfDetached();
            QueryBuilder<AvaliacaoPerformanceAluno> queryBuilder = daoSession.getAvaliacaoPerformanceAlunoDao().queryBuilder();

            queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdCliente.eq(idCliente));
            queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdTurma.eq(idTurma));
            queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdAluno.eq(idAluno));
            queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.Status.eq(status));

            List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoListNew = queryBuilder.list();
            synchronized (this) {
                if (avaliacaoPerformanceAlunoList == null) {
                    avaliacaoPerformanceAlunoList = avaliacaoPerformanceAlunoListNew;
                }
            }
        }

        return avaliacaoPerformanceAlunoList;
    }

    public List<AvaliacaoPerformanceAluno> getAvaliacaoPerformanceAlunoList(Integer status) {
        List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoList = null;
        if (avaliacaoPerformanceAlunoList == null) {
            __throwIfDetached();
            QueryBuilder<AvaliacaoPerformanceAluno> queryBuilder = daoSession.getAvaliacaoPerformanceAlunoDao().queryBuilder();

            queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.AvaliacaoPerformanceId.eq(id));
            queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.Status.eq(status));

            List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoListNew = queryBuilder.list();
            synchronized (this) {
                if (avaliacaoPerformanceAlunoList == null) {
                    avaliacaoPerformanceAlunoList = avaliacaoPerformanceAlunoListNew;
                }
            }
        }

        return avaliacaoPerformanceAlunoList;
    }
}
