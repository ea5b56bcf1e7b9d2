/*
 * The fields have getters only, with no setters or value constructor. They are filled only by code
 * that writes fields directly, such as reflection; otherwise each getter returns null.
 */
package br.com.obtarix.util.model;

/**
 * Address found for a CEP (postal code) by the BuscaCEP service.
 */
public class ObjetoCep {

    private String Cep;
    private String Logradouro;
    private String Complemento;
    private String Bairro;
    private String Cidade;
    private String UF;

    public String getCep() {
        return Cep;
    }

    public String getLogradouro() {
        return Logradouro;
    }

    public String getComplemento() {
        return Complemento;
    }

    public String getBairro() {
        return Bairro;
    }

    public String getCidade() {
        return Cidade;
    }

    public String getUF() {
        return UF;
    }
}
