/*
 * Holds one stock item that Gson fills from JSON keys such as "Id" and "Nome". Two static reads
 * run over its greenDAO table, and saveLogisticaItem turns a chosen item into a new LogisticaItem
 * line. The exclusion query and the save meet on one value: the item's idCodigo, which
 * saveLogisticaItem copies into LogisticaItem.idCodigoItem and which getByNoEnteredEstoqueItem
 * later compares against. Both static reads use the class-wide myDao, so the application's
 * DaoSession has to exist before this class is first touched.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EstoqueItem {

	/**
	 * Both DAO handles are resolved once, when the class is first loaded, so ObtarixApplication must
	 * already have a DaoSession by then. Being static, Gson never serializes them.
	 */
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	private static transient EstoqueItemDao myDao = daoSession.getEstoqueItemDao();

	/**
	 * Local row key, separate from idCodigo, which carries the JSON "Id"; it has no annotation, so
	 * Gson matches it only by the field name itself.
	 */
	private Long id;

	@SerializedName("Ativo")
	private Boolean ativo;

	@SerializedName("DataAtualizacao")
	private String dataAtualizacao;

	@SerializedName("DataInclusao")
	private String dataInclusao;

	@SerializedName("Codigo")
	private String codigo;

	@SerializedName("Nome")
	private String nome;

	@SerializedName("IdEstoque")
	private Integer idEstoque;

	@SerializedName("Imagem")
	private String imagem;

	/**
	 * Holds the JSON "Id" value. The exclusion query filters on this number, and saveLogisticaItem
	 * copies it into both idItemEstoque and idCodigoItem of the new LogisticaItem.
	 */
	@SerializedName("Id")
	private Integer idCodigo;

	@SerializedName("IdTipoAreaFuncionalidade")
	private Integer idTipoAreaFuncionalidade;

	@SerializedName("IdCliente")
	private Integer idCliente;

	@SerializedName("IdSubordinado")
	private Integer idSubordinado;

	@SerializedName("IdProduto")
	private Integer idProduto;

	@Expose
	private Long estoqueId;

	public EstoqueItem() {
	}

	public EstoqueItem(Long id) {
		this.id = id;
	}

	public EstoqueItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, String codigo, String nome, Integer idEstoque, String imagem, Integer idCodigo, Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idSubordinado, Integer idProduto, Long estoqueId) {
		this.id = id;
		this.ativo = ativo;
		this.dataAtualizacao = dataAtualizacao;
		this.dataInclusao = dataInclusao;
		this.codigo = codigo;
		this.nome = nome;
		this.idEstoque = idEstoque;
		this.imagem = imagem;
		this.idCodigo = idCodigo;
		this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
		this.idCliente = idCliente;
		this.idSubordinado = idSubordinado;
		this.idProduto = idProduto;
		this.estoqueId = estoqueId;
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

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getIdEstoque() {
		return idEstoque;
	}

	public void setIdEstoque(Integer idEstoque) {
		this.idEstoque = idEstoque;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}

	public Integer getIdCodigo() {
		return idCodigo;
	}

	public void setIdCodigo(Integer idCodigo) {
		this.idCodigo = idCodigo;
	}

	public Integer getIdTipoAreaFuncionalidade() {
		return idTipoAreaFuncionalidade;
	}

	public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
		this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
	}

	public Integer getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
	}

	public Integer getIdSubordinado() {
		return idSubordinado;
	}

	public void setIdSubordinado(Integer idSubordinado) {
		this.idSubordinado = idSubordinado;
	}

	public Integer getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Integer idProduto) {
		this.idProduto = idProduto;
	}

	public Long getEstoqueId() {
		return this.estoqueId;
	}

	public void setEstoqueId(Long estoqueId) {
		this.estoqueId = estoqueId;
	}

	/**
	 * Returns, typed as Object, the list of stock items whose IdCodigo is not used as idCodigoItem
	 * by any item of the given logistica. Example: if the logistica holds items with idCodigoItem
	 * 5 and 9, every stored stock item is returned except those with IdCodigo 5 or 9.
	 */
	public static Object getByNoEnteredEstoqueItem(Logistica logistica) {

		List<Integer> idProdutos = new ArrayList<>();

		logistica.resetLogisticaItemList();
		List<LogisticaItem> logisticaItems = logistica.getLogisticaItemList();
		for (LogisticaItem logisticaItem : logisticaItems) {
			idProdutos.add(logisticaItem.getIdCodigoItem());
		}

		return myDao.queryBuilder().where(EstoqueItemDao.Properties.IdCodigo.notIn(idProdutos)).list();
	}

	/**
	 * Returns every stored stock item, with no filter.
	 */
	public static List<EstoqueItem> getEstoqueItem() {
		return myDao.queryBuilder().list();
	}

	/**
	 * Creates and stores one LogisticaItem for the given estoqueItem, reading name, image, code,
	 * stock id and idCodigo from that parameter rather than from this instance. Exceptions do not
	 * escape: any exception, including a bad quantity string, is caught and reported through the
	 * returned TreatmentObtarix with isReturn true and a message built by isEmptyMsg; success
	 * gives isReturn false and a fixed message.
	 */
	public TreatmentObtarix saveLogisticaItem(UtilPresenter presenterUtil, Logistica logistica, AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Cliente cliente, EstoqueItem estoqueItem, String input, Integer idTipoFluxoItemEstoque) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		try {

			LogisticaItem logisticaItem = new LogisticaItem();
			logisticaItem.setAtivo(true);
			logisticaItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
			logisticaItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
			// idCodigo, idLogistica and idProduto are left null here; the link to the parent is
			// the local key logistica.getId() set below.
			logisticaItem.setIdCodigo(null);
			logisticaItem.setGUID(presenterUtil.getGUID());
			logisticaItem.setIdItemEstoque(estoqueItem.getIdCodigo());
			logisticaItem.setIdLogistica(null);
			logisticaItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
			logisticaItem.setIdCliente(cliente.getIdCodigo());
			logisticaItem.setIdSubordinado(subordinado.getIdUsuario());
			logisticaItem.setIdProduto(null);
			logisticaItem.setIdCodigoItem(estoqueItem.getIdCodigo());
			logisticaItem.setLogisticaId(logistica.getId());
			// Integer.valueOf throws NumberFormatException for null, empty or non-numeric input
			// such as "3a". This line runs before insert, so in that case no row is stored and the
			// catch block reports the error.
			logisticaItem.setQuantidade(Integer.valueOf(input));
			logisticaItem.setIdTipoFluxoItemEstoque(idTipoFluxoItemEstoque);
			logisticaItem.setNome(estoqueItem.getNome());
			logisticaItem.setImagem(estoqueItem.getImagem());
			logisticaItem.setCodigo(estoqueItem.getCodigo());
			logisticaItem.setIdEstoque(estoqueItem.getIdEstoque());

			logisticaItem.insert();

			//Update the quantidade of the inserted logisticaItem
			logisticaItem.setQuantidade(Integer.valueOf(input));
			logisticaItem.update();

			treatmentObtarix.setMensagem("Item gravado com sucesso");
			treatmentObtarix.setIsReturn(false);

		} catch (Exception e) {
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setIsReturn(true);
		}

		return treatmentObtarix;
	}
}
