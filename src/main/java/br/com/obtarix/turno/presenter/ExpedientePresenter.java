package br.com.obtarix.turno.presenter;

/**
 * Schedules the alarms of the logged user's shift (expediente).
 */
public interface ExpedientePresenter {

    void alarmeTurn();

}
