/*
 * Binds the cells of the packsack grid. A cell's back image is hidden when its position is below
 * the packsack open count, or when a pet occupies the cell. An occupied cell picks its image from
 * the matching shop entry by pet level and opens the move dialog on tap. An empty cell wires
 * item_pack_des to the purchase listener and clears the pet image.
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

class PacksackAdapter extends BaseRecyclerAdapter {
    final HomeFragment homeFragment;
    final List<SudokuDataBean.DataBean.PetListBean> pets;

    PacksackAdapter(HomeFragment homeFragment, Context context, List datas, List<SudokuDataBean.DataBean.PetListBean> pets) {
        super(context, datas);
        this.homeFragment = homeFragment;
        this.pets = pets;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pack;
    }

    @Override
    public void convert(BaseViewHolder holder, int i) {
        ImageView backIv = holder.getImageView(R.id.item_pack_back);
        ImageView petIv = holder.getImageView(R.id.item_pack_pet);
        // When sudokuData is null, every back image is shown. With an open count of 3, positions
        // 0, 1 and 2 hide it and position 3 and above show it.
        if (homeFragment.sudokuData != null && i < homeFragment.sudokuData.getPacksackOpenCount()) {
            backIv.setVisibility(View.GONE);
        } else {
            backIv.setVisibility(View.VISIBLE);
        }
        if (pets.size() > i) {
            // Matches the shop entries by petId. If no entry matches, the image and back
            // visibility stay as set before the loop. If several match, the last one's image loads
            // last.
            for (SaveShopDataBean item : homeFragment.shopDatasList) {
                if (item.getPetId().equals(pets.get(i).getPetId())) {
                    String imgUrl = "";
                    int level = pets.get(i).getPetLevel();
                    // Levels up to 5 use the first stage image, 6 to 10 the second and above 10
                    // the third. For example, level 7 loads getStageLevel2Img1.
                    if (level <= 5) {
                        imgUrl = item.getStageLevel1Img1();
                    } else if (level > 5 && level <= 10) {
                        imgUrl = item.getStageLevel2Img1();
                    } else if (level > 10) {
                        imgUrl = item.getStageLevel3Img1();
                    }

                    ImageLoader.showUrl(homeFragment.getActivity(), imgUrl, petIv);
                    // An occupied cell hides its back image even at a position beyond the open
                    // count.
                    backIv.setVisibility(View.GONE);
                }
            }
            // The listener keeps position i and reads pets at tap time, so it always uses the
            // list's current entry at that index.
            petIv.setOnClickListener(new PacksackClickListener(this, i));
        } else {
            View fireView = holder.getView(R.id.item_pack_des);
            fireView.setOnClickListener(new FireGoldClickListener(this));
            // A slot whose pet moved away shows and opens nothing.
            petIv.setImageDrawable(null);
            petIv.setOnClickListener(null);
        }

    }
}
