/*
 * Turns a date string into a Chinese weekday label and colours keyword matches inside a TextView.
 * getChineseWeekday relies on getDayOfWeek, which accepts an empty string for today or a date
 * written with year, month and day markers. highlightKeywords reads the view's current text and
 * passes it to highlightMatches.
 */
package com.xh.hotme.utils;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeekUtil {

    public static String getChineseWeekday(String dayTimeStr) {
        String weekday = "";
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 maps to Sunday's
        // label. The empty default is unreachable for that range.
        switch (getDayOfWeek(dayTimeStr)) {
            case 1:
                weekday = "周日";
                break;
            case 2:
                weekday = "周一";
                break;
            case 3:
                weekday = "周二";
                break;
            case 4:
                weekday = "周三";
                break;
            case 5:
                weekday = "周四";
                break;
            case 6:
                weekday = "周五";
                break;
            case 7:
                weekday = "周六";
                break;
        }
        return weekday;
    }

    /**
     * 高亮匹配文字 多组搜索词，间隔为 ,
     * @param target 目标控件
     * @param matchWords 关键字搜索词
     * @param matchColor 高亮颜色
     */
    public static void highlightKeywords(TextView target, String matchWords,  int matchColor) {

        String content = target.getText().toString();

        highlightMatches(target, content, matchWords, matchColor);

    }

    /**
     * 高亮匹配文字 多组搜索词，间隔为 ,
     * @param target 目标控件
     * @param content 匹配文本
     * @param matchWords 关键字搜索词
     * @param matchColor 高亮颜色
     */
    public static void highlightMatches(TextView target, String content, String matchWords, int matchColor) {

        SpannableStringBuilder sp = new SpannableStringBuilder(content);

        // Words are split on commas and matched literally and case-sensitively. Every occurrence
        // of every word gets its own colour span, so overlapping words each colour their own
        // range.
        String[] words = matchWords.split(",");
        for (String word : words) {
            Pattern pattern = Pattern.compile(Pattern.quote(word));
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(matchColor);
                sp.setSpan(foregroundColorSpan, matcher.start(), matcher.start() + word.length(),
                        0);
            }
        }

        target.setText(sp);
    }

    public static int getDayOfWeek(String dayTimeStr) {
        Calendar calendar = Calendar.getInstance();
        Date myCurrentDate = null;

        // An empty string means today. A null string throws a NullPointerException here.
        if (dayTimeStr.equals("")) {
            myCurrentDate = new Date(System.currentTimeMillis());
            calendar.setTime(new Date(myCurrentDate.getTime()));
        }
        else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The 年 and 月 markers become hyphens and 日 is dropped, turning the Chinese form
                // into yyyy-MM-dd before parsing.
                myCurrentDate = df.parse(dayTimeStr.replaceAll("年", "-").replaceAll("月", "-").replaceAll("日", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned instead.
            if (myCurrentDate != null) {
                calendar.setTime(new Date(myCurrentDate.getTime()));
            }
        }

        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
