package com.torteren.secondmoveliveproject.SqlitUtils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;

/**
 * Open helper of the local user database; the app names it after its one table,
 * "USER_DATA_BEAN". Schema version 1 has no upgrade path yet, so onUpgrade keeps the data.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {

    private static final Map<String, DaoMaster> MASTERS = new HashMap<>();
    /** The application the open databases belong to; another one opens its own. */
    private static Context mastersApp;

    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName);
    }

    /**
     * Opens a session on the database of that name: {@code getDaoSession(ctx, "USER_DATA_BEAN")
     * .getUserDataBeanDao()}. Each call opens a fresh session, so it sees what other sessions wrote.
     */
    public static synchronized DaoSession getDaoSession(Context context, String dbName) {
        Context app = context.getApplicationContext();
        if (app != mastersApp) {
            MASTERS.clear();
            mastersApp = app;
        }
        DaoMaster master = MASTERS.get(dbName);
        if (master == null) {
            master = new DaoMaster(new DatabaseHelper(app, dbName).getWritableDatabase());
            MASTERS.put(dbName, master);
        }
        return master.newSession();
    }
}
