package com.anythink.splashad.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK: the optional fallback request of a splash ad. The game
 * passes none.
 */
public class ATSplashRequestInfo {
}
