package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AvaliacaoPerformanceAlunoIndicador {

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
    @Expose(serialize = false)
    @SerializedName("IdAvaliacaoPerformanceAluno")
    private Integer idAvaliacaoPerformanceAluno;
    @Expose
    @SerializedName("IdIndicadorPerformance")
    private Integer idIndicadorPerformance;
    @Expose
    @SerializedName("Valor")
    private String valor;
    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose(serialize = false)
    @SerializedName("IdTurma")
    private Integer idTurma;
    @Expose(serialize = false)
    @SerializedName("IdAluno")
    private Integer idAluno;

    private Long avaliacaoPerformanceAlunoId;
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    @Generated(hash = 970830622)
    private transient AvaliacaoPerformanceAlunoIndicadorDao myDao = daoSession.getAvaliacaoPerformanceAlunoIndicadorDao();

    @Generated(hash = 2032730207)
    public AvaliacaoPerformanceAlunoIndicador() {
    }

    @Generated(hash = 781118228)
    public AvaliacaoPerformanceAlunoIndicador(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, Integer idCodigo, String GUID, Integer idAvaliacaoPerformanceAluno,
            Integer idIndicadorPerformance, String valor, Integer idCliente, Integer idTurma,
            Integer idAluno, Long avaliacaoPerformanceAlunoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idAvaliacaoPerformanceAluno = idAvaliacaoPerformanceAluno;
        this.idIndicadorPerformance = idIndicadorPerformance;
        this.valor = valor;
        this.idCliente = idCliente;
        this.idTurma = idTurma;
        this.idAluno = idAluno;
        this.avaliacaoPerformanceAlunoId = avaliacaoPerformanceAlunoId;
    }

    public AvaliacaoPerformanceAlunoIndicador(Long id) {
        this.id = id;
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

    public Integer getIdAvaliacaoPerformanceAluno() {
        return idAvaliacaoPerformanceAluno;
    }

    public void setIdAvaliacaoPerformanceAluno(Integer idAvaliacaoPerformanceAluno) {
        this.idAvaliacaoPerformanceAluno = idAvaliacaoPerformanceAluno;
    }

    public Integer getIdIndicadorPerformance() {
        return idIndicadorPerformance;
    }

    public void setIdIndicadorPerformance(Integer idIndicadorPerformance) {
        this.idIndicadorPerformance = idIndicadorPerformance;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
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

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public Long getAvaliacaoPerformanceAlunoId() {
        return avaliacaoPerformanceAlunoId;
    }

    public void setAvaliacaoPerformanceAlunoId(Long avaliacaoPerformanceAlunoId) {
        this.avaliacaoPerformanceAlunoId = avaliacaoPerformanceAlunoId;
    }

    /**
     * Convenient call for {@link
     * AbstractDao#insert(Object)}.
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

    public Long getValorF(){
        Long lg;
        try{
            lg = Long.parseLong(getValor());
        }catch (Exception e) {
            return 0L;
        }
        return lg;
    }

}
