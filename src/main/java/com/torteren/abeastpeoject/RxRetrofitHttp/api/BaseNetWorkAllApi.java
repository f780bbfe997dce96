package com.torteren.abeastpeoject.RxRetrofitHttp.api;

/**
 * @Description:服务器地址与接口路径
 */
public class BaseNetWorkAllApi {

    /**
     * 服务器地址：系统属性 abeast.baseUrl，默认本机
     */
    public static String baseUrlIP = System.getProperty("abeast.baseUrl", "http://127.0.0.1:8080/");

    /**
     * APP_Help_notice and APP_help_notice hold paths that differ only in letter case; URL paths
     * are case-sensitive, so they address different endpoints unless the server folds case. Every
     * field here is a non-final static, so an assignment anywhere changes the path for all later
     * requests built from it.
     */
    public static String APP_Help_notice = "app/Help_notice";
    public static String APP_add_sudoku = "app/add_sudoku";
    public static String APP_binding_phone = "app/binding_phone";
    public static String APP_binding_wenxin = "app/binding_wenxin";
    public static String APP_binding_wxAliPay = "app/binding_wxAliPay";
    public static String APP_bonus_index = "app/bonus_index";
    public static String APP_conversionpetMind = "app/conversionpetMind";
    public static String APP_earnings_details = "app/earnings_details";
    public static String APP_earnings_index = "app/earnings_index";
    public static String APP_equipment = "app/equipment";
    public static String APP_expedition = "app/expedition";
    public static String APP_expedition_pet = "app/expedition_pet";
    public static String APP_expedition_time = "app/expedition_time";
    public static String APP_feed_index = "app/feed_index";
    public static String APP_gamble_debris = "app/gamble_debris";
    public static String APP_gamble_index = "app/gamble_index";
    public static String APP_getBag_vip = "app/getBag_vip";
    public static String APP_help_notice = "app/help_notice";
    public static String APP_lingqujiangli_pet = "app/lingqujiangli_pet";
    public static String APP_login_auth = "app/login_auth";
    public static String APP_login_code = "app/login_code";
    public static String APP_login_wenxin = "app/login_wenxin";
    public static String APP_notice_index = "app/notice_index";
    public static String APP_outher_url = "app/outher_url";
    public static String APP_packsack = "app/packsack";
    public static String APP_packsack_count = "app/packsack_count";
    public static String APP_participation_activity = "app/participation_activity";
    public static String APP_petAll_get = "app/petAll_get";
    public static String APP_petMind = "app/petMind";
    public static String APP_petShop_buy = "app/petShop_buy";
    public static String APP_pet_feed = "app/pet_feed";
    public static String APP_pet_last = "app/pet_last";
    public static String APP_pet_move = "app/pet_move";
    public static String APP_pet_sudoku = "app/pet_sudoku";
    public static String APP_phenix_divide = "app/phenix_divide";
    public static String APP_power_buy = "app/power_buy";
    public static String APP_project_getLast = "app/project_getLast";
    public static String APP_project_info = "app/project_info";
    public static String APP_project_shop = "app/project_shop";
    public static String APP_project_vip = "app/project_vip";
    public static String APP_register = "app/register";
    public static String APP_replenish = "app/replenish";
    public static String APP_sign_index = "app/sign_index";
    public static String APP_sign_user = "app/sign_user";
    public static String APP_smsCode = "app/smsCode";
    public static String APP_team_index = "app/team_index";
    public static String APP_try_api_adInfo = "app/try_api_adInfo";
    public static String APP_try_api_list = "app/try_api_list";
    public static String APP_updatex_nikeName = "app/updatex_nikeName";
    public static String APP_updatex_transfer = "app/updatex_transfer";
    public static String APP_updatex_userImg = "app/updatex_userImg";
    public static String APP_user_account = "app/user_account";
    public static String APP_user_indexInfo = "app/user_indexInfo";
    public static String APP_user_pay_aliy = "app/user_pay_aliy";
    public static String APP_user_pay_pay = "app/user_pay_pay";
    public static String APP_user_petGold = "app/user_petGold";
    public static String APP_user_power = "app/user_power";
    public static String APP_user_steal = "app/user_steal";
    public static String APP_withdrawal = "app/withdrawal";
}
