package br.com.obtarix.performace.model;

/**
 * The Class AlunoIndicador.
 *
 */
public class AlunoIndicador
{
    /**
     * Every field is a boxed type, so each may be null; the no-argument constructor leaves all of
     * them null.
     */
    private Integer idAluno;

    private String indicador;

    private Integer valor;

    private Integer idCodigo;

    private Boolean ativo;

    private Integer idIndicador;

    private Integer idTipoQuestionario;

    private String sulfixo;

    private String descricao;

    /**
     * Instantiates a new aluno indicador.
     */
    public AlunoIndicador()
    {

    }
    /**
     * Instantiates a new aluno indicador.
     *
     * @param idAluno the id aluno
     * @param indicador the indicador
     * @param valor the valor
     * @param idCodigo the id codigo
     * @param ativo the ativo
     * @param idIndicador the id indicador
     * @param idTipoQuestionario the id tipo questionario
     * @param sulfixo the sulfixo
     * @param descricao the descricao
     */
    public AlunoIndicador(Integer idAluno, String indicador, Integer valor, Integer idCodigo, Boolean ativo, Integer idIndicador, Integer idTipoQuestionario, String sulfixo, String descricao)
    {
        // Arguments are stored as given, with no checks. Several Integer parameters sit next to
        // each other, so swapping idCodigo, idIndicador or idTipoQuestionario still compiles;
        // callers must follow the signature order exactly.
        super();
        this.idAluno = idAluno;
        this.indicador = indicador;
        this.valor = valor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idIndicador = idIndicador;
        this.idTipoQuestionario = idTipoQuestionario;
        this.sulfixo = sulfixo;
        this.descricao = descricao;
    }
    
    /**
     * Gets the id aluno.
     *
     * @return the idAluno
     */
    public Integer getIdAluno()
    {
        return idAluno;
    }
    
    /**
     * Sets the id aluno.
     *
     * @param idAluno the idAluno to set
     */
    public void setIdAluno(Integer idAluno)
    {
        // Setters accept any value, including null, and do no validation.
        this.idAluno = idAluno;
    }
    
    /**
     * Gets the indicador.
     *
     * @return the indicador
     */
    public String getIndicador()
    {
        return indicador;
    }
    
    /**
     * Sets the indicador.
     *
     * @param indicador the indicador to set
     */
    public void setIndicador(String indicador)
    {
        this.indicador = indicador;
    }
    
    /**
     * Gets the valor.
     *
     * @return the valor
     */
    public Integer getValor()
    {
        // May be null; unboxing it for arithmetic or comparison throws NullPointerException.
        return valor;
    }
    
    /**
     * Sets the valor.
     *
     * @param valor the valor to set
     */
    public void setValor(Integer valor)
    {
        this.valor = valor;
    }
    
    /**
     * Gets the id codigo.
     *
     * @return the idCodigo
     */
    public Integer getIdCodigo()
    {
        return idCodigo;
    }
    
    /**
     * Sets the id codigo.
     *
     * @param idCodigo the idCodigo to set
     */
    public void setIdCodigo(Integer idCodigo)
    {
        this.idCodigo = idCodigo;
    }
    
    /**
     * Gets the ativo.
     *
     * @return the ativo
     */
    public Boolean getAtivo()
    {
        // May be null; using it directly in a condition unboxes it and throws
        // NullPointerException, so check for null first.
        return ativo;
    }
    
    /**
     * Sets the ativo.
     *
     * @param ativo the ativo to set
     */
    public void setAtivo(Boolean ativo)
    {
        this.ativo = ativo;
    }
    
    /**
     * Gets the id indicador.
     *
     * @return the idIndicador
     */
    public Integer getIdIndicador()
    {
        return idIndicador;
    }
    
    /**
     * Sets the id indicador.
     *
     * @param idIndicador the idIndicador to set
     */
    public void setIdIndicador(Integer idIndicador)
    {
        this.idIndicador = idIndicador;
    }
    
    /**
     * Gets the id tipo questionario.
     *
     * @return the idTipoQuestionario
     */
    public Integer getIdTipoQuestionario()
    {
        return idTipoQuestionario;
    }
    
    /**
     * Sets the id tipo questionario.
     *
     * @param idTipoQuestionario the idTipoQuestionario to set
     */
    public void setIdTipoQuestionario(Integer idTipoQuestionario)
    {
        this.idTipoQuestionario = idTipoQuestionario;
    }
    
    /**
     * Gets the sulfixo.
     *
     * @return the sulfixo
     */
    public String getSulfixo()
    {
        return sulfixo;
    }
    
    /**
     * Sets the sulfixo.
     *
     * @param sulfixo the sulfixo to set
     */
    public void setSulfixo(String sulfixo)
    {
        this.sulfixo = sulfixo;
    }
    
    /**
     * Gets the descricao.
     *
     * @return the descricao
     */
    public String getDescricao()
    {
        return descricao;
    }
    
    /**
     * Sets the descricao.
     *
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }
    
    
}
