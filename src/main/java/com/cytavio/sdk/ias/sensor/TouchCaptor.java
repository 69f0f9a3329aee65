/*
 * Records touch input from activities and sends it out as Touch events. The constructor registers
 * lifecycle callbacks on the Application, and each activity created after that has its window
 * callback wrapped in CustomCallback. The wrapper forwards every call to the original callback
 * and, while captureOn is set, first passes touch events to onTouch. onTouch emits the batched
 * historical samples and then the current sample through the dispatcher. startListener and
 * stopListener only flip captureOn, so windows are wrapped whether or not capture is running.
 */
package com.cytavio.sdk.ias.sensor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Touch;
import com.cytavio.sdk.ias.utils.FieldShortenUtil;

public class TouchCaptor extends AbstractSensor {

    /**
     * Read on each dispatched touch event; startListener sets it and stopListener clears it.
     */
    private boolean captureOn = false;

    /**
     * When true, onTouch sends one Touch per pointer for each sample instead of one Touch per
     * sample.
     */
    private static boolean isMultiTouchDataNeeded = false;


    /**
     * 构造器，传入应用栈中的上下文和事件分发器
     *
     * @param context         上下文
     * @param eventDispatcher 事件分发器
     */
    public TouchCaptor(Context context, SensorEventDispatcher eventDispatcher) {
        // The cast requires the context to be the Application itself, and any other context throws
        // ClassCastException. Only activities created after this call get wrapped.
        super(context, eventDispatcher);
        // 设置对应的回调数据
        ((Application) context).registerActivityLifecycleCallbacks(new TouchEventCallback());
    }

    /**
     * Wraps an existing Window.Callback so touch events can be observed without changing how the
     * window handles any event. Each method forwards to the wrapped callback. When there is none,
     * it returns a fixed default: false for the dispatch methods and onMenuItemSelected, true for
     * onCreatePanelMenu, onMenuOpened, onPreparePanel and both onSearchRequested methods, and null
     * or nothing for the rest.
     */
    class CustomCallback implements Window.Callback {

        private Window.Callback oldCallback;

        /**
         * oldCall is whatever callback the window held when the activity was created, and it may
         * be null.
         */
        CustomCallback(Window.Callback oldCall) {
            oldCallback = oldCall;
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            if (oldCallback == null) {
                return false;
            }
            return oldCallback.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (oldCallback == null) {
                return false;
            }
            return oldCallback.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            if (oldCallback == null) {
                return false;
            }
            return oldCallback.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            if (oldCallback == null) {
                return false;
            }
            return oldCallback.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (oldCallback == null) {
                return false;
            }
            // Recording happens before forwarding, so the sample is captured even when a view
            // consumes the event, and the forwarded result is returned unchanged.
            if (captureOn) {
                onTouch(event);
            }
            return oldCallback.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            if (oldCallback == null) {
                return false;
            }
            return oldCallback.dispatchTrackballEvent(event);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onActionModeFinished(mode);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onActionModeStarted(mode);
        }

        @Override
        public void onAttachedToWindow() {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onAttachedToWindow();
        }

        @Override
        public void onContentChanged() {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onContentChanged();
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            if (oldCallback == null) {
                return true;
            }
            return oldCallback.onCreatePanelMenu(featureId, menu);
        }

        @Override
        @Nullable
        public View onCreatePanelView(int featureId) {
            if (oldCallback == null) {
                return null;
            }
            return oldCallback.onCreatePanelView(featureId);
        }

        @Override
        public void onDetachedFromWindow() {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onDetachedFromWindow();
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            if (oldCallback == null) {
                return false;
            }
            return oldCallback.onMenuItemSelected(featureId, item);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            if (oldCallback == null) {
                return true;
            }
            return oldCallback.onMenuOpened(featureId, menu);
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View v, Menu menu) {
            if (oldCallback == null) {
                return true;
            }
            return oldCallback.onPreparePanel(featureId, v, menu);
        }

        @Override
        public boolean onSearchRequested() {
            if (oldCallback == null) {
                return true;
            }
            return oldCallback.onSearchRequested();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public boolean onSearchRequested(SearchEvent searchEvent) {
            if (oldCallback == null) {
                return true;
            }
            return oldCallback.onSearchRequested(searchEvent);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (oldCallback == null) {
                return;
            }
            oldCallback.onWindowFocusChanged(hasFocus);
        }

        @Override
        @Nullable
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            if (oldCallback == null) {
                return null;
            }
            return oldCallback.onWindowStartingActionMode(callback);
        }

        @Override
        @Nullable
        @RequiresApi(api = Build.VERSION_CODES.M)
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            if (oldCallback == null) {
                return null;
            }
            return oldCallback.onWindowStartingActionMode(callback, type);
        }
    }

    /**
     * index picks the pointer and position picks the batched sample, oldest at 0. The time is that
     * sample's own event time, not the event's latest time.
     */
    private Touch getHistoricalMultiPointers(MotionEvent event, int index, int position) {
        return new Touch(event.getActionMasked(), FieldShortenUtil.floatShorten2(event.getHistoricalX(index, position)),
                FieldShortenUtil.floatShorten2(event.getHistoricalY(index, position)),
                event.getHistoricalPressure(index, position),
                FieldShortenUtil.floatShorten4(event.getHistoricalSize(index, position)),
                event.getHistoricalEventTime(position));
    }

    private Touch getHistoricalPoint(MotionEvent event, int position) {
        // Pointer index 0 is the first pointer still down in this event, which is not necessarily
        // the first finger that touched.
        return getHistoricalMultiPointers(event, 0, position);
    }

    /**
     * Reads the event's current values, which are newer than all of its historical samples, and
     * stamps them with getEventTime.
     */
    private Touch getOriginMultiPoints(MotionEvent event, int index) {
        return new Touch(event.getActionMasked(), FieldShortenUtil.floatShorten2(event.getX()),
                FieldShortenUtil.floatShorten2(event.getY()),
                event.getPressure(),
                FieldShortenUtil.floatShorten4(event.getSize()),
                event.getEventTime());
    }

    private Touch getOriginPoint(MotionEvent event) {
        return getOriginMultiPoints(event, 0);
    }

    /**
     * Android batches move samples into one MotionEvent, so the historical samples are sent first,
     * oldest to newest, and the current sample last. With 3 historical samples, a single-touch
     * event emits 4 Touch objects; in multi-touch mode with 2 pointers it emits (3 + 1) times 2 =
     * 8. Down and up events usually carry no history and emit one each.
     */
    private void onTouch(MotionEvent event) {
        // 获取坐标
        for (int position = 0; position < event.getHistorySize(); position++) {
            if (isMultiTouchDataNeeded) {
                // 启用多点触控的数据获取
                int count = event.getPointerCount();
                for (int i = 0; i < count; i++) {
                    // 通过回调抛出事件
                    eventDispatcher.dispatchEvent(getHistoricalMultiPointers(event, i, position));
                }
            } else {
                // 通过回调抛出事件
                eventDispatcher.dispatchEvent(getHistoricalPoint(event, position));
            }
        }
        if (isMultiTouchDataNeeded) {
            // 启用多点触控的数据获取
            int count = event.getPointerCount();
            for (int i = 0; i < count; i++) {
                // 通过回调抛出事件
                eventDispatcher.dispatchEvent(getOriginMultiPoints(event, i));
            }
        } else {
            // 通过回调抛出事件
            eventDispatcher.dispatchEvent(getOriginPoint(event));
        }
    }


    private void setTouchListener(Activity activity) {
        // The wrapper keeps the window's prior callback, which is normally the activity itself, so
        // the activity's own event handling continues unchanged.
        activity.getWindow().setCallback(new CustomCallback(activity.getWindow().getCallback()));
    }


    @Override
    public Class getPojoClass() {
        return Touch.class;
    }

    @Override
    public int getReportMode() {
        // Touch events are reported only when they occur, not on a fixed schedule.
        return Sensor.REPORTING_MODE_ON_CHANGE;
    }

    @Override
    public boolean isAvailable() {
        // Always true, so SensorController always starts this sensor.
        return true;
    }

    @Override
    public void startListener() {
        // Windows that are already wrapped start reporting at once, because the wrapper checks
        // this flag on every event.
        captureOn = true;
    }

    @Override
    public void stopListener() {
        // The wrappers stay installed; they keep forwarding events but stop recording.
        captureOn = false;
    }

    /**
     * Only onActivityCreated does anything; the other callbacks are empty, so wrappers are never
     * removed when an activity is destroyed.
     */
    class TouchEventCallback implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // An activity that is created again, for example after rotation, gets a new window and
            // so a new wrapper.
            setTouchListener(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
