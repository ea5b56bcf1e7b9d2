/*
 * Stores a user's location record that Gson reads from JSON and a greenDAO DAO keeps as a row. The
 * session and DAO sit in static fields shared by every instance. Detail rows come from the JSON
 * list ListaLocalizacaoUsuarioDetalhe or, when that list is null, from a lazy query by this
 * record's id, which resetLocalizacaoUsuarioDetalheList clears for the next read. __setDaoSession
 * swaps the shared session and DAO, and the persistence methods refuse to run while the DAO is
 * null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class LocalizacaoUsuario {

    /**
     * Like the DAO below, it is read at class load and replaced only through __setDaoSession,
     * which affects all instances at once.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient static LocalizacaoUsuarioDao myDao = daoSession.getLocalizacaoUsuarioDao();

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("Cargo")
    private String cargo;

    @SerializedName("Data")
    private String data;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose
    private Long dataStatusLocalizacaoUsuarioId;

    /**
     * Public and filled directly by Gson from the JSON list, so a parsed object returns that list
     * from the getter without querying the database.
     */
    @SerializedName("ListaLocalizacaoUsuarioDetalhe")
    public List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalheList;

    public LocalizacaoUsuario() {
    }

    public LocalizacaoUsuario(Long id) {
        this.id = id;
    }

    public LocalizacaoUsuario(Long id, Integer idUsuario, String usuario, String cargo, String data,
                              String imagem, String dataAtualizacao, Long dataStatusLocalizacaoUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.cargo = cargo;
        this.data = data;
        this.imagem = imagem;
        this.dataAtualizacao = dataAtualizacao;
        this.dataStatusLocalizacaoUsuarioId = dataStatusLocalizacaoUsuarioId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static fields, so a call through any one instance rebinds every instance, or
        // detaches all of them when given null.
        LocalizacaoUsuario.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLocalizacaoUsuarioDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getCargo() {
        return this.cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public Long getDataStatusLocalizacaoUsuarioId() {
        return this.dataStatusLocalizacaoUsuarioId;
    }

    public void setDataStatusLocalizacaoUsuarioId(Long dataStatusLocalizacaoUsuarioId) {
        this.dataStatusLocalizacaoUsuarioId = dataStatusLocalizacaoUsuarioId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocalizacaoUsuarioDetalhe> getLocalizacaoUsuarioDetalheList() {
        if (localizacaoUsuarioDetalheList == null) {
            __throwIfDetached();
            // Reads the DAO from daoSession while the guard above checks myDao; __setDaoSession
            // sets both fields together.
            LocalizacaoUsuarioDetalheDao targetDao = daoSession.getLocalizacaoUsuarioDetalheDao();
            // The query runs outside the lock, so two threads may both query; the second null
            // check stores only the first result.
            List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalheListNew = targetDao._queryLocalizacaoUsuario_LocalizacaoUsuarioDetalheList(id);
            synchronized (this) {
                if (localizacaoUsuarioDetalheList == null) {
                    localizacaoUsuarioDetalheList = localizacaoUsuarioDetalheListNew;
                }
            }
        }
        return localizacaoUsuarioDetalheList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLocalizacaoUsuarioDetalheList() {
        // Synchronized on this, like the block in the getter, so a reset cannot interleave with
        // storing a freshly queried list.
        localizacaoUsuarioDetalheList = null;
    }

    //Basic
    public long insert() {
        __throwIfDetached();
        // Unlike insertOrReplace, plain insert returns the row id that the database assigned.
        return this.myDao.insert(this);
    }

    public void delete() {
        __throwIfDetached();
        this.myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        this.myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        this.myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
    //Basic

    public static List<LocalizacaoUsuario> getLocUser() {
        // Returns every row, with no filter or ordering.
        return myDao.queryBuilder().list();
    }

    public LocalizacaoUsuario getByIdUsuario() {
        // Asks the session for the DAO on each call instead of using myDao, and matches on this
        // object's idUsuario; unique() returns null when no row matches and throws DaoException if
        // two rows share that user id.
        return daoSession.getLocalizacaoUsuarioDao()
                .queryBuilder().where(LocalizacaoUsuarioDao.Properties.IdUsuario.eq(getIdUsuario()))
                .unique();
    }

}
