package com.torteren.secondmoveliveproject.activity.home;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.util.List;

/**
 * The user's last known place, as the logged-in user's stored row keeps it (lon, lat; the main
 * page writes them from the profile): the nearby people page sends it with each request.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    public static String getLongitude() {
        UserDataBean user = user();
        return user == null || user.getLon() == null ? "" : user.getLon();
    }

    public static String getLatitude() {
        UserDataBean user = user();
        return user == null || user.getLat() == null ? "" : user.getLat();
    }

    private static UserDataBean user() {
        List<UserDataBean> rows = DatabaseHelper.getDaoSession(BaseAppLication.getInstance(), "USER_DATA_BEAN")
                .getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
