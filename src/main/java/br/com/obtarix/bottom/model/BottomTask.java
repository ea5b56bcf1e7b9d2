package br.com.obtarix.bottom.model;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.IndicadoresUsuarioLogado;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.ValidacaoFacial;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Background task of the main screen. It dispatches on the integer code in params[0] and returns a
 * list holding the code followed by that request's result.
 */
public class BottomTask extends AsyncTaskRunner<Object, Object> {

    public BottomTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object object = params[0];
        List<Object> returnList = new ArrayList<Object>();
        returnList.add(object);
        switch ((Integer) object) {
            case 57: {
                /* Indicators of the logged user, stored by the structure download. */
                returnList.add(getIndicadores());
                break;
            }
            case 188: {
                /* The day's mood question. */
                returnList.add(getHumor());
                break;
            }
            case 120: {
                /* Alerts to schedule. */
                returnList.add(getAlertas());
                break;
            }
            case 298: {
                /* Pending sends per area; params[1] is an AreaFuncionalidade. */
                returnList.add(((AreaFuncionalidade) params[1]).getAlertaStatus());
                break;
            }
            case 306: {
                /* Whether the mandatory face registration is still missing; params[1] the user. */
                returnList.add(getFaceStorage());
                break;
            }
            case 307: {
                /* Sends the registered face; params[1] CameraPresenter, [2] user, [3] camera result. */
                returnList.add(postFaceStorage((CameraPresenter) params[1], (UsuarioLogado) params[2], (Intent) params[3]));
                break;
            }
            default:
                break;
        }
        return returnList;
    }

    private IndicadoresUsuarioLogado getIndicadores() {
        try {
            return IndicadoresUsuarioLogado.getIndicador();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * isReturn true: there is nothing to ask (no question stored, inactive or already answered).
     * isReturn false: the StatusHumor in the object is still to be answered.
     */
    private TreatmentObtarix getHumor() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        StatusHumor statusHumor = null;
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            statusHumor = daoSession.getStatusHumorDao().queryBuilder().unique();
        } catch (Exception e) {
            statusHumor = null;
        }
        boolean pergunta = statusHumor != null
                && Boolean.TRUE.equals(statusHumor.getAtivo())
                && !Boolean.TRUE.equals(statusHumor.getRespodido());
        treatmentObtarix.setObject(statusHumor);
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(!pergunta);
        return treatmentObtarix;
    }

    private List getAlertas() {
        try {
            return ObtarixApplication.getDaoSession().getAlertaDao().queryBuilder().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * isReturn false means the face must still be registered: the VALIDACAO_FACIAL_CADASTRO rule is
     * active and no ValidacaoFacial is stored. Without the rule nothing is asked.
     */
    private TreatmentObtarix getFaceStorage() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(true);
        try {
            AreaFuncionalidade areaFuncionalidade = new AreaFuncionalidade();
            Regra regra = areaFuncionalidade.getRegraIdTipo(EnumTipoRegra.VALIDACAO_FACIAL_CADASTRO);
            boolean obrigatorio = regra != null && Boolean.TRUE.equals(regra.getAtivo());
            if (obrigatorio && areaFuncionalidade.getValidacaoFacial() == null) {
                treatmentObtarix.setIsReturn(false);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Posts the captured face (base64) and stores it as the ValidacaoFacial the face checks compare
     * against. isReturn false on success.
     */
    private TreatmentObtarix postFaceStorage(CameraPresenter cameraPresenter, UsuarioLogado usuarioLogado, Intent data) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            Uri uri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            byte[] bytes = cameraPresenter.readBytes(uri);
            String base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);

            JSONObject json = new JSONObject();
            json.put("IdUsuario", usuarioLogado.getIdUsuario());
            json.put("IdEmpresa", usuarioLogado.getIdEmpresa());
            json.put("Imagem", base64);

            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_IMAGEM_VALIDACAO_FACIAL.getType()).postHttpObtarix(json.toString());

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (isSucesso) {
                    ValidacaoFacial validacaoFacial = new ValidacaoFacial();
                    validacaoFacial.setImagem(jsonObject.optString("Data", null));
                    validacaoFacial.setBytes(bytes);
                    validacaoFacial.setBase64(base64);
                    ObtarixApplication.getDaoSession().getValidacaoFacialDao().deleteAll();
                    validacaoFacial.insert();
                    treatmentObtarix.setMensagem("");
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
