package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Envelope for the last PDV ideal history response, parsed by Gson and stored by greenDAO.
 */
public class StatusJsonHistoricoUltimoPdvIdeal {

	private Long id;

	@SerializedName("Mensagem")
	private String mensagem;

	@SerializedName("Sucesso")
	private Boolean sucesso;

	/**
	 * Filled from ErrosValidacao when present. The lazy query runs only while this is null.
	 */
	@SerializedName("ErrosValidacao")
	private List<StatusJsonErros> statusJsonErrosList;

	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	private transient StatusJsonHistoricoUltimoPdvIdealDao myDao = daoSession.getStatusJsonHistoricoUltimoPdvIdealDao();

	@SerializedName("Data")
	public DataStatusHistoricoUltimoPdvIdeal dataStatusHistoricoUltimoPdvIdeal;

	/**
	 * Foreign key that getDataStatusHistoricoUltimoPdvIdeal loads by.
	 */
	private Long statusJsonHistoricoUltimoPdvIdealId;

	/**
	 * Gson skips this transient key, so the first getter call after parsing reloads Data from the
	 * database and discards the parsed object.
	 */
	private transient Long dataStatusHistoricoUltimoPdvIdeal__resolvedKey;

	/**
	 * ObtarixApplication.getDaoSession must return a session, or the field initializers make every
	 * constructor throw NullPointerException.
	 */
	public StatusJsonHistoricoUltimoPdvIdeal() {
	}

	public StatusJsonHistoricoUltimoPdvIdeal(Long id) {
		this.id = id;
	}

	public StatusJsonHistoricoUltimoPdvIdeal(Long id, String mensagem,
			Boolean sucesso, Long statusJsonHistoricoUltimoPdvIdealId) {
		this.id = id;
		this.mensagem = mensagem;
		this.sucesso = sucesso;
		this.statusJsonHistoricoUltimoPdvIdealId = statusJsonHistoricoUltimoPdvIdealId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Null detaches the entity. Active operations then throw DaoException.
		myDao = daoSession != null ? daoSession
				.getStatusJsonHistoricoUltimoPdvIdealDao() : null;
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

	public Long getStatusJsonHistoricoUltimoPdvIdealId() {
		return statusJsonHistoricoUltimoPdvIdealId;
	}

	public void setStatusJsonHistoricoUltimoPdvIdealId(
			Long statusJsonHistoricoUltimoPdvIdealId) {
		this.statusJsonHistoricoUltimoPdvIdealId = statusJsonHistoricoUltimoPdvIdealId;
	}

	public DataStatusHistoricoUltimoPdvIdeal getDataStatusHistoricoUltimoPdvIdeal() {
		Long __key = this.statusJsonHistoricoUltimoPdvIdealId;
		// A missing or changed cached key forces a load. An unchanged one returns the cached Data.
		if (dataStatusHistoricoUltimoPdvIdeal__resolvedKey == null
				|| !dataStatusHistoricoUltimoPdvIdeal__resolvedKey
						.equals(__key)) {
			__throwIfDetached();
			DataStatusHistoricoUltimoPdvIdealDao targetDao = daoSession
					.getDataStatusHistoricoUltimoPdvIdealDao();
			DataStatusHistoricoUltimoPdvIdeal dataStatusHistoricoUltimoPdvIdealNew = targetDao
					.load(__key);
			synchronized (this) {
				dataStatusHistoricoUltimoPdvIdeal = dataStatusHistoricoUltimoPdvIdealNew;
				dataStatusHistoricoUltimoPdvIdeal__resolvedKey = __key;
			}
		}
		return dataStatusHistoricoUltimoPdvIdeal;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setDataStatusHistoricoUltimoPdvIdeal(
			DataStatusHistoricoUltimoPdvIdeal dataStatusHistoricoUltimoPdvIdeal) {
		synchronized (this) {
			this.dataStatusHistoricoUltimoPdvIdeal = dataStatusHistoricoUltimoPdvIdeal;
			// The foreign key takes the target's id, or null for a null target. The cache key
			// matches, so no reload follows.
			statusJsonHistoricoUltimoPdvIdealId = dataStatusHistoricoUltimoPdvIdeal == null ? null
					: dataStatusHistoricoUltimoPdvIdeal.getId();
			dataStatusHistoricoUltimoPdvIdeal__resolvedKey = statusJsonHistoricoUltimoPdvIdealId;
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
			// Queried without the lock. The inner check keeps the first list stored if threads
			// race.
			List<StatusJsonErros> statusJsonErrosListNew = targetDao
					._queryStatusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosList(id);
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
		// A null myDao means the entity was never attached or was detached by
		// __setDaoSession(null).
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

}
