/*
 * Hosts four content pages in one frame and switches between them through a circular floating
 * action menu. onCreate binds the views, then initView sets the status bar colour and builds the
 * menu: four sub-buttons, each wrapping an icon from views and given an id from 0 to 3. After that
 * it either adds the Hot page on a fresh start or takes back the pages the fragment manager
 * restored. A sub-button click runs one transaction that hides every page created so far, adds the
 * chosen page on first use or shows it again, then highlights only that button's icon.
 */
package com.example.fenglei.financeonline;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.fenglei.financeonline.fragment.ActivityFragment;
import com.example.fenglei.financeonline.fragment.HotFragment;
import com.example.fenglei.financeonline.fragment.KnowFragment;
import com.example.fenglei.financeonline.fragment.StartFragment;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.example.fenglei.financeonline.util.StatusBarUtils;

import java.util.HashMap;

public class MainActivity extends FragmentActivity {
    /**
     * Index i ties together sub-button i, icon views[i] and the page chosen for click id i (0
     * Start, 1 Know, 2 Activity, 3 Hot); views takes its size from builds so the two arrays stay
     * paired.
     */
    SubActionButton[] builds = new SubActionButton[4];
    ImageView[] views = new ImageView[builds.length];
    ImageView fabIconNew;
    /**
     * Reassigned for every switch, because a committed transaction cannot be committed again.
     */
    FragmentTransaction tx;
    FragmentManager fm;
    @Bind(R.id.main_frame)
    FrameLayout layout;
    /**
     * The page fields stay null until a page is first added or restored, and the click handler and
     * hideAllFragment both read null as "not added yet".
     */
    KnowFragment mKnowFragment;
    HotFragment mHotFragment;
    ActivityFragment mActivityFragment;
    StartFragment mStartFragment;
    HashMap<String, Integer> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除Tile行
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to run before setContentView adds any content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Has to follow setContentView, or main_frame would not exist yet for the generated binder
        // to find.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(MainActivity.this, R.color.colorPink);
        fm = getSupportFragmentManager();
        tx = fm.beginTransaction();
        // Must come before the branch below: both paths write to the views icons, which
        // initMenuButton creates.
        initMenuButton();
        // On a fresh start Hot is the first page shown, so its button (index 3) gets the
        // highlighted icon to match.
        if (savedInstanceState == null) {
            mHotFragment = new HotFragment();
            tx.add(R.id.main_frame, mHotFragment).commit();
            //设置初始值为闪现放大图片
            views[3].setImageResource(R.drawable.yao__07);
        } else {
            restoreFragments();
        }
    }

    /**
     * On recreation (after rotation, say) the fragment manager has restored the pages already: take
     * them back, and highlight the shown one, rather than add a second Hot page.
     */
    private void restoreFragments() {
        // instanceof is false for null, so any null entry in the list is simply skipped.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof StartFragment) {
                mStartFragment = (StartFragment) fragment;
            } else if (fragment instanceof KnowFragment) {
                mKnowFragment = (KnowFragment) fragment;
            } else if (fragment instanceof ActivityFragment) {
                mActivityFragment = (ActivityFragment) fragment;
            } else if (fragment instanceof HotFragment) {
                mHotFragment = (HotFragment) fragment;
            }
        }
        // The array order matches the button indices, so i passed to setImageViews is the button
        // for that page; if more than one page were visible, the last one checked would keep the
        // highlight because each call resets the others.
        Fragment[] pages = {mStartFragment, mKnowFragment, mActivityFragment, mHotFragment};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null && !pages[i].isHidden()) {
                setImageViews(i);
            }
        }
    }

    private void initMenuButton() {
        // Has to come first, because the setId calls below read their ids from map.
        initId();
        //定位按钮所在父布局
        FloatingActionButton.LayoutParams params = new FloatingActionButton.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fabIconNew = new ImageView(this);
        //设置Menu按钮
        fabIconNew.setImageDrawable(getResources().getDrawable(R.drawable.jia_07));
        FloatingActionButton rightLowerButton = new FloatingActionButton.Builder(this)
                .setContentView(fabIconNew, params)
                .build();
        // One builder is reused; each build() after a new setContentView gives a separate
        // sub-button around the next icon.
        SubActionButton.Builder rLSubBuilder = new SubActionButton.Builder(this);

        views[0] = new ImageView(this);
        views[1] = new ImageView(this);
        views[2] = new ImageView(this);
        views[3] = new ImageView(this);

        views[0].setImageDrawable(getResources().getDrawable(R.drawable.chuang_11));
        views[1].setImageDrawable(getResources().getDrawable(R.drawable.jing_10));
        views[2].setImageDrawable(getResources().getDrawable(R.drawable.ping_07));
        views[3].setImageDrawable(getResources().getDrawable(R.drawable.yao_07));

        builds[0] = rLSubBuilder.setContentView(views[0]).build();
        builds[1] = rLSubBuilder.setContentView(views[1]).build();
        builds[2] = rLSubBuilder.setContentView(views[2]).build();
        builds[3] = rLSubBuilder.setContentView(views[3]).build();

        //设置builds视图的id
        builds[0].setId(map.get("0"));
        // These ids 0 to 3 are the values menuListener's switch reads back through v.getId();
        // map.get returns an Integer that is unboxed here, so a key missing from map would throw
        // NullPointerException.
        builds[1].setId(map.get("1"));
        builds[2].setId(map.get("2"));
        builds[3].setId(map.get("3"));

        for (SubActionButton build : builds) {
            build.setOnClickListener(menuListener);
        }
        // Set 4 default SubActionButtons
        FloatingActionMenu rightLowerMenu = new FloatingActionMenu.Builder(this)
                .addSubActionView(builds[0])
                .addSubActionView(builds[1])
                .addSubActionView(builds[2])
                .addSubActionView(builds[3])
                .attachTo(rightLowerButton)
                .build();

        // Opening and closing the menu only animates the main icon; switching pages happens in
        // menuListener.
        rightLowerMenu.setStateChangeListener(changeListener);
    }

    /**
     * Maps the keys "0" to "3" to the view ids 0 to 3 used for the sub-buttons.
     */
    private void initId() {
        map = new HashMap<>();
        map.put("0",0);
        map.put("1",1);
        map.put("2",2);
        map.put("3",3);
    }

    //menu按钮改变时切换界面
    View.OnClickListener menuListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Example: with Hot showing, a first click on button 1 hides Hot, adds a new
            // KnowFragment, highlights icon 1 and commits.
            tx = fm.beginTransaction();
            // Hiding every created page first leaves only the chosen page visible once the
            // transaction commits.
            hideAllFragment(tx);
            // An id outside 0 to 3 matches no case, so the commit would only hide the pages and
            // change no icon.
            switch (v.getId()) {
                case 0:
                    if (mStartFragment == null) {
                        mStartFragment = new StartFragment();
                        tx.add(R.id.main_frame, mStartFragment);
                    } else {
                        tx.show(mStartFragment);
                    }
                    setImageViews(0);
                    break;
                case 1:
                    if (mKnowFragment == null) {
                        mKnowFragment = new KnowFragment();
                        tx.add(R.id.main_frame, mKnowFragment);
                    } else {
                        tx.show(mKnowFragment);
                    }
                    setImageViews(1);
                    break;
                case 2:
                    if (mActivityFragment == null) {
                        mActivityFragment = new ActivityFragment();
                        tx.add(R.id.main_frame, mActivityFragment);
                    } else {
                        tx.show(mActivityFragment);
                    }
                    setImageViews(2);
                    break;
                case 3:
                    if (mHotFragment == null) {
                        mHotFragment = new HotFragment();
                        tx.add(R.id.main_frame, mHotFragment);
                    } else {
                        tx.show(mHotFragment);
                    }
                    setImageViews(3);
                    break;
            }
            // Adding, hiding and showing all take effect together in this one commit.
            tx.commit();
        }
    };

    // listen to state changes:
    //menu改变时图片动画旋转
    FloatingActionMenu.MenuStateChangeListener changeListener = new FloatingActionMenu.MenuStateChangeListener() {
        @Override
        public void onMenuOpened(FloatingActionMenu menu) {
            // Rotate the icon of rightLowerButton 45 degrees clockwise
            fabIconNew.setRotation(0);
            // setRotation(0) on the line above fixes the start, so each opening turns the icon
            // from 0 to 45 degrees even if the last animation had not finished.
            PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 45);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIconNew, pvhR);
            animation.start();
        }

        @Override
        public void onMenuClosed(FloatingActionMenu menu) {
            // Rotate the icon of rightLowerButton 45 degrees counter-clockwise
            fabIconNew.setRotation(45);
            // Same as on opening but reversed: the angle is first set to 45, then animated back to
            // 0.
            PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIconNew, pvhR);
            animation.start();
        }
    };

    /**
     * Only queues a hide for each page that exists and does not commit; the caller commits tx
     * together with the page it shows.
     */
    public void hideAllFragment(FragmentTransaction tx) {
        if (mHotFragment != null) {
            tx.hide(mHotFragment);
        }
        if (mKnowFragment != null) {
            tx.hide(mKnowFragment);
        }
        if (mActivityFragment != null) {
            tx.hide(mActivityFragment);
        }
        if (mStartFragment != null) {
            tx.hide(mStartFragment);
        }
    }

    /**
     * Resets all four icons through hideColor, then gives index id its highlighted drawable; any
     * other id leaves all four plain.
     */
    public void setImageViews(int id) {
        //隐藏其他颜色图标
        hideColor();
        switch (id) {
            case 0:
                views[0].setImageResource(R.drawable.chuang__11);
                break;
            case 1:
                views[1].setImageResource(R.drawable.jing__10);
                break;
            case 2:
                views[2].setImageResource(R.drawable.ping__07);
                break;
            case 3:
                views[3].setImageResource(R.drawable.yao__07);
                break;
        }
    }

    /**
     * Restores the plain drawables, the same ones initMenuButton first gives the icons.
     */
    public void hideColor() {
        views[0].setImageResource(R.drawable.chuang_11);
        views[1].setImageResource(R.drawable.jing_10);
        views[2].setImageResource(R.drawable.ping_07);
        views[3].setImageResource(R.drawable.yao_07);
    }
}
