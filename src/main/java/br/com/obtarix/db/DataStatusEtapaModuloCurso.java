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

@Entity(nameInDb = "DataStatusEtapaModuloCurso", active = true)
public class DataStatusEtapaModuloCurso {

	@Transient
	private transient DaoSession daoSession;
	@Transient
	private transient DataStatusEtapaModuloCursoDao myDao;

	{
		daoSession = ObtarixApplication.getDaoSession();
		myDao = daoSession.getDataStatusEtapaModuloCursoDao();
	}
	
	@Id
	private Long id;
	@SerializedName("Lista")
	@ToMany(referencedJoinProperty = "statusEtapaModuloCursoId")
	public List<EtapaModuloCurso> etapaModuloCursoList;

	@Generated
	public DataStatusEtapaModuloCurso() {
	}

	@Generated
	public DataStatusEtapaModuloCurso(Long id) {
		this.id = id;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession
				.getDataStatusEtapaModuloCursoDao() : null;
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
	public List<EtapaModuloCurso> getEtapaModuloCursoList() {
		if (etapaModuloCursoList == null) {
			__throwIfDetached();
			EtapaModuloCursoDao targetDao = daoSession
					.getEtapaModuloCursoDao();
			List<EtapaModuloCurso> etapaModuloCursoListNew = targetDao
					._queryDataStatusEtapaModuloCurso_EtapaModuloCursoList(id);
			synchronized (this) {
				if (etapaModuloCursoList == null) {
					etapaModuloCursoList = etapaModuloCursoListNew;
				}
			}
		}
		return etapaModuloCursoList;
	}

	/**
	 * Resets a to-many relationship, making the next get call to query for a
	 * fresh result.
	 */
	@Generated
	public synchronized void resetEtapaModuloCursoList() {
		etapaModuloCursoList = null;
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
