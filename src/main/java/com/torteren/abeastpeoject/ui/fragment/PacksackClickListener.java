/*
 * A tap on a packsack pet opens the move dialog with type 1, the pet's id, its packsack id as text
 * and target "2".
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;

class PacksackClickListener implements View.OnClickListener {
    private final PacksackAdapter adapter;
    final int position;

    PacksackClickListener(PacksackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads pets at tap time, so the list must still hold this position when tapped.
        adapter.homeFragment.showMoveDialog(1, adapter.pets.get(position).getPetId(),
                "" + adapter.pets.get(position).getPacksackId(), "2");
    }

}
