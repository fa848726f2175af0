/*
 * Hosts the Cocos2d-x game activity and links it to the Mimo ad SDK through public static entry
 * points that share state in static fields. onCreate stores the activity, context and containers,
 * then builds the interstitial and rewarded-video workers. The entry points post their view and ad
 * work to the UI thread through the stored activity. Reward results go back to the game on the GL
 * thread by evaluating a script that finds the Canvas/bg node and calls GetReward on one of two
 * components. Flags set in ad callbacks and cleared by delayed handlers limit how often banners
 * reload and interstitials show. The entry points rely on onCreate having run first as task root.
 */
package com.bridavex.MoonCakeMaking.mi;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static boolean IsVideoReward;
    private static final String POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";//普通插屏
    private static final String VIDEO_POSITION_ID = "YOUR_REWARD_VIDEO_POSITION_ID";//视频插屏
    private static final String BANNER_POS_ID = "YOUR_BANNER_POSITION_ID";//Banner
    /**
     * Interstitial worker, built by InitIntAds; ShowInt and ShowRewardVideo treat null as not yet
     * set up and call InitIntAds.
     */
    private static IAdWorker mAdWorker;
    /**
     * Rewarded-video worker, bound to VIDEO_POSITION_ID when it is created, which is why its load
     * calls take no id.
     */
    private static IRewardVideoAdWorker mWorker;
    private static boolean mHasStimulate;
    /**
     * True after onAdLoaded of the interstitial, false after a load failure or a dismissal.
     */
    static boolean isLoadFinish=false;
    /**
     * Set in onCreate; used as the context for every ad worker and for the banner container.
     */
    static Context mContext;
    /**
     * Banner throttle: set when a banner is presented and cleared 60000 ms (60 s) later;
     * AddBannerAds returns at once while it is true.
     */
    static boolean isTimeout = false;
    /**
     * The window's decor view, given to the interstitial worker as its container.
     */
    private static ViewGroup myViewGroup;
    /**
     * The window's content frame (android.R.id.content); the banner container is added to it.
     */
    static FrameLayout MFrameLayout;
    static FrameLayout mbannerlayout;
    static Activity activity;
    static int isLoadVideo = -1;
    /**
     * Chooses the reward target: 0 is SteamingFood, 1 is AddingStuffing, anything else sends
     * nothing. It is read when a video completes, so it holds the value from the latest
     * ShowRewardVideo call.
     */
    static int watchType=-1;
    static int times = 0;
    /**
     * The same object as activity, held as a Cocos2dxActivity so runOnGLThread can be called on
     * it.
     */
    static Cocos2dxActivity cocos;
    /**
     * Loaded from SharedPreferences in firstRun; in memory it is cleared after the first banner
     * reload in onAdLoaded.
     */
    public static boolean isFirstRun;
    static IAdWorker mBannerAd;
    static ImageView splashImage;
    /**
     * Interstitial throttle: false once an interstitial is presented and true again 40000 ms (40
     * s) later; while false, ShowInt and ShowRewardVideo skip showing.
     */
    private static boolean isShow = true;
    /**
     * Created in onCreate on the main thread, so work posted to it runs there; removeSplashImage
     * needs onCreate to have run.
     */
    protected static Handler splashUIHandler;
    /**
     * Builds the exit confirmation on the UI thread from R.layout.dialog. dlg is final so the
     * cancel listener can capture it, and it is assigned before show, so no click can reach an
     * unset dialog.
     */
    public static void showDialog(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //创建对话框
                final AlertDialog dlg;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
                builder.setView(view);
                dlg = builder.create();
                //取得确定按钮
                Button btnSure=view.findViewById(R.id.btnSure);
                // System.exit ends the process at once, so onDestroy and its ad recycling do not
                // run.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出程序
                        System.exit(0);
                    }
                });
                //取得取消按钮
                Button btnCancel=view.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出对话框
                        dlg.dismiss();
                    }
                });

                //显示对话框
                dlg.show();
            }
        });
    }
    /**
     * Shows a full-width banner at the bottom of the content frame and replaces any earlier
     * banner. Calls within 60 s of a banner being presented are dropped.
     */
    public static void AddBannerAds(){


        // Checked on the caller's thread before posting, so a dropped call is never queued.
        if(isTimeout)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The container is built once and reused by later calls until onDestroy clears
                    // it.
                    if(mbannerlayout==null) {
                        mbannerlayout = new FrameLayout(mContext);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        MFrameLayout.addView(mbannerlayout, layoutParams);
                    }
                    // Made visible again here because DestoryAds only hides the container.
                    mbannerlayout.setVisibility(View.VISIBLE);
                    // The previous banner is recycled before it is replaced. mBannerAd is assigned
                    // before loadAndShow, so onAdLoaded can see and recycle it.
                    if(mBannerAd!=null)
                        mBannerAd.recycle();
                    mBannerAd = AdWorkerFactory.getAdWorker(mContext, mbannerlayout, new MimoAdListener() {
                        @Override
                        public void onStimulateSuccess() {
                        }

                        @Override
                        public void onAdPresent() {
                            // The no-argument Handler uses the Looper of the thread that delivers
                            // this callback, and the reset runs on that thread.
                            isTimeout=true;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isTimeout=false;
                                }
                            }, 60000);
                        }

                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onAdDismissed() {
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.e("BannerAd", "onAdFailed" + s);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            // On a first run, the first banner that loads is recycled and one
                            // fresh banner is requested. mBannerAd is nulled so AddBannerAds does
                            // not recycle it twice. isFirstRun is cleared so this happens only
                            // once. isTimeout is cleared so the guard at the top of AddBannerAds
                            // lets the new request through.
                            if(mBannerAd!=null&&isFirstRun){
                                try {
                                    mBannerAd.recycle();
                                    mBannerAd=null;
                                    isFirstRun=false;
                                    isTimeout=false;
                                    AddBannerAds();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, AdType.AD_BANNER);
                    mBannerAd.loadAndShow(BANNER_POS_ID);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Asks for confirmation through the dialog instead of exiting directly.
     */
    public static void DoExit(){
        showDialog();
    }
    /**
     * Only hides the banner container; the worker stays in mBannerAd, and the next AddBannerAds
     * recycles and replaces it.
     */
    public static void DestoryAds(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mbannerlayout!=null)
                    mbannerlayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Builds a new interstitial worker on the decor view and starts its first load. It runs from
     * onCreate, and again from ShowInt and ShowRewardVideo whenever mAdWorker is null.
     */
    public static void InitIntAds(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //创建广告实例
                    mAdWorker = AdWorkerFactory.getAdWorker(mContext, myViewGroup, new MimoAdListener() {
                        @Override
                        public void onStimulateSuccess() {

                        }

                        @Override
                        public void onAdPresent() {
                            // Opens the 40 s window in which interstitials are not shown.
                            isShow=false;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                               isShow=true;
                                }
                            }, 40000);
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdDismissed() {
                            // Reloads after each dismissal so the next show request finds a ready
                            // ad; any failure is only logged.
                            try {
                                isLoadFinish=false;
                                if (!mAdWorker.isReady())
                                    mAdWorker.load(POSITION_ID);
                            }catch (Exception e){
                                Log.i("InitintersAd", "onAdDismissed: "+e.getMessage());
                            }

                        }

                        @Override
                        public void onAdFailed(String s) {
                            // After a failure nothing reloads here; the next ShowInt or
                            // ShowRewardVideo call starts a load.
                            isLoadFinish=false;
                            Log.e("InitintersAd", "onAdFailed" + s);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            isLoadFinish=true;
                        }
                    }, AdType.AD_INTERSTITIAL);

                    //调用广告加载接口
                    if (mAdWorker != null && !mAdWorker.isReady()) {
                        mAdWorker.load(POSITION_ID);
                    }
                } catch (Exception e) {
                    Log.i("InitintersAd", "run: Exception" );
                    e.printStackTrace();
                }
            }
        });
    }
    //初始化视频广告
    public static void InitRewardVideo()  {
        // Builds the rewarded-video worker and starts its first load; it runs from onCreate and
        // from ShowRewardVideo when mWorker is null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mWorker = AdWorkerFactory.getRewardVideoAdWorker(mContext, VIDEO_POSITION_ID, AdType.AD_REWARDED_VIDEO);
                    //设置广告监听器
                    mWorker.setListener(new MimoRewardVideoListener() {
                        // 广告物料加载完成
                        @Override
                        public void onAdLoaded(int i) {


                        }

                        // 广告在加载时发生错误
                        @Override
                        public void onAdFailed(String s) {
                            Log.i("RewardVideoDemoActivity", "onAdFailed" + s);

                        }

                        // 物料在展示前回调，标志着开发者可以展示物料了
                        @Override
                        public void onAdPresent() {

                        }

                        //物料被点击回调
                        @Override
                        public void onAdClick() {

                        }

                        //物料关闭回调
                        @Override
                        public void onAdDismissed() {
                            try {
                                // isLoadVideo and times are reset on every dismissal, whether or
                                // not the video was watched to the end.
                                times = 0;
                                isLoadVideo = 0;
                                // The same recycle-then-load step as at setup, so a new video is
                                // fetched for the next ShowRewardVideo.
                                mWorker.recycle();
                                if(!mWorker.isReady()){
                                    //调用load方法加载广告物料
                                    mWorker.load();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        //视频物料在开始缓冲前会回调该方法
                        @Override
                        public void onVideoStart() {

                        }

                        //视频物料在播放暂停时会回调该方法
                        @Override
                        public void onVideoPause() {

                        }

                        //视频物料在播放完成时会回调该方法
                        @Override
                        public void onVideoComplete() {
                            //cocos.runOnGLThread调用Cocos线程
                            cocos.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    //调用脚本文件
                                    if(watchType==0) {
                                        // GetReward(0) is sent only when the video plays to the
                                        // end; the interstitial paths send GetReward(1) instead.
                                        // The script is posted through runOnGLThread so it runs on
                                        // the game's GL thread rather than on the thread that
                                        // delivers this callback.
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"SteamingFood\").GetReward(0);");
                                    } else if(watchType==1) {//调用脚本文件
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"AddingStuffing\").GetReward(0);");
                                    }
                                }

                            });
                        }

                        //激励广告奖励发放回调
                        @Override
                        public void onStimulateSuccess() {

                        }
                    });
                    // Recycled, then loaded when not ready, so a video starts loading as soon as
                    // the worker exists.
                    mWorker.recycle();
                    if(!mWorker.isReady()){
                        //调用load方法加载广告物料
                        mWorker.load();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * When type is 0 or 1, GetReward(1) runs on that component in every branch, whether or not
     * an ad appears. A negative value skips the callback. The ad is shown only when the worker
     * exists, is ready and isShow is true.
     */
    public static void ShowInt(final int type){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no worker, this call shows nothing: the script still gets GetReward(1),
                    // and InitIntAds builds and loads a worker for a later call.
                    if(mAdWorker==null){
                        if(type>=0) {
                            cocos.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    //调用脚本文件
                                    if(type==0) {
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"SteamingFood\").GetReward(1);");
                                    } else if(type==1) {//调用脚本文件
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"AddingStuffing\").GetReward(1);");
                                    }
                                }

                            });
                        }
                        InitIntAds();
                        return;
                    }
                    // Not ready: GetReward(1) is still sent and a new load starts; nothing is
                    // shown on this call.
                    if(!mAdWorker.isReady()){
                        if(type>=0) {
                            cocos.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    //调用脚本文件
                                    if(type==0) {
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"SteamingFood\").GetReward(1);");
                                    } else if(type==1) {//调用脚本文件
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"AddingStuffing\").GetReward(1);");
                                    }
                                }

                            });
                        }

                            mAdWorker.load(POSITION_ID);

                       return;
                    }
                    // Ready and outside the 40 s window. For example, type 0 queues
                    // SteamingFood.GetReward(1) and then shows the ad. Inside the window, only the
                    // reward is sent.
                    if(isShow){
                        if(type>=0) {
                            cocos.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    //调用脚本文件
                                    if(type==0) {
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"SteamingFood\").GetReward(1);");
                                    } else if(type==1) {//调用脚本文件
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"AddingStuffing\").GetReward(1);");
                                    }
                                }

                            });
                        }

                        // The reward is queued on the GL thread before show, so the script gets it
                        // without waiting for the ad to close.
                        mAdWorker.show();
                    } else {
                        if(type>=0) {
                            cocos.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    //调用脚本文件
                                    if(type==0) {
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"SteamingFood\").GetReward(1);");
                                    } else if(type==1) {//调用脚本文件
                                        Cocos2dxJavascriptJavaBridge.evalString(
                                                "var node=cc.find(\"Canvas/bg\");" +
                                                        "node.getComponent(\"AddingStuffing\").GetReward(1);");
                                    }
                                }

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Unlike the other entry points, the readiness checks run on the caller's thread. Only the
     * shows are posted to the UI thread.
     */
    public static void ShowRewardVideo(int _val) {
        // Stored first, so both the fallback below and a later onVideoComplete send the reward to
        // the same component.
        watchType=_val;
        try {
            // Fallback when no video is ready. An interstitial is shown if one is ready and isShow
            // is true; otherwise one is loaded or built. The video worker is then reloaded, or
            // created, for the next call. Example: _val 1, no video, interstitial ready, isShow
            // true: the interstitial shows and AddingStuffing.GetReward(1) is sent at once.
            if(mWorker==null||!mWorker.isReady()){
                if (mAdWorker != null) {
                    if (mAdWorker.isReady()) {
                        if (isShow) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        mAdWorker.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else {
                        mAdWorker.load(POSITION_ID);
                    }
                } else {
                    InitIntAds();
                }
                // Sent in every fallback case, so the game always gets GetReward(1) when no video
                // is available.
                cocos.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        //调用脚本文件
                        if(watchType==0) {
                            Cocos2dxJavascriptJavaBridge.evalString(
                                    "var node=cc.find(\"Canvas/bg\");" +
                                            "node.getComponent(\"SteamingFood\").GetReward(1);");
                        } else if(watchType==1) {//调用脚本文件
                            Cocos2dxJavascriptJavaBridge.evalString(
                                    "var node=cc.find(\"Canvas/bg\");" +
                                            "node.getComponent(\"AddingStuffing\").GetReward(1);");
                        }
                    }

                });
                if (mWorker == null) {
                    InitRewardVideo();
                } else {
                    // Recycled before the readiness check, the same reload step used after a
                    // dismissal.
                    mWorker.recycle();
                    if(!mWorker.isReady()){
                        //调用load方法加载广告物料
                        mWorker.load();
                    }
                }

                return;
            }
        }catch (Exception e){
            e.printStackTrace();
            // An exception during the checks ends the call without showing anything or sending a
            // reward.
            return;
        }
        // Reached only when mWorker is non-null and ready; the reward comes later through
        // onVideoComplete as GetReward(0).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mWorker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void firstRun(){
        // getBoolean returns true when the key is absent, so a fresh install or cleared app data
        // counts as a first run.
        SharedPreferences sharedPreferences = getSharedPreferences("FirstRun", MODE_PRIVATE);
        isFirstRun = sharedPreferences.getBoolean("First", true);
    }
    /**
     * Hides the splash rather than removing it; the null check makes calls before
     * createSplashImage do nothing.
     */
    public static void removeSplashImage() {
        // 使用Handler使其在主UI线程中执行
        splashUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (splashImage != null) {
                    splashImage.setVisibility(View.GONE);
                }
            }
        });
    }
    public ImageView createSplashImage() {
        //创建splashImage对象
        splashImage = new ImageView(this);

        //设置背景。此处我们取的是工程资源中的图片。
        splashImage.setImageResource(R.drawable.app_splash);//设置splash页的资源图片
        // CENTER_CROP fills the whole view and crops the image edges when the aspect ratios
        // differ.
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return splashImage;
    }

    /**
     * Each lifecycle callback below forwards to SDKWrapper. In onBackPressed,
     * onConfigurationChanged, onRestoreInstanceState, onSaveInstanceState and onStart the wrapper
     * is called before super; in the others it is called after.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashUIHandler=new Handler();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The splash is added before the task-root check, so a non-root instance shows it too.
        addContentView(createSplashImage(), params);
        // 只在任务根Activity中初始化
        if(!isTaskRoot()) {
            // A non-root instance stops here: the statics keep pointing at the root activity, and
            // SDK and ad setup are skipped.
            return;
        }
        SDKWrapper.getInstance().init(this);
        MFrameLayout = this.getWindow().getDecorView().findViewById(android.R.id.content);
        myViewGroup = (ViewGroup) getWindow().getDecorView();
        mContext = this;
        activity = this;
        cocos = this;
        // Runtime permissions exist only from API 23 (M); each missing permission gets its own
        // request, both with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
        // Must run before any banner loads so that onAdLoaded sees the right isFirstRun.
        firstRun();
        InitIntAds();
        InitRewardVideo();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
        // Release what this instance set up, so the next one builds its own banner container.
        if (activity == this) {
            try {
                if (mAdWorker != null)
                    mAdWorker.recycle();
                if (mWorker != null)
                    mWorker.recycle();
                if (mBannerAd != null)
                    mBannerAd.recycle();
            } catch (Exception e) {
                // A failed recycle is only printed, and mbannerlayout is still cleared below.
                e.printStackTrace();
            }
            mbannerlayout = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        com.d.a.a.a_2.a(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        com.d.a.a.a_2.b(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }
}
