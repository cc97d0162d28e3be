/*
 * Shows the view for the current liveness action in a multi-action face capture and tells the
 * group presenter which action presenter should receive camera frames. onInitView fills a map from
 * action name to view, with the head and mouth-open actions sharing one body-motion view. A
 * view-scale view is added the first time an action list is seen. Each onEvent first updates the
 * current action: topic -10 clears it and stores an index parsed from the result, and topic -14
 * looks the action up by that stored index. It then picks the matching view and action presenter
 * and forwards the event to that view. Frame-state and colour changes reach the current view on
 * the UI thread.
 */
package com.alipay.zoloz.zface.group;

import com.alipay.zoloz.hardware.camera.widget.AbsSurfaceView;
import com.alipay.zoloz.toyger.ZR;
import com.alipay.zoloz.toyger.face.LivenessAction;
import com.alipay.zoloz.zface.action.ZFacePhotinusActionPresenter;
import com.alipay.zoloz.zface.beans.FrameStateData;
import com.alipay.zoloz.zface.presenter.ZFaceBasePresenter;
import com.alipay.zoloz.zface.presenter.ZFaceCallback;
import com.alipay.zoloz.zface.ui.BodyMotionActionActionView;
import com.alipay.zoloz.zface.ui.LivenessActionView;
import com.alipay.zoloz.zface.ui.PhotinusActionView;
import com.alipay.zoloz.zface.ui.SurfaceScaleActionView;
import com.alipay.zoloz.zface.ui.ZFaceActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZFaceGroupActivity extends ZFaceActivity {
    private static final String TAG = ZFaceGroupActivity.class.getSimpleName();

    /**
     * Keys are action names, and more than one key can point to the same view instance, so the
     * loop in initActionViewMap visits a shared view once per key.
     */
    private HashMap<String, LivenessActionView> mViewActionMap = new HashMap<String, LivenessActionView>();
    private LivenessActionView mCurrentActionView;
    private ZFaceActionPresenter mPhotinusActionPresenter;

    //当前的LivenessAction
    private LivenessAction mCurrentLivenessAction = null;
    //当前的活体Index
    private int mCurrentActionIndex = -1;
    /**
     * Set after the first scan of an action list, whether or not a view-scale action was found, so
     * later lists are never scanned again.
     */
    private boolean hasInitScaleViewAction = false;

    private void initActionViewMap() {
        BodyMotionActionActionView bodyMotionActionActionView = new BodyMotionActionActionView();
        mViewActionMap.put(LivenessAction.ACTION_HEAD, bodyMotionActionActionView);
        mViewActionMap.put(LivenessAction.ACTION_MOUSE_OPEN, bodyMotionActionActionView);
        mViewActionMap.put(LivenessAction.ACTION_PHOTINUS, new PhotinusActionView());
        for (Map.Entry<String, LivenessActionView> stringLivenessActionViewEntry : mViewActionMap.entrySet()) {
            stringLivenessActionViewEntry.getValue().onInitView(this);
        }
    }

    // The scale view is only created once, and only if the action list contains a view-scale action
    private void initScaleAction(List<LivenessAction> allLivenessAction) {
        if (hasInitScaleViewAction) {
            return;
        }
        for (LivenessAction action : allLivenessAction) {
            if (action.getName().equals(LivenessAction.ACTION_VIEW_SCALE)) {
                LivenessActionView livenessActionView = new SurfaceScaleActionView();
                livenessActionView.onInitView(this);
                mViewActionMap.put(LivenessAction.ACTION_VIEW_SCALE, livenessActionView);
            }
        }
        hasInitScaleViewAction = true;
    }

    /**
     * With no current action it clears the view and returns without changing the presenter's
     * current action presenter. Otherwise only the photinus action gets mPhotinusActionPresenter,
     * and every other action passes null, which makes ZFaceGroupPresenter.processImage fall back
     * to its base processing.
     */
    private void setLivenessView(List<LivenessAction> allLivenkessAction) {
        if (mCurrentLivenessAction == null) {
            mCurrentActionView = null;
            return;
        }

        initScaleAction(allLivenkessAction);
        // Can be null when the action name has no entry, for example a view-scale action when no
        // scale view was created; the frame, colour and event forwarding then skip the view.
        mCurrentActionView = mViewActionMap.get(getCurrentActionName());
        ZFaceActionPresenter actionPresenter = null;
        ZFaceGroupPresenter presenter = (ZFaceGroupPresenter) mZFacePresenter;
        if (getCurrentActionName().equals(LivenessAction.ACTION_PHOTINUS)) {
            actionPresenter = mPhotinusActionPresenter;
            presenter.setCurrentActionPresenter(actionPresenter);
        } else {
            presenter.setCurrentActionPresenter(actionPresenter);
        }
    }

    @Override
    public String getCurrentActionName() {
        // An empty string instead of null lets callers compare names with equals without a null
        // check.
        return mCurrentLivenessAction != null ? mCurrentLivenessAction.getName() : "";
    }

    @Override
    public void onFrameStateUpdate(final FrameStateData frameStateData) {
        super.onFrameStateUpdate(frameStateData);

        // The runnable reads mCurrentActionView when it runs, not when it is posted, so a frame
        // state can reach a view chosen by a later event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentActionView != null) {
                    mCurrentActionView.onFrameStateUpdate(frameStateData);
                }
            }
        });
    }

    @Override
    public void onEvent(int topic, Map<String, Object> result) {
        List<LivenessAction> actionList = mZFacePresenter.getLivenessActions();
        if (topic == -14) {
            // Restore the action whose index was stored at the last pause
            for (LivenessAction action : actionList) {
                if (action.getIndex() == mCurrentActionIndex) {
                    mCurrentLivenessAction = action;
                    break;
                }
            }
        } else if (topic == -10) {
            mCurrentLivenessAction = null;
            // The value under "result" must be a String holding an integer, or this throws.
            // Because the current action is also cleared here, setLivenessView leaves no view, and
            // this event is not forwarded.
            mCurrentActionIndex = Integer.parseInt((String) result.get("result"));
        }
        // Choosing the view before forwarding means the event goes to the view of the action just
        // selected, not the previous one.
        setLivenessView(actionList);
        if (mCurrentActionView != null) {
            mCurrentActionView.onEvent(topic, result);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        initActionViewMap();
    }

    @Override
    public int getLayoutResId() {
        return ZR.layout.activity_multiaction;
    }

    @Override
    public ZFaceBasePresenter createPresenter(ZFaceCallback callback, AbsSurfaceView surfaceView) {
        mAppTag = getIntent().getStringExtra("com.drabelio.mobile.security.bio.action.intent.app");
        mZFacePresenter = new ZFaceGroupPresenter(callback, mAppTag, surfaceView);

        // Built here, alongside the group presenter it wraps, so that setLivenessView can hand it
        // to that presenter when the photinus action becomes current.
        this.mPhotinusActionPresenter = new ZFacePhotinusActionPresenter(callback, (ZFaceGroupPresenter) mZFacePresenter);
        return mZFacePresenter;
    }

    @Override
    public void changePageColor(final String color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentActionView != null) {
                    mCurrentActionView.changeColor(color);
                }
            }
        });
    }
}
