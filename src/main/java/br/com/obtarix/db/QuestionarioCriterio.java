/*
 * Maps one questionnaire criterion, received as JSON through Gson field names, to local greenDAO
 * lookups on the answer, evaluation, progress, image and camera tables. Every query runs on the
 * static DaoSession taken from ObtarixApplication when the class initializes. Each query filters
 * on this criterion's idQuestionario, idCriterio, idCodigo or local id, together with keys from
 * the caller's arguments. The class also moves its twelve fields through an Android Parcel in a
 * fixed order. Each write in writeToParcel has a read at the same position in the Parcel
 * constructor.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoPasso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Two identifiers live side by side here. id is the local row key, and deleteCameraStatus uses it.
 * idCodigo is the value deserialized from the JSON key "Id", and the evaluation lookups match it
 * against their IdQuestionarioCriterio column.
 */
public class QuestionarioCriterio implements Parcelable {

    /**
     * Used to resolve relations
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient QuestionarioCriterioDao myDao = daoSession.getQuestionarioCriterioDao();

    /**
     * Rebuilds instances through the protected Parcel constructor, so the read order there must
     * stay in step with writeToParcel.
     */
    public static final Creator<QuestionarioCriterio> CREATOR = new Creator<QuestionarioCriterio>() {
        @Override
        public QuestionarioCriterio createFromParcel(Parcel in) {
            return new QuestionarioCriterio(in);
        }

        @Override
        public QuestionarioCriterio[] newArray(int size) {
            return new QuestionarioCriterio[size];
        }
    };
    /**
     * Has no SerializedName, so Gson uses the field name itself. The JSON key "Id" belongs to
     * idCodigo instead.
     */
    @Expose
    private Long id;
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @SerializedName("Criterio")
    private String criterio;
    @SerializedName("Pontuacao")
    private Double pontuacao;
    /**
     * The remote code of this criterion row, distinct from the local key id. The lookups below
     * compare it with IdQuestionarioCriterio.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Correta")
    private Boolean correta;
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("Ordem")
    private Integer ordem;
    /**
     * Like id, this field has no SerializedName, so its JSON key is the field name.
     */
    @Expose
    private Long dataStatusQuestionarioCriterioId;

    public QuestionarioCriterio() {
    }

    public QuestionarioCriterio(Long id) {
        this.id = id;
    }

    public QuestionarioCriterio(Long id, Integer idQuestionario, Integer idCriterio, String criterio, Double pontuacao,
                                Integer idCodigo, Boolean correta, Integer idTipoCriterio, String descricao, Boolean ativo,
                                Integer ordem, Long dataStatusQuestionarioCriterioId) {
        this.id = id;
        this.idQuestionario = idQuestionario;
        this.idCriterio = idCriterio;
        this.criterio = criterio;
        this.pontuacao = pontuacao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.idTipoCriterio = idTipoCriterio;
        this.descricao = descricao;
        this.ativo = ativo;
        this.ordem = ordem;
        this.dataStatusQuestionarioCriterioId = dataStatusQuestionarioCriterioId;
    }

    /**
     * Finds the Questionario whose IdCodigo equals this criterion's idQuestionario. With no limit,
     * greenDAO's unique() returns null when nothing matches and throws DaoException when several
     * rows match, and nothing here catches it.
     */
    public Questionario getQuestionario() {
        QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
        queryBuilder.where(QuestionarioDao.Properties.IdCodigo.eq(getIdQuestionario()));
        return queryBuilder.unique();
    }

    /**
     * Lists every progress row for this criterion's questionnaire, whatever criterion each row
     * holds. An empty list means no progress is stored yet.
     */
    public List<ProgressoEtapaModuloCursoQuestionario> getProgressoEtapaModuloCursoQuestionarioList() {
        QueryBuilder<ProgressoEtapaModuloCursoQuestionario> queryBuilder = daoSession.getProgressoEtapaModuloCursoQuestionarioDao().queryBuilder();
        queryBuilder.where(ProgressoEtapaModuloCursoQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        return queryBuilder.list();
    }

    /**
     * Narrows the list query above with the same questionnaire plus this criterion's idCriterio,
     * so at most one row is expected. greenDAO ANDs the two where calls.
     */
    public ProgressoEtapaModuloCursoQuestionario getProgressoEtapaModuloCursoQuestionario() {
        QueryBuilder<ProgressoEtapaModuloCursoQuestionario> queryBuilder = daoSession.getProgressoEtapaModuloCursoQuestionarioDao().queryBuilder();
        queryBuilder.where(ProgressoEtapaModuloCursoQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        queryBuilder.where(ProgressoEtapaModuloCursoQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
        return queryBuilder.unique();
    }

    /**
     * Same lookup as getQuestionario plus IdPasso equal to enumTipoPasso.getType(). A null
     * enumTipoPasso throws NullPointerException before any query runs.
     */
    public Questionario getPasso(EnumTipoPasso enumTipoPasso) {
        QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
        queryBuilder.where(QuestionarioDao.Properties.IdCodigo.eq(getIdQuestionario()));
        queryBuilder.where(QuestionarioDao.Properties.IdPasso.eq(enumTipoPasso.getType()));
        return queryBuilder.unique();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nullable numbers use a one-byte presence flag: 0x00 alone for null, or 0x01 followed by the
     * value. For example, idQuestionario = 12 writes the bytes 01 and then the int 12, while null
     * writes only 00.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(id);
        }
        if (idQuestionario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idQuestionario);
        }
        if (idCriterio == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idCriterio);
        }
        // Strings carry no flag byte because Parcel.writeString stores null on its own.
        dest.writeString(criterio);
        if (pontuacao == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(pontuacao);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idCodigo);
        }
        // Booleans use one tri-state byte: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (correta == null ? 0 : correta ? 1 : 2));
        if (idTipoCriterio == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoCriterio);
        }
        dest.writeString(descricao);
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        if (ordem == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(ordem);
        }
        if (dataStatusQuestionarioCriterioId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(dataStatusQuestionarioCriterioId);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or moving a
     * field on one side without the other shifts every later read and corrupts the object.
     */
    protected QuestionarioCriterio(Parcel in) {
        // A 0x00 flag means null and no value follows. Any other flag means the value comes next.
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0x00) {
            idQuestionario = null;
        } else {
            idQuestionario = in.readInt();
        }
        if (in.readByte() == 0x00) {
            idCriterio = null;
        } else {
            idCriterio = in.readInt();
        }
        criterio = in.readString();
        if (in.readByte() == 0x00) {
            pontuacao = null;
        } else {
            pontuacao = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        byte tmpCorreta = in.readByte();
        // Byte 0 gives null and byte 1 gives true. Byte 2, or any other non-zero byte, gives
        // false.
        correta = tmpCorreta == 0 ? null : tmpCorreta == 1;
        if (in.readByte() == 0x00) {
            idTipoCriterio = null;
        } else {
            idTipoCriterio = in.readInt();
        }
        descricao = in.readString();
        byte tmpAtivo = in.readByte();
        // Decodes the same three-state byte as correta.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0x00) {
            ordem = null;
        } else {
            ordem = in.readInt();
        }
        if (in.readByte() == 0x00) {
            dataStatusQuestionarioCriterioId = null;
        } else {
            dataStatusQuestionarioCriterioId = in.readLong();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public Double getPontuacao() {
        return pontuacao;
    }

    public void setPontuacao(Double pontuacao) {
        this.pontuacao = pontuacao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getCorreta() {
        return correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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

    public Long getDataStatusQuestionarioCriterioId() {
        return dataStatusQuestionarioCriterioId;
    }

    public void setDataStatusQuestionarioCriterioId(Long dataStatusQuestionarioCriterioId) {
        this.dataStatusQuestionarioCriterioId = dataStatusQuestionarioCriterioId;
    }

    /**
     * Resolves the display text for this criterion's type. The result starts as isReturn false
     * with an empty message. It changes only when at least one Valor has IdCodigo equal to
     * idTipoCriterio; for example, idTipoCriterio 4 matching two Valor rows gives isReturn true
     * and the first row's descricao.
     */
    public TreatmentObtarix getValor() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        treatmentObtarix.setMensagem("");

        List<Valor> valores = daoSession.getValorDao().queryBuilder()
                .where(ValorDao.Properties.IdCodigo.eq(getIdTipoCriterio())).list();

        // When several Valor rows match, only the first in list order is used, and the others are
        // ignored.
        if (!valores.isEmpty()) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(valores.get(0).getDescricao());
        }

        return treatmentObtarix;
    }

    /**
     * Looks up this criterion's client evaluation for one area, client and form. Without a
     * controlador, the match also uses the questionnaire's IdCodigo. With a controlador, the
     * questionnaire is not checked and the controlador's GUID is matched instead, so questionario
     * may be null in that case. All filters are ANDed.
     */
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, Controlador controlador) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            if (controlador == null) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                // limit(1) makes unique() return the first matching row or null instead of failing
                // on duplicates.
                return queryBuilder.limit(1).unique();
            } else {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
                return queryBuilder.limit(1).unique();
            }
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Works like the client lookup above without a client filter, though the branch test is
     * written the other way round. A non-null controlador matches its GUID, and questionario is
     * then never read. A null controlador matches questionario.getIdCodigo() instead.
     */
    public AvaliacaoQuestionario getAvaliacaoQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, Controlador controlador) {
        try {
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            if (controlador != null) {
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
                return queryBuilder.limit(1).unique();
            } else {
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                return queryBuilder.limit(1).unique();
            }
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Overload of the client evaluation lookup without a Cliente argument. It matches any client
     * that has the same area, form, criterion and idCodigo, plus either the controlador GUID or
     * the questionnaire code.
     */
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, Controlador controlador) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            if (controlador != null) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
                return queryBuilder.limit(1).unique();
            } else {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                return queryBuilder.limit(1).unique();
            }
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Looks up this criterion's process activity answer with the same branching as the evaluation
     * lookups. A controlador switches the questionnaire filter for a GUID filter, and limit(1)
     * picks the first match.
     */
    public ProcessoAtividadeQuestionario getProcessoAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, Controlador controlador) {
        try {
            QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            if (controlador != null) {
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
                return queryBuilder.limit(1).unique();
            } else {
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
                queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
                return queryBuilder.limit(1).unique();
            }
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Route answers are keyed by the route user's idUsuario and the route client's idCliente, and
     * there is no controlador branch. Unlike the evaluation lookups, this one never filters on
     * idCodigo, so it matches by idCriterio alone inside the questionnaire. Every argument is
     * dereferenced, so each must be non-null.
     */
    public RotaClienteQuestionarioResposta getRotaClienteQuestionarioResposta(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        try {
            QueryBuilder<RotaClienteQuestionarioResposta> queryBuilder = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdCriterio.eq(getIdCriterio()));
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
            queryBuilder.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
            return queryBuilder.limit(1).unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Facilities evaluations always require the controlador GUID, the questionnaire and the local
     * facilities code at the same time. controlador is dereferenced with no null check, and the
     * catch handles only DaoException, so a null controlador throws NullPointerException.
     */
    public AvaliacaoFacilitiesQuestionario getAvaliacaoFacilitiesQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, LocalFacilities localFacilities, Controlador controlador) {
        try {
            QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            return queryBuilder.limit(1).unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Deletes the stored images of this criterion's sibling criteria. It keeps only the images
     * whose IdCriterio equals this one, for the same area, subordinate, form and questionnaire.
     * Example: criteria 7 and 9 belong to questionnaire 3. Called on criterion 7, it deletes the
     * images stored under criterion 9 and leaves those under 7.
     */
    public void deleteAvaliacaoImagemNotEqualsCriterio(
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario, Subordinado subordinado) {

        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        // The subordinate is matched through its idUsuario, not through its own code.
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        // The IdQuestionario column is compared with getIdQuestionario() here.
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCriterio.notEq(getIdCriterio()));

        // Rows are loaded first and then deleted one at a time through each entity's delete().
        // Each row came from this session's query, so each is attached to it.
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
            avaliacaoImagem.delete();
        }
    }

    /**
     * Matches on the local id, not idCodigo. For an instance whose id is still null, the filter
     * compares against null.
     */
    public void deleteCameraStatus() {
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.QuestionarioCriterioId.eq(getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for (CameraStatus cameraStatus : cameraStatusList) {
            cameraStatus.delete();
        }
    }

    /**
     * Three-argument overload that takes the questionnaire from this criterion's own
     * idQuestionario and always requires controlador. There is no limit(1) and no try, so more
     * than one matching row makes unique() throw DaoException to the caller.
     */
    public AvaliacaoQuestionario getAvaliacaoQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdCriterio.eq(getIdCriterio()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
        return queryBuilder.unique();
    }

    /**
     * Reports whether an evaluation row exists for this criterion's questionnaire, idCodigo, area,
     * form type and controlador GUID. It does not filter on the form code or idCriterio. Any
     * exception, such as a NullPointerException from a null argument or DaoException when two rows
     * match, yields false.
     */
    public boolean getSelecionado(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilderQ;
        try {
            queryBuilderQ = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionarioCriterio.eq(getIdCodigo()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

            return queryBuilderQ.unique() != null;
        } catch (Exception e) {
            return false;
        }
    }

}
