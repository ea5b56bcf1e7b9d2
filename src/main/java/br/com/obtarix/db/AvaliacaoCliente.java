/*
 * Stores one client visit (check-in and check-out times, device readings, coordinates and score)
 * through greenDAO, and also serves as a helper that saves and queries the answers, items, images
 * and status rows recorded during that visit. Every query and write goes through the static
 * DaoSession and DAO, so all instances share one database context. Most save routines follow the
 * same path: find the answer row for area, client, form and question with unique(), insert or
 * update it, then insert or update a child item row, and for photos add an image row. The
 * Parcelable half copies the stored columns, but not the questionnaire list, between Android
 * components.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * greenDAO entity for one AvaliacaoCliente: check-in and check-out data plus query helpers and
 * save routines for the questionnaire rows, items, images and status rows of the same area, client
 * and form. The save routines catch every exception and report through TreatmentObtarix. isReturn
 * true means failure, with the cause in the message; isReturn false with an empty message means
 * success.
 */
public class AvaliacaoCliente implements Parcelable {

    /**
     * Both fields are static, so every instance shares one session and one DAO. They are read when
     * the class is first loaded. ObtarixApplication must have its session ready by then, or the call
     * on a null session makes class initialization fail.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient AvaliacaoClienteDao myDao = daoSession.getAvaliacaoClienteDao();

    /**
     * Local row key. The save routines copy it into each new answer row's AvaliacaoClienteId,
     * while the server id in idCodigo goes into IdAvaliacaoCliente. It is never written to
     * outgoing JSON, and writeToParcel and the Parcel constructor carry it as a plain long.
     */
    @Expose(serialize = false)
    private Long id;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Server-side identifier, mapped to the JSON name Id. saveQuestionario,
     * saveRelatorioQuestionario and both multiple-choice question routines copy it into
     * IdAvaliacaoCliente of the answer rows they create. The execution and image routines write a
     * literal 0 into that column instead.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Timestamps kept as text. getTempoVisita parses both with the pattern dd-MM-yyyy HH:mm:ss and
     * returns 00:00:00 when either one is null or does not match. setUpdate fills checkOut from
     * UtilPresenter's formatted clock, so both values must use that pattern for the visit time to
     * be computed.
     */
    @Expose
    @SerializedName("CheckIn")
    private String checkIn;

    @Expose
    @SerializedName("CheckOut")
    private String checkOut;

    /**
     * Evaluation and client ids sent to the server. idCliente is also the key used by getCliente()
     * to load the Cliente whose IdCodigo matches, and by getAvaliacaoImagemList to collect this
     * visit's images.
     */
    @Expose
    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;

    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;

    /**
     * Check-in coordinates kept as wrapper Doubles, so null means no reading was taken. The Parcel
     * round trip turns a missing value into 0.0, which afterwards looks like a real coordinate.
     */
    @Expose
    @SerializedName("LatitudeIn")
    private Double inLatitude;

    @Expose
    @SerializedName("LongitudeIn")
    private Double inLongitude;

    /**
     * Visit score sent to the server. It is a wrapper, so null means no score yet.
     */
    @Expose
    @SerializedName("Nota")
    private Double nota;

    /**
     * Area type used with idCliente, and sometimes with idSubordinado, as the lookup key in both
     * static getCliente overloads and in getByIdAreaIdSubordinado. It is never sent in outgoing
     * JSON.
     */
    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose
    @SerializedName("Observacao")
    private String observacao;

    /**
     * Device readings taken at check-in and check-out, kept as text. setUpdate fills the Out pair
     * from the network status message and the battery reading supplied by UtilPresenter.
     */
    @Expose
    @SerializedName("BateriaIn")
    private String inBateria;

    @Expose
    @SerializedName("BateriaOut")
    private String outBateria;

    @Expose
    @SerializedName("RedeIn")
    private String inRede;

    @Expose
    @SerializedName("RedeOut")
    private String outRede;

    /**
     * Check-out coordinates. setUpdate copies them from the DistanceTo it receives, together with
     * the location status type for check-out.
     */
    @Expose
    @SerializedName("LatitudeOut")
    private Double outLatitude;

    @Expose
    @SerializedName("LongitudeOut")
    private Double outLongitude;

    /**
     * Tri-state wrappers. isInDone, isOutDone and isDone treat null the same as false, so an
     * entity built with the empty constructor counts as neither checked in nor checked out.
     */
    @Expose(serialize = false)
    @SerializedName("IsCheckIn")
    private Boolean isCheckIn;

    @Expose(serialize = false)
    @SerializedName("IsCheckOut")
    private Boolean isCheckOut;

    /**
     * User the visit belongs to. It narrows the three-argument getCliente and
     * getByIdAreaIdSubordinado, and it is never written to outgoing JSON.
     */
    @Expose(serialize = false)
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;

    /**
     * Location status type codes for check-in and check-out. setUpdate fills the Out code from
     * DistanceTo, and both are sent to the server.
     */
    @Expose
    @SerializedName("IdTipoStatusLocalizacaoIn")
    private Integer idTipoStatusLocalizacaoIn;

    @Expose
    @SerializedName("IdTipoStatusLocalizacaoOut")
    private Integer idTipoStatusLocalizacaoOut;

    /**
     * Cache for the to-many relation, and also the only collection written to JSON, under the name
     * ListaAvaliacaoClienteQuestionario. It is public, so a caller can assign it directly.
     * getAvaliacaoClienteQuestionarioList then keeps returning that list and discards its own
     * query result until resetAvaliacaoClienteQuestionarioList clears it.
     */
    @Expose
    @SerializedName("ListaAvaliacaoClienteQuestionario")
    public java.util.List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList;

    /**
     * Long link column kept out of outgoing JSON. Like id, it is carried through the Parcel as a
     * plain long.
     */
    @Expose(serialize = false)
    private Long avaliacaoId;

    /**
     * Leaves every field null. The isXxxDone checks therefore return false until the flags are
     * set, and the questionnaire list stays null until it is loaded.
     */
    public AvaliacaoCliente() {
    }

    /**
     * Sets only the key and leaves every other column null.
     */
    public AvaliacaoCliente(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column in declaration order. It does not take the questionnaire list,
     * which stays null until getAvaliacaoClienteQuestionarioList fills it.
     */
    public AvaliacaoCliente(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String checkIn, String checkOut, Integer idAvaliacao, Integer idCliente, Double inLatitude, Double inLongitude, Double nota, Integer idTipoAreaFuncionalidade, String observacao, String inBateria, String outBateria, String inRede, String outRede, Double outLatitude, Double outLongitude, Boolean isCheckIn, Boolean isCheckOut, Integer idSubordinado, Integer idTipoStatusLocalizacaoIn, Integer idTipoStatusLocalizacaoOut, Long avaliacaoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.idAvaliacao = idAvaliacao;
        this.idCliente = idCliente;
        this.inLatitude = inLatitude;
        this.inLongitude = inLongitude;
        this.nota = nota;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.observacao = observacao;
        this.inBateria = inBateria;
        this.outBateria = outBateria;
        this.inRede = inRede;
        this.outRede = outRede;
        this.outLatitude = outLatitude;
        this.outLongitude = outLongitude;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.idSubordinado = idSubordinado;
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
        this.avaliacaoId = avaliacaoId;
    }

    /**
     * Rebinds the static session and DAO for every instance at once, not only for this one.
     * Passing null leaves myDao null, so __throwIfDetached then fails for every instance, and each
     * static or instance query that dereferences daoSession throws NullPointerException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        AvaliacaoCliente.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoClienteDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Double getInLatitude() {
        return inLatitude;
    }

    public void setInLatitude(Double inLatitude) {
        this.inLatitude = inLatitude;
    }

    public Double getInLongitude() {
        return inLongitude;
    }

    public void setInLongitude(Double inLongitude) {
        this.inLongitude = inLongitude;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getInBateria() {
        return inBateria;
    }

    public void setInBateria(String inBateria) {
        this.inBateria = inBateria;
    }

    public String getOutBateria() {
        return outBateria;
    }

    public void setOutBateria(String outBateria) {
        this.outBateria = outBateria;
    }

    public String getInRede() {
        return inRede;
    }

    public void setInRede(String inRede) {
        this.inRede = inRede;
    }

    public String getOutRede() {
        return outRede;
    }

    public void setOutRede(String outRede) {
        this.outRede = outRede;
    }

    public Double getOutLatitude() {
        return outLatitude;
    }

    public void setOutLatitude(Double outLatitude) {
        this.outLatitude = outLatitude;
    }

    public Double getOutLongitude() {
        return outLongitude;
    }

    public void setOutLongitude(Double outLongitude) {
        this.outLongitude = outLongitude;
    }

    public Boolean getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public Boolean getIsCheckOut() {
        return isCheckOut;
    }

    public void setIsCheckOut(Boolean isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdTipoStatusLocalizacaoIn() {
        return idTipoStatusLocalizacaoIn;
    }

    public void setIdTipoStatusLocalizacaoIn(Integer idTipoStatusLocalizacaoIn) {
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
    }

    public Integer getIdTipoStatusLocalizacaoOut() {
        return idTipoStatusLocalizacaoOut;
    }

    public void setIdTipoStatusLocalizacaoOut(Integer idTipoStatusLocalizacaoOut) {
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
    }

    public Long getAvaliacaoId() {
        return avaliacaoId;
    }

    public void setAvaliacaoId(Long avaliacaoId) {
        this.avaliacaoId = avaliacaoId;
    }

    /** Queries the related questionnaires; the cached list is only replaced after a reset. */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioList() {
        __throwIfDetached();
        AvaliacaoClienteQuestionarioDao targetDao = daoSession.getAvaliacaoClienteQuestionarioDao();
        // The relation query runs on every call, before the lock is taken. When a list is already
        // cached, the fresh result is thrown away. The lock only guards the null check and the
        // assignment, so when two threads race on an empty cache, both return the list stored by
        // the first thread to enter the block.
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListNew = targetDao._queryAvaliacaoCliente_AvaliacaoClienteQuestionarioList(id);
        synchronized (this) {
            if(avaliacaoClienteQuestionarioList == null) {
                avaliacaoClienteQuestionarioList = avaliacaoClienteQuestionarioListNew;
            }
        }
        return avaliacaoClienteQuestionarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoClienteQuestionarioList() {
        avaliacaoClienteQuestionarioList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
    public long insertOrReplcace() {
        __throwIfDetached();
        // Returns the row id that insertOrReplace reports. If a row with this key already exists,
        // it is replaced rather than duplicated.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete(){
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every column from the stored row and overwrites any in-memory changes not yet
        // saved. setUpdate relies on this after its update.
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
    public void insert(AvaliacaoCliente avaliacaoCliente) {
        // Stores the argument, not this instance. This instance only supplies the detachment
        // check, which is class-wide because myDao is static.
        __throwIfDetached();
        myDao.insertOrReplace(avaliacaoCliente);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
    public void insert() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /**
     * myDao is static, so detachment applies to the whole class. In the code here, myDao becomes
     * null through __setDaoSession(null).
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * unique() returns null when no visit matches, and throws DaoException when two or more rows
     * share this area type and client. Unlike the instance method getCliente(), nothing here
     * catches that exception, so it reaches the caller.
     */
    public static AvaliacaoCliente getCliente(Integer idTipoAreaFuncionalidade, Integer idCliente) {
        return daoSession.getAvaliacaoClienteDao().queryBuilder()
                .where(
                        AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteDao.Properties.IdCliente.eq(idCliente)
                ).unique();
    }

    /**
     * Same lookup, narrowed by IdSubordinado, so one client can have a separate visit per user.
     * The idUsuario argument is compared with that column. unique() behaves as in the overload
     * above.
     */
    public static AvaliacaoCliente getCliente(Integer idTipoAreaFuncionalidade, Integer idUsuario, Integer idCliente) {
        return daoSession.getAvaliacaoClienteDao().queryBuilder()
                .where(
                        AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteDao.Properties.IdSubordinado.eq(idUsuario),
                        AvaliacaoClienteDao.Properties.IdCliente.eq(idCliente)
                ).unique();
    }

    /**
     * Records the check-out: it sets the flag, stamps the time, network, battery, coordinates and
     * location status, writes the row with update(), and then reloads it with refresh(). update()
     * writes by key, so this entity must already carry an id from an earlier insert. If any step
     * throws, the in-memory fields keep their new values even if the row does not, and the result
     * reports failure.
     */
    public TreatmentObtarix setUpdate(UtilPresenter presenterUtil, DistanceTo distanceTo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            setIsCheckOut(true);
            setCheckOut(presenterUtil.getSimpleDateTimeFormat());
            setOutRede(presenterUtil.getCheckNetworkStatus().getMensagem());
            setOutBateria(presenterUtil.getBatteryManager());
            setOutLatitude(distanceTo.getLatitude());
            setOutLongitude(distanceTo.getLongitude());
            setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
            update();
            refresh();
            // Success is an empty message with isReturn false. The catch below sets the opposite
            // pair.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Every visit of one user in one area type. The list is empty, not null, when there is none.
     */
    public static List<AvaliacaoCliente> getByIdAreaIdSubordinado(Integer idTipoAreaFuncionalidade, Integer idUsuario) {
        return daoSession.getAvaliacaoClienteDao().queryBuilder()
                .where(
                        AvaliacaoClienteDao.Properties.IdSubordinado.eq(idUsuario),
                        AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)
                ).list();
    }

    public boolean isSend() {
        // Always false for this type, whatever state the entity is in.
        return false;
    }

    public boolean isDone() {
        // True only when both flags are non-null and true. For example, isCheckIn true with
        // isCheckOut null gives false, and so does isCheckIn null with isCheckOut true.
        return isCheckIn != null && isCheckOut != null && (isCheckIn && isCheckOut);
    }

    public boolean isInDone() {
        return isCheckIn != null && isCheckIn;
    }

    public boolean isOutDone() {
        return isCheckOut != null && isCheckOut;
    }

    public boolean isAvaliacaoCliente() {
        // Constant true for this type.
        return true;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Adding, removing or reordering a
     * field on one side only shifts every later read. For the guarded wrappers a null is written
     * as 0, so numeric wrappers such as id, idCodigo, nota and the coordinates come back as 0, and
     * ativo and both check flags come back as false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id != null ? this.id : 0);
        dest.writeInt(this.ativo != null && this.ativo ? 1 : 0);
        dest.writeString(this.dataAtualizacao);
        dest.writeString(this.dataInclusao);
        dest.writeInt(this.idCodigo != null ? this.idCodigo : 0);
        dest.writeString(this.checkIn);
        dest.writeString(this.checkOut);
        dest.writeInt(this.idAvaliacao != null ? this.idAvaliacao : 0);
        dest.writeInt(this.idCliente != null ? this.idCliente : 0);
        dest.writeDouble(this.inLatitude != null ? this.inLatitude : 0);
        dest.writeDouble(this.inLongitude != null ? this.inLongitude : 0);
        dest.writeDouble(this.nota != null ? this.nota : 0);
        dest.writeInt(this.idTipoAreaFuncionalidade != null ? this.idTipoAreaFuncionalidade : 0);
        dest.writeString(this.observacao);
        dest.writeString(this.inBateria);
        dest.writeString(this.outBateria);
        dest.writeString(this.inRede);
        dest.writeString(this.outRede);
        dest.writeDouble(this.outLatitude != null ? this.outLatitude : 0);
        dest.writeDouble(this.outLongitude != null ? this.outLongitude : 0);
        dest.writeInt(this.isCheckIn != null && this.isCheckIn ? 1 : 0);
        dest.writeInt(this.isCheckOut != null && this.isCheckOut ? 1 : 0);
        dest.writeInt(this.idSubordinado != null ? this.idSubordinado : 0);
        dest.writeInt(this.idTipoStatusLocalizacaoIn != null ? this.idTipoStatusLocalizacaoIn : 0);
        dest.writeInt(this.idTipoStatusLocalizacaoOut != null ? this.idTipoStatusLocalizacaoOut : 0);
        dest.writeLong(this.avaliacaoId != null ? this.avaliacaoId : 0);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Every wrapper comes
     * back non-null: the flags become true only when the int read is 1, and the numbers take
     * whatever value was written. The questionnaire list is not carried and starts null.
     */
    protected AvaliacaoCliente(Parcel in) {
        this.id = in.readLong();
        this.ativo = in.readInt() == 1;
        this.dataAtualizacao = in.readString();
        this.dataInclusao = in.readString();
        this.idCodigo = in.readInt();
        this.checkIn = in.readString();
        this.checkOut = in.readString();
        this.idAvaliacao = in.readInt();
        this.idCliente = in.readInt();
        this.inLatitude = in.readDouble();
        this.inLongitude = in.readDouble();
        this.nota = in.readDouble();
        this.idTipoAreaFuncionalidade = in.readInt();
        this.observacao = in.readString();
        this.inBateria = in.readString();
        this.outBateria = in.readString();
        this.inRede = in.readString();
        this.outRede = in.readString();
        this.outLatitude = in.readDouble();
        this.outLongitude = in.readDouble();
        this.isCheckIn = in.readInt() == 1;
        this.isCheckOut = in.readInt() == 1;
        this.idSubordinado = in.readInt();
        this.idTipoStatusLocalizacaoIn = in.readInt();
        this.idTipoStatusLocalizacaoOut = in.readInt();
        this.avaliacaoId = in.readLong();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<AvaliacaoCliente> CREATOR = new Creator<AvaliacaoCliente>() {
        @Override
        public AvaliacaoCliente createFromParcel(Parcel source) {
            return new AvaliacaoCliente(source);
        }

        @Override
        public AvaliacaoCliente[] newArray(int size) {
            return new AvaliacaoCliente[size];
        }
    };

    /**
     * Finds the Cliente whose IdCodigo equals this visit's idCliente. When nothing matches,
     * unique() returns null and that null is returned. When several rows match, unique() throws
     * DaoException, and the catch reruns the same query as a list and takes the first row, so two
     * duplicate client rows give the first of them.
     */
    public Cliente getCliente() {
        try {
            return daoSession.getClienteDao().queryBuilder().where(
                    ClienteDao.Properties.IdCodigo.eq(this.getIdCliente())
            ).unique();
        } catch (DaoException e) {
            return daoSession.getClienteDao().queryBuilder().where(
                    ClienteDao.Properties.IdCodigo.eq(this.getIdCliente())
            ).list().get(0);
        }
    }

    /**
     * Saves one answer to a question that allows a single criterion. deleteQuestionarioIdCriterio
     * first removes a row left under a different criterion. A lookup by area, client, form, form
     * type and question then chooses between inserting a new row and updating the one found. Both
     * branches copy or clear the criterion and apply the same answer rules. The update branch
     * leaves dates, GUID and the visit links as they were first stored.
     */
    public TreatmentObtarix saveQuestionario(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente,
                                                       AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, ObjetoProduto objetoProduto, Double input, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Runs before the lookup, so the lookup no longer sees the row of a previous
            // criterion. The steps are not wrapped in a transaction, so if a later step throws,
            // the deletion stays.
            deleteQuestionarioIdCriterio(areaFuncionalidade, cliente, formulario, questionario, questionarioCriterio);
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // unique() throws DaoException when two rows share these five keys. That ends the call
            // with a failure result.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // The new row gets two links to the visit: IdAvaliacaoCliente receives the server
                // id (idCodigo), and AvaliacaoClienteId receives the local row id (id).
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                // A fresh GUID for each inserted answer row. Items and images created later copy
                // it to point back to this row.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // With a criterion, all six criterion columns are copied from it. Without one, all
                // six are set to null, so the row never keeps part of a previous criterion.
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
                // Empty strings are stored as null. resposta and respostaAcao must not be null,
                // because calling isEmpty() on null throws and the call returns a failure result.
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // An empty text answer falls back to the numeric input. An input of 2.5 is stored
                // as "2.5", an input of 3.0 as "3.0", and a null input leaves the answer null.
                if (resposta.isEmpty()) {
                    avaliacaoClienteQuestionario.setResposta(input != null ? String.valueOf(input) : null);
                }
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            } else {

                // An existing row is switched to the new criterion, or has its criterion cleared,
                // with the same six columns as on insert.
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
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // Overrides the line above with the same rule the insert branch uses: the text
                // answer when it is present, otherwise String.valueOf(input), otherwise null. For
                // example, an empty resposta with input 7.0 ends as "7.0".
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? input != null ? String.valueOf(input) : null : resposta);
                // Writes the changed row in place. Its GUID, dates and links are left unchanged.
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
     * Same find-or-create flow as saveQuestionario, but the answer comes from a key/value pair:
     * the key goes into Resposta and the value into RespostaAcao. Both are stored exactly as
     * given, with no empty-to-null conversion. The method returns void and its catch block is
     * empty, so any exception ends the call without being reported to the caller.
     */
    public void saveRelatorioQuestionario(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, KeyValuePair<String, String> keyValuePair, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        try {
            // Removes a row stored under a different criterion before the lookup, as
            // saveQuestionario does.
            deleteQuestionarioIdCriterio(areaFuncionalidade, cliente, formulario, questionario, questionarioCriterio);
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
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
                // The key and value are copied as they are. A null stays null, and an empty string
                // stays empty instead of becoming null.
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            } else {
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
                // The update branch overwrites both answer columns with the pair and leaves the
                // other stored columns unchanged.
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());
                avaliacaoClienteQuestionario.update();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes the answer row stored for this question under a different criterion, together with
     * its items and images, so a single-choice question keeps one row. Children are deleted first
     * so none is left pointing at a removed row. The session comes from ObtarixApplication rather
     * than the static field, so the two can differ after __setDaoSession. unique() throws
     * DaoException if more than one row qualifies.
     */
    private void deleteQuestionarioIdCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        // A row matches only when all three criterion columns differ from the new criterion. For
        // example, a stored row with criterion 4, type 1 and link 10 is kept when the new
        // criterion is 5, type 1, link 11, because the type is equal. SQL comparisons against NULL
        // are never true, so rows with a null in any of these columns are kept as well.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoCriterio.notEq(questionarioCriterio.getIdTipoCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.notEq(questionarioCriterio.getIdCodigo()));
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
        if(avaliacaoClienteQuestionario != null) {
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();
            for(AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                avaliacaoClienteQuestionarioItem.delete();
            }
            List<AvaliacaoImagem> avaliacaoImagems = avaliacaoClienteQuestionario.getListAvaliacaoImagemIdCriterio();
            for(AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                avaliacaoImagem.delete();
            }
            avaliacaoClienteQuestionario.delete();
        }
    }

    /**
     * Inserts a new answer row on every call without looking for an existing one. Saving two
     * criteria of the same question therefore gives two rows, each holding its own criterion. Of
     * the criterion, only IdCriterio and Criterio are copied, and the question name is not set.
     * Empty text answers are stored as null.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolha(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, ObjetoProduto objetoProduto, Double inputV, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
            // questionarioCriterio must not be null here. The getter call would throw, and the
            // call would return a failure result.
            avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
            avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
            avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Adds one chosen item under the answer row of a question. The parent row is looked up by form
     * type, question, area and client, without form id or criterion, and is created with the given
     * criterion when it is missing. A new item row is then inserted on every call, so choosing the
     * same item twice stores it twice. If more than one parent row matches, unique() throws and
     * the result reports failure.
     */
    public TreatmentObtarix saveQuestionarioItemMultiplaEscolha(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, ObjetoProduto objetoProduto, Double inputV, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio, QuestionarioItem questionarioItem) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                    AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo())
            ).unique();
            // The parent is created only when the lookup returns null. An existing parent keeps
            // its stored criterion and answers even when a different criterion is passed in.
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            // The item is built after the parent exists, because it needs the parent's local id.
            // The parent's insert must therefore have left its key set on the object.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            // IdCodigo and IdSubordinado stay null here. The item is identified by IdItem, its
            // criterion and its link to the parent.
            avaliacaoClienteQuestionarioItem.setIdCodigo(null);
            avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
            avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioItem.getItem());
            // Name and description both take the item's text.
            avaliacaoClienteQuestionarioItem.setNomeItem(questionarioItem.getItem());
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
            avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdSubordinado(null);
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            // Links the item to the parent through the parent's local row id, whether that parent
            // was just inserted or already existed.
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.insert();
            // Reloads the new item from the database right after the insert.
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
     * Records one product's answer to a question. The answer row is keyed by the product id stored
     * in its IdCodigo, and an item row keyed by IdProduto holds the same answer plus whether the
     * product was present. Each of the two rows is inserted when missing and updated otherwise, so
     * two calls for the same product keep one row of each. The two writes are separate, so a
     * failure while saving the item leaves the answer row already written.
     */
    public TreatmentObtarix saveExecucao(UtilPresenter presenterUtil, ObjetoProduto objetoProduto, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, Questionario questionario, QuestionarioCriterio questionarioCriterio, Double doubleR, String resposta, String respostaAcao, Boolean isPresente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // The product id doubles as the answer row's IdCodigo. This column is what makes each
            // product's answer a separate row under the same question.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // IdAvaliacaoCliente is fixed at 0 here, whereas saveQuestionario stores the
                // visit's server id. The local link still comes from avaliacaoCliente.getId().
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The criterion block below sets this column again, and also fills or clears the
                // other criterion columns. This line only matters for the final value when that
                // block is changed.
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setProduto(objetoProduto.getProduto());
                avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(questionario.getPasso());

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
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // Numeric fallback: an empty resposta with doubleR 12.0 stores "12.0", and with
                // doubleR null it stores null.
                if (resposta.isEmpty()) {
                    avaliacaoClienteQuestionario.setResposta(doubleR != null ? String.valueOf(doubleR) : null);
                }

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            } else {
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
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                // Same rule as on insert: the text answer when present, otherwise the number as
                // text, otherwise null.
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? doubleR != null ? String.valueOf(doubleR) : null : resposta);
                avaliacaoClienteQuestionario.update();
            }

            // The item lookup uses the same keys as the answer row, with IdProduto in place of
            // IdCodigo. A second matching item makes unique() throw, and the result reports
            // failure.
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderACQ =  daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderACQ.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderACQ.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderACQ.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderACQ.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderACQ.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilderACQ.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderACQ.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                // The item takes its parent's GUID rather than a new one, which ties it to the
                // answer row in addition to the local link set below.
                avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionarioItem.setResposta(resposta);
                // Replaces the value set on the line above: resposta when it is not empty,
                // otherwise doubleR as text, otherwise null. isPresente is stored as given and may
                // be null.
                avaliacaoClienteQuestionarioItem.setResposta(resposta.isEmpty() ? doubleR != null ? String.valueOf(doubleR) : null : resposta);
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
                // IdCodigo and IdProduto both hold the product id. The product's maximum and
                // minimum, name, description, type and image are copied into the item, so it can
                // be shown without reading the product again.
                avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());

                avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());
                avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                // The update branch refreshes only the question, presence and answer. Product
                // details copied when the item was inserted stay as they were.
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
                avaliacaoClienteQuestionarioItem.setResposta(resposta);
                avaliacaoClienteQuestionarioItem.setResposta(resposta.isEmpty() ? doubleR != null ? String.valueOf(doubleR) : null : resposta);
                avaliacaoClienteQuestionarioItem.update();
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
     * Items for one product under one question of one form. The list is empty when there is none.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemId(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idProduto) {
        return daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(idProduto),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(idFormulario),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(idQuestionario),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente)
        ).list();
    }

    /**
     * Same as the query above but without the form id, so it can return items from several forms
     * of the same form type.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer idQuestionario, Integer idProduto) {
        return daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(idProduto),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(idQuestionario),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente)
        ).list();
    }

    /**
     * Items matched on IdCodigo within one form visit and question. In the product routines,
     * IdCodigo holds the product id.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemIdCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    /**
     * Adds a criterion filter to the query above. questionarioCriterio must not be null.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemIdCodigoCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    /** Filters by this entity's own client id; the idCodigo argument is not used. */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Integer idTipoAreaFuncionalidade, Integer idCodigo, Integer idTipoFormulario, Integer idProduto) {
        return daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(idProduto),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente)
        ).list();
    }

    /**
     * Every answer row of one client for a form type and area, across all forms and questions.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente)
        ).list();
    }

    /**
     * Answers of one form visit tagged with a given controller. The Controlador column is compared
     * with controlador.getGUID().
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Controlador controlador) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        return queryBuilder.list();
    }

    /**
     * One row per IdCodigo value within the form visit. greenDAO joins where conditions with AND,
     * so the raw text becomes "... AND 1 GROUP BY ID_CODIGO", where the constant 1 keeps the
     * condition valid before the GROUP BY. Which row SQLite keeps for each group is left to the
     * database.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioGroupBy(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        // Raw condition used to append a GROUP BY clause to the generated query
        queryBuilder.where(new WhereCondition.StringCondition("1 GROUP BY ID_CODIGO"));
        return queryBuilder.list();
    }

    /**
     * Every answer row of one form visit, across all questions and products.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        return queryBuilder.list();
    }

    /**
     * Answer rows of one user for a client, form type and area.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioIdSubordinado(Integer idSubordinado, Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.list();
    }

    /**
     * Reports whether any answer exists for the client, form type and area. A null idFormulario
     * drops the form filter, which widens the check to every form of that type. The full list is
     * loaded just to test whether it is empty.
     */
    public boolean getIsAvaliacaoClienteQuestionario(Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        if (idFormulario!= null) {
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(idFormulario));
        }
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
        return !queryBuilder.list().isEmpty();
    }

    /**
     * Answer rows for one question across every form of the form type.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioId(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer idQuetionario) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuetionario)
        ).list();
    }

    /**
     * Filters on IdCodigo, which holds the product id in the product routines.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer idCodigo) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo)
        ).list();
    }

    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    /**
     * Rows whose IdCodigo is any of the given values. The cast passes the array itself as the list
     * of IN values, not as a single element.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioInCod(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer... idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.in((Object[]) idCodigo));
        return queryBuilder.list();
    }

    /**
     * The idProduto argument is compared with IdCodigo, the column where product answers keep
     * their product id.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idProduto) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(idFormulario),
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario),
                AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idProduto)
        ).list();
    }

    /**
     * Reads AvaliacaoQuestionario rows, not the client answer rows, for one user, form type and
     * area.
     */
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionario(Integer idSubordinado, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.list();
    }

    /**
     * Returns null when no status row matches at all. Otherwise it returns a list with only the
     * mandatory rows, which can be empty, so callers must handle both cases. For example, rows
     * with statuses mandatory and optional give a list of one. Each row needs a non-null status,
     * because equals is called on it.
     */
    public List<Status> getStatus(Integer idCliente, Integer idTipoFormulario, Integer idFormulario, Integer idTipoAreaFuncionalidade) {
        List<Status> statuss = null;
        List<Status> statusList = daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)
        ).list();
        if (!statusList.isEmpty()) {
            statuss = new ArrayList<>();
            for (Status status : statusList) {
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }
        return statuss;
    }

    /**
     * Same filter as the overload above, built from the objects. When nothing matches, it returns
     * an empty list rather than null.
     */
    public List<Status> getStatus(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {
        List<Status> statuss = new ArrayList<>();
        QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
        queryBuilder.where(StatusDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(StatusDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(StatusDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        List<Status> statusList = queryBuilder.list();
        if(!statusList.isEmpty()) {
            for (Status status : statusList) {
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }
        return statuss;
    }

    /**
     * Mandatory status rows of one user for a form, across clients. The list is empty when there
     * is none.
     */
    public List<Status> getStatusIdSubordinado(Integer idSubordinado, Integer idTipoFormulario, Integer idFormulario, Integer idTipoAreaFuncionalidade) {
        List<Status> statuss = new ArrayList<>();
        List<Status> statusList = daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdSubordinado.eq(idSubordinado),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)
        ).list();
        if(!statusList.isEmpty()) {
            for (Status status : statusList) {
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }
        return statuss;
    }

    /**
     * Mandatory status rows of one user and one client for a form.
     */
    public List<Status> getStatusIdSubordinado(Integer idSubordinado, Integer idCliente, Integer idTipoFormulario, Integer idFormulario, Integer idTipoAreaFuncionalidade) {
        List<Status> statuss = new ArrayList<>();
        List<Status> statusList = daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdSubordinado.eq(idSubordinado),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)
        ).list();
        if(!statusList.isEmpty()) {
            for (Status status : statusList) {
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }
        return statuss;
    }

    /**
     * Identical to the first getStatus overload, including the null result when no row matches.
     */
    public List<Status> getStatusIsEmpty(Integer idCliente, Integer idTipoFormulario, Integer idFormulario, Integer idTipoAreaFuncionalidade) {
        List<Status> statuss = null;
        List<Status> statusList = daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)
        ).list();
        if (!statusList.isEmpty()) {
            statuss = new ArrayList<>();
            for (Status status : statusList) {
                if (status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                    statuss.add(status);
                }
            }
        }
        return statuss;
    }

    /**
     * Unlike the getStatus methods, this method and the getStatusList overloads below return every
     * matching row, mandatory or not.
     */
    public List<Status> getStatusList(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer idQuestionario) {
        return daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdQuestionario.eq(idQuestionario)
        ).list();
    }

    /**
     * Status rows of one question within a specific form.
     */
    public List<Status> getStatusListId(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario) {
        return daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdQuestionario.eq(idQuestionario)
        ).list();
    }

    /**
     * Status rows of one product under one question of one form.
     */
    public List<Status> getStatusList(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idProduto) {
        return daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdQuestionario.eq(idQuestionario),
                StatusDao.Properties.IdProduto.eq(idProduto)
        ).list();
    }

    /**
     * Status rows of one question tagged with a controller string, across every form of the form
     * type.
     */
    public List<Status> getStatusList(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer idQuestionario, String controlador) {
        return daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdQuestionario.eq(idQuestionario),
                StatusDao.Properties.Controlador.eq(controlador)
        ).list();
    }

    /**
     * Compares the status rows of a form visit tagged with a controller against the answers saved
     * under the same tag. It returns all the status rows when answers are fewer than status rows,
     * or when any status row is mandatory. Otherwise it returns a single blank Status. For
     * example, 3 rows and 2 answers give the 3 rows, and 2 optional rows with 2 answers give one
     * blank Status. With 0 rows and 0 answers the count test passes, so the result is never empty.
     */
    public List<Status> getStatusControlador(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, String controlador) {
        List<Status> statusList = new ArrayList<>();
        QueryBuilder<Status> queryBuilderA = daoSession.getStatusDao().queryBuilder();
        queryBuilderA.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilderA.where(StatusDao.Properties.IdCliente.eq(idCliente));
        queryBuilderA.where(StatusDao.Properties.IdFormulario.eq(idFormulario));
        queryBuilderA.where(StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilderA.where(StatusDao.Properties.Controlador.eq(controlador));
        List<Status> statuses = queryBuilderA.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderB = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(idFormulario));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderB.list();

        // isEmpty becomes true as soon as any row is mandatory. Despite its name, it does not mean
        // the list is empty.
        boolean isEmpty = false;
        for(Status status : statuses) {
            if(status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())) {
                isEmpty = true;
            }
        }
        boolean isSize = false;
        // Compares counts only, not which questions were answered. Three answers to one question
        // satisfy three status rows.
        if(avaliacaoClienteQuestionarios.size() >= statuses.size()) {
            isSize = true;
        }

        if(!isSize) {
            statusList.addAll(statuses);
        } else if(isEmpty) {
            statusList.addAll(statuses);
        } else {
            // A blank Status, with every field left at its default, marks the case where answers
            // cover the rows and none is mandatory.
            statusList.add(new Status());
        }

        return statusList;
    }

    /**
     * Status rows of one product in a form, across questions.
     */
    public List<Status> getStatusIdProduto(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idProduto) {
        return daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdProduto.eq(idProduto)
        ).list();
    }

    /**
     * Status rows of one form visit matched on IdCodigo.
     */
    public List<Status> getStatusCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer idCodigo) {
        QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
        queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(StatusDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(StatusDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(StatusDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(StatusDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    /**
     * Same as the overload above, narrowed to one question.
     */
    public List<Status> getStatusCodigo(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idCodigo) {
        QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
        queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(StatusDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(StatusDao.Properties.IdFormulario.eq(idFormulario));
        queryBuilder.where(StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(StatusDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    /**
     * Every status row of one client for a form type and area.
     */
    public List<Status> getStatusList(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario) {
        return daoSession.getStatusDao().queryBuilder().where(
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                StatusDao.Properties.IdCliente.eq(idCliente),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario)
        ).list();
    }

    public List<Status> getStatusList() {
        // Every Status row in the table, with no filter.
        return daoSession.getStatusDao().queryBuilder().list();
    }

    /**
     * Looks up the rule by area type, stored in IdTipoFuncionalidade, and rule type. With no
     * match, unique() returns null and null is returned. With several matches, unique() throws
     * DaoException, and the catch rereads them as a list and keeps the first, still returning null
     * if that list comes back empty.
     */
    public Regra getRegra(Integer idTipoAreaFuncionalidade, int typeRule) {
        Regra regra = null;
        try {
            regra = daoSession.getRegraDao().queryBuilder().where(
                    RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade),
                    RegraDao.Properties.IdTipoRegra.eq(typeRule)
            ).unique();
        } catch (DaoException e) {
            List<Regra> regras = daoSession.getRegraDao().queryBuilder().where(
                    RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade),
                    RegraDao.Properties.IdTipoRegra.eq(typeRule)
            ).list();
            if (!regras.isEmpty()) {
                regra = regras.get(0);
            }
        }
        return regra;
    }

    /**
     * Answer rows for one product under one question that also hold at least one item for that
     * same product. The query already narrows IdCodigo to the product, and the loop then keeps
     * only rows whose items confirm it.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(Integer idCliente, Integer idQuestionario, Integer idFormulario, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto) {
        List<AvaliacaoClienteQuestionario> aux = new ArrayList<>();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(idFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                // Clears the cached items so the loop reads them fresh, not from a list loaded
                // before the latest saves. Each row is added at most once because of the break,
                // and every item needs a non-null IdProduto for equals to be called on it.
                avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                    if (avaliacaoClienteQuestionarioItem.getIdProduto().equals(idProduto)) {
                        aux.add(avaliacaoClienteQuestionario);
                        break;
                    }
                }

            }
        }
        return aux;
    }

    /**
     * Attaches a photo to a product's answer row. The answer row, keyed by the product id in
     * IdCodigo, is found or created, and a new image row is then inserted on every call, so three
     * photos give three image rows under one answer. The answer's local link comes from the
     * Avaliacao argument's id rather than from a visit, and the user id goes into IdSubordinado.
     * No item row is created here.
     */
    public TreatmentObtarix saveAvaliacaoImagemQuestionario(UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, Avaliacao avaliacao, Cliente cliente, Integer tipoAvaliacaoImagem, byte[] bytes, Integer idUsuario, ObjetoProduto objetoProduto) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
            avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                    AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo())
                    , AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto())
            ).unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacao.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(idUsuario);
                avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setProduto(objetoProduto.getProduto());
                avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(questionario.getPasso());
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(presenterUtil.getGUID());
            // Links the image to the answer row by that row's GUID, which works whether the row
            // was just created or already existed.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(tipoAvaliacaoImagem);
            // Each new image starts with status INICIADO.
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoImagem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
            avaliacaoImagem.setIdCodigo(objetoProduto.getIdProduto());
            // Both the Base64 text produced by UtilPresenter and the raw bytes are stored on the
            // same row.
            avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
            avaliacaoImagem.setBytes(bytes);
            avaliacaoImagem.insert(avaliacaoImagem);
            // Reloads the image row after the insert.
            avaliacaoImagem.refresh(avaliacaoImagem);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Attaches a photo to an answer row keyed by idCodigo rather than by a product. It then finds
     * or creates the item beneath that row, keyed by the column that enumTipoItemPesquisa selects,
     * and inserts a new image row. The answer row is not tied to a criterion. Each photo adds an
     * image row, while the answer and item rows stay one per key.
     */
    public TreatmentObtarix saveAvaliacaoImagemQuestionarioIdCodigo(UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, Avaliacao avaliacao, Cliente cliente, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa, Integer tipoAvaliacaoImagem, byte[] bytes, Integer idUsuario, Integer idCodigo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
            // unique() throws DaoException when two answer rows share these keys, and the call
            // then returns a failure result before any image is saved.
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacao.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(idUsuario);
                avaliacaoClienteQuestionario.setIdCodigo(idCodigo);
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setProduto(null);
                avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(questionario.getPasso());
                avaliacaoClienteQuestionario.insert();
            }
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // Adds one extra filter chosen by search type: product id, category, subcategory,
            // family or brand. Only the object that the chosen type reads must be non-null. Any
            // value not listed here adds no extra filter. A null enumTipoItemPesquisa throws at
            // equals, which ends in a failure result.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdCriterio(null);
                avaliacaoClienteQuestionarioItem.setResposta(null);
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(false);
                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
                // Each descriptive block is copied only when its object is given. A category
                // search can therefore store category fields while the product and brand fields
                // stay null.
                if (objetoProduto != null) {
                    avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                    avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                    avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                    avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                    avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());
                    avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                    avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                    avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());
                }
                if (categoriaSubCategoria != null) {
                    avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                    avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                    avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                    avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                    avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                    avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());
                }
                if (subCategoriaMarca != null) {
                    avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                    avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());
                }
                avaliacaoClienteQuestionarioItem.insert();
                avaliacaoClienteQuestionarioItem.refresh();
            } else {
                // An existing item has its answer and presence reset, so a new photo clears any
                // earlier answer stored on that item.
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(false);
                avaliacaoClienteQuestionarioItem.setResposta(null);
                avaliacaoClienteQuestionarioItem.update();
                avaliacaoClienteQuestionarioItem.refresh();
            }
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(presenterUtil.getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(tipoAvaliacaoImagem);
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoImagem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
            // The image is keyed by idCodigo, the same value that keys the answer row.
            avaliacaoImagem.setIdCodigo(idCodigo);
            avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
            avaliacaoImagem.setBytes(bytes);
            avaliacaoImagem.insert(avaliacaoImagem);
            avaliacaoImagem.refresh(avaliacaoImagem);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Photo save for questions answered per criterion under one idCodigo. For the criterion-image
     * type, each criterion keeps its own answer row. For every other type, only one criterion may
     * stand, and a row left under another criterion is deleted first. The item and image rows are
     * then handled as in saveAvaliacaoImagemQuestionarioIdCodigo, and both also store the
     * criterion id.
     */
    public TreatmentObtarix saveAvaliacaoImagemQuestionarioIdCodigoCriterio(UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Avaliacao avaliacao, Cliente cliente, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa, Integer tipoAvaliacaoImagem, byte[] bytes, Integer idUsuario, Integer idCodigo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
        	// For every question type except MULTIPLA_ESCOLHA_CRITERIO_IMAGEM, the row of a
        	// previous criterion for this idCodigo is removed first. questionario.getIdTipo() must
        	// not be null, because equals is called on it.
        	if(!questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CRITERIO_IMAGEM.getValue())) {
        		deleteQuestionarioIdCodigoCriterio(areaFuncionalidade, cliente, formulario, questionario, questionarioCriterio, idCodigo);
        	}
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
            // For the criterion-image type, the lookup also filters by criterion, so picking a
            // second criterion creates a second row instead of overwriting the first.
            if(questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CRITERIO_IMAGEM.getValue())) {
            	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            }
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
            	avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            	avaliacaoClienteQuestionario.setAtivo(true);
            	avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            	avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            	avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            	avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
            	avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            	avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            	avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            	avaliacaoClienteQuestionario.setObservacao("");
            	avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            	avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacao.getId());
            	avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            	avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
            	// Cleared here and set from the criterion a few lines below, so the row ends up
            	// with the criterion's id.
            	avaliacaoClienteQuestionario.setIdCriterio(null);
            	avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            	avaliacaoClienteQuestionario.setIdSubordinado(idUsuario);
            	avaliacaoClienteQuestionario.setIdCodigo(idCodigo);
            	avaliacaoClienteQuestionario.setIsPreenchido(true);
            	avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
            	avaliacaoClienteQuestionario.setProduto(null);
            	avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
            	avaliacaoClienteQuestionario.setPasso(questionario.getPasso());
            	avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
            	avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            	avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
            	avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
            	avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
            	avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
            	avaliacaoClienteQuestionario.insert();
            	avaliacaoClienteQuestionario.refresh();
            } else {
            	// The existing row is switched to the given criterion. For the criterion-image
            	// type, the criterion filter means this branch only sees a row already under the
            	// same criterion.
            	avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
            	avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            	avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
            	avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
            	avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
            	avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
            	avaliacaoClienteQuestionario.update();
            	avaliacaoClienteQuestionario.refresh();
            }
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
            	avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            	avaliacaoClienteQuestionarioItem.setAtivo(true);
            	avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            	avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            	avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            	avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            	avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            	avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
            	avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            	avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            	avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            	avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            	avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            	avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
            	avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            	// The new item carries the criterion id, so items of different criteria can be
            	// told apart under one question.
            	avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
            	avaliacaoClienteQuestionarioItem.setResposta(null);
            	avaliacaoClienteQuestionarioItem.setIsProdutoPresente(false);
            	avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            	avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            	if (objetoProduto != null) {
            		avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
            		avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
            		avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
            		avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
            		avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());
            		avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());
            		avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
            		avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());
            	}
            	if (categoriaSubCategoria != null) {
            		avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
            		avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
            		avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
            		avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
            		avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
            		avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());
            	}
            	if (subCategoriaMarca != null) {
            		avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
            		avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());
            	}
            	avaliacaoClienteQuestionarioItem.insert();
            	avaliacaoClienteQuestionarioItem.refresh();
            } else {
            	avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
            	avaliacaoClienteQuestionarioItem.setIsProdutoPresente(false);
            	avaliacaoClienteQuestionarioItem.setResposta(null);
            	avaliacaoClienteQuestionarioItem.update();
            	avaliacaoClienteQuestionarioItem.refresh();
            }
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(presenterUtil.getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(tipoAvaliacaoImagem);
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoImagem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
            avaliacaoImagem.setIdCodigo(idCodigo);
            avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
            avaliacaoImagem.setBytes(bytes);
            // The image also stores the criterion id, in addition to the GUID link to its answer
            // row.
            avaliacaoImagem.setIdCriterio(questionarioCriterio.getIdCriterio());
            avaliacaoImagem.insert(avaliacaoImagem);
            avaliacaoImagem.refresh(avaliacaoImagem);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }
    
    /**
     * Counterpart of deleteQuestionarioIdCriterio, scoped to one idCodigo and using the static
     * session. It deletes the stale answer row and its items, but leaves the image rows in place.
     * A row is removed only when its criterion, criterion type and question-criterion link all
     * differ from the new criterion and none of them is null. unique() throws when two such rows
     * exist, and the caller's catch reports that as a failure.
     */
    private void deleteQuestionarioIdCodigoCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Integer idCodigo) {
    	QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoCriterio.notEq(questionarioCriterio.getIdTipoCriterio()));
    	queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.notEq(questionarioCriterio.getIdCodigo()));
    	AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
    	if(avaliacaoClienteQuestionario != null) {
    		// Items are deleted before their parent row.
    		List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();
    		for(AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
    			avaliacaoClienteQuestionarioItem.delete();
    		}
    		avaliacaoClienteQuestionario.delete();
    	}
    }

    /**
     * Images for one product, or one idCodigo, under a question of one form. The tipoAreaFuncio
     * and clienteId arguments fill the area and client filters.
     */
    public List<AvaliacaoImagem> getAvaliacaoImagem(Integer idFormulario, Integer tipoFormulario, Integer tipoAreaFuncio, Integer clienteId, Integer idQuestionario, Integer idProduto) {
        return daoSession.getAvaliacaoImagemDao().queryBuilder().where(
                AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(tipoAreaFuncio),
                AvaliacaoImagemDao.Properties.IdCliente.eq(clienteId),
                AvaliacaoImagemDao.Properties.IdFormulario.eq(idFormulario),
                AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                AvaliacaoImagemDao.Properties.IdQuestionario.eq(idQuestionario),
                AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto)
        ).list();
    }
    /**
     * Handles the answer row as saveExecucao does, keyed by product id and inserted or updated.
     * The difference is the item: a new item is inserted on every call instead of being looked up,
     * and its Quantidade is parsed from respostaAcao. Repeated calls for the same product
     * therefore add one item each.
     */
    public TreatmentObtarix saveExecucaoToAcao(UtilPresenter presenterUtil, ObjetoProduto objetoProduto, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, Questionario questionario, QuestionarioCriterio questionarioCriterio, Double doubleR, String resposta, String respostaAcao, Boolean isPresente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setProduto(objetoProduto.getProduto());
                avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(questionario.getPasso());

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
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                if (resposta.isEmpty()) {
                    avaliacaoClienteQuestionario.setResposta(doubleR != null ? String.valueOf(doubleR) : null);
                }

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            } else {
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
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? doubleR != null ? String.valueOf(doubleR) : null : resposta);
                avaliacaoClienteQuestionario.update();
            }



            // This item is built without any lookup, so each call stores another item linked to
            // the same answer row.
            AvaliacaoClienteQuestionarioItem questionarioItem = new AvaliacaoClienteQuestionarioItem();
            questionarioItem.setAtivo(true);
            questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            questionarioItem.setIdAvaliacaoClienteQuestionario(null);
            questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            questionarioItem.setIdFormulario(formulario.getIdCodigo());
            questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            questionarioItem.setIdCliente(cliente.getIdCodigo());
            questionarioItem.setIdFormularioPai(null);
            questionarioItem.setIdTipoFormularioPai(null);
            questionarioItem.setIdQuestionario(questionario.getIdCodigo());
            questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            questionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
            // The item's answer is copied as given, with no numeric fallback, while the answer row
            // above applies one.
            questionarioItem.setResposta(resposta);
            // Integer.valueOf needs a whole number: "4" gives 4, while "" or "4.5" throws
            // NumberFormatException. That happens after the answer row is saved, so the call
            // reports failure with the answer row already written.
            questionarioItem.setQuantidade(Integer.valueOf(respostaAcao));
            questionarioItem.setIsProdutoPresente(isPresente);
            questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            questionarioItem.setIdPosicaoDivulgacaoProduto(null);
            questionarioItem.setIdCodigo(objetoProduto.getIdProduto());
            questionarioItem.setIdProduto(objetoProduto.getIdProduto());
            questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
            questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());

            questionarioItem.setNomeItem(objetoProduto.getProduto());
            questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
            questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
            questionarioItem.setImagemItem(objetoProduto.getImagem());
            questionarioItem.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Always inserts a new answer row and a new item for the product, without any lookups, so each
     * call adds one pair. The answer row converts empty text to null and falls back to doubleR.
     * The item copies resposta raw, so an empty answer stays empty there.
     */
    public TreatmentObtarix saveExecucaoMultiplaEscolha(UtilPresenter presenterUtil, ObjetoProduto objetoProduto, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, Questionario questionario, QuestionarioCriterio questionarioCriterio, Double doubleR, String resposta, String respostaAcao, Boolean isPresente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
            avaliacaoClienteQuestionario.setIsPreenchido(true);
            avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
            avaliacaoClienteQuestionario.setProduto(objetoProduto.getProduto());
            avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
            avaliacaoClienteQuestionario.setPasso(questionario.getPasso());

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
            avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null : resposta);
            avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null : respostaAcao);

            if (resposta.isEmpty()) {
                avaliacaoClienteQuestionario.setResposta(doubleR != null ? String.valueOf(doubleR) : null);
            }

            // The answer is inserted before the item is built, because the item below reads its
            // GUID and local id.
            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);


            AvaliacaoClienteQuestionarioItem questionarioItem = new AvaliacaoClienteQuestionarioItem();
            questionarioItem.setAtivo(true);
            questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            questionarioItem.setIdAvaliacaoClienteQuestionario(null);
            questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            questionarioItem.setIdFormulario(formulario.getIdCodigo());
            questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            questionarioItem.setIdCliente(cliente.getIdCodigo());
            questionarioItem.setIdFormularioPai(null);
            questionarioItem.setIdTipoFormularioPai(null);
            questionarioItem.setIdQuestionario(questionario.getIdCodigo());
            // Links the item to the answer row just inserted through that row's local id.
            questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            questionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
            questionarioItem.setResposta(resposta);
            questionarioItem.setIsProdutoPresente(isPresente);
            questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            questionarioItem.setIdPosicaoDivulgacaoProduto(null);
            questionarioItem.setIdCodigo(objetoProduto.getIdProduto());
            questionarioItem.setIdProduto(objetoProduto.getIdProduto());
            questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
            questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());

            questionarioItem.setNomeItem(objetoProduto.getProduto());
            questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
            questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
            questionarioItem.setImagemItem(objetoProduto.getImagem());
            questionarioItem.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Finds the Avaliacao whose IdTipo equals the area type and whose client matches. The result
     * is null when none matches, and DaoException is thrown when several do.
     */
    public Avaliacao getAvaliacao(AreaFuncionalidade areaFuncionalidade, Cliente cliente) {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        return queryBuilder.unique();
    }

    /**
     * Images of this visit's area type and client, across every form and question. This entity's
     * own fields supply both filters.
     */
    public List<AvaliacaoImagem> getAvaliacaoImagemList() {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(this.getIdCliente()));
        return queryBuilder.list();
    }

    /**
     * Rules of one type for an area whose form type and form id each appear in the given lists.
     * The two lists are matched independently. With form types 1 and 2 and form ids 10 and 20, a
     * rule with type 1 and id 20 also qualifies.
     */
    public List<Regra> getTipoFormulario(int type, Integer idTipoAreaFuncionalidade, List<Integer> tipoFormularios, List<Integer> idFormularios) {
        QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
        queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(type));
        queryBuilder.where(RegraDao.Properties.IdTipoFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(RegraDao.Properties.IdTipoFormulario.in(tipoFormularios));
        queryBuilder.where(RegraDao.Properties.IdFormulario.in(idFormularios));
        return queryBuilder.list();
    }

    /**
     * Visit length as HH:mm:ss. Each timestamp is parsed with the full date pattern and then
     * reduced to its time of day, so only the clock times are compared. For example, a check-in at
     * 08:15:30 and a check-out at 09:47:10 differ by 5,500,000 ms, which gives 1 hour, 91 % 60 =
     * 31 minutes and 5500 % 60 = 40 seconds, so the result is "01:31:40".
     */
    public CharSequence getTempoVisita() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            Date dateCheckIn = simpleDateFormat.parse(getCheckIn());
            Date dateActual = simpleDateFormat.parse(getCheckOut());
            // Formatting and parsing again with HH:mm:ss drops the date part, so both values
            // become times on the same base day before they are subtracted.
            String castTimeCheckIn = new SimpleDateFormat("HH:mm:ss").format(new Date(dateCheckIn.getTime()));
            String castTimeActual = new SimpleDateFormat("HH:mm:ss").format(new Date(dateActual.getTime()));
            SimpleDateFormat simpleDateFormatFormatHora = new SimpleDateFormat("HH:mm:ss");
            Date dateCastTimeCheckIn = simpleDateFormatFormatHora.parse(castTimeCheckIn);
            Date dateCastTimeActual = simpleDateFormatFormatHora.parse(castTimeActual);
            long elapsed = dateCastTimeActual.getTime() - dateCastTimeCheckIn.getTime();
            long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
            // The modulo keeps minutes and seconds within 0 to 59, while hours are not wrapped. 2
            // hours and 5 seconds of elapsed time give "02:00:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60;
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } catch (Exception e) {
            // Any failure, such as a null timestamp or text that does not fit dd-MM-yyyy HH:mm:ss,
            // gives this zero value instead of an exception.
            return "00:00:00";
        }
    }

}
