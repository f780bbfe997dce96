/*
 * Handles the response to a pet move request sent by ExchangeConfirmListener. It hides the loading
 * indicator and reads code and msg from the JSON. On code 200 it reloads the sudoku data, resets
 * selectedPetIndex to 0 and reloads the user info. Code 11002 logs the user out. Errors hide the
 * loader and toast the error message.
 */
package com.torteren.abeastpeoject.ui.fragment;

import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;

import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.ToastUtils;

class ExchangeCallBack extends SimpleCallBack<String> {
    private final ExchangeConfirmListener listener;

    ExchangeCallBack(ExchangeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String t) {
        try {
            // Hidden first so the indicator goes away even if parsing below throws.
            listener.homeFragment.hideLoading();
            String mmg = listener.packsackId + "==" + t;
            JSONObject json = new JSONObject(t);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            if (code == 200) {
                // moveType picks which HomeFragment callback receives the reloaded data: 1 goes to
                // packsackCallback, any other value to sudokuCallback.
                if (listener.moveType == 1) {
                    RequestApi.getPetSudoku(listener.homeFragment.packsackCallback);
                } else {
                    RequestApi.getPetSudoku(listener.homeFragment.sudokuCallback);
                }
                listener.homeFragment.selectedPetIndex = 0;
                RequestApi.getUserIndexInfo(listener.homeFragment.homeCallback);
            } else if (code == 11002) {
                BaseActivity.logout(listener.homeFragment.getActivity());
            }
            // Shown for every parsed response, whatever its code, including after logout.
            ToastUtils.show(msg + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException e) {
        listener.homeFragment.hideLoading();
        ToastUtils.show(e.getMessage() + "");
    }

}
