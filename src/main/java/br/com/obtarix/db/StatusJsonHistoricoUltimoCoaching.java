package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Envelope for the last coaching history response. Gson parses it, and greenDAO stores it as an
 * active entity.
 */
public class StatusJsonHistoricoUltimoCoaching {

	private Long id;

	@SerializedName("Mensagem")
	private String mensagem;

	@SerializedName("Sucesso")
	private Boolean sucesso;

	/**
	 * Set from ErrosValidacao when present. The getter queries the database only while this is
	 * null.
	 */
	@SerializedName("ErrosValidacao")
	private List<StatusJsonErros> statusJsonErrosList;

	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	private transient StatusJsonHistoricoUltimoCoachingDao myDao = daoSession.getStatusJsonHistoricoUltimoCoachingDao();

	@SerializedName("Data")
	public DataStatusJsonHistoricoUltimoCoaching dataStatusJsonHistoricoUltimoCoaching;

	/**
	 * Foreign key to DataStatusJsonHistoricoUltimoCoaching, used by the getter to load Data.
	 */
	private Long statusJsonHistoricoUltimoCoachingId;

	/**
	 * Transient, so it is null after Gson parsing. The first getter call reloads Data and replaces
	 * the parsed value.
	 */
	private transient Long dataStatusJsonHistoricoUltimoCoaching__resolvedKey;

	/**
	 * The field initializers call ObtarixApplication.getDaoSession, so it must return a session, or
	 * every constructor throws NullPointerException.
	 */
	public StatusJsonHistoricoUltimoCoaching() {
	}

	public StatusJsonHistoricoUltimoCoaching(Long id) {
		this.id = id;
	}

	public StatusJsonHistoricoUltimoCoaching(Long id, String mensagem,
			Boolean sucesso, Long statusJsonHistoricoUltimoCoachingId) {
		this.id = id;
		this.mensagem = mensagem;
		this.sucesso = sucesso;
		this.statusJsonHistoricoUltimoCoachingId = statusJsonHistoricoUltimoCoachingId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// A null session detaches the entity, and later active operations throw DaoException.
		myDao = daoSession != null ? daoSession
				.getStatusJsonHistoricoUltimoCoachingDao() : null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Boolean getSucesso() {
		return sucesso;
	}

	public void setSucesso(Boolean sucesso) {
		this.sucesso = sucesso;
	}

	public Long getStatusJsonHistoricoUltimoCoachingId() {
		return statusJsonHistoricoUltimoCoachingId;
	}

	public void setStatusJsonHistoricoUltimoCoachingId(
			Long statusJsonHistoricoUltimoCoachingId) {
		this.statusJsonHistoricoUltimoCoachingId = statusJsonHistoricoUltimoCoachingId;
	}

	public DataStatusJsonHistoricoUltimoCoaching getDataStatusJsonHistoricoUltimoCoaching() {
		Long __key = this.statusJsonHistoricoUltimoCoachingId;
		// Reloads when no key is cached yet or when the foreign key changed since the last load.
		if (dataStatusJsonHistoricoUltimoCoaching__resolvedKey == null
				|| !dataStatusJsonHistoricoUltimoCoaching__resolvedKey
						.equals(__key)) {
			__throwIfDetached();
			DataStatusJsonHistoricoUltimoCoachingDao targetDao = daoSession
					.getDataStatusJsonHistoricoUltimoCoachingDao();
			DataStatusJsonHistoricoUltimoCoaching dataStatusJsonHistoricoUltimoCoachingNew = targetDao
					.load(__key);
			// The object and its key are written together under the lock so they stay paired.
			synchronized (this) {
				dataStatusJsonHistoricoUltimoCoaching = dataStatusJsonHistoricoUltimoCoachingNew;
				dataStatusJsonHistoricoUltimoCoaching__resolvedKey = __key;
			}
		}
		return dataStatusJsonHistoricoUltimoCoaching;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setDataStatusJsonHistoricoUltimoCoaching(
			DataStatusJsonHistoricoUltimoCoaching dataStatusJsonHistoricoUltimoCoaching) {
		synchronized (this) {
			this.dataStatusJsonHistoricoUltimoCoaching = dataStatusJsonHistoricoUltimoCoaching;
			// A null target clears the foreign key. Matching the cache key prevents a reload on
			// the next get.
			statusJsonHistoricoUltimoCoachingId = dataStatusJsonHistoricoUltimoCoaching == null ? null
					: dataStatusJsonHistoricoUltimoCoaching.getId();
			dataStatusJsonHistoricoUltimoCoaching__resolvedKey = statusJsonHistoricoUltimoCoachingId;
		}
	}

	/**
	 * To-many relationship, resolved on first access (and after reset). Changes
	 * to to-many relations are not persisted, make changes to the target
	 * entity.
	 */
	public List<StatusJsonErros> getStatusJsonErrosList() {
		if (statusJsonErrosList == null) {
			__throwIfDetached();
			StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
			// The query runs unlocked. If two threads race, the first stored result wins.
			List<StatusJsonErros> statusJsonErrosListNew = targetDao
					._queryStatusJsonHistoricoUltimoCoaching_StatusJsonErrosList(id);
			synchronized (this) {
				if (statusJsonErrosList == null) {
					statusJsonErrosList = statusJsonErrosListNew;
				}
			}
		}
		return statusJsonErrosList;
	}

	/**
	 * Resets a to-many relationship, making the next get call to query for a
	 * fresh result.
	 */
	public synchronized void resetStatusJsonErrosList() {
		statusJsonErrosList = null;
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}

	private void __throwIfDetached() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

}
