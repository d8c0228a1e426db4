/*
 * Shows a bottom sheet with two gift pages for one anchor, switched by swiping a ViewPager or
 * tapping two header tabs. Companion.newInstance stores the anchor id in the arguments, onCreate
 * reads it into anchorUserId, and onViewCreated calls initView, which builds the pages, sets the
 * adapter and wires the listeners. Swipes and taps both end in selectTab, which restyles the
 * headers. findCachedView memoizes view lookups in viewCache, which onDestroyView empties.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hn.library.base.BaseDialogFragment2;
import com.peltabex.livelibrary.ui.anchor.fragment.AuchorGiftFragment;

import com.peltabex.livelibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物dialog
 */
public final class  HNgiftDialogNew extends BaseDialogFragment2 {


  /**
   * Created once in the static block and holds the factory used to build configured instances.
   */
  public static final Companion companion;
  /**
   * Becomes "" when the argument is missing or empty, but stays null if the dialog has no
   * arguments bundle at all.
   */
  public  String anchorUserId;

  public HNgiftDialogNew() {

  }

    public PagerAdapter pagerAdapter;
    public final ArrayList<Fragment> fragments = new ArrayList<Fragment>();


  /**
   * Position 0 highlights the left header; any other position highlights the right one.
   */
  public final void selectTab(int position) {
      if(position==0){
          // Only the selected tab shows its indicator.
          this.findCachedView(R.id.v_tvGiftLeft).setVisibility(View.VISIBLE);
          ((TextView)this.findCachedView(R.id.tvGiftLeft)).setTextColor(this.getResources().getColor(R.color.color_333333));
          this.findCachedView(R.id.v_tvGiftRight).setVisibility(View.GONE);
          ((TextView)this.findCachedView(R.id.tvGiftRight)).setTextColor(this.getResources().getColor(R.color.color_999999));
      }else{
          this.findCachedView(R.id.v_tvGiftLeft).setVisibility(View.GONE);
          ((TextView)this.findCachedView(R.id.tvGiftLeft)).setTextColor(this.getResources().getColor(R.color.color_999999));
          this.findCachedView(R.id.v_tvGiftRight).setVisibility(View.VISIBLE);
          ((TextView)this.findCachedView(R.id.tvGiftRight)).setTextColor(this.getResources().getColor(R.color.color_333333));
      }
  }


  public final void initView() {
    fragments.add(AuchorGiftFragment.newInstance("1", anchorUserId));

      // Page order must match the indexes 0 and 1 that the header click listeners pass to
      // setCurrentItem.
      fragments.add(AuchorGiftFragment.newInstance("2", anchorUserId));
      // The child fragment manager ties the pages to this dialog.
      pagerAdapter = new PagerAdapter(this.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
      ((ViewPager) this.findCachedView(R.id.viewPager_gift)).setAdapter(this.pagerAdapter);
      // The page listener is added after this call, so it is never told about the starting page;
      // the headers are styled here instead.
      this.selectTab(0);
      ((ViewPager)this.findCachedView(R.id.viewPager_gift)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrollStateChanged(int state) {
          }

          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public void onPageSelected(int position) {
            // Reached for both swipes and header taps, because setCurrentItem also raises
            // onPageSelected when the page changes.
            HNgiftDialogNew.this.selectTab(position);
          }
      });
      ((TextView)this.findCachedView(R.id.tvGiftLeft)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
              ((ViewPager) HNgiftDialogNew.this.findCachedView(R.id.viewPager_gift)).setCurrentItem(0);
          }
      });
      ((TextView)this.findCachedView(R.id.tvGiftRight)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
              ((ViewPager)HNgiftDialogNew.this.findCachedView(R.id.viewPager_gift)).setCurrentItem(1);
          }
      });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      CharSequence userId = arguments.getString("anchor_user_id");
      // A null or empty value gives "", and any other value is read from the bundle again.
      this.anchorUserId = userId == null || userId.length() == 0 ? "" : arguments.getString("anchor_user_id");
    }
  }

    @Override
  public int getLayoutId() {
      return R.layout.dialog_gift_auchor;
  }

  @Override
  public int getAnimationStyle() {
      return R.style.BaseDialogBottomSlideAnimation;
  }

  @Override
  public int getDialogGravity() {
      // Bottom, which matches the bottom slide animation.
      return Gravity.BOTTOM;
  }

  @Override
  public int getDialogWidth() {
      return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public int getDialogHeight() {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public boolean isCancelableOnTouchOutside() {
      return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    Context context = this.getContext();
    if (context == null) {
        throw new NullPointerException();
    }
    // Passes 0.5 to the base class setWindowAlpha on every resume, after checking that the
    // fragment is attached to a context.
    this.setWindowAlpha(context, 0.5F);
  }

    @Override
    public void onDestroy() {
        // findCachedView returns null when the fragment has no root view, which the check below
        // guards against.
        ViewPager viewPager_gift = (ViewPager)this.findCachedView(R.id.viewPager_gift);
        if(viewPager_gift != null) {
            viewPager_gift.clearOnPageChangeListeners();
        }

        super.onDestroy();
    }


  static {
      companion = new HNgiftDialogNew.Companion();
  }


    /**
     * Maps view ids to views for the current root; a view is stored only after a lookup on a live
     * root.
     */
    public HashMap viewCache;

    // 缓存 findViewById 的结果
    public View findCachedView(int id){
        // Created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View)this.viewCache.get(id);
        // An id that findViewById did not find is stored as null, so it is searched again on the
        // next call.
        if (cached == null) {
            View root = this.getView();
            // Before the view exists, or after it is gone, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);
            this.viewCache.put(id, found);
            return found;
        } else {
            return cached;
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Emptying the cache stops a later view from receiving views of the destroyed layout.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache(){
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

  public static final class Companion {
      /**
       * The id goes into the arguments bundle rather than the constructor, because arguments are
       * restored when the system recreates the fragment.
       */
      public final HNgiftDialogNew newInstance(String anchor_user_id) {
          Bundle bundle = new Bundle();
          bundle.putString("anchor_user_id", anchor_user_id);
          HNgiftDialogNew dialog = new HNgiftDialogNew();
          dialog.setArguments(bundle);
          return dialog;
      }

      public Companion() {
      }
  }


    /**
     * Serves fragments from the given list by position, and the page count follows the list size.
     */
    public static final class PagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments;

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @SuppressWarnings("unchecked")
        public PagerAdapter(FragmentManager fragmentManager, int behavior, List<? extends Fragment> mFragments) {
            super(fragmentManager, behavior);
            if (fragmentManager == null) {
                throw new NullPointerException();
            }
            // Keeps the caller's list itself, so this adapter and the dialog share one fragments
            // list.
            this.fragments = (List<Fragment>) mFragments;
        }
    }
}
