package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (SubordinadoDao) and read from the server JSON through Gson keys.
 */
public class Subordinado {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient SubordinadoDao myDao = daoSession != null ? daoSession.getSubordinadoDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdSuperior")
    private Integer idSuperior;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Pre")
    private Boolean pre;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Cargo")
    private String cargo;

    @SerializedName("IdCargo")
    private Integer idCargo;

    @SerializedName("NivelEmpty")
    private Boolean nivelEmpty;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Terceiro")
    private Boolean terceiro;

    @SerializedName("Ferista")
    private Boolean ferista;

    @SerializedName("Color")
    private Boolean color;

    @SerializedName("CorFarol")
    private Integer corFarol;

    @Expose
    private Long dataStatusSubordinadoId;

    @Expose
    private Long dataStatusJsonSubordinadoPaiId;

    public Subordinado() {
    }

    public Subordinado(Long id) {
        this.id = id;
    }

    public Subordinado(Long id, Integer idSuperior, Integer idUsuario, Boolean pre, String nome, String cargo, Integer idCargo, Boolean nivelEmpty, String imagem, String codigo, Boolean terceiro, Boolean ferista, Boolean color, Integer corFarol, Long dataStatusSubordinadoId, Long dataStatusJsonSubordinadoPaiId) {
        this.id = id;
        this.idSuperior = idSuperior;
        this.idUsuario = idUsuario;
        this.pre = pre;
        this.nome = nome;
        this.cargo = cargo;
        this.idCargo = idCargo;
        this.nivelEmpty = nivelEmpty;
        this.imagem = imagem;
        this.codigo = codigo;
        this.terceiro = terceiro;
        this.ferista = ferista;
        this.color = color;
        this.corFarol = corFarol;
        this.dataStatusSubordinadoId = dataStatusSubordinadoId;
        this.dataStatusJsonSubordinadoPaiId = dataStatusJsonSubordinadoPaiId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSubordinadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdSuperior() {
        return idSuperior;
    }

    public void setIdSuperior(Integer idSuperior) {
        this.idSuperior = idSuperior;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Boolean getPre() {
        return pre;
    }

    public void setPre(Boolean pre) {
        this.pre = pre;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public Boolean getNivelEmpty() {
        return nivelEmpty;
    }

    public void setNivelEmpty(Boolean nivelEmpty) {
        this.nivelEmpty = nivelEmpty;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Boolean getTerceiro() {
        return terceiro;
    }

    public void setTerceiro(Boolean terceiro) {
        this.terceiro = terceiro;
    }

    public Boolean getFerista() {
        return ferista;
    }

    public void setFerista(Boolean ferista) {
        this.ferista = ferista;
    }

    public Boolean getColor() {
        return color;
    }

    public void setColor(Boolean color) {
        this.color = color;
    }

    public Integer getCorFarol() {
        return corFarol;
    }

    public void setCorFarol(Integer corFarol) {
        this.corFarol = corFarol;
    }

    public Long getDataStatusSubordinadoId() {
        return dataStatusSubordinadoId;
    }

    public void setDataStatusSubordinadoId(Long dataStatusSubordinadoId) {
        this.dataStatusSubordinadoId = dataStatusSubordinadoId;
    }

    public Long getDataStatusJsonSubordinadoPaiId() {
        return dataStatusJsonSubordinadoPaiId;
    }

    public void setDataStatusJsonSubordinadoPaiId(Long dataStatusJsonSubordinadoPaiId) {
        this.dataStatusJsonSubordinadoPaiId = dataStatusJsonSubordinadoPaiId;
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
