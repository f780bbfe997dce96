/*
 * Confirm button of the move dialog. It dismisses the dialog, shows loading, and sends the move
 * request with the pet, packsack and target ids. homeFragment, packsackId and moveType are
 * package-visible so ExchangeCallBack can read them when the response arrives.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;

import unnamed.RequestApi;

class ExchangeConfirmListener implements View.OnClickListener {
    final HomeFragment homeFragment;
    private final String petId;
    final String packsackId;
    private final String targetId;
    final int moveType;

    ExchangeConfirmListener(HomeFragment homeFragment, String petId, String packsackId, String targetId, int moveType) {
        this.homeFragment = homeFragment;
        this.petId = petId;
        this.packsackId = packsackId;
        this.targetId = targetId;
        this.moveType = moveType;
    }

    @Override
    public void onClick(View v) {
        homeFragment.moveDialog.dismiss();
        // Paired with hideLoading in ExchangeCallBack on both the success and the error path.
        homeFragment.showLoading();
        RequestApi.movePet(petId, packsackId, targetId, new ExchangeCallBack(this));
    }

}
