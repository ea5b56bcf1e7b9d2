/*
 * Runs chat data loads off the main thread, picking the work by an integer code in params[0] and
 * returning a list whose first element is always that code. Code 113 either fetches the user's
 * chat status from the server through getHttp or skips the network, and in both cases appends the
 * user's group key-value pairs. Code 114 appends the area functionalities for the Integer in
 * params[1]. Any other code returns a list holding only the code.
 */
package br.com.obtarix.chat.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.StatusJsonUsuarioChat;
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

public class ChatTask extends AsyncTaskRunner<Object, Object> {

	public ChatTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
		super(asyncTaskRunner);
	}

	@Override
	protected Object doInBackground(Object... params) {
		Integer param = (Integer) params[0];
		List<Object> result = new ArrayList<>();
		result.add(param);
		switch (param) {
			case 113:
				// Code 113 expects params[1] as UsuarioLogado and params[2] as a non-null Boolean;
				// the result is [113, TreatmentObtarix, group key-value pairs].
				UsuarioLogado usuarioLogado = (UsuarioLogado) params[1];
				Boolean readed = (Boolean) params[2];
				if (readed){
					result.add(getHttp(usuarioLogado));
					result.add(usuarioLogado.getKeyValuePairUsuarioGrupo());
				}else {
					// A placeholder result that keeps the list in the same three-element shape
					// without making a network call.
					result.add(new TreatmentObtarix(true, ""));
					result.add(usuarioLogado.getKeyValuePairUsuarioGrupo());
				}
				break;
			case 114:
				result.add(AreaFuncionalidade.getAreaFuncionalidades((Integer) params[1]));
				break;
		}
		return result;
	}

	/**
	 * Builds a GET URL from fixed enum fragments plus the user's company id and user id, then maps
	 * the response into one TreatmentObtarix. isReturn ends false only when Sucesso is true and
	 * the user chat list is non-empty. Every other path, including a missing Sucesso or Mensagem
	 * key or any thrown exception, leaves the object null and isReturn true.
	 */
	private TreatmentObtarix getHttp(UsuarioLogado usuarioLogado) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {
			HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_USUARIO_CHAT.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario());
			treatmentObtarix = httpObtarix.getHttpObtarix();
			if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
				JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
				boolean isSucesso = jsonObject.getBoolean("Sucesso");
				String mensagem = jsonObject.getString("Mensagem");
				if (isSucesso) {
					StatusJsonUsuarioChat statusJsonUsuarioChat = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioChat.class);
					if (statusJsonUsuarioChat.dataStatusUsuarioChat != null && !statusJsonUsuarioChat.dataStatusUsuarioChat.usuarioChatList.isEmpty()) {
						// Stored rows are cleared before the fresh response is inserted, so the
						// local copy reflects only this reply.
						statusJsonUsuarioChat.deleteAll();
						statusJsonUsuarioChat.insert();
						treatmentObtarix.setObject(statusJsonUsuarioChat.dataStatusUsuarioChat.usuarioChatList);
						treatmentObtarix.setMensagem(mensagem);
						treatmentObtarix.setIsReturn(false);
					} else {
						treatmentObtarix.setObject(null);
						treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
						treatmentObtarix.setIsReturn(true);
					}
				} else {
					treatmentObtarix.setObject(null);
					treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
					treatmentObtarix.setIsReturn(true);
				}
			} else {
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
}
