package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding a serialized JSON payload together with its class name.
 */
public class JsonId {

    /** Used to resolve relations */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient static JsonIdDao myDao = daoSession.getJsonIdDao();

    private Long id;
    @SerializedName("IdJson")
    private Long idJson;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("Json")
    private String json;

    public JsonId() {
    }

    public JsonId(Long id) {
        this.id = id;
    }

    public JsonId(Long id, Long idJson, String className, String json) {
        this.id = id;
        this.idJson = idJson;
        this.className = className;
        this.json = json;

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdJson() {
        return idJson;
    }

    public void setIdJson(Long idJson) {
        this.idJson = idJson;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
    public void insert() {
        // insertOrReplace overwrites any row with the same id. Unlike
        // ItemPedidoObjetoProduto.insert, the returned row id is discarded here.
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    private void __throwIfDetached() {
        // myDao is static and assigned at class initialisation, so this check gives the same
        // result for every instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
