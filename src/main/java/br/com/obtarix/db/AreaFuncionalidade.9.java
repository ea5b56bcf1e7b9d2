package br.com.obtarix.db;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Each lookup helper returns null, or an empty list, when the query fails, so callers must check
 * the result.
 */
public class AreaFuncionalidade implements Parcelable {

    /**
     * This is read once when the class is first loaded and shared by every instance. It is never
     * reassigned here.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    public FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas(String key) {
        try {
            QueryBuilder<FacilitiesCronogramaTarefas> queryBuilder = daoSession.getFacilitiesCronogramaTarefasDao().queryBuilder();
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdCodigo.eq(key));
            // In greenDAO, unique() returns null when no row matches and throws DaoException on
            // more than one. Both cases therefore end in null here.
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Only DaoException is caught, so a null task throws NullPointerException instead of returning
     * null.
     */
    public FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas(FacilitiesCronogramaTarefas facilitiesCronograma, String qrCode) {
        try {
            QueryBuilder<FacilitiesCronogramaTarefas> queryBuilder = daoSession.getFacilitiesCronogramaTarefasDao().queryBuilder();
            // Successive where() calls are combined with AND.
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdFacilitiesCronograma.eq(facilitiesCronograma.getIdFacilitiesCronograma()));
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdCodigo.eq(facilitiesCronograma.getIdCodigo()));
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.QRCode.eq(qrCode));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa(FacilitiesCronogramaTarefas facilitiesCronograma) {
        try {
            QueryBuilder<RespostaFacilitiesCronogramaTarefa> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronograma.eq(facilitiesCronograma.getIdFacilitiesCronograma()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefas.eq(facilitiesCronograma.getIdCodigo()));
            // Without an agenda id, responses from every agenda match. If more than one matches,
            // unique() throws, and the method returns null.
            if (facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda()));
            }
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefaStatus(FacilitiesCronogramaTarefas facilitiesCronograma) {
        try {
            QueryBuilder<RespostaFacilitiesCronogramaTarefa> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronograma.eq(facilitiesCronograma.getIdFacilitiesCronograma()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefas.eq(facilitiesCronograma.getIdCodigo()));
            // Only responses still in the INICIADO status are considered.
            queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status.eq(EnumStatusAvaliacao.INICIADO.getValue()));
            if (facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(RespostaFacilitiesCronogramaTarefaDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(facilitiesCronograma.getIdFacilitiesCronogramaTarefaAgenda()));
            }
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }


    public InOut getInOut(UsuarioLogado usuario, Cliente cliente) {
        try {
            QueryBuilder<InOut> queryBuilder = daoSession.getInOutDao().queryBuilder();
            queryBuilder.where(InOutDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(InOutDao.Properties.IdUsuario.eq(usuario.getIdUsuario()));
            // Both user and subordinate must equal the same user id, so only rows where the user
            // is their own subordinate match.
            queryBuilder.where(InOutDao.Properties.IdSubordinado.eq(usuario.getIdUsuario()));
            queryBuilder.where(InOutDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public Questionario getObjetoTransferencia() {
        try {
            QueryBuilder<ObjetoTransferencia> queryBuilder = daoSession.getObjetoTransferenciaDao().queryBuilder();
            List<ObjetoTransferencia> objetoTransferencias = queryBuilder.list();
            if (!objetoTransferencias.isEmpty()) {
                // The query has no ordering, so "last" is the last row in whatever order the store
                // returns.
                ObjetoTransferencia objetoTransferencia = objetoTransferencias.get(objetoTransferencias.size() - 1);
                QueryBuilder<Questionario> queryBuilderQ = daoSession.getQuestionarioDao().queryBuilder();
                queryBuilderQ.where(QuestionarioDao.Properties.Id.eq(objetoTransferencia.getCodigo()));
                return queryBuilderQ.unique();
            } else {
                return null;
            }
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * The element type depends on the branch: ObjetoProduto, CategoriaSubCategoria or
     * SubCategoriaMarca. An unknown item type, a null type or any exception gives an empty list.
     */
    public List<Object> getAdicaoPorItem(Cliente cliente, Formulario formulario, Avaliacao avaliacao) {
        List<Object> objects = new ArrayList<>();
        try {
            QueryBuilder queryBuilder;
            if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())) {
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.GRUPO_PRODUTO.getType()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                // More than one active group rule makes unique() throw, and the whole method then
                // returns an empty list.
                Regra regra = queryBuilderR.unique();
                queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                if (regra != null) {
                    QueryBuilder<GrupoProdutoCompleto> queryBuilderG = daoSession.getGrupoProdutoCompletoDao().queryBuilder();
                    queryBuilderG.where(GrupoProdutoCompletoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    List<GrupoProdutoCompleto> grupoProdutoCompletos = queryBuilderG.list();
                    List<ObjetoProduto> objetoProdutosQuery = queryBuilder.list();
                    List<ObjetoProduto> objetoProdutos = new ArrayList<>();
                    // A product is added once per matching group, so a product listed in two of
                    // the client's groups appears twice. The order follows the group rows. For
                    // example, 3 groups and 100 products make 300 comparisons.
                    for (GrupoProdutoCompleto grupoProdutoCompleto : grupoProdutoCompletos) {
                        for (ObjetoProduto objetoProduto : objetoProdutosQuery) {
                            if (grupoProdutoCompleto.getIdProduto().equals(objetoProduto.getIdProduto())) {
                                objetoProdutos.add(objetoProduto);
                            }
                        }
                    }
                    objects.addAll(objetoProdutos);
                } else {
                    objects.addAll(queryBuilder.list());
                }
                List<Object> objectList = new ArrayList<>();
                for (Object o : objects) {
                    // The cast holds because this branch only ever fills the list with
                    // ObjetoProduto rows.
                    ObjetoProduto objetoProduto = (ObjetoProduto) o;
                    QueryBuilder<Controlador> queryBuilderControlador = daoSession.getControladorDao().queryBuilder();
                    queryBuilderControlador.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                    queryBuilderControlador.where(ControladorDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryBuilderControlador.where(ControladorDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilderControlador.where(ControladorDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                    queryBuilderControlador.where(ControladorDao.Properties.Codigo.eq(objetoProduto.getIdProduto()));
                    List<Controlador> controladors = queryBuilderControlador.list();
                    if (!controladors.isEmpty()) {
                        // A product is added once for every controller that has at least one
                        // evaluation. Two such controllers put the same product in the result
                        // twice.
                        for (Controlador controlador : controladors) {
                            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderObj = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(controlador.getCodigo()));
                            queryBuilderObj.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderObj.list();
                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                objectList.add(o);
                            }
                        }
                    }
                }
                // Only products that have at least one recorded evaluation survive.
                objects = objectList;
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                // The form items are filtered by this object's own code, not by the code of the
                // form that was passed in.
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdCategoria, FormularioItem.class, FormularioItemDao.Properties.IdCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                // Only the first row seen for each category id is kept. For example, rows (cat 1,
                // sub 10), (cat 1, sub 11) and (cat 2, sub 12) give two entries. The lookup is
                // linear, so cost grows with the square of the row count.
                List<Integer> aux = new ArrayList<>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdCategoria())) {
                        aux.add(categoriaSubCategoria.getIdCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdSubCategoria, FormularioItem.class, FormularioItemDao.Properties.IdSubCategoria).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdSubCategoria())) {
                        aux.add(categoriaSubCategoria.getIdSubCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdFamilia, FormularioItem.class, FormularioItemDao.Properties.IdFamilia).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                    if (!aux.contains(categoriaSubCategoria.getIdFamilia())) {
                        aux.add(categoriaSubCategoria.getIdFamilia());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if (formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
                queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();
                queryBuilder.join(SubCategoriaMarcaDao.Properties.IdMarca, FormularioItem.class, FormularioItemDao.Properties.IdMarca).where(FormularioItemDao.Properties.IdFormulario.eq(getIdCodigo()));
                List<SubCategoriaMarca> subCategoriaMarcas = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for (SubCategoriaMarca subCategoriaMarca : subCategoriaMarcas) {
                    if (!aux.contains(subCategoriaMarca.getIdMarca())) {
                        aux.add(subCategoriaMarca.getIdMarca());
                        objects.add(subCategoriaMarca);
                    }
                }
            }
            return objects;
        } catch (DaoException e) {
            return new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

}
