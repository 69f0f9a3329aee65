/*
 * Keeps a list of foreground-state entries; no sensor stands behind it, so it reports itself as
 * always supported with report mode 0.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.model.ForeGroundState;

import java.util.LinkedList;
import java.util.List;

public class ForeGroundStateData extends SupportableBean implements Clearable {
    /**
     * Created empty; the getter exposes this list itself, so callers append entries to it.
     */
    List<ForeGroundState> foregroundStateList;

    public ForeGroundStateData() {
        foregroundStateList = new LinkedList<>();
    }

    @Override
    public void clear() {
        foregroundStateList.clear();
    }

    public List<ForeGroundState> getForegroundStateList() {
        return foregroundStateList;
    }

    @Override
    public int getReportMode() {
        return 0;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public void setForegroundStateList(List<ForeGroundState> foregroundStateList) {
        this.foregroundStateList = foregroundStateList;
    }
}
