/*
 * Holds one scheduled lead history record that Gson fills from the JSON keys named in the
 * SerializedName annotations and that a greenDAO DAO persists. Each instance obtains the
 * application's session and this entity's DAO while it is being constructed. insert, delete,
 * update and refresh all go through that DAO after checking that it is present.
 * getLeadProdutoInteresse uses the same session to query related rows by the idCodigo value, so
 * that field must be set before it is called.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class HistoricoLeadAgendado {
    /**
     * Resolved in a field initializer, so every constructor, including the no-argument one Gson
     * prefers, picks up the application's session; transient keeps Gson from reading or writing
     * it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Depends on daoSession above already being set, which Java's top-to-bottom field
     * initialization guarantees; if this ends up null, every persistence method throws
     * DaoException.
     */
    private transient HistoricoLeadAgendadoDao myDao = daoSession.getHistoricoLeadAgendadoDao();
    /**
     * Local primary key; it has no SerializedName, so Gson maps it to the plain key id, separate
     * from the remote Id held in idCodigo.
     */
    private Long id;
    @SerializedName(value = "Nome")
    private String nome;
    @SerializedName(value = "Telefone")
    private String telefone;
    @SerializedName(value = "Email")
    private String email;
    @SerializedName(value = "Mensagem")
    private String mensagem;
    @SerializedName(value = "IdTipoFaseLead")
    private Integer idTipoFaseLead;
    @SerializedName(value = "TipoFaseLead")
    private String tipoFaseLead;
    @SerializedName(value = "IdTipoOrigemLead")
    private Integer idTipoOrigemLead;
    @SerializedName(value = "TipoOrigemLead")
    private String tipoOrigemLead;
    @SerializedName(value = "IconeTipoOrigemLead")
    private String iconeTipoOrigemLead;
    @SerializedName(value = "Descricao")
    private String descricao;
    @SerializedName(value = "IdTipoAtividadeLead")
    private Integer idTipoAtividadeLead;
    @SerializedName(value = "TipoAtividadeLead")
    private String tipoAtividadeLead;
    @SerializedName(value = "IconeTipoAtividadeLead")
    private String iconeTipoAtividadeLead;
    @SerializedName(value = "DataAgendamento")
    private String dataAgendamento;
    /**
     * Maps the JSON key Id; this remote identifier, not the local id, is what
     * getLeadProdutoInteresse filters on.
     */
    @SerializedName(value = "Id")
    private Integer idCodigo;
    @SerializedName(value = "Ativo")
    private Boolean ativo;
    /**
     * Not annotated, so Gson uses the field name itself as the JSON key.
     */
    private Long dataHistoricoLeadAgendadoId;

    public HistoricoLeadAgendado() {
    }

    /**
     * Sets only the local key, leaving every other field null.
     */
    public HistoricoLeadAgendado(Long id) {
        this.id = id;
    }

    /**
     * Assigns every persisted column in declaration order; callers must keep the same argument
     * order, because many neighbouring parameters share a type and a swap would still compile.
     */
    public HistoricoLeadAgendado(Long id, String nome, String telefone, String email, String mensagem,
                                 Integer idTipoFaseLead, String tipoFaseLead, Integer idTipoOrigemLead,
                                 String tipoOrigemLead, String iconeTipoOrigemLead, String descricao,
                                 Integer idTipoAtividadeLead, String tipoAtividadeLead, String iconeTipoAtividadeLead,
                                 String dataAgendamento, Integer idCodigo, Boolean ativo,
                                 Long dataHistoricoLeadAgendadoId) {
        this.id = id;
        this.nome = nome;
        this.telefone = telefone;
        this.email = email;
        this.mensagem = mensagem;
        this.idTipoFaseLead = idTipoFaseLead;
        this.tipoFaseLead = tipoFaseLead;
        this.idTipoOrigemLead = idTipoOrigemLead;
        this.tipoOrigemLead = tipoOrigemLead;
        this.iconeTipoOrigemLead = iconeTipoOrigemLead;
        this.descricao = descricao;
        this.idTipoAtividadeLead = idTipoAtividadeLead;
        this.tipoAtividadeLead = tipoAtividadeLead;
        this.iconeTipoAtividadeLead = iconeTipoAtividadeLead;
        this.dataAgendamento = dataAgendamento;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataHistoricoLeadAgendadoId = dataHistoricoLeadAgendadoId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTelefone() {
        return this.telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Integer getIdTipoFaseLead() {
        return this.idTipoFaseLead;
    }

    public void setIdTipoFaseLead(Integer idTipoFaseLead) {
        this.idTipoFaseLead = idTipoFaseLead;
    }

    public String getTipoFaseLead() {
        return this.tipoFaseLead;
    }

    public void setTipoFaseLead(String tipoFaseLead) {
        this.tipoFaseLead = tipoFaseLead;
    }

    public Integer getIdTipoOrigemLead() {
        return this.idTipoOrigemLead;
    }

    public void setIdTipoOrigemLead(Integer idTipoOrigemLead) {
        this.idTipoOrigemLead = idTipoOrigemLead;
    }

    public String getTipoOrigemLead() {
        return this.tipoOrigemLead;
    }

    public void setTipoOrigemLead(String tipoOrigemLead) {
        this.tipoOrigemLead = tipoOrigemLead;
    }

    public String getIconeTipoOrigemLead() {
        return this.iconeTipoOrigemLead;
    }

    public void setIconeTipoOrigemLead(String iconeTipoOrigemLead) {
        this.iconeTipoOrigemLead = iconeTipoOrigemLead;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoAtividadeLead() {
        return this.idTipoAtividadeLead;
    }

    public void setIdTipoAtividadeLead(Integer idTipoAtividadeLead) {
        this.idTipoAtividadeLead = idTipoAtividadeLead;
    }

    public String getTipoAtividadeLead() {
        return this.tipoAtividadeLead;
    }

    public void setTipoAtividadeLead(String tipoAtividadeLead) {
        this.tipoAtividadeLead = tipoAtividadeLead;
    }

    public String getIconeTipoAtividadeLead() {
        return this.iconeTipoAtividadeLead;
    }

    public void setIconeTipoAtividadeLead(String iconeTipoAtividadeLead) {
        this.iconeTipoAtividadeLead = iconeTipoAtividadeLead;
    }

    public String getDataAgendamento() {
        return this.dataAgendamento;
    }

    public void setDataAgendamento(String dataAgendamento) {
        this.dataAgendamento = dataAgendamento;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataHistoricoLeadAgendadoId() {
        return this.dataHistoricoLeadAgendadoId;
    }

    public void setDataHistoricoLeadAgendadoId(Long dataHistoricoLeadAgendadoId) {
        this.dataHistoricoLeadAgendadoId = dataHistoricoLeadAgendadoId;
    }

    /**
     * Returns the row ID the DAO reports for the newly inserted record.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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
     * Runs before each persistence call so that a missing DAO fails with a DaoException carrying a
     * clear message instead of a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Builds and runs a new query on every call, with no caching, returning each
     * LeadProdutoInteresse whose IdCodigo equals this record's idCodigo; the result is an empty
     * list when none match.
     */
    public List<LeadProdutoInteresse> getLeadProdutoInteresse() {
        QueryBuilder<LeadProdutoInteresse> queryBuilder = daoSession.getLeadProdutoInteresseDao()
                .queryBuilder();
        queryBuilder.where(LeadProdutoInteresseDao.Properties.IdCodigo.eq(getIdCodigo()));
        return queryBuilder.list();
    }
}
