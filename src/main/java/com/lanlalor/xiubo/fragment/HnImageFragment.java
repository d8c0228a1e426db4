/*
 * Shows one item of a photo/video list as an image page. newInstance stores the list and an index
 * in the arguments, and initView reads them back and loads that item's image through Fresco. A
 * play icon appears only when the item has a video url. Tapping the page root opens a full preview
 * dialog at the same index.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseFragment;
import com.hn.library.model.PhotoVideoModel;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.widget.dialog.PicVideoPreviewDialog;

import app.permission.FrescoUtils;

import java.util.ArrayList;

public class HnImageFragment extends BaseFragment {

  public FrescoImageView frescoImage;
  public ImageView ivPlay;
  public int position;
  public ArrayList<PhotoVideoModel> photoVideoModels;

  /**
   * The list travels as a Serializable argument, so the list and each PhotoVideoModel must
   * serialize for the system to restore the fragment.
   */
  public static HnImageFragment newInstance(ArrayList<PhotoVideoModel> photos, int pos) {
    HnImageFragment innerFragment = new HnImageFragment();
    Bundle args = new Bundle();
    args.putInt("pos", pos);
    args.putSerializable("photoVideoModels", photos);
    innerFragment.setArguments(args);
    return innerFragment;
  }

  @Override
  public int getContentViewId() {
    return R.layout.frg_rent_top_vp;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    position = getArguments().getInt("pos", -1);
    photoVideoModels = (ArrayList<PhotoVideoModel>) getArguments().getSerializable(
        "photoVideoModels");
    frescoImage = mRootView.findViewById(R.id.mIv);
    mRootView.findViewById(R.id.rlRoot).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the whole list plus this page's index, so the preview opens on the same item. The
        // child fragment manager ties the dialog to this fragment's lifecycle.
        PicVideoPreviewDialog.Companion.newInstance(photoVideoModels, position).show(getChildFragmentManager(), "");
      }
    });
    ivPlay = mRootView.findViewById(R.id.ivPlay);
    // An empty or null video url gives GONE. For example, an item with only an image url shows no
    // play icon.
    ivPlay.setVisibility(TextUtils.isEmpty(photoVideoModels.get(position).getVideoUrl()) ? View.GONE : View.VISIBLE);
    frescoImage.setController(FrescoUtils.getController(photoVideoModels.get(position).getImgUrl()));
  }

}
