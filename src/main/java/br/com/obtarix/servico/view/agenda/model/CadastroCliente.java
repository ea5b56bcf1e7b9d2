/*
 * Holds one client record that Gson fills from JSON keys named in the @SerializedName annotations.
 * It offers read accessors, a one-line address built from the address fields, and a pairing of a
 * domain's values with a default pick. Only idCliente and nome have setters in this class.
 */
package br.com.obtarix.servico.view.agenda.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import br.com.obtarix.db.Valor;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.model.KeyValuePair;

/**
 * A client found by the agenda search (ServicoTask 136, SelectCadastroCliente), to be scheduled.
 */
public class CadastroCliente {

    /**
     * Gson matches the JSON key "IdCliente", not the field name. Renaming the field is harmless,
     * but changing the annotation value stops this value from being read from responses.
     */
    @SerializedName("IdCliente")
    private Integer idCliente;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("RazaoSocial")
    private String razaoSocial;

    @SerializedName("Logradouro")
    private String logradouro;

    @SerializedName("Numero")
    private String numero;

    @SerializedName("Bairro")
    private String bairro;

    @SerializedName("Cidade")
    private String cidade;

    /**
     * The coordinates and the distance are boxed Doubles, so a key missing from the JSON leaves
     * null rather than 0.0.
     */
    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    /**
     * The distance is only read from the JSON; nothing in this class computes it.
     */
    @SerializedName("Distancia")
    private Double distancia;

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getDistancia() {
        return distancia;
    }

    /** One line address: logradouro, numero - bairro - cidade, skipping empty parts. */
    public String getEndereco() {
        StringBuilder builder = new StringBuilder();
        // The number is appended only after a street. With a blank logradouro the numero is
        // dropped, even when it is set.
        if (logradouro != null && !logradouro.isEmpty()) {
            builder.append(logradouro);
            if (numero != null && !numero.isEmpty()) {
                builder.append(", ").append(numero);
            }
        }
        // The separator goes in only when something is already written, so the result never starts
        // with " - ". Example: logradouro "Rua A", numero "10", bairro null, cidade "X" gives "Rua
        // A, 10 - X". All fields null or empty give "".
        for (String parte : new String[]{bairro, cidade}) {
            if (parte != null && !parte.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(" - ");
                }
                builder.append(parte);
            }
        }
        return builder.toString();
    }

    /**
     * The values of the domain (the visit types of the agenda) with the first one chosen. The key
     * is null when the domain has no values.
     */
    public KeyValuePair<Valor, List<Valor>> getSelectAtendimento(EnumDominio enumDominio) {
        // The values are fetched again on every call, keyed by enumDominio.getType(); a null
        // enumDominio throws NullPointerException here.
        List<Valor> valores = Valor.getValors(enumDominio.getType());
        return new KeyValuePair<>(valores.isEmpty() ? null : valores.get(0), valores);
    }
}
