/*
 * An app-style Activity is its own load and play listener for one VideoAdController. onCreate
 * starts a load of "reward_1", the load-success callback calls controller.a with this activity at
 * once, and the close callback calls controller.b(). The test reads only the started and closed
 * flags, which the play-start and close callbacks set. Between them, it plays the user's part by
 * calling the last StubAdapter's event methods.
 */
package com.velrilio.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.velrilio.sdk.TestSupport;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.ads.SdkConfig;
import com.velrilio.sdk.ads.VideoAdController;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardInfo;
import com.velrilio.stub.StubAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The README's example: an app's Activity loads a rewarded video of "reward_1" and shows it once
 * loaded, against the stand-in server and network; the user's part (watch, reward, click, close)
 * is played on the stand-in ad. Each listener call is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoExample {

    public static class ExampleActivity extends Activity
            implements VideoAdController.LoadListener, VideoAdController.PlayListener {
        private VideoAdController controller;
        /**
         * Set from callbacks and polled by the test thread through TestSupport.await.
         */
        private boolean started;
        private boolean closed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Done before the controller is built, the same order VideoAdControllerTest.load
            // keeps.
            SdkConfig.a().a(getApplicationContext());
            WindMillAdRequest request = new WindMillAdRequest("reward_1");
            controller = new VideoAdController(request, this, this);
            // The same request object goes to both the constructor and the load.
            controller.a(request, false);
        }

        @Override
        public void onVideoAdLoadSuccess(String requestId) {
            System.out.println("app: onVideoAdLoadSuccess " + requestId);
            // Shows from inside the success callback with empty options, so no separate step is
            // needed between load and show.
            controller.a(this, new HashMap<>());
        }

        @Override
        public void onVideoAdLoadFail(WindMillError error, String requestId) {
            System.out.println("app: onVideoAdLoadFail " + error);
        }

        @Override
        public void onVideoAdPlayStart(AdInfo info, boolean isTemplate) {
            System.out.println("app: onVideoAdPlayStart " + info);
            started = true;
        }

        @Override
        public void onVideoAdPlayEnd(AdInfo info) {
            System.out.println("app: onVideoAdPlayEnd");
        }

        @Override
        public void onVideoAdPlayError(WindMillError error, String requestId) {
            System.out.println("app: onVideoAdPlayError " + error);
        }

        @Override
        public void onVideoAdClicked(AdInfo info) {
            System.out.println("app: onVideoAdClicked");
        }

        @Override
        public void onVideoAdClosed(AdInfo info) {
            System.out.println("app: onVideoAdClosed");
            closed = true;
            // Called from the close callback, after closed is set, so the test's wait on closed
            // can end before this returns.
            controller.b();
        }

        @Override
        public void onVideoAdReward(AdInfo info, WMRewardInfo rewardInfo) {
            System.out.println("app: onVideoAdReward " + rewardInfo.isReward());
        }
    }

    @Test
    public void loadAndShowARewardedVideo() throws Exception {
        // Must come before the activity is built: setup() drives onCreate, which starts the load
        // at once.
        TestSupport.setUp();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // started turns true only after the load has succeeded and the show has begun.
        TestSupport.await(() -> activity.started);
        StubAdapter ad = StubAdapter.last();
        // Each call posts to the adapter's handler and reaches the listener as play end, reward,
        // click and close, in that order.
        ad.finish();
        ad.reward();
        ad.click();
        ad.close();
        // closed is set by the close callback, so this wait ends only after all four events have
        // been delivered.
        TestSupport.await(() -> activity.closed);
    }
}
