/*
 * Converts between yuan and fen strings with BigDecimal, rounding half-up.
 */
package com.fenranix.shaobings.flow_corn_platform.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额换算：界面上以元显示，与服务器之间以分传递。
 */
public class FormatUtils {

    // 元 -> 分，如 "1.5" -> "150"
    public static String toFenString(String yuan) {
        // Extra digits round half-up, so "1.005" gives "101". Blank or non-numeric input throws
        // NumberFormatException.
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    // 分 -> 元，如 "150" -> "1.50"
    public static String formatAmount(String fen) {
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
