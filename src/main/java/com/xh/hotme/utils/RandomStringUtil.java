/*
 * Builds a string of the given length in which each character is, with even odds, a letter or a
 * digit; the final upper-casing turns letters into A–Z. A length of 0 gives "" and a negative
 * length throws.
 */
package com.xh.hotme.utils;

import java.util.Random;

public class RandomStringUtil {

    public static String generateRandomString(int length) {
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            // 随机选择字母或数字
            boolean isLetter = random.nextInt(2) == 0;
            if (isLetter) {
                // 随机生成字母, a ~ z
                char letter = (char) (random.nextInt(26) + 'a');
                stringBuilder.append(letter);
            } else {
                // 随机生成数字, 0~ 9
                char digit = (char) (random.nextInt(10) + '0');
                stringBuilder.append(digit);
            }
        }
        return stringBuilder.toString().toUpperCase();
    }
}
