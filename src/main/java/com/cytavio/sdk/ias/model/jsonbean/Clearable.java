/*
 * Lets the owning beans empty their collected samples through one clear() call.
 */
package com.cytavio.sdk.ias.model.jsonbean;

public interface Clearable {
    void clear();
}
