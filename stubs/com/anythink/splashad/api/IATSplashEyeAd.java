package com.anythink.splashad.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK: the small ad a splash may leave on screen. This
 * stand-in never leaves one, so onAdDismiss is given null.
 */
public interface IATSplashEyeAd {
}
