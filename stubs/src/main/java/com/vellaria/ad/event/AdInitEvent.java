/*
 * Stand-in for the ad wrapper library's init event: no ad ever fills.
 * Posted on RxBus by VellaRiaAd.init.
 */
package com.vellaria.ad.event;

public class AdInitEvent {
}
