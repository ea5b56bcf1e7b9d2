/*
 * Holds one form record that comes in from JSON through Gson field names, travels between Android
 * components as a Parcelable, and is read from the local greenDAO store through a static
 * DaoSession shared by every instance. The static finders pick forms by functionality type, role,
 * form type and parent-to-child link rows. The instance methods use idCodigo, the JSON "Id", to
 * reach this form's questionnaires, statuses, answers, controllers, rules, goals and survey items.
 * Many results depend on active Regra rows keyed by this form's type and code. Grouping rules
 * decide which product tabs and item filters apply, and other rules govern daily, weekly or
 * monthly completion and mandatory status.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.unificada.model.TagFQ;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.enums.EnumTipoMeta;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Formulario implements Parcelable {
    /**
     * Set once when the class loads, so ObtarixApplication must already have its DaoSession when
     * any Formulario member is first touched. Gson leaves static fields out by default, and
     * Parcelable ignores them, so these handles never travel with an instance.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * The DAO for this entity, taken from the same shared session. Only the simpler static finders
     * use it; the other methods ask daoSession for the DAO again.
     */
    private static transient FormularioDao myDao = daoSession.getFormularioDao();

    /**
     * The local key. It is not the JSON "Id" field, which maps to idCodigo. Most lookups in this
     * class join on idCodigo, but deleteCameraStatus matches on this id.
     */
    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;
    /**
     * The server-side form code behind the JSON key "Id". Questionnaires, statuses, answers,
     * controllers, rules, goals and parent-child links all refer to a form through this value.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdCargo")
    private Integer idCargo;
    @SerializedName("IdSegmento")
    private Integer idSegmento;
    @SerializedName("FlagPai")
    private Boolean flagPai;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("Ordem")
    private Integer ordem;
    @SerializedName("IdTipoItemPesquisa")
    private Integer idTipoItemPesquisa;

    /**
     * Parcelled like the other fields but never read by any method in this class.
     */
    @Expose
    private Long dataStatusFormularioId;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public Formulario(){
    }

    /**
     * Sets only the local key and leaves all other fields null.
     */
    public Formulario(Long id){
        this.id = id;
    }


    /**
     * Assigns all thirteen fields directly, with no defaults and no checks; any argument may be
     * null.
     */
    public Formulario(Long id, String nome, String descricao,
            Integer idTipoFormulario, Integer idTipoFuncionalidade,
            Integer idCodigo, Integer idCargo, Integer idSegmento,
            Boolean flagPai, Boolean ativo, Integer ordem,
            Integer idTipoItemPesquisa, Long dataStatusFormularioId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idTipoFormulario = idTipoFormulario;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idCodigo = idCodigo;
        this.idCargo = idCargo;
        this.idSegmento = idSegmento;
        this.flagPai = flagPai;
        this.ativo = ativo;
        this.ordem = ordem;
        this.idTipoItemPesquisa = idTipoItemPesquisa;
        this.dataStatusFormularioId = dataStatusFormularioId;
    }



    /**
     * Must read values in exactly the order writeToParcel writes them. Moving or adding a field on
     * one side only shifts every later read and corrupts the object.
     */
    protected Formulario(Parcel in) {
        // Each nullable number is preceded by a marker byte: 0 means null and no value follows,
        // any other value means the number comes next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        nome = in.readString();
        descricao = in.readString();
        if (in.readByte() == 0) {
            idTipoFormulario = null;
        } else {
            idTipoFormulario = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoFuncionalidade = null;
        } else {
            idTipoFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        if (in.readByte() == 0) {
            idCargo = null;
        } else {
            idCargo = in.readInt();
        }
        if (in.readByte() == 0) {
            idSegmento = null;
        } else {
            idSegmento = in.readInt();
        }
        // Booleans use a single byte with three states: 0 for null, 1 for true, and 2 for false. A
        // read byte of 2 therefore becomes Boolean.FALSE, not null.
        byte tmpFlagPai = in.readByte();
        flagPai = tmpFlagPai == 0 ? null : tmpFlagPai == 1;
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0) {
            ordem = null;
        } else {
            ordem = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoItemPesquisa = null;
        } else {
            idTipoItemPesquisa = in.readInt();
        }
        if (in.readByte() == 0) {
            dataStatusFormularioId = null;
        } else {
            dataStatusFormularioId = in.readLong();
        }
    }

    /**
     * Writes a marker byte before each nullable number, while nome and descricao go through
     * writeString, which carries null itself. A null id writes only byte 0; an id of 42 writes
     * byte 1 and then the long 42.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(nome);
        dest.writeString(descricao);
        if (idTipoFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFormulario);
        }
        if (idTipoFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFuncionalidade);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        if (idCargo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCargo);
        }
        if (idSegmento == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSegmento);
        }
        // Nested ternary: null gives 0, true gives 1, false gives 2, which matches the decoding in
        // the Parcel constructor.
        dest.writeByte((byte) (flagPai == null ? 0 : flagPai ? 1 : 2));
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        if (ordem == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ordem);
        }
        if (idTipoItemPesquisa == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoItemPesquisa);
        }
        if (dataStatusFormularioId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusFormularioId);
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<Formulario> CREATOR = new Creator<Formulario>() {
        @Override
        public Formulario createFromParcel(Parcel in) {
            return new Formulario(in);
        }

        @Override
        public Formulario[] newArray(int size) {
            return new Formulario[size];
        }
    };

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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public Integer getIdSegmento() {
        return idSegmento;
    }

    public void setIdSegmento(Integer idSegmento) {
        this.idSegmento = idSegmento;
    }

    public Boolean getFlagPai() {
        return flagPai;
    }

    public void setFlagPai(Boolean flagPai) {
        this.flagPai = flagPai;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdTipoItemPesquisa() {
        return idTipoItemPesquisa;
    }

    public void setIdTipoItemPesquisa(Integer idTipoItemPesquisa) {
        this.idTipoItemPesquisa = idTipoItemPesquisa;
    }

    public Long getDataStatusFormularioId() {
        return dataStatusFormularioId;
    }

    public void setDataStatusFormularioId(Long dataStatusFormularioId) {
        this.dataStatusFormularioId = dataStatusFormularioId;
    }


    /**
     * Returns every stored form with no filter and no explicit ordering.
     */
    public static List<Formulario> getLoadFormulario() {
        return myDao.queryBuilder().list();
    }

    /**
     * Runs the database query by functionality type, then drops in memory any form whose
     * idTipoFormulario appears in types. For example, with types = {3, 5}, rows typed 1, 3 and 5
     * leave only the type-1 row. With no types, nothing is excluded.
     */
    public static List<Formulario> getByIdTipoFuncionalidade(int idTipo, Integer... types) {
        final List<Formulario> aux = new ArrayList<>();
        // Wraps the varargs array as a fixed-size list so contains can be used per row.
        final List<Integer> type = Arrays.asList(types);
        List<Formulario> formularios = myDao.queryBuilder().where(FormularioDao.Properties.IdTipoFuncionalidade.eq(idTipo)).list();
        for(Formulario formulario : formularios) {
            // A form with a null type is kept unless types itself contains null.
            if (!type.contains(formulario.getIdTipoFormulario())) {
                aux.add(formulario);
            }
        }

        return aux;
    }

    /**
     * Reads the link rows for the given parent and runs one query per child, matching the child
     * code and the role. isQuery decides whether the child's form type must be among types (true)
     * or must not be (false). Results keep link-row order, and a child that is linked twice is
     * added twice. A null isQuery throws on unboxing.
     */
    public static List<Formulario> getByIdTipoForm(Boolean isQuery, Integer relFormularioPai, Integer cargoId, Integer... types) {
        final List<Formulario> aux = new ArrayList<>();
        final List<FormularioPaiFilho> formularioPaiFilhos = daoSession.getFormularioPaiFilhoDao().queryBuilder().where(
                FormularioPaiFilhoDao.Properties.IdFormularioPai.eq(relFormularioPai)).list();
        for (FormularioPaiFilho formularioPaiFilho : formularioPaiFilhos) {
            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();
            queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(formularioPaiFilho.getIdFormularioFilho()));
            queryBuilder.where(FormularioDao.Properties.IdCargo.eq(cargoId));
            if (isQuery) {
                queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.in(types));
            } else {
                queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.notIn(types));
            }
            // Appends that child's matches. Normally there is at most one, but every matching row
            // is added.
            aux.addAll(queryBuilder.list());
        }
        return aux;
    }

    /**
     * Unlike getByIdTipoForm, gathers all child codes of the parent first and then runs one query
     * per requested type. Results are grouped by the order of types. Role is not filtered even
     * though cargoId is a parameter. A type listed twice yields its forms twice.
     */
    public static List<Formulario> getByIdTipoFormulario(Integer relId, Integer cargoId, Integer... types) {
        List<Formulario> aux = new ArrayList<>();

        // The child form codes that each per-type query restricts IdCodigo to.
        List<Integer> cod = new ArrayList<>();
        List<FormularioPaiFilho> formularioPaiFilhos = daoSession.getFormularioPaiFilhoDao().queryBuilder().where(
                FormularioPaiFilhoDao.Properties.IdFormularioPai.eq(relId)).list();
        for (FormularioPaiFilho formularioPaiFilho : formularioPaiFilhos) {
            cod.add(formularioPaiFilho.getIdFormularioFilho());
        }

        for (Integer type : types) {
            aux.addAll( daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdCodigo.in(cod), FormularioDao.Properties.IdTipoFormulario.eq(type)).list());
        }

        return aux;
    }

    /**
     * All forms for the given functionality type, in whatever order the store returns them.
     */
    public static List<Formulario> getByIdTipoFuncionalidade(int idTipo) {
        return myDao.queryBuilder().where(FormularioDao.Properties.IdTipoFuncionalidade.eq(idTipo)).list();
    }


    /**
     * Requires an exact match on functionality type, role and parent flag together. Passing false
     * returns only rows whose FlagPai is stored as false.
     */
    public static List<Formulario> getByIdTipoFuncionalidade(int idTipoFuncionalidade, boolean isFlagPai, Integer cargoLogadoId) {
        return myDao.queryBuilder().where(
                FormularioDao.Properties.IdTipoFuncionalidade.eq(idTipoFuncionalidade),
                FormularioDao.Properties.IdCargo.eq(cargoLogadoId),
                FormularioDao.Properties.FlagPai.eq(isFlagPai)
        ).list();
    }

    /**
     * Runs the same two-condition filter as getByIdCargoTipoFormulario: role and form type.
     */
    public static List<Formulario> getByIdCargoCoaching(Integer idCargo, Integer idTipoFormulario) {
        return myDao.queryBuilder().where(
                FormularioDao.Properties.IdCargo.eq(idCargo),
                FormularioDao.Properties.IdTipoFormulario.eq(idTipoFormulario)
        ).list();
    }


    /**
     * Narrows the role and form-type filter further by functionality type; all three must match.
     */
    public static List<Formulario> getByIdOfficeTypeAndFunctionality(Integer idCargo, Integer idTipoFormulario, Integer idTipoFuncionalidade) {
        return myDao.queryBuilder().where(
                FormularioDao.Properties.IdCargo.eq(idCargo),
                FormularioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                FormularioDao.Properties.IdTipoFuncionalidade.eq(idTipoFuncionalidade)
        ).list();
    }

    public static List<Formulario> getByIdCargoTipoFormulario(Integer idCargo, Integer idTipoFormulario) {
        return myDao.queryBuilder().where(
                FormularioDao.Properties.IdCargo.eq(idCargo),
                FormularioDao.Properties.IdTipoFormulario.eq(idTipoFormulario)
        ).list();
    }


    /**
     * Joins on idCodigo, not the local id, and sets no order. getQuestionariosOrderAsc is the
     * sorted variant.
     */
    public List<Questionario> getQuestionario() {
        return daoSession.getQuestionarioDao().queryBuilder()
                .where(QuestionarioDao.Properties.IdFormulario.eq(idCodigo))
                .list();
    }


    /**
     * The same questionnaire set as getQuestionario, but sorted by each questionnaire's Ordem
     * ascending.
     */
    public List<Questionario> getQuestionariosOrderAsc() {

        QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
        queryBuilder.where(QuestionarioDao.Properties.IdFormulario.eq(this.getIdCodigo()));
        queryBuilder.orderAsc(QuestionarioDao.Properties.Ordem);

        return queryBuilder.list();


    }


    /**
     * Collects each child form of the parent for the given role, with one query per link row, then
     * sorts the combined list by ordem. Both ordem values must be non-null; compareTo on a null
     * ordem throws NullPointerException.
     */
    public static List<Formulario> getByIdPai(Integer relFormularioPai, Integer cargoId) {
        final List<Formulario> aux = new ArrayList<>();
        final List<FormularioPaiFilho> formularioPaiFilhos = daoSession.getFormularioPaiFilhoDao().queryBuilder().where(
                FormularioPaiFilhoDao.Properties.IdFormularioPai.eq(relFormularioPai)).list();
        for (FormularioPaiFilho formularioPaiFilho : formularioPaiFilhos) {
            aux.addAll(daoSession.getFormularioDao().queryBuilder().where(
                    FormularioDao.Properties.IdCodigo.eq(formularioPaiFilho.getIdFormularioFilho()),
                    FormularioDao.Properties.IdCargo.eq(cargoId)
            ).list());
        }

        // Sorts in memory because results come from separate per-child queries, so the database
        // cannot order them together. Collections.sort is stable, so forms with equal ordem keep
        // link-row order.
        Collections.sort(aux, new Comparator<Formulario>() {
            @Override
            public int compare(Formulario o1, Formulario o2) {
                return o1.getOrdem().compareTo(o2.getOrdem());
            }
        });

        return aux;
    }


    /**
     * Finds the first child form of relId that has the given type, and the first questionnaire of
     * that form, packed into a TagFQ. Any failure, including no match, yields a TagFQ with both
     * parts null and empty set to true, so callers check isEmpty rather than catching.
     */
    public static TagFQ getTagFQ(Integer relId, Integer type) {
        List<Integer> cod = new ArrayList<>();
        TagFQ tagFQ = new TagFQ();
        try {

            // The child codes collected here feed the IN clause of the next query.
            final List<FormularioPaiFilho> formularioPaiFilhos = daoSession.getFormularioPaiFilhoDao().queryBuilder().where(
                    FormularioPaiFilhoDao.Properties.IdFormularioPai.eq(relId)).list();
            for (FormularioPaiFilho formularioPaiFilho : formularioPaiFilhos)
                cod.add(formularioPaiFilho.getIdFormularioFilho());

            final List<Formulario> formularios = daoSession.getFormularioDao().queryBuilder()
                    .where(FormularioDao.Properties.IdCodigo.in(cod), FormularioDao.Properties.IdTipoFormulario.eq(type)).list();
            // When several children share the type, only the first returned row is used, and no
            // order is set.
            if (!formularios.isEmpty()) {
                // Looks up questionnaires by the chosen form's idCodigo. If none exist, get(0)
                // throws and the catch below returns the empty TagFQ.
                final List<Questionario> questionarios =
                        daoSession.getQuestionarioDao().queryBuilder().where(
                                QuestionarioDao.Properties.IdFormulario.eq(
                                        formularios.get(0).getIdCodigo())
                        ).list();

                tagFQ.setEmpty(false);
                tagFQ.setFormulario(formularios.get(0));
                tagFQ.setQuestionario(questionarios.get(0));
            }
            else {
                tagFQ.setFormulario(null);
                tagFQ.setQuestionario(null);
                tagFQ.setEmpty(true);
            }

        } catch (Exception e) {
            // Reached for any exception, such as the index error above, and resets the tag to the
            // same empty state as the no-match branch.
            tagFQ.setFormulario(null);
            tagFQ.setQuestionario(null);
            tagFQ.setEmpty(true);
        }

        return tagFQ;
    }


    /**
     * Queries status rows for this form's code and type, the client and the area, then keeps only
     * those whose status equals the OBRIGATORIO value. Non-mandatory statuses are skipped;
     * getStatusList returns them all.
     */
    public List<Status> getStatus(Integer idCliente, Integer idTipoAreaFuncionalidade){
        List<Status> statuss = new ArrayList<>();

        List<Status> statusList = daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(getIdCodigo()),
                StatusDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()),
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)
        ).list();



        if(!statusList.isEmpty()) {
            for(Status status: statusList) {
                // Compares status strings with equals against the enum's value; a row whose status
                // is null throws NullPointerException here.
                if ( status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus()) )
                    statuss.add(status);


            }
        }

        return statuss;
    }


    /**
     * Uses the same four filters as getStatus, but returns every matching row regardless of its
     * status value. Each where call adds an AND condition.
     */
    public List<Status> getStatusList(Integer idCliente, Integer idTipoAreaFuncionalidade){
        QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();

        queryBuilder.where(StatusDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(StatusDao.Properties.IdFormulario.eq(getIdCodigo()));
        queryBuilder.where(StatusDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));

        return queryBuilder.list();
    }


    /**
     * Retorna true se o formulario nao tiver sido respondido para o cliente.
     * Com a regra de Formulario por Categoria ativa, verifica as controladoras das respostas.
     */
    public boolean isFormularioEmpty(Integer idTipoAreaFuncionalidade, Integer idCliente) {
        // First checks for one active FORMULARIO_CATEGORIA rule scoped to this area, this form's
        // type and this form's code. unique throws DaoException if more than one such rule
        // matches.
        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.FORMULARIO_CATEGORIA.getType()));
        queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(getIdCodigo()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

        // With the rule active, an answer alone does not count: the form is empty unless some
        // Controlador row carries a GUID referenced by this client's answers.
        if (queryBuilderR.unique() != null) {

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

            // Collects distinct controller GUIDs. For example, answers carrying A, A and B give
            // [A, B]; if no Controlador row has GUID A or B, the method returns true.
            List<String> controladorGUIDs = new ArrayList<>();
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                if(!controladorGUIDs.contains(avaliacaoClienteQuestionario.getControlador())) {
                    controladorGUIDs.add(avaliacaoClienteQuestionario.getControlador());
                }
            }

            QueryBuilder<Controlador> queryBuilderC = daoSession.getControladorDao().queryBuilder();
            queryBuilderC.where(ControladorDao.Properties.GUID.in(controladorGUIDs));

            // Returns true when no controller matches; an empty GUID list reaches the IN clause as
            // is.
            return queryBuilderC.list().isEmpty();

        } else {

            // Without the rule, any stored answer for this form, type, area and client makes the
            // form non-empty.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

            return avaliacaoClienteQuestionarios.isEmpty();
        }
    }


    /**
     * Runs the same query as the no-rule branch of isFormularioEmpty, and returns true when this
     * client has no answers for this form in the area.
     */
    public boolean getIsIdFormulario(Integer idTipoAreaFuncionalidade, Integer idCliente) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        return avaliacaoClienteQuestionarios.isEmpty();

    }


    /**
     * Calcula o status de preenchimento do formulario, comparando os questionarios
     * obrigatorios com os que foram respondidos.
     *
     * @param idTipoAreaFuncionalidade int
     * @param idCliente int
     * @param idSubordinado int
     * @return status de preenchimento
     */
    public EnumStatusExecucao getAvaliacaoClienteQuestionario(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idSubordinado) {
        // Holds one entry per mandatory questionnaire of this form; only its size is used.
        List<Boolean> obrigatorios = new ArrayList<>();
        // Holds the codes of mandatory questionnaires that have at least one answer and pass the
        // item-count check below. Its size is compared with obrigatorios.
        List<Integer> preenchido = new ArrayList<>();
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = new ArrayList<>();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));

        // Unlike isFormularioEmpty, this also filters by subordinate, so answers given for another
        // subordinate do not count.
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        List<Questionario> questionarios = this.getQuestionario();
        // When there are no answers at all, both lists stay empty and the status falls through to
        // NAO_PREENCHIMENTO.
        if (!avaliacaoClienteQuestionarios.isEmpty()) {

            for (Questionario questionario : questionarios) {
                // getObrigatorio is unboxed here, so a null value throws NullPointerException.
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());
                    List<Integer> questionarioItemsPreenchido = new ArrayList<>();

                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        if (questionario.getIdCodigo().equals(avaliacaoClienteQuestionario.getIdQuestionario())) {
                            // Adds the code at most once, even when several answers belong to the
                            // same questionnaire.
                            if (!preenchido.contains(questionario.getIdCodigo()))
                                preenchido.add(questionario.getIdCodigo());
                            // Resets the cached greenDAO to-many list so the next get reloads the
                            // items from the database instead of serving a stale copy.
                            avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem: avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                                // Product ids accumulate across every answer of this
                                // questionnaire, and duplicates are kept, so two answers repeating
                                // a product count it twice.
                                questionarioItemsPreenchido.add(avaliacaoClienteQuestionarioItem.getIdProduto());
                            }
                        }
                    }


                    List<QuestionarioItem> questionarioItemsObrigatorio = questionario.getQuestionarioItems();
                    // Unmarks a questionnaire only when both item lists are non-empty and their
                    // sizes differ. For example, 4 items with 3 answered products unmarks it, 4
                    // with 4 keeps it, and answers without any items keep it.
                    if(!questionarioItemsObrigatorio.isEmpty() && !questionarioItemsPreenchido.isEmpty() && questionarioItemsObrigatorio.size() != questionarioItemsPreenchido.size()) {
                        preenchido.remove(questionario.getIdCodigo());
                    }
                }
            }


        }

        // Branches in order: answers with no mandatory questionnaire are complete; no mandatory
        // questionnaires and nothing filled means not filled; filled equal to or above mandatory
        // means complete; fewer means incomplete. Example: 3 mandatory, 2 filled gives
        // PREENCHIMENTO_INCOMPLETO.
        EnumStatusExecucao enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;

        if (obrigatorios.isEmpty() && !avaliacaoClienteQuestionarios.isEmpty()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (obrigatorios.size() == 0 && preenchido.size() == 0) {
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (obrigatorios.size() == preenchido.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (preenchido.size() >= obrigatorios.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if(preenchido.size() < obrigatorios.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        }

        return enumStatusExecucao;
    }


    /**
     * Filters by form type only, not by this form's code, so answers from every form of the same
     * type come back for the area and client.
     */
    public List<AvaliacaoClienteQuestionario> getListTipoFormulario(Integer idTipoAreaFuncionalidade, Integer idCliente) {

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));

        return queryBuilder.list();
    }


    /**
     * Controladoras ativas deste formulario para a area de funcionalidade e o cliente.
     *
     * @param idTipoAreaFuncionalidade
     * @param idCliente
     * @return
     */
    public List<Controlador> getControlador(Integer idTipoAreaFuncionalidade, Integer idCliente) {
        // Active controllers for this form, area and client, with no ordering. Each where call
        // adds an AND condition.
        QueryBuilder<Controlador> queryBuilderC = daoSession.getControladorDao().queryBuilder();
        queryBuilderC.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilderC.where(ControladorDao.Properties.IdCliente.eq(idCliente));
        queryBuilderC.where(ControladorDao.Properties.IdFormulario.eq(this.getIdCodigo()));
        queryBuilderC.where(ControladorDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
        queryBuilderC.where(ControladorDao.Properties.Ativo.eq(true));


        return queryBuilderC.list();
    }


    /**
     * Narrows the active controllers to the GUID stored on the given answer. unique returns null
     * when none match and throws DaoException when more than one does, which is turned into null
     * here.
     */
    public Controlador getControlador(AreaFuncionalidade areaFuncionalidade, Cliente cliente, AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {

        try {
            QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
            queryBuilder.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(ControladorDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(ControladorDao.Properties.IdFormulario.eq(this.getIdCodigo()));
            queryBuilder.where(ControladorDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
            queryBuilder.where(ControladorDao.Properties.Ativo.eq(true));
            queryBuilder.where(ControladorDao.Properties.GUID.in(avaliacaoClienteQuestionario.getControlador()));

            return queryBuilder.unique();
        } catch (DaoException e){
            return null;
        }
    }

    /**
     * Like the overload above, but with no active flag and no GUID filter. So any second
     * controller row for the same form, area and client makes unique throw, and the method returns
     * null.
     */
    public Controlador getControlador(AreaFuncionalidade areaFuncionalidade, Cliente cliente) {

        try {
            QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
            queryBuilder.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(ControladorDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(ControladorDao.Properties.IdFormulario.eq(this.getIdCodigo()));
            queryBuilder.where(ControladorDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));

            return queryBuilder.unique();
        } catch (DaoException e){
            return null;
        }
    }

    /**
     * Pegar os itens relacionados a esse formulario
     * @return
     */
    public List<Object> getFormularioItem(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Integer tabTipo) {
        // The element type depends on idTipoItemPesquisa: ObjetoProduto for PRODUTO,
        // CategoriaSubCategoria for CATEGORIA, SUBCATEGORIA and FAMILIA, and SubCategoriaMarca for
        // MARCA. Any other value returns an empty list.
        List<Object> objects = new ArrayList<>();



        // Any exception, including a null idTipoItemPesquisa, makes the method return a new empty
        // list, not a partial one.
        try {
            Regra regra;
            QueryBuilder queryBuilder;
            //Caso seja Produto
            if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())) {

                // This product-group rule is global: it is not filtered by form or form type, so
                // one active GRUPO_PRODUTO rule affects every product form.
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.GRUPO_PRODUTO.getType()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                // unique throws DaoException when two such rules are active, which the catch turns
                // into an empty result.
                regra = queryBuilderR.unique();


                queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                // Joins products to this form's item rows on IdProduto, so only products listed
                // for this form come back.
                queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class, FormularioItemDao.Properties.IdProduto).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));

                // tabTipo is the id of the selected tab, and the grouping rule decides which
                // product column it is compared with. The priority is family, then category, then
                // subcategory, then product type, matching the choice getTab makes when it builds
                // the tabs.
                if (tabTipo != null) {
                    if(getRegraAgrupamaneto(EnumTipoRegra.AGRUPAR_POR_FAMILIA) != null) {
                        queryBuilder.where(ObjetoProdutoDao.Properties.IdFamilia.eq(tabTipo));
                    } else if (getRegraAgrupamaneto(EnumTipoRegra.AGRUPAR_POR_CATEGORIA) != null) {
                        queryBuilder.where(ObjetoProdutoDao.Properties.IdCategoria.eq(tabTipo));
                    } else if (getRegraAgrupamaneto(EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA) != null) {
                        queryBuilder.where(ObjetoProdutoDao.Properties.IdSubCategoria.eq(tabTipo));
                    } else {
                        queryBuilder.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(tabTipo));
                    }
                }

                // Sorts by the raw Ordem column name of the form-item table, padded with spaces
                // and written unqualified in the ORDER BY text.
                queryBuilder.orderRaw(UtilPresenter.SPACE + FormularioItemDao.Properties.Ordem.columnName + UtilPresenter.SPACE + "ASC");

                // With the product-group rule active, keeps only products that appear in this
                // client's complete product groups.
                if (null != regra) {
                    //(Grupo de Produto)
                    QueryBuilder<GrupoProdutoCompleto> queryBuilderG = daoSession.getGrupoProdutoCompletoDao().queryBuilder();
                    queryBuilderG.where(GrupoProdutoCompletoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

                    List<GrupoProdutoCompleto> grupoProdutoCompletos = queryBuilderG.list();
                    List<ObjetoProduto> objetoProdutosQuery = queryBuilder.list();
                    List<ObjetoProduto> objetoProdutos = new ArrayList<>();

                    // Output follows group-row order, not item Ordem. A product present in two of
                    // the client's groups is added twice, and one outside every group is dropped.
                    for (GrupoProdutoCompleto grupoProdutoCompleto: grupoProdutoCompletos) {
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


            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                // Several joined rows can share a category; aux tracks category ids already seen
                // so only the first row for each category is added.
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdCategoria, FormularioItem.class, FormularioItemDao.Properties.IdCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdCategoria())) {
                        aux.add(categoriaSubCategoria.getIdCategoria());
                        objects.add(categoriaSubCategoria);

                    }
                }

            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                // Same first-row-wins de-duplication as the category branch, keyed by subcategory
                // id.
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdSubCategoria, FormularioItem.class, FormularioItemDao.Properties.IdSubCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdSubCategoria())) {
                        aux.add(categoriaSubCategoria.getIdSubCategoria());
                        objects.add(categoriaSubCategoria);

                    }
                }


            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                // Same de-duplication, keyed by family id; the join goes through the family
                // columns.
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdFamilia, FormularioItem.class, FormularioItemDao.Properties.IdFamilia).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdFamilia())) {
                        aux.add(categoriaSubCategoria.getIdFamilia());
                        objects.add(categoriaSubCategoria);

                    }
                }


            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
                // Joins brands through the form's items and keeps the first SubCategoriaMarca row
                // seen for each brand id.
                queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();

                queryBuilder.join(SubCategoriaMarcaDao.Properties.IdMarca, FormularioItem.class, FormularioItemDao.Properties.IdMarca).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<SubCategoriaMarca> subCategoriaMarcas = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (SubCategoriaMarca subCategoriaMarca : subCategoriaMarcas) {
                    if (!aux.contains(subCategoriaMarca.getIdMarca())) {
                        aux.add(subCategoriaMarca.getIdMarca());
                        objects.add(subCategoriaMarca);

                    }
                }

            }

        } catch (DaoException e) {
            return new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }

        return objects;
    }



    /**
     * Pegar os Tabs, se aplicavel
     * @return
     */
    public List<TabTipo> getTab() {
        // For product forms, builds one tab per distinct group value of the products listed on
        // this form, using the same grouping-rule priority as getFormularioItem. Any exception,
        // including a null idTipoItemPesquisa or a DaoException from a duplicated rule, returns an
        // empty list.
        List<TabTipo> tabTipos = new ArrayList<>();
        try {

            if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())) {

                if(getRegraAgrupamaneto(EnumTipoRegra.AGRUPAR_POR_FAMILIA) != null) {
                    // Groups by family name, so two family ids sharing one name become a single
                    // tab. SQLite then takes the id from one of those rows. The form code is
                    // passed as a bind argument.
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery(
                            "SELECT P.FAMILIA, P.ID_FAMILIA From OBJETO_PRODUTO  P INNER JOIN FORMULARIO_ITEM FI on P.ID_PRODUTO = FI.ID_PRODUTO WHERE FI.ID_FORMULARIO = ? GROUP BY P.FAMILIA ORDER BY P.FAMILIA ASC",
                            new String[]{this.getIdCodigo().toString()});

                    // The column indexes come from the DAO column names, so they rely on the
                    // SELECT returning columns under exactly those names, FAMILIA and ID_FAMILIA.
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();
                            tabTipo.setNome(
                                    cursor.getString(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.Familia.columnName)));
                            tabTipo.setIdTipo(
                                    cursor.getInt(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdFamilia.columnName)));
                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    // Closed only after the loop finishes.
                    cursor.close();

                } else if (getRegraAgrupamaneto(EnumTipoRegra.AGRUPAR_POR_CATEGORIA) != null) {
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery(
                                    "SELECT P.CATEGORIA, P.ID_CATEGORIA From OBJETO_PRODUTO  P INNER JOIN FORMULARIO_ITEM FI on P.ID_PRODUTO = FI.ID_PRODUTO WHERE FI.ID_FORMULARIO = ? GROUP BY P.CATEGORIA ORDER BY P.CATEGORIA ASC",
                                    new String[]{this.getIdCodigo().toString()});

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();
                            tabTipo.setNome(
                                    cursor.getString(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.Categoria.columnName)));
                            tabTipo.setIdTipo(
                                    cursor.getInt(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdCategoria.columnName)));
                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                } else if (getRegraAgrupamaneto(EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA) != null) {
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery(
                                    "SELECT P.SUB_CATEGORIA, P.ID_SUB_CATEGORIA From OBJETO_PRODUTO  P INNER JOIN FORMULARIO_ITEM FI on P.ID_PRODUTO = FI.ID_PRODUTO WHERE FI.ID_FORMULARIO = ? GROUP BY P.SUB_CATEGORIA ORDER BY P.SUB_CATEGORIA ASC",
                                    new String[]{this.getIdCodigo().toString()});

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();
                            tabTipo.setNome(
                                    cursor.getString(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.SubCategoria.columnName)));
                            tabTipo.setIdTipo(
                                    cursor.getInt(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdSubCategoria.columnName)));
                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                } else {
                    // The fallback groups by product type and sorts names in descending order,
                    // while the other three groupings sort ascending.
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery(
                                    "SELECT P.TIPO_PRODUTO, P.ID_TIPO_PRODUTO From OBJETO_PRODUTO  P INNER JOIN FORMULARIO_ITEM FI on P.ID_PRODUTO = FI.ID_PRODUTO WHERE FI.ID_FORMULARIO = ? GROUP BY P.TIPO_PRODUTO ORDER BY P.TIPO_PRODUTO DESC",
                                    new String[]{this.getIdCodigo().toString()});

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();
                            tabTipo.setNome(
                                    cursor.getString(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.TipoProduto.columnName)));
                            tabTipo.setIdTipo(
                                    cursor.getInt(
                                            cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdTipoProduto.columnName)));
                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                QueryBuilder queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdCategoria, FormularioItem.class, FormularioItemDao.Properties.IdCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));


                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdCategoria())) {
                        aux.add(categoriaSubCategoria.getIdCategoria());
                    }
                }

            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                QueryBuilder queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdSubCategoria, FormularioItem.class, FormularioItemDao.Properties.IdSubCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdSubCategoria())) {
                        aux.add(categoriaSubCategoria.getIdSubCategoria());
                    }
                }

            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                QueryBuilder queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdFamilia, FormularioItem.class, FormularioItemDao.Properties.IdFamilia).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdFamilia())) {
                        aux.add(categoriaSubCategoria.getIdFamilia());
                    }
                }


            } else if (this.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {


                QueryBuilder queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();

                queryBuilder.join(SubCategoriaMarcaDao.Properties.IdMarca, FormularioItem.class, FormularioItemDao.Properties.IdMarca).where(FormularioItemDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                List<SubCategoriaMarca> subCategoriaMarcas = queryBuilder.list();
                List<Integer> aux = new ArrayList<Integer>();
                for (SubCategoriaMarca subCategoriaMarca : subCategoriaMarcas) {
                    if (!aux.contains(subCategoriaMarca.getIdMarca())) {
                        aux.add(subCategoriaMarca.getIdMarca());
                    }
                }


            }

        } catch (DaoException e) {
            return new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }

        return tabTipos;
    }


    /**
     * Returns the single active rule of the given type for this form's type and code, or null when
     * there is none. When more than one matches, unique throws DaoException, and it is not caught
     * here.
     */
    public Regra getRegraAgrupamaneto(EnumTipoRegra enumTipoRegra) {
        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
        queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(this.getIdCodigo()));
        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));


        return queryBuilderR.unique();
    }


    /**
     * Indica se existe regra ativa que remove a obrigatoriedade para o tipo deste formulario
     * @return
     */
    public boolean getRemoveObrigatorioIdTipoFormulario() {
        // Matches on form type alone, so one active rule removes the mandatory status for every
        // form of that type.
        QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.REMOVE_OBRIGATORIEDADE_FORMULARIO.getType()));
        queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        return !queryBuilder.list().isEmpty();
    }


    /**
     * Indica se existe regra ativa que remove a obrigatoriedade deste formulario
     * @return
     */
    public boolean getRemoveObrigatorioIdFormulario() {
        // The per-form counterpart: matches this form's code, whatever its type.
        QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdFormulario.eq(this.getIdCodigo()));
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.REMOVE_OBRIGATORIEDADE_FORMULARIO.getType()));
        queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        return !queryBuilder.list().isEmpty();
    }





    /**
     * Indica se o cliente ja atingiu o maximo da regra de quantidade por semana ou por mes
     *
     * @param idCliente
     * @return
     */
    public Boolean isRealizadoSemana(Integer idCliente) {
        // Any failure, including a DaoException from duplicate rows or a null count, returns
        // false.
        try {
            QueryBuilder<ClienteRealizadoSemana> queryBuilderC = daoSession.getClienteRealizadoSemanaDao().queryBuilder();
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            // whereOr groups the weekly and monthly rule types into one parenthesised OR
            // condition, which is then ANDed with the form filters that follow.
            queryBuilderR.whereOr(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.QTDE_POR_SEMANA_PDV.getType()), RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.QTDE_POR_MES_PDV.getType()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(this.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

            // If both a weekly and a monthly rule are active for this form, unique throws and the
            // method returns false.
            Regra regra = queryBuilderR.unique();

            queryBuilderC.where(ClienteRealizadoSemanaDao.Properties.IdCliente.eq(idCliente));
            queryBuilderC.where(ClienteRealizadoSemanaDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario()));
            queryBuilderC.where(ClienteRealizadoSemanaDao.Properties.IdFormulario.eq(this.getIdCodigo()));

            ClienteRealizadoSemana clienteRealizadoSemana = queryBuilderC.unique();

            // True only when both a counter and a rule exist and the count has reached the
            // maximum. For example, with maximo 2, a qtde of 2 or 3 gives true and 1 gives false.
            return clienteRealizadoSemana != null
                        && regra != null
                        && clienteRealizadoSemana.getQtde() >= regra.getMaximo();

        } catch (DaoException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Builds tabs from the whole OBJETO_PRODUTO table, not only this form's products, and returns
     * a List of TabTipo typed as Object. A true key uses the value's grouping rule; a false key
     * groups by product type. A null key throws on unboxing.
     */
    public Object getProdutoTab(KeyValuePair<Boolean, Regra> keyValuePair) {
        List<Object> produtos = new ArrayList<>();

        List<TabTipo> tabTipos = new ArrayList<>();


        if (keyValuePair.getKey()) {
            Regra regra = keyValuePair.getValue();
            // If the rule's type maps to no known enum value, or to a type other than the three
            // grouping rules, no tab is built and an empty list is returned.
            EnumTipoRegra enumTipoRegra = EnumTipoRegra.type(regra.getIdTipoRegra());
            if(null != enumTipoRegra) {

                if (enumTipoRegra.equals(EnumTipoRegra.AGRUPAR_POR_FAMILIA)) {
                    // DISTINCT applies to the name and id pair, so a name that appears with two
                    // ids yields two tabs.
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery("SELECT DISTINCT FAMILIA, ID_FAMILIA FROM OBJETO_PRODUTO", new String[]{});

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();

                            tabTipo.setNome(cursor.getString(cursor.getColumnIndex(ObjetoProdutoDao.Properties.Familia.columnName)));
                            tabTipo.setIdTipo(cursor.getInt(cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdFamilia.columnName)));

                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                } else if (enumTipoRegra.equals(EnumTipoRegra.AGRUPAR_POR_CATEGORIA)) {
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery("SELECT DISTINCT CATEGORIA, ID_CATEGORIA FROM OBJETO_PRODUTO", new String[]{});

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();

                            tabTipo.setNome(cursor.getString(cursor.getColumnIndex(ObjetoProdutoDao.Properties.Categoria.columnName)));
                            tabTipo.setIdTipo(cursor.getInt(cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdCategoria.columnName)));

                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                } else if (enumTipoRegra.equals(EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA)) {
                    Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                            .getDatabase().rawQuery("SELECT DISTINCT SUB_CATEGORIA, ID_SUB_CATEGORIA FROM OBJETO_PRODUTO", new String[]{});

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            TabTipo tabTipo = new TabTipo();

                            tabTipo.setNome(cursor.getString(cursor.getColumnIndex(ObjetoProdutoDao.Properties.SubCategoria.columnName)));
                            tabTipo.setIdTipo(cursor.getInt(cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdSubCategoria.columnName)));

                            tabTipos.add(tabTipo);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        } else {
            // Without a grouping rule, tabs come from distinct product types, in the order SQLite
            // returns them.
            Cursor cursor = daoSession.getObjetoProdutoDao().getSession()
                    .getDatabase().rawQuery("SELECT DISTINCT TIPO_PRODUTO, ID_TIPO_PRODUTO FROM OBJETO_PRODUTO", new String[]{});

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TabTipo tabTipo = new TabTipo();

                    tabTipo.setNome(cursor.getString(cursor.getColumnIndex(ObjetoProdutoDao.Properties.TipoProduto.columnName)));
                    tabTipo.setIdTipo(cursor.getInt(cursor.getColumnIndex(ObjetoProdutoDao.Properties.IdTipoProduto.columnName)));

                    tabTipos.add(tabTipo);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }

        return tabTipos;
    }


    /**
     * Returns false unless an active FORMULARIO_PREENCHIDO_DIA rule exists for this form's type
     * and code. With the rule, it returns true only when no stored evaluation holds an answer for
     * this form, type and client, and a FormularioRealizadoDia row marked true exists for this
     * form.
     */
    public boolean isRealizadoDia(Integer idCliente) {
        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();

        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.FORMULARIO_PREENCHIDO_DIA.getType()));
        queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(getIdCodigo()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        Regra regra;

        // unique throws DaoException when two such rules match; this method does not catch it.
        if ((regra = queryBuilderR.unique()) != null) {
            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();

            // Loads every Avaliacao without a filter and walks each client and questionnaire in
            // memory, so the cost grows with the whole evaluation table.
            List<Avaliacao> avaliacaos = queryBuilder.list();
            boolean isRealizado = true;
            for(Avaliacao avaliacao : avaliacaos) {
                List<br.com.obtarix.db.AvaliacaoCliente> avaliacaoClientes = avaliacao.getAvaliacaoClienteList();
                for (AvaliacaoCliente avaliacaoCliente : avaliacaoClientes) {
                    List<br.com.obtarix.db.AvaliacaoClienteQuestionario> auxQ = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
                    for (AvaliacaoClienteQuestionario clienteQuestionario : auxQ) {
                        // All three ids must match for an answer to count; the loop keeps running
                        // after a match, but a single match is enough to make the result false.
                        boolean isCodFormulario = clienteQuestionario.getIdFormulario().equals(getIdCodigo());
                        boolean isTipoFormulario = clienteQuestionario.getIdTipoFormulario().equals(getIdTipoFormulario());
                        boolean isCliente = clienteQuestionario.getIdCliente().equals(idCliente);
                        if (isCodFormulario && isTipoFormulario && isCliente) {
                            isRealizado = false;
                        }
                    }
                }
            }

            // With no pending answer, completion for the day still requires a stored RealizadoDia
            // flag set for this form. Example: no matching answer and no flagged row gives false;
            // with the flagged row it gives true.
            if (isRealizado) {
                QueryBuilder<FormularioRealizadoDia> queryBuilderF = daoSession.getFormularioRealizadoDiaDao().queryBuilder();
                queryBuilderF.where(FormularioRealizadoDiaDao.Properties.IdFormulario.eq(getIdCodigo()));
                queryBuilderF.where(FormularioRealizadoDiaDao.Properties.RealizadoDia.eq(EnumTrueFalse.TRUE.isValue()));

                boolean isEmpty = queryBuilderF.list().isEmpty();
                if(isEmpty) {
                    isRealizado = false;
                }
            }

            return isRealizado;
        }

        return false;

    }

    /**
     * Takes the user's single regional link whose IsAtivo is false, then returns the METAPDVIDEAL
     * goal for this form in that region. It returns null when either lookup finds nothing, or when
     * unique finds several rows and throws.
     */
    public Meta getMeta(Integer idUsuario) {
        try {
            QueryBuilder<UsuarioRegional> queryBuilder = daoSession.getUsuarioRegionalDao().queryBuilder();
            queryBuilder.where(UsuarioRegionalDao.Properties.IsAtivo.eq(false));
            queryBuilder.where(UsuarioRegionalDao.Properties.IdUsuario.eq(idUsuario));
            UsuarioRegional usuarioRegional = queryBuilder.unique();
            if(usuarioRegional != null) {
                QueryBuilder<Meta> queryBuilderM = daoSession.getMetaDao().queryBuilder();
                queryBuilderM.where(MetaDao.Properties.IdFormulario.eq(this.getIdCodigo()));
                queryBuilderM.where(MetaDao.Properties.IdRegional.eq(usuarioRegional.getIdRegional()));
                queryBuilderM.where(MetaDao.Properties.IdTipoMeta.eq(EnumTipoMeta.METAPDVIDEAL.getType()));

                return queryBuilderM.unique();
            }
        } catch (DaoException e) {
            return null;
        }
        return null;
    }



    /**
     * Does not use this instance's fields. It finds forms linked through FormularioCategoria whose
     * IdSubCategoria equals the argument, and the parameter shadows the idCodigo field inside this
     * method.
     */
    public Formulario getFormulario(Integer idCodigo) {

        try {
            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();
            queryBuilder.join(FormularioDao.Properties.IdCodigo, FormularioCategoria.class, FormularioCategoriaDao.Properties.IdFormulario).where(FormularioCategoriaDao.Properties.IdSubCategoria.eq(idCodigo));
            List<Formulario> formularioList = queryBuilder.list();
            // With several matches, the first returned row wins, so unique is not reached and
            // cannot throw.
            if(formularioList.size() > 1 ) {
                return formularioList.get(0);
            }
            // Runs the query again: for zero rows unique gives null, and for one row it gives that
            // form.
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }


    public void deleteCameraStatus() {
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        // Matches camera statuses through the local id, not idCodigo, so an instance with a null
        // id matches on a null FormularioId.
        queryBuilder.where(CameraStatusDao.Properties.FormularioId.eq(this.getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();

        for (CameraStatus cameraStatus : cameraStatusList) {
            // Deletes row by row through each entity's own delete, with no batch or transaction
            // around the loop.
            cameraStatus.delete();
        }

    }


    /**
     * Removendo a obrigatoriedade
     * @return
     */
    public boolean removeObrigatorio(Cliente cliente) {
        // True when some verification row for this client and form is marked not mandatory under
        // the REMOVE_OBRIGATORIEDADE_FORMULARIO rule type. Any exception, including a null
        // cliente, returns false.
        try {
            QueryBuilder<VerificaObrigatoriedadeFormulario> queryBuilder = daoSession.getVerificaObrigatoriedadeFormularioDao().queryBuilder();
            queryBuilder.where(
                    VerificaObrigatoriedadeFormularioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                    VerificaObrigatoriedadeFormularioDao.Properties.IdFormulario.eq(this.getIdCodigo()),
                    VerificaObrigatoriedadeFormularioDao.Properties.Obrigatorio.eq(EnumTrueFalse.FALSE.isValue()),
                    VerificaObrigatoriedadeFormularioDao.Properties.IdTipoRegra.eq(EnumTipoRegra.REMOVE_OBRIGATORIEDADE_FORMULARIO.getType())
            );

            return !queryBuilder.list().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
