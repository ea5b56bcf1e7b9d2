package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Saves photos as ImagemFuncionalidadeIndicador rows. Both methods report failure through
 * TreatmentObtarix, with isReturn true and a message, instead of throwing.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter {

	/**
	 * Finds or creates the questionnaire row for the current context, then always inserts a new
	 * image row linked to it. Calling it twice adds two images under one questionnaire row.
	 */
	@Override
	public Object saveImagemFuncionalidadeIndicadorPDVIdeal() {
		AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		try {

			final DaoSession dbSession = ObtarixApplication.getDaoSession();

			final AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = dbSession
					.getAvaliacaoClienteQuestionarioDao();

			// Each where call is ANDed, so a row must match all six ids.
			final QueryBuilder<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioQueryBuilder = avaliacaoClienteQuestionarioDao
					.queryBuilder();

			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade
							.eq(getAreaFuncionalidade()
									.getIdTipoAreaFuncionalidade()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado
							.eq(getSubordinado().getIdUsuario()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente
							.eq(getCliente().getIdCodigo()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario
							.eq(getFormulario().getIdTipoFormulario()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario
							.eq(getFormulario().getIdCodigo()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario
							.eq(getQuestionario().getIdCodigo()));
			// unique() returns null when nothing matches and throws when more than one row
			// matches. The throw ends up in the catch below.
			avaliacaoClienteQuestionario = avaliacaoClienteQuestionarioQueryBuilder
					.unique();

			// The questionnaire insert is not undone if the image insert later fails, so a retry
			// finds this row instead of creating another.
			if (avaliacaoClienteQuestionario == null) {
				avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

				avaliacaoClienteQuestionario.setAtivo(true);
				avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter()
						.getSimpleDateTimeFormat());
				avaliacaoClienteQuestionario
						.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
				avaliacaoClienteQuestionario
						.setIdTipoAreaFuncionalidade(
								getAreaFuncionalidade()
										.getIdTipoAreaFuncionalidade());
				avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario()
						.getIdTipoFormulario());
				avaliacaoClienteQuestionario.setIdFormulario(getFormulario()
						.getIdCodigo());
				avaliacaoClienteQuestionario.setObservacao("");
				avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
				avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente()
						.getId());
				avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario()
						.getIdTipoIndicador());
				avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario()
						.getIdCodigo());
				avaliacaoClienteQuestionario.setIdSubordinado(getSubordinado()
						.getIdUsuario());

				// With no criterio, every criterio field is set to null explicitly.
				if (getQuestionarioCriterio() != null) {
					avaliacaoClienteQuestionario
							.setIdCriterio(getQuestionarioCriterio()
									.getIdCriterio());
					avaliacaoClienteQuestionario
							.setCriterio(getQuestionarioCriterio().getCriterio());
					avaliacaoClienteQuestionario
							.setIdQuestionarioCriterio(getQuestionarioCriterio()
									.getIdCodigo());
					avaliacaoClienteQuestionario
							.setIdTipoCriterio(getQuestionarioCriterio()
									.getIdTipoCriterio());
					avaliacaoClienteQuestionario
							.setCriterioDescricao(getQuestionarioCriterio()
									.getDescricao());
					avaliacaoClienteQuestionario
							.setCorreta(getQuestionarioCriterio().getCorreta());
				} else {
					avaliacaoClienteQuestionario.setIdCriterio(null);
					avaliacaoClienteQuestionario.setCriterio(null);
					avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
					avaliacaoClienteQuestionario.setIdTipoCriterio(null);
					avaliacaoClienteQuestionario.setCriterioDescricao(null);
					avaliacaoClienteQuestionario.setCorreta(null);
				}

				avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());
				// A newly created row starts with no answer.
				avaliacaoClienteQuestionario.setResposta(null);
				avaliacaoClienteQuestionario.setRespostaAcao(null);
				avaliacaoClienteQuestionario.insert();
			}

			ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();

			imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade()
					.getIdArea());
			imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade()
					.getIdFuncionalidade());
			imagemFuncionalidadeIndicador.setIdTipoIndicador(getQuestionario()
					.getIdTipoIndicador());
			imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes
					()));
			// This row is keyed to the evaluation's GUID, while the second method uses
			// getAvaliacaoIdealRetorno().
			imagemFuncionalidadeIndicador.setObjetoGUID(getAvaliacao().getGUID());
			imagemFuncionalidadeIndicador.setObservacao("");
			// This must run after the lookup or insert above, because that is what fills in the
			// GUID the image points to.
			imagemFuncionalidadeIndicador
					.setTabelaPrimeiroNivelGUID(avaliacaoClienteQuestionario
							.getGUID());

			// Status comes from EnumStatusAvaliacao here, but from EnumStatusAlteracao in the
			// second method.
			imagemFuncionalidadeIndicador.setStatus(EnumStatusAvaliacao.INICIADO
					.getValue());
			imagemFuncionalidadeIndicador.insert();
			// Reloads the entity from the database after the insert.
			imagemFuncionalidadeIndicador.refresh();

			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		} catch (Exception e) {
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
		}

		return treatmentObtarix;
	}

	/**
	 * Inserts or updates the single image row keyed by area, funcionalidade, tipo indicador and
	 * the returned evaluation's GUID.
	 */
	@Override
	public TreatmentObtarix saveImagemFuncionalidadeIndicadorNotaPDVIdeal() {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = null;

		try {
			final DaoSession dbSession = ObtarixApplication.getDaoSession();
			final ImagemFuncionalidadeIndicadorDao imagemFuncionalidadeIndicadorDao = dbSession
					.getImagemFuncionalidadeIndicadorDao();
			final QueryBuilder<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorQueryBuilder = imagemFuncionalidadeIndicadorDao
					.queryBuilder();

			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea
							.eq(getAreaFuncionalidade().getIdArea()));
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade
							.eq(getAreaFuncionalidade().getIdFuncionalidade()));
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador
							.eq(getTipoIndicador()));
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID
							.eq(getAvaliacaoIdealRetorno().getGUID()));
			// If more than one row matches this key, unique() throws and the save is reported as
			// failed.
			imagemFuncionalidadeIndicador = imagemFuncionalidadeIndicadorQueryBuilder
					.unique();

			if (imagemFuncionalidadeIndicador == null) {
				imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();

				imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade()
						.getIdArea());
				imagemFuncionalidadeIndicador
						.setIdFuncionalidade(getAreaFuncionalidade()
								.getIdFuncionalidade());
				imagemFuncionalidadeIndicador
						.setIdTipoIndicador(getTipoIndicador());
				imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()
						));
				imagemFuncionalidadeIndicador
						.setObjetoGUID(getAvaliacaoIdealRetorno().getGUID());
				imagemFuncionalidadeIndicador.setObservacao(getObservacao());
				imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter()
						.getGUID());
				imagemFuncionalidadeIndicador
						.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
				imagemFuncionalidadeIndicador
						.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat
								());
				imagemFuncionalidadeIndicador.setDataAtualizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				imagemFuncionalidadeIndicador.setDataRealizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				imagemFuncionalidadeIndicador.insert();
				imagemFuncionalidadeIndicador.refresh();
			} else {
				imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade()
						.getIdArea());
				imagemFuncionalidadeIndicador
						.setIdFuncionalidade(getAreaFuncionalidade()
								.getIdFuncionalidade());
				imagemFuncionalidadeIndicador
						.setIdTipoIndicador(getTipoIndicador());
				imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()
						));
				imagemFuncionalidadeIndicador
						.setObjetoGUID(getAvaliacaoIdealRetorno().getGUID());
				imagemFuncionalidadeIndicador.setObservacao(getObservacao());
				// A fresh GUID is generated on every update, so TabelaPrimeiroNivelGUID changes
				// each time this row is saved.
				imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter()
						.getGUID());
				imagemFuncionalidadeIndicador
						.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
				imagemFuncionalidadeIndicador.setDataAtualizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				imagemFuncionalidadeIndicador.setDataRealizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				imagemFuncionalidadeIndicador.update();
				imagemFuncionalidadeIndicador.refresh();
			}

			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		} catch (Exception e) {
			// Any exception, including one from the lookups or unique(), becomes an error result.
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
		}

		return treatmentObtarix;
	}
}
