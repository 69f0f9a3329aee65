/*
 * Holds touch samples, with the touch captor's availability and report mode recorded by the
 * SupportableBean constructor.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Touch;
import com.cytavio.sdk.ias.sensor.TouchCaptor;

import java.util.LinkedList;
import java.util.List;

public class TouchData extends SupportableBean implements Clearable {
    /**
     * Separate from SupportableBean's field of the same name: that one keeps the isSupported()
     * result, while this one is set to true by the constructor below.
     */
    boolean supported;
    List<Touch> touchList;

    public TouchData() {
        supported = true;
        touchList = new LinkedList<>();
    }

    @Override
    public void clear() {
        touchList.clear();
    }

    @Override
    public int getReportMode() {
        return new TouchCaptor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    public List<Touch> getTouchList() {
        return touchList;
    }

    @Override
    public boolean isSupported() {
        return new TouchCaptor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setTouchList(List<Touch> touchList) {
        this.touchList = touchList;
    }
}
