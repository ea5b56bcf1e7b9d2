/*
 * Callback for code that must react when a countdown reaches its end.
 */
package br.com.obtarix.turno.model;

public interface CountDownListener{
    public void onFinishCountDown();
}
