/*
 * Callback contract for connectivity changes and resumes, plus flag methods for empty status and
 * first-run state.
 */
package br.com.obtarix.util.network;

public interface NetworkChangeCallback {

    void onNetworkChanged(boolean connected);

    void onNetworkResume();

    boolean isStatusEmpty();

    void notIsFirst();

    boolean isFirst();

}
