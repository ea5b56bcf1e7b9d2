package br.com.obtarix.check.model;

import android.location.Location;

import androidx.fragment.app.DialogFragment;

import br.com.obtarix.db.Cliente;

/**
 * Result of one check-in/check-out location reading on the check dialog: where the user is, how
 * far from the client, whether that is within the allowed distance (adherence), and the status
 * codes the visit rows store. The dialog that took the reading is kept so the receiver can close it.
 */
public class DistanceTo {

    // Keys of the position report that TrackerTask sends (the field names of db.Tracker).
    public static final String ID_EMPRESA = "IdEmpresa";
    public static final String ID_USUARIO = "IdUsuario";
    public static final String ID_CLIENTE = "IdCliente";
    public static final String ID_TIPO_LOCALIZACAO = "IdTipoLocalizacao";
    public static final String ID_TIPO_FUNCIONALIDADE = "IdTipoFuncionalidade";
    public static final String LATITUDE = "Latitude";
    public static final String LONGITUDE = "Longitude";
    public static final String PRECISAO = "Precisao";
    public static final String VELOCIDADE = "Velocidade";
    public static final String ALTITUDE = "Altitude";
    public static final String TEMPO = "Tempo";
    public static final String STATUS_BATERIA = "StatusBateria";
    public static final String STATUS_REDE = "StatusRede";
    public static final String NUMERO_TELEFONE = "NumeroTelefone";
    public static final String IMEI_PRIMARIO = "ImeiPrimario";
    public static final String IMEI_SECUNDARIO = "ImeiSecundario";
    public static final String NOME_EQUIPAMENTO = "NomeEquipamento";
    public static final String GPS_ATIVO = "GPS";
    public static final String IDIOMA = "Idioma";
    public static final String GUID = "GUID";


    private Location location;
    private Cliente cliente;
    private Integer idCliente;
    private Double latitude;
    private Double longitude;
    private Float distance;
    private Boolean isLocation;
    private Boolean isAdherence;
    private String message;
    private Integer tipoLocal;
    private Integer tipoLocalizacao;
    private Integer idTipoStatusLocalizacaoIn;
    private Integer idTipoStatusLocalizacaoOut;
    private DialogFragment dialog;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /** Distance in meters between the reading and the client. */
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    /** True when the reading has a location at all. */
    public Boolean isLocation() {
        return Boolean.TRUE.equals(isLocation);
    }

    public void setIsLocation(Boolean isLocation) {
        this.isLocation = isLocation;
    }

    /** True when the location is within the allowed distance of the client. */
    public Boolean isAdherence() {
        return Boolean.TRUE.equals(isAdherence);
    }

    public void setIsAdherence(Boolean isAdherence) {
        this.isAdherence = isAdherence;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTipoLocal() {
        return tipoLocal;
    }

    public void setTipoLocal(Integer tipoLocal) {
        this.tipoLocal = tipoLocal;
    }

    /** Check-in or check-out (EnumTypeCheck). */
    public Integer getTipoLocalizacao() {
        return tipoLocalizacao;
    }

    public void setTipoLocalizacao(Integer tipoLocalizacao) {
        this.tipoLocalizacao = tipoLocalizacao;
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

    public void setDialog(DialogFragment dialog) {
        this.dialog = dialog;
    }

    /** Closes the check dialog that took the reading, if it is still attached. */
    public void dismiss() {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
