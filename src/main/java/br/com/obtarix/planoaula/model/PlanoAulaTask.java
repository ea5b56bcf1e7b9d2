package br.com.obtarix.planoaula.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the lesson plans stored with the base. Code 291 takes the AreaFuncionalidade and the
 * Turma and returns the class's plans at index 1.
 */
public class PlanoAulaTask extends AsyncTaskRunner<Object, Object> {

    public PlanoAulaTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer param = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        result.add(param);
        switch (param) {
            case 291:
                result.add(((AreaFuncionalidade) params[1]).getPlanoAula((Turma) params[2]));
                break;
        }
        return result;
    }
}
