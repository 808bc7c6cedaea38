/*
 * Home screen that swaps three tab fragments inside flHomeFragment and opens the other screens.
 * initView collects the three tab labels into tabs and routes every click to onClickCallback, and
 * initData then shows the first tab, so tabs is always filled before showTab runs. A click either
 * switches tabs through showTab or starts another activity; for the two list entries it first sets
 * HomeMoreActivity's static flag.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.ProFragment;

import free.bfq.shengl.R;

/**
 * The start screen. It hosts the play, edit and cast tabs, and opens the two online lists and the
 * favourites.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Created once with the activity. Each fragment's index matches its label's index in tabs and
     * the number passed to showTab.
     */
    private final Fragment[] fragments = {new PlayFragment(), new EditFragment(), new ProFragment()};
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvHomePlay, mDataBinding.tvHomeEdit, mDataBinding.tvHomePro};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        mDataBinding.tvHomeMore1.setOnClickListener(this);
        mDataBinding.tvHomeMore2.setOnClickListener(this);
        mDataBinding.ivHomeColl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showTab(0);
    }

    /**
     * Adds a tab's fragment the first time it is shown and hides the others, so each tab keeps its
     * state while another is shown.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // isAdded keeps a fragment from being added a second time, which the fragment
                // manager rejects.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.flHomeFragment, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            // Every label is recoloured on each call, so exactly one shows the highlight colour
            // and the others are grey.
            tabs[i].setTextColor(i == index ? Color.parseColor("#FF6A3D") : Color.parseColor("#666666"));
        }
        // A single commit applies all the adds, shows and hides together.
        transaction.commit();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvHomePlay:
                showTab(0);
                break;
            case R.id.tvHomeEdit:
                showTab(1);
                break;
            case R.id.tvHomePro:
                showTab(2);
                break;
            case R.id.tvHomeMore1:
                // HomeMoreActivity reads its kind from a static field, set before it starts.
                HomeMoreActivity.isKind = false;
                startActivity(HomeMoreActivity.class);
                break;
            case R.id.tvHomeMore2:
                HomeMoreActivity.isKind = true;
                startActivity(HomeMoreActivity.class);
                break;
            case R.id.ivHomeColl:
                startActivity(MyCollActivity.class);
                break;
        }
    }
}
