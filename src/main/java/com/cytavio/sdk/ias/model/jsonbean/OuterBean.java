/*
 * Base for the top-level report beans: on construction it stamps each one with the app launch
 * count, the device boot timestamp and the app startup time taken from the SDK.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.utils.LaunchCountIncrementUtil;
import com.cytavio.sdk.ias.utils.TimeUtil;

public abstract class OuterBean {
    public int launchCount;
    public long bootTimestamp;
    public long appStartTimestamp;

    /**
     * Package-private, so only classes in this package can extend it; the stamped values are read
     * once here and change only through the setters.
     */
    OuterBean() {
        this.launchCount = LaunchCountIncrementUtil.getAppLaunchCount();
        this.bootTimestamp = TimeUtil.getBootTimestamp();
        this.appStartTimestamp = NPSDK.getAppStartupTime();
    }

    public long getAppStartTimestamp() {
        return appStartTimestamp;
    }

    public long getBootTimestamp() {
        return bootTimestamp;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setAppStartTimestamp(long appStartTimestamp) {
        this.appStartTimestamp = appStartTimestamp;
    }

    public void setBootTimestamp(long bootTimestamp) {
        this.bootTimestamp = bootTimestamp;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }
}
