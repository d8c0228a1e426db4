package com.hn.library.base;

/**
 * A BaseFragment inside a ViewPager: loadData runs once, when the page is first both created and
 * visible to the user.
 */
public abstract class HnViewPagerBaseFragment extends BaseFragment {

    public boolean isViewCreated;
    public boolean isDataLoaded;

    public abstract void loadData();

    @Override
    public void initData() {
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    private void tryLoadData() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }
}
