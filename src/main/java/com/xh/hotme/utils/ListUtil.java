/*
 * Provides list helpers that treat a null list as empty for both the size and the emptiness check,
 * so callers need no separate null test.
 */
package com.xh.hotme.utils;

import java.util.List;

public class ListUtil {

  /**
   * Return the size of a {@code list} which is null safe.
   *
   * @param list The list.
   * @param <T> The type of list.
   * @return <ul>
   * <li>0 if {@code list} is null</li>
   * <li>size of {@code list} otherwise</li>
   * </ul>
   */
  public static <T> int safeSize(final List<T> list) {
    return list == null ? 0 : list.size();
  }

  /**
   * Indicates whether the specified {@code list} is neither null nor empty.
   *
   * @param list The list to check.
   * @param <T> The type of list.
   * @return {@code true} if the specified {@code list} is neither null nor empty, {@code false}
   * otherwise
   */
  public static <T> boolean isNotEmpty(final List<T> list) {
    return list != null && !list.isEmpty();
  }

}
