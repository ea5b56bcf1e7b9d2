/*
 * Holds one MetaMatinalResumo record of Double percentage, meta and venda figures plus status and
 * date strings for an idUsuario. It is filled from JSON through Gson's SerializedName keys and
 * stored through MetaMatinalResumoDao. Each instance takes the application's DaoSession and this
 * entity's DAO when it is constructed, and Gson skips both because they are transient. insert,
 * delete, update and refresh run on the object itself after a detach check. getImagem uses the
 * same session to find the user's picture, first among Subordinado rows and then in UsuarioLogado,
 * matching on idUsuario.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 *
 * Entidade do resumo da meta matinal.
*/
public class MetaMatinalResumo {

    /** Sessão DAO usada também nas consultas de outras entidades. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Usado para o gerenciamento de estado ativo no objeto ou para todas as operações de banco de dados. */
    private transient MetaMatinalResumoDao myDao = daoSession.getMetaMatinalResumoDao();

    /**
     * Has no SerializedName, so Gson matches it only by the key id; it is the primary key that
     * update, delete and refresh rely on.
     */
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("PorcentagemAtingidoMensal")
    private Double porcentagemAtingidoMensal;
    @SerializedName("PorcentagemAtingidoAcumulada")
    private Double porcentagemAtingidoAcumulada;
    @SerializedName("PorcentagemAtingidoCobertura")
    private Double porcentagemAtingidoCobertura;
    @SerializedName("MetaMensal")
    private Double metaMensal;
    @SerializedName("MetaAcumulada")
    private Double metaAcumulada;
    @SerializedName("MetaCobertura")
    private Double metaCobertura;
    @SerializedName("VendaMensal")
    private Double vendaMensal;
    @SerializedName("VendaAcumulada")
    private Double vendaAcumulada;
    @SerializedName("VendaCobertura")
    private Double vendaCobertura;
    /**
     * The JSON key is plural, VendaFaturadas, while the field is vendaFaturada; if a payload lacks
     * that exact key, the value stays null.
     */
    @SerializedName("VendaFaturadas")
    private Double vendaFaturada;
    @SerializedName("VendaCarteira")
    private Double vendaCarteira;
    @SerializedName("VendaVisitacao")
    private Double vendaVisitacao;
    @SerializedName("RemuneracaoVariavel")
    private Double remuneracaoVariavel;
    /**
     * A boxed Boolean, so a missing Ativo key leaves null rather than false.
     */
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Not annotated, so Gson fills it only from a key named dataStatusMetaMatinalResumoId.
     */
    private Long dataStatusMetaMatinalResumoId;

    public MetaMatinalResumo() {
    }
    /**
     * Sets only the key, and every figure stays null.
     */
    public MetaMatinalResumo(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, and most neighbours share the Double type, so
     * swapped arguments still compile and silently store values in the wrong fields.
     */
    public MetaMatinalResumo(Long id, Integer idUsuario, String usuario, Double porcentagemAtingidoMensal, Double porcentagemAtingidoAcumulada, Double porcentagemAtingidoCobertura, Double metaMensal, Double metaAcumulada, Double metaCobertura, Double vendaMensal, Double vendaAcumulada, Double vendaCobertura, Double vendaFaturada, Double vendaCarteira, Double vendaVisitacao, Double remuneracaoVariavel, Boolean ativo, String dataAtualizacao, String dataInclusao, Long dataStatusMetaMatinalResumoId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.porcentagemAtingidoMensal = porcentagemAtingidoMensal;
        this.porcentagemAtingidoAcumulada = porcentagemAtingidoAcumulada;
        this.porcentagemAtingidoCobertura = porcentagemAtingidoCobertura;
        this.metaMensal = metaMensal;
        this.metaAcumulada = metaAcumulada;
        this.metaCobertura = metaCobertura;
        this.vendaMensal = vendaMensal;
        this.vendaAcumulada = vendaAcumulada;
        this.vendaCobertura = vendaCobertura;
        this.vendaFaturada = vendaFaturada;
        this.vendaCarteira = vendaCarteira;
        this.vendaVisitacao = vendaVisitacao;
        this.remuneracaoVariavel = remuneracaoVariavel;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.dataStatusMetaMatinalResumoId = dataStatusMetaMatinalResumoId;
    }

    /** Chave primaria */
    public Long getId() {
        return id;
    }

    /** Chave primaria */
    public void setId(Long id) {
        // Changing the id changes which row update, delete and refresh act on.
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Double getPorcentagemAtingidoMensal() {
        return porcentagemAtingidoMensal;
    }

    public void setPorcentagemAtingidoMensal(Double porcentagemAtingidoMensal) {
        this.porcentagemAtingidoMensal = porcentagemAtingidoMensal;
    }

    public Double getPorcentagemAtingidoAcumulada() {
        return porcentagemAtingidoAcumulada;
    }

    public void setPorcentagemAtingidoAcumulada(Double porcentagemAtingidoAcumulada) {
        this.porcentagemAtingidoAcumulada = porcentagemAtingidoAcumulada;
    }

    public Double getPorcentagemAtingidoCobertura() {
        return porcentagemAtingidoCobertura;
    }

    public void setPorcentagemAtingidoCobertura(Double porcentagemAtingidoCobertura) {
        this.porcentagemAtingidoCobertura = porcentagemAtingidoCobertura;
    }

    public Double getMetaMensal() {
        return metaMensal;
    }

    public void setMetaMensal(Double metaMensal) {
        this.metaMensal = metaMensal;
    }

    public Double getMetaAcumulada() {
        return metaAcumulada;
    }

    public void setMetaAcumulada(Double metaAcumulada) {
        this.metaAcumulada = metaAcumulada;
    }

    public Double getMetaCobertura() {
        return metaCobertura;
    }

    public void setMetaCobertura(Double metaCobertura) {
        this.metaCobertura = metaCobertura;
    }

    public Double getVendaMensal() {
        return vendaMensal;
    }

    public void setVendaMensal(Double vendaMensal) {
        this.vendaMensal = vendaMensal;
    }

    public Double getVendaAcumulada() {
        return vendaAcumulada;
    }

    public void setVendaAcumulada(Double vendaAcumulada) {
        this.vendaAcumulada = vendaAcumulada;
    }

    public Double getVendaCobertura() {
        return vendaCobertura;
    }

    public void setVendaCobertura(Double vendaCobertura) {
        this.vendaCobertura = vendaCobertura;
    }

    public Double getVendaFaturada() {
        return vendaFaturada;
    }

    public void setVendaFaturada(Double vendaFaturada) {
        this.vendaFaturada = vendaFaturada;
    }

    public Double getVendaCarteira() {
        return vendaCarteira;
    }

    public void setVendaCarteira(Double vendaCarteira) {
        this.vendaCarteira = vendaCarteira;
    }

    public Double getVendaVisitacao() {
        return vendaVisitacao;
    }

    public void setVendaVisitacao(Double vendaVisitacao) {
        this.vendaVisitacao = vendaVisitacao;
    }

    public Double getRemuneracaoVariavel() {
        return remuneracaoVariavel;
    }

    public void setRemuneracaoVariavel(Double remuneracaoVariavel) {
        this.remuneracaoVariavel = remuneracaoVariavel;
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

    public Long getDataStatusMetaMatinalResumoId() {
        return dataStatusMetaMatinalResumoId;
    }

    public void setDataStatusMetaMatinalResumoId(Long dataStatusMetaMatinalResumoId) {
        this.dataStatusMetaMatinalResumoId = dataStatusMetaMatinalResumoId;
    }

    /**
     * Convenience method to persist this entity.
     * DaoSession tem que saber desta classe.
     */
    public void insert() {
        // The check comes first so that a missing DAO raises DaoException instead of
        // NullPointerException.
        __throwIfDetached();
        myDao.insert(this);
    }

    /**
     * Convenience method to delete this entity.
     * A entidade tem que existir no banco de dados.
     * A entidade já deve ter uma chave de identidade!
     * DaoSession tem que saber desta classe.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenience method para atualizar esta entidade. A entidade
     * já deve ter uma chave de identidade!
     * Ele atualizará todas as propriedades no banco de dados.
     * DaoSession tem que saber desta classe.
     */
    public void update() {
        __throwIfDetached();
        // Writes every property, so fields left null overwrite stored values with NULL.
        myDao.update(this);
    }

    /**
     * Convenience method para recarregar esta entidade a partir do banco de dados.
     * A entidade já deve ter uma chave de identidade!
     * DaoSession tem que saber desta classe.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is assigned when the object is constructed, and this guard is shared by all four
     * convenience methods.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    //TAG: Metodos Customizado
	/** Busca a imagem do usuário entre os subordinados e, se não houver, no usuário logado. */
	public String getImagem(){
        // Default result when neither table has the user; it becomes null only if the
        // UsuarioLogado lookup throws.
        String img = "";

		try{
			QueryBuilder<Subordinado> query = daoSession.getSubordinadoDao().queryBuilder();
			query.where(SubordinadoDao.Properties.IdUsuario.eq(getIdUsuario()));
			// unique() returns null when no row matches and throws DaoException when more than one
			// row does.
			Subordinado subordinado = query.unique();
			
			if(subordinado != null){
				// The Subordinado image is returned as stored, even if null, and UsuarioLogado is
				// not consulted.
				return subordinado.getImagem();
			}
		}catch(DaoException e){
			// A duplicate-match error ends the search with an empty string and skips the
			// UsuarioLogado lookup.
			return "";
		}
		
		try{
			// Reached only when no Subordinado row has this idUsuario.
			QueryBuilder<UsuarioLogado> query = daoSession.getUsuarioLogadoDao().queryBuilder();
			query.where(UsuarioLogadoDao.Properties.IdUsuario.eq(getIdUsuario()));
			UsuarioLogado subordinado = query.unique();
			
			if(subordinado != null){
				return subordinado.getImagem();
			}
		}catch(DaoException e){
			// Here an error yields null, unlike the empty string returned after a Subordinado
			// error.
			img = null;
		}
		
		// Example: idUsuario 7 with no Subordinado row and no UsuarioLogado row returns the empty
		// string.
		return img;
	}
}
