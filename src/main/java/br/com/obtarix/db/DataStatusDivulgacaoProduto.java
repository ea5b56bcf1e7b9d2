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

@Entity(nameInDb = "DataStatusDivulgacaoProduto", active = true)
public class DataStatusDivulgacaoProduto {

	@Transient
	private static transient DaoSession daoSession;
	@Transient
	private static transient DataStatusDivulgacaoProdutoDao myDao = null;

	static {
		daoSession = ObtarixApplication.getDaoSession();
		myDao = daoSession.getDataStatusDivulgacaoProdutoDao();
	}

	@Id
	private Long id;
	@SerializedName("Lista")
	@ToMany(referencedJoinProperty = "dataStatusDivulgacaoProdutoId")
	public List<DivulgacaoProduto> divulgacaoProdutoList;

	@Generated
	public DataStatusDivulgacaoProduto() {
	}

	@Generated
	public DataStatusDivulgacaoProduto(Long id) {
		this.id = id;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		DataStatusDivulgacaoProduto.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getDataStatusDivulgacaoProdutoDao() : null;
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
	public List<DivulgacaoProduto> getDivulgacaoProdutoList() {
		if (divulgacaoProdutoList == null) {
			__throwIfDetached();
			DivulgacaoProdutoDao targetDao = daoSession.getDivulgacaoProdutoDao();
			List<DivulgacaoProduto> divulgacaoProdutoListNew = targetDao
					._queryDataStatusDivulgacaoProduto_DivulgacaoProdutoList(id);
			synchronized (this) {
				if (divulgacaoProdutoList == null) {
					divulgacaoProdutoList = divulgacaoProdutoListNew;
				}
			}
		}
		return divulgacaoProdutoList;
	}

	/**
	 * Resets a to-many relationship, making the next get call to query for a
	 * fresh result.
	 */
	@Generated
	public synchronized void resetDivulgacaoProdutoList() {
		divulgacaoProdutoList = null;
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
