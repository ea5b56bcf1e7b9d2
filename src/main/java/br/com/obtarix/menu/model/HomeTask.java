package br.com.obtarix.menu.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Background task of the home grid. It dispatches on the integer code in params[0] and returns a
 * list holding the code followed by that request's results.
 */
public class HomeTask extends AsyncTaskRunner<Object, Object> {

    public HomeTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object object = params[0];
        List<Object> returnList = new ArrayList<Object>();
        returnList.add(object);
        switch ((Integer) object) {
            case 38: {
                // params[1] is the EnumArea id; the rows of that area come back in their order.
                returnList.add(AreaFuncionalidade.getAreaFuncionalidades((Integer) params[1]));
                break;
            }
            default:
                break;
        }
        return returnList;
    }
}
