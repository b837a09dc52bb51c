/*
 * Runs the sound source home screen. A banner of three fixed images, a four-column grid of groups
 * and a flow of tag labels each open a group detail screen. onCreateView binds the views, wires
 * the grid adapter and banner, then calls loadGroups. That method queries groups and tags on a
 * background thread and hands them to the UI thread to fill the grid and build the tags.
 * onDestroyView unbinds the views, so the UI step checks for a cleared view first.
 */
package com.drarirex.soundsrc;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.internal.FlowLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.AppInitializer;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.BannerConfig;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.OnBannerListener;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.RoundCornerTransform;
import com.drarirex.soundsrc.bean.GroupBean;
import com.nil.sdk.ui.BaseUtils;
import com.squareup.picasso.Picasso;
import com.lannofen.util.PicassoLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Home screen of the sound source section, with a banner, a four-column grid of groups and a flow
 * of tags. A click on a banner page, group or tag opens SoundGroupDetailActivity with the chosen GroupBean.
 */
public class SoundMainFragment extends Fragment implements AdapterBase.OnItemClickListener, OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.tags_content)
    FlowLayout tagsContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.btn_my_download)
    TextView btnMyDownload;
    /**
     * Set in onCreateView and released in onDestroyView; the bound fields above are null before
     * binding and after unbinding.
     */
    protected Unbinder unbinder;

    GroupAdapter groupAdapter;
    /**
     * groupList and tagList are written by the loader thread in loadGroups and read afterwards on
     * the UI thread.
     */
    ArrayList<GroupBean> groupList;
    ArrayList<GroupBean> tagList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.soundsrc_fragment_main, null, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter is built before loading starts, with groupList as it stands at that moment;
        // loadGroups later refills the adapter's own list rather than replacing the adapter.
        groupAdapter = new GroupAdapter(R.layout.sound_src_item_group, groupList);
        // Four spans in a vertical grid put four groups on each row, so eight groups fill two
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvGroup.setLayoutManager(gridLayoutManager);
        groupAdapter.setOnItemClickListener(this);
        rvGroup.setAdapter(groupAdapter);
        
        setupBanner();
        loadGroups();
        return view;
    }

    private void loadGroups() {
        new Thread() {
            @Override
            public void run() {
                // Both queries run off the UI thread, one for grid groups and one for tags, and
                // are stored before the UI step reads them.
                groupList = AppInitializer.queryGroups(AppInitializer.TYPE_GROUP);
                tagList = AppInitializer.queryGroups(AppInitializer.TYPE_TAG);
                // The screen may have gone meanwhile: then there is nothing left to fill.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tagsContent == null) return; // unbound by onDestroyView
                        // Refilling the adapter's list in place and notifying keeps the adapter
                        // instance the RecyclerView already holds.
                        groupAdapter.getData().clear();
                        groupAdapter.getData().addAll(groupList);
                        groupAdapter.notifyDataSetChanged();
                        renderTags();
                        Logger.log(">>>load SUC~");
                    }
                });
            }
        }.start();
    }

    private void renderTags() {
        // Old tag views are removed first, so a second load does not append duplicates.
        tagsContent.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            GroupBean bean = tagList.get(i);
            View view = View.inflate(getContext(), R.layout.sound_src_item_tag, null);
            TextView tvTitle = view.findViewById(com.android.OpenAdSDK.R.id.tv_title);
            tvTitle.setText(bean.getGroupTitle());
            // A new Random for each tag picks an index from 0 to tagColors.length - 1; with eight
            // colors, neighbouring tags can share one.
            int index = new Random().nextInt(tagColors.length);
            int color = tagColors[index];
            tvTitle.setBackgroundColor(color);
            // The listener holds this tag's bean, so a click opens the tag that was shown.
            view.setOnClickListener(new GroupClickListener(bean));
            tagsContent.addView(view);
        }
    }

    /**
     * Both ids are routed here by SoundMainFragment_ViewBinding.
     */
    @OnClick({R.id.ll_search, R.id.btn_my_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Search opens only when the network is available; otherwise the tap does nothing.
                // The download screen below has no such check.
                if (BaseUtils.isNetworkAvailable(getActivity()))
                    BaseUtils.startActivity(SoundSearchActivity.class);
                break;
            case R.id.btn_my_download:
                BaseUtils.startActivity(SoundDownloadActivity.class);
                break;
        }
    }

    private void setupBanner() {
        banner.setImageLoader(new PicassoLoader());
        // The banner gets drawable resource IDs. Their order here is the position order that
        // onBannerClick maps to groups.
        List images = new ArrayList<>();
        images.add(R.drawable.soundsrc_banner_douyin);
        images.add(R.drawable.soundsrc_banner_jietouliuxin);
        images.add(R.drawable.soundsrc_banner_piantouyinxiao);
        banner.setImages(images);
        banner.setBannerStyle(BannerConfig.BANNER_STYLE);
        banner.setOnBannerListener(this);
        banner.start();
    }

    @Override
    public void onBannerClick(int position) {
        GroupBean groupBean = new GroupBean();
        // Positions 0, 1 and 2 match the three images added in setupBanner, and each sets a fixed
        // title and group ID.
        switch (position) {
            case 0:
                groupBean.setGroupTitle("抖音音效");
                groupBean.setGroupID("douyin");
                break;
            case 1:
                groupBean.setGroupTitle("热门流行");
                groupBean.setGroupID("JieTouLiuXing");
                break;
            case 2:
                groupBean.setGroupTitle("片头音效");
                groupBean.setGroupID("PianTouYinXiao");
                break;
        }
        SoundGroupDetailActivity.start(getActivity(), groupBean);
    }

    public class GroupAdapter extends AdapterBase {

        public GroupAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        /**
         * Binds one grid cell. It sets the title, then has Picasso load the group image with
         * rounded corners of 10, showing a placeholder until loading ends.
         */
        protected void convertItem(BaseViewHolder helper, GroupBean item) {
            helper.setText(com.android.OpenAdSDK.R.id.tv_title, item.getGroupTitle());
            Picasso.get().load(item.getImgPath())
                    .transform(new RoundCornerTransform(10))
                    .placeholder(com.xvx.bsq.R.drawable.ic_launcher)
                    .into((ImageView) helper.getView(R.id.iv));
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // The base adapter passes items as Object; the cast relies on every list item being a
            // GroupBean, as loadGroups supplies.
            convertItem(helper, (GroupBean) item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the UI step in loadGroups detects through
        // tagsContent.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        // position indexes the adapter's live list, the same list that loadGroups refills.
        SoundGroupDetailActivity.start(getActivity(), (GroupBean) adapter.getData().get(position));
    }

    class GroupClickListener implements View.OnClickListener {
        private GroupBean bean;

        public GroupClickListener(GroupBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            SoundGroupDetailActivity.start(getActivity(), bean);
        }
    }

    /**
     * Packed color ints used as tag backgrounds; renderTags picks one at random for each tag.
     */
    static final int[] tagColors = new int[]{
            -1246484, -1707265, -792068, -3611,
            -787483,
            -1706243, -1444143, -1907208
    };
}
