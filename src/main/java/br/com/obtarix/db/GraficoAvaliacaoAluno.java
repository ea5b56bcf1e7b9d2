/*
 * Holds one row of GRAFICO_AVALIACAO_ALUNO: indicador, a textual valor, two type ids,
 * dataRealizacao, ordem and a parent key. Gson fills it from JSON and GraficoAvaliacaoAlunoDao
 * stores it. Each instance fetches the application's DaoSession when it is created and keeps that
 * session's DAO, so insert, delete, update and refresh can be called on the entity itself. Each of
 * these first checks that the DAO is present. getValorF turns the text value into a float, falling
 * back to 0.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class GraficoAvaliacaoAluno {
    /** Session taken from the application when the entity is created. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient GraficoAvaliacaoAlunoDao myDao = daoSession.getGraficoAvaliacaoAlunoDao();

    private Long id;
    @SerializedName("Indicador")
    private String indicador;
    @SerializedName("Valor")
    private String valor;
    @SerializedName("IdTipoQuestionario")
    private Integer idTipoQuestionario;
    @SerializedName("IdTipoIndicadorPerformance")
    private Integer idTipoIndicadorPerformance;
    @SerializedName("DataRealizacao")
    private String dataRealizacao;
    @SerializedName("Ordem")
    private Integer ordem;
    /**
     * Parent key matched by the DAO's list query.
     */
    private Long dataGraficoAvaliacaoAlunoId;

    public GraficoAvaliacaoAluno() {
    }

    public GraficoAvaliacaoAluno(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the DAO's column order, which readEntity uses.
     */
    public GraficoAvaliacaoAluno(Long id, String indicador, String valor, Integer idTipoQuestionario, Integer idTipoIndicadorPerformance, String dataRealizacao, Integer ordem, Long dataGraficoAvaliacaoAlunoId) {
        this.id = id;
        this.indicador = indicador;
        this.valor = valor;
        this.idTipoQuestionario = idTipoQuestionario;
        this.idTipoIndicadorPerformance = idTipoIndicadorPerformance;
        this.dataRealizacao = dataRealizacao;
        this.ordem = ordem;
        this.dataGraficoAvaliacaoAlunoId = dataGraficoAvaliacaoAlunoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Integer getIdTipoQuestionario() {
        return idTipoQuestionario;
    }

    public void setIdTipoQuestionario(Integer idTipoQuestionario) {
        this.idTipoQuestionario = idTipoQuestionario;
    }

    public Integer getIdTipoIndicadorPerformance() {
        return idTipoIndicadorPerformance;
    }

    public void setIdTipoIndicadorPerformance(Integer idTipoIndicadorPerformance) {
        this.idTipoIndicadorPerformance = idTipoIndicadorPerformance;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Long getDataGraficoAvaliacaoAlunoId() {
        return dataGraficoAvaliacaoAlunoId;
    }

    public void setDataGraficoAvaliacaoAlunoId(Long dataGraficoAvaliacaoAlunoId) {
        this.dataGraficoAvaliacaoAlunoId = dataGraficoAvaliacaoAlunoId;
    }

    /** Parses the value as a float, or 0 when it is missing or not a number. */
    public float getValorF(){
        try{
            // "3.5" gives 3.5f. "abc" or "1,5" throw NumberFormatException and a null valor throws
            // NullPointerException; both are caught and give 0f. A result of 0 can therefore mean
            // either a stored zero or an unparseable value.
            return Float.parseFloat(getValor());
        }catch(Exception ex){
            return 0f;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the new row id, which the DAO also writes into id through updateKeyAfterInsert.
        return myDao.insert(this);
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
        // Re-reads the stored row and overwrites this object's fields with it.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Throws DaoException before any DAO call, so a missing DAO surfaces with this message
        // rather than a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
