/*
 * Declares an empty class in the model package, with no fields or methods.
 */
package br.com.obtarix.relogioponto.model;

public class Comprovante {

}
