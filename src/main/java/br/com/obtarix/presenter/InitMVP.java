/*
 * Declares three no-argument void steps named init, load and task.
 */
package br.com.obtarix.presenter;

public interface InitMVP {
    void init();
    void load();
    void task();
}
