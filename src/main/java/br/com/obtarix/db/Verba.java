/*
 * Holds one VERBA row as a greenDAO entity that Gson can also fill from JSON. The SerializedName
 * keys map onto the fields, and the ListaVerbaDetalhe array fills the detail list directly. Each
 * new instance takes the application's DaoSession and its VerbaDao, and __setDaoSession replaces
 * both when VerbaDao attaches the entity. delete, update and refresh forward to that DAO and need
 * it to be non-null. getVerbaDetalheList loads detail rows lazily by id, and getImagem resolves a
 * picture through the Subordinado and then the UsuarioLogado table using idUsuario.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity mapped to table "VERBA".
 */
public class Verba {

    /**
     * Local SQLite key stored in _id. It has no SerializedName, so Gson matches it to the JSON key
     * "id", while the JSON key "Id" goes to idCodigo instead.
     */
    private Long id;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("IdTipoCargo")
    private Integer idTipoCargo;
    @SerializedName("VerbaTotal")
    private Double verbaTotal;
    @SerializedName("VerbaComprometida")
    private Double verbaComprometida;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Stored in DATA_STATUS_VERBA_ID, the column VerbaDao._queryDataStatusVerba_VerbaList selects
     * on; Gson matches it by its field name.
     */
    private Long dataStatusVerbaId;

    @SerializedName("ListaVerbaDetalhe")
    public List<VerbaDetalhe> verbaDetalheList;

    /** Used for active entity operations. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient VerbaDao myDao = daoSession.getVerbaDao();

    public Verba() {
    }

    public Verba(Long id) {
        this.id = id;
    }

    public Verba(Long id, Integer idCodigo, Integer idUsuario, String usuario, Integer idTipoCargo, Double verbaTotal, Double verbaComprometida, Boolean ativo, String dataAtualizacao, String dataInclusao, Long dataStatusVerbaId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.idTipoCargo = idTipoCargo;
        this.verbaTotal = verbaTotal;
        this.verbaComprometida = verbaComprometida;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.dataStatusVerbaId = dataStatusVerbaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVerbaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
    }

    public Double getVerbaTotal() {
        return verbaTotal;
    }

    public void setVerbaTotal(Double verbaTotal) {
        this.verbaTotal = verbaTotal;
    }

    public Double getVerbaComprometida() {
        return verbaComprometida;
    }

    public void setVerbaComprometida(Double verbaComprometida) {
        this.verbaComprometida = verbaComprometida;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Long getDataStatusVerbaId() {
        return dataStatusVerbaId;
    }

    public void setDataStatusVerbaId(Long dataStatusVerbaId) {
        this.dataStatusVerbaId = dataStatusVerbaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<VerbaDetalhe> getVerbaDetalheList() {
        // The query runs outside the lock, and its result is stored only if no other thread stored
        // one first. Two concurrent first calls may therefore both query, yet both return the
        // single list kept in the field.
        if (verbaDetalheList == null) {
            // Checks myDao, although the query itself goes through daoSession.
            __throwIfDetached();
            VerbaDetalheDao targetDao = daoSession.getVerbaDetalheDao();
            List<VerbaDetalhe> verbaDetalheListNew = targetDao._queryVerba_VerbaDetalheList(id);
            synchronized (this) {
                if(verbaDetalheList == null) {
                    verbaDetalheList = verbaDetalheListNew;
                }
            }
        }
        return verbaDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVerbaDetalheList() {
        // synchronized on the same monitor as the store in getVerbaDetalheList, so a reset cannot
        // interleave with that store.
        verbaDetalheList = null;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public String getImagem() {
        Subordinado subordinado = null;
        try {

            // greenDAO's unique() throws DaoException when more than one Subordinado has this user
            // id. That case returns null straight away, without consulting UsuarioLogado.
            QueryBuilder<Subordinado> subordinadoQuery = daoSession.getSubordinadoDao().queryBuilder()
                    .where(br.com.obtarix.db.SubordinadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));

            subordinado = subordinadoQuery.unique();

            // The lookup falls through to UsuarioLogado only when no Subordinado matches.
            if (subordinado != null) {
                return subordinado.getImagem();
            }
        } catch (DaoException e) {
            return null;
        }

        UsuarioLogado usuarioLogado = null;

        try {

            QueryBuilder<UsuarioLogado> usuarioLogadoQuery = daoSession.getUsuarioLogadoDao().queryBuilder()
                    .where(br.com.obtarix.db.UsuarioLogadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            usuarioLogado = usuarioLogadoQuery.unique();

            if (usuarioLogado != null) {
                return usuarioLogado.getImagem();
            }
        } catch (DaoException e) {
            return null;
        }
        // An empty string means neither table has a row for this user, unlike null, which a
        // DaoException in either lookup produces.
        return "";
    }
}
