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
        HomeFragment.showPurchaseDialog(adapter.homeFragment, 1, HomeFragment.getSudokuData(adapter.homeFragment).getPacksackOpenFireGold()
                +"", null, null, 0);
    }

}
