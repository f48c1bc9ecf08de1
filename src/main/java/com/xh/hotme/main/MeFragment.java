/*
 * Shows the "me" tab as a RecyclerView of three fixed module entries, with ids 1 to 3, built once
 * in initView. Pull-to-refresh, MainActivity's refreshAdapter and the fragment becoming visible
 * all just rebind the adapter to that same list. onDestroy hands destruction on to every module
 * and to the adapter.
 */
package com.xh.hotme.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.databinding.TabFragmentMeBinding;
import com.xh.hotme.me.MeHomeAdapter;
import com.xh.hotme.me.MeModuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ”我的“ 模块展示
 */

public class MeFragment extends BaseFragment<TabFragmentMeBinding> {

    private Context context;

    /**
     * Owned by this fragment and passed to the adapter through replaceItems. The modules in it are
     * destroyed in onDestroy.
     */
    private final List<MeModuleBean> moduleList = new ArrayList<>();
    private MeHomeAdapter adapter;

    @Keep
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void initView() {
        _viewBinding.refreshLayout.setOnRefreshListener(this::refreshData);

        adapter = new MeHomeAdapter(getActivity());
        // loadModules needs the adapter to exist already, because it calls replaceItems.
        loadModules();
        _viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _viewBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    /**
     * 初始化 ”我的“ 模块列表
     */
    private void loadModules() {
        // The three module entries are appended to moduleList.
        moduleList.add(new MeModuleBean(1));
        moduleList.add(new MeModuleBean(2));
        moduleList.add(new MeModuleBean(3));
        adapter.replaceItems(moduleList);
    }

    /**
     * 响应下拉刷新
     */
    private void refreshData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Stopping the spinner is posted to the main looper, so it ends on a later main-thread
        // pass after the rebind.
        new Handler(Looper.getMainLooper()).post(this::stopRefreshing);
    }

    private void stopRefreshing() {
        _viewBinding.refreshLayout.setRefreshing(false);
    }



    /**
     * MainActivity calls this when the "me" tab is selected again after the fragment was first
     * created.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each module and each row holder gets its onDestroy when the fragment is destroyed.
        for (MeModuleBean module : moduleList) {
            module.onDestroy();
        }
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        if (visible) {
            // Only becoming visible triggers a rebind; becoming hidden does nothing.
            adapter.notifyDataSetChanged();
        }
    }

}
