/*
 * Checks that the USER_DATA_BEAN table written through DatabaseHelper.getDaoSession is seen by a
 * separate DaoMaster session on a new DatabaseHelper. The row with states 1 is the logged-in user:
 * it is found by that value, updated in place and then removed by deleteAll. A second row with
 * states 0 checks that the query selects only the marked row.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserTableTest {

    @Test
    public void loginRowIsFoundByStatesOneAndClearedOnLogout() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Login: a new row saved through the session helper.
        UserDataBeanDao saver = DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao();
        UserDataBean row = new UserDataBean();
        // states 1 marks the row the later query must find.
        row.setStates(1);
        row.setToken("tok-1");
        row.setSex("2");
        row.setIswanshan(2);
        // The row is saved through the session helper, as the login step does.
        saver.insertOrReplace(row);
        UserDataBean other = new UserDataBean();
        other.setStates(0);
        // This row has states 0, so it must not match the query but still counts toward the total.
        saver.insertOrReplace(other);

        // Splash/BaseActivity: a fresh helper and DaoMaster session.
        UserDataBeanDao dao = new DaoMaster(new DatabaseHelper(ctx, "USER_DATA_BEAN").getWritableDatabase())
                .newSession().getUserDataBeanDao();
        // The new DaoMaster session must return the row that the other session wrote.
        List<UserDataBean> list = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        assertEquals(1, list.size());
        assertEquals("tok-1", list.get(0).getToken());
        // identity and call role are read back as 2 and "2" from the iswanshan and sex values set
        // above.
        assertEquals(2, list.get(0).getIdentity());
        assertEquals("2", list.get(0).getCallRole());

        // A profile refresh writes the loaded row back in place.
        UserDataBean loaded = list.get(0);
        loaded.setNickname("Ann");
        // The loaded entity keeps the key it got on insert, so insertOrReplace replaces it: the
        // count stays 2, not 3.
        dao.insertOrReplace(loaded);
        assertEquals(2, dao.count());
        // The nickname set above is read back through getNick.
        assertEquals("Ann", dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).unique().getNick());

        dao.deleteAll();
        // deleteAll through one session empties the table as seen through the other helper's
        // session.
        assertTrue(DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().isEmpty());
    }
}
