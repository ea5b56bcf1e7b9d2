package br.com.obtarix.news.model;

/**
 * What the user did with a news item: viewed it or liked it.
 */
public enum EnumAcaoNoticia {
    VISUALIZACAO,
    LIKE
}
