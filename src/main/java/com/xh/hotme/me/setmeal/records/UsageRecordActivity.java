/*
 * The activity builds the tab strip once in initView from a fixed title list. showType then marks
 * one tab selected and puts a new SetmealRecordFragment in the container, with that tab's position
 * as its "type" argument. Each tab tap calls showType again, so every switch creates a fresh
 * fragment instead of reusing one.
 */
package com.xh.hotme.me.setmeal.records;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.databinding.ActivityUsageRecordBinding;
import com.xh.hotme.me.setmeal.adapter.RecordTopAdapter;
import com.xh.hotme.me.setmeal.bean.RecordTopBean;
import com.xh.hotme.me.setmeal.fragment.SetmealRecordFragment;
import com.xh.hotme.utils.ClickGuard;

/**
 * The plan usage records of the current camera: a row of tabs (all, then usedType 1 to 4), each
 * shown by a SetmealRecordFragment that loads its own rows. The extra "type" picks the first tab.
 */
public class UsageRecordActivity extends BaseActivity<ActivityUsageRecordBinding> {
    /**
     * Tab beans in position order; showType rewrites the isSelect flag on every one.
     */
    public final RecordTopAdapter topAdapter = new RecordTopAdapter();

    /**
     * type is the position of the tab shown first, 0 to 4 for the five tabs.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UsageRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        TitleBarHelper.initTitleBar(viewBinding.title, getString(R.string.usage_detail), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // A tab's position is the usedType its fragment asks for; 0 asks for all of them.
        int[] titles = {R.string.all_state, R.string.competition_record, R.string.cloud_storage, R.string.competition_live, R.string.big_data};
        for (int title : titles) {
            RecordTopBean tab = new RecordTopBean();
            tab.title = getString(title);
            topAdapter.items.add(tab);
        }
        // The listener's second argument is ignored; the position alone decides the tab.
        topAdapter.listener = (position, values) -> showType(position);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        viewBinding.recyclerView.setAdapter(topAdapter);
        // Without the extra the first tab, 0, is shown.
        showType(getIntent().getIntExtra("type", 0));
    }

    public final void showType(int type) {
        // Only the tab at index type is selected; a type outside 0 to 4 selects none but still
        // loads a fragment with that type.
        for (int i = 0; i < topAdapter.items.size(); i++) {
            topAdapter.items.get(i).isSelect = i == type;
        }
        topAdapter.notifyDataSetChanged();
        SetmealRecordFragment records = new SetmealRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        records.setArguments(args);
        // replace removes the previous tab's fragment from R.id.container, so only one list is
        // attached at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, records).commit();
    }

    @Override
    public void initData() {

    }
}
