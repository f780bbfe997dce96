/*
 * Checks the local user table the way the app reads it. Two rows are written, and a query on
 * states 1 from a new session returns only the logged-in user. deleteAll then leaves nothing for a
 * later session.
 */
package com.torteren.abeastpeoject.SqlitUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local user store as BaseActivity uses it: the logged-in row has states 1; logout deletes every row. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Test
    public void savedUserIsFoundByStatesAndLogoutEmptiesTheStore() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the same database name as TestServer.loggedIn. Each later check opens a separate
        // session, so it reads stored rows rather than objects this session holds.
        UserDataBeanDao dao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        UserDataBean other = new UserDataBean();
        other.setUserId("7");
        other.setToken("");
        // This row has states 0 and must not come back from the states 1 query, so the size check
        // shows the filter works.
        other.setStates(0);
        dao.insertOrReplace(other);
        UserDataBean user = new UserDataBean();
        user.setUserId("42");
        user.setUserPhone("13800000000");
        user.setToken("token-42");
        user.setStates(1);
        dao.insertOrReplace(user);

        UserDataBeanDao reopened = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> found = reopened.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        assertEquals(1, found.size());
        assertEquals("42", found.get(0).getUserId());
        assertEquals("token-42", found.get(0).getToken());

        reopened.deleteAll();
        // Read back through yet another session, so the empty result reflects the stored table.
        assertTrue(DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().isEmpty());
    }
}
