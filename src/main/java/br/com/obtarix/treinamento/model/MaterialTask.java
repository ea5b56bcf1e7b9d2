/*
 * Background work for the training screens, chosen by the Integer code in params[0]. The result
 * list always starts with that code. The other entries depend on the code. Some codes only read
 * local entities. The network codes also call a helper that downloads or posts, checks the reply
 * through envelope, and on success replaces the stored rows. Those codes then read the stored
 * data, so the screen shows the fresh rows after a successful download and the earlier rows after
 * a failed one. Every helper returns a TreatmentObtarix rather than throwing: failure turns any
 * exception into isReturn true with a message.
 */
package br.com.obtarix.treinamento.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Curso;
import br.com.obtarix.db.EtapaModuloCurso;
import br.com.obtarix.db.EtapaModuloCursoGabarito;
import br.com.obtarix.db.ProgressoEtapaModuloCurso;
import br.com.obtarix.db.ProgressoEtapaModuloCursoQuestionario;
import br.com.obtarix.db.StatusJsonCurso;
import br.com.obtarix.db.StatusJsonEtapaModuloCurso;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TabsMidia;
import br.com.obtarix.db.TipoTabRepositorioMidia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Training material, courses and repository. params[0] is the Integer code:
 * 44 media of a tab, 45 tabs of a sub-feature, 236 courses, 237 stages of a course, 238 sends a
 * stage's progress and reloads the stages, 320 answer key of a stage, 285 repository media of a
 * tab, 286 repository tabs.
 */
public class MaterialTask extends AsyncTaskRunner<Object, Object> {

    public MaterialTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast assumes an Integer code; the switch on it would throw for null.
        Integer param = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        result.add(param);
        // Codes not listed return just the code.
        switch (param) {
            // List holds code, the tab's media, then the tab itself.
            case 44: {
                TabsMidia tabsMidia = (TabsMidia) params[1];
                result.add(tabsMidia.getMidias());
                result.add(tabsMidia);
                break;
            }
            case 45:
                result.add(((SubFuncionalidade) params[1]).getTabs());
                break;
            // The download runs first so the courses read next already reflect it. List: code,
            // download result, stored courses.
            case 236: {
                AreaFuncionalidade area = (AreaFuncionalidade) params[1];
                result.add(this.getHttpCurso((UsuarioLogado) params[2]));
                result.add(area.getCurso());
                break;
            }
            case 237: {
                AreaFuncionalidade area = (AreaFuncionalidade) params[1];
                Curso curso = (Curso) params[2];
                result.add(this.getHttpEtapaModuloCurso((UsuarioLogado) params[3], curso));
                result.add(area.getEtapaModulo(curso.getIdCodigo()));
                break;
            }
            // The progress is posted before the stages are downloaded and read again, so the
            // returned stages include the state after the post. List: code, post result, stage
            // download result, stored stages.
            case 238: {
                AreaFuncionalidade area = (AreaFuncionalidade) params[1];
                Curso curso = (Curso) params[2];
                result.add(this.getHttpPostProgresso((ProgressoEtapaModuloCurso) params[4]));
                result.add(this.getHttpEtapaModuloCurso((UsuarioLogado) params[3], curso));
                result.add(area.getEtapaModulo(curso.getIdCodigo()));
                break;
            }
            // Only params[3] and params[4] are read. List: code, the reply result, then the answer
            // key or null.
            case 320: {
                TreatmentObtarix treatmentObtarix = this.getHttpGabarito((UsuarioLogado) params[3], (EtapaModuloCurso) params[4]);
                result.add(treatmentObtarix);
                result.add(treatmentObtarix.getObject());
                break;
            }
            // The flag and tab type pass straight through to the stored-media query.
            case 285:
                result.add(((AreaFuncionalidade) params[1]).getRepositorioMidia((Boolean) params[2], (TipoTabRepositorioMidia) params[3]));
                break;
            case 286:
                result.add(((AreaFuncionalidade) params[1]).getTipoTabMidia());
                break;
        }
        return result;
    }

    /**
     * Reads the reply envelope: isReturn false and the message when Sucesso is true, else isReturn
     * true with the message (or the raw text when the reply is not JSON).
     */
    private JSONObject envelope(TreatmentObtarix treatmentObtarix) throws Exception {
        // A reply that is not JSON keeps its raw text as the message and counts as an error.
        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            return null;
        }
        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
        // getBoolean and getString throw when a key is missing; the caller's catch then reports it
        // through failure.
        boolean isSucesso = jsonObject.getBoolean("Sucesso");
        String mensagem = jsonObject.getString("Mensagem");
        treatmentObtarix.setObject(null);
        if (isSucesso) {
            treatmentObtarix.setMensagem(mensagem);
            treatmentObtarix.setIsReturn(false);
            return jsonObject;
        }
        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
        treatmentObtarix.setIsReturn(true);
        return null;
    }

    /**
     * Returns the same instance, so an error after the HTTP call replaces the reply's message with
     * the exception's.
     */
    private TreatmentObtarix failure(TreatmentObtarix treatmentObtarix, Exception e) {
        treatmentObtarix.setObject(null);
        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        treatmentObtarix.setIsReturn(true);
        return treatmentObtarix;
    }

    /** Downloads the user's courses and replaces the stored ones. */
    private TreatmentObtarix getHttpCurso(final UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_CURSO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
            // The reply's own instance replaces the empty one, so failure receives it if parsing
            // later throws.
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            // envelope() replaces the body with the server's message, so the body is kept first.
            String body = treatmentObtarix.getMensagem();
            // Non-null only when Sucesso is true; rejected or malformed replies leave the stored
            // courses untouched.
            if (envelope(treatmentObtarix) != null) {
                StatusJsonCurso statusJsonCurso = new Gson().fromJson(body, StatusJsonCurso.class);
                // Stored courses are cleared on every accepted reply, so one with no course list
                // leaves none stored.
                statusJsonCurso.deleteAll();
                if (statusJsonCurso.dataStatusCurso != null && statusJsonCurso.dataStatusCurso.cursoList != null)
                    statusJsonCurso.insertAll();
            }
        } catch (Exception e) {
            return failure(treatmentObtarix, e);
        }
        return treatmentObtarix;
    }

    /** Downloads the stages of the course with the user's progress and replaces the stored ones. */
    private TreatmentObtarix getHttpEtapaModuloCurso(final UsuarioLogado usuarioLogado, final Curso curso) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ETAPA_MODULO_CURSO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_CURSO.getType() + curso.getIdCodigo() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            String body = treatmentObtarix.getMensagem();
            if (envelope(treatmentObtarix) != null) {
                StatusJsonEtapaModuloCurso status = new Gson().fromJson(body, StatusJsonEtapaModuloCurso.class);
                // As with courses, an accepted reply without stages empties the stored stages.
                status.deleteAll();
                if (status.isNotEmpty())
                    status.insertAll();
            }
        } catch (Exception e) {
            return failure(treatmentObtarix, e);
        }
        return treatmentObtarix;
    }

    /** Posts the progress of a completed stage. */
    private TreatmentObtarix getHttpPostProgresso(final ProgressoEtapaModuloCurso progresso) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_PROGRESSO_ETAPA_MODULO_CURSO.getType());
            // The answers are loaded (fresh) before the record is serialized; a wrong one fails the stage.
            progresso.resetProgressoEtapaModuloCursoQuestionarioList();
            for (ProgressoEtapaModuloCursoQuestionario resposta : progresso.getProgressoEtapaModuloCursoQuestionarioList())
                if (Boolean.FALSE.equals(resposta.getCorreta())) progresso.setReprovado(true);
            treatmentObtarix = httpObtarix.postHttpObtarix(new Gson().toJson(progresso));
            // The return value is not needed; envelope already sets isReturn and the message on
            // the reply.
            envelope(treatmentObtarix);
        } catch (Exception e) {
            return failure(treatmentObtarix, e);
        }
        return treatmentObtarix;
    }

    /** Answer key of a stage; the object is the key, or null when the server has none. */
    private TreatmentObtarix getHttpGabarito(final UsuarioLogado usuarioLogado, final EtapaModuloCurso etapaModuloCurso) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ETAPA_MODULO_CURSO_GABARITO.getType() +
                    EnumFixedURLMethods.ID_ETAPA_MODULO_CURSO.getType() + etapaModuloCurso.getIdCodigo() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            JSONObject jsonObject = envelope(treatmentObtarix);
            // Data may arrive in three shapes. An object holding Lista is unwrapped to Lista. An
            // array yields its first element, or null when empty. A plain object is used as is. So
            // {"Lista":[a,b]} gives a, and [] leaves the key null.
            if (jsonObject != null && !jsonObject.isNull("Data")) {
                Object data = jsonObject.get("Data");
                if (data instanceof JSONObject && ((JSONObject) data).has("Lista"))
                    data = ((JSONObject) data).get("Lista");
                if (data instanceof JSONArray)
                    data = ((JSONArray) data).length() > 0 ? ((JSONArray) data).get(0) : null;
                if (data != null)
                    treatmentObtarix.setObject(new Gson().fromJson(data.toString(), EtapaModuloCursoGabarito.class));
            }
        } catch (Exception e) {
            return failure(treatmentObtarix, e);
        }
        return treatmentObtarix;
    }
}
