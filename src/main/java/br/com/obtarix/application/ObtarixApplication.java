package br.com.obtarix.application;

import android.app.Application;

import org.greenrobot.greendao.database.Database;

import br.com.obtarix.db.DaoMaster;
import br.com.obtarix.db.DaoSession;

/**
 * Application entry point. Opens the local greenDAO database and its session in onCreate, before
 * any activity, service or entity is touched: every entity reads getDaoSession() when it is
 * created, so the session must already exist by then.
 */
public class ObtarixApplication extends Application {

    /** Name of the local SQLite database file. */
    public static final String DATABASE_NAME = "obtarix-db";

    private static ObtarixApplication instance;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // DevOpenHelper drops and recreates all tables when SCHEMA_VERSION changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DATABASE_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static ObtarixApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
