/*
 * Builds and sends the app's HTTP calls to its backend. Each static method first calls
 * checkNetwork, then fills an HttpParams with the request fields. It builds a GET or POST through
 * RetrofitHttp for one endpoint constant from BaseNetWorkAllApi, marks it with accessToken(true)
 * and timeStamp(true), and passes the caller's SimpleCallBack to execute. Results reach the caller
 * only through that callback, and when the device is offline the method returns before building
 * anything. Several methods encrypt their field values with EncryptUtil and a per-method key
 * string, and the try-play methods also sign their fields with an MD5 digest. Methods that read
 * instance.context depend on getInstance having been called first with a Context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseConstants;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;
import com.torteren.abeastpeoject.RxRetrofitHttp.request.GetRequest;
import com.torteren.abeastpeoject.RxRetrofitHttp.request.PostRequest;
import com.torteren.abeastpeoject.RxRetrofitHttp.utils.MD5PassUtils;
import com.torteren.abeastpeoject.RxRetrofitHttp.utils.NetWorkUtils;
import com.torteren.abeastpeoject.base.BaseAppLication;

import java.io.File;

/**
 * 应用的网络请求接口集合
 */
public class RequestApi {
    /**
     * Context stored by the constructor. The static methods reach it only through
     * instance.context, which loginAuth, getTryApiList and getTryApiAdInfo pass to
     * DeviceIdUtil.getDeviceId. It is public and not final, so any code can replace it.
     */
    public Context context;
    /**
     * Declared volatile so the double-checked locking in getInstance cannot let another thread see
     * a reference to a RequestApi whose context field is not yet written.
     */
    public static volatile RequestApi instance;

    /**
     * Creating an object here does not set instance. The static methods that read instance.context
     * still need getInstance to have run.
     */
    public RequestApi(Context context) {
        this.context = context;
    }


    /**
     * Lazily creates the shared object with double-checked locking. Only the Context from the
     * first successful call is kept. Later calls return the same object and ignore their argument,
     * so passing a different Context afterwards has no effect on device-id lookups.
     */
    public static RequestApi getInstance(Context context) {
        // First check without the lock, so the common case where the object already exists needs
        // no synchronization.
        if (instance == null) {
            synchronized (RequestApi.class) {
                // Second check under the lock. Two threads can both pass the outer null check, and
                // only the first to enter the block constructs the object.
                if (instance == null) {
                    instance = new RequestApi(context);
                }
            }
        }
        return instance;
    }

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param intiteCode
     * @param simpleCallBack
     */
    public static void register(String phone, String code, String intiteCode, SimpleCallBack<String> simpleCallBack) {
        // On no connectivity the method returns at once and simpleCallBack is never called, so a
        // caller showing a loading state must not rely on a callback to clear it. Every request
        // method here starts with this same guard.
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Any exception from the puts is printed and swallowed. The request is still posted with
        // whatever fields were added before the failure.
        try {
            httpParams.put("phone", phone);
            httpParams.put("verificationCode", code);
            // TextUtils.isEmpty is true for both null and "", so a missing invite code is sent as
            // an empty string and the inviteCode key is always present. For example, null gives
            // inviteCode="" and "AB12" gives inviteCode="AB12".
            if (!TextUtils.isEmpty(intiteCode)) {
                httpParams.put("inviteCode", intiteCode);
            } else {
                httpParams.put("inviteCode", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same chain appears in every request method: choose the verb and endpoint, attach the
        // params, then set accessToken(true) and timeStamp(true) before executing.
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_register).params(httpParams).accessToken(true).timeStamp(true);
        // execute sends the request. The outcome is delivered to simpleCallBack typed as String,
        // so callers parse the body themselves.
        postRequest.execute(simpleCallBack);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param simpleCallBack
     */
    public static void sendLoginCode(String phone, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The only field is the phone number, sent as given with no format check here.
        httpParams.put("phone", phone);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_login_code).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param simpleCallBack
     */
    public static void sendSmsCode(String phone, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        // Built the same way as sendLoginCode except for the endpoint constant, so the two differ
        // only on the server side.
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_smsCode).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }


    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     * @param simpleCallBack
     */
    public static void bindPhone(String phone, String code, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Phone and verification code go out as plain values, unlike loginAuth, which encrypts the
        // same two fields.
        httpParams.put("phone", phone);
        httpParams.put("verificationCode", code);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_binding_phone).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 登陆认证
     *
     * @param phone
     * @param code
     * @param simpleCallBack
     */
    public static void loginAuth(String phone, String code, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        try {
            // All four login fields are passed through EncryptUtil.encrypt with one shared key
            // string before they are put. If any encrypt call throws, the catch below skips the
            // remaining fields, and the POST still goes out with a partial set.
            httpParams.put("phone", EncryptUtil.encrypt(phone, "yhxq9527"));
            httpParams.put("verificationCode", EncryptUtil.encrypt(code, "yhxq9527"));
            // Device name from DeviceInfoUtil is encrypted with the same key as the credentials.
            httpParams.put("facilityName", EncryptUtil.encrypt(DeviceInfoUtil.getDeviceName(), "yhxq9527"));
            // Reads the device id through instance.context, so getInstance must have run earlier.
            // If instance is still null, the resulting exception is caught below and facilityIemi
            // is left out of the request.
            httpParams.put("facilityIemi", EncryptUtil.encrypt(DeviceIdUtil.getDeviceId(instance.context), "yhxq9527"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_login_auth).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }


    /**
     * 分红首页
     *
     * @param simpleCallBack
     */
    public static void getBonusIndex(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        // An empty HttpParams is still attached so every method builds its request the same way.
        // This GET carries no fields of its own.
        HttpParams httpParams = new HttpParams();
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_bonus_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 投喂首页
     *
     * @param simpleCallBack
     */
    public static void getFeedIndex(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        // The GET has no fields. Only the endpoint constant distinguishes it from getBonusIndex.
        HttpParams httpParams = new HttpParams();
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_feed_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }


    /**
     * 更新用户昵称
     */
    public static void updateNickName(String userNikeName, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The key spelling userNikeName is what gets sent, so it must stay exactly as written.
        httpParams.put("userNikeName", userNikeName);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_updatex_nikeName).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 更新用户头像
     */
    public static void uploadUserImage(String filePath, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        // The progress callback is passed with the file part below. It turns the bytes read into a
        // whole percentage, computed in long before the int cast: for example, 512 of 2048 bytes
        // gives 51200 / 2048 = 25.
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                int progress = (int) (bytesRead * 100 / contentLength);
            }
        };
        HttpParams httpParams = new HttpParams();
        // The file is sent under the form field "file", with its last path segment as the upload
        // file name; for example, "/sdcard/pic/a.jpg" is sent as "a.jpg". The path is not checked
        // for existence here.
        httpParams.put("file", new File(filePath), new File(filePath).getName(), uiProgressResponseCallBack);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_updatex_userImg).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 转账
     */
    public static void transfer(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        // This POST carries no fields. Only the endpoint constant decides what the server does.
        HttpParams httpParams = new HttpParams();
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_updatex_transfer).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }


    /**
     * 获取背包
     */
    public static void getPacksack(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Backpack contents are fetched with a field-less GET and returned as raw text in the
        // callback.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_packsack).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 喂养宠物
     */
    public static void feedPet(String petId, String packsackId, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        try {
            // Both arguments are encrypted with this method's own key string, and the field names
            // do not match the parameter names: petId goes out as advLength and packsackId as
            // numCount. An encrypt failure is only printed, and the POST still runs.
            httpParams.put("advLength", EncryptUtil.encrypt(petId, "feed1234"));
            httpParams.put("numCount", EncryptUtil.encrypt(packsackId, "feed1234"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_pet_feed).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }


    /**
     * 获取用户信息
     */
    public static void getUserIndexInfo(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The GET has no fields, so the server must identify the user from the request itself
        // rather than from any parameter here.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_user_indexInfo).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 领取宠物奖励
     */
    public static void getPetReward(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Claiming the pet reward is done with a GET carrying no fields.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_lingqujiangli_pet).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 获取最新宠物
     */
    public static void getPetLast(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The GET has no fields. The latest pet is looked up on the server without any id from the
        // client.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_pet_last).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 赠送小可爱增援
     *
     * @param simpleCallBack
     */
    public static void replenish(String petId, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        try {
            // numCount is always the literal "1", encrypted with this method's key string, so one
            // unit is requested per call. The pet id travels as advLength, the same layout feedPet
            // uses but with a different key.
            httpParams.put("numCount", EncryptUtil.encrypt("1", "yhxq0526"));
            httpParams.put("advLength", EncryptUtil.encrypt(petId, "yhxq0526"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_replenish).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 移动小可爱
     *
     * @param simpleCallBack
     */
    public static void movePet(String petId, String packsackId, String location, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Unlike feedPet and replenish, the ids and location go out as plain strings with no
        // encryption.
        httpParams.put("petId", petId);
        httpParams.put("packsackId", packsackId);
        httpParams.put("location", location);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_pet_move).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 宠物转换
     *
     * @param simpleCallBack
     */
    public static void conversionPetMind(String petId, String packsackId, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The two ids are sent plainly, with the same field names movePet uses.
        httpParams.put("petId", petId);
        httpParams.put("packsackId", packsackId);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_conversionpetMind).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 提现
     *
     * @param simpleCallBack
     */
    public static void withdraw(String reduceNum, String addGold, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Both values are sent as plain strings. Any numeric checks on them are left to the caller
        // or the server.
        httpParams.put("withdrawalMoney", reduceNum);
        httpParams.put("withdrawalType", addGold);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_withdrawal).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 数独
     */
    public static void addSudoku(String type, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The single field sudokuAddType carries the caller's type string unchanged.
        httpParams.put("sudokuAddType", type);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_add_sudoku).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }


    /**
     * 获取数独
     */
    public static void getPetSudoku(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Fetches the sudoku data with a field-less GET.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_pet_sudoku).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 参与活动
     */
    public static void joinActivity(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // This POST has no fields. Joining the activity is decided entirely by the endpoint and
        // the request's access token.
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_participation_activity).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 购买增强
     */
    public static void buyPower(String type, String packsackType, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Two plain fields are sent, with names that differ from the Java parameter names.
        httpParams.put("shopId", type);
        httpParams.put("toolType", packsackType);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_power_buy).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 扭蛋机拆分
     */
    public static void getPhenixDivide(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the capsule-machine split data.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_phenix_divide).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 扭蛋机碎片获取
     */
    public static void getGambleDebris(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for capsule-machine fragments, built the same way as getGambleIndex.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_gamble_debris).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 扭蛋机数据获取
     */
    public static void getGambleIndex(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the capsule-machine main data.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_gamble_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 宠物金币
     */
    public static void getPetGold(String petId, String petLocation, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Sent as a POST even though it fetches gold. The second argument is put under the key
        // packsackId.
        httpParams.put("petId", petId);
        httpParams.put("packsackId", petLocation);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_user_petGold).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }


    /**
     * 获取背包数量
     */
    public static void getPacksackCount(String type, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The only difference from getPacksack is the type field, which selects which count the
        // server returns.
        httpParams.put("type", type);
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_packsack_count).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * Fetches the APP_petMind endpoint with a field-less GET, after the same network check as the
     * other methods.
     */
    public static void getPetMind(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_petMind).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 商店列表
     */
    public static void getProjectShop(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the shop list.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_project_shop).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 最新公告
     */
    public static void getProjectLast(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the latest announcement. getNoticeIndex returns the full list.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_project_getLast).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 公告列表
     */
    public static void getNoticeIndex(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the announcement list.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_notice_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 项目信息
     */
    public static void getProjectInfo(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the project information.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_project_info).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 领取小可爱
     */
    public static void getPetAll(int getType, String packsackId, String petId, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        try {
            // getType is converted with + "", so 0 becomes "0" and 3 becomes "3", and the result
            // is encrypted with this method's key string.
            httpParams.put("getType", EncryptUtil.encrypt(getType + "", "yhxq1212"));
            // When getType is 0, packsackId and petId are not sent, so callers may pass null for
            // them in that case. Any other value encrypts and sends both.
            if (getType != 0) {
                httpParams.put("packsackId", EncryptUtil.encrypt(packsackId, "yhxq1212"));
                httpParams.put("petId", EncryptUtil.encrypt(petId, "yhxq1212"));
            }
            // numCount is the fixed value "1" whichever getType is used, so each call claims a
            // single pet.
            httpParams.put("numCount", EncryptUtil.encrypt("1", "yhxq1212"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_petAll_get).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 使用道具
     */
    public static void consumeProp(String type, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // propType is always the fixed value "1". Only the second field varies with the argument.
        httpParams.put("propType", "1");
        httpParams.put("propCount", type);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_user_power).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * VIP礼包
     */
    public static void getBagVip(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the VIP gift pack.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_getBag_vip).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 签到首页
     */
    public static void getSignIndex(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the sign-in page data. getSignUser performs the sign-in itself.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_sign_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 用户签到
     */
    public static void getSignUser(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Signing in is done with a GET that has no fields.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_sign_user).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 团队列表
     */
    public static void getTeamIndex(String pageNum, String type, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        // Page size is fixed at "10", so a caller can choose the page number but not how many rows
        // come back. pageNum is sent as given, with no range check here.
        httpParams.put("pageSize", "10");
        httpParams.put("type", type);
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_team_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * Fetches the APP_user_steal endpoint with a field-less GET, after the usual network check.
     */
    public static void getUserSteal(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_user_steal).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 第三方链接
     */
    public static void getOuterUrl(String type, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The type string selects which outside link the server returns.
        httpParams.put("type", type);
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_outher_url).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }


    /**
     * 获取用户账户
     */
    public static void getUserAccount(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the user's account data.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_user_account).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }


    /**
     * 项目特权
     */
    public static void getProjectVip(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the project privilege data.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_project_vip).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 支付
     */
    public static void payByType(String payType, String money, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Two plain fields are sent under the keys payMoney and payType.
        httpParams.put("payMoney", payType);
        httpParams.put("payType", money);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_user_pay_pay).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 购买小可爱
     */
    public static void buyPet(String petId, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Buying a pet goes out as a GET with petId as its only field, unlike most state-changing
        // calls here, which use POST.
        httpParams.put("petId", petId);
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_petShop_buy).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 远征表
     */
    public static void getExpeditionPet(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the expedition table.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_expedition_pet).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 远征时间
     */
    public static void setExpeditionTime(String type, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // The caller's value is sent as timeAdv with no encryption.
        httpParams.put("timeAdv", type);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_expedition_time).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 远征装备
     */
    public static void getEquipment(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for expedition equipment.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_equipment).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }
    /**
     * 玩法规则
     */
    public static void getHelpNoticeByType(String type,SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // APP_help_notice here and APP_Help_notice in getHelpNotice are separate constants that
        // differ only in letter case. This method adds a type field, and the other sends none.
        httpParams.put("type",type);
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_help_notice).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 玩法规则
     */
    public static void getHelpNotice(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Uses the capitalized APP_Help_notice constant and sends no type field.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_Help_notice).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }
    /**
     * 启动远征
     */
    public static void startExpedition(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // This POST has no fields. Starting an expedition depends only on the endpoint and the
        // request's access token.
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_expedition).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 支付宝支付
     */
    public static void payAliy(String price, String payType, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Here the price argument goes to payMoney and payType to payType, on a separate endpoint
        // from payByType.
        httpParams.put("payMoney", price);
        httpParams.put("payType", payType);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_user_pay_aliy).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 绑定微信/支付宝
     */
    public static void bindWxAliPay(String type, String account, String name, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Three plain fields are sent to the binding endpoint, with no encryption or format check
        // in this method.
        httpParams.put("type", type);
        httpParams.put("name", account);
        httpParams.put("idNo", name);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_binding_wxAliPay).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 收益首页
     */
    public static void getEarningsIndex(SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Field-less GET for the earnings summary.
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_earnings_index).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 收益详情
     */
    public static void getEarningsDetails(String pageNum, String type, String pageSize, String days, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        // pageSize is fixed at "10" in the request, and the other arguments fill the earningType,
        // dateFilter and selectType fields.
        httpParams.put("pageSize", "10");
        httpParams.put("earningType", type);
        httpParams.put("dateFilter", pageSize);
        httpParams.put("selectType", days);
        PostRequest postRequest = RetrofitHttp.post(BaseNetWorkAllApi.APP_earnings_details).params(httpParams).accessToken(true).timeStamp(true);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 试玩列表
     */
    public static void getTryApiList(String appSign, String keyCode, String msaoaid, String pageNum, String pageType, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // ptype is fixed at "2". The same literal "2" is used again in the signature below, so the
        // two must change together.
        httpParams.put("ptype", "2");
        // The SDK level is read once and reused for both the androidosv field and the signature,
        // so the sent value and the signed value always agree.
        int sdkInt = Build.VERSION.SDK_INT;
        httpParams.put("androidosv", sdkInt + "");
        httpParams.put("appid", BaseConstants.appid);
        // Device id is read through instance.context, so getInstance must have run first. Unlike
        // loginAuth, this method has no catch, so a failure here propagates to the caller.
        String deviceid = DeviceIdUtil.getDeviceId(instance.context);
        httpParams.put("deviceid", deviceid);
        httpParams.put("msaoaid", msaoaid);
        httpParams.put("appsign", appSign);
        httpParams.put("xwversion", "2");
        httpParams.put("adtype", keyCode);
        // The signature input is appid, deviceid, msaoaid, sdkInt, "2", appSign and appsecret,
        // concatenated in that order with no separators; with SDK 29 the number appears as "29".
        // Changing any value or the order changes the digest.
        String keycode = BaseConstants.appid + deviceid + msaoaid + sdkInt + "2" + appSign + BaseConstants.appsecret;
        // The plain string is replaced by its digest from MD5PassUtils.md5Encrypt32Lower, so
        // appsecret itself is never put into the params.
        keycode = MD5PassUtils.md5Encrypt32Lower(keycode);
        httpParams.put("keycode", keycode);
        // adname is always sent empty, and the caller's keyCode is sent as adtype.
        httpParams.put("adname", "");
        httpParams.put("page", pageNum);
        httpParams.put("pagesize", pageType);
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_try_api_list).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 试玩详情
     */
    public static void getTryApiAdInfo(String appSign, String msaoaid, String adid, SimpleCallBack<String> simpleCallBack) {
        if (!checkNetwork()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("ptype", "2");
        int sdkInt = Build.VERSION.SDK_INT;
        httpParams.put("androidosv", sdkInt + "");
        httpParams.put("appid", BaseConstants.appid);
        String deviceid = DeviceIdUtil.getDeviceId(instance.context);
        httpParams.put("deviceid", deviceid);
        httpParams.put("msaoaid", msaoaid);
        httpParams.put("appsign", appSign);
        httpParams.put("adid", adid);
        // This signature uses a different order from getTryApiList: "2" first, appid after sdkInt,
        // and adid before appsecret. Each method must keep its own order, and copying one into the
        // other changes the digest.
        String keycode = "2" + deviceid + msaoaid + sdkInt + BaseConstants.appid + appSign + adid + BaseConstants.appsecret;
        keycode = MD5PassUtils.md5Encrypt32Lower(keycode);
        httpParams.put("keycode", keycode);
        // xwversion is added after the signature is computed but is not part of it, so its value
        // can change without affecting keycode.
        httpParams.put("xwversion", "2");
        GetRequest getRequest = RetrofitHttp.get(BaseNetWorkAllApi.APP_try_api_adInfo).params(httpParams).accessToken(true).timeStamp(true);
        getRequest.execute(simpleCallBack);
    }

    /**
     * 检查网络是否可用，不可用时提示
     */
    public static boolean checkNetwork() {
        // Uses the application context from BaseAppLication instead of instance.context, so this
        // check works even before getInstance has been called.
        if (!NetWorkUtils.IsNetWorkEnable(BaseAppLication.getAppContext())) {
            // Showing the toast here means every caller gets the same user message without
            // handling the offline case itself.
            ToastUtils.show("请连接网络");
            return false;
        }
        // Returning true only means a network appears available. The request can still fail later,
        // and that failure reaches the caller's callback.
        return true;
    }

}
