/*
 * Holds one PAINEL_EQUIPE_DETALHE row, which Gson fills from JSON through the SerializedName keys
 * and which greenDAO persists. When an instance is constructed, the transient fields fetch the
 * application's shared session and then this entity's DAO from that session. The session field is
 * declared first so it is already set when the DAO field reads it. Gson skips transient fields, so
 * these two are never read from or written to JSON. The insert, delete, update and refresh methods
 * forward to that DAO after checking that it is present.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "PAINEL_EQUIPE_DETALHE".
 */
public class PainelEquipeDetalhe  {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PainelEquipeDetalheDao myDao = daoSession.getPainelEquipeDetalheDao();

    /**
     * Has no SerializedName, so Gson matches it only under the key "id". Its value is the local
     * table key.
     */
    private Long id;

    /**
     * Gson reads and writes this field under the JSON key "Ordem". The annotations on the fields
     * below map their own capitalised keys in the same way.
     */
    @SerializedName("Ordem")
    private Integer ordem;

    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("StatusBateria")
    private String statusBateria;

    /**
     * The field name itself is capitalised. The getter and setter still use the usual
     * getDataInclusao and setDataInclusao names.
     */
    @SerializedName("DataInclusao")
    private String DataInclusao;

    @SerializedName("Horas")
    private String horas;

    @SerializedName("IdTipoLocalizacao")
    private Integer idTipoLocalizacao;

    @SerializedName("TipoLocalizacao")
    private String tipoLocalizacao;

    @SerializedName("NumeroTelefone")
    private String numeroTelefone;

    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;

    @SerializedName("Cliente")
    private String cliente;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    /**
     * Has no SerializedName, so it takes part in JSON only under its own field name.
     */
    private Long dataStatusPainelEquipeDetalheId;

    /**
     * Gson uses this no-argument constructor when present, so the field initializers also run for
     * deserialized objects and attach them to the DAO.
     */
    public PainelEquipeDetalhe() {
    }

    public PainelEquipeDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field from its parameter with no checks, so nulls pass through unchanged.
     */
    public PainelEquipeDetalhe(Long id, Integer ordem, Double latitude, Double longitude, String statusBateria, String DataInclusao, String horas, Integer idTipoLocalizacao, String tipoLocalizacao, String numeroTelefone, String nomeEquipamento, String cliente, String cor, Integer idUsuario, Long dataStatusPainelEquipeDetalheId) {
        this.id = id;
        this.ordem = ordem;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusBateria = statusBateria;
        this.DataInclusao = DataInclusao;
        this.horas = horas;
        this.idTipoLocalizacao = idTipoLocalizacao;
        this.tipoLocalizacao = tipoLocalizacao;
        this.numeroTelefone = numeroTelefone;
        this.nomeEquipamento = nomeEquipamento;
        this.cliente = cliente;
        this.cor = cor;
        this.idUsuario = idUsuario;
        this.dataStatusPainelEquipeDetalheId = dataStatusPainelEquipeDetalheId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStatusBateria() {
        return statusBateria;
    }

    public void setStatusBateria(String statusBateria) {
        this.statusBateria = statusBateria;
    }

    public String getDataInclusao() {
        return DataInclusao;
    }

    public void setDataInclusao(String DataInclusao) {
        this.DataInclusao = DataInclusao;
    }

    public String getHoras() {
        return horas;
    }

    public void setHoras(String horas) {
        this.horas = horas;
    }

    public Integer getIdTipoLocalizacao() {
        return idTipoLocalizacao;
    }

    public void setIdTipoLocalizacao(Integer idTipoLocalizacao) {
        this.idTipoLocalizacao = idTipoLocalizacao;
    }

    public String getTipoLocalizacao() {
        return tipoLocalizacao;
    }

    public void setTipoLocalizacao(String tipoLocalizacao) {
        this.tipoLocalizacao = tipoLocalizacao;
    }

    public String getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getNomeEquipamento() {
        return nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getDataStatusPainelEquipeDetalheId() {
        return dataStatusPainelEquipeDetalheId;
    }

    public void setDataStatusPainelEquipeDetalheId(Long dataStatusPainelEquipeDetalheId) {
        this.dataStatusPainelEquipeDetalheId = dataStatusPainelEquipeDetalheId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Returns the row id from the DAO's insert. Calling it twice on the same object inserts a
        // second row unless the id already set causes a conflict.
        __throwIfDetached();
        return myDao.insert(this);
    }
    
    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // The update is matched by id, so id must be set.
        myDao.update(this);
    }
    
    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the stored row that has this id.
        myDao.refresh(this);
    }

    /**
     * Every persistence method calls this first, so a missing DAO raises DaoException instead of a
     * NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
