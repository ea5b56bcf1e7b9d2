/*
 * A record for one occurrence that Gson fills from server JSON keys such as "Imagem" and "GUID",
 * and that greenDAO stores through OcorrenciaPontoEletronicoDao. At construction each instance
 * takes the application-wide DaoSession and its DAO, and __setDaoSession can replace both later.
 * delete, update and refresh all pass through __throwIfDetached, so they work only while a DAO is
 * attached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (OcorrenciaPontoEletronicoDao) and read from the server JSON through Gson keys.
 */
public class OcorrenciaPontoEletronico {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient OcorrenciaPontoEletronicoDao myDao = daoSession != null ? daoSession.getOcorrenciaPontoEletronicoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Imagem")
    @Expose
    private String imagem;

    @SerializedName("GUID")
    @Expose
    private String gUID;

    @SerializedName("NomeArquivo")
    @Expose
    private String nomeArquivo;

    @SerializedName("Observacao")
    @Expose
    private String observacao;

    /**
     * The three ids are boxed Integers, so a key missing from the JSON leaves null here rather
     * than 0.
     */
    @SerializedName("IdTipoOcorrencia")
    @Expose
    private Integer idTipoOcorrencia;

    @SerializedName("IdUsuario")
    @Expose
    private Integer idUsuario;

    @SerializedName("IdEmpresa")
    @Expose
    private Integer idEmpresa;

    /**
     * Field initializers run before this empty body, so an instance built here already holds the
     * application session and DAO if one existed at that moment.
     */
    public OcorrenciaPontoEletronico() {
    }

    public OcorrenciaPontoEletronico(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column. The transient session fields are still taken from the application
     * before this body runs.
     */
    public OcorrenciaPontoEletronico(Long id, String imagem, String gUID, String nomeArquivo, String observacao, Integer idTipoOcorrencia, Integer idUsuario, Integer idEmpresa) {
        this.id = id;
        this.imagem = imagem;
        this.gUID = gUID;
        this.nomeArquivo = nomeArquivo;
        this.observacao = observacao;
        this.idTipoOcorrencia = idTipoOcorrencia;
        this.idUsuario = idUsuario;
        this.idEmpresa = idEmpresa;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is always derived from the session just stored, so the two stay consistent.
        // Passing null detaches the entity, and the active calls below then throw.
        myDao = daoSession != null ? daoSession.getOcorrenciaPontoEletronicoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getGUID() {
        return gUID;
    }

    public void setGUID(String gUID) {
        this.gUID = gUID;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdTipoOcorrencia() {
        return idTipoOcorrencia;
    }

    public void setIdTipoOcorrencia(Integer idTipoOcorrencia) {
        this.idTipoOcorrencia = idTipoOcorrencia;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checking first makes a detached entity fail with a DaoException that names the cause,
        // instead of a NullPointerException on myDao.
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

    /**
     * myDao is null when ObtarixApplication returned no session at construction and none has been
     * attached since.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
