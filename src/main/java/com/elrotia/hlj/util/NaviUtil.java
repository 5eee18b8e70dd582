package com.elrotia.hlj.util;

public class NaviUtil {
    //传入米
    public static String formatKM(int cType) {
        // Under 1000 m the value is shown as whole metres. From 1000 to 9999 it is truncated to 10
        // m, so 1234 gives "1.23公里". From 10000 to 99999 it is truncated to 100 m, so 12345 gives
        // "12.3公里". Above that it shows whole kilometres. 1000 gives "1.0公里", and negative input
        // lands in the metres branch.
        String ans = "";
        if (cType==0){
            ans="0米";
        }
        // 米
        else if (cType < 100 ) {
            ans= cType + "米";
        }
        //大于100米
        else if (100 <= cType && cType < 1000) {
            ans = cType + "米";
        }
        // 千米，精确到10米
        else if (1000 <= cType && cType < 10000) {
            int a=(cType/10);
            int b= a*10;
            double dType=(double)b;
            ans = dType / 1000 + "公里";

        }
        // 千米，精确到100米
        else if (10000<=cType&&cType<100000){
            int a=(cType/100);
            int b= a*100;
            double dType=(double)b;
            ans = dType / 1000 + "公里";
        }
        else {
            int a=(cType/1000);
            ans = a+ "公里";
        }
        return ans;
    }
}
