package br.com.obtarix.util.file.model;

/**
 * What FileAppPresenter does with a JSON copy.
 */
public enum EnumTipoAcao {
    CREATE_JSON,
    DELETE_JSON
}
