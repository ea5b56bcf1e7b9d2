package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity(nameInDb = "DataStatusDivulgacaoProdutoTipoDivulgacao", active = true)
public class DataStatusDivulgacaoProdutoTipoDivulgacao {

	@Transient
	private static transient DaoSession daoSession;
	@Transient
	private static transient DataStatusDivulgacaoProdutoTipoDivulgacaoDao myDao = null;

	static {
		daoSession = ObtarixApplication.getDaoSession();
		myDao = daoSession.getDataStatusDivulgacaoProdutoTipoDivulgacaoDao();
	}

	@Id
	private Long id;
	@SerializedName("Lista")
	@ToMany(referencedJoinProperty = "dataStatusDivulgacaoProdutoTipoDivulgacaoId")
	public List<DivulgacaoProdutoTipoDivulgacao> divulgacaoProdutoTipoDivulgacaoList;

	@Generated
	public DataStatusDivulgacaoProdutoTipoDivulgacao() {
	}

	@Generated
	public DataStatusDivulgacaoProdutoTipoDivulgacao(Long id) {
		this.id = id;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		DataStatusDivulgacaoProdutoTipoDivulgacao.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getDataStatusDivulgacaoProdutoTipoDivulgacaoDao() : null;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset). Changes
	 * to to-many relations are not persisted, make changes to the target
	 * entity.
	 */
	@Generated
	public List<DivulgacaoProdutoTipoDivulgacao> getDivulgacaoProdutoTipoDivulgacaoList() {
		if (divulgacaoProdutoTipoDivulgacaoList == null) {
			__throwIfDetached();
			DivulgacaoProdutoTipoDivulgacaoDao targetDao = daoSession
					.getDivulgacaoProdutoTipoDivulgacaoDao();
			List<DivulgacaoProdutoTipoDivulgacao> divulgacaoProdutoTipoDivulgacaoListNew = targetDao
					._queryDataStatusDivulgacaoProdutoTipoDivulgacao_DivulgacaoProdutoTipoDivulgacaoList(id);
			synchronized (this) {
				if (divulgacaoProdutoTipoDivulgacaoList == null) {
					divulgacaoProdutoTipoDivulgacaoList = divulgacaoProdutoTipoDivulgacaoListNew;
				}
			}
		}
		return divulgacaoProdutoTipoDivulgacaoList;
	}

	/**
	 * Resets a to-many relationship, making the next get call to query for a
	 * fresh result.
	 */
	@Generated
	public synchronized void resetDivulgacaoProdutoTipoDivulgacaoList() {
		divulgacaoProdutoTipoDivulgacaoList = null;
	}

	/**
	 * Convenient call for
	 * {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for
	 * {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
	 * Entity must attached to an entity context.
	 */
	@Generated
	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}

	@Generated
	private void __throwIfDetached() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

}
