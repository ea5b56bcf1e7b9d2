/*
 * Holds one status response parsed from JSON (success flag, message, Data payload and validation
 * errors) and stores it through greenDAO. insert writes the Data row first, puts the key it
 * returns on each client row and on this object, then writes this object while reporting progress
 * to the task. insertOrUpdate instead refreshes the client table, but only when getRegra finds an
 * active EXIBIR_APENAS_CLIENTES_AGENDADOS rule: it deletes stored clients with no evaluation, then
 * adds the incoming ones. Both return a TreatmentObtarix whose isReturn is true only when an
 * exception was caught, with the message built from that exception.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonUsuarioCliente {

    /**
     * Gson maps the JSON keys Sucesso, Mensagem, Data and ErrosValidacao onto these four fields;
     * insert and insertOrUpdate read the Data graph straight from its field.
     */
    @SerializedName(value = "Sucesso")
	@Expose private Boolean sucesso;
    @SerializedName(value = "Mensagem")
	@Expose private String mensagem;
	@SerializedName(value = "Data")
	public DataStatusUsuarioCliente dataStatusUsuarioCliente;
    @SerializedName(value ="ErrosValidacao")
	public List<StatusJsonErros> statusJsonErrosList;

	/**
	 * Row key, and the foreign key to the Data row; insert fills the foreign key from the key
	 * returned when the Data row is written.
	 */
	@Expose private Long id;
	@Expose private Long dataStatusUsuarioClienteId;

	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	/** Used for active entity operations. */
	private transient StatusJsonUsuarioClienteDao myDao = daoSession.getStatusJsonUsuarioClienteDao();

	// KEEP FIELDS - put your custom fields here

	// KEEP FIELDS END
    public StatusJsonUsuarioCliente() {
    }

    public StatusJsonUsuarioCliente(Long id) {
        this.id = id;
    }

    /**
     * Takes the four stored columns; the Data object and the error list stay null until their
     * getters load them.
     */
    public StatusJsonUsuarioCliente(Long id, String mensagem, Boolean sucesso, Long dataStatusUsuarioClienteId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusUsuarioClienteId = dataStatusUsuarioClienteId;
    }

	/**
	 * To-one relationship, resolved on first access.
	 */
	public DataStatusUsuarioCliente getDataStatusUsuarioCliente() {
		// The cached Data object is reused only while the key it was loaded for equals the current
		// foreign key. A changed key, or no key resolved yet, triggers a load: resolved 5 with the
		// key now 7 loads row 7.
		Long __key = this.dataStatusUsuarioClienteId;
		if (dataStatusUsuarioCliente__resolvedKey == null
				|| !dataStatusUsuarioCliente__resolvedKey.equals(__key)) {
			__throwIfDetached();
			DataStatusUsuarioClienteDao
					targetDao = daoSession.getDataStatusUsuarioClienteDao();
			DataStatusUsuarioCliente newDataStatusUsuarioCliente = targetDao.load(__key);
			// The database load runs outside the lock; only the paired assignment of object and
			// resolved key is synchronized.
			synchronized (this) {
				dataStatusUsuarioCliente = newDataStatusUsuarioCliente;
				dataStatusUsuarioCliente__resolvedKey = __key;
			}
		}
		return dataStatusUsuarioCliente;
	}

	public void setDataStatusUsuarioCliente(
			DataStatusUsuarioCliente dataStatusUsuarioCliente) {
		synchronized (this) {
			this.dataStatusUsuarioCliente = dataStatusUsuarioCliente;
			// Keeps the foreign key and the resolved key in step with the object, so the next
			// getter call returns it without a load; null clears both.
			dataStatusUsuarioClienteId = dataStatusUsuarioCliente == null ? null
					: dataStatusUsuarioCliente.getId();
			dataStatusUsuarioCliente__resolvedKey = dataStatusUsuarioClienteId;
		}
	}
	private transient Long dataStatusUsuarioCliente__resolvedKey;

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	public List<StatusJsonErros> getStatusJsonErrosList() {
		// A list already present, including one parsed from ErrosValidacao, is returned without a
		// query; otherwise the errors are loaded by this row's id.
		if (statusJsonErrosList == null) {
			__throwIfDetached();
			StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
			List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioCliente_StatusJsonErrosList(id);
			synchronized (this) {
				// Checked again under the lock, so a list stored by another thread after the first
				// check is kept and this query's result is dropped.
				if(statusJsonErrosList == null) {
					statusJsonErrosList = statusJsonErrosListNew;
				}
			}
		}
		return statusJsonErrosList;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetStatusJsonErrosList() {
		// Only clears the cache; the next getStatusJsonErrosList call queries again, and any list
		// that came from JSON is lost.
		statusJsonErrosList = null;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return this.sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

	public Long getDataStatusUsuarioClienteId() {
		return this.dataStatusUsuarioClienteId;
	}

	public void setDataStatusUsuarioClienteId(Long dataStatusUsuarioClienteId) {
		this.dataStatusUsuarioClienteId = dataStatusUsuarioClienteId;
	}

	/** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		// A null session also clears myDao, after which delete, update, refresh and any lazy load
		// throw DaoException.
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getStatusJsonUsuarioClienteDao() : null;
	}

	private void __throwIfDetached() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

	// KEEP METHODS - put your custom methods here
	public TreatmentObtarix insert(AsyncTaskRunner task){
        // Writes the parsed Data row, its client rows and then this row, each with
        // insertOrReplace, so an existing key is overwritten. No transaction is opened: a failure
        // part-way leaves the rows already written, and the exception is caught and reported
        // through the returned object.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            task.onProgressUpdate(0);

            // Reads the field, not the getter, so the object parsed from JSON is written without a
            // database lookup.
            if(dataStatusUsuarioCliente != null){
                long ID = daoSession.getDataStatusUsuarioClienteDao().insertOrReplace(dataStatusUsuarioCliente);
                // Sets only the foreign key; the resolved key is unchanged, so a later
                // getDataStatusUsuarioCliente call reloads the Data row by this new key.
                setDataStatusUsuarioClienteId(ID);

                //INSERINDO Cliente
                if(dataStatusUsuarioCliente.usuarioClienteList != null) {
                    int size = dataStatusUsuarioCliente.usuarioClienteList.size();

                    for (int i = 0; i < size; i++) {
                        UsuarioCliente usuarioCliente = dataStatusUsuarioCliente.usuarioClienteList.get(i);
                        usuarioCliente.setDataStatusUsuarioClienteId(ID);

                        // Percent done before this row is written: with 4 rows the task sees 0,
                        // 25, 50, 75. 100 is never sent, and the call after the loop resets it to
                        // 0.
                        task.onProgressUpdate((int) ((((float) i) / size) * 100));
                        daoSession.getUsuarioClienteDao().insertOrReplace(usuarioCliente);
                    }
                }
            }

            // Written last, so the stored row carries the foreign key set above.
            daoSession.getStatusJsonUsuarioClienteDao().insertOrReplace(this);

            task.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            // An empty message with isReturn false signals success.
            treatmentObtarix.setIsReturn(false);
        }catch (Exception ex){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public TreatmentObtarix insertOrUpdate(){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // Default message, kept when the rule is inactive or when no clients arrived.
        treatmentObtarix.setMensagem("Não há dado(s) recebido(s)");

        try {
            // With no active rule nothing is deleted or inserted, and the method still reports
            // success.
            if(getRegra()) {
                if (dataStatusUsuarioCliente != null && dataStatusUsuarioCliente.usuarioClienteList != null && !dataStatusUsuarioCliente.usuarioClienteList.isEmpty()) {

                    int size = dataStatusUsuarioCliente.usuarioClienteList.size();

                    // Every stored client whose getAvaliacao is null is deleted before the
                    // incoming list is added; rows that have an evaluation stay.
                    List<UsuarioCliente> usuarioClientes = daoSession.getUsuarioClienteDao().queryBuilder().list();

                    if (!usuarioClientes.isEmpty()) {
                        for (UsuarioCliente usuarioCliente : usuarioClientes) {
                            if (usuarioCliente.getAvaliacao() == null) {
                                usuarioCliente.delete();
                            }
                        }
                    }

                    for (int i = 0; i < size; i++) {
                        UsuarioCliente usuarioCliente = dataStatusUsuarioCliente.usuarioClienteList.get(i);
                        // No foreign key to the Data row is set before these inserts, unlike in
                        // insert(task).
                        usuarioCliente.insert();
                    }
                    treatmentObtarix.setMensagem(dataStatusUsuarioCliente.usuarioClienteList.size() + " dado(s) recebido(s)");
                } else {
                    // No incoming clients: only the same cleanup runs, leaving evaluated rows in
                    // place and the default message.
                    List<UsuarioCliente> usuarioClientes = daoSession.getUsuarioClienteDao().queryBuilder().list();
                    if (!usuarioClientes.isEmpty()) {
                        for (UsuarioCliente usuarioCliente : usuarioClientes) {
                            if (usuarioCliente.getAvaliacao() == null) {
                                usuarioCliente.delete();
                            }
                        }
                    }
                }
            }
            treatmentObtarix.setIsReturn(false);
        }catch (Exception ex){
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }
        return treatmentObtarix;
    }

    /**
     * True when at least one Regra row has the EXIBIR_APENAS_CLIENTES_AGENDADOS type and Ativo
     * equal to EnumTrueFalse.TRUE; successive where calls on the builder are combined with AND.
     */
    public boolean getRegra(){
        QueryBuilder<Regra> queryBuilder =  daoSession.getRegraDao().queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.EXIBIR_APENAS_CLIENTES_AGENDADOS.getType()));
        queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        return !queryBuilder.list().isEmpty();
    }
	// KEEP METHODS END

}
