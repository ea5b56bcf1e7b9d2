/*
 * Runs the electronic time-clock operations off the main thread and hands each result back in a
 * list whose first element is the numeric operation code. doInBackground reads that code from
 * params[0] and routes the remaining params to one helper: local reads, server GET queries, a POST
 * of an occurrence, or the start/stop flow of a trip and its intermediate stops. The four trip
 * helpers share one pattern: build a JSON envelope with one ListaLocalIntermediario entry, POST it
 * to the same insert endpoint, then save or update the local Deslocamento or LocalIntermediario
 * row with the send status and the payload JSON. Results travel in TreatmentObtarix objects, whose
 * isReturn flag is set to true on each failure path.
 */
package br.com.obtarix.ponto.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.DetalheApontamento;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.ponto.presenter.PontoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusLocalIntermediarioDeslocamento;
import br.com.obtarix.util.enums.EnumTipoApontamento;
import br.com.obtarix.util.enums.EnumTipoLocalIntermediario;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Classe responsável por gerenciar as tarefas do ponto eletrônico.
 */
public class PontoTask extends AsyncTaskRunner<Object, Object> 
{

	/**
	 * Alimenta a tarefa assíncrona com um callback.
	 * @param asyncTask O uso da interface é necessário.
	 */
	public PontoTask(IAsyncTaskRunner<Object> asyncTask) 
	{
		super(asyncTask);
	}

	/**
	 * Builds the result list for the callback. Index 0 is always the operation code, so a caller
	 * can tell which request finished. The following elements depend on the case. A code that
	 * matches no case returns a list holding only that code.
	 */
	@Override
	protected Object doInBackground(Object[] params) 
	{
		// params[0] must be an Integer. Any other type throws ClassCastException before any work
		// is done.
		Integer type_func = (Integer) params[0];
		List<Object> array_list = new ArrayList<>();
		array_list.add(type_func);

		switch (type_func)
		{
			// Local reads with no server call. The caller gets the trips at index 1, the
			// appointment-type values at index 2 and the day at index 3, so the add order must not
			// change.
			case 54:
			{
				array_list.add(Deslocamento.getDeslocamentos());
				// The enum's type is turned into an Integer with Integer.valueOf. This means
				// getType must return a value that valueOf accepts.
				array_list.add(Valor.getValors(Integer.valueOf(EnumDominio.TIPO_APONTAMENTO.getType())));
				array_list.add(Deslocamento.getDay());
				break;
			}
			// Expects params[1] to be the PontoPresenter that supplies device, location and user
			// data for the new trip.
			case 50 :
			{
				array_list.add(this.startDeslocamento((PontoPresenter)params[1]));
				break;
			}
			// Expects params 1 to 4 in this order: presenter, appointment type Valor, current
			// Deslocamento, and an existing LocalIntermediario or null.
			case 51 :
			{
				array_list.add(this.startLocalIntermediario((PontoPresenter)params[1], (Valor)params[2], (Deslocamento)params[3], (LocalIntermediario)params[4]));
				break;
			}
			// Same parameter layout as code 51. Here params[4] must be the stop being closed,
			// because its GUID is read without a null check.
			case 52 :
			{
				array_list.add(this.endLocalIntermediario((PontoPresenter)params[1], (Valor)params[2], (Deslocamento)params[3], (LocalIntermediario)params[4]));
				break;
			}
			// Expects the presenter and the trip to close, in that order.
			case 53 :
			{
				array_list.add(this.finishDeslocamento((PontoPresenter)params[1], (Deslocamento)params[2]));
				break;
			}
			// Returns only the alert status of the AreaFuncionalidade passed in params[1].
			case 298 :
			{
				array_list.add(((AreaFuncionalidade)params[1]).getAlertaStatus());
				break;
			}
			// Expects the logged user, then month and year as strings. They are placed into the
			// query URL as given.
			case 342 :
			{
				array_list.add(this.getComprovanteRelogioPonto((UsuarioLogado) params[1], (String)params[2], (String)params[3]));
				break;
			}
			case 329 :
			{
				array_list.add(this.postOcorrenciaPontoEletronico((OcorrenciaPontoEletronico)params[1]));
				break;
			}
			case 330 :
			{
				array_list.add(this.getOcorrenciaPontoEletronico((UsuarioLogado)params[1]));
				break;
			}
			// Reads a file the user picked, from the Intent's data URI, and returns its file name
			// in mensagem and its Base64 content in object.
			case 132 :
			{
				PontoPresenter model = (PontoPresenter)params[1];
				Intent data = (Intent) params[2];
				
				Uri uri = data.getData();

				byte[] b = model.getPresenterUtil().uriFileToByteArray(uri);
				TreatmentObtarix treatment = new TreatmentObtarix();
				treatment.setMensagem(model.getPresenterUtil().getFileName(uri));
				treatment.setObject(model.getPresenterUtil().base64(b));

				array_list.add(treatment);
				break;
			}
			// Handles an image result from the camera or gallery through the CameraPresenter. It
			// reads the bytes, resizes them, and returns the resized bytes in object.
			case 14 :
			{
				TreatmentObtarix treatment = new TreatmentObtarix();
				CameraPresenter model = (CameraPresenter)params[1];
				Intent data = (Intent) params[2];

				Uri uri = model.getPickImageResultUri(data);

				// When no URI can be resolved from the Intent, nothing is added, and the list
				// holds only the operation code.
				if (uri != null)
				{
					try
					{
						byte[] bytes = model.readBytes(uri);
						// The resized array, not the original bytes, is what reaches the caller.
						BitmapToByteArray byteArray = model.getResizeByteArray(bytes, uri, 500, true);

						treatment.setIsReturn(false);
						treatment.setMensagem("");
						treatment.setObject(byteArray.getBytes());
						array_list.add(treatment);
					}
					catch (Exception e)
					{
						treatment.setIsReturn(true);
						treatment.setMensagem(treatment.isEmptyMsg(e));
						treatment.setObject(null);
					}
				}
				break;
			}


		}

		// The list is returned as Object to match the task's generic result type.
		return array_list;
	}

	/**
	 * Responsável por obter o comprovante de registro de ponto do usuário logado, dos apontamentos efetuados no mês e ano informados.
	 * @param usuario Objeto do usuário logado.
	 * @param mes Mês de referência.
	 * @param ano Ano de referência.
	 * @return TreatmentObtarix com a lista de ApontamentoSubordinadosDetalhe.
	 */
	private TreatmentObtarix getComprovanteRelogioPonto(UsuarioLogado usuario, String mes, String ano)
	{
		// Starts as an empty treatment so the catch block has an object to fill if the URL build
		// fails before the HTTP call.
		TreatmentObtarix treatment = new TreatmentObtarix();

		try
		{
			// The GET URL is built by plain concatenation: base endpoint, then the user-id, month
			// and year parameter prefixes, each followed by its value. The values are appended
			// without encoding.
			String url = EnumFixedURLMethods.HTTP_GET_SELECT_APONTAMENTO_SUBORDINADO_DETALHE.getType() +
					EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() +
					usuario.getIdUsuario() +
					EnumFixedURLMethods.E_COMERCIAL_MES.getType() +
					mes +
					EnumFixedURLMethods.E_COMERCIAL_ANO.getType() +
					ano;

			HttpObtarix http = new HttpObtarix(url);
			treatment = http.getHttpObtarix();

			// The server response body arrives in mensagem. It is parsed only when it is valid
			// JSON. Otherwise the raw body is kept as the message.
			if (treatment.isJSONValid(treatment.getMensagem()))
			{
				final JSONObject json = new JSONObject(treatment.getMensagem());
				// The envelope has three fields: Sucesso, Mensagem and Data. getBoolean and
				// getString throw if a field is missing, which sends control to the catch block.
				final boolean sucesso = json.getBoolean("Sucesso");
				final String msg = json.getString("Mensagem");
				final String data = json.getString("Data");

				if (sucesso)
				{
					// Data holds a JSON text, not a nested object, so it is parsed a second time
					// to reach the Lista array.
					final JSONObject jsonObject = new JSONObject(data);
					final JSONArray jsonArray = jsonObject.getJSONArray("Lista");

					final Gson gson = new Gson();
					// Gson maps the Lista array straight to an array of detail records. An empty
					// Lista gives an empty array, not null.
					ApontamentoSubordinadosDetalhe[] array = gson.fromJson(jsonArray.toString(), ApontamentoSubordinadosDetalhe[].class);

					// A non-null array, even one of length zero, counts as success and is returned
					// as a List in object.
					if (array != null)
					{
						treatment.setObject(Arrays.asList(array));
						treatment.setMensagem(msg);
						treatment.setIsReturn(false);
					}
					else
					{
						treatment.setObject(null);
						treatment.setMensagem(treatment.isEmptyMsg(msg));
						treatment.setIsReturn(false);
					}
				}
				else
				{
					// When the server reports Sucesso false, its message is returned with isReturn
					// true and no data.
					treatment.setObject(null);
					treatment.setMensagem(treatment.isEmptyMsg(msg));
					treatment.setIsReturn(true);
				}
			}
			else
			{
				treatment.setObject(null);
				treatment.setMensagem(treatment.getMensagem());
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			// Any parse or network exception ends here, and the message is derived from the
			// exception.
			treatment.setObject(null);
			treatment.setMensagem(treatment.isEmptyMsg(e));
			treatment.setIsReturn(true);
		}

		return treatment;
	}

	/**
	 * Responsável por obter do servidor uma lista de ocorrências de ponto eletrônico.
	 * @param usuarioLogado Um objeto de usuário.
	 * @return List
	 */
	private List<OcorrenciaPontoEletronico> getOcorrenciaPontoEletronico(UsuarioLogado usuarioLogado)
	{
		// This list is the method's only result. It stays empty on every failure path, so callers
		// cannot tell an error from a day with no occurrences.
		List<OcorrenciaPontoEletronico> dates = new ArrayList<>();

		TreatmentObtarix treatment = new TreatmentObtarix();

		try
		{
			String url = EnumFixedURLMethods.HTTP_GET_SELECT_OCORRENCIA_PONTO_ELETRONICO.getType() +
					EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
					usuarioLogado.getIdEmpresa() +
					EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + 
					usuarioLogado.getIdUsuario();

			HttpObtarix http = new HttpObtarix(url);
			treatment = http.getHttpObtarix();

			// Uses the same Sucesso/Mensagem/Data envelope as the receipt query, with Data parsed
			// again to reach Lista.
			if (treatment.isJSONValid(treatment.getMensagem()))
			{
				final JSONObject json = new JSONObject(treatment.getMensagem());
				final boolean sucesso = json.getBoolean("Sucesso");
				final String msg = json.getString("Mensagem");
				final String data = json.getString("Data");

				if (sucesso)
				{
					final JSONObject jsonObject = new JSONObject(data);
					final JSONArray jsonArray = jsonObject.getJSONArray("Lista");

					final Gson gson = new Gson();
					OcorrenciaPontoEletronico[] array = gson.fromJson(jsonArray.toString(), OcorrenciaPontoEletronico[].class);

					// Only a non-empty array is copied into the result. For example, Lista []
					// gives length 0, so the returned list stays empty.
					if (array.length > 0)
					{
						dates.addAll(Arrays.asList(array));
						treatment.setObject(null);
						treatment.setMensagem(msg);
						treatment.setIsReturn(false);
					}
					else
					{
						treatment.setObject(null);
						treatment.setMensagem(treatment.isEmptyMsg(msg));
						treatment.setIsReturn(true);
					}
				}
				else
				{
					treatment.setObject(null);
					treatment.setMensagem(treatment.isEmptyMsg(msg));
					treatment.setIsReturn(true);
				}
			}
			else
			{
				treatment.setObject(null);
				treatment.setMensagem(treatment.getMensagem());
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			treatment.setObject(null);
			treatment.setMensagem(treatment.isEmptyMsg(e));
			treatment.setIsReturn(true);
		}

		// The treatment built above is not returned. Only the list of occurrences leaves this
		// method.
		return dates;
	}

	/**
	 * Responsável por enviar uma ocorrência de ponto eletrônico ao servidor.
	 * @param ocorrenciaPontoEletronico Um objeto de OcorrenciaPontoEletronico.
	 * @return Um Objeto de TreatmentObtarix.
	 */
	private TreatmentObtarix postOcorrenciaPontoEletronico(OcorrenciaPontoEletronico ocorrenciaPontoEletronico)
	{
		TreatmentObtarix treatment = new TreatmentObtarix();

		try
		{
			// Serialises the occurrence through gson(), so only fields marked with @Expose reach
			// the server.
			String json = gson().toJson(ocorrenciaPontoEletronico);

			HttpObtarix http = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_OCORRENCIA_PONTO_ELETRONICO.getType());
			treatment = http.postHttpObtarix(json);

			// A null body and a body that is not JSON both end with the message from
			// getRegistrationOrDataPackage and isReturn true.
			if (treatment.getMensagem() != null)
			{
				if (treatment.isJSONValid(treatment.getMensagem()))
				{
					JSONObject obj = new JSONObject(treatment.getMensagem());

					final boolean sucesso = obj.getBoolean("Sucesso");
					final String msg = obj.getString("Mensagem");

					// Here the server's Mensagem is returned in both branches, and only isReturn
					// records whether Sucesso was true.
					if (sucesso)
					{
						treatment.setMensagem(msg);
						treatment.setIsReturn(false);
					}
					else
					{
						treatment.setMensagem(msg);
						treatment.setIsReturn(true);
					}
				}
				else
				{
					treatment.setMensagem(treatment.getRegistrationOrDataPackage());
					treatment.setIsReturn(true);
				}
			}
			else
			{
				treatment.setMensagem(treatment.getRegistrationOrDataPackage());
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			treatment.setMensagem(treatment.isEmptyMsg(e));
			treatment.setIsReturn(true);
		}


		return treatment;
	}

	public Gson gson()
	{
		return new GsonBuilder()
				.excludeFieldsWithoutExposeAnnotation()
				.create();
	}
	
	/**
	 * Responsável por iniciar um deslocamento.
	 * @param model Um objeto de PontoPresenter.
	 * @return Um Objeto de TreatmentObtarix.
	 */
	private TreatmentObtarix startDeslocamento(PontoPresenter model)
	{
		TreatmentObtarix treatment = new TreatmentObtarix();
		
		try
		{
			// The device identifiers come back as a JSON array. Indexes 0 and 1 are read below, so
			// fewer than two entries throws JSONException and lands in the catch block.
			JSONArray jsonArrayIMEI = model.getPresenterUtil().getJsonArray();
			JSONObject liveStartDeslocamento = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			// The date, time and new GUID are read once so that the payload and the local row
			// carry identical values.
			final String DATE_SERVER = model.getPresenterUtil().dateSystem();
			final String TIME_SERVER = model.getPresenterUtil().timeSystem();
			// This fresh GUID identifies the new trip. It goes on both the envelope and its first
			// entry, and the later helpers send it back through deslocamento.getGUID().
			final String UUID = model.getPresenterUtil().getGUID();
			final String STATUS_BATERIA = model.getPresenterUtil().getBatteryManager();
			final String STATUS_REDE = model.getPresenterUtil().getCheckNetworkStatus().getMensagem();
			double LATITUDE = model.getLatLong().latitude;
			double LONGITUDE = model.getLatLong().longitude;
			
			// DataReferencia is the system date reformatted with the yyyyMMdd pattern through the
			// presenter's parse helper.
			liveStartDeslocamento.put("DataReferencia", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			liveStartDeslocamento.put("GUID", UUID);
			liveStartDeslocamento.put("IdUsuario", model.getUsuarioLogado().getIdUsuario());
			
			obj.put("Data", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			obj.put("GUID", UUID);
			obj.put("Hora", TIME_SERVER);
			// The opening entry marks the trip start: status APROVADO, appointment type TURNO and
			// intermediate type INICIO.
			obj.put("IdStatusLocalIntermediario", EnumStatusLocalIntermediarioDeslocamento.APROVADO.getType());
			obj.put("IdTipoApontamento", EnumTipoApontamento.TURNO.getType());
			obj.put("IdTipoLocalIntermediario", EnumTipoLocalIntermediario.INICIO.getType());
			obj.put("ImeiPrimario", jsonArrayIMEI.get(0));
			obj.put("ImeiSecundario", jsonArrayIMEI.get(1));
			obj.put("Latitude", LATITUDE);
			obj.put("Longitude", LONGITUDE);
			obj.put("NomeEquipamento", model.getPresenterUtil().getNomeEquipamento());
			obj.put("NumeroTelefone", model.getPresenterUtil().getNumberPhone());
			obj.put("StatusBateria", STATUS_BATERIA);
			obj.put("StatusRede", STATUS_REDE);
			// Only the trip start sends the mock-location check. The stop and finish payloads
			// leave this field out.
			obj.put("MockLocation", model.getPresenterUtil().isMockLocationOn(model.getLocation()));

			// JSONArray.put returns the same array, so the array is stored with this single entry
			// already inside it.
			liveStartDeslocamento.put("ListaLocalIntermediario", array.put(obj));

			String json = liveStartDeslocamento.toString(); // Caso não tenha internet banco local.
			HttpObtarix http = new HttpObtarix(this.getContext());
			// All four trip operations POST to the same insert endpoint. The server tells them
			// apart by the INICIO/TERMINO type and the GUIDs in the entry.
			http.url(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType());
			http.timeoutPOST(10);
			treatment = http.postHttpObtarix(json);

			// With a null body nothing is saved locally. The treatment only gets a message and
			// isReturn true.
			if (treatment.getMensagem() != null)
			{
				if (treatment.isJSONValid(treatment.getMensagem()))
				{
					// A JSON reply means the server answered. The trip is saved with the server's
					// Sucesso in IsStatusEnvio and its Mensagem in MensagemEnvio.
					JSONObject returnJson = new JSONObject(treatment.getMensagem());
					boolean sucesso = returnJson.getBoolean("Sucesso");
					String msg = returnJson.getString("Mensagem");

					Deslocamento deslocamento = new Deslocamento();
					// The arrival date and time are set, and the exit fields are empty strings,
					// because the exit is filled in later by finishDeslocamento.
					deslocamento.setDataChegada(DATE_SERVER);
					deslocamento.setHoraChegada(TIME_SERVER);
					deslocamento.setIsStatusHC(true);
					deslocamento.setDataSaida("");
					deslocamento.setHoraSaida("");
					deslocamento.setIsStatusHF(false);
					deslocamento.setDataReferencia(DATE_SERVER);
					deslocamento.setGUID(UUID);
					deslocamento.setObservacao("");
					deslocamento.setIdStatusLocalIntermediario(0); // Default
					deslocamento.setCor("#FFFFFF"); // Default
					deslocamento.setIdCodigo(0); // Default
					deslocamento.setLatitude(LATITUDE);
					deslocamento.setLongitude(LONGITUDE);
					deslocamento.setStatusBateria(STATUS_BATERIA);
					deslocamento.setStatusRede(STATUS_REDE);
					deslocamento.setIsFinalizado(false);
					// IsEnvioHC true records that the start was answered by the server. The
					// non-JSON branch sets it to false instead.
					deslocamento.setIsEnvioHC(true);
					deslocamento.setIsEnvioHF(false);
					deslocamento.setIsStatusEnvio(sucesso);
					deslocamento.setMensagemEnvio(msg);
					// The exact payload is stored so the start can be sent again later from the
					// local row.
					deslocamento.setJson(json);
					deslocamento.setAtivo(true);
					deslocamento.insert();
					
					treatment.setObject(deslocamento);
					treatment.setMensagem(msg);
					// isReturn stays false even when Sucesso is false. The server outcome is kept
					// only in IsStatusEnvio and the returned message.
					treatment.setIsReturn(false);
				}
				else
				{
					// A reply that is not JSON still saves the trip locally, with the send flags
					// false and the raw body as the message, so the trip exists on the device.
					Deslocamento deslocamento = new Deslocamento();
					deslocamento.setDataChegada(DATE_SERVER);
					deslocamento.setHoraChegada(TIME_SERVER);
					deslocamento.setIsStatusHC(true);
					deslocamento.setDataSaida("");
					deslocamento.setHoraSaida("");
					deslocamento.setIsStatusHF(false);
					deslocamento.setDataReferencia(DATE_SERVER);
					deslocamento.setGUID(UUID);
					deslocamento.setObservacao("");
					deslocamento.setIdStatusLocalIntermediario(0); // Default
					deslocamento.setCor("#FFFFFF"); // Default
					deslocamento.setIdCodigo(0); // Default
					deslocamento.setLatitude(LATITUDE);
					deslocamento.setLongitude(LONGITUDE);
					deslocamento.setStatusBateria(STATUS_BATERIA);
					deslocamento.setStatusRede(STATUS_REDE);
					deslocamento.setIsFinalizado(false);
					deslocamento.setIsEnvioHC(false);
					deslocamento.setIsEnvioHF(false);
					deslocamento.setIsStatusEnvio(false);
					deslocamento.setMensagemEnvio(treatment.getMensagem());
					deslocamento.setJson(json);
					deslocamento.setAtivo(true);
					deslocamento.insert();
					
					treatment.setObject(deslocamento);
					treatment.setMensagem(treatment.getMensagem());
					// The saved trip is returned together with isReturn true, so the caller gets
					// both the row and the failure.
					treatment.setIsReturn(true);
				}
			}
			else
			{
				// Reached only when the POST gives no message at all. No local row is written in
				// this case.
				treatment.setMensagem(treatment.msgBodyTreatment(treatment.getMensagem()));
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			// The catch block uses the treatment's current message, not the exception. If the
			// failure happened before the POST, that is the message of the empty treatment created
			// at the start.
			treatment.setMensagem(treatment.isEmptyMsg(treatment.getMensagem()));
			treatment.setIsReturn(true);
		}

		return treatment;
	}

	/**
	 * Responsável por iniciar um local intermediário de um deslocamento.
	 * @param model Um objeto de PontoPresenter.
	 * @param valor O tipo de apontamento.
	 * @param deslocamento O deslocamento em andamento.
	 * @param localIntermediario Um local intermediário já existente ou null para criar um novo.
	 * @return TreatmentObtarix
	 */
	private TreatmentObtarix startLocalIntermediario(PontoPresenter model, Valor valor, Deslocamento deslocamento, LocalIntermediario localIntermediario)
	{
		TreatmentObtarix treatment = new TreatmentObtarix();
		
		try
		{
			JSONArray jsonArrayIMEI = model.getPresenterUtil().getJsonArray();
			JSONObject liveStartDeslocamento = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			final String DATE_SERVER = model.getPresenterUtil().dateSystem();
			final String TIME_SERVER = model.getPresenterUtil().timeSystem();
			final String UUID = model.getPresenterUtil().getGUID();
			final String STATUS_BATERIA = model.getPresenterUtil().getBatteryManager();
			final String STATUS_REDE = model.getPresenterUtil().getCheckNetworkStatus().getMensagem();
			double LATITUDE = model.getLatLong().latitude;
			double LONGITUDE = model.getLatLong().longitude;
			
			liveStartDeslocamento.put("DataReferencia", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			// The envelope carries the parent trip's GUID, so the server attaches this stop to the
			// trip that is already open.
			liveStartDeslocamento.put("GUID", deslocamento.getGUID());
			liveStartDeslocamento.put("IdUsuario", model.getUsuarioLogado().getIdUsuario());
			
			obj.put("Data", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			// A new GUID identifies this stop. It is stored on the local row and later read by
			// endLocalIntermediario to close the same stop.
			obj.put("GUID", UUID);
			obj.put("Hora", TIME_SERVER);
			obj.put("IdStatusLocalIntermediario", EnumStatusLocalIntermediarioDeslocamento.APROVADO.getType());
			// The appointment type comes from the chosen Valor here, not the fixed TURNO used for
			// the trip itself.
			obj.put("IdTipoApontamento", valor.getIdCodigo());
			obj.put("IdTipoLocalIntermediario", EnumTipoLocalIntermediario.INICIO.getType());
			obj.put("ImeiPrimario", jsonArrayIMEI.get(0));
			obj.put("ImeiSecundario", jsonArrayIMEI.get(1));
			obj.put("Latitude", LATITUDE);
			obj.put("Longitude", LONGITUDE);
			obj.put("NomeEquipamento", model.getPresenterUtil().getNomeEquipamento());
			obj.put("NumeroTelefone", model.getPresenterUtil().getNumberPhone());
			obj.put("StatusBateria", STATUS_BATERIA);
			obj.put("StatusRede", STATUS_REDE);

			liveStartDeslocamento.put("ListaLocalIntermediario", array.put(obj));

			String json = liveStartDeslocamento.toString(); // Caso não tenha internet banco local.
			HttpObtarix http = new HttpObtarix(this.getContext());
			http.url(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType());
			http.timeoutPOST(10);
			treatment = http.postHttpObtarix(json);

			if (treatment.getMensagem() != null)
			{
				if (treatment.isJSONValid(treatment.getMensagem()))
				{
					JSONObject jsonObject = new JSONObject(treatment.getMensagem());
					Boolean sucesso = jsonObject.getBoolean("Sucesso");
					String msg = jsonObject.getString("Mensagem");
					
					// A null stop means a first attempt, and a new row is inserted. A non-null
					// stop is a resend, and only its send status and message are updated.
					if (localIntermediario == null)
					{
						LocalIntermediario insertLocal = new LocalIntermediario();
						// The stop is linked to the trip in two ways: by the trip's local id and
						// by the trip's GUID.
						insertLocal.setDeslocamentoId(deslocamento.getId());
						insertLocal.setGUID(UUID);
						insertLocal.setData(DATE_SERVER);
						insertLocal.setHora(TIME_SERVER);
						insertLocal.setTipoApontamento(valor.getNome());
						insertLocal.setIdTipoApontamento(valor.getIdCodigo());
						insertLocal.setTipoLocalIntermediario(EnumTipoLocalIntermediario.INICIO.name());
						insertLocal.setIdTipoLocalIntermediario(EnumTipoLocalIntermediario.INICIO.getType());
						// The observation and captured image are read from the presenter at this
						// moment and saved with the stop.
						insertLocal.setObservacao(model.getObservacao());
						insertLocal.setIdStatusLocalIntermediario(0);
						insertLocal.setCor("");
						insertLocal.setAtivo(true);
						insertLocal.setLatitude(LATITUDE);
						insertLocal.setLongitude(LONGITUDE);
						insertLocal.setStatusBateria(STATUS_BATERIA);
						insertLocal.setStatusRede(STATUS_REDE);
						insertLocal.setIdCodigo(valor.getIdCodigo());
						insertLocal.setGUIDDeslocamento(deslocamento.getGUID());
						insertLocal.setImagemByteArray(model.getBytes());
						insertLocal.setIsStatusEnvio(sucesso);
						insertLocal.setMensagemEnvio(msg);
						insertLocal.setJson(json);
						insertLocal.insert();
						// refresh reloads the inserted row, so the object returned to the caller
						// reflects the stored record.
						insertLocal.refresh();
						
						treatment.setObject(insertLocal);
						treatment.setMensagem(msg);
						treatment.setIsReturn(false);
					}
					else
					{
						// On a resend the stored fields stay as they were. Only the new server
						// outcome is recorded.
						localIntermediario.setIsStatusEnvio(sucesso);
						localIntermediario.setMensagemEnvio(msg);
						localIntermediario.update();
						
						treatment.setObject(localIntermediario);
						treatment.setMensagem(msg);
						// For a resend, isReturn follows Sucesso. A new stop that gets a JSON
						// reply returns false whatever Sucesso says.
						treatment.setIsReturn(!sucesso);
					}
				}
				else
				{
					// With a reply that is not JSON, the stop is still stored or updated locally
					// with IsStatusEnvio false, and the raw body is kept as the message.
					if (localIntermediario == null)
					{
						LocalIntermediario insertLocal = new LocalIntermediario();
						insertLocal.setDeslocamentoId(deslocamento.getId());
						insertLocal.setGUID(UUID);
						insertLocal.setData(DATE_SERVER);
						insertLocal.setHora(TIME_SERVER);
						insertLocal.setTipoApontamento(valor.getNome());
						insertLocal.setIdTipoApontamento(valor.getIdCodigo());
						insertLocal.setTipoLocalIntermediario(EnumTipoLocalIntermediario.INICIO.name());
						insertLocal.setIdTipoLocalIntermediario(EnumTipoLocalIntermediario.INICIO.getType());
						insertLocal.setObservacao(model.getObservacao());
						insertLocal.setIdStatusLocalIntermediario(0);
						insertLocal.setCor("");
						insertLocal.setAtivo(true);
						insertLocal.setLatitude(LATITUDE);
						insertLocal.setLongitude(LONGITUDE);
						insertLocal.setStatusBateria(STATUS_BATERIA);
						insertLocal.setStatusRede(STATUS_REDE);
						insertLocal.setIdCodigo(valor.getIdCodigo());
						insertLocal.setGUIDDeslocamento(deslocamento.getGUID());
						insertLocal.setImagemByteArray(model.getBytes());
						insertLocal.setIsStatusEnvio(false);
						insertLocal.setMensagemEnvio(treatment.getMensagem());
						insertLocal.setJson(json);
						insertLocal.insert();
						insertLocal.refresh();
						
						treatment.setObject(insertLocal);
						treatment.setMensagem(treatment.getMensagem());
						treatment.setIsReturn(true);
					}
					else
					{
						localIntermediario.setIsStatusEnvio(false);
						localIntermediario.setMensagemEnvio(treatment.getMensagem());
						localIntermediario.update();
						
						treatment.setObject(localIntermediario);
						treatment.setMensagem(treatment.getMensagem());
						treatment.setIsReturn(true);
					}
				}
			}
			else
			{
				// A null body skips all local writes. The existing stop, if any, keeps its
				// previous send status.
				treatment.setMensagem(treatment.msgBodyTreatment(treatment.getMensagem()));
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			treatment.setMensagem(treatment.isEmptyMsg(treatment.getMensagem()));
			treatment.setIsReturn(true);
		}
		
		return treatment;
	}

	/**
	 * Responsável por finalizar um local intermediário de um deslocamento.
	 * @param model Um objeto de PontoPresenter.
	 * @param valor O tipo de apontamento.
	 * @param deslocamento Um objeto de deslocamento.
	 * @param localIntermediario O local intermediário a ser finalizado.
	 * @return TreatmentObtarix
	 */
	private TreatmentObtarix endLocalIntermediario(PontoPresenter model, Valor valor, Deslocamento deslocamento, LocalIntermediario localIntermediario)
	{
		TreatmentObtarix treatment = new TreatmentObtarix();
		
		try
		{
			JSONArray jsonArrayIMEI = model.getPresenterUtil().getJsonArray();
			JSONObject liveStartDeslocamento = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			// The closing entry reuses the GUID of the stop being closed, so the server can pair
			// this TERMINO entry with its INICIO. A null localIntermediario throws here and ends
			// in the catch block.
			final String GUID_LOCAL_INTERM = localIntermediario.getGUID();
			final String DATE_SERVER = model.getPresenterUtil().dateSystem();
			final String TIME_SERVER = model.getPresenterUtil().timeSystem();
			final String STATUS_BATERIA = model.getPresenterUtil().getBatteryManager();
			final String STATUS_REDE = model.getPresenterUtil().getCheckNetworkStatus().getMensagem();
			double LATITUDE = model.getLatLong().latitude;
			double LONGITUDE = model.getLatLong().longitude;
			
			liveStartDeslocamento.put("DataReferencia", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			// The envelope again carries the trip's GUID, so the close is filed under the same
			// trip as the start.
			liveStartDeslocamento.put("GUID", deslocamento.getGUID());
			liveStartDeslocamento.put("IdUsuario", model.getUsuarioLogado().getIdUsuario());
			
			obj.put("Data", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			obj.put("GUID", GUID_LOCAL_INTERM);
			obj.put("Hora", TIME_SERVER);
			obj.put("IdStatusLocalIntermediario", EnumStatusLocalIntermediarioDeslocamento.APROVADO.getType());
			obj.put("IdTipoApontamento", valor.getIdCodigo());
			// TERMINO marks this entry as the end of the stop.
			obj.put("IdTipoLocalIntermediario", EnumTipoLocalIntermediario.TERMINO.getType());
			obj.put("ImeiPrimario", jsonArrayIMEI.get(0));
			obj.put("ImeiSecundario", jsonArrayIMEI.get(1));
			obj.put("Latitude", LATITUDE);
			obj.put("Longitude", LONGITUDE);
			obj.put("NomeEquipamento", model.getPresenterUtil().getNomeEquipamento());
			obj.put("NumeroTelefone", model.getPresenterUtil().getNumberPhone());
			obj.put("StatusBateria", STATUS_BATERIA);
			obj.put("StatusRede", STATUS_REDE);

			// Extra details saved under the stop's GUID are looked up so they can travel with the
			// closing entry.
			DetalheApontamento detalheApontamento = model.getGUID(GUID_LOCAL_INTERM);

			if (detalheApontamento != null)
			{
				// The image is sent as a Base64 string and is left out when absent. The
				// observation just below is handled the same way.
				if (detalheApontamento.getImageArray() != null) // a imagem é opcional
				{
					obj.put("Imagem", model.getPresenterUtil().base64(detalheApontamento.getImageArray()));
				}
				if (detalheApontamento.getObservacao() != null) // a observação é opcional
				{
					obj.put("Observacao", detalheApontamento.getObservacao());
				}
			}

			liveStartDeslocamento.put("ListaLocalIntermediario", array.put(obj));

			String json = liveStartDeslocamento.toString(); // Caso não tenha internet banco local.
			
			HttpObtarix http = new HttpObtarix(this.getContext());
			http.url(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType());
			http.timeoutPOST(10);
			treatment = http.postHttpObtarix(json);

			if (treatment.getMensagem() != null)
			{
				if (treatment.isJSONValid(treatment.getMensagem()))
				{
					JSONObject jsonObject = new JSONObject(treatment.getMensagem());
					boolean sucesso = jsonObject.getBoolean("Sucesso");
					String msg = jsonObject.getString("Mensagem");
					
					// Closing does not change the start row. It inserts a second
					// LocalIntermediario with the same GUID and type TERMINO, so one stop has two
					// rows.
					LocalIntermediario insertLocal = new LocalIntermediario();
					insertLocal.setDeslocamentoId(deslocamento.getId());
					insertLocal.setGUID(GUID_LOCAL_INTERM);
					insertLocal.setData(DATE_SERVER);
					insertLocal.setHora(TIME_SERVER);
					insertLocal.setTipoApontamento(valor.getNome());
					insertLocal.setIdTipoApontamento(valor.getIdCodigo());
					insertLocal.setTipoLocalIntermediario(EnumTipoLocalIntermediario.TERMINO.name());
					insertLocal.setIdTipoLocalIntermediario(EnumTipoLocalIntermediario.TERMINO.getType());
					// The local closing row stores an empty observation, even when one was sent to
					// the server above.
					insertLocal.setObservacao("");
					insertLocal.setIdStatusLocalIntermediario(0);
					insertLocal.setCor("");
					insertLocal.setAtivo(true);
					insertLocal.setLatitude(LATITUDE);
					insertLocal.setLongitude(LONGITUDE);
					insertLocal.setStatusBateria(STATUS_BATERIA);
					insertLocal.setStatusRede(STATUS_REDE);
					insertLocal.setIdCodigo(valor.getIdCodigo());
					insertLocal.setGUIDDeslocamento(deslocamento.getGUID());
					insertLocal.setImagemByteArray(model.getBytes());
					insertLocal.setIsStatusEnvio(sucesso);
					insertLocal.setMensagemEnvio(msg);
					insertLocal.setJson(json);
					insertLocal.insert();
					insertLocal.refresh();
					
					treatment.setObject(insertLocal);
					treatment.setMensagem(msg);
					// As with a new stop, a JSON reply returns isReturn false whatever the value
					// of Sucesso.
					treatment.setIsReturn(false);
				}
				else
				{
					// A reply that is not JSON still saves the closing row, with IsStatusEnvio
					// false and the raw body as its message.
					LocalIntermediario insertLocal = new LocalIntermediario();
					insertLocal.setDeslocamentoId(deslocamento.getId());
					insertLocal.setGUID(GUID_LOCAL_INTERM);
					insertLocal.setData(DATE_SERVER);
					insertLocal.setHora(TIME_SERVER);
					insertLocal.setTipoApontamento(valor.getNome());
					insertLocal.setIdTipoApontamento(valor.getIdCodigo());
					insertLocal.setTipoLocalIntermediario(EnumTipoLocalIntermediario.TERMINO.name());
					insertLocal.setIdTipoLocalIntermediario(EnumTipoLocalIntermediario.TERMINO.getType());
					insertLocal.setObservacao("");
					insertLocal.setIdStatusLocalIntermediario(0);
					insertLocal.setCor("");
					insertLocal.setAtivo(true);
					insertLocal.setLatitude(LATITUDE);
					insertLocal.setLongitude(LONGITUDE);
					insertLocal.setStatusBateria(STATUS_BATERIA);
					insertLocal.setStatusRede(STATUS_REDE);
					insertLocal.setIdCodigo(valor.getIdCodigo());
					insertLocal.setGUIDDeslocamento(deslocamento.getGUID());
					insertLocal.setImagemByteArray(model.getBytes());
					insertLocal.setIsStatusEnvio(false);
					insertLocal.setMensagemEnvio(treatment.getMensagem());
					insertLocal.setJson(json);
					insertLocal.insert();
					insertLocal.refresh();
					
					treatment.setObject(insertLocal);
					treatment.setMensagem(treatment.getMensagem());
					treatment.setIsReturn(true);
				}
			}
			else
			{
				// With a null body no closing row is written, so the stop stays open locally.
				treatment.setMensagem(treatment.msgBodyTreatment(treatment.getMensagem()));
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			treatment.setMensagem(treatment.isEmptyMsg(treatment.getMensagem()));
			treatment.setIsReturn(true);
		}
				
		return treatment;
	}

	/**
	 * Responsável por finalizar o deslocamento.
	 * @param model Um objeto de PontoPresenter.
	 * @param deslocamento Um objeto de deslocamento.
	 * @return TreatmentObtarix
	 */
	private TreatmentObtarix finishDeslocamento(PontoPresenter model, Deslocamento deslocamento)
	{
		TreatmentObtarix treatment = new TreatmentObtarix();
		
		try
		{
			JSONArray jsonArrayIMEI = model.getPresenterUtil().getJsonArray();
			JSONObject liveStartDeslocamento = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			final String DATE_SERVER = model.getPresenterUtil().dateSystem();
			final String TIME_SERVER = model.getPresenterUtil().timeSystem();
			final String UUID = model.getPresenterUtil().getGUID();
			final String STATUS_BATERIA = model.getPresenterUtil().getBatteryManager();
			final String STATUS_REDE = model.getPresenterUtil().getCheckNetworkStatus().getMensagem();
			double LATITUDE = model.getLatLong().latitude;
			double LONGITUDE = model.getLatLong().longitude;
			
			liveStartDeslocamento.put("DataReferencia", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			// The envelope uses the existing trip's GUID so that the server closes that trip.
			liveStartDeslocamento.put("GUID", deslocamento.getGUID());
			liveStartDeslocamento.put("IdUsuario", model.getUsuarioLogado().getIdUsuario());
			
			obj.put("Data", model.getPresenterUtil().parse(DATE_SERVER, "yyyyMMdd"));
			// The closing entry gets its own new GUID, while the envelope keeps the trip's GUID.
			obj.put("GUID", UUID);
			obj.put("Hora", TIME_SERVER);
			obj.put("IdStatusLocalIntermediario", EnumStatusLocalIntermediarioDeslocamento.APROVADO.getType());
			// The closing entry mirrors the trip start: type TURNO with TERMINO in place of
			// INICIO.
			obj.put("IdTipoApontamento", EnumTipoApontamento.TURNO.getType());
			obj.put("IdTipoLocalIntermediario", EnumTipoLocalIntermediario.TERMINO.getType());
			obj.put("ImeiPrimario", jsonArrayIMEI.get(0));
			obj.put("ImeiSecundario", jsonArrayIMEI.get(1));
			obj.put("Latitude", LATITUDE);
			obj.put("Longitude", LONGITUDE);
			obj.put("NomeEquipamento", model.getPresenterUtil().getNomeEquipamento());
			obj.put("NumeroTelefone", model.getPresenterUtil().getNumberPhone());
			obj.put("StatusBateria", STATUS_BATERIA);
			obj.put("StatusRede", STATUS_REDE);

			liveStartDeslocamento.put("ListaLocalIntermediario", array.put(obj));

			String json = liveStartDeslocamento.toString(); // Caso não tenha internet banco local.
			
			HttpObtarix http = new HttpObtarix(this.getContext());
			http.url(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType());
			http.timeoutPOST(10);
			treatment = http.postHttpObtarix(json);

			if (treatment.getMensagem() != null)
			{
				if (treatment.isJSONValid(treatment.getMensagem()))
				{
					JSONObject returnJson = new JSONObject(treatment.getMensagem());
					boolean sucesso = returnJson.getBoolean("Sucesso");
					String msg = returnJson.getString("Mensagem");

					// The existing row is updated, not inserted. Its exit date and time are filled
					// with the values that were sent.
					deslocamento.setDataSaida(DATE_SERVER);
					deslocamento.setHoraSaida(TIME_SERVER);
					deslocamento.setIsStatusHF(true);
					// The trip is marked finished locally whether or not the server accepted it.
					// The non-JSON branch below does the same.
					deslocamento.setIsFinalizado(true);
					deslocamento.setIsEnvioHF(true);
					deslocamento.setIsStatusEnvio(sucesso);
					deslocamento.setMensagemEnvio(msg);
					deslocamento.setJson(json);
					deslocamento.update();
					
					treatment.setObject(deslocamento);
					treatment.setMensagem(msg);
					// Unlike the start, the finish reports a rejected Sucesso as isReturn true.
					treatment.setIsReturn(!sucesso);
				}
				else
				{
					deslocamento.setDataSaida(DATE_SERVER);
					deslocamento.setHoraSaida(TIME_SERVER);
					deslocamento.setIsStatusHF(true);
					deslocamento.setIsFinalizado(true);
					// IsEnvioHF false records that the finish was not answered by the server,
					// while the stored JSON keeps the payload for a later resend.
					deslocamento.setIsEnvioHF(false);
					deslocamento.setIsStatusEnvio(false);
					deslocamento.setMensagemEnvio(treatment.getMensagem());
					deslocamento.setJson(json);
					deslocamento.update();
					
					treatment.setObject(deslocamento);
					treatment.setMensagem(treatment.getMensagem());
					treatment.setIsReturn(true);
				}
			}
			else
			{
				// A null body leaves the trip open locally, because no update is made.
				treatment.setMensagem(treatment.msgBodyTreatment(treatment.getMensagem()));
				treatment.setIsReturn(true);
			}
		}
		catch (Exception e)
		{
			treatment.setMensagem(treatment.isEmptyMsg(treatment.getMensagem()));
			treatment.setIsReturn(true);
		}
				
		return treatment;
	}
}
