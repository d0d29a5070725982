package app.cloud.sdk.model;

/**
 * Service region of the cloud scan; SdkPrefs stores CHN as 1 and INTL as 0.
 */
public enum Region {
    CHN,
    INTL
}
