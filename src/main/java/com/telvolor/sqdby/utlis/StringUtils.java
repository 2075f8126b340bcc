package com.telvolor.sqdby.utlis;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the note format: plain text with <img src="..."/> tags in between.
 */
public class StringUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every image tag, in order. With includeRemote false, http(s) addresses are left
     * out and only local paths are returned.
     */
    public static List<String> getImgSrcList(String content, boolean includeRemote) {
        List<String> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        Matcher matcher = IMG_TAG.matcher(content);
        while (matcher.find()) {
            String src = getImgSrc(matcher.group());
            if (src != null && (includeRemote || !src.startsWith("http"))) {
                list.add(src);
            }
        }
        return list;
    }

    /**
     * The src of the first image tag in the text, or null.
     */
    public static String getImgSrc(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = IMG_SRC.matcher(content);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Splits the text into pieces that are either plain text or one whole image tag, in order.
     * Empty text pieces are left out.
     */
    public static List<String> cutStringByImgTag(String content) {
        List<String> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        Matcher matcher = IMG_TAG.matcher(content);
        int start = 0;
        while (matcher.find()) {
            if (matcher.start() > start) {
                list.add(content.substring(start, matcher.start()));
            }
            list.add(matcher.group());
            start = matcher.end();
        }
        if (start < content.length()) {
            list.add(content.substring(start));
        }
        return list;
    }
}
