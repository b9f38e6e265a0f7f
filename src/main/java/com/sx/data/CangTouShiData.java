/*
 * Holds a fixed two-dimensional table of poem lines, where both rows contain the same four lines,
 * each ending in punctuation.
 */
package com.sx.data;

public class CangTouShiData {

    public static final String[][] yuan_wen_data = {
            {
                    "易水潺湲云草碧，",
                    "源泉混混出虚岩。",
                    "接影横空背雪飞，",
                    "口开或若共人语。"
            },
            {
                    "易水潺湲云草碧，",
                    "源泉混混出虚岩。",
                    "接影横空背雪飞，",
                    "口开或若共人语。"
            }
    };

}
