package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Read helpers for one questionnaire. Most methods filter by this instance's getIdCodigo() as the
 * questionnaire id, and all of them query through the shared static daoSession.
 */
public class Questionario implements Parcelable {

	/**
	 * Taken from ObtarixApplication once, when the class is initialised, and shared by every
	 * instance.
	 */
	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/**
	 * Status row for the logged-in user and a subordinate. All where() calls are ANDed. greenDAO's
	 * unique() returns null when nothing matches and throws when more than one row matches.
	 */
	public Status getStatusIdSubordinado(Integer idUsuarioLogado, Integer idSubordinado, Integer idCliente, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
		QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
		queryBuilder.where(StatusDao.Properties.IdUsuario.eq(idUsuarioLogado));
		queryBuilder.where(StatusDao.Properties.IdSubordinado.eq(idSubordinado));
		queryBuilder.where(StatusDao.Properties.IdCliente.eq(idCliente));
		queryBuilder.where(StatusDao.Properties.IdFormulario.eq(idFormulario));
		queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(idQuestionario));
		queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
		return queryBuilder.unique();
	}

	/**
	 * Same unique() rules as getStatusIdSubordinado, but scoped by product instead of by user and
	 * subordinate.
	 */
	public Status getStatusId(Integer idCliente, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade, Integer idProduto) {
		return daoSession.getStatusDao().queryBuilder().where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
				StatusDao.Properties.IdCliente.eq(idCliente), StatusDao.Properties.IdFormulario.eq(idFormulario),
				StatusDao.Properties.IdQuestionario.eq(idQuestionario), StatusDao.Properties.IdProduto.eq(idProduto)).unique();
	}

	/**
	 * Filters by the questionario argument's id, not by this instance. Every entity argument is
	 * dereferenced, so none may be null.
	 */
	public Status getStatusCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, Integer idCodigo) {
		QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
		queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(StatusDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(StatusDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(StatusDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
		queryBuilder.where(StatusDao.Properties.IdCodigo.eq(idCodigo));
		return queryBuilder.unique();
	}

	/**
	 * Only the concatenated text is returned. The matched rows themselves are not kept.
	 */
	public String getRespostaControlador(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Controlador controlador, Integer idCodigo) {
		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		// Each row adds the first non-null of RespostaAcao, Resposta and Criterio, and a row with
		// all three null adds nothing. No rows gives "".
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {
				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					// Only a Criterio value is followed by ", ", and only when its row is not the
					// last one. Criterio rows "A" and "B" give "A, B"; Resposta rows "x" and "y"
					// give "xy".
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}
			}
		}

		return texto.toString();
	}

	/**
	 * Like getRespostaControlador, but with no form or controller filter, and the result is
	 * wrapped in a TreatmentObtarix.
	 */
	public TreatmentObtarix getResposta(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCodigo) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				// Overwritten on every pass, so the object left at the end is the last row in list
				// order.
				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			// True whenever at least one row matched, even if every row added no text and the
			// message is "".
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Filters by IdFormulario as well as the controller string, so only rows of this exact form
	 * count.
	 */
	public TreatmentObtarix getRespostaPorItemControlador(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idCodigo, String controlador) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Unlike getRespostaPorItemControlador, there is no IdFormulario filter. Rows from any form
	 * with the same IdTipoFormulario match.
	 */
	public TreatmentObtarix getRespostaPorIdControladorItems(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idCodigo, String controlador) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {
				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				// The list is read for every row and isEmpty() is called on it, so it must not be
				// null.
				List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				// The item list is added for each row that has items, even if the row added no
				// answer text. One Criterio row "A" with items "i1" and "i2" gives "A - [ i1, i2 ]
				// ", trailing space included.
				if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
					texto.append(" - [ ");
					for (int j = 0; j < avaliacaoClienteQuestionarioItems.size(); j++) {
						AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(j);
						texto.append(avaliacaoClienteQuestionarioItem.getNomeItem());
						if (j != (avaliacaoClienteQuestionarioItems.size() - 1)) {
							texto.append(", ");
						}
					}

					texto.append(" ] ");
				}

				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Same text as getRespostaPorIdControladorItems, but selected by plain ids and with no
	 * controller filter.
	 */
	public TreatmentObtarix getRespostaItems(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCodigo) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
					texto.append(" - [ ");
					for (int j = 0; j < avaliacaoClienteQuestionarioItems.size(); j++) {
						AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(j);
						texto.append(avaliacaoClienteQuestionarioItem.getNomeItem());
						if (j != (avaliacaoClienteQuestionarioItems.size() - 1)) {
							texto.append(", ");
						}
					}

					texto.append(" ] ");
				}

				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Reads AvaliacaoQuestionario rather than the per-client table. Only area, form, this
	 * questionnaire and the controller GUID scope the rows, with no client filter.
	 */
	public TreatmentObtarix answerFastController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
		List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoQuestionarios.size(); i++) {

				AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarios.get(i);

				if (avaliacaoQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoQuestionario.getRespostaAcao());
				} else if (avaliacaoQuestionario.getResposta() != null) {
					texto.append(avaliacaoQuestionario.getResposta());
				} else if (avaliacaoQuestionario.getCriterio() != null) {
					texto.append(avaliacaoQuestionario.getCriterio());
					if (i != (avaliacaoQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				// Left holding the last matched AvaliacaoQuestionario.
				treatmentObtarix.setObject(avaliacaoQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Overload for a service record. It reads AtendimentoDetalhe rows whose GUID equals the
	 * atendimento GUID and builds the message with the same RespostaAcao, Resposta, Criterio
	 * precedence.
	 */
	public TreatmentObtarix answerFastController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
		List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!atendimentoDetalhes.isEmpty()) {
			for (int i = 0; i < atendimentoDetalhes.size(); i++) {

				AtendimentoDetalhe atendimentoDetalhe = atendimentoDetalhes.get(i);

				if (atendimentoDetalhe.getRespostaAcao() != null) {
					texto.append(atendimentoDetalhe.getRespostaAcao());
				} else if (atendimentoDetalhe.getResposta() != null) {
					texto.append(atendimentoDetalhe.getResposta());
				} else if (atendimentoDetalhe.getCriterio() != null) {
					texto.append(atendimentoDetalhe.getCriterio());
					if (i != (atendimentoDetalhes.size() - 1)) {
						texto.append(", ");
					}
				}

				// Left holding the last matched AtendimentoDetalhe. The message still covers every
				// row.
				treatmentObtarix.setObject(atendimentoDetalhe);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}


}
