/*
 * Stand-in for the Lorlebex cloud-scan SDK's service region (obfuscated name b.h.a.f.i_2, kept as
 * the app imports it). Written from the app's use only. The local scan makes no connection, so the
 * region only records the choice.
 */
package b.h.a.f;

public enum i_2 {
    CHN,
    INTL
}
