/*
 * Empty class with no fields or methods, so it transforms nothing.
 */
package br.com.obtarix.util.view;

public class BlurTransformation {
}
