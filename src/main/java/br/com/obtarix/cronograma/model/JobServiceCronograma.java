/*
 * Runs as an Android JobService that sends locally stored records to a server away from the main
 * thread. onStartJob logs the job extras and starts a BackgroundTask on the AsyncTask thread pool;
 * its doInBackground calls envioFile, and onPostExecute reports the job finished without a
 * reschedule. envioFile, envioRespostaFacilitiesCronogramaTarefa and
 * envioImagemFuncionalidadeIndicador each read pending rows through the DAO session from
 * ObtarixApplication, send them one at a time with blocking calls, and mark a row as sent after a
 * successful reply. Errors are caught and logged rather than handed back to the job.
 */
package br.com.obtarix.cronograma.model;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.ArquivoBase64;
import br.com.obtarix.db.ArquivoBase64Dao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefaDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class JobServiceCronograma extends JobService {

    private static final String TAG = "JobServiceCronograma";
    /**
     * Holds the most recent task so onStopJob can cancel it.
     */
    private BackgroundTask backgroundTask;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        // The extras are read for the log only; a missing key gives null for param1 and 0 for
        // param2.
        String param1 = params.getExtras().getString("param1");
        int param2 = params.getExtras().getInt("param2");
        Log.d(TAG, "Job started with param1: " + param1 + ", param2: " + param2);
        backgroundTask = new BackgroundTask(params);
        backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Returning true keeps the job open until jobFinished is called from onPostExecute.
        return true; // Retorna true para indicar que o trabalho ainda está em execução
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (backgroundTask != null) {
            // cancel(true) may interrupt the worker thread mid-upload; a cancelled AsyncTask skips
            // onPostExecute, so on this path jobFinished is not called and the system goes by this
            // method's return value.
            backgroundTask.cancel(true);
        }
        Log.d(TAG, "Job stopped");
        return true; // Retorna true para indicar que o trabalho deve ser reagendado
    }

    @SuppressLint("CheckResult")
    private void envioFile() {
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Picks rows with status ALTERADO or NAO_ENVIADO, so a row set to ENVIADO after a
            // successful upload is not picked up on a later run.
            List<ArquivoBase64> arquivoBase64List = daoSession.getArquivoBase64Dao()
                    .queryBuilder().where(ArquivoBase64Dao.Properties.Status.in(EnumStatusAlteracao.ALTERADO.getType(), EnumStatusAlteracao.NAO_ENVIADO.getType()))
                    .list();
            if (!arquivoBase64List.isEmpty()) {
                for (ArquivoBase64 ab : arquivoBase64List) {
                    // excludeFieldsWithoutExposeAnnotation makes Gson serialise just the @Expose
                    // fields; the JSON here goes to the log.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    String dog = gson.toJson(ab);
                    Log.d(TAG, dog);
                    // Per-row try: a failure on one file is logged and the loop moves on to the
                    // next file.
                    try {
                        File file = ab.getFile(getApplicationContext());
                        if (file.exists()) {
                            MediaType mediaType = MediaType.parse("video/mp4");
                            // The file goes out as the multipart form part "file" under its own
                            // name, typed video/mp4.
                            RequestBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                                    .build();
                            Request request = new Request.Builder()
                                    .url("https://httpbin.org/post")
                                    .post(requestBody)
                                    .build();
                            OkHttpClient client = new OkHttpClient();
                            // execute() blocks the background thread until the reply arrives;
                            // try-with-resources closes the response on every path.
                            try (Response response = client.newCall(request).execute()) {
                                if (response.isSuccessful()) {
                                    // The status is saved and reloaded before deleteToFile and
                                    // deleteAll run, so a failure while deleting still leaves the
                                    // row marked as sent.
                                    ab.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                    ab.update();
                                    ab.refresh();
                                    ab.deleteToFile(getApplicationContext());
                                    ab.deleteAll();
                                    Log.d(TAG,"Upload bem-sucedido: " + response.body().string());
                                } else {
                                    // A non-2xx reply leaves the status as it was, so the file is
                                    // chosen again on the next run.
                                    Log.d(TAG,"Falha no upload. Código de resposta: " + response.code());
                                }
                            } catch (IOException e) {
                                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
                            }
                        } else {
                            Log.d(TAG,"Arquivo não encontrado");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getMessage()), e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    @SuppressLint("CheckResult")
    private void envioRespostaFacilitiesCronogramaTarefa() {
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Selects responses whose status equals FINALIZADO.
            List<RespostaFacilitiesCronogramaTarefa> respostaFacilitiesCronogramaTarefaList = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder().where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue())).list();
            if (!respostaFacilitiesCronogramaTarefaList.isEmpty()) {
                for (RespostaFacilitiesCronogramaTarefa r : respostaFacilitiesCronogramaTarefaList) {
                    // In greenDAO, to-many getters load and cache their lists on first call, so
                    // touching them here puts the questionnaires and their items into the JSON
                    // built below.
                    for (RespostaFacilitiesCronogramaTarefasQuestionario rq : r.getRespostaFacilitiesCronogramaTarefasQuestionarioList()) {
                        rq.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
                    }
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    String dog = gson.toJson(r);
                    // Blocking POST of the JSON; the server reply is then read through
                    // getMensagem.
                    TreatmentObtarix treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS.getType()).postHttpObtarix(dog);
                    if (treatmentObtarix.getMensagem() != null) {
                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            // The reply is read as JSON with a boolean "Sucesso" and a string
                            // "Mensagem"; a missing key throws JSONException, which the outer
                            // catch logs, and the remaining rows are skipped for this call.
                            boolean success = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (success) {
                                // On success the row gets the FINALIZADO realization code and
                                // ENVIADO status, and is saved and reloaded before deleteAll runs.
                                r.setIdTipoRealizacao(EnumTipoRealizacaoCronogramaTarefa.FINALIZADO.getTipo());
                                r.setControlador(EnumStatusAvaliacao.ENVIADO);
                                r.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                r.update();
                                r.refresh();
                                r.deleteAll();
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                // When the server reports failure, the row keeps its FINALIZADO
                                // status and matches the query again on the next call.
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
                        } else {
                            // For a non-JSON reply the message becomes
                            // getRegistrationOrDataPackage() and the row stays unsent.
                            treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                    }
                }
            }
        } catch (Exception e) {
            // One try surrounds the whole loop, so unlike envioFile an exception on one row ends
            // the pass for the rows after it.
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }

    }

    @SuppressLint("CheckResult")
    private void envioImagemFuncionalidadeIndicador() {
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Uses the same status rule as envioFile: ALTERADO or NAO_ENVIADO.
            List<ImagemFuncionalidadeIndicador> respostaFacilitiesCronogramaTarefaList = daoSession.getImagemFuncionalidadeIndicadorDao()
                    .queryBuilder()
                    .where(ImagemFuncionalidadeIndicadorDao.Properties.Status.in(EnumStatusAlteracao.ALTERADO.getType(), EnumStatusAlteracao.NAO_ENVIADO.getType()))
                    .list();
            if (!respostaFacilitiesCronogramaTarefaList.isEmpty()) {
                for (ImagemFuncionalidadeIndicador r : respostaFacilitiesCronogramaTarefaList) {
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    String dog = gson.toJson(r);
                    TreatmentObtarix treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_IMAGEM_FUNCIONALIDADE_INDICADOR.getType()).postHttpObtarix(dog);
                    if (treatmentObtarix.getMensagem() != null) {
                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean success = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (success) {
                                // A successful send changes just the status here; the row and its
                                // data are kept, unlike the other two methods.
                                r.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                r.update();
                                r.refresh();
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
                        } else {
                            treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    private class BackgroundTask extends AsyncTask<Object, Void, Object> {

        /**
         * Kept so onPostExecute can hand the same parameters to jobFinished.
         */
        private JobParameters jobParameters;

        BackgroundTask(JobParameters jobParameters) {
            this.jobParameters = jobParameters;
        }

        @Override
        protected Void doInBackground(Object... params) {
            // Of the three send methods, envioFile is the one this task runs.
            envioFile();
            return null;
        }

        @Override
        protected void onPostExecute(Object listString) {
            Log.d(TAG, "Job finished");
            // false tells the system not to reschedule, even when some uploads failed and their
            // rows stay pending.
            jobFinished(jobParameters, false);
        }
    }
}
