/*
 * Holds one mutable int shared program-wide through a static field, initially zero.
 */
package config;

/**
 * 全局变量
 */
public class GlobalState {

    public static int value = 0;
}
