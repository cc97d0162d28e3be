/*
 * Plain public-field holder for a coin rain screen's settings: preview, icon list, header, colours
 * and background, plus Android link targets for normal, failed and skipped outcomes.
 */
package com.galviza.jalrevo.bean;

import java.util.List;

public class CoinRainConfig {
    public String preview;
    public List<String> icons;
    public String header;
    public String background;
    public String buttonColor;
    public String linkTo;
    public String androidLinkUrl;
    public String androidFailedLink;
    public String androidSkipLink;
    public String skipLinkTo;
    public String topBgUrl;
    public String multiActivityCode;
}
