/*
 * Represents one scheduled task row. It is filled from JSON by Gson, stored through a greenDAO
 * session taken from the application, and passed between Android components as a Parcelable. Each
 * instance fetches the shared DaoSession and its own DAO when it is constructed, so insert,
 * update, delete and refresh act directly on the database. The helper methods run further queries
 * against the rule, answer and controller tables, keyed by this task's ids. The QR code helpers
 * use an active rule to decide whether to show the whole QR text or only the part after its last
 * "=", and getTag extracts a "Tag" query parameter.
 */
package br.com.obtarix.db;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class FacilitiesCronogramaTarefas implements Parcelable {

    /**
     * Initialised on every construction path, including the Parcel constructor and Gson's use of
     * the no-argument constructor, so every copy is attached. Being transient keeps Gson from
     * serialising it, and writeToParcel never writes it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * The four CRUD methods check this through __throwIfDetached and throw a DaoException instead
     * of calling it when it is null.
     */
    private transient FacilitiesCronogramaTarefasDao myDao = daoSession.getFacilitiesCronogramaTarefasDao();

    /**
     * Local database key. It has no SerializedName, so Gson maps it only under its own field name;
     * the server's "Id" goes to idCodigo instead.
     */
    private Long id;
    /**
     * Gson maps the PascalCase JSON keys onto these fields through SerializedName, and the boxed
     * types let a missing key stay null.
     */
    @SerializedName("IdFacilitiesCronograma")private Integer idFacilitiesCronograma;
    @SerializedName("QRCode")private String qRCode;
    @SerializedName("Descricao")private String descricao;
    @SerializedName("Periodo")private String periodo;
    @SerializedName("Id")private Integer idCodigo;
    @SerializedName("Ativo")private Boolean ativo;
    @SerializedName("Arquivo")private String arquivo;
    @SerializedName("DiaSemana")private String diaSemana;
    @SerializedName("Metragem")private Double metragem;
    @SerializedName("IdTipoDiaSemana")private Integer idTipoDiaSemana;
    @SerializedName("Horario")private String horario;
    @SerializedName("Tipo")private String tipo;
    @SerializedName("Cor")private String cor;
    @SerializedName("IdFormulario")private Integer idFormulario;
    @SerializedName("IdTipoFormulario")private Integer idTipoFormulario;
    @SerializedName("HorarioInicio")private String horarioInicio;
    @SerializedName("HorarioTermino")private String horarioTermino;
    @SerializedName("GUID")private String GUID;
    @SerializedName("IdFacilitiesCronogramaTarefaAgenda")private Integer idFacilitiesCronogramaTarefaAgenda;
    /**
     * Long link kept apart from the Integer idFacilitiesCronograma. It has no SerializedName, so
     * JSON uses the field name itself.
     */
    private Long facilitiesCronogramaId;

    public FacilitiesCronogramaTarefas() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boxed number is preceded
     * by a flag byte where 0 means null, so adding, removing or reordering a field must change
     * both methods together.
     */
    protected FacilitiesCronogramaTarefas(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idFacilitiesCronograma = null;
        } else {
            idFacilitiesCronograma = in.readInt();
        }
        // Strings carry no flag byte, because readString gives back the null that writeString
        // recorded.
        qRCode = in.readString();
        descricao = in.readString();
        periodo = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        byte tmpAtivo = in.readByte();
        // Three-state byte: 0 gives null, 1 gives true, and any other value gives false
        // (writeToParcel writes 2 for false).
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        arquivo = in.readString();
        diaSemana = in.readString();
        if (in.readByte() == 0) {
            metragem = null;
        } else {
            metragem = in.readDouble();
        }
        if (in.readByte() == 0) {
            idTipoDiaSemana = null;
        } else {
            idTipoDiaSemana = in.readInt();
        }
        horario = in.readString();
        tipo = in.readString();
        cor = in.readString();
        if (in.readByte() == 0) {
            idFormulario = null;
        } else {
            idFormulario = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoFormulario = null;
        } else {
            idTipoFormulario = in.readInt();
        }
        horarioInicio = in.readString();
        horarioTermino = in.readString();
        GUID = in.readString();
        if (in.readByte() == 0) {
            idFacilitiesCronogramaTarefaAgenda = null;
        } else {
            idFacilitiesCronogramaTarefaAgenda = in.readInt();
        }
        // This presence byte is the last value in the parcel, matching the end of writeToParcel.
        if (in.readByte() == 0) {
            facilitiesCronogramaId = null;
        } else {
            facilitiesCronogramaId = in.readLong();
        }
    }

    public FacilitiesCronogramaTarefas(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored field in one call, in the same order as the field declarations.
     */
    public FacilitiesCronogramaTarefas(Long id, Integer idFacilitiesCronograma, String qRCode, String descricao, String periodo, Integer idCodigo, Boolean ativo, String arquivo, String diaSemana, Double metragem, Integer idTipoDiaSemana, String horario, String tipo, String cor, Integer idFormulario, Integer idTipoFormulario, String horarioInicio, String horarioTermino, String GUID, Integer idFacilitiesCronogramaTarefaAgenda, Long facilitiesCronogramaId) {
        this.id = id;
        this.idFacilitiesCronograma = idFacilitiesCronograma;
        this.qRCode = qRCode;
        this.descricao = descricao;
        this.periodo = periodo;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.arquivo = arquivo;
        this.diaSemana = diaSemana;
        this.metragem = metragem;
        this.idTipoDiaSemana = idTipoDiaSemana;
        this.horario = horario;
        this.tipo = tipo;
        this.cor = cor;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.horarioInicio = horarioInicio;
        this.horarioTermino = horarioTermino;
        this.GUID = GUID;
        this.idFacilitiesCronogramaTarefaAgenda = idFacilitiesCronogramaTarefaAgenda;
        this.facilitiesCronogramaId = facilitiesCronogramaId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written as a presence byte (0 for null, 1 for present) followed
        // by the value only when present. Strings go straight through writeString, which handles
        // null itself.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idFacilitiesCronograma == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFacilitiesCronograma);
        }
        dest.writeString(qRCode);
        dest.writeString(descricao);
        dest.writeString(periodo);
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        // Example: false writes 2, true writes 1 and null writes 0, which the Parcel constructor
        // maps back.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(arquivo);
        dest.writeString(diaSemana);
        if (metragem == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(metragem);
        }
        if (idTipoDiaSemana == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoDiaSemana);
        }
        dest.writeString(horario);
        dest.writeString(tipo);
        dest.writeString(cor);
        if (idFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFormulario);
        }
        if (idTipoFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFormulario);
        }
        dest.writeString(horarioInicio);
        dest.writeString(horarioTermino);
        dest.writeString(GUID);
        if (idFacilitiesCronogramaTarefaAgenda == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFacilitiesCronogramaTarefaAgenda);
        }
        if (facilitiesCronogramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(facilitiesCronogramaId);
        }
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<FacilitiesCronogramaTarefas> CREATOR = new Creator<FacilitiesCronogramaTarefas>() {
        @Override
        public FacilitiesCronogramaTarefas createFromParcel(Parcel in) {
            return new FacilitiesCronogramaTarefas(in);
        }

        @Override
        public FacilitiesCronogramaTarefas[] newArray(int size) {
            return new FacilitiesCronogramaTarefas[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFacilitiesCronograma() {
        return this.idFacilitiesCronograma;
    }

    public void setIdFacilitiesCronograma(Integer idFacilitiesCronograma) {
        this.idFacilitiesCronograma = idFacilitiesCronograma;
    }

    public String getQRCode() {
        return this.qRCode;
    }

    public void setQRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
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

    public String getArquivo() {
        return this.arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    public String getDiaSemana() {
        return this.diaSemana;
    }

    public void setDiaSemana(String diaSemana) {
        this.diaSemana = diaSemana;
    }

    public Double getMetragem() {
        return this.metragem;
    }

    public void setMetragem(Double metragem) {
        this.metragem = metragem;
    }

    public Integer getIdTipoDiaSemana() {
        return this.idTipoDiaSemana;
    }

    public void setIdTipoDiaSemana(Integer idTipoDiaSemana) {
        this.idTipoDiaSemana = idTipoDiaSemana;
    }

    public String getHorario() {
        return this.horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getIdFormulario() {
        return this.idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return this.idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getHorarioInicio() {
        return this.horarioInicio;
    }

    public void setHorarioInicio(String horarioInicio) {
        this.horarioInicio = horarioInicio;
    }

    public String getHorarioTermino() {
        return this.horarioTermino;
    }

    public void setHorarioTermino(String horarioTermino) {
        this.horarioTermino = horarioTermino;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdFacilitiesCronogramaTarefaAgenda() {
        return this.idFacilitiesCronogramaTarefaAgenda;
    }

    public void setIdFacilitiesCronogramaTarefaAgenda(Integer idFacilitiesCronogramaTarefaAgenda) {
        this.idFacilitiesCronogramaTarefaAgenda = idFacilitiesCronogramaTarefaAgenda;
    }

    public Long getFacilitiesCronogramaId() {
        return this.facilitiesCronogramaId;
    }

    public void setFacilitiesCronogramaId(Long facilitiesCronogramaId) {
        this.facilitiesCronogramaId = facilitiesCronogramaId;
    }

    /**
     * Returns the row id that the DAO assigns on insert.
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
     * called by internal mechanisms, do not call yourself.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Métodos auxiliares */
    public boolean isQRCodeViaUrl(EnumTipoRegra enumTipoRegra) {
        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        final Property propRegra = RegraDao.Properties.IdTipoRegra;
        final Property propAtivo = RegraDao.Properties.Ativo;

        // Successive where calls on a greenDAO QueryBuilder are combined with AND.
        queryBuilderR.where(propRegra.eq(enumTipoRegra.getType()));
        // Ativo is compared with the value of EnumTrueFalse.TRUE, so an inactive rule row counts
        // as missing.
        queryBuilderR.where(propAtivo.eq(EnumTrueFalse.TRUE.isValue()));

        return (queryBuilderR.unique() != null);
    }

    /**
     * Takes text after the last "=" in the QR code. With no "=", the index is -1 + 1 = 0, so the
     * whole QR code is returned. A null QR code ends in the catch and gives null.
     */
    public String getParametroUrl() {
        String parametroUrl;
        try {
            parametroUrl = this.getQRCode().substring(this.getQRCode().lastIndexOf("=") + 1);
        } catch (Exception e) {
            parametroUrl = this.getQRCode();
        }
        return parametroUrl;
    }

    /**
     * Same extraction as getParametroUrl. For "abc?Tag=X1" the last "=" is at index 7, so
     * substring(8) returns "X1".
     */
    public String getQRCodeParametroUrl() {
        String parametroUrl;
        try {
            parametroUrl = this.getQRCode().substring(this.getQRCode().lastIndexOf("=") + 1);
        } catch (Exception e) {
            parametroUrl = this.getQRCode();
        }
        return parametroUrl;
    }

    /**
     * Accepts cor only when it contains "#" anywhere. For example, "#FF0000" is returned as is,
     * while "FF0000", an empty string or null get the fixed "#FFFFFFFF" string.
     */
    public String getColorStatus() {
        if (getCor() != null && !getCor().isEmpty() && getCor().contains("#")) {
            return getCor();
        } else {
            return "#FFFFFFFF";
        }
    }

    /**
     * Runs a database query on every call. With the QR-code-via-URL rule active it returns the
     * full QR code; otherwise it returns only the text after the last "=", so "x?id=42" becomes
     * "42".
     */
    public String getTarefa() {
        if (this.isQRCodeViaUrl(EnumTipoRegra.QR_CODE_VIA_URL))
            return this.getQRCode();
        else
            return this.getParametroUrl();
    }

    /**
     * Builds display text that starts with a separator line and always has a QRCode line, even
     * when the QR code is null (StringBuilder then appends "null"). The Tipo, Semana, Período,
     * Horário and Descrição lines follow in that order, each only when its value is non-null and
     * non-empty.
     */
    public String getInfoTarefa() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(UtilPresenter.LINE);

        stringBuilder.append("QRCode: ");
        stringBuilder.append(this.getQRCodeParametroUrl());
        stringBuilder.append(UtilPresenter.LINE);

        if (getTipo() != null && !getTipo().isEmpty()) {
            stringBuilder.append("Tipo: ");
            stringBuilder.append(getTipo());
            stringBuilder.append(UtilPresenter.LINE);
        }

        if (getDiaSemana() != null && !getDiaSemana().isEmpty()) {
            stringBuilder.append("Semana: ");
            stringBuilder.append(getDiaSemana());
            stringBuilder.append(UtilPresenter.LINE);
        }

        if (getPeriodo() != null && !getPeriodo().isEmpty()) {
            stringBuilder.append("Período: ");
            stringBuilder.append(getPeriodo());
            stringBuilder.append(UtilPresenter.LINE);
        }

        if (getHorario() != null && !getHorario().isEmpty()) {
            stringBuilder.append("Horário: ");
            stringBuilder.append(this.getHorario());
            stringBuilder.append(UtilPresenter.LINE);
        }

        if (getDescricao() != null && !getDescricao().isEmpty()) {
            stringBuilder.append("Descrição: ");
            stringBuilder.append(getDescricao());
            stringBuilder.append(UtilPresenter.LINE);
        }
        return stringBuilder.toString();
    }

    /**
     * Looks up this task's answer by schedule id, task code and agenda id together. Returns null
     * when no row matches, and also when unique() throws a DaoException because several rows
     * match.
     */
    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa() {
        try {
            QueryBuilder<RespostaFacilitiesCronogramaTarefa> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronograma.eq(this.getIdFacilitiesCronograma()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefas.eq(this.getIdCodigo()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(this.getIdFacilitiesCronogramaTarefaAgenda()));
            return queryBuilder.unique();
        } catch (DaoException daoException) {
            return null;
        }

    }

    /**
     * idCodigo must be non-null, since toString() is called on it. The agenda id filters
     * IdTipoIndicador only when present, so a null agenda id returns every controller with this
     * code.
     */
    public List<Controlador> getControladorLis() {
        QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
        queryBuilder.where(ControladorDao.Properties.Codigo.eq(this.getIdCodigo().toString()));
        if (this.getIdFacilitiesCronogramaTarefaAgenda() != null)
            queryBuilder.where(ControladorDao.Properties.IdTipoIndicador.eq(this.getIdFacilitiesCronogramaTarefaAgenda()));
        return queryBuilder.list();
    }

    /**
     * Same filters as getControladorLis, but expects a single row. Several matches raise a
     * DaoException that becomes null, while a null idCodigo still throws a NullPointerException
     * outside that catch.
     */
    public Controlador getControlador() {
        try {
            QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
            queryBuilder.where(ControladorDao.Properties.Codigo.eq(this.getIdCodigo().toString()));
            if (this.getIdFacilitiesCronogramaTarefaAgenda() != null)
                queryBuilder.where(ControladorDao.Properties.IdTipoIndicador.eq(this.getIdFacilitiesCronogramaTarefaAgenda()));
            return queryBuilder.unique();
        } catch (DaoException daoException) {
            return null;
        }
    }

    /**
     * True only when the repeat rule is active, a single controller is found and its status equals
     * the ENVIADO value. The controller's status must be non-null, because equals is called on it.
     */
    public boolean getRepetir() {
        if (getRegra(EnumTipoRegra.REPETIR_CRONOGRAMA_TAREFA.getType())) {
            Controlador controlador = getControlador();
            if (controlador != null)
                return controlador.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue());
        }
        return false;
    }

    /**
     * Same active-rule check as isQRCodeViaUrl, but by raw type id, and it turns a DaoException
     * from unique() into false.
     */
    public boolean getRegra(int tipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
            queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(tipoRegra));
            queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return (queryBuilder.unique() != null);

        } catch (DaoException daoException) {
            return false;
        }
    }

    /**
     * Reads the "Tag" query parameter through android.net.Uri, which returns null when the
     * parameter is absent. If the Uri call throws, for example on an opaque URI such as
     * "mailto:x?Tag=1", the catch parses the text by hand. That path needs a "?", since index 1 of
     * the split is read.
     */
    public String getTag(){
        try {
            Uri mUri = Uri.parse(this.getQRCode());
            return mUri.getQueryParameter("Tag");
        }catch (Exception e){
            String secFragName = this.getQRCode();
            for (String s: this.getQRCode().split("\\?")[1].split("&"))
            {
                // The limit of 2 keeps a value that contains "=" whole, and keys match
                // case-insensitively, so "x?a=1&tag=Z" yields "Z". With no Tag key, the full QR
                // code is returned.
                String[] kv = s.split("=",2);
                if ("Tag".equalsIgnoreCase(kv[0]))
                {
                    secFragName = kv[1];
                    break;
                }
            }
            return secFragName;
        }
    }
}
