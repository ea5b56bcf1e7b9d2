/*
 * Background worker that switches on an integer code in the first argument and returns a list that
 * starts with that code, followed by whatever the chosen case produces. Some cases only query
 * local objects, while others call the server: two GETs download stock and media data and store it
 * locally, and two POSTs upload a serialized record or its images. Each network helper wraps its
 * outcome in a TreatmentObtarix whose isReturn flag is FALSE on success and TRUE on failure, with
 * a message taken from the server reply or from the error. Request and JSON errors are caught
 * inside the helpers rather than thrown out.
 */
package br.com.obtarix.epi.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.RespostaMidiaEPI;
import br.com.obtarix.db.StatusJsonEstoqueEpi;
import br.com.obtarix.db.StatusJsonMidia;
import br.com.obtarix.epi.presenter.EpiFormularioPresenter;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EpiTask extends AsyncTaskRunner<Object, Object> {

	public EpiTask(IAsyncTaskRunner<Object> runner) {
		super(runner);
	}

	@Override
	protected Object doInBackground(Object... entrada) {
		
		// The first argument must be an Integer code, and the remaining arguments depend on the
		// case; an unknown code returns a list holding only the code.
		Integer id = (Integer) entrada[0];
 		
 		// The code goes first so the receiver can tell which request a result answers; for
 		// example, code 334 yields [334, status query result].
 		List<Object> saida = new ArrayList<>();
		saida.add(id);

		switch (id) {
		
			case 18:
				AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) entrada[1];
				EstoqueEpi estoqueEpi = (EstoqueEpi) entrada[2];
				saida.add(areaFuncionalidade.getQuestionarioEstoqueEpi(estoqueEpi));
		
			break;

			// Case 65 adds nothing to the list, so its result is just [65]; it only passes the
			// question and the photo bytes to the presenter.
			case 65:
				EpiFormularioPresenter epiFormularioPresenter = (EpiFormularioPresenter) entrada[1];
				Questionario questionarioFoto = (Questionario) entrada[2];
				byte[] fotoFile = (byte[]) entrada[3];
				
				epiFormularioPresenter.setRespostaMidiaEPIQuestionarioResposta(questionarioFoto, fotoFile);
			break;

			// Reads the area from position 1 and the company and user ids from positions 2 and 3;
			// the result is ordered as stock reply, media reply, then the area's stock value.
			case 333:
				Integer idEmpresa = (Integer) entrada[2];
				Integer idUsuario = (Integer) entrada[3];
				
				saida.add(getHttpEstoqueEpi(idEmpresa, idUsuario));
				saida.add(getHttpMidia(idEmpresa, idUsuario));
				saida.add(((AreaFuncionalidade) entrada[1]).getEstoqueEpi());
			break;

			case 334:
				Integer status = (Integer) entrada[2];
				saida.add(((AreaFuncionalidade) entrada[1]).getEstoqueEpiStatus(status));
			break;

			case 336:
				RespostaMidiaEPI respostaMidiaEPI = (RespostaMidiaEPI) entrada[1];
				
				saida.add(postRespostaMidiaEpi(respostaMidiaEPI));
			break;

			// Reuses the respostaMidiaEPI variable declared in case 336; the area is at position 1
			// and the response at position 2.
			case 337:
				AreaFuncionalidade areaFunc = (AreaFuncionalidade) entrada[1];
				
				respostaMidiaEPI = (RespostaMidiaEPI) entrada[2];
				
				saida.add(postImagemRespostaMidiaEpi(areaFunc, respostaMidiaEPI));
			break;
		}
		
		return saida;
	}
	
	/**
	 * Posts each image linked to the response one at a time. Only the last image's outcome is
	 * returned, because treatmentObtarix is replaced on every pass.
	 */
	private TreatmentObtarix postImagemRespostaMidiaEpi(AreaFuncionalidade areaFuncionalidade, RespostaMidiaEPI respostaMidiaEPI) {
 		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
 		
		List<ImagemFuncionalidadeIndicador> list = respostaMidiaEPI.getImagemFuncionalidadeIndicadorList(areaFuncionalidade);
 		
 		if(!list.isEmpty()) {
 			
 	 		for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : list) {
 	 			
 	 			try {
					String json = gson().toJson(imagemFuncionalidadeIndicador);
					
					HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_IMAGEM_FUNCIONALIDADE_INDICADOR.getType());
					treatmentObtarix = httpObtarix.postHttpObtarix(json);
					
					// A null reply and a reply that is not valid JSON both count as failure and
					// use the registration-or-data-package message.
					if (treatmentObtarix.getMensagem() != null) {
						
						if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
							JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
							
							boolean isSucesso = jsonObject.getBoolean("Sucesso");
							String msg = jsonObject.getString("Mensagem");
	
							// On success the image's status becomes ENVIADO, is written with
							// update, and is then reloaded with refresh.
							if (isSucesso) {
								
								imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.ENVIADO.getType());
								imagemFuncionalidadeIndicador.update();
								imagemFuncionalidadeIndicador.refresh();
	
								treatmentObtarix.setMensagem(msg);
								treatmentObtarix.setIsReturn(Boolean.FALSE);
	
							} else {
								treatmentObtarix.setMensagem(msg);
								treatmentObtarix.setIsReturn(Boolean.TRUE);
							}
							
						} else {
							treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
							treatmentObtarix.setIsReturn(Boolean.TRUE);
						}
						
					} else {
						treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
						treatmentObtarix.setIsReturn(Boolean.TRUE);
					}
					
				} catch (Exception e) {
					treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
					treatmentObtarix.setIsReturn(Boolean.TRUE);
				}
 			}
 			
 		} else {
 			// With no images there is nothing to send, which counts as success with an empty
 			// message.
 			treatmentObtarix.setMensagem("");
 			treatmentObtarix.setIsReturn(Boolean.FALSE);
 		}
 		
 		return treatmentObtarix;
 	}
	
	/**
	 * Same reply handling as the image upload, but for a single record and without changing any
	 * local status.
	 */
	private TreatmentObtarix postRespostaMidiaEpi(RespostaMidiaEPI respostaMidiaEPI) {
 		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
 		
 		try {
 			
			String json = gson().toJson(respostaMidiaEPI);
			
			HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_RESPOSTA_MIDIA_EPI.getType());
			treatmentObtarix = httpObtarix.postHttpObtarix(json);
			
			if (treatmentObtarix.getMensagem() != null) {
				
				if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
					JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
					
					boolean isSucesso = jsonObject.getBoolean("Sucesso");
					String msg = jsonObject.getString("Mensagem");

					if (isSucesso) {

						treatmentObtarix.setMensagem(msg);
						treatmentObtarix.setIsReturn(Boolean.FALSE);
						
					} else {
						treatmentObtarix.setMensagem(msg);
						treatmentObtarix.setIsReturn(Boolean.TRUE);
					}
					
				} else {
					treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
					treatmentObtarix.setIsReturn(Boolean.TRUE);
				}
				
			} else {
				treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
				treatmentObtarix.setIsReturn(Boolean.TRUE);
			}
			
		} catch (Exception e) {
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setIsReturn(Boolean.TRUE);
		}
 		
 		return treatmentObtarix;
 	}
	
	@SuppressWarnings("deprecation")
	private TreatmentObtarix getHttpEstoqueEpi(Integer idEmpresa, Integer idUsuario) {
 		
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		
 		try {
			// Appends each id after its fixed query fragment; for example, idEmpresa 7 and
			// idUsuario 3 give the select path, then the company fragment and 7, then the user
			// fragment and 3.
			String url = EnumFixedURLMethods.HTTP_GET_SELECT_ESTOQUE_EPI.getType() + 
					EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + idEmpresa +
					EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + idUsuario;
			
			HttpObtarix httpObtarix = new HttpObtarix(url);
			treatmentObtarix = httpObtarix.getHttpObtarix();

			// A reply that is not valid JSON is kept as the message and flagged as a failure.
			if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

				JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
				Boolean isSucesso = jsonObject.getBoolean("Sucesso");
				String mensagem = jsonObject.getString("Mensagem");

				if (isSucesso) {
					// The whole reply is parsed a second time, into StatusJsonEstoqueEpi.
					StatusJsonEstoqueEpi statusJsonEstoqueEpi = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonEstoqueEpi.class);

					if (statusJsonEstoqueEpi.isNotEmpty()) {
						
						// deleteAll runs before insertAll, and neither runs when isNotEmpty is
						// false, so an empty reply leaves the stored data as it was.
						statusJsonEstoqueEpi.deleteAll();
						statusJsonEstoqueEpi.insertAll();
						
						// Object is set to null on every path, so callers read only the flag and
						// the message.
						treatmentObtarix.setObject(null);
						treatmentObtarix.setMensagem(mensagem);
						treatmentObtarix.setIsReturn(Boolean.FALSE);
						
					} else {
						treatmentObtarix.setObject(null);
						treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
						treatmentObtarix.setIsReturn(Boolean.TRUE);
					}

				} else {
					treatmentObtarix.setObject(null);
					treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
					treatmentObtarix.setIsReturn(Boolean.TRUE);
				}
				
			} else {
				treatmentObtarix.setObject(null);
				treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
				treatmentObtarix.setIsReturn(Boolean.TRUE);
			}
			
		} catch (Exception e) {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setIsReturn(Boolean.TRUE);
		}
 		
 		return treatmentObtarix;
 	}
	
	/**
	 * Follows the same flow as getHttpEstoqueEpi, but against the media endpoint and the
	 * StatusJsonMidia type.
	 */
	private TreatmentObtarix getHttpMidia(Integer idEmpresa, Integer idUsuario) {
 		
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		
 		try {
			String url = EnumFixedURLMethods.HTTP_GET_SELECT_MIDIA.getType() + 
					EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + idEmpresa +
					EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + idUsuario;
			
			HttpObtarix httpObtarix = new HttpObtarix(url);
			treatmentObtarix = httpObtarix.getHttpObtarix();

			if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

				JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
				boolean isSucesso = jsonObject.getBoolean("Sucesso");
				String msg = jsonObject.getString("Mensagem");

				if (isSucesso) {
					StatusJsonMidia statusJsonMidia = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonMidia.class);

					if (statusJsonMidia.isNotEmpty()) {
						
						// Media data is stored with newInsert alone, with no delete step first,
						// unlike the stock refresh.
						statusJsonMidia.newInsert();
						
						treatmentObtarix.setObject(null);
						treatmentObtarix.setMensagem(msg);
						treatmentObtarix.setIsReturn(Boolean.FALSE);
						
					} else {
						treatmentObtarix.setObject(null);
						treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
						treatmentObtarix.setIsReturn(Boolean.TRUE);
					}

				} else {
					treatmentObtarix.setObject(null);
					treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
					treatmentObtarix.setIsReturn(Boolean.TRUE);
				}
				
			} else {
				treatmentObtarix.setObject(null);
				treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
				treatmentObtarix.setIsReturn(Boolean.TRUE);
			}
			
		} catch (Exception e) {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setIsReturn(Boolean.TRUE);
		}
 		
 		return treatmentObtarix;
 	}
	
	@SuppressWarnings("deprecation")
	public Gson gson() {
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}
}
