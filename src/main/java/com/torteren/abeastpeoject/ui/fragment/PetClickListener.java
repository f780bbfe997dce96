/*
 * A tap on a sudoku grid pet opens the move dialog with type 2, the pet's id, its packsack id as
 * text and target "1".
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;

class PetClickListener implements View.OnClickListener {
    private final SudokuPetAdapter adapter;
    final int position;

    PetClickListener(SudokuPetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // pets is read when tapped, not when bound, so the list must still hold this index.
        adapter.homeFragment.showMoveDialog(2,
                adapter.pets.get(position).getPetId(),
                "" + adapter.pets.get(position).getPacksackId(), "1");
    }

}
