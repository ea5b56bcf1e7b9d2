/*
 * Status is a greenDAO-backed record that can also be passed between Android components as a
 * Parcelable. Persistence goes through a StatusDao taken once from the application's DaoSession
 * and shared by every instance, so insert, delete, update and refresh all act through that one
 * object. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * using a presence byte before each nullable number and a three-state byte for ativo.
 * getStatusIdSubordinado runs a four-condition query on the same session and keeps only rows whose
 * status code matches EnumStatus.OBRIGATORIO.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Status implements Parcelable {

    /**
     * This is static, so the session is fetched once, when the class is first loaded.
     * ObtarixApplication must already have its session ready by the time Status is first used.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Derived from daoSession during class initialization, so the initializer above must have
     * produced a non-null session; otherwise getStatusDao() throws and Status cannot be loaded at
     * all. Neither static field is reassigned anywhere in this class.
     */
    private transient static StatusDao myDao = daoSession.getStatusDao();

    /**
     * Key handed to the DAO; insert() uses insertOrReplace, so two instances with the same id end
     * up as one row, and the later call wins.
     */
    private Long id;
    private Integer idUsuario;
    private String nomeUsuario;
    private Integer idCliente;
    private String cliente;
    private Integer idTipoAreaFuncionalidade;
    private String tipoAreaFuncionalidade;
    private Integer idFormulario;
    private String formulario;
    /**
     * Numeric status code; getStatusIdSubordinado keeps a row only when this equals
     * EnumStatus.OBRIGATORIO.getStatus(), and a null here excludes the row.
     */
    private Integer status;
    /**
     * Three-state flag: null, true or false, which writeToParcel encodes as 0, 1 and 2.
     */
    private Boolean ativo;
    private Integer idQuestionario;
    private String questionario;
    private Integer idTipoFormulario;
    /**
     * The capitalized field name is used as is by the constructor, the parcel code and
     * getProduto/setProduto.
     */
    private String Produto;
    private Integer idProduto;
    private Integer idSubordinado;
    private String controlador;
    private Integer idCriterio;
    private String criterio;
    private Integer idCodigo;

    public Status() {
    }

    public Status(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, and every argument is stored unchanged,
     * including nulls.
     */
    public Status(Long id, Integer idUsuario, String nomeUsuario, Integer idCliente, String cliente, Integer idTipoAreaFuncionalidade, String tipoAreaFuncionalidade, Integer idFormulario, String formulario, Integer status, Boolean ativo, Integer idQuestionario, String questionario, Integer idTipoFormulario, String Produto, Integer idProduto, Integer idSubordinado, String controlador, Integer idCriterio, String criterio, Integer idCodigo) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nomeUsuario = nomeUsuario;
        this.idCliente = idCliente;
        this.cliente = cliente;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.tipoAreaFuncionalidade = tipoAreaFuncionalidade;
        this.idFormulario = idFormulario;
        this.formulario = formulario;
        this.status = status;
        this.ativo = ativo;
        this.idQuestionario = idQuestionario;
        this.questionario = questionario;
        this.idTipoFormulario = idTipoFormulario;
        this.Produto = Produto;
        this.idProduto = idProduto;
        this.idSubordinado = idSubordinado;
        this.controlador = controlador;
        this.idCriterio = idCriterio;
        this.criterio = criterio;
        this.idCodigo = idCodigo;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The reads must stay in the same
     * sequence and types as the writes, because reading one field out of turn shifts every later
     * value. Each Long or Integer is preceded by a marker byte, where 0 means null and no number
     * follows; strings are read directly because readString restores null on its own.
     */
    protected Status(final Parcel in) {
        // Example: a null id was written as the single byte 0, so only that byte is consumed and
        // the next read starts at idUsuario's marker.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        nomeUsuario = in.readString();
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
        }
        cliente = in.readString();
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        tipoAreaFuncionalidade = in.readString();
        if (in.readByte() == 0) {
            idFormulario = null;
        } else {
            idFormulario = in.readInt();
        }
        formulario = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        final byte tmpAtivo = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 written for false, gives false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        if (in.readByte() == 0) {
            idQuestionario = null;
        } else {
            idQuestionario = in.readInt();
        }
        questionario = in.readString();
        if (in.readByte() == 0) {
            idTipoFormulario = null;
        } else {
            idTipoFormulario = in.readInt();
        }
        // Produto sits between idTipoFormulario and idProduto, and idProduto is followed directly
        // by idSubordinado with no string in between, matching writeToParcel.
        Produto = in.readString();
        if (in.readByte() == 0) {
            idProduto = null;
        } else {
            idProduto = in.readInt();
        }
        if (in.readByte() == 0) {
            idSubordinado = null;
        } else {
            idSubordinado = in.readInt();
        }
        controlador = in.readString();
        if (in.readByte() == 0) {
            idCriterio = null;
        } else {
            idCriterio = in.readInt();
        }
        criterio = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The field order here defines the parcel layout that the Parcel constructor expects;
        // adding or reordering a field means changing both methods the same way.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        dest.writeString(nomeUsuario);
        if (idCliente == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCliente);
        }
        dest.writeString(cliente);
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        dest.writeString(tipoAreaFuncionalidade);
        if (idFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idFormulario);
        }
        dest.writeString(formulario);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        // ativo uses one byte instead of a marker plus a value: null becomes 0, true becomes 1 and
        // false becomes 2, so all three states fit in a single byte.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        if (idQuestionario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idQuestionario);
        }
        dest.writeString(questionario);
        if (idTipoFormulario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoFormulario);
        }
        dest.writeString(Produto);
        if (idProduto == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idProduto);
        }
        if (idSubordinado == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSubordinado);
        }
        dest.writeString(controlador);
        if (idCriterio == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCriterio);
        }
        dest.writeString(criterio);
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
    }

    /**
     * Android uses this CREATOR to recreate Status objects from a Parcel and to allocate typed
     * arrays when unparcelling lists.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(final Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(final int size) {
            return new Status[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getTipoAreaFuncionalidade() {
        return tipoAreaFuncionalidade;
    }

    public void setTipoAreaFuncionalidade(String tipoAreaFuncionalidade) {
        this.tipoAreaFuncionalidade = tipoAreaFuncionalidade;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public String getFormulario() {
        return formulario;
    }

    public void setFormulario(String formulario) {
        this.formulario = formulario;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getProduto() {
        return Produto;
    }

    public void setProduto(String Produto) {
        this.Produto = Produto;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    //DAO CRUD
    public void insert() {
        // insertOrReplace overwrites an existing row with the same key instead of failing on a
        // duplicate.
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    public void delete() {
        // delete, update and refresh all act on the shared static myDao after the same detach
        // check.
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
        // myDao is a static set once from the session, so this check only rejects calls when
        // getStatusDao() returned null; the DaoException is thrown before any DAO call is made.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    //INSTANCE QUERY
    public List<Status> getStatusIdSubordinado(Integer idSubordinado, Integer idTipoFormulario, Integer idFormulario, Integer idTipoAreaFuncionalidade){
        // Collects matches; the returned list is new, empty when nothing qualifies, and never
        // null.
        final List<Status> statuss = new ArrayList<Status>();
        // The four eq conditions are combined with AND, so a row must match all four ids. The
        // query uses the shared daoSession and ignores this instance's own fields, so any Status
        // object can serve as the caller.
        final List<Status> statusList = daoSession.getStatusDao().queryBuilder()
        .where(StatusDao.Properties.IdSubordinado.eq(idSubordinado),
                StatusDao.Properties.IdFormulario.eq(idFormulario),
                StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)).list();

        // The isEmpty check only skips the loop; an empty query result still yields an empty list.
        if(!statusList.isEmpty()){
            for (Status status:statusList) {
                // Rows with a null status are skipped before equals is called. Example: if the
                // query returns three rows whose status is null, the OBRIGATORIO code and some
                // other code, only the second row is added.
                if(status.getStatus() != null && status.getStatus().equals(EnumStatus.OBRIGATORIO.getStatus())){
                    statuss.add(status);
                }
            }
        }

        return statuss;
    }

}
