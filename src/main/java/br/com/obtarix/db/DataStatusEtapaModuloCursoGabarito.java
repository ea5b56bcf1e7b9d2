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

@Entity(nameInDb = "DataStatusEtapaModuloCursoGabarito", active = true)
public class DataStatusEtapaModuloCursoGabarito {

	@Transient
	private transient DaoSession daoSession;
	@Transient
	private transient DataStatusEtapaModuloCursoGabaritoDao myDao;

	{
		daoSession = ObtarixApplication.getDaoSession();
		myDao = daoSession.getDataStatusEtapaModuloCursoGabaritoDao();
	}
	
	@Id
	private Long id;
	@SerializedName("Lista")
	@ToMany(referencedJoinProperty = "statusEtapaModuloCursoGabaritoId")
	private List<EtapaModuloCursoGabarito> etapaModuloCursoGabaritoList;

	@Generated
	public DataStatusEtapaModuloCursoGabarito() {
	}

	@Generated
	public DataStatusEtapaModuloCursoGabarito(Long id) {
		this.id = id;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession
				.getDataStatusEtapaModuloCursoGabaritoDao() : null;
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
	public List<EtapaModuloCursoGabarito> getEtapaModuloCursoGabaritoList() {
		if (etapaModuloCursoGabaritoList == null) {
			__throwIfDetached();
			EtapaModuloCursoGabaritoDao targetDao = daoSession
					.getEtapaModuloCursoGabaritoDao();
			List<EtapaModuloCursoGabarito> etapaModuloCursoGabaritoListNew = targetDao
					._queryDataStatusEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoList(id);
			synchronized (this) {
				if (etapaModuloCursoGabaritoList == null) {
					etapaModuloCursoGabaritoList = etapaModuloCursoGabaritoListNew;
				}
			}
		}
		return etapaModuloCursoGabaritoList;
	}

	/**
	 * Resets a to-many relationship, making the next get call to query for a
	 * fresh result.
	 */
	@Generated
	public synchronized void resetEtapaModuloCursoGabaritoList() {
		etapaModuloCursoGabaritoList = null;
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
