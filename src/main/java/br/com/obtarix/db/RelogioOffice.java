package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.relogioponto.model.RelogioPonto;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity mapped to table "RELOGIO_OFFICE".
 */
public class RelogioOffice {

    /**
     * Row of RELOGIO_OFFICE. It has no Gson annotations and no relations besides the id key.
     */
    private Long id;
    private String dataPonto;
    private String hora;
    private Integer idTipoBatidaPonto;
    private String nome;
    private String tipoBatidaPonto;
    private String json;
    private Integer status;


    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RelogioOfficeDao myDao=daoSession.getRelogioOfficeDao();

    public RelogioOffice() {
    }

    public RelogioOffice(Long id) {
        this.id = id;
    }

    public RelogioOffice(Long id, String dataPonto, String hora, Integer idTipoBatidaPonto, String nome, String tipoBatidaPonto, String json, Integer status) {
        this.id = id;
        this.dataPonto = dataPonto;
        this.hora = hora;
        this.idTipoBatidaPonto = idTipoBatidaPonto;
        this.nome = nome;
        this.tipoBatidaPonto = tipoBatidaPonto;
        this.json = json;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDataPonto() {
        return dataPonto;
    }

    public void setDataPonto(String dataPonto) {
        this.dataPonto = dataPonto;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Integer getIdTipoBatidaPonto() {
        return idTipoBatidaPonto;
    }

    public void setIdTipoBatidaPonto(Integer idTipoBatidaPonto) {
        this.idTipoBatidaPonto = idTipoBatidaPonto;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipoBatidaPonto() {
        return tipoBatidaPonto;
    }

    public void setTipoBatidaPonto(String tipoBatidaPonto) {
        this.tipoBatidaPonto = tipoBatidaPonto;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Unlike a plain insert, this overwrites an existing row that has the same id instead of
        // failing on the key.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     Entity must attached to an entity context.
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

    /** Inserts this entry only when none exists yet for the same date and punch type. */
    public void insertOrUpdate() {
        try {
            // This uses the session field directly rather than myDao, so no detached check runs
            // before the query.
            RelogioOfficeDao dataDao = daoSession.getRelogioOfficeDao();

            QueryBuilder<RelogioOffice> queryBuilder = dataDao.queryBuilder();
            // A row counts as existing only when both DataPonto and TipoBatidaPonto match. A null
            // value makes eq match no rows.
            queryBuilder.where(RelogioOfficeDao.Properties.DataPonto.eq(getDataPonto()));
            queryBuilder.where(RelogioOfficeDao.Properties.TipoBatidaPonto.eq(getTipoBatidaPonto()));
            // unique() throws when more than one row matches. The catch then passes the failure
            // on to the caller without inserting.
            RelogioOffice data = queryBuilder.unique();

            // An existing match is left as is, and this entry's hora, nome, json and status are
            // not written.
            if (data == null) {
                insert();
            }


        } catch (Exception e) {
            throw new DaoException("Could not save RelogioOffice entry", e);
        }
    }

    public List<RelogioPonto> getRelogioPontoList() {
        return null;
    }
}
