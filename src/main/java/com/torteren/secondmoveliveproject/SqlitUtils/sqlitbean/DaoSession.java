/*
 * Holds one UserDataBeanDao per session: the constructor clones the master's shared DaoConfig,
 * gives the clone an identity scope of the requested type, and registers the DAO for UserDataBean.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the USER_DATA_BEAN schema, in the form greenDAO's generator gives it.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDataBeanDaoConfig;

    private final UserDataBeanDao userDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions built on the
        // same config map.
        userDataBeanDaoConfig = daoConfigMap.get(UserDataBeanDao.class).clone();
        userDataBeanDaoConfig.initIdentityScope(type);

        userDataBeanDao = new UserDataBeanDao(userDataBeanDaoConfig, this);

        registerDao(UserDataBean.class, userDataBeanDao);
    }

    public void clear() {
        // Empties only this session's cached entities, and the rows in the database stay
        // untouched.
        userDataBeanDaoConfig.clearIdentityScope();
    }

    public UserDataBeanDao getUserDataBeanDao() {
        return userDataBeanDao;
    }

}
