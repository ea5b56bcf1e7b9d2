/*
 * Holds one record of strings and ids filled from JSON through Gson keys and stored through a
 * greenDAO DAO that each instance fetches from the application's session when it is constructed.
 * Beside plain accessors it works out display values. The two percentage strings become ints, the
 * data string is reordered from yyyy-MM-dd to dd/MM/yyyy, and the four time strings are gathered
 * into labelled pairs. getDeslocamentoAprovacao looks up the single DeslocamentoAprovacao row that
 * matches this record's idUsuario and data, so both must be set. delete, update and refresh pass
 * this object to the DAO after checking that it is present.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ApontamentoSubordinadosDetalhe {

    /**
     * Field initializers run on every construction, including the no-arg one, so each instance
     * fetches the application's session. Gson skips transient fields by default, so neither this
     * nor myDao is read from or written to JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Must stay below daoSession, because initializers run in textual order and this one reads
     * daoSession.
     */
    private transient ApontamentoSubordinadosDetalheDao myDao = daoSession.getApontamentoSubordinadosDetalheDao();

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdDeslocamento")
    private String idDeslocamento;

    @SerializedName("HoraChegada")
    private String horaChegada;

    @SerializedName("HoraSaidaAlmoco")
    private String horaSaidaAlmoco;

    @SerializedName("HoraVoltaAlmoco")
    private String horaVoltaAlmoco;

    @SerializedName("HoraSaida")
    private String horaSaida;

    @SerializedName("HorasTrabalhadas")
    private String horasTrabalhadas;

    /**
     * Read as yyyy-MM-dd by getDataFormatada and getDeslocamentoAprovacao; text in any other form
     * comes back unformatted or may match no row in the lookup.
     */
    @SerializedName("Data")
    private String data;

    @SerializedName("CargaHoraria")
    private String cargaHoraria;

    @SerializedName("HorasSaldo")
    private String horasSaldo;

    /**
     * Kept as text with a percent sign; getValorHorasTrabalhadas turns it into an int.
     */
    @SerializedName("PorcentagemHorasTrabalhadas")
    private String porcentagemHorasTrabalhadas;

    @SerializedName("CorPorcentagemHorasTrabalhadas")
    private String corPorcentagemHorasTrabalhadas;

    @SerializedName("PorcentagemExcedenteHorasTrabalhadas")
    private String porcentagemExcedenteHorasTrabalhadas;

    @SerializedName("CorPorcentagemExcedenteHorasTrabalhadas")
    private String corPorcentagemExcedenteHorasTrabalhadas;

    @SerializedName("IdTipoStatusAprovacao")
    private Integer idTipoStatusAprovacao;

    @SerializedName("IdTipoDeslocamentoAprovacao")
    private Integer idTipoDeslocamentoAprovacao;

    @SerializedName("ObservacaoAprovacao")
    private String observacaoAprovacao;

    /**
     * Not annotated, so Gson maps it under its own field name.
     */
    private Long dataStatusApontamentoSubordinadosDetalheId;

    /**
     * Field initializers still run here, so even an empty instance holds the session and the DAO.
     */
    public ApontamentoSubordinadosDetalhe() {
    }

    public ApontamentoSubordinadosDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name with no checks, keeping nulls as given.
     */
    public ApontamentoSubordinadosDetalhe(Long id, Integer idUsuario, String nome, String idDeslocamento, String horaChegada,
                                          String horaSaidaAlmoco, String horaVoltaAlmoco, String horaSaida, String horasTrabalhadas,
                                          String data, String cargaHoraria, String horasSaldo, String porcentagemHorasTrabalhadas,
                                          String corPorcentagemHorasTrabalhadas, String porcentagemExcedenteHorasTrabalhadas,
                                          String corPorcentagemExcedenteHorasTrabalhadas, Integer idTipoStatusAprovacao,
                                          Integer idTipoDeslocamentoAprovacao, String observacaoAprovacao,
                                          Long dataStatusApontamentoSubordinadosDetalheId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.idDeslocamento = idDeslocamento;
        this.horaChegada = horaChegada;
        this.horaSaidaAlmoco = horaSaidaAlmoco;
        this.horaVoltaAlmoco = horaVoltaAlmoco;
        this.horaSaida = horaSaida;
        this.horasTrabalhadas = horasTrabalhadas;
        this.data = data;
        this.cargaHoraria = cargaHoraria;
        this.horasSaldo = horasSaldo;
        this.porcentagemHorasTrabalhadas = porcentagemHorasTrabalhadas;
        this.corPorcentagemHorasTrabalhadas = corPorcentagemHorasTrabalhadas;
        this.porcentagemExcedenteHorasTrabalhadas = porcentagemExcedenteHorasTrabalhadas;
        this.corPorcentagemExcedenteHorasTrabalhadas = corPorcentagemExcedenteHorasTrabalhadas;
        this.idTipoStatusAprovacao = idTipoStatusAprovacao;
        this.idTipoDeslocamentoAprovacao = idTipoDeslocamentoAprovacao;
        this.observacaoAprovacao = observacaoAprovacao;
        this.dataStatusApontamentoSubordinadosDetalheId = dataStatusApontamentoSubordinadosDetalheId;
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

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getIdDeslocamento() {
        return this.idDeslocamento;
    }

    public void setIdDeslocamento(String idDeslocamento) {
        this.idDeslocamento = idDeslocamento;
    }

    public String getHoraChegada() {
        return this.horaChegada;
    }

    public void setHoraChegada(String horaChegada) {
        this.horaChegada = horaChegada;
    }

    public String getHoraSaidaAlmoco() {
        return this.horaSaidaAlmoco;
    }

    public void setHoraSaidaAlmoco(String horaSaidaAlmoco) {
        this.horaSaidaAlmoco = horaSaidaAlmoco;
    }

    public String getHoraVoltaAlmoco() {
        return this.horaVoltaAlmoco;
    }

    public void setHoraVoltaAlmoco(String horaVoltaAlmoco) {
        this.horaVoltaAlmoco = horaVoltaAlmoco;
    }

    public String getHoraSaida() {
        return this.horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    public String getHorasTrabalhadas() {
        return this.horasTrabalhadas;
    }

    public void setHorasTrabalhadas(String horasTrabalhadas) {
        this.horasTrabalhadas = horasTrabalhadas;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCargaHoraria() {
        return this.cargaHoraria;
    }

    public void setCargaHoraria(String cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }

    public String getHorasSaldo() {
        return this.horasSaldo;
    }

    public void setHorasSaldo(String horasSaldo) {
        this.horasSaldo = horasSaldo;
    }

    public String getPorcentagemHorasTrabalhadas() {
        return this.porcentagemHorasTrabalhadas;
    }

    public void setPorcentagemHorasTrabalhadas(String porcentagemHorasTrabalhadas) {
        this.porcentagemHorasTrabalhadas = porcentagemHorasTrabalhadas;
    }

    public String getCorPorcentagemHorasTrabalhadas() {
        return this.corPorcentagemHorasTrabalhadas;
    }

    public void setCorPorcentagemHorasTrabalhadas(String corPorcentagemHorasTrabalhadas) {
        this.corPorcentagemHorasTrabalhadas = corPorcentagemHorasTrabalhadas;
    }

    public String getPorcentagemExcedenteHorasTrabalhadas() {
        return this.porcentagemExcedenteHorasTrabalhadas;
    }

    public void setPorcentagemExcedenteHorasTrabalhadas(String porcentagemExcedenteHorasTrabalhadas) {
        this.porcentagemExcedenteHorasTrabalhadas = porcentagemExcedenteHorasTrabalhadas;
    }

    public String getCorPorcentagemExcedenteHorasTrabalhadas() {
        return this.corPorcentagemExcedenteHorasTrabalhadas;
    }

    public void setCorPorcentagemExcedenteHorasTrabalhadas(String corPorcentagemExcedenteHorasTrabalhadas) {
        this.corPorcentagemExcedenteHorasTrabalhadas = corPorcentagemExcedenteHorasTrabalhadas;
    }

    public Integer getIdTipoStatusAprovacao() {
        return this.idTipoStatusAprovacao;
    }

    public void setIdTipoStatusAprovacao(Integer idTipoStatusAprovacao) {
        this.idTipoStatusAprovacao = idTipoStatusAprovacao;
    }

    public Integer getIdTipoDeslocamentoAprovacao() {
        return this.idTipoDeslocamentoAprovacao;
    }

    public void setIdTipoDeslocamentoAprovacao(Integer idTipoDeslocamentoAprovacao) {
        this.idTipoDeslocamentoAprovacao = idTipoDeslocamentoAprovacao;
    }

    public String getObservacaoAprovacao() {
        return this.observacaoAprovacao;
    }

    public void setObservacaoAprovacao(String observacaoAprovacao) {
        this.observacaoAprovacao = observacaoAprovacao;
    }

    public Long getDataStatusApontamentoSubordinadosDetalheId() {
        return this.dataStatusApontamentoSubordinadosDetalheId;
    }

    public void setDataStatusApontamentoSubordinadosDetalheId(Long dataStatusApontamentoSubordinadosDetalheId) {
        this.dataStatusApontamentoSubordinadosDetalheId = dataStatusApontamentoSubordinadosDetalheId;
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
     * Called first by delete, update and refresh, so each fails with a DaoException rather than a
     * NullPointerException when myDao is null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Strips every percent sign and parses the rest as a decimal int, so "85%" gives 85 and "120%"
     * gives 120. A null field, an empty string, a fraction such as "85.5%" or any other text gives
     * 0, so a result of 0 does not separate a real zero from unreadable input.
     */
    public int getValorHorasTrabalhadas() {
        try {
            return Integer.valueOf(porcentagemHorasTrabalhadas.replaceAll("%", ""));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Same parsing as getValorHorasTrabalhadas, applied to porcentagemExcedenteHorasTrabalhadas,
     * with the same fallback to 0.
     */
    public int getValorExcedenteHorasTrabalhadas() {
        try {
            return Integer.valueOf(porcentagemExcedenteHorasTrabalhadas.replaceAll("%", ""));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }


    /**
     * Parses data as yyyy-MM-dd and prints it as dd/MM/yyyy, which swaps the day and year ends and
     * puts slashes in place of hyphens. Any exception, from a null data or text that does not
     * parse, returns data unchanged, so null stays null.
     */
    public String getDataFormatada() {
        try {
            // Both formatters are made on each call, so no formatter state is shared between
            // threads.
            SimpleDateFormat formatOld = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatNew = new SimpleDateFormat("dd/MM/yyyy");
            Date date = formatOld.parse(getData());
            return formatNew.format(date);
        } catch (Exception e) {
            return getData();
        }
    }

    /**
     * Any failure during the lookup returns null, so callers get null both when no row exists and
     * when the query fails.
     */
    public DeslocamentoAprovacao getDeslocamentoAprovacao() {

        try {

            QueryBuilder<DeslocamentoAprovacao> queryBuilder = daoSession.getDeslocamentoAprovacaoDao().queryBuilder();

            // Successive where calls are combined with AND, so a row must match both idUsuario and
            // DataReferencia.
            queryBuilder.where(DeslocamentoAprovacaoDao.Properties.IdUsuario.eq(getIdUsuario()));
            // DataReferencia is compared with data after all hyphens are removed, so a yyyy-MM-dd
            // value is matched as yyyyMMdd. A null data throws here and ends as null below.
            queryBuilder.where(DeslocamentoAprovacaoDao.Properties.DataReferencia.eq(getData().replaceAll("-", "")));

            // unique returns null when no row matches and throws when more than one does; that
            // exception is caught below and also becomes null.
            return queryBuilder.unique();

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Builds a new list on each call with four label and value pairs in fixed order: chegada,
     * saída almoço, volta almoço, saída. The values are the raw time strings and may be null.
     */
    public List<KeyValuePair> getRegistroList() {

        List<KeyValuePair> keyValuePairs = new ArrayList<>();

        keyValuePairs.add(new KeyValuePair("Hora Chegada:", getHoraChegada()));
        keyValuePairs.add(new KeyValuePair("Hora Saída Almoço:", getHoraSaidaAlmoco()));
        keyValuePairs.add(new KeyValuePair("Hora Volta Almoço:", getHoraVoltaAlmoco()));
        keyValuePairs.add(new KeyValuePair("Hora Saída:", getHoraSaida()));

        return keyValuePairs;
    }

}
