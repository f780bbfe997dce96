/*
 * Binds the cells of the sudoku grid in the same way PacksackAdapter binds the packsack. A cell
 * hides its back image below the sudoku open count or when a pet occupies it. An occupied cell
 * loads an image chosen by pet level from the matching shop entry and opens the move dialog
 * through PetClickListener. An empty cell clears its image and its listener.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.entity.home.SudokuDataBean;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.ImageLoader;

class SudokuPetAdapter extends BaseRecyclerAdapter {
    final HomeFragment homeFragment;
    final List<SudokuDataBean.DataBean.PetListBean> pets;

    SudokuPetAdapter(HomeFragment homeFragment, Context context, List datas, List<SudokuDataBean.DataBean.PetListBean> pets) {
        super(context, datas);
        this.homeFragment = homeFragment;
        this.pets = pets;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, int i) {
        View view = holder.getView(R.id.itemKaption_view);
        // itemKaption_view is hidden for positions 0, 1 and 2 and shown from position 3 on. Both
        // branches are set because cell views are reused.
        if (i == 0 || i == 1 || i == 2){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        ImageView petIv = holder.getImageView(R.id.item_home_pet);
        ImageView backIv = holder.getImageView(R.id.item_home_back);
        // When sudokuData is null, every back image is shown. With an open count of 4, positions 0
        // to 3 hide it and position 4 onward show it.
        if (homeFragment.sudokuData != null && i < homeFragment.sudokuData.getSudokuOpenCount()) {
            backIv.setVisibility(View.GONE);
        } else {
            backIv.setVisibility(View.VISIBLE);
        }
        if (pets.size() > i) {
            // Matches the shop entries by petId. If none matches, the image and back visibility
            // stay as set above. If several match, the last one loads last.
            for (SaveShopDataBean item : homeFragment.shopDatasList) {
                if (item.getPetId().equals(pets.get(i).getPetId())) {
                    String imgUrl = "";
                    int level = pets.get(i).getPetLevel();
                    // Levels up to 5 use the first stage image, 6 to 10 the second and above 10
                    // the third. For example, level 11 loads getStageLevel3Img1.
                    if (level <= 5) {
                        imgUrl = item.getStageLevel1Img1();
                    } else if (level > 5 && level <= 10) {
                        imgUrl = item.getStageLevel2Img1();
                    } else if (level > 10) {
                        imgUrl = item.getStageLevel3Img1();
                    }

                    ImageLoader.showUrl(homeFragment.getActivity(), imgUrl, petIv);
                    backIv.setVisibility(View.GONE);
                }
            }
            // Replaces any listener left on this reused view, so the tap uses the current
            // position.
            petIv.setOnClickListener(new PetClickListener(this, i));

        } else {
            // A cell whose pet moved away shows and opens nothing.
            petIv.setImageDrawable(null);
            petIv.setOnClickListener(null);
        }
    }
}
