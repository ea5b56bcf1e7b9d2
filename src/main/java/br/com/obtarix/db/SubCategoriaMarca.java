/*
 * Holds one pairing of subcategory and brand that Gson fills from JSON and greenDAO stores.
 * Lookups go through a single session and DAO held in static fields, so the whole class shares
 * them. Those fields are fetched once when the class initializes, which lets the static finder run
 * without any instance. deleteCameraStatus uses the same session to remove the CameraStatus rows
 * that point at this entity's local id.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SubCategoriaMarca {

    /**
     * Static fields are set during class initialization, so the first use of the class calls the
     * application's session lookup; Gson also skips static fields.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient SubCategoriaMarcaDao myDao = daoSession.getSubCategoriaMarcaDao();

    private Long id;

    @Expose
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;

    @Expose
    @SerializedName("SubCategoria")
    private String subCategoria;

    @Expose
    @SerializedName("IdMarca")
    private Integer idMarca;

    @Expose
    @SerializedName("Marca")
    private String marca;

    @Expose
    private Long dataStatusSubCategoriaMarcaId;

    public SubCategoriaMarca() {
    }

    public SubCategoriaMarca(Long id) {
        this.id = id;
    }

    public SubCategoriaMarca(Long id, Integer idSubCategoria, String subCategoria,
                             Integer idMarca, String marca, Long dataStatusSubCategoriaMarcaId) {
        this.id = id;
        this.idSubCategoria = idSubCategoria;
        this.subCategoria = subCategoria;
        this.idMarca = idMarca;
        this.marca = marca;
        this.dataStatusSubCategoriaMarcaId = dataStatusSubCategoriaMarcaId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdSubCategoria() {
        return this.idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public String getSubCategoria() {
        return this.subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public Integer getIdMarca() {
        return this.idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public String getMarca() {
        return this.marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public Long getDataStatusSubCategoriaMarcaId() {
        return this.dataStatusSubCategoriaMarcaId;
    }

    public void setDataStatusSubCategoriaMarcaId(Long dataStatusSubCategoriaMarcaId) {
        this.dataStatusSubCategoriaMarcaId = dataStatusSubCategoriaMarcaId;
    }

    /**
     * Filters only on the IdSubCategoria column and returns every matching row, or an empty list
     * when none match.
     */
    public static List<SubCategoriaMarca> getByIdSubCategoriaMarca(Integer idSubCategoria) {
        return myDao.queryBuilder()
                .where(SubCategoriaMarcaDao.Properties.IdSubCategoria.eq(idSubCategoria))
                .list();
    }

    public void deleteCameraStatus(){
        // Selects CameraStatus rows whose SubCategoriaMarcaId equals this entity's local id.
        QueryBuilder<CameraStatus> cs = daoSession.getCameraStatusDao().queryBuilder();
        cs.where(CameraStatusDao.Properties.SubCategoriaMarcaId.eq(this.getId()));
        // Loads every match into a list first, then deletes them one by one through each
        // CameraStatus's own delete call.
        List<CameraStatus> list = cs.list();
        for(CameraStatus c : list){
            c.delete();
        }
    }

}
