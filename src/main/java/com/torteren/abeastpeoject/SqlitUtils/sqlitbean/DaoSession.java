/*
 * Holds one configured DAO per entity for a single session, built from the configs that DaoMaster
 * registered. Each config is cloned so this session's identity scope is its own, then each DAO is
 * registered against its entity class so generic base-session calls reach it. clear empties both
 * caches.
 */
package com.torteren.abeastpeoject.SqlitUtils.sqlitbean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig saveShopDataBeanDaoConfig;
    private final DaoConfig userDataBeanDaoConfig;

    private final SaveShopDataBeanDao saveShopDataBeanDao;
    private final UserDataBeanDao userDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; initIdentityScope with type decides whether entities are cached.
        saveShopDataBeanDaoConfig = daoConfigMap.get(SaveShopDataBeanDao.class).clone();
        saveShopDataBeanDaoConfig.initIdentityScope(type);

        userDataBeanDaoConfig = daoConfigMap.get(UserDataBeanDao.class).clone();
        userDataBeanDaoConfig.initIdentityScope(type);

        saveShopDataBeanDao = new SaveShopDataBeanDao(saveShopDataBeanDaoConfig, this);
        userDataBeanDao = new UserDataBeanDao(userDataBeanDaoConfig, this);

        // Binds entity class to DAO so base-class methods taking only an entity, such as insert,
        // find the right DAO.
        registerDao(SaveShopDataBean.class, saveShopDataBeanDao);
        registerDao(UserDataBean.class, userDataBeanDao);
    }
    
    /**
     * After this, loads read fresh objects from the database instead of returning cached
     * instances.
     */
    public void clear() {
        saveShopDataBeanDaoConfig.clearIdentityScope();
        userDataBeanDaoConfig.clearIdentityScope();
    }

    public SaveShopDataBeanDao getSaveShopDataBeanDao() {
        return saveShopDataBeanDao;
    }

    public UserDataBeanDao getUserDataBeanDao() {
        return userDataBeanDao;
    }

}
