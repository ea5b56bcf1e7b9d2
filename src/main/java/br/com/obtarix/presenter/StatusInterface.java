/*
 * A single no-argument callback with no result, usable as a lambda.
 */
package br.com.obtarix.presenter;

public interface StatusInterface{
        void execute();
    }
