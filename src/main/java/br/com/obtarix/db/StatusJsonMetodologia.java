package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for a status response that Gson fills from the keys Mensagem, Sucesso, Data and
 * ErrosValidacao. Data and the error list are also greenDAO relations, resolved lazily through the
 * session.
 */
public class StatusJsonMetodologia {
	
	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	private transient StatusJsonMetodologiaDao myDao = daoSession.getStatusJsonMetodologiaDao();
	
    private Long id;
	
	@SerializedName("Mensagem")
	private String mensagem;
	@SerializedName("Sucesso")
	private Boolean sucesso;
	
	private Long statusMetodologiaId;
	@SerializedName("Data")
	public DataStatusMetodologia dataStatusMetodologia;
	@SerializedName("ErrosValidacao")
	private List<StatusJsonErros> statusJsonErrosList;
	
	public StatusJsonMetodologia() {
	}

	public StatusJsonMetodologia(Long id) {
		this.id = id;
	}

	public StatusJsonMetodologia(Long id, String mensagem, Boolean sucesso,
			Long statusMetodologiaId) {
		this.id = id;
		this.mensagem = mensagem;
		this.sucesso = sucesso;
		this.statusMetodologiaId = statusMetodologiaId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getStatusJsonMetodologiaDao() : null;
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

	public Long getStatusMetodologiaId() {
		return statusMetodologiaId;
	}

	public void setStatusMetodologiaId(Long statusMetodologiaId) {
		this.statusMetodologiaId = statusMetodologiaId;
	}

    /** To-one relationship, resolved on first access. */
    public DataStatusMetodologia getDataStatusMetodologia() {
        // The key is read once, so the check, the load and the stored resolved key all use the
        // same value.
        Long __key = this.statusMetodologiaId;
        if (dataStatusMetodologia__resolvedKey == null
                || !dataStatusMetodologia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetodologiaDao targetDao = daoSession.getDataStatusMetodologiaDao();
            DataStatusMetodologia dataStatusMetodologiaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusMetodologia = dataStatusMetodologiaNew;
            	dataStatusMetodologia__resolvedKey = __key;
            }
        }
        return dataStatusMetodologia;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetodologia(DataStatusMetodologia dataStatusMetodologia) {
        synchronized (this) {
            this.dataStatusMetodologia = dataStatusMetodologia;
            // Keeps the foreign key and the resolved key in step, so the next get returns this
            // object without a query. A null target clears the key.
            statusMetodologiaId = dataStatusMetodologia == null ? null : dataStatusMetodologia.getId();
            dataStatusMetodologia__resolvedKey = statusMetodologiaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonMetodologia_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock because another thread may have filled the list
                // while the query ran. The first list stored wins.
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
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private transient Long dataStatusMetodologia__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

	/**
	 * Writes the object graph parent-first: the Data row, then each Metodologia, then its images,
	 * and this row last. Each child takes the id its parent's insert returned, so the order cannot
	 * change. Exceptions are caught and returned in tn, so rows already written stay in place.
	 */
	public TreatmentObtarix insert(AsyncTaskRunner runner) {
		TreatmentObtarix tn = new TreatmentObtarix();
		try {
			runner.onProgressUpdate(0);

			if (this.dataStatusMetodologia != null) {
				final long idDataMetodologia = daoSession.getDataStatusMetodologiaDao().insertOrReplace(this.dataStatusMetodologia);
				// Must happen before this row is written at the end, so the stored row points to
				// the Data row inserted above.
				this.setStatusMetodologiaId(idDataMetodologia);
				
				if (this.dataStatusMetodologia.metodologiaList != null) {
					final int size = this.dataStatusMetodologia.metodologiaList.size();
					for (int i = 0; i < size; i++) {
						final Metodologia met = this.dataStatusMetodologia.metodologiaList.get(i);
						met.setDataMetodologiaId(idDataMetodologia);
						final long idMetodologia = daoSession.getMetodologiaDao().insertOrReplace(met);
						
						if (met.metodologiaImagemList != null) {
							for(MetodologiaImagem metImg : met.metodologiaImagemList) {
								metImg.setMetodologiaId(idMetodologia);
								// insertOrReplace, like the calls around it: an image whose key
								// is already stored replaces the stored row.
								daoSession.getMetodologiaImagemDao().insertOrReplace(metImg);
							}
						}
						
						// Progress is computed before truncation, e.g. item 2 of 8 gives 25. The
						// last of 8 gives 87, so 100 is never sent from this loop.
						float processo = ((float)i / (float)size) * 100;
						runner.onProgressUpdate((int) processo);
					}
				}
			}

			daoSession.getStatusJsonMetodologiaDao().insertOrReplace(this);

			// Progress goes back to 0 once this row is stored.
			runner.onProgressUpdate(0);

			// An empty message with isReturn false means success. isReturn true carries the error
			// text.
			tn.setMensagem("");
			tn.setIsReturn(false);

		} catch(Exception e) {
			tn.setMensagem(tn.isEmptyMsg(e));
			tn.setIsReturn(true);
		}

		return tn;
	}

}
