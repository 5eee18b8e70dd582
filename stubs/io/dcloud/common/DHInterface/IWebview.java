// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.DHInterface;

/** The page that calls a feature. */
public interface IWebview {
    IApp obtainApp();
}
