/*
 * Holds one news item that arrives from JSON through Gson, is stored through a greenDAO session,
 * and can move between Android components as a Parcelable. Each instance takes its session from
 * ObtarixApplication when it is built. The DAO-backed methods (getMidiaList, delete, update,
 * refresh) work only while that DAO reference is non-null. The media list is loaded lazily from
 * MidiaDao by the local id, unless JSON has already filled it. getCompartilhar turns the HTML
 * title and description into plain text for sharing, and nNotify marks unread chat notifications
 * as read.
 */
package br.com.obtarix.db;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Noticia implements Parcelable {

    @Expose
    private Long id;

    @SuppressWarnings("unused")
    @SerializedName("Titulo")
    private String titulo;

    @SuppressWarnings("unused")
    @SerializedName("Descricao")
    private String descricao;

    @SuppressWarnings("unused")
    @SerializedName("NomeArquivo")
    private String nomeArquivo;

    @SuppressWarnings("unused")
    @SerializedName("ThumbVideo")
    private String thumbVideo;

    @SuppressWarnings("unused")
    @SerializedName("GUID")
    private String GUID;

    @SuppressWarnings("unused")
    @SerializedName("Usuario")
    private String usuario;

    @SuppressWarnings("unused")
    @SerializedName("DataReferencia")
    private String dataReferencia;

    @SuppressWarnings("unused")
    @SerializedName("Id")
    private Integer idCodigo;

    @SuppressWarnings("unused")
    @SerializedName("IdTipoArquivo")
    private Integer idTipoArquivo;

    @SuppressWarnings("unused")
    @SerializedName("TempoPublicacao")
    private String tempoPublicacao;

    /**
     * isVisualizado holds the JSON "Visualizado" flag, while visualizado holds "QtdeVisualizacao"
     * as text. The similar names carry different data, and the same goes for isCurtido and
     * curtido.
     */
    @SuppressWarnings("unused")
    @SerializedName("Visualizado")
    private Boolean isVisualizado;

    @SuppressWarnings("unused")
    @SerializedName("Curtido")
    private Boolean isCurtido;

    @SuppressWarnings("unused")
    @SerializedName("QtdeVisualizacao")
    private String visualizado;

    @SuppressWarnings("unused")
    @SerializedName("QtdeCurtida")
    private String curtido;

    @Expose
    private Long dataStatusNoticiaId;

    /**
     * These are instance fields rather than static constants, so every object carries its own
     * copy. Neither is written to the parcel.
     */
    public String ID_NOTICIA = "IdNoticia";

    public String ID_USUARIO = "IdUsuario";

    /**
     * Field initializers run in declaration order for every constructor, including the Parcel one,
     * so daoSession is set before myDao reads it. Marking both transient keeps them out of Gson.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient NoticiaDao myDao = daoSession.getNoticiaDao();

    /**
     * Gson can fill this from "ListaMidia", and when it is non-null getMidiaList returns it
     * without querying. It is not part of the parcel, so an unparceled copy starts with null and
     * queries by id.
     */
    @SerializedName("ListaMidia")
    public List<Midia> midiaList;

    public Noticia() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with a byte flag before each
     * nullable number (0 for null, 1 for present). Changing one side without the other shifts
     * every later read.
     */
    protected Noticia(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        titulo = in.readString();
        descricao = in.readString();
        nomeArquivo = in.readString();
        thumbVideo = in.readString();
        GUID = in.readString();
        usuario = in.readString();
        dataReferencia = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoArquivo = null;
        } else {
            idTipoArquivo = in.readInt();
        }
        tempoPublicacao = in.readString();
        byte tmpIsVisualizado = in.readByte();
        // Three-state byte: 0 gives null, 1 gives true, and any other value gives false. For
        // example, the 2 written for false reads back as false.
        isVisualizado = tmpIsVisualizado == 0 ? null : tmpIsVisualizado == 1;
        byte tmpIsCurtido = in.readByte();
        isCurtido = tmpIsCurtido == 0 ? null : tmpIsCurtido == 1;
        visualizado = in.readString();
        curtido = in.readString();
        if (in.readByte() == 0) {
            dataStatusNoticiaId = null;
        } else {
            dataStatusNoticiaId = in.readLong();
        }
    }

    public static final Creator<Noticia> CREATOR = new Creator<Noticia>() {
        @Override
        public Noticia createFromParcel(Parcel in) {
            return new Noticia(in);
        }

        @Override
        public Noticia[] newArray(int size) {
            return new Noticia[size];
        }
    };

    public Noticia(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order. midiaList is not among them, so it stays null until the first
     * getMidiaList call.
     */
    public Noticia(Long id, String titulo, String descricao, String nomeArquivo, String thumbVideo, String GUID, String usuario, String dataReferencia, Integer idCodigo,
                   Integer idTipoArquivo, String tempoPublicacao, Boolean isVisualizado, Boolean isCurtido, String visualizado, String curtido, Long dataStatusNoticiaId) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.nomeArquivo = nomeArquivo;
        this.thumbVideo = thumbVideo;
        this.GUID = GUID;
        this.usuario = usuario;
        this.dataReferencia = dataReferencia;
        this.idCodigo = idCodigo;
        this.idTipoArquivo = idTipoArquivo;
        this.tempoPublicacao = tempoPublicacao;
        this.isVisualizado = isVisualizado;
        this.isCurtido = isCurtido;
        this.visualizado = visualizado;
        this.curtido = curtido;
        this.dataStatusNoticiaId = dataStatusNoticiaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(titulo);
        dest.writeString(descricao);
        dest.writeString(nomeArquivo);
        dest.writeString(thumbVideo);
        dest.writeString(GUID);
        dest.writeString(usuario);
        dest.writeString(dataReferencia);
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        if (idTipoArquivo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoArquivo);
        }
        dest.writeString(tempoPublicacao);
        // Encodes null as 0, true as 1 and false as 2, matching the decoding in the Parcel
        // constructor.
        dest.writeByte((byte) (isVisualizado == null ? 0 : isVisualizado ? 1 : 2));
        dest.writeByte((byte) (isCurtido == null ? 0 : isCurtido ? 1 : 2));
        dest.writeString(visualizado);
        dest.writeString(curtido);
        if (dataStatusNoticiaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataStatusNoticiaId);
        }
    }

    /**
     * Replaces the session. Passing null also clears myDao, after which delete, update, refresh
     * and getMidiaList (when the list is unset) throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNoticiaDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeArquivo() {
        return this.nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public String getThumbVideo() {
        return this.thumbVideo;
    }

    public void setThumbVideo(String thumbVideo) {
        this.thumbVideo = thumbVideo;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getDataReferencia() {
        return this.dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdTipoArquivo() {
        return this.idTipoArquivo;
    }

    public void setIdTipoArquivo(Integer idTipoArquivo) {
        this.idTipoArquivo = idTipoArquivo;
    }

    public String getTempoPublicacao() {
        return this.tempoPublicacao;
    }

    public void setTempoPublicacao(String tempoPublicacao) {
        this.tempoPublicacao = tempoPublicacao;
    }

    public Boolean getIsVisualizado() {
        return this.isVisualizado;
    }

    public void setIsVisualizado(Boolean isVisualizado) {
        this.isVisualizado = isVisualizado;
    }

    public Boolean getIsCurtido() {
        return this.isCurtido;
    }

    public void setIsCurtido(Boolean isCurtido) {
        this.isCurtido = isCurtido;
    }

    public String getVisualizado() {
        return this.visualizado;
    }

    public void setVisualizado(String visualizado) {
        this.visualizado = visualizado;
    }

    public String getCurtido() {
        return this.curtido;
    }

    public void setCurtido(String curtido) {
        this.curtido = curtido;
    }

    public Long getDataStatusNoticiaId() {
        return this.dataStatusNoticiaId;
    }

    public void setDataStatusNoticiaId(Long dataStatusNoticiaId) {
        this.dataStatusNoticiaId = dataStatusNoticiaId;
    }

    /**
     * Delegates to getMidiaList, so it may query the database. It throws DaoException when the
     * entity is detached and no list is loaded.
     */
    public boolean isEmpty() {
        return this.getMidiaList().isEmpty();
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Midia> getMidiaList() {
        // The query runs outside the lock, so two threads may both run it. The inner null check
        // keeps the first result and drops any later one.
        if (midiaList == null) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MidiaDao targetDao = daoSession.getMidiaDao();
            // Uses the local id, not idCodigo, as the key for media rows.
            List<Midia> midiaListNew = targetDao._queryNoticia_MidiaList(id);
            synchronized (this) {
                if (midiaList == null) {
                    midiaList = midiaListNew;
                }
            }
        }
        return midiaList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMidiaList() {
        midiaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Selects notifications whose Area equals the CHAT menu id and whose IsRead equals the FALSE
     * enum's value, then marks each one read, saves it and reloads it. No field of this news item
     * enters the query.
     */
    public void nNotify() {
        QueryBuilder<Notificacao> queryBuilder = daoSession.getNotificacaoDao().queryBuilder();
        queryBuilder.where(NotificacaoDao.Properties.Area.eq(BottomObtarix.EnumMenu.CHAT.getId()));
        queryBuilder.where(NotificacaoDao.Properties.IsRead.eq(EnumTrueFalse.FALSE.isValue()));
        List<Notificacao> notificacaos = queryBuilder.list();
        for (Notificacao notificacao : notificacaos) {
            notificacao.setIsRead(true);
            notificacao.update();
            notificacao.refresh();
        }
    }

    /**
     * Builds the share text as title, then UtilPresenter.LINE, then description, each parsed from
     * HTML. API 24 (N) and later use the legacy-mode overload; earlier levels use the
     * single-argument form.
     */
    public String getCompartilhar() {
        StringBuilder stringBuilder = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stringBuilder.append(Html.fromHtml(getTitulo(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            stringBuilder.append(Html.fromHtml(getTitulo()));
        }

        stringBuilder.append(UtilPresenter.LINE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stringBuilder.append(Html.fromHtml(getDescricao(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            stringBuilder.append(Html.fromHtml(getDescricao()));
        }

        // The combined text is parsed as HTML a second time. Entities decoded by the first pass,
        // for example "&lt;b&gt;" becoming "<b>", are treated as markup here. String.valueOf drops
        // all styling and returns plain text.
        return String.valueOf(Html.fromHtml(stringBuilder.toString()));
    }

}
