/*
 * CategoriaSubCategoria is a Gson-mapped greenDAO row that pairs a category, a subcategory and a
 * family, with static finders over its table. Several finders chain through ObjetoProduto: they
 * collect the distinct subcategory ids of a category, keep those that some product uses
 * (optionally only for given product types), then reload every row with those subcategories.
 * Instance methods work from the current row, filtering caller lists by product subcategory and
 * deleting linked CameraStatus rows. Like Canal, it takes its DAO and session from the application
 * once, at class load.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CategoriaSubCategoria {

    /**
     * Set in the static initializer, so the application's session must be ready before this class
     * is first used; daoSession is also used to reach the ObjetoProduto and CameraStatus DAOs.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient CategoriaSubCategoriaDao myDao = daoSession.getCategoriaSubCategoriaDao();

    private Long id;
    @Expose @SerializedName("IdCategoria") private Integer idCategoria;
    @Expose @SerializedName("Categoria") private String categoria;
    @Expose @SerializedName("IdSubCategoria") private Integer idSubCategoria;
    @Expose @SerializedName("SubCategoria") private String subCategoria;
    @Expose @SerializedName("SubCategoriaGenerica") private Boolean subCategoriaGenerica;
    @Expose @SerializedName("IdFamilia") private Integer idFamilia;
    @Expose @SerializedName("Familia") private String familia;
    @Expose private Long dataStatusCategoriaSubCategoriaId;

    public CategoriaSubCategoria() {
    }

    public CategoriaSubCategoria(Long id) {
        this.id = id;
    }

    public CategoriaSubCategoria(Long id, Integer idCategoria, String categoria, Integer idSubCategoria, String subCategoria, Boolean subCategoriaGenerica, Integer idFamilia, String familia, Long dataStatusCategoriaSubCategoriaId) {
        this.id = id;
        this.idCategoria = idCategoria;
        this.categoria = categoria;
        this.idSubCategoria = idSubCategoria;
        this.subCategoria = subCategoria;
        this.subCategoriaGenerica = subCategoriaGenerica;
        this.idFamilia = idFamilia;
        this.familia = familia;
        this.dataStatusCategoriaSubCategoriaId = dataStatusCategoriaSubCategoriaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public Integer getIdSubCategoria() {
        return idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public String getSubCategoria() {
        return subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public Boolean getSubCategoriaGenerica() {
        return subCategoriaGenerica;
    }

    public void setSubCategoriaGenerica(Boolean subCategoriaGenerica) {
        this.subCategoriaGenerica = subCategoriaGenerica;
    }

    public Integer getIdFamilia() {
        return idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public String getFamilia() {
        return familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public Long getDataStatusCategoriaSubCategoriaId() {
        return dataStatusCategoriaSubCategoriaId;
    }

    public void setDataStatusCategoriaSubCategoriaId(Long dataStatusCategoriaSubCategoriaId) {
        this.dataStatusCategoriaSubCategoriaId = dataStatusCategoriaSubCategoriaId;
    }


    public static List<CategoriaSubCategoria> getCategorias() {
        // The raw condition goes after WHERE, giving WHERE 1 GROUP BY ID_CATEGORIA: every row
        // passes and one row per category comes back, with SQLite choosing which row of the group
        // supplies the other columns.
        return myDao.queryBuilder().where(new WhereCondition.StringCondition("1 GROUP BY ID_CATEGORIA")).list();
    }

    /**
     * groupBy is inserted verbatim as SQL after WHERE, for example "1 GROUP BY ID_FAMILIA", and
     * the ORDER BY FAMILIA added next must still be valid SQL after it.
     */
    public static List<CategoriaSubCategoria> getCategorias(String groupBy) {
        QueryBuilder<CategoriaSubCategoria> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(new WhereCondition.StringCondition(groupBy));
        queryBuilder.orderAsc(CategoriaSubCategoriaDao.Properties.Familia);
        return queryBuilder.list();
    }

    public static List<CategoriaSubCategoria> getByIdSubCategoria(Integer idSubCategoria) {
        return  myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdSubCategoria.eq(idSubCategoria)).list();
    }

    public static List<CategoriaSubCategoria> getByIdCategoria(Integer idCategoria) {
        return  myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdCategoria.eq(idCategoria)).list();
    }

    /**
     * For example, if category 5 has rows for subcategories 10, 11 and 10, auxCode becomes [10,
     * 11]. If only products of type 2 with subcategory 11 match, auxSub becomes [11] and the
     * result is every row with subcategory 11. That final match is by subcategory alone, so it can
     * include rows of other categories.
     */
    public static List<CategoriaSubCategoria> getByIdCategoriaIdTipoProduto(Integer idCategoria, Integer ...idTipoProduto) {
        List<Integer> auxCode = new ArrayList<>();
        List<Integer> auxSub = new ArrayList<>();
        List<CategoriaSubCategoria> categoriaSubCategorias = myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdCategoria.eq(idCategoria)).list();
        for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
            // The contains check keeps duplicate ids out of the list before it feeds the IN
            // clause.
            if ( !auxCode.contains(categoriaSubCategoria.getIdSubCategoria()) ) {
                auxCode.add(categoriaSubCategoria.getIdSubCategoria());
            }
        }
        List<ObjetoProduto> objetoProdutos =
                daoSession.getObjetoProdutoDao().queryBuilder()
                        .where(ObjetoProdutoDao.Properties.IdSubCategoria.in(auxCode),
                                ObjetoProdutoDao.Properties.IdTipoProduto.in(idTipoProduto))
                        .list();
        for (ObjetoProduto objetoProduto : objetoProdutos) {
            if ( !auxSub.contains(objetoProduto.getIdSubCategoria()) ) {
                auxSub.add(objetoProduto.getIdSubCategoria());
            }
        }
        // Subcategories that no matching product uses are dropped at this step.
        return  myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdSubCategoria.in(auxSub)).list();
    }

    /**
     * Follows the same chain as getByIdCategoriaIdTipoProduto, but without the product-type
     * filter.
     */
    public static List<CategoriaSubCategoria> getByIdCategoriaProduto(Integer idCategoria) {
        List<Integer> auxCode = new ArrayList<>();
        List<Integer> auxSub = new ArrayList<>();
        List<CategoriaSubCategoria> categoriaSubCategorias = myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdCategoria.eq(idCategoria)).list();
        for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
            if ( !auxCode.contains(categoriaSubCategoria.getIdSubCategoria()) ) {
                auxCode.add(categoriaSubCategoria.getIdSubCategoria());
            }
        }
        List<ObjetoProduto> objetoProdutos = daoSession.getObjetoProdutoDao().queryBuilder().where(ObjetoProdutoDao.Properties.IdSubCategoria.in(auxCode)).list();
        for (ObjetoProduto objetoProduto : objetoProdutos) {
            if ( !auxSub.contains(objetoProduto.getIdSubCategoria()) ) {
                auxSub.add(objetoProduto.getIdSubCategoria());
            }
        }
        return  myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdSubCategoria.in(auxSub)).list();
    }

    public List<CategoriaSubCategoria> getCategoriaSubCategoria(){
        // Returns every row that shares this row's category, including this row itself.
        return  myDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdCategoria.in(this.getIdCategoria())).list();
    }

    /**
     * For each input item, the product table is queried with no condition and unique() is taken;
     * the item is kept only when that returns one product whose subcategory equals this row's. Any
     * exception ends the loop and returns the items kept so far.
     */
    public List<MetaMatinalDetalhado> getMetaMatinalDetalhadoList(List<MetaMatinalDetalhado> metaMatinalDetalhados){
        List<MetaMatinalDetalhado>  matinalDetalhadoList= new ArrayList<>();;
        try{
            for (MetaMatinalDetalhado mmd : metaMatinalDetalhados){
                QueryBuilder<ObjetoProduto> queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                ObjetoProduto objetoProduto=queryBuilder.unique();
                if (objetoProduto!=null&&objetoProduto.getIdSubCategoria().equals(this.getIdSubCategoria())) {
                    matinalDetalhadoList.add(mmd);
                }
            }
            return matinalDetalhadoList;
        }catch (Exception e){
            return matinalDetalhadoList;
        }
    }

    /**
     * Loads every CameraStatus whose CategoriaSubCategoriaId equals this row's id and deletes them
     * one at a time through each entity's own delete.
     */
    public void deleteCameraStatus(){
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.CategoriaSubCategoriaId.eq(this.getId()));
        List<CameraStatus> cameraStatusList= queryBuilder.list();
        for (CameraStatus cameraStatus: cameraStatusList) {
            cameraStatus.delete();
        }
    }
}
