package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (PainelEquipeDao) and read from the server JSON through Gson keys.
 */
public class PainelEquipe implements android.os.Parcelable {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PainelEquipeDao myDao = daoSession != null ? daoSession.getPainelEquipeDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("Cargo")
    private String cargo;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Data")
    private String data;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("Filial")
    private String filial;

    @SerializedName("Celular")
    private String celular;

    @Expose
    private Long dataStatusPainelEquipeId;

    @SerializedName("PainelEquipeStatusList")
    public List<PainelEquipeStatus> painelEquipeStatusList;

    @SerializedName("PainelEquipeResultadoList")
    public List<PainelEquipeResultado> painelEquipeResultadoList;

    @SerializedName("PainelEquipeAfastamentoList")
    public List<PainelEquipeAfastamento> painelEquipeAfastamentoList;

    public PainelEquipe() {
    }

    public PainelEquipe(Long id) {
        this.id = id;
    }

    public PainelEquipe(Long id, Integer idUsuario, String usuario, String cargo, String imagem, String data, Integer idCodigo, Boolean ativo, String cor, String filial, String celular, Long dataStatusPainelEquipeId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.cargo = cargo;
        this.imagem = imagem;
        this.data = data;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.cor = cor;
        this.filial = filial;
        this.celular = celular;
        this.dataStatusPainelEquipeId = dataStatusPainelEquipeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPainelEquipeDao() : null;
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

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getFilial() {
        return filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public Long getDataStatusPainelEquipeId() {
        return dataStatusPainelEquipeId;
    }

    public void setDataStatusPainelEquipeId(Long dataStatusPainelEquipeId) {
        this.dataStatusPainelEquipeId = dataStatusPainelEquipeId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PainelEquipeStatus> getPainelEquipeStatusList() {
        if (painelEquipeStatusList == null) {
            __throwIfDetached();
            PainelEquipeStatusDao targetDao = daoSession.getPainelEquipeStatusDao();
            List<PainelEquipeStatus> painelEquipeStatusListNew = targetDao._queryPainelEquipe_PainelEquipeStatusList(id);
            synchronized (this) {
                if (painelEquipeStatusList == null) {
                    painelEquipeStatusList = painelEquipeStatusListNew;
                }
            }
        }
        return painelEquipeStatusList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPainelEquipeStatusList() {
        painelEquipeStatusList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PainelEquipeResultado> getPainelEquipeResultadoList() {
        if (painelEquipeResultadoList == null) {
            __throwIfDetached();
            PainelEquipeResultadoDao targetDao = daoSession.getPainelEquipeResultadoDao();
            List<PainelEquipeResultado> painelEquipeResultadoListNew = targetDao._queryPainelEquipe_PainelEquipeResultadoList(id);
            synchronized (this) {
                if (painelEquipeResultadoList == null) {
                    painelEquipeResultadoList = painelEquipeResultadoListNew;
                }
            }
        }
        return painelEquipeResultadoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPainelEquipeResultadoList() {
        painelEquipeResultadoList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PainelEquipeAfastamento> getPainelEquipeAfastamentoList() {
        if (painelEquipeAfastamentoList == null) {
            __throwIfDetached();
            PainelEquipeAfastamentoDao targetDao = daoSession.getPainelEquipeAfastamentoDao();
            List<PainelEquipeAfastamento> painelEquipeAfastamentoListNew = targetDao._queryPainelEquipe_PainelEquipeAfastamentoList(id);
            synchronized (this) {
                if (painelEquipeAfastamentoList == null) {
                    painelEquipeAfastamentoList = painelEquipeAfastamentoListNew;
                }
            }
        }
        return painelEquipeAfastamentoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPainelEquipeAfastamentoList() {
        painelEquipeAfastamentoList = null;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }


    /**
     * Parcelable so that a member can be handed to the detail screen (the team panel's detalhe);
     * the relations are reloaded there through the local id.
     */
    protected PainelEquipe(android.os.Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        idUsuario = (Integer) in.readValue(Integer.class.getClassLoader());
        usuario = in.readString();
        cargo = in.readString();
        imagem = in.readString();
        data = in.readString();
        idCodigo = (Integer) in.readValue(Integer.class.getClassLoader());
        ativo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        cor = in.readString();
        filial = in.readString();
        celular = in.readString();
        dataStatusPainelEquipeId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<PainelEquipe> CREATOR = new Creator<PainelEquipe>() {
        @Override
        public PainelEquipe createFromParcel(android.os.Parcel in) {
            return new PainelEquipe(in);
        }

        @Override
        public PainelEquipe[] newArray(int size) {
            return new PainelEquipe[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idUsuario);
        dest.writeString(usuario);
        dest.writeString(cargo);
        dest.writeString(imagem);
        dest.writeString(data);
        dest.writeValue(idCodigo);
        dest.writeValue(ativo);
        dest.writeString(cor);
        dest.writeString(filial);
        dest.writeString(celular);
        dest.writeValue(dataStatusPainelEquipeId);
    }
}
