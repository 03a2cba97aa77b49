/*
 * Shows a scrollable feed of SDK content items inside a fragment. On resume, initCpuManager takes
 * an ad config from AdManager's pool and checks it against a stored request time and an exposure
 * cap. If both checks pass, it initialises the SDK once per process and builds a NativeCPUManager;
 * loadAd then requests a page. The manager's callback fills nrAdList, and MyAdapter reads that
 * list to pick one of four row layouts and bind a view holder. Clicks and impressions are
 * forwarded to the SDK items and to the AdCallback. initView must run before onResume, because the
 * callbacks use the views it sets.
 */
package com.baidu.mobads.nativead.rendholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.p.m.i.q.ads.AdCallback;
import com.p.m.i.q.ads.AdManager;
import com.stbk.klblk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class RenderFragment extends Fragment {
    private static final String TAG = "RenderFragment";
    /**
     * Static, so the SDK setup in initBaidu runs once per process, not once per fragment instance.
     */
    static boolean sInitBaidu;
    private ListView listView;
    /**
     * Rows backing the adapter. Each row holds either a content item or a template ad view; a
     * refresh clears the list and a load-more appends to it.
     */
    private List<ItemData> nrAdList = new ArrayList<>();
    private List<NativeExpressAdData> adViewList = new ArrayList<>();//模版广告的数据list
    private MyAdapter adapter;
    private NativeCPUManager mCpuManager;

    /**
     * Page number sent with each request. It starts at 1 for the first load, and both refresh and
     * load-more pre-increment it, so the next request asks for page 2.
     */
    private int mPageIndex = 1;
    /**
     * Channel passed to every loadAd call; nothing in this class changes it.
     */
    private int mChannelId = 1022;
    private RefreshAndLoadMoreView mRefreshLoadView;

    /**
     * Builds the SDK config with the package name as app name and the given app sid, then grants
     * the device ID, storage and app list permissions. Once the flag is set, later calls do
     * nothing, even with a different appsid.
     */
    static void initBaidu(Context context, String appsid) {
        if (!sInitBaidu) {
            new BDAdConfig.Builder()
                    .setAppName(context.getPackageName())
                    .setAppsid(appsid)
                    .build(context)
                    .init();
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
            sInitBaidu = true;
        }
    }

    /**
     * Starts as AdCallback.DEFAULT and is replaced by the pool's config in initCpuManager. The
     * status listener in MyAdapter reports clicks and shows to whatever this field holds at that
     * moment.
     */
    AdCallback baiduAppAd = AdCallback.DEFAULT;

    /**
     * Row position where the first template ad goes in a freshly filled list.
     */
    private int insertIndex = 2;

    /**
     *
     * @return  1:成功 0:未配置广告 -1:间隔时间限制 -2:展示次数达到上限
     */
    // 初始化CPU
    private int initCpuManager() {
        // 拉取广告
        baiduAppAd = AdManager.getInstance().getAdPool().getAd("NE1",true);
        // 检查广告
        if (baiduAppAd.isEmpty()) {
            Logger.log(TAG, "adData empty");
            return 0;
        }
        // The checks run in order: an empty config returns 0, the interval check returns -1 and
        // the cap check returns -2. The timestamp is written only after all of them pass, so a
        // rejected attempt does not restart the interval.
        int intervalMinutes = baiduAppAd.getIntervalMinutes();
        String key = AdCallback.makeKey("A1");
        long lastAdRequestTime = AdManager.getInstance().getPrefs().getLong(key, 0L);
        Logger.log(TAG, "key = %s,lastAdRequestTime = %s",key,lastAdRequestTime);
        // Skipped when no timestamp was stored (the default 0) or when the interval is 0 or less.
        // Example: an interval of 5 minutes is 300000 ms; a last request 120000 ms ago gives
        // 120000 < 300000, so the method returns -1.
        if (lastAdRequestTime > 0 && intervalMinutes > 0) {
            long diffTime = System.currentTimeMillis() - lastAdRequestTime;
            Logger.log(TAG, "key = %s,diffTime = %sS,intervalTime = %sM",key,diffTime / 1000,intervalMinutes);
            if (diffTime < intervalMinutes * 60 * 1000) {
                Logger.log(TAG, "handleLockScreenAd abort(reason:%s)", "timeLimit");
                return -1;
            }
        }

        int shownCount = baiduAppAd.getShownCount();
        int serverExposureCount = baiduAppAd.getServerExposureCount();
        Logger.log(TAG, "shownCount = %s,serverExposureCount = %s",shownCount,serverExposureCount);
        // The cap applies only when the server count is positive. Reaching it aborts.
        if (serverExposureCount > 0 && shownCount >= serverExposureCount) {
            Logger.log(TAG, "abort reason = %s", "showCountLimit");
            return -2;
        }

        this.key = key;
        // Writing the request time here, before the manager exists or any load runs, starts the
        // next interval even if that load later fails.
        AdManager.getInstance().getPrefs().putLong(key,   System.currentTimeMillis());

        // 初始化百度SDK
        initBaidu(getContext(),baiduAppAd.getAppSid());

        Logger.log(TAG,  "baidu adData = %s", baiduAppAd.toString());
        // The listener runs on every load result and touches mRefreshLoadView and
        // speedLoadingImageView, so initView must already have set both.
        mCpuManager = new NativeCPUManager(getActivity(), baiduAppAd.getAppSid(), new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // A null or empty batch (the end of the feed) ends the load with nothing added.
                if (list == null || list.size() == 0) {
                    mRefreshLoadView.onLoadFinish();
                    speedLoadingImageView.setVisibility(View.GONE);
                    return;
                }
                int loadCount = list.size();
                Logger.log(TAG,"onAdLoaded size = "+loadCount);
                // A refresh empties the list first, so isFirstLoad below is also true after a
                // refresh and the template row can be inserted again.
                if (mRefreshLoadView.isRefreshing()) {
                    nrAdList.clear();
                }
                boolean isFirstLoad = nrAdList.size() == 0 && loadCount > 0;
                if (loadCount > 0) {
                    for (int i = 0; i < loadCount; i++) {
                        ItemData itemData = new ItemData();
                        itemData.basicCPUData = list.get(i);
                        nrAdList.add(itemData);
                    }
                    // The size equals loadCount only when the list was empty before this batch.
                    // Only then is the template row inserted.
                    if (nrAdList.size() == loadCount) {
                        if (isFirstLoad && adViewList.size() > 0){
                            ItemData itemData = new ItemData();
                            itemData.adView = adViewList.get(0);
                            itemData.basicCPUData = null;
                            // Rows from adViewList carry a null basicCPUData. The adapter uses
                            // that null to pick OTHER_AD_VIEW, and clicks skip those rows. A batch
                            // shorter than insertIndex gets the row at its end.
                            nrAdList.add(Math.min(insertIndex, nrAdList.size()), itemData);
                        }
                    }
                    // The adapter reads nrAdList directly, so this call is what makes the new rows
                    // appear.
                    adapter.notifyDataSetChanged();
                }
                // Runs for both refresh and load-more, so the view leaves its loading state either
                // way.
                mRefreshLoadView.onLoadFinish();
                // The spinner is hidden when a load ends, or when initialisation fails in onResume.
                speedLoadingImageView.setVisibility(View.GONE);
            }

            @Override
            public void onAdError(String message, int code) {

                Logger.log(TAG,"onAdError message = "+message+" , code = "+code);
                // On error, nrAdList is left untouched and the list keeps the rows it already had.
                mRefreshLoadView.onLoadFinish();
                speedLoadingImageView.setVisibility(View.GONE);
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.log(TAG,"onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger.log(TAG,"onVideoDownloadFailed");
            }

            public void onLpCustomEventCallBack(HashMap<String, Object> feedParam) {

            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onDisLikeAdClick(int i, String s) {
                Logger.log(TAG,"onDisLikeAdClick");
            }
        });
        Log.i("xxxx","mCpuManager2 = "+mCpuManager);
        // 1 is the only success value, and onResume treats any positive state as ready to load.
        return 1;
    }

    private ImageView speedLoadingImageView = null;


    public View initView() {
        // Reset with each new root view, so a recreated view can report one more show.
        isHandleShow = false;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bk_cpu_fragment_render, null);

        speedLoadingImageView = rootView.findViewById(R.id.speed_loading_id);
        // The cast requires the layout's image to hold an AnimationDrawable. The spinner keeps
        // animating until a load ends or initialisation fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) speedLoadingImageView.getDrawable();
        animationDrawable.start();

        mRefreshLoadView = rootView.findViewById(R.id.native_list_view);
        // Both callbacks advance mPageIndex before loading, so a refresh also requests the next
        // page rather than page 1. Rows are cleared on refresh only because onAdLoaded checks
        // isRefreshing.
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                loadAd(++mPageIndex);
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                loadAd(++mPageIndex);
            }
        });
        listView = mRefreshLoadView.getListView();
        listView.setCacheColorHint(Color.WHITE);
        adapter = new MyAdapter(getActivity());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG,"AdLockScreenActivity.onItemClick");
                ItemData itemData;
                // A position at or past nrAdList.size() is mapped to the last row.
                if (position >= nrAdList.size()) {
                    // 超出数据范围时取最后一条
                    itemData = nrAdList.get(nrAdList.size() - 1);
                } else {
                    itemData = nrAdList.get(position);
                }
                // Template rows have a null basicCPUData, so only content rows forward the click
                // to their SDK item.
                if (itemData != null && itemData.basicCPUData != null) {
                    itemData.basicCPUData.handleClick(view);
                }
            }
        });
        listView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so after the first page only load-more calls loadAd.
        mRefreshLoadView.setCanRefresh(false);
        return rootView;
    }

    /**
     * Uses mCpuManager, so it must only run after initCpuManager has returned 1; onResume keeps
     * this order for the first page.
     */
    public void loadAd(int page) {
        Logger.log(TAG,  "loadAd = %s", page);
        CPUAdRequest.Builder requestBuilder = new CPUAdRequest.Builder();
        // 设置广告下载确认策略
        requestBuilder.setDownloadAppConfirmPolicy(1);
        // 设置自定义userId，为空时生成并保存
        String customUserId = AdManager.getInstance().getUserPrefs().getString("baidu_outerId","");
        // The id is saved in user prefs, so after the first request every request from this
        // install sends the same id. Example: a UUID loses its four dashes, leaving 32 hex
        // characters, and the first 16 are kept.
        if (TextUtils.isEmpty(customUserId)) {
            customUserId = UUID.randomUUID().toString().replace("-","").substring(0,16);
            AdManager.getInstance().getUserPrefs().insert("baidu_outerId",customUserId);
        }
        requestBuilder.setCustomUserId(customUserId);
        // 设置广告落地页字号
        requestBuilder.setLpFontSize(CpuLpFontSize.REGULAR);
        // 设置广告详情页是否深色模式
        requestBuilder.setLpDarkMode(false);

        mCpuManager.setRequestParameter(requestBuilder.build());
        // 5*1000 ms is a five-second timeout.
        mCpuManager.setRequestTimeoutMillis(5*1000);
        mCpuManager.loadAd(page, mChannelId, true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    public void initData(){

    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a manager is built, a later resume (back from a landing page) keeps the feed.
        // Until then each resume reloads the config, re-checks both limits, rewrites the request
        // timestamp and builds a manager. A resume inside the interval returns -1 and shows the
        // failure toast.
        if (mCpuManager != null) {
            speedLoadingImageView.setVisibility(View.GONE);
            return;
        }
        // A manager is built only when the result is 1. Any result of 0 or less (0, -1, -2) hides
        // the spinner and shows the failure toast, and nothing is loaded.
        int state = initCpuManager();
        if (state > 0) {
            // The first request uses page 1, since mPageIndex is still at its starting value.
            loadAd(mPageIndex);
        } else {
            speedLoadingImageView.setVisibility(View.GONE);
            Toast.makeText(getContext(), "加载失败!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the enclosing fragment's nrAdList directly, so the row count and items always follow
     * that list without a copy.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * These values double as view types and must stay between 0 and getViewTypeCount()-1 for
         * ListView recycling to work.
         */
        public static final int THREE_PIC_LAYOUT = 0;
        public static final int VIDEO_LAYOUT = 1;
        public static final int ONE_PIC_LAYOUT = 2;
        public static final int OTHER_AD_VIEW = 3;

        private int bg = Color.WHITE;
        private int textSize = 18;
        LayoutInflater inflater;

        public MyAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return nrAdList.size();
        }

        /**
         * 根据 listModel 的数据类型定义 getItemViewType 的类型
         */
        @Override
        public int getItemViewType(int position) {
            // The order of checks matters. A "video" item, or an "ad" with a non-empty video URL,
            // gets VIDEO_LAYOUT even if it has three pictures. Otherwise three or more images in
            // either list give THREE_PIC_LAYOUT.
            ItemData itemData = getItem(position);
            IBasicCPUData baseItem = itemData.basicCPUData;
            if (null == baseItem) {
                return OTHER_AD_VIEW;
            }
            // getType() must not be null here, because equals is called on its result.
            String natureType = baseItem.getType();
            List<String> pics = baseItem.getImageUrls();
            List<String> smallPics = baseItem.getSmallImageUrls();
            if (natureType.equals("video")) // 视频
            {
                return VIDEO_LAYOUT;
            } else if (natureType.equals("ad") &&
                    !TextUtils.isEmpty(baseItem.getVUrl())) // 带视频的广告
            {
                return VIDEO_LAYOUT;
            } else if ((smallPics != null && smallPics.size() >= 3) || (pics != null && pics.size() >= 3))//三图
            {
                return THREE_PIC_LAYOUT;
            } else if ((smallPics != null && smallPics.size() == 1) || (pics != null && pics.size() == 1))//单图--单图新闻
            {
                return ONE_PIC_LAYOUT;
            }
            // Any other content item (two images, or none) shows as a one-picture row.
            return ONE_PIC_LAYOUT;
        }

        /**
         * 返回布局数量：4
         */
        @Override
        public int getViewTypeCount() {
            // Four matches the number of type constants. ListView then keeps a separate recycle
            // pool for each layout, so a reused convertView always matches the row's type.
            return 4;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ItemData getItem(int position) {
            return nrAdList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ItemData item = getItem(position);
            AbstractViewHolder vHolder;

            // A new row inflates its layout once and stores its holder in the tag; recycled views
            // fetch that holder back instead of inflating again.
            if (convertView == null) {
                switch (type) {
                    case VIDEO_LAYOUT:
                        convertView = inflater.inflate(R.layout.bk_cpu_item_video2, parent, false);
                        vHolder = new VideoViewHolder(convertView);
                        break;

                    case THREE_PIC_LAYOUT:
                        convertView = inflater.inflate(R.layout.bk_cpu_item_threepics, parent, false);
                        vHolder = new ThreePicsViewHolder(convertView);
                        break;

                    case ONE_PIC_LAYOUT:
                        convertView = inflater.inflate(R.layout.bk_cpu_item_onepic, parent, false);
                        vHolder = new OnePicViewHolder(convertView);
                        break;

                    case OTHER_AD_VIEW:
                        convertView = inflater.inflate(R.layout.bk_cpu_item_other_ad_view, parent, false);
                        vHolder = new OtherAdViewHolder(convertView);
                        break;

                    default:
                        throw new IllegalStateException("数据与布局不匹配");
                }

                convertView.setTag(vHolder);
            } else {
                // These casts depend on ListView passing back only a view of the same type, which
                // the per-type recycle pools ensure.
                switch (type) {
                    case VIDEO_LAYOUT:
                        vHolder = (VideoViewHolder) convertView.getTag();
                        break;
                    case THREE_PIC_LAYOUT:
                        vHolder = (ThreePicsViewHolder) convertView.getTag();
                        break;
                    case ONE_PIC_LAYOUT:
                        vHolder = (OnePicViewHolder) convertView.getTag();
                        break;
                    case OTHER_AD_VIEW:
                        vHolder = (OtherAdViewHolder) convertView.getTag();
                        break;
                    default:
                        throw new IllegalStateException("数据与布局不匹配");
                }

            }
            // Content rows bind their data, attach a status listener and report an impression.
            // Template rows are handed to handleOtherAdView instead.
            IBasicCPUData listModel = item.basicCPUData;
            if (null != listModel) {
                vHolder.initWidgetWithData(listModel, position);
                vHolder.setAttribute(bg, textSize);
                final String title = listModel.getTitle();
                // Every bind replaces the item's listener with a new one that captures this row's
                // title for logging.
                listModel.setStatusListener(new IBasicCPUData.CpuNativeStatusCB() {

                    @Override
                    public void onPermissionShow() {
                        Logger.log(TAG,"onPermissionShow(%s)",title);
                    }

                    @Override
                    public void onPermissionClose() {
                        Logger.log(TAG,"onPermissionClose(%s)",title);
                    }

                    @Override
                    public void onPrivacyLpClose() {
                        Logger.log(TAG,"onPrivacyLpClose(%s)",title);
                    }

                    @Override
                    public void onPrivacyClick() {
                        Logger.log(TAG,"onPrivacyClick(%s)",title);
                    }

                    @Override
                    public void onAdDownloadWindowShow() {
                        Logger.log(TAG,"onAdDownloadWindowShow(%s)",title);
                    }

                    @Override
                    public void onNotifyPerformance(String s) {
                        Logger.log(TAG,"onNotifyPerformance(%s,%s)",title,s);
                        // Every CLICK is reported to baiduAppAd, but IMPRESSION is reported at
                        // most once per root view, guarded by isHandleShow.
                        if ("CLICK".equals(s)){
                            baiduAppAd.onClick();
                        } else if ("IMPRESSION".equals(s)){
                            Logger.log(TAG,"-handleContentShow");
                            if (!isHandleShow) {
                                Logger.log(TAG,"handleContentShow report");
                                baiduAppAd.onShow();
                                isHandleShow = true;
                            }
                        }
                    }

                    @Override
                    public void onAdStatusChanged(String s, int i) {
                    }
                });
                // Called on every bind, including rebinds after the row scrolls back into view.
                listModel.onImpression(convertView);
            } else {
                vHolder.handleOtherAdView(getActivity(), (ViewGroup) convertView, null, null);
            }
            return convertView;
        }
    }

    /**
     * Row model: content rows set basicCPUData, while template rows set adView and leave
     * basicCPUData null.
     */
    public static class ItemData {
        public IBasicCPUData basicCPUData;//百度cpu的数据
        public NativeExpressAdData adView;//模版的ad view
    }

    /**
     * Set to the prefs key once initCpuManager passes both the interval and cap checks.
     */
    private String key;
    private boolean isHandleShow = false;// 是否已上报过展示

}
