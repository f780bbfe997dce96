package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;

/**
 * Opens purchase dialog type 1 with the packsack opening price as text. Sudoku data must already
 * be loaded.
 */
class FireGoldClickListener implements View.OnClickListener {
    private final PacksackAdapter adapter;

    FireGoldClickListener(PacksackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.homeFragment.showPurchaseDialog(1, adapter.homeFragment.sudokuData.getPacksackOpenFireGold()
                +"", null, null, 0);
    }

}
