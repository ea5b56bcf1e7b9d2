/*
 * Ten shared String constants, each lowercase and prefixed with "id_"; interface fields are
 * implicitly public static final, so they are read without an instance.
 */
package br.com.obtarix.util.view.spotlight.utils;

public interface UsageID {
    String ID_ONE = "id_one";
    String ID_TWO = "id_two";
    String ID_THREE = "id_three";
    String ID_FOR = "id_for";
    String ID_FIVE = "id_five";
    String ID_SIX = "id_six";
    String ID_SEVEN = "id_seven";
    String ID_EIGTH = "id_eigth";
    String ID_NINE = "id_nine";
    String ID_TEN = "id_ten";
}
