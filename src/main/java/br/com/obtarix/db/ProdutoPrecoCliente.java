/*
 * Holds a client-specific product price. getValor can replace the stored valor with an edited
 * price kept in PedidoPrecoEditado, but only while an active rule of type
 * DESCONTO_PERMITIDO_PEDIDO exists in Regra. Edited prices are matched on the pair of client id
 * and product id, and the get, set, value and delete helpers all run that same two-column lookup.
 * Each instance shares the static session and DAO. Every query catches DaoException and returns
 * null, false or 0 instead.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProdutoPrecoCliente {

	/**
	 * Static, so it is read once when the class loads; the application session must exist before
	 * this class is first used.
	 */
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	private static transient ProdutoPrecoClienteDao myDao = daoSession.getProdutoPrecoClienteDao();

	private Long id;
	@SerializedName("IdProduto")
	private Integer idProduto;
	@SerializedName("Valor")
	private Double valor;
	@SerializedName("ST")
	private Double st;
	@SerializedName("IdCliente")
	private Integer idCliente;
	/**
	 * The server's "Id" is stored in idCodigo, separate from the local key id.
	 */
	@SerializedName("Id")
	private Integer idCodigo;
	@SerializedName("Ativo")
	private Boolean ativo;
	private Long dataStatusProdutoPrecoClienteId;

	public ProdutoPrecoCliente() {
	}

	public ProdutoPrecoCliente(Long id) {
		this.id = id;
	}

	public ProdutoPrecoCliente(Long id, Integer idProduto, Double valor,
			Double st, Integer idCliente, Integer idCodigo, Boolean ativo,
			Long dataStatusProdutoPrecoClienteId) {
		this.id = id;
		this.idProduto = idProduto;
		this.valor = valor;
		this.st = st;
		this.idCliente = idCliente;
		this.idCodigo = idCodigo;
		this.ativo = ativo;
		this.dataStatusProdutoPrecoClienteId = dataStatusProdutoPrecoClienteId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Integer idProduto) {
		this.idProduto = idProduto;
	}

	/**
	 * Example: with valor 10.0, an active rule and an active edited row of 8.5, the result is 8.5;
	 * without the rule it is 10.0. Each call runs the rule query and may also run the edited-price
	 * query.
	 */
	public Double getValor() {
		
		if (getRegra(EnumTipoRegra.DESCONTO_PERMITIDO_PEDIDO.getType())) {
			PedidoPrecoEditado pedidoPrecoEditado = getPedidoPrecoEditado();
			// An edited row that is present but inactive falls back to the stored valor.
			if (pedidoPrecoEditado != null && pedidoPrecoEditado.getAtivo()) {
				return pedidoPrecoEditado.getValor();
			}
		}
		
		return valor;
	}

	public void setValor(Double valor) {
		this.valor = valor;
	}

	public Double getSt() {
		return st;
	}

	public void setSt(Double st) {
		this.st = st;
	}

	public Integer getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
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

	public Long getDataStatusProdutoPrecoClienteId() {
		return dataStatusProdutoPrecoClienteId;
	}

	public void setDataStatusProdutoPrecoClienteId(
			Long dataStatusProdutoPrecoClienteId) {
		this.dataStatusProdutoPrecoClienteId = dataStatusProdutoPrecoClienteId;
	}

	public PedidoPrecoEditado getPedidoPrecoEditado() {
		
		try {
			QueryBuilder<PedidoPrecoEditado> queryBuilder = daoSession.getPedidoPrecoEditadoDao().queryBuilder();
			// Successive where calls are combined with AND, so the row must match both the client
			// and the product.
			queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdCliente.eq(getIdCliente()));
			queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdProduto.eq(getIdProduto()));
			// unique returns null when no row matches and throws DaoException when more than one
			// does; that exception becomes null below.
			return queryBuilder.unique();
		} catch (DaoException e) {
			return null;
		}
		
	}
	
	/**
	 * Same lookup as getPedidoPrecoEditado, but returns null whenever the rule is not active, and
	 * it does not check the edited row's ativo flag.
	 */
	public PedidoPrecoEditado getPedidoPrecoEditadoRegra() {

		try {

			if (getRegra(EnumTipoRegra.DESCONTO_PERMITIDO_PEDIDO.getType())) {
				QueryBuilder<PedidoPrecoEditado> queryBuilder = daoSession
						.getPedidoPrecoEditadoDao().queryBuilder();
				queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdCliente
						.eq(getIdCliente()));
				queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdProduto
						.eq(getIdProduto()));
				return queryBuilder.unique();
			}
			return null;
		} catch (DaoException e) {
			return null;
		}

	}

	/**
	 * Ignores both the rule and ativo; 0 is returned when there is no edited row and also when the
	 * query fails, so callers cannot tell those cases apart.
	 */
	public double getValorPedidoPrecoEditado() {
		try {
			QueryBuilder<PedidoPrecoEditado> queryBuilder = daoSession.getPedidoPrecoEditadoDao().queryBuilder();
			queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdCliente.eq(getIdCliente()));
			queryBuilder.where(PedidoPrecoEditadoDao.Properties.IdProduto.eq(getIdProduto()));
			PedidoPrecoEditado pedidoPrecoEditado = queryBuilder.unique();
			return pedidoPrecoEditado != null ? pedidoPrecoEditado.getValor() : 0;
		} catch (DaoException e) {
			return 0;
		}
	}
	
	/**
	 * The stored valor, never the edited price; null when the row has none.
	 */
	public Double getRealValor() {
		return valor;
	}

	/**
	 * True only when exactly one active Regra of the given type exists; none gives false, and more
	 * than one makes unique throw, which is caught and also gives false.
	 */
	public boolean getRegra(int idTipoRegra) {
		try {
			QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao()
					.queryBuilder();
			queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(idTipoRegra));
			queryBuilder.where(RegraDao.Properties.Ativo
					.eq(EnumTrueFalse.TRUE.isValue()));

			if (queryBuilder.unique() != null) {
				return true;
			} else {
				return false;
			}
		} catch (DaoException e) {
			return false;
		}
	}

	/**
	 * Stores the edited unit price of this client's product (one row per client and product).
	 * Returns false when the row cannot be written.
	 */
	public boolean setPedidoPrecoEditado(Double valorEditado) {
		try {
			PedidoPrecoEditado pedidoPrecoEditado = getPedidoPrecoEditado();
			// When no row exists for this client and product, a new one is created carrying both
			// ids so later lookups can find it.
			if (pedidoPrecoEditado == null) {
				pedidoPrecoEditado = new PedidoPrecoEditado();
				pedidoPrecoEditado.setIdCliente(getIdCliente());
				pedidoPrecoEditado.setIdProduto(getIdProduto());
			}
			// getValor() uses the edited price only while it is active.
			pedidoPrecoEditado.setAtivo(true);
			pedidoPrecoEditado.setValor(valorEditado);
			// insertOrReplace adds the row when it has no id yet and overwrites the stored one
			// when it came from getPedidoPrecoEditado.
			daoSession.getPedidoPrecoEditadoDao().insertOrReplace(pedidoPrecoEditado);
			return true;
		} catch (DaoException e) {
			return false;
		}
	}

	/**
	 * Returns true only when a matching edited row was found and deleted; returns false when there
	 * is none or the query throws.
	 */
	public boolean deletePedidoPrecoEditado() {
		try {
			if (getPedidoPrecoEditado() != null) {
				getPedidoPrecoEditado().delete();
				return true;
			}
			return false;
		} catch (DaoException e) {
			return false;
		}

	}

}
