/*
 * The declared order fixes the ordinals, from BAR at 0 to SCATTER at 4.
 */
package chart;

/**
 * @Description: chart的种类
 */
public enum ChartType {
    BAR,
    BUBBLE,
    LINE,
    CANDLE,
    SCATTER
}
