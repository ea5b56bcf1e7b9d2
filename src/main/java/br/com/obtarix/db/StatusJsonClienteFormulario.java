package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.query.QueryBuilder;

@Entity
public class StatusJsonClienteFormulario {

	@Id
	private Long id;

	@SerializedName("Mensagem")
	private String mensagem;

	@SerializedName("Sucesso")
	private Boolean sucesso;

	@SerializedName("Data")
	@ToOne(joinProperty = "dataStatusClienteFormularioId")
	public DataStatusClienteFormulario dataStatusClienteFormulario;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	@Generated
	private transient StatusJsonClienteFormularioDao myDao = daoSession.getStatusJsonClienteFormularioDao();

	@Generated
	private transient Long dataStatusClienteFormulario__resolvedKey;

	private Long dataStatusClienteFormularioId;

	@SerializedName("ErrosValidacao")
	@ToMany(referencedJoinProperty = "statusJsonClienteFormularioId")
	private List<StatusJsonErros> statusJsonErrosList;

	@Generated
	public StatusJsonClienteFormulario() {
	}

	@Generated
	public StatusJsonClienteFormulario(Long id) {
		this.id = id;
	}

	@Generated
	public StatusJsonClienteFormulario(Long id, String mensagem, Boolean sucesso, Long dataStatusClienteFormularioId) {
		this.id = id;
		this.mensagem = mensagem;
		this.sucesso = sucesso;
		this.dataStatusClienteFormularioId = dataStatusClienteFormularioId;
	}

	/**
	 * called by internal mechanisms, do not call yourself.
	 */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		this.myDao = daoSession != null ? daoSession.getStatusJsonClienteFormularioDao() : null;
	}

	@Generated
	public Long getId() {
		return this.id;
	}

	@Generated
	public void setId(Long id) {
		this.id = id;
	}

	@Generated
	public String getMensagem() {
		return this.mensagem;
	}

	@Generated
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	@Generated
	public Boolean getSucesso() {
		return this.sucesso;
	}

	@Generated
	public void setSucesso(Boolean sucesso) {
		this.sucesso = sucesso;
	}

	@Generated
	public Long getDataStatusClienteFormularioId() {
		return this.dataStatusClienteFormularioId;
	}

	@Generated
	public void setDataStatusClienteFormularioId(Long dataStatusClienteFormularioId) {
		this.dataStatusClienteFormularioId = dataStatusClienteFormularioId;
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public DataStatusClienteFormulario getDataStatusClienteFormulario() {
		Long __key = this.dataStatusClienteFormularioId;
		if (dataStatusClienteFormulario__resolvedKey == null || !dataStatusClienteFormulario__resolvedKey.equals(__key)) {
			__throwIfDetached();
			DataStatusClienteFormularioDao targetDao = daoSession.getDataStatusClienteFormularioDao();
			DataStatusClienteFormulario dataStatusClienteFormularioNew = targetDao.load(__key);
			synchronized (this) {
				dataStatusClienteFormulario = dataStatusClienteFormularioNew;
				dataStatusClienteFormulario__resolvedKey = __key;
			}
		}
		return dataStatusClienteFormulario;
	}

	@Generated
	public void setDataStatusClienteFormulario(DataStatusClienteFormulario dataStatusClienteFormulario) {
		synchronized (this) {
			this.dataStatusClienteFormulario = dataStatusClienteFormulario;
			dataStatusClienteFormularioId = dataStatusClienteFormulario == null ? null : dataStatusClienteFormulario.getId();
			dataStatusClienteFormulario__resolvedKey = dataStatusClienteFormularioId;
		}
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	@Generated
	public List<StatusJsonErros> getStatusJsonErrosList() {
		if (statusJsonErrosList == null) {
			__throwIfDetached();
			StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
			List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonClienteFormulario_StatusJsonErrosList(id);
			synchronized (this) {
				if (statusJsonErrosList == null) {
					statusJsonErrosList = statusJsonErrosListNew;
				}
			}
		}
		return statusJsonErrosList;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated
	public synchronized void resetStatusJsonErrosList() {
		statusJsonErrosList = null;
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}.
	 * Entity must attached to an entity context.
	 */
	@Generated
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
	@Generated
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}.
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

	//--------------------------INSERIR---------------------------------------------------

	public TreatmentObtarix insert(AsyncTaskRunner taskRunner) {
		TreatmentObtarix treatment = new TreatmentObtarix();
		try {
			taskRunner.onProgressUpdate(0);
			if (dataStatusClienteFormulario != null) {
				long dataStatusClienteFormularioId = daoSession.getDataStatusClienteFormularioDao().insertOrReplace(dataStatusClienteFormulario);
				setDataStatusClienteFormularioId(dataStatusClienteFormularioId);
				if (dataStatusClienteFormulario.clienteFormularioList != null) {
					int size = dataStatusClienteFormulario.clienteFormularioList.size();
					for (int i = 0; i < size; i++) {
						ClienteFormulario clienteFormulario = dataStatusClienteFormulario.clienteFormularioList.get(i);
						clienteFormulario.setDataStatusClienteFormularioId(dataStatusClienteFormularioId);
						daoSession.getClienteFormularioDao().insertOrReplace(clienteFormulario);
						taskRunner.onProgressUpdate((int) (((float) i / size) * 100));
					}
				}
			}
			daoSession.getStatusJsonClienteFormularioDao().insertOrReplace(this);
			taskRunner.onProgressUpdate(0);
			treatment.setMensagem("");
			treatment.setIsReturn(false);
		} catch (Exception e) {
			treatment.setMensagem(treatment.isEmptyMsg(e));
			treatment.setIsReturn(true);
		}
		return treatment;
	}

	public TreatmentObtarix insertOrUpdate() {
		TreatmentObtarix treatment = new TreatmentObtarix();
		treatment.setMensagem("Não há dado(s) recebido(s)");
		try {
			if (dataStatusClienteFormulario != null && dataStatusClienteFormulario.clienteFormularioList != null && !dataStatusClienteFormulario.clienteFormularioList.isEmpty()) {
				int size = dataStatusClienteFormulario.clienteFormularioList.size();
				for (int i = 0; i < size; i++) {
					ClienteFormulario clienteFormulario = dataStatusClienteFormulario.clienteFormularioList.get(i);
					ClienteFormularioDao clienteFormularioDao = daoSession.getClienteFormularioDao();
					QueryBuilder<ClienteFormulario> clienteFormularioQB = daoSession.getClienteFormularioDao().queryBuilder();
					clienteFormularioQB.where(ClienteFormularioDao.Properties.IdCliente.eq(clienteFormulario.getIdCliente()));
					clienteFormularioQB.where(ClienteFormularioDao.Properties.IdFormulario.eq(clienteFormulario.getIdFormulario()));
					List<ClienteFormulario> clienteFormularios = clienteFormularioQB.list();
					if (clienteFormularios.isEmpty()) {
						clienteFormularioDao.insertOrReplace(clienteFormulario);
					} else {
						for (ClienteFormulario cf : clienteFormularios) {
							clienteFormularioDao.delete(cf);
						}
						clienteFormularioDao.insertOrReplace(clienteFormulario);
					}
				}
				treatment.setMensagem(dataStatusClienteFormulario.clienteFormularioList.size() + " dado(s) recebido(s)");
			}
			treatment.setIsReturn(false);
		} catch (Exception e) {
			treatment.setMensagem(treatment.isEmptyMsg(e));
			treatment.setIsReturn(true);
		}
		return treatment;
	}

}
