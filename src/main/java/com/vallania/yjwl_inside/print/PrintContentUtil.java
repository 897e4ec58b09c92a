/*
 * Splits text into fixed-length lines for printing.
 */
package com.vallania.yjwl_inside.print;

import java.util.ArrayList;
import java.util.List;

public class PrintContentUtil {


    /**
     * 格式化文字字符串为列表
     *
     * @param originalStr 原始字符串
     * @param maxTextSize 字号
     */
    public static List<String> formatTextList(String originalStr, double maxTextSize) {
        List<String> textList = new ArrayList<>();
        // Chars per line are 68 divided by the text size, truncated: size 2 gives 34, size 1.5
        // gives 45.
        int maxCanUseWidth = (int) (68 / maxTextSize);
        if (originalStr.contains("NEW_LINE")) {
            // The literal NEW_LINE marker forces a break. String.split drops trailing empty
            // pieces, so a trailing marker adds no blank line, while an empty input still yields
            // one empty line.
            String[] originalStrArr = originalStr.split("NEW_LINE");
            int arrLength = originalStrArr.length;
            for (int i = 0; i < arrLength; i++) {
                String tempStr = originalStrArr[i];
                while (tempStr.length() > maxCanUseWidth) {
                    textList.add(tempStr.substring(0, maxCanUseWidth));
                    tempStr = tempStr.substring(maxCanUseWidth);
                }
                textList.add(tempStr);
            }
        } else {
            while (originalStr.length() > maxCanUseWidth) {
                textList.add(originalStr.substring(0, maxCanUseWidth));
                originalStr = originalStr.substring(maxCanUseWidth);
            }
            textList.add(originalStr);
        }
        return textList;
    }
}
