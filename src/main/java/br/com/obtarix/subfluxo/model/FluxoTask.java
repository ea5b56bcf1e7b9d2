package br.com.obtarix.subfluxo.model;

import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Background task of the sub-feature grid. It dispatches on the integer code in params[0] and
 * returns a list holding the code followed by that request's results.
 */
public class FluxoTask extends AsyncTaskRunner<Object, Object> {

    public FluxoTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object object = params[0];
        List<Object> returnList = new ArrayList<Object>();
        returnList.add(object);
        switch ((Integer) object) {
            case 37: {
                // params[1] is the feature type of the tapped home tile; its sub-features come back.
                returnList.add(SubFuncionalidade.getAreaSubFuncionalidade((Integer) params[1]));
                break;
            }
            default:
                break;
        }
        return returnList;
    }
}
