/*
 * Empty marker interface that declares no methods or constants.
 */
package br.com.obtarix.util.view;

public interface AnimatedView
{ }
