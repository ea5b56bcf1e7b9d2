package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class ImagemRespostaCronograma {

    @Id(autoincrement = true)
    private Long id;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("GUID")
    private String GUID;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Observacao")
    private String observacao;

    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    @SerializedName("TipoFormulario")
    private String tipoFormulario;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    @SerializedName("Cliente")
    private String cliente;

    @SerializedName("Indicador")
    private String indicador;

    @SerializedName("Tarefa")
    private String tarefa;

    @SerializedName("QRCode")
    private String QRCode;

    @SerializedName("Metragem")
    private Double metragem;

    @SerializedName("TipoTarefa")
    private String tipoTarefa;

    @Property(nameInDb = "DataStatusImagemRespostaCronogramaId")
    private Long dataStatusImagemRespostaCronogramaId;

    @Generated(hash = 585718997)
    public ImagemRespostaCronograma() {
    }

    public ImagemRespostaCronograma(Long id) {
        this.id = id;
    }

    @Generated(hash = 508073264)
    public ImagemRespostaCronograma(Long id, Integer idCodigo, String GUID, String imagem,
            String observacao, Integer idTipoFormulario, String tipoFormulario, String dataInclusao,
                                    String cliente, String indicador, String tarefa, String QRCode, Double metragem,
                                    String tipoTarefa, Long dataStatusImagemRespostaCronogramaId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.imagem = imagem;
        this.observacao = observacao;
        this.idTipoFormulario = idTipoFormulario;
        this.tipoFormulario = tipoFormulario;
        this.dataInclusao = dataInclusao;
        this.cliente = cliente;
        this.indicador = indicador;
        this.tarefa = tarefa;
        this.QRCode = QRCode;
        this.metragem = metragem;
        this.tipoTarefa = tipoTarefa;
        this.dataStatusImagemRespostaCronogramaId = dataStatusImagemRespostaCronogramaId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdTipoFormulario() {
        return this.idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getTipoFormulario() {
        return this.tipoFormulario;
    }

    public void setTipoFormulario(String tipoFormulario) {
        this.tipoFormulario = tipoFormulario;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getCliente() {
        return this.cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getIndicador() {
        return this.indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getTarefa() {
        return this.tarefa;
    }

    public void setTarefa(String tarefa) {
        this.tarefa = tarefa;
    }

    public String getQRCode() {
        return this.QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public Double getMetragem() {
        return this.metragem;
    }

    public void setMetragem(Double metragem) {
        this.metragem = metragem;
    }

    public String getTipoTarefa() {
        return this.tipoTarefa;
    }

    public void setTipoTarefa(String tipoTarefa) {
        this.tipoTarefa = tipoTarefa;
    }

    public Long getDataStatusImagemRespostaCronogramaId() {
        return this.dataStatusImagemRespostaCronogramaId;
    }

    public void setDataStatusImagemRespostaCronogramaId(Long dataStatusImagemRespostaCronogramaId) {
        this.dataStatusImagemRespostaCronogramaId = dataStatusImagemRespostaCronogramaId;
    }
}
