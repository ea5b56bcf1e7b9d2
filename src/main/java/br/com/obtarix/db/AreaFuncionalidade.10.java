package br.com.obtarix.db;

import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.query.QueryBuilder;

public class AreaFuncionalidade implements Parcelable{

    /**
     * This session is read once when the class loads and is shared by the query methods below.
     * saveAvaliacaoCliente fetches its own session on each call.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Finds or creates the evaluation for this area type and the client in distanceTo, plus its
     * client check-in row. It returns a TreatmentObtarix: on success the stored Avaliacao with
     * isReturn false and an empty message; on any exception a null object, isReturn true and the
     * error text. Nothing is rethrown.
     */
    public TreatmentObtarix saveAvaliacaoCliente(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, DistanceTo distanceTo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            // The lookup uses this area's type id together with the client from distanceTo.
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            // The pair (type, client) is treated as a key. unique() gives null when no row
            // matches, which leads to creating one. It throws when more than one row matches, and
            // that ends in the error result below.
            Avaliacao avaliacao = queryBuilder.unique();

            if(avaliacao == null){
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(this.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(distanceTo.getIdCliente());
                avaliacao.insert();
            }

            // The same (client, type) uniqueness applies to the check-in row. A duplicate makes
            // unique() throw.
            QueryBuilder<AvaliacaoCliente> queryBuilderAC = daoSession.getAvaliacaoClienteDao().queryBuilder();
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdCliente.eq(distanceTo.getIdCliente()));
            queryBuilderAC.where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
            AvaliacaoCliente avaliacaoCliente = queryBuilderAC.unique();

            if(avaliacaoCliente == null){
                avaliacaoCliente = new AvaliacaoCliente();

                avaliacaoCliente.setAtivo(true);
                avaliacaoCliente.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                // The code starts at 0 on a new local row.
                avaliacaoCliente.setIdCodigo(0);
                // Check-in time, coordinates, battery and network are recorded only when the row
                // is first created. Later calls for the same client and type keep the original
                // check-in values.
                avaliacaoCliente.setIsCheckIn(true);
                avaliacaoCliente.setCheckIn(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoCliente.setIdAvaliacao(0);
                avaliacaoCliente.setIdCliente(distanceTo.getIdCliente());
                avaliacaoCliente.setInLatitude(distanceTo.getLatitude());
                avaliacaoCliente.setInLongitude(distanceTo.getLongitude());
                avaliacaoCliente.setInBateria(presenterUtil.getBatteryManager());
                avaliacaoCliente.setInRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoCliente.setNota(0.0);
                avaliacaoCliente.setIdTipoAreaFuncionalidade(this.getIdTipoAreaFuncionalidade());
                avaliacaoCliente.setObservacao("");
                avaliacaoCliente.setIdSubordinado(null);
                // The link uses the local row id set by insert() above, so the evaluation must be
                // inserted before this line. IdAvaliacao stays 0.
                avaliacaoCliente.setAvaliacaoId(avaliacao.getId());
                avaliacaoCliente.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                avaliacaoCliente.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                avaliacaoCliente.insert();
            }

            // This runs whether the evaluation was just inserted or already existed. The refresh
            // reloads the row, so the caller gets what was actually stored.
            avaliacao.update();
            avaliacao.refresh();

            treatmentObtarix.setObject(avaliacao);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }
	/**
	 * Returns the items a form lists, shaped by its item search type. For PRODUTO the result holds
	 * KeyValuePair(KeyValuePair(id, name), products) groups, except in the unmapped-rule branch,
	 * which adds ObjetoProduto rows directly. Other types add one entity per distinct id. Callers
	 * must check element types. An unknown type gives an empty list, and so does any exception,
	 * including a null search type or more than one matching rule.
	 */
	public Object getKeyValuePairObject(Formulario formulario){
        List<Object> objects = new ArrayList<>();
        try{

            // If the search type is null, this equals call throws, and the catch below turns that
            // into an empty list.
            if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())){
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                // The OR covers only the two grouping kinds and is ANDed with the other
                // conditions. If more than one active rule matches, unique() throws and the method
                // returns an empty list.
                queryBuilderR.whereOr(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA.getType())
                        ,RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.AGRUPAR_POR_FAMILIA.getType())
                );
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

                Regra regra = queryBuilderR.unique();

                if(regra != null) {
                    EnumTipoRegra enumTipoRegra =  EnumTipoRegra.type(regra.getIdTipoRegra());
                    if(enumTipoRegra != null) {
                        if (enumTipoRegra == EnumTipoRegra.AGRUPAR_POR_FAMILIA) {
                            QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                            queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class,FormularioItemDao.Properties.IdProduto)
                                    .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                            // Sorts by the form item's Ordem column, ascending.
                            queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                            List<ObjetoProduto> objetoProdutos = queryBuilder.list();

                            // Products share a group only when their KeyValuePair keys are equal
                            // under equals/hashCode. Within a group, products keep the form's
                            // Ordem order. The groups themselves come out in HashMap order, not
                            // form order.
                            Map<KeyValuePair, List<ObjetoProduto>> groupedStatus = new HashMap<>();
                            for (ObjetoProduto objetoProduto : objetoProdutos) {
                                KeyValuePair keyValuePair = new KeyValuePair<>(objetoProduto.getIdFamilia(), objetoProduto.getFamilia());
                                if (groupedStatus.get(keyValuePair) == null) {
                                    groupedStatus.put(keyValuePair, new ArrayList<>());
                                }
                                groupedStatus.get(keyValuePair).add(objetoProduto);
                            }
                            List<KeyValuePair<KeyValuePair, List<ObjetoProduto>>> keyValuePairs = new ArrayList<>();
                            for(Map.Entry<KeyValuePair, List<ObjetoProduto>> listEntry : groupedStatus.entrySet()) {
                                keyValuePairs.add(new KeyValuePair(listEntry.getKey(), listEntry.getValue()));
                            }
                            objects.addAll(keyValuePairs);
                        } else if (enumTipoRegra == EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA) {
                            QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                            queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class,FormularioItemDao.Properties.IdProduto)
                                    .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                            queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                            List<ObjetoProduto> objetoProdutos = queryBuilder.list();

                            Map<KeyValuePair, List<ObjetoProduto>> groupedStatus = new HashMap<>();
                            for (ObjetoProduto objetoProduto : objetoProdutos) {
                                KeyValuePair keyValuePair = new KeyValuePair<>(objetoProduto.getIdSubCategoria(), objetoProduto.getSubCategoria());
                                if (groupedStatus.get(keyValuePair) == null) {
                                    groupedStatus.put(keyValuePair, new ArrayList<>());
                                }
                                groupedStatus.get(keyValuePair).add(objetoProduto);
                            }
                            List<KeyValuePair<KeyValuePair, List<ObjetoProduto>>> keyValuePairs = new ArrayList<>();
                            for(Map.Entry<KeyValuePair, List<ObjetoProduto>> listEntry : groupedStatus.entrySet()) {
                                keyValuePairs.add(new KeyValuePair(listEntry.getKey(), listEntry.getValue()));
                            }
                            objects.addAll(keyValuePairs);
                        }
                    } else {
                        QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                        // This join is on subcategory, not product, so a product is listed once
                        // for every item of this form with its subcategory. The products are not
                        // grouped.
                        queryBuilder.join(ObjetoProdutoDao.Properties.IdSubCategoria, FormularioItem.class,FormularioItemDao.Properties.IdSubCategoria)
                            .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                        queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                        objects.addAll(queryBuilder.list());
                    }
                }else {
                // With no matching rule, products are grouped by product type.
                QueryBuilder queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                    queryBuilder.join(ObjetoProdutoDao.Properties.IdProduto, FormularioItem.class,FormularioItemDao.Properties.IdProduto)
                            .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilder.orderRaw(UtilPresenter.SPACE+FormularioItemDao.Properties.Ordem.columnName+UtilPresenter.SPACE+"ASC");
                    List<ObjetoProduto> objetoProdutos = queryBuilder.list();

                    Map<KeyValuePair, List<ObjetoProduto>> groupedStatus = new HashMap<>();
                    for (ObjetoProduto objetoProduto : objetoProdutos) {
                        KeyValuePair keyValuePair = new KeyValuePair<>(objetoProduto.getIdTipoProduto(), objetoProduto.getTipoProduto());
                        if (groupedStatus.get(keyValuePair) == null) {
                            groupedStatus.put(keyValuePair, new ArrayList<>());
                        }
                        groupedStatus.get(keyValuePair).add(objetoProduto);
                    }
                    List<KeyValuePair<KeyValuePair, List<ObjetoProduto>>> keyValuePairs = new ArrayList<>();
                    for(Map.Entry<KeyValuePair, List<ObjetoProduto>> listEntry : groupedStatus.entrySet()) {
                        keyValuePairs.add(new KeyValuePair(listEntry.getKey(), listEntry.getValue()));
                    }
                    objects.addAll(keyValuePairs);
                }
            } else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                // Rows from this table repeat for each subcategory of a category. The loop keeps
                // only the first row for each category id.
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdCategoria, FormularioItem.class,FormularioItemDao.Properties.IdCategoria)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                // contains() on a list scans it each time, which is linear per row. That is fine
                // while forms hold few items.
                List<Integer> aux = new ArrayList<>();
                for(CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias){
                    if(!aux.contains(categoriaSubCategoria.getIdCategoria())) {
                        aux.add(categoriaSubCategoria.getIdCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdSubCategoria, FormularioItem.class,FormularioItemDao.Properties.IdSubCategoria)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias){
                    if(!aux.contains(categoriaSubCategoria.getIdSubCategoria())) {
                        aux.add(categoriaSubCategoria.getIdSubCategoria());
                        objects.add(categoriaSubCategoria);
                    }
                }
            } else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
                queryBuilder.join(CategoriaSubCategoriaDao.Properties.IdFamilia, FormularioItem.class,FormularioItemDao.Properties.IdFamilia)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<CategoriaSubCategoria> categoriaSubCategorias = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias){
                    if(!aux.contains(categoriaSubCategoria.getIdFamilia())) {
                        aux.add(categoriaSubCategoria.getIdFamilia());
                        objects.add(categoriaSubCategoria);
                    }
                }
            }  else if(formulario.getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
                QueryBuilder<SubCategoriaMarca> queryBuilder = daoSession.getSubCategoriaMarcaDao().queryBuilder();
                queryBuilder.join(SubCategoriaMarcaDao.Properties.IdMarca, FormularioItem.class,FormularioItemDao.Properties.IdMarca)
                        .where(FormularioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                List<SubCategoriaMarca> subCategoriaMarcas = queryBuilder.list();
                List<Integer> aux = new ArrayList<>();
                for(SubCategoriaMarca subCategoriaMarca : subCategoriaMarcas){
                    if(!aux.contains(subCategoriaMarca.getIdMarca())) {
                        aux.add(subCategoriaMarca.getIdMarca());
                        objects.add(subCategoriaMarca);
                    }
                }
            }
            // When the search type matches none of the branches above, this list is empty.
            return objects;
        } catch (Exception e){
            return new ArrayList<>();
        }
    }

	public Object getFilialUsuarioLogado(UsuarioLogado usuarioLogado){
        QueryBuilder<UsuarioFilial> queryBuilder = daoSession.getUsuarioFilialDao().queryBuilder();
        queryBuilder.where(UsuarioFilialDao.Properties.IdUsuario.eq(usuarioLogado.getIdUsuario()));
        List<UsuarioFilial> usuarioFilialList = queryBuilder.list();
        List<Integer> codAux = new ArrayList<>();
        for(UsuarioFilial usuarioFilial : usuarioFilialList){
            // A user linked to the same branch more than once still gets that branch once.
            if(!codAux.contains(usuarioFilial.getIdFilial())) {
                codAux.add(usuarioFilial.getIdFilial());
            }
        }
        QueryBuilder<Filial> queryBuilderF = daoSession.getFilialDao().queryBuilder();
        queryBuilderF.where(FilialDao.Properties.IdCodigo.in(codAux));
        List<Filial> allFilials = new ArrayList<>();
        allFilials.add(new Filial(0, "Todos"));
        allFilials.addAll(queryBuilderF.list());
        return allFilials;
    }
	public Object getFilialSubordinadoList(){
        QueryBuilder<FilialSubordinado> queryBuilder = daoSession.getFilialSubordinadoDao().queryBuilder();
        List<FilialSubordinado> allFilials = new ArrayList<>();
        allFilials.add(new FilialSubordinado("Todos", 0));
        allFilials.addAll(queryBuilder.list());
        return allFilials;
    }
}
