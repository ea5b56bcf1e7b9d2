/*
 * A city row that is also a Gson object, with a static DAO shared by all instances. The instance
 * methods write, delete, update or reload one row. The static helpers query the table either by
 * state id and name substring or unfiltered.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Cidade {

    /**
     * Static, so it is fetched once when the class is loaded. The next line dereferences it, so
     * the session must exist before Cidade is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient CidadeDao myDao = daoSession.getCidadeDao();

    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose
    private Long estadoId;

    public Cidade() {
    }

    public Cidade(Long id) {
        this.id = id;
    }

    public Cidade(Long id, String nome, Integer idCodigo, Boolean ativo,
            Long estadoId) {
        this.id = id;
        this.nome = nome;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.estadoId = estadoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getEstadoId() {
        return estadoId;
    }

    public void setEstadoId(Long estadoId) {
        this.estadoId = estadoId;
    }

    /**
     * Returns the stored row id as a primitive long.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for AbstractDao#delete(T).
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for AbstractDao#update(T).
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for AbstractDao#refresh(T).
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
     * Despite the name, it matches estadoId exactly and the name with LIKE "%city%". With city
     * "Rio", any name containing Rio matches and the first result in list order is returned, or
     * null if there is none. Percent or underscore characters in city act as wildcards.
     */
    public static Cidade getById(Long estadoId, String city) {
        QueryBuilder<Cidade> qb = myDao.queryBuilder();
        qb.where(CidadeDao.Properties.EstadoId.eq(estadoId),
                CidadeDao.Properties.Nome.like("%" + city + "%"));
        List<Cidade> list = qb.list();
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Returns every Cidade row with no filter and no explicit ordering.
     */
    public static List<Cidade> getCidade() {
        QueryBuilder<Cidade> qb = myDao.queryBuilder();
        return qb.list();
    }

}
