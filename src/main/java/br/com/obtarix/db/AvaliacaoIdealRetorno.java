package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoIndicador;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson maps the server response onto this class through the SerializedName keys. The same object
 * is also a greenDAO entity reached through AvaliacaoIdealRetornoDao.
 */
public class AvaliacaoIdealRetorno {

    private Long id;

    /**
     * Public so Gson can fill it. Once it is non-null, the getter returns it as is and never
     * queries the database.
     */
    @SerializedName(value = "ListaIndicadores")
    public List<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetornoIndicadorList;

    @SerializedName(value = "ListaDescricoes")
    public List<AvaliacaoIdealRetornoDescricao> avaliacaoIdealRetornoDescricaoList;

    @SerializedName(value = "IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @SerializedName(value = "IdSubordinado")
    private Integer idSubordinado;

    @SerializedName(value = "IdCliente")
    private Integer idCliente;

    @SerializedName(value = "GUID")
    private String GUID;

    /**
     * Transient keeps the session out of Gson serialization. The initializer runs in every
     * constructor, including the no-arg one Gson uses, so parsed objects start out attached.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Must stay declared after daoSession: field initializers run in textual order and this one
     * reads daoSession.
     */
    private transient AvaliacaoIdealRetornoDao myDao = daoSession.getAvaliacaoIdealRetornoDao();



    public AvaliacaoIdealRetorno() {
    }

    public AvaliacaoIdealRetorno(Long id) {
        this.id = id;
    }

    public AvaliacaoIdealRetorno(Long id, Integer idTipoAreaFuncionalidade, Integer idSubordinado, Integer idCliente, String GUID) {
        this.id = id;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idSubordinado = idSubordinado;
        this.idCliente = idCliente;
        this.GUID = GUID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. insert, delete, update, refresh and the lazy list
        // getters then throw DaoException.
        myDao = daoSession != null ? daoSession.getAvaliacaoIdealRetornoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoIdealRetornoDescricao> getAvaliacaoIdealRetornoDescricaoList() {
        if (avaliacaoIdealRetornoDescricaoList == null) {
            __throwIfDetached();
            AvaliacaoIdealRetornoDescricaoDao targetDao = daoSession.getAvaliacaoIdealRetornoDescricaoDao();
            // The query runs outside the lock. If two threads load the list at once, both may
            // query, but only the first result is kept and both return it.
            List<AvaliacaoIdealRetornoDescricao> avaliacaoIdealRetornoDescricaoListNew = targetDao._queryAvaliacaoIdealRetorno_AvaliacaoIdealRetornoDescricaoList(id);
            synchronized (this) {
                if(avaliacaoIdealRetornoDescricaoList == null) {
                    avaliacaoIdealRetornoDescricaoList = avaliacaoIdealRetornoDescricaoListNew;
                }
            }
        }
        return avaliacaoIdealRetornoDescricaoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoIdealRetornoDescricaoList() {
        // Setting the list to null forces the next getter call to query again. This also discards
        // a list that Gson filled.
        avaliacaoIdealRetornoDescricaoList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoIdealRetornoIndicador> getAvaliacaoIdealRetornoIndicadorList() {
        if (avaliacaoIdealRetornoIndicadorList == null) {
            __throwIfDetached();
            AvaliacaoIdealRetornoIndicadorDao targetDao = daoSession.getAvaliacaoIdealRetornoIndicadorDao();
            List<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetornoIndicadorListNew = targetDao._queryAvaliacaoIdealRetorno_AvaliacaoIdealRetornoIndicadorList(id);
            synchronized (this) {
                if(avaliacaoIdealRetornoIndicadorList == null) {
                    avaliacaoIdealRetornoIndicadorList = avaliacaoIdealRetornoIndicadorListNew;
                }
            }
        }
        return avaliacaoIdealRetornoIndicadorList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoIdealRetornoIndicadorList() {
        avaliacaoIdealRetornoIndicadorList = null;
    }

    /** Convenient call for {@link AvaliacaoIdealRetornoDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AvaliacaoIdealRetornoDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AvaliacaoIdealRetornoDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AvaliacaoIdealRetornoDao#refresh(Object)}.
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
     * Keeps each indicator unless one of its values has the given indicator type and a valor
     * different from the argument. Example: values (type A, "1") and (type A, "2") with valor "1"
     * drop the indicator. An indicator with no value of that type is kept. getIdIndicador and
     * getValor must be non-null, or equals throws.
     */
    public List<AvaliacaoIdealRetornoIndicador> getAvaliacaoIdealRetornoEqualsIndicadorValorList(EnumTipoIndicador enumTipoIndicador, String valor) {
        List<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetornoIndicadorsAux = new ArrayList<>();
        List<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetornoIndicadors = getAvaliacaoIdealRetornoIndicadorList();
        for (AvaliacaoIdealRetornoIndicador avaliacaoIdealRetornoIndicador : avaliacaoIdealRetornoIndicadors) {
            List<AvaliacaoIdealRetornoValor> avaliacaoIdealRetornoValors = avaliacaoIdealRetornoIndicador.getAvaliacaoIdealRetornoValorList();
            avaliacaoIdealRetornoIndicadorsAux.add(avaliacaoIdealRetornoIndicador);
            for (AvaliacaoIdealRetornoValor avaliacaoIdealRetornoValor : avaliacaoIdealRetornoValors) {
                if (avaliacaoIdealRetornoValor.getIdIndicador().equals(enumTipoIndicador.getValue()) && !avaliacaoIdealRetornoValor.getValor().equals(valor)) {
                    // Runs once per mismatching value, but after the first removal the rest do
                    // nothing.
                    avaliacaoIdealRetornoIndicadorsAux.remove(avaliacaoIdealRetornoIndicador);
                }
            }
        }
        return avaliacaoIdealRetornoIndicadorsAux;
    }

}
