package br.com.obtarix.db;

import android.graphics.Color;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity whose session and DAO are held in static fields. Every instance shares them, so attaching
 * or detaching one affects all.
 */
public class IndicadoresUsuarioLogado {

    private static transient DaoSession daoSession;

    private static transient IndicadoresUsuarioLogadoDao myDao;

    static{
        // Runs at class load. ObtarixApplication must already have a session by then, or loading
        // this class fails.
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getIndicadoresUsuarioLogadoDao();
    }

    private Long id;

    @SerializedName("LabelMeta")
    private String labelMeta;

    @SerializedName("ValorMeta")
    private String valorMeta;

    @SerializedName("LabelRealizado")
    private String labelRealizado;

    @SerializedName("ValorRealizado")
    private String valorRealizado;

    @SerializedName("Nivel")
    private String nivel;

    @SerializedName("ImagemNivel")
    private String imagemNivel;

    @SerializedName("Cor")
    private String cor;

    /**
     * Filled straight from JSON. If it is already non-null, getIndicadoresDetalheUsuarioLogadoList
     * returns it and never queries the database.
     */
    @SerializedName("ListaIndicadoresDetalheUsuarioLogado")
    public List<IndicadoresDetalheUsuarioLogado> indicadoresDetalheUsuarioLogadoList;

    public IndicadoresUsuarioLogado() {
    }

    public IndicadoresUsuarioLogado(Long id) {
        this.id = id;
    }

    /**
     * Used by the DAO's readEntity. Parameter order must match column ordinals 0 to 7.
     */
    public IndicadoresUsuarioLogado(Long id, String labelMeta,
                                    String valorMeta, String labelRealizado, String valorRealizado,
                                    String nivel, String imagemNivel, String cor) {
        this.id = id;
        this.labelMeta = labelMeta;
        this.valorMeta = valorMeta;
        this.labelRealizado = labelRealizado;
        this.valorRealizado = valorRealizado;
        this.nivel = nivel;
        this.imagemNivel = imagemNivel;
        this.cor = cor;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns static fields. Passing null detaches every instance, not only this one.
        IndicadoresUsuarioLogado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getIndicadoresUsuarioLogadoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabelMeta() {
        return this.labelMeta;
    }

    public void setLabelMeta(String labelMeta) {
        this.labelMeta = labelMeta;
    }

    public String getValorMeta() {
        return this.valorMeta;
    }

    public void setValorMeta(String valorMeta) {
        this.valorMeta = valorMeta;
    }

    public String getLabelRealizado() {
        return this.labelRealizado;
    }

    public void setLabelRealizado(String labelRealizado) {
        this.labelRealizado = labelRealizado;
    }

    public String getValorRealizado() {
        return this.valorRealizado;
    }

    public void setValorRealizado(String valorRealizado) {
        this.valorRealizado = valorRealizado;
    }

    public String getNivel() {
        return this.nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    public String getImagemNivel() {
        return this.imagemNivel;
    }

    public void setImagemNivel(String imagemNivel) {
        this.imagemNivel = imagemNivel;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<IndicadoresDetalheUsuarioLogado> getIndicadoresDetalheUsuarioLogadoList() {
        if (indicadoresDetalheUsuarioLogadoList == null) {
            // Checks myDao, but the lookup below uses daoSession. Both are set together by
            // __setDaoSession.
            __throwIfDetached();
            IndicadoresDetalheUsuarioLogadoDao targetDao = daoSession.getIndicadoresDetalheUsuarioLogadoDao();
            // The query runs outside the lock, so two threads can both query. Only the first
            // result is stored.
            List<IndicadoresDetalheUsuarioLogado> indicadoresDetalheUsuarioLogadoListNew = targetDao._queryIndicadoresUsuarioLogado_IndicadoresDetalheUsuarioLogadoList(id);
            synchronized (this) {
                // Re-checked under the lock so a list another thread already stored and returned
                // is not replaced.
                if (indicadoresDetalheUsuarioLogadoList == null) {
                    indicadoresDetalheUsuarioLogadoList = indicadoresDetalheUsuarioLogadoListNew;
                }
            }
        }
        return indicadoresDetalheUsuarioLogadoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetIndicadoresDetalheUsuarioLogadoList() {
        indicadoresDetalheUsuarioLogadoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static IndicadoresUsuarioLogado getIndicador(){
        try {
            // unique() returns null on an empty table and throws DaoException when there is more
            // than one row. In the multi-row case, the first listed row is returned instead.
            return myDao.queryBuilder().unique();
        } catch (DaoException e) {
            return myDao.queryBuilder().list().get(0);
        }
    }

    /**
     * cor do indicador, quando informada no formato "#..."
     *
     * @return a cor
     */
    public int getColor() {
        //caso a cor comece com '#', usa a cor recebida, caso contrario a cor padrao
        if ((cor != null && !cor.isEmpty())
                && cor.charAt(0) == '#')
            return Color.parseColor(cor);

        // Used when cor is null, empty or does not start with '#'. A value that starts with '#'
        // but is malformed makes Color.parseColor throw IllegalArgumentException.
        return Color.parseColor("#FF299A8F"); //Padrao do app
    }

    /**
     * if imagemNivel is a non-empty link containing "http" return imagemNivel
     * else return the default link
     *
     * @return TreatmentObtarix
     */
    public TreatmentObtarix image() {
        TreatmentObtarix tn = new TreatmentObtarix();

        //sem imagem valida, retorna o icone bronze padrao
        if (imagemNivel != null && !imagemNivel.isEmpty() && imagemNivel.contains("http")) {
            // The "http" check is case-sensitive and matches anywhere in the string. isReturn
            // false means the entity's own image is used.
            tn.setMensagem(imagemNivel);
            tn.setIsReturn(false);
        } else {
            tn.setMensagem("http://img.example/ImagemApp/bronze.png");
            // isReturn true marks that the default image was substituted.
            tn.setIsReturn(true);
        }

        return tn;
    }

}
