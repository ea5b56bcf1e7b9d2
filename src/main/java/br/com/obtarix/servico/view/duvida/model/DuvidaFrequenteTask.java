/*
 * Runs a lookup chosen by the Integer in params[0] on the runner's background thread and returns a
 * list that starts with that code. Only code 85 adds a second element, the subjects; any other
 * code returns the code alone.
 */
package br.com.obtarix.servico.view.duvida.model;

import br.com.obtarix.db.AssuntoDuvidasFrequentes;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the frequently asked questions stored with the base. Code 85 returns the subjects with
 * their questions at index 1.
 */
public class DuvidaFrequenteTask extends AsyncTaskRunner<Object, Object> {

    public DuvidaFrequenteTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer param = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        result.add(param);
        switch (param) {
            case 85:
                List<AssuntoDuvidasFrequentes> assuntos = AssuntoDuvidasFrequentes.getByAssuntoDF();
                // A null from getByAssuntoDF becomes an empty list, so the receiver can always
                // read index 1 for code 85.
                result.add(assuntos == null ? new ArrayList<AssuntoDuvidasFrequentes>() : assuntos);
                break;
        }
        return result;
    }
}
