/*
 * Holds one media record that Gson fills from the JSON keys named in the SerializedName
 * annotations and that greenDAO stores through MidiaDao. The DAO session and MidiaDao come from
 * ObtarixApplication in static initializers at class load, and every instance shares them. As a
 * result, the instance helpers delete, update and refresh and the static getMidias queries all run
 * through the same MidiaDao. getFile builds a file name from the GUID and the extension.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Midia {

    /**
     * This static initializer runs at class load, so ObtarixApplication.getDaoSession() must
     * already return a session: the myDao initializer below calls getMidiaDao on it, and a null
     * here would fail class initialization. Because the field is static and transient, Gson
     * neither reads nor writes it.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Local primary key with no SerializedName, so Gson matches it only by the field name; the
     * JSON key "Id" is claimed by idCodigo.
     */
    private Long id;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("NomeArquivo")
    private String nomeArquivo;

    @SerializedName("Extensao")
    private String extensao;

    @SerializedName("Tamanho")
    private String tamanho;

    @SerializedName("IdTipoMidiaOrigem")
    private Integer idTipoMidiaOrigem;

    @SerializedName("IdTipoMidia")
    private Integer idTipoMidia;

    @SerializedName("IdTipoArquivo")
    private Integer idTipoArquivo;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("DataInicio")
    private String dataInicio;

    @SerializedName("DataFim")
    private String dataFim;

    @SerializedName("ThumbVideo")
    private String thumbVideo;

    /**
     * Server-side identifier from the JSON "Id" key, kept apart from the local primary key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("GUID")
    private String GUID;

    @Expose
    private Long dataStatusMidiaId;

    @Expose
    private Long noticiaId;

    /** Used to resolve relations */
    private transient static MidiaDao myDao = daoSession.getMidiaDao();

    public Midia() {
    }

    public Midia(Long id) {
        this.id = id;
    }

    public Midia(Long id, String descricao, String nomeArquivo, String extensao, String tamanho, Integer idTipoMidiaOrigem, Integer idTipoMidia, Integer idTipoArquivo, String usuario, String dataInicio, String dataFim, String thumbVideo, Integer idCodigo, String GUID, Long dataStatusMidiaId, Long noticiaId) {
        this.id = id;
        this.descricao = descricao;
        this.nomeArquivo = nomeArquivo;
        this.extensao = extensao;
        this.tamanho = tamanho;
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
        this.idTipoMidia = idTipoMidia;
        this.idTipoArquivo = idTipoArquivo;
        this.usuario = usuario;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        this.thumbVideo = thumbVideo;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.dataStatusMidiaId = dataStatusMidiaId;
        this.noticiaId = noticiaId;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public String getExtensao() {
        return extensao;
    }

    public void setExtensao(String extensao) {
        this.extensao = extensao;
    }

    public String getTamanho() {
        return tamanho;
    }

    public void setTamanho(String tamanho) {
        this.tamanho = tamanho;
    }

    public Integer getIdTipoMidiaOrigem() {
        return idTipoMidiaOrigem;
    }

    public void setIdTipoMidiaOrigem(Integer idTipoMidiaOrigem) {
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
    }

    public Integer getIdTipoMidia() {
        return idTipoMidia;
    }

    public void setIdTipoMidia(Integer idTipoMidia) {
        this.idTipoMidia = idTipoMidia;
    }

    public Integer getIdTipoArquivo() {
        return idTipoArquivo;
    }

    public void setIdTipoArquivo(Integer idTipoArquivo) {
        this.idTipoArquivo = idTipoArquivo;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public String getThumbVideo() {
        return thumbVideo;
    }

    public void setThumbVideo(String thumbVideo) {
        this.thumbVideo = thumbVideo;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Long getDataStatusMidiaId() {
        return dataStatusMidiaId;
    }

    public void setDataStatusMidiaId(Long dataStatusMidiaId) {
        this.dataStatusMidiaId = dataStatusMidiaId;
    }

    public Long getNoticiaId() {
        return noticiaId;
    }

    public void setNoticiaId(Long noticiaId) {
        this.noticiaId = noticiaId;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * In this class myDao is assigned only by its static initializer, so this check fails only if
     * getMidiaDao returned null. delete, update and refresh call it first so they raise
     * DaoException rather than a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Combines both equality conditions with AND, so only media whose origin type and media type
     * both match are returned. The result is an empty list when no row matches.
     */
    public static List<Midia> getMidias (Integer idTipoMidiaOrigem, Integer idTipoMidia){

        return myDao.queryBuilder().
                where(MidiaDao.Properties.IdTipoMidiaOrigem.eq(idTipoMidiaOrigem),
                        MidiaDao.Properties.IdTipoMidia.eq(idTipoMidia)).list();


    }

    /**
     * Loads every Midia row with no filter or ordering clause, so the order is whatever the
     * database returns.
     */
    public static List<Midia> getMidias (){

        return myDao.queryBuilder().list();
    }

    /**
     * Concatenates the GUID, a dot and the extension: GUID "a1b2" with extension "jpg" gives
     * "a1b2.jpg". An extension that already starts with a dot gives "a1b2..jpg", and a null part
     * becomes the text "null".
     */
    public String getFile(){

        return getGUID()+"."+getExtensao();

    }
}
