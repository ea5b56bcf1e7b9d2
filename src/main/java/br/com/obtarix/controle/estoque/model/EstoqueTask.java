package br.com.obtarix.controle.estoque.model;

import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueItem;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.LogisticaItem;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.ArrayList;
import java.util.List;

/**
 * Background work of the stock screens, selected by the Integer code in params[0]. The result is
 * a List whose first element is that code:
 * 30 subordinates of the area; 95 stock items not yet counted in the Logistica; 97 items counted
 * in the Logistica; 101 deletes one LogisticaItem; 102 every stock item.
 */
public class EstoqueTask extends AsyncTaskRunner<Object, Object> {

    public EstoqueTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Integer code = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        result.add(code);

        switch (code) {
            case 30:
                result.add(((AreaFuncionalidade) params[1]).getListSubordinado());
                break;
            case 95:
                result.add(EstoqueItem.getByNoEnteredEstoqueItem((Logistica) params[1]));
                break;
            case 97: {
                Logistica logistica = (Logistica) params[1];
                logistica.resetLogisticaItemList();
                result.add(logistica.getLogisticaItemList());
            }
            break;
            case 101: {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                try {
                    ((LogisticaItem) params[1]).delete();
                    treatmentObtarix.setIsReturn(false);
                    treatmentObtarix.setMensagem("Item excluído");
                } catch (Exception e) {
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                }
                result.add(treatmentObtarix);
            }
            break;
            case 102:
                result.add(EstoqueItem.getEstoqueItem());
                break;
            case 103: {
                // Clients of the subordinate; with none of its own, every client.
                List<Cliente> clientes = Cliente.getByIdUsuario(((Subordinado) params[1]).getIdUsuario());
                if (clientes.isEmpty()) {
                    clientes = Cliente.getClientes();
                }
                result.add(clientes);
            }
            break;
            case 104:
                // Stock counts already made for the client: area type, subordinate, client.
                result.add(Logistica.getByLogistica((Integer) params[1], (Integer) params[2], (Integer) params[3]));
                break;
            case 105:
                // Adds no result; the coordinates dialog reports through its own callback.
                ((CoordenadasPresenter) params[1]).dialogShow();
                break;
        }

        return result;
    }
}
