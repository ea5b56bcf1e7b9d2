/*
 * Carries one area-functionality record in three forms: JSON mapped by the Gson names, an Android
 * Parcel, and a greenDAO row. Through a DaoSession captured statically when the class loads, it
 * also answers a large share of the app's local-database reads: forms, evaluations, rules,
 * clients, processes, leads, facilities and pending-upload alerts. Most instance queries filter by
 * this object's idTipoAreaFuncionalidade, so a caller first loads the right area row and then
 * queries through it. The write helpers follow one pattern. They look a row up by a key tuple,
 * update it or insert a new one, and report failure in a TreatmentObtarix instead of throwing.
 * Many lookups return Object, so the caller casts to the list or entity it expects.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.util.enums.EnumStatusProcesso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import br.com.obtarix.util.model.KeyValuePair;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.greendao.Property;
import br.com.obtarix.lead.model.EnumTipoDocumento;
import br.com.obtarix.util.enums.EnumTipoExtensao;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.util.Log;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.perfil.model.EnumStatusDetalhe;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.Date;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.model.TipoAnexo;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTipoStatusLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import org.json.JSONException;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.enums.EnumStatus;
import java.util.Iterator;
import br.com.obtarix.business.model.Estrutura;

/**
 * Entity for the functionalities of an area, with queries for its forms,
 * evaluations, controllers and processes.
 *
 * Besides being a parcelable record, this class serves as a query helper over the shared
 * DaoSession. Most lookups return a List behind Object, so callers cast to the entity list they
 * expect.
 *
 * Read-side queries over the shared greenDAO session, mostly rule (Regra) lookups scoped to this
 * area's functionality type. Most rule lookups catch DaoException, which unique() throws when more
 * than one row matches. They then return null or false, so a duplicate rule looks the same as no
 * rule.
 *
 * Entity that also writes a client evaluation's answers. Every query here is scoped to this
 * instance's IdTipoAreaFuncionalidade.
 *
 * Each lookup helper returns null, or an empty list, when the query fails, so callers must check
 * the result.
 */
public class AreaFuncionalidade implements Parcelable {

    /**
     * Local primary key used by greenDAO's insert, update, delete and refresh. It has no
     * SerializedName, so Gson maps it under its own field name, and the Parcel carries it as a
     * nullable long.
     */
    private Long id;
    /**
     * Server area id. getAreaFuncionalidades(Integer) groups the functionality rows by this value.
     */
    @SerializedName("IdArea")
    private Integer idArea;
    @SerializedName("Area")
    private String area;

    /**
     * Server functionality id. getAplicativoEmbarcado matches embedded apps on it.
     */
    @SerializedName("IdFuncionalidade")
    private Integer idFuncionalidade;
    @SerializedName("Funcionalidade")
    private String funcionalidade;

    /**
     * Functionality-type id, read from the JSON key IdTipoFuncionalidade. It is the scope key for
     * most instance queries below, so an instance with a null value matches no typed rows in those
     * queries.
     */
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    /**
     * Server-side id of the record, mapped from the JSON key Id. It is kept apart from the local
     * id.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Target of the functionality. getIsURL decides whether it is a web address.
     */
    @SerializedName("UrlFuncionalidade")
    private String urlFuncionalidade;

    /**
     * Position within the area. getAreaFuncionalidades(Integer) sorts ascending on it.
     */
    @SerializedName("Ordem")
    private Integer ordem;

    @Expose
    private Long dataStatusJsonAreaId;

    /**
     * Captured once when the class initializes, so every instance and every static query shares
     * the same session. Being static, it is skipped by Gson and is not written into the Parcel.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession(); //atribui manualmente a daoSession da aplicação
    /**
     * Static DAO used by the active-record methods and the static list queries. It is resolved at
     * class load from the shared session, so a session not ready at that moment fails class
     * initialization.
     */
    private static transient AreaFuncionalidadeDao myDao = daoSession.getAreaFuncionalidadeDao();

    /**
     * No-argument constructor. Gson uses it when it builds an instance from JSON.
     */
    public AreaFuncionalidade() {
    }

    public AreaFuncionalidade(Long id) {
        this.id = id;
    }

    /**
     * Sets all persisted fields in one call, in the same order as the field declarations.
     */
    public AreaFuncionalidade(Long id, Integer idArea, String area,
            Integer idFuncionalidade, String funcionalidade,
            Integer idTipoAreaFuncionalidade, Integer idCodigo,
            String urlFuncionalidade, Integer ordem, Long dataStatusJsonAreaId) {
        this.id = id;
        this.idArea = idArea;
        this.area = area;
        this.idFuncionalidade = idFuncionalidade;
        this.funcionalidade = funcionalidade;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCodigo = idCodigo;
        this.urlFuncionalidade = urlFuncionalidade;
        this.ordem = ordem;
        this.dataStatusJsonAreaId = dataStatusJsonAreaId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable number is
     * preceded by a flag byte, where 0 means null and anything else means a value follows.
     * Reordering either method without the other shifts every later field.
     */
    protected AreaFuncionalidade(Parcel in) {
        // Example: a null id was written as the single byte 0, so no long follows and the next
        // read is idArea's flag.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idArea = null;
        } else {
            idArea = in.readInt();
        }
        // Strings need no flag because Parcel.readString returns null for a string written as
        // null.
        area = in.readString();
        if (in.readByte() == 0) {
            idFuncionalidade = null;
        } else {
            idFuncionalidade = in.readInt();
        }
        funcionalidade = in.readString();
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        urlFuncionalidade = in.readString();
        if (in.readByte() == 0) {
            ordem = null;
        } else {
            ordem = in.readInt();
        }
        if (in.readByte() == 0) {
            dataStatusJsonAreaId = null;
        } else {
            dataStatusJsonAreaId = in.readLong();
        }
    }

    /**
     * Writes each boxed number as flag byte 1 plus its value, or as flag byte 0 alone when null.
     * For example, ordem = 3 becomes byte 1 followed by int 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        if (idArea == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idArea);
        }
        // writeString accepts null and readString restores it as null, which is why strings have
        // no flag byte.
        dest.writeString(area);
        if (idFuncionalidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idFuncionalidade);
        }
        dest.writeString(funcionalidade);
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCodigo);
        }
        dest.writeString(urlFuncionalidade);
        if (ordem == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ordem);
        }
        if (dataStatusJsonAreaId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(dataStatusJsonAreaId);
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field, named CREATOR, to rebuild instances from a Parcel or to
     * allocate typed arrays of them.
     */
    public static final Creator<AreaFuncionalidade> CREATOR = new Creator<AreaFuncionalidade>() {
        @Override
        public AreaFuncionalidade createFromParcel(Parcel in) {
            return new AreaFuncionalidade(in);
        }

        @Override
        public AreaFuncionalidade[] newArray(int size) {
            return new AreaFuncionalidade[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdArea() {
        return idArea;
    }

    public void setIdArea(Integer idArea) {
        this.idArea = idArea;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getIdFuncionalidade() {
        return idFuncionalidade;
    }

    public void setIdFuncionalidade(Integer idFuncionalidade) {
        this.idFuncionalidade = idFuncionalidade;
    }

    public String getFuncionalidade() {
        return funcionalidade;
    }

    public void setFuncionalidade(String funcionalidade) {
        this.funcionalidade = funcionalidade;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getUrlFuncionalidade() {
        return urlFuncionalidade;
    }

    public void setUrlFuncionalidade(String urlFuncionalidade) {
        this.urlFuncionalidade = urlFuncionalidade;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Long getDataStatusJsonAreaId() {
        return dataStatusJsonAreaId;
    }

    public void setDataStatusJsonAreaId(Long dataStatusJsonAreaId) {
        this.dataStatusJsonAreaId = dataStatusJsonAreaId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // greenDAO's insert returns the new row id and writes it back into id.
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * @throws DaoException if the entity is detached from DAO context
     */
    private void __throwIfDetached() {
        // myDao is static and set once at class load, so this check passes for every instance as
        // soon as the session has supplied a DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns the clients from the given agenda that carry a justification flag and still have no
     * client evaluation for this area type. The input list is not changed, and an empty input
     * gives an empty result.
     */
    public List<Cliente> getAgendaClienteList(List<Cliente> cliAgenda) {
        List<Cliente> clientes = new ArrayList<>();

        for (final Cliente cliente : cliAgenda) {
            // getAgendaJustificativa is used as a boolean condition, so a null value here would
            // throw when unboxed.
            if (cliente.getAgendaJustificativa()) {
                // Only clients without an evaluation for this area type are kept.
                if (cliente.getAvaliacaoCliente(this.getIdTipoAreaFuncionalidade()) == null) {
                    clientes.add(cliente);
                }
            }
        }
        return clientes;
    }

    /**
     * Lists the functionalities of one area in ascending Ordem. A null idArea matches no rows.
     */
    public static List<AreaFuncionalidade> getAreaFuncionalidades(Integer idArea) {

        QueryBuilder<AreaFuncionalidade> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(AreaFuncionalidadeDao.Properties.IdArea.eq(idArea));
        queryBuilder.orderAsc(AreaFuncionalidadeDao.Properties.Ordem);
        return queryBuilder.list();
    }

    /**
     * Whole table, without filter or ordering.
     */
    public static List<AreaFuncionalidade> getAreaFuncionalidades() {
        QueryBuilder<AreaFuncionalidade> queryBuilder = myDao.queryBuilder();
        return queryBuilder.list();
    }

    public boolean getIsURL() {
        return getUrlFuncionalidade() != null
                && !getUrlFuncionalidade().isEmpty()
                && (getUrlFuncionalidade().startsWith("http://") || getUrlFuncionalidade().startsWith("https://"));
    }

    /**
     * The embedded app linked to this functionality's idFuncionalidade. It returns null when no
     * row matches, and also when several rows match, because unique() then throws DaoException,
     * which is caught here.
     */
    public AplicativoEmbarcado getAplicativoEmbarcado() {
        try {
            QueryBuilder<AplicativoEmbarcado> queryBuilder = daoSession.getAplicativoEmbarcadoDao().queryBuilder();
            queryBuilder.where(AplicativoEmbarcadoDao.Properties.IdFuncionalidade.eq(this.getIdFuncionalidade()));
            return queryBuilder.unique();
        } catch (DaoException daoException) {
            return null;
        }
    }

    /**
     * Forms offered to a client. If the client has ClienteFormulario links, candidates are first
     * limited to the linked form ids and segments. They are then matched on this area type, the
     * user's cargo and the FlagPai value. Finally, forms already done this week or today for the
     * client are dropped.
     */
    public List<Formulario> getFormularios(Cliente cliente, UsuarioLogado usuarioLogado, Boolean aBoolean) {

        final QueryBuilder<Formulario> queryBuilderF = daoSession.getFormularioDao().queryBuilder();
        final QueryBuilder<ClienteFormulario> queryBuilderC = daoSession.getClienteFormularioDao().queryBuilder();
        queryBuilderC.where(ClienteFormularioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        // All form links of the client. Their ids and segments are collected without duplicates
        // below.
        List<ClienteFormulario> clienteFormularios = queryBuilderC.list();
        List<Integer> codigosIds = new ArrayList<>();
        List<Integer> segmentoIds = new ArrayList<>();
        // With no links, no form-id or segment restriction is added, so every form of the area
        // type, cargo and flag qualifies.
        if (!clienteFormularios.isEmpty()) {

            for (ClienteFormulario clienteFormulario : clienteFormularios) {
                if (!codigosIds.contains(clienteFormulario.getIdFormulario())) {
                    codigosIds.add(clienteFormulario.getIdFormulario());
                }

                if (!segmentoIds.contains(clienteFormulario.getIdSegmento())) {
                    segmentoIds.add(clienteFormulario.getIdSegmento());
                }

            }


            // The id list and the segment list are matched independently. With links (form 1,
            // segment A) and (form 2, segment B), a form 1 in segment B also passes both IN
            // filters.
            queryBuilderF.where(FormularioDao.Properties.IdCodigo.in(codigosIds));
            queryBuilderF.where(FormularioDao.Properties.IdSegmento.in(segmentoIds));
        }
        // The filters combine with AND, so the type, cargo and FlagPai conditions apply in both
        // cases.
        queryBuilderF.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderF.where(FormularioDao.Properties.IdCargo.eq(usuarioLogado.getIdCargo()));
        queryBuilderF.where(FormularioDao.Properties.FlagPai.eq(aBoolean));
        List<Formulario> formularios = queryBuilderF.list();
        // A copy is filtered so that removal does not disturb the loop over the query result.
        List<Formulario> auxF = new ArrayList<>(formularios);

        for (Formulario formulario : formularios) {
            // A form done this week is removed. If it was also done today, the second remove finds
            // nothing left to remove.
            if (formulario.isRealizadoSemana(cliente.getIdCodigo())) { // verifica se já foi realizado na semana
                auxF.remove(formulario);
            }
            if (formulario.isRealizadoDia(cliente.getIdCodigo())) { // verifica se já foi realizado no dia
                auxF.remove(formulario);
            }
        }
        return auxF;
    }

    /**
     * The evaluation of this area type for one subordinate. unique() returns null when none
     * exists, and the DaoException it throws when several match is not caught here, so it reaches
     * the caller.
     */
    public Avaliacao getAvaliacaoIdSubordinado(Integer idUsuario) {
        final QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(idUsuario));
        return queryBuilder.unique();
    }

    /**
     * The evaluation of this area type for one client. Duplicates throw DaoException to the
     * caller, unlike the rule lookups further down.
     */
    public Avaliacao getAvaliacao(final Integer clienteId) {
        final QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(clienteId));
        return queryBuilder.unique();
    }

    /**
     * Expects at most one evaluation for the whole area type. A second evaluation of that type
     * makes unique() throw.
     */
    public Avaliacao getAvaliacao() {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilder.unique();
    }


    /**
     * Narrows to area type, client and subordinate together. The result is null when no row
     * matches.
     */
    public Avaliacao getAvaliacao(final Integer clienteId, final Integer subordinadoId) {
        final QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(clienteId));
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinadoId));
        return queryBuilder.unique();
    }


    /**
     * Matches evaluations whose Controlador column holds the controller's GUID.
     */
    public Avaliacao getAvaliacao(Controlador controlador) {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.unique();
    }

    /**
     * Forms of this area type for a cargo and a form type. No date or completion filter is
     * applied.
     */
    public List<Formulario> getFormulariosTipo(Integer cargoId, Integer idTipoFormulario) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(FormularioDao.Properties.IdCargo.eq(cargoId));
        queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        return queryBuilder.list();
    }

    /**
     * All forms with the given server id, across all area types and cargos.
     */
    public List<Formulario> getFormularioId(Integer idCodigo) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(idCodigo));

        return queryBuilder.list();
    }

    /**
     * Forms with the given server id restricted to one cargo. getFormularioLocalFacilities relies
     * on it.
     */
    public List<Formulario> getFormularioIdCargo(Integer idCodigo, Integer idCargo) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(FormularioDao.Properties.IdCargo.eq(idCargo));

        return queryBuilder.list();
    }

    /**
     * Varargs form of the id lookup. Passing no ids gives an empty IN list.
     */
    public List<Formulario> getFormularioId(Integer... idCodigo) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdCodigo.in(idCodigo));

        return queryBuilder.list();
    }

    /**
     * Forms attached to an activity, limited to this area type and the given cargo.
     */
    public List<Formulario> getFormularios(Integer cargoId, Atividade atividade) {

        List<Integer> aux = new ArrayList<>();

        // greenDAO caches to-many relations on the entity. Resetting forces the next getter to
        // reload the links from the database instead of returning a stale list.
        atividade.resetAtividadeFormularioList();

        List<AtividadeFormulario> atividadeFormularios = atividade.getAtividadeFormularioList();

        for (AtividadeFormulario atividadeFormulario : atividadeFormularios) {
            aux.add(atividadeFormulario.getIdFormulario());
        }

        QueryBuilder<Formulario> queryBuilderF = daoSession.getFormularioDao().queryBuilder();
        queryBuilderF.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderF.where(FormularioDao.Properties.IdCargo.eq(cargoId));
        // Form ids come from the activity's links. Duplicate ids in aux do not duplicate rows,
        // because IN matches each form once.
        queryBuilderF.where(FormularioDao.Properties.IdCodigo.in(aux));

        return queryBuilderF.list();
    }


    /**
     * Active controllers of this area type, for all clients and forms.
     */
    public List<Controlador> getControlador() {
        QueryBuilder<Controlador> queryBuilderC = daoSession.getControladorDao().queryBuilder();
        queryBuilderC.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderC.where(ControladorDao.Properties.Ativo.eq(true));
        return queryBuilderC.list();
    }

    /**
     * Active controllers for one client, form, form type and item code within this area type.
     */
    public List<Controlador> getControlador(Cliente cliente, Formulario formulario, Integer codigo) {

        QueryBuilder<Controlador> queryBuilderC = daoSession.getControladorDao().queryBuilder();
        queryBuilderC.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderC.where(ControladorDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderC.where(ControladorDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderC.where(ControladorDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderC.where(ControladorDao.Properties.Codigo.eq(codigo));
        queryBuilderC.where(ControladorDao.Properties.Ativo.eq(true));
        return queryBuilderC.list();
    }

    /**
     * All activities, with no area-type filter.
     */
    public List<Atividade> getLogOPAtividade() {
        QueryBuilder<Atividade> queryBuilderA = daoSession.getAtividadeDao().queryBuilder();
        return queryBuilderA.list();
    }


    /**
     * Processes of this area type in every status.
     */
    public List<Processo> getLogOPProcesso() {
        QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilderP.list();
    }


    /**
     * Processes of this area type in the requested process status, with duplicates removed and
     * sorted by start time, newest first. Processes without a start time go last.
     */
    public List<Processo> getControleProcesso(EnumStatusProcesso enumStatusProcesso) {
        List<Processo> processoList = new ArrayList<>();

        QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderP.where(ProcessoDao.Properties.Status.eq(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())); // nao enviado

        queryBuilderP.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));

        // First result: processes also marked as not sent.
        processoList.addAll(queryBuilderP.list()); // primeira condicao

        queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderP.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));
        // Second result: the same status without the send filter. Rows found by both queries are
        // merged once by the contains check below.
        processoList.addAll(queryBuilderP.list()); // segunda condicao

        List<Processo> processos = new ArrayList<>();


        for (Processo processo : processoList) {
            // Duplicate detection relies on Processo.equals.
            if (!processos.contains(processo)) {
                processos.add(processo);
            }

        }

        // Sort order. Both null gives 0. A null HoraInicio on the left gives 1, so nulls sink to
        // the end. Otherwise p2 is compared with p1, which reverses the natural order.
        Comparator<Processo> comparator = new Comparator<Processo>() {
            @Override
            public int compare(Processo p1, Processo p2) {
                if (p1.getHoraInicio() == null && p2.getHoraInicio() == null) {
                    return 0;
                }
                if (p1.getHoraInicio() == null) {
                    return 1;
                }
                if (p2.getHoraInicio() == null) {
                    return -1;
                }
                // Example: start times 08:00 and 09:30 compare so that 09:30 comes first, assuming
                // HoraInicio's natural order is chronological.
                return p2.getHoraInicio().compareTo(p1.getHoraInicio());
            }

        };

        // List.sort needs API level 24 or higher on Android.
        processos.sort(comparator);

        return processos;
    }

    /**
     * List of Atendimento for this area type, returned as Object.
     */
    public Object getAtendimentos() {
        QueryBuilder<Atendimento> queryBuilderP = daoSession.getAtendimentoDao().queryBuilder();
        queryBuilderP.where(AtendimentoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilderP.list();
    }

    public Object getEstados() {
        QueryBuilder<Estado> queryBuilderP = daoSession.getEstadoDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Team-panel rows. A filialId of 0 means all branches, and any other value limits the rows to
     * users linked to that branch. A null queryIsAtivo skips the Ativo filter. filialId must not
     * be null, since equals is called on it.
     */
    public Object getPainelEquipes(Boolean queryIsAtivo, Integer filialId) {
        QueryBuilder<PainelEquipe> queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();

        // 0 is the same "all" value that getFilialUsuarioLogado puts at the head of its branch
        // list.
        if(!filialId.equals(0)) {

            QueryBuilder<UsuarioFilial> queryBuilderUF = daoSession.getUsuarioFilialDao().queryBuilder();
            queryBuilderUF.where(UsuarioFilialDao.Properties.IdFilial.eq(filialId));
            List<UsuarioFilial> usuarioFilialList = queryBuilderUF.list();
            List<Integer> codAux = new ArrayList<>();

            // Collects the distinct user ids of the branch.
            for(UsuarioFilial usuarioFilial : usuarioFilialList) {
                    if (!codAux.contains(usuarioFilial.getIdUsuario())) {
                        codAux.add(usuarioFilial.getIdUsuario());
                    }
            }

            // A fresh builder replaces the one created above, so the user-id and Ativo conditions
            // are the only filters.
            queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();
            queryBuilderP.where(PainelEquipeDao.Properties.IdUsuario.in(codAux));
            // With queryIsAtivo TRUE only active rows stay, with FALSE only inactive ones, and
            // with null both.
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));
        } else {
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));
        }

        return queryBuilderP.list();

    }

    /**
     * All subordinate rows, without deduplication.
     */
    public Object getSubordinados() {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Subordinates with one entry per user id. The first row read for a user is kept and later
     * rows for the same user are skipped, so which row survives depends on query order.
     */
    public List<Subordinado> getListSubordinado() {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        List<Subordinado> subordinadoList = queryBuilderP.list();

        List<Integer> aux = new ArrayList<>();
        List<Subordinado> subordinados = new ArrayList<>();
        for(Subordinado subordinado : subordinadoList) {
           if (!aux.contains(subordinado.getIdUsuario())) {
                aux.add(subordinado.getIdUsuario());
                subordinados.add(subordinado);
            }
        }
        return subordinados;
    }

    /**
     * Direct subordinates whose IdSuperior is the given user.
     */
    public Object getSubordinados(Integer idUsuario) {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        queryBuilderP.where(SubordinadoDao.Properties.IdSuperior.eq(idUsuario));
        return queryBuilderP.list();
    }

    /**
     * Every subordinate row except those of the given user, which excludes the logged-in user from
     * the list.
     */
    public Object getSubordinadoSemUsuarioLogado(Integer idUsuarioLogado) {
        QueryBuilder<Subordinado> queryBuilderP = daoSession.getSubordinadoDao().queryBuilder();
        queryBuilderP.where(SubordinadoDao.Properties.IdUsuario.notIn(idUsuarioLogado));
        return queryBuilderP.list();
    }

    /**
     * All multiple-choice users, ordered by name.
     */
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaList() {
        QueryBuilder<UsuarioMultiplaEscolha> queryBuilderP = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder().orderAsc(UsuarioMultiplaEscolhaDao.Properties.Nome);
        return queryBuilderP.list();
    }

    /**
     * Multiple-choice users with the given code, ordered by name.
     */
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaList(Integer idUsuario) {
        QueryBuilder<UsuarioMultiplaEscolha> queryBuilderP = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder();
        queryBuilderP.where(UsuarioMultiplaEscolhaDao.Properties.IdCodigo.eq(idUsuario));
        queryBuilderP.orderAsc(UsuarioMultiplaEscolhaDao.Properties.Nome);
        return queryBuilderP.list();
    }

    public Object getTipoDeslocamentoAprovacao() {
        QueryBuilder<TipoDeslocamentoAprovacao> queryBuilderP = daoSession.getTipoDeslocamentoAprovacaoDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Team-panel detail rows of one user.
     */
    public Object getPainelEquipeDetalhes(Integer idUsuario) {
        QueryBuilder<PainelEquipeDetalhe> queryBuilderP = daoSession.getPainelEquipeDetalheDao().queryBuilder();
        queryBuilderP.where(PainelEquipeDetalheDao.Properties.IdUsuario.eq(idUsuario));
        return queryBuilderP.list();
    }

    /**
     * Same filtering as getPainelEquipes, with an ascending sort on the given property. filialId 0
     * again means all branches.
     */
    public Object getPainelEquipesOrder(Property property, Boolean queryIsAtivo, Integer filialId ) {

        QueryBuilder<PainelEquipe> queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();

        if (!filialId.equals(0)) {

            QueryBuilder<UsuarioFilial> queryBuilderUF = daoSession.getUsuarioFilialDao().queryBuilder();
            queryBuilderUF.where(UsuarioFilialDao.Properties.IdFilial.eq(filialId));
            List<UsuarioFilial> usuarioFilialList = queryBuilderUF.list();
            List<Integer> codAux = new ArrayList<>();

            for(UsuarioFilial usuarioFilial : usuarioFilialList) {
                if (!codAux.contains(usuarioFilial.getIdUsuario())) {
                    codAux.add(usuarioFilial.getIdUsuario());
                }
            }

            queryBuilderP = daoSession.getPainelEquipeDao().queryBuilder();
            queryBuilderP.where(PainelEquipeDao.Properties.IdUsuario.in(codAux));
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));

        } else {
            if (queryIsAtivo != null) queryBuilderP.where(PainelEquipeDao.Properties.Ativo.eq(queryIsAtivo));
        }

        // The ordering is added last, after every filter, and applies to whichever builder the
        // branch above left in place.
        queryBuilderP.orderAsc(property);
        return queryBuilderP.list();
    }



    public Object getClienteBD() {
        QueryBuilder<ClienteBDObtarix> queryBuilderP = daoSession.getClienteBDObtarixDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getCliente() {
        QueryBuilder<Cliente> queryBuilderP = daoSession.getClienteDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getRanking() {
        QueryBuilder<Ranking> queryBuilderP = daoSession.getRankingDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getRotasUsuario() {
        QueryBuilder<RotaUsuario> queryBuilderP = daoSession.getRotaUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    public List<TipoRotaJustificativa> getTipoRotaJustificativa() {
        QueryBuilder<TipoRotaJustificativa> queryBuilderP = daoSession.getTipoRotaJustificativaDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getDiaAgendaUsuario() {
        QueryBuilder<DiaAgendaUsuario> queryBuilderP = daoSession.getDiaAgendaUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Despite sharing the getter's name, this overload loads the area row whose type equals the
     * argument. It returns null when none exists, and throws DaoException when several rows share
     * the type.
     */
    public AreaFuncionalidade getIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AreaFuncionalidade> queryBuilderP = daoSession.getAreaFuncionalidadeDao().queryBuilder()
                .where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        return queryBuilderP.unique();
    }

    public List<NivelGame> getNivelGame() {
        QueryBuilder<NivelGame> queryBuilderP = daoSession.getNivelGameDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getDetalheRankingUsuario() {
        QueryBuilder<DetalheRankingUsuario> queryBuilderP = daoSession.getDetalheRankingUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Returns the subordinates other than the logged-in user. When there are none, it returns all
     * clients instead, so the caller must check which element type it received.
     */
    public Object getResultadoMeta(UsuarioLogado usuarioLogado) {

        List<Subordinado> subUser = (List<Subordinado>) getSubordinadoSemUsuarioLogado(usuarioLogado.getIdUsuario());
        List<Cliente> clientes = (List<Cliente>) getCliente();

        // Both lists are built before the choice, so the client table is read even when it is not
        // returned.
        if (subUser.isEmpty()) return clientes;
        return subUser;
    }

    public Object getRelatorioMetaIndicador() {
        QueryBuilder<RelatorioMetaTipoIndicador> queryBuilderP = daoSession.getRelatorioMetaTipoIndicadorDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Returns a list of pairs. The key is the level whose Ordem is 1, and the value is every level
     * whose Ordem is not 1. With levels of Ordem 1, 2 and 3, the result is one pair: (level 1,
     * [level 2, level 3]).
     */
    public Object getHashMapNivelGame() {

        List<NivelGame> nivelGames = getNivelGame();

        //Agrupa sob a chave 1 (nível de ordem 1) todos os níveis cuja ordem não é 1.
        Map<Integer,List<NivelGame>> grouped = new HashMap<Integer,List<NivelGame>>();
        for (NivelGame nivelGame : nivelGames) {
            // The single group is created on the first level seen, so an empty level table yields
            // an empty map and an empty result list.
            if (grouped.get(1) == null) {grouped.put(1,new ArrayList<NivelGame>());}
            // A level with a null Ordem throws here when equals is called on it.
            if (!nivelGame.getOrdem().equals(1)) {
                grouped.get(1).add(nivelGame);
            }
        }
        QueryBuilder queryBuilder;
        List<KeyValuePair<NivelGame,List<NivelGame>>> keyValuePairs = new ArrayList<KeyValuePair<NivelGame,List<NivelGame>>>();
        queryBuilder = daoSession.getNivelGameDao().queryBuilder();
        // The map holds at most the key 1, so the loop runs at most once.
        for (Map.Entry<Integer,List<NivelGame>> listEntry : grouped.entrySet()) {
            queryBuilder.where(NivelGameDao.Properties.Ordem.eq(listEntry.getKey()));
            // unique() gives a null key when no level has Ordem 1, and throws DaoException,
            // uncaught here, when more than one does.
            keyValuePairs.add(new KeyValuePair<NivelGame, List<NivelGame>>((NivelGame) queryBuilder.unique(),listEntry.getValue()));
        }
        return keyValuePairs;
    }

    public Object getLeads() {
        QueryBuilder<Lead> queryBuilderP = daoSession.getLeadDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * A phase id of 0 returns leads of every phase. The comparison unboxes the argument, so a null
     * phase throws.
     */
    public Object getLeadsByFase(Integer idTipoFaseLead) {
        QueryBuilder<Lead> queryBuilderP = daoSession.getLeadDao().queryBuilder();

        if (idTipoFaseLead != 0)
            queryBuilderP.where(LeadDao.Properties.IdTipoFaseLead.eq(idTipoFaseLead));

        return queryBuilderP.list();
    }

    public Object getHistoricoLead() {
        QueryBuilder<HistoricoLead> queryBuilderP = daoSession.getHistoricoLeadDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * History rows of one lead, matched on IdLead.
     */
    public Object getHistoricoLeadById(Integer idCodigo) {
        QueryBuilder<HistoricoLead> queryBuilder = daoSession.getHistoricoLeadDao().queryBuilder();
        queryBuilder.where(HistoricoLeadDao.Properties.IdLead.eq(idCodigo));
        return queryBuilder.list();
    }

    public List<HistoricoNotificacao> getHNotificacaos() {
        QueryBuilder<HistoricoNotificacao> queryBuilder = daoSession.getHistoricoNotificacaoDao().queryBuilder();
        return queryBuilder.list();
    }

    public List<TipoFaseLead> getTipoFaseLead() {
        QueryBuilder<TipoFaseLead> queryBuilder = daoSession.getTipoFaseLeadDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Phase names in query order. Duplicate names are kept.
     */
    public List<String> getTipoFaseLeadNome() {
        List<String> strings = new ArrayList();

        QueryBuilder<TipoFaseLead> queryBuilder = daoSession.getTipoFaseLeadDao().queryBuilder();
        List<TipoFaseLead> tipoFaseLeads = queryBuilder.list();

        for(TipoFaseLead tipoFaseLead : tipoFaseLeads) {
            strings.add(tipoFaseLead.getNome());
        }
        return strings;
    }

    /**
     * Returns the server id (IdCodigo) of the first origin row with the given origin type. The
     * result is 0 when no row matches.
     */
    public Integer getIdTipoOrigemLead(Integer idTipoOrigemLead) {

        QueryBuilder<TipoOrigemLead> queryBuilder = daoSession.getTipoOrigemLeadDao().queryBuilder();
        queryBuilder.where(TipoOrigemLeadDao.Properties.IdTipoOrigemLead.eq(idTipoOrigemLead));
        List<TipoOrigemLead> tipoOrigemLeads = queryBuilder.list();

        if (!tipoOrigemLeads.isEmpty()) {
            return tipoOrigemLeads.get(0).getIdCodigo();
        }
        return 0;
    }

    public List<TipoAtividadeLead> getTipoAtividadeLead() {
        QueryBuilder<TipoAtividadeLead> queryBuilderP = daoSession.getTipoAtividadeLeadDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Activity-type names in query order.
     */
    public List<String> getTipoAtividadeLeadNome() {
        List<String> strings = new ArrayList();

        QueryBuilder<TipoAtividadeLead> queryBuilderP = daoSession.getTipoAtividadeLeadDao().queryBuilder();
        List<TipoAtividadeLead> tipoAtividadeLeads = queryBuilderP.list();

        for (TipoAtividadeLead tipoAtividadeLead : tipoAtividadeLeads) {
            strings.add(tipoAtividadeLead.getNome());
        }
        return strings;
    }

    /**
     * Questionnaire evaluations of this area type for one subordinate and form type.
     */
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionario(Integer idSubordinado, Integer idTipoFormulario) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.list();
    }

    /**
     * Client evaluation of this area type for one subordinate and client. Several matches make
     * unique() throw to the caller.
     */
    public AvaliacaoCliente getAvaliacaoCliente(Integer idUsuario, Integer idCliente) {
        QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdSubordinado.eq(idUsuario));
        queryBuilder.where(AvaliacaoClienteDao.Properties.IdCliente.eq(idCliente));
        return queryBuilder.unique();
    }

    public Object getMetaIndicadorSinteticoUsuario() {
        QueryBuilder<MetaIndicadorSinteticoUsuario> queryBuilder = daoSession.getMetaIndicadorSinteticoUsuarioDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Clients linked to the user through UsuarioCliente, with duplicate links collapsed to one id.
     */
    public Object getCliente(Integer idUsuario) {
        List<Integer> codigosId = new ArrayList<>();

        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();

        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }

        // Above 999 ids the lookup runs one query per id, which keeps each statement under
        // SQLite's default limit of 999 bound parameters. With 1,500 linked clients that means
        // 1,500 single-id queries.
        if (codigosId.size() > 999) {

            List<Cliente> clientes = new ArrayList<>();

            for (Integer integer : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }

            return clientes;

        } else {
            // Up to 999 ids fit in one IN query. An empty id list takes this branch as well.
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            return queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId)).list();
        }

    }

    /**
     * Same client collection as getCliente(Integer), followed by every ClienteAdicionado client of
     * this area type.
     */
    public Object getClienteToPDVIdeal(Integer idUsuario) {

        List<Integer> codigosId = new ArrayList<>();

        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();

        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }

        List<Cliente> clientes = new ArrayList<>();

        if (codigosId.size() > 999) {

            for (Integer integer : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }

        } else {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId));
            clientes = queryBuilderC.list();
        }

        // Added clients are appended without checking whether they are already in the list, so a
        // client that is both linked and added appears twice.
        QueryBuilder<ClienteAdicionado> queryBuilder = daoSession.getClienteAdicionadoDao().queryBuilder();
        queryBuilder.where(ClienteAdicionadoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        List<ClienteAdicionado> clienteAdicionadoList = queryBuilder.list();

        for (ClienteAdicionado clienteAdicionado : clienteAdicionadoList) {
            clientes.add(clienteAdicionado.getCliente());
        }

        return clientes;
    }

    /**
     * Identical steps to getClienteToPDVIdeal: the user's linked clients plus the clients added
     * for this area type.
     */
    public Object getClienteToRelatorio(Integer idUsuario) {

        List<Integer> codigosId = new ArrayList<>();

        QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
        queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();

        for (UsuarioCliente usuarioCliente : usuarioClientes) {
            if (!codigosId.contains(usuarioCliente.getIdCliente())) {
                codigosId.add(usuarioCliente.getIdCliente());
            }
        }

        List<Cliente> clientes = new ArrayList<>();

        if (codigosId.size() > 999) {

            for (Integer integer : codigosId) {
                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                clientes.addAll(queryBuilderC.where(ClienteDao.Properties.IdCodigo.eq(integer)).list());
            }

        } else {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(codigosId));
            clientes = queryBuilderC.list();
        }

        QueryBuilder<ClienteAdicionado> queryBuilder = daoSession.getClienteAdicionadoDao().queryBuilder();
        queryBuilder.where(ClienteAdicionadoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        List<ClienteAdicionado> clienteAdicionadoList = queryBuilder.list();

        for (ClienteAdicionado clienteAdicionado : clienteAdicionadoList) {
            clientes.add(clienteAdicionado.getCliente());
        }

        return clientes;
    }

    /**
     * Clients available for coaching a subordinate. A ferista or terceiro gets every client.
     * Others get their own linked clients. If they have none, the result is the union of the
     * clients of their direct subordinates.
     */
    public Object getLocalCoaching(Subordinado subordinado) {
        // Both flags are read as boolean conditions, so a null on either throws when unboxed.
        if (subordinado.getFerista() || subordinado.getTerceiro()) {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            return queryBuilderC.list();
        } else {
            List<Integer> integers = new ArrayList<>();
            QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
            queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(subordinado.getIdUsuario()));
            List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();
            // These ids are not deduplicated, unlike in getCliente(Integer). The IN query still
            // returns each client once, but the per-id path above 999 can fetch the same client
            // twice.
            if(!usuarioClientes.isEmpty()){
                for (UsuarioCliente usuarioCliente : usuarioClientes) {
                    integers.add(usuarioCliente.getIdCliente());
                }

                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                if (integers.size() > 999) {
                    // large id lists are queried one id at a time
                    List<Cliente> clientes = new ArrayList<>();
                    for (Object object : integers) {
                        clientes.addAll(daoSession.getClienteDao().queryBuilder()
                                .where(ClienteDao.Properties.IdCodigo.eq(object)).list());
                    }
                    return clientes;
                } else {
                    return queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(integers)).list();
                }
            } else {
                // Falls back one level down the hierarchy: the subordinates whose superior is this
                // user.
                List<Subordinado> subordinados = (List<Subordinado>) getSubordinados(subordinado.getIdUsuario());
                List<Cliente> clientesAux = new ArrayList<>();

                if(!subordinados.isEmpty()){
                    for (Subordinado subs : subordinados) {
                        List<Cliente> clientes = (List<Cliente>) getCliente(subs.getIdUsuario());
                        for (Cliente cliente : clientes) {
                            // Deduplication relies on Cliente.equals. A client shared by two
                            // subordinates is kept once, and it is kept the first time it appears.
                            if(!clientesAux.contains(cliente)){
                                clientesAux.add(cliente);
                            }
                        }
                    }
                }
                return clientesAux;
            }
        }
    }

    public Object getPlanoAcao() {
        QueryBuilder<PlanoAcao> queryBuilder = daoSession.getPlanoAcaoDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getCurso() {
        QueryBuilder<Curso> queryBuilder = daoSession.getCursoDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Builds a flat list for one course in query order. A module object is inserted before the
     * first stage of each new module id, followed by the stages. Stages A and B of module 1 and C
     * of module 2 become [module 1, A, B, module 2, C].
     */
    public Object getEtapaModulo(Integer idCodigo) {
        List<Integer> aux = new ArrayList<>();
        List<Object> objects = new ArrayList<>();
        QueryBuilder<EtapaModuloCurso> queryBuilder = daoSession.getEtapaModuloCursoDao().queryBuilder();
        queryBuilder.where(EtapaModuloCursoDao.Properties.IdCurso.eq(idCodigo));

        List<EtapaModuloCurso> etapaModuloCursos = queryBuilder.list();
        for (EtapaModuloCurso etapaModuloCurso : etapaModuloCursos) {
            // A module id seen earlier adds no new header, so stages of a module that reappear
            // after another module follow that other module's entries.
            if (!aux.contains(etapaModuloCurso.getIdModulo())) {
                aux.add(etapaModuloCurso.getIdModulo());
                objects.add(etapaModuloCurso.getModulo());
            }
            objects.add(etapaModuloCurso);
        }

        return objects;
    }

    public Object getTurmas() {
        QueryBuilder<Turma> queryBuilder = daoSession.getTurmaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Students of one class, matched on IdTurma.
     */
    public Object getAlunos(Integer idTurma) {
        QueryBuilder<Aluno> queryBuilder = daoSession.getAlunoDao().queryBuilder();
        queryBuilder.where(AlunoDao.Properties.IdTurma.eq(idTurma));
        return queryBuilder.list();
    }

    /**
     * Students joined to AgendaAlunoSportsApp on the student id, keeping those in the class's
     * sports agenda.
     */
    public Object getAlunoList(Turma turma) {
        QueryBuilder<Aluno> queryBuilder = daoSession.getAlunoDao().queryBuilder();
        queryBuilder.join(AlunoDao.Properties.IdCodigo, AgendaAlunoSportsApp.class, AgendaAlunoSportsAppDao.Properties.IdAluno)
                .where(AgendaAlunoSportsAppDao.Properties.IdAgendaSports.eq(turma.getIdAgendaSports()));
        return queryBuilder.list();
    }

    /**
     * Sub-functionalities of this area type.
     */
    public Object getAreaSubFuncionalidade() {
        QueryBuilder<SubFuncionalidade> queryBuilder = daoSession.getSubFuncionalidadeDao().queryBuilder();
        queryBuilder.where(SubFuncionalidadeDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilder.list();
    }

    /**
     * Sub-functionalities of the listed sub-types, with no area-type filter.
     */
    public Object getAreaSubFuncionalidade(List<Integer> idTipoSubFuncionalidade) {
        QueryBuilder<SubFuncionalidade> queryBuilder = daoSession.getSubFuncionalidadeDao().queryBuilder();
        queryBuilder.where(SubFuncionalidadeDao.Properties.IdTipoSubFuncionalidade.in(idTipoSubFuncionalidade));
        return queryBuilder.list();
    }

    public Object getTurmaByCliente(Integer idCliente) {
        QueryBuilder<Turma> queryBuilder = daoSession.getTurmaDao().queryBuilder();
        queryBuilder.where(TurmaDao.Properties.IdCliente.eq(idCliente));
        return queryBuilder.list();
    }

    /**
     * Image evaluation of this area type for a code, logged user and subordinate. Duplicates throw
     * from unique().
     */
    public AvaliacaoImagem getAvaliacaoImagem(Integer idCodigo,  Integer idUsuarioLogado, Integer idSubordinado) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdUsuarioLogado.eq(idUsuarioLogado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.unique();
    }

    /**
     * Image evaluation for one client, form, form type and questionnaire in this area type.
     */
    public AvaliacaoImagem getAvaliacaoImagem(Cliente cliente, Formulario formulario, Questionario questionario) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        return queryBuilder.unique();
    }

    /**
     * Like the code, user and subordinate lookup above, with the parent evaluation's GUID added to
     * the key.
     */
    public AvaliacaoImagem getAvaliacaoImagemGUIDAvaliacao(Integer idCodigo,  Integer idUsuarioLogado, Integer idSubordinado, String GUIDAvaliacao) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdUsuarioLogado.eq(idUsuarioLogado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.GUIDAvaliacao.eq(GUIDAvaliacao));
        return queryBuilder.unique();
    }

    /**
     * Image evaluation tied to a controller through its GUID, for one form and questionnaire.
     */
    public AvaliacaoImagem getAvaliacaoImagemControlador(Formulario formulario, Questionario questionario, Controlador controlador) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.unique();
    }

    /**
     * Adds the criterion id to the controller-based key, so one image can exist per criterion.
     */
    public AvaliacaoImagem getAvaliacaoImagemControladorCriterio(Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Controlador controlador) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.unique();
    }

    /**
     * All image evaluations whose code is among the given values, for one logged user and
     * subordinate.
     */
    public List<AvaliacaoImagem> getAvaliacaoImagems(Integer idUsuarioLogado, Integer idSubordinado, Object... objects) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.in(objects));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdUsuarioLogado.eq(idUsuarioLogado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.list();
    }

    /**
     * The call whose GUIDCheckFuncionalidade matches. Duplicates throw from unique().
     */
    public Chamada getChamadaGUID(String GUID) {
        QueryBuilder<Chamada> queryBuilder = daoSession.getChamadaDao().queryBuilder();
        queryBuilder.where(ChamadaDao.Properties.GUIDCheckFuncionalidade.eq(GUID));
        return queryBuilder.unique();
    }

    /**
     * Domain values for one domain type. getTipoChamado is this lookup with a fixed domain.
     */
    public List<Valor> getIdDominio(Integer type) {
        QueryBuilder<Valor> queryBuilder = daoSession.getValorDao().queryBuilder();
        queryBuilder.where(ValorDao.Properties.IdDominio.eq(type));
        return queryBuilder.list();
    }

    /**
     * Performance profile of a student. It returns null when the student has none, and also when
     * several profiles exist, because the DaoException is caught.
     */
    public Object getPerformanceAluno(Aluno aluno) {
        try {
            QueryBuilder<PerfilAluno> queryBuilder = daoSession.getPerfilAlunoDao().queryBuilder();
            queryBuilder.where(PerfilAlunoDao.Properties.IdAluno.eq(aluno.getIdCodigo()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Performance evaluation keyed by check GUID, client and class.
     */
    public AvaliacaoPerformance getAvaliacaoPerformance(Integer idCliente, String GUID, Integer idTurma) {
        QueryBuilder<AvaliacaoPerformance> queryBuilder = daoSession.getAvaliacaoPerformanceDao().queryBuilder();
        queryBuilder.where(AvaliacaoPerformanceDao.Properties.GUIDCheckFuncionalidade.eq(GUID));
        queryBuilder.where(AvaliacaoPerformanceDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoPerformanceDao.Properties.IdTurma.eq(idTurma));
        return queryBuilder.unique();
    }

    /**
     * Per-student performance evaluation for one client, class and student.
     */
    public AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno(Integer idCliente, Integer idTurma, Integer idAluno) {
        QueryBuilder<AvaliacaoPerformanceAluno> queryBuilder = daoSession.getAvaliacaoPerformanceAlunoDao().queryBuilder();
        queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdTurma.eq(idTurma));
        queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdAluno.eq(idAluno));
        return queryBuilder.unique();
    }

    /**
     * One indicator's result for a student, keyed by client, class, student and indicator.
     */
    public AvaliacaoPerformanceAlunoIndicador getAvaliacaoPerformanceAlunoIndicador(Integer idCliente, Integer turmaId, Integer alunoId, Integer idIndicador) {
        QueryBuilder<AvaliacaoPerformanceAlunoIndicador> queryBuilder = daoSession.getAvaliacaoPerformanceAlunoIndicadorDao().queryBuilder();
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdTurma.eq(turmaId));
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdAluno.eq(alunoId));
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdIndicadorPerformance.eq(idIndicador));
        return queryBuilder.unique();
    }

    public List<Filtro> getFiltro() {
        QueryBuilder<Filtro> queryBuilder = daoSession.getFiltroDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Leads, optionally limited to one phase (0 means all), sorted by property. The order text is
     * passed to greenDAO's orderCustom and appended after the column name, so it must be a valid
     * SQL direction such as ASC or DESC.
     */
    public Object getLeadsPropertyOrder(Integer idTipoFaseLead, Property property, String order) {
        QueryBuilder<Lead> queryBuilder = daoSession.getLeadDao().queryBuilder();

        if (idTipoFaseLead != 0) {
            queryBuilder.where(LeadDao.Properties.IdTipoFaseLead.eq(idTipoFaseLead));
        }

        queryBuilder.orderCustom(property, order);
        return queryBuilder.list();
    }

    public Object getHistoricoLeadAgendado() {
        QueryBuilder<HistoricoLeadAgendado> queryBuilder = daoSession.getHistoricoLeadAgendadoDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Substring match on the scheduling date text. A date of 05/03 also matches any stored value
     * containing it, and % or _ in the argument act as SQL wildcards.
     */
    public Object getHistoricoLeadAgendado(String data) {
        QueryBuilder<HistoricoLeadAgendado> queryBuilder = daoSession.getHistoricoLeadAgendadoDao().queryBuilder();
        queryBuilder.where(HistoricoLeadAgendadoDao.Properties.DataAgendamento.like("%" + data + "%"));
        return queryBuilder.list();
    }

    /**
     * Files of one lead.
     */
    public Object getLeadArquivo(Integer idLead) {
        QueryBuilder<LeadArquivo> queryBuilder = daoSession.getLeadArquivoDao().queryBuilder();
        queryBuilder.where(LeadArquivoDao.Properties.IdLead.eq(idLead));
        return queryBuilder.list();
    }

    /**
     * Files of one lead product.
     */
    public Object getProdutoLeadArquivo(Integer idProdutoLead) {
        QueryBuilder<ProdutoLeadArquivo> queryBuilder = daoSession.getProdutoLeadArquivoDao().queryBuilder();
        queryBuilder.where(ProdutoLeadArquivoDao.Properties.IdProdutoLead.eq(idProdutoLead));
        return queryBuilder.list();
    }

    public Object getCalculoMeta() {
        QueryBuilder<RelatorioCalculoMeta> queryBuilder = daoSession.getRelatorioCalculoMetaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Filters product files by document kind: images are jpg, jpeg or png; documents are
     * everything except those three and mp4 and avi; videos are mp4 or avi. Any other kind returns
     * all files.
     */
    public Object getTypeProdutoLeadArquivo(Integer extensao) {
        QueryBuilder<ProdutoLeadArquivo> queryBuilder = daoSession.getProdutoLeadArquivoDao().queryBuilder();

        // The argument is compared with equals, so it must not be null.
        if (extensao.equals(EnumTipoDocumento.IMAGEM.getType())) {
            queryBuilder.whereOr(ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.JPG.getExtension()),
                    ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.JPEG.getExtension()),
                    ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.PNG.getExtension()));
        } else if (extensao.equals(EnumTipoDocumento.DOCUMENTO.getType())) {
            // notIn keeps rows whose extension is not in the list, so an unknown extension counts
            // as a document.
            queryBuilder.where(ProdutoLeadArquivoDao.Properties.Extensao.notIn(EnumTipoExtensao.JPG.getExtension(),
                    EnumTipoExtensao.JPEG.getExtension(),
                    EnumTipoExtensao.PNG.getExtension(),
                    EnumTipoExtensao.MP4.getExtension(),
                    EnumTipoExtensao.AVI.getExtension()));
        } else if (extensao.equals(EnumTipoDocumento.VIDEO.getType())) {
            queryBuilder.whereOr(ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.MP4.getExtension()),
                    ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.AVI.getExtension()));
        }

        return queryBuilder.list();
    }

    /**
     * Product objects of one product type.
     */
    public Object getObjetoProduto(Integer produtoTipo) {
        QueryBuilder<ObjetoProduto> queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
        queryBuilder.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(produtoTipo));
        return queryBuilder.list();
    }

    /**
     * Materials for the client's banner. With no banner, or banner 0, every material is returned.
     * With a banner, the materials joined through MaterialBandeira are returned, or all materials
     * if that join is empty. Any exception yields an empty list.
     */
    public Object getMaterialBandeira(Cliente cliente) {
        List<Material> materialList = new ArrayList<>();
        try {
            QueryBuilder<Material> queryBuilder;
            List<Material> materialList1;
            // A null or 0 banner id means the client has no banner restriction.
            if (cliente.getIdBandeira() == null || cliente.getIdBandeira().equals(0)) {
                materialList1 = daoSession.getMaterialDao().queryBuilder().list();
            } else {
                queryBuilder = daoSession.getMaterialDao().queryBuilder();
                queryBuilder.join(MaterialDao.Properties.IdCodigo, MaterialBandeira.class, MaterialBandeiraDao.Properties.IdMaterial)
                        .where(MaterialBandeiraDao.Properties.IdBandeira.eq(cliente.getIdBandeira()));
                List<Material> materials = queryBuilder.list();

                // An empty join falls back to the full list, so a banner with no configured
                // materials still shows everything.
                if (materials.isEmpty()) {
                    materialList1 = daoSession.getMaterialDao().queryBuilder().list();
                } else {
                    materialList1 = materials;
                }
            }
            return materialList1;
        } catch (DaoException e) {
            // Both catch blocks return the same empty list. The second block catches everything
            // beyond DaoException.
            return materialList;
        } catch (Exception e) {
            return materialList;
        }
    }

    public Object getSolicitacaoMaterial() {
        QueryBuilder<SolicitacaoMaterial> queryBuilder = daoSession.getSolicitacaoMaterialDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Status history of one material request. The raw QueryBuilder returns an untyped list.
     */
    public Object getStatusSolicitacaoMaterial(Integer idSolicitacaoMaterial) {

        QueryBuilder queryBuilder = daoSession.getStatusSolicitacaoMaterialDao().queryBuilder();
        queryBuilder.where(
                StatusSolicitacaoMaterialDao.Properties.IdSolicitacaoMaterial.eq(idSolicitacaoMaterial));
        return queryBuilder.list();
    }

    /**
     * Line items of one material request.
     */
    public List<SolicitacaoMaterialItem> getSolicitacaoMaterialItems(Integer idSolicitacaoMaterial) {

        QueryBuilder<SolicitacaoMaterialItem> queryBuilder = daoSession.getSolicitacaoMaterialItemDao().queryBuilder();
        queryBuilder.where(
                SolicitacaoMaterialItemDao.Properties.IdSolicitacaoMaterial.eq(idSolicitacaoMaterial));
        return queryBuilder.list();
    }

    public Object getLocalFacilities() {

        QueryBuilder queryBuilder = daoSession.getLocalFacilitiesDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Forms linked to a facilities location and allowed for the cargo, gathered one link at a
     * time.
     */
    public Object getFormularioLocalFacilities(Integer idLocalFacilites, Integer idCargo) {

        List<Formulario> formularios = new ArrayList<>();
        QueryBuilder<LocalFacilitiesFormulario> queryBuilder = daoSession.getLocalFacilitiesFormularioDao().queryBuilder();
        queryBuilder.where(LocalFacilitiesFormularioDao.Properties.IdLocalFacilities.eq(idLocalFacilites));
        List<LocalFacilitiesFormulario> localFacilitiesFormularios = queryBuilder.list();

        for (LocalFacilitiesFormulario localFacilitiesFormulario : localFacilitiesFormularios) {
            // One query per linked form id. A form reached through two links is added twice.
            formularios.addAll(getFormularioIdCargo(localFacilitiesFormulario.getIdFormulario(), idCargo));
        }

        return formularios;
    }

    /**
     * Facilities evaluation of this area type for a location and a controller GUID. Several
     * matches throw from unique().
     */
    public AvaliacaoFacilities getAvaliacaoFacilites(LocalFacilities localFacilities, Controlador controlador) {

        QueryBuilder queryBuilder = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(controlador.getGUID()));
        return (AvaliacaoFacilities) queryBuilder.unique();
    }

    /**
     * Chart rows for one performance-indicator type, in descending Ordem. getGraficoAvaliacao runs
     * the same query.
     */
    public Object getGraficoAvaliacaoAlunoApp(Integer idTipoIndicadorPerformance) {

        QueryBuilder queryBuilder = daoSession.getGraficoAvaliacaoAlunoDao().queryBuilder();
        queryBuilder.where(GraficoAvaliacaoAlunoDao.Properties.IdTipoIndicadorPerformance.eq(idTipoIndicadorPerformance));
        queryBuilder.orderDesc(GraficoAvaliacaoAlunoDao.Properties.Ordem);
        return queryBuilder.list();
    }

    public Object getGraficoAvaliacao(Integer idTipoIndicadorPerformance) {

        QueryBuilder queryBuilder = daoSession.getGraficoAvaliacaoAlunoDao().queryBuilder();
        queryBuilder.where(GraficoAvaliacaoAlunoDao.Properties.IdTipoIndicadorPerformance.eq(idTipoIndicadorPerformance));
        queryBuilder.orderDesc(GraficoAvaliacaoAlunoDao.Properties.Ordem);
        return queryBuilder.list();
    }

    /**
     * Help text for the student's indicator. Several rows throw from unique().
     */
    public Object getIndicadorPerformanceAjuda(AlunoIndicador alunoIndicador) {

        QueryBuilder queryBuilder = daoSession.getIndicadorPerformanceAjudaDao().queryBuilder();
        queryBuilder.where(IndicadorPerformanceAjudaDao.Properties.IdIndicador.eq(alunoIndicador.getIdIndicador()));
        return queryBuilder.unique();
    }

    public Object getMetodologias() {

        QueryBuilder queryBuilder = daoSession.getMetodologiaDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getTipoTabMidia() {

        QueryBuilder queryBuilder = daoSession.getTipoTabRepositorioMidiaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Media entries of one tab. The Boolean argument is the Ativo value to match.
     */
    public Object getRepositorioMidia(Boolean tipoTabRepositorio, TipoTabRepositorioMidia tipoTabRepositorioMidia) {

        QueryBuilder queryBuilder = daoSession.getRepositorioMidiaDao().queryBuilder();
        queryBuilder.where(RepositorioMidiaDao.Properties.IdTipoTabMidia.eq(tipoTabRepositorioMidia.getIdCodigo()));
        queryBuilder.where(RepositorioMidiaDao.Properties.Ativo.eq(tipoTabRepositorio));
        return queryBuilder.list();
    }

    /**
     * The lesson plans of the class.
     */
    public Object getPlanoAula(Turma turma) {

        QueryBuilder<PlanoAula> queryBuilder = daoSession.getPlanoAulaDao().queryBuilder();
        // Without a class (the home tile) every plan is listed.
        if (turma != null) queryBuilder.where(PlanoAulaDao.Properties.IdTurma.eq(turma.getIdCodigo()));
        return queryBuilder.list();
    }

    public Object getCalculoMetaSintetico() {

        QueryBuilder queryBuilder = daoSession.getCalculoMetaSinteticoDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Rule of the given type, across every area. If several rules share the type, unique() throws
     * and the catch returns the first row instead of null.
     */
    public Regra getRegraIdTipo(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            return queryBuilderR.list().get(0);
        }
    }

    /**
     * Active rule of a type for the logged user's cargo. It returns null when none exists, and
     * also when several exist.
     */
    public Regra getRegraIdCargo(EnumTipoRegra enumTipoRegra, UsuarioLogado usuarioLogado) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdCargo.eq(usuarioLogado.getIdCargo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Active rule of a type that has no cargo, used as the rule that applies to every cargo.
     */
    public Regra getRegraIdCargoIsNull(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdCargo.isNull());
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Rule of a type for one form of this area type. Inactive rules also match, unlike
     * getRegraAtiva.
     */
    public Regra getRegra(Formulario formulario, EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * True only when exactly one active rule of the type exists for the form. Duplicate active
     * rules also give false, because unique() throws.
     */
    public Boolean getRegraAtiva(Formulario formulario, EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique() != null;
        } catch (DaoException e) {
            return false;
        }
    }

    /**
     * The single active rule of any type for the form. If the form has active rules of two types,
     * the lookup throws and null is returned.
     */
    public Regra getRegraPorFormularioAtivo(Formulario formulario) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Active rule whose type is among the given ones. For example, with types 3 and 7 both active
     * for the form, unique() throws and the result is null.
     */
    public Regra getRegraPorFormulario(Formulario formulario, Integer... enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(enumTipoRegra)));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Rule of one of the given types for the form, active or not. The questionnaire argument adds
     * no filter.
     */
    public Regra getRegra(Formulario formulario, Questionario questionario, Integer... idTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(idTipoRegra)));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Active rule of the given types that has both Minimo and Maximo set. Rules missing either
     * bound are excluded.
     */
    public Regra getRegraMininoMaximo(Formulario formulario, Questionario questionario, Integer... idTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.in(Arrays.asList(idTipoRegra)));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Minimo.isNotNull());
            queryBuilderR.where(RegraDao.Properties.Maximo.isNotNull());
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Rule of a type for this area type, regardless of form or active flag.
     */
    public Regra getRegraArea(EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Active rule of a type for this area type. getRegraAtivaDayOfMonth builds on it.
     */
    public Regra getRegraAtiva(EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Returns the active rule only while today's day of month lies between its Minimo and Maximo,
     * both inclusive. With Minimo 5 and Maximo 10, day 7 returns the rule and day 11 returns null.
     */
    public Regra getRegraAtivaDayOfMonth(EnumTipoRegra enumTipoRegra) {

        try {
            Regra regra = getRegraAtiva(enumTipoRegra);
            if (regra != null) {
                // Calendar.DATE is the day of month in the device's default time zone.
                int mDay = Calendar.getInstance().get(Calendar.DATE);
                // Minimo and Maximo are unboxed here, so the rule needs both values set.
                if (mDay >= regra.getMinimo() && mDay <= regra.getMaximo()) {
                    return regra;
                }
            }
            return null;
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Rule of a type for a form. When a questionnaire criterion is given, it must also match that
     * criterion's id. Without one, rules for any criterion of the form match, so two such rules
     * give null.
     */
    public Regra getRegraCriterio(Formulario formulario, QuestionarioCriterio questionarioCriterio, EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();

            // Both branches share the first four filters, and only the criterion filter differs.
            if (questionarioCriterio != null) {
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilderR.where(RegraDao.Properties.IdQuestionarioCriterio.eq(questionarioCriterio.getIdCodigo()));
            } else {
                queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            }

            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Same as getRegraCriterio, taking the criterion id directly. A null id drops the criterion
     * filter.
     */
    public Regra getRegraIdCriterio(Formulario formulario, EnumTipoRegra enumTipoRegra, Integer idQuestionarioCriterio) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();

            if (idQuestionarioCriterio != null) {
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilderR.where(RegraDao.Properties.IdQuestionarioCriterio.eq(idQuestionarioCriterio));
            } else {
                queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            }

            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Builds a map of pending entries per functional area, read from the local database
     * and turned into status details.
     */
    public Object getAlertaStatus() {
        // Today's date as dd/MM/yyyy, in the device's default time zone. Movement and stop rows
        // match only when their stored date text equals this string exactly.
        String dataHoje = new SimpleDateFormat("dd/MM/yyyy")
                .format(new Date()).toString();

        // Today's entries (arrivals). Their exit rows are read separately below.
        List<Deslocamento> listEntrada = daoSession.getDeslocamentoDao()
                .queryBuilder().where(DeslocamentoDao.Properties.DataChegada
                        .eq(dataHoje)).list();

        List<Deslocamento> listSaida = daoSession.getDeslocamentoDao()
                .queryBuilder().where(DeslocamentoDao.Properties.DataSaida
                        .eq(dataHoje)).list();

        List<LocalIntermediario> listIntermediarios = daoSession.getLocalIntermediarioDao()
                .queryBuilder().where(LocalIntermediarioDao.Properties.Data
                        .eq(dataHoje)).list();

        // Finished evaluations count as pending upload, whatever their date.
        List<Avaliacao> avaliacoes = daoSession.getAvaliacaoDao().queryBuilder()
                .where(AvaliacaoDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue()))
                .list();

        // Failed sends limited to check-in or check-out rows. whereOr adds one OR group that is
        // combined by AND with the status condition.
        List<Tracker> trackers = daoSession.getTrackerDao().queryBuilder()
                .where(TrackerDao.Properties.Status.eq(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus()))
                .whereOr(
                        TrackerDao.Properties.IdTipoLocalizacao.eq(EnumTipoLocalizacao.CHECK_IN.getType()),
                        TrackerDao.Properties.IdTipoLocalizacao.eq(EnumTipoLocalizacao.CHECK_OUT.getType())
                )
                .list();

        // Orders not sent, finished or pending, which are the three send states shown in the
        // alerts.
        List<Pedido> pedidos = daoSession.getPedidoDao().queryBuilder()
                .whereOr(
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.NAO_ENVIADO.getType()),
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.FINALIZADO.getType()),
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.PENDENTE.getType())
                )
                .list();

        // Activity images that were changed or never sent.
        List<AtividadeImagem> atividadeImagens = daoSession.getAtividadeImagemDao().queryBuilder()
                .where(AtividadeImagemDao.Properties.Status.in(
                        EnumStatusAlteracao.ALTERADO.getType(),
                        EnumStatusAlteracao.NAO_ENVIADO.getType())
                )
                .list();

        // Facilities task answers in every status except sent.
        List<RespostaFacilitiesCronogramaTarefa> respostaFacilitiesCronogramaTarefas =
                daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder()
                        .where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status
                                .notIn(EnumStatusAvaliacao.ENVIADO.getValue()))
                        .list();

        // Grouping key to detail rows. Keys are entry-type names or area-type labels, so several
        // sources can fill the same list.
        Map<String, List<StatusDetalhe>> status = new HashMap<>();

        // The image query runs inside its own try, so oversized image data or any other failure
        // skips only the image alerts while the other groups are still built.
        try {
            List<AvaliacaoImagem> imagemList = daoSession.getAvaliacaoImagemDao().queryBuilder()
                    .where(AvaliacaoImagemDao.Properties.Status.notIn(EnumStatusAvaliacao.ENVIADO.getValue()))
                    .list();

            // All images share one key, and each detail carries the image's own status text and
            // data.
            for (AvaliacaoImagem i : imagemList) {
                String index = EnumStatusDetalhe.IMAGEM.getNome();

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                StatusDetalhe statusDetalhe = new StatusDetalhe();
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.IMAGEM);
                statusDetalhe.setTitulo(i.getFormularioOrDescricao());
                statusDetalhe.setDescricaoTxt("Observa\u00e7\u00e3o:");
                statusDetalhe.setDescricao(i.getObservacao());
                statusDetalhe.setCliente(i.getCliente() != null ? i.getCliente().getNome() : null);
                statusDetalhe.setQuestionario(i.getQuestionario() != null ? i.getQuestionario().getNome() : null);
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(i.getStatus()));
                statusDetalhe.setImagem(i.getBase64());

                status.get(index).add(statusDetalhe);
            }
        } catch (SQLiteBlobTooBigException e) {
            //Tamanho do campo foi ultrapassado
            Log.i("AvaliacaoImagem - AlertStatus", "SQLiteBlobTooBigException >> " + e.getMessage());
        } catch (Exception e) {
            // Failures are logged at info level and swallowed.
            Log.i("AvaliacaoImagem - AlertStatus", "Exception >> " + e.getMessage());
        }

        // Entries follow one rule. With no battery and no network reading, or with both HC flags
        // true, the entry counts as sent and is left out of the map. Only entries not sent are
        // added.
        for (Deslocamento e : listEntrada) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);
            String index = EnumStatusDetalhe.DESLOCAMENTO.getNome();

            statusDetalhe.setDescricaoTxt("Data e Hora Chegada:");

            StringBuilder sb = new StringBuilder();

            if (e.getDataChegada() != null && e.getHoraChegada() != null) {
                sb.append(e.getDataChegada());
                sb.append(UtilPresenter.SPACE);
                sb.append(e.getHoraChegada());
                sb.append(UtilPresenter.LINE);
            }

            statusDetalhe.setTitulo(index + UtilPresenter.LINE + "Entrada");
            statusDetalhe.setDescricao(sb.toString());

            // Every detail is built and titled, but only the not-sent branch below stores it.
            if (e.getStatusBateria() == null && e.getStatusRede() == null) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else if (e.getIsStatusHC() != null && e.getIsStatusHC() &&
                    e.getIsEnvioHC() != null && e.getIsEnvioHC()
            ) {
                // Both HC flags must be non-null and true. One true flag alone still counts as not
                // sent.
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

                // Map entries are created lazily, so a group with nothing pending never appears as
                // a key.
                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                status.get(index).add(statusDetalhe);
            }
        }

        // Today's intermediate stops use the same sent rule, with a single send flag.
        for (LocalIntermediario e : listIntermediarios) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);
            String index = EnumStatusDetalhe.DESLOCAMENTO.getNome();

            statusDetalhe.setDescricaoTxt("Apontamento:");

            StringBuilder sb = new StringBuilder();

            if (e.getData() != null && e.getHora() != null) {
                sb.append(e.getData());
                sb.append(UtilPresenter.SPACE);
                sb.append(e.getHora());
                sb.append(UtilPresenter.LINE);
            }

            // The title joins the group name, the stop and its pointing type with
            // UtilPresenter.LINE separators.
            statusDetalhe.setTitulo((index + (UtilPresenter.LINE + e.getLocalIntermediario()) + UtilPresenter.LINE + e.getTipoApontamento()));
            statusDetalhe.setDescricao(sb.toString());

            if (e.getStatusBateria() == null && e.getStatusRede() == null) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else if (e.getIsStatusEnvio()) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                status.get(index).add(statusDetalhe);
            }
        }

        // Today's exits repeat the entry logic with the HF flags. Both must be true for the exit
        // to count as sent.
        for (Deslocamento e : listSaida) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);
            String index = EnumStatusDetalhe.DESLOCAMENTO.getNome();

            statusDetalhe.setDescricaoTxt("Data e Hora Sa\u00edda:");

            StringBuilder sb = new StringBuilder();
            if (e.getDataSaida() != null && e.getHoraSaida() != null) {
                sb.append(e.getDataSaida());
                sb.append(UtilPresenter.SPACE);
                sb.append(e.getHoraSaida());
            }
            // Unlike the entry description, the exit description ends without a trailing line
            // separator.
            statusDetalhe.setTitulo(index + (UtilPresenter.LINE + "Saida"));
            statusDetalhe.setDescricao(sb.toString());

            if (e.getStatusBateria() == null && e.getStatusRede() == null) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else if (e.getIsStatusHF() != null && e.getIsStatusHF() &&
                    e.getIsEnvioHF() != null && e.getIsEnvioHF()
            ) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                status.get(index).add(statusDetalhe);
            }
        }

        // Each finished evaluation is listed under the label of its area type, so evaluations of
        // different areas land in different groups.
        for (Avaliacao e : avaliacoes) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AVALIACAO);
            String index = statusDetalhe.getTipoAreaFuncionalidadeDetalhe(e.getIdTipo());
            statusDetalhe.setTitulo(index);
            statusDetalhe.setDescricaoTxt("Descri\u00e7\u00e3o:");
            // A client takes precedence over a subordinate when both are set. With neither set,
            // the description stays empty.
            if (e.getIdCliente() != null) {
                statusDetalhe.setDescricaoTxt("Cliente");
                statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(e.getIdCliente()));
            } else if (e.getIdSubordinado() != null) {
                statusDetalhe.setDescricaoTxt("Subordinado");
                statusDetalhe.setDescricao(statusDetalhe.getSubordinadoDetalhe(e.getIdSubordinado()));
            }
            statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
            // The id is fixed at not sent, while the status text comes from the evaluation's own
            // status value.
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatus()));

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        // Trackers are grouped under their display title, Check-In or Check-Out.
        for (Tracker e : trackers) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.TRACKER);

            // The location type is stored as text, so it is compared with the enum's number
            // converted to a string.
            String index = e.getIdTipoLocalizacao();

            if (index.equals(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()))) {
                statusDetalhe.setTitulo("Check-In");
            } else if (index.equals(String.valueOf(EnumTipoLocalizacao.CHECK_OUT.getType()))) {
                statusDetalhe.setTitulo("Check-Out");
            }

            // If the type matched neither value, the title and the key stay null. HashMap accepts
            // a null key.
            index = statusDetalhe.getTitulo();

            statusDetalhe.setDescricaoTxt("Descri\u00e7\u00e3o:");
            statusDetalhe.setDescricao("");

            if (e.getIdCliente() != null) {
                statusDetalhe.setDescricaoTxt("Cliente");
                // The client id is stored as text and is parsed here, so a non-numeric value
                // throws.
                statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(Integer.valueOf(e.getIdCliente())));
            }


            statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
            statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        // Activity images use their own key, separate from the evaluation images above.
        for (AtividadeImagem e : atividadeImagens) {
            String index = EnumStatusDetalhe.ATIVIDADE_IMAGEM.getNome();

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.ATIVIDADE_IMAGEM);
            statusDetalhe.setTitulo(e.getFormularioOrDescricao());
            statusDetalhe.setDescricaoTxt("Observa\u00e7\u00e3o:");
            statusDetalhe.setDescricao(e.getObservacao());
            statusDetalhe.setCliente(null);
            statusDetalhe.setQuestionario(e.getNomeQuestionario());
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatus()));
            statusDetalhe.setImagem(e.getBase64());

            status.get(index).add(statusDetalhe);
        }

        // Every listed order goes under the order key, with the client and send status as details.
        for (Pedido e : pedidos) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.PEDIDO);
            String index = EnumStatusDetalhe.PEDIDO.getNome();
            statusDetalhe.setTitulo(index);
            statusDetalhe.setDescricaoTxt("Cliente:");
            statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(e.getIdCliente()));
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatusEnvio()));

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        // Facilities answers are grouped under the area-type label of their controller, so they
        // can share a group with evaluations of the same area.
        for (RespostaFacilitiesCronogramaTarefa e : respostaFacilitiesCronogramaTarefas) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AVALIACAO);
            // getControlador() must not return null here, or building the key throws.
            String index = statusDetalhe.getTipoAreaFuncionalidadeDetalhe(e.getControlador().getIdTipoAreaFuncionalidade());
            statusDetalhe.setTitulo(index);
            statusDetalhe.setDescricaoTxt("Descri\u00e7\u00e3o:");

            if (e.getCliente() != null) {
                statusDetalhe.setDescricaoTxt("Cliente");
                statusDetalhe.setDescricao(e.getCliente().getNome());
            }

            statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatus()));

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        return status;
    }

	
	/**
	 * Builds a grouping map only for the requested alert kinds, in argument order. A kind given
	 * twice adds its rows twice, and kinds without a case are ignored.
	 */
	public Object getTipoStatusListAlerta(EnumStatusAlerta... enumStatusAlertas){
		StatusDetalhe statusDetalhe = null;
		Map<String,List<StatusDetalhe>> hashMap = new HashMap<String, List<StatusDetalhe>>();
		for (EnumStatusAlerta status : enumStatusAlertas) {
			switch (status) {
			case RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA:
				// Only finished facilities task answers are listed for this kind.
				List<RespostaFacilitiesCronogramaTarefa> respostaFacilitiesCronogramaTarefas = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder().where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue())).list();
				if(!respostaFacilitiesCronogramaTarefas.isEmpty()){
					for (RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa : respostaFacilitiesCronogramaTarefas) {
						statusDetalhe = new StatusDetalhe();
						statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA);
						String key = EnumStatusDetalhe.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA.getNome();
						statusDetalhe.setTitulo(key);
						statusDetalhe.setDescricaoTxt("Tarefa:");
						statusDetalhe.setDescricao(respostaFacilitiesCronogramaTarefa.getFacilitiesCronogramaTarefas());
						statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(respostaFacilitiesCronogramaTarefa.getStatus()));
						if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
						hashMap.get(key).add(statusDetalhe);							
					}
				}
				break;				
				// Indicator images that were changed or never sent.
				case IMAGEM_FUNCIONALIDADE_INDICADOR:
					List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder().where(ImagemFuncionalidadeIndicadorDao.Properties.Status.in(EnumStatusAlteracao.ALTERADO.getType(),EnumStatusAlteracao.NAO_ENVIADO.getType())).list();
					if(!imagemFuncionalidadeIndicadors.isEmpty()){
						for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadors) {
							statusDetalhe = new StatusDetalhe();
							statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.IMAGEM_FUNCIONALIDADE_INDICADOR);
							// These rows reuse the general image key, so they share a group with
							// other image alerts.
							String key = EnumStatusDetalhe.IMAGEM.getNome();
							statusDetalhe.setTitulo(key);
							statusDetalhe.setDescricaoTxt("Imagem:");
							statusDetalhe.setDescricao(imagemFuncionalidadeIndicador.getDataRealizacao());
							statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(imagemFuncionalidadeIndicador.getStatus()));
							statusDetalhe.setImagem(imagemFuncionalidadeIndicador.getImagem());
							if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
							hashMap.get(key).add(statusDetalhe);							
						}
					}
					break;
				// Processes that are not sent or finished, each titled with its process detail and
				// described with name and number.
				case PROCESSO:
					List<Processo> processoList = daoSession.getProcessoDao().queryBuilder()
						.whereOr(ProcessoDao.Properties.Status.eq(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())
						,ProcessoDao.Properties.Status.eq(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType())).list();
					for (Processo processo : processoList) {
						String key = EnumStatusDetalhe.PROCESSO.getNome();
						if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
						statusDetalhe = new StatusDetalhe();
						statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.PROCESSO);
						statusDetalhe.setTitulo(processo.getDetalheProcesso());
						statusDetalhe.setDescricao("Nome: " + processo.getNome() + UtilPresenter.LINE + "Número: " + processo.getNumeroProcesso());
						statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(processo.getIdStatusProcesso()));
						hashMap.get(key).add(statusDetalhe);
					}
					break;
				// Activity images that were changed or never sent. The details match those built
				// by getAlertaStatus.
				case PROCESSO_IMAGEM:
					List<AtividadeImagem> atividadeImagems = daoSession.getAtividadeImagemDao().queryBuilder().where(AtividadeImagemDao.Properties.Status.in(EnumStatusAlteracao.ALTERADO.getType(),EnumStatusAlteracao.NAO_ENVIADO.getType())).list();
					for (AtividadeImagem atividadeImagem : atividadeImagems) {
						String key = EnumStatusDetalhe.ATIVIDADE_IMAGEM.getNome();
						if (hashMap.get(key) == null) hashMap.put(key, new ArrayList<StatusDetalhe>());
						statusDetalhe = new StatusDetalhe();
						statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.ATIVIDADE_IMAGEM);
						statusDetalhe.setTitulo(atividadeImagem.getFormularioOrDescricao());
						statusDetalhe.setDescricaoTxt("Observação:");
						statusDetalhe.setDescricao(atividadeImagem.getObservacao());
						statusDetalhe.setCliente(null);
						statusDetalhe.setQuestionario(atividadeImagem.getNomeQuestionario());
						statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(atividadeImagem.getStatus()));
						statusDetalhe.setImagem(atividadeImagem.getBase64());
						hashMap.get(key).add(statusDetalhe);
					}
					break;				
			}
		}
		return hashMap;
	}

	/**
	 * Active rule of a type for an explicit cargo id. It returns null when none exists or when
	 * several exist.
	 */
	public Regra getRegraTipo(EnumTipoRegra enumTipoRegra, Integer idCargo){
		try {
			QueryBuilder<Regra> queryBuilderR =	daoSession.getRegraDao().queryBuilder();
			queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
			queryBuilderR.where(RegraDao.Properties.IdCargo.eq(idCargo));
			queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
			return queryBuilderR.unique();			
		} catch (DaoException e) {
			return null;
		}
	}
	
	/**
	 * Expects a single facial-validation row. More than one makes unique() throw, since nothing
	 * catches it here.
	 */
	public ValidacaoFacial getValidacaoFacial(){
		QueryBuilder<ValidacaoFacial> queryBuilder = daoSession.getValidacaoFacialDao().queryBuilder();
		return queryBuilder.unique();
	}

	/**
	 * Domain values of the call-type domain.
	 */
	public List<Valor> getTipoChamado(){
		QueryBuilder<Valor> queryBuilder = daoSession.getValorDao().queryBuilder();
		queryBuilder.where(ValorDao.Properties.IdDominio.eq(EnumDominio.TIPO_CHAMADO.getType()));
		return queryBuilder.list();
	}

	/**
	 * Fixed attachment choices (photo, gallery, file), all with the same icon. Nothing here reads
	 * the database.
	 */
	public List<TipoAnexo> getTipoAnexo(){
		List<TipoAnexo> evidencias = new ArrayList<TipoAnexo>();
		evidencias.add(new TipoAnexo(EnumTipoEvidenciaChamado.FOTO.getTipo(),"Foto",R.drawable.ic_attach_file_anexo_24dp));
		evidencias.add(new TipoAnexo(EnumTipoEvidenciaChamado.GALERIA.getTipo(),"Galeria",R.drawable.ic_attach_file_anexo_24dp));
		evidencias.add(new TipoAnexo(EnumTipoEvidenciaChamado.ARQUIVO.getTipo(),"Arquivo",R.drawable.ic_attach_file_anexo_24dp));
		
		return evidencias;
	}

	public List<Chamado> getChamados(){
		QueryBuilder<Chamado> queryBuilder = daoSession.getChamadoDao().queryBuilder();
		return queryBuilder.list();
	}
	
	/**
	 * Inclusion flag row of an area type. It returns null when none exists or when several exist.
	 */
	public FlagInclusao getFlagInclusao(Integer idTipoFuncionalidade){
		try {
			QueryBuilder<FlagInclusao> queryBuilder =	daoSession.getFlagInclusaoDao().queryBuilder();
			queryBuilder.where(FlagInclusaoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade));
			return queryBuilder.unique();			
		} catch (DaoException e) {
			return null;			
		}		
	}
	
	/**
	 * True only when exactly one row with the flag set exists for the area type. A missing row and
	 * duplicate rows both give false.
	 */
	public Boolean isFlagInclusao(Integer idTipoFuncionalidade){
		boolean isFlag = false;
		try {
			QueryBuilder<FlagInclusao> queryBuilder =	daoSession.getFlagInclusaoDao().queryBuilder();
			queryBuilder.where(FlagInclusaoDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade));
			queryBuilder.where(FlagInclusaoDao.Properties.FlagInclusao.eq(EnumTrueFalse.TRUE.isValue()));
			FlagInclusao flagInclusao = queryBuilder.unique();
			isFlag = flagInclusao != null;
		} catch (DaoException e) {
			isFlag = false;			
		}
		return isFlag;
	}
	
	/**
	 * The single answer-key row. Null when none exists or when several exist.
	 */
	public Object getEtapaModuloCursoGabarito(){
		EtapaModuloCursoGabarito etapaModuloCursoGabarito = null;
		try {
			QueryBuilder<EtapaModuloCursoGabarito> queryBuilder =	daoSession.getEtapaModuloCursoGabaritoDao().queryBuilder();
			return queryBuilder.unique();			
		} catch (DaoException e) {
			return etapaModuloCursoGabarito;
		}
	}
	
	/**
	 * Questionnaires of one form.
	 */
	public List<Questionario> getQuestionarios(Integer idFormulario){
		QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
		queryBuilder.where(QuestionarioDao.Properties.IdFormulario.eq(idFormulario));
		return queryBuilder.list();
	}
	
	/**
	 * Ensures that an evaluation and a client check-in row exist for this area type, the
	 * subordinate and the client in distanceTo. Missing rows are created and existing ones are
	 * reused. isReturn false means success; isReturn true carries the error message.
	 */
	public TreatmentObtarix insertAvaliacao(UtilPresenter presenterUtil,LoadObjectPresenter presenterObject, Subordinado subordinado, DistanceTo distanceTo) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {
			// Key of the evaluation: area type, subordinate and client.
			QueryBuilder<Avaliacao> queryBuilderAv = daoSession.getAvaliacaoDao().queryBuilder();
			queryBuilderAv.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
			queryBuilderAv.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
			queryBuilderAv.where(AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
			Avaliacao avaliacao = queryBuilderAv.unique();			
			// A new evaluation starts as INICIADO, with all date fields set to the current
			// formatted time. Organisation ids come from the subordinate's position in the
			// structure.
			if(avaliacao == null){
				avaliacao = new Avaliacao();
				avaliacao.setAtivo(true);
				avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setIdCodigo(null);
				avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
				avaliacao.setGUID(presenterUtil.getGUID()); 
				avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
				avaliacao.setIdDiretor(null);
				// getUsuarioDiretoria, getUsuarioRegional and getUsuarioFilial must return objects
				// for the subordinate, or the new evaluation fails here and the error is reported.
				avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado.getIdUsuario()).getIdDiretoria());
				avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado.getIdUsuario()).getIdRegional());
				avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado.getIdUsuario()).getIdFilial());
				avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
				avaliacao.setIdFormulario(null);
				avaliacao.setIdGerenteFilial(null);
				avaliacao.setIdGerenteRegional(null);
				avaliacao.setIdJsonRetorno(null);
				avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
				avaliacao.setIdTipo(this.getIdTipoAreaFuncionalidade());
				avaliacao.setIdVendedor(null);
				avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
				avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
				avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());			
				avaliacao.setIdSubordinado(subordinado.getIdUsuario());
				avaliacao.setIdAvaliado(subordinado.getIdUsuario());
				avaliacao.setObservacao("");
				avaliacao.setIdCargoAvaliado(subordinado.getIdCargo());
				avaliacao.setIdCliente(distanceTo.getIdCliente());
				// insert gives the entity its local id, which the client row below stores as
				// AvaliacaoId.
				avaliacao.insert();				
				avaliacao.refresh();
			}			
			// The client row uses the same key as the evaluation, so the two are created and found
			// together.
			QueryBuilder<AvaliacaoCliente> queryBuilder = daoSession.getAvaliacaoClienteDao().queryBuilder();
			queryBuilder.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
			queryBuilder.where(AvaliacaoClienteDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
			queryBuilder.where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
			AvaliacaoCliente avaliacaoCliente = queryBuilder.unique();
			if(avaliacaoCliente == null){
				avaliacaoCliente = new AvaliacaoCliente();
				avaliacaoCliente.setAtivo(true);
				avaliacaoCliente.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
				avaliacaoCliente.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
				avaliacaoCliente.setIdCodigo(0);
				avaliacaoCliente.setIsCheckIn(true);
				avaliacaoCliente.setCheckIn(presenterUtil.getSimpleDateTimeFormat());
				avaliacaoCliente.setIdAvaliacao(0);
				avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
				avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
				avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
				avaliacaoCliente.setInBateria(presenterUtil.getBatteryManager());
				avaliacaoCliente.setInRede(presenterUtil.getCheckNetworkStatus().getMensagem());
				avaliacaoCliente.setNota(0d);
				avaliacaoCliente.setIdTipoAreaFuncionalidade(this.getIdTipoAreaFuncionalidade());							
				avaliacaoCliente.setObservacao("");
				avaliacaoCliente.setIdSubordinado(subordinado.getIdUsuario());
				// Links the check-in row to the evaluation's local id, not its server id.
				avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
				avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
				avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
				avaliacaoCliente.insert();
			}
			// Runs for both new and existing evaluations. The refresh reloads the row's stored
			// values.
			avaliacao.update();
			avaliacao.refresh();
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");			
		} catch (Exception e) {
			// Every failure lands here, including a missing structure entry or a duplicate row
			// that makes unique() throw.
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
		}
		return treatmentObtarix;
	}

    /**
     * Saves one questionnaire answer of a client evaluation, keyed by area type, subordinate,
     * client, form type, form and questionnaire. It updates the existing row or inserts a new one.
     * resposta and respostaAcao must not be null, since isEmpty is called on them. Errors come
     * back in the TreatmentObtarix.
     */
    public TreatmentObtarix insertQuestionario(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Cliente cliente,Subordinado subordinado, Double input, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            avaliacaoClienteQuestionario = queryBuilder.unique();
            // A new row copies the form and questionnaire identity and links to the client
            // evaluation by both its server code and its local id.
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                // With a criterion its identity, text and correctness are copied. Without one, all
                // criterion fields are cleared.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta( questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Answer precedence: non-empty text wins. Otherwise the numeric input is used as
                // text, or null. Example: resposta "" and input 3.5 store "3.5"; resposta "ok"
                // stores "ok" whatever the input.
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                // An empty action text is stored as null.
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                if (resposta.isEmpty())
                    avaliacaoClienteQuestionario.setResposta(input != null ? String.valueOf(input) : null);
                avaliacaoClienteQuestionario.insert();
            } else {
                // On update the criterion fields are rewritten as well, so answering without a
                // criterion clears an earlier criterion.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta( questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                // The last assignment decides the stored answer, with the same precedence as on
                // insert.
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ?  input != null ? String.valueOf(input) : null : resposta);
                avaliacaoClienteQuestionario.update();
            }
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Saves the questionnaire answer exactly as insertQuestionario does, then finds or creates the
     * per-product item row under it. The same preconditions and error reporting apply.
     */
    public TreatmentObtarix insertQuestionarioItem(UtilPresenter presenterUtil,
                                             AvaliacaoCliente avaliacaoCliente,
                                             Formulario formulario,
                                             Cliente cliente,
                                             Subordinado subordinado,
                                             Double input, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio, QuestionarioItem questionarioItem) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                if (resposta.isEmpty())
                    avaliacaoClienteQuestionario.setResposta(input != null ? String.valueOf(input) : null);
                avaliacaoClienteQuestionario.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta( questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ?  input != null ? String.valueOf(input) : null : resposta);
                avaliacaoClienteQuestionario.update();
            }
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem;
            // Item key: the answer's key plus the product id. A questionnaire therefore holds one
            // item per product.
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(questionarioItem.getIdProduto()));
            avaliacaoClienteQuestionarioItem = queryBuilderQI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                // Points at the answer's local id. On the insert path that id was assigned by the
                // insert above.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdProduto(questionarioItem.getIdProduto());
                // A null criterion leaves the item's criterion as it was, unlike the answer row
                // above, where it is cleared.
                if (questionarioCriterio != null)
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                if (questionarioCriterio != null)
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionarioItem.update();
            }
            // Reloads the item after insert or update. A failure here is still reported through
            // the catch.
            avaliacaoClienteQuestionarioItem.refresh();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Stored ideal-evaluation result for a client and subordinate in this area type. Several rows
     * throw from unique().
     */
    public AvaliacaoIdealRetorno getAvaliacaoIdeal(Integer idCliente, Integer idSubordinado) {
        AvaliacaoIdealRetorno avaliacaoIdealRetorno;
        QueryBuilder<AvaliacaoIdealRetorno> queryBuilder = daoSession.getAvaliacaoIdealRetornoDao().queryBuilder();
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdCliente.eq(idCliente));
        avaliacaoIdealRetorno = queryBuilder.unique();
        return avaliacaoIdealRetorno;
    }

    /**
     * Same lookup, taking the subordinate and client from an evaluation.
     */
    public AvaliacaoIdealRetorno getAvaliacaoIdeal(Avaliacao avaliacao) {
        AvaliacaoIdealRetorno avaliacaoIdealRetorno;
        QueryBuilder<AvaliacaoIdealRetorno> queryBuilder = daoSession.getAvaliacaoIdealRetornoDao().queryBuilder();
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdSubordinado.eq(avaliacao.getIdSubordinado()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdCliente.eq(avaliacao.getIdCliente()));
        avaliacaoIdealRetorno = queryBuilder.unique();
        return avaliacaoIdealRetorno;
    }

    /**
     * Always inserts a new material request for the client in objDistance, filled with device,
     * location and user data, and adds a check-in response row for it when none exists. Returns
     * the request, or null when the device identifiers cannot be read.
     */
    public SolicitacaoMaterial setSolicitacaoMaterial(UtilPresenter util, GoogleApiHelper helper, UsuarioLogado usuarioLogado, DistanceTo objDistance) {

        try {

            SolicitacaoMaterial obj = new SolicitacaoMaterial();
            obj.setAtivo(true);
            obj.setDataAtualizacao(util.getSimpleDateTimeFormat());
            obj.setDataInclusao(util.getSimpleDateTimeFormat());
            obj.setBateria(util.getBatteryManager());
            obj.setGUID(util.getGUID());
            obj.setIdCliente(objDistance.getIdCliente());
            // objDistance.getCliente() must return a client. A null here throws, and only
            // JSONException is caught.
            obj.setNomeCliente(objDistance.getCliente().getNome());
            obj.setEndereco(objDistance.getCliente().getEndereco());
            obj.setIdEmpresa(usuarioLogado.getIdEmpresa());
            obj.setIdTipoStatusSolicitacao(EnumTipoStatusLocalizacao.PROTOCOLO_PENDENTE.getType());
            obj.setIdUsuario(usuarioLogado.getIdUsuario());
            // Both identifiers are read before insert, so a JSON array with fewer than two entries
            // throws JSONException and nothing is stored.
            obj.setImeiPrimario(util.getJsonArray().get(0).toString());
            obj.setImeiSecundario(util.getJsonArray().get(1).toString());
            // Location comes from the helper's last LatLng, and the check-in row below takes its
            // coordinates from objDistance.
            obj.setLatitude(helper.getLatLong().latitude);
            obj.setLongitude(helper.getLatLong().longitude);
            obj.setNomeEquipamento(util.getNomeEquipamento());
            obj.setNumeroTelefone(util.getNumberPhone());
            obj.setRede(util.getCheckNetworkStatus().getMensagem());
            obj.setVersaoApp(util.versionNameApp());
            obj.setVersaoSOAparelho(util.versionSO());
            obj.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            obj.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
            // The request row is inserted first, so its local id exists for the response lookup
            // and link.
            obj.insert();

            // Looks for a response of this area type and client already linked to the new
            // request's id.
            QueryBuilder<SolicitacaoMaterialClienteResposta> queryResposta = daoSession.getSolicitacaoMaterialClienteRespostaDao().queryBuilder();
            queryResposta.where(SolicitacaoMaterialClienteRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryResposta.where(SolicitacaoMaterialClienteRespostaDao.Properties.IdCliente.eq(objDistance.getIdCliente()));
            queryResposta.where(SolicitacaoMaterialClienteRespostaDao.Properties.SolicitacaoMaterialId.eq(obj.getId()));
            SolicitacaoMaterialClienteResposta respostas = queryResposta.unique();

            if (respostas == null) {
                SolicitacaoMaterialClienteResposta resposta = new SolicitacaoMaterialClienteResposta();
                resposta.setAtivo(true);
                resposta.setDataAtualizacao(util.getSimpleDateTimeFormat());
                resposta.setDataInclusao(util.getSimpleDateTimeFormat());
                resposta.setIdCodigo(null);
                resposta.setCheckIn(util.getSimpleDateTimeFormat());
                // The server ids stay null. The local link is SolicitacaoMaterialId.
                resposta.setIdSolicitacaoMaterial(null);
                resposta.setIdCliente(objDistance.getIdCliente());
                resposta.setLatitudeIn(objDistance.getLatitude());
                resposta.setLongitudeIn(objDistance.getLongitude());
                resposta.setBateriaIn(util.getBatteryManager());
                resposta.setRedeIn(util.getCheckNetworkStatus().getMensagem());
                resposta.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                resposta.setObservacao("");
                resposta.setSolicitacaoMaterialId(obj.getId());
                resposta.setIdTipoStatusLocalizacaoIn(objDistance.getIdTipoStatusLocalizacaoIn());
                resposta.setIdTipoStatusLocalizacaoOut(objDistance.getIdTipoStatusLocalizacaoOut());
                resposta.insert();
            }
            // The request is returned even when a response row already existed.
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Saves one answer per key of area type, client, form type, form, questionnaire and request
     * GUID, updating the existing row or inserting a new one. The client and parent link come from
     * the first entry of obj's response list, so that list must not be empty. Any exception,
     * including a null respostaTexto or respostaAcao, is caught and reported through the returned
     * TreatmentObtarix (isReturn true plus the message). Success gives isReturn false and an empty
     * message.
     */
    public TreatmentObtarix setSolicitacaoMaterialClienteQuestionarioResposta(UtilPresenter util, SolicitacaoMaterial obj, Formulario formulario, Double input, String respostaTexto, String respostaAcao, Questionario questionario, QuestionarioCriterio criterio) {
        TreatmentObtarix treatment = new TreatmentObtarix();

        try {

            // Answers are matched per material request through its GUID, so each request keeps its
            // own answer per questionnaire.
            QueryBuilder<SolicitacaoMaterialClienteQuestionarioResposta> queryFormulario = daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao().queryBuilder();
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            // The client comes from the first response row of the request, for example the one
            // setSolicitacaoMaterial created.
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdCliente.eq(obj.getSolicitacaoMaterialClienteRespostaList().get(0).getIdCliente()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryFormulario.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.GUIDSolicitacaoMaterial.eq(obj.getGUID()));
            SolicitacaoMaterialClienteQuestionarioResposta queryFormularioList = queryFormulario.unique();

            // Coloca Resposta na table
            if (queryFormularioList == null) {
                SolicitacaoMaterialClienteQuestionarioResposta resposta = new SolicitacaoMaterialClienteQuestionarioResposta();
                resposta.setAtivo(true);
                resposta.setDataAtualizacao(util.getSimpleDateTimeFormat());
                resposta.setDataInclusao(util.getSimpleDateTimeFormat());
                resposta.setDataPreenchimento(util.getSimpleDateTimeFormat());
                resposta.setIdSolicitacaoMaterialClienteResposta(null);
                resposta.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                resposta.setIdTipoFormulario(formulario.getIdTipoFormulario());
                resposta.setIdFormulario(formulario.getIdCodigo());
                resposta.setObservacao("");
                resposta.setGUID(util.getGUID());
                // Linked to that first response row by its local id.
                resposta.setSolicitacaoMaterialClienteRespostaId(obj.getSolicitacaoMaterialClienteRespostaList().get(0).getId());
                resposta.setIdTipoIndicador(questionario.getIdTipoIndicador());
                resposta.setIdQuestionario(questionario.getIdCodigo());
                resposta.setGUIDSolicitacaoMaterial(obj.getGUID());
                if (criterio != null) {
                    resposta.setIdCriterio(criterio.getIdCriterio());
                    resposta.setCriterio(criterio.getCriterio());
                    resposta.setIdQuestionarioCriterio(criterio.getIdCodigo());
                    resposta.setIdTipoCriterio(criterio.getIdTipoCriterio());
                    resposta.setCriterioDescricao(criterio.getDescricao());
                    resposta.setCorreta(criterio.getCorreta());
                } else {
                    resposta.setIdCriterio(null);
                    resposta.setCriterio(null);
                    resposta.setIdQuestionarioCriterio(null);
                    resposta.setIdTipoCriterio(null);
                    resposta.setCriterioDescricao(null);
                    resposta.setCorreta(null);
                }

                resposta.setIdCliente(obj.getSolicitacaoMaterialClienteRespostaList().get(0).getIdCliente());
                resposta.setResposta(respostaTexto.isEmpty() ? null : respostaTexto);
                resposta.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // Empty text falls back to the numeric input. Input 2.0 with empty text stores
                // "2.0", and a null input stores null.
                if (respostaTexto.isEmpty()) {
                    resposta.setResposta(input != null ? String.valueOf(input) : null);
                }
                resposta.insert();
            } else {

                if (criterio != null) {
                    queryFormularioList.setIdCriterio(criterio.getIdCriterio());
                    queryFormularioList.setCriterio(criterio.getCriterio());
                    queryFormularioList.setIdQuestionarioCriterio(criterio.getIdCodigo());
                    queryFormularioList.setIdTipoCriterio(criterio.getIdTipoCriterio());
                    queryFormularioList.setCriterioDescricao(criterio.getDescricao());
                    queryFormularioList.setCorreta(criterio.getCorreta());
                } else {
                    queryFormularioList.setIdCriterio(null);
                    queryFormularioList.setCriterio(null);
                    queryFormularioList.setIdQuestionarioCriterio(null);
                    queryFormularioList.setIdTipoCriterio(null);
                    queryFormularioList.setCriterioDescricao(null);
                    queryFormularioList.setCorreta(null);
                }

                queryFormularioList.setResposta(respostaTexto.isEmpty() ? null : respostaTexto);
                queryFormularioList.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // On update the answer is written once more by the same rule, so the stored value
                // matches the insert path.
                if (respostaTexto.isEmpty()) {
                    queryFormularioList.setResposta(input != null ? String.valueOf(input) : null);
                } else {
                    queryFormularioList.setResposta(respostaTexto);
                }
                queryFormularioList.update();
            }

            treatment.setIsReturn(false);
            treatment.setMensagem("");
        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));
        }
        return treatment;
    }

    /**
     * Evaluation history of one type for one user.
     */
    public List<HistoricoAvaliacao> getHistoricoAvaliacao(Integer idTipo, Integer idSubordinado) {
        QueryBuilder<HistoricoAvaliacao> queryHistorico = daoSession.getHistoricoAvaliacaoDao().queryBuilder();
        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(idTipo));
        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdUsuario.eq(idSubordinado));
        return queryHistorico.list();
    }

    /**
     * Evaluation history of one type for one client. The pair's key supplies the history type and
     * its value the client.
     */
    public List<HistoricoAvaliacao> getHistoricoAvaliacao(KeyValuePair<EnumTipoHistorico, Cliente> cliente) {
        QueryBuilder<HistoricoAvaliacao> queryHistorico = daoSession.getHistoricoAvaliacaoDao().queryBuilder();

        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(cliente.getKey().getType()));
        queryHistorico.where(HistoricoAvaliacaoDao.Properties.IdCliente.eq(cliente.getValue().getIdCodigo()));

        return queryHistorico.list();
    }

    /**
     * Last-coaching history matched on GUIDAvaliacao and user. The first argument is compared with
     * the GUID column.
     */
    public List<HistoricoUltimoCoaching> getHistoricoUltimoCoaching(Integer idTipo, Integer idSubordinado) {
        QueryBuilder<HistoricoUltimoCoaching> queryHistorico = daoSession.getHistoricoUltimoCoachingDao().queryBuilder();
        queryHistorico.where(HistoricoUltimoCoachingDao.Properties.GUIDAvaliacao.eq(idTipo));
        queryHistorico.where(HistoricoUltimoCoachingDao.Properties.IdUsuario.eq(idSubordinado));
        return queryHistorico.list();
    }

    /**
     * Area rows whose type is among the given values.
     */
    public List<AreaFuncionalidade> getAreaFuncionalidadeList(Integer... idAreaFuncionalidadeList) {
        QueryBuilder<AreaFuncionalidade> queryAreaFuncionalidade = daoSession.getAreaFuncionalidadeDao().queryBuilder();
        queryAreaFuncionalidade.where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.in(idAreaFuncionalidadeList));
        return queryAreaFuncionalidade.list();
    }

    public Object getEstoqueEpi() {
        QueryBuilder<EstoqueEpi> queryEstoque = daoSession.getEstoqueEpiDao().queryBuilder();
        return queryEstoque.list();
    }

    /**
     * Stock items in one EPI stock status.
     */
    public Object getEstoqueEpiStatus(Integer status) {
        QueryBuilder<EstoqueEpi> queryEstoque = daoSession.getEstoqueEpiDao().queryBuilder();
        queryEstoque.where(EstoqueEpiDao.Properties.IdTipoStatusEstoqueEPI.eq(status));
        return queryEstoque.list();
    }

    /**
     * Stock item by local primary key. Null when missing.
     */
    public EstoqueEpi getEstoqueEpi(Long idEstoqueEpi) {
        QueryBuilder<EstoqueEpi> queryEstoque = daoSession.getEstoqueEpiDao().queryBuilder();
        queryEstoque.where(EstoqueEpiDao.Properties.Id.eq(idEstoqueEpi));
        return queryEstoque.unique();
    }

    /**
     * Questionnaires of the stock item's form within this area type. A null form id gives an empty
     * list, and a DaoException gives null.
     */
    public Object getQuestionarioEstoqueEpi(EstoqueEpi output) {
        try {
            if (output.getIdFormulario() != null) {
                QueryBuilder<Formulario> queryFormularioo = daoSession.getFormularioDao().queryBuilder();
                queryFormularioo.where(FormularioDao.Properties.IdCodigo.eq(output.getIdFormulario()));
                queryFormularioo.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                List<Formulario> queryFormularioList = queryFormularioo.list();
                // ignora formulários repetidos
                List<Formulario> objFormularioList = new ArrayList<>();
                for (Formulario itemList : queryFormularioList) {
                    if (!objFormularioList.contains(itemList)) {
                        objFormularioList.add(itemList);
                    }
                }

                List<Questionario> objQuestionarioList = new ArrayList<>();
                for (Formulario item : objFormularioList) {
                    // getQuestionario is the form's to-many relation. Questionnaires of each
                    // distinct form are appended in form order.
                    objQuestionarioList.addAll(item.getQuestionario());
                }
                return objQuestionarioList;

            } else {
                return new ArrayList<>();
            }
        } catch (DaoException sq) {
            return null;
        }
    }

    /**
     * Forms with the given id paired with all their questionnaires. The result is null when
     * greenDAO raises DaoException.
     */
    public KeyValuePair<List<Formulario>, List<Questionario>> getCronogramaTarefaQuestionario(Integer idFormulario) {
        try {

            QueryBuilder<Formulario> queryFormularioo = daoSession.getFormularioDao().queryBuilder();
            queryFormularioo.where(FormularioDao.Properties.IdCodigo.eq(idFormulario));
            List<Formulario> queryFormularioList = queryFormularioo.list();
            // ignora formulários repetidos
            List<Formulario> objFormularioList = new ArrayList<>();
            for (Formulario itemList : queryFormularioList) {
                if (!objFormularioList.contains(itemList)) {
                    objFormularioList.add(itemList);
                }
            }

            List<Questionario> objQuestionarioList = new ArrayList<>();
            for (Formulario item : objFormularioList) {
                objQuestionarioList.addAll(item.getQuestionario());
            }
            return new KeyValuePair<>(objFormularioList ,objQuestionarioList);
        } catch (DaoException sq) {
            return null;
        }
    }

    /**
     * Schedule by primary key, with the id passed as text.
     */
    public FacilitiesCronograma getFacilitiesCronograma(String id) {
        try {
            QueryBuilder<FacilitiesCronograma> queryFacilities = daoSession.getFacilitiesCronogramaDao().queryBuilder();
            queryFacilities.where(FacilitiesCronogramaDao.Properties.Id.eq(id));
            return queryFacilities.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Task by server code, given as text. Null when none exists or when several exist.
     */
    public FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas(String key) {
        try {
            QueryBuilder<FacilitiesCronogramaTarefas> queryBuilder = daoSession.getFacilitiesCronogramaTarefasDao().queryBuilder();
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdCodigo.eq(key));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Task matched by schedule, code and scanned QR code. A task scanned with a different code
     * yields null.
     */
    public FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas(FacilitiesCronogramaTarefas facilitiesCronograma, String qrCode) {
        try {
            QueryBuilder<FacilitiesCronogramaTarefas> queryBuilder = daoSession.getFacilitiesCronogramaTarefasDao().queryBuilder();
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdFacilitiesCronograma.eq(facilitiesCronograma.getIdFacilitiesCronograma()));
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdCodigo.eq(facilitiesCronograma.getIdCodigo()));
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.QRCode.eq(qrCode));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Answer of a task within its schedule. When the task has an agenda entry, that entry must
     * match too.
     */
    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa(FacilitiesCronogramaTarefas facilitiesCronograma) {
        try {
            QueryBuilder<RespostaFacilitiesCronogramaTarefa> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronograma.eq(facilitiesCronograma.getIdFacilitiesCronograma()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefas.eq(facilitiesCronograma.getIdCodigo()));
            // Without an agenda id no agenda filter is added, so answers from several agenda
            // entries make unique() throw and the method return null.
            if (facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda()));
            }
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Same as the lookup above, restricted to answers still in INICIADO status.
     */
    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefaStatus(FacilitiesCronogramaTarefas facilitiesCronograma) {
        try {
            QueryBuilder<RespostaFacilitiesCronogramaTarefa> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronograma.eq(facilitiesCronograma.getIdFacilitiesCronograma()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefas.eq(facilitiesCronograma.getIdCodigo()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status.eq(EnumStatusAvaliacao.INICIADO.getValue()));
            if (facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda()));
            }
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }


    /**
     * Check-in/out row of this area type for the logged user at a client. The user id fills both
     * the user and the subordinate conditions.
     */
    public InOut getInOut(UsuarioLogado usuario, Cliente cliente) {
        try {
            QueryBuilder<InOut> queryBuilder = daoSession.getInOutDao().queryBuilder();
            queryBuilder.where(InOutDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(InOutDao.Properties.IdUsuario.eq(usuario.getIdUsuario()));
            queryBuilder.where(InOutDao.Properties.IdSubordinado.eq(usuario.getIdUsuario()));
            queryBuilder.where(InOutDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Questionnaire named by the last transfer row read. Its code is matched against the
     * questionnaire's local Id. Null when there are no transfer rows.
     */
    public Questionario getObjetoTransferencia() {
        try {
            QueryBuilder<ObjetoTransferencia> queryBuilder = daoSession.getObjetoTransferenciaDao().queryBuilder();
            List<ObjetoTransferencia> objetoTransferencias = queryBuilder.list();
            if (!objetoTransferencias.isEmpty()) {
                // The list has no ORDER BY, so "last" follows the database's return order.
                ObjetoTransferencia objetoTransferencia = objetoTransferencias.get(objetoTransferencias.size() - 1);
                QueryBuilder<Questionario> queryBuilderQ = daoSession.getQuestionarioDao().queryBuilder();
                queryBuilderQ.where(QuestionarioDao.Properties.Id.eq(objetoTransferencia.getCodigo()));
                return queryBuilderQ.unique();
            } else {
                return null;
            }
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Items a form can add for a client, chosen by the form's item-search type. For products,
     * these are products that already have answers under a controller. For category, subcategory,
     * family and brand, these are joined rows deduplicated by that level's id. Any exception gives
     * an empty list.
     */
    public List<Object> getAdicaoPorItem(Cliente cliente, Formulario formulario, Avaliacao avaliacao) {
        List<Object> objects = new ArrayList<>();
        try {
            QueryBuilder queryBuilder;
            // getIdTipoItemPesquisa must not be null, or the first equals throws and the catch
            // returns an empty list.
            if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())) {
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.GRUPO_PRODUTO.getType()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                // Looks for a product-group rule in any area. Two active rules throw here and end
                // in an empty list.
                Regra regra = queryBuilderR.unique();
                queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                if (regra != null) {
                    QueryBuilder<GrupoProdutoCompleto> queryBuilderG = daoSession.getGrupoProdutoCompletoDao().queryBuilder();
                    queryBuilderG.where(GrupoProdutoCompletoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    List<GrupoProdutoCompleto> grupoProdutoCompletos = queryBuilderG.list();
                    List<ObjetoProduto> objetoProdutosQuery = queryBuilder.list();
                    List<ObjetoProduto> objetoProdutos = new ArrayList<>();
                    // Keeps products belonging to the client's product groups. A product present
                    // in two of the client's groups is added twice.
                    for (GrupoProdutoCompleto grupoProdutoCompleto : grupoProdutoCompletos) {
                        for (ObjetoProduto objetoProduto : objetoProdutosQuery) {
                            if (grupoProdutoCompleto.getIdProduto().equals(objetoProduto.getIdProduto())) {
                                objetoProdutos.add(objetoProduto);
                            }
                        }
                    }
                    objects.addAll(objetoProdutos);
                } else {
                    objects.addAll(queryBuilder.list());
                }
                // Second pass: a product stays only if some controller for it has at least one
                // saved answer.
                List<Object> objectList = new ArrayList<>();
                for (Object o : objects) {
                    ObjetoProduto objetoProduto = (ObjetoProduto) o;
                    QueryBuilder<Controlador> queryBuilderControlador = daoSession.getControladorDao().queryBuilder();
                    queryBuilderControlador.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                    queryBuilderControlador.where(ControladorDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryBuilderControlador.where(ControladorDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilderControlador.where(ControladorDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                    queryBuilderControlador.where(ControladorDao.Properties.Codigo.eq(objetoProduto.getIdProduto()));
                    List<Controlador> controladors = queryBuilderControlador.list();
                    // A product is added once for each controller with answers, so two answered
                    // controllers give two entries.
                    if (!controladors.isEmpty()) {
                        for (Controlador controlador : controladors) {
                            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderObj = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(controlador.getCodigo()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderObj.list();
                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                objectList.add(o);
                            }
                        }
                    }
                }
                // The answered list replaces the candidate list.
                objects = objectList;
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                // Category search: joined rows are kept once per category id, in query order.
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdCategoria, FormularioItem.class, FormularioItemDao.Properties.IdCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdCategoria())) {
                        aux.add(categoriaSubCategoria.getIdCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                // Subcategory search keeps one row per subcategory id.
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdSubCategoria, FormularioItem.class, FormularioItemDao.Properties.IdSubCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdSubCategoria())) {
                        aux.add(categoriaSubCategoria.getIdSubCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                // Family search keeps one row per family id.
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdFamilia, FormularioItem.class, FormularioItemDao.Properties.IdFamilia).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdFamilia())) {
                        aux.add(categoriaSubCategoria.getIdFamilia());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
                // Brand search keeps one SubCategoriaMarca per brand id.
                queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();
                queryBuilder.join(SubCategoriaMarcaDao.Properties.IdMarca, FormularioItem.class, FormularioItemDao.Properties.IdMarca).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<SubCategoriaMarca> subCategoriaMarcas = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (SubCategoriaMarca subCategoriaMarca : subCategoriaMarcas) {
                    if (!aux.contains(subCategoriaMarca.getIdMarca())) {
                        aux.add(subCategoriaMarca.getIdMarca());
                        objects.add(subCategoriaMarca);
                    }
                }
            }
            return objects;
        } catch (DaoException e) {
            return new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Finds or creates the evaluation for this area type and the client in distanceTo, plus its
     * client check-in row. It returns a TreatmentObtarix: on success the stored Avaliacao with
     * isReturn false and an empty message; on any exception a null object, isReturn true and the
     * error text. Nothing is rethrown.
     */
    public TreatmentObtarix saveAvaliacaoCliente(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, DistanceTo distanceTo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // A fresh session from the application, which shadows the static field inside this
            // method.
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            // Key is area type and client only, so the logged user's evaluation of a client is
            // shared regardless of subordinate.
            Avaliacao avaliacao = queryBuilder.unique();

            if(avaliacao == null){
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(this.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                // The evaluated person is the logged user, and no subordinate is recorded, unlike
                // insertAvaliacao.
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(distanceTo.getIdCliente());
                avaliacao.insert();
            }

            // The check-in row also uses only client and area type.
            QueryBuilder<AvaliacaoCliente> queryBuilderAC = daoSession.getAvaliacaoClienteDao().queryBuilder();
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
            AvaliacaoCliente avaliacaoCliente = queryBuilderAC.unique();

            if(avaliacaoCliente == null){
                avaliacaoCliente = new AvaliacaoCliente();

                avaliacaoCliente.setAtivo(true);
                avaliacaoCliente.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdCodigo(0);
                avaliacaoCliente.setIsCheckIn(true);
                avaliacaoCliente.setCheckIn(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdAvaliacao(0);
                avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
                avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
                avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
                avaliacaoCliente.setInBateria(presenterUtil.getBatteryManager());
                avaliacaoCliente.setInRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoCliente.setNota(0.0);
                avaliacaoCliente.setIdTipoAreaFuncionalidade(this.getIdTipoAreaFuncionalidade());
                avaliacaoCliente.setObservacao("");
                avaliacaoCliente.setIdSubordinado(null);
                // insert above has set the local id that links the check-in row.
                avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
                avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                avaliacaoCliente.insert();
            }

            // update runs on both new and existing evaluations, then refresh reloads the stored
            // row.
            avaliacao.update();
            avaliacao.refresh();

            treatmentObtarix.setObject(avaliacao);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }
	/**
	 * Items of a form for display. Products are grouped by family or subcategory when an active
	 * grouping rule exists, and by product type when none exists. Other search types return joined
	 * rows, one per category, subcategory, family or brand. Any exception yields an empty list.
	 */
	public Object getKeyValuePairObject(Formulario formulario){
        List<Object> objects = new ArrayList<>();
        try{

            if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())){
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                // The OR group is combined by AND with the other filters. If the form has both
                // grouping rules active, unique() throws and the result is an empty list.
                queryBuilderR.whereOr(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA.getType())
                        ,RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.AGRUPAR_POR_FAMILIA.getType())
                );
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

                Regra regra = queryBuilderR.unique();

                if(regra != null) {
                    // EnumTipoRegra.type maps the stored id to a constant, and null means the id
                    // has no constant.
                    EnumTipoRegra enumTipoRegra =  EnumTipoRegra.type(regra.getIdTipoRegra());
                    if(enumTipoRegra != null) {
                        // Family grouping: products of the form's items, each group keyed by the
                        // pair (family id, family name).
                        if (enumTipoRegra == EnumTipoRegra.AGRUPAR_POR_FAMILIA) {
                            QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                            queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class,FormularioItemDao.Properties.IdProduto)
                                    .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                            // The join is ordered by FormularioItem's Ordem column, which fixes
                            // the order inside each group.
                            queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                            List<ObjetoProduto> objetoProdutos = queryBuilder.list();

                            // Grouping relies on KeyValuePair's equals and hashCode. Groups come
                            // out in HashMap order, not in Ordem order.
                            Map<KeyValuePair, List<ObjetoProduto>> groupedStatus = new HashMap<>();
                            for (ObjetoProduto objetoProduto : objetoProdutos) {
                                KeyValuePair keyValuePair = new KeyValuePair<>(objetoProduto.getIdFamilia(), objetoProduto.getFamilia());
                                if (groupedStatus.get(keyValuePair) == null) {
                                    groupedStatus.put(keyValuePair, new ArrayList<>());
                                }
                                groupedStatus.get(keyValuePair).add(objetoProduto);
                            }
                            List<KeyValuePair<KeyValuePair, List<ObjetoProduto>>> keyValuePairs = new ArrayList<>();
                            // Each group becomes a pair of (key pair, products).
                            for(Map.Entry<KeyValuePair, List<ObjetoProduto>> listEntry : groupedStatus.entrySet()) {
                                keyValuePairs.add(new KeyValuePair(listEntry.getKey(), listEntry.getValue()));
                            }
                            objects.addAll(keyValuePairs);
                        } else if (enumTipoRegra == EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA) {
                            QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                            queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class,FormularioItemDao.Properties.IdProduto)
                                    .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                            queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                            List<ObjetoProduto> objetoProdutos = queryBuilder.list();

                            Map<KeyValuePair, List<ObjetoProduto>> groupedStatus = new HashMap<>();
                            for (ObjetoProduto objetoProduto : objetoProdutos) {
                                // Subcategory grouping keys on (subcategory id, subcategory name).
                                KeyValuePair keyValuePair = new KeyValuePair<>(objetoProduto.getIdSubCategoria(), objetoProduto.getSubCategoria());
                                if (groupedStatus.get(keyValuePair) == null) {
                                    groupedStatus.put(keyValuePair, new ArrayList<>());
                                }
                                groupedStatus.get(keyValuePair).add(objetoProduto);
                            }
                            List<KeyValuePair<KeyValuePair, List<ObjetoProduto>>> keyValuePairs = new ArrayList<>();
                            for(Map.Entry<KeyValuePair, List<ObjetoProduto>> listEntry : groupedStatus.entrySet()) {
                                keyValuePairs.add(new KeyValuePair(listEntry.getKey(), listEntry.getValue()));
                            }
                            objects.addAll(keyValuePairs);
                        }
                    } else {
                        // A rule whose type has no constant gives the products joined by
                        // subcategory, ungrouped.
                        QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                        queryBuilder.join(ObjetoProdutoDao.Properties.IdSubCategoria, FormularioItem.class,FormularioItemDao.Properties.IdSubCategoria)
                            .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                        queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                        objects.addAll(queryBuilder.list());
                    }
                }else {
                // With no grouping rule, products are grouped by (product type id, product type
                // name).
                QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                    queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class,FormularioItemDao.Properties.IdProduto)
                            .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                    List<ObjetoProduto> objetoProdutos = queryBuilder.list();

                    Map<KeyValuePair, List<ObjetoProduto>> groupedStatus = new HashMap<>();
                    for (ObjetoProduto objetoProduto : objetoProdutos) {
                        KeyValuePair keyValuePair = new KeyValuePair<>(objetoProduto.getIdTipoProduto(), objetoProduto.getTipoProduto());
                        if (groupedStatus.get(keyValuePair) == null) {
                            groupedStatus.put(keyValuePair, new ArrayList<>());
                        }
                        groupedStatus.get(keyValuePair).add(objetoProduto);
                    }
                    List<KeyValuePair<KeyValuePair, List<ObjetoProduto>>> keyValuePairs = new ArrayList<>();
                    for(Map.Entry<KeyValuePair, List<ObjetoProduto>> listEntry : groupedStatus.entrySet()) {
                        keyValuePairs.add(new KeyValuePair(listEntry.getKey(), listEntry.getValue()));
                    }
                    objects.addAll(keyValuePairs);
                }
            } else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                // Category search: joined rows are kept once per category id.
                QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdCategoria, FormularioItem.class,FormularioItemDao.Properties.IdCategoria)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias){
                    if(!aux.contains(categoriaSubCategoria.getIdCategoria())) {
                        aux.add(categoriaSubCategoria.getIdCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdSubCategoria, FormularioItem.class,FormularioItemDao.Properties.IdSubCategoria)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias){
                    if(!aux.contains(categoriaSubCategoria.getIdSubCategoria())) {
                        aux.add(categoriaSubCategoria.getIdSubCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdFamilia, FormularioItem.class,FormularioItemDao.Properties.IdFamilia)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias){
                    if(!aux.contains(categoriaSubCategoria.getIdFamilia())) {
                        aux.add(categoriaSubCategoria.getIdFamilia());
                        objects.add(categoriaSubCategoria);
                    }
                }
            }  else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
                QueryBuilder<SubCategoriaMarca> queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();
                queryBuilder.join(SubCategoriaMarcaDao.Properties.IdMarca, FormularioItem.class,FormularioItemDao.Properties.IdMarca)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<SubCategoriaMarca> subCategoriaMarcas = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(SubCategoriaMarca subCategoriaMarca : subCategoriaMarcas){
                    if(!aux.contains(subCategoriaMarca.getIdMarca())) {
                        aux.add(subCategoriaMarca.getIdMarca());
                        objects.add(subCategoriaMarca);
                    }
                }
            }
            // An unmatched search type returns the empty list.
            return objects;
        } catch (Exception e){
            return new ArrayList<>();
        }
    }

	public Object getFilialUsuarioLogado(UsuarioLogado usuarioLogado){
        QueryBuilder<UsuarioFilial> queryBuilder = daoSession.getUsuarioFilialDao().queryBuilder();
        queryBuilder.where(UsuarioFilialDao.Properties.IdUsuario.eq(usuarioLogado.getIdUsuario()));
        List<UsuarioFilial> usuarioFilialList = queryBuilder.list();
        List<Integer> codAux = new ArrayList<>();
        for(UsuarioFilial usuarioFilial : usuarioFilialList){
            // Collects the distinct branch ids of the user.
            if(!codAux.contains(usuarioFilial.getIdFilial())) {
                codAux.add(usuarioFilial.getIdFilial());
            }
        }
        QueryBuilder<Filial> queryBuilderF = daoSession.getFilialDao().queryBuilder();
        queryBuilderF.where(FilialDao.Properties.IdCodigo.in(codAux));
        List<Filial> allFilials = new ArrayList<>();
        // The sentinel is added first, so it is always at index 0, even when the user has no
        // branches.
        allFilials.add(new Filial(0, "Todos"));
        allFilials.addAll(queryBuilderF.list());
        return allFilials;
    }
	public Object getFilialSubordinadoList(){
        QueryBuilder<FilialSubordinado> queryBuilder = daoSession.getFilialSubordinadoDao().queryBuilder();
        List<FilialSubordinado> allFilials = new ArrayList<>();
        allFilials.add(new FilialSubordinado("Todos", 0));
        allFilials.addAll(queryBuilder.list());
        return allFilials;
    }

    /**
     * Keeps the entries of one branch, or returns the given list itself when idFilial is 0.
     */
    public Object getFiltroFilialSubordinado(List<ApontamentoSubordinado> apontamentoSubordinadoList, Integer idFilial) {

        if (idFilial != 0) {
            List<ApontamentoSubordinado> apontamentoSubordinadosAux = new ArrayList<>();

            for (ApontamentoSubordinado apontamentoSubordinado : apontamentoSubordinadoList) {
                // getIdFilial must not be null for any entry when a branch is selected.
                if (apontamentoSubordinado.getIdFilial().equals(idFilial)) {
                    apontamentoSubordinadosAux.add(apontamentoSubordinado);
                }
            }

            return apontamentoSubordinadosAux;
        } else {
            // The same list instance is returned, so changes made by the caller affect the
            // original list.
            return apontamentoSubordinadoList;
        }

    }

    /**
     * Busca os status obrigatórios da área funcional, cliente, formulário e controlador
     *
     * @param areaFuncionalidade
     * @param cliente
     * @param formulario
     * @param controlador
     * @param idCodigo
     * @return lista de status obrigatórios
     */
    public List<Status> getStatusClienteControlador(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Controlador controlador, Integer idCodigo) {

        List<Status> statuss = new ArrayList<>();

        QueryBuilder<Status> queryStatus = daoSession.getStatusDao().queryBuilder();
        // Filters by the area passed in, not by this instance's type.
        queryStatus.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryStatus.where(StatusDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryStatus.where(StatusDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryStatus.where(StatusDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryStatus.where(StatusDao.Properties.IdCodigo.eq(idCodigo));
        queryStatus.where(StatusDao.Properties.Controlador.eq(controlador.getGUID()));

        List<Status> statusList = queryStatus.list();

        if (!statusList.isEmpty()) {
            for (Status status : statusList) {
                // Only statuses marked mandatory are returned. Other statuses are dropped.
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }

        return statuss;

    }

    /**
     * Copies every answer, and each answer's items, saved under the controller for idCodigo into a
     * new controller for each product in the map. Map values that are not products are skipped. On
     * success the original controller is returned.
     */
    public Object getReplicarRespostaExecucaoMultipla(Controlador controlador, HashMap<String, Object> objectHashMap, UtilPresenter utilPresenter, Integer idCodigo) {


        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // Raw iterator over the map entries. Only the values are used.
            Iterator iterator = objectHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pair = (Map.Entry) iterator.next();
                Object object = pair.getValue();

                if (object instanceof ObjetoProduto) {
                    ObjetoProduto objetoProduto = (ObjetoProduto) object;


                    // The controller's answers for the given code. They are read again for each
                    // product.
                    List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = controlador.getListAvaliacaoClienteQuestionario(idCodigo);
                    Controlador controladorNew = null;

                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {

                        // The new controller is created on the first answer, so a product with no
                        // source answers gets no controller.
                        if (controladorNew == null) {
                            controladorNew = new Controlador();
                            controladorNew.setIdFormulario(avaliacaoClienteQuestionario.getIdFormulario());
                            controladorNew.setIdCliente(avaliacaoClienteQuestionario.getIdCliente());
                            controladorNew.setIdTipoFormulario(avaliacaoClienteQuestionario.getIdTipoFormulario());
                            controladorNew.setIdAvaliacaoClienteQuestionario(avaliacaoClienteQuestionario.getId());
                            controladorNew.setIdTipoAreaFuncionalidade(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade());
                            controladorNew.setGUID(utilPresenter.getGUID());
                            // The new controller's code is the product id as text, and it is
                            // stored already finished.
                            controladorNew.setCodigo(objetoProduto.getIdProduto().toString());
                            controladorNew.setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                            controladorNew.setAtivo(true);
                            // Inserted before the answers, which point at it through its GUID.
                            controladorNew.insert();
                        }

                        AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioNew = new AvaliacaoClienteQuestionario();
                        avaliacaoClienteQuestionarioNew.setAtivo(true);
                        avaliacaoClienteQuestionarioNew.setDataAtualizacao(avaliacaoClienteQuestionario.getDataAtualizacao());
                        avaliacaoClienteQuestionarioNew.setDataInclusao(avaliacaoClienteQuestionario.getDataInclusao());
                        avaliacaoClienteQuestionarioNew.setDataPreenchimento(avaliacaoClienteQuestionario.getDataPreenchimento());
                        avaliacaoClienteQuestionarioNew.setIdAvaliacaoCliente(avaliacaoClienteQuestionario.getIdAvaliacaoCliente());
                        avaliacaoClienteQuestionarioNew.setIdTipoAreaFuncionalidade(avaliacaoClienteQuestionario.getIdTipoAreaFuncionalidade());
                        avaliacaoClienteQuestionarioNew.setIdTipoFormulario(avaliacaoClienteQuestionario.getIdTipoFormulario());
                        avaliacaoClienteQuestionarioNew.setIdFormulario(avaliacaoClienteQuestionario.getIdFormulario());
                        avaliacaoClienteQuestionarioNew.setObservacao(avaliacaoClienteQuestionario.getObservacao());
                        avaliacaoClienteQuestionarioNew.setGUID(utilPresenter.getGUID());
                        avaliacaoClienteQuestionarioNew.setAvaliacaoClienteId(avaliacaoClienteQuestionario.getAvaliacaoClienteId());
                        avaliacaoClienteQuestionarioNew.setIdTipoIndicador(avaliacaoClienteQuestionario.getIdTipoIndicador());
                        avaliacaoClienteQuestionarioNew.setIdQuestionario(avaliacaoClienteQuestionario.getIdQuestionario());
                        avaliacaoClienteQuestionarioNew.setIdCriterio(avaliacaoClienteQuestionario.getIdCriterio());
                        avaliacaoClienteQuestionarioNew.setIdCliente(avaliacaoClienteQuestionario.getIdCliente());
                        avaliacaoClienteQuestionarioNew.setIdSubordinado(avaliacaoClienteQuestionario.getIdSubordinado());
                        // The copy's code is the product id, so each product gets its own answer
                        // set.
                        avaliacaoClienteQuestionarioNew.setIdCodigo(objetoProduto.getIdProduto());
                        avaliacaoClienteQuestionarioNew.setIsPreenchido(avaliacaoClienteQuestionario.getIsPreenchido());
                        avaliacaoClienteQuestionarioNew.setQuestionario(avaliacaoClienteQuestionario.getQuestionario());
                        avaliacaoClienteQuestionarioNew.setProduto(objetoProduto.getProduto());
                        avaliacaoClienteQuestionarioNew.setIdPasso(avaliacaoClienteQuestionario.getIdPasso());
                        avaliacaoClienteQuestionarioNew.setPasso(avaliacaoClienteQuestionario.getPasso());
                        avaliacaoClienteQuestionarioNew.setControlador(controladorNew.getGUID());
                        avaliacaoClienteQuestionarioNew.setResposta(avaliacaoClienteQuestionario.getResposta());
                        avaliacaoClienteQuestionarioNew.setRespostaAcao(avaliacaoClienteQuestionario.getRespostaAcao());
                        avaliacaoClienteQuestionarioNew.setIdCriterio(avaliacaoClienteQuestionario.getIdCriterio());
                        avaliacaoClienteQuestionarioNew.setCriterio(avaliacaoClienteQuestionario.getCriterio());
                        avaliacaoClienteQuestionarioNew.setNota(avaliacaoClienteQuestionario.getNota());
                        avaliacaoClienteQuestionarioNew.setCorreta(avaliacaoClienteQuestionario.getCorreta());
                        avaliacaoClienteQuestionarioNew.insert();


                        // Reloads the source answer's item list before copying, so items saved
                        // earlier are included.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItemNew = new AvaliacaoClienteQuestionarioItem();
                            avaliacaoClienteQuestionarioItemNew.setAtivo(true);
                            avaliacaoClienteQuestionarioItemNew.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                            avaliacaoClienteQuestionarioItemNew.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                            avaliacaoClienteQuestionarioItemNew.setGUID(avaliacaoClienteQuestionarioNew.getGUID());
                            avaliacaoClienteQuestionarioItemNew.setIdAvaliacaoClienteQuestionario(avaliacaoClienteQuestionarioItem.getIdAvaliacaoClienteQuestionario());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoAvaliacaoClienteQuestionario(avaliacaoClienteQuestionarioItem.getIdTipoAvaliacaoClienteQuestionario());
                            avaliacaoClienteQuestionarioItemNew.setIdFormulario(avaliacaoClienteQuestionarioItem.getIdFormulario());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoFormulario(avaliacaoClienteQuestionarioItem.getIdTipoFormulario());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoAreaFuncionalidade(avaliacaoClienteQuestionarioItem.getIdTipoAreaFuncionalidade());
                            avaliacaoClienteQuestionarioItemNew.setIdCliente(avaliacaoClienteQuestionarioItem.getIdCliente());
                            avaliacaoClienteQuestionarioItemNew.setIdFormularioPai(avaliacaoClienteQuestionarioItem.getIdFormularioPai());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoFormularioPai(avaliacaoClienteQuestionarioItem.getIdTipoFormularioPai());
                            avaliacaoClienteQuestionarioItemNew.setIdQuestionario(avaliacaoClienteQuestionarioItem.getIdQuestionario());
                            // Each copied item points at the copied answer's local id, assigned by
                            // its insert above.
                            avaliacaoClienteQuestionarioItemNew.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionarioNew.getId());
                            avaliacaoClienteQuestionarioItemNew.setIdCriterio(avaliacaoClienteQuestionarioItem.getIdCriterio());
                            avaliacaoClienteQuestionarioItemNew.setResposta(avaliacaoClienteQuestionarioItem.getResposta());
                            avaliacaoClienteQuestionarioItemNew.setIsProdutoPresente(avaliacaoClienteQuestionarioItem.getIsProdutoPresente());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoNegociacaoDivulgacaoProduto(avaliacaoClienteQuestionarioItem.getIdTipoNegociacaoDivulgacaoProduto());
                            avaliacaoClienteQuestionarioItemNew.setIdPosicaoDivulgacaoProduto(avaliacaoClienteQuestionarioItem.getIdPosicaoDivulgacaoProduto());
                            // Item code, product and descriptive fields come from the target
                            // product, not from the source item.
                            avaliacaoClienteQuestionarioItemNew.setIdCodigo(objetoProduto.getIdProduto());
                            avaliacaoClienteQuestionarioItemNew.setIdProduto(objetoProduto.getIdProduto());
                            avaliacaoClienteQuestionarioItemNew.setValorMaximo(objetoProduto.getValorMaximo());
                            avaliacaoClienteQuestionarioItemNew.setValorMinimo(objetoProduto.getValorMinimo());
                            avaliacaoClienteQuestionarioItemNew.setNomeItem(objetoProduto.getProduto());
                            avaliacaoClienteQuestionarioItemNew.setDescricaoItem(objetoProduto.getDescricao());
                            avaliacaoClienteQuestionarioItemNew.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                            avaliacaoClienteQuestionarioItemNew.setImagemItem(objetoProduto.getImagem());
                            avaliacaoClienteQuestionarioItemNew.insert();
                            avaliacaoClienteQuestionarioItemNew.refresh();
                        }

                    }
                }
            }
        } catch (Exception e) {
            // This method opens no transaction, so rows inserted before a failure stay unless a
            // caller's transaction rolls them back.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

            return treatmentObtarix;
        }

        // Success returns the original controller, not the copies.
        treatmentObtarix.setObject(controlador);
        treatmentObtarix.setIsReturn(false);
        treatmentObtarix.setMensagem("");

        return treatmentObtarix;
    }

    /**
     * Questionnaires of a form for a client. When the active rule that inhibits questionnaires
     * done in a period exists, questionnaires with a recorded completion for the client and form
     * are dropped. The result's flag is true when the list is empty.
     */
    public KeyValuePair<TreatmentObtarix, List<Questionario>> getQuestionarioRegra(Formulario formulario, Cliente cliente) {
        // Default result on any exception: flag false, empty message, empty list.
        KeyValuePair<TreatmentObtarix, List<Questionario>> keyValuePair = new KeyValuePair<>(new TreatmentObtarix(false, ""), new ArrayList<Questionario>());

        try {
            // The rule is looked up across all areas and forms. Two active rules throw and yield
            // the default result.
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.INIBIR_QUESTIONARIO_REALIZADO_PERIODO.getType()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            Regra regra = queryBuilderR.unique();


            QueryBuilder<Questionario> queryBuilderQ = daoSession.getQuestionarioDao().queryBuilder();
            queryBuilderQ.where(QuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            List<Questionario> questionarioList = queryBuilderQ.list();

            if (regra != null) {
                List<Questionario> questionarios = new ArrayList<>();

                for (Questionario questionario : questionarioList) {
                    QueryBuilder<QuestionarioRealizadoPeriodo> queryQuestionarioRealizadoPeriodo = daoSession.getQuestionarioRealizadoPeriodoDao().queryBuilder();
                    queryQuestionarioRealizadoPeriodo.where(QuestionarioRealizadoPeriodoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryQuestionarioRealizadoPeriodo.where(QuestionarioRealizadoPeriodoDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryQuestionarioRealizadoPeriodo.where(QuestionarioRealizadoPeriodoDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
                    List<QuestionarioRealizadoPeriodo> questionarioRealizadoPeriodoList = queryQuestionarioRealizadoPeriodo.list();
                    // Any completion row for client, form and questionnaire hides the
                    // questionnaire.
                    if (questionarioRealizadoPeriodoList.isEmpty()) {
                        questionarios.add(questionario);
                    }
                }

                // For example, 3 questionnaires with 3 completions leave an empty list, so the
                // flag is true and the message tells the caller none is available.
                return new KeyValuePair<>(new TreatmentObtarix(questionarios.isEmpty(), "Questionário " + formulario.getNome() + " não está disponível para preenchimento."), questionarios);
            } else {
                // Without the rule every questionnaire is returned. The flag is true only when the
                // form has none.
                return new KeyValuePair<>(new TreatmentObtarix(questionarioList.isEmpty(), "Questionário " + formulario.getNome() + " já está disponível para preenchimento."), questionarioList);
            }

        } catch (Exception e) {
            return keyValuePair;
        }
    }

    /**
     * The questionnaire referenced by the camera-status row, through a join on its local id. Null
     * when none exists or when several exist.
     */
    public Questionario getQuestionarioCameraStatus() {
        try {
            QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
            queryBuilder.join(QuestionarioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.QuestionarioId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Controller referenced by the camera-status row.
     */
    public Controlador getControladorCameraStatus() {
        try {
            QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
            queryBuilder.join(ControladorDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.ControladorId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }

    }

    /**
     * Process referenced by the camera-status row.
     */
    public Processo getProcessoCameraStatus() {
        try {
            QueryBuilder<Processo> queryBuilder = daoSession.getProcessoDao().queryBuilder();
            queryBuilder.join(ProcessoDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.ProcessoId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Activity referenced by the camera-status row.
     */
    public Atividade getAtividadeCameraStatus() {
        try {
            QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
            queryBuilder.join(AtividadeDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.AtividadeId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Criterion referenced by the camera-status row. geQuestionarioCriterioCameraStatus runs the
     * same query.
     */
    public QuestionarioCriterio getQuestionarioCriterioCameraStatus() {
        try {
            QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
            queryBuilder.join(QuestionarioCriterioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.QuestionarioCriterioId);
            return queryBuilder.unique();

        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Form referenced by the camera-status row.
     */
    public Formulario getFormularioCameraStatus() {
        try {
            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();
            queryBuilder.join(FormularioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.FormularioId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Category row referenced by the camera-status row.
     */
    public CategoriaSubCategoria getCategoriaSubCategoriaCameraStatus() {
        try {
            QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
            queryBuilder.join(CategoriaSubCategoriaDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.CategoriaSubCategoriaId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Brand row referenced by the camera-status row.
     */
    public SubCategoriaMarca getSubCategoriaMarcaCameraStatus() {
        try {
            QueryBuilder<SubCategoriaMarca> queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();
            queryBuilder.join(SubCategoriaMarcaDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.SubCategoriaMarcaId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Product referenced by the camera-status row.
     */
    public ObjetoProduto getObjetoProdutoCameraStatus() {
        try {
            QueryBuilder<ObjetoProduto> queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
            queryBuilder.join(ObjetoProdutoDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.ObjetoProdutoId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public QuestionarioCriterio geQuestionarioCriterioCameraStatus() {
        try {
            QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
            queryBuilder.join(QuestionarioCriterioDao.Properties.Id, CameraStatus.class, CameraStatusDao.Properties.QuestionarioCriterioId);
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /********************************************************************************************
     **  Database Query - Avaliacao | Relation
     *******************************************************************************************/
    public Avaliacao onAvaliacao(UtilPresenter utilPresenter, Estrutura estrutura, DistanceTo distanceTo) {
        // Same find-or-create steps as saveAvaliacaoCliente, with the structure passed in
        // directly. It returns the stored evaluation, or null on any exception.
        try {
            Avaliacao retorno = null;

            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            // Key is area type and client, with the logged user as the evaluated person.
            Avaliacao avaliacao = queryBuilder.unique();
            if (avaliacao == null) {
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setGUID(utilPresenter.getGUID());
                avaliacao.setIdCargoExecutor(estrutura.getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // The structure must hold directorate, regional and branch entries for the logged
                // user, or creation fails and null is returned.
                avaliacao.setIdDiretoria(estrutura.getUsuarioDiretoria(estrutura.getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(estrutura.getUsuarioRegional(estrutura.getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(estrutura.getUsuarioFilial(estrutura.getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(estrutura.getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(estrutura.getIdSupervisor());
                avaliacao.setIdTipo(getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(utilPresenter.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(estrutura.getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(estrutura.getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(estrutura.getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(distanceTo.getIdCliente());
                avaliacao.insert();
            }


            QueryBuilder<AvaliacaoCliente> queryBuilderAC = daoSession.getAvaliacaoClienteDao().queryBuilder();
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            AvaliacaoCliente avaliacaoCliente = queryBuilderAC.unique();

            if (avaliacaoCliente == null) {
                avaliacaoCliente = new AvaliacaoCliente();
                avaliacaoCliente.setAtivo(true);
                avaliacaoCliente.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoCliente.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdCodigo(0);
                avaliacaoCliente.setIsCheckIn(true);
                avaliacaoCliente.setCheckIn(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdAvaliacao(0);
                avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
                avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
                avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
                avaliacaoCliente.setInBateria(utilPresenter.getBatteryManager());
                avaliacaoCliente.setInRede(utilPresenter.getCheckNetworkStatus().getMensagem());
                // Double.valueOf("0") stores a zero grade, like 0d in insertAvaliacao.
                avaliacaoCliente.setNota(Double.valueOf("0"));
                avaliacaoCliente.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoCliente.setObservacao("");
                avaliacaoCliente.setIdSubordinado(null);
                // Linked through the evaluation's local id, which insert has already set.
                avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
                avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                avaliacaoCliente.insert();

            }

            // Writes and reloads the evaluation whether it was found or just created.
            avaliacao.update();
            avaliacao.refresh();

            retorno = avaliacao;
            return retorno;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * All rows of the logged user's client list.
     */
    public List<ClienteUsuarioLogado> getClienteUsuarioLogadoList() {
        QueryBuilder<ClienteUsuarioLogado> queryBuilder = daoSession.getClienteUsuarioLogadoDao().queryBuilder();
        return queryBuilder.list();
    }
    /********************************************************************************************
     **  Database Query - Avaliacao | Relation
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - FacilitiesCronograma
     *******************************************************************************************/
    public List<FacilitiesCronograma> getFacilitiesCronogramaList() {
        // All schedules, unfiltered.
        QueryBuilder<FacilitiesCronograma> queryBuilder = daoSession.getFacilitiesCronogramaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Forms and questionnaires of one scheduled task, gathered from every link whose task id
     * matches.
     */
    public KeyValuePair<List<Formulario>, List<Questionario>> getFacilitiesCronogramaFormularioQuestionarioList(FacilitiesCronogramaTarefas facilitiesCronogramaTarefas) {
        KeyValuePair<List<Formulario>, List<Questionario>> result = new KeyValuePair<>(new ArrayList<>(), new ArrayList<>());

        List<Formulario> formularios = new ArrayList<>();
        List<Questionario> questionarios = new ArrayList<>();

        QueryBuilder<FacilitiesCronogramaFormulario> queryBuilder = daoSession.getFacilitiesCronogramaFormularioDao().queryBuilder();
        List<FacilitiesCronogramaFormulario> facilitiesCronogramaFormularios = queryBuilder.list();
        // All link rows are read and filtered in memory by task code.
        for (FacilitiesCronogramaFormulario facilitiesCronogramaFormulario : facilitiesCronogramaFormularios) {
            // getIdCodigo of the task must not be null, since equals is called on it.
            if (facilitiesCronogramaTarefas.getIdCodigo().equals(facilitiesCronogramaFormulario.getIdFacilitiesCronogramaTarefa())) {
                // Each matching link adds its form and that form's questionnaires. A form linked
                // twice is added twice.
                KeyValuePair<List<Formulario>, List<Questionario>> lists = getCronogramaTarefaQuestionario(facilitiesCronogramaFormulario.getIdFormulario());

                formularios.addAll(lists.getKey());
                questionarios.addAll(lists.getValue());
            }
        }

        result = new KeyValuePair<>(formularios, questionarios);

        return result;
    }
    /********************************************************************************************
     **  Database Query - FacilitiesCronograma
     *******************************************************************************************/

    public List<Questionario> getQuestionarioRealizadoList(List<Formulario> formularius, List<Questionario> questionarios) {
        // formularius must not be empty. Only the first form's rule decides whether filtering
        // happens.
        if (getRegraQuestionarioRealizadoPeriodo(formularius.get(0))) {
            List<Questionario> q = new ArrayList<>();

            QueryBuilder<QuestionarioRealizado> queryBuilder = daoSession.getQuestionarioRealizadoDao().queryBuilder();
            List<QuestionarioRealizado> questionarioRealizadoList = queryBuilder.list();

            List<Integer> integerList = new ArrayList<>();
            // Without the rule the input list is returned unchanged.
            for (Questionario questionario : questionarios) {
                if (!questionarioRealizadoList.isEmpty()) {
                    // keep only questionarios that have no QuestionarioRealizado at all
                    boolean realizado = false;
                    for (QuestionarioRealizado questionarioRealizado : questionarioRealizadoList) {
                        if (questionario.getIdCodigo().equals(questionarioRealizado.getIdQuestionario())) {
                            realizado = true;
                            break;
                        }
                    }
                    if (!realizado) {
                        // IdCodigo deduplicates kept questionnaires, so two copies of
                        // questionnaire 12 yield one.
                        if (!integerList.contains(questionario.getIdCodigo())) {
                            q.add(questionario);
                            integerList.add(questionario.getIdCodigo());
                        }
                    }
                } else {
                    // With no completion rows at all, every questionnaire is kept, duplicates
                    // included.
                    q.add(questionario);
                }
            }
            return q;
        } else {
            return questionarios;
        }

    }

    /********************************************************************************************
     **  Database Query - Regra
     *******************************************************************************************/
    public boolean getRegraQuestionarioRealizadoPeriodo(Formulario formulario) {
        // True when exactly one active period-inhibition rule exists for the form in this area.
        // Duplicates and any error give false.
        try {
            boolean retorno = false;
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.INIBIR_QUESTIONARIO_REALIZADO_PERIODO.getType()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            if (queryBuilderR.unique() != null) retorno = true;
            return retorno;
        } catch (Exception e) {
            return false;
        }
    }

    /********************************************************************************************
     **  Database Query - Regra
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - PontosLayoutParams
     *******************************************************************************************/
    public List<PontosLayoutParams> getPontosLayoutParamsList(Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Controlador controlador) {
        // Layout points for a criterion of a questionnaire under one controller, in this area
        // type.
        QueryBuilder<PontosLayoutParams> queryBuilder = daoSession.getPontosLayoutParamsDao().queryBuilder();
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdIdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.IdIdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        queryBuilder.where(PontosLayoutParamsDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }
    /********************************************************************************************
     **  Database Query - PontosLayoutParams
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/
    public List<Processo> getProcessos(EnumStatusProcesso enumStatusProcesso) {
        // Processes of this area type in one status, unordered and including child processes.
        QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilderP.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));
        return queryBuilderP.list();
    }
    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/

    public KeyValuePair<Atividade, List<Formulario>> getAtividadeFormulariosInicial() {
        // Collects the forms of every activity marked initial. The key ends as the last initial
        // activity read, or null when none exists.
        KeyValuePair<Atividade, List<Formulario>> retorno = new KeyValuePair<>(null, null);
        List<Formulario> formulariosTemp = new ArrayList<>();

        List<Atividade> atividadeList = daoSession.getAtividadeDao().queryBuilder().list();
        // getInicial is unboxed, so an activity with a null flag throws.
        for (Atividade atividade : atividadeList) {
            if (atividade.getInicial()) {
                atividade.resetAtividadeFormularioList();
                for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList()) {
                    formulariosTemp.addAll(daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario())).list());
                }
                // Each initial activity overwrites the key, while forms of all of them accumulate.
                retorno.setKey(atividade);
            }
        }
        // The value is set even when no initial activity exists, so it is an empty list, not null.
        retorno.setValue(formulariosTemp);
        return retorno;
    }

    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/
    public List<Processo> getProcessoList(EnumStatusProcesso enumStatusProcesso) {
        // Top-level processes (no parent IdProcesso) of this area type in one status, newest start
        // first.
        QueryBuilder<Processo> queryBuilder = daoSession.getProcessoDao().queryBuilder();
        queryBuilder.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));
        queryBuilder.where(ProcessoDao.Properties.IdProcesso.isNull());
        return queryBuilder.orderDesc(ProcessoDao.Properties.HoraInicio).list();
    }

    /**
     * Forms linked to the given activity, deduplicated by Formulario.equals. The given activity
     * becomes the key.
     */
    public KeyValuePair<Atividade, List<Formulario>> getAtividadeFormularioList(Atividade atividadeId) {
        KeyValuePair<Atividade, List<Formulario>> retorno = new KeyValuePair<>(null, null);
        List<Formulario> formulariosTemp = new ArrayList<>();

        List<Atividade> atividadeList = daoSession.getAtividadeDao().queryBuilder().list();
        for (Atividade atividade : atividadeList) {
            atividade.resetAtividadeFormularioList();
            for (AtividadeFormulario atividadeFormulario : atividade.getAtividadeFormularioList()) {
                // Every activity's links are scanned, and only those whose IdAtividade equals the
                // given activity's server code are used.
                if (atividadeFormulario.getIdAtividade().equals(atividadeId.getIdCodigo())) {
                    List<Formulario> formularios = daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdCodigo.eq(atividadeFormulario.getIdFormulario())).list();
                    for (Formulario formulario : formularios) {
                        if (!formulariosTemp.contains(formulario)) formulariosTemp.add(formulario);
                    }
                }
            }
        }
        retorno.setKey(atividadeId);
        retorno.setValue(formulariosTemp);

        return retorno;
    }
    /********************************************************************************************
     **  Database Query - Processo
     *******************************************************************************************/

    /********************************************************************************************
     **  Database Query - Atividade
     *******************************************************************************************/
    public List<Atividade> getAtividadeList() {
        // Activities whose IdProcesso is 0, which is a stored zero and not a null.
        QueryBuilder<Atividade> queryBuilder = daoSession.getAtividadeDao().queryBuilder();
        queryBuilder.where(AtividadeDao.Properties.IdProcesso.eq(0));
        return queryBuilder.list();
    }
    /********************************************************************************************
     **  Database Query - Atividade
     *******************************************************************************************/

    public List<KeyValuePair<Aluno, List<Formulario>>> getAlunoFormularioList() {
        // Pairs each student that has a segment with the forms of that segment. Null on
        // DaoException.
        List<KeyValuePair<Aluno, List<Formulario>>> alunoFormularioList = new ArrayList<>();

        try {
            QueryBuilder<Aluno> queryBuilderA = daoSession.getAlunoDao().queryBuilder();
            List<Aluno> alunoList = queryBuilderA.list();
            for (Aluno aluno : alunoList) {
                // Students without a segment are left out rather than paired with an empty list.
                if (aluno.getIdSegmento() != null) {
                    QueryBuilder<Formulario> queryBuilderF = daoSession.getFormularioDao().queryBuilder();
                    queryBuilderF.where(FormularioDao.Properties.IdSegmento.eq(aluno.getIdSegmento()));
                    List<Formulario> formularioList = queryBuilderF.list();
                    alunoFormularioList.add(new KeyValuePair<Aluno, List<Formulario>>(aluno, formularioList));
                }
            }
            return alunoFormularioList;
        } catch (DaoException e) {
            return null;
        }
    }
}
