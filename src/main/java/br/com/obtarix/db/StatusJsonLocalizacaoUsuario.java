/*
 * Holds a JSON status reply about user locations as a greenDAO entity and stores its content
 * locally, downloading each user's image on the way. The DAO session and DAO are static, so all
 * instances share them, and __setDaoSession on any instance rebinds them for all. The static
 * insert saves the data block. For each location user it then downloads and shrinks the image,
 * updates the stored user or inserts a new one, and writes that user's detail rows with the
 * shrunken image and the user's id. hasData tells callers whether a reply carries any users, and
 * deleteAll empties the four related tables.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonLocalizacaoUsuario {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Public and filled by Gson from ErrosValidacao; if Gson leaves it null, the getter loads it
     * from the database on first use.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;



    @SerializedName("Data")
    public DataStatusLocalizacaoUsuario dataStatusLocalizacaoUsuario;

    /**
     * Foreign key to the saved data block; insert sets it from the id returned when the block is
     * stored.
     */
    @Expose
    private Long dataStatusLocalizacaoUsuarioId;

   /**
    * Static, so Gson skips it and every instance shares the one session read when the class loads.
    */
   private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private static transient StatusJsonLocalizacaoUsuarioDao myDao = daoSession.getStatusJsonLocalizacaoUsuarioDao();

    public StatusJsonLocalizacaoUsuario() {
    }

    public StatusJsonLocalizacaoUsuario(Long id) {
        this.id = id;
    }

    public StatusJsonLocalizacaoUsuario(Long id, String mensagem, Boolean sucesso, Long dataStatusLocalizacaoUsuarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusLocalizacaoUsuarioId = dataStatusLocalizacaoUsuarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the shared static fields, so a null session here detaches every instance, not
        // only this one.
        StatusJsonLocalizacaoUsuario.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonLocalizacaoUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getDataStatusLocalizacaoUsuarioId() {
        return dataStatusLocalizacaoUsuarioId;
    }

    public void setDataStatusLocalizacaoUsuarioId(Long dataStatusLocalizacaoUsuarioId) {
        this.dataStatusLocalizacaoUsuarioId = dataStatusLocalizacaoUsuarioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusLocalizacaoUsuario getDataStatusLocalizacaoUsuario() {
        Long __key = this.dataStatusLocalizacaoUsuarioId;
        // The cached object counts only while the resolved key equals the current foreign key;
        // after insert sets the key to, say, 3 with no resolved key yet, the next call loads row 3
        // and remembers 3.
        if (dataStatusLocalizacaoUsuario__resolvedKey == null || !dataStatusLocalizacaoUsuario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusLocalizacaoUsuarioDao targetDao = daoSession.getDataStatusLocalizacaoUsuarioDao();
            DataStatusLocalizacaoUsuario dataStatusLocalizacaoUsuarioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusLocalizacaoUsuario = dataStatusLocalizacaoUsuarioNew;
            	dataStatusLocalizacaoUsuario__resolvedKey = __key;
            }
        }
        return dataStatusLocalizacaoUsuario;
    }
    private transient Long dataStatusLocalizacaoUsuario__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusLocalizacaoUsuario(DataStatusLocalizacaoUsuario dataStatusLocalizacaoUsuario) {
        synchronized (this) {
            this.dataStatusLocalizacaoUsuario = dataStatusLocalizacaoUsuario;
            // Keeps the foreign key and the resolved key equal to the given object's id, so the
            // getter returns it without a read; a null object clears both keys.
            dataStatusLocalizacaoUsuarioId = dataStatusLocalizacaoUsuario == null ? null : dataStatusLocalizacaoUsuario.getId();
            dataStatusLocalizacaoUsuario__resolvedKey = dataStatusLocalizacaoUsuarioId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // The query runs outside the lock; the second null check under the lock keeps a list
            // that another thread stored in the meantime.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLocalizacaoUsuario_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /* KEEP METHODS - put your custom methods here */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner,StatusJsonLocalizacaoUsuario statusJsonLocalizacaoUsuario){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // Collects every detail row saved across all users; the same list is handed to the result,
        // so after a failure it still holds the rows saved before the exception.
        List<LocalizacaoUsuarioDetalhe> lLocalizacaoUsuarioDetalhe = new ArrayList<>();
        try{
            asyncTaskRunner.onProgressUpdate(0);
            // A null reply saves nothing and still returns success with an empty message.
            if(statusJsonLocalizacaoUsuario != null){
                if(statusJsonLocalizacaoUsuario.dataStatusLocalizacaoUsuario != null){
                    // The returned row id of the data block becomes the foreign key of the reply
                    // and of each location user.
                    long dataId = daoSession.getDataStatusLocalizacaoUsuarioDao().insertOrReplace(statusJsonLocalizacaoUsuario.dataStatusLocalizacaoUsuario);
                    statusJsonLocalizacaoUsuario.setDataStatusLocalizacaoUsuarioId(dataId);

                    if(statusJsonLocalizacaoUsuario.dataStatusLocalizacaoUsuario.localizacaoUsuarioList != null){
                        LocalizacaoUsuario localizacaoUsuario;
                        int total = statusJsonLocalizacaoUsuario.dataStatusLocalizacaoUsuario.localizacaoUsuarioList.size();
                        InputStream in;
                        // The image helpers are built from the context of the runner's inner task.
                        UtilPresenter utilPresenter = new UtilPresenterImpl(asyncTaskRunner._asyncTaskRunner.getContext());
                        for (int i = 0; i < total; i++) {
                            // Progress is sent before each user is handled: with 5 users the
                            // values are 0, 20, 40, 60 and 80, and the call after the reply is
                            // saved resets it to 0.
                            asyncTaskRunner.onProgressUpdate((int) (((float) i/total)*100));

                            localizacaoUsuario = statusJsonLocalizacaoUsuario.dataStatusLocalizacaoUsuario.localizacaoUsuarioList.get(i);
                            in = (InputStream) new URL(localizacaoUsuario.getImagem()).getContent();

                            byte[] byteArray = utilPresenter.inputStreamToByteArray(in);
                            // The downsized bytes, not the original ones, are what every detail
                            // row of this user stores.
                            byte[] byteArrayRedimensionado = utilPresenter.getResizeByteArray(byteArray, 60);

                            localizacaoUsuario.setDataStatusLocalizacaoUsuarioId(dataId);
                            // When getByIdUsuario finds a stored user, only its update date is
                            // copied over and saved and its id is reused, so the other incoming
                            // fields of that user are not written.
                            LocalizacaoUsuario locUser = localizacaoUsuario.getByIdUsuario();
                            long id;
                            if(locUser != null){
                                locUser.setDataAtualizacao(localizacaoUsuario.getDataAtualizacao());
                                locUser.update();
                                id = locUser.getId();
                            }else{
                                // Otherwise a new user row is written, and the id it returns links
                                // the details.
                                id = localizacaoUsuario.insert();
                            }

                            LocalizacaoUsuarioDetalhe localizacaoUsuarioDetalhe;
                            if(localizacaoUsuario.localizacaoUsuarioDetalheList != null){
                                for(LocalizacaoUsuarioDetalhe locUserDetalhe:localizacaoUsuario.localizacaoUsuarioDetalheList){
                                    localizacaoUsuarioDetalhe = locUserDetalhe;
                                    // Every detail of this user gets the same image bytes and the
                                    // user's id before it is saved.
                                    localizacaoUsuarioDetalhe.setByteImagem(byteArrayRedimensionado);
                                    localizacaoUsuarioDetalhe.setLocalizacaoUsuarioId(id);
                                    daoSession.getLocalizacaoUsuarioDetalheDao().insertOrReplace(localizacaoUsuarioDetalhe);
                                    lLocalizacaoUsuarioDetalhe.add(localizacaoUsuarioDetalhe);
                                }
                            }
                            // Set on each pass with the same list, so the result ends up holding
                            // the details of all users handled so far.
                            treatmentObtarix.setObject(lLocalizacaoUsuarioDetalhe);
                        }
                    }

                }
                // Saved after the data block so that the foreign key set above is stored with this
                // row.
                daoSession.getStatusJsonLocalizacaoUsuarioDao().insertOrReplace(statusJsonLocalizacaoUsuario);
                asyncTaskRunner.onProgressUpdate(0);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }catch (Exception exception){
            // Any exception ends the work; rows already written stay, since no transaction is
            // opened here, and isReturn true marks the failure.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * True only when the reply has a data block whose user list is non-null and has at least one
     * entry.
     */
    public boolean hasData(){
        if(this.dataStatusLocalizacaoUsuario != null){
            return (this.dataStatusLocalizacaoUsuario.localizacaoUsuarioList != null && !this.dataStatusLocalizacaoUsuario.localizacaoUsuarioList.isEmpty());
        }
        return false;
    }

    public void deleteAll() {
        // Clears all four tables through the shared session, whatever rows they hold, not only
        // those linked to this reply.
        daoSession.getStatusJsonLocalizacaoUsuarioDao().deleteAll();
        daoSession.getDataStatusLocalizacaoUsuarioDao().deleteAll();
        daoSession.getLocalizacaoUsuarioDao().deleteAll();
        daoSession.getLocalizacaoUsuarioDetalheDao().deleteAll();
    }
    /* KEEP METHODS END */
}
