/*
 * Holds one signature-document record that Gson maps from JSON keys named by @SerializedName, that
 * is passed between Android components as a Parcel, and that derives display and file values from
 * its own fields. The Parcel constructor and writeToParcel must handle the fields in the same
 * order with the same null markers, or every later field is read from the wrong bytes. getStatus
 * turns the status id into a label, getDocGoogle and getExtensao inspect the URL text, and
 * getPastaDocumento builds a folder path from the reference month and year.
 */
package br.com.obtarix.documento.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.util.enums.EnumStatusDocumentoAssinatura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class DocumentoAssinatura implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Nome")
    private String nome;
    @Expose
    @SerializedName("IdTipoDocumentoAssinatura")
    public Integer idTipoDocumentoAssinatura;
    @Expose
    @SerializedName("TipoDocumentoAssinatura")
    public String tipoDocumentoAssinatura;
    @Expose
    @SerializedName("URLDocumento")
    public String URLDocumento;
    @Expose
    @SerializedName("IdEmpresa")
    public Integer idEmpresa;
    @Expose
    @SerializedName("IdUsuario")
    public Integer idUsuario;
    @Expose
    @SerializedName("IdUsuarioInclusao")
    public Integer idUsuarioInclusao;
    /**
     * Compared in getStatus against the PENDENTE and ASSINADO enum values; other ids give an empty
     * label.
     */
    @Expose
    @SerializedName("IdStatusDocumentoAssinatura")
    public Integer idStatusDocumentoAssinatura;
    @Expose
    @SerializedName("Assinatura")
    public String assinatura;
    /**
     * Dates stay as raw strings here and are never parsed in this class.
     */
    @Expose
    @SerializedName("DataAssinatura")
    public String dataAssinatura;
    @Expose
    @SerializedName("GUID")
    public String GUID;
    /**
     * Month and year are kept as text; getPastaDocumento accepts the month with or without a
     * leading zero, for example "3" or "03".
     */
    @Expose
    @SerializedName("MesReferencia")
    public String mesReferencia;
    @Expose
    @SerializedName("AnoReferencia")
    public String anoReferencia;
    /**
     * Nullable, so the Parcel code stores it as a three-state byte rather than a boolean.
     */
    @Expose
    @SerializedName("Ativo")
    public Boolean ativo;
    @Expose
    @SerializedName("DataInclusao")
    public String dataInclusao;
    @Expose
    @SerializedName("DataAtualizacao")
    public String dataAtualizacao;

    /**
     * Assigns every argument directly with no checks, so null values are kept and later only
     * matter to the helpers that dereference them.
     */
    public DocumentoAssinatura(Integer idCodigo,
                               String nome,
                               Integer idTipoDocumentoAssinatura,
                               String tipoDocumentoAssinatura,
                               String URLDocumento,
                               Integer idEmpresa,
                               Integer idUsuario,
                               Integer idUsuarioInclusao,
                               Integer idStatusDocumentoAssinatura,
                               String assinatura,
                               String dataAssinatura,
                               String GUID,
                               String mesReferencia,
                               String anoReferencia,
                               Boolean ativo,
                               String dataInclusao,
                               String dataAtualizacao) {
        this.idCodigo = idCodigo;
        this.nome = nome;
        this.idTipoDocumentoAssinatura = idTipoDocumentoAssinatura;
        this.tipoDocumentoAssinatura = tipoDocumentoAssinatura;
        this.URLDocumento = URLDocumento;
        this.idEmpresa = idEmpresa;
        this.idUsuario = idUsuario;
        this.idUsuarioInclusao = idUsuarioInclusao;
        this.idStatusDocumentoAssinatura = idStatusDocumentoAssinatura;
        this.assinatura = assinatura;
        this.dataAssinatura = dataAssinatura;
        this.GUID = GUID;
        this.mesReferencia = mesReferencia;
        this.anoReferencia = anoReferencia;
        this.ativo = ativo;
        this.dataInclusao = dataInclusao;
        this.dataAtualizacao = dataAtualizacao;
    }

    /**
     * Reads in exactly the order writeToParcel writes, and CREATOR calls it to rebuild the object.
     * Each Integer is preceded by a flag byte: 0 means null and no int follows, any other value
     * means an int follows. Strings rely on Parcel's own null handling in readString.
     */
    protected DocumentoAssinatura(Parcel in) {
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        nome = in.readString();
        if (in.readByte() == 0) {
            idTipoDocumentoAssinatura = null;
        } else {
            idTipoDocumentoAssinatura = in.readInt();
        }
        tipoDocumentoAssinatura = in.readString();
        URLDocumento = in.readString();
        if (in.readByte() == 0) {
            idEmpresa = null;
        } else {
            idEmpresa = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuarioInclusao = null;
        } else {
            idUsuarioInclusao = in.readInt();
        }
        if (in.readByte() == 0) {
            idStatusDocumentoAssinatura = null;
        } else {
            idStatusDocumentoAssinatura = in.readInt();
        }
        assinatura = in.readString();
        dataAssinatura = in.readString();
        GUID = in.readString();
        mesReferencia = in.readString();
        anoReferencia = in.readString();
        byte tmpAtivo = in.readByte();
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataInclusao = in.readString();
        dataAtualizacao = in.readString();
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdTipoDocumentoAssinatura() {
        return idTipoDocumentoAssinatura;
    }

    public void setIdTipoDocumentoAssinatura(Integer idTipoDocumentoAssinatura) {
        this.idTipoDocumentoAssinatura = idTipoDocumentoAssinatura;
    }

    public String getTipoDocumentoAssinatura() {
        return tipoDocumentoAssinatura;
    }

    public void setTipoDocumentoAssinatura(String tipoDocumentoAssinatura) {
        this.tipoDocumentoAssinatura = tipoDocumentoAssinatura;
    }

    public String getURLDocumento() {
        return URLDocumento;
    }

    public void setURLDocumento(String URLDocumento) {
        this.URLDocumento = URLDocumento;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdUsuarioInclusao() {
        return idUsuarioInclusao;
    }

    public void setIdUsuarioInclusao(Integer idUsuarioInclusao) {
        this.idUsuarioInclusao = idUsuarioInclusao;
    }

    public Integer getIdStatusDocumentoAssinatura() {
        return idStatusDocumentoAssinatura;
    }

    public void setIdStatusDocumentoAssinatura(Integer idStatusDocumentoAssinatura) {
        this.idStatusDocumentoAssinatura = idStatusDocumentoAssinatura;
    }

    public String getAssinatura() {
        return assinatura;
    }

    public void setAssinatura(String assinatura) {
        this.assinatura = assinatura;
    }

    public String getDataAssinatura() {
        return dataAssinatura;
    }

    public void setDataAssinatura(String dataAssinatura) {
        this.dataAssinatura = dataAssinatura;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(String mesReferencia) {
        this.mesReferencia = mesReferencia;
    }

    public String getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(String anoReferencia) {
        this.anoReferencia = anoReferencia;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel; newArray only allocates a typed array
     * of null slots.
     */
    public static final Creator<DocumentoAssinatura> CREATOR = new Creator<DocumentoAssinatura>() {
        @Override
        public DocumentoAssinatura createFromParcel(Parcel in) {
            return new DocumentoAssinatura(in);
        }

        @Override
        public DocumentoAssinatura[] newArray(int size) {
            return new DocumentoAssinatura[size];
        }
    };

    /**
     * Field order and the flag bytes here must match the Parcel constructor exactly; adding or
     * reordering a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, idCodigo 7 writes byte 1 followed by int 7, while null writes only byte 0.
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        dest.writeString(nome);
        if (idTipoDocumentoAssinatura == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idTipoDocumentoAssinatura);
        }
        dest.writeString(tipoDocumentoAssinatura);
        dest.writeString(URLDocumento);
        if (idEmpresa == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idEmpresa);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuario);
        }
        if (idUsuarioInclusao == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idUsuarioInclusao);
        }
        if (idStatusDocumentoAssinatura == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idStatusDocumentoAssinatura);
        }
        dest.writeString(assinatura);
        dest.writeString(dataAssinatura);
        dest.writeString(GUID);
        dest.writeString(mesReferencia);
        dest.writeString(anoReferencia);
        // Three-state encoding: null becomes 0, true becomes 1, false becomes 2.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataInclusao);
        dest.writeString(dataAtualizacao);
    }

    /**
     * Requires a non-null status id, since equals is called on it and a null id throws
     * NullPointerException. Any status that matches neither enum value returns an empty string.
     */
    public String getStatus(){
        String status = "";
        if(getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.PENDENTE.getValue())){
            status = "Pendente";
        }else if(getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.ASSINADO.getValue())){
            status = "Assinado";
        }
        return status;
    }

    public boolean getDocGoogle(){
        // Matches these substrings anywhere in the URL, not only at its end, so a URL containing
        // ".docx" already matches ".doc". The check is case-sensitive, so ".PDF" gives false, and
        // a null URL throws.
        return getURLDocumento().contains(".pdf") || getURLDocumento().contains(".doc") || getURLDocumento().contains(".docx") || getURLDocumento().contains(".ppt") || getURLDocumento().contains(".pptx") || getURLDocumento().contains(".xls") || getURLDocumento().contains(".xlsx");
    }

    /**
     * Defaults to ".pdf" and replaces that only when the text after the last dot is exactly one of
     * the listed extensions. For example, "x/b.xlsx" gives ".xlsx", "x/b.txt" gives ".pdf", and
     * "x/b.docx?v=1" gives ".pdf" because the suffix is ".docx?v=1".
     */
    public String getExtensao(){
        String extensao = ".pdf";
        // Compare only the extension at the end of the URL
        String url = getURLDocumento();
        int ponto = url.lastIndexOf('.');
        // With no dot, the whole URL becomes the switch key and matches no case, so the ".pdf"
        // default stands.
        switch (ponto >= 0 ? url.substring(ponto) : url) {
            case ".doc":
                extensao = ".doc";
                break;
            case ".docx":
                extensao = ".docx";
                break;
            case ".ppt":
                extensao = ".ppt";
                break;
            case ".pptx":
                extensao = ".pptx";
                break;
            case ".xls":
                extensao = ".xls";
                break;
            case ".xlsx":
                extensao = ".xlsx";
                break;
        }
        return extensao;
    }

    /**
     * Maps the month to a Portuguese folder name, accepting one or two digits, and falls back to
     * "Invalid month" for anything else, such as "13" or "00". A null month throws in the switch.
     * The year is not checked, so a null year appears as the text "null" in the path.
     */
    public String getPastaDocumento(){
        String MesReferente;
        switch (getMesReferencia()) {
            case "01":
            case "1":
                MesReferente = "Janeiro";
                break;
            case "02":
            case "2":
                MesReferente = "Fevereiro";
                break;
            case "03":
            case "3":
                MesReferente = "Marco";
                break;
            case "04":
            case "4":
                MesReferente = "Abril";
                break;
            case "05":
            case "5":
                MesReferente = "Maio";
                break;
            case "06":
            case "6":
                MesReferente = "Junho";
                break;
            case "07":
            case "7":
                MesReferente = "Julho";
                break;
            case "08":
            case "8":
                MesReferente = "Agosto";
                break;
            case "09":
            case "9":
                MesReferente = "Setembro";
                break;
            case "10":
                MesReferente = "Outubro";
                break;
            case "11":
                MesReferente = "Novembro";
                break;
            case "12":
                MesReferente = "Dezembro";
                break;
            default:
                MesReferente = "Invalid month";
                break;
        }
        // The path starts and ends with the separator. For example, month "3" and year Y give
        // "/Holerite/Y/Marco/" where File.separator is "/".
        return File.separator + "Holerite" + File.separator + getAnoReferencia() + File.separator + MesReferente + File.separator;
    }
}
