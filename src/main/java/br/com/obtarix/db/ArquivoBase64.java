/*
 * Holds one record with numeric ids, GUIDs, text fields, a base64 string and a raw byte array, and
 * moves it between three places: JSON through Gson annotations, other Android components through
 * Parcel, and a database through a greenDAO session taken from the application. Each new instance
 * looks up its DAO from the application session in its field initializers, so insert, update,
 * delete and refresh work without any attach step. writeToParcel and the Parcel constructor must
 * read and write the same fields in the same order. getFile and deleteToFile map the record's GUID
 * to an .mp4 file in the app's external cache directory.
 */
package br.com.obtarix.db;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;

public class ArquivoBase64 implements Parcelable {
  /**
   * Has no Gson annotation, so a Gson instance built to honour only Expose leaves it out of JSON
   * both ways; it is also the first value in the parcel layout.
   */
  private Long id;

  /**
   * Fields marked Expose(serialize = false) are filled when JSON is parsed but left out when this
   * object is turned into JSON. Plain Expose fields go both ways.
   */
  @SerializedName("Ativo")
  @Expose(serialize = false)
  private Boolean ativo;

  @SerializedName("DataAtualizacao")
  @Expose(serialize = false)
  private String dataAtualizacao;

  @SerializedName("DataInclusao")
  @Expose(serialize = false)
  private String dataInclusao;

  @SerializedName("IdCodigo")
  @Expose
  private Integer idCodigo;

  @SerializedName("GUID")
  @Expose
  private String GUID;

  @SerializedName("IdTipoAreaFuncionalidade")
  @Expose
  private Integer idTipoAreaFuncionalidade;

  @SerializedName("IdFormulario")
  @Expose
  private Integer idFormulario;

  @SerializedName("IdQuestionario")
  @Expose
  private Integer idQuestionario;

  @SerializedName("Base64")
  @Expose(serialize = false)
  private String base64;

  @SerializedName("Bytes")
  @Expose(serialize = false)
  private byte[] bytes;

  @SerializedName("IdArea")
  @Expose
  private Integer IdArea;

  @SerializedName("IdFuncionalidade")
  @Expose
  private Integer IdFuncionalidade;

  @SerializedName("IdTipoIndicador")
  @Expose
  private Integer IdTipoIndicador;

  @SerializedName("Thumbnail")
  @Expose(serialize = false)
  private String thumbnail;

  @SerializedName("Imagem")
  @Expose(serialize = false)
  private String imagem;

  @SerializedName("ObjetoGUID")
  @Expose
  private String objetoGUID;

  @SerializedName("Observacao")
  @Expose
  private String observacao;

  @SerializedName("TabelaPrimeiroNivelGUID")
  @Expose
  private String tabelaPrimeiroNivelGUID;

  @SerializedName("Status")
  @Expose(serialize = false)
  private Integer status;

  /**
   * Transient keeps Gson and Java serialization off these two fields. They are set in field
   * initializers, which run before every constructor body, including the Parcel constructor. So a
   * rebuilt object has a DAO again without extra setup.
   */
  private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

  /** Used for active entity operations. */
  private transient ArquivoBase64Dao myDao = daoSession.getArquivoBase64Dao();

  public ArquivoBase64() {
  }

  /**
   * Reads values in exactly the order writeToParcel wrote them; moving or adding one read without
   * the matching write shifts every later field. Each nullable number comes as a presence byte, 0
   * for null, followed by the value only when present.
   */
  protected ArquivoBase64(Parcel in) {
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readLong();
    }
    // Three-state decode: 0 means null, 1 means true, and any other byte means false. Example:
    // false was written as 2, so 2 == 1 gives false.
    byte tmpAtivo = in.readByte();
    ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
    dataAtualizacao = in.readString();
    dataInclusao = in.readString();
    if (in.readByte() == 0) {
      idCodigo = null;
    } else {
      idCodigo = in.readInt();
    }
    GUID = in.readString();
    if (in.readByte() == 0) {
      idTipoAreaFuncionalidade = null;
    } else {
      idTipoAreaFuncionalidade = in.readInt();
    }
    if (in.readByte() == 0) {
      idFormulario = null;
    } else {
      idFormulario = in.readInt();
    }
    if (in.readByte() == 0) {
      idQuestionario = null;
    } else {
      idQuestionario = in.readInt();
    }
    base64 = in.readString();
    // Must pick the same method as the writer. Both sides use the same API 33 check, so a blob
    // written by writeBlob is read by readBlob.
    if(Build.VERSION.SDK_INT >= 33)
      bytes = in.readBlob();
    else
      bytes = in.createByteArray();
    if (in.readByte() == 0) {
      IdArea = null;
    } else {
      IdArea = in.readInt();
    }
    if (in.readByte() == 0) {
      IdFuncionalidade = null;
    } else {
      IdFuncionalidade = in.readInt();
    }
    if (in.readByte() == 0) {
      IdTipoIndicador = null;
    } else {
      IdTipoIndicador = in.readInt();
    }
    thumbnail = in.readString();
    imagem = in.readString();
    objetoGUID = in.readString();
    observacao = in.readString();
    tabelaPrimeiroNivelGUID = in.readString();
    if (in.readByte() == 0) {
      status = null;
    } else {
      status = in.readInt();
    }
  }

  /**
   * Android uses this to rebuild instances from a Parcel; newArray returns an array whose slots
   * are all null.
   */
  public static final Creator<ArquivoBase64> CREATOR = new Creator<ArquivoBase64>() {
    @Override
    public ArquivoBase64 createFromParcel(Parcel in) {
      return new ArquivoBase64(in);
    }

    @Override
    public ArquivoBase64[] newArray(int size) {
      return new ArquivoBase64[size];
    }
  };

  public ArquivoBase64(Long id) {
    this.id = id;
  }

  /**
   * Copies each argument as given. imagem is not among the parameters, so it stays null here.
   */
  public ArquivoBase64(Long id, Boolean ativo, String dataAtualizacao,
      String dataInclusao, Integer idCodigo, String GUID,
      Integer idTipoAreaFuncionalidade, Integer idFormulario,
      Integer idQuestionario, String base64, byte[] bytes, Integer IdArea,
      Integer IdFuncionalidade, Integer IdTipoIndicador, String thumbnail, String objetoGUID,
      String observacao, String tabelaPrimeiroNivelGUID, Integer status) {
    this.id = id;
    this.ativo = ativo;
    this.dataAtualizacao = dataAtualizacao;
    this.dataInclusao = dataInclusao;
    this.idCodigo = idCodigo;
    this.GUID = GUID;
    this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    this.idFormulario = idFormulario;
    this.idQuestionario = idQuestionario;
    this.base64 = base64;
    this.bytes = bytes;
    this.IdArea = IdArea;
    this.IdFuncionalidade = IdFuncionalidade;
    this.IdTipoIndicador = IdTipoIndicador;
    this.thumbnail = thumbnail;
    this.objetoGUID = objetoGUID;
    this.observacao = observacao;
    this.tabelaPrimeiroNivelGUID = tabelaPrimeiroNivelGUID;
    this.status = status;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Boolean getAtivo() {
    return this.ativo;
  }

  public void setAtivo(Boolean ativo) {
    this.ativo = ativo;
  }

  public String getDataAtualizacao() {
    return this.dataAtualizacao;
  }

  public void setDataAtualizacao(String dataAtualizacao) {
    this.dataAtualizacao = dataAtualizacao;
  }

  public String getDataInclusao() {
    return this.dataInclusao;
  }

  public void setDataInclusao(String dataInclusao) {
    this.dataInclusao = dataInclusao;
  }

  public Integer getIdCodigo() {
    return this.idCodigo;
  }

  public void setIdCodigo(Integer idCodigo) {
    this.idCodigo = idCodigo;
  }

  public String getGUID() {
    return this.GUID;
  }

  public void setGUID(String GUID) {
    this.GUID = GUID;
  }

  public Integer getIdTipoAreaFuncionalidade() {
    return this.idTipoAreaFuncionalidade;
  }

  public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
    this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
  }

  public Integer getIdFormulario() {
    return this.idFormulario;
  }

  public void setIdFormulario(Integer idFormulario) {
    this.idFormulario = idFormulario;
  }

  public Integer getIdQuestionario() {
    return this.idQuestionario;
  }

  public void setIdQuestionario(Integer idQuestionario) {
    this.idQuestionario = idQuestionario;
  }

  public String getBase64() {
    return this.base64;
  }

  public void setBase64(String base64) {
    this.base64 = base64;
  }

  public byte[] getBytes() {
    return this.bytes;
  }

  public void setBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public Integer getIdArea() {
    return this.IdArea;
  }

  public void setIdArea(Integer IdArea) {
    this.IdArea = IdArea;
  }

  public Integer getIdFuncionalidade() {
    return this.IdFuncionalidade;
  }

  public void setIdFuncionalidade(Integer IdFuncionalidade) {
    this.IdFuncionalidade = IdFuncionalidade;
  }

  public Integer getIdTipoIndicador() {
    return this.IdTipoIndicador;
  }

  public void setIdTipoIndicador(Integer IdTipoIndicador) {
    this.IdTipoIndicador = IdTipoIndicador;
  }

  public String getThumbnail() {
    return this.thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public String getObjetoGUID() {
    return this.objetoGUID;
  }

  public void setObjetoGUID(String objetoGUID) {
    this.objetoGUID = objetoGUID;
  }

  public String getObservacao() {
    return this.observacao;
  }

  public void setObservacao(String observacao) {
    this.observacao = observacao;
  }

  public String getTabelaPrimeiroNivelGUID() {
    return this.tabelaPrimeiroNivelGUID;
  }

  public void setTabelaPrimeiroNivelGUID(String tabelaPrimeiroNivelGUID) {
    this.tabelaPrimeiroNivelGUID = tabelaPrimeiroNivelGUID;
  }

  public Integer getStatus() {
    return this.status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
   * Entity must attached to an entity context.
   */
  public long insert() {
    __throwIfDetached();
    return myDao.insert(this);
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
   * Entity must attached to an entity context.
   */
  public void delete() {
    __throwIfDetached();
    myDao.delete(this);
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
   * Entity must attached to an entity context.
   */
  public void update() {
    __throwIfDetached();
    myDao.update(this);
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
   * Entity must attached to an entity context.
   */
  public void refresh() {
    __throwIfDetached();
    // Overwrites this object's fields with what the database holds for the same key.
    myDao.refresh(this);
  }

  /**
   * Guards the active-entity calls above. Since myDao is assigned when the object is built, this
   * only throws if that assignment produced null.
   */
  private void __throwIfDetached() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nullable numbers are written as a marker byte, 0 when null and 1 when present, followed by
    // the value only when present. Example: idCodigo 7 writes byte 1 then int 7, while null writes
    // just byte 0.
    if (id == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(id);
    }
    // Packs the Boolean into one byte: null is 0, true is 1, false is 2. The constructor decodes
    // it the same way.
    dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
    dest.writeString(dataAtualizacao);
    dest.writeString(dataInclusao);
    if (idCodigo == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(idCodigo);
    }
    dest.writeString(GUID);
    if (idTipoAreaFuncionalidade == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(idTipoAreaFuncionalidade);
    }
    if (idFormulario == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(idFormulario);
    }
    if (idQuestionario == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(idQuestionario);
    }
    dest.writeString(base64);
    // API 33 and up use the blob methods; older versions use writeByteArray. The Parcel
    // constructor mirrors this choice.
    if(Build.VERSION.SDK_INT >= 33)
      dest.writeBlob(bytes);
    else
      dest.writeByteArray(bytes);
    if (IdArea == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(IdArea);
    }
    if (IdFuncionalidade == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(IdFuncionalidade);
    }
    if (IdTipoIndicador == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(IdTipoIndicador);
    }
    dest.writeString(thumbnail);
    // imagem and thumbnail travel in the parcel even though they are never sent in JSON, so a
    // parceled copy keeps them.
    dest.writeString(imagem);
    dest.writeString(objetoGUID);
    dest.writeString(observacao);
    dest.writeString(tabelaPrimeiroNivelGUID);
    if (status == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(status);
    }
  }

  /**
   * Builds the path from the external cache directory plus the GUID and ".mp4". Example: GUID
   * "abc" gives <cache>/abc.mp4, and a null GUID gives "null.mp4" through string concatenation.
   * This only builds the path; it does not create the file. On an exception it logs and returns
   * null, so callers must check for null.
   */
  public File getFile(Context applicationContext) {
    try {
      return new File(applicationContext.getExternalCacheDir().getPath(), getGUID() + ".mp4");
    } catch (Exception e) {
      Log.e("ArquivoBase64", Objects.requireNonNull(e.getMessage()));
      return null;
    }
  }

  /**
   * Uses the same path rule as getFile. It returns whatever File.delete reports when the file
   * exists, and false when the file is missing or an exception is caught.
   */
  public Boolean deleteToFile(Context applicationContext) {
    try {
      File file = new File(Objects.requireNonNull(applicationContext.getExternalCacheDir()).getPath(), getGUID() + ".mp4");
      if (file.exists())
        return file.delete();
    } catch (Exception e) {
      // String.valueOf turns a null exception message into the text "null", so the log call itself
      // does not fail.
      Log.e("ArquivoBase64", String.valueOf(e.getMessage()));
    }

    return false;
  }

  public void deleteAll() {
  }

}
