package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonLogin {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private List<StatusJsonErros> statusJsonErrosList;


    @SerializedName("Data")
    public Login login;

    private Long loginObtarixId;

    /**
     * Static, so __setDaoSession on any instance changes the session and DAO shared by all
     * instances.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private static transient StatusJsonLoginDao myDao = daoSession.getStatusJsonLoginDao();


    public StatusJsonLogin() {
    }

    public StatusJsonLogin(Long id) {
        this.id = id;
    }

    public StatusJsonLogin(Long id, String mensagem, Boolean sucesso, Long loginObtarixId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.loginObtarixId = loginObtarixId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonLogin.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonLoginDao() : null;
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

    public Long getLoginObtarixId() {
        return loginObtarixId;
    }

    public void setLoginObtarixId(Long loginObtarixId) {
        this.loginObtarixId = loginObtarixId;
    }

    /** To-one relationship, resolved on first access. */
    public Login getLogin() {
        Long __key = this.loginObtarixId;
        if (login__resolvedKey == null || !login__resolvedKey.equals(__key)) {
            __throwIfDetached();
            LoginDao targetDao = daoSession.getLoginDao();
            Login loginNew = targetDao.load(__key);
            synchronized (this) {
                login = loginNew;
            	login__resolvedKey = __key;
            }
        }
        return login;
    }
    private transient Long login__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void setLogin(Login login) {
        synchronized (this) {
            this.login = login;
            loginObtarixId = login == null ? null : login.getId();
            login__resolvedKey = loginObtarixId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLogin_StatusJsonErrosList(id);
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

    // KEEP METHODS - put your custom methods here
    public TreatmentObtarix insert(){
        // Stores the login, its termo if present, and this status row. On success the login is the
        // result's object, with an empty message and isReturn false. A null login gives a null
        // object, the fixed error message and isReturn true. An exception gives isReturn true with
        // the message from isEmptyMsg.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            if(this.login != null){
                if(this.login.termo != null){
                    // The termo goes in before the login because its generated id is copied into
                    // the login through setLoginId.
                    this.login.termo.insert();
                    this.login.setLoginId(this.login.termo.getId());
                }

                // The login is inserted, updated and refreshed before the status row is written.
                // The object placed in the result is the one left after these calls.
                this.login.insert();
                this.login.update();
                this.login.refresh();
                setLogin(this.login);
                // Reached only when a login is present. Nothing is stored when it is null.
                daoSession.getStatusJsonLoginDao().insertOrReplace(this);

                treatmentObtarix.setObject(this.login);
                treatmentObtarix.setMensagem("");
                treatmentObtarix.setIsReturn(false);
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem("[Error Login] Não foi possível fazer login!");
                treatmentObtarix.setIsReturn(true);
            }
        }catch (Exception exception){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
    // KEEP METHODS END

}
