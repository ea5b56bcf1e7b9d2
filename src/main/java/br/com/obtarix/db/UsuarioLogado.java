package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (UsuarioLogadoDao) and read from the server JSON through Gson keys.
 */
public class UsuarioLogado {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient UsuarioLogadoDao myDao = daoSession != null ? daoSession.getUsuarioLogadoDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IEmpty")
    private Boolean iEmpty;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("KeyValuePairUsuarioGrupo")
    private String keyValuePairUsuarioGrupo;

    @SerializedName("IdCargo")
    private Integer idCargo;

    @SerializedName("Cargo")
    private String cargo;

    @SerializedName("IdTipoCargo")
    private Integer idTipoCargo;

    public UsuarioLogado() {
    }

    public UsuarioLogado(Long id) {
        this.id = id;
    }

    public UsuarioLogado(Long id, Integer idUsuario, Integer idEmpresa, String nome, Boolean iEmpty, String imagem, String keyValuePairUsuarioGrupo, Integer idCargo, String cargo, Integer idTipoCargo) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idEmpresa = idEmpresa;
        this.nome = nome;
        this.iEmpty = iEmpty;
        this.imagem = imagem;
        this.keyValuePairUsuarioGrupo = keyValuePairUsuarioGrupo;
        this.idCargo = idCargo;
        this.cargo = cargo;
        this.idTipoCargo = idTipoCargo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUsuarioLogadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Boolean getIEmpty() {
        return iEmpty;
    }

    public void setIEmpty(Boolean iEmpty) {
        this.iEmpty = iEmpty;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getKeyValuePairUsuarioGrupo() {
        return keyValuePairUsuarioGrupo;
    }

    public void setKeyValuePairUsuarioGrupo(String keyValuePairUsuarioGrupo) {
        this.keyValuePairUsuarioGrupo = keyValuePairUsuarioGrupo;
    }

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
