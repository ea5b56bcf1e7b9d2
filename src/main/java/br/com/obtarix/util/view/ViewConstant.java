/*
 * Declares an empty interface in the view utility package, with no members.
 */
package br.com.obtarix.util.view;

public interface ViewConstant {
}
