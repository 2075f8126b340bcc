/*
 * Reads a file into a byte array sized by the stream's available() count and returns those bytes
 * encoded by Base64Encoder. An IOException, such as a missing file, gives null.
 */
package com.telvolor.sqdby.utlis;

import com.telvolor.sqdby.utlis.codec.Base64Encoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件处理编码转换
 * */

public class FileUtil {

    // 将文件转成base64 字符串
    public static String fileToBase64(String filePath){
        byte[] buffer = null;
        String base64 = null;
        try {
            InputStream in = new FileInputStream(filePath);
            buffer = new byte[in.available()];
            in.read(buffer);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        base64 = Base64Encoder.encode(buffer);
        return base64;
    }
}
