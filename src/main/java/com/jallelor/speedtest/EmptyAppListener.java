/*
 * Supplies a completion listener that deliberately does nothing, for an ad shown when nothing is
 * waiting to run after it.
 */
package com.jallelor.speedtest;

/**
 * App open ad listener for the process-start ad: nothing follows it.
 */
public final class EmptyAppListener implements MyApplication.OnShowAdCompleteListener {
    @Override
    public final void onComplete() {
    }
}
