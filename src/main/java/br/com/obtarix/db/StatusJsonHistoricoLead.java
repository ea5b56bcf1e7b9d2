package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response envelope that Gson reads and greenDAO also stores. The annotated fields map the JSON
 * keys.
 */
public class StatusJsonHistoricoLead {

	private Long id;

	@SerializedName("Mensagem")
	private String mensagem;

	@SerializedName("Sucesso")
	private Boolean sucesso;

	/**
	 * Set from JSON when present. While it is non-null, getStatusJsonErrosList returns it without
	 * a query.
	 */
	@SerializedName("ErrosValidacao")
	private List<StatusJsonErros> statusJsonErrosList;

	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	private transient StatusJsonHistoricoLeadDao myDao = daoSession.getStatusJsonHistoricoLeadDao();

	@SerializedName("Data")
	public DataStatusHistoricoLead dataStatusHistoricoLead;

	private Long statusHistoricoLeadId;

	/**
	 * Transient, so Gson leaves it null. The first getter call then reloads Data from the database
	 * and replaces any deserialized object.
	 */
	private transient Long dataStatusHistoricoLead__resolvedKey;

	/**
	 * Field initializers run here, so ObtarixApplication.getDaoSession must return a session, or
	 * construction throws NullPointerException.
	 */
	public StatusJsonHistoricoLead() {
	}

	public StatusJsonHistoricoLead(Long id) {
		this.id = id;
	}

	public StatusJsonHistoricoLead(Long id, String mensagem, Boolean sucesso,
			Long statusHistoricoLeadId) {
		this.id = id;
		this.mensagem = mensagem;
		this.sucesso = sucesso;
		this.statusHistoricoLeadId = statusHistoricoLeadId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getStatusJsonHistoricoLeadDao()
				: null;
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

	public Long getStatusHistoricoLeadId() {
		return statusHistoricoLeadId;
	}

	public void setStatusHistoricoLeadId(Long statusHistoricoLeadId) {
		this.statusHistoricoLeadId = statusHistoricoLeadId;
	}

	public DataStatusHistoricoLead getDataStatusHistoricoLead() {
		Long __key = this.statusHistoricoLeadId;
		// Reloads when nothing was loaded yet or when the foreign key changed since the last load.
		if (dataStatusHistoricoLead__resolvedKey == null
				|| !dataStatusHistoricoLead__resolvedKey.equals(__key)) {
			__throwIfDetached();
			DataStatusHistoricoLeadDao targetDao = daoSession
					.getDataStatusHistoricoLeadDao();
			DataStatusHistoricoLead dataStatusHistoricoLeadNew = targetDao
					.load(__key);
			synchronized (this) {
				dataStatusHistoricoLead = dataStatusHistoricoLeadNew;
				dataStatusHistoricoLead__resolvedKey = __key;
			}
		}
		return dataStatusHistoricoLead;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setDataStatusHistoricoLead(
			DataStatusHistoricoLead dataStatusHistoricoLead) {
		synchronized (this) {
			this.dataStatusHistoricoLead = dataStatusHistoricoLead;
			// Keeping resolvedKey equal to the new key stops the next get from reloading. A null
			// target clears the key as well.
			statusHistoricoLeadId = dataStatusHistoricoLead == null ? null
					: dataStatusHistoricoLead.getId();
			dataStatusHistoricoLead__resolvedKey = statusHistoricoLeadId;
		}
	}

	/**
	 * To-many relationship, resolved on first access (and after reset). Changes
	 * to to-many relations are not persisted, make changes to the target entity.
	 */
	public List<StatusJsonErros> getStatusJsonErrosList() {
		if (statusJsonErrosList == null) {
			__throwIfDetached();
			StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
			List<StatusJsonErros> statusJsonErrosListNew = targetDao
					._queryStatusJsonHistoricoLead_StatusJsonErrosList(id);
			synchronized (this) {
				if (statusJsonErrosList == null) {
					statusJsonErrosList = statusJsonErrosListNew;
				}
			}
		}
		return statusJsonErrosList;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetStatusJsonErrosList() {
		statusJsonErrosList = null;
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}.
	 * Entity must attached to an entity context.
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

	// KEEP METHODS - put your custom methods here
	public boolean hasData() {
		// True only when Data holds a non-null, non-empty historicoLeadList.
		return dataStatusHistoricoLead != null && dataStatusHistoricoLead.historicoLeadList != null && !dataStatusHistoricoLead.historicoLeadList.isEmpty();
	}

	public void deleleAll() {
		// Clears every row of all three tables, not only rows tied to this object.
		daoSession.getHistoricoLeadDao().deleteAll();
		daoSession.getDataStatusHistoricoLeadDao().deleteAll();
		daoSession.getStatusJsonHistoricoLeadDao().deleteAll();
	}

	public void insertAll() {
		// Data is inserted first so its generated id can be stamped on each child row. A null Data
		// or list throws NullPointerException.
		long historicoId = daoSession.getDataStatusHistoricoLeadDao()
				.insert(dataStatusHistoricoLead);
		for (HistoricoLead historicoLead : dataStatusHistoricoLead.historicoLeadList) {
			historicoLead.setStatusHistoricoLeadId(historicoId);
			daoSession.getHistoricoLeadDao().insert(historicoLead);
		}
		statusHistoricoLeadId = historicoId;
		daoSession.getStatusJsonHistoricoLeadDao().insert(this);
	}
	// KEEP METHODS END
}
