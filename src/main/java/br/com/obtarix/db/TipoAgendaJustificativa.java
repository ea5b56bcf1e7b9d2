/*
 * Holds one justification-type record that Gson parses from JSON and greenDAO stores in
 * TipoAgendaJustificativaDao's table. Each instance looks up the application's DaoSession and this
 * type's DAO when it is constructed. As a result, delete, update, refresh and the list query work
 * on any instance, including ones the DAO builds while reading rows. The DAO reads and writes the
 * fields through the getters, the setters and the six-argument constructor, in column order.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class TipoAgendaJustificativa {
    /**
     * Gson skips this field because it is transient. It is resolved per instance from the
     * application, so the session must exist before any instance is built.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient TipoAgendaJustificativaDao myDao = daoSession.getTipoAgendaJustificativaDao();

    /**
     * The local SQLite primary key. The JSON "Id" goes to idCodigo instead, so local and remote
     * ids stay apart.
     */
    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose
    private Long dataStatusTipoAgendaJustificativaId;

    public TipoAgendaJustificativa() {}

    public TipoAgendaJustificativa(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches table columns 0 to 5, which readEntity passes in.
     */
    public TipoAgendaJustificativa(Long id, String nome, Integer idEmpresa, Integer idCodigo,
                                   Boolean ativo, Long dataStatusTipoAgendaJustificativaId) {
        this.id = id;
        this.nome = nome;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusTipoAgendaJustificativaId = dataStatusTipoAgendaJustificativaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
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

    public Long getDataStatusTipoAgendaJustificativaId() {
        return dataStatusTipoAgendaJustificativaId;
    }

    public void setDataStatusTipoAgendaJustificativaId(Long dataStatusTipoAgendaJustificativaId) {
        this.dataStatusTipoAgendaJustificativaId = dataStatusTipoAgendaJustificativaId;
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guards the three active operations, which run only while myDao is set.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns every stored row, unfiltered and unordered, whatever this instance's field values
     * are.
     */
    public List<TipoAgendaJustificativa> getTipoAgendaJustificativas() {
        return myDao.queryBuilder().list();
    }
}
