/*
 * Empty model class declaring no fields, constructors or methods.
 */
package br.com.obtarix.structure.model;

public class MVPView {
}
