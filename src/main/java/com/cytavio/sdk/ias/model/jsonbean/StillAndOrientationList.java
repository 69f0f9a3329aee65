/*
 * Carries a list of still-and-orientation events under the OuterBean header of launch count and
 * timestamps; clear() empties the list but leaves the header untouched.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import java.util.LinkedList;
import java.util.List;

public class StillAndOrientationList extends OuterBean implements Clearable {
    /**
     * Exposed directly by the getter, so the caller appends events to it.
     */
    List<StillAndOrientation> stillAndOrientationList;

    public StillAndOrientationList() {
        stillAndOrientationList = new LinkedList<>();
    }

    @Override
    public void clear() {
        stillAndOrientationList.clear();
    }

    public List<StillAndOrientation> getStillAndOrientationList() {
        return stillAndOrientationList;
    }

    public void setStillAndOrientationList(List<StillAndOrientation> stillAndOrientationList) {
        this.stillAndOrientationList = stillAndOrientationList;
    }
}
