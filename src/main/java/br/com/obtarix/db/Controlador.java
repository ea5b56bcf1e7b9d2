/*
 * Stores one controller row through greenDAO and links it to the evaluation rows that share its
 * keys: area type, client, form, form type, questionnaire, code, and the GUID held in each child's
 * Controlador column. A static DAO session, taken from the application when the class loads, backs
 * the insert, update, delete and refresh calls and every query here. The delete methods that
 * return TreatmentObtarix remove matching child rows first and the controller row last, and they
 * report failure through a flag instead of throwing. The display methods read stored answers and
 * pick one value per question by a fixed precedence. They then merge answers that share a question
 * into one line of text. The entity can also be passed between Android components as a Parcelable.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * All columns are boxed types, so a value that was never set stays null through both the database
 * and the Parcel round trip instead of turning into zero or false.
 */
public class Controlador implements Parcelable {

    private Long id;
    private Integer idTipoAreaFuncionalidade;
    private Integer idCliente;
    private Integer idFormulario;
    private Integer idTipoFormulario;
    private Integer idQuestionario;
    /**
     * Matched against the Controlador column of images, answers, statuses, evaluations and
     * processes, so this value is what ties the child rows to this controller; among the queries
     * here, only deleteCameraStatus uses the numeric id instead.
     */
    private String GUID;
    private Long idAvaliacaoClienteQuestionario;
    private Boolean ativo;
    private Integer idTipoIndicador;
    /**
     * Compared with the IdCodigo column only in getAvaliacaoClienteQuestionarioControlador, where
     * it narrows both the answers and the images that are read.
     */
    private String codigo;
    private Integer status;
    private Integer idAluno;

    /**
     * Resolved once, when the class is first initialized, and shared by every instance, including
     * instances rebuilt from a Parcel; all queries in this class run through this session.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Because this DAO is static rather than attached per instance, __throwIfDetached can only
     * fail if this lookup produced null; it never depends on how a particular instance was
     * created.
     */
    private transient static ControladorDao myDao = daoSession.getControladorDao();

    public Controlador() {
    }

    /**
     * With only the key set, refresh() can load the remaining columns from the stored row that has
     * this id.
     */
    public Controlador(Long id) {
        this.id = id;
    }

    public Controlador(Long id, Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, String GUID, Long idAvaliacaoClienteQuestionario, Boolean ativo, Integer idTipoIndicador, String codigo, Integer status,Integer idAluno) {
        this.id = id;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.idQuestionario = idQuestionario;
        this.GUID = GUID;
        this.idAvaliacaoClienteQuestionario = idAvaliacaoClienteQuestionario;
        this.ativo = ativo;
        this.idTipoIndicador = idTipoIndicador;
        this.codigo = codigo;
        this.status = status;
        this.idAluno = idAluno;

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Long getIdAvaliacaoClienteQuestionario() {
        return idAvaliacaoClienteQuestionario;
    }

    public void setIdAvaliacaoClienteQuestionario(Long idAvaliacaoClienteQuestionario) {
        this.idAvaliacaoClienteQuestionario = idAvaliacaoClienteQuestionario;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    /**
     * insertOrReplace writes a new row, or overwrites the row that has the same primary key, and
     * returns that row's id; calling insert twice on the same id therefore replaces the row rather
     * than failing.
     */
    public Long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Removes the row that matches this entity's key; it does not touch the images, answers or
     * statuses linked by GUID, which the delete methods further down remove first.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes the current field values over the stored row that has the same key.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Reloads every column from the stored row with this key, discarding unsaved changes in the
     * fields.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guard shared by the four persistence calls above; it checks the static DAO, so its result is
     * the same for every instance.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }


    /**
     * No file descriptors are written into the Parcel, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable number is written as a presence byte, 0x00 for null or 0x01 followed by the
     * value, so the reader can tell null apart from zero; for example, id 5 with a null
     * idTipoAreaFuncionalidade writes 0x01, the long 5, then 0x00. This write order must match the
     * read order in Controlador(Parcel) field for field, or every later field is read from the
     * wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(this.id);
        }
        if (this.idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idTipoAreaFuncionalidade);
        }
        if (this.idCliente == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idCliente);
        }
        if (this.idFormulario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idFormulario);
        }
        if (this.idTipoFormulario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idTipoFormulario);
        }
        if (this.idQuestionario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idQuestionario);
        }
        // writeString accepts null itself, so GUID and codigo need no presence byte and are read
        // back directly with readString.
        dest.writeString(this.GUID);
        if (this.idAvaliacaoClienteQuestionario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(this.idAvaliacaoClienteQuestionario);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.ativo == null ? 0x00 : this.ativo ? 0x01 : 0x02));
        if (this.idTipoIndicador == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idTipoIndicador);
        }
        dest.writeString(this.codigo);
        if (this.status == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.status);
        }
        if (this.idAluno == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.idAluno);
        }

    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<Controlador> CREATOR = new Parcelable.Creator<Controlador>() {
        @Override
        public Controlador createFromParcel(Parcel source) {
            return new Controlador(source);
        }

        @Override
        public Controlador[] newArray(int size) {
            return new Controlador[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each presence byte decides
     * whether a value follows, so 0x00 consumes no further bytes for that field.
     */
    protected Controlador(Parcel in) {
        if (in.readByte() == 0x00) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        if (in.readByte() == 0x00) {
            this.idTipoAreaFuncionalidade = null;
        } else {
            this.idTipoAreaFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.idCliente = null;
        } else {
            this.idCliente = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.idFormulario = null;
        } else {
            this.idFormulario = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.idTipoFormulario = null;
        } else {
            this.idTipoFormulario = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.idQuestionario = null;
        } else {
            this.idQuestionario = in.readInt();
        }
        this.GUID = in.readString();
        if (in.readByte() == 0x00) {
            this.idAvaliacaoClienteQuestionario = null;
        } else {
            this.idAvaliacaoClienteQuestionario = in.readLong();
        }
        byte tmpAtivo = in.readByte();
        // 0x00 gives null and 0x01 gives true; any other byte gives false, and 0x02 is the only
        // other value the writer produces.
        this.ativo = tmpAtivo == 0x00 ? null : tmpAtivo == 0x01;
        if (in.readByte() == 0x00) {
            this.idTipoIndicador = null;
        } else {
            this.idTipoIndicador = in.readInt();
        }
        this.codigo = in.readString();
        if (in.readByte() == 0x00) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.idAluno = null;
        } else {
            this.idAluno = in.readInt();
        }

    }

    /**
     * Deletes everything linked to this controller in three passes: images, then answers together
     * with their item rows, then statuses, and finally the controller row itself. Children go
     * first, so if a step throws, the controller row remains and the method can be run again to
     * remove what is left.
     */
    public TreatmentObtarix deleteAllAvaliacaoClienteQuestionario() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // deleta todas as avaliacaoImagem
            AvaliacaoImagemDao avaliacaoImagemDao = daoSession.getAvaliacaoImagemDao();
            // The image filter uses form type, area type, client and GUID but not the form id or
            // questionnaire, so images from every form and questionnaire under this controller and
            // client are removed.
            QueryBuilder<AvaliacaoImagem> queryBuilderI = avaliacaoImagemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();
            for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                avaliacaoImagem.delete();
            }

            // depois deleta todas as avaliacaoClienteQuestionarioItem e avaliacaoClienteQuestionario
            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
            // Answers are matched on all five keys (area type, client, form, form type and GUID);
            // the questionnaire and code are not used, so every questionnaire of the form is
            // included.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderB = avaliacaoClienteQuestionarioDao.queryBuilder();
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderB.list();
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                // Each answer's item rows are deleted before the answer itself, so no item row is
                // left pointing at an answer that no longer exists.
                for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                    avaliacaoClienteQuestionarioItem.delete();
                }
                avaliacaoClienteQuestionario.delete();
            }

            // depois os status do cliente
            QueryBuilder<Status> queryBuilderA = daoSession.getStatusDao().queryBuilder();
            queryBuilderA.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(StatusDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderA.where(StatusDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderA.where(StatusDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderA.where(StatusDao.Properties.Controlador.eq(getGUID()));
            List<Status> statuses = queryBuilderA.list();
            for (Status status : statuses) {
                status.delete();
            }

            //por fim o controlador
            delete();
            // isReturn is false with an empty message on success; this point is reached only after
            // every delete above has returned.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            // Any exception sets isReturn to true, with an empty message in this method, so
            // callers learn that the deletion failed but not why; rows deleted before the failure
            // are not restored by this method.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;
    }

    /**
     * Follows the same order as deleteAllAvaliacaoClienteQuestionario, but the images are limited
     * to this controller's questionnaire and the answer rows are deleted without their item rows.
     * Failure is reported the same way, with an empty message.
     */
    public TreatmentObtarix deleteRelatedAvaliacaoClienteQuestionario() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // deleta todas as avaliacaoImagem
            AvaliacaoImagemDao avaliacaoImagemDao = daoSession.getAvaliacaoImagemDao();
            QueryBuilder<AvaliacaoImagem> queryBuilderI = avaliacaoImagemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
            // Narrows the images to this controller's idQuestionario, so images of the form's
            // other questionnaires are kept.
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();
            for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                avaliacaoImagem.delete();
            }

            // depois deleta todas as avaliacaoClienteQuestionario
            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderB = avaliacaoClienteQuestionarioDao.queryBuilder();
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderB.list();
            // Unlike deleteAllAvaliacaoClienteQuestionario, this loop does not walk
            // getAvaliacaoClienteQuestionarioItemList, so item rows are left as they are.
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                avaliacaoClienteQuestionario.delete();
            }

            // depois os status do cliente
            QueryBuilder<Status> queryBuilderA = daoSession.getStatusDao().queryBuilder();
            queryBuilderA.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(StatusDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderA.where(StatusDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderA.where(StatusDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderA.where(StatusDao.Properties.Controlador.eq(getGUID()));
            List<Status> statuses = queryBuilderA.list();
            for (Status status : statuses) {
                status.delete();
            }

            //por fim o controlador
            delete();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;
    }

    /**
     * Removes only the statuses and then the controller row, without touching images or answers;
     * on failure the message carries the exception text instead of being empty.
     */
    public TreatmentObtarix deleteControlador() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            QueryBuilder<Status> queryBuilderA = daoSession.getStatusDao().queryBuilder();
            // There is no client filter here, so statuses of any client that match the area, form,
            // form type and GUID are removed.
            queryBuilderA.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(StatusDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderA.where(StatusDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderA.where(StatusDao.Properties.Controlador.eq(getGUID()));
            List<Status> statuses = queryBuilderA.list();
            for (Status status : statuses) {
                status.delete();
            }

            delete();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            treatmentObtarix.setIsReturn(true);
            // getMessage can itself be null for exceptions created without a message, so callers
            // may receive a null message together with isReturn true.
            treatmentObtarix.setMensagem(e.getMessage());
        }

        return treatmentObtarix;

    }

    /**
     * Cleans up the client-less questionnaire path: images, AvaliacaoQuestionario answers,
     * statuses, the linked Avaliacao and then the controller. None of the queries filter on the
     * client, and the failure message is the exception text.
     */
    public TreatmentObtarix deleteRelatedAvaliacaoQuestionario() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // deleta todas as avaliacaoImagem
            AvaliacaoImagemDao avaliacaoImagemDao = daoSession.getAvaliacaoImagemDao();
            QueryBuilder<AvaliacaoImagem> queryBuilderI = avaliacaoImagemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(getIdFormulario()));
            // The questionnaire filter is added only when one is set; a controller with a null
            // idQuestionario therefore removes the images of every questionnaire of the form under
            // this GUID.
            if (getIdQuestionario() != null) {
                queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
            }
            queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();
            for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                avaliacaoImagem.delete();
            }

            // depois deleta todas as avaliacaoQuestionario
            AvaliacaoQuestionarioDao avaliacaoQuestionarioDao = daoSession.getAvaliacaoQuestionarioDao();
            // The answers are matched without questionnaire or client, and their item lists are
            // not deleted here.
            QueryBuilder<AvaliacaoQuestionario> queryBuilderB = avaliacaoQuestionarioDao.queryBuilder();
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilderB.list();
            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                avaliacaoQuestionario.delete();
            }


            // depois os status
            QueryBuilder<Status> queryBuilderA = daoSession.getStatusDao().queryBuilder();
            queryBuilderA.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(StatusDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderA.where(StatusDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderA.where(StatusDao.Properties.Controlador.eq(getGUID()));
            List<Status> statuses = queryBuilderA.list();
            for (Status status : statuses) {
                status.delete();
            }

            //por fim a avaliacao e o controlador
            Avaliacao avaliacao = getAvaliacao();
            // getAvaliacao uses unique(), which returns null when nothing matches, so the
            // evaluation step is skipped in that case; if more than one row matches, greenDAO
            // throws DaoException, the catch below reports failure, and the controller row is
            // kept.
            if (avaliacao != null) {
                avaliacao.delete();
            }
            // The controller row goes last, after every child that references its GUID, so a
            // failure at any earlier step leaves it in place.
            delete();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(e.getMessage());
        }

        return treatmentObtarix;

    }


    //------------------------------------------------------------------------------------------------------------------------------
    //-----------------------------------------------_EXIBIÇÀO DOS CONTROLADOR --------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------------

    public List<KeyValuePair<Object, Object>> getAvaliacaoClienteQuestionarioControlador() {

        // Builds display pairs of question and answer from the client answers that match this
        // controller, including its codigo. Unlike the KeyGroup methods below, a value may be the
        // raw image list instead of text. The method runs one image query for each answer, then
        // merges pairs that share a question.
        List<KeyValuePair<Object, Object>> keyGroups = new ArrayList<>();

        try {

            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderB = avaliacaoClienteQuestionarioDao.queryBuilder();
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            // Answers are also filtered by codigo here, which the delete methods and
            // getAvaliacaoClienteQuestionario do not do.
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getCodigo()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderB.list();
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    // A separate image query runs for each answer, narrowed to that answer's
                    // idQuestionario and to codigo, so n answers cost n extra queries.
                    AvaliacaoImagemDao avaliacaoImagemDao = daoSession.getAvaliacaoImagemDao();
                    QueryBuilder<AvaliacaoImagem> queryBuilderI = avaliacaoImagemDao.queryBuilder();
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(getIdFormulario()));
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(avaliacaoClienteQuestionario.getIdQuestionario()));
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(getCodigo()));
                    queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(getGUID()));
                    List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();


                    StringBuilder stringBuilder = new StringBuilder();
                    // reset clears the cached item list so that the getter below reloads the items
                    // from the database, rather than returning a list loaded earlier that may no
                    // longer match the stored rows.
                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                    KeyValuePair<Object, Object> keyGroup = new KeyValuePair<>(null, null);

                    keyGroup.setKey(avaliacaoClienteQuestionario.getQuestionario());

                    // The first non-null source wins: resposta, then respostaAcao, then criterio,
                    // then images, then item ids, and finally the question text itself. For
                    // example, an answer with null resposta and respostaAcao "Corrigir" shows
                    // "Corrigir" even if it has images.
                    if (avaliacaoClienteQuestionario.getResposta() != null) {

                        keyGroup.setValue(avaliacaoClienteQuestionario.getResposta());

                    } else if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        keyGroup.setValue(avaliacaoClienteQuestionario.getRespostaAcao());

                    } else if (avaliacaoClienteQuestionario.getCriterio() != null) {

                        keyGroup.setValue(avaliacaoClienteQuestionario.getCriterio());

                    } else if (!avaliacaoImagems.isEmpty()) {

                        // The value is the image list object itself, not a count or text; the
                        // grouping step below passes such lists through unchanged.
                        keyGroup.setValue(avaliacaoImagems);

                    } else if (!avaliacaoClienteQuestionarioItems.isEmpty()) {

                        // Joins item ids with ", " and omits the separator after the last one, so
                        // items 3, 8 and 12 give "3, 8, 12".
                        for (int j = 0; j < avaliacaoClienteQuestionarioItems.size(); j++) {
                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(j);
                            stringBuilder.append(avaliacaoClienteQuestionarioItem.getIdItem());
                            if (j != avaliacaoClienteQuestionarioItems.size() - 1) {
                                stringBuilder.append(", ");
                            }
                        }

                        keyGroup.setValue(stringBuilder.toString());

                    } else {
                        // With no answer, images or items, the question is shown as its own value
                        // so the row still appears.
                        keyGroup.setValue(avaliacaoClienteQuestionario.getQuestionario());
                    }

                    keyGroups.add(keyGroup);

                }

            }

            // agrupa as respostas pela pergunta
            Map<String, List<Object>> groupedString = new HashMap<>();

            // Collects every value under its question, keeping the order in which the answers were
            // read; the key is cast to String, and any failure there ends in the empty catch
            // below.
            for (KeyValuePair<Object, Object> keyValuePair : keyGroups) {

                String key = (String) keyValuePair.getKey();
                if (groupedString.get(key) == null) groupedString.put(key, new ArrayList<>());
                groupedString.get(key).add(keyValuePair.getValue());
            }

            keyGroups = new ArrayList<>();
            KeyValuePair keyValuePair;
            // HashMap iteration order is not insertion order, so the merged questions do not come
            // out in the order their answers were read.
            for (Map.Entry<String, List<Object>> listEntry : groupedString.entrySet()) {
                keyValuePair = new KeyValuePair<>(null, null);
                keyValuePair.setKey(listEntry.getKey());
                List<Object> values = listEntry.getValue();
                StringBuilder stringBuilder = new StringBuilder();
                String value;

                for (int i = 0; i < values.size(); i++) {

                    Object o = values.get(i);

                    // String values are joined with ", " and a List value replaces the current
                    // value, so the last matching element decides. For example, ["Sim", list,
                    // "Não"] gives "Sim, " after the first element, then the list, and finally
                    // "Sim, Não". Values that are neither String nor List are skipped.
                    if (o instanceof String) {
                        value = (String) o;
                        stringBuilder.append(value);
                        if (i != values.size() - 1) {
                            stringBuilder.append(", ");
                        }

                        keyValuePair.setValue(stringBuilder.toString());

                    } else if (o instanceof List) {

                        keyValuePair.setValue(o);
                    }

                }

                // A new pair is added for each question, holding the merged key and value.
                keyGroups.add(new KeyValuePair(keyValuePair.getKey(), keyValuePair.getValue()));
            }

        } catch (Exception e) {
        }

        // Because the catch is empty, a failure returns whatever keyGroups held at that moment:
        // the ungrouped pairs if it happened before regrouping, or a partly grouped list if it
        // happened after.
        return keyGroups;
    }

    /**
     * Same answer precedence as getAvaliacaoClienteQuestionarioControlador, but every value is
     * text and each key gets ": " appended. Images are queried once for the whole controller,
     * without form or questionnaire id, and every answer lacking resposta, respostaAcao and
     * criterio counts only the images of its own questionnaire.
     */
    public List<KeyGroup> getAvaliacaoClienteQuestionario() {
        List<KeyGroup> keyGroups = new ArrayList<>();
        String value;
        KeyGroup keyGroup;
        List<String> values;

        try {

            // One image query covers all answers; each answer then filters the result in memory.
            AvaliacaoImagemDao avaliacaoImagemDao = daoSession.getAvaliacaoImagemDao();
            QueryBuilder<AvaliacaoImagem> queryBuilderI = avaliacaoImagemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderB = avaliacaoClienteQuestionarioDao.queryBuilder();

            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getIdCliente()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderB.list();
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {

                    StringBuilder stringBuilder = new StringBuilder();
                    keyGroup = new KeyGroup();
                    // The cached item list is reset so that the items are reloaded from the
                    // database for this answer.
                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoImagem> avaliacaoImagemsQuestionario = new ArrayList<>();
                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                        // Objects.equals treats two nulls as equal, so images with no
                        // questionnaire are counted for answers that also have no questionnaire.
                        if (Objects.equals(avaliacaoImagem.getIdQuestionario(), avaliacaoClienteQuestionario.getIdQuestionario()))
                            avaliacaoImagemsQuestionario.add(avaliacaoImagem);
                    }

                    keyGroup.setKey(avaliacaoClienteQuestionario.getQuestionario());

                    if (avaliacaoClienteQuestionario.getResposta() != null) {

                        keyGroup.setValue(avaliacaoClienteQuestionario.getResposta());

                    } else if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {

                        keyGroup.setValue(avaliacaoClienteQuestionario.getRespostaAcao());

                    } else if (avaliacaoClienteQuestionario.getCriterio() != null) {

                        keyGroup.setValue(avaliacaoClienteQuestionario.getCriterio());

                    } else if (!avaliacaoImagemsQuestionario.isEmpty()) {

                        // The number of images becomes the text, for example 3 images give "3
                        // fotos inseridas." and 1 gives "1 foto inserida."; this branch is reached
                        // only when resposta, respostaAcao and criterio are all null.
                        if (avaliacaoImagemsQuestionario.size() > 1) {
                            stringBuilder.append(avaliacaoImagemsQuestionario.size()).append(" fotos inseridas.");
                        } else {
                            stringBuilder.append(avaliacaoImagemsQuestionario.size()).append(" foto inserida.");
                        }

                        keyGroup.setValue(stringBuilder.toString());

                    } else if (!avaliacaoClienteQuestionarioItems.isEmpty()) {

                        // Item ids are joined with ", ", for example ids 5 and 9 give "5, 9".
                        for (int j = 0; j < avaliacaoClienteQuestionarioItems.size(); j++) {

                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(j);

                            stringBuilder.append(avaliacaoClienteQuestionarioItem.getIdItem());

                            if (j != avaliacaoClienteQuestionarioItems.size() - 1)
                                stringBuilder.append(", ");

                        }

                        keyGroup.setValue(stringBuilder.toString());

                    } else {

                        // When nothing else is available, the question text is used as the value
                        // so the question is still listed.
                        keyGroup.setValue(avaliacaoClienteQuestionario.getQuestionario());
                    }

                    keyGroups.add(keyGroup);
                }
            }

            // agrupa as respostas pela pergunta
            Map<String, List<String>> group = new HashMap<>();

            // Values are grouped by question; a null question is a valid HashMap key and becomes
            // "null: " when ": " is appended below.
            for (KeyGroup keyGroupFor : keyGroups) {
                String key = keyGroupFor.getKey();
                if (group.get(key) == null) group.put(key, new ArrayList<>());
                group.get(key).add(keyGroupFor.getValue());
            }

            keyGroups = new ArrayList<>();

            // The output order follows HashMap iteration, not the order in which the answers were
            // read.
            for (Map.Entry<String, List<String>> entry : group.entrySet()) {
                StringBuilder stringBuilder = new StringBuilder();
                values = entry.getValue();

                for (int j = 0; j < values.size(); j++) {
                    value = values.get(j);

                    stringBuilder.append(value);
                    if (j != values.size() - 1)
                        stringBuilder.append(", ");
                }

                // Two answers to "Limpeza" with values "Sim" and "Não" become one KeyGroup:
                // "Limpeza: " and "Sim, Não".
                keyGroups.add(new KeyGroup(entry.getKey() + ": ", stringBuilder.toString()));
            }

        } catch (DaoException daoE) {

            // Only DaoException and IllegalArgumentException are caught, and their messages are
            // read but not used; the list built so far is returned, while any other exception
            // reaches the caller.
            daoE.getMessage();

        } catch (IllegalArgumentException ex) {

            ex.getMessage();

        }

        return keyGroups;
    }

    /**
     * Same shape as getAvaliacaoClienteQuestionario, for questionnaire answers without a client
     * filter. Images are matched by area, form type and GUID, and each answer counts only those of
     * its own questionnaire. The count text has no noun, as in "2 inseridas.".
     */
    public List<KeyGroup> getAvaliacaoQuestionario() {
        List<KeyGroup> keyGroups = new ArrayList<>();
        String value;
        KeyGroup keyGroup;
        List<String> values;

        try {

            // Images are filtered without client or form id, and the in-memory filter below then
            // narrows them by questionnaire.
            AvaliacaoImagemDao avaliacaoImagemDao = daoSession.getAvaliacaoImagemDao();
            QueryBuilder<AvaliacaoImagem> queryBuilderI = avaliacaoImagemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

            AvaliacaoQuestionarioDao avaliacaoQuestionarioDao = daoSession.getAvaliacaoQuestionarioDao();
            QueryBuilder<AvaliacaoQuestionario> queryBuilderB = avaliacaoQuestionarioDao.queryBuilder();

            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilderB.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getGUID()));
            List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilderB.list();
            if (!avaliacaoQuestionarios.isEmpty()) {
                for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {

                    StringBuilder stringBuilder = new StringBuilder();
                    keyGroup = new KeyGroup();
                    // The item list is reset so that it is reloaded from the database and not
                    // taken from an earlier cached load.
                    avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                    List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                    List<AvaliacaoImagem> avaliacaoImagemsQuestionario = new ArrayList<>();
                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                        // Matching is null-safe, so images and answers that both lack a
                        // questionnaire are paired.
                        if (Objects.equals(avaliacaoImagem.getIdQuestionario(), avaliacaoQuestionario.getIdQuestionario()))
                            avaliacaoImagemsQuestionario.add(avaliacaoImagem);
                    }

                    keyGroup.setKey(avaliacaoQuestionario.getQuestionario());

                    if (avaliacaoQuestionario.getResposta() != null) {

                        keyGroup.setValue(avaliacaoQuestionario.getResposta());

                    } else if (avaliacaoQuestionario.getRespostaAcao() != null) {

                        keyGroup.setValue(avaliacaoQuestionario.getRespostaAcao());

                    } else if (avaliacaoQuestionario.getCriterio() != null) {

                        keyGroup.setValue(avaliacaoQuestionario.getCriterio());

                    } else if (!avaliacaoImagemsQuestionario.isEmpty()) {

                        if (avaliacaoImagemsQuestionario.size() > 1) {
                            stringBuilder.append(avaliacaoImagemsQuestionario.size()).append(" inseridas.");
                        } else {
                            stringBuilder.append(avaliacaoImagemsQuestionario.size()).append(" inserida.");
                        }

                        keyGroup.setValue(stringBuilder.toString());

                    } else if (!avaliacaoQuestionarioItems.isEmpty()) {

                        for (int j = 0; j < avaliacaoQuestionarioItems.size(); j++) {

                            AvaliacaoQuestionarioItem avaliacaoQuestionarioItem = avaliacaoQuestionarioItems.get(j);

                            // Each item shows its idItem, otherwise its resposta, otherwise
                            // nothing, but the separator is still added; items 4, (null, null) and
                            // 7 give "4, , 7".
                            if (avaliacaoQuestionarioItem.getIdItem() != null) {
                                stringBuilder.append(avaliacaoQuestionarioItem.getIdItem());
                            } else {

                                if (avaliacaoQuestionarioItem.getResposta() != null) {
                                    stringBuilder.append(avaliacaoQuestionarioItem.getResposta());
                                }

                            }


                            if (j != avaliacaoQuestionarioItems.size() - 1)
                                stringBuilder.append(", ");

                        }

                        keyGroup.setValue(stringBuilder.toString());

                    } else {
                        keyGroup.setValue(avaliacaoQuestionario.getQuestionario());
                    }

                    keyGroups.add(keyGroup);
                }
            }

            // agrupa as respostas pela pergunta
            Map<String, LinkedList<String>> group = new HashMap<>();

            // Values are grouped per question in the order the answers were read, as in
            // getAvaliacaoClienteQuestionario.
            for (KeyGroup keyGroupFor : keyGroups) {
                String key = keyGroupFor.getKey();
                if (group.get(key) == null) group.put(key, new LinkedList<>());
                group.get(key).add(keyGroupFor.getValue());
            }

            keyGroups = new ArrayList<>();

            for (Map.Entry<String, LinkedList<String>> entry : group.entrySet()) {
                StringBuilder stringBuilder = new StringBuilder();
                values = entry.getValue();

                for (int j = 0; j < values.size(); j++) {
                    value = values.get(j);

                    stringBuilder.append(value);
                    if (j != values.size() - 1)
                        stringBuilder.append(", ");
                }

                // Each question yields one KeyGroup with ": " appended to the key and its values
                // joined by ", "; the order across questions follows HashMap iteration.
                keyGroups.add(new KeyGroup(entry.getKey() + ": ", stringBuilder.toString()));
            }

        } catch (DaoException daoE) {

            // As in getAvaliacaoClienteQuestionario, only these two exception types are caught;
            // the list built so far is returned, and other exceptions reach the caller.
            daoE.getMessage();

        } catch (IllegalArgumentException ex) {

            ex.getMessage();

        }

        return keyGroups;
    }

    /**
     * Returns the first form whose IdCodigo equals this controller's idFormulario and whose form
     * type matches.
     */
    public Formulario getFormulario() {

        Formulario formulario = null;

        try {

            FormularioDao formularioDao = daoSession.getFormularioDao();
            QueryBuilder<Formulario> queryBuilderF = formularioDao.queryBuilder();
            queryBuilderF.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));
            queryBuilderF.where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            List<Formulario> formularios = queryBuilderF.list();
            // With no match, get(0) throws IndexOutOfBoundsException to the caller, because only
            // DaoException is caught here and turned into a null result.
            formulario = formularios.get(0);

        } catch (DaoException daoE) {
        }

        return formulario;
    }

    /**
     * The evaluation is matched by area type, stored in the IdTipo column, and GUID; unique()
     * gives null when no row matches and throws DaoException when several do.
     */
    public Avaliacao getAvaliacao() {

        AvaliacaoDao avaliacaoDao = daoSession.getAvaliacaoDao();
        QueryBuilder<Avaliacao> queryBuilderA = avaliacaoDao.queryBuilder();
        queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(getIdTipoAreaFuncionalidade()));
        queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(getGUID()));
        return queryBuilderA.unique();
    }

    /**
     * Finds the single process for this GUID and area type; unique() gives null when there is none
     * and throws DaoException when several match.
     */
    public Processo getProcesso() {

        ProcessoDao processoDao = daoSession.getProcessoDao();
        QueryBuilder<Processo> queryBuilderA = processoDao.queryBuilder();
        queryBuilderA.where(ProcessoDao.Properties.Controlador.eq(getGUID()));
        queryBuilderA.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        return queryBuilderA.unique();
    }

    /**
     * Same five keys as the client answer queries above, plus the idCodigo passed in; the
     * controller's own codigo is not used in this query.
     */
    public List<AvaliacaoClienteQuestionario> getListAvaliacaoClienteQuestionario(Integer idCodigo) {

        AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderB = avaliacaoClienteQuestionarioDao.queryBuilder();
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getIdCliente()));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getGUID()));
        queryBuilderB.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilderB.list();
    }


    /**
     * Lists the forms that match this controller's area type, form id and form type; a
     * DaoException yields null instead of an empty list.
     */
    public List<Formulario> getFormularioSeguimentoList(Aluno aluno) {

        try {

            FormularioDao formularioDao = daoSession.getFormularioDao();
            QueryBuilder<Formulario> queryBuilderF = formularioDao.queryBuilder();
            queryBuilderF.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderF.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));
            queryBuilderF.where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            return queryBuilderF.list();

        } catch (DaoException daoE) {

            return null;

        }

    }


    /**
     * Same filter as getFormularioSeguimentoList, plus the IdCargo of the given user; a
     * DaoException yields null.
     */
    public List<Formulario> getFormularioList(UsuarioLogado usuarioLogado) {

        try {

            FormularioDao formularioDao = daoSession.getFormularioDao();
            QueryBuilder<Formulario> queryBuilderF = formularioDao.queryBuilder();
            queryBuilderF.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderF.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));
            queryBuilderF.where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            // usuarioLogado is dereferenced here without a check, so a null argument throws
            // NullPointerException, which the DaoException catch does not handle.
            queryBuilderF.where(FormularioDao.Properties.IdCargo.eq(usuarioLogado.getIdCargo()));
            return queryBuilderF.list();

        } catch (DaoException daoE) {

            return null;

        }

    }

    /**
     * Unlike the other cleanups, this one matches on the numeric id rather than the GUID, removes
     * only camera statuses and leaves the controller row in place; with a null id, the query
     * matches on null.
     */
    public void deleteCameraStatus() {

        CameraStatusDao cameraStatusDao = daoSession.getCameraStatusDao();
        QueryBuilder<CameraStatus> queryBuilder = cameraStatusDao.queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.ControladorId.eq(this.getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for (CameraStatus cameraStatus : cameraStatusList) {
            cameraStatus.delete();
        }
    }

    /**
     * Returns the questionnaire answers of this controller's form for one questionnaire, matched
     * by that questionnaire's getIdCodigo; a null questionario throws NullPointerException.
     */
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionarioList(Questionario questionario) {

        AvaliacaoQuestionarioDao avaliacaoQuestionarioDao = daoSession.getAvaliacaoQuestionarioDao();
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = avaliacaoQuestionarioDao.queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getIdFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getGUID()));
        return queryBuilder.list();

    }


}
