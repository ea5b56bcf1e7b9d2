/*
 * Represents a notification history record that Gson fills from JSON, a greenDAO DAO stores, and
 * Android can pass between components as a Parcelable. The session and DAO are static, fetched
 * once when the class is initialized and shared by every instance's insert, delete, update and
 * refresh. writeToParcel and the protected Parcel constructor form a matched pair. They encode and
 * decode the same fields in the same order, using a presence byte before nullable numbers and a
 * three-state byte for each Boolean. getTipoNotificacao turns the stored numeric type id into its
 * enum constant.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoNotificacao;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class HistoricoNotificacao implements Parcelable {
    /**
     * Static fields are skipped by Gson and are not written to the Parcel, so the session never
     * travels with the data.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Initialized after daoSession because static initializers run in source order; an instance
     * rebuilt from a Parcel still uses this same shared DAO.
     */
    private static transient HistoricoNotificacaoDao myDao = daoSession.getHistoricoNotificacaoDao();
    /**
     * Android requires this to rebuild instances from a Parcel; createFromParcel hands off to the
     * protected constructor, which must read fields in exactly the order writeToParcel wrote them.
     */
    public static final Creator<HistoricoNotificacao> CREATOR = new Creator<HistoricoNotificacao>() {
        @Override
        public HistoricoNotificacao createFromParcel(Parcel in) {
            return new HistoricoNotificacao(in);
        }

        @Override
        public HistoricoNotificacao[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the caller fills in the
            // elements.
            return new HistoricoNotificacao[size];
        }
    };
    /**
     * Local primary key with no SerializedName, so Gson maps it to the plain key id; it is the
     * first value written to the Parcel.
     */
    private Long id;
    @SerializedName(value = "IdTipoAlerta")
    private Integer idTipoAlerta;
    @SerializedName(value = "IdTipoNotificacao")
    private Integer idTipoNotificacao;
    @SerializedName(value = "Titulo")
    private String titulo;
    @SerializedName(value = "ExibeTitulo")
    private Boolean exibeTitulo;
    /**
     * On input Gson accepts Descricao or either alternate key; on output it always writes
     * Descricao.
     */
    @SerializedName(value = "Descricao", alternate = {"Mensagem", "Messagem"})
    private String descricao;
    @SerializedName(value = "ExibeDescricao")
    private Boolean exibeDescricao;
    /**
     * Accepts Imagem or ImageUsuario on input and writes Imagem on output.
     */
    @SerializedName(value = "Imagem", alternate = {"ImageUsuario"})
    private String imagem;
    @SerializedName(value = "ExibeImagem")
    private Boolean exibeImagem;
    @SerializedName(value = "Area")
    private String area;
    @SerializedName(value = "IdArea")
    private Integer idArea;
    @SerializedName(value = "Funcionalidade")
    private String funcionalidade;
    @SerializedName(value = "IdFuncionalidade")
    private Integer idFuncionalidade;
    @SerializedName(value = "Icone")
    private String icone;
    @SerializedName(value = "ExibeAcaoNegativo")
    private Boolean exibeAcaoNegativo;
    @SerializedName(value = "TituloAcaoNegativo")
    private String tituloAcaoNegativo;
    @SerializedName(value = "ExibeAcaoPositivo")
    private Boolean exibeAcaoPositivo;
    @SerializedName(value = "TituloAcaoPositivo")
    private String tituloAcaoPositivo;
    @SerializedName(value = "ListaJson")
    private String listaJson;
    @SerializedName(value = "ExibeListaJson")
    private Boolean exibeListaJson;
    @SerializedName(value = "AcaoPositivo")
    private String acaoPositivo;
    @SerializedName(value = "AcaoNegativo")
    private String acaoNegativo;
    @SerializedName(value = "Data", alternate = {""})
    private String data;
    @SerializedName(value = "Gif")
    private Boolean gif;
    @SerializedName(value = "Som")
    private String som;

    public HistoricoNotificacao() {
    }

    public HistoricoNotificacao(Long id) {
        this.id = id;
    }

    /**
     * Sets all 25 columns in declaration order; the argument order must stay aligned with the
     * fields, because many adjacent parameters share a type and a swap would still compile.
     */
    public HistoricoNotificacao(Long id, Integer idTipoAlerta, Integer idTipoNotificacao, String titulo, Boolean exibeTitulo,
                                String descricao, Boolean exibeDescricao, String imagem, Boolean exibeImagem, String area,
                                Integer idArea, String funcionalidade, Integer idFuncionalidade, String icone, Boolean exibeAcaoNegativo,
                                String tituloAcaoNegativo, Boolean exibeAcaoPositivo, String tituloAcaoPositivo, String listaJson,
                                Boolean exibeListaJson, String acaoPositivo, String acaoNegativo, String data, Boolean gif, String som) {
        this.id = id;
        this.idTipoAlerta = idTipoAlerta;
        this.idTipoNotificacao = idTipoNotificacao;
        this.titulo = titulo;
        this.exibeTitulo = exibeTitulo;
        this.descricao = descricao;
        this.exibeDescricao = exibeDescricao;
        this.imagem = imagem;
        this.exibeImagem = exibeImagem;
        this.area = area;
        this.idArea = idArea;
        this.funcionalidade = funcionalidade;
        this.idFuncionalidade = idFuncionalidade;
        this.icone = icone;
        this.exibeAcaoNegativo = exibeAcaoNegativo;
        this.tituloAcaoNegativo = tituloAcaoNegativo;
        this.exibeAcaoPositivo = exibeAcaoPositivo;
        this.tituloAcaoPositivo = tituloAcaoPositivo;
        this.listaJson = listaJson;
        this.exibeListaJson = exibeListaJson;
        this.acaoPositivo = acaoPositivo;
        this.acaoNegativo = acaoNegativo;
        this.data = data;
        this.gif = gif;
        this.som = som;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoAlerta() {
        return this.idTipoAlerta;
    }

    public void setIdTipoAlerta(Integer idTipoAlerta) {
        this.idTipoAlerta = idTipoAlerta;
    }

    public Integer getIdTipoNotificacao() {
        return this.idTipoNotificacao;
    }

    public void setIdTipoNotificacao(Integer idTipoNotificacao) {
        this.idTipoNotificacao = idTipoNotificacao;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Boolean getExibeTitulo() {
        return this.exibeTitulo;
    }

    public void setExibeTitulo(Boolean exibeTitulo) {
        this.exibeTitulo = exibeTitulo;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Boolean getExibeDescricao() {
        return this.exibeDescricao;
    }

    public void setExibeDescricao(Boolean exibeDescricao) {
        this.exibeDescricao = exibeDescricao;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Boolean getExibeImagem() {
        return this.exibeImagem;
    }

    public void setExibeImagem(Boolean exibeImagem) {
        this.exibeImagem = exibeImagem;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getIdArea() {
        return this.idArea;
    }

    public void setIdArea(Integer idArea) {
        this.idArea = idArea;
    }

    public String getFuncionalidade() {
        return this.funcionalidade;
    }

    public void setFuncionalidade(String funcionalidade) {
        this.funcionalidade = funcionalidade;
    }

    public Integer getIdFuncionalidade() {
        return this.idFuncionalidade;
    }

    public void setIdFuncionalidade(Integer idFuncionalidade) {
        this.idFuncionalidade = idFuncionalidade;
    }

    public String getIcone() {
        return this.icone;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    public Boolean getExibeAcaoNegativo() {
        return this.exibeAcaoNegativo;
    }

    public void setExibeAcaoNegativo(Boolean exibeAcaoNegativo) {
        this.exibeAcaoNegativo = exibeAcaoNegativo;
    }

    public String getTituloAcaoNegativo() {
        return this.tituloAcaoNegativo;
    }

    public void setTituloAcaoNegativo(String tituloAcaoNegativo) {
        this.tituloAcaoNegativo = tituloAcaoNegativo;
    }

    public Boolean getExibeAcaoPositivo() {
        return this.exibeAcaoPositivo;
    }

    public void setExibeAcaoPositivo(Boolean exibeAcaoPositivo) {
        this.exibeAcaoPositivo = exibeAcaoPositivo;
    }

    public String getTituloAcaoPositivo() {
        return this.tituloAcaoPositivo;
    }

    public void setTituloAcaoPositivo(String tituloAcaoPositivo) {
        this.tituloAcaoPositivo = tituloAcaoPositivo;
    }

    public String getListaJson() {
        return this.listaJson;
    }

    public void setListaJson(String listaJson) {
        this.listaJson = listaJson;
    }

    public Boolean getExibeListaJson() {
        return this.exibeListaJson;
    }

    public void setExibeListaJson(Boolean exibeListaJson) {
        this.exibeListaJson = exibeListaJson;
    }

    public String getAcaoPositivo() {
        return this.acaoPositivo;
    }

    public void setAcaoPositivo(String acaoPositivo) {
        this.acaoPositivo = acaoPositivo;
    }

    public String getAcaoNegativo() {
        return this.acaoNegativo;
    }

    public void setAcaoNegativo(String acaoNegativo) {
        this.acaoNegativo = acaoNegativo;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Boolean getGif() {
        return this.gif;
    }

    public void setGif(Boolean gif) {
        this.gif = gif;
    }

    public String getSom() {
        return this.som;
    }

    public void setSom(String som) {
        this.som = som;
    }

    /**
     * Uses the shared static DAO and returns the new row ID it reports.
     */
    public long insert() {
        __throwIfDetached();
        return HistoricoNotificacao.myDao.insert(this);
    }

    public void delete() {
        __throwIfDetached();
        HistoricoNotificacao.myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        HistoricoNotificacao.myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        HistoricoNotificacao.myDao.refresh(this);
    }

    /**
     * Checks the static DAO, so a null DAO makes every instance fail at once rather than just this
     * one.
     */
    private void __throwIfDetached() {
        if (HistoricoNotificacao.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Zero tells Android the parcelled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Long: a 0 byte on its own means null, while a 1 byte is followed by the value,
        // so the reader must consume the flag first.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        // Integer fields use the same flag-then-value pattern, with writeInt for the value.
        if (idTipoAlerta == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoAlerta);
        }
        if (idTipoNotificacao == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoNotificacao);
        }
        // writeString records null by itself, so String fields need no flag byte.
        dest.writeString(this.titulo);
        // Each Boolean takes one byte: 0 for null, 1 for true and 2 for false. For example, false
        // writes 2, which the reader sees as not 0 and not equal to 1, and so decodes as false.
        dest.writeByte((byte) (exibeTitulo == null ? 0 : exibeTitulo ? 1 : 2));
        dest.writeString(this.descricao);
        dest.writeByte((byte) (exibeDescricao == null ? 0 : exibeDescricao ? 1 : 2));
        dest.writeString(this.imagem);
        dest.writeByte((byte) (exibeImagem == null ? 0 : exibeImagem ? 1 : 2));
        dest.writeString(this.area);
        if (idArea == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idArea);
        }
        dest.writeString(this.funcionalidade);
        if (idFuncionalidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idFuncionalidade);
        }
        dest.writeString(this.icone);
        dest.writeByte((byte) (exibeAcaoNegativo == null ? 0 : exibeAcaoNegativo ? 1 : 2));
        dest.writeString(this.tituloAcaoNegativo);
        dest.writeByte((byte) (exibeAcaoPositivo == null ? 0 : exibeAcaoPositivo ? 1 : 2));
        dest.writeString(this.tituloAcaoPositivo);
        dest.writeString(this.listaJson);
        dest.writeByte((byte) (exibeListaJson == null ? 0 : exibeListaJson ? 1 : 2));
        dest.writeString(this.acaoPositivo);
        dest.writeString(this.acaoNegativo);
        dest.writeString(this.data);
        dest.writeByte((byte) (gif == null ? 0 : gif ? 1 : 2));
        // Last field written; a new field must be appended here and read at the same position in
        // the Parcel constructor, or every later value shifts.
        dest.writeString(this.som);
    }

    /**
     * Mirrors writeToParcel field by field; reading one value out of order misreads every value
     * after it.
     */
    protected HistoricoNotificacao(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        if (in.readByte() == 0) {
            this.idTipoAlerta = null;
        } else {
            this.idTipoAlerta = in.readInt();
        }
        if (in.readByte() == 0) {
            this.idTipoNotificacao = null;
        } else {
            this.idTipoNotificacao = in.readInt();
        }
        this.titulo = in.readString();
        byte tmpExibeTitulo = in.readByte();
        // Any nonzero byte other than 1 decodes to false, so only 0 gives null.
        this.exibeTitulo = tmpExibeTitulo == 0 ? null : tmpExibeTitulo == 1;
        this.descricao = in.readString();
        byte tmpExibeDescricao = in.readByte();
        this.exibeDescricao = tmpExibeDescricao == 0 ? null : tmpExibeDescricao == 1;
        this.imagem = in.readString();
        byte tmpExibeImagem = in.readByte();
        this.exibeImagem = tmpExibeImagem == 0 ? null : tmpExibeImagem == 1;
        this.area = in.readString();
        if (in.readByte() == 0) {
            this.idArea = null;
        } else {
            this.idArea = in.readInt();
        }
        this.funcionalidade = in.readString();
        if (in.readByte() == 0) {
            this.idFuncionalidade = null;
        } else {
            this.idFuncionalidade = in.readInt();
        }
        this.icone = in.readString();
        byte tmpExibeAcaoNegativo = in.readByte();
        this.exibeAcaoNegativo = tmpExibeAcaoNegativo == 0 ? null : tmpExibeAcaoNegativo == 1;
        this.tituloAcaoNegativo = in.readString();
        byte tmpExibeAcaoPositivo = in.readByte();
        this.exibeAcaoPositivo = tmpExibeAcaoPositivo == 0 ? null : tmpExibeAcaoPositivo == 1;
        this.tituloAcaoPositivo = in.readString();
        this.listaJson = in.readString();
        byte tmpExibeListaJson = in.readByte();
        this.exibeListaJson = tmpExibeListaJson == 0 ? null : tmpExibeListaJson == 1;
        this.acaoPositivo = in.readString();
        this.acaoNegativo = in.readString();
        this.data = in.readString();
        byte tmpGif = in.readByte();
        this.gif = tmpGif == 0 ? null : tmpGif == 1;
        this.som = in.readString();
    }

    /**
     * Scans all constants in declaration order and returns the first whose getValue equals
     * idTipoNotificacao; with no match it returns null, which callers must handle.
     */
    public EnumTipoNotificacao getTipoNotificacao() {
        for (EnumTipoNotificacao tipoNotificacao : EnumTipoNotificacao.values()) {
            if (tipoNotificacao.getValue().equals(getIdTipoNotificacao()))
                return tipoNotificacao;
        }
        return null;
    }
}
