package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;

/**
 * Opens purchase dialog type 1 with the packsack opening price as text. Until sudoku data is
 * loaded a tap does nothing.
 */
class FireGoldClickListener implements View.OnClickListener {
    private final PacksackAdapter adapter;

    FireGoldClickListener(PacksackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.homeFragment.sudokuData == null) {
            return;
        }
        adapter.homeFragment.showPurchaseDialog(1, adapter.homeFragment.sudokuData.getPacksackOpenFireGold()
                +"", null, null, 0);
    }

}
