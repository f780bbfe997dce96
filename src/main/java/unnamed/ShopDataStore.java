/*
 * Wraps the greenDAO table of saved shop pets, opened through the same "USER_DATA_BEAN" session
 * name used for the user table. It reads all rows, inserts lists in one transaction and upserts
 * single rows by petId.
 */
package unnamed;

import android.content.Context;

import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBeanDao;

import java.util.List;

/**
 * 本地宠物商店数据（SAVE_SHOP_DATA_BEAN 表）
 */
public class ShopDataStore {
    private final SaveShopDataBeanDao dao;

    public ShopDataStore(Context context) {
        dao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getSaveShopDataBeanDao();
    }

    public List<SaveShopDataBean> queryAll() {
        return dao.loadAll();
    }

    public void insertAll(List<SaveShopDataBean> list) {
        dao.insertInTx(list);
    }

    /** 按 petId 更新；没有这条宠物时插入 */
    public void update(SaveShopDataBean bean) {
        SaveShopDataBean old = dao.queryBuilder().where(SaveShopDataBeanDao.Properties.PetId.eq(bean.getPetId())).limit(1).unique();
        if (old != null) {
            // Copying the stored row's key makes insertOrReplace overwrite that row instead of
            // adding a second row for the same pet.
            bean.setId(old.getId());
        }
        dao.insertOrReplace(bean);
    }
}
