// Stand-in for the ad SDK's workers: no network. A load answers on the main thread's next turn, as
// a network ad would; show presents a ready ad and closes it; a banner is a placeholder view.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

class AdWorker implements IAdWorker, IRewardVideoAdWorker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ViewGroup container;
    private final AdType type;
    private MimoAdListener listener;
    private Runnable answer;
    private TextView view;
    private boolean ready;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load() {
        answer(false);
    }

    @Override
    public void load(String positionId) {
        answer(false);
    }

    @Override
    public void loadAndShow(String positionId) {
        answer(true);
    }

    private void answer(final boolean present) {
        handler.removeCallbacks(answer);
        answer = new Runnable() {
            @Override
            public void run() {
                answer = null;
                ready = true;
                log("onAdLoaded");
                listener.onAdLoaded(1);
                // Recycled in onAdLoaded: nothing is placed.
                if (present && ready) {
                    place(150);
                    log("onAdPresent");
                    listener.onAdPresent();
                }
            }
        };
        handler.post(answer);
    }

    @Override
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // An interstitial covers its container while it shows; Android lets only the main thread
        // add it.
        if (container != null) {
            place(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        log("onAdPresent");
        listener.onAdPresent();
        // The video's start, completion and reward callbacks all fire at once inside show(),
        // before onAdDismissed, with no playback between them, while a real reward video reports
        // these as it plays.
        if (listener instanceof MimoRewardVideoListener) {
            MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
            log("onVideoStart");
            video.onVideoStart();
            log("onVideoComplete");
            video.onVideoComplete();
            log("onStimulateSuccess");
            video.onStimulateSuccess();
        }
        if (container != null) {
            container.removeView(view);
            view = null;
        }
        log("onAdDismissed");
        listener.onAdDismissed();
    }

    private void place(int height) {
        view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(30, 90, 160));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void recycle() {
        handler.removeCallbacks(answer);
        answer = null;
        ready = false;
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    private void log(String callback) {
        Log.i("MimoSdk", type + " " + callback);
    }
}
