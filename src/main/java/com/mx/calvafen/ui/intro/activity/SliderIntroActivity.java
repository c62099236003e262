/*
 * Shows three paged slides with Next and Skip buttons, but only while the presenter reports a
 * first launch; otherwise it goes straight to sign-up. The Next button advances one page and on
 * the last page acts like Skip. Finishing either way clears the first-launch flag, opens
 * SignUp1Activity and finishes this activity, so the intro is not left on the back stack.
 */
package com.mx.calvafen.ui.intro.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.intro.SliderIntroContract;
import com.mx.calvafen.presenter.intro.SliderIntroPresenter;
import com.mx.calvafen.ui.sigin.activity.SignUp1Activity;

/**
 * Intro slides, shown only while the first-launch flag is set. Finishing or skipping them clears
 * the flag and opens the sign-up.
 */
public class SliderIntroActivity extends BaseActivity<SliderIntroPresenter> implements SliderIntroContract.View {

    /**
     * Parallel arrays: index i gives slide i its title and text, and the page count comes from the
     * titles, so both must stay the same length.
     */
    private static final int[] SLIDE_TITLES = {
            R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    private static final int[] SLIDE_TEXTS = {
            R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};

    ViewPager mPager;
    Button mNextButton;
    Button mSkipButton;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_slider_intro;
    }

    @Override
    protected void initEventAndData() {
        // A Boolean, so a null answer is handled and treated as not first launch.
        Boolean firstTime = mPresenter.isFirstTimeLaunch();
        if (firstTime == null || !firstTime) {
            // Returning here skips the view setup, since this activity is about to finish.
            goToSignUp();
            return;
        }
        mPager = findViewById(R.id.intro_pager);
        mNextButton = findViewById(R.id.intro_next);
        mSkipButton = findViewById(R.id.intro_skip);

        mPager.setAdapter(new SlidesAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNextButton(position);
            }
        });
        // Labels the first page too, because the listener only runs when the page changes.
        updateNextButton(mPager.getCurrentItem());

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = mPager.getCurrentItem() + 1;
                // With three slides, pressing Next on index 2 gives next = 3, which is not below
                // 3, so the intro ends instead of paging.
                if (next < SLIDE_TITLES.length) {
                    mPager.setCurrentItem(next);
                } else {
                    finishIntro();
                }
            }
        });
        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishIntro();
            }
        });
    }

    private void updateNextButton(int position) {
        // Only the last index, 2 with three slides, shows the start label; every other page shows
        // next.
        mNextButton.setText(position == SLIDE_TITLES.length - 1
                ? R.string.intro_start : R.string.intro_next);
    }

    private void finishIntro() {
        // The flag is cleared before leaving, so the next launch skips the intro.
        mPresenter.setFirstTimeLaunch(false);
        goToSignUp();
    }

    private void goToSignUp() {
        Intent intent = new Intent();
        intent.setClass(this, SignUp1Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * One inflated item_slide per page, filled from the string arrays above.
     */
    private static class SlidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return SLIDE_TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand so the pager gets the view back as
            // the page's key object.
            View slide = LayoutInflater.from(container.getContext()).inflate(R.layout.item_slide, container, false);
            ((TextView) slide.findViewById(R.id.slide_title)).setText(SLIDE_TITLES[position]);
            ((TextView) slide.findViewById(R.id.slide_text)).setText(SLIDE_TEXTS[position]);
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page view itself, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view as its own key.
            return view == object;
        }
    }
}
