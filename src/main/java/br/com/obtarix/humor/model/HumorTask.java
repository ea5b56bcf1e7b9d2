/*
 * Runs local-database reads and a mood-history download on a background thread, chosen by an
 * Integer task code in the first argument. doInBackground returns a list whose first element is
 * always that code, followed by that code's results, so the listener given to the constructor can
 * tell which request finished. Code 190 downloads the user's history and passes it to the
 * response's delete and insert calls, then reads the whole local history table; code 188 reads the
 * single mood-status row.
 */
package br.com.obtarix.humor.model;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.db.StatusJsonHumorHistorico;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HumorTask extends AsyncTaskRunner<Object, Object> {


    public HumorTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        // Throws ClassCastException if the first argument is not an Integer; code 190 also needs a
        // UsuarioLogado as the second argument.
        Integer task = (Integer) objects[0];
        List<Object> lista = new ArrayList<>();

        lista.add(task);

        // Any code other than 190 or 188 matches no case, so the returned list holds only the
        // code.
        switch (task) {

            case 190:

                lista.add(getTimeHumor((UsuarioLogado) objects[1]));

                // Read after the download, so the local list reflects the table after whatever
                // changes the sync made.
                lista.add(getTimeHumor());

                break;

            case 188:

                lista.add(getHumor());

                break;

        }
        return lista;
    }

    private Object getTimeHumor() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();

        // Returns every row, with no filter or ordering clause.
        return daoSession.getHumorHistoricoDao().queryBuilder().list();
    }

    /**
     * Never throws. Every failure returns a TreatmentObtarix with a null object, isReturn true and a
     * message to show.
     */
    private TreatmentObtarix getTimeHumor(UsuarioLogado usuarioLogado) {

        StatusJsonHumorHistorico statusJsonHumorHistorico;
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // The URL is the history endpoint, then a user-id query prefix, then the logged-in
            // user's id, joined by plain concatenation.
            String URL = EnumFixedURLMethods.HTTP_GET_HUMOR_HISTORICO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            HttpObtarix httpObtarix = new HttpObtarix(URL);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            // A body that is not valid JSON is returned unchanged as the message to show.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){

                JSONObject obj = new JSONObject(treatmentObtarix.getMensagem());

                // getBoolean and getString throw when either key is missing, which ends in the
                // catch block below.
                Boolean isSucesso = obj.getBoolean("Sucesso");
                String mensagem = obj.getString("Mensagem");

                if (isSucesso){

                    Gson gson = new Gson();
                    statusJsonHumorHistorico = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonHumorHistorico.class);

                    // A successful reply with no data rows leaves the local table untouched and
                    // returns the no-result message.
                    if (statusJsonHumorHistorico.hasData()){

                        // Stored history is deleted before the new rows are inserted; on success
                        // the list goes into the result with an empty message and isReturn false.
                        statusJsonHumorHistorico.deleleAll();

                        statusJsonHumorHistorico.insertAll();

                        treatmentObtarix.setObject(statusJsonHumorHistorico.dataStatusHumorHistorico.humorHistoricoList);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);

                    }else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(getContext().getString(R.string.humor_task_nao_ha_resultado_para_busca));
                        treatmentObtarix.setIsReturn(true);
                    }

                }else {

                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);

                }

            }else {

                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);

            }

        } catch (Exception e) {

            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;
    }

    private StatusHumor getHumor() {

        try {

            DaoSession daoSession = ObtarixApplication.getDaoSession();

            // greenDAO's unique() returns null when no row exists and throws when more than one
            // does; the catch turns any failure into null, so callers cannot tell an empty table
            // from an error.
            return daoSession.getStatusHumorDao().queryBuilder().unique();

        }catch (Exception e){
            return null;
        }

    }
}
