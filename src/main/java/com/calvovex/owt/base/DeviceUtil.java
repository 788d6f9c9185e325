/*
 * Reads the CPU hardware name from /proc/cpuinfo.
 */
package com.calvovex.owt.base;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtil {
    public static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");//cpu信息的文件
            BufferedReader br = new BufferedReader(fr);
            String text = "";
            while ((text = br.readLine()) != null) {
                // Returns the untrimmed text after the first colon of the first line containing
                // "Hardware", so "Hardware : X" gives " X". Returns null if no such line is found
                // or reading fails.
                if (text.contains("Hardware")) {
                    return text.split(":")[1];
                }
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
