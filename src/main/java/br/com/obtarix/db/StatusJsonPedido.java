/*
 * Maps one JSON order-status response onto a greenDAO entity and cascades its payload into the
 * local database. Gson fills the four response fields, and the DAO columns hold the row id and the
 * foreign key to the DataStatusPedido row. The static insert and the instance insertOrUpdate both
 * walk the same tree in the same order: DataStatusPedido, then each Pedido, its
 * PedidoItemRequisicao rows with their discount rows, and its PedidoAprovacao rows, and finally
 * this row. Each parent is written first so that the row id it returns can be stamped on its
 * children. All database work goes through the one static session, and the to-one and to-many
 * getters load lazily when their cached value is missing or stale.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPedido {
    /**
     * Gson maps the JSON keys Sucesso, Data, ErrosValidacao and Mensagem onto these four fields;
     * the remaining fields are database columns or link state, and Gson skips the transient and
     * static ones by default.
     */
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    public DataStatusPedido dataStatusPedido;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;

    /**
     * Static, so every instance shares one session. It is read when the class loads, so
     * ObtarixApplication must already have its session by then.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Derived from the shared session once, when the class loads. __setDaoSession replaces both
     * static fields for every instance at once, and passing null detaches them all, after which
     * __throwIfDetached throws.
     */
    private static transient StatusJsonPedidoDao myDao = StatusJsonPedido.daoSession.getStatusJsonPedidoDao();

    private Long id;
    @Expose
    private Long dataStatusPedidoId;
    /**
     * Holds the id for which dataStatusPedido was last loaded or set, so the getter can tell
     * whether the cached object still matches dataStatusPedidoId.
     */
    private transient Long dataStatusPedido__resolvedKey;

    public StatusJsonPedido() {
    }

    public StatusJsonPedido(Long id) {
        this.id = id;
    }

    public StatusJsonPedido(Long id, String mensagem, Boolean sucesso, Long dataStatusPedidoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusPedidoId = dataStatusPedidoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonPedido.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPedidoDao() : null;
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

    public Long getDataStatusPedidoId() {
        return dataStatusPedidoId;
    }

    public void setDataStatusPedidoId(Long dataStatusPedidoId) {
        this.dataStatusPedidoId = dataStatusPedidoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusPedido getDataStatusPedido() {
        Long __key = this.dataStatusPedidoId;
        // Reloads whenever the foreign key has changed since the last resolve. For example, with a
        // resolved key of 5 and dataStatusPedidoId now 7, row 7 is loaded, while an unchanged 7
        // returns the cached object without a query.
        if (dataStatusPedido__resolvedKey == null || !dataStatusPedido__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPedidoDao targetDao = daoSession.getDataStatusPedidoDao();
            DataStatusPedido dataStatusPedidoNew = targetDao.load(__key);
            // The load runs outside the lock, and only the two writes are synchronized, so the
            // object and its resolved key are always updated together.
            synchronized (this) {
                dataStatusPedido = dataStatusPedidoNew;
                dataStatusPedido__resolvedKey = __key;
            }
        }
        return dataStatusPedido;
    }

    public void setDataStatusPedido(DataStatusPedido dataStatusPedido) {
        synchronized (this) {
            this.dataStatusPedido = dataStatusPedido;
            // Sets the foreign key and the resolved key to the new object's id, so the next
            // getDataStatusPedido call returns this object without a database load.
            dataStatusPedidoId = dataStatusPedido == null ? null : dataStatusPedido.getId();
            dataStatusPedido__resolvedKey = dataStatusPedidoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queries the error rows by this entity's id. A list that Gson already filled from
            // ErrosValidacao is non-null, so it is returned as is and no query runs.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPedido_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list that another thread stored after the
                // first check is kept rather than overwritten.
                if(statusJsonErrosList == null) {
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

    /**
     * Persists a whole response tree and reports progress through asyncTaskRunner. Failure is
     * reported in the returned TreatmentObtarix instead of being thrown. It reads the public
     * dataStatusPedido field directly, so it writes exactly what Gson deserialized and performs no
     * lazy load.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonPedido StatusJsonPedido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (StatusJsonPedido != null) {
                if (StatusJsonPedido.dataStatusPedido != null) {
                    // insertOrReplace returns the row id. That id is written into this object's
                    // foreign key and into every Pedido before those rows are stored.
                    long idDataStatusPedido = daoSession.getDataStatusPedidoDao().insertOrReplace(StatusJsonPedido.dataStatusPedido);
                    StatusJsonPedido.setDataStatusPedidoId(idDataStatusPedido);

                    if (StatusJsonPedido.dataStatusPedido.pedidoList != null) {
                        int sizeAux = StatusJsonPedido.dataStatusPedido.pedidoList.size();
                        for (int i=0; i<sizeAux; i++) {
                            Pedido pedidoTemp = StatusJsonPedido.dataStatusPedido.pedidoList.get(i);
                            pedidoTemp.setDataStatusPedidoId(idDataStatusPedido);
                            // Reports progress before each Pedido is written. With 4 pedidos it
                            // sends 0, 25, 50 and 75, so the loop itself never reports 100.
                            asyncTaskRunner.onProgressUpdate((int) ((((float) i) / sizeAux) * 100));
                            long pedidoId = daoSession.getPedidoDao().insertOrReplace(pedidoTemp);

                            if (pedidoTemp.pedidoItemRequisicaoList != null) {
                                for (PedidoItemRequisicao pedidoItemRequisicao : pedidoTemp.pedidoItemRequisicaoList) {
                                    pedidoItemRequisicao.setPedidoId(pedidoId);

                                    // Copies valorItem into valorBase before the row is stored.
                                    // insertOrUpdate writes items without this copy.
                                    pedidoItemRequisicao.setValorBase(pedidoItemRequisicao.getValorItem());
                                    long pedidoItemRequisicaoId = daoSession.getPedidoItemRequisicaoDao().insertOrReplace(pedidoItemRequisicao);

                                    if (pedidoItemRequisicao.pedidoItemDescontoRequisicaoList != null) {
                                        for (PedidoItemDescontoRequisicao pedidoItemDescontoRequisicao : pedidoItemRequisicao.pedidoItemDescontoRequisicaoList) {
                                            pedidoItemDescontoRequisicao.setPedidoItemRequisicaoId(pedidoItemRequisicaoId);
                                            daoSession.getPedidoItemDescontoRequisicaoDao().insertOrReplace(pedidoItemDescontoRequisicao);
                                        }
                                    }
                                }
                            }

                            if (pedidoTemp.pedidoAprovacaoList != null) {
                                for (PedidoAprovacao pedidoAprovacao : pedidoTemp.pedidoAprovacaoList) {
                                    pedidoAprovacao.setPedidoId(pedidoId);
                                    daoSession.getPedidoAprovacaoDao().insertOrReplace(pedidoAprovacao);
                                }
                            }
                        }
                    }
                }

                // This row is written last, so it carries the dataStatusPedidoId assigned above.
                daoSession.getStatusJsonPedidoDao().insertOrReplace(StatusJsonPedido);
                asyncTaskRunner.onProgressUpdate(0);
            }

            // An empty message with isReturn false means success. A null argument also reaches
            // this point, so nothing is written and success is still reported.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception ex) {
            // Any exception from any write ends the cascade here. The message comes from
            // isEmptyMsg(ex), isReturn true marks the failure, and nothing is rethrown.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Runs the same cascade as insert on this instance, but reports no progress and does not copy
     * valorItem into valorBase.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // When dataStatusPedido is null, only this row is written, and it keeps whatever
            // dataStatusPedidoId it already had.
            if (this.dataStatusPedido != null) {
                long idDataStatusPedido = daoSession.getDataStatusPedidoDao().insertOrReplace(this.dataStatusPedido);
                this.setDataStatusPedidoId(idDataStatusPedido);

                if (this.dataStatusPedido.pedidoList != null) {
                    int sizeAux = this.dataStatusPedido.pedidoList.size();
                    for (int i=0; i<sizeAux; i++) {
                        Pedido pedidoTemp = this.dataStatusPedido.pedidoList.get(i);
                        pedidoTemp.setDataStatusPedidoId(idDataStatusPedido);
                        long pedidoId = daoSession.getPedidoDao().insertOrReplace(pedidoTemp);

                        if (pedidoTemp.pedidoItemRequisicaoList != null) {
                            for (PedidoItemRequisicao pedidoItemRequisicao : pedidoTemp.pedidoItemRequisicaoList) {
                                pedidoItemRequisicao.setPedidoId(pedidoId);
                                long pedidoItemRequisicaoId = daoSession.getPedidoItemRequisicaoDao().insertOrReplace(pedidoItemRequisicao);

                                if (pedidoItemRequisicao.pedidoItemDescontoRequisicaoList != null) {
                                    for (PedidoItemDescontoRequisicao pedidoItemDescontoRequisicao : pedidoItemRequisicao.pedidoItemDescontoRequisicaoList) {
                                        pedidoItemDescontoRequisicao.setPedidoItemRequisicaoId(pedidoItemRequisicaoId);
                                        daoSession.getPedidoItemDescontoRequisicaoDao().insertOrReplace(pedidoItemDescontoRequisicao);
                                    }
                                }
                            }
                        }

                        if (pedidoTemp.pedidoAprovacaoList != null) {
                            for (PedidoAprovacao pedidoAprovacao : pedidoTemp.pedidoAprovacaoList) {
                                pedidoAprovacao.setPedidoId(pedidoId);
                                daoSession.getPedidoAprovacaoDao().insertOrReplace(pedidoAprovacao);
                            }
                        }
                    }
                }
            }

            daoSession.getStatusJsonPedidoDao().insertOrReplace(this);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception ex) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Groups the in-memory pedidos that are pending approval by their Subordinado. Pedidos whose
     * getSubordinado() is null are left out.
     */
    public List<KeyValuePair<Subordinado, List<Pedido>>> getAprovacaoPedidoList() {
        List<KeyValuePair<Subordinado, List<Pedido>>> returnTemp = new ArrayList<KeyValuePair<Subordinado, List<Pedido>>>();

        if (dataStatusPedido != null && dataStatusPedido.pedidoList != null && !dataStatusPedido.pedidoList.isEmpty()) {
            List<KeyValuePair<Integer, List<Pedido>>> pedidoList = new ArrayList<KeyValuePair<Integer, List<Pedido>>>();
            List<KeyValuePair<Integer, Subordinado>> subordinadoList = new ArrayList<KeyValuePair<Integer, Subordinado>>();
            Map<Subordinado, List<Pedido>> dicionario = new LinkedHashMap<Subordinado, List<Pedido>>();

            for (Pedido pedidoTemp : dataStatusPedido.pedidoList) {
                // Calls equals on getIdTipoStatusPedido(), so every pedido in the list must have a
                // non-null status.
                if (pedidoTemp.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.PENDENTE_APROVACAO.getType())) {
                    Subordinado subordinadoTemp = pedidoTemp.getSubordinado();
                    if (subordinadoTemp != null) {
                        // Grouping depends on Subordinado's equals and hashCode, and LinkedHashMap
                        // keeps first-seen order. For example, A(s1), B(s2), C(s1) yields [s1:[A,
                        // C], s2:[B]].
                        if (dicionario.get(subordinadoTemp) == null) {
                            dicionario.put(subordinadoTemp, new ArrayList<Pedido>());
                        }
                        dicionario.get(subordinadoTemp).add(pedidoTemp);
                    }
                }
            }

            for (Map.Entry<Subordinado, List<Pedido>> pairTemp : dicionario.entrySet()) {
                returnTemp.add(new KeyValuePair<Subordinado, List<Pedido>>(pairTemp.getKey(), pairTemp.getValue()));
            }
        }

        // Returns an empty list, never null, when there is no data or no pedidos.
        return returnTemp;
    }

    /**
     * Writes the in-memory pedidos and this row, then returns every Pedido row whose status equals
     * idTipoStatusPedido.
     */
    public List<Pedido> getPedidoList(Integer idTipoStatusPedido) {
        // This local variable shadows the static session and is fetched fresh from
        // ObtarixApplication on each call.
        DaoSession daoSession = ObtarixApplication.getDaoSession();

        if (this.dataStatusPedido != null && this.dataStatusPedido.pedidoList != null) {
            for (Pedido pedido : this.dataStatusPedido.pedidoList) {
                // Only pedidos for which deleteEquals() returns true are written, together with
                // their children. Unlike insert, this path does not set their dataStatusPedidoId.
                if(pedido.deleteEquals()){
                    long pedidoId = daoSession.getPedidoDao().insertOrReplace(pedido);

                    if (pedido.pedidoItemRequisicaoList != null) {
                        for (PedidoItemRequisicao pedidoItemRequisicao : pedido.pedidoItemRequisicaoList) {
                            pedidoItemRequisicao.setPedidoId(pedidoId);
                            pedidoItemRequisicao.setValorBase(pedidoItemRequisicao.getValorItem());
                            long pedidoItemRequisicaoId = daoSession.getPedidoItemRequisicaoDao().insertOrReplace(pedidoItemRequisicao);

                            if (pedidoItemRequisicao.pedidoItemDescontoRequisicaoList != null) {
                                for (PedidoItemDescontoRequisicao pedidoItemDescontoRequisicao : pedidoItemRequisicao.pedidoItemDescontoRequisicaoList) {
                                    pedidoItemDescontoRequisicao.setPedidoItemRequisicaoId(pedidoItemRequisicaoId);
                                    daoSession.getPedidoItemDescontoRequisicaoDao().insertOrReplace(pedidoItemDescontoRequisicao);
                                }
                            }
                        }
                    }

                    if (pedido.pedidoAprovacaoList != null) {
                        for (PedidoAprovacao pedidoAprovacao : pedido.pedidoAprovacaoList) {
                            pedidoAprovacao.setPedidoId(pedidoId);
                            daoSession.getPedidoAprovacaoDao().insertOrReplace(pedidoAprovacao);
                        }
                    }
                }
            }
        }

        // This row is written even when dataStatusPedido or its list is null.
        daoSession.getStatusJsonPedidoDao().insertOrReplace(this);
        // The query filters the whole Pedido table by status, not just the pedidos held by this
        // object.
        return daoSession.getPedidoDao().queryBuilder()
                .where(PedidoDao.Properties.IdTipoStatusPedido.eq(idTipoStatusPedido))
                .list();
    }
}
