/*
 * Holds one activity-type record that Gson parses from JSON and greenDAO stores in
 * TipoAtividadeLeadDao's table, and orders lead history around it. The DaoSession and this type's
 * DAO are static, so they are looked up once, when the class is first loaded, and every instance
 * shares them. getOrderHistoricoLead reads all HistoricoLead rows through that session, sorted by
 * their activity type. It then moves the rows whose activity type equals this record's nome to the
 * front.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TipoAtividadeLead {

    /**
     * Resolved at class initialization, so the application's session must already exist when this
     * class is first used. As a static field, Gson leaves it out.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient TipoAtividadeLeadDao myDao = daoSession.getTipoAtividadeLeadDao();

    private Long id;

    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdAtividadeLead")
    private Integer idAtividadeLead;
    @SerializedName("Icone")
    private String icone;
    /**
     * The JSON "Id" lands in idCodigo, keeping it separate from the local key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;

    private Long statusTipoAtividadeLeadId;

    public TipoAtividadeLead() {
    }

    public TipoAtividadeLead(Long id) {
        this.id = id;
    }

    public TipoAtividadeLead(Long id, String nome, Integer idAtividadeLead, String icone,
                             Integer idCodigo, Boolean ativo, Long statusTipoAtividadeLeadId) {
        this.id = id;
        this.nome = nome;
        this.idAtividadeLead = idAtividadeLead;
        this.icone = icone;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.statusTipoAtividadeLeadId = statusTipoAtividadeLeadId;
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

    public Integer getIdAtividadeLead() {
        return idAtividadeLead;
    }

    public void setIdAtividadeLead(Integer idAtividadeLead) {
        this.idAtividadeLead = idAtividadeLead;
    }

    public String getIcone() {
        return icone;
    }

    public void setIcone(String icone) {
        this.icone = icone;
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

    public Long getStatusTipoAtividadeLeadId() {
        return statusTipoAtividadeLeadId;
    }

    public void setStatusTipoAtividadeLeadId(Long statusTipoAtividadeLeadId) {
        this.statusTipoAtividadeLeadId = statusTipoAtividadeLeadId;
    }

    /** Lists lead history entries, putting those matching this activity type's name in front. */
    public List<HistoricoLead> getOrderHistoricoLead() {
        // Descending order on the history's activity-type column is the baseline order that the
        // sort below keeps within each group.
        QueryBuilder<HistoricoLead> queryBuilderP = daoSession.getHistoricoLeadDao().queryBuilder();
        queryBuilderP.orderDesc(HistoricoLeadDao.Properties.TipoAtividadeLead);
        List<HistoricoLead> historicoLeads = queryBuilderP.list();

        // Collections.sort is stable, so this only moves matches ahead of non-matches. Example:
        // activity types C, B, A with nome B become B, C, A.
        Collections.sort(historicoLeads,  new Comparator<HistoricoLead>() {
            @Override
            public int compare(HistoricoLead o1, HistoricoLead o2) {

                int compareToLead1 = o1.getTipoAtividadeLead().compareTo(getNome());
                int compareToLead2 = o2.getTipoAtividadeLead().compareTo(getNome());

                // When both entries match nome or both differ, they count as equal and keep their
                // query order. Otherwise the matching entry sorts first.
                if ((compareToLead1 == 0) == (compareToLead2 == 0)) {
                    return 0;
                } else if (compareToLead1 == 0) {
                    return -1;
                }

                return 1;
            }
        });

        return historicoLeads;
    }
}
