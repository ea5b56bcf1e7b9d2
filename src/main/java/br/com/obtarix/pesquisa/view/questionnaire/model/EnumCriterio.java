package br.com.obtarix.pesquisa.view.questionnaire.model;

/**
 * Yes/no answers as they appear in a criterion text, in three spellings each.
 */
public enum EnumCriterio {
    SIM("Sim", "SIM", "sim"),
    NAO("Não", "NÃO", "não");

    private String typeOne;
    private String typeTwo;
    private String typeThree;

    EnumCriterio(String typeOne, String typeTwo, String typeThree) {
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.typeThree = typeThree;
    }

    public String getTypeOne() {
        return typeOne;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public String getTypeThree() {
        return typeThree;
    }
}
