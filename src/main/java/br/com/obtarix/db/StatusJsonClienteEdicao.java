package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonClienteEdicao {

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    @ToOne(joinProperty = "statusJsonClienteEdicaoId")
    public ClienteEdicao clienteEdicao;

    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonClienteEdicaoId")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Used to resolve relations
     */
    @Generated
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    @Generated
    private transient StatusJsonClienteEdicaoDao myDao = daoSession.getStatusJsonClienteEdicaoDao();

    @Generated
    private transient Long clienteEdicao__resolvedKey;

    private Long statusJsonClienteEdicaoId;

    @Generated
    public StatusJsonClienteEdicao() {
    }

    @Generated
    public StatusJsonClienteEdicao(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonClienteEdicao(Long id, String mensagem, Boolean sucesso, Long statusJsonClienteEdicaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonClienteEdicaoId = statusJsonClienteEdicaoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonClienteEdicaoDao() : null;
    }

    @Generated
    public Long getId() {
        return id;
    }

    @Generated
    public void setId(Long id) {
        this.id = id;
    }

    @Generated
    public String getMensagem() {
        return mensagem;
    }

    @Generated
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @Generated
    public Boolean getSucesso() {
        return sucesso;
    }

    @Generated
    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    @Generated
    public Long getStatusJsonClienteEdicaoId() {
        return statusJsonClienteEdicaoId;
    }

    @Generated
    public void setStatusJsonClienteEdicaoId(Long statusJsonClienteEdicaoId) {
        this.statusJsonClienteEdicaoId = statusJsonClienteEdicaoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public ClienteEdicao getClienteEdicao() {
        Long __key = this.statusJsonClienteEdicaoId;
        if (clienteEdicao__resolvedKey == null || !clienteEdicao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            ClienteEdicaoDao targetDao = daoSession.getClienteEdicaoDao();
            ClienteEdicao clienteEdicaoNew = targetDao.load(__key);
            synchronized (this) {
                clienteEdicao = clienteEdicaoNew;
                clienteEdicao__resolvedKey = __key;
            }
        }
        return clienteEdicao;
    }

    @Generated
    public void setClienteEdicao(ClienteEdicao clienteEdicao) {
        synchronized (this) {
            this.clienteEdicao = clienteEdicao;
            statusJsonClienteEdicaoId = clienteEdicao == null ? null : clienteEdicao.getId();
            clienteEdicao__resolvedKey = statusJsonClienteEdicaoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonClienteEdicao_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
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

    public boolean isEmpty() {
        boolean isEmpty = false;
        if (clienteEdicao != null) {
            isEmpty = daoSession.getClienteEdicaoDao().queryBuilder().where(ClienteEdicaoDao.Properties.IdCliente.eq(clienteEdicao.getIdCliente())).list().isEmpty();
        }
        return isEmpty;
    }

    public TreatmentObtarix insert() {
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {

            clienteEdicao.setStatus(EnumStatusAlteracao.RECEBIDO.getType());
            long id = daoSession.getClienteEdicaoDao().insertOrReplace(clienteEdicao);

            if (clienteEdicao.enderecoList != null && !clienteEdicao.enderecoList.isEmpty()) {
                for (Endereco endereco : clienteEdicao.enderecoList) {
                    endereco.setIdCodigo(endereco.getIdEndereco());
                    endereco.setClienteEdicaoId(id);
                    daoSession.getEnderecoDao().insertOrReplace(endereco);
                }
            }

            if (clienteEdicao.contatoList != null && !clienteEdicao.contatoList.isEmpty()) {
                for (Contato contato : clienteEdicao.contatoList) {
                    if (contato.getIdCliente() != null && contato.getIdContato() != null) {
                        contato.setIdCodigo(contato.getIdContato());
                        contato.setClienteEdicaoId(id);
                        daoSession.getContatoDao().insertOrReplace(contato);
                    }
                }
            }

            treatment.setObject(clienteEdicao);
            treatment.setIsReturn(false);
            treatment.setMensagem("");
        } catch (Exception e) {
            treatment.setObject(null);
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));
        }
        return treatment;
    }

}
