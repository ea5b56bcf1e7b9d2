/*
 * Holds one protective-equipment stock record that arrives as JSON, is stored through greenDAO and
 * is passed between Android components as a Parcelable. Each instance takes the application's
 * shared DaoSession when it is built and uses it both for its own insert, update, delete and
 * refresh calls and for queries on linked tables. Linked answer rows are looked up by idMaterial
 * together with a questionnaire code. The second save method first finds or creates that answer
 * row and then keys an indicator image on the answer's GUID, so the answer must exist before the
 * image. getDataFormat turns the stored timestamp text into a day/month/year label.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The Parcel layout written by writeToParcel and read back by the Parcel constructor depends on
 * field order, so any new field must be added to both methods at the same position.
 */
public class EstoqueEpi implements Parcelable {

    /**
     * Each SerializedName gives the JSON key Gson maps to the field, so renaming a Java field does
     * not change the wire format while the annotation stays.
     */
    @SerializedName("Material")
    private String material;
    @SerializedName("Quantidade")
    private Integer quantidade;
    @SerializedName("TipoStatus")
    private String tipoStatus;
    @SerializedName("IdTipoStatusEstoqueEPI")
    private Integer idTipoStatusEstoqueEPI;
    @SerializedName("IdMidia")
    private Integer idMidia;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdMaterial")
    private Integer idMaterial;
    @SerializedName("IdEstoqueEPI")
    private Integer idEstoqueEPI;
    @SerializedName("Data")
    private String data;
    @SerializedName("Imagem")
    private String imagem;
    @SerializedName("UtilizaMidia")
    private Boolean utilizaMidia;
    /**
     * With no SerializedName, Gson matches this field by its own name; it is carried through the
     * all-argument constructor and the parcel like the JSON fields.
     */
    private Long dataStatusJsonEstoqueEpiId;



    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient EstoqueEpiDao myDao = daoSession.getEstoqueEpiDao();


    public Integer getIdMaterial() {
        return idMaterial;
    }

    public void setIdMaterial(Integer idMaterial) {
        this.idMaterial = idMaterial;
    }



      public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }


    public EstoqueEpi() {
    }

    /**
     * Builds an entity that has only its local key set; every other field stays null.
     */
    public EstoqueEpi(Long id) {
        this.id = id;
    }



    /**
     * The argument order matches the field list, with the local key first and
     * dataStatusJsonEstoqueEpiId last.
     */
    public EstoqueEpi(Long id, String material, Integer quantidade, String tipoStatus, Integer idTipoStatusEstoqueEPI, Integer idMidia, Integer idFormulario, Integer idMaterial, Integer idEstoqueEPI, String data, String imagem, Boolean utilizaMidia, Long dataStatusJsonEstoqueEpiId) {
        this.id = id;
        this.material = material;
        this.quantidade = quantidade;
        this.tipoStatus = tipoStatus;
        this.idTipoStatusEstoqueEPI = idTipoStatusEstoqueEPI;
        this.idMidia = idMidia;
        this.idFormulario = idFormulario;
        this.idMaterial = idMaterial;
        this.idEstoqueEPI = idEstoqueEPI;
        this.data = data;
        this.imagem = imagem;
        this.utilizaMidia = utilizaMidia;
        this.dataStatusJsonEstoqueEpiId = dataStatusJsonEstoqueEpiId;
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        // Strings need no presence byte because Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(material);
        if (quantidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(quantidade);
        }
        dest.writeString(tipoStatus);
        if (idTipoStatusEstoqueEPI == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoStatusEstoqueEPI);
        }
        if (idMidia == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idMidia);
        }
        if (idFormulario == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idFormulario);
        }
        if (idMaterial == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idMaterial);
        }
        if (idEstoqueEPI == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idEstoqueEPI);
        }
        dest.writeString(data);
        dest.writeString(imagem);
        // The three-state Boolean is packed into one byte: 0 means null, 1 means true and 2 means
        // false.
        dest.writeByte((byte) (utilizaMidia == null ? 0 : utilizaMidia ? 1 : 2));
        if (dataStatusJsonEstoqueEpiId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(dataStatusJsonEstoqueEpiId);
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to size typed arrays when a
     * list of entities is unparcelled.
     */
    public static final Creator<EstoqueEpi> CREATOR = new Creator<EstoqueEpi>() {
        @Override
        public EstoqueEpi createFromParcel(Parcel in) {
            return new EstoqueEpi(in);
        }

        @Override
        public EstoqueEpi[] newArray(int size) {
            return new EstoqueEpi[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any mismatch shifts every
     * later read and corrupts the remaining fields.
     */
    protected EstoqueEpi(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        material = in.readString();
        if (in.readByte() == 0) {
            quantidade = null;
        } else {
            quantidade = in.readInt();
        }
        tipoStatus = in.readString();
        if (in.readByte() == 0) {
            idTipoStatusEstoqueEPI = null;
        } else {
            idTipoStatusEstoqueEPI = in.readInt();
        }
        if (in.readByte() == 0) {
            idMidia = null;
        } else {
            idMidia = in.readInt();
        }
        if (in.readByte() == 0) {
            idFormulario = null;
        } else {
            idFormulario = in.readInt();
        }
        if (in.readByte() == 0) {
            idMaterial = null;
        } else {
            idMaterial = in.readInt();
        }
        if (in.readByte() == 0) {
            idEstoqueEPI = null;
        } else {
            idEstoqueEPI = in.readInt();
        }
        data = in.readString();
        imagem = in.readString();
        byte tmpUtilizaMidia = in.readByte();
        // A byte of 0 gives null and 1 gives true. Any other value, including the 2 that
        // writeToParcel writes for false, gives false.
        utilizaMidia = tmpUtilizaMidia == 0 ? null : tmpUtilizaMidia == 1;
        if (in.readByte() == 0) {
            dataStatusJsonEstoqueEpiId = null;
        } else {
            dataStatusJsonEstoqueEpiId = in.readLong();
        }
    }

    /**
     * The local key, written first in the parcel and passed as the first constructor argument.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }


    public String getTipoStatus() {
        return tipoStatus;
    }

    public void setTipoStatus(String tipoStatus) {
        this.tipoStatus = tipoStatus;
    }

    public Integer getIdTipoStatusEstoqueEPI() {
        return idTipoStatusEstoqueEPI;
    }

    public void setIdTipoStatusEstoqueEPI(Integer idTipoStatusEstoqueEPI) {
        this.idTipoStatusEstoqueEPI = idTipoStatusEstoqueEPI;
    }

    public Integer getIdMidia() {
        return idMidia;
    }

    public void setIdMidia(Integer idMidia) {
        this.idMidia = idMidia;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdEstoqueEPI() {
        return idEstoqueEPI;
    }

    public void setIdEstoqueEPI(Integer idEstoqueEPI) {
        this.idEstoqueEPI = idEstoqueEPI;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Boolean getUtilizaMidia() {
        return utilizaMidia;
    }

    public void setUtilizaMidia(Boolean utilizaMidia) {
        this.utilizaMidia = utilizaMidia;
    }

    public Long getDataStatusJsonEstoqueEpiId() {
        return dataStatusJsonEstoqueEpiId;
    }

    public void setDataStatusJsonEstoqueEpiId(Long dataStatusJsonEstoqueEpiId) {
        this.dataStatusJsonEstoqueEpiId = dataStatusJsonEstoqueEpiId;
    }

    /**
     * Returns the row id reported by the DAO. Like the other active-entity calls, it first checks
     * that myDao is set.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guards the active-entity calls: a DaoException is thrown when myDao is null instead of the
     * call failing inside the DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Finds the Midia whose IdCodigo equals idMidia. It returns null when idMidia is null, when
     * nothing matches, or when unique() throws DaoException because more than one row matched.
     */
    public Midia getMidia() {
        try{
            if(getIdMidia() != null) {
                QueryBuilder<Midia> queryBuilderM = daoSession.getMidiaDao().queryBuilder();
                queryBuilderM.where(MidiaDao.Properties.IdCodigo.eq(getIdMidia()));
                return queryBuilderM.unique();
            }else{
                return null;
            }
        }catch(DaoException e){
            return null;
        }
    }

    /**
     * Always filters by idMaterial, and adds an IdMidia filter only when idMidia is set and
     * utilizaMidia is true. For example, with idMidia 7 and utilizaMidia false, only the material
     * filter applies. Checking utilizaMidia for null first avoids unboxing a null Boolean. If more
     * than one row matches, the DaoException is caught and the method returns null.
     */
    public RespostaMidiaEPI getRespostaMidiaEPI(){
        try{
            QueryBuilder<RespostaMidiaEPI>queryBuilderF=daoSession.getRespostaMidiaEPIDao().queryBuilder();
            if(getIdMidia() != null && getUtilizaMidia()!= null && getUtilizaMidia()) {
                queryBuilderF.where(RespostaMidiaEPIDao.Properties.IdMidia.eq(getIdMidia()));
            }
            queryBuilderF.where(RespostaMidiaEPIDao.Properties.IdMaterial.eq(getIdMaterial()));
            return queryBuilderF.unique();
        }catch (DaoException e){
            return null;
        }
    }

    /**
     * Keeps one answer row per material and questionnaire. It creates the row with the criterion's
     * correctness, criterion id, text and score, or, if the row exists, overwrites only those four
     * fields. There is no try/catch here, so a DaoException from unique() reaches the caller.
     */
    public void setRespostaMidiaEPIQuestionarioResposta(UtilPresenter presenterUtil,RespostaMidiaEPI respostaMidiaEPI, Questionario questionario, QuestionarioCriterio questionarioCriterio) {

        RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta;
        QueryBuilder<RespostaMidiaEPIQuestionarioResposta> queryBuilder = daoSession.getRespostaMidiaEPIQuestionarioRespostaDao().queryBuilder();
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdMaterial.eq(getIdMaterial()));
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        respostaMidiaEPIQuestionarioResposta = queryBuilder.unique();
        if (respostaMidiaEPIQuestionarioResposta == null) {
            respostaMidiaEPIQuestionarioResposta = new RespostaMidiaEPIQuestionarioResposta();
            respostaMidiaEPIQuestionarioResposta.setAtivo(true);
            // Both timestamps take the same helper value at creation. The update branch below
            // leaves the stored DataAtualizacao unchanged.
            respostaMidiaEPIQuestionarioResposta.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            respostaMidiaEPIQuestionarioResposta.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            respostaMidiaEPIQuestionarioResposta.setId(null);
            respostaMidiaEPIQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
            respostaMidiaEPIQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
            respostaMidiaEPIQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
            respostaMidiaEPIQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
            respostaMidiaEPIQuestionarioResposta.setIdMaterial(getIdMaterial());
            respostaMidiaEPIQuestionarioResposta.setIdQuestionario(questionario.getIdCodigo());
            respostaMidiaEPIQuestionarioResposta.setIdRespostaMidiaEPI(null);
            respostaMidiaEPIQuestionarioResposta.setIdTipoIndicador(questionario.getIdTipoIndicador());
            respostaMidiaEPIQuestionarioResposta.setResposta(null);
            respostaMidiaEPIQuestionarioResposta.setRespostaAcao(null);
            // Links the answer to the given RespostaMidiaEPI through its local id, so
            // respostaMidiaEPI must be non-null. The GUID on the next line is what image rows
            // later reference.
            respostaMidiaEPIQuestionarioResposta.setRespostaMidiaEPIId(respostaMidiaEPI.getId());
            respostaMidiaEPIQuestionarioResposta.setGUID(presenterUtil.getGUID());
            respostaMidiaEPIQuestionarioResposta.insert();
        }else{
            respostaMidiaEPIQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
            respostaMidiaEPIQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
            respostaMidiaEPIQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
            respostaMidiaEPIQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
            respostaMidiaEPIQuestionarioResposta.update();
        }
    }

    /**
     * Does the same find-or-create of the answer row, but without criterion fields, and then
     * stores the photo bytes as an indicator image attached to that answer. respostaMidiaEPI,
     * questionario and areaFuncionalidade must all be non-null because their getters are called
     * without checks.
     */
    public void setRespostaMidiaEPIQuestionarioResposta(UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, RespostaMidiaEPI respostaMidiaEPI, Questionario questionario,byte[] bytes) {

        RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta;
        QueryBuilder<RespostaMidiaEPIQuestionarioResposta> queryBuilder = daoSession.getRespostaMidiaEPIQuestionarioRespostaDao().queryBuilder();
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdMaterial.eq(getIdMaterial()));
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        respostaMidiaEPIQuestionarioResposta = queryBuilder.unique();
        if (respostaMidiaEPIQuestionarioResposta == null) {
            respostaMidiaEPIQuestionarioResposta = new RespostaMidiaEPIQuestionarioResposta();
            respostaMidiaEPIQuestionarioResposta.setAtivo(true);
            respostaMidiaEPIQuestionarioResposta.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            respostaMidiaEPIQuestionarioResposta.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            respostaMidiaEPIQuestionarioResposta.setId(null);
            respostaMidiaEPIQuestionarioResposta.setIdMaterial(getIdMaterial());
            respostaMidiaEPIQuestionarioResposta.setIdQuestionario(questionario.getIdCodigo());
            respostaMidiaEPIQuestionarioResposta.setIdRespostaMidiaEPI(null);
            respostaMidiaEPIQuestionarioResposta.setIdTipoIndicador(questionario.getIdTipoIndicador());
            respostaMidiaEPIQuestionarioResposta.setResposta(null);
            respostaMidiaEPIQuestionarioResposta.setRespostaAcao(null);
            respostaMidiaEPIQuestionarioResposta.setRespostaMidiaEPIId(respostaMidiaEPI.getId());
            respostaMidiaEPIQuestionarioResposta.setGUID(presenterUtil.getGUID());
            respostaMidiaEPIQuestionarioResposta.insert();
        }else{
            // An existing answer is saved again unchanged; only the image step below changes its
            // data.
            respostaMidiaEPIQuestionarioResposta.update();
        }

        // The image row is identified by five keys: area, funcionalidade, indicator type, the
        // RespostaMidiaEPI GUID and the answer GUID. Because the answer was inserted or loaded
        // above, its GUID is available here.
        ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador;
        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderImg = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(questionario.getIdTipoIndicador()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(respostaMidiaEPI.getGUID()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaMidiaEPIQuestionarioResposta.getGUID()));
        imagemFuncionalidadeIndicador = queryBuilderImg.unique();

        if (imagemFuncionalidadeIndicador == null) {
            imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();
            imagemFuncionalidadeIndicador.setIdArea(areaFuncionalidade.getIdArea());
            imagemFuncionalidadeIndicador.setIdFuncionalidade(areaFuncionalidade.getIdFuncionalidade());
            imagemFuncionalidadeIndicador.setIdTipoIndicador(questionario.getIdTipoIndicador());
            // The raw bytes are stored as base64 text produced by the presenter helper, both when
            // creating the row and when replacing the image.
            imagemFuncionalidadeIndicador.setImagem(presenterUtil.base64(bytes));
            imagemFuncionalidadeIndicador.setObjetoGUID(respostaMidiaEPI.getGUID());
            imagemFuncionalidadeIndicador.setObservacao("");
            imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(respostaMidiaEPIQuestionarioResposta.getGUID());
            // New rows are marked with EnumStatusAlteracao.ALTERADO. Existing rows keep their
            // status and observation, and only the image is replaced.
            imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            imagemFuncionalidadeIndicador.insert();
        }else{
            imagemFuncionalidadeIndicador.setImagem(presenterUtil.base64(bytes));
            imagemFuncionalidadeIndicador.update();
        }
    }

    /**
     * Runs the same two lookups as the image-saving overload without writing anything. It returns
     * null when no answer row exists, when no image matches, or when a lookup throws DaoException.
     */
    public ImagemFuncionalidadeIndicador getEstoqueEpiImagem(AreaFuncionalidade areaFuncionalidade, RespostaMidiaEPI respostaMidiaEPI, Questionario questionario){
        try{
            QueryBuilder<RespostaMidiaEPIQuestionarioResposta>queryBuilder=daoSession.getRespostaMidiaEPIQuestionarioRespostaDao().queryBuilder();
            queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdMaterial.eq(getIdMaterial()));
            queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta=queryBuilder.unique();

            if(respostaMidiaEPIQuestionarioResposta != null){
                QueryBuilder<ImagemFuncionalidadeIndicador>queryBuilderImg=daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
                queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(questionario.getIdTipoIndicador()));
                queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(respostaMidiaEPI.getGUID()));
                queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaMidiaEPIQuestionarioResposta.getGUID()));
                return queryBuilderImg.unique();
            }else{
                return null;
            }
        }catch(DaoException e){
            return null;
        }
    }

    /**
     * Uses the same material-plus-questionnaire key as the save methods. It returns null when
     * nothing matches or when more than one row makes unique() throw DaoException.
     */
    public RespostaMidiaEPIQuestionarioResposta getRespostaMidiaEPIQuestionarioResposta(Questionario questionario){
        try{
            QueryBuilder<RespostaMidiaEPIQuestionarioResposta>queryBuilder=daoSession.getRespostaMidiaEPIQuestionarioRespostaDao().queryBuilder();
            queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdMaterial.eq(getIdMaterial()));
            queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            return queryBuilder.unique();
        }catch(DaoException e){
            return null;
        }
    }

    /**
     * Parses the stored text with the pattern yyyy-MM-dd'T'HH:mm:ss and formats it as dd/MM/yyyy.
     * It returns "-" for null or empty text and for any parse error. parse(String) reads from the
     * start of the text and ignores anything after the seconds, such as fractions or a zone
     * suffix. Both formats use the default time zone, so the day shown is the one written in the
     * text.
     */
    public String getDataFormat(){
        try{
            if(getData()!=null && !getData().isEmpty()) {
                // A new SimpleDateFormat is created on each call. The class is not thread-safe, so
                // a per-call instance avoids shared state.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(getData());
                if(date !=null) {
                    return new SimpleDateFormat("dd/MM/yyyy").format(date);
                }else{
                    return "-";
                }
            }else{
                return "-";
            }
        }catch(Exception e){
            return "-";
        }
    }

}
