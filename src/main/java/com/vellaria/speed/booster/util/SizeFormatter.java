/*
 * Turns a byte count into a value string and a unit, choosing the largest of GB, MB or KB of which
 * at least one whole unit fits. The two parts are kept apart so callers can style each one or join
 * them with getDisplayText.
 */
package com.vellaria.speed.booster.util;

import java.text.DecimalFormat;

public class SizeFormatter {

    private static final DecimalFormat df = new DecimalFormat("0.00");

    public static class FormattedSize{
        public final String value;
        public final String unit;

        private FormattedSize(String value, String unit){
            this.value = value;
            this.unit = unit;
        }

        public String getDisplayText(){
            return value+unit;
        }

        public static FormattedSize of(String value, String unit){
            return new FormattedSize(value, unit);
        }

    }

    public static FormattedSize formatSize(long size) {
        String unitStr;
        String valueStr;
        // Zero and negative sizes both show as "0" with unit B.
        if (size <= 0)
            return FormattedSize.of(new DecimalFormat("0").format(0),"B");

        // Integer division tests whether at least one whole unit fits. The value is then divided
        // as a float and shown with two decimals.
        if ((size / AppConstants.GB) > 0) {
            valueStr = df.format(size * 1.0f / AppConstants.GB);
            unitStr="GB";
        } else if ((size / AppConstants.MB) > 0) {
            valueStr = df.format(size * 1.0f / AppConstants.MB);
            unitStr="MB";
        } else if ((size / AppConstants.KB) > 0) {
            valueStr = df.format(size * 1.0f / AppConstants.KB);
            unitStr="KB";
        } else {
            // Below one KB the byte count still gets two decimals, so 512 becomes "512.00".
            valueStr = df.format(size);
            unitStr="B";
        }
        return FormattedSize.of(valueStr,unitStr);
    }

    /**
     * convert bytes to whole gigabytes (integer division), returned as float
     */
    public static float bytesToGigabytes(long bytes){
        return bytes / AppConstants.GB;
    }
}
