/*
 * Formats a distance in metres as a display string, with a metre unit below 1000 and kilometres
 * above it.
 */
package com.elrotia.hlj.util;

public class NaviUtil {
    //传入米
    public static String formatKM(int meters) {
        String text = "";
        if (meters==0){
            text="0米";
        }
        // 米
        else if (meters < 100 ) {
            text= meters + "米";
        }
        //大于100米
        else if (100 <= meters && meters < 1000) {
            text = meters + "米";
        }
        // 千米，精确到10米
        else if (1000 <= meters && meters < 10000) {
            // Truncates to whole tens of metres, so 1234 becomes 1230 and prints "1.23公里"; exactly
            // 1000 prints "1.0公里".
            int tens=(meters/10);
            int truncated= tens*10;
            double truncatedMeters=(double)truncated;
            text = truncatedMeters / 1000 + "公里";

        }
        // 千米，精确到100米
        else if (10000<=meters&&meters<100000){
            // Truncates to hundreds of metres, so 12345 becomes 12300 and prints "12.3公里".
            int hundreds=(meters/100);
            int truncated= hundreds*100;
            double truncatedMeters=(double)truncated;
            text = truncatedMeters / 1000 + "公里";
        }
        else {
            // Integer division drops the remainder, so 123456 prints "123公里".
            int kilometers=(meters/1000);
            text = kilometers+ "公里";
        }
        return text;
    }
}
