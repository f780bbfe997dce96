/*
 * userData is read before binding and before the hooks run, so initView and initViews can already
 * use it. The loading dialog is built on its first show and dropped on each dismiss, so the next
 * show builds a new one.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torteren.abeastpeoject.RxRetrofitHttp.dialog.LoadingUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局、读取当前用户、绑定控件，再交给子类 initView/initViews
 */
public abstract class BaseFragment extends Fragment {
    public UserDataBean userData;
    public LoadingUtils loadingUtils;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        loadUserData();
        // Binding before the hooks means the fields annotated in the subclass are already set when
        // initView runs.
        ButterKnife.bind(this, view);
        initView();
        initViews();
        return view;
    }

    /** 与 BaseActivity.loadUserData 相同：取 states 为 1 的用户，没有时用空用户 */
    public void loadUserData() {
        List<UserDataBean> list = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao()
                .queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        // A blank user instead of null, so callers can read fields without a null check; its
        // values are whatever UserDataBean's constructor leaves.
        userData = list.isEmpty() ? new UserDataBean() : list.get(0);
    }

    public void showLoading() {
        if (loadingUtils == null) {
            loadingUtils = new LoadingUtils(getActivity());
        }
        // The title is reset on every show.
        loadingUtils.setTitle("请稍候");
        loadingUtils.showLoadingDialog();
    }

    public void dismissLoading() {
        // Does nothing when no dialog has been created.
        if (loadingUtils != null) {
            loadingUtils.dismissLoadingDialog();
            loadingUtils = null;
        }
    }

    public void hideLoading() {
        // Same as dismissLoading.
        dismissLoading();
    }
}
