package com.torteren.secondmoveliveproject.SqlitUtils;

import android.content.Context;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;

/**
 * Open helper of the local user database; the app names it after its one table,
 * "USER_DATA_BEAN". Schema version 1 has no upgrade path yet, so onUpgrade keeps the data.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {

    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName);
    }

    /**
     * Opens a session on the database of that name: {@code getDaoSession(ctx, "USER_DATA_BEAN")
     * .getUserDataBeanDao()}. Each call opens a fresh session, so it sees what other sessions wrote.
     */
    public static DaoSession getDaoSession(Context context, String dbName) {
        return new DaoMaster(new DatabaseHelper(context, dbName).getWritableDatabase()).newSession();
    }
}
