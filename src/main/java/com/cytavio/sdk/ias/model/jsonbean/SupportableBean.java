/*
 * Base for sample beans that records the subclass's isSupported() and getReportMode() results at
 * construction, before the subclass's own constructor body runs.
 */
package com.cytavio.sdk.ias.model.jsonbean;

public abstract class SupportableBean {

    boolean supported;
    int reportMode;

    SupportableBean() {
        this.supported = isSupported();
        this.reportMode = getReportMode();
    }

    public abstract int getReportMode();

    public abstract boolean isSupported();
}
