package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Envelope for scheduled lead history. Gson fills it from the Mensagem, Sucesso, ErrosValidacao
 * and Data keys, and greenDAO persists it.
 */
public class StatusJsonHistoricoLeadAgendado
{

	private Long id;

	@SerializedName("Mensagem")
	private String mensagem;

	@SerializedName("Sucesso")
	private Boolean sucesso;

	/**
	 * Filled from ErrosValidacao when present. A non-null list is returned as is, with no database
	 * query.
	 */
	@SerializedName("ErrosValidacao")
	private List<StatusJsonErros> statusJsonErrosList;

	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	private transient StatusJsonHistoricoLeadAgendadoDao myDao = daoSession.getStatusJsonHistoricoLeadAgendadoDao();

	@SerializedName("Data")
	public DataStatusHistoricoLeadAgendado dataStatusHistoricoLeadAgendado;

	private Long statusHistoricoLeadAgendadoId;

	/**
	 * Gson skips transient fields, so this starts null after parsing. The first getter call then
	 * reloads Data by foreign key and overwrites the parsed object.
	 */
	private transient Long dataStatusHistoricoLeadAgendado__resolvedKey;

	/**
	 * The field initializers need ObtarixApplication.getDaoSession to return a session. With null,
	 * every constructor throws NullPointerException.
	 */
	public StatusJsonHistoricoLeadAgendado()
	{
	}

	public StatusJsonHistoricoLeadAgendado(Long id)
	{
		this.id = id;
	}

	public StatusJsonHistoricoLeadAgendado(Long id, String mensagem,
			Boolean sucesso, Long statusHistoricoLeadAgendadoId)
	{
		this.id = id;
		this.mensagem = mensagem;
		this.sucesso = sucesso;
		this.statusHistoricoLeadAgendadoId = statusHistoricoLeadAgendadoId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession)
	{
		this.daoSession = daoSession;
		// Passing null detaches the entity. Afterwards delete, update, refresh and lazy loads
		// throw DaoException.
		myDao = daoSession != null ? daoSession
				.getStatusJsonHistoricoLeadAgendadoDao() : null;
	}

	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getMensagem()
	{
		return this.mensagem;
	}

	public void setMensagem(String mensagem)
	{
		this.mensagem = mensagem;
	}

	public Boolean getSucesso()
	{
		return this.sucesso;
	}

	public void setSucesso(Boolean sucesso)
	{
		this.sucesso = sucesso;
	}

	public Long getStatusHistoricoLeadAgendadoId()
	{
		return this.statusHistoricoLeadAgendadoId;
	}

	public void setStatusHistoricoLeadAgendadoId(
			Long statusHistoricoLeadAgendadoId)
	{
		this.statusHistoricoLeadAgendadoId = statusHistoricoLeadAgendadoId;
	}

	public DataStatusHistoricoLeadAgendado getDataStatusHistoricoLeadAgendado()
	{
		Long __key = this.statusHistoricoLeadAgendadoId;
		// Only a missing or different cached key triggers a load. An unchanged key returns the
		// cached object.
		if (dataStatusHistoricoLeadAgendado__resolvedKey == null
				|| !dataStatusHistoricoLeadAgendado__resolvedKey.equals(__key))
		{
			__throwIfDetached();
			DataStatusHistoricoLeadAgendadoDao targetDao = daoSession
					.getDataStatusHistoricoLeadAgendadoDao();
			DataStatusHistoricoLeadAgendado dataStatusHistoricoLeadAgendadoNew = targetDao
					.load(__key);
			synchronized (this)
			{
				dataStatusHistoricoLeadAgendado = dataStatusHistoricoLeadAgendadoNew;
				dataStatusHistoricoLeadAgendado__resolvedKey = __key;
			}
		}
		return dataStatusHistoricoLeadAgendado;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setDataStatusHistoricoLeadAgendado(
			DataStatusHistoricoLeadAgendado dataStatusHistoricoLeadAgendado)
	{
		synchronized (this)
		{
			this.dataStatusHistoricoLeadAgendado = dataStatusHistoricoLeadAgendado;
			// The foreign key follows the target's id, and the cache key matches it, so no reload
			// follows.
			statusHistoricoLeadAgendadoId = dataStatusHistoricoLeadAgendado == null
					? null : dataStatusHistoricoLeadAgendado.getId();
			dataStatusHistoricoLeadAgendado__resolvedKey = statusHistoricoLeadAgendadoId;
		}
	}

	/**
	 * To-many relationship, resolved on first access (and after reset). Changes
	 * to to-many relations are not persisted, make changes to the target
	 * entity.
	 */
	public List<StatusJsonErros> getStatusJsonErrosList()
	{
		if (statusJsonErrosList == null)
		{
			__throwIfDetached();
			StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
			// Loaded without holding the lock. The inner null check keeps whichever list was
			// stored first.
			List<StatusJsonErros> statusJsonErrosListNew = targetDao
					._queryStatusJsonHistoricoLeadAgendado_StatusJsonErrosList(id);
			synchronized (this)
			{
				if (statusJsonErrosList == null)
				{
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
	public synchronized void resetStatusJsonErrosList()
	{
		statusJsonErrosList = null;
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void delete()
	{
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void update()
	{
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void refresh()
	{
		__throwIfDetached();
		myDao.refresh(this);
	}

	private void __throwIfDetached()
	{
		if (myDao == null)
		{
			throw new DaoException("Entity is detached from DAO context");
		}
	}

	// KEEP METHODS - put your custom methods here
	public boolean isNotEmpty()
	{
		// True only when Data exists and its historicoLeadAgendadoList has at least one entry.
		return dataStatusHistoricoLeadAgendado != null
				&& dataStatusHistoricoLeadAgendado.historicoLeadAgendadoList != null
				&& !dataStatusHistoricoLeadAgendado.historicoLeadAgendadoList
						.isEmpty();
	}

	public void deleleAll()
	{
		// Empties all three tables completely, regardless of this object's ids.
		daoSession.getStatusJsonHistoricoLeadAgendadoDao().deleteAll();
		daoSession.getDataStatusHistoricoLeadAgendadoDao().deleteAll();
		daoSession.getHistoricoLeadAgendadoDao().deleteAll();
	}

	public void insertAll()
	{
		// insertOrReplace overwrites a row with the same key instead of failing. The returned row
		// id becomes each child's foreign key.
		long dataId = daoSession.getDataStatusHistoricoLeadAgendadoDao()
				.insertOrReplace(dataStatusHistoricoLeadAgendado);
		// Throws NullPointerException if Data or its list is null.
		for (HistoricoLeadAgendado historicoLeadAgendado : dataStatusHistoricoLeadAgendado.historicoLeadAgendadoList)
		{
			historicoLeadAgendado.setDataHistoricoLeadAgendadoId(dataId);
			historicoLeadAgendado.insert();
		}
		// The envelope is written last, after its Data and children are stored.
		statusHistoricoLeadAgendadoId = dataId;
		daoSession.getStatusJsonHistoricoLeadAgendadoDao()
				.insertOrReplace(this);
	}
	// KEEP METHODS END

}
